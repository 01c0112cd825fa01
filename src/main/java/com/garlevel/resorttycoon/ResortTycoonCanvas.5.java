package com.garlevel.resorttycoon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.menu.ProfileDeleteButton;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.resorttycoon.menus.CurrencyShop;
import com.garlevel.resorttycoon.menus.DailyRewardScreen;
import com.garlevel.resorttycoon.menus.GameProgressReview;
import com.garlevel.resorttycoon.menus.GooglePlayServicesMenu;
import com.garlevel.resorttycoon.menus.HeroSelectionMenu;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.MainMenu;
import com.garlevel.resorttycoon.menus.NewUpgradeParentMenu;
import com.garlevel.resorttycoon.menus.NotEnoughCoinClass;
import com.garlevel.resorttycoon.menus.StockPriceAdjustParentMenu;
import com.garlevel.resorttycoon.menus.XpLevelUpgradePopup;
import com.garlevel.resorttycoon.menus.inapppurchase.LimitedTimeOfferMenu;
import com.garlevel.resorttycoon.menus.inapppurchase.StarterPackMenu;
import com.garlevel.resorttycoon.view.DemoScreen;
import com.garlevel.resorttycoon.view.LoadingEffect;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GameCanvas;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.SoundManager;
import com.server.ServerConstant;
import java.util.Vector;

/**
 * Resort tycoon canvas: routes pointer input to the active screen, handles
 * activity show/hide notifications, state changes between screens, and the
 * card image loading.
 */
public class ResortTycoonCanvas extends GameCanvas implements Runnable {
	public static boolean isFromPreviewScreen;
	private static int launcherCount;
	private static int unMenuLoadCounter;
	private static int canvasState = -1;

	public static boolean isHideNotifyCallled = false;

	public static Vector restaurantVector = new Vector();
	private static int previousState;
	private static int totalCustomerServed = 0;

	public static Bitmap small_card_img = null;
	public static Bitmap small_Card_Black = null;

	private static int menuLoadCounter = 0;
	private static String totalCustString = "TotalCustomer";
	private Bitmap hudStripImages;


    /**
     * Always returns true, whether or not sign-in was started.
     */
    public boolean signInForFirstTime() {

             // From the third launch on (launcherCount >= 2), sign-in is started again only if an
             // earlier sign-in succeeded. It always runs on the first two launches.
             if (launcherCount >= 2 && GooglePlayServicesMenu.getInstance().isSignInSuccesFull() == true || launcherCount < 2) {
                                try {
                                        // Posted to the activity handler with a 5 ms delay, so
                                        // sign-in starts on that handler's thread and not on the
                                        // caller's. A failure to post is ignored and the method
                                        // still returns true.
                                        GameActivity.getHandler().postDelayed(new Runnable() {

                public void run() {
                                                                    GameActivity.getInstance().beginUserInitiatedSignIn();
                 }
                }, 5);
                } catch (Exception e) {

                 }
             }

         return true;
     }
      
      /**
       * Updates before painting so that each frame shows the effect at gameTime.
       */
      public void paintLoadingWindow(Canvas c, int gameTime, Paint p){
          LoadingEffect.getInstance().update(gameTime);
  		LoadingEffect.getInstance().paint(c, p);
      }
    
