/*
 * Tests each elemental scythe's melee hit and right-click ability. Hits check what happens to the
 * struck mob, and f.use() checks the self-effects, cooldown and charge cost of the ability.
 * Helpers read a cooldown back as ticks, return effects as {amplifier, duration} pairs, spawn a
 * 100-health mob where a 20-health zombie would cap the result, and replace ModHelpers' static
 * random so chance outcomes are fixed.
 */
package com.spring.elemental;

import static com.spring.elemental.init.ItemInit.*;
import static com.spring.elemental.init.MobEffectInit.*;
import static com.spring.elemental.items.ElementalItem.getCharge;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import com.spring.elemental.misc.ModHelpers;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ScytheTest {
    final Fixture f = new Fixture();

    /** Ticks of the cooldown just set (0: none). */
    private int cooldown(Fixture g, RegistryObject<Item> item) {
        // The cooldown fraction is read at partial tick 1. Just after a t-tick cooldown is set, 1
        // - 1/t of it is left, so 1/(1 - left) recovers t. For example, 300 gives left 299/300,
        // and 1/(1/300) rounds to 300. A zero fraction is mapped to 0 separately, because it would
        // otherwise compute as 1.
        float left = g.player.m_36335_().m_41521_(item.get(), 1);
        return left == 0 ? 0 : Math.round(1 / (1 - left));
    }

    /** {amplifier, duration}, or null. */
    private static int[] eff(LivingEntity e, MobEffect m) {
        MobEffectInstance i = e.m_21124_(m);
        return i == null ? null : new int[] {i.m_19564_(), i.m_19557_()};
    }

    /** A mob of 100 max health, for what a 20-health zombie can't show. */
    private static Mob big(Fixture g, double z, float health) {
        // An anonymous subclass overrides attributeBase so that the one attribute compared against
        // reads 100. Every other attribute falls through to the superclass default.
        Mob m = new Mob(EntityType.f_20501_, g.level) {
            @Override
            protected double attributeBase(Attribute a) {
                return a == Attributes.f_22276_ ? 100 : super.attributeBase(a);
            }
        };
        m.m_6034_(0.5, 64, z);
        // Health is set after construction so a mob can start below its 100 cap, as in the execute
        // cases at 40 and the shadow-strike cases at 20 to 60.
        m.m_21153_(health);
        g.level.m_7967_(m);
        return m;
    }

    /** Makes ModHelpers.Chance roll this value (null: random again). */
    static void roll(Integer value) throws Exception {
        // Reflection swaps the private static rnd field. The substitute's nextInt ignores its
        // bound and always returns value; only nextInt(int) is overridden, so any other Random
        // method stays random. In these tests 0 makes a chance effect happen and 99 makes it fail.
        Field rnd = ModHelpers.class.getDeclaredField("rnd");
        rnd.setAccessible(true);
        rnd.set(null, value == null ? new Random() : new Random() {
            public int nextInt(int bound) {
                return value;
            }
        });
    }

    @AfterEach
    void unroll() throws Exception {
        // This runs after every test, even a failing one, so a forced roll never leaks into the
        // next test. TridentItemTest reuses roll and resets it the same way.
        roll(null);
    }

    @Test
    void iceScytheFreezesBurstsFrozenAndFreezesAround() {
        ItemStack s = f.hold(ICE_SCYTHE);
        // a and frozen stand beside the player within reach. far, at (20, 20), lies outside the
        // ability's area and must stay at 0.
        Zombie a = f.mob(0.5, 2), frozen = f.mob(1.5, 2), far = f.mob(20, 20);
        f.player.m_5706_(a);
        assertEquals(8, a.m_21223_());
        assertEquals(40, a.m_146888_());
        // frozen is pre-set to 140 on the same counter that a is checked against, so the next hit
        // bursts it: the mob is removed and its counter drops to 0.
        frozen.m_146917_(140);
        f.player.m_5706_(frozen);
        assertTrue(frozen.m_213877_());
        assertEquals(0, frozen.m_146888_());
        // The ability raises a to 300 and adds Freezing at amplifier 0 for 200 ticks. It sets a
        // 300-tick cooldown and takes 12 charge (200 to 188).
        f.use();
        assertEquals(300, a.m_146888_());
        assertArrayEquals(new int[] {0, 200}, eff(a, EFFECT_FREEZING.get()));
        assertEquals(0, far.m_146888_());
        assertEquals(300, cooldown(f, ICE_SCYTHE));
        assertEquals(188, getCharge(s));
    }

    @Test
    void fireScytheBurnsAndLeavesTrailWhileFireResistant() {
        f.hold(FIRE_SCYTHE);
        Zombie m = f.mob(0.5, 2);
        m.m_20254_(1);
        f.player.m_5706_(m);
        assertEquals(6, m.m_21223_());
        assertEquals(60, m.m_20094_());
        BlockPos feet = new BlockPos(0, 64, 0);
        // Before the ability is used, a tick leaves the block at the player's feet unchanged; the
        // trail only starts once the 400-tick self-effect is on.
        f.tick(1);
        assertNotEquals(Blocks.f_50083_, f.level.m_8055_(feet).m_60734_());
        f.use();
        assertArrayEquals(new int[] {0, 400}, eff(f.player, f_19607_));
        assertEquals(600, cooldown(f, FIRE_SCYTHE));
        f.tick(1);
        assertEquals(Blocks.f_50083_, f.level.m_8055_(feet).m_60734_());
        // A block placed at the feet by hand survives the next tick, so the trail does not
        // overwrite what is already there.
        f.level.m_7731_(feet, Blocks.f_50069_.m_49966_(), 3);
        f.tick(1);
        assertEquals(Blocks.f_50069_, f.level.m_8055_(feet).m_60734_());
    }

    @Test
    void poisonScytheStacksPoisonToCapAndCleansesIt() {
        ItemStack s = f.hold(POISON_SCYTHE);
        // With no poison on the holder, this use spends no charge. The later cleanse costs 13 (200
        // to 187).
        f.use();
        assertEquals(200, getCharge(s));
        Zombie a = f.mob(0.5, 2), b = f.mob(1.5, 2);
        f.player.m_5706_(a);
        assertArrayEquals(new int[] {0, 100}, eff(a, f_19614_));
        // The holder starts at amplifier 18 and b at 19. The hit keeps b at 19 with its duration
        // refreshed to 100, and raises the holder to 19 for 60 ticks, so both stop at the same
        // cap.
        f.player.m_7292_(new MobEffectInstance(f_19614_, 10, 18));
        b.m_7292_(new MobEffectInstance(f_19614_, 10, 19));
        f.player.m_5706_(b);
        assertArrayEquals(new int[] {19, 100}, eff(b, f_19614_));
        assertArrayEquals(new int[] {19, 60}, eff(f.player, f_19614_));
        // Clearing the hurt cooldown lets a be hit again at once. a then climbs from 0 to 1 while
        // the holder stays at the cap of 19.
        a.f_19802_ = 0;
        f.player.m_5706_(a);
        assertEquals(1, eff(a, f_19614_)[0]);
        assertEquals(19, eff(f.player, f_19614_)[0]);
        // The cleanse removes the holder's poison and gives two 380-tick effects, one at the
        // poison's amplifier of 19 and one at 2. It sets a 100-tick cooldown.
        f.use();
        assertNull(eff(f.player, f_19614_));
        assertArrayEquals(new int[] {19, 380}, eff(f.player, f_19617_));
        assertArrayEquals(new int[] {2, 380}, eff(f.player, f_19600_));
        assertEquals(100, cooldown(f, POISON_SCYTHE));
        assertEquals(187, getCharge(s));
    }

    @Test
    void lightningScytheSpeedInHandAndSelfStrike() {
        f.hold(LIGHTNING_SCYTHE);
        Zombie m = f.mob(0.5, 2);
        // One tick with the scythe in the selected slot grants the in-hand effect at amplifier 2
        // for 100 ticks.
        f.tick(1);
        assertArrayEquals(new int[] {2, 100}, eff(f.player, f_19596_));
        f.player.m_21195_(f_19596_);
        // With slot 1 selected, a tick must not grant the effect again, which shows it depends on
        // the scythe being in hand.
        f.player.m_150109_().f_35977_ = 1;
        f.tick(1);
        assertNull(eff(f.player, f_19596_));
        f.player.m_150109_().f_35977_ = 0;
        // Back in slot 0, the self-strike gives amplifier 9 for 200 ticks and spawns a bolt. After
        // one more tick, the zombie beside the player is at 15 of 20.
        f.use();
        assertArrayEquals(new int[] {9, 200}, eff(f.player, f_19598_));
        assertEquals(300, cooldown(f, LIGHTNING_SCYTHE));
        assertTrue(f.level.entities().stream().anyMatch(e -> e instanceof LightningBolt));
        f.tick(1);
        assertEquals(15, m.m_21223_());
    }

    @Test
    void enderScytheRisesAndHitsHarderAirborne() {
        f.hold(ENDER_SCYTHE);
        Mob m = big(f, 2, 100);
        // On the ground a hit costs 12 (100 to 88).
        f.player.m_5706_(m);
        assertEquals(88, m.m_21223_());
        // The ability lifts the player from 64 to 66 and grants two 200-tick effects, at
        // amplifiers 255 and 19.
        f.use();
        assertEquals(66, f.player.m_20186_());
        assertArrayEquals(new int[] {255, 200}, eff(f.player, f_19620_));
        assertArrayEquals(new int[] {19, 200}, eff(f.player, f_19598_));
        assertEquals(300, cooldown(f, ENDER_SCYTHE));
        // With the amplifier-19 effect removed, the airborne hit costs 22 (88 to 66) against 12 on
        // the ground.
        f.player.m_21195_(f_19598_);
        m.f_19802_ = 0;
        f.player.m_5706_(m);
        assertEquals(66, m.m_21223_());
    }

    @Test
    void dreamScytheSleepyStacksParalyzesAndExecutes() throws Exception {
        f.hold(DREAM_SCYTHE);
        f.use();
        assertArrayEquals(new int[] {0, 200}, eff(f.player, EFFECT_LUCID.get()));
        assertEquals(600, cooldown(f, DREAM_SCYTHE));
        Mob m = big(f, 2, 100);
        // Two fresh hits give Tired at amplifier 1 and then 2, each for 60 ticks. Neither hit
        // brings Paralyzed.
        for (int hit = 1; hit <= 2; hit++) {
            m.f_19802_ = 0;
            f.player.m_5706_(m);
            assertArrayEquals(new int[] {hit, 60}, eff(m, EFFECT_TIRED.get()));
        }
        assertNull(eff(m, EFFECT_PARALYZED.get()));
        // Forcing amplifier 10 makes the next hit reach 11, which adds Paralyzed at 0 for 60; at 2
        // the mob was not paralyzed.
        m.m_7292_(new MobEffectInstance(EFFECT_TIRED.get(), 60, 10));
        m.f_19802_ = 0;
        f.player.m_5706_(m);
        assertEquals(11, eff(m, EFFECT_TIRED.get())[0]);
        assertArrayEquals(new int[] {0, 60}, eff(m, EFFECT_PARALYZED.get()));
        // {stacks, health, roll, executed}
        int[][] cases = {{25, 40, 0, 1}, {24, 40, 0, 0}, {25, 40, 99, 0}, {25, 100, 0, 0}};
        // Each row presets stacks, health and a forced roll, then checks whether the mob is
        // removed. At 25 stacks, 40 health and roll 0 the mob is executed. One stack fewer, a roll
        // of 99, or full health each leaves it in the level.
        for (int[] c : cases) {
            Mob e = big(f, 3, c[1]);
            e.m_7292_(new MobEffectInstance(EFFECT_TIRED.get(), 60, c[0]));
            roll(c[2]);
            f.player.m_5706_(e);
            assertEquals(c[3] == 1, e.m_213877_(), Arrays.toString(c));
        }
    }

    @Test
    void darkScytheShadowBonusDamage() {
        f.hold(DARK_SCYTHE);
        Mob m = big(f, 5, 100);
        f.player.m_5706_(m);
        // A plain hit costs 16 (100 to 84).
        assertEquals(84, m.m_21223_());
        f.use();
        assertArrayEquals(new int[] {0, 300}, eff(f.player, EFFECT_SHADOW.get()));
        assertEquals(60, cooldown(f, DARK_SCYTHE));
        // With Shadow on the holder and a 200-tick effect on the mob, the hit costs 28 (84 to 56).
        m.m_7292_(new MobEffectInstance(f_216964_, 200));
        m.f_19802_ = 0;
        f.player.m_5706_(m);
        assertEquals(56, m.m_21223_());
    }

    @Test
    void darkScytheShadowStrikeTeleportsAndExecutes() {
        // {mob health, health after, cooldown, charge taken}
        int[][] cases = {{60, 40, 600, 10}, {40, 0, 600, 100}, {20, 0, 0, 10}, {0, 0, 600, 10}};
        for (int[] c : cases) {
            // Each row gets a fresh Fixture, so one row's cooldown, charge and mob cannot affect
            // the next. The row with health 0 spawns no mob: the strike takes 10 charge and sets a
            // 600-tick cooldown, and Shadow stays on the holder.
            Fixture g = new Fixture();
            ItemStack s = g.hold(DARK_SCYTHE);
            // At 60 health the strike deals 20 and takes 10 charge. At 40 it executes and takes
            // 100. At 20 it executes with no cooldown at all.
            Mob m = c[0] > 0 ? big(g, 5, c[0]) : null;
            g.player.m_7292_(new MobEffectInstance(EFFECT_SHADOW.get(), 300));
            g.use();
            String at = Arrays.toString(c);
            assertEquals(c[2], cooldown(g, DARK_SCYTHE), at);
            assertEquals(200 - c[3], getCharge(s), at);
            // Shadow is used up exactly when there was a mob to strike.
            assertEquals(m == null, g.player.m_21023_(EFFECT_SHADOW.get()), at);
            if (m != null) {
                assertEquals(c[1], m.m_21223_(), at);
                // After the strike the player stands at z 5, the z the mob was spawned at.
                assertEquals(5, g.player.m_20189_(), at);
            }
        }
    }
}
