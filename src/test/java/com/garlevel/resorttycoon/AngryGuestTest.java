package com.garlevel.resorttycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.StockFiller;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.movableentity.Customer;

/**
 * A guest nobody checks in: on day 3 the first guest waits at the reception; once its patience is
 * spent it shows anger (the angry order bubble shakes faster), the day's happiness falls, and the
 * guest leaves (state 10) with the counter freed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AngryGuestTest {

	@Test
	public void aGuestLeftWaitingGetsAngryAndLeaves() throws Exception {
		Start.Host host = ReturningPlayer.atThePreview(3);
		// Play, then start the day from the stock filler
		host.tap(Constants.SCREEN_WIDTH - Constants.GREEN_BUTTON_IMG.getWidth() / 2, Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight() / 2);
		host.frames(20);
		assertEquals(3, (int) (Integer) Resort0.field(HotelPreview.getInstance(), "currentState"));
		Resort0.tap(host, StockFiller.getInstance(), "stockFillContainer", 7);
		assertTrue(Resort0.until(host, 15, 400));
		for (int i = 0; i < 200 && ResortTycoonEngine.getEngineState() != 0; i++)
			host.frames(1);
		assertEquals(0, ResortTycoonEngine.getEngineState());

		// the first guest reaches the counter and nobody serves it
		Customer guest = null;
		for (int i = 0; i < 300 && guest == null; i++) {
			host.frames(1);
			for (Object o : CustomerGenerateion.getCustomerVector())
				if (((Customer) o).getCurrentState() == 2 && (Integer) Resort0.field(o, "charactorType") == 0)
					guest = (Customer) o;
		}
		assertNotNull("a guest waits at the reception", guest);
		assertTrue(HotelReception.getInstance().isCounterOccupy());
		int happiness = ResortTycoonEngine.getInstance().getCustomerhappiness();
		boolean angry = false;
		for (int i = 0; i < 1000 && guest.getCurrentState() == 2; i++) {
			host.frames(1);
			if ((Integer) Resort0.field(guest, "vibrateupdateCounter") == 2 && !angry) {
				angry = true;
				host.shot("guest_angry");
			}
		}
		assertTrue("anger shown", angry);
		assertEquals("the guest leaves", 10, guest.getCurrentState());
		assertFalse(HotelReception.getInstance().isCounterOccupy());
		assertTrue(ResortTycoonEngine.getInstance().getCustomerhappiness() < happiness);
		host.frames(10);
		host.shot("guest_left");
	}
}
