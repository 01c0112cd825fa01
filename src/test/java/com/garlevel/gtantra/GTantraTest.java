/*
 * Loads the test.GT sheet into a fresh GTantra before each test and checks frame sizes, frame
 * offsets and collision rectangles at full and at half scale, then drives a GAnim over it one
 * render call at a time. tearDown puts the class-wide resize percentage back to 100, so each test
 * starts from the same scale.
 */
package com.garlevel.gtantra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A sheet read from src/test/resources/com/garlevel/gtantra/test.GT, and an animation of it. */
@RunWith(RobolectricTestRunner.class)
public class GTantraTest {

	private GTantra sheet;
	/**
	 * A 100x100 bitmap that serves only as a render target, because each render call is also what
	 * moves the animation forward.
	 */
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));

	@Before
	public void setUp() throws Exception {
		InputStream in = getClass().getResourceAsStream("test.GT");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		// A read result of -1 at end of stream ends the loop, so the whole resource is copied
		// before the sheet is built.
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		sheet = new GTantra();
		sheet.Load("/test.GT", out.toByteArray(), true);
	}

	@After
	public void tearDown() {
		GTantra.setResizeGlobalPercentage(100);
	}

	@Test
	public void frameSizeAndCollisionRectComeFromTheFileAtTheSheetsScale() {
		// At 100% the values come straight from the file.
		assertEquals(60, sheet.getFrameWidth(0));
		assertEquals(50, sheet.getFrameHeight(0));
		assertEquals(-20, sheet.getFrameMinimumX(0));
		assertEquals(-40, sheet.getMinimumFrameY(0));
		int[] r = new int[4];
		sheet.getCollisionRect(0, r, 1);
		assertArrayEquals(new int[] { 0, 0, 8, 4 }, r);

		// At 50% each value halves: a width of 60 becomes 30, and a minimum Y of -40 becomes -20.
		sheet.setResizePercentage(50);
		assertEquals(30, sheet.getFrameWidth(0));
		assertEquals(-20, sheet.getFrameMinimumY(0));
		// With 0 as the last argument the rectangle differs from the one for 1 above, as well as
		// being at half scale.
		sheet.getCollisionRect(0, r, 0);
		assertArrayEquals(new int[] { -5, -15, 10, 5 }, r);
	}

	@Test
	public void animationAdvancesByTicksLoopsAndEnds() {
		GAnim anim = new GAnim(sheet, 0);
		int[] frames = new int[5];
		for (int i = 0; i < 5; i++) {
			frames[i] = anim.getCurrentFrame();
			anim.render(canvas, 0, 0, 0, true, null);
		}
		// With looping on, frame 0 holds for two ticks and frame 1 for one, then the sequence
		// wraps back to frame 0.
		assertArrayEquals(new int[] { 0, 0, 1, 0, 0 }, frames);

		anim.reset();
		for (int i = 0; i < 2; i++)
			anim.render(canvas, 0, 0, 0, false, null);
		assertFalse(anim.isAnimationOver());
		anim.render(canvas, 0, 0, 0, false, null);
		// Without looping, the animation is over after three ticks.
		assertTrue(anim.isAnimationOver());
		anim.render(canvas, 0, 0, 0, false, null);
		// Once over, further renders stay on the last frame, 1, whose width is 20.
		assertEquals(1, anim.getCurrentFrame());
		assertEquals(20, anim.getCurrentFrameWidth());
	}
}
