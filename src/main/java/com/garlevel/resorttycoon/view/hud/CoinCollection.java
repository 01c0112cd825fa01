/*
 * Animates a reward amount or star burst on the HUD, moving it from where it was earned toward a
 * target and reporting when it has finished. The constructor books the reward into engine totals
 * for some reward types, and init chooses parabola or straight-line motion for the reward type and
 * game state. The owner then calls update and paint each frame until isLineOver returns true;
 * initStar and initBlast add the star and coin effects used by types 1 and 5. The pointer methods
 * let the player tap a landed item to collect it before the timed auto-collect. The help-ready
 * flag and the speed tables scaled by port are static, so every instance shares them.
 */
package com.garlevel.resorttycoon.view.hud;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.fontstyle.FontStyleGenerator;
import com.garlevel.gtantra.GAnim;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.powerups.PowerUpsManager;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.utility.XYPosition;
import com.garlevel.resorttycoon.view.effect.BlinkingStar;
import com.garlevel.resorttycoon.view.effect.CircularEffect;
import com.garlevel.resorttycoon.view.effect.CoinColletionEffect;
import com.garlevel.util.LineWalker;
import com.garlevel.util.ParabolicPath;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.util.Vector;

/**
 * rewardTypeID picks the branch taken in init, update, paint and isLineOver; the other fields keep
 * one item's motion and effect state between frames.
 */
public class CoinCollection {

	/**
	 * Used as a threshold in paint and update: with starPlayCounter stars revealed, star index i
	 * is updated when i >= 3 - starPlayCounter and painted when i > 3 - starPlayCounter.
	 */
	private static int MAX_STAR_COUNT = 3;

	/** The time for which currency collection must be paused **/
	private static int CURRENCY_COLLECTION_PAUSE_TIME = 40;

	private int starX, starY;

	/**
	 * Offsets of the three stars from the star anchor; with the anchor at (100,200), the first
	 * star sits at (68,170) and the third at (116,215).
	 */
	private static int[][] xyPositionArr = { { -32, -30 }, { -26, 24 }, { 16, 15 } };

	/**
	 * Indexed by starCounter in initStar, one entry per star, and passed as the fifth argument of
	 * CircularEffect.init.
	 */
	private static int[] effectStar = { 13, 10, 9 };
	/**
	 * Also indexed by starCounter in initStar, and passed as the third argument of
	 * CircularEffect.init.
	 */
	private static int[] effectangle = { 30, 35, 50 };

	private static int effectPlaySpeed = 7;
	private static int starMovingSpeed = 5;

	/**
	 * Rescales the static speeds in place for the screen. Each call multiplies the values already
	 * stored, so a second call scales them again.
	 */
	public static void port() {
		for (int i = 0; i < xp_move_speed_Array.length; i++) {
			// The XP speed ramp is scaled by the vertical factor, while the two speeds below use
			// the horizontal one.
			xp_move_speed_Array[i] = Util.getScaleValue(xp_move_speed_Array[i], Constants.yScale);
		}

		effectPlaySpeed = Util.getScaleValue(effectPlaySpeed, Constants.xScale);
		starMovingSpeed = Util.getScaleValue(starMovingSpeed, Constants.xScale);

	}

	/**
	 * Straight-line motion shared by several types; types 2 and 3 reinitialise it on collection so
	 * the item flies from its landing spot to the HUD.
	 */
	LineWalker line = new LineWalker();
	/**
	 * Speed ramp for the flight after collection. speedCounter is incremented before each lookup,
	 * so the steps go 5, 10, 10, 30, 40 and then stay at the last entry.
	 */
	private static int[] xp_move_speed_Array = { 5, 5, 10, 10, 30, 40 };
	/**
	 * Set through the setters, which also play a sound in canvas state 15 and set the engine's
	 * showFPS flag.
	 */
	private boolean isXpCollected = false;
	private boolean IsCoinCollected = false;
	/**
	 * currentX and currentY are the drawn position; they are copied from the parabola or the line
	 * after each step.
	 */
	private int initialX, initialY, lastX, lastY, currentX;
	/**
	 * Frame counters for the zoom in types 0 and 6; pauseCounter indexes zoomArr in paint.
	 */
	private int updateCounter, pauseCounter;
	/**
	 * Shared coin effect given through initBlast; types 1 and 5 update and paint it, and
	 * isLineOver clears the reference when the item finishes.
	 */
	CoinColletionEffect blastEffectRef = null;

	private float rewardAmount;

	private int rewardTypeID;

	/**
	 * Stars revealed so far; types 1 and 5 start it at 0 and raise it by one every second update
	 * until it reaches 4.
	 */
	private int starPlayCounter = 0;

	/**
	 * BlinkingStar objects; each is removed when its animation ends, and an empty vector is part
	 * of the finish test for types 1 and 5.
	 */
	Vector starDrawVector = new Vector();
	
	/**
	 * Updates spent resting after the parabola has landed; auto-collect fires once it reaches
	 * CURRENCY_COLLECTION_PAUSE_TIME.
	 */
	private int xpStayCounter = 0;

	private Vector starXYVector = new Vector();

	private int currentY;

