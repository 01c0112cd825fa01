package com.garlevel.resorttycoon;

import java.lang.reflect.Field;
import java.util.Arrays;

import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.menus.DailyRewardScreen;
import com.garlevel.resorttycoon.menus.HeroSelectionMenu;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.UpgradeInfoPopup;
import com.garlevel.resorttycoon.menus.MainMenu;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;

/**
 * The way a player comes back to the first resort: launch, English, New Game, John, the map; there
 * the player's progress is that of a later day with the tutorial done (days of play set through the
 * game's own records), then a tap on resort 0, the daily reward collected: the hotel preview.
 */
public final class ReturningPlayer {

	private ReturningPlayer() {
	}

	/** A field of an owner (an instance, or a class for a static field). */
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
			throw new AssertionError(owner + "." + menuField + " has no control " + id);
		return c;
	}

	/** Taps the middle of a menu control. */
	public static void tap(Start.Host host, Object owner, String menuField, int id) throws Exception {
		Control c = control(owner, menuField, id);
		host.tap(Util.getActualX(c) + c.getWidth() / 2, Util.getActualY(c) + c.getHeight() / 2);
	}

	/** Runs frames until the canvas is in the state (at most max); true if it got there. */
	public static boolean until(Start.Host host, int state, int max) {
		for (int i = 0; i < max && ResortTycoonCanvas.getCanvasState() != state; i++)
			host.frames(1);
		return ResortTycoonCanvas.getCanvasState() == state;
	}

	public static ShopSerialize resort() {
		return ResortTycoonCanvas.getcurrentRestorant();
	}

	/** The hotel preview (state 11) of resort 0 on the given day, the tutorial done. */
	public static Start.Host atThePreview(int day) throws Exception {
		Start.Host host = new Start.Host();
		until(host, 2, 400);
		tap(host, LocalizedText.getInstance(), "container", 2);
		until(host, Constants.STATE_MAIN_MENU, 200);
		host.frames(20);
		tap(host, MainMenu.getInstance(), "mainMenuContainer", 6);
		until(host, 10, 100);
		host.frames(10);
		tap(host, HeroSelectionMenu.getInstance(), "heroSlelectionConatiner", 2);
		until(host, Constants.STATE_MAP, 100);
		host.frames(10);
		Arrays.fill(TutorialHelp.tutArray, true);
		TutorialHelp.HELP_INDEX = 65;
		((ShopSerialize) ResortTycoonCanvas.getRestaurantVector().elementAt(0)).setCuranetDay(day);
		// the boosters a player has met by then (the engine marks them from days 6 and 7)
		ShopSerialize.setSpeedBoosterShown(day > ResortTycoonCanvas.DAY_FIVE);
		ShopSerialize.setTrolleyBoosterShown(day > ResortTycoonCanvas.DAY_SIX);
		int[] r = Constants.HOTELS_POSITION[0];
		host.tap(r[0] + r[2] / 2, r[1] + r[3] / 2);
		until(host, 4, 400);
		host.frames(10);
		tap(host, DailyRewardScreen.getInstance(), "dailyRewardsContainer", 108);
		until(host, 11, 100);
		host.frames(20);
		// from day 7 the preview may open with a recommended upgrade: the player closes it
		if ((Integer) field(HotelPreview.getInstance(), "currentState") == 2) {
			tap(host, UpgradeInfoPopup.getInstance(), "upgradeinfoContainer", 20);
			host.frames(10);
		}
		return host;
	}
}
