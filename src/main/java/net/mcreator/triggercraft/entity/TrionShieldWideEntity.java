/*
 * Defines a gravity-free mob with 100 health, two integer slots named active and deactivate, and a
 * texture name. It has no animation states and no tick override, so its per-tick work is the
 * procedure called from baseTick, which receives the level and the entity. A spawn procedure runs
 * once on first spawn. The texture and both integer slots are saved and restored under fixed keys.
 */
package net.mcreator.triggercraft.entity;

import javax.annotation.Nullable;

import net.mcreator.triggercraft.procedures.TrionShieldOnInitialEntitySpawnProcedure;
import net.mcreator.triggercraft.procedures.TrionShieldWideTickUpdateProcedure;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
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

public class TrionShieldWideEntity extends PathfinderMob {
	/**
	 * Slot behind getTexture, starting as emptyentitytexture.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(TrionShieldWideEntity.class, EntityDataSerializers.STRING);
	/**
	 * An integer here, starting at 20 and stored under Dataactive; a save missing that key loads
	 * it as 0.
	 */
	public static final EntityDataAccessor<Integer> DATA_active = SynchedEntityData.defineId(TrionShieldWideEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_deactivate = SynchedEntityData.defineId(TrionShieldWideEntity.class, EntityDataSerializers.INT);

	public TrionShieldWideEntity(EntityType<TrionShieldWideEntity> type, Level world) {
		super(type, world);
		// With gravity off the shield stays at the height it is placed at.
		setNoGravity(true);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(TEXTURE, "emptyentitytexture");
		builder.define(DATA_active, 20);
		builder.define(DATA_deactivate, 0);
	}

	public String getTexture() {
		return this.entityData.get(TEXTURE);
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		// Runs once after the parent spawn setup, only on an initial spawn and not when loading.
		TrionShieldOnInitialEntitySpawnProcedure.execute(this);
		return retval;
	}

	@Override
	public void addAdditionalSaveData(ValueOutput valueOutput) {
		super.addAdditionalSaveData(valueOutput);
		// Keys match those read in readAdditionalSaveData, so both counters survive a reload.
		valueOutput.putString("Texture", this.getTexture());
		valueOutput.putInt("Dataactive", this.entityData.get(DATA_active));
		valueOutput.putInt("Datadeactivate", this.entityData.get(DATA_deactivate));
	}

	@Override
	public void readAdditionalSaveData(ValueInput valueInput) {
		super.readAdditionalSaveData(valueInput);
		// Absent keys fall back to emptyentitytexture for the texture and 0 for each counter.
		this.entityData.set(TEXTURE, valueInput.getStringOr("Texture", "emptyentitytexture"));
		this.entityData.set(DATA_active, valueInput.getIntOr("Dataactive", 0));
		this.entityData.set(DATA_deactivate, valueInput.getIntOr("Datadeactivate", 0));
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs every tick on whichever side ticks the entity; unlike the other tick procedures
		// here it gets no coordinates.
		TrionShieldWideTickUpdateProcedure.execute(this.level(), this);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		// Health is set to 100, ten times the 10 used by the other entities here.
		builder = builder.add(Attributes.MAX_HEALTH, 100);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 3);
		return builder;
	}
}
