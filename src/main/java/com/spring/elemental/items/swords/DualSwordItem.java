/*
 * Defines a sword item whose powered hits first pass m_146888_() + 40, capped at 200, to the
 * target's m_146917_. Next they apply MobEffectInit frostburn or freezing, depending on whether
 * the attacker has MobEffects.f_19607_, and then make up to two extra 4.0F m_6469_ calls. The
 * powered use override needs consumeCharge(10, ...) to succeed; it then calls m_21219_ on the
 * user, gives f_19607_ for 500 and starts a cooldown keyed on this.
 */
package com.spring.elemental.items.swords;

import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalSwordItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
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

public class DualSwordItem extends ElementalSwordItem {
    public DualSwordItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public int m_142159_(ItemStack pStack) {
        return 0xAAAA;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        if (getPowered(pStack)) {
            // Adds 40 and clamps at 200: 100 becomes 140, 180 becomes 200, and 200 stays at 200.
            pTarget.m_146917_(Math.min(pTarget.m_146888_() + 40, 200));

            if (pAttacker.m_21023_(MobEffects.f_19607_)) {
                if (pTarget.m_21023_(MobEffectInit.EFFECT_FROSTBURN.get())){
                    // Existing frostburn is replaced by a new instance lasting 100 at one
                    // amplifier higher, capped at 99: amplifier 2 becomes 3 and 99 stays 99. The
                    // duration restarts instead of adding up.
                    int amp = pTarget.m_21124_(MobEffectInit.EFFECT_FROSTBURN.get()).m_19564_();
                    pTarget.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_FROSTBURN.get(), 100, Math.min((amp + 1), 99)));
                }else{
                    pTarget.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_FROSTBURN.get(), 100, 0));
                }
            } else {
                // Without f_19607_ on the attacker, freezing goes on at amplifier 2 for 200, the
                // same values IceSwordItem uses.
                pTarget.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_FREEZING.get(), 200, 2));
            }

            // The two checks are independent, so a target that passes both takes two 4.0F calls
            // with different damage sources; f_19802_ is zeroed before each call, the second one
            // included.
            if(pTarget.m_6060_()){
                pTarget.f_19802_ = 0;
                pTarget.m_6469_(pAttacker.m_269291_().m_269387_(), 4.0F);
            }
            if(pTarget.m_146890_()){
                pTarget.f_19802_ = 0;
                pTarget.m_6469_(pAttacker.m_269291_().m_269109_(), 4.0F);
            }
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {
        ItemStack heldItem = user.m_21120_(hand);
        if (getPowered(heldItem) && consumeCharge(10, heldItem)) {
            // m_21219_ runs before the f_19607_ instance is added, so the new instance comes after
            // whatever that call does to the user.
            user.m_21219_();

            user.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 500, 0));

            user.m_36335_().m_41524_(this, toTicks(30));
        }
        return super.m_7203_(world, user, hand);
    }


    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The superclass lines come first, and the added strings are fixed text, not built from
        // the numbers above, so changing a duration or amplifier means editing them by hand.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        String text = "When hitting an enemy inflict them with Freezing";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.DARK_AQUA));
        pTooltipComponents.add(Component.m_237113_("When Fire Resistant: Inflict the enemy with Frostburn instead of Freezing and deal extra damage if the enemy is Freezing/Burning").m_130948_(Style.f_131099_.m_178520_(0xE4700C)));
        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("Gain Fire Resistance for 25s and dispel any other effects").m_130940_(ChatFormatting.DARK_AQUA));
    }
}
