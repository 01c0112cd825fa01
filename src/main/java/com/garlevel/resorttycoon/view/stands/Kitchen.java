/*
 * Runs a restaurant's kitchen as a singleton that owns the shared list of snack stands, with the
 * sandwich stand at index 0 and the green salad stand at index 1. It also owns a chef animation
 * and the kitchen counter artwork, and it branches on ResortTycoonCanvas.getRestaurantID()
 * throughout. load builds the stands and graphics and ends in reset, which seeds the timers and
 * the chef position; after that, update advances the chef and the unlocked stands each frame, and
 * paint draws the kitchen and then the stands in InsertionSort order. Restaurants 0 and 1 use a
 * counter bitmap and a GAnim chef whose states are timed in frames. Restaurant 2 uses an
 * ENAnimation chef whose timers count finished loops and who walks between the counter and
 * BURGERSTAND, while restaurant 3 gets stands but no chef. The stand lists, counters and timer
 * lengths are static fields, so every caller sees what the latest load set up.
 */
package com.garlevel.resorttycoon.view.stands;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.algoritham.InsertionSort;
import com.garlevel.algoritham.YPositionar;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.HotelGraph;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.util.LineWalker;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.util.Vector;

public class Kitchen implements YPositionar{

	/**
	 * Stands created by load, always sandwich first and green salad second; getSandwichStand,
	 * getGreenSaladStand, loadSnaksCounter and the pointer handlers all rely on that order.
	 */
	private static Vector openSnaksCounter = new Vector();
	
	/**
	 * Same stands as openSnaksCounter, reinserted through InsertionSort so paint draws them in
	 * sorted order; rebuilt on every update.
	 */
	private static Vector paintElement= new Vector();
	/**
	 * Lazily created by getInstance, so one Kitchen is shared by all callers.
	 */
	private static Kitchen kitchen;
	
	// X Y for BurgerStand
	private static int[] BURGERSTAND = new int[] { 432, 445};

	/**
	 * Bounds for the random work-phase flip interval; reset sets 100–150 frames for restaurants
	 * 0/1 and 22–66 for restaurant 2.
	 */
	private int minFlipTime,maxFlipTime;
	private int minflipTimeForIdle,maxflipTimeForIdle;
	private static int sheffWorkCounter,sheffidleCounter;
	/**
	 * Length of the work and idle phases, counted in frames for restaurants 0/1 (400 and 100) and
	 * in finished animation loops for restaurant 2 (6 and 2).
	 */
	private static int sheffWorkTime,sheffidleTime;
	private static int  flipTime , flipTimeForIdle;
	private static int changeIdleAnimTime;
	private static int sheffSwitchTime,sheffSwitchTimeCounter;
	
	/**
	 * For restaurants 0/1 a random 0 or 1 passed to the Z animation render; for restaurant 2 it
	 * picks the animation, where 0 or 1 means working and 2 means idle.
	 */
	private static int anchor;
	private static boolean chefidle;
	private static boolean chefWalk;
	/**
	 * True after reset. It selects chefAnim and makes the next walk head to BURGERSTAND; when
	 * false, chefAnim2 with the addtionalY offset is drawn and the walk heads back to getX/getY.
	 * Each finished walk flips it.
	 */
	private boolean isInfronOFbbq;
	private int kitchenX,kitchenY;
	private ENAnimation chefAnim,chefWalkAnim,chefSleepAnim,chefIdleAnim,chefAnim2;
	private int chefX,chefY,paintY;
	private  GAnim sheffSleepingAnim;
	
	private  GAnim sheffyewingAnim;
	
	private  GAnim sheffWorkAnim,zAnim;
	private boolean isZAnimPlay=false;
	private static int  zAnimCounter;
	/**
	 * -1 marks the kitchen as locked (see isUnlocked); 0 to 3 are counter upgrade levels.
	 */
	private int unitUpgradeNo = 0;
	private int unitUnlockedPrice =1000;
	private int unitUpgradePrice = 1000;
	private int counter;
	/**
	 * Five star effects with random positions in xyArrForStarEffect, created in load and reset in
	 * reset for restaurants 0/1.
	 */
	private Effect[] starEffect = new Effect[5];
	private int[][] xyArrForStarEffect=new int[5][2];
	/**
	 * Indexed by the raw unitUpgradeNo in getMaxCount, so only levels 0 to 3 are valid there.
	 */
	int[] snaksUpgradeCount = new int[] { 4,4,6,8 };
	private LineWalker line;
	private ENAnimationGroup group = null ;
	private int addtionalY=0;
	boolean isAnimComplete=false;
	 boolean isHandle=false;
	private Kitchen() {
		line = new LineWalker();
		
	}

	/**
	 * Scales BURGERSTAND in place to the screen, so calling it again would scale the already
	 * scaled values a second time.
	 */
	public static void port() {
		
		BURGERSTAND[0] = Util.getScaleValue(BURGERSTAND[0], Constants.master_X_Scale);
		BURGERSTAND[1] = Util.getScaleValue(Constants.getChangeY(BURGERSTAND[1]), Constants.master_Y_Scale);
		
	}
	
