/*
 * Decrements the square shield's deactivate count once per call. When the count drops below 1, it
 * emits trion-line particles on the server and discards the entity. The countdown only starts once
 * the count has been set above zero, and a shield at zero stays in place.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.entity.TrionShieldSquareEntity;
import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class TrionShieldSquareTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The fallback of 0 for other entity types keeps them out of the countdown entirely.
		if ((entity instanceof TrionShieldSquareEntity _datEntI1 ? _datEntI1.getEntityData().get(TrionShieldSquareEntity.DATA_deactivate) : 0) > 0) {
			if (entity instanceof TrionShieldSquareEntity _datEntSetI)
				_datEntSetI.getEntityData().set(TrionShieldSquareEntity.DATA_deactivate,
						((entity instanceof TrionShieldSquareEntity _datEntI1 ? _datEntI1.getEntityData().get(TrionShieldSquareEntity.DATA_deactivate) : 0) - 1));
			// Checked after writing, so the call that moves the count from 1 to 0 is the one that
			// removes the shield.
			if ((entity instanceof TrionShieldSquareEntity _datEntI5 ? _datEntI5.getEntityData().get(TrionShieldSquareEntity.DATA_deactivate) : 0) < 1) {
				// 22 particles in a tight 0.15 cube, centred one block up. The ServerLevel check
				// means no particles come from the client side.
				if (world instanceof ServerLevel _level4)
					_level4.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_LINE.get()), entity.getX(), (entity.getY() + 1.0), entity.getZ(), 22, 0.15,
							0.15, 0.15, 0);
				// Discarding is limited to the logical server.
				if (!entity.level().isClientSide())
					entity.discard();
			}
		}
	}
}
