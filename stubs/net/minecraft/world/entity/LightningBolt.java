// Stand-in for Minecraft's LightningBolt: on its first tick it strikes every entity near it, then goes.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class LightningBolt extends Entity {
    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    /** Who gets the credit (for advancements, which the stand-in has none of). */
    public void m_20879_(@Nullable ServerPlayer cause) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Sets no fire and goes after one tick, unlike the game's bolt.
        AABB area = new AABB(m_20185_() - 3, m_20186_() - 3, m_20189_() - 3, m_20185_() + 3, m_20186_() + 9, m_20189_() + 3);
        for (Entity entity : m_9236_().m_6249_(this, area, Entity::m_6084_)) {
            entity.m_8038_((ServerLevel) m_9236_(), this);
        }
        m_146870_();
    }
}
