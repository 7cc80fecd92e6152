/*
 * Runs data generation into a temporary directory and requires the output to match the committed
 * files under src/generated/resources. Then rolls loot through Forge's global loot modifiers,
 * starting each roll from an empty drop list, so anything returned was added by a modifier.
 */
package com.spring.elemental;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.spring.elemental.init.ItemInit;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.data.loading.DatagenModLoader;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LootModifierTest {
    private static final String FORGE_LIST = "data/forge/loot_modifiers/global_loot_modifiers.json";

    @Test
    void dataRunWritesEveryModifierAndTheForgeListAsCommitted(@TempDir Path out) throws IOException {
        // Runs the data generator with the temporary directory as its output.
        DatagenModLoader.main(new String[] {out.toString()});

        List<String> written;
        try (Stream<Path> files = Files.walk(out)) {
            // Backslashes become slashes so the relative paths match on every OS.
            written = files.filter(Files::isRegularFile).map(f -> out.relativize(f).toString().replace('\\', '/')).sorted().toList();
        }
        JsonObject list = JsonParser.parseString(Files.readString(out.resolve(FORGE_LIST))).getAsJsonObject();
        // With "replace" false, Forge merges these entries with other lists instead of overriding
        // them.
        assertFalse(list.get("replace").getAsBoolean());
        List<String> expected = new ArrayList<>(List.of(FORGE_LIST));
        // Each entry id "namespace:path" maps to the file
        // data/<namespace>/loot_modifiers/<path>.json.
        for (JsonElement entry : list.getAsJsonArray("entries")) {
            ResourceLocation id = new ResourceLocation(entry.getAsString());
            expected.add("data/" + id.m_135827_() + "/loot_modifiers/" + id.m_135815_() + ".json");
        }
        // Thirteen files: the Forge list plus twelve modifiers.
        assertEquals(13, expected.size());
        // Exact equality of the sorted lists means no file is missing and none is extra.
        assertEquals(expected.stream().sorted().toList(), written);
        for (String file : written) {
            // The committed copy is read relative to the working directory, so the test must run
            // from the project root.
            assertEquals(Files.readString(Path.of("src/generated/resources", file)), Files.readString(out.resolve(file)), file);
        }
    }

    @Test
    void caveSpiderAlwaysGainsAPoisonTooth() {
        RandomSource random = host();
        for (int i = 0; i < 50; i++) {
            // Every cave spider roll gains exactly one Poison Tooth and nothing else.
            assertEquals(List.of(ItemInit.POISON_TOOTH.get()), roll("entities/cave_spider", random));
        }
    }

    @Test
    void iglooChestSometimesGainsAnIceShard() {
        RandomSource random = host();
        int withShard = 0;
        for (int i = 0; i < 200; i++) {
            List<Item> loot = roll("chests/igloo_chest", random);
            if (!loot.isEmpty()) {
                assertEquals(List.of(ItemInit.ICE_SHARD.get()), loot);
                withShard++;
            }
        }
        // The shard must appear at least once in 200 rolls and no more than 59 times.
        assertTrue(withShard > 0 && withShard < 60, withShard + " of 200 igloo rolls gained a shard");
    }

    @Test
    void aTableNoModifierNamesGainsNothing() {
        RandomSource random = host();
        for (int i = 0; i < 50; i++) {
            // A table that no modifier names gains nothing.
            assertEquals(List.of(), roll("chests/simple_dungeon", random));
        }
    }

    private static RandomSource host() {
        StandInHost.load();
        // A fixed seed makes every run roll the same sequence.
        return RandomSource.m_216335_(42L);
    }

    private static List<Item> roll(String table, RandomSource random) {
        // Begins from an empty loot list, so every item returned came from a modifier.
        ObjectArrayList<ItemStack> loot = ForgeHooks.modifyLoot(new ResourceLocation(table), new ObjectArrayList<>(), new LootContext(random));
        return loot.stream().map(ItemStack::m_41720_).toList();
    }
}
