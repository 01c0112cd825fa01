package com.garlevel.resorttycoon.utility;

import com.garlevel.resorttycoon.view.FeedBackEffect;

/**
 * Owner of a feedback effect, told on every update once the effect has finished, so it can drop
 * the effect.
 */
public interface EffectCompleteListener {

	public void effectComplete(FeedBackEffect effect);
}
