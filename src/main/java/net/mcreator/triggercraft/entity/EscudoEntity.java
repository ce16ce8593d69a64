/*
 * Defines a mob with AI switched off whose behavior is driven by six synchronized slots: a texture
 * name plus integer values for durability, lifetime, forming, sinking and a no-damage counter. A
 * spawn procedure runs once when the mob is first spawned, and a tick procedure runs every tick;
 * both read and change those slots. On the client, three animation states follow three procedure
 * results each tick. All slots are saved and restored under fixed keys, so a reloaded entity keeps
 * its values.
 */
package net.mcreator.triggercraft.entity;

import javax.annotation.Nullable;

import net.mcreator.triggercraft.procedures.EscudoFloorIdleProcedure;
import net.mcreator.triggercraft.procedures.EscudoOnInitialEntitySpawnProcedure;
import net.mcreator.triggercraft.procedures.EscudoRisingAnimProcedure;
import net.mcreator.triggercraft.procedures.EscudoSinkingAnimProcedure;
import net.mcreator.triggercraft.procedures.EscudoTickUpdateProcedure;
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

public class EscudoEntity extends PathfinderMob {
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(EscudoEntity.class, EntityDataSerializers.STRING);
	/**
	 * Integer slots start at 500 durability and 400 lifetime in defineSynchedData, but a loaded
	 * entity whose save lacks the key gets 0, so readers of these values should allow for both.
	 */
	public static final EntityDataAccessor<Integer> DATA_escudoDurability = SynchedEntityData.defineId(EscudoEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_escudoLifeTime = SynchedEntityData.defineId(EscudoEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_forming = SynchedEntityData.defineId(EscudoEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_sinking = SynchedEntityData.defineId(EscudoEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_noDamageFrame = SynchedEntityData.defineId(EscudoEntity.class, EntityDataSerializers.INT);
	/**
	 * Three animation states, each switched on or off every client tick by its own procedure.
	 */
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();

	public EscudoEntity(EntityType<EscudoEntity> type, Level world) {
		super(type, world);
		// With AI disabled the mob runs no goals, pathfinding or movement input of its own, while
		// the overridden tick and baseTick below still run.
		setNoAi(true);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// forming starts at 11 and sinking and noDamageFrame at 0; a newly built Escudo carries
		// these until a procedure changes them.
		builder.define(TEXTURE, "escudo");
		builder.define(DATA_escudoDurability, 500);
		builder.define(DATA_escudoLifeTime, 400);
		builder.define(DATA_forming, 11);
		builder.define(DATA_sinking, 0);
		builder.define(DATA_noDamageFrame, 0);
	}

	public String getTexture() {
		return this.entityData.get(TEXTURE);
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		// Called after the parent spawn setup, and only on an initial spawn, never when the entity
		// is loaded from saved data.
		EscudoOnInitialEntitySpawnProcedure.execute(this);
		return retval;
	}

	@Override
	public void addAdditionalSaveData(ValueOutput valueOutput) {
		super.addAdditionalSaveData(valueOutput);
		// Keys written here pair one to one with those read in readAdditionalSaveData.
		valueOutput.putString("Texture", this.getTexture());
		valueOutput.putInt("DataescudoDurability", this.entityData.get(DATA_escudoDurability));
		valueOutput.putInt("DataescudoLifeTime", this.entityData.get(DATA_escudoLifeTime));
		valueOutput.putInt("Dataforming", this.entityData.get(DATA_forming));
		valueOutput.putInt("Datasinking", this.entityData.get(DATA_sinking));
		valueOutput.putInt("DatanoDamageFrame", this.entityData.get(DATA_noDamageFrame));
	}

	@Override
	public void readAdditionalSaveData(ValueInput valueInput) {
		super.readAdditionalSaveData(valueInput);
		this.entityData.set(TEXTURE, valueInput.getStringOr("Texture", "escudo"));
		// A missing key yields the fallback of 0 given here, not the 500 from defineSynchedData.
		this.entityData.set(DATA_escudoDurability, valueInput.getIntOr("DataescudoDurability", 0));
		this.entityData.set(DATA_escudoLifeTime, valueInput.getIntOr("DataescudoLifeTime", 0));
		this.entityData.set(DATA_forming, valueInput.getIntOr("Dataforming", 0));
		this.entityData.set(DATA_sinking, valueInput.getIntOr("Datasinking", 0));
		this.entityData.set(DATA_noDamageFrame, valueInput.getIntOr("DatanoDamageFrame", 0));
	}

	@Override
	public void tick() {
		// Runs baseTick, and with it the tick procedure, before the client animation checks below.
		super.tick();
		if (this.level().isClientSide()) {
			// Each animateWhen call starts its state at tickCount when the procedure returns true
			// and it is not already running, and stops it when the procedure returns false.
			this.animationState0.animateWhen(EscudoRisingAnimProcedure.execute(this), this.tickCount);
			this.animationState1.animateWhen(EscudoSinkingAnimProcedure.execute(this), this.tickCount);
			this.animationState2.animateWhen(EscudoFloorIdleProcedure.execute(this), this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs on each side that ticks the entity, with the level and current coordinates passed
		// to the procedure.
		EscudoTickUpdateProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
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
