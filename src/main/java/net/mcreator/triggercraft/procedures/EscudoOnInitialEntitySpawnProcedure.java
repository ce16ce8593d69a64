/*
 * Sets a new escudo's synced data: durability 500, lifetime 400, forming 11 so the rising check is
 * true, and sinking 0. Other entities are unchanged.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.entity.EscudoEntity;
import net.minecraft.world.entity.Entity;

public class EscudoOnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof EscudoEntity)
			entity.getEntityData().set(EscudoEntity.DATA_escudoDurability, 500);
		if (entity instanceof EscudoEntity)
			entity.getEntityData().set(EscudoEntity.DATA_escudoLifeTime, 400);
		if (entity instanceof EscudoEntity)
			entity.getEntityData().set(EscudoEntity.DATA_forming, 11);
		if (entity instanceof EscudoEntity)
			entity.getEntityData().set(EscudoEntity.DATA_sinking, 0);
	}
}
