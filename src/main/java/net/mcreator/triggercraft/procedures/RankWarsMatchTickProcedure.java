/*
 * Drives the match clock once per server tick from the overworld. It starts a requested match,
 * counts its clock down and ends it, then copies the match figures into each overworld player's
 * synced variables for display. Match state lives in static fields of TriggercraftModVariables.
 */
package net.mcreator.triggercraft.procedures;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber
public class RankWarsMatchTickProcedure {
	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		execute(event, event.getServer().overworld());
	}

	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		if (!world.isClientSide()) {
			// A match set by the start begins with its clock in ticks, counts down, and ends when the clock runs out
			if (TriggercraftModVariables.matchState == -1) {
				// State -1 marks a requested start; the stored time is turned from minutes into
				// ticks, for example 5 gives 5 × 60 × 20 = 6000.
				TriggercraftModVariables.matchState = 2;
				TriggercraftModVariables.matchTimeRemaining = TriggercraftModVariables.matchTimeRemaining * 60 * 20;
			} else if (TriggercraftModVariables.matchState == 2) {
				// The start tick does not count down; starting from 6000, the match ends on the
				// 6000th tick after that.
				TriggercraftModVariables.matchTimeRemaining = TriggercraftModVariables.matchTimeRemaining - 1;
				if (TriggercraftModVariables.matchTimeRemaining <= 0) {
					TriggercraftModVariables.matchState = 0;
					// The loop iterates over a copy of the player list, so changes to the list
					// during the loop do not disturb it.
					for (Entity entityiterator : new ArrayList<>(world.players())) {
						TriggercraftModVariables.PlayerVariables _vars = entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.isPlayerInMatch = false;
						_vars.markSyncDirty();
					}
				}
			}
			// Players in the match see its figures; a player whose match ended gets the clock 0, which hides the overlay
			for (Entity entityiterator : new ArrayList<>(world.players())) {
				TriggercraftModVariables.PlayerVariables _vars = entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				if (_vars.isPlayerInMatch) {
					_vars.matchTimeRemainingClientSide = TriggercraftModVariables.matchTimeRemaining;
					_vars.matchStateDisplayClient = TriggercraftModVariables.matchState;
					_vars.teamAScoreClient = TriggercraftModVariables.teamAScore;
					_vars.teamBScoreClient = TriggercraftModVariables.teamBScore;
					_vars.teamAAliveClient = TriggercraftModVariables.teamAAlive;
					_vars.TeamBAliveClient = TriggercraftModVariables.teamBAlive;
					_vars.markSyncDirty();
				} else if (_vars.matchTimeRemainingClientSide != 0) {
					_vars.matchTimeRemainingClientSide = 0;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
