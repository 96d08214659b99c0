// Botania stand-in.
package vazkii.botania.api;

public class BotaniaForgeClientCapabilities {
    public static final Object WAND_HUD = "wand_hud";
}
