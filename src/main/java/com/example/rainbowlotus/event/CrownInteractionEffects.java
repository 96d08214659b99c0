/*
 * Applies crown effects triggered by the player's own actions: breaking blocks, mining speed and
 * right-clicking sheep. onBlockBreak keeps a leaf-break combo in the player's persistent data as a
 * counter plus the tick of the last leaf break, and onBreakSpeed reads that combo back to scale
 * mining speed. Leaf and plant breaks can also roll for bonus item drops, which spawn at the
 * block's centre through dropItem. Using a dye on a sheep moves the sheep to the next colour in
 * RAINBOW_ORDER.
 */
package com.example.rainbowlotus.event;

import com.example.rainbowlotus.item.CrownEffects;
import com.example.rainbowlotus.item.ModMobEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Holds the crown effects that happen on player-initiated interaction
 * (right-clicking entities, breaking blocks).
 */
@Mod.EventBusSubscriber(modid = "rainbow_lotus")
public final class CrownInteractionEffects {

    /**
     * Game-time ticks allowed between two leaf breaks before the combo counts as lapsed.
     */
    private static final int LEAF_COMBO_WINDOW = 60; // 3 s before combo resets
    /**
     * The stored combo is capped at one above this (7), while the speed bonus caps at this value.
     */
    private static final int LEAF_COMBO_MAX = 6;
    /**
     * Rolled separately on each leaf break against a fresh random float.
     */
    private static final float SLIME_BALL_CHANCE = 0.15F;
    private static final float FORAGE_CHANCE = 0.25F;

    /**
     * Both keys live in the player's persistent data; the LAST key holds the game tick of the most
     * recent leaf break.
     */
    private static final String KEY_LEAF_COMBO = "rainbow_lotus_leaf_combo";
    private static final String KEY_LEAF_LAST = "rainbow_lotus_leaf_last";

    /**
     * Order of the sheep colour cycle, for Spectrolus. After WHITE the
     * cycle wraps back to RED.
     */
    private static final DyeColor[] RAINBOW_ORDER = new DyeColor[]{
        DyeColor.RED, DyeColor.ORANGE, DyeColor.YELLOW, DyeColor.LIME,
        DyeColor.GREEN, DyeColor.CYAN, DyeColor.LIGHT_BLUE, DyeColor.BLUE,
        DyeColor.PURPLE, DyeColor.MAGENTA, DyeColor.PINK, DyeColor.WHITE
    };

    // --- Munchdew — leaf-break combo -----------------------------------

    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        if (!CrownEffects.has(player, ModMobEffects.MUNCHDEW)) {
            return;
        }
        int combo = currentLeafCombo(player);
        // A combo of 0 or 1 gives no speed bonus.
        if (combo <= 1) {
            return;
        }
        // +15% per stack, capped at combo 6 => +90%.
        float bonus = 1.0F + 0.15F * Math.min(combo, LEAF_COMBO_MAX);
        // At combo 3 the break speed is multiplied by 1.45; at combo 6 or 7 it is multiplied by
        // 1.9.
        event.setNewSpeed(event.getNewSpeed() * bonus);
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        Player player = event.getPlayer();
        // When this abilities flag is set, the break updates no combo and rolls no drops; the same
        // flag also spares the dye in onEntityInteract.
        if (player.m_150110_().f_35937_) {
            return;
        }
        BlockState state = event.getState();
        boolean isLeaf = state.m_204336_(BlockTags.f_13035_);
        // Plant-ish block tags.
        boolean isPlant = state.m_204336_(BlockTags.f_278411_)
            || state.m_204336_(BlockTags.f_13073_);

        // --- Munchdew combo tick ---
        if (isLeaf) {
            // The combo advances on every leaf break, even without Munchdew, so it can already be
            // built up when the effect is gained.
            updateLeafCombo(player);
        }

        // --- Narslimmus slime-ball drops on leaf break ---
        if (isLeaf && CrownEffects.has(player, ModMobEffects.NARSLIMMUS)) {
            // The slime-ball and forage rolls are independent, so a single leaf break can drop
            // both items.
            if (level.f_46441_.m_188501_() < SLIME_BALL_CHANCE) {
                dropItem(level, event.getPos(), new ItemStack(Items.f_42518_));
            }
        }

