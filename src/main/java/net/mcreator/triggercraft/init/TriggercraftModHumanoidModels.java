/*
 * Builds four player-shaped models from registered layer definitions when the client fires the
 * renderer add-layers event, and keeps them in static fields for other client code to use.
 */
package net.mcreator.triggercraft.init;

import net.mcreator.triggercraft.client.model.ModelBagworm;
import net.mcreator.triggercraft.client.model.ModelScorpionArm;
import net.mcreator.triggercraft.client.model.ModelScorpionLeg;
import net.mcreator.triggercraft.client.model.Modelscorpionpalm;
import net.minecraft.client.model.PlayerModel;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class TriggercraftModHumanoidModels {
	/**
	 * These fields stay null until registerHumanoidModels has run, so any reader has to run after
	 * that event.
	 */
	public static PlayerModel BAGWORM;
	public static PlayerModel SCORPION_ARM;
	public static PlayerModel SCORPION_LEG;
	public static PlayerModel SCORPION_PALM;

	@SubscribeEvent
	public static void registerHumanoidModels(EntityRenderersEvent.AddLayers event) {
		// bakeLayer turns each layer definition into a model part tree; passing false selects the
		// wide-arm player layout rather than the slim one.
		BAGWORM = new PlayerModel(event.getEntityModels().bakeLayer(ModelBagworm.LAYER_LOCATION), false);
		SCORPION_ARM = new PlayerModel(event.getEntityModels().bakeLayer(ModelScorpionArm.LAYER_LOCATION), false);
		SCORPION_LEG = new PlayerModel(event.getEntityModels().bakeLayer(ModelScorpionLeg.LAYER_LOCATION), false);
		SCORPION_PALM = new PlayerModel(event.getEntityModels().bakeLayer(Modelscorpionpalm.LAYER_LOCATION), false);
	}
}
