/*
 * Renders one card of a daily-reward strip. initStaticValue builds two resized copies of a shared
 * card bitmap, and initData picks one per card. The larger copy goes to the card whose day matches
 * the current reward day, and initData then derives every layout position from that bitmap's size.
 * paint draws the card, then either a rotating effect icon with a heading or a day label, then an
 * icon chosen by control id and an amount line. initStaticValue must run before initData, because
 * initData reads the chosen bitmap's size. Getport scales the triangle width used by
 * paintTringLeEffect.
 */
package com.garlevel.resorttycoon.menus.customisedMenu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.util.ProjectileMotion;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

public class Rewards extends CustomControl {

	/**
	 * Set by initData; when true, paint draws the rotating icon and heading instead of the day
	 * label.
	 */
	private boolean showEffect = false;
	int gemsOrCoin, currency;
	/**
	 * maxWidth and maxHeight stay at 20 until initData replaces them with the chosen bitmap's
	 * size.
	 */
	private int maxWidth = 20 ,cardDay, maxHeight = 20, dayY;
	Bitmap cardImage;
	/**
	 * Shared by every card and built by initStaticValue: the larger copy for the highlighted card,
	 * the smaller copy for the others.
	 */
	private static Bitmap cardImageSize1,cardImageSize2;
	/**
	 * Advanced by paint while highlighted; also the starting angle of the triangle fan in
	 * paintTringLeEffect.
	 */
	int rotatingAngle = 10;
	private static int tringleWidth = 20;
	private int centerY,valueY,gemsCoinY;
	int RADIUS1, RADIUS2;
	int tringlesCount = 6;
	private boolean isPressed;
	public Rewards(int id, int identifier) {
		super(id);
		isPressed = false;
		super.setIdentifier(identifier);
	}

	@Override
	public void paint(Canvas c, Paint paint) {

		// The card is drawn first so the label, icon and amount text overlay it.
		GraphicsUtil.drawBitmap(c, cardImage, 0, 0, 0, paint);

		if (showEffect) {
			// Two degrees per frame, wrapping at 360; for example 358 becomes 360 and is reset to
			// 0.
			rotatingAngle+=2;
			if(rotatingAngle>=360){
				rotatingAngle =0;
			}
			// The icon is drawn at 60% and centred horizontally around centerY, rotating about
			// (width/2, centerY); with width 200 and icon width 100, the scaled icon is 60 wide
			// and x = (200-60)>>1 = 70.
			GraphicsUtil.paintRoatateImage(c, Constants.UNLOCKED_EFECT_ICON.getImage(), (getPreferredWidth()
					- (Constants.UNLOCKED_EFECT_ICON.getWidth() * 60) / 100) >> 1, centerY
					- ((Constants.UNLOCKED_EFECT_ICON.getHeight() * 60) / 100 >> 1), rotatingAngle, 60, paint,
					getPreferredWidth() >> 1, centerY);
			
			
			Constants.HUD_NUMBER_FONT.setColor(37);
			Constants.HUD_NUMBER_FONT.drawString(c, LocalizedText.getGameLaguageText(242), getPreferredWidth() >> 1,
					dayY, 20, paint);
		} else {
			Constants.HUD_NUMBER_FONT.setColor(37);
			// Day 6 is labelled "5+" rather than by its number, matching initData treating every
			// day above 5 as the same card.
			if(cardDay!=6){
				Constants.HUD_NUMBER_FONT.drawString(c, LocalizedText.getGameLaguageText(41)+" "+cardDay, getPreferredWidth() >> 1,
						dayY, 20, paint);
				
			}else{
				Constants.HUD_NUMBER_FONT.drawString(c, LocalizedText.getGameLaguageText(41)+" 5+", getPreferredWidth() >> 1,
						dayY, 20, paint);
			}
		}

		// The icon depends on the control id; ids 100 and 105 both draw the small gems image, and
		// any id outside 100–105 draws no icon.
		switch (super.getId()) {
		case 100:
			GraphicsUtil.drawBitmap(c, Constants.SHOP_SMALL_GEMS_IMG.getImage(), getPreferredWidth() >> 1, gemsCoinY, 272,
					paint);
			break;
		case 101:
			GraphicsUtil.drawBitmap(c, Constants.SHOP_SMALL_ICON_IMG.getImage(), getPreferredWidth() >> 1, gemsCoinY, 272,
					paint);
			break;
		case 102:
			GraphicsUtil.drawBitmap(c, Constants.SHOP_MEDIUM_ICON_IMG.getImage(), getPreferredWidth() >> 1, gemsCoinY,
					272, paint);
			break;
		case 103:
			GraphicsUtil.drawBitmap(c, Constants.SHOP_MEDIUM_GEMS_IMG.getImage(), getPreferredWidth() >> 1, gemsCoinY,
					272, paint);
			break;
		case 104:
			GraphicsUtil.drawBitmap(c, Constants.SHOP_LARGE_GEMS_IMG.getImage(), getPreferredWidth() >> 1, gemsCoinY,
					272, paint);
			break;
		case 105:
			GraphicsUtil.drawBitmap(c, Constants.SHOP_SMALL_GEMS_IMG.getImage(), getPreferredWidth() >> 1, gemsCoinY,
					272, paint);
			break;
		}

		// A gemsOrCoin of 0 appends text 252 to the amount; any other value appends text 253.
		if (gemsOrCoin == 0) {
			Constants.HUD_NUMBER_FONT.setColor(56);
			Constants.HUD_NUMBER_FONT.drawString(c, currency + " " + LocalizedText.getGameLaguageText(252), getPreferredWidth() >> 1, valueY,
					272, paint);
		} else {
			Constants.HUD_NUMBER_FONT.setColor(56);
			Constants.HUD_NUMBER_FONT.drawString(c, currency + " " + LocalizedText.getGameLaguageText(253), getPreferredWidth() >> 1, valueY,
					272, paint);
		}

	}

