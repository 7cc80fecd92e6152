/*
 * Sets up the enchantment register under the namespace elementals, plus a custom category that
 * only accepts ElementalItem instances, plus three enchantments bound to that category. Each entry
 * is built lazily by its supplier. The RegistryObject fields therefore resolve only after
 * ENCHANTMENTS is registered with the mod event bus and registration has run.
 */
package com.spring.elemental.enchantments;

import com.spring.elemental.enchantments.custom.BatteryEnchantmentEffect;
import com.spring.elemental.enchantments.custom.CoreEnhancementEnchantmentEffect;
import com.spring.elemental.enchantments.custom.ManualRechargeEnchantmentEffect;
import com.spring.elemental.items.ElementalItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "elementals");

    /**
     * Forge creates a new category named ELEMENTAL. The instanceof check rejects every other item
     * type, and it also rejects null.
     */
    public static final EnchantmentCategory ELEMENTAL = EnchantmentCategory.create("ELEMENTAL", item -> item instanceof ElementalItem);

    /**
     * Rarity differs per entry, while all three pass EquipmentSlot.values(), which lists every
     * slot.
     */
    public static final RegistryObject<Enchantment> CORE_ENHANCEMENT = ENCHANTMENTS.register("core_enhancement",
            () -> new CoreEnhancementEnchantmentEffect(Enchantment.Rarity.UNCOMMON, ELEMENTAL, EquipmentSlot.values()));

    public static final RegistryObject<Enchantment> BATTERY_ENHANCEMENT = ENCHANTMENTS.register("battery",
            () -> new BatteryEnchantmentEffect(Enchantment.Rarity.RARE, ELEMENTAL, EquipmentSlot.values()));

    public static final RegistryObject<Enchantment> MANUAL_RECHARGE_ENHANCEMENT = ENCHANTMENTS.register("manual_recharge",
            () -> new ManualRechargeEnchantmentEffect(Enchantment.Rarity.RARE, ELEMENTAL, EquipmentSlot.values()));
}
