package com.example.rainbowlotus.event;

import com.example.rainbowlotus.RainbowLotus;
import com.example.rainbowlotus.item.CrownEffects;
import com.example.rainbowlotus.item.ImmortalBloomCrownItem;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Per-second crown upkeep and drop handling for players wearing the crown.
 */
@Mod.EventBusSubscriber(modid = "rainbow_lotus")
public final class CrownEvents {

    /**
     * Once a second: apply the crown effects to wearers, then run
     * {@link CrownEffects#enforceHidden} for every player.
     */
    @SubscribeEvent
    public static void onPlayerTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }
        if (player.m_9236_().f_46443_) {
            return;
        }
        // Once per 20 values of f_19797_, which is once a second.
        if ((player.f_19797_ % 20) != 0) {
            return;
        }
        if (ImmortalBloomCrownItem.isWornBy(player)) {
            CrownEffects.applyAll(player);
        }
        // This sits outside the isWornBy branch, so it runs for players not wearing the crown as
        // well.
        CrownEffects.enforceHidden(player);
    }

    /**
     * Returns the death drops of a player wearing the crown to his inventory.
     */
    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }
        if (!ImmortalBloomCrownItem.isWornBy(player)) {
            return;
        }
        // An empty drop list skips the debug log.
        if (event.getDrops().isEmpty()) {
            return;
        }
        RainbowLotus.LOGGER.debug("[RainbowLotus] Crown prevented {} drops for {}",
            event.getDrops().size(), player.m_7755_().getString());
        // The stacks go back into the inventory and only the list is cleared, so nothing spawns twice.
        event.getDrops().forEach(drop -> player.m_150109_().m_36054_(drop.m_32055_()));
        event.getDrops().clear();
    }

    private CrownEvents() {}
}
