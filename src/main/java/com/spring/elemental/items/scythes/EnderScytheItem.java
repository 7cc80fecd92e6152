/*
 * Adds element-specific behaviour to ElementalScytheItem through four overrides, each ending with
 * the super call. m_7579_ can add an extra 10-point DamageSource hit. m_7203_ first passes the
 * inherited getPowered and consumeCharge checks, then applies two effects, moves the user and
 * calls m_41524_. m_7373_ appends three fixed tooltip lines.
 */
package com.spring.elemental.items.scythes;

import com.spring.elemental.items.ElementalScytheItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class EnderScytheItem extends ElementalScytheItem {

    public EnderScytheItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public int m_142159_(ItemStack pStack) {
        // The same constant is returned for every stack, and pStack is not read.
        return 0x9309CD;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // Either condition is enough: the attacker has MobEffects.f_19620_, or m_21255_() returns
        // true. Unlike m_7203_, this method checks no charge.
        if (pAttacker.m_21023_(MobEffects.f_19620_) || pAttacker.m_21255_()) {
            DamageSource source = pAttacker.m_269291_().m_269425_();
            // f_19802_ is set to zero just before m_6469_, so the extra call always sees it at 0,
            // whatever value it held before.
            pTarget.f_19802_ = 0;
            pTarget.m_6469_(source, 10);
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {
        ItemStack heldItem = user.m_21120_(hand);
        // The && short-circuits: consumeCharge(10, heldItem) is only called when getPowered is
        // true, and the block runs only if both return true.
        if (getPowered(heldItem) && consumeCharge(10, heldItem)) {
            user.m_7292_(new MobEffectInstance(MobEffects.f_19620_, toTicks(10), 255));
            user.m_7292_(new MobEffectInstance(MobEffects.f_19598_, toTicks(10), 19));
            // The user is placed at its own m_20185_ and m_20189_ values, with m_20186_() raised
            // by 2.
            user.m_6021_(user.m_20185_(), user.m_20186_() + 2, user.m_20189_());
            user.m_36335_().m_41524_(this, toTicks(15));
        }
        return super.m_7203_(world, user, hand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        String text = "Gain immunity to fall damage when holding this item additionally deal increased damage when airborne";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.DARK_PURPLE));
        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("Teleport upwards, gain the ability to air-walk for 10 seconds and gain increased attack speed").m_130940_(ChatFormatting.DARK_PURPLE));
    }
}
