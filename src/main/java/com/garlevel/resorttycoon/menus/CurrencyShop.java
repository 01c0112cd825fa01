/*
 * Runs the in-game currency shop: three tabbed pages for trading gems for coins, buying gem packs
 * through the store, and free rewards such as a social like or a rewarded video. The singleton
 * loads scaled bitmaps, registers them in ResourceManager slots, builds a layout from a menu file
 * and attaches one event handler that dispatches on control ids. Switching pages is two-step:
 * setShopState parks the shop in INIT_STATE with a target page, and the next update call rebuilds
 * that page and commits the state. Paint, pointer and key calls are routed to the layout or, in
 * the combo deal state, to the combo deal menu. A background task can fetch new gem pack amounts
 * from a web service and persist them in GlobalStorage.
 */
package com.garlevel.resorttycoon.menus;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.AsyncTask;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.facebook.FacebookManager;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.FlurryAnalyticsData;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.inapppurchase.ComboDealMenu;
import com.garlevel.resorttycoon.menus.inapppurchase.ComboDealOfferButtonControl;
import com.garlevel.resorttycoon.menus.inapppurchase.IAPConstants;
import com.garlevel.resorttycoon.menus.inapppurchase.LimitedTimeOfferMenu;
import com.garlevel.resorttycoon.menus.inapppurchase.StarterPackMenu;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.ZipAndUnzipUtil;
import com.garlevel.resorttycoon.view.hud.CoinCollection;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every caller shares one instance from getInstance, and much of its state (bitmaps, pack amounts,
 * effect flags, analytics context) is static, so it outlives the instance and is shared across
 * shop sessions.
 */
public class CurrencyShop {

	/**
	 * Control id of the back button in the layout; the event handler routes it to BackToGame.
	 */
	protected static final int BACK_KEY = 30;
	/**
	 * Control ids of the three page tabs; their events arrive with event id 2 and switch pages
	 * through setShopState.
	 */
	protected static final int BUY_COIN_ID = 160;
	protected static final int BUY_GEMS_ID = 161;
	protected static final int FREE_SHOP_ID = 162;

	/**
	 * Page states; the code that picks what to draw and which input path to take reads these
	 * through currentState.
	 */
	public static final int COIN_BUY_STATE = 0;

	public static final int GEMS_BUY_STATE = 1;

	public static final int FREE_BUY_STATE = 2;

	/**
	 * Transitional state set by setShopState; while it holds, update rebuilds the page named by
	 * actualState and then leaves it.
	 */
	public static final int INIT_STATE = 3;
	/**
	 * Overlay state entered from the combo pack button; paint dims the shop and draws the combo
	 * deal menu on top, and pointer input goes only to that menu.
	 */
	public static final int COMBO_DEAL_STATE = 4;

	public static final int IDENTIFER_BEST_VALUE_CONTROL = 250;
	
	/**
	 * Bitmaps built by loadImages at sizes scaled per resolution directory and language;
	 * loadShopContainer and reallignAndPrepareDisplay hand them to controls, so loadImages must
	 * run before either.
	 */
	private static Bitmap coinPack_1_icon;
	private static Bitmap coinPack_2_icon;
	private static Bitmap coinPack_3_icon;
	private static Bitmap gemsPack_1_icon;
	private static Bitmap gemsPack_2_icon;
	private static Bitmap gemsPack_3_icon;
	private static Bitmap gemsPack_4_icon;

	private static Bitmap yellowButtonImg;
	private static Bitmap yellowButtonPressedImg;
	private static Bitmap blueStrip;
	private static Bitmap facebookImg;
	private static Bitmap cardIm;
	private static Bitmap gems_card_bg;

	private static Bitmap greenButton;
	private static Bitmap greenButtonSelecytion;

	private static Bitmap removeAdsIcon;

	/**
	 * Coins granted by each coin pack; the matching gem prices are the instance fields
	 * coinPack1_Cost to coinPack4_Cost, so pack 1 trades 100 gems for 200 coins.
	 */
	public static int coinPack1 = 200;
	public static int coinPack2 = 600;
	public static int coinPack3 = 1500;
	public static int coinPack4 = 1700;

	/**
	 * Reference coin amounts shown struck through and used to compute the bonus percentage, e.g.
	 * 600 against 500 shows a 20% bonus.
	 */
	public static int coinPack2_ORIRGNAL_PACK = 500;
	public static int coinPack3_ORIRGNAL_PACK = 1000;

 
	/**
	 * Gems granted by each store pack, with a fallback dollar price used only when the store has
	 * not reported a localized price for the SKU; load and setGemsPackPrice may replace the
	 * amounts at runtime.
	 */
	public static int gemsPack4 = 8450;
	public static double gemsPack4_Cost = 9.99;

	public static int gemsPack3 = 3150;
	public static double gemsPack3_Cost = 3.99;

	public static int gemsPack2 = 1400;
	public static double gemsPack2_Cost = 1.99;

	public static int gemsPack1 = 650;
	public static double gemsPack1_Cost = 0.99;

	/**
	 * Reference gem amounts for the struck-through label and bonus figure; gemsPack1_OLD is never
	 * read because the first card shows no old amount or bonus.
	 */
	private static int gemsPack4_OLD = 6500;
	private static int gemsPack3_OLD = 2600;
	private static int gemsPack2_OLD = 1300;
	private static int gemsPack1_OLD;

	/**
	 * Fallback price text for the remove-ads button when the store price map has no entry for its
	 * SKU.
	 */
	public static double removeAds_Cost = .99;
	
	
	// combo pack
	public static int comboPack = 48750;
	/**
	 * Fallback price and amounts for the combo pack card; comboPack_OLD feeds its bonus figure,
	 * 48750 against 32500 giving 50%.
	 */
	public static double comboPack_Cost = 49.99;
	private static int comboPack_OLD = 32500;
	
	

	// prime pack
	public static int premiumPack = 24500;
	/**
	 * Fallback price and amounts for the premium card; 24500 against 16250 gives 150 after integer
	 * division, shown as 50%.
	 */
	public static double premiumPack_Cost = 24.99;
	private static int premiumPack_OLD = 16250;
	
	
	/**
	 * Offer button drawn at the bottom right of the shop while a starter or limited-time offer is
	 * open; loadShopMenu positions it.
	 */
	private ComboDealOfferButtonControl comboDealButton = new ComboDealOfferButtonControl();

	/**
	 * Context for the shop-opened analytics event, stored by setotherInfo and read only by
	 * fetchEvent.
	 */
	private static String itemName;
	private static int itemUpgradeCount;

	private static String recommItemName;
	private static int recommItemUpgradeCount;

	private static String sourceString;

	/**
	 * Cooldown for the reward fly-out: showCurrencyRecevedEffect sets the flag and zeroes the
	 * counter, update counts frames and clears the flag at 20, so rapid taps produce at most one
	 * effect per 20 updates.
	 */
	private static int effectPlayCounter;
	private static boolean addAlreadyAnEffect = false;

	/**
	 * actualState is the page requested by setShopState, currentState the page now displayed or
	 * INIT_STATE while a rebuild is pending.
	 */
	private int actualState;
	private int currentState;

	/**
	 * Position and height of title control 59, refreshed on every paint to place the two white
	 * separator lines.
	 */
	private int parentHeight;
	private int parentY;

	/**
	 * Gem prices of the coin packs, checked against and deducted from the player's gem total in
	 * the event handler.
	 */
	private int coinPack1_Cost  = 100;
	private int coinPack2_Cost  = 250;
	private int coinPack3_Cost  = 500;
	private int coinPack4_Cost  = 1000;

	/**
	 * Endpoint for the pack-amount service, built from the resorttycoon.server system property
	 * (with a default base when unset) plus a fixed service path; doInBackground reads this field
	 * directly.
	 */
	public static String urlForDataSegWebService = System.getProperty("resorttycoon.server", "http://dataservice.example/") + "/index.php/webservice/dataWebService/getDataSystem";
	
	private static CurrencyShop shop;

	/**
	 * GlobalStorage keys under which the four gem pack amounts persist across launches.
	 */
	private String _gemsPack1_Str = "resortGemsPack1";
	private String _gemsPack2_Str = "resortGemsPack2";
	private String _gemsPack3_Str = "resortGemsPack3";
	private String _gemsPack4_Str = "resortGemsPack4";
	
	int index = 0;
	
	/**
	 * Set once setGemsPackPrice accepts a four-value update; checkForNewPacks stops fetching after
	 * that.
	 */
	private boolean isChangeSucessfully = false;
	/**
	 * Private so the only instance comes from getInstance.
	 */
	private CurrencyShop() {

	}

	/**
	 * Creates the instance lazily on first call; there is no synchronization, so it assumes
	 * single-threaded access.
	 */
	public static CurrencyShop getInstance() {
		if (shop == null) {
			shop = new CurrencyShop();
		}
		return shop;
	}

	 

	/**
	 * Syncs each gem pack amount with GlobalStorage: a stored value overrides the static default,
	 * otherwise the default is written so later launches read the same number. Stored values are
	 * cast to Integer, so anything else under those keys would throw ClassCastException.
	 */
	public void load() {
 
		if (GlobalStorage.getInstance().getValue(_gemsPack1_Str) != null) {
			gemsPack1 = (Integer) GlobalStorage.getInstance().getValue(
					_gemsPack1_Str);
		} else {
			GlobalStorage.getInstance().addValue(_gemsPack1_Str, gemsPack1);
		}
		if (GlobalStorage.getInstance().getValue(_gemsPack2_Str) != null) {
			gemsPack2 = (Integer) GlobalStorage.getInstance().getValue(
					_gemsPack2_Str);
		} else {
			GlobalStorage.getInstance().addValue(_gemsPack2_Str, gemsPack2);
		}
		if (GlobalStorage.getInstance().getValue(_gemsPack3_Str) != null) {
			gemsPack3 = (Integer) GlobalStorage.getInstance().getValue(
					_gemsPack3_Str);
		} else {
			GlobalStorage.getInstance().addValue(_gemsPack3_Str, gemsPack3);
		}
		if (GlobalStorage.getInstance().getValue(_gemsPack4_Str) != null) {
			gemsPack4 = (Integer) GlobalStorage.getInstance().getValue(
					_gemsPack4_Str);
		} else {
			GlobalStorage.getInstance().addValue(_gemsPack4_Str, gemsPack4);
		}

	}
	
