/*
 * Defines a sword item whose powered hits call m_20254_(3) on the target. When the attacker has
 * MobEffects.f_19607_ and the target's m_6060_ is true, the hit also raises the attacker's
 * MobEffects.f_19598_ amplifier by one, up to a cap of 4, and resets its duration to 100. The
 * powered use override needs consumeCharge(10, ...) to succeed; it then gives the user f_19607_,
 * the same effect the hit stacking checks for, and starts a cooldown keyed on this.
 */
package com.spring.elemental.items.swords;

import com.spring.elemental.items.ElementalSwordItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class FireSwordItem extends ElementalSwordItem {

    public FireSwordItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public int m_142159_(ItemStack pStack) {
        return 0xFCA749;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        if (getPowered(pStack)) {
            pTarget.m_20254_(3);
            if (pAttacker.m_21023_(MobEffects.f_19607_) && pTarget.m_6060_()) {
                // The amplifier cap, so amplifiers 0 through 4 give five distinct levels.
                int maxLevel = 4;
                boolean playerHasEffect = pAttacker.m_21023_(MobEffects.f_19598_);
                // The first stack starts at amplifier 0 with a duration of 100.
                if (!playerHasEffect) {
                    MobEffectInstance effectInstance = new MobEffectInstance(MobEffects.f_19598_, 100, 0);
                    pAttacker.m_7292_(effectInstance);
                } else {
                    int effectLevel = pAttacker.m_21124_(MobEffects.f_19598_).m_19564_();
                    // Below the cap the amplifier rises by one, so 2 becomes 3; at 4 the else
                    // branch reapplies amplifier 4, which holds the level but resets the duration
                    // to 100.
                    if (effectLevel < maxLevel) {
                        MobEffectInstance effectInstance = new MobEffectInstance(MobEffects.f_19598_, 100, effectLevel + 1);
                        pAttacker.m_7292_(effectInstance);
                    } else {
                        MobEffectInstance effectInstance = new MobEffectInstance(MobEffects.f_19598_, 100, effectLevel);
                        pAttacker.m_7292_(effectInstance);
                    }
                }
            }
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {
        ItemStack heldItem = user.m_21120_(hand);
        if (getPowered(heldItem) && consumeCharge(10, heldItem)) {
            // Both values go through toTicks, and the cooldown (20) is longer than the effect (15)
            // in the same units.
            user.m_7292_(new MobEffectInstance(MobEffects.f_19607_, toTicks(15), 0));

            user.m_36335_().m_41524_(this, toTicks(20));
        }
        return super.m_7203_(world, user, hand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // These strings are fixed and not derived from maxLevel or the durations, so they need
        // editing alongside any change to those values.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.m_237113_("When effected by Fire Resistance: Increases Attack Speed upon hitting a burned enemy, stacking up to 5 times").m_130948_(Style.f_131099_.m_178520_(0xE4700C)));
        pTooltipComponents.add(Component.m_237113_("On Right Click:").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("Gain Fire Resistance for 15 seconds").m_130948_(Style.f_131099_.m_178520_(0xE4700C)));
    }

}
