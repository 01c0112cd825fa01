/*
 * Keeps the save state of one resort, such as upgrade levels, stock, sell prices, sale counts,
 * quests, XP, day counter and a seven-day revenue history, next to game-wide static totals and
 * flags that every instance shares. The constructor stores the resort ID and then calls resetShop,
 * which seeds defaults chosen by that ID. serialize writes the fields in a fixed order and width,
 * and deserialize reads them back in exactly that order, so a new field must go in at the same
 * position in both. The bonus-day history is not in the byte stream; it travels through
 * GlobalStorage under the key "isBonusLevel". As an InformationProvider it derives unlock flags
 * and request caps from the current upgrade levels and LevelCreator.maxTaskPerUnit.
 */
package com.garlevel.resorttycoon.utility;

import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.resorttycoon.view.effect.CircularEffect;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

public class ShopSerialize implements Serilizable, InformationProvider {

    /**
     * Indexes Constants.HOTELS_POSITION and the LevelCreator tables, and picks the defaults in
     * resetShop; serialize writes it with a width of 1.
     */
    private int restaurantID;

    /**
     * Five best day scores, zeroed by resetShop; deserialize swaps in an array of whatever length
     * was stored.
     */
    private float[] top_5_Day_Score = new float[5];
    /**
     * Seven rows of {day, income}; calculateLast_7_Day_Revenue treats a row whose day is 0 or -1
     * as an empty slot.
     */
    private int[][] gameGrowthGraph = new int[7][2];
    /**
     * Runs parallel to gameGrowthGraph as {day, 1 for a bonus day or 0}; it must keep the same row
     * count because the shift code indexes both with gameGrowthGraph's length.
     */
    private int[][] gameGrowthGraphisBonusLevel = new int[7][2];


    private boolean isAllUpgradesDone = false;

    /**
     * resetShop fills it with ten -1 entries; getCurrentCount and setCurrentCount index it
     * directly.
     */
    private int[] totalSaleCount = null;
    private int totalXp = 0;
    private int resortXpLevel = 0;

    private float currentShopIncome = 0;

    private int currentShopGems = 0;

    private boolean isForSale = true;
    private int curanetDay = 1;

    /**
     * Seven per-unit stock counts; getCurrentTotalStock sums them.
     */
    private int[] UnitCurrentStock = null;


    private Vector questVector = new Vector();

    /**
     * In this and the next two upgrade arrays, -1 marks a locked item and 0 or more is its current
     * upgrade level, as the comment above the switch in resetShop states.
     */
    private int[] DECORATIVES_CURRENT_UPGRADE_NO = null;

    private int[] ROOMS_CURRENT_UPGRADE_NO = null;

    private int[] UNIT_CURRENT_UPGRADE_NO = null;
    /**
     * Shared by all instances and created lazily with six entries by getMaxUnitCountPerUnit, which
     * returns this same array, so callers see later overwrites.
     */
    public static int[] maxGenratedCountPerUnit;
    private float[] STOCK_CURRENT_SELLS_PRICE = null;
    /**
     * These static flags belong to the class, not to one resort, yet serialize writes them with
     * each shop and deserialize overwrites them, so the last shop read sets them for all.
     */
    private static boolean isIntroduceNewShopUnlock;
    private static boolean isShownQuest = false;
    private static boolean isTrolleyBoosterShown = false;
    private static boolean isSpeedBoosterShown = false;
    /**
     * Reused result buffer for getItemUnlockedInformation; entries the loop does not write keep
     * their earlier values, and no code in this class writes index 7.
     */
    private boolean[] temopArray=new boolean[8];

    /**
     * DEFAULT_INCOME and DEFAULT_GEMS are copied into TOTAL_INCOME and TOTAL_GEMS by
     * resetToDefault; those two totals are kept apart from the values getTOTAL_INCOME and
     * getTOTAL_GEMS read from ResortTycoonActivity.
     */
    private static float DEFAULT_INCOME = 800;
    private static int DEFAULT_GEMS = 5;
    private static float TOTAL_INCOME = 800;
    private static int TOTAL_GEMS = 5;
    private static int TOTAL_ASSET_VALUE = 0;
    private static boolean IS_MALE = true;

    /**
     * The ID is set first because resetShop reads restaurantID both for stock prices and for the
     * switch that picks starting upgrade levels.
     */
    public ShopSerialize(int resortID, boolean isForSale) {
        setRestaurantID(resortID);
        this.isForSale = isForSale;

        resetShop();

    }

    /**
     * Resets only the static, game-wide values; per-resort arrays and the two booster flags are
     * cleared by resetShop instead.
     */
    public static void resetToDefault() {
        TOTAL_GEMS = DEFAULT_GEMS;
        TOTAL_INCOME = DEFAULT_INCOME;
        TOTAL_ASSET_VALUE = 0;
        isShownQuest = false;
        isIntroduceNewShopUnlock = false;
        IS_MALE = true;
    }

