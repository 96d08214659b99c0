// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.LivingEntity;

public class EnchantmentHelper {
    /**
     * Reads a plain field, not the entity's enchanted armor.
     */
    public static boolean m_44934_(LivingEntity entity) { return entity.aquaAffinity; }
}
