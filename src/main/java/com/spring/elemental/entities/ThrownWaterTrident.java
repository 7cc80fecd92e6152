package com.spring.elemental.entities;

import com.spring.elemental.init.BlockInit;
import com.spring.elemental.init.EntityTypeInit;
import com.spring.elemental.init.ItemInit;
import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalItem;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Thrown form of the water trident. Loyalty and foil live in synced entity data. tridentItem,
 * dealtDamage and grounded are plain fields, and of these only tridentItem and dealtDamage go into
 * the save tag.
 */
public class ThrownWaterTrident extends AbstractArrow {
	private static final EntityDataAccessor<Byte> ID_LOYALTY = SynchedEntityData.m_135353_(ThrownWaterTrident.class,
			EntityDataSerializers.f_135027_);
	private static final EntityDataAccessor<Boolean> ID_FOIL = SynchedEntityData.m_135353_(ThrownWaterTrident.class,
			EntityDataSerializers.f_135035_);
	private ItemStack tridentItem = new ItemStack(ItemInit.WATER_TRIDENT.get());
	private boolean dealtDamage;
	private boolean grounded;
	public int clientSideReturnTridentTickCount;

	public ThrownWaterTrident(EntityType<? extends ThrownWaterTrident> pEntityType, Level pLevel) {
		super(EntityTypeInit.WATER_TRIDENT.get(), pLevel);
		grounded = false;
	}