	public static Kitchen getInstance() {
		if (kitchen == null) {
			kitchen = new Kitchen();
		}
		return kitchen;
	}
	
	/**
	 * In the greyed mode (canvas state other than 15 while CottageManager.isSetAlpha()), the
	 * kitchen is tinted grey and only stands whose stock is not full keep the normal paint, which
	 * makes them stand out.
	 */
	public void paint( Canvas canvas,Paint paint) {
			if (ResortTycoonCanvas.getCanvasState() != 15
								&& CottageManager.isSetAlpha()) {
				paintKitchen( canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
						} else {
							paintKitchen( canvas, paint);
						}
			
			// Locked stands are skipped, so nothing is drawn for them.
			for (int i = 0; i < paintElement.size(); i++) {
				SnaksStand unit = (SnaksStand) paintElement.elementAt(i);
				
					if(unit.isUnlocked()){
					
						if (ResortTycoonCanvas.getCanvasState() != 15
								&& CottageManager.isSetAlpha()) {
							if(unit.isStockNotFulled()) {
								unit.paint(canvas,paint);
							}
							else {
								unit.paint( canvas,
										ResortTycoonCanvas.paintGreyWithAplhaTint);
							}
								} else {
									unit.paint( canvas, paint);
								}
					}
				
			}
	}
	
	private void paintKitchen( Canvas canvas,Paint paint) {
		// Only restaurant 2 draws the ENAnimation chef; restaurant 3 matches neither branch and
		// draws nothing here.
		if (ResortTycoonCanvas.getRestaurantID() == 2) {
			
			// The caller's alpha is saved here and restored after the chef render, so nothing done
			// to the paint during rendering leaks out.
			int tempAlpha = paint.getAlpha();
			if (chefWalk) {
				
				if(isInfronOFbbq) {
					
					chefWalkAnim.render(canvas, chefX, chefY, group, paint, false, 1, 0);
				}else{
					
					chefWalkAnim.render(canvas, chefX, chefY, group, paint, false, 0, 0);
				}
			} else {
				
				if (!chefidle) {
			
					if(!isInfronOFbbq){
						// The addtionalY drop applies only at the counter side. In the sleep
						// branch, paintY keeps whatever the last working frame set.
						paintY=addtionalY;
					}else{
						paintY=0;
					}
					if(anchor==0 || anchor==1) {
						
						if(isInfronOFbbq){
							chefAnim.render(canvas, chefX, chefY, group, paint, false, 0, 0);
						}else{
							chefAnim2.render(canvas, chefX, chefY+paintY, group, paint, false, 0, 0);
						}
					}else {
						chefIdleAnim.render(canvas, chefX, chefY+paintY, group, paint, false, 0, 0);
					}
					
				} else {
					chefSleepAnim.render(canvas, chefX, chefY+paintY, group, paint, false, 0, 0);
				}
			
			}
			paint.setAlpha(tempAlpha);

		} else if (ResortTycoonCanvas.getRestaurantID() == 0
				|| ResortTycoonCanvas.getRestaurantID() == 1) {

			// getUnitUpgradeNo maps locked (-1) to 0, so a locked kitchen still draws the level-0
			// counter image.
			if (getUnitUpgradeNo() == 0) {
				
				if (Constants.SNACKS_COUNTER_KITCHEN_1.getImage() != null) {
					GraphicsUtil.drawBitmap(canvas,Constants.SNACKS_COUNTER_KITCHEN_1.getImage(),getX(), getY(), 272,paint);
				}

			} else if (getUnitUpgradeNo() == 1 || getUnitUpgradeNo() == 2
					|| getUnitUpgradeNo() == 3) {
				if (Constants.SNACKS_COUNTER_KITCHEN_2.getImage() != null) {
					GraphicsUtil.drawBitmap(canvas,Constants.SNACKS_COUNTER_KITCHEN_2.getImage(),getX(), getY() , 272,paint);
				}
			}
			
			// The chef is drawn only in canvas state 15 and only once the kitchen is unlocked.
			if (ResortTycoonCanvas.getCanvasState() == 15
					&& isUnlocked()) {

				if (!chefidle) {
					sheffWorkAnim
							.render(canvas, getX()+Constants.POP_UP_PADDING,  getY() -Constants.POP_UP_PADDING, 0, true, paint);
				} else {

					// When idle, the yawn plays once after being reset in update, then the
					// sleeping loop takes over with the Z animation overlaid while isZAnimPlay is
					// set.
					if (!sheffyewingAnim.isAnimationOver()) {

						sheffyewingAnim
								.render(canvas, getX()+Constants.POP_UP_PADDING,  getY() -Constants.POP_UP_PADDING, 0, false, paint);
					} else {

						sheffSleepingAnim
								.render(canvas, getX()+Constants.POP_UP_PADDING,  getY() -Constants.POP_UP_PADDING, 0, true, paint);

						if (isZAnimPlay) {

							zAnim.render(canvas, getX(), getY(), anchor, false, paint);
						}
					}

				}
			}

		}

	}
	
	/**
	 * Rebuilds everything for the current restaurant; it must run before update, paint or reset,
	 * because those use the stands and animations created here.
	 */
	public void load(int unitupgradecount, GTantra resturantTantra1,
			GTantra bbqTantra) {
		// These are cleared first so that restaurants 2 and 3, which skip the capture below,
		// return null from the module getters instead of bitmaps from an earlier restaurant.
		upgradeTwo = null;
		upgradeOne = null;
		upgradeBasic = null;
		
		getOpenSnaksCounter().removeAllElements();
		
		// The parity of a random number from 10 to 100 picks a starting anchor of 0 or 1.
		if( Util.getRandomNumber(10, 100) %2 == 0 ) {
			anchor=0;
		}else {
			anchor=1;
		}
			// Both stands default to the kitchen counter GTantra; restaurants 2 and 3 replace
			// these with the two tantras passed in.
			GTantra openSnakFrontTantra = ResortTycoonCanvas.getInstance().getKitchencounter();
			GTantra openSnakBackTantra = ResortTycoonCanvas.getInstance().getKitchencounter();
		
		if(ResortTycoonCanvas.getRestaurantID()==2 || ResortTycoonCanvas.getRestaurantID()==3) {
			 openSnakFrontTantra=resturantTantra1;
			 openSnakBackTantra=bbqTantra;
			
		}
		
		unitUpgradeNo = unitupgradecount;
		if(ResortTycoonCanvas.getRestaurantID()==2 || ResortTycoonCanvas.getRestaurantID()==3) {
			
			
			// On the demo screen, both stands load at level 2 instead of the levels stored for the
			// restaurant.
			if(ResortTycoonCanvas.isFromDemoScreen()) {
				
				final StandParent sandwichStand = new SandwichStand();
				sandwichStand.load(2, openSnakFrontTantra,
						LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(),
								0),
						ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[0],
						ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[0],false);
				
				getOpenSnaksCounter().add(sandwichStand);
				
				final StandParent greenstand = new GreenSaladStand();
				greenstand.load(2, openSnakBackTantra,
						LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(),
								1),
						ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[1],
						ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[1],false);
				
				getOpenSnaksCounter().add(greenstand);
				
			}else {
				
				
				final StandParent sandwichStand = new SandwichStand();
				sandwichStand.load(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[0],
						openSnakFrontTantra,
						LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(),
								0),
						ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[0],
						ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[0],false);
				
				getOpenSnaksCounter().add(sandwichStand);
				
				final StandParent greenstand = new GreenSaladStand();
				greenstand.load(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[1],
						openSnakBackTantra,
						LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(),
								1),
						ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[1],
						ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[1],false);
				
