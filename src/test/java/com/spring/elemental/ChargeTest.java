/*
 * Tests how an elemental weapon's charge and powered flag change as it is used. Hits spend charge,
 * the right-click ability spends ten, and enchantments change the cap and how it recharges. Each
 * state also shows in the tooltip and the item bar. Each test starts from a new Fixture level
 * where the player holds a creative stack. Small helpers fold several values into one string, so
 * one assertEquals checks them all together.
 */
package com.spring.elemental;

import static com.spring.elemental.enchantments.ModEnchantments.*;
import static com.spring.elemental.items.ElementalItem.*;
import static org.junit.jupiter.api.Assertions.*;

import com.spring.elemental.init.ItemInit;
import com.spring.elemental.init.MobEffectInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import org.junit.jupiter.api.Test;

class ChargeTest {
    /**
     * JUnit makes one instance per test method by default, so every test gets its own level,
     * player and stack.
     */
    private final Fixture f = new Fixture();

    /** Whether a hit on a new mob froze it (the Ice Sword's on-hit). */
    private boolean hitFroze() {
        // The mob spawns 1.5 blocks from the player at (0.5, 64, 0.5), close enough for the hit to
        // land.
        var mob = f.mob(0.5, 2);
        f.player.m_5706_(mob);
        return mob.m_21023_(MobEffectInit.EFFECT_FREEZING.get());
    }

    /** The tooltip's first line, the power, and the bar (shown, width). */
    private static String state(ItemStack s) {
        List<Component> tooltip = new ArrayList<>();
        s.m_41720_().m_7373_(s, null, tooltip, TooltipFlag.f_256752_);
        // Output order is tooltip line, powered, bar visible, bar width. So "Charge: 199/200 true
        // true 13" means powered, bar shown and width 13.
        return tooltip.get(0).getString() + " " + getPowered(s) + " " + s.m_41720_().m_142522_(s) + " " + s.m_41720_().m_142158_(s);
    }

    @Test
    void hitsSpendChargeShownInBarAndTooltip() {
        ItemStack sword = f.hold(ItemInit.ICE_SWORD);
        // A full creative stack hides its bar but still reports the full width of 13.
        assertEquals("Charge: 200/200 true false 13", state(sword));
        hitFroze();
        // One hit costs exactly one charge, and any missing charge makes the bar visible.
        assertEquals("Charge: 199/200 true true 13", state(sword));
        setCharge(sword, 0);
        // A hit at zero charge still freezes, but the stack reports unpowered afterwards and the
        // width drops to 0.
        assertTrue(hitFroze());
        assertEquals("Charge: 0/200 false true 0", state(sword));
        setCharge(sword, 100);
        // Restoring charge does not restore the powered flag, and the unpowered sword no longer
        // freezes on hit.
        assertFalse(hitFroze());
        // Width here is 13 × 100/200 = 6.5, reported as 7.
        assertEquals("Charge: 100/200 false true 7", state(sword));
        sword.m_41663_(CORE_ENHANCEMENT.get(), 2);
        // Core Enhancement level 2 raises the cap from 200 to 250, so the width becomes 13 ×
        // 100/250 = 5.2, reported as 5.
        assertEquals("Charge: 100/250 false true 5", state(sword));
    }

    /** Right-clicks at that power and charge: the charge after, whether the ability's Resistance came, and its cooldown. */
    private String useWith(ItemStack s, boolean powered, int charge) {
        setPowered(s, powered);
        setCharge(s, charge);
        f.use();
        // The Resistance check shows whether the ability actually ran, and the cooldown check
        // shows whether the item was put on cooldown.
        return getCharge(s) + " " + f.player.m_21023_(MobEffects.f_19606_) + " " + f.player.m_36335_().m_41519_(s.m_41720_());
    }

