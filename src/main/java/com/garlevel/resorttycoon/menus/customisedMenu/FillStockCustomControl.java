/*
 * Draws one card in the stock-filling menu for a single item type: the card background, the item's
 * icon, and then either a lock overlay or the stock count and unit price. The owner builds it with
 * an item ID, calls load to build the scaled bitmaps, and calls reset to set stock, price and lock
 * state before paint reads them. The card's size comes from the shared black card bitmap on the
 * canvas, and all instances share one lock bitmap.
 */
package com.garlevel.resorttycoon.menus.customisedMenu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.StockFiller;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

public class FillStockCustomControl extends CustomControl {

	/**
	 * Base percentages for icon and lock scaling; portPercent rewrites them in place, so a second
	 * call scales the already scaled value again.
	 */
	public static int SCALE_PERCENT = 75;
	public static int SCALE_PERCENT_2 = 65;

	private int currentStock;
	private int totalStock;
	private float perUnitPrice;

	public static final int SANDWICH_ID = 150;
	public static final int SALAD_ID = 151;
	public static final int MAGZINE_ID = 152;
	public static final int SOFT_DRINKS_ID = 153;
	public static final int MOCKTAIL_ID = 154;
	public static final int COSTUME_ID = 155;

	private boolean isUnlocked = false;

	private Bitmap iconBitmap = null; 
	
	/**
	 * Built by the first load of any instance, using whatever SCALE_PERCENT_2 holds at that time;
	 * later changes to the percentage do not rebuild it.
	 */
	private static Bitmap lockBitmap;
	private int identifier;
	

	public FillStockCustomControl(int id, int itemID) {
		super(id);
		setIdentifier(itemID);
		this.identifier = itemID;
	}
	/**
	 * Must run before the first load for the rescaled percentages to reach the lock and icon
	 * bitmaps.
	 */
	public static void portPercent() {
		SCALE_PERCENT = Util.getScaleValue(SCALE_PERCENT ,Constants.yScale);
		// the lock scale is derived from its own base percentage
		SCALE_PERCENT_2 = Util.getScaleValue(SCALE_PERCENT_2 ,Constants.yScale);
	}

