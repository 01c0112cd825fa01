package com.garlevel.resorttycoon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.KeyEvent;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Layout;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.resorttycoon.menus.CountryAvtarShop;
import com.garlevel.resorttycoon.menus.FunAvtarSelectionMenu;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.MainMenu;
import com.garlevel.resorttycoon.menus.NewUpgradeParentMenu;
import com.garlevel.resorttycoon.menus.ShopMenu;
import com.garlevel.resorttycoon.menus.StockPriceAdjustParentMenu;
import com.garlevel.resorttycoon.menus.XpLevelUpgradePopup;
import com.garlevel.resorttycoon.menus.customisedMenu.quest.QuestSystemCustomCtrl;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.RecommandtionUtility;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GameCanvas;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Serilize;
import com.garlevel.util.Util;
import com.google.android.gms.games.Games;
import com.server.ServerConstant;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

/**
 * Game canvas holding the shared button bitmaps, tint paints, the staged level loader, the exit
 * dialog and the saved resort data.
 */
public class ResortTycoonCanvas extends GameCanvas implements Runnable {
	
	
	/**
	 * Old bitmaps are dropped and gc is requested before the new ones are made, so both sets are
	 * not held at once.
	 */
	private void setQuestImageOnLangSel(){
		greenButton = null;
		blueButton = null;
		selectionImg = null;
		
		System.gc();
		if (Constants.GREEN_BUTTON_IMG.getImage() != null
				&& (greenButton == null ||  greenButton.isRecycled())){
			// Languages 3, 1, 4 and 6 get 82% buttons and all others get 70%. With integer maths,
			// a 200-pixel side becomes 140 at 70% or 164 at 82%.
			if (LocalizedText.getInstance().getLanguageSelected() != 3
					&& LocalizedText.getInstance().getLanguageSelected() != 1
					&& LocalizedText.getInstance().getLanguageSelected() != 4
					&& LocalizedText.getInstance().getLanguageSelected() != 6) {

				greenButton  = GraphicsUtil.getResizedBitmap(
						Constants.GREEN_BUTTON_IMG.getImage(),
						Constants.GREEN_BUTTON_IMG.getHeight() * 70 / 100,
						Constants.GREEN_BUTTON_IMG.getWidth() * 70/ 100);
				selectionImg  = GraphicsUtil.getResizedBitmap(
						Constants.GREEN_BUTTON_IMG_SEL.getImage(),
						Constants.GREEN_BUTTON_IMG_SEL.getHeight() * 70 / 100,
						Constants.GREEN_BUTTON_IMG_SEL.getWidth() * 70/ 100);
			
				// The blue button takes the green button's size, so both buttons come out equal.
				blueButton  = GraphicsUtil.getResizedBitmap(
						Constants.BLUE_BUTTON_IMG.getImage(),
						Constants.GREEN_BUTTON_IMG.getHeight() * 70 / 100,
						Constants.GREEN_BUTTON_IMG.getWidth() * 70/ 100);
			} else {
				greenButton  = GraphicsUtil.getResizedBitmap(
						Constants.GREEN_BUTTON_IMG.getImage(),
						Constants.GREEN_BUTTON_IMG.getHeight() * 82 / 100,
						Constants.GREEN_BUTTON_IMG.getWidth() * 82/ 100);
				selectionImg  = GraphicsUtil.getResizedBitmap(
						Constants.GREEN_BUTTON_IMG_SEL.getImage(),
						Constants.GREEN_BUTTON_IMG_SEL.getHeight() * 82 / 100,
						Constants.GREEN_BUTTON_IMG_SEL.getWidth() * 82/ 100);
				blueButton  = GraphicsUtil.getResizedBitmap(
						Constants.BLUE_BUTTON_IMG.getImage(),
						Constants.GREEN_BUTTON_IMG.getHeight() * 82 / 100,
						Constants.GREEN_BUTTON_IMG.getWidth() * 82/ 100);
			}
		}
		
	}
	/** loads the next level step by step, one step per call */
	private void loadNextlevelInfo() {
		// reset() runs on every call, not only on the first step.
		ResortTycoonEngine.getInstance().reset();
		// menuLoadCounter is static and is not reset here. Once it passes 20, further calls only
		// run reset().
		switch (menuLoadCounter) {
		case 0:
			menuLoadCounter++;
			break;
		case 1:
			menuLoadCounter++;
			break;
		case 2:
			menuLoadCounter++;
			break;
		case 3:
			menuLoadCounter++;
			break;
		case 4:
			menuLoadCounter++;
			break;
		case 5:
			menuLoadCounter++;
			break;
		case 6:
			menuLoadCounter++;
			break;
		case 7:
			menuLoadCounter++;
			break;
		case 8:
			menuLoadCounter++;
			break;
		case 9:
			menuLoadCounter++;
			break;
		case 10:
			menuLoadCounter++;
			break;
		case 11:
			menuLoadCounter++;
			break;
		case 12:
			menuLoadCounter++;
			break;
		case 13:
			menuLoadCounter++;
			break;
		case 14:
			// The vines icon is loaded only for restaurant 2.
			if(ResortTycoonCanvas.getRestaurantID()==2){
				Constants.VINES_ICON_SHOP.loadImage();	
			} 
			Constants.SWIMMING_TANK_FOR_SHOP.loadImage();
			Constants.TRUCK_IMG.loadImage();	
			menuLoadCounter++;
			break;
		case 15:
			menuLoadCounter++;
			break;
		case 16:
			menuLoadCounter++;
			break;
		case 17:
			menuLoadCounter++;
			break;
			case 18:
				if(ResortTycoonActivity.isCanShowFullScrrenAdd()){
					GameActivity.apponAds.loadAd(1);
				}
				menuLoadCounter++;
				break;
		case 19:
			System.gc();
			menuLoadCounter++;
			break;
		case 20:
			NewUpgradeParentMenu.getInstance().load();
			StockPriceAdjustParentMenu.getInstance().load();
			HotelPreview.getInstance().load();
			ShopMenu.getInstance().setSelectedObject(MagzineStand.getInstance());
			FunAvtarSelectionMenu.getInstance().loadGT();

			// Skipped if a quest is already flagged. Otherwise the first completed but unclaimed
			// quest sets the flag.
			if (!HotelPreview.getInstance().isQuestPresent()) {
				for (int i = 0; i < getcurrentRestorant().getQuestVet().size(); i++) {
					QuestSystemCustomCtrl questSystemCtrl = (QuestSystemCustomCtrl) getcurrentRestorant()
							.getQuestVet().elementAt(i);
					if (questSystemCtrl.isQuestCompleted() && !questSystemCtrl.isQuestClaimed()) {
						HotelPreview.getInstance().setQuestPresent(true);
						break;
					}
				}
			}
			isPlaySplash = false;
			isPlaybg = false;
			isPlaySpecificBg = true;

			// An ID outside 0 to 3 keeps the previous bgSoundIndex.
			switch (getRestaurantID()) {

			case 0:
				bgSoundIndex = 0;
				break;
			case 1:
				bgSoundIndex = 30;
				break;
			case 2:
				bgSoundIndex = 31;
				break;
			case 3:
				bgSoundIndex = 32;
				break;
			}

			handleSound();

			// State 11 is set only after sounds, menus and quest flags are ready.
			ResortTycoonCanvas.getInstance().setCanvasState(11);

				setShownTriggerAds(false);

			break;

		default:
			break;
		}

	}

