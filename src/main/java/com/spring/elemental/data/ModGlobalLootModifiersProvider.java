/*
 * Data generator that produces the mod's global loot modifiers. start() calls add once per rule,
 * pairing a name with an AddItemModifier. Each modifier is built from a loot table id condition,
 * usually a random chance condition, and the item to add. The rules are emitted as generated data
 * under the elementals namespace, so extra drops apply without editing the vanilla loot tables.
 */
package com.spring.elemental.data;

import com.spring.elemental.init.ItemInit;
import com.spring.elemental.loot.AddItemModifier;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.LootTableIdCondition;

public class ModGlobalLootModifiersProvider extends GlobalLootModifierProvider {
    public ModGlobalLootModifiersProvider(PackOutput output) {
        // The id passed here sets the namespace the generated modifier files are written under.
        super(output, "elementals");
    }

    @Override
    protected void start() {
        // There is no chance condition here, so every roll of the cave spider entity table passes.
        add("poison_tooth_from_cave_spider",new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(new ResourceLocation("entities/cave_spider")).m_6409_()}, ItemInit.POISON_TOOTH.get()));

        // All conditions in one array must pass. The table must be the abandoned mineshaft chest
        // and the 0.50 roll must succeed, so about half of those chests qualify.
        add("poison_tooth_from_mineshaft",new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(new ResourceLocation("chests/abandoned_mineshaft")).m_6409_(), LootItemRandomChanceCondition.m_81927_(0.50F).m_6409_()}, ItemInit.POISON_TOOTH.get()));


        // A 0.10 chance means roughly 1 nether fortress chest in 10 qualifies.
        add("fire_shard_from_fortress",new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(new ResourceLocation("chests/nether_bridge")).m_6409_(), LootItemRandomChanceCondition.m_81927_(0.10F).m_6409_()}, ItemInit.FIRE_SHARD.get()));

        add("ice_shard_from_igloo",new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(new ResourceLocation("chests/igloo_chest")).m_6409_(), LootItemRandomChanceCondition.m_81927_(0.10F).m_6409_()}, ItemInit.ICE_SHARD.get()));

        add("poison_shard_from_jungle_temple",new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(new ResourceLocation("chests/jungle_temple")).m_6409_(), LootItemRandomChanceCondition.m_81927_(0.10F).m_6409_()}, ItemInit.POISON_SHARD.get()));

        // Targets the pillager outpost chest table at 0.05, about 1 chest in 20, the same rate
        // used for end city treasure below.
        add("lightning_shard_from_tower",new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(new ResourceLocation("chests/pillager_outpost")).m_6409_(), LootItemRandomChanceCondition.m_81927_(0.05F).m_6409_()}, ItemInit.LIGHTNING_SHARD.get()));

        // Woodland mansion chests get a higher 0.20 rate, about 1 in 5, for the same lightning
        // shard.
        add("lightning_shard_from_mansion",new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(new ResourceLocation("chests/woodland_mansion")).m_6409_(), LootItemRandomChanceCondition.m_81927_(0.20F).m_6409_()}, ItemInit.LIGHTNING_SHARD.get()));

        add("ender_shard_from_city",new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(new ResourceLocation("chests/end_city_treasure")).m_6409_(), LootItemRandomChanceCondition.m_81927_(0.05F).m_6409_()}, ItemInit.ENDER_SHARD.get()));

        // This is the highest shard rate here, 0.25, about 1 buried treasure chest in 4.
        add("water_shard_from_buried_treasure",new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(new ResourceLocation("chests/buried_treasure")).m_6409_(), LootItemRandomChanceCondition.m_81927_(0.25F).m_6409_()}, ItemInit.WATER_SHARD.get()));

        // Small and big underwater ruins are separate loot tables, so each needs its own rule;
        // both use 0.10.
        add("water_shard_from_underwater_ruin",new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(new ResourceLocation("chests/underwater_ruin_small")).m_6409_(), LootItemRandomChanceCondition.m_81927_(0.10F).m_6409_()}, ItemInit.WATER_SHARD.get()));

        add("water_shard_from_underwater_ruin_big",new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(new ResourceLocation("chests/underwater_ruin_big")).m_6409_(), LootItemRandomChanceCondition.m_81927_(0.10F).m_6409_()}, ItemInit.WATER_SHARD.get()));

        // The string given to add names the generated modifier and is separate from the loot table
        // id it targets.
        add("dark_shard_from_ancient_city",new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(new ResourceLocation("chests/ancient_city")).m_6409_(), LootItemRandomChanceCondition.m_81927_(0.10F).m_6409_()}, ItemInit.DARK_SHARD.get()));
    }

}
