/*
 * During data generation, adds the mod's global loot modifier provider to the generator, writing
 * under the generator's pack output; the provider runs only when the gather event includes server
 * data.
 */
package com.spring.elemental.data;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "elementals", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.m_253030_();

        generator.m_253147_(event.includeServer(), new ModGlobalLootModifiersProvider(packOutput));
    }
}
