// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item;

public enum DyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;
    public static DyeColor m_41053_(int id) { return values()[id < 0 || id >= values().length ? 0 : id]; }
    public String m_41065_() { return name().toLowerCase(); }
}
