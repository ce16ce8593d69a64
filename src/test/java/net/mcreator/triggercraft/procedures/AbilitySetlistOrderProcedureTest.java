/*
 * Calls AbilitySetlistOrderProcedure directly with numeric ability ids and checks what each id
 * does: item triggers hand out their item and take it back, toggles flip flags, placed triggers
 * spawn entities tied to the player, and shooter triggers spawn bullets once until they are used.
 * Ids 1, 2 and 5 are also checked to be refused at 1 trion. Level.RECORDED is a shared log of
 * effect lines; activate records its size before the call and returns only the lines that call
 * added, so a refusal shows up as exactly one invalid-action sound. The full helper gives each
 * test a max of 100 and full trion.
 */
package net.mcreator.triggercraft.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import net.mcreator.triggercraft.entity.AsteroidEntity;
import net.mcreator.triggercraft.entity.DummyBeaconEntity;
import net.mcreator.triggercraft.entity.EscudoEntity;
import net.mcreator.triggercraft.entity.GrasshopperEntity;
import net.mcreator.triggercraft.entity.HoundEntity;
import net.mcreator.triggercraft.entity.MeteorEntity;
import net.mcreator.triggercraft.entity.TeleporterRingEntity;
import net.mcreator.triggercraft.entity.TrionShieldSquareEntity;
import net.mcreator.triggercraft.entity.ViperEntity;
import net.mcreator.triggercraft.init.TriggercraftModItems;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.mcreator.triggercraft.network.TriggercraftModVariables.PlayerVariables;
import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

class AbilitySetlistOrderProcedureTest {
	/** Activates the ability as SubMainTriggerActivationCallProcedure does and returns what it caused. */
	private static List<String> activate(Main host, double id) {
		ServerPlayer dev = host.player();
		// RECORDED keeps growing for the whole run, so the mark must be taken before the call.
		int mark = net.minecraft.world.level.Level.RECORDED.size();
		AbilitySetlistOrderProcedure.execute(dev.level(), dev.getX(), dev.getY(), dev.getZ(), dev, id);
		// A copy is returned because subList is only a view over the list, which keeps growing.
		return List.copyOf(net.minecraft.world.level.Level.RECORDED.subList(mark, net.minecraft.world.level.Level.RECORDED.size()));
	}

	/** A world whose player has a trion max of 100 and full trion. */
	private static Main full() {
		Main host = Main.start();
		host.run("/attribute @s triggercraft:trion_max base set 100");
		host.run("/setcurrenttrion @s 100");
		return host;
	}

	private static boolean holds(ServerPlayer player, Item item) {
		// Scans only the main inventory list, not armour or the offhand.
		return Arrays.stream(player.getInventory().items).anyMatch(stack -> stack.is(item));
	}

	/**
	 * The single line a refused activation records: the invalid-action sound at the player's
	 * position.
	 */
	private static final String INVALID = "[server] sound triggercraft:trigger-invalid-action at 0 64 0 volume 1.0 pitch 1.0";

	@Test
	void itemTriggersGiveTheirItemAndTakeItBackOnCooldown() {
		Main host = full();
		ServerPlayer dev = host.player();
		PlayerVariables vars = dev.getData(TriggercraftModVariables.PLAYER_VARIABLES);
		// Maps each ability id to the item it hands over; the active map holds the matching flag
		// for each id.
		Map<Integer, Item> items = Map.of(2, TriggercraftModItems.KOGETSU.get(), 3, TriggercraftModItems.SCORPION.get(), 4, TriggercraftModItems.RAYGUST.get(), 11, TriggercraftModItems.HANDGUN.get(), 12,
				TriggercraftModItems.EGRET.get(), 13, TriggercraftModItems.LIGHTNING.get(), 15, TriggercraftModItems.IBIS.get());
		Map<Integer, Predicate<PlayerVariables>> active = Map.of(2, v -> v.kogetsuActive, 3, v -> v.scorpionActive, 4, v -> v.raygustActive, 11, v -> v.handgunActive, 12, v -> v.egretActive, 13,
				v -> v.lightningActive, 15, v -> v.ibisActive);
		items.forEach((id, item) -> {
			// The first call puts the item in the main hand and sets its flag, the second takes it
			// back and clears the flag, and a third during the cooldown is refused with only the
			// invalid sound.
			activate(host, id);
			assertTrue(dev.getMainHandItem().is(item) && active.get(id).test(vars), item.toString());
			activate(host, id);
			assertFalse(holds(dev, item) || active.get(id).test(vars), item.toString());
			assertEquals(List.of(INVALID), activate(host, id), item.toString());
			assertFalse(holds(dev, item));
		});
		// The six cooldowns listed must add up to 600; scorpion's cooldown is not part of the sum.
		assertEquals(100, vars.kogetsuCooldown + vars.handgunCooldownn + vars.egretCooldown + vars.lightningCooldown + vars.ibisCooldown + vars.raygustCooldown - 500);
		// The activations in the loop together use more than 40 of the 100 trion.
		assertTrue(vars.TrionCurrent < dev.getAttribute(net.mcreator.triggercraft.init.TriggercraftModAttributes.TRION_MAX).getValue() - 40);
	}

