/*
 * Holds the mod's network channel, elementals:messages, whose protocol string "1" has to match
 * exactly on both sides, and registers its one packet, SyncSwordPowerPacket, as id 0 for
 * client-to-server play messages handled on the main thread. register has to run before the first
 * send; Elementals queues it in common setup.
 */
package com.spring.elemental.networking;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {

    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("elementals", "messages"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        INSTANCE.messageBuilder(SyncSwordPowerPacket.class, 0, NetworkDirection.PLAY_TO_SERVER)
                .decoder(SyncSwordPowerPacket::new)
                .encoder(SyncSwordPowerPacket::encode)
                .consumerMainThread(SyncSwordPowerPacket::handle)
                .add();
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }
}
