/*
 * An arrow-type projectile that ignores gravity and runs a procedure every tick with its position
 * and owner. It removes itself once it lands in a block, and if it is picked up it yields a plain
 * arrow.
 */
package net.mcreator.triggercraft.entity;

import net.mcreator.triggercraft.procedures.ViperFlyTickProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class ViperEntity extends AbstractArrow {
	public ViperEntity(EntityType<? extends ViperEntity> type, Level world) {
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
		ViperFlyTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this.getOwner(), this);
		// The check comes after the procedure, so the procedure still runs on the tick the
		// projectile lands.
		if (this.isInGround())
			this.discard();
	}
}
