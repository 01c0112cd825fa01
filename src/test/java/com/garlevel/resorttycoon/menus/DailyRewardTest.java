/*
 * Seeds GlobalStorage as if the daily reward had last been given yesterday with a day count of 2.
 * It then opens the reward through the map's back button and checks that it offers 100 coins. The
 * double-by-video button (109) opens an offer dialog, then a no-video message, and the game stays
 * on the reward screen. Collecting (108) adds exactly 100 coins, shows a toast and goes to the
 * main menu.
 */
package com.garlevel.resorttycoon.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.Resort0;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.Start;
import com.garlevel.util.GlobalStorage;

/**
 * The daily reward on a new day: a player rewarded yesterday for the second day running gets the
 * third day's 100 coins; the double-by-video button finds no video and says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the map does not draw in the default mode
public class DailyRewardTest {

	@Test
	public void theThirdDaysCoinsAndNoVideoForDouble() throws Exception {
		long now = System.currentTimeMillis();
		// The day number is counted in local time: milliseconds plus the zone offset,
		// floor-divided by a day's milliseconds. For example, with a +2 h offset, 23:00 UTC on day
		// 19,999 becomes 01:00 local and counts as day 20,000.
		int today = (int) Math.floorDiv(now + TimeZone.getDefault().getOffset(now), 24L * 60 * 60 * 1000);
		GlobalStorage storage = GlobalStorage.getInstance();
		// Storage is initialised and seeded before the host starts, so the game reads these values
		// at launch.
		storage.init(RuntimeEnvironment.getApplication(), true);
		storage.addValue("dailyRewardLastDay", today - 1); // kept by RewardEngine yesterday
		storage.addValue("dailyRewardDayCount", 2);

		Start.Host host = Player.newHeroOnMapPastTutorial();
		// the map's back shows the due reward before the main menu
		host.tap(Constants.MENU_SQUARE_BUTTON.getWidth() / 2, Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight() / 2);
		Resort0.until(host, 4, 30);
		assertEquals(4, ResortTycoonCanvas.getCanvasState());
		DailyRewardScreen screen = DailyRewardScreen.getInstance();
		assertEquals("coins", 0, screen.getCurrencyType());
		assertEquals(100, screen.getCurrency());
		host.shot("daily");

		Player.tap(host, screen, "dailyRewardsContainer", 109, 3);
		// Idling the main looper runs the posted work that shows the dialog before it is looked
		// up.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(offer.isShowing());
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog none = ShadowAlertDialog.getLatestAlertDialog();
		// A different dialog object shows that the offer's positive button opened a second dialog.
		assertTrue(none != offer && none.isShowing());
		assertEquals("Sorry! No Videos available at this time. Please come back later.",
				shadowOf(none).getMessage().toString());
		none.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("still the reward screen", 4, ResortTycoonCanvas.getCanvasState());

		// Coins are taken just before collecting, so the check after it measures only this reward.
		float coins = ResortTycoonActivity.getTotalIncome();
		Player.tap(host, screen, "dailyRewardsContainer", 108, 3);
		shadowOf(Looper.getMainLooper()).idle();
		// A zero tolerance requires exactly 100 coins more, with nothing doubled.
		assertEquals(coins + 100, ResortTycoonActivity.getTotalIncome(), 0);
		assertEquals("You got 100 coins", ShadowToast.getTextOfLatestToast());
		assertEquals(Constants.STATE_MAIN_MENU, ResortTycoonCanvas.getCanvasState());
	}
}
