/*
 * Handles a command that sets a target entity's current Trion. It resolves the "name" entity
 * argument, clamps the "trion" argument between 0 and the entity's TRION_MAX attribute, stores the
 * result and marks it for syncing.
 */
package net.mcreator.triggercraft.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class SetCurrentTrionCommandProcedure {
	@SuppressWarnings("null")
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		// The entity argument is resolved again at each use. A failed resolution reports the error
		// and yields null, which ends the command here.
		if (entityArgument(arguments, "name") == null)
			return;
		{
			TriggercraftModVariables.PlayerVariables _vars = entityArgument(arguments, "name")
					.getData(TriggercraftModVariables.PLAYER_VARIABLES);
			// For example, with TRION_MAX 300, an input of 500 stores 300 and -5 stores 0. An
			// entity without the attribute gets an upper bound of 0, so its Trion is set to 0.
			_vars.TrionCurrent = Math.clamp(DoubleArgumentType.getDouble(arguments, "trion"), 0.0,
					(entityArgument(arguments, "name") instanceof LivingEntity _livEnt
							&& _livEnt.getAttributes().hasAttribute(TriggercraftModAttributes.TRION_MAX)
									? _livEnt.getAttribute(TriggercraftModAttributes.TRION_MAX).getValue()
									: 0));
			_vars.markSyncDirty();
		}
	}

	/**
	 * Turns a CommandSyntaxException into a printed stack trace plus a failure message to the
	 * command source, then returns null.
	 */
	private static Entity entityArgument(CommandContext<CommandSourceStack> arguments, String id) {
		try {
			return EntityArgument.getEntity(arguments, id);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
		}
		return null;
	}
}
