/*
 * Lightning trident: a damaging hit calls a bolt down on the target, and while isLying holds and
 * f_46443_ is false, the tick calls one onto the trident whenever f_36704_ is a multiple of
 * toTicks(3), counting these in strikes until MAX_STRIKES. The bolt is credited to the owner only
 * when the owner is a ServerPlayer.
 */
package com.spring.elemental.entities;

import com.spring.elemental.init.EntityTypeInit;
import com.spring.elemental.init.ItemInit;
import com.spring.elemental.items.ElementalItem;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

// A hit enemy is struck by lightning; lying in a block it calls lightning onto itself every 3 seconds, 5 times at most
public class ThrownLightningTrident extends ThrownElementalTrident {
	private static final int MAX_STRIKES = 5;
	/**
	 * Counts only the strikes made while lying, not the one on a hit; it is not written to NBT.
	 */
	private int strikes;

	public ThrownLightningTrident(EntityType<? extends ThrownLightningTrident> pEntityType, Level pLevel) {
		super(pEntityType, pLevel, ItemInit.LIGHTNING_TRIDENT.get());
	}

	public ThrownLightningTrident(Level pLevel, LivingEntity pShooter, ItemStack pStack) {
		super(EntityTypeInit.LIGHTNING_TRIDENT.get(), pLevel, pShooter, pStack);
	}

	@Override
	protected void onHitEnemy(LivingEntity pTarget, @Nullable Entity pOwner) {
		strike(pTarget.m_20182_());
	}

	@Override
	public void m_8119_() {
		// This check runs before super.m_8119_, so it sees the counter left by the previous tick.
		if (isLying() && !this.m_9236_().f_46443_ && strikes < MAX_STRIKES
				&& this.f_36704_ % ElementalItem.toTicks(3) == 0) {
			strikes++;
			strike(this.m_20182_());
		}
		super.m_8119_();
	}

	// A lightning bolt as ThrownWaterTrident's channeling makes one
	private void strike(Vec3 pPos) {
		LightningBolt lightningbolt = EntityType.f_20465_.m_20615_(this.m_9236_());
		// The created bolt may be null; then nothing spawns and no sound plays.
		if (lightningbolt != null) {
			lightningbolt.m_20219_(pPos);
			lightningbolt.m_20879_(this.m_19749_() instanceof ServerPlayer player ? player : null);
			this.m_9236_().m_7967_(lightningbolt);
			this.m_5496_(SoundEvents.f_12521_, 5.0F, 1.0F);
		}
	}
}
