// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class PoseStack {
    public record Pose(Matrix4f m_252922_, Matrix3f m_252943_) {}
    private final Deque<Pose> poses = new ArrayDeque<>();
    public PoseStack() { poses.add(new Pose(new Matrix4f(), new Matrix3f())); }
    public void m_85836_() { Pose p = poses.getLast(); poses.addLast(new Pose(new Matrix4f(p.m_252922_()), new Matrix3f(p.m_252943_()))); }
    public void m_85849_() { poses.removeLast(); }
    public void m_85837_(double x, double y, double z) { poses.getLast().m_252922_().translate((float) x, (float) y, (float) z); }
    public Pose m_85850_() { return poses.getLast(); }
}
