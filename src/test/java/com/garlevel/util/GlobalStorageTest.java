/*
 * Writes values through the shared GlobalStorage and records through Util, then reads them back
 * from a GlobalStorage built afresh, so a pass shows the data reached the app's files rather than
 * only memory. Each stored value type is checked, along with remove, clear and record replacement.
 */
package com.garlevel.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * GlobalStorage and Util's records last across a restart: a store opened afresh on the same
 * app files (as the next run of the program opens it) reads what the last one wrote.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalStorageTest {

	private Context app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// The shared store is set up with true and the reopened one with false; what the flag
		// changes is not checked here.
		GlobalStorage.getInstance().init(app, true);
	}

	private GlobalStorage reopened() {
		// A new instance rather than getInstance, so nothing held in the shared one can answer.
		GlobalStorage storage = new GlobalStorage();
		storage.init(app, false);
		return storage;
	}

	@Test
	public void valuesSurviveReopenAndClear() {
		GlobalStorage storage = GlobalStorage.getInstance();
		Vector files = new Vector();
		files.addElement("resort1.zip");
		storage.addValue("bool", Boolean.TRUE);
		storage.addValue("int", 42);
		storage.addValue("long", 1700000000123L);
		storage.addValue("float", 2.5f);
		storage.addValue("premium", "true");
		storage.addValue("isBonusLevel", new int[][] { { 1, 0 }, { 2, 1 } });
		storage.addValue("files", files);
		// Added, then removed before the reopen, so it must be gone from the files as well.
		storage.addValue("gone", 1);
		storage.remove("gone");

		GlobalStorage next = reopened();
		assertEquals(Boolean.TRUE, next.getValue("bool"));
		assertEquals(42, next.getValue("int"));
		// A value beyond the int range checks that a long loads back as a long.
		assertEquals(1700000000123L, (long) next.getValue("long"));
		assertEquals(2.5f, (Float) next.getValue("float"), 0f);
		assertEquals("true", next.getValue("premium"));
		assertArrayEquals(new int[][] { { 1, 0 }, { 2, 1 } }, (int[][]) next.getValue("isBonusLevel"));
		assertEquals(files, next.getValue("files"));
		assertNull(next.getValue("gone"));

		storage.clear();
		// clear must also reach the files, which a fresh reopen shows.
		assertNull(reopened().getValue("int"));
	}

	@Test
	public void recordsSurviveUntilDeleted() {
		Util.updateRecord("restorant_Ingame_data", new byte[] { 1, 2, 3 });
		// The shorter second write must replace the whole record: reading gives 4, 5 with no
		// leftover 3.
		Util.updateRecord("restorant_Ingame_data", new byte[] { 4, 5 });
		assertArrayEquals(new byte[] { 4, 5 }, Util.getRmsData("restorant_Ingame_data"));
		// A record that was never written reads as null.
		assertNull(Util.getRmsData("helpindex"));
		Util.deleteRMS("restorant_Ingame_data");
		assertNull(Util.getRmsData("restorant_Ingame_data"));
	}
}
