/*
 * Draws the discount badge from frame 4 of the shared IAP_UI sprite. The frame's size becomes the
 * control's size, and its collision rects 0 and 1 give the boxes for the percent text and the
 * "OFF" label. The percent comes from STARTER_PACK_OFFER_PERCENT at the current pack index, and a
 * star effect is drawn on top. StarterPackMenu restarts that effect through reset.
 */
package com.garlevel.resorttycoon.menus.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.util.Util;

public class StarterPackOfferCustomControl extends CustomControl {
	
	private int preferWidth;
	private int preferHeight;
	/**
	 * Each array holds the x, y, width and height of one text box, filled once in the constructor.
	 */
	private int[] textStrin1=new int[4];
	private int[] textStrin2 =new int[4];
	 
	StarEffect effect1 = new StarEffect();
 
	public StarterPackOfferCustomControl(int id, int identifier) {
		super(id);
		setIdentifier(identifier);
		preferWidth = ResortTycoonCanvas.IAP_UI.getFrameWidth(4);
		preferHeight = ResortTycoonCanvas.IAP_UI.getFrameHeight(4);
		ResortTycoonCanvas.IAP_UI.getCollisionRect(4, textStrin1,0);
		ResortTycoonCanvas.IAP_UI.getCollisionRect(4, textStrin2,1);
		int padding=Util.getScaleValue(20, Constants.yScale);

		// The star area is the frame inset by a scaled 20 on every side.
		effect1.load(padding,preferWidth-padding,padding,preferHeight-padding);
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paint) {
		ResortTycoonCanvas.IAP_UI.DrawFrame(g, 4, 0, 0, 0, paint);
		Constants.HUD_NUMBER_FONT.setColor(54);
		Constants.HUD_NUMBER_FONT.drawPage(g,IAPConstants.STARTER_PACK_OFFER_PERCENT[IAPConstants.starterPackID]+"%", textStrin1[0], textStrin1[1], textStrin1[2], textStrin1[3], 272, paint);
		// Drawn one pixel left of its box.
		Constants.HUD_NUMBER_FONT.drawPage(g,"OFF", textStrin2[0]-1, textStrin2[1], textStrin2[2], textStrin2[3], 272, paint);
		effect1.paintStarEffect(g,paint);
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
	public void setGrayScale(boolean isGrayScale) {

	}
	public void reset(){
		effect1.reset();
	}
}
