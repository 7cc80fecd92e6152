/*
 * Registers one creative mode tab whose icon and entries come from ItemInit registry objects. The
 * builder supplier runs at registration time and fetches EMPTY_SHARD for the icon. It also passes
 * a generator lambda that pushes the plain materials first and then four weapon groups into
 * output. Every entry depends on ItemInit's items being registered before the tab is built or the
 * lambda runs.
 */
package com.spring.elemental.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class CreativeTabInit {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "elementals");

    /**
     * The registry path empty_shard names the tab itself and is independent of the Component built
     * from itemGroup.elementalstab on the next line.
     */
    public static final RegistryObject<CreativeModeTab> CREATIVE_MOD_TAB = CREATIVE_MODE_TABS.register("empty_shard",
            () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.elementalstab"))
                    .m_257737_(ItemInit.EMPTY_SHARD.get()::m_7968_)
                    .m_257501_((parameters, output) -> {
                        // The generator body runs only when output is being filled. The order of
                        // calls sets the order of entries handed to output, so a new item goes in
                        // at the spot where it should appear. Materials are passed as items
                        // through m_246326_.
                        output.m_246326_(ItemInit.EMPTY_SHARD.get());
                        output.m_246326_(ItemInit.ICE_SHARD.get());
                        output.m_246326_(ItemInit.FIRE_SHARD.get());
                        output.m_246326_(ItemInit.POISON_SHARD.get());
                        output.m_246326_(ItemInit.LIGHTNING_SHARD.get());
                        output.m_246326_(ItemInit.ENDER_SHARD.get());
                        output.m_246326_(ItemInit.DREAM_SHARD.get());
                        output.m_246326_(ItemInit.FROSTFIRE_SHARD.get());
                        output.m_246326_(ItemInit.MIASMA_SHARD.get());
                        output.m_246326_(ItemInit.DARK_SHARD.get());
                        output.m_246326_(ItemInit.WATER_SHARD.get());
                        output.m_246326_(ItemInit.POISON_TOOTH.get());
                        output.m_246326_(ItemInit.DREAM_ESSENCE.get());
                        output.m_246326_(ItemInit.PURE_WATER.get());

                        // Weapons are passed instead as the m_7968_ result of each item, through
                        // m_246342_. This group lists ice before fire, which differs from
                        // ItemInit's registration order: the tab order comes from this sequence
                        // alone.
                        output.m_246342_(ItemInit.ICE_SWORD.get().m_7968_());
                        output.m_246342_(ItemInit.FIRE_SWORD.get().m_7968_());
                        output.m_246342_(ItemInit.POISON_SWORD.get().m_7968_());
                        output.m_246342_(ItemInit.LIGHTNING_SWORD.get().m_7968_());
                        output.m_246342_(ItemInit.ENDER_SWORD.get().m_7968_());
                        output.m_246342_(ItemInit.DREAM_SWORD.get().m_7968_());
                        output.m_246342_(ItemInit.DUAL_SWORD.get().m_7968_());

                        output.m_246342_(ItemInit.ICE_AXE.get().m_7968_());
                        output.m_246342_(ItemInit.FIRE_AXE.get().m_7968_());
                        output.m_246342_(ItemInit.POISON_AXE.get().m_7968_());
                        output.m_246342_(ItemInit.LIGHTNING_AXE.get().m_7968_());
                        output.m_246342_(ItemInit.ENDER_AXE.get().m_7968_());
                        output.m_246342_(ItemInit.DREAM_AXE.get().m_7968_());
                        output.m_246342_(ItemInit.DUAL_AXE.get().m_7968_());

                        output.m_246342_(ItemInit.ICE_SCYTHE.get().m_7968_());
                        output.m_246342_(ItemInit.FIRE_SCYTHE.get().m_7968_());
                        output.m_246342_(ItemInit.POISON_SCYTHE.get().m_7968_());
                        output.m_246342_(ItemInit.LIGHTNING_SCYTHE.get().m_7968_());
                        output.m_246342_(ItemInit.ENDER_SCYTHE.get().m_7968_());
                        output.m_246342_(ItemInit.DREAM_SCYTHE.get().m_7968_());
                        // The scythe group ends with DARK_SCYTHE, while the sword and axe groups
                        // end with their dual variant.
                        output.m_246342_(ItemInit.DARK_SCYTHE.get().m_7968_());

                        output.m_246342_(ItemInit.ICE_TRIDENT.get().m_7968_());
                        output.m_246342_(ItemInit.FIRE_TRIDENT.get().m_7968_());
                        output.m_246342_(ItemInit.POISON_TRIDENT.get().m_7968_());
                        output.m_246342_(ItemInit.LIGHTNING_TRIDENT.get().m_7968_());
                        output.m_246342_(ItemInit.ENDER_TRIDENT.get().m_7968_());
                        output.m_246342_(ItemInit.DREAM_TRIDENT.get().m_7968_());
                        // WATER_TRIDENT is the final call, so anything added after this line lands
                        // at the end of the tab.
                        output.m_246342_(ItemInit.WATER_TRIDENT.get().m_7968_());
                    }).m_257652_());
}