	public void load() {
		if(lockBitmap == null){
			lockBitmap = GraphicsUtil.getResizedBitmap(Constants.LOCKED_UNIT_IMG.getImage(),
					(Constants.LOCKED_UNIT_IMG.getHeight() * SCALE_PERCENT_2) / 100, (Constants.LOCKED_UNIT_IMG.getWidth()
							* SCALE_PERCENT_2) / 100);
		}
		// Every icon is sized from the sandwich icon's dimensions, so all cards show icons of one
		// size whatever their sources measure. For example, a 120 by 100 sandwich icon at
		// SCALE_PERCENT 75 gives 90 and 75.
		switch (getIdentifier()) {
		case SANDWICH_ID:
			iconBitmap = GraphicsUtil.getResizedBitmap(Constants.SANDWICH_STOCK_ICON.getImage(), (Constants.SANDWICH_STOCK_ICON
					.getHeight() * SCALE_PERCENT) / 100, (Constants.SANDWICH_STOCK_ICON.getWidth() * SCALE_PERCENT) / 100);
			break;
		case SALAD_ID:
			iconBitmap = GraphicsUtil.getResizedBitmap(Constants.SALAD_STOCK_ICON.getImage(), (Constants.SANDWICH_STOCK_ICON
					.getHeight() * SCALE_PERCENT) / 100, (Constants.SANDWICH_STOCK_ICON.getWidth() * SCALE_PERCENT) / 100);
			break;
		case MAGZINE_ID:
			iconBitmap = GraphicsUtil.getResizedBitmap(Constants.MAGZINE_STOCK_ICON.getImage(), (Constants.SANDWICH_STOCK_ICON
					.getHeight() * SCALE_PERCENT) / 100, (Constants.SANDWICH_STOCK_ICON.getWidth() * SCALE_PERCENT) / 100);
			
			break;
		// Mocktail and soft drink icons are built only for certain restaurant IDs; otherwise
		// iconBitmap keeps its previous value, which is null on a fresh control.
		case MOCKTAIL_ID:
			if(ResortTycoonCanvas.getRestaurantID()== 1 ||ResortTycoonCanvas.getRestaurantID()== 3){
			iconBitmap = GraphicsUtil.getResizedBitmap(Constants.MOCKTAIL_STOCK_ICON.getImage(), (Constants.SANDWICH_STOCK_ICON
					.getHeight() * SCALE_PERCENT) / 100, (Constants.SANDWICH_STOCK_ICON.getWidth() * SCALE_PERCENT) / 100);
			}
			break;
		case SOFT_DRINKS_ID:
			if(ResortTycoonCanvas.getRestaurantID()== 1 || ResortTycoonCanvas.getRestaurantID()== 0){
			iconBitmap = GraphicsUtil.getResizedBitmap(Constants.COLDDRINKS_STOCK_ICON.getImage(), (Constants.SANDWICH_STOCK_ICON
					.getHeight() * SCALE_PERCENT) / 100, (Constants.SANDWICH_STOCK_ICON.getWidth() * SCALE_PERCENT) / 100);
			}
			break;
		case COSTUME_ID:
			iconBitmap = GraphicsUtil.getResizedBitmap(Constants.SWIMMING_COSTUME_STOCK_ICON.getImage(), (Constants.SANDWICH_STOCK_ICON
					.getHeight() * SCALE_PERCENT) / 100, (Constants.SANDWICH_STOCK_ICON.getWidth() * SCALE_PERCENT) / 100);
			break;
		

		}
	}
	@Override
	public void paint(Canvas canvas, Paint paint) {
		 
		Constants.HUD_NUMBER_FONT.setColor(2);
		GraphicsUtil.drawRegion(canvas, ResortTycoonCanvas.small_card_img, 0, 0, 2, 0, paint);
		switch (identifier) {
		case SANDWICH_ID:
		case SALAD_ID:
		case MAGZINE_ID:
		case SOFT_DRINKS_ID:
		case MOCKTAIL_ID:
		case COSTUME_ID:
			
			
			// The icon sits two font heights above the card bottom, moved down by padding. With
			// height 100, font height 12 and PADDING 4, y is 100 - 24 + 8 = 84 under lres and 100
			// - 24 + 6 = 82 otherwise.
			if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
				GraphicsUtil.drawBitmap(canvas, iconBitmap, (getPreferredWidth()) >> 1,getPreferredHeight() - (Constants.HUD_NUMBER_FONT.getFontHeight() << 1)+ Constants.PADDING+Constants.PADDING, 24, paint);
			}else{
				GraphicsUtil.drawBitmap(canvas, iconBitmap, (getPreferredWidth()) >> 1,getPreferredHeight() - (Constants.HUD_NUMBER_FONT.getFontHeight() << 1)+ Constants.PADDING+(Constants.PADDING>>1), 24, paint);
					
			}
			break;
		}
		if (!isUnlocked) {
			// The alpha is read before the dark overlay and put back after it, so any alpha the
			// overlay draw leaves on the shared paint does not reach the lock icon.
			int old=paint.getAlpha();
			GraphicsUtil.drawBitmap(canvas, ResortTycoonCanvas.small_Card_Black, 0, 0, 0, paint);
			paint.setAlpha(old);
			GraphicsUtil.drawBitmap(canvas, lockBitmap, (getPreferredWidth()) >> 1, (getPreferredHeight()) >> 1,
					272, paint);
		} else {
			// Outside bonus levels the card shows stock as current/total in the top right corner,
			// for example 3/10, and the unit price near the bottom; during a bonus level both are
			// replaced by localized text 174.
			if(!StockFiller.getInstance().isBonusLevel() && !ResortTycoonEngine.isBonusLevelStart()){
				Constants.HUD_NUMBER_FONT.drawString(canvas, currentStock + "/" + totalStock, getPreferredWidth() - Constants.PADDING,
						 Constants.PADDING, 6, paint);

				Constants.HUD_NUMBER_FONT.setColor(2);
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					Constants.HUD_NUMBER_FONT.drawString(canvas, perUnitPrice + " @", (getPreferredWidth()) >> 1,
							getPreferredHeight() - Constants.PADDING, 24, paint);
				}else{
					Constants.HUD_NUMBER_FONT.drawString(canvas, perUnitPrice + " @", (getPreferredWidth()) >> 1,
							 getPreferredHeight() - (Constants.PADDING>>1), 24, paint);
				}
			}else{
				Constants.HUD_NUMBER_FONT.setColor(2);
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					Constants.HUD_NUMBER_FONT.drawString(canvas, LocalizedText.getGameLaguageText(174),
							(getPreferredWidth()) >> 1, getPreferredHeight() - Constants.PADDING, 24, paint);
				}else{
					Constants.HUD_NUMBER_FONT.drawString(canvas, LocalizedText.getGameLaguageText(174),
							(getPreferredWidth()) >> 1, getPreferredHeight() - (Constants.PADDING>>1), 24, paint);
				
				}
			}
		} 
	}

	/**
	 * Width and height come from ResortTycoonCanvas.small_Card_Black, so that bitmap must be
	 * loaded before the control is measured or painted.
	 */
	@Override
	public int getPreferredHeight() {
		return ResortTycoonCanvas.small_Card_Black.getHeight();
	}

	@Override
	public int getPreferredWidth() {
		return ResortTycoonCanvas.small_Card_Black.getWidth();
	}

	@Override
	public void setGrayScale(boolean isGrayScale) {

	}

	@Override
	public int getClassCode() {

		return 7;
	}

	/**
	 * Stores only the values paint reads; it does not touch the icons, so load is still needed to
	 * build them.
	 */
	public void reset(int currentStock, int totalStock, float perUnitPrice, boolean isUnlocked) {
		this.currentStock = currentStock;
		this.totalStock = totalStock;
		this.perUnitPrice = perUnitPrice;
		this.isUnlocked = isUnlocked;
	}

}
