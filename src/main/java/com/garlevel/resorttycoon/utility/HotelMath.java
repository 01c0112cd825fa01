/*
 * Prices and demand for six coin-sale items plus one XP item, and picks which task a customer gets
 * next. The calculateHeartMeter methods derive each item's allowed price from the purchase,
 * minimum-profit and variable slab rows for the current hotel. They turn the gap between the
 * player's price and that allowed price into a 0-100 heart value and scale the day's stock by it.
 * calculateDemandSupply copies those results into per-item demand counters, which generateTask
 * draws from by heart-weighted random choice, decrementing a counter per task. All state lives in
 * the one lazily created instance from getInstance, with task totals kept in static fields.
 */
package com.garlevel.resorttycoon.utility;

import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.taskfactory.TaskGeneration;
import com.garlevel.resorttycoon.view.movableentity.Customer;

import java.util.Random;

public class HotelMath {

    public static final String[] DEBUG_ITEM_NAME = { "Sandwitch", "salad", "Colddrink", "Mazine", "Costume", "Drink", "newspaper", "loundry" };
    static Random random = new Random(System.currentTimeMillis());
    /**
     * Sizes every per-item array; coin task ids run 0 to 5 and XP task ids start at 6.
     */
    public static final int INDEX_MAXITEMS = 6;

    public static int MAX_CAPACITY = 15;
    /**
     * Per-item lock flags; a locked item keeps its previous heart and demand values in the
     * calculateHeartMeter loops.
     */
    private boolean ITEMS_UNLOCKED[] = { true, true, true, true, true, true };

    /**
     * The three slab tables share this shape: one row per restaurant ID (0 to 3), one column per
     * item.
     */
    private int ITEMS_VARIABLE_SLABS[][] = { { 7, 15, 30, 40, 45, 50 }, { 10, 20, 40, 45, 50, 55 }, { 12, 25, 0, 30, 60, 0 }, { 6, 25, 8, 8, 100, 50 } };

    private int ITEMS_MIN_PROFIT_SLABS[][] = { { 1, 2, 4, 6, 8, 10 }, { 2, 4, 6, 8, 10, 15 }, { 2, 4, 0, 10, 25, 0 }, { 2, 8, 4, 4, 10, 8 } };

    private int ITEMS_PURCAHSE_COST[][] = { { 2, 6, 10, 12, 15, 15 }, { 3, 8, 15, 20, 25, 30 }, { 4, 10, 0, 10, 50, 0 }, { 3, 15, 5, 5, 30, 20 } };

    private float ITEMS_ALLOWED_PROFIT_SLABS[] = new float[INDEX_MAXITEMS];

    private float ITEMS_HEART_METER[] = new float[INDEX_MAXITEMS];

    private float ACTUAL_DEMAND_OF_ITEMS[] = new float[INDEX_MAXITEMS];

    public static int totalXPTask, totalCointTask;
    public int actualStockDemand[] = new int[INDEX_MAXITEMS];
    /**
     * Percent of the day's stock expected to sell at the allowed price; it sets how steeply the
     * heart value falls as the price rises above that price.
     */
    private int ITEMS_PROFITABLE_PERCENTAGE[] = { 75, 75, 80, 85, 95, 90 };
    /**
     * Scales the allowed revenue by 1.3 in the heart formula.
     */
    private static int MAX_PRICE_UPGRADE_PERCENTAGE = 130;
    private float tempProfitHeratMeter[];

    private HotelMath() {

    }

    public float[] getAllowableProfitSlab() {
	return ITEMS_ALLOWED_PROFIT_SLABS;
    }

    private static HotelMath math;

    /**
     * The first call creates the instance and later calls return it, so all callers share the
     * arrays below.
     */
    public static HotelMath getInstance() {
	if (math == null)
	    math = new HotelMath();
	return math;
    }

    public static String[] getArr() {
	return DEBUG_ITEM_NAME;
    }