        // --- Rafflowsia forage loot (leaves OR plants) ---
        if ((isLeaf || isPlant) && CrownEffects.has(player, ModMobEffects.RAFFLOWSIA)) {
            if (level.f_46441_.m_188501_() < FORAGE_CHANCE) {
                dropItem(level, event.getPos(), rafflowsiaBonus(level));
            }
        }
    }

    private static ItemStack rafflowsiaBonus(ServerLevel level) {
        // Picks one of four bonus items at random.
        switch (level.f_46441_.m_188503_(4)) {
            // Each of the four items has a 1 in 4 chance, so any given item drops on about 6.25%
            // of qualifying breaks.
            case 0: return new ItemStack(Items.f_42499_);
            case 1: return new ItemStack(Items.f_42404_);
            case 2: return new ItemStack(Items.f_42401_);
            default: return new ItemStack(Items.f_41863_);
        }
    }

    private static void updateLeafCombo(Player player) {
        CompoundTag data = player.getPersistentData();
        long now = player.m_9236_().m_46467_();
        long last = data.m_128454_(KEY_LEAF_LAST);
        // If the last break was at tick 100, a break at tick 160 continues the combo, while one at
        // tick 161 restarts it at 1.
        int combo = (now - last) <= LEAF_COMBO_WINDOW
            ? data.m_128451_(KEY_LEAF_COMBO)
            : 0;
        // Capping the stored value keeps it from growing without bound during a long run of
        // breaks.
        data.m_128405_(KEY_LEAF_COMBO, Math.min(combo + 1, LEAF_COMBO_MAX + 1));
        data.m_128356_(KEY_LEAF_LAST, now);
    }

    private static int currentLeafCombo(Player player) {
        CompoundTag data = player.getPersistentData();
        long now = player.m_9236_().m_46467_();
        // A lapsed combo reads as 0 here, but the stored value is left untouched until the next
        // leaf break overwrites it.
        if ((now - data.m_128454_(KEY_LEAF_LAST)) > LEAF_COMBO_WINDOW) {
            return 0;
        }
        return data.m_128451_(KEY_LEAF_COMBO);
    }

    // --- Spectrolus — rainbow sheep ------------------------------------

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof Sheep sheep)) {
            return;
        }
        Player player = event.getEntity();
        if (!CrownEffects.has(player, ModMobEffects.SPECTROLUS)) {
            return;
        }
        Level level = event.getLevel();
        if (level.f_46443_) {
            return;
        }
        ItemStack held = event.getItemStack();
        // Any dye triggers the cycle; the dye's own colour plays no part in the result.
        if (!(held.m_41720_() instanceof DyeItem)) {
            return;
        }

        // From WHITE the next colour wraps around to RED.
        DyeColor next = nextRainbowColor(sheep.m_29874_());
        sheep.m_29855_(next);

        if (!player.m_150110_().f_35937_) {
            held.m_41774_(1);
        }
        // Cancelling with SUCCESS stops the normal dye interaction from also recolouring the
        // sheep.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
        if (level instanceof ServerLevel sl) {
            sl.m_5594_(null, sheep.m_20183_(), SoundEvents.f_144133_, SoundSource.PLAYERS, 1.0F, 1.0F);
            sl.m_7605_(sheep, (byte) 10);
        }
    }

    private static DyeColor nextRainbowColor(DyeColor current) {
        for (int i = 0; i < RAINBOW_ORDER.length; i++) {
            if (RAINBOW_ORDER[i] == current) {
                return RAINBOW_ORDER[(i + 1) % RAINBOW_ORDER.length];
            }
        }
        // Colours that are not in RAINBOW_ORDER (black, gray, light gray and brown) restart the
        // cycle at RED.
        return DyeColor.RED;
    }

    // --- Shared helpers --------------------------------------------------

    static void dropItem(ServerLevel level, BlockPos pos, ItemStack stack) {
        // Spawns the item at the block's centre by adding 0.5 on each axis.
        ItemEntity drop = new ItemEntity(level,
            pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack);
        drop.m_32060_();
        level.m_7967_(drop);
    }

    private CrownInteractionEffects() {}
}
