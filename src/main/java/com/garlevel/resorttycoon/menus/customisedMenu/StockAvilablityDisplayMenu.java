/*
 * Shows transient star effects for a stock display. setUpgradeStock creates an effect from the
 * canvas's star effects, queues it and plays a sound. paint draws each queued effect at a fixed
 * offset beside the filled-stock icon and drops any that have finished, and reset clears the
 * queue. The preferred size depends on the identifier.
 */
package com.garlevel.resorttycoon.menus.customisedMenu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.util.Vector;

public class StockAvilablityDisplayMenu extends CustomControl {

	/**
	 * width is shared by all instances and scaled by portPercent; height is overwritten by each
	 * constructor with the font height.
	 */
	static int width = 80, height;

	int currentStock;
	int totalStock;
	private Vector effect = new Vector();
	 int identifier;
	
	public StockAvilablityDisplayMenu(int id,int identifier ) {
		super(id);
		this.identifier = identifier;
		height = Constants.HUD_NUMBER_FONT.getFontHeight();

	}

	public static void portPercent() {
		width = Util.getScaleValue(width, Constants.xScale);
	}

	public void reset(){
		effect.removeAllElements();
	}
	@Override
	public void paint(Canvas c, Paint paint) {
		
		// The caller's colour filter is saved and restored at the end so the grayscale filter does
		// not carry over to other drawing with the same Paint.
		ColorFilter temp = paint.getColorFilter();
		if (isgreyScale) {
			paint.setColorFilter(ResortTycoonCanvas.colorfilter);
		} 
		for (int index = 0; index < effect.size(); index++) {
			Effect circularEffect = (Effect) effect.elementAt(index);
			
			
				// x is half the empty icon's width, plus the filled icon's width, plus half the
				// gap between width and that icon; y is centred on the font height below
				// mid-height.
				circularEffect.paint(c, (Constants.EMPTY_STOCK_ICON.getWidth() >> 1)
					+ (Constants.COMPLETELY_FILLED_ICON.getWidth())
					+ (Math.abs((width - Constants.COMPLETELY_FILLED_ICON.getWidth()) >> 1)), (getHeight() >> 1)
					+ (Math.abs((Constants.COMPLETELY_FILLED_ICON.getHeight() - height) >> 1)) + (height >> 1), false,
					paint);
			
			if (circularEffect.isEffectOver()) {
				// Removing with index-- steps back, so the element shifted into this slot is not
				// skipped.
				effect.remove(index--);
			}
		}
		
		paint.setColorFilter(temp);
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		
		// Identifier 0 sizes to the filled icon (plus width for the preferred width); any other
		// identifier reports 20 by 20.
		if(identifier==0){
		return Constants.COMPLETELY_FILLED_ICON.getHeight();
		}else
			return 20;
	}

	@Override
	public int getPreferredWidth() {
		
		if(identifier==0){
		return Constants.COMPLETELY_FILLED_ICON.getWidth() + width;
		}else 
			return 20;
	}

	public void setTotalStock(int totalStock) {
		this.totalStock = totalStock;
	}

	public void setCurrentStock(int currentStock) {
		this.currentStock = currentStock;
	}

	public void setUpgradeStock() {
		// Errors from creating the effect or playing the sound are printed and swallowed; the
		// effect is added before the sound, so a sound failure still leaves it queued.
		try{
			
		Effect e = ResortTycoonCanvas.getInstance().starEffects.createEffect(3);
		effect.add(e);
		SoundManager.getInstance().playSound(6);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
	}
	@Override
	public void setGrayScale(boolean isgreyScale) {
		this.isgreyScale = isgreyScale;
	}
}
