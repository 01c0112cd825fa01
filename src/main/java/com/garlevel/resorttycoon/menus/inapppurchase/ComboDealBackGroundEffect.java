/*
 * Builds and paints a star-effect background for the combo deal screen. The constructor picks a
 * preferred box from the identifier (6000, 6001 or 6002). From shape 684 of the shared star
 * effects it derives two percentages, which paint passes to effect 5 on every frame. Any other
 * identifier leaves the size and both percentages at zero.
 */
package com.garlevel.resorttycoon.menus.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.ERect;
import com.garlevel.effectengine.Effect;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.util.Util;

public class ComboDealBackGroundEffect extends CustomControl  {

	
	Effect effect1;
	private int preferWidth;
	private int preferHeight;
	private int xPercent, yPercent;
	
	public ComboDealBackGroundEffect(int id, int identifier) {
		super(id);
		super.setIdentifier(identifier);
		try {
			// If creating the effect throws, only the trace is printed and effect1 stays null.
			effect1 = ResortTycoonCanvas.getInstance().starEffects.createEffect(5);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		switch (super.getIdentifier()) {
		case 6000 : 
			preferWidth = Util.getScaleValue(916, Constants.xScale);
			preferHeight = Util.getScaleValue(604, Constants.yScale);
			
			ERect eRect = (ERect)com.garlevel.effectengine.Util.findShape(ResortTycoonCanvas.getInstance().starEffects, 684);
			// This is the percentage of the box the shape does not cover, with integer division. A
			// 916-wide box and a 458-wide shape give 100 - 45800/916 = 100 - 50 = 50.
			xPercent = 100 - ((eRect.getWidth()*100)/preferWidth);
			yPercent = 100 - ((eRect.getHeight()*100)/preferHeight);
		break;
		
		case 6001 : 
			preferWidth = Util.getScaleValue(1190, Constants.xScale);
			preferHeight = Util.getScaleValue(620, Constants.yScale);
			
			eRect = (ERect)com.garlevel.effectengine.Util.findShape(ResortTycoonCanvas.getInstance().starEffects, 684);
			// Same rule but counted from 106, so a shape half as wide as the box gives 56 here
			// instead of 50.
			xPercent = 106 - ((eRect.getWidth()*100)/preferWidth);
			yPercent = 100 - ((eRect.getHeight()*100)/preferHeight);
		break;
		
		case 6002 : 
			preferWidth = Util.getScaleValue(960, Constants.xScale);
			preferHeight = Util.getScaleValue(590, Constants.yScale);
			
			eRect = (ERect)com.garlevel.effectengine.Util.findShape(ResortTycoonCanvas.getInstance().starEffects, 684);
			xPercent = 106 - ((eRect.getWidth()*100)/preferWidth);
			yPercent = 100 - ((eRect.getHeight()*100)/preferHeight);
		break;
		
		}
		
	}

	@Override
	public void setGrayScale(boolean grayScaleFlag) {

	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		// The effect is drawn at x 0, shifted down by the full preferred height, with the
		// percentages fixed in the constructor.
		effect1.paint(canvas, 0, preferHeight,true, 0, xPercent, yPercent, 0, 0, paint);
		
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

}
