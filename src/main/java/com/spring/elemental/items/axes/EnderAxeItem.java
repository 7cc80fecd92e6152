/*
 * Applies MobEffects.f_19620_ in two ways for a powered stack. A chance roll on a player's hit
 * gives the target a short instance. The m_7203_ override spends 10 charge to give each living
 * entity within 5 blocks on each axis a 15-tick instance at amplifier 99, then sets a cooldown.
 * Both overrides end by returning the parent's result.
 */
package com.spring.elemental.items.axes;

import com.spring.elemental.items.ElementalAxeItem;
import com.spring.elemental.misc.ModHelpers;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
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

public class EnderAxeItem extends ElementalAxeItem {
    public EnderAxeItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    /**
     * Returns the same constant for every stack; pStack is not read.
     */
    public int m_142159_(ItemStack pStack) {
        return 0x9309CD;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // ModHelpers.Chance(30) is the last operand, so it is only rolled once the stack is
        // powered and the attacker is a player. On success the target gets MobEffects.f_19620_ for
        // ModHelpers.toTicks(5) at amplifier 0.
        if (getPowered(pStack) && pAttacker instanceof Player && ModHelpers.Chance(30)) {
            pTarget.m_7292_(new MobEffectInstance(MobEffects.f_19620_, ModHelpers.toTicks(5), 0));
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {
        ItemStack heldItem = user.m_21120_(hand);
        // Short-circuit order means charge is only consumed on a powered stack. A false result
        // from consumeCharge skips both the effect and the cooldown.
        if (getPowered(heldItem) && consumeCharge(10, heldItem)) {
            // Levitate mobs in the radius
            int radius = 5;
            // Radius 5 on each side of the user gives a 10-block cube.
            AABB box = new AABB(user.m_20185_() + radius, user.m_20186_() + radius, user.m_20189_() + radius,
                    user.m_20185_() - radius, user.m_20186_() - radius, user.m_20189_() - radius);
            for (Entity entity : world.m_6249_(user, box, EntitySelector.f_20403_)) {
                if (entity instanceof LivingEntity e) {
                    // The duration is passed directly as 15 ticks at amplifier 99, which is level
                    // 100 of the effect. Only LivingEntity results receive it.
                    e.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 15, 99));
                }
            }
            // The cooldown follows every successful charge spend, even if no entity was in range.
            user.m_36335_().m_41524_(this, toTicks(10));
        }
        return super.m_7203_(world, user, hand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Parent lines come first, then the hit description and the right-click lines.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        String text = "Chance on hit to make targets levitate";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.DARK_PURPLE));
        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("Launch all nearby mobs in the air").m_130940_(ChatFormatting.DARK_PURPLE));
    }


    private Block findBlock(Level world, int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        BlockState blockState = world.m_8055_(pos);
        return blockState.m_60734_();
    }
}
