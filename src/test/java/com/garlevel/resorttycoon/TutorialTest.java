/*
 * Drives a new player into resort 0 and follows the first day's tutorial frame by frame. It waits
 * for engine state 5 with step 1 shown, then checks that the stored "helpindex" record matches the
 * live help index and flag array. Each waiting step is answered and its id recorded until step 9
 * is in the list. One stray tap on step 3 shows that a step moves on only for the tap it asks for.
 */
package com.garlevel.resorttycoon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.utility.TutorialHelp;

/** The tutorial that guides a new player's first day in resort 0. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TutorialTest {

	@Test
	public void itsStepsAdvanceOnTheTapsTheyAskForAndTheHelpIndexIsKept() throws Exception {
		Start.Host host = Resort0.newPlayerOnTheMap();
		assertTrue(Resort0.enterResort(host, 0));
		HotelIntroductionMenu help = HotelIntroductionMenu.getInstance();
		// The 40-frame cap lets a tutorial that never opens fail on the next assert instead of
		// looping forever.
		for (int f = 0; f < 40 && ResortTycoonEngine.getEngineState() != 5; f++)
			host.frames(1);
		assertEquals(5, ResortTycoonEngine.getEngineState());
		assertEquals(1, help.getIndexID());

		// the map kept the help index and the flags when the player entered the resort
		byte[] kept = com.garlevel.util.Util.getRmsData("helpindex");
		assertNotNull(kept);
		ByteArrayInputStream in = new ByteArrayInputStream(kept);
		// The record holds the int first and the boolean array after it, so they are read from the
		// one stream in that order.
		assertEquals(TutorialHelp.HELP_INDEX, com.garlevel.miniframework.Util.readInt(in, 4));
		assertEquals(TutorialHelp.tutArray.length, com.garlevel.miniframework.Util.readBooleanArray(in).length);

		List<Integer> steps = new ArrayList<>();
		boolean missed = false;
		// The 3000-frame cap bounds the run, and the loop stops once step 9 has been recorded.
		for (int f = 0; f < 3000 && !steps.contains(9); f++) {
			host.frames(1);
			// An index id below zero means no step is shown, and any other engine state means no
			// step is waiting.
			if (ResortTycoonEngine.getEngineState() != 5 || help.getIndexID() < 0)
				continue;
			// Both values are taken before answering so that the assert after it can require both
			// to change.
			int step = help.getIndexID(), index = TutorialHelp.HELP_INDEX;
			host.frames(15);
			if (step == 3 && !missed) {
				// a tap away from the reception the arrow points at leaves the step waiting
				host.tap(Constants.SCREEN_WIDTH * 3 / 4, Constants.SCREEN_HEIGHT * 7 / 8);
				host.frames(5);
				assertEquals(5, ResortTycoonEngine.getEngineState());
				assertEquals(3, help.getIndexID());
				// The flag keeps the stray tap to a single time even if step 3 comes round again.
				missed = true;
			}
			assertTrue(Resort0.answerTutorial(host));
			host.frames(2);
			assertTrue("step " + step + " did not move on", help.getIndexID() != step && TutorialHelp.HELP_INDEX != index);
			steps.add(step);
		}
		assertArrayEquals(new Integer[] { 1, 2, 3, 4, 5, 6, 7, 8, 9 }, steps.toArray());
		// HELP_INDEX is not the step id: after nine answered steps it reads 4.
		assertEquals(4, TutorialHelp.HELP_INDEX);
	}
}
