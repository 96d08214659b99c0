package com.example.rainbowlotus.flower;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import vazkii.botania.api.block_entity.BindableSpecialFlowerBlockEntity;

/**
 * The Irisotos flower's block entity, bindable like every Botania special flower.
 */
public class IrisotosBlockEntity extends BindableSpecialFlowerBlockEntity {
    public IrisotosBlockEntity(BlockPos pos, BlockState state) {
        super(ModFlowerBlocks.IRISOTOS_TILE.get(), pos, state);
    }
}
