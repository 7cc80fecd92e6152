// Stand-in for Minecraft's MobType: the mob group that damage enchantments look at.
package net.minecraft.world.entity;

/**
 * The game has five groups; this stub has one.
 */
public class MobType {
    public static final MobType f_21640_ = new MobType();
}
