package com.garlevel.resorttycoon.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.view.KeyEvent;

import com.garlevel.adssdk.Analytics;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.gtantra.ImageLoadInfo;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.FlurryAnalyticsData;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.DailyRewardScreen;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.ResortBuildingPercent;
import com.garlevel.resorttycoon.menus.inapppurchase.ComboDealOfferButtonControl;
import com.garlevel.resorttycoon.menus.inapppurchase.IAPConstants;
import com.garlevel.resorttycoon.menus.inapppurchase.LimitedTimeOfferMenu;
import com.garlevel.resorttycoon.menus.inapppurchase.StarterPackMenu;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.ExternalResourcesDownloadingStatus;
import com.garlevel.resorttycoon.utility.HotelGraph;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.utility.ZipAndUnzipUtil;
import com.garlevel.resorttycoon.view.effect.CircularEffect;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;
import com.server.ServerConstant;

import java.io.File;
import java.util.Vector;

/**
 * The single resort map screen, with three states: MAP, UNLOCK_NEW_RESRT_STATE and
 * MAP_DETAIL_STATE. It also receives the download and unzip status callbacks for resort 3 data.
 */
public class Map implements ExternalResourcesDownloadingStatus{

	public static final int MAP = 0;
	public static final int UNLOCK_NEW_RESRT_STATE = 1;
	public static final int MAP_DETAIL_STATE = 2;

	private static ImageLoadInfo BG_IMAGE1;
	private static ImageLoadInfo BG_IMGAE_PART_A;
	private static ImageLoadInfo BG_IMGAE_PART_B;

	private static Map hotelsMap;
	private int showToOpenNewresortID = 2;

	
	private int currentState = MAP;
	
	private static int currentUnlockedShopIndex;
	private int counter = 0;
	
	boolean ismoveIn = false;
	boolean isgetEvent = false;
	private int objectX;
	private int objectY;
	private int objectWidth;
	private int objectHeight;
	
	private boolean lskPressed;

	private static int ENERGY_ICON_X;
	private static int ENERGY_ICON_Y;
	private int lskX;
	private static int  timerX;
	private static int  timerY;
	private static int timerWidth;
	private static int timerHeight; 
	
	
	public static final int MAX_SELECTION = 4;
	private static int SCALEPERCENT =85;
	private static int SCALEPERCENT_COIN =100;

	Bitmap builtIconround = null;
	Bitmap builticonstrip = null;
	Bitmap geryIcon = null;
	Bitmap yellowstrip = null;
	Bitmap builtIcon = null;
	Bitmap builtPercentIcon = null;
	Bitmap downlaodBar = null;

	
	private Vector unlockedRestorantEffect= new Vector();

	private boolean isShowHelp = false;

	private int[][] infoXY = {{0, 0},{0, 0}, {0,0},{0, 0}};
	
	private int[][] profitXY = {{0, 0},{0, 0}, {0,0},{0, 0}};
	
	private int totalUnlockResort = 0;
    private int pointerPressedX;
    private int pointerPressedY;
    private int rectX;
    private int priceRectX;
    private int priceRectY;
    private int priceRectXWidth;
    private int priceRectXHeight;
  
	private boolean isMoveUp = false;
	private int arrowCounter;
	private int arrow;

	private int nextScreenShowCount = 0;
	
	private boolean isEgyptDataAvilable = false;
	private String _EgyptDataAvilable = "egyptDataAvil" ;
	private boolean isStartTogetZipFileUrl = false;
	
	private boolean isUnzippingStart = false;
	private boolean isFromWinScreen = false;
	// running download and unzip task
	static ZipAndUnzipUtil unzipInsatnce;
	
	public static  final int REQUEST_CODE_ASK_PERMISSIONS = 90;
	private ComboDealOfferButtonControl comboDealButton = new ComboDealOfferButtonControl();
	private static int profitBarWidth = 270;
	private static int profitBarHeight = 100;
	private int timerStrpWidthPercent = 82;
	private int timerStrpHeightPercent = 93;
	private boolean energyFull = false;

	int eventX;
	int eventY;
	private static int moveAnimCount;
	private boolean ismoveAnimUP =false;
	
	 // index of the resort whose data is being downloaded, -1 if none
	 private static int resortDataDownding = -1;
	 Vector effects = new Vector();
	private static Paint greenTint; 
	private int counterProgress = 0;
	 private boolean playEfffect;
	int x,y;
	
	private static String apkVersionKey ="curentApkVersionStr";
	private static String curentApkVersion = "0.0";
	private Effect currentSelectedRestorant;
	private int triggerAdsX;
	private int triggerAdsY;
	public  static void port() {
		
	}

	private Map() {
		
	}

	/**
	 * Created lazily on first call; every caller shares this instance and its static fields.
	 */
	public static Map getInstance() {
		if (hotelsMap == null) {
			hotelsMap = new Map();
		}
		return hotelsMap;
	}

