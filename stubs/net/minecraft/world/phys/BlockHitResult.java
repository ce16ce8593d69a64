// Stand-in for Minecraft's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
	public BlockHitResult(Vec3 location, BlockPos blockPos) {
		// blockPos is dropped here, unlike Minecraft, which keeps it.
		super(location);
	}
}
