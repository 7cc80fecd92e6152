/*
 * Extends ElementalScytheItem with five overrides, each ending with the super call. While
 * pIsSelected is true, m_6883_ keeps MobEffects.f_19596_ on the holder, and m_7579_ adds nothing
 * to the base behaviour. After the charge checks, m_7203_ sets the user's f_19802_ to 20 and, on a
 * level whose f_46443_ is false, spawns an EntityType.f_20465_ at the user's m_20097_(). It then
 * applies MobEffects.f_19598_ and calls m_41524_.
 */
package com.spring.elemental.items.scythes;

import com.spring.elemental.items.ElementalScytheItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class LightningScytheItem extends ElementalScytheItem {

    public LightningScytheItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public int m_142159_(ItemStack pStack) {
        return 0xFCEF49;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        if (pIsSelected) {
            if (pEntity instanceof LivingEntity livingEntity) {
                // The effect is only applied when it is absent, so a running 100-tick instance is
                // never refreshed. Once it expires, the next call with the item still selected
                // adds it again.
                if (!livingEntity.m_21023_(MobEffects.f_19596_)) {
                    // After the effect come duration 100 ticks and amplifier 2, then ambient
                    // false, visible false and show icon true.
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 2, false, false, true));
                }
            }
        }
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {
        ItemStack heldItem = user.m_21120_(hand);
        if (getPowered(heldItem) && consumeCharge(10, heldItem)) {
            user.f_19802_ = 20;
            // Only the server side can spawn the lightning bolt
            if (!world.f_46443_) {
                // The cast to ServerLevel sits inside this check, so it is never attempted on a
                // level whose f_46443_ is true.
                EntityType.f_20465_.m_262496_((ServerLevel) world, user.m_20097_(), MobSpawnType.TRIGGERED);
            }
            // Amplifier 9 for toTicks(10). The Ender scythe gives the same effect for the same
            // duration with 19.
            user.m_7292_(new MobEffectInstance(MobEffects.f_19598_, toTicks(10), 9));
            user.m_36335_().m_41524_(this, toTicks(15));
        }
        return super.m_7203_(world, user, hand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        String text = "Gain speed III when holding this item";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.YELLOW));
        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("Strike yourself with lightning and gain much faster attack speed for 10 seconds").m_130940_(ChatFormatting.YELLOW));
    }
}
