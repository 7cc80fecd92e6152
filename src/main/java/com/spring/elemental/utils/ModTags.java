/*
 * Item tag keys in the elementals namespace, all built through one helper so every key shares that
 * namespace.
 */
package com.spring.elemental.utils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModTags {
    public static class Items {
        public static final TagKey<Item> DREAM_SWORD_MATERIAL = tag("dream_sword_material");
        public static final TagKey<Item> ELEMENTAL_ITEM = tag("elemental_item");

        private static TagKey<Item> tag(String name) {
            // Only creates the key; members come from tag data, so tag("elemental_item") refers to
            // elementals:elemental_item.
            return ItemTags.create(new ResourceLocation("elementals", name));
        }
    }

}
