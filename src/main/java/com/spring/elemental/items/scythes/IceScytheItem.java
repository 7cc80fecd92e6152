/*
 * Extends ElementalScytheItem with four overrides, each ending with the super call. When
 * getPowered(pStack) is true, m_7579_ treats the target's m_146888_() value as a build-up: each
 * hit adds 40 until m_146890_() reports true, and then the next hit deals 40 through m_269109_()
 * and resets the value to 0. m_7203_ spends charge to set that same value to 300 on every entity
 * the selector returns within a box around the user, and applies EFFECT_FREEZING to each of them.
 */
package com.spring.elemental.items.scythes;

import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalScytheItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class IceScytheItem extends ElementalScytheItem {

    public IceScytheItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public int m_142159_(ItemStack pStack) {
        return 0x92B9FE;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        if (getPowered(pStack)) {
            // Worked trace from 0: successive hits set 40, 80, 120 and so on. Once m_146890_() is
            // true, the damage branch runs and the value drops back to 0, so the cycle starts
            // again.
            if (pTarget.m_146890_()) {
                pTarget.m_6469_(pAttacker.m_269291_().m_269109_(), 40);
                pTarget.m_146917_(0);
            } else {
                pTarget.m_146917_(pTarget.m_146888_() + 40);
            }
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {
        ItemStack heldItem = user.m_21120_(hand);
        if (getPowered(heldItem) && consumeCharge(10, heldItem)) {
            int radius = 15;
            // With radius 15, the box reaches 15 units either side of the user on each axis, 30
            // units per side. The corners are passed with the larger values first.
            AABB box = new AABB(user.m_20185_() + radius, user.m_20186_() + radius, user.m_20189_() + radius,
                    user.m_20185_() - radius, user.m_20186_() - radius, user.m_20189_() - radius);

            for (Entity entity : world.m_6249_(user, box, EntitySelector.f_20403_)) {
                // The value is set to 300 outright rather than added as in m_7579_, so any earlier
                // build-up is overwritten.
                entity.m_146917_(300);
                entity.m_216990_(SoundEvents.f_11983_);
                ((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_FREEZING.get(), toTicks(10), 0));
            }

            // The sound also plays on the user once after the loop, even when the box held no
            // entities.
            user.m_216990_(SoundEvents.f_11983_);
            user.m_36335_().m_41524_(this, toTicks(15));
        }
        return super.m_7203_(world, user, hand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        String text = "When hitting an enemy apply freeze to them, if the enemy is completely frozen: unfreeze it and deal massive cold damage to it";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.AQUA));
        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("Completely freeze all enemies in a large radius and inflict them with Freezing").m_130940_(ChatFormatting.AQUA));
    }
}
