package com.garlevel.resorttycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.view.CustomerLuggage;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.hud.CoinCollection;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;

/** A new player's first day in resort 0, played by taps: guests arrive, are checked in and served, and the day ends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayDayTest {

	/** Taps a falling XP or coin drop, as a player collects it; true if one was taken. */
	private static boolean collectDrop(Start.Host host) throws Exception {
		for (Object o : Hud.getInstance().getRewardVector().toArray()) {
			CoinCollection c = (CoinCollection) o;
			if ((Boolean) Resort0.field(c, "isInit")) {
				host.tap(((Number) Resort0.field(c, "currentX")).intValue() + 5, ((Number) Resort0.field(c, "currentY")).intValue() - 2);
				if (!(Boolean) Resort0.field(c, "isInit"))
					return true;
			}
		}
		return false;
	}

	private static Customer guest(int id) {
		for (Object o : CustomerGenerateion.getCustomerVector())
			if (((Customer) o).getCustomerID() == id)
				return (Customer) o;
		return null;
	}

	private static void tapRoom(Start.Host host, Cottage c) {
		host.tap(c.getCottageClickedX_1() + c.getCottageClickableWidth_1() / 2, c.getCottageClickedY_1() + c.getCottageClickableHeight_1() / 2);
	}

	/** The idle hero's next job as a player picks it: luggage, a trolley delivery, a newspaper, a room task. */
	private static void serve(Start.Host host) {
		for (Object o : ResortTycoonEngine.lobby.getLuggageVector().toArray()) {
			TrollyItems t = ((CustomerLuggage) o).getTrollyObject();
			host.tap(t.getX() + 2, t.getY() - 2);
			return;
		}
		for (Object o : Trolley.getInstance().getTrollyObject().toArray()) {
			Cottage c = CottageManager.getInstance().getCottage(((TrollyItems) o).getAddittionalInfo());
			if (c != null) {
				tapRoom(host, c);
				return;
			}
		}
		for (Object o : CustomerGenerateion.getCustomerVector().toArray()) {
			Customer cu = (Customer) o;
			if (cu.getTask() != null && cu.getTask().getTaskType() == 6 && cu.getTask().getCurrentTaskState() == 0) {
				NewsPaperStand n = NewsPaperStand.getInstance();
				host.tap(n.getX() + n.getWidth() / 2, n.getY() + n.getHeight() / 2);
				return;
			}
		}
		for (Object o : CottageManager.getInstance().getCottages()) {
			Cottage c = (Cottage) o;
			if (c.getTask() != null) {
				tapRoom(host, c);
				return;
			}
		}
	}

	@Test
	public void guestsAreCheckedInAndServedAndTheDayEnds() throws Exception {
		Start.Host host = Resort0.newPlayerOnTheMap();
		assertTrue(Resort0.enterResort(host, 0));
		int xp = ResortTycoonCanvas.getCurrenXp();

		// the tutorial checks the first guest in and has the player carry the luggage; the XP drop is tapped
		boolean collected = false;
		for (int i = 0; i < 400 && ResortTycoonCanvas.getCurrenXp() == xp; i++) {
			host.frames(5);
			if (!Resort0.answerTutorial(host) && ResortTycoonEngine.getEngineState() == 0)
				collected |= collectDrop(host);
		}
		assertTrue(collected);
		assertTrue("XP on the HUD", ResortTycoonCanvas.getCurrenXp() > xp);
		Customer first = guest(0);
		assertNotNull(first);
		assertTrue(first.getOccupyCottage().isOccupied());
		assertEquals(1, first.getPerformedTasks().size());

		// the rest of the day is played unaided: guests at the counter are checked in, luggage is
		// carried, newspapers and room tasks are served, drops collected, until the day is complete
		int gems = com.garlevel.resorttycoon.utility.ShopSerialize.getTOTAL_GEMS();
		Customer second = null;
		for (int i = 0; i < 400 && ResortTycoonEngine.getEngineState() != 4; i++) {
			host.frames(5);
			if (Resort0.answerTutorial(host) || ResortTycoonEngine.getEngineState() != 0 || collectDrop(host))
				continue;
			HotelReception r = HotelReception.getInstance();
			if (r.isCounterOccupy()) {
				second = guest(1);
				host.tap(r.getReceptionX() + r.getReceptionWidth() / 2, r.getReceptionY() + r.getReceptionHeight() / 2);
				host.frames(2);
				for (Object o : CottageManager.getInstance().getCottages()) {
					Cottage c = (Cottage) o;
					if (c.isAvilable() && !c.isOccupied()) {
						tapRoom(host, c);
						host.frames(2);
						assertEquals(c, second.getOccupyCottage());
						assertTrue(c.isOccupied());
						assertEquals(5, second.getCurrentState());
						break;
					}
				}
			} else if (Hero.getInstance().getCurrentState() == 0) {
				serve(host);
			}
		}
		assertNotNull(second);
		assertEquals("day complete", 4, ResortTycoonEngine.getEngineState());
		assertTrue(ResortTycoonEngine.isDayOver());
		assertTrue("day's gems", com.garlevel.resorttycoon.utility.ShopSerialize.getTOTAL_GEMS() > gems);

		// the day-complete screen: control 32's start animation ends (event 5), the stars play,
		// and it shows the day's profit; the gems reward popup hands the day's gems to the HUD
		com.garlevel.resorttycoon.menus.DayCompleteClass win = com.garlevel.resorttycoon.menus.DayCompleteClass.getInstance();
		for (int i = 0; i < 300 && !win.isGameWinStarAnimOver(); i++)
			host.frames(1);
		assertTrue("stars played", win.isGameWinStarAnimOver());
		host.frames(40);
		host.shot("dayComplete");
		assertTrue("stars", ResortTycoonEngine.getTotalStarPerlevel() >= 1);
		assertEquals("profit", ResortTycoonCanvas.getpreciousVal(ResortTycoonEngine.getInstance().getTodaysProfit()) + " @",
				((com.garlevel.miniframework.controls.TextControl) Resort0.control(win, "gameWinContainer", 13)).getText());
		assertTrue("day 1", ((com.garlevel.miniframework.controls.TextControl) Resort0.control(win, "gameWinContainer", 3)).getText().contains("1"));
		for (int i = 0; i < 100 && !(Boolean) Resort0.field(win, "isShowReward"); i++)
			host.frames(1);
		assertTrue("gems reward popup", (Boolean) Resort0.field(win, "isShowReward"));
		host.frames(30);
		host.shot("dayCompleteGems");
		assertEquals("the popup's gems are the day's", com.garlevel.resorttycoon.utility.ShopSerialize.getTOTAL_GEMS() - gems,
				((Number) Resort0.field(com.garlevel.resorttycoon.menus.DayCompleteClass.class, "_totalGems")).intValue());
		Resort0.tap(host, win, "gemsRewadedContainer", 36);
		for (int i = 0; i < 200 && ((Boolean) Resort0.field(win, "isShowReward") || (Boolean) Resort0.field(win, "isShowPopupForSomtTime")); i++)
			host.frames(1);
		assertTrue("popup closed", !(Boolean) Resort0.field(win, "isShowPopupForSomtTime"));
		host.frames(10);

		// Next goes on to day 2: loading (5), then the hotel preview (11); no rate-us on day 1
		Resort0.tap(host, win, "gameWinContainer", 46);
		assertTrue("loading", Resort0.until(host, 5, 30));
		assertTrue("day 2 preview", Resort0.until(host, 11, 600));
		assertEquals(2, ResortTycoonCanvas.getcurrentRestorant().getCuranetDay());
		host.shot("day2");
	}
}
