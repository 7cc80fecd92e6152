// Stand-in for Minecraft's AreaEffectCloud: a cloud that grows by its radius per tick and, after 20 ticks, gives its effects every 5 ticks to the living entities inside it.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class AreaEffectCloud extends Entity {
    private static final int WAIT_TIME = 20;
    private static final int REAPPLICATION_DELAY = 20;

    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final Map<Entity, Integer> victims = new HashMap<>();
    private Potion potion = new Potion();
    private float radius = 3.0F;
    private float radiusPerTick;
    private int duration = 600;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
        super(type, level);
    }

    public AreaEffectCloud(Level level, double x, double y, double z) {
        this(EntityType.f_20476_, level);
        m_6034_(x, y, z);
    }

    public void m_19712_(float radius) {
        this.radius = radius;
    }

    public float m_19743_() {
        return radius;
    }

    public void m_19734_(int duration) {
        this.duration = duration;
    }

    public int m_19748_() {
        return duration;
    }

    public void m_19738_(float radiusPerTick) {
        this.radiusPerTick = radiusPerTick;
    }

    public void m_19722_(Potion potion) {
        this.potion = potion;
    }

    public void m_19716_(MobEffectInstance effect) {
        effects.add(effect);
    }

    /** The potion's effects, then the added ones. */
    public List<MobEffectInstance> effects() {
        List<MobEffectInstance> all = new ArrayList<>(potion.m_43488_());
        all.addAll(effects);
        return all;
    }

    /** The particle shown (nothing is drawn here). */
    public void m_19724_(ParticleOptions particle) {
    }

    /** Who made the cloud (it still affects them too, as in the game). */
    public void m_19718_(@Nullable LivingEntity owner) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19797_ >= WAIT_TIME + duration) {
            m_146870_();
            return;
        }
        // The radius grows from the first tick here; the game holds it until the 20-tick wait is
        // over.
        radius += radiusPerTick;
        if (radius < 0.5F) {
            m_146870_();
            return;
        }
        if (f_19797_ % 5 != 0 || f_19797_ < WAIT_TIME) {
            return;
        }
        victims.values().removeIf(until -> f_19797_ >= until);
        AABB area = new AABB(m_20185_() - radius, m_20186_(), m_20189_() - radius, m_20185_() + radius, m_20186_() + 0.5, m_20189_() + radius);
        for (LivingEntity entity : m_9236_().m_6443_(LivingEntity.class, area, e -> !victims.containsKey(e))) {
            double dx = entity.m_20185_() - m_20185_();
            double dz = entity.m_20189_() - m_20189_();
            if (dx * dx + dz * dz <= radius * radius) {
                victims.put(entity, f_19797_ + REAPPLICATION_DELAY);
                for (MobEffectInstance effect : potion.m_43488_()) {
                    // Instant effects such as instant damage are added as timed effects here; the
                    // game applies them at once.
                    entity.m_7292_(new MobEffectInstance(effect.m_19544_(), effect.m_19557_() / 4, effect.m_19564_()));
                }
                for (MobEffectInstance effect : effects) {
                    entity.m_7292_(effect);
                }
            }
        }
    }
}
