/*
 * An arrow-based projectile with gravity disabled. Each tick it runs the standard arrow update,
 * then the meteor flight procedure with its position, owner and itself, and it discards itself
 * once it is stuck in a block.
 */
package net.mcreator.triggercraft.entity;

import net.mcreator.triggercraft.procedures.MeteorFlyTickProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class MeteorEntity extends AbstractArrow {
	public MeteorEntity(EntityType<? extends MeteorEntity> type, Level world) {
		super(type, world);
		setNoGravity(true);
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		return new ItemStack(Items.ARROW);
	}

	@Override
	public void tick() {
		super.tick();
		MeteorFlyTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this.getOwner(), this);
		if (this.isInGround())
			this.discard();
	}
}
