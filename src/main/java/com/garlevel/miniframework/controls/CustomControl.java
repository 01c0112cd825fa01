package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;

/**
 * Base of the game's own controls. A .menuex entry {"type":"custom","class":...} creates one with
 * its public (int id, int identifier) constructor and then calls setId and setIdentifier. paint
 * draws with the canvas at the control's top-left corner; the preferred size is the control's
 * "wrap" size. The onpointer* hooks get the point in the parent's coordinates (the space of
 * getX/getY); onpointerPressed returning true keeps the library from selecting or tapping.
 */
public abstract class CustomControl extends Control {

	/** Grey look, kept by the subclasses' setGrayScale. */
	protected boolean isgreyScale;
	/** Height kept by subclasses that size themselves. */
	protected int height;
	private int identifier;

	public CustomControl() {
	}

	public CustomControl(int id) {
		setId(id);
	}

	public void setIdentifier(int identifier) {
		this.identifier = identifier;
	}

	public int getIdentifier() {
		return identifier;
	}

	public abstract int getClassCode();

	@Override
	public abstract void paint(Canvas canvas, Paint paint);

	@Override
	public abstract int getPreferredWidth();

	@Override
	public abstract int getPreferredHeight();

	@Override
	public abstract void setGrayScale(boolean grey);

	public boolean onpointerPressed(int x, int y) {
		return false;
	}

	public boolean onpointerDragged(int x, int y) {
		return false;
	}

	public boolean onpointerRealease(int x, int y) {
		return false;
	}
}
