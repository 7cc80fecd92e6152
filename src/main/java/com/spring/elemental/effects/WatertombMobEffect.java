/*
 * Harmful effect that lowers the entity's m_20146_ value on every m_6742_ call.
 */
package com.spring.elemental.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class WatertombMobEffect extends MobEffect {
    public WatertombMobEffect() {
        super(MobEffectCategory.HARMFUL, 0x6eeaf3);
    }

    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);
        // The step is 5 × (amplifier + 1): 5 at amplifier 0 and 15 at amplifier 2. No lower bound
        // is applied here.
        pLivingEntity.m_20301_(pLivingEntity.m_20146_() - (5 * (pAmplifier + 1)));
    }

    /**
     * Returns true for every duration and amplifier.
     */
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
