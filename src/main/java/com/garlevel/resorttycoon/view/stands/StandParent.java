/*
 * Base class for a stand unit that keeps its stock, prices, upgrade level, queue of click markers
 * and per-frame animation state. Subclasses supply the geometry, drawing and stock changes, and
 * this class drives the shared behaviour. That behaviour is a highlight pulse, a short click
 * animation, a bobbing arrow, shaking when stock runs out, and the stock badge and upgrade
 * effects. `load` must run before `update`, `setUpgradeEffectPlay` or `setStockFilledEffect`,
 * because it is the one place that creates the effects and sets the star positions. The order is
 * `load`, then per-frame `update` and `paintUnlockedUnitStatus`.
 */
package com.garlevel.resorttycoon.view.stands;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.algoritham.YPositionar;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.StockFiller;
import com.garlevel.resorttycoon.utility.EffectCompleteListener;
import com.garlevel.resorttycoon.utility.HeroOverAllWalk;
import com.garlevel.resorttycoon.utility.HotelGraph;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.effect.BlastEffectsType;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.util.Vector;

/**
 * Implements `YPositionar` through the abstract `getY`, and implements `EffectCompleteListener`,
 * so subclasses must provide position and size.
 */
public abstract class StandParent implements YPositionar, EffectCompleteListener {
	protected GTantra standTantra;
	protected int standFrame = 0;
	/**
	 * Holds `HeroOverAllWalk` entries added by `addMyClickElement`. `resetEventQueq` empties it.
	 */
	protected Vector myClick = new Vector();

    protected boolean isTimeBased = false;
	protected boolean startMakingProcess = false;
	protected int dishMakingTime = 0;
	/**
	 * Only its size is read here. A non-empty vector lets a time-based stand serve a demand at
	 * once.
	 */
	protected Vector processedItemCount = new Vector();
	/**
	 * -1 marks a locked unit. `isUnlocked` tests for it and `getUnitUpgradeNo` reports 0 instead.
	 */
	protected int unitUpgradeNo = -1;
	private boolean isStockNotFulled = false;
	protected BlastEffectsType effect;
	protected int updateFrame = 0;
	protected int fpsCycle = 0;
	/**
	 * Offset that `shakeUnit` can use. `update` zeroes it whenever there is stock.
	 */
	protected int moveinY = 0;
	protected boolean ismoveUP = false;
	protected boolean getClicked = false;
	/**
	 * The default of 4 holds only until `load` replaces it with the subclass's
	 * `getMaxUnitOnUpgrade`.
	 */
	protected int maximumStockCount = 4;
	protected int currentStockCount = 0;
	private int previousCurrentStockCount = -1;
	/**
	 * Null until set. `getCurrentNode` then falls back to a primary-path node.
	 */
	private Node currentNode = null;
	protected boolean getColorUp = true;
	/**
	 * Static, so all stands share it. Within this class only its length, 7, is read, as the bound
	 * for the click animation counters.
	 */
	protected static int[] ypercent = new int[] { 100, 100, 92, 90, 100,
			100, 100 };
	protected static int[] xpercent = new int[] { 100, 100, 110, 115, 100,
			100, 100 };
	protected float currentSellingPrice =  0f;
	protected float buyingPrice;
	protected int clickedUpdateColorConter = 0;
	protected int colorCounter = 0;
	private boolean isPlayStockFilledEffect = false;
	private boolean isHeighlight = false;
	protected int hightlightCounter = 0;
	/**
	 * One effect per row of `xyArrForStarEffect`, which holds an x,y pair for each of the five
	 * stars.
	 */
	Effect[] starEffect = new Effect[5];
	protected int xPosCounter;
	protected int effectPlayerTimer = 0;
	protected int[][] xyArrForStarEffect = new int[5][2];
	protected int effectPlayCounter;
	protected Effect fillingEffect = null;
	private boolean isGetPowerupofStockUpgrade;
	protected boolean isUpgradeEffectPlay;
	protected Effect unlockedEffect = null;
	protected int levelStripHeight;
	protected int levelupStripWidth;
	protected int levelupStripX;
	protected int levelupStripY;
	private int heightClickPoint;
	protected Bitmap coinImg;

