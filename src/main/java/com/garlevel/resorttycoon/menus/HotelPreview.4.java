package com.garlevel.resorttycoon.menus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

public class HotelPreview {
	Bitmap blueButtonOuterGlow;
	private GTantra driverTantra = new GTantra();
	
	private Paint paintWithBlueOuterTint = new Paint();

	private boolean isOPenBonusButton = false;
	private int _counter;
	private boolean isIncrewaseCounter;
	private int SscaleCounter;
	private boolean isGlowProfitButton = false;
	
	// this is the color parameter for alpha component for tint of image
	public static int[] tintAlpha = { 100, 130, 150, 170, 190, 200, 230, 250,
			250, 230, 200, 190, 170, 150, 130, 100 };
	private int profitGlowCounter = 0;
	
	
	int alphaPaint = 255;
	int color;
	
	private boolean isShowAnyRecommendation = false;
	
	private void paintBonusGameKey(Canvas canvas, Paint paint) {

		// Because && binds tighter than ||, the button shows when the help state is (53 shown, 54
		// not, no help open) or isOPenBonusButton is set, and in either case only once
		// ShopSerialize.isIntroduceNewShopUnlock() is true.
		if ( (!isShowHelp&& TutorialHelp.isHelpShown(53)&&!TutorialHelp.isHelpShown(54) || isOPenBonusButton) && ShopSerialize.isIntroduceNewShopUnlock() ) {
			int colorTemp = paint.getColor();
			if (ResortTycoonCanvas.getInstance() .isBonuslevelActivated()) {
				if (_isBonusTimeUPdate) {
					// The timer slides right by PADDING per frame until the offset reaches
					// HAPPY_BAR1's width. With a width of 200 and PADDING 10, that takes 20
					// frames. After that the timer is no longer drawn while the bonus level is
					// active.
					timerUPdateCount += Constants.PADDING;
					if (timerUPdateCount >= Constants.HAPPY_BAR1.getWidth()) {
						_isBonusTimeUPdate = false;
					}
					paintTime(canvas, paint, bonusKey_timerX, bonusKey_timerY,	TimerRewardsEngine.REWARD_BONUS_LEVEL, timerUPdateCount);
				}

				Constants.HUD_NUMBER_FONT.setColor(25);
				// The shared font's colour is saved here and restored after drawing, so forcing
				// black for lres and mres doesn't leak into other screens.
				int color=Constants.HUD_NUMBER_FONT.getFontStyle().getFontColor();
				if(Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")||Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")){
					Constants.HUD_NUMBER_FONT.getFontStyle().setFontColor(0xff000000);
				}
				GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON
						.getImage(), BONUS_LEVEL_ICON_X, BONUS_LEVEL_ICON_Y, 0,
						paint);
				if (isbonusLevelPressed) {
					GraphicsUtil
							.drawBitmap(canvas,
									Constants.MENU_SQUARE_BUTTON_PRESSED.getImage(),
									BONUS_LEVEL_ICON_X,
									BONUS_LEVEL_ICON_Y,
									0, paint);
				}
				
				Constants.HUD_NUMBER_FONT.drawPage(
						canvas,
						LocalizedText.getGameLaguageText(151),
						BONUS_LEVEL_ICON_X,
						BONUS_LEVEL_ICON_Y,
						Constants.MENU_SQUARE_BUTTON.getWidth()
								- (Constants.PADDING >> 1),
						Constants.MENU_SQUARE_BUTTON.getHeight(),
						272, paint);
				
				Constants.HUD_NUMBER_FONT.getFontStyle().setFontColor(color);
			} else {
				paintTime(canvas, paint, bonusKey_timerX, bonusKey_timerY,
						TimerRewardsEngine.REWARD_BONUS_LEVEL, 0);

				Constants.HUD_NUMBER_FONT.setColor(25);
				int color=Constants.HUD_NUMBER_FONT.getFontStyle().getFontColor();
				if(Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")||Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")){
					Constants.HUD_NUMBER_FONT.getFontStyle().setFontColor(0xff000000);
				}

