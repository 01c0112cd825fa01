package com.garlevel.util;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.garlevel.resorttycoon.ResortTycoonCanvas;

/**
 * The View that shows the game: it holds the game canvas (the saved one, or the game's single
 * canvas), draws it on every onDraw, passes touches to it as pointer calls in view pixels, and
 * runs a GameThread that makes FPS frames a second while the activity is in front.
 * One frame is nextFrame(): the canvas's update, then a redraw, whose paint runs the game.
 */
public class DrawView extends View {

	private final GameCanvas gameCanvas;
	private GameThread thread;

	public DrawView(Context context, Object savedObject) {
		super(context);
		if (savedObject != null) {
			gameCanvas = (GameCanvas) savedObject;
		} else {
			gameCanvas = ResortTycoonCanvas.getInstance(context);
		}
		gameCanvas.setView(this);
		setFocusable(true);
	}

	public GameCanvas getCanvas() {
		return gameCanvas;
	}

	/** One frame: the canvas's update, then a redraw. Any thread may call it. */
	public void nextFrame() {
		gameCanvas.update();
		if (Looper.myLooper() == Looper.getMainLooper()) {
			invalidate();
		} else {
			postInvalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (getWidth() <= 0 || getHeight() <= 0) {
			return;
		}
		gameCanvas.setSize(getWidth(), getHeight());
		gameCanvas.startOnce();
		gameCanvas.paint(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			gameCanvas.pointerPressed(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			gameCanvas.pointerDragged(x, y);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			gameCanvas.pointerReleased(x, y);
			break;
		default:
			break;
		}
		return true;
	}

	/** Starts the frame thread if it is not running. */
	public synchronized void threadStart() {
		if (thread == null) {
			thread = new GameThread(this);
			thread.start();
		}
	}

	/** Stops the frame thread. */
	public synchronized void threadStop() {
		if (thread != null) {
			thread.stopRunning();
			thread = null;
		}
	}
}
