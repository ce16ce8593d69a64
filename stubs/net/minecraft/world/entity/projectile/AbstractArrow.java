// Stand-in for Minecraft's AbstractArrow: flies by its motion, meets blocks (then lies in the ground) and living entities (then hurts them), calling its hit methods.
package net.minecraft.world.entity.projectile;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	public Pickup pickup = Pickup.DISALLOWED;
	private double baseDamage = 2.0;
	private boolean inGround;
	private int piercing;
	private final Set<Entity> hitEntities = new HashSet<>();

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickupItem, ItemStack firedFromWeapon) {
		this(type, level);
		setPos(x, y, z);
		if (firedFromWeapon != null)
			piercing = firedFromWeapon.getEnchantmentLevel(level.holderOrThrow(Enchantments.PIERCING));
	}

	protected abstract ItemStack getDefaultPickupItem();

	public void setBaseDamage(double baseDamage) {
		this.baseDamage = baseDamage;
	}

	/**
	 * Ignored in this stub, so crit arrows deal no random extra damage as Minecraft's do.
	 */
	public void setCritArrow(boolean critArrow) {
	}

	public boolean isInGround() {
		return inGround;
	}

	@Override
	protected double getDefaultGravity() {
		return 0.05;
	}

	@Override
	public void tick() {
		baseTick();
		// Once in the ground the arrow stays for good here, whereas Minecraft's arrows despawn
		// after lying there 1200 ticks.
		if (inGround || level().isClientSide())
			return;
		Vec3 from = position();
		Vec3 motion = getDeltaMovement();
		int steps = Math.max(1, (int) Math.ceil(motion.length() / 0.25));
		for (int i = 1; i <= steps && !isRemoved(); i++) {
			Vec3 at = from.add(motion.scale((double) i / steps));
			BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
			if (level().getBlockState(pos).canOcclude()) {
				setPos(at.x, at.y, at.z);
				setDeltaMovement(Vec3.ZERO);
				inGround = true;
				onHitBlock(new BlockHitResult(at, pos));
				return;
			}
			for (LivingEntity target : level().getEntitiesOfClass(LivingEntity.class, new AABB(at, at).inflate(0.3), e -> e != getOwner() && e.isAlive()))
				if (!isRemoved() && hitEntities.add(target))
					onHitEntity(new EntityHitResult(target));
		}
		if (isRemoved())
			return;
		setPos(from.x + motion.x, from.y + motion.y, from.z + motion.z);
		setDeltaMovement(motion.scale(0.99).add(0, isNoGravity() ? 0 : -getDefaultGravity(), 0));
	}

	/** Hurts the entity by the base damage times the speed, then stops, unless it still pierces. */
	protected void onHitEntity(EntityHitResult result) {
		float damage = (float) Math.ceil(Math.min(getDeltaMovement().length() * baseDamage, Integer.MAX_VALUE));
		Entity owner = getOwner();
		// The result of hurt is ignored: Minecraft's arrow bounces off when the hurt fails, but
		// this stub always goes on to spend a pierce or discard.
		result.getEntity().hurt(new DamageSource(level().holderOrThrow(DamageTypes.ARROW), owner), damage);
		if (piercing-- <= 0)
			discard();
	}

	protected void onHitBlock(BlockHitResult result) {
	}

	public enum Pickup {
		DISALLOWED
	}
}
