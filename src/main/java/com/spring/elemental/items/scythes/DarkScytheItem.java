/*
 * Builds a scythe whose hits and use both depend on MobEffectInit.EFFECT_SHADOW on the wielder.
 * Without Shadow, using it spends 10 charge to grant Shadow. With Shadow, it spends 10 charge,
 * picks the nearest living entity along the user's view through findClosestTarget, and moves the
 * user to that entity's coordinates. The target then takes either a 99999 hit or a 20 hit, and
 * Shadow is removed. Hits deal bonus damage while the attacker has Shadow, and more when the
 * target has f_216964_. getAttributeModifiers swaps the main-hand modifiers for values that rise
 * when the stack is powered.
 */
package com.spring.elemental.items.scythes;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalScytheItem;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class DarkScytheItem extends ElementalScytheItem {

    public DarkScytheItem(Tier tier, int damage, float speed, Item.Properties properties) {
        super(tier, damage, speed, properties);
    }

    public int m_142159_(ItemStack pStack) {
        return 4670311;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // The two bonuses are independent. An attacker with Shadow hitting a target with f_216964_
        // deals 8 + 4 = 12 on top of the normal hit. Each bonus resets f_19802_ before its own
        // call, so the first bonus cannot block the second.
        if (pAttacker.m_21023_(MobEffectInit.EFFECT_SHADOW.get())) {
            pTarget.f_19802_ = 0;//cancel I-Frames
            pTarget.m_6469_(pAttacker.m_269291_().m_269425_(), 8);
        }
        if (pTarget.m_21023_(MobEffects.f_216964_)) {
            pTarget.f_19802_ = 0;//cancel I-Frames
            pTarget.m_6469_(pAttacker.m_269291_().m_269425_(), 4);
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {

        //actual ability code
        ItemStack heldItem = user.m_21120_(hand);
        // The 10 charge is spent before the branch is chosen, so both branches cost it, even when
        // no target is found.
        if (getPowered(heldItem) && consumeCharge(10, heldItem)) {
            if (user.m_21023_(MobEffectInit.EFFECT_SHADOW.get())) {
                // Find the closest entity
                Optional<LivingEntity> target = findClosestTarget(user, 20, 1);

                // cd starts true, so a cooldown applies unless the execute path clears it.
                // executed marks when the extra charge is due.
                boolean cd = true, executed = false;
                // With no target, Shadow is kept, but cd is still true, so the toTicks(30)
                // cooldown applies anyway.
                if (target.isPresent()) {
                    LivingEntity mob = target.get();
                    user.m_6021_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_());
                    // The test is strict. With m_21233_() of 40, a value of 19.5 leads to the
                    // execute path, while 20 takes the 20-damage hit.
                    if (mob.m_21223_() < mob.m_21233_() / 2.0F) {
                        //Execute
                        if (mob.m_21223_() <= 20) {
                            cd = false;
                        }
                        // This uses the m_287172_ source with 99999, unlike the m_269425_ source
                        // used for the other hits.
                        mob.m_6469_(user.m_269291_().m_287172_(), 99999.0F);
                        world.m_5594_(null, user.m_20097_(), SoundEvents.f_11699_, SoundSource.MASTER, 2.0F, 1.0F);
                        executed = true;
                    } else {
                        mob.m_6469_(user.m_269291_().m_269425_(), 20);
                    }

                    // Shadow is removed only when a target was found, whichever hit was dealt.
                    user.m_21195_(MobEffectInit.EFFECT_SHADOW.get());
                }
                if (cd) {
                    user.m_36335_().m_41524_(this, toTicks(30));
                    if (executed) {
                        // Added to the 10 already spent, an execute that keeps the cooldown costs
                        // 100 charge in total.
                        forceConsumeCharge(90, heldItem);
                    }
                }
            } else {
                // This branch grants Shadow for toTicks(15) and sets only a toTicks(3) cooldown.
                user.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_SHADOW.get(), toTicks(15)));
                user.m_36335_().m_41524_(this, toTicks(3));
            }
        }


        return super.m_7203_(world, user, hand);
    }

    /**
     * Returns the living entity nearest the searcher by m_20280_ within a box from the eye to the
     * point maxDistance along the look vector. The searcher itself is excluded, and an empty box
     * gives Optional.empty().
     */
    public static Optional<LivingEntity> findClosestTarget(LivingEntity livingEntity, double maxDistance, double width) {
        Level world = livingEntity.m_20193_();
        Vec3 eyePosition = livingEntity.m_146892_();
        Vec3 lookVec = livingEntity.m_20252_(1.0F);
        Vec3 targetVec = eyePosition.m_82520_(lookVec.f_82479_ * maxDistance, lookVec.f_82480_ * maxDistance, lookVec.f_82481_ * maxDistance);

        // widen the search box sideways, perpendicular to the view direction
        Vec3 perpVec = new Vec3(-lookVec.f_82481_, 0, lookVec.f_82479_).m_82541_().m_82490_(width / 2.0);
        // The corners are offset by the sideways vector and by 1 vertically. The box is
        // axis-aligned, so width sets the thickness only when the view runs along an axis. Looking
        // along +x with 20 and 1 gives a box 20 long, 1 wide and 2 tall. A diagonal view across x
        // and z gives one about 13 by 15 blocks wide.
        AABB searchBox = new AABB(eyePosition.m_82492_(perpVec.f_82479_, 1, perpVec.f_82481_), targetVec.m_82520_(perpVec.f_82479_, 1, perpVec.f_82481_));

        List<LivingEntity> entities = world.m_6443_(LivingEntity.class, searchBox, e -> e != livingEntity);

        return entities.stream().min(Comparator.comparingDouble(e -> e.m_20280_(livingEntity)));
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        String text = "When effected by Shadow deal extra damage to enemies, deal additional damage if the enemy is effected by Darkness";
        pTooltipComponents.add(Component.m_237113_(text).m_130948_(Style.f_131099_.m_178520_(4670311)));
        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));
        String text2 = "Gain the Shadow effect for 15s, shadow will cause you to be invisible and give entities around you darkness";
        pTooltipComponents.add(Component.m_237113_(text2).m_130948_(Style.f_131099_.m_178520_(4670311)));
        String text3 = "When effected by Shadow: remove Shadow and teleport towards an enemy, if the enemy is at 50% HP or less execute it. if the enemy lost no more then 20 health: reset ability cooldown. if the enemy has more then 100 HP: consume 100 charge.";
        pTooltipComponents.add(Component.m_237113_(text3).m_130948_(Style.f_131099_.m_178520_(4670311)));
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {

        // Only MAINHAND gets new modifiers, built afresh on each call so they follow the current
        // powered state. Both use ADDITION under the inherited ids f_41374_ and f_41375_: 15 or 9
        // for the first attribute, and -2 or -2.7 for the second.
        if (slot == EquipmentSlot.MAINHAND) {
            boolean powered = getPowered(stack);
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", powered ? 15 : 9, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", powered ? -2 : -2.7, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getAttributeModifiers(slot, stack);
    }

}
