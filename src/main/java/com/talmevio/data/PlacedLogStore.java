/*
 * Keeps a set of packed block positions as saved data for one level. get fetches the store kept
 * under DATA_NAME in that ServerLevel's data storage, building it with load or the no-argument
 * constructor. add and remove edit the set, and load and m_7176_ move it to and from a long array
 * under "Positions".
 */
package com.talmevio.data;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Saved-data record of the positions of logs placed by players, stored as packed
 * block positions.
 */
public class PlacedLogStore extends SavedData {
    private static final String DATA_NAME = "talmevio_placed_logs";

    /**
     * Each entry is the long from BlockPos.m_121878_, so contains, add, remove and load must all
     * use that same packing for lookups to match.
     */
    private final LongOpenHashSet positions = new LongOpenHashSet();

    public static PlacedLogStore get(ServerLevel level) {
        return level.m_8895_().m_164861_(PlacedLogStore::load, PlacedLogStore::new, DATA_NAME);
    }

    public boolean contains(BlockPos pos) {
        return positions.contains(pos.m_121878_());
    }

    public void add(BlockPos pos) {
        // The set's add returns false for a position already present, so a duplicate add leaves
        // the store unmarked and nothing extra is saved.
        if (positions.add(pos.m_121878_())) {
            m_77762_();
        }
    }

    public void remove(BlockPos pos) {
        if (positions.remove(pos.m_121878_())) {
            m_77762_();
        }
    }

    public static PlacedLogStore load(CompoundTag tag) {
        PlacedLogStore store = new PlacedLogStore();
        for (long packed : tag.m_128467_("Positions")) {
            store.positions.add(packed);
        }
        return store;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128388_("Positions", positions.toLongArray());
        return tag;
    }
}
