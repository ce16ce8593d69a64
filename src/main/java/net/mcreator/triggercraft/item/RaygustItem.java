/*
 * Defines a single-stack, fire-resistant item that runs the Raygust slash combo procedure on each
 * swing, plus two numeric item-model properties. Each property asks a procedure for a number about
 * the entity holding the stack and hands it to a range-select item model, which picks the entry
 * whose threshold range that number falls in.
 */
package net.mcreator.triggercraft.item;

import javax.annotation.Nullable;

import com.mojang.serialization.MapCodec;

import net.mcreator.triggercraft.procedures.RaygustDurabilityProviderProcedure;
import net.mcreator.triggercraft.procedures.RaygustModeProviderProcedure;
import net.mcreator.triggercraft.procedures.RaygustSlashComboProcedure;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class RaygustItem extends Item {
	public RaygustItem(Item.Properties properties) {
		super(properties.stacksTo(1).fireResistant());
	}

	@Override
	public boolean onEntitySwing(ItemStack itemstack, LivingEntity entity, InteractionHand hand) {
		// The parent's swing result is kept and returned, so the swing proceeds as the parent
		// decides while the procedure always runs.
		boolean retval = super.onEntitySwing(itemstack, entity, hand);
		RaygustSlashComboProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return retval;
	}

	public record RaygustModeProperty() implements RangeSelectItemModelProperty {
		/**
		 * A unit codec carries no fields, so decoding always yields this one parameterless
		 * instance.
		 */
		public static final MapCodec<RaygustModeProperty> MAP_CODEC = MapCodec.unit(new RaygustModeProperty());

		@Override
		public float get(ItemStack itemStackToRender, @Nullable ClientLevel clientWorld, @Nullable LivingEntity entity, int seed) {
			// The procedure result is narrowed to float; a result of 2.0 becomes 2.0f, and the
			// model then uses the entry with the highest threshold not above 2.
			return (float) RaygustModeProviderProcedure.execute(entity);
		}

		@Override
		public MapCodec<RaygustModeProperty> type() {
			return MAP_CODEC;
		}
	}

	public record RaygustDurabilityProperty() implements RangeSelectItemModelProperty {
		public static final MapCodec<RaygustDurabilityProperty> MAP_CODEC = MapCodec.unit(new RaygustDurabilityProperty());

		@Override
		public float get(ItemStack itemStackToRender, @Nullable ClientLevel clientWorld, @Nullable LivingEntity entity, int seed) {
			// Same pattern as the mode property, with the durability procedure as the source of
			// the number.
			return (float) RaygustDurabilityProviderProcedure.execute(entity);
		}

		@Override
		public MapCodec<RaygustDurabilityProperty> type() {
			return MAP_CODEC;
		}
	}
}
