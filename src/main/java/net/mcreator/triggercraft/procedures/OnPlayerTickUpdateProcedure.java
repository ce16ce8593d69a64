/*
 * Runs the mod's per-player tick after each player tick. On the server it polls key and slot
 * input, fires the selected trigger on a fresh secondary press, then runs each ability, cooldown,
 * movement, Trion body and camera controller in a fixed order that ends with the Trion clamp. On
 * the client it only advances camera shake for the local player. These steps share state through
 * the player's synced variables.
 */
package net.mcreator.triggercraft.procedures;

import javax.annotation.Nullable;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class OnPlayerTickUpdateProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Post fires after the player's own tick and passes the player's current position.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A call without an event is handled the same way, since the event is never read.
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.isClientSide()) {
			// Keys and slots first, then the abilities that read them
			SlotSelectionKeybindControllersProcedure.execute(world, entity);
			// The secondary activator pressed while a selector is held activates the selected slot, once for each press, with the trigger on
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerActivated && (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).SecondaryTriggerHoldActivatorHold
					&& ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).holdingMainTrigger || (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).holdingSubTrigger)) {
				// secondarySelectorsRMBWasPressed latches the press: holding the activator for
				// many ticks fires the activation once, on the first tick, and the latch is
				// cleared only in the branch below, after release.
				if (!(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).secondarySelectorsRMBWasPressed) {
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.secondarySelectorsRMBWasPressed = true;
						_vars.markSyncDirty();
					}
					SubMainTriggerActivationCallProcedure.execute(world, x, y, z, entity);
				}
			} else if (!(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).SecondaryTriggerHoldActivatorHold
					&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).secondarySelectorsRMBWasPressed) {
				// Clears the latch once the activator is released, so the next press fires again;
				// releasing a selector while still holding the activator does not clear it.
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.secondarySelectorsRMBWasPressed = false;
				_vars.markSyncDirty();
			}
			ShieldHoldActivationProcedure.execute(world, x, y, z, entity);
			GunHoldActivationProcedure.execute(world, x, y, z, entity);
			SniperHoldActivationProcedure.execute(world, x, y, z, entity);
			ParryControlProcedure.execute(world, x, y, z, entity);
			TriggerCooldownsControlCallProcedure.execute(world, x, y, z, entity);
			BagwormCooldownsCallProcedure.execute(world, x, y, z, entity);
			LightningCooldownsCallProcedure.execute(world, x, y, z, entity);
			MovementMoblityControlCallProcedure.execute(entity);
			AnchoringTimeControlProcedure.execute(entity);
			WallRunningTickProcedure.execute();
			TrionGlandTrainingControllerProcedure.execute(world, entity);
			TrionBodyTickCallProcedure.execute(world, x, y, z, entity);
			TrionBodyTickCall2Procedure.execute(entity);
			TrionBodyLeakTickProcedure.execute(world, x, y, z, entity);
			BailOutSystemTickCallProcedure.execute(entity);
			CameraShakeServerControllerProcedure.execute(world, entity);
			// Costs are paid above; the grace and the clamp come last
			TrionTickCallProcedure.execute(entity);
		} else if (entity == Minecraft.getInstance().player) {
			// Minecraft.getInstance().player is the local player, so each client runs camera shake
			// only for itself and not for other players it sees.
			CameraShakeTickCallProcedure.execute(entity);
		}
	}
}
