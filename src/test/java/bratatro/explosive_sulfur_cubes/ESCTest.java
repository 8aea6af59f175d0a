/*
 * Runs the example in a fresh JVM through the Launcher stub, with a temporary folder as the game
 * directory, and checks the printed lines and the config file written there; the first run, with
 * no file present, is expected to write the defaults.
 */
package bratatro.explosive_sulfur_cubes;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ESCTest {
    @TempDir
    Path game;

    // Starts the example through the loader stand-in, in a fresh JVM.
    String run(String motionX) throws Exception {
        return new String(new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "net.fabricmc.loader.Launcher", "net.minecraft.Example", motionX, "0", "0")
                .directory(game.toFile()).redirectErrorStream(true).start().getInputStream().readAllBytes());
    }

    @Test
    void configIsWrittenTakenAndRegenerated() throws Exception {
        Path file = game.resolve("config/explosive_sulfur_cubes.json");
        run("0");
        String defaults = Files.readString(file);
        assertEquals("{\n  \"explosionPowerMultiplier\": 5.0,\n  \"maxExplosionPower\": 10.0,\n  \"mixExplosionPower\": 1.0,\n  \"speedThreshold\": 0.15\n}", defaults);
        Files.writeString(file, defaults.replace("5.0", "4"));
        // A motion of 0.6 has a squared length of 0.36, so with the multiplier set to 4 the
        // expected power is 0.36f * 4.
        assertTrue(run("0.6").contains("power " + 0.36f * 4));
        Files.writeString(file, defaults.replace("1.0", "20"));
        assertTrue(run("0.6").contains("power 10.0"));
        // This turns maxExplosionPower into 00.0, which POSITIVE_FLOAT rejects, so the run should
        // warn and rewrite the file with the defaults.
        Files.writeString(file, defaults.replace("10", "0"));
        assertTrue(run("0").contains("WARN bratatro.explosive_sulfur_cubes.ESC - Failed to read config file"));
        assertEquals(defaults, Files.readString(file));
    }

    @Test
    void fastCubeExplodesOnImpactAndIsRemoved() throws Exception {
        assertEquals("explosion at 0.0 0.5 0.0 with power " + Math.clamp(0.36f * 5, 1f, 10f) + "\ncube removed: true\n", run("0.6"));
        // A motion of 0.3 has a squared length of 0.09, and the test expects no explosion at the
        // default threshold of 0.15.
        assertEquals("no explosion\ncube removed: false\n", run("0.3"));
    }
}