	/**
	 * Arc used by types 2 and 3 while the game is running; the pointer methods only react after it
	 * has landed.
	 */
	private ParabolicPath parabola = new ParabolicPath();
	/**
	 * Frame counter with several uses: star reveal cadence for types 1 and 5, alphaArray index for
	 * faded XP, and reset to 0 for types 2 and 3 in the running game so they draw at full alpha.
	 */
	private int counter = 0;

	/**
	 * Bursts shown at spawn and at collection; update removes finished ones, and types 2 and 3
	 * only finish once this vector is empty.
	 */
	Vector blastEffect = new Vector();
	/**
	 * Holds two circular effects per star for types 1 and 5, filled by initStar.
	 */
	Vector blastEffectForRentCollection = new Vector();

	/**
	 * Indexes the effect tables inside initStar. During update it counts finished stars, and each
	 * finished star lowers the threshold so one more star effect is processed.
	 */
	int starCounter = 0;
	private int speedCounter;

	/**
	 * pointerReleased acts only while this is true. A tap collection clears it, so the same item
	 * cannot be collected twice by tapping.
	 */
	private boolean isInit = false;
	private int rewardTypeForFunAvtar = 0;

	/**
	 * Created only for type 3; the type 3 paint draws the amount only when this is non-null.
	 */
	GAnim anim;
	/**
	 * Static and shared by all instances. The first instance that shows a help text clears it, so
	 * at most one help text appears until it is set again.
	 */
	private static boolean canShowHelp;

	public static boolean isCanShowHelp() {
		return canShowHelp;
	}

	public static void setCanShowHelp(boolean canShowHelp1) {
		canShowHelp = canShowHelp1;
	}

	public CoinCollection() {

	}

	/**
	 * Books the reward when the object is created, not when it is collected. Type 1 adds the
	 * amount to today's profit (passed through getpreciousVal) and to total tariff, cut to an int,
	 * so 12.7 adds 12 to the tariff. Type 3 adds one item sold and the amount to item profit.
	 */
	public CoinCollection(int RewardTypeID, float RewardAmount) {
		if (RewardTypeID == 1) {
			float todaysProfit = ResortTycoonEngine.getInstance().getTodaysProfit() + RewardAmount;
			ResortTycoonEngine.getInstance().setTodaysProfit(ResortTycoonCanvas.getpreciousVal(todaysProfit));
		}

		if (RewardTypeID == 1) {
			int todaysProfit = ResortTycoonEngine.getInstance().getTotalTariff() + (int) RewardAmount;
			ResortTycoonEngine.getInstance().setTotalTariff(todaysProfit);
		}

		if (RewardTypeID == 3) {
			ResortTycoonEngine.setTotalItemSoldCount(ResortTycoonEngine.getTotalItemSoldCount() + 1.0F);
			ResortTycoonEngine.setEarnedProfitFromItem(ResortTycoonEngine.getEarnedProfitFromItem() + RewardAmount);
		}

		// Resets init state so the pointer methods ignore this item until init has run.
		isInit = false;
		this.rewardTypeID = RewardTypeID;
		setRewardAmount(RewardAmount);

		starCounter = 0;
		counter = 0;
	}

