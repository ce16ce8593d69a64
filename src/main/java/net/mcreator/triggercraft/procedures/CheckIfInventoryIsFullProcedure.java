package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class CheckIfInventoryIsFullProcedure {
	// The check passes when there is room: ScorpionActivationCall hands out the Scorpion item only when a free slot is found
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		boolean PlayerHasInventorySpace = false;
		if (entity instanceof Player _player)
			PlayerHasInventorySpace = _player.getInventory().getFreeSlot() != -1;
		{
			TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
			_vars.PlayerHasInventorySpace = PlayerHasInventorySpace;
			_vars.markSyncDirty();
		}
		return PlayerHasInventorySpace;
	}
}
