// Stand-in for Minecraft's Enchantments: the vanilla enchantments the mod reads (loyalty, channeling, frost walker).
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    public static final Enchantment f_44974_ = register("frost_walker", EquipmentSlot.FEET);
    public static final Enchantment f_44955_ = register("loyalty", EquipmentSlot.MAINHAND);
    public static final Enchantment f_44958_ = register("channeling", EquipmentSlot.MAINHAND);

    private static Enchantment register(String name, EquipmentSlot slot) {
        // Each category here accepts every item, where Minecraft limits frost walker to boots and
        // loyalty and channeling to tridents.
        Enchantment enchantment = new Enchantment(Enchantment.Rarity.RARE, EnchantmentCategory.create(name, item -> true), new EquipmentSlot[]{slot}) {
        };
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(name), enchantment);
        return enchantment;
    }
}
