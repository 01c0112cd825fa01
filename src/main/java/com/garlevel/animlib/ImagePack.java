package com.garlevel.animlib;

import java.io.InputStream;
import java.util.Vector;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** The images (modules) that the shapes of an animation group draw. */
public class ImagePack {

	/** the game's scale in percent of the master size (100 = master), set by Resources */
	public static float perX = 100, perY = 100;

	private Bitmap[] images = new Bitmap[0];

	/**
	 * Reads a .modules file: UTF-8 text, one statement a line, '#' starts a comment.
	 *   image NAME         the next module: the image asset NAME (a path under src/main/assets)
	 * Modules are numbered from 0 in the order they appear. Each image is scaled by the delta
	 * percentages (0 = master size) and read through the context of the last ENUtil.getFileByteData.
	 */
	public void load(byte[] modulesData, int dxPct, int dyPct) throws Exception {
		if (ENUtil.context == null)
			throw new Exception("no context to read images through");
		Vector list = new Vector();
		String[] lines = new String(modulesData, "UTF-8").split("\n");
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			int hash = line.indexOf('#');
			if (hash >= 0)
				line = line.substring(0, hash);
			line = line.trim();
			if (line.length() == 0)
				continue;
			String[] w = line.split("\\s+");
			if (!w[0].equals("image") || w.length != 2)
				throw new Exception("modules line " + (i + 1) + ": cannot read \"" + line + "\"");
			InputStream in = ENUtil.context.getAssets().open(w[1]);
			Bitmap bm;
			try {
				bm = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
			if (bm == null)
				throw new Exception("modules line " + (i + 1) + ": cannot decode " + w[1]);
			if (dxPct != 0 || dyPct != 0) {
				int wd = Math.max(1, bm.getWidth() * (100 + dxPct) / 100);
				int ht = Math.max(1, bm.getHeight() * (100 + dyPct) / 100);
				bm = Bitmap.createScaledBitmap(bm, wd, ht, true);
			}
			list.addElement(bm);
		}
		images = new Bitmap[list.size()];
		list.copyInto(images);
	}

	/** Module {@code index}, or null when there is none. */
	public Bitmap getImage(int index) {
		return index >= 0 && index < images.length ? images[index] : null;
	}

	void unload() {
		images = new Bitmap[0];
	}
}
