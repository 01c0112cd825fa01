/*
 * Builds and runs the decoration shop screen: a scrollable layout of item cards, each showing a
 * decorative item or stand with its level, XP reward and buy or upgrade price. loadContainer
 * registers resources, parses the layout file and installs one event listener. initDecorationShop
 * and resetChile then fill each card from the current restaurant's upgrade numbers and the
 * LevelCreator price and XP tables, and resetCareds reorders the cards so that upgradable ones
 * come before fully upgraded ones. A three-value state (basic, info, upgrade), set by the card
 * buttons, decides whether input, updates and drawing go to the card list or to the shared
 * UpgradeInfoPopup. After a purchase, resetShop, setEffect and setXP refresh one card, play its
 * effect and launch an XP reward from the card or from the item's map position, and a day-three
 * tutorial step limits the list to the fountain card until its price button is pressed.
 */
package com.garlevel.resorttycoon.menus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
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
import com.garlevel.resorttycoon.menus.customisedMenu.UnitUpgradePopupCustomControl;
import com.garlevel.resorttycoon.menus.customisedMenu.UpgradeEffectPlayerCustomerControl;
import com.garlevel.resorttycoon.menus.customisedMenu.shopUpgradableUnitCustomControl;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.hud.CoinCollection;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.StandParent;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;

import java.util.Vector;

public class DecorationShopMenu {

	/**
	 * Values held in decorationShopMenuState. In BASIC_STATE the card list takes input. INFO_STATE
	 * and UPGRADE_STATE both hand input, updates and drawing to UpgradeInfoPopup, and
	 * setDecorationShopState maps them to the popup's states 1 and 2.
	 */
	public static final int BASIC_STATE = 0;
	public static final int INFO_STATE = 1;
	public static final int UPGRADE_STATE = 2;
	
	/**
	 * Singleton returned by getInstance. The parsed layout sits in the static
	 * decorationShopContainer, so every caller works on the same card tree.
	 */
	private static DecorationShopMenu decorationShop;

	/**
	 * Root of the parsed layout, assigned in loadDecorationShopContainer. Every method that looks
	 * up controls by id reads this field, so loadContainer has to run before any of them.
	 */
	private static ScrollableContainer decorationShopContainer;
	
	/**
	 * Current shop state. Its default of 0 equals BASIC_STATE, so a new instance starts on the
	 * card list.
	 */
	private int decorationShopMenuState;
	/**
	 * State that was current before the last setDecorationShopState call. It gives
	 * resetPreviousState one step of history, and each later state change overwrites it.
	 */
	private int previousState;
	/**
	 * True while the day-three fountain tutorial is on screen. paint then draws the help overlay
	 * last, and the pointer handlers either send input to the help menu or force their result to
	 * true.
	 */
	private boolean isShowHelp = false;

	Bitmap bmp;
	/**
	 * Container with id 2, whose children are the item cards. It is assigned in initDecorationShop
	 * and again in resetCareds and is read by ShowNextHelp and the fountain price handler, so
	 * initDecorationShop must run before either of those.
	 */
	Container parentContainer;
	Container childContainer;
	private Bitmap greeenButtonImg = null;
	private Bitmap SclaegreeenButtonImg = null;;

	/**
	 * Card ids in the order resetCareds places them. It is rebuilt on each call and holds boxed
	 * Integer values, which the placement loop unboxes.
	 */
	private Vector dummyVect = new Vector();
	/**
	 * Cleared in loadContainer and read by the first loop of resetCareds, which casts each entry
	 * to Container and uses its id as the target order.
	 */
	private Vector defaultSettings = new Vector();

	/**
	 * Only stored by setSelectedObject and returned, boxed, by getSelectedObject.
	 */
	private int selectedObject;

	/**
	 * Extra Y padding of the second painting's header as loaded from the layout.
	 */
	private int painting2HeaderPaddingY;

	/**
	 * Layout ids of the card containers; the buttons inside each card have their own ids.
	 * setEffect, setXP and resetShop map decorative indices 0 to 11 onto these ids, for example
	 * index 4 to FISH_TANK_CARD_ID 3 and index 0 to FOUNTAIN_CARD_ID 173.
	 */
	private static final int FISH_TANK_CARD_ID = 3;
	private static final int FOUNTAIN_CARD_ID = 173;
	private static final int SOFA_CARD_ID = 131;
	private static final int RECEPTION_CARD_ID = 105;
	private static final int FLOWER_VASE_UPPER_CARD_ID = 25;
	private static final int FLOWER_VASE_LOWEER_CARD_ID = 45;
	private static final int PAINITNIG1_CARD_ID =65;
	private static final int PAINITNIG2_CARD_ID = 85;	
	private static final int WATHCHE_CARD_ID = 196;
	private static final int STATUE_CARD_ID = 210;
	private static final int CARPET_CARD_ID = 118;
	private static final int VINES_CARD_ID = 266;
	private static final int NEWSPAPER_STAND_ID = 228;
	
	UpgradeEffectPlayerCustomerControl effect;
	

