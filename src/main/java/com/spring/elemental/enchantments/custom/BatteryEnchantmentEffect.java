/*
 * Enchantment that overrides two level-based cost formulas, both growing linearly, and returns a
 * constant 5 from m_6586_.
 */
package com.spring.elemental.enchantments.custom;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class BatteryEnchantmentEffect extends Enchantment {
    public BatteryEnchantmentEffect(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot[] pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    @Override
    public int m_6183_(int pEnchantmentLevel) {
        // Level 1 gives 15 and level 5 gives 35.
        return 10 + pEnchantmentLevel * 5;
    }

    @Override
    public int m_6175_(int pEnchantmentLevel) {
        // Level 1 gives 30 and level 5 gives 70. For any level this is 10 + 5 × level above
        // m_6183_.
        return 20 + pEnchantmentLevel * 10;
    }

    @Override
    public int m_6586_() {
        return 5;
    }
}
