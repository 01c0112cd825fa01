package com.garlevel.resorttycoon.menus;

import java.lang.reflect.Field;

import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.Start;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.view.Map;

/** A player's hands on the running game: taps on a menu control found by its id. */
final class Player {

	private Player() {
	}

	/** The root of a menu, read from the field of its owner. */
	static Container menu(Object owner, String field) throws Exception {
		Field f = owner.getClass().getDeclaredField(field);
		f.setAccessible(true);
		return (Container) f.get(owner);
	}

	static Control control(Object owner, String field, int id) throws Exception {
		Control c = Util.findControl(menu(owner, field), id);
		if (c == null)
			throw new AssertionError(owner.getClass().getSimpleName() + "." + field + " has no control " + id);
		return c;
	}

	/** Taps the middle of the control, then lets the given frames run. */
	static void tap(Start.Host host, Object owner, String field, int id, int frames) throws Exception {
		Control c = control(owner, field, id);
		host.tap(Util.getActualX(c) + c.getWidth() / 2, Util.getActualY(c) + c.getHeight() / 2);
		host.frames(frames);
	}

	/** Runs frames until the canvas is in the state (at most max frames). */
	static void until(Start.Host host, int state, int max) {
		for (int i = 0; i < max && ResortTycoonCanvas.getCanvasState() != state; i++)
			host.frames(1);
	}

	/** A new player's launch: boot to the language selection, then English, to the main menu. */
	static Start.Host newPlayerAtMainMenu() throws Exception {
		Start.Host host = new Start.Host();
		until(host, 2, 400);
		tap(host, LocalizedText.getInstance(), "container", 2, 0);
		until(host, 6, 200);
		return host;
	}

	/**
	 * A new player's hero (John) on the map, as after the first day's tutorial: the map's help 0
	 * (which takes only a tap on the first resort) is closed and no longer due.
	 */
	static Start.Host newHeroOnMapPastTutorial() throws Exception {
		Start.Host host = newPlayerAtMainMenu();
		tap(host, MainMenu.getInstance(), "mainMenuContainer", 6, 5);
		tap(host, HeroSelectionMenu.getInstance(), "heroSlelectionConatiner", 2, 5);
		host.frames(40); // the map's opening
		CustomerGenerateion.isTutorialHelpShown = true;
		Map.getInstance().setShowHelp(false);
		host.frames(5);
		return host;
	}

	/** Taps the middle of resort i on the map. */
	static void tapResort(Start.Host host, int i) {
		int[] r = Constants.HOTELS_POSITION[i];
		host.tap(r[0] + r[2] / 2, r[1] + r[3] / 2);
	}
}
