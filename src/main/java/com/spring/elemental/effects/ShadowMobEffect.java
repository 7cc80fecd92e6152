/*
 * Beneficial effect that runs two steps on each m_6742_ call. First it gives its holder f_19609_,
 * sized from the holder's own EFFECT_SHADOW instance from MobEffectInit. Then, when
 * m_20193_().f_46443_ is false, it gives a 200-tick f_216964_ to every other living entity in a
 * cube 40 blocks wide centered on the holder. The holder must already carry EFFECT_SHADOW when the
 * first step runs.
 */
package com.spring.elemental.effects;

import com.spring.elemental.init.MobEffectInit;

import java.util.Objects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

public class ShadowMobEffect extends MobEffect {
    public ShadowMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 0);
    }

    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);

        // trigger invisibility
        if (!pLivingEntity.m_21023_(MobEffects.f_19609_)) {
            // requireNonNull throws if the holder has no EFFECT_SHADOW instance. The new effect
            // lasts as long as the shadow effect has left at this moment.
            int dur = Objects.requireNonNull(pLivingEntity.m_21124_(MobEffectInit.EFFECT_SHADOW.get())).m_19557_();
            // Only added when absent, so it is not refreshed on later calls; both boolean flags
            // are false.
            pLivingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, dur, 0, false, false));
        }

        // trigger darkness on nearby mobs
        if (!pLivingEntity.m_20193_().f_46443_) {
            int radius = 20;
            // The corners are passed max-first. AABB takes the min and max of each axis, so this
            // gives a box 20 blocks out from the holder in every direction.
            AABB box = new AABB(
                    pLivingEntity.m_20185_() + radius,
                    pLivingEntity.m_20186_() + radius,
                    pLivingEntity.m_20189_() + radius,
                    pLivingEntity.m_20185_() - radius,
                    pLivingEntity.m_20186_() - radius,
                    pLivingEntity.m_20189_() - radius
            );
            // Looks up the server level for the holder's dimension key, then collects entities in
            // the box, excluding the holder and filtered by EntitySelector.f_20403_.
            for (Entity entity : pLivingEntity.m_20193_().m_7654_().m_129880_(pLivingEntity.m_20193_().m_46472_()).m_6249_(pLivingEntity, box, EntitySelector.f_20403_)) {
                // Entities that already have f_216964_ are skipped, so their remaining time is not
                // reset to 200.
                if (entity instanceof LivingEntity living && !living.m_21023_(MobEffects.f_216964_)) {
                    living.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 200, 0));
                }
            }
        }

    }

    /**
     * Returns true for every duration and amplifier.
     */
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
