/*
 * Spawns hotel guests into the lobby and keeps the per-level counts that limit how many arrive.
 * One shared instance holds sprite sheets chosen by restaurant ID, plus pools of character IDs
 * that are drawn without replacement. reset() sets up each level: it computes the guest cap, picks
 * the special-guest slots and refills the pools. After that, customerGenerationMechanisum() (or
 * the timer-driven generateCustomer()) decides on each call whether to spawn. addCustomer() then
 * picks a single, pair, special or VIP set and adds one or two Customer objects to
 * ResortTycoonEngine.lobby. removeCustomer() takes a finished guest out of the shared
 * customerVector or the lobby list, and many fields are static and shared with other classes.
 */
package com.garlevel.resorttycoon.utility;

import com.garlevel.gtantra.GTantra;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.powerups.PowerUpsManager;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Util;

import java.util.Vector;

public class CustomerGenerateion {

	/**
	 * Incremented once for each Customer object built, so a pair uses two IDs. It holds the value
	 * from before the current guest when the help-state overrides in addCustomer test it.
	 */
	public static int							generatedCutomerID											= 0;
	public static boolean[][]					isMappingNodeAvailForCustomer								= { { true, true, true, true }, { true, true, true, true } };
	/**
	 * Shared list filled through addCustomer(Customer) and emptied by removeCustomer and reset.
	 * Its size limits generateCustomer to 5 guests and picks the generation gap in
	 * changeCustomerGenerationGap.
	 */
	private static Vector						customerVector												= new Vector();

	/**
	 * Pools that addCustomer draws ordinary single and pair sets from without replacement. Each
	 * pool is rebuilt from its restaurant row once it runs empty.
	 */
	private Vector								tempGeneratedCustomervector_single							= new Vector();
	private Vector								tempGeneratedCustomervector_double							= new Vector();

	/**
	 * Below this many entries in customerVector, changeCustomerGenerationGap may lengthen the gap
	 * on day one.
	 */
	private static int							INTERMIDIATE_QUEUE_LENGTH									= 3;

	/**
	 * Counts calls up to LevelCreator.CUSTOMER_GENERATION_GAP, after which canGenerateNew is set
	 * again. It is zeroed after every spawn.
	 */
	private static int							counter														= 0;
	/**
	 * Lazily created by getInstance, and that first call fixes the DEBUG array size.
	 */
	private static CustomerGenerateion	customergeneration;

	// /////Customer For PRIMARY

	private static final int				BOY_1														= 0;

	private static final int				BOY_2														= 1;

	private static final int				BOY_3														= 2;

	private static final int				BOY_4														= 3;

	private static final int				BOY_5														= 4;

	private static final int				GIRL_1														= 5;

	private static final int				GIRL_2														= 6;

	private static final int				GIRL_3														= 7;

	private static final int				GIRL_4														= 8;

	private static final int				GIRL_5														= 9;

	private static final int				GIRL_6														= 10;

	/**
	 * GIRL_6, GIRL_RIO and the two EGYPTION sets are skipped when the single pool is refilled.
	 * They only appear through special-guest slots or the help-state overrides.
	 */
	private static final int				GIRL_RIO													= 11;
	private static final int				GIRL_EGYPTION												= 12;
	private static final int				BOY_EGYPTION												= 13;
	/**
	 * Used by generateVipCustomer and drawn with vip_egyptTantra.
	 */
	private static final int				VIP_CUSTOMER												= 14;

	// /Customer For PAIR

	private static final int				BOY_1_GIRL_1_PAIR											= 15;

	/**
	 * Pair IDs build two Customer objects: the first on the primary path with fourth argument 0,
	 * the second on the secondary path with 1.
	 */
	private static final int				BOY_1_AND_BOY_5_PAIR										= 16;

	private static final int				GIRL_3_AND_BOY_4_PAIR										= 17;

	private static final int				GIRL_2_AND_BOY_3_PAIR										= 18;

	private static final int				BOY_2_AND_GIRL_1_PAIR										= 19;

	private static final int				GIRL_3_AND_GIRL_5_PAIR										= 20;

	private static final int				GIRL_4_AND_BOY_1_PAIR										= 21;

	private static final int				BOY_3_AND_GIRL_3_PAIR										= 22;

	private static final int				BOY_4_AND_GIRL_1_PAIR										= 23;

	private static final int				GIRL_5_AND_BOY_5_PAIR										= 24;

	/**
	 * Only in row 3 and left out by reInitVecotrrDouble, so it is reached only through
	 * specialGustID[1] in restaurant 3.
	 */
	private static final int				GIRL_EGYPTION_AND_BOY_EGYPTION_PAIR							= 25;

	/**
	 * One row for each restaurant ID 0–3, and the pool is built from the current row. A value
	 * listed twice (GIRL_5 in rows 0/1, BOY_2 in row 2) is twice as likely to be drawn. Slot 0 is
	 * rewritten by resetMechanisum/changeSingleCharator; when it holds GIRL_6 the refill skips it,
	 * so that slot drops out of the draw.
	 */
	private int[][]				singleCharatorArray											= { { GIRL_5, BOY_3, BOY_4, GIRL_1, GIRL_4, GIRL_5, BOY_2 }, { GIRL_5, BOY_3, BOY_4, GIRL_1, GIRL_4, GIRL_5, BOY_2 }, { GIRL_3, BOY_2, BOY_2, GIRL_1, GIRL_4, GIRL_5, BOY_1, GIRL_RIO }, { GIRL_3, BOY_2, GIRL_4, GIRL_5, BOY_1, GIRL_RIO, BOY_EGYPTION, GIRL_EGYPTION } };

	/**
	 * Pair pools for each restaurant ID. Row 3 alone adds the Egyptian pair, which the refill
	 * skips.
	 */
	private int[][]				doubleCharactorArray										= { { BOY_1_AND_BOY_5_PAIR, GIRL_3_AND_BOY_4_PAIR, GIRL_2_AND_BOY_3_PAIR, GIRL_4_AND_BOY_1_PAIR, BOY_3_AND_GIRL_3_PAIR, GIRL_5_AND_BOY_5_PAIR }, { BOY_1_AND_BOY_5_PAIR, GIRL_3_AND_BOY_4_PAIR, GIRL_2_AND_BOY_3_PAIR, GIRL_4_AND_BOY_1_PAIR, BOY_3_AND_GIRL_3_PAIR, GIRL_5_AND_BOY_5_PAIR },
																																				{ BOY_1_AND_BOY_5_PAIR, GIRL_3_AND_BOY_4_PAIR, GIRL_2_AND_BOY_3_PAIR, GIRL_4_AND_BOY_1_PAIR, BOY_3_AND_GIRL_3_PAIR, GIRL_5_AND_BOY_5_PAIR },
																																				{ BOY_1_AND_BOY_5_PAIR, GIRL_3_AND_BOY_4_PAIR, GIRL_2_AND_BOY_3_PAIR, GIRL_4_AND_BOY_1_PAIR, BOY_3_AND_GIRL_3_PAIR, GIRL_5_AND_BOY_5_PAIR, GIRL_EGYPTION_AND_BOY_EGYPTION_PAIR } };

