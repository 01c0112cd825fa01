package com.garlevel.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Saves a Vector of Serilizable objects (vectors may nest) into a byte stream and reads back
 * exactly what was written, leaving the stream just after it so the caller can read on.
 * Subclasses are the factories that make an empty object for a class code.
 *
 * Format of one item: a tag byte, then
 * 0 (null): nothing;
 * 1 (object): the class code as 4 bytes, then the object's own serialize() bytes as they are
 *   (its deserialize reads them back from the same stream);
 * 2 (Vector): the element count as 4 bytes, then each element as an item.
 */
public abstract class Serilize {

	private static final int TAG_NULL = 0;
	private static final int TAG_OBJECT = 1;
	private static final int TAG_VECTOR = 2;

	/** An empty object of the given class code, or null when the code is unknown. */
	public abstract Serilizable getClassObject(int classId, int minSubId, int maxSubId);

	/** Writes a Vector (or a single Serilizable, or null) to the stream. */
	public static void serialize(Object object, ByteArrayOutputStream out) throws Exception {
		if (object == null) {
			out.write(TAG_NULL);
		} else if (object instanceof Vector) {
			Vector vector = (Vector) object;
			out.write(TAG_VECTOR);
			writeInt(out, vector.size());
			for (int i = 0; i < vector.size(); i++) {
				serialize(vector.elementAt(i), out);
			}
		} else if (object instanceof Serilizable) {
			Serilizable item = (Serilizable) object;
			out.write(TAG_OBJECT);
			writeInt(out, item.getClassCode());
			out.write(item.serialize());
		} else {
			throw new IllegalArgumentException("Not serilizable: " + object.getClass().getName());
		}
	}

	/** Reads back one item written by serialize, making its objects through the factory. */
	public static Object deserialize(ByteArrayInputStream in, Serilize factory) throws Exception {
		int tag = in.read();
		if (tag == TAG_NULL) {
			return null;
		}
		if (tag == TAG_VECTOR) {
			int size = readInt(in);
			Vector vector = new Vector(size);
			for (int i = 0; i < size; i++) {
				vector.addElement(deserialize(in, factory));
			}
			return vector;
		}
		if (tag == TAG_OBJECT) {
			int code = readInt(in);
			Serilizable item = factory.getClassObject(code, 0, 0);
			if (item == null) {
				throw new IOException("No class for code " + code);
			}
			item.deserialize(in);
			return item;
		}
		throw new IOException("Bad item tag " + tag);
	}

	private static void writeInt(ByteArrayOutputStream out, int value) {
		out.write(value >>> 24);
		out.write(value >>> 16);
		out.write(value >>> 8);
		out.write(value);
	}

	private static int readInt(ByteArrayInputStream in) throws IOException {
		int value = 0;
		for (int i = 0; i < 4; i++) {
			int b = in.read();
			if (b < 0) {
				throw new IOException("End of data");
			}
			value = (value << 8) | b;
		}
		return value;
	}
}
