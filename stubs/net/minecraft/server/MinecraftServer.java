// Stand-in for Minecraft's MinecraftServer: holds the overworld.
package net.minecraft.server;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this, Level.f_46428_);

    public ServerLevel m_129783_() {
        return overworld;
    }

    @Nullable
    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        // Unlike the game, only the overworld is found here.
        return dimension.equals(Level.f_46428_) ? overworld : null;
    }
}
