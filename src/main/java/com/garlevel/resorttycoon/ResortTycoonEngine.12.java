package com.garlevel.resorttycoon;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.NotEnoughCoinClass;
import com.garlevel.resorttycoon.utility.CustomerAngryListener;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.ShopSerialize;

//~--- classes ----------------------------------------------------------------

public class ResortTycoonEngine implements CustomerAngryListener {

//~--- methods ----------------------------------------------------------------

    // Checks whether the price of the next upgrade of decorative item id can be paid.
    public int isCurrentCyAvilable(int id) {
        // Return codes come from setCurrencyState. 2 means the coin price is above TOTAL_INCOME. 0
        // means the coins cover the price but leave less than HotelPreview.getTotalStockAmount().
        // 1 means the gem price is above TOTAL_GEMS. -1 means the price can be paid. The item name
        // and upgrade number go to NotEnoughCoinClass first, whether or not the price can be paid
        // and whether or not id has a case below.
        NotEnoughCoinClass.getInstance().setotherInfo(getDecorativeItemName(id), getDecorativeItemUpgradeNo(id));
        // Every case returns on each branch, so nothing falls through to the next case. There is
        // no case 1. An id of 1, or any id without a case, skips the switch and reaches the final
        // return -1, the same value as a payable price.
        switch (id) {
        case 0 : 
            // An upgrade number of -1 selects price entry 0 in the else branch. Any other value is
            // used as an index into the item's price rows.
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                // getDecorativeUnitMaxUpgrade(...) - 1 is the highest index this method ever
                // reads. Only a current number below it moves on to the next row, so the index
                // never goes past max - 1. For example, with a max of 4 and a current number of 2,
                // row 3 is checked. With a current number of 3, row 3 is checked again.
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    // Each price row holds the amount at [0] and the currency mode at [1]. The
                    // mode is passed first because setCurrencyState takes (mode, amount). Swapping
                    // them would test the amount as if it were a mode.
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    // At the last upgrade the current row's price is checked again instead of a
                    // further row. An item at its maximum therefore still gets a code based on
                    // that final price.
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                // Row 0 is the first price in the item's table. It is used when the upgrade number
                // is -1.
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);

            }

        // Cases 2 to 11 repeat the body of case 0 with their own id. A change to the index rules
        // or the [1]/[0] argument order has to be made in every case to keep them in step.
        case 2 : 
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);

            }

        case 3 : 
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);

            }

        case 4 : 
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);

            }

        case 5 : 
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);
            }

        case 6 : 
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);
            }

        case 7 : 
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);
            }

        case 8 : 
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);
            }

        case 9 : 
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);
            }

        case 10 : 
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);
            }

        case 11 : 
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);
            }

        }
        // Reached only for ids that match no case. It returns the same -1 that setCurrencyState
        // uses for a payable price.
        return -1;

    }
// Currency mode 0 is coins, 1 is gems; returns -1 when the price can be paid.
private int setCurrencyState(int avlCurrency, int value) {
    // The coin check runs before the start-day check, so a price above TOTAL_INCOME returns 2,
    // never 0. A mode other than 0 or 1 matches neither branch and returns -1.
    if (avlCurrency == 0) {
        // A price equal to the balance counts as enough, because isEnoughCurrency compares with
        // <=.
        if (!isEnoughCurrency(value, avlCurrency)) {
            // 2 means the coin balance is below the price.
            return 2;
        } else if (!isEnoughMoneyToStartDay(value)) {
            // 0 means the coins cover the price but paying would leave less than the stock amount.
            // For example, TOTAL_INCOME 500, price 300 and stock 250 leave 200, which is below
            // 250, so the result is 0.
            return 0;

        }
    } else if (avlCurrency == 1) {
        // Gem prices have no start-day reserve check. Only the gem balance is compared.
        if (!isEnoughCurrency(value, avlCurrency)) {
            // 1 means the gem balance is below the price.
            return 1;
        }

    }
    // -1 means payable. It is also returned for a mode that is neither 0 nor 1.
    return -1;
}
/**
 * Returns true only for mode 0 with value <= TOTAL_INCOME, or mode 1 with value <= TOTAL_GEMS. Any
 * other mode returns false.
 */
private boolean isEnoughCurrency(int value, int avalCurrencyMode) {
    // The comparison includes equality, so a price equal to the balance passes.
    if (avalCurrencyMode == 0 && value <= ShopSerialize.getTOTAL_INCOME()) {
        return true;
    } else if (avalCurrencyMode == 1 && value <= ShopSerialize.getTOTAL_GEMS()) {
        return true;
    }
    return false;
}
/**
 * Returns false when spending dIncomes would leave TOTAL_INCOME below
 * HotelPreview.getTotalStockAmount(). In this class it is called only for coin prices, after
 * isEnoughCurrency has passed.
 */
public boolean isEnoughMoneyToStartDay(int dIncomes) {
    // The subtraction is done before the comparison. For example, TOTAL_INCOME 400, dIncomes 150
    // and stock 250 leave exactly 250, which is not below 250, so the method returns true. A
    // dIncomes of 0 compares the whole balance with the stock amount.
    if ((ShopSerialize.getTOTAL_INCOME() - dIncomes) < HotelPreview.getTotalStockAmount()) {
        return false;
    }
    // Any remainder equal to or above the stock amount passes.
    return true;
}

}
