package com.garlevel.animlib;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import android.content.Context;

import com.garlevel.animlib.basicelements.APImageShape;
import com.garlevel.animlib.basicelements.APRectShape;

public class ENUtil {

	/** the context of the last getFileByteData call; ImagePack reads its images through it */
	static Context context;

	/** Reads a whole asset file: "/name" and "name" both name src/main/assets/name. */
	public static byte[] getFileByteData(String path, Context ctx) throws IOException {
		context = ctx;
		String name = path;
		while (name.startsWith("/"))
			name = name.substring(1);
		InputStream in = ctx.getAssets().open(name);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	/**
	 * Reads a .clips file: UTF-8 text, one statement a line, '#' starts a comment, numbers in
	 * master pixels relative to the animation's origin (where render draws it).
	 *   anim T T ...       the next animation; one value per time frame: the render calls it is shown for
	 *   layer              the next layer of that animation; layers are drawn in order
	 *   image F M X Y      in time frame F of that layer: module M of the image pack, top-left at (X,Y)
	 *   rect F X Y W H     in time frame F of that layer: a rectangle (APRectShape, a hit box; not drawn)
	 * F is a time frame number, or * for every time frame. Animations, layers and the shapes of a
	 * time frame are numbered from 0 in the order they appear.
	 */
	public static ENAnimationGroup loadAnimationGroup(byte[] clipsData) throws Exception {
		ENAnimationGroup group = new ENAnimationGroup();
		String[] lines = new String(clipsData, "UTF-8").split("\n");
		int[] durations = null;
		Vector layers = null;
		ENLayer layer = null;
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			int hash = line.indexOf('#');
			if (hash >= 0)
				line = line.substring(0, hash);
			line = line.trim();
			if (line.length() == 0)
				continue;
			String[] w = line.split("\\s+");
			if (w[0].equals("anim")) {
				durations = new int[w.length - 1];
				for (int k = 0; k < durations.length; k++)
					durations[k] = Math.max(1, Integer.parseInt(w[k + 1]));
				if (durations.length == 0)
					throw new Exception("clips line " + (i + 1) + ": an animation needs a time frame");
				layers = new Vector();
				group.animations.addElement(new ENAnimation(durations, layers));
				layer = null;
			} else if (w[0].equals("layer") && layers != null) {
				layer = new ENLayer();
				for (int k = 0; k < durations.length; k++)
					layer.timeFrames.addElement(new ENTimeFrame());
				layers.addElement(layer);
			} else if ((w[0].equals("image") && w.length == 5 || w[0].equals("rect") && w.length == 6) && layer != null) {
				int from = 0, to = durations.length - 1;
				if (!w[1].equals("*"))
					from = to = Integer.parseInt(w[1]);
				for (int t = from; t <= to; t++) {
					Object shape;
					if (w[0].equals("image"))
						shape = new APImageShape(Integer.parseInt(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
					else
						shape = new APRectShape(Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]), Float.parseFloat(w[5]));
					layer.getCurrentTimeFrame(t).getShapes().addElement(shape);
				}
			} else {
				throw new Exception("clips line " + (i + 1) + ": cannot read \"" + line + "\"");
			}
		}
		return group;
	}
}
