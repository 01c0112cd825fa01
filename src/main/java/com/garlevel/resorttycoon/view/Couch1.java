/*
 * A single shared couch decoration for the restaurant screens, placed from a per-restaurant
 * coordinate table that port() scales once and that the getters offset by the map scroll. load
 * builds the list of seat positions customers can take, either from collision rects in the shared
 * couch_1_Tantra (restaurants 0 and 1 get two seats, 3 gets one) or from fixed
 * GameConstantPosition values (restaurant 2); isCouchAvilable and getAvilablePosition hand out the
 * first free seat and reset frees them all. A tap starts a glow counter that update advances until
 * the hero stands at node 23 in state 0, the node load assigns to the couch. upgradeCouch and
 * loadBimapsOfCouch swap the couch art for upgrade levels 1 and 2, except in restaurants 2 and 3.
 * The stock and item overrides do nothing.
 */
package com.garlevel.resorttycoon.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.HeroOverAllWalk;
import com.garlevel.resorttycoon.utility.HotelGraph;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.XYPosition;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.stands.StandParent;
import com.garlevel.util.Util;

import java.util.Vector;

public class Couch1 extends StandParent {

	/**
	 * Base flower pot position, scaled by port and offset by the map scroll in getFlowerPotX and
	 * getFlowerPotY.
	 */
	private static int FLOWER_POT_X = 831;
	private static int FLOWER_POT_Y = 476;

	private static Couch1 couch1;
	/**
	 * Static and set back to 4 by reset, independent of how many seats load created.
	 */
	private static int totalCapacity = 4;
	/**
	 * Seat positions in screen coordinates, cleared and rebuilt on every load.
	 */
	private Vector couchPositionVector = new Vector();

	// {x, y} of the couch for each restaurant
	private static int standXY[][] = { { 707, 590 }, { 707, 590 }, { 645, 565 }, { 693, 592 } };

	Paint mPaintForGlow = new Paint();
	ColorFilter colorFilterTint;

	/**
	 * Glow animation state advanced by updateAnimation: direction, colour level and alpha level.
	 */
	private boolean getColorUp = true;
	private int colorCounter = 0;
	private int alphaColorCounter;

	protected int updateColorConter = 0;
	boolean isClicked = false;

	/**
	 * Scratch buffer filled by getCollisionRect; only its first two entries are read, as a seat's
	 * x and y.
	 */
	private int[] arr = new int[4];

	/**
	 * Scales the static tables in place, so calling it again would scale the already scaled values
	 * a second time.
	 */
	public static void port() {
		for (int i = 0; i < standXY.length; i++) {
			standXY[i][0] = Util.getScaleValue(standXY[i][0], Constants.master_X_Scale);
			standXY[i][1] = Util.getScaleValue(Constants.getChangeY(standXY[i][1]), Constants.master_Y_Scale);
		}

		FLOWER_POT_X = Util.getScaleValue(FLOWER_POT_X, Constants.master_X_Scale);
		FLOWER_POT_Y = Util.getScaleValue(Constants.getChangeY(FLOWER_POT_Y), Constants.master_Y_Scale);
	}

	public static Couch1 getInstance() {
		if (couch1 == null) {
			couch1 = new Couch1();
		}
		return couch1;
	}

	@Override
	public void reset() {
		// Clears the event queue and frees every seat without rebuilding the list.
		super.resetEventQueq();
		totalCapacity = 4;
		for (int index = 0; index < couchPositionVector.size(); index++) {
			XYPosition xyPositionTemp = (XYPosition) (couchPositionVector.elementAt(index));
			xyPositionTemp.setOccupy(false);
		}
	}

