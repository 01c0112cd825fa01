/*
 * Runs one shared pool attraction whose form depends on the current restaurant ID: ID 2 is an
 * animated water scooter, ID 3 is a camel ride with idle, eating and click animations, and IDs 0
 * and 1 draw a fixed pool bitmap. port() scales the static coordinate tables to the screen,
 * reset() copies the first leg of the ride for the current restaurant, load() fetches the clips,
 * and setOccupy(true) starts a ride on the shared LineWalker. Each frame update() moves the walker
 * and, when a leg ends, uses moveCounter to start the next leg. paint() and paintCamelRide() then
 * draw whatever state update() left behind. The pointer methods hit-test a box centred on getX()
 * and rising from getY() to play the camel click clip.
 */
package com.garlevel.resorttycoon.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.algoritham.YPositionar;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.animlib.basicelements.APShapeElement;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.util.GameActivity;
import com.garlevel.util.LineWalker;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

public class SwimmingPool implements YPositionar {

	/**
	 * Stand anchor per restaurant ID; getX() and getY() read it only for IDs 2 and 3.
	 */
	private static int[][] standXY = {{1022, 586}, {1022, 586}, {1236, 375}, {1162,730}};
	/**
	 * First ride leg per restaurant ID as start x, start y, end x, end y; reset() copies the
	 * current row into the static start and end fields.
	 */
	private static int[][] lineXY = {{1346,818,1150,820}, {1346,800,1145,820}, {1223,363,1351,309}, {1162,730,750,1100}};
	private static int linefinalX;
	private static int linefinalY;
	
	private static int lineinitialX;
	private static int lineinitialY;
	
	/**
	 * Later leg that update() starts after a 30-frame pause; only rows 2 and 3 are read, because
	 * update() uses it only for IDs 2 and 3.
	 */
	private static int[][] line4 = {{0,0,0,0},{0,0,0,0},{1251,797,1348,446}, {1343, 524, 1162, 740}};
	/**
	 * Second leg of the ID 2 ride, started as soon as the first leg ends.
	 */
	private static int[][] line2 = {{0,0,0,0},{0,0,0,0},{1028,796,1490,557}, {1361, 509, 1088, 800}};
	/**
	 * Last leg of the ID 2 ride, walked with the reverse clip and at half the usual speed.
	 */
	private static int[] line3 = {1348, 446, 1293, 376};
	
	
	
	/**
	 * Screen position of the ID 3 stand bitmap; it also gives the depth reported while the camel
	 * is free.
	 */
	public static int camelRideStandX = 1008;
	public static int camelRideStandY = 572;

	/**
	 * Single walker shared by every ride type; update() copies its position into flaotX and floatY
	 * after each step.
	 */
	LineWalker line = new LineWalker();
	/**
	 * Width and height of the camel's touch box, filled by load() and returned by getWidth() and
	 * getHeight() for ID 3.
	 */
	private int[] camelRect = new int[2];
	private boolean isOccupy = false;
	private boolean isLocked = false;
	private boolean isMoveInrevee = false;
	private int flaotX;
	private int floatY;
	private int flaotTimer;
	/**
	 * Bob offset between 0 and 3, added to the ride's y by getFloatY().
	 */
	private int floatCounter = 0;
	/**
	 * -1 means the attraction is not bought; isUnlocked() and getUnitUpgradeNo() both test for it.
	 */
	private int tankUpgradeNO = -1;
	/**
	 * Frames already waited at the end of a leg; the next leg starts only after 30 of them.
	 */
	private int movableTimeOutSideScreen = 0;
	
	private static SwimmingPool tank = null;
	/**
	 * Camel idle cycle: animIdle1 loops until eatingTimePeriodCount passes 3, then animIdle plays
	 * totalEatingCount + 1 times, with a gap of 11 frames between plays.
	 */
	private boolean isEatingTimePeriod = false;
	private int eatingTimePeriodCount = 0;
	private int totalEatingCount;
	private int idleTimeForNextAnim;
	