				getOpenSnaksCounter().add(greenstand);
			}
			
			// The chef animations are nulled before loading, so a failed load below does not keep
			// animations from another restaurant.
			group = null;
			chefAnim=null;
			chefWalkAnim=null;
			chefSleepAnim=null;
			chefIdleAnim=null;
	
			if(ResortTycoonCanvas.getRestaurantID()==2) {
				try {

					// This is 100 * SCREEN_HEIGHT / 1142, and DEFAULT_SCALE - 100 is passed to
					// load and port. A height of 1142 gives 0, and a height of 800 gives 70.05,
					// which becomes -29.
					float DEFAULT_SCALE  = (100 * (Constants.SCREEN_HEIGHT))/1142.0f;
				
					group = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/Chef.clips",ResortTycoonActivity.getInstance()));
					
					ImagePack pack = new ImagePack();
					pack.load(GTantra.getFileByteData("/Chef.modules",ResortTycoonActivity.getInstance()),(int)(DEFAULT_SCALE-100),(int)(DEFAULT_SCALE-100));
					group.setImagePack(pack);
					group.port((int)(DEFAULT_SCALE-100),(int)(DEFAULT_SCALE-100));
				 
					// Each animation is cloned from the group by index, so each one keeps its own
					// frame state: 0 front work, 1 sleep, 2 counter work, 3 walk, 4 idle.
					chefAnim = group.getAnimation(0).clone();
					chefWalkAnim = group.getAnimation(3).clone();
					chefIdleAnim = group.getAnimation(4).clone();
					chefSleepAnim = group.getAnimation(1).clone();
					chefAnim2 = group.getAnimation(2).clone();
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			
			}
		
		} else if (ResortTycoonCanvas.getRestaurantID() == 0
				|| ResortTycoonCanvas.getRestaurantID() == 1) {
			
			// stands start locked until the kitchen counter unlocks them
			final StandParent sandwichStand = new SandwichStand();
			sandwichStand.load(-1, openSnakFrontTantra,
					LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(),
							0),
					ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[0],
					ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[0],false);
			
			getOpenSnaksCounter().add(sandwichStand);
			
			final StandParent greenstand = new GreenSaladStand();
			greenstand.load(-1, openSnakBackTantra,
					LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(),
							1),
					ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[1],
					ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[1],false);
			
			getOpenSnaksCounter().add(greenstand);
		}
		
		
		if (ResortTycoonCanvas.getRestaurantID() != 2
				&& ResortTycoonCanvas.getRestaurantID() != 3) {
			// Modules 5, 6 and 4 are captured before loadSnaksCounter overwrites those same
			// modules for levels 1 to 3, so the getters keep returning the original images.
			upgradeBasic = ResortTycoonCanvas.getInstance().getKitchencounter()
					.getModuleImage(5);
			upgradeOne = ResortTycoonCanvas.getInstance().getKitchencounter().getModuleImage(6);
			upgradeTwo = ResortTycoonCanvas.getInstance().getKitchencounter().getModuleImage(4);
			saladIcon = ResortTycoonCanvas.getInstance().getKitchencounter().getModuleImage(2);
			sandwichIcon = ResortTycoonCanvas.getInstance().getKitchencounter().getModuleImage(3);
		
			sheffWorkAnim = new GAnim(ResortTycoonCanvas.getInstance().getSheffTantra(), 0);
			sheffyewingAnim = new GAnim(ResortTycoonCanvas.getInstance().getSheffTantra(), 1);
			zAnim = new GAnim(ResortTycoonCanvas.getInstance().getSheffTantra(), 3);
			// Needs both stands already in openSnaksCounter, because it sets their upgrade level
			// and maximum stock through elementAt(0) and elementAt(1).
			loadSnaksCounter();
			sheffSleepingAnim = new GAnim(ResortTycoonCanvas.getInstance().getSheffTantra(), 2);
			
		
		}
		
		paintElement.removeAllElements();
		for (int i = 0; i < getOpenSnaksCounter().size(); i++) {
			final StandParent unit = (StandParent) getOpenSnaksCounter().elementAt(i);
			// Each stand's stock cap is set from its own upgrade level before it is sorted into
			// paintElement.
			unit.setMaximumStockCounter(unit.getMaxUnitOnUpgrade());
			InsertionSort.getInstance().insertTosortedPosition(unit, paintElement);
		}
		if (ResortTycoonCanvas.getRestaurantID() != 2
				&& ResortTycoonCanvas.getRestaurantID() != 3) {
			
			for (int i = 0; i < xyArrForStarEffect.length; i++) {
				
				// Star positions are random, within the counter's width and the top half of its
				// height; for example, x = 100 and width = 80 gives 100 to 180.
				xyArrForStarEffect[i][0]=Util.getRandomNumber(getX(),
						getX() + getWidth());
				xyArrForStarEffect[i][1]=Util.getRandomNumber(getY(), getY() + (getHeight() >> 1));
				
				try {
					starEffect[i] = ResortTycoonCanvas.cleaningEffect.createEffect(2);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
		}
		// Runs last, because reset needs the animations, star effects and stands created above.
		reset();
	}
	
	
	
	/**
	 * Releases only the chef graphics of the current restaurant and unloads each stand; the
	 * openSnaksCounter vector itself is left filled until the next load clears it.
	 */
	public void unLoad() {
		if (ResortTycoonCanvas.getRestaurantID() != 2
				&& ResortTycoonCanvas.getRestaurantID() != 3) {
			sheffWorkAnim=null;
			sheffyewingAnim=null;
			zAnim=null;
			sheffSleepingAnim=null;
		} else if(ResortTycoonCanvas.getRestaurantID() == 2){
			
			if(group!=null){
				group.unload();
		
				chefAnim=null;
				chefWalkAnim=null;
				chefIdleAnim=null;
				chefSleepAnim=null;
				chefAnim2=null;
			}
			
		}
		
		for (int i = 0; i < openSnaksCounter.size(); i++) {
			SnaksStand stand = (SnaksStand) openSnaksCounter.elementAt(i);
			stand.unLoad();
		}
	}

	/**
	 * Restaurants 0/1 time everything in frames. Restaurant 2 times in finished animation loops:
	 * sleep after 6, wake after 3 sleep loops, and walk after 3 loops.
	 */
	public void reset() {
		
		chefWalk=false;
		if(ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
			sheffWorkAnim.reset();
			sheffyewingAnim.reset();
		
			zAnim.reset();
		
			minFlipTime=100;
			maxFlipTime=150;
			sheffSleepingAnim.reset();
			sheffWorkTime=400;
			sheffidleTime=100;
			for (int i = 0; i < xyArrForStarEffect.length; i++) {
				starEffect[i].reset();
				
			}
			 
			// The first flip interval is random; for example, 120 re-randomizes the anchor at
			// frames 120, 240 and 360 before the 400-frame work phase ends.
			flipTime= Util.getRandomNumber(minFlipTime, maxFlipTime);
			
		} else if(ResortTycoonCanvas.getRestaurantID() == 2){
			
			minFlipTime=22;
			maxFlipTime=66;
			chefAnim.reset();
			chefSleepAnim.reset();
			chefWalkAnim.reset();
			chefIdleAnim.reset();
			chefAnim2.reset();
			sheffidleTime=2;
			changeIdleAnimTime=1;
			sheffWorkTime=6;
			sheffSwitchTime=2;
			flipTime= 4;
			sheffSwitchTimeCounter=0;
			
		}
		minflipTimeForIdle =  150;
		maxflipTimeForIdle = 200;
		
		chefidle=false;
		isInfronOFbbq=true;
	
		
		sheffidleCounter=0;
		
		
		for (int i = 0; i < getOpenSnaksCounter().size(); i++) {
			StandParent stand = (StandParent) getOpenSnaksCounter().elementAt(i);
			stand.reset();
		}
		// Reads the green salad stand's level, so the stands must already be loaded.
		resetChefPostion();
		
	}

	
	public void resetChefPostion() {
		// The chef's position takes the map offset once, at reset time, while the kitchen position
		// stays unshifted and has the offset added on every getX/getY call.
		chefX=GameConstantPosition.SNAKS_COUNTER_KITCHEN_X[ResortTycoonCanvas.getRestaurantID()];
		chefY=GameConstantPosition.SNAKS_COUNTER_KITCHEN_Y[ResortTycoonCanvas.getRestaurantID()];
		
		kitchenX=GameConstantPosition.SNAKS_COUNTER_KITCHEN_X[ResortTycoonCanvas.getRestaurantID()];
		kitchenY=GameConstantPosition.SNAKS_COUNTER_KITCHEN_Y[ResortTycoonCanvas.getRestaurantID()];
		
		// At green salad levels 1 and 2, the chef is drawn PADDING lower when on the counter side.
		if(getGreenSaladStand().getUnitUpgradeNo()==1 || getGreenSaladStand().getUnitUpgradeNo()==2){
			addtionalY=Constants.PADDING;
		}else{
			addtionalY=0;
		}
		chefX+=Constants.mapXY.getMapX();
		chefY+=Constants.mapXY.getmapY();
		
	}
	
	public void update() {
		// Cleared every frame so that only a loop finishing in this update triggers the restaurant
		// 2 transitions.
		isAnimComplete=false;
		refreshingLayer();
		
		if(ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
			
			if(ResortTycoonCanvas.getCanvasState() == 13  && isUnlocked()){
				
				// In canvas state 13, an unlocked kitchen steps the bouncing counter used by
				// moveArrow.
				moveArrow();
			}
			
			if (!chefidle) {
				sheffWorkCounter=sheffWorkCounter+1;
			
				final int randomNumb = Util.getRandomNumber(10, 100);
				if (sheffWorkCounter % flipTime == 0) {

					if (randomNumb % 2 == 0) {
						anchor = 0;
					} else {
						anchor = 1;
					}
				}
				if (sheffWorkCounter >= sheffWorkTime) {
					sheffWorkCounter = 0;
					chefidle = true;
				
					sheffyewingAnim.reset();

					// The interval for replaying the yawn is drawn from 150 to 200 frames for this
					// idle phase.
					flipTimeForIdle= Util.getRandomNumber(minflipTimeForIdle, maxflipTimeForIdle);
				
				}

			} else {
				sheffidleCounter = sheffidleCounter + 1;
				
				if (sheffidleCounter % flipTimeForIdle == 0 && sheffyewingAnim.isAnimationOver()) {

					changeIdleAnimation();

				}
				
				if(!isZAnimPlay) {
					// The idle time is shifted right by a random amount to get the Z trigger
					// period; for example, 100 >> 2 = 25 starts Z whenever the idle counter is a
					// multiple of 25.
					if(sheffidleCounter%(sheffidleTime>>Util.getRandomNumber(2, 4))==0) {
						isZAnimPlay=true;
					}
				}
				
				if(isZAnimPlay){
					if(zAnim.isAnimationOver()) {
						// With zAnimCounter at 1 or less, the Z animation stops after one play and
						// waits for the next trigger.
						if(zAnimCounter>1) {
							zAnimCounter++;
							
						} else {
							isZAnimPlay=false;
						}
						zAnim.reset();
						
					}
				}
				

				// After more than sheffidleTime idle frames (101 with the reset values), work
				// resumes with a new flip interval and a random anchor.
				if (sheffidleCounter > sheffidleTime) {
					flipTime= Util.getRandomNumber(minFlipTime, maxFlipTime);
					sheffidleCounter=0;
					
					chefidle = false;
					if( Util.getRandomNumber(10, 100) %2 == 0 ) {
						anchor=0;
					}else {
						anchor=1;
					}
					sheffWorkCounter=0;

				}

			}
		
			
		} else if(ResortTycoonCanvas.getRestaurantID() == 2){
		
			if (chefWalk) {
				if (!line.isOver()) {
					// Moves PADDING/2 along the line each update, and the chef is placed exactly
					// on the walker's point.
					line.update(Constants.PADDING>>1);
					chefX = line.getX() ;
					chefY = line.getY() ;
				}else{
					
					chefWalk=false;
					// XOR with true toggles the side, so the next walk goes back the other way.
					isInfronOFbbq=isInfronOFbbq ^true;
					anchor=0;
					
				}
				
			}else {

				if (!chefidle) {
	
					 if(anchor==0 || anchor==1) {
						
						if(isInfronOFbbq){
							isAnimComplete= chefAnim.isAnimOver();
						}else{
							isAnimComplete=chefAnim2.isAnimOver();
						}
					}else {
						isAnimComplete=chefIdleAnim.isAnimOver();
					}
					
					
					// All three working and idle animations are rewound, so whichever one the new
					// anchor picks starts from its first frame.
					if(isAnimComplete){
						sheffSwitchTimeCounter++;
						sheffWorkCounter++;
						chefIdleAnim.reset();
						chefAnim2.reset();
						chefAnim.reset();
					}
					// With changeIdleAnimTime 1, every finished loop switches to idle (anchor 2).
					// On every fourth loop the flip below then turns 2 into 0, so the working
					// animation returns.
					if(sheffWorkCounter%changeIdleAnimTime==0 && isAnimComplete) {
						anchor=2;
					}
					if (sheffWorkCounter % flipTime == 0 && isAnimComplete) {

						if (anchor == 0) {
							anchor = 1;
						} else {
							anchor = 0;
						}
					}
					
					// walk between the burger stand and the kitchen counter
					if(sheffSwitchTimeCounter>sheffSwitchTime && isAnimComplete && getGreenSaladStand().isUnlocked()) {
						// This needs more than sheffSwitchTime finished loops (3 with the reset
						// values), and the counter is cleared so the count starts again after the
						// walk.
						chefWalk=true;
						sheffSwitchTimeCounter=0;
						if(isInfronOFbbq){
							// The burger stand target gets the current map offset added, matching
							// how getX and getY are offset for the walk back.
							line.init(chefX, chefY, BURGERSTAND[0]+Constants.mapXY.getMapX(), BURGERSTAND[1]+Constants.mapXY.getmapY());
						}else{
							
							line.init(chefX, chefY, getX(), getY());
						}
					}
				
					// After sheffWorkTime finished loops (6), the chef sleeps, and all cycle
					// counters restart.
					if (sheffWorkCounter >= sheffWorkTime && isAnimComplete) {
						sheffSwitchTimeCounter=0;
						chefSleepAnim.reset();
						sheffWorkCounter = 0;
						sheffidleCounter=0;
						chefidle = true;
				
						flipTimeForIdle= Util.getRandomNumber(minflipTimeForIdle, maxflipTimeForIdle);
					}

				} else {
					
					// While asleep, the counter advances once per finished sleep loop instead of
					// once per frame.
					if(chefSleepAnim.isAnimOver()) {
						
						sheffidleCounter=sheffidleCounter+1;
						chefSleepAnim.reset();
						
					}
					// More than sheffidleTime loops (3 with the reset values) wakes the chef on
					// the working animation.
					if (sheffidleCounter > sheffidleTime) {
						sheffSwitchTimeCounter=0;
						chefAnim.reset();
						chefIdleAnim.reset();
						chefAnim2.reset();
						sheffidleCounter=0;
						chefidle = false;
						anchor=0;
						sheffWorkCounter=0;

					}

				}	
			}
			
		}
		
		
		// Only unlocked stands get updated.
		for (int i = 0; i < getOpenSnaksCounter().size(); i++) {
			SnaksStand stand = (SnaksStand) getOpenSnaksCounter().elementAt(i);
			if (stand.isUnlocked()) {
				stand.update();
			}
		}
	}
	
	

	/**
	 * Clears and refills paintElement on every update, so the draw order follows the stands'
	 * current state.
	 */
	private void refreshingLayer(){
		paintElement.removeAllElements();
		for (int i = 0; i < getOpenSnaksCounter().size(); i++) {
			final StandParent unit = (StandParent) getOpenSnaksCounter().elementAt(i);
			InsertionSort.getInstance().insertTosortedPosition(unit, paintElement);
		}
	
	}
	
	private void changeIdleAnimation(){
		sheffyewingAnim.reset();
	}

	public int getX() {

		// The map scroll offset is added on every call, so the kitchen moves with the map.
		return kitchenX + Constants.mapXY.getMapX();

	}

	public int getY() {
		return kitchenY + Constants.mapXY.getmapY();
	}
	
	public int counterX() {

		return GameConstantPosition.SNAKS_COUNTER_START_X + Constants.mapXY.getMapX();

	}

	public int counterY() {
		return GameConstantPosition.SNAKS_COUNTER_START_Y + Constants.mapXY.getmapY();
	}

	public int getWidth() {
		if (getUnitUpgradeNo() == 0) {
			return Constants.SNACKS_COUNTER_KITCHEN_1.getWidth();
		} else if (getUnitUpgradeNo() == 1 || getUnitUpgradeNo() == 2
				|| getUnitUpgradeNo() == 3) {
			return Constants.SNACKS_COUNTER_KITCHEN_2.getWidth();
		}

		// Levels outside 0 to 3 fall back to a width of 20, and getHeight does the same for
		// height.
		return 20;
	}

	public int getHeight() {
		if (getUnitUpgradeNo() == 0) {
			return Constants.SNACKS_COUNTER_KITCHEN_1.getHeight();
		} else if (getUnitUpgradeNo() == 1 || getUnitUpgradeNo() == 2
				|| getUnitUpgradeNo() == 3) {
			return Constants.SNACKS_COUNTER_KITCHEN_2.getHeight();
		}

		return 20;
	}

	
	@Override
	public int getObjectTileID() {
		return 0;
	}

	@Override
	public int getObjectPositionY() {
		// Reports the kitchen's screen Y as its YPositionar position.
		return this.getY();
	}


	public int getUnitUpgradeNo() {
		// Locked (-1) is reported as 0 so that image and size lookups have a valid level.
		return unitUpgradeNo==-1 ? 0 : unitUpgradeNo;
	}


	/**
	 * Only restaurants 0 and 1 refresh the counter artwork and the stands; for the others, the
	 * level is just stored.
	 */
	public void upgradeSnaksCounter(int upgradeno) {
		setUnitUpgradeNo(upgradeno );
		if (ResortTycoonCanvas.getRestaurantID() == 0
				|| ResortTycoonCanvas.getRestaurantID() == 1) {
			loadSnaksCounter();
		}
	}

	/**
	 * Levels 1, 2 and 3 put the captured module 5, 6 and 4 images respectively into all three
	 * modules. The stands get level 0 when the kitchen is at 0 or 1, and level minus one above
	 * that, so kitchen level 3 gives stands at 2.
	 */
	private void loadSnaksCounter() {

		switch (getUnitUpgradeNo()) {
		case -1 :
		case 0:
			Constants.SNACKS_COUNTER_KITCHEN_1.loadImage();
			break;
		case 1:
			ResortTycoonCanvas.getInstance().getKitchencounter()
					.replaceModuleImage(5, getupgradeOneModule());
			ResortTycoonCanvas.getInstance().getKitchencounter()
					.replaceModuleImage(6, getupgradeOneModule());
			ResortTycoonCanvas.getInstance().getKitchencounter()
					.replaceModuleImage(4, getupgradeOneModule());
			Constants.SNACKS_COUNTER_KITCHEN_2.loadImage();
			break;
		case 2:

			ResortTycoonCanvas.getInstance().getKitchencounter()
					.replaceModuleImage(5, getupgradeTwoModule());
			ResortTycoonCanvas.getInstance().getKitchencounter()
					.replaceModuleImage(6, getupgradeTwoModule());
			ResortTycoonCanvas.getInstance().getKitchencounter()
					.replaceModuleImage(4, getupgradeTwoModule());
			Constants.SNACKS_COUNTER_KITCHEN_2.loadImage();
			break;

		case 3:
			ResortTycoonCanvas.getInstance().getKitchencounter()
					.replaceModuleImage(5, getupgradeThreeModule());
			ResortTycoonCanvas.getInstance().getKitchencounter()
					.replaceModuleImage(6, getupgradeThreeModule());
			ResortTycoonCanvas.getInstance().getKitchencounter()
					.replaceModuleImage(4, getupgradeThreeModule());
			Constants.SNACKS_COUNTER_KITCHEN_2.loadImage();

			break;
		case 4:
			ResortTycoonCanvas.getInstance().getKitchencounter()
					.replaceModuleImage(5, getupgradeThreeModule());
			ResortTycoonCanvas.getInstance().getKitchencounter()
					.replaceModuleImage(6, getupgradeThreeModule());
			ResortTycoonCanvas.getInstance().getKitchencounter()
					.replaceModuleImage(4, getupgradeThreeModule());
			break;

		}
		
		if(unitUpgradeNo == 0){
			
			((SnaksStand) getOpenSnaksCounter().elementAt(0))
					.setUnitUpgradeNo(0);
		}else 
			if(unitUpgradeNo == 1){
				((SnaksStand) getOpenSnaksCounter()
						.elementAt(0))
						.setUnitUpgradeNo(0);

				((SnaksStand) getOpenSnaksCounter()
						.elementAt(1))
						.setUnitUpgradeNo(0);
			}else 
				if(unitUpgradeNo > 1){

					((SnaksStand) getOpenSnaksCounter().elementAt(
							0)).setUnitUpgradeNo(unitUpgradeNo -1);

					((SnaksStand) getOpenSnaksCounter().elementAt(
							1)).setUnitUpgradeNo(unitUpgradeNo -1);
				}
		
		// A locked kitchen leaves the stands' stock caps untouched.
		if(unitUpgradeNo != -1){
			((SnaksStand) getOpenSnaksCounter().elementAt(
					0))
					.setMaximumStockCounter(((SnaksStand) getOpenSnaksCounter()
							.elementAt(0))
							.getMaxUnitOnUpgrade());

			((SnaksStand) getOpenSnaksCounter().elementAt(
					1))
					.setMaximumStockCounter(((SnaksStand) getOpenSnaksCounter()
							.elementAt(1))
							.getMaxUnitOnUpgrade());
		}

	}

	public boolean isUnlocked() {
		return unitUpgradeNo == -1 ? false : true;
	}
	
	public StandParent getGreenSaladStand() {
		
		// Index 1 holds the green salad stand because load always adds it second.
		return (StandParent) getOpenSnaksCounter().elementAt(1);
	}
	
	
	public StandParent getSandwichStand(){
		return (StandParent) getOpenSnaksCounter().elementAt(0);

	}
	

	private void setUnitUpgradeNo(int unitUpgradeNo) {
		this.unitUpgradeNo = unitUpgradeNo;
	}

	public int getUnitUnlockedPrice() {
		return unitUnlockedPrice;
	}

	public void setUnitUnlockedPrice(int unitUnlockedPrice) {
		this.unitUnlockedPrice = unitUnlockedPrice;
	}

	public int getUnitUpgradePrice() {
		return unitUpgradePrice;
	}

	public void setUnitUpgradePrice(int Costing) {
		this.unitUpgradePrice = Costing;
	}

	/**
	 * Holds the original module 5 image captured in load; loadSnaksCounter uses it for level 1.
	 */
	Bitmap upgradeBasic;
	public Bitmap getupgradeOneModule() {
		return upgradeBasic;
	}

	Bitmap upgradeOne;
	public Bitmap getupgradeTwoModule() {
		return upgradeOne;
	}

	Bitmap upgradeTwo;
	public Bitmap getupgradeThreeModule() {
		return upgradeTwo;
	}

	Bitmap saladIcon;

	public Bitmap getSaladIconModule() {
		return saladIcon;
	}

	Bitmap sandwichIcon;

	public Bitmap getSandwichIconModule() {
		return sandwichIcon;
	}

	/**
	 * Reports a tap as handled when it lands inside any unlocked stand of an unlocked kitchen,
	 * without acting on it.
	 */
	public boolean pointerPressed(int x, int y) {

		if (isUnlocked()) {
			// Walks the stands from the last to the first, so the green salad stand is hit-tested
			// before the sandwich stand.
			for (int i = getOpenSnaksCounter().size() - 1; i>=0 ; i--) {
				final SnaksStand unit = (SnaksStand) getOpenSnaksCounter().elementAt(i);
				if (Util.isInRect(unit.getX(), unit.getY(),
						unit.getWidth(), unit.getHeight(), x,
						y)) {

					if (unit.isUnlocked()) {
						return true;

					}
				}
			}
		}
		return false;
	}
	

	public boolean pointerReleased(final int x, final int y) {
		isHandle=false;
		
		if (isUnlocked()) {
			for (int i = getOpenSnaksCounter().size() - 1; i>=0 ; i--) {
				final SnaksStand unit = (SnaksStand) getOpenSnaksCounter().elementAt(i);
				if (Util.isInRect(unit.getX(), unit.getY(),
						unit.getWidth(), unit.getHeight(), x,
						y)) {

					if (unit.isUnlocked() ) {


						// Outside engine state 5, a release on an unlocked stand serves the order
						// if the Hero is on the stand's node, and otherwise queues that node as
						// the Hero's next destination.
						if(ResortTycoonEngine.getEngineState()!=5) {
							
							if (Hero.getInstance().getCurrentNode()
									.getNodeId() == unit.getCurrentNode()
									.getNodeId()) {

								SoundManager.getInstance().playSound(12);
								Hero.getInstance().handleOrder();
								return true;
							} else {

								SoundManager.getInstance().playSound(12);
								Hero.getInstance().addNextDestination(HotelGraph.getPrimaryPath()
										.getNodeWithID(unit.getCurrentNode().getNodeId()));

								unit.getClicked();
								return true;
							} 
						}else{
							
							// during the tutorial only the sandwich stand step reacts
							if (HotelIntroductionMenu.getInstance().getIndexID()==28) {
								if(unit instanceof SandwichStand){
									if (Hero.getInstance().getCurrentNode()
											.getNodeId() == unit.getCurrentNode()
											.getNodeId()) {

										SoundManager.getInstance().playSound(12);
										Hero.getInstance().handleOrder();
										return true;
									} else {

										SoundManager.getInstance().playSound(12);
										Hero.getInstance().addNextDestination(HotelGraph.getPrimaryPath()
												.getNodeWithID(unit.getCurrentNode().getNodeId()));

										unit.getClicked();
										return true;
									} 
								}
							}
							
						}
						
					}
				}
			}
		}
		return false;
	}

	public boolean pointerDragged(int x,int y) {

		return false;
	}

	public int getMaxCount() {
		// Uses the raw level, so a locked kitchen (-1) would index out of range; level 2, for
		// example, gives 6.
		return  snaksUpgradeCount[unitUpgradeNo];
	}
	public static Vector getOpenSnaksCounter() {
		return openSnaksCounter;
	}

	public static void setOpenSnaksCounter(Vector openSnaksCounter) {
		// Replaces the shared static list, which every method here then reads and indexes at 0 and
		// 1.
		Kitchen.openSnaksCounter = openSnaksCounter;
	}
	
	private boolean counterMoveUp;
	
	/**
	 * Moves counter up to 5, then back down to 0, and repeats, one step per call.
	 */
	private void moveArrow() {
		if(!counterMoveUp) {
			counter=counter+1;
			if(counter>= 5) {
				counterMoveUp=true;
			}
		}else {
			counter=counter-1;
			if(counter<=0) {
				counterMoveUp=false;
			}
		}

	}
}
