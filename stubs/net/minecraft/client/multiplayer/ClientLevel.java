// Stand-in for Minecraft's ClientLevel: the client's level (only named as a parameter type here).
package net.minecraft.client.multiplayer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private ClientLevel() {
        super(Level.f_46428_, true);
    }

    @Override
    public MinecraftServer m_7654_() {
        return null;
    }
}
