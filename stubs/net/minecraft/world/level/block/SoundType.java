// Stand-in for Minecraft's SoundType: a block's sounds.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56744_ = new SoundType();
}
