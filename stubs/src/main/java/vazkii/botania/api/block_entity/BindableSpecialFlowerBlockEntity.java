// Botania stand-in.
package vazkii.botania.api.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds no binding or range, unlike Botania's version, which tracks the block it is bound to.
 */
public class BindableSpecialFlowerBlockEntity extends BlockEntity {
    public BindableSpecialFlowerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public record BindableFlowerWandHud(BindableSpecialFlowerBlockEntity flower) {}
}
