// Stand-in for Minecraft's SulfurCube.
package net.minecraft.world.entity.monster.cubemob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class SulfurCube extends AbstractCubeMob {
    public boolean explosive;

    public SulfurCube(EntityType<? extends SulfurCube> type, Level level) { super(type, level); }

    public void tick() { super.tick(); }

    public boolean canExplode() { return explosive; }
}
