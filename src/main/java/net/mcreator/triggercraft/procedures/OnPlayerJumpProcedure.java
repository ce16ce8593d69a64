package net.mcreator.triggercraft.procedures;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

/**
 * Only player jumps reach the mobility procedure. Jumps by other living entities are ignored.
 */
@EventBusSubscriber
public class OnPlayerJumpProcedure {
	@SubscribeEvent
	public static void onEntityJump(LivingEvent.LivingJumpEvent event) {
		if (event.getEntity() instanceof Player)
			PlayerJumpMobilityCallProcedure.execute(event.getEntity());
	}
}
