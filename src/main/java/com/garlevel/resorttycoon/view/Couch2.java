/*
 * Singleton couch unit in the hotel scene. It places itself by restaurant layout, keeps a list of
 * seat positions, paints an image that depends on the upgrade level, and pulses glow counters
 * after a click. port() scales the per-restaurant coordinates in place. load() then builds the
 * seat list from a collision rect or a fixed offset, relative to the couch's screen position, and
 * ties the unit to graph node 24. Seats are handed out through isCouchAvilable/getAvilablePosition
 * and freed by reset(). The drawn bitmap follows Couch1's upgrade level, while getWidth/getHeight
 * follow this unit's own unitUpgradeNo.
 */
package com.garlevel.resorttycoon.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import com.garlevel.algoritham.YPositionar;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.HeroOverAllWalk;
import com.garlevel.resorttycoon.utility.HotelGraph;
import com.garlevel.resorttycoon.utility.XYPosition;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.stands.StandParent;
import com.garlevel.util.Util;

import java.util.Vector;

public class Couch2 extends StandParent implements YPositionar {

	/**
	 * One {x, y} pair per restaurant ID, indexed by getRestaurantID() in getX/getY; port()
	 * overwrites these values with scaled ones.
	 */
	static private int[][] standXY = { { 868, 591 }, { 868, 591 }, { 720, 524 }, { 864, 607 } };
	private static Couch2 couch2;
	private Vector couchPositionVector = new Vector();
	/**
	 * Static, so it is shared by every caller of getTotalCapacity/setTotalCapacity; reset() puts
	 * it back to 4.
	 */
	private static int totalCapacity = 4;
	/**
	 * Scratch buffer filled by getCollisionRect in load(); only arr[0] and arr[1] are read, as the
	 * seat offset.
	 */
	private int[] arr = new int[4];
	Paint mPaintForGlow = new Paint();
	ColorFilter colorFilterTint;
	private boolean getColorUp = true;
	private int alphaColorCounter;
	boolean isClicked = false;
	private int colorCounter = 0;
	protected int updateColorConter = 0;

	private Couch2() {

	}

	/**
	 * Created on the first call; every later call returns the same object, so its seat list and
	 * click state persist across loads.
	 */
	public static Couch2 getInstance() {
		if (couch2 == null) {
			couch2 = new Couch2();
		}
		return couch2;
	}

	/**
	 * Scales the table in place, so calling it a second time would scale the already scaled values
	 * again.
	 */
	public static void port() {
		for (int i = 0; i < standXY.length; i++) {
			standXY[i][0] = Util.getScaleValue(standXY[i][0], Constants.master_X_Scale);
			// Y is first passed through Constants.getChangeY and only then scaled; X is scaled
			// directly.
			standXY[i][1] = Util.getScaleValue(Constants.getChangeY(standXY[i][1]), Constants.master_Y_Scale);
		}
	}

	public void load(int ID, GTantra tanta, int upgradeNo, float xOffset, boolean isFlipH) {
		super.load(ID, tanta, upgradeNo, xOffset, 0, isFlipH);
		mPaintForGlow.setColor(0xff666666);

		// The list is emptied before a seat is added, so reloading never leaves stale or duplicate
		// seats.
		couchPositionVector.removeAllElements();
		colorFilterTint = new LightingColorFilter(Color.argb(255, 0, 0, 0), 1);
		mPaintForGlow.setColorFilter(colorFilterTint);
		couchPositionVector.removeAllElements();

		// Restaurants 0, 1 and 3 read the seat from collision rect 1 of couch_1_Tantra; restaurant
		// 2 uses GameConstantPosition.couchPostion; any other ID leaves the list empty, so
		// isCouchAvilable returns false.
		if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1 || ResortTycoonCanvas.getRestaurantID() == 3) {

			ResortTycoonCanvas.couch_1_Tantra.getCollisionRect(1, arr, 0);

			XYPosition xyP = new XYPosition(0, arr[0], arr[1], 1);
			xyP.setX(xyP.getX() + getX());
			// Seat Y is measured from the couch's top edge. For example, getY() 600, height 100
			// and arr[1] 30 give 530.
			xyP.setY(xyP.getY() + getY() - getHeight());
			couchPositionVector.addElement(xyP);
		} else if (ResortTycoonCanvas.getRestaurantID() == 2) {

			XYPosition xyP = new XYPosition(0, GameConstantPosition.couchPostion[0], GameConstantPosition.couchPostion[1], 1);

			xyP.setX(getX() + xyP.getX());
			xyP.setY(getY() - getHeight() + xyP.getY());
			couchPositionVector.addElement(xyP);
		}