	public void load() {
	    try {
	    	if(builtIconround == null){

	        	if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
	      	    	SCALEPERCENT= 85;
	         	}
	   	
	    		// Resized sizes are percentages of the source, for example 200 * 85 / 100 = 170.
	    		// For the strips and bars the width term uses SCALEPERCENT_COIN (100), so only the
	    		// height term shrinks.
	    		builtIconround =GraphicsUtil.getResizedBitmap(Constants.HAPPY_BAR2.getImage(), ((Constants.HAPPY_BAR2.getHeight()* SCALEPERCENT)/100),((Constants.HAPPY_BAR2.getWidth()* SCALEPERCENT)/100));
				builticonstrip =GraphicsUtil.getResizedBitmap(Constants.HAPPY_BAR1.getImage(), ((Constants.HAPPY_BAR1.getHeight()* SCALEPERCENT)/100),((Constants.HAPPY_BAR1.getWidth()* SCALEPERCENT_COIN)/100));
				geryIcon = GraphicsUtil.getResizedBitmap(Constants.POWER_BAR_GREY.getImage(), ((Constants.POWER_BAR_GREY.getHeight()* SCALEPERCENT)/100),((Constants.POWER_BAR_GREY.getWidth()* SCALEPERCENT_COIN)/100));
				yellowstrip = GraphicsUtil.getResizedBitmap(Constants.POWER_BAR_YELLOW_IMG.getImage(), ((Constants.POWER_BAR_YELLOW_IMG.getHeight()* SCALEPERCENT)/100),((Constants.POWER_BAR_YELLOW_IMG.getWidth()* SCALEPERCENT_COIN)/100));
				builtIcon =  GraphicsUtil.getResizedBitmap(Constants.BUILT_ICON.getImage(),((Constants.BUILT_ICON.getHeight()* SCALEPERCENT)/100),((Constants.BUILT_ICON.getWidth()* SCALEPERCENT)/100));
				builtPercentIcon =  GraphicsUtil.getResizedBitmap(Constants.PROFIT_PERCENT_ICON.getImage(), ((Constants.PROFIT_PERCENT_ICON.getHeight()* SCALEPERCENT)/100),((Constants.PROFIT_PERCENT_ICON.getWidth()* SCALEPERCENT)/100));
				downlaodBar =  GraphicsUtil.getResizedBitmap(Constants.DOWNLOAD_ICON.getImage(), ((Constants.DOWNLOAD_ICON.getHeight()* SCALEPERCENT)/100),((Constants.DOWNLOAD_ICON.getWidth()* SCALEPERCENT)/100));
				
				 // LightingColorFilter multiplies each channel by Color.GREEN and adds 0. This
				 // drops red and blue, so the yellow strip drawn with greenTint shows as green.
				 greenTint = new Paint(Color.GREEN);
				 // green tint filter
				 LightingColorFilter lightingFilter = new LightingColorFilter(Color.GREEN, 0);  
				 greenTint.setColorFilter(lightingFilter);
	    	}
	 	

			currentSelectedRestorant = ResortTycoonCanvas.cleaningEffect.createEffect(3);
	

			ResortBuildingPercent.getInstance().load();
			
	         // Centres the row of round icon, strip, square button and padding inside the hotel
	         // rect and aligns it to the rect's bottom. For example, x 100, width 300 and a row of
	         // 60 + 150 + 50 + 10 = 270 give 100 + (30 >> 1) = 115. profitXY and infoXY have 4
	         // rows, so the restaurant vector and HOTELS_POSITION must hold at least 4 entries and
	         // the vector no more than 4.
	         for (int i = 0; i < 4; i++) {

					profitXY[i][0] = Constants.HOTELS_POSITION[i][0]+((Constants.HOTELS_POSITION[i][2]- (builtIconround.getWidth() + builticonstrip.getWidth() + Constants.SQUARE_BLUE_BUTTON.getWidth()+Constants.PADDING))>>1);
					profitXY[i][1] =Constants.HOTELS_POSITION[i][1] + Constants.HOTELS_POSITION[i][3] - (builtIconround.getHeight());
				}
			
	         for (int i = 0; i < 4; i++) {
					infoXY[i][0] = profitXY[i][0]+ (builtIconround.getWidth() + builticonstrip.getWidth()-( Constants.PADDING>>1));
					// Subtraction binds tighter than >>, so this is (round height - button height)
					// >> 1, for example (80 - 60) >> 1 = 10, plus a quarter padding.
					infoXY[i][1] = profitXY[i][1] +(builtIconround.getHeight()-Constants.SQUARE_BLUE_BUTTON.getHeight()>>1)+(Constants.PADDING>>2);
				}

	         
	         profitBarWidth = builticonstrip.getWidth();
	         profitBarHeight = builticonstrip.getHeight()-Constants.PADDING;
			// Until help 51 has been shown, this picks the for-sale resort that help points at,
			// preferring 2, then 1, else keeping the current value. It needs at least 3 resorts in
			// the vector.
			if (!TutorialHelp.isHelpShown(51)) {
				// resort the new-resort help points at
				if (((ShopSerialize) ResortTycoonCanvas.getRestaurantVector().elementAt(2)).isIsForSale()) {
					showToOpenNewresortID = 2;
				}else if(((ShopSerialize) ResortTycoonCanvas.getRestaurantVector().elementAt(1)).isIsForSale()){
					showToOpenNewresortID = 1;
				}
				
				if(!((ShopSerialize) ResortTycoonCanvas.getRestaurantVector().elementAt(2)).isIsForSale()){
					ResortTycoonCanvas.setOldUserCompleteLevel_7(true);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		ResortTycoonCanvas.setShownTriggerAds(false);
		
		// combo deal button position
		int COMBO_DEAL_Y = Util.getScaleValue(2, Constants.yScale);
		// Puts the combo deal button just right of the IAP frame, raised above the bottom edge by
		// that frame's height plus a scaled margin.
		int comboDealX = ResortTycoonCanvas.IAP_UI.getFrameWidth(0)+ Constants.PADDING;
		int comboDealY = Constants.SCREEN_HEIGHT - (ResortTycoonCanvas.IAP_UI.getFrameHeight(0) +COMBO_DEAL_Y);
		comboDealButton.load(comboDealX, comboDealY);
	
	
		// energy icon and timer
		 ENERGY_ICON_X = Constants.SCREEN_WIDTH - (Constants.MENU_SQUARE_BUTTON.getWidth()+( Constants.PADDING >>2));
		 ENERGY_ICON_Y = Constants.PADDING >>2;
		 timerX = ENERGY_ICON_X +((Constants.MENU_SQUARE_BUTTON.getWidth() - (Constants.HUD_STRIP_IMG.getWidth() *90/ 100))>>1);
		 timerY =  ENERGY_ICON_Y + Constants.MENU_SQUARE_BUTTON.getHeight() - Constants.PADDING;
		 timerWidth = Constants.HUD_STRIP_IMG.getWidth() * timerStrpWidthPercent / 100;
		 timerHeight = Constants.HUD_STRIP_IMG.getHeight() * timerStrpHeightPercent / 100;
	}

	/**
	 * Reads the stored availability flag first, so that any reset below overrides it. Clears
	 * downloaded data when the saved version name differs from the installed one or none is saved
	 * yet. setEgyptDataAvilable only changes the field; the value stored under _EgyptDataAvilable
	 * is not rewritten here, so the check repeats on the next launch. Exceptions are swallowed,
	 * and the flag then keeps whatever was loaded.
	 */
	public void loadWebResources(){
		try {
			loaddownloadedDataInformation();
			PackageManager packageManager = GameActivity.getInstance().getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(GameActivity.getInstance().getPackageName(), 0);
			
			String versionRelease = packageInfo.versionName;
			if (GlobalStorage.getInstance().getValue(apkVersionKey)!=null) {
				curentApkVersion = (String) GlobalStorage.getInstance().getValue(apkVersionKey);
				if (!curentApkVersion.equalsIgnoreCase(versionRelease)) {
					ZipAndUnzipUtil.setDafaultZipUrl();
					ZipAndUnzipUtil.reset();
					setEgyptDataAvilable(false);
					curentApkVersion = versionRelease;
					GlobalStorage.getInstance().addValue(apkVersionKey, versionRelease);
				}
			}else{

				curentApkVersion = versionRelease;
				ZipAndUnzipUtil.setDafaultZipUrl();
				
				GlobalStorage.getInstance().addValue(apkVersionKey, versionRelease);
				ZipAndUnzipUtil.reset();
				setEgyptDataAvilable(false);
			}
			
			if (isEgyptDataAvilable) {
				        
		        File file  = new File(ZipAndUnzipUtil.getExternalPath());
				// The external path is checked first. The internal file is used only when the
				// external path does not exist; a missing or incomplete copy in either place
				// resets the download state.
				if (file.exists()) {
					if (!verifyFiles(file.getAbsolutePath())) {
						ZipAndUnzipUtil.setDafaultZipUrl();
						ZipAndUnzipUtil.reset();
						setEgyptDataAvilable(false);
					}
				}else {	file = GameActivity.getInstance().getFileStreamPath(ZipAndUnzipUtil.getInternalPath());
					        if (!file.exists()) {
					        	ZipAndUnzipUtil.setDafaultZipUrl();
								ZipAndUnzipUtil.reset();
								setEgyptDataAvilable(false);
					        }else {
					        	
					        	if (!verifyFiles(file.getAbsolutePath())) {
					        		ZipAndUnzipUtil.setDafaultZipUrl();
					        		ZipAndUnzipUtil.reset();
									setEgyptDataAvilable(false);
								}
					        	
					        }
				}
			}
			
		} catch (Exception e) {
		}
		

	}
	
	/**
	 * Parks the back button one width off screen so update can slide it in. It also recounts the
	 * unlocked resorts, which decides whether profit panels are drawn.
	 */
	public void reset() {
		triggerAdsX = Constants.SCREEN_WIDTH - ((Constants.MENU_SQUARE_BUTTON.getWidth()+ Constants.PADDING)>> 1);
		triggerAdsY= (Constants.MENU_SQUARE_BUTTON.getHeight()+ Constants.PADDING)>> 1;
		ResortBuildingPercent.getInstance().checkAllCurrentUpgrade();
		lskX = -Constants.MENU_SQUARE_BUTTON.getWidth();
		ismoveIn = true;
		counter = 0 ;
		isgetEvent = false;
		lskPressed = false;
		pointerPressedX = 0;
	    pointerPressedY = 0;
	    isClickOnResort = false;
		isShowHelp = false;
		totalUnlockResort = 0;
		for (int i = 0; i < ResortTycoonCanvas.getRestaurantVector().size(); i++) {
			ShopSerialize currentRestorant = (ShopSerialize) ResortTycoonCanvas.getRestaurantVector().elementAt(i);
			if (!currentRestorant.isIsForSale()) {
				totalUnlockResort++;
			}
		}
		setState(MAP);
		
		// Rechecks the download state once after returning from a level win.
		if (isFromWinScreen) {
			checkEgyptStatus(); // for refresh when level Win
			isFromWinScreen = false;
		}
	}





	/**
	 * On first run the maximum is stored as the starting count.
	 */
	public void loadEnergyCount(){
			if (GlobalStorage.getInstance().getValue("RT_ENERGY_COUNT")!=null) {
				ResortTycoonCanvas.ENERGY_COUNT = (Integer) GlobalStorage.getInstance().getValue("RT_ENERGY_COUNT");
			}else {
				ResortTycoonCanvas.ENERGY_COUNT = ResortTycoonCanvas.MAX_ENERGY_COUNT;
				GlobalStorage.getInstance().addValue("RT_ENERGY_COUNT", ResortTycoonCanvas.ENERGY_COUNT);
			}
			
			ResortTycoonCanvas.ENERGY_COUNT = 6;
				// Energy counts as full at or above MAX_ENERGY_COUNT, and the refill timer is
				// hidden then.
				if (ResortTycoonCanvas.ENERGY_COUNT >= ResortTycoonCanvas.MAX_ENERGY_COUNT) {
					energyFull = true;
				}else{
					energyFull = false;
				}
	}

	public boolean isEnergyFull() {
		return energyFull;
	}
	
	public void paintEnergyButton(Canvas canvas, Paint paint) {
		
		if (!energyFull) {
			// for Timer hud
			Constants.HUD_NUMBER_FONT.setColor(19);
			GraphicsUtil.paintFrameCustomizeAnimation(canvas, Constants.HUD_STRIP_IMG.getImage(), timerX, timerY, 0, timerStrpWidthPercent, timerStrpHeightPercent, paint);
			Constants.HUD_NUMBER_FONT.drawString(canvas, ResortTycoonCanvas.getCurrentTime(TimerRewardsEngine.ENERGY_COUNT_TIME), timerX + (timerWidth >> 1),  timerY + (timerHeight>>1), 272, paint);
			
		}
		// energy count
		Constants.HUD_NUMBER_FONT.setColor(25);
		GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON.getImage(), ENERGY_ICON_X,  ENERGY_ICON_Y, 0, paint);
		Constants.HUD_NUMBER_FONT.drawPage(canvas, "Energy\n"+ResortTycoonCanvas.ENERGY_COUNT, ENERGY_ICON_X, ENERGY_ICON_Y, Constants.MENU_SQUARE_BUTTON.getWidth()- ( Constants.PADDING >>1), Constants.MENU_SQUARE_BUTTON.getHeight(),272, paint);

		
	}
	/**
	 * Paint order matters. The map comes first, then the resort markers, effects and back key,
	 * then the 180-alpha overlays. The HUD appears only once the back button has slid in halfway.
	 * Help, the trigger ad and the combo button go on top.
	 */
	public void paint(Canvas canvas, Paint paint) {

		
		ResortTycoonCanvas.getInstance().paintMap(canvas, paint);
		
		if (currentState == MAP) {
			ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 60);
		}

		for (int restorantIndex = 0; restorantIndex < ResortTycoonCanvas.getRestaurantVector().size(); restorantIndex++) {
		
			ShopSerialize currentRestorant = (ShopSerialize) ResortTycoonCanvas.getRestaurantVector().elementAt(restorantIndex);
			
			if (Map.getCurrentUnlockedShopIndex() == restorantIndex && !isShowHelp()) {
				
				
				currentSelectedRestorant.paint(canvas, Constants.HOTELS_POSITION[restorantIndex][0]+ (Constants.HOTELS_POSITION[restorantIndex][2] >> 1) - Constants.POP_UP_PADDING, Constants.HOTELS_POSITION[restorantIndex][1], true, paint);
			}
			paintChristmasSpecialTag(canvas, paint);
			// Resort 3 shows the download bar instead of the build bar while its data downloads,
			// or while it is for sale and its data is missing.
			if(restorantIndex == 3 && (resortDataDownding == 3 || ((currentRestorant.isIsForSale() && !isEgyptDataAvilable())))){
				paintProgreesBar(restorantIndex, canvas, paint);
			}else{
				
				paintBuiltPercent(restorantIndex, canvas, paint, currentRestorant.isIsForSale());
			}
			
		}
		for (int i = 0; i < unlockedRestorantEffect.size(); i++) {

			((CircularEffect) unlockedRestorantEffect.elementAt(i)).paint(canvas, paint);

		}
		
		paintKeys(canvas, paint);
		switch (currentState) {
		case MAP:

			break;

		case UNLOCK_NEW_RESRT_STATE:
			
			
			ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 180);
			paint.setAlpha(255);
			break;
		case MAP_DETAIL_STATE:
			ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 180);
			paint.setAlpha(255);
			ResortBuildingPercent.getInstance().paint(canvas, paint);
			break;
		
		}
		
		if (counter >= (Constants.MENU_SQUARE_BUTTON.getWidth()>> 1)) {
			Hud.getInstance().paint(canvas, paint);
			Hud.getInstance().paintReward(canvas, paint);
		}

		if (isShowHelp()) {
			if (HotelIntroductionMenu.getInstance().getIndexID() == 51) { // highlight the resort the new-resort help points at
				GraphicsUtil.drawReverseRectangles(canvas, objectX, objectY, objectWidth, objectHeight, 170, Color.BLACK, 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, paint);
				GraphicsUtil.drawBorder(canvas, objectX, objectY, objectWidth, objectHeight, 255, -4560094, 2, paint);
			}
			
			HotelIntroductionMenu.getInstance().paint(canvas, paint);
		}
		
		if (ResortTycoonCanvas.isShownTriggerAds()) {
			ResortTycoonCanvas.paintTriggerAds(triggerAdsX, triggerAdsY, canvas, paint);
		}

		// States 23 and 24 are the offer menus opened from the combo button, so the button is
		// hidden while they show.
		if ((IAPConstants.IS_STARTER_PACK_OPENED || IAPConstants.IS_LIMITED_OFFER_PACK_OPENED) && ResortTycoonCanvas.getCanvasState() != 23 && ResortTycoonCanvas.getCanvasState() != 24){
			comboDealButton.paintComboOffer(canvas, paint);
		}
	}

	

	/**
	 * this is ui for christmas special tag
	 * @param canvas
	 * @param paint
	 */
	private void paintChristmasSpecialTag(Canvas canvas, Paint paint) {
		Constants.HUD_NUMBER_FONT.setColor(58);
		Constants.HUD_NUMBER_FONT.drawString(canvas, "Winter Special", Constants.xmasSpecialTag_X, Constants.xmasSpecialTag_Y +moveAnimCount, 272, paint);
	}
	private void paintProgreesBar(int i,Canvas canvas, Paint paint) {
		// Shifts the bar right by half of the info button plus padding, because no info button is
		// drawn next to it.
		int x = profitXY[i][0] + ((Constants.SQUARE_BLUE_BUTTON.getWidth() + Constants.PADDING) >> 1);
		int y = profitXY[i][1];
			 
		
		GraphicsUtil.drawRegion(canvas, builtIconround, x, y, 8, 0, paint);
		GraphicsUtil.drawRegion(canvas, builticonstrip, x+builtIconround.getWidth(), y, 8, 0, paint);
		
		//for download icon
		GraphicsUtil.drawBitmap(canvas,downlaodBar,x+(builtIconround.getWidth()>>1) , profitXY[i][1]+(builtIconround.getHeight()>>1), 272, paint);
		
		// for Grey bar 
		GraphicsUtil.drawBitmap(canvas, geryIcon, x+ builtIconround.getWidth() ,profitXY[i][1]+ (builtIconround.getHeight()>>1)+(Constants.PADDING>>2), 257, paint);
		
		// clip to the download progress
		int width = (progreePercent*builticonstrip.getWidth()/100);
		GraphicsUtil.setClip(canvas, x+builtIconround.getWidth(), 
				profitXY[i][1] + ((builtIconround.getHeight()- yellowstrip.getHeight())>>1) + (Constants.PADDING>>2), width, geryIcon.getHeight());

		GraphicsUtil.drawBitmap(canvas, yellowstrip, x+ builtIconround.getWidth() , profitXY[i][1] + (builtIconround.getHeight()>>1) + (Constants.PADDING>>2), 257, greenTint);

		canvas.restore();
		
		Constants.HUD_NUMBER_FONT.setColor(19);
		Constants.HUD_NUMBER_FONT.drawString(canvas, progreePercent+"/100", x+ builtIconround.getWidth()+(builticonstrip.getWidth()>>1) ,profitXY[i][1]+ (builtIconround.getHeight()>>1)+(Constants.PADDING>>2), 272, paint);
	
		if (playEfffect) {
			playEffectForDownadingProgress(canvas, paint);
		}
	
	}
	
	private void playEffectForDownadingProgress(Canvas canvas, Paint paint) {
		counterProgress++;
		// The sound plays only on the frame where counterProgress reaches 2.
		if (counterProgress == 2) {
			SoundManager.getInstance().playSound(7);
		}
		// At most one finished or null effect is removed per frame, and the loop stops there, so
		// the remaining effects skip that frame's paint and update.
		for (int i = 0; i < effects.size(); i++) {
			CircularEffect circularEffect  = (CircularEffect) effects.elementAt(i);
			
			if (circularEffect == null) {
				effects.removeElement(circularEffect);
				break;
			}
			
			if (circularEffect.isEffectOver()) {
				effects.removeElement(circularEffect);
				break;
			}
			circularEffect.paint(canvas, paint);

			circularEffect.update();
			
			
		}
		if (effects.isEmpty()) {
			playEfffect = false;
		}
	
		
	}

	private void paintBuiltPercent(int i, Canvas canvas, Paint paint, boolean isShopForSale) {

		 	x =profitXY[i][0] +builtIconround.getWidth() - (Constants.PADDING >> 1);
			// Places the panel 1.5 padding above the bottom of the round icon, for example 80 -
			// (10 + 5) = 65.
			y = profitXY[i][1] + (builtIconround.getHeight() - (Constants.PADDING + (Constants.PADDING >> 1)));
			
			// The profit panel is drawn only when more than one resort is unlocked. A locked
			// resort shows the lock icon instead of its profit.
			if (totalUnlockResort>1) {

				paint.setColor(0xffd0eddd);
				GraphicsUtil.fillRoundRect(x, y, profitBarWidth,profitBarHeight, canvas, paint);
				paint.setColor(0xff524f49);
				GraphicsUtil.drawRoundRect(x, y, profitBarWidth, profitBarHeight, canvas, paint);

				if (isShopForSale) {
					GraphicsUtil.drawBitmap(canvas, Constants.SMALL_LOCKED_UNIT_IMG.getImage(), x+ (profitBarWidth >> 1), y+ (profitBarHeight >> 1), 272, paint);
				}else {
					GraphicsUtil.drawBitmap(canvas, builtPercentIcon, x + Constants.PADDING  , y + (profitBarHeight >> 1), 257, paint);
					Constants.HUD_NUMBER_FONT.setColor(5);
					GFont font = Constants.HUD_NUMBER_FONT;
					String profit = ResortBuildingPercent.totalAvargeProfit[i]+"@";
					font.drawString(canvas, profit, x+ (Constants.PADDING <<1) +(builtPercentIcon.getWidth()), y+ (profitBarHeight >> 1), 257, paint);
				}
				
			}
			
			// build progress background
			GraphicsUtil.drawRegion(canvas, builtIconround, profitXY[i][0], profitXY[i][1], 8, 0, paint);
			GraphicsUtil.drawRegion(canvas, builticonstrip, profitXY[i][0]+builtIconround.getWidth(), profitXY[i][1], 8, 0, paint);
			
			// build icon
			GraphicsUtil.drawBitmap(canvas,builtIcon,profitXY[i][0] +(builtIconround.getWidth()>>1) , profitXY[i][1]+(builtIconround.getHeight()>>1), 272, paint);
			
			// empty bar
			GraphicsUtil.drawBitmap(canvas, geryIcon, profitXY[i][0]+builtIconround.getWidth() ,profitXY[i][1]+ (builtIconround.getHeight()>>1)+(Constants.PADDING>>2), 257, paint);
			
			// clip to the build percent
			int width = (ResortBuildingPercent.totalbuildPercent[i]*builticonstrip.getWidth()/100);
			
			GraphicsUtil.setClip(canvas, profitXY[i][0]+builtIconround.getWidth(), 
					 profitXY[i][1] + ((builtIconround.getHeight()- yellowstrip.getHeight())>>1) + (Constants.PADDING>>2), width, geryIcon.getHeight());
			
			// filled bar
			GraphicsUtil.drawBitmap(canvas,yellowstrip, profitXY[i][0]+builtIconround.getWidth() ,profitXY[i][1]+ (builtIconround.getHeight()>>1)+(Constants.PADDING>>2), 257, paint);
			
			canvas.restore();
			
			
			
			Constants.HUD_NUMBER_FONT.setColor(19);
			Constants.HUD_NUMBER_FONT.drawString(canvas, ResortBuildingPercent.totalbuildPercent[i]+"%", profitXY[i][0]+builtIconround.getWidth()+(builticonstrip.getWidth()>>1) ,profitXY[i][1]+ (builtIconround.getHeight()>>1)+(Constants.PADDING>>2), 272, paint);
	
	Bitmap priceBitmap = Constants.SQUARE_BLUE_BUTTON.getImage();
	GraphicsUtil.drawBitmap(canvas, priceBitmap, infoXY[i][0], infoXY[i][1], 0, paint);
	
	GraphicsUtil.drawBitmap(canvas, Constants.INFO_IMG.getImage(), infoXY[i][0] + (Constants.SQUARE_BLUE_BUTTON.getWidth()>>1), infoXY[i][1]+ (Constants.SQUARE_BLUE_BUTTON.getHeight()>>1), 272, paint);
	
	}

	private void paintKeys(Canvas canvas, Paint paint) {

		paintBackButton(canvas,paint);

	
	}
	
	private void paintBackButton(Canvas canvas, Paint paint) {

		//for back button
		if (lskPressed) {
			GraphicsUtil.paintRescaleIamge(canvas, Constants.MENU_SQUARE_BUTTON.getImage(), lskX + counter, Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(), 0, 110, paint);
		}else{
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON.getImage(), lskX + counter, Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(), 0, paint);	
		}
		GraphicsUtil.drawBitmap(canvas, Constants.BACK_IMG.getImage(), lskX + ((Constants.MENU_SQUARE_BUTTON.getWidth() - Constants.BACK_IMG.getWidth())>> 1) + counter, Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight() + ((Constants.MENU_SQUARE_BUTTON.getHeight() - Constants.BACK_IMG.getHeight())>> 1), 0, paint);	
	}
	public void update() {

		// Bobs the winter tag between offsets 0 and 10, one pixel per frame.
		if (!ismoveAnimUP) {
			moveAnimCount++;
			if (moveAnimCount>=10) {
				ismoveAnimUP = true;
			}
		}else{
			moveAnimCount--;
			if (moveAnimCount<=0) {
				ismoveAnimUP = false;
			}
		}
		
		if (currentState == MAP) {
			// Iterates backwards so that removeElementAt does not skip the next effect.
			for (int i = unlockedRestorantEffect.size()-1; i >= 0; i--) {

				CircularEffect circularEffect = (CircularEffect) unlockedRestorantEffect.elementAt(i);
				circularEffect.update();
				if (circularEffect.isEffectOver()) {
					unlockedRestorantEffect.removeElementAt(i);
				}

			}

			// Slides the back button by a third of its width per frame, for example with width 90:
			// 0, 30, 60, 90 on the way in, clamped to the width. Taps are accepted only when
			// counter equals the width exactly. On the way out it goes 90, 60, 30, 0, -30. After
			// that counter is pinned to -90 and handleEvent runs on every frame while ismoveIn
			// stays false in MAP.
			if (ismoveIn && counter < Constants.MENU_SQUARE_BUTTON.getWidth()) {
				
				counter += (Constants.MENU_SQUARE_BUTTON.getWidth()/ 3);
				if (counter > (Constants.MENU_SQUARE_BUTTON.getWidth())) {
					counter = (Constants.MENU_SQUARE_BUTTON.getWidth());
				}
			}else if (!ismoveIn && counter >= 0) {
				counter -= (Constants.MENU_SQUARE_BUTTON.getWidth()/ 3);
			} else if(!ismoveIn && counter <= 0) {
				if (counter<0) {
					counter = -Constants.MENU_SQUARE_BUTTON.getWidth();
				}
				
				
				//handle Event after moving back button
				handleEvent();
			}
			
			// Help runs in order: 0 first, then 50 once the current day reaches
			// NEW_SHOP_INTRO_DAY, then 51. nextScreenShowCount is raised before its check, so 51
			// appears on the first update after help 50 closes.
			moveArrow(); 
			
			
			// this is for main help show 
			if (!isShowHelp()) {
				if (TutorialHelp.isHelpShown(50) && !ResortTycoonCanvas.isOldUserCompleteLevel_7()) {
					ResortTycoonCanvas.setOldUserCompleteLevel_7(true);
					setShowingOnlyRio(true);
					ShowNextHelp(50);
				}
				if (CustomerGenerateion.isTutorialHelpShown && TutorialHelp.isHelpShown(0)) {
					if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() >= HotelPreview.NEW_SHOP_INTRO_DAY) {
						
						// for new resort introduce
						if (TutorialHelp.isHelpShown(50) ) {
							nextScreenShowCount++;
						}
						if (!TutorialHelp.isHelpShown(50) && !ShopSerialize.isIntroduceNewShopUnlock()) {
							ResortTycoonCanvas.setOldUserCompleteLevel_7(true);
							ShowNextHelp(50);
						}else if (nextScreenShowCount >= 1 && !TutorialHelp.isHelpShown(51)) {
							ShowNextHelp(51);
						}
					}
				}else {

					ShowNextHelp(0);
				}
			
			}

		}

	}
	
	public void setIsShowHelp(boolean isShowHelp ) {
		setShowHelp(isShowHelp);
	}
	
	private void moveArrow() {
		arrowCounter++;
		if (arrowCounter % 2 == 0) {

			if (isMoveUp) {
				if (arrow == 0) {
					isMoveUp = false;
				}
				arrow-=2;

			} else {
				if (arrow == 10) {
					isMoveUp = true;
				}
				arrow+=2;
			
			}
		}
	
	}

	/**
	 * Records the press position so a release can be told apart from a drag. The trigger-ad area
	 * is checked before any state.
	 */
	public void pointerPressed(int x, int y) {
		isHandle = false;
		if (ResortTycoonCanvas.canClickOnAd() &&
	        	Util.isInRect(triggerAdsX - (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1), triggerAdsY- (Constants.MENU_SQUARE_BUTTON.getHeight() >> 1), Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
			pointerPressedX = x;
			pointerPressedY = y;
			
		}else{
			
			switch (currentState) {
			case MAP:
				// Pressing the combo deal button swallows the press, so no resort or back button
				// reacts to it.
				if (!isShowHelp && comboDealButton.isPointerPressed(x, y)) {
					// the combo deal opens on release
					return;
				}
				
				pointerPressedX = 0;
			    pointerPressedY = 0;
			    
				lskPressed = false;
				if (isShowHelp() && HotelIntroductionMenu.getInstance().getIndexID() == 50 ) {
					HotelIntroductionMenu.getInstance().pointerPressed(x, y);
				} else if (!isgetEvent && counter == (Constants.MENU_SQUARE_BUTTON.getWidth())) {
					if (isShowHelp() && HotelIntroductionMenu.getInstance().getIndexID() == 51 ) {
						if (Util.isInRect(Constants.HOTELS_POSITION[showToOpenNewresortID][0], Constants.HOTELS_POSITION[showToOpenNewresortID][1], Constants.HOTELS_POSITION[showToOpenNewresortID][2],
								Constants.HOTELS_POSITION[showToOpenNewresortID][3], x, y)) {
							pointerPressedX = x;
						    pointerPressedY = y;
							
						}
					} else if (isShowHelp() && HotelIntroductionMenu.getInstance().getIndexID() == 0  ) {
						if (Util.isInRect(Constants.HOTELS_POSITION[ResortTycoonCanvas.getRestaurantID()][0], Constants.HOTELS_POSITION[ResortTycoonCanvas.getRestaurantID()][1],
								Constants.HOTELS_POSITION[ResortTycoonCanvas.getRestaurantID()][2],
								Constants.HOTELS_POSITION[ResortTycoonCanvas.getRestaurantID()][3], x, y)) {
							pointerPressedX = x;
						    pointerPressedY = y;
							
						}
					} else {
						if (!Hud.getInstance().pointerPressed(x, y)) {
						

							if (Util.isInRect(0, Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(), Constants.MENU_SQUARE_BUTTON.getWidth(),
									Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
								lskPressed = true;
								return;
							}
							
							
							if (!isHandle) {

								for (int i = 0; i < ResortTycoonCanvas.getRestaurantVector().size(); i++) {
									int shop_x = infoXY[i][0];
									int shop_y = infoXY[i][1];
									int shop_w = Constants.SQUARE_BLUE_BUTTON.getWidth();
									int shop_h = Constants.SQUARE_BLUE_BUTTON.getHeight();
									if (Util.isInRect(shop_x, shop_y, shop_w, shop_h, x, y)) {
										pointerPressedX = x;
									    pointerPressedY = y;
										isHandle = true;
										break;
									}

								}
							}
							
							if (!isHandle) {

								for (int i = 0; i < ResortTycoonCanvas.getRestaurantVector().size(); i++) {
									int shop_x = Constants.HOTELS_POSITION[i][0];
									int shop_y = Constants.HOTELS_POSITION[i][1];
									int shop_w = Constants.HOTELS_POSITION[i][2];
									int shop_h = Constants.HOTELS_POSITION[i][3];
									if (Util.isInRect(shop_x, shop_y, shop_w, shop_h, x, y)) {
										pointerPressedX = x;
									    pointerPressedY = y;
										
										break;
									}

								}
							}
						}
					}
					
				}
				break;
			case MAP_DETAIL_STATE :
				
				ResortBuildingPercent.getInstance().pointerPressed(x, y);
			
				break;
			}
		}
	}
	boolean isHandle = false;
	AlertDialog myRateUsDialogBox = null;

	public void pointerReleased(int x, int y) {
		isHandle = false;
		
		if (ResortTycoonCanvas.canClickOnAd() && !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pointerPressedX, pointerPressedY) &&
	        	Util.isInRect(triggerAdsX - (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1), triggerAdsY- (Constants.MENU_SQUARE_BUTTON.getHeight() >> 1), Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
			ResortTycoonCanvas.loadAndDisplayTriggerAd();
			lskPressed = false;
			return;
		}
		
	
		switch (currentState) 
		{
		case MAP:
			// The limited offer takes priority over the starter pack when both are open. The
			// current canvas state is passed so the menu can return to it.
			if (!isShowHelp && comboDealButton.isPointerReleased(x, y)) {
				if (IAPConstants.IS_LIMITED_OFFER_PACK_OPENED) {
					LimitedTimeOfferMenu.getInstance().reset(ResortTycoonCanvas.getCanvasState());
					ResortTycoonCanvas.getInstance().setCanvasState(23);
				
				}else if (IAPConstants.IS_STARTER_PACK_OPENED) {
					StarterPackMenu.getInstance().reset(ResortTycoonCanvas.getCanvasState());
					ResortTycoonCanvas.getInstance().setCanvasState(24);
				}

			
			} else if (isShowHelp() && HotelIntroductionMenu.getInstance().getIndexID() == 50 ) {
				isHandle = true;
				HotelIntroductionMenu.getInstance().pointerReleased(x, y);
			}else {
				// only while the back button is fully moved in
				if (isgetEvent || counter != (Constants.MENU_SQUARE_BUTTON.getWidth())) {
					return;
				}

				if (isShowHelp() && HotelIntroductionMenu.getInstance().getIndexID() == 0 ) {
					ShopSerialize shopSerialize = (ShopSerialize) ResortTycoonCanvas.getRestaurantVector().elementAt(ResortTycoonCanvas.getRestaurantID());
					if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pointerPressedX, pointerPressedY) && Util.isInRect(Constants.HOTELS_POSITION[ResortTycoonCanvas.getRestaurantID()][0], Constants.HOTELS_POSITION[ResortTycoonCanvas.getRestaurantID()][1],
							Constants.HOTELS_POSITION[ResortTycoonCanvas.getRestaurantID()][2],
							Constants.HOTELS_POSITION[ResortTycoonCanvas.getRestaurantID()][3], x, y)) {
						
						setShowHelp(false);
						isHandle = true;
						// Resort 3 can be entered only when checkEgyptStatus returns true.
						// Otherwise that call shows the download prompt, or a wait or network
						// message, and nothing else changes.
						if (!shopSerialize.isIsForSale()) {
							if (shopSerialize.getRestaurantID() == 3) {
								if (getInstance().checkEgyptStatus()) {
									changeRestorantID(shopSerialize.getRestaurantID());
									ResortTycoonActivity.setRecoomendationCurrentDay(0);
									// Entering a resort is deferred. Clearing ismoveIn starts the
									// back-button slide-out, and handleEvent later opens the
									// resort at eventX/eventY.
									isgetEvent = true;
									ismoveIn = false;
									eventX= x;
									eventY = y;
									TutorialHelp.saveHelpIndex();
								}
								
							}else{

								changeRestorantID(shopSerialize.getRestaurantID());
								ResortTycoonActivity.setRecoomendationCurrentDay(0);
								isgetEvent = true;
								ismoveIn = false;
								eventX= x;
								eventY = y;
								TutorialHelp.saveHelpIndex();
							}
							
						}
					}
				}else if (isShowHelp() && HotelIntroductionMenu.getInstance().getIndexID() == 51 ) {

					ShopSerialize shopSerialize = (ShopSerialize) ResortTycoonCanvas.getRestaurantVector().elementAt(showToOpenNewresortID);
					if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y,pointerPressedX, pointerPressedY) && Util.isInRect(Constants.HOTELS_POSITION[showToOpenNewresortID][0], Constants.HOTELS_POSITION[showToOpenNewresortID][1],
						Constants.HOTELS_POSITION[showToOpenNewresortID][2], Constants.HOTELS_POSITION[showToOpenNewresortID][3], x, y)) {
						
						if (showToOpenNewresortID == 2) {
							ResortTycoonCanvas.setOldUserCompleteLevel_7(true);
						}
						
						isHandle = true;
						if (!shopSerialize.isIsForSale()) {
							if (shopSerialize.getRestaurantID() == 3) {
								if (getInstance().checkEgyptStatus()) {
									changeRestorantID(shopSerialize.getRestaurantID());
									isgetEvent = true;
									eventX= x;
									ismoveIn = false;
									eventY = y;
									setShowHelp(false);
									TutorialHelp.saveHelpIndex();
								}
							}else{

								changeRestorantID(shopSerialize.getRestaurantID());
								
								isgetEvent = true;
								eventX= x;
								ismoveIn = false;
								eventY = y;
								setShowHelp(false);
								TutorialHelp.saveHelpIndex();
								
							}
							
						}else if (ResortTycoonCanvas.getRestaurantID() + 1 != 0) {
							isHandle = true;
							setShowHelp(false);
							TutorialHelp.saveHelpIndex();
							if (!ResortTycoonCanvas.getcurrentRestorant().isIsForSale()) {
								// Remembers the owned resort for DemoScreen before switching to
								// the for-sale resort shown in state 12.
								DemoScreen.getInstance().setActualSelectedShopId(ResortTycoonCanvas.getRestaurantID());
							}
							
							if (showToOpenNewresortID == 2) {
								ResortTycoonCanvas.setOldUserCompleteLevel_7(true);
							}
							if (shopSerialize.getRestaurantID() == 3) {
								if (getInstance().checkEgyptStatus()) {
									changeRestorantID(shopSerialize.getRestaurantID());
									SoundManager.getInstance().playSound(3);
									unlockedRestorantEffect.removeAllElements();
									ResortTycoonCanvas.getInstance().setCanvasState(12);
								}
							}else{

								changeRestorantID(shopSerialize.getRestaurantID());
								SoundManager.getInstance().playSound(3);
								unlockedRestorantEffect.removeAllElements();
								ResortTycoonCanvas.getInstance().setCanvasState(12);
								
							}
						}
					}
				}else if (!Hud.getInstance().pointerReleased(x, y)) {
                    if (lskPressed
                            && Util.isInRect(0, Constants.SCREEN_HEIGHT
                                    - Constants.MENU_SQUARE_BUTTON.getHeight(),
                                    Constants.MENU_SQUARE_BUTTON.getWidth(),
                                    Constants.MENU_SQUARE_BUTTON.getHeight(),
                                    x, y)) {
                        isHandle = true;
                        eventX = x;
                        eventY = y;

                        lskPressed = false;
                        isgetEvent = true;

				 		ismoveIn = false;
                    }
                    if (!isHandle) {

                    	for (int i = 0; i < ResortTycoonCanvas.getRestaurantVector().size(); i++) {
                    		if (!ResortTycoonEngine.getInstance()
                    				.isfromPointerDragged(x, y,
                    						pointerPressedX,
                    						pointerPressedY)) {
                    			int shop_x = infoXY[i][0];
                    			int shop_y = infoXY[i][1];
                    			int shop_w = Constants.SQUARE_BLUE_BUTTON
                    					.getWidth();
                    			int shop_h = Constants.SQUARE_BLUE_BUTTON
                    					.getHeight();

                    			if (Util.isInRect(shop_x, shop_y, shop_w,
                    					shop_h, x, y)) {

                    				SoundManager.getInstance().playSound(3);

                    				ResortBuildingPercent.getInstance()
                    						.checkAllCurrentUpgrade();
                    				ResortBuildingPercent.getInstance().reset(i);
                    				setState(MAP_DETAIL_STATE);
                    				isHandle = true;
                    				break;
                    			}
                    		}
                    	}
                    }
                    if (!isHandle) {
                    	for (int i = 0; i < ResortTycoonCanvas
                    			.getRestaurantVector().size(); i++) {
                    		ShopSerialize shopSerialize = (ShopSerialize) ResortTycoonCanvas
                    				.getRestaurantVector().elementAt(i);
                    		if (!ResortTycoonEngine.getInstance()
                    				.isfromPointerDragged(x, y,
                    						pointerPressedX,
                    						pointerPressedY)) {
                    			if (Util.isInRect(
                    					Constants.HOTELS_POSITION[i][0],
                    					Constants.HOTELS_POSITION[i][1],
                    					Constants.HOTELS_POSITION[i][2],
                    					Constants.HOTELS_POSITION[i][3], x,
                    					y)) {

                    				if (i == 2) {
                    					ResortTycoonCanvas
                    							.setOldUserCompleteLevel_7(true);
                    				}
                    				if (HotelIntroductionMenu.getInstance()
                    						.isForceHelp()) {
                    					HotelIntroductionMenu.getInstance().reinit();
                    					HotelIntroductionMenu.getInstance().setForceHelp(false);
                    				}

                    				if (!shopSerialize.isIsForSale()) {
                    					if (shopSerialize.getRestaurantID() == 3) {
                    						if (getInstance().checkEgyptStatus()) {
                    							changeRestorantID(i);
                    							ismoveIn = false;
                    							isgetEvent = true;
                    							eventX= x;
                    							eventY = y;
                    						}
                    					}else{

                    						changeRestorantID(i);
                    						ismoveIn = false;
                    						isgetEvent = true;
                    						eventX= x;
                    						eventY = y;
                    					}

                    					break;
                    				} else if (i != 0) {
                    					if (!TutorialHelp
                    							.isHelpShown(51)) {
                    						// While help 51 is pending, a tap on targeted resort 2
                    						// with resort 1 already owned moves the target to 1. A
                    						// tap on targeted resort 1 while 2 is still for sale
                    						// marks help 51 shown.
                    						if (showToOpenNewresortID == i
                    								&& i == 2
                    								&& !((ShopSerialize) ResortTycoonCanvas
                    										.getRestaurantVector()
                    										.elementAt(1))
                    										.isIsForSale()) {
                    							showToOpenNewresortID = 1;
                    						} else if (showToOpenNewresortID == i
                    								&& i == 1
                    								&& ((ShopSerialize) ResortTycoonCanvas
                    										.getRestaurantVector()
                    										.elementAt(2))
                    										.isIsForSale()) {
                    							TutorialHelp
                    									.setIsHelpShown(51);
                    						}
                    					}

                    					if (shopSerialize.isIsForSale()) {
                    						if (!ResortTycoonCanvas
                    								.getcurrentRestorant()
                    								.isIsForSale()) {
                    							DemoScreen
                    									.getInstance()
                    									.setActualSelectedShopId(
                    											ResortTycoonCanvas
                    													.getRestaurantID());
                    						}
                    						if (shopSerialize.getRestaurantID() == 3) {
                    							if (getInstance().checkEgyptStatus()) {
                    								changeRestorantID(i);
                    								SoundManager
                    										.getInstance()
                    										.playSound(3);
                    								unlockedRestorantEffect
                    										.removeAllElements();
                    								ResortTycoonCanvas
                    										.getInstance()
                    										.setCanvasState(12);
                    								ismoveIn = false;
                    							}
                    						}else{

                    							changeRestorantID(i);
                    							SoundManager
                    									.getInstance()
                    									.playSound(3);
                    							unlockedRestorantEffect
                    									.removeAllElements();
                    							ResortTycoonCanvas
                    									.getInstance()
                    									.setCanvasState(12);
                    							ismoveIn = false;
                    						}

                    					}
                    					break;
                    				}

                    			}
                    		}
                    	}

                    }

				}

			}
			break;
		case MAP_DETAIL_STATE :
			ResortBuildingPercent.getInstance().pointerReleased(x, y);
			break;
		
	
		}
		lskPressed = false;
	}
	
	/**
	 * Runs once the back button has slid out. A saved tap outside the back-button rect opens
	 * canvas state 12 for the resort under it, using the index already chosen by
	 * changeRestorantID. A tap that hits no resort does nothing. A tap on the back button shows an
	 * ad and leaves the map.
	 */
	private void handleEvent() {
		if (!Util.isInRect(0, Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(),
				Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), eventX, eventY)) {
			for (int i = 0; i < ResortTycoonCanvas.getRestaurantVector().size(); i++) {
				int shop_x = Constants.HOTELS_POSITION[i][0];
				int shop_y = Constants.HOTELS_POSITION[i][1];
				int shop_w = Constants.HOTELS_POSITION[i][2];
				int shop_h = Constants.HOTELS_POSITION[i][3];

				if (Util.isInRect(shop_x, shop_y, shop_w, shop_h, eventX, eventY)) {
					SoundManager.getInstance().playSound(3);
					ResortTycoonCanvas.setRestaurantID(getCurrentUnlockedShopIndex());
					unlockedRestorantEffect.removeAllElements();
					try {
						System.gc();
					} catch (Throwable t) {
					}
					ResortTycoonCanvas.getInstance().setCanvasState(12);

					break;
				}

			}

		}else{
			
			ResortTycoonCanvas.getInstance().showAdd();
			goToBackMenu();
		}
		
	}

	public void pointerDragged(int x, int y) {
		if (ResortTycoonCanvas.canClickOnAd() &&
	        	Util.isInRect(triggerAdsX - (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1), triggerAdsY- (Constants.MENU_SQUARE_BUTTON.getHeight() >> 1), Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
			return;
		}
		
		switch (currentState) {
		case MAP:
			if (!isShowHelp && comboDealButton.isPointerDragged(x, y)) {
				// the combo deal opens on release
			}
			
			if (isShowHelp() && HotelIntroductionMenu.getInstance().getIndexID() == 50) {
				HotelIntroductionMenu.getInstance().pointerDragged(x, y);
			}
			break;
		case MAP_DETAIL_STATE :
			ResortBuildingPercent.getInstance().pointerDragged(x, y);
			break;
		
		}
		
		
	}


	/**
	 * Sound 5 plays only when entering the unlock state.
	 */
	public void setState(int state) {
		currentState = state;
		if ((currentState == UNLOCK_NEW_RESRT_STATE)) {
			SoundManager.getInstance().playSound(5);

		}
	}
public int getState(){
	return currentState;
}

	/**
	 * Every case loads the same three fields. Which files they hold is decided in initBgImage, so
	 * that must run first. For a restaurant ID outside 0 to 3 the fields stay null and loadImage
	 * throws NullPointerException.
	 */
	public void loadBG() {

			switch (ResortTycoonCanvas.getRestaurantID()) {
			case 0:

				BG_IMAGE1.loadImage();
				BG_IMGAE_PART_A.loadImage();
				BG_IMGAE_PART_B.loadImage();
				break;

			case 1:

				BG_IMAGE1.loadImage();
				BG_IMGAE_PART_A.loadImage();
				BG_IMGAE_PART_B.loadImage();
				break;

			case 2:

				BG_IMAGE1.loadImage();
				BG_IMGAE_PART_A.loadImage();
				BG_IMGAE_PART_B.loadImage();
				break;
				
			case 3:

				BG_IMAGE1.loadImage();
				BG_IMGAE_PART_A.loadImage();
				BG_IMGAE_PART_B.loadImage();
				break;

			}
			
			// Objects are ported and the graph is built only once until allObjectPorted is
			// cleared. The graph mode is 9 for a resort for sale and 0 for an owned one.
			if (!ResortTycoonCanvas.allObjectPorted) {
				Constants.portObjects();
				
				if (((ShopSerialize) ResortTycoonCanvas.getcurrentRestorant()).isIsForSale()) {
					HotelGraph.createGraph(ResortTycoonCanvas.getRestaurantID(), 9);
				}else{

					HotelGraph.createGraph(ResortTycoonCanvas.getRestaurantID(), 0);
				}
				ResortTycoonCanvas.allObjectPorted = true;
			}
	
	}
	
public void initBgImage(){

	BG_IMAGE1 = null;
	BG_IMGAE_PART_A = null;
	BG_IMGAE_PART_B = null;
	
	switch (ResortTycoonCanvas.getRestaurantID()) {
		case 0:

			BG_IMAGE1 = new ImageLoadInfo("hotel_bg1.jpg", (byte) 0);
			BG_IMGAE_PART_A = new ImageLoadInfo("1_a.jpg", (byte) 0);
			BG_IMGAE_PART_B = new ImageLoadInfo("1_b.jpg", (byte) 0);
			break;
			
		case 1:

			BG_IMAGE1 = new ImageLoadInfo("hotel_bg2.jpg", (byte) 0);
			BG_IMGAE_PART_A = new ImageLoadInfo("2_a.jpg", (byte) 0);
			BG_IMGAE_PART_B = new ImageLoadInfo("2_b.jpg", (byte) 0);
			break;
			
			
		case 2:

			BG_IMAGE1 = new ImageLoadInfo("hotel_bg3.jpg", (byte) 0);
			BG_IMGAE_PART_A = new ImageLoadInfo("3_a.jpg", (byte) 0);
			BG_IMGAE_PART_B = new ImageLoadInfo("3_b.jpg", (byte) 0);
			break;
			
		case 3:

			BG_IMAGE1 = new ImageLoadInfo("hotel_bg4.jpg", (byte) 0);
			BG_IMGAE_PART_A = new ImageLoadInfo("4_a.jpg", (byte) 0);
			BG_IMGAE_PART_B = new ImageLoadInfo("4_b.jpg", (byte) 0);
			break;
			

		}

		loadBG();
		
	}
	
	public void unloadBG(int currentCanvasState) {
		if (BG_IMAGE1 != null) {
			BG_IMAGE1.clear();
		}
		if (BG_IMGAE_PART_A != null) {
			BG_IMGAE_PART_A.clear();
		}
		
		if (BG_IMGAE_PART_B != null) {
			BG_IMGAE_PART_B.clear();
		}
		
	}

	public void addEffect(CircularEffect circularEffect) {
		unlockedRestorantEffect.add(circularEffect);
	}

	
	public static int getCurrentUnlockedShopIndex() {
		return currentUnlockedShopIndex;

	}

	public  static void setCurrentUnlockedShopIndex(int index) {

		currentUnlockedShopIndex = index;
		ResortTycoonCanvas.setRestaurantID(currentUnlockedShopIndex);
	}
	/**
	 * changeRestorant must receive the old index, so it runs before setCurrentUnlockedShopIndex
	 * stores the new one. The graph mode is 9 for a resort still for sale and -1 for an owned one.
	 * moveinshop indexes the restaurant vector and must be in range.
	 */
	public static void changeRestorantID(int moveinshop) {

		if (moveinshop != currentUnlockedShopIndex) {
			ResortTycoonCanvas.getInstance().changeRestorant(currentUnlockedShopIndex);
		}
		
		if (((ShopSerialize) ResortTycoonCanvas.getRestaurantVector().elementAt(moveinshop)).isIsForSale()) {
			HotelGraph.createGraph(moveinshop, 9);
		}else{

			HotelGraph.createGraph(moveinshop, -1);
		}
		setCurrentUnlockedShopIndex(moveinshop);
	}

	/**
	 * Each help is marked shown before it is displayed, so it never triggers twice. Showing 50
	 * also marks 49.
	 */
	public void ShowNextHelp(int stateHelpPara) {
		
		if (stateHelpPara == 0) {
			TutorialHelp.setIsHelpShown(0);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(Constants.HOTELS_POSITION[ResortTycoonCanvas.getRestaurantID()][0]
								+ (Constants.HOTELS_POSITION[ResortTycoonCanvas.getRestaurantID()][2] >> 1),
								Constants.HOTELS_POSITION[ResortTycoonCanvas.getRestaurantID()][1] , stateHelpPara);
		
		} else if (stateHelpPara == 50) {

			TutorialHelp.setIsHelpShown(49);
			TutorialHelp.setIsHelpShown(50);
			
				setShowHelp(true);
				ResortTycoonCanvas.setHelpText(0 , 0 , stateHelpPara);
		
		} else if (stateHelpPara == 51) {

				TutorialHelp.setIsHelpShown(51);
				setShowHelp(true);
				// The isShowingOnlyRio route shows forced help with an arrow instead of help text,
				// and it clears the flag so this happens only once.
				if (isShowingOnlyRio) {
					isShowingOnlyRio = false;
					HotelIntroductionMenu.getInstance().reinit();
					HotelIntroductionMenu.getInstance().setForceHelp(true);
					HotelIntroductionMenu.getInstance()
							.initArrow(Constants.HOTELS_POSITION[showToOpenNewresortID][0]
									+ (Constants.HOTELS_POSITION[showToOpenNewresortID][2] >> 1),
									Constants.HOTELS_POSITION[showToOpenNewresortID][1]
											+ (Constants.HOTELS_POSITION[showToOpenNewresortID][3] >> 1)+(Constants.PADDING<<1),
									getInstance(), true, -1, null);
				}else{
					if (showToOpenNewresortID == 2) {
						ResortTycoonCanvas.setHelpText(Constants.HOTELS_POSITION[showToOpenNewresortID][0]
								+ (Constants.HOTELS_POSITION[showToOpenNewresortID][2] >> 1),
								Constants.HOTELS_POSITION[showToOpenNewresortID][1]
										+ (Constants.HOTELS_POSITION[showToOpenNewresortID][3] >> 1)+Constants.PADDING, stateHelpPara);
					}else{
					ResortTycoonCanvas.setHelpText(Constants.HOTELS_POSITION[showToOpenNewresortID][0]
							+ (Constants.HOTELS_POSITION[showToOpenNewresortID][2] >> 1),
							Constants.HOTELS_POSITION[showToOpenNewresortID][1]+Constants.PADDING, stateHelpPara);
					}
				}
				
				// Stores the target rect that paint highlights while help 51 is showing.
				objectX = Constants.HOTELS_POSITION[showToOpenNewresortID][0];
				objectY = Constants.HOTELS_POSITION[showToOpenNewresortID][1];
				objectWidth = Constants.HOTELS_POSITION[showToOpenNewresortID][2];
				objectHeight = Constants.HOTELS_POSITION[showToOpenNewresortID][3];

			
		}

	}


	
	public void setHelpIndexForNewResort(int hotelIndex) {
		showToOpenNewresortID = hotelIndex;
	}
	/**
	 * Returns a bitmap only after initBgImage has set the field for a restaurant ID from 0 to 3.
	 */
	public static Bitmap getBGImage() {

		return BG_IMAGE1.getImage();

	}
	public static Bitmap getBGImage_A() {

		return BG_IMGAE_PART_A.getImage();

	}
	
	public static Bitmap getBGImage_B() {

		return BG_IMGAE_PART_B.getImage();

	}

	public boolean isShowHelp() {
		return isShowHelp;
	}

	/**
	 * Hiding help always reinitialises HotelIntroductionMenu.
	 */
	public void setShowHelp(boolean isShowHelp) {
		this.isShowHelp = isShowHelp;
		if (!isShowHelp) {
			HotelIntroductionMenu.getInstance().reinit();
		}
			
	}


/**
 * Back first closes the detail or unlock overlay, and it is ignored while help is showing.
 */
public void isBackButtonPressed() {

	if (currentState == MAP_DETAIL_STATE || currentState == UNLOCK_NEW_RESRT_STATE) {
		setState(MAP);
		return;
	}
	if (!isShowHelp) {
			goToBackMenu();
	}
}

/**
 * A pending daily reward is shown instead of canvas state 6. Any exception, including one from
 * analytics, skips the navigation.
 */
private void goToBackMenu() {
	try {
		SoundManager.getInstance().playSound(3);
		unlockedRestorantEffect.removeAllElements();
		Analytics.logEventWithData("Map-Back Pressed", new String[] { "user id", "launch count", "game day", "Session Days"},
				new String[] { FlurryAnalyticsData.getInstance().getUserID(), FlurryAnalyticsData.getInstance().getLaunchCounter() + "",
					ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() + "" ,FlurryAnalyticsData.getInstance(). getSessionDays()+""});
		//this show the daily reward screen
		    if (ResortTycoonCanvas.getRewardDay()!= -1) {
               DailyRewardScreen.getInstance().dailyRewards(ResortTycoonCanvas.getRewardDay()); 
			}else{
				ResortTycoonCanvas.setShownTriggerAds(false);
		    	ResortTycoonCanvas.getInstance().setCanvasState(6);
			}
		
	} catch (Exception e) {
	}
	
}

private boolean isShowingOnlyRio = false;

public boolean isShowingOnlyRio() {
	return isShowingOnlyRio;
}

public void setShowingOnlyRio(boolean isShowingOnlyRio) {
	this.isShowingOnlyRio = isShowingOnlyRio;
}

public void loaddownloadedDataInformation() {
	ZipAndUnzipUtil.load();
	if (GlobalStorage.getInstance().getValue(_EgyptDataAvilable) != null) {
		isEgyptDataAvilable = (Boolean) GlobalStorage.getInstance().getValue(_EgyptDataAvilable);
	}else{
		isEgyptDataAvilable = false;
	}
}

/**
 * A null file list counts as verified and returns true. An empty list returns false, and so does
 * any listed name missing under filePath.
 */
private boolean verifyFiles(String filePath) {
	
	if (ZipAndUnzipUtil.getFileNameVector() != null) {
		Vector fileStringVector = ZipAndUnzipUtil.getFileNameVector();
		if (fileStringVector.size() == 0) {
			return false;
		}else{
			
			for (int i = 0; i < fileStringVector.size(); i++) {
				String fileName  = (String) fileStringVector.elementAt(i);
				File f = new File(filePath+"/"+fileName);
				if (!f.exists()) {
					return false;
				}
				
			}
			
		}
	}

	
	return true;
}

/**
 * Runs on the UI handler. Any dialog still showing is cancelled first, and the field is cleared so
 * a fresh dialog is built.
 */
public void createAndShowUnzipData(final String str){

	GameActivity.getHandler().post(new Runnable() {

		@Override
		public void run() {
			try{ 
			
				if (myRateUsDialogBox != null && myRateUsDialogBox.isShowing()) {
					myRateUsDialogBox.cancel();
				}
				myRateUsDialogBox = null;
				myRateUsDialogBox = createDialogBoxForUnzipDataAlert(str);
				myRateUsDialogBox.show();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	});


	
}


/**
 * Every listener clears myRateUsDialogBox, so the next call builds a new dialog instead of
 * returning a closed one.
 */
private AlertDialog createDialogBoxForUnzipDataAlert(final String message) {
	
	if (myRateUsDialogBox != null) {
		return myRateUsDialogBox;
	}


	myRateUsDialogBox = new AlertDialog.Builder(ResortTycoonActivity.getInstance())
			.setTitle("Resort Tycoon").setMessage(message)
			.setCancelable(false).setPositiveButton("Download", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {

					if(myRateUsDialogBox != null){
						dialog.dismiss();
						myRateUsDialogBox = null;
					}

					// Download the data for Resort 
					 if (ZipAndUnzipUtil.zipURL != null) {
						 if (GameActivity.checkInternetConnection()) {
							 unzipData();
						 }else{

								resortDataDownding = -1;
								setUnzipStart(false);
							 GameActivity.showInfoAlert("Please check your Internet connetion", "Check Network");
						 }
					 }else{
						 
						 GameActivity.showInfoAlert("Faile to download data", "");
					 }
					
				}

			}).setNegativeButton("Not now", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

					if(myRateUsDialogBox != null) {
						dialog.dismiss();
						myRateUsDialogBox = null;
					}
				}
			}).setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog,
						int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
					
						if(myRateUsDialogBox != null) {
							dialog.dismiss();
							myRateUsDialogBox = null;
						}
					}
					return false;
				}

			}).create();

	myRateUsDialogBox.setOnCancelListener( new DialogInterface.OnCancelListener() {
	    @Override
	    public void onCancel( DialogInterface dialog ) {
	        if(myRateUsDialogBox != null && dialog != null)
	        {
	        	dialog.dismiss();
	            myRateUsDialogBox = null;
	        }
	    }
	});
	myRateUsDialogBox.setOnDismissListener( new DialogInterface.OnDismissListener() {
	    @Override
	    public void onDismiss( DialogInterface dialog ) {
	        if(myRateUsDialogBox != null) 
	        {
	            myRateUsDialogBox = null;
	        }
	    }
	});

	return myRateUsDialogBox;
}

