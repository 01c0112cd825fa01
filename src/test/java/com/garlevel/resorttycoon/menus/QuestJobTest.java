package com.garlevel.resorttycoon.menus;

import static com.garlevel.resorttycoon.Resort0.field;
import static com.garlevel.resorttycoon.Resort0.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ReturningPlayer;
import com.garlevel.resorttycoon.Start;
import com.garlevel.resorttycoon.menus.customisedMenu.UnitUpgradePopupCustomControl;
import com.garlevel.resorttycoon.menus.customisedMenu.quest.QuestSystemCustomCtrl;
import com.garlevel.resorttycoon.menus.customisedMenu.quest.QuestUpgradeSystemCustomControl;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Quests from the hotel preview: the list shows the resort's quests; Go on a room quest opens that
 * room's upgrade over the list; buying it completes the quest; Claim gives its gems and the row
 * leaves the list; the close control goes back to the preview.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestJobTest {

	private static int state() throws Exception {
		return (Integer) field(HotelPreview.getInstance(), "currentState");
	}

	/** Frames until the list's slide-ins are over (the list takes no touch while they run). */
	private static void settle(Start.Host host) {
		for (int i = 0; i < 200 && !QuestSystemClass.getInstance().isEventQRest(); i++)
			host.frames(1);
		assertTrue(QuestSystemClass.getInstance().isEventQRest());
	}

	/** Taps a row's button (Go, or Claim once the quest is done). */
	private static void tapButton(Start.Host host, QuestSystemCustomCtrl row) {
		host.tap(Util.getActualX(row) + row.getButtonX() + row.getButtonWidth() / 2, Util.getActualY(row) + row.getButtonY() + row.getButtonHeight() / 2);
	}

	@Test
	public void questIsListedDoneByItsUpgradeAndClaimed() throws Exception {
		Start.Host host = ReturningPlayer.atThePreview(7);
		Vector quests = ReturningPlayer.resort().getQuestVet();
		assertFalse(quests.isEmpty());

		host.tap((Integer) field(HotelPreview.class, "QUEST_ICON_X") + 10, (Integer) field(HotelPreview.class, "QUEST_ICON_Y") + 10);
		host.frames(5);
		assertEquals(5, state());
		settle(host);
		host.shot("quest_list");
		QuestUpgradeSystemCustomControl room = null;
		for (Object o : quests) {
			QuestSystemCustomCtrl q = (QuestSystemCustomCtrl) o;
			assertSame(QuestSystemClass.getInstance().parent, q.getParent());
			assertTrue(q.getTitle().length() > 0);
			// the row and its button lie on the screen
			assertTrue(Util.getActualX(q) + q.getButtonX() + q.getButtonWidth() <= com.garlevel.resorttycoon.Constants.SCREEN_WIDTH);
			if (room == null && q instanceof QuestUpgradeSystemCustomControl && ((QuestUpgradeSystemCustomControl) q).getUpgradeObject() == 0)
				room = (QuestUpgradeSystemCustomControl) q;
		}
		assertNotNull("a quest on room 101", room);

		// Go: room 101's upgrade popup over the list; buy it
		Cottage cottage = CottageManager.getInstance().getCottage(1);
		int level = cottage.getRoomUpgradeNo();
		tapButton(host, room);
		host.frames(10);
		assertEquals(2, state());
		assertSame(cottage, UnitUpgradePopupCustomControl.getObject());
		host.shot("quest_go");
		tap(host, UpgradeInfoPopup.getInstance(), "upgradeinfoContainer", 38);
		host.frames(30);
		assertEquals(level + 1, cottage.getRoomUpgradeNo());
		assertTrue(room.isQuestCompleted());
		assertEquals(5, state());
		settle(host);
		host.shot("quest_done");

		// Claim: the reward's gems come to the bar, the row leaves the list
		int gems = ShopSerialize.getTOTAL_GEMS();
		int reward = room.getReward();
		assertEquals(QuestSystemCustomCtrl.QUEST_REWARD_TYPE_GEMS, room.getRewardType());
		tapButton(host, room);
		for (int i = 0; i < 200 && (ShopSerialize.getTOTAL_GEMS() == gems || quests.contains(room)); i++)
			host.frames(1);
		assertTrue(room.isQuestClaimed());
		assertEquals(gems + reward, ShopSerialize.getTOTAL_GEMS());
		assertFalse(quests.contains(room));
		host.shot("quest_claimed");

		// close: back to the preview
		settle(host);
		tap(host, QuestSystemClass.getInstance(), "questContanier", 4);
		host.frames(10);
		assertEquals(1, state());
	}
}
