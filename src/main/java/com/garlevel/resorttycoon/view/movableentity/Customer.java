/*
 * Runs one hotel guest as a per-tick state machine. update() advances the integer currentState:
 * the guest walks node to node along graph paths, or waits at reception, in a cottage or on a
 * couch while a patience counter climbs, and paint() draws the animation, progress bar or popup
 * for the same state. Tasks start in initTask, which picks a waiting state from the stand.
 * Completion goes through setCurrentState(14 or 19), which pays out via addPayment; a timeout goes
 * through removeTask, which hands back a trolley item and rates the level. Paired guests share a
 * groupID, find each other by scanning CustomerGenerateion's customer vector, and pass departure
 * through the PairedCustomerLeaving callback.
 */
package com.garlevel.resorttycoon.view.movableentity;

import android.graphics.Bitmap;

import com.garlevel.algoritham.YPositionar;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.taskfactory.Task;
import com.garlevel.resorttycoon.utility.CustomerAngryListener;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.PairedCustomerLeaving;
import com.garlevel.resorttycoon.utility.XYPosition;
import com.garlevel.resorttycoon.view.CommunicationMessage;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.shortestpathalgo.Graphs;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.util.LineWalker;
import com.garlevel.util.LineWalkerWithtFloat;
import com.garlevel.util.Util;

import java.util.Vector;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.hud.TrolleyFrontView;
import com.garlevel.util.Resources;
import com.garlevel.resorttycoon.powerups.PowerUpsManager;
import com.garlevel.resorttycoon.taskfactory.TaskGeneration;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.HotelGraph;
import com.garlevel.resorttycoon.utility.HotelMath;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.resorttycoon.utility.ElevatorWatingCustomer;
import com.garlevel.resorttycoon.view.Elevator;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.StandParent;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.shortestpathalgo.Edge;
import com.garlevel.shortestpathalgo.Path;
import com.garlevel.localization.LocalizedText;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.util.SoundManager;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.view.hud.CoinCollection;
import com.garlevel.resorttycoon.menus.FunAvtarSelectionMenu;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.view.effect.CoinColletionEffect;

public class Customer extends MovableEntity implements YPositionar, PairedCustomerLeaving {

	/**
	 * Checked against nothing in this class; kept alongside the other tuning constants.
	 */
	private static final int SILENT_HELP_MAX_DAY = 2;

	private static final int MAX_DANCE_WATCH_COUNT = 100;

	/**
	 * Gems added in doPayment when a VIP guest pays; while ResortTycoonEngine reports the bonus
	 * level running the amount is doubled, so 10 becomes 20.
	 */
	private static int VIP_GEMS = 10;

	/**
	 * The four facing values stored in Customerdirection. The paint helpers draw back animations
	 * for 0 and 1 and front animations for 2 and 3, and use transform 1 for the odd value of each
	 * pair (1 and 3) and transform 0 for the even one.
	 */
	private static final int DIRECTION_BACK_LEFT = 0;

	private static final int DIRECTION_BACK_RIGHT = 1;

	private static final int DIRECTION_FRONT_LEFT = 2;

	private static final int DIRECTION_FRONT_RIGHT = 3;

	private GTantra customerTantra;

	private int customerX;

	private int customerY;

	private int width;

	private int height;

	/**
	 * Facing chosen by getNextNodeONPath from the angle to the next node, with some fixed
	 * overrides in paint state 18 and when entering state 4 at the lift.
	 */
	private int Customerdirection;

	private GAnim walkFrontAnim;

	private GAnim standFrontAnim;

	private GAnim walkBackAnim;

	private GAnim standBackAnim;

	/**
	 * Character type: 0 is the guest who holds the cottage, gets luggage and checkout tasks and
	 * shows popups; 1 is the second member of a pair, which looks up the type-0 member through
	 * getMyGroupPrimaryCustomer.
	 */
	private int charactorType;

	public static final int BEST_PERCENTAGE = 50;

	public static final int GOOD_PERCENTAGE = 75;

	public static final int BAD_PERCENTAGE = 25;
	
	public static final int  RATING_WALK_OUT  = 0;

	public static final int  RATING_BAD  = 25;

	public static final int  RATING_GOOD  = 50;
	
	public static final int  RATING_BEST  = 100;

	/**
	 * Number of ticks a wait may last; the counter in remainingPatienceTime climbs from 0 and,
	 * once it reaches this value, the wait times out through removeTask.
	 */
	private int patienceTime;

	/**
	 * Counts up from 0. It is reset by initTask and whenever the guest enters state 2, 7, 8 or 9.
	 * Progress bars, the satisfaction totals and getPatiencePrecantage all measure it against
	 * patienceTime.
	 */
	private int remainingPatienceTime;

	/**
	 * Last value computed by getPatiencePrecantage; it is kept between calls because the checkout
	 * task (type 9) does not recompute it.
	 */
	private int happyPercentage;

	private Task currentTask;

	/**
	 * State the guest was in before the current one. setCurrentState writes it only when leaving a
	 * fixed set of states, and the lift branches write it directly. reachedTodestion, paint and
	 * payment placement all read it to tell room guests from couch guests.
	 */
	private int previousState;

	/**
	 * Grace ticks before patience starts counting in states 2, 7 and 9, counted by
	 * safeTimeWaitingCounter; 200 is set in the constructor.
	 */
	private int safeTimeForWaiting;

	/**
	 * Ticks spent in state 8 before the guest moves to state 9; set to 200 - 15 = 185 in the
	 * constructor.
	 */
	private int waitingTime;

	private int customerID;

	/**
	 * Every task started in initTask is appended here. For a type-1 guest the task is also
	 * appended to the primary guest's list, so the primary's count covers the whole pair.
	 */
	private Vector performedTasks;

	private int tempRating;

	/**
	 * Number of tasks started while this guest sat on a couch (state 13); once it reaches 1, state
	 * 13 sends the guest back to the room.
	 */
	private int totalTaskGeneratedInLobby;

	Bitmap iconImag;

	CustomerAngryListener listener;

	PairedCustomerLeaving custoermlistner;

	/**
	 * Read when a state-5 walk ends. A value of 0, or a value of 1 for a type-1 guest, locks the
	 * cottage and closes its door, so for a pair the door is locked when the second member
	 * arrives.
	 */
	private int pairedOrSingle;

	private GTantra swimGGTantra;

	private GAnim walkFrontAnimInCostume;

	private GAnim walkBackAnimInCostume;

	private GAnim standFrontAnimInCostume;

	private GAnim standBackAnimInCostume;

	private GAnim customerAtPool;

	private boolean isWalkLong;

	private GAnim sitOnCouch;

	private GAnim reading_magzineAnim;

	private GAnim drinkingAnim;

	private GAnim reading_newspaperAnim;

	/**
	 * Couch seat claimed on entering state 12. While the guest is in state 13, or came from 13 and
	 * is not in 10 or 15, getCustomerX/Y return this seat instead of the walk position. The seat
	 * is released on entering 10 or 15.
	 */
	private XYPosition couchXYPostion;

	private int groupID;

	/**
	 * Index into the Constants animation tables. The value 11 also switches on the lobby wandering
	 * set up in the constructor and handled in states 6 and 11.
	 */
	private int cusotmerAnimGGID;

	/**
	 * 0, 1 or 2, set by setCustomerReaction. paintWaitingAnimation uses it to pick the happy,
	 * normal or angry room frame when the guest has no task.
	 */
	private int satisfactionID;

	private String satisfactionString;

	/**
	 * Ticks spent idle in the room or on the couch. Fixed values trigger the scripted tasks in
	 * state 6 (4, 5, above 6), and it is cleared whenever a task starts or state 6 is entered.
	 */
	private int idleTimeCounter;

	private int idleTime;

	/**
	 * Lobby node picked at random on entering state 11 in restaurants 0, 1 and 3; the guest waits
	 * there before heading back to the room.
	 */
	private int WaitingNodeID;

	/**
	 * Ticks spent at WaitingNodeID; once it passes watingTimeInLobby (30) the guest is routed back
	 * to the cottage.
	 */
	private int watingTimeInLobbyCounter;

	/**
	 * Extra coins from power-up 2, recomputed in addPayment and doPayment before each reward.
	 */
	float profit;

	private boolean isComeInLobby;

	float val;

	private int danceShowTime = 0;

	private int safeTimeWaitingCounter = 0;

	private int watingTimeCounter = 0;

	/**
	 * Offsets of the current frame's bounding box, refreshed by setColiisionDimention after every
	 * update; popups and progress bars add them to the guest position.
	 */
	private int collisionX;

	private int collisionY;

	/**
	 * When true, setCheckoutRoom does not start the checkout task, and setCustomerCheckOut sends
	 * the partner out whether or not canCusotmerLeaveRoom agrees.
	 */
	private boolean isPricehigh = false;

	/**
	 * Set through the leavingRoom callback from the partner; update then pushes this guest into
	 * state 10 as soon as it is idle in state 2, 6 or 13.
	 */
	private boolean isPairedCustomerLeaved = false;

	/**
	 * Read through isLeavingRoom/isCheckoutRoom and set by setCheckoutRoom; it blocks new tasks
	 * and changes how state 6 handles the popup.
	 */
	private boolean isLeavingRoom = false;

	int color;
	private boolean customerReadyForNewTask = false;

	/**
	 * Shared by all guests: true while one anim-11 guest has claimed a lobby wander node. State 6
	 * skips the lobby trip while it is set, and state 11 clears it when the guest heads back.
	 */
	private static boolean lobbyAlreadyOccupy = false;

	/**
	 * Ticks without input while waiting in state 2 or 9; reaching idleStatusMaxTime on days up to
	 * 2 asks the engine to force a help prompt.
	 */
	private int idleStatusCounter = 0;

	private int idleStatusMaxTime = 200;

	/**
	 * Percentage shown in the checkout popup, computed in setCustomerReaction from the patience
	 * totals; it starts at 100.
	 */
	private int totalHappinesspercent = 100;

	boolean isHandle = false;

	private int watingCounter = 0;

	private boolean isGotFreeNode = false;

	/**
	 * Cottage assigned to this guest. Progress-bar anchors, room paths and reward start points
	 * read from it, and entering state 10 unlocks it and clears this field.
	 */
	private Cottage occupyCottage = null;

	LineWalker lineWalkerForCoin = new LineWalker();
	LineWalker lineWalkerForTip = new LineWalker();

	/**
	 * Number of tasks to perform before the guest may leave, compared with performedTasks.size()
	 * in canCusotmerLeaveRoom and isEligibleForTask; anim-11 guests are forced to 2.
	 */
	private int totalTaskToBePerfromed = 0;

	private boolean isTipPaid = false;

	/**
	 * True once the current walk has ended. In state 0 it switches painting from walk to stand, in
	 * state 18 it removes the guest, and in state 19 it marks the dance spot as reached.
	 */
	private boolean isPathOver = false;

	private int watingTimeInLobby = 30;

	private boolean isVIPCustomer = false;

	/**
	 * Running sums over this guest's tasks: patience adds patienceTime per finished or expired
	 * task, and satisfaction adds the patience counter at completion. setCustomerReaction turns
	 * both into totalHappinesspercent.
	 */
	private int totalpatienceTime = 0;

	private int totalSatisfactionTime = 0;

	/**
	 * Whether the speech popup in message is drawn; each waiting state counts
	 * messageDisplayCounter against messageDisplayTimer (30) or half of it before hiding the
	 * popup.
	 */
	private boolean showMessage = false;

	private boolean isMessageShown = false;

	private int messageDisplayCounter = 0;

	private int messageDisplayTimer = 0;

	/**
	 * Set by showKey for a VIP guest waiting at reception while no cottage is free, so the key bar
	 * appears once a cottage is available; it is cleared on entering 6 or 10.
	 */
	private boolean isShowKey = false;

	/**
	 * Tilt angles stepped through by updateCounter while a popup shows; angleCounter bounces
	 * between index 0 and 6, and paintProgressBar passes shakeAngle[angleCounter] to the rotating
	 * bar.
	 */
	private int[] shakeAngle = { 45, 30, 15, 0, -15, -30, -45 };

	private int angleCounter = 0;

	private boolean isSwimmer = false;

	/**
	 * Set when the costume task (type 4) finishes and the guest walks to the pool. It switches to
	 * the costume walk and stand animations and is cleared, with the task, on getting back to the
	 * room.
	 */
	boolean inCostume = false;

	/**
	 * Half-size smiley used by the checkout popup in paint state 10; it stays null when the guest
	 * is built in canvas state 9, which never reaches that popup.
	 */
	private Bitmap smilyImg = null;

	private CommunicationMessage message = new CommunicationMessage();

	/**
	 * Ticks counted in state 14 up to getTaskExecutedTime, and reused in state 17 for the time
	 * spent in the pool.
	 */
	private int taskExecutedCounter = 0;

	/**
	 * Node ids an anim-11 guest still has to visit, filled in the constructor and consumed by
	 * states 6 and 11; maxNodeMovingCount is how many were queued.
	 */
	private int maxNodeMovingCount = 0;

	private Vector movingNode = new Vector<>();

	/**
	 * Dwell ticks at the current node for states 11 and 18, compared with idleTimeForStayAtOneNode
	 * before the guest moves on.
	 */
	private int idleTimeCountForStayAtOneNode = 0;

	private int idleTimeForStayAtOneNode = 0;

	/**
	 * Idle ticks in the room since the last task started; a value above 15 allows the lobby trip,
	 * and a value above idleTime makes the guest eligible for a task once the screen has no tasks.
	 */
	private int idleCounterInroom = 0;

	/**
	 * Number of extra back-and-forth legs between nodes 36 and 39 in state 11 while isWalkLong
	 * holds, counted by currentwalkPathCount.
	 */
	private int totalWalkPathCount = 0;
	private int currentwalkPathCount = 0;

	/**
	 * Exit-route nodes for state 18, copied per restaurant and character type in the constructor.
	 * Each free one is removed as it is used, and an empty list sends the guest to node 26.
	 */
	private Vector outingTotalNode = new Vector<>();

	/**
	 * Set when the dance in state 19 ends. State 15 then finishes the task on arrival in the room
	 * instead of state 14 doing it.
	 */
	private boolean returnToRoom = false;

	private boolean updatePathUptoRoom = false;

	private LineWalkerWithtFloat lineInsideToRoom = new LineWalkerWithtFloat();

	/**
	 * Set at the end of entering state 10; until then the state-10 walk code does nothing, which
	 * keeps a half-built checkout from moving.
	 */
	private boolean isCheckOut = false;

	/**
	 * Nodes of the exit path, excluding the lift nodes 9 and 10, from which getFeedbackXY picks
	 * where the checkout popup appears.
	 */
	private Vector messageNode = new Vector<>();

	/**
	 * Vertical bob of the progress bar: vibCounter moves between 0 and 5 in steps of
	 * vibrateupdateCounter (1, or 2 in the highest patience band), and ismovingUp gives the
	 * direction; getCounter feeds the offset to the bar.
	 */
	private boolean ismovingUp = false;

	private int vibCounter = 0;

	private int vibrateupdateCounter = 1;

	private int updateCtr = 0;

	/**
	 * Node on the exit path where the checkout popup is shown once; picked by getFeedbackXY.
	 */
	private Node tempNode = null;

	/**
	 * True while a state-18 guest pauses at an outing node; paint then shows the standing
	 * animation with a facing fixed for some nodes.
	 */
	private boolean isStop = false;

	public Customer(int customerID, int groupID, int pairedSingle, int charactorType, Node currentNode,
			int patienceTime, int idleTime, int totalTaskTobePerform, GTantra tantra, int state, Graphs graph,
			int cusatomerAnimID, boolean isVipCustomer, boolean isSwimmer, GTantra swimmTantra) {
		// Everything below builds the initial state. The canvas state decides whether the guest
		// starts wandering outside (18) or in the given state.
		danceShowTime = 0;

		// In canvas state 9 the guest always starts in state 18 and never loads the smiley;
		// otherwise the smiley is scaled to half size for the checkout popup.
		if (ResortTycoonCanvas.getCanvasState() == 9) {
			state = 18;
		} else {
			smilyImg = GraphicsUtil.getResizedBitmap(Constants.SMILY_HAPPY.getImage(),
					Constants.SMILY_HAPPY.getHeight() * 50 / 100, Constants.SMILY_HAPPY.getWidth() * 50 / 100);
		}
		idleStatusCounter = 0;

		// Outside canvas state 9 the path starts as over, so a state-0 guest paints standing until
		// getShortesetPath clears the flag; state 18 needs it false so that it walks rather than
		// being removed.
		if (ResortTycoonCanvas.getCanvasState() == 9) {
			isPathOver = false;
		} else {
			isPathOver = true;
		}

		idleStatusMaxTime = 200;
		this.graph = graph;
		isMessageShown = false;

		setGroupID(groupID);

		this.customerID = customerID;
		setCusotmerAnimGGID(cusatomerAnimID);
		setpairdOrSingle(pairedSingle);
		setCharactorType(charactorType);
		setCurrentNode(currentNode);
		this.patienceTime = patienceTime;
		setIdleTime(idleTime);
		setPerformedTasks(new Vector());
		this.totalTaskToBePerfromed = totalTaskTobePerform;
		happyPercentage = 100;
		this.charactorType = charactorType;
		this.customerTantra = tantra;

		// Initial position is the start node's coordinates; later it is driven by walkLine in
		// updateWalk.
		customerX = currentNode.getX();
		customerY = currentNode.getY();
		Customerdirection = DIRECTION_BACK_LEFT;
		// The four basic animations are indexed by the animation id; setCustomerReaction may later
		// swap walkFrontAnim to a leave-happy or leave-angry animation.
		walkFrontAnim = new GAnim(customerTantra, Constants.customerWalkfrontAnim[getCusotmerAnimGGID()]);
		standFrontAnim = new GAnim(customerTantra, Constants.customerStandfrontAnim[getCusotmerAnimGGID()]);
		walkBackAnim = new GAnim(customerTantra, Constants.customerWalkBackAnim[getCusotmerAnimGGID()]);
		standBackAnim = new GAnim(customerTantra, Constants.customerStandBackAnim[getCusotmerAnimGGID()]);

		setCurrentState(state);
		setListener(ResortTycoonEngine.getInstance());
		setVIPCustomer(isVipCustomer);
		totalpatienceTime = 0;
		totalSatisfactionTime = 0;
		remainingPatienceTime = 0;
		// The 200-tick grace before patience counts, and the state-8 wait of 185 ticks derived
		// from it.
		safeTimeForWaiting = 200;
		safeTimeWaitingCounter = 0;
		waitingTime = safeTimeForWaiting - 15;
		messageDisplayTimer =30;
		isGotFreeNode = false;
		watingCounter = 0;
		setSwimmer(isSwimmer);
		this.swimGGTantra = swimmTantra;
		currentwalkPathCount = 0;
		// Restaurants 2 and 3 take the costume walks from the customer sheet and build no costume
		// stand or pool animation. That is why paintStandAnimInCostume returns when the stand
		// animation is null and why state 17 paints the pool animation only in restaurants 0 and
		// 1.
		if (isSwimmer()) {
			if (ResortTycoonCanvas.getRestaurantID() == 2) {

				walkFrontAnimInCostume = new GAnim(customerTantra, 10);
				walkBackAnimInCostume = new GAnim(customerTantra, 11);
			} else if (ResortTycoonCanvas.getRestaurantID() == 3) {
				walkFrontAnimInCostume = new GAnim(customerTantra, 0);
				walkBackAnimInCostume = new GAnim(customerTantra, 1);

			} else {

				walkFrontAnimInCostume = new GAnim(swimGGTantra, 0);
				walkBackAnimInCostume = new GAnim(swimGGTantra, 1);
				standFrontAnimInCostume = new GAnim(swimGGTantra, 2);
				standBackAnimInCostume = new GAnim(swimGGTantra, 3);

				// randomly select swimming anim
				if (Util.getRandomNumber(0, Integer.MAX_VALUE) % 2 == 0) {
					customerAtPool = new GAnim(swimGGTantra, 10);
				} else {
					customerAtPool = new GAnim(swimGGTantra, 11);
				}
			}

		}

		outingTotalNode.removeAllElements();
		currentwalkPathCount = 0;
		isWalkLong = false;

		// In restaurant 2 a guest with animation 11 gets no couch or magazine animation, and no
		// guest there gets drinking or newspaper animations; the other restaurants build all four.
		if (ResortTycoonCanvas.getRestaurantID() == 2) {
			if (cusatomerAnimID != 11) {
				sitOnCouch = new GAnim(customerTantra, Constants.customerSittingOnCouch[ResortTycoonCanvas
						.getRestaurantID()][getCusotmerAnimGGID()]);
				reading_magzineAnim = new GAnim(customerTantra,
						Constants.customer_MagzineOrderFromCouch[ResortTycoonCanvas.getRestaurantID()][getCusotmerAnimGGID()]);
			}
		} else {
			sitOnCouch = new GAnim(customerTantra, Constants.customerSittingOnCouch[ResortTycoonCanvas
					.getRestaurantID()][getCusotmerAnimGGID()]);
			drinkingAnim = new GAnim(customerTantra, Constants.customer_ColdDrinksOrderFromCouch[getCusotmerAnimGGID()]);

			reading_newspaperAnim = new GAnim(customerTantra,
					Constants.customer_NewspaperOrderFromCouch[getCusotmerAnimGGID()]);

			reading_magzineAnim = new GAnim(customerTantra,
					Constants.customer_MagzineOrderFromCouch[ResortTycoonCanvas.getRestaurantID()][getCusotmerAnimGGID()]);

		}
		// customers with anim 11 wander between nodes 36 and 39 in random order
		if (cusatomerAnimID == 11) {
			// Worked cases for the random queue: val 9 is odd, so one node, and 9 % 3 == 0 gives
			// node 36; val 8 is even and 8 % 4 == 0, so 36 then 39; val 6 is even with 6 % 4 == 2,
			// so 39 then 36.
			int val = Util.getRandomNumber(1, 250);
			movingNode.removeAllElements();
			maxNodeMovingCount = (val % 2 == 0) ? 2 : 1;

			if (maxNodeMovingCount == 1) {
				if (val % 3 == 0) {
					movingNode.add(Integer.valueOf(36));

				} else {

					movingNode.add(Integer.valueOf(39));
				}
			} else {

				if (val % 4 == 0) {
					movingNode.add(Integer.valueOf(36));
					movingNode.add(Integer.valueOf(39));

				} else {
					movingNode.add(Integer.valueOf(39));

					movingNode.add(Integer.valueOf(36));

				}

			}

			totalWalkPathCount = 0;
			idleTimeCountForStayAtOneNode = 0;
			// Dwell at each wander node is a random 10 to 25 ticks, and the long walk gets a
			// random 2 to 3 extra legs.
			idleTimeForStayAtOneNode = Util.getRandomNumber(10, 25);
			if (maxNodeMovingCount % 1 == 0) {
				isWalkLong = true;
				totalWalkPathCount = Util.getRandomNumber(2,3);

			} else {
				isWalkLong = false;

			}

			// Anim-11 guests always perform two tasks before they can leave, whatever was passed
			// in.
			totalTaskToBePerfromed =2;
		}
		outingTotalNode.removeAllElements();
		// Row 0 of the outing table is used for type-0 guests and row 1 for every other type;
		// state 18 walks through these nodes in order, skipping occupied ones.
		if (this.charactorType == 0)
			for (int i = 0; i < GameConstantPosition.OUTING_NODE_ID[ResortTycoonCanvas.getRestaurantID()][0].length; i++) {
				outingTotalNode.add(Integer.valueOf(GameConstantPosition.OUTING_NODE_ID[ResortTycoonCanvas
						.getRestaurantID()][0][i]));
			}
		else {
			for (int i = 0; i < GameConstantPosition.OUTING_NODE_ID[ResortTycoonCanvas.getRestaurantID()][1].length; i++) {
				outingTotalNode.add(Integer.valueOf(GameConstantPosition.OUTING_NODE_ID[ResortTycoonCanvas
						.getRestaurantID()][1][i]));
			}

		}
		// Both dwell values are set to the same random 25 to 40, so the first dwell check in state
		// 18 already fails and the guest leaves its start node at once; later stops reset the
		// count to 0 and wait the full time.
		if (ResortTycoonCanvas.getCanvasState() == 9) {
			idleTimeCountForStayAtOneNode = 0;
			idleTimeCountForStayAtOneNode = idleTimeForStayAtOneNode = Util.getRandomNumber(25, 40);
		}
	}

