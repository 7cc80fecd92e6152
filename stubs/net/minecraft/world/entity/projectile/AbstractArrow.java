// Stand-in for Minecraft's AbstractArrow: flies with drag and gravity, hits the first entity on its path, sticks in the first block, and can be picked up.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    protected boolean f_36703_;
    protected int f_36704_;
    public AbstractArrow.Pickup f_36705_ = AbstractArrow.Pickup.DISALLOWED;
    public int f_36706_;
    private int life;
    private boolean noPhysics;
    @Nullable
    private BlockPos stuckIn;
    @Nullable
    private BlockState lastState;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_146892_().f_82480_ - 0.1, shooter.m_20189_());
        m_5602_(shooter);
        if (shooter instanceof Player) {
            f_36705_ = AbstractArrow.Pickup.ALLOWED;
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36706_ > 0) {
            f_36706_--;
        }
        if (f_36703_ && !noPhysics) {
            if (m_9236_().m_8055_(stuckIn) == lastState) {
                m_6901_();
                f_36704_++;
                return;
            }
            f_36703_ = false;
            life = 0;
        }
        f_36704_ = 0;
        Vec3 start = m_20182_();
        Vec3 end = start.m_82549_(m_20184_());
        BlockHitResult blockHit = null;
        if (!noPhysics) {
            BlockHitResult clip = m_9236_().m_45547_(new ClipContext(start, end, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this));
            if (clip.m_6662_() != HitResult.Type.MISS) {
                blockHit = clip;
                end = clip.m_82450_();
            }
        }
        EntityHitResult entityHit = m_6351_(start, end);
        if (entityHit != null) {
            // Nothing is done to the entity unless a subclass overrides m_5790_, while the game's
            // arrows deal damage scaled by their speed.
            m_5790_(entityHit);
        } else if (blockHit != null) {
            m_8060_(blockHit);
        }
        if (m_213877_()) {
            return;
        }
        Vec3 motion = m_20184_();
        m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
        // Air drag applies even in water, while the game uses m_6882_ there.
        motion = motion.m_82490_(0.99F);
        if (!noPhysics) {
            motion = motion.m_82520_(0, -0.05, 0);
        }
        m_20256_(motion);
    }

    /** The nearest entity whose box, grown by 0.3, the path crosses. */
    @Nullable
    protected EntityHitResult m_6351_(Vec3 start, Vec3 end) {
        EntityHitResult nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Entity entity : m_9236_().m_6249_(this, new AABB(start, end).m_82400_(1.0), this::m_5603_)) {
            Vec3 hit = entity.m_20191_().m_82400_(0.3).m_82371_(start, end).orElse(null);
            if (hit != null && start.m_82557_(hit) < nearestDistance) {
                nearest = new EntityHitResult(entity, hit);
                nearestDistance = start.m_82557_(hit);
            }
        }
        return nearest;
    }

    protected void m_8060_(BlockHitResult result) {
        stuckIn = result.m_82425_();
        lastState = m_9236_().m_8055_(stuckIn);
        Vec3 toHit = result.m_82450_().m_82546_(m_20182_());
        m_20256_(toHit);
        Vec3 back = toHit.m_82541_().m_82490_(0.05);
        m_20343_(m_20185_() - back.f_82479_, m_20186_() - back.f_82480_, m_20189_() - back.f_82481_);
        m_5496_(m_7239_(), 1.0F, 1.0F);
        f_36703_ = true;
        f_36706_ = 7;
    }

    protected void m_6901_() {
        if (++life >= 1200) {
            m_146870_();
        }
    }

    protected SoundEvent m_7239_() {
        return SoundEvents.f_11685_;
    }

    protected float m_6882_() {
        return 0.6F;
    }

    protected abstract ItemStack m_7941_();

    protected void m_7761_(LivingEntity target) {
    }

    public void m_36790_(boolean noPhysics) {
        this.noPhysics = noPhysics;
    }

    public boolean m_36797_() {
        return noPhysics;
    }

    protected boolean m_142470_(Player player) {
        return switch (f_36705_) {
            case ALLOWED -> player.m_150109_().m_36054_(m_7941_());
            case CREATIVE_ONLY -> player.m_150110_().f_35937_;
            default -> false;
        };
    }

    @Override
    public void m_6123_(Player player) {
        if (!m_9236_().f_46443_ && (f_36703_ || noPhysics) && f_36706_ <= 0 && m_142470_(player)) {
            m_146870_();
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Only life, the in-ground flag and pickup are kept, while the game also saves damage,
        // crit, shake and the block the arrow sits in.
        tag.m_128405_("life", life);
        tag.m_128379_("inGround", f_36703_);
        tag.m_128405_("pickup", f_36705_.ordinal());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        life = tag.m_128451_("life");
        f_36703_ = tag.m_128471_("inGround");
        f_36705_ = AbstractArrow.Pickup.values()[tag.m_128451_("pickup")];
    }

    public enum Pickup {
        DISALLOWED,
        ALLOWED,
        CREATIVE_ONLY
    }
}