	/**
	 * Must follow the constructor, because the reward type chooses the motion. For parabola types
	 * the end point is offset by the map origin, so lastX and lastY are taken in map coordinates.
	 */
	public void init(int initialX, int initialY, int lastX, int lastY) {
		updateCounter = 0;
		pauseCounter = 0;
		xpStayCounter = 0;

		this.initialX = initialX;
		this.initialY = initialY;
		this.lastX = lastX;
		this.lastY = lastY;

		setXpCollected(false);
		setIsCoinCollected(false);

		if (getRewardType() == 2) {
			// A zero target height is replaced by the start height, so the arc lands level with
			// where it began.
			if (this.lastY == 0) {
				this.lastY = this.initialY;
			}
			// canvas state 15: game running
			if (ResortTycoonCanvas.getCanvasState() == 15 || ResortTycoonCanvas.getSpecificPreviousState() == 15) {
				parabola.ballInit(this.initialX, this.initialY, this.lastX + Constants.mapXY.getMapX(), this.lastY + Constants.mapXY.getmapY(), Constants.MENU_CHARACTOR_PADDING);
				// One step is taken at once, so the first paint already shows the item moving.
				parabola.update(Constants.COIN_MOVE_SPPED);
				currentX = parabola.getX();
				currentY = parabola.getY();
				isAlpha = false;
			} else {
				// Outside the running game, XP rises straight up toward y = 0 and counts as
				// collected at once; isAlpha makes update fade it out through alphaArray.
				line.init(this.initialX, this.initialY, this.initialX, 0);
				line.update(Constants.COIN_MOVE_SPPED);
				setXpCollected(true);
				currentX = line.getX();
				currentY = line.getY();
				isAlpha = true;
			}
		} else if (getRewardType() == 3) {
			if(ResortTycoonCanvas.getCanvasState() == 15){
				parabola.ballInit(this.initialX, this.initialY, this.lastX + Constants.mapXY.getMapX(), this.lastY + Constants.mapXY.getmapY(), Constants.MENU_CHARACTOR_PADDING);
				parabola.update(Constants.COIN_MOVE_SPPED);
				currentX = parabola.getX();
				currentY = parabola.getY();
			}else{
				
				// Outside the running game, the coin counts as collected at once, and the line is
				// set to a zero-length walk at the start point.
				setIsCoinCollected(true);
				this.line.update(Constants.COIN_MOVE_SPPED);
				this.line.init(this.initialX, this.initialY, this.initialX, this.initialY);
				currentX = this.line.getX();
				currentY = this.line.getY();
			}
			
		} else if (getRewardType() == 0 || getRewardType() == 4) {
			// Types 0 and 4 walk straight from start to end, with no first step taken here.
			line.init(this.initialX, this.initialY, this.lastX, this.lastY);
			currentX = line.getX();
			currentY = line.getY();
		} else {
			line.init(this.initialX, this.initialY, this.lastX, this.lastY);
			currentX = line.getX();
			currentY = line.getY();
		}

		// Spawn burst for XP. Only its last init argument differs between the running game and
		// other states.
		if (rewardTypeID == 2) {
			speedCounter = 0;
			CircularEffect effect = new CircularEffect();
			effect.setMaxDistance(Constants.EFFECT_MAX_DISTANCE);
			if (ResortTycoonCanvas.getCanvasState() == 15 || ResortTycoonCanvas.getSpecificPreviousState() == 15) {
				effect.init(this.initialX, this.initialY, 40, null, 14, false, Constants.COIN_MOVE_SPPED, false);

			} else {
				effect.init(this.initialX, this.initialY, 40, null, 14, false, Constants.COIN_MOVE_SPPED, true);

			}
			blastEffect.add(effect);
		} else if (rewardTypeID == 3) {
			CircularEffect effect = new CircularEffect();
			effect.setMaxDistance(Constants.EFFECT_MAX_DISTANCE);
			effect.init(this.initialX, this.initialY, 40, null, 9, false, Constants.COIN_MOVE_SPPED, false);
			blastEffect.add(effect);

			// Needs the canvas singleton's coinTantra to be loaded before init runs for a type 3
			// reward.
			anim = new GAnim(ResortTycoonCanvas.getInstance().coinTantra, 0);

		}
		isInit = true;
	}

	/**
	 * True only for XP started outside the running game; update then advances counter through
	 * alphaArray.
	 */
	boolean isAlpha = false;
	/**
	 * Fade steps for XP outside the running game. update stops counter at length - 2, so after 13
	 * updates paint holds index 13, alpha 100.
	 */
	private int[] alphaArray = { 255, 255, 255, 255, 200, 200, 200, 200, 200, 150, 150, 150, 100, 100, 50 };

	/**
	 * Stores the caller's coin effect; type 1 and 5 updates advance it, and isLineOver drops it
	 * once it is over.
	 */
	public void initBlast(CoinColletionEffect coinEffect) {
		this.blastEffectRef = coinEffect;
	}

	public CoinColletionEffect getCoinCollectionEffect() {
		return this.blastEffectRef;
	}

	/**
	 * Clears all three star vectors first, so repeated calls do not pile up stars. Types 1 and 5
	 * get three stars plus two effects per star, six effects in all. Other types get one star at
	 * the third offset, with starPlayCounter set to 3 so it counts as revealed.
	 */
	public void initStar(int xpos, int ypos) {
		this.starX = xpos;
		this.starY = ypos;
		
		
		starXYVector.removeAllElements();
		starDrawVector.removeAllElements();
		blastEffectForRentCollection.removeAllElements();

		if ( rewardTypeID == 1 ||  rewardTypeID == 5) {

			starPlayCounter = 0;
			starCounter = 0;

			for (int i = 0; i < 3; i++) {

				XYPosition xyPositon = new XYPosition(i, starX + xyPositionArr[i][0], starY + xyPositionArr[i][1], -1);
				starXYVector.addElement(xyPositon);

			}

			for (int i = 0; i < 3; i++) {
				BlinkingStar star = new BlinkingStar();
				XYPosition xyPositon = (XYPosition) starXYVector.elementAt(i);
				star.init(xyPositon.getX(), xyPositon.getY());

				starDrawVector.addElement(star);
			}

			for (int i = 0; i < starDrawVector.size(); i++) {
				CircularEffect effect = new CircularEffect();
				// starCounter runs 0, 1, 2 as the table index here and is reset to 0 below, before
				// update reuses it as the finished-star count.
				effect.init(starX, starY, effectangle[starCounter], null, effectStar[starCounter], false, effectPlaySpeed, true);
				blastEffectForRentCollection.addElement(effect);
				starCounter++;

				CircularEffect effect1 = new CircularEffect();
				effect1.init(starX, starY, 90, null, 6, true, starMovingSpeed, true);
				blastEffectForRentCollection.addElement(effect1);
			}
			// Counters reset so the reveal in update starts from no stars shown.
			counter = 0;
			starCounter = 0;

		} else {

			starPlayCounter = MAX_STAR_COUNT;
			starXYVector.removeAllElements();

			for (int i = 0; i < starPlayCounter; i++) {
				XYPosition xyPositon = new XYPosition(i, starX + xyPositionArr[i][0], starY + xyPositionArr[i][1], -1);
				starXYVector.addElement(xyPositon);
			}

			XYPosition xyPositon = (XYPosition) starXYVector.elementAt(0);
			counter = 0;

			BlinkingStar star = new BlinkingStar();
			xyPositon = (XYPosition) starXYVector.elementAt(starPlayCounter - 1);
			star.init(xyPositon.getX(), xyPositon.getY());

			starDrawVector.addElement(star);
		}

	}

