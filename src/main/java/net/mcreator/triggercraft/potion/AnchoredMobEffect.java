package net.mcreator.triggercraft.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class AnchoredMobEffect extends MobEffect {
	public AnchoredMobEffect() {
		super(MobEffectCategory.HARMFUL, -13421773);
	}
}
