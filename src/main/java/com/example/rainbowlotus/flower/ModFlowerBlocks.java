/*
 * Declares the Irisotos twice, as a planted SpecialFlowerBlock and as a FloatingSpecialFlowerBlock
 * with the same copied properties, plus one block entity type that lists both as valid. The links
 * run both ways. Each block is handed the method reference IRISOTOS_TILE::get, and that receiver
 * is read only when the block supplier runs during registration; this matters because the field is
 * declared further down and is still null while the class initialises. The type's supplier in turn
 * calls get() on both blocks, so it needs the block registry to be filled first.
 */
package com.example.rainbowlotus.flower;

import com.example.rainbowlotus.RainbowLotus;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import vazkii.botania.common.block.FloatingSpecialFlowerBlock;
import vazkii.botania.common.block.SpecialFlowerBlock;

/**
 * The Irisotos flower, planted and floating, and the block entity type both of them create.
 */
public final class ModFlowerBlocks {
    public static final DeferredRegister<Block> BLOCKS =
        DeferredRegister.create(ForgeRegistries.BLOCKS, RainbowLotus.MOD_ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
        DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, RainbowLotus.MOD_ID);

    public static final RegistryObject<Block> IRISOTOS = BLOCKS.register("irisotos",
        () -> new SpecialFlowerBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50112_), ModFlowerBlocks.IRISOTOS_TILE::get));
    public static final RegistryObject<Block> FLOATING_IRISOTOS = BLOCKS.register("floating_irisotos",
        () -> new FloatingSpecialFlowerBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50112_), ModFlowerBlocks.IRISOTOS_TILE::get));

    public static final RegistryObject<BlockEntityType<IrisotosBlockEntity>> IRISOTOS_TILE = BLOCK_ENTITY_TYPES.register("irisotos",
        () -> BlockEntityType.Builder.m_155273_(IrisotosBlockEntity::new, IRISOTOS.get(), FLOATING_IRISOTOS.get()).m_58966_(null));

    private ModFlowerBlocks() {}
}
