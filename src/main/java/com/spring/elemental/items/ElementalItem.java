/*
 * Implements a base for charge-powered tiered items that keeps each stack's state in two
 * CompoundTag entries, "powered" and "charge", behind static accessors, so any code holding an
 * ItemStack can read or change it. Charge enters through addCharge, capped by getMaxCharge, and
 * leaves through consumeCharge or forceConsumeCharge. The m_6883_ override clamps charge, clears
 * the powered flag at zero and trickles charge back with the battery enchantment. The m_7579_
 * override spends one charge per call and unpowers the stack when that fails. m_142522_, m_142158_
 * and the tooltip read the same two values, and removeItemType and eat are inventory helpers that
 * take one matching item.
 */
package com.spring.elemental.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.spring.elemental.enchantments.ModEnchantments;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.Nullable;

public class ElementalItem extends TieredItem {
    // Generic Item
    private final float attackDamage;
    /**
     * Built once in the constructor and returned by m_7167_ for the main hand; it does not depend
     * on any stack's state.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;
    private boolean isPowered;
    /**
     * Base capacity that subclass constructors assign; getMaxCharge reads it through the stack and
     * adds enchantment bonuses.
     */
    protected int maxCharge;
    protected int charge;

    public ElementalItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pProperties);

        // Example: a modifier of 3 with a tier whose m_6631_ gives 2 yields 5.
        attackDamage = pAttackDamageModifier + pTier.m_6631_();

        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", pAttackSpeedModifier, AttributeModifier.Operation.ADDITION));
        defaultModifiers = builder.build();

        isPowered = true;
        // maxCharge is still 0 here, because subclass constructors assign it only after super
        // returns, and they reassign charge themselves.
        charge = maxCharge;
    }

    public static void setPowered(ItemStack itemStack, boolean isPowered) {
        CompoundTag tag = itemStack.m_41784_();
        tag.m_128379_("powered", isPowered);
    }

    public static boolean getPowered(ItemStack itemStack) {
        CompoundTag tag = itemStack.m_41784_();
        return tag.m_128471_("powered");
    }

    public static int getCharge(ItemStack itemStack) {
        CompoundTag tag = itemStack.m_41784_();
        return tag.m_128451_("charge");
    }

    public static void setCharge(ItemStack itemStack, int charge) {
        CompoundTag tag = itemStack.m_41784_();
        tag.m_128405_("charge", charge);
    }

    public float getDamage() {
        return this.attackDamage;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {

        // The short-circuit means an unpowered stack never spends charge here. Example: at charge
        // 1 the first call drops it to 0 and the stack stays powered; the next call fails
        // consumeCharge and clears the flag.
        if (getPowered(pStack) && !consumeCharge(1,pStack)) {
            //not enough charge, no power
            setPowered(pStack, false);
        }

        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    public static boolean consumeCharge(int amount, ItemStack pStack) {
        // On failure the stored charge is left unchanged.
        if (getCharge(pStack) < amount) {
            //not enough charge, no power
            return false;
        }
        //has enough charge
        setCharge(pStack, getCharge(pStack) - amount);
        return true;
    }

    public static void forceConsumeCharge(int amount, ItemStack pStack) {
        // Unlike consumeCharge this always takes effect, flooring at 0: charge 3 minus 5 stores 0.
        if (getCharge(pStack) < amount) {
            setCharge(pStack, 0);
        } else {
            setCharge(pStack, getCharge(pStack) - amount);
        }
    }

    public static void addCharge(int amount, ItemStack pStack) {
        // Capped at the enchantment-adjusted maximum: 48 plus 5 under the manual-recharge cap of
        // 50 stores 50.
        setCharge(pStack, Math.min(getCharge(pStack) + amount, getMaxCharge(pStack)));
    }

    public boolean m_41465_()
    {
        return false;
    }

    public boolean m_142522_(ItemStack pStack) {
        return getCharge(pStack) < getMaxCharge(pStack);
    }

    public int m_142158_(ItemStack pStack) {
        // Scales charge onto 0 to 13 and rounds half up: 100 of 200 gives 6.5, which becomes 7.
        return Math.round(getCharge(pStack)*13.0F/getMaxCharge(pStack));
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pEquipmentSlot) {
        return pEquipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(pEquipmentSlot);
    }

    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Reports every action in Forge's default sword set as supported, whatever the stack
        // holds.
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    @Override
    public ItemStack m_7968_() {
        ItemStack stack = new ItemStack(this);
        setPowered(stack,true);
        // Uses the raw maxCharge field, not getMaxCharge, so no enchantment bonus is added to the
        // starting charge.
        setCharge(stack,maxCharge);
        return stack;
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        // Clamping runs before the zero check, so a stack holding more than its current cap is
        // brought down to that cap first.
        if (getCharge(pStack) > getMaxCharge(pStack)) {
            setCharge(pStack, getMaxCharge(pStack));
        }
        // Zero or negative charge unpowers the stack and normalizes the stored value to 0.
        if (getCharge(pStack) <= 0) {
            setPowered(pStack, false);
            setCharge(pStack, 0);
        }

        int battery = pStack.getEnchantmentLevel(ModEnchantments.BATTERY_ENHANCEMENT.get());
        // Recharge only runs while the stack is unpowered, and addCharge keeps it from passing the
        // maximum.
        if ((battery >= 1) && (!getPowered(pStack)) && (getCharge(pStack) <= getMaxCharge(pStack))) {
            // Charge rises by 1 whenever the m_6793_ value is a multiple of 18 minus three times
            // the battery level, with at least 3 subtracted: level 1 uses 15, level 2 uses 12 and
            // level 3 uses 9.
            if (pLevel.m_6106_().m_6793_() % (18 - Math.max(battery * 3, 3)) == 0) {
                addCharge(1, pStack);
            }
        }

        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack heldItem = pPlayer.m_21120_(pUsedHand);

        // Only a manual-recharge level of exactly 1 counts, the same test getMaxCharge uses for
        // its fixed cap of 50.
        if ((heldItem.getEnchantmentLevel(ModEnchantments.MANUAL_RECHARGE_ENHANCEMENT.get()) == 1) && (!getPowered(heldItem))) {
            addCharge(5, heldItem);
        }

        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Example line: "Charge: 120/200".
        pTooltipComponents.add(Component.m_237113_("Charge: " + getCharge(pStack) + "/" + getMaxCharge(pStack)));
        pTooltipComponents.add(Component.m_237113_("Special Ability:"));

        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    private static ItemStack removeItemType(Inventory inv, Item item, int amount) {
        // Starts at count 0 and grows by each split, so its count is the total taken so far.
        ItemStack removed = new ItemStack(item, 0);

        // Slots are scanned from the highest index down, taking from each matching stack only what
        // is still missing and stopping once amount is reached.
        for(int i = inv.m_6643_() - 1; i >= 0; --i) {
            ItemStack slotStack = inv.m_8020_(i);
            if (slotStack.m_41720_().equals(item)) {
                int missing = amount - removed.m_41613_();
                ItemStack taken = slotStack.m_41620_(missing);
                removed.m_41769_(taken.m_41613_());
                if (removed.m_41613_() == amount) {
                    break;
                }
            }
        }

        if (!removed.m_41619_()) {
            inv.m_6596_();
        }

        return removed;
    }

    public static boolean eat(Inventory inventory, Item foodItem) {
        Set<Item> set = new HashSet<>();
        set.add(foodItem);
        // At most one item is removed, and success is reported only if the m_18947_ count actually
        // changed.
        if(inventory.m_18949_(set)) {
            int prevCount = inventory.m_18947_(foodItem);
            removeItemType(inventory,foodItem,1);
            int curCount = inventory.m_18947_(foodItem);
            if (curCount != prevCount) {
                return true;
            }
        }
        return false;
    }

    public static int getMaxCharge(ItemStack stack) {
        // Manual Recharge locks the max charge to 50.
        if (stack.getEnchantmentLevel(ModEnchantments.MANUAL_RECHARGE_ENHANCEMENT.get()) == 1) {return 50;}
        int bonus = 25;
        // The cast requires the object from m_41720_ to be an ElementalItem, otherwise it throws
        // ClassCastException. Example: a 200 base with core level 2 gives 250.
        return ((ElementalItem) stack.m_41720_()).maxCharge + bonus*stack.getEnchantmentLevel(ModEnchantments.CORE_ENHANCEMENT.get());
    }

    public boolean m_8120_(ItemStack pStack) { // always enchantable
        return true;
    }

    public static int toTicks(int seconds) {
        // Example: 3 seconds gives 60.
        return seconds*20;
    }

}
