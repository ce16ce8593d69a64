// Stand-in for Minecraft's CompoundTag: a map of named values, printed as SNBT and written as bytes.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class CompoundTag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public boolean contains(String key) {
		return values.containsKey(key);
	}

	public Set<String> keySet() {
		return values.keySet();
	}

	public Object get(String key) {
		return values.get(key);
	}

	public void put(String key, Object value) {
		values.put(key, value);
	}

	public void putDouble(String key, double value) {
		values.put(key, value);
	}

	public void putFloat(String key, float value) {
		values.put(key, value);
	}

	public void putInt(String key, int value) {
		values.put(key, value);
	}

	public void putBoolean(String key, boolean value) {
		values.put(key, (byte) (value ? 1 : 0));
	}

	public void putString(String key, String value) {
		values.put(key, value);
	}

	public double getDoubleOr(String key, double fallback) {
		return values.get(key) instanceof Number n ? n.doubleValue() : fallback;
	}

	public float getFloatOr(String key, float fallback) {
		return values.get(key) instanceof Number n ? n.floatValue() : fallback;
	}

	public int getIntOr(String key, int fallback) {
		return values.get(key) instanceof Number n ? n.intValue() : fallback;
	}

	public boolean getBooleanOr(String key, boolean fallback) {
		return values.get(key) instanceof Number n ? n.byteValue() != 0 : fallback;
	}

	public String getStringOr(String key, String fallback) {
		return values.get(key) instanceof String s ? s : fallback;
	}

	public Optional<CompoundTag> getCompound(String key) {
		return values.get(key) instanceof CompoundTag t ? Optional.of(t) : Optional.empty();
	}

	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		// Only nested compounds are copied deeply and lists are shared with the original, whereas
		// Minecraft's copy() copies every nested tag.
		values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag t ? t.copy() : v));
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundTag t && t.values.equals(values);
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		values.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':').append(snbt(v)));
		return sb.append('}').toString();
	}

	/** A tag value as SNBT. */
	public static String snbt(Object v) {
		if (v instanceof String s)
			return '"' + s.replace("\"", "\\\"") + '"';
		if (v instanceof List<?> list) {
			List<String> parts = new ArrayList<>();
			list.forEach(e -> parts.add(snbt(e)));
			return "[" + String.join(",", parts) + "]";
		}
		return v + (v instanceof Double ? "d" : v instanceof Float ? "f" : v instanceof Byte ? "b" : "");
	}

	public void write(DataOutput out) throws IOException {
		// Writes an entry count first, then each name, type byte and value; real NBT writes type
		// byte, name and payload per entry and ends with an end tag, so these bytes are not NBT.
		out.writeInt(values.size());
		for (Map.Entry<String, Object> e : values.entrySet()) {
			out.writeUTF(e.getKey());
			writeValue(out, e.getValue());
		}
	}

	public static CompoundTag read(DataInput in) throws IOException {
		CompoundTag tag = new CompoundTag();
		for (int n = in.readInt(); n > 0; n--)
			tag.values.put(in.readUTF(), readValue(in));
		return tag;
	}

	private static void writeValue(DataOutput out, Object v) throws IOException {
		if (v instanceof Byte b) {
			out.writeByte(1);
			out.writeByte(b);
		} else if (v instanceof Integer i) {
			out.writeByte(3);
			out.writeInt(i);
		} else if (v instanceof Float f) {
			out.writeByte(5);
			out.writeFloat(f);
		} else if (v instanceof Double d) {
			out.writeByte(6);
			out.writeDouble(d);
		} else if (v instanceof String s) {
			out.writeByte(8);
			out.writeUTF(s);
		} else if (v instanceof List<?> list) {
			// Each list element carries its own type byte here, unlike NBT lists, which store one
			// element type before the length.
			out.writeByte(9);
			out.writeInt(list.size());
			for (Object e : list)
				writeValue(out, e);
		} else if (v instanceof CompoundTag t) {
			out.writeByte(10);
			t.write(out);
		} else {
			throw new IOException("Cannot write " + v);
		}
	}

	private static Object readValue(DataInput in) throws IOException {
		switch (in.readByte()) {
			case 1: return in.readByte();
			case 3: return in.readInt();
			case 5: return in.readFloat();
			case 6: return in.readDouble();
			case 8: return in.readUTF();
			case 9: {
				List<Object> list = new ArrayList<>();
				for (int n = in.readInt(); n > 0; n--)
					list.add(readValue(in));
				return list;
			}
			case 10: return read(in);
			default: throw new IOException("Bad tag");
		}
	}
}
