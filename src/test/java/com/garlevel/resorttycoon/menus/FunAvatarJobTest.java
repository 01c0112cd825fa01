package com.garlevel.resorttycoon.menus;

import static com.garlevel.resorttycoon.Resort0.control;
import static com.garlevel.resorttycoon.Resort0.field;
import static com.garlevel.resorttycoon.Resort0.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.menus.customisedMenu.FunAvtarCustomControl;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ReturningPlayer;
import com.garlevel.resorttycoon.Start;
import com.garlevel.timerrewards.GlobalTimer;
import com.garlevel.util.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Fun avatars from the hotel preview: locked while their timer runs; once it is done (its stored
 * start two hours back) the preview, opened again, offers them; a tick picks one and restarts
 * the timer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FunAvatarJobTest {

	/** Taps the tick box of an avatar's row (the row's control id). */
	private static void tick(Start.Host host, int row) throws Exception {
		com.garlevel.miniframework.Control c = control(FunAvtarSelectionMenu.getInstance(), "container", row);
		int w = (Integer) field(FunAvtarCustomControl.class, "butttonWidth");
		host.tap(Util.getActualX(c) + (Integer) field(FunAvtarCustomControl.class, "buttonx") + w / 2,
				Util.getActualY(c) + (Integer) field(FunAvtarCustomControl.class, "buttonY") + w / 2);
	}

	@Test
	public void funAvatarIsPickedOnceItsTimerIsDone() throws Exception {
		Start.Host host = ReturningPlayer.atThePreview(7);
		HotelPreview preview = HotelPreview.getInstance();
		int x = (Integer) field(HotelPreview.class, "AVTAR_SEL_ICON_X"), y = (Integer) field(HotelPreview.class, "AVTAR_SEL_ICON_Y");
		host.shot("fun_preview");

		// the timer runs: the menu shows it, the avatars cannot be picked
		host.tap(x + 10, y + 10);
		host.frames(30);
		assertEquals(HotelPreview.FUN_AVTAR_STATE, (int) (Integer) field(preview, "currentState"));
		assertFalse(FunAvtarSelectionMenu.isFunAvtarAvilableForPlay());
		host.shot("fun_locked");
		tick(host, -1);
		host.frames(5);
		assertEquals(-1, ResortTycoonCanvas.getSelectedFunAvtar());
		tap(host, FunAvtarSelectionMenu.getInstance(), "container", 4);
		host.frames(5);
		assertEquals(1, (int) (Integer) field(preview, "currentState"));

		// two hours later the timer is done
		GlobalStorage.getInstance().addValue("REWARD_TIME_SERVER_avtar", "" + (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTime() - 2 * 3600 * 1000 - 1000));
		host.frames(10);
		// the preview shows the timer done; the player visits the shop and comes back to the preview
		int sx = (Integer) field(HotelPreview.class, "SHOP_ICON_X"), sy = (Integer) field(HotelPreview.class, "SHOP_ICON_Y");
		host.tap(sx + 20, sy + 20);
		host.frames(20);
		assertEquals(13, ResortTycoonCanvas.getCanvasState());
		tap(host, NewUpgradeParentMenu.getInstance(), "parentContainer", 34);
		host.frames(20);
		assertEquals(11, ResortTycoonCanvas.getCanvasState());
		// the reward's timer fires on its own thread, in real time
		for (int i = 0; i < 200 && !FunAvtarSelectionMenu.isFunAvtarAvilableForPlay(); i++)
			host.frames(1);
		assertTrue(FunAvtarSelectionMenu.isFunAvtarAvilableForPlay());
		host.tap(x + 10, y + 10);
		host.frames(30);
		assertEquals(HotelPreview.FUN_AVTAR_STATE, (int) (Integer) field(preview, "currentState"));
		host.shot("fun_open");
		tick(host, -2);
		host.frames(10);
		assertEquals(1, ResortTycoonCanvas.getSelectedFunAvtar());
		assertEquals(1, (int) (Integer) field(preview, "currentState"));
		assertFalse(FunAvtarSelectionMenu.isFunAvtarAvilableForPlay());
		host.shot("fun_picked");
	}
}
