/*
 * Defines a trident variant of ElementalItem with a base capacity of 200 whose use action depends
 * on the stack's charge state. When the stack is powered and holds at least 10 charge, m_7203_
 * calls m_6672_, and that use reports the SPEAR animation and a duration of 72000. Unpowered
 * stacks go through ElementalItem's manual-recharge path instead. Because m_5551_ only delegates
 * to the superclass, nothing here spends charge on use, and the stack-aware modifiers follow the
 * "powered" flag as in the other variants.
 */
package com.spring.elemental.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class ElementalTridentItem extends ElementalItem {
    public ElementalTridentItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
        // Set after super returns, so getMaxCharge and m_7968_ see 200.
        maxCharge = 200;
        charge = maxCharge;
    }

    /**
     * Animation played while using the item
     */
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.SPEAR;
    }

    /**
     * How long it takes to use or consume an item
     */
    public int m_8105_(ItemStack pStack) {
        return 72000;
    }

    /**
     * Called when the player stops using the item
     */
    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeCharged) {
        super.m_5551_(pStack, pLevel, pLivingEntity, pTimeCharged);

    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack)
    {
        if (slot == EquipmentSlot.MAINHAND) {
            // holding, get the power
            boolean powered = ElementalItem.getPowered(stack);

            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // Powered stacks give 14 on f_22281_ and unpowered ones give 9, while f_22283_ is -2.6
            // either way.
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", powered ? 14 : 9, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -2.6, AttributeModifier.Operation.ADDITION));
            return builder.build();

        }
        return super.getAttributeModifiers(slot, stack);
    }

    /**
     * Starts using the item when powered and holding at least 10 charge
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // Unpowered stacks fall through to ElementalItem.m_7203_, which adds 5 charge when manual
        // recharge is at level 1.
        if (!getPowered(itemstack)) {
            return super.m_7203_(pLevel, pPlayer, pHand);
        }

        // The 10 is only a threshold and is never subtracted. At charge 9 the stack is returned
        // through m_19100_ without calling m_6672_.
        if (getCharge(itemstack) < 10) return InteractionResultHolder.m_19100_(itemstack);

        pPlayer.m_6672_(pHand);
        return InteractionResultHolder.m_19096_(itemstack);
    }
}
