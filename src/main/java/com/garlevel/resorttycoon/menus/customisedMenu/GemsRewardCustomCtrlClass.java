/*
 * Draws a reward-goal panel with two parts. The first is a happiness bar, filled in proportion to
 * the engine's customer happiness, with a done or not-done icon. Outside bonus levels, a second
 * panel to its right shows generated versus maximum customers with its own icon. All state is
 * static and shared by every instance. loadImg must run first to build the 115% panel bitmaps,
 * then setisGetBothReward stores the two goal flags and the panel x positions; only after both can
 * size queries and paint run, since each reads the bitmaps.
 */
package com.garlevel.resorttycoon.menus.customisedMenu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;

public class GemsRewardCustomCtrlClass  extends CustomControl{
	/**
	 * Panel halves built by loadImg; every size and position in this class comes from them, so
	 * they are null until loadImg runs.
	 */
	private static Bitmap happyBar1;
	private static Bitmap happyBar2;
	/**
	 * Left edges of the happiness panel and the customer panel, set only by setisGetBothReward.
	 */
	private static int happyBarX;
	private static int custX;
	/**
	 * Goal flags set by setisGetBothReward; they choose the complete or not-complete icon in paint
	 * and feed the yes/no string getters.
	 */
	private static boolean is100Per_Happiness;
	private static boolean isServeAllCust;
	public static final int HAPPYNESS_BAR_IDENTIFIER_REWARD_STATE = 167;

	public GemsRewardCustomCtrlClass(int id, int identifier) {
		super(id);
		super.setIdentifier(identifier);
	}

	@Override
	public int getPreferredHeight() {
		// One pixel taller than the panel bitmap; this throws NullPointerException if loadImg has
		// not run yet.
		return happyBar1.getHeight()+1;
	}

