/*
 * Shows one item's heart-meter value as a whole-number percent inside a rounded box, with a heart
 * icon on the left edge. The value is read from HotelMath's array at the index given through
 * setItemIndex. The box size is static and shared by all instances: each constructor measures
 * sample text with the shared HUD font, and portPercent scales the result to the screen.
 */
package com.garlevel.resorttycoon.menus.customisedMenu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.utility.HotelMath;
import com.garlevel.util.Util;

public class HeartMeter extends CustomControl {

	/**
	 * Must be set through setItemIndex before paint; the default -1 would index outside the
	 * heart-meter array.
	 */
	int itemIndex = -1;
	int identifier;
	/**
	 * Fallback size, used when the HUD font is not loaded at construction time.
	 */
	private static int width = 100;
	private static int height = 60;

	public HeartMeter(int id, int identifier) {
		super(id);
		this.identifier = identifier;
		// Sizes the box from the text "100.00%", adding four paddings to the width and one padding
		// to the height. The font's colour is saved and put back because the font object is shared
		// with other controls.
		if (Constants.HUD_NUMBER_FONT != null) {
			int color = Constants.HUD_NUMBER_FONT.getcolor();
			Constants.HUD_NUMBER_FONT.setColor(5);
			String text = "100.00%";
			width = Constants.HUD_NUMBER_FONT.getStringWidth(text) + (Constants.POP_UP_PADDING << 2);
			height = Constants.HUD_NUMBER_FONT.getStringHeight(text) + Constants.POP_UP_PADDING;
			Constants.HUD_NUMBER_FONT.setColor(color);
		}
	}

	/**
	 * Scales the stored size in place, so each call scales it again.
	 */
	public static void portPercent() {
		width = Util.getScaleValue(width, Constants.xScale);
		height = Util.getScaleValue(height, Constants.yScale);
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		// Keeps the Paint's existing filter and restores it at the end, so the grey-scale filter
		// does not stay on the shared Paint.
		ColorFilter cf = paint.getColorFilter();
		if (isgreyScale) {
			paint.setColorFilter(ResortTycoonCanvas.colorfilter);
		}
		paint.setColor(0xff544210);
		Constants.HUD_NUMBER_FONT.setColor(5);

		GraphicsUtil.drawRoundRect(0, 0, getPreferredWidth(), getPreferredHeight(), Constants.PADDING >> 1, Constants.PADDING >> 1, canvas, paint, 1);
		// The int cast truncates rather than rounds, so 87.9 is shown as "87%".
		Constants.HUD_NUMBER_FONT.drawString(canvas, (int) HotelMath.getInstance().getItemHeartMeter()[itemIndex] + "%", (getPreferredWidth() >> 1), (getPreferredHeight() >> 1), 272, paint);

		GraphicsUtil.drawBitmap(canvas, Constants.HEART_IMG.getImage(), 0, (getPreferredHeight() >> 1), 272, paint);
		paint.setColorFilter(cf);
	}

	@Override
	public int getPreferredHeight() {

		return height;
	}

	@Override
	public int getPreferredWidth() {

		return width;
	}

	@Override
	public void setGrayScale(boolean isGrayScale) {
		isgreyScale = isGrayScale;
	}

	public void setItemIndex(int itemIndex) {
		this.itemIndex = itemIndex;
	}

	@Override
	public int getClassCode() {
		return 5;
	}
}