	@Override
	public void paint(Canvas g) {
		// One Paint is created on first use and shared by every paint call.
		if(paintStandard==null){
			paintStandard=new Paint();
		}
			paint(g, paintStandard);
		

	}
	
	public static Bitmap blueButton;

	public static Bitmap greenButton;
	public static Bitmap selectionImg;
	public static Paint paintGreyTint=new Paint();
	
	public Paint getPaintYellowTint() {
		return paintYellowTint;
	}

	private Paint paintYellowTint;
	/**
	 * Saturation 0 removes colour first, and the brightness shift is applied after it, darkening
	 * the grey.
	 */
	private void toGrayscale() {
		  matrix = new ColorMatrix();
		  matrix.setSaturation(0);
		  adjustBrightness(matrix, -50);
		  colorfilter = new ColorMatrixColorFilter(matrix);
		  paintGreyTint.setColorFilter(colorfilter);
		}
	  /**
	   * Clamps to [-p_limit, p_limit]. For example, 150 with limit 100 gives 100.
	   */
	  protected static float cleanValue(float p_val, float p_limit)
	  {
	    return Math.min(p_limit, Math.max(-p_limit, p_val));
	  }
	ColorMatrix matrix;
	
	 /**
	  * Adds value to the red, green and blue offsets and leaves alpha alone. At -50, a channel of
	  * 120 becomes 70 and 30 clamps to 0.
	  */
	 public static void adjustBrightness(ColorMatrix cm, float value)
	  {
	    value = cleanValue(value, 100);
	    // Zero leaves cm untouched.
	    if (value == 0) {
	      return;
	    }
	    float[] mat = new float[] { 1, 0, 0, 0, value, 0, 1, 0, 0, value, 0, 0, 1, 0, value, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1 };
	    ColorMatrix matrix = new ColorMatrix(mat);
	    // postConcat makes this shift run after any effect already in cm.
	    cm.postConcat(matrix);
	  }

