package com.garlevel.resorttycoon.menus;

import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.Resort0;
import com.garlevel.resorttycoon.Start;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.view.Map;

/** A player's hands on the running game: taps on a menu control found by its id. */
final class Player {

	private Player() {
	}

	/** Taps the middle of the control, then lets the given frames run. */
	static void tap(Start.Host host, Object owner, String field, int id, int frames) throws Exception {
		Resort0.tap(host, owner, field, id);
		host.frames(frames);
	}

	/**
	 * A new player's hero (John) on the map, as after the first day's tutorial: the map's help 0
	 * (which takes only a tap on the first resort) is closed and no longer due.
	 */
	static Start.Host newHeroOnMapPastTutorial() throws Exception {
		Start.Host host = Resort0.newPlayerAtMainMenu();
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
