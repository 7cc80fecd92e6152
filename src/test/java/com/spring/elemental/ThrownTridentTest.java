/*
 * Throws each elemental trident and checks what its flight and landing do to mobs, blocks and the
 * thrower. toss positions the player, holds use for 10 ticks to release, takes the first trident
 * entity in the level, and then runs the given number of ticks. amplifier returns -1 for a missing
 * effect. Tests build one Fixture per scenario, so each throw starts in an unchanged level.
 */
package com.spring.elemental;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.spring.elemental.entities.ThrownElementalTrident;
import com.spring.elemental.entities.ThrownWaterTrident;
import com.spring.elemental.init.BlockInit;
import com.spring.elemental.init.EntityTypeInit;
import com.spring.elemental.init.ItemInit;
import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** Each trident thrown through its item (use, held 10 ticks, release) from (0.5, 64, 0.5) towards +Z: xRot 0 hits a mob at z 6.5, 15 lands near z 5.6, 90 lands at the feet. */
class ThrownTridentTest {
    private static ThrownElementalTrident toss(Fixture f, ItemStack held, float xRot, int ticks) {
        f.player.m_7678_(0.5, 64, 0.5, 0, xRot);
        f.useFor(10);
        // orElseThrow fails the test if the release spawned no trident.
        ThrownElementalTrident trident = (ThrownElementalTrident) f.level.entities().stream()
                .filter(e -> e instanceof ThrownElementalTrident).findFirst().orElseThrow();
        f.tick(ticks);
        return trident;
    }

    private static int amplifier(LivingEntity entity, MobEffect effect) {
        MobEffectInstance instance = entity.m_21124_(effect);
        return instance == null ? -1 : instance.m_19564_();
    }

    private static Block block(Fixture f, int x, int y, int z) {
        return f.level.m_8055_(new BlockPos(x, y, z)).m_60734_();
    }

    @Test
    void iceFreezesWhatItHitsAndCoversItsLandingInEnergizedIce() {
        Fixture f = new Fixture();
        Zombie mob = f.mob(0.5, 6.5);
        // The level throw hits the zombie at z 6.5, taking it from 20 to 4 health with Freezing at
        // amplifier 4.
        toss(f, f.hold(ItemInit.ICE_TRIDENT), 0, 4);
        assertEquals(4.0F, mob.m_21223_());
        assertEquals(4, amplifier(mob, MobEffectInit.EFFECT_FREEZING.get()));

        Fixture g = new Fixture();
        // The block placed at (1, 64, 0) sits over the landing area, yet ice still forms beneath
        // it at (1, 63, 0).
        g.level.m_7731_(new BlockPos(1, 64, 0), Blocks.f_50627_.m_49966_(), 3);
        toss(g, g.hold(ItemInit.ICE_TRIDENT), 90, 3);
        Block ice = BlockInit.ENERGIZED_ICE.get();
        assertEquals(ice, block(g, 0, 63, 0));
        // Ice covers (5, 1) and (-3, -3) but not (5, 2) or (4, -3), so the patch's edge falls
        // between those pairs at y 63.
        assertEquals(ice, block(g, 5, 63, 1));
        assertEquals(ice, block(g, -3, 63, -3));
        assertEquals(ice, block(g, 1, 63, 0));
        assertEquals(Blocks.f_50069_, block(g, 5, 63, 2));
        assertEquals(Blocks.f_50069_, block(g, 4, 63, -3));

        // ThrownWaterTrident, which no item throws, lands the same way
        Fixture w = new Fixture();
        w.level.m_7731_(new BlockPos(1, 64, 0), Blocks.f_50627_.m_49966_(), 3);
        w.player.m_7678_(0.5, 64, 0.5, 0, 90);
        // The trident is constructed and launched by hand at pitch 90 with 2.5 and 1, and then
        // added to the level.
        ThrownWaterTrident water = new ThrownWaterTrident(w.level, w.player, ItemInit.WATER_TRIDENT.get().m_7968_());
        water.m_37251_(w.player, 90, 0, 0, 2.5F, 1);
        w.level.m_7967_(water);
        w.tick(3);
        // It leaves the same two ice cells, and the block at (1, 64, 0) stays.
        assertEquals(List.of(ice, ice, Blocks.f_50627_), List.of(block(w, 0, 63, 0), block(w, 1, 63, 0), block(w, 1, 64, 0)));
    }

