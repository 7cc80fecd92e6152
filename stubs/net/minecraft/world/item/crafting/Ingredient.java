// Stand-in for Minecraft's Ingredient: the items that match (a tier's repair material).
package net.minecraft.world.item.crafting;

import net.minecraft.world.level.ItemLike;

public class Ingredient {
    /** Nothing repairs with it here, so the items are not kept. */
    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient();
    }
}
