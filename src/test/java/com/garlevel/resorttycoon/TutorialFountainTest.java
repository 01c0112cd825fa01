package com.garlevel.resorttycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.miniframework.Container;
import com.garlevel.resorttycoon.menus.DecorationShopMenu;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.NewUpgradeParentMenu;
import com.garlevel.resorttycoon.utility.TutorialHelp;

/**
 * Day 3's tutorial in resort 0: from the preview to the decoration shop, where step 33 points at
 * the fountain's price button; one tap on it does the step (the press goes to the tutorial, the
 * release to the shop's cards).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TutorialFountainTest {

	@Test
	public void theFountainStepIsDoneByATapOnItsButton() throws Exception {
		Start.Host host = ReturningPlayer.atThePreview(3, 31, 32, 33);
		HotelIntroductionMenu help = HotelIntroductionMenu.getInstance();
		// step 31 says to visit the shop (OK), step 32 points at the shop's icon
		for (int i = 0; i < 10 && ResortTycoonCanvas.getCanvasState() == 11; i++) {
			if (help.isShowString())
				Resort0.tap(host, help, "hotelIntroductionContainer", 5);
			else if (help.getIndexID() == 32)
				host.tap((Integer) Resort0.field(HotelPreview.class, "SHOP_ICON_X") + 20, (Integer) Resort0.field(HotelPreview.class, "SHOP_ICON_Y") + 20);
			host.frames(20);
		}
		assertEquals(13, ResortTycoonCanvas.getCanvasState());
		Resort0.tap(host, NewUpgradeParentMenu.getInstance(), "parentContainer", 12);
		host.frames(20);
		assertEquals(33, help.getIndexID());
		DecorationShopMenu shop = DecorationShopMenu.getInstance();
		Container cards = (Container) Resort0.field(shop, "parentContainer");
		int locked = 0;
		for (int i = 0; i < cards.getSize(); i++)
			locked += cards.getChild(i).isSelectable() ? 0 : 1;
		assertTrue(locked > 0);

		Resort0.tap(host, shop, "decorationShopContainer", 180);
		host.frames(10);
		assertEquals(34, TutorialHelp.getHELP_INDEX());
		assertFalse(shop.isShowHelp());
		for (int i = 0; i < cards.getSize(); i++)
			assertTrue(cards.getChild(i).isSelectable());
		// the fountain's popup is open to buy it
		assertEquals(2, Resort0.field(shop, "decorationShopMenuState"));
	}
}