				GraphicsUtil
						.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON
								.getImage(), BONUS_LEVEL_ICON_X, BONUS_LEVEL_ICON_Y, 0,
								ResortTycoonCanvas.paintGreyTint);
				Constants.HUD_NUMBER_FONT.drawPage(
						canvas,
						LocalizedText.getGameLaguageText(151),
						BONUS_LEVEL_ICON_X,
						BONUS_LEVEL_ICON_Y,
						Constants.MENU_SQUARE_BUTTON.getWidth()- (Constants.PADDING >> 1),
						Constants.MENU_SQUARE_BUTTON.getHeight(),
						272,
						ResortTycoonCanvas.paintGreyTint);
				Constants.HUD_NUMBER_FONT.getFontStyle().setFontColor(color);
			}
			// paintTime may change paint's colour, so the caller's colour is put back here.
			paint.setColor(colorTemp);
		}
	}
	private int bonusKey_timerX ;
	private int bonusKey_timerY;
	private Bitmap bonusTimerStrip;
	private int timerHeight;

	private void paintTime(Canvas canvas, Paint paint, int timer_x,
			int timer_y, int timerCategory, int timerOffset) {
		timer_x = timer_x + timerOffset;
		switch (timerCategory) {
		case 0: {
			// strip timer with centered text
			timerHeight = Constants.HAPPY_BAR1.getHeight();
			Constants.HUD_NUMBER_FONT.setColor(19);
			GraphicsUtil.drawRegion(canvas, bonusTimerStrip, timer_x, timer_y, 0, 0, paint);
			// The text is centred within the strip minus PADDING, not the full strip width.
			int textAreaWidth = bonusTimerStrip.getWidth() - Constants.PADDING;
			Constants.HUD_NUMBER_FONT.drawString(
					canvas,
					ResortTycoonCanvas.getCurrentTime(timerCategory),
					timer_x + (textAreaWidth >> 1),
					timer_y + (timerHeight >> 1), 272, paint);
		}
			break;

		case 1: {
			// rounded box timer, only while a countdown is running
			if (!ResortTycoonCanvas.getCurrentTime(timerCategory).equalsIgnoreCase("Available")
					&& !ResortTycoonCanvas.getCurrentTime(timerCategory).equalsIgnoreCase("Check Network.")
					&& !ResortTycoonCanvas.getCurrentTime(timerCategory).equalsIgnoreCase("Fetching")) {
				Constants.HUD_NUMBER_FONT.setColor(19);
				// The box width comes from a fixed sample string, so it doesn't change as the
				// digits tick.
				int boxWidth = Constants.HUD_NUMBER_FONT.getStringWidth("55:55::55") + Constants.PADDING;
				timerHeight = Constants.HUD_NUMBER_FONT.getFontHeight() + (Constants.PADDING << 1);
				paint.setColor(0xffffffff);
				GraphicsUtil.fillRoundRect(timer_x, timer_y, boxWidth, timerHeight, canvas, paint);
				paint.setColor(0xff000000);
				GraphicsUtil.drawRoundRect(timer_x, timer_y, boxWidth, timerHeight, canvas, paint);
				Constants.HUD_NUMBER_FONT.drawString(
						canvas,
						ResortTycoonCanvas.getCurrentTime(timerCategory),
						timer_x + (boxWidth >> 1),
						timer_y + (timerHeight >> 1), 272, paint);
			}
		}
			break;

		// Unlike case 0, the text x here is the strip's left edge, with no centring offset.
		default: {
			timerHeight = Constants.HAPPY_BAR1.getHeight();
			GraphicsUtil.drawRegion(canvas, bonusTimerStrip, timer_x, timer_y, 0, 0, paint);
			Constants.HUD_NUMBER_FONT.drawString(
					canvas,
					ResortTycoonCanvas.getCurrentTime(timerCategory),
					timer_x,
					timer_y + (timerHeight >> 1), 272, paint);
		}
			break;

		}
	}

	private boolean _isBonusTimeUPdate;

	private boolean isShowHelp;

	private int timerUPdateCount = 0;
	private boolean allIntroducationDone;

	private static int SHOP_ICON_X = 900;
	private static int SHOP_ICON_Y = 652;
	private static int BONUS_LEVEL_ICON_X = 652;
	private static int BONUS_LEVEL_ICON_Y = 652;
	private static int PROFIT_ICON_X = 1042;
	private static int PROFIT_ICON_Y = 652;
	private boolean isShopPress = false;
	private boolean isStockIconPres = false;
	private boolean isbonusLevelPressed = false;

	
	private void paintProfitKey(Canvas canvas, Paint paint) {
		alphaPaint  = paint.getAlpha();
		color = paint.getColor();
		
		if (isStockIconPres) {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON_PRESSED.getImage(),
					PROFIT_ICON_X, PROFIT_ICON_Y, 0, paint);
		} else {
				
				if (isGlowProfitButton) {


					// The counter is pre-incremented and wraps at 16, so the index stays within
					// tintAlpha. The first glow frame uses index 1.
					if(++profitGlowCounter >= tintAlpha.length){
						profitGlowCounter = 0;
					}
					_counter++;
					GraphicsUtil.drawBitmap(canvas,
							Constants.MENU_SQUARE_BUTTON.getImage(),
							PROFIT_ICON_X, PROFIT_ICON_Y, 0, paint);
					// For a non-negative counter, temp is 0 to 9, so the pressed overlay blinks on
					// during 4 of every 10 frames (temp 6 to 9).
					int temp = (_counter % 10);
					if (temp > 5 && temp <= 10) {
						GraphicsUtil.drawBitmap(canvas,
								Constants.MENU_SQUARE_BUTTON_PRESSED.getImage(),
								PROFIT_ICON_X,PROFIT_ICON_Y, 0, paint);
					}
					if (isIncrewaseCounter) {
						SscaleCounter += 2;
						// SscaleCounter moves in steps of 2 and starts even, so it always reaches
						// exactly 170. From 0 it first drops to -2, then climbs to 170, then
						// bounces between 170 and 140.
						if (SscaleCounter == 170) {
							isIncrewaseCounter = false;
						}
					} else {
						SscaleCounter -= 2;
						if (SscaleCounter <= 140) {
							isIncrewaseCounter = true;
						}
					}
					paintWithBlueOuterTint.setAlpha(tintAlpha[profitGlowCounter]);
					GraphicsUtil.drawBitmap(canvas, blueButtonOuterGlow,
							PROFIT_ICON_X, PROFIT_ICON_Y, 0, paintWithBlueOuterTint);
					// This restores the alpha captured at entry before the empty stock icon is
					// drawn on top.
					paint.setAlpha(alphaPaint);
					// lets paint the empty stock button over the profit button
					// for blinking effect
					GraphicsUtil.paintRescaleImageAtCenter(canvas,
							Constants.EMPTY_STOCK_ICON.getImage(),
							
							PROFIT_ICON_X
									
									- (Constants.EMPTY_STOCK_ICON.getWidth() >> 1),
								PROFIT_ICON_Y
										
								-Constants.PADDING ,
							SscaleCounter, paint);
				} else {
					 GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON .getImage(),PROFIT_ICON_X,  PROFIT_ICON_Y,0, paint);
				}

		}
		
		// Subtraction binds before >>, so the icon is centred in the button using BACK_IMG's size.
		// A 100-wide button and a 60-wide image give an offset of 20.
		GraphicsUtil.drawBitmap(canvas, Constants.GAME_PROFIT_ICON.getImage(),
				PROFIT_ICON_X+(Constants.MENU_SQUARE_BUTTON.getWidth()-Constants.BACK_IMG.getWidth()>>1),
				PROFIT_ICON_Y+(Constants.MENU_SQUARE_BUTTON.getHeight()-Constants.BACK_IMG.getHeight()>>1),0, paint);
	}

	private void paintShopKey(Canvas canvas, Paint paint) {
		if (isShopPress) {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON_PRESSED.getImage(),
					SHOP_ICON_X, SHOP_ICON_Y, 0, paint);
		} else {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON.getImage(),
					SHOP_ICON_X, SHOP_ICON_Y, 0, paint);
		}
		GraphicsUtil.drawBitmap(canvas, Constants.GAME_SHOP_ICON.getImage(),
				SHOP_ICON_X+(Constants.MENU_SQUARE_BUTTON.getWidth()-Constants.BACK_IMG.getWidth()>>1),
				SHOP_ICON_Y+(Constants.MENU_SQUARE_BUTTON.getHeight()-Constants.BACK_IMG.getHeight()>>1),0, paint);
	}

	public void unload() {
		if (driverTantra.isLoaded())
			driverTantra.unload();
		// The unlocked-text icons are kept only once every introduction is done.
		if(!allIntroducationDone){
			Constants.UNLOCKED_TEXT_ICON.clear();
		}
	}
	
	public boolean isIsShowAnyRecommendation() {
		return isShowAnyRecommendation;
	}

	public void setIsShowAnyRecommendation(boolean isShowAnyRecommendation) {
		this.isShowAnyRecommendation = isShowAnyRecommendation;
	}
}
