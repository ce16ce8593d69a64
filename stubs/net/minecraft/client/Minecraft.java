// Stand-in for Minecraft's Minecraft: the client, with its level, its player, its queued work and one HUD frame per tick.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.Queue;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.entity.state.PlayerRenderState;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterRenderStateModifiersEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
	private static Minecraft instance;
	public final Font font = new Font();
	public LocalPlayer player;
	public ClientLevel level;
	private final MinecraftServer server;
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	private Connection connection;
	private List<String> lastFrame = new ArrayList<>();
	private List<String> lastRendered = new ArrayList<>();
	private List<String> rendering = new ArrayList<>();
	public final ParticleEngine particleEngine = new ParticleEngine();
	private final Camera camera = new Camera();
	private final EntityModelSet entityModels;
	private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();
	private final PlayerRenderer playerRenderer;

	static {
		// The real client turns held keys into movement through its per-tick input handling and
		// sends that movement to the server. Here a jump press makes the client player and the
		// server player jump at once, each only if it is on the ground.
		KeyMapping.register(new KeyMapping("key.jump", 32, "key.categories.movement") {
			@Override
			public void setDown(boolean down) {
				super.setDown(down);
				Minecraft client = getInstance();
				if (down && client.player.onGround()) {
					client.player.jumpFromGround();
					if (client.connection.player().onGround())
						client.connection.player().jumpFromGround();
				}
			}
		});
		KeyMapping.register(new KeyMapping("key.sneak", 340, "key.categories.movement") {
			@Override
			public void setDown(boolean down) {
				super.setDown(down);
				getInstance().player.setShiftKeyDown(down);
				getInstance().connection.player().setShiftKeyDown(down);
			}
		});
		KeyMapping.register(new KeyMapping("key.sprint", 341, "key.categories.movement") {
			@Override
			public void setDown(boolean down) {
				super.setDown(down);
				getInstance().player.setSprinting(down);
				getInstance().connection.player().setSprinting(down);
			}
		});
	}

	static {
		for (int i = 0; i < 9; i++) {
			int slot = i;
			KeyMapping.register(new KeyMapping("key.hotbar." + (i + 1), 49 + i, "key.categories.inventory") {
				@Override
				public void setDown(boolean down) {
					super.setDown(down);
					if (down) {
						getInstance().player.getInventory().setSelectedSlot(slot);
						getInstance().connection.player().getInventory().setSelectedSlot(slot);
					}
				}
			});
		}
	}

	/** Client start: every layer definition is baked and every registered renderer created, then the mods add their layers. */
	public Minecraft(MinecraftServer server) {
		this.server = server;
		instance = this;
		entityModels = new EntityModelSet(LayerDefinitions.ROOTS);
		LayerDefinitions.ROOTS.keySet().forEach(entityModels::bakeLayer);
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(entityModels);
		EntityRenderers.PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.create(context)));
		playerRenderer = new PlayerRenderer(context, false);
		ModLoader.load().getEventBus().post(new EntityRenderersEvent.AddLayers(entityModels));
	}

	public EntityModelSet getEntityModels() {
		return entityModels;
	}

	public EntityRenderer<?, ?> getRenderer(EntityType<?> type) {
		return renderers.get(type);
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public Connection getConnection() {
		return connection;
	}

	public void connect(Connection connection) {
		this.connection = connection;
	}

	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void runAllTasks() {
		Runnable task;
		while ((task = tasks.poll()) != null)
			task.run();
	}

	/** The server's player joins: the client builds its level and its own player with the same entity id. */
	public void joinWorld(ServerPlayer serverPlayer) {
		level = new ClientLevel();
		respawn(serverPlayer);
	}

	public void respawn(ServerPlayer serverPlayer) {
		if (player != null)
			level.removeEntity(player);
		player = new LocalPlayer(level, serverPlayer.getGameProfile());
		player.setId(serverPlayer.getId());
		player.teleportTo(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ());
		player.setYRot(serverPlayer.getYRot());
		player.setXRot(serverPlayer.getXRot());
		level.addFreshEntity(player);
		syncEntities();
	}

	/** What vanilla packets would carry: the client's copies of the server's entities and their state. */
	private void syncEntities() {
		for (Entity entity : level.getAllEntities()) {
			Entity original = server.overworld().getEntity(entity.getId());
			if (original == null || original.isRemoved() || entity.isRemoved())
				level.removeEntity(entity);
		}
		for (Entity original : server.overworld().getAllEntities()) {
			if (original.isRemoved())
				continue;
			if (level.getEntity(original.getId()) == null) {
				Entity copy = original instanceof ServerPlayer serverPlayer ? new RemotePlayer(level, serverPlayer.getGameProfile()) : original.getType().create(level);
				copy.setId(original.getId());
				level.addFreshEntity(copy);
			}
			Entity copy = level.getEntity(original.getId());
			if (copy instanceof AbstractClientPlayer player && original instanceof ServerPlayer serverPlayer)
				player.copyVanillaState(serverPlayer);
			else
				copy.copyPosition(original);
		}
	}

	public void tick() {
		runAllTasks();
		if (level == null)
			return;
		syncEntities();
		level.tickEntities();
		particleEngine.tick();
		// Only the view angles travel from client to server here, set straight on the server
		// player; positions come the other way through syncEntities, where Minecraft would send
		// movement packets.
		ServerPlayer own = connection.player();
		own.setYRot(player.getYRot());
		own.setXRot(player.getXRot());
		renderFrame();
	}

	private void renderFrame() {
		rendering = new ArrayList<>();
		MultiBufferSource buffers = new MultiBufferSource() {
		};
		for (Entity entity : level.getAllEntities())
			renderEntity(entity, buffers);
		particleEngine.render(camera, 0);
		lastRendered = rendering;
		// The GUI is always 427 by 240 here, whereas Minecraft sizes it from the window's scaled
		// size.
		GuiGraphics graphics = new GuiGraphics(427, 240);
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics));
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
		lastFrame = graphics.drawn();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private void renderEntity(Entity entity, MultiBufferSource buffers) {
		EntityRenderer renderer = entity instanceof AbstractClientPlayer ? playerRenderer : renderers.get(entity.getType());
		if (renderer == null)
			return;
		PoseStack poseStack = new PoseStack();
		EntityRenderState state = renderer.createRenderState(entity, 0);
		RegisterRenderStateModifiersEvent.Modifier.apply(renderer, entity, state);
		rendering.add(entity.getName().getString() + " #" + entity.getId() + (renderer instanceof LivingEntityRenderer living ? " texture " + living.getTextureLocation((LivingEntityRenderState) state) : ""));
		if (state instanceof PlayerRenderState playerState && NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(playerState, playerRenderer, 0, poseStack, buffers, 15728880)).isCanceled())
			return;
		renderer.render(state, poseStack, buffers, 15728880);
	}

	/** A model the client would have drawn, with its render type and texture. */
	public void recordRender(String line) {
		rendering.add(line);
	}

	/** What the last frame would have drawn in the world: each entity with its texture, then each model with its render type. */
	public List<String> lastRendered() {
		return lastRendered;
	}

	/** What the HUD drew on the last frame. */
	public List<String> lastFrame() {
		return lastFrame;
	}
}
