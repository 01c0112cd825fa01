/*
 * Drives DrawView with a recording GameCanvas. Frames are first stepped by hand to see that the
 * canvas state is set to the splash id once, before the first paint, that paints use the laid-out
 * size and that touch events arrive as pointer calls in order; then the view's own thread runs
 * until the canvas is shut down. Recorder only logs and counts, so the expected text depends on no
 * game logic.
 */
package com.garlevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * DrawView as GameActivity uses it: the first drawn frame moves the canvas from its start state
 * to getSplashScreenId(), each frame draws at the view's size, touches arrive as pointer calls,
 * and the thread makes frames until stopped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DrawViewTest {

	static class Recorder extends GameCanvas {
		final List<String> calls = new ArrayList<String>();
		/**
		 * Volatile because the frame thread increments it while the test thread polls it.
		 */
		volatile int updates;

		Recorder(Context context) {
			super(context);
		}

		@Override
		public void paint(Canvas canvas) {
			calls.add("paint " + getWidth() + "x" + getHeight());
		}

		/**
		 * Left empty so only the one-argument paint is logged.
		 */
		@Override
		protected void paint(Canvas canvas, Paint paint) {
		}

		@Override
		public void update() {
			updates++;
		}

		@Override
		public int getSplashScreenId() {
			// Returning 0 is why the start step logs "state 0".
			return 0;
		}

		@Override
		public void setCanvasState(int state) {
			calls.add("state " + state);
		}

		@Override
		public void pointerPressed(int x, int y) {
			calls.add("pressed " + x + "," + y);
		}

		@Override
		public void pointerDragged(int x, int y) {
			calls.add("dragged " + x + "," + y);
		}

		@Override
		public void pointerReleased(int x, int y) {
			calls.add("released " + x + "," + y);
		}
	}

	private static MotionEvent touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		return MotionEvent.obtain(now, now, action, x, y, 0);
	}

	@Test
	public void framesStartTheCanvasOnceAndTouchesReachIt() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Recorder game = new Recorder(activity);
		DrawView view = new DrawView(activity, game);
		activity.setContentView(view);
		// Runs pending main-looper work so the view is laid out at 1280x800 before any frame is
		// drawn.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(game, view.getCanvas());
		Canvas screen = new Canvas(Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888));

		// Each nextFrame and draw pair counts one update; only the first pair sets the state.
		view.nextFrame();
		view.draw(screen);
		view.nextFrame();
		view.draw(screen);
		assertEquals(2, game.updates);

		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 200));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 110, 210));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 120, 220));
		// A single "state 0" ahead of two paints shows the start step runs once.
		assertEquals("[state 0, paint 1280x800, paint 1280x800, pressed 100,200, dragged 110,210, released 120,220]",
				game.calls.toString());
	}

	@Test
	public void threadMakesFramesUntilStopped() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Recorder game = new Recorder(activity);
		DrawView view = new DrawView(activity, game);
		view.threadStart();
		long end = System.currentTimeMillis() + 3000;
		// Waits for at least three frames and gives up after three seconds.
		while (game.updates < 3 && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		game.shutDown();
		assertTrue(game.updates >= 3);
		// Lets a frame already in progress finish before the count is read.
		Thread.sleep(200);
		int stopped = game.updates;
		// Three frame periods at GameThread.FPS with no new update show the thread has stopped.
		Thread.sleep(3 * 1000 / GameThread.FPS);
		assertEquals(stopped, game.updates);
	}
}
