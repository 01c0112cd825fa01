/*
 * Keeps one shared manager that decides when a power-up appears on the map, which kind it is and
 * where it goes, then paints and updates that single active power-up. reset() works out a spacing
 * from the day's task count or the level's customer count. setUpgradeCount() counts events while
 * no power-up is shown and sets canGenerate when that spacing is reached. update() then waits a
 * random number of calls after load(), picks a random kind still in the pool and checks rules for
 * that kind. generatePower() places it at a random node and takes the kind out of the pool, and no
 * more than two are generated per reset.
 */
package com.garlevel.resorttycoon.powerups;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.utility.AllPowerUPs;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.HotelGraph;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.util.Util;

import java.util.Vector;

public class PowerUpsManager {

	/**
	 * The power-up on screen, or null. It is static, so getPower() can read it without the
	 * instance.
	 */
	private static PowerUps currentPower;
	private int powerGenerateionCounter = 0;
	/**
	 * Number of update() calls to wait before a spawn; load() draws it from the 50..100 range.
	 */
	private static int MAX_COUNTER_FOR_POWERUP;
	private static final int MAX_GERATE_COUNER = 100;
	private static final int MIN_GERATE_COUNER = 50;
	private static PowerUpsManager powerupManager;
	/**
	 * Pool of kinds still available, refilled with ids 0 to 4. A kind leaves the pool when it is
	 * shown or ruled out.
	 */
	private Vector totalpowerups = new Vector();
	/**
	 * Kinds already shown, which generatePower() uses to drop a repeat. reset() keeps it unless it
	 * holds more than three.
	 */
	private Vector appearpowerups = new Vector();
	private static int totalGenrataedCount;
	/**
	 * Stand that the restock power-up (id 4) targets, or -1 when none is targeted.
	 */
	private static int unitID = -1;
	private boolean canGenerate = false;
	private int upgradeCount = 0;
	/**
	 * Number of setUpgradeCount() events between later power-ups.
	 */
	private int generateCOunt;
	private boolean isCustomerBased;
	/**
	 * Events needed before the first power-up: 30% of generateCOunt, or 2 when that rounds down to
	 * 0.
	 */
	private int firstCount;

	private PowerUpsManager() {

	}

	public static void load() {
		MAX_COUNTER_FOR_POWERUP = Util.getRandomNumber(MIN_GERATE_COUNER, MAX_GERATE_COUNER);
		unitID = -1;
	}

	public void reset() {
		setCustomerBased(false);
		upgradeCount = 0;
		canGenerate = false;

		generateCOunt = CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel();

		// Example: 10 tasks in a day gives 5. With a level maximum of 14 customers, 5 is below 7,
		// so it becomes 7 and is flagged customer-based.
		if (ResortTycoonEngine.getInstance().getTotalTaskInADay() != 0) {
			generateCOunt = ResortTycoonEngine.getInstance().getTotalTaskInADay() / 2;
			if (generateCOunt < CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel() / 2) {
				generateCOunt = CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel() / 2;
				setCustomerBased(true);

			}
		} else {
			// With no tasks the spacing falls back to 3.
			generateCOunt = 3;
		}
		// Example: 7 gives 210/100 = 2, while 3 gives 90/100 = 0, which is replaced by 2.
		firstCount = (generateCOunt * 30) / 100;
		if (firstCount == 0) {
			firstCount = 2;
		}
		totalpowerups.removeAllElements();
		// The shown-kinds history is only cleared once it has grown past three.
		if (appearpowerups.size() > 3) {
			appearpowerups.removeAllElements();
		}

		for (int i = 0; i < 5; i++) {
			totalpowerups.add(new AllPowerUPs(i, true));
		}
		powerGenerateionCounter = 0;
		currentPower = null;
		totalGenrataedCount = 0;
		unitID = -1;

	}

	public static PowerUpsManager getInstance() {
		if (powerupManager == null) {
			powerupManager = new PowerUpsManager();
		}

		return powerupManager;
	}

	public int getTotalGeneratedPowerUP() {
		return totalGenrataedCount;
	}

	public void setPowerUp(PowerUps v) {
		currentPower = v;
		if (currentPower == null) {
			unitID = -1;
		}

	}

	public void setPowerGenerationCounter(int counter) {
		powerGenerateionCounter = 0;
	}

