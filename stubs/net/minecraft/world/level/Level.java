// Stand-in for Minecraft's Level (with its getter and writer interfaces): blocks in a map (air where nothing was set, void air outside y -64 to 319), entities in a list, time, weather, rays and explosions.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The build limits here are fixed for every dimension, where Minecraft takes them from the
 * dimension type.
 */
public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));

    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final LevelData levelData = new LevelData();
    private final DamageSources damageSources = new DamageSources();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public LevelData m_6106_() {
        return levelData;
    }

    public long m_46467_() {
        return levelData.m_6793_();
    }

    public boolean m_46471_() {
        return levelData.m_6533_();
    }

    public boolean m_46470_() {
        return levelData.m_6534_();
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    @Nullable
    public abstract MinecraftServer m_7654_();

    public int m_141937_() {
        return -64;
    }

    public boolean m_151570_(BlockPos pos) {
        return pos.m_123342_() < m_141937_() || pos.m_123342_() >= 320;
    }

    public BlockState m_8055_(BlockPos pos) {
        return m_151570_(pos) ? Blocks.f_50626_.m_49966_() : blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * The flags are ignored, so no neighbour updates or block callbacks run, unlike Minecraft.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (m_151570_(pos)) {
            return false;
        }
        if (state.m_60734_() == Blocks.f_50016_) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    /**
     * dropBlock is ignored, so nothing drops and no break effect plays, where Minecraft does both
     * when asked.
     */
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        return !m_46859_(pos) && m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** Air of any kind: air, void air, cave air. */
    public boolean m_46859_(BlockPos pos) {
        Block block = m_8055_(pos).m_60734_();
        return block == Blocks.f_50016_ || block == Blocks.f_50626_ || block == Blocks.f_50627_;
    }

    /** Nothing but air above the position. */
    public boolean m_45527_(BlockPos pos) {
        // Any stored block above counts, see-through ones too, where Minecraft compares sky light.
        return blocks.keySet().stream().noneMatch(b -> b.m_123341_() == pos.m_123341_() && b.m_123343_() == pos.m_123343_() && b.m_123342_() > pos.m_123342_());
    }

    /** Walks the ray in small steps; the first non-air block is hit on the face it was entered by. */
    public BlockHitResult m_45547_(ClipContext context) {
        // Every non-air block counts as a full cube here, and the block and fluid options are
        // ignored. The block the ray starts in is never hit, and a miss faces up, unlike
        // Minecraft.
        Vec3 delta = context.to.m_82546_(context.from);
        int steps = Math.max(1, (int) Math.ceil(delta.m_82553_() / 0.01));
        BlockPos previous = BlockPos.m_274561_(context.from.f_82479_, context.from.f_82480_, context.from.f_82481_);
        for (int i = 1; i <= steps; i++) {
            Vec3 point = context.from.m_82549_(delta.m_82490_((double) i / steps));
            BlockPos pos = BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_);
            if (!pos.equals(previous) && !m_46859_(pos)) {
                return new BlockHitResult(point, faceEntered(previous, pos), pos, false);
            }
            previous = pos;
        }
        return new BlockHitResult(context.to, Direction.UP, BlockPos.m_274561_(context.to.f_82479_, context.to.f_82480_, context.to.f_82481_), true);
    }

    private static Direction faceEntered(BlockPos from, BlockPos to) {
        if (to.m_123342_() != from.m_123342_()) {
            return to.m_123342_() < from.m_123342_() ? Direction.UP : Direction.DOWN;
        }
        if (to.m_123341_() != from.m_123341_()) {
            return to.m_123341_() < from.m_123341_() ? Direction.EAST : Direction.WEST;
        }
        return to.m_123343_() < from.m_123343_() ? Direction.SOUTH : Direction.NORTH;
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public List<Entity> m_6249_(@Nullable Entity except, AABB area, Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> e != except && !e.m_213877_() && e.m_20191_().m_82381_(area) && filter.test(e)).toList();
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> !e.m_213877_() && e.m_20191_().m_82381_(area) && filter.test(e)).toList();
    }

    /** The level's entities that are still there. */
    public List<Entity> entities() {
        return entities.stream().filter(e -> !e.m_213877_()).toList();
    }

    /** Hurts the living entities within twice the radius, more the nearer they are (no interaction here breaks blocks). */
    public void m_254849_(@Nullable Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
        Vec3 center = new Vec3(x, y, z);
        double reach = radius * 2.0;
        for (Entity entity : m_6249_(source, new AABB(center, center).m_82400_(reach), Entity::m_6084_)) {
            // Minecraft's exposure factor is missing here, so blocks in between give no cover, and
            // no knockback follows.
            double impact = 1.0 - Math.sqrt(entity.m_20182_().m_82557_(center)) / reach;
            if (impact > 0) {
                Entity attacker = source instanceof net.minecraft.world.entity.projectile.Projectile p ? p.m_19749_() : source;
                entity.m_6469_(damageSources.m_269093_(source, attacker), (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
            }
        }
    }

    public void m_6269_(@Nullable Player except, Entity source, SoundEvent sound, SoundSource category, float volume, float pitch) {
    }

    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
    }

    public void m_46796_(int eventId, BlockPos pos, int data) {
    }

    public enum ExplosionInteraction {
        NONE
    }
}
