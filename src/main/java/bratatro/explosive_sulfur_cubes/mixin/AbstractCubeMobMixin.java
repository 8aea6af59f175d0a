/*
 * After every tick, a cube mob that implements the explosive marker, says it may explode, and is
 * on a server whose TNT game rule allows explosions checks for a collision. A collision means
 * touching a block or overlapping an entity. If its squared speed reaches the configured
 * threshold, it explodes at its position and removes itself.
 */
package bratatro.explosive_sulfur_cubes.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.cubemob.AbstractCubeMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

import bratatro.explosive_sulfur_cubes.Config;
import bratatro.explosive_sulfur_cubes.ExplosiveCubeMob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractCubeMob.class)
public abstract class AbstractCubeMobMixin extends AgeableMob {
    protected AbstractCubeMobMixin(EntityType<? extends AgeableMob> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void explodeOnCollision(CallbackInfo ci) {
        if(this instanceof ExplosiveCubeMob explosive && explosive.esc$canExplode() && level() instanceof ServerLevel level && level.getGameRules().get(GameRules.TNT_EXPLODES) && (this.horizontalCollision || this.verticalCollision || !level.noEntityCollision(this, this.getBoundingBox()))) {
            // This is squared velocity, not speed, so the threshold compares squared values: a
            // velocity of (0.3, 0, 0.4) gives 0.25.
            float speed = (float) getDeltaMovement().lengthSqr();
            if (speed >= Config.instance.speedThreshold) {
                level.explode(this, this.getLastDamageSource(), null, this.getX(),
                        this.getY(), this.getZ(), speed * Config.instance.explosionPowerMultiplier, false, Level.ExplosionInteraction.TNT);
                // The mob is removed, so one collision gives only one explosion.
                discard();
            }
        }
    }
}