    /**
     * Computes heart values into a fresh scratch array from the given xp level and the shop's own
     * restaurant ID. It then resets each item's price to the allowed price at the canvas's total
     * xp level, raised to at least the purchase cost. That price is written into both currentPrice
     * and the shop's stored sell prices.
     */
    public void calculateHeartMeterForOldCustomer(int xpLevel, float currentPrice[], int maxStockForToday[], ShopSerialize shopSerialize) {

	tempProfitHeratMeter = new float[ITEMS_ALLOWED_PROFIT_SLABS.length];
	for (int i = 0; i < ITEMS_ALLOWED_PROFIT_SLABS.length; i++) {
	    ITEMS_ALLOWED_PROFIT_SLABS[i] = checkForAllowCost(i, xpLevel, shopSerialize.getRestaurantID());

	    float f = ITEMS_ALLOWED_PROFIT_SLABS[i];

	    float xValue = (f * maxStockForToday[i] * MAX_PRICE_UPGRADE_PERCENTAGE) / 100;

	    float alowedItems = (maxStockForToday[i] * (ITEMS_PROFITABLE_PERCENTAGE[i] / 100f));
	    float left = xValue / alowedItems - f;
	    float realPercentage = (float) (100 - (ITEMS_PROFITABLE_PERCENTAGE[i] * 100) / 100);
	    float required = realPercentage / left;
	    float price = (currentPrice[i] - ITEMS_ALLOWED_PROFIT_SLABS[i]);

	    if (ITEMS_UNLOCKED[i]) {

		tempProfitHeratMeter[i] = 100 - (required * price);
		if (tempProfitHeratMeter[i] > 100)
		    tempProfitHeratMeter[i] = 100;
		if (tempProfitHeratMeter[i] < 0)
		    tempProfitHeratMeter[i] = 0;
	    }

	    // This second price uses the total xp level, not the xpLevel argument, so the price
	    // written back can differ from the one the heart value was measured against.
	    ITEMS_ALLOWED_PROFIT_SLABS[i] = checkForAllowCost(i, ResortTycoonCanvas.getTotalXpLevel(), shopSerialize.getRestaurantID());

	    if (ITEMS_ALLOWED_PROFIT_SLABS[i] < ITEMS_PURCAHSE_COST[shopSerialize.getRestaurantID()][i]) {
		ITEMS_ALLOWED_PROFIT_SLABS[i] = ITEMS_PURCAHSE_COST[shopSerialize.getRestaurantID()][i];
	    }
	    currentPrice[i] = ITEMS_ALLOWED_PROFIT_SLABS[i];
	    shopSerialize.getStockCurrentSellsPrice()[i] = currentPrice[i];

	}

    }

    /**
     * The heart value is 100 when the price equals the allowed price f and falls linearly above
     * it. With p the profitable percentage, left is f*(1.3/p - 1) and required is (100 - p)/left.
     * Example with p = 75 and f = 10: left is about 7.33 and required about 3.41, so a price of 12
     * gives 100 - 6.82 = 93.18. A price below f goes over 100 and is clamped.
     */
    public void calculateHeartMeter(int xpLevel, float currentPrice[], int maxStockForToday[]) {

	for (int i = 0; i < ITEMS_ALLOWED_PROFIT_SLABS.length; i++) {
	    ITEMS_ALLOWED_PROFIT_SLABS[i] = checkForAllowCost(i, xpLevel, ResortTycoonCanvas.getRestaurantID());

	    float f = ITEMS_ALLOWED_PROFIT_SLABS[i];

	    float xValue = (f * maxStockForToday[i] * MAX_PRICE_UPGRADE_PERCENTAGE) / 100;

	    float alowedItems = (maxStockForToday[i] * (ITEMS_PROFITABLE_PERCENTAGE[i] / 100f));
	    float left = xValue / alowedItems - f;
	    // (p * 100) / 100 is integer arithmetic and equals p, so this is 100 - p.
	    float realPercentage = (float) (100 - (ITEMS_PROFITABLE_PERCENTAGE[i] * 100) / 100);
	    float required = realPercentage / left;
	    float price = (currentPrice[i] - ITEMS_ALLOWED_PROFIT_SLABS[i]);

	    if (ITEMS_UNLOCKED[i]) {

		ITEMS_HEART_METER[i] = 100 - (required * price);
		if (ITEMS_HEART_METER[i] > 100)
		    ITEMS_HEART_METER[i] = 100;
		if (ITEMS_HEART_METER[i] < 0)
		    ITEMS_HEART_METER[i] = 0;
		// Stock times heart is truncated to int and then integer-divided by 100: stock 10 at heart
		// 93.18 gives 931 / 100 = 9.
		ACTUAL_DEMAND_OF_ITEMS[i] = ((int) (maxStockForToday[i] * ITEMS_HEART_METER[i]) / 100);

	    }

	}

    }

