/*
 * On each call, emits trail particles, ages the projectile (immediatesourceentity) so its impact
 * visuals fire once, and after two warm-up calls steers it toward the nearest eligible living
 * entity other than entity. All state lives in the projectile's persistent data:
 * trionProjectileLifeTime, homing, steererRun and the smoothed heading directionX/Y/Z. Each target
 * lookup calls findEntityInWorldRange anew, so every lookup rescans the area. While a target
 * exists, steering runs on one call in four. The heading eases toward the target and is added to
 * the projectile's motion with push.
 */
package net.mcreator.triggercraft.procedures;

import java.util.Comparator;

import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class GunnerTrionProjectileHoundTypeFlyTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		Entity entityTarget = null;
		double projectileLength = 0;
		double projectileDZ = 0;
		double projectileDY = 0;
		double projectileSpeed = 0;
		double projectileDX = 0;
		if (world instanceof ServerLevel _level)
			_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_LINE.get()), x, y, z, 1, 0.1, 0.1, 0.1, 0.04);
		if (world instanceof ServerLevel _level)
			_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_SPARK.get()), x, y, z, 1, 0.1, 0.1, 0.1, 0.04);
		// The counter stops at 180, so the == 180 check below is true only on the call that
		// reaches 180, and the impact visuals (variant 2) fire exactly once.
		if (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0.0) < 180) {
			{
				Entity _ent = immediatesourceentity;
				_ent.getPersistentData().putDouble("trionProjectileLifeTime", (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0.0) + 1));
			}
			if (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0.0) == 180) {
				TrionProjectileImpactVisualsProcedure.execute(world, immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ(),
						immediatesourceentity, entity, 2);
			}
		}
		// homing counts the first calls: from 0 the else branch raises it to 1, then 2, so homing
		// begins on the third call.
		if (immediatesourceentity.getPersistentData().getDoubleOr("homing", 0.0) >= 2) {
			// 160 is the edge of the search cube, so targets are found within 80 blocks on each
			// axis; the player check below inflates a point by 160 / 2 and covers the same box.
			projectileLength = 160;
			// This check ensures at least one living entity other than entity is in range, so the
			// getType() calls below never run on null.
			if (findEntityInWorldRange(world, LivingEntity.class, x, y, z, projectileLength, entity) != null) {
				if (!world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(projectileLength / 2),
						e -> true).isEmpty()) {
					// The player search passes null as shooter, so it may return entity itself;
					// only when the nearest player is someone else is that player targeted,
					// without the hound_nontarget tag check. Otherwise the nearest living
					// non-shooter is taken unless its type is tagged triggercraft:hound_nontarget.
					if (findEntityInWorldRange(world, Player.class, x, y, z, projectileLength, null) != entity) {
						entityTarget = findEntityInWorldRange(world, Player.class, x, y, z, projectileLength, null);
					} else if (!findEntityInWorldRange(world, LivingEntity.class, x, y, z, projectileLength, entity).getType()
							.is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("triggercraft:hound_nontarget")))) {
						entityTarget = findEntityInWorldRange(world, LivingEntity.class, x, y, z, projectileLength, entity);
					}
				} else {
					// With no player in range, the nearest living entity other than entity becomes
					// the target unless its type carries the hound_nontarget tag, in which case
					// nothing is targeted this call.
					if (!findEntityInWorldRange(world, LivingEntity.class, x, y, z, projectileLength, entity).getType()
							.is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("triggercraft:hound_nontarget")))) {
						entityTarget = findEntityInWorldRange(world, LivingEntity.class, x, y, z, projectileLength, entity);
					}
				}
				if (entityTarget != null && entityTarget != entity) {
					// steererRun throttles steering: a steer sets it to 3, and the else branch
					// counts it down 3, 2, 1, 0, so steering runs on every fourth call that has a
					// target; calls with no target leave it unchanged.
					if (immediatesourceentity.getPersistentData().getDoubleOr("steererRun", 0.0) < 1) {
						{
							Entity _ent = immediatesourceentity;
							_ent.getPersistentData().putDouble("steererRun", 3);
						}
						projectileSpeed = 0.3;
						if (entityTarget != null) {
							if (world instanceof ServerLevel _level) {
								// Marks the chosen target with a spark one block above its
								// position.
								_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.MATERIALIZED_TRION_SPARK.get()), entityTarget.getX(),
										(entityTarget.getY() + 1), entityTarget.getZ(), 1, 0.15, 0.35, 0.15, 0.04);
							}
							projectileDX = entityTarget.getX() - immediatesourceentity.getX();
							// Aims 1.2 blocks above the target's position rather than at its feet.
							projectileDY = (entityTarget.getY() + 1.2) - immediatesourceentity.getY();
							projectileDZ = entityTarget.getZ() - immediatesourceentity.getZ();
						}
						// Normalizes the offset to unit length; for example, offset (3, 0, 4) has
						// length 5 and gives (0.6, 0, 0.8).
						projectileLength = Math.sqrt(Math.pow(projectileDX, 2) + Math.pow(projectileDY, 2) + Math.pow(projectileDZ, 2));
						projectileDX /= projectileLength;
						projectileDY /= projectileLength;
						projectileDZ /= projectileLength;
						{
							Entity _ent = immediatesourceentity;
							// Each stored heading component moves 30% of the way toward the target
							// direction: old directionX 0 and target 0.6 give 0.18. Starting from
							// a zero heading, the first steer yields 0.3 times the unit vector.
							_ent.getPersistentData().putDouble("directionX",
									immediatesourceentity.getPersistentData().getDoubleOr("directionX", 0.0) + (projectileDX
											- immediatesourceentity.getPersistentData().getDoubleOr("directionX", 0.0)) * projectileSpeed);
						}
						{
							Entity _ent = immediatesourceentity;
							_ent.getPersistentData().putDouble("directionY",
									immediatesourceentity.getPersistentData().getDoubleOr("directionY", 0.0) + (projectileDY
											- immediatesourceentity.getPersistentData().getDoubleOr("directionY", 0.0)) * projectileSpeed);
						}
						{
							Entity _ent = immediatesourceentity;
							_ent.getPersistentData().putDouble("directionZ",
									immediatesourceentity.getPersistentData().getDoubleOr("directionZ", 0.0) + (projectileDZ
											- immediatesourceentity.getPersistentData().getDoubleOr("directionZ", 0.0)) * projectileSpeed);
						}
						// Length of the smoothed heading, used to rescale it to unit length so
						// each push adds motion of magnitude 0.6 however far the heading has
						// eased.
						projectileLength = Math.sqrt(Math.pow(immediatesourceentity.getPersistentData().getDoubleOr("directionX", 0.0), 2)
								+ Math.pow(immediatesourceentity.getPersistentData().getDoubleOr("directionY", 0.0), 2)
								+ Math.pow(immediatesourceentity.getPersistentData().getDoubleOr("directionZ", 0.0), 2));
						projectileSpeed = 0.6;
						// push adds to the current motion instead of replacing it, so the
						// projectile keeps its momentum and curves gradually toward the target.
						immediatesourceentity.push(immediatesourceentity.getPersistentData().getDoubleOr("directionX", 0.0) / projectileLength * projectileSpeed,
								immediatesourceentity.getPersistentData().getDoubleOr("directionY", 0.0) / projectileLength * projectileSpeed,
								immediatesourceentity.getPersistentData().getDoubleOr("directionZ", 0.0) / projectileLength * projectileSpeed);
					} else {
						{
							Entity _ent = immediatesourceentity;
							_ent.getPersistentData().putDouble("steererRun", (immediatesourceentity.getPersistentData().getDoubleOr("steererRun", 0.0) - 1));
						}
					}
				}
			}
		} else {
			{
				Entity _ent = immediatesourceentity;
				_ent.getPersistentData().putDouble("homing", (immediatesourceentity.getPersistentData().getDoubleOr("homing", 0.0) + 1));
			}
		}
	}

	/**
	 * Returns the entity of clazz nearest to (x, y, z) by squared distance, inside a cube of edge
	 * range centered there, skipping shooter; returns null when none match. A null shooter
	 * excludes nothing.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> clazz, double x, double y, double z, double range, Entity shooter) {
		return world.getEntitiesOfClass(clazz, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> e != shooter).stream()
				.sorted(Comparator.comparingDouble(e -> e.distanceToSqr(x, y, z))).findFirst().orElse(null);
	}
}
