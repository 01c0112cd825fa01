/*
 * Draws one tile of the starter pack popup, with its look chosen by control id. ID_OFFER_1 to
 * ID_OFFER_4 are filled rounded rectangles of the combo pack size with an icon and a caption, and
 * ID_OFFER_5 is a filled circle showing the pack's gem count with a star effect. The constructor
 * fixes the size and works out the icon and text positions for each id. paint uses those positions
 * together with IAPConstants arrays indexed by IAPConstants.starterPackID, which is read at draw
 * time, so a changed pack index shows without rebuilding the control.
 */
package com.garlevel.resorttycoon.menus.inapppurchase;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.util.Util;

public class StarterPackMenuCustomControl extends CustomControl {

	/**
	 * Scaled extra line height for the multi-line captions; paint sets the shared font's extra
	 * height back to 0 after each use.
	 */
	private int extraPadding= Util.getScaleValue(2, Constants.yScale);
	private int preferWidth;
	private int preferHeight;

	/**
	 * A scaled 20 units that offsets icons and texts and insets the star effect area.
	 */
	int padding;
	private int iconX;
	private int iconY;
	private int stringX;
	private int stringY;
	private int stringW;
	private int stringH;

	StarEffect effect1 = new StarEffect();

	public StarterPackMenuCustomControl(int id, int identifier) {
		super(id);
		setIdentifier(identifier);
		// ID_OFFER_5 uses the circle radius for both sides, so its box is square and the full 0 to
		// 360 arc in paint fills it.
		if (getId() != StarterPackMenu.ID_OFFER_5) {
			preferWidth = Constants.STARTER_COMBO_PACK_WIDTH;
			preferHeight = Constants.STARTER_COMBO_PACK_HEIGHT;

		}else {
			preferWidth=Constants.COMBO_PACK_CIRCLE_RADIUS;
			preferHeight=Constants.COMBO_PACK_CIRCLE_RADIUS;
		}



		padding = Util.getScaleValue(20, Constants.yScale);
		// Icons are centered horizontally with (preferWidth - iconWidth) >> 1; for example, width
		// 200 and an 80-wide icon give iconX 60. An id outside 51 to 55 leaves every position at
		// 0.
		switch (getId()) {
			// The icon is centered vertically and then moved down by padding; the text box is the
			// top half minus padding.
			case StarterPackMenu.ID_OFFER_1: {
				Bitmap iconBitmap = Constants.SHOP_SMALL_ICON_IMG.getImage();
				iconX = (preferWidth - iconBitmap.getWidth()) >> 1;
				int y = (preferHeight - iconBitmap.getHeight()) >> 1;
				iconY = y + padding;

				stringX = 0;
				stringY = 0;
				stringW = preferWidth;
				stringH = (preferHeight >> 1)-padding;


				break;
			}
			case StarterPackMenu.ID_OFFER_2: {
				// The width is measured on a 125% copy because paint draws the trolley through
				// paintRescaleIamge at 125.
				Bitmap iconBitmap = GraphicsUtil.getResizedBitmap(Constants.POWER_TROLLEY.getImage(),
						125 * Constants.POWER_TROLLEY.getHeight() / 100,
						125 * Constants.POWER_TROLLEY.getWidth() / 100);
				iconX = (preferWidth - iconBitmap.getWidth()) >> 1;
				int y = (preferHeight - iconBitmap.getHeight()) >> 1;
				iconY = y + padding;

				stringX = 0;
				stringY = padding>>1;
				stringW = preferWidth;
				stringH = (preferHeight >> 1)-(padding<<1);


				break;
			}
			case StarterPackMenu.ID_OFFER_3: {
				// Same 125% measurement for the booster icon; its text box starts at the vertical
				// middle.
				Bitmap boosterImage = Constants.SPEED_BOOST_BUTTON.getImage();
				Bitmap point = GraphicsUtil.getResizedBitmap(boosterImage, 125 * boosterImage.getHeight() / 100,
						125 * boosterImage.getWidth() / 100);
				iconX = (preferWidth - point.getWidth()) >> 1;
				iconY = padding;
				stringX = 0;
				stringY = preferHeight>>1;
				stringW = preferWidth;
				stringH = (preferHeight >> 1) + iconY;
				break;
			}
			case StarterPackMenu.ID_OFFER_4: {
				// The gem image is measured at its natural size, and the icon sits 1.25 paddings
				// from the top, so padding 20 gives iconY 25.
				Bitmap boosterImage = Constants.GEM_IMG.getImage();
				Bitmap point = boosterImage;
				iconX = (preferWidth - point.getWidth()) >> 1;
				iconY = (padding>>2)+padding;
				stringX = 0;
				stringY = preferHeight>>1;
				stringW = preferWidth;
				stringH = (preferHeight >> 1) + padding;
				break;
			}
			case StarterPackMenu.ID_OFFER_5: {
				// Placed from the SHOP_SMALL_GEMS_IMG size and lifted by padding above center; the
				// text takes the lower half.
				iconX = (preferWidth - Constants.SHOP_SMALL_GEMS_IMG.getWidth()) >> 1;
				iconY = ((preferHeight-Constants.SHOP_SMALL_GEMS_IMG.getHeight()) >> 1)-padding;
				stringX = 0;
				stringY = (preferHeight>>1)-0;
				stringW = preferWidth;
				stringH = (preferHeight >> 1)-0;
				break;
			}
		}
		// The star effect gets the control's extent inset by padding on every side, and paint
		// draws it only for ID_OFFER_5.
		effect1.load(padding,preferWidth-padding,padding,preferHeight-padding);
	}

