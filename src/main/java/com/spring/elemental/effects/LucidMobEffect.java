/*
 * Beneficial effect, color 0xc91cdf, with one MULTIPLY_BASE modifier of 2.0 on f_22284_ under a
 * fixed UUID, and no tick behavior.
 */
package com.spring.elemental.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class LucidMobEffect extends MobEffect {
    public LucidMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xc91cdf);
        // Adds twice the base on top of the base, so a base of 0.1 ends at 0.3.
        this.m_19472_(Attributes.f_22284_, "155de771-4696-4502-b1b7-b12f478110b1", 2.0, AttributeModifier.Operation.MULTIPLY_BASE);
    }
}
