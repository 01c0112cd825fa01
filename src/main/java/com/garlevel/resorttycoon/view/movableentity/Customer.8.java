package com.garlevel.resorttycoon.view.movableentity;

import com.garlevel.algoritham.YPositionar;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.powerups.PowerUpsManager;
import com.garlevel.resorttycoon.taskfactory.Task;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.PairedCustomerLeaving;
import com.garlevel.resorttycoon.utility.XYPosition;
import com.garlevel.resorttycoon.view.hud.CoinCollection;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;

public class Customer extends MovableEntity implements YPositionar, PairedCustomerLeaving {

	/**
	 * Read only on the couch path, with previous state 13 and node 23, to choose between the two
	 * couch 1 reward targets.
	 */
	private XYPosition couchXYPostion;
	private Task currentTask;
	/**
	 * Holds the power-up margin for the payment in progress. addPayment zeroes it first, and it
	 * keeps the last margin after the call returns.
	 */
	float profit;
	/**
	 * Stays null until a cottage is assigned. Every reward that starts at a cottage dereferences
	 * it: type 0 customers, task 4, and any customer whose previous state is not 13. For these, it
	 * must be set before addPayment runs.
	 */
	private Cottage occupyCottage = null;
	private int charactorType;

	/**
	 * Pays out coins (or XP) for the finished task. Power-up 2 adds the stand's margin as
	 * extra profit; the reward flies from the couch or from the occupied cottage.
	 */
	private void addPayment() {
		// Reset on every call so that without the power-up the reward is the plain selling price.
		// Otherwise a margin from an earlier payment would carry over.
		profit = 0.0F;
		switch (currentTask.getTaskType()) {
		case 0:
			// The margin bonus applies only when power-up 2 exists and has been collected. For
			// example, with a selling price of 12 and a buying price of 8, profit is 4: the reward
			// shows 16 and today's profit grows by 16.
			if (PowerUpsManager.getPower() != null && PowerUpsManager.getPower().getId() == 2
					&& PowerUpsManager.getPower().isCollected()) {
				profit = Kitchen.getInstance().getSandwichStand().getCurrentSellingPrice()
						- Kitchen.getInstance().getSandwichStand().getBuyingPrice();

			}
			// Type 0 customers are always paid from their cottage. Cottage IDs are 1-based, so ID
			// 1 reads row 0 of cottageXPPosition.
			if (charactorType == 0) {
				CoinCollection reward = new CoinCollection(3,
						(Kitchen.getInstance().getSandwichStand().getCurrentSellingPrice() + profit));
				// Today's profit includes the power-up margin. getpreciousVal is applied to the
				// whole running total, not only to this sale.
				ResortTycoonEngine.getInstance().setTodaysProfit(
						ResortTycoonCanvas.getpreciousVal(ResortTycoonEngine.getInstance().getTodaysProfit()
								+ Kitchen.getInstance().getSandwichStand().getCurrentSellingPrice() + profit));
				reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
						GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
								.getCottageID() - 1][0],
						GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
								.getCottageID() - 1][1]);
				Hud.getInstance().addRewards(reward);
			} else {
				CoinCollection reward = new CoinCollection(3,
						(Kitchen.getInstance().getSandwichStand().getCurrentSellingPrice() + profit));
				ResortTycoonEngine.getInstance().setTodaysProfit(
						ResortTycoonCanvas.getpreciousVal(ResortTycoonEngine.getInstance().getTodaysProfit()
								+ Kitchen.getInstance().getSandwichStand().getCurrentSellingPrice() + profit));
				// With previous state 13, the coins start at the customer's own position and fly
				// to a couch target. Node 23 selects the couch 1 targets, and any other node uses
				// couch 2. Otherwise the reward starts at the occupied cottage.
				if (getPreviousState() == 13)
				{
					if (currentNode.getNodeId() == 23)
					{
						// Couch slot ID 0 uses the first couch 1 target; any other ID uses the
						// second.
						if (couchXYPostion.getID() == 0)
						{
							reward.init(getCustomerX(), getCustomerY(),
									GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][0],
									GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][1]);
						}
						else
						{
							reward.init(getCustomerX(), getCustomerY(),
									GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][0],
									GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][1]);
						}
					}
					else
					{
					reward.init(getCustomerX(), getCustomerY(),
							GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][0],
							GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][1]);
					}
				}
				else
				{
					reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
							GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
									.getCottageID() - 1][0],
							GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
									.getCottageID() - 1][1]);
				}

				Hud.getInstance().addRewards(reward);

			}
			break;
		// Same flow as task 0, priced from the green salad stand.
		case 1:
			if (PowerUpsManager.getPower() != null && PowerUpsManager.getPower().getId() == 2
					&& PowerUpsManager.getPower().isCollected()) {
				profit = Kitchen.getInstance().getGreenSaladStand().getCurrentSellingPrice()
						- Kitchen.getInstance().getGreenSaladStand().getBuyingPrice();

			}
			if(charactorType == 0)
			{
			CoinCollection reward = new CoinCollection(3,
					(Kitchen.getInstance().getGreenSaladStand().getCurrentSellingPrice() + profit));
			ResortTycoonEngine.getInstance().setTodaysProfit(
					ResortTycoonCanvas.getpreciousVal(ResortTycoonEngine.getInstance().getTodaysProfit()
							+ Kitchen.getInstance().getGreenSaladStand().getCurrentSellingPrice() + profit));
			reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
					GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
							.getCottageID() - 1][0],
					GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
							.getCottageID() - 1][1]);
			Hud.getInstance().addRewards(reward);
			}
			else
			{
				CoinCollection reward = new CoinCollection(3,
						(Kitchen.getInstance().getGreenSaladStand().getCurrentSellingPrice() + profit));
				ResortTycoonEngine.getInstance().setTodaysProfit(
						ResortTycoonCanvas.getpreciousVal(ResortTycoonEngine.getInstance().getTodaysProfit()
								+ Kitchen.getInstance().getGreenSaladStand().getCurrentSellingPrice() + profit));
				if (getPreviousState() == 13)
				{
					if (currentNode.getNodeId() == 23)
					{
						if (couchXYPostion.getID() == 0)
						{
							reward.init(getCustomerX(), getCustomerY(),
									GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][0],
									GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][1]);
						}
						else
						{
							reward.init(getCustomerX(), getCustomerY(),
									GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][0],
									GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][1]);
						}
					}
					else
					{
					reward.init(getCustomerX(), getCustomerY(),
							GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][0],
							GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][1]);
					}
				}
				else
				{
					reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
							GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
									.getCottageID() - 1][0],
							GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
									.getCottageID() - 1][1]);
				}

				Hud.getInstance().addRewards(reward);

			}
			break;
		// Same flow as task 0, priced from the cold drink or softie stand.
		case 2:
			if (PowerUpsManager.getPower() != null && PowerUpsManager.getPower().getId() == 2
					&& PowerUpsManager.getPower().isCollected()) {
				profit = ColdDrinkORSoftieStand.getInstance().getCurrentSellingPrice()
						- ColdDrinkORSoftieStand.getInstance().getBuyingPrice();
			}
			if(charactorType == 0)
			{
			CoinCollection reward = new CoinCollection(3,
					(ColdDrinkORSoftieStand.getInstance().getCurrentSellingPrice() + profit));
			ResortTycoonEngine.getInstance().setTodaysProfit(ResortTycoonCanvas.getpreciousVal(
					ResortTycoonEngine.getInstance().getTodaysProfit() + ColdDrinkORSoftieStand.getInstance().getCurrentSellingPrice() + profit));

			reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
					GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
							.getCottageID() - 1][0],
					GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
							.getCottageID() - 1][1]);
			Hud.getInstance().addRewards(reward);
			}
			else
			{
				CoinCollection reward = new CoinCollection(3,
						(ColdDrinkORSoftieStand.getInstance().getCurrentSellingPrice() + profit));
				ResortTycoonEngine.getInstance().setTodaysProfit(ResortTycoonCanvas.getpreciousVal(ResortTycoonEngine.getInstance().getTodaysProfit()
						+ ColdDrinkORSoftieStand.getInstance().getCurrentSellingPrice() + profit));
				if (getPreviousState() == 13)
				{
					if (currentNode.getNodeId() == 23)
					{
						if (couchXYPostion.getID() == 0)
						{
							reward.init(getCustomerX(), getCustomerY(),
									GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][0],
									GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][1]);
						}
						else
						{
							reward.init(getCustomerX(), getCustomerY(),
									GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][0],
									GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][1]);
						}
					}
					else
					{
					reward.init(getCustomerX(), getCustomerY(),
							GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][0],
							GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][1]);
					}
				}
				else
				{
					reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
							GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
									.getCottageID() - 1][0],
							GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
									.getCottageID() - 1][1]);
				}
				Hud.getInstance().addRewards(reward);				}
			break;
		// Same flow as task 0, priced from the magazine stand.
		case 3:
			if (PowerUpsManager.getPower() != null && PowerUpsManager.getPower().getId() == 2
					&& PowerUpsManager.getPower().isCollected()) {
				profit = MagzineStand.getInstance().getCurrentSellingPrice()
						- MagzineStand.getInstance().getBuyingPrice();
			}
			if(charactorType == 0)
			{
			CoinCollection reward = new CoinCollection(3,
					(MagzineStand.getInstance().getCurrentSellingPrice() + profit));
			ResortTycoonEngine.getInstance().setTodaysProfit(ResortTycoonCanvas.getpreciousVal(
					ResortTycoonEngine.getInstance().getTodaysProfit() + MagzineStand.getInstance().getCurrentSellingPrice() + profit));

			reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
					GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
							.getCottageID() - 1][0],
					GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
							.getCottageID() - 1][1]);
			Hud.getInstance().addRewards(reward);
			}
			else
			{
				CoinCollection reward = new CoinCollection(3,
						(MagzineStand.getInstance().getCurrentSellingPrice() + profit));
				ResortTycoonEngine.getInstance().setTodaysProfit(ResortTycoonCanvas.getpreciousVal(
						ResortTycoonEngine.getInstance().getTodaysProfit() + MagzineStand.getInstance().getCurrentSellingPrice() + profit));

				if (getPreviousState() == 13)
				{
					if (currentNode.getNodeId() == 23)
					{
						if (couchXYPostion.getID() == 0)
						{
							reward.init(getCustomerX(), getCustomerY(),
									GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][0],
									GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][1]);
						}
						else
						{
							reward.init(getCustomerX(), getCustomerY(),
									GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][0],
									GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][1]);
						}
					}
					else
					{
					reward.init(getCustomerX(), getCustomerY(),
							GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][0],
							GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][1]);
					}
				}
				else
				{
					reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
							GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
									.getCottageID() - 1][0],
							GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
									.getCottageID() - 1][1]);
				}

				Hud.getInstance().addRewards(reward);

			}
			break;
		case 4:
			if (PowerUpsManager.getPower() != null && PowerUpsManager.getPower().getId() == 2
					&& PowerUpsManager.getPower().isCollected()) {
				profit = SwimmingCostumeStand.getInstance().getCurrentSellingPrice()
						- SwimmingCostumeStand.getInstance().getBuyingPrice();
			}
			// Task 4 has no charactorType split. The reward always starts at the occupied cottage,
			// whatever the customer type.
			CoinCollection reward = new CoinCollection(3,
					(SwimmingCostumeStand.getInstance().getCurrentSellingPrice() + profit));
			ResortTycoonEngine.getInstance().setTodaysProfit(ResortTycoonCanvas.getpreciousVal(
					ResortTycoonEngine.getInstance().getTodaysProfit() + SwimmingCostumeStand.getInstance().getCurrentSellingPrice() + profit));

			reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
					GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
							.getCottageID() - 1][0],
					GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
							.getCottageID() - 1][1]);
			Hud.getInstance().addRewards(reward);
			break;
		// Same flow as task 0, priced from the mocktail counter.
		case 5:
			if (PowerUpsManager.getPower() != null && PowerUpsManager.getPower().getId() == 2
					&& PowerUpsManager.getPower().isCollected()) {
				profit = MocktailCounter.getInstance().getCurrentSellingPrice()
						- MocktailCounter.getInstance().getBuyingPrice();
			}
			
			if(charactorType == 0)
			{
			// This reuses the `reward` variable declared in case 4. In Java a local declared in
			// one case stays in scope for the whole switch block, so it must be assigned here
			// before use. Moving case 4's declaration into a braced block would stop this from
			// compiling.
			reward = new CoinCollection(3,
					(MocktailCounter.getInstance().getCurrentSellingPrice() + profit));
			ResortTycoonEngine.getInstance().setTodaysProfit(ResortTycoonCanvas.getpreciousVal(
					ResortTycoonEngine.getInstance().getTodaysProfit() + MocktailCounter.getInstance().getCurrentSellingPrice() + profit));

			reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
					GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
							.getCottageID() - 1][0],
					GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
							.getCottageID() - 1][1]);
			Hud.getInstance().addRewards(reward);
			}
			else
			{
				reward = new CoinCollection(3,
						(MocktailCounter.getInstance().getCurrentSellingPrice() + profit));
				ResortTycoonEngine.getInstance().setTodaysProfit(ResortTycoonCanvas.getpreciousVal(
						ResortTycoonEngine.getInstance().getTodaysProfit() + MocktailCounter.getInstance().getCurrentSellingPrice() + profit));

				if (getPreviousState() == 13)
				{
					if (currentNode.getNodeId() == 23)
					{
						if (couchXYPostion.getID() == 0)
						{
							reward.init(getCustomerX(), getCustomerY(),
									GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][0],
									GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][1]);
						}
						else
						{
							reward.init(getCustomerX(), getCustomerY(),
									GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][0],
									GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][1]);
						}
					}
					else
					{
					reward.init(getCustomerX(), getCustomerY(),
							GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][0],
							GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][1]);
					}
				}
				else
				{
					reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
							GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
									.getCottageID() - 1][0],
							GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
									.getCottageID() - 1][1]);
				}
				Hud.getInstance().addRewards(reward);
			}
			
			break;
		case 6:
			
				// Restaurants other than 0, 2 and 3 pay laundry XP. Only type 0 customers receive
				// it; other types get nothing for this task.
				if (ResortTycoonCanvas.getRestaurantID() != 0 && ResortTycoonCanvas.getRestaurantID() != 2 && ResortTycoonCanvas.getRestaurantID() != 3)
				{
					if (charactorType == 0) {
						// Kind 2 is used with the XP constants, kind 3 with stand prices. XP
						// rewards never change today's profit.
						CoinCollection collection = new CoinCollection(2,
								LevelCreator.LAUNDRY_XP);
						collection.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
								GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
										.getCottageID() - 1][0],
								GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
										.getCottageID() - 1][1]);
						Hud.getInstance().addRewards(collection);
					}
				}
				else
				{
					if(charactorType == 0)
					{
						CoinCollection collection = new CoinCollection(2,
								LevelCreator.NEWSPAPER_XP);
						collection.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
								GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
										.getCottageID() - 1][0],
								GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
										.getCottageID() - 1][1]);
						Hud.getInstance().addRewards(collection);
					}
					else
					{
					CoinCollection collection = new CoinCollection(2,
							LevelCreator.NEWSPAPER_XP);
					if (getPreviousState() == 13)
					{
						if (currentNode.getNodeId() == 23)
						{
							if (couchXYPostion.getID() == 0)
							{
								collection.init(getCustomerX(), getCustomerY(),
										GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][0],
										GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][1]);
							}
							else
							{
								collection.init(getCustomerX(), getCustomerY(),
										GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][0],
										GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][1]);
							}
						}
						else
						{
						collection.init(getCustomerX(), getCustomerY(),
								GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][0],
								GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][1]);
						}
					}
					else
					{
						collection.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
								GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
										.getCottageID() - 1][0],
								GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
										.getCottageID() - 1][1]);
					}
						Hud.getInstance().addRewards(collection);
					}
				}

			break;
		case 7:
			// Luggage XP goes only to type 0 customers; other types get no reward for this task.
			if (charactorType == 0) {
				CoinCollection collection = new CoinCollection(2, LevelCreator.LUGGAGE_XP);
				collection.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
						GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
								.getCottageID() - 1][0],
						GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
								.getCottageID() - 1][1]);
				Hud.getInstance().addRewards(collection);
			}
			break;
		// Any other task type pays nothing and leaves today's profit unchanged.
		default:
			break;
		}

	}

}
