// Stand-in for Forge's LivingFallEvent: posted when a living entity lands from a fall; canceling stops the fall damage.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingFallEvent extends LivingEvent {
    /**
     * Drops distance and damageMultiplier, which Forge keeps.
     */
    public LivingFallEvent(LivingEntity entity, float distance, float damageMultiplier) {
        super(entity);
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