	public void load(int resoratntScreenId, GTantra tantra, int unitUpgradeLevel,int givenStateOfUnit, boolean isPlayerUnit) {
		super.load(resoratntScreenId, tantra, unitUpgradeLevel,givenStateOfUnit, 0, isPlayerUnit);
		// Couch art is reloaded before the collision rects below are read, so restaurant 0 and 1
		// seats come from the art of the current upgrade level.
		if(ResortTycoonCanvas.getRestaurantID() != 3 && ResortTycoonCanvas.getRestaurantID() != 2){
			loadBimapsOfCouch();
		}

		mPaintForGlow.setColor(0xFF666666);
		colorFilterTint = new LightingColorFilter(Color.argb(255, 0, 0, 0), 1);
		mPaintForGlow.setColorFilter(colorFilterTint);

		couchPositionVector.removeAllElements();
		// Collision rect offsets are relative to the couch's top-left, so each is shifted by getX
		// and by getY minus the image height; e.g. rect (30,10), couch at (700,590) with height 80
		// gives seat (730,520).
		if(ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1){
			for (int i = 0; i < 2; i++) {
				ResortTycoonCanvas.couch_1_Tantra.getCollisionRect(0, arr, i);
				XYPosition couchPostion2 = new XYPosition(i, arr[0],arr[1],1);
				couchPostion2.setX(couchPostion2.getX() + getX());
				couchPostion2.setY(couchPostion2.getY() + getY()-getHeight());
				couchPositionVector.addElement(couchPostion2);
			}
		}else if (ResortTycoonCanvas.getRestaurantID() == 2) {
			XYPosition couchPostion2 = new XYPosition(0, GameConstantPosition.couchPostion[0],
					GameConstantPosition.couchPostion[1], 1);
			couchPostion2.setX(getX() + couchPostion2.getX());
			couchPostion2.setY((getY() - getHeight()) + couchPostion2.getY());
			couchPositionVector.addElement(couchPostion2);
		}else if(ResortTycoonCanvas.getRestaurantID() == 3){
			ResortTycoonCanvas.couch_1_Tantra.getCollisionRect(0, arr, 0);
			XYPosition couchPostion2 = new XYPosition(0, arr[0], arr[1],1);
			couchPostion2.setX(couchPostion2.getX() + getX());
			couchPostion2.setY((couchPostion2.getY() + getY()) - getHeight());
			couchPositionVector.addElement(couchPostion2);
		}
		
		// Node 23 is the same node update watches for the hero to arrive at.
		setCurrentNode(HotelGraph.getPrimaryPath().getNodeWithID(23));

	}


	public void unLoad() {
		// Upgrade levels -1 to 2 also unload Couch2; any other level skips it, then the couch art
		// is freed and the seat list emptied.
		switch (unitUpgradeNo) {
		case -1:
			Couch2.getInstance().unLoad();
			break;
		case 0:
			Couch2.getInstance().unLoad();
			break;
		case 1:
			Couch2.getInstance().unLoad();
			break;
		case 2:
			Couch2.getInstance().unLoad();
			break;

		default:
			break;
		}
		ResortTycoonCanvas.couch_1_Tantra.unload();
		couchPositionVector.removeAllElements();
	}

	@Override
	protected void shakeUnit() {

	}

	@Override
	public void addStock() {

	}

	@Override
	public boolean addItemSuccessfully(int itemToAdd) {
		return false;
	}

	@Override
	public boolean removeItemSuccessfully(int itemToRemove) {
		return false;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		int alpha = paint.getAlpha();

		// The image is chosen by upgrade level; a level outside 0–2 draws no couch.
		switch (unitUpgradeNo) {
		case 0:
			GraphicsUtil.drawBitmap(canvas, Constants.COUCH1_SET1_IMG.getImage(), getX(), getY(), 9, paint);
			break;
		case 1:
			GraphicsUtil.drawBitmap(canvas, Constants.COUCH1_SET2_IMG.getImage(), getX(), getY(), 9, paint);
			break;
		case 2:
			GraphicsUtil.drawBitmap(canvas, Constants.COUCH1_SET3_IMG.getImage(), getX(), getY(), 9, paint);
			break;

		default:
			break;
		}
		
		if(ResortTycoonCanvas.getRestaurantID() != 2&&ResortTycoonCanvas.getRestaurantID() != 3){
			GraphicsUtil.drawBitmap(canvas, Constants.FLOWER_POT.getImage(), getFlowerPotX(), getFlowerPotY(), 0, paint);
		}
		
		// Draws one numbered square per queued click, each shifted right by the square size times
		// its index so they don't overlap; the label is the position's ID.
		for (int count = 0; count < myClick.size(); count++) {
			Constants.HUD_NUMBER_FONT.setColor(19);
			HeroOverAllWalk overAllWalk = ((HeroOverAllWalk) myClick.elementAt(count));	
			
			paint.setColor(0xFFB8F8A8);
			GraphicsUtil.fillRoundRect(overAllWalk.getXyPosition().getX() + getEventClickPointHeight() * count,
					overAllWalk.getXyPosition().getY(), getEventClickPointHeight(),
					getEventClickPointHeight(), canvas, paint);
			
			paint.setColor(0xFF000000);
			GraphicsUtil.drawRoundRect(overAllWalk.getXyPosition().getX() + getEventClickPointHeight() * count,
					overAllWalk.getXyPosition().getY(), getEventClickPointHeight(),
					getEventClickPointHeight(), canvas, paint);

			Constants.HUD_NUMBER_FONT.drawString(canvas, overAllWalk.getXyPosition().getID()+"", overAllWalk.getXyPosition().getX() + getEventClickPointHeight() * count+(getEventClickPointHeight()>>1),
					overAllWalk.getXyPosition().getY() +(getEventClickPointHeight()>>1), 272, paint);			
		}
		super.paintUnlockedUnitStatus(canvas, paint);
		paint.setAlpha(alpha);
	}

	@Override
	public int getObjectTileID() {
		return 8;
	}

	@Override
	public int getObjectPositionY() {
		// Reports the image's top edge, since getY is its bottom.
		return getY()-getHeight();
	}

