/*
 * Draws a power-up badge sized to the POWER_EFFECT image. The effect image fills the background,
 * then a coloured circle of radius redius sits at the centre, and what it holds depends on
 * powerID: an icon, a text label, or an icon with a bar and count underneath. init() must run
 * before paint() to set powerID, the radius and a CircleEffectFan centred on the control. The
 * static power_bar bitmap is shared by all instances and rebuilt on demand. For powerID 4 the icon
 * comes from PowerUpsManager's current unit id.
 */
package com.garlevel.resorttycoon.menus.customisedMenu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.powerups.PowerUps;
import com.garlevel.resorttycoon.powerups.PowerUpsManager;
import com.garlevel.resorttycoon.view.CircleEffectFan;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

public class PowerupPopup extends CustomControl{
	/**
	 * Circle radius passed to fillArcUtil; init() copies it from PowerUps.CIRCLE_WIDTH.
	 */
	private int redius;
	/**
	 * Created on first paint and recreated if recycled; it is static, so every popup uses the same
	 * scaled copy.
	 */
	private static Bitmap power_bar; 
	private int powerID;
	
	CircleEffectFan fan;
	
	public PowerupPopup(int id, int identifier) {
		super(id);
		super.setIdentifier(identifier);
	}

	@Override
	public int getClassCode() {
		return 13;
	}
	/**
	 * Call after the control has a parent; without one both preferred sizes are 20, and the fan
	 * would be centred at (10, 10) with radius 10.
	 */
	public void init(int id) {
		fan=null;
		// The fan is centred on the control with a radius of half its height.
		fan = new CircleEffectFan(getPreferredWidth()>>1, getPreferredHeight()>>1, getPreferredHeight()>>1, 6);
		powerID = id;
		redius = PowerUps.CIRCLE_WIDTH;
	}

	@Override
	public int getPreferredHeight() {
		// 20 is a placeholder size until the popup is attached.
		if (getParent()==null) {
			return 20;
		}
		return Constants.POWER_EFFECT.getHeight();
	}

	@Override
	public int getPreferredWidth() {
		if (getParent()==null) {
			return 20;
		}
		return Constants.POWER_EFFECT.getWidth();
	}