    /**
     * Returns this resort to its starting state; the static booster flags it clears are shared, so
     * resetting one resort clears them for every resort.
     */
    public void resetShop() {
        isTrolleyBoosterShown = false;
        isSpeedBoosterShown = false;
        for (int i = 0; i < top_5_Day_Score.length; i++) {
            top_5_Day_Score[i] = 0;
        }
        for (int i = 0; i < gameGrowthGraph.length; i++) {
            gameGrowthGraph[i][0] = 0;
            gameGrowthGraph[i][1] = 0;
        }

        for (int i = 0; i < getGameGrowthGraphisBonusLevel().length; i++) {
            gameGrowthGraphisBonusLevel[i][0] = 0;
            gameGrowthGraphisBonusLevel[i][1] = 0;
        }

        // Empties the existing quest Vector in place, so any caller holding getQuestVet's
        // reference sees it empty too.
        questVector.removeAllElements();

        totalSaleCount = null;
        UnitCurrentStock = null;

        DECORATIVES_CURRENT_UPGRADE_NO = null;
        ROOMS_CURRENT_UPGRADE_NO = null;
        UNIT_CURRENT_UPGRADE_NO = null;
        STOCK_CURRENT_SELLS_PRICE = null;

        isAllUpgradesDone = false;

        setTotalXP(0);
        setCuranetDay(1);
        resortXpLevel = 0;

        currentShopGems = 0;
        // A fresh resort starts with 100 of income and no gems, unlike the static totals, which
        // start at DEFAULT_INCOME and DEFAULT_GEMS.
        currentShopIncome = 100;
        // Ten sale counters, and seven stock slots on the next line, all sized here; later setters
        // index them without growing them.
        totalSaleCount = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
        UnitCurrentStock = new int[]{0, 0, 0, 0, 0, 0, 0};
        // Six prices, one per stock index 0 to 5, each taken from
        // LevelCreator.get_STOCK_PRICE_RANGE for this resort with a third argument of 0.
        setStockCurrentSellsPrice(new float[]{LevelCreator.get_STOCK_PRICE_RANGE(restaurantID, 0, 0),
                LevelCreator.get_STOCK_PRICE_RANGE(restaurantID, 1, 0),
                LevelCreator.get_STOCK_PRICE_RANGE(restaurantID, 2, 0),
                LevelCreator.get_STOCK_PRICE_RANGE(restaurantID, 3, 0),
                LevelCreator.get_STOCK_PRICE_RANGE(restaurantID, 4, 0),
                LevelCreator.get_STOCK_PRICE_RANGE(restaurantID, 5, 0),
        });
        // Initial upgrade levels per resort; -1 means locked
        switch (restaurantID) {

            // Resort 0 opens with the first two rooms at level 0, every unit locked, and
            // decoratives 1 to 3 at level 0 out of eleven.
            case 0: {
                setRoomsCurrentUpgradeNO(new int[]{0, 0, -1, -1, -1});

                setUnitCurrentUpgradeNO(new int[]{-1, -1, -1, -1, -1, -1, -1});

                setDecorativeCurrentUpgradeNO(new int[]{-1, 0, 0, 0, -1, -1, -1, -1, -1, -1, -1});//Show Exact Level of all 11

                break;
            }
            // Resort 1 adds a third room and unlocks units 0 and 6 at level 0.
            case 1: {
                setRoomsCurrentUpgradeNO(new int[]{0, 0, 0, -1, -1});

                setUnitCurrentUpgradeNO(new int[]{0, -1, -1, -1, -1, -1, 0});

                setDecorativeCurrentUpgradeNO(new int[]{-1, 0, 0, 0, -1, -1, -1, -1, -1, -1, -1});//Show Exact Level of all 11

                break;
            }
            // Resort 2 unlocks units 0, 3 and 6 and has twelve decoratives; deserialize seeds the
            // same arrays when a resort-2 save lacks unit upgrades.
            case 2: {
                setRoomsCurrentUpgradeNO(new int[]{0, 0, 0, -1, -1});

                setUnitCurrentUpgradeNO(new int[]{0, -1, -1, 0, -1, -1, 0});

                setDecorativeCurrentUpgradeNO(new int[]{-1, 0, 0, 0, -1, -1, -1, -1, -1, -1, -1, -1});//Show Exact Level of all 12

                break;
            }


            // Resort 3 opens two rooms, units 0, 3 and 6, and decoratives 1, 2, 3, 6 and 8;
            // deserialize repeats these arrays for resort 3.
            case 3: {
                setRoomsCurrentUpgradeNO(new int[]{0, 0, -1, -1, -1});

                setUnitCurrentUpgradeNO(new int[]{0, -1, -1, 0, -1, -1, 0});

                setDecorativeCurrentUpgradeNO(new int[]{-1, 0, 0, 0, -1, -1, 0, -1, 0, -1, -1, -1});//Show Exact Level of all 12

                break;
            }


            // For any other ID the three upgrade arrays stay null from above, so code that indexes
            // them needs an ID from 0 to 3 or a later setter call.
            default: {

                break;
            }
        }


    }


