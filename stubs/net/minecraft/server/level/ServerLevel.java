// Stand-in for Minecraft's ServerLevel: a level of a server; a tick moves the clock on and ticks every entity.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    /**
     * Both durations are ignored here, unlike the game, which uses them to time the weather.
     */
    public void m_8606_(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        m_6106_().m_5565_(raining);
        m_6106_().setThundering(thundering);
    }

    public void m_8793_(BooleanSupplier hasTimeLeft) {
        m_6106_().m_6253_(m_6106_().m_6793_() + 1);
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.m_213877_()) {
                entity.m_8119_();
            }
        }
        entities.removeIf(Entity::m_213877_);
    }
}
