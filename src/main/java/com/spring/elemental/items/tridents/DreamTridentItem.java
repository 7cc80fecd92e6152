/*
 * Gives an elemental trident two behaviours gated on the stack's powered state. Each m_7579_ call
 * has a 50% chance to apply EFFECT_PARALYZED. m_5551_ spends 10 charge and spawns a
 * ThrownDreamTrident built from the stack. getAttributeModifiers reads the powered state on each
 * call, so the main-hand damage value tracks the stack's current state. Tooltip lines and a fixed
 * m_142159_ value complete the item.
 */
package com.spring.elemental.items.tridents;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.spring.elemental.entities.ThrownDreamTrident;
import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalTridentItem;
import com.spring.elemental.misc.ModHelpers;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class DreamTridentItem extends ElementalTridentItem {
    public DreamTridentItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public int m_142159_(ItemStack pStack) {
        return 0xD749FC;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        if (getPowered(pStack)) {
            // ModHelpers.Chance is given 50, the percentage the tooltip states; the paralysis
            // lasts toTicks(2).
            if (ModHelpers.Chance(50)) {
                pTarget.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_PARALYZED.get(), toTicks(2),0));
            }
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeCharged) {
        // super.m_5551_ runs first and always, whether or not the custom throw below follows.
        super.m_5551_(pStack, pLevel, pLivingEntity, pTimeCharged);
        // Ticks the item was held: if m_8105_ returns N and pTimeCharged is N - 15, timeUsed is 15
        // and passes the check below. N - 5 gives 5, and nothing is thrown.
        int timeUsed = this.m_8105_(pStack) - pTimeCharged;
        // The chain stops at its first false, so charge is spent only for a player who held at
        // least 10 ticks with a powered stack. The charge is spent before the f_46443_ check, so
        // it is deducted even where no entity is spawned.
        if(pLivingEntity instanceof Player player && timeUsed >= 10 && (getPowered(pStack) && consumeCharge(10, pStack))){
            if (!pLevel.f_46443_) {
                ThrownDreamTrident throwntrident = new ThrownDreamTrident(pLevel, player, pStack);
                // Aimed from the player's m_146909_ and m_146908_ angles, with 2.5F and 1.0F as
                // the last two arguments.
                throwntrident.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F, 1.0F);
                // With f_35937_ set, pickup is limited to CREATIVE_ONLY and the stack is left in
                // the inventory further down.
                if (player.m_150110_().f_35937_) {
                    throwntrident.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                }

                pLevel.m_7967_(throwntrident);
                pLevel.m_6269_(null, throwntrident, SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0F, 1.0F);
                if (!player.m_150110_().f_35937_) {
                    // Otherwise the stack leaves the inventory, and the thrown entity built with
                    // pStack carries it on.
                    player.m_150109_().m_36057_(pStack);
                }
            }
        }
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);

        //TOP HALF
        String text = "Hitting an enemy has a 50% chance to inflict them with Paralyzed for 2s";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.LIGHT_PURPLE));

        //BOTTOM HALF
        pTooltipComponents.add(Component.m_237113_("When thrown: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("Teleport to the tridents landing location and gain Lucid for 3s, If hit an enemy inflict them with Paralyzed for 12s, if hit a surface inflict all nearby enemies with Sleepy V").m_130940_(ChatFormatting.LIGHT_PURPLE));


    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            boolean powered = getPowered(stack);
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // A powered stack adds 20.0 to f_22281_, an unpowered one 12.0; f_22283_ always gets
            // -2.6. Both use ADDITION, keyed by the inherited f_41374_ and f_41375_.
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", powered ? 20.0D : 12.0D, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -2.6D, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        // Any slot other than MAINHAND falls back to the parent's modifiers.
        return super.getAttributeModifiers(slot, stack);
    }

}
