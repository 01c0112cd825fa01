/*
 * Custom control that draws one of two images on the combo deal screen, chosen by its identifier.
 * IDENTIFIER_GIRL_IMG draws the splash image at 65%. IDENTIFIER_COMBO_PACK draws the pack image
 * with a StarEffect, which the constructor loads to the image bounds and paint draws on top. reset
 * restarts that effect. Other identifiers paint nothing and report a 20x20 size.
 */
package com.garlevel.resorttycoon.menus.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.util.Util;

public class ComboDealMenuCustomCtrl extends CustomControl {

	private int preferWidth, preferHeight;
	StarEffect effect1;

	public ComboDealMenuCustomCtrl(int id, int identifier) {
		super(id);
		super.setIdentifier(identifier);
		effect1 = new StarEffect();
		switch (super.getIdentifier()) {

		case ComboDealMenu.IDENTIFIER_GIRL_IMG:
			// The size is 65% with integer division, so a 400-wide image gives 260. paint passes
			// the same 65 when drawing.
			preferWidth = Constants.JANE_SPLASH_IMG.getWidth() * 65 / 100;
			preferHeight = Constants.JANE_SPLASH_IMG.getHeight() * 65 / 100;

			break;

		case ComboDealMenu.IDENTIFIER_COMBO_PACK:
			preferWidth = Constants.SHOP_combo_pack_IMG.getWidth();
			preferHeight = Constants.SHOP_combo_pack_IMG.getHeight();

			// The stars are loaded inside the image with a scaled 20 px gap, bounded by the image
			// width and height.
			int STAR_EFFECT_SMALL_GAP = Util.getScaleValue(20, Constants.yScale);
			effect1.load(STAR_EFFECT_SMALL_GAP, preferWidth,
					STAR_EFFECT_SMALL_GAP, preferHeight);

			break;

		}
	}

	@Override
	public void paint(Canvas g, Paint p) {
		switch (super.getIdentifier()) {
		case ComboDealMenu.IDENTIFIER_GIRL_IMG:
			GraphicsUtil.paintDrawRegionCustomizeAnimation(g,
					Constants.JANE_SPLASH_IMG.getImage(), 0, 0, 0, 65, 65, p);
			break;
		case ComboDealMenu.IDENTIFIER_COMBO_PACK:
			GraphicsUtil.drawBitmap(g,
					Constants.SHOP_combo_pack_IMG.getImage(), 0, 0, 0, p);

			// The star effect is painted after the bitmap so the stars appear over it.
			effect1.paintStarEffect(g, p);
			break;
		}
	}

	public void reset() {
		effect1.reset();

	}

	@Override
	public int getPreferredHeight() {
		switch (super.getIdentifier()) {

		case ComboDealMenu.IDENTIFIER_GIRL_IMG:
			return preferHeight;

		case ComboDealMenu.IDENTIFIER_COMBO_PACK:
			return preferHeight;

		}

		return 20;
	}

	@Override
	public int getPreferredWidth() {
		switch (super.getIdentifier()) {

		case ComboDealMenu.IDENTIFIER_GIRL_IMG:
			return preferWidth;

		case ComboDealMenu.IDENTIFIER_COMBO_PACK:
			return preferWidth;

		}

		return 20;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void setGrayScale(boolean is) {

	}

}
