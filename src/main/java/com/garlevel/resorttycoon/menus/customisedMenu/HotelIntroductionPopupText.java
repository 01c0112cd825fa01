/*
 * Lays out and draws text for the hotel introduction popup in one of two modes. Controls built
 * with identifier 202 are sized to localized text 222, whose words are kept in a static array and
 * drawn one by one with "XP" in its own colour. Other identifiers use the static WIDTH and HEIGHT
 * that portPercent scales. Identifier 102 draws the helpText given to setHelpText, laid out by the
 * menu's current index, sometimes with a trolley or newspaper-stand picture and with font changes
 * that are undone after drawing. In that mode setHelpText must run before paint, since it prepares
 * the line count and split lines that paint uses.
 */
package com.garlevel.resorttycoon.menus.customisedMenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.fontstyle.FontStyleGenerator;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

public class HotelIntroductionPopupText extends CustomControl {
	private String helpText;
	private int width;
	private int height;
	/**
	 * Drawing cursors reused by paint, reset on each pass.
	 */
	private int _y;
	private int _x;
	private int strWidth1;
	/**
	 * Static, so every instance shares it; it is filled only on the identifier 202 path.
	 */
	static String[] strArray;
	private int XpHeight = 50;
	int identifier;
	private static int WIDTH = 500;
	private static int HEIGHT = 300;
	private static int DEAFULT = 100;

	public HotelIntroductionPopupText(int id, int identifier) {
		super(id);
		this.identifier = identifier;
		// Falls back to 20 for a zero width or height, so the control never lays out at size 0.
		if (identifier == 202) {

			int color = Constants.HUD_NUMBER_FONT.getcolor();
			Constants.HUD_NUMBER_FONT.setColor(11);
			width = Constants.HUD_NUMBER_FONT.getStringWidth(LocalizedText.getGameLaguageText(222));
			if (width == 0) {
				width = 20;
			}
			height = Constants.HUD_NUMBER_FONT.getFontHeight();
			if (height == 0) {
				height = 20;
			}

			// Splits text 222 only while the array is still null; later constructors reuse the
			// existing words.
			if (strArray == null) {
				strArray = LocalizedText.getGameLaguageText(222).split(" ");
			}
			_x = 0;
			Constants.HUD_NUMBER_FONT.setColor(color);

		} else {
			height = HEIGHT;
			width = WIDTH;
		}

	}

	/**
	 * Repeats the constructor's sizing but always re-splits text 222, so the words match whatever
	 * that text currently returns.
	 */
	public void resetText() {
		if (identifier == 202) {

			int color = Constants.HUD_NUMBER_FONT.getcolor();
			Constants.HUD_NUMBER_FONT.setColor(11);
			width = Constants.HUD_NUMBER_FONT.getStringWidth(LocalizedText.getGameLaguageText(222));
			if (width == 0) {
				width = 20;
			}
			height = Constants.HUD_NUMBER_FONT.getFontHeight();
			if (height == 0) {
				height = 20;
			}

			strArray = LocalizedText.getGameLaguageText(222).split(" ");
			_x = 0;
			Constants.HUD_NUMBER_FONT.setColor(color);
		} else {
			height = HEIGHT;
			width = WIDTH;
		}
	}

