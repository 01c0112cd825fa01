package com.garlevel.resorttycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.util.SoundManager;

/** The pause menu of a running day: resume, the sound toggle, and quit with the trolley emptied. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PauseTest {

	@Test
	public void resumeSoundAndQuitEmptyingTheTrolley() throws Exception {
		Start.Host host = Resort0.newPlayerOnTheMap();
		assertTrue(Resort0.enterResort(host, 0));
		// the tutorial, until the first guest's luggage is on the trolley and the day runs
		for (int i = 0; i < 600 && !(ResortTycoonEngine.getEngineState() == 0 && !Trolley.getInstance().getTrollyObject().isEmpty()); i++) {
			host.frames(5);
			Resort0.answerTutorial(host);
		}
		assertEquals(0, ResortTycoonEngine.getEngineState());
		assertTrue(!Trolley.getInstance().getTrollyObject().isEmpty());

		assertTrue("paused", Resort0.pause(host));
		int clock = ResortTycoonEngine.totalfps;
		host.frames(20);
		assertEquals("the day's clock stops while paused", clock, ResortTycoonEngine.totalfps);

		boolean sound = SoundManager.getInstance().isSoundOff();
		Resort0.tap(host, ResortTycoonEngine.getInstance(), "pauseContainer", 5);
		host.frames(2);
		assertNotEquals(sound, SoundManager.getInstance().isSoundOff());
		Resort0.tap(host, ResortTycoonEngine.getInstance(), "pauseContainer", 5);
		host.frames(2);
		assertEquals(sound, SoundManager.getInstance().isSoundOff());

		Resort0.tap(host, ResortTycoonEngine.getInstance(), "pauseContainer", 4);
		host.frames(20);
		assertEquals(0, ResortTycoonEngine.getEngineState());
		assertTrue(ResortTycoonEngine.totalfps < clock);

		assertTrue("paused", Resort0.pause(host));
		Resort0.tap(host, ResortTycoonEngine.getInstance(), "pauseContainer", 6);
		host.frames(2);
		assertTrue(Trolley.getInstance().getTrollyObject().isEmpty());
		// a first day of the first resort quits through the menu loading (state 7), not the next-day loading
		assertEquals(7, ResortTycoonCanvas.getCanvasState());
		for (int i = 0; i < 400 && ResortTycoonCanvas.getCanvasState() == 7; i++)
			host.frames(1);
		// the menu loading ends on the daily reward, due to a new player
		assertEquals(4, ResortTycoonCanvas.getCanvasState());
	}
}
