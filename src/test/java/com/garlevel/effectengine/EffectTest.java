/*
 * Loads effect groups from the game's .effect files. Checks that every effect the game creates
 * ends, has at least 6 time frames, restarts on reset and keeps looping when asked to. Also checks
 * that the global resize percent scales shapes.
 */
package com.garlevel.effectengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.garlevel.animlib.ENUtil;

/** Effects read from the game's .effect files. */
@RunWith(RobolectricTestRunner.class)
public class EffectTest {

	private final Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
	private final Paint paint = new Paint();

	private EffectGroup load(String name) throws Exception {
		return Util.loadEffect(ENUtil.getFileByteData("/" + name, RuntimeEnvironment.getApplication()));
	}

	@After
	public void tearDown() {
		// The resize percent is global, so without this reset the value set by the scaling test
		// would change later loads.
		Util.setResizePercent(0);
	}

	@Test
	public void everyEffectTheGameCreatesRunsToItsEndUnlessLooped() throws Exception {
		Object[][] files = { { "star.effect", 7 }, { "cleaning.effect", 5 }, { "fountain.effect", 1 }, { "win.effect", 1 } };
		for (Object[] f : files) {
			EffectGroup g = load((String) f[0]);
			for (int id = 0; id < (Integer) f[1]; id++) {
				Effect e = g.createEffect(id);
				int calls = 0, maxTimeFrame = 0;
				// The loop is capped at 1000 calls so that an effect which never ends fails the
				// assertion instead of hanging.
				while (!e.isEffectOver() && calls < 1000) {
					e.paint(canvas, 100, 100, false, paint);
					calls++;
					maxTimeFrame = Math.max(maxTimeFrame, e.getTimeFrameId());
				}
				assertTrue(f[0] + " effect " + id + " ends", e.isEffectOver());
				assertTrue(f[0] + " effect " + id + " has 6 time frames", maxTimeFrame >= 5);
				e.reset();
				assertFalse(e.isEffectOver());
				assertEquals(0, e.getTimeFrameId());
				// Painting with true for one call more than the first run took must wrap back to
				// frame 0 rather than end.
				for (int i = 0; i < calls + 1; i++)
					e.paint(canvas, 100, 100, true, 0, 50, 0, 0, paint);
				assertFalse(e.isEffectOver());
				assertEquals(0, e.getTimeFrameId());
			}
		}
		// effects are new players each time: one running leaves the next at its start
		EffectGroup star = load("star.effect");
		star.createEffect(4).paint(canvas, 100, 100, false, paint);
		// createEffect gives a new player each time, so painting one leaves the next at frame 0.
		assertEquals(0, star.createEffect(4).getTimeFrameId());
	}

	@Test
	public void shape684IsARectangleScaledByTheGlobalDelta() throws Exception {
		ERect r = (ERect) Util.findShape(load("star.effect"), 684);
		assertEquals(916, r.getWidth());
		assertEquals(604, r.getHeight());
		Util.setResizePercent(-50);
		r = (ERect) Util.findShape(load("star.effect"), 684);
		// At -50 percent, the width 916 loses half of itself, 458, leaving 458.
		assertEquals(458, r.getWidth());
	}
}
