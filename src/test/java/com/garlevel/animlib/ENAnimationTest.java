/*
 * Loads animation groups from the game's asset files through ENUtil and ImagePack and ports them
 * to a size delta. Checks that clones advance and end without touching their template, and that
 * they draw where expected. Also checks that every animation the game clones exists and ends, and
 * that hit rectangles sit on the expected layers.
 */
package com.garlevel.animlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.animlib.basicelements.APShapeElement;

/** Animation groups read from the game's .clips and .modules files, the way the game reads them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ENAnimationTest {

	private final Context ctx = RuntimeEnvironment.getApplication();
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
	private final Paint paint = new Paint();

	/**
	 * Reads the .clips file as the group and the .modules file as its images, using the same
	 * percent for both axes, then ports the group by that percent so shapes scale with the images.
	 */
	private ENAnimationGroup load(String name, int dPct) throws Exception {
		ENAnimationGroup g = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/" + name + ".clips", ctx));
		ImagePack ip = new ImagePack();
		ip.load(ENUtil.getFileByteData("/" + name + ".modules", ctx), dPct, dPct);
		g.setImagePack(ip);
		g.port(dPct, dPct);
		return g;
	}

	/**
	 * The first shape of the layer's time frame 0. The casts fail the test when that shape is not
	 * a rectangle.
	 */
	private APRectShape rect(ENAnimation a, int layer) {
		APShapeElement it = (APShapeElement) ((ENLayer) a.getLayers().elementAt(layer)).getCurrentTimeFrame(0).getShapes().elementAt(0);
		return (APRectShape) it;
	}

	@Test
	public void aCloneAdvancesByTimeFrameLoopsOrStopsAtTheEndAndLeavesTheTemplate() throws Exception {
		ENAnimationGroup g = load("camel_egypt", 0);
		ENAnimation idle = g.getAnimation(3).clone();
		// With 4 time frames at 5 calls each, 20 calls reach the last frame, index 3, and end the
		// clone. The group's own animation 3 stays at frame 0.
		assertEquals(4, idle.getMaxTimeFrame());
		for (int i = 0; i < 5; i++) // camel time frames are shown for 5 render calls
			idle.render(canvas, 150, 200, g, paint, false, 0, 0);
		assertEquals(1, idle.getCurrentTimeFrame());
		for (int i = 5; i < 20; i++)
			idle.render(canvas, 150, 200, g, paint, false, 0, 0);
		assertTrue(idle.isAnimOver());
		assertEquals(3, idle.getCurrentTimeFrame());
		assertEquals(0, g.getAnimation(3).getCurrentTimeFrame());

		idle.reset();
		assertFalse(idle.isAnimOver());
		// When render is passed true, 21 calls run one past the 20 of a full pass and wrap back to
		// frame 0 without ending.
		for (int i = 0; i < 21; i++)
			idle.render(canvas, 150, 200, g, paint, true, 0, 0);
		assertFalse(idle.isAnimOver());
		assertEquals(0, idle.getCurrentTimeFrame());
	}

	@Test
	public void renderDrawsTheModulesAroundTheOriginAndFlipMirrorsThem() throws Exception {
		ENAnimationGroup g = load("camel_egypt", 0);
		Bitmap bm = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bm);
		ENAnimation click = g.getAnimation(0).clone();
		// the camel body is 120x100 with the origin at its bottom centre; its head sits right of it
		click.render(c, 150, 200, g, paint, false, 0, 0);
		assertEquals(Color.rgb(200, 160, 90), bm.getPixel(150, 150));
		assertEquals(0, bm.getPixel(150, 205));
		// The body is 120 wide and centred on x 150, so it spans 90 to 210 and x 85 lies outside
		// it. Likewise, y 205 is below the origin.
		assertEquals(0, bm.getPixel(85, 150));
		assertEquals(Color.rgb(120, 80, 40), bm.getPixel(195, 90));
		bm.eraseColor(0);
		click.paintATimeFrame(c, 150, 200, g, paint, 0, 1, 0);
		assertEquals(0, bm.getPixel(195, 90));
		// The head, 45 right of the origin at x 195, is mirrored to 150 - 45 = 105 when the frame
		// is painted flipped.
		assertEquals(Color.rgb(120, 80, 40), bm.getPixel(105, 90));
	}

	@Test
	public void everyClipsFileHasTheAnimationsTheGameClonesAndDrawsThem() throws Exception {
		String[] files = { "triggerAds", "wave", "waterscooter", "camel_egypt", "EJIPTION_dancer", "pond", "Chef", "Coconat",
				"lady_juice", "life_jacket", "tea_guy", "shorma_cutter", "kabab_chef", "thai_boy", "thi_girl", "Indian_boy",
				"Indian_girl", "germen_boy", "germen_girl", "brazil_boy", "EJIPTION_GIRL", "EJIPTION_Boy" };
		// How many animations, counted from index 0, are cloned from each file in the same order.
		// Each must end within 100 render calls.
		int[] used = { 2, 1, 3, 6, 3, 2, 5, 3, 2, 3, 3, 4, 2, 16, 16, 16, 16, 16, 16, 16, 16, 16 };
		for (int f = 0; f < files.length; f++) {
			ENAnimationGroup g = load(files[f], 0);
			for (int a = 0; a < used[f]; a++) {
				ENAnimation anim = g.getAnimation(a).clone();
				for (int i = 0; i < 100; i++)
					anim.render(canvas, 150, 200, g, paint, false, i & 1, 0);
				assertTrue(files[f] + " animation " + a, anim.isAnimOver());
			}
		}
	}

	@Test
	public void hitRectanglesAreOnTheLayersTheGameReads() throws Exception {
		// file, front, back and width/height layer, and the animation Hero reads the back one from
		Object[][] heroes = { { "thai_boy", 7, 6, 8, 12 }, { "thi_girl", 8, 6, 9, 12 }, { "Indian_boy", 7, 6, 8, 12 },
				{ "Indian_girl", 10, 7, 11, 13 }, { "germen_boy", 7, 6, 8, 12 }, { "germen_girl", 9, 9, 10, 12 },
				{ "brazil_boy", 8, 6, 7, 12 }, { "EJIPTION_GIRL", 8, 6, 9, 12 }, { "EJIPTION_Boy", 7, 6, 8, 12 } };
		for (Object[] h : heroes) {
			ENAnimationGroup g = load((String) h[0], 0);
			ENAnimation walkFront = g.getAnimation(0).clone();
			// Only checks that animation 15 exists and can be cloned.
			g.getAnimation(15).clone();
			// rect is called on the front and back layers only so that its casts prove a rectangle
			// is there.
			rect(walkFront, (Integer) h[1]);
			assertEquals(120, (int) rect(walkFront, (Integer) h[3]).getHeight());
			rect(g.getAnimation((Integer) h[4]).clone(), (Integer) h[2]);
		}
		// port rescales the rectangles by the same delta as the images
		APRectShape wh = rect(load("thai_boy", 50).getAnimation(0).clone(), 8);
		// At delta 50 the rectangle stays centred on x 0, starting at -45 with width 90, and its
		// top is at -180.
		assertEquals(-45, (int) wh.getX());
		assertEquals(-180, (int) wh.getY());
		assertEquals(90, (int) wh.getWidth());
		APRectShape camel = rect(load("camel_egypt", 0).getAnimation(0).clone(), 7);
		assertEquals(120, (int) camel.getWidth());
		assertEquals(100, (int) camel.getHeight());
	}
}
