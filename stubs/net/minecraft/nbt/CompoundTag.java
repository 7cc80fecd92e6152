// Stand-in for Minecraft's CompoundTag: named values in memory (booleans as bytes, ints, strings, sub-compounds).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class CompoundTag implements Tag {
    private static final byte BYTE = 1;
    private static final byte INT = 3;
    private static final byte STRING = 8;
    private static final byte COMPOUND = 10;

    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public byte m_7060_() {
        return COMPOUND;
    }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        // Other Tag values are shared, not copied; Minecraft copies every tag.
        values.forEach((key, value) -> copy.values.put(key, value instanceof CompoundTag c ? c.m_6426_() : value));
        return copy;
    }

    @Nullable
    public Tag m_128365_(String key, Tag value) {
        Object old = values.put(key, value);
        return old instanceof Tag t ? t : null;
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    /**
     * Type 99 matches nothing here; in Minecraft it matches any number type.
     */
    public boolean m_128425_(String key, int tagType) {
        return typeOf(values.get(key)) == tagType;
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public boolean m_128471_(String key) {
        return m_128451_(key) != 0;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public boolean m_128456_() {
        return values.isEmpty();
    }

    private static int typeOf(Object value) {
        if (value instanceof Byte) {
            return BYTE;
        }
        if (value instanceof Integer) {
            return INT;
        }
        if (value instanceof String) {
            return STRING;
        }
        return value instanceof Tag t ? t.m_7060_() : 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        // Map text such as {a=1} here, not Minecraft's SNBT form.
        return values.toString();
    }
}
