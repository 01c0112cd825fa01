/*
 * Takes a returning player from the hotel preview into the shop, buys the snack cafe so its
 * sandwich stand has a price, then opens the profit screen and taps minus (id 210) and plus (id
 * 213) on its price card. After the taps it compares the stand's selling price, index 0 of the
 * current restaurant's stock price array and index 0 of HotelMath's heart meter. Both loops are
 * bounded, so a price that never reaches its bound fails an assertion instead of hanging.
 */
package com.garlevel.resorttycoon.menus;

import static com.garlevel.resorttycoon.Resort0.control;
import static com.garlevel.resorttycoon.Resort0.field;
import static com.garlevel.resorttycoon.Resort0.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ReturningPlayer;
import com.garlevel.resorttycoon.Start;
import com.garlevel.resorttycoon.utility.HotelMath;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.StandParent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The profit screen: minus and plus move the sandwich price within its range and move the heart
 * meter; a price raised too far shows the warning, which the player closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PriceAdjustJobTest {

	/**
	 * The menu is fetched again on each call, so taps and state reads go to the instance the
	 * parent menu holds at that moment.
	 */
	private static PriceAdjustMenu menu() {
		return StockPriceAdjustParentMenu.getInstance().getRoomStockTeriffeMenu();
	}

	@Test
	public void plusAndMinusMoveTheSellingPriceWithinItsRangeAndTheHeartMeter() throws Exception {
		Start.Host host = ReturningPlayer.atThePreview(6);
		// the snack cafe is bought first: its sandwiches are the stand priced here
		int sx = (Integer) field(HotelPreview.class, "SHOP_ICON_X"), sy = (Integer) field(HotelPreview.class, "SHOP_ICON_Y");
		// The tap lands 20 pixels inside the shop icon's corner, whose position is read
		// reflectively from HotelPreview's static fields.
		host.tap(sx + 20, sy + 20);
		host.frames(20);
		// The test relies on this chain buying the cafe and returning to the preview: shop card
		// 180, then control 38 of the info popup, then control 34 of the parent menu.
		tap(host, ShopMenu.getInstance(), "shopContainer", 180);
		host.frames(10);
		tap(host, UpgradeInfoPopup.getInstance(), "upgradeinfoContainer", 38);
		host.frames(30);
		tap(host, NewUpgradeParentMenu.getInstance(), "parentContainer", 34);
		host.frames(20);

		int px = (Integer) field(HotelPreview.class, "PROFIT_ICON_X"), py = (Integer) field(HotelPreview.class, "PROFIT_ICON_Y");
		host.tap(px + 20, py + 20);
		host.frames(30);
		assertEquals(18, ResortTycoonCanvas.getCanvasState());
		host.shot("price_adjust");

		StandParent sandwich = Kitchen.getInstance().getSandwichStand();
		// This is the lower bound of the price range for the indices (0, 0, 0), which the minus
		// loop aims at.
		int low = LevelCreator.get_STOCK_PRICE_RANGE(0, 0, 0);
		float price = sandwich.getCurrentSellingPrice();
		float heart = HotelMath.getInstance().getItemHeartMeter()[0];
		// minus down to the lower bound, and no further
		for (int i = 0; i < 40 && sandwich.getCurrentSellingPrice() > low; i++) {
			// At most 40 taps, stopping once the price is no longer above low; the one extra tap
			// after the loop checks that minus cannot go below the bound.
			tap(host, menu(), "priceUpgradeContinaer", 210);
		}
		assertEquals(low, sandwich.getCurrentSellingPrice(), 0.01);
		tap(host, menu(), "priceUpgradeContinaer", 210);
		assertEquals(low, sandwich.getCurrentSellingPrice(), 0.01);
		// The restaurant's stored price must follow the stand's price, and lowering the price must
		// not lower the heart meter.
		assertEquals(low, ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[0], 0.01);
		assertTrue(HotelMath.getInstance().getItemHeartMeter()[0] >= heart);

		// plus until the price is too high: the warning, closed by its button
		for (int i = 0; i < 200 && menu().getRoomTariffMenuState() == PriceAdjustMenu.BASIC_STATE; i++) {
			// At most 200 taps while the menu stays in BASIC_STATE; the tap that leaves that state
			// must leave the menu in PRICE_HIGH_STATE.
			tap(host, menu(), "priceUpgradeContinaer", 213);
		}
		assertEquals(PriceAdjustMenu.PRICE_HIGH_STATE, menu().getRoomTariffMenuState());
		assertTrue(sandwich.getCurrentSellingPrice() > price);
		assertTrue(HotelMath.getInstance().getItemHeartMeter()[0] < 100);
		assertEquals(sandwich.getCurrentSellingPrice(), ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[0], 0.01);
		host.frames(10);
		host.shot("price_high");
		// Control 3 of the warning container closes it, so the menu must be back in BASIC_STATE.
		tap(host, menu(), "priceHighWarinigContainer", 3);
		host.frames(5);
		assertEquals(PriceAdjustMenu.BASIC_STATE, menu().getRoomTariffMenuState());
	}
}
