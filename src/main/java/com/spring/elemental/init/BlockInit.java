/*
 * Registers one block, energized ice, through a Forge deferred register under the elementals
 * namespace. ItemInit reads ENERGIZED_ICE inside its block item supplier.
 */
package com.spring.elemental.init;

import com.spring.elemental.blocks.EnergizedIceBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockInit {

    /**
     * Entries are created only after this register is attached to the mod event bus and the block
     * registry event fires; calling get() on ENERGIZED_ICE before that throws.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "elementals");

    public static final RegistryObject<Block> ENERGIZED_ICE = BLOCKS.register("energized_ice", () ->
            new EnergizedIceBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283828_).m_60978_(1.2F).m_60911_(0.989F).m_60918_(SoundType.f_56744_))
    );
}
