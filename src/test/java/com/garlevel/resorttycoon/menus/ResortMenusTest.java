/*
 * Enters resort 0 as a new player, then passes a table to Resort0.checkMenus and checks card
 * templates by child index. Each table row gives an owner (an instance, or a Class for static
 * members), the no-argument method that builds the menu, the field that then holds its root, and
 * the id/type pairs to check. checkCardTemplates rebuilds the shop, decoration, price and stock
 * menus through the same reflective load and checks the child positions within each card. The
 * resort must be entered first because the table reads the menu singletons only after the resort
 * has loaded.
 */
package com.garlevel.resorttycoon.menus;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.resorttycoon.Resort0;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.Start;
import com.garlevel.resorttycoon.menus.customisedMenu.FillStockCustomControl;
import com.garlevel.resorttycoon.menus.customisedMenu.HeartMeter;
import com.garlevel.resorttycoon.menus.customisedMenu.HotelIntroductionPopupText;
import com.garlevel.resorttycoon.menus.customisedMenu.PowerupPopup;
import com.garlevel.resorttycoon.menus.customisedMenu.ResortBuildingPercentCustomControl;
import com.garlevel.resorttycoon.menus.customisedMenu.TotalStockSpaceAvilable;
import com.garlevel.resorttycoon.menus.customisedMenu.UnitUpgradePopupCustomControl;
import com.garlevel.resorttycoon.menus.customisedMenu.UpgradeEffectPlayerCustomerControl;
import com.garlevel.resorttycoon.menus.customisedMenu.UpgradeInfoClass;
import com.garlevel.resorttycoon.menus.customisedMenu.shopUpgradableUnitCustomControl;
import com.garlevel.resorttycoon.powerups.PowerUps;

