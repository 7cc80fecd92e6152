/*
 * Defines a sword item whose powered hits by a player can call m_41527_(this) on that player's
 * cooldown tracker, the same tracker the use override writes to. The powered use override needs
 * consumeCharge(10, ...) to succeed. It then spawns an area effect cloud at the user's starting
 * position and fires a level event. Next it passes a block position found by ModHelpers.rayTrace
 * to the user's m_6021_, and finally starts a cooldown keyed on this.
 */
package com.spring.elemental.items.swords;

import com.spring.elemental.items.ElementalSwordItem;
import com.spring.elemental.misc.ModHelpers;

import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.Nullable;

public class EnderSwordItem extends ElementalSwordItem{
    private static final Random rnd = new Random();
    public EnderSwordItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public int m_142159_(ItemStack pStack) {
        return 0x9309CD;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
       // The pattern binding limits this to Player attackers. The roll comes last, so nextInt(100)
       // < 30 (values 0 to 29, a 30 in 100 chance) is drawn only when the powered and m_41519_
       // checks already hold.
       if(getPowered(pStack) && pAttacker instanceof Player player && player.m_36335_().m_41519_(this) && rnd.nextInt(100) < 30) {
           player.m_36335_().m_41527_(this);
       }
        return super.m_7579_(pStack,pTarget,pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {
        ItemStack heldItem = user.m_21120_(hand);
        if (getPowered(heldItem) && consumeCharge(10, heldItem)) {


            // The cloud takes the user's coordinates before the move below, so it stays at the
            // starting point.
            AreaEffectCloud areaeffectcloud = new AreaEffectCloud(world, user.m_20185_(), user.m_20186_(), user.m_20189_());
            areaeffectcloud.m_19718_(user);
            areaeffectcloud.m_19724_(ParticleTypes.f_123799_);
            areaeffectcloud.m_19712_(2F);
            areaeffectcloud.m_19734_(200);
            // This runs after the two setters above, so the getters read back what was just set;
            // if they return 2 and 200, the result is (7 - 2) / 200 = 0.025.
            areaeffectcloud.m_19738_((7F - areaeffectcloud.m_19743_()) / areaeffectcloud.m_19748_());
            areaeffectcloud.m_19716_(new MobEffectInstance(MobEffects.f_19602_, 1, 1));

            // dragon fireball splash effect
            world.m_46796_(2006, user.m_20183_(), user.m_20067_() ? -1 : 1);
            world.m_7967_(areaeffectcloud);


            // Only a BlockHitResult leads to m_6021_; any other result still leaves the cloud, the
            // spent charge and the cooldown in place.
            HitResult result = ModHelpers.rayTrace(world, user, ClipContext.Fluid.WATER, 20);
            if(result instanceof BlockHitResult bresult){
                BlockPos pos = bresult.m_82425_();
                // When m_46859_ is false for the hit block, the position steps one block toward
                // the hit face: a hit on the top face of (10, 64, -3) gives (10, 65, -3).
                if (!world.m_46859_(pos)) pos = pos.m_121945_(bresult.m_82434_());
                // Adding 0.5 on x and z centres the position on the block column while y stays
                // whole, so the example ends at (10.5, 65, -2.5).
                user.m_6021_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
            }

            user.m_36335_().m_41524_(this, toTicks(5));
        }
        return super.m_7203_(world, user, hand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack,pLevel,pTooltipComponents,pIsAdvanced);
        String text = "Chance on hit to reset ability cooldown";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.DARK_PURPLE));
        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("Teleport towards where you are looking and leave a dragon breath cloud behind you").m_130940_(ChatFormatting.DARK_PURPLE));
    }
}
