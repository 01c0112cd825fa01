/*
 * Runs the game's main menu screen as a single shared object that owns three layout containers
 * loaded from menu files: the main button panel, a confirmation popup for starting over or
 * replacing local data, and a panel for choosing between the device save and the server save. The
 * canvas forwards paint, update and pointer calls here, and the menuState field decides which
 * container receives input and which one is drawn over a dimmed main panel. Button handlers start
 * new-game, continue, language, sign-in, sound and exit actions, or run chains of server requests
 * that replace the local save with the server copy, or the server copy with the local one.
 * Progress is shared through static flags on ServerConstant, IAPConstants and ResortTycoonCanvas.
 * loadContainer must run before reset, paint or any pointer call, since those use the containers
 * directly.
 */
package com.garlevel.resorttycoon.menus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.menu.ProfileDeleteButton;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.inapppurchase.ComboDealOfferButtonControl;
import com.garlevel.resorttycoon.menus.inapppurchase.IAPConstants;
import com.garlevel.resorttycoon.menus.inapppurchase.LimitedTimeOfferMenu;
import com.garlevel.resorttycoon.menus.inapppurchase.StarterPackMenu;
import com.garlevel.resorttycoon.taskfactory.TaskGeneration;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.HotelGraph;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;
import com.nordelio.NordeLioResponce;
import com.nordelio.RestHelper;
import com.server.ServerConstant;
import com.server.UserProfile;

import org.json.JSONObject;

/**
 * Only one instance exists, reached through getInstance; its containers and bitmaps stay alive
 * until unLoadContainer or the next loadContainer.
 */
public class MainMenu {

	/**
	 * Values of menuState. BASIC_STATE sends input to the main panel, RESET_GAME_POPUP_STATE to
	 * the reset popup, and the value 2 to the sync-data panel; paint and the pointer methods
	 * switch on the literal 2 for that last state.
	 */
	public static final int BASIC_STATE = 0;
	public static final int RESET_GAME_POPUP_STATE = 1;
	/**
	 * Same value as the literal 2 used in paint and the pointer switches, so changing it here
	 * alone would split the state in two.
	 */
	public static final int SNYC_DATA_STATE = 2;

	/**
	 * Blue paint that gets an outer blur mask; it is used only to build the glow behind the
	 * sign-in icon in resetGooglePlaySignInButton.
	 */
	private Paint paintWithBlueOuterTint = new Paint();
	private ScrollableContainer mainMenuContainer;
	private ScrollableContainer resetFactoryContainer;
	private ScrollableContainer sync_data_container;
	/**
	 * Green button images at 70% size, built in loadSysDataUI and registered as resource slots 24
	 * and 25 before the sync-data panel is parsed.
	 */
	Bitmap greenButton;
	Bitmap greenButtonSelecytion;

	/**
	 * Popup button images rebuilt by setImages, at 130% size for language indices 1 and 3 and at
	 * full size otherwise; reset() puts them on the popup's buttons 5 and 6.
	 */
	private static Bitmap confirmButton;
	private static Bitmap cancelButton;
	private Bitmap cancelSelectionButton;
	/**
	 * Glow image for the sign-in icon's selected look; it is static and built only while null, so
	 * it is made once per process and reused on later loads.
	 */
	private static Bitmap selectionBmp;
	private static Bitmap facebookLike_Icon;
	private Bitmap g_plus_icon;

	/**
	 * Current menu state, read by paint and the pointer methods to pick the active container.
	 * Write it through setMenuState so the reset popup is realigned and its data-replace dialog
	 * can be raised.
	 */
	private int menuState;

	private static MainMenu mainMenu;
	/**
	 * Offer button drawn in the top corner while a starter or limited-time pack is open; it is
	 * positioned in loadContainer.
	 */
	private ComboDealOfferButtonControl comboDealButton = new ComboDealOfferButtonControl();

	/**
	 * Set when the exit button loads a full-screen ad; together with showingHouseAdd it tells
	 * update() to finish the exit once the ad's dialog has closed.
	 */
	public static boolean showExitDailog = false;
	/**
	 * Counts update() frames while an offer is waiting to open; it is never reset in this class,
	 * and opening the offer sets isFirstlaunch, so the automatic open happens at most once per
	 * process.
	 */
	public static int showStartPackCountr = 0;
	/**
	 * While true, the exit button does not run the exit at once and leaves it to update().
	 */
	public static boolean showingHouseAdd = false;
	/**
	 * Coordinates of the last press, kept so pointerReleased can tell a tap on the trigger-ad
	 * button from the end of a drag.
	 */
	int pressX, pressY;
	/**
	 * Centre of the trigger-ad button, computed in reset(); the privacy button's drawing position
	 * and hit box are placed relative to this same point.
	 */
	private int triggerAdsX;
	private int triggerAdsY;

	/**
	 * Private, so getInstance is the only way to obtain the menu.
	 */
	private MainMenu() {
	}

	/**
	 * Creates the menu on the first call; later calls return the same object, so state set by one
	 * caller, such as menuState, is seen by every other caller.
	 */
	public static MainMenu getInstance() {
		if (mainMenu == null) {
			mainMenu = new MainMenu();
		}
		return mainMenu;
	}

	/**
	 * Builds every bitmap and container the menu needs. setImages must run before
	 * loadresetFactoryContainer, because that loader registers confirmButton and cancelButton as
	 * resource slots 0 and 1.
	 */
	public void loadContainer() {
		ProfileDeleteButton.getInstance().load();

		// Builds the popup button images for the language that is selected now.
		setImages();
		g_plus_icon = Constants.G_PLAY_SERVICES_ICON_GREEN_WITH_REWARD.getImage();
		// The like icon is shrunk to 67% in both dimensions with integer division, so a 90 by 90
		// source becomes 60 by 60 (90 * 67 / 100 = 60.3).
		facebookLike_Icon = GraphicsUtil.getResizedBitmap(Constants.SHOP_FACEBOOK_LIKE_IMG.getImage(), (Constants.SHOP_FACEBOOK_LIKE_IMG.getHeight() * 67) / 100,
				(Constants.SHOP_FACEBOOK_LIKE_IMG.getWidth() * 67) / 100);
		// The three loaders share the ResourceManager slots and each refills them right before
		// parsing its own menu file: slot 3 holds the like icon for the main panel and is then
		// replaced by the card image for the sync panel, and slots 0 and 1 are replaced by the
		// popup buttons. Keep this call order.
		loadMainMenuContainer();
		loadSysDataUI();
		loadresetFactoryContainer();
		// Hides the trigger ad until something shows it again, so a freshly loaded main menu
		// starts without it.
		ResortTycoonCanvas.setShownTriggerAds(false);

		// A padding of 10 scaled by Constants.yScale, used for both the x and the y of the offer
		// button.
		int padding = Util.getScaleValue(10, Constants.yScale);
		comboDealButton.load(padding, padding);

	}
	/**
	 * Rebuilds the popup button images for the current language, so it has to run again after a
	 * language change before reset() hands the images to the popup. Language indices 1 and 3 get
	 * copies scaled to 130%, so a 100 by 40 button becomes 130 by 52; every other language uses
	 * the original images.
	 */
	public void setImages() {
		confirmButton = null;
		cancelButton = null;
		cancelSelectionButton = null;
		// The old bitmaps are dropped and a collection is requested before the larger copies are
		// allocated. All three fields were just set to null, so the null checks below always pass
		// and every call rebuilds the images.
		System.gc();
		if (LocalizedText.getInstance().getLanguageSelected() == 1
				|| LocalizedText.getInstance().getLanguageSelected() == 3) {
			if (confirmButton == null) {
				confirmButton = GraphicsUtil.getResizedBitmap(Constants.ORANGE_BUTTON_IMG.getImage(), (Constants.ORANGE_BUTTON_IMG.getHeight() * 130) / 100,
						(Constants.ORANGE_BUTTON_IMG.getWidth() * 130) / 100);
				cancelButton = GraphicsUtil.getResizedBitmap(Constants.GREEN_BUTTON_IMG.getImage(), (Constants.GREEN_BUTTON_IMG.getHeight() * 130) / 100,
						(Constants.GREEN_BUTTON_IMG.getWidth() * 130) / 100);
				cancelSelectionButton = GraphicsUtil.getResizedBitmap(Constants.GREEN_BUTTON_IMG_SEL.getImage(), (Constants.GREEN_BUTTON_IMG_SEL.getHeight() * 130) / 100,
						(Constants.GREEN_BUTTON_IMG_SEL.getWidth() * 130) / 100);
			}
		} else {
			if (confirmButton == null) {
				confirmButton = Constants.ORANGE_BUTTON_IMG.getImage();
				cancelButton = Constants.GREEN_BUTTON_IMG.getImage();
				cancelSelectionButton = Constants.GREEN_BUTTON_IMG_SEL.getImage();
			}
		}
	}

	/**
	 * Releases the main panel and the reset popup containers; loadContainer has to run again
	 * before this menu is painted or receives input.
	 */
	public void unLoadContainer() {
		mainMenuContainer.cleanup();
		resetFactoryContainer.cleanup();
	}

