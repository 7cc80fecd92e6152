/*
 * Holds the mod's key mapping in one eagerly built singleton, which ClientEvents reads when key
 * mappings are registered.
 */
package com.spring.elemental.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

public final class Keybindings {

    public static final Keybindings INSTANCE = new Keybindings();

    private Keybindings() {
    }

    private static final String CATEGORY = "key.categories.elementals";

    /**
     * Defaults to G, and with IN_GAME it only counts while no screen is open.
     */
    public final KeyMapping powerKey = new KeyMapping("key.elementals.power_key", KeyConflictContext.IN_GAME, InputConstants.m_84827_(InputConstants.KEY_G, -1) , CATEGORY);




}
