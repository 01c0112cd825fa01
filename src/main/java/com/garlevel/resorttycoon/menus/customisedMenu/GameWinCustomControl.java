/*
 * Draws one card-style widget, picked by the identifier given to the constructor: six stock-unit
 * cards, a home card with earnings and a customer count, a happiness bar, and two buttons keyed by
 * the bare numbers 171 and 172. load() builds the scaled icon bitmaps and the x offsets that
 * paint() reads, so it has to run before painting. setUnitInfo() supplies the sold count, earnings
 * and unlocked flag that the stock cards show. getPreferredWidth/Height size each kind from its
 * background image. paint() changes the shared HUD_NUMBER_FONT colour and does not restore it,
 * while load() does.
 */
package com.garlevel.resorttycoon.menus.customisedMenu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

public class GameWinCustomControl extends CustomControl {
	public static final int SANDWICH_IDENTIFIER = 156;
	public static final int SALAD_IDENTIFIER = 157;
	public static final int MAGZINE_IDENTIFIER = 158;
	public static final int SOFT_DRINKS_IDENTIFIER = 159;
	public static final int MOCKTAIL_IDENTIFIER = 160;
	public static final int COSTUME_IDENTIFIER = 161;
	public static final int HOME_IDENTIFIER = 162;
	public static final int HAPPYNESS_BAR_IDENTIFIER = 163;
	/**
	 * Percentages that load() uses to size the stock icons (75) and the lock icon (65);
	 * portPercent() overwrites them in place, so a second call would feed the already scaled value
	 * back into getScaleValue.
	 */
	public static int SCALE_PERCENT = 75;
	public static int SCALE_PERCENT_2 = 65;

	/**
	 * Must run before the first load(), because load() reads these values and the static
	 * lockBitmap keeps whatever size is current when it is first built.
	 */
	public static void portPercent() {
		SCALE_PERCENT = Util.getScaleValue(SCALE_PERCENT, Constants.yScale);
		SCALE_PERCENT_2 = Util.getScaleValue(SCALE_PERCENT_2, Constants.yScale);
	}

	/**
	 * Stays false until setUnitInfo passes true; while false, stock cards are drawn darkened with
	 * a lock and without their counts.
	 */
	private boolean isUnitUnloecked = false;
	private int totalSoldStock;
	/**
	 * Holds a value already rounded by getpreciousVal in setUnitInfo; paint rounds it again before
	 * printing.
	 */
	private float totalAmountEarned;
	/**
	 * Left edge of the icon inside the card, computed in load() so that the icon, or the icon plus
	 * its count text, sits centred on SMALL_CARD_IMG.
	 */
	private int iconX = 0;
	private Bitmap iconBitmap = null;
	/**
	 * Static, so it is shared by every instance and built only by the first load() call.
	 */
	private static Bitmap lockBitmap;
	/**
	 * X position of the customer icon on the home card; set only in load() for HOME_IDENTIFIER.
	 */
	private int CustCountX;

	public GameWinCustomControl(int id, int identifier) {
		super(id);
		super.setIdentifier(identifier);
	}

	@Override
	public int getClassCode() {
		return 8;
	}

