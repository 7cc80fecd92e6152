/*
 * Extends the shared tick by noting the position before super.m_8119_ moves the entity, then
 * walking the straight segment to the new position and setting fire in each air block on it. The
 * flying state is read before the move, so the tick on which the trident lands still lays fire.
 * Both hooks call explode(), so a hit enemy and a first landing give the same blast of radius 2
 * with ExplosionInteraction.NONE.
 */
package com.spring.elemental.entities;

import com.spring.elemental.init.EntityTypeInit;
import com.spring.elemental.init.ItemInit;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

// Leaves a trail of fire in the air it flies through and explodes (without breaking blocks) on impact
public class ThrownFireTrident extends ThrownElementalTrident {
	private static final float EXPLOSION_RADIUS = 2.0F;

	public ThrownFireTrident(EntityType<? extends ThrownFireTrident> pEntityType, Level pLevel) {
		super(pEntityType, pLevel, ItemInit.FIRE_TRIDENT.get());
	}

	public ThrownFireTrident(Level pLevel, LivingEntity pShooter, ItemStack pStack) {
		super(EntityTypeInit.FIRE_TRIDENT.get(), pLevel, pShooter, pStack);
	}

	@Override
	public void m_8119_() {
		Vec3 start = this.m_20182_();
		boolean flying = !this.f_36703_ && !this.m_36797_();
		super.m_8119_();
		// Fire is placed only when f_46443_ is false, and not after m_213877_ turns true during
		// the super tick.
		if (flying && !this.m_9236_().f_46443_ && !this.m_213877_()) {
			// A fire block in each block of air on this tick's path
			Vec3 path = this.m_20182_().m_82546_(start);
			// The path length rounded up gives about one sample per block: a move of (2.4, 0, 0)
			// samples at 0.8, 1.6 and 2.4 along x. With no movement steps is 0 and the loop never
			// runs, so nothing divides by zero.
			int steps = (int) Math.ceil(Math.sqrt(path.f_82479_ * path.f_82479_ + path.f_82480_ * path.f_82480_
					+ path.f_82481_ * path.f_82481_));
			// Sampling starts at i = 1, so the start point, which was the previous tick's end
			// point, is not sampled again.
			for (int i = 1; i <= steps; i++) {
				Vec3 point = start.m_82549_(path.m_82490_((double) i / steps));
				// Math.floor before the cast maps negative coordinates to the right block: -0.5
				// goes to -1, where a plain cast would give 0.
				BlockPos pos = new BlockPos((int) Math.floor(point.f_82479_), (int) Math.floor(point.f_82480_),
						(int) Math.floor(point.f_82481_));
				if (this.m_9236_().m_46859_(pos)) {
					this.m_9236_().m_7731_(pos, Blocks.f_50083_.m_49966_(), 3);
				}
			}
		}
	}

	@Override
	protected void onHitEnemy(LivingEntity pTarget, @Nullable Entity pOwner) {
		explode();
	}

	@Override
	protected void onHitGround() {
		explode();
	}

	private void explode() {
		this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), EXPLOSION_RADIUS,
				Level.ExplosionInteraction.NONE);
	}
}
