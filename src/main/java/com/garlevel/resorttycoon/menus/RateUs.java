package com.garlevel.resorttycoon.menus;

import android.content.Intent;
import android.net.Uri;

import com.garlevel.resorttycoon.FlurryAnalyticsData;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;

/**
 * The "rate the game" question at the end of a day. It is asked once the player has finished
 * FIRST_ASK_DAY game days (FlurryAnalyticsData's session days), again RE_ASK_GAP days after each
 * "later", and never again once the player chose to review. DayCompleteClass leaves the day-end
 * flow to this class while the question is open, so every answer (review, later or back) goes on
 * to DayCompleteClass.setNextLevel exactly once. The question is kept in GlobalStorage.
 */
public class RateUs {

	private static final String KEY_RATED = "rateUsDone";
	private static final String KEY_NEXT_ASK_DAY = "rateUsNextAskDay";

	static final int FIRST_ASK_DAY = 3;
	static final int RE_ASK_GAP = 3;

	private static final String STORE_PAGE = "market://details?id=com.garlevel.resorttycoon";
	private static final String STORE_WEB_PAGE = "https://play.google.com/store/apps/details?id=com.garlevel.resorttycoon";

	private static RateUs instance;

	private boolean isLoaded;
	private boolean isRated;
	private int nextAskDay = FIRST_ASK_DAY;
	/** True from doYouLike until the question is answered. */
	private boolean isAsking;

	private RateUs() {
	}

	public static RateUs getInsance() {
		if (instance == null) {
			instance = new RateUs();
		}
		return instance;
	}

	/** Reads whether the player already rated and when to ask next. */
	public void load() {
		Object rated = GlobalStorage.getInstance().getValue(KEY_RATED);
		isRated = rated instanceof Boolean && (Boolean) rated;
		Object next = GlobalStorage.getInstance().getValue(KEY_NEXT_ASK_DAY);
		nextAskDay = next instanceof Integer ? (Integer) next : FIRST_ASK_DAY;
		isLoaded = true;
	}

	public boolean isRateUsAvailable() {
		if (!isLoaded) {
			load();
		}
		return !isRated && !isAsking && FlurryAnalyticsData.getInstance().getSessionDays() >= nextAskDay;
	}

	/**
	 * Shows DayCompleteClass's rate dialog (on the UI thread) over the day-complete screen, which
	 * the engine keeps painting in its state 6 without taking taps; the engine's back key there
	 * comes to isBackButtonPresed. If the dialog cannot be shown, the day goes on as after "later".
	 */
	public void doYouLike() {
		isAsking = true;
		ResortTycoonEngine.setEngineState(6);
		DayCompleteClass dayComplete = DayCompleteClass.getInstance();
		dayComplete.creatAndShowRateUS();
		if (dayComplete.myRateUsDialogBox == null) {
			onButtonNoPointerPressed();
		}
	}

	/** "REVIEW": never ask again, go on to the next day and open the game's store page. */
	public void onButtonYesPointerPressed() {
		if (!isAsking) {
			return;
		}
		isAsking = false;
		isRated = true;
		GlobalStorage.getInstance().addValue(KEY_RATED, true);
		DayCompleteClass.getInstance().setNextLevel();
		try {
			GameActivity.getInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)));
		} catch (Exception e) {
			// No store app: the web page instead.
			try {
				GameActivity.getInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB_PAGE)));
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * "LATER" or the back key on the dialog: ask again after RE_ASK_GAP more days and go on to the
	 * next day. The dialog reports the back key for both its press and its release; only the
	 * first answer counts.
	 */
	public void onButtonNoPointerPressed() {
		if (!isAsking) {
			return;
		}
		isAsking = false;
		nextAskDay = FlurryAnalyticsData.getInstance().getSessionDays() + RE_ASK_GAP;
		GlobalStorage.getInstance().addValue(KEY_NEXT_ASK_DAY, nextAskDay);
		DayCompleteClass.getInstance().setNextLevel();
	}

	/**
	 * The game's back key on the day-complete screen: while the question is open it counts as
	 * "later" and closes the dialog; otherwise it does nothing.
	 */
	public void isBackButtonPresed() {
		if (!isAsking) {
			return;
		}
		DayCompleteClass dayComplete = DayCompleteClass.getInstance();
		if (dayComplete.myRateUsDialogBox != null) {
			dayComplete.myRateUsDialogBox.dismiss();
		}
		onButtonNoPointerPressed();
	}
}
