package com.garlevel.resorttycoon;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.util.Log;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.menus.DayCompleteClass;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.NewUpgradeParentMenu;
import com.garlevel.resorttycoon.menus.RateUs;
import com.garlevel.resorttycoon.menus.customisedMenu.GemsRewardCustomCtrlClass;
import com.garlevel.resorttycoon.powerups.PowerUpsManager;
import com.garlevel.resorttycoon.taskfactory.TaskGeneration;
import com.garlevel.resorttycoon.utility.CustomerAngryListener;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.ElevatorWatingCustomer;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.Elevator;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.Lobby;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.hud.TrolleyFrontView;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.DustBin;
import com.garlevel.util.SoundManager;

/**
 * Game engine that loads in-game resources step by step, frees them again, and takes customer
 * anger callbacks.
 */
public class ResortTycoonEngine implements CustomerAngryListener {
	private static boolean bonusLevelStart = false;
	public static Paint yellowPaintForGlow = new Paint();
	public static ColorFilter[] colorFilterWithGreyAlphaTint;
	public static ColorFilter[] colorFilterWithRedAlphaTint;

	public static Lobby lobby = new Lobby();

	private static int gameloadCounter = 0;
	private static Bitmap pauseCardImg = null;

	private static Bitmap pauseBUttonImg = null;
	private static Bitmap pausePressedBUttonImg = null;

	private ScrollableContainer pauseContainer;

	private GTantra smily = new GTantra();
	private EffectGroup winPowerups = new EffectGroup();
	
	public static boolean isFromWinScreen = false;

