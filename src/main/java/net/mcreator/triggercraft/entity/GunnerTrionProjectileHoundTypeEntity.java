/*
 * An arrow-based projectile with gravity turned off. Each tick it runs the standard arrow update
 * and then the hound-type flight procedure with its position, owner and itself, and it is
 * discarded as soon as it is stuck in a block.
 */
package net.mcreator.triggercraft.entity;

import javax.annotation.Nullable;

import net.mcreator.triggercraft.procedures.GunnerTrionProjectileHoundTypeFlyTickProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class GunnerTrionProjectileHoundTypeEntity extends AbstractArrow {
	public GunnerTrionProjectileHoundTypeEntity(EntityType<? extends GunnerTrionProjectileHoundTypeEntity> type, Level world) {
		super(type, world);
		setNoGravity(true);
	}

	/**
	 * Spawns the projectile at x, y, z with an empty pickup stack; firedFromWeapon may be null.
	 */
	public GunnerTrionProjectileHoundTypeEntity(EntityType<? extends GunnerTrionProjectileHoundTypeEntity> type, double x, double y, double z, Level world, @Nullable ItemStack firedFromWeapon) {
		super(type, x, y, z, world, ItemStack.EMPTY, firedFromWeapon);
		setNoGravity(true);
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		return new ItemStack(Items.ARROW);
	}

	@Override
	public void tick() {
		super.tick();
		GunnerTrionProjectileHoundTypeFlyTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this.getOwner(), this);
		// Checked after the procedure, so the procedure still sees the projectile on the tick it
		// hits the ground, before the discard.
		if (this.isInGround())
			this.discard();
	}
}
