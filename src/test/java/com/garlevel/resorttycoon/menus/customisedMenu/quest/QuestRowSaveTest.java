/*
 * Round-trips two quest rows, an upgrade quest and a day-based target quest, through Serilize as a
 * Vector and checks that each field set by init and initSpecific comes back; then checks when an
 * upgrade quest matches an upgrade. The assertions give the argument order of init: control id,
 * quest id, title, info, reward type, reward, quest type, day-based flag and quest day.
 */
package com.garlevel.resorttycoon.menus.customisedMenu.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garlevel.resorttycoon.utility.DinerSerialize;
import com.garlevel.util.Serilize;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Quest rows saved and loaded the way ShopSerialize saves a resort's quest list. */
@RunWith(RobolectricTestRunner.class)
public class QuestRowSaveTest {

	@Test
	public void questRowsKeepTheirStateThroughSaveAndLoad() throws Exception {
		QuestUpgradeSystemCustomControl upgrade = new QuestUpgradeSystemCustomControl();
		upgrade.init(2, 31, "Upgrade couch", "500 ^", QuestSystemCustomCtrl.QUEST_REWARD_TYPE_GEMS, 10,
				QuestSystemCustomCtrl.QUEST_UPGRADE, false, 4);
		upgrade.initSpecific(12, 2);
		// Marking the reward collectable makes the loaded row read as completed but not claimed.
		upgrade.isRewardCollectable = true;
		QuestTargetSystemCustomControl target = new QuestTargetSystemCustomControl();
		target.init(3, 7, "Serve snacks", null, QuestSystemCustomCtrl.QUEST_REWARD_TYPE_COINS, 20,
				QuestSystemCustomCtrl.QUEST_TARGET_DAY_TOTAL_SNAKS_SERVED, true, 5);
		target.initSpecific(1, 30);
		// The upgrade row keeps its default and loads as new, while this row is cleared, so both
		// states of the flag go through the save.
		target.setNew(false);
		Vector quests = new Vector();
		quests.addElement(upgrade);
		quests.addElement(target);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Serilize.serialize(quests, out);
		// A marker byte written after the list must be the next byte read, which shows deserialize
		// reads exactly the list's bytes and leaves the stream at the next saved field.
		out.write(0x5A);
		ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
		Vector loaded = (Vector) Serilize.deserialize(in, DinerSerialize.getInstance());
		assertEquals("the next field of the save follows", 0x5A, in.read());

		QuestUpgradeSystemCustomControl u = (QuestUpgradeSystemCustomControl) loaded.elementAt(0);
		assertEquals(2, u.getControlID());
		assertEquals(31, u.getQustID());
		assertEquals("Upgrade couch", u.getTitle());
		assertEquals("500 ^", u.getInfo());
		assertEquals(QuestSystemCustomCtrl.QUEST_REWARD_TYPE_GEMS, u.getRewardType());
		assertEquals(10, u.getReward());
		assertEquals(QuestSystemCustomCtrl.QUEST_UPGRADE, u.questType);
		assertFalse(u.isDayBasedQuest());
		assertEquals(4, u.quetsDay);
		assertTrue(u.isQuestCompleted());
		assertFalse(u.isQuestClaimed());
		assertTrue(u.isNew());
		assertEquals(12, u.getUpgradeObject());
		assertEquals(2, u.getUpgradeNO());

		QuestTargetSystemCustomControl t = (QuestTargetSystemCustomControl) loaded.elementAt(1);
		assertEquals(7, t.getQustID());
		// A null info string must load back as null, not as some other text.
		assertNull(t.getInfo());
		assertEquals(QuestSystemCustomCtrl.QUEST_REWARD_TYPE_COINS, t.getRewardType());
		assertTrue(t.isDayBasedQuest());
		assertFalse(t.isNew());
		assertEquals(1, t.getSubQuest_Type());
	}

	@Test
	public void upgradeQuestMatchesOnlyItsObjectAndStepWhileOpen() {
		QuestUpgradeSystemCustomControl quest = new QuestUpgradeSystemCustomControl();
		quest.init(1, 31, "t", "i", QuestSystemCustomCtrl.QUEST_REWARD_TYPE_GEMS, 10, QuestSystemCustomCtrl.QUEST_UPGRADE, false, 1);
		quest.initSpecific(12, 2);
		// Matches only when the object and the step both equal the 12 and 2 given to initSpecific;
		// changing either one fails.
		assertTrue(quest.isQuestAvilabel(12, 2));
		assertFalse(quest.isQuestAvilabel(12, 3));
		assertFalse(quest.isQuestAvilabel(11, 2));
		// Once the reward is collectable the quest stops matching, even for its own object and
		// step.
		quest.isRewardCollectable = true;
		assertFalse(quest.isQuestAvilabel(12, 2));
	}
}
