/*
 * Draws a single garbage bin at a fixed map position for each restaurant and acts as a stand whose
 * stock limit is set to five. While clicked or marked as ready for garbage, the bin is drawn
 * through a colour filter, and update steps that filter through the engine's tint array each frame
 * while the garbage flag is set. load and reset copy the scaled position for the current
 * restaurant into DUSTBIN_X and DUSTBIN_Y, so port must have scaled standXY first. Adding or
 * removing items only changes the stock count, and addStock and shakeUnit do nothing.
 */
package com.garlevel.resorttycoon.view.stands;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.utility.HeroOverAllWalk;
import com.garlevel.resorttycoon.utility.HotelGraph;
import com.garlevel.resorttycoon.view.FeedBackEffect;
import com.garlevel.util.Util;

public class DustBin extends StandParent{
	
	/**
	 * Screen-scaled position for the current restaurant, copied from standXY, so getX and getY
	 * only need to add the map scroll.
	 */
	private int DUSTBIN_X;
	private int DUSTBIN_Y; 
	
	private static int[][] standXY =
		{
			{879, 86},
			{879, 86}, 
			{870, 100}, 
			{855, 89} 																
		};
	
	
	private static DustBin dustbin;
	
	/**
	 * When set, the bin is drawn tinted and update runs the tint animation.
	 */
	private boolean isGrabageThrowable;
	
	private DustBin() {
	}
	
	 public static DustBin getInstance() {
		 if (dustbin == null) {
			 dustbin = new DustBin();
		 }
		return dustbin;
	}
	 
	 public static void port() {
			for (int i=0; i<DustBin.standXY.length; i++) {

				DustBin.standXY[i][0] = 
						Util.getScaleValue(DustBin.standXY[i][0], Constants.master_X_Scale);
				
				DustBin.standXY[i][1] = 
						Util.getScaleValue(Constants.getChangeY(DustBin.standXY[i][1]), Constants.master_Y_Scale);
			}
		}
	 
	/**
	 * The id argument becomes the upgrade number, and the parent receives 0 as its id; the bin is
	 * tied to path node 15.
	 */
	public void load(int id, GTantra standTantra, float x, float y, boolean isBoosterLeft) {
		super.load(id, standTantra, x, y, 0, isBoosterLeft);
		unitUpgradeNo= id;
		 DUSTBIN_X = standXY[ResortTycoonCanvas.getRestaurantID()][0];
		 DUSTBIN_Y = standXY[ResortTycoonCanvas.getRestaurantID()][1]; 
		
		setMaximumStockCounter(5);
		setCurrentNode(HotelGraph.getPrimaryPath().getNodeWithID(15));
	}
	 
	@Override
	public void paint(Canvas canvas, Paint paint) {
		int alpha = paint.getAlpha();
		if (getClicked ||isGrabageThrowable) {
			// The current filter is kept and put back after drawing so that later sprites are not
			// tinted.
			ColorFilter colorFilter = paint.getColorFilter();
			paint.setColorFilter(ResortTycoonEngine.colorFilterWithGreyAlphaTint[colorCounter]);
			GraphicsUtil.drawBitmap(canvas, Constants.DUSTBIN_IMG.getImage(), getX(),  getY(), 0, paint);
			paint.setColorFilter(colorFilter);
		}else{
			GraphicsUtil.drawBitmap(canvas, Constants.DUSTBIN_IMG.getImage(), getX(),  getY(), 0, paint);
		}
			
		if (effect != null) {
			effect.paintBlastEffect(canvas, paint);
		}
		
		for (int i = 0; i < myClick.size(); i++) {
			Constants.HUD_NUMBER_FONT.setColor(19);
			HeroOverAllWalk xy = (HeroOverAllWalk) myClick.elementAt(i);
			paint.setColor(0xffb8f8a8);
			GraphicsUtil.fillRoundRect(xy.getXyPosition().getX() + (getEventClickPointHeight() * i), xy.getXyPosition().getY(), getEventClickPointHeight(), getEventClickPointHeight(), canvas,
					paint);
			paint.setColor(0xff000000);
			
			GraphicsUtil.drawRoundRect(xy.getXyPosition().getX() + (getEventClickPointHeight() * i), xy.getXyPosition().getY(), getEventClickPointHeight(), getEventClickPointHeight(), canvas,
					paint);
			Constants.HUD_NUMBER_FONT.drawString(canvas, xy.getXyPosition().getID() + "", xy.getXyPosition().getX() + (getEventClickPointHeight() * i) + (getEventClickPointHeight() >> 1), xy.getXyPosition().getY()
					+ (getEventClickPointHeight() >> 1), 272, paint);
		}
		paint.setAlpha(alpha);
		
	}

	/**
	 * Clears the garbage flag, detaches the bin from the path graph and restores the stock limit
	 * of 5.
	 */
	public void unLoad() {
		DustBin.getInstance().setGrabageThrowable(false);
		setCurrentNode(null);
		setMaximumStockCounter(5);
	}

	@Override
	public void reset() {
		super.reset();
		setGrabageThrowable(false);
		setMaximumStockCounter(5);
		DUSTBIN_X = standXY[ResortTycoonCanvas.getRestaurantID()][0];
		DUSTBIN_Y = standXY[ResortTycoonCanvas.getRestaurantID()][1]; 
	}
	
	@Override
	public void update() {
		super.update();
		// colorCounter steps through the tint filters and wraps to 0; with 4 filters it runs 0, 1,
		// 2, 3, 0.
		if (isGrabageThrowable()){
			if(colorCounter < ResortTycoonEngine.colorFilterWithGreyAlphaTint.length){
				colorCounter++;
				if( colorCounter >= ResortTycoonEngine.colorFilterWithGreyAlphaTint.length ){
					colorCounter=0;
				}			
			}
		}
		if (effect != null) {
			effect.updateBlastEffect();
			if (!effect.isIsCheckingLife()) {
				effect = null;
			}
		}
	}

	@Override
	public int getWidth() {
		return Constants.DUSTBIN_IMG.getWidth();
	}

	@Override
	public int getHeight() {
		return Constants.DUSTBIN_IMG.getHeight();
	}
	
	@Override
	public int getObjectTileID() {
		return 7;
	}
	
	@Override
	public int getObjectPositionY() {
		return getY();
	}

	@Override
	public void effectComplete(FeedBackEffect effect) {
		ResortTycoonEngine.getInstance().removeEffect(effect);
	}
	
	@Override
	public boolean addItemSuccessfully(int type) {
		setCurrentStockCount(getCurrentStockCount() +1);
		return true;
	}
	
	@Override
	protected boolean removeItemSuccessfully(int type) {
	
		if (isStockAvilable()) {
			setCurrentStockCount(getCurrentStockCount() -1);
			return true;
		} else
			return false;
	}
	
	@Override
	public int getX() {
		return DUSTBIN_X + Constants.mapXY.getMapX();
	}
	@Override
	public int getY() {
		return DUSTBIN_Y + Constants.mapXY.getmapY();
	}
	
	@Override
	protected void shakeUnit() {
	}
	
	@Override
	public void addStock() {
		
	}
	
	public boolean isGrabageThrowable() {
		return isGrabageThrowable;
	}

	/**
	 * Restarting the counter means each change of the flag begins at the first tint filter.
	 */
	public void setGrabageThrowable(boolean isGrabageThrowable) {
		this.isGrabageThrowable = isGrabageThrowable;
		colorCounter=0;
		
	}
	
	@Override
	public int getMaxUnitOnUpgrade() {
		return 0;
	}
	
}
