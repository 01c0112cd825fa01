package com.garlevel.resorttycoon.menus;

import android.graphics.Bitmap;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.inapppurchase.ComboDealOfferButtonControl;
import com.garlevel.resorttycoon.menus.inapppurchase.IAPConstants;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.ShowOpenedUnitInformation;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;

/*
 * Handles pointer presses on the hotel preview screen, routing the touch to
 * the buttons and menus for the current state.
 */
public class HotelPreview {

	private static int QUEST_ICON_X;
	private static int QUEST_ICON_Y ;
	private static int SHOP_ICON_X = 900;
	private static int SHOP_ICON_Y = 652;
	private static int BONUS_LEVEL_ICON_X = 652;
	private static int BONUS_LEVEL_ICON_Y = 652;
	private static int PROFIT_ICON_X = 1042;
	private static int PROFIT_ICON_Y = 652;
	
	private static boolean canPlayLevel;
	
	private static int AVTAR_SEL_ICON_X;
	private static int AVTAR_SEL_ICON_Y;
	
	private boolean isBackPressed = false;
	private boolean isNextPressed = false;
	private boolean isSoundButtonPressed = false;
	private boolean isShopPress  = false;
	private boolean isStockIconPres =false;
	private boolean isbonusLevelPressed  = false;
	private boolean isQuestKeyPressed = false;
	private boolean isAvtarSelectionPressed= false;
	
	private boolean isPOinterPressed = false;
	int pressedCount = 0;
	boolean isHandled = false;

	private int currentState;
	
	private ComboDealOfferButtonControl comboDealButton= new ComboDealOfferButtonControl();
	
	private int SOUND_BUTTON_X ;
	private int SOUND_BUTTON_Y ;

	
	private int upgradeX;
	private int upgradeY ;
	
	private int triggerAdsX ;
	private int triggerAdsY;
	private boolean isOPenQuestButton = false;
	private boolean isShowHelp;
	
	
	private Bitmap trolleyBitmp = null;
	
	
	private int pressX;
	private int pressY;
	private int pressedX,pressedY;
	private int lastPointerTouch = 0;
	
