/*
 * Drives RewardEngine.checkReward with chosen local times and records which callback each check
 * fires, tracing the daily login streak. The first check of a day shows the streak's day, a later
 * check on the same day returns nothing, and a skipped day starts the streak again at day 1.
 */
package com.garlevel.rewards;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.garlevel.util.GlobalStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The daily login reward over a same day, consecutive days and a missed day. */
@RunWith(RobolectricTestRunner.class)
public class RewardEngineTest {

	private final List<String> answers = new ArrayList<String>();
	/**
	 * Records each callback as text so the whole sequence is compared in one assertion.
	 */
	private final RewardCallBack callBack = new RewardCallBack() {
		@Override
		public void showReward(int day) {
			answers.add("day " + day);
		}

		@Override
		public void nothingRetured() {
			answers.add("nothing");
		}
	};
	private Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		GlobalStorage.getInstance().init(context, true);
		// Clearing the stored values keeps a streak left by an earlier test from carrying over.
		GlobalStorage.getInstance().clear();
	}

	/** Local time on day dayOffset after 10 March 2025 (each check as from a fresh engine, as after a restart). */
	private void checkAt(int dayOffset, int hour) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(2025, Calendar.MARCH, 10, hour, 0);
		calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
		// A new engine for each check means the streak must outlive the engine instance.
		new RewardEngine().checkReward(context, callBack, calendar.getTimeInMillis());
	}

	@Test
	public void rewardDayGrowsOnConsecutiveDaysAndStartsOverAfterAMissedDay() {
		checkAt(0, 9);
		checkAt(0, 23);
		// Midnight right after a late check still counts as the next day, so the calendar day, not
		// 24 hours, moves the streak to day 2.
		checkAt(1, 0);
		checkAt(1, 12);
		checkAt(2, 8);
		// Day offset 3 is skipped, so offset 4 restarts at day 1 and offset 5 gives day 2.
		checkAt(4, 8);
		checkAt(5, 8);
		assertEquals(Arrays.asList("day 1", "nothing", "day 2", "nothing", "day 3", "day 1", "day 2"), answers);
	}
}
