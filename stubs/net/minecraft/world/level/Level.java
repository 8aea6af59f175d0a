// Stand-in for Minecraft's Level; the client's, unless a ServerLevel.
package net.minecraft.world.level;

public class Level {
    public enum ExplosionInteraction {
        TNT
    }
}
