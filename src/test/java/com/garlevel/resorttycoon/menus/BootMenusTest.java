package com.garlevel.resorttycoon.menus;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.Resort0;
import com.garlevel.resorttycoon.menus.customisedMenu.HotelIntroductionPopupText;
import com.garlevel.resorttycoon.view.DemoScreen;

/**
 * The .menuex files of the boot and main-menu screens: after the game has booted to the main menu, each menu is
 * loaded again through the method of its class that reads the file, and every id that class
 * looks up must be in the loaded tree with the type the class casts it to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class BootMenusTest {

	private static final Class<?> T = TextControl.class, M = MultilineTextControl.class, I = ImageControl.class,
			C = Container.class, S = ScrollableContainer.class, ANY = Control.class;

	/** owner, loader method (run first), field holding the root, then id/type pairs. */
	private static Object[][] table() {
		return new Object[][] {
				{ LocalizedText.getInstance(), "loadScreen", "container",
						4, T, 7, T, 10, T, 13, T, 16, T, 19, T, 30, T, 34, T, 2, ANY, 5, ANY, 8, ANY, 11, ANY, 17, ANY, 28, ANY, 32, ANY },
				{ MainMenu.getInstance(), "loadContainer", "mainMenuContainer",
						1, ANY, 3, ANY, 4, I, 6, T, 7, T, 10, ANY, 11, ToggleIconControl.class, 12, I },
				{ MainMenu.getInstance(), null, "resetFactoryContainer", 1, ANY, 2, M, 5, T, 6, T },
				{ MainMenu.getInstance(), null, "sync_data_container",
						52, T, 59, S, 182, T, 184, T, 185, C, 186, T, 187, T, 188, T, 189, T, 190, T, 177, ANY, 140, ANY, 179, ANY },
				{ HeroSelectionMenu.getInstance(), "loadContainer", "heroSlelectionConatiner",
						1, C, 100, T, 101, T, 103, T, 105, I, 106, I, 2, ANY, 75, ANY },
				{ CountryAvtarShop.getInstance(), null, "container",
						2, T, 38, I, 49, C, 50, T, 53, C, 54, T, 59, T, 60, T, 61, T, 4, S, 7, S, 10, S, 13, S, 16, S, 19, S, 22, S,
						25, S, 28, S, 31, S, 34, S, 6, ANY, 11, ANY, 14, ANY, 17, ANY, 20, ANY, 23, ANY, 26, ANY, 29, ANY, 32, ANY, 35, ANY },
				{ DailyRewardScreen.getInstance(), "loadDailyRewardsContainer", "dailyRewardsContainer",
						2, T, 3, S, 36, C, 106, M, 108, T, 109, T },
				{ GooglePlayServicesMenu.getInstance(), "load", "googlePlayServicesContainer",
						1, S, 2, T, 7, T, 10, T, 13, T, 5, ANY, 8, ANY, 11, ANY, 14, ANY },
				{ FunAvtarSelectionMenu.getInstance(), "load", "container", 1, S, 2, ANY, 3, T, 4, ANY, 5, S },
				{ QuestSystemClass.getInstance(), "load", "questContanier", 1, S, 2, ANY, 3, T, 4, ANY, 5, S },
				{ DemoScreen.getInstance(), "loadConfrimationContainer", "container", 1, ANY, 2, T, 3, M, 5, T, 6, T },
				{ NotEnoughCoinClass.getInstance(), "load", "notEnoughCoinsContainer", 1, C, 3, T, 4, M, 6, T, 7, M },
				{ XpLevelUpgradePopup.getInstance(), "loadContainer", "xpUpgradeContainer",
						0, C, 1, T, 2, HotelIntroductionPopupText.class, 5, T, 6, T, 7, M, 8, T },
		};
	}

	@Test
	public void eachMenuHoldsTheIdsItsClassLooksUpWithTheirTypes() throws Exception {
		// The quest and menu texts come from the chosen language: a new player picks one first.
		Resort0.newPlayerAtMainMenu();
		assertEquals("the game did not reach the main menu", 6, ResortTycoonCanvas.getCanvasState());

		Resort0.checkMenus(table());
	}
}