	ENAnimationGroup boatGroup = null;
	ENAnimation animIdle;
	ENAnimation animIdle1;
	ENAnimation animMove;
	/**
	 * Holds clip 2 for the scooter, used on its return leg, or clip 0 for the camel, used when it
	 * is tapped.
	 */
	ENAnimation boatreverseOrcamelClick;
	int pressX;
	int pressY;
	private boolean isClickOnCamel;
	ENAnimationGroup  life_jacket_Seller = null;
	/**
	 * Paint alpha saved by paint() so it can be put back after the faded draw.
	 */
	int alpha;
	
	
	/**
	 * Which leg of the ride is running; update() moves it forward only when the walker reports
	 * isOver().
	 */
	private int moveCounter = 0;
	/**
	 * True while floatCounter is counting down toward 0.
	 */
	private boolean moveingDirection = false;
	

	private SwimmingPool() {
	}


	/**
	 * Rescales the static arrays in place, so each call scales values that were already scaled. Y
	 * values go through Constants.getChangeY() before Y scaling.
	 */
	public static void port() {
		camelRideStandX = Util.getScaleValue(camelRideStandX, Constants.master_X_Scale);
		camelRideStandY = Util.getScaleValue(Constants.getChangeY(camelRideStandY), Constants.master_Y_Scale);
		for (int i = 0; i < standXY.length; i++) {
			standXY[i][0] = Util.getScaleValue(standXY[i][0], Constants.master_X_Scale);
			standXY[i][1] = Util.getScaleValue(Constants.getChangeY(standXY[i][1]), Constants.master_Y_Scale);
		}
		
		line3[0] =  Util.getScaleValue(line3[0], Constants.master_X_Scale);
		line3[1] = Util.getScaleValue(Constants.getChangeY(line3[1]), Constants.master_Y_Scale);
		
		line3[2] =  Util.getScaleValue(line3[2], Constants.master_X_Scale);
		line3[3] = Util.getScaleValue(Constants.getChangeY(line3[3]), Constants.master_Y_Scale);
		
		for (int i =0; i < 4;i++){
			line2[i][0] =  Util.getScaleValue(line2[i][0], Constants.master_X_Scale);
			line2[i][1] = Util.getScaleValue(Constants.getChangeY(line2[i][1]), Constants.master_Y_Scale);
			
			line2[i][2] =  Util.getScaleValue(line2[i][2], Constants.master_X_Scale);
			line2[i][3] = Util.getScaleValue(Constants.getChangeY(line2[i][3]), Constants.master_Y_Scale);
			
			line4[i][0] =  Util.getScaleValue(line4[i][0], Constants.master_X_Scale);
			line4[i][1] = Util.getScaleValue(Constants.getChangeY(line4[i][1]), Constants.master_Y_Scale);
			
			line4[i][2] =  Util.getScaleValue(line4[i][2], Constants.master_X_Scale);
			line4[i][3] = Util.getScaleValue(Constants.getChangeY(line4[i][3]), Constants.master_Y_Scale);
		}
		
		
		// Only row 3 gets the getChangeY() treatment; rows 0 to 2 are scaled directly, then
		// adjusted for the lres and mres resource directories.
		for (int i = 0; i < lineXY.length; i++) {
			lineXY[i][0] =  Util.getScaleValue(lineXY[i][0], Constants.master_X_Scale);
			if(i==3){
			lineXY[i][1] = Util.getScaleValue(Constants.getChangeY(lineXY[i][1]), Constants.master_Y_Scale);
			
			lineXY[i][2] =  Util.getScaleValue(lineXY[i][2], Constants.master_X_Scale);
			lineXY[i][3] = Util.getScaleValue(Constants.getChangeY(lineXY[i][3]), Constants.master_Y_Scale);
			}else{
			// Under lres both y values get 10 added before scaling; after scaling the end y is
			// forced 5 pixels above the screen bottom and the start y moves down 5.
			if(Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")){
				lineXY[i][1] +=10;
			}
			
			if(Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")){
				lineXY[i][3] +=10;
			}
			
			lineXY[i][1] = Util.getScaleValue(lineXY[i][1], Constants.master_Y_Scale);
			lineXY[i][2] =  Util.getScaleValue(lineXY[i][2], Constants.master_X_Scale);
			lineXY[i][3] = Util.getScaleValue(lineXY[i][3], Constants.master_Y_Scale);
			if(Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")){
				lineXY[i][3] = Constants.SCREEN_HEIGHT - 5;
				lineXY[i][1] +=5;
			}
			// Under mres the leg ends exactly at the screen bottom and the end x moves 20 pixels
			// to the right.
			if(Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")){
				lineXY[i][3] = Constants.SCREEN_HEIGHT ;
				lineXY[i][2] += 20;
			}
			
			
			}
		}
	}