	private int alphaColorCounter;

	/**
	 * Static and not final, so a change applies to every stand.
	 */
	protected static int MAX_DISH_MAKINGTIME = 20;
	private int totalSoldStock;
	
	public void setTantra(GTantra tantra) {
		this.standTantra = tantra;
	}
	
	public int getEventClickPointHeight(){
		return heightClickPoint;
	}

	public abstract int getWidth();

	public abstract int getHeight();

	public abstract int getX();

	public abstract int getY();

	protected abstract void shakeUnit();

	/**
	 * `updateFrame` climbs to 6 and stays there, because reaching 7 is undone at once, so the
	 * outer test stays true. `fpsCycle` counts up to 7. After `getClicked` sets it to 1, six calls
	 * bring it to 7, and the seventh call runs the end check.
	 */
	protected void updateAnimation() {
		
		if (updateFrame < ypercent.length) {
			updateFrame++;
			if (updateFrame >= ypercent.length) {
				updateFrame--;
			}
			
			if (fpsCycle >= ypercent.length) {
				// In canvas state 15 the counters freeze at their limits. The click ends only once
				// the hero stands on this stand's node in state 0. In any other state both
				// counters return to 0 and the animation loops.
				if (ResortTycoonCanvas.getCanvasState() == 15) {
					if (getCurrentNode().getNodeId() == Hero.getInstance().getCurrentNode().getNodeId()) {
						if (Hero.getInstance().getCurrentState() == 0) {
							getClicked = false;
						}
					}

				} else {
					fpsCycle = 0;
					updateFrame = 0;
					
				}
			} else {
				fpsCycle++;
			}
		}
		
	}

	

