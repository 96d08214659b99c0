/*
 * On client setup, registers a Botania wand-HUD lookaside for the two Irisotos flower blocks and
 * puts both blocks on the cutout render layer. It also registers Botania's special-flower
 * block-entity renderer for the IRISOTOS_TILE type. Both handlers run on the mod event bus and
 * only on the client distribution. The lookaside builds a bindable-flower HUD from whatever block
 * entity sits at the queried position.
 */
package com.example.rainbowlotus.client;

import com.example.rainbowlotus.RainbowLotus;
import com.example.rainbowlotus.flower.IrisotosBlockEntity;
import com.example.rainbowlotus.flower.ModFlowerBlocks;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import vazkii.botania.api.BotaniaForgeClientCapabilities;
import vazkii.botania.api.block_entity.BindableSpecialFlowerBlockEntity;
import vazkii.botania.client.render.block_entity.SpecialFlowerBlockEntityRenderer;
import vazkii.botania.forge.CapabilityUtil;

/**
 * Client-only registrations on the mod event bus.
 */
@Mod.EventBusSubscriber(modid = "rainbow_lotus", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientInit {
    /**
     * Holds only static event handlers, so instances are never needed.
     */
    private ClientInit() {}

    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        // Registers the wand HUD lookaside so Botania shows the bindable
        // flower HUD when a wand points at an IrisotosBlockEntity.
        CapabilityUtil.registerBlockLookaside(BotaniaForgeClientCapabilities.WAND_HUD, (level, pos, state) -> {
            // Of the lambda's three arguments, only the level and position are used; the block
            // state passed in is ignored.
            var be = level.m_7702_(pos);
            if (be instanceof IrisotosBlockEntity irisotos) {
                return new BindableSpecialFlowerBlockEntity.BindableFlowerWandHud(irisotos);
            }
            // Any other block entity, or none at all, yields null, so no HUD object is built for
            // it.
            return null;
        }, ModFlowerBlocks.IRISOTOS.get(), ModFlowerBlocks.FLOATING_IRISOTOS.get());
        // Both flower blocks render with the cutout layer.
        ItemBlockRenderTypes.setRenderLayer(ModFlowerBlocks.IRISOTOS.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModFlowerBlocks.FLOATING_IRISOTOS.get(), RenderType.m_110463_());
        RainbowLotus.LOGGER.info("[RainbowLotus] WAND_HUD lookaside + cutout render layers registered");
    }

    /**
     * Register the Botania-provided special-flower renderer for the
     * Irisotos block entity.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The renderer is registered for the IRISOTOS_TILE block-entity type alone, through a
        // constructor reference that the event calls to create it.
        event.registerBlockEntityRenderer(
            ModFlowerBlocks.IRISOTOS_TILE.get(),
            SpecialFlowerBlockEntityRenderer::new
        );
        RainbowLotus.LOGGER.info("[RainbowLotus] SpecialFlowerBlockEntityRenderer registered");
    }
}