	/**
	 * Rebuilds the shop's static bitmaps. Each getResizedBitmap call here passes the scaled height
	 * before the scaled width, each computed as size times percent over 100 with integer division,
	 * so a 100-pixel side at 80% becomes 80.
	 */
	public static void loadImages() {
		
		// Old references are dropped and a collection requested before allocating new bitmaps, so
		// previous copies can be reclaimed first and peak memory stays lower.
		coinPack_1_icon = null;
		coinPack_2_icon = null;
		coinPack_3_icon = null;
		yellowButtonImg = null;
		yellowButtonPressedImg = null;
		greenButton = null;
		greenButtonSelecytion = null;
		blueStrip = null;
		facebookImg = null;
		cardIm = null;
		removeAdsIcon = null;
		gemsPack_1_icon = null;
		gemsPack_2_icon = null;
		gemsPack_3_icon = null;
		gemsPack_4_icon = null;
		gems_card_bg = null;
		
		
		System.gc();

		
		facebookImg = GraphicsUtil.getResizedBitmap(
				Constants.SHOP_FACEBOOK_LIKE_IMG.getImage(),
				(Constants.SHOP_FACEBOOK_LIKE_IMG.getHeight() * 80) / 100,
				(Constants.SHOP_FACEBOOK_LIKE_IMG.getWidth() * 80) / 100);
		
		
		// The card background scales with resolution directory: 120% for lres, 110% for mres, 95%
		// for every other directory.
		if (Resources.getResDirectory().equalsIgnoreCase("lres")) {

			cardIm = GraphicsUtil.getResizedBitmap(
					Constants.CARD_IAP_IMG.getImage(),
					(Constants.CARD_IAP_IMG.getHeight() * 120) / 100,
					(Constants.CARD_IAP_IMG.getWidth() * 120) / 100);

		} else if (Resources.getResDirectory().equalsIgnoreCase("mres")) {

			cardIm = GraphicsUtil.getResizedBitmap(
					Constants.CARD_IAP_IMG.getImage(),
					(Constants.CARD_IAP_IMG.getHeight() * 110) / 100,
					(Constants.CARD_IAP_IMG.getWidth() * 110) / 100);
		}

		else {

			cardIm = GraphicsUtil.getResizedBitmap(
					Constants.CARD_IAP_IMG.getImage(),
					(Constants.CARD_IAP_IMG.getHeight() * 95) / 100,
					(Constants.CARD_IAP_IMG.getWidth() * 95) / 100);

		}
		 

		removeAdsIcon = GraphicsUtil.getResizedBitmap(
				Constants.SHOP_REMOVE_ADDS_ICON_IMG.getImage(),
				(Constants.SHOP_REMOVE_ADDS_ICON_IMG.getHeight() * 85) / 100,
				(Constants.SHOP_REMOVE_ADDS_ICON_IMG.getWidth() * 85) / 100);

		// Language indices other than 1, 3, 4, 5 and 6 use the gray and pressed button images
		// unscaled; the listed ones get resized copies below.
		if (LocalizedText.getInstance().getLanguageSelected() != 3
				&& LocalizedText.getInstance().getLanguageSelected() != 1
				&& LocalizedText.getInstance().getLanguageSelected() != 4
				&& LocalizedText.getInstance().getLanguageSelected() != 6
				&& LocalizedText.getInstance().getLanguageSelected() != 5) {

			yellowButtonImg = Constants.GRAY_BUTTON_IMG.getImage();
			yellowButtonPressedImg = Constants.YELLOW_PRESS_BUTTON_IMG
					.getImage();

		} else {

			if (!Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {


				// gemsPack_1_icon was nulled above and is never assigned in this class, so this
				// condition holds and the 82% coin icons are built, only to be replaced by the 90%
				// versions further down.
				if (gemsPack_1_icon == null || gemsPack_1_icon.isRecycled()) {

					coinPack_1_icon = GraphicsUtil.getResizedBitmap(
							Constants.SHOP_SMALL_ICON_IMG.getImage(),
							(Constants.SHOP_SMALL_ICON_IMG.getHeight() * 82) / 100,
							(Constants.SHOP_SMALL_ICON_IMG.getWidth() * 82) / 100);

					coinPack_2_icon = GraphicsUtil.getResizedBitmap(
							Constants.SHOP_MEDIUM_ICON_IMG.getImage(),
							(Constants.SHOP_MEDIUM_ICON_IMG.getHeight() * 82) / 100,
							(Constants.SHOP_MEDIUM_ICON_IMG.getWidth() * 82) / 100);

					coinPack_3_icon = GraphicsUtil.getResizedBitmap(
							Constants.SHOP_LARGE_ICON_IMG.getImage(),
							(Constants.SHOP_LARGE_ICON_IMG.getHeight() * 82) / 100,
							(Constants.SHOP_LARGE_ICON_IMG.getWidth() * 82) / 100);
					
				}
				 

			}

			// Directories other than lres and mres scale both button images to 120% in each
			// dimension; lres and mres stretch height to 130% and keep width at 100%.
			if (!Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")
					&& !Util.equalsIgnoreCase(Resources.getResDirectory(),
							"mres")) {

				yellowButtonImg = GraphicsUtil.getResizedBitmap(
						Constants.GRAY_BUTTON_IMG.getImage(),
						(Constants.GRAY_BUTTON_IMG.getHeight() * 120) / 100,
						(Constants.GRAY_BUTTON_IMG.getWidth() * 120) / 100);

				yellowButtonPressedImg = GraphicsUtil.getResizedBitmap(
						Constants.YELLOW_PRESS_BUTTON_IMG.getImage(),
						(Constants.YELLOW_PRESS_BUTTON_IMG.getHeight() * 120) / 100,
						(Constants.YELLOW_PRESS_BUTTON_IMG.getWidth() * 120) / 100);

			} else {

				yellowButtonImg = GraphicsUtil.getResizedBitmap(
						Constants.GRAY_BUTTON_IMG.getImage(),
						(Constants.GRAY_BUTTON_IMG.getHeight() * 130) / 100,
						(Constants.GRAY_BUTTON_IMG.getWidth() * 100) / 100);

				yellowButtonPressedImg = GraphicsUtil.getResizedBitmap(
						Constants.YELLOW_PRESS_BUTTON_IMG.getImage(),
						(Constants.YELLOW_PRESS_BUTTON_IMG.getHeight() * 130) / 100,
						(Constants.YELLOW_PRESS_BUTTON_IMG.getWidth() * 100) / 100);

			}

		}

		// Language index 3 or the lres and mres directories get green buttons at 80% height and
		// 105% width; all other cases shrink both sides to 70%.
		if (LocalizedText.getInstance().getLanguageSelected() == 3
				|| Resources.getResDirectory().equalsIgnoreCase("lres")
				|| Resources.getResDirectory().equalsIgnoreCase("mres")) {

			greenButton = GraphicsUtil.getResizedBitmap(
					Constants.GREEN_BUTTON_IMG.getImage(),
					(Constants.GREEN_BUTTON_IMG.getHeight() * 80) / 100,
					(Constants.GREEN_BUTTON_IMG.getWidth() * 105) / 100);

			greenButtonSelecytion = GraphicsUtil.getResizedBitmap(
					Constants.GREEN_BUTTON_IMG_SEL.getImage(),
					(Constants.GREEN_BUTTON_IMG_SEL.getHeight() * 80) / 100,
					(Constants.GREEN_BUTTON_IMG_SEL.getWidth() * 105) / 100);

		} else {

			greenButton = GraphicsUtil.getResizedBitmap(
					Constants.GREEN_BUTTON_IMG.getImage(),
					(Constants.GREEN_BUTTON_IMG.getHeight() * 70) / 100,
					(Constants.GREEN_BUTTON_IMG.getWidth() * 70) / 100);

			greenButtonSelecytion = GraphicsUtil.getResizedBitmap(
					Constants.GREEN_BUTTON_IMG_SEL.getImage(),
					(Constants.GREEN_BUTTON_IMG_SEL.getHeight() * 70) / 100,
					(Constants.GREEN_BUTTON_IMG_SEL.getWidth() * 70) / 100);

		}

		// The tab strip is widened more for language indices 1, 3, 4 and 6 (115% by 135%) than for
		// the rest (85% by 120%).
		if (LocalizedText.getInstance().getLanguageSelected() == 3
				|| LocalizedText.getInstance().getLanguageSelected() == 1
				|| LocalizedText.getInstance().getLanguageSelected() == 4
				|| LocalizedText.getInstance().getLanguageSelected() == 6) {

			blueStrip = GraphicsUtil.getResizedBitmap(
					Constants.BLUE_BUTTON_IMG.getImage(),
					(Constants.BLUE_BUTTON_IMG.getHeight() * 115) / 100,
					(Constants.BLUE_BUTTON_IMG.getWidth() * 135) / 100);

		} else {

			blueStrip = GraphicsUtil.getResizedBitmap(
					Constants.BLUE_BUTTON_IMG.getImage(),
					(Constants.BLUE_BUTTON_IMG.getHeight() * 85) / 100,
					(Constants.BLUE_BUTTON_IMG.getWidth() * 120) / 100);

		}
	 

 
		// With gemsPack_1_icon still null this branch runs, so the coin pack icons always end up
		// at 90% of their source size.
		if (gemsPack_1_icon == null || gemsPack_1_icon.isRecycled()) {
			
			int factor = 90;
			coinPack_1_icon = GraphicsUtil.getResizedBitmap(
					Constants.SHOP_SMALL_ICON_IMG.getImage(),
					(Constants.SHOP_SMALL_ICON_IMG.getHeight() * factor)
							/ 100,
					(Constants.SHOP_SMALL_ICON_IMG.getWidth() * factor)
							/ 100);

			coinPack_2_icon = GraphicsUtil.getResizedBitmap(
					Constants.SHOP_MEDIUM_ICON_IMG.getImage(),
					(Constants.SHOP_MEDIUM_ICON_IMG.getHeight() * factor)
							/ 100,
					(Constants.SHOP_MEDIUM_ICON_IMG.getWidth() * factor)
							/ 100);

			coinPack_3_icon = GraphicsUtil.getResizedBitmap(
					Constants.SHOP_LARGE_ICON_IMG.getImage(),
					(Constants.SHOP_LARGE_ICON_IMG.getHeight() * factor)
							/ 100,
					(Constants.SHOP_LARGE_ICON_IMG.getWidth() * factor)
							/ 100);
			 
			
		}

	}

	/**
	 * Adds one reward fly-out to the HUD from the given screen point toward the gems bar, with a
	 * blast and star burst; fromCoin only picks the blast type (0 for coins, 1 for gems). Calls
	 * made while a previous effect is still cooling down are ignored.
	 */
	private void showCurrencyRecevedEffect(int actualX,
			int actualY, boolean fromCoin) {
		if (!addAlreadyAnEffect) {
			if (!fromCoin) {
				addAlreadyAnEffect = true;
				effectPlayCounter = 0;
				CoinCollection hudCoin = new CoinCollection(
						5, 0f);
				hudCoin.init(actualX, actualY,
						Hud.getInstance().getGemsbarX(),
						Hud.getInstance().getGemsBarY());
				hudCoin.initBlast(
						Customer.makeBlastOfType(actualX, actualY, 0, 1));
				hudCoin.initStar(actualX, actualY);
				Hud.getInstance().addRewards(hudCoin);
			} else {
				addAlreadyAnEffect = true;
				effectPlayCounter = 0;
				CoinCollection hudCoin = new CoinCollection(
						5, 0f);
				hudCoin.init(
						actualX, actualY,
										Hud.getInstance().getGemsbarX(),
										Hud.getInstance().getGemsBarY());
				hudCoin.initBlast(
						Customer.makeBlastOfType(actualX, actualY, 0, 0));
				hudCoin.initStar(actualX, actualY);
				Hud.getInstance().addRewards(hudCoin);
			}
		}
	}
	
	
	/**
	 * Set after any coin trade in this shop; BackToGame logs a "no purchase" event only while it
	 * is false.
	 */
	private static boolean doSomePurchase = false;

	// Clears the purchase flag; the argument is not used.
	public void setPurchase(boolean purchage) { 
		doSomePurchase = false;
	}

	/**
	 * Requests a page switch; the page is rebuilt on the next update, not here, so fields changed
	 * in between still show on the rebuilt page.
	 */
	public void setShopState(int state) {
		currentState = INIT_STATE;
		actualState = state;
	}

	/**
	 * Releases the layout and clears every registered resource slot; loadShopMenu must run again
	 * before the shop is painted or receives keys, since keyPressed and keyReleased use the
	 * container unchecked.
	 */
	public void unloadShopContainer() {
		shopContainer.cleanup();
		shopContainer = null;
		ResourceManager.getInstance().clear();
	}

	/**
	 * Fills ResourceManager font and image slots before the layout loads, because the menu file
	 * refers to images by slot number; slots 1, 2, 21 and 26 are left unset here.
	 */
	private void loadShopContainer() {
		ResourceManager.getInstance().setFontResource(0,
				Constants.HUD_NUMBER_FONT);
		// coinImg is built by loadShopMenu, which must call this method only after creating it, or
		// slot 0 receives null.
		ResourceManager.getInstance().setImageResource(0, coinImg);

		ResourceManager.getInstance().setImageResource(3, cardIm);

		ResourceManager.getInstance().setImageResource(4, coinPack_1_icon);
		ResourceManager.getInstance().setImageResource(5, greenButton);
		ResourceManager.getInstance().setImageResource(6, coinPack_2_icon);
		ResourceManager.getInstance().setImageResource(7, coinPack_3_icon);
		ResourceManager.getInstance().setImageResource(8,
				Constants.MENU_SQUARE_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(9,
				Constants.MENU_SQUARE_BUTTON_PRESSED.getImage());
		ResourceManager.getInstance().setImageResource(10,
				Constants.BACK_IMG.getImage());
		ResourceManager.getInstance().setImageResource(11, facebookImg);

		ResourceManager.getInstance().setImageResource(12,
				Constants.SHOP_TAPJOY_IMG.getImage());
		ResourceManager.getInstance().setImageResource(13, removeAdsIcon);
		ResourceManager.getInstance().setImageResource(14, greenButtonSelecytion);
		ResourceManager.getInstance().setImageResource(15, yellowButtonImg);
		ResourceManager.getInstance().setImageResource(16,
				yellowButtonPressedImg);

		ResourceManager.getInstance().setImageResource(17,
				GraphicsUtil.getResizedBitmap(
						Constants.SHOP_SMALL_GEMS_IMG.getImage(),
						(Constants.SHOP_SMALL_GEMS_IMG.getHeight() * 120) / 100,
						(Constants.SHOP_SMALL_GEMS_IMG.getWidth() * 120) / 100));
		ResourceManager.getInstance().setImageResource(18,
				GraphicsUtil.getResizedBitmap(
						Constants.SHOP_MEDIUM_GEMS_IMG.getImage(),
						(Constants.SHOP_MEDIUM_GEMS_IMG.getHeight() * 120) / 100,
						(Constants.SHOP_MEDIUM_GEMS_IMG.getWidth() * 120) / 100));
		ResourceManager.getInstance().setImageResource(19,
				GraphicsUtil.getResizedBitmap(
						Constants.SHOP_LARGE_GEMS_IMG.getImage(),
						(Constants.SHOP_LARGE_GEMS_IMG.getHeight() * 120) / 100,
						(Constants.SHOP_LARGE_GEMS_IMG.getWidth() * 120) / 100));

		ResourceManager.getInstance().setImageResource(20,
				GraphicsUtil.getResizedBitmap(
						Constants.SHOP_EX_LARGE_GEMS_IMG.getImage(),
						(Constants.SHOP_EX_LARGE_GEMS_IMG.getHeight() * 120) / 100,
						(Constants.SHOP_EX_LARGE_GEMS_IMG.getWidth() * 120) / 100));

		ResourceManager.getInstance().setImageResource(22, blueStrip);
		ResourceManager.getInstance().setImageResource(23, Constants.VIDEO_IMG.getImage());

		ResourceManager.getInstance().setImageResource(24,
				GraphicsUtil.getResizedBitmap(
						Constants.SHOP_premium_GEMS_IMG.getImage(),
						(Constants.SHOP_premium_GEMS_IMG.getHeight() * 120) / 100,
						(Constants.SHOP_premium_GEMS_IMG.getWidth() * 120) / 100));
		ResourceManager.getInstance().setImageResource(25,
				Constants.SHOP_combo_pack_IMG.getImage());

		// The IAP badge is enlarged to 130% on lres and mres and used at native size elsewhere.
		if (Resources.getResDirectory().equalsIgnoreCase("lres")
				|| Resources.getResDirectory().equalsIgnoreCase("mres")) {

			ResourceManager.getInstance().setImageResource(27,
					GraphicsUtil.getResizedBitmap(ResortTycoonCanvas.IAP_UI.getModuleImage(2),
							(ResortTycoonCanvas.IAP_UI.getModuleImage(2).getHeight() * 130) / 100,
							(ResortTycoonCanvas.IAP_UI.getModuleImage(2).getWidth() * 130) / 100));

		} else {

			ResourceManager.getInstance().setImageResource(27,
					ResortTycoonCanvas.IAP_UI.getModuleImage(2));
		}

		
		try {
			// Loads the layout designed for a 320 by 240 screen and scales it to the real screen
			// size; if loading fails the exception is only printed and shopContainer stays null or
			// keeps its old value.
			shopContainer = com.garlevel.miniframework.Util.loadContainer(
					GTantra.getFileByteData("/currency_Shop.menuex", ResortTycoonActivity.getInstance()), 320, 240,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);

			shopContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {

					// Event id 4 carries item actions dispatched by the source control's id; event
					// id 2, handled further down, carries tab toggles.
					if (event.getEventId() == 4) {

						switch (event.getSource().getId()) {

						// coins
						case 10:
						{

							// Coin pack 1: when the player holds at least 100 gems, 200 coins are
							// added and 100 gems removed, the hotel total price is refreshed and
							// income saved. The analytics call runs first, so it logs the totals
							// from before the trade.
							if (ShopSerialize.getTOTAL_GEMS() >= coinPack1_Cost) {

								fetchCoinsPurchaseEvent("pack1");
								
								doSomePurchase = true;

								ShopSerialize.setTOTAL_INCOME(ShopSerialize
										.getTOTAL_INCOME() + coinPack1);
								HotelPreview.getInstance().getTotalPrice(-1, false);

								ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() - coinPack1_Cost);
								System.out.println("torranix CurrencyShop: pack1 saveIncome() ");
								ResortTycoonActivity.getInstance().saveIncome();

								// The effect starts at the centre of the button's parent card,
								// computed as its screen position plus half its width and height
								// (width >> 1); it is skipped when the HUD coin effect flag is
								// already set.
								Control source = event.getSource().getParent();
								
								if (source != null && !Hud.getInstance()
										.isPlayEffectOnCoinHud()) {

									Hud.getInstance()
											.setPlayEffectOnCoinHud(true);

									showCurrencyRecevedEffect(
											com.garlevel.miniframework.Util
													.getActualX(source)
													+ (source.getWidth() >> 1),
											com.garlevel.miniframework.Util
													.getActualY(source)
													+ (source.getHeight() >> 1),
											true);
								}
							} else {

								// Too few gems: the not-enough dialog is reset and canvas state 19
								// shown instead of trading; the click sound plays on both paths.
								setSoundIndex();
								NotEnoughCoinClass.getInstance().reset(1, -1);
								ResortTycoonCanvas.getInstance().setCanvasState(19);
							}
							SoundManager.getInstance().playSound(3);
							break;
						}
						case 15:
						{
							// Same flow as pack 1 with 250 gems for 600 coins.
							if (ShopSerialize.getTOTAL_GEMS() >= coinPack2_Cost) {

								fetchCoinsPurchaseEvent("pack2");
								
								doSomePurchase = true;

								ShopSerialize.setTOTAL_INCOME(ShopSerialize
										.getTOTAL_INCOME() + coinPack2);
								HotelPreview.getInstance().getTotalPrice(-1, false);

								ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() - coinPack2_Cost);
								System.out.println("torranix CurrencyShop: pack2 saveIncome() ");
								ResortTycoonActivity.getInstance().saveIncome();

								Control source = event.getSource().getParent();
								
								if (source != null && !Hud.getInstance()
										.isPlayEffectOnCoinHud()) {

									Hud.getInstance()
											.setPlayEffectOnCoinHud(true);

									showCurrencyRecevedEffect(
											com.garlevel.miniframework.Util
													.getActualX(source)
													+ (source.getWidth() >> 1),
											com.garlevel.miniframework.Util
													.getActualY(source)
													+ (source.getHeight() >> 1),
											true);
								}
							} else {

								setSoundIndex();
								NotEnoughCoinClass.getInstance().reset(1, -1);
								ResortTycoonCanvas.getInstance().setCanvasState(19);
							}
							SoundManager.getInstance().playSound(3);
							break;
						}
						case 18:
						{
							// Same flow with 500 gems for 1500 coins.
							if (ShopSerialize.getTOTAL_GEMS() >= coinPack3_Cost) {

								fetchCoinsPurchaseEvent("pack3");
								
								doSomePurchase = true;

								ShopSerialize.setTOTAL_INCOME(ShopSerialize
										.getTOTAL_INCOME() + coinPack3);
								HotelPreview.getInstance().getTotalPrice(-1, false);

								ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() - coinPack3_Cost);
								System.out.println("torranix CurrencyShop: pack3 saveIncome() ");
								ResortTycoonActivity.getInstance().saveIncome();

								Control source = event.getSource().getParent();
								
								if (source != null && !Hud.getInstance()
										.isPlayEffectOnCoinHud()) {

									Hud.getInstance()
											.setPlayEffectOnCoinHud(true);

									showCurrencyRecevedEffect(
											com.garlevel.miniframework.Util
													.getActualX(source)
													+ (source.getWidth() >> 1),
											com.garlevel.miniframework.Util
													.getActualY(source)
													+ (source.getHeight() >> 1),
											true);
								}
							} else {

								setSoundIndex();
								NotEnoughCoinClass.getInstance().reset(1, -1);
								ResortTycoonCanvas.getInstance().setCanvasState(19);
							}
							SoundManager.getInstance().playSound(3);
							break;
						}
						case 172:
						{
							// Fourth coin pack, 1000 gems for 1700 coins; unlike the other packs
							// it has no branch for too few gems and shows the effect without
							// checking the HUD coin flag. Its card is hidden on the coin page.
							if (ShopSerialize.getTOTAL_GEMS() >= coinPack4_Cost) {

								fetchCoinsPurchaseEvent("pack4");
								
								doSomePurchase = true;

								ShopSerialize.setTOTAL_INCOME(ShopSerialize
										.getTOTAL_INCOME() + coinPack4);
								HotelPreview.getInstance().getTotalPrice(-1, false);

								ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() - coinPack4_Cost);
								System.out.println("torranix CurrencyShop: pack4 saveIncome() ");
								ResortTycoonActivity.getInstance().saveIncome();

								Control source = event.getSource().getParent();
								
								if (source != null) {

									showCurrencyRecevedEffect(
											com.garlevel.miniframework.Util
													.getActualX(source)
													+ (source.getWidth() >> 1),
											com.garlevel.miniframework.Util
													.getActualY(source)
													+ (source.getHeight() >> 1),
											true);
								}
							}
							SoundManager.getInstance().playSound(3);
							break;
						}

						// gems
						case 77:

							// Gem packs go through the platform store by product index 1 to 4; the
							// gems themselves are not credited in this method.
							GameActivity.getInstance().doPurchase(1);
							SoundManager.getInstance().playSound(3);

							break;

						case 83:

							GameActivity.getInstance().doPurchase(2);
							SoundManager.getInstance().playSound(3);

							break;
						case 89:

							GameActivity.getInstance().doPurchase(3);
							SoundManager.getInstance().playSound(3);

							break;
						case 95:

							GameActivity.getInstance().doPurchase(4);
							SoundManager.getInstance().playSound(3);

							break;

						// premium pack
						case 199:

							// Premium pack uses store product index 17; reallignAndPrepareDisplay
							// reads its price from SKU index 17.
							GameActivity.getInstance().doPurchase(17);
							SoundManager.getInstance().playSound(3);

							break;
							

						// combo pack
						case 206:

							// The combo pack button does not buy directly; it switches to the
							// combo deal overlay, which also resets ComboDealMenu.
							setCurrentState(COMBO_DEAL_STATE);
							SoundManager.getInstance().playSound(3);

							break;

						// free buttons
						case 155:

							// Remove-ads purchase, store product index 0; the layout is
							// re-prepared right away so the button's state refreshes.
							SoundManager.getInstance().playSound(3);
							GameActivity.getInstance().doPurchase(0);
							prepareDisplay();

							break;
						case 140:
							SoundManager.getInstance().playSound(3);

							// The offer wall opens only with a network connection; otherwise a
							// fixed English message is shown.
							if (GameActivity.checkInternetConnection()) {
								GameActivity.getInstance().showofferwall();
							} else {
								GameActivity
										.DisplayMsg("Check your network settings.");
							}

							break;
						case 111:

							// Logs the like action with the player's totals before triggering it
							// through FacebookManager.
							Analytics
									.logEventWithData(
											"Shop: Facebook like",
											new String[] { "user id",
													"launch count",
													"game day",
													"Total Gems",
													"Total Coins" },
											new String[] {
													FlurryAnalyticsData
															.getInstance()
															.getUserID(),
													"" + FlurryAnalyticsData
															.getInstance()
															.getLaunchCounter(),
													""
															+ ResortTycoonCanvas.getcurrentRestorant()
																	.getCuranetDay(),
													""
															+ ShopSerialize
																	.getTOTAL_GEMS(),
													""
															+ ShopSerialize
																	.getTOTAL_INCOME() });

							FacebookManager.getInstance().doLike();
							SoundManager.getInstance().playSound(3);
							prepareDisplay();
							break;
						case 177:

							Analytics
									.logEventWithData(
											"Shop: Video watched",
											new String[] { "user id",
													"launch count",
													"game day",
													"Total Gems",
													"Total Coins" },
											new String[] {
													FlurryAnalyticsData
															.getInstance()
															.getUserID(),
													"" + FlurryAnalyticsData
															.getInstance()
															.getLaunchCounter(),
													""
															+ ResortTycoonCanvas.getcurrentRestorant()
																	.getCuranetDay(),
													""
															+ ShopSerialize
																	.getTOTAL_GEMS(),
													""
															+ ShopSerialize
																	.getTOTAL_INCOME() });

							SoundManager.getInstance().playSound(3);
							
							// Shows a rewarded video when one is ready, otherwise a pop-up; the
							// analytics event is logged in both cases.
							if (RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()) {
								GameActivity.showRewardedAddVideo();
							} else {
								GameActivity.getInstance().showPopUp();
							}

							prepareDisplay();

							break;

						case BACK_KEY:

							BackToGame();

							break;

						}
					} else if (event.getEventId() == 2) {

						switch (event.getSource().getId()) {

						case BUY_COIN_ID: {
							SoundManager.getInstance().playSound(3); 
							setShopState(COIN_BUY_STATE);
							break;
						}
						case BUY_GEMS_ID: {
							SoundManager.getInstance().playSound(3); 
							setShopState(GEMS_BUY_STATE);
							break;
						}
						case FREE_SHOP_ID: {
							SoundManager.getInstance().playSound(3); 
							// any state other than coins or gems shows the free page
							setShopState(-1);
							break;
						}
						}

					}

				}

			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The body runs only when sound is on, the previous canvas state is 15 and the current one 17;
	 * under those values the other clauses also hold. It calls getEngineState and discards the
	 * result.
	 */
	private void setSoundIndex() {

		if (!SoundManager.getInstance().isSoundOff()
				&& (ResortTycoonCanvas.getPreviousState() != 8
						|| ResortTycoonCanvas.getCanvasState() != 17)
				&& ((ResortTycoonCanvas.getPreviousState() != 9
						&& ResortTycoonCanvas.getPreviousState() != 11
						&& ResortTycoonCanvas.getPreviousState() != 13
						&& ResortTycoonCanvas.getPreviousState() != 18)
						|| ResortTycoonCanvas.getCanvasState() != 17)
				&& ResortTycoonCanvas.getPreviousState() == 15
				&& ResortTycoonCanvas.getCanvasState() == 17) {
			ResortTycoonEngine.getEngineState();
		}
	}

