// Stand-in for Forge's DatagenModLoader: the data run's main; loads the mod, gathers its providers and runs them.
package net.minecraftforge.data.loading;

import java.nio.file.Path;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.StandInHost;

public class DatagenModLoader {
    /** args[0]: the folder to write the generated resources into. */
    public static void main(String[] args) {
        StandInHost.load();
        DataGenerator generator = new DataGenerator(Path.of(args[0]));
        FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(generator, true));
        generator.run();
    }
}
