package com.garlevel.resorttycoon.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.Resort0;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.Start;
import com.garlevel.resorttycoon.view.Map;

/**
 * The map: the info button shows how far each resort is built, back returns to the main menu, a
 * resort for sale shows its demo screen, an owned resort loads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the map does not draw in the default mode
public class MapTest {

	@Test
	public void infoBackDemoAndAnOwnedResort() throws Exception {
		Start.Host host = Player.newHeroOnMapPastTutorial();
		Map map = Map.getInstance();
		assertEquals(Constants.STATE_MAP, ResortTycoonCanvas.getCanvasState());

		Field f = Map.class.getDeclaredField("infoXY");
		f.setAccessible(true);
		int[] info = ((int[][]) f.get(map))[0];
		host.tap(info[0] + Constants.SQUARE_BLUE_BUTTON.getWidth() / 2, info[1] + Constants.SQUARE_BLUE_BUTTON.getHeight() / 2);
		host.frames(3);
		assertEquals(Map.MAP_DETAIL_STATE, map.getState());
		assertEquals("the new first resort's start", 7, ResortBuildingPercent.totalbuildPercent[0]);
		assertEquals("a resort for sale", 0, ResortBuildingPercent.totalbuildPercent[1]);
		host.back();
		host.frames(3);
		assertEquals(Map.MAP, map.getState());

		// back, bottom left, once it has slid in
		host.tap(Constants.MENU_SQUARE_BUTTON.getWidth() / 2, Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight() / 2);
		// a new player's first launch still has its daily reward due: it comes first
		Resort0.until(host, 4, 30);
		assertEquals(4, ResortTycoonCanvas.getCanvasState());
		Player.tap(host, DailyRewardScreen.getInstance(), "dailyRewardsContainer", 108, 3);
		assertEquals(Constants.STATE_MAIN_MENU, ResortTycoonCanvas.getCanvasState());

		Player.tap(host, MainMenu.getInstance(), "mainMenuContainer", 7, 0); // continue
		Resort0.until(host, Constants.STATE_MAP, 300);
		host.frames(10);
		Player.tapResort(host, 1);
		Resort0.until(host, 9, 300);
		assertEquals("the demo screen", 9, ResortTycoonCanvas.getCanvasState());
		assertEquals(1, ResortTycoonCanvas.getRestaurantID());
		assertTrue(ResortTycoonCanvas.getcurrentRestorant().isIsForSale());

		// its back button returns to the map through the menu loading
		host.tap(Constants.MENU_SQUARE_BUTTON.getWidth() / 2, Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight() / 2);
		Resort0.until(host, Constants.STATE_MAP, 300);
		assertEquals(Constants.STATE_MAP, ResortTycoonCanvas.getCanvasState());
		host.frames(10);
		Player.tapResort(host, 0);
		Resort0.until(host, 15, 400);
		assertEquals("its day runs", 15, ResortTycoonCanvas.getCanvasState());
		assertEquals(0, ResortTycoonCanvas.getRestaurantID());
	}
}