	public void paint(Canvas c, Paint p, int screenX, int screenY) {
		if (currentPower != null) {
			currentPower.paintPowerUp(c, p);
		}
	}

	public static PowerUps getPower() {
		return currentPower;
	}

	public void update() {
		// A spawn is only considered when nothing is shown and fewer than two have appeared. The
		// day must also be past DAY_TWO in restaurant 0 or at least DAY_ONE elsewhere, and the
		// engine state must be 0.
		if (currentPower == null && totalGenrataedCount < 2
				&& ((ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() > ResortTycoonCanvas.DAY_TWO
						&& ResortTycoonCanvas.getRestaurantID() == 0) || (ResortTycoonCanvas
						.getcurrentRestorant().getCuranetDay() >= ResortTycoonCanvas.DAY_ONE && ResortTycoonCanvas
						.getRestaurantID() != 0)) && ResortTycoonEngine.getEngineState() == 0) {
			// Both the call counter and the event-armed flag must be ready; otherwise the counter
			// keeps advancing.
			if (powerGenerateionCounter >= MAX_COUNTER_FOR_POWERUP && canGenerate) {
				int index = Util.getRandomNumber(0, totalpowerups.size() - 1);

				if (totalpowerups.size() == 0) {
					reinitTotalPowers();
				}
				AllPowerUPs objPowerup = (AllPowerUPs) totalpowerups.elementAt(index);
				if (objPowerup.getId() == 3) {
					// Kind 3 is dropped from the pool instead of shown in any of these cases: the
					// trolley booster has not been shown, the trolley already has the resize
					// power, it is day 8 in restaurant 0, or it is restaurant 1.
					if ((ShopSerialize.isTrolleyBoosterShown() == false
							|| Trolley.getInstance().isGetTrollyResizePower() || (ResortTycoonCanvas
							.getRestaurantID() == 0 && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 8))
							|| ResortTycoonCanvas.getRestaurantID() == 1) {
						appearpowerups.removeAllElements();
						totalpowerups.removeElementAt(index);
					} else {
						generatePower(index);
					}

				} else if (objPowerup.getId() == 1) {
					// Kind 1 appears only while isVipCustoemrCanGenerate() allows another
					// customer; otherwise it is dropped from the pool.
					if (isVipCustoemrCanGenerate()) {

						generatePower(index);
					} else {
						appearpowerups.removeAllElements();
						totalpowerups.removeElementAt(index);
					}

				} else if (objPowerup.getId() == 4) {
					// restock power-up targets the first unlocked stand that ran out of stock
					if (ColdDrinkORSoftieStand.getInstance().isUnlocked()
							&& ColdDrinkORSoftieStand.getInstance().getCurrentStockCount() == 0) {
						// unitID records the targeted stand, which is read through getUnitID().
						// When no stand is empty, nothing spawns and the kind stays in the pool
						// for a later pick.
						unitID = 2;
						generatePower(index);
					} else if (MagzineStand.getInstance().isUnlocked()
							&& MagzineStand.getInstance().getCurrentStockCount() == 0) {
						unitID = 3;
						generatePower(index);
					} else if (MocktailCounter.getInstance().isUnlocked()
							&& MocktailCounter.getInstance().getCurrentStockCount() == 0) {
						unitID = 5;
						generatePower(index);
					} else if (SwimmingCostumeStand.getInstance().isUnlocked()
							&& SwimmingCostumeStand.getInstance().getCurrentStockCount() == 0) {
						unitID = 4;
						generatePower(index);
					} else if (Kitchen.getInstance().getSandwichStand().isUnlocked()
							&& Kitchen.getInstance().getSandwichStand().getCurrentStockCount() == 0) {
						unitID = 0;
						generatePower(index);
					} else if (Kitchen.getInstance().getGreenSaladStand().isUnlocked()
							&& Kitchen.getInstance().getGreenSaladStand().getCurrentStockCount() == 0) {
						unitID = 1;
						generatePower(index);
					}

				} else {
					generatePower(index);
				}

			} else {
				powerGenerateionCounter++;

			}

		}

		if (currentPower != null) {
			currentPower.updatePowerUP();
		}
	}