	@Override
	public void update() {
		if(isClicked){
			updateColorConter++;
			updateAnimation();
			// The glow stops only once the hero is at node 23 in state 0; until then it keeps
			// cycling every frame.
			if(Hero.getInstance().getCurrentNode().getNodeId()==23&&Hero.getInstance().getCurrentState()==0){
				isClicked = false;
			}
		}
	}

	@Override
	public int getWidth() {
		// Size always comes from the first-level image, with 20 used before that image is loaded.
		return Constants.COUCH1_SET1_IMG.getImage() != null ? Constants.COUCH1_SET1_IMG.getWidth() : 20;
	}

	@Override
	public int getHeight() {
		return Constants.COUCH1_SET1_IMG.getImage() != null ? Constants.COUCH1_SET1_IMG.getHeight() : 20;
	}

	public static int getTotalCapacity() {
		return totalCapacity;
	}

	public static void setTotalCapacity(int totalCapacity) {
		Couch1.totalCapacity = totalCapacity;
	}

	/**
	 * True when at least one seat is free; an empty seat list gives false.
	 */
	public boolean isCouchAvilable() {
		for (int index = 0; index < couchPositionVector.size(); index++) {
			XYPosition xyPositionTemp = (XYPosition) (couchPositionVector.elementAt(index));
			if (!xyPositionTemp.isOccupy()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the first unoccupied seat in list order, or null when all are taken or none were
	 * built.
	 */
	public XYPosition getAvilablePosition() {
		for (int index = 0; index < couchPositionVector.size(); index++) {
			XYPosition xyPositionTemp = (XYPosition) (couchPositionVector.elementAt(index));
			if (!xyPositionTemp.isOccupy()) {
				return xyPositionTemp;
			}
		}
		return null;
	}

	@Override
	public void getClicked() {
		// Taps while the glow is already running are ignored, so the animation does not restart.
		if(!isClicked){
			isClicked = true;
			updateColorConter = 0;
			colorCounter = Constants.MIN_RGB_COUNT;
			getColorUp = true;
		}
	}

	@Override
	protected void updateAnimation() {
		// Acts on every second frame only. The rising phase steps alpha and colour up, clamping
		// colour at MAX_RGB_COUNT, and turns downward only once enough frames have passed at the
		// top; the falling phase mirrors this down to MIN_RGB_COUNT, with alpha dropping to 0 once
		// it falls below MIN_RGB_COUNT.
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
		// The restaurant ID indexes the four-row table, so an ID outside 0–3 throws
		// ArrayIndexOutOfBoundsException.
		return standXY[ResortTycoonCanvas.getRestaurantID()][0] + Constants.mapXY.getMapX();
	}

	@Override
	public int getY() {
		return standXY[ResortTycoonCanvas.getRestaurantID()][1] + Constants.mapXY.getmapY();
	}

	private int getFlowerPotX() {
		return FLOWER_POT_X + Constants.mapXY.getMapX();
	}

	private int getFlowerPotY() {
		return FLOWER_POT_Y + Constants.mapXY.getmapY();
	}

	@Override
	public void effectComplete(FeedBackEffect effect) {
		
	}

	@Override
	public int getMaxUnitOnUpgrade() {
		return LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 1);
	}

	/**
	 * The new level is stored before the art is reloaded, because loadBimapsOfCouch picks its file
	 * from unitUpgradeNo.
	 */
	public void upgradeCouch(int unitUpgradeLevel) {
		setUnitUpgradeNo(unitUpgradeLevel);
		if(ResortTycoonCanvas.getRestaurantID() != 3 && ResortTycoonCanvas.getRestaurantID() != 2){
			loadBimapsOfCouch();
		}
	}
	
	public void loadBimapsOfCouch(){
		// Level 0 keeps whatever art is loaded; levels 1 and 2 unload any existing couch_1_Tantra
		// and load couch1.GT or couch2.GT into a fresh one.
		switch (unitUpgradeNo) {
		case 0:
			break;
		case 1:
			if(ResortTycoonCanvas.couch_1_Tantra != null){
				ResortTycoonCanvas.couch_1_Tantra.unload();
			}
			ResortTycoonCanvas.couch_1_Tantra = new GTantra();
			ResortTycoonCanvas.couch_1_Tantra.Load("/couch1.GT",GTantra.getFileByteData("/couch1.GT", ResortTycoonActivity.getInstance()), true);
			break;
		case 2:
			if(ResortTycoonCanvas.couch_1_Tantra != null){
				ResortTycoonCanvas.couch_1_Tantra.unload();
			}
			ResortTycoonCanvas.couch_1_Tantra = new GTantra();
			ResortTycoonCanvas.couch_1_Tantra.Load("/couch2.GT",GTantra.getFileByteData("/couch2.GT", ResortTycoonActivity.getInstance()), true);
			break;

		default:
			break;
		}
		
	}
}
