// Minecraft stand-in.
package net.minecraft.tags;

public class BlockTags {
    public static final TagKey f_13035_ = new TagKey(), f_278411_ = new TagKey(), f_13073_ = new TagKey();
}
