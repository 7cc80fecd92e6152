// Stand-in for Minecraft's Style: a text colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Style {
    public static final Style f_131099_ = new Style(null);

    private final Integer color;

    private Style(Integer color) {
        this.color = color;
    }

    public Style m_178520_(int rgb) {
        return new Style(rgb);
    }

    Style withFormat(ChatFormatting format) {
        return new Style(format.color);
    }

    public Integer color() {
        return color;
    }
}
