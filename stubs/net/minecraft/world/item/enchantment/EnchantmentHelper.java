// Stand-in for Minecraft's EnchantmentHelper: reads enchantment levels; the stand-in has no thorns-like or damage enchantments, so those hooks add nothing.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static int m_44928_(ItemStack stack) {
        return stack.getEnchantmentLevel(Enchantments.f_44955_);
    }

    public static boolean m_44936_(ItemStack stack) {
        return stack.getEnchantmentLevel(Enchantments.f_44958_) > 0;
    }

    public static boolean m_44938_(LivingEntity entity) {
        return entity.m_6844_(EquipmentSlot.FEET).getEnchantmentLevel(Enchantments.f_44974_) > 0;
    }

    public static float m_44833_(ItemStack stack, MobType mobType) {
        return 0.0F;
    }

    public static void m_44823_(LivingEntity target, Entity attacker) {
    }

    public static void m_44896_(LivingEntity attacker, Entity target) {
    }
}
