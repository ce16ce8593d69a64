package net.mcreator.triggercraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

class TriggercraftModTest {
	/**
	 * Keeps only ids in the triggercraft namespace and returns their paths, so vanilla and other
	 * mods never affect the counts.
	 */
	private static Set<String> modIds(Set<ResourceLocation> ids) {
		return ids.stream().filter(id -> id.getNamespace().equals("triggercraft")).map(ResourceLocation::getPath).collect(Collectors.toSet());
	}

	private static Set<String> modIds(Registry<?> registry) {
		return modIds(registry.keySet());
	}

	@Test
	void startFillsTheRegistriesAndRegistersThePayloads() {
		Main host = Main.start();
		// Exact counts: adding or removing a mod sound or particle type must change these numbers.
		assertEquals(26, modIds(BuiltInRegistries.SOUND_EVENT).size());
		assertEquals(11, modIds(BuiltInRegistries.PARTICLE_TYPE).size());
		assertEquals(Set.of("anchored"), modIds(BuiltInRegistries.MOB_EFFECT));
		assertNotNull(NeoForgeRegistries.ATTACHMENT_TYPES.getValue(ResourceLocation.parse("triggercraft:player_variables")));
		Set<String> attributes = modIds(BuiltInRegistries.ATTRIBUTE);
		assertEquals(Set.of("agility", "vitality", "trion_max", "trion_recovery_rate", "trion_efficiency", "camera_shake_power", "bullet_inaccuracy"), attributes);
		// Registration alone is not enough; each mod attribute must also be present on the
		// player's attribute map.
		for (String attribute : attributes)
			assertTrue(host.player().getAttributes().hasAttribute(Holder.direct(BuiltInRegistries.ATTRIBUTE.getValue(ResourceLocation.fromNamespaceAndPath("triggercraft", attribute)))), attribute);
		// containsAll allows further payloads, but these four must be registered.
		assertTrue(modIds(PayloadRegistrar.REGISTERED.keySet()).containsAll(Set.of("player_variables_sync", "key_forward", "key_backward", "key_main_selected_slot")));
	}
}