    /**
     * One lock serializes press, drag and release, so one gesture's events never interleave with
     * another's.
     */
    Object object = new Object();
	@Override
	public void pointerDragged(int x, int y) {
		synchronized (object) {
			// States without a case here drop the drag.
			switch (canvasState) {
		
		
			case 8:
				Map.getInstance().pointerDragged(x, y);
				break;
	
			case 2:
				LocalizedText.getInstance().pointerDragged(x, y);
				break;
		
	
			
			case 6:
				MainMenu.getInstance().pointerDragged(x, y);
				break;
			
			case 4:
				DailyRewardScreen.getInstance().pointerDragged(x, y);
				break;
		
			
			case 15:
				ResortTycoonEngine.getInstance().pointerDragged(x, y);
				break;
			case 9:
				DemoScreen.getInstance().pointerDragged(x, y);
				break;
			case 11:
				HotelPreview.getInstance().pointerDragged(x, y);
				break;
			case 13:
				NewUpgradeParentMenu.getInstance().pointerDragged(x, y);
				break;
			case 10:
				HeroSelectionMenu.getInstance().pointerDragged(x, y);
				break;
			case 16:
				XpLevelUpgradePopup.getInstance().pointerDragged(x, y);
	        	break;	
				
	        case 18:
	        	StockPriceAdjustParentMenu.getInstance().pointerDragged(x, y);
				break;
				
	        case 17:
	        	CurrencyShop.getInstance().pointerDragged(x, y);
				break;
	        case 19:
	        	NotEnoughCoinClass.getInstance().pointerDragged(x, y);
				break;
	        case 20:
	        	GameProgressReview.getInstance().pointerDragged(x, y);
				break;
	        	
	        
            case 21:
                GooglePlayServicesMenu.getInstance().pointerDragged(x, y);
                break;
	       
	        case 23:
	        	LimitedTimeOfferMenu.getInstance().pointerDragged(x, y);
				break;
			case 24:
				StarterPackMenu.getInstance().pointerDragged(x, y);
				break;
			
			
			}
		}
	}

	@Override
	public void pointerPressed(int x, int y) {
		synchronized (object) {
			switch (canvasState) {
		

			case 8:
				Map.getInstance().pointerPressed(x, y);
				break;
		
			case 2:
				LocalizedText.getInstance().pointerPressed(x, y);
				break;
		
		
			case 6:
				MainMenu.getInstance().pointerPressed(x, y);
				break;
			
			
			case 4:
				DailyRewardScreen.getInstance().pointerPressed(x, y);
				break;
			
			case 15:
				ResortTycoonEngine.getInstance().pointerPress(x, y);
				break;
			
			case 9:
				DemoScreen.getInstance().pointerPressed(x, y);
				break;
			
			case 11:
				HotelPreview.getInstance().pointerPressed(x, y);
				break;
			case 13:
				NewUpgradeParentMenu.getInstance().pointerPressed(x, y);
				break;
			case 10:
				HeroSelectionMenu.getInstance().pointerPressed(x, y);
				break;
			case 16:
				XpLevelUpgradePopup.getInstance().pointerPressed(x, y);
				break;
				
	        case 18:
	        	StockPriceAdjustParentMenu.getInstance().pointerPressed(x, y);
				break;
	        
	        case 17:
	        	CurrencyShop.getInstance().pointerPressed(x, y);
				break;
	                case 19:
	        	NotEnoughCoinClass.getInstance().pointerPressed(x, y);
				break;
	        case 20:
	        	GameProgressReview.getInstance().pointerPressed(x, y);
				break;
	        	
	        
            case 21:
                GooglePlayServicesMenu.getInstance().pointerPressed(x, y);
                break;
	        
	        case 23:
	        	LimitedTimeOfferMenu.getInstance().pointerPressed(x, y);
				break;
			case 24:
				StarterPackMenu.getInstance().pointerPressed(x, y);
				break;
			
			
			}
			
			
			// Every press also reaches ProfileDeleteButton, whatever the state, after the screen's
			// own handler.
			ProfileDeleteButton.getInstance().pointerPressed(x, y);
		}

	}

