/*
 * Activates the ability stored in a slot by routing its numeric ID to the matching activation
 * procedure, passing the world, position and acting entity through unchanged. The ID numbering
 * matches AbilityNameSetlistOrderProcedure, so the name shown for a slot and the ability fired
 * from it stay aligned only while both chains list IDs in the same order.
 */
package net.mcreator.triggercraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class AbilitySetlistOrderProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double abilitySlotAblityID) {
		// A null entity stops here before any dispatch, so even ID 0, whose handler takes no
		// entity, is skipped in that case.
		if (entity == null)
			return;
		double numberValueFinder = 0;
		numberValueFinder = abilitySlotAblityID;
		// IDs are compared with exact double equality; a fractional, negative or above-19 ID
		// matches no branch and the call does nothing.
		if (numberValueFinder == 0) {
			// The empty-slot handler receives only the world and coordinates.
			EmptyAbilityCallProcedure.execute(world, x, y, z);
		} else if (numberValueFinder == 1) {
			ShieldActivationCallProcedure.execute(world, x, y, z, entity);
		} else if (numberValueFinder == 2) {
			KogetsuActivationCallProcedure.execute(world, x, y, z, entity);
		} else if (numberValueFinder == 3) {
			ScorpionActivationCallProcedure.execute(world, x, y, z, entity);
		} else if (numberValueFinder == 4) {
			RaygustActivationCallProcedure.execute(world, x, y, z, entity);
		} else if (numberValueFinder == 5) {
			AsteroidActivateCallProcedure.execute(world, x, y, z, entity);
		} else if (numberValueFinder == 6) {
			HoundActivateCallProcedure.execute(world, x, y, z, entity);
		} else if (numberValueFinder == 7) {
			MeteorActivateCallProcedure.execute(world, x, y, z, entity);
		} else if (numberValueFinder == 8) {
			GrasshopperActivationCallProcedure.execute(world, x, y, z, entity);
		} else if (numberValueFinder == 9) {
			BagwormActivationCallProcedure.execute(world, x, y, z, entity);
		} else if (numberValueFinder == 10) {
			SenkuuActivateCallProcedure.execute(world, x, y, z, entity);
		} else if (numberValueFinder == 11) {
			HandgunActivationCallProcedure.execute(world, x, y, z, entity);
		} else if (numberValueFinder == 12) {
			EgretActivationCallProcedure.execute(world, x, y, z, entity);
		} else if (numberValueFinder == 13) {
			LightningActivationCallProcedure.execute(world, x, y, z, entity);
		} else if (numberValueFinder == 14) {
			ViperActivateCallProcedure.execute(world, x, y, z, entity);
		} else if (numberValueFinder == 15) {
			IbisActivationCallProcedure.execute(world, x, y, z, entity);
		} else if (numberValueFinder == 16) {
			DummyBeaconActivationCallProcedure.execute(world, x, y, z, entity);
		} else if (numberValueFinder == 17) {
			TeleporterActivationCallProcedure.execute(world, x, y, z, entity);
		} else if (numberValueFinder == 18) {
			EscudoActivationCallProcedure.execute(world, x, y, z, entity);
		} else if (numberValueFinder == 19) {
			LeadBulletActivationCallProcedure.execute(world, x, y, z, entity);
		}
	}
}
