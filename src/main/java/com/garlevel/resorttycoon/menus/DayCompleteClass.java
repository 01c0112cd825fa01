/*
 * Runs the end-of-day results screen. It shows a summary panel with the star rating, per-unit
 * sales and profit, an optional gem reward popup with confetti and a coin fly-out, and a list of
 * the other resorts' profits. setGameWinState fills the panel and saves the day. update, paint and
 * the pointer handlers then branch on the shared currentState, which moves from the win panel to
 * the gem reward and back, or into the other-hotel list. loadContainer must run before reset,
 * paint or update, because it builds the three containers and the effects they use. Leaving
 * through next, home or a resort change puts trolley stock back on the stands and switches the
 * canvas state.
 */
package com.garlevel.resorttycoon.menus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;

import com.garlevel.adssdk.Analytics;
import com.garlevel.effectengine.Effect;
import com.garlevel.facebook.FacebookManager;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.animation.EndAnimationLinearMoveOut;
import com.garlevel.miniframework.animation.StartAnimZoomOut;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.FlurryAnalyticsData;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.customisedMenu.GameWinCustomControl;
import com.garlevel.resorttycoon.menus.customisedMenu.GemsRewardCustomCtrlClass;
import com.garlevel.resorttycoon.menus.customisedMenu.OtherResortProfitCustCtrl;
import com.garlevel.resorttycoon.menus.customisedMenu.WinStarPlayer;
import com.garlevel.resorttycoon.menus.inapppurchase.ComboDealOfferButtonControl;
import com.garlevel.resorttycoon.menus.inapppurchase.IAPConstants;
import com.garlevel.resorttycoon.menus.inapppurchase.LimitedTimeOfferMenu;
import com.garlevel.resorttycoon.menus.inapppurchase.StarterPackMenu;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.hud.CoinCollection;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.server.ServerConstant;

import java.util.Arrays;
import java.util.Vector;

public class DayCompleteClass{
	/**
	 * The three values of currentState. paint, update and the pointer handlers each switch on
	 * them, and any other value makes those switches do nothing.
	 */
	private static final int STATE_WIN = 0;
	private static final int STATE_GEMS_REWRD = 1;
	private static final int STATE_OTHER_HOTEL_DETAILS = 2;
	public static boolean isDayCompleteRewared = false;
	
	/**
	 * Static, like _totalGems and the ad pool, so the value lives with the class rather than the
	 * singleton instance; only setCurrentState writes it.
	 */
	private static int currentState;
	/**
	 * Zeroed in setGameWinState; paint compares it with 15 before assigning an offer pack.
	 */
	private static int assignCounter;
	/**
	 * XP level captured by reset; setGemsRewardedState compares it with the current level to
	 * decide whether to open the XP upgrade popup.
	 */
	private static int currentXp;
	private static DayCompleteClass dayWin;
	private static Bitmap selectionBmp = null;
	/**
	 * Built from menu files by loadContainer; paint, update and the pointer handlers use them
	 * directly, so loadContainer has to run first.
	 */
	private ScrollableContainer gameWinContainer;
	private ScrollableContainer gemsRewadedContainer;
	private ScrollableContainer otherResortDetailContainer;
	
	/**
	 * Set once the star animation decides a gem reward is due. It moves update into
	 * STATE_GEMS_REWRD, keeps the popup painted and is cleared when the reward is claimed.
	 */
	private boolean isShowReward;
	/**
	 * Scratch list of unit identifiers in display order, rebuilt by setGameWinState.
	 */
	private Vector dummyVect = new Vector();
	/**
	 * Screen rectangle of control 2, refreshed on every paintWin call; paint uses winX to place
	 * the character image.
	 */
	private int whiteRayEffectX;
	private int whiteRayEffectY;
	private int winWidth;
	private int winHeight;
	private int winY;
	private int winX;
	/**
	 * Frames spent recycling confetti, and the flag that ends confetti once CONFITY_TIME has
	 * passed and every burst is over.
	 */
	private int confitiyCtr;
	private boolean resetConfitiy;
	/**
	 * Star bursts painted over controls 22 and 21 after the star animation.
	 */
	private Effect effect1, effect2;
	/**
	 * Three confetti bursts and their paint positions; element i of the vector pairs with row i of
	 * xy.
	 */
	private Vector confityEffect = new Vector();
	private int[][] xy = new int[3][2];

	/**
	 * Ids for the promo ad pool. KITCHEN_STOREY is 0, so it is the ad shown on a refill call, when
	 * randomAdId keeps the 0 set by setGameWinState.
	 */
	private static final int RESTAURANT_TYCOON = 1;
	private static final int MANCALA = 2;
	private static final int KITCHEN_STOREY = 0;
	/**
	 * Set when the gem reward is collected and cleared by reset.
	 */
	private boolean isClaimed=false;
	/**
	 * Press position on the trigger ad, compared with the release point to tell a tap from a drag.
	 */
	private int pointerPressedX, pointerPressedY;
	/**
	 * isShowPopupForSomtTime keeps the reward popup up after a claim. isShownGemsRewaedPopupctr
	 * counts update frames from the claim, and isEndAnimSet records that the popup's slide-out has
	 * been started.
	 */
	private boolean isShowPopupForSomtTime;
	public boolean isEndAnimSet=false;
	private int isShownGemsRewaedPopupctr;
	/**
	 * Gem total for the reward popup, computed in setGemsRewardedState and read by the claim
	 * handler to size the coin fly-out.
	 */
	private static int _totalGems;
	/**
	 * Set by event 5 from control 32. It gates the result strip, the star bursts, the trigger ad
	 * and that ad's hit area.
	 */
	private boolean isgameWinStarAnimOver;
	/**
	 * Copy of the leaderboard icon at 90% size, made once and kept across loads.
	 */
	private Bitmap leaderBoard = null;
	private ComboDealOfferButtonControl comboDealButton = new ComboDealOfferButtonControl();
	/**
	 * showComboPack asks paint to pick an offer pack. isAssign stops that from happening more than
	 * once until setGameWinState clears both.
	 */
	private boolean showComboPack;
	private boolean isAssign;
	 private Paint paintWithBlueOuterTint = new Paint();
		/**
		 * Recomputed on each STATE_WIN update; true only if every star player has finished.
		 */
		boolean isAllComplete = true;
	 /**
	  * Next free slot in the other-resort list, restarted at 0 by setGameWinState.
	  */
	 static int otherHotelCtrlindex = 0;
	 /**
	  * Makes the reward decision run once per win screen, since both control 21 and control 22
	  * report event 5. It must also be set before the combo pack is offered when there is no
	  * reward.
	  */
	 private boolean isAssignRewardContainer;
	 /**
	  * Rebuilt by each noVideoAdAvialable call; the dialog's listeners dismiss it through this
	  * field.
	  */
	 public AlertDialog myVideoDialogBox;
	 
	 // the first call fills the pool, later calls draw and remove one ad id from it
	 private void resetAds() {
			// The pool holds three ids, so four calls in a row go: refill, draw, draw, draw. The
			// fifth call finds the pool empty and refills it. A refill call leaves randomAdId
			// untouched.
			if (otherGameAdsArray.size() == 0) {
				otherGameAdsArray.add(KITCHEN_STOREY);
				otherGameAdsArray.add(RESTAURANT_TYCOON);
				otherGameAdsArray.add(MANCALA);
			} else {
				// Picks a random position among the ids left and removes that id, so no id repeats
				// until the pool is empty.
				int adVetorIndex = Util.getRandomNumber(0,
						otherGameAdsArray.size() - 1);
				randomAdId = otherGameAdsArray.elementAt(adVetorIndex);
				otherGameAdsArray.removeElementAt(adVetorIndex);
			}
		}
	private DayCompleteClass() {
	}
	/**
	 * Static, so the draw order carries across win screens for the life of the process.
	 */
	private static Vector<Integer> otherGameAdsArray = new Vector<Integer>();
	private static int randomAdId;

	/**
	 * Creates the single instance lazily; the private constructor leaves this as the only way to
	 * get one.
	 */
	static public DayCompleteClass getInstance() {
		if (dayWin == null) {
			dayWin = new DayCompleteClass();
		}
		return dayWin;
	}

