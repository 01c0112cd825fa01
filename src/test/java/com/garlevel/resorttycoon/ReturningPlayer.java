package com.garlevel.resorttycoon;

import java.util.Arrays;

import com.garlevel.resorttycoon.menus.DailyRewardScreen;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.UpgradeInfoPopup;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;

/**
 * The way a player comes back to the first resort: launch, English, New Game, John, the map; there
 * the player's progress is that of a later day with the tutorial done (days of play set through the
 * game's own records), then a tap on resort 0, the daily reward collected: the hotel preview.
 */
public final class ReturningPlayer {

	private ReturningPlayer() {
	}

	public static ShopSerialize resort() {
		return ResortTycoonCanvas.getcurrentRestorant();
	}

	/**
	 * The hotel preview (state 11) of resort 0 on the given day, the tutorial done but for the
	 * steps to come, if any are given (the tutorial's index then at the first of them).
	 */
	public static Start.Host atThePreview(int day, int... toCome) throws Exception {
		Start.Host host = Resort0.newPlayerOnTheMap();
		host.frames(10);
		Arrays.fill(TutorialHelp.tutArray, true);
		TutorialHelp.HELP_INDEX = 65;
		for (int i = toCome.length - 1; i >= 0; i--) {
			TutorialHelp.tutArray[toCome[i]] = false;
			TutorialHelp.HELP_INDEX = toCome[i];
		}
		((ShopSerialize) ResortTycoonCanvas.getRestaurantVector().elementAt(0)).setCuranetDay(day);
		// the boosters a player has met by then (the engine marks them from days 6 and 7)
		ShopSerialize.setSpeedBoosterShown(day > ResortTycoonCanvas.DAY_FIVE);
		ShopSerialize.setTrolleyBoosterShown(day > ResortTycoonCanvas.DAY_SIX);
		int[] r = Constants.HOTELS_POSITION[0];
		host.tap(r[0] + r[2] / 2, r[1] + r[3] / 2);
		Resort0.until(host, 4, 400);
		host.frames(10);
		Resort0.tap(host, DailyRewardScreen.getInstance(), "dailyRewardsContainer", 108);
		Resort0.until(host, 11, 100);
		host.frames(20);
		// from day 7 the preview may open with a recommended upgrade: the player closes it
		if ((Integer) Resort0.field(HotelPreview.getInstance(), "currentState") == 2) {
			Resort0.tap(host, UpgradeInfoPopup.getInstance(), "upgradeinfoContainer", 20);
			host.frames(10);
		}
		return host;
	}

	/** A day of resort 0 running (canvas state 15, engine state 0), started from the preview of the given day. */
	public static Start.Host dayRunning(int day) throws Exception {
		Start.Host host = atThePreview(day);
		if (!Resort0.startDay(host))
			throw new AssertionError("the day does not run");
		return host;
	}
}
