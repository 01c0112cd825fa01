package com.garlevel.resorttycoon;

import com.garlevel.algoritham.InsertionSort;
import com.garlevel.algoritham.YPositionar;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.taskfactory.TaskGeneration;
import com.garlevel.resorttycoon.utility.CustomerAngryListener;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.DecorativeObjetcs;
import com.garlevel.resorttycoon.view.FeedBackEffect;
import com.garlevel.resorttycoon.view.HotelDecoratives;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.Lobby;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.effect.BlastEffectsType;
import com.garlevel.resorttycoon.view.effect.CollideEffectCircle;
import com.garlevel.resorttycoon.view.effect.CollideEffectSimpleDots;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.resorttycoon.view.stands.WashingMachineCompletedTask;
import com.garlevel.util.SoundManager;

import java.util.Vector;

public class ResortTycoonEngine implements CustomerAngryListener {
	public static Lobby lobby = new Lobby();
	private static boolean isDayOver = false;
	private Vector paintedElement = new Vector();
	private Vector effectVect = new Vector();

	private GTantra smily = new GTantra();

	private EffectGroup winPowerups = new EffectGroup();
	public boolean fixBug = false;

	/**
	 * Rebuilds the draw list from scratch on every call. Each item is inserted at its sorted
	 * position, so paint order follows Y rather than the order of these calls.
	 */
	private void refreshLayering() {
		paintedElement.removeAllElements();
		for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
			YPositionar yPositionar = (YPositionar) CustomerGenerateion.getCustomerVector().elementAt(i);
			InsertionSort.getInstance().insertTosortedPosition(yPositionar, paintedElement);
		}

		for (int i = 0; i < lobby.getCustomerInLobbyVect().size(); i++) {
			YPositionar yPositionar = (YPositionar) lobby.getCustomerInLobbyVect().elementAt(i);
			InsertionSort.getInstance().insertTosortedPosition(yPositionar, paintedElement);
		}

		// The hero, the reception, the completed-task marker's owner and the lobby are the only
		// unconditional entries. Everything else appears only once unlocked.
		InsertionSort.getInstance().insertTosortedPosition(Hero.getInstance(), paintedElement);

		if (WashingMachine.getInstance().isUnlocked())
		{
			InsertionSort.getInstance().insertTosortedPosition(WashingMachine.getInstance(), paintedElement);
		}

		if (Couch1.getInstance().isUnlocked())
		{
			InsertionSort.getInstance().insertTosortedPosition(Couch1.getInstance(), paintedElement);
			// Couch2 has no unlock check of its own and is drawn only when Couch1 is unlocked.
			InsertionSort.getInstance().insertTosortedPosition(Couch2.getInstance(), paintedElement);
		}

		if (Kitchen.getInstance().isUnlocked())
			InsertionSort.getInstance().insertTosortedPosition(Kitchen.getInstance(), paintedElement);
		
		if (ColdDrinkORSoftieStand.getInstance().isUnlocked())
			InsertionSort.getInstance().insertTosortedPosition(ColdDrinkORSoftieStand.getInstance(), paintedElement);
		
		if (NewsPaperStand.getInstance().isUnlocked())
			InsertionSort.getInstance().insertTosortedPosition(NewsPaperStand.getInstance(), paintedElement);
		if (MagzineStand.getInstance().isUnlocked())
			InsertionSort.getInstance().insertTosortedPosition(MagzineStand.getInstance(), paintedElement);
		
		if (SwimmingCostumeStand.getInstance().isUnlocked())
			InsertionSort.getInstance().insertTosortedPosition(SwimmingCostumeStand.getInstance(), paintedElement);

		InsertionSort.getInstance().insertTosortedPosition(HotelReception.getInstance(), paintedElement);
		if (WashingMachine.getInstance().isUnlocked())
		{
			InsertionSort.getInstance().insertTosortedPosition(WashingMachineCompletedTask.getInstance(), paintedElement);
		}

		InsertionSort.getInstance().insertTosortedPosition(lobby, paintedElement);

