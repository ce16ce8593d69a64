/*
 * Covers the melee trigger items: each blade's swing sound, combo step and delayed slash damage;
 * the removal of trigger items whose trigger is off; and the raygust's item model properties fed
 * from synced player variables. The swing helper builds a fresh world on each call, so the three
 * blades never share combo or health state.
 */
package net.mcreator.triggercraft.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.function.ToDoubleFunction;

import org.junit.jupiter.api.Test;

import net.mcreator.triggercraft.init.TriggercraftModItems;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.mcreator.triggercraft.network.TriggercraftModVariables.PlayerVariables;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperties;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

class BladesTest {
	/** Swings the blade once at Alice, standing two blocks ahead, and returns the damage she took after the queued slash. */
	private static float swingAtAlice(String blade, ToDoubleFunction<PlayerVariables> comboNum) {
		Main host = Main.start();
		host.run("login Alice");
		host.run("/tp Alice 0.5 64 2.5");
		PlayerVariables vars = host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES);
		// scorpionActive is set before the give, because an inactive scorpion is removed (as the
		// second test shows); the same setup is used for every blade.
		vars.scorpionActive = true;
		host.run("/give @s triggercraft:" + blade);
		// The swing sound plays at the host player's position for all three blades, and the swing
		// moves the blade's combo counter to 1.
		assertTrue(host.run("swing").contains("[server] sound triggercraft:kogetsu_swing at 0 64 0 volume 1.0 pitch 1.0"), blade);
		assertEquals(1, comboNum.applyAsDouble(vars), blade);
		ServerPlayer alice = host.server.getPlayerList().getPlayerByName("Alice");
		assertEquals(20, alice.getHealth());
		// The slash is not applied at swing time, since health is still 20 above; ten ticks let
		// the queued hit land.
		host.run("tick 10");
		return 20 - alice.getHealth();
	}

	@Test
	void swingingABladeStepsItsComboAndSlashesWhatIsAhead() {
		// Each call starts its own host, so these values are the damage of a first swing only.
		assertEquals(9, swingAtAlice("kogetsu", v -> v.kogetsuComboNum));
		assertEquals(5, swingAtAlice("raygust", v -> v.raygustComboNum));
		assertEquals(7, swingAtAlice("scorpion", v -> v.scorpionComboNum));
	}

	@Test
	void ibisAndScorpionItemsLeaveWhenTheirTriggerIsOff() {
		Main host = Main.start();
		host.run("/give @s triggercraft:ibis");
		host.run("/give @s triggercraft:scorpion");
		host.run("/give @s triggercraft:kogetsu");
		// One tick is enough for the cleanup: ibis and scorpion leave with their triggers off,
		// while kogetsu stays.
		host.run("tick 1");
		assertFalse(Arrays.stream(host.player().getInventory().items).anyMatch(s -> s.is(TriggercraftModItems.IBIS.get()) || s.is(TriggercraftModItems.SCORPION.get())));
		assertTrue(Arrays.stream(host.player().getInventory().items).anyMatch(s -> s.is(TriggercraftModItems.KOGETSU.get())));
	}

	@Test
	void raygustModelPropertiesShowTheModeAndTheShield() {
		Main host = Main.start();
		PlayerVariables vars = host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES);
		vars.raygustShieldDurability = 37;
		vars.raygustCurrentMode = 1;
		// markSyncDirty is needed so the client copy, which the properties read, receives the new
		// durability and mode before the tick.
		vars.markSyncDirty();
		host.run("tick 1");
		ItemStack raygust = new ItemStack(TriggercraftModItems.RAYGUST.get());
		// The properties are looked up by their registered ids and read against the client level
		// and player.
		RangeSelectItemModelProperty durability = RangeSelectItemModelProperties.ID_MAPPER.get(ResourceLocation.parse("triggercraft:raygust/raygust_durability")).decode();
		RangeSelectItemModelProperty mode = RangeSelectItemModelProperties.ID_MAPPER.get(ResourceLocation.parse("triggercraft:raygust/raygust_mode")).decode();
		assertEquals(37, durability.get(raygust, host.client.level, host.client.player, 0));
		assertEquals(1, mode.get(raygust, host.client.level, host.client.player, 0));
	}
}