	/**
	 * Static so it can be called without the instance; it logs a no-purchase exit only if no coin
	 * trade happened since the flag was last cleared, then clears HUD elements and returns to the
	 * stored previous canvas state.
	 */
	public static void BackToGame() { 
		
		SoundManager.getInstance().playSound(3);
		if (!doSomePurchase) {
			Analytics
					.logEventWithData(
							"Shop exited without purchase",
							new String[] { "user id", "launch count",
									"game day", "Total Gems", "Total Coins" },
							new String[] {
									FlurryAnalyticsData.getInstance()
											.getUserID(),
									""
											+ FlurryAnalyticsData
													.getInstance()
													.getLaunchCounter(),
									""
											+ ResortTycoonCanvas.getcurrentRestorant()
													.getCuranetDay(),
									"" + ShopSerialize.getTOTAL_GEMS(),
									"" + ShopSerialize.getTOTAL_INCOME() });
		}
		 
		System.out.println("torranix CurrencyShop BackTogame removeAllElemnts: ");
		Hud.getInstance().removeAllElements();
		ResortTycoonCanvas.getInstance().setPreviousStateOfXpUpgrade();
	}

	private ScrollableContainer shopContainer;
	private Bitmap coinImg;

	/**
	 * Re-runs the framework's display preparation on the whole layout after an action may have
	 * changed it.
	 */
	private void prepareDisplay() {
		com.garlevel.miniframework.Util.prepareDisplay(shopContainer);
	}

