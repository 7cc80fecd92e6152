/*
 * Tests the power key end to end. Each test builds a Fixture, puts an item in the player's hand,
 * presses G through the fixture's host, and then reads the powered flag and charge straight off
 * the held stack. The cases cover four situations: toggling a charged weapon, a refill at zero
 * charge that uses up one matching shard, a refusal with a message when only a non-matching shard
 * is carried, and a non-elemental item that must stay untouched.
 */
package com.spring.elemental;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.InputConstants;
import com.spring.elemental.client.Keybindings;
import com.spring.elemental.init.ItemInit;
import com.spring.elemental.items.ElementalItem;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class PowerKeyTest {
    /**
     * JUnit's default lifecycle makes one test-class instance per test method, so each test gets
     * its own Fixture and no player or level state carries over.
     */
    private final Fixture f = new Fixture();

    private void pressG() {
        f.host.pressKey(InputConstants.KEY_G);
    }

    @Test
    void gTogglesThePowerOfTheHeldWeapon() {
        // Checks that the power mapping is among the host's registered mappings before relying on
        // G to reach it.
        assertTrue(List.of(f.host.keyMappings()).contains(Keybindings.INSTANCE.powerKey));
        ItemStack sword = f.hold(ItemInit.ICE_SWORD);
        // The freshly held sword starts powered, so the first press turns it off and the second
        // turns it back on. Charge stays at 200 across both presses.
        pressG();
        assertFalse(ElementalItem.getPowered(sword));
        pressG();
        assertTrue(ElementalItem.getPowered(sword));
        assertEquals(200, ElementalItem.getCharge(sword));
    }

    @Test
    void atZeroChargeTheMatchingShardIsEatenToRefill() {
        ItemStack sword = f.hold(ItemInit.ICE_SWORD);
        ElementalItem.setPowered(sword, false);
        ElementalItem.setCharge(sword, 0);
        // Two shards are given so the refill can be seen taking exactly one, leaving 1 in the
        // inventory.
        f.player.m_150109_().m_36054_(new ItemStack(ItemInit.ICE_SHARD.get(), 2));
        pressG();
        assertTrue(ElementalItem.getPowered(sword));
        assertEquals(200, ElementalItem.getCharge(sword));
        assertEquals(1, f.player.m_150109_().m_18947_(ItemInit.ICE_SHARD.get()));
    }

    @Test
    void withoutTheMatchingShardThePlayerIsToldAndNothingChanges() {
        ItemStack sword = f.hold(ItemInit.FIRE_SWORD);
        ElementalItem.setPowered(sword, false);
        ElementalItem.setCharge(sword, 0);
        // An ice shard does not match the fire sword, so the press must leave it in the inventory
        // and the sword unpowered at 0.
        f.player.m_150109_().m_36054_(new ItemStack(ItemInit.ICE_SHARD.get()));
        pressG();
        assertFalse(ElementalItem.getPowered(sword));
        assertEquals(0, ElementalItem.getCharge(sword));
        assertEquals(1, f.player.m_150109_().m_18947_(ItemInit.ICE_SHARD.get()));
        assertEquals("No Matching Items to Power", f.player.shownMessages().get(0).getString());
    }

    @Test
    void aPlainItemInHandIsLeftAlone() {
        ItemStack shard = f.hold(ItemInit.ICE_SHARD);
        pressG();
        // The shard must come through the press without gaining data and without any message being
        // shown to the player.
        assertNull(shard.m_41783_());
        assertTrue(f.player.shownMessages().isEmpty());
    }
}
