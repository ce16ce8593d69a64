// Stand-in for Minecraft's AttributeMap: the attribute instances of one entity.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

	public AttributeMap(AttributeSupplier supplier) {
		supplier.values().forEach((holder, base) -> instances.put(holder.value(), new AttributeInstance(holder, base)));
	}

	public boolean hasAttribute(Holder<Attribute> attribute) {
		return instances.containsKey(attribute.value());
	}

	public AttributeInstance getInstance(Holder<Attribute> attribute) {
		return instances.get(attribute.value());
	}

	/** Holds the modifier on its attribute while its source lasts (a held item, an effect), unless the entity lacks the attribute or holds it already. */
	public void addTransientModifier(Holder<Attribute> attribute, AttributeModifier modifier) {
		AttributeInstance instance = getInstance(attribute);
		if (instance != null && !instance.hasModifier(modifier.id()))
			instance.addTransientModifier(modifier);
	}

	public void removeModifier(Holder<Attribute> attribute, AttributeModifier modifier) {
		AttributeInstance instance = getInstance(attribute);
		if (instance != null)
			instance.removeModifier(modifier.id());
	}

	public void assignBaseValues(AttributeMap other) {
		other.instances.forEach((attribute, instance) -> {
			AttributeInstance own = instances.get(attribute);
			if (own != null)
				own.setBaseValue(instance.getBaseValue());
		});
	}

	/** Copies every base value and modifier, as the server's attribute packets do for a client's player. */
	public void assignAllValues(AttributeMap other) {
		other.instances.forEach((attribute, instance) -> {
			AttributeInstance own = instances.get(attribute);
			if (own != null)
				own.replaceFrom(instance);
		});
	}

	/**
	 * Saves a compound keyed by attribute id, unlike Minecraft, which saves a list of entries each
	 * carrying its id.
	 */
	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		instances.forEach((attribute, instance) -> {
			CompoundTag entry = new CompoundTag();
			entry.putDouble("base", instance.getBaseValue());
			CompoundTag modifiers = new CompoundTag();
			instance.getPermanentModifiers().forEach((id, m) -> {
				CompoundTag mod = new CompoundTag();
				mod.putDouble("amount", m.amount());
				mod.putString("operation", m.operation().name());
				modifiers.put(id.toString(), mod);
			});
			entry.put("modifiers", modifiers);
			tag.put(String.valueOf(BuiltInRegistries.ATTRIBUTE.getKey(attribute)), entry);
		});
		return tag;
	}

	public void load(CompoundTag tag) {
		instances.forEach((attribute, instance) -> tag.getCompound(String.valueOf(BuiltInRegistries.ATTRIBUTE.getKey(attribute))).ifPresent(entry -> {
			instance.setBaseValue(entry.getDoubleOr("base", instance.getBaseValue()));
			entry.getCompound("modifiers").ifPresent(mods -> mods.keySet().forEach(id -> mods.getCompound(id).ifPresent(mod -> {
				ResourceLocation rl = ResourceLocation.parse(id);
				instance.removeModifier(rl);
				instance.addPermanentModifier(new AttributeModifier(rl, mod.getDoubleOr("amount", 0), AttributeModifier.Operation.valueOf(mod.getStringOr("operation", "ADD_VALUE"))));
			})));
		}));
	}
}
