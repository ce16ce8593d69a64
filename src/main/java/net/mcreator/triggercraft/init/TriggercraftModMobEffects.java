/*
 * Registers one mob effect, triggercraft:anchored, through a deferred register; ANCHORED resolves
 * only after the mob effect registry event runs, which is when AnchoredMobEffect is constructed.
 */
package net.mcreator.triggercraft.init;

import net.mcreator.triggercraft.potion.AnchoredMobEffect;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TriggercraftModMobEffects {

    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "triggercraft");
    public static final DeferredHolder<MobEffect, MobEffect> ANCHORED = REGISTRY.register("anchored", AnchoredMobEffect::new);
}
