package com.garlevel.resorttycoon;
import com.garlevel.gtantra.GTantra;
import com.garlevel.resorttycoon.menus.CountryAvtarShop;
import com.garlevel.resorttycoon.menus.inapppurchase.IAPConstants;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.DinerSerialize;
import com.garlevel.resorttycoon.utility.HotelMath;
import com.garlevel.resorttycoon.utility.RecommandtionUtility;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.util.GameCanvas;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Serilize;
import com.garlevel.util.Util;
import com.server.ServerConstant;
import java.io.ByteArrayInputStream;
import java.util.Vector;

public class ResortTycoonCanvas extends GameCanvas implements Runnable {
	
	private GTantra fingureIndication = new GTantra();
	private GTantra sheffTantra = new GTantra();
	
	public static ShopSerialize getcurrentRestorant() {
		return ResortTycoonCanvas.currentShop;
	}
	
     public static Vector restaurantVector = new Vector();
	
	  public static String restaurants_Data = "restorant_Ingame_data";
	
	private static int currenXp=0 ;

	private static String minusProfitString = "minusProfitString" ;
	
	private static boolean checkForMinusProfit ;
	private static ShopSerialize currentShop;
	
	private static int shopDay1,shopDay2;
	
	private static int totalCustomerServed = 0;
	
	private static boolean is_3rd_resortLoad = false;
	private static String _3rdResort = "RioResortLoadedFirstTime";
	private static boolean is_4th_resortLoad = false;
	private static String _4thResort = "EgyptResortLoadedFirstTime1";
	
	private static String xpString = "TotalXpForOldUser";
	private static String xpLevelString = "TotalXpLevelForOldUser";
	private static String xpSlabString = "xpSlabForOldUser";
	private static String oldUserString = "PriceSettingForOldUser";
	public static String isTutHelpShown = "isTutHelpShownUser";
	
	private static boolean isOldUser = false;
	private static boolean isOldUserCompleteLevel_7 = false;
	private static String isOldUserCompleteLevel_7_String = "isOldUserComplete_7th";
	private static String totalCustString = "TotalCustomer";
	private static String TROLLEY_UPGRADE_STR = "trolleyUpgrade";
	