	public void load() {
		// The font colour is saved here and put back at the end, so measuring text with colour 8
		// leaves the shared font as load() found it.
		int old = Constants.HUD_NUMBER_FONT.getcolor();
		Constants.HUD_NUMBER_FONT.setColor(8);

		// Built once and scaled by SCALE_PERCENT_2, with the height passed before the width; for
		// example, a 40 px tall lock at 65 becomes 26 px.
		if (lockBitmap == null) {
			lockBitmap = GraphicsUtil.getResizedBitmap(Constants.LOCKED_UNIT_IMG.getImage(), (SCALE_PERCENT_2 * Constants.LOCKED_UNIT_IMG.getHeight()) / 100,
					(SCALE_PERCENT_2 * Constants.LOCKED_UNIT_IMG.getWidth()) / 100);
		}
		switch (super.getIdentifier()) {

		case SANDWICH_IDENTIFIER:
			// Each stock case resizes its own image, but every case after this one takes its
			// dimensions from SANDWICH_STOCK_ICON, so all stock icons end up the sandwich icon's
			// scaled size.
			iconBitmap = GraphicsUtil.getResizedBitmap(Constants.SANDWICH_STOCK_ICON.getImage(), (SCALE_PERCENT * Constants.SANDWICH_STOCK_ICON.getHeight()) / 100,
					(SCALE_PERCENT * Constants.SANDWICH_STOCK_ICON.getWidth()) / 100);
			break;
		case SALAD_IDENTIFIER:
			iconBitmap = GraphicsUtil.getResizedBitmap(Constants.SALAD_STOCK_ICON.getImage(), (SCALE_PERCENT * Constants.SANDWICH_STOCK_ICON.getHeight()) / 100,
					(SCALE_PERCENT * Constants.SANDWICH_STOCK_ICON.getWidth()) / 100);

			break;
		case MAGZINE_IDENTIFIER:
			iconBitmap = GraphicsUtil.getResizedBitmap(Constants.MAGZINE_STOCK_ICON.getImage(), (SCALE_PERCENT * Constants.SANDWICH_STOCK_ICON.getHeight()) / 100,
					(SCALE_PERCENT * Constants.SANDWICH_STOCK_ICON.getWidth()) / 100);
			break;
		case SOFT_DRINKS_IDENTIFIER:
			iconBitmap = GraphicsUtil.getResizedBitmap(Constants.COLDDRINKS_STOCK_ICON.getImage(), (SCALE_PERCENT * Constants.SANDWICH_STOCK_ICON.getHeight()) / 100,
					(SCALE_PERCENT * Constants.SANDWICH_STOCK_ICON.getWidth()) / 100);
			break;
		case MOCKTAIL_IDENTIFIER:
			// With restaurant ID 0, iconBitmap stays null, so the iconX step below is skipped for
			// this card.
			if (ResortTycoonCanvas.getRestaurantID() != 0) {
				iconBitmap = GraphicsUtil.getResizedBitmap(Constants.MOCKTAIL_STOCK_ICON.getImage(), (SCALE_PERCENT * Constants.SANDWICH_STOCK_ICON.getHeight()) / 100,
						(SCALE_PERCENT * Constants.SANDWICH_STOCK_ICON.getWidth()) / 100);
			}
			break;
		case COSTUME_IDENTIFIER:
			iconBitmap = GraphicsUtil.getResizedBitmap(Constants.SWIMMING_COSTUME_STOCK_ICON.getImage(),
					(SCALE_PERCENT * Constants.SANDWICH_STOCK_ICON.getHeight()) / 100, (SCALE_PERCENT * Constants.SANDWICH_STOCK_ICON.getWidth()) / 100);
			break;

		case HOME_IDENTIFIER:
			// Uses a fixed 75 rather than SCALE_PERCENT, so portPercent() does not affect the home
			// icon.
			iconBitmap = GraphicsUtil.getResizedBitmap(Constants.HOME_ICON.getImage(), (75 * Constants.HOME_ICON.getHeight()) / 100, (75 * Constants.HOME_ICON.getWidth()) / 100);
			break;

		default:
			break;
		}
		if (iconBitmap != null) {
			if (super.getIdentifier() == HOME_IDENTIFIER) {
				// Centres the icon alone; for example, a 200 px card with a 90 px icon gives (200
				// - 90) >> 1 = 55, and Math.abs keeps the offset positive if the icon is wider
				// than the card.
				iconX = Math.abs((Constants.SMALL_CARD_IMG.getWidth() - (iconBitmap.getWidth())) >> 1);
				// Reserves room at the right edge for the customer icon plus the width of the
				// sample text " X 18 ", where paint later writes the real count.
				CustCountX = getPreferredWidth() - (Constants.TOTAL_CUST_ICON.getWidth() + Constants.HUD_NUMBER_FONT.getStringWidth(" X 18 "));
			} else {
				// Centres the icon together with the width of "0 X", so the "X count" text drawn
				// after the icon shares the centred block.
				iconX = Math.abs((Constants.SMALL_CARD_IMG.getWidth() - (iconBitmap.getWidth() + Constants.HUD_NUMBER_FONT.getStringWidth("0 X"))) >> 1);
			}

		}
		Constants.HUD_NUMBER_FONT.setColor(old);
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {

		// Default colour for every case; the video case may override it by resolution directory.
		Constants.HUD_NUMBER_FONT.setColor(8);

		switch (getIdentifier()) {

		// video button
		case 172:
			// Draws the video button background, writes "Get 100 Coins" in the area left of the
			// video icon, then right-aligns that icon with a scaled 5 px margin and centres it
			// vertically.
			GraphicsUtil.drawBitmap(canvas, Constants.D_VIDEO_IMG.getImage(), 0, 0, 0, paint);
			if(Resources.getResDirectory().equalsIgnoreCase("hres")){
				Constants.HUD_NUMBER_FONT.setColor(11);
			}else if(Resources.getResDirectory().equalsIgnoreCase("lres")){
				Constants.HUD_NUMBER_FONT.setColor(27);
			}else {
				Constants.HUD_NUMBER_FONT.setColor(8);
			}
			float value = ResortTycoonEngine.getInstance().getTodaysProfit();
			value = ResortTycoonCanvas.getpreciousVal(value);
			Constants.HUD_NUMBER_FONT.drawPage(canvas, "Get 100 Coins", Util.getScaleValue(3, Constants.xScale), 0, getPreferredWidth() - Constants.VIDEO_IMG.getWidth(),
					getPreferredHeight(), 272, paint);
			GraphicsUtil.drawBitmap(canvas, Constants.VIDEO_IMG.getImage(), getPreferredWidth() - Constants.VIDEO_IMG.getWidth()
					- com.garlevel.miniframework.Util.getScaleValue(5, (int) Constants.xScale), (getPreferredHeight() - Constants.VIDEO_IMG.getHeight()) >> 1, 0, paint);
			break;
		// next button
		case 171:
			// Next button: the background with "Next" centred using the string's measured width
			// and height.
			GraphicsUtil.drawBitmap(canvas, Constants.D_NEXT_IMG.getImage(), 0, 0, 0, paint);
			Constants.HUD_NUMBER_FONT.setColor(16);
			Constants.HUD_NUMBER_FONT.drawString(canvas, "Next", (getPreferredWidth() - Constants.HUD_NUMBER_FONT.getStringWidth("Next")) >> 1,
					(getPreferredHeight() - Constants.HUD_NUMBER_FONT.getStringHeight("Next")) >> 1, 0, paint);
			break;
		case SANDWICH_IDENTIFIER:
		case SALAD_IDENTIFIER:
		case MAGZINE_IDENTIFIER:
		case SOFT_DRINKS_IDENTIFIER:
		case MOCKTAIL_IDENTIFIER:
		case COSTUME_IDENTIFIER:
			GraphicsUtil.drawBitmap(canvas, Constants.SMALL_CARD_IMG.getImage(), 0, 0, 0, paint);
			if (!isUnitUnloecked) {
				// Locked card: the icon is drawn below a band one font height tall, covered by
				// SMALL_CARD_BLACK, with the lock drawn at the card's centre.
				GraphicsUtil.drawBitmap(canvas, iconBitmap, (getPreferredWidth() >> 1), (Constants.PADDING + Constants.HUD_NUMBER_FONT.getFontHeight()), 20, paint);
				// paint black box to show locked unit
				GraphicsUtil.drawBitmap(canvas, Constants.SMALL_CARD_BLACK.getImage(), 0, 0, 0, paint);

				GraphicsUtil.drawBitmap(canvas, lockBitmap, (getPreferredWidth() >> 1), (getPreferredHeight() >> 1), 272, paint);
			} else {
				// Unlocked card: the icon is shifted left by half the padding, with earnings above
				// it and "X count" to its right. lres uses the full padding and one font height,
				// while other directories use half the padding and two font heights.
				GraphicsUtil.drawBitmap(canvas, iconBitmap, iconX - (Constants.PADDING >> 1), (Constants.PADDING + Constants.HUD_NUMBER_FONT.getFontHeight()), 0, paint);
				if(Util.equalsIgnoreCase(Resources.getResDirectory(),"lres")){
					Constants.HUD_NUMBER_FONT.drawString(canvas, ResortTycoonCanvas.getpreciousVal(totalAmountEarned) + "  @", (getPreferredWidth() >> 1), Constants.PADDING, 20,
							paint);
					Constants.HUD_NUMBER_FONT.drawString(canvas, "X " + (totalSoldStock), iconX + iconBitmap.getWidth(), Constants.HUD_NUMBER_FONT.getFontHeight() + (iconBitmap.getHeight() >> 1),
							257, paint);
				
				}else{
					Constants.HUD_NUMBER_FONT.drawString(canvas, ResortTycoonCanvas.getpreciousVal(totalAmountEarned) + "  @", (getPreferredWidth() >> 1), Constants.PADDING >> 1,
							20, paint);
					Constants.HUD_NUMBER_FONT.drawString(canvas, "X " + (totalSoldStock), iconX + iconBitmap.getWidth(), (Constants.HUD_NUMBER_FONT.getFontHeight() << 1) + (iconBitmap.getHeight() >> 1),
							257, paint);
				}
			}

			break;

		case HOME_IDENTIFIER:

			GraphicsUtil.drawBitmap(canvas, Constants.SMALL_CARD_IMG.getImage(), 0, 0, 0, paint);

			if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
				// Home card: the icon and earnings line sit higher outside lres, and both branches
				// reset the colour to 8 before the earnings text.
				GraphicsUtil.drawBitmap(canvas, iconBitmap, 0, (Constants.HUD_NUMBER_FONT.getFontHeight() + Constants.PADDING), 5, paint);
				Constants.HUD_NUMBER_FONT.setColor(8);
				Constants.HUD_NUMBER_FONT.drawString(canvas, ResortTycoonCanvas.getpreciousVal(totalAmountEarned) + " @", (getPreferredWidth() >> 1), Constants.PADDING, 20, paint);
			} else {
				GraphicsUtil.drawBitmap(canvas, iconBitmap, 0, (Constants.HUD_NUMBER_FONT.getFontHeight() + (Constants.PADDING >> 2)), 5, paint);
				Constants.HUD_NUMBER_FONT.setColor(8);
				Constants.HUD_NUMBER_FONT.drawString(canvas, ResortTycoonCanvas.getpreciousVal(totalAmountEarned) + " @", (getPreferredWidth() >> 1), (Constants.PADDING >> 1), 20, paint);
			}

			Constants.HUD_NUMBER_FONT.setColor(27);
			// Localized text 44 is drawn at the right edge; the customer icon and the tariff-paid
			// count follow near the bottom, starting at CustCountX from load().
			Constants.HUD_NUMBER_FONT.drawString(canvas, LocalizedText.getGameLaguageText(44) + " ", getPreferredWidth() - (Constants.PADDING >> 1),
					(Constants.HUD_NUMBER_FONT.getFontHeight() + (Constants.PADDING << 1)), 6, paint);
			GraphicsUtil.drawBitmap(canvas, Constants.TOTAL_CUST_ICON.getImage(), CustCountX,
					(getPreferredHeight() - Constants.PADDING - (Constants.TOTAL_CUST_ICON.getHeight() >> 1)), 257, paint);
			Constants.HUD_NUMBER_FONT.setColor(8);
			Constants.HUD_NUMBER_FONT.drawString(canvas, " X " + ResortTycoonEngine.getTariffPaidCustomer(), CustCountX + Constants.TOTAL_CUST_ICON.getWidth(),
					(getPreferredHeight() - Constants.PADDING - (Constants.TOTAL_CUST_ICON.getHeight() >> 1)), 257, paint);

			break;

		case HAPPYNESS_BAR_IDENTIFIER:

			// Fill width is proportional to happiness; for example, a 120 px yellow bar at p = 50
			// fills (120 * 50) / 100 = 60 px.
			int p = ResortTycoonEngine.getInstance().getCustomerhappiness();
			int h = (Constants.POWER_BAR_YELLOW_IMG.getWidth() * p) / 100;
			GraphicsUtil.drawBitmap(canvas, Constants.HAPPY_BAR1.getImage(), 0, 0, 0, paint);
			GraphicsUtil.drawBitmap(canvas, Constants.HAPPY_BAR2.getImage(), Constants.HAPPY_BAR1.getWidth(), 0, 0, paint);
			// Smiley choice: above patienceTimePercantegeArray[2] and up to 100 is happy, above
			// [1] up to [2] is normal, and anything else, including values over 100, is sad. All
			// three are centred on HAPPY_BAR2 using SMILY_HAPPY's size.
			if (ResortTycoonEngine.getInstance().getCustomerhappiness() <= 100 && ResortTycoonEngine.getInstance().getCustomerhappiness() > Constants.patienceTimePercantegeArray[2]) {
				GraphicsUtil.drawBitmap(canvas, Constants.SMILY_HAPPY.getImage(),
						Constants.HAPPY_BAR1.getWidth() + ((Constants.HAPPY_BAR2.getWidth() - Constants.SMILY_HAPPY.getWidth()) >> 1),
						(Constants.HAPPY_BAR2.getHeight() - Constants.SMILY_HAPPY.getHeight()) >> 1, 0, paint);
			} else if (ResortTycoonEngine.getInstance().getCustomerhappiness() <= Constants.patienceTimePercantegeArray[2]
					&& ResortTycoonEngine.getInstance().getCustomerhappiness() > Constants.patienceTimePercantegeArray[1]) {
				GraphicsUtil.drawBitmap(canvas, Constants.SMILY_NORMAL.getImage(),
						Constants.HAPPY_BAR1.getWidth() + ((Constants.HAPPY_BAR2.getWidth() - Constants.SMILY_HAPPY.getWidth()) >> 1),
						(Constants.HAPPY_BAR2.getHeight() - Constants.SMILY_HAPPY.getHeight()) >> 1, 0, paint);
			} else {
				GraphicsUtil
						.drawBitmap(canvas, Constants.SMILY_SAD.getImage(),
								Constants.HAPPY_BAR1.getWidth() + ((Constants.HAPPY_BAR2.getWidth() - Constants.SMILY_HAPPY.getWidth()) >> 1),
								(Constants.HAPPY_BAR2.getHeight() - Constants.SMILY_HAPPY.getHeight()) >> 1, 0, paint);
			}

			paint.setColor(Color.RED);
			// The grey track is drawn first; the yellow image is drawn later at the same position
			// so that only its clipped part shows over the grey.
			GraphicsUtil.drawBitmap(canvas, Constants.POWER_BAR_GREY.getImage(),
					((Constants.HAPPY_BAR1.getWidth() + Constants.POP_UP_PADDING - Constants.POWER_BAR_GREY.getWidth()) >> 1), Math.abs((Constants.HAPPY_BAR1.getHeight() - Constants.POWER_BAR_GREY.getHeight()) >> 1), 0, paint);
			paint.setColor(0xFFFEEE63);
			// clip the yellow bar to the current happiness
			GraphicsUtil.setClip(canvas, (Constants.HAPPY_BAR1.getWidth() - Constants.POWER_BAR_YELLOW_IMG.getWidth()) >> 1, (Constants.HAPPY_BAR1.getHeight() - Constants.POWER_BAR_GREY.getHeight()) >> 1, h,
					Constants.POWER_BAR_GREY.getHeight());

			// Drawn inside the clip set just above, whose width h trims the full yellow image to
			// the current happiness.
			GraphicsUtil.drawBitmap(canvas, Constants.POWER_BAR_YELLOW_IMG.getImage(),
					((Constants.HAPPY_BAR1.getWidth() + Constants.POP_UP_PADDING - Constants.POWER_BAR_GREY.getWidth()) >> 1), Math.abs((Constants.HAPPY_BAR1.getHeight() - Constants.POWER_BAR_GREY.getHeight()) >> 1), 0, paint);

			canvas.restore();
			Constants.HUD_NUMBER_FONT.setColor(34);
			// Writes "p/100" centred on the grey track, with the x taken as the track's left edge
			// plus half its width.
			Constants.HUD_NUMBER_FONT.drawString(canvas, ResortTycoonEngine.getInstance().getCustomerhappiness() + "/100", ((Constants.HAPPY_BAR1.getWidth() + Constants.POP_UP_PADDING - Constants.POWER_BAR_GREY.getWidth()) >> 1) + (Constants.POWER_BAR_GREY.getWidth() >> 1),
					Math.abs((Constants.HAPPY_BAR1.getHeight() - Constants.POWER_BAR_GREY.getHeight() >> 1)) + (Constants.POWER_BAR_GREY.getHeight() >> 1), 272, paint);

			break;
		}

	}