	/**
	 * The order matters. Stock is stored before the maximum is taken from the subclass. Geometry
	 * from `getX`/`getY`/`getWidth`/`getHeight` must already be valid, because the star positions
	 * are drawn from it.
	 */
	protected void load(int unitLevel, GTantra tantra, float buyingPrice, float currentSellingPrice,int currentStockCount, boolean isTimeBased) {
        this.isTimeBased = isTimeBased;
		setTotalSoldStock(0);
		unitUpgradeNo = unitLevel;
		standTantra = tantra;
		this.currentStockCount = currentStockCount;
		setMaximumStockCounter(getMaxUnitOnUpgrade());
		this.buyingPrice = buyingPrice;
		this.currentSellingPrice = currentSellingPrice;
		// Starting badge size. In state 15 `paintUnlockedUnitStatus` recomputes it from the width
		// of "25".
		levelStripHeight = Constants.HUD_NUMBER_FONT.getFontHeight() + Constants.POP_UP_PADDING;
		for (int i = 0; i < xyArrForStarEffect.length; i++) {
			xyArrForStarEffect[i][0] = Util.getRandomNumber(getX(), getX() + getWidth());
			// Stars land in the top half of the unit. For example, with `getY()` at 100 and a
			// height of 80, y falls between 100 and 140.
			xyArrForStarEffect[i][1] = Util.getRandomNumber(getY(), getY() + (getHeight() >> 1));
			try {
				starEffect[i] = ResortTycoonCanvas.cleaningEffect.createEffect(2);
				fillingEffect = ResortTycoonCanvas.getInstance().starEffects.createEffect(3);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		for (int i = 0; i < xyArrForStarEffect.length; i++) {
			starEffect[i].reset();
		}
		try {
			// The unlock effect is created once here. `setUpgradeEffectPlay` only resets it.
			unlockedEffect = ResortTycoonCanvas.getInstance().starEffects.createEffect(2);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public abstract boolean addItemSuccessfully(int unitype);

	protected abstract boolean removeItemSuccessfully(int type);

	/**
	 * For a time-based stand, type 3 is served from processed items by removing type 4. With none
	 * processed but stock present, it starts the making process and returns false, because the
	 * item is not ready yet.
	 */
	public boolean generateCustomerDemand(int type) {
        if (isTimeBased && type == 3) {
            if (processedItemCount.size() > 0) {
                return removeItemSuccessfully(4);
            }

            if (isStockAvilable()) {
                startMakingProcess = true;
            }


        return false;
        } else {
            return removeItemSuccessfully(type);
        }
	}

	public int processedItemCountSize() {
		return processedItemCount.size();
	}

	
	protected int counter;
	protected boolean counterMoveUp;

	public StandParent() {
		counterMoveUp = false;
	}


	public abstract void paint(Canvas canvas, Paint paint);

	public abstract int getMaxUnitOnUpgrade();

	/**
	 * Draws the stock-count badge, the stock-filled effect and the unlock effect. Couches get only
	 * the unlock effect.
	 */
	public void paintUnlockedUnitStatus(Canvas canvas, Paint paint) {
		
		if (ResortTycoonCanvas.getCanvasState() == 11) {
			// In state 11 the badge sits two strip heights above the bottom edge. With Y 100,
			// height 80 and strip 20, that gives 140.
			levelupStripY = getY() + getHeight() - (levelStripHeight << 1);
		}else{
			if (!(this instanceof Couch2) && !(this instanceof Couch1)) {
				if (ResortTycoonCanvas.getCanvasState() == 15 && !ResortTycoonEngine.isBonusLevelStart()) {
					Constants.HUD_NUMBER_FONT.setColor(19);
					// The badge is a circle, so its size comes from the width of a two-digit
					// string and is used for both width and height.
					levelStripHeight = Constants.HUD_NUMBER_FONT.getStringWidth("25") + Constants.PADDING;
					if (this instanceof ColdDrinkORSoftieStand) {
						levelupStripY = getY() + getHeight() - (getHeight() >> 2) - levelStripHeight;
					}else if (this instanceof MagzineStand){
						if (ResortTycoonCanvas.getRestaurantID() == 3){
							// In restaurant 3 this branch sets x absolutely, unlike the other
							// branches, which shift the stored x.
							levelupStripY = getY() + (getHeight() >> 1);
							levelupStripX= getX();
						}else{
							levelupStripY = getY() + getHeight() - (getHeight() >> 2) - levelStripHeight;
						}
					}else if (this instanceof GreenSaladStand){
						if (ResortTycoonCanvas.getRestaurantID() == 2){
							levelupStripY = getY() + (Constants.PADDING >> 1);
							levelupStripX-=Constants.PADDING << 1;
						}else if (ResortTycoonCanvas.getRestaurantID() == 3){
							levelupStripY = getY() + (getHeight() >> 1);
							levelupStripX= getX();
						}else{
							levelupStripY = getY() + getHeight() - (getHeight() >> 1) - levelStripHeight - (Constants.PADDING << 1);
							levelupStripX-=Constants.PADDING << 1;
						}
					}else if (this instanceof SandwichStand){
						if (ResortTycoonCanvas.getRestaurantID() == 2){
							levelupStripY = getY() + getHeight() - (getHeight() >> 1) - ((Constants.PADDING << 1) + Constants.PADDING);
							levelupStripX-=Constants.PADDING << 2;
						}else if (ResortTycoonCanvas.getRestaurantID() == 3){
							levelupStripY = getY() + ((Constants.PADDING << 1) + (Constants.PADDING >> 1));
						}else{
							levelupStripY = getY() + getHeight() - (getHeight() >> 1) - levelStripHeight - (Constants.PADDING << 1);
							levelupStripX-=Constants.PADDING << 1;
						}
					}else{
						levelupStripY = getY() + getHeight() - (getHeight() >> 2) - levelStripHeight;
					}
					paint.setColor(Color.WHITE);
					// Fills and then outlines a circle whose bounding box starts at the strip
					// corner.
					GraphicsUtil.fillArc(canvas, levelupStripX, levelupStripY, levelStripHeight, levelStripHeight, 0, 360, paint);
					paint.setColor(Color.BLACK);
					GraphicsUtil.drawArc(canvas, levelupStripX, levelupStripY, levelStripHeight, levelStripHeight, 0, 360, paint);
					Constants.HUD_NUMBER_FONT.setColor(19);
					// Centres the current stock count inside the circle by adding half the
					// diameter to each coordinate.
					Constants.HUD_NUMBER_FONT.drawString(canvas, Integer.toString(getCurrentStockCount()), levelupStripX + (levelStripHeight >> 1), levelupStripY + (levelStripHeight >> 1), 272, paint);
				}
			}
		}
		
        if (!(this instanceof Couch2) && !(this instanceof Couch1)) { 
			if (isPlayStockFilledEffect()) {
				// When the filling effect ends, both the filled flag and the stock-upgrade flag
				// are cleared, so it plays once per trigger.
				if (fillingEffect.isEffectOver()) {
					setPlayStockFilledEffect(false);
					isGetPowerupofStockUpgrade = false;
				} else {
					fillingEffect.paint(canvas, levelupStripX, levelupStripY, false, paint);
				}
			}
        }
        // The unlock effect draws in state 15, or in state 11 when the preview's upgrade menu is
        // in state 1 and allows effects.
        if (isUpgradeEffectPlay && ((ResortTycoonCanvas.getCanvasState() == 11 && HotelPreview.getInstance().getUpgradeMenuState() == 1 && HotelPreview.getInstance().canPlayEffect()) || ResortTycoonCanvas.getCanvasState() == 15)) {
        	if (!(ResortTycoonCanvas.getCanvasState() == 11 && HotelPreview.getInstance().getUpgradeMenuState() == 5)) {			
        		if (!unlockedEffect.isEffectOver()) {
        			// The sound fires only on time frame 1, so it sounds once per playback, not
        			// every frame.
        			if (unlockedEffect.getTimeFrameId() == 1) {
        				SoundManager.getInstance().playSound(26);
        			}
        			if ((this instanceof Couch2) || (this instanceof Couch1)) {
        				// Couches show the effect above their top edge by a quarter of their
        				// height. Other units show it at their centre.
        				unlockedEffect.paint(canvas, getX() + (getWidth() >> 1), getY() - (getHeight() >> 2), false, paint);
        			}else{
        				unlockedEffect.paint(canvas, getX() + (getWidth() >> 1), getY() + (getHeight() >> 1), false, paint);
        			}
        		}
        	}
        }
	}

	public void resetEventQueq() {
		// Saves the font colour and restores it after measuring, so the shared font keeps the
		// caller's colour.
		int col = Constants.HUD_NUMBER_FONT.getcolor();
		Constants.HUD_NUMBER_FONT.setColor(19);
        // The click point height is the width of "5" on the "lres" resource directory and of "10"
        // otherwise, plus two strokes.
        if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
			heightClickPoint = Constants.HUD_NUMBER_FONT
					.getStringWidth("5") + (Constants.STROKE << 1);
        }else{
			heightClickPoint = Constants.HUD_NUMBER_FONT
					.getStringWidth("10") + (Constants.STROKE << 1);
        }
		Constants.HUD_NUMBER_FONT.setColor(col);
		myClick.removeAllElements();
	}

	public void reset() {
		resetEventQueq();
		setTotalSoldStock(0);
		// Entries may still be null if `load` never ran or an effect failed to create.
		if (starEffect != null) {
			for (int i = 0; i < xyArrForStarEffect.length; i++) {
				if (starEffect[i] != null)
					starEffect[i].reset();
			}
		}
		isUpgradeEffectPlay = false;
		// The engine's grey paint is static, so resetting any stand resets it for all.
		ResortTycoonEngine.greyPaintForGlow.setColor(0xff666666);
		effect = null;
		updateFrame = 0;
		xPosCounter = 0;
		getClicked = false;
		getColorUp = true;
		resetAnim(); 
		isHeighlight = false;
		getClicked = false;
	}

	public abstract void addStock();

	/**
	 * Per frame, call order matters: highlight pulse, click animation, arrow, upgrade effect, and
	 * last the empty-stock shake.
	 */
	public void update() {
		if (getClicked || isHeighlight) {
			// The pulse steps on every second call only.
			if (++clickedUpdateColorConter % 2 == 0) {
				if (getColorUp == true) {
					// Alpha can go past the maximum by one step, because the test runs before
					// adding, and the next step clamps it back.
					if (alphaColorCounter <= Constants.MAX_RGB_COUNT) {
						alphaColorCounter += Constants.ALPHA_COUNTER;
					} else {
						alphaColorCounter = Constants.MAX_RGB_COUNT;
					}
					// `colorCounter` indexes the engine's tint filter array and is pinned to its
					// last index. The direction turns only after `RGB_UPGRADECOUNTER` calls have
					// passed.
					if (++colorCounter >= ResortTycoonEngine.colorFilterWithGreyAlphaTint.length) {
						colorCounter = ResortTycoonEngine.colorFilterWithGreyAlphaTint.length - 1;

						if (clickedUpdateColorConter >= Constants.RGB_UPGRADECOUNTER) {
							getColorUp = false;
							clickedUpdateColorConter = 0;
						}

					}
				} else {
					if (alphaColorCounter >= Constants.MIN_RGB_COUNT) {
						alphaColorCounter -= Constants.ALPHA_COUNTER;
					} else {
						alphaColorCounter = 0;
					}
					// Mirrors the rising phase, pinning at index 0 and turning back up after the
					// same count.
					if (--colorCounter <= 0) {
						colorCounter = 0;
						if (clickedUpdateColorConter >= Constants.RGB_UPGRADECOUNTER) {
							getColorUp = true;
							clickedUpdateColorConter = 0;
						}

					}
				}				
			}
		}

		if (getClicked) {
			updateAnimation();
		}
		
        // Only unlocked units bob their arrow.
        if (isUnlocked()) {
            moveArrow();
        }
        if ((ResortTycoonCanvas.getCanvasState() == 11 && HotelPreview.getInstance().getUpgradeMenuState() != 2 && HotelPreview.getInstance().canPlayEffect() || ResortTycoonCanvas.getCanvasState() == 15)) {
			if (isUpgradeEffectPlay) {
				// Counting starts only after the unlock effect is over. During that time, finished
				// stars move to a new random spot in the top half and restart.
				if (unlockedEffect.isEffectOver()) {
					effectPlayCounter++;
					for (int i2 = 0; i2 < starEffect.length; i2++) {
						if (starEffect[i2].isEffectOver()) {
							xyArrForStarEffect[i2][0] = Util.getRandomNumber(getX(), getX() + getWidth());
							xyArrForStarEffect[i2][1] = Util.getRandomNumber(getY(), getY() + (getHeight() >> 1));
							starEffect[i2].reset();
						}
					}
					// `effectPlayerTimer` is 15 from `setUpgradeEffectPlay`, so stars run about 15
					// frames after the unlock effect ends.
					if (effectPlayCounter >= effectPlayerTimer) {
						setGetPowerupofStockUpgrade(false);
						setUpgradeEffectPlay(false);
					}
				}
			} 
		}
		// A stand with no stock calls `shakeUnit` every frame. Stock returning clears the offset
		// that the shake leaves behind.
		if (currentStockCount <= 0) {
			shakeUnit();
		} else if (currentStockCount > 0) {
			if (moveinY != 0) {
				moveinY=0;
			}
		}
	}

	/**
	 * `counter` swings between 0 and 5, up five frames and down five, for a ten-frame bob.
	 */
	protected void moveArrow() {
		if (counterMoveUp == false) {
			if (++counter >= 5) {
				counterMoveUp = true;
			}
		} else {
			if (--counter <= 0) {
				counterMoveUp = false;
			}
		}
	}

	public int getMaxStockCount() {
		return maximumStockCount;
	}

	public void setMaximumStockCounter(int maxStockCounter) {
		this.maximumStockCount = maxStockCounter;
	}

	public boolean isStockAvilable() {
		return getCurrentStockCount() > 0 ? true : false;
	}

	/**
	 * During a bonus level, writes are dropped entirely while the canvas is in state 15 and the
	 * engine in state 0.
	 */
	public void setCurrentStockCount(int currentStockCount) {
        if (ResortTycoonEngine.isBonusLevelStart() || StockFiller.getInstance().isBonusLevel()) {
            if (ResortTycoonCanvas.getCanvasState() == 15 && ResortTycoonEngine.getEngineState() == 0) {
                return;
            }
            resetPreviousStock(currentStockCount);
        }
		this.currentStockCount = currentStockCount;
	}

	private void resetPreviousStock(int currentStockCount) {
		this.currentStockCount = currentStockCount;
	}

	/**
	 * Restarts the pulse and the click animation from zero. With `fpsCycle` at 1, the animation
	 * reaches its end check on the seventh `updateAnimation` call.
	 */
	public void getClicked() {
		clickedUpdateColorConter = 0;
		alphaColorCounter = 0;
		getClicked = true;
		getColorUp = true;
		xPosCounter = 0;
		fpsCycle = 1;
		updateFrame = 0;
		colorCounter = 0;
	}

	public void resetAnim() {
		alphaColorCounter = 0;
		colorCounter = 0;
		getColorUp = true;
		updateFrame = 0;
		getClicked = false;
		clickedUpdateColorConter = 0;
		
	}

	public float getCurrentSellingPrice() {
		return currentSellingPrice;
	}

	public void setCurrentSellingPrice(float currentSellingPrice) {
		this.currentSellingPrice = currentSellingPrice;
	}

	public int getCurrentStockCount() {
		return currentStockCount;
	}

	public boolean isUnlocked() {
		return unitUpgradeNo != -1;
	}

	public int getUnitUpgradeNo() {
		return unitUpgradeNo == -1 ? 0 : unitUpgradeNo;
	}

	public void setUnitUpgradeNo(int unitUpgradeNo) {
		this.unitUpgradeNo = unitUpgradeNo;
	}

	public boolean isHeighlight() {
		return isHeighlight;
	}

	/**
	 * Turning the highlight off also calls `resetAnim`, which clears `getClicked`, so any click
	 * animation stops too.
	 */
	public void setHeighlight(boolean isHeighlight) {
		this.isHeighlight = isHeighlight;
		if (!isHeighlight) {
			resetAnim();
		}

	}

	private int profit;

	public int getProfit() {
		return profit;
	}

	public void setProfit(int profit) {
		this.profit = profit;
	}

	public float getBuyingPrice() {
		return buyingPrice;
	}

	public void setBuyingPrice(float buyingPrice) {
		this.buyingPrice = buyingPrice;
	}

	/**
	 * Changes the passed element's x by one stroke before storing it, so the caller's object is
	 * shifted as well.
	 */
	public void addMyClickElement(HeroOverAllWalk myclick) {
		myclick.getXyPosition().setX(myclick.getXyPosition().getX() + Constants.STROKE);
		getMyClick().add(myclick);
	}

	/**
	 * Only the empty case is guarded. An index past the end still makes `Vector.removeElementAt`
	 * throw.
	 */
	public void removeMyClickElement(int index) {
		if (!getMyClick().isEmpty()) {
			getMyClick().removeElementAt(index);
		}
	}

	public Vector getMyClick() {
		return myClick;
	}

	public void setMyClick(Vector myClick) {
		this.myClick = myClick;
	}

	/**
	 * Resets the effect so that it replays from its first frame.
	 */
	public void setStockFilledEffect() {
		setPlayStockFilledEffect(true);
		fillingEffect.reset();
	}

	public boolean isPlayStockFilledEffect() {
		return isPlayStockFilledEffect;
	}

	public void setPlayStockFilledEffect(boolean isPlayStockFilledEffect) {
		this.isPlayStockFilledEffect = isPlayStockFilledEffect;
	}

	public boolean isStockNotFulled() {
		return isStockNotFulled;
	}

	public void setStockNotFulled(boolean isStockNotFulled) {
		this.isStockNotFulled = isStockNotFulled;
	}

	public int getTotalSoldStock() {
		return totalSoldStock;
	}

	/**
	 * Besides storing the value, every call adds one to the current restaurant's counter slot for
	 * this subclass. The slots are sandwich 3, salad 4, cold drink 5, newspaper 6, magazine 7,
	 * mocktail 8 and costume 9. A `SandwichStand` with slot 3 at 2 leaves it at 3, even when the
	 * call comes from `load` or `reset` with 0.
	 */
	public void setTotalSoldStock(int totalSoldStock) {
		this.totalSoldStock = totalSoldStock;

        if (this instanceof SandwichStand) {
            int totalRrstuartContainCurrentElement = ResortTycoonCanvas.getcurrentRestorant().getCurrentCount(3) + 1;
            ResortTycoonCanvas.getcurrentRestorant().setCurrentCount(3, totalRrstuartContainCurrentElement);
        } else if (this instanceof GreenSaladStand) {
            int totalRrstuartContainCurrentElement = ResortTycoonCanvas.getcurrentRestorant().getCurrentCount(4) + 1;
            ResortTycoonCanvas.getcurrentRestorant().setCurrentCount(4, totalRrstuartContainCurrentElement);

        } else if (this instanceof ColdDrinkORSoftieStand) {
            int totalRrstuartContainCurrentElement = ResortTycoonCanvas.getcurrentRestorant().getCurrentCount(5) + 1;
            ResortTycoonCanvas.getcurrentRestorant().setCurrentCount(5, totalRrstuartContainCurrentElement);

        } else if (this instanceof NewsPaperStand) {
            int totalRrstuartContainCurrentElement = ResortTycoonCanvas.getcurrentRestorant().getCurrentCount(6) + 1;
            ResortTycoonCanvas.getcurrentRestorant().setCurrentCount(6, totalRrstuartContainCurrentElement);

        } else if (this instanceof MagzineStand) {
            int totalRrstuartContainCurrentElement = ResortTycoonCanvas.getcurrentRestorant().getCurrentCount(7) + 1;
            ResortTycoonCanvas.getcurrentRestorant().setCurrentCount(7, totalRrstuartContainCurrentElement);

        } else if (this instanceof SwimmingCostumeStand) {
            int totalRrstuartContainCurrentElement = ResortTycoonCanvas.getcurrentRestorant().getCurrentCount(
                    9) + 1;
            ResortTycoonCanvas.getcurrentRestorant().setCurrentCount(
                    9, totalRrstuartContainCurrentElement);
        } else if (this instanceof MocktailCounter) {
            int totalRrstuartContainCurrentElement = ResortTycoonCanvas.getcurrentRestorant().getCurrentCount(8) + 1;
            ResortTycoonCanvas.getcurrentRestorant().setCurrentCount(8, totalRrstuartContainCurrentElement);

        }
	}

	/**
	 * True restarts the filling effect. False only clears the flag and lets a running effect
	 * finish.
	 */
	public void setGetPowerupofStockUpgrade(boolean isGetPowerupofStockUpgrade) {
		this.isGetPowerupofStockUpgrade = isGetPowerupofStockUpgrade;
		if (isGetPowerupofStockUpgrade) {
			fillingEffect.reset();
			setPlayStockFilledEffect(true);
		}
	}

	public boolean isUpgradeEffectPlay() {
		return isUpgradeEffectPlay;
	}

	/**
	 * Only true resets the effects and sets the 15-frame tail. False just stops playback in
	 * `update` and paint.
	 */
	public void setUpgradeEffectPlay(boolean isUpgradeEffectPlay) {
		this.isUpgradeEffectPlay = isUpgradeEffectPlay;
		if (isUpgradeEffectPlay()) {
			effectPlayerTimer = 15;
			effectPlayCounter = 0;
			for (int i = 0; i < xyArrForStarEffect.length; i++) {
				starEffect[i].reset();
			}
			unlockedEffect.reset();
		}
	}

	public Node getCurrentNode() {
		// falls back to the first node of the primary path without storing it
		if (currentNode == null) {
			return HotelGraph.getPrimaryPath().getNodeWithID(0);
		}
		return currentNode;
	}

	public void setCurrentNode(Node currentNode) {
		this.currentNode = currentNode;
	}

    public boolean isTimeBased() {
        return isTimeBased;
    }

    public int getPreviousCurrentStockCount() {
        return previousCurrentStockCount;
    }

    public void setPreviousCurrentStockCount(int previousCurrentStockCount) {
        this.previousCurrentStockCount = previousCurrentStockCount;
    }
}
