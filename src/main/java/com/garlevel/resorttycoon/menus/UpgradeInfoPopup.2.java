package com.garlevel.resorttycoon.menus;

import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.customisedMenu.UpgradeInfoClass;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.GreenSaladStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SandwichStand;
import com.garlevel.resorttycoon.view.stands.StandParent;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;

/*
 * Fills in and arranges the upgrade information popup for the item the player selected.
 */
public class UpgradeInfoPopup {

	/**
	 * pngBox is the normal frame for control 17, and pngBoxrecommanded replaces it in the
	 * recommended state.
	 */
	NinePatchPNGBox pngBox, pngBoxrecommanded;
	/**
	 * Static and shared by all instances. Read only on non-first opens to choose the recommended
	 * frame and buttons.
	 */
	private static boolean isRecommended = false;
	private boolean isShowHelp = false;
	/**
	 * Static, so every instance shares one container and changes made on one open carry over to
	 * the next. This is why the method begins by restoring defaults.
	 */
	private static ScrollableContainer upgradeinfoContainer;
	/**
	 * Base vertical padding for control 30, reapplied on every open.
	 */
	int relativeY_ctrl_30;

	private Integer currentUpgrade;
	
	
		/**
		 * Set only for an unlocked cottage. Otherwise it keeps whatever value it had before.
		 */
		int curent_Count;

