/*
 * JUnit tests for the six elemental axes and the dual axe, all driven through one Fixture: each
 * test puts an axe in the player's hand with f.hold, then checks melee damage, what a right-click
 * through f.use does, and the cooldown that use leaves. The helpers keep the asserts short: tough
 * makes a high-health zombie with chosen effects, hit lands a melee hit, and eff, cloud and block
 * turn state into short strings or blocks to compare.
 */
package com.spring.elemental;

import static com.spring.elemental.init.MobEffectInit.*;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import com.spring.elemental.init.BlockInit;
import com.spring.elemental.init.ItemInit;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class AxeTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets a new Fixture and
     * player.
     */
    private final Fixture f = new Fixture();
    private final ServerPlayer p = f.player;

    /** A zombie made tough by Dreaming IV (60 max health), at the given health, with the effects for 100 ticks. */
    private Zombie tough(float health, MobEffect... effects) {
        Zombie mob = f.mob(0.5, 2);
        // 1000 ticks outlasts every test here, so the raised max health holds throughout.
        mob.m_7292_(new MobEffectInstance(EFFECT_DREAMING.get(), 1000, 3));
        for (MobEffect effect : effects) {
            mob.m_7292_(new MobEffectInstance(effect, 100));
        }
        // Health is set after Dreaming, while the raised max health is in force.
        mob.m_21153_(health);
        return mob;
    }

    /** Hits the mob out of its hurt cooldown; its health after. */
    private float hit(Zombie mob) {
        mob.f_19802_ = 0;
        p.m_5706_(mob);
        return mob.m_21223_();
    }

    private static String eff(LivingEntity e, MobEffect effect) {
        MobEffectInstance i = e.m_21124_(effect);
        // Gives amplifier/duration, such as "2/200", or "-" when the effect is absent.
        return i == null ? "-" : i.m_19564_() + "/" + i.m_19557_();
    }

    private void cooldown(int t) {
        // Expects 1/t from m_41521_ at t - 1, such as 0.0025 for t = 400, which pins the
        // cooldown's length to t.
        assertEquals(1f / t, p.m_36335_().m_41521_(p.m_21205_().m_41720_(), t - 1), 1e-5);
    }

    /** The newest cloud: position, radius, duration and its own (last) effect, poison. */
    private String cloud() {
        // The last AreaEffectCloud in the entity stream is taken as the newest; get() throws if
        // there is none.
        var c = (AreaEffectCloud) f.level.entities().stream().filter(e -> e instanceof AreaEffectCloud).reduce((a, b) -> b).get();
        var own = c.effects().get(c.effects().size() - 1);
        return c.m_20182_() + " " + c.m_19743_() + " " + c.m_19748_() + " " + (own.m_19544_() == f_19614_) + " " + own.m_19564_() + "/" + own.m_19557_();
    }

    private Block block(int x, int y, int z) {
        return f.level.m_8055_(new BlockPos(x, y, z)).m_60734_();
    }

    @Test
    void iceAxeHurtsTheFreezingAndLaysEnergizedIce() {
        f.hold(ItemInit.ICE_AXE);
        Zombie cold = tough(60);
        cold.m_146917_(1);
        // cold differs only by m_146917_(1): a plain hit takes 16 of 60, the hit on cold takes 20.
        assertEquals(List.of(44f, 40f), List.of(hit(tough(60)), hit(cold)));
        Block ice = BlockInit.ENERGIZED_ICE.get(), stone = block(0, 63, 0);
        f.level.m_7731_(new BlockPos(3, 64, 0), stone.m_49966_(), 3);
        f.level.m_7731_(new BlockPos(-2, 64, 0), Blocks.f_50627_.m_49966_(), 3);
        f.use();
        // Ice lands at the centre and at x = -5, z = 1 but not z = 2, and reaches z = 5 at x = 1
        // but not at x = 2. The block placed at (3, 64, 0) lifts the surface there, and the one at
        // (-2, 64, 0) is passed over, so the ice goes to y = 63 under it.
        assertEquals(List.of(ice, ice, stone, ice, stone, ice, stone, ice), List.of(block(0, 63, 0), block(-5, 63, 1), block(-5, 63, 2),
                block(1, 63, 5), block(2, 63, 5), block(3, 64, 0), block(3, 63, 0), block(-2, 63, 0)));
        cooldown(400);
    }

    @Test
    void fireAxeHurtsTheBurningAndIgnitesForStrength() {
        f.hold(ItemInit.FIRE_AXE);
        Zombie plain = tough(60), burning = tough(60);
        burning.m_20254_(1);
        assertEquals(List.of(44f, 40f), List.of(hit(plain), hit(burning)));
        Zombie behind = f.mob(0.5, -3.5), far = f.mob(10.5, 0.5);
        f.use();
        // Both plain and behind, 3.5 blocks back on z, burn for 200 ticks, while far, 10 blocks
        // off on x, keeps -1.
        assertEquals(List.of(200, 200, -1), List.of(plain.m_20094_(), behind.m_20094_(), far.m_20094_()));
        assertEquals("2/200", eff(p, f_19600_));
        cooldown(100);
    }

    @Test
    void poisonAxeHurtsThePoisonedCastsACloudAndCures() {
        f.hold(ItemInit.POISON_AXE);
        assertEquals(List.of(44f, 40f), List.of(hit(tough(60)), hit(tough(60, f_19614_))));
        // Poison stays while f_35977_ is 1 and is gone a tick after it is back at 0, so the cure
        // depends on that value.
        p.m_150109_().f_35977_ = 1;
        p.m_7292_(new MobEffectInstance(f_19614_, 100));
        f.tick(1);
        assertTrue(p.m_21023_(f_19614_));
        p.m_150109_().f_35977_ = 0;
        f.tick(1);
        assertFalse(p.m_21023_(f_19614_));
        Zombie inside = f.mob(2.5, 0.5);
        f.use();
        cooldown(20);
        // The cloud sits at the player's position with radius 4 and its own Poison at amplifier 2
        // for 200 ticks; after 20 ticks the zombie 2 blocks away has the same Poison.
        assertEquals("(0.5, 64.0, 0.5) 4.0 200 true 2/200", cloud());
        f.tick(20);
        assertEquals("2/200", eff(inside, f_19614_));
    }

    @Test
    void lightningAxeDodgesUnderABoltAndPairsWithAnAxe() {
        f.hold(ItemInit.LIGHTNING_AXE);
        // An ice sword in the off hand gives neither effect; an ice axe gives both at amplifier 0
        // for 40 ticks.
        p.m_21008_(InteractionHand.OFF_HAND, ItemInit.ICE_SWORD.get().m_7968_());
        f.tick(1);
        assertEquals("- -", eff(p, f_19600_) + " " + eff(p, f_19598_));
        p.m_21008_(InteractionHand.OFF_HAND, ItemInit.ICE_AXE.get().m_7968_());
        f.tick(1);
        assertEquals("0/40 0/40", eff(p, f_19600_) + " " + eff(p, f_19598_));
        Zombie mob = f.mob(2.5, 0.5);
        f.use();
        // After use, f_19802_ is 60 and the player's whole speed of 1.5 is along negative z; a
        // tick later the zombie is at 15.
        assertEquals(List.of(60, 1.5, -1.5), List.of(p.f_19802_, p.m_20184_().m_82553_(), p.m_20184_().f_82481_));
        cooldown(100);
        f.tick(1);
        assertEquals(15f, mob.m_21223_());
    }

    @Test
    void enderAxeLevitates() {
        f.hold(ItemInit.ENDER_AXE);
        Zombie near = f.mob(3.5, 0.5), far = f.mob(10.5, 0.5);
        f.use();
        // Only near, 3 blocks off, gets f_19620_, at amplifier 99 for 15 ticks; far and the player
        // get none.
        assertEquals("99/15 - -", eff(near, f_19620_) + " " + eff(far, f_19620_) + " " + eff(p, f_19620_));
        cooldown(200);
        int levitated = 0;
        for (int i = 0; i < 150; i++) {
            Zombie mob = f.mob(0.5, 2);
            hit(mob);
            levitated += eff(mob, f_19620_).equals("0/100") ? 1 : 0;
        }
        // The on-hit effect is random, so the bounds accept a rate strictly between 20 and 75 of
        // 150, about 13% to 50%.
        assertTrue(levitated > 20 && levitated < 75, levitated + " of 150 hits levitated");
    }

    @Test
    void dreamAxeParalyzesAndExecutesAtAFifth() {
        f.hold(ItemInit.DREAM_AXE);
        Zombie low = tough(40), high = tough(41), free = tough(60), away = f.mob(0.5, 22);
        MobEffect paralyzed = EFFECT_PARALYZED.get();
        f.use();
        assertEquals("0/200 - -", eff(low, paralyzed) + " " + eff(away, paralyzed) + " " + eff(p, paralyzed));
        cooldown(300);
        free.m_21195_(paralyzed);
        // low and high differ by one point yet end at 0 and 13: high takes 28, and the same 28
        // would leave low at 12, a fifth of 60. free, no longer paralyzed, takes 22.
        assertEquals(List.of(0f, 13f, 38f), List.of(hit(low), hit(high), hit(free)));
    }

    @Test
    void dualAxeTriplesWithTwoAndLeapsOrTeleports() {
        Item axe = f.hold(ItemInit.DUAL_AXE).m_41720_();
        // One dual axe takes 16 from a plain target and 24 from a poisoned one; with a second dual
        // axe in the off hand the poisoned hit takes 40.
        assertEquals(List.of(44f, 36f), List.of(hit(tough(60)), hit(tough(60, f_19614_))));
        p.m_21008_(InteractionHand.OFF_HAND, axe.m_7968_());
        assertEquals(20f, hit(tough(60, f_19614_)));
        p.m_7292_(new MobEffectInstance(f_19614_, 100));
        f.tick(1);
        assertFalse(p.m_21023_(f_19614_));
        f.use();
        // The first use gives an upward speed of 2 and a cloud whose own Poison lasts 400 ticks,
        // with no cooldown. The second, from y = 70 after m_6853_(false), lands the player at
        // (0.5, 64, 0.5), leaves a cloud there and starts the 200-tick cooldown.
        assertEquals(2, p.m_20184_().f_82480_);
        assertEquals("(0.5, 64.0, 0.5) 4.0 200 true 2/400", cloud());
        assertFalse(p.m_36335_().m_41519_(axe));
        p.m_7678_(0.5, 70, 0.5, 0, 90);
        p.m_6853_(false);
        f.use();
        assertEquals("(0.5, 64.0, 0.5)", p.m_20182_().toString());
        assertEquals("(0.5, 64.0, 0.5) 4.0 200 true 2/400", cloud());
        cooldown(200);
    }
}
