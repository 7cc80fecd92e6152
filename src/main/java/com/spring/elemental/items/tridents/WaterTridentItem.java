/*
 * Defines a trident item that, instead of throwing anything, launches the player on release. A
 * powered melee hit adds MobEffectInit EFFECT_WATERTOMB at amplifier 0. m_7203_ and m_5551_ share
 * one threshold: use only starts when getCharge is at least 10, and release again needs a hold of
 * at least 10 plus consumeCharge(10). The release then builds a velocity from the player's yaw and
 * pitch, applies it, and may add an extra upward move. Unlike the thrown variants, the release
 * does not check f_46443_, and this method never removes the stack from the inventory.
 */
package com.spring.elemental.items.tridents;

import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalTridentItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class WaterTridentItem extends ElementalTridentItem {
    public WaterTridentItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    /**
     * Return the color of the item's bar.
     */
    @Override
    public int m_142159_(ItemStack pStack) {
        return 0x384CFF;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        if (getPowered(pStack)) {
            // Amplifier 0 is the lowest level, lower than the amplifier 1 the other two tridents
            // use.
            pTarget.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_WATERTOMB.get(), toTicks(8), 0));
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeCharged) {
        super.m_5551_(pStack, pLevel, pLivingEntity, pTimeCharged);

        if (pLivingEntity instanceof Player player) {
            // For example, with m_8105_ at N and pTimeCharged at N - 12, timeUsed is 12, so the
            // release qualifies.
            int timeUsed = this.m_8105_(pStack) - pTimeCharged;
            if (timeUsed >= 10 && getPowered(pStack) && consumeCharge(10, pStack)) {
                // Launch the player along their look direction, like Riptide
                float speed = 3.0F;
                float yaw = player.m_146908_();
                float pitch = player.m_146909_();
                // Each angle is converted from degrees to radians by multiplying by PI/180 before
                // it is passed to the Mth functions.
                float dx = -Mth.m_14031_(yaw * ((float)Math.PI / 180F)) * Mth.m_14089_(pitch * ((float)Math.PI / 180F));
                float dy = -Mth.m_14031_(pitch * ((float)Math.PI / 180F));
                float dz = Mth.m_14089_(yaw * ((float)Math.PI / 180F)) * Mth.m_14089_(pitch * ((float)Math.PI / 180F));
                float length = Mth.m_14116_(dx * dx + dy * dy + dz * dz);
                // Each component is multiplied by speed / length. For example, a length of 2 gives
                // a factor of 1.5, so (0, 0, 2) becomes (0, 0, 3).
                dx *= speed / length;
                dy *= speed / length;
                dz *= speed / length;
                player.m_5997_(dx, dy, dz);
                // The value 20 is passed to m_204079_ right after the velocity is set and before
                // the grounded check.
                player.m_204079_(20);
                // The extra upward move of about 1.2 is applied only when m_20096_ reports true.
                if (player.m_20096_()) {
                    float lift = 1.1999999F;
                    player.m_6478_(MoverType.SELF, new Vec3(0.0D, lift, 0.0D));
                }

                // The sound plays only on a successful release, after the launch has been applied.
                pLevel.m_6269_(null, player, SoundEvents.f_12519_, SoundSource.PLAYERS, 1.0F, 1.0F);

            }
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);

        // An unpowered stack falls back to the parent's m_7203_ behaviour.
        if (!getPowered(itemstack)) {
            return super.m_7203_(pLevel, pPlayer, pHand);
        }
        else if (getCharge(itemstack) < 10) {
            // When getCharge is below 10, m_6672_ is never called, so no use starts and m_5551_
            // never sees this attempt. For example, a charge of 9 ends up here.
            return InteractionResultHolder.m_19100_(itemstack);
        } else {
            // m_6672_ starts the use that later reaches m_5551_ once it is released.
            pPlayer.m_6672_(pHand);
            return InteractionResultHolder.m_19096_(itemstack);
        }
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The three appended lines are fixed text and appear after whatever the parent adds.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        String basicText = "Inflict the enemy with Watertomb for 8s";
        pTooltipComponents.add(Component.m_237113_(basicText).m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(Component.m_237113_("When thrown: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("propel yourself towards the thrown location as if you had Riptide").m_130940_(ChatFormatting.BLUE));
    }
}
