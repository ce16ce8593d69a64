/*
 * Turns a numeric ability slot ID into the player-facing name of that ability by looking up a
 * fixed translation key for each ID and resolving it to plain text. The IDs 0 through 19 use the
 * same numbering as the dispatch in AbilitySetlistOrderProcedure, so the name shown for a slot is
 * the ability that slot activates. Adding or reordering an ability means changing both chains
 * together.
 */
package net.mcreator.triggercraft.procedures;

import net.minecraft.network.chat.Component;

public class AbilityNameSetlistOrderProcedure {
	/**
	 * Takes the ID as a double and compares it to whole numbers with exact equality. So 3.0
	 * resolves to the scorpion key, while 3.5, a negative value or anything above 19 matches no
	 * branch and returns the initial value of abilityNameReturner unchanged.
	 */
	public static String execute(double abilitySlotAblityID) {
		String abilityNameReturner = "";
		double numberValueFinder = 0;
		numberValueFinder = abilitySlotAblityID;
		if (numberValueFinder == 0) {
			// ID 0 is a real entry with its own translation key, not a fallback; an unmatched ID
			// never reaches this branch.
			abilityNameReturner = Component.translatable("abilitysetlistname.triggercraft.empty").getString();
		} else if (numberValueFinder == 1) {
			abilityNameReturner = Component.translatable("abilitysetlistname.triggercraft.shield").getString();
		} else if (numberValueFinder == 2) {
			abilityNameReturner = Component.translatable("abilitysetlistname.triggercraft.kogetsu").getString();
		} else if (numberValueFinder == 3) {
			abilityNameReturner = Component.translatable("abilitysetlistname.triggercraft.scorpion").getString();
		} else if (numberValueFinder == 4) {
			abilityNameReturner = Component.translatable("abilitysetlistname.triggercraft.raygust").getString();
		} else if (numberValueFinder == 5) {
			abilityNameReturner = Component.translatable("abilitysetlistname.triggercraft.asteroid").getString();
		} else if (numberValueFinder == 6) {
			abilityNameReturner = Component.translatable("abilitysetlistname.triggercraft.hound").getString();
		} else if (numberValueFinder == 7) {
			abilityNameReturner = Component.translatable("abilitysetlistname.triggercraft.meteor").getString();
		} else if (numberValueFinder == 8) {
			abilityNameReturner = Component.translatable("abilitysetlistname.triggercraft.grasshopper").getString();
		} else if (numberValueFinder == 9) {
			abilityNameReturner = Component.translatable("abilitysetlistname.triggercraft.bagworm").getString();
		} else if (numberValueFinder == 10) {
			abilityNameReturner = Component.translatable("abilitysetlistname.triggercraft.senku").getString();
		} else if (numberValueFinder == 11) {
			abilityNameReturner = Component.translatable("abilitysetlistname.triggercraft.handgun").getString();
		} else if (numberValueFinder == 12) {
			abilityNameReturner = Component.translatable("abilitysetlistname.triggercraft.egret").getString();
		} else if (numberValueFinder == 13) {
			abilityNameReturner = Component.translatable("abilitysetlistname.triggercraft.lightning").getString();
		} else if (numberValueFinder == 14) {
			abilityNameReturner = Component.translatable("abilitysetlistname.triggercraft.viper").getString();
		} else if (numberValueFinder == 15) {
			abilityNameReturner = Component.translatable("abilitysetlistname.triggercraft.ibis").getString();
		} else if (numberValueFinder == 16) {
			abilityNameReturner = Component.translatable("abilitysetlistname.triggercraft.dummybeacon").getString();
		} else if (numberValueFinder == 17) {
			abilityNameReturner = Component.translatable("abilitysetlistname.triggercraft.teleporter").getString();
		} else if (numberValueFinder == 18) {
			abilityNameReturner = Component.translatable("abilitysetlistname.triggercraft.escudo").getString();
		} else if (numberValueFinder == 19) {
			abilityNameReturner = Component.translatable("abilitysetlistname.triggercraft.leadbullet").getString();
		}
		// getString() has already flattened each Component to text, so callers receive a String
		// rather than a translatable component.
		return abilityNameReturner;
	}
}
