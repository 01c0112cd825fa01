package com.garlevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.garlevel.resorttycoon.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The placeholder art in src/main/assets/all, loaded through Resources on the 1280x800 master
 * screen the way the game loads it: ImageLoadInfo type 0 through loadResizeImage, type 4 through
 * loadResizeBGImage, and the few images opened directly through createImage and
 * loadResizeImageNew.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PlaceholderArtTest {

	@Before
	public void setUp() {
		Resources.inited = false;
		Resources.init(RuntimeEnvironment.getApplication());
	}

	private static Bitmap load(String name) {
		Bitmap b = Resources.loadResizeImage(name, -1, -1);
		assertNotNull(name, b);
		return b;
	}

	private static void assertSize(String name, Bitmap b, int w, int h) {
		assertEquals(name + " width", w, b.getWidth());
		assertEquals(name + " height", h, b.getHeight());
	}

	/**
	 * The map fills the screen; each resort background is the 1422x960 that
	 * Constants.portObjects scales object positions by, and the side parts drawn beside it share
	 * its height.
	 */
	@Test
	public void backgroundsHaveTheLayoutSizes() {
		assertSize("map.jpg", Resources.loadResizeImage("map.jpg", Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT), 1280, 800);
		for (int r = 1; r <= 3; r++) {
			Bitmap bg = load("hotel_bg" + r + ".jpg");
			assertSize("hotel_bg" + r + ".jpg", bg, 1422, 960);
			assertEquals(bg.getHeight(), load(r + "_a.jpg").getHeight());
			assertEquals(bg.getHeight(), load(r + "_b.jpg").getHeight());
		}
	}

	/**
	 * A selected, pressed, grey or red image is drawn in place of its normal image, whose size
	 * makes the hit box, so both have one size; icons drawn centred on the square button fit in it.
	 */
	@Test
	public void variantsKeepTheSizeAndIconsFitTheirButton() {
		String[][] pairs = { { "buttons.png", "buttons_selected.png" }, { "menu_button.png", "menu_button_p.png" },
				{ "pause_button.png", "pause_button_p.png" }, { "button_green.png", "button_green_s.png" },
				{ "button_green.png", "button_gray.png" }, { "button_g.png", "button_g_selected.png" },
				{ "b_green.png", "b_green_s.png" }, { "hud_strip_gray.png", "hud_strip_blue.png" },
				{ "hud_timer.png", "hud_timer_red.png" }, { "h_strip_smile.png", "h_strip_smile_red.png" },
				{ "loading_0.png", "loading_1.png" }, { "card_small.png", "card_small_black.png" } };
		for (String[] p : pairs) {
			Bitmap a = load(p[0]);
			assertSize(p[1], load(p[1]), a.getWidth(), a.getHeight());
		}
		Bitmap room = Resources.loadResizeBGImage("1_1.png", -1, -1);
		Bitmap grey = Resources.loadResizeBGImage("1_1g.png", -1, -1);
		assertSize("1_1g.png", grey, room.getWidth(), room.getHeight());

		Bitmap square = load("buttons.png");
		for (String icon : new String[] { "i_sound.png", "i_sound_off.png", "i_shop.png", "i_quest.png", "i_back.png",
				"i_avtar.png", "i_profit.png", "i_sync.png", "i_privacy_policy.png" }) {
			Bitmap b = load(icon);
			assertTrue(icon, b.getWidth() <= square.getWidth() && b.getHeight() <= square.getHeight());
		}
		Bitmap green = load("b_green.png");
		Bitmap arrow = load("upgrade.png");
		assertTrue(arrow.getWidth() <= green.getWidth() && arrow.getHeight() <= green.getHeight());
	}

	/**
	 * Images the code opens by path (a leading slash included) are found; the Egypt resort's art
	 * is not in the assets, as it comes with that resort's download.
	 */
	@Test
	public void directLoadsFindTheirFilesAndEgyptArtIsNotBundled() {
		assertNotNull(Resources.createImage("appon_logo.png"));
		assertNotNull(Resources.createImage("/ind_boy.png"));
		assertNotNull(Resources.loadResizeImageNew("s_jane.png", Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT));
		assertTrue(Resources.assetExists("hotel_bg1.jpg", "all"));
		assertFalse(Resources.assetExists("hotel_bg4.jpg", "all"));
		assertFalse(Resources.assetExists("4_1.png", "all"));
	}
}