public boolean isEgyptDataAvilable() {
	return isEgyptDataAvilable;
}


public void setEgyptDataAvilable(boolean isEgyptDataAvilable) {
	this.isEgyptDataAvilable = isEgyptDataAvilable;

}
public boolean isUnzipStart() {
	return isUnzippingStart;
}

public void setUnzipStart(boolean isUnzippingStart) {
	this.isUnzippingStart = isUnzippingStart;
}


	/**
	 * On API 23 to 32 without the storage permission, this requests it with
	 * REQUEST_CODE_ASK_PERMISSIONS and returns without downloading. Both routes need zipURL set
	 * and a connection before the download starts.
	 */
	static void unzipData() {
		if (canMakeSmores()) {
			final int redNumber = GameActivity.getInstance().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (redNumber != PackageManager.PERMISSION_GRANTED)
			{
				ResortTycoonActivity.getInstance().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,},REQUEST_CODE_ASK_PERMISSIONS);
				return;
			}
			if (ZipAndUnzipUtil.zipURL != null) {
				if (GameActivity.checkInternetConnection()) {
					ZipAndUnzipUtil.setDafaultZipUrl();
					callForUnzipData();
				}else{

					resortDataDownding = -1;
					getInstance().setUnzipStart(false);
					GameActivity.showInfoAlert("Please check your Internet connetion", "Check Network");
				}
			}else{
				
				GameActivity.showInfoAlert("Faile to download data", "");
			}
			
			
		}else{
			if (ZipAndUnzipUtil.zipURL != null) {
				if (GameActivity.checkInternetConnection()) {
					ZipAndUnzipUtil.setDafaultZipUrl();
					callForUnzipData();
				}else{

					resortDataDownding = -1;
					getInstance().setUnzipStart(false);
					GameActivity.showInfoAlert("Please check your Internet connetion", "Check Network");
				}
			}else{
				
				GameActivity.showInfoAlert("Faile to download data", "");
			}
			
		}
	}
	
	// runtime storage permission is requested only on API 23 to 32
	static boolean canMakeSmores() {
	    return (Build.VERSION.SDK_INT > 22 && Build.VERSION.SDK_INT < 33) ;
	}

