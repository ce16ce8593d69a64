/*
 * On logout, a player still counted in a ranked match with the trigger active is taken out of it.
 * Their match flags are cleared, their team's alive counter and the shared player total each drop
 * by one, leave reason 2 is recorded, and every player is told. The event handler and the public
 * two-argument execute both call the private execute, and the event argument is never read. The
 * counters are static fields in TriggercraftModVariables, the same ones the match start procedure
 * sets and the elimination procedure lowers.
 */
package net.mcreator.triggercraft.procedures;

import javax.annotation.Nullable;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber
public class PlayerLeavesWorldProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
		// The logged-out player's own level is used as the world.
		execute(event, event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Match state changes only on the server; a client level does nothing.
		if (!world.isClientSide()) {
			// Requiring the player to be not yet eliminated matters because elimination already
			// lowered that player's team alive counter, so the counter is not lowered twice.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).isPlayerInMatch && !(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).rankedMatchEliminated
					&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerActivated) {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					// With both flags cleared, later damage to or from this player fails the
					// elimination check, which requires isPlayerInMatch on both sides.
					_vars.isPlayerInMatch = false;
					_vars.markSyncDirty();
				}
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.rankedMatchEliminated = false;
					_vars.markSyncDirty();
				}
				// The team is looked up by profile name for players. A player with no team, or
				// with a team other than team_red or team_blue, changes neither alive counter but
				// still lowers the total.
				if ((entity instanceof LivingEntity _teamEntity
						? _teamEntity.level().getScoreboard().getPlayersTeam((_teamEntity instanceof Player _player ? _player.getGameProfile().getName() : _teamEntity.getStringUUID()))
						: null) != null
						&& (entity instanceof LivingEntity _teamEntity
								? _teamEntity.level().getScoreboard().getPlayersTeam((_teamEntity instanceof Player _player ? _player.getGameProfile().getName() : _teamEntity.getStringUUID())).getName()
								: "").equals("team_red")) {
					TriggercraftModVariables.teamAAlive = TriggercraftModVariables.teamAAlive - 1;
				} else if ((entity instanceof LivingEntity _teamEntity
						? _teamEntity.level().getScoreboard().getPlayersTeam((_teamEntity instanceof Player _player ? _player.getGameProfile().getName() : _teamEntity.getStringUUID()))
						: null) != null
						&& (entity instanceof LivingEntity _teamEntity
								? _teamEntity.level().getScoreboard().getPlayersTeam((_teamEntity instanceof Player _player ? _player.getGameProfile().getName() : _teamEntity.getStringUUID())).getName()
								: "").equals("team_blue")) {
					TriggercraftModVariables.teamBAlive = TriggercraftModVariables.teamBAlive - 1;
				}
				// Example: with 4 players and 2 on red, a red player leaving gives teamAAlive 1
				// and totalPlayersRankMatch 3.
				TriggercraftModVariables.totalPlayersRankMatch = TriggercraftModVariables.totalPlayersRankMatch - 1;
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					// The other procedures write leave reason 1 on elimination and 0 at match
					// start, so 2 marks a disconnect.
					_vars.rankMatchLeaveReason = 2;
					_vars.markSyncDirty();
				}
				if (world instanceof ServerLevel _level)
					_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal(entity.getDisplayName().getString() + " disconnected and has been eliminated from the match."), false);
			}
		}
	}
}
