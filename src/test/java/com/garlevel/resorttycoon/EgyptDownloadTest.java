package com.garlevel.resorttycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.garlevel.localserver.LocalServer;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.menus.HeroSelectionMenu;
import com.garlevel.resorttycoon.menus.MainMenu;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.ZipAndUnzipUtil;
import com.garlevel.resorttycoon.view.DemoScreen;
import com.garlevel.resorttycoon.view.Map;
import com.server.ServerConstant;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;

/** The Egypt resort's art comes from the game's server as a zip when the player first picks it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EgyptDownloadTest {

	private static void tap(Start.Host host, Object owner, String field, int id) throws Exception {
		Field f = owner.getClass().getDeclaredField(field);
		f.setAccessible(true);
		Control c = Util.findControl((Container) f.get(owner), id);
		host.tap(Util.getActualX(c) + c.getWidth() / 2, Util.getActualY(c) + c.getHeight() / 2);
	}

	private static void tapResort(Start.Host host, int resort) {
		int[] r = Constants.HOTELS_POSITION[resort];
		host.tap(r[0] + r[2] / 2, r[1] + r[3] / 2);
	}

	/**
	 * A player who has played the first resort's first day (the map's tutorial is behind them)
	 * and earned the Egypt resort's price; the game saves it as it saves a day's end. The player
	 * quits through Exit, which stores the progress on the server, whose profile the next boot reads.
	 */
	@Test
	public void a_aPlayerPlaysTheFirstResortAndEarnsEgyptsPrice() throws Exception {
		Start.Host host = Resort0.newPlayerAtMainMenu();
		tap(host, MainMenu.getInstance(), "mainMenuContainer", 6);
		ProfileServerTest.until(host, () -> ResortTycoonCanvas.getCanvasState() == 10, 50);
		tap(host, HeroSelectionMenu.getInstance(), "heroSlelectionConatiner", 2);
		ProfileServerTest.until(host, () -> ResortTycoonCanvas.getCanvasState() == 8, 50);
		host.frames(40);
		tapResort(host, 0);
		ProfileServerTest.until(host, () -> ResortTycoonCanvas.getCanvasState() == 15, 400);
		// what the first day's end gives: the day's tutorial is done, and the coins
		CustomerGenerateion.getInstance().setShowTutorailHelp(true);
		ShopSerialize.setTOTAL_INCOME(LevelCreator.RESTAURANT_PRICE_IN_COINS[3]);
		ResortTycoonCanvas.saveRms();
		// the player quits: the pause menu's quit, the daily reward collected, the main menu, Exit
		host.back();
		host.frames(10);
		Resort0.tap(host, ResortTycoonEngine.getInstance(), "pauseContainer", 6);
		assertTrue(Resort0.until(host, 4, 400));
		host.frames(10);
		Resort0.tap(host, com.garlevel.resorttycoon.menus.DailyRewardScreen.getInstance(), "dailyRewardsContainer", 108);
		assertTrue(Resort0.until(host, Constants.STATE_MAIN_MENU, 400));
		host.frames(20);
		Resort0.quitThroughExit(host);
		Start.Host.keepData("egypt");
	}

	/** The player of a_ launches again, opens the map and taps Egypt, which asks to download its data. */
	private static Start.Host atEgyptsQuestion() throws Exception {
		Start.Host.restoreData("egypt");
		Start.Host host = new Start.Host();
		ProfileServerTest.until(host, () -> ResortTycoonCanvas.getCanvasState() == Constants.STATE_MAIN_MENU, 400);
		tap(host, MainMenu.getInstance(), "mainMenuContainer", 7); // the returning player's button
		ProfileServerTest.until(host, () -> ResortTycoonCanvas.getCanvasState() == 8, 100);
		host.frames(40);
		assertFalse(Map.getInstance().isShowHelp());
		assertFalse(Map.getInstance().isEgyptDataAvilable());
		host.shot("egypt_map");

		tapResort(host, 3);
		ProfileServerTest.until(host, () -> "You need to download additional data in order to play this resort"
				.equals(ProfileServerTest.message(ShadowAlertDialog.getLatestAlertDialog())), 50);
		return host;
	}

	@Test
	@Config(instrumentedPackages = "restart")
	public void b_buyingEgyptDownloadsAndUnzipsItsArtAndTheResortOpens() throws Exception {
		Start.Host host = atEgyptsQuestion();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// the game goes on while the archive unzips: held at its file list here, the unzip waits
		// and the download's task still finishes on the main thread
		Field task = Map.class.getDeclaredField("unzipInsatnce");
		task.setAccessible(true);
		synchronized (ZipAndUnzipUtil.getFileNameVector()) {
			ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			ProfileServerTest.until(host, () -> {
				try {
					AsyncTask<?, ?, ?> download = (AsyncTask<?, ?, ?>) task.get(null);
					return download != null && download.getStatus() == AsyncTask.Status.FINISHED;
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}, 600);
			assertFalse(Map.getInstance().isEgyptDataAvilable());
		}
		ProfileServerTest.until(host, () -> Map.getInstance().isEgyptDataAvilable(), 600);
		File art = new File(ZipAndUnzipUtil.getExternalPath(), "hotel_bg4.jpg");
		File artInside = host.activity().getFileStreamPath("hotel_bg4.jpg");
		assertTrue(art.exists() || artInside.exists());

		host.frames(20);
		ProfileServerTest.until(host, () -> "Data downloaded successfully.".equals(ProfileServerTest.message(ShadowAlertDialog.getLatestAlertDialog())), 50);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.frames(1);
		tapResort(host, 3);
		ProfileServerTest.until(host, () -> ResortTycoonCanvas.getCanvasState() == 12, 100);
		assertEquals(3, ResortTycoonCanvas.getRestaurantID());
		host.frames(60);
		host.shot("egypt_demo");
		assertEquals(LevelCreator.RESTAURANT_PRICE_IN_COINS[3], ShopSerialize.getTOTAL_INCOME(), 0);

		// buy: the demo's Buy, then yes in its popup
		int w = Constants.GREEN_BUTTON_IMG.getWidth(), h = Constants.GREEN_BUTTON_IMG.getHeight();
		host.tap(Constants.SCREEN_WIDTH - w / 2, Constants.SCREEN_HEIGHT - h / 2);
		host.frames(20);
		host.shot("egypt_buy");
		Resort0.tap(host, DemoScreen.getInstance(), "container", 5);
		host.frames(5);
		assertEquals(0, ShopSerialize.getTOTAL_INCOME(), 0);
		assertFalse(((ShopSerialize) ResortTycoonCanvas.getRestaurantVector().elementAt(3)).isIsForSale());
		for (int i = 0; i < 600 && ResortTycoonCanvas.getCanvasState() != Constants.STATE_HOTEL_PREVIEW; i++)
			host.frames(1);
		host.frames(20);
		host.shot("egypt_preview");
		assertEquals(Constants.STATE_HOTEL_PREVIEW, ResortTycoonCanvas.getCanvasState());
		assertEquals(3, ResortTycoonCanvas.getRestaurantID());
	}

	@Test
	@Config(instrumentedPackages = "restart2")
	public void c_whenTheFirstAddressFailsTheDownloadTakesTheSecond() throws Exception {
		Start.Host host = atEgyptsQuestion();
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		closed.close();
		ServerConstant.UrlFor_Amazon_ = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
				+ closed.getLocalPort() + "/AssetBundles/RestortTycoon/Egypt_xres.zip";
		ZipAndUnzipUtil.UrlFor_LFC_ = System.getProperty(LocalServer.SETTING) + "/ResortTycoonEgypt/Egypt_xres.zip";
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ProfileServerTest.until(host, () -> Map.getInstance().isEgyptDataAvilable(), 600);
	}
}