		// Node 24 is also the node update() waits for the hero to reach.
		setCurrentNode(HotelGraph.getPrimaryPath().getNodeWithID(24));

	}

	public void unLoad() {
		couchPositionVector.removeAllElements();
	}

	@Override
	public void addStock() {

	}

	@Override
	public void reset() {
		// Clears queued events, restores capacity to 4 and frees every seat without removing it.
		super.resetEventQueq();
		totalCapacity = 4;
		for (int i = 0; i < couchPositionVector.size(); i++) {
			((XYPosition) couchPositionVector.elementAt(i)).setOccupy(false);
		}
	}

	@Override
	public void paint(Canvas g, Paint paint) {
		// Only alpha is saved and restored at the end; the colour set for the click boxes stays on
		// the paint.
		int alpha = paint.getAlpha();

		if (ResortTycoonCanvas.getRestaurantID() == 3) {
			GraphicsUtil.drawRegion(g, getCouchBitmap(), getX(), getY(), 8, 9, paint);
		} else {
			GraphicsUtil.drawBitmap(g, getCouchBitmap(), getX(), getY(), 9, paint);
		}

		// Each pending click draws a square of side getEventClickPointHeight(), moved right by i
		// squares, with the seat ID centred in it. For example, a side of 20 with i = 2 shifts the
		// box 40 pixels.
		for (int i = 0; i < myClick.size(); i++) {

			 Constants.HUD_NUMBER_FONT.setColor(19);
			HeroOverAllWalk walk = (HeroOverAllWalk) myClick.elementAt(i);
			paint.setColor(0xffB8F8A8);
			GraphicsUtil.fillRoundRect(walk.getXyPosition().getX() + getEventClickPointHeight() * i, walk.getXyPosition().getY(), getEventClickPointHeight(), getEventClickPointHeight(), g, paint);
			paint.setColor(0xff000000);
			GraphicsUtil.drawRoundRect(walk.getXyPosition().getX() + getEventClickPointHeight() * i, walk.getXyPosition().getY(), getEventClickPointHeight(), getEventClickPointHeight(), g, paint);
			Constants.HUD_NUMBER_FONT.drawString(g, walk.getXyPosition().getID() + "", walk.getXyPosition().getX() + getEventClickPointHeight() * i + (getEventClickPointHeight() >> 1),
					walk.getXyPosition().getY() + (getEventClickPointHeight() >> 1), 272, paint);
		}
		paintUnlockedUnitStatus(g, paint);
		paint.setAlpha(alpha);
	}

	@Override
	public void update() {

		// While clicked, the pulse advances each tick. In canvas state 15 the click ends once the
		// hero stands on node 24 in state 0; in any other state fpsCycle and updateFrame are
		// zeroed every tick.
		if (isClicked) {
			updateColorConter++;
			updateAnimation();
			if (ResortTycoonCanvas.getCanvasState() == 15) {

				if (24 == Hero.getInstance().getCurrentNode().getNodeId() && Hero.getInstance().getCurrentState() == 0) {
					isClicked = false;
				}
			} else {
				fpsCycle = 0;
				updateFrame = 0;
			}
		}
	}

	@Override
	protected void shakeUnit() {
	}

	@Override
	public int getWidth() {

		// Levels -1 and 0 share the first image and 2 and 3 share the third; any other level
		// reports 20. getHeight follows the same mapping.
		switch (unitUpgradeNo) {
		case -1:
		case 0:
			return Constants.COUCH2_SET1_IMG.getWidth();

		case 1:
			return Constants.COUCH2_SET2_IMG.getWidth();
		case 2:
		case 3:
			return Constants.COUCH2_SET3_IMG.getWidth();

		}

		return 20;
	}

	@Override
	public int getHeight() {

		switch (unitUpgradeNo) {
		case -1:
		case 0:
			return Constants.COUCH2_SET1_IMG.getHeight();

		case 1:
			return Constants.COUCH2_SET2_IMG.getHeight();
		case 2:
		case 3:
			return Constants.COUCH2_SET3_IMG.getHeight();

		}

		return 20;
	}

	@Override
	public int getObjectTileID() {
		return 10;
	}

	public static int getTotalCapacity() {
		return totalCapacity;
	}

	public static void setTotalCapacity(int totalCapacity) {
		Couch2.totalCapacity = totalCapacity;
	}

	/**
	 * True as soon as any seat is unoccupied; an empty list returns false.
	 */
	public boolean isCouchAvilable() {
		for (int i = 0; i < couchPositionVector.size(); i++) {
			if (!((XYPosition) couchPositionVector.elementAt(i)).isOccupy()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns the first free seat in list order, or null. It does not mark the seat occupied, so
	 * the caller must do that.
	 */
	public XYPosition getAvilablePosition() {
		for (int i = 0; i < couchPositionVector.size(); i++) {

			XYPosition xyPosition = (XYPosition) couchPositionVector.elementAt(i);
			if (!xyPosition.isOccupy()) {
				return xyPosition;
			}
		}

		return null;
	}

	@Override
	public boolean addItemSuccessfully(int ID) {

		return false;
	}

	@Override
	public boolean removeItemSuccessfully(int ID) {

		return false;
	}

	@Override
	public int getObjectPositionY() {
		return getY() - getHeight();
	}

	@Override
	public void effectComplete(FeedBackEffect effect) {

	}

	/**
	 * The pulse starts only when not already running, so repeated clicks do not restart it.
	 */
	@Override
	public void getClicked() {
		if (!isClicked) {
			isClicked = true;
			updateColorConter = 0;
			colorCounter = Constants.MIN_RGB_COUNT;
			getColorUp = true;
		}
	}

	@Override
	protected void updateAnimation() {

		// Only even ticks change the counters. On the way up, alpha grows by ALPHA_COUNTER until
		// it passes MAX and is then clamped, and colorCounter grows by RGB_UPGRADECOUNTER and is
		// clamped at MAX. The direction flips only once colorCounter is clamped and
		// updateColorConter has reached RGB_UPGRADECOUNTER, and the flip resets that tick count.
		if (updateColorConter % 2 == 0) {
			if (getColorUp) {
				if (alphaColorCounter <= Constants.MAX_RGB_COUNT) {
					alphaColorCounter += Constants.ALPHA_COUNTER;
				} else {
					alphaColorCounter = Constants.MAX_RGB_COUNT;
				}
				colorCounter += Constants.RGB_UPGRADECOUNTER;

				if (colorCounter >= Constants.MAX_RGB_COUNT) {
					colorCounter = Constants.MAX_RGB_COUNT;
					if (updateColorConter >= Constants.RGB_UPGRADECOUNTER) {
						getColorUp = false;
						updateColorConter = 0;
					}
				}
			} else {
				// The falling phase mirrors the rising one, except that alpha drops straight to 0
				// once it is below MIN.
				if (alphaColorCounter >= Constants.MIN_RGB_COUNT) {
					alphaColorCounter -= Constants.ALPHA_COUNTER;
				} else {
					alphaColorCounter = 0;
				}
				colorCounter -= Constants.RGB_UPGRADECOUNTER;
				if (colorCounter <= Constants.MIN_RGB_COUNT) {
					colorCounter = Constants.MIN_RGB_COUNT;
					if (updateColorConter >= Constants.RGB_UPGRADECOUNTER) {
						getColorUp = true;
						updateColorConter = 0;
					}
				}

			}
		}

	}

	@Override
	public int getX() {
		// The scaled table position plus the current map scroll offset; getY adds the map Y offset
		// the same way.
		return standXY[ResortTycoonCanvas.getRestaurantID()][0] + Constants.mapXY.getMapX();
	}

	@Override
	public int getY() {
		return standXY[ResortTycoonCanvas.getRestaurantID()][1] + Constants.mapXY.getmapY();
	}

	public Bitmap getCouchBitmap() {

		// Reads Couch1's upgrade level, not this unit's.
		int upgrade = Couch1.getInstance().getUnitUpgradeNo();
		switch (upgrade) {
		case -1:
		case 0:
			return Constants.COUCH2_SET1_IMG.getImage();

		case 1:
			return Constants.COUCH2_SET2_IMG.getImage();
		case 2:
		case 3:
			return Constants.COUCH2_SET3_IMG.getImage();

		}

		return Constants.COUCH2_SET1_IMG.getImage();
	}
	public Bitmap getNextCouchBitmap() {

		// Looks one level ahead. For example, Couch1 at level 1 gives 2, which is the third image;
		// level 3 gives 4, which matches no case and returns the first image.
		int upgrade = Couch1.getInstance().getUnitUpgradeNo()+1;
		switch (upgrade) {
		case -1:
		case 0:
			return Constants.COUCH2_SET1_IMG.getImage();

		case 1:
			return Constants.COUCH2_SET2_IMG.getImage();
		case 2:
		case 3:
			return Constants.COUCH2_SET3_IMG.getImage();

		}

		return Constants.COUCH2_SET1_IMG.getImage();
	}

	@Override
	public int getMaxUnitOnUpgrade() {
		return 0;
	}

}
