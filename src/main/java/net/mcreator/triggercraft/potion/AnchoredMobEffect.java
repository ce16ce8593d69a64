/*
 * A harmful status effect that, while active, makes the affected entity fall faster and move
 * slower through two attribute modifiers.
 */
package net.mcreator.triggercraft.potion;

import net.mcreator.triggercraft.TriggercraftMod;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class AnchoredMobEffect extends MobEffect {
	public AnchoredMobEffect() {
		super(MobEffectCategory.HARMFUL, -13421773);
		// Adds 0.05 to gravity, so the default 0.08 becomes 0.13.
		this.addAttributeModifier(Attributes.GRAVITY, ResourceLocation.fromNamespaceAndPath(TriggercraftMod.MODID, "effect.anchored_0"), 0.05, AttributeModifier.Operation.ADD_VALUE);
		// Removes 30% of base speed; a base of 0.1 loses 0.03, leaving 0.07 before other
		// modifiers.
		this.addAttributeModifier(Attributes.MOVEMENT_SPEED, ResourceLocation.fromNamespaceAndPath(TriggercraftMod.MODID, "effect.anchored_1"), -0.3, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
	}
}
