/*
 * Decides, tick by tick, when a new task is handed out, which task type it is and which customer
 * gets it. It works through a singleton that keeps delay counters, a concurrency budget and
 * customer lists between ticks. taskGenerationMechanisum is the per-tick entry point. It
 * alternates an internal phase, which generates tasks until a budget of three is spent, with an
 * external phase that waits a fixed delay before starting a new cycle. generateTask builds the
 * candidate customers and marks the coin and xp task types they could take, then lets HotelMath
 * pick a type. allocateTaskForCustomer picks the customer and addTask creates the Task. When no
 * type fits, idle customers are checked out instead. reset must run before the first generation,
 * because it allocates the static flag arrays that unload clears.
 */
package com.garlevel.resorttycoon.taskfactory;

import android.graphics.Bitmap;

import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.powerups.PowerUpsManager;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.HotelMath;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.utility.XYPosition;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.CustomerLuggage;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.util.Util;

import java.util.Vector;

public class TaskGeneration {

	int totalWightage = 0;
	/**
	 * Static counter handed out by getTaskID; resetTaskGenerationMechanisum sets it back to 0, so
	 * IDs restart with every generation cycle.
	 */
	private static int taskID = 0;
	private static TaskGeneration taskgenrationObj;

	/**
	 * Cap on how many tasks of one type may exist at once (type 4 is capped at 1 instead). reset
	 * sets it from Util.getRandomNumber(1, 2).
	 */
	private int maxtaskCount = 1;
	/**
	 * Upper bound on tasks counted by getTotalTasksOnScreen once the internal delay has run out.
	 * It is chosen again at every cycle reset.
	 */
	private int maxTaskOnScreen;

	/**
	 * Counts ticks of the external phase against LevelCreator.TASK_GENERATOR_EXTERNAL_DELAY.
	 */
	private static int externalDelayCounter = 0;
	private static int internalDelayCounter = 0;

	/**
	 * Counts ticks up to customerMovingTimer (50 after each reset); past that, each tick tries to
	 * move one customer.
	 */
	private static int customerMovingCounter = 0;
	private static int customerMovingTimer;

	/**
	 * Scratch list for generateTask: the customers that first made some task type available. It is
	 * emptied before and after each use.
	 */
	private Vector ActualAvilableCustomer = new Vector();

	/**
	 * Becomes true when the concurrency budget reaches 0, which switches the tick into the
	 * external phase.
	 */
	private boolean isInternalComplete = false;
	/**
	 * Static flags indexed by task type: coinTask covers types 0 to 5, and xpTask index 0 stands
	 * for type 6. Both are passed to HotelMath.generateTask.
	 */
	static boolean[] xpTask;
	static boolean[] coinTask;

	boolean isTaskgenerate = false;

	/**
	 * Candidates for the current generateTask call, rebuilt by getAvilableCustomerList and then
	 * narrowed.
	 */
	private Vector elegibleCustomerList = new Vector();
	/**
	 * Customers who recently received a task. They are skipped when candidates are built, until
	 * the list grows past 3 entries or nobody else is eligible.
	 */
	private Vector LastPriorityCustomerList = new Vector();
	private boolean isNewCustomer = false;
	private boolean canAvila = false;

	/**
	 * Budget of tasks per cycle. It starts at 3 and addTask lowers it for types 0 to 6 only, so
	 * type 7 luggage tasks do not consume it.
	 */
	private static int currentConcurrentTask;

	Task task;
	int taskType;
	Customer randomCustomer;

	int totalTasks = 0;

	/**
	 * Zeroed whenever addTask runs.
	 */
	public static int heroIdleTime = 0;
	/**
	 * Index of the randomly picked customer in elegibleCustomerList, or -1 when the customer came
	 * from checkForCustomerINLobby.
	 */
	int randomNo;

	/**
	 * Cap on type-6 tasks for restaurant 1 on day one. washingMachineCurentTask counts them and
	 * addTask increments it.
	 */
	private int washingMachineTotaltask;
	private int washingMachineCurentTask;

	private TaskGeneration() {
	}

	/**
	 * Prepares a level: flag arrays, the per-type cap and a fresh generation cycle.
	 */
	public void reset() {
		washingMachineCurentTask = 0;
		// The arrays are built only while null, so they survive repeated resets until unload
		// clears them. Restaurant IDs 0 to 3 all get six coin flags and one xp flag; any other ID
		// leaves them null.
		if (coinTask == null) {

			switch (ResortTycoonCanvas.getRestaurantID()) {
			case 0:
				coinTask = new boolean[] { false, false, false, false, false, false };
				xpTask = new boolean[] { false };
				break;
			case 1:
				coinTask = new boolean[] { false, false, false, false, false, false };
				xpTask = new boolean[] { false };
				break;
			case 2:
				coinTask = new boolean[] { false, false, false, false, false, false };
				xpTask = new boolean[] { false };
				break;
			case 3:
				coinTask = new boolean[] { false, false, false, false, false, false };
				xpTask = new boolean[] { false };
				break;
			}
		}

		maxtaskCount = Util.getRandomNumber(1, 2);
		isInternalComplete = false;

		resetTaskGenerationMechanisum();
	}

