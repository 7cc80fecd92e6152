/*
 * Dream trident built on ThrownElementalTrident's hooks: the base class calls onHitEnemy after a
 * damaging hit on a living entity and onHitGround on the first landing, and both end in dream(),
 * which moves the owner to the trident and then gives them Lucid. The two constructors serve the
 * entity type's factory and a throw by a living entity.
 */
package com.spring.elemental.entities;

import com.spring.elemental.init.EntityTypeInit;
import com.spring.elemental.init.ItemInit;
import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalItem;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

// The thrower is teleported to where it lands and gets Lucid for 3s; a hit enemy is Paralyzed for 12s,
// a landing on a block makes the enemies within 5 blocks Sleepy V
public class ThrownDreamTrident extends ThrownElementalTrident {
	/**
	 * The search box starts as a point and grows by this amount on every side, so it is a cube 10
	 * blocks across, not a sphere.
	 */
	private static final double SLEEP_RADIUS = 5.0D;

	public ThrownDreamTrident(EntityType<? extends ThrownDreamTrident> pEntityType, Level pLevel) {
		super(pEntityType, pLevel, ItemInit.DREAM_TRIDENT.get());
	}

	public ThrownDreamTrident(Level pLevel, LivingEntity pShooter, ItemStack pStack) {
		super(EntityTypeInit.DREAM_TRIDENT.get(), pLevel, pShooter, pStack);
	}

	@Override
	protected void onHitEnemy(LivingEntity pTarget, @Nullable Entity pOwner) {
		pTarget.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_PARALYZED.get(), ElementalItem.toTicks(12)));
		dream();
	}

	@Override
	protected void onHitGround() {
		Entity owner = this.m_19749_();
		AABB box = new AABB(this.m_20182_(), this.m_20182_()).m_82400_(SLEEP_RADIUS);
		// The filter leaves out only the owner, so every other living entity in the box, players
		// included, gets the effect; with no owner nothing is filtered.
		for (LivingEntity entity : this.m_9236_().m_6443_(LivingEntity.class, box, e -> e != owner)) {
			entity.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_TIRED.get(), ElementalItem.toTicks(3), 4));
		}
		dream();
	}

	/**
	 * teleportOwner skips an owner that is missing, dead or in another level, but Lucid is still
	 * given to any owner that is a LivingEntity.
	 */
	private void dream() {
		teleportOwner();
		if (this.m_19749_() instanceof LivingEntity owner) {
			owner.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_LUCID.get(), ElementalItem.toTicks(3)));
		}
	}
}
