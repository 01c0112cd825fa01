/*
 * Runs a repeating twinkle of star effects at random spots inside a rectangle set by load().
 * paintStarEffect acts as both clock and painter: while idle it counts calls until a random wait
 * runs out, then getNextPoint picks two or three random points, creates one effect per point and
 * switches to playing. While playing it paints the effects, starting the second and third ones a
 * few calls later, and goes back to idle once every effect reports it is over.
 */
package com.garlevel.resorttycoon.menus.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.util.Util;

public class StarEffect {

	Effect[] starEffect;

	private int startX, startY;
	private int finalX, finalY;
	private boolean isgetNext = true;
	/**
	 * Number of paint calls to wait before the next burst; it stays 0 until reset() or
	 * getNextPoint sets it.
	 */
	private int MAX_LOAD_TIME;
	private int nextloadTime;
	private int startAnimCounter = 0;
	int starXY[][] = new int[2][];
	public static int _padding = Util.getScaleValue(20, Constants.yScale);	      
	private boolean isCompleteAnimOver = true;

	public void load(int startX, int finalX, int startY, int finalY) {
		this.startX = startX;
		this.finalX = finalX;
		this.startY = startY;
		this.finalY = finalY;
	}

	public void reset() {
		isgetNext = true;
		nextloadTime = 0;
		MAX_LOAD_TIME = Util.getRandomNumber(2, 4);
	}

  /**
   * Calls only advance the animation, so it pauses whenever the owner stops painting.
   */
  public void paintStarEffect(Canvas g, Paint p){
	  
	  if (!isgetNext) {
		  isCompleteAnimOver = true;
			startAnimCounter++;
			for (int i = 0; i < starEffect.length; i++) {

				if(!starEffect[i].isEffectOver()){
					isCompleteAnimOver = false;
				}
				// second and third stars start a few frames later
				if(!((startAnimCounter < 5 && i == 1) || (startAnimCounter < 10 && i == 2)))
					starEffect[i].paint(g, starXY[i][0], starXY[i][1], false, 50, p);
			}
			if (isCompleteAnimOver) {
				isgetNext = true;
				nextloadTime = 0;
			}
			return;
		}
		
		// Post-increment compare: with MAX_LOAD_TIME 3, counts 0 to 3 wait and the fifth idle call
		// starts a burst.
		if(nextloadTime++ >MAX_LOAD_TIME){
			getNextPoint();
		}
  }
  
  
	private void getNextPoint() {

		nextloadTime = 0;
		MAX_LOAD_TIME = Util.getRandomNumber(3, 5);
		startAnimCounter = 0;
		starXY = null;
		// Passes 2 and 3 to Util.getRandomNumber for the star count; the next wait is drawn from 3
		// to 5 in the same way.
		int randomSize = Util.getRandomNumber(2, 3);
		starXY = new int[randomSize][2];
		starEffect = null;
		starEffect = new Effect[starXY.length];
		for (int i = 0; i < starXY.length; i++) {
			starXY[i][0] = Util.getRandomNumber(startX, finalX);
			starXY[i][1] = Util.getRandomNumber(startY, finalY);
			
			try {
				starEffect[i] = ResortTycoonCanvas.getInstance().starEffects
						.createEffect(6);
				starEffect[i].reset();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		isgetNext = false;
	}

}
