/*
 * Registers one tool tier with Forge's tier sorting, placed after netherite with nothing listed
 * above it, so its tools can be ranked against vanilla tiers.
 */
package com.spring.elemental.utils;

import com.spring.elemental.init.ItemInit;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.TierSortingRegistry;

public class ElementalTiers {
    public static final Tier ELEMENTAL = TierSortingRegistry.registerTier(
            new ForgeTier(5, 0,
                    5f, 4f, 25, Tags.Blocks.NEEDS_NETHERITE_TOOL,
                    () -> Ingredient.m_43929_(ItemInit.EMPTY_SHARD.get())),
            new ResourceLocation("elementals", "empty_shard"), List.of(Tiers.NETHERITE), List.of());
}
