/*
 * Handles the server side of camera shake for one entity. While the entity's cameraShake value is
 * above 0.8, each call multiplies it by 0.9 and marks the player variables for syncing. Once the
 * value is 0.8 or below, each call removes seven named modifiers from the entity's camera shake
 * power attribute. Calls on the client side, and calls with a null entity, change nothing.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class CameraShakeServerControllerProcedure {
  public static void execute(LevelAccessor world, Entity entity) {
    if (entity == null)
          return;
    // Only the server-side call writes the shake value or touches the attribute modifiers.
    if (!world.isClientSide()) {
      // Let the shake decay; once it has faded, drop every shake power modifier
      if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).cameraShake > 0.8) {
        {
          // The value decays geometrically. From 2.0 it goes 1.8, 1.62, 1.458 and so on. It first
          // reaches 0.8 or below after nine calls, since 2.0 × 0.9^9 ≈ 0.775.
          final double _varValue = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).cameraShake * 0.9;
          TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
          _vars.cameraShake = _varValue;
          _vars.markSyncDirty();
        }
      } else {
        // This branch runs on every call while the shake stays at or below 0.8, including when no
        // shake was ever set, so the removals repeat each time. Each removal is guarded by a
        // LivingEntity check, so other entity types skip all seven.
        if (entity instanceof LivingEntity _livEnt8)
          _livEnt8.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).removeModifier(ResourceLocation.parse("triggercraft:camera_shake"));
        if (entity instanceof LivingEntity _livEnt11)
          _livEnt11.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).removeModifier(ResourceLocation.parse("triggercraft:parry_camshake"));
        if (entity instanceof LivingEntity _livEnt14)
          _livEnt14.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).removeModifier(ResourceLocation.parse("triggercraft:camerashake_senkuu"));
        if (entity instanceof LivingEntity _livEnt17)
          _livEnt17.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).removeModifier(ResourceLocation.parse("triggercraft:lightning_shot_camdiff"));
        if (entity instanceof LivingEntity _livEnt20)
          _livEnt20.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).removeModifier(ResourceLocation.parse("triggercraft:meteor_impact_shake"));
        if (entity instanceof LivingEntity _livEnt23)
          _livEnt23.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).removeModifier(ResourceLocation.parse("triggercraft:ibis_shoot_power"));
        if (entity instanceof LivingEntity _livEnt26)
          _livEnt26.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).removeModifier(ResourceLocation.parse("triggercraft:escudo_shake"));
      }
    }
  }
}
