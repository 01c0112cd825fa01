package com.garlevel.resorttycoon.menus;

import static org.junit.Assert.assertEquals;

import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.Start;
import com.garlevel.resorttycoon.menus.inapppurchase.IAPConstants;
import com.garlevel.resorttycoon.menus.inapppurchase.LimitedTimeOfferMenu;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.timerrewards.TimerRewardsEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/**
 * The limited-time offer on a new player's main menu: it opens by itself once the wait before it
 * ends, a pack's buy goes to billing and ends unpaid with nothing given, and its close returns to
 * the main menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OffersTest {

	@Test
	public void theLimitedOfferOpensOnItsTimerEndsUnpaidAndClosesBack() throws Exception {
		Start.Host host = Player.newPlayerAtMainMenu();
		host.frames(20);
		assertEquals(6, ResortTycoonCanvas.getCanvasState());

		// the wait before the next limited offer ends: the canvas opens the pack, the main menu shows it
		IAPConstants.IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START = true;
		TimerRewardsEngine.getCURRENCY_STATUS()[TimerRewardsEngine.NEXT_LIMITED_OFFER_WAIT_TIME] = TimerRewardsEngine.STATUS_AVAIABLE_TO_CLAIM;
		Player.until(host, 23, 200);
		assertEquals(23, ResortTycoonCanvas.getCanvasState());
		assertEquals(0, IAPConstants.limitedOfferpackIDs);
		host.frames(10);
		host.shot("limited_offer");

		// the first pack's buy reaches billing, which answers unpaid: nothing given
		float coins = ShopSerialize.getTOTAL_INCOME();
		int gems = ShopSerialize.getTOTAL_GEMS();
		AppOnBillingActivity.asked.clear();
		Player.tap(host, LimitedTimeOfferMenu.getInstance(), "container", 11, 5);
		AppOnBillingActivity a = (AppOnBillingActivity) host.activity();
		assertEquals(Arrays.asList(a.getSKUName(IAPConstants.LIMITED_OFFER_CURRENT_PACK_ID[0][0])), AppOnBillingActivity.asked);
		assertEquals(gems, ShopSerialize.getTOTAL_GEMS());
		assertEquals(coins, ShopSerialize.getTOTAL_INCOME(), 0);
		assertEquals(23, ResortTycoonCanvas.getCanvasState());

		// close: back to the main menu it opened over
		Player.tap(host, LimitedTimeOfferMenu.getInstance(), "container", 44, 5);
		assertEquals(6, ResortTycoonCanvas.getCanvasState());
	}
}
