// Stand-in for Minecraft's DamageTypes: the vanilla damage types, registered as data, and those of every data/<namespace>/damage_type/*.json on the classpath.
package net.minecraft.world.damagesource;

import java.io.File;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.util.Enumeration;

import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
	public static final ResourceKey<DamageType> GENERIC = register("generic", "generic");
	public static final ResourceKey<DamageType> PLAYER_ATTACK = register("player_attack", "player");
	public static final ResourceKey<DamageType> MOB_ATTACK = register("mob_attack", "mob");
	public static final ResourceKey<DamageType> ARROW = register("arrow", "arrow");

	static {
		try {
			// Damage types are read here only from data folders on the classpath, once, when this
			// class loads, and only their message_id is kept. Vanilla loads them from data packs
			// into the server's registries.
			Enumeration<URL> roots = DamageTypes.class.getClassLoader().getResources("data");
			while (roots.hasMoreElements()) {
				File[] namespaces = new File(roots.nextElement().toURI()).listFiles();
				for (File namespace : namespaces == null ? new File[0] : namespaces) {
					File[] files = new File(namespace, "damage_type").listFiles((dir, name) -> name.endsWith(".json"));
					for (File file : files == null ? new File[0] : files)
						try (Reader reader = Files.newBufferedReader(file.toPath())) {
							String msgId = JsonParser.parseReader(reader).getAsJsonObject().get("message_id").getAsString();
							BuiltInRegistries.DAMAGE_TYPE.register(ResourceLocation.fromNamespaceAndPath(namespace.getName(), file.getName().replace(".json", "")), new DamageType(msgId));
						}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read the damage types", e);
		}
	}

	private static ResourceKey<DamageType> register(String name, String msgId) {
		ResourceKey<DamageType> key = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
		BuiltInRegistries.DAMAGE_TYPE.register(key.location(), new DamageType(msgId));
		return key;
	}
}
