// Minecraft stand-in.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19608_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0) {};
    public static final MobEffect f_19620_ = new MobEffect(MobEffectCategory.HARMFUL, 0) {};
}
