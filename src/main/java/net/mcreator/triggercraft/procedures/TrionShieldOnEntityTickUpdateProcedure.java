/*
 * Ticks down the deactivate counter of the on-entity shield and, on the call that brings it to
 * zero, releases a particle burst and discards the entity. Non-positive counts are never
 * decremented, so such a shield is not removed here.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.entity.TrionShieldEntity;
import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class TrionShieldOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Anything that is not this shield type reads as 0, so the block is skipped. For example,
		// a count of 3 gives removal on the third call.
		if ((entity instanceof TrionShieldEntity _datEntI1 ? _datEntI1.getEntityData().get(TrionShieldEntity.DATA_deactivate) : 0) > 0) {
			if (entity instanceof TrionShieldEntity _datEntSetI)
				_datEntSetI.getEntityData().set(TrionShieldEntity.DATA_deactivate,
						((entity instanceof TrionShieldEntity _datEntI1 ? _datEntI1.getEntityData().get(TrionShieldEntity.DATA_deactivate) : 0) - 1));
			// The value checked here is the one just written, so a count of 1 triggers the burst
			// immediately.
			if ((entity instanceof TrionShieldEntity _datEntI5 ? _datEntI5.getEntityData().get(TrionShieldEntity.DATA_deactivate) : 0) < 1) {
				// 22 particles with a 0.35 vertical spread against 0.15 horizontally make a taller
				// column than the square and wide shields.
				if (world instanceof ServerLevel _level4)
					_level4.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_LINE.get()), entity.getX(), (entity.getY() + 1.0), entity.getZ(), 22, 0.15,
							0.35, 0.15, 0);
				if (!entity.level().isClientSide())
					entity.discard();
			}
		}
	}
}
