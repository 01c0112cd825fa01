/*
 * Draws and updates a food stand whose look and position depend on the restaurant ID. For IDs 0
 * and 1 it draws a frame of the shared kitchen counter sprite at the Kitchen's counter; for 2 and
 * 3 it draws its own sprite at a per-restaurant position that follows the map scroll.
 * setCurrentStockCount picks the frame from stock and upgrade level, and load, upgrades, adds and
 * removes all pass through it. For restaurant 3, load builds chef animations, update advances a
 * static step counter 0..5, and paint uses that step to choose which animation to draw. unLoad and
 * reset use those animations, so they need load to have run for restaurant 3.
 */
package com.garlevel.resorttycoon.view.stands;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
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

public class SandwichStand extends SnaksStand {
	/**
	 * Chef position in design coordinates; port() replaces these with screen-scaled values.
	 */
	private static int chefX = 975, chefY = 420;
	/**
	 * One x,y row per restaurant ID, read by getSnakX/getSnakY.
	 */
	private static int standXY[][] = { { 681, 335 },
			{ 681, 335 }, { 503, 324 }, { 878, 248 } };

	/**
	 * Static, so every instance shares it; counts finished chef animation cycles between step
	 * changes.
	 */
	private static int animGapCounter = 0;
	/**
	 * Recomputed on each update; true once any of the four chef animations reports it is over.
	 */
	private  boolean isAnimComplete = false;
	
	// Cycles 0..5 to pick which chef animation is shown
	private static int chefWorkCOunter = 0;

	/**
	 * Scales the static coordinates in place; y first goes through Constants.getChangeY. Because
	 * the results are written back, each further call scales them again.
	 */
	public static void port() {

		chefX = Util.getScaleValue(chefX, Constants.master_X_Scale);
		chefY = Util.getScaleValue(Constants.getChangeY(chefY), Constants.master_Y_Scale);

		for (int i = 0; i < standXY.length; i++) {

			standXY[i][0] = Util.getScaleValue(standXY[i][0], Constants.master_X_Scale);
			standXY[i][1] = Util.getScaleValue(Constants.getChangeY(standXY[i][1]), Constants.master_Y_Scale);
		}

	}

