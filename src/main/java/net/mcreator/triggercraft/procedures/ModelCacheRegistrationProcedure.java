/*
 * Client-only event subscriber that bakes the three anchor model layers and stores them, along
 * with the anchor texture path, in static fields on TriggercraftModVariables. The cache is built
 * when the AddLayers renderer event fires, and the public no-argument execute lets other code
 * rebuild it at any other time.
 */
package net.mcreator.triggercraft.procedures;

import javax.annotation.Nullable;

import net.mcreator.triggercraft.client.model.Modelanchor;
import net.mcreator.triggercraft.client.model.Modelanchor2;
import net.mcreator.triggercraft.client.model.Modelanchor3;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class ModelCacheRegistrationProcedure {
	@SubscribeEvent
	public static void afterModelRegistration(EntityRenderersEvent.AddLayers event) {
		execute(event);
	}

	public static void execute() {
		execute(null);
	}

	/**
	 * Each call replaces all four cached fields with freshly baked model instances; the event
	 * argument is not read.
	 */
	private static void execute(@Nullable Event event) {
		TriggercraftModVariables.cachedAnchorModel = new Modelanchor(Minecraft.getInstance().getEntityModels().bakeLayer(Modelanchor.LAYER_LOCATION));
		TriggercraftModVariables.cachedAnchorModel2 = new Modelanchor2(Minecraft.getInstance().getEntityModels().bakeLayer(Modelanchor2.LAYER_LOCATION));
		TriggercraftModVariables.cachedAnchorModel3 = new Modelanchor3(Minecraft.getInstance().getEntityModels().bakeLayer(Modelanchor3.LAYER_LOCATION));
		TriggercraftModVariables.cachedAnchorTexture = ResourceLocation.fromNamespaceAndPath("triggercraft", "textures/entities/anchor.png");
	}
}
