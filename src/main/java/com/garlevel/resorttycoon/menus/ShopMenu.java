/*
 * Builds and runs the resort shop screen as one shared instance. loadContainer resizes the button
 * images, fills the ResourceManager slots, parses the "/shop.menuex" layout into the static
 * shopContainer, records the original card order and configures every card, so it must run before
 * any other method. setBasicState then re-sorts the cards so units that can still be upgraded come
 * first. An anonymous EventManager turns button clicks into either the upgrade or info popup
 * (setUnitUpgradeObject plus setShopState) or the not-enough-currency screen (canvas state 19).
 * paint, update and the pointer methods dispatch on shopMenuState, and a tutorial mode
 * (isShowHelp) narrows which cards accept input.
 */
package com.garlevel.resorttycoon.menus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.customisedMenu.UpgradeEffectPlayerCustomerControl;
import com.garlevel.resorttycoon.menus.customisedMenu.shopUpgradableUnitCustomControl;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.hud.CoinCollection;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.GreenSaladStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.SandwichStand;
import com.garlevel.resorttycoon.view.stands.StandParent;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;

import java.util.Vector;

public class ShopMenu {
	
	/**
	 * Layout ids of the room cards; resetChild hides all three and their info buttons open the
	 * popup for cottages 3 to 5.
	 */
	private static final int ROOM_5_ID = 85;
	private static final int ROOM_4_ID = 65;
	private static final int ROOM_3_ID = 45;
	/**
	 * Shop states: BASIC_STATE shows only the card list, while INFO_STATE and UPGRADE_STATE paint
	 * UpgradeInfoPopup over it and send input to that popup.
	 */
	public static final int INFO_STATE = 1;
	public static final int BASIC_STATE = 0;
	public static final int UPGRADE_STATE = 2;
	/**
	 * Percentage used to shrink the stock icons; both sides use the source width, so a 50 px wide
	 * icon becomes a 30 x 30 bitmap.
	 */
	private int MAX_SCALE = 60;
	
	private static ShopMenu shop;
	/**
	 * Layout ids of the unit cards, matched against child container ids in resetFrames,
	 * resetChild, setXP and reAlignChildContainer.
	 */
	private static final int SWIMMING_COSTUME_STAND = 3;
	private static final int MAGZINE_STAND_ID = 105;
	private static final int MOCKTAIL_COUNTER_ID = 25;
	private static final int COLD_DRINKS_STAND_OR_SALAD_STAND_ID = 118;
	private static final int NEWSPAPER_STAND_ID = 131;
	private static final int SNAKS_CAFE_ID = 173;
	/**
	 * Static, so every method reads the layout parsed by the last loadContainer call.
	 */
	private static ScrollableContainer shopContainer;
	/**
	 * When true the shop is in tutorial mode: paint draws HotelIntroductionMenu and the pointer
	 * methods limit what the card list receives.
	 */
	private boolean isShowHelp =false; 
	/**
	 * Green button images at 82% and 78% of their source sizes; loadShopContainer registers them
	 * in image slots 6 and 9, so they must exist before it runs.
	 */
	private Bitmap greeenButtonImg= null;
	private Bitmap SclaegreeenButtonImg = null;
	
	 Container childContainer ;
	 Container parentContainer;
	 /**
	  * Most recently started upgrade effect control, replaced on each setEffect call.
	  */
	 UpgradeEffectPlayerCustomerControl effect;
	 Bitmap bmp;
	 /**
	  * Cleared by prepareDisplay and set by setBasicState; update shows the tutorial hints only
	  * while it is true.
	  */
	 private boolean isPrepareDisplayCalled = false;
	 /**
	  * Ordered card ids that resetFrames rebuilds on each call: forced tutorial card first, then
	  * upgradeable cards, then maxed-out ones.
	  */
	 private Vector dummyVect = new Vector();
	 /**
	  * The card containers in their layout order, captured once per loadContainer so resetFrames
	  * can restore that order before sorting again.
	  */
	 private Vector defaultSettings = new Vector();
	 private int shopMenuState;
	 /**
	  * One step of state history; setShopState writes it and resetPreviousState reads it back.
	  */
	 private int previousState;
	 /**
	  * Read by reAlignChildContainer to decide which card to reset; only setSelectedObject writes
	  * it.
	  */
	 private Object selectedObject;
	 /**
	  * Set to true only when the Kitchen upgrade effect plays in setEffect.
	  */
	 boolean canShowNextHelp = false;
	/**
	 * Private so that getInstance is the only way to get the shop.
	 */
	private ShopMenu() {
	}

	/**
	 * Created lazily on the first call; every caller shares this one instance and all of its
	 * state.
	 */
	public static ShopMenu getInstance() {
		if (shop == null) {
			shop = new ShopMenu();
		}
		return shop;
	}

	public void loadContainer() {

		// Resized to 82% of the source height and 78% of its width, as the arguments are passed;
		// the selected variant below uses the same ratios so both states line up.
		greeenButtonImg = GraphicsUtil
				.getResizedBitmap(Constants.GREEN_BUTTON_IMG.getImage(),
						Constants.GREEN_BUTTON_IMG.getHeight() * 82 / 100,
						Constants.GREEN_BUTTON_IMG.getWidth() * 78 / 100);

		SclaegreeenButtonImg = GraphicsUtil.getResizedBitmap(
				Constants.GREEN_BUTTON_IMG_SEL.getImage(),
				Constants.GREEN_BUTTON_IMG_SEL.getHeight() * 82 / 100,
				Constants.GREEN_BUTTON_IMG_SEL.getWidth() * 78 / 100);
		// Fills the resource slots and parses the layout; the button setup below needs
		// shopContainer to exist.
		loadShopContainer();
		/**shop resources added*/
		
		
	Util.findControl(shopContainer, 21).setSelectionBgImage(null);
	Util.findControl(shopContainer, 21).setSelectionBorderImage(SclaegreeenButtonImg);
	
	Util.findControl(shopContainer, 42).setSelectionBgImage(null);
	Util.findControl(shopContainer, 42).setSelectionBorderImage(SclaegreeenButtonImg);
	
	Util.findControl(shopContainer, 112).setSelectionBgImage(null);
	Util.findControl(shopContainer, 112).setSelectionBorderImage(SclaegreeenButtonImg);
	
	Util.findControl(shopContainer, 125).setSelectionBgImage(null);
	Util.findControl(shopContainer, 125).setSelectionBorderImage(SclaegreeenButtonImg);
	
	Util.findControl(shopContainer, 180).setSelectionBgImage(null);
	Util.findControl(shopContainer, 180).setSelectionBorderImage(SclaegreeenButtonImg);
		
	Util.findControl(shopContainer, 7).setSelectionBgImage(null);
	Util.findControl(shopContainer, 7).setSelectionBorderImage(SclaegreeenButtonImg);
	/**shop resoureces end*/
	
	parentContainer = (Container)Util.findControl(shopContainer, 2);
	// Cleared first so that calling loadContainer again does not append a second copy of the
	// cards.
	defaultSettings.removeAllElements();
	// Stores each card container of group 2 in layout order; resetFrames treats this as the
	// baseline order.
	for ( int i = 0 ; i <parentContainer.getSize() ; i++){
		Container childCont = ((Container)parentContainer.getChild(i));
		defaultSettings .add(childCont);
	}
		// Configures every card before the popup layout loads and before the whole shop is
		// realigned.
		initShop();
		UpgradeInfoPopup.getInstance().loadContainer();
		
		Util.reallignContainer(shopContainer);
	}

	/**
	 * Rebuilds every card's texts and prices and clears the prepared flag, so the tutorial checks
	 * in update wait until setBasicState runs again.
	 */
	public void prepareDisplay() {
		isPrepareDisplayCalled=false;
		initShop();
	}

	/**
	 * Re-sorts and realigns the cards, allows the tutorial checks in update, and shows the plain
	 * list.
	 */
	public void setBasicState() {
		reAlignContainer();
		isPrepareDisplayCalled = true;
		setShopState(BASIC_STATE);
	}
	/**
	 * Card order has to be settled before the popup and the shop container are realigned, since
	 * realigning works from the current child order.
	 */
	private void reAlignContainer() {
		resetFrames();
		UpgradeInfoPopup.getInstance().reAlignConteiner();
		Util.reallignContainer(shopContainer);
		
	}
	/**
	 * Sorts the cards in two passes. The first restores the layout order from defaultSettings. The
	 * second builds dummyVect and moves each id in it into slot i. Each move swaps two cards and
	 * also swaps their x and y, so every slot keeps its screen position while the card shown there
	 * changes.
	 */
	private void resetFrames() {
		
		Vector upgradeable = new Vector();
		Vector maxedOut = new Vector();
		
		maxedOut.removeAllElements();
		upgradeable.removeAllElements();
	// Slots before i already hold their final card, so the search for the card with the wanted id
	// starts at i.
	for ( int i = 0 ; i<defaultSettings.size();i++){
		int id = ((Container)defaultSettings.elementAt(i)).getId();
		for ( int j = i ; j<parentContainer.getSize() ;j++){
			Container childContainer = (Container)parentContainer.getChild(j);
			if( childContainer.getId()==id){
				// setChild hands back the card it displaced from slot i, and that card is then put
				// into the slot the moved card left.
				Control child = parentContainer.setChild(i, childContainer);
				int tempX = childContainer.getX();
				int tempY = childContainer.getY();
				childContainer.setX(child.getX());
				childContainer.setY(child.getY());
				child.setX(tempX);
				child.setY(tempY);
				parentContainer.setChild(j, child);
				break;
			}
		}
	}
	 dummyVect.removeAllElements();
		// Fetched again because ShowNextHelp and initShop also reassign this field.
		parentContainer = (Container)Util.findControl(shopContainer, 2);
		
		// Tutorial override for restaurant 0: on day two with the kitchen still locked the snack
		// cafe card goes first, and on day four with the cold drink stand locked that card goes
		// first.
		if( ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()==ResortTycoonCanvas.DAY_TWO &&
				!Kitchen.getInstance().isUnlocked() && ResortTycoonCanvas.getRestaurantID()==0 ){
			dummyVect.add(0,SNAKS_CAFE_ID );
		}
		else if(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()==ResortTycoonCanvas.DAY_FOUR && 
				!ColdDrinkORSoftieStand.getInstance().isUnlocked() && ResortTycoonCanvas.getRestaurantID()==0 ){
			dummyVect.add(0,COLD_DRINKS_STAND_OR_SALAD_STAND_ID );
		}
		// Each card whose id matches a case goes into exactly one list. Cards without a case, such
		// as the rooms and the newspaper stand, are left in their current places after all listed
		// cards.
		for ( int i = 0 ; i <parentContainer.getSize() ; i++){
			Container childCont = ((Container)parentContainer.getChild(i));
			// units that can still be upgraded come first, fully upgraded ones after them
			switch (childCont.getId()) {
			// A card counts as upgradeable while its stored upgrade number is below max minus one.
			// With a maximum of 3, numbers 0 and 1 are upgradeable and 2 is maxed out. Array slots
			// are 4 pool, 5 mocktail, 3 magazine, 2 cold drinks, 1 salad, 0 kitchen.
			case SWIMMING_COSTUME_STAND:
				
				if( ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[4]<
						LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 4)-1)
					upgradeable .add(childCont.getId());
				else
					maxedOut.add(childCont.getId());
				
				break;
			case MOCKTAIL_COUNTER_ID:
				
				if( ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[5]<
						LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 5)-1)
					upgradeable .add(childCont.getId());
				else
					maxedOut.add(childCont.getId());
				
				break;
			case MAGZINE_STAND_ID:
				if( ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[3]<
						LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 3)-1)
					upgradeable .add(childCont.getId());
				else
					maxedOut.add(childCont.getId());
				break;
			case COLD_DRINKS_STAND_OR_SALAD_STAND_ID:
			
