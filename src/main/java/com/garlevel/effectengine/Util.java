package com.garlevel.effectengine;

import java.util.Vector;

public class Util {

	/** the global size delta in percent (0 = master size), applied when an effect file is read */
	private static int resizePercent;

	public static void setResizePercent(int deltaPct) {
		resizePercent = deltaPct;
	}

	/**
	 * Reads a .effect file: UTF-8 text, one statement a line, a line starting with '#' is a comment,
	 * numbers in master pixels relative to the effect's origin (where paint draws it).
	 *   effect                     the next effect
	 *   tf T                       the next time frame of that effect, shown for T paint calls
	 *   rect ID X Y W H AARRGGBB   a filled rectangle in that time frame, colour in hex; ID is its
	 *                              shape id for findShape (-1 for none); alpha 00 marks an area
	 *                              that is not drawn
	 * Effects are numbered from 0 in the order they appear; each needs a time frame. Sizes are
	 * scaled by the delta given to setResizePercent.
	 */
	public static EffectGroup loadEffect(byte[] data) throws Exception {
		EffectGroup group = new EffectGroup();
		String[] lines = new String(data, "UTF-8").split("\n");
		Vector durations = null;
		Vector frames = null;
		Vector rects = null;
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			line = line.trim();
			if (line.length() == 0 || line.startsWith("#"))
				continue;
			String[] w = line.split("\\s+");
			if (w[0].equals("effect")) {
				close(group, durations, frames, rects);
				durations = new Vector();
				frames = new Vector();
				rects = null;
			} else if (w[0].equals("tf") && w.length == 2 && durations != null) {
				if (rects != null)
					frames.addElement(rects);
				durations.addElement(Integer.valueOf(Math.max(1, Integer.parseInt(w[1]))));
				rects = new Vector();
			} else if (w[0].equals("rect") && w.length == 7 && w[6].length() == 8 && rects != null) {
				long colour = Long.parseLong(w[6], 16);
				rects.addElement(new ERect(Integer.parseInt(w[1]), scale(w[2]), scale(w[3]), scale(w[4]), scale(w[5]), (int) colour));
			} else {
				throw new Exception("effect line " + (i + 1) + ": cannot read \"" + line + "\"");
			}
		}
		close(group, durations, frames, rects);
		return group;
	}

	private static void close(EffectGroup group, Vector durations, Vector frames, Vector rects) throws Exception {
		if (durations == null)
			return;
		if (rects == null)
			throw new Exception("effect " + group.durations.size() + " has no time frame");
		frames.addElement(rects);
		int[] d = new int[durations.size()];
		ERect[][] f = new ERect[frames.size()][];
		for (int t = 0; t < d.length; t++) {
			d[t] = ((Integer) durations.elementAt(t)).intValue();
			Vector v = (Vector) frames.elementAt(t);
			f[t] = new ERect[v.size()];
			v.copyInto(f[t]);
		}
		group.durations.addElement(d);
		group.frames.addElement(f);
	}

	private static int scale(String v) {
		return Integer.parseInt(v) * (100 + resizePercent) / 100;
	}

	/** The rectangle with shape id {@code shapeId} in any effect of the group, or null. */
	public static ERect findShape(EffectGroup g, int shapeId) {
		for (int e = 0; e < g.frames.size(); e++) {
			ERect[][] f = (ERect[][]) g.frames.elementAt(e);
			for (int t = 0; t < f.length; t++)
				for (int r = 0; r < f[t].length; r++)
					if (f[t][r].id == shapeId)
						return f[t][r];
		}
		return null;
	}
}
