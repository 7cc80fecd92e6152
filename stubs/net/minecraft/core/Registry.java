// Stand-in for Minecraft's Registry: only its type is named (as in ResourceKey<Registry<T>>); entries live in Forge's stand-in registries.
package net.minecraft.core;

public interface Registry<T> {
}
