/*
 * Loads the mod through the host and checks what it registered under the "elementals" namespace.
 * Also checks that the required language keys exist, and the creative tab's contents, order and
 * stack state.
 */
package com.spring.elemental;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.spring.elemental.init.CreativeTabInit;
import com.spring.elemental.init.EntityTypeInit;
import com.spring.elemental.init.ItemInit;
import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalItem;
import com.spring.elemental.loot.ModLootModifier;

import java.io.InputStreamReader;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

class LoadTest {
    private static long modEntries(IForgeRegistry<?> registry) {
        // Counts registry keys in the "elementals" namespace only, ignoring other mods' entries.
        return registry.getKeys().stream().filter(id -> id.m_135827_().equals("elementals")).count();
    }

    @Test
    void loadingRegistersEverythingUnderItsName() throws Exception {
        StandInHost.load();
        // There are 43 items here but the creative tab lists 42, so one registered item is not in
        // the tab.
        assertEquals(43, modEntries(ForgeRegistries.ITEMS));
        assertEquals(1, modEntries(ForgeRegistries.BLOCKS));
        assertEquals(9, modEntries(ForgeRegistries.MOB_EFFECTS));
        assertEquals(3, modEntries(ForgeRegistries.ENCHANTMENTS));
        assertEquals(7, modEntries(ForgeRegistries.ENTITY_TYPES));
        assertSame(ItemInit.ICE_SWORD.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("elementals:ice_sword")));
        // The Watertomb effect is registered under the id "watergrave".
        assertSame(MobEffectInit.EFFECT_WATERTOMB.get(), ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("elementals:watergrave")));
        assertSame(EntityTypeInit.DREAM_TRIDENT.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("elementals:dream_trident")));
        // The creative tab is registered under the id "empty_shard".
        assertSame(CreativeTabInit.CREATIVE_MOD_TAB.get(), ForgeRegistry.of(Registries.f_279569_).getValue(new ResourceLocation("elementals:empty_shard")));
        assertSame(ModLootModifier.ADD_ITEM.get(), ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get().getValue(new ResourceLocation("elementals:add_item")));

        JsonObject lang = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/elementals/lang/en_us.json"))).getAsJsonObject();
        for (String key : List.of("itemGroup.elementalstab", "key.categories.elementals", "key.elementals.power_key")) {
            assertTrue(lang.has(key), key);
        }
    }

    @Test
    void creativeTabShowsTheMaterialsThenEveryWeaponChargedAndPowered() {
        StandInHost.load();
        CreativeModeTab tab = CreativeTabInit.CREATIVE_MOD_TAB.get();
        // Contents must be built before the tab's item list is read.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
        List<ItemStack> stacks = tab.m_260957_();

        assertEquals("itemGroup.elementalstab", tab.m_40786_().getString());
        assertSame(ItemInit.EMPTY_SHARD.get(), tab.m_40787_().m_41720_());
        // Positions 0–13 hold 14 materials, from Empty Shard to Pure Water. Positions 14–41 hold
        // the 28 weapons, from Ice Sword to Water Trident.
        assertEquals(42, stacks.size());
        assertSame(ItemInit.EMPTY_SHARD.get(), stacks.get(0).m_41720_());
        assertSame(ItemInit.PURE_WATER.get(), stacks.get(13).m_41720_());
        assertSame(ItemInit.ICE_SWORD.get(), stacks.get(14).m_41720_());
        assertSame(ItemInit.WATER_TRIDENT.get(), stacks.get(41).m_41720_());
        for (ItemStack stack : stacks.subList(0, 14)) {
            assertFalse(stack.m_41720_() instanceof ElementalItem, stack.toString());
        }
        for (ItemStack stack : stacks.subList(14, 42)) {
            // Every weapon shown is powered and at a charge of 200.
            assertTrue(ElementalItem.getPowered(stack), stack.toString());
            assertEquals(200, ElementalItem.getCharge(stack), stack.toString());
        }
    }
}
