package com.garlevel.resorttycoon;
import android.util.Log;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.menus.DayCompleteClass;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.powerups.PowerUpsManager;
import com.garlevel.resorttycoon.utility.CustomerAngryListener;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.utility.WashingMachinePendingTask;
import com.garlevel.resorttycoon.utility.XYPosition;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.CustomerLuggage;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.Lobby;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.hud.TrolleyFrontView;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.DustBin;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.resorttycoon.view.stands.WashingMachineCompletedTask;
import com.garlevel.util.SoundManager;

public class ResortTycoonEngine implements CustomerAngryListener {

	private static int engineState = -1;

	public static Lobby lobby = new Lobby();

	private static int pause_X = 0;

	private static boolean saveDay = false;
	private int touchCounter;

	private ScrollableContainer pauseContainer;

	private static boolean isRightTouch = false;
	private static boolean isWrongTouch = false;

	private int pointerPressX;
	private int pointerPressY;

	boolean isHandle = false;

	// Classifies a press as a right or wrong touch; a wrong touch plays the error sound.
	private void isHandle(int pointerX, int pointerY) {
		// The press position is kept in fields so it outlives this call.
		pointerPressY = pointerY;
		pointerPressX = pointerX;
		// The trolley front view only gets the press while cottage alpha is not set.
		if (!CottageManager.isSetAlpha())
		{
			TrolleyFrontView.getInstance().pointerPressed(pointerX, pointerY);
		}
		if (ResortTycoonCanvas.getRestaurantID() == 3
				&& SwimmingPool.getInstance().pointerPressed(pointerX, pointerY)) {
			isRightTouch = true;
		} else if (PowerUpsManager.getPower() != null
				&& PowerUpsManager.getPower().isPointerPressed(pointerX,
						pointerY)) {
			isRightTouch = true;
		} else if (Hud.getInstance().pointerPressed(pointerX, pointerY)) {
			isRightTouch = true;
		} else if (Util.isInRect(HotelReception.getInstance()
				.getReceptionX(), HotelReception.getInstance()
				.getReceptionY(), HotelReception.getInstance()
				.getReceptionWidth(),
				HotelReception.getInstance().getReceptionHeight(),
				pointerX, pointerY)) {
			isRightTouch = true;
		} else if (Util.isInRect(HotelReception.getInstance()
				.getReceptionistX(), HotelReception.getInstance()
				.getReceptionistY()
				- HotelReception.getInstance().getReceptionistHeight(),
				HotelReception.getInstance().getReceptionistwidth(),
				HotelReception.getInstance().getReceptionistHeight(),
				pointerX, pointerY)) {
			isRightTouch = true;
		} else if (ColdDrinkORSoftieStand.getInstance().isUnlocked()
				&& Util.isInRect(ColdDrinkORSoftieStand.getInstance()
						.getX(), ColdDrinkORSoftieStand.getInstance()
						.getY(), ColdDrinkORSoftieStand.getInstance()
						.getWidth(), ColdDrinkORSoftieStand.getInstance()
						.getHeight(), pointerX, pointerY)) {
			isRightTouch = true;
		} else if (WashingMachine.getInstance().isUnlocked()
				&& Util.isInRect(WashingMachineCompletedTask
						.getInstance().getX(),
						WashingMachineCompletedTask.getInstance().getY(),
						WashingMachineCompletedTask.getInstance()
								.getWidth(),
						WashingMachineCompletedTask.getInstance()
								.getHeight(), pointerX, pointerY)) {
			isRightTouch = true;
		} else if (NewsPaperStand.getInstance().isUnlocked()
				&& Util.isInRect(NewsPaperStand.getInstance().getX(),
						NewsPaperStand.getInstance().getY(),
						NewsPaperStand.getInstance().getWidth(),
						NewsPaperStand.getInstance().getHeight(),
						pointerX, pointerY)) {
			isRightTouch = true;
		} else if (MagzineStand.getInstance().isUnlocked()
				&& Util.isInRect(MagzineStand.getInstance().getX(),
						MagzineStand.getInstance().getY(),
						MagzineStand.getInstance().getWidth(),
						MagzineStand.getInstance().getHeight(), pointerX,
						pointerY)) {
			isRightTouch = true;
		} else if (MocktailCounter.getInstance().isUnlocked()
				&& Util.isInRect(MocktailCounter.getInstance().getX(),
						MocktailCounter.getInstance().getY(),
						MocktailCounter.getInstance().getWidth(),
						MocktailCounter.getInstance().getHeight(),
						pointerX, pointerY)) {
			isRightTouch = true;
		} else if (SwimmingCostumeStand.getInstance().isUnlocked()
				&& Util.isInRect(SwimmingCostumeStand.getInstance()
						.getX(),
						SwimmingCostumeStand.getInstance().getY(),
						SwimmingCostumeStand.getInstance().getWidth(),
						SwimmingCostumeStand.getInstance().getHeight(),
						pointerX, pointerY)) {
			isRightTouch = true;
		} else if (Util.isInRect(DustBin.getInstance().getX(),
				DustBin.getInstance().getY(), DustBin.getInstance()
						.getWidth(), DustBin.getInstance().getHeight(),
				pointerX, pointerY)) {
			isRightTouch = true;
		} else if (Util.isInRect(Couch1.getInstance().getX(),
				Couch1.getInstance().getY()
						- Couch1.getInstance().getHeight(),
				Couch1.getInstance().getWidth(),
				Couch1.getInstance().getHeight(), pointerX, pointerY)) {
			isRightTouch = true;
		} else if (Util.isInRect(Couch2.getInstance().getX(),
				Couch2.getInstance().getY()
						- Couch2.getInstance().getHeight(),
				Couch2.getInstance().getWidth(),
				Couch2.getInstance().getHeight(), pointerX, pointerY)) {
			isRightTouch = true;
		} else if (WashingMachine.getInstance().isUnlocked()
				&& Util.isInRect(WashingMachine.getInstance().getX(),
						WashingMachine.getInstance().getY(),
						WashingMachine.getInstance().getWidth(),
						WashingMachine.getInstance().getHeight(),
						pointerX, pointerY)) {
			isRightTouch = true;
		}

		else if (!isRightTouch) {
			for (int count = 0; count < GameConstantPosition.LUGGAGE_COUNTER_HEIGHT.length; count++) {

				if (com.garlevel.util.Util
						.isInRect(GameConstantPosition.LUGGAGE_COUNTER_X[count]
								+ Constants.mapXY.getMapX(),
								GameConstantPosition.LUGGAGE_COUNTER_Y[count]
										+ Constants.mapXY.getmapY(),

								GameConstantPosition.LUGGAGE_COUNTER_WIDTH[count],
								GameConstantPosition.LUGGAGE_COUNTER_HEIGHT[count],
								pointerX, pointerY)) {
					isRightTouch = true;
					break;
				}

			}
			if (!isRightTouch) {
				// Cottages are checked from last to first, so where clickable areas overlap the
				// later cottage wins.
				for (int i = CottageManager.getInstance().getCottages().size() - 1; i >= 0; i--) {
					Cottage cottage = (Cottage) CottageManager.getInstance()
							.getCottages().elementAt(i);

					if (Util.isInRect(cottage.getCottageClickedX_1(),
							cottage.getCottageClickedY_1(),
							cottage.getCottageClickableWidth_1(),
							cottage.getCottageClickableHeight_1(), pointerX,
							pointerY)

							|| Util.isInRect(cottage.getCottageClickedX_2(),
									cottage.getCottageClickedY_2(), cottage
											.getCottageClickableWidth_2(),
									cottage.getCottageClickableHeight_2(),
									pointerX, pointerY)) {
						isRightTouch = true;
						break;
					}
				}
			}
		}

		if (!isRightTouch) {
			isWrongTouch = true;
		}
		// These zones override the classification above: a press on the pause button, the top
		// button strip or either boost bar counts as neither right nor wrong, so no error sound
		// plays.
		if (Util.isInRect(pause_X, Constants.SCREEN_HEIGHT
				- Constants.PAUSE_BUTTON.getHeight(),
				Constants.PAUSE_BUTTON.getWidth(),
				Constants.PAUSE_BUTTON.getHeight(), pointerX, pointerY)) {
			isRightTouch = false;
			isWrongTouch = false;
		} else if (Util.isInRect(0, 0, Constants.SCREEN_WIDTH,
				Constants.MENU_SQUARE_BUTTON.getHeight(), pointerX, pointerY)) {
			isRightTouch = false;
			isWrongTouch = false;
		} else if (Util.isInRect(Constants.SCREEN_WIDTH
				- (Constants.POWER_ICON.getWidth()
						+ Constants.SPEED_BOOST_PROGRESSBAR.getWidth() + Constants.POP_UP_PADDING),
				Hud.getInstance().getTrolleyBoostBarY(),
				Constants.POWER_ICON.getWidth()
						+ Constants.SPEED_BOOST_PROGRESSBAR.getWidth()
						+ Constants.POP_UP_PADDING,
				Constants.POWER_CIRCLE.getHeight()
						+ Constants.SPEED_BOOST_BUTTON_VALUE_BAR.getHeight(),
				pointerX, pointerY)) {
			isRightTouch = false;
			isWrongTouch = false;
		} else if (Util.isInRect(Hud.HUD_START_X,
				Hud.getInstance().getTrolleyBoostBarY(),
				Constants.POWER_ICON.getWidth()
						+ Constants.SPEED_BOOST_PROGRESSBAR.getWidth()
						+ Constants.POP_UP_PADDING,
				Constants.POWER_CIRCLE.getHeight()
						+ Constants.SPEED_BOOST_BUTTON_VALUE_BAR.getHeight(),
				pointerX, pointerY)) {
			isRightTouch = false;
			isWrongTouch = false;
		}else if (Kitchen.getInstance().pointerPressed(pointerX,pointerY) ) {
			isRightTouch = true;
			isWrongTouch = false;
		}

		// Only a wrong touch plays sound 20.
		if (isWrongTouch) {
			SoundManager.getInstance().playSound(20);
		}
		// Every press restarts the touch counter.
		touchCounter = 0;
	}

