/*
 * Takes back every bonus that the armor buff call adds, by removing each modifier id from its
 * attribute on a living entity. It is the inverse of that routine, so the nine ids here must match
 * its ids character for character, or the bonus would stay on the entity.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.common.NeoForgeMod;

public class TriggerArmorBuffRemovalCallProcedure {
    /**
     * Removing an id that is not on the attribute has no effect, so calling this on an entity that
     * never got the buffs, or calling it twice, is harmless. Non-living entities are skipped.
     */
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        // After removal, the armor buff call's presence check passes again, so a later buff call
        // can apply fresh amounts.
        if (entity instanceof LivingEntity _entity)
            _entity.getAttribute(Attributes.ARMOR).removeModifier(ResourceLocation.parse("triggercraft:trigger_armor_defense"));
        if (entity instanceof LivingEntity _entity)
            _entity.getAttribute(TriggercraftModAttributes.AGILITY).removeModifier(ResourceLocation.parse("triggercraft:trigger_armor_agility"));
        if (entity instanceof LivingEntity _entity)
            _entity.getAttribute(Attributes.SAFE_FALL_DISTANCE).removeModifier(ResourceLocation.parse("triggercraft:trigger_armor_safefall"));
        if (entity instanceof LivingEntity _entity)
            _entity.getAttribute(Attributes.FALL_DAMAGE_MULTIPLIER).removeModifier(ResourceLocation.parse("triggercraft:trigger_armor_fallmulti"));
        if (entity instanceof LivingEntity _entity)
            _entity.getAttribute(Attributes.ATTACK_DAMAGE).removeModifier(ResourceLocation.parse("triggercraft:trigger_armor_strength"));
        if (entity instanceof LivingEntity _entity)
            _entity.getAttribute(TriggercraftModAttributes.VITALITY).removeModifier(ResourceLocation.parse("triggercraft:trigger_armor_vitality"));
        if (entity instanceof LivingEntity _entity)
            _entity.getAttribute(TriggercraftModAttributes.TRION_EFFICIENCY).removeModifier(ResourceLocation.parse("triggercraft:trigger_armor_trion_efficiency"));
        if (entity instanceof LivingEntity _entity)
            _entity.getAttribute(NeoForgeMod.SWIM_SPEED).removeModifier(ResourceLocation.parse("triggercraft:trigger_armor_swimspeed"));
        if (entity instanceof LivingEntity _entity)
            _entity.getAttribute(TriggercraftModAttributes.TRION_RECOVERY_RATE).removeModifier(ResourceLocation.parse("triggercraft:trigger_armor_trionrecoveryrate"));
    }
}
