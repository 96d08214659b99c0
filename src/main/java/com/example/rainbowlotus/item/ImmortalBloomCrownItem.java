package com.example.rainbowlotus.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

/**
 * The Immortal Bloom Crown, worn in the head slot. Its wearer gets the crown effects.
 */
public class ImmortalBloomCrownItem extends Item {
    public ImmortalBloomCrownItem() {
        super(new Item.Properties().m_41487_(1));
    }

    public static boolean isWornBy(Player player) {
        return player.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof ImmortalBloomCrownItem;
    }
}