	/**
	 * Draws the branch for this reward type, then the common bursts. The font style size and
	 * colour and the Paint alpha are shared, so any branch that changes them restores them.
	 */
	public void paint(Canvas c, Paint p) {
		int alpha;
		switch (rewardTypeID) {
		case 1:
		case 5:
			
			
			if(blastEffectRef != null){
				blastEffectRef.paint(c, p);
			}
			
			// Walks from the highest index; with starPlayCounter 2, only index 2 passes i > 1.
			// Update uses >=, so a star starts animating one reveal step before it is drawn.
			for (int i = starDrawVector.size() - 1; i >= 0; i--) {
				if (i > MAX_STAR_COUNT - starPlayCounter) {
					((BlinkingStar) starDrawVector.elementAt(i)).paint(c, p);
				}
			}
			// With starCounter 0, only effect indices 4 and 5 are drawn; each finished star lowers
			// the bound by one, so 1 finished star shows indices 3 to 5.
			for (int i = blastEffectForRentCollection.size() - 1; i > 0; i--) {
				if (i > MAX_STAR_COUNT - starCounter) {
					if (blastEffectForRentCollection.elementAt(i) instanceof CircularEffect) {
						CircularEffect effect = (CircularEffect) blastEffectForRentCollection.elementAt(i);
						effect.paint(c, p);

					}
				}
			}

			break;
		case 0:
			Constants.HUD_NUMBER_FONT.setColor(23);
			Constants.HUD_NUMBER_FONT.drawString(c, "+" + getRewardAmount() + " @", currentX, currentY, 272, p);
			break;
		case 6:
			// Update for type 6 can raise pauseCounter to zoomArr.length; the clamp keeps the
			// index at the last entry, 100 percent.
			if (pauseCounter >= zoomArr.length) {
				pauseCounter = zoomArr.length - 1;
			}

			// update sets updateCounter to zoomArr.length, so nothing is drawn before the first
			// update.
			if (updateCounter >= zoomArr.length) {
				if (rewardTypeForFunAvtar == 0) {
					// Scales the shared style by the current zoom percentage and restores it after
					// drawing; size 20 at pauseCounter 5 (220) gives 44, with integer division
					// dropping any fraction.
					int previousFontSize = FontStyleGenerator.getInst().getFontStyle(23).getFontSize();
					int scaleFontSize = previousFontSize * zoomArr[pauseCounter] / 100;
					FontStyleGenerator.getInst().getFontStyle(23).setFontSize(scaleFontSize);

					Constants.HUD_NUMBER_FONT.setColor(23);
					Constants.HUD_NUMBER_FONT.drawString(c, "+" + getRewardAmount() + " @", currentX, currentY, 272, p);
					FontStyleGenerator.getInst().getFontStyle(23).setFontSize(previousFontSize);

				} else if (rewardTypeForFunAvtar == 1) {
					int previousFontSize = FontStyleGenerator.getInst().getFontStyle(23).getFontSize();
					int scaleFontSize = previousFontSize * zoomArr[pauseCounter] / 100;
					FontStyleGenerator.getInst().getFontStyle(23).setFontSize(scaleFontSize);

					Constants.HUD_NUMBER_FONT.setColor(23);
					Constants.HUD_NUMBER_FONT.drawString(c, "+" + getRewardAmount() + " ^", currentX, currentY, 272, p);
					FontStyleGenerator.getInst().getFontStyle(23).setFontSize(previousFontSize);
				} else if (rewardTypeForFunAvtar == 2) {
					int previousFontSize = FontStyleGenerator.getInst().getFontStyle(22).getFontSize();
					int scaleFontSize = previousFontSize * zoomArr[pauseCounter] / 100;
					FontStyleGenerator.getInst().getFontStyle(22).setFontSize(scaleFontSize);

					Constants.HUD_NUMBER_FONT.setColor(22);
					Constants.HUD_NUMBER_FONT.drawString(c, "+" + getRewardAmount() + " XP", currentX, currentY, 272, p);
					FontStyleGenerator.getInst().getFontStyle(22).setFontSize(previousFontSize);
				}
			}

			break;
		case 2:
			// Saves and restores the Paint alpha so the fade does not carry into later draws; in
			// the running game counter is 0, so alpha is 255.
			alpha = p.getAlpha();
			p.setAlpha(alphaArray[counter]);
			Constants.HUD_NUMBER_FONT.setColor(22);
			Constants.HUD_NUMBER_FONT.drawString(c, "+" + (int) getRewardAmount() + " XP", currentX, currentY, 272, p);
			p.setAlpha(alpha);
			break;
		case 3:

			Constants.HUD_NUMBER_FONT.setColor(23);
			// Adds a "2X Profit" label one font height above the amount while power-up id 2 is
			// collected.
			if (PowerUpsManager.getPower() != null) {
				if (PowerUpsManager.getPower().getId() == 2) {
					Boolean ispowerCollected = PowerUpsManager.getPower().isCollected();
					if (ispowerCollected) {
						Constants.HUD_NUMBER_FONT.drawString(c, "2X Profit", currentX, currentY - Constants.HUD_NUMBER_FONT.getFontHeight(), 24, p);

					}
				}
			}
			alpha = p.getAlpha();
			if (anim != null) {
				Constants.HUD_NUMBER_FONT.setColor(23);
				// The amount is passed through getpreciousVal here, while types 2 and 4 cut it to
				// an int.
				Constants.HUD_NUMBER_FONT.drawString(c, "+" + ResortTycoonCanvas.getpreciousVal(getRewardAmount()) + "@", currentX, currentY, 272, p);

			}

			break;

		case 4:
			alpha = p.getAlpha();
			// Type 4 text disappears once its line has finished.
			if (!line.isOver()) {
				Constants.HUD_NUMBER_FONT.setColor(23);
				Constants.HUD_NUMBER_FONT.drawString(c, "+" + (int) getRewardAmount() + " #", currentX, currentY, 272, p);
			}
			break;

		}
		// paint the blast effect
		for (int i = 0; i < blastEffect.size(); i++) {
			if (blastEffect.elementAt(i) instanceof CircularEffect) {
				CircularEffect effect = (CircularEffect) blastEffect.elementAt(i);
				effect.paint(c, p);

			}
		}
	}

