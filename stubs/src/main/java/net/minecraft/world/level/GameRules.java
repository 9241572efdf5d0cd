// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public record Key(String name, boolean def) {}
    public static final Key f_46139_ = new Key("naturalRegeneration", true);
    private final Map<Key, Boolean> values = new HashMap<>();
    public boolean m_46207_(Key key) { return values.getOrDefault(key, key.def()); }
    public void set(Key key, boolean value) { values.put(key, value); }
}
