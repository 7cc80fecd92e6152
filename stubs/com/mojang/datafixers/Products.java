// Stand-in for DataFixerUpper's Products: the fields grouped so far for a record codec, and the constructor that ends it.
package com.mojang.datafixers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiFunction;

public final class Products {
    private Products() {
    }

    public static final class P1<O, T1> {
        private final RecordCodecBuilder<O, T1> t1;

        public P1(RecordCodecBuilder<O, T1> t1) {
            this.t1 = t1;
        }

        public <T2> P2<O, T1, T2> and(RecordCodecBuilder<O, T2> t2) {
            return new P2<>(t1, t2);
        }
    }

    public static final class P2<O, T1, T2> {
        private final RecordCodecBuilder<O, T1> t1;
        private final RecordCodecBuilder<O, T2> t2;

        public P2(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
            this.t1 = t1;
            this.t2 = t2;
        }

        /**
         * Ignores the instance and builds a JSON-only codec itself, unlike DataFixerUpper, where
         * apply just combines both fields inside that instance.
         */
        public Codec<O> apply(RecordCodecBuilder.Instance<O> instance, BiFunction<T1, T2, O> function) {
            return Codec.of(value -> t1.encode(value, new JsonObject()).flatMap(json -> t2.encode(value, json)).map(json -> (JsonElement) json),
                    json -> json.isJsonObject()
                            ? t1.decode(json.getAsJsonObject()).flatMap(a -> t2.decode(json.getAsJsonObject()).map(b -> function.apply(a, b)))
                            : DataResult.error(() -> "Not a JSON object: " + json));
        }
    }
}
