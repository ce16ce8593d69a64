// Stand-in for Minecraft's Level: a flat world (solid below y = 64, air above) that holds its entities and blocks; sounds, explosions and level events are recorded as lines.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;

public abstract class Level implements LevelAccessor {
	/** Every line recorded by either side, in order; the console prints them. */
	public static final List<String> RECORDED = new ArrayList<>();
	public static final int GROUND = 64;
	private final boolean clientSide;
	private final Map<Integer, Entity> entities = new LinkedHashMap<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final RandomSource random = RandomSource.create();
	private final ChunkSource chunkSource = new ChunkSource();
	private long dayTime;

	protected Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public void record(String line) {
		RECORDED.add((clientSide ? "[client] " : "[server] ") + line);
	}

	public boolean isClientSide() {
		return clientSide;
	}

	public RandomSource getRandom() {
		return random;
	}

	public long dayTime() {
		return dayTime;
	}

	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}

	public abstract Scoreboard getScoreboard();

	public ChunkSource getChunkSource() {
		return chunkSource;
	}

	public boolean addFreshEntity(Entity entity) {
		// Always accepts the entity. NeoForge's EntityJoinLevelEvent is not posted, though in
		// NeoForge it can cancel the spawn.
		entity.setLevel(this);
		entities.put(entity.getId(), entity);
		return true;
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity.getId());
	}

	public Entity getEntity(int id) {
		return entities.get(id);
	}

	public List<Entity> getAllEntities() {
		return new ArrayList<>(entities.values());
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity e : entities.values())
			if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(type.cast(e)))
				found.add(type.cast(e));
		return found;
	}

	public List<? extends Player> players() {
		return entities.values().stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
	}

	/** One game tick: each entity that rides nothing, then its passengers, so that a rider ends the tick where its vehicle went; discarded ones leave the level. */
	public void tickEntities() {
		for (Entity entity : getAllEntities())
			if (!entity.isRemoved() && entity.getVehicle() == null)
				tickWithPassengers(entity);
		entities.values().removeIf(Entity::isRemoved);
	}

	private void tickWithPassengers(Entity entity) {
		entity.setOldPosAndRot();
		entity.tickCount++;
		entity.tick();
		for (Entity passenger : entity.getPassengers())
			if (!passenger.isRemoved() && passenger.getVehicle() == entity)
				tickWithPassengers(passenger);
	}

	public BlockState getBlockState(BlockPos pos) {
		BlockState state = blocks.get(pos);
		if (state != null)
			return state;
		return pos.getY() < GROUND && pos.getY() >= -64 ? Blocks.STONE.defaultBlockState() : Blocks.AIR.defaultBlockState();
	}

	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		// Flags are ignored and no neighbour or client updates happen; Minecraft uses them to
		// choose those updates.
		blocks.put(pos, state);
		return true;
	}

	public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
		if (getBlockState(pos).isAir())
			return false;
		// dropBlock is ignored, so nothing drops; Minecraft drops the block's loot when it is
		// true.
		record("block broken at " + pos);
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	public boolean isEmptyBlock(BlockPos pos) {
		return getBlockState(pos).isAir();
	}

	public int getHeight(Heightmap.Types type, int x, int z) {
		for (int y = 319; y >= -64; y--)
			if (getBlockState(new BlockPos(x, y, z)).canOcclude())
				return y + 1;
		return -64;
	}

	public void levelEvent(int type, BlockPos pos, int data) {
		record("level event " + type + " at " + pos + " (" + data + ")");
	}

	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		record("sound " + (sound == null ? "null" : sound.location()) + " at " + pos + " volume " + volume + " pitch " + pitch);
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		record("sound " + (sound == null ? "null" : sound.location()) + " at " + BlockPos.containing(x, y, z) + " volume " + volume + " pitch " + pitch);
	}

	/**
	 * Records the explosion only, while Minecraft's explosion also breaks blocks and hurts
	 * entities.
	 */
	public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		record("explosion of " + radius + " at " + BlockPos.containing(x, y, z) + " (" + interaction + ")");
	}

	public enum ExplosionInteraction {
		BLOCK, MOB
	}
}
