package com.garlevel.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The game's screen as DrawView sees it: it draws (and, in the game, advances) one frame on
 * each paint, takes the pointer, and is told when the program is hidden or shown again. It is
 * not a View itself; its size is the size of the DrawView that shows it.
 */
public abstract class GameCanvas {

	protected Context context;

	private int width;
	private int height;
	private boolean started;
	private DrawView view;

	public GameCanvas(Context context) {
		this.context = context;
	}

	/** Draws one frame. */
	public abstract void paint(Canvas canvas);

	protected abstract void paint(Canvas canvas, Paint paint);

	/** Called once a frame before the frame is drawn. */
	public abstract void update();

	/** The state the canvas enters first. */
	public abstract int getSplashScreenId();

	public abstract void setCanvasState(int state);

	public void pointerPressed(int x, int y) {
	}

	public void pointerDragged(int x, int y) {
	}

	public void pointerReleased(int x, int y) {
	}

	public void hideNotify() {
	}

	public void showNotify() {
	}

	/** Stops the frames of the view that shows this canvas. */
	public void shutDown() {
		if (view != null) {
			view.threadStop();
		}
	}

	void setView(DrawView view) {
		this.view = view;
	}

	/** The width of the drawing surface. */
	public int getWidth() {
		return width;
	}

	/** The height of the drawing surface. */
	public int getHeight() {
		return height;
	}

	void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** Moves the canvas to its first screen, once in its life. */
	void startOnce() {
		if (!started) {
			started = true;
			setCanvasState(getSplashScreenId());
		}
	}
}
