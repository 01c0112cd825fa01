/*
 * Boots the game under Robolectric on a landscape tablet screen and steps frames until the coin
 * sound can be looked up. It then checks that three sound constants each give their own file path.
 */
package com.garlevel.util;

import static org.junit.Assert.assertEquals;

import com.garlevel.resorttycoon.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sounds that the game loads as it boots, each at the index that its events play. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SoundManagerTest {

	@Test
	public void theClosedBannerAndTheCoinUpdateEachHaveTheirOwnSound() throws Exception {
		Start.Host host = new Start.Host();
		SoundManager sounds = SoundManager.getInstance();
		// At most 400 frames with a 5 ms pause each, so a load that never finishes fails at the
		// asserts instead of hanging.
		for (int i = 0; i < 400 && !loaded(sounds); i++) {
			host.frames(1);
			Thread.sleep(5);
		}
		assertEquals("sound/Closed_Banner_Sound.ogg", sounds.getFile(SoundManager.HOTEL_CLOSED_SOUND).getPath());
		assertEquals("sound/bg_2nd_Resort.ogg", sounds.getFile(SoundManager.BG_SOUND_2ND_RESORT).getPath());
		assertEquals("sound/Hud_Coin_Gems_Update.ogg", sounds.getFile(SoundManager.COIN_GAIN_SOUND).getPath());
	}

	/**
	 * An IndexOutOfBoundsException from getFile counts as not loaded yet, the same as null.
	 */
	private static boolean loaded(SoundManager sounds) {
		try {
			return sounds.getFile(SoundManager.COIN_GAIN_SOUND) != null;
		} catch (IndexOutOfBoundsException e) {
			return false;
		}
	}
}
