// Stand-in for Minecraft's ExtraCodecs.
package net.minecraft.util;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

public class ExtraCodecs {
    public static final Codec<Float> POSITIVE_FLOAT = new Codec<>(json -> {
        // Throws; Minecraft's returns an error result.
        if (json.getAsFloat() > 0) return json.getAsFloat();
        throw new IllegalStateException("Not above zero: " + json);
    }, JsonPrimitive::new);
}