	/**
	 * Builds the page given by the parameter, which shadows the currentState field; the field is
	 * updated afterwards by setCurrentState in update. Shared styling is applied first, then one
	 * switch branch fills the chosen page and hides the other two.
	 */
	public void reallignAndPrepareDisplay(int currentState) {

		// Prices come from the store's SKU price map keyed by SKU name; a missing entry falls back
		// to a dollar string from the static cost, e.g. "$" + 0.99 gives "$0.99".
		String smallGems = ResortTycoonActivity.getInstance().getSkuPrices().get(ResortTycoonActivity.getInstance().getSKUName(0));
		if(smallGems==null){
			smallGems = "$" + removeAds_Cost;
		}
		String smallPack = ResortTycoonActivity.getInstance().getSkuPrices().get(ResortTycoonActivity.getInstance().getSKUName(1));
		if(smallPack==null){
			smallPack = "$" + gemsPack1_Cost;
		}
		String mediumPack ;
		mediumPack = ResortTycoonActivity.getInstance().getSkuPrices().get(ResortTycoonActivity.getInstance().getSKUName(2));
		if(mediumPack==null){
			mediumPack = "$" + gemsPack2_Cost;
		}
		String largePack ;
		largePack = ResortTycoonActivity.getInstance().getSkuPrices().get(ResortTycoonActivity.getInstance().getSKUName(3));
		if(largePack==null){
			largePack = "$" + gemsPack3_Cost;
		}
		String superPack ;
		superPack = ResortTycoonActivity.getInstance().getSkuPrices().get(ResortTycoonActivity.getInstance().getSKUName(4));
		if(superPack==null){
			superPack = "$" + gemsPack4_Cost;
		}
		String premiumPack ;
		premiumPack = ResortTycoonActivity.getInstance().getSkuPrices().get(ResortTycoonActivity.getInstance().getSKUName(17));
		if(premiumPack==null){
			premiumPack = "$" + premiumPack_Cost;
		}

		String combopack ;
		combopack = ResortTycoonActivity.getInstance().getSkuPrices().get(ResortTycoonActivity.getInstance().getSKUName(18));
		if(combopack==null){
			combopack = "$" + comboPack_Cost;
		}

		// Title bar 59 uses one colour for background, selection and borders, so selecting it
		// changes nothing visible.
		com.garlevel.miniframework.Util.findControl(shopContainer, 59)
				.setBgColor(0xFF9C8853);
		com.garlevel.miniframework.Util.findControl(shopContainer, 59)
				.setSelectionBgColor(0xFF9C8853);
		com.garlevel.miniframework.Util.findControl(shopContainer, 59)
				.setBorderColor(0xFF9C8853);
		com.garlevel.miniframework.Util.findControl(shopContainer, 59)
				.setSelectionBorderColor(0xFF9C8853);

		((TextControl) com.garlevel.miniframework.Util.findControl(shopContainer,
				52)).setPallate(15);
		((TextControl) com.garlevel.miniframework.Util.findControl(shopContainer,
				52)).setBorderThickness(1);
		((TextControl) com.garlevel.miniframework.Util.findControl(shopContainer,
				52)).setBorderColor(0xffffffff);

		((ToggleIconControl) com.garlevel.miniframework.Util.findControl(
				shopContainer, BUY_COIN_ID))
				.setText(LocalizedText.getGameLaguageText(235) + " `");

		((ToggleIconControl) com.garlevel.miniframework.Util.findControl(
				shopContainer, BUY_GEMS_ID))
				.setText(LocalizedText.getGameLaguageText(236) + " #");

		((ToggleIconControl) com.garlevel.miniframework.Util.findControl(
				shopContainer, FREE_SHOP_ID))
				.setText(LocalizedText.getGameLaguageText(174) + " #");

		// Language indices 1, 3 and 4, and the lres and mres directories, switch the three tabs to
		// page mode.
		if ((LocalizedText.getInstance().getLanguageSelected() == 3
				|| LocalizedText.getInstance().getLanguageSelected() == 1
				|| (LocalizedText.getInstance().getLanguageSelected() == 4)
				|| (Util.equalsIgnoreCase(Resources.getResDirectory(),
						"lres")) || (Util.equalsIgnoreCase(
				Resources.getResDirectory(), "mres")))) {

			((ToggleIconControl) com.garlevel.miniframework.Util
					.findControl(
							shopContainer,
							BUY_COIN_ID))
					.setUseAsPage(true);

			((ToggleIconControl) com.garlevel.miniframework.Util
					.findControl(
							shopContainer,
							BUY_GEMS_ID))
					.setUseAsPage(true);

			((ToggleIconControl) com.garlevel.miniframework.Util
					.findControl(
							shopContainer,
							FREE_SHOP_ID))
					.setUseAsPage(true);
		}

		((ToggleIconControl) com.garlevel.miniframework.Util.findControl(shopContainer, BUY_COIN_ID)).setSelectionText(LocalizedText.getGameLaguageText(235)
						+ " `");

		((ToggleIconControl) com.garlevel.miniframework.Util.findControl(shopContainer, BUY_GEMS_ID)).setSelectionText(LocalizedText.getGameLaguageText(236)
										+ " #");

		((ToggleIconControl) com.garlevel.miniframework.Util.findControl(shopContainer, FREE_SHOP_ID)).setSelectionText(LocalizedText.getGameLaguageText(174)
						+ "#");

		((ToggleIconControl) com.garlevel.miniframework.Util.findControl(shopContainer, FREE_SHOP_ID)).setPallet(0);
		((ToggleIconControl) com.garlevel.miniframework.Util.findControl(shopContainer, BUY_COIN_ID)).setPallet(0);
		((ToggleIconControl) com.garlevel.miniframework.Util.findControl(shopContainer, BUY_GEMS_ID)).setPallet(0);

		((ToggleIconControl) com.garlevel.miniframework.Util.findControl(shopContainer, BUY_COIN_ID)).setSelectedPallet(0);
		((ToggleIconControl) com.garlevel.miniframework.Util.findControl(shopContainer, BUY_GEMS_ID)).setSelectedPallet(0);

		((TextControl) com.garlevel.miniframework.Util.findControl(shopContainer,
				156))
				.setText(LocalizedText
						.getGameLaguageText(229));
		((TextControl) com.garlevel.miniframework.Util.findControl(shopContainer,
				156))
				.setPallate(37);
		((TextControl) com.garlevel.miniframework.Util.findControl(shopContainer,
				156))
				.setSelectionPallate(37);

		((TextControl) com.garlevel.miniframework.Util.findControl(shopContainer,
				158))
				.setText(smallGems);
		((TextControl) com.garlevel.miniframework.Util.findControl(shopContainer,
				158))
				.setPallate(0);
		((TextControl) com.garlevel.miniframework.Util.findControl(shopContainer,
				158))
				.setSelectionPallate(0);

		// Both calls depend on flags that can change at runtime (premium purchase, combo
		// purchase), so they run on every rebuild and not only at load.
		removeAdsButton();

		removeComboPack();
		
		
		
		com.garlevel.miniframework.Util.findControl(shopContainer,
				157).setBgImage(blueStrip);
		com.garlevel.miniframework.Util.findControl(shopContainer,
				157).setSelectionBgImage(blueStrip);

		com.garlevel.miniframework.Util
				.findControl(shopContainer,
						FREE_SHOP_ID)
				.setTintColor(0xFF00FF00);

		// Every buy button gets the same green image for normal and selected backgrounds, with the
		// highlighted version only as the selection border.
		com.garlevel.miniframework.Util.findControl(shopContainer,
				10)
				.setBgImage(greenButton);
		com.garlevel.miniframework.Util.findControl(shopContainer,
				10)
				.setSelectionBgImage(greenButton);
		com.garlevel.miniframework.Util
				.findControl(shopContainer,
						10)
				.setSelectionBorderImage(greenButtonSelecytion);

		com.garlevel.miniframework.Util.findControl(shopContainer,
				15)
				.setBgImage(greenButton);
		com.garlevel.miniframework.Util.findControl(shopContainer,
				15)
				.setSelectionBgImage(greenButton);
		com.garlevel.miniframework.Util
				.findControl(shopContainer,
						15)
				.setSelectionBorderImage(greenButtonSelecytion);

		com.garlevel.miniframework.Util.findControl(shopContainer,
				18)
				.setBgImage(greenButton);
		com.garlevel.miniframework.Util.findControl(shopContainer,
				18)
				.setSelectionBgImage(greenButton);
		com.garlevel.miniframework.Util
				.findControl(shopContainer,
						18)
				.setSelectionBorderImage(greenButtonSelecytion);

		com.garlevel.miniframework.Util
				.findControl(shopContainer,
						77)
				.setBgImage(greenButton);
		com.garlevel.miniframework.Util
				.findControl(shopContainer,
						77)
				.setSelectionBgImage(greenButton);
		com.garlevel.miniframework.Util
				.findControl(shopContainer,
						77)
				.setSelectionBorderImage(greenButtonSelecytion);

		com.garlevel.miniframework.Util
				.findControl(shopContainer,
						83)
				.setBgImage(greenButton);
		com.garlevel.miniframework.Util
				.findControl(shopContainer,
						83)
				.setSelectionBgImage(greenButton);
		com.garlevel.miniframework.Util
				.findControl(shopContainer,
						83)
				.setSelectionBorderImage(greenButtonSelecytion);

		com.garlevel.miniframework.Util
				.findControl(shopContainer,
						89)
				.setBgImage(greenButton);
		com.garlevel.miniframework.Util
				.findControl(shopContainer,
						89)
				.setSelectionBgImage(greenButton);
		com.garlevel.miniframework.Util
				.findControl(shopContainer,
						89)
				.setSelectionBorderImage(greenButtonSelecytion);

		com.garlevel.miniframework.Util
				.findControl(
						shopContainer,
						95)
				.setBgImage(greenButton);
		com.garlevel.miniframework.Util
				.findControl(
						shopContainer,
						95)
				.setSelectionBgImage(greenButton);
		com.garlevel.miniframework.Util
				.findControl(
						shopContainer,
						95)
				.setSelectionBorderImage(greenButtonSelecytion);

		switch (currentState) {
		// Coin page: shows container 4, hides the gem (65) and free (105) containers, and marks
		// the coin tab selected.
		case CurrencyShop.COIN_BUY_STATE: {

			com.garlevel.miniframework.Util
					.findControl(
							shopContainer,
							FREE_SHOP_ID)
					.setChangesBGSelection(true);

			Container container = (Container) com.garlevel.miniframework.Util
					.findControl(shopContainer, 5);

			TextControl packTitle1 = (TextControl) com.garlevel.miniframework.Util
					.findControl(shopContainer, 8);
			packTitle1.setText(LocalizedText.getGameLaguageText(224));
			packTitle1.setPallate(7);

			TextControl packTitle2 = (TextControl) com.garlevel.miniframework.Util
					.findControl(shopContainer, 13);
			packTitle2.setText(LocalizedText.getGameLaguageText(225));
			packTitle2.setPallate(7);

			TextControl packTitle3 = (TextControl) com.garlevel.miniframework.Util
					.findControl(shopContainer, 16);
			packTitle3.setText(LocalizedText.getGameLaguageText(226));
			packTitle3.setPallate(7);

			TextControl coinInfoText = (TextControl) com.garlevel.miniframework.Util
					.findControl(shopContainer, 167);
			coinInfoText.setText(LocalizedText.getGameLaguageText(237));
			coinInfoText.setPallate(7);

			Container coin_container = (Container) com.garlevel.miniframework.Util
					.findControl(shopContainer, 4);
			coin_container.setBgType(0);
			coin_container.setBorderThickness(2);
			coin_container.setBgColor(0xffffffff);
			coin_container.setSelectionBgColor(0xffffffff);
			coin_container.setBorderColor(0xffffffff);
			coin_container.setSelectionBorderColor(0xffffffff);

			// Each child of the coin container is one pack card, handled by its index; ids 22, 26
			// and 29 hold amounts, 10, 15 and 18 the buy buttons.
			for (int i = 0; i < coin_container.getSize(); i++) {

				Container packContainer = (Container) coin_container
						.getChild(i);

				packContainer.setBgImage(cardIm);
				packContainer.setSelectionBgImage(cardIm);

				switch (i) {
				case 0: {

					TextControl productPrice = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 22);
					productPrice.setPallate(50);
					productPrice.setText("" + coinPack1);

					TextControl productPricePurchaseButton = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 10);
					productPricePurchaseButton.setSelectionPallate(7);
					productPricePurchaseButton.setPallate(7);
					productPricePurchaseButton.setText("^ " + coinPack1_Cost);
					break;
				}
				case 1: {
					// The result of replace is discarded, so this line has no effect on any
					// control.
					LocalizedText.getGameLaguageText(263).replace("50", "100");

					TextControl productPrice = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 26);
					productPrice.setPallate(50);
					productPrice.setText("" + coinPack2);

					TextControl productPricePurchaseButton = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 15);
					productPricePurchaseButton.setSelectionPallate(7);
					productPricePurchaseButton.setPallate(7);
					productPricePurchaseButton.setText("^ " + coinPack2_Cost);

					TextControl product_price_old = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 236);
					product_price_old.setPallate(51);
					product_price_old.setText("" + coinPack2_ORIRGNAL_PACK);

					TextControl bonusPortionText = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 241);
					bonusPortionText.setPallate(47);
					bonusPortionText.setText("BONUS");