    @Test
    void abilitySpendsTenRefusedBelowOrUnpowered() {
        ItemStack sword = f.hold(ItemInit.ICE_SWORD);
        // Nine is below the cost of ten, so the use is refused and nothing changes.
        assertEquals("9 false false", useWith(sword, true, 9));
        // Even full charge cannot be spent while unpowered.
        assertEquals("200 false false", useWith(sword, false, 200));
        // Exactly ten is enough; the charge falls to 0 and Resistance and cooldown follow.
        assertEquals("0 true true", useWith(sword, true, 10));
    }

    @Test
    void manualRechargeCapsAtFiftyAndRightClicksAddFive() {
        ItemStack sword = f.hold(ItemInit.ICE_SWORD);
        sword.m_41663_(MANUAL_RECHARGE_ENHANCEMENT.get(), 1);
        sword.m_41663_(CORE_ENHANCEMENT.get(), 2);
        f.tick(1);
        // Manual Recharge caps charge at 50 even alongside Core level 2, and one tick is enough to
        // clamp a full stack down to 50/50.
        assertEquals("Charge: 50/50 true false 13", state(sword));
        // An unpowered right-click adds five: 37 + 5 = 42.
        assertEquals("42 false false", useWith(sword, false, 37));
        // 47 + 5 = 52 is clipped to the cap of 50.
        assertEquals("50 false false", useWith(sword, false, 47));
        // A powered right-click runs the ability instead: 40 − 10 = 30, with no five added.
        assertEquals("30 true true", useWith(sword, true, 40));
    }

    @Test
    void batteryRechargesTheUnpoweredFasterByLevel() {
        int[] levels = {1, 2, 5, 5};
        var inventory = f.player.m_150109_().f_35974_;
        for (int slot = 0; slot < 4; slot++) {
            inventory.set(slot, ItemInit.ICE_AXE.get().m_7968_());
            inventory.get(slot).m_41663_(BATTERY_ENHANCEMENT.get(), levels[slot]);
            // The three lower-level axes start empty, and the last starts at 100 as a powered
            // control.
            setCharge(inventory.get(slot), slot < 3 ? 0 : 100);
        }
        f.tick(24);
        // After 24 ticks, Battery levels 1, 2 and 5 gained 1, 2 and 8 charge. The powered axe at
        // 100 gained nothing.
        assertEquals("[1 false, 2 false, 8 false, 100 true]", inventory.subList(0, 4).stream().map(s -> getCharge(s) + " " + getPowered(s)).toList().toString());
    }

    private static String costs(Enchantment e) {
        String out = "";
        // Walks every level from 1 to the maximum level and appends "min-max " for each, so the
        // expected string lists every level's cost range.
        for (int l = 1; l <= e.m_6586_(); l++) {
            out += e.m_6183_(l) + "-" + e.m_6175_(l) + " ";
        }
        return out;
    }

    @Test
    void enchantmentCostsLevelsCompatibilityAndFit() {
        Enchantment core = CORE_ENHANCEMENT.get(), battery = BATTERY_ENHANCEMENT.get(), manual = MANUAL_RECHARGE_ENHANCEMENT.get();
        // Core's minimum cost rises by 8 per level and its maximum by 10.
        assertEquals("5-61 13-71 21-81 29-91 37-101 ", costs(core));
        // Battery's minimum rises by 5 per level, and its maximum is always twice its minimum.
        assertEquals("15-30 20-40 25-50 30-60 35-70 ", costs(battery));
        assertEquals("20-50 ", costs(manual));
        // Manual is incompatible with both Battery and Core, while Battery and Core may be
        // combined.
        assertEquals("false false true", manual.m_44695_(battery) + " " + core.m_44695_(manual) + " " + battery.m_44695_(core));
        // Core fits a Dream Trident and Manual fits an Ice Axe, but Battery does not fit a plain
        // Ice Shard.
        assertEquals("true true false", core.m_6081_(ItemInit.DREAM_TRIDENT.get().m_7968_()) + " " + manual.m_6081_(ItemInit.ICE_AXE.get().m_7968_())
                + " " + battery.m_6081_(new ItemStack(ItemInit.ICE_SHARD.get())));
    }
}