    /**
     * Allowed price is purchase cost plus minimum profit plus a share of the variable slab. Up to
     * 50 xp the share is xpLevel percent. Above that, xp is capped at 2000 and each full 50 adds a
     * step that starts at 50 and shrinks to 70% after each step while it exceeds 12, settling near
     * 8.4; the remainder adds a pro-rated step. Example xp 120: 50 + 35 + 24.5 * 20/50 = 94.8, so
     * hotel 0 item 0 gives 2 + 1 + 7 * 0.948 = 9.636. At exactly 50 xp both branches give 50.
     */
    private float checkForAllowCost(int index, int xpLevel, int hotelID) {
	if (xpLevel <= 50) {
	    return ITEMS_PURCAHSE_COST[hotelID][index] + (ITEMS_MIN_PROFIT_SLABS[hotelID][index]) + (float) (ITEMS_VARIABLE_SLABS[hotelID][index] * xpLevel) / 100;
	} else {

	    if (xpLevel > 2000) {
		xpLevel = 2000;
	    }
	    // every further 50 xp levels add a shrinking share of the variable slab
	    float variableSlab = 0;
	    float divider = 50;
	    while (xpLevel >= 50) {
		variableSlab += divider;
		xpLevel -= 50;
		if ((divider / 2) > 6) {
		    divider = (divider * 70) / 100;
		}
		// The remainder is added right after the last full step, using the already shrunk step;
		// the loop then exits because xpLevel is below 50.
		if (xpLevel < 50 && xpLevel > 0) {
		    variableSlab += ((divider / 50) * xpLevel);
		}

	    }

	    return ITEMS_PURCAHSE_COST[hotelID][index] + (ITEMS_MIN_PROFIT_SLABS[hotelID][index]) + (float) (ITEMS_VARIABLE_SLABS[hotelID][index] * variableSlab) / 100;

	}

    }

    /**
     * Runs the price curve for hotel 0 item 0 over sample xp levels, including 20000 to reach the
     * cap; the results are discarded.
     */
    public void testXpLevel() {

	for (int j = 0; j < xp.length; j++) {
	    checkForAllowCost(0, xp[j], 0);
	}
    }

    private int[] xp = { 1, 23, 48, 49, 50, 51, 52, 55, 75, 100, 200, 300, 400, 450, 500, 570, 1000, 2000, 20000 };

    int val;

    /**
     * Demand here is taken from the clamped heart value. The clamp below also runs for locked
     * items.
     */
    public void calculateHeartMeter(int xpLevel, float currentPrice[], int maxStockForToday[], int laundryIndex) {
	// Same heart formula as the loop version, applied to one item index only; other items keep
	// their values.
	ITEMS_ALLOWED_PROFIT_SLABS[laundryIndex] = checkForAllowCost(laundryIndex, xpLevel, ResortTycoonCanvas.getRestaurantID());

	float f = ITEMS_ALLOWED_PROFIT_SLABS[laundryIndex];

	float xValue = (f * maxStockForToday[laundryIndex] * MAX_PRICE_UPGRADE_PERCENTAGE) / 100;

	float alowedItems = (maxStockForToday[laundryIndex] * (ITEMS_PROFITABLE_PERCENTAGE[laundryIndex] / 100f));
	float left = xValue / alowedItems - f;
	float realPercentage = (float) (100 - (ITEMS_PROFITABLE_PERCENTAGE[laundryIndex] * 100) / 100);
	float required = realPercentage / left;
	float price = (currentPrice[laundryIndex] - ITEMS_ALLOWED_PROFIT_SLABS[laundryIndex]);

	if (ITEMS_UNLOCKED[laundryIndex]) {
	    ITEMS_HEART_METER[laundryIndex] = Math.max(0, Math.min(100, 100 - (required * price)));
	    // The int division already truncates, so Math.round leaves the value unchanged.
	    ACTUAL_DEMAND_OF_ITEMS[laundryIndex] = Math.round(((int) (maxStockForToday[laundryIndex] * ITEMS_HEART_METER[laundryIndex]) / 100));
	}
	if (ITEMS_HEART_METER[laundryIndex] > 100) {
	    ITEMS_HEART_METER[laundryIndex] = 100;
	} else if (ITEMS_HEART_METER[laundryIndex] < 0) {
	    ITEMS_HEART_METER[laundryIndex] = 0;
	}

    }

