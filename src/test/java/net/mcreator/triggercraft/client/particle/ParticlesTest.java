package net.mcreator.triggercraft.client.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.mcreator.triggercraft.procedures.GunShootingCallProcedure;
import net.minecraft.client.main.Main;
import net.minecraft.client.particle.Particle;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

class ParticlesTest {
	private static <T extends Particle> T first(Main host, Class<T> type) {
		return host.client.particleEngine.getParticles().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
	}

	@Test
	void leadBulletParticlesFaceTheirMotionAndEndOnTheGroundOrAtTheirLifetime() {
		Main host = Main.start();
		// Pitch -10 aims slightly upward, so the bullet path rises before the trail can fall and
		// land.
		host.run("/tp @s 0.5 64 0.5 0 -10");
		ServerPlayer dev = host.player();
		dev.getData(TriggercraftModVariables.PLAYER_VARIABLES).leadBulletActive = true;
		GunShootingCallProcedure.execute(dev.level(), dev.getX(), dev.getY(), dev.getZ(), dev, 0, 0, 2, 0, 0);
		host.run("tick 1");
		TrionLineParticle line = first(host, TrionLineParticle.class);
		InkySubstanceParticle inky = first(host, InkySubstanceParticle.class);
		Vec3 before = line.getPos();
		host.run("tick 1");
		Vec3 moved = line.getPos().subtract(before).normalize();
		Vector3f motion = new Vector3f((float) moved.x, (float) moved.y, (float) moved.z);
		Vector3f facing = line.renderedRotation.transform(new Vector3f(0, 0, 1));
		// The particle's rendered +Z axis must match its direction of travel within 1e-4.
		assertEquals(1, facing.dot(motion), 1e-4);
		// After 10 ticks in total the line is still alive; it must be gone on the 11th tick.
		host.run("tick 8");
		assertTrue(line.isAlive());
		host.run("tick 1");
		assertFalse(line.isAlive());
		// The test waits up to 90 ticks. The inky particle must end by touching ground before its
		// lifetime runs out.
		for (int i = 0; i < 90 && inky.isAlive(); i++)
			host.run("tick 1");
		assertFalse(inky.isAlive());
		assertTrue(inky.isOnGround() && inky.getAge() < inky.getLifetime());
	}

	@Test
	void parryFlashSwellsByItsAge() {
		Main host = Main.start();
		// Parry state 2 makes the next hit spawn a flash.
		host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES).parryState = 2;
		host.run("/damage @s 1");
		TrionFlashParticle flash = first(host, TrionFlashParticle.class);
		// Size is 0 at age 0. The size at age 2 is 4/3 of the size at age 1.
		assertEquals(0, flash.getQuadSize(0));
		host.run("tick 1");
		float atOne = flash.getQuadSize(0);
		host.run("tick 1");
		assertEquals(4 / 3f, flash.getQuadSize(0) / atOne, 1e-4);
	}
}
