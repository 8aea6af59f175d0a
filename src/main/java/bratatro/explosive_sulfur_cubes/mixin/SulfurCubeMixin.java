/*
 * Makes sulfur cubes blow up when they hit something fast enough: after each server tick, a
 * colliding cube whose squared velocity reaches the configured threshold explodes like TNT, with
 * power scaled by that value and clamped, and is then removed.
 */
package bratatro.explosive_sulfur_cubes.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.cubemob.AbstractCubeMob;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

import bratatro.explosive_sulfur_cubes.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SulfurCube.class)
public abstract class SulfurCubeMixin extends AbstractCubeMob {
    protected SulfurCubeMixin(EntityType<? extends AbstractCubeMob> entityType, Level level) {
        super(entityType, level);
    }

    @Shadow
    public abstract boolean canExplode();
    @Inject(method = "tick", at = @At("TAIL"))
    private void explodeOnCollision(CallbackInfo ci) {
        // Runs only on the server and only when the TNT gamerule allows it; contact means a
        // horizontal or vertical block collision or another entity colliding with the bounding
        // box.
        if (canExplode()
            && level() instanceof ServerLevel level
            && level.getGameRules().get(GameRules.TNT_EXPLODES)
            && (horizontalCollision || verticalCollision || !level.noEntityCollision(this, getBoundingBox()))) {

            // This is the squared length, not the speed itself: motion (0.3, 0.4, 0) gives 0.25.
            float speed = (float)getDeltaMovement().lengthSqr();
            if (speed >= Config.instance.speedThreshold) {
                level.explode(
                        this,
                        getLastDamageSource(),
                        null,
                        getX(),
                        getY(0.5),
                        getZ(),
                        Math.min(Math.max(speed * Config.instance.explosionPowerMultiplier, Config.instance.mixExplosionPower), Config.instance.maxExplosionPower),
                        false,
                        Level.ExplosionInteraction.TNT
                );
                // Removing the cube stops it from exploding again on later ticks.
                discard();
            }
        }
    }
}
