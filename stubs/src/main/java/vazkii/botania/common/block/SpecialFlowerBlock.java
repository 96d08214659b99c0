// Botania stand-in.
package vazkii.botania.common.block;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class SpecialFlowerBlock extends Block implements EntityBlock {
    private final Supplier<? extends BlockEntityType<?>> type;
    /**
     * Takes no stew effect or duration, which Botania's SpecialFlowerBlock constructor also
     * requires.
     */
    public SpecialFlowerBlock(Properties properties, Supplier<? extends BlockEntityType<?>> type) { super(properties); this.type = type; }
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return type.get().m_155264_(pos, state); }
}