	public ThrownWaterTrident(Level pLevel, LivingEntity pShooter, ItemStack pStack) {
		super(EntityTypeInit.WATER_TRIDENT.get(), pShooter, pLevel);
		this.tridentItem = pStack.m_41777_();
		// Loyalty is read from pStack once here and narrowed to a byte for the synced slot.
		this.f_19804_.m_135381_(ID_LOYALTY, (byte) EnchantmentHelper.m_44928_(pStack));
		this.f_19804_.m_135381_(ID_FOIL, pStack.m_41790_());
		grounded = false;
	}

	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ID_LOYALTY, (byte) 0);
		this.f_19804_.m_135372_(ID_FOIL, false);
	}

	public void m_8119_() {

		// Past 4 on f_36704_ the trident counts as having dealt damage. It stops finding entity
		// hits, can no longer freeze ground, and a loyal one starts returning.
		if (this.f_36704_ > 4) {
			this.dealtDamage = true;
		}
		// grounded latches, so the ground freeze runs at most once per entity. Blocks change only
		// when f_46443_ is false, but the latch is set on both sides.
		if (f_36703_ && !grounded && !dealtDamage) {
			if (!this.m_9236_().f_46443_)
				onHitGround();
			grounded = true;

		}
		Entity owner = this.m_19749_();
		int loyalty = this.f_19804_.m_135370_(ID_LOYALTY);
		if (loyalty > 0 && (this.dealtDamage || this.m_36797_()) && owner != null) {
			// With no acceptable owner the return is abandoned. Off the client, with pickup
			// ALLOWED, the stack from m_7941_ goes to m_5552_, and the entity is removed either
			// way.
			if (!isAcceptibleReturnOwner()) {
				if (!this.m_9236_().f_46443_ && this.f_36705_ == Pickup.ALLOWED) {
					this.m_5552_(this.m_7941_(), 0.1F);

				}

				this.m_146870_();
			} else {
				this.m_36790_(true);
				// The pull scales with loyalty. At loyalty 3 the height closes 4.5% of the
				// vertical gap per tick, and velocity becomes 95% of itself plus 0.15 along the
				// unit vector to the owner.
				Vec3 toOwner = owner.m_146892_().m_82546_(this.m_20182_());
				this.m_20343_(this.m_20185_(), this.m_20186_() + toOwner.f_82480_ * 0.015D * loyalty, this.m_20189_());
				if (this.m_9236_().f_46443_) {
					this.f_19791_ = this.m_20186_();
				}

				double returnSpeed = 0.05D * loyalty;
				this.m_20256_(this.m_20184_().m_82490_(0.95D).m_82549_(toOwner.m_82541_().m_82490_(returnSpeed)));
				// The counter only grows, so the return sound plays once.
				if (this.clientSideReturnTridentTickCount == 0) {
					this.m_5496_(SoundEvents.f_12516_, 10.0F, 1.0F);
				}

				++this.clientSideReturnTridentTickCount;
			}
		}

		super.m_8119_();
	}

	/**
	 * Needs an owner with m_6084_ true. A ServerPlayer owner must also have m_5833_ false.
	 */
	private boolean isAcceptibleReturnOwner() {
		Entity entity = this.m_19749_();
		if (entity != null && entity.m_6084_()) {
			return !(entity instanceof ServerPlayer) || !entity.m_5833_();
		} else {
			return false;
		}
	}

	protected ItemStack m_7941_() {
		return this.tridentItem.m_41777_();
	}

	public boolean isFoil() {
		return this.f_19804_.m_135370_(ID_FOIL);
	}

	@Nullable
	protected EntityHitResult m_6351_(Vec3 pStartVec, Vec3 pEndVec) {
		// Once dealtDamage is set no entity hits are reported, so the trident passes through
		// further entities.
		return this.dealtDamage ? null : super.m_6351_(pStartVec, pEndVec);
	}

	protected void m_5790_(EntityHitResult pResult) {
		Entity entity = pResult.m_82443_();
		// Base damage is 16, plus the enchantment bonus for living targets.
		float damage = 16.0F;
		if (entity instanceof LivingEntity livingTarget) {
			damage += EnchantmentHelper.m_44833_(this.tridentItem, livingTarget.m_6336_());
		}

		Entity owner = this.m_19749_();
		DamageSource damagesource = this.m_269291_().m_269525_(this, owner == null ? this : owner);
		// This is set before the hurt call, so even a rejected hit ends entity collisions.
		this.dealtDamage = true;
		SoundEvent soundevent = SoundEvents.f_12514_;
		if (entity.m_6469_(damagesource, damage)) {
			// This early return skips the enchantment hooks, freezing, the bounce and the hit
			// sound.
			if (entity.m_6095_() == EntityType.f_20566_) {
				return;
			}

			if (entity instanceof LivingEntity livingTarget) {
				if (owner instanceof LivingEntity livingOwner) {
					EnchantmentHelper.m_44823_(livingTarget, owner);
					EnchantmentHelper.m_44896_(livingOwner, livingTarget);
				}
				
				// Freezing at amplifier 4 for ElementalItem.toTicks(10).
				livingTarget.m_7292_(
                        new MobEffectInstance(MobEffectInit.EFFECT_FREEZING.get(), ElementalItem.toTicks(10), 4));

				this.m_7761_(livingTarget);
			}
		}

		// Reverses and shrinks the motion: a velocity of (2, -1, 0) becomes (-0.02, 0.1, 0).
		this.m_20256_(this.m_20184_().m_82542_(-0.01D, -0.1, -0.01D));
		float volume = 1.0F;

		// Lightning needs a server level, both world checks and channeling on the stored stack.
		// The sound swaps to f_12521_ at volume 5 only if the bolt was created.
		if (this.m_9236_() instanceof ServerLevel && this.m_9236_().m_46470_() && this.isChanneling()) {
			BlockPos blockpos = entity.m_20183_();
			if (this.m_9236_().m_45527_(blockpos)) {
				LightningBolt lightningbolt = EntityType.f_20465_.m_20615_(this.m_9236_());
				if (lightningbolt != null) {
					lightningbolt.m_20219_(Vec3.m_82539_(blockpos));
					lightningbolt.m_20879_(owner instanceof ServerPlayer player ? player : null);
					this.m_9236_().m_7967_(lightningbolt);
					soundevent = SoundEvents.f_12521_;
					volume = 5.0F;
				}
			}
		}

		this.m_5496_(soundevent, volume, 1.0F);
	}

	public boolean isChanneling() {
		return EnchantmentHelper.m_44936_(this.tridentItem);
	}

	/**
	 * && binds tighter than ||, so the inventory insert is tried only when super refuses and both
	 * owner checks pass.
	 */
	protected boolean m_142470_(Player pPlayer) {
		return super.m_142470_(pPlayer)
				|| this.m_36797_() && this.m_150171_(pPlayer) && pPlayer.m_150109_().m_36054_(this.m_7941_());
	}

	protected SoundEvent m_7239_() {
		return SoundEvents.f_12515_;
	}
	
	/**
	 * When an owner exists, only a player passing m_150171_ reaches the default behaviour.
	 */
	public void m_6123_(Player pEntity) {
		if (this.m_150171_(pEntity) || this.m_19749_() == null) {
			super.m_6123_(pEntity);
		}

	}
	

	public void m_7378_(CompoundTag pCompound) {
		super.m_7378_(pCompound);
		// 10 is the NBT compound tag id. Without a compound the default stack is kept. Loyalty is
		// then recomputed from the stack rather than read back.
		if (pCompound.m_128425_("Trident", 10)) {
			this.tridentItem = ItemStack.m_41712_(pCompound.m_128469_("Trident"));
		}

		this.dealtDamage = pCompound.m_128471_("DealtDamage");
		this.f_19804_.m_135381_(ID_LOYALTY, (byte) EnchantmentHelper.m_44928_(this.tridentItem));
	}

	public void m_7380_(CompoundTag pCompound) {
		super.m_7380_(pCompound);
		pCompound.m_128365_("Trident", this.tridentItem.m_41739_(new CompoundTag()));
		pCompound.m_128379_("DealtDamage", this.dealtDamage);
	}

	/**
	 * Loyal tridents with pickup ALLOWED skip the default handling.
	 */
	public void m_6901_() {
		int loyalty = this.f_19804_.m_135370_(ID_LOYALTY);
		if (this.f_36705_ != Pickup.ALLOWED || loyalty <= 0) {
			super.m_6901_();

		}
	}

	// Freezes a diamond-shaped patch of ground around the landing point into energized ice
	private void onHitGround() {

		BlockPos pPos = this.m_20097_();
		Level world = this.m_20193_();
		int pX = pPos.m_123341_();
		int pZ = pPos.m_123343_();
		int pY = pPos.m_123342_();

		// The half-width grows by one per row up to the centre and is capped at range. Rows pX-5
		// to pX+5 get half-widths 1,2,3,4,5,5,5,4,3,2,1, an 11-wide diamond with a flat middle.
		int range = 5;
		int mul = 1;
		for (int xx = pX - range; xx <= pX + range; xx++) {

			for (int zz = pZ - (Math.min(mul, range)); zz <= pZ + (Math.min(mul, range)); zz++) {
				int yy = pY;

				// Move down through air and plants, then up to the topmost solid block
				while ((findBlock(world, xx, yy, zz) instanceof BushBlock
						|| world.m_46859_(new BlockPos(xx, yy, zz))) && yy >= world.m_141937_())
					yy--;

				// Climbs until the block above is air or a bush, so the surface block is the one
				// replaced.
				while (!world.m_46859_(new BlockPos(xx, yy + 1, zz))
						&& !(findBlock(world, xx, yy + 1, zz) instanceof BushBlock))
					yy++;
				world.m_46961_(new BlockPos(xx, yy, zz), false);
				world.m_7731_(new BlockPos(xx, yy, zz), (BlockInit.ENERGIZED_ICE.get()).m_49966_(), 0);
			}

			if (xx < pX)
				mul++;
			else
				mul--;
		}
	}

	private Block findBlock(Level world, int x, int y, int z) {
		BlockPos pos = new BlockPos(x, y, z);
		BlockState blockState = world.m_8055_(pos);
		return blockState.m_60734_();
	}

	protected float m_6882_() {
		return 0.99F;
	}

	public boolean m_6000_(double pX, double pY, double pZ) {
		return true;
	}
}
