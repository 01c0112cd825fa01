package com.garlevel.resorttycoon;

import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.QuestSystemClass;
import com.garlevel.resorttycoon.taskfactory.Task;
import com.garlevel.resorttycoon.utility.CustomerAngryListener;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.CustomerLuggage;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.Lobby;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.resorttycoon.view.stands.WashingMachineCompletedTask;

import java.util.Vector;

/**
 * Tutorial help placement and end-of-day saving. The bonus and day-over flags and the lobby are
 * static, so they are shared by every engine instance.
 */
public class ResortTycoonEngine implements CustomerAngryListener {

	private static boolean bonusLevelStart = false;
	private static boolean isDayOver = false;
	public static Lobby lobby = new Lobby();

	private float todaysProfit = 0;
	/**
	 * Set up the help arrow as per the customer's current task.
	 */
	boolean isHandle = false;
    public void setForceHelp(int taskType , Task task , Customer customer, boolean isDuckNUgget) {
    	
    	//Outside the tutorial days help is only forced when explicitly requested
    	if(!isDuckNUgget && ((ResortTycoonCanvas.getRestaurantID() == 0 && (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 1 || ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() > 6)|| (ResortTycoonCanvas.getRestaurantID() == 1 && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() > 2)) || ResortTycoonCanvas.getRestaurantID() == 2 ||ResortTycoonCanvas.getRestaurantID() == 3)){
		// Help continues only when isDuckNUgget is set, for restaurant 0 on day 0 or days 2 to 6,
		// or for restaurant 1 on days up to 2. Restaurants 2 and 3 always return here unless
		// isDuckNUgget is set.
		return;
    	}
    	// isHandle records whether a task branch below has taken charge of the arrow. When it
    	// stays false, the fallback after the switch places the arrow at the reception, the
    	// cottage or the customer instead.
    	isHandle = false;
		
    	if(task != null)	{
    		switch (task.getTaskType()) {
    		case 0:
				
    			TrollyItems items = new TrollyItems(8, -1, null);
				// The stand is pointed at only while the trolley does not yet hold the item, the
				// engine is in state 0 and the stand has no pending clicks. If clicks are pending,
				// isHandle is set without a new arrow, so the fallback leaves the arrow where it
				// is.
				if(!Trolley.getInstance().isTrollyContainsObject(items)){
					
					// The sandwich arrow is also held back until help 21 has been shown.
					if(TutorialHelp.isHelpShown(21)){
						
						if(getEngineState() == 0 && Kitchen.getInstance().getSandwichStand().getMyClick().isEmpty()) {
							isHandle = true;
							HotelIntroductionMenu.getInstance().reinit();
							HotelIntroductionMenu.getInstance().setForceHelp(true);
							// The arrow sits a quarter of the width in and half the height down.
							// For example, a stand at x 100 with width 80 gets x 120.
							HotelIntroductionMenu.getInstance().initArrow(Kitchen.getInstance().getSandwichStand().getX() + (Kitchen.getInstance().getSandwichStand().getWidth() >> 2),
									Kitchen.getInstance().getSandwichStand().getY() + (Kitchen.getInstance().getSandwichStand().getHeight() >> 1), Kitchen.getInstance().getSandwichStand(), false, -1, customer);
							
						}else if(HotelIntroductionMenu.getInstance().getIndexID() == -1 && getEngineState() == 5 && HotelIntroductionMenu.getInstance().getIndexID() == 11){
							HotelIntroductionMenu.getInstance().reinit();
							isHandle = true;
							HotelIntroductionMenu.getInstance().setForceHelp(true);
						}
						else if(!Kitchen.getInstance().getSandwichStand().getMyClick().isEmpty()){
							isHandle = true;
						}
					}
				}
				break;
				case 1:
				
				items = new TrollyItems(6, -1, null);
				
				if(!Trolley.getInstance().isTrollyContainsObject(items)){
					
					if(getEngineState() == 0 && Kitchen.getInstance().getGreenSaladStand().getMyClick().isEmpty()) {
						isHandle = true;
						HotelIntroductionMenu.getInstance().reinit();
						HotelIntroductionMenu.getInstance().setForceHelp(true);
						HotelIntroductionMenu.getInstance().initArrow(Kitchen.getInstance().getGreenSaladStand().getX() + (Kitchen.getInstance().getGreenSaladStand().getWidth() >> 2),
								Kitchen.getInstance().getGreenSaladStand().getY() + (Kitchen.getInstance().getGreenSaladStand().getHeight() >> 1), Kitchen.getInstance().getGreenSaladStand(), false, -1, customer);
						
					}
					else if(!Kitchen.getInstance().getGreenSaladStand().getMyClick().isEmpty()){
						isHandle = true;
					}
				}
				break;
				case 2:
				
				items = new TrollyItems(4, -1, null);
				
				if(!Trolley.getInstance().isTrollyContainsObject(items)){
					
					if(getEngineState() == 0 && ColdDrinkORSoftieStand.getInstance().getMyClick().isEmpty()) {
						isHandle = true;
						HotelIntroductionMenu.getInstance().reinit();
						HotelIntroductionMenu.getInstance().setForceHelp(true);
						// This arrow is offset by twice the padding on both axes rather than by
						// the stand's size.
						HotelIntroductionMenu.getInstance().initArrow(ColdDrinkORSoftieStand.getInstance().getX() + (Constants.PADDING << 1),
								ColdDrinkORSoftieStand.getInstance().getY() + (Constants.PADDING << 1), ColdDrinkORSoftieStand.getInstance(), false, -1, customer);
						
					}
					else if(!ColdDrinkORSoftieStand.getInstance().getMyClick().isEmpty()){
						isHandle = true;
					}
				}
				break;
				case 3:
				
				items = new TrollyItems(10, -1, null);
				
				if(!Trolley.getInstance().isTrollyContainsObject(items)){
					
					if(getEngineState() == 0 && MagzineStand.getInstance().getMyClick().isEmpty()) {
						isHandle = true;
						HotelIntroductionMenu.getInstance().reinit();
						HotelIntroductionMenu.getInstance().setForceHelp(true);
						HotelIntroductionMenu.getInstance().initArrow(MagzineStand.getInstance().getX() + (MagzineStand.getInstance().getWidth() >> 2),
								MagzineStand.getInstance().getY() + (MagzineStand.getInstance().getHeight() >> 2), MagzineStand.getInstance(), false, -1, customer);
						
					}
					else if(!MagzineStand.getInstance().getMyClick().isEmpty()){
						isHandle = true;
					}
				}
				break;
				case 4:
				
				items = new TrollyItems(12, -1, null);
				
				if(!Trolley.getInstance().isTrollyContainsObject(items)){
					
					if(getEngineState() == 0 && SwimmingCostumeStand.getInstance().getMyClick().isEmpty()) {
						isHandle = true;
						HotelIntroductionMenu.getInstance().reinit();
						HotelIntroductionMenu.getInstance().setForceHelp(true);
						HotelIntroductionMenu.getInstance().initArrow(SwimmingCostumeStand.getInstance().getX() + (SwimmingCostumeStand.getInstance().getWidth() >> 2),
								SwimmingCostumeStand.getInstance().getY() + (SwimmingCostumeStand.getInstance().getHeight() >> 2), SwimmingCostumeStand.getInstance(), false, -1, customer);
						
					}
					else if(!SwimmingCostumeStand.getInstance().getMyClick().isEmpty()){
						isHandle = true;
					}
				}
				
				break;
				case 5:
					
					items = new TrollyItems(13, -1, null);
					
					if(!Trolley.getInstance().isTrollyContainsObject(items)){
						
						if(getEngineState() == 0 && MocktailCounter.getInstance().getMyClick().isEmpty()) {
							isHandle = true;
							HotelIntroductionMenu.getInstance().reinit();
							HotelIntroductionMenu.getInstance().setForceHelp(true);
							HotelIntroductionMenu.getInstance().initArrow(MocktailCounter.getInstance().getX() + (MocktailCounter.getInstance().getWidth() >> 2),
									MocktailCounter.getInstance().getY(), MocktailCounter.getInstance(), false, -1, customer);
							
						}
						else if(!MocktailCounter.getInstance().getMyClick().isEmpty()){
							isHandle = true;
						}
					}
					
					break;
				case 6:
					
					//Restaurants 0, 2 and 3 use this task for the newspaper stand, the others for the washing machine
					if(ResortTycoonCanvas.getRestaurantID() == 0 ||ResortTycoonCanvas.getRestaurantID() == 2 ||ResortTycoonCanvas.getRestaurantID() == 3 ){
						
						items = new TrollyItems(9, -1, null);
						if(!Trolley.getInstance().isTrollyContainsObject(items)&& TutorialHelp.isHelpShown(11)){
							
							if(getEngineState() == 0 && NewsPaperStand.getInstance().getMyClick().isEmpty()) {
								isHandle = true;
								HotelIntroductionMenu.getInstance().reinit();
								HotelIntroductionMenu.getInstance().setForceHelp(true);
								HotelIntroductionMenu.getInstance().initArrow(NewsPaperStand.getInstance().getX() + (NewsPaperStand.getInstance().getWidth() >> 2),
										NewsPaperStand.getInstance().getY() + (Constants.PADDING << 1), NewsPaperStand.getInstance(), false, -1, customer);
								
							}else if(getEngineState() == 5 && HotelIntroductionMenu.getInstance().getIndexID() == 11){
								isHandle = true;
								HotelIntroductionMenu.getInstance().reinit();
								HotelIntroductionMenu.getInstance().setForceHelp(true);
							}
							
							else if(!NewsPaperStand.getInstance().getMyClick().isEmpty()){
								isHandle = true;
							}
						}
					}
					else if(task.getCurrentTaskState() == 0){
						
						items = new TrollyItems(1, -1, null);
						if(Trolley.getInstance().isTrollyContainsObject(items)){
							
							if(getEngineState() == 0 && WashingMachine.getInstance().getMyClick().isEmpty()) {
								isHandle = true;
								HotelIntroductionMenu.getInstance().reinit();
								HotelIntroductionMenu.getInstance().setForceHelp(true);
								HotelIntroductionMenu.getInstance().initArrow(WashingMachine.getInstance().getX(),
										WashingMachine.getInstance().getY(), WashingMachine.getInstance(), false, -1, customer);
							}
							else if(!WashingMachine.getInstance().getMyClick().isEmpty()){
								isHandle = true;
							}
						}
					}
					else{
						
						items = new TrollyItems(2, -1, null);
						if(!Trolley.getInstance().isTrollyContainsObject(items)){
							
							if(getEngineState() == 0 && WashingMachine.getInstance().getMyClick().isEmpty()) {
								isHandle = true;
								HotelIntroductionMenu.getInstance().reinit();
								HotelIntroductionMenu.getInstance().setForceHelp(true);
								// The arrow is drawn at the completed-task position, but its
								// target object stays the washing machine.
								HotelIntroductionMenu.getInstance().initArrow(WashingMachineCompletedTask.getInstance().getX(),
										WashingMachineCompletedTask.getInstance().getY(), WashingMachine.getInstance(), false, -1, customer);
							}
							else if(!WashingMachine.getInstance().getMyClick().isEmpty()){
								isHandle = true;
							}
						}
					}
					break;
				case 7:
					
					// Luggage is matched by the cottage ID stored as additional info, so this case
					// reads the customer's occupied cottage.
					items = new TrollyItems(0, customer.getOccupyCottage().getCottageID(), null);
					if(!Trolley.getInstance().isTrollyContainsObject(items)){
						
						if(getEngineState() == 0) {
							
							for(int luggageIndex = 0; luggageIndex < lobby.getLuggageVector().size(); luggageIndex++ ){
								CustomerLuggage customerLuggage = (CustomerLuggage)lobby.getLuggageVector().elementAt(luggageIndex);
								if(customerLuggage.getTrollyObject().getAddittionalInfo() == customer.getOccupyCottage().getCottageID()){
									isHandle = true;
									HotelIntroductionMenu.getInstance().reinit();
								    HotelIntroductionMenu.getInstance().setForceHelp(true);
								    HotelIntroductionMenu.getInstance().initArrow(customerLuggage.getTrollyObject().getX(), customerLuggage.getTrollyObject().getY()-(Constants.LUGGAGE_ICON.getHeight() >> 1),customerLuggage, false, -1, customer);
									// Stops at the first matching luggage, so only one arrow is
									// placed.
									break;
								}
							
							}
							
						}
						else if(getEngineState() == 5 && HotelIntroductionMenu.getInstance().getIndexID() == 5){
							isHandle = true;
							HotelIntroductionMenu.getInstance().setForceHelp(true);
						}
					}
					break;
				default:
					break;
				}
    	}
		
	  if(!isHandle){
			if(customer.getCurrentState() == 2) {
				 
				if(getEngineState() == 0) {
					HotelIntroductionMenu.getInstance().reinit();
					HotelIntroductionMenu.getInstance().setForceHelp(true);
					HotelIntroductionMenu.getInstance().initArrow(HotelReception.getInstance().getReceptionX()+ (HotelReception.getInstance().getReceptionWidth() >> 1),
							HotelReception.getInstance().getReceptionY()+ (HotelReception.getInstance().getReceptionHeight() >> 2),HotelReception.getInstance(), false, -1, customer);
				}
			}else{
				
				// Task type 6 is left out of this list and handled separately below. Type 9 is
				// included here although the switch above has no case for it.
				if((task.getTaskType() == 7 || 
		    			 task.getTaskType() == 2 || 
		    			 task.getTaskType() == 0 ||
		    			 task.getTaskType() == 5 || 
		    			 task.getTaskType() == 1 || 
		    			 task.getTaskType() == 9 ||
		    			 task.getTaskType() == 3 || 
		    			 task.getTaskType() == 4) &&
		    			  getEngineState() == 0){
		    		
		    		// A customer whose previous state was 6 is pointed to at their cottage, and
		    		// only when the cottage has no pending clicks. Otherwise node 23 targets
		    		// Couch1 and any other node targets Couch2.
		    		if(customer.getPreviousState() == 6){
		    			
		    			if(customer.getOccupyCottage().getMyClick().size() == 0){
		    				HotelIntroductionMenu.getInstance().reinit();
		    				HotelIntroductionMenu.getInstance().setForceHelp(true);
		    				HotelIntroductionMenu.getInstance().initArrow(customer.getOccupyCottage().getCenterX(), customer.getOccupyCottage().getCenterY(), customer.getOccupyCottage(), false, -1, customer);
		    			}
		    		}
		    		else if(customer.getCurrentNode().getNodeId() == 23){
		    			HotelIntroductionMenu.getInstance().reinit();
	    				HotelIntroductionMenu.getInstance().setForceHelp(true);
	    				HotelIntroductionMenu.getInstance().initArrow(customer.getCustomerX() + (customer.getWidth() >> 1), customer.getCustomerY(), Couch1.getInstance(), false, -1, customer);
		    		}
		    		else{
		    		HotelIntroductionMenu.getInstance().reinit();
		    		HotelIntroductionMenu.getInstance().setForceHelp(true);
		    		HotelIntroductionMenu.getInstance().initArrow(customer.getCustomerX() + (customer.getWidth() >> 1), customer.getCustomerY(), Couch2.getInstance(), false, -1, customer);
		    		}
		    	}if(task.getTaskType() == 6) {
		    		
		    		// In the newspaper restaurants, forced help is switched on even when the
		    		// engine is not in state 0.
		    		if(ResortTycoonCanvas.getRestaurantID() == 0 ||ResortTycoonCanvas.getRestaurantID() == 2 ||ResortTycoonCanvas.getRestaurantID() == 3 ){
		    			HotelIntroductionMenu.getInstance().setForceHelp(true);
		    			if(getEngineState() == 0) {
			    			if(customer.getPreviousState() == 6){
			    				if(customer.getOccupyCottage().getMyClick().size() == 0){
				    				HotelIntroductionMenu.getInstance().reinit();
				    				HotelIntroductionMenu.getInstance().setForceHelp(true);
				    				HotelIntroductionMenu.getInstance().initArrow(customer.getOccupyCottage().getCenterX(), customer.getOccupyCottage().getCenterY(), customer.getOccupyCottage(), false, -1, customer);
				    			}
			    			}
			    			else if(customer.getCurrentNode().getNodeId() == 23){
				    			HotelIntroductionMenu.getInstance().reinit();
			    				HotelIntroductionMenu.getInstance().setForceHelp(true);
			    				HotelIntroductionMenu.getInstance().initArrow(customer.getCustomerX() + (customer.getWidth() >> 1), customer.getCustomerY(), Couch1.getInstance(), false, -1, customer);
				    		}
				    		else{
				    		HotelIntroductionMenu.getInstance().reinit();
				    		HotelIntroductionMenu.getInstance().initArrow(customer.getCustomerX() + (customer.getWidth() >> 1), customer.getCustomerY(), Couch2.getInstance(), false, -1, customer);
				    		}
		    			}
		    		}
		    		else{
		    			
		    			// In the washing restaurants the arrow goes to the cottage in two cases:
		    			// task state 0 with item 1 not yet carried, or a later state with item 2
		    			// carried. Either way, only when the cottage has no pending clicks.
		    			if(task.getCurrentTaskState() == 0){
			    			
		    				TrollyItems trollyItems = new TrollyItems(1, -1, null);
				    			if(!Trolley.getInstance().isTrollyContainsObject(trollyItems)){
				    				
				    				if(getEngineState() == 0) {
					    				if(customer.getOccupyCottage().getMyClick().size() == 0){
						    				isHandle = true;
											HotelIntroductionMenu.getInstance().reinit();
										    HotelIntroductionMenu.getInstance().setForceHelp(true);
										    HotelIntroductionMenu.getInstance().initArrow(customer.getOccupyCottage().getCenterX(), customer.getOccupyCottage().getCenterY(), customer.getOccupyCottage(), false, -1, customer);
						    			}
				    				}
				    			}
				    		}else{
				    			
				    			TrollyItems trollyItems = new TrollyItems(2, -1, null);
					    			if(Trolley.getInstance().isTrollyContainsObject(trollyItems)){
					    				if(getEngineState() == 0) {
					    					if(customer.getOccupyCottage().getMyClick().size() == 0){
							    				
							    				isHandle = true;
												HotelIntroductionMenu.getInstance().reinit();
											    HotelIntroductionMenu.getInstance().setForceHelp(true);
											    HotelIntroductionMenu.getInstance().initArrow(customer.getOccupyCottage().getCenterX(), customer.getOccupyCottage().getCenterY(), customer.getOccupyCottage(), false, -1, customer);
							    			}
					    				}
					    			}
				    		}
		    			}
		    		}
		    	}
				
			}
   }
    
