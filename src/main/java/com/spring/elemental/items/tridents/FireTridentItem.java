/*
 * Makes a powered elemental trident spread fire on hit and throw a ThrownFireTrident. m_7579_
 * checks the target's m_6060_ state and picks one of two outcomes: it sets only the target
 * burning, or it sets everything in a cube around the attacker burning. m_5551_ spends 10 charge
 * after at least 10 ticks of holding and spawns the thrown entity on the side where f_46443_ is
 * false. The tooltip lines use a custom-coloured Style, and m_142159_ returns a fixed int.
 */
package com.spring.elemental.items.tridents;

import com.spring.elemental.entities.ThrownFireTrident;
import com.spring.elemental.items.ElementalTridentItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class FireTridentItem extends ElementalTridentItem {
    public FireTridentItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public int m_142159_(ItemStack pStack) {
        return 0xFCA749;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        if (getPowered(pStack)) {
            // If m_6060_() is true for the target, fire goes out to the area around the attacker.
            // If it is false, only the target receives m_20254_(5).
            if (pTarget.m_6060_()) {
                int radius = 5;
                Level world = pAttacker.m_9236_();
                // Corners are the attacker's position plus and minus the radius on each axis, so
                // the cube is 10 blocks wide. An attacker at (0,64,0) covers x and z from -5 to 5
                // and y from 59 to 69.
                AABB box = new AABB(pAttacker.m_20185_() + radius, pAttacker.m_20186_() + radius, pAttacker.m_20189_() + radius, pAttacker.m_20185_() - radius, pAttacker.m_20186_() - radius, pAttacker.m_20189_() - radius);
                // Each entity returned for the box under filter f_20403_ gets m_20254_(10), twice
                // the single-target value. A target within 5 blocks on every axis lies inside the
                // box as well.
                for (Entity entity : world.m_6249_(pAttacker, box, EntitySelector.f_20403_)) {
                    entity.m_20254_(10);
                }
            } else {
                pTarget.m_20254_(5);
            }
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeCharged) {
        // super.m_5551_ runs first and always, whether or not a fire trident follows.
        super.m_5551_(pStack, pLevel, pLivingEntity, pTimeCharged);
        // Held ticks: with m_8105_ at N and pTimeCharged at N - 20, timeUsed is 20, which is
        // enough; anything under 10 throws nothing.
        int timeUsed = this.m_8105_(pStack) - pTimeCharged;
        // Only a player with at least 10 ticks and a powered stack pays the 10 charge. The charge
        // is deducted before the f_46443_ check, so it is spent even where nothing is spawned.
        if(pLivingEntity instanceof Player player && timeUsed >= 10 && (getPowered(pStack) && consumeCharge(10, pStack))){
            if (!pLevel.f_46443_) {
                ThrownFireTrident throwntrident = new ThrownFireTrident(pLevel, player, pStack);
                throwntrident.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F, 1.0F);
                // With f_35937_ set, pickup becomes CREATIVE_ONLY and the stack stays in the
                // inventory.
                if (player.m_150110_().f_35937_) {
                    throwntrident.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                }

                pLevel.m_7967_(throwntrident);
                pLevel.m_6269_(null, throwntrident, SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0F, 1.0F);
                if (!player.m_150110_().f_35937_) {
                    // Otherwise the stack leaves the inventory, carried on by the thrown entity
                    // built from pStack.
                    player.m_150109_().m_36057_(pStack);
                }
            }
        }
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        //TOP HALF
        String text = "When hitting an enemy set it on fire, if its already on fire set nearby enemies on fire";
        // The colour comes from a Style with an explicit int rather than a ChatFormatting
        // constant, and the same style is built again for the second description line.
        pTooltipComponents.add(Component.m_237113_(text).m_130948_(Style.f_131099_.m_178520_(0xE4700C)));

        //BOTTOM HALF
        pTooltipComponents.add(Component.m_237113_("When thrown: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("Leave a trail of fire behind it and explode on impact").m_130948_(Style.f_131099_.m_178520_(0xE4700C)));

    }


}
