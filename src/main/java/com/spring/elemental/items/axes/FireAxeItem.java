/*
 * Ties extra damage and an area ability to entities for which m_6060_() holds. The m_7579_
 * override adds 4 to any hit on such a target, with no powered check. On a powered stack that can
 * pay 10 charge, the m_7203_ override calls m_20254_(10) on each entity in a 5-block box. It then
 * grants the user MobEffects.f_19600_ at an amplifier scaled by how many entities were found.
 */
package com.spring.elemental.items.axes;

import com.spring.elemental.items.ElementalAxeItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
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

public class FireAxeItem extends ElementalAxeItem {
    public FireAxeItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    /**
     * Returns the same constant for every stack; pStack is not read.
     */
    public int m_142159_(ItemStack pStack) {
        return 0xFCA749;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // Unlike the other axes here, there is no powered or player check. Any attacker's hit on a
        // target for which m_6060_() is true adds 4 through the m_269387_ source.
        if (pTarget.m_6060_()) {
            DamageSource damageSource = pAttacker.m_269291_().m_269387_();
            pTarget.f_19802_ = 0;
            pTarget.m_6469_(damageSource, 4);
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {
        ItemStack heldItem = user.m_21120_(hand);
        // Short-circuit order means charge is only consumed on a powered stack. A failed spend
        // skips the whole ability and the cooldown.
        if (getPowered(heldItem) && consumeCharge(10, heldItem)) {
            // Ignite mobs in a small radius
            int radius = 5;
            // Radius 5 on each side of the user gives a 10-block cube.
            AABB box = new AABB(user.m_20185_() + radius, user.m_20186_() + radius, user.m_20189_() + radius,
                    user.m_20185_() - radius, user.m_20186_() - radius, user.m_20189_() - radius);
            int count = 0;
            // Every entity in the query result is counted and passed to m_20254_(10), not just
            // living ones.
            for (Entity entity : world.m_6249_(user, box, EntitySelector.f_20403_)) {
                entity.m_20254_(10);
                count++;
            }
            // The amplifier is count - 1 for 200 ticks: one entity gives amplifier 0, and three
            // give 2. With none found the user gets no effect, but the cooldown below is still
            // set.
            if (count > 0) {
                user.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, count - 1));
            }
            user.m_36335_().m_41524_(this, toTicks(5));
        }
        return super.m_7203_(world, user, hand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Parent lines come first, then the hit description and the right-click lines.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        String text = "Deals increased damage to burning enemies";
        pTooltipComponents.add(Component.m_237113_(text).m_130948_(Style.f_131099_.m_178520_(0xE4700C)));
        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("Ignites all enemies nearby and gain strength depending on the amount of enemies ignited").m_130948_(Style.f_131099_.m_178520_(0xE4700C)));
    }

    private Block findBlock(Level world, int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        BlockState blockState = world.m_8055_(pos);
        return blockState.m_60734_();
    }
}