	@Override
	public void setGrayScale(boolean gray) {

	}

	/**
	 * Only stock cards read these values; sellCount is rounded through getpreciousVal before it is
	 * stored.
	 */
	public void setUnitInfo(int soldStock, float sellCount, boolean isUnitUnlocked) {
		totalSoldStock = soldStock;
		totalAmountEarned = ResortTycoonCanvas.getpreciousVal(sellCount);
		isUnitUnloecked = isUnitUnlocked;

	}

	@Override
	public int getPreferredHeight() {
		// Stock and home cards share the small card height, both buttons use D_NEXT_IMG, and any
		// unlisted identifier gets 0.
		switch (getIdentifier()) {
		case SANDWICH_IDENTIFIER:
		case SALAD_IDENTIFIER:
		case MAGZINE_IDENTIFIER:
		case SOFT_DRINKS_IDENTIFIER:
		case MOCKTAIL_IDENTIFIER:
		case COSTUME_IDENTIFIER:
		case HOME_IDENTIFIER:
			return Constants.SMALL_CARD_IMG.getHeight();
		case 171:
		case 172:
			return Constants.D_NEXT_IMG.getHeight();
		case HAPPYNESS_BAR_IDENTIFIER:
			return Constants.HAPPY_BAR1.getHeight();
		}

		return 0;
	}

	@Override
	public int getPreferredWidth() {

		switch (getIdentifier()) {
		case SANDWICH_IDENTIFIER:
		case SALAD_IDENTIFIER:
		case MAGZINE_IDENTIFIER:
		case SOFT_DRINKS_IDENTIFIER:
		case MOCKTAIL_IDENTIFIER:
		case COSTUME_IDENTIFIER:
		case HOME_IDENTIFIER:
			return Constants.SMALL_CARD_IMG.getWidth();
		case 171:
		case 172:
			return Constants.D_NEXT_IMG.getWidth();
		case HAPPYNESS_BAR_IDENTIFIER:
			// The happiness bar is two images side by side, matching paint, which draws HAPPY_BAR2
			// starting at HAPPY_BAR1's width.
			return Constants.HAPPY_BAR1.getWidth() + Constants.HAPPY_BAR2.getWidth();
		}
		return 0;
	}

}
