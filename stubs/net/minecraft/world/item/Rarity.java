// Stand-in for Minecraft's item Rarity.
package net.minecraft.world.item;

/**
 * Only two of Minecraft's four rarities; COMMON and UNCOMMON are absent.
 */
public enum Rarity {
    RARE,
    EPIC
}
