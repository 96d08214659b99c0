// Minecraft stand-in.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;

public class Sheep extends LivingEntity {
    private DyeColor color = DyeColor.WHITE;
    public Sheep(Level level) { super(level, 0, 0, 0); }
    public DyeColor m_29874_() { return color; }
    public void m_29855_(DyeColor color) { this.color = color; }
}
