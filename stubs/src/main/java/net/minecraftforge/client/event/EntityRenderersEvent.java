// Forge stand-in.
package net.minecraftforge.client.event;

import java.util.HashMap;
import java.util.function.Supplier;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public static final HashMap<BlockEntityType<?>, Supplier<?>> PROVIDERS = new HashMap<>();
        public void registerBlockEntityRenderer(BlockEntityType<?> type, Supplier<?> provider) { PROVIDERS.put(type, provider); }
    }
}
