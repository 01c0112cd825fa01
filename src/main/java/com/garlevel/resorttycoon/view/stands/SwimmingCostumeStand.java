/*
 * A single shared stand object that is placed per restaurant ID. Its coordinates are rescaled once
 * by port() and shifted by the current map offset on every position query. For restaurant IDs 2
 * and 3, load() builds a three-clip seller animation and update() moves the seller through work,
 * idle and sleep phases. paint() draws the matching graphic for each restaurant, along with
 * effects, click markers and the unlock status. Stock changes redraw the stand frame, and
 * addStock() launches a FeedBackEffect that carries one item from the stand to the trolley.
 */
package com.garlevel.resorttycoon.view.stands;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.HeroOverAllWalk;
import com.garlevel.resorttycoon.utility.HotelGraph;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.view.FeedBackEffect;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.util.Util;

public class SwimmingCostumeStand extends StandParent {

	/**
	 * One entry per restaurant ID, indexed by ResortTycoonCanvas.getRestaurantID(). These are
	 * design-space values until port() rescales them in place.
	 */
	private static int[][] standXY = { { 1071, 406 }, { 1071, 406 },
			{ 920, 352 }, { 1114, 440 } };
	/**
	 * The seller's anchor point before the map offset is added; port() rescales it in place as
	 * well.
	 */
	private static int[] statingPostion={992, 405};
	private static SwimmingCostumeStand swimmingCostumeStand;
	/**
	 * Each value is scaled through Util.getScaleValue, with Y passed through Constants.getChangeY
	 * first. The arrays are overwritten in place, so a second call would scale them again.
	 */
	public static void port() {
		for (int i = 0; i < standXY.length; i++) {
			standXY[i][0] = Util.getScaleValue(standXY[i][0],Constants.master_X_Scale);
			standXY[i][1] = Util.getScaleValue(Constants.getChangeY(standXY[i][1]),Constants.master_Y_Scale);
		}
		statingPostion[0]=Util.getScaleValue(statingPostion[0],Constants.master_X_Scale);
		statingPostion[1] = Util.getScaleValue(Constants.getChangeY(statingPostion[1]),Constants.master_Y_Scale);
		}
	
	boolean isIdleTime = false;
	boolean isSleepTime = false;
	ENAnimationGroup life_jacket_Seller = null;
	ENAnimation animSellerIdle;
	ENAnimation animSellerWork;
	ENAnimation animSellerSleep;
	private int sleepTime;
	private int workTime;
	private int idleTime;
	private int sleepTimeCounter;
	private int idleCouter;
	private int workCount;
	private int changeAnimTime;
	private int sellerX;
	private int sellerY;

	/**
	 * The constructor is private, so getInstance() is the only source of the stand; it creates it
	 * on the first call and returns the same object afterwards.
	 */
	private SwimmingCostumeStand() {

	}

	public static SwimmingCostumeStand getInstance() {
		if (swimmingCostumeStand == null) {
			swimmingCostumeStand = new SwimmingCostumeStand();
			
		}
		return swimmingCostumeStand;
	}

