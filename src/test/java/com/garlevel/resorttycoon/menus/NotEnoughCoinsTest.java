package com.garlevel.resorttycoon.menus;

import static com.garlevel.resorttycoon.Resort0.field;
import static com.garlevel.resorttycoon.Resort0.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.Resort0;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ReturningPlayer;
import com.garlevel.resorttycoon.Start;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;

/**
 * The not-enough popup from the places the shop, currency shop and demo tests do not reach: a room
 * upgrade's buy in the hotel preview, a decoration's price, the day's speed and trolley boosters;
 * each closed back to where it opened, or on to the currency shop and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotEnoughCoinsTest {

	/** The popup is up; its Shop goes to the currency shop's gem page, whose back returns to state. */
	private static void onToTheGemShopAndBack(Start.Host host, int state) throws Exception {
		tap(host, NotEnoughCoinClass.getInstance(), "notEnoughCoinsContainer", 6);
		assertTrue(Resort0.until(host, 17, 10));
		host.frames(10);
		ScrollableContainer shop = (ScrollableContainer) field(CurrencyShop.getInstance(), "shopContainer");
		assertTrue("gem page", Util.findControl(shop, 65).isVisible());
		Resort0.tap(host, shop, 30);
		assertTrue(Resort0.until(host, state, 10));
	}

	@Test
	public void eachPlaceOpensThePopupWhichClosesBackOrGoesOnToTheShop() throws Exception {
		Start.Host host = ReturningPlayer.atThePreview(7);
		float coins = ShopSerialize.getTOTAL_INCOME();
		ShopSerialize.setTOTAL_INCOME(0);
		ShopSerialize.setTOTAL_GEMS(0);
		HotelPreview preview = HotelPreview.getInstance();

		// a room upgrade's buy: closed back to the preview and its upgrade view
		Cottage room = CottageManager.getInstance().getCottage(1);
		int level = room.getRoomUpgradeNo();
		host.tap(room.getArrowXPos() + room.getArrowXPosWidth() / 2, room.getArrowY() + room.getArrowXPosHeight() / 2);
		host.frames(10);
		assertEquals(2, (int) (Integer) field(preview, "currentState"));
		tap(host, UpgradeInfoPopup.getInstance(), "upgradeinfoContainer", 38);
		assertTrue(Resort0.until(host, Constants.STATE_NOT_ENOUGH_COIN_STATE, 10));
		host.frames(10);
		host.shot("notEnough_room");
		tap(host, NotEnoughCoinClass.getInstance(), "notEnoughCoinsContainer", 3);
		assertTrue(Resort0.until(host, 11, 10));
		assertEquals(level, room.getRoomUpgradeNo());
		assertEquals(0, ShopSerialize.getTOTAL_INCOME(), 0);
		ShopSerialize.setTOTAL_INCOME(coins); // the day's stock needs coins

		// a decoration's price (the fountain, in gems): on to the gem shop, back to the decorations
		host.frames(10);
		if ((Integer) field(preview, "currentState") != 1) {
			tap(host, UpgradeInfoPopup.getInstance(), "upgradeinfoContainer", 20);
			host.frames(10);
		}
		int sx = (Integer) field(HotelPreview.class, "SHOP_ICON_X"), sy = (Integer) field(HotelPreview.class, "SHOP_ICON_Y");
		host.tap(sx + 20, sy + 20);
		host.frames(20);
		assertEquals(13, ResortTycoonCanvas.getCanvasState());
		tap(host, NewUpgradeParentMenu.getInstance(), "parentContainer", 12);
		host.frames(20);
		tap(host, DecorationShopMenu.getInstance(), "decorationShopContainer", 180);
		assertTrue(Resort0.until(host, Constants.STATE_NOT_ENOUGH_COIN_STATE, 10));
		host.frames(10);
		host.shot("notEnough_decoration");
		onToTheGemShopAndBack(host, 13);
		assertEquals(0, ShopSerialize.getTOTAL_GEMS());

		// the day: the speed booster closed back to the day, the trolley booster on to the shop
		tap(host, NewUpgradeParentMenu.getInstance(), "parentContainer", 34);
		assertTrue(Resort0.until(host, 11, 30));
		host.frames(20);
		assertTrue(Resort0.startDay(host));
		Hud hud = Hud.getInstance();
		host.tap(hud.getHerospeedBoostBarX() + Constants.SPEED_BOOST_BUTTON.getWidth() / 2, hud.getHerospeedBoostBarY() + Constants.SPEED_BOOST_BUTTON.getHeight() / 2);
		assertTrue(Resort0.until(host, Constants.STATE_NOT_ENOUGH_COIN_STATE, 10));
		host.frames(10);
		host.shot("notEnough_speed");
		tap(host, NotEnoughCoinClass.getInstance(), "notEnoughCoinsContainer", 3);
		assertTrue(Resort0.until(host, 15, 10));
		host.frames(5);
		host.tap(Hud.HUD_START_X + Constants.POWER_CIRCLE.getWidth() / 2, hud.getTrolleyBoostBarY() + Constants.POWER_CIRCLE.getHeight() / 2);
		assertTrue(Resort0.until(host, Constants.STATE_NOT_ENOUGH_COIN_STATE, 10));
		onToTheGemShopAndBack(host, 15);
		assertEquals(0, ShopSerialize.getTOTAL_GEMS());
	}
}
