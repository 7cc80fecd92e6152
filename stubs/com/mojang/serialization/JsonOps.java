// Stand-in for DataFixerUpper's JsonOps: names the JSON format, the only one this stand-in's codecs speak.
package com.mojang.serialization;

public final class JsonOps {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {
    }
}
