// Stand-in for DataFixerUpper's JsonOps, through Gson.
package com.mojang.serialization;

import com.google.gson.*;

public enum JsonOps {
    INSTANCE;

    public JsonElement empty() { return JsonNull.INSTANCE; }
}
