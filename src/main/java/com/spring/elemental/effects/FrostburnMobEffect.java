/*
 * Harmful effect that deals damage from the m_269425_ source of m_269291_ on the entity. The
 * damage is a flat amount, doubled under either of two entity checks, and only applies near the
 * end of the effect's duration.
 */
package com.spring.elemental.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class FrostburnMobEffect extends MobEffect {
    public FrostburnMobEffect() {
        super(MobEffectCategory.HARMFUL, 0xf46853);
    }

    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);
        // Set to 0 on every call, right before the m_6469_ damage call.
        pLivingEntity.f_19802_ = 0;
        float damage = 3.0F;
        // Either check doubles 3.0 to 6.0. If both are true the result is still 6.0, not 12.0.
        if (pLivingEntity.m_146890_() || pLivingEntity.m_6060_()) {
            damage *= 2.0F;
        }
        pLivingEntity.m_6469_(pLivingEntity.m_269291_().m_269425_(), damage);
    }

    public boolean m_6584_(int pDuration, int pAmplifier) {
        // True only at the tail of the duration: at amplifier 0 for durations 1 and below, and at
        // amplifier 2 for durations 3 and below.
        return pDuration <= pAmplifier + 1;
    }
}
