/*
 * Runs the magazine stand, one shared instance whose screen position, frames and seller animation
 * are chosen per restaurant ID (0 to 3). The static coordinate tables are scaled once by port();
 * load() then picks the stand frame, builds the stock-slot rectangles and, for restaurants 2 and
 * 3, loads the seller animation group. update() advances the seller's work, idle and sleep cycle
 * and the blast effect, which paint() then draws together with one item per stocked slot. Stock
 * goes up through addItemSuccessfully and down through addStock, which needs the hero standing on
 * the node set in load().
 */
package com.garlevel.resorttycoon.view.stands;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GFont;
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

public class MagzineStand extends StandParent {

	private int					magzineXY[][];
	private static int			standXY[][]					= { { 970, 315 }, { 990, 325 }, { 825, 300 }, { 592, 315 } };
	private static int[][]		statingPostion				= { { 0, 0 }, { 0, 0 }, { 912, 330 }, { 605, 380 }	};

	private static MagzineStand	magzineStand;

	private int					sellerX, sellerY;

	private boolean				isIdleAnim, isSleepTime;

	private int					flipCounter, flipTime, sleepTime, sleepTimeCounter, workCount, workTime;

	private ENAnimationGroup	coconutWater_Seller;
	private ENAnimation			animSellerWork, animSellerSleep, animSellerIdle;

	/**
	 * Scales both tables in place: X by master_X_Scale, Y by master_Y_Scale after
	 * Constants.getChangeY. Both tables have four rows, so one loop index serves both.
	 */
	public static void port() {
		for (int i = 0; i < standXY.length; i++) {
			standXY[i][0] = Util.getScaleValue(standXY[i][0], Constants.master_X_Scale);
			standXY[i][1] = Util.getScaleValue(Constants.getChangeY(standXY[i][1]), Constants.master_Y_Scale);
			statingPostion[i][0] = Util.getScaleValue(statingPostion[i][0], Constants.master_X_Scale);
			statingPostion[i][1] = Util.getScaleValue(Constants.getChangeY(statingPostion[i][1]), Constants.master_Y_Scale);
		}
	}

	private MagzineStand() {
	}

	public static MagzineStand getInstance() {
		if (magzineStand == null) {
			magzineStand = new MagzineStand();
		}
		return magzineStand;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		// Alpha is saved here and restored at the end, so changes made by the drawing below do not
		// reach later painters.
		int revAlpha = paint.getAlpha();
		if (isUnlocked()) {
			// restaurants 2 and 3 have an animated seller at the stand
			if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
				if(isSleepTime){
					animSellerSleep.render(canvas, sellerX, sellerY, coconutWater_Seller, paint, false, 0, 0);
				}else if (isIdleAnim) {
					animSellerIdle.render(canvas, sellerX, sellerY, coconutWater_Seller, paint, false, 0, 0);
				} else
					animSellerWork.render(canvas, sellerX, sellerY, coconutWater_Seller, paint, false, 0, 0);
			}
			paintObject(canvas, paint);
		}
		if(effect!=null){
			effect.paintBlastEffect(canvas, paint);
		}
		if (isUpgradeEffectPlay() && ResortTycoonCanvas.getCanvasState() == 11
				&& HotelPreview.getInstance().getUpgradeMenuState() == 1 && HotelPreview.getInstance().canPlayEffect()) {
			if (ResortTycoonCanvas.getCanvasState() != 11 || HotelPreview.getInstance().getUpgradeMenuState() != 5) {
				for (int i = 0; i < starEffect.length; i++) {
					// The first star always draws. Each later star waits until the previous one
					// reaches a random time frame of 2 to 5, unless CottageManager.isSetAlpha() is
					// set, so the stars start one after another.
					if (CottageManager.isSetAlpha() || i == 0 || (starEffect[i - 1].getTimeFrameId() >= Util.getRandomNumber(2, 5)))
						starEffect[i].paint(canvas, xyArrForStarEffect[i][0], xyArrForStarEffect[i][1], false, paint);
				}
			}

		}

