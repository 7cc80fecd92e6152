/*
 * Enchantment with a linear m_6183_, an m_6175_ built on the superclass formula, and a constant 5
 * from m_6586_.
 */
package com.spring.elemental.enchantments.custom;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class CoreEnhancementEnchantmentEffect extends Enchantment {
    public CoreEnhancementEnchantmentEffect(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot[] pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    @Override
    public int m_6183_(int pEnchantmentLevel) {
        // Starts at 5 and steps by 8 per level, so level 1 gives 5 and level 3 gives 21.
        return 5 + (pEnchantmentLevel - 1) * 8;
    }

    @Override
    public int m_6175_(int pEnchantmentLevel) {
        // Calls the superclass m_6183_ rather than the override above, so this value does not
        // follow the 5 + 8 steps.
        return super.m_6183_(pEnchantmentLevel) + 50;
    }

    @Override
    public int m_6586_() {
        return 5;
    }
}
