/*
 * Defines a gravity-free mob with one integer slot, teleporterActiveTime, next to its texture
 * name. A spawn procedure runs once when it is first spawned, and a tick procedure runs every
 * tick. On the client, one animation state follows one procedure result each tick. Both slots are
 * saved and restored under fixed keys.
 */
package net.mcreator.triggercraft.entity;

import javax.annotation.Nullable;

import net.mcreator.triggercraft.procedures.TeleporterRingActiveAnimProcedure;
import net.mcreator.triggercraft.procedures.TeleporterRingOnEntityTickUpdateProcedure;
import net.mcreator.triggercraft.procedures.TeleporterRingOnInitialEntitySpawnProcedure;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class TeleporterRingEntity extends PathfinderMob {
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(TeleporterRingEntity.class, EntityDataSerializers.STRING);
	/**
	 * Starts at 5 in defineSynchedData, while a loaded entity whose save lacks the key gets 0.
	 */
	public static final EntityDataAccessor<Integer> DATA_teleporterActiveTime = SynchedEntityData.defineId(TeleporterRingEntity.class, EntityDataSerializers.INT);
	/**
	 * Single animation state, switched every client tick by the active-animation procedure.
	 */
	public final AnimationState animationState0 = new AnimationState();

	public TeleporterRingEntity(EntityType<TeleporterRingEntity> type, Level world) {
		super(type, world);
		// With gravity off the ring keeps the height it is placed at.
		setNoGravity(true);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(TEXTURE, "teleporterring");
		builder.define(DATA_teleporterActiveTime, 5);
	}

	public String getTexture() {
		return this.entityData.get(TEXTURE);
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		// Runs once after the parent spawn setup on an initial spawn only, not on load.
		TeleporterRingOnInitialEntitySpawnProcedure.execute(this);
		return retval;
	}

	@Override
	public void addAdditionalSaveData(ValueOutput valueOutput) {
		super.addAdditionalSaveData(valueOutput);
		// The two keys written here are the same two read back in readAdditionalSaveData.
		valueOutput.putString("Texture", this.getTexture());
		valueOutput.putInt("DatateleporterActiveTime", this.entityData.get(DATA_teleporterActiveTime));
	}

	@Override
	public void readAdditionalSaveData(ValueInput valueInput) {
		super.readAdditionalSaveData(valueInput);
		// A save without Texture falls back to teleporterring, the same value defineSynchedData
		// uses.
		this.entityData.set(TEXTURE, valueInput.getStringOr("Texture", "teleporterring"));
		this.entityData.set(DATA_teleporterActiveTime, valueInput.getIntOr("DatateleporterActiveTime", 0));
	}

	@Override
	public void tick() {
		// super.tick runs baseTick, and so the tick procedure, before the client animation check.
		super.tick();
		if (this.level().isClientSide()) {
			// animateWhen starts the state at tickCount when the procedure returns true and stops
			// it when it returns false.
			this.animationState0.animateWhen(TeleporterRingActiveAnimProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// The tick procedure receives only the entity, with no level or coordinates passed
		// separately.
		TeleporterRingOnEntityTickUpdateProcedure.execute(this);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Standard mob attributes with speed 0.3, health 10, armor 0 and attack 3.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 10);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 3);
		return builder;
	}
}
