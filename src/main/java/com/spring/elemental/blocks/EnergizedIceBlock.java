/*
 * Makes a translucent ice block that chills living entities standing on it. Each call of m_141947_
 * for a qualifying entity raises the value read by m_146888_ by 5, and the parent step handling
 * runs afterward.
 */
package com.spring.elemental.blocks;

import com.spring.elemental.items.axes.IceAxeItem;
import com.spring.elemental.items.scythes.IceScytheItem;
import com.spring.elemental.items.swords.IceSwordItem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HalfTransparentBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class EnergizedIceBlock extends HalfTransparentBlock {

    private BlockState replacedBlockState = null;
    private Block replacedBlock = null;

    private int lifetime = 200;

    public EnergizedIceBlock(BlockBehaviour.Properties properties) {
        super(properties);

    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {

        // Living entities walking on the block freeze unless they step carefully, have frost walker or hold an ice sword or axe
        if (!entity.m_20161_() && (entity instanceof LivingEntity living) && !EnchantmentHelper.m_44938_(living) && (!(living.m_21205_().m_41720_() instanceof IceSwordItem) && !(living.m_21205_().m_41720_() instanceof IceAxeItem) || living.m_21205_().m_41720_() instanceof IceScytheItem) && entity.m_146888_() <= 195) {

            // Adds 5 per step, but the guard allows this only at 195 or below, so the value tops
            // out at 200. For example, 190 goes to 195, 195 goes to 200, and 200 stays put.
            entity.m_146917_(entity.m_146888_() + 5);

        }

        // The parent is still called after the chill, so the block's default stepping behaviour is
        // kept for every entity.
        super.m_141947_(level, pos, state, entity);

    }



}
