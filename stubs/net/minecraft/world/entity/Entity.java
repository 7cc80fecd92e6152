// Stand-in for Minecraft's Entity: position, motion, rotation, fire, freezing, air, a plain move with gravity's landing, and touches.
package net.minecraft.world.entity;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected static final Random RANDOM = new Random();

    private final EntityType<?> type;
    private Level level;
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    public float f_19859_;
    public float f_19860_;
    public double f_19791_;
    private boolean onGround;
    public float f_19789_;
    public int f_19802_;
    public int f_19797_;
    private int remainingFireTicks = -1;
    private int ticksFrozen;
    private int airSupply = 300;
    private boolean shiftKeyDown;
    private boolean removed;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    /** The game has every entity define these three; here an entity without synced or saved data may leave them out. */
    protected void m_8097_() {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    /** Saves what the entity adds (the stand-in keeps no more than that). */
    public CompoundTag m_20240_(CompoundTag tag) {
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_7378_(tag);
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public Level m_20193_() {
        return level;
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    public void m_8119_() {
        m_6075_();
    }

    public void m_6075_() {
        f_19859_ = yRot;
        f_19860_ = xRot;
        f_19791_ = y;
        // The tick count rises here, inside the entity's own tick; in the game the level raises it
        // before calling tick.
        f_19797_++;
        // Burning only counts down here; the game also hurts a burning entity once a second.
        if (remainingFireTicks > 0) {
            remainingFireTicks--;
        }
    }

    public final double m_20185_() {
        return x;
    }

    public final double m_20186_() {
        return y;
    }

    public final double m_20189_() {
        return z;
    }

    public final Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    public BlockPos m_20097_() {
        return BlockPos.m_274561_(x, y - 0.2, z);
    }

    public final void m_20343_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6034_(double x, double y, double z) {
        m_20343_(x, y, z);
    }

    public void m_20219_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
        f_19859_ = yRot;
        f_19860_ = xRot;
    }

    public void m_6021_(double x, double y, double z) {
        m_7678_(x, y, z, yRot, xRot);
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public void m_5997_(double x, double y, double z) {
        m_20256_(deltaMovement.m_82520_(x, y, z));
    }

    public boolean m_20096_() {
        return onGround;
    }

    public void m_6853_(boolean onGround) {
        this.onGround = onGround;
    }

    public float m_20192_() {
        return type.m_20679_() * 0.85F;
    }

    public final Vec3 m_146892_() {
        return new Vec3(x, y + m_20192_(), z);
    }

    /**
     * partialTicks is ignored here and in the view vector below; the game blends between the last
     * and current position or rotation.
     */
    public final Vec3 m_20299_(float partialTicks) {
        return m_146892_();
    }

    public Vec3 m_20252_(float partialTicks) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20154_() {
        return m_20252_(1.0F);
    }

    public AABB m_20191_() {
        double half = type.m_20678_() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.m_20679_(), z + half);
    }

    public double m_20280_(Entity other) {
        return m_20182_().m_82557_(other.m_20182_());
    }

    /**
     * Moves by the vector; a fall stops on top of the first non-air block (landing hurts by the fall's
     * length), and an entity on the ground steps on the block under it. Sideways nothing collides.
     */
    public void m_6478_(MoverType type, Vec3 movement) {
        double newY = y + movement.f_82480_;
        boolean landed = false;
        // A fall stops on top of the first block along the tick's path, however fast it is.
        for (int row = (int) Math.floor(y); movement.f_82480_ < 0 && !landed && row >= Math.floor(newY); row--) {
            double part = Math.max(0, Math.min(1, (y - row - 1) / -movement.f_82480_));
            landed = !level.m_46859_(BlockPos.m_274561_(x + movement.f_82479_ * part, row, z + movement.f_82481_ * part));
            if (landed) {
                newY = row + 1;
                deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
            }
        }
        m_6034_(x + movement.f_82479_, newY, z + movement.f_82481_);
        onGround = landed || movement.f_82480_ == 0 && !level.m_46859_(m_20097_());
        if (!onGround && movement.f_82480_ < 0) {
            f_19789_ -= (float) movement.f_82480_;
        } else if (onGround) {
            if (f_19789_ > 0) {
                m_142535_(f_19789_, 1.0F, m_269291_().m_268989_());
                f_19789_ = 0;
            }
            BlockState state = level.m_8055_(m_20097_());
            state.m_60734_().m_141947_(level, m_20097_(), state, this);
        }
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_8038_(ServerLevel level, LightningBolt lightning) {
        remainingFireTicks++;
        if (remainingFireTicks == 0) {
            m_20254_(8);
        }
        m_6469_(m_269291_().m_269548_(), 5.0F);
    }

    /**
     * Fire protection does not shorten the time here as it does in the game.
     */
    public void m_20254_(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public int m_20094_() {
        return remainingFireTicks;
    }

    public boolean m_6060_() {
        return remainingFireTicks > 0;
    }

    public int m_146888_() {
        return ticksFrozen;
    }

    public void m_146917_(int ticks) {
        ticksFrozen = ticks;
    }

    public boolean m_146890_() {
        return ticksFrozen >= 140;
    }

    /**
     * Always true here; the game answers false for entity types in its freeze-immune tag.
     */
    public boolean m_142079_() {
        return true;
    }

    public int m_20146_() {
        return airSupply;
    }

    public void m_20301_(int air) {
        airSupply = air;
    }

    public boolean m_20161_() {
        return shiftKeyDown;
    }

    public void m_20260_(boolean down) {
        shiftKeyDown = down;
    }

    /**
     * Always false here; the game reads a silent flag that can be set.
     */
    public boolean m_20067_() {
        return false;
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean m_213877_() {
        return removed;
    }

    public void m_146870_() {
        removed = true;
    }

    public void m_6123_(Player player) {
    }

    public boolean m_6000_(double camX, double camY, double camZ) {
        return true;
    }

    /**
     * No sound is played here, unlike the game.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    public void m_216990_(SoundEvent sound) {
        m_5496_(sound, 1.0F, 1.0F);
    }

    /**
     * The game gives null for an empty stack or on the client and sets a pickup delay; here the
     * item is always added.
     */
    @Nullable
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        ItemEntity item = new ItemEntity(level, x, y + yOffset, z, stack);
        level.m_7967_(item);
        return item;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + String.format("%.2f, %.2f, %.2f", x, y, z) + "]";
    }
}