    public int getRestaurantID() {
        return restaurantID;
    }

    public void setRestaurantID(int restaurantID) {
        this.restaurantID = restaurantID;
    }


    public boolean isIsForSale() {
        return isForSale;
    }

    /**
     * Only clearing the flag has a side effect: it adds a CircularEffect to the Map, centred on
     * the resort's HOTELS_POSITION row.
     */
    public void setIsForSale(boolean isForSale) {
        this.isForSale = isForSale;
        if (!isForSale) {
            CircularEffect effect = new CircularEffect();
            int maxWidth = Constants.HOTELS_POSITION[restaurantID][3]  ;
            effect.setMaxDistance(maxWidth);
            // The centre is origin plus half the extent: for a row {100, 200, 80, 60}, mX = 100 +
            // (80 >> 1) = 140 and mY = 200 + (60 >> 1) = 230, with max distance 60 from entry 3.
            int mX = Constants.HOTELS_POSITION[restaurantID][0] + (Constants.HOTELS_POSITION[restaurantID][2] >> 1);
            int mY = Constants.HOTELS_POSITION[restaurantID][1] + (Constants.HOTELS_POSITION[restaurantID][3] >> 1);
            effect.init(mX, mY, 40, null, 9, false, Constants.EFFECT_PLAY_TIME, false);
            Map.getInstance().addEffect( effect);

        }

    }


    /**
     * Writes one resort's record; every write below is matched by a read at the same position and
     * width in deserialize.
     */
    @Override
    public byte[] serialize() throws Exception {
        ByteArrayOutputStream byteOutboutStream = new ByteArrayOutputStream();

        Util.writeInt(byteOutboutStream, restaurantID, 1);

        Util.writeFloat(byteOutboutStream, currentShopIncome, 8);
        Util.writeInt(byteOutboutStream, currentShopGems, 4);

        // The static coin and gem totals are written into each resort's record, so a save holding
        // several resorts stores one copy per resort.
        Util.writeFloat(byteOutboutStream, TOTAL_INCOME, 8);
        Util.writeInt(byteOutboutStream, TOTAL_GEMS, 4);
        Util.writeBoolean(byteOutboutStream, IS_MALE);
        Util.writeBoolean(byteOutboutStream, isForSale);

        Util.writeIntArray(byteOutboutStream, UNIT_CURRENT_UPGRADE_NO);

        // The day counter is written with a width of 2, unlike the width of 4 used for XP and
        // level.
        Util.writeInt(byteOutboutStream, curanetDay, 2);

        Util.writeFloatArray(byteOutboutStream, STOCK_CURRENT_SELLS_PRICE);
        Util.writeIntArray(byteOutboutStream, UnitCurrentStock);
        Util.writeInt(byteOutboutStream, totalXp, 4);

        Util.writeInt(byteOutboutStream, resortXpLevel, 4);


        Util.writeIntArray(byteOutboutStream, DECORATIVES_CURRENT_UPGRADE_NO);

        Util.writeBoolean(byteOutboutStream, isIntroduceNewShopUnlock);

        Util.writeIntArray(byteOutboutStream, ROOMS_CURRENT_UPGRADE_NO);

        // Quests are written through Serilize, while deserialize reads them back with
        // DinerSerialize.getInstance() passed in.
        Serilize.serialize(questVector, byteOutboutStream);
        Util.writeIntArray(byteOutboutStream, totalSaleCount);

        Util.writeBoolean(byteOutboutStream, isShownQuest());

        Util.writeBoolean(byteOutboutStream, isAllUpgradesDone);
        Util.writeFloatArray(byteOutboutStream, top_5_Day_Score);
        Util.writeBoolean(byteOutboutStream, isTrolleyBoosterShown);
        Util.writeBoolean(byteOutboutStream, isSpeedBoosterShown);
        // The revenue graph is the last field in the stream; the bonus-day graph is kept out of
        // it.
        Util.write2DIntArray(byteOutboutStream, gameGrowthGraph);
        // The GlobalStorage key does not include restaurantID, so every resort stores under, and
        // deserialize reads back from, the same key.
        GlobalStorage.getInstance().addValue("isBonusLevel", getGameGrowthGraphisBonusLevel());

        return byteOutboutStream.toByteArray();
    }

    public float[] getTopScores() {
        return top_5_Day_Score;
    }


