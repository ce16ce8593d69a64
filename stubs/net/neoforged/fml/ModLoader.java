// Stand-in for FML's ModLoader: reads META-INF/neoforge.mods.toml, constructs the @Mod class with its bus, registers the @EventBusSubscriber classes and fires the loading events in NeoForge's order.
package net.neoforged.fml;

import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;
import net.neoforged.neoforge.client.event.RegisterRenderStateModifiersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
	private static ModContainer container;

	public static synchronized ModContainer load() {
		if (container != null)
			return container;
		try {
			URL toml = ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
			if (toml == null)
				throw new IllegalStateException("No META-INF/neoforge.mods.toml on the classpath");
			CommentedConfig mods;
			try (Reader reader = new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)) {
				mods = new TomlParser().parse(reader);
			}
			List<Config> entries = mods.get("mods");
			// Only the first [[mods]] entry is loaded, unlike FML, which loads every mod the file
			// lists.
			String modId = entries.get(0).get("modId");
			// Classes are found by walking the folder that holds META-INF, so only a class
			// directory works here, while FML also reads mod jars.
			List<Class<?>> classes = scan(Path.of(toml.toURI()).getParent().getParent());
			IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
			container = new ModContainer(modId, modBus);
			Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
					.orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
			construct(modClass, modBus);
			// Subscribers are chosen by Dist.CLIENT alone and their modid is not checked, unlike
			// FML, which also matches each subscriber to its own mod.
			for (Class<?> c : classes)
				if (c.isAnnotationPresent(EventBusSubscriber.class) && Arrays.asList(c.getAnnotation(EventBusSubscriber.class).value()).contains(Dist.CLIENT))
					subscribe(c, modBus);
			Stream.of(NeoForgeRegistries.ATTACHMENT_TYPES, NeoForgeMod.SWIM_SPEED, DamageTypes.GENERIC, EntityType.PLAYER).count();
			for (Registry<?> registry : new ArrayList<>(BuiltInRegistries.all()))
				modBus.post(new RegisterEvent(registry));
			DefaultAttributes.put(EntityType.PLAYER, Player.createAttributes().build());
			modBus.post(new EntityAttributeCreationEvent());
			modBus.post(new EntityAttributeModificationEvent());
			modBus.post(new RegisterSpawnPlacementsEvent());
			// Every event here is posted on the calling thread in turn, while NeoForge dispatches
			// FMLCommonSetupEvent to mods in parallel.
			modBus.post(new FMLCommonSetupEvent());
			modBus.post(new RegisterPayloadHandlersEvent());
			modBus.post(new RegisterKeyMappingsEvent());
			modBus.post(new RegisterRangeSelectItemModelPropertyEvent());
			modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
			modBus.post(new EntityRenderersEvent.RegisterRenderers());
			modBus.post(new RegisterParticleProvidersEvent());
			modBus.post(new RegisterRenderStateModifiersEvent());
			return container;
		} catch (Exception e) {
			container = null;
			throw new IllegalStateException("Loading the mod failed", e);
		}
	}

	private static List<Class<?>> scan(Path root) throws Exception {
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.');
				classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
			}
		}
		return classes;
	}

	private static void construct(Class<?> modClass, IEventBus modBus) throws Exception {
		Constructor<?> constructor = modClass.getConstructors()[0];
		Object[] args = Arrays.stream(constructor.getParameterTypes()).map(t -> t == IEventBus.class ? modBus : t == ModContainer.class ? container : t == Dist.class ? Dist.CLIENT : null).toArray();
		try {
			constructor.newInstance(args);
		} catch (InvocationTargetException e) {
			throw unwrap(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static void subscribe(Class<?> subscriber, IEventBus modBus) {
		for (Method method : subscriber.getDeclaredMethods()) {
			SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
			if (annotation == null || !Modifier.isStatic(method.getModifiers()))
				continue;
			Class<? extends Event> eventType = (Class<? extends Event>) method.getParameterTypes()[0];
			IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
			method.setAccessible(true);
			bus.addListener(annotation.priority(), annotation.receiveCanceled(), (Class<Event>) eventType, event -> {
				try {
					method.invoke(null, event);
				} catch (InvocationTargetException e) {
					throw unwrap(e);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			});
		}
	}

	private static RuntimeException unwrap(InvocationTargetException e) {
		return e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
	}

	/** Reads each config from <gameDir>/config/<file> when it is there; otherwise the spec takes its defaults. */
	public static void loadConfigs(Path gameDir) {
		for (ModConfig config : container.getConfigs()) {
			File file = gameDir.resolve("config").resolve(config.fileName()).toFile();
			// A missing file is not created and no config event is posted after loading, unlike
			// FML, which writes the defaults out and fires ModConfigEvent.Loading.
			if (!file.isFile()) {
				config.spec().load(null);
				continue;
			}
			try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
				config.spec().load(new TomlParser().parse(reader));
			} catch (java.io.IOException e) {
				throw new IllegalStateException("Cannot read " + file, e);
			}
		}
	}
}