	/**
	 * Zoom percentages indexed by pauseCounter; type 6 goes through them before it starts to move.
	 */
	private int[] zoomArr = { 100, 150, 150, 200, 200, 220, 180, 150, 100 };

	/**
	 * Advances one frame: it moves the item and steps the effects for its type, then steps the
	 * common bursts.
	 */
	public void update() {

		switch (rewardTypeID) {
		case 1:
			if (blastEffectRef != null) {
				blastEffectRef.update();
			}
			// Reveal cadence: counter 2, 4, 6 and 8 raise starPlayCounter to 1, 2, 3 and 4, after
			// which the <= 3 check stops it.
			counter = counter + 1;

			if (counter % 2 == 0 && starPlayCounter <= 3) {
				starPlayCounter = starPlayCounter + 1;
			}

			// The break means at most one star is removed per update, and iterating downward keeps
			// the lower indices valid after removal.
			for (int i = starDrawVector.size() - 1; i >= 0; i--) {
				if (i >= MAX_STAR_COUNT - starPlayCounter) {
					BlinkingStar star = (BlinkingStar) starDrawVector.elementAt(i);
					star.update();
					if (star.isAnimOver()) {
						starCounter = starCounter + 1;
						starDrawVector.removeElementAt(i);
						break;
					}
				}
			}

			// Same threshold as the paint loop, and at most one finished effect is removed per
			// update.
			for (int i = blastEffectForRentCollection.size() - 1; i > 0; i--) {
				if (i > MAX_STAR_COUNT - starCounter) {
					if (blastEffectForRentCollection.elementAt(i) instanceof CircularEffect) {
						CircularEffect effect = (CircularEffect) blastEffectForRentCollection.elementAt(i);
						effect.update();
						if (effect.isEffectOver()) {
							blastEffectForRentCollection.removeElementAt(i);
							break;
						}
					}
				}
			}
			break;

		case 5:
			if (blastEffectRef != null) {
				blastEffectRef.update();
			}

			// Unlike type 1, type 5 updates every star effect from index 1 up, whatever
			// starCounter is, and does so before the stars are revealed.
			for (int i = blastEffectForRentCollection.size() - 1; i > 0; i--) {
				if (blastEffectForRentCollection.elementAt(i) instanceof CircularEffect) {
					CircularEffect effect = (CircularEffect) blastEffectForRentCollection.elementAt(i);
					effect.update();
					if (effect.isEffectOver()) {
						blastEffectForRentCollection.removeElementAt(i);
						break;
					}
				}
			}
			
			counter = counter + 1;

			if (counter % 2 == 0 && starPlayCounter <= 3) {
				starPlayCounter = starPlayCounter + 1;
			}

			for (int i = starDrawVector.size() - 1; i >= 0; i--) {
				if (i >= MAX_STAR_COUNT - starPlayCounter) {
					BlinkingStar star = (BlinkingStar) starDrawVector.elementAt(i);
					star.update();
					if (star.isAnimOver()) {
						starCounter = starCounter + 1;
						starDrawVector.removeElementAt(i);
						break;
					}
				}

			}

			break;

		case 2:
			// XP in the running game, or coming back from it: fly the arc, play a sound on
			// landing, rest, then auto-collect and fly to the XP bar.
			if (ResortTycoonCanvas.getCanvasState() == 15 || ResortTycoonCanvas.getSpecificPreviousState() == 15) {
				counter = 0;
				if (!isXpCollected()) {
					if (!parabola.hasFall()) {
						parabola.update(Constants.COIN_MOVE_SPPED);
						currentX = parabola.getX();
						currentY = parabola.getY();
						// Checked right after the step, so the landing sound plays only on the
						// frame the arc lands.
						if (parabola.hasFall()) {
							SoundManager.getInstance().playSound(9);
						}
					} else {
						// Either branch increments xpStayCounter, so the item always rests until
						// CURRENCY_COLLECTION_PAUSE_TIME (40 updates) before auto-collecting.
						if(TutorialHelp.isHelpShown(15) || xpStayCounter >= 10){
							
							if (xpStayCounter >= CURRENCY_COLLECTION_PAUSE_TIME) {
								// engine state 0 shows all animations, 5 shows help
								if (canShowHelp && !TutorialHelp.isHelpShown(8) && ResortTycoonEngine.getEngineState() == 0) {
									// Help 8 is tried before help 14, and canShowHelp is cleared
									// so only one of them is shown.
									canShowHelp = false;
									TutorialHelp.setIsHelpShown(8);
									ResortTycoonCanvas.setHelpText(0,0,8);
									ResortTycoonEngine.setEngineState(5);
								}else if (canShowHelp && !TutorialHelp.isHelpShown(14) && ResortTycoonEngine.getEngineState() == 0) {
									canShowHelp = false;
									TutorialHelp.setIsHelpShown(14);
									ResortTycoonCanvas.setHelpText(0,0,14);
									ResortTycoonEngine.setEngineState(5);
								}
									
								// Replaces the spawn burst with a collect burst at the landing
								// spot, then aims the line at the XP bar. pointerReleased performs
								// the same steps when the player taps.
								blastEffect.removeAllElements();
	
								CircularEffect effect = new CircularEffect();
								effect.setMaxDistance(Constants.EFFECT_MAX_DISTANCE);
								effect.init(currentX, currentY, 40, null, 10, false, Constants.COIN_MOVE_SPPED, false);
								blastEffect.addElement(effect);
	
								line.init(currentX, currentY, Hud.xpBarX + Constants.XP_IMG.getWidth(), Constants.POP_UP_PADDING * 2);
								// From the next update on, the else branch below drives the line
								// flight.
								setXpCollected(true);
	
							} else {
								xpStayCounter++;
							}
						}else{
							xpStayCounter++;
						}
					}
				}

				else {
					if (!line.isOver()) {

						if (speedCounter < xp_move_speed_Array.length - 1) {
							speedCounter++;
						}
						line.update(xp_move_speed_Array[speedCounter]);
						if (line.isOver()) {

							// Signals the HUD once, on the frame the XP arrives.
							Hud.getInstance().setRescaleXPTag(true);
						}
						currentX = line.getX();
						currentY = line.getY();
					}

				}

			} else {
				// After the fade reaches index 13, each update resets the line to a zero-length
				// walk at (0,0).
				if (isAlpha) {

					if (counter < alphaArray.length - 2) {
						counter++;
						line.update(Constants.COIN_MOVE_SPPED);
						currentX = line.getX();
						currentY = line.getY();
					} else {
						line.init(0, 0, 0, 0);
						line.update(Constants.COIN_MOVE_SPPED);
						currentX = line.getX();
						currentY = line.getY();
					}
				}

			}
			break;

		case 3:
			// Unlike type 2, only the current canvas state is checked, not the previous one.
			if (ResortTycoonCanvas.getCanvasState() == 15) {
				counter = 0;
				if (!IsCoinCollected) {
					if (!parabola.hasFall()) {

						parabola.update(Constants.COIN_MOVE_SPPED);
						currentX = parabola.getX();
						currentY = parabola.getY();
						if (parabola.hasFall()) {
							SoundManager.getInstance().playSound(8);
						}
					} else {
						// No tutorial gate here; the coin rests 40 updates, then shows help 30 if
						// it is allowed.
						if (xpStayCounter >= CURRENCY_COLLECTION_PAUSE_TIME) {
							if (canShowHelp && ResortTycoonEngine.getEngineState() == 0 && !TutorialHelp.isHelpShown(30)) {
								canShowHelp = false;
								TutorialHelp.setIsHelpShown(30);
								ResortTycoonCanvas.setHelpText(0,0,30);
								ResortTycoonEngine.setEngineState(5);
							}

							blastEffect.removeAllElements();

							CircularEffect effect = new CircularEffect();
							effect.setMaxDistance(Constants.EFFECT_MAX_DISTANCE);
							effect.init(currentX, currentY, 40, null, 10, false, Constants.COIN_MOVE_SPPED, false);
							blastEffect.addElement(effect);
							setIsCoinCollected(true);
							// The coin flies to x equal to the XP image width, while XP flies to
							// xpBarX plus that width.
							line.init(currentX, currentY, Constants.XP_IMG.getWidth(), Constants.POP_UP_PADDING * 2);
						} else {
							xpStayCounter++;
						}

					}
				}

				else {
					if (!line.isOver()) {

						if (speedCounter < xp_move_speed_Array.length - 1) {
							speedCounter++;
						}
						line.update(xp_move_speed_Array[speedCounter]);
						if (line.isOver()) {
							Hud.getInstance().setRescaleXPTag(true);
						}

					}
					// The position is copied every frame, even after the line is over.
					currentX = line.getX();
					currentY = line.getY();
				}

			} else {
				counter = 0;
				if (!line.isOver()) {
					line.update(Constants.COIN_MOVE_SPPED);
					currentX = line.getX();
					currentY = line.getY();
				}
			}

			break;
		case 6:
			// Forcing updateCounter makes the check below always pass. The line first moves on the
			// ninth update, when pauseCounter reaches 8, so the zoom ends at 100 percent as motion
			// starts.
			updateCounter = zoomArr.length;
			if (!line.isOver()) {
				if (updateCounter >= zoomArr.length) {
					if (pauseCounter >= zoomArr.length - 1) {
						if (!line.isOver()) {
							line.update(Constants.COIN_MOVE_SPPED);
							currentX = line.getX();
							currentY = line.getY();
						}
					}

					if (pauseCounter < zoomArr.length) {
						pauseCounter++;
					}
				}
			}
			break;
		case 0:
			// pauseCounter jumps to its limit after the first update, so type 0 moves from the
			// second update on, with no zoom.
			updateCounter = zoomArr.length;
			if (!line.isOver()) {
				if (updateCounter >= zoomArr.length) {
					if (pauseCounter >= zoomArr.length - 1) {
						if (!line.isOver()) {
							line.update(Constants.COIN_MOVE_SPPED);
							currentX = line.getX();
							currentY = line.getY();
						}
					}
					pauseCounter = zoomArr.length;
				}
			}
			break;

		case 4:

			// Speed doubles in canvas state 15 with engine state 4 and is four times the base
			// speed in every other state.
			if (!line.isOver()) {
				if (ResortTycoonCanvas.getCanvasState() == 15 && ResortTycoonEngine.getEngineState() == 4 ) {
					line.update(Constants.COIN_MOVE_SPPED * 2);
				}else{
					line.update(Constants.COIN_MOVE_SPPED * 4);
				}
				currentX = line.getX();
				currentY = line.getY();

			}

			break;
		}

		// At most one finished burst is removed per update, because the loop breaks after removal.
		for (int i = 0; i < blastEffect.size(); i++) {
			if (blastEffect.elementAt(i) instanceof CircularEffect) {
				CircularEffect effect = (CircularEffect) blastEffect.elementAt(i);
				effect.update();
				if (effect.isEffectOver()) {
					blastEffect.removeElementAt(i);
					break;
				}
			}
		}

	}

