/*
 * Checks the main menu's language button in two tests that JUnit runs in name order, so the a_
 * test's saved data exists when the b_ test starts. The first leaves the picker by its back button
 * with English kept, then picks Spanish and reads the new-game button's text. It then stops the
 * activity and keeps its data under a name that the second test restores before it builds a fresh
 * host.
 */
package com.garlevel.resorttycoon.menus;

import static org.junit.Assert.assertEquals;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.Resort0;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.Start;

/**
 * The main menu's language button: its back button returns unchanged; Spanish shows the Spanish texts,
 * and they are kept after a restart. (BootTest covers the first launch's choice.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LanguageTest {

	/**
	 * Control 6 of the main menu is the new-game button, whose text shows which language is
	 * loaded.
	 */
	private static String newGameText() throws Exception {
		return ((TextControl) Resort0.control(MainMenu.getInstance(), "mainMenuContainer", 6)).getText();
	}

	@Test
	public void a_theLanguageButtonChangesTheTexts() throws Exception {
		Start.Host host = Resort0.newPlayerAtMainMenu();

		Player.tap(host, MainMenu.getInstance(), "mainMenuContainer", 12, 5);
		assertEquals(Constants.STATE_MULTI_LANGUAGE_SELECTION, ResortTycoonCanvas.getCanvasState());
		// A raw screen point rather than a control id, so a layout that moves the back button
		// breaks this tap.
		host.tap(20, 780); // the back button, bottom left
		host.frames(5);
		assertEquals(Constants.STATE_MAIN_MENU, ResortTycoonCanvas.getCanvasState());
		assertEquals(LocalizedText.ENGLISH, LocalizedText.getInstance().getLanguageSelected());

		Player.tap(host, MainMenu.getInstance(), "mainMenuContainer", 12, 5);
		// Control 5 of the language picker's container is Spanish, and picking it returns straight
		// to the main menu.
		Player.tap(host, LocalizedText.getInstance(), "container", 5, 10);
		assertEquals(Constants.STATE_MAIN_MENU, ResortTycoonCanvas.getCanvasState());
		assertEquals(LocalizedText.SPANISH, LocalizedText.getInstance().getLanguageSelected());
		assertEquals("Nueva partida", newGameText());
		host.controller.pause().stop();
		// The b_ test depends on this saved copy, so if a_ fails before this line, b_ has nothing
		// to restore.
		Start.Host.keepData("spanish");
	}

	@Test
	@Config(instrumentedPackages = "restart")
	public void b_theLanguageIsKeptAfterARestart() throws Exception {
		// Restored before the host is built, so the new launch starts from the Spanish choice.
		Start.Host.restoreData("spanish");
		Start.Host host = new Start.Host();
		Resort0.until(host, Constants.STATE_MAIN_MENU, 400);
		assertEquals(Constants.STATE_MAIN_MENU, ResortTycoonCanvas.getCanvasState());
		assertEquals(LocalizedText.SPANISH, LocalizedText.getInstance().getLanguageSelected());
		assertEquals("Nueva partida", newGameText());
	}
}