	/**
	 * Brings the menu in line with the current game state each time it is shown: sound toggle, the
	 * labels on controls 6 and 7, popup texts and images, the sign-in icon and the sync panel. It
	 * ends in BASIC_STATE unless DELETE_ALL_DATA is set, in which case it opens the reset popup,
	 * which raises the data-replace dialog.
	 */
	public void reset() {
		// The shift binds after the addition, so both values are half of button size plus padding.
		// With a screen 800 wide, an 80 by 80 square button and PADDING 10, triggerAdsX = 800 -
		// (90 >> 1) = 755 and triggerAdsY = 90 >> 1 = 45.
		triggerAdsX = Constants.SCREEN_WIDTH - (Constants.MENU_SQUARE_BUTTON.getWidth() + Constants.PADDING >> 1);
		triggerAdsY = Constants.MENU_SQUARE_BUTTON.getHeight() + Constants.PADDING >> 1;
		// The trigger-ad centre is set even when this runs before loadContainer; everything after
		// this line needs the containers and is skipped.
		if (mainMenuContainer == null)
			return;
		try {

			// The toggle is selected when sound is off, the same meaning the event 2 handler in
			// loadMainMenuContainer uses.
			if (SoundManager.getInstance().isSoundOff()) {
				((ToggleIconControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 11)).setToggleSelected(true);
			} else {
				((ToggleIconControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 11)).setToggleSelected(false);
			}

			((ImageControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 4)).setBgImage(null);
			((ImageControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 4)).setSelectionBgImage(null);
			((ImageControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 4)).setAdjustDimentionsFromBgImage(false);
			// With a hero already chosen, the canvas's resetFactory is called and control 7 is
			// shown and made clickable. Otherwise control 7 is hidden and can't be selected or
			// clicked, leaving control 6 as the only choice. Both branches give control 6 text 2
			// and control 7 text 1.
			if (ResortTycoonCanvas.isHeroSelected) {
				ResortTycoonCanvas.getInstance().resetFactory();
				((TextControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 6)).setText(LocalizedText.getGameLaguageText(2));
				((TextControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 6)).setPallate(0);
				((TextControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 7)).setVisible(true);
				((TextControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 7)).setText(LocalizedText.getGameLaguageText(1));
				((TextControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 7)).setSelectable(true);
				((TextControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 7)).setClickable(true);
			} else {
				((TextControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 6)).setText(LocalizedText.getGameLaguageText(2));
				((TextControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 6)).setPallate(0);
				((TextControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 7)).setVisible(false);
				((TextControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 7)).setSelectable(false);
				((TextControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 7)).setClickable(false);
				((TextControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 7)).setText(LocalizedText.getGameLaguageText(1));
				((TextControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 7)).setPallate(0);
			}
			// Languages 1 and 3 also get the 130% buttons from setImages; control 1 of the popup
			// is given width weight 56 for them.
			if (LocalizedText.getInstance().getLanguageSelected() == 1
					|| LocalizedText.getInstance().getLanguageSelected() == 3) {
				com.garlevel.miniframework.Util.findControl(resetFactoryContainer, 1).setWidthWeight(56);
			}
			((TextControl) com.garlevel.miniframework.Util.findControl(resetFactoryContainer, 5)).setPallate(0);
			((TextControl) com.garlevel.miniframework.Util.findControl(resetFactoryContainer, 6)).setPallate(0);
			((TextControl) com.garlevel.miniframework.Util.findControl(resetFactoryContainer, 5)).setSelectionPallate(0);
			((TextControl) com.garlevel.miniframework.Util.findControl(resetFactoryContainer, 6)).setSelectionPallate(0);
			((TextControl) com.garlevel.miniframework.Util.findControl(resetFactoryContainer, 5)).setText(LocalizedText.getGameLaguageText(4));
			((TextControl) com.garlevel.miniframework.Util.findControl(resetFactoryContainer, 6)).setText(LocalizedText.getGameLaguageText(5));
			((TextControl) com.garlevel.miniframework.Util.findControl(resetFactoryContainer, 6)).setBgImage(cancelButton);
			((TextControl) com.garlevel.miniframework.Util.findControl(resetFactoryContainer, 6)).setSelectionBgImage(cancelButton);
			((TextControl) com.garlevel.miniframework.Util.findControl(resetFactoryContainer, 5)).setBgImage(confirmButton);
			((TextControl) com.garlevel.miniframework.Util.findControl(resetFactoryContainer, 5)).setSelectionBgImage(confirmButton);
			((MultilineTextControl) com.garlevel.miniframework.Util.findControl(resetFactoryContainer, 2)).setFont(Constants.HUD_NUMBER_FONT);
			((MultilineTextControl) com.garlevel.miniframework.Util.findControl(resetFactoryContainer, 2)).setPallate(9);
			((MultilineTextControl) com.garlevel.miniframework.Util.findControl(resetFactoryContainer, 2)).setText(LocalizedText.getGameLaguageText(3));
			
			// When a server-data replacement is pending, the popup body is given a fixed English
			// prompt in place of localized text 3.
			if (ServerConstant.DELETE_ALL_DATA) {
				((MultilineTextControl) com.garlevel.miniframework.Util.findControl(resetFactoryContainer, 2)).setText("This will replace the game data currently on your device. Proceed?");

			}

			// Refreshes the sign-in icon before the realign below, so the layout pass sees the
			// icon's new size.
			resetGooglePlaySignInButton();
			((TextControl) com.garlevel.miniframework.Util.findControl(resetFactoryContainer, 5)).setSelectionBorderImage(cancelSelectionButton);
			((TextControl) com.garlevel.miniframework.Util.findControl(resetFactoryContainer, 6)).setSelectionBorderImage(cancelSelectionButton);

			((ImageControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 12)).setIcon(Constants.LANGUAGE_SEL_ICON.getImage());

			// Realigns both containers after all texts and images have changed, so sizes and
			// positions follow the new content.
			com.garlevel.miniframework.Util.reallignContainer(mainMenuContainer);
			com.garlevel.miniframework.Util.reallignContainer(resetFactoryContainer);
			setMenuState(BASIC_STATE);

			// Overrides the BASIC_STATE just set; setMenuState with RESET_GAME_POPUP_STATE posts
			// the confirmation dialog for replacing local data.
			if (ServerConstant.DELETE_ALL_DATA) {
				setMenuState(RESET_GAME_POPUP_STATE);
			}
			System.out.println("House AdsCounter @FOUND_OLD_SAVE_DATA: "
					+ ServerConstant.FOUND_OLD_SAVE_DATA);
			if (ServerConstant.FOUND_OLD_SAVE_DATA) {
				// cleared so the dialog is shown only once
				ServerConstant.FOUND_OLD_SAVE_DATA = false;
				// Queued on the UI thread's handler because the dialog has to be built there;
				// show_Old_gameData_Dialog posts once more, so the dialog appears after two
				// handler hops.
				GameActivity.getHandler().post(new Runnable() {

					@Override
					public void run() {

						show_Old_gameData_Dialog();
					}
				});

			}
			// Also refreshes the sync panel labels, so the old XP shown there is
			// ServerConstant.oldGame_XP as of this call.
			sync_reset();
		} catch (Exception e) {
			// A failed lookup or cast on any control id ends reset here, leaving the later
			// controls and the menu state as they were; the error is only printed.
			e.printStackTrace();
		}

	}

	/**
	 * Asks whether to load an older save found on the server, showing its XP level. The dialog
	 * can't be cancelled, so one of the two buttons must be pressed.
	 */
	public void show_Old_gameData_Dialog() {

		GameActivity.getHandler().post(new Runnable() {

			@Override
			public void run() {
				System.out.println("VOLLEY : show OLD DIALOG OLD XP: "
						+ ServerConstant.oldGame_XP);
				AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.getInstance());

				builder.setTitle("OLD SAVE FOUND!");

				// With cancelling off, Back and taps outside the dialog do nothing, so a choice is
				// always recorded.
				builder.setCancelable(false);
				builder.setMessage("Do you want to load progress with XP level "
						+ ServerConstant.oldGame_XP
						+ "?.\n\nWarning: Progress in the current game will be lost.");

				builder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Marks a server-data replacement as pending, which reset() and
								// the reset popup's buttons act on; the current sync flag is then
								// persisted and the canvas is moved to state 6.
								ServerConstant.DELETE_ALL_DATA = true;
								try {
									GlobalStorage.getInstance().addValue(
											"show_Sync_icon",
											ServerConstant.show_sync_icon);
									ResortTycoonCanvas.getInstance()
											.setCanvasState(6);
								} catch (Exception e) {
									e.printStackTrace();
								}
								dialog.dismiss();
							}
						});

