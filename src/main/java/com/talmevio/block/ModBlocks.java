/*
 * Holds the deferred block register that Talmevio attaches to the mod bus, and the one block entry
 * it declares.
 */
package com.talmevio.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** The mod's blocks, registered into {@link ForgeRegistries#BLOCKS}. */
public final class ModBlocks {
    private ModBlocks() {}

    /**
     * Suppliers passed to register run only when the registry event fires, so the block and its
     * copied properties are built then, not at class load, and FADING_BASALT holds no block until
     * then.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "talmevio");

    /** Laid over lava sources by Magma Walker; takes basalt's properties. */
    public static final RegistryObject<Block> FADING_BASALT = BLOCKS.register("fading_basalt",
            () -> new FadingBasaltBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50137_)));
}