	public void load(int tankUpgradeNO) {
		this.tankUpgradeNO = tankUpgradeNO;
		// Clears the old clips first, so any clip this restaurant doesn't load stays null;
		// animIdle1 is set only for ID 3.
		boatGroup = null;
		animIdle = null;
		animMove = null;
		boatreverseOrcamelClick = null;
		animIdle1 = null;
		if (ResortTycoonCanvas.getRestaurantID() == 2) {
			try {
				
				boatGroup = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/waterscooter.clips", ResortTycoonActivity.getInstance()));
				ImagePack imp = new ImagePack();
				imp.load(GTantra.getFileByteData("/waterscooter.modules", ResortTycoonActivity.getInstance()), (int) (ImagePack.perY-100), (int) (ImagePack.perY-100));
				boatGroup.setImagePack(imp);
				boatGroup.port((int) (ImagePack.perX-100), (int) (ImagePack.perY-100));
				
				// Works on clones of the group's clips, each reset to its start before use.
				animIdle = boatGroup.getAnimation(0).clone();
				animMove = boatGroup.getAnimation(1).clone();
				boatreverseOrcamelClick = boatGroup.getAnimation(2).clone();
				animIdle.reset();
				animMove.reset();
				boatreverseOrcamelClick.reset();
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (ResortTycoonCanvas.getRestaurantID() == 3) {
			try {
				
				boatGroup = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/camel_egypt.clips", ResortTycoonActivity.getInstance()));
				ImagePack imp = new ImagePack();
				imp.load(GTantra.getFileByteData("/camel_egypt.modules", ResortTycoonActivity.getInstance()), (int) (ImagePack.perY-100), (int) (ImagePack.perY-100));
				boatGroup.setImagePack(imp);
				boatGroup.port((int) (ImagePack.perX-100), (int) (ImagePack.perY-100));
				
				animIdle = boatGroup.getAnimation(2).clone();
				animMove = boatGroup.getAnimation(5).clone();
				boatreverseOrcamelClick = boatGroup.getAnimation(0).clone();
				animIdle1 = boatGroup.getAnimation(3).clone();
				animIdle.reset();
				animMove.reset();
				animIdle1.reset();
				boatreverseOrcamelClick.reset();
				// the camel's touch area comes from the rect shape on layer 7 of the click animation
				ENLayer enlayer = (ENLayer) boatreverseOrcamelClick.getLayers().elementAt(7);
				
				APShapeElement anShape = (APShapeElement) enlayer.getCurrentTimeFrame(0).getShapes().elementAt(0);
				camelRect[0] = (int) ((APRectShape)anShape).getWidth();
				camelRect[1] = (int) ((APRectShape)anShape).getHeight();
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public void paint(Canvas canvas, Paint paint) {
		// The scooter waits at its stand while free; while riding it is drawn at the walker
		// position, using the reverse clip while isMoveInrevee is set.
		if (ResortTycoonCanvas.getRestaurantID() == 2) {
			if (!isOccupy) {
				animIdle.render(canvas, getX(), getY(), boatGroup, paint, true,0,0);
			} else {
				if (isMoveInrevee) {
					boatreverseOrcamelClick.render(canvas, flaotX, floatY, boatGroup, paint, true,0,0);
				} else {
					animMove.render(canvas, flaotX, floatY, boatGroup, paint, true,0,0);
				}
			}
		} else if (ResortTycoonCanvas.getRestaurantID() == 3) {
			// Only the stand bitmap is drawn here; the camel itself is drawn by paintCamelRide().
			GraphicsUtil.drawBitmap(canvas, Constants.SWMMING_TANK_IMG.getImage(), camelRideStandX + Constants.mapXY.getMapX(), camelRideStandY + Constants.mapXY.getmapY(), 0, paint);
		} else if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1){
			// In canvas state 11 the pool is drawn at alpha 150 and the saved alpha is restored
			// after the draw.
			if(ResortTycoonCanvas.getCanvasState() == 11 ){
				alpha =  paint.getAlpha();
				paint.setAlpha(150);
			}
			if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
				GraphicsUtil.drawBitmap(canvas, Constants.SWMMING_TANK_IMG.getImage(), Constants.SCREEN_WIDTH  , Constants.SCREEN_HEIGHT ,  10, paint);
			} else {
				GraphicsUtil.drawBitmap(canvas, Constants.SWMMING_TANK_IMG.getImage(), Constants.SCREEN_WIDTH  , Constants.SCREEN_HEIGHT ,  10, paint);
			}
			if(ResortTycoonCanvas.getCanvasState() == 11 ){
				paint.setAlpha(alpha);
			}
		
		}

	}

	public void update() {
		if (isOccupy && ResortTycoonCanvas.getRestaurantID() != 3) {
			if (ResortTycoonCanvas.getRestaurantID() == 2) {
				// When a leg ends: step 0 starts line2, step 1 waits 30 frames and then starts
				// line4, step 2 starts line3 in reverse, and step 3 frees the scooter.
				if (line.isOver()) {
					if(moveCounter == 0){
						moveCounter++;
						line.init(SwimmingPool.line2[ResortTycoonCanvas.getRestaurantID()][0] + Constants.mapXY.getMapX(),
								SwimmingPool.line2[ResortTycoonCanvas.getRestaurantID()][1] + Constants.mapXY.getmapY(),
								SwimmingPool.line2[ResortTycoonCanvas.getRestaurantID()][2] + Constants.mapXY.getMapX(),
								SwimmingPool.line2[ResortTycoonCanvas.getRestaurantID()][3] + Constants.mapXY.getmapY());
						movableTimeOutSideScreen = 0;
						// Each new leg takes one step right away, so the first frame drawn is
						// already off its start point. The step is 1.5 × PADDING; with a PADDING
						// of 20 that is 30.
						line.update(Constants.PADDING + (Constants.PADDING >> 1));
						flaotX = line.getX();
						floatY = line.getY();
					}else if(moveCounter == 1)  {
					
						if(movableTimeOutSideScreen < 30) {
							movableTimeOutSideScreen++;
						} else {
							moveCounter++;
							line.init(SwimmingPool.line4[ResortTycoonCanvas.getRestaurantID()][0]+ Constants.mapXY.getMapX(),
									SwimmingPool.line4[ResortTycoonCanvas.getRestaurantID()][1]+ Constants.mapXY.getmapY(),
									SwimmingPool.line4[ResortTycoonCanvas.getRestaurantID()][2]+ Constants.mapXY.getMapX(),
									SwimmingPool.line4[ResortTycoonCanvas.getRestaurantID()][3]+ Constants.mapXY.getmapY());
							line.update(Constants.PADDING + (Constants.PADDING >> 1));
							flaotX = line.getX();
							floatY = line.getY();
						}
					}else if(moveCounter == 2)  {
						moveCounter++;
						isMoveInrevee = true;
						line.init(SwimmingPool.line3[0] + Constants.mapXY.getMapX(),
								SwimmingPool.line3[1] + Constants.mapXY.getmapY(),
								SwimmingPool.line3[2] + Constants.mapXY.getMapX(),
								SwimmingPool.line3[3] + Constants.mapXY.getmapY());
						line.update(Constants.PADDING + (Constants.PADDING >> 1));
						flaotX = line.getX();
						floatY = line.getY();
					}else if(moveCounter == 3)  {
						isOccupy = false;
						animIdle.reset();
					}

				} else {
					if(moveCounter == 3){
						// The line3 leg moves at PADDING / 2, a third of the speed of the other
						// legs.
						line.update(Constants.PADDING >>  1);
					}else{
						line.update(Constants.PADDING + (Constants.PADDING >> 1));	
					}
					flaotX = line.getX();
					floatY = line.getY();
				}
			} else if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
				// Bob cycle: floatCounter changes every third frame, going 0, 1, 2, 3 by frame 9
				// and back to 0 by frame 18, so the ride bobs up and down over 18 frames.
				flaotTimer++;
				if (moveingDirection) {
					if (flaotTimer % 3 == 0)
						floatCounter--;
					if (floatCounter == 0){
						moveingDirection = false;
					}
				} else if (!moveingDirection) {
					if (flaotTimer % 3 == 0)
						floatCounter++;
					if (floatCounter == 3)
						moveingDirection = true;
				}
				
				
				
				// The walker moves one unit every fourth frame. When a leg ends it is restarted
				// from its current point back toward its initial point, and isMoveInrevee flips;
				// turning back from the reverse direction happens only under mres.
				if (isMoveInrevee) {
					if (line.isOver()) {
						if (Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
							line.init(line.getX(),line.getY(),line.getInitialX(),line.getInitialY());
							isMoveInrevee = false;
						}
					} else {
						if (flaotTimer % 4 == 0)
						line.update(1);
					}
				} else {
					if (line.isOver()) {
						line.init(line.getX(),line.getY(),line.getInitialX(),line.getInitialY());
						isMoveInrevee = true;
					} else {
						if (flaotTimer % 4 == 0)
						line.update(1);
					}
				}
				flaotX = line.getX();
				floatY = line.getY();
			}
		}
		if (ResortTycoonCanvas.getRestaurantID() == 3) {
			if (isOccupy) {
				// Camel ride: step 0 waits 30 frames after the first leg and then starts line4;
				// step 1 ends the ride once that leg finishes.
				if(line.isOver()){
					if(moveCounter == 0){
						if(movableTimeOutSideScreen < 30) {
							movableTimeOutSideScreen++;
						} else {
							moveCounter++;
							line.init(SwimmingPool.line4[ResortTycoonCanvas.getRestaurantID()][0]+ Constants.mapXY.getMapX(),
									SwimmingPool.line4[ResortTycoonCanvas.getRestaurantID()][1]+ Constants.mapXY.getmapY(),
									SwimmingPool.line4[ResortTycoonCanvas.getRestaurantID()][2]+ Constants.mapXY.getMapX(),
									SwimmingPool.line4[ResortTycoonCanvas.getRestaurantID()][3]+ Constants.mapXY.getmapY());
							line.update(Constants.PADDING + (Constants.PADDING >> 1));
							flaotX = line.getX();
							floatY = line.getY();
						}
						
					}else if(moveCounter == 1) {
						isOccupy = false;
						animIdle.reset();
					}
				}else{
					// Under lres the camel moves 3 pixels per step; otherwise it moves PADDING /
					// 4.
					if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
						line.update(3);
					}else {
						line.update(Constants.PADDING >>  2);	
					}
					flaotX = line.getX();
					floatY = line.getY();
				}
			} else if (!isClickOnCamel) {
				if (isEatingTimePeriod) {
					// Each play of animIdle that ends before the target count waits 11 frames,
					// then adds one to the count and replays. With totalEatingCount 2 that gives
					// three plays before the camel goes back to looping animIdle1.
					if (animIdle.isAnimOver() && eatingTimePeriodCount == totalEatingCount) {
						isEatingTimePeriod = false;
						animIdle.reset();
						animIdle1.reset();
						eatingTimePeriodCount = 0;
						idleTimeForNextAnim = 0;
					} else if (animIdle.isAnimOver()) {
						if (idleTimeForNextAnim > 10) {
							eatingTimePeriodCount++;
							animIdle.reset();
							idleTimeForNextAnim = 0;
						} else {
							idleTimeForNextAnim++;
						}
					}
				} else {
					// Counts loops of animIdle1 by catching its last time frame; after the count
					// passes 3 the eating period begins.
					if (animIdle1.getCurrentTimeFrame() == animIdle1.getMaxTimeFrame() - 1) {
						eatingTimePeriodCount++;
					}
				
					if (eatingTimePeriodCount > 3) {
						idleTimeForNextAnim = 0;
						isEatingTimePeriod = true;
						eatingTimePeriodCount = 0;
						animIdle.reset();
						animIdle1.reset();
					}
				}
			}
				
		}

	}

	/**
	 * IDs other than 2 and 3 place the pool at the bottom-right corner, using the image size. Both
	 * cases add the map scroll.
	 */
	public int getX() {
		return !(ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) ? Constants.SCREEN_WIDTH
				- Constants.SWMMING_TANK_IMG.getWidth() + Constants.mapXY.getMapX()
				: standXY[ResortTycoonCanvas.getRestaurantID()][0] + Constants.mapXY.getMapX();
	}

	public int getY() {
		return !(ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) ? Constants.SCREEN_HEIGHT
				- Constants.SWMMING_TANK_IMG.getHeight() + Constants.mapXY.getmapY()
				: standXY[ResortTycoonCanvas.getRestaurantID()][1] + Constants.mapXY.getmapY();
	}

	public int getWidth() {
		// ID 2 uses a fixed 20 × 20 touch box.
		return ResortTycoonCanvas.getRestaurantID() == 2 ? 20 : ResortTycoonCanvas.getRestaurantID() == 3 ? camelRect[0] : Constants.SWMMING_TANK_IMG.getWidth();
	}

	public int getHeight() {
		return ResortTycoonCanvas.getRestaurantID() == 2 ? 20 : ResortTycoonCanvas.getRestaurantID() == 3 ? camelRect[1] : Constants.SWMMING_TANK_IMG.getHeight();
	}

	public int getUnitUpgradeNo() {
		// A locked pool (-1) reports upgrade 0.
		return this.tankUpgradeNO == -1 ? 0 : this.tankUpgradeNO;
	}

	public void setUnitUpgradeNo(int tankUpgradeNO) {
		this.tankUpgradeNO = tankUpgradeNO;
		// Reaching upgrade 0 reloads the costume stand from slot 4 of the current restaurant's
		// upgrade, price and stock arrays. For IDs 0 and 1 it first reloads the stand's GTantra
		// graphics.
		if (this.tankUpgradeNO == 0) {
			if(ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1){
				ResortTycoonCanvas.getInstance().getSwimmingCostumeStandTantra().Load("/swimming_stand.GT", GTantra.getFileByteData("/swimming_stand.GT", GameActivity.getInstance()), true);
			}
			SwimmingCostumeStand.getInstance().load(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[4], ResortTycoonCanvas.getInstance().getSwimmingCostumeStandTantra(),
					ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[4],
					LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(), 4),
					ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[4], false);
		}
	}

