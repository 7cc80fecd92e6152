// Stand-in for Forge's LootModifierManager: loads the loot modifiers the resources list, each decoded by its type's codec.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class LootModifierManager {
    private static List<IGlobalLootModifier> modifiers = List.of();

    /** Reads data/forge/loot_modifiers/global_loot_modifiers.json, then each modifier it names; a broken one is left out, as Forge does. */
    public static void load() {
        List<IGlobalLootModifier> loaded = new ArrayList<>();
        // A single copy is read from the class path here and "replace" is ignored; Forge merges
        // this list from every data pack and honors "replace".
        JsonElement list = read(new ResourceLocation("forge", "global_loot_modifiers"));
        for (JsonElement entry : list == null ? List.<JsonElement>of() : list.getAsJsonObject().getAsJsonArray("entries")) {
            ResourceLocation id = new ResourceLocation(entry.getAsString());
            try {
                loaded.add(IGlobalLootModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, Objects.requireNonNull(read(id), "no such file")).getOrThrow(false, error -> { }));
            } catch (RuntimeException e) {
                System.err.println("Could not load loot modifier " + id + ": " + e);
            }
        }
        modifiers = List.copyOf(loaded);
    }

    public static Collection<IGlobalLootModifier> getAllLootMods() {
        return modifiers;
    }

    private static JsonElement read(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/loot_modifiers/" + id.m_135815_() + ".json";
        try (InputStream in = LootModifierManager.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + path, e);
        }
    }
}
