// Botania stand-in.
package vazkii.botania.common.block;

import java.util.function.Supplier;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class FloatingSpecialFlowerBlock extends SpecialFlowerBlock {
    public FloatingSpecialFlowerBlock(Properties properties, Supplier<? extends BlockEntityType<?>> type) { super(properties, type); }
}
