// Minecraft stand-in.
package net.minecraft.client.renderer;

import java.util.HashMap;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ItemBlockRenderTypes {
    private static final HashMap<Block, RenderType> LAYERS = new HashMap<>();
    public static void setRenderLayer(Block block, RenderType type) { LAYERS.put(block, type); }
    /**
     * Unset blocks give null here; the game returns solid.
     */
    public static RenderType m_109282_(BlockState state) { return LAYERS.get(state.m_60734_()); }
}