				builder.setNegativeButton("No",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Declining keeps the local game but stores the older save's
								// Google id and XP level in GlobalStorage and turns the sync icon
								// on, so the main panel shows the sync button and the choice can
								// still be made later.
								ServerConstant.show_sync_icon = true;
								GlobalStorage.getInstance().addValue(
										"OLD_GOOGLE_ID",
										ServerConstant.oldGoogleID);
								GlobalStorage.getInstance().addValue(
										"OLD_XP_LEVEL",
										ServerConstant.oldGame_XP);
								GlobalStorage.getInstance().addValue("show_Sync_icon", ServerConstant.show_sync_icon);
								dialog.dismiss();
							}
						});
				builder.show();
			}
		});

	}

	/**
	 * Fills the sync panel's labels: fixed headings on controls 52, 187, 189, 186, 188 and 182,
	 * the current total XP level on 184 and the older save's XP on 190, all in the HUD font with
	 * palette 9. It is called when the panel is loaded, from reset(), and again right before the
	 * panel opens, so the two XP numbers are current.
	 */
	public void sync_reset() {

		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 52)).setFont(Constants.HUD_NUMBER_FONT);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 52)).setPallate(9);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 52)).setSelectionPallate(9);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 52)).setText(title);
		
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 187)).setFont(Constants.HUD_NUMBER_FONT);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 187)).setPallate(9);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 187)).setSelectionPallate(9);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 187)).setText(xplevel);
		
		
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 189)).setFont(Constants.HUD_NUMBER_FONT);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 189)).setPallate(9);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 189)).setSelectionPallate(9);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 189)).setText(xplevel);
		

		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 186)).setFont(Constants.HUD_NUMBER_FONT);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 186)).setPallate(9);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 186)).setSelectionPallate(9);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 186)).setText(device);

		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 188)).setFont(Constants.HUD_NUMBER_FONT);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 188)).setPallate(9);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 188)).setSelectionPallate(9);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 188)).setText(server);

		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 182)).setFont(Constants.HUD_NUMBER_FONT);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 182)).setPallate(9);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 182)).setSelectionPallate(9);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 182)).setText(desc);

		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 184)).setFont(Constants.HUD_NUMBER_FONT);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 184)).setPallate(9);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 184)).setSelectionPallate(9);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 184)).setText(""
				+ ResortTycoonCanvas.getInstance().getTotalXpLevel());

		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 190)).setFont(Constants.HUD_NUMBER_FONT);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 190)).setPallate(9);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 190)).setSelectionPallate(9);
		System.out.println("OLDXP 666666666666: " + ServerConstant.oldGame_XP);
		((TextControl) com.garlevel.miniframework.Util.findControl(sync_data_container, 190)).setText(ServerConstant.oldGame_XP);
		((Container) com.garlevel.miniframework.Util.findControl(sync_data_container, 185)).setBgType(0);

		// Realigns the panel after the text changes so each control's size follows its new text.
		com.garlevel.miniframework.Util.reallignContainer(sync_data_container);
	}

	/**
	 * Builds the sync-data panel. Control 177 replaces the device save with the server one,
	 * control 140 replaces the server save with the device one, and 179 goes back. Both replacing
	 * choices need an internet connection and a confirmation dialog, and keep a progress dialog up
	 * until their chain of server requests finishes.
	 */
	private void loadSysDataUI() {
		// Green buttons at 70%, so a 100 by 40 image becomes 70 by 28.
		greenButton = GraphicsUtil.getResizedBitmap(Constants.GREEN_BUTTON_IMG.getImage(), (Constants.GREEN_BUTTON_IMG.getHeight() * 70) / 100,
				(Constants.GREEN_BUTTON_IMG.getWidth() * 70) / 100);
		greenButtonSelecytion = GraphicsUtil.getResizedBitmap(Constants.GREEN_BUTTON_IMG_SEL.getImage(), (Constants.GREEN_BUTTON_IMG_SEL.getHeight() * 70) / 100,
				(Constants.GREEN_BUTTON_IMG_SEL.getWidth() * 70) / 100);
		// Card image at 90% size; like the green buttons it is kept in a field and registered in a
		// resource slot before the menu file is parsed.
		cardIm = GraphicsUtil.getResizedBitmap(Constants.CARD_IMG.getImage(), (Constants.CARD_IMG.getHeight() * 90) / 100, (Constants.CARD_IMG.getWidth() * 90) / 100);
		// These slots are filled before sync_data.menuex is parsed; slot 3 overwrites the like
		// icon that the main panel registered there.
		ResourceManager.getInstance().setFontResource(0, Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setImageResource(3, cardIm);
		ResourceManager.getInstance().setImageResource(24, greenButton);
		ResourceManager.getInstance().setImageResource(25, greenButtonSelecytion);
		ResourceManager.getInstance().setImageResource(26, Constants.CORNER_TOP_LEFT_IMG.getImage());
		ResourceManager.getInstance().setImageResource(27, Constants.CORNER_TOP_CENTER_IMG.getImage());
		ResourceManager.getInstance().setImageResource(28, Constants.CORNER_TOP_RIGHT_IMG.getImage());
		ResourceManager.getInstance().setImageResource(29, Constants.CORNER_CENTER_RIGHT_IMG.getImage());
		ResourceManager.getInstance().setImageResource(30, Constants.I_CLOUD_ICON.getImage());
		ResourceManager.getInstance().setImageResource(31, Constants.I_MOBILE_ICON.getImage());
		ResourceManager.getInstance().setImageResource(32, Constants.XP_BG_IMG.getImage());

		try {
			// Parses the layout with a 320 by 240 base size and the real screen size; if this
			// throws, sync_data_container stays null and the error is only printed.
			sync_data_container = com.garlevel.miniframework.Util.loadContainer(
					GTantra.getFileByteData("/sync_data.menuex", ResortTycoonActivity.getInstance()), 320, 240,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);

			((Container) com.garlevel.miniframework.Util.findControl(sync_data_container, 185)).setBgType(0);

			// Nine-piece frame for scrollable control 59, built from the corner images plus a
			// solid fill colour.
			NinePatchPNGBox scrollBase = new NinePatchPNGBox(Constants.CORNER_TOP_LEFT_IMG.getImage(), // 0
					Constants.CORNER_TOP_CENTER_IMG.getImage(), // 1
					Constants.CORNER_CENTER_LEFT_IMG.getImage(), // 2
					0xFF9C8853, Constants.CORNER_CENTER__MIDDLE_IMG.getImage(), Constants.CORNER_BOTTOM_CENTER_IMG.getImage(), Constants.CORNER_CENTER_RIGHT_IMG
							.getImage(), Constants.CORNER_TOP_LEFT_FLIPED_IMG.getImage(), Constants.CORNER_BOTTOM_RIGHT_IMG.getImage(), Constants.CORNER_BOTTOM_LEFT_IMG
							.getImage());
			((ScrollableContainer) com.garlevel.miniframework.Util.findControl(sync_data_container, 59)).setNinePatchCornerPngBox(scrollBase);
			// Fills the labels once at load time; the main panel's sync button calls sync_reset
			// again before opening the panel.
			sync_reset();
			com.garlevel.miniframework.Util.reallignContainer(sync_data_container);
		sync_data_container.setEventManager(new EventManager() {

			public void event(Event event) {

				// Event ids 4 and 0 are both handled as a press on a control, and the action is
				// chosen by the control's id.
				if ((event.getEventId() == 4)
						|| (event.getEventId() == 0)) {

					int controlId = event.getSource().getId();

					switch (controlId) {
					case 177:
						System.out.println("torranix: basic State=== "
								+ ServerConstant.USER_PROFILE.getGoogleid());
						System.out.println("torranix: basic State=== "
								+ ServerConstant.oldDeviceID);
						System.out.println("torranix: basic State=== "
								+ ServerConstant.oldGoogleID);
						System.out.println("torranix: basic State=== ============");
						// Without a connection the press is ignored silently; the main panel's
						// sync button already shows a toast in that case and never opens this
						// panel.
						if (!GameActivity.checkInternetConnection()) {
							return;
						}
						
						// The dialog is built on the UI thread through the handler, since this
						// listener runs from the game's pointer handling.
						GameActivity.getHandler().post(new Runnable() {
							
							@Override
							public void run() {
								
								AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.getInstance());

								builder.setTitle("Comfirm?");
								
								builder.setCancelable(false);
								builder.setMessage(m2s_desc);

								builder.setPositiveButton("Yes",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int which) {
												try {
													dialog.dismiss();
													// The progress dialog is set up and shown only if it
													// is not already visible, and it is made
													// non-cancellable while the replacement runs.
													if (!GameActivity.getInstance().getPd().isShowing()) {
														GameActivity
																.getInstance()
																.getPd()
																.setTitle("Update Game Data");
														GameActivity
																.getInstance()
																.getPd()
																.setMessage(
																		"Please Wait! Updating data from server..");
														GameActivity
																.getInstance()
																.getPd()
																.show();
														GameActivity
																.getInstance()
																.getPd()
																.setCancelable(
																		false);
													}
													// Local data is wiped and reloaded before the
													// profile is touched: the hero is unloaded if it was
													// loaded from the preview screen, the RMS store is
													// deleted, tasks and the RMS store are reloaded and
													// hero selection is rebuilt.
													if (ResortTycoonCanvas.isFromPreviewScreen) {
														Hero.getInstance()
																.unLoad();
													}
													ResortTycoonCanvas.deleteRms();

													TaskGeneration
															.getInstance()
															.load();
													ResortTycoonCanvas.loadRms();
													ResortTycoonCanvas.isRmsLoded = true;

													HeroSelectionMenu
															.getInstance()
															.loadContainer();
													// Hides the sync icon and persists the flag, since
													// choosing a side settles the choice between the two
													// saves.
													ServerConstant.show_sync_icon = false;
													GlobalStorage
															.getInstance()
															.addValue(
																	"show_Sync_icon",
																	ServerConstant.show_sync_icon);
													// The local profile is reset, given the older save's
													// Google and device ids and saved, all before
													// getProfile is sent.
													ServerConstant.USER_PROFILE
															.deleteOrResetRms();
													ServerConstant.USER_PROFILE
															.setGoogleid(ServerConstant.oldGoogleID);
													ServerConstant.USER_PROFILE
															.setDeviceid(ServerConstant.oldDeviceID);
													ServerConstant.USER_PROFILE
															.saveRms();
													// Clears the found-user marker to -1 and the old
													// device id to an empty string.
													ServerConstant.user_id_found = -1;
													ServerConstant.oldDeviceID = "";

													// Two-step chain: getProfile copies account fields
													// into USER_PROFILE, then fetchStroageData brings
													// the compressed game data. Each success and error
													// listener closes the progress dialog on its own way
													// out.
													RestHelper
															.getInst()
															.getProfile(
																	new NordeLioResponce() {

																		@Override
																		public void handleResponce(
																				JSONObject jsonObject2,
																				VolleyError error) {
																			try {

																				System.out
																						.println("VOLLEY: getProfile at Mainmenu success");
																				// Only a Result of OK, in any letter case, is
																				// applied; any other result just closes the progress
																				// dialog.
																				if (jsonObject2
																						.getString(
																								"Result")
																						.equalsIgnoreCase(
																								"OK")) {
																					JSONObject jObj = jsonObject2
																							.getJSONObject("Data");

																					ServerConstant.USER_PROFILE
																							.setPopularity(jObj
																									.getInt("popularity"));
																					ServerConstant.USER_PROFILE
																							.setFbid(jObj
																									.getString("fb_id"));
																					ServerConstant.USER_PROFILE
																							.setPicture_url(jObj
																									.getString("picture_url"));
																					ServerConstant.USER_PROFILE
																							.setName(jObj
																									.getString("name"));
																					ServerConstant.USER_PROFILE
																							.setCountry(jObj
																									.getString("country"));
																					ServerConstant.USER_PROFILE
																							.setAccessToken(jObj
																									.getString("accessToken"));
																					ServerConstant.USER_PROFILE
																							.setGems(jObj
																									.getInt("gems"));
																					ServerConstant.USER_PROFILE
																							.setCoins(jObj
																									.getString("coins"));
																					// The server's numeric userId becomes the local
																					// device id as a string, so userId 4521 is stored as
																					// "4521".
																					ServerConstant.USER_PROFILE
																							.setDeviceid(Integer.toString(jObj
																									.getInt("userId")));
																					// The deletion key is optional in the response; when
																					// it is absent the profile keeps its current value.
																					if (jObj.has("secretKeyDataDeletion")) {
																						ServerConstant.USER_PROFILE
																								.setSecreteKeyDeleteion(jObj
																										.getString("secretKeyDataDeletion"));
																					}
																					ServerConstant.USER_PROFILE
																							.setCurrentXP_Points(jObj
																									.getString("current_XP_Points"));
																					// XP points, the level slab, the trolley upgrade and
																					// the XP level arrive as strings and go through
																					// Integer.parseInt; a non-numeric value throws, and
																					// the catch below closes the progress dialog and
																					// skips everything after that field.
																					ResortTycoonCanvas
																							.setCurrenXp(Integer
																									.parseInt(ServerConstant.USER_PROFILE
																											.getCurrentXP_Points()));

																					ServerConstant.USER_PROFILE
																							.setXP_LEVEL_SLAB(jObj
																									.getString("XP_LEVEL_SLAB"));
																					Constants.XP_LEVEL_SLAB = Integer
																							.parseInt(ServerConstant.USER_PROFILE
																									.getXP_LEVEL_SLAB());
																					ServerConstant.USER_PROFILE
																							.setTrolly_upgrade(jObj
																									.getString("trolly_upgrade"));
																					ResortTycoonCanvas
																							.setTrolleyUpgrade(Integer
																									.parseInt(ServerConstant.USER_PROFILE
																											.getTrolly_upgrade()));
																					ServerConstant.USER_PROFILE
																							.setXpLevel(jObj
																									.getString("xpLevel"));
																					ResortTycoonCanvas
																							.setTotalXpLevel(Integer
																									.parseInt(ServerConstant.USER_PROFILE
																											.getXpLevel()));

																					ServerConstant.USER_PROFILE
																							.setLevelsUnlock(jObj
																									.getString("levelsUnlock"));

																					// The profile is saved first; only then are the four
																					// GlobalStorage keys that described the two saves
																					// removed.
																					ServerConstant.USER_PROFILE
																							.saveRms();

																					GlobalStorage
																							.getInstance()
																							.remove("OLD_DEVICE_ID");

																					GlobalStorage
																							.getInstance()
																							.remove("OLD_GOOGLE_ID");

																					GlobalStorage
																							.getInstance()
																							.remove("OLD_XP_LEVEL");

																					GlobalStorage
																							.getInstance()
																							.remove("show_Sync_icon");

																					// Second request: its first listener handles the
																					// returned game data and its second listener handles
																					// a request error.
																					RestHelper
																							.getInst()
																							.fetchStroageData(
																									new NordeLioResponce() {

																										@Override
																										public void handleResponce(
																												JSONObject jsonObject,
																												VolleyError error) {
																											try {
																												// The current restaurant id is read before the
																												// server data is applied, so a change of restaurant
																												// can be detected below.
																												int restId = ResortTycoonCanvas
																														.getcurrentRestorant()
																														.getRestaurantID();
																												System.out
																														.println("VOLLEY: getProfile at fetchStroageData sucess: "
																																+ jsonObject
																																		.toString());
																												if (jsonObject
																														.getString(
																																"Result")
																														.equalsIgnoreCase(
																																"OK")) {
																													// The data field is decompressed; if that yields
																													// null the other-game data is left as it was, but
																													// the profile is still saved.
																													String compressstr = jsonObject
																															.getString("data");
																													String userProfileRmsStr = UserProfile
																															.uncompressString(compressstr);
																													if (userProfileRmsStr != null) {
																														ServerConstant.USER_PROFILE
																																.setUserProfileOtherGameDataStrFromServer(userProfileRmsStr);
																														ServerConstant.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API = true;
																													}

																													// Deletes the RMS record named RT_NEW_userProfileRms
																													// before the profile is saved again.
																													Util.deleteRMS("RT_NEW_userProfileRms");
																													ServerConstant.USER_PROFILE
																															.saveRms();
																													// The finishing steps run only when the canvas is in
																													// state 6; in any other state the data is stored but
																													// the menu and the game view are not refreshed.
																													if (ResortTycoonCanvas
																															.getCanvasState() == 6) {
																														if (ServerConstant.DELETE_ALL_DATA) {
																															ServerConstant.DELETE_ALL_DATA = false;
																														}
																														SoundManager
																																.getInstance()
																																.playSound(
																																		3);
																														// If the restored data moved the game to another
																														// restaurant, the canvas switches to it and that
																														// restaurant's graph is rebuilt with -1 as the
																														// second argument.
																														if (restId != ResortTycoonCanvas
																																.getcurrentRestorant()
																																.getRestaurantID()) {
																															ResortTycoonCanvas
																																	.getInstance()
																																	.changeRestorant(
																																			ResortTycoonCanvas
																																					.getRestaurantID());
																															HotelGraph
																																	.createGraph(
																																			ResortTycoonCanvas
																																					.getcurrentRestorant()
																																					.getRestaurantID(),
																																			-1);
																														}
																														// A hero counts as chosen if the player is past
																														// restaurant 0, or on restaurant 0 at day 2 or
																														// later. Restaurant 0 on day 1 sets tutorial help to
																														// false and leaves isHeroSelected as it is;
																														// restaurant 2 on any day sets help to true, marks
																														// the hero chosen and reloads hero details from the
																														// saved isIsMale flag.
																														if (ResortTycoonCanvas
																																.getcurrentRestorant()
																																.getRestaurantID() != 0
																																|| (ResortTycoonCanvas
																																		.getcurrentRestorant()
																																		.getRestaurantID() == 0 && ResortTycoonCanvas
																																		.getcurrentRestorant()
																																		.getCuranetDay() > 1)) {
																															CustomerGenerateion
																																	.getInstance()
																																	.setShowTutorailHelp(
																																			true);
																															ResortTycoonCanvas.isHeroSelected = true;
																															HeroSelectionMenu
																																	.getInstance()
																																	.loadHeroDetails(
																																			ShopSerialize
																																					.isIsMale());
																														} else {
																															CustomerGenerateion
																																	.getInstance()
																																	.setShowTutorailHelp(
																																			false);
																															System.out
																																	.println("VOLLEY : heroSelected 1: "
																																			+ ResortTycoonCanvas.isHeroSelected);
																														}
																														// DELETE_ALL_DATA was cleared above, so this reset()
																														// does not reopen the popup; it refreshes the panel
																														// for the restored game before the canvas state and
																														// BASIC_STATE are set.
																														MainMenu.this
																																.reset();
																														System.out
																																.println("VOLLEY  : heroSelected 2: "
																																		+ ResortTycoonCanvas.isHeroSelected);
																														ResortTycoonCanvas
																																.getInstance()
																																.setCanvasState(
																																		6);
																														MainMenu.this
																																.setMenuState(BASIC_STATE);
																													}
																													// The progress dialog is closed both after success
																													// and after a non-OK result.
																													if (GameActivity
																															.getInstance()
																															.getPd() != null)
																														if (GameActivity
																																.getInstance()
																																.getPd()
																																.isShowing()) {
																															GameActivity
																																	.getInstance()
																																	.getPd()
																																	.dismiss();
																														}
																												} else {
																													if (GameActivity
																															.getInstance()
																															.getPd() != null)
																														if (GameActivity
																																.getInstance()
																																.getPd()
																																.isShowing()) {
																															GameActivity
																																	.getInstance()
																																	.getPd()
																																	.dismiss();
																														}
																												}
																											} catch (Exception e) {
																												e.printStackTrace();
																												if (GameActivity
																														.getInstance()
																														.getPd() != null)
																													if (GameActivity
																															.getInstance()
																															.getPd()
																															.isShowing()) {
																														GameActivity
																																.getInstance()
																																.getPd()
																																.dismiss();
																													}
																											}
																										}
																									},
																									new NordeLioResponce() {

																										// Error listener for the data fetch: it closes the
																										// progress dialog and logs the Volley error, and the
																										// profile saved after getProfile stays in place.
																										@Override
																										public void handleResponce(
																												JSONObject jsonObject,
																												VolleyError error) {
																											if (GameActivity
																													.getInstance()
																													.getPd() != null) {
																												GameActivity
																														.getInstance()
																														.getPd()
																														.dismiss();
																											}
																											System.out
																													.println("VOLLEY: fetchStroageData at Mainmenu error: "
																															+ error);
																											if (GameActivity
																													.getInstance()
																													.getPd() != null)
																												if (GameActivity
																														.getInstance()
																														.getPd()
																														.isShowing()) {
																													GameActivity
																															.getInstance()
																															.getPd()
																															.dismiss();
																												}
																										}
																									});

																				} else {
																					// A non-OK getProfile result skips the data fetch
																					// and only closes the progress dialog.
																					if (GameActivity
																							.getInstance()
																							.getPd() != null)
																						if (GameActivity
																								.getInstance()
																								.getPd()
																								.isShowing()) {
																							GameActivity
																									.getInstance()
																									.getPd()
																									.dismiss();
																						}
																				}
																			} catch (Exception e) {
																				// Any exception while applying the profile, such as
																				// a missing JSON key, closes the progress dialog;
																				// fields set before the failure keep their new
																				// values.
																				if (GameActivity
																						.getInstance()
																						.getPd() != null)
																					if (GameActivity
																							.getInstance()
																							.getPd()
																							.isShowing()) {
																						GameActivity
																								.getInstance()
																								.getPd()
																								.dismiss();
																					}
																				e.printStackTrace();
																			}
																		}
																	},
																	new NordeLioResponce() {

																		// Error listener for getProfile: by this point local
																		// data has already been wiped and the profile reset,
																		// and this listener only closes the progress dialog.
																		@Override
																		public void handleResponce(
																				JSONObject jsonObject,
																				VolleyError error) {
																			System.out
																					.println("VOLLEY: getProfile at Mainmenu error: "
																							+ error);
																			if (GameActivity
																					.getInstance()
																					.getPd() != null)
																				if (GameActivity
																						.getInstance()
																						.getPd()
																						.isShowing()) {
																					GameActivity
																							.getInstance()
																							.getPd()
																							.dismiss();
																				}

																		}
																	});

												} catch (Exception e) {
													e.printStackTrace();
												}
											}
										});

								builder.setNegativeButton("No",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
											}
										});
								builder.show();
							}
						});
					
						break;
					// Replaces the server save with the device one: after confirmation the server
					// profile is deleted, the stored keys describing the two saves are cleared and
					// updateProfile is sent.
					case 140:
						if (!GameActivity.checkInternetConnection()) {
							return;
						}
						
						GameActivity.getHandler().post(new Runnable() {
							
							@Override
							public void run() {
								
								AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.getInstance());

								builder.setTitle("Confirm?");
								
								builder.setCancelable(false);
								builder.setMessage(s2m_desc);

								builder.setPositiveButton("Yes",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int which) {
												try {
													// Shown only if not already up; unlike control 177
													// this path sets no title and does not turn
													// cancelling off.
													if (!GameActivity.getInstance().getPd().isShowing()) {
														GameActivity
																.getInstance()
																.getPd()
																.setMessage(
																		"Please Wait...");
														GameActivity.getInstance()
																.getPd().show();
													}

													// The sync icon is hidden before any request is
													// sent, so it stays hidden even if the requests
													// fail.
													ServerConstant.show_sync_icon = false;
													GlobalStorage
															.getInstance()
															.addValue(
																	"show_Sync_icon",
																	ServerConstant.show_sync_icon);
													System.out
															.println("VOLLEY dialog 2222222222222222222222 "
																	+ ServerConstant.user_id_found);
													System.out
															.println("VOLLEY dialog 2222222222222222222222 "
																	+ ServerConstant.oldGoogleID);
													System.out
															.println("VOLLEY dialog 2222222222222222222222 "
																	+ ServerConstant.oldDeviceID);
													RestHelper
															.getInst()
															.deleteProfile(
																	new NordeLioResponce() {

																		@Override
																		public void handleResponce(
																				JSONObject jsonObject,
																				VolleyError error) {
																			System.out
																					.println("VOLLEY DELETE PROFILE SUCCESS : "
																							+ jsonObject
																									.toString());
																			try {
																				// On an OK delete, each stored key is first written
																				// with an empty, zero or false value and then
																				// removed, so none of the four keys is left in
																				// GlobalStorage.
																				if (jsonObject
																						.getString(
																								"Result")
																						.equalsIgnoreCase(
																								"OK")) {

																					ServerConstant.user_id_found = -1;
																					GlobalStorage
																							.getInstance()
																							.addValue("OLD_DEVICE_ID",
																									"");
																					GlobalStorage
																							.getInstance()
																							.addValue("OLD_GOOGLE_ID",
																									"");
																					GlobalStorage
																							.getInstance()
																							.addValue("OLD_XP_LEVEL",
																									"0");
																					GlobalStorage
																							.getInstance()
																							.addValue("show_Sync_icon",
																									false);
																					GlobalStorage
																							.getInstance()
																							.remove("OLD_DEVICE_ID");

																					GlobalStorage
																							.getInstance()
																							.remove("OLD_GOOGLE_ID");

																					GlobalStorage
																							.getInstance()
																							.remove("OLD_XP_LEVEL");

																					GlobalStorage
																							.getInstance()
																							.remove("show_Sync_icon");
																					// The profile takes the older save's Google id
																					// before updateProfile is sent.
																					ServerConstant.USER_PROFILE
																							.setGoogleid(ServerConstant.oldGoogleID);
																					RestHelper
																							.getInst()
																							.updateProfile(
																									new NordeLioResponce() {

																										@Override
																										public void handleResponce(
																												JSONObject jsonObject,
																												VolleyError error) {
																											if (GameActivity
																													.getInstance()
																													.getPd() != null) {
																												if (GameActivity
																														.getInstance()
																														.getPd()
																														.isShowing()) {
																													GameActivity
																															.getInstance()
																															.getPd()
																															.dismiss();
																												}
																											}
																											// Both updateProfile outcomes close the progress
																											// dialog and return to BASIC_STATE, as do a non-OK
																											// delete result and an exception; the delete error
																											// listener further down only closes the dialog and
																											// leaves the sync panel open.
																											MainMenu.this
																													.setMenuState(BASIC_STATE);
																											System.out
																													.println("VOLLEY updateProfile mainmenu: "
																															+ jsonObject
																																	.toString());
																										}
																									},
																									new NordeLioResponce() {

																										@Override
																										public void handleResponce(
																												JSONObject jsonObject,
																												VolleyError error) {
																											if (GameActivity
																													.getInstance()
																													.getPd() != null)
																												if (GameActivity
																														.getInstance()
																														.getPd()
																														.isShowing()) {
																													GameActivity
																															.getInstance()
																															.getPd()
																															.dismiss();
																												}
																											MainMenu.this
																													.setMenuState(BASIC_STATE);
																											System.out
																													.println("VOLLEY updateProfile mainmenu: "
																															+ error);
																										}
																									});

																				} else {
																					if (GameActivity
																							.getInstance()
																							.getPd() != null)
																						if (GameActivity
																								.getInstance()
																								.getPd()
																								.isShowing()) {
																							GameActivity
																									.getInstance()
																									.getPd()
																									.dismiss();
																						}
																					MainMenu.this
																							.setMenuState(BASIC_STATE);
																				}
																			} catch (Exception e) {
																				e.printStackTrace();
																				if (GameActivity
																						.getInstance()
																						.getPd() != null) {
																					if (GameActivity
																							.getInstance()
																							.getPd()
																							.isShowing()) {
																						GameActivity
																								.getInstance()
																								.getPd()
																								.dismiss();
																					}
																				}
																				MainMenu.this
																						.setMenuState(BASIC_STATE);
																			}

																		}
																	},
																	new NordeLioResponce() {

																		@Override
																		public void handleResponce(
																				JSONObject jsonObject,
																				VolleyError error) {
																			if (GameActivity
																					.getInstance()
																					.getPd() != null)
																				if (GameActivity
																						.getInstance()
																						.getPd()
																						.isShowing()) {
																					GameActivity
																							.getInstance()
																							.getPd()
																							.dismiss();
																				}
																			System.out
																					.println("VOLLEY DELETE PROFILE ERROR : "
																							+ error);

																		}
																	});
												} catch (Exception e) {
													e.printStackTrace();
													if (GameActivity
															.getInstance()
															.getPd() != null) {
														if (GameActivity
																.getInstance()
																.getPd()
																.isShowing()) {
															GameActivity
																	.getInstance()
																	.getPd()
																	.dismiss();
														}
													}
												}

												// The confirmation is dismissed after the requests
												// are queued, and also when setting them up threw.
												dialog.dismiss();
											}

										});

								builder.setNegativeButton("No",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
											}
										});
								builder.show();
							}
						});
					
					

						break;
					// Back button of the sync panel: returns to the main panel without changing
					// any data.
					case 179:
						setMenuState(BASIC_STATE);
						break;
					}

				}

			}
		});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Fixed English texts for the sync panel and its confirmation dialogs; they are not localized.
	 */
	String xplevel = "XP Level";
	String title = "Choose your data";
	String desc = "We have detected 2 saved games! Which one to keep?";
	String device = "On the Device";
	String server = "On the Server";
	String m2s_desc = "This will replace data on your device with the one on the server. Continue?";
	String s2m_desc = "This will replace data on the server with the one on your mobile. Continue?";
	/**
	 * Card bitmap for resource slot 3 of the sync panel, set in loadSysDataUI.
	 */
	Bitmap cardIm = null;
	/**
	 * True between a press and a release inside the sync button's box; paint uses it to choose
	 * between the two button images.
	 */
	boolean sync_data_click = false;

	/**
	 * Builds the main panel. Resource slots 0 to 9 hold the gift box, square and rectangle buttons
	 * in normal and pressed form, the like and sign-in icons, the sound on and off icons and the
	 * exit icon, and are filled before main_Menu.menuex is parsed.
	 */
	private void loadMainMenuContainer() {
		ResourceManager.getInstance().setFontResource(0, Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setImageResource(0, Constants.GIFTBOX_ICOn.getImage());
		ResourceManager.getInstance().setImageResource(1, Constants.MENU_SQUARE_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(2, Constants.MENU_SQUARE_BUTTON_PRESSED.getImage());
		// The like icon must already have been resized in loadContainer, or a null image is
		// registered here.
		ResourceManager.getInstance().setImageResource(3, facebookLike_Icon);
		ResourceManager.getInstance().setImageResource(4, g_plus_icon);
		ResourceManager.getInstance().setImageResource(5, Constants.SOUND_ON_ICON.getImage());
		ResourceManager.getInstance().setImageResource(6, Constants.SOUND_OFF_ICON.getImage());
		ResourceManager.getInstance().setImageResource(7, Constants.EXIT_ICON.getImage());
		ResourceManager.getInstance().setImageResource(8, Constants.MENU_RECTANGLE_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(9, Constants.MENU_RECTANGLE_BUTTON_PRESSED.getImage());

		try {
			// A failure to parse the file leaves mainMenuContainer unset and is only printed;
			// reset() then returns early.
			mainMenuContainer = com.garlevel.miniframework.Util.loadContainer(
					GTantra.getFileByteData("/main_Menu.menuex", ResortTycoonActivity.getInstance()), 320, 240,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
		mainMenuContainer.setEventManager(new EventManager() {

			public void event(Event event) {

				// Events 4 and 0 run button actions by control id; event 2 on control 11 is the
				// sound toggle handled further down.
				if ((event.getEventId() == 4) || (event.getEventId() == 0)) {
					int controlId = event.getSource().getId();

					switch (controlId) {
					case 1: // Gift
						SoundManager.getInstance().playSound(3);
						// Opens the ad SDK's gift box; most cases here realign the panel after
						// their action.
						ResortTycoonActivity.apponAds.openApponGiftBox();
						com.garlevel.miniframework.Util.reallignContainer(mainMenuContainer);
						break;
					case 3: // Facebook
						SoundManager.getInstance().playSound(3);
						// Opens a fixed external page through a view intent.
						Intent intent5 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.facebook.com/examplestudio"));
						GameActivity.getInstance().startActivity(intent5);
						com.garlevel.miniframework.Util.reallignContainer(mainMenuContainer);
						break;
					case 4:// g_plus
						SoundManager.getInstance().playSound(3);
						// When not signed in, this starts sign-in. When signed in, it opens the
						// services menu through canvas state 21 and, the first time, shows its
						// reward popup and marks sign-in as rewarded, which makes
						// resetGooglePlaySignInButton switch to the plain 90% icon.
						if (!GameActivity.getInstance().isSignedIn()) {
							GameActivity.getInstance().beginUserInitiatedSignIn();
						} else {
							GooglePlayServicesMenu.getInstance().reset();
							ResortTycoonCanvas
									.getInstance()
									.setCanvasState(21);
							if (GameActivity.getInstance().isSignedIn()) {
								if (!GooglePlayServicesMenu.getInstance()
										.isSignInSuccesFull()) {
									GooglePlayServicesMenu
											.getInstance().showRewardPopup(
													true);
									GooglePlayServicesMenu
											.getInstance()
											.setSignInSuccesFull(true);
									resetGooglePlaySignInButton();
								}
							}
						}
						com.garlevel.miniframework.Util.reallignContainer(mainMenuContainer);
						break;
					case 10: // exit
						SoundManager.getInstance().playSound(3);
						com.garlevel.miniframework.Util.reallignContainer(mainMenuContainer);
						// When a full-screen ad may be shown, the exit is flagged, ad 2 is loaded
						// and the game waits. If a house ad is then showing, update() finishes the
						// exit after the ad's dialog closes; otherwise exitPorcess is posted to
						// the UI thread right away.
						if (ResortTycoonActivity.isCanShowFullScrrenAdd()) {
							showExitDailog = true;
							ResortTycoonActivity.apponAds.loadAd(2);
							Constants.waitGameAtExit();
						}
						if (!showingHouseAdd) {
							GameActivity.getHandler().post(new Runnable() {

								@Override
								public void run() {
									ResortTycoonCanvas.getInstance().exitPorcess();
								}
							});
						}

						break;
					case 12:// language
						LocalizedText.getInstance().setNextState(6);
						ResortTycoonCanvas.getInstance()
								.setCanvasState(2);
						SoundManager.getInstance().playSound(3);
						com.garlevel.miniframework.Util.reallignContainer(mainMenuContainer);
						break;

					
					// With a hero already chosen, this resets customer generation and opens the
					// reset popup for confirmation; without one it clears the button's end
					// animation and goes straight to canvas state 10.
					case 6:// Continue
						SoundManager.getInstance().playSound(3);
						if (ResortTycoonCanvas.isHeroSelected) {
							CustomerGenerateion.getInstance().resetMechanisum();
							setMenuState(RESET_GAME_POPUP_STATE);
						} else {
							com.garlevel.miniframework.Util.findControl(mainMenuContainer,
									6).setEndAnimation(null);
							ResortTycoonCanvas.isHeroSelected = false;
							ResortTycoonCanvas
									.getInstance()
									.setCanvasState(10);
						}

						break;

					// Reloads the hero graphics and tasks, prepares the hotel introduction when
					// needed, then sets canvas state 8 and hides the trigger ad.
					case 7:// new game
						Hero.getInstance().unloadHeroGT();
						SoundManager.getInstance().playSound(3);
						Hero.getInstance().load();
						TaskGeneration.getInstance().load();
						// The introduction is skipped only when both hold, an unlocked new-shop
						// introduction and an old user who has completed level 7; if either is
						// false its images and menu are loaded.
						if (!(ShopSerialize.isIntroduceNewShopUnlock() && ResortTycoonCanvas
								.isOldUserCompleteLevel_7())) {
							Constants.GREG_IMG.loadImage();
							Constants.GREG_IMG_SMALL_ICON.loadImage();
							HotelIntroductionMenu.getInstance().load();
						}
						ResortTycoonCanvas
								.getInstance()
								.setCanvasState(8);
						ResortTycoonCanvas.setShownTriggerAds(false);
						break;

					default:
						break;
					}
				}

				// sound toggle
				if (event.getEventId() == 2) {
					// The toggle's selected look is set by hand after flipping the sound, selected
					// meaning sound off. Turning sound on restarts track 0 in a loop if it is not
					// already playing.
					if (event.getSource().getId() == 11) {
						SoundManager.getInstance().playSound(3);
						if (SoundManager.getInstance().isSoundOff()) {
							SoundManager.getInstance().soundSwitchToggle();
							((ToggleIconControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 11)).setToggleSelected(false);
							if (!SoundManager.getInstance().isPlaying(0)) {
								SoundManager.getInstance().playSound(0, true);
							}
						} else {
							SoundManager.getInstance().soundSwitchToggle();
							((ToggleIconControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 11)).setToggleSelected(true);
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
	 * Chooses the sign-in icon. The two clauses together reduce to the sign-in reward not yet
	 * being granted, whatever the signed-in state: then the icon with the reward badge is used,
	 * plus a one-time blue glow as its selected background. Once the reward is granted, the plain
	 * icon at 90% is used, so 100 by 100 becomes 90 by 90.
	 */
	public void resetGooglePlaySignInButton() {
		if ((GameActivity.getInstance().isSignedIn() && !GooglePlayServicesMenu
				.getInstance().isSignInSuccesFull())
				|| (!GameActivity.getInstance().isSignedIn() && !GooglePlayServicesMenu
						.getInstance().isSignInSuccesFull())) {
			g_plus_icon = null;
			g_plus_icon = Constants.G_PLAY_SERVICES_ICON_GREEN_WITH_REWARD.getImage();
			if (selectionBmp == null) {
				paintWithBlueOuterTint.setColor(0xFF0000FF);
				// Outer blur with radius PADDING << 1, so PADDING 10 gives a 20 pixel halo;
				// extractAlpha then makes the glow bitmap from the icon's alpha channel painted
				// with this blue paint.
				paintWithBlueOuterTint.setMaskFilter(new BlurMaskFilter(
						Constants.PADDING << 1, BlurMaskFilter.Blur.OUTER));
				selectionBmp = Constants.G_PLAY_SERVICES_ICON_GREEN_WITH_REWARD
						.getImage().extractAlpha(paintWithBlueOuterTint, null);
				((ImageControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 4)).setSelectionBgImage(selectionBmp);
			}
		} else {
			g_plus_icon = null;
			g_plus_icon = GraphicsUtil.getResizedBitmap(Constants.G_PLAY_SERVICES_ICON_GREEN
					.getImage(), (Constants.G_PLAY_SERVICES_ICON_GREEN
					.getHeight() * 90 / 100),
					(Constants.G_PLAY_SERVICES_ICON_GREEN.getWidth() * 90 / 100));
		}

		((ImageControl) com.garlevel.miniframework.Util.findControl(mainMenuContainer, 4))
				.setIcon(g_plus_icon);
		// Realigns the icon's parent so its layout follows the new icon size; the cast expects
		// that parent to be a ScrollableContainer.
		com.garlevel.miniframework.Util.reallignContainer((ScrollableContainer) ((ImageControl) com.garlevel.miniframework.Util
				.findControl(mainMenuContainer, 4)).getParent());
	}

	/**
	 * Builds the confirmation popup with confirmButton and cancelButton as slots 0 and 1, so
	 * setImages must have run first. Only event 4 is handled here, while the other two panels also
	 * accept event 0.
	 */
	private void loadresetFactoryContainer() {
		ResourceManager.getInstance().setFontResource(0, Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setImageResource(0, confirmButton);
		ResourceManager.getInstance().setImageResource(1, cancelButton);
		try {
			resetFactoryContainer = com.garlevel.miniframework.Util.loadContainer(
					GTantra.getFileByteData("/resetGameMenu.menuex", ResortTycoonActivity.getInstance()), 320, 240,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
		resetFactoryContainer.setEventManager(new EventManager() {

			@Override
			public void event(Event event) {

				if (event.getEventId() == 4) {
					int controlId = event.getSource().getId();

					switch (controlId) {
					// With a server replacement pending, Yes shows a progress dialog on the UI
					// thread, wipes and reloads local data, pushes the game with updateUserGame
					// and disables the starter pack; otherwise it starts a new career.
					case 5:// yes
						if (ServerConstant.DELETE_ALL_DATA) {
							
							// Only the progress dialog goes through the handler; the data reload
							// below runs at once on the calling thread.
							GameActivity.getHandler().post(new Runnable() {
								
								@Override
								public void run() {
									GameActivity
											.getInstance()
											.getPd()
											.setTitle(
													"Update Game Data");
									GameActivity
											.getInstance()
											.getPd()
											.setMessage(
													"Please Wait! Updating data from server..");
									GameActivity.getInstance()
											.getPd().show();
									GameActivity.getInstance()
											.getPd()
											.setCancelable(
													false);
								}
							});
							
							if (ResortTycoonCanvas.isFromPreviewScreen) {
								Hero.getInstance()
										.unLoad();
							}
							ResortTycoonCanvas.deleteRms();
							System.out.println("load data======== reset factory container");

							TaskGeneration.getInstance()
									.load();
							ResortTycoonCanvas.loadRms();
							ResortTycoonCanvas.isRmsLoded = true;
							HeroSelectionMenu.getInstance()
									.loadContainer();
							ResortTycoonCanvas.getInstance().updateUserGame();
							ResortTycoonActivity.getInstance().disbleStarterpack();
						} else {
							newCareerSelected();
						}
						break;
					// No either cancels the pending server replacement, or for an ordinary reset
					// plays the click and returns to the main panel.
					case 6:// no
						if (ServerConstant.DELETE_ALL_DATA) {
							ServerConstant.DELETE_ALL_DATA = false;
						} else {
							SoundManager.getInstance().playSound(3);
							setMenuState(BASIC_STATE);
						}
						break;

					default:
						break;
					}
				}
			}
		});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts over from scratch: switches restaurant, wipes and reloads the RMS store with tutorial
	 * help off, saves a fresh user profile and updates it on the server, rebuilds hero selection
	 * and moves to canvas state 10. The hotel graph is then rebuilt for restaurant 0. An exception
	 * stops the sequence where it happened and is only printed.
	 */
	public void newCareerSelected() {
		try {
			if (ResortTycoonCanvas.isFromPreviewScreen) {
				Hero.getInstance().unLoad();
			}
			// The restaurant is switched before the RMS store is deleted and reloaded.
			ResortTycoonCanvas.getInstance().changeRestorant(
					ResortTycoonCanvas.getRestaurantID());
			ResortTycoonCanvas.deleteRms();
			System.out
					.println("load data======== new  career selected");
			CustomerGenerateion.getInstance().setShowTutorailHelp(false);
			TaskGeneration.getInstance().load();
			ResortTycoonCanvas.loadRms();

			// Runs after loadRms, so the profile saved and sent to the server is the freshly
			// reloaded one.
			ResortTycoonCanvas.getInstance()
					.deleteRmsSaveUserProfileAndUpdateOnServer();

			ResortTycoonCanvas.isRmsLoded = true;

			HeroSelectionMenu
					.getInstance().loadContainer();
			SoundManager.getInstance().playSound(3);
			ResortTycoonCanvas
					.getInstance()
					.setCanvasState(10);
			
			// Players who already received the sign-in reward get 50 gems in the new game, so a
			// balance of 120 becomes 170.
			if(GooglePlayServicesMenu.getInstance().isSignInSuccesFull()){
					ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()+50);
			}
			System.out.println("wallet 7: mainMenu.java "+ResortTycoonActivity.getTotalGems());
			System.out.println("wallet 8: mainMenu.java "+ShopSerialize.getTOTAL_GEMS());
			// Restaurant 0 with -1 as the second argument, the same form used when a restored save
			// moves to another restaurant.
			HotelGraph.createGraph(0, -1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Draws the main panel in every state; the popup states add a gradient drawn with argument 180
	 * and their own container on top. The trigger ad, when shown, and the privacy button are drawn
	 * last, over whichever state is active.
	 */
	public void paint(Canvas c, Paint p) {

		switch (getMenuState()) {
		case BASIC_STATE:

			mainMenuContainer.paintUI(c, p);
			// The sync button sits one button width plus 20 scaled units in from the right edge,
			// at y = 3h - (h - scaled 10) = 2h + scaled 10; with an 80 pixel button and scaled 10
			// equal to 10, y = 170. pointerPressed and pointerReleased test the same box.
			if (ServerConstant.show_sync_icon) {
				if (sync_data_click) {
					GraphicsUtil.drawBitmap(c, Constants.MENU_SQUARE_BUTTON.getImage(), Constants.SCREEN_WIDTH - Constants.MENU_SQUARE_BUTTON.getWidth() - Util.getScaleValue(20, Constants.xScale),
							Constants.MENU_SQUARE_BUTTON.getHeight() * 3 - (Constants.MENU_SQUARE_BUTTON.getHeight() - Util.getScaleValue(10, Constants.yScale)), 0, p);
				} else {
					GraphicsUtil.drawBitmap(c, Constants.MENU_SQUARE_BUTTON_PRESSED.getImage(), Constants.SCREEN_WIDTH - Constants.MENU_SQUARE_BUTTON.getWidth()
							- Util.getScaleValue(20, Constants.xScale), Constants.MENU_SQUARE_BUTTON.getHeight() * 3 - (Constants.MENU_SQUARE_BUTTON.getHeight() - Util.getScaleValue(10, Constants.yScale)), 0, p);
				}
				GraphicsUtil.drawBitmap(c, Constants.SYNC_DATA_ICON.getImage(), Constants.SCREEN_WIDTH - Constants.MENU_SQUARE_BUTTON.getWidth() - Util.getScaleValue(20, Constants.xScale),
						Constants.MENU_SQUARE_BUTTON.getHeight() * 3 - (Constants.MENU_SQUARE_BUTTON.getHeight() - Util.getScaleValue(10, Constants.yScale)), 0, p);

			}

			// The offer button is hidden while canvas state 23 or 24 is active, the states the
			// offer menus are opened in.
			if ((IAPConstants.IS_STARTER_PACK_OPENED || IAPConstants.IS_LIMITED_OFFER_PACK_OPENED)) {
				if (ResortTycoonCanvas.getCanvasState() != 23
						&& ResortTycoonCanvas.getCanvasState() != 24) {
					comboDealButton.paintComboOffer(c, p);
				}
			}
			break;

		// The main panel stays visible under the gradient so the popup appears over it.
		case RESET_GAME_POPUP_STATE:

			mainMenuContainer.paintUI(c, p);

			if ((IAPConstants.IS_STARTER_PACK_OPENED || IAPConstants.IS_LIMITED_OFFER_PACK_OPENED)) {
				if (ResortTycoonCanvas.getCanvasState() != 23
						&& ResortTycoonCanvas.getCanvasState() != 24) {
					comboDealButton.paintComboOffer(c, p);
				}
			}

			ResortTycoonCanvas.getInstance().paintGraident(c, p, 180);
			// While a server replacement is pending the popup container is not drawn; the system
			// dialog posted by setMenuState is used instead, over the dimmed panel.
			if (!ServerConstant.DELETE_ALL_DATA) {
				resetFactoryContainer.paintUI(c, p);
			}
			break;
		// Value 2 is SNYC_DATA_STATE: the sync panel over the dimmed main panel.
		case 2:
			mainMenuContainer.paintUI(c, p);

			if ((IAPConstants.IS_STARTER_PACK_OPENED || IAPConstants.IS_LIMITED_OFFER_PACK_OPENED)) {
				if (ResortTycoonCanvas.getCanvasState() != 23
						&& ResortTycoonCanvas.getCanvasState() != 24) {
					comboDealButton.paintComboOffer(c, p);
				}
			}

			ResortTycoonCanvas.getInstance().paintGraident(c, p, 180);
			sync_data_container.paintUI(c, p);
			break;
		}

		// Drawn after the active state, so the trigger ad always sits above the panels.
		if (ResortTycoonCanvas.isShownTriggerAds()) {
			ResortTycoonCanvas.paintTriggerAds(triggerAdsX, triggerAdsY, c, p);
		}
		// The privacy button sits left of the trigger-ad slot: its x is the centre minus 5 scaled
		// units, minus a full width, minus half a width. With triggerAdsX 755, scaled 5 equal to 5
		// and an 80 pixel button, x = 755 - 5 - 80 - 40 = 630 and y = 45 - 40 = 5.
		GraphicsUtil.drawBitmap(c, Constants.MENU_SQUARE_BUTTON.getImage(), (triggerAdsX - Util.getScaleValue(5, Constants.xScale) - Constants.MENU_SQUARE_BUTTON.getWidth())
				- (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1), triggerAdsY - (Constants.MENU_SQUARE_BUTTON.getHeight() >> 1), 0, p);

		GraphicsUtil.drawBitmap(c, Constants.PRIVACY_IMAGE.getImage(), (triggerAdsX - Util.getScaleValue(5, Constants.xScale) - Constants.MENU_SQUARE_BUTTON.getWidth())
				- (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1), triggerAdsY - (Constants.MENU_SQUARE_BUTTON.getHeight() >> 1), 0, p);

	}

	/**
	 * Runs each frame. Until isFirstlaunch is set, a limited-time offer whose timer status is 3
	 * opens by itself once the counter has reached 10, and it takes priority over a starter pack
	 * in the same status; opening either one sets isFirstlaunch.
	 */
	public void update() {
		if (!IAPConstants.isFirstlaunch) {
			if (IAPConstants.IS_LIMITED_OFFER_PACK_OPENED
					&& TimerRewardsEngine.getCURRENCY_STATUS()[TimerRewardsEngine.LIMITED_OFFER_TIME] == 3) {
				// Post-increment, so the counter is compared before it grows and the offer opens
				// on the eleventh frame that qualifies (values 0 to 10).
				if (showStartPackCountr++ >= 10) {
					IAPConstants.isFirstlaunch = true;
					LimitedTimeOfferMenu.getInstance().reset(ResortTycoonCanvas.getCanvasState());
					ResortTycoonCanvas.getInstance().setCanvasState(23);
				}
			} else if (IAPConstants.IS_STARTER_PACK_OPENED && TimerRewardsEngine.getCURRENCY_STATUS()[TimerRewardsEngine.STARTER_PACK] == 3) {
				// Same rule as above: the starter pack menu is reset with the current canvas state
				// before the switch to 24.
				if (showStartPackCountr++ >= 10) {
					IAPConstants.isFirstlaunch = true;
					StarterPackMenu.getInstance().reset(ResortTycoonCanvas.getCanvasState());
					ResortTycoonCanvas.getInstance().setCanvasState(24);
				}
			}
		}

		// Finishes a deferred exit: once the house ad's dialog is closed, the exit runs on the UI
		// thread and both flags are cleared. While that dialog is still up, a quitting dialog that
		// is showing is dismissed.
		if (showExitDailog && showingHouseAdd && !(AppOnAdActivity.apponAds.getHouseAdDialog().isShowing())) {
			GameActivity.getHandler().post(new Runnable() {

				@Override
				public void run() {

					ResortTycoonCanvas.getInstance().exitPorcess();
				}
			});
			showExitDailog = false;
			showingHouseAdd = false;
		} else if (showExitDailog && showingHouseAdd && ResortTycoonCanvas.getInstance().getMyQuittingDialogBox() != null
				&& ResortTycoonCanvas.getInstance().getMyQuittingDialogBox().isShowing()) {
			ResortTycoonCanvas.getInstance().getMyQuittingDialogBox().dismiss();
		}
	}

	/**
	 * Hit order: the privacy button first, then the trigger-ad button when ads can be clicked,
	 * then the active state's container. Presses on the first two only log; their actions happen
	 * in pointerReleased.
	 */
	public void pointerPressed(int x, int y) {
		pressX = x;
		pressY = y;
		// Same box as the privacy button drawn in paint: x 630, y 5, one button in size, in the
		// worked example there.
		if (Util.isInRect((triggerAdsX - Util.getScaleValue(5, Constants.xScale) - Constants.MENU_SQUARE_BUTTON.getWidth()) - (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1),
				triggerAdsY - (Constants.MENU_SQUARE_BUTTON.getHeight() >> 1), Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {

			System.out.println("Pointer =============");

		}

		else if (ResortTycoonCanvas.canClickOnAd()
				&& com.garlevel.miniframework.Util.isInRect(triggerAdsX - (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1), triggerAdsY - (Constants.MENU_SQUARE_BUTTON.getHeight() >> 1),
						Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
			Log.v("call", "pointerPre");
		} else {

			switch (getMenuState()) {
			case BASIC_STATE:
				// A press on the offer button is taken here without action, so the main panel does
				// not receive it; the offer opens on release.
				if (comboDealButton.isPointerPressed(x, y)) {
					if (IAPConstants.IS_LIMITED_OFFER_PACK_OPENED) {
					} else {
						if (IAPConstants.IS_STARTER_PACK_OPENED) {
						}
					}
				} else {
					mainMenuContainer.pointerPressed(x, y);

					if (ServerConstant.show_sync_icon) {
						if (com.garlevel.miniframework.Util.isInRect(Constants.SCREEN_WIDTH - Constants.MENU_SQUARE_BUTTON.getWidth() - Util.getScaleValue(20, Constants.xScale),
								Constants.MENU_SQUARE_BUTTON.getHeight() * 3 - (Constants.MENU_SQUARE_BUTTON.getHeight() - Util.getScaleValue(10, Constants.yScale)), Constants.MENU_SQUARE_BUTTON.getWidth(),
								Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
							// Marks the sync button as pressed for paint; the press has already
							// been passed to the main panel container above.
							sync_data_click = true;

						}
					}
				}
				break;
			case RESET_GAME_POPUP_STATE:

				// In the popup states the main panel gets no input, so only the popup's controls
				// can be pressed.
				resetFactoryContainer.pointerPressed(x, y);

				break;
			case 2:
				sync_data_container.pointerPressed(x, y);
				break;
			}
		}
	}

	/**
	 * Same hit order as pointerPressed, but here the actions fire. The trigger ad opens only if
	 * the movement from the press at pressX and pressY was not a drag.
	 */
	public void pointerReleased(int x, int y) {
		// Cleared first, so the sync button is drawn unpressed again whatever the release hits.
		sync_data_click = false;
		if (ResortTycoonCanvas.canClickOnAd()
				&& !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressX, pressY)
				&& com.garlevel.miniframework.Util.isInRect(triggerAdsX - (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1), triggerAdsY - (Constants.MENU_SQUARE_BUTTON.getHeight() >> 1),
						Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
			ResortTycoonCanvas.loadAndDisplayTriggerAd();
		} else if (Util.isInRect((triggerAdsX - Util.getScaleValue(5, Constants.xScale) - Constants.MENU_SQUARE_BUTTON.getWidth()) - (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1),
				triggerAdsY - (Constants.MENU_SQUARE_BUTTON.getHeight() >> 1), Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {

			System.out.println("Pointer =============");
			// Opens the privacy policy page in a browser; any failure to start the activity is
			// swallowed.
			try {
				Intent i = new Intent("android.intent.action.VIEW");
				i.setData(Uri.parse("https://studio.example/privacy/privacy_policy.html"));
				GameActivity.getInstance().startActivity(i);
			} catch (Throwable t) {

			}

		} else {

			switch (getMenuState()) {
			case BASIC_STATE:

				if (comboDealButton.isPointerReleased(x, y)) {
					// A limited-time offer takes priority over the starter pack; each offer menu
					// is reset with the current canvas state before the switch to 23 or 24.
					if (IAPConstants.IS_LIMITED_OFFER_PACK_OPENED) {
						LimitedTimeOfferMenu.getInstance().reset(ResortTycoonCanvas.getCanvasState());
						ResortTycoonCanvas.getInstance().setCanvasState(23);
					} else {
						if (IAPConstants.IS_STARTER_PACK_OPENED) {
							StarterPackMenu.getInstance().reset(ResortTycoonCanvas.getCanvasState());
							ResortTycoonCanvas.getInstance().setCanvasState(24);
						}
					}
				} else {

					mainMenuContainer.pointerReleased(x, y);

					if (ServerConstant.show_sync_icon) {
						if (com.garlevel.miniframework.Util.isInRect(Constants.SCREEN_WIDTH - Constants.MENU_SQUARE_BUTTON.getWidth() - Util.getScaleValue(20, Constants.xScale),
								Constants.MENU_SQUARE_BUTTON.getHeight() * 3 - (Constants.MENU_SQUARE_BUTTON.getHeight() - Util.getScaleValue(10, Constants.yScale)), Constants.MENU_SQUARE_BUTTON.getWidth(),
								Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
							// The sync panel opens only with a connection, with its labels
							// refreshed first; without one a toast is shown on the UI thread and
							// the menu stays in BASIC_STATE.
							if (GameActivity.checkInternetConnection()) {

								sync_reset();
								setMenuState(2);
							} else {
								GameActivity.getHandler().post(new Runnable() {

									@Override
									public void run() {
										Toast.makeText(GameActivity.getInstance(), "Please Connect to Internet to Sync Data", Toast.LENGTH_LONG).show();
									}
								});
							}

						}

					}
				}
				break;
			case RESET_GAME_POPUP_STATE:
				resetFactoryContainer.pointerReleased(x, y);
				break;
			case 2:
				sync_data_container.pointerReleased(x, y);
				break;
			}
		}

	}

	/**
	 * Drags over the trigger-ad or privacy buttons only log; other drags go to the active
	 * container, except drags over the offer button in the main state.
	 */
	public void pointerDragged(int x, int y) {
		if (ResortTycoonCanvas.canClickOnAd()
				&& com.garlevel.miniframework.Util.isInRect(triggerAdsX - (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1), triggerAdsY - (Constants.MENU_SQUARE_BUTTON.getHeight() >> 1),
						Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
			Log.v("call", "pointerDra");
		} else if (Util.isInRect((triggerAdsX - Util.getScaleValue(5, Constants.xScale) - Constants.MENU_SQUARE_BUTTON.getWidth()) - (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1),
				triggerAdsY - (Constants.MENU_SQUARE_BUTTON.getHeight() >> 1), Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {

			System.out.println("Pointer =============");

		} else {

			switch (getMenuState()) {
			case BASIC_STATE:
				if (comboDealButton.isPointerDragged(x, y)) {
					if (IAPConstants.IS_LIMITED_OFFER_PACK_OPENED) {
					} else {
						if (IAPConstants.IS_STARTER_PACK_OPENED) {

						}
					}
				} else {
					mainMenuContainer.pointerDragged(x, y);
				}
				break;
			case RESET_GAME_POPUP_STATE:
				resetFactoryContainer.pointerDragged(x, y);
				break;

			case 2:
				sync_data_container.pointerDragged(x, y);
				break;
			}
		}
	}

	/**
	 * Returns the raw state, which may be the literal 2 for the sync panel.
	 */
	public int getMenuState() {
		return menuState;
	}

	/**
	 * Stores the new state; BASIC_STATE and SNYC_DATA_STATE need nothing more. Entering
	 * RESET_GAME_POPUP_STATE realigns the popup and, when a server replacement is pending, posts a
	 * non-cancellable system dialog, which paint shows in place of the popup's own buttons.
	 */
	public void setMenuState(int menuState) {
		this.menuState = menuState;
		switch (menuState) {
		case BASIC_STATE:

			break;
		case SNYC_DATA_STATE:
			break;

		case RESET_GAME_POPUP_STATE:
			com.garlevel.miniframework.Util.reallignContainer(resetFactoryContainer);
			if (ServerConstant.DELETE_ALL_DATA) {
				
				GameActivity.getHandler().post(new Runnable() {
					
					@Override
					public void run() {
						AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.getInstance());

						builder.setTitle("Comfirm");
						
						builder.setCancelable(false);
						builder.setMessage("This will replace the game data currently on your device. Proceed?");

						builder.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {

										// Yes closes the dialog, shows progress and wipes and
										// reloads local data. The profile is then reset with its
										// device id taken from user_id_found before that marker is
										// cleared to -1, so a user_id_found of 4521 becomes the
										// device id "4521".
										dialog.dismiss();
										try {
											GameActivity
													.getInstance()
													.getPd()
													.setTitle(
															"Update Game Data");
											GameActivity
													.getInstance()
													.getPd()
													.setMessage(
															"Please Wait! Updating data from server..");
											GameActivity.getInstance().getPd().show();
											GameActivity.getInstance().getPd()
													.setCancelable(false);

											if (ResortTycoonCanvas.isFromPreviewScreen) {
												Hero.getInstance().unLoad();
											}
											ResortTycoonCanvas.deleteRms();

											TaskGeneration.getInstance().load();
											ResortTycoonCanvas.loadRms();
											ResortTycoonCanvas.isRmsLoded = true;

											HeroSelectionMenu.getInstance()
													.loadContainer();
											// Hides the sync icon and persists the flag before the
											// server requests start.
											ServerConstant.show_sync_icon = false;
											GlobalStorage
													.getInstance()
													.addValue(
															"show_Sync_icon",
															ServerConstant.show_sync_icon);
											ServerConstant.USER_PROFILE
													.deleteOrResetRms();
											ServerConstant.USER_PROFILE
													.setDeviceid(Integer
															.toString(ServerConstant.user_id_found));

											ServerConstant.USER_PROFILE
													.saveRms();
											ServerConstant.user_id_found = -1;

											// Same getProfile then fetchStroageData chain as the
											// sync panel's device choice, except that the stored
											// keys in GlobalStorage are not removed here, and the
											// data fetch closes the progress dialog after its try
											// block on every outcome.
											RestHelper
													.getInst()
													.getProfile(
															new NordeLioResponce() {

																@Override
																public void handleResponce(
																		JSONObject jsonObject,
																		VolleyError error) {
																	try {

																		System.out
																				.println("VOLLEY: getProfile at Mainmenu success");
																		if (jsonObject
																				.getString(
																						"Result")
																				.equalsIgnoreCase(
																						"OK")) {
																			JSONObject jObj = jsonObject
																					.getJSONObject("Data");

																			ServerConstant.USER_PROFILE
																					.setPopularity(jObj
																							.getInt("popularity"));
																			ServerConstant.USER_PROFILE
																					.setFbid(jObj
																							.getString("fb_id"));
																			ServerConstant.USER_PROFILE
																					.setPicture_url(jObj
																							.getString("picture_url"));
																			ServerConstant.USER_PROFILE
																					.setName(jObj
																							.getString("name"));
																			ServerConstant.USER_PROFILE
																					.setCountry(jObj
																							.getString("country"));
																			ServerConstant.USER_PROFILE
																					.setAccessToken(jObj
																							.getString("accessToken"));
																			ServerConstant.USER_PROFILE
																					.setGems(jObj
																							.getInt("gems"));
																			ServerConstant.USER_PROFILE
																					.setCoins(jObj
																							.getString("coins"));
																			ServerConstant.USER_PROFILE
																					.setDeviceid(Integer
																							.toString(jObj
																									.getInt("userId")));
																			if (jObj.has("secretKeyDataDeletion")) {
																				ServerConstant.USER_PROFILE
																						.setSecreteKeyDeleteion(jObj.getString("secretKeyDataDeletion"));
																			}
																			ServerConstant.USER_PROFILE
																					.setCurrentXP_Points(jObj
																							.getString("current_XP_Points"));
																			ResortTycoonCanvas
																					.setCurrenXp(Integer
																							.parseInt(ServerConstant.USER_PROFILE
																									.getCurrentXP_Points()));

																			ServerConstant.USER_PROFILE
																					.setXP_LEVEL_SLAB(jObj
																							.getString("XP_LEVEL_SLAB"));
																			Constants.XP_LEVEL_SLAB = Integer
																					.parseInt(ServerConstant.USER_PROFILE
																							.getXP_LEVEL_SLAB());
																			ServerConstant.USER_PROFILE
																					.setTrolly_upgrade(jObj
																							.getString("trolly_upgrade"));
																			ResortTycoonCanvas
																					.setTrolleyUpgrade(Integer
																							.parseInt(ServerConstant.USER_PROFILE
																									.getTrolly_upgrade()));
																			ServerConstant.USER_PROFILE
																					.setXpLevel(jObj
																							.getString("xpLevel"));
																			ResortTycoonCanvas
																					.setTotalXpLevel(Integer
																							.parseInt(ServerConstant.USER_PROFILE
																									.getXpLevel()));

																			ServerConstant.USER_PROFILE
																					.setLevelsUnlock(jObj
																							.getString("levelsUnlock"));

																			ServerConstant.USER_PROFILE
																					.saveRms();

																			RestHelper
																					.getInst()
																					.fetchStroageData(
																							new NordeLioResponce() {

																								@Override
																								public void handleResponce(
																										JSONObject jsonObject,
																										VolleyError error) {
																									try {
																										int restId = ResortTycoonCanvas
																												.getcurrentRestorant()
																												.getRestaurantID();
																										System.out
																												.println("VOLLEY: getProfile at fetchStroageData sucess: "
																														+ jsonObject
																																.toString());
																										if (jsonObject
																												.getString(
																														"Result")
																												.equalsIgnoreCase(
																														"OK")) {
																											String compressstr = jsonObject
																													.getString("data");
																											String userProfileRmsStr = UserProfile
																													.uncompressString(compressstr);
																											if (userProfileRmsStr != null) {
																												ServerConstant.USER_PROFILE
																														.setUserProfileOtherGameDataStrFromServer(userProfileRmsStr);
																												ServerConstant.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API = true;
																											}

																											Util.deleteRMS("RT_NEW_userProfileRms");
																											ServerConstant.USER_PROFILE
																													.saveRms();
																											// Applied only when the canvas is in state 6;
																											// DELETE_ALL_DATA is cleared first, so the reset()
																											// below lands in BASIC_STATE.
																											if (ResortTycoonCanvas
																													.getCanvasState() == 6) {
																												if (ServerConstant.DELETE_ALL_DATA) {
																													ServerConstant.DELETE_ALL_DATA = false;
																												}
																												SoundManager
																														.getInstance()
																														.playSound(
																																3);
																												if (restId != ResortTycoonCanvas
																														.getcurrentRestorant()
																														.getRestaurantID()) {
																													ResortTycoonCanvas
																															.getInstance()
																															.changeRestorant(
																																	ResortTycoonCanvas
																																			.getRestaurantID());
																													HotelGraph
																															.createGraph(
																																	ResortTycoonCanvas
																																			.getcurrentRestorant()
																																			.getRestaurantID(),
																																	-1);
																												}
																												// Same rule as in the sync panel: restaurant 0 on
																												// day 1 counts as no hero chosen, and anything later
																												// marks the hero as chosen and reloads its details.
																												if (ResortTycoonCanvas
																														.getcurrentRestorant()
																														.getRestaurantID() != 0
																														|| (ResortTycoonCanvas
																																.getcurrentRestorant()
																																.getRestaurantID() == 0 && ResortTycoonCanvas
																																.getcurrentRestorant()
																																.getCuranetDay() > 1)) {
																													CustomerGenerateion
																															.getInstance()
																															.setShowTutorailHelp(
																																	true);
																													ResortTycoonCanvas.isHeroSelected = true;
																													HeroSelectionMenu
																															.getInstance()
																															.loadHeroDetails(
																																	ShopSerialize
																																			.isIsMale());
																												} else {
																													CustomerGenerateion
																															.getInstance()
																															.setShowTutorailHelp(
																																	false);
																													System.out
																															.println("VOLLEY : heroSelected 1: "
																																	+ ResortTycoonCanvas.isHeroSelected);
																												}
																												MainMenu.this
																														.reset();
																												System.out
																														.println("VOLLEY  : heroSelected 2: "
																																+ ResortTycoonCanvas.isHeroSelected);
																												ResortTycoonCanvas
																														.getInstance()
																														.setCanvasState(
																																6);
																												MainMenu.this
																														.setMenuState(BASIC_STATE);
																											}
																										}
																									} catch (Exception e) {
																										e.printStackTrace();
																									}
																									if (GameActivity
																											.getInstance()
																											.getPd() != null)
																										if (GameActivity
																												.getInstance()
																												.getPd()
																												.isShowing()) {
																											GameActivity
																													.getInstance()
																													.getPd()
																													.dismiss();
																										}

																								}
																							},
																							new NordeLioResponce() {

																								// Error listener for the data fetch: it closes the
																								// progress dialog and logs the Volley error.
																								@Override
																								public void handleResponce(
																										JSONObject jsonObject,
																										VolleyError error) {
																									if (GameActivity
																											.getInstance()
																											.getPd() != null)
																										if (GameActivity
																												.getInstance()
																												.getPd()
																												.isShowing()) {
																											GameActivity
																													.getInstance()
																													.getPd()
																													.dismiss();
																										}
																									System.out
																											.println("VOLLEY: fetchStroageData at Mainmenu error: "
																													+ error);

																								}
																							});

																		} else {
																			if (GameActivity
																					.getInstance()
																					.getPd() != null)
																				if (GameActivity
																						.getInstance()
																						.getPd()
																						.isShowing()) {
																					GameActivity
																							.getInstance()
																							.getPd()
																							.dismiss();
																				}
																		}
																	} catch (Exception e) {
																		if (GameActivity
																				.getInstance()
																				.getPd() != null)
																			if (GameActivity
																					.getInstance()
																					.getPd()
																					.isShowing()) {
																				GameActivity
																						.getInstance()
																						.getPd()
																						.dismiss();
																			}
																		e.printStackTrace();
																	}

																}
															},
															new NordeLioResponce() {

																@Override
																public void handleResponce(
																		JSONObject jsonObject,
																		VolleyError error) {
																	System.out
																			.println("VOLLEY: getProfile at Mainmenu error: "
																					+ error);
																	if (GameActivity
																			.getInstance()
																			.getPd() != null)
																		if (GameActivity
																				.getInstance()
																				.getPd()
																				.isShowing()) {
																			GameActivity
																					.getInstance()
																					.getPd()
																					.dismiss();
																		}

																}
															});

										} catch (Exception e) {
											// A failure while wiping, reloading or queueing the
											// requests closes the progress dialog and is printed.
											if (GameActivity.getInstance()
													.getPd() != null)
												if (GameActivity.getInstance()
														.getPd().isShowing()) {
													GameActivity.getInstance()
															.getPd().dismiss();
												}
											e.printStackTrace();
										}

									}

								});

						// Declining keeps the local data, turns the sync icon back on and persists
						// it so the choice can be made later from the sync panel, and returns to
						// the main panel.
						builder.setNegativeButton("No",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();

										ServerConstant.show_sync_icon = true;
										GlobalStorage
												.getInstance()
												.addValue("show_Sync_icon",
														ServerConstant.show_sync_icon);
										setMenuState(BASIC_STATE);
									}
								});
						builder.show();
					}
				});
			}
			break;
		default:
			break;
		}
	}
}
