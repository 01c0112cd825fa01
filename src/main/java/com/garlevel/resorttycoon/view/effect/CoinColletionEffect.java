/*
 * Bursts a batch of CoinAnimWalker items from one point toward the HUD. init creates all of them
 * up front with spread launch angles. update then releases them one per call from the end of the
 * list, moves only released items and removes each one when it arrives. isEffectOver turns true
 * once every item has landed.
 */
package com.garlevel.resorttycoon.view.effect;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.util.Util;

import java.util.Vector;

/*
 * when hotel ,Resort Income and Visitor comes to  coinBar and gemsbar in HUD view
 * */
public class CoinColletionEffect {
    
    int coinGenerateTimer = 0, coinGenerateTime;
    int initX, initY;
    int coinCounts;
 // speed can be adjusted on screen resolution
    private static int LINE_WALER_SPEED = 40;
    private static int LINE_WALER_SPEED_FOR_GEM = 55;
    
    private static int PARABOLIC_PATH_SPEED = 50;
    private static int PARABOLIC_PATH_SPEED_FOR_GEM = 65;
    /**
     * Only the coin speeds are scaled by yScale, and each call scales them again; the gem speeds
     * keep their 55 and 65.
     */
    public static void port() {
        LINE_WALER_SPEED =  Util.getScaleValue(LINE_WALER_SPEED, Constants.yScale);
        PARABOLIC_PATH_SPEED=  Util.getScaleValue(PARABOLIC_PATH_SPEED, Constants.yScale);
       
    }
    
    Vector coinVector = new Vector();
    private int isCoin;
    private static int totalGems = 7;
    private int angle[] = new int[] { 65 , 75 , 85 , 95, 105 , 115};
    private int generatedCurrencyCount = 0;
    private int addedGems;
    public void init(int x, int y ,int isCoin) {
        this.initX = x;
        this.initY = y;
        this.isCoin = isCoin;
        addedGems = 0;
        if ( isCoin == 0) {
            generatedCurrencyCount =8;
        }else   {
            generatedCurrencyCount =totalGems;
        }
        
        coinGenerateTime = 10;
        counter = 0;
        angleCounter = 0;
        // angleCounter steps by 2 and wraps at 6 for coins and at 3 for gems. So coins cycle 65,
        // 85, 105 degrees and gems alternate 65 and 85. The list is not cleared, so a repeated
        // init adds to it.
        for (int i = 0; i < generatedCurrencyCount; i++) {
            if ( (angleCounter >= angle.length && isCoin == 0) || (angleCounter >= angle.length -3 && isCoin !=0)) {
                angleCounter = 0;
            }
            CoinAnimWalker coin = new CoinAnimWalker();
            if ( isCoin == 0) {
                coin.init(initX, initY, angle[angleCounter], ResortTycoonCanvas.getInstance().coinTantra, PARABOLIC_PATH_SPEED , LINE_WALER_SPEED, isCoin);
            }else {
                coin.init(initX, initY, angle[angleCounter], ResortTycoonCanvas.getInstance().coinTantra, PARABOLIC_PATH_SPEED_FOR_GEM , LINE_WALER_SPEED_FOR_GEM, isCoin);
            }
            
            
            coinVector.add(coin);
            angleCounter += 2;
        }
       
    }

    public void paint(Canvas canvas, Paint paint) {
        for (int i = coinVector.size() -1; i >= 0; i--) {
            // Only items above index count minus addedGems are active. For 8 coins, the first
            // update sets addedGems to 1 and nothing is above index 7. The second releases index
            // 7, the third index 6, and after nine updates the bound is -1, so every remaining
            // item moves.
            if (i > generatedCurrencyCount - addedGems) {
                CoinAnimWalker coin = (CoinAnimWalker) coinVector.elementAt(i);
                coin.paint(canvas, paint);
            }
        }
    }

    public void update() {
         if ( addedGems <= generatedCurrencyCount) {
            addedGems++;
            coinGenerateTimer++;
        }
        for (int i = coinVector.size() -1; i >= 0; i--) {
            if (i > generatedCurrencyCount - addedGems) {
                CoinAnimWalker coin = (CoinAnimWalker) coinVector.elementAt(i);
                coin.update();
                if (coin.isEffectComplete()) {
                    // Removal shifts down only items that were above this index, so they stay
                    // above the bound and keep moving; the backward loop keeps the next item from
                    // being skipped.
                    coinVector.removeElementAt(i);
                }
            }
        }
    
    }
    static int counter;
    static int angleCounter;
    public boolean isEffectOver() {
        return coinVector.isEmpty();
    }

}