	/**
	 * Clears the lobby claim shared by all guests; a true value left over would stop every anim-11
	 * guest from leaving the room for the lobby.
	 */
	public static void resetStaticVariable() {
		lobbyAlreadyOccupy = false;
	}

	/**
	 * Reports whether the partner signalled leavingRoom; the flag is never cleared in this class.
	 */
	public boolean ispairedCustomerLeaved() {
		return isPairedCustomerLeaved;
	}

	public void setListener(CustomerAngryListener listener) {
		this.listener = listener;
	}

	public void setPairedCustomerListener(PairedCustomerLeaving custoermlistner) {
		this.custoermlistner = custoermlistner;
	}




	/**
	 * Draws the guest for currentState. The paint's alpha is saved first and restored at the end
	 * so frame renders that change it do not leak into later drawing.
	 */
	@Override
	public void paint(Canvas canvas, Paint paint) {
		int alpha = paint.getAlpha();
		// A VIP guest still in state 0 is hidden while the engine reports the VIP entrance as
		// running.
		if(isVIPCustomer && ResortTycoonEngine.getInstance().isVipCustomerEnter() && currentState == 0)
			return;
		// grey ellipse under the customer in these states
		if(getCurrentState() == 2 || getCurrentState() == 0 
				|| getCurrentState() == 10 || getCurrentState() == 15
				|| getCurrentState() == 11 || getCurrentState() == 12 
				|| getCurrentState() == 1|| getCurrentState() == 5 
				|| getCurrentState() == 4|| getCurrentState() == 19){
			// The grey tint paint is shared through ResortTycoonCanvas, so its alpha is saved and
			// put back after drawing the ellipse at 100.
			int alpha2 = ResortTycoonCanvas.paintGreyTint.getAlpha();
			ResortTycoonCanvas.paintGreyTint.setAlpha(100);
			// The shadow is as wide as the current frame and a quarter as tall, e.g. a 40-pixel
			// frame gives a 40 by 10 ellipse.
			GraphicsUtil.fillArcUtil(canvas, getCustomerX(), getCustomerY(), getWidth(), getWidth()>>2, 0, 360, ResortTycoonCanvas.paintGreyTint);
			ResortTycoonCanvas.paintGreyTint.setAlpha(alpha2);
		}
		
		switch (currentState) {
		case 0:
			if(isVIPCustomer && charactorType == 0){
				setVipTagXY(canvas, paint);
			}
			if(isPathOver){
				paintStandAnim(canvas, paint);
			}else{
				paintWalkAnim(canvas, paint);
			}
			break;
		case 1:
			if(isVIPCustomer && charactorType == 0){
				setVipTagXY(canvas, paint);
			}
			paintWalkAnim(canvas, paint);
			break;
		// At reception the key bar is shown only for a type-0 guest marked by showKey while a
		// cottage is free; with no free cottage a VIP guest shows the VIP tag instead.
		case 2:
			standBackAnim.render(canvas, getCustomerX(), getCustomerY(), 1, true, paint);
			if(CottageManager.getInstance().getAvalibleCottageCount() > 0){
				if(charactorType == 0 && isShowKey){
					paintProgressBar(canvas, paint);
				}
			}else{
				if(isVIPCustomer && charactorType == 0){
					setVipTagXY(canvas, paint);
				}
			}
			break;
		case 4:
			if(isVIPCustomer && charactorType == 1 && previousState == 13){
				setVipTagXY(canvas, paint);
			}else if(isVIPCustomer && charactorType == 0){
				setVipTagXY(canvas, paint);
			}
			if(inCostume){
				paintStandAnimInCostume(canvas, paint);
			}else{
				paintStandAnim(canvas, paint);
			}
			break;
		case 5:
			if(isVIPCustomer && charactorType == 0){
				setVipTagXY(canvas, paint);
			}
			paintWalkAnim(canvas, paint);
			break;
		// A type-0 guest whose cottage has a pending task shows the room frame and maybe a popup;
		// any other guest in state 6 is drawn only while its popup is up.
		case 6:
			if((charactorType == 0) && (occupyCottage != null) && (occupyCottage.getTask() != null)){
				paintWaitingAnimation(canvas, paint);
				if(isShowMessage()){
					message.paintPopup(canvas, paint);
				}
			}else if(isShowMessage()){
				paintWaitingAnimation(canvas, paint);
				message.paintPopup(canvas, paint);
			}
			break;
		case 7:
		case 9:
			paintWaitingAnimation(canvas, paint);
			
			
			// The checkout task (type 9) shows its popup instead of a bar; other tasks draw the
			// bar unless tutorial step 10 is on screen.
			if(isShowMessage()){
				if(currentTask.getTaskType() == 9){
					message.paintPopup(canvas, paint);
				}
				else if(!HotelIntroductionMenu.isShowHelp() || HotelIntroductionMenu.getInstance().getIndexID() != 10)
				paintProgressBar(canvas, paint);
			}else if(!HotelIntroductionMenu.isShowHelp() || HotelIntroductionMenu.getInstance().getIndexID() != 10) {
				paintProgressBar(canvas, paint);
			}
			
			// one-time tutorial help for this task type
			if(getTask() != null && currentTask.getTaskType() == 7
					&& ResortTycoonEngine.getEngineState() == 0 && !TutorialHelp.isHelpShown(5)){
				TutorialHelp.setIsHelpShown(5);
				ResortTycoonEngine.setEngineState(5);
				ResortTycoonCanvas.setHelpText(0, 0, 5);
			}
			break;
		case 10:
			paintWalkAnim(canvas, paint);
			// The happiness popup is skipped at node 9 and for type-1 guests; a pending speech
			// popup takes priority over it.
			if(charactorType == 0 && !(currentNode.getNodeId() == 9)){
				if(isShowMessage()){
					message.paintPopup(canvas, paint);
				}else{
					// happiness popup: smiley and percentage
					Constants.COMMUNICATION_FONT.setColor(17);
					// The box is sized for the fixed text "100%%" plus the smiley and PADDING, so
					// its width does not change with the value; x centres that box over the
					// frame's bounding box.
					int x = getCustomerX()+collisionX+(getWidth()-(smilyImg.getWidth()+Constants.COMMUNICATION_FONT.getStringWidth("100%%"))>>1) + (Constants.PADDING>>1);
					int y = getCustomerY()+collisionY - (smilyImg.getHeight()+ (Constants.PADDING>>1));
					int popupW = smilyImg.getWidth() +Constants.COMMUNICATION_FONT.getStringWidth("100%%")+Constants.PADDING;
					int popupH = smilyImg.getHeight()+Constants.PADDING;
					paint.setColor(0xffffffff);
					
					GraphicsUtil.fillRoundRect(x, y, popupW, popupH, canvas, paint);
					
					paint.setColor(0xff000000);
					GraphicsUtil.drawRoundRect(x, y, popupW, popupH, canvas, paint);
				
					// The smiley and the real percentage text are then centred inside the box,
					// using the actual text width rather than the fixed one.
					int tY = y + (popupH-smilyImg.getHeight()>>1);
					int tX = x + (popupW - (smilyImg.getWidth()+Constants.COMMUNICATION_FONT.getStringWidth(totalHappinesspercent+"%"))>>1);
					
					GraphicsUtil.drawBitmap(canvas, smilyImg, tX, tY,0, paint);
					Constants.COMMUNICATION_FONT.setColor(17);
					Constants.COMMUNICATION_FONT.drawString(canvas, totalHappinesspercent+"%", tX+smilyImg.getWidth() + (Constants.PADDING >> 1), y+(popupH>>1), 257, paint);
				}
			}
			break;	
		case 11:
			if(isVIPCustomer && charactorType == 1 && (previousState == 13)){
				setVipTagXY(canvas, paint);
			}
			// Once the wander walk ends, restaurants 2 and 3 draw the front stand unflipped at
			// node 36 and the normal facing stand elsewhere.
			if(walkLine.isOver()) {
				if(ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3){
					if(currentNode.getNodeId()!=36 ){
						paintStandAnim(canvas, paint);
					}else{
						standFrontAnim.render(canvas, getCustomerX(), getCustomerY(),0, true, paint);
					}
				}else{
					paintStandAnim(canvas, paint);
				}
			}
			else paintWalkAnim(canvas, paint);
			break;
		case 12:
			if(isVIPCustomer && charactorType == 1){
				setVipTagXY(canvas, paint);
			}
			paintWalkAnim(canvas, paint);
			break;
		case 13:
			if(isVIPCustomer && charactorType == 1 && (previousState == 13)){
				setVipTagXY(canvas, paint);
			}
			
			if(!walkLine.isOver())
				paintWalkAnim(canvas, paint);
			else{
				// On the couch the sitting frame is drawn only after the whole path is walked; at
				// node 23, and always in restaurant 2, it uses transform 0, otherwise the mirrored
				// transform 1.
				if(walkPathVect.isEmpty()) {
					if(ResortTycoonCanvas.getRestaurantID() == 2){
						sitOnCouch.render(canvas, getCustomerX(), getCustomerY(), 0, true, paint);
					}else if(currentNode.getNodeId() == 23)
					{
						sitOnCouch.render(canvas, getCustomerX(), getCustomerY(), 0, true, paint);
					}else{
						sitOnCouch.render(canvas, getCustomerX(), getCustomerY(), 1, true, paint);
					}
				}else{
					paintStandAnim(canvas, paint);
				}
			}
			
			if(isShowMessage()){
				message.paintPopup(canvas, paint);
			}
			break;
		case 14:
			// A couch guest plays the action for the task type: 2 drinking, 6 newspaper, 3
			// magazine; other types draw nothing. Node 23 or restaurant 2 uses transform 0 and
			// other couches use the mirrored one.
			if(previousState == 13){
				if(currentNode.getNodeId()==23 || ResortTycoonCanvas.getRestaurantID() == 2){
					switch (currentTask.getTaskType()) {
					case 2:
						drinkingAnim.render(canvas, getCustomerX(),getCustomerY(), 0, true, paint);
						break;
					case 6:
						reading_newspaperAnim.render(canvas, getCustomerX(),getCustomerY(), 0, true, paint);
						break;
					case 3:
						reading_magzineAnim.render(canvas, getCustomerX(),getCustomerY(), 0, true, paint);
						break;

					default:
						break;
					}
				}else{
					switch (currentTask.getTaskType()) {
					case 2:
						drinkingAnim.render(canvas, getCustomerX(),getCustomerY(), 1, true, paint);
						break;
					case 6:
						reading_newspaperAnim.render(canvas, getCustomerX(),getCustomerY(), 1, true, paint);
						break;
					case 3:
						reading_magzineAnim.render(canvas, getCustomerX(),getCustomerY(), 1, true, paint);
						break;

					default:
						break;
					}
				}
				
			}else if(isShowMessage()){
				paintWaitingAnimation(canvas, paint);
			}
			if(isShowMessage()){
				message.paintPopup(canvas, paint);
			}
			break;
		case 15:
			if(isVIPCustomer && charactorType == 1){
				setVipTagXY(canvas, paint);
			}
			if(inCostume){
				paintWalkAnimINCostume(canvas, paint);
			}
			else paintWalkAnim(canvas,  paint);
			break;
		case 16:
			paintWalkAnimINCostume(canvas, paint);
			break;
		case 17:
			if(ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1){
				customerAtPool.render(canvas, getCustomerX(), getCustomerY(),0, true, paint);
			}
			break;
		case 18:
			// When stopped on an outing node, the facing is fixed for certain node ids per
			// restaurant for type-0 guests before the standing frame is drawn; other nodes keep
			// the last walking direction.
			if(isStop){
				if(ResortTycoonCanvas.getRestaurantID() == 1){
					switch (charactorType) {
					case 0:
						if(currentNode.getNodeId() == 36||currentNode.getNodeId() == 37)
							Customerdirection=0;
						else if(currentNode.getNodeId()==11){
							Customerdirection=1;
						}
						break;
					default:
						break;
					}
				}else if (ResortTycoonCanvas.getRestaurantID() == 2){
					switch (charactorType) {
					case 0:
						if(currentNode.getNodeId() == 35){
							Customerdirection=2;
						}
						break;
					}
				}else if (ResortTycoonCanvas.getRestaurantID() == 3){
					switch (charactorType) {
					case 0:
						if(currentNode.getNodeId() == 38)
							Customerdirection=2;
						else if(currentNode.getNodeId()==41){
							Customerdirection=3;
						}else if(currentNode.getNodeId()==17||currentNode.getNodeId()==35){
							Customerdirection=1;
						}
						break;
					}
				}
				paintStandAnim(canvas, paint);
			}else paintWalkAnim(canvas,  paint);
			break;
		case 19:
			if(isPathOver){
			standBackAnim.render(canvas, getCustomerX(), getCustomerY(), 1, true, paint);
			}else{
				paintWalkAnim(canvas, paint);
			}
			break;
		default:
			break;
		}
		paint.setAlpha(alpha);
	}

    /*
     * Paints the patience progress bar with the icon of the customer's current
     * demand; the background icon depends on how much patience is left.
     */

