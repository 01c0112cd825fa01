/*
 * Lays out and paints the list of combo deal offers, one row per offer. Each row has an icon
 * centered in a left column of width maxWidth, with its text starting at that column's right edge.
 * The constructor fixes row height, column width, padding, width and the offer texts. setPackID
 * takes the offer array, skips -1 entries and precomputes each visible icon's position, centering
 * the rows in a seven-row area. paint walks the same array in the same order and uses a counter of
 * visible rows to pick positions, so the two loops must stay in step. That counter is a static
 * field shared by every instance.
 */
package com.garlevel.resorttycoon.menus.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

public class ComboDealMenuOffersPackCustomControl extends CustomControl {

	private int[][] paintXY;
	/**
	 * totalComboDeal starts at 5, and setPackID recounts it as the number of entries other than
	 * -1.
	 */
	int StringX, startY, totalComboDeal = 5, SCALE_FACTOR = 15;

	private int preferHeight, maxHeight, preferWidth, padding, maxWidth;

	private String boosterPriceDiscountString;

	private String gemsString;

	private String noAdsString;

	private String funAvtarsString;

	private String reducebonusTime;

	private String trolleyUpgradeString;

	int packID;

	public ComboDealMenuOffersPackCustomControl(int id, int identifier) {
		super(id);
		super.setIdentifier(identifier);

		// Row height is the trolley icon height, raised to at least a scaled 60, or a scaled 48
		// for the mres and lres resource directories.
		maxHeight = Constants.POWER_TROLLEY.getHeight();
		int min = Util.getScaleValue(60, Constants.yScale);

		if (Resources.getResDirectory().equalsIgnoreCase("mres")
				|| Resources.getResDirectory().equalsIgnoreCase("lres")) {
			min = Util.getScaleValue(48, Constants.yScale);
		}

		if (maxHeight <= min) {
			maxHeight = min;
		}

		maxWidth = Util.getScaleValue(82, Constants.yScale);
		
		StringX = maxWidth;

		padding = Util.getScaleValue(5, Constants.yScale);

		// Field initializers run before this constructor body, so offersAvailable still has its
		// default five entries here. The height is 5 rows plus 4 gaps, for example 5*60 + 4*5 =
		// 320, and setPackID later replaces it with a seven-row height.
		preferHeight = (maxHeight * offersAvailable.length)
				+ (padding * (offersAvailable.length - 1));

		Constants.COMMUNICATION_FONT.setColor(2);
		// The width is the icon column plus the measured width of a sample text line in the
		// communication font, after its colour is set.
		preferWidth = maxWidth
				+ Constants.COMMUNICATION_FONT
						.getStringWidth(" Additional 650 gems free on your next purchase. ");

		gemsString = "48750 Gems.";
		noAdsString = "No Ads.";
		// The mres and lres directories get the avatar text without the parenthesized remark.
		if (Resources.getResDirectory().equalsIgnoreCase("lres")
				|| Resources.getResDirectory().equalsIgnoreCase("mres")) {
			funAvtarsString = "Unlimited use of fun Avatars ";
		} else {
			funAvtarsString = "Unlimited use of fun Avatars ( No more time interval restrictions )";
		}

		boosterPriceDiscountString = "Booster Price - "
				+ IAPConstants.COMBO_PACK_ON_BOOSTER_PRICE + "% slashed.";
		reducebonusTime = "Bonus Level Time - 50% slashed";
		trolleyUpgradeString = "Premium Trolley Free.";
	}

	/**
	 * The default is five zeros until setPackID runs. After that the field holds the caller's
	 * array itself, not a copy.
	 */
	private int[] offersAvailable = new int[] { 0, 0, 0, 0, 0 };

