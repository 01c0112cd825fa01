/*
 * Wraps a TrollyItems object as a luggage icon. The icon first plays a circular effect with a
 * sound, then blinks a border by cycling its alpha. update() creates the effect on the first call
 * and advances it until it is over, then steps fpsCycle through alphaArray. paint() reads the same
 * state to draw either the effect or the blinking border. Over either one it draws the item's
 * number plus 100.
 */
package com.garlevel.resorttycoon.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import com.garlevel.algoritham.YPositionar;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.view.effect.CircularEffect;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public class CustomerLuggage implements YPositionar{

	/**
	 * Public static offsets added to the label position in paint().
	 */
	public static int ORIGIN_X = 25;
	public static int ORIGIN_Y = 52;

	public CustomerLuggage(TrollyItems object) {
		this.object = object;
		
		mPaintForGlow.setColor(0xff666666);
		colorFilterTint = new LightingColorFilter(Color.argb(255, 0, 0, 0), 1);
		mPaintForGlow.setColorFilter(colorFilterTint);
	}
	private TrollyItems object;
	private boolean isCompletelyMove = false;
	public TrollyItems getTrollyObject() {
		return object;
	}
	CircularEffect effect;
	Paint mPaintForGlow = new Paint();
	ColorFilter colorFilterTint;
	boolean isEfectPlay = false;
	boolean isClicked = false;
	protected int updateColorConter = 0;
	/**
	 * Twelve alpha steps indexed by fpsCycle, fading from 255 down to 50 and back so the border
	 * blinks.
	 */
	protected int[] alphaArray = { 255, 200, 200, 100, 100, 50, 50, 100, 100, 200, 200, 255 };

	public void paint(Canvas g, Paint paint) {
		int alpha = paint.getAlpha();
		int color= paint.getColor();
		
		// The item is drawn first, so the border, effect and label sit on top of it.
		object.paint(g, paint, 100,24);

		
		// The border shows only after the effect has finished and been cleared to null.
		if (effect == null && isEfectPlay) {
			paint.setAlpha(alphaArray[fpsCycle]);
			GraphicsUtil.drawBitmap(g, Constants.LUGGAGE_BORDER_ICON.getImage(), object.getX(), object.getY(), 24, paint);
		}

		if (effect != null && isEfectPlay) {
			effect.paint(g, paint);
		}
		
		Constants.HUD_NUMBER_FONT.setColor(18);

		// The label X is the item X minus half the border width plus ORIGIN_X, one pixel further
		// right under "lres"; the label Y is the item Y minus the icon height plus ORIGIN_Y. The
		// text is getAddittionalInfo() + 100, so 5 shows "105".
		if(Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
			Constants.HUD_NUMBER_FONT.drawString(g, Integer.toString(object.getAddittionalInfo() + 100), object.getX() - (Constants.LUGGAGE_BORDER_ICON.getWidth() >> 1) + ORIGIN_X +1,
				object.getY() - (Constants.LUGGAGE_ICON.getHeight()) + ORIGIN_Y, 272, paint);
		} else {
			Constants.HUD_NUMBER_FONT.drawString(g, Integer.toString(object.getAddittionalInfo() + 100), object.getX() - (Constants.LUGGAGE_BORDER_ICON.getWidth() >> 1) + ORIGIN_X,
					object.getY() - (Constants.LUGGAGE_ICON.getHeight()) + ORIGIN_Y, 272, paint);
		}
		
		paint.setAlpha(alpha);
		paint.setColor(color);
	}

	public void update() {
		// On the first call the effect is built with a reach equal to the icon width and centred
		// half an icon height above the item. Sound 14 plays once, because isEfectPlay stays true
		// afterwards. The effect also advances on that same tick.
		if (!isEfectPlay) {
			effect = new CircularEffect();
			effect.setMaxDistance(Constants.LUGGAGE_ICON.getWidth());
			effect.init(object.getX(), object.getY() - (Constants.LUGGAGE_ICON.getHeight() >> 1), 35, null, 9, false, Constants.PADDING, false);
			isEfectPlay = true;
			SoundManager.getInstance().playSound(14);
		}
		if (isEfectPlay && effect != null) {
			effect.update();
			// Once the effect reports it is over, it is dropped; from the next tick on, only the
			// border's alpha cycle advances.
			if (effect.isEffectOver()) {
				effect = null;
			} 
		} else if (isEfectPlay && effect == null) {
			movingLuggage(); 
		}
		object.setY(object.getY());
	}

	public boolean isOver() {
		return isCompletelyMove;
	}
	private int fpsCycle;
	@Override
	public int getObjectPositionY() {
		return object.getY();
	}
	
	
	
	/**
	 * Wraps after the last entry. For example, 11 becomes 12, which equals the length, so it
	 * resets to 0.
	 */
	private void movingLuggage() {
		if (++fpsCycle >= alphaArray.length) {
			fpsCycle = 0;
		}
	}
	
	@Override
	public int getObjectTileID() {
		return -1;
	}
	
	public void reset(){
	}

}
