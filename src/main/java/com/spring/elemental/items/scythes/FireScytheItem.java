/*
 * Gives ElementalScytheItem fire behaviour through five overrides, each ending with the super
 * call. When getPowered(pStack) is true, m_7579_ adds 2 damage from m_269387_() if the target's
 * m_6060_() is true, then calls m_20254_(3) on it. m_7203_ spends charge to apply
 * MobEffects.f_19607_ for toTicks(20). m_6883_ checks for that same effect, so blocks are only
 * placed while the holder has it, from m_7203_ or from anywhere else.
 */
package com.spring.elemental.items.scythes;

import com.spring.elemental.items.ElementalScytheItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.Nullable;

public class FireScytheItem extends ElementalScytheItem {

    public FireScytheItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public int m_142159_(ItemStack pStack) {
        return 0xFCA749;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        if (getPowered(pStack)) {
            // This check runs before m_20254_(3), so it tests m_6060_() as it stood before this
            // hit's m_20254_ call.
            if (pTarget.m_6060_()) {
                DamageSource source = pAttacker.m_269291_().m_269387_();
                // f_19802_ is cleared right before m_6469_, the same pattern the other scythes
                // use, so this 2-point call runs with the field at 0.
                pTarget.f_19802_ = 0;
                pTarget.m_6469_(source, 2);
            }
            pTarget.m_20254_(3);
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {
        ItemStack heldItem = user.m_21120_(hand);
        // consumeCharge is only reached when getPowered is true. If either check fails, nothing
        // below runs and the super result is returned.
        if (getPowered(heldItem) && consumeCharge(10, heldItem)) {
            user.m_7292_(new MobEffectInstance(MobEffects.f_19607_, toTicks(20)));
            user.m_216990_(SoundEvents.f_11874_);
            user.m_36335_().m_41524_(this, toTicks(30));
        }
        return super.m_7203_(world, user, hand);
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        // Three conditions must all hold: pIsSelected is true, pEntity is a LivingEntity, and that
        // entity has MobEffects.f_19607_. A pEntity that is not living is skipped by the pattern
        // match.
        if (pIsSelected) {
            if (pEntity instanceof LivingEntity livingEntity) {
                if (livingEntity.m_21023_(MobEffects.f_19607_)) {
                    // Leave a fire block in the air above the block the holder stands on
                    BlockPos pPos = pEntity.m_20097_();
                    // The block is set only when f_46443_ is false and m_46859_ is true. The same
                    // m_7494_() position is both tested and written, and flag 3 is passed to
                    // m_7731_.
                    if (!pLevel.f_46443_ && pLevel.m_46859_(pPos.m_7494_())) {
                        pLevel.m_7731_(pPos.m_7494_(), Blocks.f_50083_.m_49966_(), 3);
                    }
                }
            }
        }
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The base lines come first. Both description lines take their colour from a Style built
        // with m_178520_(0xE4700C), not from a ChatFormatting value.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        String text = "When hitting an enemy light them on fire, additionally burning enemies take additional damage";
        pTooltipComponents.add(Component.m_237113_(text).m_130948_(Style.f_131099_.m_178520_(0xE4700C)));
        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("Give yourself fire resistance for 20 seconds, when fire resistant leave a trail of fire behind you").m_130948_(Style.f_131099_.m_178520_(0xE4700C)));
    }
}
