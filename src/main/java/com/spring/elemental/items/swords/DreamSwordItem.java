/*
 * Defines a sword item whose extras all depend on getPowered for the stack. The override that
 * takes a target and an attacker calls m_5634_(3F) on the attacker and, half the time, hands the
 * target a paralyzed MobEffectInstance. The use override also needs consumeCharge(10, ...) to
 * succeed; it then feeds a vector built from m_20154_ to m_20256_, gives the user a lucid
 * instance, calls m_5634_(10F) and starts a cooldown. Main-hand attribute modifiers are rebuilt on
 * every call from the current powered state.
 */
package com.spring.elemental.items.swords;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalSwordItem;

import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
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
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class DreamSwordItem extends ElementalSwordItem{
    /**
     * One static generator is shared by every DreamSwordItem, and it is drawn from only in the
     * powered branch of the hit override.
     */
    private static final Random rnd = new Random();
    public DreamSwordItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public int m_142159_(ItemStack pStack) {
        // Returns the same constant for every stack; pStack is never read.
        return 0xD749FC;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
       if(getPowered(pStack)){
           pAttacker.m_5634_(3F);
           // nextInt(100) yields 0 to 99, so the values 0 to 49 pass, a 50 in 100 chance; the
           // instance lasts 40 at amplifier 0.
           if (rnd.nextInt(100)<50) pTarget.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_PARALYZED.get(), 40, 0));
       }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {
        ItemStack heldItem = user.m_21120_(hand);
        // The && short-circuits, so consumeCharge is reached only on a powered stack; if either
        // check fails, the branch is skipped and only the superclass result comes back.
        if (getPowered(heldItem) && consumeCharge(10, heldItem)) {
            Vec3 look = user.m_20154_();
            user.m_20256_(look.m_82542_(2, 2, 2));

            user.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_LUCID.get(), toTicks(5), 0));
            user.m_5634_(10F);


            // The cooldown is keyed on heldItem.m_41720_(), while the sibling swords pass this.
            user.m_36335_().m_41524_(heldItem.m_41720_(), toTicks(7));
        }
        return super.m_7203_(world, user, hand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        String text = "Chance on hit to inflict the enemy with Paralyzed for 2 seconds, additionally when killing an enemy gain regeneration. this sword has passive life-steal";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.LIGHT_PURPLE));
        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("Dash forward, heal yourself for 5 hearts and gain Lucid for 5s").m_130940_(ChatFormatting.LIGHT_PURPLE));
    }
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Only the main hand gets the custom map, and nothing from the superclass map is merged
        // into it for that slot.
        if(slot == EquipmentSlot.MAINHAND){
            boolean powered = getPowered(stack);
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // Powered stacks get 19 added and unpowered stacks get 12; getPowered is read on every
            // call, so the value follows the stack's current state.
            builder.put(Attributes.f_22281_,
                    new AttributeModifier(f_41374_, "Weapon modifier", powered ? 19D : 12D, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_,
                    new AttributeModifier(f_41375_, "Weapon modifier", -2.6D, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getAttributeModifiers(slot, stack);
    }
}
