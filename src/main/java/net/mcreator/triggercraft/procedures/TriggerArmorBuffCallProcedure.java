/*
 * Gives a living entity nine stat bonuses at once, one modifier per attribute, each tagged with a
 * fixed triggercraft id so that the matching removal routine can find it later. Each block builds
 * a modifier from one argument, checks whether that id is already on the attribute, and adds it as
 * a permanent modifier only if it is missing. Repeat calls therefore never stack bonuses. They
 * also never change a bonus that is already present: a second call with a different value keeps
 * the first value until the modifier is removed. Entities that are not living are ignored.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.common.NeoForgeMod;

public class TriggerArmorBuffCallProcedure {
    /**
     * Every argument is the raw amount for one modifier, and all but the fall multiplier are added
     * straight to the attribute. For example, TRIGGER_ARMOR_Defense of 8 on an entity with base
     * armor 0 gives armor 8. A value of 0 still adds a modifier, which has no effect.
     */
    public static void execute(Entity entity, double TRIGGER_ARMOR_Agility, double TRIGGER_ARMOR_Defense, double TRIGGER_ARMOR_FallMultiplier, double TRIGGER_ARMOR_SafeFallDistance, double TRIGGER_ARMOR_Strength, double TRIGGER_ARMOR_SwimSpeed, double TRIGGER_ARMOR_TRIONEfficiency, double TRIGGER_ARMOR_TRIONRecoveryRate, double TRIGGER_ARMOR_Vitality) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity) {
			AttributeModifier _level_mod = new AttributeModifier(ResourceLocation.parse("triggercraft:trigger_armor_defense"), TRIGGER_ARMOR_Defense,
					AttributeModifier.Operation.ADD_VALUE);
			// The check runs on the id alone, not the amount, so an existing defense modifier of 4
			// blocks a new one of 8. Without the check, adding a second modifier with the same id
			// would conflict with the one already present.
			if (!_entity.getAttribute(Attributes.ARMOR).hasModifier(_level_mod.id()))
				_entity.getAttribute(Attributes.ARMOR).addPermanentModifier(_level_mod);
		}
		if (entity instanceof LivingEntity _entity) {
			AttributeModifier _level_mod = new AttributeModifier(ResourceLocation.parse("triggercraft:trigger_armor_agility"), TRIGGER_ARMOR_Agility,
					AttributeModifier.Operation.ADD_VALUE);
			if (!_entity.getAttribute(TriggercraftModAttributes.AGILITY).hasModifier(_level_mod.id()))
				_entity.getAttribute(TriggercraftModAttributes.AGILITY).addPermanentModifier(_level_mod);
		}
		if (entity instanceof LivingEntity _entity) {
			AttributeModifier _level_mod = new AttributeModifier(ResourceLocation.parse("triggercraft:trigger_armor_safefall"), TRIGGER_ARMOR_SafeFallDistance,
					AttributeModifier.Operation.ADD_VALUE);
			if (!_entity.getAttribute(Attributes.SAFE_FALL_DISTANCE).hasModifier(_level_mod.id()))
				_entity.getAttribute(Attributes.SAFE_FALL_DISTANCE).addPermanentModifier(_level_mod);
		}
		if (entity instanceof LivingEntity _entity) {
			// ADD_MULTIPLIED_TOTAL scales the attribute's running total by (1 + amount) after the
			// additive modifiers. With a base fall damage multiplier of 1.0, an amount of -0.5
			// gives 0.5 (half fall damage), and an amount of 0 leaves it at 1.0.
			AttributeModifier _level_mod = new AttributeModifier(ResourceLocation.parse("triggercraft:trigger_armor_fallmulti"), TRIGGER_ARMOR_FallMultiplier,
					AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
			if (!_entity.getAttribute(Attributes.FALL_DAMAGE_MULTIPLIER).hasModifier(_level_mod.id()))
				_entity.getAttribute(Attributes.FALL_DAMAGE_MULTIPLIER).addPermanentModifier(_level_mod);
		}
		if (entity instanceof LivingEntity _entity) {
			AttributeModifier _level_mod = new AttributeModifier(ResourceLocation.parse("triggercraft:trigger_armor_strength"), TRIGGER_ARMOR_Strength,
					AttributeModifier.Operation.ADD_VALUE);
			if (!_entity.getAttribute(Attributes.ATTACK_DAMAGE).hasModifier(_level_mod.id()))
				_entity.getAttribute(Attributes.ATTACK_DAMAGE).addPermanentModifier(_level_mod);
		}
		if (entity instanceof LivingEntity _entity) {
			AttributeModifier _level_mod = new AttributeModifier(ResourceLocation.parse("triggercraft:trigger_armor_vitality"), TRIGGER_ARMOR_Vitality,
					AttributeModifier.Operation.ADD_VALUE);
			if (!_entity.getAttribute(TriggercraftModAttributes.VITALITY).hasModifier(_level_mod.id()))
				_entity.getAttribute(TriggercraftModAttributes.VITALITY).addPermanentModifier(_level_mod);
		}
		if (entity instanceof LivingEntity _entity) {
			AttributeModifier _level_mod = new AttributeModifier(ResourceLocation.parse("triggercraft:trigger_armor_trion_efficiency"), TRIGGER_ARMOR_TRIONEfficiency,
					AttributeModifier.Operation.ADD_VALUE);
			if (!_entity.getAttribute(TriggercraftModAttributes.TRION_EFFICIENCY).hasModifier(_level_mod.id()))
				_entity.getAttribute(TriggercraftModAttributes.TRION_EFFICIENCY).addPermanentModifier(_level_mod);
		}
		if (entity instanceof LivingEntity _entity) {
			AttributeModifier _level_mod = new AttributeModifier(ResourceLocation.parse("triggercraft:trigger_armor_swimspeed"), TRIGGER_ARMOR_SwimSpeed,
					AttributeModifier.Operation.ADD_VALUE);
			// Swim speed comes from NeoForge's own attribute rather than the vanilla or mod
			// attribute sets, but it follows the same add-once rule.
			if (!_entity.getAttribute(NeoForgeMod.SWIM_SPEED).hasModifier(_level_mod.id()))
				_entity.getAttribute(NeoForgeMod.SWIM_SPEED).addPermanentModifier(_level_mod);
		}
		if (entity instanceof LivingEntity _entity) {
			AttributeModifier _level_mod = new AttributeModifier(ResourceLocation.parse("triggercraft:trigger_armor_trionrecoveryrate"), TRIGGER_ARMOR_TRIONRecoveryRate,
					AttributeModifier.Operation.ADD_VALUE);
			if (!_entity.getAttribute(TriggercraftModAttributes.TRION_RECOVERY_RATE).hasModifier(_level_mod.id()))
				_entity.getAttribute(TriggercraftModAttributes.TRION_RECOVERY_RATE).addPermanentModifier(_level_mod);
		}
	}
}