	/**
	 * Uses 35 as the base width only for the "lres" resource directory, then scales by yScale; a
	 * second call would scale the already-scaled value again.
	 */
	public static void Getport() {
		if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
			tringleWidth = 35;
		}
		tringleWidth = Util.getScaleValue(tringleWidth, Constants.yScale);
	}

	/**
	 * Draws tringlesCount white triangles fanning out from (x, y). Each triangle spans
	 * tringleWidth degrees on a circle of RADIUS1 by RADIUS2, and the >>14 removes the fixed-point
	 * scale of the sin and cos values.
	 */
	public void paintTringLeEffect(Canvas canvas, Paint paint, int x, int y) {
		int angleOffset = (rotatingAngle);
		for (int index = 0; index < tringlesCount; index++) {

			// Angles step by 360/tringlesCount, which is 60 for 6 triangles; with rotatingAngle
			// 10, the triangles start at 70, 130, 190, 250, 310 and 370.
			angleOffset += 360 / tringlesCount;
			int p1, p2, p3, p4;

			p1 = RADIUS1 * ProjectileMotion.cos((angleOffset)) >> 14;
			p2 = RADIUS2 * ProjectileMotion.sin((angleOffset)) >> 14;

			p3 = RADIUS1 * ProjectileMotion.cos((angleOffset + tringleWidth)) >> 14;
			p4 = RADIUS2 * ProjectileMotion.sin((angleOffset + tringleWidth)) >> 14;

			p1 += x;
			p2 += y;

			p3 += x;
			p4 += y;

			paint.setColor(Color.WHITE);
			GraphicsUtil.fillTriangle(canvas, paint, x, y, p1, p2, p3, p4);

		}
		// Alpha is reset to 255 after the loop, but the paint colour is left white.
		paint.setAlpha(255);
	}

	@Override
	public int getClassCode() {
		return 17;
	}

	@Override
	public int getPreferredHeight() {

		return maxHeight;
	}

	@Override
	public int getPreferredWidth() {
		return maxWidth;
	}

	@Override
	public void setGrayScale(boolean isgreyScale) {

	}

	/**
	 * Languages 3 and 6 get larger percentages. In both cases the height-derived size is passed
	 * first, then the width-derived one; for example, a 200-high, 100-wide image gives size1 with
	 * height 150 and width 80 in the other languages.
	 */
	public static void initStaticValue() {
		if (LocalizedText.getInstance().getLanguageSelected() == 3
				|| LocalizedText.getInstance().getLanguageSelected() == 6) {
			
			cardImageSize1 = GraphicsUtil.getResizedBitmap(Constants.CARD_IAP_IMG.getImage(),
					(Constants.CARD_IAP_IMG.getHeight() * 78 / 100), (Constants.CARD_IAP_IMG.getWidth() * 100 / 100));
			cardImageSize2 = GraphicsUtil.getResizedBitmap(Constants.CARD_IAP_IMG.getImage(),
					(Constants.CARD_IAP_IMG.getHeight() * 64 / 100), Constants.CARD_IAP_IMG.getWidth() * 80 / 100);
			
		} else {
			
			cardImageSize1 = GraphicsUtil.getResizedBitmap(Constants.CARD_IAP_IMG.getImage(),
					(Constants.CARD_IAP_IMG.getHeight() * 75 / 100), (Constants.CARD_IAP_IMG.getWidth() * 80 / 100));
			cardImageSize2 = GraphicsUtil.getResizedBitmap(Constants.CARD_IAP_IMG.getImage(),
					(Constants.CARD_IAP_IMG.getHeight() * 60 / 100), Constants.CARD_IAP_IMG.getWidth() * 65 / 100);
		}

	}

	public void initData( int cardDay, int gemsOrCoin, int currency) {
		this.cardDay = cardDay;
		this.gemsOrCoin = gemsOrCoin;
		this.currency = currency;
		// The card is highlighted if its day equals the reward day, or if both exceed 5; a reward
		// day of 8 highlights the day-6 card.
		if (cardDay == ResortTycoonCanvas.getRewardDay() || (ResortTycoonCanvas.getRewardDay()>5 && this.cardDay>5)) {
			showEffect = true;
			cardImage = cardImageSize1;
		} else {
			cardImage = cardImageSize2;
			showEffect = false;
		}
		// Reads the bitmap chosen above, so the static images must already exist.
		maxWidth = cardImage.getWidth();
		maxHeight = cardImage.getHeight();
		// The heading band is the top 15%. With maxHeight 200, headingY is 30, centerY is 30 + 85
		// - PADDING, and valueY is 170.
		int headingY = maxHeight * 15 / 100;
		centerY = headingY + ((maxHeight - headingY) >> 1) - Constants.PADDING;
		RADIUS2 = RADIUS1 = (maxWidth >> 1);
		// The font colour is set before measuring sample strings, which size the day label so it
		// is centred in the heading band.
		Constants.HUD_NUMBER_FONT.setColor(7);
		if (showEffect) {
			dayY = (headingY - Constants.HUD_NUMBER_FONT.getStringHeight("Today")) >> 1;	
		} else {
			dayY = (headingY - Constants.HUD_NUMBER_FONT.getStringHeight("day 5")) >> 1;
		}
		dayY+=Constants.POP_UP_PADDING;
		valueY = maxHeight - headingY;
		gemsCoinY = centerY;
	}

	/**
	 * Presses and releases are reported as handled without any other action.
	 */
	@Override
	public boolean onpointerPressed(int x, int y) {
		return true;
	}

	@Override
	public boolean onpointerRealease(int x, int y) {
		return true;
	}
}
