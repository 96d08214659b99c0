/*
 * Entry point of the mod. Forge runs its constructor once when the mod loads, and the constructor
 * attaches each deferred register to the mod event bus: the flower blocks, their block entity
 * type, the crown item and the crown effects. The suppliers queued in those registers only run
 * once registration happens.
 */
package com.example.rainbowlotus;

import com.example.rainbowlotus.flower.ModFlowerBlocks;
import com.example.rainbowlotus.item.ImmortalBloomCrownItem;
import com.example.rainbowlotus.item.ModMobEffects;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's entry point: hands every registry of the mod to the mod event bus.
 */
@Mod(RainbowLotus.MOD_ID)
public final class RainbowLotus {
    /**
     * Namespace of every registry name, as in rainbow_lotus:irisotos.
     */
    public static final String MOD_ID = "rainbow_lotus";
    public static final Logger LOGGER = LoggerFactory.getLogger(RainbowLotus.class);

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    /**
     * Holds nothing until the item registry fills it, so calling get() any earlier throws.
     */
    public static final RegistryObject<Item> IMMORTAL_BLOOM_CROWN =
        ITEMS.register("immortal_bloom_crown", ImmortalBloomCrownItem::new);

    public RainbowLotus() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModFlowerBlocks.BLOCKS.register(modBus);
        ModFlowerBlocks.BLOCK_ENTITY_TYPES.register(modBus);
        ITEMS.register(modBus);
        ModMobEffects.MOB_EFFECTS.register(modBus);
    }
}