	@Override
	public void load(int objectTileId, GTantra standTantra, float width,
			float height, int objectTileID, boolean isMovable) {

		// The animation references are cleared first so that restaurants without a seller, or a
		// failed load below, leave them null instead of holding clips from an earlier level.
		life_jacket_Seller = null;
		animSellerWork = null;
		animSellerIdle = null;
		animSellerSleep = null;
		standFrame = 0;
		super.load(objectTileId, standTantra, width, height, objectTileID, isMovable);
		setStandFrame();
		levelupStripX = getX() + (getWidth() >> 1);
		setCurrentNode(HotelGraph.getPrimaryPath().getNodeWithID(
				GameConstantPosition.COSTUME_STAND_NODE[ResortTycoonCanvas
						.getRestaurantID()]));
		if (ResortTycoonCanvas.getRestaurantID() == 2
				|| ResortTycoonCanvas.getRestaurantID() == 3) {
			try {
				// The image pack and port() receive this value minus 100 as the frame size; for
				// example, a screen height of 2400 gives 120 here and therefore 20 pixel frames.
				float origonal = Constants.SCREEN_HEIGHT * 100
						/ 2000.0F;
				life_jacket_Seller = ENUtil.loadAnimationGroup(ENUtil
						.getFileByteData("/life_jacket.clips",
								ResortTycoonActivity.getInstance()));
				ImagePack imagePack = new ImagePack();
				imagePack.load(GTantra.getFileByteData("/life_jacket.modules",
						ResortTycoonActivity.getInstance()),
						(int) (origonal - 100), (int) (origonal - 100));
				life_jacket_Seller.setImagePack(imagePack);
				// width and height of single image
				life_jacket_Seller.port((int) (origonal - 100), (int) (origonal - 100));
				// Clips 0, 1 and 2 are used as the work, idle and sleep animations, and each is
				// cloned so that this stand resets and advances its own copies.
				animSellerWork = life_jacket_Seller.getAnimation(0).clone();
				animSellerIdle = life_jacket_Seller.getAnimation(1).clone();
				animSellerSleep = life_jacket_Seller.getAnimation(2).clone();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		resetSellerAnim();
	
	}

	private void resetSellerAnim() {
		isIdleTime = false;
		isSleepTime = false;
		sleepTime = Util.getRandomNumber(3, 7);
		workTime = Util.getRandomNumber(2, 3);
		idleTime = Util.getRandomNumber(3, 5);
		sleepTimeCounter = 0;
		idleCouter = 0;
		workCount = 0;
		// For a workTime of 2 this is 120/100 = 1, and for 3 it is 180/100 = 1. Either way, every
		// finished work loop counts toward an idle break in update().
		changeAnimTime = workTime * 60 / 100;
		// The seller position takes the map offset at reset time, whereas getX()/getY() add the
		// offset on every call.
		sellerX = statingPostion[0] + Constants.mapXY.getMapX();
		sellerY = statingPostion[1] + Constants.mapXY.getmapY();
	}

	@Override
	public void paint(Canvas canvas, Paint paint ) {
		// The alpha is put back before the tank is drawn and again at the end, so drawing that
		// follows starts from the incoming alpha.
		int saveAlpha = paint.getAlpha(); 

		// Restaurant 2 draws the seller in the state chosen by update(), checking sleep before
		// idle before work, and then the tank. Restaurant 3 draws only the tank, and 0 and 1 draw
		// the standTantra frame chosen by setStandFrame().
		if (ResortTycoonCanvas.getRestaurantID() == 2) {
			if (isSleepTime) {
				animSellerSleep.render(canvas, sellerX, sellerY,
						life_jacket_Seller, paint, false, 0, 0);
			} else if (isIdleTime) {
				animSellerIdle.render(canvas, sellerX, sellerY,
						life_jacket_Seller, paint, false, 0, 0);
			} else {
				animSellerWork.render(canvas, sellerX, sellerY,
						life_jacket_Seller, paint, false, 0, 0);
			}
			paint.setAlpha(saveAlpha); 
			GraphicsUtil.drawBitmap(canvas,Constants.SWIMMING_TANK_FOR_SHOP.getImage(), getX(), getY(), 0, paint);
		}else if(ResortTycoonCanvas
				.getRestaurantID() == 3){
			
			GraphicsUtil.drawBitmap(canvas,Constants.SWIMMING_TANK_FOR_SHOP.getImage(), getX(), getY(), 0, paint);
		}
		else if ((ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas
				.getRestaurantID() == 1)
				&& null != standTantra) {
			standTantra.DrawFrame(canvas, standFrame, getX(), getY(), 0, paint);
		}

		if (null != effect) {
			effect.paintBlastEffect(canvas, paint);
		}
		if (isUpgradeEffectPlay()
				&& ResortTycoonCanvas.getCanvasState() == 11
				&& HotelPreview.getInstance().getUpgradeMenuState() == 1
				&& HotelPreview.getInstance().canPlayEffect()) {

			if (!(ResortTycoonCanvas.getCanvasState() == 11 && HotelPreview
							.getInstance().getUpgradeMenuState() == 5)) {
				for (int i = 0; i < starEffect.length; i++) {
					// Stars appear one after another. Star 0 is always drawn, and each later star
					// waits until the previous star's time frame reaches a random threshold of 2
					// to 5, drawn anew every frame. CottageManager.isSetAlpha() shows all stars at
					// once.
					if (CottageManager.isSetAlpha() || i == 0
							|| starEffect[i - 1].getTimeFrameId() >= Util
									.getRandomNumber(2, 5)) {

						starEffect[i].paint(canvas, xyArrForStarEffect[i][0],
								xyArrForStarEffect[i][1], false, paint);
					}
				}
			}
		}

		// Each click point is drawn as a square box shifted right by i box sizes, with its node ID
		// drawn at the box centre.
		for (int i = 0; i < myClick.size(); i++) {
			Constants.HUD_NUMBER_FONT.setColor(19);

			HeroOverAllWalk clickPoint = (HeroOverAllWalk) myClick
					.elementAt(i);
			paint.setColor(-4654936);
			GraphicsUtil
					.fillRoundRect(
							clickPoint.getXyPosition().getX()
									+ (getEventClickPointHeight() * i),
							clickPoint.getXyPosition().getY(),
							getEventClickPointHeight(),
							getEventClickPointHeight(), canvas, paint);
			paint.setColor(-16777216);
			GraphicsUtil
					.drawRoundRect(
							clickPoint.getXyPosition().getX()
									+ (getEventClickPointHeight() * i),
							clickPoint.getXyPosition().getY(),
							getEventClickPointHeight(),
							getEventClickPointHeight(), canvas, paint);

			Constants.HUD_NUMBER_FONT.drawString(canvas,
					"" + clickPoint.getXyPosition().getID(),
					clickPoint.getXyPosition().getX()
							+ (getEventClickPointHeight() * i)
							+ (getEventClickPointHeight() >> 1),
					clickPoint.getXyPosition().getY()
							+ (getEventClickPointHeight() >> 1),
					272, paint);

		}

		if(isUnlocked()){

			// This is recomputed on every paint because getX() depends on the current map offset.
			levelupStripX = getX() + (getWidth() >> 1);
			paintUnlockedUnitStatus(canvas, paint);
		}

		paint.setAlpha(saveAlpha); 
	}

	public void unLoad() {
		// The seller group is released only for restaurants 2 and 3 and only if it was loaded. The
		// node and the upgrade number are cleared in every case.
		if ((ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas
				.getRestaurantID() == 3) && life_jacket_Seller != null) {
			try {

				life_jacket_Seller.unload();
				animSellerWork = null;
				animSellerIdle = null;
				animSellerSleep = null;

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		setCurrentNode(null);
		unitUpgradeNo = -1;

	}
	@Override
	public void reset() {
		super.reset();
		resetSellerAnim();
	}

	@Override
	public void update() {
		super.update();
		if ((ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas
				.getRestaurantID() == 3)) {
			if (isUnlocked()) {
				// The seller cycles through three phases. Every finished work loop raises
				// workCount and, since changeAnimTime is 1, starts an idle break. Idle lasts
				// idleTime+1 loops before work resumes. For example, with workTime 2 the third
				// finished work loop makes workCount 3 > 2, so sleep starts and lasts sleepTime+1
				// loops, after which workCount restarts at 0.
				if (isSleepTime) {
					if (animSellerSleep.isAnimOver()) {
						sleepTimeCounter++;
						animSellerSleep.reset();
					}
					if (sleepTimeCounter > sleepTime) {
						workCount = 0;
						sleepTimeCounter = 0;
						isSleepTime = false;
					}
				} else if (isIdleTime) {
					if (animSellerIdle.isAnimOver()) {
						idleCouter++;
						animSellerIdle.reset();
					}
					if (idleCouter > idleTime) {
						isIdleTime = false;
						idleCouter = 0;
						animSellerWork.reset();
					}
				} else {
					if (animSellerWork.isAnimOver()) {
						workCount++;
						if (workCount % changeAnimTime == 0
								&& workCount != 0) {
							animSellerIdle.reset();
							isIdleTime = true;
							idleCouter = 0;
						}
						animSellerWork.reset();
					}
					// This check can fire in the same call that set isIdleTime. Sleep still wins
					// because both update() and paint() test it first.
					if (workCount > workTime) {
						workCount = 0;
						isSleepTime = true;
						sleepTimeCounter = 0;
						animSellerSleep.reset();
						animSellerWork.reset();
					}
				}
			}
		}

		// Once the effect stops reporting that it is alive, the field is dropped so that paint()
		// no longer draws it.
		if (null != effect) {
			effect.updateBlastEffect();
			if (!effect.isIsCheckingLife()) {

				effect = null;
			}
		}

	

	}
	
	@Override
	public int getWidth() {
		// Restaurants 2 and 3 use the tank size. For 0 and 1 the current frame width is used only
		// when the stand is unlocked and the tantra exists. 20 is the fallback, including when the
		// frame lookup throws.
		if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
			return Constants.SWIMMING_TANK_FOR_SHOP.getWidth();
		} else if (isUnlocked() ) {
			if (null != standTantra) {
				try {
					return standTantra.getFrameWidth(standFrame);

				} catch (Exception e) {
					e.printStackTrace();
					return 20;
				}
			}
		}
		return 20;

	}

	@Override
	public int getHeight() {
		if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {

			return  Constants.SWIMMING_TANK_FOR_SHOP.getHeight();
		} else if (isUnlocked() ) {
			if (null != standTantra) {
				return standTantra.getFrameHeight(standFrame);
			}
		}
		return 20;
	}

	@Override
	public int getObjectTileID() {
		return 13;
	}

	@Override
	public int getObjectPositionY() {
		return getY();
	}

	@Override
	public void effectComplete(FeedBackEffect feedBackEffect) {
		// The finished flying effect is taken out of the engine before the stand's animation is
		// reset.
		ResortTycoonEngine.getInstance().removeEffect(feedBackEffect);
		resetAnim();
	}


	@Override
	public boolean addItemSuccessfully(int objectTileID) {
		// Adding always succeeds and does not check against a maximum here. The overridden
		// setCurrentStockCount() also refreshes the stand frame.
		setCurrentStockCount(getCurrentStockCount() + 1);
		return true;
	}

	@Override
	protected boolean removeItemSuccessfully(int objectTileID) {
		 // The count is decremented only when isStockAvilable() reports stock, and the false
		 // result stops addStock() from launching an effect.
		 if (isStockAvilable()) {
            setCurrentStockCount(getCurrentStockCount() - 1);
            return true;
        } else {
            return false;
        }
	}

	@Override
	public void setMaximumStockCounter(int maxStockCounter) {
		super.setMaximumStockCounter(maxStockCounter);

	}

	/**
	 * For restaurants 0 and 1 at upgrade 0, a stock of 2, 1 or 0 selects frame 1, 2 or 3, and any
	 * other stock selects 0. Restaurant 2 always uses frame 0. Other cases keep the current frame.
	 */
	public void setStandFrame() {
		if ((ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas
				.getRestaurantID() == 1)) {
			if (unitUpgradeNo == 0) {
				if (currentStockCount == 2) {
                    standFrame = 1;
                } else if (currentStockCount == 1) {
                    standFrame = 2;
                } else if (currentStockCount == 0) {
                    standFrame = 3;
                } else {
                    standFrame = 0;
                }

			}
		} else if (ResortTycoonCanvas.getRestaurantID() == 2) {
			standFrame = 0;
		}

	}

	@Override
	public void setCurrentStockCount(int currentStockCount) {
		super.setCurrentStockCount(currentStockCount);
		setStandFrame();
	}

	@Override
	public int getX() {
		// The current map offset is added on every call, so the stand moves with the scrolled map.
		return standXY[ResortTycoonCanvas.getRestaurantID()][0]
				+ Constants.mapXY.getMapX();
	}

	@Override
	public int getY() {
		return standXY[ResortTycoonCanvas.getRestaurantID()][1]
				+ Constants.mapXY.getmapY();
	}

	@Override
	public void setUnitUpgradeNo(int unitUpgradeNo) {
		super.setUnitUpgradeNo(unitUpgradeNo);
		setStandFrame();

	}

	@Override
	protected void shakeUnit() {
		// moveinY moves one step per call, climbing to 5 and then falling back to 0, which makes
		// the stand bob up and down.
		if (ismoveUP) {
			moveinY++;
			if (moveinY >= 5) {
				ismoveUP = false;
			}
		} else {
			moveinY--;
			if (moveinY <= 0) {
				ismoveUP = true;
			}
		}

	}

	@Override
	public int getMaxUnitOnUpgrade() {
		// Row 4 of this restaurant's maxTaskPerUnit table is used, with the column chosen by the
		// current upgrade number.
		return LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][4][getUnitUpgradeNo()];
	}

	@Override
	public void addStock() {
		// An item moves only in canvas state 15, with the hero on this stand's node and room left
		// in the trolley. Because removeItemSuccessfully is tested last, stock drops only when the
		// first two conditions hold.
		if (ResortTycoonCanvas.getCanvasState() == 15) {
			if (Hero.getInstance().getCurrentNode().getNodeId() == getCurrentNode()
					.getNodeId() && Trolley.getInstance().isSpaceAvilable() && removeItemSuccessfully(12)) {

				{
					// The effect starts half the stand's width across and a quarter of its height
					// down, and flies to the trolley's middle point. effectComplete() later
					// removes it.
					FeedBackEffect effect = new FeedBackEffect(12, getX()
							+ (getWidth() >> 1), getY()
						    + (getHeight() >> 2),
							Trolley.getInstance().getTrollyX()+Trolley.getInstance().getMiddleX(),
							Trolley.getInstance().getTrollyY()-Trolley.getInstance().getMiddleY(),
							Trolley.getInstance(), this);

					ResortTycoonEngine.getInstance().addEffect(effect);
				}
			}
		}
	}

}