	/**
	 * lres and mres start from 600 instead of 500 before scaling. The values are scaled in place,
	 * so each call scales them again.
	 */
	public static void portPercent() {
		if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres") || Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
			WIDTH = 600;
		}
		WIDTH = Util.getScaleValue(WIDTH, Constants.xScale);
		HEIGHT = Util.getScaleValue(HEIGHT, Constants.yScale);
		DEAFULT = Util.getScaleValue(DEAFULT, Constants.yScale);
	}

	int diff;
	int noOfLines;
	private String[] splitStrin;

	@Override
	public void paint(Canvas canvas, Paint paint) {
		// Any identifier other than 102 draws the static word list, so strArray must first have
		// been filled through the 202 path.
		if (identifier != 102) {
			// word-by-word text, with "XP" drawn in its own colour
			Constants.HUD_NUMBER_FONT.setColor(11);
			_x = 0;

			for (int i = 0; i < strArray.length; i++) {

				if (Util.equalsIgnoreCase(strArray[i], "XP")) {
					Constants.HUD_NUMBER_FONT.setColor(12);

					Constants.HUD_NUMBER_FONT.drawString(canvas, strArray[i], _x, 0, 0, paint);
				} else {
					Constants.HUD_NUMBER_FONT.setColor(11);
					Constants.HUD_NUMBER_FONT.drawString(canvas, strArray[i], _x, 0, 0, paint);

				}

				// Advances by the width of the word plus a trailing space; "Earn 50 XP" draws
				// three words, the last in colour 12.
				_x += Constants.HUD_NUMBER_FONT.getStringWidth(strArray[i] + " ");

			}

		} else {

			Constants.HUD_NUMBER_FONT.setColor(32);
			switch (HotelIntroductionMenu.getInstance().getIndexID()) {
				case 2:

					// Places the trolley frame one and a half frame heights above the bottom, less
					// two paddings. The text page is shortened by one and a half frame heights, so
					// a 40-pixel frame takes 60 pixels from it.
					Trolley.getInstance().trollyTantra.DrawFrame(canvas, 0, Trolley.getInstance().trollyTantra.getFrameWidth(0),
							this.getPreferredHeight() - (Trolley.getInstance().trollyTantra.getFrameHeight(0) + (Trolley.getInstance().trollyTantra.getFrameHeight(0) >> 1) - (Constants.PADDING << 1)), 1, 150, 150, paint);

					Constants.HUD_NUMBER_FONT.drawPage(
							canvas,
							helpText,
							0,
							0,
							this.getPreferredWidth(),
							this.getPreferredHeight() - (Trolley.getInstance().trollyTantra.getFrameHeight(0)
									+ (Trolley.getInstance().trollyTantra.getFrameHeight(0) >> 1)), 257, paint);
					break;

				case 10:

					// The stand bitmap is drawn near the bottom, and the text area shrinks by the
					// stand's height plus one font line, or two lines on lres.
					GraphicsUtil.drawBitmap(canvas, NewsPaperStand.getInstance().getNewsPaperStandBitmap(), (getPreferredWidth() >> 1), this.getPreferredHeight() - NewsPaperStand.getInstance()
							.getHeight() + (Constants.PADDING << 1), 20, paint);
					if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
						Constants.HUD_NUMBER_FONT.drawPage(canvas, helpText, 0, 0, this.getPreferredWidth(), this.getPreferredHeight() - (NewsPaperStand.getInstance().getHeight() + (Constants.HUD_NUMBER_FONT.getFontHeight() << 1)), 257, paint);
					} else{
						Constants.HUD_NUMBER_FONT.drawPage(canvas, helpText, 0, 0, this.getPreferredWidth(), this.getPreferredHeight() - (NewsPaperStand.getInstance().getHeight() + Constants.HUD_NUMBER_FONT.getFontHeight()), 257, paint);
					}
					break;

				case 50:
					// Font style 7's size and the extra line spacing are raised by half a padding
					// only for this drawing. Both are restored right after, because other text
					// shares them.
					if (Map.getInstance().isShowingOnlyRio()) {

						int _height = Constants.HUD_NUMBER_FONT.getExtraFontHeight();
						int ft = FontStyleGenerator.getInst().getFontStyle(7).getFontSize();

						FontStyleGenerator.getInst().getFontStyle(7).setFontSize(ft + (Constants.PADDING >> 1));

						Constants.HUD_NUMBER_FONT.setColor(7);
						Constants.HUD_NUMBER_FONT.setExtraFontHeight((Constants.PADDING >> 1));

						if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
							// On lres the page starts 20 pixels higher, alongside
							// getPreferredHeight reporting 20 less there.
							Constants.HUD_NUMBER_FONT.drawPage(canvas, helpText, 0, -20, this.getPreferredWidth(), this.getPreferredHeight(), 257, paint);
						} else {

							Constants.HUD_NUMBER_FONT.drawPage(canvas, helpText, 0, 0, this.getPreferredWidth(), this.getPreferredHeight(), 257, paint);
						}

						FontStyleGenerator.getInst().getFontStyle(7).setFontSize(ft);
						Constants.HUD_NUMBER_FONT.setExtraFontHeight((_height));

					} else {
						if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
							Constants.HUD_NUMBER_FONT.drawPage(canvas, helpText, 0, -20, this.getPreferredWidth(), this.getPreferredHeight(), 257, paint);
						} else {

							Constants.HUD_NUMBER_FONT.drawPage(canvas, helpText, 0, 0, this.getPreferredWidth(), this.getPreferredHeight(), 257, paint);
						}
					}

					break;

				default:
					// Saves the current extra line spacing so it can be put back after the
					// per-line drawing below.
					diff = Constants.HUD_NUMBER_FONT.getExtraFontHeight();
					if (HotelIntroductionMenu.getInstance().getIndexID() != 63 && HotelIntroductionMenu.getInstance().getIndexID() != 65) {
						Constants.HUD_NUMBER_FONT.setExtraFontHeight(Constants.PADDING);
					}

					// Indices 12, 63 and 65 draw the newline-split lines one at a time; every
					// other index draws helpText as a single page.
					if (HotelIntroductionMenu.getInstance().getIndexID() != 12 && HotelIntroductionMenu.getInstance().getIndexID() != 63 && HotelIntroductionMenu.getInstance().getIndexID() != 65) {

						if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
							Constants.HUD_NUMBER_FONT.drawPage(canvas, helpText, 0, -20, this.getPreferredWidth(), this.getPreferredHeight(), 257, paint);
						} else{

							Constants.HUD_NUMBER_FONT.drawPage(canvas, helpText, 0, 0, this.getPreferredWidth(), this.getPreferredHeight(), 257, paint);
						}
					} else {
						
						if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
							// Centres the block vertically; subtraction binds tighter than the
							// shift. A 300-pixel-tall control with 20-pixel lines and 4 lines
							// starts at (300-80)>>1 = 110, or 90 on lres.
							_y = (this.getPreferredHeight() - Constants.HUD_NUMBER_FONT.getFontHeight() * noOfLines >> 1) -20;
						}else{
							_y = (this.getPreferredHeight() - Constants.HUD_NUMBER_FONT.getFontHeight() * noOfLines >> 1);
						}
						for (int i = 0; i < splitStrin.length; i++) {
							_x = 0;
							strWidth1 = this.getPreferredWidth();
							// A line equal to "Unlock Booster", ignoring case, is drawn in colour
							// 15; all other lines use 32.
							if (Util.equalsIgnoreCase(splitStrin[i], "Unlock Booster")) {

								Constants.HUD_NUMBER_FONT.setColor(15);

							} else {

								Constants.HUD_NUMBER_FONT.setColor(32);
							}

							Constants.HUD_NUMBER_FONT.drawPage(canvas, splitStrin[i], _x, _y, strWidth1, this.getPreferredHeight(), 20, paint);

							// Advances by each line's own measured height rather than the plain
							// font height.
							_y += Constants.HUD_NUMBER_FONT.getStringHeight(splitStrin[i]);

						}
						Constants.HUD_NUMBER_FONT.setColor(32);
					}
					
					
					if (HotelIntroductionMenu.getInstance().getIndexID() == 12 || HotelIntroductionMenu.getInstance().getIndexID() == 63
							|| HotelIntroductionMenu.getInstance().getIndexID() == 65) {
						Constants.HUD_NUMBER_FONT.setExtraFontHeight(diff);
					}
					break;
			}

		}
	}

	public String getHelpText() {
		return helpText;
	}

	/**
	 * helpText must be non-null for indices 8, 14, 12, 63 and 65, because it is split there.
	 * noOfLines is measured against the preferred size at the time of this call.
	 */
	public void setHelpText(String helpText, int indexId) {
		this.helpText = helpText;
		if (indexId == 8 || indexId == 14) {
			splitStrin = null;
			splitStrin = helpText.split(" ");
		}

		if (this.helpText != null) {
			noOfLines = Constants.HUD_NUMBER_FONT.getNumberOfLines(helpText, getPreferredWidth(), getPreferredHeight());
		}

		// For these indices splitStrin ends up holding the newline-split lines that paint's
		// per-line branch iterates over.
		if (indexId == 12 || indexId == 63 || indexId == 65) {

			splitStrin = null;
			splitStrin = this.helpText.split("\n");

			Constants.HUD_NUMBER_FONT.setColor(11);

		}
	}

	@Override
	public int getPreferredHeight() {
		// A zero height falls back to 20; on lres, controls other than identifier 202 report 20
		// less than the stored height.
		if (height == 0) {
			return 20;
		} else {
			if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres") && identifier != 202) {
				return height - 20; 
			}else
			return height;
		}
	}

	@Override
	public int getPreferredWidth() {
		if (width == 0) {
			return 20;
		} else
			return width;
	}

	@Override
	public void setGrayScale(boolean isGrayScale) {
		isgreyScale = isGrayScale;
	}

	@Override
	public int getClassCode() {
		return 4;
	}
}
