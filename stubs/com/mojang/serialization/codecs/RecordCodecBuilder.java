// Stand-in for DataFixerUpper's RecordCodecBuilder: four named fields of a JSON object.
package com.mojang.serialization.codecs;

import com.google.gson.*;
import com.mojang.serialization.Codec;

import java.util.*;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(String name, Codec<F> codec, Function<O, F> getter) {
    public interface Function4<A, B, C, D, R> {
        R apply(A a, B b, C c, D d);
    }

    public static class Instance<O> {
        public <F1, F2, F3, F4> BiFunction<Instance<O>, Function4<F1, F2, F3, F4, O>, Codec<O>> group(
                RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) {
            return (instance, function) -> new Codec<>(json -> function.apply(f1.read(json), f2.read(json), f3.read(json), f4.read(json)), value -> {
                JsonObject json = new JsonObject();
                for (RecordCodecBuilder<O, ?> field : List.of(f1, f2, f3, f4)) field.write(value, json);
                return json;
            });
        }
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

    /**
     * A missing field throws a NullPointerException that names the field once getOrThrow runs,
     * whereas DataFixerUpper's getOrThrow throws an IllegalStateException.
     */
    private F read(JsonElement json) { return codec.read().apply(Objects.requireNonNull(json.getAsJsonObject().get(name), name)); }

    private void write(O value, JsonObject json) { json.add(name, codec.write().apply(getter.apply(value))); }
}
