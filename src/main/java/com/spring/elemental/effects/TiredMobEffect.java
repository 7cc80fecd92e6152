/*
 * Harmful effect with no tick logic and two flat ADDITION modifiers, -0.5 on f_22284_ and -1.0 on
 * f_22276_, each under its own fixed UUID.
 */
package com.spring.elemental.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class TiredMobEffect extends MobEffect {
    public TiredMobEffect() {
        super(MobEffectCategory.HARMFUL, 0xc91cdf);
        this.m_19472_(Attributes.f_22284_, "b90e6f5d-65cd-41a9-90d8-f201c923108b", -0.5, AttributeModifier.Operation.ADDITION);
        // A flat decrease that ignores the base, so 20.0 becomes 19.0.
        this.m_19472_(Attributes.f_22276_, "e7bfb162-fab9-4ca4-b70b-1ac272b46b5d", -1.0, AttributeModifier.Operation.ADDITION);
    }
}