	/**
	 * Builds everything the screen draws. The resized leaderboard icon comes first, because
	 * loadGameWinContainer registers it as image resource 7. Then come the three containers, the
	 * effects and the per-unit controls. reset, paint and update use the effects and containers
	 * made here, so this must run before them.
	 */
	public void loadContainer() {
		if(leaderBoard==null){
			leaderBoard =  GraphicsUtil.getResizedBitmap(Constants.LEADERBOARD_ICON.getImage(), (Constants.LEADERBOARD_ICON.getHeight()*90)/100, (Constants.LEADERBOARD_ICON.getWidth()*90)/100);
		}
		loadGameWinContainer();
		loadGemsRewardedContainer();
		loadOtherDetailContainer();
		OtherResortProfitCustCtrl.load();
		GameProgressReview.getInstance().load();
		
		try {
			// A failure is only logged, which leaves that effect field null for reset and
			// paintWin.
			effect1 = ResortTycoonCanvas.getInstance().starEffects
					.createEffect(3);
			effect2 = ResortTycoonCanvas.getInstance().starEffects
					.createEffect(3);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Cleared first so a reload does not stack extra bursts. One burst is made per row of xy,
		// and reset reads them by that index.
		confityEffect.removeAllElements();
		for (int i = 0; i < xy.length; i++) {
			try {
				Effect effect = ResortTycoonCanvas
						.getInstance().starEffects.createEffect(4);
				effect.reset();
				confityEffect.add(effect);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Container 28 holds the WinStarPlayer children that draw the earned stars.
		for (int i = 0; i < ((Container) com.garlevel.miniframework.Util.findControl(gameWinContainer, 28)).getSize(); i++) {
			((WinStarPlayer) ((Container) com.garlevel.miniframework.Util.findControl(gameWinContainer, 28)).getChild(i)).load();
		}
		for (int i = 0; i < ((Container) com.garlevel.miniframework.Util.findControl(gameWinContainer, 28)).getSize(); i++) {
			((WinStarPlayer) ((Container) com.garlevel.miniframework.Util.findControl(gameWinContainer, 28)).getChild(i)).load();
		}
		// Container 4 holds one GameWinCustomControl per unit, keyed by identifiers 156 to 162; a
		// child with any other identifier is left unloaded.
		Container container = (Container)com.garlevel.miniframework.Util.findControl(gameWinContainer, 4);
		for (int i = 0; i < container.getSize(); i++) {
			GameWinCustomControl gameWinCustCtrl = ((GameWinCustomControl) container  .getChild(i));
			switch (gameWinCustCtrl.getIdentifier()) {
			case 156:
				gameWinCustCtrl.load();
				break;
			case 157:
				gameWinCustCtrl.load();
				 break;
			case 158:
				 gameWinCustCtrl.load();
				 break;
			case 159:
				// For restaurant ids 2 and 3, control 159 is hidden and left out of its parent's
				// size calculation so the row closes up; every other id loads it.
				if(( ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3)){
					gameWinCustCtrl.setVisible(false);gameWinCustCtrl. setSkipParentWrapSizeCalc(true);
				}else
				gameWinCustCtrl.load();
				break;
			case 160:
				// Control 160 is the reverse: it is loaded only for restaurant ids 1 and 3 and
				// hidden otherwise.
				if(( ResortTycoonCanvas.getRestaurantID() == 1 || ResortTycoonCanvas.getRestaurantID() == 3))
					gameWinCustCtrl.load();
				else{
					gameWinCustCtrl.setVisible(false);gameWinCustCtrl. setSkipParentWrapSizeCalc(true);
				}
				break;
			case 161:
				gameWinCustCtrl.load();
				break;
			case 162:
				gameWinCustCtrl.load();
				break;
			}
		}
	 	// The combo offer button sits below the XP background. For example, a 40 px XP image and
	 	// PADDING 10 give comboY = 40 + 20 = 60.
	 	int scaleValue = Util.getScaleValue(2, Constants.yScale);
		int comboY;
	     comboY = Constants.XP_BG_IMG.getHeight()
					+ (Constants.PADDING << 1);
		comboDealButton.load(scaleValue, comboY );
	 }

	 /**
	  * Reads the other-resort profit menu sized to the screen. Its only handled event is event 4
	  * from control 7, which plays a sound and returns to STATE_WIN.
	  */
	 private void loadOtherDetailContainer() {
	        try {
	        	 
	        	 otherResortDetailContainer = com.garlevel.miniframework.Util
	     				.loadContainer(GTantra.getFileByteData("/otherResortProfit.menuex", ResortTycoonActivity.getInstance()),
	     						320, 240, Constants.SCREEN_WIDTH,
	     						Constants.SCREEN_HEIGHT, true);
	        	
	        	 otherResortDetailContainer
							.setEventManager(new EventManager() {

								@Override
								public void event(Event event) {
									switch (event.getEventId()) {
									
									case 4: {
										switch (event.getSource().getId()) {
										case 7: {
											SoundManager.getInstance().playSound(5);
											setCurrentState(STATE_WIN);
											break;
										}

										
										}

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
	 * Leaves the results screen for another resort, settling the trolley and bonus stock first. If
	 * the map reports it was opened from the win screen, the canvas simply goes to state 7.
	 * Otherwise the current resources are unloaded, the restaurant id is changed, the resort's
	 * background track is chosen and the canvas moves to state 22.
	 */
	public void cheangeResort(int resortID) {
		setCurrentStateInfoAndLoadNextState();
		ResortTycoonEngine.isFromWinScreen = true;
		if (Map.getInstance().isIsFromWinScreen()) {
			ResortTycoonCanvas.getInstance().setCanvasState(7);

		} else {
			ResortTycoonEngine.getInstance().unloadResourcesWitoutCounter();
			Map.changeRestorantID(resortID);
			ResortTycoonCanvas.isPlaySplash = false;
			ResortTycoonCanvas.isPlaybg = false;
			ResortTycoonCanvas.isPlaySpecificBg = true;
			Log.v("Sound ", "Map class");
			// Restaurant ids 0 to 3 map to sound indices 0, 30, 31 and 32; any other id keeps the
			// previous bgSoundIndex.
			switch(ResortTycoonCanvas.getRestaurantID()){
			case 0: ResortTycoonCanvas.bgSoundIndex = 0;
			break;
			case 1: ResortTycoonCanvas.bgSoundIndex = 30;
			break;
			case 2: ResortTycoonCanvas.bgSoundIndex = 31;
			break;
			case 3: ResortTycoonCanvas.bgSoundIndex = 32;
			break;
			}
			
			ResortTycoonCanvas.getInstance().setCanvasState(22);
		}
	}

	
	/**
	 * Resource slots 3 and 6 held other images while loadGameWinContainer ran, so they are set
	 * again here before the reward menu file is read.
	 */
	private void loadGemsRewardedContainer() {
		ResourceManager.getInstance().setFontResource(0,
				Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setFontResource(1,
				Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setImageResource(3,
				Constants.GREEN_BUTTON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(6,
				Constants.GREEN_BUTTON_IMG_SEL.getImage());
		try {
			gemsRewadedContainer = com.garlevel.miniframework.Util.loadContainer(GTantra
					.getFileByteData("/perfectionReward.menuex", ResortTycoonActivity.getInstance()), 320, 240,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
					true);
			gemsRewadedContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// Events 0 and 4 are handled alike. update queues event 0 with control 34 as
					// its source, so that event never passes the id 36 check; only activating
					// control 36 claims the reward.
					switch (event.getEventId()) {

					case 0:
					case 4: {

						if (event.getSource().getId() == 36) {
							
							// The claim control is hidden and disabled at once so a second
							// activation cannot award the gems twice.
							event.getSource().setVisible(false);
							event.getSource().setSelectable(false);
							// The coins start at the horizontal centre of control 32's top edge
							// and fly to the HUD gem bar. With control 32 at x 100 and 80 px wide,
							// they start at x 140.
							CoinCollection coinCollection = new CoinCollection(5,
									_totalGems);
							
							coinCollection.init(
									com.garlevel.miniframework.Util.getActualX(com.garlevel.miniframework.Util.findControl(
											gemsRewadedContainer, 32))
											+ (com.garlevel.miniframework.Util.findControl(
													gemsRewadedContainer, 32)
													.getWidth() >> 1),
											com.garlevel.miniframework.Util.getActualY(com.garlevel.miniframework.Util.findControl(
													gemsRewadedContainer, 32)),
											Hud.getInstance().getGemsbarX(),
											Hud.getInstance().getGemsBarY());
							coinCollection
									.initBlast(Customer
											.makeBlastOfType(
													com.garlevel.miniframework.Util.getActualX(com.garlevel.miniframework.Util
															.findControl(
																	gemsRewadedContainer, 32))
															+ (com.garlevel.miniframework.Util.findControl(
																	gemsRewadedContainer, 32)
																	.getWidth() >> 1),
													com.garlevel.miniframework.Util.getActualY(com.garlevel.miniframework.Util
															.findControl(
																	gemsRewadedContainer, 32)), 0,
													1));
							coinCollection
									.initStar(
											com.garlevel.miniframework.Util.getActualX(com.garlevel.miniframework.Util.findControl(
													gemsRewadedContainer, 32))
													+ (com.garlevel.miniframework.Util.findControl(
															gemsRewadedContainer, 32)
															.getWidth() >> 1),
											com.garlevel.miniframework.Util.getActualY(com.garlevel.miniframework.Util.findControl(
													gemsRewadedContainer, 32)));

							// The HUD takes over the fly-out. The popup then switches from waiting
							// to timed: clearing isShowReward, setting isShowPopupForSomtTime and
							// zeroing the counter starts update's countdown to the slide-out.
							Hud.getInstance().addRewards(coinCollection);
							isShowReward = false;
							// Raises the server save flag, and the reward is marked claimed
							// through setClaimed.
							ServerConstant.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API=true;
							isShowPopupForSomtTime = true;
							isEndAnimSet=false;
							isShownGemsRewaedPopupctr=0;
							
							DayCompleteClass.this.setClaimed(true);
							SoundManager.getInstance().playSound(3);
						}

						break;
					}
					// Event 6 from control 34 closes the popup. All popup flags and the reward
					// flags are cleared, and the screen goes back to STATE_WIN with the combo
					// offer allowed.
					case 6: {
						if (event.getSource().getId() == 34) {
							isEndAnimSet=false;
							isShownGemsRewaedPopupctr=0;
							isShowPopupForSomtTime = false;
							GemsRewardCustomCtrlClass.setisGetBothReward(false, false);
							setCurrentState(STATE_WIN);
							showComboPack = true;
						}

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
	 * Loads the two images the menu needs, fills resource slots 0 to 11 except slot 9, and reads
	 * the results menu. If a Facebook token is present and unexpired, or a share has completed,
	 * control 41's icon is switched at once through updateGameWinContainer.
	 */
	private void loadGameWinContainer() {
		Constants.D_NEXT_IMG.loadImage();
		Constants.D_VIDEO_IMG.loadImage();
		ResourceManager.getInstance().setFontResource(0,
				Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setFontResource(1,
				Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setImageResource(0,
				Constants.MENU_SQUARE_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(1,
				Constants.HOME_IMG.getImage());
		ResourceManager.getInstance().setImageResource(2,
				Constants.NEXT_IMG.getImage());
		ResourceManager.getInstance().setImageResource(3,
				Constants.LEVEL_WIN_STRIP2_IMG.getImage());
		ResourceManager.getInstance().setImageResource(4,
				Constants.STAR_BLACK_IMG.getImage());
		ResourceManager.getInstance().setImageResource(5,
				Constants.VIDEO_IMG.getImage());
		ResourceManager.getInstance().setImageResource(6,
				Constants.FB_LOGIN.getImage());
		ResourceManager.getInstance().setImageResource(7,
				leaderBoard);
		ResourceManager.getInstance().setImageResource(8,
				Constants.BLUE_BUTTON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(10,
				Constants.GAME_GRAPH_ICON.getImage());
		ResourceManager.getInstance().setImageResource(11,
				Constants.MENU_SQUARE_BUTTON_PRESSED.getImage());
		
		try {
			gameWinContainer = com.garlevel.miniframework.Util.loadContainer(GTantra
					.getFileByteData("/dayComplete.menuex", ResortTycoonActivity.getInstance()), 320, 240,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
					true);

			AccessToken accessToken = AccessToken.getCurrentAccessToken();
			
			if((accessToken != null && !accessToken.isExpired()) || FacebookManager.isShearCompleted){
				updateGameWinContainer();
			}
	        
			gameWinContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// Event 4 is dispatched on the source control's id; event 5 comes from the
					// star and reward controls.
					switch (event.getEventId()) {

					case 4: {
						
						switch (event.getSource().getId()) {
						
						// Controls 25 and 46 both move on to the next day. The trolley upgrade is
						// restored first. If the rate-us prompt is available it is posted to the
						// UI handler, and setNextLevel is not called on that path; otherwise
						// setNextLevel runs directly. The HUD is cleared in both cases.
						case 25:
						case 46: {
							Trolley.getInstance().setTrolleyUpgrade(ResortTycoonCanvas.getTrolleyUpgrade());
							if (RateUs.getInsance().isRateUsAvailable()) {
								 GameActivity.getHandler().post(new Runnable() {
									    @Override
									    public void run() {
									        try {
									        	RateUs.getInsance().doYouLike();
											} catch (Exception e) {
											}
									    }
									});
							 }
							 else {
								 setNextLevel();
							}
							Hud.getInstance().removeAllElements();
							SoundManager.getInstance().playSound(3);
							
							break;
							}
						// Control 40 shares to Facebook when the current access token is valid;
						// otherwise it starts a login that asks only for the public profile. Any
						// exception is logged.
						case 40: {
							
							SoundManager.getInstance().playSound(3);
							
							try{
								 AccessToken accessToken = AccessToken.getCurrentAccessToken();
						 		  
						 			if(accessToken != null && !accessToken.isExpired()){
						 				FacebookManager.getInstance().newFBShare();
						 			}else{
						 				LoginManager.getInstance().logInWithReadPermissions(GameActivity.getInstance(), Arrays.asList("public_profile"));
						 				
						 			}
						 			 
							}catch(Exception x){x.printStackTrace();}
							
							break;
							}

						// Control 43 logs a graph click, resets the progress review and switches
						// the canvas to state 20.
						case 43: {
							
							if(ResortTycoonEngine.isBonusLevelStart()){
								Analytics.logEventWithData(
								"Graph Clicked",
								new String[] { "user id", "launch count","game day" },
								new String[] {
										FlurryAnalyticsData.getInstance()
												.getUserID(),
										FlurryAnalyticsData.getInstance()
												.getLaunchCounter() + "",
										ResortTycoonCanvas.getcurrentRestorant()
										.getCuranetDay()
				+ "" });
							}
							else
							{
								Analytics.logEventWithData(
								"Graph Clicked",
								new String[] { "user id", "launch count","game day" },
								new String[] {
										FlurryAnalyticsData.getInstance()
												.getUserID(),
										FlurryAnalyticsData.getInstance()
												.getLaunchCounter() + "",
										ResortTycoonCanvas.getcurrentRestorant()
										.getCuranetDay()
				+ "" });
							}
							SoundManager.getInstance().playSound(3);
							
							GameProgressReview.getInstance().reset();
							ResortTycoonCanvas.getInstance().setCanvasState(20);
							
							break;
							}
						
						// Control 35 logs the leaderboard tap. It then either starts a Google
						// sign-in or, when already signed in, resets the Google Play menu and
						// opens canvas state 21. The sign-in reward popup shows only while
						// isSignInSuccesFull is false, and that flag is then set, so the popup
						// appears once.
						case 35: {

							Analytics.logEventWithData(
									"V-Screen Leaderboard",
									new String[] { "user id", "launch count",
											"game day","Session Days" },
									new String[] {
											FlurryAnalyticsData.getInstance()
													.getUserID(),
											FlurryAnalyticsData.getInstance()
													.getLaunchCounter() + "",
											ResortTycoonCanvas.getcurrentRestorant()
													.getCuranetDay()
													+ "",
											FlurryAnalyticsData.getInstance()
													.getSessionDays() + ""});

							SoundManager.getInstance().playSound(3);
		
							try {

								if (!GameActivity.getInstance().isSignedIn()) {
									GameActivity.getInstance().beginUserInitiatedSignIn();
								} else {
									GooglePlayServicesMenu.getInstance()
											.reset();

									ResortTycoonCanvas
											.getInstance()
											.setCanvasState(21);
									if (GameActivity.getInstance().isSignedIn()
											&& GooglePlayServicesMenu
													.getInstance()
													.isSignInSuccesFull() == false) {
										GooglePlayServicesMenu.getInstance()
												.showRewardPopup(true);
										GooglePlayServicesMenu.getInstance()
												.setSignInSuccesFull(true);
										resetGooglePlaySignInButton();
									}

								}

							} catch (Exception e) {
								e.printStackTrace();
							}

							break;
						}
						// Control 47 asks the activity to show the double-reward popup.
						case 47:{
							GameActivity.getInstance().doubleRewardDialog_showPopUp(true);
							break;
						}
						
						// Control 44 opens the other-resort profit list over the results.
						case 44: {
							
							SoundManager.getInstance().playSound(3);
							
							setCurrentState(STATE_OTHER_HOTEL_DETAILS);
							break;
						}
						// Control 45 opens the store page of the game picked by setGameWinState's
						// ad draw. The market link is tried first. If no app can handle it,
						// startActivity throws and the same page is opened over https.
						case 45: {
							switch (randomAdId) {
							case KITCHEN_STOREY:
								try {
								    ResortTycoonActivity
										.getInstance()
										.startActivity(
												new Intent(
														Intent.ACTION_VIEW,
														Uri.parse("market://details?id=com.garlevel.kitchenstory")));
								} catch (Exception e) {
								    ResortTycoonActivity
										.getInstance()
										.startActivity(
												new Intent(
														Intent.ACTION_VIEW,
														Uri.parse("https://play.google.com/store/apps/details?id=com.garlevel.kitchenstory")));
								}
								break;
							case RESTAURANT_TYCOON:
								try {
								    ResortTycoonActivity
										.getInstance()
										.startActivity(
												new Intent(
														Intent.ACTION_VIEW,
														Uri.parse("market://details?id=com.garlevel.restauranttycoon")));
								} catch (Exception e) {
								    ResortTycoonActivity
										.getInstance()
										.startActivity(
												new Intent(
														Intent.ACTION_VIEW,
														Uri.parse("https://play.google.com/store/apps/details?id=com.garlevel.restauranttycoon")));
								}
								break;
							case MANCALA:
								try {
								    ResortTycoonActivity
										.getInstance()
										.startActivity(
												new Intent(
														Intent.ACTION_VIEW,
														Uri.parse("market://details?id=com.garlevel.mancala")));
								} catch (Exception e) {
								    ResortTycoonActivity
										.getInstance()
										.startActivity(
												new Intent(
														Intent.ACTION_VIEW,
														Uri.parse("https://play.google.com/store/apps/details?id=com.garlevel.mancala")));
								}
								break;

							}
							break;
						}
						}
						break;
					}
					
					// Event 5 from control 32 marks the end of the intro. The stars are rearmed
					// for the day's rating, and controls 21 and 22 are shown with a ten-step zoom.
					case 5: {
						if (event.getSource().getId() == 32) {
							for (int i = 0; i < ((Container) com.garlevel.miniframework.Util.findControl(
									gameWinContainer, 28)).getSize(); i++) {
								WinStarPlayer child = (WinStarPlayer) ((Container) com.garlevel.miniframework.Util
										.findControl(gameWinContainer, 28))
										.getChild(i);
								// Earned stars chain to the star before them so they play in turn.
								// For example, with 2 stars, child 0 starts alone, child 1 follows
								// child 0, and child 2 is reset unlit.
								if (i < ResortTycoonEngine
										.getTotalStarPerlevel()) {
									if (i == 0) {
										child.reset(true, null, true);

									} else {
										child.reset(true,
												(WinStarPlayer) ((Container) com.garlevel.miniframework.Util
														.findControl(
																gameWinContainer,
																28)).getChild(i-1),
														true);
									}

								} else {
									child.reset(false, null, false);
								}

							}
							isgameWinStarAnimOver=true;
							com.garlevel.miniframework.Util.findControl(
									gameWinContainer, 21)
									.setVisible(true);
							StartAnimZoomOut zoompulse = new StartAnimZoomOut();
							zoompulse.setSteps(10);
							zoompulse.registerControl(com.garlevel.miniframework.Util.findControl(
									gameWinContainer, 21));
							zoompulse.reset();
							com.garlevel.miniframework.Util.findControl(
									gameWinContainer, 21)
									.setStartAnimation(zoompulse);
							
							com.garlevel.miniframework.Util.findControl(
									gameWinContainer, 22)
									.setVisible(true);
							StartAnimZoomOut zoompulse_1 = new StartAnimZoomOut();
							zoompulse_1.setSteps(10);
							zoompulse_1.registerControl(com.garlevel.miniframework.Util.findControl(
									gameWinContainer, 22));
							zoompulse_1.reset();
							com.garlevel.miniframework.Util.findControl(
									gameWinContainer, 22)
									.setStartAnimation(zoompulse_1);
						}
						// Both controls report event 5, so the reward decision runs only for
						// whichever arrives first.
						if ((event.getSource().getId() == 21 || event
								.getSource().getId() == 22) && !isAssignRewardContainer) {
							isAssignRewardContainer = true;
							
							// A reward needs 100 happiness or every expected customer served. On a
							// bonus level only happiness counts, so when only the customer target
							// was met no gems are set.
							if (ResortTycoonEngine.getInstance()
									.getCustomerhappiness() >= 100
									|| CustomerGenerateion
											.getActualCustomerInHotel() >= CustomerGenerateion
											.getInstance()
											.getMaxCustomerCountePerLevel()) {

								SoundManager.getInstance().playSound(7);
								if (ResortTycoonEngine.isBonusLevelStart()) {
									if (ResortTycoonEngine.getInstance()
											.getCustomerhappiness() >= 100) {
										GemsRewardCustomCtrlClass
												.setisGetBothReward(false, true);
										isShowReward = true;
									} else {
										GemsRewardCustomCtrlClass
												.setisGetBothReward(false, false);
									}
									
								} else {
									// Off bonus levels, the flags record which targets were met,
									// serve-all first and happiness second. Both targets give
									// (true, true), happiness only gives (false, true), and
									// customers only gives (true, false). Each case sets
									// isShowReward, and the result is logged.
									if (ResortTycoonEngine.getInstance()
											.getCustomerhappiness() >= 100
											&& CustomerGenerateion
													.getActualCustomerInHotel() >= CustomerGenerateion
													.getInstance()
													.getMaxCustomerCountePerLevel()) {
										GemsRewardCustomCtrlClass
												.setisGetBothReward(true, true);
										isShowReward = true;
										
									} else if (ResortTycoonEngine.getInstance()
											.getCustomerhappiness() >= 100) {
										GemsRewardCustomCtrlClass
												.setisGetBothReward(false, true);
										isShowReward = true;
									} else if (CustomerGenerateion
											.getActualCustomerInHotel() >= CustomerGenerateion
											.getInstance()
											.getMaxCustomerCountePerLevel()) {
										GemsRewardCustomCtrlClass.setisGetBothReward(true, false);
										isShowReward = true;
									} else {
										GemsRewardCustomCtrlClass
												.setisGetBothReward(false, false);
									}
									
									Analytics.logEventWithData("Perfection rewarded",
											new String[] { "user id",
													"launch count", "game day",
													"shop id",
													"customer rewarded",
													"popularity rewarded" },
											new String[] {
													FlurryAnalyticsData
															.getInstance()
															.getUserID(),
													FlurryAnalyticsData
															.getInstance()
															.getLaunchCounter()
															+ "",
													ResortTycoonCanvas
															.getcurrentRestorant()
															.getCuranetDay()
															+ "",
													ResortTycoonCanvas
															.getRestaurantID()
															+ "",
													GemsRewardCustomCtrlClass
															.isIsServeAllCustString()
														
															+ "",
													GemsRewardCustomCtrlClass
															.isIs100Per_HappinessString()
														
															+ "" });

								}

							}

						}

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
	 * Same path as onHomePressed, with WIN_SCREEN_SAVE_DATA raised after the canvas switch.
	 */
	public void onHomePressed_Complusory() {
			ResortTycoonCanvas.getInstance().setFromInGame(true);

			Analytics.logEventWithData(
					"V-Screen Home Button",
					new String[] { "user id", "launch count", "game day","Session Days" },
					new String[] {
							FlurryAnalyticsData.getInstance().getUserID(),
							FlurryAnalyticsData.getInstance()
									.getLaunchCounter() + "",
							ResortTycoonCanvas.getcurrentRestorant()
									.getCuranetDay() + "" ,FlurryAnalyticsData.getInstance()
									.getSessionDays() + ""});

			setCurrentStateInfoAndLoadNextState();
			Trolley.getInstance().setTrolleyUpgrade(ResortTycoonCanvas.getTrolleyUpgrade());
			Hud.getInstance().removeAllElements();

			ResortTycoonCanvas.getInstance().setCanvasState(7);

			ServerConstant.WIN_SCREEN_SAVE_DATA=true;
	}

	/**
	 * Logs the home tap, settles the trolley and bonus stock, clears the HUD and switches the
	 * canvas to state 7.
	 */
	public void onHomePressed() {
			ResortTycoonCanvas.getInstance().setFromInGame(true);

			Analytics.logEventWithData(
					"V-Screen Home Button",
					new String[] { "user id", "launch count", "game day","Session Days" },
					new String[] {
							FlurryAnalyticsData.getInstance().getUserID(),
							FlurryAnalyticsData.getInstance()
									.getLaunchCounter() + "",
							ResortTycoonCanvas.getcurrentRestorant()
									.getCuranetDay() + "" ,
									FlurryAnalyticsData.getInstance()
									.getSessionDays() + ""});

			setCurrentStateInfoAndLoadNextState();
			Trolley.getInstance().setTrolleyUpgrade(ResortTycoonCanvas.getTrolleyUpgrade());
			Hud.getInstance().removeAllElements();

			ResortTycoonCanvas.getInstance().setCanvasState(7);
	}
	
	/**
	 * Leaves the results for the next day: logs the tap, turns ads off, restores the XP bar,
	 * returns trolley items to their stands, restores stock on a bonus level, clears the bonus
	 * flag and the trolley, and sets engine state -1 and canvas state 5. Unlike
	 * setCurrentStateInfoAndLoadNextState, it returns trolley items even on a bonus level, where
	 * the stored stock then overwrites them, and it plays no sound.
	 */
	public void setNextLevel() {

		Analytics.logEventWithData(
				"V-Screen Next Button",
				new String[] { "user id", "launch count", "game day","Session Days" },
				new String[] { FlurryAnalyticsData.getInstance().getUserID(),
						FlurryAnalyticsData.getInstance().getLaunchCounter()
								+ "",
						ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()
								+ "" ,
								FlurryAnalyticsData.getInstance()
								.getSessionDays() + ""});

		GameActivity.disableAdvertise();
		// Centres the two XP strips on XP_BAR_X: strips 100 px and 60 px wide give XP_BAR_X - 80.
		// setGameWinState had pushed them to the right screen edge.
		Hud.getInstance().setpbarX(
				Hud.XP_BAR_X
						- ((Constants.HUD_STRIP_XP_IMG1.getWidth() + Constants.HUD_STRIP_XP_IMG2.getWidth()) >> 1) );
		// items still on the trolley go back to their stands
		if(!Trolley.getInstance().isTrolleyEmpty()){
			for(int j=0;j<Trolley.getInstance().getTrollyObject().size();j++){
				TrollyItems trolleyItem = (TrollyItems) Trolley.getInstance().getTrollyObject().elementAt(j);
				// Each item adds one unit to the stand for its type (10, 4, 13, 8, 6 or 12). Items
				// of any other type are cleared with the trolley and restock nothing.
				if(trolleyItem.getItemType() == 10){
					MagzineStand.getInstance().setCurrentStockCount(MagzineStand.getInstance().getCurrentStockCount()+1);
				}else if(trolleyItem.getItemType() == 4){
					ColdDrinkORSoftieStand.getInstance().setCurrentStockCount(ColdDrinkORSoftieStand.getInstance().getCurrentStockCount()+1);
				}else if(trolleyItem.getItemType() == 13){
					MocktailCounter.getInstance().setCurrentStockCount(MocktailCounter.getInstance().getCurrentStockCount()+1);
				}else if(trolleyItem.getItemType() == 8){
					Kitchen.getInstance().getSandwichStand().setCurrentStockCount(Kitchen.getInstance().getSandwichStand().getCurrentStockCount()+1);
				}else if(trolleyItem.getItemType() == 6){
					Kitchen.getInstance().getGreenSaladStand().setCurrentStockCount(Kitchen.getInstance().getGreenSaladStand().getCurrentStockCount()+1);
				}else if(trolleyItem.getItemType() == 12){
					SwimmingCostumeStand.getInstance().setCurrentStockCount(SwimmingCostumeStand.getInstance().getCurrentStockCount()+1);
				}
				
			}
		}
	// A bonus level ends by restoring every stand to the stock stored for the resort. The indices
	// are 0 sandwich, 1 salad, 2 cold drink, 3 magazine, 4 costume, 5 mocktail and 6 newspaper.
	if(ResortTycoonEngine.isBonusLevelStart())
	{
		MagzineStand.getInstance().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[3]);
		NewsPaperStand.getInstance().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[6]);
		ColdDrinkORSoftieStand.getInstance().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[2]);
		SwimmingCostumeStand.getInstance().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[4]);
		Kitchen.getInstance().getGreenSaladStand().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[1]);
		Kitchen.getInstance().getSandwichStand().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[0]);
		MocktailCounter.getInstance().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[5]);
	}
	// Cleared only after the check above, which reads it.
	ResortTycoonEngine.setBonusLevelStart(false); 
		Trolley.getInstance().removeAllElements();
		ResortTycoonEngine.setEngineState(-1);
		ResortTycoonCanvas.getInstance().setCanvasState(5);
	}

	/**
	 * Exit work shared by home and resort changes. It restores the XP bar, puts trolley items back
	 * only off bonus levels, restores stored stock on bonus levels, clears the bonus flag and the
	 * trolley, and plays a click sound.
	 */
	private void setCurrentStateInfoAndLoadNextState() {
		Hud.getInstance().setpbarX(
				Hud.XP_BAR_X
						- ((Constants.HUD_STRIP_XP_IMG1.getWidth() + Constants.HUD_STRIP_XP_IMG2.getWidth()) >> 1) );
		if(!Trolley.getInstance().isTrolleyEmpty()){
			if(!ResortTycoonEngine.isBonusLevelStart())	
				for(int j=0;j<Trolley.getInstance().getTrollyObject().size();j++){
				TrollyItems trolleyItem = (TrollyItems) Trolley.getInstance().getTrollyObject().elementAt(j);
				if(trolleyItem.getItemType() == 10){
					MagzineStand.getInstance().setCurrentStockCount(MagzineStand.getInstance().getCurrentStockCount()+1);
				}else if(trolleyItem.getItemType() == 4){
					ColdDrinkORSoftieStand.getInstance().setCurrentStockCount(ColdDrinkORSoftieStand.getInstance().getCurrentStockCount()+1);
				}else if(trolleyItem.getItemType() == 13){
					MocktailCounter.getInstance().setCurrentStockCount(MocktailCounter.getInstance().getCurrentStockCount()+1);
				}else if(trolleyItem.getItemType() == 8){
					Kitchen.getInstance().getSandwichStand().setCurrentStockCount(Kitchen.getInstance().getSandwichStand().getCurrentStockCount()+1);
				}else if(trolleyItem.getItemType() == 6){
					Kitchen.getInstance().getGreenSaladStand().setCurrentStockCount(Kitchen.getInstance().getGreenSaladStand().getCurrentStockCount()+1);
				}else if(trolleyItem.getItemType() == 12){
					SwimmingCostumeStand.getInstance().setCurrentStockCount(SwimmingCostumeStand.getInstance().getCurrentStockCount()+1);
				}
			}
		}
		
		if(ResortTycoonEngine.isBonusLevelStart())
		{
			MagzineStand.getInstance().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[3]);
			NewsPaperStand.getInstance().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[6]);
			ColdDrinkORSoftieStand.getInstance().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[2]);
			SwimmingCostumeStand.getInstance().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[4]);
			Kitchen.getInstance().getGreenSaladStand().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[1]);
			Kitchen.getInstance().getSandwichStand().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[0]);
			MocktailCounter.getInstance().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[5]);
		}
		ResortTycoonEngine.setBonusLevelStart(false); 
			Trolley.getInstance().removeAllElements();
			SoundManager.getInstance().playSound(3);
	}

	/**
	 * Every state draws the results panel first. The gem popup and the other-resort list go on top
	 * of it, behind a gradient. The character portrait, the trigger ad and the combo-offer check
	 * follow in every state.
	 */
	public void paint(Canvas canvas, Paint paint) {

		switch (currentState) {
		case STATE_WIN:
			paintWin(canvas,paint);
			break;
		case STATE_GEMS_REWRD:
			paintWin(canvas,paint);
			// The popup stays drawn while a reward waits, and during the timed display after a
			// claim.
			if (isShowReward || isShowPopupForSomtTime) {
				
				ResortTycoonCanvas.getInstance().paintGraident(canvas, paint,150);
				
				gemsRewadedContainer.paintUI(canvas, paint);
				// Confetti is drawn only while the reward waits to be claimed, update has not
				// retired the bursts, and the slide-out has not started.
				if(!isShowPopupForSomtTime && !resetConfitiy && !isEndAnimSet){
					for (int index = 0; index < confityEffect.size(); index++) {
						Effect effect = (Effect) confityEffect.elementAt(index);
						if (index == 0 || index == 1) {
							effect.paint(canvas, xy[index][0], xy[index][1],
									false, paint);
						} else if (index == 2) {
							// the third burst waits until one of the first two has progressed or ended
							if (((Effect) confityEffect.elementAt(index - 1))
									.getTimeFrameId() >= 5
									|| ((Effect) confityEffect
											.elementAt(index - 2))
											.getTimeFrameId() >= 5
									|| ((Effect) confityEffect
											.elementAt(index - 1))
											.isEffectOver()
									|| ((Effect) confityEffect
											.elementAt(index - 2))
											.isEffectOver()) {
								effect.paint(canvas, xy[index][0], xy[index][1],
										false, paint);
							}
						}
					}
				}

			}
			break;
		
		
		case STATE_OTHER_HOTEL_DETAILS:
			paintWin(canvas,paint);
			ResortTycoonCanvas.getInstance().paintGraident(canvas, paint,100);
			otherResortDetailContainer.paintUI(canvas, paint);
			break;

		}
		// The character portrait is skipped for the lres resource set. Otherwise the male or
		// female image is drawn scaled to 80%, placed from winX of the last paintWin and from the
		// screen bottom.
		if(!Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")){

			if (ShopSerialize.isIsMale()) {
				GraphicsUtil.paintRescaleIamge(canvas,
						Constants.JOHN_SPLASH_IMG.getImage(), winX
								+ (Constants.PADDING ),
						Constants.SCREEN_HEIGHT
								+ ((Constants.JOHN_SPLASH_IMG.getHeight() * 80 / 100) >> 2),
						10, 80, paint);
			} else {
				GraphicsUtil.drawScaledRegion(canvas,
						Constants.JANE_SPLASH_IMG.getImage(), winX
								- ((Constants.JANE_SPLASH_IMG.getWidth() >> 1)
								+ (Constants.JANE_SPLASH_IMG.getWidth() >> 2))+ ( Constants.PADDING << 1),
								Constants.SCREEN_HEIGHT
								+ ((Constants.JANE_SPLASH_IMG.getHeight() *80/100) >> 2),
						 8, 9, paint, 80);
			}
		} 
		
		 // The trigger ad appears only after the stars have played; pointerPressed and
		 // pointerReleased use the same point as the centre of its hit area.
		 if(ResortTycoonCanvas.isShownTriggerAds() && isgameWinStarAnimOver){
       	  ResortTycoonCanvas.paintTriggerAds(triggerAdsX , triggerAdsY, canvas, paint);
         }
		 // Once the combo offer is allowed, assignNextOfferPack runs at most once per win screen
		 // because it sets isAssign. With assignCounter at or below 15, as after setGameWinState
		 // zeroes it, this happens on the first such frame.
		 if(showComboPack && !isAssign){
			 if(assignCounter>15){
				assignCounter++;
			 }else
			  assignNextOfferPack();	
		 }
	}
	 private int triggerAdsX, triggerAdsY ;
	/**
	 * Reads control 2's screen rectangle into winX, winY, winWidth and winHeight on every call. It
	 * then draws the result strip once the stars are done, a gradient fill and white border under
	 * the menu, the container, the star bursts and the combo-offer button.
	 */
	private void paintWin(Canvas canvas, Paint paint) {
		
		whiteRayEffectX = winX = com.garlevel.miniframework.Util
				.getActualX(com.garlevel.miniframework.Util.findControl(gameWinContainer, 2));
		whiteRayEffectY = winY = com.garlevel.miniframework.Util
				.getActualY(com.garlevel.miniframework.Util.findControl(gameWinContainer, 2));
		winWidth = com.garlevel.miniframework.Util.findControl(gameWinContainer, 2).getWidth();
		winHeight = com.garlevel.miniframework.Util.findControl(gameWinContainer, 2).getHeight();
		// Centres the strip horizontally: a 400 px panel and a 300 px strip put it 50 px in from
		// winX.
		if(isgameWinStarAnimOver)
		 GraphicsUtil
				.drawBitmap(canvas, Constants.LEVEL_WIN_STRIP1_IMG.getImage(),
						whiteRayEffectX
								+ ((winWidth - Constants.LEVEL_WIN_STRIP1_IMG
										.getWidth()) >> 1), whiteRayEffectY,
						9,
						paint);
		
		GraphicsUtil.fillGradientRect(winX, winY, winWidth, winHeight,
				canvas, paint, new int[] { -11698,
						-4751061,
						-9293310 });
		
		paint.setColor(Color.WHITE);
		GraphicsUtil.drawRect(winX, winY, winWidth, winHeight, canvas,
				paint, Constants.PADDING >> 1);
		gameWinContainer.paintUI(canvas, paint);
		// Alpha is reset after the container draws, so the drawing below starts from full opacity.
		paint.setAlpha(255);
		// Bursts play at the centres of controls 21 and 22 once control 21's scale is past 0.5 or
		// exactly 0. Each burst stops once its effect is over.
		if(isgameWinStarAnimOver)
		 if((com.garlevel.miniframework.Util.findControl(gameWinContainer, 21)).getControlScale()*100>50 || (com.garlevel.miniframework.Util.findControl(gameWinContainer, 21)).getControlScale() == 0){
		if (!effect2.isEffectOver()) {
			effect2.paint(
					canvas,
					com.garlevel.miniframework.Util.getActualX(com.garlevel.miniframework.Util.findControl(gameWinContainer, 21))
							+ ((com.garlevel.miniframework.Util.findControl(gameWinContainer, 21)).getWidth() >> 1),
					com.garlevel.miniframework.Util.getActualY(com.garlevel.miniframework.Util.findControl(gameWinContainer, 21))
							+ ((com.garlevel.miniframework.Util.findControl(gameWinContainer, 21)).getHeight() >> 1),
					false, paint);

		}
		if (!effect1.isEffectOver()) {
			effect1.paint(
					canvas,
					com.garlevel.miniframework.Util.getActualX(com.garlevel.miniframework.Util.findControl(gameWinContainer, 22))
							+ ((com.garlevel.miniframework.Util.findControl(gameWinContainer, 22)).getWidth() >> 1),
					com.garlevel.miniframework.Util.getActualY(com.garlevel.miniframework.Util.findControl(gameWinContainer, 22))
							+ ((com.garlevel.miniframework.Util.findControl(gameWinContainer, 22)).getHeight() >> 1),
					false, paint);

		}
		
		}
		// The combo-offer button is drawn while a starter or limited pack is open, except in
		// canvas states 23 and 24, the states that open those two offer menus.
		if (((IAPConstants.IS_STARTER_PACK_OPENED || IAPConstants.IS_LIMITED_OFFER_PACK_OPENED))
				&& (ResortTycoonCanvas.getCanvasState() != 23)
				&& (ResortTycoonCanvas.getCanvasState() != 24)) {
			comboDealButton.paintComboOffer(canvas, paint);
		}
		
	}

	/**
	 * In STATE_WIN, update waits for all star players, then either enters the gem reward or allows
	 * the combo offer. In STATE_GEMS_REWRD it times the popup's exit and recycles confetti.
	 * STATE_OTHER_HOTEL_DETAILS has nothing to advance.
	 */
	public void update() {
		switch (currentState) {
		case STATE_WIN:
			isAllComplete = true;
			{
			for (int i = 0; i < ((Container) com.garlevel.miniframework.Util.findControl(gameWinContainer, 28)).getSize(); i++) {
				WinStarPlayer child = (WinStarPlayer) ((Container) com.garlevel.miniframework.Util
						.findControl(gameWinContainer, 28))
						.getChild(i);
				if (!child.isEffectComplete()) {
					isAllComplete = false;
					break;
				}
			}
			// The combo offer is allowed only after the reward decision has run and found no
			// reward. With a reward, the offer waits until the popup closes through event 6.
			if (isAllComplete && isShowReward) {
				setCurrentState(STATE_GEMS_REWRD);
			}else if(isAllComplete && !isShowReward && isAssignRewardContainer)	{
				 showComboPack = true;
			}
			}
			
			break;
		case STATE_GEMS_REWRD:

			// After a claim, the update on which the counter passes 5 (the sixth) attaches a
			// slide-out to control 34 with direction 3 and speed 3, then queues event 0 for it.
			// isEndAnimSet makes this happen once.
			if (isShowPopupForSomtTime) {
				isShownGemsRewaedPopupctr++;
				if (isShownGemsRewaedPopupctr > 5 && !isEndAnimSet) {
					isEndAnimSet = true;
					Control control = com.garlevel.miniframework.Util.findControl(gemsRewadedContainer, 34);
					EndAnimationLinearMoveOut animationMoveOut = new EndAnimationLinearMoveOut();
					animationMoveOut
							.setDirection(3);
					animationMoveOut.setSpeed(3);
					animationMoveOut
							.setMovementType(0);
					animationMoveOut
							.setRefrenceFrom(0);
					animationMoveOut.registerControl(control);
					control.setEndAnimation(animationMoveOut);
					animationMoveOut.reset();
					control.setClickable(true);
					EventQueue.getInstance().addEvent(
							new Event(0, control, null));

				}
			}

			// For up to CONFITY_TIME frames, whenever two or more bursts have ended, each ended
			// burst restarts at a new random point within 2 * XY_LIMIT of its base in XYPOS. After
			// that time no burst restarts, and once all three are over resetConfitiy stops both
			// this recycling and the confetti painting.
			if (isShowReward && !resetConfitiy) {
				if (confitiyCtr > XpLevelUpgradePopup.CONFITY_TIME) {
					int tempCtr = 0;
					for (int index = 0; index < confityEffect.size(); index++) {
						Effect effect = (Effect) confityEffect.elementAt(index);
						if (effect.isEffectOver()) {
							tempCtr++;
						}
					}
					if (tempCtr >= confityEffect.size()) {
						resetConfitiy = true;
					}
				} else {
					confitiyCtr++;
					int tempCtr = 0;
					for (int index = 0; index < confityEffect.size(); index++) {
						Effect effect = (Effect) confityEffect.elementAt(index);
						if (effect.isEffectOver()) {
							tempCtr++;
						}
					}
					// A single finished burst waits for a second one, so restarts come in groups.
					// For example, if bursts 0 and 2 end together, both restart while burst 1
					// plays on.
					if (tempCtr > 1) {
						for (int index = 0; index < confityEffect.size(); index++) {
							Effect effect = (Effect) confityEffect.elementAt(index);
							if (effect.isEffectOver()) {
								xy[index][0] = Util
										.getRandomNumber(
												XpLevelUpgradePopup.XYPOS[index][0],
												XpLevelUpgradePopup.XYPOS[index][0]
														+ (XpLevelUpgradePopup.XY_LIMIT << 1));
								xy[index][1] = Util
										.getRandomNumber(
												XpLevelUpgradePopup.XYPOS[index][1],
												XpLevelUpgradePopup.XYPOS[index][1]
														+ (XpLevelUpgradePopup.XY_LIMIT << 1));
								effect.reset();
							}
						}
					}
				}
			}
			break;
		case STATE_OTHER_HOTEL_DETAILS:
			
			break;

		
		}
	}

	/**
	 * Returns the screen to its pre-reward state for a new day. It places the trigger ad, clears
	 * the claim and popup flags, stores the XP level for the upgrade check, zeroes the panel
	 * rectangle and confetti timing, and rearms all effects at fresh random positions. It uses
	 * effect1, effect2 and three confetti bursts, so loadContainer must have run first.
	 */
	public void reset() {
		// The trigger ad centre is half of (button width + 3 * POP_UP_PADDING) in from the right
		// edge. An 800 px screen, a 60 px button and padding 8 give 800 - 42 = 758.
		triggerAdsX = Constants.SCREEN_WIDTH
		- ((Constants.MENU_SQUARE_BUTTON.getWidth()+Constants.POP_UP_PADDING +(Constants.POP_UP_PADDING<<1))>>1);
		// Shift binds looser than plus, so this is (height + PADDING) * 2 plus the XP background
		// height: 60, 10 and 40 give 180.
		triggerAdsY =   (Constants.MENU_SQUARE_BUTTON.getHeight() + Constants.PADDING <<1) + Constants.XP_BG_IMG .getHeight();
		ResortTycoonCanvas.setShownTriggerAds(false);
		isEndAnimSet=false;
		isShowPopupForSomtTime=false;
		isShownGemsRewaedPopupctr=10;
			
		setClaimed(false);
		isShowReward = false;
		isgameWinStarAnimOver=false;
		currentXp = ResortTycoonCanvas.getTotalXpLevel();
		whiteRayEffectX = 0;
		whiteRayEffectY = 0;
		winWidth = 0;
		winHeight = 0;
		winY = 0;
		winX = 0;
		confitiyCtr = 0;
		resetConfitiy = false;
		effect1.reset();
		effect2.reset();
		for (int index = 0; index < xy.length; index++) {
			Effect effect = (Effect) confityEffect.elementAt(index);
			effect.reset();
			xy[index][0] = Util.getRandomNumber(
					XpLevelUpgradePopup.XYPOS[index][0],
					XpLevelUpgradePopup.XYPOS[index][0]
							+ (XpLevelUpgradePopup.XY_LIMIT << 1));
			xy[index][1] = Util.getRandomNumber(
					XpLevelUpgradePopup.XYPOS[index][1],
					XpLevelUpgradePopup.XYPOS[index][1]
							+ (XpLevelUpgradePopup.XY_LIMIT << 1));
		}
		
	}
	
	/**
	 * Returns to the results panel only; flags and effects are left as they are.
	 */
	public void reinitContainer() {
		setCurrentState(STATE_WIN);
	}

	public void setCurrentState(int currentState) {
		DayCompleteClass.currentState = currentState;
	}

	public int getCurrentState() {
		return currentState;
	}

	/**
	 * Prepares the reward popup. It sets the star total from the happiness thresholds in
	 * patienceTimePercantegeArray, resets the claim control and texts, computes _totalGems, and
	 * opens the XP upgrade popup if the level has changed since reset.
	 */
	public void setGemsRewardedState() {
		
		// Bands run from the top: above entry 2 and up to 100 gives 3 stars, above entry 1 gives
		// 2, above entry 0 gives 1, and anything else 0. If the entries were 25, 60 and 90,
		// happiness 75 would give 2 stars.
		if (ResortTycoonEngine.getInstance().getCustomerhappiness() <= 100
				&& ResortTycoonEngine.getInstance()
				.getCustomerhappiness() > Constants.patienceTimePercantegeArray[2]) {
			ResortTycoonEngine
					.setTotalStarPerlevel(3);

		} else if (ResortTycoonEngine.getInstance().getCustomerhappiness() <= Constants.patienceTimePercantegeArray[2]
				&& ResortTycoonEngine.getInstance()
				.getCustomerhappiness() > Constants.patienceTimePercantegeArray[1]) {
			ResortTycoonEngine
					.setTotalStarPerlevel(2);

		} else if (ResortTycoonEngine.getInstance().getCustomerhappiness() <= Constants.patienceTimePercantegeArray[1]
				&& ResortTycoonEngine.getInstance()
				.getCustomerhappiness() > Constants.patienceTimePercantegeArray[0]) {
			ResortTycoonEngine
					.setTotalStarPerlevel(1);
		} else {
			ResortTycoonEngine.setTotalStarPerlevel(0);
		}
		

		// The popup is reset only once its container exists; the star total above is set either
		// way.
		if (gemsRewadedContainer != null) {
			Control control = com.garlevel.miniframework.Util.findControl(gemsRewadedContainer, 34);
			
			// Control 34 loses the slide-out and clickability left from the last claim, and claim
			// control 36 becomes visible and selectable again.
			control.setClickable(false);
			control.setEndAnimation(null);
			((TextControl)com.garlevel.miniframework.Util.findControl(gemsRewadedContainer, 36)).setVisible(true);
			((TextControl)com.garlevel.miniframework.Util.findControl(gemsRewadedContainer, 36)).setSelectable(true);
		
			((MultilineTextControl) com.garlevel.miniframework.Util.findControl(gemsRewadedContainer, 37)).setFont(Constants.HUD_NUMBER_FONT);
			((MultilineTextControl) com.garlevel.miniframework.Util.findControl(gemsRewadedContainer, 37)).setPallate(15);
			((MultilineTextControl) com.garlevel.miniframework.Util.findControl(gemsRewadedContainer, 37)).setText(LocalizedText.getGameLaguageText(159));
		
			((MultilineTextControl) com.garlevel.miniframework.Util.findControl(gemsRewadedContainer, 32)).setFont(Constants.HUD_NUMBER_FONT);
			((MultilineTextControl) com.garlevel.miniframework.Util.findControl(gemsRewadedContainer, 32)).setPallate(24);
			// Gives 5 gems for 100 happiness and 5 for serving every expected customer, the latter
			// not on bonus levels. Both give 10, a bonus level at full happiness gives 5, and
			// neither gives 0.
			_totalGems  = 0;
			if(ResortTycoonEngine.getInstance() .getCustomerhappiness()>=100){
				_totalGems +=5;
			}if(CustomerGenerateion
					.getActualCustomerInHotel() >= CustomerGenerateion
					.getInstance()
					.getMaxCustomerCountePerLevel() && !ResortTycoonEngine.isBonusLevelStart()){
				_totalGems +=5;
			}
			((MultilineTextControl) com.garlevel.miniframework.Util.findControl(gemsRewadedContainer, 32)).setText(  _totalGems + " # " + LocalizedText.getGameLaguageText(43));
			
			NinePatchPNGBox patchPngBox = new NinePatchPNGBox(
					Constants.CORNER_TOP_LEFT_IMG.getImage(),
					Constants.CORNER_TOP_CENTER_IMG.getImage(),
					Constants.CORNER_CENTER_LEFT_IMG.getImage(),
					-1316387,
					Constants.CORNER_CENTER__MIDDLE_IMG.getImage(),
					Constants.CORNER_BOTTOM_CENTER_IMG.getImage(),
					Constants.CORNER_CENTER_RIGHT_IMG.getImage(),
					Constants.CORNER_TOP_LEFT_FLIPED_IMG.getImage(),
					Constants.CORNER_BOTTOM_RIGHT_IMG.getImage(),
					Constants.CORNER_BOTTOM_LEFT_IMG.getImage());
			((ScrollableContainer)com.garlevel.miniframework.Util.findControl(gemsRewadedContainer, 34)).setNinePatchCornerPngBox(patchPngBox);
			// Languages 1 and 3 get a width weight of 60 on the popup box.
			if(LocalizedText.getInstance().getLanguageSelected() ==  1  || LocalizedText.getInstance().getLanguageSelected() ==  3 ){
				((ScrollableContainer)com.garlevel.miniframework.Util.findControl(gemsRewadedContainer, 34)).setWidthWeight(60);
				
			}
			((TextControl) com.garlevel.miniframework.Util.findControl(gemsRewadedContainer, 36)).setFont(Constants.HUD_NUMBER_FONT);
			((TextControl) com.garlevel.miniframework.Util.findControl(gemsRewadedContainer, 36)).setPallate(0);
			((TextControl) com.garlevel.miniframework.Util.findControl(gemsRewadedContainer, 36)).setText(LocalizedText.getGameLaguageText(160));

			// Realigns after all text and font changes so the box is laid out around the new
			// content.
			com.garlevel.miniframework.Util.reallignContainer(gemsRewadedContainer);
			
			// If the XP level has changed since reset, the screen hands over to the upgrade popup
			// with the old and new levels, in canvas state 16.
			if(  currentXp != ResortTycoonCanvas.getTotalXpLevel() ){
				 XpLevelUpgradePopup.getInstance().setupgradeXpLevel(currentXp, ResortTycoonCanvas.getTotalXpLevel());
				 ResortTycoonCanvas.getInstance().setCanvasState(16);
			 }
		}
	}

	/**
	 * Opens the results for a finished day. It picks the background track and promo ad, refreshes
	 * resort upgrades, fills the other-resort list, rates the day in stars, fills every panel text
	 * and unit row, and adds other-resort profit to total income. It then saves the day, updates
	 * the best profit and sends analytics. Each call adds that profit to total income again, so
	 * the method is meant to run once per finished day.
	 */
	public void setGameWinState() {
		
				ResortTycoonCanvas.isPlaySplash = false;
				ResortTycoonCanvas.isPlaybg = false;
				ResortTycoonCanvas.isPlaySpecificBg = true;
				Log.v("Sound ", "Hero class");
				// Same id-to-track mapping as cheangeResort, applied as the results screen opens.
				switch(ResortTycoonCanvas.getRestaurantID()){
				case 0: ResortTycoonCanvas.bgSoundIndex = 0;
				break;
				case 1: ResortTycoonCanvas.bgSoundIndex = 30;
				break;
				case 2: ResortTycoonCanvas.bgSoundIndex = 31;
				break;
				case 3: ResortTycoonCanvas.bgSoundIndex = 32;
				break;
				}
		

		// A new win screen may offer a combo pack again.
		assignCounter = 0;
		isAssign = false;
		showComboPack = false;
		// For lres, the promo ad control is hidden and left out of the layout. Otherwise
		// randomAdId is set to 0 before resetAds, so a refill call shows the KITCHEN_STOREY ad.
		if(Resources.getResDirectory().equalsIgnoreCase("lres") ){
			com.garlevel.miniframework.Util.findControl(gameWinContainer, 45).setVisible(false);
			com.garlevel.miniframework.Util.findControl(gameWinContainer, 45).setSkipParentWrapSizeCalc(true);
		}
		else{
			randomAdId = 0;
			resetAds();
			switch (randomAdId) {
			case KITCHEN_STOREY:
				com.garlevel.miniframework.Util.findControl(gameWinContainer, 45).setBgImage(Constants.KITCHEN_AD.getImage());
				com.garlevel.miniframework.Util.findControl(gameWinContainer, 45).setSelectionBgImage(Constants.KITCHEN_AD.getImage());
				break;
			case RESTAURANT_TYCOON:
				com.garlevel.miniframework.Util.findControl(gameWinContainer, 45).setBgImage(Constants.RESTAURANT_AD.getImage());
				com.garlevel.miniframework.Util.findControl(gameWinContainer, 45).setSelectionBgImage(Constants.RESTAURANT_AD.getImage());
				break;
			case MANCALA:
				com.garlevel.miniframework.Util.findControl(gameWinContainer, 45).setBgImage(Constants.MANCALA_AD.getImage());
				com.garlevel.miniframework.Util.findControl(gameWinContainer, 45).setSelectionBgImage(Constants.MANCALA_AD.getImage());
				break;
			}
		}
		// From day 2 on, full-screen ads are enabled and the setting saved; the flag check limits
		// the save to the first qualifying day.
		if(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()>=2 && !ResortTycoonActivity.isCanShowFullScrrenAdd()){
			ResortTycoonActivity.setCanShowFullScrrenAdd(true);
			ResortTycoonActivity.getInstance().saveRMS();
		}
		
		//  referesh hotel building stae
		ResortBuildingPercent.getInstance().checkAllCurrentUpgrade();
		otherHotelCtrlindex = 0;
		
		if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
			((Container) com.garlevel.miniframework.Util.findControl(otherResortDetailContainer, 1)).setWidthWeight(80);
			
		}
		com.garlevel.miniframework.Util.reallignContainer(otherResortDetailContainer);
		// Each resort except the current one fills the next list slot in order: with four resorts
		// and current id 1, slots 0, 1 and 2 get resorts 0, 2 and 3. The last argument is true for
		// resorts no longer for sale.
		for (int i = 0; i < ResortTycoonCanvas.getRestaurantVector().size(); i++) {
			if (i != ResortTycoonCanvas.getRestaurantID()) {
				ShopSerialize shopSerialize = (ShopSerialize) ResortTycoonCanvas.getRestaurantVector().elementAt(i);
				((OtherResortProfitCustCtrl) ((Container) com.garlevel.miniframework.Util.findControl(otherResortDetailContainer, 3)).getChild(otherHotelCtrlindex)).reset(
						ResortBuildingPercent.hotelName[i],
						ResortBuildingPercent.totalAvargeProfit[i], otherHotelCtrlindex, i,!shopSerialize.isIsForSale());
				otherHotelCtrlindex++;
			}
			
		}
		((TextControl) com.garlevel.miniframework.Util.findControl(otherResortDetailContainer, 2)).setFont(Constants.HUD_NUMBER_FONT);
		((TextControl) com.garlevel.miniframework.Util.findControl(otherResortDetailContainer, 2)).setPallate(15);
		((TextControl) com.garlevel.miniframework.Util.findControl(otherResortDetailContainer, 2)).setText(LocalizedText.getGameLaguageText(313));
		
		((MultilineTextControl) com.garlevel.miniframework.Util.findControl(otherResortDetailContainer, 8)).setFont(Constants.HUD_NUMBER_FONT);
		((MultilineTextControl) com.garlevel.miniframework.Util.findControl(otherResortDetailContainer, 8)).setPallate(37);
		((MultilineTextControl) com.garlevel.miniframework.Util.findControl(otherResortDetailContainer, 8)).setText(LocalizedText.getGameLaguageText(314));
		
		((ImageControl) com.garlevel.miniframework.Util.findControl(gameWinContainer, 44)).setIcon(Constants.INFO_IMG.getImage());
		((ImageControl) com.garlevel.miniframework.Util.findControl(gameWinContainer, 44)).setBgImage(Constants.CIRCULER_BUILD_ICON.getImage());
		((ImageControl) com.garlevel.miniframework.Util.findControl(gameWinContainer, 44)).setSelectionBgImage(Constants.CIRCULER_BUILD_ICON.getImage());
		((ImageControl) com.garlevel.miniframework.Util.findControl(gameWinContainer, 44)).setBorderColor(Color.WHITE);
		((ImageControl) com.garlevel.miniframework.Util.findControl(gameWinContainer, 44)).setSelectionBorderColor(Color.WHITE);
	 NinePatchPNGBox patchPngBox = new NinePatchPNGBox(
	          Constants.CORNER_TOP_LEFT_IMG.getImage(),
	         Constants.CORNER_TOP_CENTER_IMG.getImage(),
	         Constants.CORNER_CENTER_LEFT_IMG.getImage(),
	         -1316387,
	         Constants.CORNER_CENTER__MIDDLE_IMG.getImage(),
	         Constants.CORNER_BOTTOM_CENTER_IMG.getImage(),
	         Constants.CORNER_CENTER_RIGHT_IMG.getImage(),
	         Constants.CORNER_TOP_RIGHT_IMG.getImage(),
	         Constants.CORNER_BOTTOM_RIGHT_IMG.getImage(),
	         Constants.CORNER_BOTTOM_LEFT_IMG.getImage());
	com.garlevel.miniframework.Util.findControl(otherResortDetailContainer, 1) .setNinePatchCornerPngBox(patchPngBox);
	com.garlevel.miniframework.Util.reallignContainer(otherResortDetailContainer);
		
		isAssignRewardContainer = false;
		// From day 1 on, tutorial help is switched on unless it has already been shown.
		if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() >= 1) {
			if (!CustomerGenerateion.isTutorialHelpShown) {
				CustomerGenerateion.getInstance().setShowTutorailHelp(true);
			}
		}

		// Star bands: at least 97 and at most 100 gives 3, at least 60 gives 2, at least 25 gives
		// 1, and anything else 0. For example, happiness 80 gives 2 stars.
		if (ResortTycoonEngine.getInstance().getCustomerhappiness() <= 100
				&& ResortTycoonEngine.getInstance().getCustomerhappiness() >= 97) {
			ResortTycoonEngine
					.setTotalStarPerlevel(3);

		} else if (ResortTycoonEngine.getInstance().getCustomerhappiness() < 97
				&& ResortTycoonEngine.getInstance().getCustomerhappiness() >= 60) {
			ResortTycoonEngine
					.setTotalStarPerlevel(2);

		} else if (ResortTycoonEngine.getInstance().getCustomerhappiness() < 60
				&& ResortTycoonEngine.getInstance().getCustomerhappiness() >= 25) {
			ResortTycoonEngine
					.setTotalStarPerlevel(1);
		} else {

			ResortTycoonEngine.setTotalStarPerlevel(0);
		}

		if (gameWinContainer != null) {
			((MultilineTextControl)com.garlevel.miniframework.Util.findControl(gameWinContainer,42)).setVisible(false);
			((MultilineTextControl)com.garlevel.miniframework.Util.findControl(gameWinContainer,42)).setPallate(19);
			((ImageControl) com.garlevel.miniframework.Util.findControl(gameWinContainer, 41)).setIcon(Constants.FB_LOGIN.getImage());
			
			// Control 40's images are both square button images enlarged to 120% of the button
			// height in each direction.
			Bitmap bgbitmap = GraphicsUtil.getResizedBitmap(Constants.MENU_SQUARE_BUTTON.getImage(), (Constants.MENU_SQUARE_BUTTON.getHeight()*120)/100, (Constants.MENU_SQUARE_BUTTON.getHeight()*120)/100);
			Bitmap selectionBitmap = GraphicsUtil.getResizedBitmap(Constants.MENU_SQUARE_BUTTON_PRESSED.getImage(), (Constants.MENU_SQUARE_BUTTON.getHeight()*120)/100, (Constants.MENU_SQUARE_BUTTON.getHeight()*120)/100);
			((Container) com.garlevel.miniframework.Util.findControl(gameWinContainer, 40)).setBgImage(bgbitmap);
			((Container) com.garlevel.miniframework.Util.findControl(gameWinContainer, 40)).setSelectionBgImage(selectionBitmap);
			((Container) com.garlevel.miniframework.Util.findControl(gameWinContainer, 40)).setSelectionBorderImage(null);
			((Container) com.garlevel.miniframework.Util.findControl(gameWinContainer, 40)).setSelectionBorderColor(Color.WHITE);
			
			// A completed Facebook share replaces the login icon just set on control 41.
			if(FacebookManager.isShearCompleted){
				updateGameWinContainer();
			}
			
			resetGooglePlaySignInButton();
			
			((TextControl) com.garlevel.miniframework.Util.findControl(gameWinContainer, 3)).setPallate(15);
			// Bonus levels get their own title. Otherwise every "2" in the template text is
			// replaced by the day number, so on day 7 the placeholder becomes 7.
			if (ResortTycoonEngine
					.isBonusLevelStart())
				((TextControl) com.garlevel.miniframework.Util.findControl(gameWinContainer, 3))
						.setText(LocalizedText.getGameLaguageText(161));
			else {
				String s = LocalizedText.getGameLaguageText(42).replace("2",
						Integer.toString(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()));
				((TextControl) com.garlevel.miniframework.Util
						.findControl(gameWinContainer, 3)).setText(s);
			}
			com.garlevel.miniframework.Util.findControl(gameWinContainer, 11).setBgColor(-595019);

			com.garlevel.miniframework.Util.findControl(gameWinContainer, 14)
					.setSelectionBgColor(-5445249);
			com.garlevel.miniframework.Util.findControl(gameWinContainer, 14).setBgColor(-5445249);

			com.garlevel.miniframework.Util.findControl(gameWinContainer, 20).setBgColor(-2506687);
			
			((TextControl) com.garlevel.miniframework.Util.findControl(gameWinContainer, 12)).setPallate(8);
			((TextControl) com.garlevel.miniframework.Util.findControl(gameWinContainer, 12)).setText(LocalizedText
					.getGameLaguageText(45));

			((TextControl) com.garlevel.miniframework.Util.findControl(gameWinContainer, 13)).setPallate(36);
			((TextControl) com.garlevel.miniframework.Util.findControl(gameWinContainer, 13))
					.setText(ResortTycoonCanvas
							.getpreciousVal(ResortTycoonEngine.getInstance()
									.getTodaysProfit()) + " @");

			whiteRayEffectX = com.garlevel.miniframework.Util
					.getActualX(com.garlevel.miniframework.Util.findControl(gameWinContainer, 32));
			whiteRayEffectY = com.garlevel.miniframework.Util
					.getActualY(com.garlevel.miniframework.Util.findControl(gameWinContainer, 32));

			((TextControl) com.garlevel.miniframework.Util.findControl(gameWinContainer, 15)).setPallate(8);
			// Language 0 uses a fixed English label instead of text 51.
			if (LocalizedText.getInstance().getLanguageSelected() == 0) {
				((TextControl) com.garlevel.miniframework.Util.findControl(gameWinContainer, 15))
						.setText("Profits earned from other resorts");
			} else {
				((TextControl) com.garlevel.miniframework.Util.findControl(gameWinContainer, 15))
						.setText(LocalizedText
								.getGameLaguageText(51));
			}
			
			// All stars are reset unlit before the intro plays; event 5 from control 32 later
			// lights the earned ones.
			for (int i = 0; i < ((Container) com.garlevel.miniframework.Util.findControl(gameWinContainer, 28)).getSize(); i++) {
				((WinStarPlayer) ((Container) com.garlevel.miniframework.Util.findControl(gameWinContainer, 28)).getChild(i)).reset(false, null, true);
			}

			// profit from the other resorts that are already owned
			int tempAvrage = 0;
			// Owned resorts averaging 120 and 80 give 200, and a TOTAL_INCOME of 5000 becomes
			// 5200.
			for (int i = 0; i < ResortTycoonCanvas.restaurantVector.size(); i++) {
				if (i != ResortTycoonCanvas.getRestaurantID()) {
					ShopSerialize shopSerialize = (ShopSerialize) ResortTycoonCanvas.restaurantVector.elementAt(i);
					if ( !shopSerialize.isIsForSale()) {
						tempAvrage = tempAvrage + ResortBuildingPercent.totalAvargeProfit[i];
					}
				}

			}
			float totalIncome = ShopSerialize.getTOTAL_INCOME();
			totalIncome = totalIncome + tempAvrage;
			ShopSerialize.setTOTAL_INCOME(totalIncome);

			((TextControl) com.garlevel.miniframework.Util.findControl(gameWinContainer, 16)).setPallate(36) ;
			((TextControl) com.garlevel.miniframework.Util.findControl(gameWinContainer, 16)).setText(ResortTycoonCanvas
					.getpreciousVal((float) tempAvrage)
					+ " @");
			// Container 4 gets half a small card's width extra for restaurant ids 2 and 3, and
			// none otherwise.
			if(ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3){
				com.garlevel.miniframework.Util.findControl(gameWinContainer, 4).setAdditionalWidth(Constants.SMALL_CARD_BLACK.getWidth()>>1);
			}else
			 com.garlevel.miniframework.Util.findControl(gameWinContainer, 4).setAdditionalWidth(0);
			// Control 32's width weight is 88 for language 3 and 74 otherwise, then 76 for lres
			// whatever the language.
			if(LocalizedText.getInstance().getLanguageSelected()  == 3)
				((Container)com.garlevel.miniframework.Util.findControl(gameWinContainer, 32)).setWidthWeight(88);
			else
				((Container)com.garlevel.miniframework.Util.findControl(gameWinContainer, 32)).setWidthWeight(74);
				
			
			if(Util.equalsIgnoreCase("lres", Resources.getResDirectory()))
				((Container)com.garlevel.miniframework.Util.findControl(gameWinContainer, 32)).setWidthWeight(76);
			((TextControl) com.garlevel.miniframework.Util.findControl(gameWinContainer, 21)).setPallate(8);
			((TextControl) com.garlevel.miniframework.Util.findControl(gameWinContainer, 21)).setText(LocalizedText.getGameLaguageText(53) + " # " + ResortTycoonEngine.getInstance().getTodaysEarnedGems());
			Container container = (Container)com.garlevel.miniframework.Util.findControl(gameWinContainer, 4);
			// ordering: tariff first, unlocked units next, locked units last
			dummyVect.removeAllElements();
			// Unlocked units are inserted at index 1, right behind the head, so they end up in
			// reverse child order. Locked units are appended in child order, and 162 is put in
			// front. Children 162, 156 (unlocked), 157 (unlocked) and 158 (locked) give 162, 157,
			// 156, 158. Inserting at index 1 needs one entry to be present already.
			for (int i = 0; i < container.getSize(); i++) {
				GameWinCustomControl gameWinCustCtrl = ((GameWinCustomControl) container  .getChild(i));
				switch (gameWinCustCtrl.getIdentifier()) {
				case 156:
					if (Kitchen.getInstance().getSandwichStand().isUnlocked()) {
						dummyVect.add(1, gameWinCustCtrl.getIdentifier());
					} else 
					 dummyVect.add( gameWinCustCtrl.getIdentifier());
					break;
				case 157:
					if (Kitchen.getInstance().getGreenSaladStand().isUnlocked()) {
						dummyVect.add(1, gameWinCustCtrl.getIdentifier());
					} else 
					 dummyVect.add( gameWinCustCtrl.getIdentifier());
					break;
				case 158:
					if (MagzineStand.getInstance().isUnlocked()) {
						dummyVect.add(1, gameWinCustCtrl.getIdentifier());
					} else 
					 dummyVect.add( gameWinCustCtrl.getIdentifier());
					 break;
				case 159:
					if (ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
						dummyVect.add(1, gameWinCustCtrl.getIdentifier());
					} else 
					 dummyVect.add( gameWinCustCtrl.getIdentifier());
					break;
				case 160:
					if (MocktailCounter.getInstance().isUnlocked()) {
						dummyVect.add(1, gameWinCustCtrl.getIdentifier());
					} else 
					 dummyVect.add( gameWinCustCtrl.getIdentifier());
					break;
				case 161:
					if (SwimmingPool.getInstance().isUnlocked()) {
						dummyVect.add(1, gameWinCustCtrl.getIdentifier());
					} else 
					 dummyVect.add( gameWinCustCtrl.getIdentifier());
					break;
				case 162:
					dummyVect.add(0, gameWinCustCtrl.getIdentifier());
					break;
				}
			}
			// swap the controls into that order, exchanging their positions too
			for (int j = 0; j < dummyVect.size(); j++) {
				int idt = ((Integer) dummyVect.elementAt(j)).intValue();
				// Searching from j leaves the slots already placed untouched. The control found at
				// i moves to j and the one displaced from j takes slot i. Their coordinates are
				// exchanged, so each slot keeps its position on screen.
				for (int i = j; i < container.getSize(); i++) {
					GameWinCustomControl child = (GameWinCustomControl) container.getChild(i);
					if(child.getIdentifier()==idt){
						Control child1 = container.setChild(j, child);
						int controlX = child.getX();
						int controlY = child.getY();
						child.setX(child1.getX());
						child.setY(child1.getY());
						child1.setX(controlX);
						child1.setY(controlY);
						container.setChild(i, child1);
						break;
					}
				}
			}
			// Each row shows units sold, sold times current price (12 sold at 15 gives 180), and
			// whether the unit is unlocked. The costume row takes its unlocked state from the
			// swimming pool, and 162 shows the day's tariff with a count of 0.
			for (int i = 0; i < container.getSize(); i++) {
				GameWinCustomControl gameWinCustCtrl = ((GameWinCustomControl) container  .getChild(i));
				switch (gameWinCustCtrl.getIdentifier()) {
				case 156:
					gameWinCustCtrl.setUnitInfo(Kitchen.getInstance().getSandwichStand().getTotalSoldStock(), Kitchen.getInstance().getSandwichStand().getTotalSoldStock()* Kitchen.getInstance().getSandwichStand().getCurrentSellingPrice() , Kitchen.getInstance().getSandwichStand().isUnlocked());
					break;
				case 157:
					gameWinCustCtrl.setUnitInfo(Kitchen.getInstance().getGreenSaladStand().getTotalSoldStock(), (Kitchen.getInstance().getGreenSaladStand().getTotalSoldStock()* Kitchen.getInstance().getGreenSaladStand().getCurrentSellingPrice() ), Kitchen.getInstance().getGreenSaladStand().isUnlocked());
					break;
				case 158:
					gameWinCustCtrl.setUnitInfo(MagzineStand.getInstance().getTotalSoldStock(), MagzineStand.getInstance().getTotalSoldStock() * MagzineStand.getInstance().getCurrentSellingPrice(), MagzineStand.getInstance().isUnlocked());
					break;
				case 159:
					gameWinCustCtrl.setUnitInfo(ColdDrinkORSoftieStand.getInstance().getTotalSoldStock(), ColdDrinkORSoftieStand.getInstance().getTotalSoldStock() * ColdDrinkORSoftieStand.getInstance().getCurrentSellingPrice(),ColdDrinkORSoftieStand.getInstance().isUnlocked());
					break;
				case 160:
					gameWinCustCtrl.setUnitInfo(MocktailCounter.getInstance().getTotalSoldStock(), MocktailCounter.getInstance().getTotalSoldStock() * MocktailCounter.getInstance().getCurrentSellingPrice(),MocktailCounter.getInstance().isUnlocked());
					break;
				case 161:
					gameWinCustCtrl.setUnitInfo(SwimmingCostumeStand.getInstance().getTotalSoldStock(), SwimmingCostumeStand.getInstance().getTotalSoldStock() * SwimmingCostumeStand.getInstance().getCurrentSellingPrice(), SwimmingPool.getInstance().isUnlocked());
					break;
				case 162:
					gameWinCustCtrl.setUnitInfo(0, ResortTycoonEngine.getInstance().getTotalTariff(), true);
					break;
				}
			}

			// A chosen fun avatar lasts one day: the selection is cleared and the hero's animation
			// is reloaded.
			if(ResortTycoonCanvas.getSelectedFunAvtar()!= -1){
				ResortTycoonCanvas.setSelectedFunAvtar(-1);
				Hero.getInstance().loadHeroTantra();
			}
			// Horizontal nudge for control 22: -2 for language 3, otherwise minus half of PADDING.
			if(LocalizedText.getInstance().getLanguageSelected()  == 3)
				com.garlevel.miniframework.Util.findControl(gameWinContainer, 22 ).getRelativeLocation().setAdditionalPaddingX(-2);
			else
				com.garlevel.miniframework.Util.findControl(gameWinContainer, 22 ).getRelativeLocation().setAdditionalPaddingX(- (Constants.PADDING>>1));
			 GameProgressReview.getInstance().setDay();
			 
			 com.garlevel.miniframework.Util.findControl(gameWinContainer, 43).setVisible(true);
			 com.garlevel.miniframework.Util.findControl(gameWinContainer, 43).setSkipParentWrapSizeCalc(false);
			 
			
			 // Controls 21 and 22 stay hidden until event 5 from control 32 shows them.
			 com.garlevel.miniframework.Util.findControl(gameWinContainer, 21).setVisible(false);
			 com.garlevel.miniframework.Util.findControl(gameWinContainer, 22).setVisible(false);
				
				com.garlevel.miniframework.Util.reallignContainer(gameWinContainer);
				com.garlevel.miniframework.Util.prepareDisplay(gameWinContainer);
				// The XP strips sit flush against the right screen edge while the results show;
				// the exit paths restore them.
				Hud.getInstance().setpbarX(
						Constants.SCREEN_WIDTH
								- (Constants.HUD_STRIP_XP_IMG1.getWidth() + Constants.HUD_STRIP_XP_IMG2
										.getWidth()));
				ResortTycoonEngine.setEngineState(4);
				
				if(ResortTycoonEngine
						.isBonusLevelStart())
				setAnalyticsData("Bonus level Completed" , "Bonus level Completed Part 2" ,tempAvrage );
				else
				setAnalyticsData("Day Completed" , "Day Completed Part 2" ,tempAvrage );
				
				// isDaySaved makes the save happen once, even if the results open again for the
				// same day.
				if (!ResortTycoonEngine.getInstance().isDaySaved()) {
					ResortTycoonEngine.getInstance().setSaveDay(true);
					ResortTycoonEngine.getInstance().saveAndUpdateDay();
				}
				
				//setting max profit till day 
				
				if(GlobalStorage.getInstance().getValue("MAX_PROFIT_TILL_DAY") == null){
					GlobalStorage.getInstance().addValue("MAX_PROFIT_TILL_DAY", (int)ResortTycoonEngine.getInstance().getTodaysProfit());
				}else{
					int profit = ((Integer)GlobalStorage.getInstance().getValue("MAX_PROFIT_TILL_DAY")).intValue();
					GlobalStorage.getInstance().addValue("MAX_PROFIT_TILL_DAY", Math.max(profit , (int)ResortTycoonEngine.getInstance().getTodaysProfit()) );
				}
				
				ResortTycoonCanvas.getInstance().submitLeaderBoardData();
				// Analytics
				if(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()<=10){
					Analytics.Day_complete(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay(), (int)ResortTycoonActivity.getTotalIncome(), ResortTycoonActivity.getTotalGems(), ResortTycoonCanvas.getTotalXpLevel());
				}
				else if(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 15
						|| ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 20
						|| ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 50
						|| ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 100
						|| ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 150
						|| ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 200
						|| ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 201){
					Analytics.Day_complete(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay(), (int)ResortTycoonActivity.getTotalIncome(), ResortTycoonActivity.getTotalGems(), ResortTycoonCanvas.getTotalXpLevel());
					
				}
		}

	}

	/**
	 * Logs the day summary as two events named str and str1. They share the same six-character
	 * string, at index 9 of the first event and index 0 of the second. The first carries ten
	 * name-value pairs and the second nine, and each value index must match its name index.
	 */
	private void setAnalyticsData(String str,String str1,int tempAvrage) {
		String []secondEventValues = new String[9];
		String []eventnamevalue = new String[10];
		// random string linking the two event parts
		String connectionString =FlurryAnalyticsData.randomString(6);
		String []eventnames = new String[] { "user id",
				"launch count", "game day",
				"shop id",
				"total coins earned",
				"popularity",
				"gems",
				"coins",
				"Xp level" ,"Connection string"};
		eventnamevalue[0] = FlurryAnalyticsData.getInstance().getUserID();
		eventnamevalue[1] = FlurryAnalyticsData
		.getInstance()
		.getLaunchCounter()
		+ "";
		eventnamevalue[2] = ResortTycoonCanvas
		.getcurrentRestorant()
		.getCuranetDay()
		+ "";
		eventnamevalue[3] = ResortTycoonCanvas
		.getRestaurantID()
		+ "";
		eventnamevalue[4] = ResortTycoonEngine.getInstance()
		.getTodaysProfit()
		+ "";
		eventnamevalue[5] = ResortTycoonEngine.getInstance()
		.getCustomerhappiness()
		+ "";
		eventnamevalue[6] = ShopSerialize.getTOTAL_GEMS()
		+ "";
		eventnamevalue[7] = ShopSerialize.getTOTAL_INCOME()
		+ "";
		eventnamevalue[8] = ResortTycoonCanvas.getTotalXpLevel() + "";
		eventnamevalue[9] = connectionString + "";
		secondEventValues[0] = connectionString;
		
		Analytics.logEventWithData(str,
				eventnames, 
				eventnamevalue);
		String []secondEventNames = new String[] { 
				"Connection string" ,
				"Session Days",
				"tariff profit",
				"item profit",
				"customer served count",
				"game calculated time",
				"Profit from other hotels",
				"total coins earned",
		"Marketting Source"};
		secondEventValues[1] = FlurryAnalyticsData.getInstance().getSessionDays() + "";
		secondEventValues[2] = ResortTycoonEngine
		.getInstance().getTotalTariff()
		+ "";
		secondEventValues[3] = ResortTycoonCanvas
		.getpreciousVal(ResortTycoonEngine
				.getEarnedProfitFromItem())
				+ "";
		secondEventValues[4] = CustomerGenerateion
		.getActualCustomerInHotel()
		+ "";
		secondEventValues[5] = ResortTycoonEngine.todaysTime + "";
		secondEventValues[6] = tempAvrage
		+ "";
		secondEventValues[7] = ResortTycoonEngine.getInstance()
		.getTodaysProfit()
		+ "";
		secondEventValues[8] = Analytics.getSource() + "";
		Analytics.logEventWithData(str1,
				secondEventNames,
				secondEventValues);
	}

	/**
	 * When ads can be clicked and the stars are done, a press on the trigger ad only records the
	 * point. Otherwise, presses are dropped while the current container animates in or out; in
	 * STATE_OTHER_HOTEL_DETAILS the list gets the press first. The press then goes to the reward
	 * popup while it shows and has not started sliding out, or to the results panel when no popup
	 * is up. During the slide-out it is dropped.
	 */
	public void pointerPressed(int x, int y) {
		if(ResortTycoonCanvas.canClickOnAd() && isgameWinStarAnimOver
				&& com.garlevel.miniframework.Util.isInRect(triggerAdsX  - (Constants.MENU_SQUARE_BUTTON.getWidth()>>1), triggerAdsY  - (Constants.MENU_SQUARE_BUTTON.getHeight()>>1), Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)){
			pointerPressedX = x;
			pointerPressedY = y;
		}	
		else{
		switch (currentState) {
		case STATE_WIN:
			if (!EventQueue.getInstance().allStartAnimOver(gameWinContainer)
					|| !EventQueue.getInstance().allEndingAnimOver(
							gameWinContainer)) {
				return; // YOU'R EVENTS ARE BLOCKED
			}
			// press feedback only, the offer opens on release
			comboDealButton.isPointerPressed(x, y);
			break;
		case STATE_GEMS_REWRD:
			if (!EventQueue.getInstance().allStartAnimOver(gemsRewadedContainer)
					|| !EventQueue.getInstance().allEndingAnimOver(
							gemsRewadedContainer)) {
				return; // YOU'R EVENTS ARE BLOCKED
			}
			break;
			
		case STATE_OTHER_HOTEL_DETAILS:
			 
			otherResortDetailContainer.pointerPressed(x, y);
			 
			break;

		
		}
		if ((isShowReward || isShowPopupForSomtTime)
				&& !isEndAnimSet) {

			gemsRewadedContainer.pointerPressed(x, y);
		} else if (!isShowReward && !isShowPopupForSomtTime) {

			gameWinContainer.pointerPressed(x, y);
		}
		}

}

	/**
	 * Releasing on the trigger ad without dragging from the press point loads and shows the ad.
	 * Otherwise, on the panel, a release during event processing resets the queue and goes no
	 * further. A release on the combo button opens the limited offer, or failing that the starter
	 * pack. Anything else goes to the container.
	 */
	public void pointerReleased(int x, int y) {
		
		if(ResortTycoonCanvas.canClickOnAd() && isgameWinStarAnimOver
				&& !ResortTycoonEngine.getInstance().isfromPointerDragged(
					x, y, pointerPressedX, pointerPressedY)
				&& com.garlevel.miniframework.Util.isInRect(triggerAdsX  - (Constants.MENU_SQUARE_BUTTON.getWidth()>>1), triggerAdsY  - (Constants.MENU_SQUARE_BUTTON.getHeight()>>1), Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)){
					ResortTycoonCanvas.loadAndDisplayTriggerAd();
		}else{
			
		switch (currentState) {
		case STATE_WIN:
			if (EventQueue.getInstance().allStartAnimOver(gameWinContainer)
					&& EventQueue.getInstance().allEndingAnimOver(
							gameWinContainer)) {
				if (EventQueue.getInstance().allStartAnimOver(gameWinContainer)
						&& EventQueue.getInstance().allEndingAnimOver(
								gameWinContainer)
						&& EventQueue.getInstance().isProcsseing()) {
					EventQueue.getInstance().reset();
				} else if (comboDealButton.isPointerReleased(x, y)) {
						if (IAPConstants.IS_LIMITED_OFFER_PACK_OPENED) {
							LimitedTimeOfferMenu.getInstance().reset(
									ResortTycoonCanvas.getCanvasState());
							ResortTycoonCanvas.getInstance().setCanvasState(23);
						}
						else if (IAPConstants.IS_STARTER_PACK_OPENED) {
							StarterPackMenu.getInstance().reset(
									ResortTycoonCanvas.getCanvasState());
							ResortTycoonCanvas.getInstance().setCanvasState(24);
						}
				}
			
				else {
				
					gameWinContainer.pointerReleased(x, y);
				}
				
				
			}
			break;
		case STATE_GEMS_REWRD:
			if (!EventQueue.getInstance().allStartAnimOver(gemsRewadedContainer)
					|| !EventQueue.getInstance().allEndingAnimOver(
							gemsRewadedContainer)) {
				return; // YOU'R EVENTS ARE BLOCKED
			}
			if (EventQueue.getInstance().allStartAnimOver(gemsRewadedContainer)
					&& EventQueue.getInstance().allEndingAnimOver(
							gemsRewadedContainer)
					&& EventQueue.getInstance().isProcsseing()) {
				EventQueue.getInstance().reset();
			}

			gemsRewadedContainer.pointerReleased(x, y);
			break;
			
		case STATE_OTHER_HOTEL_DETAILS:
			 
			otherResortDetailContainer.pointerReleased(x, y);
			 
			break;

		
		}
		}

}

	/**
	 * When the trigger ad is live, drags inside its area are ignored. Elsewhere, drags go to the
	 * current container, except on the panel, where a drag the combo button claims stops there.
	 */
	public void pointerDragged(int x, int y) {
		if(!ResortTycoonCanvas.canClickOnAd() || !isgameWinStarAnimOver
				|| !com.garlevel.miniframework.Util.isInRect(triggerAdsX  - (Constants.MENU_SQUARE_BUTTON.getWidth()>>1), triggerAdsY  - (Constants.MENU_SQUARE_BUTTON.getHeight()>>1), Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)){
		switch (currentState) {
		case STATE_WIN:
			if (EventQueue.getInstance().allStartAnimOver(gameWinContainer)
					&& EventQueue.getInstance().allEndingAnimOver(
							gameWinContainer)) {
				// a drag over the combo offer button is not passed on
				if (!comboDealButton.isPointerDragged(x, y)) {
					gameWinContainer.pointerDragged(x, y);
				}
			}
			break;
		case STATE_GEMS_REWRD:
			if (!EventQueue.getInstance().allStartAnimOver(gemsRewadedContainer)
					|| !EventQueue.getInstance().allEndingAnimOver(
							gemsRewadedContainer)) {
				return; // YOU'R EVENTS ARE BLOCKED
			}
			gemsRewadedContainer.pointerDragged(x, y);
			break;
		case STATE_OTHER_HOTEL_DETAILS:
			
			otherResortDetailContainer.pointerDragged(x, y);
			break;

		
		}
		}
	}

	public boolean isBackButtonPressd() {
		return false;
	}
	
	public boolean isClaimed() {
		return isClaimed;
	}

	public void setClaimed(boolean isClaimed) {
		this.isClaimed = isClaimed;
	}

	/**
	 * Puts the non-rewarded video icon on control 41 and realigns the panel; any failure is
	 * logged.
	 */
	public void updateGameWinContainer(){
		try {
			System.out.println("update Game Win Container............");
			((ImageControl) com.garlevel.miniframework.Util.findControl(
					gameWinContainer, 41)).setIcon(Constants.NON_REWARDED_VIDEO_IMG.getImage());
			com.garlevel.miniframework.Util.reallignContainer(gameWinContainer);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	
	AlertDialog myRateUsDialogBox = null;
	/**
	 * A showing dialog is cancelled and the field cleared first, because showrateUsDialog returns
	 * the cached dialog whenever the field is set; clearing it forces a fresh dialog.
	 */
	public void creatAndShowRateUS() {
		try {
			if(myRateUsDialogBox != null && myRateUsDialogBox.isShowing()){
				myRateUsDialogBox.cancel();
			}
			myRateUsDialogBox = null;
			this.myRateUsDialogBox = showrateUsDialog();
			this.myRateUsDialogBox.show();
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Builds a rate dialog that cannot be cancelled. REVIEW reports yes to RateUs, while LATER and
	 * the back key report no. Every close path sets the field back to null, so the next request
	 * builds a new dialog.
	 */
	public AlertDialog showrateUsDialog() {

		if (myRateUsDialogBox != null) {
			return myRateUsDialogBox;
		}
		myRateUsDialogBox = new AlertDialog.Builder(
				ResortTycoonActivity.getInstance())
				.setTitle("Rate Resort Tycoon")
				.setMessage(
						"Please Rate or review Resort Tycoon on Google play to give us valuable feedback!")
				.setCancelable(false)
				.setPositiveButton("REVIEW",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								if(myRateUsDialogBox != null){
									dialog.dismiss();
									myRateUsDialogBox = null;
								}
								RateUs.getInsance().onButtonYesPointerPressed();
							}
						})
				.setNeutralButton("LATER",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								if(myRateUsDialogBox != null){
									dialog.dismiss();
									myRateUsDialogBox = null;
								}
								RateUs.getInsance().onButtonNoPointerPressed();
							}
						})
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent keyEvent) {
						// Returning false passes the key on to default handling; the dialog is not
						// cancelable, so back alone would not close it.
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							if(myRateUsDialogBox != null){
								dialog.dismiss();
								myRateUsDialogBox = null;
							}
							RateUs.getInsance().onButtonNoPointerPressed();

						}
						return false;
					}
				}).create();
		myRateUsDialogBox .setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					if(myRateUsDialogBox != null && dialog!=null){
						dialog.dismiss();
						myRateUsDialogBox = null;
					} 
				}
			});
		myRateUsDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				if(myRateUsDialogBox != null){
					myRateUsDialogBox = null;
				}
				
			}
		});
		return myRateUsDialogBox;
	}
	public boolean isGameWinStarAnimOver() {
		return isgameWinStarAnimOver;
	}

	/**
	 * Offers at most one pack per win screen. Starter packs open in order on their trigger days,
	 * each needing the one before: pack 1 when starterPackID is -1, pack 2 when it is 0, pack 3
	 * when it is 1. When starter packs are not eligible, an open limited offer is shown once on a
	 * win.
	 */
	private void assignNextOfferPack() {
		isAssign = true;
		if (!IAPConstants.IS_ANY_PAK_ALREADY_PURCHSED && !IAPConstants.IS_SHOWN_ALL_STARTER_PACK
				&& !IAPConstants.IS_STARTER_PACK_OPENED) {
			// The completed day is taken as one less than the restaurant's current day counter.
			int completedDay = ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() - 1;
			if (completedDay == IAPConstants.STARTER_PACK_1_TRIGGER_LEVEL && IAPConstants.starterPackID == -1) {
				IAPConstants.isFirstlaunch = true;
				IAPConstants.openNewStarterPack();
				StarterPackMenu.getInstance().reset(ResortTycoonCanvas.getCanvasState());
				ResortTycoonCanvas.getInstance().setCanvasState(24);
			} else if (completedDay == IAPConstants.STARTER_PACK_2_TRIGGER_LEVEL && IAPConstants.starterPackID == 0) {
				IAPConstants.isFirstlaunch = true;
				IAPConstants.openNewStarterPack();
				StarterPackMenu.getInstance().reset(ResortTycoonCanvas.getCanvasState());
				ResortTycoonCanvas.getInstance().setCanvasState(24);
			} else if (completedDay == IAPConstants.STARTER_PACK_3_TRIGGER_LEVEL && IAPConstants.starterPackID == 1) {
				IAPConstants.isFirstlaunch = true;
				IAPConstants.openNewStarterPack();
				StarterPackMenu.getInstance().reset(ResortTycoonCanvas.getCanvasState());
				ResortTycoonCanvas.getInstance().setCanvasState(24);
			}
		} else if (IAPConstants.IS_LIMITED_OFFER_PACK_OPENED && !IAPConstants.IS_LIMITED_OFFER_PACK_OPENED_ON_WIN) {
			IAPConstants.IS_LIMITED_OFFER_PACK_OPENED_ON_WIN = true;
			LimitedTimeOfferMenu.getInstance().reset(ResortTycoonCanvas.getCanvasState());
			ResortTycoonCanvas.getInstance().setCanvasState(23);
		}
	}

	/**
	 * Dialogs must be shown from the UI thread, so building and showing go through the activity's
	 * handler.
	 */
	public void showPopUp() {
		GameActivity.getHandler().post(new Runnable() {
			@Override
			public void run() {
				noVideoAdAvialable().show();
			}
		});
	}

	/**
	 * Builds a fresh dialog on each call. The Ok button and the back key both play the click sound
	 * and dismiss the dialog through myVideoDialogBox.
	 */
	public AlertDialog noVideoAdAvialable() {
		myVideoDialogBox = null;
		myVideoDialogBox = new AlertDialog.Builder(ResortTycoonActivity.getInstance())
				.setTitle("Not Available")
				.setMessage("Sorry! No Videos available at this time. Please come back later.")
				.setNeutralButton("Ok",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								SoundManager.getInstance().playSound(3);
								myVideoDialogBox.dismiss();
							}
						})
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent keyEvent) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							SoundManager.getInstance().playSound(3);
							myVideoDialogBox.dismiss();
						}
						return false;
					}
				}).create();
		myVideoDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
			}
		});
		return myVideoDialogBox;
	}

public void resetGooglePlaySignInButton() {
}

}
