/*
 * Backs a command that assigns an ability id to one of four main trigger slots of a target entity.
 * The target comes from the "name" entity argument. The "maintrigger" number picks
 * abilityMainSlot1 to abilityMainSlot4, and "abilityID" is stored in that slot and marked for
 * client sync. If the target cannot be resolved, the command reports the error and changes
 * nothing.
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

public class TriggerCraftCommandSetterMainProcedure {
    /**
     * The slot number is compared with exact equality, so 2.0 selects slot 2, while 2.5, 0 or 5
     * match no branch and the command does nothing. The target entity is resolved again inside the
     * chosen branch, after the null check at the start.
     */
    public static void execute(CommandContext<CommandSourceStack> arguments) {
        if (commandParameterEntity(arguments, "name") == null)
            return;
        if (DoubleArgumentType.getDouble(arguments, "maintrigger") == 1) {
            {
                TriggercraftModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(TriggercraftModVariables.PLAYER_VARIABLES);
                // The ability id is stored as given, without any range check.
                _vars.abilityMainSlot1 = DoubleArgumentType.getDouble(arguments, "abilityID");
                _vars.markSyncDirty();
            }
        } else if (DoubleArgumentType.getDouble(arguments, "maintrigger") == 2) {
            {
                TriggercraftModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(TriggercraftModVariables.PLAYER_VARIABLES);
                _vars.abilityMainSlot2 = DoubleArgumentType.getDouble(arguments, "abilityID");
                _vars.markSyncDirty();
            }
        } else if (DoubleArgumentType.getDouble(arguments, "maintrigger") == 3) {
            {
                TriggercraftModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(TriggercraftModVariables.PLAYER_VARIABLES);
                _vars.abilityMainSlot3 = DoubleArgumentType.getDouble(arguments, "abilityID");
                _vars.markSyncDirty();
            }
        } else if (DoubleArgumentType.getDouble(arguments, "maintrigger") == 4) {
            {
                TriggercraftModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(TriggercraftModVariables.PLAYER_VARIABLES);
                _vars.abilityMainSlot4 = DoubleArgumentType.getDouble(arguments, "abilityID");
                _vars.markSyncDirty();
            }
        }
    }

    /**
     * Wraps the entity lookup so that a bad selector does not escape as an exception. The error is
     * printed to the log, shown to the command source as a failure message, and null is returned,
     * which makes execute stop early.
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
