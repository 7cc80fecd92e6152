/*
 * Adds EFFECT_PARALYZED-based combat to an ElementalAxeItem subclass, with most of it gated on the
 * stack's getPowered flag. The m_7579_ override adds 6.0f to hits on targets carrying
 * EFFECT_PARALYZED. When m_21223_ is then at or under 20% of m_21233_, it follows with a 99999.0f
 * call and a sound. The m_7203_ override spends 10 charge to apply EFFECT_PARALYZED to living
 * entities up to 20 blocks away on each axis, then starts a cooldown. Main-hand attribute
 * modifiers are rebuilt on each call from the same flag, and the game overrides hand back the
 * parent's result.
 */
package com.spring.elemental.items.axes;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalAxeItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class DreamAxeItem extends ElementalAxeItem {
    public DreamAxeItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    /**
     * Returns the same constant for every stack; pStack is not read.
     */
    public int m_142159_(ItemStack pStack) {
        return 0xD749FC;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // Both conditions must hold, so an unpowered stack or a non-player attacker leaves the hit
        // entirely to the parent. Inside, the bonus applies only to targets that currently have
        // EFFECT_PARALYZED.
        if (getPowered(pStack) && pAttacker instanceof Player) {
            DamageSource source = pAttacker.m_269291_().m_287172_();
            if (pTarget.m_21023_(MobEffectInit.EFFECT_PARALYZED.get())) {
                // f_19802_ is zeroed right before each extra m_6469_ call in these axes, so the
                // added amount is issued with that field cleared.
                pTarget.f_19802_ = 0;
                pTarget.m_6469_(source, 6.0f);

                // Evaluated after the 6.0f call, so it reads m_21223_ as it stands at that point.
                // Example: with m_21233_ of 20 the cutoff is 4.0, so a target reporting 3.5 gets
                // the 99999.0f call and the sound, and one at 4.5 does not.
                if (pTarget.m_21223_() <= pTarget.m_21233_() * 0.2) {
                    // Kill
                    pTarget.f_19802_ = 0;
                    pTarget.m_6469_(source, 99999.0f);
                    // The sound plays at the attacker and only in this execute branch.
                    pAttacker.m_216990_(SoundEvents.f_11983_);
                }
            }
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {
        ItemStack heldItem = user.m_21120_(hand);
        // Short-circuit order means consumeCharge is only tried on a powered stack. If it returns
        // false, nothing below runs, including the cooldown.
        if (getPowered(heldItem) && consumeCharge(10, heldItem)) {
            int radius = 20;
            // Corners are the user's position plus and minus 20 on each axis, giving a 40-block
            // cube centered on the user.
            AABB box = new AABB(user.m_20185_() + radius, user.m_20186_() + radius, user.m_20189_() + radius,
                    user.m_20185_() - radius, user.m_20186_() - radius, user.m_20189_() - radius);
            // Only LivingEntity results receive the effect, at amplifier 0 for toTicks(10).
            for (Entity entity : world.m_6249_(user, box, EntitySelector.f_20403_)) {
                if (entity instanceof LivingEntity e) {
                    e.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_PARALYZED.get(), toTicks(10), 0));
                }
            }
            // The cooldown is set only after a successful charge spend, whether or not any entity
            // was found.
            user.m_36335_().m_41524_(this, toTicks(15));
        }
        // The parent's result is returned whether or not the ability fired.
        return super.m_7203_(world, user, hand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Parent lines come first, then the description, the right-click header and the ability
        // line, in that order.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        String text = "Deals increased damage to paralyzed enemies, additionally execute paralyzed enemies " +
                "who are below 20% HP";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.LIGHT_PURPLE));
        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("Paralyze all enemies in a large radius for 10 seconds")
                .m_130940_(ChatFormatting.LIGHT_PURPLE));
    }

    private Block findBlock(Level world, int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        BlockState blockState = world.m_8055_(pos);
        return blockState.m_60734_();
    }


    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // The main hand gets a fresh immutable map of exactly two modifiers with fixed numbers, so
        // the constructor's damage and speed arguments do not feed into it here. f_22281_ is 21
        // when powered and 14 otherwise, and f_22283_ is always -2.8.
        if (slot == EquipmentSlot.MAINHAND) {
            boolean powered = getPowered(stack);
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", powered ? 21 : 14, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -2.8, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        else {
            // Every other slot keeps the parent's modifiers unchanged.
            return super.getAttributeModifiers(slot, stack);
        }
    }
}
