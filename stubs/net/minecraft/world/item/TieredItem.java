// Stand-in for Minecraft's TieredItem: an item made of a tool material.
package net.minecraft.world.item;

public class TieredItem extends Item {
    public TieredItem(Tier tier, Item.Properties properties) {
        // The tier is dropped here, unlike Minecraft, which keeps it.
        super(properties);
    }
}
