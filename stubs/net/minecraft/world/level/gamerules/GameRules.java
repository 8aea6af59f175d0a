// Stand-in for Minecraft's game rules: each is on unless set off.
package net.minecraft.world.level.gamerules;

import java.util.*;

public class GameRules {
    public static final String TNT_EXPLODES = "tntExplodes";
    public final Set<String> off = new HashSet<>();

    public boolean get(String rule) { return !off.contains(rule); }
}
