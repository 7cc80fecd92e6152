/*
 * Tests each elemental sword's on-hit effect and its right-click ability through one Fixture and
 * its player. Effects are compared as amplifier/duration strings, so several can be checked in one
 * assertion. hit resets a zombie so repeated hits on it all land, and cooldown(t) proves the held
 * item's cooldown was just set to t. Two tests are statistical: they count chance outcomes over
 * many hits and accept a wide band.
 */
package com.spring.elemental;

import static com.spring.elemental.init.MobEffectInit.*;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import com.spring.elemental.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class SwordTest {
    private final Fixture f = new Fixture();
    private final ServerPlayer p = f.player;

    /** Hits the mob at full health, out of its hurt cooldown. */
    private Zombie hit(Zombie mob) {
        mob.f_19802_ = 0;
        mob.m_21153_(20);
        p.m_5706_(mob);
        return mob;
    }

    /** "amplifier/duration" of each effect, or "-". */
    private static String eff(LivingEntity e, MobEffect... effects) {
        // Each entry is prefixed with a space and substring(1) drops the first one. With no
        // effects passed, substring(1) on the empty string throws StringIndexOutOfBoundsException.
        String out = "";
        for (MobEffect effect : effects) {
            MobEffectInstance i = e.m_21124_(effect);
            out += " " + (i == null ? "-" : i.m_19564_() + "/" + i.m_19557_());
        }
        return out.substring(1);
    }

    /** The held item's cooldown was just set for t ticks: 1/t of it is left t-1 ticks on. */
    private void cooldown(int t) {
        // Reading at partial tick t - 1 looks at the last tick of the cooldown. For example, 300
        // read at 299 leaves 1/300. The 1e-5 tolerance absorbs float rounding.
        assertEquals(1f / t, p.m_36335_().m_41521_(p.m_21205_().m_41720_(), t - 1), 1e-5);
    }

    @Test
    void iceSword() {
        f.hold(ItemInit.ICE_SWORD);
        assertEquals("2/200", eff(hit(f.mob(0.5, 2)), EFFECT_FREEZING.get()));
        f.use();
        assertEquals("9/100 2/100 4/200 9/100", eff(p, f_19597_, f_19605_, f_19617_, f_19606_));
        cooldown(300);
    }

    @Test
    void fireSwordHasteStacksToV() {
        f.hold(ItemInit.FIRE_SWORD);
        Zombie mob = hit(f.mob(0.5, 2));
        // The first hit sets the mob on fire but gives no haste yet.
        assertEquals("true -", mob.m_6060_() + " " + eff(p, f_19598_));
        f.use();
        assertEquals("0/300", eff(p, f_19607_));
        cooldown(400);
        String haste = "";
        // After the ability, six hits raise the holder's amplifier from 0 to 4 and hold it at 4,
        // so haste caps at V (amplifier 4).
        for (int i = 0; i < 6; i++) {
            hit(mob);
            haste += eff(p, f_19598_) + " ";
        }
        assertEquals("0/100 1/100 2/100 3/100 4/100 4/100 ", haste);
    }

    @Test
    void poisonSwordRewardsAPoisonedHolder() {
        f.hold(ItemInit.POISON_SWORD);
        // The holder starts at 10 health with one effect. The ability later swaps that effect for
        // poison 0/200.
        p.m_21153_(10);
        p.m_7292_(new MobEffectInstance(f_19598_, 100));
        assertEquals("2/200", eff(hit(f.mob(0.5, 2)), f_19614_));
        // Before being poisoned, the holder gains nothing from the hit.
        assertEquals("10.0 -", p.m_21223_() + " " + eff(p, f_19600_));
        f.use();
        assertEquals("- 0/200", eff(p, f_19598_, f_19614_));
        cooldown(300);
        hit(f.mob(0.5, 2));
        // Once the holder is poisoned, a hit heals it by 1 (10 to 11) and adds 0/60.
        assertEquals("11.0 0/60", p.m_21223_() + " " + eff(p, f_19600_));
    }

    @Test
    void lightningSwordStrikesTheNearestLookedAt() {
        Item sword = f.hold(ItemInit.LIGHTNING_SWORD).m_41720_();
        // near is straight ahead at z 6.5, far is behind it at 12.5, and aside is off the line of
        // sight. Only near is struck (20 to 15).
        Zombie near = f.mob(0.5, 6.5), far = f.mob(0.5, 12.5), aside = f.mob(6.5, 6.5);
        f.use();
        cooldown(60);
        f.tick(1);
        assertEquals("15.0 20.0 20.0", near.m_21223_() + " " + far.m_21223_() + " " + aside.m_21223_());
        // With the cooldown cleared and near removed, the second use strikes far and leaves no
        // cooldown behind.
        p.m_36335_().m_41527_(sword);
        f.level.m_6106_().m_5565_(true);
        near.m_146870_();
        f.use();
        f.tick(1);
        assertEquals("15.0 false", far.m_21223_() + " " + p.m_36335_().m_41519_(sword));
    }

    @Test
    void enderSwordTeleportsAndHitsMayResetIt() {
        Item sword = f.hold(ItemInit.ENDER_SWORD).m_41720_();
        // With a block placed at (0, 65, 6) in the path, the player ends at (0.5, 65, 5.5), and a
        // cloud with the checked effect is left behind.
        f.level.m_7731_(new BlockPos(0, 65, 6), Blocks.f_50069_.m_49966_(), 3);
        f.use();
        assertEquals("(0.5, 65.0, 5.5)", p.m_20182_().toString());
        assertTrue(f.level.entities().stream().anyMatch(e -> e instanceof AreaEffectCloud c && c.effects().get(0).m_19544_() == f_19602_));
        cooldown(100);
        int resets = 0;
        // Each of the 150 hits starts from a fresh 100-tick cooldown and counts whether the hit
        // cleared it. Anything from 21 to 74 resets passes.
        for (int i = 0; i < 150; i++) {
            p.m_36335_().m_41524_(sword, 100);
            hit(f.mob(0.5, 7));
            resets += p.m_36335_().m_41519_(sword) ? 0 : 1;
        }
        assertTrue(resets > 20 && resets < 75, resets + " of 150 hits reset the cooldown");
    }

    @Test
    void dreamSwordLifeStealsAndMayParalyze() {
        f.hold(ItemInit.DREAM_SWORD);
        p.m_21153_(5);
        f.use();
        // From 5 health the ability heals to 15, gives Lucid 0/100 and sets z motion to 2.0.
        assertEquals("15.0 0/100 2.0", p.m_21223_() + " " + eff(p, EFFECT_LUCID.get()) + " " + p.m_20184_().f_82481_);
        cooldown(140);
        p.m_21153_(5);
        int paralyzed = 0;
        for (int i = 0; i < 100; i++) {
            paralyzed += eff(hit(f.mob(0.5, 2)), EFFECT_PARALYZED.get()).equals("0/40") ? 1 : 0;
            // Each hit heals 3, capped at 20. After hit i + 1 health is min(20, 5 + 3(i + 1)), so
            // it goes 8, 11, 14, 17, 20 and then stays at 20.
            assertEquals(Math.min(20, 5 + 3 * (i + 1)), p.m_21223_());
        }
        assertTrue(paralyzed > 25 && paralyzed < 75, paralyzed + " of 100 hits paralyzed");
    }

    @Test
    void dualSwordFreezesOrFrostburns() {
        f.hold(ItemInit.DUAL_SWORD);
        MobEffect frostburn = EFFECT_FROSTBURN.get();
        Zombie plain = hit(f.mob(0.5, 2)), frozen = f.mob(0.5, 2), burning = f.mob(0.5, 2);
        // A plain mob gets Freezing 2/200, no Frostburn, 40 on the checked counter and 8 health.
        assertEquals("2/200 - 40 8.0", eff(plain, EFFECT_FREEZING.get(), frostburn) + " " + plain.m_146888_() + " " + plain.m_21223_());
        frozen.m_146917_(100);
        burning.m_20254_(5);
        // A pre-frozen mob and a burning mob each take more from the hit, both falling to 4.
        assertEquals("4.0 4.0", hit(frozen).m_21223_() + " " + hit(burning).m_21223_());
        // The holder's existing effect is gone after the ability, which gives a 500-tick one
        // instead. From then on hits apply Frostburn rather than Freezing: it stacks from 0 to 1,
        // and a preset 99 stays at 99.
        p.m_7292_(new MobEffectInstance(f_19598_, 100));
        f.use();
        assertEquals("- 0/500", eff(p, f_19598_, f_19607_));
        cooldown(600);
        Zombie mob = hit(f.mob(0.5, 2));
        assertEquals("- 0/100", eff(mob, EFFECT_FREEZING.get(), frostburn));
        assertEquals("1/100", eff(hit(mob), frostburn));
        mob.m_7292_(new MobEffectInstance(frostburn, 100, 99));
        assertEquals("99/100", eff(hit(mob), frostburn));
    }
}
