// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag {
    private final HashMap<String, Number> values = new HashMap<>();
    public long m_128454_(String key) { return values.getOrDefault(key, 0).longValue(); }
    public void m_128356_(String key, long value) { values.put(key, value); }
    public int m_128451_(String key) { return values.getOrDefault(key, 0).intValue(); }
    public void m_128405_(String key, int value) { values.put(key, value); }
}