	public void setPackID(int packId, int[] offersAvailable) {
		this.packID = packId;
		this.offersAvailable = offersAvailable;
		totalComboDeal = 0;
		// There is one slot per entry, -1 entries included, so paintXY always has at least as many
		// rows as there are visible offers.
		paintXY = new int[offersAvailable.length][];
		for (int availableOffersIndex = 0; availableOffersIndex < this.offersAvailable.length; availableOffersIndex++) {
			if (this.offersAvailable[availableOffersIndex] != -1) {
				totalComboDeal++;
			}

		}

		// vertically center the visible offers inside a seven-row area
		preferHeight = (maxHeight * 7) + (padding * 6);
		// Subtraction binds before >>, so this is half the leftover space. With maxHeight 60,
		// padding 5 and 4 visible offers, the result is (450 - 255) >> 1 = 97.
		startY = preferHeight
				- ((maxHeight * totalComboDeal) + (padding * (totalComboDeal - 1))) >> 1;

		index = 0;
		for (int iindex = 0; iindex < offersAvailable.length; iindex++) {
			// index counts only visible rows, so a -1 entry leaves no gap. Visible row n starts at
			// startY + n*(maxHeight + padding).
			int yIndex = startY + (padding * index) + (maxHeight * index);
			paintXY[iindex] = new int[2];

			switch (this.offersAvailable[iindex]) {
			case ComboDealMenu.GEMS_OFFER:
				// The icon x centers it in the left column and the y centers it in the row. A
				// column of 82 and an icon 40 wide gives x = (82 - 40) >> 1 = 21.
				paintXY[index][0] = (maxWidth - Constants.SHOP_SMALL_GEMS_IMG
						.getWidth()) >> 1;
				paintXY[index][1] = yIndex
						+ ((maxHeight - Constants.SHOP_SMALL_GEMS_IMG
								.getHeight()) >> 1);
				index++;
				break;
			case ComboDealMenu.NO_ADS:
				// The icon size is scaled by the same 40% that paint uses before centering; the
				// cases below use 70, 100 and 110 to match their paint calls.
				paintXY[index][0] = (maxWidth - (Constants.SHOP_REMOVE_ADDS_ICON_IMG
						.getWidth() * 40 / 100)) >> 1;
				paintXY[index][1] = yIndex
						+ ((maxHeight - (Constants.SHOP_REMOVE_ADDS_ICON_IMG
								.getHeight() * 40 / 100)) >> 1);
				index++;
				break;
			case ComboDealMenu.UNLIMITED_FUN_AVTARS_AVAILABLE:
				paintXY[index][0] = (maxWidth - (Constants.FUN_AVTAR_ICON
						.getWidth() * 70 / 100)) >> 1;
				paintXY[index][1] = yIndex
						+ ((maxHeight - (Constants.FUN_AVTAR_ICON.getHeight() * 70 / 100)) >> 1);
				index++;
				break;
			case ComboDealMenu.BOOSTER_PRICE_DISCOUNT:
				paintXY[index][0] = (maxWidth - (Constants.SPEED_BOOST_BUTTON
						.getWidth() * 100 / 100)) >> 1;
				paintXY[index][1] = yIndex
						+ ((maxHeight - (Constants.SPEED_BOOST_BUTTON.getHeight() * 100 / 100)) >> 1);
				index++;
				break;
			case ComboDealMenu.REDUCE_BONUS_LEVEL_TIME:
				paintXY[index][0] = (maxWidth - (Constants.TIMER.getWidth() * 110 / 100)) >> 1;
				paintXY[index][1] = yIndex
						+ ((maxHeight - (Constants.TIMER.getHeight() * 110 / 100)) >> 1);
				index++;
				break;
			case ComboDealMenu.PREMIUM_TROLLEY_FREE:
				paintXY[index][0] = (maxWidth - Constants.POWER_TROLLEY
						.getWidth()) >> 1;
				paintXY[index][1] = yIndex
						+ ((maxHeight - Constants.POWER_TROLLEY.getHeight()) >> 1);
				index++;
				break;

			// A -1 entry lands here, gets no position and does not advance index.
			default:

				break;
			}
		}

	}

