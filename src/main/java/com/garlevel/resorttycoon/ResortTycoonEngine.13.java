package com.garlevel.resorttycoon;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import com.garlevel.resorttycoon.menus.RateUs;
import com.garlevel.resorttycoon.powerups.PowerUpsManager;
import com.garlevel.resorttycoon.utility.CustomerAngryListener;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.HotelDecoratives;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.GreenSaladStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SandwichStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.util.LineWalker;
import com.garlevel.util.SoundManager;

public class ResortTycoonEngine implements CustomerAngryListener {

	private static int enginePreviousState;

	private static boolean saveDay = false;

	private static int engineState = -1;

	private static int tariffPaidCustomer = 0;

	private static float earnedProfitFromItem = 0;

	private static float totalItemSoldCount = 0;

	private static int SIZE = 10;
	
	static boolean isHandlePOinterRelease = false;

	private int carX,carY;
	
	private int currentUPgare;

	private boolean removeCar;
	
	private boolean isVipCustomerEnter = false;
	
	private LineWalker line = new LineWalker();

	private boolean isShowAwsomeText = false;
	private int ITEM_ID = 0;
	/**
	 * The display name depends on both the unit type and the current restaurant ID. Combinations
	 * not listed here fall through to "".
	 */
	public String getUnitItemName(Object fromUnit) {
		if (fromUnit instanceof Cottage) {
			switch (((Cottage) fromUnit).getCottageID()) {
			case 1:
				return "Room 101";
			case 2:
				return "Room 102";
			case 3:
				return "Room 103";
			case 4:
				return "Room 104";
			case 5:
				return "Room 105";
			default:
				break;
			}
		} else if (fromUnit instanceof ColdDrinkORSoftieStand) {
			if(ResortTycoonCanvas.getRestaurantID() == 0){
			return "Vending Machine";
			}else if(ResortTycoonCanvas.getRestaurantID() == 1){
				return "Softie Machine";
			}
		} else if (fromUnit instanceof SwimmingCostumeStand) {
			return "Swimming Pool";
		} else if (fromUnit instanceof MagzineStand) {
			if (ResortTycoonCanvas.getRestaurantID() == 0) {
				return "Magazine stand";
			}else if (ResortTycoonCanvas.getRestaurantID() == 1) {
				return "DVD stand";
			}else if (ResortTycoonCanvas.getRestaurantID() == 2) {
				return "Coconut Trolley";
			}else if (ResortTycoonCanvas.getRestaurantID() == 3) {
				return "Juice Stall";
			}
		} else if (fromUnit instanceof Kitchen) {
			if (ResortTycoonCanvas.getRestaurantID() == 0) {
				// Kitchen upgrade 0 and 1 name a single dish. Any higher value names the combined
				// cafe.
				int value = Kitchen.getInstance().getUnitUpgradeNo();
				if (value == 0 ) {
					return "Sandwich cafe";
				}else if(value ==1) {
					return "Salad cafe";
				}else{
					return "SandWich & salad cafe";
				}
			}else if (ResortTycoonCanvas.getRestaurantID() == 1) {
				int OMG = Kitchen.getInstance().getUnitUpgradeNo();
				if(OMG ==0){
					return "Chicken wings cafe";
				}else if(OMG ==1){
					return "Pizza cafe";
				}else{
					return "Chicken wings & Pizza cafe";
				}
			}
		}else if(fromUnit instanceof GreenSaladStand){
			if (ResortTycoonCanvas.getRestaurantID() == 2) {
					return "barbique";
			}else if (ResortTycoonCanvas.getRestaurantID() == 3) {
				return "Shawarma Counter";
			}
			
		}else if(fromUnit instanceof SandwichStand){
			 if (ResortTycoonCanvas.getRestaurantID() == 2) {
					return "Burger Counter";
			}else if (ResortTycoonCanvas.getRestaurantID() == 3) {
				return "Kebab Counter";
			}
		}else if (fromUnit instanceof MocktailCounter) {
			return "Mocktail Counter";
		}else if(fromUnit instanceof Couch1){
			if (ResortTycoonCanvas.getRestaurantID() == 2) {
				return "Chair";
			}
			return "Couch";
		}else if(fromUnit instanceof SwimmingPool) {
			return "Swimming Pool";
		}else if(fromUnit instanceof NewsPaperStand){
			if (ResortTycoonCanvas.getRestaurantID() == 0) {
				return "Newspaper Stand";
			} else if (ResortTycoonCanvas.getRestaurantID() == 2) {
				return "Towal Stand";
			}else if(ResortTycoonCanvas.getRestaurantID() == 3){
				return "Tea Stall";
			}
		}
		
		return "";
	}

