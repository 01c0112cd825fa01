/*
 * Shows a single shared popup telling the player they lack coins or gems. The popup's first button
 * opens the currency shop and its second returns to the previous screen. load builds the container
 * from a menu layout file, and it must run before reset, paint or any pointer call, because they
 * all use that container. reset sizes the panel, chooses the message and currency from the canvas
 * state it is given, and can look up a recommended upgrade from the first pending quest. The
 * attempted item, its upgrade count and the recommendation are handed to the currency shop when
 * the buy button fires.
 */
package com.garlevel.resorttycoon.menus;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.customisedMenu.quest.QuestSystemCustomCtrl;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;

public class NotEnoughCoinClass {

	/**
	 * Recommended unit chosen from the quest ID; null when the quest maps to a decorative item or
	 * to nothing.
	 */
	private Object unitObject;
	/**
	 * Index of the recommended decorative item, -1 when none; it is read only when unitObject is
	 * null.
	 */
	private int decorObject;
	private ScrollableContainer notEnoughCoinsContainer;
	/**
	 * Canvas state passed to reset: -1 means opened from the shop, 0 shows the stock message, 1
	 * selects gems, and any other value selects coins.
	 */
	private int classState = -1;
	private String itemName = "";
	private String recommItemName = "";
	private int itemUpgradeCount = 0;
	private int recommItemUpgradeCount = 0;
	/**
	 * When true, moveBack returns to canvas state 17 instead of the previous state.
	 */
	private boolean fromShopState;
	private static NotEnoughCoinClass notEnoughCoinCls;
	/**
	 * 0 means coins and 1 means gems; it picks both the message text and the shop tab that the buy
	 * button opens.
	 */
	private int isCoinOrGems;
	private NotEnoughCoinClass() {
		
	}

	/**
	 * Creates the instance lazily on the first call; the private constructor keeps it the only
	 * one.
	 */
	public static NotEnoughCoinClass getInstance() {
		if (notEnoughCoinCls == null) {
			notEnoughCoinCls = new NotEnoughCoinClass();
		}
		return notEnoughCoinCls;
	}

	/**
	 * The panel frame is attached to control 1 after the layout loads, and the container is
	 * realigned so layout includes the frame.
	 */
	public void load() {
		loadNotEnoughCoinsContainer();
		
			NinePatchPNGBox moreCoinButtonBox = new NinePatchPNGBox(Constants.CORNER_TOP_LEFT_IMG.getImage(),
				Constants.CORNER_TOP_CENTER_IMG.getImage(),
				Constants.CORNER_CENTER_LEFT_IMG.getImage(), -1316387,
				Constants.CORNER_CENTER__MIDDLE_IMG.getImage(),
				Constants.CORNER_BOTTOM_CENTER_IMG.getImage(),
				Constants.CORNER_CENTER_RIGHT_IMG.getImage(),
				Constants.CORNER_TOP_LEFT_FLIPED_IMG.getImage(),
				Constants.CORNER_BOTTOM_RIGHT_IMG.getImage(),
				Constants.CORNER_BOTTOM_LEFT_IMG.getImage());
		

		((Container) Util.findControl(notEnoughCoinsContainer, 1))
				.setNinePatchCornerPngBox(moreCoinButtonBox);

		Util.reallignContainer(notEnoughCoinsContainer);

	}
	
	/**
	 * Stores the item the player tried to buy; both values are forwarded unchanged to the currency
	 * shop.
	 */
	public void setotherInfo(String unitName, int unitNo) {
		this.itemName = unitName;
		this.itemUpgradeCount = unitNo;
	}