	public static ColorMatrixColorFilter colorfilter;

	private static int menuLoadCounter = 0;

	
	/**
	 * The offset array filled by extractAlpha is not returned, so callers get only the alpha
	 * bitmap.
	 */
	public Bitmap createShadowBitmap(Bitmap bmp) {
		int[] offset = new int[2];
		Paint paint = new Paint();
		paint.setShadowLayer(bmp.getWidth() >> 1, bmp.getWidth(), 0, Color.GRAY);
		Bitmap bitmap = bmp.extractAlpha(paint, offset);
		return bitmap;
	}
	/**
	 * Alpha, colour and colour filter are saved and restored, so the caller's paint ends
	 * unchanged.
	 */
	public void paintGraident(Canvas g, Paint paint, int color2) {
		int alphaTemp=paint.getAlpha();
		int colorTemp=paint.getColor();
		ColorFilter colorFilter=paint.getColorFilter();
		paint.setColor(0x00000000);

		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, g,
				paint,color2);
		paint.setAlpha(alphaTemp);
		paint.setColor(colorTemp);
		paint.setColorFilter(colorFilter);
	}
	/**
	 * The flag is cleared only inside showLeaderBoard once signed in, so it stays true while
	 * sign-in is pending.
	 */
	public void leaderBoardPressed(){
		showLeaderBoard=true;	
		

		if(GameActivity.getInstance().isSignedIn()){
			showLeaderBoard();
		}else{
			GameActivity.getInstance().beginUserInitiatedSignIn();
		}
		
	}
	public static Paint paintStandard=null;
	public static boolean showLeaderBoard=false;
	public void showLeaderBoard(){
		try{
			if(GameActivity.getInstance().isSignedIn()){
				// Scores are submitted before the board opens, so it shows the latest data. Any
				// exception is swallowed.
				submitLeaderBoardData();
				showLeaderBoard=false;		
				GameActivity.getInstance().startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(GameActivity.getInstance().getApiClient()), 100);
			}
		}catch(Exception e){}
	}
	
	private  int moveUpCounter;

		
	
	/**
	 * Each call moves up a quarter of the width until past half the height. Width 480 and height
	 * 800 give 0, -120, -240, -360, -480, then stop.
	 */
	private void moveLogo(){	
		if (moveUpCounter >= -(Constants.SCREEN_HEIGHT >> 1)) {
			moveUpCounter -= (Constants.SCREEN_WIDTH >> 2);
		} 
	}
	private static int restaurantID;
	private static ShopSerialize currentShop;
	public static int getRestaurantID() {
		return restaurantID;
	}
	/**
	 * The ID is stored before the lookup. An index with no entry in restaurantVector throws after
	 * the ID has already changed.
	 */
	public static void setRestaurantID(int restaurantID) {
		ResortTycoonCanvas.restaurantID = restaurantID;
		ResortTycoonCanvas.currentShop = (ShopSerialize) ResortTycoonCanvas.restaurantVector.elementAt(restaurantID);
		
	}
	private GTantra magzineStandTantra=new GTantra();
	private GTantra kitchenTantra=new GTantra();
	private GTantra coldrinkStandTantra=new GTantra();

	public GTantra getKitchencounter() {
		return kitchenTantra;
	}
	public GTantra getColdrinkStandTantra() {
		return coldrinkStandTantra;
	}
	public GTantra getMagzineStandTantra() {
		return magzineStandTantra;
	}
	
	/**
	 * Realigning changes position and layout, so both are saved and put back. The container must
	 * be a ScrollableContainer.
	 */
	public void resetContainer(Container container){
		Layout layout =container.getLayout();
		int x = container.getX(), y = container.getY();
		com.garlevel.miniframework.Util.reallignContainer((ScrollableContainer) container);
		container.setX(x);
		container.setY(y);
		container.setLayout(layout);
	}
	
	
	
	AlertDialog myQuittingDialogBox = null;

	/**
	 * this method check if exiting dialogue box is showing or not.If it is
	 * showing and user press again back button the box will disappear.
	 */
	public void exitPorcess() {
			try {
				if (myQuittingDialogBox != null && myQuittingDialogBox.isShowing()) {
								myQuittingDialogBox.cancel();	
							}
							// Clearing the field makes exitShowDialogBox build a new dialog
							// instead of returning the old one.
							myQuittingDialogBox = null;
							myQuittingDialogBox = exitShowDialogBox();
							myQuittingDialogBox.show();
						
			} catch (Exception e) {
				e.printStackTrace();
			}

	}
     public AlertDialog getMyQuittingDialogBox() {
		return myQuittingDialogBox;
	}
     
	/** create exit dialogue box */
	public AlertDialog exitShowDialogBox() {
		// Returns the cached dialog while one exists.
		if (myQuittingDialogBox != null) {
			return myQuittingDialogBox;
		}
		
		myQuittingDialogBox = new AlertDialog.Builder(ResortTycoonActivity.getInstance())
				.setTitle(LocalizedText.getGameLaguageText(260)).setMessage(LocalizedText.getGameLaguageText(259))
				.setCancelable(false).setIcon(R.mipmap.icon).setPositiveButton(LocalizedText.getGameLaguageText(261), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int arg) {
						if (myQuittingDialogBox != null) {
							dialog.dismiss();
							myQuittingDialogBox = null;
							MainMenu.showExitDailog=false;
							MainMenu.showingHouseAdd=false;
						}
							// Saving and closing run even when the field is already null.
							ResortTycoonCanvas.getInstance().saveUserProfileAndUpdateOnServer();
						ResortTycoonActivity.getInstance().notifyDestroyed();

					}
				}).setNegativeButton(LocalizedText.getGameLaguageText(262), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int arg) {
						if (myQuittingDialogBox != null) {
							dialog.dismiss();
							myQuittingDialogBox = null;
							MainMenu.showExitDailog=false;	
							MainMenu.showingHouseAdd=false;
							
						}

					ResortTycoonCanvas.this.setCanvasState(6);

					}
				}).setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							if (myQuittingDialogBox != null) {
								dialog.dismiss();
								myQuittingDialogBox = null;
								MainMenu.showExitDailog=false;
								MainMenu.showingHouseAdd=false;
								
								}
						}
						// Returning false leaves the back key unconsumed.
						return false;
					}
				}).create();
		myQuittingDialogBox.setOnCancelListener(new DialogInterface.OnCancelListener(){
			@Override
			public void onCancel(DialogInterface dialog) {
				if (myQuittingDialogBox != null && dialog!=null) {
					dialog.dismiss();
					myQuittingDialogBox = null;
					MainMenu.showExitDailog=false;
					MainMenu.showingHouseAdd=false;
				}	
			}
			
		});
		// Any dismissal clears the field, so the next call builds a new dialog.
		myQuittingDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (myQuittingDialogBox != null) {
					myQuittingDialogBox = null;
				}
			}
		});

		return myQuittingDialogBox;
	}
	
	
	
	public boolean isIsmoveLogo() {
		return ismoveLogo;
	}
	public void setIsmoveLogo(boolean ismoveLogo) {
		this.ismoveLogo = ismoveLogo;
	}
	private boolean ismoveLogo=false;

	// static data Serilization
	public static Vector restaurantVector = new Vector();

	public static String restaurants_Data = "restorant_Ingame_data";
	private static boolean  is_3rd_resortLoad=false;
	private static String _3rdResort="RioResortLoadedFirstTime";
	private static boolean  is_4th_resortLoad=false;
	private static String _4thResort="EgyptResortLoadedFirstTime1";

	private static String minusProfitString="minusProfitString";
	private static boolean  checkForMinusProfit;
	private static String xpString="TotalXpForOldUser";
	private static String xpLevelString="TotalXpLevelForOldUser";
	private static String xpSlabString="xpSlabForOldUser";
	public static String isTutHelpShown="isTutHelpShownUser";

	public static void saveRms()
	{

		
		// An empty vector returns at once and skips the flag and XP writes below too.
		if (restaurantVector.isEmpty()) {
			return;
		}
		try
		{
			ByteArrayOutputStream bot =new ByteArrayOutputStream();
			// Record layout is the vector, then the unlocked shop index as 4 bytes, then
			// recommendation data. Reading must follow the same order.
			Serilize.serialize(restaurantVector, bot);
			com.garlevel.miniframework.Util.writeInt(bot, Map.getCurrentUnlockedShopIndex(), 4);
			
			RecommandtionUtility.getInstance().saveRms(bot);
			
			
			
			byte[] data=bot.toByteArray();
			
			Util.updateRecord(restaurants_Data, data);
			System.out.println("rms loaded saved................"+restaurantVector.size());
			bot.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// The resort flags are written only when true and are never stored as false here.
		if (is_3rd_resortLoad) {
			GlobalStorage.getInstance().addValue(_3rdResort, is_3rd_resortLoad);
		}
		
		if (is_4th_resortLoad) {
			GlobalStorage.getInstance().addValue(_4thResort, is_4th_resortLoad);
		}
		// These writes run even if building the record threw.
		GlobalStorage.getInstance().addValue(minusProfitString, checkForMinusProfit);
		GlobalStorage.getInstance().addValue(xpLevelString, ResortTycoonCanvas.getTotalXpLevel());
		GlobalStorage.getInstance().addValue(xpString, ResortTycoonCanvas.getCurrenXp());
		GlobalStorage.getInstance().addValue(xpSlabString, Constants.XP_LEVEL_SLAB);

		ServerConstant.USER_PROFILE.setXP_LEVEL_SLAB(""+Constants.XP_LEVEL_SLAB);
		ServerConstant.USER_PROFILE.saveRms();

	}
	private static  String TROLLEY_UPGRADE_STR="trolleyUpgrade";
	
	public static void deleteRms(){
		Util.deleteRMS(restaurants_Data);
		ResortTycoonActivity.getInstance().deleteRms();
		// Activity data is reloaded right after its deletion, so it starts from defaults.
		ResortTycoonActivity.getInstance().loadRMSData();
		restaurantVector.removeAllElements();
 		ResortTycoonActivity.getInstance().resetIncome();
 		XpLevelUpgradePopup.getInstance().deleteRms();
 		TutorialHelp.deleteHelpIndexRms();
		if (GlobalStorage.getInstance().getValue(xpString) != null) {
			GlobalStorage.getInstance().remove(xpString);
		}
		if (GlobalStorage.getInstance().getValue(isTutHelpShown) != null) {
			GlobalStorage.getInstance().remove(isTutHelpShown);
			CustomerGenerateion.isTutorialHelpShown = false;
		}
		
		if (GlobalStorage.getInstance().getValue(xpLevelString) != null) {
			GlobalStorage.getInstance().remove(xpLevelString);
		}
		if (GlobalStorage.getInstance().getValue(xpSlabString) != null) {
			GlobalStorage.getInstance().remove(xpSlabString);
		}
		
		CountryAvtarShop.getInstance().deleteRms();
		GlobalStorage.getInstance().remove(TROLLEY_UPGRADE_STR);
		// The stored key is removed and the live value is set back to 0, so both agree.
		setTrolleyUpgrade(0);

		
	}

	public static boolean isPlaySplash = false;
	public static boolean isPlaybg=false;
	public static boolean isPlaySpecificBg = false;

	public static int bgSoundIndex = 0;


}
