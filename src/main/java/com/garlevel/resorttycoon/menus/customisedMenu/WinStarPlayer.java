/*
 * Animates one result star that can be chained after another. Each paint call draws the star at
 * the next scale in scaleArr; when the sequence ends it plays a sound once, marks itself complete
 * and runs its particle effect over the full-size star. A star linked to a previous player waits
 * until that player reports isEffectComplete, so the stars play in turn, and stars not earned mark
 * themselves complete at once so they never hold up the chain. load must run before reset, because
 * reset calls effect.reset() and effect is only created in load.
 */
package com.garlevel.resorttycoon.menus.customisedMenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.util.SoundManager;

public class WinStarPlayer extends CustomControl {
    public static final int WIN_STAR_ID = 1;
    public static final int WIN_STAR1_IDENTIFIER = 163;
    public static final int WIN_STAR2_IDENTIFIER = 164;
    public static final int WIN_STAR3_IDENTIFIER = 165;
    /**
     * One scale per frame, ending at 100 so the last animated frame matches the plain star drawn
     * afterwards.
     */
    private static int[] scaleArr = { 170, 150, 130, 115, 100 };

    /**
     * Previous star in the chain; null means this star starts without waiting.
     */
    private WinStarPlayer player;
    private Effect effect = null;
    private boolean isStarGet;
    private int scaleCounter;
    private boolean isEffectComplete;
    private boolean shouldPlayAllEffect;

    public WinStarPlayer(int ID, int identifier) {
        super(ID);
        isEffectComplete = false;
        isStarGet = false;
        super.setIdentifier(identifier);
    }

    public WinStarPlayer() {
        isStarGet = false;
        scaleCounter = 0;
        isEffectComplete = false;
        shouldPlayAllEffect = true;
    }

    public void reset(boolean isStarGet, WinStarPlayer player, boolean shouldPlayAllEffect) {
        this.player = player;
        this.isStarGet = isStarGet;
        this.scaleCounter = 0;
        isEffectComplete = false;
        this.shouldPlayAllEffect = shouldPlayAllEffect;
        effect.reset();
    }

    public void load() {
        try {
            if (effect == null) {
                // The effect is created once and reused, and later calls only rewind it; if
                // creation throws, the exception is printed and effect stays null.
                effect =  ResortTycoonCanvas.getInstance().starEffects.createEffect(0);
            }
            effect.reset();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void paint(Canvas g, Paint p) {
        if (shouldPlayAllEffect) {

            if (isStarGet) {
                // Wait until the previous star has finished its effect
                if (player == null || (player != null && player.isEffectComplete())) {
                    if (scaleCounter < scaleArr.length) {

                        GraphicsUtil.paintRescaleImageAtCenter(g, Constants.STAR_IMG.getImage(), 0, 0, scaleArr[scaleCounter],
                                                            p);
                        scaleCounter++;
                    } else {

                        if (!isEffectComplete) {
                            // Completion is flagged as soon as the scaling ends, so the next star
                            // can start while this one's effect is still painting.
                            isEffectComplete = true;
                            SoundManager.getInstance().playSound(25);
                        }
                        if(!effect.isEffectOver()) {
                            effect.paint(g, getPreferredWidth() >> 1, getPreferredHeight() >> 1, false, p);
                        }
                        GraphicsUtil.drawBitmap(g, Constants.STAR_IMG.getImage(), 0, 0, 0, p);

                    }
                } else {
                    if (!isStarGet && !isEffectComplete) {
                        isEffectComplete = true;
                    }
                }
            } else {
                if (!isStarGet && !isEffectComplete) {
                    isEffectComplete = true;
                }
            }
        } else {
            // Without the full animation an earned star is drawn at once, and isEffectComplete is
            // never set on this path.
            if (isStarGet) {
                GraphicsUtil.drawBitmap(g, Constants.STAR_IMG.getImage(), 0, 0, 0, p);
            } else {
                if (!isStarGet && !isEffectComplete) {
                    isEffectComplete = true;
                }
            }
        }
    }

    @Override
    public int getPreferredHeight() {

        return Constants.STAR_IMG.getHeight();
    }

    @Override
    public int getPreferredWidth() {

        return Constants.STAR_IMG.getWidth();
    }

    @Override
    public void setGrayScale(boolean f) {

    }

    /**
     * @return whether the star effect has finished
     */
    public boolean isEffectComplete() {
        return isEffectComplete;
    }

    @Override
    public int getClassCode() {
        
        return 9;
    }
}
