// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.sounds;

/**
 * Holds only five of the game's ten categories, in another order, so ordinals differ.
 */
public enum SoundSource { MASTER, BLOCKS, NEUTRAL, PLAYERS, HOSTILE }
