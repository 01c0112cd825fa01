package com.garlevel.resorttycoon.menus;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.customisedMenu.quest.QuestSystemCustomCtrl;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.view.HotelDecoratives;
import com.garlevel.resorttycoon.view.HotelReception;

/**
 * Applies one decoration upgrade for the current restaurant and reports its price and XP to
 * DecorationShopMenu.
 */
public class UpgradeInfoPopup {

	/**
	 * Static, so one quest is shared by every instance; it is only notified when it is not null.
	 */
	private static QuestSystemCustomCtrl currentQuest;
	/**
	 * One-shot flag: while true, the next upgrade skips setPrice, and the upgrade branch then
	 * clears it. If the item is already at its top level, no branch runs and the flag stays set
	 * for the next call.
	 */
	boolean isFreeCoins =false;
	/**
	 * Upgrades decoration id by one level, if it is below its top level. The level is changed in
	 * place in the array from getDecorativeCurrentUpgradeNO(), indexed by id.
	 */
	public void setHotelObject( int id) {
		
		// This runs before the level check, so the quest is completed even when nothing gets
		// upgraded.
		if (currentQuest != null) {
			currentQuest.setQuestCompleted();
		}
		// The effect is set for every id, including ids with no case below and items already at
		// their top level.
		HotelDecoratives.getInstance().setEffect(id);
	
		// Ids with no case here (1, negatives, above 11) get only the quest and effect steps
		// above.
		switch (id) {

		case 0:
			// A level of -1 means not yet bought. Valid levels run up to max - 1. With max 4, the
			// levels go -1, 0, 1, 2, 3, and a call at level 3 changes nothing.
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				// First purchase: the level goes from -1 to 0 and row 0 of the price and XP tables
				// is used.
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					// Set before the reads below, but those reads use a fixed row 0, so they do
					// not depend on this order.
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					// When isFreeCoins is set, only the price is skipped; XP is still reported.
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					// Cleared right after use so a free upgrade applies to this one call only.
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					// The price and XP rows are read at the current level, before the increment
					// below. At level 2 they use row 2, and the level then becomes 3.
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]],id);
						
					// Must stay after the reads above; moving it earlier would shift them to the
					// next row.
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
	
				}
				
			}
			break;
		// Same steps as case 0, except that an owned item reads its price and XP one row past its
		// current level.
		case 2:
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					// At level 1 this reads row 2, then the level becomes 2. Since the level is
					// below max - 1, the row read is at most max - 1.
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]+1][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]+1][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]+1],id);
						
					// Must stay after the +1 reads, or they would move two rows ahead.
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
	
				}
				
			}
			break;
			
		// Same row rule as case 2, plus a reception counter update.
		case 3:
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					// Reads one row past the current level, as in case 2.
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]+1][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]+1][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]+1],id);
						
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
	
				}
			}
			// Outside the level check, so the counter is updated even when no upgrade took place.
			HotelReception.getInstance().setCounter();
		

			break;
		// Cases 4 to 8, 10 and 11 follow case 0 exactly: the current-level row is read, then the
		// level is incremented.
		case 4:
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					// Reads the row at the current level, before the increment, as in case 0.
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]],id);
						
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
				}
			}

			break;
		case 5:
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]],id);
						
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
				}
			}
			
			break;
		case 6:
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]],id);
						
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
				}
			}

			break;
		case 7:
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]],id);
						
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
				}
			}

			break;
		case 8:
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]],id);
						
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
				}
			}

			break;
		// Same row rule as case 2: an owned item reads one row past its current level.
		case 9:
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					// At level 0 this reads row 1, then the level becomes 1.
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]+1][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]+1][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]+1],id);
						
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
				}
			}

			break;
		case 10:
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]],id);
						
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
				}
			}

			break;
		case 11:
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]],id);
						
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
				}
			}
		
			break;

		// Unknown ids fall through with no upgrade, leaving isFreeCoins unchanged.
		default:
			break;
		}
	}



}
