// Minecraft stand-in.
package net.minecraft.sounds;

public class SoundEvents {
    /**
     * Numbers, not sound events.
     */
    public static final Object f_12513_ = 1, f_11913_ = 2, f_144133_ = 3, f_11912_ = 4;
}
