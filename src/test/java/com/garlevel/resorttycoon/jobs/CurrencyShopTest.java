package com.garlevel.resorttycoon.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.Resort0;
import com.garlevel.resorttycoon.Start;
import com.garlevel.resorttycoon.menus.CurrencyShop;
import com.garlevel.resorttycoon.menus.NotEnoughCoinClass;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.view.hud.Hud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/**
 * The currency shop from the HUD during a new player's first day: the coin and gem pages, a coin
 * pack bought with gems and the not-enough-gems popup, store packs that reach billing and end
 * unpaid, the Facebook like, and back to the day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CurrencyShopTest {

	@Test
	public void theShopSellsCoinsForGemsAndSendsStorePacksToBilling() throws Exception {
		Start.Host host = Resort0.newPlayerOnTheMap();
		host.frames(20);
		// the first resort, as the map's help asks; OK on its welcome until the day runs
		int[] resort = Constants.HOTELS_POSITION[0];
		host.tap(resort[0] + resort[2] / 2, resort[1] + resort[3] / 2);
		assertTrue(Resort0.until(host, 15, 400));
		host.frames(20);
		for (int i = 0; i < 20 && ResortTycoonEngine.getEngineState() != 0; i++) {
			Resort0.answerTutorial(host);
			host.frames(20);
		}
		assertEquals(0, ResortTycoonEngine.getEngineState());

		// the + of the HUD's coin bar: the coin page
		host.tap(Hud.HUD_START_X + Constants.HUD_STRIP_IMG.getWidth(), Hud.HUD_START_Y + Constants.HUD_STRIP_IMG.getHeight() / 2);
		assertTrue(Resort0.until(host, 17, 10));
		host.frames(20);
		ScrollableContainer shop = (ScrollableContainer) Resort0.field(CurrencyShop.getInstance(), "shopContainer");
		assertTrue("coin page", Util.findControl(shop, 4).isVisible());
		assertFalse(Util.findControl(shop, 65).isVisible());
		host.shot("shop_coins");

		// 55 gems buy no 100-gem pack: the not-enough popup; No closes it and the shop, back to
		// the day (both go back to the shop's origin), with nothing taken or given
		assertEquals(55, ShopSerialize.getTOTAL_GEMS());
		float coins = ShopSerialize.getTOTAL_INCOME();
		Resort0.tap(host, shop, 10);
		assertTrue(Resort0.until(host, 19, 10));
		host.frames(10);
		host.shot("shop_not_enough");
		Resort0.tap(host, (ScrollableContainer) Resort0.field(NotEnoughCoinClass.getInstance(), "notEnoughCoinsContainer"), 3);
		assertTrue(Resort0.until(host, 15, 10));
		assertEquals(55, ShopSerialize.getTOTAL_GEMS());
		assertEquals(coins, ShopSerialize.getTOTAL_INCOME(), 0);

		// the + of the gem bar: the gem page (once a tutorial step that came up meanwhile is answered)
		host.frames(5);
		for (int i = 0; i < 20 && ResortTycoonEngine.getEngineState() != 0; i++) {
			Resort0.answerTutorial(host);
			host.frames(20);
		}
		assertEquals(0, ResortTycoonEngine.getEngineState());
		host.tap((Integer) Resort0.field(Hud.getInstance(), "gemsBarX") + ResortTycoonCanvas.getInstance().getHudStripImages().getWidth()
				+ Constants.SQUARE_GREEN_BUTTON.getHeight() / 2,
				(Integer) Resort0.field(Hud.getInstance(), "gemsBarY") + Constants.SQUARE_GREEN_BUTTON.getHeight() / 2);
		assertTrue(Resort0.until(host, 17, 10));
		host.frames(10);
		assertTrue("gem page", Util.findControl(shop, 65).isVisible());
		assertFalse(Util.findControl(shop, 4).isVisible());
		host.shot("shop_gems");

		// gem packs and the prime pack go to the store, which answers unpaid: no gems given
		AppOnBillingActivity.asked.clear();
		Resort0.tap(host, shop, 77);
		Resort0.tap(host, shop, 95);
		// the prime pack is the row's last, past the right edge: the row is dragged left
		host.drag(1000, 500, 300, 500);
		host.frames(20);
		host.shot("shop_prime");
		Resort0.tap(host, shop, 199);
		host.frames(5);
		AppOnBillingActivity a = (AppOnBillingActivity) host.activity();
		assertEquals(Arrays.asList(a.getSKUName(1), a.getSKUName(4), a.getSKUName(17)), AppOnBillingActivity.asked);
		assertEquals(55, ShopSerialize.getTOTAL_GEMS());
		assertEquals(17, ResortTycoonCanvas.getCanvasState());

		// the coin tab; 55 gems are not enough for a pack
		Resort0.tap(host, shop, 160);
		host.frames(10);
		assertTrue("coin page", Util.findControl(shop, 4).isVisible());
		// the not-enough popup's Shop goes on to the gem page
		Resort0.tap(host, shop, 10);
		assertTrue(Resort0.until(host, 19, 10));
		host.frames(10);
		Resort0.tap(host, (ScrollableContainer) Resort0.field(NotEnoughCoinClass.getInstance(), "notEnoughCoinsContainer"), 6);
		assertTrue(Resort0.until(host, 17, 10));
		host.frames(10);
		assertTrue("gem page", Util.findControl(shop, 65).isVisible());
		assertEquals(55, ShopSerialize.getTOTAL_GEMS());
		Resort0.tap(host, shop, 160);
		host.frames(10);
		// with 300 gems the 100-gem pack gives its coins
		ShopSerialize.setTOTAL_GEMS(300);
		Resort0.tap(host, shop, 10);
		host.frames(5);
		assertEquals(17, ResortTycoonCanvas.getCanvasState());
		assertEquals(200, ShopSerialize.getTOTAL_GEMS());
		assertEquals(coins + CurrencyShop.coinPack1, ShopSerialize.getTOTAL_INCOME(), 0);

		// the free tab: remove ads goes to the store too; the Facebook like opens the page
		Resort0.tap(host, shop, 162);
		host.frames(10);
		host.shot("shop_free");
		AppOnBillingActivity.asked.clear();
		Resort0.tap(host, shop, 155);
		Resort0.tap(host, shop, 111);
		host.frames(5);
		assertEquals(Arrays.asList(a.getSKUName(0)), AppOnBillingActivity.asked);
		assertEquals(200, ShopSerialize.getTOTAL_GEMS());
		Intent like = Shadows.shadowOf(host.activity()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, like.getAction());
		assertTrue(like.getDataString().contains("facebook"));

		// back to the day it came from
		Resort0.tap(host, shop, 30);
		assertTrue(Resort0.until(host, 15, 20));
	}
}
