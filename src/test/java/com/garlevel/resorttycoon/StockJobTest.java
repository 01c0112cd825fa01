package com.garlevel.resorttycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.NewUpgradeParentMenu;
import com.garlevel.resorttycoon.menus.ShopMenu;
import com.garlevel.resorttycoon.menus.StockFiller;
import com.garlevel.resorttycoon.menus.UpgradeInfoPopup;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.StandParent;
import com.garlevel.util.GlobalStorage;

/**
 * Stock before a day: the bonus level (its timer done) fills the stands free; the stock filler's
 * Play fills them for their price in coins; each starts the day. Quitting by pause gives the
 * trolley's items back to the stands (and a bonus day's free stock back).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StockJobTest {

	private static void startTheDay(Start.Host host) throws Exception {
		Resort0.tap(host, StockFiller.getInstance(), "stockFillContainer", 7);
		host.frames(2);
	}

	private static void dayRuns(Start.Host host) {
		assertTrue(Resort0.until(host, 15, 200));
		for (int i = 0; i < 300 && ResortTycoonEngine.getEngineState() != 0; i++)
			host.frames(1);
		assertEquals("the day runs", 0, ResortTycoonEngine.getEngineState());
	}

	/** Pause, then quit: back through the loading (5) to the preview (11). */
	private static void pauseAndQuit(Start.Host host) throws Exception {
		assertTrue("paused", Resort0.pause(host));
		Resort0.tap(host, ResortTycoonEngine.getInstance(), "pauseContainer", 6);
		host.frames(2);
		assertEquals(5, ResortTycoonCanvas.getCanvasState());
		assertTrue(Resort0.until(host, 11, 400));
		host.frames(20);
	}

	@Test
	public void stockIsBoughtOrGivenFreeAndTheTrolleysItemsGoBackOnQuit() throws Exception {
		// the bonus level's timer began two hours ago (it runs one)
		GlobalStorage storage = GlobalStorage.getInstance();
		storage.init(RuntimeEnvironment.getApplication(), true);
		storage.addValue("REWARD_TIME_SERVER_Gems", "" + (System.currentTimeMillis() - 2 * 3600000L));
		Start.Host host = ReturningPlayer.atThePreview(8);

		// the snack cafe, bought in the shop, brings the sandwich stand, empty
		int sx = (Integer) Resort0.field(HotelPreview.class, "SHOP_ICON_X"), sy = (Integer) Resort0.field(HotelPreview.class, "SHOP_ICON_Y");
		host.tap(sx + 20, sy + 20);
		host.frames(20);
		Resort0.tap(host, ShopMenu.getInstance(), "shopContainer", 180);
		host.frames(10);
		Resort0.tap(host, UpgradeInfoPopup.getInstance(), "upgradeinfoContainer", 38);
		host.frames(30);
		Resort0.tap(host, NewUpgradeParentMenu.getInstance(), "parentContainer", 34);
		host.frames(40);
		assertEquals(11, ResortTycoonCanvas.getCanvasState());
		StandParent sandwich = Kitchen.getInstance().getSandwichStand();
		int max = LevelCreator.maxTaskPerUnit[0][0][sandwich.getUnitUpgradeNo()];
		assertTrue(sandwich.isUnlocked());
		assertEquals(0, sandwich.getCurrentStockCount());

		// the bonus level: its icon, once the timer is done (real time), opens the filler in bonus mode
		for (int i = 0; i < 200 && !ResortTycoonCanvas.getInstance().isBonuslevelActivated(); i++) {
			host.frames(1);
			Thread.sleep(10);
		}
		assertTrue("bonus level open", ResortTycoonCanvas.getInstance().isBonuslevelActivated());
		host.frames(5);
		int bx = (Integer) Resort0.field(HotelPreview.class, "BONUS_LEVEL_ICON_X"), by = (Integer) Resort0.field(HotelPreview.class, "BONUS_LEVEL_ICON_Y");
		host.tap(bx + Constants.SQUARE_GREEN_BUTTON_BIG.getWidth() / 2, by + Constants.SQUARE_GREEN_BUTTON_BIG.getHeight() / 2);
		host.frames(10);
		assertEquals(3, (int) (Integer) Resort0.field(HotelPreview.getInstance(), "currentState"));
		assertTrue(StockFiller.getInstance().isBonusLevel());
		host.shot("stockBonus");
		float coins = ShopSerialize.getTOTAL_INCOME();
		startTheDay(host);
		assertEquals("free stock", max, sandwich.getCurrentStockCount());
		assertEquals("no coins taken", coins, ShopSerialize.getTOTAL_INCOME(), 0.001);
		assertEquals("the kept stock is the bought one", 0, ReturningPlayer.resort().getUnitCurrentStock()[0]);
		assertTrue(!ResortTycoonCanvas.getInstance().isBonuslevelActivated());
		dayRuns(host);
		assertTrue(ResortTycoonEngine.isBonusLevelStart());

		// quitting a bonus day gives the free stock back
		pauseAndQuit(host);
		assertEquals(0, sandwich.getCurrentStockCount());

		// Play: the filler shows the day and the price; its Play fills the stand for its price
		host.tap(Constants.SCREEN_WIDTH - Constants.GREEN_BUTTON_IMG.getWidth() / 2, Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight() / 2);
		host.frames(10);
		assertEquals(3, (int) (Integer) Resort0.field(HotelPreview.getInstance(), "currentState"));
		assertTrue(!StockFiller.getInstance().isBonusLevel());
		host.shot("stockFiller");
		coins = ShopSerialize.getTOTAL_INCOME();
		startTheDay(host);
		assertEquals(max, sandwich.getCurrentStockCount());
		assertEquals("the price taken", coins - max * sandwich.getBuyingPrice(), ShopSerialize.getTOTAL_INCOME(), 0.001);
		assertEquals("the stock kept", max, ReturningPlayer.resort().getUnitCurrentStock()[0]);
		dayRuns(host);

		// a sandwich loaded on the trolley goes back to the stand when the player quits
		host.tap(sandwich.getX() + sandwich.getWidth() / 2, sandwich.getY() + sandwich.getHeight() / 2);
		for (int i = 0; i < 300 && Trolley.getInstance().getTrollyObject().isEmpty(); i++)
			host.frames(1);
		assertEquals(max - 1, sandwich.getCurrentStockCount());
		host.shot("stockTrolley");
		pauseAndQuit(host);
		assertTrue(Trolley.getInstance().getTrollyObject().isEmpty());
		assertEquals("the sandwich given back", max, sandwich.getCurrentStockCount());
	}
}
