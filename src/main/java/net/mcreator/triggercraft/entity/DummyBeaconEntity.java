/*
 * Defines a gravity-free mob whose state lives in nine synchronized data slots: a texture name, a
 * boolean active flag and seven integer values. Spawn logic and per-tick logic are handed to
 * separate procedure classes, which receive this entity and read or change those slots. On the
 * client, every tick feeds five procedure results into five animation states, so the slots decide
 * which animations play. The same slots are written to and read back from saved entity data under
 * fixed keys, so a reloaded entity resumes from its stored values.
 */
package net.mcreator.triggercraft.entity;

import javax.annotation.Nullable;

import net.mcreator.triggercraft.procedures.DummyBeaconActivatingAnimProcedure;
import net.mcreator.triggercraft.procedures.DummyBeaconActiveIdleAnimProcedure;
import net.mcreator.triggercraft.procedures.DummyBeaconDeactivateAnimProcedure;
import net.mcreator.triggercraft.procedures.DummyBeaconIdleInactiveAnimProcedure;
import net.mcreator.triggercraft.procedures.DummyBeaconOnEntityTickUpdateProcedure;
import net.mcreator.triggercraft.procedures.DummyBeaconOnInitialEntitySpawnProcedure;
import net.mcreator.triggercraft.procedures.DummyBeaconSpawnAnimProcedure;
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

