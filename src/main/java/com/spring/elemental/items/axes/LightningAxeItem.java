/*
 * Defines an elemental axe whose extras sit on top of ElementalAxeItem. While the stack is
 * selected, m_6883_ gives a living holder two short effects whenever the item from m_21206_ is any
 * ElementalAxeItem. m_7203_ is a charged burst: if the held stack is powered and 10 charge can be
 * spent, the server side sets f_19802_ and spawns EntityType.f_20465_ at the user's position. Both
 * sides then push the user backwards and start a cooldown. Each @Override method also calls its
 * superclass version.
 */
package com.spring.elemental.items.axes;

import com.spring.elemental.items.ElementalAxeItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class LightningAxeItem extends ElementalAxeItem {

    public LightningAxeItem(Tier tier, int damage, float speed, Item.Properties properties) {
        super(tier, damage, speed, properties);
    }


    public int m_142159_(ItemStack pStack) {
        return 16576329;
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int itemSlot, boolean isSelected) {
        // Acts only while the stack is in the selected slot and the holder is a LivingEntity;
        // anything else goes straight to super.
        if (isSelected && entity instanceof LivingEntity ent) {
            // Only the first effect is checked before both are added. They are therefore reapplied
            // each time that effect has run out, rather than on every call.
            if (!ent.m_21023_(MobEffects.f_19600_)) {
                // any elemental axe in the off-hand grants strength and haste
                if (ent.m_21206_().m_41720_() instanceof ElementalAxeItem) {
                    // Amplifier 0 is the lowest level; both effects use the same toTicks(2)
                    // duration and the same false, false, true flags.
                    ent.m_7292_(new MobEffectInstance(MobEffects.f_19600_, toTicks(2), 0, false, false, true));
                    ent.m_7292_(new MobEffectInstance(MobEffects.f_19598_, toTicks(2), 0, false, false, true));
                }
            }

        }

        super.m_6883_(stack, world, entity, itemSlot, isSelected);
    }


    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {


        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {

        //actual ability code
        ItemStack heldItem = user.m_21120_(hand);


        // The && short-circuits, so an unpowered stack never spends charge. If either test fails,
        // nothing happens and no cooldown is set.
        if (getPowered(heldItem) && consumeCharge(10, heldItem)) {
            // The spawn and the f_19802_ write run only when m_5776_() is false; the ServerLevel
            // cast depends on this check.
            if (!world.m_5776_()) {
                // PoisonAxeItem and DarkScytheItem set this same field to 0 before their bonus
                // hits.
                user.f_19802_ = toTicks(3);
                EntityType.f_20465_.m_262496_((ServerLevel) world, user.m_20097_(), MobSpawnType.TRIGGERED);
            }
            // dodge backwards, keeping only the horizontal motion
            user.m_20256_(user.m_20154_().m_82548_().m_82490_(1.5));
            // Drops the vertical part of the push. A view of (0, -0.6, 0.8) becomes (0, 0.9, -1.2)
            // after the push, and this line keeps (0, 0, -1.2).
            user.m_20334_(user.m_20184_().f_82479_, 0D, user.m_20184_().f_82481_);
            // The cooldown is keyed by this Item rather than by the stack, so it covers every
            // stack of this axe.
            user.m_36335_().m_41524_(this, toTicks(5));
        }

        // Super runs whether or not the burst fired, and its result is what gets returned.
        return super.m_7203_(world, user, hand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        String text = "Holding any Elemental axe in your off-hand gives strength I and Haste I";
        // These lines are appended after whatever super added, in the order written.
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.YELLOW));
        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));
        String text2 = "Dodge back and summon a lightning at your location and gain invulnerability for 3 seconds";
        pTooltipComponents.add(Component.m_237113_(text2).m_130940_(ChatFormatting.YELLOW));
    }

    private Block findBlock(Level world, int x, int y, int z) {
        BlockPos blockPos = new BlockPos(x, y, z);
        BlockState blockState = world.m_8055_(blockPos);
        return blockState.m_60734_();
    }
}
