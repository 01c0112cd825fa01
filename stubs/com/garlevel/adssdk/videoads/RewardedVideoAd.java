// Stand-in for the maker's rewarded video RewardedVideoAd (absent): no video is ever available.
package com.garlevel.adssdk.videoads;

public class RewardedVideoAd {
	private static RewardedVideoAd instance;

	public static RewardedVideoAd getInstance() {
		if (instance == null) {
			instance = new RewardedVideoAd();
		}
		return instance;
	}

	public void setListener(RewardedVideoAdListener listener) {
	}

	public boolean isRewardedVideoAdAvailable() {
		return false;
	}

	public void showRewardedAd() {
	}
}