	/**
	 * Returns a 1-based upgrade level where 0 means not yet bought. A stored -1 becomes 0, and any
	 * other stored value n becomes n+1; for example, stored 2 returns 3.
	 */
	public int getUnitUPgradeNO(Object fromUnit) {
		// Both shared fields are reset on every call, so a value left by a previous unit never
		// carries over.
		currentUPgare = 0;
		ITEM_ID = -1;
		if (fromUnit instanceof Cottage) {
			Cottage c=((Cottage) fromUnit);
			// A locked cottage reports 0. Otherwise levels below 4 get one added, and level 4 or
			// higher is returned unchanged.
			if (!c.isRoomUnlocked() ) {
				return 0;
			}
			if (c.getRoomUpgradeNo() < 4) {
				return c.getRoomUpgradeNo()+1;
			} else {
				return c.getRoomUpgradeNo();
			}
		} else if (fromUnit instanceof ColdDrinkORSoftieStand) {
			ITEM_ID = 2;
		} else if (fromUnit instanceof SwimmingCostumeStand) {
			ITEM_ID = 4;
		} else if (fromUnit instanceof MagzineStand) {
			ITEM_ID = 3;
		} else if (fromUnit instanceof Kitchen) {
			ITEM_ID = 0;
		} else if (fromUnit instanceof MocktailCounter) {
			ITEM_ID = 5;
		} else if (fromUnit instanceof Couch1) {
			ITEM_ID = 1;
		} else if(fromUnit instanceof SandwichStand){
			ITEM_ID = 0;
		} else if (fromUnit instanceof GreenSaladStand) {
			ITEM_ID = 1;
		} else if (fromUnit instanceof SwimmingPool) {
			ITEM_ID = 4;
		} else if (fromUnit instanceof NewsPaperStand) {
			ITEM_ID = 6;
		} else if (fromUnit instanceof Cottage) {
			ITEM_ID = 100;
		}
		// Couch1 reads the decorative array rather than the unit array, using index 1.
		if (fromUnit instanceof Couch1) {

			currentUPgare = ResortTycoonCanvas.getcurrentRestorant()
					.getDecorativeCurrentUpgradeNO()[ITEM_ID];
		} else if (fromUnit instanceof Kitchen) {
			// Kitchen maps level 0 (when unlocked) and level 1 both to 1. Any other level is
			// returned raw, and none of these go through the -1/+1 step below.
			if ((Kitchen.getInstance().getUnitUpgradeNo() == 0)
					&& Kitchen.getInstance().isUnlocked()) {
				return Kitchen.getInstance().getUnitUpgradeNo() + 1;
			} else if (Kitchen.getInstance().getUnitUpgradeNo() == 1) {
				return 1;
			} else {
				return Kitchen.getInstance().getUnitUpgradeNo();
			}
		} else if(ITEM_ID == 100){
			int roomIndex = (((Cottage) fromUnit).getCottageID() - 1);
			if(roomIndex > ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO().length-1){
				roomIndex--;
			}
			currentUPgare = ResortTycoonCanvas.getcurrentRestorant().getRoomsCurrentUpgradeNO()[roomIndex];
		} else {
			try {
				// An index past the array end is logged first. The read below then throws, the
				// exception is caught, and currentUPgare stays 0, so the increment below returns
				// 1.
				if(ITEM_ID > ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO().length-1){
					Log.v("OUTOFMEMORYERROR", ITEM_ID+"::"+fromUnit);
				}
				
				currentUPgare = ResortTycoonCanvas.getcurrentRestorant()
						.getUnitCurrentUpgradeNO()[ITEM_ID];
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// A stored -1 means never upgraded.
		if (currentUPgare == -1) {
			currentUPgare = 0;
		} else {

			currentUPgare++;
		}
		return currentUPgare;
	}

	/**
	 * Uses the same 1-based scheme as getUnitUPgradeNO. An id past the array end falls to 0 and is
	 * then incremented, so it returns 1.
	 */
	public int getDecorativeItemUpgradeNo(int decoritiveHotelId) {
		currentUPgare = 0;
		int id = decoritiveHotelId;
		if(id<ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO().length){
			currentUPgare = ResortTycoonCanvas.getcurrentRestorant()
					.getDecorativeCurrentUpgradeNO()[id];
		}else{
			currentUPgare = 0;
		}

		if(currentUPgare==-1){
			currentUPgare = 0;
		}else{
			currentUPgare++;
		}
		return currentUPgare;
	}

	/**
	 * Indexes 0 to 11 match the decorative ids used by getDecorativeItemUpgradeNo. Any other index
	 * returns "".
	 */
	public String getDecorativeItemName(Integer i) {
		switch (i) {
		case 0:
			return "Fountain";
		case 1:
			return "Sofa";
		case 2:
			return "Carpet";
		case 3:
			return "Reception Desk";
		case 4:
			return "Fishtank";
		case 5:
			return "Flower vase upper";
		case 6:
			return "Flower vase lower";
		case 7:
			return "Painting 1";
		case 8:
			return "Painting 2";
		case 9:
			return "Clock";
		case 10:
			return "Statue";
		case 11:
			return "Vines";

		default:
			break;
		}
		return "";
	}

	public boolean isShowAwsomeText() {
		return isShowAwsomeText;
	}

	/**
	 * Turning the text on restarts its animation. SIZE is static, so the reset is shared by every
	 * engine instance.
	 */
	public void setShowAwsomeText(boolean isShowAwsomeText) {
		this.isShowAwsomeText = isShowAwsomeText;
		if (this.isShowAwsomeText) {

			awasomeTextCounter = 0;
			SIZE = Constants.PADDING;
			isZoomIn = false;

		}
	}

	/**
	 * @return whether the day is saved
	 */
	public boolean isDaySaved() {
		return saveDay;
	}

	/**
	 * @param saveDay
	 *            whether the day is saved
	 */
	public void setSaveDay(boolean saveDay) {
		// saveDay is static, so calling this through any instance sets the flag for all of them.
		ResortTycoonEngine.saveDay = saveDay;
	}

	public static int getTariffPaidCustomer() {
		return tariffPaidCustomer;
	}

	public static void setTariffPaidCustomer(int tariffPaidCustomer) {
		ResortTycoonEngine.tariffPaidCustomer = tariffPaidCustomer;
	}

	public void setIsBoosterEffectPlayed(boolean isBoosterEffectPlayed) {
		this.isBoosterEffectPlayed = isBoosterEffectPlayed;
	}

	public static float getEarnedProfitFromItem() {
		return earnedProfitFromItem;
	}

	public static void setEarnedProfitFromItem(float earnedProfitFromItem) {
		ResortTycoonEngine.earnedProfitFromItem = earnedProfitFromItem;
	}

	public static float getTotalItemSoldCount() {
		return totalItemSoldCount;
	}

	public static void setTotalItemSoldCount(float totalItemSoldCount) {
		ResortTycoonEngine.totalItemSoldCount = totalItemSoldCount;
	}

	public static int getEnginePreviousState() {
		return enginePreviousState;
	}

	public static void setEnginePreviousState(int enginePreviousState) {
		ResortTycoonEngine.enginePreviousState = enginePreviousState;
	}

	/**
	 * Returns true for states 2, 5 and 6. In state 0 it returns true only when the game is won or
	 * help 0 has not been shown yet; in every other case it returns false.
	 */
	public boolean isBackButtonPressd() {
		switch (engineState) {
		case 2:
			// The sound is handled before the engine goes back to state 0.
			ResortTycoonCanvas.handleSound();
			setEngineState(0);
			return true;
		case 0:
			if (Hero.getInstance().isGameWin()) {
				return true;

			}
			if (!TutorialHelp.isHelpShown(0)) {
				return true;
			}
			
			// an active power-up may consume the back press; otherwise switch to state 2
			if(PowerUpsManager.getPower() != null && !CottageManager.isSetAlpha()) {
				SoundManager.getInstance().playSound(12);
				// If the power-up handles a release at (1,1), the engine stays in state 0.
				if(!PowerUpsManager.getPower().isPointerReleased(1, 1))
					setEngineState(2);
			} else {
				setEngineState(2);
			}
			
			return false;
		case 5:
			return true;
		case 6:
			RateUs.getInsance().isBackButtonPresed();
		
			return true;

		}
		return false;
	}

	public static void setNotHandlePointerRelease(
			boolean isHandlePOinterRelease) {
		ResortTycoonEngine.isHandlePOinterRelease = isHandlePOinterRelease;

	}

	/**
	 * Stand effects are cleared before the cottage check, so they are reset even when there are no
	 * cottages.
	 */
	public void resetStandEfect() {
		Couch1.getInstance().setUpgradeEffectPlay(false);
		Couch2.getInstance().setUpgradeEffectPlay(false);
		NewsPaperStand.getInstance().setUpgradeEffectPlay(false);
		MagzineStand.getInstance().setUpgradeEffectPlay(false);
		ColdDrinkORSoftieStand.getInstance().setUpgradeEffectPlay(false);
		MocktailCounter.getInstance().setUpgradeEffectPlay(false);
		SwimmingCostumeStand.getInstance().setUpgradeEffectPlay(false);
		// The sandwich and salad stands may be null, so each one is checked before use.
		if (Kitchen.getInstance().getSandwichStand() != null) {
			Kitchen.getInstance().getSandwichStand().setUpgradeEffectPlay(false);
		}
		if (Kitchen.getInstance().getGreenSaladStand() != null) {
			Kitchen.getInstance().getGreenSaladStand().setUpgradeEffectPlay(false);
		}
		// HotelDecoratives is reset before the early return, so it always runs.
		HotelDecoratives.getInstance().reset();
		if(CottageManager.getInstance().getCottages() == null || CottageManager.getInstance().getCottages().size() == 0) {
			return;
		}
		for (int i = 0; i < CottageManager.getInstance().getCottages().size(); i++) {
			((Cottage) CottageManager.getInstance().getCottages().elementAt(i)).setUpgradeEffectPlay(false);
		}
	}

	public boolean isIsHandlePOinterRelease() {
		return isHandlePOinterRelease;
	}
	public void paintHud(Canvas g, Paint paint) {

	}

	public void keyPress(int keyCode, int type) {

	}

	public void playSound() {

	}

	public void keyRelease(int keyCode, int type) {

	}
	
//	------------for awesome text
	private boolean  isZoomIn = false;
	private int awasomeTextCounter = 0;
	private boolean isBoosterEffectPlayed = false;

	public boolean isVipCustomerEnter() {
		return isVipCustomerEnter;
	}

	/**
	 * With true, the car path runs from vipCarXY[restaurant][0,1] to [2,3], and both points are
	 * offset by the map origin. With false, the car goes from its current position back to the
	 * start point and removeCar is set.
	 */
	public void setVipCustomerEnter(boolean isVipCustomerEnter) {
		this.isVipCustomerEnter = isVipCustomerEnter;
		if (this.isVipCustomerEnter) {
			// The entry counter restarts for each new VIP arrival.
			carEnterCount = 0;
			line.init(GameConstantPosition.vipCarXY[ResortTycoonCanvas.getRestaurantID()][0]+Constants.mapXY.getMapX(),
					  GameConstantPosition.vipCarXY[ResortTycoonCanvas.getRestaurantID()][1]+Constants.mapXY.getmapY(),
					  GameConstantPosition.vipCarXY[ResortTycoonCanvas.getRestaurantID()][2]+Constants.mapXY.getMapX(),
					  GameConstantPosition.vipCarXY[ResortTycoonCanvas.getRestaurantID()][3]+Constants.mapXY.getmapY());
		} else 
			 if (!isVipCustomerEnter) {
			removeCar = true;
			line.init(carX,
					carY,GameConstantPosition.vipCarXY[ResortTycoonCanvas.getRestaurantID()][0]+Constants.mapXY.getMapX(),
					  GameConstantPosition.vipCarXY[ResortTycoonCanvas.getRestaurantID()][1]+Constants.mapXY.getmapY());
		}
		// The car is placed at the walker's starting point right after the path is initialised.
		carX = line.getX();
		carY = line.getY();
	}

	private int carEnterCount = 0;
	
	/**
	 * All three conditions must hold: the VIP flag is set, the path is finished, and carEnterCount
	 * is above 10.
	 */
	public boolean isCarEnter(){
		return isVipCustomerEnter() && line.isOver() && carEnterCount > 10;
	}
	
}