public boolean isIsClickOnResort() {
	return isClickOnResort;
}

private boolean isClickOnResort = false;	

/**
 * Returns true only when the data is present and no unzip is running. Otherwise it always returns
 * false, and with a connection it sets isClickOnResort. That flag lets the completion and failure
 * alerts appear later when the canvas is in state 8.
 */
public boolean checkEgyptStatus(){
	 
	if (!isUnzippingStart && isEgyptDataAvilable) {
		return true;
	}else{

		if (GameActivity.checkInternetConnection()) {
			isClickOnResort = true;
			if (isUnzipStart()) {
				GameActivity.DisplayMsg("Please wait...");
			}else if (!isUnzippingStart && !isEgyptDataAvilable) {
				
				createAndShowUnzipData("You need to download additional data in order to play this resort");
			}
		}else{
			GameActivity.showInfoAlert("Please check your network connection", "Check Connection");
		}
	}
	
	return false;
}


/**
 * counter is also the back button's slide offset, so this moves the button back to its start. The
 * circle spreads across the hotel's width from the right end of the strip for half of
 * EFFECT_PLAY_TIME. The index must be 0 to 3.
 */
public void playEffect(int resortDataDownding){
	
	counter = 0;
	playEfffect = true;
	CircularEffect circularEffect = new CircularEffect();
	circularEffect.setMaxDistance(Constants.HOTELS_POSITION[resortDataDownding][2]);
	int type = 30;
	int duration = Constants.EFFECT_PLAY_TIME;
	circularEffect.init(profitXY[resortDataDownding][0]+builticonstrip.getWidth(), profitXY[resortDataDownding][1], type, null,
            9, false, duration>>1, false);
	effects.add(circularEffect);
	
}

   int progreePercent = 0;
  
	

