// Stand-in for Minecraft's KeyMapping (with Forge's constructor): a named key that counts its clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.client.settings.IKeyConflictContext;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new CopyOnWriteArrayList<>();

    private final InputConstants.Key key;
    private int clickCount;

    /**
     * The name, conflict context and category are dropped here, unlike the real mapping, which
     * keeps them.
     */
    public KeyMapping(String name, IKeyConflictContext keyConflictContext, InputConstants.Key key, String category) {
        this.key = key;
        ALL.add(this);
    }

    /** A press of the key clicks every mapping bound to it. */
    public static void m_90835_(InputConstants.Key key) {
        ALL.stream().filter(mapping -> mapping.key == key).forEach(mapping -> mapping.clickCount++);
    }

    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }
}
