// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {
    public int f_19797_, f_19802_;
    public TagKey eyeFluid;
    private final Level level;
    private final double x, y, z;
    private final CompoundTag persistentData = new CompoundTag();
    private int fireTicks;
    private boolean removed;

    public Entity(Level level, double x, double y, double z) { this.level = level; this.x = x; this.y = y; this.z = z; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /**
     * Truncates toward zero; the game floors.
     */
    public BlockPos m_20183_() { return new BlockPos((int) x, (int) y, (int) z); }
    /**
     * One 0.6 by 1.8 box for every type.
     */
    public AABB m_20191_() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
    public void m_20254_(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public boolean m_6060_() { return fireTicks > 0; }
    public boolean m_213877_() { return removed; }
    /**
     * Only flags it; the game also removes it from the level.
     */
    public void m_146870_() { removed = true; }
    public boolean m_204029_(TagKey fluid) { return fluid == eyeFluid; }
    public Component m_7755_() { return Component.m_237113_(getClass().getSimpleName()); }
    public CompoundTag getPersistentData() { return persistentData; }
}
