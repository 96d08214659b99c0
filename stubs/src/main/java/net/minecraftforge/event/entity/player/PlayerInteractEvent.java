// Forge stand-in.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent extends PlayerEvent {
    public PlayerInteractEvent(Player player) { super(player); }

    public static class EntityInteract extends PlayerInteractEvent {
        private final ItemStack itemStack;
        private final Entity target;
        private InteractionResult cancellationResult = InteractionResult.PASS;

        /**
         * No hand is kept; Forge's EntityInteract records the hand used and takes its item stack
         * from that hand.
         */
        public EntityInteract(Player player, ItemStack itemStack, Entity target) { super(player); this.itemStack = itemStack; this.target = target; }
        public Level getLevel() { return getEntity().m_9236_(); }
        public ItemStack getItemStack() { return itemStack; }
        public Entity getTarget() { return target; }
        public InteractionResult getCancellationResult() { return cancellationResult; }
        public void setCancellationResult(InteractionResult result) { cancellationResult = result; }
    }
}
