/*
 * Draws a box into a rectangle in one of two ways, chosen on each paint call. When gradient
 * colours are set, it draws a rounded rectangle filled with one colour or a vertical gradient,
 * with an optional outline. Otherwise it builds a nine-part frame from up to nine bitmaps. Images
 * come from the constructor and colours from setGradientColor, after which paint can be called any
 * number of times. paint puts the paint's colour and style back before returning; the static
 * helpers size the frame sides and stretch each piece into its cell.
 */
package com.garlevel.miniframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * A frame drawn around / behind a control: either from corner and edge images (corners at their
 * own size, edges stretched, the middle stretched or filled with a colour), or a rounded box
 * filled with a vertical gradient and outlined in a colour.
 */
public class NinePatchPNGBox {

	/**
	 * Any piece may be null; paint then skips it, and it counts as 0 px when the side widths and
	 * heights are measured.
	 */
	private Bitmap topLeft, topCenter, centerLeft, centerMiddle, bottomCenter, centerRight, topRight, bottomRight, bottomLeft;
	private int fillColor;
	private int[] gradientColors;
	private int gradientBorderColor;

	public NinePatchPNGBox() {
	}

	/**
	 * topLeftFlipped is the top-right corner (the top-left image mirrored by the game). The middle
	 * is centerMiddle stretched, or fillColor where centerMiddle is null.
	 */
	public NinePatchPNGBox(Bitmap topLeft, Bitmap topCenter, Bitmap centerLeft, int fillColor, Bitmap centerMiddle, Bitmap bottomCenter,
			Bitmap centerRight, Bitmap topLeftFlipped, Bitmap bottomRight, Bitmap bottomLeft) {
		this.topLeft = topLeft;
		this.topCenter = topCenter;
		this.centerLeft = centerLeft;
		this.fillColor = fillColor;
		this.centerMiddle = centerMiddle;
		this.bottomCenter = bottomCenter;
		this.centerRight = centerRight;
		this.topRight = topLeftFlipped;
		this.bottomRight = bottomRight;
		this.bottomLeft = bottomLeft;
	}

	/** Gradient box: colours top to bottom (ARGB) and the outline colour (alpha 0 = none). */
	public void setGradientColor(int[] colors, int borderColor) {
		this.gradientColors = colors;
		this.gradientBorderColor = borderColor;
	}

	void paint(Canvas canvas, int x, int y, int w, int h, Paint paint) {
		if (w <= 0 || h <= 0)
			return;
		int oldColor = paint.getColor();
		Paint.Style oldStyle = paint.getStyle();
		if (gradientColors != null && gradientColors.length > 0) {
			// The corner radius is a tenth of the shorter side, so a 200x80 box has a radius of 8.
			float r = Math.min(w, h) / 10f;
			RectF rect = new RectF(x, y, x + w, y + h);
			paint.setStyle(Paint.Style.FILL);
			if (gradientColors.length == 1) {
				paint.setColor(gradientColors[0]);
			} else {
				// The paint's alpha also applies to shader drawing, so the colour is set to opaque
				// white to keep the gradient at its own alpha.
				paint.setColor(0xFFFFFFFF);
				paint.setShader(new LinearGradient(x, y, x, y + h, gradientColors, null, Shader.TileMode.CLAMP));
			}
			canvas.drawRoundRect(rect, r, r, paint);
			// Clears the shader so that later drawing with the shared paint does not reuse the
			// gradient.
			paint.setShader(null);
			if ((gradientBorderColor >>> 24) != 0) {
				// The outline is a sixtieth of the shorter side in integer pixels, at least 1: a
				// side of 80 gives 1 and a side of 150 gives 2.
				float sw = Math.max(1, Math.min(w, h) / 60);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(sw);
				paint.setColor(gradientBorderColor);
				// Insetting by half the stroke keeps the whole outline inside the box.
				rect.inset(sw / 2, sw / 2);
				canvas.drawRoundRect(rect, r, r, paint);
			}
		} else {
			int l = width(topLeft, centerLeft, bottomLeft), rgt = width(topRight, centerRight, bottomRight);
			int t = height(topLeft, topCenter, topRight), b = height(bottomLeft, bottomCenter, bottomRight);
			// Sides wider than the box are split evenly, with the odd pixel going right: for w=31
			// with l=rgt=20, l becomes 15 and rgt 16.
			if (l + rgt > w) {
				l = w / 2;
				rgt = w - l;
			}
			if (t + b > h) {
				t = h / 2;
				b = h - t;
			}
			if (centerMiddle != null) {
				draw(canvas, centerMiddle, x + l, y + t, w - l - rgt, h - t - b, paint);
			} else if ((fillColor >>> 24) != 0) {
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(fillColor);
				// The fill colour stops halfway across each side's width, under the edge and
				// corner images drawn next.
				canvas.drawRect(x + l / 2, y + t / 2, x + w - rgt / 2, y + h - b / 2, paint);
				paint.setColor(oldColor);
			}
			draw(canvas, topCenter, x + l, y, w - l - rgt, t, paint);
			draw(canvas, bottomCenter, x + l, y + h - b, w - l - rgt, b, paint);
			draw(canvas, centerLeft, x, y + t, l, h - t - b, paint);
			draw(canvas, centerRight, x + w - rgt, y + t, rgt, h - t - b, paint);
			// Corners are drawn last, so they cover the ends of the stretched edges.
			draw(canvas, topLeft, x, y, l, t, paint);
			draw(canvas, topRight, x + w - rgt, y, rgt, t, paint);
			draw(canvas, bottomLeft, x, y + h - b, l, b, paint);
			draw(canvas, bottomRight, x + w - rgt, y + h - b, rgt, b, paint);
		}
		paint.setColor(oldColor);
		paint.setStyle(oldStyle);
	}

	private static int width(Bitmap a, Bitmap b, Bitmap c) {
		return Math.max(a == null ? 0 : a.getWidth(), Math.max(b == null ? 0 : b.getWidth(), c == null ? 0 : c.getWidth()));
	}

	private static int height(Bitmap a, Bitmap b, Bitmap c) {
		return Math.max(a == null ? 0 : a.getHeight(), Math.max(b == null ? 0 : b.getHeight(), c == null ? 0 : c.getHeight()));
	}

	private static void draw(Canvas canvas, Bitmap img, int x, int y, int w, int h, Paint paint) {
		if (img == null || img.isRecycled() || w <= 0 || h <= 0)
			return;
		canvas.drawBitmap(img, null, new Rect(x, y, x + w, y + h), paint);
	}
}
