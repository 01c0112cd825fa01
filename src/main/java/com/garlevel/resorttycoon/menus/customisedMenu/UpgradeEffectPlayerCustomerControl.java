/*
 * Plays a one-off circular burst with a sound. playEffect resets the frame counter, arms the flag
 * and queues a CircularEffect whose size and timing depend on the upgrade menu state. paint does
 * nothing until armed, plays the sound on the second painted frame, then paints and advances each
 * effect. It disarms once the list is empty, which isEffectOver reports.
 */
package com.garlevel.resorttycoon.menus.customisedMenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.menus.NewUpgradeParentMenu;
import com.garlevel.resorttycoon.view.effect.CircularEffect;
import com.garlevel.util.SoundManager;

import java.util.Vector;

public class UpgradeEffectPlayerCustomerControl extends CustomControl {
	Vector effects = new Vector();
	private boolean playEfffect;

	
	
	private int counter = 0;

	public UpgradeEffectPlayerCustomerControl(int id, int identifier) {
		super(id);
		

	}

	public void paint(Canvas c, Paint paint) {
		if (!playEfffect) {
			return;
		}
		counter++;
		// The sound plays only once per playEffect, on the second frame painted after it.
		if (counter == 2) {
			SoundManager.getInstance().playSound(7);
		}
		
		CircularEffect mEff = null;
	// Finished or null effects are removed as they are met; the index steps back so the effects
	// after them are still painted and updated this frame.
	for (int index = 0; index < effects.size(); index++) {
	    mEff = (CircularEffect) effects.elementAt(index);
	    if (mEff != null) {
		if ( mEff.isEffectOver()){
			effects.removeElement(mEff);
			index--;
		}else {
			mEff.paint(c, paint);
			mEff.update();
		}
	    } else {
		effects.removeElement(mEff);
		index--;
	    }
	}

	// The flag clears only after every queued effect has finished.
	if (effects.isEmpty()) {
	    playEfffect = false;
	}

    }

	public boolean isEffectOver() {
		return !playEfffect ;
	}

	@Override
	public int getClassCode() {
		return 3;
	}

	public void playEffect() {
		counter =0;
		playEfffect =true;

		CircularEffect efct = new CircularEffect();
		// In state 3, the burst reaches half the card width with half the play time; otherwise it
		// reaches a quarter of the card width with double the play time. It is centred in the
		// 20-by-20 preferred size, at (10, 10).
		if(NewUpgradeParentMenu.getInstance().getUpgradeMenuState()==3){
			efct.setMaxDistance(Constants.CARD_IMG.getWidth()>>1);
			efct.init((getPreferredWidth() >> 1), (getPreferredHeight()>>1), 30, null, 12,
			    false, Constants.EFFECT_PLAY_TIME >> 1, false);
		}else{
			efct.setMaxDistance(Constants.CARD_IMG.getWidth()>>2);
			efct.init((getPreferredWidth() >> 1), (getPreferredHeight() >> 1), 40, null, 9,
			    false, Constants.EFFECT_PLAY_TIME << 1, false);	
		}
		

		effects.add(efct);
	}

	@Override
	public int getPreferredHeight() {
		return 20;
	}

	@Override
	public int getPreferredWidth() {
		return 20;
	}

	@Override
	public void setGrayScale(boolean isgreyScale) {
		this.isgreyScale = isgreyScale;
	}
}
