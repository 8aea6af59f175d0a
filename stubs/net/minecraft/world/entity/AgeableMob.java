// Stand-in for Minecraft's entity classes up to AgeableMob, merged; no physics.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class AgeableMob {
    public record Vec3(double x, double y, double z) {
        public double lengthSqr() { return x * x + y * y + z * z; }
    }

    public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        public boolean intersects(AABB other) {
            return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY && minZ < other.maxZ && maxZ > other.minZ;
        }
    }

    private final EntityType<?> type;
    private final Level level;
    public double x, y, z;
    public Vec3 deltaMovement = new Vec3(0, 0, 0);
    public boolean horizontalCollision, verticalCollision, removed;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public void tick() { }

    public Level level() { return level; }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public AABB getBoundingBox() {
        double halfWidth = type.width() / 2;
        return new AABB(x - halfWidth, y, z - halfWidth, x + halfWidth, y + type.height(), z + halfWidth);
    }

    /**
     * This stub always returns null, whereas Minecraft's returns the damage source of a recent
     * hit, if there is one.
     */
    public Object getLastDamageSource() { return null; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getY(double scale) { return y + type.height() * scale; }

    public double getZ() { return z; }

    public void discard() { removed = true; }
}
