// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        public record Vertex(RenderType type, Vector3f pos, int[] color) {}
        public final List<Vertex> drawn = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return new VertexConsumer() {
                private Vector3f pos;
                private int[] color = {255, 255, 255, 255};
                public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) { pos = pose.transformPosition(new Vector3f(x, y, z)); return this; }
                public VertexConsumer m_6122_(int r, int g, int b, int a) { color = new int[]{r, g, b, a}; return this; }
                // Normals are ignored here, whereas Minecraft writes them into the vertex data.
                public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) { return this; }
                // Each finished vertex is kept in drawn rather than sent for rendering.
                public void m_5752_() { drawn.add(new Vertex(type, pos, color)); }
            };
        }
    }
}
