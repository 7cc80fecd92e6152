/*
 * Both hooks from ThrownElementalTrident call teleportOwner, so the owner moves to the trident
 * after a damaging hit on a living entity or on the first landing, but never on landing after an
 * entity hit has already set dealtDamage.
 */
package com.spring.elemental.entities;

import com.spring.elemental.init.EntityTypeInit;
import com.spring.elemental.init.ItemInit;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// The thrower is teleported to where the trident lands, on a block or on an enemy
public class ThrownEnderTrident extends ThrownElementalTrident {
	public ThrownEnderTrident(EntityType<? extends ThrownEnderTrident> pEntityType, Level pLevel) {
		super(pEntityType, pLevel, ItemInit.ENDER_TRIDENT.get());
	}

	public ThrownEnderTrident(Level pLevel, LivingEntity pShooter, ItemStack pStack) {
		super(EntityTypeInit.ENDER_TRIDENT.get(), pLevel, pShooter, pStack);
	}

	@Override
	protected void onHitEnemy(LivingEntity pTarget, @Nullable Entity pOwner) {
		teleportOwner();
	}

	@Override
	protected void onHitGround() {
		teleportOwner();
	}
}