	@Override
	public int getClassCode() {
		return 0;
	}


	@Override
	public void paint(Canvas g, Paint paint) {
		// paint.reset after each outline clears the color, stroke width and anti-aliasing, so the
		// content below starts from the defaults.
		if (getId()!= StarterPackMenu.ID_OFFER_5) {
			paint.setColor(-1259834);
			GraphicsUtil.fillRoundRect(0,0, preferWidth, preferHeight, g, paint);
			paint.setColor(-2108520);
			paint.setStrokeWidth(Constants.STROKE_WIDTH);
			GraphicsUtil.drawRoundRect(0, 0, preferWidth, preferHeight, g, paint);
			paint.reset();
		}else {

			paint.setAntiAlias(true);
			paint.setColor(-3601057);
			GraphicsUtil.fillArc(g,0, 0, preferWidth, preferHeight,0,360, paint);
			paint.setColor(0xffffffff);
			paint.setStrokeWidth(Constants.STROKE_WIDTH);
			GraphicsUtil.drawArc(g, 0, 0, preferWidth, preferHeight,0,360, paint);
			paint.reset();

		}
		switch (getId()) {
			case StarterPackMenu.ID_OFFER_1: {
				// Pack index 2 shows the avatar text and icon, offset by one more padding on each
				// axis, in place of the STARTER_PACK_COIN amount.
				if (IAPConstants.starterPackID == 2) {
					GraphicsUtil.drawBitmap(g, Constants.FUN_AVTAR_ICON.getImage(), iconX+padding, iconY+padding, 0, paint);
					Constants.HUD_NUMBER_FONT.setColor(53);
					Constants.HUD_NUMBER_FONT.drawPage(g, "Unlimited use of fun Avatars", stringX, stringY, stringW, stringH, 272, paint);
	 			} else {
					Constants.HUD_NUMBER_FONT.setColor(50);
					Constants.HUD_NUMBER_FONT.drawPage(g, "" + IAPConstants.STARTER_PACK_COIN[IAPConstants.starterPackID], stringX, stringY, stringW, stringH, 272, paint);
					GraphicsUtil.drawBitmap(g, Constants.SHOP_SMALL_ICON_IMG.getImage(), iconX, iconY, 0, paint);
				}
				break;
			}
			
			case StarterPackMenu.ID_OFFER_2: {
				Constants.HUD_NUMBER_FONT.setColor(53);
				// The extra line height is set just for this drawPage and cleared afterwards,
				// because HUD_NUMBER_FONT is shared with other drawing.
				Constants.HUD_NUMBER_FONT.setExtraFontHeight(extraPadding);
				Constants.HUD_NUMBER_FONT.drawPage(g, "Premium Trolley\nFree", stringX, stringY, stringW, stringH, 272, paint);
				GraphicsUtil.paintRescaleIamge(g, Constants.POWER_TROLLEY.getImage(), iconX, iconY, 0,125, paint);
				Constants.HUD_NUMBER_FONT.setExtraFontHeight(0);
			
				break;
			}
			
			case StarterPackMenu.ID_OFFER_3: {
				
				Constants.HUD_NUMBER_FONT.setExtraFontHeight(extraPadding);
				GraphicsUtil.paintRescaleIamge(g, Constants.SPEED_BOOST_BUTTON.getImage(), iconX, iconY, 0, 125, paint);
				Constants.HUD_NUMBER_FONT.setColor(53);
				Constants.HUD_NUMBER_FONT.drawPage(g, IAPConstants.BOOSTER_PRICE_OFFER_ON_STARTER_PACK[IAPConstants.starterPackID] + "% Off\nBooster Price", stringX, stringY, stringW, stringH, 272, paint);
				Constants.HUD_NUMBER_FONT.setExtraFontHeight(0);

				break;
			}
			
			case StarterPackMenu.ID_OFFER_4: {
				Constants.HUD_NUMBER_FONT.setColor(49);
				Constants.HUD_NUMBER_FONT.setExtraFontHeight(extraPadding<<1);
				// The gem count goes in the upper half starting at iconY, the gem icon goes at the
				// control's center point, and the caption goes in the lower text box.
				Constants.HUD_NUMBER_FONT.drawPage(g, "" + IAPConstants.STARTER_PACK_EXTRA_GEMS_ON_NEXT_PURCHASE[IAPConstants.starterPackID], 0, iconY, preferWidth, preferHeight>>1, 20, paint);
				Constants.HUD_NUMBER_FONT.setExtraFontHeight(0);
				GraphicsUtil.drawBitmap(g, Constants.SHOP_SMALL_GEMS_IMG.getImage(), preferWidth>>1, preferHeight>>1, 80, paint);
				Constants.HUD_NUMBER_FONT.setColor(53);
				Constants.HUD_NUMBER_FONT.drawPage(g, "Extra on your next purchase", stringX, stringY, stringW, stringH, 272, paint);
				
				break;
			}
			
			case StarterPackMenu.ID_OFFER_5: {


				GraphicsUtil.drawBitmap(g, Constants.GEMS_SHOP_ICON.getImage(), iconX, iconY, 0, paint);
				Constants.HUD_NUMBER_FONT.setColor(23);
				// The count is moved down by half a padding from its text box.
				Constants.HUD_NUMBER_FONT.drawPage(g, ""+IAPConstants.STARTER_PACK_GEMS[IAPConstants.starterPackID], stringX, stringY+(padding>>1), stringW, stringH, 272, paint);


				effect1.paintStarEffect(g,paint);
				break;
			}
			
		
		}
		
		
	}

