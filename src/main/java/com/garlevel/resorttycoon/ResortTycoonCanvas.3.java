package com.garlevel.resorttycoon;
import android.graphics.Bitmap;
import android.util.Log;
import com.garlevel.adssdk.Analytics;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.resorttycoon.menus.CurrencyShop;
import com.garlevel.resorttycoon.menus.DailyRewardScreen;
import com.garlevel.resorttycoon.menus.GooglePlayServicesMenu;
import com.garlevel.resorttycoon.menus.HeroSelectionMenu;
import com.garlevel.resorttycoon.menus.NotEnoughCoinClass;
import com.garlevel.resorttycoon.menus.customisedMenu.Rewards;
import com.garlevel.util.GameCanvas;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

public class ResortTycoonCanvas extends GameCanvas implements Runnable {

	public static boolean isPlaySplash = false;
    public static boolean isPlaybg = false;
    public static boolean isPlaySpecificBg = false;
    public static int bgSoundIndex = 0;

    private static boolean canShowStartAdd = false;
    private static String startAddFlag = "canShowStartFullScreenAdd";
    public static boolean isFromPreviewScreen = false;

    private boolean isBonuslevelActivated = false;

    
    private String localeInformation = "";
 
    private static int shopDay1;
    private static int shopDay2;
	private int logoCounter = 0;
	private String bonusLevelKey = "bonusLevelKey";
	private static ENAnimationGroup triggerAdGroup;
	private static ENAnimation triggerAdAnim;
	
