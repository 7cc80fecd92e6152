// Stand-in for Forge's LivingHealEvent: posted before a living entity heals; canceling stops the healing.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingHealEvent extends LivingEvent {
    /**
     * Drops amount, which Forge keeps.
     */
    public LivingHealEvent(LivingEntity entity, float amount) {
        super(entity);
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