	public int getFloatX() {
		return flaotX + Constants.mapXY.getMapX();
	}

	public int getFloatY() {
		// Adds the map scroll and the bob offset to the last walker position.
		return floatY + Constants.mapXY.getmapY() + floatCounter;
	}
	
	public boolean isUnlocked() {
		return tankUpgradeNO != -1 ? true : false;
	}

	@Override
	public int getObjectPositionY() {
		if (ResortTycoonCanvas.getRestaurantID() == 3) {
			// While the camel is out on a ride it reports a depth past the screen bottom;
			// otherwise it reports the depth of its stand.
			return isOccupy ? Constants.SCREEN_HEIGHT + Constants.PADDING : camelRideStandY + Constants.mapXY.getmapY();
		}
		return getY();
	}

	@Override
	public int getObjectTileID() {
		return 0;
	}
	
	public void paintCamelRide(Canvas canvas, Paint paint){
		// While riding, the move clip is drawn at the walker position whatever the direction.
		if (isOccupy) {
			if(isMoveInrevee){
				animMove.render(canvas, flaotX, floatY, boatGroup, paint, true,0,0);
			}else{
				animMove.render(canvas, flaotX, floatY, boatGroup, paint, true,0,0);
			}
		
		}else if (!isOccupy) {
			// A tap takes priority: the click clip plays once and clears isClickOnCamel when it
			// ends. Next comes the eating clip, which draws a single time frame once it has
			// finished, and otherwise the looping animIdle1.
			if (isClickOnCamel) {
				boatreverseOrcamelClick.render(canvas, getX(), getY(), boatGroup, paint, false,0,0);
				if (boatreverseOrcamelClick.isAnimOver()) {
					isClickOnCamel = false;
				}
			} else if (isEatingTimePeriod) {
				if (!animIdle.isAnimOver()) {
					animIdle.render(canvas, getX(), getY(), boatGroup, paint, false,0,0);
				}else 
					animIdle.paintATimeFrame(canvas, getX(), getY(), boatGroup, paint, 0, 0, 0);
			}else {
				animIdle1.render(canvas, getX(), getY(), boatGroup, paint, true,0,0);
			}
		}
	}