	/**
	 * Rebuilds the popup for the selected object, reusing the one static container. It first puts
	 * back every control and anchor that some branch may hide or move, then fills the texts for
	 * the object's type, then applies the first-open or recommended state, and realigns last. A
	 * value of 1 for isFirstTimeOpend selects the first-open layout; any other value uses
	 * isRecommended.
	 */
	private void setShopUpgradePopup( Object object, int isFirstTimeOpend ) {

		// Reset on every open so that branches which never set it (locked stands, fully upgraded
		// or locked cottages, the swimming pool) don't keep the previous item's level.
		currentUpgrade = 0;
		Container upgradeImagecontainer = (Container) Util.findControl( upgradeinfoContainer, 17 );
		( (TextControl) Util.findControl( upgradeinfoContainer, 14 ) ).setSetFontHeight( false );
		( (TextControl) Util.findControl( upgradeinfoContainer, 15 ) ).setSetFontHeight( false );
		ShopMenu.getInstance().setSelectedObject( object );
		// Controls 34, 15, 24 and 26 are hidden and left out of wrap sizing by the pool, stand and
		// kitchen branches. Because the container is reused, they must be shown again here, or a
		// cottage opened after a stand would lose them.
		Util.findControl( upgradeinfoContainer, 34 ).setVisible( true );
		Util.findControl( upgradeinfoContainer, 34 ).setSkipParentWrapSizeCalc( false );
		// Half of PADDING, for example 5 when PADDING is 10.
		Util.findControl( upgradeinfoContainer, 29 ).getRelativeLocation().setAdditionalPaddingX( Constants.PADDING >> 1 );
		
		// Background and border get the same colour so that no separate border line shows on
		// controls 30 and 32.
		Util.findControl( upgradeinfoContainer, 30 ).setBgColor( -1778768 );
		Util.findControl( upgradeinfoContainer, 32 ).setBgColor( -1778768 );
		Util.findControl( upgradeinfoContainer, 30 ).setBorderColor( -1778768 );
		Util.findControl( upgradeinfoContainer, 32 ).setBorderColor( -1778768 );
		Util.findControl( upgradeinfoContainer, 15 ).setVisible( true );
		Util.findControl( upgradeinfoContainer, 15 ).setSkipParentWrapSizeCalc( false );
		Util.findControl( upgradeinfoContainer, 24 ).setVisible( true );
		Util.findControl( upgradeinfoContainer, 24 ).setSkipParentWrapSizeCalc( false );
		Util.findControl( upgradeinfoContainer, 26 ).setVisible( true );
		Util.findControl( upgradeinfoContainer, 26 ).setSkipParentWrapSizeCalc( false );
		
		
		Util.findControl( upgradeinfoContainer, 6 ).setVisible( true );
		Util.findControl( upgradeinfoContainer, 13 ).setVisible( true );
		Util.findControl( upgradeinfoContainer, 4 ).setVisible( true );
		Util.findControl( upgradeinfoContainer, 13 ).setSkipParentWrapSizeCalc( false );
		Util.findControl( upgradeinfoContainer, 6 ).setSkipParentWrapSizeCalc( false );
		Util.findControl( upgradeinfoContainer, 4 ).setSkipParentWrapSizeCalc( false );
		// Restores control 30's base vertical padding. The stand and kitchen branches shift it up
		// by PADDING, and nothing else undoes that.
		Util.findControl( upgradeinfoContainer, 30 ).getRelativeLocation().setAdditionalPaddingY( relativeY_ctrl_30 );

		Util.findControl( upgradeinfoContainer, 21 ).setSelectable( true );
		Util.findControl( upgradeinfoContainer, 21 ).setVisible( true );
		

		// Resets the horizontal anchor chain (34, then 11 placed from 34, then 23 and 12 placed
		// from 11) with zero extra padding, so each open starts from the same layout whatever an
		// earlier item changed.
		Util.findControl( upgradeinfoContainer, 34 ).getRelativeLocation().setRelativeControlX( 34 );
		Util.findControl( upgradeinfoContainer, 34 ).getRelativeLocation().setRelativeRelationX( 7 );
		Util.findControl( upgradeinfoContainer, 11 ).getRelativeLocation().setRelativeControlX( 34 );
		Util.findControl( upgradeinfoContainer, 11 ).getRelativeLocation().setRelativeRelationX( 1 );
		Util.findControl( upgradeinfoContainer, 34 ).getRelativeLocation().setAdditionalPaddingX( 0 );
		Util.findControl( upgradeinfoContainer, 11 ).getRelativeLocation().setAdditionalPaddingX( 0 );
		Util.findControl( upgradeinfoContainer, 23 ).getRelativeLocation().setRelativeControlX( 11 );
		Util.findControl( upgradeinfoContainer, 23 ).getRelativeLocation().setRelativeRelationX( 2 );
		Util.findControl( upgradeinfoContainer, 12 ).getRelativeLocation().setRelativeControlX( 11 );
		Util.findControl( upgradeinfoContainer, 12 ).getRelativeLocation().setRelativeRelationX( 2 );
		Util.findControl( upgradeinfoContainer, 12 ).getRelativeLocation().setAdditionalPaddingX( 0 );
		( (TextControl) Util.findControl( upgradeinfoContainer, 8 ) ).setPallate( 9 );
		( (TextControl) Util.findControl( upgradeinfoContainer, 14 ) ).setPallate( 9 );
		( (TextControl) Util.findControl( upgradeinfoContainer, 28 ) ).setPallate( 9 );
		( (TextControl) Util.findControl( upgradeinfoContainer, 25 ) ).setPallate( 9 );
		( (MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 ) ).setPallate( 9  );
		( (TextControl) Util.findControl( upgradeinfoContainer, 36 ) ).setPallate( 0 );
		( (TextControl) Util.findControl( upgradeinfoContainer, 20 ) ).setPallate( 0 );
		( (TextControl) Util.findControl( upgradeinfoContainer, 1 ) ).setPallate( 0 );

		( (TextControl) Util.findControl( upgradeinfoContainer, 15 ) ).setVisible( true );
		( (TextControl) Util.findControl( upgradeinfoContainer, 15 ) ).setSkipParentWrapSizeCalc( false );
		
		((Container)Util.findControl( upgradeinfoContainer, 26 ) ).getRelativeLocation().setRelativeControlX( 4 );
		((Container)Util.findControl( upgradeinfoContainer, 26 ) ).getRelativeLocation().setRelativeRelationX( 2 );
		
		((Container)Util.findControl( upgradeinfoContainer, 23 ) ).getRelativeLocation().setRelativeControlX( 11 );
		((Container)Util.findControl( upgradeinfoContainer, 23 ) ).getRelativeLocation().setRelativeRelationX( 2 );
		((Container)Util.findControl( upgradeinfoContainer, 23 ) ).getRelativeLocation().setAdditionalPaddingX( 0 );
		if ( object instanceof Cottage ) {
			((TextControl) Util.findControl( upgradeinfoContainer, 25 )).setPallate( 9);
			Cottage cottage = ((Cottage) object);
			// Cottage IDs 1 to 5 give the suffixes 101 to 105. Any other ID leaves the title from
			// the previous item.
			switch ( cottage.getCottageID() ) {
				case 1:
				((TextControl) upgradeImagecontainer.getChild(0)).setText(LocalizedText.getGameLaguageText(170)+" 101");
					break;
				case 2:
				((TextControl) upgradeImagecontainer.getChild(0)).setText(LocalizedText.getGameLaguageText(170)+" 102");
					break;
				case 3:
				((TextControl) upgradeImagecontainer.getChild(0)).setText(LocalizedText.getGameLaguageText(170)+" 103");
					break;
				case 4:
					((TextControl) upgradeImagecontainer.getChild(0)).setText(LocalizedText.getGameLaguageText(170)+" 104");
					break;
				case 5:
				((TextControl) upgradeImagecontainer.getChild(0)).setText(LocalizedText.getGameLaguageText(170)+" 105");
					break;
			}
			// Only an unlocked cottage shows the next level. Locked cottages show their current
			// level through loadLockedAndFullyUpgraded.
			if ( cottage.isRoomUnlocked() ) {
				
				// The capacity passed to the info panel as the current value.
				curent_Count = CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel() ;
				
				// If another upgrade remains, the popup describes level upgradeNo+1. For example,
				// with MAX_ROOM_UPGRADE of 3, upgrade numbers 0 and 1 show the next level and 2
				// takes the fully upgraded branch.
				if ( cottage.getRoomUpgradeNo() < Constants.MAX_ROOM_UPGRADE - 1 ) {
					((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText( LocalizedText.getGameLaguageText( LevelCreator.getRoomCardInfo( ResortTycoonCanvas.getRestaurantID(), cottage.getRoomUpgradeNo() + 1) ) );
					// cottageID is 1-based, so subtract 1 to index the tables. A price type of 0
					// passes true to setImageForCoinOrGem, and any other value passes false.
					if ( LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() + 1 ) == 0 ) {
						setImageForCoinOrGem( true, LevelCreator.getROOM_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() + 1 ) );
					}
					else {
						setImageForCoinOrGem( false, LevelCreator.getROOM_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() + 1 ) );
					}
					
					((TextControl)  Util.findControl( upgradeinfoContainer, 8 )).setText( LocalizedText.getGameLaguageText(54)+"  "+Integer.toString(cottage.getRoomUpgradeNo()+1) );
					((TextControl)  Util.findControl( upgradeinfoContainer, 14 )).setText(LocalizedText.getGameLaguageText(54)+"  "+Integer.toString(cottage.getRoomUpgradeNo()+2) );
					((TextControl)  Util.findControl( upgradeinfoContainer, 36 )).setText(Integer.toString(LevelCreator.getROOM_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() + 1)));
					((TextControl)  Util.findControl( upgradeinfoContainer, 15 )).setText("+"+LevelCreator.XP_ON_ROOM_UPGRADE[ResortTycoonCanvas.getRestaurantID()][cottage.getCottageID()-1][cottage.getRoomUpgradeNo()+1] + " XP");
					((TextControl)  Util.findControl( upgradeinfoContainer, 28 ) ).setText( (LocalizedText.getGameLaguageText(44)+":"+LevelCreator.getRoomTeriff(ResortTycoonCanvas.getRestaurantID(),cottage.getRoomUpgradeNo())));
					((TextControl)  Util.findControl( upgradeinfoContainer, 25 ) ).setText( (LocalizedText.getGameLaguageText(44)+":"+LevelCreator.getRoomTeriff(ResortTycoonCanvas.getRestaurantID(),cottage.getRoomUpgradeNo()+1)));
					
					// Same 1-based number as the second level label. Upgrade number 0 shows levels
					// 1 and 2 and stores 2.
					currentUpgrade = cottage.getRoomUpgradeNo()+2;

					UpgradeInfoClass upgradeInfoClass = ((UpgradeInfoClass)Util.findControl( upgradeinfoContainer, 34 ));
					// The table value is taken as an absolute value. When it is 0, the panel gets
					// the next level's XP instead, with the fifth flag set.
					int count = Math.abs( LevelCreator.totalCus_Count[ResortTycoonCanvas.getRestaurantID()][cottage.getCottageID() - 1][cottage.getRoomUpgradeNo() + 1] );
					if ( count == 0 )
						upgradeInfoClass.isUpgrade( true, curent_Count, LevelCreator.XP_ON_ROOM_UPGRADE[ResortTycoonCanvas.getRestaurantID()][cottage.getCottageID() - 1][cottage.getRoomUpgradeNo() + 1], true, true, 100 );
					else
						upgradeInfoClass.isUpgrade( true, curent_Count, count, true, false, 100 );
				}
				else {
					((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText( LocalizedText.getGameLaguageText( LevelCreator.getRoomCardInfo( ResortTycoonCanvas.getRestaurantID(), cottage.getRoomUpgradeNo() ) ) );
					if ( LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() ) == 0 ) {
						setImageForCoinOrGem( true, LevelCreator.getROOM_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() ) );
					}
					else {
						setImageForCoinOrGem( false, LevelCreator.getROOM_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() ) );
					}
					// Fully upgraded cottage. The flags true, true differ from the locked case
					// below, which passes false, true.
					loadLockedAndFullyUpgraded( cottage.getRoomUpgradeNo(), LevelCreator.getROOM_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() ), cottage, true, true );
					 
