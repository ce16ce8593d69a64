/*
 * Declares the mod's custom sound events as deferred entries in one register under the
 * triggercraft namespace. Each constant is a holder whose supplier builds a SoundEvent with the
 * same path as its registry name. The holders stay empty until REGISTRY is attached to the mod
 * event bus and the game's registration phase runs; after that, get() returns the registered
 * event. Code that plays these sounds reads the holders, so they must not be dereferenced before
 * registration finishes.
 */
package net.mcreator.triggercraft.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Loading the class creates the register and queues each entry in field order. No SoundEvent is
 * built until registration runs the suppliers.
 */
public class TriggercraftModSounds {
	/**
	 * Registering the same name twice on one DeferredRegister throws, so each name below must stay
	 * unique.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "triggercraft");
	/**
	 * The registry name and the ResourceLocation path are written twice and must match, because
	 * the event's location is what sounds.json entries and playsound commands refer to. Hyphens
	 * are legal in resource paths, so names like this one are valid as written.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> TRIGGER_ARMOR_EQUIP = REGISTRY.register("trigger-armor-equip",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "trigger-armor-equip")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BAIL_OUT = REGISTRY.register("bail-out",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "bail-out")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TRIGGER_INVALID_ACTION = REGISTRY.register("trigger-invalid-action",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "trigger-invalid-action")));
	/**
	 * From here on, names mix underscores and hyphens. The exact spelling is the key, so
	 * kogetsu_swing and kogetsu-swing would be two different sounds.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> KOGETSU_SWING = REGISTRY.register("kogetsu_swing",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "kogetsu_swing")));
	public static final DeferredHolder<SoundEvent, SoundEvent> KOGETSU_HIT_PARRY = REGISTRY.register("kogetsu_hit_parry",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "kogetsu_hit_parry")));
	public static final DeferredHolder<SoundEvent, SoundEvent> PARRY_FAIL = REGISTRY.register("parry_fail",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "parry_fail")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TRION_PROJECTILE_IMPACT = REGISTRY.register("trion_projectile_impact",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "trion_projectile_impact")));
	/**
	 * A variable-range event has no fixed hearing distance: it is derived from the volume the
	 * sound is played at. Volume 1 or less gives 16 blocks, and above that it is 16 times the
	 * volume, so a play call at volume 2 is heard up to 32 blocks away.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> TRION_PROJECTILE_SHOOT = REGISTRY.register("trion_projectile_shoot",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "trion_projectile_shoot")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SMALL_GUN_SHOOT = REGISTRY.register("small-gun-shoot",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "small-gun-shoot")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SENKU_SHEATH = REGISTRY.register("senku-sheath",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "senku-sheath")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SENKU_ACTIVATE = REGISTRY.register("senku-activate",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "senku-activate")));
	public static final DeferredHolder<SoundEvent, SoundEvent> GRASSHOPPER_LAUNCH = REGISTRY.register("grasshopper-launch",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "grasshopper-launch")));
	public static final DeferredHolder<SoundEvent, SoundEvent> LIGHTNING_FIRING = REGISTRY.register("lightning-firing",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "lightning-firing")));
	public static final DeferredHolder<SoundEvent, SoundEvent> EGRET_FIRING = REGISTRY.register("egret-firing",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "egret-firing")));
	public static final DeferredHolder<SoundEvent, SoundEvent> IBIS_FIRED = REGISTRY.register("ibis-fired",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "ibis-fired")));
	/**
	 * Each supplier runs once, when the registry fires, and the holder then keeps the result, so
	 * declaring events here costs nothing at class load.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> DUMMY_BEACON_ACTIVATE = REGISTRY.register("dummy_beacon_activate",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "dummy_beacon_activate")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DUMMY_BEACON_DEPLOY = REGISTRY.register("dummy_beacon_deploy",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "dummy_beacon_deploy")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DUMMY_BEACON_DESTROYED = REGISTRY.register("dummy_beacon_destroyed",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "dummy_beacon_destroyed")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TELEPORTING = REGISTRY.register("teleporting",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "teleporting")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TELEPORT_SUCCESSION = REGISTRY.register("teleport_succession",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "teleport_succession")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ESCUDO_RISE = REGISTRY.register("escudo-rise",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "escudo-rise")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ESCUDO_SINK = REGISTRY.register("escudo-sink",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "escudo-sink")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ESCUDO_IMPACT = REGISTRY.register("escudo-impact",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "escudo-impact")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ANCHORED = REGISTRY.register("anchored",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "anchored")));
	public static final DeferredHolder<SoundEvent, SoundEvent> LEAD_BULLET_IMPACT = REGISTRY.register("lead-bullet-impact",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "lead-bullet-impact")));
	/**
	 * A new sound needs both a field here and a matching entry in the namespace's sounds.json, or
	 * playing it produces no audio.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> PARRY = REGISTRY.register("parry",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("triggercraft", "parry")));
}
