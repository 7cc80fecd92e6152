/*
 * Defines an axe variant of ElementalItem with a base charge capacity of 200. Its stack-aware
 * main-hand modifiers read the stack's "powered" tag flag, so the same item yields different
 * values per stack. All charge bookkeeping is inherited unchanged.
 */
package com.spring.elemental.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;

public class ElementalAxeItem extends ElementalItem {
    private boolean isPowered = true;


    public ElementalAxeItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
        // These are set after super returns, so getMaxCharge and m_7968_ see 200 rather than the 0
        // that the superclass constructor saw when it copied maxCharge into charge.
        maxCharge = 200;
        charge = maxCharge;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack)
    {
        if (slot == EquipmentSlot.MAINHAND) {
            boolean powered = ElementalItem.getPowered(stack);

            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // Powered stacks get 15 on f_22281_ and unpowered ones get 10, while f_22283_ stays at
            // -3 either way; any slot other than the main hand falls through to the superclass
            // result.
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", powered ? 15 : 10, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -3, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getAttributeModifiers(slot, stack);
    }

}
