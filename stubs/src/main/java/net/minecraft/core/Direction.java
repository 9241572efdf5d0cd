// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.core;

public enum Direction {
    DOWN(Axis.Y), UP(Axis.Y), NORTH(Axis.Z), SOUTH(Axis.Z), WEST(Axis.X), EAST(Axis.X);
    private final Axis axis;
    Direction(Axis axis) { this.axis = axis; }
    public Axis m_122434_() { return axis; }
    public enum Axis { X, Y, Z }
}
