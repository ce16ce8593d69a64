/*
 * Backs a command that assigns an ability id to one of four sub trigger slots of a target entity.
 * The target comes from the "name" entity argument. The "subtrigger" number picks abilitySubSlot1
 * to abilitySubSlot4, and "abilityID" is written there and marked for client sync. The main-slot
 * setter works the same way, and the two keep separate slot sets.
 */
package net.mcreator.triggercraft.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class TriggerCraftCommandSetterSubProcedure {
    /**
     * Only exact values 1, 2, 3 or 4 select a slot. For example, 4.0 writes abilitySubSlot4, and
     * any other number leaves every slot unchanged without an error.
     */
    public static void execute(CommandContext<CommandSourceStack> arguments) {
        if (commandParameterEntity(arguments, "name") == null)
            return;
        if (DoubleArgumentType.getDouble(arguments, "subtrigger") == 1) {
            {
                TriggercraftModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(TriggercraftModVariables.PLAYER_VARIABLES);
                // The id is copied straight from the argument, so any double the command parser
                // accepts ends up in the slot.
                _vars.abilitySubSlot1 = DoubleArgumentType.getDouble(arguments, "abilityID");
                _vars.markSyncDirty();
            }
        } else if (DoubleArgumentType.getDouble(arguments, "subtrigger") == 2) {
            {
                TriggercraftModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(TriggercraftModVariables.PLAYER_VARIABLES);
                _vars.abilitySubSlot2 = DoubleArgumentType.getDouble(arguments, "abilityID");
                _vars.markSyncDirty();
            }
        } else if (DoubleArgumentType.getDouble(arguments, "subtrigger") == 3) {
            {
                TriggercraftModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(TriggercraftModVariables.PLAYER_VARIABLES);
                _vars.abilitySubSlot3 = DoubleArgumentType.getDouble(arguments, "abilityID");
                _vars.markSyncDirty();
            }
        } else if (DoubleArgumentType.getDouble(arguments, "subtrigger") == 4) {
            {
                TriggercraftModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(TriggercraftModVariables.PLAYER_VARIABLES);
                _vars.abilitySubSlot4 = DoubleArgumentType.getDouble(arguments, "abilityID");
                _vars.markSyncDirty();
            }
        }
    }

    /**
     * On a CommandSyntaxException, this logs the stack trace, sends the message back to the
     * command source as a failure, and returns null. The caller treats null as "stop".
     */
    private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameter) {
        try {
            return EntityArgument.getEntity(arguments, parameter);
        } catch (CommandSyntaxException e) {
            e.printStackTrace();
            arguments.getSource().sendFailure(Component.literal(e.getMessage()));
            return null;
        }
    }
}
