/*
 * On each incoming damage event, decides whether the hit eliminates the target from the ranked
 * match and updates the shared match counters. Both attacker and target must be in the match and
 * not eliminated. The target's TrionCurrent must be at or below 0.05 with the trigger active, and
 * the attacker's kill cooldown must be below 1. An elimination flags the target, starts the
 * attacker's cooldown, changes the attacker's team score, lowers the target's team alive counter,
 * records leave reason 1 and announces the kill. The damage event itself is never cancelled or
 * changed.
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
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * Registers the static damage handler with the event bus.
 */
@EventBusSubscriber
public class RankWarsMatchingPlayerDiesProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		// Damage with no causing entity gives a null sourceentity, which execute ignores.
		if (event.getEntity() != null) {
			execute(event, event.getEntity().level(), event.getEntity(), event.getSource().getEntity());
		}
	}

	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		// Both sides are needed, because flags and teams are read from the attacker and the
		// target.
		if (entity == null || sourceentity == null)
			return;
		if (!world.isClientSide() && sourceentity != null) {
			// TrionCurrent is read as it stands when the event fires; nothing here lowers it. The
			// target's rankedMatchEliminated check stops further hits from counting the same
			// elimination again.
			if ((sourceentity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).isPlayerInMatch && !(sourceentity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).rankedMatchEliminated
					&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).isPlayerInMatch && !(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).rankedMatchEliminated
					&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TrionCurrent <= 0.05 && (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerActivated
					&& (sourceentity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).playerMatchKillCooldown < 1) {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					// Setting this flag first means any later hit on this target fails the check
					// above.
					_vars.rankedMatchEliminated = true;
					_vars.markSyncDirty();
				}
				{
					TriggercraftModVariables.PlayerVariables _vars = sourceentity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					// A cooldown of 2 blocks this attacker's next elimination until it drops below
					// 1; nothing in this procedure lowers it.
					_vars.playerMatchKillCooldown = 2;
					_vars.markSyncDirty();
				}
				// Eliminating a teammate costs the attacker's team a point
				if (((sourceentity instanceof LivingEntity _teamEntity
						? _teamEntity.level().getScoreboard().getPlayersTeam((_teamEntity instanceof Player _player ? _player.getGameProfile().getName() : _teamEntity.getStringUUID()))
						: null) != null
						? (sourceentity instanceof LivingEntity _teamEntity
								? _teamEntity.level().getScoreboard()
										.getPlayersTeam((_teamEntity instanceof Player _player ? _player.getGameProfile().getName() : _teamEntity.getStringUUID())).getName()
								: "")
						: "")
						.equals(((entity instanceof LivingEntity _teamEntity
								? _teamEntity.level().getScoreboard().getPlayersTeam((_teamEntity instanceof Player _player ? _player.getGameProfile().getName() : _teamEntity.getStringUUID()))
								: null) != null
										? (entity instanceof LivingEntity _teamEntity
												? _teamEntity.level().getScoreboard()
														.getPlayersTeam((_teamEntity instanceof Player _player ? _player.getGameProfile().getName() : _teamEntity.getStringUUID())).getName()
												: "")
										: ""))) {
					// Team names are compared as strings, so two players with no team compare as
					// equal and land in this branch, where neither score changes because neither
					// name matches.
					if ((sourceentity instanceof LivingEntity _teamEntity
							? _teamEntity.level().getScoreboard().getPlayersTeam((_teamEntity instanceof Player _player ? _player.getGameProfile().getName() : _teamEntity.getStringUUID()))
							: null) != null
							&& (sourceentity instanceof LivingEntity _teamEntity
									? _teamEntity.level().getScoreboard()
											.getPlayersTeam((_teamEntity instanceof Player _player ? _player.getGameProfile().getName() : _teamEntity.getStringUUID())).getName()
									: "").equals("team_red"))
						TriggercraftModVariables.teamAScore = (TriggercraftModVariables.teamAScore - 1);
					else if ((sourceentity instanceof LivingEntity _teamEntity
							? _teamEntity.level().getScoreboard().getPlayersTeam((_teamEntity instanceof Player _player ? _player.getGameProfile().getName() : _teamEntity.getStringUUID()))
							: null) != null
							&& (sourceentity instanceof LivingEntity _teamEntity
									? _teamEntity.level().getScoreboard()
											.getPlayersTeam((_teamEntity instanceof Player _player ? _player.getGameProfile().getName() : _teamEntity.getStringUUID())).getName()
									: "").equals("team_blue"))
						TriggercraftModVariables.teamBScore = (TriggercraftModVariables.teamBScore - 1);
				} else {
					// Eliminating an opponent adds one to the attacker's team score. An attacker
					// with no team scores nothing, yet the target is still eliminated.
					if ((sourceentity instanceof LivingEntity _teamEntity
							? _teamEntity.level().getScoreboard().getPlayersTeam((_teamEntity instanceof Player _player ? _player.getGameProfile().getName() : _teamEntity.getStringUUID()))
							: null) != null
							&& (sourceentity instanceof LivingEntity _teamEntity
									? _teamEntity.level().getScoreboard()
											.getPlayersTeam((_teamEntity instanceof Player _player ? _player.getGameProfile().getName() : _teamEntity.getStringUUID())).getName()
									: "").equals("team_red"))
						TriggercraftModVariables.teamAScore = (TriggercraftModVariables.teamAScore + 1);
					else if ((sourceentity instanceof LivingEntity _teamEntity
							? _teamEntity.level().getScoreboard().getPlayersTeam((_teamEntity instanceof Player _player ? _player.getGameProfile().getName() : _teamEntity.getStringUUID()))
							: null) != null
							&& (sourceentity instanceof LivingEntity _teamEntity
									? _teamEntity.level().getScoreboard()
											.getPlayersTeam((_teamEntity instanceof Player _player ? _player.getGameProfile().getName() : _teamEntity.getStringUUID())).getName()
									: "").equals("team_blue"))
						TriggercraftModVariables.teamBScore = (TriggercraftModVariables.teamBScore + 1);
				}
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					// Leave reason 1 marks an elimination, as opposed to 2 for a disconnect and 0
					// at match start.
					_vars.rankMatchLeaveReason = 1;
					_vars.markSyncDirty();
				}
				// The target's team loses one alive player whatever the attacker's team, e.g.
				// teamBAlive goes from 2 to 1 when a blue player is eliminated, even by a
				// teammate.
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
				// Announced to all players only when the world is a ServerLevel.
				if (world instanceof ServerLevel _level)
					_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal(sourceentity.getDisplayName().getString() + " has eliminated " + entity.getDisplayName().getString()), false);
			}
		}
	}
}
