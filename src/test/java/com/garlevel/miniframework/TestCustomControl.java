package com.garlevel.miniframework;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

/** A custom control for the loader tests: built from its class name like the game's. */
public class TestCustomControl extends CustomControl {

	public TestCustomControl(int id, int identifier) {
		// like ProgressMapCustomCtrl: no super(id); the loader sets id and identifier
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
	}

	@Override
	public int getPreferredWidth() {
		return 40;
	}

	@Override
	public int getPreferredHeight() {
		return 40;
	}

	@Override
	public void setGrayScale(boolean grey) {
	}
}