	@Override
	public int getPreferredWidth() {
		
		// In a bonus level only the happiness panel is painted, so the width is one panel.
		// Otherwise it is two panels, each with padding, doubled by the shift: halves 100 and 40
		// wide with PADDING 10 give (150)<<1 = 300.
		if (ResortTycoonEngine.isBonusLevelStart()) {
			return happyBar1.getWidth() + happyBar2.getWidth();
		}
		return (happyBar1.getWidth() + happyBar2.getWidth() + Constants.PADDING) << 1;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {

		// Pixel width of the filled part of the bar. Multiplying before dividing keeps precision
		// under integer division: a 200-pixel yellow image at happiness 60 gives 200*60/100 = 120.
		int happinessWidth = Constants.POWER_BAR_YELLOW_IMG.getWidth() * ResortTycoonEngine.getInstance().getCustomerhappiness() / 100;
		GraphicsUtil.drawBitmap(canvas, happyBar1, happyBarX, 0, 0, paint);
		GraphicsUtil.drawBitmap(canvas, happyBar2, happyBarX + happyBar1.getWidth(), 0, 0, paint);
		GraphicsUtil.drawBitmap(canvas, Constants.SMILY_HAPPY.getImage(), happyBarX + happyBar1.getWidth() + ((happyBar2.getWidth() - Constants.SMILY_HAPPY.getWidth()) >> 1), ((happyBar2.getHeight() - Constants.SMILY_HAPPY.getHeight())) >> 1, 0, paint);
		paint.setColor(0xffff0000);
		GraphicsUtil.drawBitmap(canvas, Constants.POWER_BAR_GREY.getImage(), happyBarX + ((happyBar1.getWidth() + Constants.POP_UP_PADDING - Constants.POWER_BAR_GREY.getWidth()) >> 1),
				Math.abs((happyBar1.getHeight() - Constants.POWER_BAR_GREY.getHeight()) >> 1), 0, paint);
		paint.setColor(0xfffeee63);
		// Clips to happinessWidth from the bar's left edge, so only that fraction of the full
		// yellow image drawn next shows through.
		GraphicsUtil.setClip(canvas, happyBarX + ((happyBar1.getWidth() - Constants.POWER_BAR_YELLOW_IMG.getWidth()) >> 1), (happyBar1.getHeight() - Constants.POWER_BAR_GREY.getHeight()) >> 1, happinessWidth, Constants.POWER_BAR_GREY.getHeight());
		GraphicsUtil.drawBitmap(canvas, Constants.POWER_BAR_YELLOW_IMG.getImage(), happyBarX + ((happyBar1.getWidth() + Constants.POP_UP_PADDING - Constants.POWER_BAR_GREY.getWidth()) >> 1),
				Math.abs((happyBar1.getHeight() - Constants.POWER_BAR_GREY.getHeight()) >> 1), 0, paint);
		canvas.restore();
		Constants.HUD_NUMBER_FONT.setColor(7);
		// Draws score text such as "60/100", centred on the grey bar.
		Constants.HUD_NUMBER_FONT.drawString(canvas, ResortTycoonEngine.getInstance().getCustomerhappiness() + "/100", happyBarX + ((happyBar1.getWidth() + Constants.POP_UP_PADDING - Constants.POWER_BAR_GREY.getWidth()) >> 1) + (Constants.POWER_BAR_GREY.getWidth() >> 1), Math.abs((happyBar1.getHeight() - Constants.POWER_BAR_GREY
				.getHeight()) >> 1)
				+ (Constants.POWER_BAR_GREY.getHeight() >> 1), 272, paint);
		// The status icon sits in the smiley's column, shifted left by half the padding.
		if (!is100Per_Happiness) {
			GraphicsUtil.drawBitmap(canvas, Constants.NOT_COMPLETE_ICON.getImage(), happyBarX + happyBar1.getWidth() + ((happyBar2.getWidth() - Constants.SMILY_HAPPY.getWidth()) >> 1) - (Constants.PADDING >> 1), (happyBar1.getHeight()) >> 1,
					258, paint);
		} else {
			GraphicsUtil.drawBitmap(canvas, Constants.COMPLETELY_FILLED_ICON.getImage(), happyBarX + happyBar1.getWidth() + ((happyBar2.getWidth() - Constants.SMILY_HAPPY.getWidth()) >> 1) - (Constants.PADDING >> 1), (happyBar1.getHeight()) >> 1,
					258, paint);
		}

		// The customer panel repeats the happiness panel's layout at custX and is skipped in bonus
		// levels, which matches the single-panel width in getPreferredWidth.
		if (!ResortTycoonEngine.isBonusLevelStart()) {
			GraphicsUtil.drawBitmap(canvas, happyBar1, custX, 0, 0, paint);
			GraphicsUtil.drawBitmap(canvas, happyBar2, custX + happyBar1.getWidth(), 0, 0, paint);
			GraphicsUtil.drawBitmap(canvas, Constants.TOTAL_CUST_ICON.getImage(), custX + happyBar1.getWidth() + ((happyBar2.getWidth() - Constants.TOTAL_CUST_ICON.getWidth()) >> 1), (Math.abs(happyBar2.getHeight() - Constants.TOTAL_CUST_ICON.getHeight())) >> 1, 5, paint);
			Constants.HUD_NUMBER_FONT.setColor(7);
			ResortTycoonEngine.getInstance().getCurrentTime();
			Constants.HUD_NUMBER_FONT
					.drawString(canvas, (CustomerGenerateion.getGeneratedCustomerCount()) + "/" + CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel(), custX + (happyBar1.getWidth() >> 1), happyBar1.getHeight() >> 1,
							272, paint);
			if (!isServeAllCust) {
				// Places the status icon after the count text by offsetting from the panel centre
				// by the measured width of "/max".
				GraphicsUtil.drawBitmap(canvas, Constants.NOT_COMPLETE_ICON.getImage(), custX + (happyBar1.getWidth() >> 1)
						+ Constants.HUD_NUMBER_FONT.getStringWidth("/" + CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel()), (happyBar1.getHeight()) >> 1, 257, paint);
			} else {
				GraphicsUtil.drawBitmap(canvas, Constants.COMPLETELY_FILLED_ICON.getImage(), custX + (happyBar1.getWidth() >> 1)
						+ Constants.HUD_NUMBER_FONT.getStringWidth("/" + CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel()), (happyBar1.getHeight()) >> 1, 257, paint);
			}
		}
	}

	/**
	 * Must run after loadImg, because custX reads both bitmap widths. The happiness panel always
	 * sits at x 0, and the customer panel starts one panel width plus PADDING to its right.
	 */
	public static void setisGetBothReward(boolean isServeAltustomer, boolean isHappiness100) {
		is100Per_Happiness = isHappiness100;
		isServeAllCust = isServeAltustomer;
		// happy bar
		happyBarX = 0;
		custX = happyBar1.getWidth() + happyBar2.getWidth() + Constants.PADDING;

		if (ResortTycoonEngine.isBonusLevelStart()) {
			happyBarX = 0;
		}
	}

	/**
	 * Rebuilds only when happyBar1 is missing or recycled, and happyBar2 is rebuilt along with it,
	 * never on its own. Both are scaled to 115% in each dimension with integer division, so a 100
	 * by 40 source becomes 115 by 46.
	 */
	public static void loadImg() {
		if ((happyBar1 == null) || happyBar1.isRecycled()) {
			happyBar1 = GraphicsUtil.getResizedBitmap(Constants.HAPPY_BAR1.getImage(), Constants.HAPPY_BAR1.getHeight() * 115 / 100, Constants.HAPPY_BAR1.getWidth() * 115 / 100);
			happyBar2 = GraphicsUtil.getResizedBitmap(Constants.HAPPY_BAR2.getImage(), Constants.HAPPY_BAR2.getHeight() * 115 / 100, Constants.HAPPY_BAR2.getWidth() * 115 / 100);
		}
	}

	/**
	 * Empty, so grey-scale requests have no effect; paint never applies a colour filter.
	 */
	@Override
	public void setGrayScale(boolean isgreyScale) {
	}

	/**
	 * Text form of the happiness flag, "yes" or "no"; isIsServeAllCustString does the same for the
	 * customer flag.
	 */
	public static String isIs100Per_HappinessString() {
		if (is100Per_Happiness) {
			return "yes";
		} else {
			return "no";
		}
	}

	public static String isIsServeAllCustString() {
		if (isServeAllCust) {
			return "yes";
		} else {
			return "no";
		}
	}

	@Override
	public int getClassCode() {
		return 16;
	}

}
