/*
 * Tests the trident items themselves rather than their thrown entities. It covers melee on-hit
 * effects, the fire trident's ignite-or-spread behaviour, the check before a throw can start,
 * short taps, and the water trident's riptide-style launch. hit borrows ScytheTest.roll to fix
 * ModHelpers' chance roll, and unroll resets it after each test.
 */
package com.spring.elemental;

import static com.spring.elemental.init.ItemInit.*;
import static com.spring.elemental.init.MobEffectInit.*;
import static com.spring.elemental.items.ElementalItem.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TridentItemTest {
    final Fixture f = new Fixture();

    /** Hits a new zombie with what is held; ModHelpers.Chance rolls this. */
    private Zombie hit(int chanceRoll) throws Exception {
        // The roll is forced before the hit, so a chance effect lands on 0 and fails on 99.
        ScytheTest.roll(chanceRoll);
        Zombie m = f.mob(0.5, 2);
        f.player.m_5706_(m);
        return m;
    }

    private static void has(Zombie m, MobEffect effect, int amplifier, int duration) {
        MobEffectInstance i = m.m_21124_(effect);
        assertEquals(amplifier, i.m_19564_());
        assertEquals(duration, i.m_19557_());
    }

    @AfterEach
    void unroll() throws Exception {
        ScytheTest.roll(null);
    }

    @Test
    void meleeOnHitEffects() throws Exception {
        f.hold(ICE_TRIDENT);
        has(hit(0), EFFECT_FREEZING.get(), 2, 200);
        f.hold(POISON_TRIDENT);
        has(hit(0), MobEffects.f_19614_, 1, 200);
        f.hold(LIGHTNING_TRIDENT);
        has(hit(0), EFFECT_ELECTRIFIED.get(), 1, 100);
        f.hold(WATER_TRIDENT);
        has(hit(0), EFFECT_WATERTOMB.get(), 0, 160);
        f.hold(DREAM_TRIDENT);
        has(hit(0), EFFECT_PARALYZED.get(), 0, 40);
        // A roll of 99 gives the dream trident no paralysis.
        assertNull(hit(99).m_21124_(EFFECT_PARALYZED.get()));
        // An unpowered ice trident applies nothing, even on roll 0.
        setPowered(f.hold(ICE_TRIDENT), false);
        assertNull(hit(0).m_21124_(EFFECT_FREEZING.get()));
        ItemStack s = f.hold(ENDER_TRIDENT);
        // Starting from 100, a successful roll gains 4 charge (to 104) and a failed roll loses 1
        // (to 103).
        setCharge(s, 100);
        hit(0);
        assertEquals(104, getCharge(s));
        hit(99);
        assertEquals(103, getCharge(s));
    }

    @Test
    void fireTridentIgnitesOrSpreadsFire() throws Exception {
        f.hold(FIRE_TRIDENT);
        // A plain hit sets 100 on the checked counter.
        assertEquals(100, hit(0).m_20094_());
        Zombie near = f.mob(4, 2), away = f.mob(10, 2), burning = f.mob(0.5, 2);
        burning.m_20254_(1);
        // Hitting a burning mob raises it to 200 and spreads 200 to the mob 3.5 away. The mob 9.5
        // away stays at -1, and the holder is not set alight.
        f.player.m_5706_(burning);
        assertEquals(200, burning.m_20094_());
        assertEquals(200, near.m_20094_());
        assertEquals(-1, away.m_20094_());
        assertFalse(f.player.m_6060_());
    }

    @Test
    void rightClickStartsUseOnlyPoweredWithTenCharge() {
        for (RegistryObject<Item> item : List.of(ICE_TRIDENT, WATER_TRIDENT)) {
            Fixture g = new Fixture();
            ItemStack s = g.hold(item);
            setCharge(s, 9);
            // At 9 charge use fails. Unpowered, it passes and starts no use. Powered at exactly
            // 10, it consumes and starts use without spending charge.
            assertEquals(InteractionResult.FAIL, g.use().m_19089_());
            setPowered(s, false);
            assertEquals(InteractionResult.PASS, g.use().m_19089_());
            assertFalse(g.player.m_6117_());
            setPowered(s, true);
            setCharge(s, 10);
            assertEquals(InteractionResult.CONSUME, g.use().m_19089_());
            assertTrue(g.player.m_6117_());
            assertEquals(10, getCharge(s));
        }
    }

    @Test
    void aTapUnderTenTicksThrowsNothingAndSpendsNoCharge() {
        for (RegistryObject<Item> item : List.of(ICE_TRIDENT, FIRE_TRIDENT, POISON_TRIDENT, LIGHTNING_TRIDENT, ENDER_TRIDENT, DREAM_TRIDENT, WATER_TRIDENT)) {
            ItemStack s = f.hold(item);
            // Each trident is held for 9 ticks, one short of the 10 needed to throw. None spends
            // charge or leaves the hand, no entity but the player appears, and the player has not
            // moved.
            f.useFor(9);
            assertEquals(200, getCharge(s), item.getId().toString());
            assertSame(s, f.player.m_21205_());
        }
        assertEquals(List.of(f.player), f.level.entities());
        assertEquals(0, f.player.m_20184_().m_82553_());
    }

    @Test
    void waterTridentReleaseLaunchesLikeRiptide() {
        ItemStack s = f.hold(WATER_TRIDENT);
        f.tick(1);
        // Facing yaw 90, a 10-tick use gives x motion of -3 and no z motion, and lifts the player
        // to 65.2. It ends the use and costs 10 charge (200 to 190).
        f.player.m_7678_(0.5, 64, 0.5, 90, 0);
        f.useFor(10);
        Vec3 v = f.player.m_20184_();
        assertEquals(-3, v.f_82479_, 1e-5);
        assertEquals(0, v.f_82481_, 1e-5);
        assertEquals(65.2, f.player.m_20186_(), 1e-5);
        assertTrue(f.player.m_21209_());
        assertFalse(f.player.m_6117_());
        assertEquals(190, getCharge(s));
    }
}