	/**
	 * Sprite sheets handed to Customer constructors. load() fills them and unload() releases them.
	 */
	public GTantra				boy_1Tantra													= new GTantra();
	public GTantra				boy_2Tantra													= new GTantra();
	public GTantra				boy_3Tantra													= new GTantra();
	public GTantra				boy_4Tantra													= new GTantra();
	public GTantra				boy_5Tantra													= new GTantra();

	public GTantra				girl_1Tantra												= new GTantra();
	public GTantra				girl_2Tantra												= new GTantra();
	public GTantra				girl_3Tantra												= new GTantra();
	public GTantra				girl_4Tantra												= new GTantra();
	public GTantra				girl_5Tantra												= new GTantra();

	/**
	 * Holds a different sheet per restaurant: one file for IDs 0/1, another for 2 and another for
	 * 3. The swim sheet is loaded only for IDs 0/1 and passed only to GIRL_6 guests.
	 */
	public GTantra				girl_6Tantra												= new GTantra();
	public GTantra				girl_6_swimTantra											= new GTantra();

	/**
	 * Restaurants 2 and 3 load different sheets into this field, and GIRL_RIO guests are drawn
	 * with whichever is loaded.
	 */
	public GTantra				girl_rioTantra												= new GTantra();
	public GTantra				girl_egyptTantra											= new GTantra();
	public GTantra				boy_egyptTantra												= new GTantra();

	/**
	 * The sheet for VIP_CUSTOMER guests.
	 */
	public GTantra				vip_egyptTantra												= new GTantra();

	/**
	 * Set by generateVipCustomer and cleared before spawns from customerGenerationMechanisum. It
	 * lets addCustomer run after the day is over and is passed into every Customer built.
	 */
	private boolean				isVip														= false;
	/**
	 * Permission to spawn. It is cleared after each spawn in customerGenerationMechanisum and set
	 * again once counter reaches the gap, by reset, or when tutorial help is marked shown.
	 */
	private boolean				canGenerateNew												= true;
	/**
	 * Set by removeCustomer when a leaving primary guest had more than one task, and it lets a
	 * spawn happen even while canGenerateNew is false. Only reset and the tutorial branch clear
	 * it.
	 */
	private boolean				roomAvilable												= false;
	/**
	 * Set by removeCustomer once the day is over and only two entries remain in customerVector;
	 * cleared by reset.
	 */
	private boolean				canAllCustomerCheckout										= false;

	/**
	 * Compared with the specialGustID slots, the level cap and the tutorial script steps. reset()
	 * sets it back to 0.
	 */
	private static int			currentGenratedCustomerCount;
	/**
	 * The level's guest cap, filled by calculateTotalCustCount. It also bounds the special slots
	 * and the 50% single rule.
	 */
	private int					maxCustomerCountePerLevel									= 0;

	/**
	 * Reduced by one in removeCustomer for each leaving charactor-type-0 guest, and zeroed by
	 * reset.
	 */
	private int					currentCustomerCountInHotel									= 0;
	private static int actualCustomerInHotel = 0;

	/**
	 * Timer for generateCustomer: generateTime counts up to generateMaxTime, then a spawn is
	 * tried.
	 */
	private int					generateTime												= 0;
	private int					generateMaxTime												= 50;
	/**
	 * Tasks given to each ordinary or special guest. Its setter also derives extraTaskCount.
	 */
	private static int					getMaxTaskGereratedByCust									= 0;
	int							customerInLobby;
	/**
	 * totalTaskCount for each customer it represent maximum task that each
	 * customer can generate
	 */
	static int					totalTaskCount1, totalTaskCount2;
	/**
	 * number of primary customers (groups) currently in the hotel
	 */
	int							totalGroup;
	/**
	 * idle time by natural for each customer
	 */
	int							idleTime, cusotmerSet;

	/**
	 * Shared by every Customer built in one addCustomer call, so both members of a pair carry the
	 * same value. It is incremented once per call.
	 */
	public static int			groupID			= 0;

	/**
	 * Values of customerType. addCustomer maps its random 0–3 draw onto these.
	 */
	public static final int		SINGLE			= 0;
	public static final int		PAIR			= 1;

	/**
	 * PRIMARY is the constant passed as the tenth Customer argument in every case. It also indexes
	 * NODEFOR_CUST_IN_LOBBY for the start node.
	 */
	public static final int		PRIMARY			= 0;
	public static final int		SECONDARY		= 1;
	private String[]			DEBUG;

	int							customerType;

	public static int customerCheckOutTime = 500;
	
	/**
	 * DEBUG is sized from the restaurant row current at first construction. reInitVecotrrSingle
	 * writes only indices 0–5, and every row has at least 7 entries.
	 */
	private CustomerGenerateion(){
		DEBUG = new String[singleCharatorArray[ResortTycoonCanvas.getRestaurantID()].length];
		customerType = -1;
	}
	
	
	
	/**
	 * Creates the instance on first call and returns the same one afterwards. There is no locking.
	 */
	public static CustomerGenerateion getInstance(){
		if (customergeneration == null) {
			customergeneration = new CustomerGenerateion();
		}
		return customergeneration;
	}

	public static boolean isTutorialHelpShown = false;
	
	/**
	 * Stores the flag in GlobalStorage so it persists. Marking help as shown also re-enables
	 * spawning right away.
	 */
	public void setShowTutorailHelp(boolean flag) {
		isTutorialHelpShown = flag;
		GlobalStorage.getInstance().addValue(ResortTycoonCanvas.isTutHelpShown, flag);
		if (flag) {
			canGenerateNew = true;
		}
	}

