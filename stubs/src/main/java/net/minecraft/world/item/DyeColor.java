// Minecraft stand-in.
package net.minecraft.world.item;

public enum DyeColor {
    /**
     * Thirteen colours only; Minecraft's DyeColor also has GRAY, LIGHT_GRAY and BLACK, so the
     * ordinals from CYAN on differ.
     */
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, CYAN, PURPLE, BLUE, BROWN, GREEN, RED
}
