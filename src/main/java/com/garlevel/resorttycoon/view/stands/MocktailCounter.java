/*
 * MocktailCounter is the single shared drink stand: it keeps a stock count, draws the counter for
 * the current restaurant, and hands drinks to the trolley. Any count change made through
 * setCurrentStockCount or setUnitUpgradeNo also updates standFrame. paint draws the drink icons,
 * upgrade stars, queued click markers and the unlocked status. addStock moves one drink to the
 * trolley when the hero stands on the counter's node. port() rescales the shared position table in
 * place, and each further call scales the already scaled values again.
 */
package com.garlevel.resorttycoon.view.stands;

import android.graphics.Bitmap;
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
import com.garlevel.resorttycoon.view.FeedBackEffect;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.util.Util;

public class MocktailCounter extends StandParent {

    private static MocktailCounter instance;

    /**
     * Scratch buffer that getCollisionRect fills once per drawn drink; only the first two entries
     * are used, as offsets from the counter origin.
     */
    private int[] drinkXY = new int[4];
    /**
     * Counter position per restaurant ID in unscaled units; IDs 0 to 2 share one spot, ID 3 has
     * its own.
     */
    private static int standXY[][] = new int[][] {
            { 860, 646 }, { 860, 646 }, { 860, 646 }, { 1008, 330 } };

    public static void port() {

        for (int i = 0; i < standXY.length; i++) {

            standXY[i][0] = Util.getScaleValue(standXY[i][0],
                    Constants.master_X_Scale);

            // Y is first remapped by getChangeY and only then scaled, unlike X.
            standXY[i][1] = Util.getScaleValue(
                    (Constants.getChangeY(standXY[i][1])),
                    Constants.master_Y_Scale);

        }

    }

    /**
     * The first call creates the object and later calls return it, so stock and upgrade state are
     * shared by every caller.
     */
    public static MocktailCounter getInstance() {
        if (instance == null) {
            instance = new MocktailCounter();
        }
        return instance;
    }

    private MocktailCounter() {

    }

    @Override
    public void load(int zOrder, GTantra objectTantra, float standReplenishTime,
            float cTimeSpeedNormal, int maxStock, boolean isShowStockIndicator) {
        // Set before super.load runs; setStandFrame then recomputes it, but only when
        // unitUpgradeNo is 0.
        standFrame = 3;
        super.load(zOrder, objectTantra, standReplenishTime, cTimeSpeedNormal,
                maxStock, isShowStockIndicator);
        setStandFrame();
        levelupStripX = (getX() + (getWidth() >> 1));
        // addStock compares the hero's node with this node to decide whether a pickup is allowed.
        setCurrentNode(HotelGraph.getPrimaryPath().getNodeWithID(
                GameConstantPosition.MOCKTAIL_COUNTER_NODE[ResortTycoonCanvas
                        .getRestaurantID()]));
    }

    @Override
    public void paint(Canvas c, Paint paint) 
    {
        // Saved so that any alpha change made while drawing is restored at the end and does not
        // affect later painters.
        int alpha = paint.getAlpha();
    
        // Only restaurant 1 draws drink icons, restaurant 3 draws the bare counter, and other IDs
        // draw no counter bitmap.
        if (ResortTycoonCanvas.getRestaurantID() == 1) 
        {
            GraphicsUtil.drawBitmap(c, Constants.MOCTAIL_OR_TICKET_COUNTER.getImage(),
                    getX(), getY(), 0, paint);

            if (currentStockCount > 0) {
                // At most 12 icons are drawn, so a stock of 15 still shows 12; icon i is placed at
                // collision rect i of frame 0.
                for (int i = 0; i < 12; i++) {
                    if (i < currentStockCount) {
                        standTantra
                                .getCollisionRect(0, drinkXY, i);

                        Bitmap bitmaps = Constants.MOCTAIL_ORDER_ICON
                                .getImage();
                        GraphicsUtil.drawBitmap(c,  bitmaps, getX()
                                + drinkXY[0],
                                getY() + drinkXY[1], 24, paint);
                        
                    }
                }
            }

        } else if (ResortTycoonCanvas.getRestaurantID() == 3) {
            GraphicsUtil.drawBitmap(c, Constants.MOCTAIL_OR_TICKET_COUNTER.getImage(),
                    (getX()), getY(), 0, paint);
        }

        if (effect != null) {
            effect.paintBlastEffect(c,paint);
        }

        if (isUpgradeEffectPlay()
                && ResortTycoonCanvas.getCanvasState() == 11) {
            if (HotelPreview.getInstance().getUpgradeMenuState() == 1
                    && HotelPreview.getInstance().canPlayEffect()) {
                if (ResortTycoonCanvas.getCanvasState() != 11
                        || HotelPreview.getInstance().getUpgradeMenuState() != 5) {
                    for (int i = 0; i < starEffect.length; i++) {
                        // Each star after the first waits until the previous star's time frame
                        // reaches a random threshold between 2 and 5, rolled again every paint,
                        // unless CottageManager's alpha flag is set.
                        if (CottageManager.isSetAlpha() || i == 0
                                || starEffect[i - 1].getTimeFrameId() >= Util
                                        .getRandomNumber(2, 5)) {
                            starEffect[i].paint( c, xyArrForStarEffect[i][0],
                                    xyArrForStarEffect[i][1],false,paint);

                        }
                    }
                }
            }
        }

        // Each queued marker is a square shifted i side lengths to the right, so with a side of 30
        // the third marker is drawn 60 px right of its point, with its node ID centred.
        for (int i = 0; i < myClick.size(); i++) {
            Constants.HUD_NUMBER_FONT.setColor(19);
            HeroOverAllWalk xy = (HeroOverAllWalk) myClick.elementAt(i);
            paint.setColor(-4654936);
            GraphicsUtil.fillRoundRect( xy
                    .getXyPosition().getX()
                    + (i * getEventClickPointHeight()), xy.getXyPosition()
                    .getY(), getEventClickPointHeight(),
                    getEventClickPointHeight(), c,  paint);
            
            paint.setColor(0xff000000);
            GraphicsUtil.drawRoundRect( xy.getXyPosition()
                    .getX()
                    + (i * getEventClickPointHeight()), xy.getXyPosition()
                    .getY(), getEventClickPointHeight(),
                    getEventClickPointHeight(), c,  paint);
            Constants.HUD_NUMBER_FONT.drawString(c,  ""
                    + xy.getXyPosition().getID(), xy.getXyPosition().getX()
                    + (i * getEventClickPointHeight())
                    + (getEventClickPointHeight() >> 1), xy.getXyPosition()
                    .getY()
                    + (getEventClickPointHeight() >> 1), 272, paint);
        }
        // Recomputed on every paint because getX follows the map scroll.
        if(isUnlocked()){
            levelupStripX = (getX() + (getWidth() >> 1));
            paintUnlockedUnitStatus(c,paint);
        }
        paint.setAlpha(alpha);
    }

