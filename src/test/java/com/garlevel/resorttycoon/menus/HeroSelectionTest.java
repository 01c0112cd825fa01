/*
 * Drives a new player from the main menu through the hero selection screen to the map, checking
 * the canvas state after each tap and that the chosen hero is stored as female.
 */
package com.garlevel.resorttycoon.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.Resort0;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.Start;
import com.garlevel.resorttycoon.utility.ShopSerialize;

/**
 * New game: the hero selection (Jane), then the map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class HeroSelectionTest {

	@Test
	public void aNewGameChoosesJaneThenTheMap() throws Exception {
		Start.Host host = Resort0.newPlayerAtMainMenu();
		MainMenu menu = MainMenu.getInstance();
		// Control 7 is the continue button; with no hero chosen yet it must stay hidden.
		assertFalse("continue without a hero", Resort0.control(menu, "mainMenuContainer", 7).isVisible());

		Player.tap(host, menu, "mainMenuContainer", 6, 5);
		assertEquals(Constants.STATE_HERO_SELECTION, ResortTycoonCanvas.getCanvasState());
		// Control 75 of the hero selection container is the pick that leaves the male flag false.
		Player.tap(host, HeroSelectionMenu.getInstance(), "heroSlelectionConatiner", 75, 5);
		assertEquals(Constants.STATE_MAP, ResortTycoonCanvas.getCanvasState());
		assertTrue(ResortTycoonCanvas.isHeroSelected);
		assertFalse("Jane", ShopSerialize.isIsMale());
	}
}
