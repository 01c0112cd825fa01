package com.garlevel.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;

/** The game's static helpers: screen scaling, random numbers, hit tests and saved records. */
public class Util {

	private static final String RECORD_DIR = "rms";

	private static final Random random = new Random();

	private Util() {
	}

	/** The value changed by a signed percent: value + value * percent / 100. */
	public static int getScaleValue(int value, float percent) {
		return (int) (value + value * percent / 100);
	}

	/** Compares ignoring case; two nulls are equal, a null and a string are not. */
	public static boolean equalsIgnoreCase(String a, String b) {
		if (a == null || b == null) {
			return a == b;
		}
		return a.equalsIgnoreCase(b);
	}

	/** A random number between min and max, both included; min when max is below it. */
	public static int getRandomNumber(int min, int max) {
		if (max < min)
			return min;
		return min + random.nextInt(max - min + 1);
	}

	/** As getRandomNumber: between min and max, both included. */
	public static int getRandomNumberCustom(int min, int max) {
		return getRandomNumber(min, max);
	}

	/**
	 * The direction from (x1, y1) to (x2, y2) in whole degrees from 0 to 359, with screen y
	 * growing downward: 0 is right, 90 down, 180 left, 270 up.
	 */
	public static int getAngle(int x1, int y1, int x2, int y2) {
		int angle = (int) Math.round(Math.toDegrees(Math.atan2(y2 - y1, x2 - x1)));
		return Math.floorMod(angle, 360);
	}

	/** Whether (px, py) lies in the rectangle at (x, y) of size w x h. */
	public static boolean isInRect(int x, int y, int w, int h, int px, int py) {
		return px >= x && px < x + w && py >= y && py < y + h;
	}

	/** Whether two rectangles overlap. */
	public static boolean isRectCollision(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	/** The bytes saved under the record name, or null when there are none. */
	public static byte[] getRmsData(String record) {
		File file = recordFile(record);
		if (file == null || !file.exists()) {
			return null;
		}
		try {
			return Files.readAllBytes(file.toPath());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Saves the bytes under the record name, replacing what was there, at once. */
	public static void updateRecord(String record, byte[] data) {
		File file = recordFile(record);
		if (file == null) {
			return;
		}
		File temp = new File(file.getParentFile(), file.getName() + ".tmp");
		try {
			try (FileOutputStream out = new FileOutputStream(temp)) {
				out.write(data);
				out.flush();
				out.getFD().sync();
			}
			if (!temp.renameTo(file)) {
				throw new java.io.IOException("Cannot replace record " + record);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Deletes the record. */
	public static void deleteRMS(String record) {
		File file = recordFile(record);
		if (file != null) {
			file.delete();
		}
	}

	private static File recordFile(String record) {
		Context context = GlobalStorage.storageContext();
		if (context == null) {
			return null;
		}
		File dir = new File(context.getFilesDir(), RECORD_DIR);
		dir.mkdirs();
		return new File(dir, record);
	}
}
