/*
 * Harmful effect, color 0xfdfa00, with no tick logic; its only behavior is one ADDITION modifier
 * of -0.1 on f_22283_.
 */
package com.spring.elemental.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ElectrifiedMobEffect extends MobEffect {
    public ElectrifiedMobEffect() {
        super(MobEffectCategory.HARMFUL, 0xfdfa00);
        // ADDITION applies a flat amount that does not depend on the base, so 4.0 drops by 0.1 to
        // 3.9.
        this.m_19472_(Attributes.f_22283_, "8aa71f4e-ef3b-4d35-8baf-7cba566bd35c", -0.1, AttributeModifier.Operation.ADDITION);
    }
}