    /**
     * Reads fields in the order serialize wrote them; one read of the wrong width or type shifts
     * every field after it.
     */
    @Override
    public ByteArrayInputStream deserialize(ByteArrayInputStream stream) throws Exception {

        setRestaurantID(Util.readInt(stream, 1));

        // Goes through the setter, so a negative stored income is clamped to 0.
        setCurrentRestorantIncome(Util.readFlaot(stream, 8));
        currentShopGems = Util.readInt(stream, 4);

        // Overwrites the static totals, so loading several resorts leaves the values from the last
        // one read.
        TOTAL_INCOME = Util.readFlaot(stream, 8);
        TOTAL_GEMS = Util.readInt(stream, 4);
        IS_MALE = Util.readBoolean(stream);
        isForSale = Util.readBoolean(stream);

        setUnitCurrentUpgradeNO(Util.readIntArray(stream));

        setCuranetDay(Util.readInt(stream, 2));

        setStockCurrentSellsPrice(Util.readFloatArray(stream));

        UnitCurrentStock = Util.readIntArray(stream);

        setTotalXP(Util.readInt(stream, 4));

        resortXpLevel = Util.readInt(stream, 4);

        setDecorativeCurrentUpgradeNO(Util.readIntArray(stream));

        isIntroduceNewShopUnlock = Util.readBoolean(stream);

        setRoomsCurrentUpgradeNO(Util.readIntArray(stream));

        // The cast assumes Serilize.deserialize returned a Vector for this position in the stream.
        questVector = (Vector) Serilize.deserialize(stream, DinerSerialize.getInstance());
        totalSaleCount = Util.readIntArray(stream);
        setShownQuest(Util.readBoolean(stream));
        isAllUpgradesDone = Util.readBoolean(stream);

        top_5_Day_Score = Util.readFloatArray(stream);

        isTrolleyBoosterShown = Util.readBoolean(stream);
        isSpeedBoosterShown = Util.readBoolean(stream);

        gameGrowthGraph = Util.read2DIntArray(stream);

        // If GlobalStorage holds a bonus graph, this resort adopts that same array; otherwise it
        // rebuilds one from the revenue graph, copying each day and marking it as no bonus, so a
        // revenue row {3, 500} becomes {3, 0}.
        if (GlobalStorage.getInstance().getValue("isBonusLevel") != null) {
            setGameGrowthGraphisBonusLevel((int[][]) GlobalStorage.getInstance().getValue("isBonusLevel"));
        } else {
            // The loop runs over the bonus array's seven rows, so the revenue graph read above
            // needs at least seven rows too.
            for (int i = 0; i < getGameGrowthGraphisBonusLevel().length; i++) {
                gameGrowthGraphisBonusLevel[i][0] = gameGrowthGraph[i][0];
                gameGrowthGraphisBonusLevel[i][1] = 0;

            }
        }
        // When resort 2 is loaded while the canvas flag is false and the unit upgrades read back
        // are null, it gets the same starting arrays as resetShop's case 2 and the flag is set so
        // this runs once.
        if (restaurantID == 2 && !ResortTycoonCanvas.isIs_3rd_resortLoad()) {
            if (UNIT_CURRENT_UPGRADE_NO == null) {
                setRoomsCurrentUpgradeNO(new int[]{0, 0, 0, -1, -1});

                setUnitCurrentUpgradeNO(new int[]{0, -1, -1, 0, -1, -1, 0});

                setDecorativeCurrentUpgradeNO(new int[]{-1, 0, 0, 0, -1, -1, -1, -1, -1, -1, -1, -1});//Show Exact Level of all 12
                ResortTycoonCanvas.setIs_3rd_resortLoad(true);
            }


        }
        // Seeds resort 3's starting arrays under the same null check; this branch leaves the
        // canvas flag unchanged, so the check recurs on each resort-3 load while that flag is
        // false.
        if (restaurantID == 3 && !ResortTycoonCanvas.isIs_4th_resortLoad()) {
            if (UNIT_CURRENT_UPGRADE_NO == null) {
                setRoomsCurrentUpgradeNO(new int[]{0, 0, -1, -1, -1});

                setUnitCurrentUpgradeNO(new int[]{0, -1, -1, 0, -1, -1, 0});

                setDecorativeCurrentUpgradeNO(new int[]{-1, 0, 0, 0, -1, -1, 0, -1, 0, -1, -1, -1});//Show Exact Level of all 12
            }


        }

        // Returns the same stream, now positioned after this resort's record, so the caller can
        // read the next record.
        return stream;
    }

    /**
     * indx must fall inside the array, which is 0 to 9 after resetShop.
     */
    public int getCurrentCount(int indx) {
        return totalSaleCount[indx];
    }

    public int[] getCurrentCountArray() {
        return totalSaleCount;
    }
    /**
     * Writes into the live array, so callers holding getCurrentCountArray see the change.
     */
    public void setCurrentCount(int indx, int vl) {
         totalSaleCount[indx]=vl;
    }

    public static boolean isIntroduceNewShopUnlock() {
        return isIntroduceNewShopUnlock;
    }

    public static void setIntroduceNewShopUnlock(boolean isIntroduceNewShopUnlock) {
        ShopSerialize.isIntroduceNewShopUnlock = isIntroduceNewShopUnlock;
    }

    public void setresortXPLevel(int val) {
        resortXpLevel = val;
    }