    /**
     * Linear price for the current restaurant, using LevelCreator's buying price in place of the
     * purchase-cost table and no 50-xp steps, then floored at the table's purchase cost.
     */
    public float itemAllowPriceAsPerXPLevel(int itemIndex, int totalXPLevel) {
	float returnValue = LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(), itemIndex) + (ITEMS_MIN_PROFIT_SLABS[ResortTycoonCanvas.getRestaurantID()][itemIndex]) + (float) (ITEMS_VARIABLE_SLABS[ResortTycoonCanvas.getRestaurantID()][itemIndex] * totalXPLevel) / 100;

	returnValue = returnValue < ITEMS_PURCAHSE_COST[ResortTycoonCanvas.getRestaurantID()][itemIndex] ? ITEMS_PURCAHSE_COST[ResortTycoonCanvas.getRestaurantID()][itemIndex] : returnValue;
	return ResortTycoonCanvas.getpreciousVal(returnValue);

    }

    /**
     * The unlocked-information array must hold at least seven entries: 0 to 5 are coin items and 6
     * is the XP item. A locked entry gets -1, which getTotalTasksCount skips and the generators
     * treat as no stock.
     */
    public void calculateDemandSupply(InformationProvider informationProvider) {
	totalXPTask = 0;
	totalCointTask = 0;
	for (int i = 0; i < ACTUAL_DEMAND_OF_ITEMS.length; i++) {

	    if (informationProvider.getItemUnlockedInformation()[i]) {
		actualStockDemand[i] = informationProvider.getMaxRequestsCanGenerate(i);
	    } else {
		actualStockDemand[i] = -1;
	    }

	}

	// This loop overwrites each entry the first loop set, so coin demand ends as the heart-based
	// demand from the last calculateHeartMeter call.
	for (int length = 0; length < ITEMS_HEART_METER.length; length++) {
	    if (informationProvider.getItemUnlockedInformation()[length]) {
		actualStockDemand[length] = (int) ACTUAL_DEMAND_OF_ITEMS[length];
		stockHeartDemand[length] = (int) ITEMS_HEART_METER[length];
	    } else {
		actualStockDemand[length] = -1;
		stockHeartDemand[length] = -1;
	    }

	}

	if (informationProvider.getItemUnlockedInformation()[ACTUAL_DEMAND_OF_ITEMS.length]) {
	    ACTUAL_DEMAND_OF_XP_ITEMS[0] = informationProvider.getMaxRequestsCanGenerate(ACTUAL_DEMAND_OF_ITEMS.length);
	    actualXpStockDemand[0] = informationProvider.getMaxRequestsCanGenerate(ACTUAL_DEMAND_OF_ITEMS.length);
	    // The XP item has no heart value of its own; generateXpTask weighs it with this fixed 100.
	    XpstockHeartDemand[0] = 100;
	} else {
	    XpstockHeartDemand[0] = -1;
	}

    }

    /**
     * Total tasks left across coin and XP counters, skipping -1 markers; the sum is also kept in
     * val.
     */
    public int getTotalTasksCount() {
	val = 0;
	for (int i = 0; i < actualStockDemand.length; i++) {
	    if (actualStockDemand[i] != -1) {
		val += actualStockDemand[i];
	    }
	}

	for (int i = 0; i < actualXpStockDemand.length; i++) {
	    if (actualXpStockDemand[i] != -1) {
		val += actualXpStockDemand[i];
	    }
	}
	return val;
    }

    public void calculateDemandSupply(InformationProvider informationProvider, int index) {

	totalXPTask = 0;
	totalCointTask = 0;

	if (informationProvider.getItemUnlockedInformation()[index]) {
	    actualStockDemand[index] = informationProvider.getMaxRequestsCanGenerate(index);
	} else {
	    actualStockDemand[index] = -1;
	}

	if (informationProvider.getItemUnlockedInformation()[index]) {
	    actualStockDemand[index] = (int) ACTUAL_DEMAND_OF_ITEMS[index];
	    stockHeartDemand[index] = (int) ITEMS_HEART_METER[index];
	} else {
	    actualStockDemand[index] = -1;
	    stockHeartDemand[index] = -1;
	}

    }

    /**
     * Sets an unlocked item's counter to exactly two tasks rather than adding to it.
     */
    public void addMoreItems(InformationProvider informationProvider, int index) {

	totalXPTask = 0;
	totalCointTask = 0;

	if (informationProvider.getItemUnlockedInformation()[index]) {
	    actualStockDemand[index] = 2;
	} else {
	    actualStockDemand[index] = -1;
	}

    }

    private static final int MAX_REPEAT_COUNTER = 1;

    /**
     * Returns 0 to 5 for a coin item, 6 or more for an XP item, or -1. The exception arrays mark
     * which ids are allowed. Coins count only if an allowed item still has demand; when both kinds
     * qualify, random values 0 to 50 out of 0 to 99 pick XP, 51 of 100 outcomes. XP is chosen from
     * the flags alone, so generateXpTask may still return -1.
     */
    public int generateTask(boolean[] exceptionXpIndex, boolean[] exceptionCoinIndex, InformationProvider informationProvider) {
	boolean xp = false, coins = false;
	if (anyTrue(exceptionXpIndex)) {
	    xp = true;

	}
	if (anyTrue(exceptionCoinIndex)) {
	    coins = true;
	}
	if (anyCoinsTaskCanGenerate(exceptionCoinIndex)) {

	} else {
	    coins = false;
	}
	if (xp && coins) {
	    if (isInPrecentage(50, 100))
		return generateXpTask(exceptionXpIndex);
	    else
		return generateCoinsTask(exceptionCoinIndex);
	} else if (coins) {
	    return generateCoinsTask(exceptionCoinIndex);
	} else if (xp) {
	    return generateXpTask(exceptionXpIndex);
	} else {
	    return -1;
	}

    }

    /**
     * Counts allowed ids with stock left; a count above one lets the generator skip the previous
     * pick.
     */
    public int totalXPTaskCanBeGenerated(boolean[] exceptionXpIndex) {
	int count = 0;
	for (int j = 0; j < actualXpStockDemand.length; j++) {
	    if ((actualXpStockDemand[j]) > 0) {
		if (exceptionXpIndex[j])
		    count++;
	    }
	}
	return count;
    }

    public int totalItemsCanBeGenerated(boolean[] exceptionXpIndex) {
	int count = 0;
	for (int i = 0; i < actualStockDemand.length; i++) {
	    if ((actualStockDemand[i]) > 0) {
		if (exceptionXpIndex[i])
		    count++;
	    }
	}
	return count;
    }

    private int lastXpTaskGenerated = -1;
    /**
     * Shared by the XP and coin generators, so a pick of either kind resets or advances it.
     */
    private int repeatCounter = 0;

    /**
     * Once repeatCounter reaches MAX_REPEAT_COUNTER and more than one id qualifies, the last id is
     * skipped. A random number in [0, total weight) is walked against running weight sums: weights
     * 90 and 60 give 150, and a draw of 95 passes 90 and lands on the second id. In a bonus level
     * the counter is not decremented.
     */
    private int generateXpTask(boolean[] exceptionXpIndex) {
	int index = -1;
	if (totalXPTaskCanBeGenerated(exceptionXpIndex) > 1 && repeatCounter >= MAX_REPEAT_COUNTER) {
	    index = lastXpTaskGenerated;
	}

	int randomNumber = 0;

	int count = 0;
	for (int j = 0; j < actualXpStockDemand.length; j++) {
	    if (index != j) {
		if ((actualXpStockDemand[j]) > 0) {
		    if (exceptionXpIndex[j])
			count += XpstockHeartDemand[j];
		}
	    }
	}
	randomNumber = getRandomNumber(0, count);
	count = 0;
	for (int j = 0; j < actualXpStockDemand.length; j++) {
	    if (index != j) {
		if ((actualXpStockDemand[j]) > 0) {
		    if (exceptionXpIndex[j]) {
			count += XpstockHeartDemand[j];
			// Using <= lets a draw equal to a running sum choose that id, so a draw of 0 picks the
			// first eligible id.
			if (randomNumber <= count) {
			    totalXPTask++;

			    if (!ResortTycoonEngine.isBonusLevelStart())
				actualXpStockDemand[j]--;
			    if (lastXpTaskGenerated != j) {
				lastXpTaskGenerated = j;
				repeatCounter = 0;
			    } else {
				repeatCounter++;
			    }
			    // XP task ids come after the six coin item ids
			    return 6 + j;
			}
		    }
		}
	    }

	}

	return -1;
    }

    private int lastTaskGenerated = -1;
    private int swimmingCostumeID = -1;

    /**
     * Same weighted pick for coin items, except the costume item (index 4) comes first. While it
     * has more than one unit of demand and is allowed, it is returned without a draw or repeat
     * check, and decremented even in a bonus level.
     */
    private int generateCoinsTask(boolean[] exceptionCoinIndex) {
	swimmingCostumeID = -1;
	int index = -1;

	if (totalItemsCanBeGenerated(exceptionCoinIndex) > 1 && repeatCounter >= MAX_REPEAT_COUNTER) {
	    index = lastTaskGenerated;
	}
	int randomNumber = 0;
	int count = 0;

	for (int j = 0; j < actualStockDemand.length; j++) {
	    if (index != j) {
		if ((actualStockDemand[j]) > 0) {
		    if (exceptionCoinIndex[j]) {
			count += stockHeartDemand[j];
		    }
		}
	    }
	}

	randomNumber = getRandomNumber(0, count);

	if (actualStockDemand[4] > 1 && exceptionCoinIndex[4]) {
	    swimmingCostumeID = 4;
	    actualStockDemand[4] = actualStockDemand[4] - 1;
	    return 4;
	} else {

	    count = 0;
	    int tempJ = 0;
	    for (int j = 0; j < actualStockDemand.length; j++) {

		tempJ = j;
		if (swimmingCostumeID != -1) {
		    j = swimmingCostumeID;
		    tempJ = j;
		}

		if (index != j) {
		    if ((actualStockDemand[j]) > 0) {
			if (exceptionCoinIndex[j]) {
			    count += stockHeartDemand[j];
			    if (randomNumber <= count) {
				totalCointTask++;
				if (!ResortTycoonEngine.isBonusLevelStart())
				    actualStockDemand[j]--;
				if (lastTaskGenerated != j) {
				    lastTaskGenerated = j;
				    repeatCounter = 0;
				} else {
				    repeatCounter++;
				}
				return j;

			    }
			    swimmingCostumeID = -1;
			    j = tempJ;
			}
		    }
		}

	    }

	}

	return -1;
    }

    /**
     * A -1 locked marker counts as no demand here.
     */
    private boolean anyCoinsTaskCanGenerate(boolean[] exceptionCoinIndex) {

	for (int j = 0; j < actualStockDemand.length; j++) {
	    if ((actualStockDemand[j]) > 0) {
		if (exceptionCoinIndex[j])
		    return true;
	    }
	}
	return false;
    }

    private boolean isInPrecentage(int p, int base) {
	if (getRandomNumber(0, base) <= p)
	    return true;
	return false;
    }

    private boolean anyTrue(boolean[] exceptionXpIndex) {
	for (int j = 0; j < exceptionXpIndex.length; j++) {
	    if (exceptionXpIndex[j])
		return true;
	}
	return false;
    }

    /**
     * Returns a value in [min, max), or 0 when the range is empty. The outer abs is needed because
     * Math.abs(Integer.MIN_VALUE) stays negative, which would make the remainder negative.
     */
    public static int getRandomNumber(int min, int max) {
	if (max == min) {
	    return 0;
	}
	return min + (Math.abs(Math.abs(random.nextInt()) % (max - min)));
    }

    public boolean[] getITEMS_UNLOCKED() {

	return ITEMS_UNLOCKED;
    }

    /**
     * Keeps the caller's array itself, so the caller's later changes to it change the unlock flags
     * here.
     */
    public void setITEMS_UNLOCKED(boolean[] iTEMS_UNLOCKED) {
	ITEMS_UNLOCKED = iTEMS_UNLOCKED;

    }

    public float[] getItemHeartMeter() {
	return ITEMS_HEART_METER;
    }

    public void printHeartMeters(InformationProvider informationProvider) {
    }

    /**
     * Decrements coin demand only when isCoinTask is false.
     */
    public void setStockCount(int index, boolean isCoinTask) {
	if (!isCoinTask)
	    actualStockDemand[index] = actualStockDemand[index] - 1;
    }

    /**
     * index is a task id; subtracting 6 maps it to the XP counter slot.
     */
    public void setXPStockCount(int index, boolean b) {
	if (!b)
	    actualXpStockDemand[index - 6] = actualXpStockDemand[index - 6] - 1;

    }

    public int[][] getMIN_PROFIT_SLAB() {
	return ITEMS_MIN_PROFIT_SLABS;
    }

    public int[][] getVARIABLE_PROFIT_SLAB() {
	return ITEMS_VARIABLE_SLABS;
    }

    public int[][] getITEMS_PURCAHSE_COST() {
	return ITEMS_PURCAHSE_COST;
    }

    public static int getActualCoinTask() {
	return totalCointTask;

    }

    public static int getActualXPTask() {
	return totalXPTask;
    }

    private boolean isAvilable = false;

    /**
     * Returns true at the first coin item with demand that this customer has not done and can be
     * assigned. The costume item (4) counts only when the customer's anim id is 10. Returns false
     * when no item qualifies.
     */
    public boolean isCoinTaskAvilable(Customer customer) {
	isAvilable = false;
	for (int index = 0; index < actualStockDemand.length; index++) {
	    if (actualStockDemand[index] > 0 && !TaskGeneration.getInstance().isTaskAlreadyPerformedByOwn(customer, index) && (TaskGeneration.getInstance().canTaskAssignable(customer, index))) {
		// for costume
		if (index == 4) {
		    if (customer.getCusotmerAnimGGID() == 10) {
			isAvilable = true;
			return true;
		    } else {
			isAvilable = false;
		    }
		} else {
		    isAvilable = true;
		    return true;
		}

	    } else {
		if (actualStockDemand[index] <= 0) {
		    isAvilable = false;
		}
	    }
	}

	return isAvilable;
    }

    public int getActualStockDemand(int index) {
	return actualStockDemand[index];
    }

    /**
     * Holds -1 for a locked XP item, like actualStockDemand.
     */
    private int[] actualXpStockDemand = new int[1];
    /**
     * Integer heart weights per coin item, or -1 when locked, summed by generateCoinsTask.
     */
    private int[] stockHeartDemand = new int[6];
    private int[] XpstockHeartDemand = new int[1];

    public boolean isXpTaskAvilable(Customer customer) {
	isAvilable = false;
	for (int i = 0; i < actualXpStockDemand.length; i++) {
	    if (actualXpStockDemand[i] > 0) {

		// XP slot i is task id i + 6 in TaskGeneration.
		if (!TaskGeneration.getInstance().isTaskAlreadyPerformedByOwn(customer, i + 6) && TaskGeneration.getInstance().canTaskAssignable(customer, i + 6)) {
		    isAvilable = true;
		    return true;
		}
	    } else if (actualXpStockDemand[i] <= 0) {
		isAvilable = false;
	    }
	}
	return isAvilable;
    }

    private float[] ACTUAL_DEMAND_OF_XP_ITEMS = new float[2];
    public static final int XP_TASK_GENERATIONS_PERCENTAGE = 50;
    public static final int WAITAGE_FOR_LAUNDRY = 50;

}
