/*
 * Keeps a client-side list of chains, each an array of entity ids with a tick countdown. addChain
 * appends to it, the end-of-tick handler decrements every chain and drops the expired ones, and
 * the render handler walks the survivors to emit camera-relative line segments at the
 * AFTER_PARTICLES stage. The list is a plain static ArrayList shared by all three, so all three
 * must run on the client thread.
 */
package com.talmevio.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client side of Chaining: keeps the chains the server announced through ChainLinksPacket,
 * counts each down once per client tick, and every frame draws a line between each pair of
 * consecutive entities of a chain among those the client level still holds.
 */
@Mod.EventBusSubscriber(modid = "talmevio", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ChainRenderHandler {

    /**
     * One announced chain: the order of entityIds decides which entities are joined, and remaining
     * is the number of ticks left before removal.
     */
    private static final class Chain {
        final int[] entityIds;
        int remaining;
        Chain(int[] entityIds, int remaining) {
            this.entityIds = entityIds;
            this.remaining = remaining;
        }
    }

    private static final List<Chain> CHAINS = new ArrayList<>();

    private ChainRenderHandler() {}

    /**
     * Stores the array as given rather than copying it, and never merges duplicates, so announcing
     * the same chain twice draws it twice.
     */
    public static void addChain(int[] entityIds, int durationTicks) {
        CHAINS.add(new Chain(entityIds, durationTicks));
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase counts, so each client tick decrements a chain once rather than
        // twice.
        if (event.phase != TickEvent.Phase.END) return;
        // Decrements before testing: a chain added with 100 ticks is removed at the end of its
        // 100th tick, and one added with 0 or a negative duration goes at the very next tick end.
        CHAINS.removeIf(chain -> --chain.remaining <= 0);
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // Other stages are skipped so the lines are drawn once per frame, and the empty check also
        // avoids fetching a buffer when there is nothing to show.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES || CHAINS.isEmpty()) return;
        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = minecraft.f_91073_;
        // With no level, nothing is drawn, but the chains are kept and go on counting down in
        // onClientTick.
        if (level == null) return;

        Vec3 camera = minecraft.f_91063_.m_109153_().m_90583_();
        VertexConsumer lines = minecraft.m_91269_().m_110104_().m_6299_(RenderType.m_110504_());
        PoseStack poseStack = event.getPoseStack();
        // Pushed here and popped after the loop, so the camera translation does not leak into
        // later renderers that share this pose stack.
        poseStack.m_85836_();
        // World coordinates are drawn relative to the camera.
        poseStack.m_85837_(-camera.f_82479_, -camera.f_82480_, -camera.f_82481_);
        PoseStack.Pose pose = poseStack.m_85850_();
        for (Chain chain : CHAINS) {
            // Entities the client no longer holds drop out, and the chain closes over the gap as
            // it does on the server.
            Entity from = null;
            // Example: ids 4, 7, 9 with entity 7 missing give one segment from 4 to 9, and a chain
            // with only one entity present draws nothing.
            for (int id : chain.entityIds) {
                Entity to = level.m_6815_(id);
                if (to == null) continue;
                if (from != null) {
                    Vec3 a = middle(from, event.getPartialTick());
                    Vec3 b = middle(to, event.getPartialTick());
                    // Each segment's normal is its unit direction, and it is written on both
                    // vertices of the pair.
                    Vec3 normal = b.m_82546_(a).m_82541_();
                    vertex(lines, pose, a, normal);
                    vertex(lines, pose, b, normal);
                }
                from = to;
            }
        }
        poseStack.m_85849_();
    }

    private static Vec3 middle(Entity entity, float partialTick) {
        // Uses the interpolated position for this frame, raised by half of m_20206_.
        return entity.m_20318_(partialTick).m_82520_(0, entity.m_20206_() * 0.5, 0);
    }

    private static void vertex(VertexConsumer lines, PoseStack.Pose pose, Vec3 at, Vec3 normal) {
        // Emits one vertex with the fixed values 90, 90, 100, 255 and the segment's normal; the
        // caller always pairs these calls, so every two vertices form one segment.
        lines.m_252986_(pose.m_252922_(), (float) at.f_82479_, (float) at.f_82480_, (float) at.f_82481_)
                .m_6122_(90, 90, 100, 255)
                .m_252939_(pose.m_252943_(), (float) normal.f_82479_, (float) normal.f_82480_, (float) normal.f_82481_)
                .m_5752_();
    }
}
