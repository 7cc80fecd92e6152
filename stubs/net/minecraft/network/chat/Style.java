// Stand-in for Minecraft's Style: a text style (not kept: nothing is drawn here).
package net.minecraft.network.chat;

public class Style {
    public static final Style f_131099_ = new Style();

    public Style m_178520_(int rgb) {
        return this;
    }
}