    public int getTotalXP() {
        return totalXp;
    }

    public void setTotalXP(int val) {
        totalXp = val;
    }

    /**
     * Clamps negatives: setting -20 stores 0, while 15.5 stores 15.5.
     */
    public void setCurrentRestorantIncome(float val) {
        currentShopIncome = val;
        if (currentShopIncome < 0) {
            currentShopIncome = 0;
        }
    }

    public float getCurrentRestorantIncome() {
        return currentShopIncome;
    }


    public int getcurrentDaysGems() {
        return currentShopGems;
    }

    public void setCurrentDayGems(int val) {
        currentShopGems = val;
    }


    /**
     * getShopCoins and getShopGems read this class's static totals, while getTOTAL_INCOME and
     * getTOTAL_GEMS go through ResortTycoonActivity; the two pairs are set by different methods.
     */
    public static float getShopCoins() {
        return TOTAL_INCOME;
    }

    public static int getShopGems() {
        return TOTAL_GEMS;
    }

    public static float getTOTAL_INCOME() {
        return ResortTycoonActivity.getTotalIncome();
    }

    public static void setTOTAL_INCOME(float TOTAL_INCOME) {
        ResortTycoonActivity.setTotalIncome(TOTAL_INCOME);
    }

    public static int getTOTAL_GEMS() {
        return ResortTycoonActivity.getTotalGems();
    }

    public static void setTOTAL_GEMS(int TOTAL_GEMS) {
        ResortTycoonActivity.setTotalGems(TOTAL_GEMS);
    }

    public int getCuranetDay() {
        return curanetDay;
    }

    public void setCuranetDay(int val) {
        curanetDay = val;
    }


    /**
     * Turns the seven unit upgrade levels into on/off flags in temopArray, branching on
     * ResortTycoonCanvas.getRestaurantID() rather than this instance's restaurantID.
     */
    @Override
    public boolean[] getItemUnlockedInformation() {

        for (int i = 0; i < getUnitCurrentUpgradeNO().length; i++) {
            switch (i) {
                case 0: {
                    // Outside resorts 2 and 3, slot 1 follows unit 0 reaching level 1 or higher;
                    // at exactly level 0 only slot 0 becomes true and slot 1 keeps its earlier
                    // value.
                    if (getUnitCurrentUpgradeNO()[i] >= 1) {
                        temopArray[0] = true;
                        if (ResortTycoonCanvas.getRestaurantID() != 2&& ResortTycoonCanvas.getRestaurantID() != 3) {
                            temopArray[1] = true;

                        }
                    } else if (getUnitCurrentUpgradeNO()[i] == 0) {
                        temopArray[0] = true;
                    } else {
                        temopArray[0] = false;
                        if (ResortTycoonCanvas.getRestaurantID() != 2&& ResortTycoonCanvas.getRestaurantID() != 3) {
                            temopArray[1] = false;
                        }
                    }

                    break;
                }
                case 1: {
                    // Only resorts 2 and 3 take slot 1 from unit 1 itself; for other resorts case
                    // 0 handles it.
                    if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
                        if (getUnitCurrentUpgradeNO()[i] >= 0) {
                            temopArray[1] = true;

                        } else {
                            temopArray[1] = false;
                        }
                    }

                    break;
                }

                case 2: {
                    if (getUnitCurrentUpgradeNO()[i] >= 0) {
                        temopArray[2] = true;

                    } else {
                        temopArray[2] = false;
                    }

                    break;
                }
                case 3: {
                    if (getUnitCurrentUpgradeNO()[i] >= 0) {
                        temopArray[3] = true;

                    } else {
                        temopArray[3] = false;
                    }

                    break;
                }
                case 4: {
                    if (getUnitCurrentUpgradeNO()[i] >= 0) {
                        temopArray[4] = true;

                    } else {
                        temopArray[4] = false;
                    }

                    break;
                }
                case 5: {
                    if (getUnitCurrentUpgradeNO()[i] >= 0) {
                        temopArray[5] = true;

                    } else {
                        temopArray[5] = false;
                    }
                    break;
                }
                // Slot 6 is only ever set to true here, so once true in the shared buffer it stays
                // true even if unit 6 later reads -1.
                case 6: {
                    if (getUnitCurrentUpgradeNO()[i] >= 0) {
                        temopArray[6] = true;

                    }
                    break;
                }
                default: {

                    break;
                }
            }
        }


