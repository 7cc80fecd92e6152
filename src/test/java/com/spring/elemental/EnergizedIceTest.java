/*
 * Puts Energized Ice blocks under zombies and checks the frozen time they build while standing on
 * it, compared with a zombie on stone. Also checks who is spared: sneakers, Frost Walker wearers,
 * and holders of the Ice Sword or Ice Axe.
 */
package com.spring.elemental;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.spring.elemental.init.BlockInit;
import com.spring.elemental.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class EnergizedIceTest {
    private final Fixture f = new Fixture();
    /**
     * Starts at −20 and moves 3 per call, so each mob gets its own ice block along z 5 without
     * touching the others.
     */
    private int x = -20;

    private Zombie onIce(RegistryObject<Item> held) {
        x += 3;
        // Replaces the stone floor block directly below where the mob spawns.
        f.level.m_7731_(new BlockPos(x, 63, 5), BlockInit.ENERGIZED_ICE.get().m_49966_(), 3);
        Zombie mob = f.mob(x + 0.5, 5.5);
        if (held != null) mob.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(held.get()));
        return mob;
    }

    @Test
    void walkersFreezeBy5EachTickUpToTheCap() {
        Zombie mob = onIce(null);
        Zombie onStone = f.mob(5.5, -5.5);
        f.tick(10);
        // After 10 ticks the total is 5 + 9 × 3 = 32, since 5 is added each tick and 2 thaws.
        assertEquals(5 + 9 * (5 - 2), mob.m_146888_()); // less the 2 thawed each tick
        assertEquals(0, onStone.m_146888_());
        f.tick(100);
        // After 110 ticks the value settles between 195 and 200.
        assertTrue(mob.m_146888_() >= 195 && mob.m_146888_() <= 200, "" + mob.m_146888_());
    }

    @Test
    void sneakersFrostWalkersAndIceSwordOrAxeHoldersAreSpared() {
        Zombie sneaking = onIce(null), frostWalker = onIce(null);
        sneaking.m_20260_(true);
        // The boots are an enchanted Ice Shard in the feet slot. Only the Frost Walker enchantment
        // matters.
        ItemStack boots = new ItemStack(ItemInit.ICE_SHARD.get());
        boots.m_41663_(Enchantments.f_44974_, 1);
        frostWalker.m_8061_(EquipmentSlot.FEET, boots);
        Zombie sword = onIce(ItemInit.ICE_SWORD), axe = onIce(ItemInit.ICE_AXE);
        Zombie scythe = onIce(ItemInit.ICE_SCYTHE), fireSword = onIce(ItemInit.FIRE_SWORD);
        f.tick(10);
        for (Zombie spared : new Zombie[] {sneaking, frostWalker, sword, axe}) {
            assertEquals(0, spared.m_146888_());
        }
        // Scythe and Fire Sword holders are not spared; they reach 32, the same as an unequipped
        // walker.
        assertEquals(32, scythe.m_146888_());
        assertEquals(32, fireSword.m_146888_());
    }
}
