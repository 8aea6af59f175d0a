// Stand-in for Minecraft's ServerLevel: it prints explosions.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

public class ServerLevel extends Level {
    public final List<AgeableMob> entities = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    public int explosions;

    public GameRules getGameRules() { return gameRules; }

    public boolean noEntityCollision(AgeableMob entity, AgeableMob.AABB box) {
        return entities.stream().noneMatch(other -> other != entity && other.getBoundingBox().intersects(box));
    }

    /**
     * This stub only counts and prints the call, whereas Minecraft's explosion damages entities
     * and blocks.
     */
    public void explode(AgeableMob source, Object damageSource, Object damageCalculator, double x, double y, double z, float power, boolean fire, ExplosionInteraction interaction) {
        explosions++;
        System.out.println("explosion at " + x + " " + y + " " + z + " with power " + power);
    }
}
