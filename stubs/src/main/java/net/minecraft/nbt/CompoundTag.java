// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();
    public Set<String> getAllKeys() { return values.keySet(); }
    public void put(String k, CompoundTag v) { values.put(k, v); }
    public void putString(String k, String v) { values.put(k, v); }
    public void m_128347_(String k, double v) { values.put(k, v); }
    public void m_128356_(String k, long v) { values.put(k, v); }
    public void m_128379_(String k, boolean v) { values.put(k, v); }
    public void m_128388_(String k, long[] v) { values.put(k, v.clone()); }
    public void m_128405_(String k, int v) { values.put(k, v); }
    public boolean m_128441_(String k) { return values.containsKey(k); }
    public void remove(String k) { values.remove(k); }
    private Number num(String k) { return values.get(k) instanceof Number n ? n : 0; }
    public int m_128451_(String k) { return num(k).intValue(); }
    public long m_128454_(String k) { return num(k).longValue(); }
    public double m_128459_(String k) { return num(k).doubleValue(); }
    /**
     * Booleans are kept apart from numbers here. Number getters read them as 0, and numbers read
     * as false here. The game stores booleans as bytes, so either getter reads through.
     */
    public boolean m_128471_(String k) { return values.get(k) instanceof Boolean b && b; }
    public String getString(String k) { return values.get(k) instanceof String s ? s : ""; }
    public long[] m_128467_(String k) { return values.get(k) instanceof long[] a ? a.clone() : new long[0]; }
    public CompoundTag m_128469_(String k) { return values.get(k) instanceof CompoundTag t ? t : new CompoundTag(); }
    public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        values.forEach((k, v) -> c.values.put(k, v instanceof CompoundTag t ? t.copy() : v instanceof long[] a ? a.clone() : v));
        return c;
    }
    @Override public String toString() { return values.toString(); }
}
