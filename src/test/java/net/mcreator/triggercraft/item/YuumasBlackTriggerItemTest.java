/*
 * Checks the black trigger item's use toggle. The first use turns the trion body on: it puts the
 * black trigger armour on the player, stores the activator item, adds nine named attribute
 * modifiers and charges trion. The second use gives back the helmet worn before and removes the
 * modifiers. A use with too little trion changes nothing. BUFFS ties each modifier suffix to its
 * attribute, and buffs counts how many of them are present.
 */
package net.mcreator.triggercraft.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.init.TriggercraftModItems;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.mcreator.triggercraft.network.TriggercraftModVariables.PlayerVariables;
import net.minecraft.client.main.Main;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForgeMod;

class YuumasBlackTriggerItemTest {
	/**
	 * Each key is the suffix of a triggercraft:trigger_armor_ modifier id on the paired attribute.
	 */
	private static final Map<String, Holder<Attribute>> BUFFS = Map.of("defense", Attributes.ARMOR, "agility", TriggercraftModAttributes.AGILITY, "safefall", Attributes.SAFE_FALL_DISTANCE, "fallmulti",
			Attributes.FALL_DAMAGE_MULTIPLIER, "strength", Attributes.ATTACK_DAMAGE, "vitality", TriggercraftModAttributes.VITALITY, "swimspeed", NeoForgeMod.SWIM_SPEED, "trion_efficiency",
			TriggercraftModAttributes.TRION_EFFICIENCY, "trionrecoveryrate", TriggercraftModAttributes.TRION_RECOVERY_RATE);

	private static long buffs(ServerPlayer player) {
		return BUFFS.entrySet().stream().filter(e -> player.getAttribute(e.getValue()).hasModifier(ResourceLocation.parse("triggercraft:trigger_armor_" + e.getKey()))).count();
	}

	@Test
	void usingTheBlackTriggerSwitchesTheTrionBodyOnAndOff() {
		Main host = Main.start();
		ServerPlayer dev = host.player();
		PlayerVariables vars = dev.getData(TriggercraftModVariables.PLAYER_VARIABLES);
		// An ordinary helmet is worn first so the test can see it stored during activation and
		// given back afterwards.
		dev.setItemSlot(EquipmentSlot.HEAD, new ItemStack(TriggercraftModItems.EGRET.get()));
		host.run("/attribute @s triggercraft:trion_max base set 100");
		host.run("/setcurrenttrion @s 50");
		host.run("/give @s triggercraft:yuumas_black_trigger");
		assertTrue(host.run("use").contains("[server] sound triggercraft:trigger-armor-equip at 0 64 0 volume 1.0 pitch 1.0"));
		assertTrue(vars.TriggerActivated);
		// Activation costs trion: 50 becomes 40.4, a drop of 9.6 with a max of 100.
		assertEquals(40.4, vars.TrionCurrent, 1e-9);
		assertTrue(dev.getItemBySlot(EquipmentSlot.HEAD).is(TriggercraftModItems.YUUMAS_TRIGGER_HELMET.get()));
		assertTrue(dev.getItemBySlot(EquipmentSlot.FEET).is(TriggercraftModItems.YUUMAS_TRIGGER_BOOTS.get()));
		assertTrue(vars.TriggerActivator.is(TriggercraftModItems.YUUMAS_BLACK_TRIGGER.get()));
		assertEquals(9, buffs(dev));
		assertEquals(6, dev.getAttribute(Attributes.ARMOR).getValue());
		host.run("use");
		assertFalse(vars.TriggerActivated);
		assertTrue(dev.getItemBySlot(EquipmentSlot.HEAD).is(TriggercraftModItems.EGRET.get()));
		assertTrue(dev.getItemBySlot(EquipmentSlot.CHEST).isEmpty());
		assertEquals(0, buffs(dev));
		// Switching off gives no trion back.
		assertEquals(40.4, vars.TrionCurrent, 1e-9);
		// At 9 trion, below the 9.6 the activation took, the use is refused: the trigger stays
		// off, trion is unchanged and no modifiers are added.
		host.run("/setcurrenttrion @s 9");
		host.run("use");
		assertFalse(vars.TriggerActivated);
		assertEquals(9, vars.TrionCurrent);
		assertEquals(0, buffs(dev));
	}
}