	/**
	 * Called by the owner to learn when the item can be dropped. For types 1 and 5, a true result
	 * also resets the HUD coin rescale and releases the shared coin effect.
	 */
	public boolean isLineOver() {
		switch (rewardTypeID) {

		case 1:
			// && binds tighter than ||, so this reads: the coin effect is over or absent, and no
			// stars or bursts remain. The star effects vector is not part of the test.
			if ((blastEffectRef != null && blastEffectRef.isEffectOver()|| blastEffectRef == null) && starDrawVector.isEmpty() && blastEffect.isEmpty()) {
				Hud.getInstance().setRescaleCoin(false);
				this.blastEffectRef = null;
				return true;
			}
			break;
		case 0:
			if (line.isOver()) {
				return true;
			}
			break;

		case 5:
			if ((blastEffectRef != null && blastEffectRef.isEffectOver()|| blastEffectRef == null) && starDrawVector.isEmpty() && blastEffect.isEmpty()) {
				Hud.getInstance().setRescaleCoin(false);
				this.blastEffectRef = null;
				return true;
			}
			break;
		case 2:
			// XP finishes only after collection, the end of its flight and the end of the collect
			// burst.
			if (line.isOver() && isXpCollected() && blastEffect.isEmpty()) {

				return true;
			}
			break;
		case 3:
			if (line.isOver() && IsCoinCollected && blastEffect.isEmpty()) {

				return true;
			}
			break;

		case 4:

			if (line.isOver()) {
				return true;
			}

			break;
		case 6:
			if (line.isOver()) {
				return true;
			}
			break;
		}
		return false;
	}

