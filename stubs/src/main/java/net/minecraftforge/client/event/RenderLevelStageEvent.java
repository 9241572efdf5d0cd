// Stand-in for Forge 47, which can't be had here: what the mod calls.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.eventbus.api.Event;

/**
 * Stage is a record, so two stages with the same name are equal; Forge's Stage is a class whose
 * fixed instances are compared by identity.
 */
public class RenderLevelStageEvent extends Event {
    public record Stage(String name) {
        public static final Stage AFTER_TRANSLUCENT_BLOCKS = new Stage("after_translucent_blocks");
        public static final Stage AFTER_PARTICLES = new Stage("after_particles");
    }
    private final Stage stage;
    private final PoseStack poseStack;
    private final float partialTick;
    public RenderLevelStageEvent(Stage stage, PoseStack poseStack, float partialTick) { this.stage = stage; this.poseStack = poseStack; this.partialTick = partialTick; }
    public Stage getStage() { return stage; }
    public PoseStack getPoseStack() { return poseStack; }
    public float getPartialTick() { return partialTick; }
}
