// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.level.block.state;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    /**
     * Drop, Fortune and experience settings are held here; vanilla keeps them in loot tables and
     * block classes.
     */
    public static class Properties {
        public Supplier<Item> drop;
        public boolean requiresTool, fortune, noDrops;
        public int xpMin, xpMax;
        public static Properties m_284310_() { return new Properties(); }
        public static Properties m_60926_(BlockBehaviour block) {
            Properties p = new Properties(), o = block.properties;
            p.drop = o.drop; p.requiresTool = o.requiresTool; p.fortune = o.fortune; p.noDrops = o.noDrops; p.xpMin = o.xpMin; p.xpMax = o.xpMax;
            return p;
        }
        public Properties drops(Supplier<Item> item) { drop = item; return this; }
        public Properties requiresCorrectToolForDrops() { requiresTool = true; return this; }
        public Properties fortune() { fortune = true; return this; }
        public Properties noLootTable() { noDrops = true; return this; }
        public Properties xp(int min, int max) { xpMin = min; xpMax = max; return this; }
    }
}
