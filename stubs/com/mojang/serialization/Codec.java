// Stand-in for DataFixerUpper's Codec: turns a value into a tag value and back.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
	Object encode(A value);

	A decode(Object tag);

	static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
		return new Codec<>() {
			public Object encode(A value) {
				return encoder.apply(value);
			}

			public A decode(Object tag) {
				return decoder.apply(tag);
			}
		};
	}
}
