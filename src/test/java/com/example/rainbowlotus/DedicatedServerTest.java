/*
 * Loads the mod as a dedicated server and posts a client setup event on its mod bus anyway. It
 * then expects the Irisotos block to have no render layer, showing that nothing client-only was
 * subscribed there.
 */
package com.example.rainbowlotus;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.*;
import org.junit.jupiter.api.*;

class DedicatedServerTest {
    @Test
    void leavesClientInitOffTheModBus() throws Exception {
        ModLoader.load(Dist.DEDICATED_SERVER);
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
        Assertions.assertNull(ItemBlockRenderTypes.m_109282_(com.example.rainbowlotus.flower.ModFlowerBlocks.IRISOTOS.get().m_49966_()));
    }
}
