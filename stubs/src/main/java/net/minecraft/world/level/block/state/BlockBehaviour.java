// Minecraft stand-in.
package net.minecraft.world.level.block.state;

public class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {}

    public static class Properties {
        /**
         * Copies nothing here, unlike Minecraft's copy.
         */
        public static Properties m_60926_(BlockBehaviour block) { return new Properties(); }
    }
}
