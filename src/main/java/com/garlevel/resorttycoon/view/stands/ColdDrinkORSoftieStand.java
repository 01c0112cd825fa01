/*
 * Draws and runs the single drinks stand on the restaurant map, and how it looks depends on the
 * restaurant ID. In restaurant 0 the stand frame follows both the upgrade level and the stock
 * count. In restaurant 1 the frame follows only the upgrade level, and made items are drawn at
 * slot rectangles read from the frame's collision data. update runs a making timer, and when the
 * timer ends it appends a type 4 item to processedItemCount; addStock then moves one item to the
 * trolley with a flying feedback effect. port must scale standXY before positions are read.
 */
package com.garlevel.resorttycoon.view.stands;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.HeroOverAllWalk;
import com.garlevel.resorttycoon.utility.HotelGraph;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.utility.XYPosition;
import com.garlevel.resorttycoon.view.FeedBackEffect;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.util.Util;

public class ColdDrinkORSoftieStand extends StandParent {
	
	/**
	 * Collision rect 0 of the current stand frame, held as x, y, width, height; update reads it
	 * again each frame because the frame can change with stock.
	 */
	private int[] coldDrinkCollisionPoint = new int[4];
	
	/**
	 * Restaurant 1 only: one x, y, width, height rect per softie slot, taken from collision rects
	 * 1 to n of the stand frame; there are 2, 4 or 6 slots for upgrade 0 (or -1), 1 and 2.
	 */
	private int[][] softieRect;
	
	/**
	 * Unscaled top-left position for each restaurant ID; port overwrites these entries in place
	 * with screen-scaled values.
	 */
	private static int[][] standXY =
		{
			{459, 381},
			{459, 381}, 
			{459, 381}, 
			{459, 381} 																
		};
	
	
	private static ColdDrinkORSoftieStand coldDrinksStand;

	private ColdDrinkORSoftieStand() {
	}
	
	/**
	 * Scales standXY in place, so a second call would scale the values again; each Y is first
	 * passed through Constants.getChangeY.
	 */
	public static void port() {
		for (int i=0; i<ColdDrinkORSoftieStand.standXY.length; i++) {
			ColdDrinkORSoftieStand.standXY[i][0] = 
					Util.getScaleValue(ColdDrinkORSoftieStand.standXY[i][0], Constants.master_X_Scale);
			
			ColdDrinkORSoftieStand.standXY[i][1] = 
					Util.getScaleValue(Constants.getChangeY(ColdDrinkORSoftieStand.standXY[i][1]), Constants.master_Y_Scale);
		}
	}

	public static ColdDrinkORSoftieStand getInstance() {
		if (coldDrinksStand == null) {
			coldDrinksStand = new ColdDrinkORSoftieStand();

		}
		return coldDrinksStand;
	}

