// Stand-in for Minecraft's EntityType: its entities' size.
package net.minecraft.world.entity;

public record EntityType<T>(float width, float height) { }
