// Stand-in for Minecraft's Entity: position, motion, rotation, persistent data and NeoForge attachments; it moves by its motion each tick.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class Entity {
	private static int nextId = 1;
	private final EntityType<?> type;
	private Level level;
	private int id = nextId++;
	private UUID uuid = UUID.randomUUID();
	private double x, y, z;
	public double xOld, yOld, zOld;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	public float yRotO, xRotO;
	private boolean onGround, noGravity, shiftKeyDown, sprinting, removed;
	public int tickCount;
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();
	private final CompoundTag persistentData = new CompoundTag();
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	protected final SynchedEntityData entityData;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
		defineSynchedData(builder);
		entityData = builder.build();
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	public SynchedEntityData getEntityData() {
		return entityData;
	}

	protected void addAdditionalSaveData(ValueOutput output) {
	}

	protected void readAdditionalSaveData(ValueInput input) {
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level level() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public String getStringUUID() {
		return uuid.toString();
	}

	public Component getName() {
		return Component.literal(type.getDescription());
	}

	public Component getDisplayName() {
		return getName();
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void teleportTo(double x, double y, double z) {
		setPos(x, y, z);
		xOld = x;
		yOld = y;
		zOld = z;
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 motion) {
		deltaMovement = motion;
	}

	public void setDeltaMovement(double x, double y, double z) {
		setDeltaMovement(new Vec3(x, y, z));
	}

	public void push(double dx, double dy, double dz) {
		setDeltaMovement(deltaMovement.add(dx, dy, dz));
	}

	public float getYRot() {
		return yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public void setYBodyRot(float rot) {
	}

	public void setYHeadRot(float rot) {
	}

	public Vec2 getRotationVector() {
		return new Vec2(xRot, yRot);
	}

	public Vec3 getLookAngle() {
		float pitch = xRot * (float) (Math.PI / 180.0), yaw = -yRot * (float) (Math.PI / 180.0);
		double cosPitch = Math.cos(pitch);
		return new Vec3(Math.sin(yaw) * cosPitch, -Math.sin(pitch), Math.cos(yaw) * cosPitch);
	}

	public Direction getDirection() {
		return Direction.fromYRot(yRot);
	}

	public float getEyeHeight() {
		// Height times 0.85 is used even when the type sets its own eye height, so a player gives
		// 1.53 here where vanilla gives 1.62.
		return type.getHeight() * 0.85F;
	}

	public AABB getBoundingBox() {
		double w = type.getWidth() / 2;
		return new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
	}

	public double distanceToSqr(double px, double py, double pz) {
		double dx = x - px, dy = y - py, dz = z - pz;
		return dx * dx + dy * dy + dz * dz;
	}

	public double distanceToSqr(Vec3 v) {
		return distanceToSqr(v.x, v.y, v.z);
	}

	public float distanceTo(Entity other) {
		return (float) Math.sqrt(distanceToSqr(other.x, other.y, other.z));
	}

	public boolean onGround() {
		return onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public boolean isNoGravity() {
		return noGravity;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	/**
	 * Silence is not kept here, unlike vanilla, which stores it in the synched data.
	 */
	public void setSilent(boolean silent) {
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean isAlive() {
		return !removed;
	}

	public boolean isRemoved() {
		return removed;
	}

	public void discard() {
		removed = true;
		stopRiding();
		new ArrayList<>(passengers).forEach(Entity::stopRiding);
	}

	public Entity getVehicle() {
		return vehicle;
	}

	public boolean startRiding(Entity vehicle) {
		if (vehicle == this || this.vehicle == vehicle)
			return false;
		stopRiding();
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		return true;
	}

	public void stopRiding() {
		if (vehicle != null)
			vehicle.passengers.remove(this);
		vehicle = null;
	}

	public List<Entity> getPassengers() {
		return List.copyOf(passengers);
	}

	public boolean isVehicle() {
		return !passengers.isEmpty();
	}

	/**
	 * Nothing burns here, unlike vanilla, which sets the entity on fire for that long.
	 */
	public void igniteForSeconds(float seconds) {
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public MinecraftServer getServer() {
		return level.getServer();
	}

	public RegistryAccess registryAccess() {
		return RegistryAccess.BUILT_IN;
	}

	public void hurt(DamageSource source, float amount) {
		if (level instanceof ServerLevel serverLevel)
			hurtServer(serverLevel, source, amount);
	}

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		return false;
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(Supplier<AttachmentType<T>> type) {
		AttachmentType<T> attachment = type.get();
		return (T) attachments.computeIfAbsent(attachment, t -> attachment.create());
	}

	public <T> void setData(Supplier<AttachmentType<T>> type, T data) {
		attachments.put(type.get(), data);
	}

	/** One game tick: the entity's own logic, then, on the server, its motion (the client takes positions from the server). */
	public void tick() {
		baseTick();
		// Motion is applied here. Vanilla's Entity.tick only runs baseTick and leaves moving to
		// subclasses.
		if (!level.isClientSide())
			move();
	}

	/** The state vanilla packets carry to a client's copy of this entity. */
	public void copyPosition(Entity original) {
		// Motion, ground state, gravity and synched data are copied as well, unlike vanilla's
		// copyPosition, which takes only position and rotation.
		setPos(original.x, original.y, original.z);
		yRot = original.yRot;
		xRot = original.xRot;
		deltaMovement = original.deltaMovement;
		onGround = original.onGround;
		noGravity = original.noGravity;
		entityData.assignValues(original.entityData);
	}

	public void baseTick() {
	}

	public void setOldPosAndRot() {
		xOld = x;
		yOld = y;
		zOld = z;
		yRotO = yRot;
		xRotO = xRot;
	}

	protected double getDefaultGravity() {
		return 0.0;
	}

	/** Moves by the motion, with gravity unless told otherwise, stopping at solid blocks. */
	protected void move() {
		if (vehicle != null) {
			setPos(vehicle.x, vehicle.y + vehicle.type.getHeight() * 0.5, vehicle.z);
			return;
		}
		Vec3 m = deltaMovement;
		if (!noGravity)
			m = m.add(0, -getDefaultGravity(), 0);
		double nx = x + m.x, nz = z + m.z;
		// Only the block at one point is tested here, not the entity's box against block shapes as
		// in vanilla, so an entity can pass partly into a wall.
		if (solid(nx, y, nz)) {
			nx = x;
			nz = z;
			m = new Vec3(0, m.y, 0);
		}
		double ny = y + m.y;
		onGround = false;
		if (m.y <= 0) {
			for (int by = Mth.floor(y); by >= Mth.floor(ny); by--)
				if (by + 1 <= y + 1.0E-7 && solid(nx, by, nz)) {
					ny = by + 1;
					m = new Vec3(m.x, 0, m.z);
					onGround = true;
					break;
				}
		} else if (solid(nx, ny + type.getHeight(), nz)) {
			ny = y;
			m = new Vec3(m.x, 0, m.z);
		}
		setPos(nx, ny, nz);
		double friction = onGround ? 0.546 : 0.98;
		deltaMovement = new Vec3(m.x * friction, m.y * 0.98, m.z * friction);
	}

	private boolean solid(double px, double py, double pz) {
		return level.getBlockState(BlockPos.containing(px, py, pz)).canOcclude();
	}

	public CompoundTag saveWithoutId(CompoundTag tag) {
		tag.put("Pos", List.of(x, y, z));
		tag.put("Motion", List.of(deltaMovement.x, deltaMovement.y, deltaMovement.z));
		tag.put("Rotation", List.of(yRot, xRot));
		// The UUID is saved as a string, unlike vanilla, which writes it as an array of four ints.
		tag.putString("UUID", uuid.toString());
		tag.put("NeoForgeData", persistentData.copy());
		CompoundTag saved = new CompoundTag();
		attachments.forEach((attachment, value) -> {
			if (attachment.isSerializable()) {
				TagValueOutput output = TagValueOutput.createWithoutContext(ProblemReporter.DISCARDING);
				attachment.write(value, output);
				saved.put(String.valueOf(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(attachment)), output.buildResult());
			}
		});
		tag.put("neoforge:attachments", saved);
		TagValueOutput additional = TagValueOutput.createWithoutContext(ProblemReporter.DISCARDING);
		addAdditionalSaveData(additional);
		CompoundTag extra = additional.buildResult();
		extra.keySet().forEach(k -> tag.put(k, extra.get(k)));
		return tag;
	}

	public void load(CompoundTag tag) {
		// Motion is saved but not read back here, unlike vanilla, which restores it along with the
		// position.
		if (tag.get("Pos") instanceof List<?> pos)
			teleportTo((Double) pos.get(0), (Double) pos.get(1), (Double) pos.get(2));
		if (tag.get("Rotation") instanceof List<?> rot) {
			yRot = (Float) rot.get(0);
			xRot = (Float) rot.get(1);
		}
		uuid = UUID.fromString(tag.getStringOr("UUID", uuid.toString()));
		tag.getCompound("NeoForgeData").ifPresent(data -> data.keySet().forEach(k -> persistentData.put(k, data.get(k))));
		tag.getCompound("neoforge:attachments").ifPresent(saved -> saved.keySet().forEach(key -> {
			AttachmentType<?> attachment = NeoForgeRegistries.ATTACHMENT_TYPES.getValue(net.minecraft.resources.ResourceLocation.parse(key));
			if (attachment != null)
				saved.getCompound(key).ifPresent(data -> attachments.put(attachment, attachment.read(TagValueInput.create(ProblemReporter.DISCARDING, registryAccess(), data))));
		}));
		readAdditionalSaveData(TagValueInput.create(ProblemReporter.DISCARDING, registryAccess(), tag));
	}

	@Override
	public String toString() {
		return getName().getString() + "#" + id + " at " + position();
	}
}
