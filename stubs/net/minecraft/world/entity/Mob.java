// Stand-in for Minecraft's Mob: a living entity with no AI beyond what the mod asks for; a NoAI mob does not move.
package net.minecraft.world.entity;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

public abstract class Mob extends LivingEntity {
	private final PathNavigation navigation = new PathNavigation();
	private boolean noAi;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return createLivingAttributes().add(Attributes.ATTACK_KNOCKBACK);
	}

	/**
	 * Returns the data untouched; Minecraft's version also rolls the follow-range bonus and
	 * left-handedness.
	 */
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData data) {
		return data;
	}

	public PathNavigation getNavigation() {
		return navigation;
	}

	public boolean isNoAi() {
		return noAi;
	}

	public void setNoAi(boolean noAi) {
		this.noAi = noAi;
	}

	@Override
	protected void move() {
		if (isNoAi())
			return;
		Vec3 target = navigation.getTarget();
		if (target != null) {
			Vec3 way = new Vec3(target.x - getX(), 0, target.z - getZ());
			double step = navigation.getSpeed() * getAttribute(Attributes.MOVEMENT_SPEED).getValue();
			if (way.length() <= step)
				navigation.stop();
			else
				setDeltaMovement(way.normalize().scale(step).add(0, getDeltaMovement().y, 0));
		}
		super.move();
	}
}
