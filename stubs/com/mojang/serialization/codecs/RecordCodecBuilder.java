// Stand-in for DataFixerUpper's RecordCodecBuilder: one field of a record-like object and the getter that reads it.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public DataResult<JsonObject> encode(O object, JsonObject into) {
        return field.codec.encodeStart(JsonOps.INSTANCE, getter.apply(object)).map(json -> {
            into.add(field.name, json);
            return into;
        });
    }

    public DataResult<F> decode(JsonObject from) {
        JsonElement json = from.get(field.name);
        return json == null ? DataResult.error(() -> "No field " + field.name + " in " + from) : field.codec.parse(JsonOps.INSTANCE, json);
    }

    public static final class Instance<O> {
        private Instance() {
        }

        /**
         * Only a one-field group exists here, widened with P1.and; DataFixerUpper's instance
         * offers group for up to sixteen fields.
         */
        public <T1> Products.P1<O, T1> group(RecordCodecBuilder<O, T1> t1) {
            return new Products.P1<>(t1);
        }
    }
}
