/*
 * Reports whether a shield entity's synced activation counter is still positive, returning false
 * for null or any other entity type.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.entity.TrionShieldEntity;
import net.minecraft.world.entity.Entity;

public class TrionShieldActivationAnimationProcedure {

    public static boolean execute(Entity entity) {
        if (entity == null)
            return false;
        return (entity instanceof TrionShieldEntity _datEntI ? _datEntI.getEntityData().get(TrionShieldEntity.DATA_activate) : 0) > 0;
    }
}
