// Minecraft stand-in.
package net.minecraft.tags;

public class DamageTypeTags {
    public static final TagKey f_268745_ = new TagKey(), f_268415_ = new TagKey();
}
