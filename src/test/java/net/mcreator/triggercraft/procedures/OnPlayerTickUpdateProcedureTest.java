/*
 * Drives a game host through commands, key presses and ticks to check the per-tick effects of an
 * active trigger. These include trion regeneration and bail-out, slot toggling, shields, guns,
 * shooter bullets, parries, cooldowns, camera shake, burst movement, anchoring and daily fatigue.
 * Most tests start with triggerOn, which sets trion, fills the main slots and switches the trigger
 * on. activateSlot replays a player's key sequence to toggle one slot. Results are read back
 * through vars, the player's variables, and through all, which queries entities.
 */
package net.mcreator.triggercraft.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.triggercraft.entity.AsteroidEntity;
import net.mcreator.triggercraft.entity.BailOutContainerEntity;
import net.mcreator.triggercraft.entity.DummyBeaconEntity;
import net.mcreator.triggercraft.entity.EscudoEntity;
import net.mcreator.triggercraft.entity.HoundEntity;
import net.mcreator.triggercraft.entity.TrionShieldSquareEntity;
import net.mcreator.triggercraft.init.TriggercraftModItems;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.mcreator.triggercraft.network.TriggercraftModVariables.PlayerVariables;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

class OnPlayerTickUpdateProcedureTest {
	/** Dev with a trion max of 100, full trion, the given main loadout and the trigger switched on. */
	private static Main triggerOn(Path gameDir, int... mainSlots) {
		Main host = Main.start(gameDir);
		host.run("/attribute @s triggercraft:trion_max base set 100");
		host.run("/setcurrenttrion @s 100");
		// Slots count from 1, so the first value fills main slot 1; with no values, no slot is
		// set.
		for (int slot = 0; slot < mainSlots.length; slot++)
			host.run("/triggercraftcommandsettermain @s " + (slot + 1) + " " + mainSlots[slot]);
		// Using this item switches the trigger on, and one tick runs before the host is returned.
		host.run("/give @s triggercraft:yuumas_black_trigger");
		host.run("use");
		host.run("tick 1");
		return host;
	}

	private static Main triggerOn(int... mainSlots) {
		// The working directory serves as game directory, so its config folder is read as in the
		// camera shake test.
		return triggerOn(Path.of("."), mainSlots);
	}

	/** Holds the main or sub selector, picks the slot and presses the secondary activator once, as a player would. */
	private static void activateSlot(Main host, String selector, int slot) {
		host.run("key " + selector + "_selected_slot press");
		host.run("key trigger_selector_" + slot + " press");
		host.run("tick 1");
		// The activator is held for one tick and released before the selector keys, so the slot
		// toggles once.
		host.run("key secondary_trigger_hold_activator press");
		host.run("tick 1");
		host.run("key secondary_trigger_hold_activator release");
		host.run("key trigger_selector_" + slot + " release");
		host.run("key " + selector + "_selected_slot release");
		host.run("tick 1");
	}

	private static void activateMainSlot(Main host, int slot) {
		activateSlot(host, "main", slot);
	}

