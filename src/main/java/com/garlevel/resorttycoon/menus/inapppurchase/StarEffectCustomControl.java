/*
 * Wraps a StarEffect as a layout control sized to the medium gem image plus a scaled margin, so
 * the stars twinkle around that image. The star area is the control's own box from (0,0) to its
 * preferred size, and each paint call moves the effect's schedule on by one step.
 */
package com.garlevel.resorttycoon.menus.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.util.Util;

public class StarEffectCustomControl extends CustomControl
{
	private int preferWidth;
	private int preferHeight;
	

	 StarEffect  effect1 = new StarEffect();
	 
	public StarEffectCustomControl(int classCode, int id) {
		super(classCode);
		super.setIdentifier(id);
		  // Adds the 60 px margin, scaled by Constants.yScale, to both the width and the height of
		  // the medium gem image.
		  int size = Util.getScaleValue(60, Constants.yScale);	  
		  preferWidth =Constants.SHOP_MEDIUM_GEMS_IMG.getWidth() + size;
		  preferHeight =Constants.SHOP_MEDIUM_GEMS_IMG.getHeight()+  size;
		// reset() is never called, so the first wait uses MAX_LOAD_TIME 0 and the first burst
		// starts on the second paint.
		effect1.load(0, preferWidth, 0, preferHeight);
	}

	@Override
	public void paint(Canvas g, Paint p) {
		effect1.paintStarEffect(g, p);
	}

	@Override
	public int getPreferredHeight() {
		return preferHeight;
	}

	@Override
	public int getPreferredWidth() {
		return preferWidth;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void setGrayScale(boolean arg0) {

	}

}