					TextControl bonusPortion = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 242);
					// Bonus percent is new over old times 100, integer-divided, then taken modulo
					// 100 so only the excess shows: 600*100/500 = 120, shown as 20%. This holds
					// while the new amount stays under twice the old one.
					int bonusPercent = ((coinPack2 * 100) / coinPack2_ORIRGNAL_PACK) % 100;
					bonusPortion.setPallate(47);
					bonusPortion.setText(bonusPercent + "%");

					break;
				}
				case 2: {
					LocalizedText.getGameLaguageText(263).replace("50", "500");

					TextControl productPrice = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 29);
					productPrice.setPallate(50);
					productPrice.setText("" + coinPack3);

					TextControl productPricePurchaseButton = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 18);
					productPricePurchaseButton.setPallate(7);
					productPricePurchaseButton.setSelectionPallate(7);
					productPricePurchaseButton.setText("^ " + coinPack3_Cost);

					TextControl product_price_old = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 237);
					product_price_old.setPallate(51);
					product_price_old.setText("" + coinPack3_ORIRGNAL_PACK);

					TextControl bonusPortionText = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 244);
					bonusPortionText.setPallate(47);
					bonusPortionText.setText("BONUS");

					TextControl bonusPortion = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 245);
					// 1500*100/1000 = 150, so the card shows 50%.
					int bonusPercent = ((coinPack3 * 100) / coinPack3_ORIRGNAL_PACK) % 100;
					bonusPortion.setPallate(47);
					bonusPortion.setText(bonusPercent + "%");

					break;
				}
				case 3: {
					
					// The fourth card is hidden and excluded from the parent's wrap size, so the
					// container shrinks to three cards.
					packContainer.setVisible(false);
					packContainer.setSkipParentWrapSizeCalc(true);
					break;
				}
				default:
					break;
				}
				
				
			}

			TextControl menuTitle = (TextControl) com.garlevel.miniframework.Util
					.findControl(shopContainer, 52);
			// Title text is shown on larger resolution directories and hidden on lres and mres,
			// where space is short.
			if (!Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")
					&& !Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
				menuTitle.setText(LocalizedText.getGameLaguageText(238));
			} else {
				menuTitle.setVisible(false);
			}

			com.garlevel.miniframework.Util.findControl(shopContainer, 4).setVisible(true);
			com.garlevel.miniframework.Util.findControl(shopContainer, 65).setVisible(false);
			com.garlevel.miniframework.Util.findControl(shopContainer, 105).setVisible(false);

			// Realignment must follow the visibility changes so hidden containers stop taking
			// space.
			com.garlevel.miniframework.Util.reallignContainer(shopContainer);

			((ToggleIconControl) com.garlevel.miniframework.Util.findControl(
					shopContainer, BUY_COIN_ID))
					.setToggleSelected(true);
			((ToggleIconControl) com.garlevel.miniframework.Util.findControl(
					shopContainer, BUY_GEMS_ID))
					.setToggleSelected(false);
			((ToggleIconControl) com.garlevel.miniframework.Util.findControl(
					shopContainer, FREE_SHOP_ID))
					.setToggleSelected(false);
			break;
		}
		// Gem page: container 65 holds six cards (four gem packs, premium, combo), filled by child
		// index.
		case CurrencyShop.GEMS_BUY_STATE: {

			com.garlevel.miniframework.Util
					.findControl(
							shopContainer,
							FREE_SHOP_ID)
					.setChangesBGSelection(true);

			Container remove_adds_container = (Container) com.garlevel.miniframework.Util
					.findControl(shopContainer, 65);
			remove_adds_container.setBgType(0);
			remove_adds_container.setBorderThickness(2);
			remove_adds_container.setBgColor(0xffffffff);
			remove_adds_container.setSelectionBgColor(0xffffffff);
			remove_adds_container.setBorderColor(0xffffffff);
			remove_adds_container.setSelectionBorderColor(0xffffffff);

			// Same control as remove_adds_container; both names point to container 65.
			Container gemCardCommon_container = (Container) com.garlevel.miniframework.Util
					.findControl(shopContainer, 65);

			for (int j = 0; j < gemCardCommon_container.getSize(); j++) {

				Container parentContainer = (Container) gemCardCommon_container
						.getChild(j);
				parentContainer.setBgImage(cardIm);
				parentContainer.setSelectionBgImage(cardIm);

				switch (j) {
				case 0: {

					// The first card hides its best-value mark and pads control 75 down by twice
					// Constants.PADDING to fill the gap.
					Control bestValueMark = com.garlevel.miniframework.Util
							.findControl(shopContainer, 151);
					bestValueMark.setVisible(false);
					bestValueMark.setSkipParentWrapSizeCalc(true);

					com.garlevel.miniframework.Util
							.findControl(shopContainer, 75)
							.getRelativeLocation().setAdditionalPaddingY(Constants.PADDING << 1);

					TextControl productDescription = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 73);
					productDescription.setPallate(49);
					productDescription.setText("Small Pack");

					TextControl bestValuePrice = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 77);
					bestValuePrice.setPallate(7);
					bestValuePrice.setSelectionPallate(7);
					bestValuePrice.setText(smallPack);
					bestValuePrice.setYAllign(1);

					TextControl numberOfCoins = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 76);
					numberOfCoins.setPallate(50);
					numberOfCoins.setText("" + gemsPack1);

					com.garlevel.miniframework.Util.findControl(shopContainer, 212).setVisible(false);
					com.garlevel.miniframework.Util.findControl(shopContainer, 218).setVisible(false);
					
					break;
				}
				case 1: {

					com.garlevel.miniframework.Util
							.findControl(shopContainer, 81)
							.getRelativeLocation().setAdditionalPaddingY(0);

					TextControl productDescription = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 79);
					productDescription.setPallate(49);
					productDescription.setText("Value Pack");

					TextControl product_price_old = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 207);
					product_price_old.setText("" + gemsPack2_OLD);
					product_price_old.setPallate(51);

					TextControl bestValuePrice = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 83);
					bestValuePrice.setPallate(7);
					bestValuePrice.setSelectionPallate(7);
					bestValuePrice.setText(mediumPack);
					bestValuePrice.setYAllign(1);

					TextControl numberOfCoins = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 82);
					numberOfCoins.setPallate(50);
					numberOfCoins.setText("" + gemsPack2);

					com.garlevel.miniframework.Util.findControl(shopContainer, 213).setVisible(false);

					TextControl bonusPortionText = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 223);
					bonusPortionText.setPallate(47);
					bonusPortionText.setText("BONUS");

					TextControl bonusPortion = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 222);
					// 1400*100/1300 = 107 with integer division, shown as 7%.
					int bonusPercent = ((gemsPack2 * 100) / gemsPack2_OLD) % 100;
					bonusPortion.setPallate(47);
					bonusPortion.setText(bonusPercent + "%");

					break;
				}
				case 2: {

					com.garlevel.miniframework.Util
							.findControl(shopContainer, 87)
							.getRelativeLocation().setAdditionalPaddingY(0);

					TextControl productDescription = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 85);
					productDescription.setPallate(49);
					productDescription.setText("Large Pack");

					// On lres and mres the description gets extra horizontal padding.
					if (Resources.getResDirectory().equalsIgnoreCase("lres")
							|| Resources.getResDirectory().equalsIgnoreCase(
									"mres")) {

						productDescription.getRelativeLocation()
								.setAdditionalPaddingX(Constants.PADDING);

					}

					TextControl product_price_old = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 208);
					product_price_old.setText("" + gemsPack3_OLD);
					product_price_old.setPallate(51);

					TextControl bestValuePrice = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 89);
					bestValuePrice.setPallate(7);
					bestValuePrice.setSelectionPallate(7);
					bestValuePrice.setText(largePack);
					bestValuePrice.setYAllign(1);

					TextControl numberOfCoins = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 88);
					numberOfCoins.setPallate(50);
					numberOfCoins.setText("" + gemsPack3);

					TextControl bonusPortionText = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 226);
					bonusPortionText.setPallate(47);
					bonusPortionText.setText("BONUS");

					TextControl bonusPortion = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 225);
					// 3150*100/2600 = 121, shown as 21%; gemsPack3 may differ after a server
					// update.
					int bonusPercent = ((gemsPack3 * 100) / gemsPack3_OLD) % 100;
					bonusPortion.setPallate(47);
					bonusPortion.setText(bonusPercent + "%");

					break;
				}
				case 3: {

					com.garlevel.miniframework.Util
							.findControl(shopContainer, 93)
							.getRelativeLocation().setAdditionalPaddingY(0);

					TextControl productDescription = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 91);
					productDescription.setPallate(49);
					productDescription.setText("Super Pack");

					TextControl product_price_old = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 209);
					product_price_old.setText("" + gemsPack4_OLD);
					product_price_old.setPallate(51);

					TextControl bestValuePrice = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 95);
					bestValuePrice.setPallate(7);
					bestValuePrice.setSelectionPallate(7);
					bestValuePrice.setText(superPack);
					bestValuePrice.setYAllign(1);

					TextControl numberOfCoins = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 94);
					numberOfCoins.setPallate(50);
					numberOfCoins.setText("" + gemsPack4);

					com.garlevel.miniframework.Util.findControl(shopContainer, 215).setVisible(false);

					TextControl bonusPortionText = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 229);
					bonusPortionText.setPallate(47);
					bonusPortionText.setText("BONUS");

					TextControl bonusPortion = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 228);
					// 8450*100/6500 = 130, shown as 30%.
					int bonusPercent = ((gemsPack4 * 100) / gemsPack4_OLD) % 100;
					bonusPortion.setPallate(47);
					bonusPortion.setText(bonusPercent + "%");

					break;
				}
				case 4: {

					com.garlevel.miniframework.Util
							.findControl(shopContainer, 196)
							.getRelativeLocation().setAdditionalPaddingY(0);

					TextControl productDescription = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 194);
					productDescription.setPallate(49);
					productDescription.setText("Prime Pack");

					TextControl product_price_old = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 210);
					product_price_old.setText("" + premiumPack_OLD);
					product_price_old.setPallate(51);

					TextControl bestValuePrice = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 199);
					bestValuePrice.setPallate(7);
					bestValuePrice.setSelectionPallate(7);
					bestValuePrice.setText(premiumPack);
					bestValuePrice.setYAllign(1);

					TextControl numberOfCoins = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 197);
					numberOfCoins.setPallate(50);
					numberOfCoins.setText("" + CurrencyShop.premiumPack);

					com.garlevel.miniframework.Util.findControl(shopContainer, 216).setVisible(false);

					TextControl bonusPortionText = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 232);
					bonusPortionText.setPallate(47);
					bonusPortionText.setText("BONUS");

					TextControl bonusPortion = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 231);
					// 24500*100/16250 = 150 after integer division, shown as 50%.
					int bonusPercent = ((CurrencyShop.premiumPack * 100) / premiumPack_OLD) % 100;
					bonusPortion.setPallate(47);
					bonusPortion.setText(bonusPercent + "%");

					break;
				}
				case 5: {

					com.garlevel.miniframework.Util
							.findControl(shopContainer, 203)
							.getRelativeLocation().setAdditionalPaddingY(0);

					TextControl productDescription = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 201);
					productDescription.setPallate(49);
					productDescription.setText("Combo Pack");

					TextControl product_price_old = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 211);
					product_price_old.setText("" + comboPack_OLD);
					product_price_old.setPallate(51);

					TextControl bestValuePrice = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 206);
					bestValuePrice.setPallate(7);
					bestValuePrice.setSelectionPallate(7);
					bestValuePrice.setText(combopack);
					bestValuePrice.setYAllign(1);

					TextControl numberOfCoins = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 204);
					numberOfCoins.setPallate(50);
					numberOfCoins.setText("" + comboPack);

					com.garlevel.miniframework.Util.findControl(shopContainer, 217).setVisible(false);

					TextControl bonusPortionText = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 235);
					bonusPortionText.setPallate(47);
					bonusPortionText.setText("BONUS");

					TextControl bonusPortion = (TextControl) com.garlevel.miniframework.Util
							.findControl(shopContainer, 234);
					// 48750*100/32500 = 150, shown as 50%; removeComboPack may already have hidden
					// this card.
					int bonusPercent = ((comboPack * 100) / comboPack_OLD) % 100;
					bonusPortion.setPallate(47);
					bonusPortion.setText(bonusPercent + "%");

					break;
				}
				}

			}

			if (!Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")
					&& !Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
				((TextControl) com.garlevel.miniframework.Util.findControl(shopContainer, 52))
						.setText(LocalizedText.getGameLaguageText(239));
			} else {
				((TextControl) com.garlevel.miniframework.Util.findControl(shopContainer, 52))
						.setVisible(false);
			}

			// Container 4 is set to a different horizontal size mode and hidden so only the gem
			// cards are laid out.
			com.garlevel.miniframework.Util.findControl(shopContainer, 4).setSizeSettingX(1);
			com.garlevel.miniframework.Util.findControl(shopContainer, 4).setVisible(false);
			com.garlevel.miniframework.Util.findControl(shopContainer, 65).setVisible(true);
			com.garlevel.miniframework.Util.findControl(shopContainer, 105).setVisible(false);

			com.garlevel.miniframework.Util.reallignContainer(shopContainer);
			((ToggleIconControl) com.garlevel.miniframework.Util.findControl(
					shopContainer, BUY_COIN_ID))
					.setToggleSelected(false);
			((ToggleIconControl) com.garlevel.miniframework.Util.findControl(
					shopContainer, BUY_GEMS_ID))
					.setToggleSelected(true);
			((ToggleIconControl) com.garlevel.miniframework.Util.findControl(
					shopContainer, FREE_SHOP_ID))
					.setToggleSelected(false);

			break;
		}

		// Free page: container 105 with the like card, a hidden offer-wall card and a video card;
		// the whole block is inside a try so a missing child or bad cast only prints a trace and
		// leaves the page partly built.
		case CurrencyShop.FREE_BUY_STATE: {

			com.garlevel.miniframework.Util
					.findControl(shopContainer,
							FREE_SHOP_ID)
					.setChangesBGSelection(false);

			Container container = (Container) com.garlevel.miniframework.Util
					.findControl(shopContainer, 105);
			container.setBgType(0);
			container.setBorderThickness(2);
			container.setBgColor(0xffffffff);
			container.setSelectionBgColor(0xffffffff);
			container.setBorderColor(0xffffffff);
			container.setSelectionBorderColor(0xffffffff);

			try {
				realignFacebookCard();

				// The offer-wall card is filled in but kept hidden and out of the wrap size
				// calculation, so the page lays out without it.
				Container tapjoy_container = (Container) com.garlevel.miniframework.Util
						.findControl(shopContainer, 136);
				tapjoy_container.setSelectable(true);
				tapjoy_container.setVisible(false);
				tapjoy_container.setSkipParentWrapSizeCalc(true);
				tapjoy_container.getChild(3).setSelectable(true);

				((TextControl) tapjoy_container.getChild(0)).setText("TapJoy");
				((TextControl) tapjoy_container.getChild(0)).setPallate(7);

				((MultilineTextControl) tapjoy_container.getChild(2)).setPallate(7);
				((MultilineTextControl) tapjoy_container.getChild(2)).setSelectionPallate(7);
				((MultilineTextControl) tapjoy_container.getChild(2))
						.setText(LocalizedText.getGameLaguageText(227));

				((TextControl) tapjoy_container.getChild(3))
						.setText(LocalizedText.getGameLaguageText(228));
				((TextControl) tapjoy_container.getChild(3)).setPallate(7);
				((TextControl) tapjoy_container.getChild(3)).setSelectionPallate(7);
				((TextControl) tapjoy_container.getChild(3)).setBgImage(greenButton);
				((TextControl) tapjoy_container.getChild(3)).setSelectionBgImage(greenButton);
				((TextControl) tapjoy_container.getChild(3)).setSelectionBorderImage(greenButtonSelecytion);
				((TextControl) tapjoy_container.getChild(3)).setYAllign(1);

				Container facebook_container = (Container) com.garlevel.miniframework.Util
						.findControl(shopContainer, 106);

				((TextControl) facebook_container.getChild(0)).setText("facebook");
				((TextControl) facebook_container.getChild(0)).setPallate(7);

				((TextControl) facebook_container.getChild(2)).setPallate(7);
				((TextControl) facebook_container.getChild(2)).setSelectionPallate(7);
				((TextControl) facebook_container.getChild(2)).setText("Like us");

				((TextControl) facebook_container.getChild(3)).setVisible(false);

				((TextControl) facebook_container.getChild(4)).setPallate(7);
				((TextControl) facebook_container.getChild(4)).setSelectionPallate(7);
				((TextControl) facebook_container.getChild(4)).setYAllign(1);

				if (!Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")
						&& !Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
					((TextControl) com.garlevel.miniframework.Util.findControl(shopContainer, 52))
							.setText(LocalizedText.getGameLaguageText(174));
				} else {
					((TextControl) com.garlevel.miniframework.Util.findControl(shopContainer, 52))
							.setVisible(false);
				}

				com.garlevel.miniframework.Util.findControl(shopContainer, 4).setVisible(false);
				com.garlevel.miniframework.Util.findControl(shopContainer, 65).setVisible(false);
				com.garlevel.miniframework.Util.findControl(shopContainer, 105).setVisible(true);

				Container video_container = (Container) com.garlevel.miniframework.Util
						.findControl(shopContainer, 173);

				((MultilineTextControl) video_container.getChild(0))
						.setText(LocalizedText.getGameLaguageText(248));
				((MultilineTextControl) video_container.getChild(0)).setPallate(7);
				((MultilineTextControl) video_container.getChild(0)).setSelectionPallate(7);

				((MultilineTextControl) video_container.getChild(2)).setPallate(7);
				((MultilineTextControl) video_container.getChild(2)).setSelectionPallate(7);
				((MultilineTextControl) video_container.getChild(2)).setText("Get 10 gems");

				((TextControl) com.garlevel.miniframework.Util.findControl(shopContainer, 177))
						.setBgImage(greenButton);
				((TextControl) com.garlevel.miniframework.Util.findControl(shopContainer, 177))
						.setSelectionBgImage(greenButton);
				((TextControl) com.garlevel.miniframework.Util.findControl(shopContainer, 177))
						.setSelectionBorderImage(greenButtonSelecytion);

				// Language index 3 removes the extra vertical padding on the video card's reward
				// text.
				if (LocalizedText.getInstance().getLanguageSelected() == 3) {

					((MultilineTextControl) video_container.getChild(2))
							.getRelativeLocation().setAdditionalPaddingY(0);

				}

				((TextControl) com.garlevel.miniframework.Util.findControl(shopContainer,  177)).setText("Watch");

				((TextControl) com.garlevel.miniframework.Util.findControl(shopContainer,  177)).setPallate(7);
				((TextControl) com.garlevel.miniframework.Util.findControl(shopContainer,  177)).setSelectionPallate(7);

				com.garlevel.miniframework.Util.reallignContainer(shopContainer);

				((ToggleIconControl) com.garlevel.miniframework.Util
						.findControl(
								shopContainer,
								BUY_COIN_ID))
						.setToggleSelected(false);
				((ToggleIconControl) com.garlevel.miniframework.Util
						.findControl(
								shopContainer,
								BUY_GEMS_ID))
						.setToggleSelected(false);
				((ToggleIconControl) com.garlevel.miniframework.Util
						.findControl(
								shopContainer,
								FREE_SHOP_ID))
						.setToggleSelected(true);

			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		}
		}

	}
	
	
	/**
	 * Hides the remove-ads button (control 155) and drops it from layout once the premium flag is
	 * set, and shows it again otherwise.
	 */
	public void removeAdsButton() {
		
		if(GameActivity.premiumVesion) { 
			com.garlevel.miniframework.Util.findControl(shopContainer, 155).setVisible(false);
			com.garlevel.miniframework.Util.findControl(shopContainer, 155).setSkipParentWrapSizeCalc(true);
		} else {
			com.garlevel.miniframework.Util.findControl(shopContainer, 155).setVisible(true);
			com.garlevel.miniframework.Util.findControl(shopContainer, 155).setSkipParentWrapSizeCalc(false);
		}
		
	}
	
	/**
	 * Hides combo card 200 once the combo pack is bought and restores it otherwise, then realigns
	 * so the gem list closes or reopens the gap.
	 */
	public void removeComboPack() {
		 
		if (IAPConstants.IS_BUY_COMBO_PACK) {
			Control comboPackCont = com.garlevel.miniframework.Util
					.findControl(shopContainer, 200);
			comboPackCont.setVisible(false);
			comboPackCont.setSkipParentWrapSizeCalc(true);
		} else {
 			Control comboPackCont = com.garlevel.miniframework.Util
					.findControl(shopContainer, 200);
 			comboPackCont.setVisible(true);
			comboPackCont.setSkipParentWrapSizeCalc(false);
		}
		
		com.garlevel.miniframework.Util.reallignContainer(shopContainer);
	}

	/**
	 * The like button stays active until the like is recorded; after that the card is made
	 * unselectable and its button grayed with the done text.
	 */
	public void realignFacebookCard() {
		
		if (!FacebookManager.getInstance().isAlreadyLiked()) {

					Container container = ((Container) com.garlevel.miniframework.Util
							.findControl(shopContainer,
									105));
					container.getChild(0).setSelectable(true);

					((Container)container.getChild(0)).getChild(4).setBgImage(greenButton);
					((Container)container.getChild(0)).getChild(4).setSelectionBgImage(greenButton);
					((Container)container.getChild(0)).getChild(4).setSelectionBorderImage(greenButtonSelecytion);

					((TextControl)((Container)container.getChild(0)).getChild(4)).setText(LocalizedText.getGameLaguageText(223));

				} else {

					Container container = ((Container) com.garlevel.miniframework.Util
							.findControl(shopContainer,
									105));
					container.getChild(0).setSelectable(false);

					((Container)container.getChild(0)).getChild(4).setBgImage(greenButton);
					((Container)container.getChild(0)).getChild(4).setSelectionBgImage(greenButton);
					((Container)container.getChild(0)).getChild(4).setSelectionBorderImage(greenButtonSelecytion);
					((Container)container.getChild(0)).getChild(4).setGrayScale(true);

					((TextControl)((Container)container.getChild(0)).getChild(4)).setText(LocalizedText.getGameLaguageText(250));

				}


	}

	/**
	 * Called once per frame: advances the effect cooldown, then, if a page switch is pending,
	 * builds the page. Any actualState other than the coin or gem states falls to the free page.
	 */
	public void update() {

		if (addAlreadyAnEffect) {
			if (++effectPlayCounter >= 20) {
				addAlreadyAnEffect = false;
			}
		}

		if (currentState == INIT_STATE) {

			switch (actualState) {
			
			case COIN_BUY_STATE: {
				reallignAndPrepareDisplay(COIN_BUY_STATE);
				setCurrentState(COIN_BUY_STATE);
				break;
			}
			case GEMS_BUY_STATE: {
				reallignAndPrepareDisplay(GEMS_BUY_STATE);
				setCurrentState(GEMS_BUY_STATE);
				break;
			}

			default: {
				reallignAndPrepareDisplay(FREE_BUY_STATE);
				setCurrentState(FREE_BUY_STATE);
				break;
			}

			}
		}

	}

	/**
	 * Button selection visuals: no selection background, only the highlighted green border;
	 * control 111 is set several times with the same values.
	 */
	public void setData() {

		com.garlevel.miniframework.Util.findControl(shopContainer, 111)
				.setSelectionBgImage(null);
		com.garlevel.miniframework.Util.findControl(shopContainer, 111)
				.setSelectionBorderImage(greenButtonSelecytion);

		com.garlevel.miniframework.Util.findControl(shopContainer, 10)
				.setSelectionBgImage(null);
		com.garlevel.miniframework.Util.findControl(shopContainer, 10)
				.setSelectionBorderImage(greenButtonSelecytion);

		com.garlevel.miniframework.Util.findControl(shopContainer, 15)
				.setSelectionBgImage(null);
		com.garlevel.miniframework.Util.findControl(shopContainer, 15)
				.setSelectionBorderImage(greenButtonSelecytion);

		com.garlevel.miniframework.Util.findControl(shopContainer, 18)
				.setSelectionBgImage(null);
		com.garlevel.miniframework.Util.findControl(shopContainer, 18)
				.setSelectionBorderImage(greenButtonSelecytion);

		com.garlevel.miniframework.Util.findControl(shopContainer, 77)
				.setSelectionBgImage(null);
		com.garlevel.miniframework.Util.findControl(shopContainer, 77)
				.setSelectionBorderImage(greenButtonSelecytion);

		com.garlevel.miniframework.Util.findControl(shopContainer, 83)
				.setSelectionBgImage(null);
		com.garlevel.miniframework.Util.findControl(shopContainer, 83)
				.setSelectionBorderImage(greenButtonSelecytion);

		com.garlevel.miniframework.Util.findControl(shopContainer, 89)
				.setSelectionBgImage(null);
		com.garlevel.miniframework.Util.findControl(shopContainer, 89)
				.setSelectionBorderImage(greenButtonSelecytion);

		com.garlevel.miniframework.Util.findControl(shopContainer, 95)
				.setSelectionBgImage(null);
		com.garlevel.miniframework.Util.findControl(shopContainer, 95)
				.setSelectionBorderImage(greenButtonSelecytion);

		com.garlevel.miniframework.Util.findControl(shopContainer, 140)
				.setSelectionBgImage(null);
		com.garlevel.miniframework.Util.findControl(shopContainer, 140)
				.setSelectionBorderImage(greenButtonSelecytion);

		com.garlevel.miniframework.Util.findControl(shopContainer, 177)
				.setSelectionBgImage(null);
		com.garlevel.miniframework.Util.findControl(shopContainer, 177)
				.setSelectionBorderImage(greenButtonSelecytion);

		com.garlevel.miniframework.Util.findControl(shopContainer, 111)
				.setSelectionBgImage(null);
		com.garlevel.miniframework.Util.findControl(shopContainer, 111)
				.setSelectionBorderImage(greenButtonSelecytion);

		com.garlevel.miniframework.Util.findControl(shopContainer, 111)
				.setSelectionBgImage(null);
		com.garlevel.miniframework.Util.findControl(shopContainer, 111)
				.setSelectionBorderImage(greenButtonSelecytion);

		com.garlevel.miniframework.Util.findControl(shopContainer, 111)
				.setSelectionBgImage(null);
		com.garlevel.miniframework.Util.findControl(shopContainer, 111)
				.setSelectionBorderImage(greenButtonSelecytion);
	}

	/**
	 * Entry point for opening the shop: coinImg must exist before loadShopContainer registers it
	 * in slot 0, and setData needs the loaded container.
	 */
	public void loadShopMenu() {
		coinImg = GraphicsUtil.getResizedBitmap(
				Constants.COIN_IMG.getImage(),
				(Constants.COIN_IMG.getHeight() * 70) / 100,
				(Constants.COIN_IMG.getWidth() * 70) / 100);

		
		loadShopContainer();
		setData();
		
		ComboDealMenu.getInstance().load();

		com.garlevel.miniframework.Util.reallignContainer(shopContainer);

		// The offer button sits flush with the right edge, a two-unit scaled gap above the bottom
		// edge: X = screen width - frame width, Y = screen height - (frame height + gap).
		int buttonGap = Util.getScaleValue(2, Constants.yScale);

		int comboDealButtonX = (Constants.SCREEN_WIDTH - ResortTycoonCanvas.IAP_UI.getFrameWidth(0));
		int comboDealButtonY = (Constants.SCREEN_HEIGHT - (ResortTycoonCanvas.IAP_UI.getFrameHeight(0) +  buttonGap)); 

		comboDealButton.load(comboDealButtonX, comboDealButtonY);

	}

	/**
	 * Draws nothing for unknown states; page states and INIT_STATE draw the layout when loaded,
	 * then the offer button.
	 */
	public void paint(Canvas canvas, Paint paint) {

		switch (currentState) {

		case GEMS_BUY_STATE:
		case FREE_BUY_STATE:
		case COIN_BUY_STATE:
		case INIT_STATE: {
			if (shopContainer != null) {

				// The font's extra height is set to -1 for the shop and restored afterwards, so
				// other screens sharing HUD_NUMBER_FONT keep their spacing.
				int textExtraHeight = Constants.HUD_NUMBER_FONT
						.getExtraFontHeight();
				Constants.HUD_NUMBER_FONT.setExtraFontHeight(-1);

				Control titleControl = com.garlevel.miniframework.Util.findControl(shopContainer, 59);
				parentHeight = titleControl.getHeight();
				parentY = com.garlevel.miniframework.Util.getActualY(titleControl);

				paint.setColor(0xffffffff);
				// Two white lines frame the title bar, 2 pixels above its top and 2 below its
				// bottom.
				GraphicsUtil.drawLine(0, parentY - 2, Constants.SCREEN_WIDTH,
						parentY - 2, canvas, paint, 2);
				GraphicsUtil.drawLine(0, parentY + parentHeight + 2,
						Constants.SCREEN_WIDTH, parentY + parentHeight + 2,
						canvas, paint, 2);

				shopContainer.paintUI(canvas, paint);

				Constants.HUD_NUMBER_FONT.setExtraFontHeight(textExtraHeight);
			}

			// The offer button shows only while a starter or limited-time offer is open, and not
			// while canvas states 23 or 24 (those offer menus) are active.
			if(IAPConstants.IS_STARTER_PACK_OPENED || IAPConstants.IS_LIMITED_OFFER_PACK_OPENED) {
				if(ResortTycoonCanvas.getCanvasState() != 23 && ResortTycoonCanvas.getCanvasState() != 24){
					comboDealButton.paintComboOffer(canvas, paint);
				}
			}
			break;
		}
		case COMBO_DEAL_STATE: {
			if (shopContainer != null) {

				int textExtraHeight = Constants.HUD_NUMBER_FONT
						.getExtraFontHeight();
				Constants.HUD_NUMBER_FONT.setExtraFontHeight(-1);

				Control titleControl = com.garlevel.miniframework.Util.findControl(shopContainer, 59);
				parentHeight = titleControl.getHeight();
				parentY = com.garlevel.miniframework.Util.getActualY(titleControl);

				paint.setColor(0xffffffff);
				GraphicsUtil.drawLine(0, parentY - 2, Constants.SCREEN_WIDTH,
						parentY - 2, canvas, paint, 2);
				GraphicsUtil.drawLine(0, parentY + parentHeight + 2,
						Constants.SCREEN_WIDTH, parentY + parentHeight + 2,
						canvas, paint, 2);

				shopContainer.paintUI(canvas, paint);

				Constants.HUD_NUMBER_FONT.setExtraFontHeight(textExtraHeight);


				
				if(IAPConstants.IS_STARTER_PACK_OPENED || IAPConstants.IS_LIMITED_OFFER_PACK_OPENED) {
					if(ResortTycoonCanvas.getCanvasState() != 23 && ResortTycoonCanvas.getCanvasState() != 24){
						comboDealButton.paintComboOffer(canvas, paint);
					}
				}
			}
			
			// The overlay darkens the whole screen over the shop before the combo deal menu is
			// painted on top.
			paint.setColor(0xff000000);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint, 200);
			
			ComboDealMenu.getInstance().paint(canvas, paint);
			
			break;
		}

		}
	}

	public void pointerPressed(int x, int y) {
		// Clears pending framework events before handling the new touch.
		EventQueue.getInstance().reset();
		
		switch (currentState) {
			case COMBO_DEAL_STATE:
				ComboDealMenu.getInstance().pointerPressed(x, y);
			break;
			
			default:
				// Presses and drags on the offer button are consumed here and do nothing further;
				// the action happens on release. Touches elsewhere go to the layout if it is
				// loaded.
				if(comboDealButton.isPointerPressed(x, y)){
					if (IAPConstants.IS_LIMITED_OFFER_PACK_OPENED) {
						
					} else if (IAPConstants.IS_STARTER_PACK_OPENED) {
						
					}
				} else if (shopContainer != null){
					shopContainer.pointerPressed(x, y);
				}
			break;
		}
			
	}

	public void pointerDragged(int x, int y) {
		switch (currentState) {
			case COMBO_DEAL_STATE:
				ComboDealMenu.getInstance().pointerDragged(x, y);
			break;
			
			default:
				if(comboDealButton.isPointerDragged(x, y)){
					if (IAPConstants.IS_LIMITED_OFFER_PACK_OPENED) {
						
					} else if (IAPConstants.IS_STARTER_PACK_OPENED) {
						
					}
				} else if (shopContainer != null){
					shopContainer.pointerDragged(x, y);
				}
			break;
		}
	}

	public void pointerReleased(int x, int y) {
		// Pending events are reset only when the container's start and end animations are finished
		// and the queue is still processing.
		if ((EventQueue.getInstance().allStartAnimOver(shopContainer) && EventQueue.getInstance().allEndingAnimOver(shopContainer))
				&& EventQueue.getInstance().isProcsseing()) {
			EventQueue.getInstance().reset();
		}
		switch (currentState) {
			case COMBO_DEAL_STATE:
				ComboDealMenu.getInstance().pointerReleased(x, y);
			break;
			
			default:
				if(comboDealButton.isPointerReleased(x, y)){
					// Releasing on the offer button opens the limited-time offer (canvas state 23)
					// if open, otherwise the starter pack (state 24); both receive the current
					// canvas state to return to.
					if (IAPConstants.IS_LIMITED_OFFER_PACK_OPENED) {
						LimitedTimeOfferMenu.getInstance().reset(ResortTycoonCanvas.getCanvasState());
						ResortTycoonCanvas.getInstance().setCanvasState(23);
					} else if (IAPConstants.IS_STARTER_PACK_OPENED) {
						StarterPackMenu.getInstance().reset(ResortTycoonCanvas.getCanvasState());
						ResortTycoonCanvas.getInstance().setCanvasState(24);
					}
				} else if (shopContainer != null){
					shopContainer.pointerReleased(x, y);
				}
			break;
		}
	}

	/**
	 * Uses shopContainer without a null check, so keys must arrive only while the layout is
	 * loaded.
	 */
	public void keyPressed(int keyCode, int repeatCount) { 
		shopContainer.keyPressed(keyCode, repeatCount);
	}

	public void keyReleased(int keyCode, int repeatCount) {
	
		shopContainer.keyReleased(keyCode, repeatCount);
	}

	public int getCurrentState() {
		return currentState;
	}

	/**
	 * Entering the combo deal state resets its menu each time; other states only store the value.
	 */
	public void setCurrentState(int currentState) {

		this.currentState = currentState;
		
		switch (currentState) {
			case COMBO_DEAL_STATE:{
				ComboDealMenu.getInstance().reset();
				break;
			}
		}
		

	}

	/**
	 * Logs the shop-opened event with the context from setotherInfo; values never set appear as
	 * "null" via string concatenation, and any exception is swallowed so analytics cannot break
	 * the shop.
	 */
	public void fetchEvent() {

		try {
			Analytics
					.logEventWithData(
							"Shop opened",
							new String[] { "user id", "launch count",
									"game day", "Session Days", "source",
									"Item", "upgrade count", "Recom item name",
									"Recom item upgrade count" },
							new String[] {
									FlurryAnalyticsData.getInstance()
											.getUserID(),
									""
											+ FlurryAnalyticsData
													.getInstance()
													.getLaunchCounter(),
									""
											+ ResortTycoonCanvas
													.getcurrentRestorant()
													.getCuranetDay(),
									""
											+ FlurryAnalyticsData
													.getInstance()
													.getSessionDays(),
									"" + sourceString, "" + itemName,
									"" + itemUpgradeCount,
									"" + recommItemName,
									"" + recommItemUpgradeCount });
		} catch (Exception e) {

		}
	}

	/**
	 * Maps the purchased pack index to its card (1 to 4 to controls 72, 78, 84 and 90) and
	 * analytics id; index 0 is remove ads and plays no effect. Other indexes log a null pack id.
	 * The gems HUD effect flag is set in every case.
	 */
	public void fetchGemsPurchaseEvent(int gemsAlignIndex_forLpi_) {
		Control sourceControl = null;
		String packId = null;
		switch (gemsAlignIndex_forLpi_) {
		case 0: {
			sourceControl = null;
			packId = "remove Ads";
			break;
		}
		case 1: {
			sourceControl = com.garlevel.miniframework.Util.findControl(
					shopContainer, 72);
			packId = "Pack 1";
			break;
		}
		case 2: {
			sourceControl = com.garlevel.miniframework.Util.findControl(
					shopContainer, 78);
			packId = "Pack 2";
			break;
		}
		case 3: {
			sourceControl = com.garlevel.miniframework.Util.findControl(
					shopContainer, 84);
			packId = "Pack 3";
			break;
		}
		case 4: {
			sourceControl = com.garlevel.miniframework.Util.findControl(
					shopContainer, 90);
			packId = "Pack 4";
			break;
		}
		}

		if (gemsAlignIndex_forLpi_ != 0 && sourceControl != null) {
			
			showCurrencyRecevedEffect(
					com.garlevel.miniframework.Util.getActualX(sourceControl)
							+ (sourceControl.getWidth() >> 1),
					com.garlevel.miniframework.Util.getActualY(sourceControl)
							+ (sourceControl.getHeight() >> 1), false);
		}
		Hud.getInstance().setPlayEffectOnGemsHud(true);

		Analytics
				.logEventWithData(
						"Gems purchased",
						new String[] { "user id", "launch count", "game day",
								"Total Gems", "Total Coins", "Gems Pack Id",
								"Total Purchases", "shop id" },
						new String[] {
								FlurryAnalyticsData.getInstance().getUserID(),
								""
										+ FlurryAnalyticsData.getInstance()
												.getLaunchCounter(),
								""
										+ ResortTycoonCanvas
												.getcurrentRestorant()
												.getCuranetDay(),
								"" + ShopSerialize.getTOTAL_GEMS(),
								"" + ShopSerialize.getTOTAL_INCOME(),
								"" + packId,
								""
										+ FlurryAnalyticsData.getInstance()
												.getTotalPurchase() + "$",
								"" + ResortTycoonCanvas.getRestaurantID() });
	}

	/**
	 * Called before the totals change, so logged gem and coin values are the pre-trade numbers.
	 */
	private void fetchCoinsPurchaseEvent(String packId) {

		Analytics
				.logEventWithData(
						"Coins bought",
						new String[] { "user id", "launch count", "game day",
								"Total Gems", "Total Coins", "Coins Pack Id",
								"shop id" },
						new String[] {
								FlurryAnalyticsData.getInstance().getUserID(),
								""
										+ FlurryAnalyticsData.getInstance()
												.getLaunchCounter(),
								""
										+ ResortTycoonCanvas
												.getcurrentRestorant()
												.getCuranetDay(),
								"" + ShopSerialize.getTOTAL_GEMS(),
								"" + ShopSerialize.getTOTAL_INCOME(),
								"" + packId,
								"" + ResortTycoonCanvas.getRestaurantID() });

	}

	/**
	 * Stores analytics context for the next fetchEvent and resets the effect cooldown so the first
	 * purchase in a new session can show its effect.
	 */
	public void setotherInfo(String sourceString, String itemName,
			int itemUpgradeCount, String recommItemName,
			int recommItemUpgradeCount) {

		effectPlayCounter = 0;
		addAlreadyAnEffect = false;
		CurrencyShop.itemName = itemName;
		CurrencyShop.itemUpgradeCount = itemUpgradeCount;
		CurrencyShop.recommItemName = recommItemName;
		CurrencyShop.recommItemUpgradeCount = recommItemUpgradeCount;
		CurrencyShop.sourceString = sourceString;
	}

	/**
	 * Always reports the back press as handled after leaving the shop.
	 */
	public boolean isBackButtonPressd() {
		BackToGame();
		return true;
	}

	/**
	 * Returns true if any of three hard-coded package names is installed, checked in order.
	 */
	public boolean checkLuckyPatcher() {

		if (packageExists("com.dimonvideo.luckypatcher")) {
			return true;
		}
		if (packageExists("com.chelpus.lackypatch")) {
			return true;
		}
		if (packageExists("com.android.vending.billing.InAppBillingService.LUCK")) {
			return true;
		}
		return false;
	}

	/**
	 * getApplicationInfo throws when the package is absent, which is mapped to false.
	 */
	private boolean packageExists(String targetPackage) {

		ApplicationInfo info;

		try {
			info = GameActivity.getInstance().getPackageManager()
					.getApplicationInfo(targetPackage, 0);
		} catch (Exception e) {
			return false;
		}

		return info == null ? false : true;
	}
	
	/**
	 * Accepts only an array of exactly four amounts, in pack order 1 to 4; it updates the statics,
	 * persists them under the same keys load reads, and marks the update done. Other lengths are
	 * ignored and leave the flag false so a later check can retry.
	 */
	public void setGemsPackPrice(int[] packValue){  
		if (packValue.length == 4) {
			isChangeSucessfully = true;
			gemsPack1 = packValue[0];
			gemsPack2 = packValue[1];
			gemsPack3 = packValue[2];
			gemsPack4 = packValue[3];
			 
			GlobalStorage.getInstance().addValue(_gemsPack1_Str, gemsPack1);
			GlobalStorage.getInstance().addValue(_gemsPack2_Str, gemsPack2);
			GlobalStorage.getInstance().addValue(_gemsPack3_Str, gemsPack3);
			GlobalStorage.getInstance().addValue(_gemsPack4_Str, gemsPack4); 
			
		}
	}
	
	/**
	 * Posts a form request on a background thread and hands the response body to onPostExecute on
	 * the UI thread, which parses pack amounts and applies them.
	 */
	private class GetCurrencyFromWeb extends AsyncTask<String, String, String> {
		String serverResult;
		@Override
		protected void onPreExecute() {
			 
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(String... values) {

			
			super.onProgressUpdate(values);
		}
		
		

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			 
			int [] packs = null;
			try {
				// An empty body means the request failed or returned non-200, so parsing is
				// skipped.
				if(!Util.equalsIgnoreCase(result, "")){
					
					JSONObject jsonObject = new JSONObject(result);
					JSONArray orderList = jsonObject.getJSONArray("dsDetails"); 
					int[] parsed = new int[orderList.length()];
					
					
					// Each element of the dsDetails array supplies one data_value integer, in
					// array order; a missing key throws, and the catch leaves packs null so
					// nothing is applied.
					for (int i = 0; i < orderList.length(); i++) {
						
						JSONObject data = orderList.getJSONObject(i);
					
						parsed[i] = data.getInt("data_value");
						
						 
					}
					packs = parsed;
					
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// setGemsPackPrice applies the result only when exactly four values came back.
			if(packs!=null && packs.length>0){
				setGemsPackPrice(packs);
			}
			
		}

		@Override
		protected String doInBackground(String... params) {
			// Starts empty so any failure below returns "", which onPostExecute skips.
			serverResult="";
			 
			
			try {
				URL url;
				HttpURLConnection urlConnection = null;
				try {
					url = new URL(urlForDataSegWebService);

					urlConnection = (HttpURLConnection) url.openConnection();
					// Five-second connect and read timeouts keep a slow server from holding the
					// task long.
					urlConnection.setReadTimeout(5000);
					urlConnection.setConnectTimeout(5000);
					urlConnection.setRequestMethod("POST");
					urlConnection.setDoInput(true);
					urlConnection.setDoOutput(true);

					DataOutputStream printout = new DataOutputStream(
							urlConnection.getOutputStream());
					
					BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(printout, "UTF-8"));
					HashMap<String, String> pp = new HashMap<String, String>();
					pp.put("secretKey", "YOUR_SECRET_KEY");
					pp.put("projName", "ResortTycoonEgypt");
					pp.put("dsName", "CurrencyPack");
					pp.put("version", "0");
					 
		 			// Form fields are encoded into one request body and written before the
		 			// response code is read, since reading the code sends the request.
		 			String ppkeys = ZipAndUnzipUtil.getPostDataString(pp);
		 			 
					writer.write(ppkeys);
					writer.flush();
					writer.close();
					printout.close(); 

					int responseCode = urlConnection.getResponseCode();
					
				

					// Only an HTTP 200 body is read; lines are joined without separators, which
					// JSON parsing accepts.
					if (responseCode == HttpURLConnection.HTTP_OK) {
						BufferedReader in = new BufferedReader(
								new InputStreamReader(
										urlConnection.getInputStream()));
						String line;

						while ((line = in.readLine()) != null) {
							serverResult += line;
						}
						in.close();

					}

				}

				catch (Exception e) {
					e.printStackTrace();
				}
				finally {
					// The connection is released whether or not the request succeeded.
					if (urlConnection != null) {
						urlConnection.disconnect();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return serverResult;
		}
		
	}

	 /**
	  * Fetches only with a network connection and until one update has been accepted; the URL
	  * passed to execute is not read, as doInBackground uses the static field.
	  */
	 public void checkForNewPacks(){ 
		 if(GameActivity.checkInternetConnection()&& !isChangeSucessfully){
			 new GetCurrencyFromWeb().execute(urlForDataSegWebService);
		 }
	}
	 
	 public void updateCoins(){
		 
	 }

 
}
