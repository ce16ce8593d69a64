package net.mcreator.triggercraft.init;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.mcreator.triggercraft.network.TriggercraftModVariables.PlayerVariables;
import net.minecraft.client.main.Main;

class TriggercraftModKeyMappingsTest {
	/** Presses and releases each key from the console and reads its flag on the server's player. */
	private static void assertKeysFollowTheirFlags(Map<String, Predicate<PlayerVariables>> keys) {
		Main host = Main.start();
		keys.forEach((key, flag) -> {
			host.run("key " + key + " press");
			assertTrue(flag.test(host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES)), key);
			host.run("key " + key + " release");
			assertFalse(flag.test(host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES)), key);
		});
	}

	@Test
	void movementKeys() {
		assertKeysFollowTheirFlags(Map.of("forward", v -> v.forwardPressed, "backward", v -> v.backwardsPressed, "strafe_left", v -> v.strafeLeftPressed, "strafe_right", v -> v.strafeRightPressed));
	}

	@Test
	void selectorKeys() {
		assertKeysFollowTheirFlags(Map.of("main_selected_slot", v -> v.holdingMainTrigger, "sub_selected_slot", v -> v.holdingSubTrigger, "trigger_selector_1", v -> v.TriggerSelectorHold1, "trigger_selector_2",
				v -> v.TriggerSelectorHold2, "trigger_selector_3", v -> v.TriggerSelectorHold3, "trigger_selector_4", v -> v.TriggerSelectorHold4));
	}

	@Test
	void activatorKeys() {
		assertKeysFollowTheirFlags(Map.of("trigger_hold_activator", v -> v.TriggerHoldActivatorHold, "secondary_trigger_hold_activator", v -> v.SecondaryTriggerHoldActivatorHold));
	}
}
