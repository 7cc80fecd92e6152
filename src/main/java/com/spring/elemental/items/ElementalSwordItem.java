/*
 * A sword kind of ElementalItem that, once the superclass constructor has run, sets maxCharge to
 * 200 and starts charge full at that value.
 */
package com.spring.elemental.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

public class ElementalSwordItem extends ElementalItem {

    public ElementalSwordItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
        maxCharge = 200;
        charge = maxCharge;
    }
}