	public boolean isOccupy() {
		return isOccupy;
	}

	/**
	 * Needs reset() to have run first, because the first leg comes from the static fields it
	 * fills. Starting a ride clears the step, bob and timer state.
	 */
	public void setOccupy(boolean isOccupy) {
		this.isOccupy = isOccupy;
		if (this.isOccupy) {
			moveCounter = 0;
			flaotTimer = 0;
			moveingDirection = false;
			floatCounter = 0;
			isMoveInrevee = true;
			if(ResortTycoonCanvas.getRestaurantID() == 2){
				isMoveInrevee = false;
				
			}else if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1){
				isMoveInrevee = true;
			}
			// For ID 3 the first leg is shifted by the current map scroll; the other IDs use the
			// stored points as they are.
			if (ResortTycoonCanvas.getRestaurantID() == 3) {
				line.init(lineinitialX + Constants.mapXY.getMapX(), lineinitialY + Constants.mapXY.getmapY(),linefinalX + Constants.mapXY.getMapX(), linefinalY + Constants.mapXY.getmapY());
			} else{
				line.init(lineinitialX, lineinitialY, linefinalX, linefinalY);	
			}
				
			// Takes the starting position at once so the first paint has a valid point.
			flaotX = line.getX();
			floatY = line.getY();
		}
	}

	public boolean isLocked() {
		return isLocked;
	}

	public void setLocked(boolean isLocked) {
		this.isLocked = isLocked;
	}
	
	/**
	 * Created on first call and shared from then on.
	 */
	public static SwimmingPool getInstance(){
		if(tank == null){
			tank = new SwimmingPool();
		}
		return tank;
	}
	
	public void unload(){
		// Only IDs 2 and 3 load an animation group, so only they have one to release.
		if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
			if(boatGroup != null)
			boatGroup.unload();
		}
	}
	
	public void reset(){
		
		// Picks the first leg for the current restaurant; the fields are static, so they are
		// shared with setOccupy().
		lineinitialX =  lineXY[ResortTycoonCanvas.getRestaurantID()][0];
		lineinitialY =  lineXY[ResortTycoonCanvas.getRestaurantID()][1];
		
		linefinalX = lineXY[ResortTycoonCanvas.getRestaurantID()][2];
		linefinalY = lineXY[ResortTycoonCanvas.getRestaurantID()][3];
		
		isClickOnCamel = false;
		isOccupy = false;
		isEatingTimePeriod = false;
		eatingTimePeriodCount = 0;
		// Sets the target for the eating cycle; animIdle plays one more time than this value.
		totalEatingCount = Util.getRandomNumber(1, 2);
	}
	
	public boolean pointerPressed(int x, int y) {
		// Keeps the press point so pointerReleased() can tell a tap from a drag.
		pressX = x;
		pressY = y;
		// The hit box is centred horizontally on getX() and reaches getHeight() up from getY().
		if(Util.isInRect(getX() - (getWidth() >> 1), getY() - getHeight() , getWidth(), getHeight(), x, y))
			return true;
		return false;
	}
	
	public boolean pointerReleased(int x, int y) {
		// A release counts only when the camel is free and not already playing its click clip, and
		// only when the pointer wasn't dragged. It then starts the click clip, restarts the idle
		// loop and ends any eating period.
		if(!isClickOnCamel && !isOccupy){
			if(!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressX,pressY))
				if(Util.isInRect(getX() - (getWidth() >> 1), getY() - getHeight() , getWidth(), getHeight(), x, y)){
					boatreverseOrcamelClick.reset();
					isClickOnCamel = true;
					idleTimeForNextAnim = 0;
					animIdle1.reset();
					isEatingTimePeriod = false;
					return true;
				}
		}
		return false;
	}
}