	/**
	 * Restores every saved setting at start-up; most flags default to false or 0 when their key is
	 * absent.
	 */
	public static void loadRms() {

		if (GlobalStorage.getInstance().getValue(_4thResort) != null) {
			is_4th_resortLoad = ((Boolean) GlobalStorage.getInstance().getValue(
					_4thResort)).booleanValue();
		} else {
			is_4th_resortLoad = false;
		}

		if (GlobalStorage.getInstance().getValue(_3rdResort) != null) {
			is_3rd_resortLoad = ((Boolean) GlobalStorage.getInstance().getValue(
					_3rdResort)).booleanValue();
		} else {
			is_3rd_resortLoad = false;
		}

		if (GlobalStorage.getInstance().getValue(oldUserString) != null) {
			isOldUser = ((Boolean) GlobalStorage.getInstance().getValue(
					oldUserString)).booleanValue();
		} else {
			isOldUser = false;
		}
		
		
		// The blob is read in a fixed order (shop vector, a 4-byte unlocked-shop index, then
		// recommendation data), so it must match the order in which it was written.
		byte[] bytes = Util.getRmsData(restaurants_Data);
		if (bytes != null) {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            try {
                    restaurantVector = (Vector) Serilize.deserialize(byteArrayInputStream, DinerSerialize.getInstance());
                    int index = com.garlevel.miniframework.Util.readInt(byteArrayInputStream, 4);
                    Map.setCurrentUnlockedShopIndex(index);

                    RecommandtionUtility.getInstance().loadRms(byteArrayInputStream);

                    byteArrayInputStream.close();
                    setRestaurantID(Map.getCurrentUnlockedShopIndex());
            } catch (Exception e) {
                    e.printStackTrace();
            }

            if (GlobalStorage.getInstance().getValue(minusProfitString) != null) {
    			checkForMinusProfit = ((Boolean) GlobalStorage.getInstance().getValue(
    					minusProfitString)).booleanValue();
    		} else {
    			checkForMinusProfit = false;
    		}

            try {
            	// raise any sell price that is below its purchase cost
            	if(!checkForMinusProfit){
            		for(int i = 0; i < restaurantVector.size(); i++){
            			ShopSerialize shope = (ShopSerialize) restaurantVector.elementAt(i);
    					
    					for(int j=0; j< shope.getStockCurrentSellsPrice().length; j++){
    						if(shope.getStockCurrentSellsPrice()[j] < HotelMath.getInstance().getITEMS_PURCAHSE_COST()[i][j]){
    							shope.getStockCurrentSellsPrice()[j]=HotelMath
               							 .getInstance().getITEMS_PURCAHSE_COST()[i][j];
    						}
    					}
            		}
            			
            		checkForMinusProfit = true;
            	}
            	
            	// The first load that finds saved data but no KS_OLD_USER key turns the starter
            	// pack off once; fresh installs set the key below and keep it.
            	if(GlobalStorage.getInstance().getValue("KS_OLD_USER") == null){
            		ResortTycoonActivity.getInstance().disbleStarterpack();
            		GlobalStorage.getInstance().addValue("KS_OLD_USER", true);
            	}
            	
            	} catch (Exception e) {
            		e.printStackTrace();
            	}
            
    } else {
           GlobalStorage.getInstance().addValue("KS_OLD_USER", true);
           
            ShopSerialize.resetToDefault();
            
            if (!restaurantVector.isEmpty())
                    restaurantVector.removeAllElements();

            restaurantVector.addElement(new ShopSerialize(0, false));

            int i = 0;
            int n=3;
            for (i = 0; i < n; i++) {
                    restaurantVector.addElement(new ShopSerialize(i+1, true));
            }
            Map.setCurrentUnlockedShopIndex(0);
            RecommandtionUtility.getInstance().reset();
            for(i=0; i < restaurantVector.size(); i++)
            {
                    ShopSerialize shop = (ShopSerialize) restaurantVector.elementAt(i);
                    shop.resetShop();
            }

            setRestaurantID(Map.getCurrentUnlockedShopIndex());
            isOldUser = true;
            GlobalStorage.getInstance().addValue(oldUserString, isOldUser);
    }
	
		
		if(GlobalStorage.getInstance().getValue(TROLLEY_UPGRADE_STR)  == null)
		{
			setTrolleyUpgrade(0);
		}
		else
		{
			setTrolleyUpgrade(((Integer)GlobalStorage.getInstance().getValue(TROLLEY_UPGRADE_STR)).intValue());	
		}
		
		// Needs at least one shop in restaurantVector; a player already past day 1 of the first
		// shop gets the tutorial help marked as shown.
		if(GlobalStorage.getInstance().getValue(ResortTycoonCanvas.isTutHelpShown)  != null)
		{
			CustomerGenerateion.isTutorialHelpShown = ((Boolean)GlobalStorage.getInstance().getValue(ResortTycoonCanvas.isTutHelpShown)).booleanValue();	
		}
		else
		{
			if(((ShopSerialize)ResortTycoonCanvas.restaurantVector.elementAt(0)).getCuranetDay()>1){ 
				CustomerGenerateion.isTutorialHelpShown = true;
				GlobalStorage.getInstance().addValue(ResortTycoonCanvas.isTutHelpShown, CustomerGenerateion.isTutorialHelpShown);
			}
		}
		
		if(restaurantVector.size()>=2){
			shopDay1 = ((ShopSerialize)ResortTycoonCanvas.restaurantVector.elementAt(0)).getCuranetDay();
			shopDay2 = ((ShopSerialize)ResortTycoonCanvas.restaurantVector.elementAt(1)).getCuranetDay();
		}
		
		TutorialHelp.loadHelpIndex();
		
		
		// Decided only once and then stored: true only if help 50 had not been shown at that first
		// check.
		if(GlobalStorage.getInstance().getValue(isOldUserCompleteLevel_7_String)  != null)
		{
			isOldUserCompleteLevel_7 = ((Boolean)GlobalStorage.getInstance().getValue(isOldUserCompleteLevel_7_String)).booleanValue();	
		}
		else
		{
			if(TutorialHelp.isHelpShown(50))
			{
				isOldUserCompleteLevel_7 = false;
				GlobalStorage.getInstance().addValue(isOldUserCompleteLevel_7_String, isOldUserCompleteLevel_7);
			}
			else
			{
				isOldUserCompleteLevel_7 = true;
				GlobalStorage.getInstance().addValue(isOldUserCompleteLevel_7_String, isOldUserCompleteLevel_7);
			}
		}	
		
		
		
		if(GlobalStorage.getInstance().getValue(totalCustString) != null)
		{
			totalCustomerServed = ((Integer)GlobalStorage.getInstance().getValue(totalCustString)).intValue();
		}else{
			totalCustomerServed = 0;
		}
		
		if(GlobalStorage.getInstance().getValue(xpString) != null)
		{
			currenXp = ((Integer)GlobalStorage.getInstance().getValue(xpString)).intValue();
		}else{
			currenXp = 0;
		}
		
		if(GlobalStorage.getInstance().getValue(xpSlabString) != null)
		{
			Constants.XP_LEVEL_SLAB = ((Integer)GlobalStorage.getInstance().getValue(xpSlabString)).intValue();
			ServerConstant.USER_PROFILE.setXP_LEVEL_SLAB(Constants.XP_LEVEL_SLAB+"");
		}else{
			// With no stored slab, 500 is used locally and sent to the user profile as text.
			Constants.XP_LEVEL_SLAB = 500;
			ServerConstant.USER_PROFILE.setXP_LEVEL_SLAB("500");
		}
		
		CountryAvtarShop.getInstance().loadRms();
		System.out.println("wallet 3: " +  ShopSerialize.getShopGems());
		System.out.println("wallet 4: " + ShopSerialize.getTOTAL_GEMS());
		
		ResortTycoonEngine.loadRMs();
		IAPConstants.loadRms();
		Map.getInstance().loadEnergyCount();
		
		
	}
	
