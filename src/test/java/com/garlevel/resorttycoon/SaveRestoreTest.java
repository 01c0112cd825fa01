/*
 * Two tests run in name order and share state: a_ plays resort 0 from the day-7 preview (three
 * upgrade buys, one price step, a whole day run out to day 8), then quits through Exit. Before it
 * quits it stores the progress() text in the system property test.progress, and afterwards it
 * keeps the program's data under "save". b_ restores that data in a fresh sandbox and checks that
 * progress() matches, once at the main menu and once more at the resort's preview. b_ only passes
 * after a_ has run in the same JVM.
 */
package com.garlevel.resorttycoon;

import static com.garlevel.resorttycoon.Resort0.field;
import static com.garlevel.resorttycoon.Resort0.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.resorttycoon.menus.DayCompleteClass;
import com.garlevel.resorttycoon.menus.DecorationShopMenu;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.MainMenu;
import com.garlevel.resorttycoon.menus.NewUpgradeParentMenu;
import com.garlevel.resorttycoon.menus.ShopMenu;
import com.garlevel.resorttycoon.menus.StockFiller;
import com.garlevel.resorttycoon.menus.StockPriceAdjustParentMenu;
import com.garlevel.resorttycoon.menus.UpgradeInfoPopup;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.util.Serilizable;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/**
 * A player's progress (coins, gems, XP and level, day, stock, prices, upgrades, decorations, quests,
 * the tutorial's place) is saved and comes back after the program is quit and started again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SaveRestoreTest {

	/** What the player has: each value in one line, to compare before the quit and after the restart. */
	private static String progress() throws Exception {
		// Resort 0 is the first element of the restaurant vector; the same object is read before
		// the quit and after the restart.
		ShopSerialize r = (ShopSerialize) ResortTycoonCanvas.getRestaurantVector().elementAt(0);
		StringBuilder quests = new StringBuilder();
		// Each quest adds its class name and its serialize() array, so a change in any saved quest
		// field changes the string.
		for (Object q : r.getQuestVet())
			quests.append(q.getClass().getSimpleName()).append(Arrays.toString(((Serilizable) q).serialize()));
		// Each value is on a line of its own, so a failing assertEquals shows which value differs.
		return "coins " + ShopSerialize.getTOTAL_INCOME() + "\ngems " + ShopSerialize.getTOTAL_GEMS()
				+ "\nxp " + ResortTycoonCanvas.getCurrenXp() + "\nlevel " + ResortTycoonCanvas.getTotalXpLevel()
				+ "\nday " + r.getCuranetDay() + "\nstock " + Arrays.toString(r.getUnitCurrentStock())
				+ "\nprices " + Arrays.toString(r.getStockCurrentSellsPrice())
				+ "\nrooms " + Arrays.toString(r.getRoomsCurrentUpgradeNO()) + "\nunits " + Arrays.toString(r.getUnitCurrentUpgradeNO())
				+ "\ndecorations " + Arrays.toString(r.getDecorativeCurrentUpgradeNO()) + "\nquests " + quests
				+ "\ntutorial " + TutorialHelp.HELP_INDEX + " " + Arrays.toString(TutorialHelp.tutArray);
	}

	private static void square(Start.Host host, String xField, String yField) throws Exception {
		// Taps 20 px inside the top-left corner of a preview icon whose static position fields are
		// read by name, then gives the opened screen 20 frames.
		host.tap((Integer) field(HotelPreview.class, xField) + 20, (Integer) field(HotelPreview.class, yField) + 20);
		host.frames(20);
	}

	private static void bottomLeft(Start.Host host) {
		// A tap 10 px in from the bottom-left corner; here it leaves the profit screen for the
		// preview, the preview for the map, and the map for the main menu.
		host.tap(10, Constants.SCREEN_HEIGHT - 10);
		host.frames(20);
	}

	/** A buy in an upgrade popup; the level-up popup that its XP may bring is closed. */
	private static void buy(Start.Host host) throws Exception {
		tap(host, UpgradeInfoPopup.getInstance(), "upgradeinfoContainer", 38);
		host.frames(30);
		// Canvas state 16 after a buy is the XP level-up popup; control 8 closes it so the next
		// step starts from the upgrade screen.
		if (ResortTycoonCanvas.getCanvasState() == 16) {
			host.shot("save_level_up");
			tap(host, com.garlevel.resorttycoon.menus.XpLevelUpgradePopup.getInstance(), "xpUpgradeContainer", 8);
			host.frames(20);
		}
	}

	@Test
	public void a_thePlayerMakesProgressAndQuits() throws Exception {
		Start.Host host = ReturningPlayer.atThePreview(7);
		ShopSerialize resort = ReturningPlayer.resort();
		// the player's XP is near the next level, which the upgrades' XP then reach
		ResortTycoonCanvas.setCurrenXp(Constants.XP_LEVEL_SLAB - 20);

		// upgrades: the first room, the snack cafe (coins), the fountain (gems)
		com.garlevel.resorttycoon.view.rooms.Cottage room = com.garlevel.resorttycoon.view.rooms.CottageManager.getInstance().getCottage(1);
		// The middle of the first cottage's arrow opens that room's upgrade popup.
		host.tap(room.getArrowXPos() + room.getArrowXPosWidth() / 2, room.getArrowY() + room.getArrowXPosHeight() / 2);
		host.frames(10);
		buy(host);
		square(host, "SHOP_ICON_X", "SHOP_ICON_Y");
		tap(host, ShopMenu.getInstance(), "shopContainer", 180);
		host.frames(10);
		buy(host);
		tap(host, NewUpgradeParentMenu.getInstance(), "parentContainer", 12);
		host.frames(20);
		tap(host, DecorationShopMenu.getInstance(), "decorationShopContainer", 180);
		host.frames(10);
		buy(host);
		assertEquals(1, ResortTycoonCanvas.getTotalXpLevel());
		tap(host, NewUpgradeParentMenu.getInstance(), "parentContainer", 34);
		host.frames(20);
		// Control 34 of the upgrade parent leaves it; state 11 confirms the preview is back before
		// the price step.
		assertEquals(11, ResortTycoonCanvas.getCanvasState());

		// a price: the sandwich's, one step up on the profit screen
		square(host, "PROFIT_ICON_X", "PROFIT_ICON_Y");
		assertEquals(18, ResortTycoonCanvas.getCanvasState());
		host.shot("save_price");
		float price = resort.getStockCurrentSellsPrice()[0];
		// Control 213 raises the first stock's price by one step; only the direction is checked,
		// not the amount.
		tap(host, StockPriceAdjustParentMenu.getInstance().getRoomStockTeriffeMenu(), "priceUpgradeContinaer", 213);
		host.frames(5);
		assertTrue(resort.getStockCurrentSellsPrice()[0] > price);
		bottomLeft(host);
		assertEquals(11, ResortTycoonCanvas.getCanvasState());

		// stock: the play button, the stock filler's start; the day runs, its clock is let run out
		host.tap(Constants.SCREEN_WIDTH - 20, Constants.SCREEN_HEIGHT - 20);
		host.frames(20);
		host.shot("save_stock");
		tap(host, StockFiller.getInstance(), "stockFillContainer", 7);
		assertTrue(Resort0.until(host, 15, 400));
		// Engine state 0 is the running day; stock is checked only once it runs.
		for (int i = 0; i < 200 && ResortTycoonEngine.getEngineState() != 0; i++)
			host.frames(1);
		assertTrue(resort.getUnitCurrentStock()[0] > 0);
		// With totalfps set to 1 the day's clock runs out within the 400-frame wait below, where
		// the engine reaches state 4.
		ResortTycoonEngine.totalfps = 1;
		for (int i = 0; i < 400 && ResortTycoonEngine.getEngineState() != 4; i++)
			host.frames(1);
		assertEquals(4, ResortTycoonEngine.getEngineState());
		DayCompleteClass win = DayCompleteClass.getInstance();
		for (int i = 0; i < 400 && !(Boolean) field(win, "isShowReward"); i++)
			host.frames(1);
		host.frames(30);
		host.shot("save_day_complete");
		// Control 36 collects the gem reward; the loop then waits until both reward flags are
		// false before control 46 leaves through loading (5) to the preview (11).
		tap(host, win, "gemsRewadedContainer", 36);
		for (int i = 0; i < 200 && ((Boolean) field(win, "isShowReward") || (Boolean) field(win, "isShowPopupForSomtTime")); i++)
			host.frames(1);
		host.frames(10);
		tap(host, win, "gameWinContainer", 46);
		assertTrue(Resort0.until(host, 5, 30));
		assertTrue(Resort0.until(host, 11, 600));
		host.frames(20);
		// The preview may open with a recommended upgrade (currentState 2), which control 20
		// closes, as in ReturningPlayer.
		if ((Integer) field(HotelPreview.getInstance(), "currentState") == 2) {
			tap(host, UpgradeInfoPopup.getInstance(), "upgradeinfoContainer", 20);
			host.frames(10);
		}
		assertEquals(8, resort.getCuranetDay());
		host.shot("save_day8");

		// quit as a player does: back to the map and the main menu, Exit, yes
		bottomLeft(host);
		assertTrue(Resort0.until(host, 8, 200));
		host.frames(40);
		bottomLeft(host);
		assertTrue(Resort0.until(host, Constants.STATE_MAIN_MENU, 400));
		host.frames(20);
		// The progress text is read at the main menu, before Exit sends it to the server and
		// finishes the activity.
		String before = progress();
		Resort0.quitThroughExit(host);
		assertTrue(host.activity().isFinishing());
		System.setProperty("test.progress", before);
		Start.Host.keepData("save");
	}

	@Test
	@Config(instrumentedPackages = "restart")
	public void b_theProgressComesBackAfterARestart() throws Exception {
		Start.Host host = Resort0.restartAtMainMenu("save");
		host.shot("restore_menu");
		assertEquals(System.getProperty("test.progress"), progress());
		tap(host, MainMenu.getInstance(), "mainMenuContainer", 7);
		assertTrue(Resort0.until(host, 8, 100));
		host.frames(40);
		int[] r = Constants.HOTELS_POSITION[0];
		host.tap(r[0] + r[2] / 2, r[1] + r[3] / 2);
		for (int i = 0; i < 400 && ResortTycoonCanvas.getCanvasState() != 11; i++)
			host.frames(1);
		host.frames(20);
		host.shot("restore_preview");
		// The second comparison, after the resort has loaded, fails if loading the preview changes
		// any restored value.
		assertEquals(System.getProperty("test.progress"), progress());
	}
}
