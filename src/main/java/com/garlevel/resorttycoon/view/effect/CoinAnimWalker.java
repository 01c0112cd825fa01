/*
 * Moves one coin or gem from a start point to its HUD counter in two phases. First it follows a
 * parabolic arc from ProjectileMotion until the path reports it is half done, then a straight
 * LineWalker run to the coin bar or the gem bar. Arrival makes the HUD pulse the matching counter,
 * plays a sound and ends the effect. isEffectComplete then stays true, because update does nothing
 * more. port changes the arc height that init reads, so it takes effect only for later init calls.
 */
package com.garlevel.resorttycoon.view.effect;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.util.LineWalker;
import com.garlevel.util.ProjectileMotion;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public class CoinAnimWalker {
     private int x;
     private int y;
     private GAnim anim;
     private int speed;
     private boolean isreachedToDest;
    private boolean isMoveTowardDest = false;
    private LineWalker lineWalker = new LineWalker();
    ProjectileMotion path = new ProjectileMotion();
    private boolean isPaySound = false;
 // height can be adjusted on screen resolution
    private static int PARABOLIC_PATH_HEIGHT = 100;
    private int parabolicSpeed;
    /**
     * Each call scales the current value again, so two calls apply yScale twice.
     */
    public static void port() {
        PARABOLIC_PATH_HEIGHT =  Util.getScaleValue(PARABOLIC_PATH_HEIGHT, Constants.yScale);
       
    }
    /**
     * A value of 0 selects a coin; any other value selects a gem, which changes both the drawing
     * and the target bar.
     */
    private int isCoin;
    public void init(int startX, int startY,int angle ,GTantra tantra ,int parabolicSpeed ,int speed , int isCoin) {
         path.initFromHeight(startX, startY, PARABOLIC_PATH_HEIGHT, angle);
         this.parabolicSpeed =parabolicSpeed;
         path.setUpdateSpeed(parabolicSpeed);
         // One step is taken at once, so the first drawn position is already on the arc rather
         // than at the start point.
         path.update();
         this.x =  path.getX();
         this.speed  = speed;
         y  = path.getY();
         anim = new GAnim(tantra, 0);
         this.isCoin = isCoin;
         isreachedToDest  = false;
         isPaySound = false;
         isMoveTowardDest =false;
      
    }

    public void paint(Canvas canvas, Paint paint) {
        if (isCoin == 0) {
                // coin effect to be animation
              anim.render(canvas, x, y, 0 ,true, paint);  
        }else {
            // cause of GEM to be add to HUD
            GraphicsUtil.paintRescaleImageAtCenterForPowerUP(canvas, Constants.GEM_IMG.getImage(), x, y, 0, 70, paint);
        }
                      
    }

    public void update() {
        if (isreachedToDest == false) {
            if (isMoveTowardDest == false) {
                if (path.isOnHalf() == false) {
                    path.update();
                    x = path.getX();
                    y = path.getY();
                    // The launch sound plays once, on the first arc step.
                    if (isPaySound== false) {
                        SoundManager.getInstance().playSound(28);
                        isPaySound = true;
                    }
                } else {
                    // The target is the coin bar for coins or the gem bar for gems, offset by half
                    // the coin image width on both axes. The walker takes its first step in this
                    // same call, so the item never stalls at the turn.
                    isMoveTowardDest = true;
                    if ( isCoin == 0) {
                        lineWalker.init(x,y, Hud.HUD_START_X + (Constants.COIN_IMG.getWidth() >> 1), Hud.HUD_START_Y  +( Constants.COIN_IMG.getWidth() >> 1));
                    }else {
                      lineWalker.init(x,y, Hud.getInstance().getGemsbarX()  + (Constants.COIN_IMG.getWidth() >> 1), Hud.getInstance().getGemsBarY() +( Constants.COIN_IMG.getWidth() >> 1));
                    }
                    if (lineWalker.isOver() == false) {
                        lineWalker.update(speed);
                        x = lineWalker.getX();
                        y = lineWalker.getY();
                    }
                }
                

            } else {
                if (lineWalker.isOver() == false) {
                    lineWalker.update(speed);
                    x = lineWalker.getX();
                    y = lineWalker.getY();
                }
            // Arrival is checked on each later call. Once it is set, isreachedToDest stops all
            // further movement and sound.
            if (lineWalker.isOver()) {
                if ( isCoin == 0 ) {
                     Hud.getInstance().setRescaleCoin(true);
                }else {
                    Hud.getInstance().setRescaleGems(true);
                }
                SoundManager.getInstance().playSound(27);
                
                isreachedToDest = true;
            }
                
                
                

            }
        }

    }
    
    
    
    public boolean isEffectComplete() {
        return isreachedToDest;
    }

  

}
