// Botania stand-in.
package vazkii.botania.forge;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class CapabilityUtil {
    public interface BlockLookaside { Object find(Level level, BlockPos pos, BlockState state); }
    public static final Map<List<Object>, BlockLookaside> LOOKASIDES = new HashMap<>();

    public static void registerBlockLookaside(Object capability, BlockLookaside lookaside, Block... blocks) {
        for (Block block : blocks) LOOKASIDES.put(List.of(capability, block), lookaside);
    }
}
