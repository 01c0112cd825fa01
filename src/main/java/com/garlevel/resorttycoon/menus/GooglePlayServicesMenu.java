package com.garlevel.resorttycoon.menus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;
import com.google.android.gms.games.Games;
import com.server.ServerConstant;

/**
 * This class is controller class used to manage all views and controls of the google play services menu.
 */
public class GooglePlayServicesMenu {

	private static GooglePlayServicesMenu instance;
	private Bitmap menuBmp = null, menuBmpSelection = null;

	private ScrollableContainer googlePlayServicesContainer;
	private boolean isSignInSuccesFull = false;
	private AlertDialog dialogue;
	
	private GooglePlayServicesMenu() {

	}
	/**
	 * Acts only while the canvas is in state 21. If the player is no longer signed in, it returns
	 * to the previous state. paint() calls this every frame, so signing out elsewhere closes this
	 * menu on the next frame.
	 */
	public void checkIsSignIn() {
		if (ResortTycoonCanvas.getCanvasState() == 21) {
			if (!GameActivity.getInstance().isSignedIn()) {
				ResortTycoonCanvas.getInstance()
						.setCanvasState(
								ResortTycoonCanvas.getPreviousState());
			}
		}
	}

	/**
	 * Method will return the instance of GooglePlayServicesMenu class and
	 * will create the instance if it is not created already.
	 * @return the instance of GooglePlayServicesMenu class
	 */
	public static GooglePlayServicesMenu getInstance() {
		if (instance == null) {
			instance = new GooglePlayServicesMenu();
		}

		return instance;
	}

	/**
	 * This method is used to load resources which will be used in
	 * the google play services menu.
	 * Load the images and container of the menu.
	 */
	public void load() {

		// The resized buttons are made once and reused on later loads. Sizes come from integer
		// math: a 60-high, 200-wide image gives 72 and 220.
		if (menuBmp == null) {
			menuBmp = GraphicsUtil.getResizedBitmap(
					Constants.MENU_RECTANGLE_BUTTON.getImage(),
					(Constants.MENU_RECTANGLE_BUTTON.getHeight()*120)/100,
					(Constants.MENU_RECTANGLE_BUTTON.getWidth()*110)/100);
			menuBmpSelection = GraphicsUtil.getResizedBitmap(
					Constants.MENU_RECTANGLE_BUTTON_PRESSED.getImage(), 
					(Constants.MENU_RECTANGLE_BUTTON_PRESSED.getHeight()*120)/100,
					(Constants.MENU_RECTANGLE_BUTTON_PRESSED.getWidth()*110)/100);
		}
		
		// Rebuilt on every load, replacing the previous container and its listener.
		loadGooglePlayServicesContainer();
		
		// A missing key means the player never signed in, so the flag is false.
		// setSignInSuccesFull() stores the value as a Boolean, which makes the cast hold.
		if(GlobalStorage.getInstance().getValue("SignInSuccesFullINGoogle")!=null)
		isSignInSuccesFull = (Boolean) GlobalStorage.getInstance().getValue("SignInSuccesFullINGoogle");
		else
			isSignInSuccesFull = false;
		
		
		Util.reallignContainer(googlePlayServicesContainer);
	}
	