    private void paintProgressBar(Canvas g, Paint paint) {
        // The icon field is cleared on each call, so a task type without an icon (type 8) draws
        // the bar with no icon.
        iconImag = null;
        Bitmap bg = null;
        // The background icon follows the patience band: the first band uses ORDER_ICON_0, the
        // second ORDER_ICON_1, and anything above uses ORDER_ICON_2, which also doubles the bob
        // step used by updateCounter.
        if (getPatiencePrecantage() >= Constants.patienceTimePercantegeArray[0]
                && getPatiencePrecantage() <= Constants.patienceTimePercantegeArray[1]) {
            vibrateupdateCounter = 1;
            bg = Constants.ORDER_ICON_0.getImage();
        } else if (getPatiencePrecantage() > Constants.patienceTimePercantegeArray[1]
                && getPatiencePrecantage() <= Constants.patienceTimePercantegeArray[2]) {
            vibrateupdateCounter = 1;
            bg = Constants.ORDER_ICON_1.getImage();
        } else {
            vibrateupdateCounter = 2;
            bg = Constants.ORDER_ICON_2.getImage();
        }
        if (currentState == 2) {
            // customer is waiting for a room key
            iconImag = Constants.ROOM_KEY_DEMAND_ICON.getImage();
            // The key bar sits at the horizontal middle of the frame and a quarter of the frame
            // height above its top.
            GraphicsUtil.paintProgressBar(g, getCustomerX() + (getWidth() >> 1),
                    getCustomerY() - getHeight() - (getHeight() >> 2),
                    paint ,
                    getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg,false,0);

        } else {
            // pick the demand icon by task type
            if (getTask() != null) {

                switch (getTask().getTaskType()) {
                    case 0:
                        iconImag = Constants.SANDWICH_ORDER_ICON.getImage();
                        break;
                    case 1:
                        iconImag = Constants.SALAD_ORDER_ICON.getImage();
                        break;
                    case 2:
                        iconImag = Constants.COLD_DRINKS_ORDER_ICON.getImage();
                        break;
                    case 3:
                        iconImag = Constants.MAGZINE_ORDER_ICON.getImage();
                        break;
                    case 4:
                        iconImag = Constants.COSTUME_ORDER_ICON.getImage();
                        break;
                    case 5:
                        iconImag = Constants.MOCTAIL_ORDER_ICON.getImage();
                        break;
                    case 6:
                        // Restaurants 0, 2 and 3 show a newspaper for task 6; elsewhere task 6 is
                        // laundry, with a different icon and colour once the guest is in state 9
                        // and a blue colour before that.
                        if(ResortTycoonCanvas.getRestaurantID() == 0
                                || ResortTycoonCanvas.getRestaurantID() == 2
                                || ResortTycoonCanvas.getRestaurantID() ==  3){
                            iconImag = Constants.NEWSPAPER_ORDER_ICON.getImage();
                            break;
                        } else {
                            if (getCurrentState() == 9) {
                                color = 0xFF0000FF;
                                iconImag = Constants.LAUNDRY_COMPLETED_ORDER_ICON.getImage();
                            } else {
                                color = 0x0F9EFF;
                                iconImag = Constants.LAUNDRY_ORDER_ICON.getImage();
                            }
                            break;
                        }
                    case 7:
                        iconImag = TrolleyFrontView.getLuggageIcn();
                        break;
                    // Task type 8 sets only the bar colour; no icon is chosen for it.
                    case 8:
                        color = 0x00FF00;
                        break;
                    case 9:
                        iconImag = Constants.COIN_COLLECTION_DEMAND_ICON.getImage();
                        break;
                }

            }
            // While a popup is up the rotating bar is used with the current shake angle; either
            // way a task in state 3 hides the bar.
            if (isShowMessage()) {

                if((currentTask != null) && (currentTask.getCurrentTaskState() != 3)){


                    // A guest who came from a couch anchors the bar to its own position and bob
                    // offset; room guests anchor it to the cottage's progress-bar point.
                    if(previousState == 13){
                        GraphicsUtil.paintRotatingProgressBar(g, getCustomerX() + (getWidth() >> 1),
                                getCustomerY() + collisionY - (bg.getHeight() >> 1) + getCounter(),
                                paint, getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg, shakeAngle[angleCounter], null, false, 0);
                    } else if(occupyCottage.getCottageID() == 5){
                        if (Util.equalsIgnoreCase(Resources.getResDirectory(),"lres")) {
                            // large resolution
                            if(currentTask.getTaskType() == 7){
                                GraphicsUtil.paintRotatingProgressBar(g,
                                        getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                        getOccupyCottage().getProgressBarY() - (bg.getHeight() >> 1) + getCounter(), paint,
                                        getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg, shakeAngle[angleCounter], "" + (occupyCottage.getCottageID() + 100),
                                        true, 320);
                            }else{
                                GraphicsUtil.paintRotatingProgressBar(g,
                                        getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                        getOccupyCottage().getProgressBarY() - (bg.getHeight() >> 1) + getCounter(), paint,
                                        getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg, shakeAngle[angleCounter], null,
                                        true, 320);
                            }
                        } else { // small resolution

                            if(currentTask.getTaskType() == 7){
                                GraphicsUtil.paintRotatingProgressBar(g,
                                        getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                        getOccupyCottage().getProgressBarY() - (bg.getHeight()) + getCounter(), paint,
                                        getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg, shakeAngle[angleCounter], "" + (occupyCottage.getCottageID() + 100),
                                        true, 320);
                            }else{
                                GraphicsUtil.paintRotatingProgressBar(g,
                                        getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                        getOccupyCottage().getProgressBarY() - (bg.getHeight()) + getCounter(), paint ,
                                        getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg, shakeAngle[angleCounter], null,
                                        true, 320);
                            }
                        }

                    }else if(getOccupyCottage().getCottageID() == 4){

                        if(currentTask.getTaskType() == 7){
                            GraphicsUtil.paintRotatingProgressBar(g,
                                    getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                    getOccupyCottage().getProgressBarY() - (bg.getHeight()) + getCounter(), paint,
                                    getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg, shakeAngle[angleCounter], "" + (occupyCottage.getCottageID() + 100),
                                    true, 360);
                        }else{
                            GraphicsUtil.paintRotatingProgressBar(g,
                                    getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                    getOccupyCottage().getProgressBarY() - (bg.getHeight()) + getCounter(), paint ,
                                    getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg, shakeAngle[angleCounter], null,
                                    true, 360);
                        }


                    } else if(ResortTycoonCanvas.getRestaurantID() == 3){
                        if(currentTask.getTaskType() == 7){
                            GraphicsUtil.paintRotatingProgressBar(g,
                                    getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 2),
                                    getOccupyCottage().getProgressBarY() - (bg.getHeight() - (Constants.POP_UP_PADDING << 2)) + getCounter(), paint,
                                    getRemainingPatienceTime(),getPatienceTime(), iconImag, color, bg, shakeAngle[angleCounter], "" + (occupyCottage.getCottageID() + 100)
                                    , false, 0);
                        }else{
                            GraphicsUtil.paintRotatingProgressBar(g,
                                    getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 2),
                                    getOccupyCottage().getProgressBarY() - (bg.getHeight() - (Constants.POP_UP_PADDING << 2)) + getCounter(), paint,
                                    getRemainingPatienceTime(),getPatienceTime(), iconImag, color, bg, shakeAngle[angleCounter], null
                                    , false, 0);
                        }

                    } else {


                        if(currentTask.getTaskType() == 7){
                            GraphicsUtil.paintRotatingProgressBar(g,
                                    getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                    getOccupyCottage().getProgressBarY() - (bg.getHeight()) + getCounter(), paint,
                                    getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg,shakeAngle[angleCounter], "" + (occupyCottage.getCottageID() + 100),
                                    false, 0);
                        }else{
                            GraphicsUtil.paintRotatingProgressBar(g,
                                    getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                    getOccupyCottage().getProgressBarY() - (bg.getHeight()) + getCounter(), paint,
                                    getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg, shakeAngle[angleCounter], null,
                                    false, 0);
                        }



                    }
                }
            } else {

                // Without a popup the plain bar is drawn with the same anchors as the rotating one
                // above, but without the shake angle or label.
                if((currentTask != null) && (currentTask.getCurrentTaskState() != 3)){

                    if(previousState == 13){
                        GraphicsUtil.paintProgressBar(g, getCustomerX() + (getWidth() >> 1),
                                getCustomerY() + collisionY - (bg.getHeight() >> 1) + getCounter(),
                                paint, getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg, false, 0);
                    } else if(getOccupyCottage().getCottageID() == 5){

                        if (Util.equalsIgnoreCase(Resources.getResDirectory(),"lres")) {
                            GraphicsUtil.paintProgressBar(g,
                                    getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                    getOccupyCottage().getProgressBarY() - (bg.getHeight() >> 1)  + getCounter()
                                    , paint,
                                    getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg,
                                    true, 320);
                        } else { // small resolution
                            GraphicsUtil.paintProgressBar(g,
                                    getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                    getOccupyCottage().getProgressBarY() - (bg.getHeight()) + getCounter(),
                                    paint ,
                                    getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg,
                                    true, 320);
                        }

                    }else if(getOccupyCottage().getCottageID() == 4){
                        GraphicsUtil.paintProgressBar(g,
                                getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                getOccupyCottage().getProgressBarY() - (bg.getHeight()) + getCounter(), paint ,
                                getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg,
                                true, 360);

                    } else if(ResortTycoonCanvas.getRestaurantID() == 3){
                        GraphicsUtil.paintProgressBar(g,
                                getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 2),
                                getOccupyCottage().getProgressBarY() - (bg.getHeight()- (Constants.POP_UP_PADDING << 2)) + getCounter(),
                                paint,
                                getRemainingPatienceTime(),getPatienceTime(), iconImag, color, bg
                                , false, 0);
                    }
                    else {
                        GraphicsUtil.paintProgressBar(g, getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                getOccupyCottage().getProgressBarY() - (bg.getHeight()) + getCounter(),
                                paint,
                                getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg, false,0);
                    }
                }
            }
        }

    }


    /**
     * Couch guests centre the bar point on the frame minus half the ORDER_ICON_2 width; room
     * guests use the cottage's progress-bar point.
     */
    public int getWatingProgressbarX() {
        if (previousState == 13) {
            return getCustomerX() + (getWidth() >> 1) - (Constants.ORDER_ICON_2.getWidth() >> 1);
        } else {
            return getOccupyCottage().getProgressBarX();
        }
    }

    /**
     * For room guests the point sits one and a half ORDER_ICON_2 heights above the cottage's
     * progress-bar Y.
     */
    public int getWatingProgressbarY() {
        if (previousState == 13) {
            return getCustomerY() + collisionY - Constants.ORDER_ICON_2.getHeight();
        } else {
            return getOccupyCottage().getProgressBarY() - Constants.ORDER_ICON_2.getHeight() - (Constants.ORDER_ICON_2.getHeight() >> 1);
        }
    }

    private void setVipTagXY(Canvas g, Paint paint) {
        Constants.HUD_NUMBER_FONT.setColor(18);
        // The tag is placed left of the guest by two PADDING plus the width of "Vip", and above
        // the head by two PADDING plus the frame and font heights.
        int x = getCustomerX()
                - ((Constants.PADDING << 1) + Constants.HUD_NUMBER_FONT
                .getStringWidth("Vip"));
        int y = getCustomerY()
                - ((Constants.PADDING << 1)
                + getHeight() + Constants.HUD_NUMBER_FONT
                .getFontHeight());

        ResortTycoonEngine.getInstance().paintVipTag(g, paint, x, y);
    } 
	
	@Override
	public void update() {

		// The superclass update runs first, so its changes are in place before this state logic
		// runs.
		super.update();
		
		// If the partner has signalled leaving and this guest is idle in 2, 6 or 13 with no task,
		// it is pushed into checkout state 10; the check on previousState keeps it from
		// re-entering.
		if ((currentState == 2 || currentState == 6 || currentState == 13)
				&& previousState != 10 && currentState != 10
				&& currentTask == null && isPairedCustomerLeaved) {
			setCurrentState(10);
		}
		
		switch( currentState ){
			case 0:{
				// Once the reception counter is taken and the day timer is complete, a lobby guest
				// gives up: it is registered with CustomerGenerateion, removed from the lobby and
				// sent to state 10 together with its partner.
				if (HotelReception.getInstance().isCounterOccupy() && Hud.getInstance().isTimeComplete()) {
					remainingPatienceTime = patienceTime;
					totalSatisfactionTime = patienceTime;
					totalpatienceTime = patienceTime;
					CustomerGenerateion.getInstance().addCustomer(this);
					ResortTycoonEngine.lobby.removeCustoemrFromLobby(this);
					Customer pairedCustomer = getMyGroupCustomer();
					if(pairedCustomer != null && pairedCustomer.getCurrentState() != 10){
						pairedCustomer.setCurrentState(10);
					}
					setCurrentState(10);
				} else if ( !walkLine.isOver() ) {
					updateWalk();
				} else if (walkPathVect.isEmpty()) {
					isPathOver = true;
				} else {
					getNextNodeONPath(false);
				}
			}
			break;
			
			case 1:{
				// Reaching lift node 9 or 10 while a floor change is pending parks the guest in
				// state 4, with the walking state stored for reachedTodestion to resume.
				if( useLift 
						&& ( currentNode == graph.getNodeWithID(9) ||  
								currentNode == graph.getNodeWithID(10) ) 
					){
					setPreviousState(getCurrentState());
					setCurrentState(4);
				}
				
				if ( !walkLine.isOver() ) {
					updateWalk();
				} else {
					// Arriving at the end of the path takes the reception counter and starts the
					// wait in state 2; tutorial help 9 fires once if it is the current help index.
					if (walkPathVect.isEmpty()) {
						HotelReception.getInstance().setCounterOccupy(true);
						setCurrentState( 2 );
						if(TutorialHelp.getHELP_INDEX() == 9 && ResortTycoonEngine.getEngineState() == 0 && 
								!TutorialHelp.isHelpShown(9)){
							TutorialHelp.setIsHelpShown(9);												
							ResortTycoonEngine.setEngineState(5);
							ResortTycoonCanvas.setHelpText(0, 0, 9);
						}
					}else{
						getNextNodeONPath(true);
					}
				}
			}
			break;			
			
			case 2:{
				
				// The bar keeps bobbing in state 2 even when patience is not counting.
				updateCounter();			
				
				// Patience counts only while a cottage is free and the engine is in state 0, and
				// only after the 200-tick grace.
				if ( CottageManager.getInstance().getAvalibleCottageCount() > 0 ){ 
					if( ResortTycoonEngine.getEngineState() == 0 ){
						if( safeTimeWaitingCounter < safeTimeForWaiting ){
							safeTimeWaitingCounter++;
						}else{
							// Past the halfway mark the counter gains three per tick instead of
							// one. With patienceTime 400, the first 200 ticks reach 202, then 66
							// more reach 400, so the guest gives up after about 267 ticks rather
							// than 400.
							if( remainingPatienceTime < patienceTime ){
								remainingPatienceTime++;
								//rejection frenzy logic
								if( remainingPatienceTime >= (patienceTime >> 1) ){									
									remainingPatienceTime++;
									if( remainingPatienceTime >= (patienceTime>>2) )
										remainingPatienceTime++;
								}
								
								// Idle ticks only count while no forced help is shown. On day 1 of
								// restaurant 0, once the pointer was released, the threshold drops
								// from 200 to 5. On days up to 2 reaching it asks for forced help,
								// with the last flag true only on day 1 of restaurant 0 in engine
								// state 0.
								if(HotelIntroductionMenu.getInstance().isForceHelp() == false){
								idleStatusCounter++;
								if(ResortTycoonCanvas.getRestaurantID() == 0 && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 1 
										&& ResortTycoonEngine.getInstance().isIsHandlePOinterRelease() == true){
									idleStatusMaxTime = 5;
								}
								if(idleStatusCounter  >= idleStatusMaxTime && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() <= 2) {
									idleStatusCounter = 0;
									if(ResortTycoonEngine.getEngineState() == 0 && ResortTycoonCanvas.getRestaurantID() == 0 
											&& ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 1){
										ResortTycoonEngine.getInstance().setForceHelp(currentState, currentTask, this, true);
									}else{
										ResortTycoonEngine.getInstance().setForceHelp(currentState, currentTask, this, false);
									}
								}
								
								}
														
								
							}else{								
								// Patience ran out at the counter; removeTask, with no task, frees
								// the counter and sends the waiting guests out.
								removeTask();								
							}
							
						}				
					}
					
				}else{
					// With no free cottage and the reception reporting rooms full, every non-VIP
					// guest in the lobby leaves. A non-VIP guest at the counter leaves with its
					// partner and frees the counter, while a VIP guest stays and gets the key bar
					// for when a cottage opens.
					if(HotelReception.getInstance().isRoomFull()){
						// rooms are full: every non-VIP customer in the lobby leaves
						for (int i = 0; i < ResortTycoonEngine.lobby.getCustomerInLobbyVect().size(); i++) {
							Customer customer = (Customer) ResortTycoonEngine.lobby.getCustomerInLobbyVect().elementAt(i);
								
							if(customer.isVIPCustomer() == false){
								customer.setCurrentState(10);
							}
						}
						
						if(isVIPCustomer == false ){
							Customer pairedCustomer = getMyGroupCustomer();
							if(pairedCustomer != null){
								if(pairedCustomer.getCurrentState() != 10){
									pairedCustomer.setCurrentState(10);
								}
							}
							setCurrentState(10);
							HotelReception.getInstance().setCounterOccupy(false);
							HotelReception.getInstance().removeCustomer();	
						}else{
							if(isShowKey == false && charactorType == 0){
								showKey();
							}
						}						
					}
				}				
			}
			break;
					
			case 5:{
				if ( !walkLine.isOver() ) {
					updateWalk();
				} else {
					if (walkPathVect.isEmpty()) {
						
						// The cottage is locked and its door closed when a single guest arrives,
						// or when the second member of a pair arrives, so a pair's door stays open
						// until both are in.
						if(  occupyCottage != null && getpairdOrSingle() == 1 
								&& charactorType == 1 ){
							occupyCottage.setLocked(true);
							occupyCottage.setisDoorOpen(false);
						} else if(  occupyCottage != null 
								&& getpairdOrSingle() == 0 ){
							occupyCottage.setLocked(true);
							occupyCottage.setisDoorOpen(false);
						}
						
						setCurrentState( 6 );	
						
					}else{
						
						if( useLift 
								&& ( currentNode == graph.getNodeWithID(9) ||  
										currentNode == graph.getNodeWithID(10) ) 
							){
							setPreviousState(getCurrentState());
							setCurrentState(4);
						}						
						// When the lift branch switched to state 4, the next node is not taken
						// here; reachedTodestion continues the path after the lift.
						if( currentState != 4 )
							getNextNodeONPath(true);
					}
				}
			}
			break;
			
			
			/** Customer staying in the cottage */
			case 6:{
				
				// A departing type-0 guest keeps the popup for 15 ticks (half the timer), then
				// leaves the cottage a task of type 8 with the same values as
				// generateRoomCleaningTask, and hides the popup.
				if( isShowMessage() && ResortTycoonEngine.getEngineState() == 0 
						&& charactorType == 0 && isLeavingRoom()==true){
					
					if(messageDisplayCounter < messageDisplayTimer >> 1)
						messageDisplayCounter++;
					else {
						
						if (isLeavingRoom() && getOccupyCottage() != null) {
							getOccupyCottage()
									.setTask(
											new Task(TaskGeneration.getTaskID(),
													8,
													200,
													240,
													getOccupyCottage().getCottageID(), 0, null, true));
						}
						
						setShowMessage(false);
						messageDisplayCounter = 0;
					} 
					
				}else if (!isLeavingRoom()) {
					// For a guest staying on, the popup is hidden after 15 ticks of engine state
					// 0.
					if (isShowMessage() && charactorType == 0 && ResortTycoonEngine.getEngineState() == 0) {
						if (messageDisplayCounter < messageDisplayTimer >> 1)
							messageDisplayCounter++;
						else {
							setShowMessage(false);
							messageDisplayCounter = 0;
						}
					}
					
					/** tasks are only given while the cottage has no task, no message is shown and the engine is plain or in tutorial */
					if( !( occupyCottage != null && occupyCottage.getTask() != null
							|| isShowMessage() || ( ResortTycoonEngine.getEngineState() != 0 || ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() != 1 
							|| ResortTycoonCanvas.getRestaurantID() != 0 ) && ResortTycoonEngine.getEngineState() != 0 && ResortTycoonEngine.getEngineState() != 5 ) )
					{
						// Both idle counters advance only while no cottage task or popup is
						// pending and the engine allows it.
						idleTimeCounter++;
						idleCounterInroom++;
						if( idleTimeCounter <= getIdleTime() ){
							
							/**Give the stock reload task once the customer has idled a little */
							if ( idleTimeCounter == 4) {
								// Each scripted task at idle tick 4 fires at most once because it
								// depends on a tutorial flag or on the task history: the sandwich
								// task on day two, the cold drink on day 4, and task 6 for guest 1
								// on day one of restaurant 0 after the luggage task. The stock
								// count is set before each task is added.
								if (currentTask == null
										&& Kitchen.getInstance()
												.getSandwichStand().isUnlocked() && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_TWO && !TutorialHelp.isHelpShown(27)) {	
									HotelMath.getInstance().setStockCount(0, false);
									TaskGeneration.getInstance().addTask(0,this );			
								}else if (currentTask == null
										&& ColdDrinkORSoftieStand.getInstance().isUnlocked() && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 4 && !TutorialHelp.isHelpShown(44)) {	
									HotelMath.getInstance().setStockCount(2, false);
									TaskGeneration.getInstance().addTask(2,this );			
								}else if ( ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE 
										&& ResortTycoonCanvas.getRestaurantID() == 0 && currentTask == null && 
										getCustomerID() == 1 && TaskGeneration.getInstance().isTaskAlreadyPerformed(this, 6) == false && 
										TaskGeneration.getInstance().isTaskAlreadyPerformed(this, 7)) {
									HotelMath.getInstance().setXPStockCount(6, false);
									TaskGeneration.getInstance().addTask(6,this  );
								}
							}
							
							// On idle tick 5 a type-0 guest with no tasks yet and no current task
							// is given luggage.
							if ((idleTimeCounter == 5)
									&& (getCharactorType() == 0)
									&& performedTasks.isEmpty() && currentTask == null) {
								
								TaskGeneration.getInstance().GiveLuggageToCustomer(this);
							}
							
							/** task only generated for the 2nd resort */
							if(idleTimeCounter > 6 && getCharactorType() == 0 && ResortTycoonCanvas.getRestaurantID() == 1 && currentTask == null
									&& TaskGeneration.getInstance().isTaskAlreadyPerformed(this, 7) && !TutorialHelp.isHelpShown(59)){
								HotelMath.getInstance().setXPStockCount(6, false);
								TaskGeneration.getInstance().addTask(6,this  );
							}
							
							if( charactorType ==  0 && currentTask == null ){
								// The sleeping effect starts every tenth idle tick if it is off
								// and is stopped when the counter reaches the idle limit.
								if ( (idleTimeCounter % 10) == 0)   {									
									if(occupyCottage.isSleepingEffectPlay() == false){
										occupyCottage.setSleepingEffectPlay(true);									
									}
								}
								if(idleTimeCounter == getIdleTime()){
									occupyCottage.setSleepingEffectPlay(false);									
								}
									
							}
						}
						
						/** luggage task once the power up is collected */
						if (idleTimeCounter <= 5	&& currentTask == null
								&& (getCharactorType() == 0) &&
								PowerUpsManager.getPower() != null && PowerUpsManager.getPower().getId() == 0
								&& PowerUpsManager.getPower().isCollected() && performedTasks.isEmpty()
							    && getCusotmerAnimGGID() != 11 ) {							
							
							TaskGeneration.getInstance().GiveLuggageToCustomer(this);
						}
						
						// From day four on, a guest idle for 10 ticks with no task on screen is
						// offered for a new task.
						if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()
										>= ResortTycoonCanvas.DAY_FOUR
								&& TaskGeneration.getInstance()
										.getTotalTasksOnScreen() == 0
								&& idleTimeCounter >= 10) {
							// no tasks on screen and this customer is idle
							setCustomerReadyForNewTask(true);
						}
						

						if ((charactorType == 0)&& currentTask == null) {

							// An anim-11 guest idle for more than 15 ticks walks to the first free
							// queued lobby node. It claims that node and the shared flag so that
							// no other guest goes at the same time, and removes the node from its
							// queue.
							if (!lobbyAlreadyOccupy	&& idleCounterInroom > 15 && currentTask == null
									&& cusotmerAnimGGID == 11
									&& movingNode.size() != 0) {
								
								// walk to the first free node of the lobby
								for (int i = 0; i < movingNode.size(); i++) {
									Node tempNode =  HotelGraph.getPrimaryPath().getNodeWithID((Integer)movingNode.elementAt(i));
									if(tempNode.isOccupy() == false){
										lobbyAlreadyOccupy = true;
										getShortesetPath(tempNode);
										tempNode.setOccupy(true);
										setCurrentState(11);
										movingNode.removeElementAt(i);
										idleTimeCountForStayAtOneNode = 0;
										break;
									}
								}
								
							}

							// Anim-11 guests become ready after half their idle time, other type-0
							// guests after a quarter (idle 80 gives 40 and 20); type-1 guests wait
							// the full idle time.
							if (cusotmerAnimGGID == 11) {
								if (idleTimeCounter > (getIdleTime() >> 1)) {
									setCustomerReadyForNewTask(true);
								}
							} else {
								if (idleTimeCounter > (getIdleTime() >> 2)) {
									setCustomerReadyForNewTask(true);
								}
							}

						}else if(idleTimeCounter > getIdleTime() ){						
							setCustomerReadyForNewTask(true);						
						}
						
						
						// A luggage task not yet in task state 2 or 3 turns into a visible request
						// (state 9) after 5 idle ticks, or at once with power-up 0 collected.
						if ( currentTask != null && (idleTimeCounter >= 5 || ( PowerUpsManager.getPower() != null && PowerUpsManager.getPower().getId() == 0 						
							&& PowerUpsManager.getPower().isCollected() )) && currentTask.getTaskType() == 7 && currentTask.getCurrentTaskState() != 3 && currentTask.getCurrentTaskState() != 2 ) {
							setCurrentState(9);
							idleTimeCounter = 0;
						}			
						
					}
				}
				
			}
			break;	
						
			
			case 7:{
				updateCounter();
				
				
				if( isShowMessage() && ResortTycoonEngine.getEngineState() == 0 ){
									
					// The popup in state 7 stays for the full 30-tick timer. In restaurant 1
					// tutorial help 59 fires once for task 6, pointing at the cottage arrow.
					if(++messageDisplayCounter >= messageDisplayTimer){						
						
						setShowMessage(false);
						messageDisplayCounter = 0;
					}
					
					if(messageDisplayCounter > 1 && ResortTycoonCanvas.getRestaurantID() == 1) {
						if(currentTask != null && currentTask.getTaskType() == 6 && 
								ResortTycoonEngine.getEngineState() == 0 && !TutorialHelp.isHelpShown(59)) {
							TutorialHelp.setIsHelpShown(59);
							ResortTycoonCanvas.setHelpText(occupyCottage.getArrowX(), occupyCottage.getArrowY(), 59);
							ResortTycoonEngine.setEngineState(5);
						}
					}
				}else {
					if( ResortTycoonEngine.getEngineState() == 0 ){
						
						if( safeTimeWaitingCounter < safeTimeForWaiting ){
							safeTimeWaitingCounter++;
						}else{
							
							// The timed wait in state 7 uses the same accelerating patience as
							// state 2 and only when a task is pending; reaching patienceTime fails
							// the task.
							if( currentTask != null ){
								
								if( remainingPatienceTime < patienceTime ){
									remainingPatienceTime++;
									//rejection frenzy logic
									if( remainingPatienceTime >= (patienceTime >> 1) ){									
										remainingPatienceTime++;
										if( remainingPatienceTime >= (patienceTime>>2) )
											remainingPatienceTime++;
									}
									
								}else{
									removeTask();
								}
								
							}
						}
					}

				}
				
			}
			break;	
			
			case 8:{
				// The delay in state 8 counts only in engine state 0, then hands over to the
				// visible wait in state 9.
				if( ResortTycoonEngine.getEngineState() == 0 && ++watingTimeCounter >= waitingTime ){
					watingTimeCounter = 0;
					setCurrentState(9);
				}
			}
			break;
			
			case 9:{
				updateCounter();
				
				if( isShowMessage() && ResortTycoonEngine.getEngineState() == 0 ){
					
					++messageDisplayCounter;		
					
					// Tutorial help 11 appears on the third popup tick of task 6 in restaurant 0;
					// in restaurant 1 help 61 points at the washing machine.
					if(ResortTycoonCanvas.getRestaurantID() == 0 && messageDisplayCounter == 3
							&& getTask().getTaskType() == 6 && !TutorialHelp.isHelpShown(11)){
						TutorialHelp.setIsHelpShown(11);
						ResortTycoonCanvas.setHelpText(0, 0, 11);
						ResortTycoonEngine.setEngineState(5);
					}
					
					if(messageDisplayCounter > 1 && ResortTycoonCanvas.getRestaurantID() == 1) {
						if(currentTask != null && currentTask.getTaskType() == 6 &&
								ResortTycoonEngine.getEngineState() == 0 && !TutorialHelp.isHelpShown(61)) {
							TutorialHelp.setIsHelpShown(61);
							ResortTycoonCanvas.setHelpText(WashingMachine.getInstance().getX() + (WashingMachine.getInstance().getWidth() >> 1), WashingMachine.getInstance().getY(), 61);
							ResortTycoonEngine.setEngineState(5);
						}
					}
					
					if( messageDisplayCounter >= messageDisplayTimer ){
						
						setShowMessage(false);
						messageDisplayCounter = 0;
					}else if(messageDisplayCounter > 2 && !TutorialHelp.isHelpShown(62) && ResortTycoonCanvas.getRestaurantID() == 1) {
						if(!TutorialHelp.isHelpShown(61)) {
							TutorialHelp.setIsHelpShown(61);
						}
						for (int j = 0; j < Trolley.getInstance().getTrollyObject().size(); j++) {
							TrollyItems item = (TrollyItems)Trolley.getInstance().getTrollyObject().elementAt(j);
							if(item.getItemType() == 2 && item.getAddittionalInfo() == occupyCottage.getCottageID()) {
								TutorialHelp.setIsHelpShown(62);
								if(occupyCottage.getMyClick().size() == 0)
								{
									ResortTycoonCanvas.setHelpText(occupyCottage.getCenterX(), occupyCottage.getCenterY(), 62);
									ResortTycoonEngine.setEngineState(5);
								}
							}
						}
						// This break leaves the whole state-9 case for this tick, so patience,
						// force-help and help 28 are skipped while this tutorial check runs.
						break;
					}
				}else {
					Task tempTask = getTask();
					// The first checkout task shows tutorial help 15 once.
					if(tempTask != null && tempTask.getTaskType() == 9 && !TutorialHelp.isHelpShown(15)
							&& ResortTycoonEngine.getEngineState() == 0){
						TutorialHelp.setIsHelpShown(15);												
						ResortTycoonCanvas.setHelpText(0, 0, 15);
						ResortTycoonEngine.setEngineState(5);
					}
					
					// The 200 grace ticks count only in engine state 0; afterwards patience grows
					// as in state 2, and a full counter fails the task through removeTask.
					if( safeTimeWaitingCounter < safeTimeForWaiting && ResortTycoonEngine.getEngineState() == 0){
						safeTimeWaitingCounter++;
					}else{
						if( currentTask != null ){						
							//handle rejection frenzy
							if( remainingPatienceTime < patienceTime ){
								if( ResortTycoonEngine.getEngineState() == 0 ){
									remainingPatienceTime++;
									if( remainingPatienceTime >= (patienceTime >> 1) ){									
										remainingPatienceTime++;
										if( remainingPatienceTime >= (patienceTime>>2) )
											remainingPatienceTime++;
									}
								}
							
							}else{
								removeTask();						
							}
						}
					}
					
					if(HotelIntroductionMenu.getInstance().isForceHelp() == false){
					idleStatusCounter++;
					if(ResortTycoonCanvas.getRestaurantID() == 0 && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 1 && ResortTycoonEngine.getInstance().isIsHandlePOinterRelease() == true){
						idleStatusMaxTime = 5;
					}
					
					if(idleStatusCounter  >= idleStatusMaxTime && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() <= 2) {
						idleStatusCounter = 0;
						if(ResortTycoonEngine.getEngineState() == 0 && ResortTycoonCanvas.getRestaurantID() == 0 
								&& ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 1){
							ResortTycoonEngine.getInstance().setForceHelp(currentState, currentTask, this, true);
						}else{
							ResortTycoonEngine.getInstance().setForceHelp(currentState, currentTask, this, false);
						}
					}
					
					}

				}
				
				// Help 28 fires once while the sandwich stand has stock and no pending clicks for
				// a sandwich request.
				Task tempTask = currentTask;
							
				if(tempTask != null && tempTask.getTaskType() == 0 && Kitchen.getInstance().getSandwichStand().getCurrentStockCount() > 0 
						&& Kitchen.getInstance().getSandwichStand().getMyClick().size() == 0 && ResortTycoonEngine.getEngineState() == 0 && !TutorialHelp.isHelpShown(28)){
					TutorialHelp.setIsHelpShown(28);												
					ResortTycoonCanvas.setHelpText(0, 0, 28);
					ResortTycoonEngine.setEngineState(5);
				}
			}
			break;
			
			//checkout: both customers of a pair leave together
			case 10:{
				
				// At node 28 or 14 on the way out, a partner idle in the room or on a couch with
				// no task is pulled out too.
				if( currentNode.getNodeId() == 28 || currentNode.getNodeId() == 14){
					Customer pairedCustomer = getMyGroupCustomer();
					if(pairedCustomer != null) {
						if((pairedCustomer.getCurrentState() == 6 || pairedCustomer.getCurrentState() == 13)
							&& pairedCustomer.getTask() == null) {
							pairedCustomer.setCurrentState(10);							
						}
					}
				}
				
				if( useLift 
						&& ( currentNode == graph.getNodeWithID(9) 
								|| 
								currentNode == graph.getNodeWithID(10) 
							) 
					){
					setPreviousState(getCurrentState());
					setCurrentState(4);
				}
				// Walking only happens once entering state 10 has finished and set isCheckOut.
				if(isCheckOut) {
					if ( !walkLine.isOver() ) {
					updateWalk();
					
					if(isShowMessage()) {
						// The counter is increased here and again below, so it grows by two per
						// tick; from 0 the popup lasts 8 ticks before passing 15 and hiding.
						if(messageDisplayCounter++ > messageDisplayTimer >> 1) {
							// hide the message until the next show message
							showMessage = false;
							messageDisplayCounter = 0;
						} else {
							setColiisionDimention();							
							message.setX(getCustomerX());
							message.setY(getCustomerY() + collisionY);
							messageDisplayCounter ++;					
						}
						
					} else if(!isMessageShown) {
						if(tempNode != null) {
							if(tempNode.getNodeId() == currentNode.getNodeId()) {
								isMessageShown = true;
								messageDisplayCounter = 0;
								showMessage = true;
							}
						}
						
						
					}
					
				} else {
						// At the end of the exit path the guest hands itself to
						// CustomerGenerateion.removeCustomer.
						if(walkPathVect.isEmpty()) {							
							setShowMessage(false);
							tempNode = null;
							messageDisplayCounter = 0;
							CustomerGenerateion.getInstance().removeCustomer(this);
						}else{
							getNextNodeONPath(true);
						}
					}
				}
			}
			break;
			
			case 11:{
				if (ResortTycoonCanvas.getRestaurantID() == 2) {
					if (!walkLine.isOver()) {
						updateWalk();
					} else {
						if (walkPathVect.isEmpty()) {
							
							// In restaurant 2 the guest dwells at each wander node; with an empty
							// queue it frees the node, heads back to its cottage in state 15 and
							// releases the shared lobby flag.
							if(idleTimeCountForStayAtOneNode < idleTimeForStayAtOneNode){
								idleTimeCountForStayAtOneNode++;
							}else{
								if( movingNode.size() == 0 ){
									currentNode.setOccupy(false);									
									getShortesetPath(graph.getNodeWithID(occupyCottage.getRoomPosNode()));
									lobbyAlreadyOccupy = false;
									setCurrentState(15);
								}else{
									
									// In the long walk the guest bounces between nodes 36 and 39.
									// After more legs than totalWalkPathCount, e.g. three legs
									// when the count is 2, it switches to the queued nodes.
									if(isWalkLong){
										currentNode.setOccupy(false);
										Node tempNode = null;
										if(currentNode.getNodeId() == 36) {
											tempNode = graph.getNodeWithID(39);
										} else {
											tempNode = graph.getNodeWithID(36);
										}
										tempNode.setOccupy(true);
										getShortesetPath(tempNode);
										currentwalkPathCount++;
										if(totalWalkPathCount<currentwalkPathCount){
											isWalkLong = false;
											idleTimeCountForStayAtOneNode = 0;
										}										
									}else{
										// The first free queued node is claimed and removed. If
										// the first occupied one is the node the guest already
										// stands on, it is dropped without moving.
										for (int i = 0; i < movingNode.size(); i++) {
											Node tempNode =  HotelGraph.getPrimaryPath().getNodeWithID((Integer)movingNode.elementAt(i));
											if(tempNode.isOccupy() == false){
												currentNode.setOccupy(false);																						
												tempNode.setOccupy(true);
												getShortesetPath(tempNode);
												movingNode.removeElementAt(i);
												idleTimeCountForStayAtOneNode = 0;
												break;
											}else if(tempNode.isOccupy()&& tempNode.getNodeId() == currentNode.getNodeId())
											{
												movingNode.removeElementAt(i);	
												break;
											}
										}
									}
								}
							}
						}else{
							getNextNodeONPath(true);
						}
					}
				} else {
					if( useLift 
							&& ( currentNode == graph.getNodeWithID(9) ||  
									currentNode == graph.getNodeWithID(10) ) 
						){
						setPreviousState(getCurrentState());
						setCurrentState(4);
					}
					
					
					if(!walkLine.isOver()){
						updateWalk();
					}else{
						if( walkPathVect.isEmpty() ){		
							
							// At the lobby waiting node the guest waits 31 ticks in engine state
							// 0, then gets a path to the cottage while staying in state 11;
							// arriving anywhere other than the waiting node sets state 6.
							if(getCurrentNode().getNodeId() == WaitingNodeID && ResortTycoonEngine.getEngineState() == 0){
								
								if(watingTimeInLobbyCounter > watingTimeInLobby){
									getShortesetPath(graph.getNodeWithID(occupyCottage.getRoomPosNode()));
								}else{
									watingTimeInLobbyCounter++;
								}
							}else{
								setCurrentState(6);
							}							
						}else{
							getNextNodeONPath(true);
						}
					}
				}	
			}
			break;
			
			case 12:{
				if( useLift 
						&& ( currentNode == graph.getNodeWithID(9) ||  
								currentNode == graph.getNodeWithID(10) ) 
					){
					setPreviousState(getCurrentState());
					setCurrentState(4);
				}
				
				if ( !walkLine.isOver() ) {
					updateWalk();
				} else {
					// After reaching the couch node the guest sits in state 13.
					if (walkPathVect.isEmpty()) {
						setCurrentState( 13 );				
					}else{
						getNextNodeONPath(true);
					}
				}
			}
			break;
			
			case 13:{
				if( isShowMessage() && ResortTycoonEngine.getEngineState() == 0 ){
					// The couch popup shows for 15 ticks in engine state 0.
					if(messageDisplayCounter < messageDisplayTimer >> 1)
						messageDisplayCounter++;
					else {
						setShowMessage(false);
						messageDisplayCounter = 0;
					}
				}
				
				// After at least one couch task, with no task pending, the guest returns to the
				// cottage unless the primary guest is checking out.
				if( totalTaskGeneratedInLobby >= 1 && !isShowMessage() && ResortTycoonEngine.getEngineState() == 0 ){
					Customer primaryCustomer = getMyGroupPrimaryCustomer();
					if(primaryCustomer != null && currentTask == null && totalTaskGeneratedInLobby >= 1
							&& !primaryCustomer.isCheckoutRoom()){
						getShortesetPath(graph.getNodeWithID(occupyCottage.getRoomPosNode()));
						setCurrentState(15);
					}
				}
				
				if ( !walkLine.isOver() ) {
					updateWalk();
				} else {
					// A guest seated with a task moves to the visible wait in state 9; an idle one
					// is offered for a new task after a quarter of its idle time.
					if (walkPathVect.isEmpty() && ResortTycoonEngine.getEngineState() == 0) {
						idleTimeCounter++;
						if( currentTask != null ){
							setCurrentState(9);
							idleTimeCounter = 0;
						}
						if( idleTimeCounter > (getIdleTime() >> 2) ){
							setCustomerReadyForNewTask(true);
						}
					}else{
						getNextNodeONPath(true);
					}
				}
			}
			break;
			
			/**State used for delay of the task */
			case 14:
				
				if( ResortTycoonEngine.getEngineState() == 0 ){
					// The thank-you popup stays for 15 ticks before the use delay starts counting.
					if( isShowMessage() ){
						++messageDisplayCounter;
						
						if(messageDisplayCounter >= (messageDisplayTimer >> 1)){
													
							setShowMessage(false);
							messageDisplayCounter = 0;
						}
					}else{
						// A couch guest finishes after the task's use time and returns to the
						// couch (state 13) with no task.
						if( getPreviousState() == 13 ){
							if( taskExecutedCounter < getTaskExecutedTime() ){
								taskExecutedCounter++;							
							}else{
								taskExecutedCounter = 0;
								currentTask.setCurrentTaskState(2);
								if(getPreviousState() == 6) {
									setCurrentState(6);
									setTask(null);
								} else if(getPreviousState() == 13) {
									setCurrentState(13);
									setTask(null);
								}
								
							}
						}else{
							//task completed
							if( taskExecutedCounter < getTaskExecutedTime() ){
								taskExecutedCounter++;							
							}else{
								taskExecutedCounter = 0;
								currentTask.setCurrentTaskState(2);
								// A finished costume task locks the pool and sends the guest there
								// in costume (state 16). Other tasks return the guest to the room
								// or the couch, following previousState.
								if( (currentTask.getTaskType() == 4) ){
									SwimmingPool.getInstance().setLocked(true);
									
									getShortesetPath(graph.getNodeWithID(GameConstantPosition.POOL_NODE[ResortTycoonCanvas
									                    .getRestaurantID()]));
									setCurrentState( 16 );
									inCostume = true;
								} else if(getPreviousState() == 6) {
									setCurrentState(6);
									setTask(null);
								} else if(getPreviousState() == 13) {
									setCurrentState(13);
									setTask(null);
								}
								
							}
						}
						
				}
				
			}
			break;
	
			case 15: {
				if( useLift 
						&& ( currentNode == graph.getNodeWithID(9) ||  
								currentNode == graph.getNodeWithID(10) ) 
					){
					setPreviousState(getCurrentState());
					setCurrentState(4);
				}
				if (!walkLine.isOver()) {
					updateWalk();
				} else {
					if (walkPathVect.isEmpty()) {
						// A dance that ended in state 19 is finished here: the task is marked done
						// and the guest resumes from previousState before the room state is set.
						if(returnToRoom) {
							currentTask.setCurrentTaskState(2);
							if(getPreviousState() == 6) {
								setCurrentState(6);
								setTask(null);
							} else if(getPreviousState() == 13) {
								setCurrentState(13);
								setTask(null);
							}
							returnToRoom = false;
						}
						// A returning type-1 guest locks the cottage behind it; a guest in costume
						// changes back and drops the costume task.
						if(occupyCottage != null && charactorType == 1) {
							occupyCottage.setLocked(true);
						}
						if(inCostume) {
							inCostume = false;
							setTask(null);
						}
						setCurrentState(6);
					}else{
						getNextNodeONPath(true);
					}
				}
			}
			break;
			
			case 16: {

				if (!walkLine.isOver()) {
					updateWalk();
				} else {
					if (walkPathVect.isEmpty()) {

						// On arrival at the pool the use counter restarts and the pool is marked
						// occupied.
						taskExecutedCounter = 0;
						SwimmingPool.getInstance().setOccupy(true);
						setCurrentState(17);
					}else{
						if( useLift 
								&& ( currentNode == graph.getNodeWithID(9) ||  
										currentNode == graph.getNodeWithID(10) ) 
							){
							setPreviousState(getCurrentState());
							setCurrentState(4);
						}
						if (currentState != 4) {
							getNextNodeONPath(true);
						}
					}
				}
			}
			break;
			
			//inside the pool
			case 17: {

				if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
					// In restaurants 0 and 1 the guest swims while more than one guest is in the
					// hotel and the engine is in state 0, up to nine times USING_ORDER_TIME_LONG
					// (20 gives 180 ticks), then frees the pool and returns.
					if (CustomerGenerateion.getInstance().getCurrentCustomerCountInHotel() > 1 
							&&	taskExecutedCounter < (Constants.USING_ORDER_TIME_LONG << 3) + Constants.USING_ORDER_TIME_LONG && ResortTycoonEngine.getEngineState() == 0) {
						taskExecutedCounter++;
					} else {
						SwimmingPool.getInstance().setLocked(false);
						SwimmingPool.getInstance().setOccupy(false);
						getShortesetPath(graph.getNodeWithID(occupyCottage.getRoomPosNode()));
						setCurrentState(15);
					}
				} else {
					// Elsewhere the guest stays until the pool is no longer marked occupied, then
					// unlocks it and returns.
					if (!SwimmingPool.getInstance().isOccupy()) {
						SwimmingPool.getInstance().setLocked(false);
						getShortesetPath(graph.getNodeWithID(occupyCottage.getRoomPosNode()));
						setCurrentState(15);
					}
					
				}

			}
			break;
			
			case 18:{
				// An outing guest whose route is over is removed and frees its node.
				if(isPathOver){
					CustomerGenerateion.getInstance().removeCustomer(this);
					currentNode.setOccupy(false);
				}else {
					if (walkLine.isOver()) {
						/**delay so that the customer stays for some time at one node before following the next one*/
						if(idleTimeCountForStayAtOneNode < idleTimeForStayAtOneNode) {
							idleTimeCountForStayAtOneNode++;
						} else {
							isStop = false;
							// With the path used up, node 26 ends the outing. A first failed
							// search (watingCounter 1) goes straight to node 26; otherwise the
							// guest takes the next free outing node, or node 26 if none remain.
							if(walkPathVect.isEmpty()){
								if(currentNode.getNodeId() == 26) {
									isPathOver = true;
								}else {
									if(watingCounter == 1) {
										outingTotalNode.removeAllElements();
										getShortesetPath(graph.getNodeWithID(26));
									} else {
										
										if(outingTotalNode.size() == 0){
											idleTimeCountForStayAtOneNode = 0;
											getShortesetPath(graph.getNodeWithID(26));
										} else if(outingTotalNode.size() != 0 ) {// finding the vacant node through which it can pass
											isGotFreeNode = false;
											// In restaurant 2 guests with animation 10 skip the
											// free-node search and always go to a random optional
											// node.
											if(ResortTycoonCanvas.getRestaurantID() != 2 || cusotmerAnimGGID != 10 )  {
												for (int i = 0; i < outingTotalNode.size(); i++) {
													Node tempNode = graph.getNodeWithID((Integer)outingTotalNode.elementAt(i));
													if(tempNode.isOccupy() == false){
														getShortesetPath(tempNode);
														outingTotalNode.removeElementAt(i);
														isGotFreeNode = true;
														break;
													}
												}						
											}
										}
									
									// With no free outing node, a random optional node is picked.
									// Type-0 guests pick from index 0, others from index 1, so the
									// first entry of the second row is never chosen.
									if(!isGotFreeNode) {
										watingCounter++;
										if(charactorType == 0) {
											int tempRandomNode =  GameConstantPosition.OUTING_NODE_ID_OPTIONAL[ResortTycoonCanvas
													.getRestaurantID()][0][Util
													.getRandomNumber(0,
															GameConstantPosition.OUTING_NODE_ID_OPTIONAL[ResortTycoonCanvas
																	.getRestaurantID()][0].length - 1)];
											
											getShortesetPath(graph.getNodeWithID(tempRandomNode));
										} else {
											int tempRandomNode =  GameConstantPosition.OUTING_NODE_ID_OPTIONAL[ResortTycoonCanvas
														.getRestaurantID()][1][Util
														.getRandomNumber(1,
																GameConstantPosition.OUTING_NODE_ID_OPTIONAL[ResortTycoonCanvas
																		.getRestaurantID()][1].length - 1)];
										
											getShortesetPath(graph.getNodeWithID(tempRandomNode));
										}
										
									} 
									
									// If the new walk is already over, the guest pauses there
									// unless it stands on nodes 1 to 5.
									if(walkLine.isOver()) {
										if(currentNode.getNodeId() != 1 && currentNode.getNodeId() != 5 && currentNode.getNodeId() != 4
												&& currentNode.getNodeId() != 3 && currentNode.getNodeId() != 2  ) {
											isStop = true;
											idleTimeCountForStayAtOneNode = 0;
										}
									}
								}
								}
							}else {
								// While an outing path remains, the lift nodes hand over to state
								// 4; any other node just continues the path.
								if (useLift
										&& (currentNode == graph.getNodeWithID(9) || currentNode == graph.getNodeWithID(10))) {
									setPreviousState(getCurrentState());
									setCurrentState(4);
								}else{
									getNextNodeONPath(true);
								}
							}
						}
					} else {
						updateWalk();
					}
				}
			}
			break;
			
			case 19:{
				if (!walkLine.isOver()) {
					updateWalk();
				} else {
					if (walkPathVect.isEmpty()) {
						isPathOver = true;
						// At the dance spot the guest watches for 101 ticks, then walks home in
						// state 15 with returnToRoom set so that arrival completes the task.
						if(danceShowTime > 100) {
							getShortesetPath(graph.getNodeWithID(occupyCottage.getRoomPosNode()));
							setCurrentState(15);
							returnToRoom = true;
							isPathOver = false;
						} else {
							danceShowTime++;
						}
					} else {
						getNextNodeONPath(false);
					}
				}
			}break;
			
			default:
				break;
		}
		
		// The collision box is refreshed after every state change so that popups use the frame of
		// the new state.
		if( currentState != -1 )
			setColiisionDimention();
		
	}
	
	public int getCustomerX() {
		// On the couch, or just after it in any state but 10 and 15, the seat's position is used;
		// in the pool the pool's floating position is used.
		if (currentState == 13
				|| (previousState == 13
						&& currentState != 10
						&& currentState != 15)) {
			return couchXYPostion.getX();
		} else if (currentState == 17) {
			return SwimmingPool.getInstance().getFloatX();
		}

		return customerX;
	}

	public void setCustomerX(int customerX) {
		this.customerX = customerX;
	}

	public int getCustomerY() {
		if (currentState == 13
				|| (previousState == 13
						&& currentState != 10
						&& currentState != 15)) {
			return couchXYPostion.getY();
		} else if (currentState == 17) {
			return SwimmingPool.getInstance().getFloatY();
		}
		return customerY;
	}

	public void setCustomerY(int customerY) {
		this.customerY = customerY;
	}

	public int getCustomerID() {
		return customerID;
	}

	public void setCustomerID(int customerID) {
		this.customerID = customerID;
	}

	@Override
	public void reachedTodestion() {
		// Called by the walk code on reaching a node: the lift flag is cleared, the next path node
		// becomes current, and if more nodes follow the walking state is restored from
		// previousState before the next leg starts.
		super.useLift = false;
		if (!walkPathVect.isEmpty()) {
			previousNode = currentNode;
			currentNode = (Node) walkPathVect.elementAt(0);
			walkPathVect.removeElementAt(0);
		}
		if (!walkPathVect.isEmpty()) {
			if (ResortTycoonCanvas.getCanvasState() == 9) {
				currentState = 18;
			} else {
				// State 5 is restored by its own check; the chain below covers the other walking
				// states, and a state outside the list keeps its current value.
				if (getPreviousState() == 5) {
					currentState = 5;
				}
				if (getPreviousState() == 15) {
					currentState = 15;
				} else if (getPreviousState() == 10) {
					currentState = 10;
				} else if (getPreviousState() == 11) {
					currentState = 11;
				} else if (getPreviousState() == 12) {
					currentState = 12;
				} else if (getPreviousState() == 16) {
					currentState = 16;
				}
			}

			getNextNodeONPath(false);
		}

	}

	public void getShortesetPath(Node n) {

		// In restaurant 3 the cottage's room node is replaced by its per-cottage guest node,
		// indexed by cottage id minus 1.
		if (occupyCottage != null && n.getNodeId() == occupyCottage.getRoomPosNode()
				&& ResortTycoonCanvas.getRestaurantID() == 3) {
			n = (Node) graph.getNodeWithID(GameConstantPosition.COTTAGE_NODE_IDS_FOR_CUST[occupyCottage.getCottageID() - 1]);
		}

		// The old path is dropped. In canvas state 9 node occupancy moves from the current node to
		// the target so that outing guests avoid each other.
		isPathOver = false;
		walkPathVect.removeAllElements();
		if (ResortTycoonCanvas.getCanvasState() == 9) {
			currentNode.setOccupy(false);
			n.setOccupy(true);
		}

		Path p = graph.getShortestPath(getCurrentNode(), n);
		// A VIP guest at node 25 in state 0 heading to a lobby node or node 6 has the direct edge
		// to that node removed from node 25. This happens after the path is computed, so it
		// affects later searches through the shared graph.
		if (isVIPCustomer && currentState == 0
				&& currentNode.getNodeId() == 25) {

			int len = GameConstantPosition.NODEFOR_CUST_IN_LOBBY.length;
			for (int i = 0; i < len; i++) {
				if (GameConstantPosition.NODEFOR_CUST_IN_LOBBY[i] == n.getNodeId() || n.getNodeId() == 6) {
					Vector e = currentNode.getEdges();
					for (int j = 0; j < e.size(); j++) {
						Edge edge = (Edge) e.elementAt(j);
						if (edge.getNode2().equals(n)) {
							currentNode.getEdges().removeElementAt(j);
							break;
						}
					}
					break;
				}
			}

		}

		// A target on another floor makes the walk stop at the lift nodes, where the states switch
		// to state 4.
		if (getCurrentNode().getFloorID() != n.getFloorID()) {

			getCurrentNode().getFloorID();
			Elevator.getInstance().getElevatorCurrentFloorID();
			useLift = true;

		}
		// A null path leaves walkPathVect empty, so the calling state treats the walk as finished
		// on its next tick.
		if (p != null) {
			walkPathVect = p.getNodes();
			if (!walkPathVect.isEmpty()) {
				getNextNodeONPath(false);

			}
		} else {
			System.out.println("Total Length ::  path is null ");
		}

	}

	public void getNextNodeONPath(boolean isInterupt) {

		if (!walkPathVect.isEmpty()) {

			isPathOver = false;
			Node n = (Node) walkPathVect.elementAt(0);
			// The angle from the current node to the next one picks the facing: up to 90 gives 3,
			// up to 180 gives 2, up to 270 gives 1, else 0; boundary values go to the first band,
			// e.g. 90 gives 3.
			int angle = Util.getAngle(getCurrentNode().getX(), currentNode.getY(), n.getX(), n.getY());

			if (getCurrentNode().getNodeId() != n.getNodeId()) {
				if (angle >= 0 && angle <= 90) {
					setCustomerdirection(3);

				}

				else if (angle >= 90 && angle <= 180) {
					setCustomerdirection(2);

				}

				else if (angle >= 180 && angle <= 270) {
					setCustomerdirection(1);

				}

				else if (angle >= 270 && angle <= 360) {
					setCustomerdirection(0);

				}
			}

			// Heading to a lift node with a floor change pending, the guest walks to a free
			// waiting spot for that floor and marks it taken; with no spot it walks to the node
			// itself.
			if (super.useLift && (n == graph.getNodeWithID(9) || n == graph.getNodeWithID(10))) {
				liftwatingPostion = ElevatorWatingCustomer.getInstance().getAvilablePosition(n.getFloorID());

				if (liftwatingPostion != null) {
					liftwatingPostion.setOccupy(true);
					walkLine.init(getCurrentNode().getX(), currentNode.getY(), liftwatingPostion.getX(), liftwatingPostion.getY());
				} else {
					walkLine.init(getCurrentNode().getX(), currentNode.getY(), n.getX(), n.getY());
				}

			} else {
				// An interrupted walk starts from the current pixel position; otherwise it starts
				// from the node, and states 0 and 18 take their first step at once.
				if (isInterupt) {
					walkLine.init(customerX, customerY, n.getX(), n.getY());
				} else {
					walkLine.init(currentNode.getX(), currentNode.getY(), n.getX(), n.getY());
					if (currentState == 0 || currentState == 18)
						updateWalk();
				}
			}
			// The current node becomes the target as the leg starts, not on arrival; the occupancy
			// and node-id checks in update rely on this.
			setCurrentNode(n);
			walkPathVect.removeElementAt(0);
		}
	}

	public Cottage getOccupyCottage() {
		return occupyCottage;
	}

	public void setOccupyCottage(Cottage occupyCottage) {
		this.occupyCottage = occupyCottage;
	}

	public Task getTask() {
		return currentTask;
	}

	public void setTask(Task task) {
		this.currentTask = task;
	}

	public Vector getPerformedTasks() {
		return performedTasks;
	}

	public void setPerformedTasks(Vector performedTasks) {
		this.performedTasks = performedTasks;
	}

	public int getPatienceTime() {
		return patienceTime;
	}

	public int getRemainingPatienceTime() {
		return remainingPatienceTime;
	}

	public void setRemainingPatienceTime(int remainingPatienceTime) {
		this.remainingPatienceTime = remainingPatienceTime;
	}

	public void initTask(Task task) {
		// Starting any task clears the room idle count. Every task except checkout adds to the
		// engine's task total and, unless power-ups are customer based, to the upgrade count.
		idleCounterInroom = 0;
		
		if(task.getTaskType() != 9) {
			ResortTycoonEngine.totalTas += 1;
		}

		if(!PowerUpsManager.getInstance().isCustomerBased()){
			PowerUpsManager.getInstance().setUpgradeCount();
		}
		// Task 6, the sandwich task (0) and the cold drink task (2) each trigger their first-time
		// tutorial help once, in engine state 0.
		if (task.getTaskType() == 6) {

			if (!TutorialHelp.isHelpShown(10) && ResortTycoonEngine.getEngineState() == 0) {
				TutorialHelp.setIsHelpShown(10);
				ResortTycoonCanvas.setHelpText(0, 0, 10);
				ResortTycoonEngine.setEngineState(5);
			}
		} else if (task.getTaskType() == 0) {
			if (ResortTycoonEngine.getEngineState() == 0) {
				if (!TutorialHelp.isHelpShown(27)) {
					TutorialHelp.setIsHelpShown(27);
					ResortTycoonCanvas.setHelpText(0, 0, 27);
					ResortTycoonEngine.setEngineState(5);
				}
			}
		} else if (task.getTaskType() == 2) {
			if (ResortTycoonEngine.getEngineState() == 0) {
				if (!TutorialHelp.isHelpShown(44)) {
					TutorialHelp.setIsHelpShown(44);
					ResortTycoonCanvas.setHelpText(0, 0, 44);
					ResortTycoonEngine.setEngineState(5);
				}
			}
		}
		this.currentTask = task;
		setCustomerReadyForNewTask(false);

		// All wait counters restart so that the new task gets the full grace and patience.
		idleTimeCounter = 0;
		remainingPatienceTime = 0;
		safeTimeWaitingCounter = 0;
		// Only guests in the room or on a couch change state here: stands marked time based lead
		// to 7, others to 9, and checkout goes straight to 9. Luggage (7) stays in state 6 until
		// update moves it to 9, and laundry outside restaurants 0, 2 and 3 uses 7.
		if (currentState == 6 || currentState == 13) {

			if (currentState == 13) {
				totalTaskGeneratedInLobby += 1;
			}
			if (currentTask.getTaskType() != 7) {
				switch (currentTask.getTaskType()) {
				case 4:
					setCurotmerStateAccrodingTask(SwimmingCostumeStand.getInstance());
					break;
				case 2:
					setCurotmerStateAccrodingTask((ColdDrinkORSoftieStand.getInstance()));
					break;
				case 6:
					if(ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3 ) {
						setCurotmerStateAccrodingTask(NewsPaperStand.getInstance());
					}else {
						setCurrentState(7);
					}
					break;
				case 0:
					setCurotmerStateAccrodingTask(Kitchen.getInstance().getSandwichStand());
					break;
				case 1:
					setCurotmerStateAccrodingTask(Kitchen.getInstance().getGreenSaladStand());
					break;
				case 9:
					setCurrentState(9);
					break;
				case 5:
					setCurotmerStateAccrodingTask(MocktailCounter.getInstance());
					break;
				case 3:
					setCurotmerStateAccrodingTask((MagzineStand.getInstance()));
					break;

				}
			}
		}
		// A type-1 guest records the task in both its own and the primary guest's list, so the
		// pair's count limits checkout.
		if (charactorType == 1) {
			performedTasks.add(currentTask);
			((Customer) (getMyGroupPrimaryCustomer())).getPerformedTasks().add(currentTask);
		} else {
			performedTasks.add(currentTask);
		}
	}

	/**
	 * Time-based stands put the guest in state 7 and all others in state 9.
	 */
	private void setCurotmerStateAccrodingTask(StandParent parent) {
		if (parent.isTimeBased())
			setCurrentState(7);
		else
			setCurrentState(9);
	}

	/**
	 * Passing false restarts the idle count; true changes nothing.
	 */
	public void setCanTaskAssign(boolean canTaskAssign) {
		if (!canTaskAssign) {
			idleTimeCounter = 0;
		}
	}

	public int getTotalTaskToBePerfromed() {
		return totalTaskToBePerfromed;
	}

	/**
	 * The rating is 0 for remarksState 10; otherwise it is 100 times (patienceTime minus the
	 * counter) over patienceTime, e.g. patience 400 with counter 100 gives 75. Any result under
	 * 100 tints the HUD red.
	 */
	private int calculateTemperRating(int remarksState) {

		int totalPatience = patienceTime;
		int patienceConsumed = totalPatience - remainingPatienceTime;
		if (remarksState == 10) {
			tempRating = 0;
		} else {
			float ratio = (patienceConsumed * 100 / totalPatience);
			tempRating = (int) ratio;
		}

		if (tempRating < 100) {
			Hud.setRedTint(true);
		}
		return tempRating;
	}

	private void removeTask() {

		// A failed task adds its full patience to both totals, so it counts as 0 % happiness in
		// setCustomerReaction; an expired checkout task adds nothing.
		if (currentTask != null) {

			if (currentTask.getTaskType() != 9)
				totalpatienceTime += patienceTime;
		}

		totalSatisfactionTime = totalpatienceTime;

		resetVibrate();
		// The level is always rated 0 for the failure, with this guest's patienceTime as weight.
		int levelRat = calculateTemperRating(10);

		ResortTycoonEngine.getInstance().calculateLevelRating(levelRat, patienceTime);

		// No handling happens while the guest is walking to the room (state 5).
		if (currentState != 5) {
			if (currentTask != null) {
				// A type-0 guest shows the complaint popup above its frame for every failed task
				// except checkout.
				if (currentTask.getTaskType() != 9 && charactorType == 0) {
					if (message == null) {
						message = new CommunicationMessage();
					}
					message.setX(getCustomerX() + collisionX);
					message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
					message.setIconAndMessage(null, "@##???");
					setShowMessage(true);
					messageDisplayCounter = 0;
				}

				switch (currentTask.getTaskType()) {
				// An expired checkout still pays the rent, leaves a cleaning task and runs
				// checkout without a bonus rating.
				case 9:
					doPayment();
					generateRoomCleaningTask(true);
					setCustomerCheckOut(false);
					break;
				// Failed stand orders create a TrollyItems of the matching type, detach the task
				// and put the guest back in the state it came from.
				case 4:
					new TrollyItems(12, -1, null);
					currentTask.setCustomer(null);
					currentTask = null;
					setCurrentState(getPreviousState());
					break;
				case 2:
					new TrollyItems(4, -1, null);
					currentTask.setCustomer(null);
					currentTask = null;
					setCurrentState(getPreviousState());

					break;
				case 6:
					// Laundry outside restaurants 0, 2 and 3 creates item type 2 when the wash is
					// done and type 1 otherwise, and reports it through the angry listener.
					if(ResortTycoonCanvas.getRestaurantID() != 0 && ResortTycoonCanvas.getRestaurantID() != 2 && ResortTycoonCanvas.getRestaurantID() != 3 ) {
						TrollyItems trollyItems = null;

						if (currentTask.isTaskCompleted()) {
							trollyItems = new TrollyItems(2, getOccupyCottage().getCottageID(),
									null);
						} else {
							trollyItems = new TrollyItems(1, getOccupyCottage().getCottageID(), null);
						}
						listener.customergetAngry(trollyItems);
						currentTask.setCustomer(null);
						currentTask = null;
						setCurrentState(getPreviousState());
					}else {
						new TrollyItems(9, -1, null);
						currentTask.setCustomer(null);
						currentTask = null;
						setCurrentState(getPreviousState());
					}
					break;
				case 0:
					new TrollyItems(8, -1, null);
					currentTask.setCustomer(null);
					currentTask = null;
					setCurrentState(getPreviousState());

					break;
				case 1:
					new TrollyItems(6, -1, null);
					currentTask.setCustomer(null);
					currentTask = null;
					setCurrentState(getPreviousState());

					break;

				// Failed luggage reports item 0 for the cottage and checks the guest out early.
				case 7:

					TrollyItems trollyItemes = new TrollyItems(0, getOccupyCottage().getCottageID(),
							null);
					listener.customergetAngry(trollyItemes);

					currentTask.setCustomer(null);
					currentTask = null;
					setCheckoutRoom(true, false);
					setCustomerCheckOut(false);
					break;
				// An expired task 8 returns the guest to its previous state and starts checkout;
				// the task itself is kept.
				case 8:
					setCurrentState(getPreviousState());
					setCheckoutRoom(true, false);
					break;
				case 5:
					new TrollyItems(13, -1, null);
					currentTask.setCustomer(null);
					currentTask = null;
					setCurrentState(getPreviousState());
					break;

				case 3:
					new TrollyItems(10, -1, null);
					currentTask.setCustomer(null);
					currentTask = null;
					setCurrentState(getPreviousState());
					break;
				}
			} else {
				// A guest without a task failing at reception frees the counter and sends every
				// guest at reception to state 10.
				if (currentState == 2) {
					HotelReception.getInstance().setCounterOccupy(false);
					for (int i = 0; i < HotelReception.getInstance().getCustomers().size(); i++) {
						((Customer) HotelReception.getInstance().getCustomers().elementAt(i))
								.setCurrentState(10);
					}
					HotelReception.getInstance().removeCustomer();

				}
			}

		}
		
		// A guest now checking out links with its partner both ways and tells it that it is
		// leaving.
		if (currentState == 10) {
			Customer otherCustomer = getMyGroupCustomer();
			if (otherCustomer != null) {
				setPairedCustomerListener(otherCustomer);
				otherCustomer.setPairedCustomerListener(this);
				if (custoermlistner != null)
					custoermlistner.leavingRoom();
			}
		}
	}

	@Override
	public int getObjectPositionY() {
		return getCustomerY();
	}
	
	public int getCustomerdirection() {
		return Customerdirection;
	}

	public void setCustomerdirection(int customerdirection) {
		Customerdirection = customerdirection;
	}

	/**
	 * Front walk for 2 and 3, back walk for 0 and 1; the odd value of each pair draws with
	 * transform 1.
	 */
	private void paintWalkAnim(Canvas g, Paint paint) {
		switch (Customerdirection) {
		case 2: {	
			walkFrontAnim.render(g, getCustomerX() , getCustomerY() , 0, true, paint);
			break;
		}
		case 3: {		
			walkFrontAnim.render(g, getCustomerX() , getCustomerY() , 1, true, paint);
			break;
		}
		case 1: {
			walkBackAnim.render(g, getCustomerX() , getCustomerY() , 1, true, paint);
			break;
		}
		case 0: {
			walkBackAnim.render(g, getCustomerX() , getCustomerY(), 0, true, paint);
			break;
		}
		}
	
	}
	
	private void paintWalkAnimINCostume(Canvas g, Paint paint) {
		switch (Customerdirection) {
		case 2: {	
			walkFrontAnimInCostume.render(g, getCustomerX() , getCustomerY() , 0, true, paint);
			break;
		}
		case 3: {		
			walkFrontAnimInCostume.render(g, getCustomerX() , getCustomerY() , 1, true, paint);
			break;
		}
		case 1: {
			walkBackAnimInCostume.render(g, getCustomerX() , getCustomerY() , 1, true, paint);
			break;
		}
		case 0: {
			walkBackAnimInCostume.render(g, getCustomerX()  , getCustomerY(), 0, true, paint);
			break;
		}
		}
	
	}
	
	/**
	 * Restaurants 2 and 3 build no costume stand animations, so this draws nothing there.
	 */
	private void paintStandAnimInCostume(Canvas g, Paint paint) {
		if (standBackAnimInCostume == null)
			return;
		switch (Customerdirection) {
		case 2: {
			standFrontAnimInCostume.render(g, getCustomerX() , getCustomerY() , 0, true, paint);
			break;
		}
		case 3: {
			standFrontAnimInCostume.render(g, getCustomerX() , getCustomerY() , 1, true, paint);
			break;
		}
		case 1: {
			standBackAnimInCostume.render(g, getCustomerX() , getCustomerY() , 1, true, paint);
			break;
		}
		case 0: {
			standBackAnimInCostume.render(g, getCustomerX() , getCustomerY(), 0, true, paint);
			break;
		}
		}

	}

	private void paintStandAnim(Canvas g, Paint paint) {
		
		if (standBackAnim == null)
			return;
		switch (Customerdirection) {
		case 2: {		
			standFrontAnim.render(g, getCustomerX() , getCustomerY() , 0, true, paint);
			break;
		}
		case 3: {		
			standFrontAnim.render(g, getCustomerX() , getCustomerY() , 1, true, paint);
			break;
		}
		case 1: {
			standBackAnim.render(g, getCustomerX() , getCustomerY() , 1, true, paint);
			break;
		}
		case 0: {
			standBackAnim.render(g, getCustomerX() , getCustomerY(), 0, true, paint);
			break;
		}
		}

	}

	private void paintWaitingAnimation(Canvas canvas, Paint paint) {
		if (previousState == 6) {

			if (currentTask != null && ResortTycoonCanvas.getRestaurantID() == 1
					&& currentTask.getTaskType() == 6
					&& currentState == 7) {
				// Restaurant 1 draws the laundry frames while a guest waits in state 7 for task 6.
				paintWaitingForLaundryAnim(canvas, paint);
			} else if (currentTask == null && currentState == 6) {
				// order frame chosen by satisfaction; transform 8 draws flipped
				switch (occupyCottage.getTrasformID()) {
				case 0:

					// The frame follows satisfactionID: 0 happy, 1 normal, 2 angry; a cottage with
					// any transform other than 0 or 8 draws nothing.
					switch (getSatisfactionID()) {
					case 0:

						customerTantra.DrawFrame(canvas,
								Constants.customerOrderFromRoomHappy[ResortTycoonCanvas
										.getRestaurantID()][getCusotmerAnimGGID()],
								occupyCottage.getCottageX()
										+ occupyCottage.getCharacterX(),
								occupyCottage.getCottageY()
										+ occupyCottage.getCharacterY(), 0,
								paint);
						break;
					case 1:
						customerTantra.DrawFrame(canvas,
								Constants.customerOrderFromRoomNormal[ResortTycoonCanvas
										.getRestaurantID()][getCusotmerAnimGGID()],
								occupyCottage.getCottageX()
										+ occupyCottage.getCharacterX(),
								occupyCottage.getCottageY()
										+ occupyCottage.getCharacterY(), 0,
								paint);

						break;
					case 2:
						customerTantra.DrawFrame(canvas,
								Constants.customerOrderFromRoomAngry[ResortTycoonCanvas
										.getRestaurantID()][getCusotmerAnimGGID()],
								occupyCottage.getCottageX()
										+ occupyCottage.getCharacterX(),
								occupyCottage.getCottageY()
										+ occupyCottage.getCharacterY(), 0,
								paint);

						break;
					}
					break;

				case 8:
					switch (getSatisfactionID()) {
					case 0:

						customerTantra.DrawFrame(canvas,
								Constants.customerOrderFromRoomHappy[ResortTycoonCanvas
										.getRestaurantID()][getCusotmerAnimGGID()],
								occupyCottage.getCottageX()
										+ occupyCottage.getCharacterX(),
								occupyCottage.getCottageY()
										+ occupyCottage.getCharacterY(), 1,
								paint);
						break;
					case 1:
						customerTantra.DrawFrame(canvas,
								Constants.customerOrderFromRoomNormal[ResortTycoonCanvas
										.getRestaurantID()][getCusotmerAnimGGID()],
								occupyCottage.getCottageX()
										+ occupyCottage.getCharacterX(),
								occupyCottage.getCottageY()
										+ occupyCottage.getCharacterY(), 1,
								paint);

						break;
					case 2:
						customerTantra.DrawFrame(canvas,
								Constants.customerOrderFromRoomAngry[ResortTycoonCanvas
										.getRestaurantID()][getCusotmerAnimGGID()],
								occupyCottage.getCottageX()
										+ occupyCottage.getCharacterX(),
								occupyCottage.getCottageY()
										+ occupyCottage.getCharacterY(), 1,
								paint);

						break;
					}

					break;
				}
			} else {

				// order frame chosen by remaining patience
				switch (occupyCottage.getTrasformID()) {
				case 0:
					// With a task, the frame follows the patience bands used for the bar
					// background.
					if (getPatiencePrecantage() >= Constants.patienceTimePercantegeArray[0]
							&& getPatiencePrecantage() <= Constants.patienceTimePercantegeArray[1]) {

						customerTantra.DrawFrame(canvas,
								Constants.customerOrderFromRoomHappy[ResortTycoonCanvas
										.getRestaurantID()][getCusotmerAnimGGID()],
								occupyCottage.getCottageX()
										+ occupyCottage.getCharacterX(),
								occupyCottage.getCottageY()
										+ occupyCottage.getCharacterY(), 0,
								paint);
					} else if (getPatiencePrecantage() > Constants.patienceTimePercantegeArray[1]
							&& getPatiencePrecantage() <= Constants.patienceTimePercantegeArray[2]) {

						customerTantra.DrawFrame(canvas,
								Constants.customerOrderFromRoomNormal[ResortTycoonCanvas
										.getRestaurantID()][getCusotmerAnimGGID()],
								occupyCottage.getCottageX()
										+ occupyCottage.getCharacterX(),
								occupyCottage.getCottageY()
										+ occupyCottage.getCharacterY(), 0,
								paint);
					} else {

						customerTantra.DrawFrame(canvas,
								Constants.customerOrderFromRoomAngry[ResortTycoonCanvas
										.getRestaurantID()][getCusotmerAnimGGID()],
								occupyCottage.getCottageX()
										+ occupyCottage.getCharacterX(),
								occupyCottage.getCottageY()
										+ occupyCottage.getCharacterY(), 0,
								paint);

					}
					break;

				case 8:

					if (getPatiencePrecantage() >= Constants.patienceTimePercantegeArray[0]
							&& getPatiencePrecantage() <= Constants.patienceTimePercantegeArray[1]) {

						customerTantra.DrawFrame(canvas,
								Constants.customerOrderFromRoomHappy[ResortTycoonCanvas
										.getRestaurantID()][getCusotmerAnimGGID()],
								occupyCottage.getCottageX()
										+ occupyCottage.getCharacterX(),
								occupyCottage.getCottageY()
										+ occupyCottage.getCharacterY(), 1,
								paint);
					} else if (getPatiencePrecantage() > Constants.patienceTimePercantegeArray[1]
							&& getPatiencePrecantage() <= Constants.patienceTimePercantegeArray[2]) {

						customerTantra.DrawFrame(canvas,
								Constants.customerOrderFromRoomNormal[ResortTycoonCanvas
										.getRestaurantID()][getCusotmerAnimGGID()],
								occupyCottage.getCottageX()
										+ occupyCottage.getCharacterX(),
								occupyCottage.getCottageY()
										+ occupyCottage.getCharacterY(), 1,
								paint);
					} else {

						customerTantra.DrawFrame(canvas,
								Constants.customerOrderFromRoomAngry[ResortTycoonCanvas
										.getRestaurantID()][getCusotmerAnimGGID()],
								occupyCottage.getCottageX()
										+ occupyCottage.getCharacterX(),
								occupyCottage.getCottageY()
										+ occupyCottage.getCharacterY(), 1,
								paint);

					}

					break;
				}
			}
		}

		else if (previousState == 13) {
			// Guests who came from a couch are drawn seated, unflipped in restaurant 2 and at node
			// 23, and mirrored on other couches.
			if (ResortTycoonCanvas.getRestaurantID() == 2) {
				sitOnCouch.render(canvas, getCustomerX(), getCustomerY(), 0,
						true, paint);
			} else if (ResortTycoonCanvas.getRestaurantID() == 0
					|| ResortTycoonCanvas.getRestaurantID() == 1
					|| ResortTycoonCanvas.getRestaurantID() == 3) {
				if (currentNode.getNodeId() == 23) {
					sitOnCouch.render(canvas, getCustomerX(), getCustomerY(),
							0, true, paint);
				} else {
					sitOnCouch.render(canvas, getCustomerX(), getCustomerY(),
							1, true, paint);
				}
			}
		}

	}

	private void paintWaitingForLaundryAnim(Canvas canvas, Paint paint) {

		// Same patience bands as the room frames, using the laundry frame tables; transform 8
		// draws mirrored.
		switch (occupyCottage.getTrasformID()) {
		case 0:
			if (getPatiencePrecantage() >= Constants.patienceTimePercantegeArray[0]
					&& getPatiencePrecantage() <= Constants.patienceTimePercantegeArray[1]) {

				customerTantra.DrawFrame(
						canvas,
						Constants.customerOrderFromRoomForLoundryHappy[ResortTycoonCanvas
								.getRestaurantID()][getCusotmerAnimGGID()],
						occupyCottage.getCottageX()
								+ occupyCottage.getCharacterX(),
						occupyCottage.getCottageY()
								+ occupyCottage.getCharacterY(), 0, paint);
			} else if (getPatiencePrecantage() > Constants.patienceTimePercantegeArray[1]
					&& getPatiencePrecantage() <= Constants.patienceTimePercantegeArray[2]) {

				customerTantra.DrawFrame(
						canvas,
						Constants.customerOrderFromRoomForLoundryNormal[ResortTycoonCanvas
								.getRestaurantID()][getCusotmerAnimGGID()],
						occupyCottage.getCottageX()
								+ occupyCottage.getCharacterX(),
						occupyCottage.getCottageY()
								+ occupyCottage.getCharacterY(), 0, paint);
			} else {

				customerTantra.DrawFrame(
						canvas,
						Constants.customerOrderFromRoomForLoundryAngry[ResortTycoonCanvas
								.getRestaurantID()][getCusotmerAnimGGID()],
						occupyCottage.getCottageX()
								+ occupyCottage.getCharacterX(),
						occupyCottage.getCottageY()
								+ occupyCottage.getCharacterY(), 0, paint);

			}
			break;

		case 8:

			if (getPatiencePrecantage() >= Constants.patienceTimePercantegeArray[0]
					&& getPatiencePrecantage() <= Constants.patienceTimePercantegeArray[1]) {

				customerTantra.DrawFrame(
						canvas,
						Constants.customerOrderFromRoomForLoundryHappy[ResortTycoonCanvas
								.getRestaurantID()][getCusotmerAnimGGID()],
						occupyCottage.getCottageX()
								+ occupyCottage.getCharacterX(),
						occupyCottage.getCottageY()
								+ occupyCottage.getCharacterY(), 1, paint);
			} else if (getPatiencePrecantage() > Constants.patienceTimePercantegeArray[1]
					&& getPatiencePrecantage() <= Constants.patienceTimePercantegeArray[2]) {

				customerTantra.DrawFrame(
						canvas,
						Constants.customerOrderFromRoomForLoundryNormal[ResortTycoonCanvas
								.getRestaurantID()][getCusotmerAnimGGID()],
						occupyCottage.getCottageX()
								+ occupyCottage.getCharacterX(),
						occupyCottage.getCottageY()
								+ occupyCottage.getCharacterY(), 1, paint);
			} else {

				customerTantra.DrawFrame(
						canvas,
						Constants.customerOrderFromRoomForLoundryAngry[ResortTycoonCanvas
								.getRestaurantID()][getCusotmerAnimGGID()],
						occupyCottage.getCottageX()
								+ occupyCottage.getCharacterX(),
						occupyCottage.getCottageY()
								+ occupyCottage.getCharacterY(), 1, paint);

			}

			break;
		}
	}

	// Takes the collision box from the frame shown in the current state
	private void setColiisionDimention() {
		// Walking states take the box from the front or back walk frame according to facing.
		switch (currentState) {
		case 0:
		case 1:
		case 5:
		case 10:
		case 11:
		case 12:
		case 15: {
			switch (Customerdirection) {
			case 2:
			case 3:

				if (walkFrontAnim != null) {
					collisionX = walkFrontAnim.getCurrentFrameMinimumX();
					collisionY = walkFrontAnim.getCurrentFrameMinimumY();
					setWidth(walkFrontAnim.getCurrentFrameWidth());
					setHeight(walkFrontAnim.getCurrentFrameHeight());
				}
				break;
			case 0:
			case 1:

				if (walkBackAnim != null) {
					collisionX = walkBackAnim.getCurrentFrameMinimumX();
					collisionY = walkBackAnim.getCurrentFrameMinimumY();
					setWidth(walkBackAnim.getCurrentFrameWidth());
					setHeight(walkBackAnim.getCurrentFrameHeight());
				}
				break;

			}

		}
			break;

		// At the lift the box comes from the standing frame.
		case 4: {
			switch (Customerdirection) {
			case 2:
			case 3:

				collisionX = standFrontAnim.getCurrentFrameMinimumX();
				collisionY = standFrontAnim.getCurrentFrameMinimumY();
				setWidth(standFrontAnim.getCurrentFrameWidth());
				setHeight(standFrontAnim.getCurrentFrameHeight());
				break;
			case 0:
			case 1:
				if (standBackAnim != null && customerTantra != null) {
					collisionX = standBackAnim.getCurrentFrameMinimumX();
					collisionY = standBackAnim.getCurrentFrameMinimumY();
					setWidth(standBackAnim.getCurrentFrameWidth());
					setHeight(standBackAnim.getCurrentFrameHeight());

				}
				break;

			}
		}
			break;
		case 13:
			collisionX = sitOnCouch.getCurrentFrameMinimumX();
			collisionY = sitOnCouch.getCurrentFrameMinimumY();
			setWidth(sitOnCouch.getCurrentFrameWidth());
			setHeight(sitOnCouch.getCurrentFrameHeight());

			break;
		case 2:

			collisionX = standBackAnim.getCurrentFrameMinimumX();
			collisionY = standBackAnim.getCurrentFrameMinimumY();
			setWidth(standBackAnim.getCurrentFrameWidth());
			setHeight(standBackAnim.getCurrentFrameHeight());
			break;
		// In the room the box always comes from the normal room frame, whatever expression is
		// drawn.
		case 6:
			collisionX = customerTantra
					.getFrameMinimumX(Constants.customerOrderFromRoomNormal[ResortTycoonCanvas
							.getRestaurantID()][cusotmerAnimGGID]);
			collisionY = customerTantra
					.getFrameMinimumY(Constants.customerOrderFromRoomNormal[ResortTycoonCanvas
							.getRestaurantID()][cusotmerAnimGGID]);
			setWidth(customerTantra
					.getFrameWidth(Constants.customerOrderFromRoomNormal[ResortTycoonCanvas
							.getRestaurantID()][cusotmerAnimGGID]));
			setHeight(customerTantra
					.getFrameHeight(Constants.customerOrderFromRoomNormal[ResortTycoonCanvas
							.getRestaurantID()][cusotmerAnimGGID]));
			break;
		case 7:
		case 8:
		case 9:
			// Waiting in the room uses the room frame; waiting elsewhere takes the box from the
			// reading animation for task types 2, 3, 5 and 6, which is the magazine animation in
			// restaurant 2 and the newspaper animation otherwise.
			if (previousState == 6) {
				collisionX = customerTantra
						.getFrameMinimumX(Constants.customerOrderFromRoomNormal[ResortTycoonCanvas
								.getRestaurantID()][cusotmerAnimGGID]);
				collisionY = customerTantra
						.getFrameMinimumY(Constants.customerOrderFromRoomNormal[ResortTycoonCanvas
								.getRestaurantID()][cusotmerAnimGGID]);
				setWidth(customerTantra
						.getFrameWidth(Constants.customerOrderFromRoomNormal[ResortTycoonCanvas
								.getRestaurantID()][cusotmerAnimGGID]));
				setHeight(customerTantra
						.getFrameHeight(Constants.customerOrderFromRoomNormal[ResortTycoonCanvas
								.getRestaurantID()][cusotmerAnimGGID]));
			} else {

				switch (currentTask.getTaskType()) {
				case 2:

				case 3:

				case 5:
				case 6:
					if (ResortTycoonCanvas.getRestaurantID() == 2) {

						collisionX = reading_magzineAnim.getCurrentFrameMinimumX();
						collisionY = reading_magzineAnim.getCurrentFrameMinimumY();
						setWidth(reading_magzineAnim.getCurrentFrameWidth());
						setHeight(reading_magzineAnim.getCurrentFrameHeight());

					} else {

						collisionX = reading_newspaperAnim.getCurrentFrameMinimumX();
						collisionY = reading_newspaperAnim.getCurrentFrameMinimumY();
						setWidth(reading_newspaperAnim.getCurrentFrameWidth());
						setHeight(reading_newspaperAnim.getCurrentFrameHeight());

					}
					break;
				}
			}
			break;
		default:

			break;

		}
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	private void updateWalk() {
		// Restaurant 3 anim-11 guests walk at half speed; VIP guests and canvas-state-9 guests use
		// the alternate speed.
		if (ResortTycoonCanvas.getRestaurantID() == 3
				&& getCusotmerAnimGGID() == 11) {
			walkLine.update(Constants.CUSTOMER_WALK_SPEED >> 1);
		} else if (isVIPCustomer == true) {
			walkLine.update(Constants.CUSTOMER_WALK_SPEED_1);

		} else if (ResortTycoonCanvas.getCanvasState() == 9) {
			walkLine.update(Constants.CUSTOMER_WALK_SPEED_1);
		} else {

			walkLine.update(Constants.CUSTOMER_WALK_SPEED);

		}

		// Coordinates are truncated to int from the walker; in state 0 outside canvas state 9
		// reaching the end marks the path over.
		customerX = (int) walkLine.getX();
		customerY = (int) walkLine.getY();
		if (walkLine.isOver()) {
			if (currentState == 0) {
				if (ResortTycoonCanvas.getCanvasState() != 9) {

					isPathOver = true;
				}
			}
		}

	}

	public int getCharactorType() {
		return charactorType;
	}

	public void setCharactorType(int charactorType) {
		this.charactorType = charactorType;
	}

	public int getGroupID() {
		return groupID;
	}

	public void setGroupID(int groupID) {
		this.groupID = groupID;
	}

	public boolean isMovable() {

		// A type-1 guest in the room may move out after idling idleTime plus idleTime times a
		// random 1 to (primary's task count minus 1). With idle 50 and 4 tasks the wait is between
		// 100 and 200 ticks, and a guest that already went to the lobby never qualifies.
		if (charactorType == 1
				&& getMyGroupPrimaryCustomer() != null
				&& idleTimeCounter >= getIdleTime()
						+ (getIdleTime() * Util.getRandomNumber(1,
								getMyGroupPrimaryCustomer()
										.getTotalTaskToBePerfromed() - 1))
				&& isComeInLobby != true
				&& currentState == 6) {
			return true;
		}

		return false;
	}

	@Override
	public void setCurrentState(int newState) {
		// Leaving any state stops the cottage's sleeping effect for a type-0 guest.
		if (charactorType == 0) {
			if (occupyCottage != null) {
				occupyCottage.setSleepingEffectPlay(false);
			}
		}

		// Leaving the room snaps the current node back to the cottage's room node so that paths
		// start from there.
		if (occupyCottage != null && currentState == 6) {
			setCurrentNode(graph.getNodeWithID(occupyCottage.getRoomPosNode()));
		}
		// Remember the state being left for these states
		if (currentState == 6 || currentState == 2
				|| currentState == 13
				|| currentState == 12
				|| currentState == 5
				|| currentState == 10
				|| currentState == 11
				|| currentState == 16
				|| currentState == 15
				|| currentState == 17) {
			// Only these states are recorded, so previousState always names a resting or walking
			// state rather than a wait or the lift.
			previousState = currentState;
		}
		super.setCurrentState(newState);
		// The last guest to reach a room, with the generation quota met and the lobby empty, marks
		// all guests as entered; a type-0 guest coming from reception is rated on its counter
		// wait.
		if (currentState == 5) {

			if (!HotelReception.getInstance().isAllCustomerEnterd()) {
				if (CustomerGenerateion.getGeneratedCustomerCount() >= CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel()) {
					if (ResortTycoonEngine.lobby.getCustomerInLobbyVect().isEmpty()) {
						HotelReception.getInstance().setAllCustomerEnterd(true);
					}
				}
			}

			if (previousState == 2 && charactorType == 0) {
				ResortTycoonEngine.getInstance().calculateLevelRating(
						calculateTemperRating(currentState), patienceTime);
			}

		} else if (currentState == 7
				|| currentState == 9) {

			// Entering a visible wait shows the request popup for the task above the frame;
			// checkout (9) and costume (4) set no popup here.
			switch (currentTask.getTaskType()) {
			case 0:
				message.setIconAndMessage(null, "French Fries plz ...");
				message.setX(getCustomerX() + collisionX);
				message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
				messageDisplayCounter = 0;
				showMessage = true;
				break;
			case 1:
				message.setIconAndMessage(null, "Burger plz ...");
				message.setX(getCustomerX() + collisionX);
				message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
				messageDisplayCounter = 0;
				showMessage = true;
				break;
			case 2:
				message.setX(getCustomerX() + collisionX);
				message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
				message.setIconAndMessage(null, "coldDrink plz...");
				messageDisplayCounter = 0;
				showMessage = true;
				break;
			case 3:
				message.setX(getCustomerX() + collisionX);
				message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
				message.setIconAndMessage(null, "magzine plz...");
				messageDisplayCounter = 0;
				showMessage = true;
				break;
			case 5:
				message.setIconAndMessage(null, "drink plz...");
				message.setX(getCustomerX() + collisionX);
				message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
				messageDisplayCounter = 0;
				showMessage = true;
				break;
			case 6:
				if (ResortTycoonCanvas.getRestaurantID() == 0
						|| ResortTycoonCanvas.getRestaurantID() == 2
						|| ResortTycoonCanvas.getRestaurantID() == 3) {
					message.setIconAndMessage(null, "newspaper plz...");
					message.setX(getCustomerX() + collisionX);
					message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
					messageDisplayCounter = 0;
					showMessage = true;
				} else {
					if (currentTask.isTaskCompleted()) {
						message.setIconAndMessage(null, "Take Laundry plz ...");
					} else {
						message.setIconAndMessage(null, "Cloths plz...");
					}
					message.setX(getCustomerX() + collisionX);
					message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
					messageDisplayCounter = 0;
					showMessage = true;
				}
				break;
			case 7:
				message.setIconAndMessage(null, "My Luggage plz...");
				message.setX(getCustomerX() + collisionX);
				message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
				messageDisplayCounter = 0;
				showMessage = true;
				break;
			}
		} else if (currentState == 10) {
			// Free the lobby mapping node the customer is standing on
			for (int i = 0; i < GameConstantPosition.NODEFOR_CUST_IN_LOBBY.length; i++) {
				if (GameConstantPosition.NODEFOR_CUST_IN_LOBBY[i] == getCurrentNode().getNodeId()) {
					CustomerGenerateion.isMappingNodeAvailForCustomer[getCharactorType()][i] = true;
					break;
				}
			}
			isShowKey = false;
			isCheckOut = false;
			// The cottage is unlocked, closed and freed, and the couch seat is released before the
			// exit path to node 26 is set.
			if ((charactorType == 0 || charactorType == 1) && getOccupyCottage() != null) {
				getOccupyCottage().setisDoorOpen(false);
				getOccupyCottage().setLocked(false);
				getOccupyCottage().setOccupied(false);
				setOccupyCottage(null);
			}
			if (couchXYPostion != null) {
				couchXYPostion.setOccupy(false);
				couchXYPostion = null;
			}
			getShortesetPath(graph.getNodeWithID(26));
			messageNode.removeAllElements();
			// Guests leaving from reception get no leave sound and no popup nodes; the others
			// collect the exit path nodes, minus lift nodes, for getFeedbackXY.
			if (previousState != 2) {
				if (charactorType == 0) {
					SoundManager.getInstance().playSound(17);
				}
				// Collect the path nodes, except nodes 9 and 10, for messages
				for (int i = 0; i < walkPathVect.size(); i++) {
					Node node = (Node) walkPathVect.elementAt(i);
					if (node.getNodeId() != 9 && node.getNodeId() != 10) {
						messageNode.add(node);
					}
				}
			}
			if (charactorType == 0) {
				setCustomerReaction();
				getFeedbackXY();
			}
			// previousState is set to 10 here so that reachedTodestion keeps the guest in checkout
			// after each node.
			isCheckOut = true;
			previousState = newState;
		} else if (currentState == 14
				|| currentState == 19) {
			// Entering 14 or 19 pays for the task, shows the thank-you popup (shifted right for
			// couch guests) and adds the task to the satisfaction totals and the level rating.
			addPayment();
			message.setIconAndMessage(null, LocalizedText.getGameLaguageText(144) + "!");

			if (getPreviousState() == 13) {
				message.setX(getCustomerX() + collisionX + (Constants.POP_UP_PADDING << 1));
				message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
			} else {
				message.setX(getCustomerX() + collisionX);
				message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
			}
			messageDisplayCounter = 0;

			setShowMessage(true);

			if (currentTask.getTaskType() != 9) {
				this.totalpatienceTime += patienceTime;
			}

			this.totalSatisfactionTime += remainingPatienceTime;

			ResortTycoonEngine.getInstance().calculateLevelRating(
					calculateTemperRating(currentState), patienceTime);
		}

		if (currentState == 6) {
			isShowKey = false;


			idleTimeCounter = 0;
			setCustomerReadyForNewTask(false);
			// Entering the room snaps the guest to the cottage's guest node, indexed by cottage id
			// minus 1.
			if (occupyCottage != null) {
				customerX = graph.getNodeWithID(
						GameConstantPosition.COTTAGE_NODE_IDS_FOR_CUST[occupyCottage.getCottageID() - 1]).getX();
				customerY = graph.getNodeWithID(
						GameConstantPosition.COTTAGE_NODE_IDS_FOR_CUST[occupyCottage.getCottageID() - 1]).getY();
			}
		} else if (currentState == 0) {
			isPathOver = false;

		}

		// Free the couch the customer was using
		if (currentState == 10
				|| currentState == 15) {
			if (couchXYPostion != null) {
				couchXYPostion.setOccupy(false);
				couchXYPostion = null;
			}
		}

		// Every wait that shows a patience bar starts with the counter at 0.
		if (newState == 7 || newState == 9
				|| newState == 8
				|| newState == 2) {
			remainingPatienceTime = 0;
		}
		if (newState == 12) {
			isComeInLobby = true;
			// The couch is tried before the second; each claim marks the seat occupied and walks
			// to node 23 or 24. With neither free the guest stays in state 12 with no path.
			if (Couch1.getInstance().isCouchAvilable()) {
				couchXYPostion = Couch1.getInstance().getAvilablePosition();
				couchXYPostion.setOccupy(true);

				getShortesetPath(graph.getNodeWithID(23));
			} else if (Couch2.getInstance().isCouchAvilable()) {
				couchXYPostion = Couch2.getInstance().getAvilablePosition();
				couchXYPostion.setOccupy(true);

				getShortesetPath(graph.getNodeWithID(24));
			}
		} else if (newState == 11) {
			isComeInLobby = true;
			// Restaurant 2 handles its lobby walk in state 11 itself; the others pick a random
			// waiting node here.
			if (ResortTycoonCanvas.getRestaurantID() == 0
					|| ResortTycoonCanvas.getRestaurantID() == 1
					|| ResortTycoonCanvas.getRestaurantID() == 3) {
				WaitingNodeID = GameConstantPosition.waitingNodeAreyForCustomer[ResortTycoonCanvas
						.getRestaurantID()][Util
						.getRandomNumber(
								0,
								GameConstantPosition.waitingNodeAreyForCustomer[ResortTycoonCanvas
										.getRestaurantID()].length - 1)];
				getShortesetPath(graph.getNodeWithID(WaitingNodeID));
			}
		}

		if (newState == 6
				|| newState == 13) {
			setCustomerReadyForNewTask(false);
		}

		// Open the locked cottage's door in states 7 and 9, close it otherwise
		if (occupyCottage != null && occupyCottage.isOccupied() && occupyCottage.isLocked()
				&& charactorType == 0) {

			if (currentState == 7
					|| currentState == 9) {
				occupyCottage.setisDoorOpen(true);

			} else {
				occupyCottage.setisDoorOpen(false);

			}
		}
		// At the lift node 9 the facing depends on the waiting spot id: below 2 it faces 0, above
		// 3 it faces 1, and 2 or 3 keep the current facing.
		if (currentState == 4 && this.liftwatingPostion != null) {
			if (currentNode == graph.getNodeWithID(9)) {
				if (liftwatingPostion.getID() < 2) {
					setCustomerdirection(0);
				} else if (liftwatingPostion.getID() > 3) {
					setCustomerdirection(1);
				}
			}
		}
		// Every state change restarts the bar bob.
		resetVibrate();

	}

	/**
	 * Pays out coins (or XP) for the finished task. Power-up 2 adds the stand's margin as
	 * extra profit; the reward flies from the couch or from the occupied cottage.
	 */
	private void addPayment() {
		// Each stand order pays its selling price, plus the margin when power-up 2 is collected. A
		// price of 10 with cost 6 pays 14, and the same amount is added to today's profit.
		profit = 0.0F;
		switch (currentTask.getTaskType()) {
		case 0:
			if (PowerUpsManager.getPower() != null && PowerUpsManager.getPower().getId() == 2
					&& PowerUpsManager.getPower().isCollected()) {
				profit = Kitchen.getInstance().getSandwichStand().getCurrentSellingPrice()
						- Kitchen.getInstance().getSandwichStand().getBuyingPrice();

			}
			if (charactorType == 0) {
				CoinCollection reward = new CoinCollection(3,
						(Kitchen.getInstance().getSandwichStand().getCurrentSellingPrice() + profit));
				ResortTycoonEngine.getInstance().setTodaysProfit(
						ResortTycoonCanvas.getpreciousVal(ResortTycoonEngine.getInstance().getTodaysProfit()
								+ Kitchen.getInstance().getSandwichStand().getCurrentSellingPrice() + profit));
				reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
						GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
								.getCottageID() - 1][0],
						GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
								.getCottageID() - 1][1]);
				Hud.getInstance().addRewards(reward);
			} else {
				CoinCollection reward = new CoinCollection(3,
						(Kitchen.getInstance().getSandwichStand().getCurrentSellingPrice() + profit));
				ResortTycoonEngine.getInstance().setTodaysProfit(
						ResortTycoonCanvas.getpreciousVal(ResortTycoonEngine.getInstance().getTodaysProfit()
								+ Kitchen.getInstance().getSandwichStand().getCurrentSellingPrice() + profit));
				// Type-1 guests on a couch send the reward from their seat to the couch's reward
				// point: couch 1 (node 23) has one point per seat id 0 and other, and the other
				// couch has a single point.
				if (getPreviousState() == 13)
				{
					if (currentNode.getNodeId() == 23)
					{
						if (couchXYPostion.getID() == 0)
						{
							reward.init(getCustomerX(), getCustomerY(),
									GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][0],
									GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][1]);
						}
						else
						{
							reward.init(getCustomerX(), getCustomerY(),
									GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][0],
									GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][1]);
						}
					}
					else
					{
					reward.init(getCustomerX(), getCustomerY(),
							GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][0],
							GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][1]);
					}
				}
				else
				{
					reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
							GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
									.getCottageID() - 1][0],
							GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
									.getCottageID() - 1][1]);
				}

				Hud.getInstance().addRewards(reward);

			}
			break;
		case 1:
			if (PowerUpsManager.getPower() != null && PowerUpsManager.getPower().getId() == 2
					&& PowerUpsManager.getPower().isCollected()) {
				profit = Kitchen.getInstance().getGreenSaladStand().getCurrentSellingPrice()
						- Kitchen.getInstance().getGreenSaladStand().getBuyingPrice();

			}
			if(charactorType == 0)
			{
			CoinCollection reward = new CoinCollection(3,
					(Kitchen.getInstance().getGreenSaladStand().getCurrentSellingPrice() + profit));
			ResortTycoonEngine.getInstance().setTodaysProfit(
					ResortTycoonCanvas.getpreciousVal(ResortTycoonEngine.getInstance().getTodaysProfit()
							+ Kitchen.getInstance().getGreenSaladStand().getCurrentSellingPrice() + profit));
			reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
					GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
							.getCottageID() - 1][0],
					GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
							.getCottageID() - 1][1]);
			Hud.getInstance().addRewards(reward);
			}
			else
			{
				CoinCollection reward = new CoinCollection(3,
						(Kitchen.getInstance().getGreenSaladStand().getCurrentSellingPrice() + profit));
				ResortTycoonEngine.getInstance().setTodaysProfit(
						ResortTycoonCanvas.getpreciousVal(ResortTycoonEngine.getInstance().getTodaysProfit()
								+ Kitchen.getInstance().getGreenSaladStand().getCurrentSellingPrice() + profit));
				if (getPreviousState() == 13)
				{
					if (currentNode.getNodeId() == 23)
					{
						if (couchXYPostion.getID() == 0)
						{
							reward.init(getCustomerX(), getCustomerY(),
									GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][0],
									GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][1]);
						}
						else
						{
							reward.init(getCustomerX(), getCustomerY(),
									GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][0],
									GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][1]);
						}
					}
					else
					{
					reward.init(getCustomerX(), getCustomerY(),
							GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][0],
							GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][1]);
					}
				}
				else
				{
					reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
							GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
									.getCottageID() - 1][0],
							GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
									.getCottageID() - 1][1]);
				}

				Hud.getInstance().addRewards(reward);

			}
			break;
		case 2:
			if (PowerUpsManager.getPower() != null && PowerUpsManager.getPower().getId() == 2
					&& PowerUpsManager.getPower().isCollected()) {
				profit = ColdDrinkORSoftieStand.getInstance().getCurrentSellingPrice()
						- ColdDrinkORSoftieStand.getInstance().getBuyingPrice();
			}
			if(charactorType == 0)
			{
			CoinCollection reward = new CoinCollection(3,
					(ColdDrinkORSoftieStand.getInstance().getCurrentSellingPrice() + profit));
			ResortTycoonEngine.getInstance().setTodaysProfit(ResortTycoonCanvas.getpreciousVal(
					ResortTycoonEngine.getInstance().getTodaysProfit() + ColdDrinkORSoftieStand.getInstance().getCurrentSellingPrice() + profit));

			reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
					GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
							.getCottageID() - 1][0],
					GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
							.getCottageID() - 1][1]);
			Hud.getInstance().addRewards(reward);
			}
			else
			{
				CoinCollection reward = new CoinCollection(3,
						(ColdDrinkORSoftieStand.getInstance().getCurrentSellingPrice() + profit));
				ResortTycoonEngine.getInstance().setTodaysProfit(ResortTycoonCanvas.getpreciousVal(ResortTycoonEngine.getInstance().getTodaysProfit()
						+ ColdDrinkORSoftieStand.getInstance().getCurrentSellingPrice() + profit));
				if (getPreviousState() == 13)
				{
					if (currentNode.getNodeId() == 23)
					{
						if (couchXYPostion.getID() == 0)
						{
							reward.init(getCustomerX(), getCustomerY(),
									GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][0],
									GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][1]);
						}
						else
						{
							reward.init(getCustomerX(), getCustomerY(),
									GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][0],
									GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][1]);
						}
					}
					else
					{
					reward.init(getCustomerX(), getCustomerY(),
							GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][0],
							GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][1]);
					}
				}
				else
				{
					reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
							GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
									.getCottageID() - 1][0],
							GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
									.getCottageID() - 1][1]);
				}
				Hud.getInstance().addRewards(reward);				}
			break;
		case 3:
			if (PowerUpsManager.getPower() != null && PowerUpsManager.getPower().getId() == 2
					&& PowerUpsManager.getPower().isCollected()) {
				profit = MagzineStand.getInstance().getCurrentSellingPrice()
						- MagzineStand.getInstance().getBuyingPrice();
			}
			if(charactorType == 0)
			{
			CoinCollection reward = new CoinCollection(3,
					(MagzineStand.getInstance().getCurrentSellingPrice() + profit));
			ResortTycoonEngine.getInstance().setTodaysProfit(ResortTycoonCanvas.getpreciousVal(
					ResortTycoonEngine.getInstance().getTodaysProfit() + MagzineStand.getInstance().getCurrentSellingPrice() + profit));

			reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
					GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
							.getCottageID() - 1][0],
					GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
							.getCottageID() - 1][1]);
			Hud.getInstance().addRewards(reward);
			}
			else
			{
				CoinCollection reward = new CoinCollection(3,
						(MagzineStand.getInstance().getCurrentSellingPrice() + profit));
				ResortTycoonEngine.getInstance().setTodaysProfit(ResortTycoonCanvas.getpreciousVal(
						ResortTycoonEngine.getInstance().getTodaysProfit() + MagzineStand.getInstance().getCurrentSellingPrice() + profit));

				if (getPreviousState() == 13)
				{
					if (currentNode.getNodeId() == 23)
					{
						if (couchXYPostion.getID() == 0)
						{
							reward.init(getCustomerX(), getCustomerY(),
									GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][0],
									GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][1]);
						}
						else
						{
							reward.init(getCustomerX(), getCustomerY(),
									GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][0],
									GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][1]);
						}
					}
					else
					{
					reward.init(getCustomerX(), getCustomerY(),
							GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][0],
							GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][1]);
					}
				}
				else
				{
					reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
							GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
									.getCottageID() - 1][0],
							GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
									.getCottageID() - 1][1]);
				}

				Hud.getInstance().addRewards(reward);

			}
			break;
		case 4:
			if (PowerUpsManager.getPower() != null && PowerUpsManager.getPower().getId() == 2
					&& PowerUpsManager.getPower().isCollected()) {
				profit = SwimmingCostumeStand.getInstance().getCurrentSellingPrice()
						- SwimmingCostumeStand.getInstance().getBuyingPrice();
			}
			// The costume reward always starts from the cottage, whatever the character type.
			CoinCollection reward = new CoinCollection(3,
					(SwimmingCostumeStand.getInstance().getCurrentSellingPrice() + profit));
			ResortTycoonEngine.getInstance().setTodaysProfit(ResortTycoonCanvas.getpreciousVal(
					ResortTycoonEngine.getInstance().getTodaysProfit() + SwimmingCostumeStand.getInstance().getCurrentSellingPrice() + profit));

			reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
					GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
							.getCottageID() - 1][0],
					GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
							.getCottageID() - 1][1]);
			Hud.getInstance().addRewards(reward);
			break;
		case 5:
			if (PowerUpsManager.getPower() != null && PowerUpsManager.getPower().getId() == 2
					&& PowerUpsManager.getPower().isCollected()) {
				profit = MocktailCounter.getInstance().getCurrentSellingPrice()
						- MocktailCounter.getInstance().getBuyingPrice();
			}
			
			if(charactorType == 0)
			{
			reward = new CoinCollection(3,
					(MocktailCounter.getInstance().getCurrentSellingPrice() + profit));
			ResortTycoonEngine.getInstance().setTodaysProfit(ResortTycoonCanvas.getpreciousVal(
					ResortTycoonEngine.getInstance().getTodaysProfit() + MocktailCounter.getInstance().getCurrentSellingPrice() + profit));

			reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
					GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
							.getCottageID() - 1][0],
					GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
							.getCottageID() - 1][1]);
			Hud.getInstance().addRewards(reward);
			}
			else
			{
				reward = new CoinCollection(3,
						(MocktailCounter.getInstance().getCurrentSellingPrice() + profit));
				ResortTycoonEngine.getInstance().setTodaysProfit(ResortTycoonCanvas.getpreciousVal(
						ResortTycoonEngine.getInstance().getTodaysProfit() + MocktailCounter.getInstance().getCurrentSellingPrice() + profit));

				if (getPreviousState() == 13)
				{
					if (currentNode.getNodeId() == 23)
					{
						if (couchXYPostion.getID() == 0)
						{
							reward.init(getCustomerX(), getCustomerY(),
									GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][0],
									GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][1]);
						}
						else
						{
							reward.init(getCustomerX(), getCustomerY(),
									GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][0],
									GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][1]);
						}
					}
					else
					{
					reward.init(getCustomerX(), getCustomerY(),
							GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][0],
							GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][1]);
					}
				}
				else
				{
					reward.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
							GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
									.getCottageID() - 1][0],
							GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
									.getCottageID() - 1][1]);
				}
				Hud.getInstance().addRewards(reward);
			}
			
			break;
		case 6:
			
				// Task 6 pays XP instead of coins: the laundry amount outside restaurants 0, 2 and
				// 3, where only type-0 guests are rewarded, and the newspaper amount elsewhere.
				if (ResortTycoonCanvas.getRestaurantID() != 0 && ResortTycoonCanvas.getRestaurantID() != 2 && ResortTycoonCanvas.getRestaurantID() != 3)
				{
					if (charactorType == 0) {
						CoinCollection collection = new CoinCollection(2,
								LevelCreator.LAUNDRY_XP);
						collection.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
								GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
										.getCottageID() - 1][0],
								GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
										.getCottageID() - 1][1]);
						Hud.getInstance().addRewards(collection);
					}
				}
				else
				{
					if(charactorType == 0)
					{
						CoinCollection collection = new CoinCollection(2,
								LevelCreator.NEWSPAPER_XP);
						collection.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
								GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
										.getCottageID() - 1][0],
								GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
										.getCottageID() - 1][1]);
						Hud.getInstance().addRewards(collection);
					}
					else
					{
					CoinCollection collection = new CoinCollection(2,
							LevelCreator.NEWSPAPER_XP);
					if (getPreviousState() == 13)
					{
						if (currentNode.getNodeId() == 23)
						{
							if (couchXYPostion.getID() == 0)
							{
								collection.init(getCustomerX(), getCustomerY(),
										GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][0],
										GameConstantPosition.couch_1_XP_Posistion1[ResortTycoonCanvas.getRestaurantID()][1]);
							}
							else
							{
								collection.init(getCustomerX(), getCustomerY(),
										GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][0],
										GameConstantPosition.couch_1_XP_Posistion2[ResortTycoonCanvas.getRestaurantID()][1]);
							}
						}
						else
						{
						collection.init(getCustomerX(), getCustomerY(),
								GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][0],
								GameConstantPosition.couch_2_XP_Pos[ResortTycoonCanvas.getRestaurantID()][1]);
						}
					}
					else
					{
						collection.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
								GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
										.getCottageID() - 1][0],
								GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
										.getCottageID() - 1][1]);
					}
						Hud.getInstance().addRewards(collection);
					}
				}

			break;
		case 7:
			// Only type-0 guests get XP for luggage.
			if (charactorType == 0) {
				CoinCollection collection = new CoinCollection(2, LevelCreator.LUGGAGE_XP);
				collection.init(occupyCottage.getCenterX(), occupyCottage.getCenterY(),
						GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
								.getCottageID() - 1][0],
						GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][occupyCottage
								.getCottageID() - 1][1]);
				Hud.getInstance().addRewards(collection);
			}
			break;
		default:
			break;
		}

	}

