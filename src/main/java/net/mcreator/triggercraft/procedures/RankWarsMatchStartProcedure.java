/*
 * Starts a two-team ranked match on the server. It first counts the players and resets each one's
 * match flags. With more than one player, it clears scores, rebuilds the team_red and team_blue
 * scoreboard teams, and splits players between them in list order while counting each team's alive
 * players. It then sets the match timer and state and scatters everyone with spreadplayers. With
 * fewer players it only broadcasts a warning. The totals and alive counters set here are the ones
 * the logout and elimination procedures later decrement.
 */
package net.mcreator.triggercraft.procedures;

import java.util.ArrayList;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Team;

public class RankWarsMatchStartProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Holds the 1-based position of each player in the second loop and decides their team.
		double playerIndex = 0;
		if (!world.isClientSide()) {
			// Reset before counting so a total left from an earlier match does not add to this
			// one.
			TriggercraftModVariables.totalPlayersRankMatch = 0;
			// Iterates over a copy of the player list, so changes to that list during the loop do
			// not affect the iteration.
			for (Entity entityiterator : new ArrayList<>(world.players())) {
				TriggercraftModVariables.totalPlayersRankMatch = TriggercraftModVariables.totalPlayersRankMatch + 1;
				{
					TriggercraftModVariables.PlayerVariables _vars = entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					// Every player starts outside the match. Only players who reach the team
					// assignment below are marked as in it.
					_vars.rankMatchLeaveReason = 0;
					_vars.markSyncDirty();
				}
				{
					TriggercraftModVariables.PlayerVariables _vars = entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.isPlayerInMatch = false;
					_vars.markSyncDirty();
				}
				{
					TriggercraftModVariables.PlayerVariables _vars = entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.rankedMatchEliminated = false;
					_vars.markSyncDirty();
				}
			}
			// At least two players are needed; with one or none, no teams or counters are touched.
			if (TriggercraftModVariables.totalPlayersRankMatch > 1) {
				TriggercraftModVariables.teamAScore = 0;
				TriggercraftModVariables.teamBScore = 0;
				TriggercraftModVariables.teamCScore = 0;
				TriggercraftModVariables.teamDScore = 0;
				// Both alive counters start at zero and are rebuilt from the scoreboard as players
				// join teams below.
				TriggercraftModVariables.teamAAlive = 0;
				TriggercraftModVariables.teamBAlive = 0;
				// Removing and re-adding both teams clears any membership left from an earlier
				// match before players are assigned again.
				if (world instanceof Level _level) {
					PlayerTeam _vt = _level.getScoreboard().getPlayerTeam("team_red");
					if (_vt != null)
						_level.getScoreboard().removePlayerTeam(_vt);
				}
				if (world instanceof Level _level) {

					PlayerTeam _vt = _level.getScoreboard().getPlayerTeam("team_blue");
					if (_vt != null)
						_level.getScoreboard().removePlayerTeam(_vt);
				}
				// The new teams are created plain; the steps below set death message visibility
				// and color.
				if (world instanceof Level _level)
					_level.getScoreboard().addPlayerTeam("team_red");
				if (world instanceof Level _level2)
					_level2.getScoreboard().addPlayerTeam("team_blue");
				if (world instanceof Level _level3) {
					PlayerTeam _vtTeam = _level3.getScoreboard().getPlayerTeam("team_red");
					if (_vtTeam != null)
						_vtTeam.setDeathMessageVisibility(Team.Visibility.ALWAYS);
				}
				if (world instanceof Level _level4) {
					PlayerTeam _vtTeam = _level4.getScoreboard().getPlayerTeam("team_blue");
					if (_vtTeam != null)
						_vtTeam.setDeathMessageVisibility(Team.Visibility.ALWAYS);
				}
				// Colors are set by running the team command from a permission level 4 source with
				// its output suppressed.
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""),
							_level.getServer(), null).withSuppressedOutput(), "team modify team_red color red");
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""),
							_level.getServer(), null).withSuppressedOutput(), "team modify team_blue color blue");
				playerIndex = 0;
				// The first half of the players joins team_red, the rest team_blue
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					playerIndex = playerIndex + 1;
					// With 5 players, indices 1 and 2 go to team_red and 3 to 5 go to team_blue,
					// so blue gets the extra player.
					if (playerIndex <= (TriggercraftModVariables.totalPlayersRankMatch / 2)) {
						{
							Entity _ent = entityiterator;
							PlayerTeam _vt = _ent.level().getScoreboard().getPlayerTeam("team_red");
							// If the team lookup fails, the player joins no team but is still
							// marked as in the match.
							if (_vt != null) {
								if (_ent instanceof Player _player)
									_ent.level().getScoreboard().addPlayerToTeam(_player.getGameProfile().getName(), _vt);
								else
									_ent.level().getScoreboard().addPlayerToTeam(_ent.getStringUUID(), _vt);
							}
						}
						{
							TriggercraftModVariables.PlayerVariables _vars = entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES);
							_vars.isPlayerInMatch = true;
							_vars.markSyncDirty();
						}
					} else {
						{
							Entity _ent = entityiterator;
							PlayerTeam _vt = _ent.level().getScoreboard().getPlayerTeam("team_blue");
							if (_vt != null) {
								if (_ent instanceof Player _player)
									_ent.level().getScoreboard().addPlayerToTeam(_player.getGameProfile().getName(), _vt);
								else
									_ent.level().getScoreboard().addPlayerToTeam(_ent.getStringUUID(), _vt);
							}
						}
						{
							TriggercraftModVariables.PlayerVariables _vars = entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES);
							_vars.isPlayerInMatch = true;
							_vars.markSyncDirty();
						}
					}
					// Alive counters come from the scoreboard after joining rather than from the
					// branch taken, so a player who did not join counts for neither team.
					if ((entityiterator instanceof LivingEntity _teamEntity
							? _teamEntity.level().getScoreboard().getPlayersTeam((_teamEntity instanceof Player _player ? _player.getGameProfile().getName() : _teamEntity.getStringUUID()))
							: null) != null
							&& (entityiterator instanceof LivingEntity _teamEntity
									? _teamEntity.level().getScoreboard()
											.getPlayersTeam((_teamEntity instanceof Player _player ? _player.getGameProfile().getName() : _teamEntity.getStringUUID())).getName()
									: "").equals("team_red"))
						TriggercraftModVariables.teamAAlive = (TriggercraftModVariables.teamAAlive + 1);
					if ((entityiterator instanceof LivingEntity _teamEntity
							? _teamEntity.level().getScoreboard().getPlayersTeam((_teamEntity instanceof Player _player ? _player.getGameProfile().getName() : _teamEntity.getStringUUID()))
							: null) != null
							&& (entityiterator instanceof LivingEntity _teamEntity
									? _teamEntity.level().getScoreboard()
											.getPlayersTeam((_teamEntity instanceof Player _player ? _player.getGameProfile().getName() : _teamEntity.getStringUUID())).getName()
									: "").equals("team_blue"))
						TriggercraftModVariables.teamBAlive = (TriggercraftModVariables.teamBAlive + 1);
				}
				TriggercraftModVariables.matchTimeRemaining = 5;
				TriggercraftModVariables.matchState = -1;
				{
					// The command runs as the triggering entity at permission level 4 and targets
					// all players around 0 0. Spread distance is 200 divided by the player count,
					// and max range is that plus 100. With 4 players this gives "spreadplayers 0 0
					// 50 150 false @a", and fewer players spread wider.
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null)
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"spreadplayers 0 0 " + Math.round(200 / TriggercraftModVariables.totalPlayersRankMatch) + " " + Math.round((100 + ((200 / TriggercraftModVariables.totalPlayersRankMatch))))
										+ " false @a");
				}
			} else {
				// Reached with one player or none, after their flags were already reset above.
				if (world instanceof ServerLevel _level)
					_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("There are not enough players"), false);
			}
		}
	}
}
