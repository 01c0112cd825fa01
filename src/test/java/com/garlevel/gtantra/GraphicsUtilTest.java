/*
 * Draws a 4x2 bitmap, red on its left half and blue on its right, onto a 20x20 canvas and reads
 * single pixels back. This checks where drawBitmap places it for a given anchor, and how
 * drawRegion lays it out for a given transform. Native graphics mode is needed so that drawing
 * really changes the pixels.
 */
package com.garlevel.gtantra;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Where drawBitmap and drawRegion put a 4x2 bitmap, read from the pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphicsUtilTest {

	/**
	 * A new ARGB_8888 bitmap starts fully transparent, so a pixel value of 0 marks a place that
	 * nothing was drawn on.
	 */
	private final Bitmap target = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
	private final Canvas canvas = new Canvas(target);

	/** left half red, right half blue */
	private static Bitmap redBlue() {
		Bitmap b = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.RED);
		for (int y = 0; y < 2; y++)
			for (int x = 2; x < 4; x++)
				b.setPixel(x, y, Color.BLUE);
		return b;
	}

	@Test
	public void anchorPlacesTheBitmapAroundThePoint() {
		GraphicsUtil.drawBitmap(canvas, redBlue(), 10, 10, 272, null);
		// Together these pixels place the bitmap at x 8 to 11 and y 9 to 10, which is centred on
		// the point (10,10).
		assertEquals(Color.RED, target.getPixel(8, 9));
		assertEquals(Color.BLUE, target.getPixel(11, 10));
		assertEquals(0, target.getPixel(7, 9));
		assertEquals(0, target.getPixel(8, 11));

		// Clears the target so that pixels from the first draw can't satisfy the second set of
		// checks.
		target.eraseColor(0);
		GraphicsUtil.drawBitmap(canvas, redBlue(), 10, 10, GraphicsUtil.RIGHT | GraphicsUtil.BOTTOM, null);
		// The bitmap lands at x 6 to 9 and y 8 to 9, so its bottom-right corner sits just above
		// and to the left of (10,10).
		assertEquals(Color.RED, target.getPixel(6, 8));
		assertEquals(Color.BLUE, target.getPixel(9, 9));
		assertEquals(0, target.getPixel(10, 9));
	}

	@Test
	public void transformEightMirrorsInPlace() {
		GraphicsUtil.drawRegion(canvas, redBlue(), 0, 0, 8, 0, null);
		// Blue now sits at the left and red at the right, at the same origin and width, so the
		// image is mirrored left to right without being moved.
		assertEquals(Color.BLUE, target.getPixel(0, 0));
		assertEquals(Color.RED, target.getPixel(3, 1));
		assertEquals(0, target.getPixel(4, 0));
	}
}
