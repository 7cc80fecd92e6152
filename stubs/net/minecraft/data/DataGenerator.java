// Stand-in for Minecraft's DataGenerator: keeps the providers a data run adds and runs them into one output folder.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path output) {
        this.packOutput = new PackOutput(output);
    }

    public PackOutput m_253030_() {
        return packOutput;
    }

    public <T extends DataProvider> T m_253147_(boolean run, T provider) {
        if (run) {
            providers.add(provider);
        }
        return provider;
    }

    public void run() {
        for (DataProvider provider : providers) {
            provider.m_213708_(CachedOutput.NO_CACHE).join();
        }
    }
}
