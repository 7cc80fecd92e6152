/*
 * Shared flight, hit, return and save logic for the elemental thrown tridents. Subclasses act
 * through the onHitEnemy and onHitGround hooks and may call isLying and teleportOwner; the base
 * tick decides when the landing hook fires and when a loyal trident flies back. Two flags steer
 * this: dealtDamage, set by an entity hit or once f_36704_ passes 4, and grounded, which lets the
 * landing hook fire once. The stored stack is what pickup hands back and what saving writes.
 */
package com.spring.elemental.entities;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

// What the six elemental thrown tridents share, shaped like ThrownWaterTrident: loyalty, foil, pickup, saving,
// the 16 damage hit and the first landing. Each element adds its own onHitEnemy, onHitGround and tick.
public abstract class ThrownElementalTrident extends AbstractArrow {
	/**
	 * Both values are defined with defaults in m_8097_, set from the stack by the shooter
	 * constructor, and read each tick (loyalty) or by isFoil.
	 */
	private static final EntityDataAccessor<Byte> ID_LOYALTY = SynchedEntityData.m_135353_(ThrownElementalTrident.class,
			EntityDataSerializers.f_135027_);
	private static final EntityDataAccessor<Boolean> ID_FOIL = SynchedEntityData.m_135353_(ThrownElementalTrident.class,
			EntityDataSerializers.f_135035_);
	/**
	 * Comes from the item in the factory constructor or from the thrown stack; m_7941_ hands out
	 * m_41777_ of it, and it is saved and loaded under "Trident".
	 */
	private ItemStack tridentItem;
	/**
	 * Once true, m_6351_ returns null, so the trident hits at most one entity; with loyalty it
	 * also starts the return. Saved as "DealtDamage".
	 */
	private boolean dealtDamage;
	/**
	 * Set on the first tick in a block so onHitGround runs at most once; it is not written to NBT.
	 */
	private boolean grounded;
	/**
	 * Counts return ticks on both sides; the return sound plays only while it is still 0, on the
	 * first return tick.
	 */
	public int clientSideReturnTridentTickCount;

	/**
	 * Used by the entity type's factory; loyalty and foil keep their defaults of 0 and false until
	 * m_7378_ recomputes loyalty from a saved stack.
	 */
	protected ThrownElementalTrident(EntityType<? extends ThrownElementalTrident> pEntityType, Level pLevel, Item pItem) {
		super(pEntityType, pLevel);
		this.tridentItem = new ItemStack(pItem);
	}