	public int getRewardType() {
		return rewardTypeID;
	}

	public float getRewardAmount() {
		return rewardAmount;
	}

	public void setRewardAmount(float rewardAmount) {
		this.rewardAmount = rewardAmount;
	}

	/**
	 * Hit test only, with no state change. Colour 22 is set while the "20 XP" width is measured,
	 * and the previous colour is restored on both returns. The box starts one XP image width left
	 * of currentX and spans one font height below currentY.
	 */
	public boolean pointerPressed(int x, int y) {

		int previousColor = Constants.HUD_NUMBER_FONT.getcolor();
		Constants.HUD_NUMBER_FONT.setColor(22);
		if (parabola.hasFall()) {
			if (Util.isInRect(currentX - Constants.XP_IMG.getWidth(), currentY, Constants.HUD_NUMBER_FONT.getStringWidth("20 XP") + 2 * Constants.XP_IMG.getWidth(), Constants.HUD_NUMBER_FONT.getFontHeight(), x, y)) {
				Constants.HUD_NUMBER_FONT.setColor(previousColor);
				return true;
			}
		}
		Constants.HUD_NUMBER_FONT.setColor(previousColor);
		return false;
	}

	public boolean pointerReleased(int x, int y) {
		int previousColor = Constants.HUD_NUMBER_FONT.getcolor();
		Constants.HUD_NUMBER_FONT.setColor(22);
		// A tap counts only after init and once the arc has landed. The box reaches one font
		// height above currentY, so it is two font heights tall, and a hit returns true for any
		// type, though only types 2 and 3 collect.
		if (isInit && parabola.isFalling() && parabola.hasFall()) {
			if (Util.isInRect(currentX - Constants.XP_IMG.getWidth(), currentY - Constants.HUD_NUMBER_FONT.getFontHeight(), Constants.HUD_NUMBER_FONT.getStringWidth("20 XP") + 2 * Constants.XP_IMG.getWidth(), Constants.HUD_NUMBER_FONT.getFontHeight()*2, x, y)) {

				if (getRewardType() == 2) {

					if (canShowHelp && !TutorialHelp.isHelpShown(8) && ResortTycoonEngine.getEngineState() == 0) {
						canShowHelp = false;
						TutorialHelp.setIsHelpShown(8);
						ResortTycoonCanvas.setHelpText(0,0,8);
						ResortTycoonEngine.setEngineState(5);
					}else if (canShowHelp && !TutorialHelp.isHelpShown(14) && ResortTycoonEngine.getEngineState() == 0) {
						canShowHelp = false;
						TutorialHelp.setIsHelpShown(14);
						ResortTycoonCanvas.setHelpText(0,0,14);
						ResortTycoonEngine.setEngineState(5);
					}
					
					blastEffect.removeAllElements();

					CircularEffect effect = new CircularEffect();
					effect.setMaxDistance(Constants.EFFECT_MAX_DISTANCE);
					effect.init(currentX, currentY, 40, null, 10, false, Constants.COIN_MOVE_SPPED, false);
					blastEffect.addElement(effect);
					setXpCollected(true);
					// Cleared so a second tap on the same item is ignored.
					isInit = false;
					line.init(currentX, currentY, Hud.xpBarX + Constants.XP_IMG.getWidth(), Constants.POP_UP_PADDING * 2);

				} else if (getRewardType() == 3) {
					
					if (canShowHelp && ResortTycoonEngine.getEngineState() == 0 && !TutorialHelp.isHelpShown(30)) {
						canShowHelp = false;
						TutorialHelp.setIsHelpShown(30);
						ResortTycoonCanvas.setHelpText(0,0,30);
						ResortTycoonEngine.setEngineState(5);
					}
					blastEffect.removeAllElements();

					CircularEffect effect = new CircularEffect();
					effect.setMaxDistance(Constants.EFFECT_MAX_DISTANCE);
					effect.init(currentX, currentY, 40, null, 10, false, Constants.COIN_MOVE_SPPED, false);
					blastEffect.addElement(effect);
					setIsCoinCollected(true);
					isInit = false;
					line.init(currentX, currentY, Constants.XP_IMG.getWidth(), Constants.POP_UP_PADDING * 2);
				}
				Constants.HUD_NUMBER_FONT.setColor(previousColor);
				return true;
			}

		}
		Constants.HUD_NUMBER_FONT.setColor(previousColor);
		return false;
	}

