// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;

public class BlockState {
	private final String name;
	private final float destroySpeed;
	private final boolean solid;

	public BlockState(Block block, String name, float destroySpeed, boolean solid) {
		this.name = name;
		this.destroySpeed = destroySpeed;
		this.solid = solid;
	}

	public boolean isAir() {
		// Any non-solid block of zero hardness counts as air here, whereas Minecraft flags only
		// the air blocks themselves.
		return !solid && destroySpeed == 0;
	}

	public boolean canOcclude() {
		return solid;
	}

	public float getDestroySpeed(LevelAccessor level, BlockPos pos) {
		return destroySpeed;
	}

	@Override
	public String toString() {
		return name;
	}
}
