/*
 * Registers the argument-free ttseds command and passes the entity that ran it to
 * BailoutresetProcedure.execute. When the source has no entity, as with a server console, a fake
 * player for the server level is used instead, so the procedure gets an entity whenever the level
 * is a ServerLevel.
 */
package net.mcreator.triggercraft.command;

import net.mcreator.triggercraft.procedures.BailoutresetProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class TtsedsCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("ttseds").executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			double x = arguments.getSource().getPosition().x();
			double y = arguments.getSource().getPosition().y();
			double z = arguments.getSource().getPosition().z();
			Entity entity = arguments.getSource().getEntity();
			// If the level is not a ServerLevel, the entity stays null and null is passed to the
			// procedure.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			Direction direction = Direction.DOWN;
			if (entity != null)
				direction = entity.getDirection();
			BailoutresetProcedure.execute(entity);
			return 0;
		}));
	}
}
