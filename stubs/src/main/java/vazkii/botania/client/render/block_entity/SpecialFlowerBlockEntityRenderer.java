// Botania stand-in.
package vazkii.botania.client.render.block_entity;

public class SpecialFlowerBlockEntityRenderer {}
