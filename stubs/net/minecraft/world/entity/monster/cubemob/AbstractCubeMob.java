// Stand-in for Minecraft's AbstractCubeMob.
package net.minecraft.world.entity.monster.cubemob;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class AbstractCubeMob extends AgeableMob {
    protected AbstractCubeMob(EntityType<? extends AbstractCubeMob> type, Level level) { super(type, level); }
}
