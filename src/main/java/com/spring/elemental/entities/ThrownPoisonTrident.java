/*
 * Poison trident: a damaging hit gives Poison with amplifier 4 for toTicks(10). While isLying
 * holds and f_46443_ is false, each tick drains the owner's Poison into boost, and a cloud is
 * released whenever f_36704_ is a multiple of toTicks(3). boost lives only in this entity, from 0
 * to MAX_BOOST, and feeds both the live cloud's radius and the radius and amplifier of each new
 * cloud.
 */
package com.spring.elemental.entities;

import com.spring.elemental.init.EntityTypeInit;
import com.spring.elemental.init.ItemInit;
import com.spring.elemental.items.ElementalItem;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;

// Poison V on hit; lying in a block it releases a poison cloud every 3 seconds, and takes the poison off its
// thrower to make its cloud bigger and the next ones bigger and stronger
public class ThrownPoisonTrident extends ThrownElementalTrident {
	private static final int MAX_BOOST = 5;
	/**
	 * Capped at MAX_BOOST; not written to NBT.
	 */
	private int boost;
	/**
	 * Only the latest cloud; older clouds are no longer tracked and stop growing.
	 */
	@Nullable
	private AreaEffectCloud cloud;

	public ThrownPoisonTrident(EntityType<? extends ThrownPoisonTrident> pEntityType, Level pLevel) {
		super(pEntityType, pLevel, ItemInit.POISON_TRIDENT.get());
	}

	public ThrownPoisonTrident(Level pLevel, LivingEntity pShooter, ItemStack pStack) {
		super(EntityTypeInit.POISON_TRIDENT.get(), pLevel, pShooter, pStack);
	}

	@Override
	protected void onHitEnemy(LivingEntity pTarget, @Nullable Entity pOwner) {
		pTarget.m_7292_(new MobEffectInstance(MobEffects.f_19614_, ElementalItem.toTicks(10), 4));
	}

	@Override
	public void m_8119_() {
		if (isLying() && !this.m_9236_().f_46443_) {
			if (this.m_19749_() instanceof LivingEntity owner && owner.m_21023_(MobEffects.f_19614_)) {
				int before = boost;
				// The boost grows by the owner's Poison amplifier plus one: amplifier 1 at boost 3
				// gives min(3 + 2, 5) = 5. The effect is removed even when the cap throws part of
				// it away.
				boost = Math.min(boost + owner.m_21124_(MobEffects.f_19614_).m_19564_() + 1, MAX_BOOST);
				owner.m_21195_(MobEffects.f_19614_);
				// Only the gain the cap keeps widens the live cloud: going from 3 to 5 adds 2 to
				// its radius, while at the cap the difference is 0.
				if (cloud != null && cloud.m_6084_()) {
					cloud.m_19712_(cloud.m_19743_() + boost - before);
				}
			}
			if (this.f_36704_ % ElementalItem.toTicks(3) == 0) {
				releaseCloud();
			}
		}
		super.m_8119_();
	}

	// PoisonAxeItem's cloud, its radius and amplifier raised by the poison taken from the thrower
	private void releaseCloud() {
		// Stored in cloud at once, so the next drain grows this new cloud.
		AreaEffectCloud areaeffectcloud = cloud = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
		if (this.m_19749_() instanceof LivingEntity owner) {
			areaeffectcloud.m_19718_(owner);
		}
		areaeffectcloud.m_19712_(4.0F + boost);
		areaeffectcloud.m_19734_(200);
		// Since radius and duration were just set, the value works out to (7 + boost − (4 +
		// boost)) / 200 = 0.015 whatever the boost is.
		areaeffectcloud.m_19738_((7.0F + boost - areaeffectcloud.m_19743_()) / areaeffectcloud.m_19748_());
		areaeffectcloud.m_19722_(Potions.f_43584_);
		// Amplifier 2 + boost: 2 at boost 0, up to 7 at the cap.
		areaeffectcloud.m_19716_(new MobEffectInstance(MobEffects.f_19614_, ElementalItem.toTicks(10), 2 + boost));
		this.m_9236_().m_7967_(areaeffectcloud);
	}
}
