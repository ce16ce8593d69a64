/*
 * Registers the operator-only /triggercraftcommandsettersub <name> <subtrigger> <abilityID>
 * command and forwards the full command context to the sub-trigger setter procedure. All three
 * arguments can be read from that context by name. The source entity is resolved first, with a
 * fake-player fallback for sources that have no entity.
 */
package net.mcreator.triggercraft.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.mcreator.triggercraft.procedures.TriggerCraftCommandSetterSubProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class TriggerCraftCommandSetterSubCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("triggercraftcommandsettersub").requires(s -> s.hasPermission(2))
				.then(Commands.argument("name", EntityArgument.entity()).then(Commands.argument("subtrigger", DoubleArgumentType.doubleArg()).then(Commands.argument("abilityID", DoubleArgumentType.doubleArg()).executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					// The fake player is used only when the level is a ServerLevel and no entity
					// ran the command.
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					Direction direction = Direction.DOWN;
					if (entity != null)
						direction = entity.getDirection();
					TriggerCraftCommandSetterSubProcedure.execute(arguments);
					// The command always returns a result count of 0.
					return 0;
				})))));
	}
}