	/**
	 * Resets stand, cottage and kitchen stand animations. Cottages are reset through
	 * cottage.reset(), not resetAnim.
	 */
	public void resetAllElements() {
		ColdDrinkORSoftieStand.getInstance().resetAnim();
		WashingMachineCompletedTask.getInstance().resetAnim();
		NewsPaperStand.getInstance().resetAnim();
		MagzineStand.getInstance().resetAnim();
		MocktailCounter.getInstance().resetAnim();
		SwimmingCostumeStand.getInstance().resetAnim();
		DustBin.getInstance().resetAnim();
		WashingMachine.getInstance().resetAnim();
		for (int i = CottageManager.getInstance().getCottages().size() - 1; i >= 0; i--) {
			Cottage cottage = (Cottage) CottageManager.getInstance().getCottages()
					.elementAt(i);
			cottage.reset();
		}
		Kitchen.getInstance().getGreenSaladStand().resetAnim();
		Kitchen.getInstance().getSandwichStand().resetAnim();

	}

	boolean isHandled;

	public void handlePointerRelease(int pointerX, int pointerY) {
		isHandled = false;
		// && binds tighter than ||, so this reads (help 3 not shown in restaurant 0) || reception
		// did not take the release. In that tutorial case handleReceptionCounter is never called.
		if (!TutorialHelp.isHelpShown(3)
				&& ResortTycoonCanvas.getRestaurantID() == 0
				|| !handleReceptionCounter(pointerX, pointerY)) {
			// The chain is ordered and only the first matching branch acts.
			if (!isHandled && handleColdDrinkStandClicked(pointerX, pointerY)) {
				isHandled = true;
			} else if (!isHandled
					&& ResortTycoonCanvas.getRestaurantID() == 1
					&& handleWashingMachineClick(pointerX, pointerY)) {
				isHandled = true;

			}

			else if (!isHandled
					&& (ResortTycoonCanvas.getRestaurantID() == 3
							|| ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas
							.getRestaurantID() == 2)
					&& handleNewspaperStandClicked(pointerX, pointerY)) {
				isHandled = true;
			} else if (!isHandled
					&& MagzineStand.getInstance().isUnlocked()
					&& Util.isInRect(MagzineStand.getInstance().getX(),
							MagzineStand.getInstance().getY(),
							MagzineStand.getInstance().getWidth(),
							MagzineStand.getInstance().getHeight(),
							pointerX, pointerY)) {
				
				SoundManager.getInstance().playSound(12);
				isHandled = true;
				// If the hero is elsewhere, the stand node is queued and the stand is marked
				// clicked. If the hero is already there, the order is served at once. The
				// restaurant ID indexes the node table, so it must be a valid index.
				if (Hero.getInstance().getCurrentNode().getNodeId() != GameConstantPosition.MAGZINE_STAND_NODE[ResortTycoonCanvas
						.getRestaurantID()]) {
					Hero.getInstance().addNextDestination(
							Hero.getInstance().getGraph()
									.getNodeWithID(
											GameConstantPosition.MAGZINE_STAND_NODE[ResortTycoonCanvas
													.getRestaurantID()]));

					MagzineStand.getInstance().getClicked();
				} else {
					Hero.getInstance().handleOrder();
				}
				closeRoomDoor();
			} else if (!isHandled
					&& MocktailCounter.getInstance().isUnlocked()
					&& Util.isInRect(MocktailCounter.getInstance().getX(),
							MocktailCounter.getInstance().getY(),
							MocktailCounter.getInstance().getWidth(),
							MocktailCounter.getInstance().getHeight(),
							pointerX, pointerY)) {
				SoundManager.getInstance().playSound(12);
				isHandled = true;
				if (Hero.getInstance().getCurrentNode().getNodeId() != GameConstantPosition.MOCKTAIL_COUNTER_NODE[ResortTycoonCanvas
						.getRestaurantID()]) {
					Hero.getInstance().addNextDestination(
							Hero.getInstance().getGraph()
									.getNodeWithID(
											GameConstantPosition.MOCKTAIL_COUNTER_NODE[ResortTycoonCanvas
													.getRestaurantID()]));

					MocktailCounter.getInstance().getClicked();
				} else {
					Hero.getInstance().handleOrder();
				}
				closeRoomDoor();
			} else if (!isHandled
					&& SwimmingCostumeStand.getInstance().isUnlocked()
					&& Util.isInRect(
							SwimmingCostumeStand.getInstance().getX(),
							SwimmingCostumeStand.getInstance().getY(),
							SwimmingCostumeStand.getInstance().getWidth(),
							SwimmingCostumeStand.getInstance()
									.getHeight(), pointerX, pointerY)) {
				SoundManager.getInstance().playSound(12);
				isHandled = true;
				if (Hero.getInstance().getCurrentNode().getNodeId() != GameConstantPosition.COSTUME_STAND_NODE[ResortTycoonCanvas
						.getRestaurantID()]) {
					Hero.getInstance().addNextDestination(
							Hero.getInstance().getGraph()
									.getNodeWithID(
											GameConstantPosition.COSTUME_STAND_NODE[ResortTycoonCanvas
													.getRestaurantID()]));

					SwimmingCostumeStand.getInstance().getClicked();
				} else {
					Hero.getInstance().handleOrder();
				}

				closeRoomDoor();
			} else if (!isHandled && isDustbinHandle(pointerX, pointerY)) {
				isHandled = true;
			}

			else if (!isHandled && isCouch1Handled(pointerX, pointerY)) {
				isHandled = true;

			}

			else if (!isHandled && isCouch2Handled(pointerX, pointerY)) {
				isHandled = true;

			}

			else if (!isHandled && Kitchen.getInstance().pointerReleased(pointerX,pointerY)) {
				isHandled = true;
				closeRoomDoor();
			}
		} else {
			isHandled = true;
		}
		// Rooms become clickable in restaurant 0 only after help 4 is shown, and at any time
		// elsewhere. Luggage is tried only when the room click is not taken.
		if (!isHandled
				&& ((TutorialHelp.isHelpShown(4)) || (ResortTycoonCanvas
						.getRestaurantID() != 0))
				&& clickRoom(pointerX, pointerY)) {
			isHandled = true;
		} else if (!isHandled && handleLuggageClicked(pointerX, pointerY)) {
			isHandled = true;
			closeRoomDoor();
		}
		// Luggage counters react in restaurant 0 only after day one, and in other restaurants from
		// the start.
		if (!isHandled
				&& ((ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() > ResortTycoonCanvas.DAY_ONE && ResortTycoonCanvas
						.getRestaurantID() == 0) || ResortTycoonCanvas
						.getRestaurantID() != 0)) {
			for (int count = 0; count < GameConstantPosition.LUGGAGE_COUNTER_HEIGHT.length; count++) {

				if (com.garlevel.util.Util
						.isInRect(GameConstantPosition.LUGGAGE_COUNTER_X[count]
								+ Constants.mapXY.getMapX(),
								GameConstantPosition.LUGGAGE_COUNTER_Y[count]
										+ Constants.mapXY.getmapY(),

								GameConstantPosition.LUGGAGE_COUNTER_WIDTH[count],
								GameConstantPosition.LUGGAGE_COUNTER_HEIGHT[count],
								pointerX, pointerY)) {
					SoundManager.getInstance().playSound(12);
					if (Hero.getInstance().getCurrentNode().getNodeId() != GameConstantPosition.LUGGAGE_NODE[ResortTycoonCanvas
							.getRestaurantID()]) {
						Hero.getInstance().addNextDestination(
								Hero.getInstance().getGraph()
										.getNodeWithID(
												GameConstantPosition.LUGGAGE_NODE[ResortTycoonCanvas
														.getRestaurantID()]));
					} else {
						// A bag moves only if the trolley has room, the hero stands idle (state 0)
						// at the luggage node, and the lobby holds at least one bag. The oldest
						// bag (index 0) is taken first.
						if (Trolley.getInstance().isSpaceAvilable()
								&& Hero.getInstance().getCurrentNode()
										.getNodeId() == GameConstantPosition.LUGGAGE_NODE[ResortTycoonCanvas
										.getRestaurantID()]
								&& Hero.getInstance().getCurrentState() == 0
								&& lobby.getLuggageVector().size() != 0) {
							TrollyItems trollyItem = ((CustomerLuggage) lobby
									.getLuggageVector().elementAt(0))
									.getTrollyObject();
							XYPosition xyPosition = Trolley.getInstance()
									.getAvilablePosition();
							// If the trolley has no free slot the bag stays in the lobby.
							// Otherwise the new slot is marked taken and the old one freed before
							// the bag leaves the lobby, so slot occupancy never double-counts.
							if (xyPosition != null) {
								xyPosition.setOccupy(true);
								trollyItem.getXyPosition().setOccupy(false);
								trollyItem.setXyPosition(xyPosition);
								Trolley.getInstance().addObjectToTrolley(
										trollyItem);
								lobby.getLuggageVector().removeElementAt(0);
							}
						}
					}
					closeRoomDoor();
				}
			}

		}
		// A release nothing took clears cottage alpha and shuts the idle doors.
		if (!isHandled) {
			CottageManager.setSetAlpha(false);
			closeRoomDoor();
			isHandled = true;
		}
	}

