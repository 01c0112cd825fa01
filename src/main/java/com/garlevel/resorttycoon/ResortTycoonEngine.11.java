package com.garlevel.resorttycoon;

import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.NotEnoughCoinClass;
import com.garlevel.resorttycoon.utility.CustomerAngryListener;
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
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;

public class ResortTycoonEngine implements CustomerAngryListener {

	/**
	 * Works out the currency state for a given unit, room or decoration, based
	 * on its unlock status and upgrade level. Returns -1 when no price applies.
	 */
	public int isCurrencyAvilable(Object unit) {

		// This runs before any branch, so the item name and upgrade number are handed on even when
		// the method ends by returning -1.
		NotEnoughCoinClass.getInstance().setotherInfo(getUnitItemName(unit), getUnitUPgradeNo(unit));

		if (unit instanceof SwimmingCostumeStand || unit instanceof SwimmingPool) {// When
																					// upgrading
																					// or
																					// unlocking
																					// Swimming
																					// costume
																					// stand
																					// or
																					// swimming
																					// pool,
																					// this
																					// method
																					// is
																					// called.

			HotelPreview.getInstance().getTotalPrice(4, false);

			// A swimming pool is priced from the SwimmingCostumeStand singleton under unit index
			// 4, so it takes the stand's unlock and upgrade state, not any of its own.
			if (SwimmingCostumeStand.getInstance().isUnlocked()) {

				int costType;
				int price;

				// check price for upgradation
				if (SwimmingCostumeStand.getInstance().getUnitUpgradeNo() < LevelCreator
						.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 4) - 1) {
					// Below the top level the price shown is for the next level. With a maximum of
					// 5 and upgrade number 3, 3 < 4, so level 4 is priced; at upgrade number 4 the
					// else branch prices level 4 again.
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							4,
							SwimmingCostumeStand.getInstance()
									.getUnitUpgradeNo() + 1);
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							4,
							SwimmingCostumeStand.getInstance()
									.getUnitUpgradeNo() + 1);
				} else {
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							4,
							SwimmingCostumeStand.getInstance()
									.getUnitUpgradeNo());
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							4,
							SwimmingCostumeStand.getInstance()
									.getUnitUpgradeNo());

				}

				// Every priced branch ends through setCurrencyState with the cost type and price
				// it looked up, so the return value always comes from that pair.
				return setCurrencyState(costType, price);

			} else {

				// A locked unit is priced at its current upgrade number, so the unlock cost sits
				// in the same table as the upgrades.
				int costType = LevelCreator
						.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
								ResortTycoonCanvas.getRestaurantID(),
								4,
								SwimmingCostumeStand.getInstance()
										.getUnitUpgradeNo());

				int price = LevelCreator.getUNITS_UPGRADE_PRICE(
						ResortTycoonCanvas.getRestaurantID(),
						4,
						SwimmingCostumeStand.getInstance().getUnitUpgradeNo());

				return setCurrencyState(costType, price);

			}

		} else if (unit instanceof MocktailCounter) {

			HotelPreview.getInstance().getTotalPrice(5, false);

			// The passed object only selects this branch; unlock state and upgrade number come
			// from the MocktailCounter singleton, priced under unit index 5.
			if (MocktailCounter.getInstance().isUnlocked()) {
				int costType;
				int price;

				// Same rule as the swimming stand: below max - 1 the next level is priced,
				// otherwise the current one.
				if (MocktailCounter.getInstance().getUnitUpgradeNo() < LevelCreator
						.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 5) - 1) {
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							5,
							MocktailCounter.getInstance().getUnitUpgradeNo() + 1);
					// Cost type and price must use the same level; pricing one at upgradeNo + 1
					// and the other at upgradeNo would pair a price with the wrong currency.
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							5,
							MocktailCounter.getInstance().getUnitUpgradeNo() + 1);
				} else {
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							5,
							MocktailCounter.getInstance().getUnitUpgradeNo());
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							5,
							MocktailCounter.getInstance().getUnitUpgradeNo());
                }
				
                return setCurrencyState(costType, price);
				
            } else {
				int costType = LevelCreator
						.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
								ResortTycoonCanvas.getRestaurantID(),
								5,
								MocktailCounter.getInstance()
										.getUnitUpgradeNo());

				int price = LevelCreator.getUNITS_UPGRADE_PRICE(
						ResortTycoonCanvas.getRestaurantID(),
						5,
						MocktailCounter.getInstance().getUnitUpgradeNo());

				return setCurrencyState(costType, price);
                
            }
		} else if (unit instanceof MagzineStand) {// When upgrading or unlocking
													// Magazine stand, this
													// method is called.

			HotelPreview.getInstance().getTotalPrice(3, false);

			// Magazine stand state comes from its singleton and is priced under unit index 3.
			if (MagzineStand.getInstance().isUnlocked()) {
				int costType;
				int price;

				if (MagzineStand.getInstance().getUnitUpgradeNo() < LevelCreator
						.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 3) - 1) {
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							3,
							MagzineStand.getInstance().getUnitUpgradeNo() + 1);
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							3,
							MagzineStand.getInstance().getUnitUpgradeNo() + 1);
				} else {
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							3,
							MagzineStand.getInstance().getUnitUpgradeNo());
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							3,
							MagzineStand.getInstance().getUnitUpgradeNo());

				}

				return setCurrencyState(costType, price);

			} else {
				int costType = LevelCreator
						.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
								ResortTycoonCanvas.getRestaurantID(),
								3,
								MagzineStand.getInstance()
										.getUnitUpgradeNo());

				int price = LevelCreator.getUNITS_UPGRADE_PRICE(
						ResortTycoonCanvas.getRestaurantID(),
						3,
						MagzineStand.getInstance().getUnitUpgradeNo());

				return setCurrencyState(costType, price);
			}
		} else if (unit instanceof SandwichStand) {// When upgrading or
													// unlocking Sandwich stand,
													// this method is called.
			HotelPreview.getInstance().getTotalPrice(0, false);

			// The sandwich stand is read through the Kitchen singleton, not through the passed
			// object, which only picks this branch.
			if (Kitchen.getInstance().getSandwichStand().isUnlocked()) {
				int costType;
				int price;

				if (Kitchen.getInstance().getSandwichStand()
						.getUnitUpgradeNo() < LevelCreator
						.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),
								0) - 1) {
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							0,
							Kitchen.getInstance().getSandwichStand()
									.getUnitUpgradeNo() + 1);
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							0,
							Kitchen.getInstance().getSandwichStand()
									.getUnitUpgradeNo() + 1);
				} else {
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							0,
							Kitchen.getInstance().getSandwichStand()
									.getUnitUpgradeNo());
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							0,
							Kitchen.getInstance().getSandwichStand()
									.getUnitUpgradeNo());

				}

				return setCurrencyState(costType, price);

			} else {
				int costType = LevelCreator
						.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
								ResortTycoonCanvas.getRestaurantID(),
								0,
								Kitchen.getInstance().getSandwichStand()
										.getUnitUpgradeNo());

				int price = LevelCreator.getUNITS_UPGRADE_PRICE(
						ResortTycoonCanvas.getRestaurantID(),
						0,
						Kitchen.getInstance().getSandwichStand()
								.getUnitUpgradeNo());

				return setCurrencyState(costType, price);
			}
		} else if (unit instanceof GreenSaladStand) {// When upgrading or
														// unlocking Green Salad
														// stand, this method is
														// called.
			HotelPreview.getInstance().getTotalPrice(1, false);

			// As with the sandwich stand, the green salad stand's state comes from the Kitchen
			// singleton; its unit index is 1.
			if (Kitchen.getInstance().getGreenSaladStand().isUnlocked()) {
				int costType;
				int price;

				if (Kitchen.getInstance().getGreenSaladStand()
						.getUnitUpgradeNo() < LevelCreator
						.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),
								1) - 1) {

					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							1,
							Kitchen.getInstance().getGreenSaladStand()
									.getUnitUpgradeNo() + 1);
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							1,
							Kitchen.getInstance().getGreenSaladStand()
									.getUnitUpgradeNo() + 1);
				} else {
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							1,
							Kitchen.getInstance().getGreenSaladStand()
									.getUnitUpgradeNo());
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							1,
							Kitchen.getInstance().getGreenSaladStand()
									.getUnitUpgradeNo());

				}

				return setCurrencyState(costType, price);

			} else {
				int costType = LevelCreator
						.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
								ResortTycoonCanvas.getRestaurantID(),
								1,
								Kitchen.getInstance().getGreenSaladStand()
										.getUnitUpgradeNo());

				int price = LevelCreator.getUNITS_UPGRADE_PRICE(
						ResortTycoonCanvas.getRestaurantID(),
						1,
						Kitchen.getInstance().getGreenSaladStand()
								.getUnitUpgradeNo());

				return setCurrencyState(costType, price);
			}
		}

		else if (unit instanceof ColdDrinkORSoftieStand) {// When upgrading or
															// unlocking Cold
															// drink or softee
															// stand, this method
															// is called.
			HotelPreview.getInstance().getTotalPrice(2, false);

			// Cold drink or softie stand state comes from its singleton and is priced under unit
			// index 2.
			if (ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
				int costType;
				int price;

				if (ColdDrinkORSoftieStand.getInstance().getUnitUpgradeNo() < LevelCreator
						.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 2) - 1) {
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							2,
							ColdDrinkORSoftieStand.getInstance()
									.getUnitUpgradeNo() + 1);
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							2,
							ColdDrinkORSoftieStand.getInstance()
									.getUnitUpgradeNo() + 1);
				} else {
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							2,
							ColdDrinkORSoftieStand.getInstance()
									.getUnitUpgradeNo());
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							2,
							ColdDrinkORSoftieStand.getInstance()
									.getUnitUpgradeNo());

				}

				return setCurrencyState(costType, price);

			} else {
				int costType = LevelCreator
						.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
								ResortTycoonCanvas.getRestaurantID(),
								2,
								ColdDrinkORSoftieStand.getInstance()
										.getUnitUpgradeNo());

				int price = LevelCreator.getUNITS_UPGRADE_PRICE(
						ResortTycoonCanvas.getRestaurantID(),
						2,
						ColdDrinkORSoftieStand.getInstance()
								.getUnitUpgradeNo());

				return setCurrencyState(costType, price);
			}
		}

		else if (unit instanceof NewsPaperStand) {// When upgrading or unlocking
            // news paper stand, this method
            // is called.
            if (NewsPaperStand.getInstance().isUnlocked()) {
                int costType;
                int price;

                // The newspaper stand is priced under unit index 6, and this branch makes no
                // getTotalPrice call before the lookup.
                if (NewsPaperStand.getInstance().getUnitUpgradeNo() < LevelCreator
                        .getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 6) - 1) {
                    costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
                            ResortTycoonCanvas.getRestaurantID(),
                            6,
                            NewsPaperStand.getInstance()
                                    .getUnitUpgradeNo() + 1);
                    price = LevelCreator.getUNITS_UPGRADE_PRICE(
                            ResortTycoonCanvas.getRestaurantID(),
                            6,
                            NewsPaperStand.getInstance()
                                    .getUnitUpgradeNo() + 1);
                } else {
                    costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
                            ResortTycoonCanvas.getRestaurantID(),
                            6,
                            NewsPaperStand.getInstance()
                                    .getUnitUpgradeNo());
                    price = LevelCreator.getUNITS_UPGRADE_PRICE(
                            ResortTycoonCanvas.getRestaurantID(),
                            6,
                            NewsPaperStand.getInstance()
                                    .getUnitUpgradeNo());

                }

                return setCurrencyState(costType, price);

            } else {

                int costType = LevelCreator
                        .getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
                                ResortTycoonCanvas.getRestaurantID(),
                                6,
                                NewsPaperStand.getInstance()
                                        .getUnitUpgradeNo());

                int price = LevelCreator.getUNITS_UPGRADE_PRICE(
                        ResortTycoonCanvas.getRestaurantID(),
                        6,
                        NewsPaperStand.getInstance()
                                .getUnitUpgradeNo());

                return setCurrencyState(costType, price);
                
            }
        }else if (unit instanceof WashingMachine) {// When upgrading or unlocking
            // washing machine, this method
            // is called.
            if (WashingMachine.getInstance().isUnlocked()) {
                int costType;
                int price;

                // The washing machine also uses unit index 6, both for its max-upgrade bound and
                // for its prices, so it reads the same table rows as the newspaper stand.
                if (WashingMachine.getInstance().getUnitUpgradeNo() < LevelCreator
                        .getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 6) - 1) {
                    costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
                            ResortTycoonCanvas.getRestaurantID(),
                            6,
                            WashingMachine.getInstance()
                                    .getUnitUpgradeNo() + 1);
                    price = LevelCreator.getUNITS_UPGRADE_PRICE(
                            ResortTycoonCanvas.getRestaurantID(),
                            6,
                            WashingMachine.getInstance()
                                    .getUnitUpgradeNo() + 1);
                } else {
                    costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
                            ResortTycoonCanvas.getRestaurantID(),
                            6,
                            WashingMachine.getInstance()
                                    .getUnitUpgradeNo());
                    price = LevelCreator.getUNITS_UPGRADE_PRICE(
                            ResortTycoonCanvas.getRestaurantID(),
                            6,
                            WashingMachine.getInstance()
                                    .getUnitUpgradeNo());

                }

                    return setCurrencyState(costType, price);

            } else {

                int costType = LevelCreator
                        .getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
                                ResortTycoonCanvas.getRestaurantID(),
                                6,
                                WashingMachine.getInstance()
                                        .getUnitUpgradeNo());

                int price = LevelCreator.getUNITS_UPGRADE_PRICE(
                        ResortTycoonCanvas.getRestaurantID(),
                        6,
                        WashingMachine.getInstance()
                                .getUnitUpgradeNo());

                return setCurrencyState(costType, price);
                
            }
        } else if (unit instanceof Kitchen) {// When upgrading kitchen, this
												// method is called.
			if (Kitchen.getInstance().isUnlocked()) {
				// The kitchen shares unit index 0 with the sandwich stand for its upgrade prices,
				// but passes 1 to getTotalPrice when unlocked and 0 when locked.
				HotelPreview.getInstance().getTotalPrice(1, false);

				// At the top level this branch returns nothing, so after the lookups below the
				// method ends with -1.
				if (Kitchen.getInstance().getUnitUpgradeNo() < LevelCreator
						.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 0) - 1) {
					int costType = LevelCreator
							.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
									ResortTycoonCanvas.getRestaurantID(),
									0,
									Kitchen.getInstance().getUnitUpgradeNo() + 1);
					int price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							0,
							Kitchen.getInstance().getUnitUpgradeNo() + 1);

					return setCurrencyState(costType, price);
				}

				// At max upgrade the prices are looked up but no state is returned here.
                LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
                        ResortTycoonCanvas.getRestaurantID(),
                        0, Kitchen.getInstance()
                                .getUnitUpgradeNo());
                LevelCreator.getUNITS_UPGRADE_PRICE(
                        ResortTycoonCanvas.getRestaurantID(),
                        0, Kitchen.getInstance()
                                .getUnitUpgradeNo());

            } else {

				// A locked kitchen reads the price at its current upgrade number from unit index
				// 0, the same rows the sandwich stand uses.
				HotelPreview.getInstance().getTotalPrice(0, false);

				int costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
						ResortTycoonCanvas.getRestaurantID(),
						0, Kitchen.getInstance()
								.getUnitUpgradeNo());
				int price = LevelCreator.getUNITS_UPGRADE_PRICE(
						ResortTycoonCanvas.getRestaurantID(),
						0, Kitchen.getInstance()
								.getUnitUpgradeNo());

				return setCurrencyState(costType, price);
			}

		}

		else if (unit instanceof Cottage) {// When unlocking or upgrading
			// cottage, this method is called.

			Cottage cottageTemp = (Cottage) unit;

			// if room is upgradable
			if (cottageTemp.isRoomUnlocked()) {
				int costType;
				int price;

				// Cottages use a fixed cap of 4 instead of a table lookup. Upgrade numbers below 4
				// price the next level, and 4 or more reprices the current one.
				if (cottageTemp.getRoomUpgradeNo() < 4) {

					// Cottage IDs start at 1, so cottage 1 reads row 0 of the room price tables.
					costType = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							cottageTemp.getCottageID() - 1,
							cottageTemp.getRoomUpgradeNo() + 1);
					// Both lookups take the same restaurant, cottage row and level, so the cost
					// type and price always describe one entry.
					price = LevelCreator.getROOM_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							cottageTemp.getCottageID() - 1,
							cottageTemp.getRoomUpgradeNo() + 1);

				} else {
					// user has reached MAX Upgrade for cottage.
					costType = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							cottageTemp.getCottageID() - 1,
							cottageTemp.getRoomUpgradeNo());
					price = LevelCreator.getROOM_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							cottageTemp.getCottageID() - 1,
							cottageTemp.getRoomUpgradeNo());

				}

				return setCurrencyState(costType, price);

			}
			// if room needs to be unlocked.
			else {
				// A locked cottage reads the entry at its current upgrade number, so the unlock
				// price is stored alongside the upgrade prices.
				int costType = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(
						ResortTycoonCanvas.getRestaurantID(),
						cottageTemp.getCottageID() - 1,
						cottageTemp.getRoomUpgradeNo());
				int price = LevelCreator.getROOM_UPGRADE_PRICE(
						ResortTycoonCanvas.getRestaurantID(),
						cottageTemp.getCottageID() - 1,
						cottageTemp.getRoomUpgradeNo());

				return setCurrencyState(costType, price);
			}

		} else if (unit instanceof Couch1) {// When unlocking or upgrading couch
											// of lobby, this method is called.

			if (Couch1.getInstance().isUnlocked()) {
				// Couch upgradation; at max upgrade nothing is returned here
				if (Couch1.getInstance().getUnitUpgradeNo() < LevelCreator
						.getDecorativeUnitMaxUpgrade(
								ResortTycoonCanvas.getRestaurantID(),
								1) - 1) {

					int costType;
					int price;

					// In each innermost entry, element 1 is the cost type and element 0 the price.
					// The index 1 in the second position is the same decoration index passed to
					// getDecorativeUnitMaxUpgrade above.
					costType = LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][Couch1
							.getInstance().getUnitUpgradeNo() + 1][1];

					price = LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][Couch1
							.getInstance().getUnitUpgradeNo() + 1][0];

					return setCurrencyState(costType, price);
				}
			} else {
				// sofa Unlocking

				int costType;
				int price;

				// A locked couch reads the entry at its current upgrade number, which serves as
				// its unlock price.
				costType = LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][Couch1
						.getInstance().getUnitUpgradeNo()][1];

				price = LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][Couch1
						.getInstance().getUnitUpgradeNo()][0];

				return setCurrencyState(costType, price);
			}
		}

		// Reached for a unit of any type not matched above, and for the kitchen or the couch at
		// their top upgrade; callers must read -1 as no price.
		return -1;
	}

}
