/*
 * Gives an elemental sword poison behaviour, gated on the stack's powered state. m_7579_ applies
 * effect f_19614_ to the target and rewards an attacker who already has that same effect. m_7203_
 * spends 10 charge to clear the user's effects and put f_19614_ on the user, which lets later
 * m_7579_ calls pay out the reward. m_142159_ returns a fixed int.
 */
package com.spring.elemental.items.swords;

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

public class PoisonSwordItem extends ElementalSwordItem {
    public PoisonSwordItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        if (getPowered(pStack)) {
            // Applied for toTicks(10) at amplifier 2 on every powered call, before the attacker is
            // checked.
            pTarget.m_7292_(new MobEffectInstance(MobEffects.f_19614_, toTicks(10),2));
            // The attacker must already carry f_19614_, for example from the right-click below.
            // With an m_21233_() of 20, m_5634_ receives 1.0, and f_19600_ is then added for
            // toTicks(3) at amplifier 0.
            if (pAttacker.m_21023_(MobEffects.f_19614_)) {
                pAttacker.m_5634_(pAttacker.m_21233_() * 0.05f);
                pAttacker.m_7292_(new MobEffectInstance(MobEffects.f_19600_, toTicks(3),0));
            }
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {
        ItemStack heldItem = user.m_21120_(hand);
        // Because of the short-circuit, charge is taken only from a powered stack; an unpowered
        // one skips everything below.
        if (getPowered(heldItem) && consumeCharge(10, heldItem)) {
            user.m_6674_(hand);
            // The tooltip describes this call as removing all effects. It must come before the
            // m_7292_ call so the fresh f_19614_ is not removed with the rest.
            user.m_21219_();
            user.m_7292_(new MobEffectInstance(MobEffects.f_19614_, toTicks(10),0));
            // The 15-second cooldown outlasts the 10-second self-effect, and it is set with no
            // check on the level's side.
            user.m_36335_().m_41524_(this, toTicks(15));
        }
        return super.m_7203_(world, user, hand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        //TOP HALF
        String text = "Gain the following effects: When hitting an enemy inflict them with poison, when poisoned yourself your attacks heal you for 5% of your max HP and you will gain Strength I for 3 seconds";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.DARK_GREEN));

        //BOTTOM HALF
        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("Remove all effects from yourself and then poison yourself for 10 seconds, using this will consume 10 Charge").m_130940_(ChatFormatting.DARK_GREEN));
    }

    @Override
    public int m_142159_(ItemStack pStack) {
        return 0x9EDB6A;
    }
}