	/**
	 * Loads the common sheets for every restaurant, then picks extra sheets by the current
	 * restaurant ID. The restaurant ID should not change between load and unload, because unload
	 * chooses what to release with the same tests.
	 */
	public void load() {		 
		boy_1Tantra.Load("/boy1.GT", GTantra.getFileByteData("/boy1.GT", ResortTycoonActivity.getInstance()), true);
		boy_2Tantra.Load("/boy2.GT", GTantra.getFileByteData("/boy2.GT", ResortTycoonActivity.getInstance()), true);
		boy_3Tantra.Load("/boy3.GT", GTantra.getFileByteData("/boy3.GT", ResortTycoonActivity.getInstance()), true);
		boy_4Tantra.Load("/boy4.GT", GTantra.getFileByteData("/boy4.GT", ResortTycoonActivity.getInstance()), true);
		boy_5Tantra.Load("/boy5.GT", GTantra.getFileByteData("/boy5.GT", ResortTycoonActivity.getInstance()), true);

		girl_1Tantra.Load("/girl1.GT", GTantra.getFileByteData("/girl1.GT", ResortTycoonActivity.getInstance()), true);
		girl_2Tantra.Load("/girl2.GT", GTantra.getFileByteData("/girl2.GT", ResortTycoonActivity.getInstance()), true);
		girl_3Tantra.Load("/girl3.GT", GTantra.getFileByteData("/girl3.GT", ResortTycoonActivity.getInstance()), true);
		girl_4Tantra.Load("/girl4.GT", GTantra.getFileByteData("/girl4.GT", ResortTycoonActivity.getInstance()), true);
		girl_5Tantra.Load("/girl5.GT", GTantra.getFileByteData("/girl5.GT", ResortTycoonActivity.getInstance()), true);
		vip_egyptTantra.Load("/business_boy.GT", GTantra.getFileByteData("/business_boy.GT", ResortTycoonActivity.getInstance()), true);

		if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
			girl_6Tantra.Load("/girl6.GT", GTantra.getFileByteData("/girl6.GT", ResortTycoonActivity.getInstance()), true);
			girl_6_swimTantra.Load("/girl6_swim.GT", GTantra.getFileByteData("/girl6_swim.GT", ResortTycoonActivity.getInstance()), true);
		}
		if (ResortTycoonCanvas.getRestaurantID() == 2) {
			girl_6Tantra.Load("/footballboy.GT", GTantra.getFileByteData("/footballboy.GT", ResortTycoonActivity.getInstance()), true);
			girl_rioTantra.Load("/riogirl.GT", GTantra.getFileByteData("/riogirl.GT", ResortTycoonActivity.getInstance()), true);
		} else if (ResortTycoonCanvas.getRestaurantID() == 3) {
			girl_rioTantra.Load("/boy_mummy.GT", GTantra.getFileByteData("/boy_mummy.GT", ResortTycoonActivity.getInstance()), true);
			girl_6Tantra.Load("/camal_boy.GT", GTantra.getFileByteData("/camal_boy.GT", ResortTycoonActivity.getInstance()), true);
			girl_egyptTantra.Load("/Arab_girl.GT", GTantra.getFileByteData("/Arab_girl.GT", ResortTycoonActivity.getInstance()), true);
			boy_egyptTantra.Load("/Arab_boy.GT", GTantra.getFileByteData("/Arab_boy.GT", ResortTycoonActivity.getInstance()), true);
		}

	}

	/**
	 * Mirrors load(): it releases the common sheets, then the ones that load() filled for this
	 * restaurant ID.
	 */
	public void unload() {
		boy_1Tantra.unload();
		boy_2Tantra.unload();
		boy_3Tantra.unload();
		boy_4Tantra.unload();
		boy_5Tantra.unload();

		girl_1Tantra.unload();
		girl_2Tantra.unload();
		girl_3Tantra.unload();
		girl_4Tantra.unload();
		girl_5Tantra.unload();

		vip_egyptTantra.unload();
		if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
			girl_6Tantra.unload();
			girl_6_swimTantra.unload();

		}
		if (ResortTycoonCanvas.getRestaurantID() == 2) {
			girl_6Tantra.unload();
			girl_rioTantra.unload();
		} else if (ResortTycoonCanvas.getRestaurantID() == 3) {
			girl_rioTantra.unload();
			girl_6Tantra.unload();
			girl_egyptTantra.unload();
			boy_egyptTantra.unload();
		}

	}

	/**
	 * Must run before each level, in this order: the cap is computed before setSpecialCustomer,
	 * because the slots are drawn from 1..cap-2. Slot 0 of the single row is set before the pool
	 * is rebuilt, because reInitVecotrrSingle reads that row. Canvas state 9 is the tutorial/help
	 * state, as the comment in addCustomer says.
	 */
	public void reset() {
		singleCustomerCount = 0;
		Customer.resetStaticVariable();
		// Starting generateTime equal to generateMaxTime makes the first generateCustomer call try
		// a spawn at once instead of waiting.
		generateTime = generateMaxTime = Util.getRandomNumber(20, 45);
		canAllCustomerCheckout = false;

		if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE) {
			LevelCreator.CUSTOMER_GENERATION_GAP = 50;
		} else {
			LevelCreator.CUSTOMER_GENERATION_GAP = 30;
		}

		currentCustomerCountInHotel = 0;
		actualCustomerInHotel = 0;
		// Starting counter at the full gap means the first customerGenerationMechanisum call
		// already finds the gap reached.
		counter = LevelCreator.CUSTOMER_GENERATION_GAP;
		canGenerateNew = true;
		CustomerGenerateion.generatedCutomerID = 0;
		CustomerGenerateion.groupID = 0;
		setGeneratedCustomerCount(0);
		calculateTotalCustCount();
		roomAvilable = false;
		isVip = false;
		CustomerGenerateion.getCustomerVector().removeAllElements();
		cusotmerSet = 0;

		// The help state and an unlocked pool put GIRL_6 in slot 0 of the single row; otherwise
		// slot 0 goes back to GIRL_5.
		if (ResortTycoonCanvas.getCanvasState() == 9) {
			changeSingleCharator();
		} else if (SwimmingPool.getInstance().isUnlocked()) {
			changeSingleCharator();
		} else {
			resetMechanisum();
		}

		setSpecialCustomer();

		reInitVecotrrSingle();
		reInitVecotrrDouble();

		if (isTutorialHelpShown) {
			canGenerateNew = true;
		}
	}

	/**
	 * Picks which generated-guest numbers become special guests. The candidate list holds
	 * 1..cap-2, so with a cap of 10 it holds 1 to 8. All three slots are first cleared to -1, and
	 * nothing is chosen unless the costume stand is unlocked or the restaurant is 2 or 3.
	 */
	private void setSpecialCustomer() {
		Vector vector = new Vector();
		vector.removeAllElements();
		for (int index = 0; index < maxCustomerCountePerLevel - 2; index++) {
			vector.add(index + 1);

		}
		for (int index = 0; index < specialGustID.length; index++) {
			specialGustID[index] = -1;
		}

		if (SwimmingCostumeStand.getInstance().isUnlocked() || ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
			int day = ResortTycoonCanvas.getcurrentRestorant().getCuranetDay();
			// When day/3 is 0 (days 0–2 for non-negative days) and there are more than 4 cottages,
			// or the restaurant is 2, only slot 0 is filled; the loop just rewrites slot 0.
			if ((day / 3) == 0 && (CottageManager.getInstance().getAvalibleCottageCount() > 4 || ResortTycoonCanvas.getRestaurantID() == 2)) {
				for (int index = 0; index < specialGustID.length; index++) {
					specialGustID[0] = Util.getRandomNumber(1, maxCustomerCountePerLevel - 2);
				}
			} else {
				// Restaurant 2 fills two slots by removing entries from the candidate list, so
				// they never repeat. With a cap of 10, drawing index 3 takes 4 and leaves seven
				// candidates for the second pick.
				if (ResortTycoonCanvas.getRestaurantID() == 2) {
					for (int index = 0; index < 2; index++) {
						if (vector.size() != 0) {
							int random = Util.getRandomNumber(0, vector.size() - 1);
							specialGustID[index] = (Integer) vector.elementAt(random);
							vector.removeElementAt(random);
						} else {
							specialGustID[0] = Util.getRandomNumber(1, maxCustomerCountePerLevel - 2);
						}
					}
				} else if (ResortTycoonCanvas.getRestaurantID() == 3) {
					// Restaurant 3 needs at least three candidates left and draws indices
					// 0..size-2. When too few are left, it falls back to rewriting slot 0 with a
					// fresh random number.
					for (int index = 0; index < specialGustID.length; index++) {
						if (vector.size() != 0 && vector.size() >= 3) {
							int random = Util.getRandomNumber(0, vector.size() - 2);
							specialGustID[index] = (Integer) vector.elementAt(random);
							vector.removeElementAt(random);
						} else {
							specialGustID[0] = Util.getRandomNumber(1, maxCustomerCountePerLevel - 2);
						}
					}
				} else {
					specialGustID[0] = Util.getRandomNumber(1, maxCustomerCountePerLevel - 2);
					specialGustID[1] = -1;
					specialGustID[2] = -1;
				}
			}
		}

	}

	/**
	 * Refills the pool of single customer types, leaving out the special ones
	 */
	private void reInitVecotrrSingle() {
		// Rebuilds the pool from the current restaurant row, leaving out the special sets so that
		// only slot logic or help-state overrides produce them.
		tempGeneratedCustomervector_single.removeAllElements();
		for (int index = 0; index < singleCharatorArray[ResortTycoonCanvas.getRestaurantID()].length; index++) {
			if (singleCharatorArray[ResortTycoonCanvas.getRestaurantID()][index] == GIRL_6 || singleCharatorArray[ResortTycoonCanvas.getRestaurantID()][index] == GIRL_RIO || singleCharatorArray[ResortTycoonCanvas.getRestaurantID()][index] == GIRL_EGYPTION || singleCharatorArray[ResortTycoonCanvas.getRestaurantID()][index] == BOY_EGYPTION) {
				continue;
			}
			tempGeneratedCustomervector_single.add(singleCharatorArray[ResortTycoonCanvas.getRestaurantID()][index]);
			// The DEBUG labels are keyed by position in the row, not by the value added.
			switch (index) {
			case 0:
				DEBUG[index] = "GIRL_5";
				break;
			case 1:
				DEBUG[index] = "BOY_3";
				break;
			case 2:
				DEBUG[index] = "BOY_4";
				break;

			case 3:
				DEBUG[index] = "GIRL_1";
				break;

			case 4:
				DEBUG[index] = "GIRL_4";
				break;

			case 5:
				DEBUG[index] = "BOY_2";
				break;

			default:
				break;
			}

		}

	}

	/**
	 * Refills the pool of pair customer types, leaving out the special pair
	 */
	private void reInitVecotrrDouble() {
		// Rebuilds the pair pool from the current row, leaving out the Egyptian pair.
		tempGeneratedCustomervector_double.removeAllElements();
		for (int index = 0; index < doubleCharactorArray[ResortTycoonCanvas.getRestaurantID()].length; index++) {
			if (doubleCharactorArray[ResortTycoonCanvas.getRestaurantID()][index] == GIRL_EGYPTION_AND_BOY_EGYPTION_PAIR) {
				continue;
			}
			tempGeneratedCustomervector_double.add(doubleCharactorArray[ResortTycoonCanvas.getRestaurantID()][index]);

		}

	}

	/**
	 * it calculate total number of customers that generated in each level
	 */
	public void calculateTotalCustCount() {
		// Restaurant 0 caps days one and two at 2 guests. Otherwise the cap is 5 plus, for each
		// unlocked cottage, LevelCreator.totalCus_Count entries for upgrade levels
		// 0..getRoomUpgradeNo(), with cottage IDs counted from 1. Example: one unlocked cottage at
		// upgrade 1 whose entries are 2 and 3 gives 5+2+3 = 10.
		int day = ResortTycoonCanvas.getcurrentRestorant().getCuranetDay();
		setMaxCustomerCountePerLevel(0);
		if ((day == ResortTycoonCanvas.DAY_ONE || day == ResortTycoonCanvas.DAY_TWO) && ResortTycoonCanvas.getRestaurantID() == 0) {
			setMaxCustomerCountePerLevel(2);
		} else {
			setMaxCustomerCountePerLevel(5);
			for (int index = 0; index < CottageManager.getInstance().getCottages().size(); index++) {
				Cottage cottage = (Cottage) CottageManager.getInstance().getCottages().elementAt(index);
				if (cottage.isRoomUnlocked()) {
					for (int level = 0; level <= cottage.getRoomUpgradeNo(); level++) {
						setMaxCustomerCountePerLevel(getMaxCustomerCountePerLevel() + LevelCreator.totalCus_Count[ResortTycoonCanvas.getRestaurantID()][cottage.getCottageID() - 1][level]);
					}
				}
			}
		}

	}

	public void resetMechanisum() {
		singleCharatorArray[ResortTycoonCanvas.getRestaurantID()][0] = GIRL_5;
	}

	public void changeSingleCharator() {
		singleCharatorArray[ResortTycoonCanvas.getRestaurantID()][0] = GIRL_6;
	}

	/**
	 * A timer-based spawner: after each spawn it waits a random 120–150 calls, and it only spawns
	 * while customerVector holds fewer than 5. It checks neither the cap nor the day itself;
	 * addCustomer still refuses once the day is over unless the guest is VIP or the state is 9.
	 */
	public void generateCustomer() {
		if (generateTime < generateMaxTime) {
			generateTime++;
		} else {
			if (getCustomerVector().size() < 5) {
				addCustomer();
				generateTime = 0;
				generateMaxTime = Util.getRandomNumber(120, 150);
			}
		}
	}

	/**
	 * Called once per update. It first decides whether a guest may be added, then advances the gap
	 * counter that re-enables spawning.
	 */
	public void customerGenerationMechanisum() {

		customerInLobby = 0;
		// Guests waiting at the lobby and at the reception desk together must stay below the free
		// cottage count.
		customerInLobby = ResortTycoonEngine.lobby.gettotalCustomerAtReception() + HotelReception.getInstance().gettotalCustomerAtReception();

		// An empty branch means no spawn this call: the day is over, the lobby is full, or the cap
		// is reached (unless a bonus level is running and its time is not over). The counter below
		// still advances.
		if (ResortTycoonEngine.isDayOver() || customerInLobby >= CottageManager.getInstance().getAvalibleCottageCount() || (getGeneratedCustomerCount() >= maxCustomerCountePerLevel && !(ResortTycoonEngine.isBonusLevelStart() && !ResortTycoonEngine.getInstance().isTimeOver()))) {

		} else {

			// Tutorial day of restaurant 0: the first guest arrives only between help steps 2 and
			// 3, and the second only between steps 8 and 9. Any other call just blocks spawning.
			if ((ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE && ResortTycoonCanvas.getRestaurantID() == 0) && !isTutorialHelpShown) {
				if (TutorialHelp.isHelpShown(2) && !TutorialHelp.isHelpShown(3) && currentGenratedCustomerCount == 0) {
					roomAvilable = false;
					isVip = false;
					addCustomer();
					changeCustomerGenerationGap();
					counter = 0;
					canGenerateNew = false;
				} else if (TutorialHelp.isHelpShown(8) && !TutorialHelp.isHelpShown(9) && currentGenratedCustomerCount == 1) {
					roomAvilable = false;
					isVip = false;
					addCustomer();
					changeCustomerGenerationGap();
					counter = 0;
					canGenerateNew = false;
				} else {
					roomAvilable = false;
					counter = 0;
					canGenerateNew = false;
				}

			} else {

				if ((CottageManager.getInstance().getAvalibleCottageCount() > 0 && canGenerateNew) || roomAvilable) {

					// Day one of restaurant 1 sends one guest when customerVector is empty. Later
					// guests wait until help step 62 has been shown.
					if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE && ResortTycoonCanvas.getRestaurantID() == 1) {
						if (getCustomerVector().size() == 0) {
							isVip = false;
							addCustomer();
							changeCustomerGenerationGap();
							counter = 0;
							canGenerateNew = false;
						} else {
							if (TutorialHelp.isHelpShown(62)) {
								isVip = false;
								addCustomer();
								changeCustomerGenerationGap();
								counter = 0;
								canGenerateNew = false;
							}
						}

					} else {
						isVip = false;
						addCustomer();
						changeCustomerGenerationGap();
						counter = 0;
						canGenerateNew = false;
					}

				}
			}
		}

		// On day one the counter is held while exactly one guest has been generated and help step
		// 5 is not shown. Otherwise, with a gap of 30, the 30th increment reaches the gap and the
		// same call re-enables spawning.
		if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE) {
			if (currentGenratedCustomerCount == 1 && !TutorialHelp.isHelpShown(5)) {
			} else {
				if (counter < LevelCreator.CUSTOMER_GENERATION_GAP) {
					counter++;
				}
			}
			if (counter >= LevelCreator.CUSTOMER_GENERATION_GAP) {
				canGenerateNew = true;
				counter = 0;
			}
		} else {
			// On later days the flag is set on the call after the counter reaches the gap. With a
			// gap of 30, the 31st call after a spawn sets canGenerateNew.
			if (counter < LevelCreator.CUSTOMER_GENERATION_GAP) {
				counter++;
			} else {
				canGenerateNew = true;
				counter = 0;
			}
		}

	}

	/**
	 * Bypasses every gate in customerGenerationMechanisum. isVip stays true until the next spawn
	 * from that method clears it.
	 */
	public void generateVipCustomer() {
		totalTaskCount1 = 0;
		totalTaskCount2 = 0;
		cusotmerSet = -1;
		isVip = true;
		addCustomer();
		counter = 0;

	}

	public void addCustomer() {
		// Spawns only before the day is over, unless the guest is VIP or the help state (9) is
		// active.
		if (!ResortTycoonEngine.isDayOver() || isVip || ResortTycoonCanvas.getCanvasState() == 9) {
			customerType = -1;
			totalTaskCount1 = totalTaskCount2 = 0;
			cusotmerSet = -1;
			if (PowerUpsManager.getPower() != null && PowerUpsManager.getPower().getId() == 0 && PowerUpsManager.getPower().isCollected()) {
				this.idleTime = LevelCreator.NAP_TIME_FOR_CUSTOMER;
			} else {
				this.idleTime = LevelCreator.NAP_TIME_FOR_CUSTOMER;
			}

			// A VIP is always a single VIP_CUSTOMER carrying the full per-guest task count.
			if (isVip) {
				totalTaskCount1 = getGetMaxTaskGereratedByCust();
				customerType = CustomerGenerateion.SINGLE;
				this.cusotmerSet = VIP_CUSTOMER;

			} else {
				if (ResortTycoonCanvas.getCanvasState() == 9) {
					customerType = CustomerGenerateion.SINGLE;
					singleCustomerCount++;
				} else {
					// A random 0–3 draw maps 0 and 2 to SINGLE and 1 and 3 to PAIR. Once singles
					// reach half the cap, every guest becomes a pair unless a slot below overrides
					// it. Example: cap 10 gives threshold (10*50)/100 = 5, so after 5 singles only
					// pairs are drawn.
					customerType = Util.getRandomNumber(SINGLE, 3);
					
					if(singleCustomerCount >= ((maxCustomerCountePerLevel*50)/100)){
						customerType = CustomerGenerateion.PAIR;
					}else if (customerType == 2) {
						customerType = CustomerGenerateion.SINGLE;
					} else if (customerType == 3) {
						customerType = CustomerGenerateion.PAIR;
					}
					
					
					
				}
				isSendSpecialGust = false;
				if (ResortTycoonCanvas.getRestaurantID() == 2 && isVip) {
					totalTaskCount1 = getGetMaxTaskGereratedByCust();
					customerType = CustomerGenerateion.SINGLE;
					this.cusotmerSet = GIRL_RIO;

				} else if (ResortTycoonCanvas.getRestaurantID() == 3 && isVip) {
					totalTaskCount1 = getGetMaxTaskGereratedByCust();
					customerType = CustomerGenerateion.SINGLE;
					this.cusotmerSet = VIP_CUSTOMER;
					singleCustomerCount++;
				} else {
					// Scripted tutorial guests: the first is BOY_1 with 1 task and idle 1000,
					// every later one is GIRL_1 with 2 tasks and idle 20.
					if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE && ResortTycoonCanvas.getRestaurantID() == 0) {
						if (CustomerGenerateion.getGeneratedCustomerCount() == 0) {
							idleTime = 1000;
							totalTaskCount1 = 1;
							customerType = CustomerGenerateion.SINGLE;
							cusotmerSet = BOY_1;
							singleCustomerCount++;
						} else {
							totalTaskCount1 = 2;
							customerType = CustomerGenerateion.SINGLE;
							cusotmerSet = GIRL_1;
							idleTime = 20;
							singleCustomerCount++;
						}
					} else if (CustomerGenerateion.getGeneratedCustomerCount() == specialGustID[0] || CustomerGenerateion.getGeneratedCustomerCount() == specialGustID[1] || CustomerGenerateion.getGeneratedCustomerCount() == specialGustID[2]) {

						if (CustomerGenerateion.getGeneratedCustomerCount() == specialGustID[0] && specialGustID[0] != -1) {
							specialGustID[0] = -1;
							if (ResortTycoonCanvas.getRestaurantID() != 2 && ResortTycoonCanvas.getRestaurantID() != 3) {
								customerType = CustomerGenerateion.SINGLE;
								singleCustomerCount++;
								cusotmerSet = GIRL_6;
							} else {
								customerType = CustomerGenerateion.SINGLE;
								singleCustomerCount++;
								cusotmerSet = GIRL_RIO;
							}

							isSendSpecialGust = true;
							totalTaskCount1 = getGetMaxTaskGereratedByCust();
						} else if (CustomerGenerateion.getGeneratedCustomerCount() == specialGustID[1] && specialGustID[1] != -1) {
							// Restaurant 3 draws 100–1500: above 700 gives the Egyptian pair.
							// Otherwise it gives a single, GIRL_EGYPTION when the number is
							// divisible by 5 and BOY_EGYPTION if not. Example: 650 gives
							// GIRL_EGYPTION, 651 gives BOY_EGYPTION. Task count is not set here
							// because the Egyptian switch cases pass 3.
							if (ResortTycoonCanvas.getRestaurantID() == 3) {
								int rand = Util.getRandomNumber(100, 1500);
								if(rand > 700){
									customerType = CustomerGenerateion.PAIR;
									cusotmerSet = GIRL_EGYPTION_AND_BOY_EGYPTION_PAIR;
								}else {
									customerType = CustomerGenerateion.SINGLE;
									singleCustomerCount++;
									if (rand % 5 == 0) {
										cusotmerSet = GIRL_EGYPTION;
									} else {
										cusotmerSet = BOY_EGYPTION;
									}
								}
								isSendSpecialGust = true;
							} else {
								specialGustID[1] = -1;
								customerType = CustomerGenerateion.SINGLE;
								cusotmerSet = GIRL_6;
								isSendSpecialGust = true;
								singleCustomerCount++;
								totalTaskCount1 = getGetMaxTaskGereratedByCust();
							}

						} else if (CustomerGenerateion.getGeneratedCustomerCount() == specialGustID[2] && specialGustID[2] != -1) {
							specialGustID[2] = -1;							
							customerType = CustomerGenerateion.SINGLE;
							cusotmerSet = GIRL_6;
							isSendSpecialGust = true;
							singleCustomerCount++;
							totalTaskCount1 = getGetMaxTaskGereratedByCust();							
						}
					}

					if (customerType == CustomerGenerateion.SINGLE && !(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE && ResortTycoonCanvas.getRestaurantID() == 0)) {
						// A special or scripted guest already has its set and tasks; only other
						// customers draw from the pool.
						if (!isSendSpecialGust) {
							// Pools are refilled at the end of every addCustomer call once empty,
							// so a draw normally finds entries. The empty branch only refills.
							totalTaskCount1 = getGetMaxTaskGereratedByCust();
							int random = Util.getRandomNumber(0, tempGeneratedCustomervector_single.size() - 1);
							if (!tempGeneratedCustomervector_single.isEmpty()) {
								cusotmerSet = (Integer) tempGeneratedCustomervector_single.elementAt(random);
								if (cusotmerSet != GIRL_6) {
									tempGeneratedCustomervector_single.removeElementAt(random);
								}
							} else {
								reInitVecotrrSingle();
							}
						}

					} else if (customerType == CustomerGenerateion.PAIR) {
						if (!isSendSpecialGust) {
							totalTaskCount1 = getGetMaxTaskGereratedByCust();
							int random = Util.getRandomNumber(0, tempGeneratedCustomervector_double.size() - 1);
							if (!tempGeneratedCustomervector_double.isEmpty()) {
								cusotmerSet = (Integer) tempGeneratedCustomervector_double.elementAt(random);
								tempGeneratedCustomervector_double.removeElementAt(random);
							} else {
								reInitVecotrrDouble();
							}
						}

					}
					// Hands the leftover tasks (total tasks modulo the per-guest max) out one at a
					// time to guests holding two or fewer. Example: a max of 2 and 7 total tasks
					// leaves 1, so the next such guest gets 3.
					if (extraTaskCount != 0 && totalTaskCount1 <= 2) {
						totalTaskCount1 += 1;
						extraTaskCount--;
					}

				}
			}
			// Enable Customers for tutorial/help state
			if (ResortTycoonCanvas.getCanvasState() == 9) {

				// In the help state, IDs are overridden in this order of precedence. In restaurant
				// 3: 12 gives GIRL_EGYPTION (multiple of 3), 8 gives GIRL_RIO, 10 gives GIRL_6 and
				// 14 gives BOY_EGYPTION. ID 0 also gives BOY_EGYPTION, because only the modulo-7
				// test lacks the non-zero check.
				if (ResortTycoonCanvas.getRestaurantID() == 3 && generatedCutomerID % 3 == 0 && generatedCutomerID != 0) {
					cusotmerSet = GIRL_EGYPTION;
				} else if ((ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) && generatedCutomerID % 4 == 0 && generatedCutomerID != 0) {
					cusotmerSet = GIRL_RIO;
				} else if (generatedCutomerID % 5 == 0 && generatedCutomerID != 0) {
					cusotmerSet = GIRL_6;
				} else {
					if (ResortTycoonCanvas.getRestaurantID() == 3 && generatedCutomerID % 7 == 0) {
						cusotmerSet = BOY_EGYPTION;
					}
				}
			}

			// Each case builds its Customer objects at the lobby node of its path and
			// post-increments generatedCutomerID. A cusotmerSet still at -1 matches no case, so
			// nothing is built.
			switch (cusotmerSet) {

			case BOY_1:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, boy_1Tantra, PRIMARY, HotelGraph.getPrimaryPath(), BOY_1, isVip, false, null));
				break;

			case BOY_2:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, boy_2Tantra, PRIMARY, HotelGraph.getPrimaryPath(), BOY_2, isVip, false, null));

				break;

			case BOY_3:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, boy_3Tantra, PRIMARY, HotelGraph.getPrimaryPath(), BOY_3, isVip, false, null));

				break;

			case BOY_4:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, boy_4Tantra, PRIMARY, HotelGraph.getPrimaryPath(), BOY_4, isVip, false, null));

				break;

			case BOY_5:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, boy_5Tantra, PRIMARY, HotelGraph.getPrimaryPath(), BOY_5, isVip, false, null));

				break;

			case GIRL_1:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, girl_1Tantra, PRIMARY, HotelGraph.getPrimaryPath(), GIRL_1, isVip, false, null));

				break;

			case GIRL_2:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, girl_2Tantra, PRIMARY, HotelGraph.getPrimaryPath(), GIRL_2, isVip, false, null));

				break;

			case GIRL_3:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, girl_3Tantra, PRIMARY, HotelGraph.getPrimaryPath(), GIRL_3, isVip, false, null));

				break;

			case GIRL_4:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, girl_4Tantra, PRIMARY, HotelGraph.getPrimaryPath(), GIRL_4, isVip, false, null));

				break;

			case GIRL_5:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, girl_5Tantra, PRIMARY, HotelGraph.getPrimaryPath(), GIRL_5, isVip, false, null));

				break;

			case GIRL_6:
				// The only case that passes true and a second sheet, which is the swim sheet.
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, girl_6Tantra, PRIMARY, HotelGraph.getPrimaryPath(), GIRL_6, isVip, true, girl_6_swimTantra));

				break;
			case GIRL_RIO:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, girl_rioTantra, PRIMARY, HotelGraph.getPrimaryPath(), GIRL_RIO, isVip, false, null));

				break;

			case GIRL_EGYPTION:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, 3, girl_egyptTantra, PRIMARY, HotelGraph.getPrimaryPath(), GIRL_EGYPTION, isVip, false, null));
				break;

			case BOY_EGYPTION:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, 3, boy_egyptTantra, PRIMARY, HotelGraph.getPrimaryPath(), BOY_EGYPTION, isVip, false, null));

				break;

			case VIP_CUSTOMER:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, vip_egyptTantra, PRIMARY, HotelGraph.getPrimaryPath(), VIP_CUSTOMER, isVip, false, null));

				break;

			// In restaurant 3 this pair is built as the Egyptian pair instead, with the boy on the
			// secondary path first.
			case BOY_1_GIRL_1_PAIR:
				if (ResortTycoonCanvas.getRestaurantID() == 3) {
					// Second members receive totalTaskCount2, which this method zeroes at its
					// start and never raises, so the tasks sit with the first member.
					ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getSecondaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount2, boy_egyptTantra, PRIMARY, HotelGraph.getSecondaryPath(), BOY_EGYPTION, isVip, false, null));
					ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 1, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, girl_egyptTantra, PRIMARY, HotelGraph.getPrimaryPath(), GIRL_EGYPTION, isVip, false, null));
				} else {
					ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, boy_1Tantra, PRIMARY, HotelGraph.getPrimaryPath(), BOY_1, isVip, false, null));
					ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 1, HotelGraph.getSecondaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount2, girl_1Tantra, PRIMARY, HotelGraph.getSecondaryPath(), GIRL_1, isVip, false, null));
				}

				break;

			case BOY_1_AND_BOY_5_PAIR:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, boy_1Tantra, PRIMARY, HotelGraph.getPrimaryPath(), BOY_1, isVip, false, null));
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 1, HotelGraph.getSecondaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount2, boy_5Tantra, PRIMARY, HotelGraph.getSecondaryPath(), BOY_5, isVip, false, null));

				break;

			case GIRL_3_AND_BOY_4_PAIR:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, girl_3Tantra, PRIMARY, HotelGraph.getPrimaryPath(), GIRL_3, isVip, false, null));
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 1, HotelGraph.getSecondaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount2, boy_4Tantra, PRIMARY, HotelGraph.getSecondaryPath(), BOY_4, isVip, false, null));

				break;

			case GIRL_2_AND_BOY_3_PAIR:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, girl_2Tantra, PRIMARY, HotelGraph.getPrimaryPath(), GIRL_2, isVip, false, null));
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 1, HotelGraph.getSecondaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount2, boy_3Tantra, PRIMARY, HotelGraph.getSecondaryPath(), BOY_3, isVip, false, null));

				break;

			case BOY_2_AND_GIRL_1_PAIR:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, boy_2Tantra, PRIMARY, HotelGraph.getPrimaryPath(), BOY_2, isVip, false, null));
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 1, HotelGraph.getSecondaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount2, girl_1Tantra, PRIMARY, HotelGraph.getSecondaryPath(), GIRL_1, isVip, false, null));

				break;

			case GIRL_3_AND_GIRL_5_PAIR:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, girl_3Tantra, PRIMARY, HotelGraph.getPrimaryPath(), GIRL_3, isVip, false, null));
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 1, HotelGraph.getSecondaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount2, girl_5Tantra, PRIMARY, HotelGraph.getSecondaryPath(), GIRL_5, isVip, false, null));

				break;

			case GIRL_4_AND_BOY_1_PAIR:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, girl_4Tantra, PRIMARY, HotelGraph.getPrimaryPath(), GIRL_4, isVip, false, null));
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 1, HotelGraph.getSecondaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount2, boy_1Tantra, PRIMARY, HotelGraph.getSecondaryPath(), BOY_1, isVip, false, null));

				break;

			case BOY_3_AND_GIRL_3_PAIR:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, boy_3Tantra, PRIMARY, HotelGraph.getPrimaryPath(), BOY_3, isVip, false, null));
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 1, HotelGraph.getSecondaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount2, girl_3Tantra, PRIMARY, HotelGraph.getSecondaryPath(), GIRL_3, isVip, false, null));

				break;

			case BOY_4_AND_GIRL_1_PAIR:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, boy_4Tantra, PRIMARY, HotelGraph.getPrimaryPath(), BOY_4, isVip, false, null));
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 1, HotelGraph.getSecondaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount2, girl_1Tantra, PRIMARY, HotelGraph.getSecondaryPath(), GIRL_1, isVip, false, null));

				break;

			case GIRL_5_AND_BOY_5_PAIR:
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount1, girl_5Tantra, PRIMARY, HotelGraph.getPrimaryPath(), GIRL_5, isVip, false, null));
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 1, HotelGraph.getSecondaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, totalTaskCount2, boy_5Tantra, PRIMARY, HotelGraph.getSecondaryPath(), BOY_5, isVip, false, null));

				break;
			case GIRL_EGYPTION_AND_BOY_EGYPTION_PAIR:
				// The Egyptian sets pass 3 tasks directly, regardless of totalTaskCount1.
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 0, HotelGraph.getPrimaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, 3, girl_egyptTantra, PRIMARY, HotelGraph.getPrimaryPath(), GIRL_EGYPTION, isVip, false, null));
				ResortTycoonEngine.lobby.addElement(new Customer(generatedCutomerID++, groupID, customerType, 1, HotelGraph.getSecondaryPath().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[CustomerGenerateion.PRIMARY]), 500, idleTime, 3, boy_egyptTantra, PRIMARY, HotelGraph.getSecondaryPath(), BOY_EGYPTION, isVip, false, null));

				break;

			}
			// Advances once per call, even when no Customer was built.
			groupID++;

			if (tempGeneratedCustomervector_single.isEmpty()) {
				reInitVecotrrSingle();
			}

			if (tempGeneratedCustomervector_double.isEmpty()) {
				reInitVecotrrDouble();
			}
		}

	}

	/**
	 * Appends to the shared customerVector, which is a separate list from the lobby list that
	 * addCustomer() fills.
	 */
	public void addCustomer(Customer customer) {
		getCustomerVector().addElement(customer);
	}

	boolean isHandle = false;

	/**
	 * In the help state it removes the first entry matching both ID and charactor type. Otherwise
	 * only an entry in state 10 with a matching ID is removed: first from customerVector, then
	 * from the lobby list if none was found. Entries in any other state stay.
	 */
	public void removeCustomer(Customer customer) {
		isHandle = false;

		if (ResortTycoonCanvas.getCanvasState() == 9) {
			for (int index = 0; index < getCustomerVector().size(); index++) {
				Customer customer_ = (Customer) getCustomerVector().elementAt(index);
				if (customer_.getCustomerID() == customer.getCustomerID() && customer_.getCharactorType() == customer.getCharactorType()) {
					isHandle = true;
					getCustomerVector().removeElementAt(index);
					break;
				}
			}
			return;
		}

		// A leaving charactor-type-0 guest with more than one task frees a room, which lets
		// customerGenerationMechanisum spawn without waiting for the gap.
		if (customer.getCharactorType() == 0) {
			if (customer.getTotalTaskToBePerfromed() > 1) {
				roomAvilable = true;
			}
			setCurrentCustomerCountInHotel(getCurrentCustomerCountInHotel() - 1);
			// Only the day-over case acts. If customerVector holds exactly two entries (this guest
			// and one other), every remaining guest may check out.
			if (getGeneratedCustomerCount() >= maxCustomerCountePerLevel || ResortTycoonEngine.isDayOver()) {
				if (ResortTycoonEngine.isDayOver()) {
					if (getCustomerVector().size() - 1 == 1) {
						canAllCustomerCheckout = true;
					}

				}
			}
		}
		for (int index = 0; index < getCustomerVector().size(); index++) {
			Customer customer_ = (Customer) getCustomerVector().elementAt(index);
			if (customer_.getCurrentState() == 10) {
				if (customer_.getCustomerID() == customer.getCustomerID()) {
					isHandle = true;
					getCustomerVector().removeElementAt(index);
					break;
				}
			}

		}
		if (!isHandle) {
			for (int index = 0; index < ResortTycoonEngine.lobby.getCustomerInLobbyVect().size(); index++) {
				Customer customer_ = (Customer) ResortTycoonEngine.lobby.getCustomerInLobbyVect().elementAt(index);
				if (customer_.getCurrentState() == 10) {
					if (customer_.getCustomerID() == customer.getCustomerID()) {
						isHandle = true;
						ResortTycoonEngine.lobby.getCustomerInLobbyVect().removeElementAt(index);
						break;
					}
				}
			}
		}

	}

	/**
	 * Generated-guest numbers that get a special set; -1 marks an empty or used slot.
	 */
	private int[]	specialGustID			= { -1, -1, -1 };
	boolean			isSendSpecialGust		= false;

	/**
	 * Leftover tasks that addCustomer gives out one at a time; setGetMaxTaskGereratedByCust
	 * computes it.
	 */
	private static int extraTaskCount = 0;

	/**
	 * Singles generated this level, used for the half-cap rule in addCustomer; reset() zeroes it.
	 */
	private static int					singleCustomerCount=0;
	/**
	 * Fewer than three guests in customerVector stretches the gap to 100 on day one. In every
	 * other case the gap is 30.
	 */
	private void changeCustomerGenerationGap() {
		if (getCustomerVector().size() < INTERMIDIATE_QUEUE_LENGTH) {
			if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE) {
				LevelCreator.CUSTOMER_GENERATION_GAP = 100;
			} else {
				LevelCreator.CUSTOMER_GENERATION_GAP = 30;
			}
		} else {
			LevelCreator.CUSTOMER_GENERATION_GAP = 30;
		}

	}

	public static Vector getCustomerVector() {
		return customerVector;
	}

	public static void setCustomerVector(Vector customerVector) {
		CustomerGenerateion.customerVector = customerVector;
	}

	/**
	 * Counts charactor-type-0 entries, the primary customers, and stores the result in totalGroup.
	 */
	public int getTotalCustomer() {
		totalGroup = 0;
		for (int index = 0; index < getCustomerVector().size(); index++) {
			if (((Customer) getCustomerVector().elementAt(index)).getCharactorType() == 0) {
				totalGroup++;
			}

		}
		return totalGroup;
	}

	public static int getGeneratedCustomerCount() {
		return currentGenratedCustomerCount;
	}

	public static void setGeneratedCustomerCount(int currentGenratedCustomerCount) {
		CustomerGenerateion.currentGenratedCustomerCount = currentGenratedCustomerCount;
	}

	public int getMaxCustomerCountePerLevel() {
		return maxCustomerCountePerLevel;
	}

	public void setMaxCustomerCountePerLevel(int maxCustomerCountePerLevel) {
		this.maxCustomerCountePerLevel = maxCustomerCountePerLevel;
	}

	public int getCurrentCustomerCountInHotel() {
		return currentCustomerCountInHotel;
	}

	public void setCurrentCustomerCountInHotel(int currentCustomerCountInHotel) {
		this.currentCustomerCountInHotel = currentCustomerCountInHotel;
	}

	public static int getActualCustomerInHotel() {
		return actualCustomerInHotel;
	}

	/**
	 * Every call also adds one to the total served, whatever value is set.
	 */
	public static void setActualCustomerInHotel(int actualCustomerInHotel) {
		CustomerGenerateion.actualCustomerInHotel = actualCustomerInHotel;
		ResortTycoonCanvas.setTotalCustomerServed(ResortTycoonCanvas.getTotalCustomerServed()+1);
	}

	public boolean isCanAllCustomerCheckout() {
		return canAllCustomerCheckout;
	}

	public static int getGetMaxTaskGereratedByCust() {
		return getMaxTaskGereratedByCust;
	}

	/**
	 * The per-guest max must be non-zero, since the leftover is total tasks modulo it. Example: 7
	 * tasks with a max of 2 leaves extraTaskCount 1.
	 */
	public static void setGetMaxTaskGereratedByCust(int getMaxTaskGereratedByCust) {
		CustomerGenerateion.getMaxTaskGereratedByCust = getMaxTaskGereratedByCust;
		CustomerGenerateion.extraTaskCount = HotelMath.getInstance().getTotalTasksCount() % CustomerGenerateion.getMaxTaskGereratedByCust;
	}

	/**
	 * True only for IDs 0–4. BOY_EGYPTION, VIP_CUSTOMER and all pair IDs return false.
	 */
	public static boolean isMale(int charactor){
		if(charactor == BOY_1 || charactor == BOY_2 || charactor == BOY_3 || charactor == BOY_4 ||charactor == BOY_5){
			return true;
		}
		return false;
	}
	
}
