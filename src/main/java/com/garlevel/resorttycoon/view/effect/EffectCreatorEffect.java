/*
 * Pairs an Effect with a screen position and a loop flag, so it can be drawn and polled later;
 * paint and both queries delegate to the wrapped Effect.
 */
package com.garlevel.resorttycoon.view.effect;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;

public class EffectCreatorEffect {

	private int effectX;
	private int effectY;
	
	private Effect effect;
	private boolean loop;
	
	private int scalePercentage ;
	
	public EffectCreatorEffect(int effectX, int effectY, Effect effect, boolean loop, int scalePercentage) {
		this.effectX = effectX;
		this.effectY = effectY;
		this.effect = effect;
		this.loop = loop;
		
		this.scalePercentage = scalePercentage ;
	}
	
	public EffectCreatorEffect(int effectX, int effectY, Effect effect, boolean loop) {
		this.effectX = effectX;
		this.effectY = effectY;
		this.effect = effect;
		this.loop = loop;
		
		this.scalePercentage = 0 ;
	}
	
	public void paint(Canvas canvas, Paint paint){
		// Only effects with a scale of 0 are drawn, which the four-argument constructor always
		// sets; any other scale draws nothing here.
		if(scalePercentage == 0){
			effect.paint(canvas, effectX, effectY, loop, paint);
		}
	}
	
	public int getCurrentFrame(){
		return effect.getTimeFrameId() ;
	}
	
	public boolean isEffectOver(){
		return effect.isEffectOver();
	}
	
}
