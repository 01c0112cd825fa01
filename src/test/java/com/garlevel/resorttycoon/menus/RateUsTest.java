/*
 * Plays a new player into the first resort's day, then sets FlurryAnalyticsData's session-day
 * count, calls RateUs.doYouLike directly and answers the dialog. After each answer it checks that
 * the engine and canvas have moved on to the next day. setUp waits on canvas states 10, 8 and 15
 * in turn, clears the activity's record of started activities and calls RateUs.load before any
 * question is asked. The single test answers later, then back, then review, in that order, because
 * each answer changes the day on which isRateUsAvailable next returns true.
 */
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

import java.lang.reflect.Field;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.FlurryAnalyticsData;
import com.garlevel.resorttycoon.Resort0;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.Start;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rate question at the end of a day: every answer goes on to the next day, once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RateUsTest {

	/**
	 * Kept from setUp so the test can read the activity started by the review answer.
	 */
	private ResortTycoonActivity activity;

	/**
	 * Advances one frame at a time, up to max frames, until the canvas reaches state; a state that
	 * is never reached fails here, showing the state actually reached.
	 */
	private static void until(Start.Host host, int state, int max) {
		for (int i = 0; i < max && ResortTycoonCanvas.getCanvasState() != state; i++) {
			host.frames(1);
		}
		assertEquals(state, ResortTycoonCanvas.getCanvasState());
	}

	/**
	 * Reads the named Container field reflectively and taps the centre of control id under it;
	 * getDeclaredField sees only fields declared on owner's own class.
	 */
	private static void tap(Start.Host host, Object owner, String field, int id) throws Exception {
		Field f = owner.getClass().getDeclaredField(field);
		f.setAccessible(true);
		Control c = Util.findControl((Container) f.get(owner), id);
		host.tap(Util.getActualX(c) + c.getWidth() / 2, Util.getActualY(c) + c.getHeight() / 2);
	}

	/** A new player: English, new game, John, the first resort on the map, until its first day runs. */
	@Before
	public void setUp() throws Exception {
		Start.Host host = Resort0.newPlayerAtMainMenu();
		tap(host, MainMenu.getInstance(), "mainMenuContainer", 6);
		until(host, 10, 50);
		tap(host, HeroSelectionMenu.getInstance(), "heroSlelectionConatiner", 2);
		until(host, 8, 50);
		host.frames(40); // the map's opening
		int[] resort = Constants.HOTELS_POSITION[0];
		host.tap(resort[0] + resort[2] / 2, resort[1] + resort[3] / 2);
		// Up to 400 frames are allowed because the resort loads before its day reaches state 15.
		until(host, 15, 400);
		activity = host.controller.get();
		// Clears the starts recorded during setup, so getNextStartedActivity later returns only
		// what the review answer started.
		shadowOf(activity).clearNextStartedActivities();
		RateUs.getInsance().load();
	}

	/** The next-day button with the question due after sessionDays finished days. */
	private AlertDialog askAfter(int sessionDays) {
		// isRateUsAvailable is checked against the session days set here.
		FlurryAnalyticsData.getInstance().setSessionDays(sessionDays);
		assertTrue(RateUs.getInsance().isRateUsAvailable());
		RateUs.getInsance().doYouLike();
		// While the dialog is up the engine must be in state 6; once an answer is given,
		// assertNextDayStarted expects -1.
		assertEquals(6, ResortTycoonEngine.getEngineState());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private void assertNextDayStarted() {
		// Idle first, so the answer's posted effects have run before the engine and canvas states
		// are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(-1, ResortTycoonEngine.getEngineState());
		assertEquals(5, ResortTycoonCanvas.getCanvasState());
	}

	@Test
	public void laterBackAndReviewEachGoOnToTheNextDay() {
		askAfter(RateUs.FIRST_ASK_DAY).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		assertNextDayStarted();
		// One day short of FIRST_ASK_DAY + RE_ASK_GAP, so the question must not be due yet after a
		// later answer.
		FlurryAnalyticsData.getInstance().setSessionDays(RateUs.FIRST_ASK_DAY + RateUs.RE_ASK_GAP - 1);
		assertFalse("later waits RE_ASK_GAP days", RateUs.getInsance().isRateUsAvailable());

		// The dialog hears the back key's press and its release; only the first is an answer.
		AlertDialog dialog = askAfter(RateUs.FIRST_ASK_DAY + RateUs.RE_ASK_GAP);
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertNextDayStarted();
		// The engine is set to 0 by hand so that any effect of the release event would show as a
		// change from 0.
		ResortTycoonEngine.setEngineState(0);
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ResortTycoonEngine.getEngineState());

		// Two gaps after the first ask, so the question is due again after the back answer.
		askAfter(RateUs.FIRST_ASK_DAY + 2 * RateUs.RE_ASK_GAP).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertNextDayStarted();
		// The review answer must have started an activity with an ACTION_VIEW intent.
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// 100 session days is past every ask day used above, and still no question may come.
		FlurryAnalyticsData.getInstance().setSessionDays(100);
		assertFalse("never asked again after a review", RateUs.getInsance().isRateUsAvailable());
	}
}
