// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectEvent extends LivingEvent {
    private final MobEffectInstance effectInstance;
    public MobEffectEvent(LivingEntity entity, MobEffectInstance effect) { super(entity); effectInstance = effect; }
    public MobEffectInstance getEffectInstance() { return effectInstance; }

    /**
     * Keeps no previous instance, unlike Forge's Added, which also offers getOldEffectInstance.
     */
    public static class Added extends MobEffectEvent {
        public Added(LivingEntity entity, MobEffectInstance effect) { super(entity, effect); }
    }
}
