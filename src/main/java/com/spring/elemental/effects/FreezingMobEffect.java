/*
 * Harmful effect that, on each m_6742_ call, raises the entity's m_146888_ counter by a step that
 * grows with the amplifier, while the counter is at most 200.
 */
package com.spring.elemental.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class FreezingMobEffect extends MobEffect {
    public FreezingMobEffect() {
        super(MobEffectCategory.HARMFUL, 0x6eeaf3);
    }

    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);
        // Both checks must pass. Once the counter is above 200 it stops growing, so it peaks at
        // 200 + 2 × (amplifier + 1), which is 202 at amplifier 0.
        if (pLivingEntity.m_142079_() && pLivingEntity.m_146888_() <= 200) {
            pLivingEntity.m_146917_(pLivingEntity.m_146888_() + 2 * (pAmplifier + 1));
        }

    }

    /**
     * Returns true for any duration and amplifier.
     */
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