    @Test
    void fireLeavesATrailAndExplodesOnAMobOrTheGround() {
        Fixture f = new Fixture();
        f.mob(0.5, 6.5);
        Zombie bystander = f.mob(2.5, 6.5);
        toss(f, f.hold(ItemInit.FIRE_TRIDENT), 0, 4);
        // On its way to the zombie at 6.5 it leaves a block at (0, 65, 2). Its explosion hurts the
        // bystander two blocks aside but not the thrower.
        assertEquals(Blocks.f_50083_, block(f, 0, 65, 2));
        assertTrue(bystander.m_21223_() < 20.0F);
        assertEquals(20.0F, f.player.m_21223_());

        Fixture g = new Fixture();
        Zombie near = g.mob(0.5, 8.5);
        // At pitch 15 the blast reaches the zombie at z 8.5, and the ground block at (0, 63, 5) is
        // left in place.
        toss(g, g.hold(ItemInit.FIRE_TRIDENT), 15, 5);
        assertTrue(near.m_21223_() < 20.0F);
        assertEquals(Blocks.f_50069_, block(g, 0, 63, 5));
    }

    @Test
    void poisonPoisonsWhatItHitsAndItsCloudsGrowOnTheThrowersPoison() {
        Fixture f = new Fixture();
        Zombie mob = f.mob(0.5, 6.5);
        toss(f, f.hold(ItemInit.POISON_TRIDENT), 0, 4);
        assertEquals(4, amplifier(mob, MobEffects.f_19614_));

        Fixture g = new Fixture();
        Zombie far = g.mob(0.5, 11.1);
        toss(g, g.hold(ItemInit.POISON_TRIDENT), 15, 5);
        // The thrower is moved to z -12.5 and given poison at amplifier 1. It loses that poison
        // within one tick, and after 90 ticks the zombie at 11.1 is at amplifier 4.
        g.player.m_6021_(0.5, 64, -12.5);
        g.player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 400, 1));
        g.tick(1);
        assertFalse(g.player.m_21023_(MobEffects.f_19614_));
        g.tick(90);
        assertEquals(2 + 2, amplifier(far, MobEffects.f_19614_));
    }

    @Test
    void lightningStrikesWhatItHitsThenItselfEveryThreeSecondsFiveTimes() {
        Fixture f = new Fixture();
        f.mob(0.5, 6.5);
        Zombie bystander = f.mob(2.5, 6.5);
        toss(f, f.hold(ItemInit.LIGHTNING_TRIDENT), 0, 5);
        // Striking the mob at 6.5 also takes the bystander from 20 to 15.
        assertEquals(15.0F, bystander.m_21223_());

        Fixture g = new Fixture();
        // No extra ticks are run, so the loop sees every strike from the landing on.
        toss(g, g.hold(ItemInit.LIGHTNING_TRIDENT), 15, 0);
        List<Long> strikes = new ArrayList<>();
        // Each tick with a bolt present records the game time. Five records means each bolt was
        // seen on exactly one tick, and a first-to-last span of 240 ticks means 60 apart, three
        // seconds at 20 ticks a second.
        for (int i = 0; i < 500; i++) {
            g.tick(1);
            if (g.level.entities().stream().anyMatch(e -> e instanceof LightningBolt)) {
                strikes.add(g.level.m_46467_());
            }
        }
        assertEquals(5, strikes.size());
        assertEquals(4 * 60L, strikes.get(4) - strikes.get(0));
        assertEquals(20.0F, g.player.m_21223_());
    }

    @Test
    void enderTakesTheThrowerToWhereItLands() {
        Fixture f = new Fixture();
        ThrownElementalTrident trident = toss(f, f.hold(ItemInit.ENDER_TRIDENT), 15, 5);
        // After landing, the thrower's z matches the trident's to within 0.01.
        assertEquals(trident.m_20189_(), f.player.m_20189_(), 0.01);
        assertTrue(f.player.m_20189_() > 5.0);
    }

    @Test
    void dreamParalyzesWhatItHitsPutsNearbyMobsToSleepAndTakesTheThrowerAlongLucid() {
        Fixture f = new Fixture();
        Zombie mob = f.mob(0.5, 6.5);
        toss(f, f.hold(ItemInit.DREAM_TRIDENT), 0, 4);
        assertTrue(mob.m_21023_(MobEffectInit.EFFECT_PARALYZED.get()));
        // The hit mob gets more than 200 ticks of Paralyzed, and the thrower gets Lucid and ends
        // past z 5.
        assertTrue(mob.m_21124_(MobEffectInit.EFFECT_PARALYZED.get()).m_19557_() > 200);
        assertTrue(f.player.m_21023_(MobEffectInit.EFFECT_LUCID.get()));
        assertTrue(f.player.m_20189_() > 5.0);

        Fixture g = new Fixture();
        Zombie near = g.mob(0.5, 9.5);
        toss(g, g.hold(ItemInit.DREAM_TRIDENT), 15, 5);
        // Landing at pitch 15 gives the zombie at 9.5 Tired at amplifier 4 and spares the thrower,
        // who still gets Lucid and is carried past z 5.
        assertEquals(4, amplifier(near, MobEffectInit.EFFECT_TIRED.get()));
        assertFalse(g.player.m_21023_(MobEffectInit.EFFECT_TIRED.get()));
        assertTrue(g.player.m_21023_(MobEffectInit.EFFECT_LUCID.get()));
        assertTrue(g.player.m_20189_() > 5.0);
    }

    @Test
    void aLoyaltyTridentComesBackToTheThrowersInventory() {
        Fixture f = new Fixture();
        ItemStack held = f.hold(ItemInit.POISON_TRIDENT);
        // With the enchantment at level 3, after 60 ticks the trident is removed and one copy is
        // back in the inventory.
        held.m_41663_(Enchantments.f_44955_, 3);
        ThrownElementalTrident trident = toss(f, held, 15, 60);
        assertTrue(trident.m_213877_());
        assertEquals(1, f.player.m_150109_().m_18947_(ItemInit.POISON_TRIDENT.get()));
    }

    @Test
    void aSavedTridentKeepsItsItemAndThatItDealtDamage() {
        Fixture f = new Fixture();
        f.mob(0.5, 6.5);
        ItemStack held = f.hold(ItemInit.ICE_TRIDENT);
        ThrownElementalTrident thrown = toss(f, held, 0, 4);
        // The trident is saved to a tag after it has hit the zombie, then discarded, so only the
        // reloaded copy is in the level.
        CompoundTag tag = thrown.m_20240_(new CompoundTag());
        thrown.m_146870_();

        ThrownElementalTrident loaded = EntityTypeInit.ICE_TRIDENT.get().m_20615_(f.level);
        loaded.m_20258_(tag);
        Zombie below = f.mob(1.5, 0.5);
        // The loaded copy is dropped straight down onto a fresh zombie. It leaves the zombie at 20
        // health and the ground at (1, 63, 0) unchanged, and it ends in slot 0 as an ice trident
        // at 190 charge.
        loaded.m_6034_(1.5, 68, 0.5);
        loaded.m_20334_(0, -1, 0);
        f.level.m_7967_(loaded);
        f.tick(20);
        assertEquals(20.0F, below.m_21223_());
        assertEquals(Blocks.f_50069_, block(f, 1, 63, 0));
        ItemStack picked = f.player.m_150109_().m_8020_(0);
        assertEquals(ItemInit.ICE_TRIDENT.get(), picked.m_41720_());
        assertEquals(190, ElementalItem.getCharge(picked));
    }
}
