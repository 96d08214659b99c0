package com.example.rainbowlotus.event;

import com.example.rainbowlotus.item.CrownEffects;
import com.example.rainbowlotus.item.ModMobEffects;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The "ambient" group of crown mechanics: effects that act in the
 * background while the player has the matching crown effect. Each one is
 * guarded by {@link CrownEffects#has}.
 */
@Mod.EventBusSubscriber(modid = "rainbow_lotus")
public final class CrownPassiveEffects {

    /** Kekimurus eats cake when the food level is at or below this. */
    private static final int CAKE_HUNGER_THRESHOLD = 16;
    /** Minimum ticks between Kekimurus cake nibbles. */
    private static final int CAKE_COOLDOWN_TICKS = 5 * 20;
    /** Radius around the player's bounding box in which orbs are siphoned. */
    private static final double XP_SIPHON_RADIUS = 6.0;
    /** Cap on how many orbs are consumed per siphon pass. */
    private static final int XP_SIPHON_MAX_ORBS = 8;
    /**
     * Holds the absolute tick from which the next cake nibble is allowed.
     */
    private static final String KEY_CAKE_COOLDOWN = "rainbow_lotus_cake_cd";

    // --- Hydroangea — 5x mining speed with eyes in water ------------------

    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        if (!CrownEffects.has(player, ModMobEffects.HYDROANGEAS)) {
            return;
        }
        if (!player.m_204029_(FluidTags.f_13131_)) {
            return;
        }
        // No bonus if the player already has this effect or aqua affinity.
        if (player.m_21023_(MobEffects.f_19608_)) {
            return;
        }
        if (EnchantmentHelper.m_44934_(player)) {
            return;
        }
        // Multiplies whatever earlier handlers set. With a Munchdew combo of 6 this gives 1.9 * 5
        // = 9.5x, in either handler order.
        event.setNewSpeed(event.getNewSpeed() * 5F);
    }

    // --- Rosa Arcana + Shulk me not + Kekimurus — 1 Hz ticker -------------

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both START and END. Filtering to END runs the work once per
        // tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Player player = event.player;
        if (player.m_9236_().f_46443_) {
            return;
        }
        // Once per second, so siphon, levitation removal and cake each act at most at 1 Hz.
        if ((player.f_19797_ % 20) != 0) {
            return;
        }
        siphonExperience(player);
        removeLevitation(player);
        autoEatCake(player);
    }

    private static void siphonExperience(Player player) {
        if (!CrownEffects.has(player, ModMobEffects.ROSA_ARCANA)) {
            return;
        }
        // Grows the box by 6 blocks in every direction.
        AABB box = player.m_20191_().m_82400_(XP_SIPHON_RADIUS);
        List<ExperienceOrb> orbs = player.m_9236_().m_45976_(ExperienceOrb.class, box);
        int taken = 0;
        for (ExperienceOrb orb : orbs) {
            // Skips orbs already removed, so none pays out twice.
            if (orb.m_213877_()) {
                continue;
            }
            player.m_6756_(orb.m_20801_());
            if (player.m_9236_() instanceof ServerLevel sv) {
                sv.m_8767_(ParticleTypes.f_123809_,
                    orb.m_20185_(), orb.m_20186_() + 0.2, orb.m_20189_(),
                    3, 0.1, 0.1, 0.1, 0.4);
            }
            // Removed right after payout. At most 8 orbs per second, so 20 nearby orbs take three
            // passes (8, 8, 4).
            orb.m_146870_();
            if (++taken >= XP_SIPHON_MAX_ORBS) {
                break;
            }
        }
    }

    private static void removeLevitation(Player player) {
        if (!CrownEffects.has(player, ModMobEffects.SHULK_ME_NOT)) {
            return;
        }
        if (player.m_21023_(MobEffects.f_19620_)) {
            player.m_21195_(MobEffects.f_19620_);
        }
    }

    private static void autoEatCake(Player player) {
        if (!CrownEffects.has(player, ModMobEffects.KEKIMURUS)) {
            return;
        }
        FoodData food = player.m_36324_();
        // Inclusive threshold. Food at 16 still triggers and goes to 18, then stops.
        if (food.m_38702_() > CAKE_HUNGER_THRESHOLD) {
            return;
        }
        long now = player.m_9236_().m_46467_();
        long readyAt = player.getPersistentData().m_128454_(KEY_CAKE_COOLDOWN);
        if (now < readyAt) {
            return;
        }

        ItemStack cake = CrownEffects.findInInventory(player,
            stack -> stack.m_150930_(Items.f_42502_));
        // An empty stack means no cake was found.
        if (cake.m_41619_()) {
            return;
        }

        if (!player.m_150110_().f_35937_) {
            cake.m_41774_(1);
        }
        // One cake slice: +2 hunger, 0.1 saturation.
        food.m_38707_(2, 0.1F);
        // The cooldown starts only after a nibble, so a pass without cake retries the next second.
        player.getPersistentData().m_128356_(KEY_CAKE_COOLDOWN, now + CAKE_COOLDOWN_TICKS);
        if (player.m_9236_() instanceof ServerLevel sv) {
            sv.m_8767_(ParticleTypes.f_123748_,
                player.m_20185_(), player.m_20186_() + 1.2, player.m_20189_(),
                6, 0.3, 0.2, 0.3, 0.0);
        }
        player.m_9236_().m_5594_(null, player.m_20183_(),
            SoundEvents.f_11912_, SoundSource.PLAYERS, 0.6F, 1.4F);
    }

    private CrownPassiveEffects() {}
}
