/*
 * Draws and advances ten coins along parabolic paths for the payment-collection effect, the only
 * type handled; effectType defaults to 0, which is that type.
 */
package com.garlevel.resorttycoon.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.util.ParabolicPath;

public class GameEffects {
	public static final int EFFECT_ON_PAYMENT_COLLECTION =0;
	private int effectType;
	
	private ParabolicPath line[] = new ParabolicPath[10];
	private GAnim coinAnim[] = new GAnim[10];
	
	public void load(){
		
	}

	public void init(int effectType , int posX ) {
		
	}
	
	
	public void paint( Canvas canvas, Paint paint) {
		switch (effectType) {
		case EFFECT_ON_PAYMENT_COLLECTION:
			// Both arrays hold ten slots, and each index is used, so every slot must be filled
			// before paint or update; a coin stops drawing and moving once its path starts
			// falling.
			for (int i = 0; i < coinAnim.length; i++) {
				if(!line[i].isFalling())
					coinAnim[i].render(canvas, line[i].getX(), line[i].getY(), 0, true,paint);		
			}
			
			break;

		default:
			break;
		}
		
		
	}
	
	
	public void update() {
		switch (effectType) {
		case EFFECT_ON_PAYMENT_COLLECTION:
			for (int i = 0; i < coinAnim.length; i++) {
				if(!line[i].isFalling())
					line[i].update( 20);	
			}
			
			break;

		default:
			break;
		}
		
		
	}
}
