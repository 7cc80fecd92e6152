/*
 * Adds 4 damage to hits on targets with a positive m_146888_(). Through m_7203_, it also lays a
 * patch of ENERGIZED_ICE around the user. For each column in the patch, the code walks down from
 * the user's height through BushBlock or m_46859_ positions, then climbs back up. It then calls
 * m_46961_ there and places the ice state. Both effects need a powered stack, and the patch also
 * needs 10 charge. The findBlock helper supplies the block lookups the column walk tests against.
 */
package com.spring.elemental.items.axes;

import com.spring.elemental.init.BlockInit;
import com.spring.elemental.items.ElementalAxeItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class IceAxeItem extends ElementalAxeItem {
    public IceAxeItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    /**
     * Returns the same constant for every stack; pStack is not read.
     */
    public int m_142159_(ItemStack pStack) {
        return 0x92B9FE;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // A powered stack, a player attacker and a positive m_146888_() on the target are all
        // required for the added 4.
        if (getPowered(pStack) && pAttacker instanceof Player && pTarget.m_146888_() > 0) {
            DamageSource damageSource = pAttacker.m_269291_().m_269109_();
            pTarget.f_19802_ = 0;
            pTarget.m_6469_(damageSource, 4);
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {
        ItemStack heldItem = user.m_21120_(hand);
        if (getPowered(heldItem) && consumeCharge(10, heldItem)) {
            // The origin is the user's m_20097_() position. Every column is measured from its x
            // and z, and each column's search starts at its y.
            BlockPos pPos = user.m_20097_();
            int pX = pPos.m_123341_();
            int pZ = pPos.m_123343_();
            int pY = pPos.m_123342_();
            int range = 5; // Diamond-shaped field around the player
            // mul is the z half-width for the current x row. Trace: rows from pX-5 to pX+5 get
            // half-widths 1,2,3,4,5,5,5,4,3,2,1, because mul grows to 6 before x reaches pX and
            // Math.min caps it at range. That gives 3,5,7,9,11,11,11,9,7,5,3 columns, 81 in all.
            int mul = 1;

            for (int x = pX - range; x <= pX + range; x++) {
                for (int z = pZ - Math.min(mul, range); z <= pZ + Math.min(mul, range); z++) {
                    // The descent continues through BushBlock or m_46859_ positions and stops once
                    // y drops below m_141937_(), so it can end one under that value.
                    int y = pY;
                    // Sink down
                    while ((findBlock(world, x, y, z) instanceof BushBlock || world.m_46859_(new BlockPos(x, y, z))) && y >= world.m_141937_()) {
                        y--;
                    }

                    // Rise up
                    while (!world.m_46859_(new BlockPos(x, y + 1, z)) && !(findBlock(world, x, y + 1, z) instanceof BushBlock)) {
                        // Climbs while the position above is neither m_46859_ nor a BushBlock, so
                        // y finishes on the top of the solid run that starts where the descent
                        // ended.
                        y++;
                    }

                    // m_46961_ is called with false before m_7731_ places ENERGIZED_ICE's default
                    // state with flag 0 at the same position.
                    world.m_46961_(new BlockPos(x, y, z), false);
                    world.m_7731_(new BlockPos(x, y, z), BlockInit.ENERGIZED_ICE.get().m_49966_(), 0);
                }
                // mul changes after each row is filled: it grows for rows left of pX and shrinks
                // from pX onward.
                if (x < pX) {
                    mul++;
                }
                else {
                    mul--;
                }
            }
            // The toTicks(20) cooldown is set only after the charge was spent and the whole patch
            // was placed.
            user.m_36335_().m_41524_(this, toTicks(20));
        }
        return super.m_7203_(world, user, hand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Parent lines come first, then the hit description and the right-click lines.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        String text = "Deals increased damage to freezing enemies";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.AQUA));
        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("Create a field of Energized Ice that freezes enemies that stand on it").m_130940_(ChatFormatting.AQUA));
    }

    /**
     * Resolves the block at the coordinates through a fresh BlockPos on each call. Both column
     * loops use it for their BushBlock tests.
     */
    private Block findBlock(Level world, int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        BlockState blockState = world.m_8055_(pos);
        return blockState.m_60734_();
    }
}