	// Loads the game resources step by step, one step per call.
	private void loadAfterLogo() {
		switch (logoCounter) {
			case 0:
				isPlaySplash = true;
				isPlaybg = false;
				isPlaySpecificBg = false;
				bgSoundIndex = -1;
				Log.v("Sound ", "loadAtlogo");
				logoCounter++;
				break;
			// Cases that only advance the counter still use up one call each, which spaces the
			// heavier cases apart.
			case 1:
				logoCounter++;
				break;

			case 2:

				Constants.CORNER_TOP_RIGHT_IMG.loadImage();
				Constants.CORNER_CENTER_LEFT_IMG.loadImage();
				Constants.CORNER_CENTER__MIDDLE_IMG.loadImage();
				Constants.SQUARE_GREEN_BUTTON.loadImage();
				Constants.SQUARE_GREEN_BUTTON_SEL.loadImage();
				Constants.CARD_IAP_IMG.loadImage();
				Constants.CARD_IMG.loadImage();
				Constants.CARD_BLACK.loadImage();
				Constants.PLUS_IMG.loadImage();

				logoCounter++;
				break;

			case 3:

				Constants.HUD_STRIP_BLUE_IMG.loadImage();
				Constants.FACEBOOK_ICON.loadImage();
				Constants.NOT_COMPLETE_ICON.loadImage();
				Constants.LEADERBOARD_ICON.loadImage();
				Constants.ACHIEVEMENT_ICON.loadImage();
				Constants.G_PLAY_SERVICES_ICON.loadImage();
				Constants.PRIVACY_IMAGE.loadImage();
				Constants.SOUND_OFF_ICON.loadImage();
				Constants.SOUND_ON_ICON.loadImage();
				Constants.FUN_AVTAR_ICON.loadImage();
				Constants.COUNTRY_VISE_AVTAR_ICON.loadImage();
				Constants.EXIT_ICON.loadImage();
				Constants.HUD_STRIP_GRAY_IMG.loadImage();
				Constants.SHOP_SMALL_ICON_IMG.loadImage();
				Constants.SHOP_MEDIUM_ICON_IMG.loadImage();
				Constants.SHOP_LARGE_ICON_IMG.loadImage();
				Constants.SHOP_SMALL_GEMS_IMG.loadImage();
				Constants.SHOP_MEDIUM_GEMS_IMG.loadImage();
				Constants.SHOP_premium_GEMS_IMG.loadImage();
				Constants.SHOP_combo_pack_IMG.loadImage();
				Constants.VIDEO_2X_REWARD.loadImage();
				logoCounter++;
				break;
			case 4:

				Constants.SHOP_EX_LARGE_GEMS_IMG.loadImage();
				Constants.SHOP_LARGE_GEMS_IMG.loadImage();
				Constants.SHOP_GEMS_CARD_IMG.loadImage();
				Constants.SHOP_FACEBOOK_LIKE_IMG.loadImage();
				Constants.SHOP_TAPJOY_IMG.loadImage();
				Constants.SHOP_REMOVE_ADDS_ICON_IMG.loadImage();
				Constants.POWER_CIRCLE.loadImage();
				Constants.SPEED_BOOST_BUTTON_VALUE_BAR.loadImage();
				Constants.HEART_IMG.loadImage();
				Constants.BACK_IMG.loadImage();
				Constants.VIDEO_IMG.loadImage();
				Constants.NON_REWARDED_VIDEO_IMG.loadImage();
				Constants.FB_LOGIN.loadImage();
				Constants.NEXT_IMG.loadImage();
				Constants.HOME_IMG.loadImage();
				Constants.PLAY_IMG.loadImage();
				Constants.CROSS_ICON.loadImage();
				Constants.CLOSE_ICON.loadImage();
				Constants.QUEST_COMPLETE_IMG.loadImage();

				logoCounter++;
				break;

			case 5:

				// This case reads QUEST_COMPLETE_IMG, CROSS_ICON, HEART_IMG, VIDEO_2X_REWARD and
				// COUNTRY_VISE_AVTAR_ICON, which cases 3 and 4 load, so it must stay after them.
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")
						|| Util.equalsIgnoreCase(Resources.getResDirectory(),
								"mres")) {
					// The "lres" and "mres" directories use arial for HUD numbers and every other
					// directory uses impact.
					Constants.HUD_NUMBER_FONT =  new GFont(0, "arial.ttf", ResortTycoonActivity.getInstance());
				} else {
					Constants.HUD_NUMBER_FONT = new GFont(0, "impact.ttf", ResortTycoonActivity.getInstance()); 
				}

				// Images drawn in place of these special characters
				Constants.HUD_NUMBER_FONT.setSpecialCharactorsInfo(
						
							new char[]{'@', '#','|','~','^','{','}','`','_','*',';'},

					new Bitmap[] {
						
							
								GraphicsUtil.getResizedBitmap(Constants.COIN_IMG.getImage(), Constants.COIN_IMG.getHeight() * 60 / 100, Constants.COIN_IMG.getWidth() * 60 / 100), 
								Constants.GEM_IMG.getImage(), 
								GraphicsUtil.getResizedBitmap(Constants.QUEST_COMPLETE_IMG.getImage(), Constants.QUEST_COMPLETE_IMG.getHeight() * 120 / 100 , Constants.QUEST_COMPLETE_IMG.getWidth() * 120 / 100), 
								Constants.CROSS_ICON.getImage(), 
								GraphicsUtil.getResizedBitmap(Constants.GEM_IMG.getImage(), Constants.GEM_IMG.getHeight() * 60 / 100, Constants.GEM_IMG.getWidth() * 60 / 100), 
								GraphicsUtil.getResizedBitmap(Constants.POWER_TROLLEY.getImage(), Constants.POWER_TROLLEY.getHeight() * 120 / 100, Constants.POWER_TROLLEY.getWidth() * 120 / 100), 
								GraphicsUtil.getResizedBitmap(Constants.SPEED_BOOST_BUTTON.getImage(), Constants.SPEED_BOOST_BUTTON.getHeight() * 120 / 100, Constants.SPEED_BOOST_BUTTON.getWidth() * 120 / 100),
								Constants.COIN_IMG.getImage(),
								Constants.COUNTRY_VISE_AVTAR_ICON.getImage(),
								Constants.HEART_IMG.getImage(),
								GraphicsUtil.getResizedBitmap(Constants.VIDEO_2X_REWARD.getImage(), Constants.VIDEO_2X_REWARD.getHeight() * 132 / 100, Constants.VIDEO_2X_REWARD.getWidth() * 132 / 100)});

				// Without a stored flag the start ad is disabled. A stored value must be a Boolean
				// or the cast fails.
				if(GlobalStorage.getInstance().getValue(startAddFlag) == null)
					canShowStartAdd = false;
				else
					canShowStartAdd = (Boolean)GlobalStorage.getInstance().getValue(startAddFlag);
				logoCounter++;
				break;

			case 6:
				logoCounter++;
				break;

			case 7:

				if (!Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					// This works on the font created in case 5, so it must stay after it. Half the
					// padding is added, for example 10 becomes 5, except in the "lres" directory.
					Constants.HUD_NUMBER_FONT.setExtraFontHeight(Constants.PADDING >> 1);
				}
				
				// Without a stored value the bonus level stays off.
				if(GlobalStorage.getInstance().getValue(bonusLevelKey) != null)
					isBonuslevelActivated = (Boolean)GlobalStorage.getInstance().getValue(bonusLevelKey);
				
				Constants.COMMUNICATION_FONT = new GFont(17, "arial.ttf", ResortTycoonActivity.getInstance());
				// Called for its side effect of creating the localized text instance before the
				// menus below load.
				LocalizedText.getInstance();		
		

				Constants.UNLOCKED_UNIT_IMG.loadImage();
				Constants.LOCKED_UNIT_IMG.loadImage();
				Constants.SMALL_LOCKED_UNIT_IMG.loadImage();

				logoCounter++;
				break;

			case 8:
				logoCounter++;
				break;

			case 9:

				// These menus load only after the fonts and shared images from the earlier cases
				// exist.
				HeroSelectionMenu.getInstance().loadContainer();	
				GooglePlayServicesMenu.getInstance().load();	
				DailyRewardScreen.getInstance().loadDailyRewardsContainer();
				
			Constants.G_PLAY_SERVICES_ICON_GREEN_WITH_REWARD.loadImage();	
				NotEnoughCoinClass.getInstance().load();
				
				logoCounter++;
				break;

			case 10:
				logoCounter++;
				break;

			case 11:
					logoCounter++;
				break;
			case 12:
				logoCounter++;
				break;
			case 13:
				logoCounter++;
				break;

			case 14:
				logoCounter++;
				break;

			case 15:
			logoCounter++;
				break;

			case 16:
			logoCounter++;
				break;
			case 17:
				logoCounter++;
				break;

			case 18:
				
				getInstance().showAdd();
				
				logoCounter++;
				break;
			
			case 19:

				System.out.println(" Screen Width:: "+Constants.SCREEN_WIDTH + " screen Height ::" +Constants.SCREEN_HEIGHT + " res Dir :: " + Resources.getResDirectory());
				
				// Keys and values are parallel arrays of 9 entries and are paired by position. The
				// "res" value is formatted like "1280 X 720".
				Analytics.logEventWithData("Game started",

					    new String[] { "user id", "game started date",
									   "Physical day","day gap",
									   "launch count","game day shop1","game day shop2",
									   "res"
					    			   ,"Country"},
					    new String[] { FlurryAnalyticsData.getInstance().getUserID(), FlurryAnalyticsData.getInstance().getgameStartingDate(),
					    	"" + FlurryAnalyticsData.getInstance().getPhysicalDay(),   "" + FlurryAnalyticsData.getInstance().getPhysicalDayGap(),
					    	"" + FlurryAnalyticsData.getInstance().getLaunchCounter(), "" + shopDay1,
					    	"" + shopDay2,
					    	Constants.SCREEN_WIDTH+ " X " +Constants.SCREEN_HEIGHT ,"" + localeInformation});
				
				logoCounter++;
				break;
			case 20:
				
			      // A failed load is only printed, so triggerAdGroup and triggerAdAnim can stay
			      // unset while loading goes on.
			      try
			      {
			      triggerAdGroup =  ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/triggerAds.clips", ResortTycoonActivity.getInstance()));
			      ImagePack imagePack = new ImagePack();
			      imagePack.load(GTantra.getFileByteData("/triggerAds.modules", ResortTycoonActivity.getInstance()), (int)(ImagePack.perY-100), (int)(ImagePack.perY-100));
			      triggerAdGroup.setImagePack(imagePack);
			      triggerAdGroup.port((int)(ImagePack.perX-100), (int)(ImagePack.perY-100));
			      triggerAdAnim = triggerAdGroup.getAnimation(1).clone();
			      triggerAdAnim.reset();
			      
			      }
			      catch (Exception e) {
					e.printStackTrace();
				}
								// A missing key and a stored -1 both mean no language has been
								// chosen yet: the shop is still loaded, and canvas state 2 is
								// shown with state 3 queued as the next one.
								if(GlobalStorage.getInstance().getValue("ResortlanguageSelected")==null)
								{
									 CurrencyShop.loadImages();
								      CurrencyShop.getInstance().load();
									LocalizedText.getInstance().setNextState(3);
									setCanvasState(2);
									LocalizedText.getInstance().setLanguageSelected(-1);
									// This break leaves the whole switch, so the lines after the
									// language check (isFromPreviewScreen and setIamge) run only
									// when a saved language exists.
									break;
								}
								else
								{
									int lang = (Integer)GlobalStorage.getInstance().getValue("ResortlanguageSelected");
									if (lang == -1)
									{
										 CurrencyShop.loadImages();
									      CurrencyShop.getInstance().load();
										LocalizedText.getInstance().setNextState(3);
										LocalizedText.getInstance().setLanguageSelected(-1);
										setCanvasState(2);
										
										break;
									}
									else
									{
										LocalizedText.getInstance().setLanguageSelected(
												lang);
										
										// Failures while updating old data are only printed, so
										// the shop, rewards and menus still load.
										try{
											updateOLD_DATA();
										}catch(Exception e)
										{
											e.printStackTrace();
										}
							
										 CurrencyShop.loadImages();
									        CurrencyShop.getInstance().load();
									        Rewards.initStaticValue();
										  getInstance().loadMenuAfterLanguageSelection();
										  loadMainMenuState();
									}
								}

				                isFromPreviewScreen = true;
				      getInstance().setIamge();
				break;
			default:
				break;
	}
	}
}