	public void resetTaskGenerationMechanisum() {

		externalDelayCounter = 0;
		customerMovingTimer = 50;
		setInternalDelayCounter(0);
		totalWightage = 0;
		task = null;
		canRemove = false;
		customerMovingCounter = 0;
		img = null;
		totalTasks = 0;
		taskID = 0;

		// Restaurants 2 and 3 never keep a cap of 1. For example, a draw of 1 at restaurant 3
		// becomes 2.
		int rand = Util.getRandomNumber(1, 3);
		if (rand == 1
				&& (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas
						.getRestaurantID() == 3)) {
			rand = 2;
		}
		maxTaskOnScreen = (rand >= 0) ? rand : 0;
		// This fallback is reached only if the draw gave 0 or less.
		if (maxTaskOnScreen == 0) {
			maxTaskOnScreen = Util.getRandomNumber(2, 3);

		}

		currentConcurrentTask = 3;
	}

	/**
	 * Lazily creates the single shared instance on first call.
	 */
	public static TaskGeneration getInstance() {
		if (taskgenrationObj == null) {
			taskgenrationObj = new TaskGeneration();
		}
		return taskgenrationObj;
	}

	/**
	 * Sets the day-one type-6 cap to 3 and starts a new cycle. It does not allocate the flag
	 * arrays; that is left to reset.
	 */
	public void load() {
		washingMachineTotaltask = 3;
		washingMachineCurentTask = 0;
		resetTaskGenerationMechanisum();
	}

	public void setTotalTaskCanBeGenerated(int totalTaskCanBeGenerated) {
		washingMachineTotaltask = 3;
	}

	/**
	 * Called once per tick. It runs either the external or the internal phase, then the
	 * customer-move timer and, after tutorial step 13, a checkout pass.
	 */
	public void taskGenerationMechanisum() {

		// External phase. Generation continues at low load until the delay expires, and then the
		// whole cycle restarts.
		if (isInternalComplete) {
			// Defining External Delay Timer Task Generation
			if (externalDelayCounter >= LevelCreator.TASK_GENERATOR_EXTERNAL_DELAY) {

				isInternalComplete = false;
				resetTaskGenerationMechanisum();
			} else {

				externalDelayCounter++;
				// During the wait, a task is still generated when at most 2 are counted on screen,
				// or at most 3 at restaurant 2.
				if (getTotalTasksOnScreen() <= 2

						|| ((ResortTycoonCanvas.getRestaurantID() == 2) && getTotalTasksOnScreen() <= 3))

					generateTask();

			}
		} else {

			// After day one, when only one customer remains and all may check out, the first
			// customer with charactorType 0 is sent to forced checkout. removeCustomerForcefully
			// may still decline because of the customer's state.
			if (CustomerGenerateion.getInstance().getTotalCustomer() == 1 && CustomerGenerateion.getInstance().isCanAllCustomerCheckout()
					&& ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() > ResortTycoonCanvas.DAY_ONE) {

				for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
					Customer temp = ((Customer) CustomerGenerateion.getCustomerVector().elementAt(i));
					if (temp.getCharactorType() == 0) {
						removeCustomerForcefully(temp);
						break;
					}
				}

			}

			// While power-up 0 is collected and at most 3 cottages are available, a task is
			// attempted every tick and all delays are bypassed. Because the test is <= 3, a fourth
			// on-screen task can be added.
			if (getTotalTasksOnScreen() <= 3 && PowerUpsManager.getPower() != null && PowerUpsManager.getPower().getId() == 0
					&& PowerUpsManager.getPower().isCollected()
					&& CottageManager.getInstance().getAvalibleCottageCount() <= 3) {

				generateTask();
			} else if (internalDelayCounter <= LevelCreator.TASK_GENERATOR_INTERNAL_DELAY) {

				// Defining Internal Delay Task Generation
				if (getTotalTasksOnScreen() <= 1) {
					generateTask();
				}
				setInternalDelayCounter(getInternalDelayCounter() + 1);
			} else if (getTotalTasksOnScreen() < maxTaskOnScreen && currentConcurrentTask > 0) {
				generateTask();
				internalDelayCounter = 0;
			} else {
				internalDelayCounter = 0;
			}
			// Budget spent: with power-up 0 active, a new cycle starts at once; otherwise the
			// external wait begins.
			if (currentConcurrentTask == 0) {
				if (PowerUpsManager.getPower() != null && PowerUpsManager.getPower().getId() == 0
						&& PowerUpsManager.getPower().isCollected()) {
					resetTaskGenerationMechanisum();
				} else {
					isInternalComplete = true;
				}
			}

		}
		// Defining Customer Move timer
		if (customerMovingCounter <= customerMovingTimer) {
			customerMovingCounter++;
		} else {
			getMovableCustomer();
		}

