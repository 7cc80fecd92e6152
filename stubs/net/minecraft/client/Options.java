// Stand-in for Minecraft's Options: the key mappings the game knows of.
package net.minecraft.client;

public class Options {
    /**
     * Empty here; the game's options list every key mapping.
     */
    public KeyMapping[] f_92059_ = new KeyMapping[0];
}
