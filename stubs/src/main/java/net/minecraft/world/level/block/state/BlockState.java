// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public record BlockState(Block m_60734_, Set<TagKey> tags) {
    public boolean m_204336_(TagKey tag) { return tags.contains(tag); }
}