	/**
	 * This method is preparing the screen. 
	 */
	public void reset() {
		((TextControl) Util.findControl(googlePlayServicesContainer, 2)).setPallate(15);
		((TextControl) Util.findControl(googlePlayServicesContainer, 2)).setText("Google Play Services");
		((TextControl) Util.findControl(googlePlayServicesContainer, 7)).setPallate(0);
		((TextControl) Util.findControl(googlePlayServicesContainer, 7)).setText("Achievements");
		((TextControl) Util.findControl(googlePlayServicesContainer, 10)).setPallate(0);
		((TextControl) Util.findControl(googlePlayServicesContainer, 10)).setText("Leaderboards");
		((TextControl) Util.findControl(googlePlayServicesContainer, 13)).setPallate(0);
		((TextControl) Util.findControl(googlePlayServicesContainer, 13)).setText("Sign Out");

		NinePatchPNGBox box = new NinePatchPNGBox(Constants.CORNER_TOP_LEFT_IMG.getImage(),
				Constants.CORNER_TOP_CENTER_IMG.getImage(), Constants.CORNER_CENTER_LEFT_IMG.getImage(), -1316387,
				Constants.CORNER_CENTER__MIDDLE_IMG.getImage(), Constants.CORNER_BOTTOM_CENTER_IMG.getImage(),
				Constants.CORNER_CENTER_RIGHT_IMG.getImage(), Constants.CORNER_TOP_LEFT_FLIPED_IMG.getImage(),
				Constants.CORNER_BOTTOM_RIGHT_IMG.getImage(), Constants.CORNER_BOTTOM_LEFT_IMG.getImage());
		((ScrollableContainer) Util.findControl(googlePlayServicesContainer, 1)).setNinePatchCornerPngBox(box);

		// Only the "lres" directory changes the height weight of control 1.
		if (com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
			Util.findControl(googlePlayServicesContainer, 1).setHeightWeight(94);
		}
		Util.reallignContainer(googlePlayServicesContainer);
	}

