// Stand-in for Minecraft's Component: a line of text, plain or by translation key.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }

    /** The plain text, or the translation key of a translatable component. */
    String getString();
}
