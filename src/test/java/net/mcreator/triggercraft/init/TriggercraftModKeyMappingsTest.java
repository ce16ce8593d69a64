/*
 * Maps six key-mapping names to the PlayerVariables flag each should drive, then checks both the
 * press and the release edge. The flags are read right after each key line with no tick in
 * between, so the host's key command must update the server copy before it returns.
 */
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
	/** Presses and releases each selector key from the console and reads its flag on the server's player. */
	@Test
	void selectorKeys() {
		Main host = Main.start();
		// Map.of fixes no order, so each key's check must not depend on the one before it; the key
		// name is passed as the failure message.
		Map<String, Predicate<PlayerVariables>> keys = Map.of("main_selected_slot", v -> v.holdingMainTrigger, "sub_selected_slot", v -> v.holdingSubTrigger, "trigger_selector_1", v -> v.TriggerSelectorHold1,
				"trigger_selector_2", v -> v.TriggerSelectorHold2, "trigger_selector_3", v -> v.TriggerSelectorHold3, "trigger_selector_4", v -> v.TriggerSelectorHold4);
		keys.forEach((key, flag) -> {
			host.run("key " + key + " press");
			assertTrue(flag.test(host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES)), key);
			host.run("key " + key + " release");
			assertFalse(flag.test(host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES)), key);
		});
	}
}
