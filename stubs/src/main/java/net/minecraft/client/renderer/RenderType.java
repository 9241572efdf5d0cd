// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.client.renderer;

public record RenderType(String name) {
    private static final RenderType LINES = new RenderType("lines");
    public static RenderType m_110504_() { return LINES; }
}
