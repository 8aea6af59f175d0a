// Stand-in for DataFixerUpper's Codec, JSON only, through Gson.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public record Codec<A>(Function<JsonElement, A> read, Function<A, JsonElement> write) {
    public interface DataResult<R> {
        R getOrThrow();
    }

    public record Pair<F, S>(F getFirst, S getSecond) { }

    public record MapCodec<A>(String name, Codec<A> codec) {
        public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
            return new RecordCodecBuilder<>(name, codec, getter);
        }
    }

    public DataResult<Pair<A, JsonElement>> decode(JsonOps ops, JsonElement input) { return () -> new Pair<>(read.apply(input), input); }

    /**
     * The ops and prefix are ignored here, whereas DataFixerUpper's encode builds onto the given
     * prefix through the ops.
     */
    public DataResult<JsonElement> encode(A input, JsonOps ops, JsonElement prefix) { return () -> write.apply(input); }

    public MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}
