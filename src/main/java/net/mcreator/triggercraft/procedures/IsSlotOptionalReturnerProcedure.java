/*
 * Decides whether one of a player's eight ability slots (four "Sub", four "Main") currently holds
 * a value from a fixed set of six ids. The caller picks the slot by a type string and a number.
 * The method reads the matching field from the entity's PLAYER_VARIABLES attachment and returns
 * true only on a match. Nothing is written back, so calling it leaves the player's data unchanged.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class IsSlotOptionalReturnerProcedure {
//Takes the selected slot number and the slot type passed in and returns whether the ability in that slot is one of the optional ones

    
        public static boolean execute(Entity entity, double slotNumber, String slotType) {
    // A null entity or null type yields false before any attachment read, so callers get "not
    // optional" instead of an exception.
    if (entity == null || slotType == null)
                return false;
            // Starts false so that any type other than "Sub" or "Main", or any number outside 1 to
            // 4, falls through every branch and is returned unchanged.
            boolean slotIsOptional = false;
            // equals is case-sensitive: "sub" or "SUB" matches neither branch and gives false.
            if (slotType.equals("Sub")) {
                // slotNumber is a double compared exactly, so 1.0 selects slot 1 while 1.5 or 0
                // selects nothing.
                if (slotNumber == 1) {
                    // The same six ids (16, 17, 10, 9, 19, 8) are tested in all eight branches, so
                    // changing the set means editing every branch alike. Example: abilitySubSlot1
                    // holding 9 gives true, while holding 11 gives false.
                    slotIsOptional = (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot1 == 16)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot1 == 17)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot1 == 10)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot1 == 9)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot1 == 19)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot1 == 8));
                } else if (slotNumber == 2) {
                    // Same six-id test against the second Sub slot; the attachment is fetched
                    // again for each comparison, so the result reflects the field's value at call
                    // time.
                    slotIsOptional = (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot2 == 16)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot2 == 17)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot2 == 10)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot2 == 9)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot2 == 19)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot2 == 8));
                } else if (slotNumber == 3) {
                    slotIsOptional = (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot3 == 16)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot3 == 17)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot3 == 10)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot3 == 9)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot3 == 19)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot3 == 8));
                } else if (slotNumber == 4) {
                    // Slot 4 is the highest handled; a slotNumber of 5 or more leaves the result
                    // false.
                    slotIsOptional = (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot4 == 16)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot4 == 17)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot4 == 10)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot4 == 9)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot4 == 19)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot4 == 8));
                }
            } else if (slotType.equals("Main")) {
                // Main slots mirror the Sub layout: numbers 1 to 4 map to abilityMainSlot1 to
                // abilityMainSlot4.
                if (slotNumber == 1) {
                    slotIsOptional = (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot1 == 16)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot1 == 17)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot1 == 10)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot1 == 9)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot1 == 19)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot1 == 8));
                } else if (slotNumber == 2) {
                    // Example: slotType "Main", slotNumber 2 and abilityMainSlot2 equal to 19 take
                    // this branch and return true.
                    slotIsOptional = (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot2 == 16)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot2 == 17)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot2 == 10)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot2 == 9)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot2 == 19)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot2 == 8));
                } else if (slotNumber == 3) {
                    slotIsOptional = (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot3 == 16)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot3 == 17)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot3 == 10)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot3 == 9)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot3 == 19)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot3 == 8));
                } else if (slotNumber == 4) {
                    slotIsOptional = (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot4 == 16)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot4 == 17)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot4 == 10)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot4 == 9)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot4 == 19)
                            || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot4 == 8));
                }
            }
            // Returns the flag set by whichever branch ran, or the initial false when none did.
            return slotIsOptional;
        }
}