	/**
	 * Allows another customer only while the level's customer cap has not been reached and time is
	 * not over. An occupied reception counter holds back one slot. Example: with a maximum of 10,
	 * 8 generated passes either way, but 9 passes only while the counter is free.
	 */
	private boolean isVipCustoemrCanGenerate() {

		if ((CustomerGenerateion.getGeneratedCustomerCount() != CustomerGenerateion.getInstance()
				.getMaxCustomerCountePerLevel()) && (!ResortTycoonEngine.getInstance().isTimeOver())
				&& !ResortTycoonEngine.getInstance().isTimeOver()) {
			if ((HotelReception.getInstance().isCounterOccupy() && CustomerGenerateion.getGeneratedCustomerCount() < CustomerGenerateion
					.getInstance().getMaxCustomerCountePerLevel() - 1)) {
				return true;
			}else if(!HotelReception.getInstance().isCounterOccupy()&& CustomerGenerateion.getGeneratedCustomerCount() < CustomerGenerateion
					.getInstance().getMaxCustomerCountePerLevel()){
				return true;
			}
		}

		return false;
	}

	private void reinitTotalPowers() {
		for (int i = 0; i < 5; i++) {
			totalpowerups.add(new AllPowerUPs(i, true));
		}

	}

	/**
	 * Places the kind at index on a random entry of the current restaurant's power-up node list.
	 */
	private void generatePower(int index) {
		int randomNode = Util.getRandomNumber(0, GameConstantPosition.powerupNode[ResortTycoonCanvas.getRestaurantID()].length - 1);

		// While the pool is larger than the generated count, a kind that already appeared is
		// removed and nothing spawns on this call.
		if (totalpowerups.size() > totalGenrataedCount) {

			for (int gen = 0; gen < appearpowerups.size(); gen++) {
				AllPowerUPs objGeneratedPowerUP = (AllPowerUPs) appearpowerups.elementAt(gen);
				AllPowerUPs objPowerup = (AllPowerUPs) totalpowerups.elementAt(index);
				if (objGeneratedPowerUP.getId() == objPowerup.getId()) {
					totalpowerups.removeElementAt(index);
					return;
				}
			}

		}
		// Spawns only if the chosen node exists on the primary path. Otherwise the call counter
		// restarts and the kind stays in the pool.
		if (HotelGraph.getPrimaryPath().getNodeWithID(
				GameConstantPosition.powerupNode[ResortTycoonCanvas.getRestaurantID()][randomNode]) != null) {
			AllPowerUPs objPowerup = (AllPowerUPs) totalpowerups.elementAt(index);
			int indx = objPowerup.getId();
			appearpowerups.add(objPowerup);
			totalpowerups.removeElementAt(index);

			// A spawn disarms generation and clears the event count, so the next spawn needs fresh
			// events through setUpgradeCount().
			canGenerate = false;
			upgradeCount = 0;
			currentPower = new PowerUps(indx, HotelGraph.getPrimaryPath().getNodeWithID(
					GameConstantPosition.powerupNode[ResortTycoonCanvas.getRestaurantID()][randomNode]));
			PowerUps.load();
			currentPower.init();
			powerGenerateionCounter = 0;
			totalGenrataedCount++;
		} else {
			powerGenerateionCounter = 0;
		}
	}

	public int getUnitID() {
		return unitID;
	}

	public int getUpgradeCount() {
		return upgradeCount;
	}

	/**
	 * Counts one event, but only while no power-up is shown. The first power-up is armed when the
	 * count equals firstCount, and later ones each time the count is a multiple of generateCOunt.
	 * Example: with a generateCOunt of 7, arming happens at the 7th event after the last spawn.
	 */
	public void setUpgradeCount() {
		if (currentPower == null) {
			upgradeCount++;
			if (totalGenrataedCount == 0 && upgradeCount == firstCount) {
				canGenerate = true;
			}
			// Prevents the modulo below from dividing by zero.
			if (generateCOunt == 0) {
				generateCOunt = 1;
			}
			if (totalGenrataedCount != 0 && (upgradeCount % generateCOunt) == 0) {
				canGenerate = true;
			}
		}
	}

	public boolean isCustomerBased() {
		return isCustomerBased;
	}

	public void setCustomerBased(boolean isCustomerBased) {
		this.isCustomerBased = isCustomerBased;
	}

}
