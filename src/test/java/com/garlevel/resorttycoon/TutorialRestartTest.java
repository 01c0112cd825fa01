package com.garlevel.resorttycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.resorttycoon.menus.DailyRewardScreen;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.menus.MainMenu;
import com.garlevel.resorttycoon.utility.TutorialHelp;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** A new player leaves mid-way through the first day's tutorial; after a restart its place comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TutorialRestartTest {

	private static String place() {
		return TutorialHelp.HELP_INDEX + " " + Arrays.toString(TutorialHelp.tutArray);
	}

	/** Frames until a tutorial step waits for the player; its id. */
	private static int nextStep(Start.Host host) {
		HotelIntroductionMenu help = HotelIntroductionMenu.getInstance();
		for (int f = 0; f < 600 && !(ResortTycoonEngine.getEngineState() == 5 && help.getIndexID() >= 0); f++)
			host.frames(1);
		host.frames(15);
		return help.getIndexID();
	}

	@Test
	public void a_aNewPlayerLeavesMidWayThroughTheFirstDaysTutorial() throws Exception {
		Start.Host host = Resort0.newPlayerOnTheMap();
		assertTrue(Resort0.enterResort(host, 0));
		// steps 1 to 4: the welcome, the trolley, the guest at the reception, the guest's room
		for (int step = 1; step <= 4; step++) {
			assertEquals(step, nextStep(host));
			assertTrue(Resort0.answerTutorial(host));
			host.frames(2);
		}
		assertEquals(5, TutorialHelp.HELP_INDEX);
		// leaves as a player does: Back (the pause menu), Quit, the daily reward, the main menu, Exit
		host.back();
		host.frames(10);
		Resort0.tap(host, ResortTycoonEngine.getInstance(), "pauseContainer", 6);
		assertTrue(Resort0.until(host, 4, 400));
		host.frames(10);
		Resort0.tap(host, DailyRewardScreen.getInstance(), "dailyRewardsContainer", 108);
		assertTrue(Resort0.until(host, Constants.STATE_MAIN_MENU, 400));
		host.frames(20);
		System.setProperty("test.tutorial", place());
		Resort0.quitThroughExit(host);
		Start.Host.keepData("tutorial");
	}

	@Test
	@Config(instrumentedPackages = "restart")
	public void b_afterARestartTheTutorialsPlaceComesBack() throws Exception {
		Start.Host host = Resort0.restartAtMainMenu("tutorial");
		assertEquals(System.getProperty("test.tutorial"), place());

		// the first day is played again from its start, and so are its steps (the engine clears
		// steps 1-18 while step 19, past the first day, is not shown); they go on as before
		Resort0.tap(host, MainMenu.getInstance(), "mainMenuContainer", 7);
		assertTrue(Resort0.until(host, 8, 100));
		assertTrue(Resort0.enterResort(host, 0));
		for (int step = 1; step <= 5; step++) {
			assertEquals(step, nextStep(host));
			assertTrue(Resort0.answerTutorial(host));
			host.frames(2);
		}
		host.shot("tutorial_again");
	}
}
