package com.garlevel.rewards;

/**
 * Answer of RewardEngine.checkReward: the daily login reward to give, or none.
 */
public interface RewardCallBack {

	/** day is 1 on the first day of a run of consecutive days and grows by one each day. */
	public void showReward(int day);

	public void nothingRetured();
}
