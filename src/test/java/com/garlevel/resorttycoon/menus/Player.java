package com.garlevel.resorttycoon.menus;

import java.lang.reflect.Field;

import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.Start;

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
}
