/*
 * Plays the trion impact visuals with argument 4 at the bullet's own position, and does nothing if
 * either entity is null.
 */
package net.mcreator.triggercraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class IbisTrionBulletHitsBlockProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		TrionProjectileImpactVisualsProcedure.execute(world, immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ(), immediatesourceentity, entity, 4);
	}
}
