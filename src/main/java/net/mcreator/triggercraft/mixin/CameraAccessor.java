/*
 * Mixin accessor that lets other code set Camera's otherwise inaccessible detached flag.
 */
package net.mcreator.triggercraft.mixin;

import net.minecraft.client.Camera;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Camera.class)
public interface CameraAccessor {
	@Accessor
	void setDetached(boolean detached);
}
