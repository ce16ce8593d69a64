/*
 * Finds the Y just above the first solid block below an entity's height in the given X/Z column,
 * stepping down one block at a time while the block underneath is empty, for at most 100 steps,
 * and falling back to the ocean-floor heightmap if still over air.
 */
package net.mcreator.triggercraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class FindSurfaceLevelOfAreaReturnerProcedure {
	public static double execute(LevelAccessor world, Entity entity, double findSurfaceAreaX, double findSurfaceAreaZ) {
		if (entity == null)
			return 0;
		double surfaceY = 0;
		double finalX = 0;
		double finalZ = 0;
		finalX = findSurfaceAreaX;
		surfaceY = entity.getY();
		finalZ = findSurfaceAreaZ;
		{
			int _index = 0;
			// Example: from Y 70.5 with solid ground topped at block 64, this stops at 65.5; a
			// fractional Y is kept.
			while (_index < 100 && world.isEmptyBlock(BlockPos.containing(finalX, (surfaceY - 1), finalZ))) {
				surfaceY = surfaceY - 1;
				_index++;
			}
		}
		if (world.isEmptyBlock(BlockPos.containing(finalX, (surfaceY - 1), finalZ))) {
			surfaceY = world.getHeight(Heightmap.Types.OCEAN_FLOOR, Mth.floor(finalX), Mth.floor(finalZ));
		}
		return surfaceY;
	}
}
