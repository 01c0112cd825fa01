package com.garlevel.timerrewards;

/**
 * Told when a reward timer runs out; timerIndex is one of TimerRewardsEngine's timer indexes.
 * It may be called on a timer thread.
 */
public interface TimerRewardListener {

	public void timerCompleted(int timerIndex);
}
