/*
 * Mod entry point that loads the config into Config.instance during initialization. It also
 * provides a shared logger and a helper that builds identifiers in the mod's own namespace.
 */
package bratatro.explosive_sulfur_cubes;

import com.mojang.logging.LogUtils;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;

public class ESC implements ModInitializer {

    public static final Logger LOGGER = LogUtils.getLogger();
    public static final String MOD_ID = "esc";
    public static final Identifier EXPLOSIVE_SULFUR_CUBE = id("explosive");

    public void onInitialize() {
        Config.read();
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

}