		// The pool is drawn when either it or the costume stand is unlocked.
		if (SwimmingPool.getInstance().isUnlocked() || SwimmingCostumeStand.getInstance().isUnlocked())
			InsertionSort.getInstance().insertTosortedPosition(SwimmingPool.getInstance(), paintedElement);
		if (MocktailCounter.getInstance().isUnlocked())
			InsertionSort.getInstance().insertTosortedPosition(MocktailCounter.getInstance(), paintedElement);
		// Decoratives are layered only in restaurant 2.
		if(ResortTycoonCanvas.getRestaurantID()==2){
			for (int i = 0; i < HotelDecoratives.getInstance().getDecoratives().size(); i++) {
				DecorativeObjetcs tree= (DecorativeObjetcs)HotelDecoratives.getInstance().getDecoratives().elementAt(i);
				InsertionSort.getInstance().insertTosortedPosition(tree, paintedElement);
			}
		}
	}

	public void addEffect(FeedBackEffect fbe) {
		effectVect.add(fbe);
	}

	public void removeEffect(FeedBackEffect fbe) {
		effectVect.remove(fbe);
	}

	public Vector getEffectVector() {
		return effectVect;
	}

	public GTantra getSmily() {
		return smily;
	}

	public EffectGroup getwinEffect() {
		return winPowerups;
	}

    /**
     * Any type other than 0 or 1 returns null, so callers must check the result.
     */
    public BlastEffectsType makeBlastOfType(int x, int y, int type,
                                            int randomRadius, int randomRadiusGreaterThan) {
        BlastEffectsType effect = null;
        switch (type) {
            case 0:
                effect = new CollideEffectSimpleDots();
                ((CollideEffectSimpleDots) effect).initCollideEffectSimpleDots(
                        ResortTycoonCanvas.getInstance().coinTantra,
                        x, y,
                        Constants.DIFF_COLLIDE_EFFECT_FRAME_ID_MIN_ARR,
                        30,
                        randomRadius,
                        randomRadiusGreaterThan);
                break;
            case 1:
                effect = new CollideEffectCircle();
                ((CollideEffectCircle) effect).initCollideEffectCircle(
                        ResortTycoonCanvas.getInstance().coinTantra,
                        x, y,
                        Constants.COLLIDE_EFFECT_INNER_CIRCLE_FRAME_ID_MIN_ARR,
                        Constants.COLLIDE_EFFECT_INNER_CIRCLE_FRAME_ID_MIN_ARR,
                        Constants.CIRCLE_EFFECT_RADIUS_PADDING_FOR_PARTICLES,
                        randomRadius,
                        Constants.PARTICLE_CIRCLE_EFFECT_RANDOM_INNER_PARTICLES_COUNT,
                        randomRadiusGreaterThan);
                break;
        }
        return effect;
    }

	/**
	 * Movement must exceed DRAG_DIFF on some axis. A move of exactly DRAG_DIFF on both axes still
	 * counts as a tap.
	 */
	public boolean isfromPointerDragged(int x, int y, int x2, int y2) {

		if (Math.abs(y2 - y) > Constants.DRAG_DIFF
				|| Math.abs(x2 - x) > Constants.DRAG_DIFF) {
			return true;
		}
		return false;
	}

	/**
	 * The day can finish only after the day is over, the hero is outside states 2 and 3, and the
	 * checks below pass. It also needs an empty reward queue, one of the HUD counters finished,
	 * and no win recorded yet.
	 */
	private void checkGameWinCondition() {
		if (isDayOver) {
			if (Hero.getInstance().getCurrentState() != 3
					&& Hero.getInstance().getCurrentState() != 2) {
				boolean canCompleteDay = true;

				for (int i = 0; i < CottageManager.getInstance().getCottages().size(); i++) {
					Cottage currentCottage = (Cottage) CottageManager.getInstance().getCottages().elementAt(i);
					if (currentCottage.isOccupied() && currentCottage.getTask() == null) {
						canCompleteDay = false;
						break;
					}
				}

				// Tasks still on screen block completion.
				if (canCompleteDay && TaskGeneration.getInstance().getTotalTasksOnScreen() > 0) {
					canCompleteDay = false;
				}

				// When every remaining customer is leaving, this check alone decides the result.
				for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
					Customer customer = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
					if (customer.getCurrentState() != 10
							&& customer.getPreviousState() != 10) {
						canCompleteDay = false;
						break;
					}
					canCompleteDay = true;
				}

				if (!lobby.getCustomerInLobbyVect().isEmpty()) {
					canCompleteDay = false;
				}

				if (HotelReception.getInstance().isCounterOccupy()) {
					canCompleteDay = false;
				}

				// Once no customers are left, free cottages that are still marked occupied without a task.
				if (canCompleteDay && !fixBug) {
					if (CustomerGenerateion.getCustomerVector().size() == 0) {
						for (int i = 0; i < CottageManager.getInstance().getCottages().size(); i++) {
							Cottage currentCottage = (Cottage) CottageManager.getInstance().getCottages().elementAt(i);
							if (currentCottage.isOccupied() && currentCottage.getTask() == null) {
								currentCottage.setOccupied(false);
							}
						}
						// Once set, the cottage release above never runs again until something
						// outside this class clears the flag.
						fixBug = true;
					}
				}
				if (canCompleteDay && Hud.getInstance().getRewardVector().isEmpty()
						&& (Hud.getInstance().isHudMoveCounterCompleteCustomer() || Hud.getInstance().isHudMoveCounterCompleteTimer()) && !Hero.getInstance().isGameWin()) {

					// Integer division truncates the happiness-based reward. For example, a
					// happiness of 87 gives 870 / 100 = 8 gems, and 9 or less gives 0.
					int starsGot = ((getCustomerhappiness()*10)/100);
					
					if(isBonusLevelStart())
					{
						// A bonus level doubles the award, so 8 becomes 16.
						starsGot += starsGot;
					}
					ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() + starsGot);
					setTodaysEarnedGems(getTodaysEarnedGems()+starsGot);
					// Stock is written back only for normal days. Each slot index is paired with
					// the stand it is read from here, so keep the pairs together.
					if(!isBonusLevelStart()){
						ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(3, MagzineStand.getInstance().getCurrentStockCount());
						ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(6, NewsPaperStand.getInstance().getCurrentStockCount());
						ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(2, ColdDrinkORSoftieStand.getInstance().getCurrentStockCount());
						ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(4, SwimmingCostumeStand.getInstance().getCurrentStockCount());
						ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(1, Kitchen.getInstance().getGreenSaladStand().getCurrentStockCount());
						ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(0, Kitchen.getInstance().getSandwichStand().getCurrentStockCount());
						ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(5, MocktailCounter.getInstance().getCurrentStockCount());
					}
					// Setting this flag makes the !isGameWin() guard above fail on later calls, so
					// the gems are added only once per day.
					Hero.getInstance().setGameWin(true);
				}
			}
		}
	}

	/**
	 * A hit on either reception rectangle consumes the tap and returns true, even when the counter
	 * is empty.
	 */
	public boolean handleReceptionCounter(int x, int y) {
		boolean isClickedOnReceptionDoor = Util.isInRect(HotelReception.getInstance().getReceptionX(),
															HotelReception.getInstance().getReceptionY(),
															HotelReception.getInstance().getReceptionWidth(),
															HotelReception.getInstance().getReceptionHeight(), x,
															y);
		// The receptionist rectangle extends upward, so its stored Y is the bottom edge.
		boolean isClickedOnReceptionistDoor = Util.isInRect(HotelReception.getInstance().getReceptionistX(),
																HotelReception.getInstance().getReceptionistY()
																- HotelReception.getInstance().getReceptionistHeight(),
																HotelReception.getInstance().getReceptionistwidth(),
																HotelReception.getInstance().getReceptionistHeight(), x,
																y);

		if (isClickedOnReceptionDoor || isClickedOnReceptionistDoor) {
			SoundManager.getInstance().playSound(12);
			if (HotelIntroductionMenu.getInstance().isForceHelp()) {
				if (HotelIntroductionMenu.getCurrentObjcet() != null) {
					Hero.getInstance().resetForceHelp(6);
				}
			}
			// Taps toggle room selection. The first tap opens the doors of available cottages and
			// enters alpha mode, and the next tap closes them again.
			if (HotelReception.getInstance().isCounterOccupy() && !CottageManager.isSetAlpha()) {
				if (CottageManager.getInstance().getAvalibleCottageCount() > 0) {
					if (ResortTycoonCanvas.getRestaurantID() == 0) {
						// Tutorial hints appear only on day 1 of restaurant 0. Hint 9 waits until
						// at least two customers have been generated.
						if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 1) {
							if (!TutorialHelp.isHelpShown(3)) {
								TutorialHelp.setHELP_INDEX(4);
								TutorialHelp.setIsHelpShown(3);
							} else if (!TutorialHelp.isHelpShown(9)) {
								if (CustomerGenerateion.getGeneratedCustomerCount() >= 2) {
									TutorialHelp.setHELP_INDEX(10);
									TutorialHelp.setIsHelpShown(9);
								}
							}
						}
					}
					for (int i = 0; i < CottageManager.getInstance().getCottages().size(); i++) {
						Cottage currentCottage = (Cottage) CottageManager.getInstance().getCottages().elementAt(i);

						if (currentCottage.isAvilable()) {
							// Alpha mode is entered only if at least one cottage reports itself
							// available.
							CottageManager.setSetAlpha(true);
							currentCottage.setisDoorOpen(true);
						}
					}
				}
			} else if (HotelReception.getInstance().isCounterOccupy() && CottageManager.isSetAlpha()) {
				CottageManager.setSetAlpha(false);
				for (int i = 0; i < CottageManager.getInstance().getCottages().size(); i++) {
					Cottage currentCottage = (Cottage) CottageManager.getInstance().getCottages().elementAt(i);

					if (currentCottage.isAvilable()) {
						currentCottage.setisDoorOpen(false);
					}
				}
			}

			return true;
		}
		return false;

	}

	/**
	 * Applies only in restaurant 1 with the machine unlocked.
	 */
	public boolean handleWashingMachineClick(int x, int y) {
		// The completed-task rectangle is tested before the machine, so a tap where the two
		// overlap goes to the completed task.
		if (ResortTycoonCanvas.getRestaurantID() == 1 && WashingMachine.getInstance().isUnlocked()
			&& Util.isInRect(WashingMachineCompletedTask.getInstance().getX(),
							WashingMachineCompletedTask.getInstance().getY(),
							WashingMachineCompletedTask.getInstance().getWidth(),
							WashingMachineCompletedTask.getInstance().getHeight(), x, y)) {
			SoundManager.getInstance().playSound(12);
			// Away from node 33 the hero is only sent there. The order is handled directly only
			// when the hero is already standing on it.
			if (Hero.getInstance().getCurrentNode().getNodeId() != 33) {
				Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(33));
				WashingMachineCompletedTask.getInstance().getClicked();
				
				WashingMachine.getInstance().getClicked();
			} else {
				Hero.getInstance().handleOrder();
			}
			closeRoomDoor();
			return true;
		} else if (ResortTycoonCanvas.getRestaurantID() == 1 && WashingMachine.getInstance().isUnlocked()
			&& Util.isInRect(WashingMachine.getInstance().getX(),
							WashingMachine.getInstance().getY(),
							WashingMachine.getInstance().getWidth(),
							WashingMachine.getInstance().getHeight(), x, y)) {
			SoundManager.getInstance().playSound(12);
			if (Hero.getInstance().getCurrentNode() == Hero.getInstance().getGraph().getNodeWithID(33)) {
				
				WashingMachine.getInstance().getClicked();
				WashingMachineCompletedTask.getInstance().getClicked();
				Hero.getInstance().handleOrder();
			} else{
				WashingMachine.getInstance().getClicked();
				WashingMachineCompletedTask.getInstance().getClicked();
				Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(33));
			}
			closeRoomDoor();
			return true;
		}
		return false;
	}

	/**
	 * cottageid must name an existing cottage, because the result is dereferenced without a check.
	 */
	public boolean handleSpecificRoomClick(int x, int y, int cottageid) {
		Cottage currentCottage = CottageManager.getInstance().getCottage(cottageid);
		// Each cottage has two clickable rectangles, and a hit in either one counts.
		if (currentCottage.isRoomUnlocked() && (Util.isInRect(currentCottage.getCottageClickedX_1(),
				currentCottage.getCottageClickedY_1(),
				currentCottage.getCottageClickableWidth_1(),
				currentCottage.getCottageClickableHeight_1(), x, y)

				||

		Util.isInRect(currentCottage.getCottageClickedX_2(),
				currentCottage.getCottageClickedY_2(),
				currentCottage.getCottageClickableWidth_2(),
				currentCottage.getCottageClickableHeight_2(), x, y))) {
			SoundManager.getInstance().playSound(12);
			if (CottageManager.isSetAlpha() && currentCottage.getisDoorOpen() && (currentCottage.getTask() == null || (currentCottage.getTask() != null && currentCottage.getTask().getCurrentTaskState() == 3)) && currentCottage.isAvilable()
					&& HotelReception.getInstance().isCounterOccupy()) {
				// Every customer waiting at reception is assigned to this one cottage and walks to
				// its room node in state 5.
				for (int i = 0; i < HotelReception.getInstance().getCustomers().size(); i++) {
					Customer customer = (Customer) HotelReception.getInstance().getCustomers().elementAt(i);
					customer.setOccupyCottage(currentCottage);
					// Only character type 0 adds to the in-hotel customer count.
					if (customer.getCharactorType() == 0) 
					{
						CustomerGenerateion.setActualCustomerInHotel(CustomerGenerateion.getActualCustomerInHotel() + 1);
					}
					customer.getShortesetPath(customer.getGraph().getNodeWithID(currentCottage.getRoomPosNode()));
					customer.setCurrentState(5);
				}
				currentCottage.setOccupied(true);
				HotelReception.getInstance().removeCustomer();
				CottageManager.setSetAlpha(false);
				for (int i = 0; i < CottageManager.getInstance().getCottages().size(); i++) {
					Cottage currentDoor = (Cottage) CottageManager.getInstance().getCottages().elementAt(i);

					if ((currentDoor.getCottageID() == (currentCottage.getCottageID()) || currentDoor.isOccupied() || currentDoor.isLocked())) {
						currentCottage.setisDoorOpen(true);
					} else {
						// Leaving selection mode closes the doors of the other cottages that are
						// free and unlocked.
						currentDoor.setisDoorOpen(false);
					}
				}
				return true;
			} else {
				// Outside an assignment, the tap sends the hero to the room node. The order is
				// handled on the spot only when the hero is already there in state 0.
				closeRoomDoor();
				if (currentCottage.getRoomPosNode() != Hero.getInstance().getCurrentNode().getNodeId()) {
					Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(currentCottage.getRoomPosNode()));
					currentCottage.getClicked();
					return true;
				} else if (Hero.getInstance().getCurrentState() == 0) {

					currentCottage.getClicked();
					Hero.getInstance().handleOrder();
					return true;
				}

			}
		}
		// Clicking the waiting progress bar of a customer in a cottage sends the hero to that cottage.
		for(int i=0;i<CustomerGenerateion.getCustomerVector().size();i++)
		{
			Customer cus=(Customer)CustomerGenerateion.getCustomerVector().elementAt(i);
			// Only customers in state 9 or 7 who came from state 6 have a clickable progress bar.
			if((cus.getCurrentState()==9|| cus.getCurrentState()==7) && cus.getPreviousState()==6)
			{
				// The hit box takes its size from ORDER_ICON_2, positioned at the bar's
				// coordinates.
				if(com.garlevel.util.Util.isInRect(cus.getWatingProgressbarX(), cus.getWatingProgressbarY(),
						Constants.ORDER_ICON_2.getWidth(), Constants.ORDER_ICON_2.getHeight(), x, y))
				{
					closeRoomDoor();
					if (cus.getOccupyCottage().getRoomPosNode() != Hero.getInstance().getCurrentNode().getNodeId()) {
						Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(cus.getOccupyCottage().getRoomPosNode()));
						cus.getOccupyCottage().getClicked();
						return true;
					} else if (Hero.getInstance().getCurrentState() == 0) {
						cus.getOccupyCottage().getClicked();
						Hero.getInstance().handleOrder();
						return true;
					}
				}
			}
		}
		return false;
	}

}
