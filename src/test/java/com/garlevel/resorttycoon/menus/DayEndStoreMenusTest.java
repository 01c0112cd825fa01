package com.garlevel.resorttycoon.menus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.Resort0;
import com.garlevel.resorttycoon.Start;
import com.garlevel.resorttycoon.menus.customisedMenu.GameWinCustomControl;
import com.garlevel.resorttycoon.menus.customisedMenu.ProgressMapCustomCtrl;
import com.garlevel.resorttycoon.menus.inapppurchase.ComboDealMenu;
import com.garlevel.resorttycoon.menus.inapppurchase.ComboDealMenuCustomCtrl;
import com.garlevel.resorttycoon.menus.inapppurchase.ComboDealMenuOffersPackCustomControl;
import com.garlevel.resorttycoon.menus.inapppurchase.LimitedTimeOfferMenu;
import com.garlevel.resorttycoon.menus.inapppurchase.StarterPackMenu;
import com.garlevel.resorttycoon.menus.inapppurchase.StarterPackMenuCustomControl;
import com.garlevel.resorttycoon.menus.inapppurchase.StarterPackOfferCustomControl;

/**
 * The .menuex files of the day-end and store screens: once the game has loaded a resort (which
 * loads these menus), each menu is loaded again through the method of its class that reads the
 * file, and every id that class looks up must be in the loaded tree with the type the class casts
 * it to. The classes' own walks over children by index (shop pages, offer columns) must then run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class DayEndStoreMenusTest {

	private static final Class<?> T = TextControl.class, M = MultilineTextControl.class, I = ImageControl.class,
			C = Container.class, S = ScrollableContainer.class, ANY = Control.class, G = GameWinCustomControl.class,
			P = StarterPackMenuCustomControl.class;

	/** owner, loader method, field holding the root, then id/type pairs. */
	private static Object[][] table() {
		return new Object[][] {
				{ DayCompleteClass.getInstance(), "loadGameWinContainer", "gameWinContainer",
						2, ANY, 3, T, 4, C, 11, ANY, 12, T, 13, T, 14, ANY, 15, T, 16, T, 20, ANY, 21, T, 22, ANY, 28, C, 32, C,
						40, C, 41, I, 42, M, 43, ANY, 44, I, 45, ANY, 25, ANY, 35, ANY, 46, G, 47, G },
				// loaded in this order by the game: the profit menu uses the slots the reward menu set
				{ DayCompleteClass.getInstance(), "loadGemsRewardedContainer", "gemsRewadedContainer", 32, M, 34, S, 36, T, 37, M },
				{ DayCompleteClass.getInstance(), "loadOtherDetailContainer", "otherResortDetailContainer", 1, C, 2, T, 3, C, 7, ANY, 8, M },
				{ GameProgressReview.getInstance(), "loadContainer", "progressMapContainer",
						1, ANY, 2, ProgressMapCustomCtrl.class, 3, ANY, 4, M },
				{ CurrencyShop.getInstance(), "loadShopMenu", "shopContainer",
						4, C, 5, C, 65, C, 105, C, 106, C, 136, C, 173, C, 160, ToggleIconControl.class, 161, ToggleIconControl.class,
						162, ToggleIconControl.class, 8, T, 10, T, 13, T, 15, T, 16, T, 18, T, 22, T, 26, T, 29, T, 52, T, 73, T, 76, T,
						77, T, 79, T, 82, T, 83, T, 85, T, 88, T, 89, T, 91, T, 94, T, 95, T, 156, T, 158, T, 167, T, 177, T, 194, T,
						197, T, 199, T, 201, T, 204, T, 206, T, 207, T, 208, T, 209, T, 210, T, 211, T, 222, T, 223, T, 225, T, 226, T,
						228, T, 229, T, 231, T, 232, T, 234, T, 235, T, 236, T, 237, T, 241, T, 242, T, 244, T, 245, T, 30, ANY, 59, ANY,
						72, ANY, 75, ANY, 78, ANY, 81, ANY, 84, ANY, 87, ANY, 90, ANY, 93, ANY, 111, ANY, 140, ANY, 151, ANY, 155, ANY,
						157, ANY, 172, ANY, 196, ANY, 200, ANY, 203, ANY, 212, ANY, 213, ANY, 215, ANY, 216, ANY, 217, ANY, 218, ANY },
				{ ComboDealMenu.getInstance(), "loadMenu", "container", 1, C, 2, ANY, 3, T, 6, T,
						8, ComboDealMenuOffersPackCustomControl.class, 10, ComboDealMenuCustomCtrl.class, 11, T, 13, ANY },
				{ LimitedTimeOfferMenu.getInstance(), "loadMenu", "container", 2, ANY, 3, T, 6, T, 7, ANY, 8, C, 11, ANY, 13, T,
						23, T, 27, I, 29, ANY, 34, T, 38, I, 40, ANY, 43, T, 44, ANY },
				{ StarterPackMenu.getInstance(), "loadMenu", "container", 1, ANY, 2, ANY, 3, T, 44, T, 45, T, 46, M,
						47, StarterPackOfferCustomControl.class, 48, T, 51, P, 52, P, 53, P, 54, P, 55, P, 56, T, 57, ANY },
		};
	}

	@Test
	public void eachMenuHoldsTheIdsItsClassLooksUpWithTheirTypes() throws Exception {
		// the day-end menus are loaded with the in-game resources of a resort: a new player taps
		// the first resort on the map, as its help asks
		Start.Host host = com.garlevel.resorttycoon.Resort0.newPlayerOnTheMap();
		int[] r = com.garlevel.resorttycoon.Constants.HOTELS_POSITION[0];
		host.frames(100);
		host.tap(r[0] + r[2] / 2, r[1] + r[3] / 2);
		Field win = DayCompleteClass.class.getDeclaredField("gameWinContainer");
		win.setAccessible(true);
		for (int i = 0; i < 200 && win.get(DayCompleteClass.getInstance()) == null; i++)
			host.frames(10);
		assertNotNull("the game did not load the day-end menus", win.get(DayCompleteClass.getInstance()));

		Resort0.checkMenus(table());

		// the classes' walks over children by index: every child of the day's card row is a card,
		// the shop pages and the offer columns have the shape the classes cast them to
		Container cards = (Container) Util.findControl(field(DayCompleteClass.getInstance(), "gameWinContainer"), 4);
		for (int i = 0; i < cards.getSize(); i++)
			assertTrue("card " + i + " of the day is no GameWinCustomControl", cards.getChild(i) instanceof GameWinCustomControl);
		CurrencyShop.getInstance().reallignAndPrepareDisplay(CurrencyShop.COIN_BUY_STATE);
		CurrencyShop.getInstance().reallignAndPrepareDisplay(CurrencyShop.GEMS_BUY_STATE);
		CurrencyShop.getInstance().reallignAndPrepareDisplay(CurrencyShop.FREE_BUY_STATE);
		// the game opens the offer menu once an offer set is chosen: the first set here
		com.garlevel.resorttycoon.menus.inapppurchase.IAPConstants.limitedOfferpackIDs = 0;
		LimitedTimeOfferMenu.getInstance().reset(ResortTycoonCanvas.getCanvasState());
	}

	private static ScrollableContainer field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (ScrollableContainer) f.get(owner);
	}
}