	@Override
	public void load(int upgradeNo, GTantra tantra, float x, float y, int id, boolean isBoosterLeft) {
		
		unitUpgradeNo = upgradeNo;

		// The frame has to be set before collision rect 0 is read below, because that rect belongs
		// to standFrame.
		setStandFrame();
		super.load(upgradeNo, tantra, x, y, id, isBoosterLeft);
		setStandFrame();
		levelupStripX = getX() + (getWidth() >> 1);
		standTantra.getCollisionRect(standFrame, coldDrinkCollisionPoint, 0);
		
		setCurrentNode(HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.COLDDRINKS_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]));
		
		if(ResortTycoonCanvas.getRestaurantID() == 1){
			
			softieRect = null; 
			switch (upgradeNo) {
			case -1:
			case 0:
				softieRect = new int[2][];
				break;
			case 1:
				softieRect = new int[4][];
				break;
			case 2:
				softieRect = new int[6][];
				break;
				
			default:
				break;
			}
			// At upgrade -1 the slot array is sized but its rects stay null; setCurrentStockCount
			// fills them later.
			if(unitUpgradeNo >= 0 ){
				// collision rects 1..n of the stand frame hold the softie slots
				for(int i=0; i<softieRect.length; i++  ){
					softieRect[i] = new int[4];
					standTantra.getCollisionRect(standFrame, softieRect[i], i+1);
				}
			}
		}		
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		// Alpha is saved here and restored at the end, so alpha changes made while drawing do not
		// carry over to later painters.
		int alpha = paint.getAlpha();
		paintObject(canvas, paint, false);
		
		if (effect != null) {
			effect.paintBlastEffect(canvas, paint);
		}

		// Stars play only while the canvas is in state 11 and the upgrade menu is in state 1. With
		// CottageManager.isSetAlpha every star is drawn. Otherwise the first star is always drawn,
		// and each later star appears only once the previous star's time frame ID reaches a
		// threshold from Util.getRandomNumber(2, 5), drawn anew on every paint.
		if (isUpgradeEffectPlay() && ResortTycoonCanvas.getCanvasState() == 11 && HotelPreview.getInstance().getUpgradeMenuState()== 1 && HotelPreview.getInstance().canPlayEffect() && !(ResortTycoonCanvas.getCanvasState() == 11 && HotelPreview.getInstance().getUpgradeMenuState() == 5)) {
			for (int i=0; i<starEffect.length; i++) {
				if(CottageManager.isSetAlpha()){
					starEffect[i].paint(canvas, xyArrForStarEffect[i][0] , xyArrForStarEffect[i][1], false, paint);
				
				}else if(i==0){
					starEffect[i].paint(canvas, xyArrForStarEffect[i][0] , xyArrForStarEffect[i][1], false, paint);
				}
				else{
						if(starEffect[i-1].getTimeFrameId()>=Util.getRandomNumber(2, 5)){
						starEffect[i].paint(canvas, xyArrForStarEffect[i][0] , xyArrForStarEffect[i][1], false, paint);
						}
				}

			}
		}
		
		// Each queued click gets a numbered square whose side is getEventClickPointHeight, shifted
		// right by its index; with a side of 20, the third click (i = 2) starts 40 pixels right of
		// its own position.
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
		
		// The bar is half the stand width, and the green part grows with dishMakingTime: for a
		// width of 100 and a time of 30 out of a MAX_DISH_MAKINGTIME of 60, it is 50 * 30 / 60 =
		// 25 pixels.
		if(isTimeBased && startMakingProcess){
			paint.setColor(0xff666666);
			GraphicsUtil.fillRect(getActualX(), getY(), getWidth()>>1, (Constants.PADDING>>1), canvas, paint);
			
			paint.setColor(0xff00ff00);
			GraphicsUtil.fillRect(getActualX(), getY(), ((getWidth()>>1)*dishMakingTime)/MAX_DISH_MAKINGTIME, (Constants.PADDING>>1), canvas, paint);
			
			paint.setColor(0xffffffff);
			GraphicsUtil.drawRect(getActualX(), getY(), getWidth()>>1, (Constants.PADDING>>1), canvas, paint);
		}
		if(isUnlocked()){
			// The level-up strip is centred again on each paint from getActualX, which follows map
			// scrolling.
			levelupStripX = getActualX() + (getWidth() >> 1);
			paintUnlockedUnitStatus(canvas, paint);
		}
		paint.setAlpha(alpha);
		paint.setColor(0xff000000);
	}

	private void paintObject(Canvas canvas, Paint paint, boolean paintWithEffect) {
		standTantra.DrawFrame(canvas, standFrame, getX(), getY(), 0, paint);
		// While startMakingProcess is set, slot 0 shows the item being made, so finished items
		// move one slot along. Drawing stops at the first finished item that has no slot left.
		// With 2 slots and making active, slot 0 shows the item in progress, slot 1 shows the
		// first finished item, and a second finished item is not drawn.
		if(ResortTycoonCanvas.getRestaurantID() == 1){
			if(isUnlocked()){
				 if(startMakingProcess == true){
					 standTantra.DrawFrame(canvas, 3, getX() + softieRect[0][0], getY() + softieRect[0][1], 0, paint);
				 }
				for(int i=0; i< processedItemCount.size(); i++ ){
					if(startMakingProcess == true){
						if((i+1)>= softieRect.length){
							return;
						}
						standTantra.DrawFrame(canvas, 3, getX() + softieRect[i+1][0], getY() + softieRect[i+1][1], 0, paint);
					}else{
						if(i>= softieRect.length){
							return;
						}
						standTantra.DrawFrame(canvas, 3, getX() + softieRect[i][0], getY() + softieRect[i][1], 0, paint);
					}
				}				
			}
		}
	
	}

	public void unLoad() {
		// Marks the stand as not placed (-1) and detaches it from its path graph node.
		unitUpgradeNo = -1;
		super.setCurrentNode(null);
	}
	@Override
	public void reset() {
		super.reset();
	}

	@Override
	public void update() {
		if (isUnlocked()) {
			super.update();
		
			// Rect 0 is read again each frame because a stock change can switch standFrame.
			standTantra.getCollisionRect(standFrame, coldDrinkCollisionPoint, 0);
			
			if (effect != null) {
				effect.updateBlastEffect();
				// The blast effect is dropped once it stops checking life, after which paint no
				// longer draws it.
				if (!effect.isIsCheckingLife()) {
					effect = null;
				}
			}
			
			// The timer advances one step per update. When it reaches MAX_DISH_MAKINGTIME, a type
			// 4 item positioned at the stand's top centre joins processedItemCount, the timer
			// resets and making stops.
			if( startMakingProcess == true){
				if(dishMakingTime < MAX_DISH_MAKINGTIME){
					dishMakingTime++;
				}else{        
					XYPosition xyPosition = new XYPosition(-1, getX() + (getWidth() >> 1), getY(), 0);
					processedItemCount.add(new TrollyItems(4, -1, xyPosition));
					dishMakingTime = 0;
					startMakingProcess = false; 
				}
			}
						
		}
	}

	@Override
	public int getWidth() {
		// Falls back to 20 while no stand sprite is loaded.
		if(standTantra != null)
		return standTantra.getFrameWidth(standFrame);
		else
			return 20;
	}

	@Override
	public int getHeight() {
		if(standTantra != null)
		return standTantra.getFrameHeight(standFrame);
		else
			return 20;
	}

	public int getCollisionWidth() {
		if(standTantra != null){
			// At upgrade 0 the hit width is widened by half: a rect width of 40 gives 40 + 20 =
			// 60.
			if(unitUpgradeNo == 0){
				return (coldDrinkCollisionPoint[2] + (coldDrinkCollisionPoint[2] >> 1));
			}
			return coldDrinkCollisionPoint[2];
		}
		else
			return 20;
	}

	public int getCollisionHeight() {
		if(standTantra != null)
		return coldDrinkCollisionPoint[3];
		else
			return 20;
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
		resetAnim();
	}

	@Override
	public boolean addItemSuccessfully(int type) {
		setCurrentStockCount(getCurrentStockCount() +1);
		// Each added item starts a blast at the horizontal collision centre, a quarter of the
		// collision height below the top.
		effect = ResortTycoonEngine.getInstance().makeBlastOfType(getX() + (coldDrinkCollisionPoint[2] >> 1), getY() + (coldDrinkCollisionPoint[3] >> 2), 0, 1, 30);
		return true;
	}

	@Override
	protected boolean removeItemSuccessfully(int type) {
		// For a time-based stand, taking a type 4 item drops the oldest finished item (index 0)
		// and also lowers the stock count.
		if (isTimeBased && type == 4) {
			processedItemCount.removeElementAt(0);
			setCurrentStockCount(getCurrentStockCount() -1);
			return true;
		}else if (isStockAvilable()) {
			setCurrentStockCount(getCurrentStockCount() -1);
			return true;
		} else
			return false;
	}
	@Override
	public void setMaximumStockCounter(int nCount) {
		super.setMaximumStockCounter(nCount);
	}
	@Override
	public void setCurrentStockCount(int nCount) {
		// A stock change can alter the frame, so the frame is recomputed and, in restaurant 1, the
		// slot rects are rebuilt from it.
		super.setCurrentStockCount(nCount);
		setStandFrame();
		if(ResortTycoonCanvas.getRestaurantID() == 1){
			
			softieRect = null; 
			switch (unitUpgradeNo) {
			case -1:
			case 0:
				softieRect = new int[2][];
				break;
			case 1:
				softieRect = new int[4][];
				break;
			case 2:
				softieRect = new int[6][];
				break;
				
			default:
				break;
			}
			
			for(int i=0; i<softieRect.length; i++  ){
				softieRect[i] = new int[4];
				standTantra.getCollisionRect(standFrame, softieRect[i], i+1);
			}
		}		
	}
	
	public void setStandFrame() {
		// In restaurant 0 the frame encodes both upgrade and stock. Upgrade 0 maps stock 4..1 to
		// frames 1..4, and any other stock to frame 0. Upgrade 1 maps stock 8..1 to frames 5..12,
		// else 13. Upgrade 2 maps stock 12..1 to frames 14..25, else 26. For example, upgrade 1
		// with 6 in stock shows frame 7.
		if(ResortTycoonCanvas.getRestaurantID() == 0){
			if (unitUpgradeNo == 0) {
				if (currentStockCount == 4)
					standFrame = 1;
				else if (currentStockCount == 3)
					standFrame = 2;
				else if (currentStockCount == 2)
					standFrame = 3;
				else if (currentStockCount == 1)
					standFrame = 4;
				else
					standFrame = 0;
				
				
			} else if (unitUpgradeNo == 1) {
				if (currentStockCount == 8)
					standFrame = 5;
				else if (currentStockCount == 7)
					standFrame = 6;
				else if (currentStockCount == 6)
					standFrame = 7;
				else if (currentStockCount == 5)
					standFrame = 8;
				else if (currentStockCount == 4)
					standFrame = 9;
				else if (currentStockCount == 3)
					standFrame = 10;
				else if (currentStockCount == 2)
					standFrame = 11;
				else if (currentStockCount == 1)
					standFrame = 12;
				else
					standFrame = 13;
				
			} else if (unitUpgradeNo == 2) {
				if (currentStockCount == 12)
					standFrame = 14;
				else if (currentStockCount == 11)
					standFrame = 15;
				else if (currentStockCount == 10)
					standFrame = 16;
				else if (currentStockCount == 9)
					standFrame = 17;
				else if (currentStockCount == 8)
					standFrame = 18;
				else if (currentStockCount == 7)
					standFrame = 19;
				else if (currentStockCount == 6)
					standFrame = 20;
				else if (currentStockCount == 5)
					standFrame = 21;
				else if (currentStockCount == 4)
					standFrame = 22;
				else if (currentStockCount == 3)
					standFrame = 23;
				else if (currentStockCount == 2)
					standFrame = 24;
				else if (currentStockCount == 1)
					standFrame = 25;
				else
					standFrame = 26;
				
			} else
				standFrame = 0;
		}else if(ResortTycoonCanvas.getRestaurantID() == 1){
			// Restaurant 1 uses one frame per upgrade, and upgrade -1 shares frame 0; any other
			// upgrade value leaves standFrame unchanged.
			switch (unitUpgradeNo) {
			case -1:
			case 0:
				standFrame = 0;
				break;
			case 1:
				standFrame = 1;
				break;
			case 2:
				standFrame = 2;
				break;
			}
		}
	}
	
	@Override
	public void setUnitUpgradeNo(int nUpgradeNo) {
		super.setUnitUpgradeNo(nUpgradeNo);
		// The frame is recomputed here because it depends on the upgrade number.
		setStandFrame();
	}
	
	@Override
	public int getX() {
		
		// Screen X is the scaled map position plus the current map scroll.
		return standXY[ResortTycoonCanvas.getRestaurantID()][0] + Constants.mapXY.getMapX();
	}
	
	public int getActualX() {
		// Gives the on-screen left edge of collision rect 0, moved left by Constants.PADDING at
		// upgrade 0; getActualY applies the same rule vertically.
		if(unitUpgradeNo == 0){
			return standXY[ResortTycoonCanvas.getRestaurantID()][0] + coldDrinkCollisionPoint[0] + Constants.mapXY.getMapX() - Constants.PADDING;
		}
		return standXY[ResortTycoonCanvas.getRestaurantID()][0] + coldDrinkCollisionPoint[0] + Constants.mapXY.getMapX();
	}
	
	public int getActualY() {
		if(unitUpgradeNo == 0){
			return standXY[ResortTycoonCanvas.getRestaurantID()][1] + coldDrinkCollisionPoint[1] + Constants.mapXY.getmapY() - Constants.PADDING;
		}
		return standXY[ResortTycoonCanvas.getRestaurantID()][1] + coldDrinkCollisionPoint[1] + Constants.mapXY.getmapY();
	}

	@Override
	public int getY() {
		return standXY[ResortTycoonCanvas.getRestaurantID()][1] + Constants.mapXY.getmapY();
	}
	@Override
	protected void shakeUnit() {
		// Moves moveinY between 0 and 5 by one step per call, turning around at each end.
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
		// Reads the limit from entry 2 of this restaurant's maxTaskPerUnit table, indexed by the
		// current upgrade.
		return LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][2][getUnitUpgradeNo()];
	}
	
	@Override
	public void addStock() {
		// Moves one item only when the canvas is in state 15, the hero stands on this stand's
		// node, the trolley has room and an item can be removed. The removal is the last check, so
		// stock is not taken when an earlier check fails. The effect flies from the stand to the
		// trolley's middle.
		if(ResortTycoonCanvas.getCanvasState() == 15 
				&&	(Hero.getInstance().getCurrentNode().getNodeId() == this.getCurrentNode().getNodeId()) 
				&& Trolley.getInstance().isSpaceAvilable() && removeItemSuccessfully(4)){
			FeedBackEffect effect = new FeedBackEffect(4, getX() + (coldDrinkCollisionPoint[2] >> 1), getY() + (coldDrinkCollisionPoint[3] >> 2), Trolley.getInstance().getTrollyX()+ Trolley.getInstance().getMiddleX() , Trolley.getInstance().getTrollyY()-Trolley.getInstance().getMiddleY(), Trolley.getInstance(), this);
			ResortTycoonEngine.getInstance().addEffect(effect);
		}
	}
	
}
