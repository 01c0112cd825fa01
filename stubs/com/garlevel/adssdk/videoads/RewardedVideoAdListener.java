// Stand-in for the maker's RewardedVideoAdListener (absent).
package com.garlevel.adssdk.videoads;

public interface RewardedVideoAdListener {
	void rewardCoins();

	void rewardEnergy();

	void adAvailable();
}
