/*
 * A single stand on the resort map that draws a bitmap chosen by its upgrade level, keeps a stock
 * count that starts full at 4, and sends one item at a time toward the trolley when the hero
 * stands on its graph node. Its position comes from a per-restaurant table that port() scales,
 * plus the map scroll offset added on every read. In restaurant 3 only, load() builds three worker
 * clips; update() advances a shared counter and paintObject() uses it to pick which clip to
 * render. For that restaurant, load() must therefore run before update(), reset() or paint().
 */
package com.garlevel.resorttycoon.view.stands;

import android.graphics.Bitmap;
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
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public class NewsPaperStand extends StandParent {

    /**
     * Base worker coordinates in design units; each call to port() overwrites them with scaled
     * values, which are then used as offsets from the map origin.
     */
    private static int chefX = 418;
    private static int chefY = 466;

    private static NewsPaperStand newsPaperStand;
    private Bitmap newsPaperStandBitmap;
    private Bitmap newsPaperStandNextUpgradeBitmap;
    /**
     * One {x, y} row per restaurant id, indexed by ResortTycoonCanvas.getRestaurantID() in getX()
     * and getY(), so ids 0 to 3 are covered; rows 0 and 1 place the stand at the same spot.
     */
    private static int[][] standXY = { { 863, 296 }, { 863, 296 }, { 612, 293 }, { 383, 432 } };

    private ENAnimationGroup group;
    private ENAnimation chefActionAnim1;
    private ENAnimation chefActionAnim2;
    private ENAnimation chefIdleAnim;
    /**
     * Worker phase shared through a static field: after update() it stays in 0..4, where 0 and 1
     * render action clip 1, 2 renders action clip 2, and 3 and 4 render the idle clip.
     */
    private static int  chefWorkCOunter;
    /**
     * Counts update calls while a clip reports it is over; the phase advances when this reaches 4.
     */
    private static int  animGapCounter;
    private boolean isAnimComplete;
    
    

    /**
     * Y values pass through Constants.getChangeY before scaling, while X values are scaled
     * directly.
     */
    public static void port() {
        chefX = Util.getScaleValue(chefX, Constants.master_X_Scale);
        chefY = Util.getScaleValue(Constants.getChangeY(chefY), Constants.master_Y_Scale);
        
        for (int i = 0; i < standXY.length; i++) {
            standXY[i][0] = Util.getScaleValue(standXY[i][0], Constants.master_X_Scale);
            standXY[i][1] = Util.getScaleValue(Constants.getChangeY(standXY[i][1]), Constants.master_Y_Scale);
        }
    }

    private NewsPaperStand() {

    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static NewsPaperStand getInstance() {
        if (newsPaperStand == null) {
            newsPaperStand = new NewsPaperStand();
        }

        return newsPaperStand;
    }

    public void paint(Canvas canvas, Paint basicPaint) {
        // The incoming alpha is saved here and restored at the end, so alpha changes made by the
        // drawing in between don't reach later painters.
        int alpha = basicPaint.getAlpha();
        if (isUnlocked()) {
            paintObject(canvas, basicPaint);
        }

        if (effect != null) {
            effect.paintBlastEffect(canvas, basicPaint);
        }
        
        // The unlock and star effects draw only while the upgrade effect is active and either
        // canvas state 11 has upgrade menu state 1 with HotelPreview allowing effects, or canvas
        // state 15 shows the stand at upgrade 0.
        if(isUpgradeEffectPlay())if ((ResortTycoonCanvas.getCanvasState() == 11
                && (HotelPreview.getInstance().getUpgradeMenuState() == 1&& HotelPreview.getInstance().canPlayEffect()))
 || ((ResortTycoonCanvas.getCanvasState() == 15) 
                    &&  unitUpgradeNo == 0)){
            	if(ResortTycoonCanvas.getCanvasState() != 11 ||  HotelPreview.getInstance().getUpgradeMenuState() != 5)
            {
                                if (unlockedEffect.isEffectOver() == false) {
                                        // Sound 26 is requested on every frame where the effect's
                                        // time frame id is 1.
                                        if(unlockedEffect.getTimeFrameId() == 1){
                                            SoundManager.getInstance().playSound(26);
                                            
                                        }
                                        unlockedEffect.paint(canvas, getX()
                                                + (getWidth() >> 1), getY()
                                                + (getHeight() >> 1), false,
                                                basicPaint);

                                }

                                for (int i = 0; i < starEffect.length; i++) {
                                        // The first star always draws; each later star waits until
                                        // the one before it reaches a threshold from
                                        // Util.getRandomNumber(2, 5), drawn anew each frame. This
                                        // staggers the stars unless CottageManager's alpha flag
                                        // forces all of them on.
                                        if (CottageManager.isSetAlpha() == true || i == 0 || starEffect[i-1].getTimeFrameId() >= Util.getRandomNumber(2, 5)) {
                                                starEffect[i].paint(canvas, xyArrForStarEffect[i][0],
                                                        xyArrForStarEffect[i][1], false, basicPaint);
                                        }
                                }
            }
        }
        

        // Each pending click is drawn as a square box, getEventClickPointHeight() on a side,
        // filled light green with a black outline and its node ID inside. The box shifts right by
        // one side length per index: with a height of 20, entry 2 starts 40 pixels right and its
        // text is centred 50 pixels right and 10 down.
        for (int i = 0; i < myClick.size(); i++) {

            Constants.HUD_NUMBER_FONT.setColor(19);
            HeroOverAllWalk hOA = ((HeroOverAllWalk) myClick.elementAt(i));
            basicPaint.setColor(0xffb8f8a8);
            GraphicsUtil.fillRoundRect(hOA.getXyPosition().getX()
                    + getEventClickPointHeight() * i, hOA.getXyPosition()
                    .getY(), getEventClickPointHeight(),
                    getEventClickPointHeight(), canvas, basicPaint);
            basicPaint.setColor(0xff000000);
            GraphicsUtil.drawRoundRect(hOA.getXyPosition().getX()
                    + getEventClickPointHeight() * i, hOA.getXyPosition()
                    .getY(), getEventClickPointHeight(),
                    getEventClickPointHeight(), canvas, basicPaint);

            Constants.HUD_NUMBER_FONT.drawString(canvas, hOA.getXyPosition()
                    .getID()
                    + "",
                    hOA.getXyPosition().getX() + getEventClickPointHeight()
                            * i + (getEventClickPointHeight() >> 1),
                    hOA.getXyPosition().getY()
                            + (getEventClickPointHeight() >> 1),
                    272, basicPaint);
        }

        basicPaint.setAlpha(alpha);
    }

    private void paintObject(Canvas canvas, Paint basicPaint) {

        // The worker is drawn only in restaurant 3, before the stand bitmap, so the stand paints
        // over it.
        if(ResortTycoonCanvas.getRestaurantID() == 3){
            switch (chefWorkCOunter) {
                case 2:
                    chefActionAnim2.render(canvas, chefX
                            + Constants.mapXY.getMapX(), chefY + Constants.mapXY.getmapY(), group,
                            Constants.newEffectPaint, false, 0, 0);
                    break;
                case 3:
                case 4:
                    chefIdleAnim.render(canvas, chefX
                            + Constants.mapXY.getMapX(), chefY + Constants.mapXY.getmapY(), group,
                            Constants.newEffectPaint, false, 0, 0);
                    break;
                case 0:
                case 1:
                    chefActionAnim1.render(canvas, chefX
                            + Constants.mapXY.getMapX(), chefY + Constants.mapXY.getmapY(), group,
                            Constants.newEffectPaint, false, 0, 0);
                    break;

                default:
                    break;
            }
            
        }
                
                
        // The same ypercent[updateFrame] value is passed for both of the last two numeric
        // arguments.
        GraphicsUtil.paintCustomizeAnimation(canvas, newsPaperStandBitmap,
                getX(), getY(), 0, ypercent[updateFrame],
                ypercent[updateFrame], basicPaint);
    }

    public void load(int id, GTantra entityInstance, float scalePercent,
            float mass, int myLevel, boolean quickInitFlag) {
        super.load(id, entityInstance, scalePercent, mass, myLevel,
                quickInitFlag);
        // setFrame() must run before levelupStripX is computed, because getWidth() reads the
        // bitmap that setFrame() picks.
        setFrame();
        levelupStripX = getX()
                + (getWidth() >> 1);
        // The stand's graph node id is looked up per restaurant; addStock() compares it with the
        // hero's node.
        setCurrentNode(HotelGraph.getPrimaryPath().getNodeWithID(
        		GameConstantPosition.NEWSPAPAER_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]));
    	// setMaximumStockCounter already refills the current stock, so the next line sets the same
    	// value of 4 again.
    	setMaximumStockCounter( 4);
        setCurrentStockCount(4);
        // Clips from an earlier load are dropped first, so a restaurant other than 3 never keeps
        // references to old worker clips.
        group = null;
        chefActionAnim1 = null;
        chefActionAnim2 = null;
        chefIdleAnim = null;

        if (ResortTycoonCanvas.getRestaurantID() == 3) {
             try {
                // The clip data and the image modules are read separately, then both the images
                // and the group are ported to perY - 100. If anything throws, the trace is printed
                // and the fields stay null or partly set.
                float perY = ImagePack.perY;
                  byte[] bytes = ENUtil.getFileByteData("/tea_guy.clips",ResortTycoonActivity.getInstance());
                  group = ENUtil.loadAnimationGroup(bytes);
                  ImagePack imagePack = new ImagePack();
                  bytes = GTantra.getFileByteData("/tea_guy.modules",ResortTycoonActivity.getInstance());
                  imagePack.load(bytes,(int)(perY - 100),
                          (int)(perY - 100));
                  group.setImagePack(imagePack);
                  group.port((int)(perY - 100), (int)(perY - 100));
                  // Clones of group clips 0, 1 and 2 become action 1, action 2 and idle.
                  chefActionAnim1 = group.getAnimation(0).clone();
                  chefActionAnim2 = group.getAnimation(1).clone();
                  chefIdleAnim = group.getAnimation(2).clone();
                  

              } catch (Exception e2) {
                  e2.printStackTrace();
              }
             }

    }

    /**
     * unitUpgradeNo is set to -1, so a later setFrame() shows the first upgrade image as both
     * current and next. For restaurant 3 the group is unloaded and the worker phase returns to 0.
     */
    public void unLoad() {
    	unitUpgradeNo = -1;
    	setCurrentNode(null);
    	  if (ResortTycoonCanvas.getRestaurantID() == 3) {
              group.unload();
              chefActionAnim1 = null;
              chefActionAnim2 = null;
              chefIdleAnim = null;
              chefWorkCOunter = 0;
          }
    }
    /**
     * The bitmaps are chosen again whenever the upgrade level changes.
     */
    public void setUnitUpgradeNo(int unitUpgradeNo) {
    	super.setUnitUpgradeNo(unitUpgradeNo);
    	setFrame();
    }
    
    /**
     * Maps level -1 to image 1 as both current and next, 0 to images 1 and 2, 1 to images 2 and 3,
     * and 2 to image 3 for both. Any other value leaves the bitmaps unchanged.
     */
    private void setFrame() {
    	switch (unitUpgradeNo) {
    	case -1:
    		setNewsPaperStandNextUpgradeBitmap(Constants.NEWSPAPER_STAND_IMG_UPGRADE1.getImage());
    		setNewsPaperStandBitmap(Constants.NEWSPAPER_STAND_IMG_UPGRADE1.getImage());
    		break;
    	case 0:
    		setNewsPaperStandBitmap(Constants.NEWSPAPER_STAND_IMG_UPGRADE1.getImage());
    		setNewsPaperStandNextUpgradeBitmap(Constants.NEWSPAPER_STAND_IMG_UPGRADE2.getImage());
    		break;
    	case 1:
    		setNewsPaperStandBitmap(Constants.NEWSPAPER_STAND_IMG_UPGRADE2.getImage());
    		setNewsPaperStandNextUpgradeBitmap(Constants.NEWSPAPER_STAND_IMG_UPGRADE3.getImage());
    		break;
    	case 2:
    		setNewsPaperStandBitmap(Constants.NEWSPAPER_STAND_IMG_UPGRADE3.getImage());
    		setNewsPaperStandNextUpgradeBitmap(Constants.NEWSPAPER_STAND_IMG_UPGRADE3.getImage());
    		break;
    	}
    }

   
    
    /**
     * Setting the maximum also fills the stand to that maximum.
     */
    public void setMaximumStockCounter(int maximumStockCount) {
    	super.setMaximumStockCounter(maximumStockCount);
    	setCurrentStockCount(maximumStockCount);
    }
    public void reset() {
    	super.reset();
        // All three worker clips restart and the phase returns to 0, so the cycle begins again
        // with action clip 1.
        if (ResortTycoonCanvas.getRestaurantID() == 3) {
            chefActionAnim1.reset();
            chefActionAnim2.reset();
            chefIdleAnim.reset();
            chefWorkCOunter = 0;
        }
    	
    }
    public void update() {
    	super.update();
        if (ResortTycoonCanvas.getRestaurantID() == 3) {
            // The flag is recomputed on every call; it becomes true as soon as any of the three
            // clips reports it is over, not only the clip being shown.
            isAnimComplete = false;
            if (chefActionAnim1.isAnimOver()) {
                isAnimComplete = true;
            } else if (!isAnimComplete && chefActionAnim2.isAnimOver()) {
                isAnimComplete = true;
            } else if (!isAnimComplete && chefIdleAnim.isAnimOver()) {
                isAnimComplete = true;
            }

            if (isAnimComplete) {
                
                // Example: in phase 1, once a clip is over, the fourth such update resets all
                // clips and moves to phase 2, which shows action clip 2. animGapCounter then
                // restarts from 0.
                animGapCounter++;
                if(animGapCounter % 4 == 0){
                    chefActionAnim1.reset();
                    chefActionAnim2.reset();
                    chefIdleAnim.reset();
                    chefWorkCOunter++;
                    animGapCounter = 0;
                }
                // Phase 5 wraps to 0 and restarts action clip 1, so the visible cycle is 0 through
                // 4.
                if (chefWorkCOunter > 4) {
                    chefWorkCOunter = 0;
                    animGapCounter = 0;
                    chefActionAnim1.reset();
                }

            }
        }
    	
    	// The blast from addItemSuccessfully is advanced every frame and dropped once it stops
    	// checking its life.
    	if (effect != null) {
            effect.updateBlastEffect();
            if (effect.isIsCheckingLife() == false) {
                    effect = null;
            }
    }

    }
    public int getObjectTileID() {
        return 4;

    }
    public int getWidth() {
        // A 20 by 20 fallback is returned when no bitmap is set or it has been recycled, so
        // centring math such as getWidth() >> 1 still gets a size.
        if (newsPaperStandBitmap == null|| newsPaperStandBitmap.isRecycled()) {
            return 20;
        }
        return newsPaperStandBitmap.getWidth();
    }
    public int getHeight() {
        if (newsPaperStandBitmap == null|| newsPaperStandBitmap.isRecycled()) {
            return 20;
        }
        return newsPaperStandBitmap.getHeight();
    }

    public int getObjectPositionY() {
        return getY();
    }
    
   
    /**
     * Removes the finished flying item from the engine and restarts the stand animation through
     * resetAnim().
     */
    public void effectComplete(FeedBackEffect FeedBackEffect) {
        ResortTycoonEngine.getInstance().removeEffect(FeedBackEffect);
        resetAnim();
    }

    /**
     * Starts a blast at the stand's top centre and always reports success; the id is not used.
     */
    public boolean addItemSuccessfully(int iD) {
        effect = ResortTycoonEngine.getInstance().makeBlastOfType(
                getX() + (getWidth() >> 1), getY(),0,1,30);
        return true;
    }
    
    public void setCurrentStockCount(int currentCount) {
        super.setCurrentStockCount(currentCount);
    }
    
    /**
     * Lowers the stock by one and always reports success; the id is not used.
     */
    protected boolean removeItemSuccessfully(int id) {
        setCurrentStockCount(getCurrentStockCount() -1);
        return true;
    }
    
    /**
     * Table X for the current restaurant plus the map scroll, so the value changes as the map
     * moves.
     */
    public int getX() {
        return standXY[ResortTycoonCanvas.getRestaurantID()][0]
                + Constants.mapXY.getMapX();
    }

    public int getY() {

        return standXY[ResortTycoonCanvas.getRestaurantID()][1]
                + Constants.mapXY.getmapY();
    }
    
    
   

	protected void shakeUnit() {
		// moveinY bounces between 0 and 5, one step per call: it counts up 1, 2, 3, 4, 5, flips,
		// then counts 4, 3, 2, 1, 0 and flips again.
		if(ismoveUP){
            moveinY++;
            
            if(moveinY >= 5){
            	ismoveUP = false;
            }
        }else{
            moveinY--;
            if(moveinY <= 0){
            	ismoveUP = true;
            }
        }
		
	}
	  public int getMaxUnitOnUpgrade(){
	    	// Reads row 6 of the current restaurant's task table, picking the column by the
	    	// current upgrade level.
	    	return LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][6][getUnitUpgradeNo()];
	    }
	  public void addStock(){
	        // takes one item from the stand and sends it to the trolley when the hero stands here
		  if((ResortTycoonCanvas.getCanvasState() != 15)){ return;}
	        if (Trolley.getInstance().isSpaceAvilable()
	                && Hero.getInstance().getCurrentNode().getNodeId() == getCurrentNode().getNodeId()) {
	            // Stock drops before the effect starts, so the count falls when the item leaves
	            // the stand, not when it reaches the trolley.
	            if (removeItemSuccessfully(9)) {
	                // Item 9 flies from the stand's top centre to the trolley point at trolley X
	                // plus middle X and trolley Y minus middle Y. The trolley is passed as the
	                // target and the stand as the source.
	                FeedBackEffect feedBackEffect = new FeedBackEffect(9,
	                        getX() + (getWidth() >> 1), getY(), 	Trolley
	                                .getInstance().getTrollyX()
	                                + Trolley.getInstance().getMiddleX(), Trolley
	                                .getInstance().getTrollyY()
	                                 - Trolley.getInstance().getMiddleY(), Trolley.getInstance(), this);
	                ResortTycoonEngine.getInstance()
	                        .addEffect(feedBackEffect);

	                
	            }
	            
	        }
	        
	    }

	public Bitmap getNewsPaperStandBitmap() {
		return newsPaperStandBitmap;
	}

	public void setNewsPaperStandBitmap(Bitmap newsPaperStandBitmap) {
		this.newsPaperStandBitmap = newsPaperStandBitmap;
	}

	public Bitmap getNewsPaperStandNextUpgradeBitmap() {
		return newsPaperStandNextUpgradeBitmap;
	}

	public void setNewsPaperStandNextUpgradeBitmap(
			Bitmap newsPaperStandNextUpgradeBitmap) {
		this.newsPaperStandNextUpgradeBitmap = newsPaperStandNextUpgradeBitmap;
	}

	
}
