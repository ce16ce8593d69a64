/*
 * Mob that keeps its texture name, flight phase, three countdown values and two flags in synced
 * entity data, so the client sees the server's values. A procedure runs once when the mob finishes
 * spawning and another runs every base tick. On the client, tick starts or stops three animation
 * states from three condition procedures. Save and load copy each value under a fixed key.
 */
package net.mcreator.triggercraft.entity;

import javax.annotation.Nullable;

import net.mcreator.triggercraft.procedures.BailOutContainerDespawnPlayProcedure;
import net.mcreator.triggercraft.procedures.BailOutContainerFlyingProcedure;
import net.mcreator.triggercraft.procedures.BailOutContainerOnEntityTickUpdateProcedure;
import net.mcreator.triggercraft.procedures.BailOutContainerOnInitialEntitySpawnProcedure;
import net.mcreator.triggercraft.procedures.BailOutContainerPlaybackConditionProcedure;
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

public class BailOutContainerEntity extends PathfinderMob {
	/**
	 * The order of these defineId calls sets each value's sync index, so reordering them changes
	 * the indexes the values are synced under.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(BailOutContainerEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<Integer> DATA_flightPhase = SynchedEntityData.defineId(BailOutContainerEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_spawning = SynchedEntityData.defineId(BailOutContainerEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_takeOff = SynchedEntityData.defineId(BailOutContainerEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_despawn = SynchedEntityData.defineId(BailOutContainerEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Boolean> DATA_flying = SynchedEntityData.defineId(BailOutContainerEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_impact = SynchedEntityData.defineId(BailOutContainerEntity.class, EntityDataSerializers.BOOLEAN);
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();

	public BailOutContainerEntity(EntityType<BailOutContainerEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// Starting values for a fresh entity: flight phase 0, spawning 20, takeOff 40, despawn 20,
		// and both flags false.
		builder.define(TEXTURE, "bailoutcontainer");
		builder.define(DATA_flightPhase, 0);
		builder.define(DATA_spawning, 20);
		builder.define(DATA_takeOff, 40);
		builder.define(DATA_despawn, 20);
		builder.define(DATA_flying, false);
		builder.define(DATA_impact, false);
	}

	public String getTexture() {
		return this.entityData.get(TEXTURE);
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		BailOutContainerOnInitialEntitySpawnProcedure.execute(this);
		return retval;
	}

	@Override
	public void addAdditionalSaveData(ValueOutput valueOutput) {
		super.addAdditionalSaveData(valueOutput);
		// Keys written here must match those read in readAdditionalSaveData, or the value resets
		// on reload.
		valueOutput.putString("Texture", this.getTexture());
		valueOutput.putInt("DataflightPhase", this.entityData.get(DATA_flightPhase));
		valueOutput.putInt("Dataspawning", this.entityData.get(DATA_spawning));
		valueOutput.putInt("DatatakeOff", this.entityData.get(DATA_takeOff));
		valueOutput.putInt("Datadespawn", this.entityData.get(DATA_despawn));
		valueOutput.putBoolean("Dataflying", this.entityData.get(DATA_flying));
		valueOutput.putBoolean("Dataimpact", this.entityData.get(DATA_impact));
	}

	@Override
	public void readAdditionalSaveData(ValueInput valueInput) {
		super.readAdditionalSaveData(valueInput);
		this.entityData.set(TEXTURE, valueInput.getStringOr("Texture", "bailoutcontainer"));
		this.entityData.set(DATA_flightPhase, valueInput.getIntOr("DataflightPhase", 0));
		// A missing key loads as 0, not the 20 or 40 set in defineSynchedData, so counters differ
		// between a fresh entity and one loaded without these keys.
		this.entityData.set(DATA_spawning, valueInput.getIntOr("Dataspawning", 0));
		this.entityData.set(DATA_takeOff, valueInput.getIntOr("DatatakeOff", 0));
		this.entityData.set(DATA_despawn, valueInput.getIntOr("Datadespawn", 0));
		this.entityData.set(DATA_flying, valueInput.getBooleanOr("Dataflying", false));
		this.entityData.set(DATA_impact, valueInput.getBooleanOr("Dataimpact", false));
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			// animateWhen starts the state on this tick if the condition holds and it is not
			// already running, and stops it when the condition is false. Each condition is checked
			// every client tick.
			this.animationState0.animateWhen(BailOutContainerPlaybackConditionProcedure.execute(this), this.tickCount);
			this.animationState1.animateWhen(BailOutContainerFlyingProcedure.execute(this), this.tickCount);
			this.animationState2.animateWhen(BailOutContainerDespawnPlayProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// There is no side check here, so the procedure runs on both client and server after the
		// base tick.
		BailOutContainerOnEntityTickUpdateProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the standard mob attributes and overrides speed, health, armour and attack
		// damage; the other values keep their defaults.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 10);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 3);
		return builder;
	}
}