	@Override
	public void pointerReleased(int x, int y) {
		synchronized (object) {
			switch (canvasState) {
		
			

			case 8:
				Map.getInstance().pointerReleased(x, y);
				break;
		
			case 2:
				LocalizedText.getInstance().pointerReleased(x, y);
				break;
		
			
			case 6:
				MainMenu.getInstance().pointerReleased(x, y);
				break;
			
			case 4:
				DailyRewardScreen.getInstance().pointerReleased(x, y);
				break;
			
			case 15:
				ResortTycoonEngine.getInstance().pointerRelease(x, y);
				break;
			
			case 9:
				DemoScreen.getInstance().pointerRelease(x, y);
				break;
			case 11:
				HotelPreview.getInstance().pointerRelease(x, y);
				break;
			case 13:
				NewUpgradeParentMenu.getInstance().pointerRelease(x, y);
				break;
			case 10:
				HeroSelectionMenu.getInstance().pointerReleased(x, y);
				break;
			case 16:
				XpLevelUpgradePopup.getInstance().pointerReleased(x, y);
				break;
				
	        case 18:
	        	StockPriceAdjustParentMenu.getInstance().pointerRelease(x, y);
				break;
	        
	        case 17:
	        	CurrencyShop.getInstance().pointerReleased(x, y);
				break;
	        case 19:
	        	NotEnoughCoinClass.getInstance().pointerReleased(x, y);
				break;
	        case 20:
	        	GameProgressReview.getInstance().pointerReleased(x, y);
				break;
	        	
	        
            case 21:
                GooglePlayServicesMenu.getInstance().pointerReleased(x, y);
                break;
	       
	        case 23:
	        	LimitedTimeOfferMenu.getInstance().pointerReleased(x, y);
				break;
			case 24:
				StarterPackMenu.getInstance().pointerReleased(x, y);
				break;
			
			}
			ProfileDeleteButton.getInstance().pointerReleased(x, y);		
		}
		
	}

	private int currentPlayIndex = -1;