	@Override
	public void setGrayScale(boolean is) {

	}

	static int index = 0;

	@Override
	public void paint(Canvas canvas, Paint p) {

		// index is reset on each frame so paint reads positions in the same order setPackID stored
		// them.
		index = 0;
		for (int iindex = 0; iindex < offersAvailable.length; iindex++) {

			if (offersAvailable[iindex] == -1) {
				continue;
			}
			// The text is drawn at x StringX and y at the row's vertical middle.
			int yIndex = startY + (padding * index) + (maxHeight * index);

			switch (this.offersAvailable[iindex]) {
			case ComboDealMenu.GEMS_OFFER:

				Constants.COMMUNICATION_FONT.setColor(0x14);
				
				GraphicsUtil.drawBitmap(canvas,
						Constants.SHOP_SMALL_GEMS_IMG.getImage(),
						paintXY[index][0], paintXY[index][1], 0, p);

				Constants.COMMUNICATION_FONT.drawString(canvas, gemsString,
						StringX, yIndex + (maxHeight >> 1),
						257, p);

				index++;
				break;
			case ComboDealMenu.NO_ADS:
				
				Constants.COMMUNICATION_FONT.setColor(0x14);
				
				GraphicsUtil.paintRescaleIamge(canvas,
						Constants.SHOP_REMOVE_ADDS_ICON_IMG.getImage(),
						paintXY[index][0], paintXY[index][1], 0, 40, p);

				Constants.COMMUNICATION_FONT.drawString(canvas, noAdsString,
						StringX, yIndex + (maxHeight >> 1),
						257, p);

				index++;
				break;
			case ComboDealMenu.UNLIMITED_FUN_AVTARS_AVAILABLE:
				
				Constants.COMMUNICATION_FONT.setColor(0x14);
				
				GraphicsUtil.paintRescaleIamge(canvas,
						Constants.FUN_AVTAR_ICON.getImage(), paintXY[index][0],
						paintXY[index][1], 0, 70, p);

				Constants.COMMUNICATION_FONT
						.drawString(canvas, funAvtarsString, StringX, yIndex
								+ (maxHeight >> 1), 257,
								p);

				index++;
				break;
			case ComboDealMenu.BOOSTER_PRICE_DISCOUNT:
				
				Constants.COMMUNICATION_FONT.setColor(0x14);
				
				GraphicsUtil.paintRescaleIamge(canvas,
						Constants.SPEED_BOOST_BUTTON.getImage(),
						paintXY[index][0], paintXY[index][1], 0, 100, p);

				Constants.COMMUNICATION_FONT.drawString(canvas,
						boosterPriceDiscountString, StringX, yIndex
								+ (maxHeight >> 1),
						257, p);

				index++;
				break;
			case ComboDealMenu.REDUCE_BONUS_LEVEL_TIME:
				
				Constants.COMMUNICATION_FONT.setColor(0x14);
				
				GraphicsUtil.paintRescaleIamge(canvas,
						Constants.TIMER.getImage(), paintXY[index][0],
						paintXY[index][1], 0, 110, p);

				Constants.COMMUNICATION_FONT.drawString(canvas,
						reducebonusTime, StringX, yIndex + (maxHeight >> 1),
						257, p);

				index++;
				break;
			case ComboDealMenu.PREMIUM_TROLLEY_FREE:
				
				Constants.COMMUNICATION_FONT.setColor(0x14);
				
				GraphicsUtil.drawBitmap(canvas,
						Constants.POWER_TROLLEY.getImage(), paintXY[index][0],
						paintXY[index][1], 0, p);

				Constants.COMMUNICATION_FONT.drawString(canvas,
						trolleyUpgradeString, StringX, yIndex
								+ (maxHeight >> 1), 257,
						p);

				index++;
				break;
			default:
				break;
			}
		}
		// The paint is left at full alpha when painting ends.
		p.setAlpha(255);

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
