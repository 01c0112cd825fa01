/*
 * Draws one image-pack module at an offset from the animation's origin, optionally mirrored about
 * that origin; port rescales only the offset, not the image.
 */
package com.garlevel.animlib.basicelements;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ImagePack;

/** One image of the group's image pack, drawn with its top-left corner at (x,y). */
public class APImageShape extends APShapeElement {

	private final int module;
	private float x, y;

	public APImageShape(int module, float x, float y) {
		this.module = module;
		this.x = x;
		this.y = y;
	}

	@Override
	public void paint(Canvas c, int ox, int oy, ImagePack pack, Paint p, int flip) {
		Bitmap bm = pack == null ? null : pack.getImage(module);
		if (bm == null)
			return;
		if (flip == 1) {
			c.save();
			// Mirroring about (ox,oy) puts the image's right edge at ox-x; restore undoes the
			// scale before the next shape draws.
			c.scale(-1, 1, ox, oy);
			c.drawBitmap(bm, ox + x, oy + y, p);
			c.restore();
		} else {
			c.drawBitmap(bm, ox + x, oy + y, p);
		}
	}

	@Override
	public void port(int dxPct, int dyPct) {
		x = scale(x, dxPct);
		y = scale(y, dyPct);
	}
}
