// The example: a sulfur cube that can explode hits a wall at motion x y z, and ticks once.
package net.minecraft;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;

public class Example {
    public static void main(String[] args) {
        ServerLevel level = new ServerLevel();
        SulfurCube cube = new SulfurCube(new EntityType<>(1, 1), level);
        level.entities.add(cube);
        cube.explosive = true;
        cube.deltaMovement = new AgeableMob.Vec3(Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]));
        cube.horizontalCollision = true;
        cube.tick();
        if (level.explosions == 0) System.out.println("no explosion");
        System.out.println("cube removed: " + cube.removed);
    }
}
