// Stand-in for Minecraft's Attribute: a named number with a default and a floor.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;
    private final double minValue;

    public Attribute(String descriptionId, double defaultValue, double minValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
        this.minValue = minValue;
    }

    public double m_22082_() {
        return defaultValue;
    }

    /**
     * Applies only a floor, where the game's ranged attributes clamp to both a minimum and a
     * maximum.
     */
    public double m_6740_(double value) {
        return Math.max(minValue, value);
    }

    @Override
    public String toString() {
        return descriptionId;
    }
}
