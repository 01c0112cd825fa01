package com.garlevel.gtantra;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A sprite sheet: modules (rectangles of one sheet image), frames (modules placed around an
 * origin, plus collision rectangles) and animations (frames shown for a number of render calls).
 * Sizes are in master pixels, scaled at load by the object's percentage (setResizePercentage) or
 * else by the global one (setResizeGlobalPercentage); 100 is the master size.
 */
public class GTantra {

	private static float globalPercentage = 100;
	/** the context of the last getFileByteData call, whose assets hold the sheet images too */
	private static Context assetContext;

	private int ownPercentage = 0;
	private boolean loaded;
	private String sheetName;
	private Bitmap sheet;

	/** per module: x, y, w, h on the sheet (master pixels) */
	private int[][] moduleRects;
	/** per module: its bitmap at the current scale, or the bitmap a caller put in its place */
	private Bitmap[] moduleImages;
	/** per frame, per piece: module, dx, dy, flip (master pixels) */
	private int[][][] framePieces;
	/** per frame, per rectangle: x, y, w, h (master pixels) */
	private int[][][] frameRects;
	/** per animation: frame, ticks, frame, ticks ...; null for one LoadAnimations left out */
	private int[][] anims;
	private float loadedPercentage;

	public GTantra() {
	}

	/**
	 * The game's reader for every asset file: returns the whole file, or null when it cannot be read.
	 * "/name" and "name" both name src/main/assets/name (the context's AssetManager).
	 */
	public static byte[] getFileByteData(String path, Context context) {
		assetContext = context;
		String name = path;
		while (name.startsWith("/"))
			name = name.substring(1);
		InputStream in = null;
		try {
			in = context.getAssets().open(name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			return out.toByteArray();
		} catch (Exception e) {
			android.util.Log.e("GTantra", "cannot read asset " + path, e);
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/** Scale, in percent of the master size, of every sheet that has no percentage of its own. */
	public static void setResizeGlobalPercentage(float percentage) {
		globalPercentage = percentage;
	}

	/** This sheet's own scale in percent; also rescales the modules of a sheet already loaded. */
	public void setResizePercentage(int percentage) {
		ownPercentage = percentage;
		if (loaded && sheet != null && percentage() != loadedPercentage)
			buildModuleImages();
	}

	/**
	 * Reads a .GT file: UTF-8 text, one statement a line, '#' starts a comment, numbers in master pixels.
	 *   image NAME               the sheet image, an asset path relative to src/main/assets
	 *   module X Y W H           the next module: a rectangle of the sheet
	 *   frame                    starts the next frame; its origin is (0,0)
	 *   piece M DX DY FLIP       the frame draws module M with its top-left at (DX,DY); FLIP 1 mirrors, 2 turns upside down
	 *   rect X Y W H             the frame's next collision rectangle, relative to its origin
	 *   anim F:T F:T ...         the next animation: frame F shown for T render calls, in turn
	 * Modules, frames and animations are numbered from 0 in the order they appear.
	 */
	public void Load(String name, byte[] data, boolean flag) {
		unload();
		if (data == null) {
			android.util.Log.e("GTantra", "no data for " + name);
			return;
		}
		ArrayList<int[]> modules = new ArrayList<int[]>();
		ArrayList<ArrayList<int[]>> pieces = new ArrayList<ArrayList<int[]>>();
		ArrayList<ArrayList<int[]>> rects = new ArrayList<ArrayList<int[]>>();
		ArrayList<int[]> animList = new ArrayList<int[]>();
		String image = null;
		String[] lines = new String(data, java.nio.charset.Charset.forName("UTF-8")).split("\n");
		for (int l = 0; l < lines.length; l++) {
			String line = lines[l];
			int hash = line.indexOf('#');
			if (hash >= 0)
				line = line.substring(0, hash);
			line = line.trim();
			if (line.length() == 0)
				continue;
			String[] w = line.split("\\s+");
			String key = w[0];
			if (key.equals("image")) {
				image = w[1];
			} else if (key.equals("module")) {
				modules.add(ints(w, 1, 4));
			} else if (key.equals("frame")) {
				pieces.add(new ArrayList<int[]>());
				rects.add(new ArrayList<int[]>());
			} else if (key.equals("piece")) {
				pieces.get(pieces.size() - 1).add(ints(w, 1, 4));
			} else if (key.equals("rect")) {
				rects.get(rects.size() - 1).add(ints(w, 1, 4));
			} else if (key.equals("anim")) {
				int[] steps = new int[(w.length - 1) * 2];
				for (int i = 1; i < w.length; i++) {
					String[] ft = w[i].split(":");
					steps[(i - 1) * 2] = Integer.parseInt(ft[0]);
					steps[(i - 1) * 2 + 1] = Math.max(1, Integer.parseInt(ft[1]));
				}
				animList.add(steps);
			} else {
				throw new IllegalArgumentException(name + " line " + (l + 1) + ": " + key);
			}
		}
		moduleRects = modules.toArray(new int[modules.size()][]);
		framePieces = new int[pieces.size()][][];
		frameRects = new int[rects.size()][][];
		for (int i = 0; i < framePieces.length; i++) {
			framePieces[i] = pieces.get(i).toArray(new int[0][]);
			frameRects[i] = rects.get(i).toArray(new int[0][]);
		}
		anims = animList.toArray(new int[animList.size()][]);
		sheetName = image;
		if (image != null && moduleRects.length > 0) {
			sheet = loadSheet(image);
		}
		buildModuleImages();
		loaded = true;
	}

	/** Loads the sheet keeping only the listed animations; they keep their numbers. */
	public void LoadAnimations(String name, byte[] data, boolean flag, int[] animIds) {
		Load(name, data, flag);
		if (!loaded)
			return;
		for (int a = 0; a < anims.length; a++) {
			boolean keep = false;
			for (int i = 0; i < animIds.length; i++)
				keep |= animIds[i] == a;
			if (!keep)
				anims[a] = null;
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Drops the sheet's bitmaps; the object can be loaded again. */
	public void unload() {
		loaded = false;
		sheet = null;
		moduleImages = null;
		moduleRects = null;
		framePieces = null;
		frameRects = null;
		anims = null;
	}

	/** The frame at its loaded size; see the scaled form. */
	public void DrawFrame(Canvas canvas, int frame, int x, int y, int flip, Paint paint) {
		DrawFrame(canvas, frame, x, y, flip, 100, 100, paint);
	}

	/**
	 * Draws the frame with its origin at (x,y), scaled by xPercent/yPercent of its size (100 = as
	 * loaded). flip 1 mirrors it left to right, 2 upside down, each within the frame's own box, so
	 * a flipped frame covers the same place and its collision rectangles still fit.
	 */
	public void DrawFrame(Canvas canvas, int frame, int x, int y, int flip, int xPercent, int yPercent, Paint paint) {
		if (!loaded)
			return;
		float percent = percentage();
		int[][] pieces = framePieces[frame];
		canvas.save();
		canvas.translate(x, y);
		canvas.scale(xPercent / 100f, yPercent / 100f);
		if (flip != 0) {
			int[] b = bounds(frame);
			canvas.translate((flip & 1) != 0 ? b[0] + b[2] : 0, (flip & 2) != 0 ? b[1] + b[3] : 0);
			canvas.scale((flip & 1) != 0 ? -1 : 1, (flip & 2) != 0 ? -1 : 1);
		}
		for (int i = 0; i < pieces.length; i++) {
			int[] pc = pieces[i];
			Bitmap b = moduleImages[pc[0]];
			if (b == null || b.isRecycled())
				continue;
			float px = scale(pc[1], percent);
			float py = scale(pc[2], percent);
			if (pc[3] == 0) {
				canvas.drawBitmap(b, px, py, paint);
			} else {
				canvas.save();
				canvas.translate(px + ((pc[3] & 1) != 0 ? b.getWidth() : 0), py + ((pc[3] & 2) != 0 ? b.getHeight() : 0));
				canvas.scale((pc[3] & 1) != 0 ? -1 : 1, (pc[3] & 2) != 0 ? -1 : 1);
				canvas.drawBitmap(b, 0, 0, paint);
				canvas.restore();
			}
		}
		canvas.restore();
	}

	public void DrawFrameResize(Canvas canvas, int frame, int x, int y, int flip, int xPercent, int yPercent, Paint paint) {
		DrawFrame(canvas, frame, x, y, flip, xPercent, yPercent, paint);
	}

	/** out[0..3] = x, y, w, h of the frame's rectIndex-th collision rectangle, relative to its origin. */
	public void getCollisionRect(int frame, int[] out, int rectIndex) {
		if (!loaded)
			return;
		float percent = percentage();
		int[] r = frameRects[frame][rectIndex];
		for (int i = 0; i < 4; i++)
			out[i] = scale(r[i], percent);
	}

	public int getFrameWidth(int frame) {
		int[] b = bounds(frame);
		return b[2] - b[0];
	}

	public int getFrameHeight(int frame) {
		int[] b = bounds(frame);
		return b[3] - b[1];
	}

	public int getFrameMinimumX(int frame) {
		return bounds(frame)[0];
	}

	public int getFrameMinimumY(int frame) {
		return bounds(frame)[1];
	}

	public int getMinimumFrameX(int frame) {
		return getFrameMinimumX(frame);
	}

	public int getMinimumFrameY(int frame) {
		return getFrameMinimumY(frame);
	}

	public Bitmap getModuleImage(int module) {
		if (!loaded)
			return null;
		return moduleImages[module];
	}

	/** Frames that use the module draw this bitmap from now on. */
	public void replaceModuleImage(int module, Bitmap bitmap) {
		if (!loaded)
			return;
		moduleImages[module] = bitmap;
	}

	int getAnimationLength(int anim) {
		return anims[anim].length / 2;
	}

	int getAnimationFrame(int anim, int step) {
		return anims[anim][step * 2];
	}

	int getAnimationTicks(int anim, int step) {
		return anims[anim][step * 2 + 1];
	}

	/** minX, minY, maxX, maxY of the frame's modules around its origin, at the current scale */
	private int[] bounds(int frame) {
		int[] b = new int[4];
		if (!loaded)
			return b;
		float percent = percentage();
		int[][] pieces = framePieces[frame];
		for (int i = 0; i < pieces.length; i++) {
			int[] pc = pieces[i];
			Bitmap m = moduleImages[pc[0]];
			int x = scale(pc[1], percent);
			int y = scale(pc[2], percent);
			int w = m != null ? m.getWidth() : scale(moduleRects[pc[0]][2], percent);
			int h = m != null ? m.getHeight() : scale(moduleRects[pc[0]][3], percent);
			if (i == 0 || x < b[0])
				b[0] = x;
			if (i == 0 || y < b[1])
				b[1] = y;
			if (i == 0 || x + w > b[2])
				b[2] = x + w;
			if (i == 0 || y + h > b[3])
				b[3] = y + h;
		}
		return b;
	}

	private float percentage() {
		return ownPercentage > 0 ? ownPercentage : globalPercentage;
	}

	private static int scale(int v, float percent) {
		return Math.round(v * percent / 100f);
	}

	private void buildModuleImages() {
		float percent = percentage();
		loadedPercentage = percent;
		moduleImages = new Bitmap[moduleRects.length];
		if (sheet == null)
			return;
		for (int i = 0; i < moduleRects.length; i++) {
			int[] r = moduleRects[i];
			Bitmap m = Bitmap.createBitmap(sheet, r[0], r[1], r[2], r[3]);
			int w = Math.max(1, scale(r[2], percent));
			int h = Math.max(1, scale(r[3], percent));
			if (w != r[2] || h != r[3])
				m = Bitmap.createScaledBitmap(m, w, h, true);
			moduleImages[i] = m;
		}
	}

	private static Bitmap loadSheet(String image) {
		if (assetContext == null)
			return null;
		InputStream in = null;
		try {
			in = assetContext.getAssets().open(image);
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			android.util.Log.e("GTantra", "cannot read sheet " + image, e);
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		}
	}

	private static int[] ints(String[] w, int from, int count) {
		int[] v = new int[count];
		for (int i = 0; i < count; i++)
			v[i] = Integer.parseInt(w[from + i]);
		return v;
	}
}
