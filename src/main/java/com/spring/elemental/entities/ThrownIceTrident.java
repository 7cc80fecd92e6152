/*
 * Ice trident: a hit gives Freezing with amplifier 4 for toTicks(10), and the first landing scans
 * a diamond of columns around the trident's m_20097_ position, eleven columns wide on x, replacing
 * the top solid block of each column with energized ice.
 */
package com.spring.elemental.entities;

import com.spring.elemental.init.BlockInit;
import com.spring.elemental.init.EntityTypeInit;
import com.spring.elemental.init.ItemInit;
import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalItem;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BushBlock;

// Freezing V on hit; a landing covers the surface around it with energized ice
public class ThrownIceTrident extends ThrownElementalTrident {
	public ThrownIceTrident(EntityType<? extends ThrownIceTrident> pEntityType, Level pLevel) {
		super(pEntityType, pLevel, ItemInit.ICE_TRIDENT.get());
	}

	public ThrownIceTrident(Level pLevel, LivingEntity pShooter, ItemStack pStack) {
		super(EntityTypeInit.ICE_TRIDENT.get(), pLevel, pShooter, pStack);
	}

	@Override
	protected void onHitEnemy(LivingEntity pTarget, @Nullable Entity pOwner) {
		pTarget.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_FREEZING.get(), ElementalItem.toTicks(10), 4));
	}

	// The diamond-shaped field of energized ice that ThrownWaterTrident's landing makes
	@Override
	protected void onHitGround() {
		Level world = this.m_9236_();
		BlockPos pPos = this.m_20097_();
		int pX = pPos.m_123341_();
		int pY = pPos.m_123342_();
		int pZ = pPos.m_123343_();
		int range = 5;
		// mul is the z half-width, capped at range: for xx from pX - 5 to pX + 5 the half-widths
		// run 1, 2, 3, 4, 5, 5, 5, 4, 3, 2, 1, because mul goes past 5 to 6 at the centre and
		// comes back down.
		int mul = 1;
		for (int xx = pX - range; xx <= pX + range; xx++) {
			for (int zz = pZ - Math.min(mul, range); zz <= pZ + Math.min(mul, range); zz++) {
				int yy = pY;
				// Move down through air and plants, then up to the topmost solid block
				while (isOpen(world, xx, yy, zz) && yy >= world.m_141937_())
					yy--;
				// Then climb while the block above is not open, so the column ends on the top of
				// the connected solid stack.
				while (!isOpen(world, xx, yy + 1, zz))
					yy++;
				// The old block is destroyed with false as the flag before the ice is set in its
				// place.
				world.m_46961_(new BlockPos(xx, yy, zz), false);
				world.m_7731_(new BlockPos(xx, yy, zz), BlockInit.ENERGIZED_ICE.get().m_49966_(), 0);
			}
			if (xx < pX)
				mul++;
			else
				mul--;
		}
	}

	private static boolean isOpen(Level pWorld, int pX, int pY, int pZ) {
		BlockPos pos = new BlockPos(pX, pY, pZ);
		// Plants count as open, so the ice replaces the ground under a plant, not the plant
		// itself.
		return pWorld.m_46859_(pos) || pWorld.m_8055_(pos).m_60734_() instanceof BushBlock;
	}
}
