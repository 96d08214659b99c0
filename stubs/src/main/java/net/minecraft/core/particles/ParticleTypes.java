// Minecraft stand-in.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Boxed numbers, not the game's particle types.
     */
    public static final Object f_123767_ = 1, f_123748_ = 2, f_123744_ = 3, f_123750_ = 4, f_123813_ = 5, f_123809_ = 6;
}
