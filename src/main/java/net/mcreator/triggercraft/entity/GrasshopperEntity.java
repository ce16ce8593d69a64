/*
 * Defines a mob with default gravity and AI whose behavior lives in five synchronized slots: a
 * texture name and integer values for spawning, lifetime, activation and a boost grace counter. A
 * spawn procedure runs once on first spawn and a tick procedure every tick; both work through this
 * entity and its slots. On the client, two animation states follow two procedure results each
 * tick. All slots are saved and restored under fixed keys.
 */
package net.mcreator.triggercraft.entity;

import javax.annotation.Nullable;

import net.mcreator.triggercraft.procedures.GrasshopperActivatedAnimProcedure;
import net.mcreator.triggercraft.procedures.GrasshopperOnEntityTickUpdateProcedure;
import net.mcreator.triggercraft.procedures.GrasshopperOnInitialEntitySpawnProcedure;
import net.mcreator.triggercraft.procedures.GrasshopperSpawnedAnimProcedure;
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

public class GrasshopperEntity extends PathfinderMob {
	/**
	 * Slot behind getTexture; it starts as grasshopper and is stored under the key Texture.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(GrasshopperEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<Integer> DATA_spawning = SynchedEntityData.defineId(GrasshopperEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_lifeTime = SynchedEntityData.defineId(GrasshopperEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_activated = SynchedEntityData.defineId(GrasshopperEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_boostGrace = SynchedEntityData.defineId(GrasshopperEntity.class, EntityDataSerializers.INT);
	/**
	 * Two animation states, each switched every client tick by its own procedure.
	 */
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();

	public GrasshopperEntity(EntityType<GrasshopperEntity> type, Level world) {
		// The constructor changes neither gravity nor AI, so this mob falls and runs its parent
		// movement logic.
		super(type, world);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(TEXTURE, "grasshopper");
		// spawning starts at 2, while lifeTime, activated and boostGrace start at 0.
		builder.define(DATA_spawning, 2);
		builder.define(DATA_lifeTime, 0);
		builder.define(DATA_activated, 0);
		builder.define(DATA_boostGrace, 0);
	}

	public String getTexture() {
		return this.entityData.get(TEXTURE);
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		// Runs once on an initial spawn, after the parent setup; loaded entities take their values
		// from readAdditionalSaveData instead.
		GrasshopperOnInitialEntitySpawnProcedure.execute(this);
		return retval;
	}

	@Override
	public void addAdditionalSaveData(ValueOutput valueOutput) {
		super.addAdditionalSaveData(valueOutput);
		// Every slot is written under a key that readAdditionalSaveData reads back with the same
		// spelling.
		valueOutput.putString("Texture", this.getTexture());
		valueOutput.putInt("Dataspawning", this.entityData.get(DATA_spawning));
		valueOutput.putInt("DatalifeTime", this.entityData.get(DATA_lifeTime));
		valueOutput.putInt("Dataactivated", this.entityData.get(DATA_activated));
		valueOutput.putInt("DataboostGrace", this.entityData.get(DATA_boostGrace));
	}

	@Override
	public void readAdditionalSaveData(ValueInput valueInput) {
		super.readAdditionalSaveData(valueInput);
		this.entityData.set(TEXTURE, valueInput.getStringOr("Texture", "grasshopper"));
		// Absent keys load as 0, so a save without Dataspawning gives 0 instead of the starting 2.
		this.entityData.set(DATA_spawning, valueInput.getIntOr("Dataspawning", 0));
		this.entityData.set(DATA_lifeTime, valueInput.getIntOr("DatalifeTime", 0));
		this.entityData.set(DATA_activated, valueInput.getIntOr("Dataactivated", 0));
		this.entityData.set(DATA_boostGrace, valueInput.getIntOr("DataboostGrace", 0));
	}

	@Override
	public void tick() {
		// baseTick, and so the tick procedure, runs inside super.tick before the animation checks
		// below.
		super.tick();
		if (this.level().isClientSide()) {
			// animateWhen starts the state at tickCount when the procedure returns true and it is
			// stopped, and stops it when the procedure returns false.
			this.animationState0.animateWhen(GrasshopperSpawnedAnimProcedure.execute(this), this.tickCount);
			this.animationState1.animateWhen(GrasshopperActivatedAnimProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs on whichever side ticks the entity, with the level and current coordinates passed
		// along.
		GrasshopperOnEntityTickUpdateProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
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
