package com.garlevel.resorttycoon.menus;

import static com.garlevel.resorttycoon.Resort0.control;
import static com.garlevel.resorttycoon.Resort0.field;
import static com.garlevel.resorttycoon.Resort0.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.Resort0;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ReturningPlayer;
import com.garlevel.resorttycoon.Start;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The XP level-up popup: a player a few XP short of the next level buys a room upgrade; its XP
 * reaches the bar and the popup (canvas state 16) shows the old and the new level; OK goes back to
 * the hotel preview.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XpLevelUpJobTest {

	@Test
	public void reachingTheNextLevelShowsThePopup() throws Exception {
		Start.Host host = ReturningPlayer.atThePreview(7);
		int level = ResortTycoonCanvas.getTotalXpLevel();
		// the player's XP so far: one short of the next level
		ResortTycoonCanvas.setCurrenXp(Constants.XP_LEVEL_SLAB - 1);

		Cottage room = CottageManager.getInstance().getCottage(1);
		host.tap(room.getArrowXPos() + room.getArrowXPosWidth() / 2, room.getArrowY() + room.getArrowXPosHeight() / 2);
		host.frames(10);
		assertEquals(2, (int) (Integer) field(HotelPreview.getInstance(), "currentState"));
		tap(host, UpgradeInfoPopup.getInstance(), "upgradeinfoContainer", 38);
		assertTrue(Resort0.until(host, 16, 200));
		host.frames(20);
		host.shot("xp_levelup");
		assertEquals(level + 1, ResortTycoonCanvas.getTotalXpLevel());
		assertTrue(ResortTycoonCanvas.getCurrenXp() < Constants.XP_LEVEL_SLAB);
		assertEquals("" + level, ((TextControl) control(XpLevelUpgradePopup.getInstance(), "xpUpgradeContainer", 5)).getText());
		assertEquals("" + (level + 1), ((TextControl) control(XpLevelUpgradePopup.getInstance(), "xpUpgradeContainer", 6)).getText());

		tap(host, XpLevelUpgradePopup.getInstance(), "xpUpgradeContainer", 8);
		host.frames(10);
		assertEquals(11, ResortTycoonCanvas.getCanvasState());
		host.shot("xp_back");
	}
}
