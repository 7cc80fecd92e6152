/*
 * Extends ElementalScytheItem so that each powered hit raises MobEffects.f_19614_ on both the
 * target and the attacker. m_7203_ then converts the user's own level of that effect into two
 * other effects. The level is stored as the MobEffectInstance amplifier and read back through
 * m_21124_(...).m_19564_(), so hits build it up and m_7203_ spends it. m_7203_ does nothing unless
 * the user has the effect.
 */
package com.spring.elemental.items.scythes;

import com.spring.elemental.items.ElementalScytheItem;
import com.spring.elemental.misc.ModHelpers;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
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

public class PoisonScytheItem extends ElementalScytheItem {
    public PoisonScytheItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public int m_142159_(ItemStack pStack) {
        return 0x9EDB6A;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        if (getPowered(pStack)) {
            // Each hit raises the poison amplifier by one, capped at 19 (20 stacks)
            if (pTarget.m_21023_(MobEffects.f_19614_)) {
                // The new instance lasts ModHelpers.toTicks(5) and has an amplifier one above the
                // current one. For example, 3 becomes 4, while 19 stays 19 through Math.min.
                pTarget.m_7292_(new MobEffectInstance(MobEffects.f_19614_, ModHelpers.toTicks(5), Math.min(pTarget.m_21124_(MobEffects.f_19614_).m_19564_() + 1, 19)));
            } else {
                // Without the effect present, the two-argument constructor starts at amplifier 0.
                pTarget.m_7292_(new MobEffectInstance(MobEffects.f_19614_, ModHelpers.toTicks(5)));
            }
            // The attacker gets the same build-up with a shorter ModHelpers.toTicks(3) duration,
            // so every powered hit also feeds the stacks that m_7203_ later reads.
            if (pAttacker.m_21023_(MobEffects.f_19614_)) {
                pAttacker.m_7292_(new MobEffectInstance(MobEffects.f_19614_, ModHelpers.toTicks(3), Math.min(pAttacker.m_21124_(MobEffects.f_19614_).m_19564_() + 1, 19)));
            } else {
                pAttacker.m_7292_(new MobEffectInstance(MobEffects.f_19614_, ModHelpers.toTicks(3)));
            }
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {
        ItemStack heldItem = user.m_21120_(hand);
        // The effect check comes before consumeCharge, so no charge is spent when the user lacks
        // MobEffects.f_19614_. It also ensures m_21124_ on the next line is only read while the
        // effect is present.
        if (getPowered(heldItem) && user.m_21023_(MobEffects.f_19614_) && consumeCharge(10, heldItem)) {
            // stacks is read before m_21195_ is called on the same effect, so the amplifier value
            // is kept.
            int stacks = user.m_21124_(MobEffects.f_19614_).m_19564_();
            user.m_21195_(MobEffects.f_19614_);
            // At amplifier 0, the level after a single hit, no buffs are granted, but the sound
            // and m_41524_ still run. At 5, f_19617_ gets amplifier 5 and f_19600_ gets amplifier
            // 2, both for ModHelpers.toTicks(5).
            if (stacks > 0) {
                user.m_7292_(new MobEffectInstance(MobEffects.f_19617_, ModHelpers.toTicks(stacks), stacks));
                user.m_7292_(new MobEffectInstance(MobEffects.f_19600_, ModHelpers.toTicks(stacks), 2));
            }
            user.m_216990_(SoundEvents.f_11871_);
            user.m_36335_().m_41524_(this, toTicks(5));
        }
        return super.m_7203_(world, user, hand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        String text = "Apply Stackable poison to yourself and enemies that stacks up to 20 stacks";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.DARK_GREEN));
        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("When inflicted with poison: clear it and gain strength II and absorption based on the amount of poison consumed").m_130940_(ChatFormatting.DARK_GREEN));
    }
}
