// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import java.util.List;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public record BlockState(Block m_60734_, TagKey... tags) {
    /**
     * Tag membership comes only from the keys passed in, not from the block's registry tags as in
     * Minecraft.
     */
    public boolean m_204336_(TagKey tag) { return List.of(tags).contains(tag); }
}
