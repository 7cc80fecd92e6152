/*
 * Builds an elemental axe around a single effect, MobEffects.f_19614_. m_7579_ adds a flat 4.0
 * bonus hit to targets that already have it. m_6883_ removes it from a living holder while the
 * stack is selected. m_7203_ spends 10 charge to spawn an AreaEffectCloud that applies it at
 * amplifier 2. So enemies caught in the cloud become targets for the bonus, while the holder is
 * cleared of the effect.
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class PoisonAxeItem extends ElementalAxeItem {

    public PoisonAxeItem(Tier tier, int damage, float speed, Item.Properties properties) {
        super(tier, damage, speed, properties);
    }

    public int m_142159_(ItemStack pStack) {
        return 10410858;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // The inner if has no braces, so getPowered governs only the Player check. A bonus needs a
        // powered stack, a Player attacker and an affected target; super still runs for every hit.
        if (getPowered(pStack))
            if (pAttacker instanceof Player) {
                // The source comes from the attacker's m_269291_(), so the bonus is credited to
                // the attacker.
                DamageSource source = pAttacker.m_269291_().m_269425_();
                if (pTarget.m_21023_(MobEffects.f_19614_)) {
                    // The bonus is a second damage call within the same attack; zeroing the
                    // counter first stops it from being discarded.
                    pTarget.f_19802_ = 0;//cancel I-Frames
                    // This flat 4.0 does not depend on the tier or damage passed to the
                    // constructor.
                    pTarget.m_6469_(source, 4.0f);
                }
            }

        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int itemSlot, boolean isSelected) {
        if (isSelected && entity instanceof LivingEntity living) {
            // The check runs on every call while selected, so the effect is stripped as soon as it
            // appears on the holder.
            if (living.m_21023_(MobEffects.f_19614_)) {
                living.m_21195_(MobEffects.f_19614_);
            }
        }
        super.m_6883_(stack, world, entity, itemSlot, isSelected);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {
        //actual ability code
        ItemStack heldItem = user.m_21120_(hand);

        if (getPowered(heldItem) && consumeCharge(10, heldItem)) {
            // The cloud is centred on the user's current coordinates.
            AreaEffectCloud areaeffectcloud = new AreaEffectCloud(world, user.m_20185_(), user.m_20186_(), user.m_20189_());
            areaeffectcloud.m_19718_(user);
            areaeffectcloud.m_19712_(4.0F);
            areaeffectcloud.m_19734_(200);
            // Using the 4.0 and 200 set just above, the value passed is (7.0 - 4.0) / 200 = 0.015.
            areaeffectcloud.m_19738_((7.0F - areaeffectcloud.m_19743_()) / areaeffectcloud.m_19748_());
            areaeffectcloud.m_19722_(Potions.f_43584_);
            // The amplifier of 2 is fixed; the duration comes from ModHelpers.toTicks(10), not the
            // inherited toTicks.
            areaeffectcloud.m_19716_(new MobEffectInstance(MobEffects.f_19614_, ModHelpers.toTicks(10), 2));
            world.m_7967_(areaeffectcloud);

            // The cooldown is a raw 20, not a toTicks value. Like the charge, it is applied only
            // when the cloud is made.
            user.m_36335_().m_41524_(this, 20);
        }
        return super.m_7203_(world, user, hand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        String text = "Deals increased damage to poisoned enemies";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.DARK_GREEN));
        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));
        String text2 = "Create a poison cloud that poisons enemies that stand in it";
        pTooltipComponents.add(Component.m_237113_(text2).m_130940_(ChatFormatting.DARK_GREEN));
    }

    private Block findBlock(Level world, int x, int y, int z) {
        BlockPos blockPos = new BlockPos(x, y, z);
        BlockState blockState = world.m_8055_(blockPos);
        return blockState.m_60734_();
    }
}
