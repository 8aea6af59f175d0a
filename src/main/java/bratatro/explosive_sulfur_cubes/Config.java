/*
 * Holds four tunable float settings and stores them as pretty-printed JSON in the loader's config
 * directory, using a Codec to convert between a Config object and a JSON tree. read() first
 * creates the file from the current instance if it is absent, then decodes it into the static
 * instance. write() encodes the current instance back to disk. If a read fails, the file is
 * rewritten from the current values and read again.
 */
package bratatro.explosive_sulfur_cubes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.util.ExtraCodecs;

public class Config {
    /**
     * Set on the first read failure and never cleared, so a second failure during the run leaves
     * the current instance in place.
     */
    private static boolean failedToRead = false;
    public float explosionPowerMultiplier = 5;
    public float maxExplosionPower = 10;
    public float mixExplosionPower = 1;
    public float speedThreshold = 0.15F;

    /**
     * All four fields are required and must be positive floats. A missing or non-positive field
     * makes decoding fail, which sends read() into its regeneration path.
     */
    public static final Codec<Config> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ExtraCodecs.POSITIVE_FLOAT.fieldOf("explosionPowerMultiplier").forGetter(c -> c.explosionPowerMultiplier),
            ExtraCodecs.POSITIVE_FLOAT.fieldOf("maxExplosionPower").forGetter(c -> c.maxExplosionPower),
            ExtraCodecs.POSITIVE_FLOAT.fieldOf("mixExplosionPower").forGetter(c -> c.mixExplosionPower),
            ExtraCodecs.POSITIVE_FLOAT.fieldOf("speedThreshold").forGetter(c -> c.speedThreshold)
    ).apply(instance, (explosionPowerMultiplier, maxExplosionPower, mixExplosionPower, speedThreshold) -> {
        Config config = new Config();
        config.explosionPowerMultiplier = explosionPowerMultiplier;
        config.maxExplosionPower = maxExplosionPower;
        config.mixExplosionPower = mixExplosionPower;
        config.speedThreshold = speedThreshold;
        return config;
    }));

    private static final File FILE = FabricLoader.getInstance().getConfigDir().resolve("explosive_sulfur_cubes.json").toFile();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Starts at the defaults, so the first write() on a fresh install saves the default values.
     */
    public static Config instance = getDefault();

    public static void read() {
        if (!FILE.exists()) write();

        try (FileReader fileReader = new FileReader(FILE, StandardCharsets.UTF_8)) {
            instance = CODEC.decode(JsonOps.INSTANCE, JsonParser.parseReader(fileReader)).getOrThrow().getFirst();
        } catch (Throwable e) {
            // Rewrite the file from the current values and retry, only once
            if (!failedToRead) {
                ESC.LOGGER.warn("Failed to read config file, attempting to regenerate");
                failedToRead = true;
                // The instance still holds its previous values here, which are the defaults on
                // first load, so the unreadable file is replaced with them.
                write();
                read();
            }
        }
    }

    public static void write() {
        try (FileWriter fileWriter = new FileWriter(FILE, StandardCharsets.UTF_8)) {
            fileWriter.write(GSON.toJson(CODEC.encode(instance, JsonOps.INSTANCE, JsonOps.INSTANCE.empty()).getOrThrow()));
        } catch (Throwable e) {
            // The error is logged rather than thrown, so read() continues and tries the existing
            // file.
            ESC.LOGGER.error("Failed to create config file: {} \n{}", e.getMessage(), e.getStackTrace());
        }
    }

    public static Config getDefault() {
        return new Config();
    }
}
