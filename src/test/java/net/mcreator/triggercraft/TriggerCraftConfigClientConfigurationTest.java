package net.mcreator.triggercraft;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.triggercraft.configuration.TriggerCraftConfigClientConfiguration;
import net.minecraft.client.main.Main;

class TriggerCraftConfigClientConfigurationTest {
	@Test
	void cameraShakeValuesComeFromTheFileElseTheDefaults(@TempDir Path withFile, @TempDir Path without) throws Exception {
		Files.createDirectories(withFile.resolve("config"));
		// The intensity is written as the integer 2 and must still read back as the double 2.0.
		Files.writeString(withFile.resolve("config/triggercraft-client.toml"), "[visual]\ncamera_shake_max_intensity = 3.5\ncamera_shake_intensity = 2\n");
		Main.start(withFile);
		assertEquals(3.5, TriggerCraftConfigClientConfiguration.CAMERA_SHAKE_MAX_INTENSITY.get());
		assertEquals(2.0, TriggerCraftConfigClientConfiguration.CAMERA_SHAKE_INTENSITY.get());
		Main.start(without);
		assertEquals(6.0, TriggerCraftConfigClientConfiguration.CAMERA_SHAKE_MAX_INTENSITY.get());
		assertEquals(1.0, TriggerCraftConfigClientConfiguration.CAMERA_SHAKE_INTENSITY.get());
	}
}
