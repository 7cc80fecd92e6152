// Stand-in for Minecraft's LevelData: the world's time and weather.
package net.minecraft.world.level.storage;

public class LevelData {
    long gameTime;
    boolean raining;
    boolean thundering;

    public long m_6793_() {
        return gameTime;
    }

    public boolean m_6533_() {
        return raining;
    }

    public boolean m_6534_() {
        return thundering;
    }

    public void m_6253_(long gameTime) {
        this.gameTime = gameTime;
    }

    public void m_5565_(boolean raining) {
        this.raining = raining;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }
}
