/*
 * Drives a new player at the main menu through the Play Games menu with Robolectric. It idles the
 * main looper so posted work settles, taps menu controls by id through Player.tap, and then reads
 * the canvas state, the started activities and the gem total. The singletons GameActivity,
 * GooglePlayServicesMenu and MainMenu carry state from one step to the next, so the steps must run
 * in this order: the menu is opened from the main menu, and signing out returns there before the
 * second sign-in.
 */
package com.garlevel.resorttycoon.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.Resort0;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.Start;
import com.garlevel.util.GameActivity;

/**
 * The Play Games menu: the first sign-in (through the stand-in) gives 50 gems once; achievements
 * and leaderboards open; sign-out leaves the menu, and signing in again gives nothing more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PlayGamesTest {

	@Test
	public void signInRewardOnceAchievementsLeaderboardsSignOut() throws Exception {
		Start.Host host = Resort0.newPlayerAtMainMenu();
		// Idling runs the work posted to the main looper, so the sign-in result and its dialog are
		// in place before they are asserted.
		shadowOf(Looper.getMainLooper()).idle();
		// the first launch signs in through the stand-in, with its reward
		assertTrue(GameActivity.getInstance().isSignedIn());
		assertTrue(GooglePlayServicesMenu.getInstance().isSignInSuccesFull());
		// getLatestAlertDialog returns the most recently shown dialog, so it must be read before
		// any other dialog appears.
		AlertDialog reward = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sign-in Reward", shadowOf(reward).getTitle().toString());
		// This total is taken after the first reward, so the last assertion shows that a second
		// sign-in adds no gems.
		int gems = ResortTycoonActivity.getTotalGems();

		// The 3 frames after the tap let the canvas change state before it is checked.
		Player.tap(host, MainMenu.getInstance(), "mainMenuContainer", 4, 3);
		assertEquals("the Play Games menu", 21, ResortTycoonCanvas.getCanvasState());
		// Each getNextStartedActivityForResult call consumes one recorded start, so each check
		// reads the activity started by the tap just before it.
		ShadowActivity activity = shadowOf(host.controller.get());
		Player.tap(host, GooglePlayServicesMenu.getInstance(), "googlePlayServicesContainer", 5, 3);
		assertEquals("achievements", 101, activity.getNextStartedActivityForResult().requestCode);
		Player.tap(host, GooglePlayServicesMenu.getInstance(), "googlePlayServicesContainer", 8, 3);
		assertEquals("leaderboards", 100, activity.getNextStartedActivityForResult().requestCode);

		// The looper is idled so that work posted by signing out runs before the signed-in flag is
		// read.
		Player.tap(host, GooglePlayServicesMenu.getInstance(), "googlePlayServicesContainer", 11, 3);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse("signed out", GameActivity.getInstance().isSignedIn());
		assertEquals(Constants.STATE_MAIN_MENU, ResortTycoonCanvas.getCanvasState());

		// While signed out, the same main-menu control 4 must sign the player in again, yet the
		// gem total must stay at the baseline.
		Player.tap(host, MainMenu.getInstance(), "mainMenuContainer", 4, 3);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("signed in again", GameActivity.getInstance().isSignedIn());
		assertEquals("the reward only once", gems, ResortTycoonActivity.getTotalGems());
	}
}
