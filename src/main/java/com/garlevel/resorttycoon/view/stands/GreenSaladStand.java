/*
 * Draws and runs a food stand whose look and position depend on the current restaurant ID. For IDs
 * 0 and 1 it is a frame of the shared kitchen counter sprite placed at the kitchen counter; for
 * IDs 2 and 3 it is a frame of its own sprite at a per-restaurant map point. The stock count and
 * the upgrade level together pick the frame, through setCurrentStockCount and again on each update
 * for IDs 0 and 1. Only restaurant 3 loads an animated chef in load, steps it in update and draws
 * it in paint, so load must run before update or paint there. addStock moves one item from the
 * stand to the trolley when the hero stands on the stand's node.
 */
package com.garlevel.resorttycoon.view.stands;

import android.graphics.Canvas;
import android.graphics.Paint;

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

public class GreenSaladStand extends SnaksStand {

	/**
	 * Chef and stand coordinates stay design values until port() rescales them in place; they are
	 * static and shared by every instance.
	 */
	private static int chefX = 512;
	private static int chefY = 420;
	/**
	 * animGapCounter counts update frames spent paused on a finished chef clip; chefWorkCOunter is
	 * the chef phase, where 0 and 1 show the action clip and 2 and 3 the idle clip.
	 */
	private static int animGapCounter;
	private static int chefWorkCOunter;
	private boolean isAnimComplete;
	
	/**
	 * One {x, y} row per restaurant ID 0 to 3, read by getSnakX and getSnakY for any ID, so the ID
	 * must stay below four whenever those are called.
	 */
	private static int standXY[][] = new int[][]{
			{611,374},
			{611,374},		
			{394,407},
			{488,378},
	
	};

	public GreenSaladStand() {

	}

	/**
	 * Rewrites the static coordinates with the screen scale, passing Y through
	 * Constants.getChangeY first; the results replace the inputs, so each call scales the already
	 * scaled values again.
	 */
	public static void port() {
		chefX = Util.getScaleValue(chefX, Constants.master_X_Scale);
		chefY = Util.getScaleValue(Constants.getChangeY(chefY), Constants.master_Y_Scale);
		
		for(int i =0; i<standXY.length; i++) {
			standXY[i][0]  = Util.getScaleValue(standXY[i][0], Constants.master_X_Scale);
			standXY[i][1]  = Util.getScaleValue(Constants.getChangeY(standXY[i][1]), Constants.master_Y_Scale);
		}
		
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		// setColor below also sets the alpha byte, so the incoming alpha is saved here and
		// restored at the end.
		int tempAlpha = paint.getAlpha();

		// The chef is offset by the map scroll like the stand, and the phase picks the clip:
		// action for 0 and 1, idle for 2 and 3.
		if (ResortTycoonCanvas.getRestaurantID() == 3) {
			switch (chefWorkCOunter) {
			case 0:
			case 1:
				chefActionAnim1.render(canvas, chefX + Constants.mapXY.getMapX(), chefY + Constants.mapXY.getmapY(),
						group, paint, false, 0, 0);
				break;

			case 2:
			case 3:

				chefIdleAnim.render(canvas, chefX + Constants.mapXY.getMapX(), chefY + Constants.mapXY.getmapY(), group,
						paint, false, 0, 0);
				break;

			default:
				break;
			}
		}

		// Restaurants 2 and 3 draw their own sprite at their map point; every other ID draws the
		// kitchen counter frame at the counter position.
		if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
			standTantra.DrawFrame(canvas, standFrame, getSnakX(), getSnakY(), 0, paint);
		} else {
			ResortTycoonCanvas.getInstance().getKitchencounter().DrawFrame(canvas, standFrame,
					Kitchen.getInstance().counterX(), Kitchen.getInstance().counterY(), 0, paint);
		}
		if (effect != null) {
			effect.paintBlastEffect(canvas, paint);
		}
		if (isUpgradeEffectPlay()

				&& ResortTycoonCanvas.getCanvasState() == 11
				&& HotelPreview.getInstance().getUpgradeMenuState() == 1
				&& HotelPreview.getInstance().canPlayEffect()) {
			if (ResortTycoonCanvas.getCanvasState() != 11
					|| HotelPreview.getInstance().getUpgradeMenuState() != 5) {
				for (int i = 0; i < starEffect.length; i++) {
					// Stars appear one after another: star i draws only once star i-1 has reached
					// a time frame at or above a threshold that Util.getRandomNumber(2, 5) draws
					// anew on each paint, unless CottageManager.isSetAlpha() lets all of them
					// draw.
					if (CottageManager.isSetAlpha() || i == 0
							|| starEffect[i - 1].getTimeFrameId() >= Util.getRandomNumber(2, 5)) {
						starEffect[i].paint(canvas, xyArrForStarEffect[i][0], xyArrForStarEffect[i][1], false, paint);
					}
				}
			}
		}

