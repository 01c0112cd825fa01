package com.garlevel.resorttycoon;
import android.graphics.ColorFilter;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.resorttycoon.powerups.PowerUpsManager;
import com.garlevel.resorttycoon.taskfactory.TaskGeneration;
import com.garlevel.resorttycoon.utility.CustomerAngryListener;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.ElevatorWatingCustomer;
import com.garlevel.resorttycoon.view.Elevator;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.Lobby;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.rooms.CottageManager;

/**
 * Game engine state; also listens for angry customers. Game resources are released in steps
 * through unLoadResoureces.
 */
public class ResortTycoonEngine implements CustomerAngryListener{

	public static ColorFilter[] colorFilterWithGreyAlphaTint;
	
	public static ColorFilter[] colorFilterWithRedAlphaTint;

	private ScrollableContainer 			pauseContainer;
	private static boolean bonusLevelStart = false;
	 
	public 	 static Lobby lobby = new Lobby();
	private 	  EffectGroup winPowerups = new EffectGroup();
	
	// Step of the staged unload; one step runs per call.
	private  static int gameloadCounter = 0;
	
	private GTantra smily= new GTantra();
	/**
	 * Releases one batch per call, so a caller keeps calling until step 20 ends the sequence; a
	 * full unload takes 21 calls.
	 */
	public void unLoadResoureces() {
		switch (gameloadCounter) {
		case 0:
			Constants.KITCHEN_AD.clear();
			 Constants.RESTAURANT_AD.clear();
			 Constants.MANCALA_AD.clear();
			 Constants.VIP_CAR_IMG.clear();
			 Constants.CIRCULER_BUILD_ICON.clear();
			 Constants.G_PLAY_SERVICES_ICON_BLUE_WITH_REWARD_WIN_SCR.clear();
			 Constants.G_PLAY_SERVICES_ICON_BLUE_D_WIN_SCR.clear();
			 Constants.GAME_GRAPH_ICON.clear();
			 
			// Uses the grey array's length for both arrays, so the red array must be at least as
			// long. This loop must run before the red array reference is set to null below.
			for (int count = 0; count < colorFilterWithGreyAlphaTint.length; count++) {
				colorFilterWithGreyAlphaTint[count] = null;
				colorFilterWithRedAlphaTint[count] = null;
			}
			 
			bonusLevelStart = false;
			// The elevator and its waiting customers are reset only when the restaurant ID is
			// neither 2 nor 3.
			if(ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3){
			}else{
				Elevator.getInstance().resetElevator();
				ElevatorWatingCustomer.getInstance().unload();
			}
			CottageManager.getInstance().reset();

			
			colorFilterWithRedAlphaTint = null;
			winPowerups = null;
			smily.unload();
			Constants.HOME_ICON.clear();

			CustomerGenerateion.getInstance().unload();
			PowerUpsManager.getInstance().reset();
			
			gameloadCounter++;
			break;
		case 1:
			Constants.POWER_SPEED_UP_CUSTOMER.clear();
			Constants.POWER_2X_PROFIT_CUSTOMER.clear();
			Constants.POWER_BAR.clear();
			Constants.POWER_BAR_GREYD.clear();
			Constants.POWER_BAR_GREEN.clear();
			Constants.POWER_EFFECT.clear();
			Constants.SPEED_BOOST_PROGRESSBAR.clear();
			Constants.POWERUP_PROGRESSBAR_GREY.clear();
			Constants.POWERUP_PROGRESSBAR_BLUE.clear();
			Constants.CUST_SPEEDUP_POWER_COLLATIBLE.clear();
			Constants.POWERUP_PROGRESSBAR_ORANGE.clear();
			Constants.POWER_ICON.clear();
			HotelReception.getInstance().unload();
			gameloadCounter++;
			break;
		case 2:
			Constants.STAR_BLACK_IMG.clear();
			Constants.STAR_IMG.clear();
			Constants.SHOP_CLOSED_ICON.clear();
			Constants.SMILY_HAPPY.clear();
			Constants.SMILY_NORMAL.clear();
			Constants.SMILY_SAD.clear();
			Constants.DUSTBIN_IMG.clear();
			Constants.GARBAGE_BAG.clear();
			Constants.LUGGAGE_ICON.clear();
			Hud.getInstance().unload();
			gameloadCounter++;
			break;
		case 3:
			Constants.LUGGAGE_BORDER_ICON.clear();
			Constants.ROOM_AVAILBLE_ICON.clear();
			Constants.ROOM_OCCUPY_ICON.clear();
			Constants.ROOM_KEY_DEMAND_ICON.clear();
			Constants.ROOM_CLEAN_DEMAND_ICON.clear();
			Constants.COIN_COLLECTION_DEMAND_ICON.clear();
			gameloadCounter++;
			break;
		case 4:
			lobby.unload();
			TaskGeneration.getInstance().unload();
			Constants.PAUSE_BUTTON.clear();
			Constants.COSTUME_ORDER_ICON.clear();
			Constants.SALAD_ORDER_ICON.clear();
			Constants.COSTUME_ORDER_ICON_FOR_TROLY.clear();
			gameloadCounter++;
			break;
		case 5:
			Constants.SANDWICH_ORDER_ICON.clear();
			Constants.MAGZINE_ORDER_ICON.clear();
			// Which order icons are cleared depends on the restaurant ID; any ID other than 0 to 3
			// clears none of them here.
			if(ResortTycoonCanvas.getRestaurantID() == 0){
				Constants.NEWSPAPER_ORDER_ICON.clear();
				Constants.COLD_DRINKS_ORDER_ICON.clear();
			}else if(ResortTycoonCanvas.getRestaurantID() == 1){
				Constants.COLD_DRINKS_ORDER_ICON.clear();
				Constants.DIRTY_LAUNDRY_ORDER_ICON.clear();
				Constants.LAUNDRY_ORDER_ICON.clear();
				Constants.LAUNDRY_COMPLETED_ORDER_ICON.clear();
			}else if(ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3 ){
				Constants.NEWSPAPER_ORDER_ICON.clear();
			}
			gameloadCounter++;
			break;
		case 6:
			Constants.ORDER_ICON_0.clear();
			Constants.ORDER_ICON_1.clear();
			Constants.ORDER_ICON_2.clear();
			Constants.TROLLY_VIEW_1_ICON.clear();
			Constants.TROLLY_VIEW_2_ICON.clear();
			gameloadCounter++;
			break;
		case 7:
			pauseContainer.cleanup();
			gameloadCounter++;
			break;
		// Steps 8 to 19 only advance the counter, adding calls before the final step.
		case 8:
			gameloadCounter++;
			break;
		case 9:

			gameloadCounter++;
			break;
		case 10:
		
			gameloadCounter++;
			break;
		case 11:
			
			gameloadCounter++;
			break;			
		case 12:
			
			gameloadCounter++;
			break;
		case 13:
			
			gameloadCounter++;
			break;
		case 14:
		
			gameloadCounter++;
			break;
		case 15:
		
			gameloadCounter++;
			break;
		case 16:
			
			gameloadCounter++;
			break;
		case 17:
			
			gameloadCounter++;
			break;
		case 18:
			
			gameloadCounter++;
			break;
		case 19:
			
			gameloadCounter++;
			break;
		
		// Rewinds the counter so the next unload starts again at step 0, marks in-game resources
		// as not loaded and sets the engine state to -1.
		case 20:
			gameloadCounter = 0;
			ResortTycoonCanvas.isIngameResourcesLoaded = false;
			ResortTycoonEngine.setEngineState(-1);
			break;
		// A counter outside 0 to 20 is left unchanged, so every later call does nothing.
		default:
			break;
		}
	}

	
}