public	int getPreviousState() {
		return previousState;
	}

	public void setPreviousState(int previousState) {
		this.previousState = previousState;
	}

	@Override
	public void load() {

	}

	public boolean canCusotmerLeaveRoom() {
		// A type-0 guest may leave once idle past its idle time in the room with no task and every
		// task done, provided its partner, if any, rests in 6 or 13; early tutorial steps on day
		// one of restaurant 0 keep it in.
		if (charactorType == 0 && currentTask == null && getPerformedTasks().size() >= totalTaskToBePerfromed
				&& idleTimeCounter > getIdleTime()
				&& currentState == 6
				&& ((getMyGroupCustomer() != null && ((getMyGroupCustomer().getCurrentState() == 13
						|| getMyGroupCustomer().getCurrentState() == 6))) || (getMyGroupCustomer() == null))) {
			return !((ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE )&&(TutorialHelp.getHELP_INDEX()<15)&&(ResortTycoonCanvas.getRestaurantID()==0));
		}
		
		
		// A type-1 guest may leave whenever it rests in the room or on a couch without a task.
		if(charactorType == 1&& currentTask == null && ((currentState==13  || currentState==6))){
			return true;
		}
		return false;
	}
	public Customer getMyGroupPrimaryCustomer() {

		// Returns the first other group member of type 0, or null.
		for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
			Customer customer = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
			if (customer.getGroupID() == getGroupID()) {
				if (customer.getCustomerID() != customerID && customer.charactorType == 0) {
					return customer;
				}
			}
		}
		return null;
	}
	public Customer getMyGroupCustomer() {

		// Returns the first other member of the same group, of any type, or null.
		for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
			Customer customer = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
			if (customer.getGroupID() == getGroupID()) {
				if (customer.getCustomerID() != getCustomerID()) {
					return customer;
				}
			}
		}
		return null;
	}

	@Override
	public void leavingRoom() {
		// Called by the partner through PairedCustomerLeaving; update then sends this guest out
		// once it is idle.
		isPairedCustomerLeaved = true;
	}

	private int getPatiencePrecantage() {
		// The percentage is counter times 100 over patienceTime, e.g. 100 of 400 gives 25.
		// Checkout keeps the last value but turns a stored 100 into 0.
		if ((getTask() != null && getTask().getTaskType() != 9) || (getCurrentState() == 2)) {
			happyPercentage = (remainingPatienceTime * 100) / patienceTime;
		}
		if (getTask() != null && getTask().getTaskType() == 9) {
			if (happyPercentage == 100) {
				happyPercentage = 0;
			}
		}

		return happyPercentage;
	}

	public int getpairdOrSingle() {

		return pairedOrSingle;
	}

	public void setpairdOrSingle(int pairedOrSingle) {
		this.pairedOrSingle = pairedOrSingle;
	}

	public boolean isPathOver() {
		return isPathOver;
	}

	private int getCounter() {
		return vibCounter;
	}

	private void resetVibrate() {
		vibCounter = 0;
		ismovingUp = false;
		vibrateupdateCounter = 1;
	}

	private void updateCounter() {
		// Without a popup the bar bobs: the direction flips at 0 and 5 and the offset changes
		// every second tick by vibrateupdateCounter.
		if (!isShowMessage()) {
			updateCtr++;

			if (vibCounter <= 0 && !ismovingUp) {
				ismovingUp = true;
			} else if (vibCounter >= 5 && ismovingUp) {
				ismovingUp = false;
			}

			if (updateCtr % 2 == 0) {
				if (ismovingUp) {
					vibCounter += vibrateupdateCounter;
				} else {
					vibCounter -= vibrateupdateCounter;
				}

			}

		} else {

			// With a popup the shake index swings between 0 and 6 one step per tick instead.
			if (ismovingUp) {
				angleCounter++;
				if (angleCounter >= shakeAngle.length-1) {
					if (ismovingUp) {
						ismovingUp = false;
						angleCounter = (shakeAngle.length - 1);
					}
				}
			} else {
				angleCounter--;
				if (angleCounter <= 0) {
					if (!ismovingUp) {
						ismovingUp = true;
						angleCounter = 0;
					}
				}
			}
		}
	}

	public boolean isVIPCustomer() {
		return isVIPCustomer;
	}

	public void setVIPCustomer(boolean isVIPCustomer) {
		this.isVIPCustomer = isVIPCustomer;
	}

	private void setCustomerReaction() {
		// The partner's totals are added so that both members share one happiness figure.
		Customer mygroupCustomer=getMyGroupCustomer();
		if (mygroupCustomer != null) {
			totalpatienceTime += mygroupCustomer.getTotalPatienceTime();
			totalSatisfactionTime += mygroupCustomer.getTotalSatisfaction();
		}
		if (totalpatienceTime > 0) {
			
			if (totalpatienceTime != 0) {
				// Happiness is (patience minus satisfaction) times 100 over patience, e.g. 400 and
				// 100 give 75. The first band makes the guest angry (id 2, angry leave walk), the
				// second normal (id 1, happy leave walk), and the rest happy (id 0).
				totalHappinesspercent = ((totalpatienceTime - totalSatisfactionTime)* 100) / totalpatienceTime;
			}
		
			// Only type-0 guests add the combined totals to the engine's satisfaction sums, so a
			// pair is counted once.
			if (getCharactorType()==0) {
				ResortTycoonEngine.totalSatisfaction+=totalSatisfactionTime;
				ResortTycoonEngine.totalPatinenceTime+=totalpatienceTime;
			}
			
			if ( totalHappinesspercent>= Constants.patienceTimePercantegeArray[0] && totalHappinesspercent <=
					Constants.patienceTimePercantegeArray[1]) {
				setSatisfactionID(2);
				satisfactionString = LocalizedText.getGameLaguageText(201);
				walkFrontAnim.setAnimId(Constants.customerLeaveAngry[ResortTycoonCanvas.getRestaurantID()][getCusotmerAnimGGID()]);
				walkFrontAnim.reset();
				

				message.setX(getCustomerX());
				message.setY(getCustomerY() + collisionY);

				
				message.setIconAndMessage(null,satisfactionString);

			} else if (totalHappinesspercent >  Constants.patienceTimePercantegeArray[1] && totalHappinesspercent <= Constants.patienceTimePercantegeArray[2]) {

				setSatisfactionID(1);
				message.setX(getCustomerX());
				message.setY(getCustomerY() + collisionY);

				satisfactionString = LocalizedText.getGameLaguageText(202);
				walkFrontAnim.setAnimId(Constants.customerLeaveHappy[ResortTycoonCanvas.getRestaurantID()][getCusotmerAnimGGID()]);
				walkFrontAnim.reset();
				
				message.setIconAndMessage(null,satisfactionString);

			} else {

				
				message.setX(getCustomerX());
				message.setY(getCustomerY() + collisionY);
				setSatisfactionID(0);
				satisfactionString = LocalizedText.getGameLaguageText(203);
				message.setIconAndMessage(null,satisfactionString);

			}
		} else {

			
			// With no task history the guest leaves as id 2, with text 203 if the default 100 % is
			// unchanged and the angry walk otherwise.
			message.setX(getCustomerX());
			message.setY(getCustomerY() + collisionY);
			setSatisfactionID(2);
			if (totalHappinesspercent == 100) {
				satisfactionString = LocalizedText.getGameLaguageText(203);
			} else {
				satisfactionString = LocalizedText.getGameLaguageText(201);
				walkFrontAnim.setAnimId(Constants.customerLeaveAngry[ResortTycoonCanvas.getRestaurantID()][getCusotmerAnimGGID()]);
			}
			walkFrontAnim.reset();
		 
		}
		if (totalpatienceTime != 0) {
			totalHappinesspercent = ((totalpatienceTime - totalSatisfactionTime)* 100) / totalpatienceTime;
		}
		
		// A guest who left straight from reception always shows 0 %.
		if (previousState == 2) {
			totalHappinesspercent = 0;
		}

	}

	private void getFeedbackXY() {
		if (!messageNode.isEmpty()) {
			// The popup node is chosen at random, never the last node of the list, e.g. a list of
			// 5 gives index 0 to 3.
			int index = Util.getRandomNumber(0, messageNode.size() - 2);
			tempNode = (Node) messageNode.elementAt(index);
		}
	}
	public boolean isCheckoutRoom() {
		return isLeavingRoom();
	}

	/**
	 * 
	 * @param checkoutRoom true indicates customer leaving room.
	 * 
	 * @param isAllTaskDone true allows checkout only while at most three tasks are on screen.
	 *  
	 */
	public boolean setCheckoutRoom(boolean checkoutRoom,boolean isAllTaskDone) {
		// Returns false without changing anything when isAllTaskDone is set and more than three
		// tasks are on screen.
		if ((TaskGeneration.getInstance().getTotalTasksOnScreen() <=3 && isAllTaskDone) || (!isAllTaskDone)) {
		setLeavingRoom(checkoutRoom);
		// The flag is passed to the partner once; a type-1 partner away from the room loses its
		// cottage reference.
		if (getMyGroupCustomer() != null) {
			if (!getMyGroupCustomer().isLeavingRoom()) {
				getMyGroupCustomer().setCheckoutRoom(isLeavingRoom(),isAllTaskDone);
				if (getMyGroupCustomer().getCharactorType() == 1 && getMyGroupCustomer().getCurrentState() != 6 && getMyGroupCustomer().getOccupyCottage() !=null) {
					getMyGroupCustomer().setOccupyCottage(null);
				}
			}
		}
		// A type-0 guest with a cottage starts the checkout task (type 9) for it, unless the
		// high-price flag is set.
		if (charactorType == 0) {
			if (!(isPricehigh)) {
				if (isLeavingRoom()) {
					if (occupyCottage != null) {
						initTask(new Task(TaskGeneration.getTaskID(), 9,
								20, 20, occupyCottage.getCottageID(), 0, this,false));
					}
				}
			}
		}
		return true;
	}
		return false;
	}

	public void doPayment() {
		if (occupyCottage != null) {
			// Every paid checkout counts toward the engine's tariff total; VIP guests also add
			// gems to the saved total and to today's gems.
			ResortTycoonEngine.setTariffPaidCustomer(ResortTycoonEngine.getTariffPaidCustomer() + 1);
			if (isVIPCustomer) {
				int extraPayFromVIPCustomer=VIP_GEMS;
				if (ResortTycoonEngine.isBonusLevelStart()) {
					extraPayFromVIPCustomer *=2;
				}
				ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()+extraPayFromVIPCustomer);
				ResortTycoonEngine.getInstance().setTodaysEarnedGems(ResortTycoonEngine.getInstance().getTodaysEarnedGems()+extraPayFromVIPCustomer);
				
			}
			profit = 0;
			// With power-up 2 collected the rent is paid twice: rent plus an equal profit.
			if (PowerUpsManager.getPower()!=null) {
				if (PowerUpsManager.getPower().getId() == 2) {
					if (PowerUpsManager.getPower().isCollected()) {
						profit = occupyCottage.getCottageRent();
					}
				}

			}

			CoinCollection rewards;
			
			// The coin flies from the cottage centre to the HUD start point, with the blast at the
			// guest's spot and a star at the centre.
			rewards = new CoinCollection(1, occupyCottage.getCottageRent()+profit);

			rewards.init(occupyCottage.getCottageX() + (occupyCottage.getCottageWidth() >> 1),occupyCottage.getCottageY() + (occupyCottage.getCottageHeight() >> 1), Hud.HUD_START_X,Hud.HUD_START_Y);

			rewards.initBlast(makeBlastOfType(occupyCottage.getCottageX() + occupyCottage.getCharacterX(),occupyCottage.getCottageY() + occupyCottage.getCharacterY(), 0,0));
			rewards.initStar(occupyCottage.getCenterX(), occupyCottage.getCenterY());

			if (ResortTycoonCanvas.getSelectedFunAvtar() != -1) {

				giveExtraForFunAvtar();
			}
			
			Hud.getInstance().addRewards(rewards);
		}
	}

	private void giveExtraForFunAvtar() {
		int currentAvtar = ResortTycoonCanvas.getSelectedFunAvtar();
		CoinCollection hudRewards = null;
		// Each fun avatar adds its gift; avatar 3 picks one at random, mapping 0 to joker, 1 to
		// teddy and 2 to bunny, and stores that index as the reward type.
		switch (currentAvtar) {

		case 0: {

			hudRewards = new CoinCollection(6, FunAvtarSelectionMenu.JOKER_GIFT_VALUE);
			hudRewards.setIsRewardTypeForFunAvtar(FunAvtarSelectionMenu.JOKER_GIFT_VALUE_TYPE_COIN);

		}
			break;
		case 1: {

			hudRewards = new CoinCollection(6, FunAvtarSelectionMenu.BUNNY_GIFT_VALUE);
			hudRewards.setIsRewardTypeForFunAvtar(FunAvtarSelectionMenu.BUNNY_GIFT_VALUE_TYPE_XP);
		}
			break;
		case 2: {

			hudRewards = new CoinCollection(6, FunAvtarSelectionMenu.TEDDY_GIFT_VALUE);
			hudRewards.setIsRewardTypeForFunAvtar(FunAvtarSelectionMenu.TEDDY_GIFT_VALUE_TYPE_GEM);
		}
			break;
		case 3: {
			// random avatar: pick one of the three gifts
			int avtar = Util
					.getRandomNumber(1, 3) - 1;
			switch (avtar) {
			case 0: {
				hudRewards = new CoinCollection(6, FunAvtarSelectionMenu.JOKER_GIFT_VALUE);
				hudRewards.setIsRewardTypeForFunAvtar(avtar);
			}
				break;
			case 1: {
				hudRewards = new CoinCollection(6, FunAvtarSelectionMenu.TEDDY_GIFT_VALUE);
				hudRewards.setIsRewardTypeForFunAvtar(avtar);
			}
				break;
			case 2: {
				hudRewards = new CoinCollection(6, FunAvtarSelectionMenu.BUNNY_GIFT_VALUE);
				hudRewards.setIsRewardTypeForFunAvtar(avtar);
			}
				break;
			}
		}
			break;
		}

		// The gift rises from the hero's mid-height to above the head by twice the hero height
		// plus PADDING.
		hudRewards.init(Hero.getInstance().getHeroX(), Hero.getInstance().getHeroY()
				- (Hero.getInstance().getHeroHeight() >> 1), Hero.getInstance().getHeroX(),
				Hero.getInstance().getHeroY() - ((Hero.getInstance().getHeroHeight() + Constants.PADDING) << 1));
		Hud.getInstance().addRewards(hudRewards);
	}

	public int getTotalSatisfaction() {
		return totalSatisfactionTime;
	}

	public int getTotalPatienceTime() {

		return totalpatienceTime;
	}

	/**
	 * Only blast type 0 builds an effect; any other type returns null.
	 */
	public static CoinColletionEffect makeBlastOfType(int x, int y, int blastType,int startIndex) {
		CoinColletionEffect effect = null;
		switch (blastType) {
		case 0: {
			effect = new CoinColletionEffect();
			effect.init(x, y,startIndex);
		}
			break;
		}
		return effect;
	}

	public int getSatisfactionID() {
		return satisfactionID;
	}

	public void setSatisfactionID(int satisfactionID) {
		this.satisfactionID = satisfactionID;
	}

	public void showKey() {
		isShowKey = true;

	}

	/**
	 * Leaves a type-8 task on the cottage and drops the guest's own task; the parameter is not
	 * read.
	 */
	public void generateRoomCleaningTask(boolean doubleGem) {
		if (getOccupyCottage()!= null) {
			getOccupyCottage().setTask(new Task(TaskGeneration.getTaskID(), 8, 200, 240, getOccupyCottage().getCottageID(), 0, null, true));	
			
		}	
		currentTask=null;
	}

	

	public void setCustomerCheckOut(boolean canCleanRoom) {
		// A type-0 guest with no task is rated on its current state when cleaning is allowed, and
		// rated 0 otherwise.
		if (charactorType == 0&& getTask() == null) {
			if (canCleanRoom) {
				ResortTycoonEngine.getInstance().calculateLevelRating(calculateTemperRating(currentState), patienceTime);
			} else {
				ResortTycoonEngine.getInstance().calculateLevelRating(calculateTemperRating(10), patienceTime);
			}
		}
			// A checking-out guest links with its partner, signals leaving and starts state 10;
			// the partner follows when it may leave or the high-price flag is set.
			if (getOccupyCottage() != null) {
				if (isCheckoutRoom()) {
					Customer mygroupCustomer=getMyGroupCustomer();
					if (mygroupCustomer != null) {
						setPairedCustomerListener(mygroupCustomer);
						mygroupCustomer.setPairedCustomerListener(this);
						if (custoermlistner != null) {
							custoermlistner.leavingRoom();
						}
					}
					setCurrentState(10);
					if ( getMyGroupCustomer() != null) {
						if (isCheckoutRoom() && (getMyGroupCustomer().canCusotmerLeaveRoom()  || isPricehigh)) {
							getMyGroupCustomer().setCurrentState(10);
						}
					}
				}
			}
		}

	private boolean isShowMessage() {

		return showMessage;
	}

	private void setShowMessage(boolean showMessage) {
		this.showMessage = showMessage;

	}

	public boolean isTipPaid() {
		return isTipPaid;
	}

	public void setTipPaid(boolean isTipPaid) {
		this.isTipPaid = isTipPaid;
	}

	public boolean isEligibleForTask() {
		// No task goes to a guest that is leaving, busy or outside the room and the couch, or
		// whose partner is leaving.
		if (isLeavingRoom() ||  ((currentState != 6 && currentState != 13))||(currentTask!=null)) {
			return false;
		}
		if (getMyGroupCustomer() != null && getMyGroupCustomer().isLeavingRoom() ) {
			return false;
		} 
		else if (charactorType == 0) {
			// An unpaired type-0 guest qualifies while tasks remain, or when it has idled past
			// idleTime with nothing on screen; a paired one also needs its partner not to have
			// come from the room, and does not qualify while that partner has a task.
			if (currentState == 6) {
				if (getMyGroupCustomer() == null) {
					if ((getPerformedTasks().size()<getTotalTaskToBePerfromed()) || 
							(idleCounterInroom > idleTime && TaskGeneration.getInstance().getTotalTasksOnScreen()==0)) {
						return true;
					}
				}
				else if (getMyGroupCustomer() != null) {
					if (getMyGroupCustomer().getPreviousState()==6) {
						if (getMyGroupCustomer().getTask() != null) {
							return false;
						}
					} 
					if (((getPerformedTasks().size()<=getTotalTaskToBePerfromed()) ||(idleCounterInroom > idleTime&& TaskGeneration.getInstance().getTotalTasksOnScreen()==0)) && getMyGroupCustomer() != null) {
						if (getMyGroupCustomer().getPreviousState()!=6) 
								{
							return true;	
						}
					}
				}
			}

		} else {
				// A type-1 guest on the couch qualifies while its primary has tasks left and holds
				// one; in the room it qualifies while the primary holds none.
				if (getMyGroupPrimaryCustomer() != null) {
					
					if (currentState==13 && getMyGroupPrimaryCustomer().getPerformedTasks().size()<getMyGroupPrimaryCustomer().getTotalTaskToBePerfromed() 
							&&getMyGroupPrimaryCustomer().getTask()!= null) {
						return true;
					} 
					else if (currentState==6 && getMyGroupPrimaryCustomer().getTask() == null ) {
						return true;
					}
				}
			}

		
		return false;
	}

	public boolean isLeavingRoom() {
		return isLeavingRoom;
	}

	public void setLeavingRoom(boolean isLeavingRoom) {
		this.isLeavingRoom = isLeavingRoom;
	}
	public boolean isCustomerReadyForNewTask() {
		return customerReadyForNewTask;
	}

	public void setCustomerReadyForNewTask(boolean customerReadyForNewTask) {
		this.customerReadyForNewTask = customerReadyForNewTask;
	}

	public boolean isSwimmer() {
		return isSwimmer;
	}

	public void setSwimmer(boolean isSwimmer) {
		this.isSwimmer = isSwimmer;
	}

	public int getIdleTimeCounter() {
		return idleTimeCounter;
		
	}
	public int getMaxIdelTime() {
		return getIdleTime();
	}
	private int getIdleTime() {
		// With power-up 0 collected the idle time drops to 1, which speeds up every idle threshold
		// above.
		if (PowerUpsManager.getPower()!=null) {
			if (PowerUpsManager.getPower().getId() == 0) {
				if (PowerUpsManager.getPower().isCollected()) {
					return  1 ;
				}
			} 
		}
		return idleTime;
		
	}

	private void setIdleTime(int idleTime) {
		this.idleTime = idleTime;
	}
	
	public int getTaskExecutedTime() {
		// With power-up 0 collected tasks finish at once; couch guests take twice
		// USING_ORDER_TIME_LONG and room guests USING_ORDER_TIME_SHORT.
		if (PowerUpsManager.getPower()!=null) {
			if (PowerUpsManager.getPower().getId() == 0) {
				if (PowerUpsManager.getPower().isCollected()) {
					return 0;
				}
				
			}
		}
		if(getPreviousState() == 13){
			return Constants.USING_ORDER_TIME_LONG*2;
		}
		return Constants.USING_ORDER_TIME_SHORT;
			
	}

	public int getCusotmerAnimGGID() {
		return cusotmerAnimGGID;
	}

	public void setCusotmerAnimGGID(int cusotmerAnimGGID) {
		this.cusotmerAnimGGID = cusotmerAnimGGID;
	}


	@Override
	public int getObjectTileID() {
		return 1;
	}
}