	/**
	 * Drags are routed by engine state. State 2 goes to the pause container, state 4 to the
	 * day-complete screen unless the HUD takes it, and state 5 to the hotel introduction.
	 */
	public void pointerDragged(int x, int y) {
		switch (engineState) {
		case 0:
			// In state 0 drags are ignored after a win or before help 0 is shown. A forced help
			// takes the drag; otherwise the HUD gets first refusal and the hero gets it only if
			// the HUD declines.
			if (Hero.getInstance().isGameWin()) {
				return;
			}
			if (!TutorialHelp.isHelpShown(0)) {
				return;
			}
			if (HotelIntroductionMenu.getInstance().isForceHelp()) {

				HotelIntroductionMenu.getInstance().pointerDragged(x, y);
			} else {
				if (!Hud.getInstance().pointerDragged(x, y)) {
					Hero.getInstance().pointerDragged(x, y);
				}
			}
			break;
		case 2:
			pauseContainer.pointerDragged(x, y);
			break;
		case 4:
			if (!Hud.getInstance().pointerDragged(x, y)) {
				DayCompleteClass.getInstance().pointerDragged(x, y);
			}
			break;
		case 5:
			HotelIntroductionMenu.getInstance().pointerDragged(x, y);
			break;
		}
	}

	/**
	 * Hiding the app moves state 0 to state 2.
	 */
	public void hideNotify() {
		if (engineState == 0) {
			setEngineState(2);
		}
		// In state 4 the day is saved once per saveDay cycle.
		if (engineState == 4 && !saveDay) {
			// Gems are awarded only while the reward is unclaimed. 100 happiness gives +5, the
			// per-level customer cap gives +5, and both give +10 in total.
			if (((DayCompleteClass.getInstance().isClaimed() == false) && (getCustomerhappiness() >= 100 || CustomerGenerateion
					.getActualCustomerInHotel() >= CustomerGenerateion
					.getInstance().getMaxCustomerCountePerLevel()))) {
				if (getCustomerhappiness() >= 100) {
					ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()
							+ 5);
				}
				if (CustomerGenerateion.getActualCustomerInHotel() >= CustomerGenerateion
						.getInstance().getMaxCustomerCountePerLevel()) {
					ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()
							+ 5);
				}
			}
			// saveDay is set before saving so a second hide does not award the gems again.
			saveDay = true;
			Log.v("Day ",
					""
							+ ResortTycoonCanvas.getcurrentRestorant()
									.getCuranetDay());
			saveAndUpdateDay();
		}

	}

	public void showNotify() {
		Log.v("TIme :", "showNOtify : ");
		playSound();
	}

	/**
	 * Only doors of unoccupied, unlocked cottages are closed; occupied or locked cottages keep
	 * their door state.
	 */
	private void closeRoomDoor() {
		CottageManager.setSetAlpha(false);
		for (int i = 0; i < CottageManager.getInstance().getCottages().size(); i++) {
			Cottage cottage = (Cottage) CottageManager.getInstance().getCottages()
					.elementAt(i);
			if (!cottage.isOccupied() && !cottage.isLocked()) {
				cottage.setisDoorOpen(false);
			}

		}

	}

	/**
	 * An angry customer's item is removed from every place it can be: lobby, trolley, completed
	 * and pending washing tasks, and the washing machine.
	 */
	@Override
	public void customergetAngry(TrollyItems item) {
		lobby.removeItemFromLobby(item);
		Trolley.getInstance().removeitem(item);
		WashingMachineCompletedTask.getInstance().removeCompletedTask(item);
		WashingMachinePendingTask.removePendingTask(item);
		WashingMachine.getInstance().removeItemFromTrolley(item);

	}

}
