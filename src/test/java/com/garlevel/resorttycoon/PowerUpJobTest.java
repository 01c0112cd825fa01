package com.garlevel.resorttycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.resorttycoon.powerups.PowerUps;
import com.garlevel.resorttycoon.powerups.PowerUpsManager;
import com.garlevel.resorttycoon.utility.HotelGraph;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.StandParent;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;

/**
 * A power-up of day 7: while guests are checked in it appears on the path; a tap sends the hero to
 * collect it, its popup opens, and a tap on the popup gives its effect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PowerUpJobTest {

	/** A guest at the counter is given the first free room, while the hero has no walk waiting. */
	private static void checkIn(Start.Host host) throws Exception {
		HotelReception r = HotelReception.getInstance();
		if (!r.isCounterOccupy() || !((java.util.Vector<?>) Resort0.field(Hero.class, "overAllWalkVect")).isEmpty())
			return;
		host.tap(r.getReceptionX() + r.getReceptionWidth() / 2, r.getReceptionY() + r.getReceptionHeight() / 2);
		host.frames(2);
		for (Object o : CottageManager.getInstance().getCottages()) {
			Cottage c = (Cottage) o;
			if (c.isAvilable() && !c.isOccupied()) {
				host.tap(c.getCottageClickedX_1() + c.getCottageClickableWidth_1() / 2, c.getCottageClickedY_1() + c.getCottageClickableHeight_1() / 2);
				host.frames(2);
				return;
			}
		}
	}

	private static StandParent stand(int unit) {
		StandParent[] s = { Kitchen.getInstance().getSandwichStand(), Kitchen.getInstance().getGreenSaladStand(), ColdDrinkORSoftieStand.getInstance(),
				MagzineStand.getInstance(), SwimmingCostumeStand.getInstance(), MocktailCounter.getInstance() };
		return s[unit];
	}

	private static boolean vipInLobby() {
		for (Object o : ResortTycoonEngine.lobby.getCustomerInLobbyVect())
			if (((Customer) o).isVIPCustomer())
				return true;
		return false;
	}

	@Test
	public void aPowerUpAppearsOnThePathAndTakesEffectWhenTapped() throws Exception {
		Start.Host host = ReturningPlayer.dayRunning(7);
		// a tap on it sends the hero there (after the tasks already asked of him), who collects it;
		// its popup opens. One left too long goes (400 updates): the player taps the next one.
		PowerUps power = null;
		for (int t = 0; t < 3 && (power == null || !power.isCollected()); t++) {
			for (int i = 0; i < 600 && PowerUpsManager.getPower() == null && ResortTycoonEngine.getEngineState() == 0; i++) {
				host.frames(5);
				checkIn(host);
			}
			power = PowerUpsManager.getPower();
			assertNotNull("a power-up on the path", power);
			assertNotNull(HotelGraph.getPrimaryPath().getNodeWithID(power.getNode().getNodeId()));
			host.tap(power.getNode().getX(), power.getNode().getY() - power.getHeright() / 2);
			for (int i = 0; i < 450 && !power.isCollected() && PowerUpsManager.getPower() == power; i++) {
				host.frames(1);
				// the hero on its node, beside it: a tap collects it at once
				if (!power.isCollected() && Hero.getInstance().getCurrentNode().getNodeId() == power.getNode().getNodeId())
					host.tap(power.getNode().getX(), power.getNode().getY() - power.getHeright() / 2);
			}
		}
		assertTrue(power.isCollected());
		assertEquals(power.getNode().getNodeId(), Hero.getInstance().getCurrentNode().getNodeId());
		for (int i = 0; i < 200 && !(Boolean) Resort0.field(PowerUps.class, "isShownPopupFully"); i++)
			host.frames(1);
		assertTrue((Boolean) Resort0.field(PowerUps.class, "isShownPopupFully"));
		host.frames(10);
		host.shot("powerup_popup");

		int unit = PowerUpsManager.getInstance().getUnitID();
		boolean vip = vipInLobby();
		host.tap(Constants.SCREEN_WIDTH / 2, Constants.SCREEN_HEIGHT / 2);
		host.frames(2);
		switch (power.getId()) {
		case PowerUps.SPEED_UP_CUSTOMERS:
		case PowerUps.PROFIT_2X:
			// timed: its bar runs on the HUD while it works
			assertSame(power, PowerUpsManager.getPower());
			assertTrue(PowerUps.isShowPowerInHud());
			break;
		case PowerUps.VIP_CUSTOMER_GENERATION:
			assertNull(PowerUpsManager.getPower());
			// a VIP guest comes into the lobby
			assertTrue(!vip && vipInLobby());
			break;
		case PowerUps.INCREASE_TROLLY_CAPACITY:
			assertNull(PowerUpsManager.getPower());
			for (int i = 0; i < 200 && Trolley.getInstance().getTrollyCapacity() != Constants.MAX_TROLLY_CAPACITY; i++)
				host.frames(1);
			assertEquals(Constants.MAX_TROLLY_CAPACITY, Trolley.getInstance().getTrollyCapacity());
			break;
		case PowerUps.MORE_STOCK:
			assertNull(PowerUpsManager.getPower());
			assertEquals(2, stand(unit).getCurrentStockCount());
			break;
		}
		host.frames(20);
		host.shot("powerup_taken");
	}
}
