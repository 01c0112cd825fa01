/*
 * Taps each main menu button in turn and checks what it produces: the sound flag, the view intents
 * Robolectric records for the Facebook and privacy pages, the canvas state after the gift box, and
 * the exit dialog's message and negative button. The tests run in name order so that the a_ test
 * can keep its data with sound off. The b_ test restores that data into a new host and checks that
 * sound is still off.
 */
package com.garlevel.resorttycoon.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import com.garlevel.localization.LocalizedText;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.Resort0;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.Start;
import com.garlevel.util.SoundManager;

/**
 * The main menu's buttons: sound off (kept after a restart), the privacy and Facebook pages, the gift
 * box (its stand-in opens nothing), the exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainMenuButtonsTest {

	@Test
	public void a_eachButtonReachesItsPage() throws Exception {
		Start.Host host = Resort0.newPlayerAtMainMenu();
		host.frames(20);
		MainMenu menu = MainMenu.getInstance();

		// One tap on control 11 must leave sound off; that state is what a_ saves at its end.
		Player.tap(host, menu, "mainMenuContainer", 11, 2);
		assertTrue(SoundManager.getInstance().isSoundOff());

		Player.tap(host, menu, "mainMenuContainer", 3, 2);
		// getNextStartedActivity removes the intent it returns, so each check reads only the page
		// its own tap opened.
		Intent page = shadowOf(host.activity()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString(), page.getDataString().contains("facebook"));

		// privacy: the square button left of the trigger-ad button, top right
		host.tap(1126, 50);
		page = shadowOf(host.activity()).getNextStartedActivity();
		// The null check comes first so that a missed tap fails with the printed intent instead of
		// a NullPointerException.
		assertTrue(String.valueOf(page), page != null && page.getDataString().contains("privacy"));

		Player.tap(host, menu, "mainMenuContainer", 1, 2);
		// The gift box opens nothing here, so the canvas must still be on the main menu.
		assertEquals(Constants.STATE_MAIN_MENU, ResortTycoonCanvas.getCanvasState());

		Player.tap(host, menu, "mainMenuContainer", 10, 2);
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit != null && exit.isShowing());
		// The dialog's message must equal localized text 259 in the current language.
		assertEquals(LocalizedText.getGameLaguageText(259), shadowOf(exit).getMessage().toString());
		// The negative button dismisses the dialog, and the game stays on the main menu.
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		host.frames(2);
		assertEquals(Constants.STATE_MAIN_MENU, ResortTycoonCanvas.getCanvasState());
		host.controller.pause().stop();
		Start.Host.keepData("soundoff");
	}

	@Test
	@Config(instrumentedPackages = "restart")
	public void b_soundStaysOffAfterARestart() throws Exception {
		// Restored before the host is constructed, so the new launch starts from the sound-off
		// data.
		Start.Host.restoreData("soundoff");
		Start.Host host = new Start.Host();
		Resort0.until(host, Constants.STATE_MAIN_MENU, 400);
		host.frames(5);
		assertTrue(SoundManager.getInstance().isSoundOff());
	}
}
