/*
 * Enchantment whose two costs ignore the level, and which refuses to combine with the battery and
 * core enhancement enchantments.
 */
package com.spring.elemental.enchantments.custom;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ManualRechargeEnchantmentEffect extends Enchantment {
    public ManualRechargeEnchantmentEffect(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot[] pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    @Override
    public int m_6183_(int pEnchantmentLevel) {
        // Returns 20 at every level.
        return 20;
    }

    @Override
    public int m_6175_(int pEnchantmentLevel) {
        // Returns 50 at every level.
        return 50;
    }

    @Override
    protected boolean m_5975_(Enchantment pOther) {
        // False for any instance of either class, subclasses included. Any other enchantment falls
        // through to the superclass check.
        return !(pOther instanceof BatteryEnchantmentEffect) && !(pOther instanceof CoreEnhancementEnchantmentEffect) && super.m_5975_(pOther);
    }
}