public class DummyBeaconEntity extends PathfinderMob {
	/**
	 * Synchronized slot behind getTexture, saved under the key Texture and defaulting to
	 * dummybeacon.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(DummyBeaconEntity.class, EntityDataSerializers.STRING);
	/**
	 * Each accessor is registered once for this class and gets its starting value in
	 * defineSynchedData; a slot has to be defined there before any get or set on it, or the data
	 * manager has no entry to work with.
	 */
	public static final EntityDataAccessor<Boolean> DATA_active = SynchedEntityData.defineId(DummyBeaconEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Integer> DATA_spawnTime = SynchedEntityData.defineId(DummyBeaconEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_lifeTime = SynchedEntityData.defineId(DummyBeaconEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_activationTime = SynchedEntityData.defineId(DummyBeaconEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_deactivate = SynchedEntityData.defineId(DummyBeaconEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_pathfindingSetter = SynchedEntityData.defineId(DummyBeaconEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_randomPathX = SynchedEntityData.defineId(DummyBeaconEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_randomPathZ = SynchedEntityData.defineId(DummyBeaconEntity.class, EntityDataSerializers.INT);
	/**
	 * Five independent animation states; tick starts or stops each one from its own procedure, so
	 * more than one can run in the same tick if several procedures return true.
	 */
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();
	public final AnimationState animationState4 = new AnimationState();

	public DummyBeaconEntity(EntityType<DummyBeaconEntity> type, Level world) {
		super(type, world);
		// With gravity off the mob does not fall, so it stays at whatever height it is placed or
		// moved to.
		setNoGravity(true);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		// Parent slots are defined first; these values then apply to every new instance until a
		// procedure or saved data changes them, e.g. lifeTime begins at 1200, spawnTime at 5 and
		// pathfindingSetter at 1.
		super.defineSynchedData(builder);
		builder.define(TEXTURE, "dummybeacon");
		builder.define(DATA_active, false);
		builder.define(DATA_spawnTime, 5);
		builder.define(DATA_lifeTime, 1200);
		builder.define(DATA_activationTime, 0);
		builder.define(DATA_deactivate, 0);
		builder.define(DATA_pathfindingSetter, 1);
		builder.define(DATA_randomPathX, 0);
		builder.define(DATA_randomPathZ, 0);
	}

	public String getTexture() {
		return this.entityData.get(TEXTURE);
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		// Runs after the parent finishes its spawn setup, so the procedure sees a fully set-up
		// mob; entities loaded from a save skip this and take their values from
		// readAdditionalSaveData instead.
		DummyBeaconOnInitialEntitySpawnProcedure.execute(this);
		return retval;
	}

	@Override
	public void addAdditionalSaveData(ValueOutput valueOutput) {
		// Each slot is written under its own string key, and these keys have to match the ones
		// read in readAdditionalSaveData or the value does not survive a reload.
		super.addAdditionalSaveData(valueOutput);
		valueOutput.putString("Texture", this.getTexture());
		valueOutput.putBoolean("Dataactive", this.entityData.get(DATA_active));
		valueOutput.putInt("DataspawnTime", this.entityData.get(DATA_spawnTime));
		valueOutput.putInt("DatalifeTime", this.entityData.get(DATA_lifeTime));
		valueOutput.putInt("DataactivationTime", this.entityData.get(DATA_activationTime));
		valueOutput.putInt("Datadeactivate", this.entityData.get(DATA_deactivate));
		valueOutput.putInt("DatapathfindingSetter", this.entityData.get(DATA_pathfindingSetter));
		valueOutput.putInt("DatarandomPathX", this.entityData.get(DATA_randomPathX));
		valueOutput.putInt("DatarandomPathZ", this.entityData.get(DATA_randomPathZ));
	}

	@Override
	public void readAdditionalSaveData(ValueInput valueInput) {
		super.readAdditionalSaveData(valueInput);
		// A key absent from the saved data falls back to the second argument, so a save without
		// Texture loads dummybeacon and a save without DataspawnTime loads 0 rather than the
		// starting 5.
		this.entityData.set(TEXTURE, valueInput.getStringOr("Texture", "dummybeacon"));
		this.entityData.set(DATA_active, valueInput.getBooleanOr("Dataactive", false));
		this.entityData.set(DATA_spawnTime, valueInput.getIntOr("DataspawnTime", 0));
		this.entityData.set(DATA_lifeTime, valueInput.getIntOr("DatalifeTime", 0));
		this.entityData.set(DATA_activationTime, valueInput.getIntOr("DataactivationTime", 0));
		this.entityData.set(DATA_deactivate, valueInput.getIntOr("Datadeactivate", 0));
		this.entityData.set(DATA_pathfindingSetter, valueInput.getIntOr("DatapathfindingSetter", 0));
		this.entityData.set(DATA_randomPathX, valueInput.getIntOr("DatarandomPathX", 0));
		this.entityData.set(DATA_randomPathZ, valueInput.getIntOr("DatarandomPathZ", 0));
	}

	@Override
	public void tick() {
		// super.tick runs baseTick first, so the tick-update procedure has already acted on this
		// tick before the animation procedures below read the slots.
		super.tick();
		// Animation states only affect rendering, so they are updated on the client alone.
		if (this.level().isClientSide()) {
			// animateWhen starts the state at the current tickCount when the procedure returns
			// true and it is not already running, and stops it when the procedure returns false.
			this.animationState0.animateWhen(DummyBeaconSpawnAnimProcedure.execute(this), this.tickCount);
			this.animationState1.animateWhen(DummyBeaconIdleInactiveAnimProcedure.execute(this), this.tickCount);
			this.animationState2.animateWhen(DummyBeaconActivatingAnimProcedure.execute(this), this.tickCount);
			this.animationState3.animateWhen(DummyBeaconActiveIdleAnimProcedure.execute(this), this.tickCount);
			this.animationState4.animateWhen(DummyBeaconDeactivateAnimProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs from the entity's tick on whichever side is ticking it, passing the level and
		// current coordinates so the procedure can act around the mob.
		DummyBeaconOnEntityTickUpdateProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the standard mob attribute set, then sets speed 0.3, health 10, armor 0 and
		// attack 3, and adds a flying speed of 0.4 alongside the ground speed.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 10);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 3);
		builder = builder.add(Attributes.FLYING_SPEED, 0.4);
		return builder;
	}
}
