// Stand-in for Minecraft's SoundEvent: a named sound (nothing is played).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    SoundEvent(String name) {
        location = new ResourceLocation(name);
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
