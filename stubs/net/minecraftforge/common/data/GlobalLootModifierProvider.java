// Stand-in for Forge's GlobalLootModifierProvider: writes each added loot modifier as JSON, and the list naming them.
package net.minecraftforge.common.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public abstract class GlobalLootModifierProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final Map<String, IGlobalLootModifier> toSerialize = new LinkedHashMap<>();

    public GlobalLootModifierProvider(PackOutput output, String modid) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void start();

    protected <T extends IGlobalLootModifier> void add(String modifier, T instance) {
        toSerialize.put(modifier, instance);
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        toSerialize.clear();
        start();
        JsonArray entries = new JsonArray();
        try {
            for (Map.Entry<String, IGlobalLootModifier> entry : toSerialize.entrySet()) {
                save(cache, IGlobalLootModifier.DIRECT_CODEC.encodeStart(JsonOps.INSTANCE, entry.getValue()).getOrThrow(false, error -> { }),
                        modid + "/loot_modifiers/" + entry.getKey());
                entries.add(modid + ":" + entry.getKey());
            }
            JsonObject list = new JsonObject();
            list.addProperty("replace", false);
            list.add("entries", entries);
            save(cache, list, "forge/loot_modifiers/global_loot_modifiers");
        } catch (IOException | RuntimeException e) {
            return CompletableFuture.failedFuture(e);
        }
        return CompletableFuture.completedFuture(null);
    }

    private void save(CachedOutput cache, JsonElement json, String path) throws IOException {
        // Keys are written in the order they were added, while the game's DataProvider.saveStable
        // sorts them, so the file text can differ.
        String text = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n";
        cache.writeIfNeeded(output.m_245114_().resolve("data/" + path + ".json"), text.getBytes(StandardCharsets.UTF_8));
    }
}
