/*
 * Toggles the entity's synced leadBulletActive flag, gated by leadBulletActivationCooldown. When
 * the cooldown is below 1, the call plays a sound, sets the cooldown to 40, and flips the flag. It
 * marks the synced variables dirty after each write. A call made during the cooldown has no
 * effect.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class LeadBulletActivationCallProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Client-side calls do nothing, so only the server branch of the sound block below is
		// reached from here. This method sets the cooldown but never lowers it, so the toggle
		// stays blocked until the value is below 1 again.
		if (!world.isClientSide() && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).leadBulletActivationCooldown < 1) {
			{
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:anchored")),
								SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z,
								BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:anchored")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.leadBulletActivationCooldown = 40;
				_vars.markSyncDirty();
			}
			// Flipping the current value means that successive allowed calls alternate the flag on
			// and off.
			if (!(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).leadBulletActive)) {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.leadBulletActive = true;
					_vars.markSyncDirty();
				}
			} else {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.leadBulletActive = false;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
