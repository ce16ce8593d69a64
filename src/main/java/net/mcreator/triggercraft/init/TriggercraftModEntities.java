/*
 * Registers eighteen entity types under triggercraft and supplies the setup that some of them
 * need. Each type is declared through register, which puts off building the EntityType until the
 * deferred register fires and keys it by the same id. Nine types use MobCategory.MONSTER with
 * position updates every third tick, and exactly these nine are passed to the spawn placement and
 * attribute creation handlers. The other nine use MISC with updates every tick and get neither, so
 * a new type that follows the MONSTER pattern also needs entries in both handlers. Each type is
 * also paired with a renderer in TriggercraftModEntityRenderers.
 */
package net.mcreator.triggercraft.init;

import net.mcreator.triggercraft.entity.AsteroidEntity;
import net.mcreator.triggercraft.entity.BailOutContainerEntity;
import net.mcreator.triggercraft.entity.DummyBeaconEntity;
import net.mcreator.triggercraft.entity.EscudoEntity;
import net.mcreator.triggercraft.entity.GrasshopperEntity;
import net.mcreator.triggercraft.entity.GunnerTrionProjectileEntity;
import net.mcreator.triggercraft.entity.GunnerTrionProjectileHoundTypeEntity;
import net.mcreator.triggercraft.entity.GunnerTrionProjectileMeteorTypeEntity;
import net.mcreator.triggercraft.entity.HoundEntity;
import net.mcreator.triggercraft.entity.IbisTrionBulletEntity;
import net.mcreator.triggercraft.entity.LeadBulletEntity;
import net.mcreator.triggercraft.entity.MeteorEntity;
import net.mcreator.triggercraft.entity.TeleporterRingEntity;
import net.mcreator.triggercraft.entity.TrionShieldEntity;
import net.mcreator.triggercraft.entity.TrionShieldFullEntity;
import net.mcreator.triggercraft.entity.TrionShieldSquareEntity;
import net.mcreator.triggercraft.entity.TrionShieldWideEntity;
import net.mcreator.triggercraft.entity.ViperEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class TriggercraftModEntities {
	/**
	 * Entries take ids of the form triggercraft:name, and the holders below stay unresolved until
	 * this register is attached to the mod event bus and registration runs.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE,
			"triggercraft");
	/**
	 * setShouldReceiveVelocityUpdates syncs motion to clients, the tracking range is 64, and
	 * setUpdateInterval(3) sends position updates every third tick. fireImmune stops fire damage,
	 * and sized sets hitbox width then height, here a 1.8 cube.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<BailOutContainerEntity>> BAIL_OUT_CONTAINER = register(
			"bail_out_container",
			EntityType.Builder.of(BailOutContainerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).fireImmune().sized(1.8f, 1.8f));
	/**
	 * The trion shield is 0.8 wide and 1.8 tall and, unlike the bail out container above, it is
	 * not fire immune.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<TrionShieldEntity>> TRION_SHIELD = register(
			"trion_shield",
			EntityType.Builder.of(TrionShieldEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).sized(0.8f, 1.8f));
	/**
	 * The explicit AsteroidEntity type argument fixes T for the builder, and setUpdateInterval(1)
	 * sends updates every tick instead of every third tick.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<AsteroidEntity>> ASTEROID = register("asteroid",
			EntityType.Builder.<AsteroidEntity>of(AsteroidEntity::new, MobCategory.MISC)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.6f, 0.6f));
	public static final DeferredHolder<EntityType<?>, EntityType<GunnerTrionProjectileEntity>> GUNNER_TRION_PROJECTILE = register(
			"gunner_trion_projectile",
			EntityType.Builder.<GunnerTrionProjectileEntity>of(GunnerTrionProjectileEntity::new, MobCategory.MISC)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.6f, 0.6f));
	/**
	 * A width of 0.6 and a height of 0.3 give a hitbox that is lower than it is wide.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<GrasshopperEntity>> GRASSHOPPER = register(
			"grasshopper",
			EntityType.Builder.of(GrasshopperEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).fireImmune().sized(0.6f, 0.3f));
	public static final DeferredHolder<EntityType<?>, EntityType<HoundEntity>> HOUND = register("hound",
			EntityType.Builder.<HoundEntity>of(HoundEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).sized(0.6f, 0.6f));
	public static final DeferredHolder<EntityType<?>, EntityType<MeteorEntity>> METEOR = register("meteor",
			EntityType.Builder.<MeteorEntity>of(MeteorEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).sized(1f, 1f));
	public static final DeferredHolder<EntityType<?>, EntityType<TrionShieldSquareEntity>> TRION_SHIELD_SQUARE = register(
			"trion_shield_square", EntityType.Builder.of(TrionShieldSquareEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(1.1f, 1.1f));
	/**
	 * The wide shield is 1.5 across but 0.9 high, while the square and full shields are cubes of
	 * 1.1 and 2.1.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<TrionShieldWideEntity>> TRION_SHIELD_WIDE = register(
			"trion_shield_wide",
			EntityType.Builder.of(TrionShieldWideEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).sized(1.5f, 0.9f));
	public static final DeferredHolder<EntityType<?>, EntityType<TrionShieldFullEntity>> TRION_SHIELD_FULL = register(
			"trion_shield_full",
			EntityType.Builder.of(TrionShieldFullEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).sized(2.1f, 2.1f));
	public static final DeferredHolder<EntityType<?>, EntityType<ViperEntity>> VIPER = register("viper",
			EntityType.Builder.<ViperEntity>of(ViperEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).sized(0.6f, 0.6f));
	public static final DeferredHolder<EntityType<?>, EntityType<IbisTrionBulletEntity>> IBIS_TRION_BULLET = register(
			"ibis_trion_bullet",
			EntityType.Builder.<IbisTrionBulletEntity>of(IbisTrionBulletEntity::new, MobCategory.MISC)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.6f, 0.6f));
	/**
	 * The dummy beacon and the teleporter ring follow the MONSTER pattern and are fire immune,
	 * with 0.8 and 0.4 cubes.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<DummyBeaconEntity>> DUMMY_BEACON = register(
			"dummy_beacon",
			EntityType.Builder.of(DummyBeaconEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).fireImmune().sized(0.8f, 0.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<TeleporterRingEntity>> TELEPORTER_RING = register(
			"teleporter_ring",
			EntityType.Builder.of(TeleporterRingEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).fireImmune().sized(0.4f, 0.4f));
	/**
	 * At 4 by 3.3, this is the largest hitbox registered here.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<EscudoEntity>> ESCUDO = register("escudo",
			EntityType.Builder.of(EscudoEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).fireImmune().sized(4f, 3.3f));
	/**
	 * This type is MISC like the plain gunner projectile and has the same 0.6 size, while the
	 * meteor-type variant below matches the meteor's 1 by 1 size instead.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<GunnerTrionProjectileHoundTypeEntity>> GUNNER_TRION_PROJECTILE_HOUND_TYPE = register(
			"gunner_trion_projectile_hound_type",
			EntityType.Builder.<GunnerTrionProjectileHoundTypeEntity>of(GunnerTrionProjectileHoundTypeEntity::new,
					MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
							.sized(0.6f, 0.6f));
	public static final DeferredHolder<EntityType<?>, EntityType<GunnerTrionProjectileMeteorTypeEntity>> GUNNER_TRION_PROJECTILE_METEOR_TYPE = register(
			"gunner_trion_projectile_meteor_type",
			EntityType.Builder.<GunnerTrionProjectileMeteorTypeEntity>of(GunnerTrionProjectileMeteorTypeEntity::new,
					MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
							.sized(1f, 1f));
	/**
	 * This is the last of the MISC types, and it has no entry in init or registerAttributes.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<LeadBulletEntity>> LEAD_BULLET = register(
			"lead_bullet",
			EntityType.Builder.<LeadBulletEntity>of(LeadBulletEntity::new, MobCategory.MISC)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.6f, 0.6f));

	/**
	 * Wraps building in a supplier so that build runs only when the registry event fires. The
	 * ResourceKey passed to build is made from the same registryname as the entry, so the type's
	 * key and its registry id agree; for example, viper becomes triggercraft:viper for both.
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname,
			EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname,
				() -> (EntityType<T>) entityTypeBuilder.build(ResourceKey.create(Registries.ENTITY_TYPE,
						ResourceLocation.fromNamespaceAndPath("triggercraft", registryname))));
	}

	/**
	 * Hands the spawn placement event to the static init of each of the nine MONSTER-category
	 * types; the MISC types are not listed.
	 */
	@SubscribeEvent
	public static void init(RegisterSpawnPlacementsEvent event) {
		BailOutContainerEntity.init(event);
		TrionShieldEntity.init(event);
		GrasshopperEntity.init(event);
		TrionShieldSquareEntity.init(event);
		TrionShieldWideEntity.init(event);
		TrionShieldFullEntity.init(event);
		DummyBeaconEntity.init(event);
		TeleporterRingEntity.init(event);
		EscudoEntity.init(event);
	}

	/**
	 * Supplies the default attribute map for the same nine types. get() works here because entity
	 * types are registered before this event fires, and createAttributes().build() turns each
	 * type's builder into the map.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each put pairs a holder with the attribute builder of the same entity class; pairing a
		// type with another class's attributes would give it the wrong defaults.
		event.put(BAIL_OUT_CONTAINER.get(), BailOutContainerEntity.createAttributes().build());
		event.put(TRION_SHIELD.get(), TrionShieldEntity.createAttributes().build());
		event.put(GRASSHOPPER.get(), GrasshopperEntity.createAttributes().build());
		event.put(TRION_SHIELD_SQUARE.get(), TrionShieldSquareEntity.createAttributes().build());
		event.put(TRION_SHIELD_WIDE.get(), TrionShieldWideEntity.createAttributes().build());
		event.put(TRION_SHIELD_FULL.get(), TrionShieldFullEntity.createAttributes().build());
		event.put(DUMMY_BEACON.get(), DummyBeaconEntity.createAttributes().build());
		event.put(TELEPORTER_RING.get(), TeleporterRingEntity.createAttributes().build());
		event.put(ESCUDO.get(), EscudoEntity.createAttributes().build());
	}
}
