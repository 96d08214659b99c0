package com.example.rainbowlotus.item;

import java.util.function.Predicate;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

/**
 * The crown effects on a player: looking them up, granting them and keeping them hidden.
 */
public final class CrownEffects {
    /** Outlasts the once-a-second refresh. */
    private static final int DURATION = 60;

    public static boolean has(Player player, RegistryObject<MobEffect> effect) {
        return player.m_21023_(effect.get());
    }

    public static void applyAll(Player player) {
        for (RegistryObject<MobEffect> effect : ModMobEffects.ALL) {
            player.m_7292_(new MobEffectInstance(effect.get(), DURATION, 0, false, false, false));
        }
    }

    /** Hides each crown effect that shows particles or an icon, keeping its duration and amplifier. */
    public static void enforceHidden(Player player) {
        for (RegistryObject<MobEffect> effect : ModMobEffects.ALL) {
            MobEffectInstance active = player.m_21124_(effect.get());
            if (active != null && (active.m_19572_() || active.m_19575_())) {
                player.m_21195_(effect.get());
                player.m_7292_(new MobEffectInstance(effect.get(), active.m_19557_(), active.m_19564_(),
                    active.m_19571_(), false, false));
            }
        }
    }

    /** The inventory's own first stack that passes the test, else the empty stack. */
    public static ItemStack findInInventory(Player player, Predicate<ItemStack> test) {
        Inventory inventory = player.m_150109_();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (test.test(inventory.m_8020_(i))) {
                return inventory.m_8020_(i);
            }
        }
        return ItemStack.f_41583_;
    }

    private CrownEffects() {}
}
