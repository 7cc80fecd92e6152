/*
 * Beneficial effect with color 0xc91cdf that has no tick logic and carries two MULTIPLY_BASE
 * modifiers of 0.5, one on f_22276_ and one on f_22284_, each under its own fixed UUID string.
 */
package com.spring.elemental.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class DreamingMobEffect extends MobEffect {
    public DreamingMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xc91cdf);
        // MULTIPLY_BASE adds the amount times the base value, so a base of 20.0 gains 10.0 here.
        this.m_19472_(Attributes.f_22276_, "020071de-91b9-4578-9589-8ff7b5ecf282", 0.5, AttributeModifier.Operation.MULTIPLY_BASE);
        this.m_19472_(Attributes.f_22284_, "32c6e783-bc13-4b11-8e7a-c4249f7a6220", 0.5, AttributeModifier.Operation.MULTIPLY_BASE);
    }
}
