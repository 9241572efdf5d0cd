// Stand-in for Forge 47, which can't be had here: what the mod calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    /**
     * Fixed to CLIENT here; Forge sets it from the side that was launched.
     */
    public static Dist dist = Dist.CLIENT;
}
