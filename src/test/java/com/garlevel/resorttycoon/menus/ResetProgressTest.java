package com.garlevel.resorttycoon.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.Resort0;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.Start;
import com.garlevel.resorttycoon.utility.ShopSerialize;

/**
 * A player who chose a hero comes back: continue shows; new game opens the reset popup, where no keeps
 * the progress and yes starts over at the hero selection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ResetProgressTest {

	@Test
	public void a_aPlayerChoosesJohnAndLeaves() throws Exception {
		Start.Host host = Resort0.newPlayerAtMainMenu();
		Player.tap(host, MainMenu.getInstance(), "mainMenuContainer", 6, 5);
		Player.tap(host, HeroSelectionMenu.getInstance(), "heroSlelectionConatiner", 2, 5);
		assertEquals(Constants.STATE_MAP, ResortTycoonCanvas.getCanvasState());
		// The activity is paused and stopped before keepData so it goes through its stop handling
		// first.
		host.controller.pause().stop();
		Start.Host.keepData("hero");
	}

	@Test
	@Config(instrumentedPackages = "restart")
	public void b_noKeepsTheProgressAndYesStartsOver() throws Exception {
		// The data must be restored before the Host is built, so the new host starts from what a_
		// kept.
		Start.Host.restoreData("hero");
		Start.Host host = new Start.Host();
		Resort0.until(host, Constants.STATE_MAIN_MENU, 400);
		host.frames(20);
		MainMenu menu = MainMenu.getInstance();
		assertTrue("continue with a hero", Resort0.control(menu, "mainMenuContainer", 7).isVisible());
		// A distinct coin total set here lets the later checks tell kept progress from reset
		// progress.
		ShopSerialize.setShopCoins(1234);

		Player.tap(host, menu, "mainMenuContainer", 6, 10);
		assertEquals(MainMenu.RESET_GAME_POPUP_STATE, menu.getMenuState());
		// Control 6 of the popup must close it without resetting anything.
		Player.tap(host, menu, "resetFactoryContainer", 6, 10);
		assertEquals(MainMenu.BASIC_STATE, menu.getMenuState());
		assertEquals(Constants.STATE_MAIN_MENU, ResortTycoonCanvas.getCanvasState());
		assertTrue(ResortTycoonCanvas.isHeroSelected);
		assertEquals(1234, (int) ShopSerialize.getShopCoins());

		Player.tap(host, menu, "mainMenuContainer", 6, 10);
		// Control 5 of the popup must start over; up to 100 frames are allowed to reach hero
		// selection.
		Player.tap(host, menu, "resetFactoryContainer", 5, 10);
		Resort0.until(host, Constants.STATE_HERO_SELECTION, 100);
		assertEquals(Constants.STATE_HERO_SELECTION, ResortTycoonCanvas.getCanvasState());
		assertNotEquals("the coins start over", 1234, (int) ShopSerialize.getShopCoins());
	}
}