	// Loads the in-game resources one step per call; gameloadCounter tracks the current step.
	public void load() {
		switch (gameloadCounter) {
		case 0:
			Constants.KITCHEN_AD.loadImage();
			Constants.RESTAURANT_AD.loadImage();
			Constants.MANCALA_AD.loadImage();
			Constants.VIP_CAR_IMG.loadImage();
			Constants.CIRCULER_BUILD_ICON.loadImage();
			if(isFromWinScreen){
				// Preview and upgrade menus are kept only for restaurant 0 on day 1 and unloaded
				// in every other case.
				if(ResortTycoonCanvas.getRestaurantID()!=0 || ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()!=1){
					 HotelPreview.getInstance().unload();
					 NewUpgradeParentMenu.getInstance().unload();
				}
			Log.v("HOtel", "loadGameResources 2");
			}
			Constants.G_PLAY_SERVICES_ICON_BLUE_WITH_REWARD_WIN_SCR.loadImage();
			Constants.G_PLAY_SERVICES_ICON_BLUE_D_WIN_SCR.loadImage();
			// Restaurants 2 and 3 keep the swimming tank shop image; every other restaurant clears
			// it here.
			if(!(ResortTycoonCanvas.getRestaurantID()==2 || ResortTycoonCanvas.getRestaurantID()==3)){
			Constants.SWIMMING_TANK_FOR_SHOP.clear();
			}
			TutorialHelp.saveHelpIndex();
			Constants.GAME_GRAPH_ICON.loadImage();
			Constants.HOME_ICON.loadImage();
			// Each case ends by moving the counter to the next step, so the next call continues
			// from there.
			gameloadCounter++;
			break;
		case 1:
		    System.out.println("torranix Engine load() removeAllElemnts: ");
			Hud.getInstance().removeAllElements();
			ResortTycoonCanvas.getInstance().saveUserProfileAndUpdateOnServer();
			yellowPaintForGlow.setColor(Color.RED);
			// Multiplying by pure red with no offset removes green and blue, so drawn pixels keep
			// only their red channel.
			yellowPaintForGlow.setColorFilter(new LightingColorFilter(Color.RED, 0x000000));
			colorFilterWithGreyAlphaTint = new ColorFilter[6];
			colorFilterWithRedAlphaTint = new ColorFilter[6];
			for(int i = 0; i < colorFilterWithGreyAlphaTint.length; i++) {
				// Each channel is 150 + i*RGB_UPGRADECOUNTER for i 0 to 5, so 150 +
				// 5*RGB_UPGRADECOUNTER must stay at or below 255 for Color.argb to pack it
				// correctly; with a step of 20, index 5 gives 250. Higher indexes scale pixels
				// less and so give a lighter tint.
				colorFilterWithGreyAlphaTint[i]= new LightingColorFilter(Color.argb(255, 150 + i*Constants.RGB_UPGRADECOUNTER, 150 + i*Constants.RGB_UPGRADECOUNTER, 150 + i*Constants.RGB_UPGRADECOUNTER), 1) ;
				colorFilterWithRedAlphaTint[i]= new LightingColorFilter(Color.argb(255, 255, 150 + i*Constants.RGB_UPGRADECOUNTER, 150 + i*Constants.RGB_UPGRADECOUNTER), 1) ;
			}
			gameloadCounter++;
			break;
		case 2:
			lobby.load();
			gameloadCounter++;
			break;
		case 3:
			smily.Load("/smiley.GT",
					GTantra.getFileByteData("/smiley.GT", ResortTycoonActivity.getInstance()),true);
			 try {
				// If this throws, winPowerups keeps its earlier value, which is null after
				// unloadResourcesWitoutCounter.
				winPowerups   = com.garlevel.effectengine.Util.loadEffect(GTantra.getFileByteData("/win.effect", ResortTycoonActivity.getInstance()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			gameloadCounter++;
			break;
		case 4:
			Constants.STAR_BLACK_IMG.loadImage();
			Constants.STAR_IMG.loadImage();
			CustomerGenerateion.getInstance().load();
			PowerUpsManager.load();
			
			Constants.SPEED_BOOST_PROGRESSBAR.loadImage();
			Constants.POWERUP_PROGRESSBAR_GREY.loadImage();
			Constants.POWERUP_PROGRESSBAR_BLUE.loadImage();
			Constants.POWERUP_PROGRESSBAR_ORANGE.loadImage();
			Constants.CUST_SPEEDUP_POWER_COLLATIBLE.loadImage();
			Constants.POWER_ICON.loadImage();
			gameloadCounter++;
			break;
		case 5:
			 ElevatorWatingCustomer.getInstance().load();
			 HotelReception.getInstance().load();
			Constants.LUGGAGE_ICON.loadImage();
			TrolleyFrontView.load();
			gameloadCounter++;
			break;
		case 6:
			Constants.PAUSE_RECTANGLE_BUTTON.loadImage();
			Constants.PAUSE_RECTANGLE_BUTTON_PRESSED.loadImage();
			Constants.SMILY_HAPPY.loadImage();
			Constants.SMILY_NORMAL.loadImage();
			Constants.SMILY_SAD.loadImage();
			Constants.DUSTBIN_IMG.loadImage();
			Constants.GARBAGE_BAG.loadImage();
			gameloadCounter++;
			break;
		case 7: 
			GemsRewardCustomCtrlClass.loadImg();
			Hud.getInstance().loadInGameHud();
			Constants.LUGGAGE_BORDER_ICON.loadImage();
			Constants.ROOM_AVAILBLE_ICON.loadImage();
			Constants.ROOM_OCCUPY_ICON.loadImage();
			Constants.ROOM_KEY_DEMAND_ICON.loadImage();
			Constants.ROOM_CLEAN_DEMAND_ICON.loadImage();
			Constants.COIN_COLLECTION_DEMAND_ICON.loadImage();
			DustBin.getInstance().load(0,
					null, 0f, 0f, false);
			Constants.PAUSE_BUTTON.loadImage();
			gameloadCounter++;
			break;

		case 8:
			Constants.POWER_EFFECT.loadImage();
			Constants.COSTUME_ORDER_ICON_FOR_TROLY.loadImage();
			Constants.COSTUME_ORDER_ICON.loadImage();
			Constants.SALAD_ORDER_ICON.loadImage();
			Constants.SANDWICH_ORDER_ICON.loadImage();
			Constants.MAGZINE_ORDER_ICON.loadImage();
			gameloadCounter++;
			break;
		case 9:
			if (ResortTycoonCanvas.getRestaurantID() == 0) {
				Constants.COLD_DRINKS_ORDER_ICON.loadImage();
			} else if (ResortTycoonCanvas.getRestaurantID() == 1) {
				Constants.DIRTY_LAUNDRY_ORDER_ICON.loadImage();
				Constants.LAUNDRY_ORDER_ICON.loadImage();
				Constants.COLD_DRINKS_ORDER_ICON.loadImage();
				Constants.LAUNDRY_COMPLETED_ORDER_ICON.loadImage();
			}
			Constants.ORDER_ICON_0.loadImage();
			Constants.ORDER_ICON_1.loadImage();
			Constants.ORDER_ICON_2.loadImage();
			Constants.TROLLY_VIEW_1_ICON.loadImage();
			Constants.TROLLY_VIEW_2_ICON.loadImage();
			gameloadCounter++;
			break;
		case 10:
				RateUs.getInsance().load();

				gameloadCounter++;
			break;

		case 11:
			// Languages 1, 3 and 4 use enlarged pause card and buttons
			if (LocalizedText.getInstance().getLanguageSelected() == 1
					|| LocalizedText.getInstance().getLanguageSelected() == 3
					|| LocalizedText.getInstance().getLanguageSelected() == 4) {
				// The scaled pause images are static and built only once, so a later language
				// switch keeps whichever size was made first.
				if (pauseCardImg == null) {
					// Resizing reads images loaded in case 6, so this case must run after it.
					// Example: a 200 by 100 card becomes 220 by 125.
					pauseCardImg = GraphicsUtil.getResizedBitmap(
							Constants.CARD_IMG.getImage(),
							(Constants.CARD_IMG.getHeight() * 110 / 100),
							(Constants.CARD_IMG.getWidth() * 125 / 100));
					pauseBUttonImg = GraphicsUtil.getResizedBitmap(
							Constants.PAUSE_RECTANGLE_BUTTON.getImage(),
							(Constants.PAUSE_RECTANGLE_BUTTON.getHeight() * 125 / 100),
							(Constants.PAUSE_RECTANGLE_BUTTON.getWidth() * 125 / 100));
					pausePressedBUttonImg = GraphicsUtil.getResizedBitmap(
							Constants.PAUSE_RECTANGLE_BUTTON_PRESSED.getImage(),
							(Constants.PAUSE_RECTANGLE_BUTTON_PRESSED.getHeight() * 125 / 100),
							(Constants.PAUSE_RECTANGLE_BUTTON_PRESSED.getWidth() * 125 / 100));
				}
			} else {
				if (pauseCardImg == null) {
					pauseCardImg = Constants.CARD_IMG.getImage();
					pauseBUttonImg = Constants.PAUSE_RECTANGLE_BUTTON
							.getImage();
					pausePressedBUttonImg = Constants.PAUSE_RECTANGLE_BUTTON_PRESSED
							.getImage();
				}
			}
			gameloadCounter++;
			break;
		case 12:

			// The container must exist before controls 2 and 5 are looked up below.
			loadPauseContainer();
			((TextControl) (Util.findControl(pauseContainer, 2)))
					.setPallate(15);
			// Control 5 shows the opposite of the current sound state as its label.
			if (SoundManager.getInstance().isSoundOff()) {
				((TextControl) (Util.findControl(pauseContainer, 5))).setText(LocalizedText
						.getGameLaguageText(46));
			} else {
				((TextControl) (Util.findControl(pauseContainer, 5)))
						.setText(LocalizedText
								.getGameLaguageText(47));
			}
			gameloadCounter++;
			break;
		case 13:
			System.out.println("update Game Win Container load ............");
			DayCompleteClass.getInstance().loadContainer();
			Constants.SHOP_CLOSED_ICON.loadImage();
			gameloadCounter++;
			break;
		case 14:
			Constants.POWER_BAR.loadImage();
			Constants.POWER_BAR_GREYD.loadImage();
			Constants.POWER_BAR_GREEN.loadImage();
			Constants.POWER_SPEED_UP_CUSTOMER.loadImage();
			Constants.POWER_2X_PROFIT_CUSTOMER.loadImage();
			gameloadCounter++;
			break;
		case 15:
			// The trolley flag is set before reset() so that the reset sees it.
			if(TutorialHelp.isHelpShown(1)){
				Trolley.getInstance().setIntroduceTrolley(true);
			}else{
			Trolley.getInstance().setIntroduceTrolley(false);
			}
			reset();
			gameloadCounter++;
			break;
		case 16: 
			// Cases 15 to 20 each call reset() once per load() call, spreading it over several
			// frames.
			reset();
			gameloadCounter++;
			break;
		case 17:
			reset();
			gameloadCounter++;
			break;
		case 18:
			reset();
			gameloadCounter++;
			break;
		case 19:
			reset();
			gameloadCounter++;
			break;
		// This case never advances the counter, so every later call to load() runs reset() again.
		case 20:
			reset();
			break;
		}
	}

	/**
	 * Frees the images, filters, effects and managers that load() set up. It never changes
	 * gameloadCounter, so the stage reached by load() is kept.
	 */
	public void unloadResourcesWitoutCounter() {

		Constants.KITCHEN_AD.clear();

		Constants.RESTAURANT_AD.clear();

		Constants.MANCALA_AD.clear();

		Constants.VIP_CAR_IMG.clear();

		Constants.CIRCULER_BUILD_ICON.clear();

		Constants.G_PLAY_SERVICES_ICON_BLUE_WITH_REWARD_WIN_SCR.clear();

		Constants.G_PLAY_SERVICES_ICON_BLUE_D_WIN_SCR.clear();

		Constants.GAME_GRAPH_ICON.clear();
		// Assumes load() has passed case 1, since the arrays are null before that and this loop
		// would throw.
		for(int i = 0; i < colorFilterWithGreyAlphaTint.length; i++) {
			colorFilterWithGreyAlphaTint[i] = null;
			colorFilterWithRedAlphaTint[i] = null;
		}
		bonusLevelStart = false;
		// Restaurants 2 and 3 skip the elevator reset and waiting-customer unload, matching case 0
		// where they keep their own shop image.
		if(!(ResortTycoonCanvas.getRestaurantID()==2 ||ResortTycoonCanvas.getRestaurantID()==3)){
			Elevator.getInstance().resetElevator();
			ElevatorWatingCustomer.getInstance().unload();
		}
		CottageManager.getInstance().reset();
		
		// Only the red array is dropped; the grey array object stays but holds nulls until case 1
		// refills it.
		colorFilterWithRedAlphaTint = null;
		winPowerups = null;
		smily.unload();
		
		Constants.HOME_ICON.clear();
		CustomerGenerateion.getInstance().unload();
		PowerUpsManager.getInstance().reset();
		Constants.POWER_SPEED_UP_CUSTOMER.clear();
		Constants.POWER_2X_PROFIT_CUSTOMER.clear();
		
		Constants.POWER_BAR.clear();
		Constants.POWER_BAR_GREYD.clear();
		Constants.POWER_BAR_GREEN.clear();
		
		Constants.POWER_EFFECT.clear();
		Constants.SPEED_BOOST_PROGRESSBAR.clear();
		Constants.POWERUP_PROGRESSBAR_GREY.clear();
		Constants.POWERUP_PROGRESSBAR_BLUE.clear();
		Constants.CUST_SPEEDUP_POWER_COLLATIBLE.clear();
		Constants.POWERUP_PROGRESSBAR_ORANGE.clear();

		Constants.POWER_ICON.clear();

		HotelReception.getInstance().unload();

		Constants.STAR_BLACK_IMG.clear();

		Constants.STAR_IMG.clear();
		Constants.SHOP_CLOSED_ICON.clear();

		Constants.SMILY_HAPPY.clear();

		Constants.SMILY_NORMAL.clear();

		Constants.SMILY_SAD.clear();

		Constants.DUSTBIN_IMG.clear();

		Constants.GARBAGE_BAG.clear();

		Constants.LUGGAGE_ICON.clear();

		Hud.getInstance().unload();

		Constants.LUGGAGE_BORDER_ICON.clear();

		Constants.ROOM_AVAILBLE_ICON.clear();

		Constants.ROOM_OCCUPY_ICON.clear();

		Constants.ROOM_KEY_DEMAND_ICON.clear();

		Constants.ROOM_CLEAN_DEMAND_ICON.clear();

		Constants.COIN_COLLECTION_DEMAND_ICON.clear();

		TaskGeneration.getInstance().unload();
		Constants.PAUSE_BUTTON.clear();

		Constants.COSTUME_ORDER_ICON.clear();

		Constants.SALAD_ORDER_ICON.clear();
		
		Constants.COSTUME_ORDER_ICON_FOR_TROLY.clear();
		
		Constants.MAGZINE_ORDER_ICON.clear();

		// Order icons are cleared per restaurant, following the restaurant-specific loading in
		// case 9.
		if (ResortTycoonCanvas.getRestaurantID() == 0) {
			Constants.NEWSPAPER_ORDER_ICON.clear();
			Constants.COLD_DRINKS_ORDER_ICON.clear();
		} else if (ResortTycoonCanvas.getRestaurantID() == 1) {

			Constants.COLD_DRINKS_ORDER_ICON.clear();
			Constants.DIRTY_LAUNDRY_ORDER_ICON.clear();
			Constants.LAUNDRY_ORDER_ICON.clear();
			Constants.LAUNDRY_COMPLETED_ORDER_ICON.clear();
		}else if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
			Constants.NEWSPAPER_ORDER_ICON.clear();
		}
		Constants.ORDER_ICON_0.clear();

		Constants.ORDER_ICON_1.clear();

		Constants.ORDER_ICON_2.clear();
		Constants.TROLLY_VIEW_1_ICON.clear();
		Constants.TROLLY_VIEW_2_ICON.clear();

		// Marks the in-game resources as not loaded, so the canvas must load them again before
		// play.
		ResortTycoonCanvas.isIngameResourcesLoaded = false;

	}

}
