package com.garlevel.rewards;

import android.content.Context;

import com.garlevel.util.GlobalStorage;

import java.util.TimeZone;

/**
 * Daily login reward. The first check on a calendar day (device time zone) gives a reward: day 1,
 * or one more than the last reward's day when that was given yesterday; a missed day starts the
 * count at 1 again. Any later check on the same day gives nothing. The last reward's day and its
 * count are kept in GlobalStorage.
 */
public class RewardEngine {

	private static final String LAST_REWARD_DAY = "dailyRewardLastDay";
	private static final String REWARD_DAY_COUNT = "dailyRewardDayCount";

	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	/**
	 * Answers through callBack with showReward(day) or nothingRetured(). Both callers pass true
	 * for the flag, which changes nothing here.
	 */
	public void checkReward(Context context, RewardCallBack callBack, boolean flag) {
		checkReward(context, callBack, System.currentTimeMillis());
	}

	synchronized void checkReward(Context context, RewardCallBack callBack, long now) {
		GlobalStorage storage = GlobalStorage.getInstance();
		if (!storage.isInit()) {
			storage.init(context, true);
		}
		int today = getLocalDay(now);
		Integer lastDay = (Integer) storage.getValue(LAST_REWARD_DAY);
		Integer lastCount = (Integer) storage.getValue(REWARD_DAY_COUNT);

		// Already rewarded today (or the clock was set back before the last reward).
		if (lastDay != null && today <= lastDay) {
			callBack.nothingRetured();
			return;
		}
		int day = 1;
		if (lastDay != null && lastCount != null && today == lastDay + 1) {
			day = lastCount + 1;
		}
		storage.addValue(LAST_REWARD_DAY, today);
		storage.addValue(REWARD_DAY_COUNT, day);
		callBack.showReward(day);
	}

	/** Days since 1 January 1970 in the device's time zone. */
	static int getLocalDay(long millis) {
		return (int) Math.floorDiv(millis + TimeZone.getDefault().getOffset(millis), DAY_MILLIS);
	}
}
