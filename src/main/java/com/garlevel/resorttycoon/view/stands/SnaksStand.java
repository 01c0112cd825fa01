/*
 * Abstract base for snack stands: it holds chef animation references and an animation group for
 * subclasses to fill. On load it binds the stand to the path node from SANDWICH_STAND_NODE for the
 * current restaurant. Painting and unloading are left to subclasses; the other overrides defer to
 * StandParent.
 */
package com.garlevel.resorttycoon.view.stands;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gtantra.GTantra;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.HotelGraph;

public abstract class SnaksStand extends StandParent {

	/**
	 * Null until a subclass loads them; SandwichStand fills them only for restaurant 3.
	 */
	protected ENAnimation chefActionAnim1, chefActionAnim2,chefIdleAnim,chefActionAnim3 ;
	
	protected ENAnimationGroup group = null;

	@Override
	public void load(int objectID, GTantra tantra, float x, float y,
			int initalStock, boolean isShowInShop) {
		super.load(objectID, tantra, x, y, initalStock, isShowInShop);
		setCurrentNode(HotelGraph.getPrimaryPath().getNodeWithID(
				GameConstantPosition.SANDWICH_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]));
	}

	@Override
	public abstract void paint(Canvas c, Paint p) ;

	@Override
	public void reset() {
		super.reset();

	}

	@Override
	public void update() {
		super.update();
 
	}

	@Override
	public void setMaximumStockCounter(int maximumStockCounter) {

		super.setMaximumStockCounter(maximumStockCounter);

	}

	public abstract void unLoad();

}
