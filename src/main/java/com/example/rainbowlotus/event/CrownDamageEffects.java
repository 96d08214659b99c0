/*
 * Applies a player's crown effects to damage, falls, health regeneration and newly added potion
 * effects, with each mechanic gated by CrownEffects.has for its ModMobEffects entry. onLivingHurt
 * tries three mechanics in a fixed priority, and the first one that cancels the event ends the
 * chain. The cell-immortality cooldown is kept in the player's persistent data as an absolute
 * game-time tick. The other handlers are independent of one another and keep no state between
 * calls.
 */
package com.example.rainbowlotus.event;

import com.example.rainbowlotus.item.CrownEffects;
import com.example.rainbowlotus.item.ModMobEffects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "rainbow_lotus")
public final class CrownDamageEffects {

    /**
     * Each of these heals restores 1 health point, so climbing from 10 to 20 health takes 10
     * heals, or 400 ticks.
     */
    private static final float THERMALILY_HEAL = 1.0F; // 0.5 hearts per 2s tick, via the ticker below
    /**
     * Measured in game-time ticks: a save triggered at tick 5000 stores 6200 as the ready tick.
     */
    private static final int CELL_IMMORTALITY_COOLDOWN = 1200; // 60 s
    /**
     * Written straight onto the player's field in tryCellImmortality, which replaces whatever
     * value was there before.
     */
    private static final int CELL_IMMORTALITY_INVULN = 40; // 2 s after triggering
    private static final int ENDOFLAME_FIRE_SECONDS = 4;