    public static boolean isBonusLevelStart() {
		return bonusLevelStart;
	}

	public static void setBonusLevelStart(boolean bonusLevelStart) {
		ResortTycoonEngine.bonusLevelStart = bonusLevelStart;
	}

	public static boolean isDayOver() {
		return isDayOver;
	}

	public static void setDayOver(boolean isDayOver) {
		ResortTycoonEngine.isDayOver = isDayOver;
	}
	 private boolean isSaveState = false;
	/**
	 * Runs its body at most once per engine instance, because isSaveState is set at the end and
	 * nothing here clears it. The order matters: the score is stored before the day advances, and
	 * the quest lookup after it, so quests are fetched for the new day. Saving happens last so the
	 * stored data includes every change above.
	 */
	public void saveAndUpdateDay() {
		if(!isSaveState){
		TutorialHelp.saveHelpIndex();
		
		if(!ResortTycoonEngine.isBonusLevelStart()){
			
			FlurryAnalyticsData.getInstance().setSessionDays(FlurryAnalyticsData.getInstance().getSessionDays()+1);
			// Up to day 5 each day's profit goes into its own slot, at index day - 1, and day 0
			// also writes index 0. For example, day 3 writes index 2.
			if(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() <= 5){
				if(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 0){
					ResortTycoonCanvas.getcurrentRestorant().getTopScores()[ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()] = todaysProfit;
				}else{
					ResortTycoonCanvas.getcurrentRestorant().getTopScores()[ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()-1] = todaysProfit;
				}
			}else{
				// From day 6 the scores shift one place left and today's profit is appended. For
				// example, [a,b,c,d,e] becomes [b,c,d,e,profit], so the oldest score is dropped.
				for(int topScoreIndex = 1 ; topScoreIndex<ResortTycoonCanvas.getcurrentRestorant().getTopScores().length; topScoreIndex++) {
					ResortTycoonCanvas.getcurrentRestorant().getTopScores()[topScoreIndex-1] =  ResortTycoonCanvas.getcurrentRestorant().getTopScores()[topScoreIndex];
				}
				
				ResortTycoonCanvas.getcurrentRestorant().getTopScores()[ResortTycoonCanvas.getcurrentRestorant().getTopScores().length-1] = todaysProfit;
			}
			
			// The profit is truncated to an int for the revenue record.
			ResortTycoonCanvas.getcurrentRestorant().calculateLast_7_Day_Revenue((int) todaysProfit, false);
			// The day is advanced here, after the score slot has been chosen using the old day.
			ResortTycoonCanvas.getcurrentRestorant().setCuranetDay(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() + 1);
		
			HotelPreview.getInstance().setIsShowAnyRecommendation(false);
			//quest data add
			try{
			
				// New quests are added only while five or fewer are held and upgrades remain. Any
				// Throwable is caught, so a quest failure still lets the save below run.
				if(ShopSerialize.isShownQuest() && ResortTycoonCanvas.getcurrentRestorant().getQuestVet().size() <= 5 && !ResortTycoonCanvas.getcurrentRestorant().isAllUpgradesDone()){
				Vector tempVector = QuestSystemClass.getInstance().getTodaysQuest(ResortTycoonCanvas.getRestaurantID(), ResortTycoonCanvas.getcurrentRestorant().getCuranetDay());
				
				for(int index =0; index< tempVector.size(); index++){
					int questId = (Integer)tempVector.elementAt(index);
					QuestSystemClass.getInstance().addNewQuest(questId);
				}
				tempVector.removeAllElements();
				
			}
			}catch (Throwable e) {
				e.printStackTrace();
			}
		}else{
			// A bonus level only records revenue, with the flag set. It does not touch the top
			// scores, the session day count, the current day or the quests.
			ResortTycoonCanvas.getcurrentRestorant().calculateLast_7_Day_Revenue((int) todaysProfit, true);
			
		}
		
		ResortTycoonCanvas.saveRms();
		 ResortTycoonCanvas.getInstance().saveUserProfileAndUpdateOnServer();
		 isSaveState = true;
		}
	}


}
