/*
 * Harmful effect with no tick logic, whose only behavior is a flat ADDITION modifier of -0.5 on
 * f_22279_.
 */
package com.spring.elemental.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ParalyzedMobEffect extends MobEffect {
    public ParalyzedMobEffect() {
        super(MobEffectCategory.HARMFUL, 0xc91cdf);
        // Subtracts 0.5 whatever the base is, so a base of 1.0 becomes 0.5.
        this.m_19472_(Attributes.f_22279_, "8aa71f4e-ef3b-4d35-8baf-7cba566bd35c", -0.5, AttributeModifier.Operation.ADDITION);
    }
}