	/**
	 * Keeps the previous day values when fewer than two shops exist.
	 */
	public void setFlurryCurrentDayVariable(){
		if(restaurantVector.size()>=2){
			shopDay1 = ((ShopSerialize)ResortTycoonCanvas.restaurantVector.elementAt(0)).getCuranetDay();
			shopDay2 = ((ShopSerialize)ResortTycoonCanvas.restaurantVector.elementAt(1)).getCuranetDay();
		}
	
	}
	
  /**
   * Stored XP and level are used as they are; the level is rebuilt from the shops only when no
   * stored level exists.
   */
  public static void loadTotalXPAtNoDataOnServer(){
	  if(GlobalStorage.getInstance().getValue(xpString)!= null)
	  	{
	  		setCurrenXp(((Integer)GlobalStorage.getInstance().getValue(xpString)));
	  	}
	  
	  if(GlobalStorage.getInstance().getValue(xpLevelString)!= null)
	  	{
	  		setTotalXpLevel(((Integer)GlobalStorage.getInstance().getValue(xpLevelString)));
	  	}
		else{
			ServerConstant.USER_PROFILE.setXpLevel("0");
			
			final int NUMBER_OF_SLAB = 7;
			
			int [] slabValueBasedOnLevel = new int[NUMBER_OF_SLAB]; 
			int [] slabValueBasedXP = new int[NUMBER_OF_SLAB];
			int [] levelForSlab = new int[NUMBER_OF_SLAB];
			int xpForHolePlayer = 0;
			int levelForHolePlayer = 0;
			
			slabValueBasedOnLevel[0] = 12500;
			slabValueBasedOnLevel[1] = 5500;
			slabValueBasedOnLevel[2] = 6000;
			slabValueBasedOnLevel[3] = 6500;
			slabValueBasedOnLevel[4] = 7500;
			slabValueBasedOnLevel[5] = 8500;
			slabValueBasedOnLevel[6] = 9500;
			
			slabValueBasedXP[0] = 500;
			slabValueBasedXP[1] = 550;
			slabValueBasedXP[2] = 600;
			slabValueBasedXP[3] = 650;
			slabValueBasedXP[4] = 750;
			slabValueBasedXP[5] = 850;
			slabValueBasedXP[6] = 950;
			
			levelForSlab[0] = 25;
			levelForSlab[1] = 35;
			levelForSlab[2] = 45;
			levelForSlab[3] = 55;
			levelForSlab[4] = 65;
			levelForSlab[5] = 75;
			levelForSlab[6] = 85;
			
			int slabValue=0;
			
			ShopSerialize shopSerialize;
			
			// Only shops that are not for sale count toward the summed level and XP.
			for (int i = 0; i < ResortTycoonCanvas.restaurantVector.size(); i++) {
				shopSerialize = (ShopSerialize) ResortTycoonCanvas.restaurantVector.elementAt(i);
				if(!shopSerialize.isIsForSale()){
				levelForHolePlayer+=shopSerialize.getcurrentResortXPLevel();
				xpForHolePlayer+=shopSerialize.getTotalXP();
				}
			}
			
			

			// Each level counts as 500 XP, so level 10 plus 300 XP gives 5300.
			xpForHolePlayer += (levelForHolePlayer*500);
			
			
			if(xpForHolePlayer ==0){
				setCurrenXp(0);
				setTotalXpLevel(1);
				
			}else{
				// below level 25: take the highest resort level and its XP
				if(levelForHolePlayer<25){
								
				int level =((ShopSerialize)restaurantVector.elementAt(0)).getcurrentResortXPLevel();
				int xp = ((ShopSerialize)restaurantVector.elementAt(0)).getTotalXP();
				for(int i=1; i < restaurantVector.size(); i++)
				{
					if(((ShopSerialize)restaurantVector.elementAt(i)).getcurrentResortXPLevel() > level){
						level =((ShopSerialize)restaurantVector.elementAt(i)).getcurrentResortXPLevel();
						xp = ((ShopSerialize)restaurantVector.elementAt(i)).getTotalXP();
					}
				}
				setCurrenXp(xp);
				setTotalXpLevel(level);
				
				
				
				return;
				
				}
				// level 25 or more: work out the level from the XP slabs
				
				int reminder=0;
				// Slab i is subtracted only while the XP is strictly greater, so an amount equal
				// to a slab stays in it. Example: 20000 drops 12500 and then 5500, leaving 2000
				// with slabValue 1.
				for (int i = 0; i < NUMBER_OF_SLAB; i++) {
					
					if(xpForHolePlayer > slabValueBasedOnLevel[i]){
						xpForHolePlayer-=slabValueBasedOnLevel[i];		
						slabValue=i;
					}else{
						break;
					}
					
				}
			
				
				
				   // Continuing the example: 2000 / 550 = 3, remainder 350, plus 35 gives level 38
				   // with 350 XP. At 12500 or less, slabValue stays 0, the rate is 500 and the
				   // base is 25. Past the last slab, the rate stays 950 with no cap.
				   levelForHolePlayer = xpForHolePlayer / slabValueBasedXP[slabValue];
				   reminder = xpForHolePlayer % slabValueBasedXP[slabValue];
				   levelForHolePlayer += levelForSlab[slabValue];
				   
				   int level =((ShopSerialize)restaurantVector.elementAt(0)).getcurrentResortXPLevel();
					int xp = ((ShopSerialize)restaurantVector.elementAt(0)).getTotalXP();
					for(int i=1; i < restaurantVector.size(); i++)
					{
						if(((ShopSerialize)restaurantVector.elementAt(i)).getcurrentResortXPLevel() > level){
							level =((ShopSerialize)restaurantVector.elementAt(i)).getcurrentResortXPLevel();
							xp = ((ShopSerialize)restaurantVector.elementAt(i)).getTotalXP();
						}
					}
				   // The computed level never comes out below the highest single shop level; in
				   // that case that shop's level and XP are used.
				   if(levelForHolePlayer < level){
					   setCurrenXp(xp);
					   setTotalXpLevel(level);
				   }else{
					   setCurrenXp(reminder);
					   setTotalXpLevel(levelForHolePlayer);
				   }

			}
			
			
		}	
  }
	
	public GTantra getFingureIndicationGT() {
		return fingureIndication;
	}
	
	public GTantra getSheffTantra() {
		return sheffTantra;
	}

	public void setSheffTantra(GTantra sheffTantra) {
		this.sheffTantra = sheffTantra;
	}

}