	private static PlayerVariables vars(Main host) {
		return host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES);
	}

	private static <T extends Entity> List<T> all(Main host, Class<T> type) {
		// Finds only entities within 400 blocks of the host player's box; the predicate accepts
		// every one of them.
		return host.server.overworld().getEntitiesOfClass(type, host.player().getBoundingBox().inflate(400), e -> true);
	}

	@Test
	void trionRegeneratesAfterTheGraceUpToTheMax() {
		Main host = triggerOn(2);
		host.run("/setcurrenttrion @s 50");
		host.run("tick 10");
		double rate = host.player().getAttribute(net.mcreator.triggercraft.init.TriggercraftModAttributes.TRION_RECOVERY_RATE).getValue();
		// Each tick adds 0.2 times the recovery rate, so from 50 ten ticks give 52 at a rate of 1.
		assertEquals(50 + 10 * 0.2 * rate, vars(host).TrionCurrent, 1e-9);
		activateMainSlot(host, 1);
		// Spending trion restarts the grace: nothing comes back for 38 ticks, then trion rises
		// within the next 2.
		double spent = vars(host).TrionCurrent;
		host.run("tick 38");
		assertEquals(spent, vars(host).TrionCurrent, 1e-9);
		host.run("tick 2");
		assertTrue(vars(host).TrionCurrent > spent);
		host.run("/setcurrenttrion @s 99.99");
		host.run("tick 5");
		// From 99.99, regeneration stops at exactly the max of 100.
		assertEquals(100, vars(host).TrionCurrent);
	}

	@Test
	void emptyTrionBailsOutToTheChosenDestinationElseSomewhereSolid() {
		Main host = triggerOn();
		// Bedrock under the spawn, plus stone from y 64 to 79 around x 40, z 0, puts the chosen
		// destination 40 80 0 on top of the stone. The bedrock shows the bail-out leaves it
		// standing.
		BlockState bedrock = new Block("bedrock", -1, true).defaultBlockState();
		host.server.overworld().setBlock(new BlockPos(0, 63, 0), bedrock, 3);
		for (int y = 64; y < 80; y++)
			for (int x = 38; x <= 42; x++)
				for (int z = -2; z <= 2; z++)
					host.server.overworld().setBlock(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState(), 3);
		host.run("/setdest 40 80 0");
		host.run("/setcurrenttrion @s 0");
		// Zero trion bails out on the next tick: a sound at the start point, the trigger off,
		// bail-out on, a 4199 cooldown and one container.
		assertTrue(host.run("tick 1").contains("[server] sound triggercraft:bail-out at 0 64 0 volume 1.0 pitch 1.0"));
		assertFalse(vars(host).TriggerActivated);
		assertTrue(vars(host).BailOutActive);
		assertEquals(4199, vars(host).bailOutCooldown);
		assertEquals(1, all(host, BailOutContainerEntity.class).size());
		host.run("tick 250");
		assertTrue(all(host, BailOutContainerEntity.class).isEmpty());
		assertEquals(40, host.player().getX(), 2);
		assertEquals(80, host.player().getY(), 1);
		assertFalse(vars(host).BailOutActive);
		assertEquals(bedrock, host.server.overworld().getBlockState(new BlockPos(0, 63, 0)));
		// With no destination set, after 400 ticks an "explosion of 8.0" line is recorded and the
		// player stands on a block that occludes.
		host = triggerOn();
		host.run("/setcurrenttrion @s 0");
		host.run("tick 400");
		assertTrue(all(host, BailOutContainerEntity.class).isEmpty());
		assertTrue(recorded("explosion of 8.0"));
		assertTrue(host.server.overworld().getBlockState(BlockPos.containing(host.player().getX(), host.player().getY() - 1, host.player().getZ())).canOcclude());
	}

	private static boolean recorded(String text) {
		// RECORDED is a static field of Level, so this scans lines from every host started in the
		// run.
		return Level.RECORDED.stream().anyMatch(line -> line.contains(text));
	}

	@Test
	void withTheTriggerOffTheActivatorActivatesNothing() {
		// Main.start alone leaves the trigger off, so activating must neither turn Kogetsu on nor
		// cost trion.
		Main host = Main.start();
		host.run("/attribute @s triggercraft:trion_max base set 100");
		host.run("/setcurrenttrion @s 100");
		host.run("/triggercraftcommandsettermain @s 1 2");
		activateMainSlot(host, 1);
		assertFalse(vars(host).kogetsuActive);
		assertEquals(100, vars(host).TrionCurrent);
	}

	@Test
	void selectorKeysPickTheSlotAndTheSecondaryActivatorTogglesItOncePerPress() {
		// Slot 1 is empty (0) and slot 2 holds trigger 2, which shows as kogetsuActive and a
		// Kogetsu item at inventory index 1.
		Main host = triggerOn(0, 2);
		host.run("key main_selected_slot press");
		host.run("key trigger_selector_2 press");
		host.run("tick 1");
		assertEquals(2, vars(host).mainSelectedSlot);
		// Holding for 5 ticks toggles only once; switching off needs a release and a new press.
		host.run("key secondary_trigger_hold_activator press");
		host.run("tick 5");
		assertTrue(vars(host).kogetsuActive);
		assertTrue(host.player().getInventory().items[1].is(TriggercraftModItems.KOGETSU.get()));
		host.run("key secondary_trigger_hold_activator release");
		host.run("tick 1");
		host.run("key secondary_trigger_hold_activator press");
		host.run("tick 1");
		assertFalse(vars(host).kogetsuActive);
		assertTrue(host.player().getInventory().items[1].isEmpty());
	}

	@Test
	void shieldFollowsTheLookWhileThePrimaryActivatorIsHeld() {
		Main host = triggerOn(1);
		// The shield sits 1.6 blocks ahead of a player at 0.5: z 2.1 at yaw 0, and x -1.1 after
		// turning to yaw 90.
		host.run("key trigger_hold_activator press");
		activateMainSlot(host, 1);
		Entity shield = all(host, TrionShieldSquareEntity.class).get(0);
		assertEquals(2.1, shield.getZ(), 1e-6);
		host.run("/tp @s 0.5 64 0.5 90 0");
		host.run("tick 1");
		assertEquals(-1.1, shield.getX(), 1e-6);
		// Four ticks after the primary activator is released, the shield is removed and the flag
		// cleared.
		host.run("key trigger_hold_activator release");
		host.run("tick 4");
		assertTrue(shield.isRemoved());
		assertFalse(vars(host).shieldActivated);
	}

	@Test
	void gunsAimAndFireWithTheActivators() {
		// Slot 1 is the handgun and slot 2 the sniper. In slot 1, hotbar.2 plus the secondary
		// activator aims, and the primary fires one arrow that costs trion and starts the
		// cooldown.
		Main host = triggerOn(11, 12);
		activateMainSlot(host, 1);
		host.run("key hotbar.2 press");
		host.run("key secondary_trigger_hold_activator press");
		host.run("tick 1");
		assertTrue(vars(host).gunAiming);
		double trion = vars(host).TrionCurrent;
		host.run("key trigger_hold_activator press");
		host.run("tick 1");
		assertEquals(1, all(host, AbstractArrow.class).size());
		assertTrue(vars(host).TrionCurrent < trion && vars(host).handgunShootingCooldown > 0);
		host.run("key trigger_hold_activator release");
		host.run("key secondary_trigger_hold_activator release");
		// The handgun is toggled off before the sniper is toggled on. Once scoped, the press
		// itself prints nothing and the firing sound comes within 3 ticks.
		activateMainSlot(host, 1);
		activateMainSlot(host, 2);
		host.run("key secondary_trigger_hold_activator press");
		host.run("tick 3");
		assertTrue(vars(host).sniperScoped);
		assertTrue(host.run("key trigger_hold_activator press").isEmpty());
		assertTrue(host.run("tick 3").contains("[server] sound triggercraft:egret-firing at 0 64 0 volume 1.0 pitch 0.0"));
		assertTrue(vars(host).egretShootingCooldown > 0);
	}

	@Test
	void shooterBulletsHoverUntilReleasedThenFly() {
		Main host = triggerOn(5);
		activateMainSlot(host, 1);
		host.run("tick 20");
		// This list is taken before release, so the later checks follow the same 8 bullets out
		// past 8 blocks and on to removal 40 ticks after that.
		List<AsteroidEntity> bullets = all(host, AsteroidEntity.class);
		assertFalse(bullets.isEmpty());
		assertTrue(bullets.stream().allMatch(b -> b.distanceTo(host.player()) < 5));
		host.run("key main_selected_slot press");
		host.run("key trigger_hold_activator press");
		host.run("tick 20");
		assertEquals(8, bullets.size());
		assertTrue(bullets.stream().allMatch(b -> b.distanceTo(host.player()) > 8));
		host.run("tick 40");
		assertTrue(bullets.stream().allMatch(AsteroidEntity::isRemoved));
	}

	@Test
	void inAWideFormationHoveringBulletsGatherAheadOfWhereThePlayerFaces() {
		Main host = triggerOn(5, 6);
		activateMainSlot(host, 1);
		activateMainSlot(host, 2);
		vars(host).trionProjectileFormationType = 2;
		// Yaw 180 faces negative z, so all 16 Asteroid and Hound bullets gather near x 0.5 and
		// beyond z -3.
		host.run("/tp @s 0.5 64 0.5 180 0");
		host.run("tick 100");
		List<Entity> bullets = new ArrayList<>(all(host, AsteroidEntity.class));
		bullets.addAll(all(host, HoundEntity.class));
		assertEquals(16, bullets.size());
		assertTrue(bullets.stream().allMatch(b -> Math.abs(b.getX() - 0.5) < 1 && b.getZ() < -3), bullets.toString());
	}

	@Test
	void aKogetsuParryCancelsAHitInItsWindow() {
		Main host = triggerOn(2);
		activateMainSlot(host, 1);
		host.run("key hotbar.2 press");
		host.run("login Alice");
		// Three ticks of the secondary activator with Kogetsu out set parryState 2; a hit by Alice
		// then plays the parry sound, moves the state to 3 and costs neither trion nor health.
		host.run("key secondary_trigger_hold_activator press");
		host.run("tick 3");
		assertEquals(2, vars(host).parryState);
		double trion = vars(host).TrionCurrent;
		assertTrue(host.run("/damage Dev 5 minecraft:player_attack by Alice").contains("[server] sound triggercraft:parry at 0 64 0 volume 1.0 pitch 1.0"));
		assertEquals(3, vars(host).parryState);
		assertEquals(trion, vars(host).TrionCurrent);
		assertEquals(20, host.player().getHealth());
	}

	@Test
	void cooldownsRunDownAndATriggerOutOfTheLoadoutSwitchesOff() {
		Main host = triggerOn(2, 4);
		// Two presses toggle slot 2 on and off and leave a Raygust cooldown that falls by one per
		// tick, 10 over 10 ticks.
		activateMainSlot(host, 2);
		activateMainSlot(host, 2);
		double cooldown = vars(host).raygustCooldown;
		host.run("tick 10");
		assertEquals(cooldown - 10, vars(host).raygustCooldown);
		activateMainSlot(host, 1);
		assertTrue(vars(host).kogetsuActive);
		// Clearing slot 1 while Kogetsu is on switches it off on the next tick and removes the
		// item.
		host.run("/triggercraftcommandsettermain @s 1 0");
		host.run("tick 1");
		assertFalse(vars(host).kogetsuActive);
		assertFalse(host.player().getInventory().items[1].is(TriggercraftModItems.KOGETSU.get()));
	}

	@Test
	void cameraShakeDecaysAndMovesTheClientCameraAsTheConfigAllows(@TempDir Path still) throws Exception {
		Main host = triggerOn();
		vars(host).cameraShake = 5;
		// One tick lowers a shake of 5 to 4.5 and turns the client yaw by 0.72 either way, and the
		// server player's yaw matches it.
		host.run("tick 1");
		assertEquals(4.5, vars(host).cameraShake, 1e-9);
		assertEquals(0.72, Math.abs(host.client.player.getYRot()), 1e-6);
		assertEquals(host.client.player.getYRot(), host.player().getYRot());
		// A second host in a temporary game directory reads an intensity of 0.0 from
		// config/triggercraft-client.toml, so the shake leaves the yaw at 0.
		Files.createDirectories(still.resolve("config"));
		Files.writeString(still.resolve("config/triggercraft-client.toml"), "[visual]\ncamera_shake_intensity = 0.0\n");
		host = triggerOn(still);
		vars(host).cameraShake = 5;
		host.run("tick 3");
		assertEquals(0, host.client.player.getYRot());
	}

	@Test
	void sneakingChargesTheBurstForASprintAndAForwardLeap() {
		Main host = triggerOn();
		// Sneaking charges the burst; sprinting just after lifts the base speed above 0.1, and the
		// speed drops again within 5 ticks.
		host.run("key sneak press");
		host.run("tick 1");
		assertTrue(vars(host).BurstActivationTime > 0);
		host.run("key sneak release");
		host.run("key sprint press");
		host.run("tick 1");
		double burst = host.player().getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue();
		assertTrue(burst > 0.1);
		host.run("tick 5");
		assertTrue(host.player().getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue() < burst);
		host.run("key sprint release");
		// A new charge followed by forward and jump leaps past z 1.5 and above y 64.3 and sets the
		// jump cooldown to about 17.
		host.run("key sneak press");
		host.run("tick 1");
		host.run("key sneak release");
		host.run("key forward press");
		host.run("key jump press");
		host.run("tick 1");
		assertTrue(host.player().getZ() > 1.5 && host.player().getY() > 64.3);
		assertEquals(17, vars(host).burstJumpCoolTimer, 1);
	}

	/** Sneaks a tick to charge the burst, sprints a tick and stops, and returns the sprint's base speed. */
	private static double burstSprint(Main host) {
		host.run("key sneak press");
		host.run("tick 1");
		host.run("key sneak release");
		host.run("key sprint press");
		host.run("tick 1");
		double speed = host.player().getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue();
		host.run("key sprint release");
		host.run("tick 1");
		return speed;
	}

	@Test
	void theBurstSprintTakesTheAgilityInAnyLocaleAndIsNeverBelowTheWalkingSpeed() {
		Locale locale = Locale.getDefault();
		// The German locale writes decimals with a comma. The burst must still take the agility,
		// and the old locale is restored in finally for later tests.
		Locale.setDefault(Locale.GERMANY);
		try {
			Main host = triggerOn();
			assertTrue(burstSprint(host) > 0.1);
			host.run("/attribute @s triggercraft:agility base set -1");
			// With agility -1, the sprint speed is exactly the 0.1 floor.
			assertEquals(0.1, burstSprint(host), 1e-9);
		} finally {
			Locale.setDefault(locale);
		}
	}

	/** Faces the player ahead again, as the last shot's camera shake turns it at random, scopes the sniper of the second hotbar slot and holds the trigger until its shot is out. */
	private static List<String> shootSniper(Main host) {
		host.run("/tp @s 0.5 64 0.5 0 0");
		host.run("key hotbar.2 press");
		host.run("key secondary_trigger_hold_activator press");
		host.run("tick 3");
		host.run("key trigger_hold_activator press");
		// Only the 12 ticks after the trigger press are returned; the 10 ticks after the release
		// are not part of the result.
		List<String> shot = host.run("tick 12");
		host.run("key trigger_hold_activator release");
		host.run("key secondary_trigger_hold_activator release");
		host.run("tick 10");
		return shot;
	}

	@Test
	void anArmedDummyBeaconWandersOff() {
		Main host = triggerOn(16);
		activateMainSlot(host, 1);
		DummyBeaconEntity beacon = all(host, DummyBeaconEntity.class).get(0);
		Vec3 placed = beacon.position();
		// The first activation places the beacon and the second arms it; within 60 ticks it has
		// moved more than a block.
		activateMainSlot(host, 1);
		host.run("tick 60");
		assertTrue(beacon.position().distanceTo(placed) > 1, beacon.position().toString());
	}

	@Test
	void leadLightningShotsAnchorPlayersAndMobsUntilItRunsOut() {
		Main host = triggerOn(13);
		// Main slot 1 holds trigger 13 and sub slot 1 holds trigger 19. Both are toggled on, and
		// 60 ticks pass before Alice arrives 10 blocks ahead.
		host.run("/triggercraftcommandsettersub @s 1 19");
		activateMainSlot(host, 1);
		activateSlot(host, "sub", 1);
		host.run("tick 60");
		host.run("login Alice");
		host.run("/tp Alice 0.5 64 10");
		assertTrue(shootSniper(host).contains("[server] Alice took 5.0 damage (snipe)"));
		ServerPlayer alice = host.server.getPlayerList().getPlayerByName("Alice");
		// A 5.0 hit anchors Alice for over 80 ticks with a gravity modifier and draws the anchor;
		// an escudo hit instead gets gravity 0.13 and 70% of its base speed.
		assertTrue(alice.getData(TriggercraftModVariables.PLAYER_VARIABLES).anchoredTime > 80);
		assertTrue(alice.getAttribute(Attributes.GRAVITY).hasModifier(ResourceLocation.parse("triggercraft:anchored_player")));
		assertTrue(host.run("render").contains("Modelanchor entity_cutout_no_cull triggercraft:textures/entities/anchor.png"));
		host.run("/tp Alice 40 64 0");
		host.run("/summon triggercraft:escudo 0.5 64 10");
		EscudoEntity escudo = all(host, EscudoEntity.class).get(0);
		shootSniper(host);
		assertEquals(0.13, escudo.getAttribute(Attributes.GRAVITY).getValue(), 1e-9);
		assertEquals(0.7 * escudo.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue(), escudo.getAttribute(Attributes.MOVEMENT_SPEED).getValue(), 1e-9);
		host.run("tick 100");
		// After 100 ticks both gravities are back at 0.08. With the sub slot toggled off, a shot
		// at Alice from 5 blocks deals 25.0.
		assertEquals(0.08, escudo.getAttribute(Attributes.GRAVITY).getValue(), 1e-9);
		assertEquals(0.08, alice.getAttribute(Attributes.GRAVITY).getValue(), 1e-9);
		activateSlot(host, "sub", 1);
		host.run("/tp Alice 0.5 64 5");
		assertTrue(shootSniper(host).contains("[server] Alice took 25.0 damage (snipe)"));
	}

	@Test
	void spentTrionCountsTowardsFatigueUntilTwoDaysPass() {
		Main host = triggerOn(2);
		activateMainSlot(host, 1);
		// One activation adds to the daily total and sets fatigue 1 with a threshold of 90. One
		// day later the total remains; after two days the total and the threshold are 0.
		assertTrue(vars(host).totalDailyTrionUsed > 0);
		assertEquals(1, vars(host).trionConsumptionFatigue);
		assertEquals(90, vars(host).newFatigueTrionThreshold, 1e-9);
		host.run("/time add 24000");
		host.run("tick 1");
		assertNotEquals(0, vars(host).totalDailyTrionUsed);
		host.run("/time add 24000");
		host.run("tick 1");
		assertEquals(0, vars(host).totalDailyTrionUsed);
		assertEquals(0, vars(host).newFatigueTrionThreshold);
	}
}
