package com.garlevel.resorttycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.resorttycoon.menus.NotEnoughCoinClass;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.movableentity.Hero;

/**
 * The in-day boosters of day 7, paid in gems on the HUD: the speed booster speeds the hero, the
 * trolley booster raises the trolley's capacity, and with too few gems the not-enough popup opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoostersJobTest {
	private static void tapTrolleyBooster(Start.Host host) {
		Hud hud = Hud.getInstance();
		host.tap(Hud.HUD_START_X + Constants.POWER_CIRCLE.getWidth() / 2, hud.getTrolleyBoostBarY() + Constants.POWER_CIRCLE.getHeight() / 2);
		host.frames(2);
	}

	@Test
	public void boostersTakeTheirGemsAndTooFewGemsOpenTheNotEnoughPopup() throws Exception {
		Start.Host host = ReturningPlayer.dayRunning(7);
		host.frames(20);
		host.shot("boosters");
		int price = Constants.getSPEEDBOOST_POWER_PRICE();
		int gems = ShopSerialize.getTOTAL_GEMS();
		assertTrue("a price the player can pay once, not twice", gems > price && gems - price < price);

		// the speed booster: its price taken, the hero walks boosted
		int x = (Integer) Resort0.field(Hud.getInstance(), "herospeedBoostBarX"), y = (Integer) Resort0.field(Hud.getInstance(), "herospeedBoostBarY");
		host.tap(x + Constants.SPEED_BOOST_BUTTON.getWidth() / 2, y + Constants.SPEED_BOOST_BUTTON.getHeight() / 2);
		host.frames(2);
		assertEquals(gems - price, ShopSerialize.getTOTAL_GEMS());
		assertTrue(Hero.isSpeedBosstPower());

		// the trolley booster with too few gems: the not-enough popup, nothing taken
		tapTrolleyBooster(host);
		assertEquals(19, ResortTycoonCanvas.getCanvasState());
		assertEquals(gems - price, ShopSerialize.getTOTAL_GEMS());
		assertFalse(Trolley.getInstance().isGetTrollyResizePower());
		assertEquals(Constants.MIN_TROLLY_CAPACITY, Trolley.getInstance().getTrollyCapacity());
		host.frames(20);
		host.shot("boosters_not_enough");
		Resort0.tap(host, NotEnoughCoinClass.getInstance(), "notEnoughCoinsContainer", 3);
		host.frames(5);
		assertEquals(15, ResortTycoonCanvas.getCanvasState());

		// with gems enough (as after a gem purchase) the trolley booster raises the capacity
		ShopSerialize.setTOTAL_GEMS(price * 2);
		tapTrolleyBooster(host);
		assertEquals(price, ShopSerialize.getTOTAL_GEMS());
		assertTrue(Trolley.getInstance().isGetTrollyResizePower());
		for (int i = 0; i < 200 && Trolley.getInstance().getTrollyCapacity() != Constants.MAX_TROLLY_CAPACITY; i++)
			host.frames(1);
		assertEquals(Constants.MAX_TROLLY_CAPACITY, Trolley.getInstance().getTrollyCapacity());
		host.shot("boosters_bought");
	}
}
