package com.garlevel.resorttycoon;

import static org.junit.Assert.assertEquals;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.menus.HeroSelectionMenu;
import com.garlevel.resorttycoon.menus.MainMenu;

import java.lang.reflect.Field;

/** A player's way through the game for job tests: taps on the loaded controls of a menu. */
public final class Play {

	private Play() {
	}

	/** The root of a menu, held by owner in the field of that name. */
	public static ScrollableContainer menu(Object owner, String field) throws Exception {
		Field f = owner.getClass().getDeclaredField(field);
		f.setAccessible(true);
		return (ScrollableContainer) f.get(owner);
	}

	/** Taps the middle of control id of the menu root. */
	public static void tap(Start.Host host, Container root, int id) {
		Control c = Util.findControl(root, id);
		host.tap(Util.getActualX(c) + c.getWidth() / 2, Util.getActualY(c) + c.getHeight() / 2);
	}

	/** Runs frames until the canvas is in state, at most max frames. */
	public static void until(Start.Host host, int state, int max) {
		for (int i = 0; i < max && ResortTycoonCanvas.getCanvasState() != state; i++)
			host.frames(1);
		assertEquals(state, ResortTycoonCanvas.getCanvasState());
	}

	/** A new player: English, New Game, John, and on to the map of resorts. */
	public static Start.Host newPlayerOnTheMap() throws Exception {
		Start.Host host = new Start.Host();
		until(host, Constants.STATE_MULTI_LANGUAGE_SELECTION, 300);
		host.tap(220, 290);
		until(host, Constants.STATE_MAIN_MENU, 100);
		host.frames(30);
		tap(host, menu(MainMenu.getInstance(), "mainMenuContainer"), 6);
		until(host, 10, 100);
		host.frames(30);
		tap(host, menu(HeroSelectionMenu.getInstance(), "heroSlelectionConatiner"), 2);
		until(host, 8, 600);
		host.frames(20);
		return host;
	}
}