	/**
	 * Used when a living entity throws the stack: the loyalty level comes from
	 * EnchantmentHelper.m_44928_ of the stack, cast to a byte.
	 */
	protected ThrownElementalTrident(EntityType<? extends ThrownElementalTrident> pEntityType, Level pLevel,
			LivingEntity pShooter, ItemStack pStack) {
		super(pEntityType, pShooter, pLevel);
		this.tridentItem = pStack.m_41777_();
		this.f_19804_.m_135381_(ID_LOYALTY, (byte) EnchantmentHelper.m_44928_(pStack));
		this.f_19804_.m_135381_(ID_FOIL, pStack.m_41790_());
	}

	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ID_LOYALTY, (byte) 0);
		this.f_19804_.m_135372_(ID_FOIL, false);
	}

	// Called once, on the first tick stuck in a block, unless the trident hit an entity before
	protected void onHitGround() {
	}

	// Called when the trident hurts a living entity (endermen excepted)
	protected void onHitEnemy(LivingEntity pTarget, @Nullable Entity pOwner) {
	}

	// Lying in a block (and not flying back to its owner)
	protected boolean isLying() {
		return this.f_36703_ && !this.m_36797_();
	}

	// Moves the thrower to the trident
	protected void teleportOwner() {
		Entity owner = this.m_19749_();
		if (owner != null && owner.m_6084_() && owner.m_9236_() == this.m_9236_()) {
			owner.m_6021_(this.m_20185_(), this.m_20186_(), this.m_20189_());
		}
	}

	public void m_8119_() {
		if (this.f_36704_ > 4) {
			this.dealtDamage = true;
		}
		// A trident that hit an entity first never runs onHitGround, because dealtDamage is
		// already true; the hook runs only while f_46443_ is false.
		if (this.f_36703_ && !grounded && !dealtDamage) {
			grounded = true;
			if (!this.m_9236_().f_46443_) {
				onHitGround();
			}
		}
		Entity owner = this.m_19749_();
		int loyalty = this.f_19804_.m_135370_(ID_LOYALTY);
		// A return needs loyalty above 0, an owner, and either dealtDamage or m_36797_ being true.
		if (loyalty > 0 && (this.dealtDamage || this.m_36797_()) && owner != null) {
			// An owner that fails isAcceptibleReturnOwner gets nothing back: the stack is dropped
			// (only when f_46443_ is false and pickup is ALLOWED) and the trident is removed.
			if (!isAcceptibleReturnOwner()) {
				if (!this.m_9236_().f_46443_ && this.f_36705_ == Pickup.ALLOWED) {
					this.m_5552_(this.m_7941_(), 0.1F);
				}
				this.m_146870_();
			} else {
				this.m_36790_(true);
				Vec3 toOwner = owner.m_146892_().m_82546_(this.m_20182_());
				// The vertical nudge grows with loyalty: at loyalty 3, with the owner's eye 10
				// blocks higher, y rises by 10 × 0.015 × 3 = 0.45 this tick.
				this.m_20343_(this.m_20185_(), this.m_20186_() + toOwner.f_82480_ * 0.015D * loyalty, this.m_20189_());
				if (this.m_9236_().f_46443_) {
					this.f_19791_ = this.m_20186_();
				}

				// The old velocity is kept at 95% and the pull toward the owner is scaled by 0.05
				// per loyalty level, so loyalty 3 gives 0.15.
				double returnSpeed = 0.05D * loyalty;
				this.m_20256_(this.m_20184_().m_82490_(0.95D).m_82549_(toOwner.m_82541_().m_82490_(returnSpeed)));
				if (this.clientSideReturnTridentTickCount == 0) {
					this.m_5496_(SoundEvents.f_12516_, 10.0F, 1.0F);
				}
				++this.clientSideReturnTridentTickCount;
			}
		}

		// The base tick runs last, so its movement uses the velocity set above.
		super.m_8119_();
	}

	/**
	 * True for a live owner unless it is a ServerPlayer for which m_5833_ is true; a missing or
	 * dead owner gives false.
	 */
	private boolean isAcceptibleReturnOwner() {
		Entity entity = this.m_19749_();
		if (entity != null && entity.m_6084_()) {
			return !(entity instanceof ServerPlayer) || !entity.m_5833_();
		}
		return false;
	}

	protected ItemStack m_7941_() {
		return this.tridentItem.m_41777_();
	}

	public boolean isFoil() {
		return this.f_19804_.m_135370_(ID_FOIL);
	}

	@Nullable
	protected EntityHitResult m_6351_(Vec3 pStartVec, Vec3 pEndVec) {
		return this.dealtDamage ? null : super.m_6351_(pStartVec, pEndVec);
	}

	protected void m_5790_(EntityHitResult pResult) {
		Entity entity = pResult.m_82443_();
		// A flat 16 plus, for living targets only, the enchantment bonus of the stored stack
		// against the target's m_6336_ value; a bonus of 2.5 makes 18.5.
		float damage = 16.0F;
		if (entity instanceof LivingEntity livingTarget) {
			damage += EnchantmentHelper.m_44833_(this.tridentItem, livingTarget.m_6336_());
		}

		Entity owner = this.m_19749_();
		DamageSource damagesource = this.m_269291_().m_269525_(this, owner == null ? this : owner);
		// Set before the hurt call, so even a hit that deals no damage ends further entity hits
		// and starts a loyal return.
		this.dealtDamage = true;
		if (entity.m_6469_(damagesource, damage)) {
			// For this entity type the method returns at once, skipping the enchantment effects,
			// onHitEnemy, the bounce and the sound.
			if (entity.m_6095_() == EntityType.f_20566_) {
				return;
			}

			if (entity instanceof LivingEntity livingTarget) {
				if (owner instanceof LivingEntity livingOwner) {
					EnchantmentHelper.m_44823_(livingTarget, owner);
					EnchantmentHelper.m_44896_(livingOwner, livingTarget);
				}
				this.m_7761_(livingTarget);
				onHitEnemy(livingTarget, owner);
			}
		}

		this.m_20256_(this.m_20184_().m_82542_(-0.01D, -0.1D, -0.01D));
		this.m_5496_(SoundEvents.f_12514_, 1.0F, 1.0F);
	}

	/**
	 * Besides the base check, a player may take it while m_36797_ is true if m_150171_ accepts
	 * them and their inventory takes the stack.
	 */
	protected boolean m_142470_(Player pPlayer) {
		return super.m_142470_(pPlayer)
				|| this.m_36797_() && this.m_150171_(pPlayer) && pPlayer.m_150109_().m_36054_(this.m_7941_());
	}

	protected SoundEvent m_7239_() {
		return SoundEvents.f_12515_;
	}

	/**
	 * Only a player that m_150171_ accepts, or anyone when there is no owner, reaches the base
	 * touch handling.
	 */
	public void m_6123_(Player pEntity) {
		if (this.m_150171_(pEntity) || this.m_19749_() == null) {
			super.m_6123_(pEntity);
		}
	}

	/**
	 * Loyalty is rebuilt from the loaded stack rather than stored; without a "Trident" tag the
	 * constructor's stack stays. Foil is not restored here.
	 */
	public void m_7378_(CompoundTag pCompound) {
		super.m_7378_(pCompound);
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

	public void m_6901_() {
		int loyalty = this.f_19804_.m_135370_(ID_LOYALTY);
		if (this.f_36705_ != Pickup.ALLOWED || loyalty <= 0) {
			super.m_6901_();
		}
	}

	protected float m_6882_() {
		return 0.99F;
	}

	public boolean m_6000_(double pX, double pY, double pZ) {
		return true;
	}
}