	/**
	 * Private so that instances come only from getInstance.
	 */
	private DecorationShopMenu() {
	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static DecorationShopMenu getInstance() {
		if (decorationShop == null) {
			decorationShop = new DecorationShopMenu();
		}
		return decorationShop;
	}

	/**
	 * Runs the full setup, and the order matters. The resized button bitmaps must exist before
	 * loadDecorationShopContainer registers them as image slots 6 and 9, and the layout must be
	 * parsed before any findControl lookup below.
	 */
	public void loadContainer() {
		// Resized copies of the plain and selected green buttons. The height argument is 82% of
		// the source and the width argument 78%, using integer division; a button 100 high and 200
		// wide gives 82 and 156.
		greeenButtonImg = GraphicsUtil.getResizedBitmap(Constants.GREEN_BUTTON_IMG.getImage(), (Constants.GREEN_BUTTON_IMG.getHeight()*82)/100, (Constants.GREEN_BUTTON_IMG.getWidth()*78)/100);
		SclaegreeenButtonImg = GraphicsUtil.getResizedBitmap(Constants.GREEN_BUTTON_IMG_SEL.getImage(), (Constants.GREEN_BUTTON_IMG_SEL.getHeight()*82)/100, (Constants.GREEN_BUTTON_IMG_SEL.getWidth()*78)/100);
		
		// Parses the layout and assigns decorationShopContainer. Every following lookup depends on
		// this call.
		loadDecorationShopContainer();
		// Reads the second painting card's header padding once, straight after parsing and before
		// resetChile can change it. The language-6 adjustment therefore always adds 5 to this base
		// value, and repeated refreshes do not keep adding to it.
		painting2HeaderPaddingY = ((Container) Util.findControl(decorationShopContainer, PAINITNIG2_CARD_ID)).getChild(0).getRelativeLocation().getAdditionalPaddingY();
		
		// The price-button ids handled by the event listener (21, 42, 112 and the rest) lose their
		// selection background, and the scaled selected green button becomes their selection
		// border.
		Util.findControl(decorationShopContainer, 21).setSelectionBgImage(null);
		Util.findControl(decorationShopContainer, 21).setSelectionBorderImage(SclaegreeenButtonImg);
		
		Util.findControl(decorationShopContainer, 42).setSelectionBgImage(null);
		Util.findControl(decorationShopContainer, 42).setSelectionBorderImage(SclaegreeenButtonImg);
		
		Util.findControl(decorationShopContainer, 112).setSelectionBgImage(null);
		Util.findControl(decorationShopContainer, 112).setSelectionBorderImage(SclaegreeenButtonImg);
		
		Util.findControl(decorationShopContainer, 125).setSelectionBgImage(null);
		Util.findControl(decorationShopContainer, 125).setSelectionBorderImage(SclaegreeenButtonImg);
		
		Util.findControl(decorationShopContainer, 180).setSelectionBgImage(null);
		Util.findControl(decorationShopContainer, 180).setSelectionBorderImage(SclaegreeenButtonImg);
		
		Util.findControl(decorationShopContainer, 138).setSelectionBgImage(null);
		Util.findControl(decorationShopContainer, 138).setSelectionBorderImage(SclaegreeenButtonImg);
		
		Util.findControl(decorationShopContainer, 235).setSelectionBgImage(null);
		Util.findControl(decorationShopContainer, 235).setSelectionBorderImage(SclaegreeenButtonImg);
		
		Util.findControl(decorationShopContainer, 62).setSelectionBgImage(null);
		Util.findControl(decorationShopContainer, 62).setSelectionBorderImage(SclaegreeenButtonImg);
		
		Util.findControl(decorationShopContainer, 82).setSelectionBgImage(null);
		Util.findControl(decorationShopContainer, 82).setSelectionBorderImage(SclaegreeenButtonImg);
		
		Util.findControl(decorationShopContainer, 102).setSelectionBgImage(null);
		Util.findControl(decorationShopContainer, 102).setSelectionBorderImage(SclaegreeenButtonImg);
		
		Util.findControl(decorationShopContainer, 203).setSelectionBgImage(null);
		Util.findControl(decorationShopContainer, 203).setSelectionBorderImage(SclaegreeenButtonImg);
		
		Util.findControl(decorationShopContainer, 217).setSelectionBgImage(null);
		Util.findControl(decorationShopContainer, 217).setSelectionBorderImage(SclaegreeenButtonImg);
		
		// Empties the order list that the first loop of resetCareds walks, before the cards are
		// filled.
		defaultSettings.removeAllElements();
		// Fills every card in init mode, which skips the per-card reAlignChildContainer. The
		// single Util.reallignContainer call at the end of this method lays out the whole tree
		// instead.
		initDecorationShop();	
		// Loads the shared popup used by INFO_STATE and UPGRADE_STATE, so it is ready before the
		// first button press.
		UpgradeInfoPopup.getInstance().loadContainer();
		Util.reallignContainer(decorationShopContainer);
	}

	/**
	 * Refreshes the card texts, prices and icons from the current game data but does not reorder
	 * the cards. Reordering happens only through setBasicState.
	 */
	public void prepareDisplay() {
		initDecorationShop();	
	}

	/**
	 * Reorders the cards, lets the popup realign, and only then lays out the whole shop tree
	 * again. Because the layout runs last, card positions follow the new child order.
	 */
	private void reAlignContainer(){
		resetCareds();		
		UpgradeInfoPopup.getInstance().reAlignConteiner();	
		Util.reallignContainer(decorationShopContainer);
	}
	
	/**
	 * Entry point for returning to the card list. It reorders the cards, switches to BASIC_STATE
	 * and may start the fountain tutorial.
	 */
	public void setBasicState() {
		reAlignContainer();
		setDecorationShopState(BASIC_STATE);
		// Tutorial step 33 needs all of these: restaurant 0, day three, the fountain (decorative
		// index 0) still at -1, no help currently shown, and step 33 not yet recorded as shown.
		if(ResortTycoonCanvas.getRestaurantID() == 0 && ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[0] == -1  && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_THREE && !isShowHelp
				&& !TutorialHelp.isHelpShown(33)) {
			// The step is recorded as shown before ShowNextHelp runs, so later visits do not offer
			// it again.
			TutorialHelp.setIsHelpShown(33);
			ShowNextHelp(33);
		}
	}

	/**
	 * Reorders the card children of parentContainer: an optional fountain first, then cards that
	 * can still be bought or upgraded, then fully upgraded ones, each group kept in its current
	 * child order. With only a maxed fountain and an upgradable sofa and carpet on day two, the
	 * order fountain, sofa, carpet becomes sofa, carpet, fountain. Positions are not recalculated
	 * here; reAlignContainer lays out the tree right after this call.
	 */
	private void resetCareds() {

		// Two temporary lists: notpurchesedCareds holds cards below their top level and
		// purchesedCareds holds cards at their top level. They are only read into dummyVect below.
		Vector purchesedCareds = new Vector();
		Vector notpurchesedCareds = new Vector();
		purchesedCareds.removeAllElements();
		notpurchesedCareds.removeAllElements();

		// Applies the order listed in defaultSettings. For each target index i it searches from i
		// onward for the matching id, swaps the two children, and swaps their X and Y as well, so
		// each card takes the coordinates of the slot it moves into.
		for (int i = 0; i < defaultSettings.size(); i++) {
			int idToFind =  ((Container)(defaultSettings.elementAt(i))).getId();
			for(int j=i; j < parentContainer.getSize(); j++){
				Container tempContainer = (Container) parentContainer.getChild(j);
				int tempId = tempContainer.getId();
				if(tempId == idToFind){
					// setChild returns the child that was at index i, and that child is written
					// back at index j to complete the swap.
					Control child1 = parentContainer.setChild(i,tempContainer);

					int tempX = tempContainer.getX();
					int tempY = tempContainer.getY();

					tempContainer.setX(child1.getX());
					tempContainer.setY(child1.getY());

					child1.setX(tempX);
					child1.setY(tempY);
					parentContainer.setChild(j,child1);
					break;
				}
			}
		}

		// Looks up the card list (id 2) again. The classification and placement below work on this
		// reference.
		parentContainer = (Container) Util.findControl(decorationShopContainer, 2);
		dummyVect.removeAllElements();
		// On day three an unbought fountain is put at the front. This matches the tutorial in
		// setBasicState, which points at the fountain's price button.
		if(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_THREE && ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[0] == -1 ){
			dummyVect.add(0,FOUNTAIN_CARD_ID);
		}
		
		// Sorts each card into one of the two lists by its upgrade number. A number below the
		// maximum minus 1 means another level is available: with a maximum of 5, the numbers -1 to
		// 3 count as upgradable and 4 counts as purchased.
		for (int index = 0; index < parentContainer.getSize(); index++) {
			Container container = (Container) parentContainer.getChild(index);
			switch (container.getId()) {
			case FOUNTAIN_CARD_ID: { // this is fountain
				// On day three the fountain stays out of both lists. It is placed only when the
				// step above has added it, which happens only while it is unbought.
				if(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_THREE){
					break;
				}
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[0] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(),0)-1) {
					notpurchesedCareds.add(container.getId());
				}else{
					purchesedCareds.add(container.getId());
				}
			}
			break;
			case SOFA_CARD_ID:{ // this is sofa
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[1] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(),1)-1) {
					notpurchesedCareds.add(container.getId());
				}else{		
					purchesedCareds.add(container.getId());
				}
			}
			break;
			case CARPET_CARD_ID:{ // this is carpet
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[2] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(),2)-1) {
					notpurchesedCareds.add(container.getId());					
				}else{
					purchesedCareds.add(container.getId());					
				}
			}
			break;
			case RECEPTION_CARD_ID:{ // this is reception
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[3] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(),3)-1) {
					notpurchesedCareds.add(container.getId());					
				}else{
					purchesedCareds.add(container.getId());					
				}
			}
			break;
			case FISH_TANK_CARD_ID:{ // this is fishtank
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[4] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(),4)-1) {
					notpurchesedCareds.add(container.getId());
				}else{
					purchesedCareds.add(container.getId());
				}
			}
			break;
			case FLOWER_VASE_UPPER_CARD_ID:{ // this is flower vase upper
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[5] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(),5)-1) {
					notpurchesedCareds.add(container.getId());
				}else{
					purchesedCareds.add(container.getId());
				}
			}
			break;
			case FLOWER_VASE_LOWEER_CARD_ID:{ // this is flower vase lowere
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[6] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(),6)-1){
					notpurchesedCareds.add(container.getId());					
				}else{
					purchesedCareds.add(container.getId());					
				}
			}
			break;
			case PAINITNIG1_CARD_ID:{ // this is painting1 
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[7] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(),7)-1) {
					notpurchesedCareds.add(container.getId());				
				}else{
					purchesedCareds.add(container.getId());					
				}
			}
			break;
			case PAINITNIG2_CARD_ID:{ // this is painting 2
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[8] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(),8)-1) {
					notpurchesedCareds.add(container.getId());					
				}else{
					purchesedCareds.add(container.getId());					
				}
			}
			break;
			case WATHCHE_CARD_ID:{ // this is wall clock
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[9] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(),9)-1) {
					notpurchesedCareds.add(container.getId());					
				}else{
					purchesedCareds.add(container.getId());				
				}
			}
			break;
			case STATUE_CARD_ID:{ // this is statue
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[10] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(),10)-1) {
					notpurchesedCareds.add(container.getId());					
				}else{
					purchesedCareds.add(container.getId());	
				}
			}
			break;			
			case VINES_CARD_ID:{ // this is vines
				// Vines are classified only in restaurants 2 and 3. In any other restaurant their
				// card gets no entry and keeps whatever slot the swaps below leave it in.
				if((ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3)) {
					
					if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[11] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(),11)-1) {
						notpurchesedCareds.add(container.getId());					
					}else{
						purchesedCareds.add(container.getId());	
					}
					
				}
			}
			break;			
			
			// The stand card uses unit slot 6 of the unit tables. Restaurant 1 reads the
			// WashingMachine's upgrade number, and every other restaurant id reads the
			// NewsPaperStand's.
			case NEWSPAPER_STAND_ID:{ // this is News Paper
				if(ResortTycoonCanvas.getRestaurantID() == 0 ) { 
					if (NewsPaperStand.getInstance().getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),6)-1) {
						notpurchesedCareds.add(container.getId());
					}else{
						purchesedCareds.add(container.getId());					
						
					}
				}else if(ResortTycoonCanvas.getRestaurantID() == 1){ 
					if (WashingMachine.getInstance().getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),6)-1) {
						notpurchesedCareds.add(container.getId());
					}else{
						purchesedCareds.add(container.getId());					
			
					}
				}else if((ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3)) { 
					if (NewsPaperStand.getInstance().getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),6)-1) {
						notpurchesedCareds.add(container.getId());
					}else{
						purchesedCareds.add(container.getId());					
						
					}
				}else{
					if (NewsPaperStand.getInstance().getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),6)-1) {
						notpurchesedCareds.add(container.getId());
					}else{
						purchesedCareds.add(container.getId());					
						
					}
				}
			}
			break;			
			} 
		}

		// Cards below their top level are appended before maxed ones, after any fountain already
		// placed at index 0.
		for(int i=0; i < notpurchesedCareds.size(); i++){
			dummyVect.add(notpurchesedCareds.elementAt(i));
		}
		for(int i=0; i < purchesedCareds.size(); i++){
			dummyVect.add(purchesedCareds.elementAt(i));
		}	

		// Moves each listed id to index i by searching from i onward and swapping. The children
		// before i are already in their final place, so the search never has to look back.
		for (int i = 0; i < dummyVect.size(); i++) {
			int idToFind = (Integer) dummyVect.elementAt(i);

			// Vines are passed over outside restaurants 2 and 3. This matches the classification
			// above, which adds them to a list only in those restaurants.
			if(idToFind == VINES_CARD_ID){
				if((ResortTycoonCanvas.getRestaurantID() != 2 && ResortTycoonCanvas.getRestaurantID() != 3)){
					continue;
				}
			}
			for(int j=i; j < parentContainer.getSize(); j++){
				Container tempContainer = (Container) parentContainer.getChild(j);
				int tempId = tempContainer.getId();
				if(tempId == idToFind){
					// Unlike the first loop, this swap leaves the coordinates alone; the layout
					// pass that follows in reAlignContainer positions the children.
					Control child1 = parentContainer.setChild(i,tempContainer);
					parentContainer.setChild(j,child1);
					break;
				}
			}
		}
	}

	/**
	 * Sets the title control (id 4) to palette 0 and localized text 58, then fills every card.
	 * parentContainer is assigned here, and ShowNextHelp and the tutorial price handler depend on
	 * it.
	 */
	public void initDecorationShop() {
		
		((TextControl)Util.findControl(decorationShopContainer, 4)).setPallate(0);
		((TextControl)Util.findControl(decorationShopContainer, 4)).setText(LocalizedText.getGameLaguageText(58));
		parentContainer = (Container) Util.findControl(decorationShopContainer, 2);
		for (int i = 0; i < parentContainer.getSize(); i++) {
			Container container = (Container) parentContainer.getChild(i);
			// Init mode skips the per-card reAlignChildContainer; loadContainer lays out the whole
			// tree once afterwards.
			resetChile(container, true);
		}
	}
	
	
	/**
	 * Rebuilds one card from game data, addressing its parts by child index. Child 0 is a header
	 * with an image and a multiline name, 1 an upgradable-unit preview, 2 a price row with a label
	 * and a button (currency icon plus amount), 3 a level row whose second child shows the level,
	 * 4 the effect player used by setEffect, and 5 an XP text. A card ends up in one of three
	 * looks: unbought (label 57, level-0 price, level row hidden), upgradable (label 55, next
	 * level's price and XP) or maxed (text 56 on a grayed, unselectable button).
	 */
	private void resetChile(Container container, boolean isInit) {
		// An exception while filling the card, such as a failed cast or an index past the end of a
		// table, stops the rest of this card's setup only. The exception is printed, and outside
		// init mode realignment still runs because it sits after the try.
		try {
			container.setSelectionBgImage(container.getBgImage());
			((TextControl) ((Container) container.getChild(2)).getChild(0)).setSetFontHeight(false);
			// Base settings shared by every card are applied again on each call, before the
			// per-item switch sets texts, icons and visibility.
			container.setSelectionBorderColor(-1);

			container.setBorderThickness(-1);

			// Price Button of Upgrade
			((Container) container.getChild(2)).getChild(1).setClickable(false);
			
			// Card name text
			((Container)container.getChild(0)).getChild(1).setClickable(false);

			// The card as a whole stays selectable. Its price button and name text are made
			// non-clickable just above, and the maxed branches later make the price button
			// unselectable as well.
			container.setSelectable(true);

			((MultilineTextControl) ((Container) container.getChild(0)).getChild(1)).setPallate(14);

			((TextControl) ((Container) container.getChild(3)).getChild(1)).setPallate(5);
			((TextControl) ((Container) container.getChild(2)).getChild(0)).setPallate(5);
			((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setPallate(0);
			
			// Dynamic reset of Text Container
			int containerWidth = ((Container) container.getChild(0)).getWidth();
			// The name's width weight is the share of the header left beside the image: 96 -
			// ((3*PADDING + imageWidth)*100)/headerWidth. With PADDING 10, an image 120 wide and a
			// header 600 wide, (150*100)/600 = 25, so the name gets weight 71. A header width of 0
			// throws here, and the catch ends this card's setup.
			int xpImageWidth = ((Container) container.getChild(0)).getChild(0).getWidth();
			// PADDING shifted left once and added to itself gives three times PADDING.
			int padding = (Constants.PADDING << 1)+ Constants.PADDING;
			int xpWItghtWeightage = 96 - ((padding + xpImageWidth)*100)/containerWidth;
			
			((Container)container.getChild(0)).getChild(1).setWidthWeight(xpWItghtWeightage);
			((Container)container.getChild(0)).getChild(0).setWidthWeight(-1);
			
			((Container)container.getChild(0)).getChild(1).getRelativeLocation().setRelativeControlX(((Container)container.getChild(0)).getChild(0).getId());
			((Container)container.getChild(0)).getChild(1).getRelativeLocation().setRelativeRelationX(0);
			((Container)container.getChild(0)).getChild(1).getRelativeLocation().setAdditionalPaddingX(-Constants.PADDING);
			((Container)container.getChild(0)).getChild(1).getRelativeLocation().setRelativeRelationY(2);
			
			
			((ImageControl) ((Container) container.getChild(0)).getChild(0)).getRelativeLocation().setAdditionalPaddingX(-Constants.PADDING);
			((TextControl) container.getChild(5)).setPallate(26);
			((TextControl) container.getChild(5)).setVisible(false);
			((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(true);
			((TextControl) container.getChild(5)).setSelectable(false);

			((TextControl) container.getChild(5)).getRelativeLocation().setAdditionalPaddingX(-(Constants.PADDING << 1));
			((TextControl) container.getChild(5)).getRelativeLocation().setRelativeControlX(container.getId());
			((TextControl) container.getChild(5)).getRelativeLocation().setRelativeRelationX(6);

			
			((ImageControl) ((Container) container.getChild(0)).getChild(0)).setSelectionBorderImage(Constants.SQUARE_GREEN_BUTTON_SEL.getImage());
			// Ties the header's vertical size setting to the header image control's id.
			container.getChild(0).setSizeSettingY(4);
			container.getChild(0).setSizeRelationY(((ImageControl) ((Container) container.getChild(0)).getChild(0)).getId());
			
			// Each case reads its item's upgrade number. Decorative items use the restaurant's
			// getDecorativeCurrentUpgradeNO array, where -1 means not bought. The sofa and stand
			// cards use a unit object's upgrade number and isUnlocked instead.
			switch (container.getId()) {
			// Fish tank is decorative index 4. The level text shows the upgrade number plus 1, so
			// upgrade number 2 shows as level 3 and an unbought -1 shows as 0.
			case FISH_TANK_CARD_ID: { // this is fish tank
				((shopUpgradableUnitCustomControl) container.getChild(1)).reset();
				((shopUpgradableUnitCustomControl) container.getChild(1)).setDecorativesInfo(4);

				((TextControl) ((Container) container.getChild(3)).getChild(1)).setText(LocalizedText.getGameLaguageText(54) + "-" + Integer.toString(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[4] + 1));
				((MultilineTextControl) ((Container) container.getChild(0)).getChild(1)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 4)));

			// Unbought branch: the XP and price come from level 0, and the XP text is anchored to
			// the card itself because the level row is hidden.
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[4] == -1 ) {
			
				((TextControl) container.getChild(5)).setVisible(true);
				((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
				((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][4][0] + "XP");
				
				((TextControl) container.getChild(5)).getRelativeLocation().setAdditionalPaddingX(0);
				((TextControl) container.getChild(5)).getRelativeLocation().setRelativeControlX(container.getId());
				((TextControl) container.getChild(5)).getRelativeLocation().setRelativeRelationX(7);
			
				
				// Column 1 of a price entry selects the currency icon (0 gives the coin, anything
				// else the gem) and column 0 is the amount shown. Every decorative card below
				// reads DECORATION_UPGRADE_PRICE the same way.
				if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][4][0][1] == 0) {
					((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());

				} else {
					((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());
				}

				((Container) container.getChild(3)).setVisible(false);

				((Container) container.getChild(0)).getChild(0).setGrayScale(false);
				((Container) container.getChild(2)).getChild(1).setGrayScale(false);

				((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(57));
				((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][4][0][0]));

			} else{
				((Container) container.getChild(3)).setVisible(true);
				((Container) container.getChild(2)).getChild(1).setSelectable(true);
		
				// Still upgradable while the upgrade number is below the maximum minus 1. The next
				// level's XP and price come from index number+1; at number 1 of a 4-level item the
				// price shown is entry 2.
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[4] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 4)-1) {
					
					((TextControl) container.getChild(5)).setVisible(true);
					((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
					((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][4][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[4] + 1] + "XP");
					
					((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(55));
					((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][4][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[4] + 1][0]));					
					// Currency of the next level's entry, so the icon matches the amount written
					// on the button.
					if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][4][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[4] + 1][1] == 0) {
						
						((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
					} else {
						((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());
					}					
					

				} else {

					// Maxed: the icon is taken from the current level's entry. The label and the
					// currency icon are then hidden, and the button shows text 56, grayed and
					// unselectable.
					if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][4][(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[4])][1] == 0) {
						((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
					} else {
						((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());
					}

					((Container) container.getChild(2)).getChild(1).setSelectable(false);
					((Container) container.getChild(2)).getChild(0).setVisible(false);
					((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setVisible(false);
					((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setSkipParentWrapSizeCalc(true);
					((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(LocalizedText.getGameLaguageText(56));
					((Container) container.getChild(2)).getChild(1).setSelectable(false);
					((Container) container.getChild(2)).getChild(1).setGrayScale(true);

					((Container) container.getChild(3)).getChild(0).setVisible(false);
					((Container) container.getChild(3)).getChild(0).setSkipParentWrapSizeCalc(true);
				}
			}
		}break;
		case FLOWER_VASE_UPPER_CARD_ID:{ // this is flower vase upper
			// The icon is set from the level-0 price first, so it matches the unbought amount.
			if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][5][0][1] == 0) {
				((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
			} else {
				((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());
			}

			((shopUpgradableUnitCustomControl) container.getChild(1)).reset();
			((shopUpgradableUnitCustomControl) container.getChild(1)).setDecorativesInfo(5);

			((TextControl) ((Container) container.getChild(3)).getChild(1)).setText(LocalizedText.getGameLaguageText(54) + "-" + Integer.toString(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[5] + 1));
			((MultilineTextControl) ((Container) container.getChild(0)).getChild(1)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 5)));

			// Bought vases keep the level-0 icon set at the top of this case, because the
			// upgradable branch writes the text and price but no icon.
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[5] != -1) {
				((Container) container.getChild(3)).setVisible(true);
				((Container) container.getChild(2)).getChild(1).setSelectable(true);

				// Same rule as the fish tank: with a maximum of 3, upgrade numbers 0 and 1 show
				// the next price and 2 shows the maxed look.
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[5] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 5)-1) {

					((TextControl) container.getChild(5)).setVisible(true);
					((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
					((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][5][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[5] + 1] + "XP");

					((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(55));
					((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][5][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[5] + 1][0]));

				} else {

					((Container) container.getChild(2)).getChild(1).setSelectable(false);
					((Container) container.getChild(2)).getChild(0).setVisible(false);
					((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setVisible(false);
					((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setSkipParentWrapSizeCalc(true);
					((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(LocalizedText.getGameLaguageText(56));
					((Container) container.getChild(2)).getChild(1).setSelectable(false);
					((Container) container.getChild(2)).getChild(1).setGrayScale(true);

					((Container) container.getChild(3)).getChild(0).setVisible(false);
					((Container) container.getChild(3)).getChild(0).setSkipParentWrapSizeCalc(true);
				}
			} else {

				((TextControl) container.getChild(5)).setVisible(true);
				((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
				((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][5][0] + "XP");

				((TextControl) container.getChild(5)).getRelativeLocation().setAdditionalPaddingX(0);
				((TextControl) container.getChild(5)).getRelativeLocation().setRelativeControlX(container.getId());
				((TextControl) container.getChild(5)).getRelativeLocation().setRelativeRelationX(7);

				((Container) container.getChild(3)).setVisible(false);
				((Container) container.getChild(0)).getChild(0).setGrayScale(false);
				((Container) container.getChild(2)).getChild(1).setGrayScale(false);
				((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(57));
				((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][5][0][0]));
			}
		}break;
		// Lower flower vase, index 6. In restaurant 3 the card is hidden and excluded from the
		// parent's wrap-size calculation, and nothing else is written. The else branch makes it
		// visible again on a later reset in another restaurant.
		case FLOWER_VASE_LOWEER_CARD_ID:{ // this is flower vase lower
			if (ResortTycoonCanvas.getRestaurantID() == 3) {
				container.setVisible(false);
				container.setSkipParentWrapSizeCalc(true);
			} else {
				container.setVisible(true);
				container.setSkipParentWrapSizeCalc(false);
				if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][6][0][1] == 0) {
					((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
				} else {
					((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());
				}

				((shopUpgradableUnitCustomControl) container.getChild(1)).reset();
				((shopUpgradableUnitCustomControl) container.getChild(1)).setDecorativesInfo(6);

				((TextControl) ((Container) container.getChild(3)).getChild(1)).setText(LocalizedText.getGameLaguageText(54) + "-" + Integer.toString(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[6] + 1));
				((MultilineTextControl) ((Container) container.getChild(0)).getChild(1)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 6)));

				// For this card the upgradable branch sets the price and XP but no icon, so the
				// level-0 icon chosen above stays.
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[6] != -1) {
					((Container) container.getChild(3)).setVisible(true);
					((Container) container.getChild(2)).getChild(1).setSelectable(true);

					if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[6] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 6)-1) {

						((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(55));
						((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][6][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[6] + 1][0]));

						((TextControl) container.getChild(5)).setVisible(true);
						((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
						((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][6][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[6] + 1] + "XP");

					} else {

						((Container) container.getChild(2)).getChild(1).setSelectable(false);
						((Container) container.getChild(2)).getChild(0).setVisible(false);
						((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setVisible(false);
						((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setSkipParentWrapSizeCalc(true);
						((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(LocalizedText.getGameLaguageText(56));
						((Container) container.getChild(2)).getChild(1).setSelectable(false);
						((Container) container.getChild(2)).getChild(1).setGrayScale(true);

						((Container) container.getChild(3)).getChild(0).setVisible(false);
						((Container) container.getChild(3)).getChild(0).setSkipParentWrapSizeCalc(true);
					}
				} else {

					((TextControl) container.getChild(5)).setVisible(true);
					((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
					((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][6][0] + "XP");

					((TextControl) container.getChild(5)).getRelativeLocation().setAdditionalPaddingX(0);
					((TextControl) container.getChild(5)).getRelativeLocation().setRelativeControlX(container.getId());
					((TextControl) container.getChild(5)).getRelativeLocation().setRelativeRelationX(7);

					((Container) container.getChild(3)).setVisible(false);
					((Container) container.getChild(0)).getChild(0).setGrayScale(false);
					((Container) container.getChild(2)).getChild(1).setGrayScale(false);
					((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(57));
					((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][6][0][0]));
				}
			}
		}break;
		// The sofa reads Couch1 rather than the decorative array. Its preview gets the unit and
		// couch_1_Tantra through setUnitInfo instead of setDecorativesInfo.
		case SOFA_CARD_ID:{ // this is sofa
			// The icon is first taken from the price entry at the current unit upgrade number.
			// When another level exists, the upgradable branch overwrites it with the next level's
			// entry.
			if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][Couch1.getInstance().getUnitUpgradeNo()][1] == 0) {
				((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
			} else {
				((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());
			}
			((shopUpgradableUnitCustomControl) container.getChild(1)).reset();
			((shopUpgradableUnitCustomControl) container.getChild(1)).setUnitInfo(Couch1.getInstance(), ResortTycoonCanvas.couch_1_Tantra);

			((TextControl) ((Container) container.getChild(3)).getChild(1)).setText(LocalizedText.getGameLaguageText(54) + "-" + Integer.toString(Couch1.getInstance().getUnitUpgradeNo() + 1));
			((MultilineTextControl) ((Container) container.getChild(0)).getChild(1)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 1)));

			// A locked sofa shows the XP and price at its current upgrade number rather than at a
			// fixed level 0.
			if (Couch1.getInstance().isUnlocked()) {
				((Container) container.getChild(3)).setVisible(true);
				((Container) container.getChild(2)).getChild(1).setSelectable(true);

				if (Couch1.getInstance().getUnitUpgradeNo() < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 1)-1) {

					((TextControl) container.getChild(5)).setVisible(true);
					((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
					((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][1][Couch1.getInstance().getUnitUpgradeNo() +1] + "XP");
					// Icon from the next level's currency column, matching the price text written
					// two lines below.
					if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][Couch1.getInstance().getUnitUpgradeNo() + 1][1] == 0) {
						
						((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
					} else {
						((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());
					}
					((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(55));
					((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][Couch1.getInstance().getUnitUpgradeNo() + 1][0]));

				} else {

					((Container) container.getChild(2)).getChild(1).setSelectable(false);
					((Container) container.getChild(2)).getChild(0).setVisible(false);
					((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setVisible(false);
					((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setSkipParentWrapSizeCalc(true);
					((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(LocalizedText.getGameLaguageText(56));
					((Container) container.getChild(2)).getChild(1).setSelectable(false);
					((Container) container.getChild(2)).getChild(1).setGrayScale(true);

					((Container) container.getChild(3)).getChild(0).setVisible(false);
					((Container) container.getChild(3)).getChild(0).setSkipParentWrapSizeCalc(true);
				}
			} else{
				((TextControl) container.getChild(5)).setVisible(true);
				((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
				((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][1][Couch1.getInstance().getUnitUpgradeNo()] + "XP");
				
				((TextControl) container.getChild(5)).getRelativeLocation().setAdditionalPaddingX(0);
				((TextControl) container.getChild(5)).getRelativeLocation().setRelativeControlX(container.getId());
				((TextControl) container.getChild(5)).getRelativeLocation().setRelativeRelationX(7);
				
				((Container) container.getChild(3)).setVisible(false);

				((Container) container.getChild(0)).getChild(0).setGrayScale(false);
				((Container) container.getChild(2)).getChild(1).setGrayScale(false);

				((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(57));
				((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][Couch1.getInstance().getUnitUpgradeNo()][0]));
			}
		}break;
		// Carpet, index 2. Its icon follows the next level when upgradable, the current level when
		// maxed, and level 0 when unbought.
		case CARPET_CARD_ID:{ // this is carpet
			((shopUpgradableUnitCustomControl) container.getChild(1)).reset();
			((shopUpgradableUnitCustomControl) container.getChild(1)).setDecorativesInfo(2);

			((TextControl) ((Container) container.getChild(3)).getChild(1)).setText(LocalizedText.getGameLaguageText(54) + "-" + Integer.toString(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[2] + 1));
			((MultilineTextControl) ((Container) container.getChild(0)).getChild(1)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 2)));

			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[2] != -1) {
				((Container) container.getChild(3)).setVisible(true);
				((Container) container.getChild(2)).getChild(1).setSelectable(true);

				
				// Upgradable carpet: with upgrade number 0, the XP, icon and price are all read
				// from entry 1.
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[2] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 2)-1) {

						((TextControl) container.getChild(5)).setVisible(true);
						((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
						((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][2][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[2] +1] + "XP");

						if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[2] + 1][1] == 0) {
							((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
						} else {
							((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());
						}
					
						((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(55));
						((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[2] + 1][0]));

					
				} else {

					// Maxed carpet: the icon is read from the current entry, which is the last
					// valid level.
					if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[2]][1] == 0) {
						((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
					} else {
						((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());
					}

					((Container) container.getChild(2)).getChild(1).setSelectable(false);
					((Container) container.getChild(2)).getChild(0).setVisible(false);
					((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setVisible(false);
					((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setSkipParentWrapSizeCalc(true);
					((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(LocalizedText.getGameLaguageText(56));
					((Container) container.getChild(2)).getChild(1).setSelectable(false);
					((Container) container.getChild(2)).getChild(1).setGrayScale(true);

					((Container) container.getChild(3)).getChild(0).setVisible(false);
					((Container) container.getChild(3)).getChild(0).setSkipParentWrapSizeCalc(true);
				}
			} else {
				
				((TextControl) container.getChild(5)).setVisible(true);
				((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
				((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][2][0] + "XP");
				
				((TextControl) container.getChild(5)).getRelativeLocation().setAdditionalPaddingX(0);
				((TextControl) container.getChild(5)).getRelativeLocation().setRelativeControlX(container.getId());
				((TextControl) container.getChild(5)).getRelativeLocation().setRelativeRelationX(7);
				
				// Unbought carpet takes its currency from level 0, the same entry as the amount
				// shown.
				if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][0][1] == 0) {
					((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
				} else {
					((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());
				}

				((Container) container.getChild(3)).setVisible(false);

				((Container) container.getChild(0)).getChild(0).setGrayScale(false);
				((Container) container.getChild(2)).getChild(1).setGrayScale(false);

				((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(57));
				((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][0][0]));

			}

		}break;
		// Reception's decorative index is RECEPTION_CARD_ID - 102, that is 105 - 102 = 3, and it
		// is used for every table lookup in this case.
		case RECEPTION_CARD_ID:{
			((shopUpgradableUnitCustomControl) container.getChild(1)).reset();
			((shopUpgradableUnitCustomControl) container.getChild(1)).setDecorativesInfo(RECEPTION_CARD_ID - 102);

			((TextControl) ((Container) container.getChild(3)).getChild(1)).setText(LocalizedText.getGameLaguageText(54) + "-" + Integer.toString(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[RECEPTION_CARD_ID - 102] + 1));
			((MultilineTextControl) ((Container) container.getChild(0)).getChild(1)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), RECEPTION_CARD_ID - 102)));

			// Upgrade number 3 in the array is the reception's; -1 means it is still unbought.
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[RECEPTION_CARD_ID - 102] != -1) {
				((Container) container.getChild(3)).setVisible(true);
				((Container) container.getChild(2)).getChild(1).setSelectable(true);

				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[RECEPTION_CARD_ID - 102] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), RECEPTION_CARD_ID - 102)-1) {
					
					((TextControl) container.getChild(5)).setVisible(true);
					((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
					((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][RECEPTION_CARD_ID - 102][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[RECEPTION_CARD_ID - 102] + 1] + "XP");
					
					// Next level's currency column sets the icon for the upgradable look.
					if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][RECEPTION_CARD_ID - 102][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[RECEPTION_CARD_ID - 102] + 1][1] == 0) {
					
						((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
					} else {
						((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());


					}
					((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(55));
					((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][RECEPTION_CARD_ID - 102][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[RECEPTION_CARD_ID - 102] + 1][0]));

				} else {
					// Maxed reception reads the icon from the entry at its current upgrade number.
					if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][RECEPTION_CARD_ID - 102][(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[RECEPTION_CARD_ID - 102])][1] == 0) {
						((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
					} else {
						((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());
					}

					((Container) container.getChild(2)).getChild(1).setSelectable(false);
					((Container) container.getChild(2)).getChild(0).setVisible(false);
					((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setVisible(false);
					((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setSkipParentWrapSizeCalc(true);
					((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(LocalizedText.getGameLaguageText(56));
					((Container) container.getChild(2)).getChild(1).setSelectable(false);
					((Container) container.getChild(2)).getChild(1).setGrayScale(true);

					((Container) container.getChild(3)).getChild(0).setVisible(false);
					((Container) container.getChild(3)).getChild(0).setSkipParentWrapSizeCalc(true);

				}
			} else {
				
				((TextControl) container.getChild(5)).setVisible(true);
				((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
				((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][RECEPTION_CARD_ID - 102][0] + "XP");
				
				((TextControl) container.getChild(5)).getRelativeLocation().setAdditionalPaddingX(0);
				((TextControl) container.getChild(5)).getRelativeLocation().setRelativeControlX(container.getId());
				((TextControl) container.getChild(5)).getRelativeLocation().setRelativeRelationX(7);
				
				// Unbought reception takes its currency from level 0.
				if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][RECEPTION_CARD_ID - 102][0][1] == 0) {
					((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
				} else {
					((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());

				}

				((Container) container.getChild(3)).setVisible(false);

				((Container) container.getChild(0)).getChild(0).setGrayScale(false);
				((Container) container.getChild(2)).getChild(1).setGrayScale(false);

				((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(57));
				((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][RECEPTION_CARD_ID - 102][0][0]));
			}
		}break;
		// Painting one, index 7. Its icon comes only from level 0 and is not changed again in the
		// branches below.
		case PAINITNIG1_CARD_ID:{ // this is painting1
			if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][7][0][1] == 0) {
				((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
			} else {
				((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());
			}

			((shopUpgradableUnitCustomControl) container.getChild(1)).reset();
			((shopUpgradableUnitCustomControl) container.getChild(1)).setDecorativesInfo(7);

			((TextControl) ((Container) container.getChild(3)).getChild(1)).setText(LocalizedText.getGameLaguageText(54) + "-" + Integer.toString(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[7] + 1));
			// Restaurants 0 and 1 get a fixed title built around localized text 94, and
			// restaurants 2 and 3 get the table name. For any other restaurant id the name keeps
			// whatever text it already held.
			if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
				((MultilineTextControl) ((Container) container.getChild(0)).getChild(1)).setText("\"Shout\" " + LocalizedText.getGameLaguageText(94) + " LeRoy");

			}else if (ResortTycoonCanvas.getRestaurantID() == 2) {
				((MultilineTextControl) ((Container) container.getChild(0)).getChild(1)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 7)));

			} else if (ResortTycoonCanvas.getRestaurantID() == 3) {
				((MultilineTextControl) ((Container) container.getChild(0)).getChild(1)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 7)));

			}

			// Same three looks as the other decorative cards, reading index 7 of the upgrade and
			// price tables.
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[7] != -1) {
				((Container) container.getChild(3)).setVisible(true);
				((Container) container.getChild(2)).getChild(1).setSelectable(true);

				// Upgradable painting shows entry number+1; with a maximum of 4, upgrade number 3
				// already shows the maxed look.
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[7] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 7)-1) {
					
					((TextControl) container.getChild(5)).setVisible(true);
					((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
					((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][7][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[7] + 1] + "XP");
					
					((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(55));
					((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][7][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[7] + 1][0]));

				} else {

					((Container) container.getChild(2)).getChild(1).setSelectable(false);
					((Container) container.getChild(2)).getChild(0).setVisible(false);
					((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setVisible(false);
					((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setSkipParentWrapSizeCalc(true);
					((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(LocalizedText.getGameLaguageText(56));
					((Container) container.getChild(2)).getChild(1).setSelectable(false);
					((Container) container.getChild(2)).getChild(1).setGrayScale(true);
					((Container) container.getChild(3)).getChild(0).setVisible(false);
					((Container) container.getChild(3)).getChild(0).setSkipParentWrapSizeCalc(true);
				}
			} else {
				((TextControl) container.getChild(5)).setVisible(true);
				((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
				((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][7][0] + "XP");
				
				((TextControl) container.getChild(5)).getRelativeLocation().setAdditionalPaddingX(0);
				((TextControl) container.getChild(5)).getRelativeLocation().setRelativeControlX(container.getId());
				((TextControl) container.getChild(5)).getRelativeLocation().setRelativeRelationX(7);
				
				((Container) container.getChild(3)).setVisible(false);
				((Container) container.getChild(0)).getChild(0).setGrayScale(false);
				((Container) container.getChild(2)).getChild(1).setGrayScale(false);
				((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(57));
				((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][7][0][0]));
			}
		}break;
		// Painting two, index 8, is hidden in restaurant 3 in the same way as the lower vase.
		case PAINITNIG2_CARD_ID:{ // this is painting2
			if (ResortTycoonCanvas.getRestaurantID() == 3) {
				container.setVisible(false);
				container.setSkipParentWrapSizeCalc(true);
			} else {
				container.setVisible(true);
				container.setSkipParentWrapSizeCalc(false);

				// Payble Price Setting
				if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][8][0][1] == 0) {
					((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
				} else {
					((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());
				}

				((shopUpgradableUnitCustomControl) container.getChild(1)).reset();
				((shopUpgradableUnitCustomControl) container.getChild(1)).setDecorativesInfo(8);

				((TextControl) ((Container) container.getChild(3)).getChild(1)).setText(LocalizedText.getGameLaguageText(54) + "-" + Integer.toString(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[8] + 1));

				// Naming follows painting one: a fixed title for restaurants 0 and 1, the table
				// name for 2 and 3.
				if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
					((MultilineTextControl) ((Container) container.getChild(0)).getChild(1)).setText("\"Leaves\" " + LocalizedText.getGameLaguageText(94) + " Stewart");

				} else if (ResortTycoonCanvas.getRestaurantID() == 2) {
					((MultilineTextControl) ((Container) container.getChild(0)).getChild(1)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 8)));
				} else if (ResortTycoonCanvas.getRestaurantID() == 3) {
					((MultilineTextControl) ((Container) container.getChild(0)).getChild(1)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 8)));
				}

				// When language 6 is selected, the header gets 5 px more than the extra Y padding
				// it had when the layout was loaded.
				if(LocalizedText.getInstance().getLanguageSelected() == 6) {
					((Container)container.getChild(0)).getRelativeLocation().setAdditionalPaddingY(painting2HeaderPaddingY + 5);
				}
				
				// Bought painting two shows the level row; unbought, the row is hidden and the XP
				// text is anchored to the card.
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[8] != -1) {
					((Container) container.getChild(3)).setVisible(true);
					((Container) container.getChild(2)).getChild(1).setSelectable(true);

					// Next-level XP and price come from index number+1, as for the other items.
					if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[8] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 8)-1) {
						
						((TextControl) container.getChild(5)).setVisible(true);
						((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
						((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][8][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[8] + 1] + "XP");
						
						((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(55));
						((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][8][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[8] + 1][0]));

					} else {

						((Container) container.getChild(2)).getChild(1).setSelectable(false);
						((Container) container.getChild(2)).getChild(0).setVisible(false);
						((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setVisible(false);
						((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setSkipParentWrapSizeCalc(true);
						((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(LocalizedText.getGameLaguageText(56));
						((Container) container.getChild(2)).getChild(1).setSelectable(false);
						((Container) container.getChild(2)).getChild(1).setGrayScale(true);
						
						((Container) container.getChild(3)).getChild(0).setVisible(false);
						((Container) container.getChild(3)).getChild(0).setSkipParentWrapSizeCalc(true);
					}
				} else {
					
					((TextControl) container.getChild(5)).setVisible(true);
					((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
					((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][8][0]  + "XP");
					
					((TextControl) container.getChild(5)).getRelativeLocation().setAdditionalPaddingX(0);
					((TextControl) container.getChild(5)).getRelativeLocation().setRelativeControlX(container.getId());
					((TextControl) container.getChild(5)).getRelativeLocation().setRelativeRelationX(7);
					
					((Container) container.getChild(3)).setVisible(false);
					((Container) container.getChild(0)).getChild(0).setGrayScale(false);
					((Container) container.getChild(2)).getChild(1).setGrayScale(false);
					((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(57));
					((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][8][0][0]));
				}
			}
		}break;
		// Fountain, index 0. resetCareds and the day-three tutorial single this card out; its
		// filling follows the common three looks.
		case FOUNTAIN_CARD_ID:{ // this is fountain
			if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][0][0][1] == 0) {
				((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
			} else {
				((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());
			}

			((shopUpgradableUnitCustomControl) container.getChild(1)).reset();
			((shopUpgradableUnitCustomControl) container.getChild(1)).setDecorativesInfo(0);

			((TextControl) ((Container) container.getChild(3)).getChild(1)).setText(LocalizedText.getGameLaguageText(54) + "-" + Integer.toString(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[0] + 1));
			((MultilineTextControl) ((Container) container.getChild(0)).getChild(1)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 0)));

			// The fountain being -1 is also the condition that starts tutorial step 33 and moves
			// this card to the front on day three.
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[0] != -1) {
				((Container) container.getChild(3)).setVisible(true);
				((Container) container.getChild(2)).getChild(1).setSelectable(true);

				// Upgradable fountain: number 0 of a 3-level fountain shows entry 1, and number 2
				// shows the maxed look.
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[0] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 0)-1) {

					((TextControl) container.getChild(5)).setVisible(true);
					((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
					((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][0][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[0] + 1] + "XP");

					((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(55));
					((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][0][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[0] + 1][0]));

				} else {

					((Container) container.getChild(2)).getChild(1).setSelectable(false);
					((Container) container.getChild(2)).getChild(0).setVisible(false);
					((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setVisible(false);
					((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setSkipParentWrapSizeCalc(true);
					((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(LocalizedText.getGameLaguageText(56));
					((Container) container.getChild(2)).getChild(1).setSelectable(false);
					((Container) container.getChild(2)).getChild(1).setGrayScale(true);

					((Container) container.getChild(3)).getChild(0).setVisible(false);
					((Container) container.getChild(3)).getChild(0).setSkipParentWrapSizeCalc(true);
				}
			} else {

				((TextControl) container.getChild(5)).setVisible(true);
				((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
				((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][0][0] + "XP");

				((TextControl) container.getChild(5)).getRelativeLocation().setAdditionalPaddingX(0);
				((TextControl) container.getChild(5)).getRelativeLocation().setRelativeControlX(container.getId());
				((TextControl) container.getChild(5)).getRelativeLocation().setRelativeRelationX(7);

				((Container) container.getChild(3)).setVisible(false);
				((Container) container.getChild(0)).getChild(0).setGrayScale(false);
				((Container) container.getChild(2)).getChild(1).setGrayScale(false);
				((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(57));
				((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][0][0][0]));
			}
		}break;
		// Clock index is WATHCHE_CARD_ID - 187, that is 196 - 187 = 9.
		case WATHCHE_CARD_ID:{ // this is clock
			((shopUpgradableUnitCustomControl) container.getChild(1)).reset();
			((shopUpgradableUnitCustomControl) container.getChild(1)).setDecorativesInfo(WATHCHE_CARD_ID - 187);

			((TextControl) ((Container) container.getChild(3)).getChild(1)).setText(LocalizedText.getGameLaguageText(54) + "-" + Integer.toString(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[WATHCHE_CARD_ID - 187] + 1));
			((MultilineTextControl) ((Container) container.getChild(0)).getChild(1)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), WATHCHE_CARD_ID - 187)));

			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[WATHCHE_CARD_ID - 187] != -1) {
				((Container) container.getChild(3)).setVisible(true);
				((Container) container.getChild(2)).getChild(1).setSelectable(true);

				// Upgradable clock reads its XP, icon and price from entry number+1.
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[WATHCHE_CARD_ID - 187] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), WATHCHE_CARD_ID - 187)-1) {

					((TextControl) container.getChild(5)).setVisible(true);
					((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
					((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][WATHCHE_CARD_ID - 187][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[WATHCHE_CARD_ID - 187] +1] + "XP");
					
					// Next level's currency column picks the icon.
					if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][WATHCHE_CARD_ID - 187][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[WATHCHE_CARD_ID - 187] + 1][1] == 0) {					
						((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
					} else {
						((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());
					}
					
					((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(55));
					((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][WATHCHE_CARD_ID - 187][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[WATHCHE_CARD_ID - 187] + 1][0]));

				} else {
					
					// Maxed clock reads the icon from the entry at its current upgrade number.
					if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][WATHCHE_CARD_ID - 187][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[WATHCHE_CARD_ID - 187]][1] == 0) {
						((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
					} else {
						((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());
					}

					((Container) container.getChild(2)).getChild(1).setSelectable(false);
					((Container) container.getChild(2)).getChild(0).setVisible(false);
					((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setVisible(false);
					((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setSkipParentWrapSizeCalc(true);
					((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(LocalizedText.getGameLaguageText(56));
					((Container) container.getChild(2)).getChild(1).setSelectable(false);
					((Container) container.getChild(2)).getChild(1).setGrayScale(true);

					((Container) container.getChild(3)).getChild(0).setVisible(false);
					((Container) container.getChild(3)).getChild(0).setSkipParentWrapSizeCalc(true);
				}

			} else {
				
				((TextControl) container.getChild(5)).setVisible(true);
				((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
				((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][WATHCHE_CARD_ID - 187][0] + "XP");
				
				((TextControl) container.getChild(5)).getRelativeLocation().setAdditionalPaddingX(0);
				((TextControl) container.getChild(5)).getRelativeLocation().setRelativeControlX(container.getId());
				((TextControl) container.getChild(5)).getRelativeLocation().setRelativeRelationX(7);
				
				// Unbought clock reads its currency from level 0.
				if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][WATHCHE_CARD_ID - 187][0][1] == 0) {
					((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
				} else {
					((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());
				}

				((Container) container.getChild(3)).setVisible(false);
				((Container) container.getChild(0)).getChild(0).setGrayScale(false);
				((Container) container.getChild(2)).getChild(1).setGrayScale(false);
				((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(57));
				((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][WATHCHE_CARD_ID - 187][0][0]));

			}

		}break;
		// Statue index is STATUE_CARD_ID - 200, that is 210 - 200 = 10.
		case STATUE_CARD_ID: { // THIS IS STATUE
				// Icon from the level-0 entry only; the branches below leave it unchanged.
				if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][STATUE_CARD_ID - 200][0][1] == 0) {
					((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
				} else {
					((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());
				}

				((shopUpgradableUnitCustomControl) container.getChild(1)).reset();
				((shopUpgradableUnitCustomControl) container.getChild(1)).setDecorativesInfo(STATUE_CARD_ID - 200);

				((TextControl) ((Container) container.getChild(3)).getChild(1)).setText(LocalizedText.getGameLaguageText(54) + "-" + Integer.toString(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[STATUE_CARD_ID - 200] + 1));
				((MultilineTextControl) ((Container) container.getChild(0)).getChild(1)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), STATUE_CARD_ID - 200)));

				// In the unbought branch the XP index is the upgrade number plus 1, which for -1
				// gives 0, the same entry other items read as level 0.
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[STATUE_CARD_ID - 200] != -1) {
					((Container) container.getChild(3)).setVisible(true);
					((Container) container.getChild(2)).getChild(1).setSelectable(true);

					// Upgradable statue: upgrade number 1 shows the XP and price of entry 2.
					if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[STATUE_CARD_ID -200] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), STATUE_CARD_ID - 200)-1) {

						((TextControl) container.getChild(5)).setVisible(true);
						((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
						((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][STATUE_CARD_ID -200][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[STATUE_CARD_ID -200] +1] + "XP");
						
						((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(55));
						((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][STATUE_CARD_ID - 200][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[STATUE_CARD_ID - 200] + 1][0]));

					} else {

						((Container) container.getChild(2)).getChild(1).setSelectable(false);
						((Container) container.getChild(2)).getChild(0).setVisible(false);
						((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setVisible(false);
						((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setSkipParentWrapSizeCalc(true);
						((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(LocalizedText.getGameLaguageText(56));
						((Container) container.getChild(2)).getChild(1).setSelectable(false);
						((Container) container.getChild(2)).getChild(1).setGrayScale(true);

						((Container) container.getChild(3)).getChild(0).setVisible(false);
						((Container) container.getChild(3)).getChild(0).setSkipParentWrapSizeCalc(true);
					}
				} else {
					
					((TextControl) container.getChild(5)).setVisible(true);
					((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
					((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][STATUE_CARD_ID -200][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[STATUE_CARD_ID -200] + 1] + "XP");
				
					((TextControl) container.getChild(5)).getRelativeLocation().setAdditionalPaddingX(0);
					((TextControl) container.getChild(5)).getRelativeLocation().setRelativeControlX(container.getId());
					((TextControl) container.getChild(5)).getRelativeLocation().setRelativeRelationX(7);
			
					((Container) container.getChild(3)).setVisible(false);
					((Container) container.getChild(0)).getChild(0).setGrayScale(false);
					((Container) container.getChild(2)).getChild(1).setGrayScale(false);
					((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(57));
					((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][STATUE_CARD_ID - 200][0][0]));

				}

		}break;
		// Vines index is VINES_CARD_ID - 255, that is 266 - 255 = 11. The card is hidden in
		// restaurants 0 and 1 and shown in every other restaurant.
		case VINES_CARD_ID:{ // this is Vines Unit.
			if((ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1)) { 
				container.setVisible(false);
				container.setSkipParentWrapSizeCalc(true);
			}else{
				container.setVisible(true);
				container.setSkipParentWrapSizeCalc(false);
				// Icon from the level-0 currency column; the upgradable branch does not change it.
				if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][VINES_CARD_ID-255][0][1] == 0) {
					((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
				} else {
					((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());
				}

				((shopUpgradableUnitCustomControl) container.getChild(1)).reset();
				((shopUpgradableUnitCustomControl) container.getChild(1)).setDecorativesInfo(VINES_CARD_ID - 255);

				((TextControl) ((Container) container.getChild(3)).getChild(1)).setText(LocalizedText.getGameLaguageText(54) + "-" + Integer.toString(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[VINES_CARD_ID - 255] + 1));
				((MultilineTextControl) ((Container) container.getChild(0)).getChild(1)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), VINES_CARD_ID - 255)));

				// Unbought vines also read XP at number+1, which is 0 for an upgrade number of -1.
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[VINES_CARD_ID - 255] != -1) {
					((Container) container.getChild(3)).setVisible(true);
					((Container) container.getChild(2)).getChild(1).setSelectable(true);

					// With a maximum of 2, upgrade number 0 shows entry 1 and number 1 shows the
					// maxed look.
					if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[VINES_CARD_ID -255] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), VINES_CARD_ID - 255) - 1) {

						((TextControl) container.getChild(5)).setVisible(true);
						((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
						((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][VINES_CARD_ID -255][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[VINES_CARD_ID -255] +1] + "XP");
					
						((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(55));
						((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][VINES_CARD_ID - 255][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[VINES_CARD_ID - 255] + 1][0]));

					} else {

						((Container) container.getChild(2)).getChild(1).setSelectable(false);
						((Container) container.getChild(2)).getChild(0).setVisible(false);
						((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setVisible(false);
						((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setSkipParentWrapSizeCalc(true);
						((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(LocalizedText.getGameLaguageText(56));
						((Container) container.getChild(2)).getChild(1).setSelectable(false);
						((Container) container.getChild(2)).getChild(1).setGrayScale(true);

						((Container) container.getChild(3)).getChild(0).setVisible(false);
						((Container) container.getChild(3)).getChild(0).setSkipParentWrapSizeCalc(true);
					}
				} else {
					
					((TextControl) container.getChild(5)).setVisible(true);
					((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
					((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][VINES_CARD_ID -255][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[VINES_CARD_ID -255] + 1] + "XP");
						
					((TextControl) container.getChild(5)).getRelativeLocation().setAdditionalPaddingX(0);
					((TextControl) container.getChild(5)).getRelativeLocation().setRelativeControlX(container.getId());
					((TextControl) container.getChild(5)).getRelativeLocation().setRelativeRelationX(7);
					
					((Container) container.getChild(3)).setVisible(false);
					((Container) container.getChild(0)).getChild(0).setGrayScale(false);
					((Container) container.getChild(2)).getChild(1).setGrayScale(false);
					((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(57));
					((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][VINES_CARD_ID - 255][0][0]));

				}
			}

		
		}break;
	// One stand card stands for a different unit depending on the restaurant: a WashingMachine in
	// restaurant 1 and a NewsPaperStand in all others, always at unit slot 6 of the unit price, XP
	// and name tables.
	case NEWSPAPER_STAND_ID:{
		StandParent unitsParent;
		if(ResortTycoonCanvas.getRestaurantID() == 0 ) { 
			unitsParent = NewsPaperStand.getInstance();

		}else if(ResortTycoonCanvas.getRestaurantID() == 1){ 
			unitsParent = WashingMachine.getInstance();
		}else if((ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID()==3)) {
			unitsParent = NewsPaperStand.getInstance();
		}else{
			unitsParent = NewsPaperStand.getInstance();							
		}
		// Price and currency come from LevelCreator getters rather than the decorative arrays. A
		// currency result of 0 selects the coin icon.
		if (LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 6, unitsParent.getUnitUpgradeNo()) == 0) {
			((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
		} else {
			((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());
		}
		((shopUpgradableUnitCustomControl) container.getChild(1)).reset();
		((TextControl) ((Container) container.getChild(3)).getChild(1)).setText(LocalizedText.getGameLaguageText(54) + "-" + Integer.toString(unitsParent.getUnitUpgradeNo() + 1));
		((MultilineTextControl) ((Container) container.getChild(0)).getChild(1)).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(ResortTycoonCanvas.getRestaurantID(), 6, 0)));

		((shopUpgradableUnitCustomControl) container.getChild(1)).setUnitInfo(unitsParent, null);

		// The unlock flag, not an upgrade number of -1, decides between the bought and unbought
		// looks here; a locked stand shows the price and XP at its current upgrade number.
		if (unitsParent.isUnlocked()) {
			((Container) container.getChild(3)).setVisible(true);
			((Container) container.getChild(2)).getChild(1).setSelectable(true);

			// In the maxed branch the icon keeps the value set at the top of this case and is then
			// hidden.
			if (unitsParent.getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 6) - 1) {

				((TextControl) container.getChild(5)).setVisible(true);
				((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
				((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][6][unitsParent.getUnitUpgradeNo()+1] + "XP");
				
				if (LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 6, unitsParent.getUnitUpgradeNo() + 1) == 0) {
					((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.COIN_IMG.getImage());
				} else {
					((ImageControl) ((Container) (((Container) container.getChild(2)).getChild(1))).getChild(0)).setIcon(Constants.GEM_IMG.getImage());
				}
				((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(55));
				((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 6, unitsParent.getUnitUpgradeNo() + 1)));

			} else {

				((Container) container.getChild(2)).getChild(0).setVisible(false);
				((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setVisible(false);
				((Container) ((Container) container.getChild(2)).getChild(1)).getChild(0).setSkipParentWrapSizeCalc(true);
				((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(LocalizedText.getGameLaguageText(56));
				((Container) container.getChild(2)).getChild(1).setSelectable(false);
				((Container) container.getChild(2)).getChild(1).setGrayScale(true);

				((Container) container.getChild(3)).getChild(0).setVisible(false);
				((Container) container.getChild(3)).getChild(0).setSkipParentWrapSizeCalc(true);
			}
		} else {
			
			((TextControl) container.getChild(5)).setVisible(true);
			((TextControl) container.getChild(5)).setSkipParentWrapSizeCalc(false);
			((TextControl) container.getChild(5)).setText("+" + LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][6][unitsParent.getUnitUpgradeNo()] + "XP");
			
			((TextControl) container.getChild(5)).getRelativeLocation().setAdditionalPaddingX(0);
			((TextControl) container.getChild(5)).getRelativeLocation().setRelativeControlX(container.getId());
			((TextControl) container.getChild(5)).getRelativeLocation().setRelativeRelationX(7);
				
			((Container) container.getChild(0)).getChild(0).setGrayScale(false);
			((Container) container.getChild(2)).getChild(1).setGrayScale(false);

			((Container) container.getChild(3)).setVisible(false);
			((TextControl) ((Container) container.getChild(2)).getChild(0)).setText(LocalizedText.getGameLaguageText(57));
			((TextControl) ((Container) ((Container) container.getChild(2)).getChild(1)).getChild(1)).setText(Integer.toString(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 6, unitsParent.getUnitUpgradeNo())));
		}
	}break;
	}
		
	// The level row is anchored again on every reset because the XP text's visibility changes
	// between the three looks. The "lres" resource directory gets its own relation and padding,
	// and a hidden XP text returns the row to relation 7 with no padding.
	if(container.getChild(5).isVisible()){
		if (com.garlevel.util.Util.equalsIgnoreCase("lres", Resources.getResDirectory())) {
			((Container) container.getChild(3)).getRelativeLocation().setRelativeRelationX(5);
			((Container) container.getChild(3)).getRelativeLocation().setAdditionalPaddingX(5);
		} else {
			((Container) container.getChild(3)).getRelativeLocation().setRelativeRelationX(7);
			((Container) container.getChild(3)).getRelativeLocation().setAdditionalPaddingX(-Constants.PADDING);
		}
	}else{
		((Container) container.getChild(3)).getRelativeLocation().setRelativeRelationX(7);
		((Container) container.getChild(3)).getRelativeLocation().setAdditionalPaddingX(0);
	}
	
			
	
	} catch (Exception e) {
	// The exception is printed and the card keeps whatever settings were applied before the
	// failing statement.
	e.printStackTrace();
	}
	// resetShop passes false, so a single refreshed card is realigned here. initDecorationShop
	// passes true and leaves layout to its caller.
	if(!isInit){
		reAlignChildContainer(container);
	}
	}

	/**
	 * Hands teardown of the parsed layout to its cleanup method.
	 */
	public void unload() {
		decorationShopContainer.cleanup();
	}

	/**
	 * Registers font and image slots in ResourceManager, parses decorationMenu.menuex and installs
	 * the listener for every card button. Slots 6 and 9 take the resized buttons made in
	 * loadContainer, so this must run after those bitmaps are created.
	 */
	private void loadDecorationShopContainer() {
		ResourceManager.getInstance().setFontResource(0,Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setFontResource(1,Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setFontResource(3,Constants.HUD_NUMBER_FONT);

		ResourceManager.getInstance().setImageResource(0,Constants.PLUS_IMG.getImage());
		ResourceManager.getInstance().setImageResource(1,Constants.MINUS_IMG.getImage());
		ResourceManager.getInstance().setImageResource(2,Constants.SQUARE_BLUE_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(3,Constants.SQUARE_GREEN_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(4,Constants.UPGRADE_ARROW_IMG.getImage());
		// Coin icon for slot 5, scaled to 85% in both arguments; a 40-pixel side becomes 34.
		Bitmap bmpImg = GraphicsUtil.getResizedBitmap(Constants.COIN_IMG.getImage() , (Constants.COIN_IMG.getHeight()*85)/100 , (Constants.COIN_IMG.getWidth()*85)/100);
		ResourceManager.getInstance().setImageResource(5,bmpImg);
		ResourceManager.getInstance().setImageResource(6,greeenButtonImg);
		ResourceManager.getInstance().setImageResource(7,Constants.CARD_IMG.getImage());
		ResourceManager.getInstance().setImageResource(8,Constants.UPGRADE_ARROW_IMG.getImage());
		ResourceManager.getInstance().setImageResource(9,SclaegreeenButtonImg);
		ResourceManager.getInstance().setImageResource(10,Constants.INFO_IMG.getImage());
		try {
			// A failure while reading or parsing is printed and swallowed. decorationShopContainer
			// then keeps its previous value, and the lookups in loadContainer run against that
			// value.
			byte[] data = GTantra.getFileByteData("/decorationMenu.menuex", ResortTycoonActivity.getInstance());

			// The layout is parsed with 1280 by 800 and the actual screen size, and the cast
			// requires its root to be a ScrollableContainer.
			decorationShopContainer = (ScrollableContainer) Util.loadContainer(data, 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
			
			// A single listener serves every card. It switches on the source control's id, so each
			// new card button needs its own case here.
			decorationShopContainer.setEventManager(new EventManager() {
				public void event(Event event) {
					// Only event id 4 is handled. Info buttons load the popup and open INFO_STATE;
					// price buttons check currency first.
					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) {
						case 7: // Info Button of fish tank is clicked
						{
							SoundManager.getInstance().playSound(3);
							loadDecorationObject(4);
							setDecorationShopState(INFO_STATE);
						}
						break;
						case 21: // Price Button of fish tank is pressed
						{
							SoundManager.getInstance().playSound(3);
							// A result of -1 means the purchase can go ahead, and the upgrade
							// popup opens. Any other value is passed to NotEnoughCoinClass as the
							// currency need, and canvas state 19 is shown. For 0 the popup object
							// is also loaded before that switch.
							int curCurrencyNeed = ResortTycoonEngine.getInstance().isCurrentCyAvilable(4);
							// Outside BASIC_STATE the currency result is ignored and the upgrade
							// popup opens directly.
							if (decorationShopMenuState == BASIC_STATE) {
								if (curCurrencyNeed == -1) {
									loadDecorationObject(4);
									setDecorationShopState(UPGRADE_STATE);
								} else {
									if (curCurrencyNeed == 0) {
										loadDecorationObject(4);
									}
									// The amount is read back from the button's text child, so
									// that text must be the plain number written by resetChile.
									// Non-numeric text would make Integer.parseInt throw here.
									TextControl upgradePriceTextControl = (TextControl) ((Container) Util.findControl(decorationShopContainer, 21)).getChild(1);
									String getText = upgradePriceTextControl.getText();
									int totalPrice = Integer.parseInt(getText);
									NotEnoughCoinClass.getInstance().reset(curCurrencyNeed, totalPrice);
									// Switching the canvas state hands the screen to the
									// not-enough-currency view, which has just been reset with the
									// need and the price.
									ResortTycoonCanvas.getInstance().setCanvasState(19);
								}
							} else {
								loadDecorationObject(4);
								setDecorationShopState(UPGRADE_STATE);
							}
						}
						break;
						case 28: // Info Button of flower vase upper is clicked
						{
							SoundManager.getInstance().playSound(3);
							loadDecorationObject(5);
							setDecorationShopState(INFO_STATE);
						}
						break;
						case 42: // Price Button of flower vase upper is pressed
						{
							SoundManager.getInstance().playSound(3);
							int curCurrencyNeed = ResortTycoonEngine.getInstance().isCurrentCyAvilable(5);
							if (decorationShopMenuState == BASIC_STATE) {
								if (curCurrencyNeed == -1) {
									loadDecorationObject(5);
									setDecorationShopState(UPGRADE_STATE);
								} else {
									if (curCurrencyNeed == 0) {
										loadDecorationObject(5);
									}
									TextControl upgradePriceTextControl = (TextControl) ((Container) Util.findControl(decorationShopContainer, 42)).getChild(1);
									String getText = upgradePriceTextControl.getText();
									int totalPrice = Integer.parseInt(getText);
									NotEnoughCoinClass.getInstance().reset(curCurrencyNeed, totalPrice);
									ResortTycoonCanvas.getInstance().setCanvasState(19);
								}
							} else {
								loadDecorationObject(5);
								setDecorationShopState(UPGRADE_STATE);
							}
						}
						break;
						case 48: // Info Button of flower vase lower is clicked
						{
							SoundManager.getInstance().playSound(3);
							loadDecorationObject(6);
							setDecorationShopState(INFO_STATE);
						}
						break;
						case 62: // Price Button of flower vase lower is pressed
						{
							SoundManager.getInstance().playSound(3);
							int curCurrencyNeed = ResortTycoonEngine.getInstance().isCurrentCyAvilable(6);
							if (decorationShopMenuState == BASIC_STATE) {
								if (curCurrencyNeed == -1) {
									loadDecorationObject(6);
									setDecorationShopState(UPGRADE_STATE);
								} else {
									if (curCurrencyNeed == 0) {
										loadDecorationObject(6);
									}
									TextControl upgradePriceTextControl = (TextControl) ((Container) Util.findControl(decorationShopContainer, 62)).getChild(1);
									String getText = upgradePriceTextControl.getText();
									int totalPrice = Integer.parseInt(getText);
									NotEnoughCoinClass.getInstance().reset(curCurrencyNeed, totalPrice);
									ResortTycoonCanvas.getInstance().setCanvasState(19);
								}
							} else {
								loadDecorationObject(6);
								setDecorationShopState(UPGRADE_STATE);
							}
						}
						break;
						case 68: // Info Button of painting1 is clicked
						{
							SoundManager.getInstance().playSound(3);
							loadDecorationObject(7);
							setDecorationShopState(INFO_STATE);
						}
						break;
						case 82: // Price Button of painting1 is pressed
						{
							SoundManager.getInstance().playSound(3);
							int curCurrencyNeed = ResortTycoonEngine.getInstance().isCurrentCyAvilable(7);
							if (decorationShopMenuState == BASIC_STATE) {
								if (curCurrencyNeed == -1) {
									loadDecorationObject(7);
									setDecorationShopState(UPGRADE_STATE);
								} else {
									if (curCurrencyNeed == 0) {
										loadDecorationObject(7);
									}
									TextControl upgradePriceTextControl = (TextControl) ((Container) Util.findControl(decorationShopContainer, 82)).getChild(1);
									String getText = upgradePriceTextControl.getText();
									int totalPrice = Integer.parseInt(getText);
									NotEnoughCoinClass.getInstance().reset(curCurrencyNeed, totalPrice);
									ResortTycoonCanvas.getInstance().setCanvasState(19);
								}
							} else {
								loadDecorationObject(7);
								setDecorationShopState(UPGRADE_STATE);
							}
						}
						break;
						case 88: // Info Button of painting2 is clicked
						{
							SoundManager.getInstance().playSound(3);
							loadDecorationObject(8);
							setDecorationShopState(INFO_STATE);
						}
						break;
						case 102: // Price Button of painting2 is pressed
						{
							SoundManager.getInstance().playSound(3);
							int curCurrencyNeed = ResortTycoonEngine.getInstance().isCurrentCyAvilable(8);
							if (decorationShopMenuState == BASIC_STATE) {
								if (curCurrencyNeed == -1) {
									loadDecorationObject(8);
									setDecorationShopState(UPGRADE_STATE);
								} else {
									if (curCurrencyNeed == 0) {
										loadDecorationObject(8);
									}
									TextControl upgradePriceTextControl = (TextControl) ((Container) Util.findControl(decorationShopContainer, 102)).getChild(1);
									String getText = upgradePriceTextControl.getText();
									int totalPrice = Integer.parseInt(getText);
									NotEnoughCoinClass.getInstance().reset(curCurrencyNeed, totalPrice);
									ResortTycoonCanvas.getInstance().setCanvasState(19);
								}
							} else {
								loadDecorationObject(8);
								setDecorationShopState(UPGRADE_STATE);
							}
						}
						break;
						case 108: // Info Button of reception is clicked
						{
							SoundManager.getInstance().playSound(3);
							loadDecorationObject(3);
							setDecorationShopState(INFO_STATE);
						}
						break;
						case 112: // Price Button of reception is pressed
						{
							SoundManager.getInstance().playSound(3);
							int curCurrencyNeed = ResortTycoonEngine.getInstance().isCurrentCyAvilable(3);
							if (decorationShopMenuState == BASIC_STATE) {
								if (curCurrencyNeed == -1) {
									loadDecorationObject(3);
									setDecorationShopState(UPGRADE_STATE);
								} else {
									if (curCurrencyNeed == 0) {
										loadDecorationObject(3);
									}
									TextControl upgradePriceTextControl = (TextControl) ((Container) Util.findControl(decorationShopContainer, 112)).getChild(1);
									String getText = upgradePriceTextControl.getText();
									int totalPrice = Integer.parseInt(getText);
									NotEnoughCoinClass.getInstance().reset(curCurrencyNeed, totalPrice);
									ResortTycoonCanvas.getInstance().setCanvasState(19);
								}
							} else {
								loadDecorationObject(3);
								setDecorationShopState(UPGRADE_STATE);
							}
						}
						break;
						case 121: // Info Button of carpet is clicked
						{
							SoundManager.getInstance().playSound(3);
							loadDecorationObject(2);
							setDecorationShopState(INFO_STATE);
						}
						break;
						case 125: // Price Button of carpet is pressed
						{
							SoundManager.getInstance().playSound(3);
							int curCurrencyNeed = ResortTycoonEngine.getInstance().isCurrentCyAvilable(2);
							if (decorationShopMenuState == BASIC_STATE) {
								if (curCurrencyNeed == -1) {
									loadDecorationObject(2);
									setDecorationShopState(UPGRADE_STATE);
								} else {
									if (curCurrencyNeed == 0) {
										loadDecorationObject(2);
									}
									TextControl upgradePriceTextControl = (TextControl) ((Container) Util.findControl(decorationShopContainer, 125)).getChild(1);
									String getText = upgradePriceTextControl.getText();
									int totalPrice = Integer.parseInt(getText);
									NotEnoughCoinClass.getInstance().reset(curCurrencyNeed, totalPrice);
									ResortTycoonCanvas.getInstance().setCanvasState(19);
								}
							} else {
								loadDecorationObject(2);
								setDecorationShopState(UPGRADE_STATE);
							}
						}
						break;
						case 134: // Info Button of sofa is clicked
						{
							SoundManager.getInstance().playSound(3);
							// The sofa info button uses UnitUpgradePopupCustomControl with the
							// Couch1 unit instead of loadDecorationObject.
							UnitUpgradePopupCustomControl.reset();
							UnitUpgradePopupCustomControl.setObject(Couch1.getInstance());
							setDecorationShopState(INFO_STATE);
						}
						break;
						case 138: // Price Button of sofa is pressed
						{
							SoundManager.getInstance().playSound(3);
							// The sofa checks currency with isCurrencyAvilable on the Couch1 unit
							// and loads the popup through setUnitObject. The -1, 0 and other-value
							// flow matches the decorative cards.
							int curCurrencyNeed = ResortTycoonEngine.getInstance().isCurrencyAvilable(Couch1.getInstance());
							if (decorationShopMenuState == BASIC_STATE) {
								if (curCurrencyNeed == -1) {

									UpgradeInfoPopup.getInstance().setUnitObject(Couch1.getInstance(), false);
									setDecorationShopState(UPGRADE_STATE);

								} else {
									if (curCurrencyNeed == 0) {
										UpgradeInfoPopup.getInstance().setUnitObject(Couch1.getInstance(), false);

									}	
									TextControl upgradePriceTextControl = (TextControl) ((Container) Util.findControl(decorationShopContainer, 138)).getChild(1);
									String getText = upgradePriceTextControl.getText();
									int totalPrice = Integer.parseInt(getText);
									NotEnoughCoinClass.getInstance().reset(curCurrencyNeed, totalPrice);
									ResortTycoonCanvas.getInstance().setCanvasState(19);
								}
							} else {
								UpgradeInfoPopup.getInstance().setUnitObject(Couch1.getInstance(), false);
								setDecorationShopState(UPGRADE_STATE);
							}
						}
						break;
						// The fountain price handler differs from the others only in the tutorial
						// block below.
						case 176: // Info Button of fountain is clicked
						{
							SoundManager.getInstance().playSound(3);
							loadDecorationObject(0);
							setDecorationShopState(INFO_STATE);
						}
						break;
						case 180: // Price Button of fountain is pressed
						{
							SoundManager.getInstance().playSound(3);
							// Finish the fountain tutorial step and unlock the other cards
							if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 33) {
								// Tutorial completion: while help step 33 is showing, every card
								// becomes selectable again, the help index moves to 34 and
								// setShowHelp(false) reinitialises the help menu. The normal
								// purchase flow then continues below.
								for (int i = 0; i < parentContainer.getSize(); i++) {
									((Container) parentContainer.getChild(i)).setSelectable(true);
								}
								TutorialHelp.setHELP_INDEX(34);
								setShowHelp(false);
							}
							int curCurrencyNeed = ResortTycoonEngine.getInstance().isCurrentCyAvilable(0);
							if (decorationShopMenuState == BASIC_STATE) {
								if (curCurrencyNeed == -1) {
									loadDecorationObject(0);
									setDecorationShopState(UPGRADE_STATE);
								} else {
									if (curCurrencyNeed == 0) {
										loadDecorationObject(0);
									}
									TextControl upgradePriceTextControl = (TextControl) ((Container) Util.findControl(decorationShopContainer, 180)).getChild(1);
									String getText = upgradePriceTextControl.getText();
									int totalPrice = Integer.parseInt(getText);
									NotEnoughCoinClass.getInstance().reset(curCurrencyNeed, totalPrice);
									ResortTycoonCanvas.getInstance().setCanvasState(19);
								}

							} else {
								loadDecorationObject(0);
								setDecorationShopState(UPGRADE_STATE);
							}
						}
						break;
						case 198: // Info Button of clock is clicked
						{
							SoundManager.getInstance().playSound(3);
							loadDecorationObject(9);
							setDecorationShopState(INFO_STATE);
						}
						break;
						case 203: // Price Button of clock is pressed
						{
							SoundManager.getInstance().playSound(3);
							int curCurrencyNeed = ResortTycoonEngine.getInstance().isCurrentCyAvilable(9);
							if (decorationShopMenuState == BASIC_STATE) {
								if (curCurrencyNeed == -1) {
									loadDecorationObject(9);
									setDecorationShopState(UPGRADE_STATE);
								} else {
									if (curCurrencyNeed == 0) {
										loadDecorationObject(9);
									}
									TextControl upgradePriceTextControl = (TextControl) ((Container) Util.findControl(decorationShopContainer, 203)).getChild(1);
									String getText = upgradePriceTextControl.getText();
									int totalPrice = Integer.parseInt(getText);
									NotEnoughCoinClass.getInstance().reset(curCurrencyNeed, totalPrice);
									ResortTycoonCanvas.getInstance().setCanvasState(19);
								}
							} else {
								loadDecorationObject(9);
								setDecorationShopState(UPGRADE_STATE);
							}
						}
						break;
						case 212: // Info Button of statue is clicked
						{
							SoundManager.getInstance().playSound(3);
							loadDecorationObject(10);
							setDecorationShopState(INFO_STATE);
						}
						break;
						case 217: // Price Button of statue is pressed
						{
							SoundManager.getInstance().playSound(3);
							int curCurrencyNeed = ResortTycoonEngine.getInstance().isCurrentCyAvilable(10);
							if (decorationShopMenuState == BASIC_STATE) {
								if (curCurrencyNeed == -1) {
									loadDecorationObject(10);
									setDecorationShopState(UPGRADE_STATE);
								} else {
									if (curCurrencyNeed == 0) {
										loadDecorationObject(10);
									}
									TextControl upgradePriceTextControl = (TextControl) ((Container) Util.findControl(decorationShopContainer, 217)).getChild(1);
									String getText = upgradePriceTextControl.getText();
									int totalPrice = Integer.parseInt(getText);
									NotEnoughCoinClass.getInstance().reset(curCurrencyNeed, totalPrice);
									ResortTycoonCanvas.getInstance().setCanvasState(19);
								}
							} else {
								loadDecorationObject(10);
								setDecorationShopState(UPGRADE_STATE);
							}
						}
						break;
						case 230: // Info Button of News Paper stand is clicked
						{
							SoundManager.getInstance().playSound(3);
							
							UnitUpgradePopupCustomControl.reset();
							// Restaurant 1 shows the WashingMachine and all others the
							// NewsPaperStand, the same split as the stand card's filling.
							if(ResortTycoonCanvas.getRestaurantID() == 1) {
								UnitUpgradePopupCustomControl.setObject(WashingMachine.getInstance());
							} else {
								UnitUpgradePopupCustomControl.setObject(NewsPaperStand.getInstance());
							}
							setDecorationShopState(INFO_STATE);
						}
						break;
						case 235: // Price Button of News Paper stand is pressed
						{
							SoundManager.getInstance().playSound(3);

							int curCurrencyNeed;
							// Restaurants 0, 2 and 3 check the NewsPaperStand; any other id,
							// including 1, checks the WashingMachine.
							if(ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() ==2 || ResortTycoonCanvas.getRestaurantID() ==3 ) {
								curCurrencyNeed = ResortTycoonEngine.getInstance().isCurrencyAvilable(NewsPaperStand.getInstance());
							} else {
								curCurrencyNeed = ResortTycoonEngine.getInstance().isCurrencyAvilable(WashingMachine.getInstance());
							}
							if (decorationShopMenuState == BASIC_STATE) {
								if (curCurrencyNeed == -1) {

									if(ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() ==2 || ResortTycoonCanvas.getRestaurantID() ==3) {
										UpgradeInfoPopup.getInstance().setUnitObject(NewsPaperStand.getInstance(), false);
									} else {
										UpgradeInfoPopup.getInstance().setUnitObject(WashingMachine.getInstance(), false);
									}
									setDecorationShopState(UPGRADE_STATE);

								} else {
									if (curCurrencyNeed == 0) {
										if(ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() ==2 || ResortTycoonCanvas.getRestaurantID() ==3) {
											UpgradeInfoPopup.getInstance().setUnitObject(NewsPaperStand.getInstance(), false);
										} else {
											UpgradeInfoPopup.getInstance().setUnitObject(WashingMachine.getInstance(), false);
										}
		
									}	
									TextControl upgradePriceTextControl = (TextControl) ((Container) Util.findControl(decorationShopContainer, 235)).getChild(1);
									String getText = upgradePriceTextControl.getText();
									int totalPrice = Integer.parseInt(getText);
									NotEnoughCoinClass.getInstance().reset(curCurrencyNeed, totalPrice);
									ResortTycoonCanvas.getInstance().setCanvasState(19);
								}
							} else {
								if(ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() ==2 || ResortTycoonCanvas.getRestaurantID() ==3 ) {
									UpgradeInfoPopup.getInstance().setUnitObject(NewsPaperStand.getInstance(), false);
								} else {
									UpgradeInfoPopup.getInstance().setUnitObject(WashingMachine.getInstance(), false);
								}
								setDecorationShopState(UPGRADE_STATE);
							}
						}
						break;
						case 268: // Info Button of Vines is clicked
						{
							SoundManager.getInstance().playSound(3);
							loadDecorationObject(11);
							setDecorationShopState(INFO_STATE);
						}
						break;
						case 273: // Price Button of Vines is pressed
						{
							SoundManager.getInstance().playSound(3);
							int curCurrencyNeed = ResortTycoonEngine.getInstance().isCurrentCyAvilable(11);
							if (decorationShopMenuState == BASIC_STATE) {
								if (curCurrencyNeed == -1) {
									loadDecorationObject(11);
									setDecorationShopState(UPGRADE_STATE);

								} else {
									if (curCurrencyNeed == 0) {
										loadDecorationObject(11);

									}									
									TextControl upgradePriceTextControl = (TextControl) ((Container) Util.findControl(decorationShopContainer, 273)).getChild(1);
									String getText = upgradePriceTextControl.getText();
									int totalPrice = Integer.parseInt(getText);
									NotEnoughCoinClass.getInstance().reset(curCurrencyNeed, totalPrice);
									ResortTycoonCanvas.getInstance().setCanvasState(19);
								}
							} else {
								loadDecorationObject(11);
								setDecorationShopState(UPGRADE_STATE);
							}
						}
						break;
						
						}
						
					}
				}
					

			});

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Points the shared popup at a decorative index, with "Shop" as its source label. Callers then
	 * pick INFO_STATE or UPGRADE_STATE.
	 */
	private void loadDecorationObject(int unitIndex) {
		UpgradeInfoPopup.setSourceString("Shop");
		UpgradeInfoPopup.getInstance().setDecorativeObject(unitIndex, false);
	}

	/**
	 * Drawing order: the card list, then in INFO_STATE and UPGRADE_STATE a dark overlay with the
	 * popup above it, and the tutorial overlay last so it sits on top. HUD rewards are drawn only
	 * in BASIC_STATE.
	 */
	public void paint(Canvas c, Paint p) {
		switch (decorationShopMenuState) {
		case BASIC_STATE: {
			decorationShopContainer.paintUI(c, p);

			Hud.getInstance().paintReward(c, p);
		}
		break;
		case INFO_STATE:
		case UPGRADE_STATE: {
			decorationShopContainer.paintUI(c, p);
			paintGradiant(c, p);
			UpgradeInfoPopup.getInstance().paint(c, p);
		}
		break;

		}
		if(isShowHelp){
			HotelIntroductionMenu.getInstance().paint(c, p);	
		}
	}

	/**
	 * Dims the whole screen. setColor(Color.BLACK) also sets the paint's alpha to full, so the
	 * previous alpha is saved and restored afterwards; the colour stays black for later users of
	 * this Paint.
	 */
	public static void paintGradiant(Canvas c, Paint p) {
		int alpha = p.getAlpha();
		p.setColor(Color.BLACK);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH,Constants.SCREEN_HEIGHT, c, p, 180);
		p.setAlpha(alpha);
	}

	/**
	 * Only the popup needs per-frame work; BASIC_STATE does nothing here.
	 */
	public void update() {
		switch (decorationShopMenuState) {
		case BASIC_STATE:
			break;
		case INFO_STATE:
		case UPGRADE_STATE:
			UpgradeInfoPopup.getInstance().update();
			break;

		}
	}

	/**
	 * In BASIC_STATE the HUD gets the first chance. Without the tutorial the card list decides the
	 * result; during the tutorial the help menu gets the press and the method returns true after
	 * the switch. INFO_STATE and UPGRADE_STATE always consume the press and send it to the popup
	 * when the HUD does not take it.
	 */
	public boolean pointerPressed(int x, int y) {
		switch (decorationShopMenuState) {
		case BASIC_STATE:{
			if(Hud.getInstance().pointerPressed(x, y)) {
				return true;
			}
			if(!isShowHelp()){
				return decorationShopContainer.pointerPressed(x, y);
			}else{
				HotelIntroductionMenu.getInstance().pointerPressed(x, y);
			}
		}
		break;
		case INFO_STATE:
		case UPGRADE_STATE:{
			if(!Hud.getInstance().pointerPressed(x, y)) {
				UpgradeInfoPopup.getInstance().pointerPressed(x, y);
			}
			return true;
		}
		}
		if(isShowHelp){
			return true;
		}
		return false;
		
	}

	/**
	 * During the tutorial the card list still receives the release but the result is forced to
	 * true. In INFO_STATE and UPGRADE_STATE the popup gets the release unless the HUD takes it.
	 */
	public boolean pointerReleased(int x, int y) {
		switch (decorationShopMenuState) {
		case BASIC_STATE:{
			if(!Hud.getInstance().pointerReleased(x, y)) {
				if(isShowHelp){
					decorationShopContainer.pointerReleased(x, y);
					return true;
				}
				return decorationShopContainer.pointerReleased(x, y);
			}
			return true;
		}
		case INFO_STATE:
		case UPGRADE_STATE: {
			if(!Hud.getInstance().pointerReleased(x, y)) {
				UpgradeInfoPopup.getInstance().pointerReleased(x, y);
			}
			return true;
		}
		}
		if(isShowHelp){
			return true;
		}
		return false;
	}

	/**
	 * Same routing as pointerPressed, except that without the tutorial the HUD is tried first and
	 * a drag it takes returns true.
	 */
	public boolean pointerDragged(int x, int y) {
		switch (decorationShopMenuState) {
		case BASIC_STATE:{
			if(!isShowHelp()){
				if(!Hud.getInstance().pointerDragged(x, y)) {
					return decorationShopContainer.pointerDragged(x, y);
				}
				return true;
			}else{
				HotelIntroductionMenu.getInstance().pointerDragged(x, y);
			}
		}
		break;
		case INFO_STATE:
		case UPGRADE_STATE: {
			if(!Hud.getInstance().pointerDragged(x, y)) {
				UpgradeInfoPopup.getInstance().pointerDragged(x, y);
			}
			return true;
		}
		}
		
		if(isShowHelp){
			return true;
		}
		return false;
	}

	/**
	 * Coins lower the income total and raise the asset value by the price. Gems lower the gem
	 * total and raise the asset value by ten times the price, so 5 gems add 50. No balance check
	 * happens here.
	 */
	public void setPrice(int price, int currencyType) {
		if (currencyType == 0) {
			ShopSerialize.setTOTAL_INCOME(ShopSerialize.getTOTAL_INCOME()- price);
			ShopSerialize.setTOTAL_ASSET_VALUE(ShopSerialize.getTOTAL_ASSET_VALUE() + price);
			
		} else {
			ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()- price);
			ShopSerialize.setTOTAL_ASSET_VALUE(ShopSerialize.getTOTAL_ASSET_VALUE() + price*10);
	
		}
	}

	/**
	 * Starts the XP reward for a unit upgrade; the argument must be a StandParent because of the
	 * cast.
	 */
	public void setXP(int xp, Object s) {

		StandParent object = (StandParent)s;
		int startX = 0;
		int startY=0;
		// For a NewsPaperStand or WashingMachine outside canvas state 11, the reward starts at the
		// centre of the stand card; a card at x 300 and 200 wide gives x 400. In state 11 it
		// starts at the unit's horizontal centre and top edge. Other StandParent types start at
		// 0,0.
		if(object instanceof NewsPaperStand|| object instanceof WashingMachine  ) {
			if(ResortTycoonCanvas.getCanvasState()!=11) {
				startX = Util.getActualX(Util.findControl(decorationShopContainer, NEWSPAPER_STAND_ID )) + (Util.findControl(decorationShopContainer, NEWSPAPER_STAND_ID ).getWidth() >> 1);
				startY = Util.getActualY(Util.findControl(decorationShopContainer, NEWSPAPER_STAND_ID )) + (Util.findControl(decorationShopContainer, NEWSPAPER_STAND_ID ).getHeight() >> 1);
	
			} else {
				
				if(object instanceof NewsPaperStand) {
					startX = NewsPaperStand.getInstance().getX() + ( NewsPaperStand.getInstance().getWidth() >> 1);
					startY = (NewsPaperStand.getInstance().getY());

				}else {
					startX = WashingMachine.getInstance().getX() + ( WashingMachine.getInstance().getWidth() >> 1);
					startY = (WashingMachine.getInstance().getY());
				}
				
				
			}
		}
		// Every unit passed in has its stock counter raised to its maximum after the upgrade,
		// whatever branch was taken above.
		object.setMaximumStockCounter(object.getMaxUnitOnUpgrade());
		// A CoinCollection of type 2 carrying the XP is set up from startX, startY, startX and 0
		// and handed to the HUD, which paintReward draws in BASIC_STATE.
		CoinCollection collection= new CoinCollection(2, xp);
		collection.init( startX,startY, startX, 0);
		Hud.getInstance().addRewards(collection);
	}
	
	/**
	 * Starts the XP reward for a decorative index. Outside canvas state 11 it starts at the centre
	 * of the matching card, and an index outside 0 to 11 leaves it at 0,0. In state 11 the index
	 * goes straight into the map position table.
	 */
	public void setXP(int xp, int object) {
		int startX = 0;
		int startY=0;
		if(ResortTycoonCanvas.getCanvasState()!=11) {
			if(object == 0) {
				startX = Util.getActualX(Util.findControl(decorationShopContainer, FOUNTAIN_CARD_ID)) + (Util.findControl(decorationShopContainer, FOUNTAIN_CARD_ID).getWidth() >> 1);
				startY = Util.getActualY(Util.findControl(decorationShopContainer,FOUNTAIN_CARD_ID)) + (Util.findControl(decorationShopContainer, FOUNTAIN_CARD_ID).getHeight() >> 1);

			}else if(object == 1) {
				startX = Util.getActualX(Util.findControl(decorationShopContainer, SOFA_CARD_ID)) + (Util.findControl(decorationShopContainer, SOFA_CARD_ID).getWidth() >> 1);
				startY = Util.getActualY(Util.findControl(decorationShopContainer,SOFA_CARD_ID)) + (Util.findControl(decorationShopContainer, SOFA_CARD_ID).getHeight() >> 1);

			} else if(object == 6) {
				startX = Util.getActualX(Util.findControl(decorationShopContainer, FLOWER_VASE_LOWEER_CARD_ID)) + (Util.findControl(decorationShopContainer, FLOWER_VASE_LOWEER_CARD_ID).getWidth() >> 1);
				startY = Util.getActualY(Util.findControl(decorationShopContainer,FLOWER_VASE_LOWEER_CARD_ID)) + (Util.findControl(decorationShopContainer, FLOWER_VASE_LOWEER_CARD_ID).getHeight() >> 1);

			} else if(object == 2) {
				startX = Util.getActualX(Util.findControl(decorationShopContainer, CARPET_CARD_ID)) + (Util.findControl(decorationShopContainer, CARPET_CARD_ID).getWidth() >> 1);
				startY = Util.getActualY(Util.findControl(decorationShopContainer,CARPET_CARD_ID)) + (Util.findControl(decorationShopContainer, CARPET_CARD_ID).getHeight() >> 1);
				
			} else if(object == 3) {
				startX = Util.getActualX(Util.findControl(decorationShopContainer, RECEPTION_CARD_ID)) + (Util.findControl(decorationShopContainer, RECEPTION_CARD_ID).getWidth() >> 1);
				startY = Util.getActualY(Util.findControl(decorationShopContainer,RECEPTION_CARD_ID)) + (Util.findControl(decorationShopContainer, RECEPTION_CARD_ID).getHeight() >> 1);
				
			} else if(object == 4) {
				startX = Util.getActualX(Util.findControl(decorationShopContainer, FISH_TANK_CARD_ID)) + (Util.findControl(decorationShopContainer, FISH_TANK_CARD_ID).getWidth() >> 1);
				startY = Util.getActualY(Util.findControl(decorationShopContainer,FISH_TANK_CARD_ID)) + (Util.findControl(decorationShopContainer, FISH_TANK_CARD_ID).getHeight() >> 1);
				
			} else if(object == 6) {
				startX = Util.getActualX(Util.findControl(decorationShopContainer, FLOWER_VASE_LOWEER_CARD_ID)) + (Util.findControl(decorationShopContainer, FLOWER_VASE_LOWEER_CARD_ID).getWidth() >> 1);
				startY = Util.getActualY(Util.findControl(decorationShopContainer,FLOWER_VASE_LOWEER_CARD_ID)) + (Util.findControl(decorationShopContainer, FLOWER_VASE_LOWEER_CARD_ID).getHeight() >> 1);
				
			} else if(object == 5) {
				startX = Util.getActualX(Util.findControl(decorationShopContainer, FLOWER_VASE_UPPER_CARD_ID)) + (Util.findControl(decorationShopContainer, FLOWER_VASE_UPPER_CARD_ID).getWidth() >> 1);
				startY = Util.getActualY(Util.findControl(decorationShopContainer,FLOWER_VASE_UPPER_CARD_ID)) + (Util.findControl(decorationShopContainer, FLOWER_VASE_UPPER_CARD_ID).getHeight() >> 1);
				
			} else if(object == 7) {
				startX = Util.getActualX(Util.findControl(decorationShopContainer, PAINITNIG1_CARD_ID)) + (Util.findControl(decorationShopContainer, PAINITNIG1_CARD_ID).getWidth() >> 1);
				startY = Util.getActualY(Util.findControl(decorationShopContainer, PAINITNIG1_CARD_ID)) + (Util.findControl(decorationShopContainer, PAINITNIG1_CARD_ID).getHeight() >> 1);

			} else if(object == 8) {
				startX = Util.getActualX(Util.findControl(decorationShopContainer, PAINITNIG2_CARD_ID)) + (Util.findControl(decorationShopContainer, PAINITNIG2_CARD_ID).getWidth() >> 1);
				startY = Util.getActualY(Util.findControl(decorationShopContainer, PAINITNIG2_CARD_ID)) + (Util.findControl(decorationShopContainer, PAINITNIG2_CARD_ID).getHeight() >> 1);

			} else if(object == 9) {
				startX = Util.getActualX(Util.findControl(decorationShopContainer, WATHCHE_CARD_ID)) + (Util.findControl(decorationShopContainer, WATHCHE_CARD_ID).getWidth() >> 1);
				startY = Util.getActualY(Util.findControl(decorationShopContainer, WATHCHE_CARD_ID)) + (Util.findControl(decorationShopContainer, WATHCHE_CARD_ID).getHeight() >> 1);

			} else if(object == 10) {
				startX = Util.getActualX(Util.findControl(decorationShopContainer, STATUE_CARD_ID)) + (Util.findControl(decorationShopContainer, STATUE_CARD_ID).getWidth() >> 1);
				startY = Util.getActualY(Util.findControl(decorationShopContainer, STATUE_CARD_ID)) + (Util.findControl(decorationShopContainer, STATUE_CARD_ID).getHeight() >> 1);

			}  else if(object == 11) {
				startX = Util.getActualX(Util.findControl(decorationShopContainer, VINES_CARD_ID)) + (Util.findControl(decorationShopContainer, VINES_CARD_ID).getWidth() >> 1);
				startY = Util.getActualY(Util.findControl(decorationShopContainer, VINES_CARD_ID)) + (Util.findControl(decorationShopContainer, VINES_CARD_ID).getHeight() >> 1);

			}
		} else {
			// Map position: the item's first decorativeXY entry for this restaurant plus the
			// current map offset.
			startX = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][object][0][0]+Constants.mapXY.getMapX();
			startY = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][object][0][1]+Constants.mapXY.getmapY();
		}
		CoinCollection collection= new CoinCollection(2, xp);
		collection.init( startX,startY, startX, 0);
		Hud.getInstance().addRewards(collection);
	}

	public int getShopState() {
		return decorationShopMenuState;
	}

	/**
	 * Records the old state, then sets popup state 1 or 2 and plays sound 5. Switching to
	 * BASIC_STATE plays nothing and leaves the popup alone.
	 */
	public void setDecorationShopState(int decorationShopMenuState) {
		previousState = this.decorationShopMenuState;
		this.decorationShopMenuState = decorationShopMenuState;
		if(decorationShopMenuState == INFO_STATE){
			UpgradeInfoPopup.getInstance().setCurrentState(1);
			SoundManager.getInstance().playSound(5);
		}else if(decorationShopMenuState == UPGRADE_STATE){
			UpgradeInfoPopup.getInstance().setCurrentState(2);
			SoundManager.getInstance().playSound(5);
		}
	}

	/**
	 * Plays the effect on child 4 of the stand card, whatever the argument.
	 */
	public void setEffectForNewspaper(int cardId) {
		((UpgradeEffectPlayerCustomerControl) ((Container) Util.findControl(decorationShopContainer, NEWSPAPER_STAND_ID)).getChild(4)).playEffect();
	}
	
	/**
	 * Maps a decorative index to its card and plays that card's effect on child 4. Indices outside
	 * 0 to 11 do nothing.
	 */
	public void setEffect(int cardId) {

		switch (cardId) {

		case 0:
			// Fountain
			((UpgradeEffectPlayerCustomerControl) ((Container) Util.findControl(decorationShopContainer, 173)).getChild(4)).playEffect();
			break;
		case 1:
			// SOFA
			((UpgradeEffectPlayerCustomerControl) ((Container) Util.findControl(decorationShopContainer, 131)).getChild(4)).playEffect();
			break;
		case 2:
			// CARPET
			((UpgradeEffectPlayerCustomerControl) ((Container) Util.findControl(decorationShopContainer, 118)).getChild(4)).playEffect();
			break;
		case 3:
			// RECEPTION
			((UpgradeEffectPlayerCustomerControl) ((Container) Util.findControl(decorationShopContainer, 105)).getChild(4)).playEffect();
			break;
		case 4:
			// FISH TANK
			((UpgradeEffectPlayerCustomerControl) ((Container) Util.findControl(decorationShopContainer, 3)).getChild(4)).playEffect();
			break;
		case 5:
			// FLOWER VASE UPPER
			((UpgradeEffectPlayerCustomerControl) ((Container) Util.findControl(decorationShopContainer, 25)).getChild(4)).playEffect();
			break;
		case 6:
			// FLOWER VASE LOWER
			((UpgradeEffectPlayerCustomerControl) ((Container) Util.findControl(decorationShopContainer, 45)).getChild(4)).playEffect();
			break;
		case 7:
			// PAINTING 1
			((UpgradeEffectPlayerCustomerControl) ((Container) Util.findControl(decorationShopContainer, 65)).getChild(4)).playEffect();
			break;
		case 8:
			// PAINTING 2
			((UpgradeEffectPlayerCustomerControl) ((Container) Util.findControl(decorationShopContainer, 85)).getChild(4)).playEffect();
			break;
		case 9:
			// WATCH
			((UpgradeEffectPlayerCustomerControl) ((Container) Util.findControl(decorationShopContainer, 196)).getChild(4)).playEffect();
			break;
		case 10:
			// STATUE
			((UpgradeEffectPlayerCustomerControl) ((Container) Util.findControl(decorationShopContainer, 210)).getChild(4)).playEffect();
			break;
		case 11: // VINES	
			((UpgradeEffectPlayerCustomerControl) ((Container) Util.findControl(decorationShopContainer, 266)).getChild(4)).playEffect();
			break;
		}
	}
	
	/**
	 * Returns the stored int boxed as an Integer.
	 */
	public Object getSelectedObject() {
		return selectedObject;
	}

	public void setSelectedObject(int selectedObject) {
		this.selectedObject = selectedObject;
	}

	/**
	 * Every card id constant gets the same resetContainer call, and any other id is left as it is.
	 */
	private void reAlignChildContainer(Container container) {
		switch (container.getId()) {

		case FISH_TANK_CARD_ID:
			ResortTycoonCanvas.getInstance().resetContainer(container);
			break;

		case CARPET_CARD_ID:
			ResortTycoonCanvas.getInstance().resetContainer(container);
			break;

		case RECEPTION_CARD_ID:
			ResortTycoonCanvas.getInstance().resetContainer(container);
			break;
		case FLOWER_VASE_UPPER_CARD_ID:
			ResortTycoonCanvas.getInstance().resetContainer(container);
			break;
		case FLOWER_VASE_LOWEER_CARD_ID:
			ResortTycoonCanvas.getInstance().resetContainer(container);
			break;
		case PAINITNIG1_CARD_ID:
			ResortTycoonCanvas.getInstance().resetContainer(container);
			break;
		case PAINITNIG2_CARD_ID:
			ResortTycoonCanvas.getInstance().resetContainer(container);
			break;
		case WATHCHE_CARD_ID: 
			ResortTycoonCanvas.getInstance().resetContainer(container);
			break;
		case STATUE_CARD_ID:
			ResortTycoonCanvas.getInstance().resetContainer(container);
			break;
		case FOUNTAIN_CARD_ID :
			ResortTycoonCanvas.getInstance().resetContainer(container);
			break;
		case SOFA_CARD_ID :
			ResortTycoonCanvas.getInstance().resetContainer(container);
			break;	
		case NEWSPAPER_STAND_ID :
			ResortTycoonCanvas.getInstance().resetContainer(container);
			break;	
		case VINES_CARD_ID :
			ResortTycoonCanvas.getInstance().resetContainer(container);
			break;	
		}
	}
	
	/**
	 * Does nothing while HotelIntroductionMenu is already showing help, and only index 33 is
	 * handled. It locks every card except the fountain, turns on help mode and anchors the help
	 * text under price button 180: horizontally at its centre, vertically at its bottom less twice
	 * PADDING. A button at y 400, 80 high, with PADDING 8 gives 464.
	 */
	public void ShowNextHelp(int helpIndex){
		if(HotelIntroductionMenu.isShowHelp()){
			return;
		}
		switch (helpIndex) {
		case 33: {
			for (int i = 0; i < parentContainer.getSize(); i++) {
				Container container = (Container) parentContainer.getChild(i);
				if(container.getId() == FOUNTAIN_CARD_ID){
					container.setSelectable(true);
				}else
				{
					container.setSelectable(false);
				}
			}
			
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(Util.getActualX(Util.findControl(decorationShopContainer,180))+(((Util.findControl(decorationShopContainer,180)).getWidth()) >>1), 
					  Util.getActualY(Util.findControl(decorationShopContainer,180)) +(((Util.findControl(decorationShopContainer,180)).getHeight())-(Constants.PADDING<<1)), helpIndex);
		}break;
		}
		
		
	}
	
	public boolean isShowHelp() {
		return isShowHelp;
	}

	/**
	 * Turning help off also reinitialises the help menu, so the next tutorial step starts fresh.
	 */
	public void setShowHelp(boolean isShowHelp) {
		this.isShowHelp = isShowHelp;
		if(!isShowHelp){
			HotelIntroductionMenu.getInstance().reinit();
		}
	}
	
	/**
	 * Refreshes one card after an upgrade in non-init mode, so the card is realigned as well.
	 * Integer indices 0 and 2 to 11 map to card ids; the sofa arrives as a Couch1 object and the
	 * stand as a NewsPaperStand. Objects that match none of these cases change nothing.
	 */
	public void resetShop(Object o){
		if(o instanceof Integer){
			int id = (Integer) o;
			switch (id) {
			case 0:
				resetChile((Container) Util.findControl(decorationShopContainer, 173), false);
				break;
			case 2:
				resetChile((Container) Util.findControl(decorationShopContainer, 118), false);
				break;
			case 3:
				resetChile((Container) Util.findControl(decorationShopContainer, 105), false);
				break;
			case 4:
				resetChile((Container) Util.findControl(decorationShopContainer, 3), false);
				break;
			case 5:
				resetChile((Container) Util.findControl(decorationShopContainer, 25), false);
				break;
			case 6:
				resetChile((Container) Util.findControl(decorationShopContainer, 45), false);
				break;
			case 7:
				resetChile((Container) Util.findControl(decorationShopContainer, 65), false);
				break;
			case 8:
				resetChile((Container) Util.findControl(decorationShopContainer, 85), false);
				break;
			case 9:
				resetChile((Container) Util.findControl(decorationShopContainer, 196), false);
				break;
			case 10:
				resetChile((Container) Util.findControl(decorationShopContainer, 210), false);
				break;
			case 11:
				resetChile((Container) Util.findControl(decorationShopContainer, 266), false);
				break;
			}
		} else if(o instanceof NewsPaperStand){
			resetChile((Container) Util.findControl(decorationShopContainer, 228), false);
		} else if(o instanceof Couch1){
			resetChile((Container) Util.findControl(decorationShopContainer, 131), false);
		}
	}

	/**
	 * Restores only the shop state field. The popup state and previousState stay as they are, so a
	 * second call does not go back any further.
	 */
	public void resetPreviousState() {
		decorationShopMenuState = previousState;
		
	}

	/**
	 * Always false, so the shop never reports a handled back press.
	 */
	public boolean isBackButtonPressd() {
		return false;
	}
}
