/*
 * Builds an axe around MobEffects.f_19614_. Hits by a player with a powered stack add damage to
 * targets carrying that effect, tripled when the m_21206_ stack is also DUAL_AXE. The m_6883_
 * override strips the effect from an entity holding the selected stack. The m_7203_ override
 * spends 10 charge and then branches on m_20096_(). One branch spawns an AreaEffectCloud carrying
 * the effect and calls m_20334_(0, 2, 0) on the user with no cooldown. The other ray-traces up to
 * 30.0, moves the user to the hit block, spawns the same cloud there and sets a cooldown.
 */
package com.spring.elemental.items.axes;

import com.spring.elemental.init.ItemInit;
import com.spring.elemental.items.ElementalAxeItem;
import com.spring.elemental.misc.ModHelpers;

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
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.Nullable;

public class DualAxeItem extends ElementalAxeItem {
    public DualAxeItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    /**
     * Returns the same constant for every stack; pStack is not read.
     */
    public int m_142159_(ItemStack pStack) {
        return 0x9EDB6A;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // Only a powered stack with a player attacker triggers the bonus. Example: the base is 8,
        // and it becomes 24 when the attacker's m_21206_ stack is also DUAL_AXE. Either amount is
        // applied only if the target has MobEffects.f_19614_.
        if (getPowered(pStack) && pAttacker instanceof Player) {
            float extra_damage = 8;
            if (pAttacker.m_21206_().m_150930_(ItemInit.DUAL_AXE.get())) {
                extra_damage *= 3;
            }
            DamageSource source = pAttacker.m_269291_().m_269425_();
            if (pTarget.m_21023_(MobEffects.f_19614_)) {
                pTarget.f_19802_ = 0;
                pTarget.m_6469_(source, extra_damage);
            }
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        // Acts only while pIsSelected is true and the entity is a LivingEntity. It removes
        // MobEffects.f_19614_ each time it finds it, and the parent call still follows.
        if (pIsSelected && pEntity instanceof LivingEntity living) {
            if (living.m_21023_(MobEffects.f_19614_)) {
                living.m_21195_(MobEffects.f_19614_);
            }
        }
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {
        ItemStack heldItem = user.m_21120_(hand);
        // Charge is spent before the branch is chosen, so both the m_20096_ branch and the other
        // one cost 10.
        if (getPowered(heldItem) && consumeCharge(10, heldItem)) {
            if (user.m_20096_()) {
                // The cloud is placed at the user's current position with the user as owner,
                // radius 4.0F and 200 passed to m_19734_. It carries MobEffects.f_19614_ for 400
                // ticks at amplifier 2.
                AreaEffectCloud areaeffectcloud = new AreaEffectCloud(world, user.m_20185_(), user.m_20186_(), user.m_20189_());
                areaeffectcloud.m_19718_(user);
                areaeffectcloud.m_19712_(4.0F);
                areaeffectcloud.m_19734_(200);
                // Reads two values back from the cloud itself, so it must stay after the radius
                // and duration setters above; moving it earlier would change the result.
                areaeffectcloud.m_19738_((7.0F - areaeffectcloud.m_19743_()) / areaeffectcloud.m_19748_());
                areaeffectcloud.m_19722_(Potions.f_43584_);
                areaeffectcloud.m_19716_(new MobEffectInstance(MobEffects.f_19614_, 400, 2));

                // Spawn it
                world.m_7967_(areaeffectcloud);
                // This branch sets no cooldown, unlike the else branch.
                user.m_20334_(0, 2, 0);
            }
            else {
                // Traces up to 30.0 from the user with ClipContext.Fluid.WATER. Only a
                // BlockHitResult moves the user; any other result leaves them in place, and the
                // cloud still spawns.
                HitResult result = ModHelpers.rayTrace(world, user, ClipContext.Fluid.WATER, 30.0);
                if (result instanceof BlockHitResult bresult) {
                    BlockPos pos = bresult.m_82425_();
                    // If the hit position fails m_46859_, the position steps one block along the
                    // struck face, so the destination becomes that neighbor.
                    if (!world.m_46859_(pos)) {
                        pos = pos.m_121945_(bresult.m_82434_());
                    }

                    // Centers the user on the block's x and z by adding 0.5, keeping the integer
                    // y.
                    user.m_6021_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
                }
                // Built after the move, so its coordinates are the destination when the trace hit
                // a block. Its setup repeats the grounded branch value for value.
                AreaEffectCloud areaeffectcloud = new AreaEffectCloud(world, user.m_20185_(), user.m_20186_(), user.m_20189_());
                areaeffectcloud.m_19718_(user);
                areaeffectcloud.m_19712_(4.0F);
                areaeffectcloud.m_19734_(200);
                areaeffectcloud.m_19738_((7.0F - areaeffectcloud.m_19743_()) / areaeffectcloud.m_19748_());
                areaeffectcloud.m_19722_(Potions.f_43584_);
                areaeffectcloud.m_19716_(new MobEffectInstance(MobEffects.f_19614_, 400, 2));

                // Spawn it
                world.m_7967_(areaeffectcloud);
                // Only this branch applies the toTicks(10) cooldown.
                user.m_36335_().m_41524_(this, toTicks(10));
            }
        }
        // The parent's result is returned for both branches and when no charge was spent.
        return super.m_7203_(world, user, hand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Parent lines come first, followed by two passive lines and then the right-click lines.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        String text = "Deals extra damage to poisoned enemies, if wielding two Miasma Axes: Triple the extra damage";
        pTooltipComponents.add(Component.m_237113_(text).m_130948_(Style.f_131099_.m_178520_(0x5355C6)));
        pTooltipComponents.add(Component.m_237113_("Holding this axe grants immunity to poison").m_130948_(Style.f_131099_.m_178520_(0x5355C6)));

        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("When on ground: Lunch upwards and summon a poison cloud" +
                " without going on cooldown")
                .m_130948_(Style.f_131099_.m_178520_(0x5355C6)));

        pTooltipComponents.add(Component.m_237113_("When mid-air: Teleport towards where you are looking and summon a poison cloud at your destination")
                .m_130948_(Style.f_131099_.m_178520_(0x5355C6)));

    }

    private Block findBlock(Level world, int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        BlockState blockState = world.m_8055_(pos);
        return blockState.m_60734_();
    }
}
