/*
 * Assigns each player's starting trion values the first time they join, and fresh random IDs on
 * every login. On the first join only, it sets firstLoadInWorld, rolls TRION_MAX and fills
 * TrionCurrent to that maximum. Later logins skip straight to the ID rolls.
 */
package net.mcreator.triggercraft.procedures;

import javax.annotation.Nullable;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber
public class WhenPlayerJoinsWorldProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity());
	}

	/**
	 * Entry point for direct calls, with no event attached.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double trionModifier = 0;
		double trionAbnormalityModifier = 0;
		if (!((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).firstLoadInWorld)) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.firstLoadInWorld = true;
				_vars.markSyncDirty();
			}
			// The modifier is applied to a 45% share of players. The abnormality multiplier
			// defaults to 1, keeping the base roll.
			trionModifier = 0;
			trionAbnormalityModifier = 1;
			if (Math.random() <= 0.45) {
				trionModifier = Math.floor(Mth.nextInt(RandomSource.create(), -4, 4));
			}
			// Each branch draws a new random number. The combined chances are about 0.05%, then
			// 0.15% of the rest, then 0.8%. These rolls can give 0, 1 or 2, so a player can end up
			// with zero maximum trion.
			if (Math.random() <= 0.0005) {
				trionAbnormalityModifier = Mth.nextInt(RandomSource.create(), 0, 2);
			} else if (Math.random() <= 0.0015) {
				trionAbnormalityModifier = Mth.nextInt(RandomSource.create(), 0, 1);
			} else if (Math.random() <= 0.008) {
				trionAbnormalityModifier = Mth.nextInt(RandomSource.create(), 0, 1);
			}
			if (entity instanceof LivingEntity _livingEntity15 && _livingEntity15.getAttributes().hasAttribute(TriggercraftModAttributes.TRION_MAX))
				_livingEntity15.getAttribute(TriggercraftModAttributes.TRION_MAX)
						.setBaseValue((Mth.nextInt(RandomSource.create(), 85, 115) + trionModifier) * trionAbnormalityModifier);
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				// A player starts at full trion. If the attribute is absent, current trion is 0.
				_vars.TrionCurrent = entity instanceof LivingEntity _livingEntity20 && _livingEntity20.getAttributes().hasAttribute(TriggercraftModAttributes.TRION_MAX)
						? _livingEntity20.getAttribute(TriggercraftModAttributes.TRION_MAX).getBaseValue()
						: 0;
				_vars.markSyncDirty();
			}
		}
		// Both IDs are re-rolled from 22 to 99999 on every login, including the first.
		entity.getPersistentData().putDouble("beaconOwnerID", Mth.nextInt(RandomSource.create(), 22, 99999));
		entity.getPersistentData().putDouble("anchorID", Mth.nextInt(RandomSource.create(), 22, 99999));
	}
}
