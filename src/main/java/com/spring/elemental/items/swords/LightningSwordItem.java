/*
 * Adds a targeted strike to an elemental sword. m_7203_ first checks the held stack's powered
 * state, then asks findClosestTarget for the nearest living entity in a box projected along the
 * user's view. Charge is spent only once such a target exists, and entity type f_20465_ is then
 * spawned at the target. findClosestTarget is static and reads only the entity passed to it, so
 * any caster can use it. The other overrides add tooltip lines and return a fixed int from
 * m_142159_.
 */
package com.spring.elemental.items.swords;

import com.spring.elemental.items.ElementalSwordItem;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class LightningSwordItem extends ElementalSwordItem {
    public LightningSwordItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // Delegates unchanged, so this sword adds no behaviour of its own on this call, unlike the
        // powered checks other elemental weapons make here.
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {
        ItemStack heldItem = user.m_21120_(hand);
        if (getPowered(heldItem)) {
            // The search reaches 20 blocks ahead, with a width argument of 2.
            Optional<LivingEntity> target = findClosestTarget(user, 20, 2);
            // The && short-circuits, so the 10 charge is consumed only when a target was found; a
            // miss costs nothing.
            if (target.isPresent() && consumeCharge(10, heldItem)) {
                LivingEntity targetEntity = target.get();
                // The spawn runs only where m_5776_() is false, and the level cast to ServerLevel
                // is taken from the target, not from world.
                if (!world.m_5776_()) {
                    EntityType.f_20465_.m_262496_(
                            (ServerLevel) targetEntity.m_20193_(),
                            targetEntity.m_20097_(),
                            MobSpawnType.TRIGGERED);
                }
                // The 3-second cooldown goes through toTicks and is set only when m_46471_() is
                // false. Whatever happened above, super.m_7203_ decides the returned result.
                if (!world.m_46471_()) {
                    user.m_36335_().m_41524_(this, toTicks(3));
                }
            }
        }
        return super.m_7203_(world, user, hand);
    }



    /**
     * Builds an axis-aligned box from the eye position to the point maxDistance ahead, padded 1
     * block vertically at both ends. It is also padded sideways by (-z, 0, x) of the look vector,
     * which is horizontally perpendicular to it because x·(-z) + z·x = 0. Every LivingEntity in
     * the box other than the caster is a candidate, and the lowest m_20280_ against the caster
     * wins. An empty box gives an empty Optional. Because the box is axis-aligned, a diagonal view
     * covers the whole rectangle between the two ends rather than a thin beam.
     */
    public static Optional<LivingEntity> findClosestTarget(LivingEntity livingEntity, double maxDistance, double width) {
        Level world = livingEntity.m_20193_();
        Vec3 eyePosition = livingEntity.m_146892_();
        Vec3 lookVec = livingEntity.m_20252_(1.0F);

        // The far end is maxDistance along the look vector: an eye at (0,64,0) looking along +x
        // with maxDistance 20 gives (20,64,0), and the sideways vector is then (0,0,1) before
        // scaling.
        Vec3 targetVec = eyePosition.m_82520_(lookVec.f_82479_ * maxDistance, lookVec.f_82480_ * maxDistance, lookVec.f_82481_ * maxDistance);

        // Create a perpendicular vector for the width of the search area
        Vec3 perpVec = new Vec3(-lookVec.f_82481_, 0.0, lookVec.f_82479_).m_82541_().m_82490_(width / 2);

        // Create a box that extends in the direction of the player's view, with a certain width
        AABB searchBox = new AABB(eyePosition.m_82492_(perpVec.f_82479_, 1, perpVec.f_82481_), targetVec.m_82520_(perpVec.f_82479_, 1, perpVec.f_82481_));

        // Find all potential target entities within the box
        List<LivingEntity> entities = world.m_6443_(LivingEntity.class, searchBox, e -> e != livingEntity);

        // Find the closest target entity
        return entities.stream()
                .min(Comparator.comparingDouble(e -> e.m_20280_(livingEntity)));
    }


    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        //TOP HALF
        String text = "This weapon has faster attack speed. additionally when killing an enemy there is a chance for rain to start";
        pTooltipComponents.add(Component.m_237113_(text).m_130940_(ChatFormatting.YELLOW));

        //BOTTOM HALF
        pTooltipComponents.add(Component.m_237113_("On Right Click: ").m_130940_(ChatFormatting.WHITE));
        pTooltipComponents.add(Component.m_237113_("Strike an enemy you look at with lightning, this does not go on cooldown when its raining").m_130940_(ChatFormatting.YELLOW));

    }

    @Override
    public int m_142159_(ItemStack pStack) {
        return 0xFCEF49;
    }
}