	@Test
	void bagwormAndLeadBulletToggle() {
		Main host = full();
		PlayerVariables vars = host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES);
		// Bagworm turns off on its second call and is refused on the third; lead bullet, id 19,
		// stays on across two calls; and id 0, shown as Empty in the HUD, is refused.
		activate(host, 9);
		assertTrue(vars.bagwormActive);
		activate(host, 9);
		assertFalse(vars.bagwormActive);
		assertEquals(List.of(INVALID), activate(host, 9));
		activate(host, 19);
		assertTrue(vars.leadBulletActive);
		activate(host, 19);
		assertTrue(vars.leadBulletActive);
		assertEquals(List.of(INVALID), activate(host, 0));
	}

	@Test
	void placedTriggersSpawnTheirEntitiesForThePlayer() {
		Main host = full();
		ServerPlayer dev = host.player();
		PlayerVariables vars = dev.getData(TriggercraftModVariables.PLAYER_VARIABLES);
		// Id 1 places a square shield carrying the player's trionShieldID; the two fallbacks
		// differ (0 and -1), so a missing key on either side fails the check.
		activate(host, 1);
		Entity shield = only(host, TrionShieldSquareEntity.class);
		assertTrue(vars.shieldActivated);
		assertEquals(dev.getPersistentData().getDoubleOr("trionShieldID", 0), shield.getPersistentData().getDoubleOr("trionShieldID", -1));
		// Id 8 places one grasshopper and counts it in grasshoppersUsed.
		activate(host, 8);
		only(host, GrasshopperEntity.class);
		assertEquals(1, vars.grasshoppersUsed);
		// Id 16 places a dummy beacon carrying the player's beaconOwnerID.
		activate(host, 16);
		assertEquals(dev.getPersistentData().getDoubleOr("beaconOwnerID", 0), only(host, DummyBeaconEntity.class).getPersistentData().getDoubleOr("beaconOwnerID", -1));
		// Id 18 places the escudo 4.5 along z at ground level and freezes the player's movement
		// speed with a named modifier.
		activate(host, 18);
		Entity escudo = only(host, EscudoEntity.class);
		assertEquals(4.5, escudo.getZ(), 0.01);
		assertEquals(64, escudo.getY(), 0.01);
		assertTrue(dev.getAttribute(Attributes.MOVEMENT_SPEED).hasModifier(ResourceLocation.parse("triggercraft:freeze_movement")));
		// Id 17 spawns one teleporter ring and moves the player beyond z 5.
		activate(host, 17);
		only(host, TeleporterRingEntity.class);
		assertTrue(dev.getZ() > 5);
	}

	@Test
	void shooterTriggersMakeTheirBulletsOnceUntilUsed() {
		Main host = full();
		ServerPlayer dev = host.player();
		PlayerVariables vars = dev.getData(TriggercraftModVariables.PLAYER_VARIABLES);
		// Shooter ids map to the bullet class they spawn around the player; a second call before
		// the bullets are used is refused.
		Map<Integer, Class<? extends Projectile>> bullets = Map.of(5, AsteroidEntity.class, 6, HoundEntity.class, 7, MeteorEntity.class, 14, ViperEntity.class);
		bullets.forEach((id, type) -> {
			activate(host, id);
			// Searches within 3 blocks of the player, and every bullet found must have the player
			// as its owner.
			List<? extends Projectile> made = dev.level().getEntitiesOfClass(type, dev.getBoundingBox().inflate(3), e -> true);
			assertFalse(made.isEmpty(), type.getSimpleName());
			assertTrue(made.stream().allMatch(p -> p.getOwner() == dev));
			assertEquals(List.of(INVALID), activate(host, id), type.getSimpleName());
		});
		assertTrue(vars.asteroidUsed && vars.houndUsed && vars.meteorUsed && vars.viperUsed);
	}

	@Test
	void triggersRefuseWithoutTheTrion() {
		Main host = full();
		// At 1 trion the shield, kogetsu and asteroid ids spawn nothing, give no item and take no
		// trion.
		host.run("/setcurrenttrion @s 1");
		activate(host, 1);
		activate(host, 2);
		activate(host, 5);
		// Only players are left in the world, so no shield or bullet was spawned.
		assertTrue(host.server.overworld().getAllEntities().stream().allMatch(e -> e instanceof ServerPlayer));
		assertTrue(host.player().getMainHandItem().isEmpty());
		assertEquals(1, host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES).TrionCurrent);
	}

	private static <T extends Entity> T only(Main host, Class<T> type) {
		// Fails unless exactly one entity of the class exists in the overworld, and puts the class
		// name in the failure message.
		List<T> found = host.server.overworld().getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
		assertEquals(1, found.size(), type.getSimpleName());
		return found.get(0);
	}
}