	@Override
	public void hideNotify() {
		// Reset so that playback selection starts over after the app returns.
		currentPlayIndex = -1;
		try {
			System.gc();
		} catch (Throwable e) {
		  }
		GameActivity.disableAdvertise();
		isHideNotifyCallled = true;
		SoundManager.getInstance().stopBgSound();
		try {
			// The served-customer total is stored under "TotalCustomer" on every hide. Storage
			// errors are ignored.
			GlobalStorage.getInstance().addValue(totalCustString, totalCustomerServed);	
		} catch (Throwable e) {
		}
		Log.v("Event", "--------hide notify caledd");
		try {
			// States 8, 9 and 15 save nothing here. State 15 is handled by the engine's own
			// hideNotify at the end of this method.
			if (canvasState == 8
					|| canvasState == 9
					|| canvasState == 15) {
				// do nothing
			} else if (restaurantVector == null || restaurantVector.size() == 0
					|| !(getRestaurantID() == 0
							&& ResortTycoonCanvas.getcurrentRestorant()
									.getCuranetDay() > 1 || getRestaurantID() > 0)) {
				// nothing to save yet while the first restaurant is still on its first day
			} else {
				// HUD elements are kept when the previous state was 15.
				if(previousState!= 15){
					System.out.println("torranix Canvas hidenotify removeAllElemnts: ");
					Hud.getInstance().removeAllElements();
				}
				
				// States 0 and -1 never trigger saveRms.
				if (getCanvasState() != 0 && getCanvasState() != -1) {
					saveRms();

				}

				if (canvasState == 18) {
					StockPriceAdjustParentMenu.getInstance()
							.getRoomStockTeriffeMenu().hideNotify();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (canvasState == 15) {
			
			ResortTycoonEngine.getInstance().hideNotify();

		}
	}
		

	@Override
	public void showNotify() {
		// Does nothing unless the activity was not paused and ISpresent is set.
		if(!GameActivity.wasPaused && GameActivity.ISpresent){
		isHideNotifyCallled = false;
		// Background sound resumes only outside the listed states. In state 15 it resumes only
		// when the engine state is not 2.
		if((canvasState != 3 
				&& canvasState != 0 
				&& canvasState != 1 
				&& canvasState != 4 
				&& canvasState != 5 
				&& canvasState != 22 
				&& canvasState != 7 
				&& canvasState != 12 
				&& canvasState != 14)
				&& (canvasState != 15 
						|| (canvasState == 15 
						&& ResortTycoonEngine.getEngineState() != 2 ))
			 ){
	        handleSound();
        }


		 if (canvasState == 15) {
	            ResortTycoonEngine.getInstance().showNotify();
	        }else{
					currentPlayIndex = -1;
			}
		}
	}

	public static int getCanvasState() {
		return canvasState;
	}
	
	/**
	 * Sets the field directly and bypasses setCanvasState, so none of its resets or previousState
	 * bookkeeping run.
	 */
	public void setPreviousStateOfXpUpgrade(){
		canvasState = getSpecificPreviousState();
	}
	private int moveUpCounter;
	private boolean fromShopScreen;

	public Bitmap getHudStripImages() {
		return hudStripImages;
	}

	public void setCanvasState(int canvasState) {
		// Reset on every call. Only a move from state 17 to 19 sets it true.
		fromShopScreen = false;

		try {
			if (ResortTycoonCanvas.canvasState == 1
					|| ResortTycoonCanvas.canvasState == 14
					|| ResortTycoonCanvas.canvasState == 5
					|| ResortTycoonCanvas.canvasState == 7
					|| ResortTycoonCanvas.canvasState == 22
					|| ResortTycoonCanvas.canvasState == 12)
				System.gc();
		} catch (Throwable e) {

		}

		// Moves to or from state 23 (LimitedTimeOfferMenu) or 24 (StarterPackMenu) leave
		// previousState as it was, so these screens can open over another screen without replacing
		// the state recorded before them.
		if ((ResortTycoonCanvas.canvasState != 24 && ResortTycoonCanvas.canvasState != 23) && (canvasState != 24 && canvasState != 23))
			previousState = ResortTycoonCanvas.canvasState;
		// Entering states 22, 12, 14 or 7 clears previousState to -1, which overrides the value
		// set just above.
		if (canvasState == 22
				|| canvasState == 12
				|| canvasState == 14
				|| canvasState == 7) {
			unMenuLoadCounter = 0;
			GameActivity.disableAdvertise();
			previousState = -1;
		}
		// Leaving state 11 or 9 always resets the event queue. isFromPreviewScreen becomes true
		// only on a real change of state. Any other real change clears it, and a same-state call
		// keeps it.
		if (ResortTycoonCanvas.canvasState == 11
				|| ResortTycoonCanvas.canvasState == 9) {
			EventQueue.getInstance().reset();
			if (ResortTycoonCanvas.canvasState != canvasState) {
				isFromPreviewScreen = true;
			}

		} else if (ResortTycoonCanvas.canvasState != canvasState) {
			isFromPreviewScreen = false;
		}

		// setInfo runs before the switch. The state being left is stored so that
		// setPreviousStateOfXpUpgrade can return to it.
		if (canvasState == 16) {
			XpLevelUpgradePopup.getInstance().setInfo();
			setSpecificPreviousState(ResortTycoonCanvas.canvasState);
			ResortTycoonCanvas.canvasState = canvasState;
		}
		else if(canvasState == 17){
			EventQueue.getInstance().reset();
			// A repeated call while already in state 17 keeps the stored state from before the
			// shop.
			if (ResortTycoonCanvas.canvasState != canvasState && ResortTycoonCanvas.canvasState!=17 )
				setSpecificPreviousState(ResortTycoonCanvas.canvasState);
			ResortTycoonCanvas.canvasState = canvasState;
		}
		else if (canvasState == 19) {
			EventQueue.getInstance().reset();
			// Coming from the shop (17) keeps the state saved before the shop and marks
			// fromShopScreen, so both screens go back to one origin.
			if (ResortTycoonCanvas.canvasState != 17)
				setSpecificPreviousState(ResortTycoonCanvas.canvasState);
			else
				fromShopScreen = true;

			
			ResortTycoonCanvas.canvasState = canvasState;
		}

		else if (canvasState == 11) {
			EventQueue.getInstance().reset();
			setSpecificPreviousState(ResortTycoonCanvas.canvasState);
			HotelPreview.getInstance().setState(0);
			ResortTycoonCanvas.canvasState = canvasState;

		} else if (canvasState == 13) {
			EventQueue.getInstance().reset();
			setSpecificPreviousState(ResortTycoonCanvas.canvasState);
			NewUpgradeParentMenu.getInstance().setUpgradeMenuState(0);
			ResortTycoonCanvas.canvasState = canvasState;
		} else if (canvasState == 18) {
			EventQueue.getInstance().reset();
			setSpecificPreviousState(ResortTycoonCanvas.canvasState);
			StockPriceAdjustParentMenu.getInstance().getRoomStockTeriffeMenu()
					.hideNotify();
			StockPriceAdjustParentMenu.getInstance().setUpgradeMenuState(0);
			ResortTycoonCanvas.canvasState = canvasState;

		} else {
			// The HUD is cleared unless entering state 15 or returning from it.
			if((canvasState != 15) && ( previousState != 15)){
				System.out.println("torranix Canvas setCanvasState removeAllElemnts: "+canvasState);
				Hud.getInstance().removeAllElements();
			}
			if (canvasState == 10) {
				HeroSelectionMenu.getInstance().prepareDisplay();

			} else if (canvasState == 8) {
				EventQueue.getInstance().reset();
				Map.getInstance().reset();
			}
			if (canvasState == 6) {


				setIsmoveLogo(false);			
				moveUpCounter = 0;
				MainMenu.getInstance().reset();

			
				// Only one dialog is shown. Maintenance takes priority over the server version
				// check, and that check takes priority over the stored update flag.
				if (ServerConstant.SERVER_MAINTAINCE) {
					showUserDialog("Maintenance Break", "Server under maintenance. Services will be resumed soon", 2);
				}else if (ServerConstant.SERVER_MULTIPLAYER_VERSION > ServerConstant.CURRENT_MULTIPLAYER_VERSION) {
					showUserDialogUpdate("Update required!","Please update the game from Google Play store to access latest content.", 1);
				}else if(GlobalStorage.getInstance().getValue("RT_GAME_VERSION") != null){
					// The value stored under "RT_GAME_VERSION" must be a Boolean for this cast to
					// succeed.
					boolean hasNewUpdate =  (Boolean)GlobalStorage.getInstance().getValue("RT_GAME_VERSION");
					if(hasNewUpdate){
						showUserDialogUpdate("Update required!","Please update the game from Google Play store to access latest content.", 1);
					}
				}
				
				
			}
			
			// States 23 and 24 keep the stored previous state so that closing them can return to
			// it.
			if (canvasState != 24 && canvasState != 23)
				setSpecificPreviousState(-1);
			ResortTycoonCanvas.canvasState = canvasState;
		}
		if (ResortTycoonCanvas.canvasState == 2) {
		
			isPortComplete = true;
		}
		
		// Entering a loading state stops the music, restarts the menu load count and reinitializes
		// the loading effect.
		if (ResortTycoonCanvas.canvasState == 22
				|| ResortTycoonCanvas.canvasState == 12
				|| ResortTycoonCanvas.canvasState == 7
				|| ResortTycoonCanvas.canvasState == 5 || ResortTycoonCanvas.canvasState == 14) {
			
			SoundManager.getInstance().stopBgSound();
			menuLoadCounter = 0;
			LoadingEffect.getInstance().init();
		}
	
		// Entering the demo always restarts it at its state 1.
		if (ResortTycoonCanvas.canvasState == 9) {
			DemoScreen.getInstance().reset();
			DemoScreen.getInstance().setState(1);
			
		}

	}

	/**
	 * Runs on the activity handler, because dialogs must be built on the UI thread. The dialog
	 * cannot be cancelled, so the user has to choose a button, and both buttons end the activity.
	 */
	private void showUserDialogUpdate(final String title, final String msg, final int index) {

		GameActivity.getHandler().post(new Runnable() {

			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.getInstance());
				
					builder.setTitle(title)
							.setMessage(msg)
							.setPositiveButton("Download Now",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
							
												
		
											// If no app handles the market URI, the Play Store web
											// URL is opened instead.
											try {
												GameActivity.getInstance().startActivity(
														new Intent(Intent.ACTION_VIEW, Uri
																.parse("market://details?id=com.garlevel.resorttycoon")));
												
												
												
												} catch (Exception anfe) {
													GameActivity.getInstance().startActivity(
															new Intent(Intent.ACTION_VIEW, Uri
															.parse("https://play.google.com/store/apps/details?id=com.garlevel.resorttycoon&hl=en_IN")));
												}
													
											ResortTycoonActivity.getInstance().notifyDestroyed();
											}
									}).setCancelable(false)
							.setNegativeButton("Close", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									try {
										dialog.dismiss();
										
										ResortTycoonActivity.getInstance().notifyDestroyed();
									} catch (Throwable t) {

									}

								}
							});
				
				
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}
	/**
	 * Not cancellable. OK only dismisses the dialog.
	 */
	private void showUserDialog(final String title, final String msg, final int index) {

		GameActivity.getHandler().post(new Runnable() {

			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.getInstance());
				
					builder.setTitle(title)
							.setMessage(msg)
							.setCancelable(false)
							.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									try {
										switch (index) {
										case 1:
											break;
										case 2:
										
											break;	
										}
									} catch (Throwable t) {

									}

								}
							});
				
				
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}
	
	private static boolean isPortComplete = false;

	/**
	 * The old bitmap reference is dropped before System.gc so that it can be collected.
	 */
	public void setIamge() {
		small_card_img = null;
		System.gc();
		if (Constants.SMALL_CARD_IMG.getImage() != null) {
			// Languages 1, 3 and 4 use an enlarged card. Integer math truncates: a height of 95
			// gives 95*105/100 = 99, and a width of 100 gives 100*110/100 = 110.
			if (LocalizedText.getInstance().getLanguageSelected() != 3
					&& LocalizedText.getInstance().getLanguageSelected() != 1
					&& LocalizedText.getInstance().getLanguageSelected() != 4
					 ) {
				small_card_img = Constants.SMALL_CARD_IMG.getImage();
			} else {
				small_card_img = GraphicsUtil.getResizedBitmap(
						Constants.SMALL_CARD_IMG.getImage(),
						Constants.SMALL_CARD_IMG.getHeight() * 105 / 100,
						Constants.SMALL_CARD_IMG.getWidth() * 110 /100);
			}
		}

	}

	/**
	 * Same language rule and scaling as setIamge. The field stays null if the constant or its
	 * image is null.
	 */
	public void setBlackCardImage() {
		small_Card_Black = null;
		if (Constants.SMALL_CARD_BLACK != null&& Constants.SMALL_CARD_BLACK.getImage() != null) {
			if (LocalizedText.getInstance().getLanguageSelected() != 3
					&& LocalizedText.getInstance().getLanguageSelected() != 1
					&& LocalizedText.getInstance().getLanguageSelected() != 4
					  ) {
				small_Card_Black = Constants.SMALL_CARD_BLACK.getImage();
			} else {
				small_Card_Black = GraphicsUtil.getResizedBitmap(
						Constants.SMALL_CARD_BLACK.getImage(),
						Constants.SMALL_CARD_BLACK.getHeight() * 105 / 100,
						Constants.SMALL_CARD_BLACK.getWidth() * 110 /100);
			}
		}

	}


}