        return temopArray;
    }

    /**
     * Returns the live price array, so edits by the caller change what serialize writes.
     */
    @Override
    public float[] getUserSetPrizes() {
        return getStockCurrentSellsPrice();
    }

    /**
     * A level shared across resorts comes from the canvas, while getcurrentResortXPLevel returns
     * this resort's own stored level.
     */
    public int getCommonXpLevel() {
        return ResortTycoonCanvas.getTotalXpLevel();

    }

    public int getcurrentResortXPLevel() {
        return resortXpLevel;

    }

    /**
     * Looks up LevelCreator.maxTaskPerUnit[current canvas resort][stock][that stand's upgrade
     * number]; stocks 0 and 1 read their stands through Kitchen.
     */
    @Override
    public int getMaxRequestsCanGenerate(int stock) {
        switch (stock) {
            case 0: {
                return LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][stock][Kitchen.getInstance().getSandwichStand().getUnitUpgradeNo()];

            }
            case 1: {
                return LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][stock][Kitchen.getInstance().getGreenSaladStand().getUnitUpgradeNo()];

            }
            case 2: {

                return LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][stock][ColdDrinkORSoftieStand.getInstance().getUnitUpgradeNo()];
            }
            case 3: {

                return LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][stock][MagzineStand.getInstance().getUnitUpgradeNo()];
            }
            case 4: {
                return LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][stock][SwimmingCostumeStand.getInstance().getUnitUpgradeNo()];
            }
            case 5: {
                return LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][stock][MocktailCounter.getInstance().getUnitUpgradeNo()];
            }
            // For stock 6, resort 1 uses the WashingMachine's upgrade number and every other
            // resort uses the NewsPaperStand's.
            case 6: {
                if (ResortTycoonCanvas.getRestaurantID() == 0)
                    return LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][stock][NewsPaperStand.getInstance().getUnitUpgradeNo()];
                else if (ResortTycoonCanvas.getRestaurantID() == 1)
                    return LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][stock][WashingMachine.getInstance().getUnitUpgradeNo()];
                else if(ResortTycoonCanvas.getRestaurantID() == 2||ResortTycoonCanvas.getRestaurantID() == 3)
                    return LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][stock][NewsPaperStand.getInstance().getUnitUpgradeNo()];



                else
                return LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][stock][NewsPaperStand.getInstance().getUnitUpgradeNo()];
            }
            // Stock 7 returns 17 on both branches, whatever the resort or upgrade level; any other
            // stock value returns 0.
            case 7: {
                if (ResortTycoonCanvas.getRestaurantID() == 0) {
                    return 17;

                } else
                    return 17;
            }
            default: {

                return 0;
            }
        }
    }

    /**
     * Refills the shared six-entry array for stands 0 to 5; a locked stand's entry is not written,
     * so it keeps its last value, or 0 on first creation.
     */
    public int[] getMaxUnitCountPerUnit() {
        if (maxGenratedCountPerUnit == null)
            maxGenratedCountPerUnit = new int[6];
        for (int i = 0; i < maxGenratedCountPerUnit.length; i++) {

            switch (i) {
                case 0:
                    if (Kitchen.getInstance().getSandwichStand().isUnlocked()) {
                        maxGenratedCountPerUnit[i] = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][i][Kitchen.getInstance().getSandwichStand().getUnitUpgradeNo()];
                    }
                    break;
                case 1:
                    if (Kitchen.getInstance().getGreenSaladStand().isUnlocked()) {
                        maxGenratedCountPerUnit[i] = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][i][Kitchen.getInstance().getGreenSaladStand().getUnitUpgradeNo()];
                    }
                    break;
                case 2:
                    if (ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
                        maxGenratedCountPerUnit[i] = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][i][ColdDrinkORSoftieStand.getInstance().getUnitUpgradeNo()];
                    }

                    break;
                case 3:
                    if (MagzineStand.getInstance().isUnlocked()) {
                        maxGenratedCountPerUnit[i] = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][i][MagzineStand.getInstance().getUnitUpgradeNo()];
                    }

                    break;
                case 4:
                    if (SwimmingCostumeStand.getInstance().isUnlocked()) {
                        maxGenratedCountPerUnit[i] = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][i][SwimmingCostumeStand.getInstance().getUnitUpgradeNo()];
                    }
                    break;
                case 5:
                    if (MocktailCounter.getInstance().isUnlocked()) {
                        maxGenratedCountPerUnit[i] = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][i][MocktailCounter.getInstance().getUnitUpgradeNo()];
                    }

                    break;

                default:
                    maxGenratedCountPerUnit[i] = -1;
                    break;
            }

        }
        return maxGenratedCountPerUnit;
    }

    /**
     * Sums the table caps of the unlocked stands 0 to 5; for example, a sandwich stand with cap 4
     * plus a cold-drink stand with cap 3 gives 7. Index 6 reaches the default branch and adds
     * nothing.
     */
    public int maxTotalTaskGenratedCount() {

        int totalTaskCount = 0;
        for (int i = 0; i < getUnitCurrentUpgradeNO().length; i++) {
            switch (i) {

                case 0:
                    if (Kitchen.getInstance().getSandwichStand().isUnlocked()) {
                        totalTaskCount = totalTaskCount + (LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][i][Kitchen.getInstance().getSandwichStand().getUnitUpgradeNo()]);

                    }
                    break;
                case 1:
                    if (Kitchen.getInstance().getGreenSaladStand().isUnlocked()) {
                        totalTaskCount = totalTaskCount + (LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][i][Kitchen.getInstance().getGreenSaladStand().getUnitUpgradeNo()]);
                    }

                    break;
                case 2:
                    if (ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
                        totalTaskCount = totalTaskCount + (LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][i][ColdDrinkORSoftieStand.getInstance().getUnitUpgradeNo()]);

                    }

                    break;
                case 3:
                    if (MagzineStand.getInstance().isUnlocked()) {
                        totalTaskCount = totalTaskCount + (LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][i][MagzineStand.getInstance().getUnitUpgradeNo()]);
                    }

                    break;
                case 4:
                    if (SwimmingCostumeStand.getInstance().isUnlocked()) {
                        totalTaskCount = totalTaskCount + (LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][i][SwimmingCostumeStand.getInstance().getUnitUpgradeNo()]);
                    }

                    break;
                case 5:
                    if (MocktailCounter.getInstance().isUnlocked()) {
                        totalTaskCount = totalTaskCount + (LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][i][MocktailCounter.getInstance().getUnitUpgradeNo()]);

                    }

                    break;

                default:

                    break;
            }

        }


        return totalTaskCount;
    }

    /**
     * Holds the last sum from getCurrentTotalStock; it is reset at the start of each call, so it
     * never carries over.
     */
    int currntStockAvilableInHotel = 0;

    /**
     * Adds every slot, so stock {2, 0, 5, 0, 0, 0, 0} gives 7; it needs UnitCurrentStock to be
     * non-null.
     */
    public int getCurrentTotalStock() {
        currntStockAvilableInHotel = 0;
        for (int i = 0; i < UnitCurrentStock.length; i++) {
            currntStockAvilableInHotel = currntStockAvilableInHotel + UnitCurrentStock[i];
        }
        return currntStockAvilableInHotel;
    }

    public int[] getDecorativeCurrentUpgradeNO() {
        return DECORATIVES_CURRENT_UPGRADE_NO;
    }
    /**
     * Reports level 0 for every decorative while the canvas state equals 9 or the demo screen is
     * active, and the stored level otherwise.
     */
    public int getDecorativeCurrentUpgradeNO(int index) {
        if(ResortTycoonCanvas.getCanvasState() == 9||ResortTycoonCanvas.isFromDemoScreen()) {
            return 0;
        } else {
            return DECORATIVES_CURRENT_UPGRADE_NO[index];
        }
    }
    /**
     * These setters store the caller's array itself, so later changes through either reference
     * affect the other.
     */
    public void setDecorativeCurrentUpgradeNO(int[] DECORATIVES_CURRENT_UPGRADE_NO) {
        this.DECORATIVES_CURRENT_UPGRADE_NO = DECORATIVES_CURRENT_UPGRADE_NO;
    }

    public int[] getRoomsCurrentUpgradeNO() {
        return ROOMS_CURRENT_UPGRADE_NO;
    }

    public void setRoomsCurrentUpgradeNO(int[] ROOMS_CURRENT_UPGRADE_NO) {
        this.ROOMS_CURRENT_UPGRADE_NO = ROOMS_CURRENT_UPGRADE_NO;
    }

    public int[] getUnitCurrentUpgradeNO() {

        return UNIT_CURRENT_UPGRADE_NO;
    }

    public void setUnitCurrentUpgradeNO(int[] UNIT_CURRENT_UPGRADE_NO) {
        this.UNIT_CURRENT_UPGRADE_NO = UNIT_CURRENT_UPGRADE_NO;
    }

    public int[] getUnitCurrentStock() {
        return UnitCurrentStock;
    }

    /**
     * Writes into the existing array; index must fall within its seven slots after resetShop.
     */
    public void setUnitsCurrentStock(int index, int val) {
        this.UnitCurrentStock[index] = val;
    }

    public float[] getStockCurrentSellsPrice() {
        return STOCK_CURRENT_SELLS_PRICE;
    }

    public void setStockCurrentSellsPrice(float[] STOCK_CURRENT_SELLS_PRICE) {
        this.STOCK_CURRENT_SELLS_PRICE = STOCK_CURRENT_SELLS_PRICE;
    }

    public Vector getQuestVet() {
        return questVector;
    }

    public static boolean isShownQuest() {
        return isShownQuest;
    }

    public static void setShownQuest(boolean isShownQuest) {
        ShopSerialize.isShownQuest = isShownQuest;
    }

    public boolean isAllUpgradesDone() {
        return isAllUpgradesDone;
    }

    public void setAllUpgradesDone(boolean isAllUpgradesDone) {
        this.isAllUpgradesDone = isAllUpgradesDone;
    }

    public static boolean isTrolleyBoosterShown() {
        return isTrolleyBoosterShown;
    }

    public static void setTrolleyBoosterShown(boolean isTrolleyBoosterShown) {
        ShopSerialize.isTrolleyBoosterShown = isTrolleyBoosterShown;
    }

    public static boolean isSpeedBoosterShown() {
        return isSpeedBoosterShown;
    }

    public static void setSpeedBoosterShown(boolean isSpeedBoosterShown) {
        ShopSerialize.isSpeedBoosterShown = isSpeedBoosterShown;
    }

    public static int getTOTAL_ASSET_VALUE() {
        return TOTAL_ASSET_VALUE;
    }

    public static void setTOTAL_ASSET_VALUE(int TOTAL_ASSET_VALUE) {
        ShopSerialize.TOTAL_ASSET_VALUE = TOTAL_ASSET_VALUE;
    }

    /**
     * Returns the live graph, not a copy.
     */
    public int[][] getLast_7_Day_Revenue() {

        return gameGrowthGraph;
    }

    /**
     * Records whether the current call filled an empty slot, which decides whether the history is
     * shifted.
     */
    boolean isHandle = false;

    /**
     * Up to day 7 the first row whose day is 0 or -1 takes this day's income; otherwise the
     * history shifts. For example, on day 9 with rows for days 2 to 8, the shift leaves days 3 to
     * 8 and then 9 goes in the last row.
     */
    public void calculateLast_7_Day_Revenue(int totalIncome, boolean isBonusLevel) {
        isHandle = false;

        if (curanetDay <= 7) {
            for (int i = 0; i < gameGrowthGraph.length; i++) {
                if ((gameGrowthGraph[i][0] == -1) || (gameGrowthGraph[i][0] == 0)) {
                    gameGrowthGraph[i][0] = curanetDay;
                    gameGrowthGraph[i][1] = totalIncome;


                    // The bonus row is written in step with the revenue row so both graphs keep
                    // the same day in each slot.
                    getGameGrowthGraphisBonusLevel()[i][0] = curanetDay;
                    if (isBonusLevel) {
                        gameGrowthGraphisBonusLevel[i][1] = 1;

                    } else
                        gameGrowthGraphisBonusLevel[i][1] = 0;
                    isHandle = true;
                    break;

                }

            }
        }
        if (!isHandle) {
            // Shift the history left by one day and append the current day at the end
            for (int i = 1; i < 7; i++) {
                gameGrowthGraph[i - 1][0] = gameGrowthGraph[i][0];
                gameGrowthGraph[i - 1][1] = gameGrowthGraph[i][1];
                gameGrowthGraphisBonusLevel[i - 1][0] = gameGrowthGraphisBonusLevel[i][0];
                gameGrowthGraphisBonusLevel[i - 1][1] = gameGrowthGraphisBonusLevel[i][1];

            }
            // The last row gets the current day, whether the shift was reached past day 7 or
            // because no slot was empty.
            gameGrowthGraph[gameGrowthGraph.length - 1][0] = curanetDay;
            gameGrowthGraph[gameGrowthGraph.length - 1][1] = totalIncome;
            gameGrowthGraphisBonusLevel[gameGrowthGraph.length - 1][0] = curanetDay;
            if (isBonusLevel) {
                gameGrowthGraphisBonusLevel[gameGrowthGraph.length - 1][1] = 1;
            } else
                gameGrowthGraphisBonusLevel[gameGrowthGraph.length - 1][1] = 0;
        }



    }


    public void load() {

    }


    public int[][] getGameGrowthGraphisBonusLevel() {
        return gameGrowthGraphisBonusLevel;
    }

    /**
     * Stores the reference; after deserialize this can be the same array object held in
     * GlobalStorage.
     */
    public void setGameGrowthGraphisBonusLevel(int[][] gameGrowthGraphisBonusLevel) {
        this.gameGrowthGraphisBonusLevel = gameGrowthGraphisBonusLevel;
    }

    public static boolean isIsMale() {
        return IS_MALE;
    }

    public static void setIsMale(boolean IS_MALE) {
        ShopSerialize.IS_MALE = IS_MALE;
    }

    /**
     * Sets the static total directly, unlike setTOTAL_INCOME, which forwards to
     * ResortTycoonActivity.
     */
    public static void setShopCoins(float shopCoins) {
        TOTAL_INCOME = shopCoins;
    }

    public static void setShopGems(int shopGems) {
        TOTAL_GEMS = shopGems;
    }

    /**
     * These setters replace whole arrays or Vectors by reference, so the sizes resetShop set up no
     * longer apply afterwards.
     */
    public void setUnitsCurrentStockArray(int[] arr) {
        this.UnitCurrentStock = arr;
    };

    public void setQuestVet(Vector questVet){

        this.questVector=questVet;
    }

    public void setCurrentCountArr(int[] currentCountArray){

        this.totalSaleCount=currentCountArray;
    }
    public void setTopScores(float[] thriTopScores){

        this.top_5_Day_Score=thriTopScores;
    }
    public void setLast_7_Day_Revenue(int[][] gameGraphArray){
        this.gameGrowthGraph=gameGraphArray;
    }


    @Override
    public int getClassCode() {
        return -20;
    }

}