public static  void callForUnzipData() {
	
	// Each call starts a new download-and-unzip task and replaces the stored one.
	unzipInsatnce = new ZipAndUnzipUtil();
	  try {
		unzipInsatnce.execute(new String[]{ZipAndUnzipUtil.zipURL});
	} catch (Exception e) {
		e.printStackTrace();
	}
}

public void startTodownloadNewResource() {
	isFromWinScreen = true;

}

public boolean isIsFromWinScreen() {
	return isFromWinScreen;
}


// Call when Failed to get zip Url
public void setToFailZipUrl() {
	
	isStartTogetZipFileUrl = false;
	
}

@Override
public void startTogetZipUrlLink() {
	isStartTogetZipFileUrl = true;
	
}

public String getVersion() {
	return curentApkVersion;
}

/**** called when the zip link is received ***/
@Override
public void getZipUrlLinkSuccessfully(String link) {

}

/**** this is Call when Zipfile is extracted successfully ***/
@Override
public void unzipComplete() {
	// Persists the availability flag so it survives a restart. The alert shows only when the user
	// asked from a resort while the canvas is in state 8.
	setUnzipStart(false);
	setEgyptDataAvilable(true);
	resortDataDownding = -1;
	progreePercent = 0;
	GlobalStorage.getInstance().addValue(_EgyptDataAvilable, isEgyptDataAvilable());
	if (ResortTycoonCanvas.getCanvasState() == 8 && isClickOnResort) {
		GameActivity.showInfoAlert("Data downloaded successfully.", "Resort Tycoon");
	}
	
	
}

