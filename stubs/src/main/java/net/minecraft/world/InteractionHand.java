// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
