/*
 * Sets up a Forge DeferredRegister for global loot modifier codecs under the "elementals"
 * namespace and adds AddItemModifier.CODEC to it as "add_item". Nothing is registered until
 * register is called with an event bus.
 */
package com.spring.elemental.loot;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModLootModifier {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZATION =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS , "elementals");

    /**
     * The id will be "elementals:add_item". This RegistryObject only resolves once the
     * DeferredRegister has been registered on a bus.
     */
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_ITEM = LOOT_MODIFIER_SERIALIZATION.register(
            "add_item", AddItemModifier.CODEC);

    /**
     * This must be called with the mod event bus during setup, or none of the entries above are
     * registered.
     */
    public static void register(IEventBus eventBus) {
        LOOT_MODIFIER_SERIALIZATION.register(eventBus);
    }
}
