package com.spring.elemental;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInHost;
import net.minecraftforge.registries.RegistryObject;

/** The mod loaded on the stand-in host, a new level with a stone floor at y 63, and a player standing on it at (0.5, 64, 0.5). */
public class Fixture {
    public final StandInHost host = StandInHost.load();
    public final ServerLevel level = host.newLevel();
    public final ServerPlayer player;

    public Fixture() {
        // Stone from -24 to 24 on both axes, 49 × 49 blocks.
        for (int x = -24; x <= 24; x++) {
            for (int z = -24; z <= 24; z++) {
                // Flag 3 updates neighbours and notifies clients.
                level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
            }
        }
        // The player is added after the floor exists so that it stands on the stone.
        player = host.addPlayer(level);
    }

    /** Puts the item's creative stack (powered, full charge) in the player's main hand. */
    public ItemStack hold(RegistryObject<Item> item) {
        ItemStack stack = item.get().m_7968_();
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    /** Right-clicks with the main hand. */
    public InteractionResultHolder<ItemStack> use() {
        // Whatever stack is in the main hand at the time is used.
        return player.m_21205_().m_41682_(level, player, InteractionHand.MAIN_HAND);
    }

    /** Right-clicks, holds the use for the player's next ticks, then lets go. */
    public void useFor(int ticks) {
        use();
        for (int i = 0; i < ticks; i++) {
            // This ticks only the player, not the level.
            player.m_8119_();
        }
        player.m_5810_();
    }

    public Zombie mob(double x, double z) {
        Zombie mob = EntityType.f_20501_.m_20615_(level);
        // Spawned at y 64, on top of the floor.
        mob.m_6034_(x, 64, z);
        level.m_7967_(mob);
        return mob;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.m_8793_(() -> true);
        }
    }
}
