/*
 * Client-only registration that binds a renderer constructor to each of the eighteen entity types
 * declared in TriggercraftModEntities. Dist.CLIENT keeps this class, which refers to client
 * renderer classes, from being loaded on a dedicated server. The handler runs when the renderer
 * registration event fires, after the entity types exist, so each get() resolves. The constructor
 * references let the game build each renderer later with its own context.
 */
package net.mcreator.triggercraft.init;

import net.mcreator.triggercraft.client.renderer.AsteroidRenderer;
import net.mcreator.triggercraft.client.renderer.BailOutContainerRenderer;
import net.mcreator.triggercraft.client.renderer.DummyBeaconRenderer;
import net.mcreator.triggercraft.client.renderer.EscudoRenderer;
import net.mcreator.triggercraft.client.renderer.GrasshopperRenderer;
import net.mcreator.triggercraft.client.renderer.GunnerTrionProjectileHoundTypeRenderer;
import net.mcreator.triggercraft.client.renderer.GunnerTrionProjectileMeteorTypeRenderer;
import net.mcreator.triggercraft.client.renderer.GunnerTrionProjectileRenderer;
import net.mcreator.triggercraft.client.renderer.HoundRenderer;
import net.mcreator.triggercraft.client.renderer.IbisTrionBulletRenderer;
import net.mcreator.triggercraft.client.renderer.LeadBulletRenderer;
import net.mcreator.triggercraft.client.renderer.MeteorRenderer;
import net.mcreator.triggercraft.client.renderer.TeleporterRingRenderer;
import net.mcreator.triggercraft.client.renderer.TrionShieldFullRenderer;
import net.mcreator.triggercraft.client.renderer.TrionShieldRenderer;
import net.mcreator.triggercraft.client.renderer.TrionShieldSquareRenderer;
import net.mcreator.triggercraft.client.renderer.TrionShieldWideRenderer;
import net.mcreator.triggercraft.client.renderer.ViperRenderer;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class TriggercraftModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each call maps one EntityType to a renderer factory, and a type left out of this list
		// has no renderer on the client.
		event.registerEntityRenderer(TriggercraftModEntities.BAIL_OUT_CONTAINER.get(),
				BailOutContainerRenderer::new);
		event.registerEntityRenderer(TriggercraftModEntities.TRION_SHIELD.get(), TrionShieldRenderer::new);
		event.registerEntityRenderer(TriggercraftModEntities.ASTEROID.get(), AsteroidRenderer::new);
		event.registerEntityRenderer(TriggercraftModEntities.GUNNER_TRION_PROJECTILE.get(),
				GunnerTrionProjectileRenderer::new);
		event.registerEntityRenderer(TriggercraftModEntities.GRASSHOPPER.get(), GrasshopperRenderer::new);
		// HOUND uses HoundRenderer, which is separate from the renderer for the hound-type gunner
		// projectile registered below.
		event.registerEntityRenderer(TriggercraftModEntities.HOUND.get(), HoundRenderer::new);
		event.registerEntityRenderer(TriggercraftModEntities.METEOR.get(), MeteorRenderer::new);
		event.registerEntityRenderer(TriggercraftModEntities.TRION_SHIELD_SQUARE.get(),
				TrionShieldSquareRenderer::new);
		// The square, wide and full shield types each get their own renderer instead of sharing
		// TrionShieldRenderer.
		event.registerEntityRenderer(TriggercraftModEntities.TRION_SHIELD_WIDE.get(), TrionShieldWideRenderer::new);
		event.registerEntityRenderer(TriggercraftModEntities.TRION_SHIELD_FULL.get(), TrionShieldFullRenderer::new);
		event.registerEntityRenderer(TriggercraftModEntities.VIPER.get(), ViperRenderer::new);
		event.registerEntityRenderer(TriggercraftModEntities.IBIS_TRION_BULLET.get(),
				IbisTrionBulletRenderer::new);
		// The MONSTER-category types are registered here in the same way as the MISC types, since
		// the event call does not depend on category.
		event.registerEntityRenderer(TriggercraftModEntities.DUMMY_BEACON.get(), DummyBeaconRenderer::new);
		event.registerEntityRenderer(TriggercraftModEntities.TELEPORTER_RING.get(), TeleporterRingRenderer::new);
		event.registerEntityRenderer(TriggercraftModEntities.ESCUDO.get(), EscudoRenderer::new);
		// The hound-type and meteor-type gunner projectiles are entity types distinct from HOUND
		// and METEOR, so each one pairs with its own renderer here.
		event.registerEntityRenderer(TriggercraftModEntities.GUNNER_TRION_PROJECTILE_HOUND_TYPE.get(),
				GunnerTrionProjectileHoundTypeRenderer::new);
		event.registerEntityRenderer(TriggercraftModEntities.GUNNER_TRION_PROJECTILE_METEOR_TYPE.get(),
				GunnerTrionProjectileMeteorTypeRenderer::new);
		// LEAD_BULLET is the last type registered in TriggercraftModEntities, and with it all
		// eighteen types have a renderer.
		event.registerEntityRenderer(TriggercraftModEntities.LEAD_BULLET.get(), LeadBulletRenderer::new);
	}
}
