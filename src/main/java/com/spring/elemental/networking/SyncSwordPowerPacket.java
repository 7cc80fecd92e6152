/*
 * Payload-free network message that toggles the powered flag on the sending player's held
 * elemental item. Encoding and decoding write and read nothing, so only the packet's arrival
 * matters. When the item's charge is zero, the handler picks the shard matching the item and
 * passes it to ElementalSwordItem.eat. On success it refills charge to the maximum before flipping
 * the flag; otherwise the flag stays as it was and a message is shown. Each successful toggle
 * plays a sound.
 */
package com.spring.elemental.networking;

import com.spring.elemental.init.ItemInit;
import com.spring.elemental.items.ElementalAxeItem;
import com.spring.elemental.items.ElementalItem;
import com.spring.elemental.items.ElementalScytheItem;
import com.spring.elemental.items.ElementalSwordItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class SyncSwordPowerPacket {

    public SyncSwordPowerPacket() {
    }

    /**
     * Decoding constructor reads nothing, matching encode, which writes nothing.
     */
    public SyncSwordPowerPacket(FriendlyByteBuf buf) {
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        ServerPlayer player = contextSupplier.get().getSender();


        // A packet with no sending server player is dropped.
        if (player == null) return;
        Level level = player.m_20193_();
        ItemStack heldItem = player.m_21205_();

        // Items that aren't an ElementalItem end handling with nothing changed.
        if (!(heldItem.m_41720_() instanceof ElementalItem)) return;

        // The target state is the inverse of the current flag, read before any charge refill.
        boolean newPower = !ElementalItem.getPowered(heldItem);

        // Stays true when charge is above zero, so a charged item toggles without spending a
        // shard.
        boolean canPower = true;
        if (ElementalItem.getCharge(heldItem) == 0) {

            // Pick the shard matching the held item's element
            Item powerItem = ItemInit.EMPTY_SHARD.get();
            // The empty shard stays the default when no listed item matches. The checks are
            // separate ifs, so a later match overwrites an earlier one, but each listed item
            // appears in only one check.
            if (heldItem.m_41720_() == ItemInit.ICE_SWORD.get() || heldItem.m_41720_() == ItemInit.ICE_AXE.get() || heldItem.m_41720_() == ItemInit.ICE_SCYTHE.get() || heldItem.m_41720_() == ItemInit.ICE_TRIDENT.get()) {
                powerItem = ItemInit.ICE_SHARD.get();
            }
            if (heldItem.m_41720_() == ItemInit.FIRE_SWORD.get() || heldItem.m_41720_() == ItemInit.FIRE_AXE.get() || heldItem.m_41720_() == ItemInit.FIRE_SCYTHE.get() || heldItem.m_41720_() == ItemInit.FIRE_TRIDENT.get()) {
                powerItem = ItemInit.FIRE_SHARD.get();
            }
            if (heldItem.m_41720_() == ItemInit.POISON_SWORD.get() || heldItem.m_41720_() == ItemInit.POISON_AXE.get() || heldItem.m_41720_() == ItemInit.POISON_SCYTHE.get() || heldItem.m_41720_() == ItemInit.POISON_TRIDENT.get()) {
                powerItem = ItemInit.POISON_SHARD.get();
            }
            if (heldItem.m_41720_() == ItemInit.LIGHTNING_SWORD.get() || heldItem.m_41720_() == ItemInit.LIGHTNING_AXE.get() || heldItem.m_41720_() == ItemInit.LIGHTNING_SCYTHE.get() || heldItem.m_41720_() == ItemInit.LIGHTNING_TRIDENT.get()) {
                powerItem = ItemInit.LIGHTNING_SHARD.get();
            }
            if (heldItem.m_41720_() == ItemInit.ENDER_SWORD.get() || heldItem.m_41720_() == ItemInit.ENDER_AXE.get() || heldItem.m_41720_() == ItemInit.ENDER_SCYTHE.get() || heldItem.m_41720_() == ItemInit.ENDER_TRIDENT.get()) {
                powerItem = ItemInit.ENDER_SHARD.get();
            }

            if (heldItem.m_41720_() == ItemInit.DREAM_SWORD.get() || heldItem.m_41720_() == ItemInit.DREAM_AXE.get() || heldItem.m_41720_() == ItemInit.DREAM_SCYTHE.get() || heldItem.m_41720_() == ItemInit.DREAM_TRIDENT.get()) {
                powerItem = ItemInit.DREAM_SHARD.get();
            } if (heldItem.m_41720_() == ItemInit.DUAL_SWORD.get()) {
                powerItem = ItemInit.FROSTFIRE_SHARD.get();
            }if (heldItem.m_41720_() == ItemInit.DUAL_AXE.get()) {
                powerItem = ItemInit.MIASMA_SHARD.get();
            }if (heldItem.m_41720_() == ItemInit.DARK_SCYTHE.get()) {
                powerItem = ItemInit.DARK_SHARD.get();
            }if (heldItem.m_41720_() == ItemInit.WATER_TRIDENT.get()) {
                powerItem = ItemInit.WATER_SHARD.get();
            }

            // A true result from eat counts as the shard having been supplied; charge is then
            // reset to getMaxCharge before the flag flips.
            if (ElementalSwordItem.eat(player.m_150109_(), powerItem)) {
                if (heldItem.m_41720_() instanceof ElementalItem) {
                    ElementalItem.setCharge(heldItem,ElementalItem.getMaxCharge(heldItem));
                }
                else
                {
                    heldItem.m_41721_(0);
                }
                canPower = true;
            } else {
                // Without a shard, both the powered flag and the charge keep their old values.
                canPower = false;
            }
        }

        if (canPower) {
            // The order of the instanceof tests decides which static setPowered runs;
            // ElementalItem is tested first.
            if (heldItem.m_41720_() instanceof ElementalItem) {
                ElementalItem.setPowered(heldItem, newPower);
            }
            else if (heldItem.m_41720_() instanceof ElementalAxeItem) {
                ElementalAxeItem.setPowered(heldItem, newPower);
            }
            else if (heldItem.m_41720_() instanceof ElementalSwordItem) {
                ElementalSwordItem.setPowered(heldItem, newPower);
            }
            else {
                ElementalScytheItem.setPowered(heldItem, newPower);
            }

            if (newPower) {
                // Powering on and off play the same sound event at volume and pitch 1.
                level.m_5594_(player, player.m_20097_(), SoundEvents.f_12088_, SoundSource.NEUTRAL, 1.0F, 1.0F);
            } else {
                level.m_5594_(player, player.m_20097_(), SoundEvents.f_12088_, SoundSource.NEUTRAL, 1.0F, 1.0F);
            }
        } else {
            // Reached only when charge was zero and eat returned false for the chosen shard.
            player.m_5661_(Component.m_237113_("No Matching Items to Power"), true);
        }
    }
}
