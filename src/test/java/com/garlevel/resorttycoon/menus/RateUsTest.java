package com.garlevel.resorttycoon.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.garlevel.resorttycoon.FlurryAnalyticsData;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.util.GlobalStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rate question at the end of a day: every answer goes on to the next day, once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RateUsTest {

	private ResortTycoonActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(ResortTycoonActivity.class).create().get();
		GlobalStorage.getInstance().init(activity, true);
		GlobalStorage.getInstance().clear();
		RateUs.getInsance().load();
	}

	/** The next-day button with the question due after sessionDays finished days. */
	private AlertDialog askAfter(int sessionDays) {
		FlurryAnalyticsData.getInstance().setSessionDays(sessionDays);
		assertTrue(RateUs.getInsance().isRateUsAvailable());
		RateUs.getInsance().doYouLike();
		assertEquals(6, ResortTycoonEngine.getEngineState());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private void assertNextDayStarted() {
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(-1, ResortTycoonEngine.getEngineState());
		assertEquals(5, ResortTycoonCanvas.getCanvasState());
	}

	@Test
	public void laterBackAndReviewEachGoOnToTheNextDay() {
		askAfter(RateUs.FIRST_ASK_DAY).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		assertNextDayStarted();
		FlurryAnalyticsData.getInstance().setSessionDays(RateUs.FIRST_ASK_DAY + RateUs.RE_ASK_GAP - 1);
		assertFalse("later waits RE_ASK_GAP days", RateUs.getInsance().isRateUsAvailable());

		// The dialog hears the back key's press and its release; only the first is an answer.
		AlertDialog dialog = askAfter(RateUs.FIRST_ASK_DAY + RateUs.RE_ASK_GAP);
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertNextDayStarted();
		ResortTycoonEngine.setEngineState(0);
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ResortTycoonEngine.getEngineState());

		askAfter(RateUs.FIRST_ASK_DAY + 2 * RateUs.RE_ASK_GAP).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertNextDayStarted();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		FlurryAnalyticsData.getInstance().setSessionDays(100);
		assertFalse("never asked again after a review", RateUs.getInsance().isRateUsAvailable());
	}
}
