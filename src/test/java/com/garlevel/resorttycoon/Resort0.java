package com.garlevel.resorttycoon;

import java.lang.reflect.Field;

import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.menus.HeroSelectionMenu;
import com.garlevel.resorttycoon.menus.MainMenu;

/** A new player's way into the first resort, and taps on menu controls found by their ids. */
public final class Resort0 {

	private Resort0() {
	}

	/** The value of a field of an owner (an instance, or a class for a static field). */
	public static Object field(Object owner, String name) throws Exception {
		Class<?> k = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		Field f = k.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner instanceof Class ? null : owner);
	}

	public static Control control(Object owner, String menuField, int id) throws Exception {
		Control c = Util.findControl((Container) field(owner, menuField), id);
		if (c == null)
			throw new AssertionError(owner.getClass().getSimpleName() + "." + menuField + " has no control " + id);
		return c;
	}

	/** Taps the middle of a menu control. */
	public static void tap(Start.Host host, Object owner, String menuField, int id) throws Exception {
		Control c = control(owner, menuField, id);
		host.tap(Util.getActualX(c) + c.getWidth() / 2, Util.getActualY(c) + c.getHeight() / 2);
	}

	/** Runs frames until the canvas is in the state (at most max frames); true if it got there. */
	public static boolean until(Start.Host host, int state, int max) {
		for (int i = 0; i < max && ResortTycoonCanvas.getCanvasState() != state; i++)
			host.frames(1);
		return ResortTycoonCanvas.getCanvasState() == state;
	}

	/** Launch, English, New Game, John: the map (state 8) that a new player sees first. */
	public static Start.Host newPlayerOnTheMap() throws Exception {
		Start.Host host = new Start.Host();
		until(host, 2, 400);
		tap(host, LocalizedText.getInstance(), "container", 2);
		until(host, Constants.STATE_MAIN_MENU, 200);
		host.frames(20);
		tap(host, MainMenu.getInstance(), "mainMenuContainer", 6);
		until(host, 10, 100);
		host.frames(10);
		tap(host, HeroSelectionMenu.getInstance(), "heroSlelectionConatiner", 2);
		until(host, 8, 100);
		return host;
	}
}