	// Picks the unit or decorative item asked for by the first pending quest
	public void getRecoomendedUpgrade() {
		// Clears both picks so a result from an earlier call cannot carry over.
		unitObject = null;
		decorObject = -1;
		// With no pending quests, RecomndationID keeps its last value, or 0 on first use, so the
		// switch still runs; a first call with no quests yields cottage 1.
		if(!ResortTycoonCanvas.getcurrentRestorant().getQuestVet().isEmpty()){
			RecomndationID = ((QuestSystemCustomCtrl) ResortTycoonCanvas.getcurrentRestorant()
				.getQuestVet().elementAt(0)).getQustID();
		}
		
		// IDs 0 to 24 map to cottage (ID mod 5) + 1, e.g. 17 mod 5 = 2 gives cottage 3; higher IDs
		// map to stands, the couch or decor indices.
		switch (RecomndationID) {

		case 10:
		case 20:
		case 0:
		case 5:
		case 15:
			unitObject = CottageManager.getInstance().getCottage(1);
			break;
		case 11:
		case 21:
		case 1:
		case 6:
		case 16:
			unitObject = CottageManager.getInstance().getCottage(2);
			break;

		case 12:
		case 22:
		case 2:
		case 7:
		case 17:
			unitObject = CottageManager.getInstance().getCottage(3);
			break;

		case 13:
		case 23:
		case 3:
		case 8:
		case 18:
			unitObject = CottageManager.getInstance().getCottage(4);
			break;

		case 14:
		case 24:
		case 4:
		case 9:
		case 19:
			
			unitObject = CottageManager.getInstance().getCottage(5);
			break;

		case 25:
		case 26:
		case 27:
		case 28:
			// Restaurants 2 and 3 recommend the kitchen's sandwich stand; every other restaurant
			// recommends the kitchen itself.
			if (ResortTycoonCanvas.getRestaurantID() == 2
					|| ResortTycoonCanvas.getRestaurantID() == 3) {
				unitObject = Kitchen.getInstance().getSandwichStand();
			} else {

				unitObject = Kitchen.getInstance();
			}
			break;

		case 29:
		case 30:
		case 31:
			unitObject = ColdDrinkORSoftieStand.getInstance();
			break;
		case 32:
		case 33:
		case 34:
		case 35:
			unitObject = MagzineStand.getInstance();
			break;
		case 36:
		case 37:
		case 38:
			unitObject = NewsPaperStand.getInstance();
			break;

		case 39:
			unitObject = SwimmingCostumeStand.getInstance();
			break;
		case 41:
			decorObject = 0;
			break;
		case 42:
		case 43:
		case 44:
			unitObject = Couch1.getInstance();
			break;
		case 59:
			// Decor index 10, handled by the decorative item branch below.
			decorObject = 10;
			break;
		case 45:
		case 46:
		case 47:
			decorObject = 2;
			break;
		case 48:
		case 49:
		case 50:
			decorObject = 3;
			break;
		case 51:
			decorObject = 4;
			break;

		case 52:
			decorObject = 5;
			break;
		case 53:
			decorObject = 6;
			break;
		case 54:
			decorObject = 7;
			break;
		case 55:
			decorObject = 8;
			break;
		case 56:
		case 57:
		case 58:
			decorObject = 9;
			break;
		case 40:
			unitObject = MocktailCounter.getInstance();
			break;
		case 60:
			decorObject = 11;
			break;
		case 61:
		case 62:
		case 63:
			unitObject = Kitchen.getInstance().getGreenSaladStand();
			break;
		// Unlisted IDs leave both picks empty, so no recommendation is made.
		default:
			break;
		}

		// A null name and a count of -1 mark "nothing recommended" for the shop.
		recommItemName = null;
		recommItemUpgradeCount = -1;

		// A unit takes precedence; the engine supplies the display name and current upgrade number
		// for either kind.
		if (unitObject != null) {
			recommItemName = ResortTycoonEngine.getInstance().getUnitItemName(
					unitObject);
			recommItemUpgradeCount = ResortTycoonEngine.getInstance()
					.getUnitUPgradeNO(unitObject);
		} else if(decorObject != -1) {
			recommItemName = ResortTycoonEngine.getInstance().getDecorativeItemName(decorObject);
			recommItemUpgradeCount = ResortTycoonEngine.getInstance().getDecorativeItemUpgradeNo(decorObject);
		}

	}
	/**
	 * Last quest ID looked up; it persists between calls and is reused when the quest list is
	 * empty.
	 */
	int RecomndationID;
	/**
	 * Configures the popup for one showing; any isRecommended other than -1 triggers the
	 * quest-based recommendation.
	 */
	public void reset(int ccmcanvasState, int isRecommended) {
		this.classState = ccmcanvasState;

		// The "lres" resources get a 65x50 panel; otherwise languages 0 and 2 get 50x45 and all
		// other languages get 60x50.
		if (com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
			
			Util.findControl(notEnoughCoinsContainer, 1).setWidthWeight(65);
			Util.findControl(notEnoughCoinsContainer, 1).setHeightWeight(50);
		} else {
			if (LocalizedText.getInstance().getLanguageSelected() == 0 || LocalizedText.getInstance().getLanguageSelected() == 2) {
				Util.findControl(notEnoughCoinsContainer, 1).setWidthWeight(50);
				Util.findControl(notEnoughCoinsContainer, 1).setHeightWeight(45);
			} else {
				Util.findControl(notEnoughCoinsContainer, 1).setWidthWeight(60);
				Util.findControl(notEnoughCoinsContainer, 1).setHeightWeight(50);
			}

		}

		// Control 6 is the green buy button and control 3 the orange close button, matching the
		// ids in the event handler.
		Util.findControl(notEnoughCoinsContainer, 6).setBgImage(Constants.GREEN_BUTTON_IMG.getImage());
		Util.findControl(notEnoughCoinsContainer, 3).setBgImage( Constants.ORANGE_BUTTON_IMG.getImage());
		Util.findControl(notEnoughCoinsContainer, 6).setSelectionBgImage(Constants.GREEN_BUTTON_IMG.getImage());
		Util.findControl(notEnoughCoinsContainer, 3)
				.setSelectionBgImage(Constants.ORANGE_BUTTON_IMG.getImage());

		((TextControl) Util.findControl(notEnoughCoinsContainer, 6)).setVisible(true);
		((TextControl) Util.findControl(notEnoughCoinsContainer, 6)).setSkipParentWrapSizeCalc(false);
		((TextControl) Util.findControl(notEnoughCoinsContainer, 3)).setText(LocalizedText.getGameLaguageText(5));
		((TextControl) Util.findControl(notEnoughCoinsContainer, 6))
				.setText(LocalizedText.getGameLaguageText(149));

		((MultilineTextControl) Util.findControl(notEnoughCoinsContainer, 7)).setPallate(15);
		((MultilineTextControl) Util.findControl(notEnoughCoinsContainer, 7)).setText(LocalizedText.getGameLaguageText(265));

		// Opened from the shop: always gems, with text 165.
		if (this.classState == -1) {
			((MultilineTextControl) Util.findControl(notEnoughCoinsContainer, 4)).setPallate(14);
			setFromShopState(true);
			isCoinOrGems = 1;
			((MultilineTextControl) Util.findControl(notEnoughCoinsContainer, 4)).setText(LocalizedText.getGameLaguageText(165));
		} else {
			setFromShopState(false);
			
			// State 1 selects gems; every other state except -1 selects coins.
			if(this.classState == 1){
				isCoinOrGems = 1;
			}else{
				isCoinOrGems = 0;
			}

			((MultilineTextControl) Util.findControl(notEnoughCoinsContainer, 4)).setPallate(14);
			// State 0 widens the message and appends the stock already held.
			if (this.classState == 0) {
				((MultilineTextControl) Util.findControl(notEnoughCoinsContainer, 4)).setWidthWeight(80);
				Util.findControl(notEnoughCoinsContainer, 4).resize();
				((TextControl) Util.findControl(notEnoughCoinsContainer, 3)).setText(LocalizedText.getGameLaguageText(5));
				// Every "2" character in text 163 is replaced by the total stock as Float.toString
				// gives it, e.g. 12 becomes "12.0".
				String stockAvailable = LocalizedText.getGameLaguageText(163).replace("2", Float.toString(HotelPreview.getTotalStockAmount()));  
				//the amount of stock you already stocked for this item
				if((isCoinOrGems == 0) && HotelPreview.getTotalStockAmount() != -1)
					((MultilineTextControl) Util.findControl(notEnoughCoinsContainer, 4)).setText(LocalizedText.getGameLaguageText(162)+" \n " + stockAvailable);
			} else {
				if(isCoinOrGems == 0 ){
					((MultilineTextControl) Util.findControl(notEnoughCoinsContainer, 4))
							.setText(LocalizedText.getGameLaguageText(164));
				}else{
					((MultilineTextControl) Util.findControl(notEnoughCoinsContainer, 4)).setText(LocalizedText.getGameLaguageText(165));
				}
			}
		}

		((TextControl) Util.findControl(notEnoughCoinsContainer, 3)).setPallate(0);
		((TextControl) Util.findControl(notEnoughCoinsContainer, 6)).setPallate(0);

		// Realigns after the text changes so control sizes are recomputed before the
		// recommendation and borders are set.
		Util.reallignContainer(notEnoughCoinsContainer);

		// Resets the recommendation; when isRecommended is -1 the shop receives an empty name and
		// -1.
		unitObject = null;
		decorObject = -1;
		recommItemName = "";
		recommItemUpgradeCount = -1;
		if (isRecommended != -1) {
			getRecoomendedUpgrade();
		}
		
		Util.findControl(notEnoughCoinsContainer, 6).setSelectionBorderImage(Constants.GREEN_BUTTON_IMG_SEL.getImage());
		Util.findControl(notEnoughCoinsContainer, 3).setSelectionBorderImage(Constants.GREEN_BUTTON_IMG_SEL.getImage());

		Util.reallignContainer(notEnoughCoinsContainer);
	}

