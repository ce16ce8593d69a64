/*
 * Registers seven ranged, client-synced attributes under the triggercraft namespace and attaches
 * all of them to players when attribute modification runs. The holders resolve only after REGISTRY
 * is registered on the mod event bus, and that must happen before the modification event reads
 * them.
 */
package net.mcreator.triggercraft.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class TriggercraftModAttributes {
	public static final DeferredRegister<Attribute> REGISTRY = DeferredRegister.create(BuiltInRegistries.ATTRIBUTE,
			"triggercraft");
	/**
	 * RangedAttribute takes a translation key, a default, a minimum and a maximum, and values are
	 * clamped into that range. For example, modifiers that push agility to 60 yield 50.
	 * setSyncable sends the value to the client.
	 */
	public static final DeferredHolder<Attribute, Attribute> AGILITY = REGISTRY.register("agility",
			() -> new RangedAttribute("attribute.triggercraft.agility", 1.0, -50.0, 50.0).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> VITALITY = REGISTRY.register("vitality",
			() -> new RangedAttribute("attribute.triggercraft.vitality", 1.0, -15.0, 15.0).setSyncable(true));
	/**
	 * The default 100 is an int literal widened to 100.0, and the cap is 500000.
	 */
	public static final DeferredHolder<Attribute, Attribute> TRION_MAX = REGISTRY.register("trion_max",
			() -> new RangedAttribute("attribute.triggercraft.trion_max", 100, 0.0, 500000.0).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> TRION_RECOVERY_RATE = REGISTRY.register(
			"trion_recovery_rate",
			() -> new RangedAttribute("attribute.triggercraft.trion_recovery_rate", 0.075, -10.0, 30.0)
					.setSyncable(true));
	/**
	 * NEUTRAL sentiment shows this attribute's modifiers in tooltips in neither the positive nor
	 * the negative colour, unlike the default positive sentiment of the other attributes.
	 */
	public static final DeferredHolder<Attribute, Attribute> TRION_EFFICIENCY = REGISTRY.register("trion_efficiency",
			() -> new RangedAttribute("attribute.triggercraft.trion_efficiency", 1.0, -10.0, 10.0).setSyncable(true)
					.setSentiment(Attribute.Sentiment.NEUTRAL));
	public static final DeferredHolder<Attribute, Attribute> CAMERA_SHAKE_POWER = REGISTRY.register(
			"camera_shake_power",
			() -> new RangedAttribute("attribute.triggercraft.camera_shake_power", 0.6, 0.0, 5.0).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> BULLET_INACCURACY = REGISTRY.register(
			"bullet_inaccuracy",
			() -> new RangedAttribute("attribute.triggercraft.bullet_inaccuracy", 0.0, 0.0, 5.0).setSyncable(true));

	@SubscribeEvent
	public static void addAttributes(EntityAttributeModificationEvent event) {
		// Adding the attribute to PLAYER gives every player an instance at its default value;
		// without this, getAttribute returns null for that player.
		event.add(EntityType.PLAYER, AGILITY);
		event.add(EntityType.PLAYER, VITALITY);
		event.add(EntityType.PLAYER, TRION_MAX);
		event.add(EntityType.PLAYER, TRION_RECOVERY_RATE);
		event.add(EntityType.PLAYER, TRION_EFFICIENCY);
		event.add(EntityType.PLAYER, CAMERA_SHAKE_POWER);
		event.add(EntityType.PLAYER, BULLET_INACCURACY);
	}
}
