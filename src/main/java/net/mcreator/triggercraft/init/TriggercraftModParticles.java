/*
 * Binds every particle type from TriggercraftModParticleTypes to a client-side provider factory.
 * When the particle engine asks for providers, registerSpriteSet pairs each type with a factory.
 * The engine loads the sprites listed in that type's particle definition and passes the resulting
 * SprieSet to the factory, which builds the particle instances. All eleven registered types appear
 * here once each, so every one of them can be spawned on the client.
 */
package net.mcreator.triggercraft.init;

import net.mcreator.triggercraft.client.particle.ImpactTrionRingParticle;
import net.mcreator.triggercraft.client.particle.InkySubstanceParticle;
import net.mcreator.triggercraft.client.particle.LargeImpactTrionRingParticle;
import net.mcreator.triggercraft.client.particle.MaterializedTrionLineParticle;
import net.mcreator.triggercraft.client.particle.MaterializedTrionSparkParticle;
import net.mcreator.triggercraft.client.particle.TrionDefenseRingParticle;
import net.mcreator.triggercraft.client.particle.TrionFlashParticle;
import net.mcreator.triggercraft.client.particle.TrionGasParticle;
import net.mcreator.triggercraft.client.particle.TrionLineParticle;
import net.mcreator.triggercraft.client.particle.TrionSmokeLargeParticle;
import net.mcreator.triggercraft.client.particle.TrionSparkParticle;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

/**
 * Limited to the client, where particle rendering classes exist.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class TriggercraftModParticles {

    /**
     * Calling get() is safe here because registries are populated before providers are registered;
     * a type added to TriggercraftModParticleTypes also needs a line here, or spawning it on the
     * client creates nothing.
     */
    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // Each provider method receives the loaded sprite set and returns the factory that builds
        // particles of that type from it.
        event.registerSpriteSet(TriggercraftModParticleTypes.TRION_FLASH.get(), TrionFlashParticle::provider);
        event.registerSpriteSet(TriggercraftModParticleTypes.TRION_LINE.get(), TrionLineParticle::provider);
        event.registerSpriteSet(TriggercraftModParticleTypes.TRION_DEFENSE_RING.get(), TrionDefenseRingParticle::provider);
        event.registerSpriteSet(TriggercraftModParticleTypes.IMPACT_TRION_RING.get(), ImpactTrionRingParticle::provider);
        event.registerSpriteSet(TriggercraftModParticleTypes.MATERIALIZED_TRION_LINE.get(), MaterializedTrionLineParticle::provider);
        event.registerSpriteSet(TriggercraftModParticleTypes.TRION_GAS.get(), TrionGasParticle::provider);
        event.registerSpriteSet(TriggercraftModParticleTypes.MATERIALIZED_TRION_SPARK.get(), MaterializedTrionSparkParticle::provider);
        event.registerSpriteSet(TriggercraftModParticleTypes.TRION_SPARK.get(), TrionSparkParticle::provider);
        event.registerSpriteSet(TriggercraftModParticleTypes.LARGE_IMPACT_TRION_RING.get(), LargeImpactTrionRingParticle::provider);
        event.registerSpriteSet(TriggercraftModParticleTypes.TRION_SMOKE_LARGE.get(), TrionSmokeLargeParticle::provider);
        // Adding another particle follows the same pattern: its holder's get() paired with its
        // particle class's provider.
        event.registerSpriteSet(TriggercraftModParticleTypes.INKY_SUBSTANCE.get(), InkySubstanceParticle::provider);
    }
}
