// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public int f_36079_;
    public Component actionBar;
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();

    public Player(Level level) { super(level, 0, 0, 0); }
    public Abilities m_150110_() { return abilities; }
    public FoodData m_36324_() { return foodData; }
    public Inventory m_150109_() { return inventory; }
    /**
     * Only adds to the total, where Minecraft also clamps it and advances level and progress.
     */
    public void m_6756_(int points) { f_36079_ += points; }
    public void m_5661_(Component message, boolean onActionBar) { if (onActionBar) actionBar = message; }
}
