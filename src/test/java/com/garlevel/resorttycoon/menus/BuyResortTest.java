/*
 * A hero past the tutorial opens resort 1's demo screen, canvas state 9, with fewer coins than
 * LevelCreator's price for that resort. The first buy tap brings the not-enough-coin popup. Its
 * control 6 goes to the currency shop, state 17, and the shop's back returns to the demo. Coins
 * are then set to the price plus 300. Buying leaves exactly 300, clears the resort's for-sale flag
 * and ends on its preview.
 */
package com.garlevel.resorttycoon.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.Resort0;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.Start;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.view.DemoScreen;

/**
 * Buying a resort from its demo screen: short of coins, the popup leads to the currency shop;
 * with enough, the price is paid and the resort opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the map does not draw in the default mode
public class BuyResortTest {

	/**
	 * Taps the centre of a green-button-sized box set in the bottom-right corner. For example, a
	 * 200×80 button on a 1280×800 screen is tapped at (1180, 760).
	 */
	private static void tapBuy(Start.Host host) {
		int w = Constants.GREEN_BUTTON_IMG.getWidth(), h = Constants.GREEN_BUTTON_IMG.getHeight();
		host.tap(Constants.SCREEN_WIDTH - w / 2, Constants.SCREEN_HEIGHT - h / 2);
		// Three frames let the tap be handled before the caller checks the canvas state.
		host.frames(3);
	}

	@Test
	public void shortOfCoinsThenEnough() throws Exception {
		Start.Host host = Player.newHeroOnMapPastTutorial();
		Player.tapResort(host, 1);
		// The result of until is not asserted, and the next line gives the failure with its
		// message.
		Resort0.until(host, 9, 300);
		assertEquals("the demo screen", 9, ResortTycoonCanvas.getCanvasState());
		int price = LevelCreator.RESTAURANT_PRICE_IN_COINS[1];
		// The hero must start short of the price, or the first buy tap would complete the
		// purchase.
		assertTrue(ResortTycoonActivity.getTotalIncome() < price);

		tapBuy(host);
		assertEquals("not enough coins", Constants.STATE_NOT_ENOUGH_COIN_STATE, ResortTycoonCanvas.getCanvasState());
		Player.tap(host, NotEnoughCoinClass.getInstance(), "notEnoughCoinsContainer", 6, 3);
		assertEquals("the currency shop", 17, ResortTycoonCanvas.getCanvasState());
		Player.tap(host, CurrencyShop.getInstance(), "shopContainer", 30, 3);
		assertEquals("the shop's back returns to the demo", 9, ResortTycoonCanvas.getCanvasState());

		// Setting the total to price + 300 makes the remainder a known 300, checked after the
		// purchase.
		ResortTycoonActivity.setTotalIncome(price + 300); // coins earned meanwhile
		tapBuy(host);
		host.frames(20); // the popup's opening
		Player.tap(host, DemoScreen.getInstance(), "container", 5, 5);
		assertEquals(300, ResortTycoonActivity.getTotalIncome(), 0);
		// Element 1 of the restaurant vector is resort 1's ShopSerialize, the same index as the
		// price table.
		assertFalse(((ShopSerialize) ResortTycoonCanvas.getRestaurantVector().elementAt(1)).isIsForSale());
		// States 9 and 12 mean the move away from the demo is still under way, so this waits up to
		// 400 frames for it to end.
		for (int i = 0; i < 400 && (ResortTycoonCanvas.getCanvasState() == 9 || ResortTycoonCanvas.getCanvasState() == 12); i++)
			host.frames(1);
		assertEquals("its preview", Constants.STATE_HOTEL_PREVIEW, ResortTycoonCanvas.getCanvasState());
		assertEquals(1, ResortTycoonCanvas.getRestaurantID());
	}
}
