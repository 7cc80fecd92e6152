/*
 * Client-side mod-bus handlers that set up rendering and input for the elemental weapons. During
 * client setup each thrown trident entity type is bound to its renderer, and every weapon item
 * gets two model properties read from ElementalItem's stack state. A separate event supplies the
 * trident model layers, and another registers the power key mapping held by Keybindings.INSTANCE.
 */
package com.spring.elemental.client;

import com.spring.elemental.entities.client.ModModelLayers;
import com.spring.elemental.entities.renderer.ThrownDreamTridentRenderer;
import com.spring.elemental.entities.renderer.ThrownEnderTridentRenderer;
import com.spring.elemental.entities.renderer.ThrownFireTridentRenderer;
import com.spring.elemental.entities.renderer.ThrownIceTridentRenderer;
import com.spring.elemental.entities.renderer.ThrownLightningTridentRenderer;
import com.spring.elemental.entities.renderer.ThrownPoisonTridentRenderer;
import com.spring.elemental.entities.renderer.ThrownWaterTridentRenderer;
import com.spring.elemental.init.EntityTypeInit;
import com.spring.elemental.init.ItemInit;
import com.spring.elemental.items.ElementalItem;

import net.minecraft.client.model.TridentModel;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * The MOD bus is used because client setup, layer definitions and key mapping registration are mod
 * lifecycle events. The modid must match the mod's id for these static handlers to be picked up.
 */
@Mod.EventBusSubscriber(modid = "elementals", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientEvents {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {

        // Each of the seven thrown trident entity types is bound to its own renderer constructor,
        // which is invoked later when an instance needs rendering.
        EntityRenderers.m_174036_(EntityTypeInit.ICE_TRIDENT.get(), ThrownIceTridentRenderer::new);
        EntityRenderers.m_174036_(EntityTypeInit.FIRE_TRIDENT.get(), ThrownFireTridentRenderer::new);
        EntityRenderers.m_174036_(EntityTypeInit.POISON_TRIDENT.get(), ThrownPoisonTridentRenderer::new);
        EntityRenderers.m_174036_(EntityTypeInit.LIGHTNING_TRIDENT.get(), ThrownLightningTridentRenderer::new);
        EntityRenderers.m_174036_(EntityTypeInit.ENDER_TRIDENT.get(), ThrownEnderTridentRenderer::new);
        EntityRenderers.m_174036_(EntityTypeInit.DREAM_TRIDENT.get(), ThrownDreamTridentRenderer::new);
        EntityRenderers.m_174036_(EntityTypeInit.WATER_TRIDENT.get(), ThrownWaterTridentRenderer::new);

        // There are twenty-eight items, seven each of swords, axes, scythes and tridents. Swords
        // and axes include a dual variant, scythes a dark one and tridents a water one.
        Item[] weapons = {ItemInit.ICE_SWORD.get(), ItemInit.FIRE_SWORD.get(), ItemInit.POISON_SWORD.get(), ItemInit.LIGHTNING_SWORD.get(), ItemInit.ENDER_SWORD.get(), ItemInit.DREAM_SWORD.get(),
                ItemInit.DUAL_SWORD.get(), ItemInit.ICE_AXE.get(), ItemInit.FIRE_AXE.get(), ItemInit.POISON_AXE.get(),
                ItemInit.LIGHTNING_AXE.get(), ItemInit.ENDER_AXE.get(), ItemInit.DREAM_AXE.get(), ItemInit.DUAL_AXE.get(), ItemInit.ICE_SCYTHE.get(), ItemInit.FIRE_SCYTHE.get(),
                ItemInit.POISON_SCYTHE.get(), ItemInit.LIGHTNING_SCYTHE.get(), ItemInit.ENDER_SCYTHE.get(), ItemInit.DREAM_SCYTHE.get(),
                ItemInit.DARK_SCYTHE.get(),
                ItemInit.ICE_TRIDENT.get(),ItemInit.FIRE_TRIDENT.get(),ItemInit.POISON_TRIDENT.get(),ItemInit.LIGHTNING_TRIDENT.get(),ItemInit.ENDER_TRIDENT.get(),ItemInit.DREAM_TRIDENT.get(),ItemInit.WATER_TRIDENT.get()};


        // Registration is deferred with enqueueWork so it runs on the main thread instead of the
        // parallel setup thread.
        event.enqueueWork(() -> {
            for (Item item : weapons) {
                ItemProperties.register(item,
                        new ResourceLocation("powered"),
                        (itemStack, level, entity, i) -> {
                                // Item model overrides can switch on this value: 1 when the stack
                                // is powered, 0 otherwise.
                                return ElementalItem.getPowered(itemStack) ? 1f : 0.0f;
                        });

                ItemProperties.register(item, new ResourceLocation("charge"),
                        (itemStack, level, entity, i) ->{
                            // Any nonzero charge maps to 1, so a charge of 3 and a charge of -2
                            // look the same. Only exactly 0 gives 0.
                            return ElementalItem.getCharge(itemStack)!=0?1f:0f;
                        });
            }
        });


    }

    @SubscribeEvent
    public static void onLayerRenderer(EntityRenderersEvent.RegisterLayerDefinitions event) {

        // All seven layers use the same vanilla trident layer factory, so they differ only in the
        // ModModelLayers location each one is registered under.
        event.registerLayerDefinition(ModModelLayers.ICE_TRIDENT, TridentModel::m_171017_);
        event.registerLayerDefinition(ModModelLayers.FIRE_TRIDENT, TridentModel::m_171017_);
        event.registerLayerDefinition(ModModelLayers.POISON_TRIDENT, TridentModel::m_171017_);
        event.registerLayerDefinition(ModModelLayers.LIGHTNING_TRIDENT, TridentModel::m_171017_);
        event.registerLayerDefinition(ModModelLayers.ENDER_TRIDENT, TridentModel::m_171017_);
        event.registerLayerDefinition(ModModelLayers.DREAM_TRIDENT, TridentModel::m_171017_);
        event.registerLayerDefinition(ModModelLayers.WATER_TRIDENT, TridentModel::m_171017_);

    }

    @SubscribeEvent
    public static void onKeyRegister(RegisterKeyMappingsEvent event) {
        // Touching INSTANCE builds the singleton and its KeyMapping. Registering it here lists the
        // key in the controls menu.
        event.register(Keybindings.INSTANCE.powerKey);
    }

    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event) {

    }

}
