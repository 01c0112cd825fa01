package com.garlevel.resorttycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import com.facebook.login.LoginManager;
import com.facebook.share.widget.ShareDialog;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.menus.DayCompleteClass;
import com.garlevel.resorttycoon.menus.GameProgressReview;
import com.garlevel.resorttycoon.menus.GooglePlayServicesMenu;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.ResortBuildingPercent;
import com.garlevel.resorttycoon.menus.UpgradeInfoPopup;
import com.garlevel.resorttycoon.menus.customisedMenu.GemsRewardCustomCtrlClass;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.ShopSerialize;

/**
 * The day-complete screen of later days, reached quickly: the day starts from the hotel preview and
 * its counters are set through the game's records as it begins (every guest served, or the clock
 * run out), so it ends at once. The perfection rewards for each condition, the other resorts'
 * profit, the revenue graph, Play Games, the Facebook share and the video button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DayCompleteTest {

	/**
	 * From the hotel preview: the green play button and the stock filler's start; on the day's first
	 * frame the counters are set (all served: the quota met; else the clock run out), with the
	 * day's happiness; then the day ends and the win screen's stars play.
	 */
	private static DayCompleteClass playDay(Start.Host host, boolean allServed, int happiness) throws Exception {
		assertTrue("the day runs", Resort0.startDay(host));
		int guests = CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel();
		if (allServed) {
			CustomerGenerateion.setGeneratedCustomerCount(guests);
			Resort0.setField(CustomerGenerateion.class, "actualCustomerInHotel", guests);
		} else
			ResortTycoonEngine.totalfps = 0;
		ResortTycoonEngine.getInstance().setLevelRating(happiness);
		for (int i = 0; i < 600 && ResortTycoonEngine.getEngineState() != 4; i++)
			host.frames(1);
		assertEquals("day complete", 4, ResortTycoonEngine.getEngineState());
		assertEquals("no guest came", 0, CustomerGenerateion.getCustomerVector().size());
		DayCompleteClass win = DayCompleteClass.getInstance();
		for (int i = 0; i < 300 && !win.isGameWinStarAnimOver(); i++)
			host.frames(1);
		assertTrue("stars played", win.isGameWinStarAnimOver());
		return win;
	}

	/** The perfection popup's gems for the day, its two ticks, and the claim that flies them to the HUD. */
	private static void perfection(Start.Host host, DayCompleteClass win, int gems, boolean allServed, boolean happy, String shot) throws Exception {
		for (int i = 0; i < 100 && !(Boolean) Resort0.field(win, "isShowReward"); i++)
			host.frames(1);
		assertTrue("perfection popup", (Boolean) Resort0.field(win, "isShowReward"));
		host.frames(30);
		host.shot(shot);
		assertEquals(gems, ((Number) Resort0.field(DayCompleteClass.class, "_totalGems")).intValue());
		assertEquals("all served", allServed, Resort0.field(GemsRewardCustomCtrlClass.class, "isServeAllCust"));
		assertEquals("full happiness", happy, Resort0.field(GemsRewardCustomCtrlClass.class, "is100Per_Happiness"));
		int before = ShopSerialize.getTOTAL_GEMS();
		Resort0.tap(host, win, "gemsRewadedContainer", 36);
		for (int i = 0; i < 200 && ((Boolean) Resort0.field(win, "isShowPopupForSomtTime") || ShopSerialize.getTOTAL_GEMS() == before); i++)
			host.frames(1);
		assertEquals("the gems reach the HUD", before + gems, ShopSerialize.getTOTAL_GEMS());
		host.frames(10);
	}

	private static void next(Start.Host host, DayCompleteClass win, int day) throws Exception {
		Resort0.tap(host, win, "gameWinContainer", 46);
		assertTrue("day " + day + " preview", Resort0.until(host, 11, 600));
		assertEquals(day, ResortTycoonCanvas.getcurrentRestorant().getCuranetDay());
		host.frames(20);
		// from day 7 the preview may open with a recommended upgrade: the player closes it
		if ((Integer) Resort0.field(HotelPreview.getInstance(), "currentState") == 2) {
			Resort0.tap(host, UpgradeInfoPopup.getInstance(), "upgradeinfoContainer", 20);
			host.frames(10);
		}
	}

	@Test
	public void perfectionRewardsOtherResortsGraphPlayGamesFacebookAndVideo() throws Exception {
		Start.Host host = ReturningPlayer.atThePreview(5);
		// the player owns the second resort too
		((ShopSerialize) ResortTycoonCanvas.getRestaurantVector().elementAt(1)).setIsForSale(false);
		float coins = ShopSerialize.getTOTAL_INCOME();

		// every guest served with full happiness: both rewards, 5 + 5 gems
		DayCompleteClass win = playDay(host, true, 100);
		host.frames(40);
		host.shot("dayComplete5");
		perfection(host, win, 10, true, true, "perfection_both");

		// the other resort's average profit is shown and added to the coins
		int other = ResortBuildingPercent.totalAvargeProfit[1];
		assertTrue(other > 0);
		assertEquals(ResortTycoonCanvas.getpreciousVal((float) other) + " @",
				((TextControl) Resort0.control(win, "gameWinContainer", 16)).getText());
		assertEquals(coins + other, ShopSerialize.getTOTAL_INCOME(), 0.01);
		// its details (i) and back
		Resort0.tap(host, win, "gameWinContainer", 44);
		host.frames(20);
		assertEquals(2, win.getCurrentState());
		host.shot("otherResorts");
		Resort0.tap(host, win, "otherResortDetailContainer", 7);
		host.frames(10);
		assertEquals(0, win.getCurrentState());

		// the revenue graph and back
		Resort0.tap(host, win, "gameWinContainer", 43);
		assertTrue(Resort0.until(host, 20, 10));
		host.frames(20);
		host.shot("revenueGraph");
		Resort0.tap(host, GameProgressReview.getInstance(), "progressMapContainer", 3);
		assertTrue(Resort0.until(host, 15, 10));
		assertEquals(4, ResortTycoonEngine.getEngineState());

		// Play Games (signed in at launch through the stand-in): its menu, and back
		Resort0.tap(host, win, "gameWinContainer", 35);
		assertTrue(Resort0.until(host, 21, 10));
		host.frames(10);
		host.shot("dayCompletePlayGames");
		Resort0.tap(host, GooglePlayServicesMenu.getInstance(), "googlePlayServicesContainer", 14);
		assertTrue(Resort0.until(host, 15, 10));

		// Facebook: the first tap logs in (the stand-in succeeds): 100 gems once; the next shares
		LoginManager.askedPermissions.clear();
		ShareDialog.sharedLinks.clear();
		int gems = ShopSerialize.getTOTAL_GEMS();
		Resort0.tap(host, win, "gameWinContainer", 40);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(java.util.Arrays.asList("public_profile"), LoginManager.askedPermissions);
		assertEquals(gems + 100, ShopSerialize.getTOTAL_GEMS());
		assertEquals(Constants.NON_REWARDED_VIDEO_IMG.getImage(), Resort0.field(Resort0.control(win, "gameWinContainer", 41), "icon"));
		Resort0.tap(host, win, "gameWinContainer", 40);
		for (int i = 0; i < 100 && ShareDialog.sharedLinks.isEmpty(); i++)
			Thread.sleep(10);
		assertEquals(1, ShareDialog.sharedLinks.size());
		assertEquals(gems + 100, ShopSerialize.getTOTAL_GEMS());

		// the video button: its offer, then no video loaded: the game's own message; the screen stays
		Resort0.tap(host, win, "gameWinContainer", 47);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Watch Video and Get 100 Coins", shadowOf(offer).getMessage().toString());
		coins = ShopSerialize.getTOTAL_INCOME();
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog none = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(none != offer && none.isShowing());
		assertEquals("Sorry! No Videos available at this time. Please come back later.", shadowOf(none).getMessage().toString());
		none.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		assertFalse(DayCompleteClass.isDayCompleteRewared);
		assertEquals(coins, ShopSerialize.getTOTAL_INCOME(), 0);
		host.frames(5);
		assertEquals(15, ResortTycoonCanvas.getCanvasState());
		assertEquals(4, ResortTycoonEngine.getEngineState());

		// day 6: the clock runs out with full happiness, not every guest served: 5 gems
		next(host, win, 6);
		win = playDay(host, false, 100);
		perfection(host, win, 5, false, true, "perfection_happiness");

		// day 7: every guest served, happiness short of full: 5 gems
		next(host, win, 7);
		win = playDay(host, true, 80);
		perfection(host, win, 5, true, false, "perfection_served");
	}
}