	@Override
	public void paint(Canvas c, Paint g) {
		// Colour and alpha are saved here and written back at the end, so the caller's Paint comes
		// back unchanged.
		int color = g.getColor();
		int alpha = g.getAlpha();
		
		GraphicsUtil.paintRescaleImageAtCenterForPowerUP(c, Constants.POWER_EFFECT.getImage(), getPreferredWidth()>>1, getPreferredHeight()>>1, 0, 100, g);
		// the bar is created lazily and wider for language 6
		if (power_bar==null || power_bar.isRecycled()) {
			// For language 6 the width argument is 160 percent instead of 115, e.g. a 100-pixel
			// source gives 160 instead of 115; the height argument is 105 percent either way.
			if (LocalizedText.getInstance().getLanguageSelected() == 6) {
				power_bar = GraphicsUtil.getResizedBitmap(Constants.POWER_BAR.getImage(), Constants.POWER_BAR.getHeight()*105/100, Constants.POWER_BAR.getWidth()*160/100);
			} else {
				power_bar = GraphicsUtil.getResizedBitmap(Constants.POWER_BAR.getImage(), Constants.POWER_BAR.getHeight()*105/100, Constants.POWER_BAR.getWidth()*115/100);
			}
		}
		
		
		// The shared font's extra height is zeroed for these labels and restored from preValue
		// after the switch, so later users of HUD_NUMBER_FONT are unaffected.
		int preValue = 0;
		preValue = Constants.HUD_NUMBER_FONT.getExtraFontHeight();
		Constants.HUD_NUMBER_FONT.setExtraFontHeight(0);
		// powerID values other than 0 to 4 draw only the background effect.
		switch (powerID) {
		case 0:
			g.setColor(0xFF00A2FF);
			GraphicsUtil.fillArcUtil(c, getPreferredWidth()>>1, getPreferredHeight()>>1, redius, redius, 0,360, g);
			GraphicsUtil.drawBitmap(c, Constants.CUST_SPEEDUP_POWER_COLLATIBLE.getImage(), getPreferredWidth()>>1, getPreferredHeight()>>1, 272, g);

		break;
		case 3:
			// The bar is drawn first so the circle painted after it overlaps its top. It hangs
			// half the radius below centre, less half the padding.
			GraphicsUtil.drawBitmap(c, power_bar, getPreferredWidth()>>1, (getPreferredHeight()>>1) + (redius>>1) - (Constants.PADDING>>1), 20, g);
			g.setColor(0xFFFFA902);

			GraphicsUtil.fillArcUtil(c, getPreferredWidth()>>1, getPreferredHeight()>>1, redius, redius, 0,360, g);
			GraphicsUtil.drawBitmap(c, Constants.POWER_TROLLEY.getImage(), getPreferredWidth()>>1, getPreferredHeight()>>1, 272, g);
			Constants.HUD_NUMBER_FONT.setColor(17);
			if (Util.equalsIgnoreCase( Resources.getResDirectory(), "lres")) {
				// The count label is centred on the bar's middle, half the bar height below the
				// bar's y.
				Constants.HUD_NUMBER_FONT.drawString(c, "5 "+ LocalizedText.getGameLaguageText(175), getPreferredWidth()>>1, (getPreferredHeight()>>1) + (redius>>1) - (Constants.PADDING>>1) + (power_bar.getHeight()>>1), 272, g);
			} else {
				Constants.HUD_NUMBER_FONT.drawString(c, "5 "+ LocalizedText.getGameLaguageText(175), getPreferredWidth()>>1, (getPreferredHeight()>>1) + (redius>>1) - (Constants.PADDING>>1) + (power_bar.getHeight()>>1), 272, g);
			}
		break;
		case 2:
			g.setColor(0xFFFFA902);

			GraphicsUtil.fillArcUtil(c, getPreferredWidth()>>1, getPreferredHeight()>>1, redius, redius, 0,360, g);
			Constants.HUD_NUMBER_FONT.setColor(14);
			// The localized text is wrapped into a redius-by-redius box whose top-left is half a
			// radius up and left of centre.
			Constants.HUD_NUMBER_FONT.drawPage(c, LocalizedText.getGameLaguageText(176), (getPreferredWidth()>>1) - (redius>>1), (getPreferredHeight()>>1) - (redius>>1), redius, redius, 272, g);
		break;
		case 1:
			g.setColor(0xFF9F72E1);
			GraphicsUtil.fillArcUtil(c, getPreferredWidth()>>1, getPreferredHeight()>>1, redius, redius, 0,360, g);
			Constants.HUD_NUMBER_FONT.setColor(14);
			Constants.HUD_NUMBER_FONT.drawString(c, "VIP",  getPreferredWidth()>>1, getPreferredHeight()>>1, 272, g);
			break;
		case 4:
			GraphicsUtil.drawBitmap(c, power_bar, getPreferredWidth()>>1, (getPreferredHeight()>>1) + (redius>>1) - (Constants.PADDING>>1), 20, g);
			g.setColor(0xFFFFA902);
			GraphicsUtil.fillArcUtil(c, getPreferredWidth()>>1, getPreferredHeight()>>1, redius, redius, 0,360, g);
		
			// Each known unit id draws its own order icon in the circle with a "+2 " label centred
			// on the bar.
			int unitID = PowerUpsManager.getInstance().getUnitID();
			switch (unitID) {
			case 0: {
				GraphicsUtil.drawBitmap(c, Constants.SANDWICH_ORDER_ICON.getImage(), getPreferredWidth()>>1, getPreferredHeight()>>1, 272, g);
				Constants.HUD_NUMBER_FONT.setColor(17);
				Constants.HUD_NUMBER_FONT.drawString(c, "+2 ", getPreferredWidth()>>1, (getPreferredHeight()>>1) + (redius>>1) - (Constants.PADDING>>1) + (power_bar.getHeight()>>1), 272, g);

			}
			break;
			case 1: {
				GraphicsUtil.drawBitmap(c, Constants.SALAD_ORDER_ICON.getImage(), getPreferredWidth()>>1, getPreferredHeight()>>1, 272, g);
				Constants.HUD_NUMBER_FONT.setColor(17);
				Constants.HUD_NUMBER_FONT.drawString(c, "+2 ", getPreferredWidth()>>1, (getPreferredHeight()>>1) + (redius>>1) - (Constants.PADDING>>1) + (power_bar.getHeight()>>1), 272, g);

			}
			break;
			case 3: {
				GraphicsUtil.drawBitmap(c, Constants.MAGZINE_ORDER_ICON.getImage(), getPreferredWidth()>>1, getPreferredHeight()>>1, 272, g);
				Constants.HUD_NUMBER_FONT.setColor(17);
				Constants.HUD_NUMBER_FONT.drawString(c, "+2 ", getPreferredWidth()>>1, (getPreferredHeight()>>1) + (redius>>1) - (Constants.PADDING>>1) + (power_bar.getHeight()>>1), 272, g);


			}
			break;
			case 4: {
				GraphicsUtil.drawBitmap(c, Constants.COSTUME_ORDER_ICON.getImage(), getPreferredWidth()>>1, getPreferredHeight()>>1, 272, g);
				Constants.HUD_NUMBER_FONT.setColor(17);
				Constants.HUD_NUMBER_FONT.drawString(c, "+2 ", getPreferredWidth()>>1, (getPreferredHeight()>>1) + (redius>>1) - (Constants.PADDING>>1) + (power_bar.getHeight()>>1), 272, g);

			}
			break;
			case 2: {
				GraphicsUtil.drawBitmap(c, Constants.COLD_DRINKS_ORDER_ICON.getImage(), getPreferredWidth()>>1, getPreferredHeight()>>1, 272, g);
				Constants.HUD_NUMBER_FONT.setColor(17);
				Constants.HUD_NUMBER_FONT.drawString(c, "+2 ", getPreferredWidth()>>1, (getPreferredHeight()>>1) + (redius>>1) - (Constants.PADDING>>1) + (power_bar.getHeight()>>1), 272, g);

			}
			break;
			case 5: {
				GraphicsUtil.drawBitmap(c, Constants.MOCTAIL_ORDER_ICON.getImage(), getPreferredWidth()>>1, getPreferredHeight()>>1, 272, g);
				Constants.HUD_NUMBER_FONT.setColor(17);
				Constants.HUD_NUMBER_FONT.drawString(c, "+2 ", getPreferredWidth()>>1, (getPreferredHeight()>>1) + (redius>>1) - (Constants.PADDING>>1) + (power_bar.getHeight()>>1), 272, g);

			}
			break;

			// Unit ids outside 0 to 5 leave only the bar and the circle.
			default:
				break;
			}
			break;
		}
		Constants.HUD_NUMBER_FONT.setExtraFontHeight(preValue);
		g.setAlpha(alpha);
		g.setColor(color);
	}
	
	/**
	 * Does nothing; paint() reads no time value, so there is nothing to advance per frame.
	 */
	public void update(int gameTime) {
	}

	@Override
	public void setGrayScale(boolean arg0) {
	}

}
