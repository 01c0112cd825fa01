package com.garlevel.resorttycoon.menus;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.customisedMenu.quest.QuestSystemCustomCtrl;
import com.garlevel.resorttycoon.utility.GameAchievement;
import com.garlevel.resorttycoon.utility.HotelMath;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.GreenSaladStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SandwichStand;
import com.garlevel.resorttycoon.view.stands.SnaksStand;
import com.garlevel.resorttycoon.view.stands.StandParent;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;

/**
 * Applies purchases from the shop and decoration shop to rooms, stands, the kitchen and the pool.
 * It keeps each object's level and the restaurant's saved level arrays in step.
 */
public class UpgradeInfoPopup {

	/**
	 * Static, so one quest is shared by every popup. When it is set, each call to
	 * setHotelObjectUpdate marks it completed.
	 */
	private static QuestSystemCustomCtrl currentQuest;

	/**
	 * Applies one bought unlock or upgrade to the given object. It charges the price unless
	 * isFreeCoins is set, awards XP, raises the level and copies the level into the current
	 * restaurant's arrays. A locked object is unlocked at level 0 and charged the level 0 price.
	 * An unlocked one is charged for level current + 1. Null does nothing beyond completing the
	 * quest.
	 */
	public void setHotelObjectUpdate(Object objectUpdate) {
		// Runs first and on every call, even for null or for an object already at its top level.
		if (currentQuest != null) {
			currentQuest.setQuestCompleted();
		}
		if (objectUpdate != null) {

			if (objectUpdate instanceof Cottage) {

				Cottage cottage = ((Cottage) objectUpdate);
				int roomid = cottage.getCottageID();
				
				// Only cottage IDs 1 to 5 are handled. The ID is 1-based and every table lookup
				// below uses ID - 1. Levels run from 0 to MAX_ROOM_UPGRADE - 1, so with a maximum
				// of 4 a room at level 3 is already full and nothing is charged.
				if (!(roomid == 1 || roomid == 2 || roomid == 3 || roomid == 4 || roomid == 5) || cottage.getRoomUpgradeNo() >= Constants.MAX_ROOM_UPGRADE - 1) {
					return;
				}
				
				if (!cottage.isRoomUnlocked()) {
					cottage.setRoomUpgradeNo(0);

					if (!isFreeCoins) {
						ShopMenu.getInstance().setPrice(LevelCreator.getROOM_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(),
								cottage.getCottageID() - 1, cottage.getRoomUpgradeNo()),
								LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
										cottage.getCottageID() - 1, cottage.getRoomUpgradeNo()));
					}
					
					// Granted once, on the first room unlock.
					if (!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Unlock_Room)) {
						GameAchievement.getInstance().addNewAchievement(GameAchievement.Unlock_Room);
					}
					
					isFreeCoins = false;
					int xp=LevelCreator.XP_ON_ROOM_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][cottage.getCottageID() - 1][cottage.getRoomUpgradeNo()];
					// A zero entry in the XP table means no XP is shown for that level.
					if(xp!=0){
						ShopMenu.getInstance().setXP(xp,cottage);
					}
				} else {

					if (!isFreeCoins) {
						ShopMenu.getInstance().setPrice(LevelCreator.getROOM_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(),
								cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() + 1),
								LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
										cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() + 1));
					}

					isFreeCoins = false;
					// The level is raised before the XP lookup, so the XP comes from the new
					// level. The price above already used level + 1 for the same reason.
					cottage.setRoomUpgradeNo(cottage.getRoomUpgradeNo() + 1);
					int xp=LevelCreator.XP_ON_ROOM_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][cottage.getCottageID() - 1][cottage.getRoomUpgradeNo()];
					if(xp!=0){
						ShopMenu.getInstance().setXP(xp,cottage);
					}

				}
				// Keeps the restaurant's saved room levels in step with the cottage, at slot ID -
				// 1.
				ResortTycoonCanvas.getcurrentRestorant().getRoomsCurrentUpgradeNO()[cottage.getCottageID() - 1] = cottage.getRoomUpgradeNo();
				
				// Fires whenever any room reaches its last level. The check above it only prevents
				// granting the achievement twice.
				if(cottage.getRoomUpgradeNo() == Constants.MAX_ROOM_UPGRADE-1){
					if(!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Fully_Upgrade_any_Room)){
						GameAchievement.getInstance().addNewAchievement(GameAchievement.Fully_Upgrade_any_Room);
					}
				}
				// stop unless every room is fully upgraded
				for (int i2 = 0; i2 < CottageManager.getInstance().getCottages().size(); i2++) {
					if(((Cottage) CottageManager.getInstance().getCottages().elementAt(i2)).getRoomUpgradeNo() < Constants.MAX_ROOM_UPGRADE-1){	
						return;
					}
				}
				
				// Only restaurants 0 and 1 have an all-rooms achievement, so other restaurant IDs
				// get none. With no cottages at all, the loop above finds nothing and these checks
				// run.
				if(ResortTycoonCanvas.getRestaurantID()==0 && !GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Fully_upgrade_all_Rooms)){
					GameAchievement.getInstance().addNewAchievement(GameAchievement.Fully_upgrade_all_Rooms);
				}else if(ResortTycoonCanvas.getRestaurantID()==1 && !GameAchievement.getInstance().isAchievmentGetAlradey(
						GameAchievement.Fully_upgrade_all_Rooms_in_new_Resort)){
					GameAchievement.getInstance().addNewAchievement(GameAchievement.Fully_upgrade_all_Rooms_in_new_Resort);
				}

			} else if (objectUpdate instanceof StandParent) {
				((StandParent) objectUpdate).setUpgradeEffectPlay(true);
				// Stand branches use fixed unit slots into the LevelCreator tables and the
				// restaurant arrays: 0 sandwich, 1 green salad, 2 cold drink or softie, 3
				// magazine, 4 swimming costume, 5 mocktail, 6 newspaper stand.
				if (objectUpdate instanceof MagzineStand) {
					// At the top level nothing is charged or awarded. The level is still copied
					// into slot 3 of the restaurant array, and the price help is still enabled.
					if (((MagzineStand) objectUpdate).getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),
							3) - 1) {
						if (!((MagzineStand) objectUpdate).isUnlocked()) {
							((MagzineStand) objectUpdate).setUnitUpgradeNo(0);

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(),
										3, ((MagzineStand) objectUpdate).getUnitUpgradeNo()),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
												3, ((MagzineStand) objectUpdate).getUnitUpgradeNo()));
							}

							isFreeCoins = false;

							ShopMenu.getInstance().setXP(
									LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][3]
											[((MagzineStand) objectUpdate).getUnitUpgradeNo()],
									objectUpdate);

							// Unlocking sets the stand's selling price from the player's XP level
							// and stores it in slot 3 of the restaurant's stock prices. The heart
							// meter for that unit is then recomputed with the new price in place.
							float currentSellingPrice = HotelMath.getInstance().itemAllowPriceAsPerXPLevel(3,
									ResortTycoonCanvas.getTotalXpLevel());
							MagzineStand.getInstance().setCurrentSellingPrice(currentSellingPrice);
							ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[3] = MagzineStand.getInstance()
									.getCurrentSellingPrice();
							HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(),
									ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
									3);

						} else {
							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(),
										3, ((MagzineStand) objectUpdate).getUnitUpgradeNo() + 1),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
												3, ((MagzineStand) objectUpdate).getUnitUpgradeNo() + 1));
							}

							isFreeCoins = false;

							// XP and price are read at level + 1 before the level is raised.
							// Moving the increment above these lookups would charge and award for
							// the level after next.
							ShopMenu.getInstance().setXP(LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][3]
									[((MagzineStand) objectUpdate).getUnitUpgradeNo() + 1], objectUpdate);
							((MagzineStand) objectUpdate).setUnitUpgradeNo(((MagzineStand) objectUpdate).getUnitUpgradeNo() + 1);

						}
					}
					ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[3] = ((MagzineStand) objectUpdate).getUnitUpgradeNo();

					PriceAdjustMenu.setCanShowHelp(true);

				} else if (objectUpdate instanceof Couch1) {
					// An exception anywhere in this branch is printed and the rest of the branch
					// is skipped. The stock cap set at the end of the stand branch still runs.
					try {
						// Both couches play the upgrade effect, but only this couch's level
						// changes.
						Couch2.getInstance().setUpgradeEffectPlay(true);
						if (((StandParent) objectUpdate).getUnitUpgradeNo() < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(),
								1)) {
							if (!((StandParent) objectUpdate).isUnlocked()) {
								((Couch1) objectUpdate).upgradeCouch(0);

								if (!isFreeCoins) {
									// Column 0 of a decoration price entry is passed as the
									// amount. Column 1 is passed as setPrice's second argument,
									// the coin-or-gems choice that the other branches get from the
									// IS_COIN_OR_GEMS lookups.
									DecorationShopMenu.getInstance()
											.setPrice(
													LevelCreator.DECORATION_UPGRADE_PRICE[(int) ResortTycoonCanvas.getRestaurantID()][1]
															[(int) (((Couch1) objectUpdate).getUnitUpgradeNo())][0],
													LevelCreator.DECORATION_UPGRADE_PRICE[(int) ResortTycoonCanvas.getRestaurantID()][1]
															[(int) (((Couch1) objectUpdate).getUnitUpgradeNo())][1]);
								}

								isFreeCoins = false;

								DecorationShopMenu.getInstance().setXP(
										LevelCreator.XP_ON_DECORATION_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][1]
												[(int) (((Couch1) objectUpdate).getUnitUpgradeNo())],
										1);

							} else {
								if (!isFreeCoins) {
									DecorationShopMenu.getInstance()
											.setPrice(
													LevelCreator.DECORATION_UPGRADE_PRICE[(int) ResortTycoonCanvas.getRestaurantID()][1]
															[(int) (((Couch1) objectUpdate).getUnitUpgradeNo() + 1)][0],
													LevelCreator.DECORATION_UPGRADE_PRICE[(int) ResortTycoonCanvas.getRestaurantID()][1]
															[(int) (((Couch1) objectUpdate).getUnitUpgradeNo() + 1)][1]);
								}

								isFreeCoins = false;

								DecorationShopMenu.getInstance().setXP(
										LevelCreator.XP_ON_DECORATION_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][1]
												[(int) (((Couch1) objectUpdate).getUnitUpgradeNo() + 1)],
										1);
								((Couch1) objectUpdate).upgradeCouch(((StandParent) objectUpdate).getUnitUpgradeNo() + 1);

							}

						}
						ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[1] = (int) (((Couch1) objectUpdate).getUnitUpgradeNo());

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (objectUpdate instanceof GreenSaladStand) {
					try {
						if (((StandParent) objectUpdate).getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),
								1) - 1) {
							if (!((StandParent) objectUpdate).isUnlocked()) {
								// Unlocking the salad stand also resets the kitchen's snack
								// counters to level 0.
								Kitchen.getInstance().upgradeSnaksCounter(0);
								((StandParent) objectUpdate).setUnitUpgradeNo(0);

								if (!isFreeCoins) {
									ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(),
											1, ((GreenSaladStand) objectUpdate).getUnitUpgradeNo()),
											LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
													1, ((GreenSaladStand) objectUpdate).getUnitUpgradeNo()));
								}

								isFreeCoins = false;

								ShopMenu.getInstance().setXP(
										LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][1]
												[((GreenSaladStand) objectUpdate).getUnitUpgradeNo()],
										objectUpdate);

								float currentSellingPrice = HotelMath.getInstance().itemAllowPriceAsPerXPLevel(1,
										ResortTycoonCanvas.getTotalXpLevel());
								Kitchen.getInstance().getGreenSaladStand().setCurrentSellingPrice(currentSellingPrice);
								ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[1] = Kitchen.getInstance()
										.getGreenSaladStand().getCurrentSellingPrice();
								HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(),
										ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
										1);

							} else {

								if (!isFreeCoins) {
									ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(),
											1, ((GreenSaladStand) objectUpdate).getUnitUpgradeNo() + 1),
											LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
													1, ((GreenSaladStand) objectUpdate).getUnitUpgradeNo() + 1));
								}

								isFreeCoins = false;

								ShopMenu.getInstance().setXP(LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][1]
										[((GreenSaladStand) objectUpdate).getUnitUpgradeNo() + 1], objectUpdate);
								((StandParent) objectUpdate).setUnitUpgradeNo(((StandParent) objectUpdate).getUnitUpgradeNo() + 1);

							}
						}
						ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[1] = ((GreenSaladStand) objectUpdate)
								.getUnitUpgradeNo();

						PriceAdjustMenu.setCanShowHelp(true);

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (objectUpdate instanceof SandwichStand) {
					if (((StandParent) objectUpdate).getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),
							0) - 1) {
						if (!((StandParent) objectUpdate).isUnlocked()) {
							// Unlocking the sandwich stand also resets the kitchen's snack
							// counters to level 0.
							Kitchen.getInstance().upgradeSnaksCounter(0);
							((StandParent) objectUpdate).setUnitUpgradeNo(0);

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(),
										0, ((SandwichStand) objectUpdate).getUnitUpgradeNo()),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
												0, ((SandwichStand) objectUpdate).getUnitUpgradeNo()));
							}

							isFreeCoins = false;

							ShopMenu.getInstance().setXP(LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][0]
									[((SandwichStand) objectUpdate).getUnitUpgradeNo()],
									objectUpdate);

							float currentSellingPrice = HotelMath.getInstance().itemAllowPriceAsPerXPLevel(0,
									ResortTycoonCanvas.getTotalXpLevel());
							Kitchen.getInstance().getSandwichStand().setCurrentSellingPrice(currentSellingPrice);
							ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[0] = Kitchen.getInstance()
									.getSandwichStand().getCurrentSellingPrice();
							HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(),
									ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
									0);

						} else {

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(),
										0, ((SandwichStand) objectUpdate).getUnitUpgradeNo() + 1),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
												0, ((SandwichStand) objectUpdate).getUnitUpgradeNo() + 1));
							}

							isFreeCoins = false;

							ShopMenu.getInstance().setXP(LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][0]
									[((SandwichStand) objectUpdate).getUnitUpgradeNo() + 1], objectUpdate);
							((StandParent) objectUpdate).setUnitUpgradeNo(((StandParent) objectUpdate).getUnitUpgradeNo() + 1);

						}
					}
					ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[0] = ((SandwichStand) objectUpdate).getUnitUpgradeNo();

					PriceAdjustMenu.setCanShowHelp(true);

				} else if (objectUpdate instanceof ColdDrinkORSoftieStand) {
					if (((ColdDrinkORSoftieStand) objectUpdate).getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),
							2) - 1) {
						if (!((ColdDrinkORSoftieStand) objectUpdate).isUnlocked()) {

							((StandParent) objectUpdate).setUnitUpgradeNo(0);

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(),
										2, ((ColdDrinkORSoftieStand) objectUpdate).getUnitUpgradeNo()),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
												2, ((ColdDrinkORSoftieStand) objectUpdate).getUnitUpgradeNo()));
							}

							isFreeCoins = false;

							ShopMenu.getInstance().setXP(
									LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][2]
											[((ColdDrinkORSoftieStand) objectUpdate).getUnitUpgradeNo()],
									objectUpdate);

							float currentSellingPrice = HotelMath.getInstance().itemAllowPriceAsPerXPLevel(2,
									ResortTycoonCanvas.getTotalXpLevel());
							ColdDrinkORSoftieStand.getInstance().setCurrentSellingPrice(currentSellingPrice);
							ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[2] = ColdDrinkORSoftieStand.getInstance()
									.getCurrentSellingPrice();
							HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(),
									ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
									2);

						} else {

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(),
										2, ((ColdDrinkORSoftieStand) objectUpdate).getUnitUpgradeNo() + 1),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
												2, ((ColdDrinkORSoftieStand) objectUpdate).getUnitUpgradeNo() + 1));
							}

							isFreeCoins = false;

							ShopMenu.getInstance().setXP(LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][2]
									[((ColdDrinkORSoftieStand) objectUpdate).getUnitUpgradeNo() + 1], objectUpdate);
							((StandParent) objectUpdate).setUnitUpgradeNo(((StandParent) objectUpdate).getUnitUpgradeNo() + 1);

						}
					}
					ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[2] = ((ColdDrinkORSoftieStand) objectUpdate)
							.getUnitUpgradeNo();

					PriceAdjustMenu.setCanShowHelp(true);

				} else if (objectUpdate instanceof NewsPaperStand) {
					if (((StandParent) objectUpdate).getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),
							6) - 1) {
						if (!((StandParent) objectUpdate).isUnlocked()) {

							((StandParent) objectUpdate).setUnitUpgradeNo(0);

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 6,
										((NewsPaperStand) objectUpdate).getUnitUpgradeNo()),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 6,
												((NewsPaperStand) objectUpdate).getUnitUpgradeNo()));
							}

							isFreeCoins = false;

							DecorationShopMenu.getInstance().setXP(
									LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][6]
											[((NewsPaperStand) objectUpdate).getUnitUpgradeNo()],
									objectUpdate);

						} else {

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 6,
										((NewsPaperStand) objectUpdate).getUnitUpgradeNo() + 1),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 6,
												((NewsPaperStand) objectUpdate).getUnitUpgradeNo() + 1));
							}

							isFreeCoins = false;

							DecorationShopMenu.getInstance().setXP(
									LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][6]
											[((NewsPaperStand) objectUpdate).getUnitUpgradeNo() + 1],
									objectUpdate);
							((StandParent) objectUpdate).setUnitUpgradeNo(((StandParent) objectUpdate).getUnitUpgradeNo() + 1);

						}
					}
					ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[6] = ((NewsPaperStand) objectUpdate).getUnitUpgradeNo();

				} else if (objectUpdate instanceof WashingMachine) {
					if (((StandParent) objectUpdate).getUnitUpgradeNo() <= LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),
							6) - 1) {
						if (!((StandParent) objectUpdate).isUnlocked()) {

							((StandParent) objectUpdate).setUnitUpgradeNo(0);

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 6,
										((WashingMachine) objectUpdate).getUnitUpgradeNo()),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 6,
												((WashingMachine) objectUpdate).getUnitUpgradeNo()));
							}

							isFreeCoins = false;

							DecorationShopMenu.getInstance().setXP(
									LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][6]
											[((WashingMachine) objectUpdate).getUnitUpgradeNo()],
									objectUpdate);

						} else {

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 6,
										((WashingMachine) objectUpdate).getUnitUpgradeNo() + 1),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 6,
												((WashingMachine) objectUpdate).getUnitUpgradeNo() + 1));
							}

							isFreeCoins = false;

							ShopMenu.getInstance().setXP(LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][6]
									[((WashingMachine) objectUpdate).getUnitUpgradeNo() + 1], objectUpdate);
							((StandParent) objectUpdate).setUnitUpgradeNo(((StandParent) objectUpdate).getUnitUpgradeNo() + 1);

						}
					}
					ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[6] = ((WashingMachine) objectUpdate).getUnitUpgradeNo();
				} else if (objectUpdate instanceof MocktailCounter) {
					if (((MocktailCounter) objectUpdate).getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 5)) {
						if (!((MocktailCounter) objectUpdate).isUnlocked()) {

							((MocktailCounter) objectUpdate).setUnitUpgradeNo(0);

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 5,
										((MocktailCounter) objectUpdate).getUnitUpgradeNo()),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 5,
												((MocktailCounter) objectUpdate).getUnitUpgradeNo()));
							}

							isFreeCoins = false;
							
							ShopMenu.getInstance().setXP(
									LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][5][((MocktailCounter) objectUpdate).getUnitUpgradeNo()],
									objectUpdate);

							float currentSellingPrice = HotelMath.getInstance().itemAllowPriceAsPerXPLevel(5, ResortTycoonCanvas.getTotalXpLevel());
							MocktailCounter.getInstance().setCurrentSellingPrice(currentSellingPrice);

							ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[5] = MocktailCounter.getInstance().getCurrentSellingPrice();
							HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(),
									ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
									5);
						} else {

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 5,
										((MocktailCounter) objectUpdate).getUnitUpgradeNo() + 1),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 5,
												((MocktailCounter) objectUpdate).getUnitUpgradeNo() + 1));
							}

							isFreeCoins = false;

							ShopMenu.getInstance().setXP(LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][5]
									[((MocktailCounter) objectUpdate).getUnitUpgradeNo() + 1], objectUpdate);
							((MocktailCounter) objectUpdate).setUnitUpgradeNo(((MocktailCounter) objectUpdate).getUnitUpgradeNo() + 1);

							MocktailCounter.getInstance().setUnitUpgradeNo(MocktailCounter.getInstance().getUnitUpgradeNo()+1);
								
						}
					}
					ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[5] = MocktailCounter.getInstance().getUnitUpgradeNo();
					
					PriceAdjustMenu.setCanShowHelp(true);
				}

				((StandParent) objectUpdate).setMaximumStockCounter(((StandParent) objectUpdate).getMaxUnitOnUpgrade());

			} else if (objectUpdate instanceof Kitchen) {
				// The kitchen has no top-level check here, so an unlocked kitchen is always
				// charged for level + 1.
				if (((Kitchen) objectUpdate).isUnlocked()) {

					if (!isFreeCoins) {
						ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) objectUpdate).getUnitUpgradeNo() + 1),
								LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) objectUpdate).getUnitUpgradeNo() + 1));
					}

					isFreeCoins = false;

					ShopMenu.getInstance().setXP(LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][0][((Kitchen) objectUpdate).getUnitUpgradeNo() + 1],
							objectUpdate);

					((Kitchen) objectUpdate).upgradeSnaksCounter(((Kitchen) objectUpdate).getUnitUpgradeNo() + 1);

					// Reaching kitchen level 1 opens the green salad. Its selling price is set
					// from the XP level and the heart meter for slot 1 is recomputed.
					if (((Kitchen) objectUpdate).getUnitUpgradeNo() == 1) {

						float currentSellingPrice2 = HotelMath.getInstance().itemAllowPriceAsPerXPLevel(1, ResortTycoonCanvas.getTotalXpLevel());
						Kitchen.getInstance().getGreenSaladStand().setCurrentSellingPrice(currentSellingPrice2);
						ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[1] = Kitchen.getInstance()
								.getGreenSaladStand().getCurrentSellingPrice();
						HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(),
								ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
								1);
					}
					// Level 0 readies the sandwich stand and level 1 the salad stand. Levels 2 and
					// 3 raise the stock cap of every open snack counter to the kitchen's maximum.
					// Other levels change nothing here.
					switch (((Kitchen) objectUpdate).getUnitUpgradeNo()) {
					case 0:

						Kitchen.getInstance().getSandwichStand().setUnitUpgradeNo(0);
						Kitchen.getInstance().getSandwichStand().setUpgradeEffectPlay(true);

						break;
					case 1:
						Kitchen.getInstance().getGreenSaladStand().setUnitUpgradeNo(0);
						Kitchen.getInstance().getGreenSaladStand().setUpgradeEffectPlay(true);

						break;

					case 2:
					case 3:

						for (int i = 0; i < Kitchen.getOpenSnaksCounter().size(); i++) {
							((SnaksStand) Kitchen.getOpenSnaksCounter().elementAt(i)).setMaximumStockCounter(Kitchen.getInstance().getMaxCount());
						}
						Kitchen.getInstance().getGreenSaladStand().setUpgradeEffectPlay(true);
						Kitchen.getInstance().getSandwichStand().setUpgradeEffectPlay(true);

						break;

					}
				} else {

					// Unlocking the kitchen starts both the kitchen and its sandwich stand at
					// level 0.
					Kitchen.getInstance().getSandwichStand().setUnitUpgradeNo(0);

					((Kitchen) objectUpdate).upgradeSnaksCounter(0);

					if (!isFreeCoins) {
						ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) objectUpdate).getUnitUpgradeNo()),
								LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) objectUpdate).getUnitUpgradeNo()));
					}

					isFreeCoins = false;

					ShopMenu.getInstance().setXP(LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][0][((Kitchen) objectUpdate).getUnitUpgradeNo()],
							objectUpdate);

					Kitchen.getInstance().getSandwichStand().setUpgradeEffectPlay(true);

					// The sandwich price is copied as it stands. Unlike the stand branches, it is
					// not recomputed from the XP level.
					ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[0] = Kitchen.getInstance().getSandwichStand()
							.getCurrentSellingPrice();
					HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(),
							ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
							0);

				}

				// Slot 0 holds the kitchen's level and is the same slot the sandwich stand branch
				// writes.
				ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[0] = ((Kitchen) objectUpdate).getUnitUpgradeNo();

				PriceAdjustMenu.setCanShowHelp(true);

			} else if (objectUpdate instanceof SwimmingPool) {
				if (((SwimmingPool) objectUpdate).getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),
						4)) {
					if (!((SwimmingPool) objectUpdate).isUnlocked()) {

						((SwimmingPool) objectUpdate).setUnitUpgradeNo(0);
						// Pool and costume stand levels move together. Slot 4 of the restaurant
						// array takes the costume stand's level, not the pool's.
						SwimmingCostumeStand.getInstance().setUnitUpgradeNo(0);
						
						// Granted once, on the first pool unlock.
						if (!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Unlock_swimming_pool)) {
							GameAchievement.getInstance().addNewAchievement(GameAchievement.Unlock_swimming_pool);
						}
						
						if (!isFreeCoins) {
							ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 4,
									((SwimmingPool) objectUpdate).getUnitUpgradeNo()),
									LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 4,
											((SwimmingPool) objectUpdate).getUnitUpgradeNo()));
						}

						isFreeCoins = false;
						ShopMenu.getInstance().setXP(
								LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][4]
										[((SwimmingPool) objectUpdate).getUnitUpgradeNo()],
								objectUpdate);

						float currentSellingPrice = HotelMath.getInstance().itemAllowPriceAsPerXPLevel(4, ResortTycoonCanvas.getTotalXpLevel());
						SwimmingCostumeStand.getInstance().setCurrentSellingPrice(currentSellingPrice);
						ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[4] = SwimmingCostumeStand.getInstance()
								.getCurrentSellingPrice();
						HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(),
								ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
								4);

					} else {

						try {

							((SwimmingCostumeStand) objectUpdate).setUpgradeEffectPlay(true);
							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 4,
										((SwimmingPool) objectUpdate).getUnitUpgradeNo() + 1),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 4,
												((SwimmingPool) objectUpdate).getUnitUpgradeNo() + 1));
							}

							isFreeCoins = false;

							ShopMenu.getInstance().setXP(
									LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][4]
											[((SwimmingPool) objectUpdate).getUnitUpgradeNo() + 1],
									objectUpdate);

							SwimmingCostumeStand.getInstance().setUpgradeEffectPlay(true);
							((SwimmingPool) objectUpdate).setUnitUpgradeNo(((SwimmingPool) objectUpdate).getUnitUpgradeNo() + 1);

							SwimmingCostumeStand.getInstance().setUnitUpgradeNo(SwimmingCostumeStand.getInstance().getUnitUpgradeNo() + 1);

						} catch (Exception exp) {
						}

					}

				}
				ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[4] = SwimmingCostumeStand.getInstance()
						.getUnitUpgradeNo();

			}
		}
	}

	/**
	 * One-shot flag read by the next call: when it is true the price is not charged. Each branch
	 * that reaches a price step clears it afterwards, so a free upgrade has to set it again before
	 * every call. A cottage turned away by the early return leaves it as it was.
	 */
	boolean isFreeCoins = false;

}
