// Stand-in for Minecraft's DamageSources: one per level; the sources without arguments are the same object on every call, the others are credited to the entity responsible.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final DamageSource inFire = new DamageSource("inFire", null);
    private final DamageSource freeze = new DamageSource("freeze", null);
    private final DamageSource magic = new DamageSource("magic", null);
    private final DamageSource lightningBolt = new DamageSource("lightningBolt", null);
    private final DamageSource genericKill = new DamageSource("genericKill", null);
    private final DamageSource fall = new DamageSource("fall", null);

    public DamageSource m_269387_() {
        return inFire;
    }

    public DamageSource m_269109_() {
        return freeze;
    }

    public DamageSource m_269425_() {
        return magic;
    }

    public DamageSource m_269548_() {
        return lightningBolt;
    }

    public DamageSource m_287172_() {
        return genericKill;
    }

    public DamageSource m_268989_() {
        return fall;
    }

    /**
     * The projectile is dropped here; the game's source also keeps it as the direct entity.
     */
    public DamageSource m_269525_(Entity projectile, @Nullable Entity owner) {
        return new DamageSource("trident", owner);
    }

    public DamageSource m_269075_(Player player) {
        return new DamageSource("player", player);
    }

    /**
     * Likewise the direct source is dropped here.
     */
    public DamageSource m_269093_(@Nullable Entity source, @Nullable Entity attacker) {
        return new DamageSource("explosion", attacker);
    }
}