	@Override
	public void paint(Canvas c, Paint p) {

		// The alpha is saved here and restored on the last line, so later draws start from the
		// same alpha.
		int alpha = p.getAlpha();
		
		if (ResortTycoonCanvas.getRestaurantID() == 2||ResortTycoonCanvas.getRestaurantID() == 3
				) {
			standTantra.DrawFrame(c, standFrame, getSnakX(), getSnakY(), 0, p);
			
			if (ResortTycoonCanvas.getRestaurantID() == 3){

				  // Steps 0-1 draw action 1, steps 2-3 draw action 2, and steps 4-5 draw idle.
				  // Each pose therefore spans two steps of the counter that update advances.
				  if(chefWorkCOunter==0||chefWorkCOunter==1)
				  {
					  chefActionAnim1.render(c, chefX+Constants.mapXY.getMapX(), chefY+Constants.mapXY.getmapY(), group, p, false, 1, 0);

				  }
				  else if(chefWorkCOunter==2)
				  {
					  chefActionAnim2.render(c, chefX+Constants.mapXY.getMapX(), chefY+Constants.mapXY.getmapY(), group, p, false, 1, 0);
				  }
				  else if(chefWorkCOunter==3)
				  {
					  chefActionAnim2.render(c, chefX+Constants.mapXY.getMapX(), chefY+Constants.mapXY.getmapY(), group, p, false, 1, 0);

				  }
				  else if(chefWorkCOunter==4||chefWorkCOunter==5)
				  {
					  chefIdleAnim.render(c, chefX+Constants.mapXY.getMapX(), chefY+Constants.mapXY.getmapY(), group, p, false, 1, 0);

				  }
			}
		}

		else if (Kitchen.getInstance().getUnitUpgradeNo() == 0) {

			ResortTycoonCanvas.getInstance().getKitchencounter().DrawFrame(c, standFrame, Kitchen.getInstance().counterX() - (getWidth()>>2) - Constants.POP_UP_PADDING , Kitchen.getInstance().counterY()
					+ ( getWidth()>>3), 0, p);

		} else {

			ResortTycoonCanvas.getInstance().getKitchencounter().DrawFrame(c, standFrame, Kitchen.getInstance().counterX(), Kitchen.getInstance().counterY(), 0, p);
		}

		if (effect != null) {
			effect.paintBlastEffect(c, p);
		}

		if (isUpgradeEffectPlay() 
				&& ResortTycoonCanvas.getCanvasState() == 11 
				&& HotelPreview.getInstance().getUpgradeMenuState() == 1
				&& HotelPreview.getInstance().canPlayEffect()
				&& !((ResortTycoonCanvas.getCanvasState() == 11 
						&& HotelPreview.getInstance().getUpgradeMenuState() == 5))) {
			for (int i = 0; i < starEffect.length; i++) {

				// Staggers the stars: star i appears only once the previous star's time frame
				// reaches a threshold from getRandomNumber(2, 5), which is redrawn every frame.
				// The first star, or any star while CottageManager.isSetAlpha(), draws at once.
				if (CottageManager.isSetAlpha() || i == 0
						|| starEffect[i - 1].getTimeFrameId() >= Util.getRandomNumber(2, 5)) {
					starEffect[i].paint(c, xyArrForStarEffect[i][0], xyArrForStarEffect[i][1], false, p);
				}
			}
		}

		// Each queued click node is drawn as a square badge with its node ID centred. The badge is
		// offset by i times its size so the badges sit side by side.
		for (int i = 0; i < myClick.size(); i++) {
			Constants.HUD_NUMBER_FONT.setColor(19);
			HeroOverAllWalk mapNodeXY = (HeroOverAllWalk) myClick.elementAt(i);

			p.setColor(0xffb8f8a8);
			GraphicsUtil.fillRoundRect(
					mapNodeXY.getXyPosition().getX() + (i * getEventClickPointHeight()),
					mapNodeXY.getXyPosition().getY(),
					getEventClickPointHeight(), getEventClickPointHeight(), c, p);
			p.setColor(0xff000000);
			GraphicsUtil.drawRoundRect(
					mapNodeXY.getXyPosition().getX() + (i * getEventClickPointHeight()),
					mapNodeXY.getXyPosition().getY(),
					getEventClickPointHeight(), getEventClickPointHeight(), c,
					p);
			GFont font = Constants.HUD_NUMBER_FONT;
			font
					.drawString(
							c,
							"" + mapNodeXY.getXyPosition().getID(),
							mapNodeXY.getXyPosition().getX() + (i * getEventClickPointHeight()) + (getEventClickPointHeight() >> 1),
							mapNodeXY.getXyPosition().getY() + (getEventClickPointHeight() >> 1),
							272, p);
		}

		if (isUnlocked()) {

			// Recentred every paint because the width follows the current frame.
			levelupStripX = getX() + (getWidth() >> 1);
			paintUnlockedUnitStatus(c, p);

		}

		p.setAlpha(alpha);
	}

	/**
	 * Reapplies the current stock so the frame matches the new upgrade level.
	 */
	public void setUnitUpgradeNo(int unitUpgradeNo) {
		super.setUnitUpgradeNo(unitUpgradeNo);
		setCurrentStockCount(currentStockCount);
	}

