/*
 * Jitters an entity's view while its cameraShake value is above 0.8, the same threshold the
 * server-side decay uses. The offset comes from that value, the camera shake power attribute and
 * two client config values. Yaw is pushed one way and pitch the opposite way, chosen at random.
 * Body, head and previous-tick rotations are then set to the new values.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.configuration.TriggerCraftConfigClientConfiguration;
import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class CameraShakeTickCallProcedure {
  public static void execute(Entity entity) {
    if (entity == null)
          return;
    double littleOffsetMultiplierOne = 0;
    double direction = 0;
    double YawOffset = 0;
    double OverallPitchOffset = 0;
    // For example, cameraShake 4 gives 4 × 0.25 = 1.0 (capped at 1.2). With power 1 and intensity
    // 1 the offset is 1.0, which is then limited to between 0 and the configured maximum. If the
    // entity is not living or lacks the attribute, the offset is 0.
    if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).cameraShake > 0.8) {
      // Shake strength scaled by the shake power attribute and the client config, capped by the configured maximum
      littleOffsetMultiplierOne = Math.clamp(Math
          .clamp((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).cameraShake * 0.25, 0, 1.2)
          * (entity instanceof LivingEntity _ent && _ent.getAttributes().hasAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER)
              ? _ent.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).getValue()
              : 0)
          * Math.clamp(((Number) TriggerCraftConfigClientConfiguration.CAMERA_SHAKE_INTENSITY.get()).doubleValue(), 0, 2), 0,
          ((Number) TriggerCraftConfigClientConfiguration.CAMERA_SHAKE_MAX_INTENSITY.get()).doubleValue());
      OverallPitchOffset = 0.65;
      // Jitter the view in a random direction
      if (Math.random() <= 0.5) {
        YawOffset = entity.getYRot() + littleOffsetMultiplierOne;
        // Math.random() * 3 / 3 is a random factor in [0, 1). Pitch therefore moves by up to the
        // full offset, while yaw always moves by exactly the offset.
        direction = entity.getXRot() - (Math.random() * 3 / 3) * littleOffsetMultiplierOne;
      } else {
        YawOffset = entity.getYRot() - littleOffsetMultiplierOne;
        direction = entity.getXRot() + (Math.random() * 3 / 3) * littleOffsetMultiplierOne;
      }
      (entity).setYRot((float) (YawOffset));
      (entity).setXRot((float) (direction));
      (entity).setYBodyRot((entity).getYRot());
      (entity).setYHeadRot((entity).getYRot());
      // Setting the previous-tick rotations to the new ones stops rendering from blending between
      // the old view and the jittered view.
      entity.yRotO = (entity).getYRot();
      entity.xRotO = (entity).getXRot();
      // Previous body and head rotations exist only on LivingEntity.
      if (entity instanceof LivingEntity _entity) {
        _entity.yBodyRotO = _entity.getYRot();
        _entity.yHeadRotO = _entity.getYRot();
      }
    }
  }
}
