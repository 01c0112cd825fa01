/*
 * Writes a mixed sequence of values with the Util save-data helpers into one byte stream, then
 * reads them back with the matching readers in the same order. Reading the stream to its end
 * checks that writers and readers agree on every value's size.
 */
package com.garlevel.miniframework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/** The save-data helpers give back what they wrote, in the order written. */
public class UtilIOTest {

	@Test
	public void readsBackWhatWasWritten() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The last argument is the byte width. The reader must be given the same width, or every
		// later read would be shifted.
		Util.writeInt(out, 200, 1);
		Util.writeInt(out, 40000, 2);
		Util.writeInt(out, -123456789, 4);
		Util.writeString(out, "Héllo");
		// Null is written as its own case and reads back as null rather than as an empty string.
		Util.writeString(out, null);
		Util.writeBoolean(out, true);
		Util.writeIntArray(out, new int[] { 1, -2, 3 });
		// The empty middle row has to keep its place, so that the row after it is still found at
		// index 2.
		Util.write2DIntArray(out, new int[][] { { 4 }, {}, { 5, 6 } });
		Util.writeBooleanArray(out, new boolean[] { false, true });
		// The float is written with 8, and readFlaot must be passed the same 8.
		Util.writeFloat(out, 12.75f, 8);
		Util.writeFloatArray(out, new float[] { 0.5f, -3f });

		ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
		assertEquals(200, Util.readInt(in, 1));
		assertEquals(40000, Util.readInt(in, 2));
		assertEquals(-123456789, Util.readInt(in, 4));
		assertEquals("Héllo", Util.readString(in));
		assertNull(Util.readString(in));
		assertTrue(Util.readBoolean(in));
		assertArrayEquals(new int[] { 1, -2, 3 }, Util.readIntArray(in));
		int[][] a = Util.read2DIntArray(in);
		assertArrayEquals(new int[] { 5, 6 }, a[2]);
		assertEquals(0, a[1].length);
		assertEquals(true, Util.readBooleanArray(in)[1]);
		assertEquals(12.75f, Util.readFlaot(in, 8), 0f);
		assertArrayEquals(new float[] { 0.5f, -3f }, Util.readFloatArray(in), 0f);
		// -1 means every byte written was consumed and none was left over.
		assertEquals(-1, in.read());
	}
}
