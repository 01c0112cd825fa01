/*
 * Draws a discount badge inside the offer menu, picking its size, artwork and labels from the
 * identifier passed to the constructor. Identifier 6050 uses IAP_UI frame 2 at 120% with a "BONUS"
 * label, and 6051 uses frame 4 at its natural size with an "OFF" label. The two collision rects
 * read at construction set where the percentage and the label are drawn, and setOfferDetails sets
 * the number shown and hides the badge when it is zero. Any other identifier gets size 0 and
 * paints nothing.
 */
package com.garlevel.resorttycoon.menus.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;

public class LimitedTimeOfferMenuCustomCtrl extends CustomControl {
	private int preferHeight;
	private int preferWidth;
	private int bonus;
	/**
	 * Collision rect 0 of the frame (four ints) frames the percentage text, and textStrin2 holds
	 * rect 1 for the label.
	 */
	private int[] textStrin1 = new int[4];
	private int[] textStrin2 = new int[4];
	
	
	public LimitedTimeOfferMenuCustomCtrl(int classCode, int id) {
		super(classCode);
		super.setIdentifier(id);
		switch (super.getIdentifier()) {
		case LimitedTimeOfferMenu.IDENTIFIER_OFFER_CTRL:
			// Width and height are scaled with integer math, so a 100 px frame becomes 120.
			preferWidth = ResortTycoonCanvas.IAP_UI.getFrameWidth(2)*120/100;
			preferHeight = ResortTycoonCanvas.IAP_UI.getFrameHeight(2)*120/100;
			ResortTycoonCanvas.IAP_UI.getCollisionRect(2, textStrin1, 0);
			ResortTycoonCanvas.IAP_UI.getCollisionRect(2, textStrin2, 1);
			break;
		case LimitedTimeOfferMenu.IDENTIFIER_BONUS_CTRL:
			preferWidth = ResortTycoonCanvas.IAP_UI.getFrameWidth(4);
			preferHeight = ResortTycoonCanvas.IAP_UI.getFrameHeight(4);
			ResortTycoonCanvas.IAP_UI.getCollisionRect(4, textStrin1, 0);
			ResortTycoonCanvas.IAP_UI.getCollisionRect(4, textStrin2, 1);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Sets the discount shown; a zero discount hides the control.
	 * @param discount
	 */
	public void setOfferDetails(int discount)
	{
		// Hiding also skips the parent's wrap size calculation, so a zero badge takes no space in
		// the layout.
		bonus = discount;
		if(bonus == 0)
		{
			this.setVisible(false);
			this.setSkipParentWrapSizeCalc(true);
		}
		else
		{
			this.setVisible(true);
			this.setSkipParentWrapSizeCalc(false);
		}
	}

	@Override
	public void paint(Canvas g, Paint p) {
		switch (super.getIdentifier()) {

		case LimitedTimeOfferMenu.IDENTIFIER_OFFER_CTRL:
			// The first two rect entries move by -PADDING/2 and +PADDING and the third grows by 2
			// x PADDING before drawing; a bonus of 25 draws "25%".
			GraphicsUtil.paintRescaleIamge(g, ResortTycoonCanvas.IAP_UI.getModuleImage(2), 0, 0, 0, 120, p);
			Constants.HUD_NUMBER_FONT.setColor(54);
			Constants.HUD_NUMBER_FONT.drawPage(g, bonus+"%", textStrin1[0] - (Constants.PADDING >> 1), textStrin1[1] + Constants.PADDING , textStrin1[2] + (Constants.PADDING << 1) , textStrin1[3], 24, p);
			Constants.HUD_NUMBER_FONT.setColor(54);
			Constants.HUD_NUMBER_FONT.drawPage(g, "BONUS", textStrin2[0] - (Constants.PADDING >> 1), textStrin2[1] + Constants.PADDING , textStrin2[2] + (Constants.PADDING << 1), textStrin2[3], 20, p);
			break;
		
		case LimitedTimeOfferMenu.IDENTIFIER_BONUS_CTRL:
			// This variant draws the text straight into the collision rects, with no padding
			// shift.
			ResortTycoonCanvas.IAP_UI.DrawFrame(g, 4, 0, 0, 0, p);
			Constants.HUD_NUMBER_FONT.setColor(54);
			Constants.HUD_NUMBER_FONT.drawPage(g, bonus+"%", textStrin1[0], textStrin1[1],textStrin1[2], textStrin1[3], 24, p);
			Constants.HUD_NUMBER_FONT.drawPage(g, "OFF", textStrin2[0], textStrin2[1],textStrin2[2], textStrin2[3], 20, p);
			break;
		default:
			break;
		}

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
		// Returns 0 whatever classCode the constructor got.
		return 0;
	}

	@Override
	public void setGrayScale(boolean arg0) {

	}

}
