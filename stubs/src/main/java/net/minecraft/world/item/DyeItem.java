// Minecraft stand-in.
package net.minecraft.world.item;

public class DyeItem extends Item {
    /**
     * Takes no colour, unlike Minecraft's DyeItem, which is built with its DyeColor.
     */
    public DyeItem(Properties properties) { super(properties); }
}