	/**
	 * Same hit box and colour handling as pointerPressed.
	 */
	public boolean pointerDragged(int x, int y) {
		int previousColor = Constants.HUD_NUMBER_FONT.getcolor();
		Constants.HUD_NUMBER_FONT.setColor(22);
		if (parabola.hasFall()) {
			if (Util.isInRect(currentX - Constants.XP_IMG.getWidth(), currentY, Constants.HUD_NUMBER_FONT.getStringWidth("20 XP") + 2 * Constants.XP_IMG.getWidth(), Constants.HUD_NUMBER_FONT.getFontHeight(), x, y)) {
				Constants.HUD_NUMBER_FONT.setColor(previousColor);
				return true;
			}
		}
		Constants.HUD_NUMBER_FONT.setColor(previousColor);
		return false;
	}

	public boolean isXpCollected() {
		return isXpCollected;
	}

	/**
	 * Setting true plays sound 10 in canvas state 15 and sets showFPS; setting false only stores
	 * the flag.
	 */
	public void setXpCollected(boolean isXpCollected) {
		this.isXpCollected = isXpCollected;
		if (isXpCollected) {
			if (ResortTycoonCanvas.getCanvasState() == 15) {
				SoundManager.getInstance().playSound(10);
			}
			ResortTycoonEngine.showFPS = true;
		}
	}

	public boolean isIsCoinCollected() {
		return IsCoinCollected;
	}

	/**
	 * Same as setXpCollected, but with sound 33.
	 */
	public void setIsCoinCollected(boolean isCoinCollected) {
		IsCoinCollected = isCoinCollected;

		if (isCoinCollected) {

			if (ResortTycoonCanvas.getCanvasState() == 15) {
				SoundManager.getInstance().playSound(33);
			}
			ResortTycoonEngine.showFPS = true;
		}

	}

	/**
	 * Read by the type 6 paint to choose the suffix and font style.
	 */
	public int getIsRewardTypeForFunAvtar() {
		return rewardTypeForFunAvtar;
	}

	public void setIsRewardTypeForFunAvtar(int value) {
		this.rewardTypeForFunAvtar = value;
	}

}
