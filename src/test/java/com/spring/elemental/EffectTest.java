/*
 * Checks the mod's mob effects, plus the kill effects of two powered weapons, against real entity
 * ticks. Each test applies effects through give, then attacks, heals, jumps, falls or ticks the
 * level. It then compares health, attributes, positions or the levels of other effects. Zombies
 * and the player start at 20 health, so expected values are written as 20 minus the damage taken.
 */
package com.spring.elemental;

import static org.junit.jupiter.api.Assertions.*;

import com.spring.elemental.init.ItemInit;
import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalItem;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class EffectTest {
    private final Fixture f = new Fixture();

    /**
     * Generic so the caller keeps the concrete type and can chain calls on it, as the paralysis
     * test does with the player.
     */
    private <T extends LivingEntity> T give(T e, RegistryObject<MobEffect> effect, int ticks, int amp) {
        e.m_7292_(new MobEffectInstance(effect.get(), ticks, amp));
        return e;
    }

    private int amp(LivingEntity e, MobEffect effect) {
        return e.m_21124_(effect).m_19564_();
    }

    private boolean fall(LivingEntity e) {
        // A ten-block fall at multiplier 1, using the entity's own fall damage source; the result
        // tells whether the fall hurt.
        return e.m_142535_(10, 1.0F, e.m_269291_().m_268989_());
    }

    private void kill() {
        // The zombie is placed within reach and left at 1 health, so a single hit must kill it.
        // Each call therefore counts as exactly one kill for the held weapon.
        Zombie mob = f.mob(2.5, 2.5);
        mob.m_21153_(1);
        f.player.m_5706_(mob);
        assertFalse(mob.m_6084_());
    }

    @Test
    void paralyzedCannotHealAttackOrJumpAndIsSlowed() {
        Zombie mob = f.mob(2.5, 0.5);
        give(f.player, MobEffectInit.EFFECT_PARALYZED, 40, 0).m_21153_(10);
        f.player.m_5634_(5);
        f.player.m_5706_(mob);
        f.player.m_6135_();
        // While paralyzed, the heal of 5 is ignored, the zombie stays at 20, the jump gives no
        // upward speed, and movement speed drops to 0.2.
        assertEquals(10, f.player.m_21223_());
        assertEquals(20, mob.m_21223_());
        assertEquals(0, f.player.m_20184_().f_82480_);
        assertEquals(0.2, f.player.m_21133_(Attributes.f_22279_), 1e-9);
        // Forty-one ticks outlast the 40-tick effect. After that, healing gives 15, the hit deals
        // 1, the jump gives 0.42, and speed returns to 0.7.
        f.tick(41);
        f.player.m_5634_(5);
        f.player.m_5706_(mob);
        f.player.m_6135_();
        assertEquals(15, f.player.m_21223_());
        assertEquals(19, mob.m_21223_());
        assertEquals(0.42, f.player.m_20184_().f_82480_, 1e-9);
        assertEquals(0.7, f.player.m_21133_(Attributes.f_22279_), 1e-9);
    }

    @Test
    void dreamingLucidAndTiredChangeMaxHealthAndArmor() {
        Zombie dreaming = give(f.mob(3, 3), MobEffectInit.EFFECT_DREAMING, 100, 0);
        Zombie lucid = give(f.mob(5, 3), MobEffectInit.EFFECT_LUCID, 100, 0);
        Zombie tired = give(f.mob(7, 3), MobEffectInit.EFFECT_TIRED, 100, 1);
        // Dreaming sets max health to 30 and armor to 3. Lucid gives 6 armor. Tired at amplifier 1
        // gives 18 max health and 1 armor.
        assertEquals(30, dreaming.m_21233_());
        assertEquals(3, dreaming.m_21133_(Attributes.f_22284_), 1e-9);
        assertEquals(6, lucid.m_21133_(Attributes.f_22284_), 1e-9);
        assertEquals(18, tired.m_21233_());
        assertEquals(1, tired.m_21133_(Attributes.f_22284_), 1e-9);
    }

    @Test
    void fallsHurtUnlessDreamingOrHoldingTheEnderScythe() {
        Zombie dreaming = give(f.mob(5, 3), MobEffectInit.EFFECT_DREAMING, 100, 0);
        // The dreaming zombie drops from y 74 and the player from y 76, onto the stone at y 63.
        dreaming.m_6034_(5, 74, 3);
        f.player.m_6034_(0.5, 76, 0.5);
        f.tick(20);
        assertEquals("64.0 64.0", f.player.m_20186_() + " " + dreaming.m_20186_());
        // Both land at y 64. The player lost 9 health, down to 11, while the dreaming zombie took
        // nothing.
        assertEquals("11.0 20.0", f.player.m_21223_() + " " + dreaming.m_21223_());
        f.hold(ItemInit.ENDER_SCYTHE);
        f.player.f_19802_ = 0;
        // Holding the Ender Scythe, a fall does not hurt, so health stays at 11.
        assertFalse(fall(f.player));
        assertEquals(11, f.player.m_21223_());
    }

    @Test
    void lucidTurnsDamageIntoStackingAbsorption() {
        Zombie mob = give(f.mob(2.5, 0.5), MobEffectInit.EFFECT_LUCID, 100, 0);
        f.player.m_5706_(mob);
        mob.f_19802_ = 0;
        f.player.m_5706_(mob);
        // Both hits were absorbed, so health stays at 20 and Absorption reaches amplifier 1 with a
        // duration of 100.
        assertEquals(20, mob.m_21223_());
        assertEquals(1, amp(mob, MobEffects.f_19617_));
        assertEquals(100, mob.m_21124_(MobEffects.f_19617_).m_19557_());
    }

    @Test
    void hittingAnElectrifiedMobShocksTheAttackerAndThoseNearItAndLightningElectrifies() {
        Zombie hit = give(f.mob(2.5, 0.5), MobEffectInit.EFFECT_ELECTRIFIED, 100, 1);
        Zombie near = f.mob(0.5, 5.5), far = f.mob(12.5, 0.5);
        f.player.m_5706_(hit);
        // The hit on the electrified zombie (amplifier 1) deals 1. The zombie 5 blocks away and
        // the attacker each take 6. The zombie at x 12.5 is out of range and untouched.
        assertEquals(20 - 1, hit.m_21223_());
        assertEquals(20 - 6, near.m_21223_());
        assertEquals(20, far.m_21223_());
        assertEquals(20 - 6, f.player.m_21223_());
        // The shocked bystander becomes electrified one level above the mob that was hit.
        assertEquals(2, amp(near, MobEffectInit.EFFECT_ELECTRIFIED.get()));
        LightningBolt bolt = EntityType.f_20465_.m_20615_(f.level);
        // Placing the bolt on the far zombie's position makes the far zombie its target. After one
        // tick that zombie has taken 5 and is electrified at amplifier 2.
        bolt.m_6034_(12.5, 64, 0.5);
        f.level.m_7967_(bolt);
        f.tick(1);
        assertEquals(15, far.m_21223_());
        assertEquals(2, amp(far, MobEffectInit.EFFECT_ELECTRIFIED.get()));
    }

    @Test
    void freezingRaisesFrozenTicksUpToItsLimit() {
        Zombie mob = give(f.mob(3, 3), MobEffectInit.EFFECT_FREEZING, 200, 2);
        f.tick(10);
        // After 10 ticks at amplifier 2, frozen ticks are 10 × (6 − 2) = 40.
        assertEquals(10 * (6 - 2), mob.m_146888_());
        f.tick(90);
        // By 100 ticks the count holds inside a small band from 200 to 204 instead of growing.
        assertTrue(mob.m_146888_() >= 200 && mob.m_146888_() <= 204, "" + mob.m_146888_());
    }

    @Test
    void frostburnHurtsOnItsLastTicksDoubledWhenFrozenOrBurning() {
        Zombie plain = give(f.mob(3, 3), MobEffectInit.EFFECT_FROSTBURN, 10, 2);
        Zombie frozen = give(f.mob(5, 3), MobEffectInit.EFFECT_FROSTBURN, 10, 2);
        Zombie burning = give(f.mob(7, 3), MobEffectInit.EFFECT_FROSTBURN, 10, 2);
        Zombie weak = give(f.mob(9, 3), MobEffectInit.EFFECT_FROSTBURN, 10, 0);
        frozen.m_146917_(300);
        burning.m_20254_(5);
        // Nothing is dealt through tick 7 of the 10-tick effect.
        f.tick(7);
        assertEquals(20, plain.m_21223_());
        f.tick(3);
        // The last three ticks each deal amplifier + 1. At amplifier 2 that is 3 × 3 = 9. It
        // doubles to 3 × 6 = 18 when frozen or burning, and amplifier 0 loses only 3.
        assertEquals(20 - 3 * 3, plain.m_21223_());
        assertEquals(20 - 3 * 6, frozen.m_21223_());
        assertEquals(20 - 3 * 6, burning.m_21223_());
        assertEquals(20 - 3, weak.m_21223_());
    }

    @Test
    void shadowGivesInvisibilityAndDarknessToThoseNear() {
        Zombie near = f.mob(10, 10), far = f.mob(22, 0.5);
        give(f.player, MobEffectInit.EFFECT_SHADOW, 300, 0);
        f.tick(1);
        // The holder's Invisibility matches the 300-tick Shadow. Darkness reaches the zombie at
        // (10, 10) but not the one at x 22, and never reaches the holder.
        assertEquals(300, f.player.m_21124_(MobEffects.f_19609_).m_19557_());
        assertTrue(near.m_21023_(MobEffects.f_216964_));
        assertFalse(far.m_21023_(MobEffects.f_216964_));
        assertFalse(f.player.m_21023_(MobEffects.f_216964_));
    }

    @Test
    void watertombDrainsAir() {
        Zombie mob = give(f.mob(3, 3), MobEffectInit.EFFECT_WATERTOMB, 100, 1);
        f.tick(10);
        // At amplifier 1, air falls by 6 per tick, so 10 ticks take it from 300 to 240.
        assertEquals(300 - 10 * (10 - 4), mob.m_20146_());
    }

    @Test
    void poweredLightningSwordKillsMayStartRain() {
        ItemStack sword = f.hold(ItemInit.LIGHTNING_SWORD);
        ElementalItem.setPowered(sword, false);
        // Forty unpowered kills must never start rain.
        for (int i = 0; i < 40; i++) kill();
        assertFalse(f.level.m_46471_());
        ElementalItem.setPowered(sword, true);
        // Rain is random, so the loop stops at the first rain, allowing up to 100 powered kills.
        for (int i = 0; i < 100 && !f.level.m_46471_(); i++) kill();
        assertTrue(f.level.m_46471_());
    }

    @Test
    void poweredDreamSwordKillsGiveStackingRegeneration() {
        ItemStack sword = f.hold(ItemInit.DREAM_SWORD);
        ElementalItem.setPowered(sword, false);
        kill();
        assertFalse(f.player.m_21023_(MobEffects.f_19605_));
        ElementalItem.setPowered(sword, true);
        kill();
        kill();
        kill();
        // After three powered kills, Regeneration is at amplifier 2 with a duration of 60.
        assertEquals(2, amp(f.player, MobEffects.f_19605_));
        assertEquals(60, f.player.m_21124_(MobEffects.f_19605_).m_19557_());
    }
}
