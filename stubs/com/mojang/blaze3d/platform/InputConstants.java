// Stand-in for Mojang's InputConstants: GLFW key codes and the keys made from them.
package com.mojang.blaze3d.platform;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InputConstants {
    public static final int KEY_G = 71;

    private static final Map<Integer, Key> KEYS = new ConcurrentHashMap<>();

    /** The one key for a key code; the scan code only matters for unknown keys, which the stand-in has none of. */
    public static Key m_84827_(int keyCode, int scanCode) {
        return KEYS.computeIfAbsent(keyCode, code -> new Key());
    }

    public static final class Key {
        private Key() {
        }
    }
}
