// Stand-in for Minecraft's ClientLevel: the client's level (only named as a parameter type here).
package net.minecraft.client.multiplayer;

public abstract class ClientLevel {
}
