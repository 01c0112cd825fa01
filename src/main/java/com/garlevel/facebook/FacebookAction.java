package com.garlevel.facebook;

/**
 * Told when the player has finished a Facebook share or like.
 */
public interface FacebookAction {

	public void onFbShearComplete();

	public void onFbLikeComplete();
}
