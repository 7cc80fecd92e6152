// Stand-in for Minecraft's ChatFormatting: the chat colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    DARK_GREEN,
    DARK_AQUA,
    DARK_PURPLE,
    BLUE,
    AQUA,
    LIGHT_PURPLE,
    YELLOW,
    WHITE
}