				// This condition is the negation of the day-four override above, so a card already
				// forced to the front is not added a second time.
				if( ResortTycoonCanvas.getRestaurantID()!=2 
				&&ResortTycoonCanvas.getRestaurantID()!=3){
					
					if( ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()!=ResortTycoonCanvas.DAY_FOUR || 
							ColdDrinkORSoftieStand.getInstance().isUnlocked())
					{
					if( ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[2]<
							LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 2)-1)
						upgradeable .add(childCont.getId());
					else
						maxedOut.add(childCont.getId());
					}
				}
				else{
							// In restaurants 2 and 3 the card stands for the salad stand, and a
							// locked salad stand is sorted with the maxed-out cards.
							if( Kitchen.getInstance().getGreenSaladStand().isUnlocked() &&
									ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[1]<
									LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 1)-1 ){
								upgradeable .add(childCont.getId());
							}
							else
								maxedOut.add(childCont.getId());
				}
				
				break;
			// In restaurant 0 on day two the snack card is skipped here, so it is placed only when
			// the override above forced it to the front.
			case SNAKS_CAFE_ID:
				if(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()!=ResortTycoonCanvas.DAY_TWO ||
						ResortTycoonCanvas.getRestaurantID()!=0){
				
					if( ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[0]<
							LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 0)-1)
						upgradeable .add(childCont.getId());
					else
						maxedOut.add(childCont.getId());
				}
						
				break;
			default:
				break;
			}
		}
		
		// Upgradeable ids follow any forced id, and maxed-out ids come last.
		for ( int i = 0 ; i < upgradeable.size();i++){
			dummyVect.add(upgradeable.elementAt(i));
		}
		for ( int i = 0 ; i < maxedOut.size();i++){
			dummyVect.add(maxedOut.elementAt(i));
		}
		
		// Same swap as the first pass, now applying the sorted id list instead of the layout
		// order.
		for ( int i = 0 ; i<dummyVect.size();i++){
			int id = ((Integer)dummyVect.elementAt(i)).intValue();
			
			for ( int j = i ; j<parentContainer.getSize() ;j++){
				Container childContainer = (Container)parentContainer.getChild(j);
				if( childContainer.getId()==id){
					Control child = parentContainer.setChild(i, childContainer);
					int tempY = childContainer.getY();
					int tempX = childContainer.getX();
					childContainer.setX(child.getX());
					childContainer.setY(child.getY());
					child.setX(tempX);
					child.setY(tempY);
					parentContainer.setChild(j, child);
					break;
				}
			}
		}
	}
	
	/**
	 * Resets the title and applies fixed styling to every card in group 2, then fills each card's
	 * contents through resetChild. It is called from loadContainer and prepareDisplay.
	 */
	public void initShop() {
		
		((TextControl)Util.findControl(shopContainer, 4)).setPallate(0);
		
			// On the lres and mres resource sets the title is rebuilt with a space in front of
			// each word, so "Shop Menu" becomes " Shop Menu"; any trailing spaces are dropped by
			// split.
			if(com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "lres") || 
  					com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")){
  				String language[] =LocalizedText.getGameLaguageText(75).split(" ");
  				String str = "";
  				for ( int i = 0 ; i <language.length;i++)
  					str+=" "+language[i];
  				((TextControl)Util.findControl(shopContainer, 4)).setText(str);
  			}
  			else
			((TextControl)Util.findControl(shopContainer, 4)).setText(LocalizedText.getGameLaguageText(75));
	
		// Cards are looked up again, since parentContainer may have been reassigned by other
		// methods.
		parentContainer = (Container)Util.findControl(shopContainer, 2);
		
		
		for ( int i = 0 ; i <parentContainer.getSize() ; i++){
			Container childCont = ((Container)parentContainer.getChild(i));
			
			childCont.setSelectionBgImage(childCont.getBgImage());
			((TextControl)((Container)childCont.getChild(2)).getChild(0)).setSetFontHeight(false);
			childCont.setSelectionBorderColor(0xffffffff);
			childCont.setBorderThickness(0xffffffff);
			
			
			((Container)childCont.getChild(2)).getChild(1).setClickable(false);
			((Container)childCont.getChild(0)).getChild(1).setClickable(false);
			((Container)childCont.getChild(0)).getChild(1).getRelativeLocation().setRelativeControlX(((Container)childCont.getChild(0)).getChild(0).getId());
			((Container)childCont.getChild(0)).getChild(1).getRelativeLocation().setRelativeRelationX(0);
			((Container)childCont.getChild(0)).getChild(1).getRelativeLocation().setAdditionalPaddingX(-Constants.PADDING);
			((Container)childCont.getChild(0)).getChild(1).getRelativeLocation().setRelativeRelationY(2);
			// Sets the name text's width weight to 96 minus the percentage taken by the icon and
			// three paddings. With a parent 400 wide, an icon 60 wide and 3*PADDING equal to 30,
			// the result is 9000/400 = 22, so the text gets 74. A parent width of 0 would throw
			// ArithmeticException here.
			int parentwidth =((Container)childCont.getChild(0)).getWidth();
			int childWidth = ((Container)childCont.getChild(0)).getChild(0).getWidth();
			
			childWidth +=(2*Constants.PADDING+Constants.PADDING);
			int occupiedwidth= Math.round((childWidth)*100/parentwidth);
			((Container)childCont.getChild(0)).getChild(1).setWidthWeight(96- occupiedwidth);
			((Container)childCont.getChild(0)).getChild(0).setWidthWeight(-1);
		
			// Cards start selectable; ShowNextHelp may later narrow this to one card.
			childCont.setSelectable(true);
			((MultilineTextControl)((Container)childCont.getChild(0)).getChild(1)).setPallate(14);
			((TextControl)(((Container)((Container)childCont.getChild(3)).getChild(0)).getChild(1))).setPallate(5);
			((TextControl)((Container)childCont.getChild(2)).getChild(0)).setPallate(5);
			((ImageControl)((Container)childCont.getChild(0)).getChild(0)).getRelativeLocation().setAdditionalPaddingX(-Constants.PADDING);
			((TextControl)((Container)((Container)childCont.getChild(2)).getChild(1)).getChild(1)).setPallate(0);
			((ImageControl)((Container)childCont.getChild(0)).getChild(0)).setSelectionBorderImage(
					Constants.SQUARE_GREEN_BUTTON_SEL.getImage());
			
			// True means reAlignChildContainer is skipped; at setup the whole container is
			// realigned later in one pass.
			resetChild(childCont,true);
			// The header row's height is tied to its icon control.
			childCont.getChild(0).setSizeSettingY(4);
			childCont.getChild(0).setSizeRelationY(((Container)childCont.getChild(0)).getChild(0).getId());
			
		}
	}
	
	/**
	 * Fills one card's texts, prices, currency icons and visibility for its unit. It reads current
	 * state from the unit singletons and LevelCreator, and it hides the cards that do not apply.
	 * The child layout it relies on: child 0 is the header (icon, name), child 1 the unit preview,
	 * child 2 the buy row (label, then a price group of icon and text), and child 3 the info row
	 * (level text, then a stock-increase group).
	 */
	private void resetChild(Container childCont, boolean isNeedToAlligned) {
		
		((Container)((Container)childCont.getChild(3)).getChild(1)).setVisible(false);
		((Container)((Container)childCont.getChild(3)).getChild(1)).setSkipParentWrapSizeCalc(true);
		
		// The pool card's stock-increase group has its text first and icon second, while every
		// other card has them the other way round; the font and palette go to whichever child is
		// the text.
		if(childCont.getId()==SWIMMING_COSTUME_STAND)
		{((TextControl) ((Container) ((Container) childCont.getChild(3)).getChild(1)).getChild(0)).setFont(Constants.HUD_NUMBER_FONT);
		((TextControl) ((Container) ((Container) childCont.getChild(3)).getChild(1)).getChild(0)).setPallate(36);
		}
		else
		{((TextControl) ((Container) ((Container) childCont.getChild(3)).getChild(1)).getChild(1)).setFont(Constants.HUD_NUMBER_FONT);
		((TextControl) ((Container) ((Container) childCont.getChild(3)).getChild(1)).getChild(1)).setPallate(36);
		}
		// The info row is positioned relative to its own card, using relation 7 and no extra
		// padding.
		childCont.getChild(3).getRelativeLocation().setRelativeControlX(childCont.getId());
		childCont.getChild(3).getRelativeLocation().setAdditionalPaddingX(0);
		childCont.getChild(3).getRelativeLocation().setRelativeRelationX(7);
		// Each case picks the unit and LevelCreator column that belong to the card. Most cards go
		// through setUnitInfoForCard. The pool and the non-sandwich snack cafe are filled in line
		// because their stock-increase groups differ.
		switch (childCont.getId()) {
		case SWIMMING_COSTUME_STAND:
			((MultilineTextControl)((Container)childCont.getChild(0)).getChild(1)).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(ResortTycoonCanvas.getRestaurantID(), 4, 0)));
			((shopUpgradableUnitCustomControl)childCont.getChild(1)).reset();
			((shopUpgradableUnitCustomControl)childCont.getChild(1)).setUnitInfo(SwimmingPool.getInstance(), null);
			
			// The icon is set from upgrade level 0 first, and then overwritten by one of the
			// branches below.
			if(LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 4,0)==0)
				((ImageControl)(((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(0))).setIcon(Constants.COIN_IMG.getImage());
			else
				((ImageControl)(((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(0))).setIcon(Constants.GEM_IMG.getImage());
			
			// When unlocked, the next level's price and currency are shown (number plus one); when
			// maxed out, text 56 replaces the price and the buy button is greyed and made
			// unselectable.
			if( SwimmingPool.getInstance().isUnlocked())
			{
				((Container)childCont.getChild(3)).setVisible(true);
				((Container)childCont.getChild(2)).getChild(1).setSelectable(true);
				
				
				 if( SwimmingPool.getInstance().getUnitUpgradeNo()<LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 4)-1){
					 if(LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 4,  SwimmingPool.getInstance().getUnitUpgradeNo()+1)==0)
							((ImageControl)(((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(0))).setIcon(Constants.COIN_IMG.getImage());
						else
							((ImageControl)(((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(0))).setIcon(Constants.GEM_IMG.getImage());
					 ((TextControl)((Container) childCont.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(55));
					 ((TextControl) ((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(1)).setText( Integer.toString(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 4,  SwimmingPool.getInstance().getUnitUpgradeNo()+1)));
				}
				else
				{
					((Container)childCont.getChild(2)).getChild(1).setSelectable(false);
					((Container)childCont.getChild(2)).getChild(0).setVisible(false);
					
					((Container)((Container)childCont.getChild(2)).getChild(1)).getChild(0).setVisible(false);
					((Container)((Container)childCont.getChild(2)).getChild(1)).getChild(0).setSkipParentWrapSizeCalc(true);
					
					((TextControl) ((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(1)).setText(LocalizedText.getGameLaguageText(56));
					
					((Container)childCont.getChild(2)).getChild(1).setGrayScale(true);
					
					(((Container)((Container)childCont.getChild(3)).getChild(0)).getChild(0)).setVisible(false);
					(((Container)((Container)childCont.getChild(3)).getChild(0)).getChild(0)).setSkipParentWrapSizeCalc(true);
					
				}
				
			}
			else
			{
				
				// When locked, the price shown is the one for the current upgrade number, and the
				// label uses text 57.
				if(LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 4,SwimmingPool.getInstance().getUnitUpgradeNo())==0)
					((ImageControl)(((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(0))).setIcon(Constants.COIN_IMG.getImage());
				else
					((ImageControl)(((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(0))).setIcon(Constants.GEM_IMG.getImage());
				((Container)childCont.getChild(0)).getChild(0).setGrayScale(false);
				((Container)childCont.getChild(2)).getChild(1).setGrayScale(false);
				((Container)childCont.getChild(3)).setVisible(false);
				((TextControl)((Container) childCont.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(57));
				((TextControl) ((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(1)).setText( Integer.toString(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 4, SwimmingPool.getInstance().getUnitUpgradeNo())));
			
			}
		
			((Container)childCont.getChild(3)).setVisible(true);
			((Container)((Container)childCont.getChild(3)).getChild(1)).setVisible(true);
			((Container)((Container)childCont.getChild(3)).getChild(1)).setSkipParentWrapSizeCalc(false);
			
			 ((TextControl)((Container)((Container)childCont.getChild(3)).getChild(1)).getChild(0)).setText("+");
			
			 // This code runs after both branches, so the pool card's info row and "+" stock group
			 // are always visible, even when the pool is locked.
			 Bitmap stockImg = GraphicsUtil.getResizedBitmap(
					 Constants.SWIMMING_COSTUME_STOCK_ICON.getImage(),
						Constants.SWIMMING_COSTUME_STOCK_ICON.getWidth() * MAX_SCALE
								/ 100,
						Constants.SWIMMING_COSTUME_STOCK_ICON.getWidth() * MAX_SCALE
								/ 100);
			 ((ImageControl) ((Container) ((Container) childCont
						.getChild(3)).getChild(1)).getChild(1))
						.setIcon(stockImg);
			
			break;
		// Magazine card data comes from column 3 of LevelCreator.
		case MAGZINE_STAND_ID:
			((shopUpgradableUnitCustomControl)childCont.getChild(1)).reset();
			((shopUpgradableUnitCustomControl)childCont.getChild(1)).setUnitInfo(MagzineStand.getInstance(), 
					ResortTycoonCanvas.getInstance().getMagzineStandTantra());
			setUnitInfoForCard(MagzineStand.getInstance(),MAGZINE_STAND_ID, 3, childCont);
			break;
			
		case COLD_DRINKS_STAND_OR_SALAD_STAND_ID:
			
			((shopUpgradableUnitCustomControl)childCont.getChild(1)).reset();
			// In restaurants 0 and 1 this card shows the cold drink stand (column 2); in 2 and 3
			// it shows the salad stand (column 1). For any other restaurant id the preview stays
			// reset and no texts are set.
			if( ResortTycoonCanvas.getRestaurantID()==0 || 
					ResortTycoonCanvas.getRestaurantID() == 1)
			{
				((shopUpgradableUnitCustomControl)childCont.getChild(1)).setUnitInfo(
						ColdDrinkORSoftieStand.getInstance(), ResortTycoonCanvas.getInstance().getColdrinkStandTantra());
				
				setUnitInfoForCard(ColdDrinkORSoftieStand.getInstance(),(COLD_DRINKS_STAND_OR_SALAD_STAND_ID), 2, childCont);
			}
			else if( ResortTycoonCanvas.getRestaurantID()==2 || 
					ResortTycoonCanvas.getRestaurantID() == 3)
			{
				((shopUpgradableUnitCustomControl)childCont.getChild(1)).setUnitInfo(
						Kitchen.getInstance().getGreenSaladStand(), ResortTycoonCanvas.getInstance().getSaladCounterTantra());
				
				setUnitInfoForCard(Kitchen.getInstance().getGreenSaladStand(),COLD_DRINKS_STAND_OR_SALAD_STAND_ID, 1, childCont);
			}
			
			break;
		case MOCKTAIL_COUNTER_ID:
			// The mocktail counter exists only in restaurants 1 and 3; elsewhere its card is
			// hidden and left out of the parent's size calculation.
			if( ResortTycoonCanvas.getRestaurantID()==1  || 
					ResortTycoonCanvas.getRestaurantID() ==3 )
			{
				((shopUpgradableUnitCustomControl)childCont.getChild(1)).reset();
			
				((shopUpgradableUnitCustomControl)childCont.getChild(1)).setUnitInfo(
						MocktailCounter.getInstance(), null);
				
				setUnitInfoForCard(MocktailCounter.getInstance(),MOCKTAIL_COUNTER_ID, 5, childCont);
				
			}
			else
			{
				((Container)childCont).setVisible(false);
				((Container)childCont).setSkipParentWrapSizeCalc(true);
				
			}
			
			break;
		// The level text shows the kitchen's upgrade number plus one. With upgrade 0 it reads text
		// 54 followed by "-1".
		case SNAKS_CAFE_ID:
			((shopUpgradableUnitCustomControl)childCont.getChild(1)).reset();
			((TextControl)((Container)((Container)childCont.getChild(3)).getChild(0)).getChild(1)).
			setText(LocalizedText.getGameLaguageText(54)+"-"+Integer.toString(Kitchen.getInstance().getUnitUpgradeNo()+1));
			if(LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 0, Kitchen.getInstance().getUnitUpgradeNo())==0)
				((ImageControl)(((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(0))).setIcon(Constants.COIN_IMG.getImage());
			else
				((ImageControl)(((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(0))).setIcon(Constants.GEM_IMG.getImage());
			
			// Outside restaurants 2 and 3 the card shows the Kitchen unit itself (column 0);
			// inside them it shows the sandwich stand through setUnitInfoForCard.
			if( ResortTycoonCanvas.getRestaurantID()!=2 && 
						ResortTycoonCanvas.getRestaurantID()!=3 )
			{
				((shopUpgradableUnitCustomControl)childCont.getChild(1)).setUnitInfo(
						Kitchen.getInstance(), ResortTycoonCanvas.getInstance().getKitchencounter());
				if( Kitchen.getInstance().isUnlocked())
				{
					((Container)childCont.getChild(3)).setVisible(true);
					((Container)childCont.getChild(2)).getChild(1).setSelectable(true);
					
					// At upgrade 0 the button label depends on the resource set and restaurant.
					// Outside lres, restaurants other than 0 and 1 leave the label unchanged.
					if( Kitchen.getInstance().getUnitUpgradeNo()==0)
					{
						((MultilineTextControl)((Container)childCont.getChild(0)).getChild(1)).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(ResortTycoonCanvas.getRestaurantID(), 0, 1)));
						if(com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "lres"))
							((TextControl)((Container) childCont.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(57));
						else if( ResortTycoonCanvas.getRestaurantID()==0)
							((TextControl)((Container) childCont.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(72));
						else if( ResortTycoonCanvas.getRestaurantID()==1)
							((TextControl)((Container) childCont.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(74));
					}
					else if( Kitchen.getInstance().getUnitUpgradeNo()>0)
					{
						((MultilineTextControl)((Container)childCont.getChild(0)).getChild(1)).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(ResortTycoonCanvas.getRestaurantID(), 0, 1)));
						((TextControl)((Container) childCont.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(73));
					}
					
					// Same max-minus-one rule as the other cards: below it, the next level's price
					// is shown; otherwise the maxed-out look is applied.
					if( Kitchen.getInstance().getUnitUpgradeNo()<LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 0)-1)
					{
						if(LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 0, Kitchen.getInstance().getUnitUpgradeNo()+1)==0)
							((ImageControl)(((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(0))).setIcon(Constants.COIN_IMG.getImage());
						else
							((ImageControl)(((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(0))).setIcon(Constants.GEM_IMG.getImage());
						((TextControl) ((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(1)).setText( Integer.toString(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 0, Kitchen.getInstance().getUnitUpgradeNo()+1)));
						
						// The stock increase is shown only from upgrade 1 onwards. At upgrade 0
						// the stock group stays hidden, as set at the top of this method.
						if( Kitchen.getInstance().getUnitUpgradeNo()>=1)
						{
							// The increase is the gap in maxTaskPerUnit between the sandwich
							// stand's next level and its current one. Values 10 and 15 show "+5".
							int diff = Math.abs(LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][0][Kitchen.getInstance().getSandwichStand().getUnitUpgradeNo()+1]-LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][0][Kitchen.getInstance().getSandwichStand().getUnitUpgradeNo()]);
							((TextControl)((Container)((Container)childCont.getChild(3)).getChild(1)).getChild(1)).setText("+"+diff);
							stockImg = GraphicsUtil.getResizedBitmap(
									 Constants.SANDWICH_STOCK_ICON.getImage(),
										Constants.SANDWICH_STOCK_ICON.getWidth() * MAX_SCALE
												/ 100,
										Constants.SANDWICH_STOCK_ICON.getWidth() * MAX_SCALE
												/ 100);
							((ImageControl)((Container)((Container)childCont.getChild(3)).getChild(1)).getChild(0)).setIcon(stockImg);
							((Container)((Container)childCont.getChild(3)).getChild(1)).setVisible(true);
							((Container)((Container)childCont.getChild(3)).getChild(1)).setSkipParentWrapSizeCalc(false);
						}
					}
					else
					{
						((Container)childCont.getChild(2)).getChild(0).setVisible(false);
						((Container)((Container)childCont.getChild(2)).getChild(1)).getChild(0).setVisible(false);
						((Container)((Container)childCont.getChild(2)).getChild(1)).getChild(0).setSkipParentWrapSizeCalc(true);
						((TextControl) ((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(1)).setText(LocalizedText.getGameLaguageText(56));
						((Container)childCont.getChild(2)).getChild(1).setSelectable(false);
						((Container)childCont.getChild(2)).getChild(1).setGrayScale(true);
						(((Container)((Container)childCont.getChild(3)).getChild(0)).getChild(0)).setVisible(false);
						(((Container)((Container)childCont.getChild(3)).getChild(0)).getChild(0)).setSkipParentWrapSizeCalc(true);
					}
				}
				else
				{
					((MultilineTextControl)((Container)childCont.getChild(0)).getChild(1)).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(ResortTycoonCanvas.getRestaurantID(), 0, 0)));
					((Container)childCont.getChild(0)).getChild(0).setGrayScale(false);
					((Container)childCont.getChild(2)).getChild(1).setGrayScale(false);
					((Container)childCont.getChild(3)).setVisible(false);
					((TextControl)((Container) childCont.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(57));
					((TextControl) ((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(1)).setText( Integer.toString(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 0, Kitchen.getInstance().getUnitUpgradeNo())));
					// Locked kitchen: the name, price and currency come from the current upgrade
					// number, and the info row is hidden.
					if(LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 0, Kitchen.getInstance().getUnitUpgradeNo())==0)
						((ImageControl)(((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(0))).setIcon(Constants.COIN_IMG.getImage());
					else
						((ImageControl)(((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(0))).setIcon(Constants.GEM_IMG.getImage());
				}
			}
			else
			{
				((shopUpgradableUnitCustomControl)childCont.getChild(1)).setUnitInfo(
						Kitchen.getInstance().getSandwichStand(), ResortTycoonCanvas.getInstance().getKitchencounter());
				setUnitInfoForCard(Kitchen.getInstance().getSandwichStand(),SNAKS_CAFE_ID, 0, childCont);
				
			}
			
			break;
		// Room and newspaper cards are always hidden and take no space in the list.
		case ROOM_3_ID:
			((Container)childCont).setVisible(false);
			((Container)childCont).setSkipParentWrapSizeCalc(true);
			break;
		case ROOM_4_ID:
			((Container)childCont).setVisible(false);
			((Container)childCont).setSkipParentWrapSizeCalc(true);
			break;
		case ROOM_5_ID:
			((Container)childCont).setVisible(false);
			((Container)childCont).setSkipParentWrapSizeCalc(true);
			break;
		
		case NEWSPAPER_STAND_ID:
		{
			((Container)childCont).setVisible(false);
			((Container)childCont).setSkipParentWrapSizeCalc(true);
		}
		break;
		default:
			break;
		}
		
		// Only per-card refreshes from resetShop pass false, which lets the matching card be reset
		// on the canvas.
		if(!isNeedToAlligned)
			reAlignChildContainer(childCont);
	}
	
	
	
	/**
	 * Fills a standard stand card from its unit and LevelCreator column index. It shows the level
	 * text and name, then either the next-level price and stock increase while upgradeable, the
	 * maxed-out look, or the unlock price while locked.
	 */
	private void setUnitInfoForCard( StandParent standparent , int contId ,  int index, Container childCont ){
		
		// The icon is first set from the current level; the upgradeable branch replaces it with
		// the next level's currency.
		if(LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
				 index,standparent.getUnitUpgradeNo()) ==	0)
			((ImageControl)(((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(0))).setIcon(Constants.COIN_IMG.getImage());
		else
			((ImageControl)(((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(0))).setIcon(Constants.GEM_IMG.getImage());
		
		((TextControl)((Container)((Container)childCont.getChild(3)).getChild(0)).getChild(1)).
		setText(LocalizedText.getGameLaguageText(54)+"-"+Integer.toString(standparent.getUnitUpgradeNo()+1));
		((MultilineTextControl)((Container)childCont.getChild(0)).getChild(1)).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(ResortTycoonCanvas.getRestaurantID(), index, 0)));
		
		// Unlocked stands show the info row and a selectable buy button.
		if( standparent.isUnlocked())
		{
			((Container)childCont.getChild(3)).setVisible(true);
			((Container)childCont.getChild(2)).getChild(1).setSelectable(true);
			
			// With a maximum of 4 upgrades, numbers 0 to 2 show a next price and number 3 is maxed
			// out.
			if( standparent.getUnitUpgradeNo()<LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), index)-1){
				((TextControl)((Container) childCont.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(55));

				 ((TextControl) ((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(1)).setText( Integer.toString(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), index, standparent.getUnitUpgradeNo()+1)));
				
				if(LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
						 index,standparent.getUnitUpgradeNo()+1) ==	0)
					((ImageControl)(((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(0))).setIcon(Constants.COIN_IMG.getImage());
				else
					((ImageControl)(((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(0))).setIcon(Constants.GEM_IMG.getImage());
				
				// Stock increase is the absolute gap between the next and current maxTaskPerUnit
				// entries for this column. Going from 8 to 12 shows "+4".
				int diff = Math.abs(LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][index][standparent.getUnitUpgradeNo()+1]-LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][index][standparent.getUnitUpgradeNo()]);
				
				((TextControl)((Container)((Container)childCont.getChild(3)).getChild(1)).getChild(1)).setText("+"+diff);
				// Stays null for columns without a case, such as 4.
				Bitmap stockImg = null;
				switch (index) {
				case 0:
					 stockImg = GraphicsUtil.getResizedBitmap(
						 Constants.SANDWICH_STOCK_ICON.getImage(),
							Constants.SANDWICH_STOCK_ICON.getWidth() * MAX_SCALE
									/ 100,
							Constants.SANDWICH_STOCK_ICON.getWidth() * MAX_SCALE
									/ 100);
					break;
				case 1:
					stockImg = GraphicsUtil.getResizedBitmap(
							 Constants.SALAD_STOCK_ICON.getImage(),
								Constants.SALAD_STOCK_ICON.getWidth() * MAX_SCALE
										/ 100,
								Constants.SALAD_STOCK_ICON.getWidth() * MAX_SCALE
										/ 100);
						break;
				// Column 2 shows the cold drink icon in restaurants 0 and 1 and the salad icon in
				// 2 and 3; a null source image leaves stockImg null.
				case 2:
					if( ResortTycoonCanvas.getRestaurantID()!=0 
							&& ResortTycoonCanvas.getRestaurantID() !=1)
					{
						if((ResortTycoonCanvas.getRestaurantID()==2 || ResortTycoonCanvas.getRestaurantID()==3)
								&& Constants.SALAD_STOCK_ICON.getImage()!=null){
						 stockImg = GraphicsUtil.getResizedBitmap(
								 Constants.SALAD_STOCK_ICON.getImage(),
									Constants.SALAD_STOCK_ICON.getWidth() * MAX_SCALE
											/ 100,
									Constants.SALAD_STOCK_ICON.getWidth() * MAX_SCALE
											/ 100);
							}
					}
					else
					{
						
						if(Constants.COLDDRINKS_STOCK_ICON.getImage()!=null){
						 stockImg = GraphicsUtil.getResizedBitmap(
								 Constants.COLDDRINKS_STOCK_ICON.getImage(),
									Constants.COLDDRINKS_STOCK_ICON.getWidth() * MAX_SCALE
											/ 100,
									Constants.COLDDRINKS_STOCK_ICON.getWidth() * MAX_SCALE
											/ 100);
							}
					}
					break;
				case 3:
					 stockImg = GraphicsUtil.getResizedBitmap(
							 Constants.MAGZINE_STOCK_ICON.getImage(),
								Constants.MAGZINE_STOCK_ICON.getWidth() * MAX_SCALE
										/ 100,
								Constants.MAGZINE_STOCK_ICON.getWidth() * MAX_SCALE
										/ 100);
					break;
				case 5:
					 stockImg = GraphicsUtil.getResizedBitmap(
							 Constants.MOCKTAIL_STOCK_ICON.getImage(),
								Constants.MOCKTAIL_STOCK_ICON.getWidth() * MAX_SCALE
										/ 100,
								Constants.MOCKTAIL_STOCK_ICON.getWidth() * MAX_SCALE
										/ 100);
					break;
				case 6:
					 stockImg = GraphicsUtil.getResizedBitmap(
							 Constants.NEWSPAPER_ORDER_ICON.getImage(),
								Constants.NEWSPAPER_ORDER_ICON.getWidth() * MAX_SCALE
										/ 100,
								Constants.NEWSPAPER_ORDER_ICON.getWidth() * MAX_SCALE
										/ 100);
					break;
				default:
					break;
				
				}
				
				((ImageControl)((Container)((Container)childCont.getChild(3)).getChild(1)).getChild(0)).setIcon(stockImg);
				((Container)((Container)childCont.getChild(3)).getChild(1)).setVisible(true);
				((Container)((Container)childCont.getChild(3)).getChild(1)).setSkipParentWrapSizeCalc(false);
			
			}
			else
			{
				((Container)childCont.getChild(2)).getChild(1).setSelectable(false);
				((Container)childCont.getChild(2)).getChild(0).setVisible(false);
				
				((Container)((Container)childCont.getChild(2)).getChild(1)).getChild(0).setVisible(false);
				((Container)((Container)childCont.getChild(2)).getChild(1)).getChild(0).setSkipParentWrapSizeCalc(true);
				
				((TextControl) ((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(1)).setText(LocalizedText.getGameLaguageText(56));
				((Container)childCont.getChild(2)).getChild(1).setGrayScale(true);
				
				(((Container)((Container)childCont.getChild(3)).getChild(0)).getChild(0)).setVisible(false);
				(((Container)((Container)childCont.getChild(3)).getChild(0)).getChild(0)).setSkipParentWrapSizeCalc(true);
			}
		}
		else
		{
			// Locked stand: the price and currency belong to the current upgrade number, the label
			// becomes text 57 and the info row is hidden.
			if(LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
			 index,standparent.getUnitUpgradeNo()) ==	0)
			{	((ImageControl)(((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(0))).
				setIcon(Constants.COIN_IMG.getImage());
				}
			else
				((ImageControl)(((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(0))).setIcon(Constants.GEM_IMG.getImage());
			 ((TextControl) ((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(1)).setText( Integer.toString(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 
					 index, standparent.getUnitUpgradeNo()))); 
			 
			((Container)childCont.getChild(0)).getChild(0).setGrayScale(false);
			 ((Container)childCont.getChild(2)).getChild(1).setGrayScale(false);
			 ((Container)childCont.getChild(3)).setVisible(false);
			 ((TextControl)((Container) childCont.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(57));
			 ((TextControl) ((Container) ((Container) childCont.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), index, standparent.getUnitUpgradeNo())));
		
			
		}
		
		
	}


	/**
	 * Releases the parsed layout; loadContainer has to run again before the shop is used.
	 */
	public void unload() {
		shopContainer.cleanup();
	}
	/**
	 * Fills the ResourceManager font and image slots and then parses the layout. Slots 6 and 9
	 * take the resized green buttons, so loadContainer computes those first.
	 */
	private void loadShopContainer() {
		ResourceManager.getInstance().setFontResource(0, Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setFontResource(1, Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setFontResource(3, Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setImageResource(0, Constants.PLUS_IMG.getImage());
		ResourceManager.getInstance().setImageResource(1, Constants.MINUS_IMG.getImage());
		ResourceManager.getInstance().setImageResource(2, Constants.SQUARE_BLUE_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(3, Constants.SQUARE_GREEN_BUTTON.getImage());
		
		// Slots 4 and 8 both hold the upgrade arrow, and slot 5 holds the coin image at 85% of
		// each side.
		ResourceManager.getInstance().setImageResource(4, Constants.UPGRADE_ARROW_IMG.getImage());
		ResourceManager.getInstance().setImageResource(5, GraphicsUtil.getResizedBitmap(Constants.COIN_IMG.getImage(), Constants.COIN_IMG.getHeight()*85/100, Constants.COIN_IMG.getWidth()*85/100));
		ResourceManager.getInstance().setImageResource(6, greeenButtonImg);
		ResourceManager.getInstance().setImageResource(7, Constants.CARD_IMG.getImage());
		ResourceManager.getInstance().setImageResource(8, Constants.UPGRADE_ARROW_IMG.getImage());
		ResourceManager.getInstance().setImageResource(9, SclaegreeenButtonImg);
		ResourceManager.getInstance().setImageResource(10, Constants.INFO_IMG.getImage());
		
		// If reading or parsing throws, the exception is only printed and shopContainer keeps its
		// previous value.
		try { 
			byte []b=GTantra.getFileByteData("/shop.menuex", ResortTycoonActivity.getInstance());
			// The layout is authored for 1280 x 800 and scaled to the current screen size.
			shopContainer =Util.loadContainer(b,1280, 800,Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,true);
			// Each buy button follows one pattern. In BASIC_STATE, isCurrencyAvilable returning -1
			// opens the upgrade popup. Any other result goes to NotEnoughCoinClass with the price
			// and switches the canvas to state 19, and a result of 0 also preloads the popup's
			// unit. Outside BASIC_STATE the popup opens without a currency check.
			shopContainer.setEventManager(new EventManager() {
				@Override
				public void event(Event event) {
					// Only events with id 4 are acted on; all other event ids are ignored.
					if(event.getEventId()==4)
					switch (event.getSource().getId()) {
					// Snack cafe buy button. Restaurants 2 and 3 buy the sandwich stand, using the
					// price from LevelCreator; all others buy the Kitchen, using the price parsed
					// from the button text.
					case 180:
					
						SoundManager.getInstance().playSound(3);
						if( ResortTycoonCanvas.getRestaurantID() ==2 ||
								ResortTycoonCanvas.getRestaurantID() ==3  )
						{
							// The stand's current upgrade number gives the price passed on, the
							// same level the card displays while locked.
							int unlocked=ResortTycoonEngine.getInstance().isCurrencyAvilable(Kitchen.getInstance().getSandwichStand());
							if(shopMenuState==ShopMenu.BASIC_STATE)
							{
								if(unlocked!=-1){
									if(unlocked==0)
										setUnitUpgradeObject(Kitchen.getInstance().getSandwichStand());
									String str =((TextControl)((Container)Util.findControl(shopContainer, 180)).getChild(1)).getText();
									NotEnoughCoinClass.getInstance().reset(unlocked, LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 0, Kitchen.getInstance().getSandwichStand().getUnitUpgradeNo()));
									
									ResortTycoonCanvas.getInstance().setCanvasState(19);
									
								}
								else
								{
									setUnitUpgradeObject(Kitchen.getInstance().getSandwichStand());
									setShopState(UPGRADE_STATE);
									
								}
							}else
							{	
								setUnitUpgradeObject(Kitchen.getInstance().getSandwichStand());
								setShopState(UPGRADE_STATE);
								
							}
							
						}	
						else
						{
							// Kitchen path, which also moves the tutorial forward when the hint
							// for step 21 is open.
							int unlocked=ResortTycoonEngine.getInstance().isCurrencyAvilable(Kitchen.getInstance());
							
							// The first tap during tutorial step 21 turns off the button
							// highlight, advances the help index to 22 and leaves help mode.
							if(	isShowHelp && HotelIntroductionMenu.getInstance().getIndexID()==21)
							{
								int id =((Container)((Container)Util.findControl(shopContainer, 173)).getChild(2)).getChild(1).getId();
								Util.findControl(shopContainer, id )
								.setIshighlightOnSelection(false);
								TutorialHelp.setHELP_INDEX(22);
								setShowHelp(false);
							}
							if(shopMenuState==BASIC_STATE)
							{	
								if(unlocked!=-1){
									if(unlocked==0)
										setUnitUpgradeObject(Kitchen.getInstance());
									String str =((TextControl)((Container)Util.findControl(shopContainer, 180)).getChild(1)).getText();
									// Integer.parseInt needs the button to show digits; it throws
									// NumberFormatException if the label holds other text.
									NotEnoughCoinClass.getInstance().reset(unlocked, Integer.parseInt(str));
									
									ResortTycoonCanvas.getInstance().setCanvasState(19);
								}
								else{
									setUnitUpgradeObject(Kitchen.getInstance());
									setShopState(UPGRADE_STATE);
								}
							
							}else
							{
								setUnitUpgradeObject(Kitchen.getInstance());
								setShopState(UPGRADE_STATE);
							}
							
						}
						break;
					// Salad or cold drink buy button. The salad path leaves the switch from inside
					// its branch; the cold drink path is taken only for restaurants 0 and 1.
					case 125:
						SoundManager.getInstance().playSound(3);
						if( ResortTycoonCanvas.getRestaurantID()==2 || 
								ResortTycoonCanvas.getRestaurantID() == 3)
						{
							int unlocked=ResortTycoonEngine.getInstance().isCurrencyAvilable(Kitchen.getInstance().getGreenSaladStand());
							if(shopMenuState==BASIC_STATE)
							{	
								if(unlocked!=-1){
									
									if(unlocked==0)
										setUnitUpgradeObject(Kitchen.getInstance().getGreenSaladStand());
									String str =((TextControl)((Container)Util.findControl(shopContainer, 125)).getChild(1)).getText();
									NotEnoughCoinClass.getInstance().reset(unlocked, Integer.parseInt(str));
									ResortTycoonCanvas.getInstance().setCanvasState(19);
									
								}
								else
								{
									setUnitUpgradeObject(Kitchen.getInstance().getGreenSaladStand());
									setShopState(UPGRADE_STATE);
								}
							}
							else
							{
								setUnitUpgradeObject(Kitchen.getInstance().getGreenSaladStand());
								setShopState(UPGRADE_STATE);
								
							}
							
							break;
						}
						else if
						(
	 						(ResortTycoonCanvas.getRestaurantID()==0 || 
	 								ResortTycoonCanvas.getRestaurantID() == 1)
	 					
						){
							int unlocked=ResortTycoonEngine.getInstance().isCurrencyAvilable(ColdDrinkORSoftieStand.getInstance());
							
							// Cold drink tutorial step 41: the first tap clears the highlight,
							// sets help index 42 and ends help mode.
							if(	isShowHelp && HotelIntroductionMenu.getInstance().getIndexID()==41)
							{
								int id =((Container)((Container)Util.findControl(shopContainer, 118)).getChild(2)).getChild(1).getId();
								Util.findControl(shopContainer, id )
									.setIshighlightOnSelection(false);
								TutorialHelp.setHELP_INDEX(42);
								setShowHelp(false);
							}
							
							if( shopMenuState == BASIC_STATE)
							{	
								if(unlocked!=-1){
									
									if(unlocked==0)
										setUnitUpgradeObject(ColdDrinkORSoftieStand.getInstance());
									// The price is read from the same control 125, which shows the
									// cold drink price in restaurants 0 and 1.
									String str =((TextControl)((Container)Util.findControl(shopContainer, 125)).getChild(1)).getText();
									NotEnoughCoinClass.getInstance().reset(unlocked, Integer.parseInt(str));
									
									ResortTycoonCanvas.getInstance().setCanvasState(19);
								}
								else
								{
									setUnitUpgradeObject(ColdDrinkORSoftieStand.getInstance());
									setShopState(UPGRADE_STATE);
								}
							}else
							{
								setUnitUpgradeObject(ColdDrinkORSoftieStand.getInstance());
								setShopState(UPGRADE_STATE);
							}
						}
						break;
					// Magazine stand buy button; same currency flow as the other stands.
					case 112:
						{
						SoundManager.getInstance().playSound(3);
						int unlocked=ResortTycoonEngine.getInstance().isCurrencyAvilable(MagzineStand.getInstance());
						
						if(shopMenuState==BASIC_STATE)
						{	
							if(unlocked!=-1){
								if(unlocked==0)
								setUnitUpgradeObject(MagzineStand.getInstance());
								String str =((TextControl)((Container)Util.findControl(shopContainer, 112)).getChild(1)).getText();
								NotEnoughCoinClass.getInstance().reset(unlocked, Integer.parseInt(str));
								ResortTycoonCanvas.getInstance().setCanvasState(19);
								
							}
							else{
							
								setUnitUpgradeObject(MagzineStand.getInstance());
								setShopState(UPGRADE_STATE);
							}
						}
						else{
								setUnitUpgradeObject(MagzineStand.getInstance());
								setShopState(UPGRADE_STATE);
							}
						}
						break;
						
					// Mocktail counter buy button.
					case 42:
						{
						SoundManager.getInstance().playSound(3);
						int unlocked=ResortTycoonEngine.getInstance().isCurrencyAvilable(MocktailCounter.getInstance());
						if(shopMenuState==BASIC_STATE)
						{	if(unlocked!=-1){
							
							if(unlocked==0)
								setUnitUpgradeObject(MocktailCounter.getInstance());
							String str =((TextControl)((Container)Util.findControl(shopContainer, 42)).getChild(1)).getText();
							NotEnoughCoinClass.getInstance().reset(unlocked, Integer.parseInt(str));
							ResortTycoonCanvas.getInstance().setCanvasState(19);
							
							
						}
						else{
							
							setUnitUpgradeObject(MocktailCounter.getInstance());
							setShopState(UPGRADE_STATE);
						}
						}
						else{
							
							
							setUnitUpgradeObject(MocktailCounter.getInstance());
							setShopState(UPGRADE_STATE);
						}
						
						}
						break;
					// Pool buy button. The currency check is made with SwimmingCostumeStand, while
					// the popup receives SwimmingPool.
					case 21:
					{
					SoundManager.getInstance().playSound(3);
					int unlocked=ResortTycoonEngine.getInstance().isCurrencyAvilable(SwimmingCostumeStand.getInstance());
					if(shopMenuState==BASIC_STATE)
					{	
						if(unlocked!=-1){
							if(unlocked==0)
							setUnitUpgradeObject(SwimmingPool.getInstance());
							String str =((TextControl)((Container)Util.findControl(shopContainer, 21)).getChild(1)).getText();
							NotEnoughCoinClass.getInstance().reset(unlocked, Integer.parseInt(str));
							ResortTycoonCanvas.getInstance().setCanvasState(19);
							
						}
						else
						{
							setUnitUpgradeObject(SwimmingPool.getInstance());
							setShopState(UPGRADE_STATE);
						}
					}else
					{
								setUnitUpgradeObject(SwimmingPool.getInstance());
								setShopState(UPGRADE_STATE);
						}
					}
					break;
					// Info buttons skip the currency check and open the popup in INFO_STATE for
					// the card's unit.
					case 7: //information for swimming pool
					{
						SoundManager.getInstance().playSound(3);
						
						setUnitUpgradeObject(SwimmingPool.getInstance());
						setShopState(INFO_STATE);
					}
					break;
					// For a restaurant id outside 0 to 3 no unit is set, so the popup keeps its
					// previous unit but still opens.
					case 121: // information for cold drinks or salad stand
					{
						SoundManager.getInstance().playSound(3);
						if( ResortTycoonCanvas.getRestaurantID()==2 ||
								ResortTycoonCanvas.getRestaurantID() ==3)
							setUnitUpgradeObject(Kitchen.getInstance().getGreenSaladStand());
						 else if(ResortTycoonCanvas.getRestaurantID()==0 || ResortTycoonCanvas.getRestaurantID()==1 )
							 setUnitUpgradeObject(ColdDrinkORSoftieStand.getInstance());
							// Reached for every restaurant id.
							setShopState(INFO_STATE);
					}
						break;
					case 108: // information for magzine stand
					{
						SoundManager.getInstance().playSound(3);
						setUnitUpgradeObject(MagzineStand.getInstance());
						setShopState(INFO_STATE);
					}
						break;
						
					case 28: // information for mocktail counter stand
					{
						SoundManager.getInstance().playSound(3);
						setUnitUpgradeObject(MocktailCounter.getInstance());
						setShopState(INFO_STATE);
					}
						break;
					case 176: // information for snack cafee stand
					{
						SoundManager.getInstance().playSound(3);	
						if( ResortTycoonCanvas.getRestaurantID()==2  
								|| ResortTycoonCanvas.getRestaurantID() ==3)
							setUnitUpgradeObject(Kitchen.getInstance().getSandwichStand());
						else
							setUnitUpgradeObject(Kitchen.getInstance());
								setShopState(INFO_STATE);
					}
						break;
					// Room info buttons pass the cottage with the matching number from
					// CottageManager.
					case 88: // information for room 5
					{
						SoundManager.getInstance().playSound(3);
						setUnitUpgradeObject(CottageManager.getInstance().getCottage(5));
						setShopState(INFO_STATE);
					}
						break;
					case 48: // information for room 3
					{
						SoundManager.getInstance().playSound(3);
						setUnitUpgradeObject(CottageManager.getInstance().getCottage(3));
						setShopState(INFO_STATE);
					}
						break;
					case 68: // information for room 4
					{
						SoundManager.getInstance().playSound(3);
						setUnitUpgradeObject(CottageManager.getInstance().getCottage(4));
						setShopState(INFO_STATE);
					}
						break;
					// These three controls only play the click sound.
					case 62:
						SoundManager.getInstance().playSound(3);
						break;
					case 82:
						SoundManager.getInstance().playSound(3);
						break;
					case 102:
						SoundManager.getInstance().playSound(3);
						break;
					default:
						break;
					}
				}
				
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Marks the popup as opened from the shop and hands it the unit. The parameter shadows the
	 * field, so selectedObject itself is left unchanged.
	 */
	private void setUnitUpgradeObject(Object selectedObject) {
		UpgradeInfoPopup.setSourceString("Shop");
		UpgradeInfoPopup.getInstance().setUnitObject(selectedObject,false);
	}

	/**
	 * States other than these three paint nothing.
	 */
	public void paint(Canvas canvas, Paint paint) {
		
		switch (shopMenuState) {
		// Rewards are drawn over the cards, and in tutorial mode the help overlay is drawn on top
		// of both.
		case BASIC_STATE:
			shopContainer.paintUI(canvas, paint);
			Hud.getInstance().paintReward(canvas, paint);
			if( isShowHelp())
			HotelIntroductionMenu.getInstance().paint(canvas, paint);
			break;
		// The card list stays visible behind a gradient (value 180), with the popup painted last
		// so it sits on top.
		case INFO_STATE:
		case UPGRADE_STATE:
			shopContainer.paintUI(canvas, paint);
			ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 180);
			
			UpgradeInfoPopup.getInstance().paint(canvas,paint);
			
			break;
		}
	}
	
	/**
	 * In BASIC_STATE only the tutorial triggers run; in the popup states the popup updates itself.
	 */
	public void update() {
		
		switch (shopMenuState) {
		case BASIC_STATE:
				// The tutorial runs only in restaurant 0, when no help is showing, when the event
				// queue is idle and after setBasicState.
				if(ResortTycoonCanvas.getRestaurantID() == 0 && !isShowHelp()){
				
					if(!EventQueue.getInstance().isProcsseing() && isPrepareDisplayCalled)
					{
							
							// The hint is marked as shown before ShowNextHelp runs, so it fires at
							// most once even if ShowNextHelp returns early.
							if(!TutorialHelp.isHelpShown(21))
							{
								TutorialHelp.setIsHelpShown(21);
								ShowNextHelp(21);
							}
							// The cold drink hint applies only on day four and only while that
							// stand is still locked.
							if(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()==  ResortTycoonCanvas.DAY_FOUR ){
								
								if(!TutorialHelp.isHelpShown(41) && !ColdDrinkORSoftieStand.getInstance().isUnlocked()){
									TutorialHelp.setIsHelpShown(41);
									ShowNextHelp(41);
								}
							}
						
					}
				}
				break;
		case INFO_STATE:
		case UPGRADE_STATE:
			UpgradeInfoPopup.getInstance().update();
			break;
		
		
	}
	}
	/**
	 * Returns true when the press was handled. Pending queued events are reset first, so a new
	 * press starts clean.
	 */
	public boolean pointerPressed(int x, int y) {
		
		EventQueue.getInstance().reset();
		boolean customFlag=false;
		switch (shopMenuState) {
		case BASIC_STATE:
			// The HUD gets the first chance at every press in the basic state.
			if(Hud.getInstance().pointerPressed(x, y))
				return true;
			
			// Outside tutorial mode the card list decides whether the press is consumed.
			if(!isShowHelp)
				return shopContainer.pointerPressed(x, y);
			else if(HotelIntroductionMenu.getInstance().isShowString() && !
					HotelIntroductionMenu.getInstance().isUseArrow())
			{
					// A help text without an arrow swallows the press and the cards get nothing.
					HotelIntroductionMenu.getInstance().pointerPressed(x, y);
					return true;
			}
			else if(HotelIntroductionMenu.getInstance().isUseArrow())
			{
				// With an arrow the press reaches the cards so the highlighted button can be
				// tapped; it is always reported as handled.
				shopContainer.pointerPressed(x, y);
				return true;
			}
			// otherwise falls through to the popup handling
		case INFO_STATE:
		// In the popup states the HUD still takes presses first, and everything else goes to the
		// popup.
		case UPGRADE_STATE:
			if(!Hud.getInstance().pointerPressed(x, y))
			UpgradeInfoPopup.getInstance().pointerPressed(x, y);
			customFlag = true;
			break;
		// Unknown states consume the press only in tutorial mode.
		default:
			if(isShowHelp )
				customFlag = true;
			break;
		}
		return customFlag;
	}
	/**
	 * Mirrors pointerPressed: the HUD is asked first, then the cards or the popup.
	 */
	public boolean pointerReleased(int x, int y) {
		boolean customFlag=false;
		
		switch (shopMenuState) {
		case BASIC_STATE:
			if(!Hud.getInstance().pointerReleased(x, y)){
				// During the tutorial the release still reaches the cards but is always reported
				// as handled.
				if( isShowHelp) {
					shopContainer.pointerReleased(x, y);
					customFlag = true;
				}
				else
					customFlag = shopContainer.pointerReleased(x, y);
			}
			else
				customFlag = true;
			break;
		case INFO_STATE:
		case UPGRADE_STATE:
			{
			if(!Hud.getInstance().pointerReleased(x, y)){
				UpgradeInfoPopup.getInstance().pointerReleased(x, y);
			}
			}
			customFlag = true;
			
			break;
		default:
			if(isShowHelp )
				customFlag = true;
			break;
		}
		return customFlag;
	}
	/**
	 * In the basic state, drags scroll the card list outside tutorial mode; during the tutorial
	 * they go to the help menu and are reported as handled.
	 */
	public boolean pointerDragged(int x, int y) {
		boolean customFlag=false;
		switch (shopMenuState) {
		case BASIC_STATE:
			// The inner isShowHelp test repeats the outer check through the getter, so scrolling
			// happens only when the flag is false.
			if(!isShowHelp())
			{
				if(isShowHelp )
					customFlag=false;
				else
					customFlag=shopContainer.pointerDragged(x, y);
			}
			else
			{
				 HotelIntroductionMenu.getInstance().pointerDragged(x, y);
				 customFlag = true;
			}
			break;
		case INFO_STATE:
		case UPGRADE_STATE:
			if(!Hud.getInstance().pointerDragged(x, y)){
				UpgradeInfoPopup.getInstance().pointerDragged(x, y);
			}
			customFlag = true;
			break;
		default:
			if(isShowHelp )
				customFlag = true;
			
			break;
		}
		return customFlag;
	}
	/**
	 * Deducts a purchase and books its asset value. Currency type 0 takes coins and adds the same
	 * amount to assets. Any other type takes gems and adds ten times the price, so 5 gems add 50.
	 */
	public void setPrice(int price, int currencyType) {
		if(currencyType == 0) {
			ShopSerialize.setTOTAL_INCOME(ShopSerialize.getTOTAL_INCOME() - price);
			ShopSerialize.setTOTAL_ASSET_VALUE(ShopSerialize.getTOTAL_ASSET_VALUE() +price);
		} else {
			ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() - price);
			ShopSerialize.setTOTAL_ASSET_VALUE(ShopSerialize.getTOTAL_ASSET_VALUE() +10*price);
		}
	}
	
	/**
	 * Spawns the XP reward animation from the bought unit. The origin is the unit's position in
	 * the world when the canvas is in state 11, and the centre of its shop card otherwise.
	 * Cottages numbered 1 to 5 use their centre; any other object or cottage number starts at 0,0.
	 */
	public void setXP(int xp, Object object) {
		
		
		int initX = 0;
		int initY = 0;
		if (object instanceof Cottage) {
			
			Cottage temp = (Cottage)object;
			switch (temp.getCottageID()) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				initX = temp.getCenterX();
			initY = temp.getCenterY();
				break;
			default:
				break;
			}
		}
		else if (object instanceof StandParent ) {
		
			// Only stands add half their width in state 11 and keep their top edge; in both
			// branches the stand's stock cap is then raised to its post-upgrade maximum.
			if(ResortTycoonCanvas.getCanvasState()==11)
			{
				initX = ((StandParent)object).getX()+((StandParent)object).getWidth()/2;
				initY = ((StandParent)object).getY();
				
			}
			else
			{
				
				// Cold drink and salad stands share one card, so both start from the centre of
				// card 118.
				if(((StandParent)object) instanceof MagzineStand){
					
					initX = Util.getActualX(Util.findControl(shopContainer, MAGZINE_STAND_ID))+Util.findControl(shopContainer, MAGZINE_STAND_ID).getWidth()/2;
					initY = Util.getActualY(Util.findControl(shopContainer, MAGZINE_STAND_ID))+Util.findControl(shopContainer,MAGZINE_STAND_ID).getHeight()/2;
				}
				else if( ((StandParent)object) instanceof 	ColdDrinkORSoftieStand ){
					
					initX = Util.getActualX(Util.findControl(shopContainer, COLD_DRINKS_STAND_OR_SALAD_STAND_ID))+Util.findControl(shopContainer, COLD_DRINKS_STAND_OR_SALAD_STAND_ID).getWidth()/2;
					initY = Util.getActualY(Util.findControl(shopContainer, COLD_DRINKS_STAND_OR_SALAD_STAND_ID))+Util.findControl(shopContainer,COLD_DRINKS_STAND_OR_SALAD_STAND_ID).getHeight()/2;
				}
				else if( object instanceof 	MocktailCounter){
					initX = Util.getActualX(Util.findControl(shopContainer, MOCKTAIL_COUNTER_ID))+Util.findControl(shopContainer, MOCKTAIL_COUNTER_ID).getWidth()/2;
					initY = Util.getActualY(Util.findControl(shopContainer, MOCKTAIL_COUNTER_ID))+Util.findControl(shopContainer,MOCKTAIL_COUNTER_ID).getHeight()/2;
				}
				else if( object instanceof 	SandwichStand){
					initX = Util.getActualX(Util.findControl(shopContainer, SNAKS_CAFE_ID))+Util.findControl(shopContainer, SNAKS_CAFE_ID).getWidth()/2;
					initY = Util.getActualY(Util.findControl(shopContainer, SNAKS_CAFE_ID))+Util.findControl(shopContainer,SNAKS_CAFE_ID).getHeight()/2;
						
				}else if( object instanceof 	GreenSaladStand){
					initX = Util.getActualX(Util.findControl(shopContainer, COLD_DRINKS_STAND_OR_SALAD_STAND_ID))+Util.findControl(shopContainer, COLD_DRINKS_STAND_OR_SALAD_STAND_ID).getWidth()/2;
					initY = Util.getActualY(Util.findControl(shopContainer, COLD_DRINKS_STAND_OR_SALAD_STAND_ID))+Util.findControl(shopContainer,COLD_DRINKS_STAND_OR_SALAD_STAND_ID).getHeight()/2;
					}
				}
			((StandParent)object).setMaximumStockCounter(((StandParent)object).getMaxUnitOnUpgrade());
		} 
		else if ( object instanceof Kitchen )  //For Snack Cafe Promotion
		{
			if(ResortTycoonCanvas.getCanvasState()==11)
			{
				initX = ((Kitchen)object).getX()+((Kitchen)object).getWidth()/2;
				initY = ((Kitchen)object).getY()+((Kitchen)object).getHeight()/2;
			}
			else
			{
			initX = Util.getActualX(Util.findControl(shopContainer, SNAKS_CAFE_ID))+Util.findControl(shopContainer, SNAKS_CAFE_ID).getWidth()/2;
			initY = Util.getActualY(Util.findControl(shopContainer,SNAKS_CAFE_ID))+Util.findControl(shopContainer,SNAKS_CAFE_ID).getHeight()/2;
			}
		}
		else if ( object instanceof SwimmingPool)  //for Swimming pool upgrade
		{
			if(ResortTycoonCanvas.getCanvasState()==11)
			{
				
				initX = SwimmingCostumeStand.getInstance().getX()+SwimmingCostumeStand.getInstance().getWidth()/2;
				initY = SwimmingCostumeStand.getInstance().getY()+SwimmingCostumeStand.getInstance().getHeight()/2;
			}
			else
			{
			initX = Util.getActualX(Util.findControl(shopContainer, SWIMMING_COSTUME_STAND))+Util.findControl(shopContainer, SWIMMING_COSTUME_STAND).getWidth()/2;
			initY = Util.getActualY(Util.findControl(shopContainer,SWIMMING_COSTUME_STAND))+Util.findControl(shopContainer,SWIMMING_COSTUME_STAND).getHeight()/2;
			}
		}
		
		// The animation's target keeps the origin's x and uses y 0; the HUD then owns and draws
		// the collection.
		CoinCollection collection = new CoinCollection(2, xp);
		collection.init(initX, initY, initX, 0);
		Hud.getInstance().addRewards(collection);
	}
	public int getShopState() {
		return shopMenuState;
	}
	/**
	 * Stores the old state for resetPreviousState. Entering INFO_STATE or UPGRADE_STATE also
	 * switches the popup and plays sound 5; BASIC_STATE is only stored.
	 */
	public void setShopState(int shopMenuState) {
		this.previousState = this.shopMenuState;
		this.shopMenuState = shopMenuState;
		
		if(shopMenuState == INFO_STATE) {
			UpgradeInfoPopup.getInstance().setCurrentState(INFO_STATE);
			SoundManager.getInstance().playSound(5);
		} else if ( shopMenuState == UPGRADE_STATE){
			UpgradeInfoPopup.getInstance().setCurrentState(UPGRADE_STATE);
			SoundManager.getInstance().playSound(5);
		} 
	}

	/**
	 * Plays the upgrade effect control tied to the object. Some controls are shared: 186 for
	 * cottage 1 and the pool, 187 for cottage 2 and the mocktail counter, 192 for cold drinks and
	 * salad, and 194 for the kitchen and the sandwich stand.
	 */
	public void setEffect(Object object) {
		if(object instanceof Cottage){
		switch (((Cottage)object).getCottageID()) {
		case 1:
			
			effect =(UpgradeEffectPlayerCustomerControl) Util.findControl(shopContainer, 186);
			effect.playEffect();
			break;
		case 2:
			
			effect =(UpgradeEffectPlayerCustomerControl) Util.findControl(shopContainer, 187);
			effect.playEffect();
			break;
		case 3:
		
			effect =(UpgradeEffectPlayerCustomerControl) Util.findControl(shopContainer, 188);
			effect.playEffect();
			break;
		case 4:
			effect =(UpgradeEffectPlayerCustomerControl) Util.findControl(shopContainer, 189);
			effect.playEffect();
			break;
		case 5:
			effect =(UpgradeEffectPlayerCustomerControl) Util.findControl(shopContainer, 190);
			effect.playEffect();
			break;
		default:
			break;
			}
		}
		if(object instanceof StandParent)  {
			
			
			if (object instanceof MagzineStand) {
				effect =(UpgradeEffectPlayerCustomerControl) Util.findControl(shopContainer, 191);
				effect.playEffect();
			}
			else if ( object instanceof ColdDrinkORSoftieStand)
			{
				Container childCont = null;
				// When the cold drink stand is bought at upgrade 0, all cards become selectable
				// again, undoing the tutorial restriction set by ShowNextHelp.
				if(((ColdDrinkORSoftieStand) object).getUnitUpgradeNo()==0)
				for ( int i = 0 ; i <parentContainer.getSize() ; i++){
					 childCont = ((Container)parentContainer.getChild(i));
					 childCont.setSelectable(true);
					if(childCont.getId()==COLD_DRINKS_STAND_OR_SALAD_STAND_ID)
						childCont.getChild(0).setSelectable(true);
				}
				effect =(UpgradeEffectPlayerCustomerControl) Util.findControl(shopContainer, 192);
				effect.playEffect();
			}
			else if ( object instanceof GreenSaladStand)
			{
				effect =(UpgradeEffectPlayerCustomerControl) Util.findControl(shopContainer, 192);
				effect.playEffect();
			}
			else if ( object instanceof SandwichStand)
			{
				effect =(UpgradeEffectPlayerCustomerControl) Util.findControl(shopContainer, 194);
				effect.playEffect();
			}
			else if  (object instanceof MocktailCounter){
				effect =(UpgradeEffectPlayerCustomerControl) Util.findControl(shopContainer, 187);
				effect.playEffect();
			}
		}
		else if(object instanceof Kitchen){
			// A kitchen upgrade also raises canShowNextHelp before its effect plays.
			canShowNextHelp = true;
			effect =(UpgradeEffectPlayerCustomerControl) Util.findControl(shopContainer, 194);
			effect.playEffect();
		}
		else if (object instanceof SwimmingPool) {
			effect =(UpgradeEffectPlayerCustomerControl) Util.findControl(shopContainer, 186);
			effect.playEffect();
		}
		
	}
	
	
	
	
			public Object getSelectedObject() {
				return selectedObject;
			}
			public void setSelectedObject(Object selectedObject) {
				this.selectedObject = selectedObject;
			}
			
			/**
			 * Asks the canvas to reset this card only when the selected object is the unit the
			 * card shows; for room cards the cottage number must also match.
			 */
			private void reAlignChildContainer(Container childCont ) {
				switch (childCont.getId()) {
				case SWIMMING_COSTUME_STAND:
					
					if( getSelectedObject() instanceof SwimmingPool){
						ResortTycoonCanvas.getInstance().resetContainer(childCont);
						
					}
					break;
				case MAGZINE_STAND_ID:
					if( getSelectedObject() instanceof MagzineStand){
						ResortTycoonCanvas.getInstance().resetContainer(childCont);
					}
					break;
				case COLD_DRINKS_STAND_OR_SALAD_STAND_ID:
					if( getSelectedObject() instanceof ColdDrinkORSoftieStand ||
							getSelectedObject() instanceof GreenSaladStand	){
						ResortTycoonCanvas.getInstance().resetContainer(childCont);
					}
					
					break;
				case SNAKS_CAFE_ID:
					if( getSelectedObject() instanceof Kitchen || 
							getSelectedObject() instanceof SandwichStand	){
						ResortTycoonCanvas.getInstance().resetContainer(childCont);
					}
						
					break;
				case ROOM_3_ID:
					if( getSelectedObject() instanceof Cottage && ((Cottage)getSelectedObject()).getCottageID()==3){
						
						ResortTycoonCanvas.getInstance().resetContainer(childCont);
					}
					break;
				case ROOM_4_ID:
					if( getSelectedObject() instanceof Cottage && ((Cottage)getSelectedObject()).getCottageID()==4){
						
						ResortTycoonCanvas.getInstance().resetContainer(childCont);
					}
					break;
				case ROOM_5_ID:
					if( getSelectedObject() instanceof Cottage && ((Cottage)getSelectedObject()).getCottageID()==5){
						
						ResortTycoonCanvas.getInstance().resetContainer(childCont);
					}
					break;
				case MOCKTAIL_COUNTER_ID:
					if( getSelectedObject() instanceof MocktailCounter ){
						
						ResortTycoonCanvas.getInstance().resetContainer(childCont);
					}
					break;
	
				default:
					break;
				}
			}
		
		
		
		/**
		 * Starts tutorial hint 21 (snack cafe) or 41 (cold drinks): it enables help mode, places
		 * the help pointer near that card's buy button, and leaves only that card selectable while
		 * its header stays unselectable. It does nothing while the introduction help is already
		 * showing.
		 */
		public void ShowNextHelp (int index){
			if(HotelIntroductionMenu.isShowHelp())
				return;
			// Hint 21 is only shown while the sandwich stand is still locked.
			if(index==21){
				if(!Kitchen.getInstance().getSandwichStand().isUnlocked()){
					setShowHelp(true);
					// The pointer sits half a button width right of the button's left edge and one
					// button height below its top, each pulled back by two paddings.
					ResortTycoonCanvas.setHelpText(Util.getActualX(Util.findControl(shopContainer, 180))+Constants.GREEN_BUTTON_IMG.getWidth()/2-  2*Constants.PADDING,
						Util.getActualY(Util.findControl(shopContainer, 180))+Constants.GREEN_BUTTON_IMG.getHeight()-  2*Constants.PADDING, index);
					parentContainer = (Container)Util.findControl(shopContainer, 2);
					
					for ( int i = 0 ; i <parentContainer.getSize() ; i++){
						Container childCont = ((Container)parentContainer.getChild(i));
						if(childCont.getId()==173){
							childCont.setSelectable(true);
							childCont.getChild(0) .setSelectable(false);
						}
						else
							childCont.setSelectable(false);
							
					}
				}
			}
			// This function does not check whether the cold drink stand is unlocked; update only
			// calls it while that stand is locked.
			if(index==41){
				
					setShowHelp(true);
					// The buy button's id is taken from card 118's buy row, so the pointer follows
					// the button wherever sorting has placed the card.
					int id = ((Container)((Container)Util.findControl(shopContainer, 118)).getChild(2)).getChild(1).getId();
					ResortTycoonCanvas.setHelpText(Util.getActualX(Util.findControl(shopContainer, id))+Constants.GREEN_BUTTON_IMG.getWidth()/2-  2*Constants.PADDING,
						Util.getActualY(Util.findControl(shopContainer, id))+Constants.GREEN_BUTTON_IMG.getHeight()-  2*Constants.PADDING, index);
					parentContainer = (Container)Util.findControl(shopContainer, 2);
					
					for ( int i = 0 ; i <parentContainer.getSize() ; i++){
						Container childCont = ((Container)parentContainer.getChild(i));
						if(childCont.getId()==118){
							childCont.setSelectable(true);
							childCont.getChild(0) .setSelectable(false);
						}
						else
							childCont.setSelectable(false);
							
					}
				}
			}
		
		public boolean isShowHelp() {
			return isShowHelp;
		}

		/**
		 * Turning help off also reinitialises the introduction menu so its next hint starts fresh.
		 */
		public void setShowHelp(boolean isShowHelp) {
			this.isShowHelp = isShowHelp;
			if(!isShowHelp)
				HotelIntroductionMenu.getInstance().reinit();
		}

		/**
		 * Refreshes just the card for the given unit and resets it on the canvas; objects of any
		 * other type leave the shop unchanged.
		 */
		public void  resetShop (Object obj){
			if( obj instanceof ColdDrinkORSoftieStand||
				obj instanceof GreenSaladStand	){
				resetChild((Container)Util.findControl(shopContainer, COLD_DRINKS_STAND_OR_SALAD_STAND_ID),false);
			}
			else if( obj instanceof SwimmingCostumeStand|| obj instanceof SwimmingPool)
				resetChild((Container)Util.findControl(shopContainer, SWIMMING_COSTUME_STAND), false);
			else if( obj instanceof MagzineStand)
			{	resetChild((Container)Util.findControl(shopContainer, MAGZINE_STAND_ID), false);
			}
			else if( obj instanceof Kitchen || 
					obj instanceof SandwichStand)
				resetChild((Container)Util.findControl(shopContainer, SNAKS_CAFE_ID), false);
			else if( obj instanceof MocktailCounter )
				resetChild((Container)Util.findControl(shopContainer, MOCKTAIL_COUNTER_ID), false);
		}
		/**
		 * Only one step of history is kept, so two calls in a row return to the same state.
		 */
		public void resetPreviousState(){
			shopMenuState = previousState;
		}
		/**
		 * Returns true when the shop handled the back press itself.
		 */
		public boolean isBackButtonPressed() {
			
			// During the tutorial the back press is swallowed.
			if( isShowHelp)
				return true;
			
			switch (shopMenuState) {
			case INFO_STATE:
			case UPGRADE_STATE:
				{
					// In the popup states the popup handles the back press; in the basic state
					// false is returned so the caller handles it.
					UpgradeInfoPopup.getInstance().isBackButtonPressed();
					return true;
				}
			
			default:
				break;
			}
			return false;
		}
		
		
				

}