    /**
     * Holds the game tick at which the cell save becomes available again.
     */
    private static final String KEY_CELL_COOLDOWN = "rainbow_lotus_cell_cd";

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }
        if (player.m_9236_().f_46443_) {
            return;
        }

        // 1. Dandelifeon cell immortality — on a lethal hit, cancel and
        //    restore to 1 HP. On cooldown, damage proceeds normally.
        if (tryCellImmortality(player, event)) {
            // Returning here skips both later checks, so a lethal hit of a type that Endoflame
            // would cancel uses up the cell cooldown and is not blocked as fire.
            return;
        }

        // 2. Endoflame fire immunity — cancel any damage whose type is
        //    tagged as fire.
        if (tryEndoflameFireImmunity(player, event)) {
            // A source that carries both tags is cancelled here and so never reaches the
            // Entropinnyum heal.
            return;
        }

        // 3. Entropinnyum absorption — matching damage heals the player by
        //    the same amount instead of hurting.
        tryEntropinnyumAbsorb(player, event);
    }

    private static boolean tryCellImmortality(Player player, LivingHurtEvent event) {
        float incoming = event.getAmount();
        // A hit counts as lethal when its amount is at least the current health: 6 damage at 6
        // health triggers the save, but 6 damage at 6.5 health does not.
        if (incoming < player.m_21223_()) {
            return false; // would not be lethal
        }
        if (!CrownEffects.has(player, ModMobEffects.DANDELIFEON)) {
            return false;
        }
        long now = player.m_9236_().m_46467_();
        long readyAt = player.getPersistentData().m_128454_(KEY_CELL_COOLDOWN);
        // While the stored ready tick is still in the future, the save is on cooldown and the hit
        // goes through unchanged.
        if (now < readyAt) {
            return false;
        }

        // Cancel the death; drop the player to 1 HP; 2 s invulnerability;
        // particle burst.
        event.setCanceled(true);
        player.m_21153_(1.0F);
        player.f_19802_ = CELL_IMMORTALITY_INVULN;
        // The ready time is stored as an absolute tick rather than as a countdown, so nothing has
        // to decrement it on every tick.
        player.getPersistentData().m_128356_(KEY_CELL_COOLDOWN, now + CELL_IMMORTALITY_COOLDOWN);

        // The particles need a ServerLevel, whereas the sound below plays through the level
        // itself.
        if (player.m_9236_() instanceof ServerLevel sv) {
            sv.m_8767_(ParticleTypes.f_123767_,
                player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                40, 0.4, 0.6, 0.4, 0.3);
            sv.m_8767_(ParticleTypes.f_123748_,
                player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                12, 0.5, 0.5, 0.5, 0.1);
        }
        player.m_9236_().m_5594_(null, player.m_20183_(),
            SoundEvents.f_12513_, SoundSource.PLAYERS, 1.0F, 1.2F);
        player.m_5661_(Component.m_237115_("message.rainbow_lotus.crown.cell_saved"), true);
        return true;
    }

    private static boolean tryEndoflameFireImmunity(Player player, LivingHurtEvent event) {
        if (!CrownEffects.has(player, ModMobEffects.ENDOFLAME)) {
            return false;
        }
        if (!event.getSource().m_269533_(DamageTypeTags.f_268745_)) {
            return false;
        }
        event.setCanceled(true);
        if (player.m_9236_() instanceof ServerLevel sv) {
            sv.m_8767_(ParticleTypes.f_123744_,
                player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                5, 0.3, 0.4, 0.3, 0.02);
        }
        return true;
    }

    private static void tryEntropinnyumAbsorb(Player player, LivingHurtEvent event) {
        if (!CrownEffects.has(player, ModMobEffects.ENTROPINNYUM)) {
            return;
        }
        if (!event.getSource().m_269533_(DamageTypeTags.f_268415_)) {
            return;
        }
        // The amount is read before cancelling, and the heal uses exactly that amount: a 4-point
        // hit restores 4 health.
        float original = event.getAmount();
        event.setCanceled(true);
        player.m_5634_(original);
        if (player.m_9236_() instanceof ServerLevel sv) {
            sv.m_8767_(ParticleTypes.f_123750_,
                player.m_20185_(), player.m_20186_() + 1.2, player.m_20189_(),
                4, 0.3, 0.2, 0.3, 0.0);
            sv.m_8767_(ParticleTypes.f_123813_,
                player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                1, 0.0, 0.0, 0.0, 0.0);
        }
        player.m_9236_().m_5594_(null, player.m_20183_(),
            SoundEvents.f_11913_, SoundSource.PLAYERS, 0.5F, 1.6F);
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        // Endoflame: any non-projectile hit by the player sets the target
        // on fire briefly.
        if (!(event.getSource().m_7639_() instanceof Player player)) {
            return;
        }
        if (player.m_9236_().f_46443_) {
            return;
        }
        if (!CrownEffects.has(player, ModMobEffects.ENDOFLAME)) {
            return;
        }
        // The source's other entity is checked for Projectile, so the player's own projectiles
        // never ignite their targets.
        if (event.getSource().m_7640_() instanceof Projectile) {
            return;
        }
        LivingEntity victim = event.getEntity();
        // If the player damages themselves, they are not set on fire.
        if (victim == player) {
            return;
        }
        victim.m_20254_(ENDOFLAME_FIRE_SECONDS);
    }

    /**
     * Thermalily's regeneration ticker. Every 2 s heal half a heart while
     * below max health.
     */
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }
        if (player.m_9236_().f_46443_) {
            return;
        }
        // The handler acts only when the entity's tick counter is a multiple of 40, for example at
        // 40, 80 and 120.
        if ((player.f_19797_ % 40) != 0) {
            return;
        }
        if (!CrownEffects.has(player, ModMobEffects.THERMALILY)) {
            return;
        }
        if (player.m_21223_() < player.m_21233_()) {
            player.m_5634_(THERMALILY_HEAL);
        }
    }

    /**
     * Narslimmus fall-damage reduction. Halves all fall damage.
     */
    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }
        if (!CrownEffects.has(player, ModMobEffects.NARSLIMMUS)) {
            return;
        }
        // The factor multiplies the current multiplier instead of replacing it, so 1.0 becomes 0.5
        // and an earlier 0.8 becomes 0.4.
        event.setDamageMultiplier(event.getDamageMultiplier() * 0.5F);
    }

    /**
     * Gourmaryllis: double the duration of any beneficial potion effect
     * applied to the player. Uses {@link MobEffectEvent.Added} so the
     * extension happens at application time. Skips the crown's own effects
     * and effects whose duration is already very long.
     */
    @SubscribeEvent
    public static void onEffectAdded(MobEffectEvent.Added event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }
        if (player.m_9236_().f_46443_) {
            return;
        }
        if (!CrownEffects.has(player, ModMobEffects.GOURMARYLLIS)) {
            return;
        }
        MobEffectInstance instance = event.getEffectInstance();
        if (!instance.m_19544_().m_19486_()) {
            return;
        }
        int duration = instance.m_19557_();
        // Durations below Integer.MAX_VALUE / 2 stay in int range when doubled: 1073741822 * 2 is
        // 2147483644.
        if (duration >= Integer.MAX_VALUE / 2) {
            return;
        }
        // Skip any of our own crown effects.
        if (isCrownEffect(instance.m_19544_())) {
            return;
        }

        // A 600-tick effect is re-added as 1200 ticks; amplifier and the three flags are copied
        // from the incoming instance.
        int doubled = Math.min(Integer.MAX_VALUE - 1, duration * 2);
        // Re-apply with doubled duration.
        player.m_21195_(instance.m_19544_());
        player.m_7292_(new MobEffectInstance(
            instance.m_19544_(), doubled,
            instance.m_19564_(),
            instance.m_19571_(),
            instance.m_19572_(),
            instance.m_19575_()
        ));
    }

    private static boolean isCrownEffect(MobEffect effect) {
        // Compares each registered crown effect by identity with the given effect, returning true
        // on the first match.
        for (RegistryObject<MobEffect> e : ModMobEffects.ALL) {
            if (e.get() == effect) return true;
        }
        return false;
    }

    private CrownDamageEffects() {}
}