    @Override
    public boolean isUnlocked() {
        // An upgrade number of -1, as set by unLoad, means locked.
        return (unitUpgradeNo != -1);
    }

    public void unLoad() {
        unitUpgradeNo = -1;
        setCurrentNode(null);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void update() {
        super.update();
        if (effect != null) {
            effect.updateBlastEffect();
            // The effect is dropped once it stops checking life, so paint stops drawing it.
            if (!effect.isIsCheckingLife()) {
                effect = null;
            }
        }

    }

    @Override
    public int getWidth() {
        // A locked stand reports a 20 by 20 placeholder size.
        return isUnlocked() ? Constants.MOCTAIL_OR_TICKET_COUNTER.getWidth() : 20;
    }

    @Override
    public int getHeight() {
        return isUnlocked() ? Constants.MOCTAIL_OR_TICKET_COUNTER.getHeight() : 20;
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
    public boolean addItemSuccessfully(int n) {
        // Adds exactly one whatever n is, and always reports success.
        setCurrentStockCount(getCurrentStockCount() + 1);
        return true;
    }

    @Override
    protected boolean removeItemSuccessfully(int n) {

        // With no stock available the count is left unchanged and the removal reports failure.
        if (isStockAvilable()) {
            setCurrentStockCount(getCurrentStockCount() - 1);
            return true;
        } else {
            return false;
        }

    }

    @Override
    public int getObjectTileID() {
        return 13;
    }

    @Override
    public void setMaximumStockCounter(int maximumStockAllowed) {
        super.setMaximumStockCounter(maximumStockAllowed);
    }

    @Override
    public void setCurrentStockCount(int currentStockCount) {
        super.setCurrentStockCount(currentStockCount);
        // Keeps the displayed frame in step with the new count.
        setStandFrame();
    }

    @Override
    public void setUnitUpgradeNo(int unitUpgradeNo) {
        super.setUnitUpgradeNo(unitUpgradeNo);
        setStandFrame();
    }

    @Override
    public int getX() {
        // Screen X is the stand's scaled position for the current restaurant plus the map scroll
        // offset.
        return standXY[ResortTycoonCanvas.getRestaurantID()][0] + Constants.mapXY.getMapX();
    }

    @Override
    public int getY() {
        return standXY[ResortTycoonCanvas.getRestaurantID()][1] + Constants.mapXY.getmapY();
    }

    @Override
    protected void shakeUnit() {
        // moveinY rises from 0 to 5 and then falls back to 0, so one full bob takes about ten
        // calls.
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
    public int getMaxUnitOnUpgrade()
    {
        // Index 5 selects this stand type's row in the per-restaurant task table, read at the
        // current upgrade number.
        return LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][5][getUnitUpgradeNo()];
    }

    @Override
    public void addStock() {
        // A pickup is allowed only in canvas state 15 while the hero is on this counter's node.
        if (ResortTycoonCanvas.getCanvasState() == 15
                && Hero.getInstance().getCurrentNode().getNodeId() == getCurrentNode()
                        .getNodeId()) {

            // The trolley space test comes first, so with a full trolley the && stops before any
            // stock is removed.
            if (Trolley.getInstance().isSpaceAvilable() && removeItemSuccessfully(13)) {
                // The drink flies from a quarter of the way down the counter's centre line to the
                // trolley's middle, with the trolley as receiver and this stand as source.
                FeedBackEffect obj = new FeedBackEffect(
                        13,
                        getX() + (getWidth() >> 1),
                        getY() + (getHeight() >> 2),
                        Trolley.getInstance().getTrollyX()
                                + Trolley.getInstance().getMiddleX(),
                        Trolley.getInstance().getTrollyY()
                                - Trolley.getInstance().getMiddleY(),
                        Trolley.getInstance(),
                        this);
                ResortTycoonEngine.getInstance().addEffect(obj);

            }
        }

    }

    // The first upgrade level shows the stand frame matching the remaining stock
    public void setStandFrame() {
        // At other upgrade levels standFrame is left unchanged; here a stock of 2 gives frame 1, a
        // stock of 0 gives frame 3, and a stock of 5 gives frame 0.
        if (unitUpgradeNo == 0)
        {
            if (currentStockCount == 2)
            {
                standFrame = 1;
            }
            else if (currentStockCount == 1)
            {
                standFrame = 2;
            } 
            else if (currentStockCount == 0) 
            {
                standFrame = 3;
            } 
            else {
                standFrame = 0;
            }
        }
    }

}
