// Stand-in for Forge's IGlobalLootModifier: changes a roll's loot; written and read as JSON by the codec registered for its type.
package net.minecraftforge.common.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraftforge.registries.ForgeRegistries;

public interface IGlobalLootModifier {
    /** Conditions as the game writes them: an array of {"condition": type, ...its fields}. */
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = Codec.of(IGlobalLootModifier::writeConditions, IGlobalLootModifier::readConditions);

    Codec<IGlobalLootModifier> DIRECT_CODEC = ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get().getCodec()
            .dispatch(IGlobalLootModifier::codec, Function.identity());

    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    Codec<? extends IGlobalLootModifier> codec();

    private static DataResult<JsonElement> writeConditions(LootItemCondition[] conditions) {
        JsonArray array = new JsonArray();
        // Only random-chance and loot-table-id conditions are written here, and any other type
        // gives an error; Forge's codec handles every condition type the game knows.
        for (LootItemCondition condition : conditions) {
            JsonObject json = new JsonObject();
            if (condition instanceof LootItemRandomChanceCondition chance) {
                json.addProperty("condition", "minecraft:random_chance");
                json.addProperty("chance", chance.probability);
            } else if (condition instanceof LootTableIdCondition table) {
                json.addProperty("condition", "forge:loot_table_id");
                json.addProperty("loot_table_id", table.tableId.toString());
            } else {
                return DataResult.error(() -> "Unknown loot condition " + condition);
            }
            array.add(json);
        }
        return DataResult.success(array);
    }

    private static DataResult<LootItemCondition[]> readConditions(JsonElement json) {
        List<LootItemCondition> conditions = new ArrayList<>();
        try {
            for (JsonElement element : json.getAsJsonArray()) {
                JsonObject object = element.getAsJsonObject();
                conditions.add(switch (new ResourceLocation(object.get("condition").getAsString()).toString()) {
                    case "minecraft:random_chance" -> LootItemRandomChanceCondition.m_81927_(object.get("chance").getAsFloat()).m_6409_();
                    case "forge:loot_table_id" -> new LootTableIdCondition.Builder(new ResourceLocation(object.get("loot_table_id").getAsString())).m_6409_();
                    // Reading has the same limit: any other condition type fails the whole array,
                    // while Forge would decode it.
                    default -> throw new IllegalArgumentException("unknown condition type");
                });
            }
        } catch (RuntimeException e) {
            return DataResult.error(() -> "Bad loot conditions " + json + ": " + e);
        }
        return DataResult.success(conditions.toArray(new LootItemCondition[0]));
    }
}