	public void update(){}
	/**
	 * Releases the container's resources; load must run again before the popup is reused.
	 */
	public void unload() {
		notEnoughCoinsContainer.cleanup();
	}

	public void paint(Canvas c, Paint p) {
		notEnoughCoinsContainer.paintUI(c, p);
	}

	/**
	 * Each pointer handler returns whether the container consumed the touch.
	 */
	public boolean pointerPressed(int x, int y) {
		return notEnoughCoinsContainer.pointerPressed(x, y);
	}

	public boolean pointerReleased(int x, int y) {
		return notEnoughCoinsContainer.pointerReleased(x, y);
	}

	public boolean pointerDragged(int x, int y) {
		return notEnoughCoinsContainer.pointerDragged(x, y);
	}

	private void loadNotEnoughCoinsContainer() {
		ResourceManager.getInstance().setFontResource(0,
				Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setFontResource(1,
				Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setImageResource(0,
				Constants.GREEN_BUTTON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(1,
				Constants.ORANGE_BUTTON_IMG.getImage());

		// The layout is designed at 320x240 and scaled to the screen size; a load failure is only
		// printed, so the container field keeps its earlier value.
		try {
			notEnoughCoinsContainer = Util.loadContainer(GTantra
					.getFileByteData("/notEnoughCoin.menuex",
							ResortTycoonActivity.getInstance()), 320, 240,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);

			notEnoughCoinsContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// Only event id 4 is acted on; other events are ignored.
					if (event.getEventId() == 4) {
						if (event.getSource().getId() == 6) {// opens the currency shop
							SoundManager.getInstance().playSound(3);
							
							// Records the current state as the one to return to before switching
							// to the shop.
							ResortTycoonCanvas.getInstance()
									.setPreviousStateOfXpUpgrade();

							// Coins open shop tab 0 with isCoin true and gems open tab 1; the
							// label string tells the shop which popup sent the player.
							if (isCoinOrGems == 0) {
								ResortTycoonCanvas.isCoin = true;
								CurrencyShop.getInstance().setPurchase(false);
								CurrencyShop.getInstance().setShopState(0);
								 CurrencyShop.getInstance().setotherInfo(("Not Enough popup from coins"),itemName, itemUpgradeCount,recommItemName,recommItemUpgradeCount);
								 
							} else {
								 CurrencyShop.getInstance().setPurchase(false);
								 ResortTycoonCanvas.isCoin = false;
								CurrencyShop.getInstance().setShopState(1);
								 CurrencyShop.getInstance().setotherInfo(("Not Enough popup from gems"),itemName, itemUpgradeCount,recommItemName,recommItemUpgradeCount);
							}
							// The shop fetches its data before the canvas switches to state 17,
							// which shows it.
							CurrencyShop.getInstance().fetchEvent();
							
							ResortTycoonCanvas.getInstance().setCanvasState(17);

						} else if (event.getSource().getId() == 3) {// closes the popup

							moveBack();
						}
					}

				}

			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isFromShopState() {
		return fromShopState;
	}

	public void setFromShopState(boolean fromShopState) {
		this.fromShopState = fromShopState;
	}
	
	/**
	 * Always consumes the back key.
	 */
	public boolean isBackButtonPressd(){
		moveBack();

		return true;
	}

	/**
	 * When the previous state is 11, the hotel preview is restored to its upgrade menu state,
	 * except that state 4 falls back to 1.
	 */
	private void moveBack() {
		SoundManager.getInstance().playSound(3);

		if (ResortTycoonCanvas.getSpecificPreviousState() == 11) {
			if(HotelPreview.getInstance().getUpgradeMenuState() != 4){
			int prevState = HotelPreview.getInstance().getUpgradeMenuState();
			HotelPreview.getInstance().setState(prevState);
			}else{
				HotelPreview.getInstance().setState(1);
			}
		}
		// A popup opened from the shop returns to the shop; otherwise the canvas returns to its
		// recorded previous state.
		if (isFromShopState()) {
			ResortTycoonCanvas.getInstance().setCanvasState(17);
		} else {
			ResortTycoonCanvas.getInstance().setPreviousStateOfXpUpgrade();
		}
	}
}
