/*
 * Advances the per-entity timers by one step each time it is called. Each of six counters in the
 * player variables drops by 1 while it is above zero and is marked for client sync. When the
 * shield animation timer runs out, a movement-freeze modifier is lifted. Finally, control passes
 * in a fixed order to the cooldown routines of the individual weapons and abilities.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class TriggerCooldownsControlCallProcedure {
    /**
     * world and the coordinates are not read here; they are only forwarded to the first six weapon
     * routines.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        // The > 0 guard makes zero the floor. A counter at 3 goes 3, 2, 1, 0 over three calls and
        // then stays at 0, and one already at 0 is left alone.
        if (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).GrasshopperCooldown) > 0) {
            {
                TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
                // The current value is read back through getData rather than _vars, but both refer
                // to the same attachment, so the result is the stored value minus 1.
                _vars.GrasshopperCooldown = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).GrasshopperCooldown - 1;
                // markSyncDirty flags the changed variables to be sent to the client. Without it,
                // client-side displays would keep showing the old counter.
                _vars.markSyncDirty();
            }
        }
        if (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).escudoCooldown) > 0) {
            {
                TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
                _vars.escudoCooldown = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).escudoCooldown - 1;
                _vars.markSyncDirty();
            }
        }
        if (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionShieldCooldown) > 0) {
            {
                TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
                _vars.trionShieldCooldown = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionShieldCooldown - 1;
                _vars.markSyncDirty();
            }
        }
        if (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).gunRecoilLength) > 0) {
            {
                TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
                _vars.gunRecoilLength = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).gunRecoilLength - 1;
                _vars.markSyncDirty();
            }
        }
        if (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).leadBulletActivationCooldown) > 0) {
            {
                TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
                _vars.leadBulletActivationCooldown = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).leadBulletActivationCooldown - 1;
                _vars.markSyncDirty();
            }
        }
        // Unlike the other counters, escudoAnimTime also ends an effect when it runs out, so its
        // follow-up check sits inside the decrement branch.
        if (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).escudoAnimTime) > 0) {
            {
                TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
                _vars.escudoAnimTime = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).escudoAnimTime - 1;
                _vars.markSyncDirty();
            }
            // This check passes only on the call that takes the timer from 1 to 0. Later calls
            // skip the whole branch because the outer > 0 guard fails.
            if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).escudoAnimTime < 1) {
                if (entity instanceof LivingEntity _livingFreeze) {
                    AttributeInstance _attrFreeze = _livingFreeze.getAttribute(Attributes.MOVEMENT_SPEED);
                    // Not every living entity need have a movement speed instance, so the null
                    // check avoids a crash. Removing the freeze_movement id when it is absent does
                    // nothing.
                    if (_attrFreeze != null) {
                        ResourceLocation _modIdFreeze = ResourceLocation.fromNamespaceAndPath("triggercraft", "freeze_movement");
                        _attrFreeze.removeModifier(_modIdFreeze);
                    }
                }
            }
        }
        // The weapon routines run after the shared counters have been updated in this call.
        KogetsuCooldownsCallProcedure.execute(world, x, y, z, entity);
        RaygustCooldownsCallProcedure.execute(world, x, y, z, entity);
        ScorpionCooldownsCallProcedure.execute(world, x, y, z, entity);
        EgretCooldownsCallProcedure.execute(world, x, y, z, entity);
        HandgunCooldownsCallProcedure.execute(world, x, y, z, entity);
        IbisCooldownsCallProcedure.execute(world, x, y, z, entity);
        // These four routines take only the entity, unlike the six before them.
        TrionBodyCooldownsCallProcedure.execute(entity);
        AsteroidCooldownsCallProcedure.execute(entity);
        DummyBeaconCooldownsCallProcedure.execute(entity);
        TeleporterCooldownsProcedure.execute(entity);
    }
}