					((TextControl)  Util.findControl( upgradeinfoContainer, 15 )).setText("+"+LevelCreator.XP_ON_ROOM_UPGRADE[ResortTycoonCanvas.getRestaurantID()][cottage.getCottageID()-1][cottage.getRoomUpgradeNo()] + " XP");
					((TextControl) Util.findControl( upgradeinfoContainer, 25 ) ).setText( ( LocalizedText.getGameLaguageText(44)+":"+ LevelCreator.getRoomTeriff( ResortTycoonCanvas.getRestaurantID(), cottage.getRoomUpgradeNo() ) ) );
 
				}
			}
			else {
				((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText( LocalizedText.getGameLaguageText( LevelCreator.getRoomCardInfo( ResortTycoonCanvas.getRestaurantID(), cottage.getRoomUpgradeNo() ) ) );
				if ( LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() ) == 0 ) {
					setImageForCoinOrGem( true, LevelCreator.getROOM_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() ) );
				}
				else {
					setImageForCoinOrGem( false, LevelCreator.getROOM_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() ) );
				}

				// Locked cottage. It shows the current level's price, XP and tariff.
				loadLockedAndFullyUpgraded( cottage.getRoomUpgradeNo(), LevelCreator.getROOM_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() ), cottage, false, true );

				((TextControl)  Util.findControl( upgradeinfoContainer, 15 )).setText("+"+LevelCreator.XP_ON_ROOM_UPGRADE[ResortTycoonCanvas.getRestaurantID()][cottage.getCottageID()-1][cottage.getRoomUpgradeNo()] + " XP");
				((TextControl)  Util.findControl( upgradeinfoContainer, 25 ) ).setText( ( LocalizedText.getGameLaguageText(44)+":"+LevelCreator.getRoomTeriff( ResortTycoonCanvas.getRestaurantID(), cottage.getRoomUpgradeNo() ) ) );
			}
			( (TextControl) Util.findControl( upgradeinfoContainer, 15 ) ).setPallate( 10  );

			( (TextControl) Util.findControl( upgradeinfoContainer, 15 ) ).setVisible( false );
			( (TextControl) Util.findControl( upgradeinfoContainer, 15 ) ).setSkipParentWrapSizeCalc( true );
			

		}
		else if ( object instanceof SwimmingPool ) {
			
			// Hiding these and skipping them in wrap sizing lets the popup shrink around the
			// remaining rows.
			Util.findControl( upgradeinfoContainer, 15 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 15 ).setSkipParentWrapSizeCalc( true );
			
			Util.findControl( upgradeinfoContainer, 24 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 24 ).setSkipParentWrapSizeCalc( true );
			
			Util.findControl( upgradeinfoContainer, 26 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 26 ).setSkipParentWrapSizeCalc( true );
			
			( (TextControl) upgradeImagecontainer.getChild( 0 ) ).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(ResortTycoonCanvas.getRestaurantID(), 4, 0)));
				// From here the card text and the max check read SwimmingCostumeStand's upgrade
				// number, while the prices and the calls to loadLockedAndFullyUpgradedForUnit use
				// the pool's own.
				SwimmingPool swimmingPool = (SwimmingPool) object;
				if ( swimmingPool.isUnlocked() ) {

					( (MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 ) ).setText( LocalizedText.getGameLaguageText( LevelCreator.getShopCardInfo( ResortTycoonCanvas.getRestaurantID(), 4, SwimmingCostumeStand.getInstance().getUnitUpgradeNo() ) ) );
					// Sets the level 0 price first. The not-max branch below replaces it with the
					// next level's price.
					if ( LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS( ResortTycoonCanvas.getRestaurantID(), 4, 0 ) == 0 ) {
						setImageForCoinOrGem( true, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 4, 0 ) );
					}
					else {

						setImageForCoinOrGem( false, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 4, 0 ) );
					}

					// At or above the last index for unit 4, the popup takes the fully upgraded
					// path.
					if ( SwimmingCostumeStand.getInstance().getUnitUpgradeNo() >= LevelCreator.getUnitMaxUPgrade( ResortTycoonCanvas.getRestaurantID(), 4 )-1) {
						((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][4][SwimmingPool.getInstance().getUnitUpgradeNo()] + " XP");
						loadLockedAndFullyUpgradedForUnit( swimmingPool.getUnitUpgradeNo(), LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 4, swimmingPool.getUnitUpgradeNo() ), 4 );
					}
					else {
						// Clears the info panel before isUpgrade fills it.
						resetUpgrainfoClass();

						// Capacity gain from the next level, as an absolute difference. For
						// example, 4 tasks now and 6 next gives 2.
						int count = Math.abs( LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][4][SwimmingCostumeStand.getInstance().getUnitUpgradeNo() + 1] - LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][4][SwimmingCostumeStand.getInstance().getUnitUpgradeNo()] );
						UpgradeInfoClass upgradeInfoClass = ((UpgradeInfoClass)Util.findControl( upgradeinfoContainer, 34 ));
						upgradeInfoClass.isUpgrade( true, LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][4][SwimmingCostumeStand.getInstance().getUnitUpgradeNo()], count, true, false, 4 );

						if ( LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS( ResortTycoonCanvas.getRestaurantID(), 4, swimmingPool.getUnitUpgradeNo() + 1 ) == 0 ) {
							setImageForCoinOrGem( true, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 4, swimmingPool.getUnitUpgradeNo() + 1 ) );
						}
						else {

							setImageForCoinOrGem( false, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 4, swimmingPool.getUnitUpgradeNo() + 1 ) );
						}

					
						
						((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][4][SwimmingPool.getInstance().getUnitUpgradeNo()+1] + " XP");
					}
				}
				else {
					
					if ( LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS( ResortTycoonCanvas.getRestaurantID(), 4, 0 ) == 0 ) {
						setImageForCoinOrGem( true, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 4, 0 ) );
					}
					else {
						setImageForCoinOrGem( false, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 4, 0 ) );
					}
				
					 
					((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][4][SwimmingPool.getInstance().getUnitUpgradeNo()] + " XP");
					

					( (MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 ) ).setText( LocalizedText.getGameLaguageText( LevelCreator.getShopCardInfo( ResortTycoonCanvas.getRestaurantID(), 4, SwimmingCostumeStand.getInstance().getUnitUpgradeNo() ) ) );
					loadLockedAndFullyUpgradedForUnit( swimmingPool.getUnitUpgradeNo(), LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 4, swimmingPool.getUnitUpgradeNo() ), 4 );
 
				}

		( (TextControl) Util.findControl( upgradeinfoContainer, 25 ) ).setPallate( 10 );
			}
			
		 
		else if ( object instanceof StandParent ) {
			// Stands move control 30 up by PADDING. The next open resets it from
			// relativeY_ctrl_30.
			Util.findControl( upgradeinfoContainer, 30 ).getRelativeLocation().setAdditionalPaddingY( - Constants.PADDING );
			
			Util.findControl( upgradeinfoContainer, 15 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 15 ).setSkipParentWrapSizeCalc( true );
			
			Util.findControl( upgradeinfoContainer, 24 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 24 ).setSkipParentWrapSizeCalc( true );
			
			Util.findControl( upgradeinfoContainer, 26 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 26 ).setSkipParentWrapSizeCalc( true );
			StandParent actStandParent = ((StandParent) object);
  			// Level labels and currentUpgrade are set only for unlocked stands. A locked stand
  			// keeps currentUpgrade at 0.
  			if ( actStandParent.isUnlocked() ) { 
  				((TextControl) Util.findControl( upgradeinfoContainer, 8 )).setText(LocalizedText.getGameLaguageText(54)+"  "+Integer.toString(actStandParent.getUnitUpgradeNo()+1));
  				((TextControl) Util.findControl( upgradeinfoContainer, 14 )).setText(LocalizedText.getGameLaguageText(54)+"  "+Integer.toString(actStandParent.getUnitUpgradeNo()+2));
  				currentUpgrade = actStandParent.getUnitUpgradeNo()+2;
 
  			}
			// The second argument is the unit index passed to setUpgradeInfoPopupValue. Cold drink
			// (2) and newspaper (6) use the same index for their card names below.
			if ( object instanceof MagzineStand ) { 
 				setUpgradeInfoPopupValue( MagzineStand.getInstance(), 3, upgradeImagecontainer );
			}
			else if ( object instanceof MocktailCounter ) { 
 				setUpgradeInfoPopupValue( MocktailCounter.getInstance(), 5, upgradeImagecontainer );
			}
			else if ( object instanceof GreenSaladStand ) { 
 				// Salad and sandwich pass the instances owned by Kitchen rather than the clicked
 				// object.
 				setUpgradeInfoPopupValue( Kitchen.getInstance().getGreenSaladStand(), 1, upgradeImagecontainer);
			}
			else if ( object instanceof SandwichStand ) { 
				setUpgradeInfoPopupValue( Kitchen.getInstance().getSandwichStand(), 0, upgradeImagecontainer  );
			}
			else if ( object instanceof Couch1 ) {  
				( (TextControl) upgradeImagecontainer.getChild( 0 ) ).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 1)));
  				// Each row is one upgrade level. Column 1 is compared with 0 to pick the image
  				// flag, and column 0 is the amount shown in control 36.
  				int[][] upgrade_price = LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1];
  				Couch1 couch1 = ((Couch1)object);
  				// Sets the current level's image first. The not-max branch below replaces it with
  				// the next level's.
  				if ( upgrade_price[couch1.getUnitUpgradeNo()][1] == 0 ) {
  					setImageForCoinOrGem( true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][couch1.getUnitUpgradeNo()][1] );
  				}
  				else {

  					setImageForCoinOrGem( false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][couch1.getUnitUpgradeNo()][1]);
 				}
  				if ( couch1.isUnlocked() ) {
  					// The maximum comes from getDecorativeUnitMaxUpgrade, not the unit table.
  					if ( couch1.getUnitUpgradeNo() >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 1 )-1) { 
  						((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 1, Couch1.getInstance().getUnitUpgradeNo())));
  						((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][1][Couch1.getInstance().getUnitUpgradeNo()] + " XP");
  						
  						// Passes -1 as the unit, as the washing machine does. The unit branches
  						// pass their index instead.
  						loadLockedAndFullyUpgradedForUnit( actStandParent.getUnitUpgradeNo(), LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][actStandParent.getUnitUpgradeNo()][0], -1);
  					}
  					else {
  						
  						
						if ( LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][couch1.getUnitUpgradeNo() + 1][1] == 0 ) {
							setImageForCoinOrGem( true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][couch1.getUnitUpgradeNo() + 1][1] );
						}
						else {
							setImageForCoinOrGem( false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][couch1.getUnitUpgradeNo() + 1][1] );
						}

						((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 1, Couch1.getInstance().getUnitUpgradeNo() + 1)));
  						
						// Clears the info panel. The couch shows no capacity change.
						resetUpgrainfoClass();
						
  						((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][1][Couch1.getInstance().getUnitUpgradeNo() + 1] + " XP");

						// This runs last in the branch, so its result is what stays: column 1
						// picks the flag and column 0 gives the amount.
						if ( LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][couch1.getUnitUpgradeNo() + 1][ 1] == 0 ) {
  							setImageForCoinOrGem( true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][couch1.getUnitUpgradeNo() + 1][0] );
  						}
  						else {
  							setImageForCoinOrGem( false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][couch1.getUnitUpgradeNo() + 1][0]);
  						}
  						((TextControl)  Util.findControl( upgradeinfoContainer, 36 ) ).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][couch1.getUnitUpgradeNo() + 1][0]) ) ;
  					}
  				}else{
  					((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 1, Couch1.getInstance().getUnitUpgradeNo())));
					((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][1][Couch1.getInstance().getUnitUpgradeNo()] + " XP");

  					loadLockedAndFullyUpgradedForUnit( actStandParent.getUnitUpgradeNo(), LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][couch1.getUnitUpgradeNo()][0], -1);

				}
   
			}
			else if ( object instanceof ColdDrinkORSoftieStand ) { 
				setUpgradeInfoPopupValue( ColdDrinkORSoftieStand.getInstance(), 2, upgradeImagecontainer);
				( (TextControl) upgradeImagecontainer.getChild( 0 ) ).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(ResortTycoonCanvas.getRestaurantID(), 2, 0)));
			}
			else if ( object instanceof NewsPaperStand ) {
				setUpgradeInfoPopupValue( NewsPaperStand.getInstance(), 6, upgradeImagecontainer);
				 ( (TextControl) upgradeImagecontainer.getChild( 0 ) ).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(ResortTycoonCanvas.getRestaurantID(), 6, 0)));
			}
			else if ( object instanceof WashingMachine ) {
				// Sets the current level's price and image first. The not-max branch replaces them
				// with level upgradeNo+1.
				if ( LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS( ResortTycoonCanvas.getRestaurantID(), 6, ((WashingMachine) object).getUnitUpgradeNo() ) == 0 ) {
					setImageForCoinOrGem( true, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 6, ((WashingMachine) object).getUnitUpgradeNo() ) );
				}
				else {
					setImageForCoinOrGem( false, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 6, ((WashingMachine) object).getUnitUpgradeNo() ) );
				}

				if ( ((WashingMachine) object).isUnlocked() ) {

					// At or above the last index for unit 6, the popup takes the fully upgraded
					// path.
					if ( ((WashingMachine) object).getUnitUpgradeNo() >= LevelCreator.getUnitMaxUPgrade( ResortTycoonCanvas.getRestaurantID(), 6 )-1) {
						((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 6, WashingMachine.getInstance().getUnitUpgradeNo())));
						((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][6][WashingMachine.getInstance().getUnitUpgradeNo()] + " XP");
						
						loadLockedAndFullyUpgradedForUnit( actStandParent.getUnitUpgradeNo(), LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 3, ((WashingMachine) object).getUnitUpgradeNo() ), -1);
					}
					else {
						
						((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 6, WashingMachine.getInstance().getUnitUpgradeNo()+1)));
 
						// Clears the info panel before the next level's texts are filled in.
						resetUpgrainfoClass();

						if ( LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS( ResortTycoonCanvas.getRestaurantID(), 6, ((WashingMachine) object).getUnitUpgradeNo() + 1 ) == 0 ) {
							setImageForCoinOrGem( true, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 6, ((WashingMachine) object).getUnitUpgradeNo() + 1 ) );
						}
						else {
							setImageForCoinOrGem( false, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 6, ((WashingMachine) object).getUnitUpgradeNo() + 1 ) );
						}
						((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][6][WashingMachine.getInstance().getUnitUpgradeNo() + 1] + " XP");
                        
						((TextControl)  Util.findControl( upgradeinfoContainer, 36 ) ).setText(Integer.toString(LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 6, ((WashingMachine) object).getUnitUpgradeNo() + 1)) ) ;
					}
				}else{
					((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][6][WashingMachine.getInstance().getUnitUpgradeNo()] + " XP");
					((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 6, WashingMachine.getInstance().getUnitUpgradeNo())));

					loadLockedAndFullyUpgradedForUnit( actStandParent.getUnitUpgradeNo(), LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 6, ((WashingMachine) object).getUnitUpgradeNo() ), -1);

				}
				
				( (TextControl) upgradeImagecontainer.getChild( 0 ) ).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(ResortTycoonCanvas.getRestaurantID(), 6, 0)));
			}

 			( (TextControl) Util.findControl( upgradeinfoContainer, 25 ) ).setPallate( 10 );

		}
		else if ( object instanceof Kitchen ) {

			// Kitchen hides the same rows as stands and shifts control 30 the same way.
			Util.findControl( upgradeinfoContainer, 15 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 15 ).setSkipParentWrapSizeCalc( true );
			
			Util.findControl( upgradeinfoContainer, 24 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 24 ).setSkipParentWrapSizeCalc( true );
			
			Util.findControl( upgradeinfoContainer, 26 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 26 ).setSkipParentWrapSizeCalc( true );
			
			Util.findControl( upgradeinfoContainer, 30 ).getRelativeLocation().setAdditionalPaddingY( - Constants.PADDING );

			((TextControl) Util.findControl( upgradeinfoContainer, 8 )).setText(LocalizedText.getGameLaguageText(54)+"  "+Integer.toString(((Kitchen) object).getUnitUpgradeNo()+1));
			((TextControl) Util.findControl( upgradeinfoContainer, 14 )).setText(LocalizedText.getGameLaguageText(54)+"  "+Integer.toString(((Kitchen) object).getUnitUpgradeNo()+2));
			// Set whether or not the kitchen is unlocked, unlike stands. The not-max branch sets
			// it again to the same value.
			currentUpgrade = ((Kitchen) object).getUnitUpgradeNo()+2;
			
			// Current level's price first. The not-max branch overwrites it with the next level's.
			if ( LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS( ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) object).getUnitUpgradeNo() ) == 0 ) {
				setImageForCoinOrGem( true, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) object).getUnitUpgradeNo() ) );
			}
			else {
				setImageForCoinOrGem( false, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) object).getUnitUpgradeNo() ) );
			}

 			// The title uses card variant 1 when unlocked and variant 0 when locked.
 			if ( ( (Kitchen) object ).isUnlocked() ) {
				( (TextControl) upgradeImagecontainer.getChild( 0 ) ).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(ResortTycoonCanvas.getRestaurantID(), 0, 1)));
				// Below the last index there is a next level to show. Otherwise the popup takes
				// the fully upgraded path.
				if ( ( (Kitchen) object ).getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade( ResortTycoonCanvas.getRestaurantID(), 0 ) - 1 ) {
					((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 0, Kitchen.getInstance().getUnitUpgradeNo()+1)));
					// Clears the panel. The branch below fills it only from upgrade 1 on.
					resetUpgrainfoClass();
					
					if ( LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS( ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) object).getUnitUpgradeNo() + 1 ) == 0 ) {
						setImageForCoinOrGem( true, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) object).getUnitUpgradeNo() + 1 ) );
					}
					else {

						setImageForCoinOrGem( false, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) object).getUnitUpgradeNo() + 1 ) );
					}

					
					((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][0][Kitchen.getInstance().getUnitUpgradeNo()+1] + " XP");
					((TextControl) Util.findControl( upgradeinfoContainer, 8 ) ).setText(LocalizedText.getGameLaguageText(54)+"  "+Integer.toString(((Kitchen) object).getUnitUpgradeNo()+1));
					((TextControl)  Util.findControl( upgradeinfoContainer,14 ) ).setText(LocalizedText.getGameLaguageText(54)+"  "+Integer.toString(((Kitchen) object).getUnitUpgradeNo()+2));
					currentUpgrade   = ((Kitchen) object).getUnitUpgradeNo()+2;
					((TextControl)  Util.findControl( upgradeinfoContainer, 36 ) ).setText(Integer.toString(LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) object).getUnitUpgradeNo() + 1)) ) ;

					// The capacity comparison appears only once the kitchen is at upgrade 1 or
					// above. At 0 the panel stays cleared.
					if ( Kitchen.getInstance().getUnitUpgradeNo() >= 1 ) {

						// The difference uses the sandwich stand's upgrade number, while the base
						// value on the next line uses the kitchen's.
						int count = Math.abs( LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][0][Kitchen.getInstance().getSandwichStand().getUnitUpgradeNo() + 1] - LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][0][Kitchen.getInstance().getSandwichStand().getUnitUpgradeNo()] );
							UpgradeInfoClass upgradeInfoClass = ((UpgradeInfoClass)Util.findControl( upgradeinfoContainer, 34 ));
						upgradeInfoClass.isUpgrade( true, LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][0][Kitchen.getInstance().getUnitUpgradeNo()], count, true, false, 0 );
					}
					else {
						resetUpgrainfoClass();  
					}

				}
				else {
					((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 0, Kitchen.getInstance().getUnitUpgradeNo())));
					((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][0][Kitchen.getInstance().getUnitUpgradeNo()+1] + " XP");
					// Fully upgraded kitchen, unit 0, with the current level's price.
					loadLockedAndFullyUpgradedForUnit( ( (Kitchen) object ).getUnitUpgradeNo(), LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 0, ( (Kitchen) object ).getUnitUpgradeNo() ), 0 );
				 
				}
			}
			else {
				((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 0, Kitchen.getInstance().getUnitUpgradeNo())));
				((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][0][Kitchen.getInstance().getUnitUpgradeNo()] + " XP");

				 ( (TextControl) upgradeImagecontainer.getChild( 0 ) ).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(ResortTycoonCanvas.getRestaurantID(), 0, 0)));
				 // Locked kitchen, same call as the fully upgraded case.
				 loadLockedAndFullyUpgradedForUnit( ( (Kitchen) object ).getUnitUpgradeNo(), LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 0, ( (Kitchen) object ).getUnitUpgradeNo() ), 0 );

				
			}
			
			( (TextControl) Util.findControl( upgradeinfoContainer, 25 ) ).setPallate( 10  );
 
		}

		// First open: normal frame, control 18 hidden, and 35 and 20 hidden, not selectable and
		// left out of sizing.
		if ( isFirstTimeOpend == 1 ) {
			Container upgradeImagecontainer1 = (Container) Util.findControl( upgradeinfoContainer, 17 );
			upgradeImagecontainer1.setNinePatchCornerPngBox( pngBox );

			Util.findControl( upgradeinfoContainer, 18 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 18 ).setSelectable( false );
			
			Util.findControl( upgradeinfoContainer, 35 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 35 ).setSkipParentWrapSizeCalc( true );
			
			Util.findControl( upgradeinfoContainer, 20 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 20 ).setSelectable( false );
			Util.findControl( upgradeinfoContainer, 20 ).setSkipParentWrapSizeCalc( true );
		}
		else {
			// Later opens always show 18 and make it selectable.
			Util.findControl( upgradeinfoContainer, 18 ).setVisible( true );
			Util.findControl( upgradeinfoContainer, 18 ).setSelectable( true );
			// Recommended state: alternate frame, 21 hidden and not selectable, 35 and 20 shown,
			// and 20 labelled with text 87.
			if ( isRecommended ) {
				Container upgradeImagecontainer1 = (Container) Util.findControl(upgradeinfoContainer, 17);
				upgradeImagecontainer1.setNinePatchCornerPngBox( pngBoxrecommanded );
				
				Util.findControl(upgradeinfoContainer, 21).setSelectable(false);
				Util.findControl(upgradeinfoContainer, 21).setVisible( false );
				Util.findControl(upgradeinfoContainer, 35).setVisible( true );

				Util.findControl(upgradeinfoContainer, 35).setSkipParentWrapSizeCalc( false );

				Util.findControl(upgradeinfoContainer, 20).setVisible( true );
				Util.findControl(upgradeinfoContainer, 20).setSelectable( true );
				Util.findControl(upgradeinfoContainer, 20).setSkipParentWrapSizeCalc( false );
				
				( (TextControl) Util.findControl(upgradeinfoContainer, 20)).setText(LocalizedText.getGameLaguageText(87));
			}
			else {
				// Non-recommended state: the reverse of the recommended branch, so nothing from an
				// earlier open carries over.
				Container upgradeImagecontainer1 = (Container) Util.findControl(upgradeinfoContainer, 17);
				upgradeImagecontainer1.setNinePatchCornerPngBox( pngBox);
				
				Util.findControl(upgradeinfoContainer, 21).setSelectable(true);
				Util.findControl(upgradeinfoContainer, 21).setVisible( true );
				
				Util.findControl(upgradeinfoContainer, 35).setVisible( false );
				Util.findControl(upgradeinfoContainer, 35).setSkipParentWrapSizeCalc( true );

				Util.findControl(upgradeinfoContainer, 20).setVisible( false );
				Util.findControl(upgradeinfoContainer, 20).setSelectable( false );
				Util.findControl(upgradeinfoContainer, 20).setSkipParentWrapSizeCalc( true );
			}
		}
		// Runs after every branch above, so it has the final say on whether 21 is selectable.
		// During the help steps 22, 42, 34 and 48 it is disabled. Otherwise it is made selectable,
		// while its visibility is left as set above.
		if (isShowHelp() && (HotelIntroductionMenu.getInstance().getIndexID() == 22 || HotelIntroductionMenu.getInstance().getIndexID() == 42 || HotelIntroductionMenu.getInstance().getIndexID() == 34 || HotelIntroductionMenu.getInstance().getIndexID() == 48)) {
			Util.findControl(upgradeinfoContainer, 21).setSelectable(false);
		 
		}
		else
			Util.findControl(upgradeinfoContainer, 21).setSelectable(true);
	
		// With no selection background, only the green selected border below marks focus on 38 and
		// 20.
		Util.findControl(upgradeinfoContainer, 38).setSelectionBgImage( null );
		
		Util.findControl(upgradeinfoContainer, 20).setSelectionBgImage( null );
		
		
		Util.findControl(upgradeinfoContainer, 38).setSelectionBorderImage( Constants.GREEN_BUTTON_IMG_SEL.getImage() );
		Util.findControl(upgradeinfoContainer, 20).setSelectionBorderImage( Constants.GREEN_BUTTON_IMG_SEL.getImage() ); 
		
		// Must come last. Visibility, wrap-size skipping and anchors all changed above, and the
		// layout is only recomputed here.
		Util.reallignContainer( upgradeinfoContainer );
	}
	
	
}
