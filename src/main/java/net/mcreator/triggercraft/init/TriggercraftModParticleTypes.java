/*
 * Registers eleven particle types under the "triggercraft" namespace, each a SimpleParticleType
 * with no extra parameters, so spawning one needs only its type and a position. These types are
 * identifiers only. How a particle looks and moves comes from the provider bound to the same
 * holder in the client particle registration. A type with no provider there produces nothing on
 * the client. The holders resolve after the particle type registry event has run, so calling get()
 * during static initialization would fail.
 */
package net.mcreator.triggercraft.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TriggercraftModParticleTypes {

    public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, "triggercraft");
    /**
     * The true argument sets the type's override-limiter flag, which in vanilla lets its particles
     * spawn beyond the usual 32-block distance cutoff around the camera; every type in this class
     * passes true.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> TRION_FLASH = REGISTRY.register("trion_flash", () -> new SimpleParticleType(true));
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> TRION_LINE = REGISTRY.register("trion_line", () -> new SimpleParticleType(true));
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> TRION_DEFENSE_RING = REGISTRY.register("trion_defense_ring", () -> new SimpleParticleType(true));
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> IMPACT_TRION_RING = REGISTRY.register("impact_trion_ring", () -> new SimpleParticleType(true));
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> MATERIALIZED_TRION_LINE = REGISTRY.register("materialized_trion_line", () -> new SimpleParticleType(true));
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> TRION_GAS = REGISTRY.register("trion_gas", () -> new SimpleParticleType(true));
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> MATERIALIZED_TRION_SPARK = REGISTRY.register("materialized_trion_spark", () -> new SimpleParticleType(true));
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> TRION_SPARK = REGISTRY.register("trion_spark", () -> new SimpleParticleType(true));
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> LARGE_IMPACT_TRION_RING = REGISTRY.register("large_impact_trion_ring", () -> new SimpleParticleType(true));
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> TRION_SMOKE_LARGE = REGISTRY.register("trion_smoke_large", () -> new SimpleParticleType(true));
    /**
     * The name given here must match the particle definition file name in the mod's assets, since
     * the sprite set for a type is loaded by its registry id.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> INKY_SUBSTANCE = REGISTRY.register("inky_substance", () -> new SimpleParticleType(true));
}
