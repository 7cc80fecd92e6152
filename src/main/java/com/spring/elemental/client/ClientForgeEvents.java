/*
 * On each key input event on the Forge bus, checks whether the power key binding reports a press
 * and, if it does, sends a new SyncSwordPowerPacket to the server.
 */
package com.spring.elemental.client;

import com.spring.elemental.networking.ModMessages;
import com.spring.elemental.networking.SyncSwordPowerPacket;

import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "elementals", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientForgeEvents {

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        if (Keybindings.INSTANCE.powerKey.m_90859_()) {
            ModMessages.sendToServer(new SyncSwordPowerPacket());
        }
    }
}
