/*
 * Boots the game as a new player and as a returning one, tracking the canvas states the host
 * passes through frame by frame. Methods run in name order, so a_ runs first: it picks a language,
 * reaches the main menu and keeps the app's data under "boot". b_ restores that data before
 * building a new host, and expects the boot to go straight to the main menu without ever showing
 * state 2.
 */
package com.garlevel.resorttycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.menus.MainMenu;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/** A new player's boot to the main menu, and a second launch that skips the language selection. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BootTest {

	/**
	 * Records the state after every single frame, so a state that lasts only one frame is still
	 * caught.
	 */
	private static Set<Integer> statesSeen(Start.Host host, int frames) {
		Set<Integer> states = new HashSet<>();
		for (int i = 0; i < frames; i++) {
			host.frames(1);
			states.add(ResortTycoonCanvas.getCanvasState());
		}
		return states;
	}

	/**
	 * Reaches the private mainMenuContainer by reflection and returns the text of the TextControl
	 * with the given id.
	 */
	private static String mainMenuText(int id) throws Exception {
		Field f = MainMenu.class.getDeclaredField("mainMenuContainer");
		f.setAccessible(true);
		return ((TextControl) Util.findControl((Container) f.get(MainMenu.getInstance()), id)).getText();
	}

	@Test
	public void a_newPlayerChoosesALanguageAndReachesTheMainMenu() throws Exception {
		Start.Host host = new Start.Host();
		Set<Integer> states = statesSeen(host, 200);
		assertTrue(states.contains(0));
		assertTrue(states.contains(1));
		// The boot has settled on state 2, the language selection, and waits there for input.
		assertEquals(2, ResortTycoonCanvas.getCanvasState());
		// The tap lands on the language whose main-menu text is checked to be "New Game" below.
		host.tap(220, 290);
		host.frames(60);
		assertEquals(Constants.STATE_MAIN_MENU, ResortTycoonCanvas.getCanvasState());
		assertEquals(LocalizedText.getGameLaguageText(2), mainMenuText(6));
		assertEquals("New Game", mainMenuText(6));
		// Keeps the saved data so that b_ can launch as a returning player.
		Start.Host.keepData("boot");
	}

	@Test
	@Config(instrumentedPackages = "restart")
	public void b_aSecondLaunchSkipsTheLanguageSelection() throws Exception {
		// The data has to be in place before the Host is built, so that this launch reads it.
		Start.Host.restoreData("boot");
		Start.Host host = new Start.Host();
		Set<Integer> states = statesSeen(host, 200);
		assertFalse(states.contains(2));
		assertEquals(Constants.STATE_MAIN_MENU, ResortTycoonCanvas.getCanvasState());
		assertEquals("New Game", mainMenuText(6));
	}
}
