/*
 * While trionBodyCriticalDamageTime is above zero, emits TRION_GAS particles one block above the
 * given position. Particles are sent only on a server level, so client calls and a zero timer do
 * nothing.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class TrionBodyLeakTickProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionBodyCriticalDamageTime > 0) {
			// The particle count is ceil(time / 160 × 3), spread 0.15, 0.35 and 0.15 on x, y and
			// z; a timer of 160 gives 3 particles.
			if (world instanceof ServerLevel _level)
				_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_GAS.get()), x, y + 1, z,
						(int) Math.ceil(((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionBodyCriticalDamageTime / 160) * 3), 0.15, 0.35, 0.15,
						Mth.nextInt(RandomSource.create(), 0, 0) * Math.clamp(((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionBodyCriticalDamageTime / 160), 0.3, 1));
		}
	}
}
