// Stand-in for Minecraft's Block: a kind of block with its hardness.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private static final List<BlockState> IDS = new ArrayList<>();
	private final BlockState defaultState;

	public Block(String name, float destroySpeed, boolean solid) {
		defaultState = new BlockState(this, name, destroySpeed, solid);
		IDS.add(defaultState);
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}

	public static int getId(BlockState state) {
		return IDS.indexOf(state);
	}
}
