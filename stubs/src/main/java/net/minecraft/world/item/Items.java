// Minecraft stand-in.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42518_ = item(), f_42499_ = item(), f_42404_ = item(), f_42401_ = item(),
        f_41863_ = item(), f_42502_ = item();

    private static Item item() { return new Item(new Item.Properties()); }
}
