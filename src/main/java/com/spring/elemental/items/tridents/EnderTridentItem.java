/*
 * Gives an elemental trident a charge refund on hit and a powered throw, both using the charge
 * stored on the stack. Each powered m_7579_ call has a 40% chance to add 5 charge through
 * addCharge and play sound f_11671_ at the attacker. m_5551_ spends 10 charge through
 * consumeCharge and spawns a ThrownEnderTrident built from the stack. m_142159_ returns a fixed
 * int.
 */
package com.spring.elemental.items.tridents;

import com.spring.elemental.entities.ThrownEnderTrident;
import com.spring.elemental.items.ElementalTridentItem;
import com.spring.elemental.misc.ModHelpers;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class EnderTridentItem extends ElementalTridentItem {
    public EnderTridentItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public int m_142159_(ItemStack pStack) {
        return 0x9309CD;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        if (getPowered(pStack)){
            // A 40% chance of 5 charge returns 2 charge per powered hit on average, so one
            // 10-charge throw takes about five hits to win back.
            if (ModHelpers.Chance(40)){
                addCharge(5, pStack);
                pAttacker.m_216990_(SoundEvents.f_11671_);
            }
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeCharged) {
        // super.m_5551_ runs first and always, so its behaviour happens even when no ender trident
        // is thrown.
        super.m_5551_(pStack, pLevel, pLivingEntity, pTimeCharged);
        // Ticks the item was held: with m_8105_ at N, a pTimeCharged of N - 12 gives 12 and allows
        // a throw, while N - 3 gives 3 and does nothing.
        int timeUsed = this.m_8105_(pStack) - pTimeCharged;
        // The && chain means only a player holding at least 10 ticks with a powered stack pays
        // charge. The charge is taken before the f_46443_ check, so it is deducted even where
        // nothing spawns.
        if(pLivingEntity instanceof Player player && timeUsed >= 10 && (getPowered(pStack) && consumeCharge(10, pStack))){
            if (!pLevel.f_46443_) {
                ThrownEnderTrident throwntrident = new ThrownEnderTrident(pLevel, player, pStack);
                throwntrident.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F, 1.0F);
                // A player with f_35937_ set gets a CREATIVE_ONLY pickup and keeps the stack.
                if (player.m_150110_().f_35937_) {
                    throwntrident.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                }

                pLevel.m_7967_(throwntrident);
                pLevel.m_6269_(null, throwntrident, SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0F, 1.0F);
                if (!player.m_150110_().f_35937_) {
                    // Otherwise the stack is removed from the inventory; the thrown entity was
                    // constructed with pStack.
                    player.m_150109_().m_36057_(pStack);
                }
            }
        }
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);

        //TOP HALF
        String text = "Hitting an enemy has a chance to restore 5 Charge";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.DARK_PURPLE));

        //BOTTOM HALF
        pTooltipComponents.add(Component.m_237113_("When thrown: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("Teleport directly to the trident's landing location").m_130940_(ChatFormatting.DARK_PURPLE));

    }
}