	/**
	 * This method is used to load the container and bind the listener to it.
	 */
	private void loadGooglePlayServicesContainer() {

		try {
			ResourceManager.getInstance().setFontResource(0, Constants.HUD_NUMBER_FONT);
			// Slots 0 and 1 both hold the normal button image; slot 2 holds the pressed one.
			ResourceManager.getInstance().setImageResource(0, menuBmp);
			ResourceManager.getInstance().setImageResource(1, menuBmp);
			ResourceManager.getInstance().setImageResource(2, menuBmpSelection);
			
			ResourceManager.getInstance().setImageResource(3, Constants.ACHIEVEMENT_ICON.getImage());
			ResourceManager.getInstance().setImageResource(4, Constants.LEADERBOARD_ICON.getImage());
			ResourceManager.getInstance().setImageResource(5, Constants.G_PLAY_SERVICES_ICON.getImage());
			
			

			ResourceManager.getInstance().setImageResource(6, Constants.MENU_SQUARE_BUTTON.getImage());
			ResourceManager.getInstance().setImageResource(7, Constants.MENU_SQUARE_BUTTON_PRESSED.getImage());
			ResourceManager.getInstance().setImageResource(8, Constants.BACK_IMG.getImage());

			googlePlayServicesContainer = Util.loadContainer(GTantra
					.getFileByteData("/googlePlaySerivesMenu.menuex",
							ResortTycoonActivity.getInstance()), 320, 240, Constants.SCREEN_WIDTH,
							Constants.SCREEN_HEIGHT, true);

			googlePlayServicesContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// Only event id 4 is handled; every other event is ignored.
					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) {
						case 5:
							SoundManager.getInstance().playSound(3);
							// Request code 101 is what comes back in the activity's result
							// callback.
							GameActivity.getInstance().startActivityForResult(
									Games.Achievements
											.getAchievementsIntent(GameActivity.getInstance()
													.getApiClient()),
									101);
							break;
						case 8:
							SoundManager.getInstance().playSound(3);
							ResortTycoonCanvas.getInstance().leaderBoardPressed();
							break;
						case 11:
							SoundManager.getInstance().playSound(3);
							// Sign-out needs a connected client; otherwise the press only plays
							// the sound.
							if (GameActivity.getInstance().getApiClient() != null
									&& GameActivity.getInstance().getApiClient().isConnected()) {
								// The profile is saved before the old account fields are cleared.
								ServerConstant.USER_PROFILE.saveRms();
								ServerConstant.oldGame_XP = "0";
								ServerConstant.oldGoogleID = "";
								ServerConstant.oldDeviceID = "";
								ServerConstant.show_sync_icon = false;
								// Each cleared value is mirrored into GlobalStorage so it stays
								// cleared after a restart.
								GlobalStorage.getInstance().addValue(
										"OLD_DEVICE_ID",
										ServerConstant.oldDeviceID);
								GlobalStorage.getInstance().addValue(
										"OLD_GOOGLE_ID",
										ServerConstant.oldGoogleID);
								GlobalStorage.getInstance().addValue(
										"OLD_XP_LEVEL",
										ServerConstant.oldGame_XP);
								GlobalStorage.getInstance().addValue(
										"show_Sync_icon",
										ServerConstant.show_sync_icon);
								ServerConstant.WIN_SCREEN_SAVE_DATA = false;
								ServerConstant.FOUND_OLD_SAVE_DATA = false;
								ServerConstant.DELETE_ALL_DATA = false;
								// The menu is left right after sign-out, so it does not wait for
								// checkIsSignIn() to do it.
								GameActivity.getInstance().signOut();
								ResortTycoonCanvas.getInstance().setCanvasState(
										ResortTycoonCanvas
												.getPreviousState());
							}
							break;

					
						case 14:
							pressBackButton();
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
	 * This method is used to paint the controls of the google play services menu.
	 * @param g is instance of Canvas class.
	 * @param p is instance of Paint class.
	 */
	public void paint(Canvas g, Paint p) {

		// Drawn first, then the sign-in check may switch state for the next frame.
		googlePlayServicesContainer.paintUI(g, p);
		/*
		 * Return to the previous screen if the user has signed out of
		 * google play services while this menu is shown.
		 */
		checkIsSignIn();


	}

	
	/**
	 * This method is used to check whether pointer is pressed or not.
	 * 
	 * @param x
	 *            is pointer occured location x-axis.
	 * @param y
	 *            is pointer occured location y-axis.
	 */
	public void pointerPressed(int x, int y) {

		googlePlayServicesContainer.pointerPressed(x, y);
	

	}

	/**
	 * This method is used to check if pointer is released.
	 * 
	 * @param x
	 *            is pointer occured location x-axis.
	 * @param y
	 *            is pointer occured location y-axis.
	 */
	public void pointerReleased(int x, int y) {		

		googlePlayServicesContainer.pointerReleased(x, y);
	}

	/**
	 * This method is used to check if pointer is dragged.
	 * 
	 * @param x
	 *            is pointer occured location x-axis.
	 * @param y
	 *            is pointer occured location y-axis.
	 */
	public void pointerDragged(int x, int y) {
		
		googlePlayServicesContainer.pointerDragged(x, y);

	}
	

	public void pressBackButton() {
		SoundManager.getInstance().playSound(3);
		ResortTycoonCanvas.getInstance().setCanvasState(ResortTycoonCanvas.getPreviousState());
	}

	/**
	 * Returns true when user's sign in to google play services is successfull
	 */
	public boolean isSignInSuccesFull() {
		return isSignInSuccesFull;
	}

	/**
	 * The flag is also written to GlobalStorage, which is what load() reads it back from.
	 */
	public void setSignInSuccesFull(boolean isSignInSuccesFull) {
		this.isSignInSuccesFull = isSignInSuccesFull;
		GlobalStorage.getInstance().addValue("SignInSuccesFullINGoogle",this.isSignInSuccesFull);
	}
	 
	/**
	 * Show the sign-in reward popup and grant the 50 gems reward.
	 * @param save is not used
	 */
	public void showRewardPopup(boolean save) {

		
		// With no handler, no popup appears, but the 50 gems below are still granted and saved.
		if (GameActivity.getHandler() != null) {
			GameActivity.getHandler().post(new Runnable() {				
				@Override
				public void run() {
					dialogue = new AlertDialog.Builder(GameActivity.getInstance())
					.setTitle("Sign-in Reward")
					.setMessage(
							"You have been rewarded 50 gems for signing into google play services.")
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int whichButton) {
							// Closes the dialog last stored in the field.
							dialogue.dismiss();
						}
					}).show();
					
				}
			});
				}
			
			
			
		// Runs right away, without waiting for the posted dialog, so the gems are added and saved
		// before the popup can appear.
		ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() + 50);
		System.out.println("torranix GooglePlayServicesMenu showRewardPopup: saveIncome() ");
		ResortTycoonActivity.getInstance().saveIncome();
		
	}
}