/**
 * The .menuex files of the resort screens: after the game has booted and loaded a resort, each
 * menu is loaded again through the method of its class that reads the file, and every id that
 * class looks up must be in the loaded tree with the type the class casts it to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResortMenusTest {

	/**
	 * Short aliases keep the long id/type lists readable; ANY is the base Control class, the
	 * widest type a pair can name.
	 */
	private static final Class<?> T = TextControl.class, M = MultilineTextControl.class, I = ImageControl.class,
			C = Container.class, S = ScrollableContainer.class, G = ToggleIconControl.class, ANY = Control.class,
			E = UpgradeEffectPlayerCustomerControl.class, U = UnitUpgradePopupCustomControl.class,
			B = ResortBuildingPercentCustomControl.class;

	/** owner (an instance, or the class for static members), loader method, field holding the root, then id/type pairs. */
	private static Object[][] table() {
		// Each PriceAdjustMenu row gets its own new instance, and the two rows load different
		// containers from it; TrolleyUpgradeMenu's root field has the same name as
		// UpgradeInfoPopup's.
		return new Object[][] {
				{ ResortTycoonEngine.getInstance(), "loadPauseContainer", "pauseContainer", 2, T, 4, T, 5, T, 6, T },
				{ PowerUps.class, "loadContanier", "powerupContiner", 1, C, 2, PowerupPopup.class, 4, T, 5, M },
				{ ResortBuildingPercent.getInstance(), "loadContainer", "container", 1, ANY, 2, T, 6, M, 7, ANY, 8, ANY, 9, M, 61, B, 62, B },
				{ HotelIntroductionMenu.getInstance(), "loadContainer", "hotelIntroductionContainer",
						1, C, 3, HotelIntroductionPopupText.class, 5, T, 6, T },
				{ new PriceAdjustMenu(), "loadpricehighContainer", "priceHighWarinigContainer", 3, T, 4, M, 5, C },
				{ new PriceAdjustMenu(), "loadRoomTeriffeUpgradeContainer", "priceUpgradeContinaer",
						2, S, 4, T, 105, C, 170, C, 181, C, 192, C, 203, C, 214, C, 221, I, 224, I, 111, I, 114, I, 177, I, 180, I,
						188, I, 191, I, 199, I, 202, I, 210, I, 213, I, 223, T, 113, T, 179, T, 190, T, 201, T, 212, T },
				{ StockFiller.getInstance(), "loadContainer", "stockFillContainer",
						1, T, 3, TotalStockSpaceAvilable.class, 6, C, 7, ANY, 8, T, 9, T, 10, ANY, 11, T, 12, C, 19, M },
				{ UpgradeInfoPopup.getInstance(), "loadUPgradeInfoContainer", "upgradeinfoContainer",
						1, T, 4, U, 6, ANY, 8, T, 11, U, 12, ANY, 13, ANY, 14, T, 15, T, 17, C, 18, ANY, 20, T, 21, ANY, 23, C, 24, ANY,
						25, T, 26, C, 28, T, 29, ANY, 30, ANY, 31, M, 32, ANY, 34, UpgradeInfoClass.class, 35, ANY, 36, T, 38, ANY, 39, I },
				{ TrolleyUpgradeMenu.getInstance(), "loadContainer", "upgradeinfoContainer",
						1, T, 8, T, 11, U, 12, ANY, 14, T, 15, T, 17, C, 21, ANY, 23, C, 29, ANY, 30, ANY, 31, M, 32, ANY, 33, ANY,
						34, UpgradeInfoClass.class, 35, ANY, 36, T, 37, ANY, 38, ANY, 39, I },
				{ NewUpgradeParentMenu.getInstance(), "loadParentContainer", "parentContainer", 12, G, 13, G, 31, G, 14, ANY, 32, ANY, 33, ANY, 34, ANY },
				{ ShopMenu.getInstance(), "loadShopContainer", "shopContainer",
						2, C, 4, T, 7, ANY, 3, C, 25, C, 105, C, 118, C, 173, C, 21, C, 42, C, 112, C, 125, C, 180, C,
						186, E, 187, E, 188, E, 189, E, 190, E, 191, E, 192, E, 194, E },
				{ DecorationShopMenu.getInstance(), "loadDecorationShopContainer", "decorationShopContainer",
						2, C, 4, T, 3, C, 25, C, 45, C, 65, C, 85, C, 105, C, 118, C, 131, C, 173, C, 196, C, 210, C, 228, C, 266, C,
						21, C, 42, C, 62, C, 82, C, 102, C, 112, C, 125, C, 138, C, 180, C, 203, C, 217, C, 235, C, 273, C },
		};
	}

	@Test
	public void eachMenuHoldsTheIdsItsClassLooksUpWithTheirTypes() throws Exception {
		// a new player's way into resort 0 (its loading loads the images and rooms these menus
		// size from; the loading screen draws the hero, which exists only once one is chosen)
		Start.Host host = Resort0.newPlayerOnTheMap();
		// table() is evaluated only after this, so every getInstance call in it sees the resort
		// already loaded.
		assertTrue(Resort0.enterResort(host, 0));

		Resort0.checkMenus(table());
		checkCardTemplates();
	}

	/** Cards reached by index: the shop and decoration card template, the price card (minus button three levels inside it, child 2 its profit text). */
	private void checkCardTemplates() throws Exception {
		// load runs the builder again, so each root checked here has just been built.
		ScrollableContainer shop = load(ShopMenu.getInstance(), "loadShopContainer", "shopContainer");
		ScrollableContainer deco = load(DecorationShopMenu.getInstance(), "loadDecorationShopContainer", "decorationShopContainer");
		for (ScrollableContainer root : new ScrollableContainer[] { shop, deco }) {
			// Id 2 holds the cards under both roots. In every card, child 0 holds an image and
			// then a multiline text, child 1 is an upgradable-unit control, and child 2 holds a
			// text and then a price pair (image, then text).
			Container cards = (Container) Util.findControl(root, 2);
			for (int i = 0; i < cards.getSize(); i++) {
				Container card = (Container) cards.getChild(i);
				Container c0 = (Container) card.getChild(0), c2 = (Container) card.getChild(2), price = (Container) c2.getChild(1);
				assertTrue(c0.getChild(0) instanceof ImageControl && c0.getChild(1) instanceof MultilineTextControl);
				assertTrue(card.getChild(1) instanceof shopUpgradableUnitCustomControl && c2.getChild(0) instanceof TextControl);
				assertTrue(price.getChild(0) instanceof ImageControl && price.getChild(1) instanceof TextControl);
				Container c3 = (Container) card.getChild(3);
				// Shop cards differ at child 3: in the card with id 3 the stock pair is text then
				// image, and in every other card it is image then text.
				if (root == shop) {
					Container stock = (Container) c3.getChild(1);
					assertTrue(((Container) c3.getChild(0)).getChild(1) instanceof TextControl);
					assertTrue(card.getId() == 3 ? stock.getChild(0) instanceof TextControl && stock.getChild(1) instanceof ImageControl
							: stock.getChild(0) instanceof ImageControl && stock.getChild(1) instanceof TextControl);
				} else {
					// Decoration cards instead hold a text at child 3's index 1, an effect control
					// at child 4 and a text at child 5.
					assertTrue(c3.getChild(1) instanceof TextControl && card.getChild(4) instanceof UpgradeEffectPlayerCustomerControl
							&& card.getChild(5) instanceof TextControl);
				}
			}
		}
		ScrollableContainer price = load(new PriceAdjustMenu(), "loadRoomTeriffeUpgradeContainer", "priceUpgradeContinaer");
		// The minus-button ids of the six price cards, 210 among them; three getParent steps climb
		// from a button up to its card.
		for (int minus : new int[] { 221, 111, 177, 188, 199, 210 }) {
			Container card = Util.findControl(price, minus).getParent().getParent().getParent();
			// Child 2's id, looked up from the root, must reach a TextControl; children 1 and 4
			// must be a DummyControl and a HeartMeter.
			assertTrue(Util.findControl(price, card.getChild(2).getId()) instanceof TextControl);
			assertTrue(card.getChild(1) instanceof com.garlevel.miniframework.controls.DummyControl && card.getChild(4) instanceof HeartMeter);
		}
		ScrollableContainer stock = load(StockFiller.getInstance(), "loadContainer", "stockFillContainer");
		// Id 12 of the stock menu holds the rows, and each row must be a FillStockCustomControl;
		// an empty container passes.
		Container stocks = (Container) Util.findControl(stock, 12);
		for (int i = 0; i < stocks.getSize(); i++)
			assertTrue(stocks.getChild(i) instanceof FillStockCustomControl);
	}

	/**
	 * Calls the builder and then reads the root field, both declared on owner's own class; the
	 * cast fails if the field does not hold a ScrollableContainer.
	 */
	private static ScrollableContainer load(Object owner, String method, String field) throws Exception {
		Method m = owner.getClass().getDeclaredMethod(method);
		m.setAccessible(true);
		m.invoke(owner);
		Field f = owner.getClass().getDeclaredField(field);
		f.setAccessible(true);
		return (ScrollableContainer) f.get(owner);
	}
}