		// Each queued click point is drawn as a filled, outlined square of side
		// getEventClickPointHeight(). Squares are shifted right by that side times the index, and
		// the point's ID is centred in each.
		for (int i = 0; i < myClick.size(); i++) {
			Constants.HUD_NUMBER_FONT.setColor(19);
			HeroOverAllWalk xyPredifine = (HeroOverAllWalk) myClick.elementAt(i);
			paint.setColor(0xFFB8F8A8);
			GraphicsUtil.fillRoundRect(xyPredifine.getXyPosition().getX() + (getEventClickPointHeight() * i), xyPredifine.getXyPosition().getY(),
					getEventClickPointHeight(), getEventClickPointHeight(), canvas, paint);
			paint.setColor(0xFF000000);
			GraphicsUtil.drawRoundRect(xyPredifine.getXyPosition().getX() + (getEventClickPointHeight() * i), xyPredifine.getXyPosition().getY(),
					getEventClickPointHeight(), getEventClickPointHeight(), canvas, paint);

			GFont font = Constants.HUD_NUMBER_FONT;
			font.drawString(canvas, xyPredifine.getXyPosition().getID() + "", xyPredifine.getXyPosition().getX() + (getEventClickPointHeight() * i)
					+ (getEventClickPointHeight() >> 1), xyPredifine.getXyPosition().getY() + (getEventClickPointHeight() >> 1), 272, paint);
		}
		if (isUnlocked()) {
			levelupStripX = getX() + (getWidth() >> 1);
			paintUnlockedUnitStatus(canvas, paint);
		}
		paint.setAlpha(revAlpha);

	}

	private void paintObject(Canvas canvas, Paint paint) {
		standTantra.DrawFrameResize(canvas, standFrame, getX(), getY(), 0, xpercent[updateFrame], ypercent[updateFrame], paint);
		// Only the first currentStockCount slot rectangles get an item. For example, stock 3 on a
		// four-slot stand draws slots 0 to 2 and leaves slot 3 empty.
		if (currentStockCount > 0) {
			if (ResortTycoonCanvas.getRestaurantID() == 0) {
				for (int i = 0; i < magzineXY.length; i++) {
					if (i < currentStockCount) {
						GraphicsUtil.drawScaledRegion(canvas, Constants.MAGZINE_IN_STAND_ICON.getImage(), getX() + magzineXY[i][0], getY() + magzineXY[i][1], 8, 0, paint,
								xpercent[updateFrame], ypercent[updateFrame], true);

					}
				}
			} else if (ResortTycoonCanvas.getRestaurantID() == 1) {
				for (int i = 0; i < magzineXY.length; i++) {
					if (i < currentStockCount) {
						standTantra.DrawFrame(canvas, 5, getX() + magzineXY[i][0], getY() + magzineXY[i][1], 0, paint);
					}
				}
			}

		}

	}

	public void load(int unitID, GTantra unitTantra, float unitX, float unitY, int baseCapacity, boolean isUnlocked) {
		super.load(unitID, unitTantra, unitX, unitY, baseCapacity, isUnlocked);
		setStandFrame();
		// Seller fields are cleared first, so restaurants 0 and 1 never keep a seller from a
		// previously loaded restaurant.
		coconutWater_Seller = null;
		animSellerWork = animSellerSleep = null;
		if (ResortTycoonCanvas.getRestaurantID() == 2) {
			try {
				// Asset failures are printed and loading carries on, and resetSellerAnim still
				// runs afterwards.
				coconutWater_Seller = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/Coconat.clips", ResortTycoonActivity.getInstance()));

				ImagePack coconutWaterPackImages = new ImagePack();
				coconutWaterPackImages.load(GTantra.getFileByteData("/Coconat.modules", ResortTycoonActivity.getInstance()),
						((int) (ImagePack.perX - 100.0F)), ((int) (ImagePack.perY - 100.0F)));

				coconutWater_Seller.setImagePack(coconutWaterPackImages);
				coconutWater_Seller.port(((int) (ImagePack.perX - 100.0F)), ((int) (ImagePack.perY - 100.0F)));

				// Clones give this stand its own playback state for each clip, so reset() and
				// isAnimOver() do not touch the shared group's animations.
				animSellerWork = coconutWater_Seller.getAnimation(0).clone();
				animSellerSleep = coconutWater_Seller.getAnimation(1).clone();
				animSellerIdle = coconutWater_Seller.getAnimation(2).clone();

			} catch (Exception e) {
				e.printStackTrace();
			}
			resetSellerAnim();
		} else if (ResortTycoonCanvas.getRestaurantID() == 3) {
			try {
				coconutWater_Seller = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/lady_juice.clips", ResortTycoonActivity.getInstance()));

				ImagePack coconutWaterPackImages = new ImagePack();
				coconutWaterPackImages.load(GTantra.getFileByteData("/lady_juice.modules", ResortTycoonActivity.getInstance()),
						((int) (ImagePack.perX - 100.0F)), ((int) (ImagePack.perY - 100.0F)));

				coconutWater_Seller.setImagePack(coconutWaterPackImages);
				coconutWater_Seller.port(((int) (ImagePack.perX - 100.0F)), ((int) (ImagePack.perY - 100.0F)));

				// For this restaurant, work and idle both clone clip 1 and sleep uses clip 0.
				animSellerWork = coconutWater_Seller.getAnimation(1).clone();
				animSellerSleep = coconutWater_Seller.getAnimation(0).clone();
				animSellerIdle = coconutWater_Seller.getAnimation(1).clone();

			} catch (Exception e) {
				e.printStackTrace();
			}
			resetSellerAnim();
		}

		if (ResortTycoonCanvas.getRestaurantID() == 0) {

			// One slot rectangle per frame index is read from collision rectangle i of the stand
			// frame. Upgrade 2, for example, gives frame 3 and three slots.
			magzineXY = new int[getUnitUpgradeNo() + 1][];
			for (int i = 0; i < magzineXY.length; i++) {
				magzineXY[i] = new int[4];
				standTantra.getCollisionRect(standFrame, magzineXY[i], i);
			}
		} else if (ResortTycoonCanvas.getRestaurantID() == 1) {

			magzineXY = null;
			// Slot count grows by two per upgrade: 2 for -1 or 0, 4 for 1, 6 for 2 and 8 for 3.
			switch (unitUpgradeNo) {
			case 0:
			case -1:
				magzineXY = new int[2][];
				break;
			case 1:
				magzineXY = new int[4][];
				break;
			case 2:
				magzineXY = new int[6][];
				break;
			case 3:
				magzineXY = new int[8][];
				break;
			}
			for (int i = 0; i < magzineXY.length; i++) {
				magzineXY[i] = new int[4];
				standTantra.getCollisionRect(standFrame, magzineXY[i], i);
			}
		}
		levelupStripX = getX() + (getWidth() >> 1);
		// addStock compares this node with the hero's node.
		setCurrentNode(HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.MAGZINE_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]));
	}

	public void unLoad() {

		// Only restaurants 2 and 3 load a seller group, so only they have one to release.
		if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
			if (coconutWater_Seller != null) {
				coconutWater_Seller.unload();
				animSellerWork = null;
				animSellerSleep = null;
				animSellerIdle = null;
			}

		}
		if (magzineXY != null) {
			for (int i = 0; i < magzineXY.length; i++) {
				magzineXY[i] = null;
			}
		}
		// Upgrade -1 is the not-loaded level; setStandFrame maps it to the base frame.
		unitUpgradeNo = -1;
		magzineXY = null;
		setCurrentNode(null);

	}

	public void setUnitUpgradeNo(int unitUpgradeNo) {
		// The parent stores the new level first, because both calls below read unitUpgradeNo.
		super.setUnitUpgradeNo(unitUpgradeNo);
		resetSellerAnim();
		setStandFrame();
	}

	private void setStandFrame() {

		// Restaurants 0 and 1 use frame upgrade + 1; restaurants 2 and 3 override it below.
		standFrame = unitUpgradeNo + 1;

		if (ResortTycoonCanvas.getRestaurantID() == 0) {
			if (magzineXY != null) {
				for (int i = 0; i < magzineXY.length; i++) {
					magzineXY[i] = null;
				}
				magzineXY = null;
			}
			magzineXY = new int[standFrame][];
			for (int i = 0; i < magzineXY.length; i++) {
				magzineXY[i] = new int[4];
				standTantra.getCollisionRect(standFrame, magzineXY[i], i);
			}

		} else if (ResortTycoonCanvas.getRestaurantID() == 1) {
			magzineXY = null;
			switch (unitUpgradeNo) {
			case 0:
			case -1:
				magzineXY = new int[2][];
				break;
			case 1:
				magzineXY = new int[4][];
				break;
			case 2:
				magzineXY = new int[6][];
				break;
			case 3:
				magzineXY = new int[8][];
				break;
			}

			for (int i = 0; i < magzineXY.length; i++) {
				magzineXY[i] = new int[4];
				// Here the rectangles come from the canvas's magazine-stand GTantra, not from
				// standTantra.
				ResortTycoonCanvas.getInstance().getMagzineStandTantra().getCollisionRect(standFrame, magzineXY[i], i);
			}
		} else if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
			// Only three frames exist here: 0 for upgrade -1 or 0, 1 for upgrade 1, and 2 for
			// anything higher.
			switch (unitUpgradeNo) {
			case 0:
			case -1:
				standFrame = 0;
				break;
			case 1:
				standFrame = 1;
				break;
			default:
				standFrame = 2;
				break;
			}
		}

	}

	public void setMaximumStockCounter(int maximumStockCounter) {
		super.setMaximumStockCounter(maximumStockCounter);

	}

	public void reset() {
		super.reset();
		resetSellerAnim();
	}

	/**
	 * Starts the seller cycle over in the work animation. For restaurant 3 the timing is fixed;
	 * otherwise the sleep length is drawn at random on each reset.
	 */
	private void resetSellerAnim() {

		isSleepTime = false;
		flipCounter = 0;
		isIdleAnim = false;
		if (ResortTycoonCanvas.getRestaurantID() == 3) {
			sleepTime = 1;
			workTime = 3;
			flipTime = 1;
		} else {
			sleepTime = Util.getRandomNumber(1, 2);
			workTime = 3;
			flipTime = 2;
		}

		sleepTimeCounter = 0;
		workCount = 0;
		// The seller is placed relative to the map offset, so the animation scrolls with the map.
		sellerX = statingPostion[ResortTycoonCanvas.getRestaurantID()][0] + Constants.mapXY.getMapX();
		sellerY = statingPostion[ResortTycoonCanvas.getRestaurantID()][1] + Constants.mapXY.getmapY();

		// Upgrades 1 and 2 shift the seller by Constants.PADDING on both axes.
		if (unitUpgradeNo == 1 || unitUpgradeNo == 2) {
			sellerX += Constants.PADDING;
			sellerY += Constants.PADDING;
		}
	}

	public void update() {
		if (isUnlocked()) {
			if (ResortTycoonCanvas.getRestaurantID() == 3 || ResortTycoonCanvas.getRestaurantID() == 2) {
				// seller cycles work/idle animations, then sleeps after enough work loops
				if(isSleepTime){
					// Sleep ends once the completed sleep loops exceed sleepTime, so sleepTime 1
					// means two full sleep loops.
					if (animSellerSleep.isAnimOver()) {
						sleepTimeCounter++;
						animSellerSleep.reset();
					}
					if (sleepTimeCounter > sleepTime) {
						workCount = 0;
						sleepTimeCounter = 0;
						isSleepTime = false;
					}
				}else{
					// Every finished loop of work or idle counts toward both the switch between
					// them (flipCounter) and the next sleep (workCount). For restaurant 2
					// (flipTime 2, workTime 3): two work loops, then the second idle loop brings
					// workCount to 4, which is above 3, and the seller sleeps.
					if (isIdleAnim) {
						if (animSellerIdle.isAnimOver()) {
							flipCounter++;
							workCount++;

							animSellerIdle.reset();
						}
						if (flipCounter >= flipTime) {
							isIdleAnim = false;
							flipCounter = 0;
						}
					} else {
						if (animSellerWork.isAnimOver()) {
							workCount++;
							flipCounter++;
							animSellerWork.reset();
						}
						if (flipCounter >= flipTime) {
							isIdleAnim = true;
							flipCounter = 0;
						}
					}
					
					if (workCount > workTime) {
						workCount = 0;
						isSleepTime = true;
						sleepTimeCounter = 0;
						// Both animations restart so that sleep and the work that follows it begin
						// from their first frame.
						animSellerSleep.reset();
						animSellerWork.reset();
					}
				}
				
			}

			super.update();
			if (effect != null) {
				effect.updateBlastEffect();

				// The effect is dropped once it stops checking its life, so paint() and update()
				// skip it afterwards.
				if (!effect.isIsCheckingLife()) {
					effect = null;
				}
			}
		}
	}

	@Override
	public int getWidth() {
		// Size comes from frame 0 whatever the upgrade, with 20 as the fallback before any GTantra
		// is set.
		if (standTantra != null) {
			return standTantra.getFrameWidth(0);
		}

		return 20;
	}

	public int getHeight() {
		if (standTantra != null) {
			return standTantra.getFrameHeight(0);
		}

		return 20;
	}

	public int getObjectPositionY() {

		return getY();

	}

	@Override
	public void effectComplete(FeedBackEffect object) {
		ResortTycoonEngine.getInstance().removeEffect(object);
		// The effect is removed from the engine before the unit's animation is reset.
		resetAnim();
	}

	public boolean addItemSuccessfully(int itemId) {
		// Adds one item with no capacity check here; any limit depends on the parent's
		// setCurrentStockCount.
		setCurrentStockCount(getCurrentStockCount() + 1);
		return true;
	}

	public void setCurrentStockCount(int currentStockCount) {
		super.setCurrentStockCount(currentStockCount);
	}

	protected boolean removeItemSuccessfully(int itemId) {
		// The item ID is not used; one unit is taken only while the parent reports stock.
		if (isStockAvilable()) {
			setCurrentStockCount(getCurrentStockCount() - 1);
			return true;
		}
		return false;
	}

	public int getX() {
		return standXY[ResortTycoonCanvas.getRestaurantID()][0] + Constants.mapXY.getMapX();
	}

	public int getY() {
		return standXY[ResortTycoonCanvas.getRestaurantID()][1] + Constants.mapXY.getmapY();
	}

	/**
	 * moveinY bounces between 0 and 5, turning around at each end.
	 */
	protected void shakeUnit() {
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

	public int getMaxUnitOnUpgrade() {
		// Reads row 3 of this restaurant's maxTaskPerUnit table at the current upgrade level.
		return LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][3][getUnitUpgradeNo()];
	}

	public void addStock() {
		// Works only in canvas state 15, with trolley space, and with the hero on this stand's
		// node. It then takes one item out of the stand and ignores whether that succeeded.
		if (ResortTycoonCanvas.getCanvasState() != 15) {
			return;
		}

		if (Trolley.getInstance().isSpaceAvilable()) {
			if(Hero.getInstance().getCurrentNode().getNodeId()!=getCurrentNode().getNodeId()){
				return;
			}
			int itemId = 10;
			removeItemSuccessfully(itemId);
		}
	}

	public int getObjectTileID()
	{
		return 5;
	}

}