/**** this is Unzing is Started Status ***/
@Override
public void unzipStart(int downalodDataResort) {
	// The index is used as a row of HOTELS_POSITION and profitXY and must be 0 to 3.
	resortDataDownding = downalodDataResort;
	playEffect(resortDataDownding);
	setUnzipStart(true);
	
}

/**** called on any download or unzip failure ***/
@Override
public void unzipFailed(String message) {
	if(ZipAndUnzipUtil.zipURL.equalsIgnoreCase(ServerConstant.UrlFor_Amazon_)) {
		GameActivity.DisplayMsg(" Amazon faile Plaublazer Link use");
		ZipAndUnzipUtil.zipURL = ZipAndUnzipUtil.UrlFor_LFC_;
		callForUnzipData();
	}else {
		resortDataDownding = -1;
		progreePercent = 0;
		playEfffect = false;
		setUnzipStart(false);
		if (ResortTycoonCanvas.getCanvasState() == 8 && isClickOnResort) {
			GameActivity.showInfoAlert(message, "");
		}
	}
	
}

/**** whene Faile to get zip Url Link ***/
@Override
public void failedTogetLink(String message) {
	isStartTogetZipFileUrl = false;
	if (ResortTycoonCanvas.getCanvasState() == 8 && isClickOnResort) {
		GameActivity.showInfoAlert("Failed to download data, please try again.", "Network ");
	}
}

@Override
public void setProgressBarUpdate(int percent) {
	// Read by paintProgreesBar as 0 to 100.
	progreePercent = percent;	
}

	public void manageEnergyCountTimer(){
		
	}
	public void reduceEnergyCount(){
	
	}
	public void unload() {
		
	}

}
