/*
 * Takes a returning player from the preview given by ReturningPlayer.atThePreview(7) through a
 * chain of purchases that share state, each step starting on the screen the previous one left.
 * Coins, gems, asset value and XP are read right before each buy, so the changes after it can be
 * compared exactly. price() reads the cost from control 36 of the info popup, and control 38
 * confirms a purchase. The preview's private currentState and the canvas state are checked as
 * plain numbers to show where each step lands.
 */
package com.garlevel.resorttycoon.menus;

import static com.garlevel.resorttycoon.Resort0.control;
import static com.garlevel.resorttycoon.Resort0.field;
import static com.garlevel.resorttycoon.Resort0.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ReturningPlayer;
import com.garlevel.resorttycoon.Start;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.stands.Kitchen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Upgrades from the hotel preview: a room, a unit (coins) and a decoration (gems) bought, a unit the
 * player cannot pay for, the trolley upgrade and a country avatar refused by the billing stand-in,
 * and John and Jane chosen free.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpgradesJobTest {

	/**
	 * Parses control 36's text as an integer; any text that is not a plain integer throws
	 * NumberFormatException and fails the test here.
	 */
	private static int price() throws Exception {
		return Integer.parseInt(((TextControl) control(UpgradeInfoPopup.getInstance(), "upgradeinfoContainer", 36)).getText());
	}

	@Test
	public void upgradesAreBoughtWithCoinsOrGemsAndPaidPacksMeetTheRefusal() throws Exception {
		Start.Host host = ReturningPlayer.atThePreview(7);

		// a room: the first cottage's upgrade arrow opens its popup; buy
		Cottage room = CottageManager.getInstance().getCottage(1);
		int roomLevel = room.getRoomUpgradeNo();
		// Taps the centre of the cottage's upgrade arrow, which must open the popup with the
		// preview in state 2.
		host.tap(room.getArrowXPos() + room.getArrowXPosWidth() / 2, room.getArrowY() + room.getArrowXPosHeight() / 2);
		host.frames(10);
		assertEquals(2, (int) (Integer) field(HotelPreview.getInstance(), "currentState"));
		// These baselines are read after the popup opens and before the buy.
		float coins = ShopSerialize.getTOTAL_INCOME();
		int asset = ShopSerialize.getTOTAL_ASSET_VALUE();
		int xp = ResortTycoonCanvas.getCurrenXp();
		int cost = price();
		host.shot("upgrade_room");
		tap(host, UpgradeInfoPopup.getInstance(), "upgradeinfoContainer", 38);
		host.frames(30);
		assertEquals(roomLevel + 1, room.getRoomUpgradeNo());
		// Coin buys move the cost from income into asset value: with 500 coins and a cost of 120,
		// income must become 380 and the asset value must rise by 120.
		assertEquals(coins - cost, ShopSerialize.getTOTAL_INCOME(), 0.01);
		assertEquals(asset + cost, ShopSerialize.getTOTAL_ASSET_VALUE());
		assertTrue(ResortTycoonCanvas.getCurrenXp() > xp);
		assertEquals(1, (int) (Integer) field(HotelPreview.getInstance(), "currentState"));

		// the shop: the snack cafe (coins)
		int sx = (Integer) field(HotelPreview.class, "SHOP_ICON_X"), sy = (Integer) field(HotelPreview.class, "SHOP_ICON_Y");
		host.tap(sx + 20, sy + 20);
		host.frames(20);
		assertEquals(13, ResortTycoonCanvas.getCanvasState());
		// The cafe must start locked, so its unlocking shows that the purchase took effect.
		assertFalse(Kitchen.getInstance().isUnlocked());
		tap(host, ShopMenu.getInstance(), "shopContainer", 180);
		host.frames(10);
		coins = ShopSerialize.getTOTAL_INCOME();
		asset = ShopSerialize.getTOTAL_ASSET_VALUE();
		xp = ResortTycoonCanvas.getCurrenXp();
		cost = price();
		tap(host, UpgradeInfoPopup.getInstance(), "upgradeinfoContainer", 38);
		host.frames(30);
		assertTrue(Kitchen.getInstance().isUnlocked());
		assertEquals(coins - cost, ShopSerialize.getTOTAL_INCOME(), 0.01);
		assertEquals(asset + cost, ShopSerialize.getTOTAL_ASSET_VALUE());
		assertTrue(ResortTycoonCanvas.getCurrenXp() > xp);
		host.shot("upgrade_shop");

		// the pool costs more coins than the player has: the not-enough-coins popup, then close
		coins = ShopSerialize.getTOTAL_INCOME();
		// Shop card 21 must cost more than the coins left: the tap must lead to canvas state 19
		// instead of a purchase, and control 3 closes that popup back to state 13 with the coins
		// unchanged.
		tap(host, ShopMenu.getInstance(), "shopContainer", 21);
		host.frames(10);
		assertEquals(19, ResortTycoonCanvas.getCanvasState());
		host.shot("upgrade_not_enough");
		tap(host, NotEnoughCoinClass.getInstance(), "notEnoughCoinsContainer", 3);
		host.frames(10);
		assertEquals(13, ResortTycoonCanvas.getCanvasState());
		assertEquals(coins, ShopSerialize.getTOTAL_INCOME(), 0.01);

		// decorations: the fountain (gems)
		tap(host, NewUpgradeParentMenu.getInstance(), "parentContainer", 12);
		host.frames(20);
		// Decoration card 180 is tapped after parent-menu control 12 switched to decorations;
		// decoration 0's upgrade number is read before the buy.
		tap(host, DecorationShopMenu.getInstance(), "decorationShopContainer", 180);
		host.frames(10);
		int gems = ShopSerialize.getTOTAL_GEMS();
		asset = ShopSerialize.getTOTAL_ASSET_VALUE();
		xp = ResortTycoonCanvas.getCurrenXp();
		int fountain = ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO(0);
		cost = price();
		host.shot("upgrade_decoration");
		tap(host, UpgradeInfoPopup.getInstance(), "upgradeinfoContainer", 38);
		host.frames(30);
		assertEquals(gems - cost, ShopSerialize.getTOTAL_GEMS());
		// A gem buy adds ten times its gem price to the asset value: a fountain costing 5 gems
		// must add 50.
		assertEquals(asset + 10 * cost, ShopSerialize.getTOTAL_ASSET_VALUE());
		assertEquals(fountain + 1, ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO(0));

		// country avatars: the Thai boy's purchase is refused; Jane and John are chosen free
		tap(host, NewUpgradeParentMenu.getInstance(), "parentContainer", 13);
		host.frames(20);
		host.shot("upgrade_avatars");
		// Holds a reference to the static array, so a change made to it in place shows through
		// open after the tap.
		boolean[] open = (boolean[]) field(CountryAvtarShop.class, "isavtarOpen");
		// Control 17 starts the Thai boy's purchase, which must be refused, so his entry stays
		// closed.
		tap(host, CountryAvtarShop.class, "container", 17);
		host.frames(10);
		assertFalse(open[CountryAvtarShop.THAI_BOY_ID]);
		tap(host, CountryAvtarShop.class, "container", 6);
		host.frames(5);
		assertEquals(CountryAvtarShop.JANE_ID, field(CountryAvtarShop.class, "currentSelectedAvtar"));
		tap(host, CountryAvtarShop.class, "container", 7);
		host.frames(5);
		assertEquals(CountryAvtarShop.JOHN_ID, field(CountryAvtarShop.class, "currentSelectedAvtar"));
		// John's button on his card chooses him as well
		tap(host, CountryAvtarShop.class, "container", 6);
		host.frames(5);
		// Control 6 picks Jane first, so that control 8 choosing John is a real change of avatar.
		tap(host, CountryAvtarShop.class, "container", 8);
		host.frames(5);
		assertEquals(CountryAvtarShop.JOHN_ID, field(CountryAvtarShop.class, "currentSelectedAvtar"));

		// back to the preview; the trolley upgrade's purchase is refused
		tap(host, NewUpgradeParentMenu.getInstance(), "parentContainer", 34);
		host.frames(20);
		// Parent-menu control 34 must return to canvas state 11.
		assertEquals(11, ResortTycoonCanvas.getCanvasState());
		Trolley trolley = Trolley.getInstance();
		// The tap lands 10 pixels inside the trolley's corner and must open its menu with the
		// preview in state 8.
		host.tap(trolley.getTrollyX() + 10, trolley.getTrollyY() + 10);
		host.frames(10);
		assertEquals(8, (int) (Integer) field(HotelPreview.getInstance(), "currentState"));
		host.shot("upgrade_trolley");
		tap(host, TrolleyUpgradeMenu.getInstance(), "upgradeinfoContainer", 38);
		host.frames(10);
		// After the refused purchase the trolley upgrade stays 0 and the preview is back in state
		// 1.
		assertEquals(0, ResortTycoonCanvas.getTrolleyUpgrade());
		assertEquals(1, (int) (Integer) field(HotelPreview.getInstance(), "currentState"));
	}
}
