package com.garlevel.resorttycoon;

import java.lang.reflect.Field;

import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.menus.GooglePlayServicesMenu;
import com.garlevel.resorttycoon.menus.HeroSelectionMenu;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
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

	public static void setField(Object owner, String name, Object value) throws Exception {
		Class<?> k = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		Field f = k.getDeclaredField(name);
		f.setAccessible(true);
		f.set(owner instanceof Class ? null : owner, value);
	}

	public static Control control(Object owner, String menuField, int id) throws Exception {
		Control c = Util.findControl((Container) field(owner, menuField), id);
		if (c == null)
			throw new AssertionError(owner.getClass().getSimpleName() + "." + menuField + " has no control " + id);
		return c;
	}

	/**
	 * Each row: owner (an instance, or a class for static fields), its load method's name (null:
	 * already loaded), the menu's field, then pairs of a control id and the type it must have.
	 * Loads each menu as the game does and checks every id is there with its type.
	 */
	public static void checkMenus(Object[][] table) throws Exception {
		for (Object[] row : table) {
			Class<?> k = row[0] instanceof Class ? (Class<?>) row[0] : row[0].getClass();
			Object owner = row[0] instanceof Class ? null : row[0];
			Field field = k.getDeclaredField((String) row[2]);
			field.setAccessible(true);
			if (row[1] != null) {
				field.set(owner, null);
				java.lang.reflect.Method load = k.getDeclaredMethod((String) row[1]);
				load.setAccessible(true);
				load.invoke(owner);
			}
			Container root = (Container) field.get(owner);
			String menu = k.getSimpleName() + "." + row[2];
			if (root == null)
				throw new AssertionError(menu + " not loaded");
			for (int n = 3; n < row.length; n += 2) {
				Class<?> type = (Class<?>) row[n + 1];
				Control c = Util.findControl(root, (Integer) row[n]);
				if (c == null || !type.isInstance(c))
					throw new AssertionError(menu + ": control " + row[n] + " is " + (c == null ? "missing" : c.getClass().getSimpleName()) + ", not " + type.getSimpleName());
			}
		}
	}

	/** Taps the middle of a menu control. */
	public static void tap(Start.Host host, Object owner, String menuField, int id) throws Exception {
		tap(host, (Container) field(owner, menuField), id);
	}

	/** Taps the middle of control id of a menu root. */
	public static void tap(Start.Host host, Container root, int id) {
		Control c = Util.findControl(root, id);
		host.tap(Util.getActualX(c) + c.getWidth() / 2, Util.getActualY(c) + c.getHeight() / 2);
	}

	/** Runs frames until the canvas is in the state (at most max frames); true if it got there. */
	public static boolean until(Start.Host host, int state, int max) {
		for (int i = 0; i < max && ResortTycoonCanvas.getCanvasState() != state; i++)
			host.frames(1);
		return ResortTycoonCanvas.getCanvasState() == state;
	}

	/** A new player's launch: boot to the language selection, then English, to the main menu. */
	public static Start.Host newPlayerAtMainMenu() throws Exception {
		Start.Host host = new Start.Host();
		until(host, 2, 400);
		tap(host, LocalizedText.getInstance(), "container", 2);
		until(host, Constants.STATE_MAIN_MENU, 200);
		// the first sign-in's reward dialog comes over the main menu: its OK
		for (int i = 0; i < 100 && field(GooglePlayServicesMenu.getInstance(), "dialogue") == null; i++)
			host.frames(1);
		android.app.AlertDialog reward = (android.app.AlertDialog) field(GooglePlayServicesMenu.getInstance(), "dialogue");
		if (reward != null && reward.isShowing()) {
			reward.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
			host.frames(1);
		}
		return host;
	}

	/** Launch, English, New Game, John: the map (state 8) that a new player sees first. */
	public static Start.Host newPlayerOnTheMap() throws Exception {
		Start.Host host = newPlayerAtMainMenu();
		host.frames(20);
		tap(host, MainMenu.getInstance(), "mainMenuContainer", 6);
		until(host, 10, 100);
		host.frames(10);
		tap(host, HeroSelectionMenu.getInstance(), "heroSlelectionConatiner", 2);
		until(host, 8, 100);
		return host;
	}

	/** A restart of the program with the data kept under key: the main menu, once the boot's profile answer is in. */
	public static Start.Host restartAtMainMenu(String key) throws Exception {
		Start.Host.restoreData(key);
		Start.Host host = new Start.Host();
		if (!until(host, Constants.STATE_MAIN_MENU, 400))
			throw new AssertionError("no main menu after the restart");
		ProfileServerTest.until(host, () -> com.server.ServerConstant.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API, 300);
		host.frames(5);
		return host;
	}

	/** From the hotel preview: its Play button, then the stock filler's start; true once the day runs. */
	public static boolean startDay(Start.Host host) throws Exception {
		host.tap(Constants.SCREEN_WIDTH - Constants.GREEN_BUTTON_IMG.getWidth() / 2, Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight() / 2);
		host.frames(30);
		tap(host, com.garlevel.resorttycoon.menus.StockFiller.getInstance(), "stockFillContainer", 7);
		for (int i = 0; i < 600 && !(ResortTycoonCanvas.getCanvasState() == 15 && ResortTycoonEngine.getEngineState() == 0); i++)
			host.frames(1);
		return ResortTycoonCanvas.getCanvasState() == 15 && ResortTycoonEngine.getEngineState() == 0;
	}

	/** Taps the pause button of a running day; true once the engine is paused (state 2). */
	public static boolean pause(Start.Host host) throws Exception {
		int x = (Integer) field(ResortTycoonEngine.class, "pause_X");
		int h = Constants.PAUSE_BUTTON.getHeight();
		for (int i = 0; i < 3 && ResortTycoonEngine.getEngineState() != 2; i++) {
			host.tap(x + Constants.PAUSE_BUTTON.getWidth() / 2, Constants.SCREEN_HEIGHT - h / 2);
			host.frames(10);
		}
		return ResortTycoonEngine.getEngineState() == 2;
	}

	/** Taps a resort on the map; true once its day or its preview is on (canvas state 15 or 11). */
	public static boolean enterResort(Start.Host host, int resort) {
		host.frames(40);
		int[] r = Constants.HOTELS_POSITION[resort];
		host.tap(r[0] + r[2] / 2, r[1] + r[3] / 2);
		for (int i = 0; i < 400 && ResortTycoonCanvas.getCanvasState() != 15 && ResortTycoonCanvas.getCanvasState() != 11; i++)
			host.frames(1);
		return ResortTycoonCanvas.getCanvasState() == 15 || ResortTycoonCanvas.getCanvasState() == 11;
	}

	/**
	 * Quits from the main menu as a player does: Exit, yes (the dialog sends the progress to the
	 * game's server); frames run until the server's answers are in (Volley has no request left).
	 */
	public static void quitThroughExit(Start.Host host) throws Exception {
		tap(host, MainMenu.getInstance(), "mainMenuContainer", 10);
		for (int i = 0; i < 100 && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() == null; i++)
			host.frames(1);
		org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		Object queue = field(com.nordelio.RestHelper.getInst(), "requestQueue");
		java.util.Set<?> pending = (java.util.Set<?>) field(queue, "mCurrentRequests");
		host.frames(1);
		for (int i = 0; i < 400 && !pending.isEmpty(); i++) {
			host.frames(1);
			Thread.sleep(10);
		}
		if (!pending.isEmpty())
			throw new AssertionError("the server did not answer");
	}

	/**
	 * Answers the tutorial as a player does: OK on a text popup, a tap anywhere on a popup that
	 * asks for one, a tap on the middle of the thing its arrow points at (during a step, and in
	 * play on the first day, where the arrow shows the next task). False if nothing is asked.
	 */
	public static boolean answerTutorial(Start.Host host) throws Exception {
		HotelIntroductionMenu help = HotelIntroductionMenu.getInstance();
		int engine = ResortTycoonEngine.getEngineState();
		Object popup = field(help, "helpPopup"), target = field(help, "unitObject");
		if (engine == 5 && (Boolean) field(help, "callCustomPaint") && (Boolean) popup.getClass().getMethod("isCustomPress").invoke(popup)) {
			host.tap(Constants.SCREEN_WIDTH / 2, Constants.SCREEN_HEIGHT / 2);
		} else if ((engine == 5 || engine == 0) && help.isUseArrow() && target != null) {
			int[] r = rect(help, target);
			host.tap(r[0] + r[2] / 2, r[1] + r[3] / 2);
		} else if (engine == 5 && help.isShowString()) {
			tap(host, help, "hotelIntroductionContainer", 5);
		} else {
			return false;
		}
		return true;
	}

	/** Where the thing an arrow points at is: the tutorial's own box, else the thing's bounds. */
	private static int[] rect(HotelIntroductionMenu help, Object target) throws Exception {
		java.lang.reflect.Method m = HotelIntroductionMenu.class.getDeclaredMethod("getObjectInfo", Object.class);
		m.setAccessible(true);
		int[] r = (int[]) m.invoke(help, target);
		if (r[2] > 0)
			return r;
		int[] b = new int[4];
		String[] get = { "getX", "getY", "getWidth", "getHeight" };
		for (int i = 0; i < 4; i++)
			b[i] = ((Number) target.getClass().getMethod(get[i]).invoke(target)).intValue();
		if (target.getClass().getSimpleName().startsWith("Couch"))
			b[1] -= b[3];
		return b;
	}
}
