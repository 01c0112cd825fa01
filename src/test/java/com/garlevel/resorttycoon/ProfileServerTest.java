/*
 * Drives the game against the local profile server through four tests that must run in name order.
 * Test a creates a user, keeps its id in the system property test.firstUserId, and saves progress
 * on quit. Tests b, c and d each start a new player at the main menu, whose boot finds that same
 * player, and answer the old-save dialog. They then either sync the server's progress, delete the
 * local profile, or sync a profile deleted meanwhile by a direct HTTP call. Taps aim at computed
 * control centres, and until polls frames while server replies arrive on other threads.
 */
package com.garlevel.resorttycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.garlevel.localserver.LocalServer;
import com.garlevel.menu.ProfileDeleteButton;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.resorttycoon.menus.MainMenu;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Util;
import com.nordelio.RestHelper;
import com.server.ServerConstant;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

/** The player's profile on the game's server (the local stand-in that Start.Host runs). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ProfileServerTest {

	/** Runs frames until the condition holds; the server answers on its own threads. */
	static void until(Start.Host host, BooleanSupplier condition, int maxFrames) throws Exception {
		// The sleep gives the server's threads time between frames. For example, maxFrames 200
		// waits at least about one second before failing, but the loop stops as soon as the
		// condition holds.
		for (int i = 0; i < maxFrames && !condition.getAsBoolean(); i++) {
			host.frames(1);
			Thread.sleep(5);
		}
		// Checked again after the loop, so a timeout fails the test instead of returning quietly.
		assertTrue("condition not reached", condition.getAsBoolean());
	}

	@Test
	public void a_theBootGivesANewPlayerAUserIdAndQuittingStoresTheProgress() throws Exception {
		Start.Host host = Resort0.newPlayerAtMainMenu();
		// The session id appears once the boot's server call has answered, and only then are the
		// profile fields below filled.
		until(host, () -> RestHelper.backend_sessionID != null, 200);
		int userId = Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid());
		assertTrue(userId > 0);
		assertTrue(ServerConstant.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API);
		assertTrue(ServerConstant.USER_PROFILE.getSecreteKeyDeleteion().length() > 0);
		// the id is kept in the profile record, so the next launch sends it
		assertNotNull(Util.getRmsData(ServerConstant.USER_PROFILE_RMS));
		// Tests b to d read this property to learn the first user's id, so this test must run
		// first, which the name-ascending sorter gives.
		System.setProperty("test.firstUserId", "" + userId);

		// this player's progress, then Exit: the quit dialog's yes stores it on the server
		ResortTycoonActivity.setTotalIncome(12345);
		// Control 10 of the main menu container is tapped as Exit, at its absolute position plus
		// half its size.
		Control exit = com.garlevel.miniframework.Util.findControl(mainMenu(), 10);
		host.tap(com.garlevel.miniframework.Util.getActualX(exit) + exit.getWidth() / 2,
				com.garlevel.miniframework.Util.getActualY(exit) + exit.getHeight() / 2);
		until(host, () -> ShadowAlertDialog.getLatestAlertDialog() != null, 100);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Forty frames with 25 ms sleeps, about one second, let the save request finish before the
		// test ends. Nothing is asserted on it here.
		for (int i = 0; i < 40; i++) {
			host.frames(1);
			Thread.sleep(25);
		}
	}

	/**
	 * A new install signed in to the same Play Games player: the server answers that the player's
	 * id belongs to the first user (208); the player keeps the choice for later, opens the sync
	 * screen and takes the server's progress.
	 */
	@Test
	@Config(instrumentedPackages = "restart")
	public void b_theSyncScreenFetchesTheProgressStoredByTheFirstDevice() throws Exception {
		Start.Host host = Resort0.newPlayerAtMainMenu();
		until(host, () -> oldSaveDialog() != null, 300);
		// The new install holds its own id at first; it takes the first user's id only after the
		// sync, as checked below.
		assertNotEquals(System.getProperty("test.firstUserId"), ServerConstant.USER_PROFILE.getDeviceid());
		// The negative button keeps the choice for later, which leaves the sync icon shown.
		oldSaveDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		host.frames(2);
		assertTrue(ServerConstant.show_sync_icon);

		takeTheServersProgress(host);
		assertTrue(GameActivity.getInstance().getPd().isShowing());
		until(host, () -> !GameActivity.getInstance().getPd().isShowing(), 300);
		assertEquals(System.getProperty("test.firstUserId"), ServerConstant.USER_PROFILE.getDeviceid());
		// 12345 is the income test a set before quitting, so matching it shows the progress came
		// from the server.
		assertEquals(12345f, ResortTycoonActivity.getTotalIncome(), 0f);
		assertEquals(0, MainMenu.getInstance().getMenuState());
		assertEquals(Constants.STATE_MAIN_MENU, ResortTycoonCanvas.getCanvasState());
	}

	/**
	 * A fourth install finds the first user's old save, which that user's device deletes before the
	 * player takes it: the server refuses the profile and the sync's progress dialog closes.
	 */
	@Test
	@Config(instrumentedPackages = "restart3")
	public void d_takingAProfileDeletedMeanwhileClosesTheProgressDialog() throws Exception {
		Start.Host host = Resort0.newPlayerAtMainMenu();
		until(host, () -> oldSaveDialog() != null, 300);
		oldSaveDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		host.frames(2);
		// The base URL comes from the LocalServer.SETTING property. Deleting the first user's
		// profile here means the sync below asks for a profile that no longer exists.
		HttpURLConnection delete = (HttpURLConnection) new URL(System.getProperty(LocalServer.SETTING) + "/DeleteProfile.php")
				.openConnection();
		delete.setDoOutput(true);
		delete.getOutputStream().write(("{\"userId\":" + System.getProperty("test.firstUserId") + "}").getBytes("UTF-8"));
		assertEquals(200, delete.getResponseCode());
		takeTheServersProgress(host);
		// Only the progress dialog closing is required; reaching it within 300 frames passes.
		until(host, () -> !GameActivity.getInstance().getPd().isShowing(), 300);
	}

	/** SYNC, "On the Server" and Yes: the progress dialog shows while the server is asked. */
	private static void takeTheServersProgress(Start.Host host) throws Exception {
		int w = Constants.MENU_SQUARE_BUTTON.getWidth(), h = Constants.MENU_SQUARE_BUTTON.getHeight();
		// The sync button's centre is the right edge less one width and a scaled 20 margin, plus
		// half a width, in the third row down. For example, with width 100, a scaled margin of 20
		// and a 1280 screen, x = 1280 - 100 - 20 + 50 = 1210.
		host.tap(Constants.SCREEN_WIDTH - w - Util.getScaleValue(20, Constants.xScale) + w / 2,
				2 * h + Util.getScaleValue(10, Constants.yScale) + h / 2);
		host.frames(2);
		assertEquals(2, MainMenu.getInstance().getMenuState());
		host.shot("sync_screen");
		Field f = MainMenu.class.getDeclaredField("sync_data_container");
		f.setAccessible(true);
		// Control 177 of the sync container is the "On the Server" choice. The container is read
		// by reflection because the field is private.
		Control fromServer = com.garlevel.miniframework.Util.findControl((Container) f.get(MainMenu.getInstance()), 177);
		host.tap(com.garlevel.miniframework.Util.getActualX(fromServer) + fromServer.getWidth() / 2,
				com.garlevel.miniframework.Util.getActualY(fromServer) + fromServer.getHeight() / 2);
		host.frames(2);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("This will replace data on your device with the one on the server. Continue?",
				shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.frames(1);
	}

	private static AlertDialog oldSaveDialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Matching on the title means an unrelated latest dialog gives null, so until keeps
		// waiting.
		return d != null && "OLD SAVE FOUND!".equals(shadowOf(d).getTitle().toString()) ? d : null;
	}

	private static Container mainMenu() throws Exception {
		Field f = MainMenu.class.getDeclaredField("mainMenuContainer");
		f.setAccessible(true);
		return (Container) f.get(MainMenu.getInstance());
	}

	@Test
	@Config(instrumentedPackages = "restart2")
	public void c_deletingTheProfileWipesTheLocalSave() throws Exception {
		Start.Host host = Resort0.newPlayerAtMainMenu();
		until(host, () -> RestHelper.backend_sessionID != null, 200);
		// The language choice is stored locally before the deletion; its absence afterwards shows
		// the local save was wiped.
		assertNotNull(GlobalStorage.getInstance().getValue(ResortTycoonCanvas.languageSelected));
		// the old save's question (this Play Games player's id is the first user's) comes first: No
		until(host, () -> oldSaveDialog() != null, 300);
		oldSaveDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		host.frames(1);

		ProfileDeleteButton button = ProfileDeleteButton.getInstance();
		// The delete button is third from the right: three widths and a scaled 10 margin in from
		// the edge, then half a width to its centre. Its y is half its height plus 5.
		int x = Constants.SCREEN_WIDTH - button.getButtonWidth() * 3 - Util.getScaleValue(10, Constants.xScale)
				+ button.getButtonWidth() / 2;
		host.tap(x, button.getButtonHeight() / 2 + 5);
		host.frames(3);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(confirm.isShowing());
		// This confirm dialog uses its own layout, so its button is found by view id rather than
		// as an AlertDialog button.
		confirm.findViewById(R.id.btn_confirm).performClick();

		until(host, () -> "Profile deleted successfully.".equals(message(ShadowAlertDialog.getLatestAlertDialog())), 200);
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.frames(1);

		assertNull(GlobalStorage.getInstance().getValue(ResortTycoonCanvas.languageSelected));
		assertNull(Util.getRmsData(ServerConstant.USER_PROFILE_RMS));
		// A finished delete also finishes the activity.
		assertTrue(host.activity().isFinishing());
	}

	static String message(AlertDialog d) {
		// Concatenating with an empty string turns a null message into "null" instead of throwing,
		// so the equality check in until simply keeps failing until the message appears.
		return d == null ? null : "" + shadowOf(d).getMessage();
	}

	private static ShadowAlertDialog shadowOf(AlertDialog d) {
		return org.robolectric.Shadows.shadowOf(d);
	}
}