	@Override
	public int getPreferredHeight() {
		// Every id, including any other id, returns the height chosen in the constructor.
		switch (getId()) {
			case StarterPackMenu.ID_OFFER_1:
				return preferHeight;
			case StarterPackMenu.ID_OFFER_2:
				return preferHeight;
			case StarterPackMenu.ID_OFFER_3:
				return preferHeight;
			case StarterPackMenu.ID_OFFER_4:
				return preferHeight;
			case StarterPackMenu.ID_OFFER_5:
				return preferHeight;
			default:
				break;

		}
		return preferHeight;
	}

	@Override
	public int getPreferredWidth() {
		switch (getId()) {
			case StarterPackMenu.ID_OFFER_1:
				return preferWidth;
			case StarterPackMenu.ID_OFFER_2:
				return preferWidth;
			case StarterPackMenu.ID_OFFER_3:
				return preferWidth;
			case StarterPackMenu.ID_OFFER_4:
				return preferWidth;
			case StarterPackMenu.ID_OFFER_5:
				return preferWidth;

			default:
				break;

		}
		return preferWidth;
	}

	@Override
	public void setGrayScale(boolean isGrayScale) {

	}

	/**
	 * StarterPackMenu.reset calls this on the ID_OFFER_5 control.
	 */
	public void reset(){
		effect1.reset();
	}

}
