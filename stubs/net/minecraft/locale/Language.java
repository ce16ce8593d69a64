// Stand-in for Minecraft's Language: the en_us strings of every assets/<namespace>/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class Language {
	private static Language instance;
	private final Map<String, String> strings = new HashMap<>();

	public static Language getInstance() {
		if (instance == null) {
			instance = new Language();
			instance.load();
		}
		return instance;
	}

	/**
	 * Reads en_us only, and only from classpath folders, so a jar root makes it throw; Minecraft
	 * reads the chosen language from resource packs.
	 */
	private void load() {
		try {
			Enumeration<URL> roots = Language.class.getClassLoader().getResources("assets");
			while (roots.hasMoreElements()) {
				java.io.File dir = new java.io.File(roots.nextElement().toURI());
				java.io.File[] namespaces = dir.listFiles();
				if (namespaces == null)
					continue;
				for (java.io.File ns : namespaces) {
					java.io.File file = new java.io.File(ns, "lang/en_us.json");
					if (file.isFile())
						try (InputStreamReader reader = new InputStreamReader(file.toURI().toURL().openStream(), StandardCharsets.UTF_8)) {
							for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet())
								strings.put(e.getKey(), e.getValue().getAsString());
						}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read the language files", e);
		}
	}

	public String getOrDefault(String key) {
		return strings.getOrDefault(key, key);
	}
}
