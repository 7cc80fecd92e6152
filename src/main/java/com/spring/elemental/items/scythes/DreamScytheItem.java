/*
 * Builds a scythe that stacks MobEffectInit.EFFECT_TIRED on its targets, using the effect's
 * amplifier as the stack count. Each hit either starts Tired at amplifier 1 or re-adds it one
 * higher, with a fresh ModHelpers.toTicks(3) duration. Certain counts also apply EFFECT_PARALYZED,
 * and high counts can trigger a 9999 hit on weakened targets. Using the item spends 10 charge for
 * EFFECT_LUCID and a toTicks(30) cooldown. getAttributeModifiers raises main-hand values when the
 * stack is powered.
 */
package com.spring.elemental.items.scythes;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalScytheItem;
import com.spring.elemental.misc.ModHelpers;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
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

import org.jetbrains.annotations.Nullable;

public class DreamScytheItem extends ElementalScytheItem {

    public DreamScytheItem(Tier tier, int damage, float speed, Item.Properties properties) {
        super(tier, damage, speed, properties);
    }

    public int m_142159_(ItemStack pStack) {
        return 14109180;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {

        if (pTarget.m_21023_(MobEffectInit.EFFECT_TIRED.get())){
            // the amplifier of the tired effect counts the stacks
            MobEffectInstance eff = pTarget.m_21124_(MobEffectInit.EFFECT_TIRED.get());
            // The count is read before the effect is replaced, so the checks below use the old
            // value.
            int stacks = eff.m_19564_();
            // Re-adding resets the duration, so the count keeps climbing only while hits land
            // within toTicks(3) of each other. Once the effect lapses, the next hit restarts at 1.
            pTarget.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_TIRED.get(), ModHelpers.toTicks(3), stacks + 1));
            // The chain starts at 1, so hit 2 reads 1, hit N reads N - 1, and this first fires on
            // the 11th hit, then the 21st, and so on.
            if (stacks % 10 == 0) {
                pTarget.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_PARALYZED.get(), ModHelpers.toTicks(3)));
            }
            // A read count of 25 or more first comes on the 26th hit of a chain; every later hit
            // gets the roll through ModHelpers.Chance(50).
            if (stacks >= 25) {
                if (ModHelpers.Chance(50)) {
                    // The test is at or below half, whereas DarkScytheItem requires strictly
                    // below. With m_21233_() of 40, a value of exactly 20 qualifies.
                    if (pTarget.m_21223_() <= pTarget.m_21233_() / 2) {
                        DamageSource damageSource = pAttacker.m_269291_().m_287172_();
                        // The m_287172_ source comes from the attacker.
                        pTarget.m_6469_(damageSource, 9999.0f);
                    }
                }
            }
        }else{
            // A new chain starts at amplifier 1, not 0; the counting above depends on this.
            pTarget.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_TIRED.get(), ModHelpers.toTicks(3), 1));
        }

        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {

        //actual ability code
        ItemStack heldItem = user.m_21120_(hand);
        // The effect and the cooldown apply only when the stack is powered and the 10 charge is
        // spent.
        if (getPowered(heldItem) && consumeCharge(10, heldItem)) {
            user.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_LUCID.get(), toTicks(10)));

            user.m_36335_().m_41524_(this, toTicks(30));
        }


        return super.m_7203_(world, user, hand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        String text = "Applies Sleepy effect to the target which causes it to lose HP and ARMOR, when hitting enemies with 10 stacks apply Paralyzed to them, when hitting enemies with 25 stacks that are below half health execute them";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.LIGHT_PURPLE));
        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));
        String text2 = "Gain Lucid for 10 seconds";
        pTooltipComponents.add(Component.m_237113_(text2).m_130940_(ChatFormatting.LIGHT_PURPLE));
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {

        // As in DarkScytheItem, only MAINHAND is rebuilt on each call: 17 or 10 for the first
        // attribute, and -2 or -2.7 for the second, both as ADDITION.
        if (slot == EquipmentSlot.MAINHAND) {
            boolean powered = getPowered(stack);
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", powered ? 17 : 10, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", powered ? -2 : -2.7, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getAttributeModifiers(slot, stack);
    }

}
