// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    /**
     * Always the origin here, unlike Minecraft, where the camera follows the viewer.
     */
    public Vec3 m_90583_() { return Vec3.ZERO; }
}