		// Each queued click node gets a filled, outlined square with its node ID centred inside.
		// Squares shift right by one square width per index, so entry 2 sits two widths right of
		// its recorded X.
		for (int i = 0; i < myClick.size(); i++) {
			Constants.HUD_NUMBER_FONT.setColor(19);
			HeroOverAllWalk clickNode = (HeroOverAllWalk) myClick.elementAt(i);

			paint.setColor(0xffB8F8A8);
			GraphicsUtil.fillRoundRect(clickNode.getXyPosition().getX() + (getEventClickPointHeight() * i),
					clickNode.getXyPosition().getY(), getEventClickPointHeight(), getEventClickPointHeight(), canvas,
					paint);

			paint.setColor(0xff000000);
			GraphicsUtil.drawRoundRect(clickNode.getXyPosition().getX() + (getEventClickPointHeight() * i),
					clickNode.getXyPosition().getY(), getEventClickPointHeight(), getEventClickPointHeight(), canvas,
					paint);

			Constants.HUD_NUMBER_FONT.drawString(canvas, "" + clickNode.getXyPosition().getID(),
					(clickNode.getXyPosition().getX() + (getEventClickPointHeight() * i))
							+ (getEventClickPointHeight() >> 1),
					clickNode.getXyPosition().getY() + (getEventClickPointHeight() >> 1),
					272, paint);
		}
		// The level-up strip is re-placed at the stand's horizontal centre on each paint, before
		// the unlocked status is drawn.
		if (isUnlocked()) {
			levelupStripX = getX() + (getWidth() >> 1);
			paintUnlockedUnitStatus(canvas, paint);
		}
		paint.setAlpha(tempAlpha);
	}

	@Override
	public void load(int upgradeNo, GTantra tantra, float myX, float myY, int availableCount, boolean isLocked) {
		// The lock flag passed in is ignored; the base is always loaded unlocked.
		super.load(upgradeNo, tantra, myX, myY, availableCount, false);

		// Setting the stock first picks standFrame, which getX and getWidth below read.
		setCurrentStockCount(availableCount);
		if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
			levelupStripX = getX();
		} else {
			levelupStripX = getX() + (getWidth() >> 1);
		}
		// The stock limit comes from the level table row for this restaurant and the current
		// upgrade, through getMaxUnitOnUpgrade.
		setMaximumStockCounter(getMaxUnitOnUpgrade());


		// The stand's path node is looked up by restaurant ID in SALAD_STAND_NODE; addStock
		// compares it with the hero's node.
		setCurrentNode(
				HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.SALAD_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]));

		// Chef references from an earlier load are dropped, so every restaurant other than 3 keeps
		// them null.
		group = null;
		chefActionAnim3 = null;
		chefActionAnim2 = null;
		chefActionAnim1 = null;
		chefIdleAnim = null;

		// Clips and modules load as one group, and the image pack is built at ImagePack.perY minus
		// 100 in both dimensions. Clip 1 is cloned for the action phase and clip 0 for idle. On
		// any exception the trace is printed and the chef fields stay null.
		if (ResortTycoonCanvas.getRestaurantID() == 3) {
			try {
				float currentWidth = ImagePack.perY ;
				group = ENUtil.loadAnimationGroup(
						ENUtil.getFileByteData("/kabab_chef.clips", ResortTycoonActivity.getInstance()));
				ImagePack imgPack = new ImagePack();
				imgPack.load(GTantra.getFileByteData("/kabab_chef.modules", ResortTycoonActivity.getInstance()),
						(int)(currentWidth-100), (int)(currentWidth-100));
				group.setImagePack(imgPack);
				group.port((int)(currentWidth-100), (int)(currentWidth-100));

				chefActionAnim1 = group.getAnimation(1).clone();
				chefIdleAnim = group.getAnimation(0).clone();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public void unLoad() {
		// With upgrade -1 the table lookup in getMaxUnitOnUpgrade throws and is caught, which
		// gives 1.
		unitUpgradeNo = -1;
		setCurrentNode(null);
		// Only restaurant 3 loaded a group, so only it unloads one; the shared phase goes back to
		// 0 so the next load starts on the action clip.
		if (ResortTycoonCanvas.getRestaurantID() == 3) {
			group.unload();
			chefActionAnim1 = null;
			chefActionAnim2 = null;
			chefIdleAnim = null;
			chefWorkCOunter = 0;
		}
	}

	@Override
	public void reset() {
		super.reset();
		// Rewinding both clips and the phase restarts the chef on the action clip.
		if (ResortTycoonCanvas.getRestaurantID() == 3) {
			chefActionAnim1.reset();
			chefIdleAnim.reset();
			chefWorkCOunter = 0;
		}

	}

	public void update() {
		super.update();
		if (ResortTycoonCanvas.getRestaurantID() == 3) {
			// The flag is cleared on each frame and set when either clip reports it is over.
			isAnimComplete = false;
			if (chefActionAnim1.isAnimOver()) {
				isAnimComplete = true;
			}
			else if(!isAnimComplete){
				if (chefIdleAnim.isAnimOver()) {
					isAnimComplete = true;
				}
			}

			// After a short pause, advance the chef through two action and two idle cycles
			if (isAnimComplete) {
				// Trace: once a clip finishes, the sixth update with it finished rewinds both
				// clips and steps the phase. From phase 3 it steps to 4, and the check below wraps
				// it to 0 in the same update, so phase 4 is never painted.
				if (++animGapCounter % 6 == 0) {
					chefActionAnim1.reset();
					chefIdleAnim.reset();
					chefWorkCOunter++;
					animGapCounter = 0;
				}
				if (chefWorkCOunter > 3) {
					chefWorkCOunter = 0;
					animGapCounter = 0;
					chefActionAnim1.reset();
				}
			}

		}
		// For counter restaurants the frame is re-derived from the stock field on each update,
		// matching setCurrentStockCount: empty gives 10, one gives 14, two gives 13, and three or
		// more give 11.
		if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
			if (currentStockCount == 0) {
				standFrame = 10;
			}else if(currentStockCount == 1) {
				standFrame = 14;
			}else if(currentStockCount == 2) {
				standFrame = 13;
			} else {
				standFrame = 11;
			}
		}
		// The blast effect is stepped and then dropped once it no longer reports being alive, so
		// paint stops drawing it.
		if (effect != null) {
			effect.updateBlastEffect();
			if (!effect.isIsCheckingLife()) {
				effect = null;
			}
		}

	}

	@Override
	public int getWidth() {
		// Size comes from the same sprite that paint draws from, for the current standFrame.
		if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
			return ResortTycoonCanvas.getInstance().getKitchencounter().getFrameWidth(standFrame);
		} else {
			return standTantra.getFrameWidth(standFrame);
		}

	}

	@Override
	public int getHeight() {
		if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
			return ResortTycoonCanvas.getInstance().getKitchencounter().getFrameHeight(standFrame);
		} else {
			return standTantra.getFrameHeight(standFrame);
		}
	}

	@Override
	public void setCurrentStockCount(int currentStockCount) {
		super.setCurrentStockCount(currentStockCount);
		// For restaurants 2 and 3 the upgrade level picks a frame range and the stock picks a
		// frame inside it; for example, restaurant 3 at upgrade 1 with stock 2 gives frame 6.
		// Upgrade numbers outside 0 to 2 leave standFrame as it was.
		if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
			if (currentStockCount == 0) {
				standFrame = 10;
			}else if(currentStockCount == 1) {
				standFrame = 14;
			}else if(currentStockCount == 2) {
				standFrame = 13;
			} else {
				standFrame = 11;
			}
			
		} else if (ResortTycoonCanvas.getRestaurantID() == 2) {
			if (getUnitUpgradeNo() == 0) {

				if (currentStockCount == 0) {
					standFrame = 0;
				} else if (currentStockCount == 1) {
					standFrame = 1;
				} else {
					standFrame = 2;
				}

			} else if (getUnitUpgradeNo() == 1) {
				if (currentStockCount == 0) {
					standFrame = 3;
				} else if (currentStockCount == 1) {
					standFrame = 4;
				} else if (currentStockCount == 2) {
					standFrame = 5;
				} else if (currentStockCount == 3) {
					standFrame = 6;
				} else {
					standFrame = 7;
				}

			} else if (getUnitUpgradeNo() == 2) {
				// At upgrade 2 in restaurant 2 the frame does not depend on stock.
				standFrame = 8;
			}
		} else if (ResortTycoonCanvas.getRestaurantID() == 3) {
			if (getUnitUpgradeNo() == 0) {

				if (currentStockCount == 0) {
					standFrame = 0;
				} else if (currentStockCount == 1) {
					standFrame = 1;
				} else {
					standFrame = 2;
				}

			} else if (getUnitUpgradeNo() == 1) {

				// Restaurant 3 at upgrade 1 starts at frame 4, skipping 3.
				if (currentStockCount == 0) {
					standFrame = 4;
				} else if (currentStockCount == 1) {
					standFrame = 5;
				} else if (currentStockCount == 2) {
					standFrame = 6;
				} else {
					standFrame = 7;
				}

			} else if (getUnitUpgradeNo() == 2) {
				if (currentStockCount == 0) {
					standFrame = 8;
				} else if (currentStockCount == 1) {
					standFrame = 9;
				} else if (currentStockCount == 2) {
					standFrame = 10;
				} else {
					standFrame = 11;
				}
			}
		}

	}

	@Override
	public int getObjectPositionY() {
		return getY();
	}

	@Override
	public void effectComplete(FeedBackEffect effect) {
		// The finished effect is removed from the engine before resetAnim runs.
		ResortTycoonEngine.getInstance().removeEffect(effect);
		resetAnim();

	}

	@Override
	public boolean addItemSuccessfully(int itemId) {
		// Adds one unit and always reports success; the stock limit is not checked here.
		setCurrentStockCount(getCurrentStockCount() + 1);
		return true;
	}

	@Override
	protected boolean removeItemSuccessfully(int itemId) {

		// Stock is taken only while isStockAvilable allows it, so a refused removal leaves the
		// count unchanged.
		if (isStockAvilable()) {
			setCurrentStockCount(getCurrentStockCount() - 1);
			return true;
		}
		return false;
	}

	@Override
	public int getX() {
		if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
			// Counter restaurants offset the counter position by the frame's minimum X, so the
			// bounds follow the drawn pixels of standFrame; IDs outside 0 to 3 report 0.
			return Kitchen.getInstance().counterX()
					+ ResortTycoonCanvas.getInstance().getKitchencounter().getMinimumFrameX(standFrame);
		} else if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
			return getSnakX();
		} else {
			return 0;
		}
	}

	@Override
	public int getY() {
		if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
			return Kitchen.getInstance().counterY()
					+ ResortTycoonCanvas.getInstance().getKitchencounter().getMinimumFrameY(standFrame);
		} else if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
			return getSnakY();
		} else {
			return 0;
		}
	}

	private int getSnakX() {
		// The row is picked by restaurant ID and the map scroll is added, so the result is a
		// screen position that moves with the map.
		return standXY[ResortTycoonCanvas.getRestaurantID()][0] + Constants.mapXY.getMapX();
	}

	private int getSnakY() {
		return standXY[ResortTycoonCanvas.getRestaurantID()][1] + Constants.mapXY.getmapY();
	}

	@Override
	protected void shakeUnit() {
		// moveinY swings between 0 and 5 by one step per call: from 0 up to 5, back down to 0,
		// then up again.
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
	public void setUnitUpgradeNo(int unitUpgradeNo) {
		super.setUnitUpgradeNo(unitUpgradeNo);
		// Re-applying the current stock picks the frame for the new upgrade level.
		Kitchen.getInstance().resetChefPostion();
		setCurrentStockCount(currentStockCount);
	}
	
	
	@Override
	public int getMaxUnitOnUpgrade() {
		// The default of 1 is kept whenever an index is out of range; for example, upgrade -1
		// passes the length test, throws on indexing, and the caught exception leaves 1.
		int maxUnitValue =1;
		try {
			if(LevelCreator.maxTaskPerUnit.length > ResortTycoonCanvas.getRestaurantID() && LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()].length > 1 && LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][1].length > getUnitUpgradeNo())
				maxUnitValue = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][1][getUnitUpgradeNo()];
		} catch (Exception e) {
		}
		return maxUnitValue;
	}

	@Override
	public void addStock() {
		// Transfer happens only in canvas state 15 with the hero on this stand's node. Trolley
		// space is checked before stock is removed, so a full trolley leaves the item on the
		// stand.
		if (ResortTycoonCanvas.getCanvasState() == 15) {
			if (Hero.getInstance().getCurrentNode().getNodeId() == getCurrentNode().getNodeId()) {
				if (Trolley.getInstance().isSpaceAvilable() && removeItemSuccessfully(6)) {

					// The effect starts at the stand's map point and ends at the trolley position
					// offset by its middle values; the engine is given it to run.
					FeedBackEffect effect = new FeedBackEffect(

							6, getSnakX(), getSnakY(),
							Trolley.getInstance().getTrollyX() + Trolley.getInstance().getMiddleX(),
							Trolley.getInstance().getTrollyY() - Trolley.getInstance().getMiddleY(),
							Trolley.getInstance(), this);

					ResortTycoonEngine.getInstance().addEffect(effect);

				}
			}
		}

	}

	@Override
	public int getObjectTileID() {
		// This is the same ID 6 that addStock passes as the item.
		return 6;
	}

}
