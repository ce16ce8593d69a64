package net.mcreator.triggercraft.client.renderer;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

class EntityRenderersTest {
	/**
	 * Shared texture prefix; the suffix changes with the shield's damage state, for example ".png"
	 * becomes "break1.png".
	 */
	private static final String SHIELD = "Modeltrionshield eyes triggercraft:textures/entities/trionshield";

	@Test
	void everyEntityIsDrawnAndTheShieldShowsItsCracksByHealth() {
		Main host = Main.start();
		// Every mod entity type must have a renderer; the message names any type that lacks one.
		for (ResourceLocation id : BuiltInRegistries.ENTITY_TYPE.keySet())
			if (id.getNamespace().equals("triggercraft"))
				assertNotNull(host.client.getRenderer(BuiltInRegistries.ENTITY_TYPE.getValue(id)), id.toString());
		host.run("/summon triggercraft:trion_shield ~ ~ ~3");
		host.run("/summon triggercraft:hound ~ ~3 ~6");
		host.run("tick 1");
		List<String> drawn = host.run("render");
		assertTrue(drawn.contains(SHIELD + ".png"), drawn.toString());
		assertTrue(drawn.contains("Modelasteroid entity_cutout triggercraft:textures/entities/hound.png"));
		// 30 damage must switch the shield to its first crack texture and stop drawing the intact
		// one.
		host.run("/damage @n[type=triggercraft:trion_shield] 30");
		host.run("tick 1");
		drawn = host.run("render");
		assertTrue(drawn.contains(SHIELD + "break1.png"), drawn.toString());
		assertFalse(drawn.contains(SHIELD + ".png"));
	}
}
