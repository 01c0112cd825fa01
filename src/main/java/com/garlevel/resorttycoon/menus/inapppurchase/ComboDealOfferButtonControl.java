/*
 * Draws a pulsing offer button with a countdown while a starter pack or limited-offer pack is open
 * and its TimerRewardsEngine status is 3, and tests pointer hits against the button. load fixes
 * the button rectangle and the countdown position. paintComboOffer runs each frame and arms hit
 * testing, and reset disarms it, so the three pointer checks return true only after a frame in
 * which the offer was drawn.
 */
package com.garlevel.resorttycoon.menus.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.timerrewards.GlobalTimer;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Util;

public class ComboDealOfferButtonControl {

	private int MAX_LOAD_TIME;
	private int nextloadTime;
	private boolean isPackAvailable;
	private boolean isgetNext = true;
	private int timeX, timeY, comboDealX, comboDealY, comboDealWidth, comboDealHeight;
	/**
	 * Static, so all instances share one pulse phase, and reset on any instance restarts it.
	 */
	private static int scalePercent;
	private int startAnimCounter = 0;
	Effect[] starEffect;
	int[][] starXY = new int[2][];
	private boolean isCompleteAnimOver = true;
	/**
	 * One pulse cycle of 21 scale factors, rising to 1.10 and falling back, advanced one step per
	 * paint call.
	 */
	private float[] scaleArray = new float[] { 1f, 1.01f, 1.02f, 1.03f, 1.04f, 1.05f, 1.06f, 1.07f, 1.08f, 1.09f, 1.10f, 1.09f, 1.08f, 1.07f, 1.06f,
			1.05f, 1.04f, 1.03f, 1.02f, 1.01f, 1f, };

	public void load(int x, int y) {
		comboDealX = x;
		comboDealY = y;
		comboDealWidth = ResortTycoonCanvas.IAP_UI.getFrameWidth(0);
		comboDealHeight = ResortTycoonCanvas.IAP_UI.getFrameHeight(0);

		int collisionRect[] = new int[4];
		ResortTycoonCanvas.IAP_UI.getCollisionRect(0, collisionRect, 0);
		// Centre of collision rect 0 in screen space: with x=100 and rect {10,20,40,30}, timeX =
		// 100+10+(40>>1) = 130.
		timeX = comboDealX + collisionRect[0] + (collisionRect[2] >> 1);
		timeY = comboDealY + collisionRect[1] + (collisionRect[3] >> 1);

	}

	public void reset() {
		isgetNext = true;
		nextloadTime = 0;
		MAX_LOAD_TIME = Util.getRandomNumber(2, 4);
		scalePercent = 0;
		isPackAvailable = false;
	}

	public void paintComboOffer(Canvas g, Paint p) {
		if (((IAPConstants.IS_STARTER_PACK_OPENED == true) && (TimerRewardsEngine.getCURRENCY_STATUS()[TimerRewardsEngine.STARTER_PACK] == 3))
				|| ((IAPConstants.IS_LIMITED_OFFER_PACK_OPENED == true) && (TimerRewardsEngine.getCURRENCY_STATUS()[TimerRewardsEngine.LIMITED_OFFER_TIME] == 3))) {
			if (isPackAvailable == false) {
				isPackAvailable = true;
			}

			g.save();
			// The index is advanced before it is read. From 20 (1f) it becomes 21, wraps to 0 (1f
			// again), so the button holds full size for two frames per cycle.
			scalePercent++;
			if (scalePercent >= scaleArray.length) {
				scalePercent = 0;
			}

			float scale = scaleArray[scalePercent];
			// Scaling about the button centre makes it grow in place, and the surrounding
			// save/restore keeps the scale off later draws on g.
			g.scale(scale, scale, comboDealX + (comboDealWidth >> 1), comboDealY + (comboDealHeight >> 1));
			ResortTycoonCanvas.IAP_UI.DrawFrame(g, 0, comboDealX, comboDealY, 0, ResortTycoonCanvas.paintNOrmal);
			Constants.COMMUNICATION_FONT.setColor(0x39);
			// When both packs are open, the starter pack countdown wins.
			if (IAPConstants.IS_STARTER_PACK_OPENED) {
				Constants.COMMUNICATION_FONT.drawString(g, "" + GameActivity.getInstance().timerRewardEngine.getCurrentTimeText(TimerRewardsEngine.STARTER_PACK),
						timeX, timeY, 272, ResortTycoonCanvas.paintNOrmal);
			} else if (IAPConstants.IS_LIMITED_OFFER_PACK_OPENED) {
				Constants.COMMUNICATION_FONT.drawString(g, "" + GameActivity.getInstance().timerRewardEngine.getCurrentTimeText(TimerRewardsEngine.LIMITED_OFFER_TIME),
						timeX, timeY, 272, p);
			}

			g.restore();

		} else {
			GlobalTimer.getGlobalTimerInst().tryToRevive();
		}
	}

	public boolean isPointerPressed(int x, int y) {
		// isPackAvailable is only set inside paintComboOffer, so presses are ignored until the
		// button has been drawn since the last reset.
		return isPackAvailable && Util.isInRect(comboDealX, comboDealY, comboDealWidth, comboDealHeight, x, y);
	}

	public boolean isPointerDragged(int x, int y) {
		return isPackAvailable && Util.isInRect(comboDealX, comboDealY, comboDealWidth, comboDealHeight, x, y);
	}

	public boolean isPointerReleased(int x, int y) {
		return isPackAvailable && Util.isInRect(comboDealX, comboDealY, comboDealWidth, comboDealHeight, x, y);
	}

}