	public void setCurrentStockCount(int currentStockCount) {

		super.setCurrentStockCount(currentStockCount);
		// Restaurants 0/1: stock 0 gives frame 0, 1 gives 4, 2 gives 3, and anything else gives 1.
		if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
			if (currentStockCount == 0) {

				standFrame = 0;

			} else if (currentStockCount == 1) {
				standFrame = 4;
			}

			else if (currentStockCount == 2) {
				standFrame = 3;

			} else {
				standFrame = 1;
			}
		} else if (ResortTycoonCanvas.getRestaurantID() == 2) {
			// Restaurant 2: each upgrade level owns a block of frames, with higher stock shown by
			// the block's last frame. Level 0 uses 0-2, level 1 uses 3-7, and level 2 uses 8-12;
			// for example, level 1 with stock 5 gives 7. Other levels leave the frame as it was.
			if (getUnitUpgradeNo() == 0) {

				if (currentStockCount == 0) {

					standFrame = 0;

				} else if (currentStockCount == 1) {
					standFrame = 1;
				}

				else {
					standFrame = 2;

				}

			} else if (getUnitUpgradeNo() == 1) {

				if (currentStockCount == 0) {

					standFrame = 3;

				} else if (currentStockCount == 1) {
					standFrame = 4;
				}

				else if (currentStockCount == 2) {
					standFrame = 5;
				}

				else if (currentStockCount == 3) {
					standFrame = 6;
				}

				else {
					standFrame = 7;

				}

			} else if (getUnitUpgradeNo() == 2) {

				if (currentStockCount == 0) {

					standFrame = 8;

				} else if (currentStockCount == 1) {
					standFrame = 9;
				}

				else if (currentStockCount == 2) {
					standFrame = 10;
				}

				else if (currentStockCount == 3) {
					standFrame = 11;
				}

				else {
					standFrame = 12;

				}

			}
		} else if (ResortTycoonCanvas.getRestaurantID() == 3) {
			// Frame depends only on the upgrade level here
			if(unitUpgradeNo==-1||unitUpgradeNo==0){
				// -1 is the value unLoad stores; it shares frame 0 with level 0.
				standFrame=0;
			}else if(unitUpgradeNo==1){
				standFrame=1;

			}else if(unitUpgradeNo==2){
				standFrame=2;

			}

		}

	}

	@Override
	public void load(int objectID, GTantra tantra, float x, float y,
			int initalStock, boolean isShowInShop) {
	 
		super.load(objectID, tantra, x, y, initalStock, isShowInShop);
		// Runs after super.load so the frame reflects the initial stock. The maximum then comes
		// from the upgrade table.
		setCurrentStockCount(initalStock);
		setMaximumStockCounter(getMaxUnitOnUpgrade());

		if (ResortTycoonCanvas.getRestaurantID() == 2||ResortTycoonCanvas.getRestaurantID() == 3) {
			levelupStripX = getX();
		} else {
			levelupStripX = getX() + (getWidth() >> 1);
		}
		
		setCurrentNode(HotelGraph.getPrimaryPath().getNodeWithID(
				GameConstantPosition.SANDWICH_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]));
		
		// Cleared first, so these stay null for other restaurants or when the load below throws.
		group = null;
		
		chefActionAnim1 = null;
		chefActionAnim2 = null;
		chefIdleAnim = null;
		chefActionAnim3 = null;

		if(ResortTycoonCanvas.getRestaurantID() == 3){
		try {

				// ImagePack.perY minus 100 is used as both size arguments for the image pack and
				// for group.port.
				float modifier = ImagePack.perY;
				group = ENUtil
						.loadAnimationGroup(ENUtil.getFileByteData(
								"/shorma_cutter.clips",
								ResortTycoonActivity.getInstance()));
				ImagePack imagePack = new ImagePack();
				byte[] imageData = GTantra.getFileByteData(
						"/shorma_cutter.modules",
						ResortTycoonActivity.getInstance());
				imagePack.load(imageData, (int) (modifier - 100),
						(int) (modifier - 100));
				group.setImagePack(imagePack);
				group.port(
						(int) (modifier - 100),
						(int) (modifier - 100));
				
				// Clip indices: 0 and 1 are actions, 2 is the third action, and 3 is idle.
				chefActionAnim1 = group.getAnimation(0).clone();
				chefActionAnim2 = group.getAnimation(1).clone();
				chefIdleAnim = group.getAnimation(3).clone();
				chefActionAnim3 = group.getAnimation(2).clone();

		} catch (Exception e) {
			// The exception is printed and swallowed; any animations not yet assigned stay null.
			e.printStackTrace();
		}

		}
		
		// Restarts the shared step so a fresh load begins with action 1.
		chefWorkCOunter = 0;
	 
	}

	public void unLoad() {

		// -1 marks the stand as unloaded.
		unitUpgradeNo=-1;
		setCurrentNode(null);

		if(ResortTycoonCanvas.getRestaurantID() == 3){
			// Relies on load having built the group for restaurant 3.
			group.unload();
			chefActionAnim1 = null;
			chefActionAnim2 = null;
			chefIdleAnim = null;
			chefActionAnim3 = null;
			
			chefWorkCOunter = 0;
		}
	
	}

	public void reset() {
		super.reset();
		if(ResortTycoonCanvas.getRestaurantID() == 3){

		chefActionAnim1.reset();
		chefActionAnim2.reset();
		
		chefActionAnim3.reset();
		chefIdleAnim.reset();
		chefWorkCOunter = 0;
			
		}
		
	}

	public void update() {
		super.update();
		if(ResortTycoonCanvas.getRestaurantID()==3)
		{
				isAnimComplete = false;
				
				// Each branch sets the same flag, so this amounts to checking whether any
				// animation is over.
				if (chefActionAnim1.isAnimOver()) {
					isAnimComplete = true;
				}

				else if (!isAnimComplete && chefActionAnim2.isAnimOver()) {
					isAnimComplete = true;
				} else if (!isAnimComplete && chefActionAnim3.isAnimOver()) {
					isAnimComplete = true;
				} else if (!isAnimComplete && chefIdleAnim.isAnimOver()) {
					isAnimComplete = true;
				}

				if (isAnimComplete) {
					animGapCounter++;
				// Advance to the next chef action every fourth completed cycle
				if (animGapCounter % 4 == 0) {
						chefActionAnim1.reset();
						chefActionAnim2.reset();
						chefActionAnim3.reset();
						chefIdleAnim.reset();

						chefWorkCOunter++;


						animGapCounter = 0;
					}

					// After step 5 the counter wraps to 0, so paint's 0..5 mapping repeats.
					if(chefWorkCOunter>5)
					{
						chefWorkCOunter = 0;
						animGapCounter = 0;
						chefActionAnim1.reset();
						
					}
					
				}
		}
		// Same stock-to-frame mapping as setCurrentStockCount, reapplied on every update for
		// restaurants 0/1.
		if (ResortTycoonCanvas.getRestaurantID() == 0 ||ResortTycoonCanvas.getRestaurantID() == 1) {
			if (currentStockCount == 0) {

				standFrame = 0;
				 
			} else if (currentStockCount == 1) {

				standFrame = 4;

			}

			else if (currentStockCount == 2) {
				standFrame = 3;

			}

			else {

				standFrame = 1;

			}

		}

		if (effect != null) {

			effect.updateBlastEffect();
			// Once the effect reports it has stopped, it is dropped so paint stops drawing it.
			if (!effect.isIsCheckingLife()) {
				effect = null;
			}

		}

	}

	@Override
	public int getHeight() {

		// Measured from whichever sprite paint draws for this restaurant, at the current frame.
		if (ResortTycoonCanvas.getRestaurantID() == 0|| ResortTycoonCanvas.getRestaurantID() == 1) {
			return ResortTycoonCanvas.getInstance().getKitchencounter().getFrameHeight(standFrame);

		} else {

			return standTantra.getFrameHeight(standFrame);
		}
	}

	@Override
	public int getWidth() {

		if (ResortTycoonCanvas.getRestaurantID() == 0|| ResortTycoonCanvas.getRestaurantID() == 1) {
			return ResortTycoonCanvas.getInstance().getKitchencounter()
					.getFrameWidth(standFrame);

		} else {

			return standTantra.getFrameWidth(standFrame);
		}
	}

	public int getObjectPositionY() {

		return getY();
	}

	@Override
	public void effectComplete(FeedBackEffect effect) {
		ResortTycoonEngine.getInstance().removeEffect(effect);

		// Removes the finished effect from the engine, then calls the parent's resetAnim.
		resetAnim();
	}

	@Override
	public boolean addItemSuccessfully(int objid) {
		// Always accepts the item; no maximum is checked here.
		setCurrentStockCount(getCurrentStockCount() + 1);
		return true;

	}

	@Override
	protected boolean removeItemSuccessfully(int objid) {
		// Decrements only while isStockAvilable reports stock.
		if (isStockAvilable()) {
			setCurrentStockCount(getCurrentStockCount() - 1);
			return true;
		} else {
			return false;
		}

	}

	public int getX() {
		if (ResortTycoonCanvas.getRestaurantID() == 0 ||ResortTycoonCanvas.getRestaurantID() == 1) {
			// Counter origin plus the frame's minimum x gives the frame's left edge. Unlisted
			// restaurant IDs return 0.
			return Kitchen.getInstance().counterX() + ResortTycoonCanvas.getInstance().getKitchencounter()
							.getMinimumFrameX(standFrame);

		} else if (ResortTycoonCanvas.getRestaurantID() == 2||ResortTycoonCanvas.getRestaurantID() == 3) {
			return getSnakX();

		}
		return 0;
	}

	public int getY() {
		if (ResortTycoonCanvas.getRestaurantID() == 0 ||ResortTycoonCanvas.getRestaurantID() == 1) {
			return Kitchen.getInstance().counterY() + ResortTycoonCanvas.getInstance().getKitchencounter()
							.getMinimumFrameY(standFrame);

		} else if (ResortTycoonCanvas.getRestaurantID() == 2||ResortTycoonCanvas.getRestaurantID() == 3 ) {
			return getSnakY();

		}
		return 0;
	}

	private int getSnakX() {
		// The design position plus the map scroll, so the stand moves with the map.
		return standXY[ResortTycoonCanvas.getRestaurantID()][0] + Constants.mapXY.getMapX();
	}

	private int getSnakY() {
		return standXY[ResortTycoonCanvas.getRestaurantID()][1] + Constants.mapXY.getmapY();
	}

	protected void shakeUnit() {

		// Bobs moveinY between 0 and 5, one step per call, reversing at each end.
		if (ismoveUP) {
			moveinY = moveinY + 1;
			if (moveinY >= 5) {
				ismoveUP = false;
			}
		} else {
			moveinY = moveinY - 1;
			if (moveinY <= 0) {
				ismoveUP = true;
			}
		}
	}

	@Override
	public int getObjectTileID() {

		return 6;
	}

	public int getMaxUnitOnUpgrade() {
		int metricVal = 1;
		try {
			// Reads maxTaskPerUnit[restaurant][0][upgrade] and falls back to 1 when a dimension is
			// too short. With upgrade -1 the length check passes but indexing throws; the catch
			// swallows it and 1 is returned.
			if (LevelCreator.maxTaskPerUnit.length > ResortTycoonCanvas.getRestaurantID()
					&& LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()].length > 0
					&& LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][0].length > getUnitUpgradeNo()) {
				metricVal = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][0][getUnitUpgradeNo()];
			}
		} catch (Exception e) {
		}
		return metricVal;
	}

	@Override
	public void addStock() {
		// Works only in canvas state 15, when the trolley has space and the hero stands on this
		// stand's node. It flies item 8 from the stand to the trolley's middle point.
		if (ResortTycoonCanvas.getCanvasState() == 15
				&& Trolley.getInstance().isSpaceAvilable()
				&& (Hero.getInstance().getCurrentNode().getNodeId() == getCurrentNode().getNodeId())) {

			removeItemSuccessfully(8);
			FeedBackEffect effect = null;
			effect = new FeedBackEffect(8, getSnakX(), getSnakY(),
					Trolley.getInstance().getTrollyX() + Trolley.getInstance().getMiddleX(),
					Trolley.getInstance().getTrollyY() - Trolley.getInstance().getMiddleY(),
					Trolley.getInstance(), this);
			ResortTycoonEngine.getInstance().addEffect(effect);

		}
	}
}
