/*
 * An arrow-based projectile without gravity that reacts to block hits as well as to flight. On a
 * block hit, the standard handling runs first and then the hit procedure, which receives the
 * owner. Each tick, the flight procedure receives the bullet's position and the bullet itself but
 * not the owner, and the bullet is discarded once it is in the ground.
 */
package net.mcreator.triggercraft.entity;

import javax.annotation.Nullable;

import net.mcreator.triggercraft.procedures.IbisTrionBulletFlyTickProcedure;
import net.mcreator.triggercraft.procedures.IbisTrionBulletHitsBlockProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class IbisTrionBulletEntity extends AbstractArrow {
	public IbisTrionBulletEntity(EntityType<? extends IbisTrionBulletEntity> type, Level world) {
		super(type, world);
		setNoGravity(true);
	}

	/**
	 * Places the bullet at x, y, z with an empty pickup stack; firedFromWeapon may be null.
	 */
	public IbisTrionBulletEntity(EntityType<? extends IbisTrionBulletEntity> type, double x, double y, double z, Level world, @Nullable ItemStack firedFromWeapon) {
		super(type, x, y, z, world, ItemStack.EMPTY, firedFromWeapon);
		setNoGravity(true);
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		return new ItemStack(Items.ARROW);
	}

	@Override
	public void onHitBlock(BlockHitResult blockHitResult) {
		// The standard arrow block-hit handling runs before the procedure sees the bullet.
		super.onHitBlock(blockHitResult);
		IbisTrionBulletHitsBlockProcedure.execute(this.level(), this.getOwner(), this);
	}

	@Override
	public void tick() {
		super.tick();
		IbisTrionBulletFlyTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
		if (this.isInGround())
			this.discard();
	}
}
