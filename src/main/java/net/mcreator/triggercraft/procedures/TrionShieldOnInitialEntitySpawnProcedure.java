/*
 * Sets the activation counter to 20 on a newly spawned shield of any of four kinds, writing to
 * each kind's own synced data key.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.entity.TrionShieldEntity;
import net.mcreator.triggercraft.entity.TrionShieldFullEntity;
import net.mcreator.triggercraft.entity.TrionShieldSquareEntity;
import net.mcreator.triggercraft.entity.TrionShieldWideEntity;
import net.minecraft.world.entity.Entity;

public class TrionShieldOnInitialEntitySpawnProcedure {

    public static void execute(Entity entity) {
        if (entity == null)
            return;
        // Each check stands alone with no else, so an entity that matches more than one shield
        // type gets every matching key set.
        if (entity instanceof TrionShieldSquareEntity) {
            if (entity instanceof TrionShieldSquareEntity _datEntSetI)
                _datEntSetI.getEntityData().set(TrionShieldSquareEntity.DATA_active, 20);
        }
        if (entity instanceof TrionShieldWideEntity) {
            if (entity instanceof TrionShieldWideEntity _datEntSetI)
                _datEntSetI.getEntityData().set(TrionShieldWideEntity.DATA_active, 20);
        }
        // The plain shield keeps its counter under DATA_activate, which is the key the activation
        // animation check reads; the other three kinds use DATA_active.
        if (entity instanceof TrionShieldEntity) {
            if (entity instanceof TrionShieldEntity _datEntSetI)
                _datEntSetI.getEntityData().set(TrionShieldEntity.DATA_activate, 20);
        }
        if (entity instanceof TrionShieldFullEntity) {
            if (entity instanceof TrionShieldFullEntity _datEntSetI)
                _datEntSetI.getEntityData().set(TrionShieldFullEntity.DATA_active, 20);
        }
    }
}
