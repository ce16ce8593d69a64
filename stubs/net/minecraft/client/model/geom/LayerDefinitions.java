// Stand-in for Minecraft's LayerDefinitions: the layer definitions registered for the client, the vanilla player's among them.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;

public class LayerDefinitions {
	/**
	 * Only the player layer, unlike Minecraft's full vanilla set.
	 */
	public static final Map<ModelLayerLocation, LayerDefinition> ROOTS = new LinkedHashMap<>(Map.of(PlayerRenderer.PLAYER, PlayerRenderer.createPlayerLayer()));
}
