// Stand-in for Minecraft's AttributeSupplier: the attributes an entity type starts with and their base values.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeSupplier {
	private final Map<Holder<Attribute>, Double> values;

	private AttributeSupplier(Map<Holder<Attribute>, Double> values) {
		this.values = values;
	}

	public Map<Holder<Attribute>, Double> values() {
		return values;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private final Map<Holder<Attribute>, Double> values = new LinkedHashMap<>();

		public Builder add(Holder<? extends Attribute> attribute) {
			return add(attribute, attribute.value().getDefaultValue());
		}

		@SuppressWarnings("unchecked")
		public Builder add(Holder<? extends Attribute> attribute, double value) {
			values.put((Holder<Attribute>) attribute, value);
			return this;
		}

		public Builder combine(AttributeSupplier other) {
			values.putAll(other.values);
			return this;
		}

		public AttributeSupplier build() {
			return new AttributeSupplier(new LinkedHashMap<>(values));
		}
	}
}
