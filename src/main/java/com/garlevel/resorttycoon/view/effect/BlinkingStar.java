/*
 * Plays a one-shot star pop. init places it, and each update moves to the next scale in
 * resizePercenta. paint draws EFFECT1_IMG at that scale until the five steps are used up, after
 * which isAnimOver reports true.
 */
package com.garlevel.resorttycoon.view.effect;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;

public class BlinkingStar {
    
    private int starX, starY;
    private boolean isOver = false;
    private int updateFrame = 0;
    
    private int[] resizePercenta = { 50, 100, 200, 250, 300 };


    public void init(int x, int y) {
        this.starX = x;
        this.starY = y;
        this.isOver = false;
        this.updateFrame = 0;
    }
    
    public void paint(Canvas canvas, Paint paint) {
        // draw star
        if (!isOver) {
            GraphicsUtil.paintRescaleIamge(canvas, Constants.EFFECT1_IMG.getImage(), starX, starY, 272,
                    resizePercenta[updateFrame], paint);
        }
    }
    
    public void update() {
        if (!isOver) {
            updateFrame++;
            // After the fifth update the frame index equals the array length. isOver then stops
            // paint before it reads past the end.
            if (updateFrame >= resizePercenta.length) {
                isOver = true;
            }
        }
    }
    
    public boolean isAnimOver() {
        return isOver;
    }
    
    public int getX() {
        return starX;
    }
    
    public int getY() {
        return starY;
    }



}
