// Stand-in for DataFixerUpper's Codec: JSON only, enough for the loot modifier codecs.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Function;

public interface Codec<A> {
    DataResult<JsonElement> encodeStart(JsonOps ops, A input);

    DataResult<A> parse(JsonOps ops, JsonElement input);

    static <A> Codec<A> of(Function<A, DataResult<JsonElement>> encoder, Function<JsonElement, DataResult<A>> decoder) {
        return new Codec<>() {
            // The ops are ignored, so only JSON is written or read; DataFixerUpper's codecs follow
            // the given ops.
            @Override
            public DataResult<JsonElement> encodeStart(JsonOps ops, A input) {
                return encoder.apply(input);
            }

            @Override
            public DataResult<A> parse(JsonOps ops, JsonElement input) {
                return decoder.apply(input);
            }
        };
    }

    /** This codec as one named field of a JSON object. */
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    /** Values written as an object whose "type" field holds their key (written by this codec), then the fields of their own codec. */
    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends Codec<? extends E>> codec) {
        return of(value -> {
            A key = type.apply(value);
            return encodeStart(JsonOps.INSTANCE, key).flatMap(keyJson -> ((Codec<E>) codec.apply(key)).encodeStart(JsonOps.INSTANCE, value).map(fields -> {
                JsonObject json = new JsonObject();
                json.add("type", keyJson);
                fields.getAsJsonObject().asMap().forEach(json::add);
                return json;
            }));
        }, json -> json.isJsonObject() && json.getAsJsonObject().has("type")
                ? parse(JsonOps.INSTANCE, json.getAsJsonObject().get("type")).flatMap(key -> ((Codec<E>) codec.apply(key)).parse(JsonOps.INSTANCE, json))
                : DataResult.error(() -> "No \"type\" field in " + json));
    }
}