	public void pointerPressed(int x, int y){
		
		lastPointerTouch = 0;
		pressX = x;
		pressY = y;
		// The ad button is checked before anything else and returns early, so a press on it leaves
		// isPOinterPressed and every press flag as they were. Only the press position is stored.
		if(isShowHelp == false && currentState==1 && ResortTycoonCanvas.canClickOnAd() && com.garlevel.miniframework.Util.isInRect(triggerAdsX-(Constants.MENU_SQUARE_BUTTON.getWidth()>>1), triggerAdsY-(Constants.MENU_SQUARE_BUTTON.getHeight()>>1), Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)){
			pressX = x;
			pressY = y;
			return ;
		}
		
		isPOinterPressed = true;
		// While the start effect runs on the preview, the press is marked but the button flags
		// below are not cleared or set.
		if(isStartEffect() && currentState == 1) {
			return ;
		}  
		
		
		
		// These flags are cleared so a new press starts with none of these buttons marked. Only
		// one flag can be set per press because the branches below are exclusive.
		isBackPressed = false;
		isSoundButtonPressed =false;
		isNextPressed =false;
		isHandled = false;
		isShopPress  = false;
		isStockIconPres =false;
		pressedX = x;
		pressedY= y;
		pressedCount=0;
		
		
		
		
		// State 1 is the preview itself. Other states hand the press to the menu or popup that is
		// open.
		switch (currentState) {		
		case 1 :

			// The branches below are tested in order and the first match wins. The combo deal
			// button sits above everything else unless help is showing.
			if(!isShowHelp && comboDealButton.isPointerPressed(x, y)){

				if(IAPConstants.IS_LIMITED_OFFER_PACK_OPENED){
				}else if(IAPConstants.IS_STARTER_PACK_OPENED){
				}
			}else if(Hud.getInstance().pointerPressed(x, y)){
				
			}else if(ShopSerialize.isTrolleyBoosterShown() && !isShowHelp && ResortTycoonCanvas.getTrolleyUpgrade() == 0 && 
					ResortTycoonCanvas.getSelectedFunAvtar() == -1 
					&& (com.garlevel.miniframework.Util.isInRect(Trolley.getInstance().getTrollyX(), Trolley.getInstance().getTrollyY(), trolleyBitmp.getWidth(), trolleyBitmp.getHeight(), x, y) 
					|| com.garlevel.miniframework.Util.isInRect(upgradeX, upgradeY, Constants.SQUARE_GREEN_BUTTON.getWidth(), Constants.SQUARE_GREEN_BUTTON.getHeight(), x, y))) {
				pressX = x;
				pressY = y;
			}else if(isShowHelp && (HotelIntroductionMenu.getInstance().getIndexID()==19 ||HotelIntroductionMenu.getInstance().getIndexID()==46 
					|| HotelIntroductionMenu.getInstance().getIndexID() == 31
					|| HotelIntroductionMenu.getInstance().getIndexID() == 36
					|| HotelIntroductionMenu.getInstance().getIndexID() == 39||HotelIntroductionMenu.getInstance().getIndexID() == 53
					|| HotelIntroductionMenu.getInstance().getIndexID() == 56)) {
				// During these introduction steps the press goes only to the introduction menu.
				HotelIntroductionMenu.getInstance().pointerPressed(x, y);
			}else if(!isHandled && com.garlevel.miniframework.Util.isInRect(SOUND_BUTTON_X, SOUND_BUTTON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)){
				isSoundButtonPressed = true;
				isHandled =true;
			}else if((isShowHelp && TutorialHelp.getHELP_INDEX() == 47 || 
					isShowHelp && TutorialHelp.getHELP_INDEX() == 54
					||isShowHelp && TutorialHelp.getHELP_INDEX() == 57
					||(isShowHelp && (HotelIntroductionMenu.getInstance().getIndexID()== 20||
					HotelIntroductionMenu.getInstance().getIndexID()== 40))) ||

					isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 37){
				// touches are ignored while these tutorial steps are shown
			}else if(!isHandled &&  com.garlevel.miniframework.Util.isInRect(0, Constants.SCREEN_HEIGHT-Constants.MENU_SQUARE_BUTTON.getHeight(), Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)){
				isBackPressed= true;
			}else if(!isHandled && com.garlevel.miniframework.Util.isInRect(Constants.SCREEN_WIDTH - Constants.GREEN_BUTTON_IMG.getWidth(), 
					Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight(), Constants.GREEN_BUTTON_IMG.getWidth() , Constants.GREEN_BUTTON_IMG.getHeight(), x, y)){
				// A press on the bottom-right button is consumed even when it does nothing. Next
				// is marked only if the level can be played and energy is above zero.
				if(canPlayLevel && ResortTycoonCanvas.ENERGY_COUNT>0) {
					isNextPressed = true;
				}
             }
			else if(!isHandled && com.garlevel.miniframework.Util.isInRect(SHOP_ICON_X, SHOP_ICON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)){
				isShopPress= true;
			}else if(!isHandled && com.garlevel.miniframework.Util.isInRect(PROFIT_ICON_X, PROFIT_ICON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)){
				isStockIconPres= true;
			}else if (ResortTycoonCanvas.getInstance().isBonuslevelActivated() && ShopSerialize.isIntroduceNewShopUnlock()
					&& !isHandled	&& com.garlevel.miniframework.Util.isInRect(BONUS_LEVEL_ICON_X, BONUS_LEVEL_ICON_Y,
							Constants.SQUARE_GREEN_BUTTON_BIG.getWidth(),
							Constants.SQUARE_GREEN_BUTTON_BIG.getHeight(), x, y)) {
				isbonusLevelPressed = true;
				
			}else if(!((ResortTycoonCanvas.getcurrentRestorant().isAllUpgradesDone() &&  ResortTycoonCanvas.getcurrentRestorant().getQuestVet().isEmpty()) ||  isHandled== true) && 
					com.garlevel.miniframework.Util.isInRect(QUEST_ICON_X, QUEST_ICON_Y, Constants.GREEN_BUTTON_IMG.getWidth(), Constants.GREEN_BUTTON_IMG.getHeight(), x, y)
					&& ((ShopSerialize.isShownQuest() && TutorialHelp.isHelpShown(56) && !TutorialHelp.isHelpShown(57)) || isOPenQuestButton == true)){
				isQuestKeyPressed = true;

			}else if(!isHandled && com.garlevel.miniframework.Util.isInRect(AVTAR_SEL_ICON_X, AVTAR_SEL_ICON_Y, Constants.GREEN_BUTTON_IMG.getWidth(), Constants.GREEN_BUTTON_IMG.getHeight(), x, y)){
				isAvtarSelectionPressed= true;
				
			}else{
				
				// Cottages are scanned from the end of the list, and the first one hit by any of
				// its three areas ends the scan.
				for (int i = CottageManager.getInstance().getCottages().size() - 1 ; i >= 0 ; i--) {
					Cottage cottage = ((Cottage) CottageManager.getInstance().getCottages().elementAt(i));
					if(com.garlevel.miniframework.Util.isInRect(cottage.getCottageClickedX_1(), cottage.getCottageClickedY_1(), cottage.getCottageClickableWidth_1(), cottage.getCottageClickableHeight_1(), x, y) || 
							com.garlevel.miniframework.Util.isInRect(cottage.getCottageClickedX_2(), cottage.getCottageClickedY_2(), cottage.getCottageClickableWidth_2(), cottage.getCottageClickableHeight_2(), x, y)
							|| com.garlevel.miniframework.Util.isInRect(cottage.getArrowXPos(), cottage.getArrowY(), cottage.getArrowXPosWidth(), cottage.getArrowXPosHeight(), x, y)){
						isHandled = true;
						break;
					}
				}
			}
			
			break;
			
		case 2:
			// In states 2, 3, 5 and 6 the HUD gets the press first. States 4, 7 and 8 skip the
			// HUD.
			if(Hud.getInstance().pointerPressed(x, y)) {
				
			} else {
				UpgradeInfoPopup.getInstance().pointerPressed(x, y);
			}
			
			break;
		
		case 3:
			if(Hud.getInstance().pointerPressed(x, y)) {
				
			} else {
				StockFiller.getInstance().pointerPressed(x, y);
			}
			break;
			
		case 4:
			NotEnoughCoinClass.getInstance().pointerPressed(x, y);
			
			break;
			
		case 5:
			if(Hud.getInstance().pointerPressed(x, y)) {
				
			} else {
				QuestSystemClass.getInstance().pointerPressed(x, y);
			}
			break;
			
		case 6:
			if(Hud.getInstance().pointerPressed(x, y)) {
				
			} else {
				FunAvtarSelectionMenu.getInstance().pointerPressed(x, y);
			}
			break;
			
		case 7:
			ShowOpenedUnitInformation.getInstance().pointerPressed(x, y);
			break;
			
		case 8:
			TrolleyUpgradeMenu.getInstance().pointerPressed(x, y);
			break;
			
		default:
			break;
		}
	
	}

}
