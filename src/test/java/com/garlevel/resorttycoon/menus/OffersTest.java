package com.garlevel.resorttycoon.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.Resort0;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.Start;
import com.garlevel.resorttycoon.menus.inapppurchase.ComboDealMenu;
import com.garlevel.resorttycoon.menus.inapppurchase.IAPConstants;
import com.garlevel.resorttycoon.menus.inapppurchase.LimitedTimeOfferMenu;
import com.garlevel.resorttycoon.menus.inapppurchase.StarterPackMenu;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.timerrewards.TimerRewardsEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * The limited-time offer on a new player's main menu: it opens by itself once the wait before it
 * ends, a pack's buy goes to billing and ends unpaid with nothing given, and its close returns to
 * the main menu. When its time runs out, a starter pack opens from the main menu's combo button the
 * same way: buy ends unpaid, close returns to the main menu. On the map, the shop's combo pack opens
 * the combo deal: buy ends unpaid, close returns to the shop's gem page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OffersTest {

	@Test
	public void theLimitedOfferOpensOnItsTimerEndsUnpaidAndClosesBack() throws Exception {
		Start.Host host = Resort0.newPlayerAtMainMenu();
		host.frames(20);
		assertEquals(6, ResortTycoonCanvas.getCanvasState());

		// the wait before the next limited offer ends: the canvas opens the pack, the main menu shows it
		IAPConstants.IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START = true;
		TimerRewardsEngine.getCURRENCY_STATUS()[TimerRewardsEngine.NEXT_LIMITED_OFFER_WAIT_TIME] = TimerRewardsEngine.STATUS_AVAIABLE_TO_CLAIM;
		Resort0.until(host, 23, 200);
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

		// the limited offer's time runs out; a starter pack opens, and the main menu's combo button shows it
		TimerRewardsEngine.getCURRENCY_STATUS()[TimerRewardsEngine.LIMITED_OFFER_TIME] = TimerRewardsEngine.STATUS_AVAIABLE_TO_CLAIM;
		host.frames(2);
		assertFalse(IAPConstants.IS_LIMITED_OFFER_PACK_OPENED);
		IAPConstants.openNewStarterPack();
		assertTrue(IAPConstants.IS_STARTER_PACK_OPENED);
		host.frames(5);
		host.shot("combo_button");
		Field f = MainMenu.class.getDeclaredField("comboDealButton");
		f.setAccessible(true);
		Object button = f.get(MainMenu.getInstance());
		int[] r = new int[4];
		String[] names = { "comboDealX", "comboDealY", "comboDealWidth", "comboDealHeight" };
		for (int i = 0; i < 4; i++) {
			Field g = button.getClass().getDeclaredField(names[i]);
			g.setAccessible(true);
			r[i] = g.getInt(button);
		}
		host.tap(r[0] + r[2] / 2, r[1] + r[3] / 2);
		host.frames(10);
		assertEquals(24, ResortTycoonCanvas.getCanvasState());
		host.shot("starter_pack");

		// its buy reaches billing, unpaid: nothing given; close returns to the main menu
		AppOnBillingActivity.asked.clear();
		Player.tap(host, StarterPackMenu.getInstance(), "container", 48, 5);
		assertEquals(Arrays.asList(a.getSKUName(StarterPackMenu.packID[IAPConstants.starterPackID])), AppOnBillingActivity.asked);
		assertEquals(gems, ShopSerialize.getTOTAL_GEMS());
		assertEquals(coins, ShopSerialize.getTOTAL_INCOME(), 0);
		assertEquals(24, ResortTycoonCanvas.getCanvasState());
		Player.tap(host, StarterPackMenu.getInstance(), "container", 57, 5);
		assertEquals(6, ResortTycoonCanvas.getCanvasState());

		// the combo deal: on the map, the HUD's gem + opens the shop; its combo pack opens the deal
		Player.tap(host, MainMenu.getInstance(), "mainMenuContainer", 6, 5);
		Player.tap(host, HeroSelectionMenu.getInstance(), "heroSlelectionConatiner", 2, 5);
		host.frames(40);
		CustomerGenerateion.isTutorialHelpShown = true;
		Map.getInstance().setShowHelp(false);
		host.frames(5);
		assertEquals(8, ResortTycoonCanvas.getCanvasState());
		f = Hud.class.getDeclaredField("gemsBarX");
		f.setAccessible(true);
		Field fy = Hud.class.getDeclaredField("gemsBarY");
		fy.setAccessible(true);
		host.tap(f.getInt(Hud.getInstance()) + ResortTycoonCanvas.getInstance().getHudStripImages().getWidth() + Constants.SQUARE_GREEN_BUTTON.getHeight() / 2,
				fy.getInt(Hud.getInstance()) + Constants.SQUARE_GREEN_BUTTON.getHeight() / 2);
		Resort0.until(host, 17, 10);
		host.frames(10);
		// the combo pack is the row's last, past the right edge: the row is dragged left
		host.drag(1000, 500, 300, 500);
		host.drag(1000, 500, 300, 500);
		host.frames(20);
		host.shot("shop");
		Player.tap(host, CurrencyShop.getInstance(), "shopContainer", 206, 10);
		assertEquals(CurrencyShop.COMBO_DEAL_STATE, CurrencyShop.getInstance().getCurrentState());
		host.shot("combo_deal");

		// its buy reaches billing, unpaid: nothing given; close returns to the shop's gem page
		AppOnBillingActivity.asked.clear();
		Player.tap(host, ComboDealMenu.getInstance(), "container", 11, 5);
		assertEquals(Arrays.asList(a.getSKUName(18)), AppOnBillingActivity.asked);
		assertEquals(gems, ShopSerialize.getTOTAL_GEMS());
		assertEquals(coins, ShopSerialize.getTOTAL_INCOME(), 0);
		Player.tap(host, ComboDealMenu.getInstance(), "container", 13, 5);
		assertEquals(1, CurrencyShop.getInstance().getCurrentState());
		assertEquals(17, ResortTycoonCanvas.getCanvasState());
	}
}
