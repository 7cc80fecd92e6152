/*
 * Mod entry point: the constructor registers each deferred register (items, blocks, mob effects,
 * enchantments, entity types, creative tabs) and the loot modifiers on the mod event bus, then
 * adds a common setup listener that queues network message registration.
 */
package com.spring.elemental;

import com.spring.elemental.enchantments.ModEnchantments;
import com.spring.elemental.init.BlockInit;
import com.spring.elemental.init.CreativeTabInit;
import com.spring.elemental.init.EntityTypeInit;
import com.spring.elemental.init.ItemInit;
import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.loot.ModLootModifier;
import com.spring.elemental.networking.ModMessages;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("elementals")
public class Elementals {

    public Elementals() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // These registers must be on the mod bus before its registry events fire; only then do
        // RegistryObjects such as EntityTypeInit.ICE_TRIDENT hold a value for get().
        ItemInit.ITEMS.register(modEventBus);
        BlockInit.BLOCKS.register(modEventBus);
        MobEffectInit.EFFECTS.register(modEventBus);
        ModEnchantments.ENCHANTMENTS.register(modEventBus);
        EntityTypeInit.ENTITY_TYPES.register(modEventBus);
        CreativeTabInit.CREATIVE_MODE_TABS.register(modEventBus);
        ModLootModifier.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers ModMessages.register to run after the parallel setup phase, so the
        // channel's packet table is built in one place, in sequence.
        event.enqueueWork(ModMessages::register);
    }
}
