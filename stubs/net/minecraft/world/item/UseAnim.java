// Stand-in for Minecraft's UseAnim: the animation while an item is used.
package net.minecraft.world.item;

/**
 * Only two of Minecraft's use animations.
 */
public enum UseAnim {
    NONE,
    SPEAR
}