		// Once help 13 has been shown, every tick runs a normal, non-forced checkout pass.
		if (TutorialHelp.isHelpShown(13)) {
			removeCustomer(false);
		}
	}

	/**
	 * Builds candidates, marks the available types, asks HotelMath for one, then allocates it. If
	 * no type comes back, it checks out a customer with nothing to do.
	 */
	private void generateTask() {
		ActualAvilableCustomer.removeAllElements();
		getAvilableCustomerList();
		for (int i = 0; i < coinTask.length; i++) {
			coinTask[i] = false;
		}

		for (int i = 0; i < xpTask.length; i++) {
			xpTask[i] = false;
		}

		// The flags are shared across customers. A customer counts only types that it is the first
		// to mark, so if A and B can both take type 0, only A is kept for it. B survives only if
		// it is first for some other type.
		for (int j = 0; j < elegibleCustomerList.size(); j++) {

			Customer customer = (Customer) elegibleCustomerList.elementAt(j);
			int noTaskAssign = 0;
			for (int i = 0; i < coinTask.length; i++) {
				if (!coinTask[i]) {
					switch (i) {

					case 0:
						// Each type needs fewer than maxtaskCount instances on screen, an
						// assignable customer and no earlier performance of that type by the
						// customer.
						if (getSpecificTasksCountOnScreen(0) < maxtaskCount
								&& canTaskAssignable(customer, 0)
								&& !isTaskAlreadyPerformed(customer, 0)) {
							coinTask[i] = true;
						}
						break;

					case 1:
						if (getSpecificTasksCountOnScreen(1) < maxtaskCount
								&& canTaskAssignable(customer, 1)
								&& !isTaskAlreadyPerformed(customer, 1)) {
							coinTask[i] = true;
						}
						break;

					case 2:
						// Type 2 is never offered at restaurants 2 and 3.
						if (ResortTycoonCanvas.getRestaurantID() == 2
								|| ResortTycoonCanvas.getRestaurantID() == 3) {
							coinTask[i] = false;
						} else if (getSpecificTasksCountOnScreen(2) < maxtaskCount
								&& canTaskAssignable(customer, 2)
								&& !isTaskAlreadyPerformed(customer, 2)) {
							coinTask[i] = true;
						}
						break;

					case 3:
						if (getSpecificTasksCountOnScreen(3) < maxtaskCount
								&& canTaskAssignable(customer, 3)
								&& !isTaskAlreadyPerformed(customer, 3)) {
							coinTask[i] = true;
						}
						break;

					case 4:
						// Type 4 is limited to a single instance regardless of maxtaskCount.
						if (getSpecificTasksCountOnScreen(4) < 1
								&& canTaskAssignable(customer, 4)
								&& !isTaskAlreadyPerformed(customer, 4)) {
							coinTask[i] = true;
						}
						break;

					case 5:
						// Type 5 is never offered at restaurants 0 and 2.
						if (ResortTycoonCanvas.getRestaurantID() == 0
								|| ResortTycoonCanvas.getRestaurantID() == 2) {
							coinTask[i] = false;
						} else if (getSpecificTasksCountOnScreen(5) < maxtaskCount
								&& canTaskAssignable(customer, 5)
								&& !isTaskAlreadyPerformed(customer, 5)) {
							coinTask[i] = true;
						}
						break;
					}
					if (coinTask[i]) {
						noTaskAssign++;
					}
				}
			}
			// only customers that can take at least one task are kept

			if (noTaskAssign != 0) {
				ActualAvilableCustomer.add(customer);
			}

		}

		for (int j = 0; j < elegibleCustomerList.size(); j++) {

			Customer customer = (Customer) elegibleCustomerList.elementAt(j);
			int noTaskAssign = 0;
			for (int i = 0; i < xpTask.length; i++) {
				if (!xpTask[i]) {
					// xp task types start after the coin task types
					switch (i + 6) {

					case 6:

						if (getSpecificTasksCountOnScreen(6) < maxtaskCount
								&& canTaskAssignable(customer, 6)
								&& !isTaskAlreadyPerformed(customer, 6)) {
							// Washing Machine
							if (ResortTycoonCanvas.getRestaurantID() == 1
									&& ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE) {
								if (washingMachineCurentTask < washingMachineTotaltask) {
									xpTask[i] = true;
								} else {
									xpTask[i] = false;
								}
							} else {
								xpTask[i] = true;
							}
						}
						break;
					}
					if (xpTask[i]) {
						noTaskAssign++;
					}
				}
			}
			// only customers that can take at least one task are kept

			if (noTaskAssign != 0) {
				ActualAvilableCustomer.add(customer);
			}

		}

		// The narrowed set replaces the candidates, deduplicated by customer ID, because a
		// customer who first marked both a coin type and an xp type was added twice. When nobody
		// marked any type, the full candidate list stays.
		if (ActualAvilableCustomer.size() > 0) {
			elegibleCustomerList.removeAllElements();

			for (int i = 0; i < ActualAvilableCustomer.size(); i++) {
				Customer c = (Customer) ActualAvilableCustomer.elementAt(i);

				if (elegibleCustomerList.isEmpty()) {
					elegibleCustomerList.add(c);
				} else {

					boolean alreadyListed = false;
					for (int j = 0; j < elegibleCustomerList.size(); j++) {
						Customer control = (Customer) elegibleCustomerList.elementAt(j);
						if (c.getCustomerID() == control.getCustomerID()) {

							alreadyListed = true;
							break;
						}
					}
					if (!alreadyListed) {
						elegibleCustomerList.add(c);
					}
				}
			}
			ActualAvilableCustomer.removeAllElements();
		}

		// HotelMath picks one type from the marked flags; -1 means none was chosen.
		int taskType = HotelMath.getInstance().generateTask(xpTask, coinTask, (ResortTycoonCanvas.getcurrentRestorant()));

		// Because && binds tighter than ||, this reads: no type, and either restaurant 0 after day
		// one or any other restaurant.
		if (taskType == -1

				&& (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() > ResortTycoonCanvas.DAY_ONE
						&& ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() != 0)) {

			// First pass: it stops at the first eligible, ready candidate that has neither a coin
			// nor an xp task available. That candidate is checked out only at restaurant 0 up to
			// day two, while the intro menu has an index, or when no power-ups were generated and
			// power-up 4 is not active.
			for (int loopCounter = 0; loopCounter < elegibleCustomerList.size(); loopCounter++) {
				Customer temp = ((Customer) elegibleCustomerList.elementAt(loopCounter));
				if (temp.isEligibleForTask() && temp.isCustomerReadyForNewTask() && !HotelMath.getInstance().isCoinTaskAvilable(temp)
						&& !HotelMath.getInstance().isXpTaskAvilable(temp)) {

					if ((ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() <= ResortTycoonCanvas.DAY_TWO && ResortTycoonCanvas
							.getRestaurantID() == 0)
							|| HotelIntroductionMenu.getInstance().getIndexID() != -1 || (PowerUpsManager.getInstance()
							.getTotalGeneratedPowerUP() <= 0 && (PowerUpsManager.getPower() == null || PowerUpsManager.getPower()
							.getId() != 4))) {
						removeCustomerForcefully(temp);
					}
					break;

				}
			}

			// Second pass over all customers: the first ready customer with no available task is
			// checked out. Eligibility is waived when HotelMath counts zero tasks. Together with
			// the first pass, up to two checkouts can happen per call.
			for (int loopCounter = 0; loopCounter < CustomerGenerateion.getCustomerVector().size(); loopCounter++) {
				Customer temp = ((Customer) CustomerGenerateion.getCustomerVector().elementAt(loopCounter));
				if ((temp.isEligibleForTask() || HotelMath.getInstance().getTotalTasksCount() == 0) && temp.isCustomerReadyForNewTask()) {
					if (!HotelMath.getInstance().isCoinTaskAvilable(temp) && !HotelMath.getInstance().isXpTaskAvilable(temp)) {
						removeCustomerForcefully(temp);
						break;
					}
				}
			}
		} else {
			allocateTaskForCustomer(taskType);
		}
	}

	/**
	 * Tries to give taskType to one candidate. On failure it removes that candidate and recurses,
	 * so the recursion ends after at most the list size. Once the list is empty, reinit restarts
	 * the internal delay.
	 */
	private void allocateTaskForCustomer(int taskType) {
		if (!elegibleCustomerList.isEmpty()) {
			randomNo = -1;
			randomCustomer = null;

			isTaskgenerate = false;
			// These type and restaurant pairs prefer a waiting companion found by
			// checkForCustomerINLobby over a random pick.
			if (((ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3)
					&& taskType == 3)
					|| (ResortTycoonCanvas.getRestaurantID() == 1 && taskType == 2)

					|| (ResortTycoonCanvas.getRestaurantID() == 0 && (taskType == 2
							|| taskType == 3 || taskType == 6))

			) {

				randomCustomer = checkForCustomerINLobby(taskType);
			}
			if (randomCustomer == null) {

				// The index is also kept in randomNo, so that a failed customer can be removed by
				// position.
				int randomCount = Util.getRandomNumber(0, elegibleCustomerList.size() - 1);

				randomNo = randomCount;
				randomCustomer = ((Customer) elegibleCustomerList.elementAt(randomCount));
			}

			// The checks are repeated because the picked customer may not be the one that made the
			// type available. An unexpected type falls to default, which removes the customer and
			// retries until the list empties.
			switch (taskType) {

			case 0:

				if (canTaskAssignable(randomCustomer, 0) && !isTaskAlreadyPerformed(randomCustomer, 0)) {
					addTask(0, randomCustomer);
					isTaskgenerate = true;
				}

				break;

			case 1:

				if (canTaskAssignable(randomCustomer, 1) && !isTaskAlreadyPerformed(randomCustomer, 1)) {
					addTask(1, randomCustomer);
					isTaskgenerate = true;

				}

				break;

			case 2:
				if (canTaskAssignable(randomCustomer, 2)
						&& !isTaskAlreadyPerformed(randomCustomer, 2)) {
					addTask(2, randomCustomer);
					isTaskgenerate = true;

				}
				break;

			case 3:
				if (canTaskAssignable(randomCustomer, 3) && !isTaskAlreadyPerformed(randomCustomer, 3)) {
					addTask(3, randomCustomer);
					isTaskgenerate = true;
				}
				break;

			case 4:
				if (canTaskAssignable(randomCustomer, 4)
						&& !isTaskAlreadyPerformed(randomCustomer, 4)) {
					addTask(4, randomCustomer);
					isTaskgenerate = true;
				}
				break;
			case 5:
				if (canTaskAssignable(randomCustomer, 5)
						&& !isTaskAlreadyPerformed(randomCustomer, 5)) {
					addTask(5, randomCustomer);
					isTaskgenerate = true;
				}
				break;

			case 6:
				if (canTaskAssignable(randomCustomer, 6)
						&& !isTaskAlreadyPerformed(randomCustomer, 6)) {

					addTask(6, randomCustomer);
					isTaskgenerate = true;

				}
				break;

			default:

				break;

			}

			if (!isTaskgenerate) {
				// a customer taken from the lobby has no random index
				if (randomNo >= 0) {
					elegibleCustomerList.removeElementAt(randomNo);
				} else {
					elegibleCustomerList.removeElement(randomCustomer);
				}
				allocateTaskForCustomer(taskType);

			}
		} else {

			reinit();
		}
	}

	/**
	 * Returns a companion (charactorType 1) in state 13 with no task that has not yet performed
	 * taskType. This happens only while fewer companions than the restaurant's limit (3 at
	 * restaurants 0 and 1, 2 at restaurants 2 and 3) already hold a task after state 13; otherwise
	 * it returns null.
	 */
	private Customer checkForCustomerINLobby(int taskType) {
		Customer checkCustomer = null;
		int noOfSingleCustomerInLobbbySaveVia = 0;

		for (int loopCounter = 0; loopCounter < elegibleCustomerList.size(); loopCounter++) {
			Customer temp = ((Customer) elegibleCustomerList.elementAt(loopCounter));
			if (temp.getCharactorType() == 1 && temp.getPreviousState() == 13 && temp.getTask() != null) {
				noOfSingleCustomerInLobbbySaveVia++;
			}
		}
		if (((ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1)
				&& noOfSingleCustomerInLobbbySaveVia < 3)
				|| ((ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) && noOfSingleCustomerInLobbbySaveVia < 2)) {

			for (int loopCounter = 0; loopCounter < elegibleCustomerList.size(); loopCounter++) {
				Customer temp = ((Customer) elegibleCustomerList.elementAt(loopCounter));
				if (temp.getCharactorType() == 1 && temp.getCurrentState() == 13 && temp.getTask() == null
						&& !isTaskAlreadyPerformed(temp, taskType)) {
					checkCustomer = temp;
					return checkCustomer;
				}
			}
		}
		return checkCustomer;
	}

	/**
	 * Adds a type-7 luggage task only when the on-screen count is below a random threshold drawn
	 * from 2 to 4. This type does not spend the concurrency budget.
	 */
	public void GiveLuggageToCustomer(Customer customer) {
		if (getTotalTasksOnScreen() < Util.getRandomNumber(2, 4)) {
			addTask(7, customer);
		}

	}

	/**
	 * At restaurants 0 and 1 a companion is checked against its group primary's history, so a type
	 * its primary already performed counts as done. At restaurants 2 and 3, and for primaries, the
	 * customer's own history is used.
	 */
	public boolean isTaskAlreadyPerformed(Customer customer, int taskType) {
		if (customer.getCharactorType() == 1) {
			if (ResortTycoonCanvas.getRestaurantID() == 3
					|| ResortTycoonCanvas.getRestaurantID() == 2) {
				for (int i = 0; i < customer.getPerformedTasks().size(); i++) {
					Task temp = (Task) customer.getPerformedTasks().elementAt(i);

					if (temp.getTaskType() == taskType) {
						return true;
					}
				}
			} else {
				for (int i = 0; i < customer.getMyGroupPrimaryCustomer().getPerformedTasks().size(); i++) {
					Task temp = (Task) customer.getMyGroupPrimaryCustomer().getPerformedTasks().elementAt(i);

					if (temp.getTaskType() == taskType) {
						return true;
					}
				}
			}
		} else {
			for (int i = 0; i < customer.getPerformedTasks().size(); i++) {
				Task temp = (Task) customer.getPerformedTasks().elementAt(i);

				if (temp.getTaskType() == taskType) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Same search as isTaskAlreadyPerformed, but always using the customer's own history, for
	 * companions as well.
	 */
	public boolean isTaskAlreadyPerformedByOwn(Customer customer, int taskType) {
		if (customer.getCharactorType() == 1) {
			for (int i = 0; i < customer.getPerformedTasks().size(); i++) {
				Task temp = (Task) customer.getPerformedTasks().elementAt(i);

				if (temp.getTaskType() == taskType) {
					return true;
				}
			}
		} else {
			for (int i = 0; i < customer.getPerformedTasks().size(); i++) {
				Task temp = (Task) customer.getPerformedTasks().elementAt(i);

				if (temp.getTaskType() == taskType) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Collects eligible, ready customers who are not in LastPriorityCustomerList. If that leaves
	 * none but someone was eligible, the memory is cleared and the method runs once more. The
	 * rerun ends because, with an empty memory, every eligible customer is added.
	 */
	private void getAvilableCustomerList() {

		elegibleCustomerList.removeAllElements();
		canAvila = false;
		// The memory is dropped once it holds 4 or more customers, so recipients are skipped only
		// for a few rounds.
		if (LastPriorityCustomerList.size() > 3) {
			LastPriorityCustomerList.removeAllElements();
		}
		for (int customerCount = 0; customerCount < CustomerGenerateion.getCustomerVector().size(); customerCount++) {
			Customer playingCustomer = ((Customer) CustomerGenerateion.getCustomerVector().elementAt(customerCount));
			isNewCustomer = true;
			if (playingCustomer.isEligibleForTask() && playingCustomer.isCustomerReadyForNewTask()) {
				canAvila = true;
				if (!LastPriorityCustomerList.isEmpty()) {

					for (int j = 0; j < LastPriorityCustomerList.size(); j++) {
						Customer prior = (Customer) LastPriorityCustomerList.elementAt(j);
						if (prior.getCustomerID() == playingCustomer.getCustomerID()) {
							isNewCustomer = false;
							break;
						}
					}

					if (isNewCustomer) {
						elegibleCustomerList.add(playingCustomer);
					}
				} else {
					// first time enter
					elegibleCustomerList.add(playingCustomer);
				}
			}
		}
		// after all NO task 2nd priority customer will apply
		if (elegibleCustomerList.isEmpty()) {
			LastPriorityCustomerList.removeAllElements();
			if (canAvila) {
				getAvilableCustomerList();
			}
		}
	}

	/**
	 * Restarts the internal delay when allocation found no customer, so the next attempt waits a
	 * full window.
	 */
	private void reinit() {

		setInternalDelayCounter(0);

	}

	/**
	 * Creates the task for the customer and records the customer as a recent recipient. The
	 * customer must already occupy a cottage, because the cottage ID is read for every type.
	 */
	public void addTask(int taskType, Customer customer) {

		heroIdleTime = 0;
		if (customer != null) {

			switch (taskType) {
			case 0:
				--currentConcurrentTask;
				task = new Task(getTaskID(), 0, 20, 40, customer.getOccupyCottage()
						.getCottageID(), 0, customer, true);
				break;

			case 1:
				--currentConcurrentTask;
				task = new Task(getTaskID(), 1, 20, 40, customer.getOccupyCottage()
						.getCottageID(), 0, customer, true);
				break;

			case 2:
				--currentConcurrentTask;
				task = new Task(getTaskID(), 2, 20, 40, customer.getOccupyCottage()
						.getCottageID(), 0, customer, true);

				break;
			case 3:
				--currentConcurrentTask;
				task = new Task(getTaskID(), 3, 20, 40, customer.getOccupyCottage()
						.getCottageID(), 0, customer, true);
				break;
			case 4:
				--currentConcurrentTask;
				task = new Task(getTaskID(), 4, 20, 40, customer.getOccupyCottage()
						.getCottageID(), 0, customer, true);
				break;
			case 5:
				--currentConcurrentTask;
				task = new Task(getTaskID(), 5, 20, 40, customer.getOccupyCottage()
						.getCottageID(), 0, customer, true);
				break;

			case 6:
				--currentConcurrentTask;
				// Restaurant 1 creates type 6 with its last flag false and counts it toward the
				// day-one cap. The other restaurants pass true, and on day one HotelMath's type-6
				// stock is adjusted twice.
				if (ResortTycoonCanvas.getRestaurantID() == 1) {

					if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE) {
						HotelMath.getInstance().setXPStockCount(6, false);
						HotelMath.getInstance().setXPStockCount(6, false);
					}
					++washingMachineCurentTask;
					task = new Task(getTaskID(), 6, 20,
							40, customer.getOccupyCottage().getCottageID(), 0, customer, false);
				} else if (ResortTycoonCanvas.getRestaurantID() == 2) {
					task = new Task(getTaskID(), 6, 20,
							40, customer.getOccupyCottage().getCottageID(), 0, customer, true);
				} else if (ResortTycoonCanvas.getRestaurantID() == 3) {
					task = new Task(getTaskID(), 6, 20,
							40, customer.getOccupyCottage().getCottageID(), 0, customer, true);
				} else {
					task = new Task(getTaskID(), 6, 20,
							40, customer.getOccupyCottage().getCottageID(), 0, customer, true);
				}

				break;

			case 7:
				// A lobby luggage slot is taken at the index reported as free. The slot is marked
				// occupied, and a luggage item tied to the customer's cottage is added to the
				// lobby.
				XYPosition luggagePos = ((XYPosition) ResortTycoonEngine.lobby.getLuggagePositionVector().elementAt(ResortTycoonEngine.lobby
						.getAvilbleSpaceForLuggage()));
				if (luggagePos != null) {
					task = new Task(getTaskID(), 7, 20, 40,
							customer.getOccupyCottage().getCottageID(), 0, customer, false);
					luggagePos.setOccupy(true);
					TrollyItems trollyItems = new TrollyItems(0, customer.getOccupyCottage().getCottageID(), luggagePos);
					CustomerLuggage luggages = new CustomerLuggage(trollyItems);
					ResortTycoonEngine.lobby.addLuggageToLobby(luggages);
				}
				break;

			default:
				break;

			}

			// Recording the customer makes the next getAvilableCustomerList skip it, so tasks
			// spread across customers.
			customer.initTask(task);
			LastPriorityCustomerList.add(customer);
		}
	}

	/**
	 * Post-increment, so the first ID after a reset is 0.
	 */
	public static int getTaskID() {
		return taskID++;
	}

	/**
	 * Decides whether the customer's role and group state allow this type. A swimmer who has not
	 * yet done type 4, while HotelMath still demands type-4 stock, can take only type 4.
	 */
	public boolean canTaskAssignable(Customer customer, int taskType) {

		if (customer.isSwimmer() && taskType != 4 && !isTaskAlreadyPerformed(customer, 4)
				&& HotelMath.getInstance().getActualStockDemand(4) > 0) {
			return false;
		}

		switch (taskType) {

		case 0:
		case 1:
			// A primary with a companion is refused when the companion holds a task and its
			// previous state is 6; without a companion, it is accepted.
			if (customer.getCharactorType() == 0) {
				if (customer.getMyGroupCustomer() == null)
					return true;
				else
					return (customer.getMyGroupCustomer().getTask() != null && customer.getMyGroupCustomer().getPreviousState() == 6) ? false
							: true;

			}
			break;

		case 2:
		case 3:
		case 6:
			// At restaurant 0, types 2, 3 and 6 go to a companion in state 13, to a primary
			// without a companion, or to a primary whose companion has performed exactly one task.
			if (ResortTycoonCanvas.getRestaurantID() == 0) {

				if ((customer.getCharactorType() == 1 && customer.getCurrentState() == 13)
						|| (customer.getCharactorType() == 0 && (customer.getMyGroupCustomer() == null || (customer
								.getMyGroupCustomer() != null && customer.getMyGroupCustomer().getPerformedTasks().size() == 1)))) {
					return true;
				}
			} else if (ResortTycoonCanvas.getRestaurantID() == 1) {

				// At restaurant 1, type 2 follows a stricter group rule (the companion must have
				// exactly one performed task), while types 3 and 6 go to primaries under the basic
				// rule. Restaurants 2 and 3 apply the same split with type 3 as the stricter one.
				if (taskType == 2) {

					if (customer.getCharactorType() == 0) {

						if (customer.getMyGroupCustomer() == null) {
							return true;
						} else {
							if (customer.getMyGroupCustomer().getTask() != null && customer.getMyGroupCustomer().getPreviousState() == 6) {
								return false;
							} else {
								return customer.getMyGroupCustomer().getPerformedTasks().size() == 1;
							}
						}
					} else if (customer.getCharactorType() == 1 && customer.getCurrentState() == 13) {
						return true;
					}
				} else if (customer.getCharactorType() == 0) {
					if (customer.getMyGroupCustomer() == null) {
						return true;
					} else {
						return (customer.getMyGroupCustomer().getTask() != null && customer.getMyGroupCustomer().getPreviousState() == 6) ? false
								: true;
					}
				}
			} else if (ResortTycoonCanvas.getRestaurantID() == 2
					|| ResortTycoonCanvas.getRestaurantID() == 3) {

				if (taskType == 3) {

					if (customer.getCharactorType() == 0) {

						if (customer.getMyGroupCustomer() == null) {
							return true;
						} else {
							if (customer.getMyGroupCustomer().getTask() != null && customer.getMyGroupCustomer().getPreviousState() == 6) {
								return false;
							} else {
								return customer.getMyGroupCustomer().getPerformedTasks().size() == 1;
							}
						}
					} else if (customer.getCharactorType() == 1 && customer.getCurrentState() == 13) {
						return true;
					}
				} else if (customer.getCharactorType() == 0) {
					if (customer.getMyGroupCustomer() == null) {
						return true;
					} else {
						return (customer.getMyGroupCustomer().getTask() != null && customer.getMyGroupCustomer().getPreviousState() == 6) ? false
								: true;
					}
				}
			}
			// Reached for restaurant IDs outside 0 to 3, or for roles no branch accepts, so those
			// types are refused.
			return false;

		case 4:
			if (customer.getCharactorType() == 0 && customer.getTask() == null && customer.isSwimmer()) {
				return true;
			}
			break;

		case 5:
			// Type 5 needs a primary with no task whose companion, if any, also has no task.
			if (customer.getCharactorType() == 0 && customer.getTask() == null && (customer.getMyGroupCustomer() == null || (customer.getMyGroupCustomer() != null && customer
					.getMyGroupCustomer().getTask() == null))) {
				return true;
			}
			break;

		case 7:
			if (customer.getCharactorType() == 0) {

				if (customer.getMyGroupCustomer() == null) {
					return true;
				} else {
					return (customer.getMyGroupCustomer().getTask() != null && customer.getMyGroupCustomer().getPreviousState() == 6) ? false
							: true;
				}
			}
			break;

		default:
			break;
		}

		return false;
	}

	/**
	 * Counts customers holding a task while in state 7 or 9. The result is stored in the shared
	 * totalTasks field.
	 */
	public int getTotalTasksOnScreen() {
		totalTasks = 0;
		for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
			Customer temp = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);

			if (temp.getTask() != null && (temp.getCurrentState() == 7 || temp.getCurrentState() == 9)) {
				totalTasks++;
			}
		}

		return totalTasks;
	}

	/**
	 * Unlike getTotalTasksOnScreen, this counts tasks in any state, so per-type caps include tasks
	 * that are not yet counted on screen.
	 */
	private int getSpecificTasksCountOnScreen(int tasktype) {
		totalTasks = 0;
		for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
			Customer temp = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
			if (temp.getTask() != null && temp.getTask().getTaskType() == tasktype) {
				totalTasks++;
			}
		}

		return totalTasks;
	}

	/**
	 * Moves the first movable customer: state 12 if either couch is free, otherwise state 11. Only
	 * a successful move resets the timer.
	 */
	private void getMovableCustomer() {
		for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
			Customer temp = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
			if (temp.isMovable()) {
				if (Couch1.getInstance().isCouchAvilable() || Couch2.getInstance().isCouchAvilable()) {
					temp.setCurrentState(12);
				} else {
					temp.setCurrentState(11);
				}
				customerMovingCounter = 0;
				break;
			}
		}
	}

	/**
	 * Shared flag between the companion checks and the checkout step of the removal methods. Each
	 * removal resets it before and after use.
	 */
	boolean canRemove = false;
	Bitmap img;

	/**
	 * Checks out primaries that may leave, or, when forced, that occupy a cottage with no task. A
	 * companion must meet the same test in state 13 or 6. The primary itself must be in state 6 or
	 * 13. The companion follows only if the primary's checkout returned true and the companion is
	 * in state 6.
	 */
	private void removeCustomer(boolean isForcefully) {
		canRemove = false;
		for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
			Customer temp = ((Customer) CustomerGenerateion.getCustomerVector().elementAt(i));
			int groupId = temp.getGroupID();

			if ((temp.canCusotmerLeaveRoom() || ((temp.getOccupyCottage() != null && isForcefully) && temp.getTask() == null))
					&& temp.getCharactorType() == 0 && !temp.isCheckoutRoom()) {
				Customer tempCompanion = temp.getMyGroupCustomer();
				if (tempCompanion != null && tempCompanion.getGroupID() == temp.getGroupID() && !tempCompanion.isCheckoutRoom()) {
					if ((tempCompanion.canCusotmerLeaveRoom() || ((tempCompanion.getOccupyCottage() != null && isForcefully) && tempCompanion.getTask() == null))
							&& (tempCompanion.getCurrentState() == 13 || tempCompanion.getCurrentState() == 6)) {
						canRemove = true;
					} else {
						canRemove = false;
					}
				} else if (tempCompanion == null) {
					canRemove = true;
				}

				if (canRemove) {
					if (temp.getCurrentState() == 6 || temp.getCurrentState() == 13) {
						boolean check = temp.setCheckoutRoom(true, true);
						Customer tempCust = temp.getMyGroupCustomer();
						if (check && tempCust != null) {
							if ((tempCust.getOccupyCottage() != null && tempCust.canCusotmerLeaveRoom())
									|| ((isForcefully) && tempCust.getTask() == null)) {
								if (tempCust.getGroupID() == groupId) {
									if (tempCust.getCurrentState() == 6) {
										tempCust.setCheckoutRoom(true, true);
									}
								}
							}
						}
						canRemove = false;
					}
				}
			}
		}
	}

	/**
	 * Acts only on a customer in state 6 that occupies a cottage, holds no task and is not checked
	 * out; for a companion, its primary must also hold no task. A companion triggers checkout of
	 * its primary and then of itself. A primary checks out and brings along a free companion in
	 * state 6.
	 */
	private void removeCustomerForcefully(Customer temp) {
		canRemove = false;
		int groupId = temp.getGroupID();

		if (temp.getCurrentState() == 6
				&& temp.getOccupyCottage() != null && temp.getTask() == null && (temp.getCharactorType() == 0 || (temp.getCharactorType() == 1 && temp
				.getMyGroupPrimaryCustomer().getTask() == null)) && !temp.isCheckoutRoom()) {

			if (temp.getCharactorType() == 1) {
				Customer tempComp = temp.getMyGroupPrimaryCustomer();
				if (temp != null && temp.getGroupID() == tempComp.getGroupID() && !temp.isCheckoutRoom()) {
					if ((temp.getOccupyCottage() != null && temp.getTask() == null)) {
						canRemove = true;
					} else {
						canRemove = false;
					}
				}
				if (canRemove) {
					if (temp.getCurrentState() == 6 || temp.getCurrentState() == 13) {
						boolean check = tempComp.setCheckoutRoom(true, true);
						Customer tempCust = temp;
						if (check && tempCust != null) {
							if ((tempCust.getOccupyCottage() != null)) {
								if ((tempCust.getTask() == null)) {
									if (tempCust.getGroupID() == groupId) {
										if (tempCust.getCurrentState() == 6) {
											tempCust.setCheckoutRoom(true, true);
										}
									}
								}
							}
						}
						canRemove = false;
					}
				}

			} else {
				Customer tempCompanion = temp.getMyGroupCustomer();
				if (tempCompanion != null && tempCompanion.getGroupID() == temp.getGroupID() && !tempCompanion.isCheckoutRoom()) {
					if ((tempCompanion.getOccupyCottage() != null && tempCompanion.getTask() == null)) {
						canRemove = true;
					} else {
						canRemove = false;
					}
				} else if (tempCompanion == null) {
					canRemove = true;
				}

				if (canRemove) {
					boolean check = temp.setCheckoutRoom(true, true);
					Customer tempCust = temp.getMyGroupCustomer();
					if (check && tempCust != null) {
						if ((tempCust.getOccupyCottage() != null)) {
							if ((tempCust.getTask() == null)) {
								if (tempCust.getGroupID() == groupId) {
									if (tempCust.getCurrentState() == 6) {
										tempCust.setCheckoutRoom(true, true);
									}
								}
							}

						}
					}
					canRemove = false;
				}
			}
		}
	}

	public static int getInternalDelayCounter() {
		return internalDelayCounter;
	}

	private static void setInternalDelayCounter(int internalDelayCounter) {
		TaskGeneration.internalDelayCounter = internalDelayCounter;
	}

	/**
	 * Clearing the static flag arrays makes the next reset build them again.
	 */
	public void unload() {
		coinTask = null;
		xpTask = null;
	}
}
