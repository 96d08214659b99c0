// Minecraft stand-in.
package net.minecraft.world.damagesource;

import java.util.List;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public record DamageSource(Entity m_7640_, Entity m_7639_, TagKey... tags) {
    /**
     * Only the constructor's tags count.
     */
    public boolean m_269533_(TagKey tag) { return List.of(tags).contains(tag); }
}
