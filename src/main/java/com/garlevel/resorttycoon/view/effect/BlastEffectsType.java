package com.garlevel.resorttycoon.view.effect;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A short particle burst that its owner paints and updates each frame and drops once it stops
 * checking its particles' life (isIsCheckingLife false).
 */
public abstract class BlastEffectsType {

	public abstract void paintBlastEffect(Canvas canvas, Paint paint);

	public abstract void updateBlastEffect();

	public abstract boolean isIsCheckingLife();

	public abstract void setIsCheckingLife(boolean isCheckingLife);
}
