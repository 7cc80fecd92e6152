// Stand-in for Forge's LootTableIdCondition: passes when the roll is of the named loot table.
package net.minecraftforge.common.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootTableIdCondition implements LootItemCondition {
    final ResourceLocation tableId;

    private LootTableIdCondition(ResourceLocation tableId) {
        this.tableId = tableId;
    }

    @Override
    public boolean test(LootContext context) {
        return tableId.equals(context.getQueriedLootTableId());
    }

    public static class Builder implements LootItemCondition.Builder {
        private final ResourceLocation tableId;

        public Builder(ResourceLocation tableId) {
            this.tableId = tableId;
        }

        @Override
        public LootItemCondition m_6409_() {
            return new LootTableIdCondition(tableId);
        }
    }
}
