/*
 * Defines a sword item whose powered hits give the target MobEffectInit freezing for 200 at
 * amplifier 2. The powered use override needs consumeCharge(10, ...) to succeed; it then gives the
 * user four vanilla MobEffects instances and starts a cooldown keyed on this. Tooltip lines are
 * added after the superclass lines.
 */
package com.spring.elemental.items.swords;

import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalSwordItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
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

public class IceSwordItem extends ElementalSwordItem {
    public IceSwordItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public int m_142159_(ItemStack pStack) {
        return 0x92B9FE;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        if (getPowered(pStack)) {
            // The values never change, so repeated hits never push the amplifier past 2.
            pTarget.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_FREEZING.get(), 200, 2));
        }

        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {
        ItemStack heldItem = user.m_21120_(hand);

        // The && order means consumeCharge runs only on a powered stack, and a failed charge skips
        // all four effects and the cooldown.
        if (getPowered(heldItem) && consumeCharge(10, heldItem)) {
            // These durations are plain ticks rather than toTicks values: three instances last 100
            // and f_19617_ lasts 200, with amplifiers 9, 2, 4 and 9 in order.
            user.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 9));
            user.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 2));
            user.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 4));
            user.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 9));
            // The cooldown is keyed on this item, not on heldItem.
            user.m_36335_().m_41524_(this, toTicks(15));
        }

        // The superclass result is returned whether or not the ability ran.
        return super.m_7203_(world, user, hand);
    }


    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The added strings are fixed text, so changing the effect values above means updating
        // them by hand.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        String text = "When hitting an enemy inflict them with freezing III";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.AQUA));
        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("Gain resistance, regeneration and absorption but also be unable to move for 5 seconds").m_130940_(ChatFormatting.AQUA));

    }

}
