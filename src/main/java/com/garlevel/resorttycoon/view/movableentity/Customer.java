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

public class Customer extends MovableEntity implements YPositionar, PairedCustomerLeaving {

	/**
	 * Direction codes 0 to 3 below select between front and back animations and left and right
	 * facing.
	 */
	private static final int SILENT_HELP_MAX_DAY = 2;

	private static final int MAX_DANCE_WATCH_COUNT = 100;

	private static int VIP_GEMS = 10;

	private static final int DIRECTION_BACK_LEFT = 0;

	private static final int DIRECTION_BACK_RIGHT = 1;

	private static final int DIRECTION_FRONT_LEFT = 2;

	private static final int DIRECTION_FRONT_RIGHT = 3;

	private GTantra customerTantra;

	private int customerX;

	private int customerY;

	private int width;

	private int height;

	private int Customerdirection;

	private GAnim walkFrontAnim;

	private GAnim standFrontAnim;

	private GAnim walkBackAnim;

	private GAnim standBackAnim;

	private int charactorType;

	public static final int BEST_PERCENTAGE = 50;

	public static final int GOOD_PERCENTAGE = 75;

	public static final int BAD_PERCENTAGE = 25;
	
	/**
	 * Rating values run from 0 for a walk-out up to 100, while the percentage thresholds above run
	 * from 25 to 75.
	 */
	public static final int  RATING_WALK_OUT  = 0;

	public static final int  RATING_BAD  = 25;

	public static final int  RATING_GOOD  = 50;
	
	public static final int  RATING_BEST  = 100;

	private int patienceTime;

	private int remainingPatienceTime;

	private int happyPercentage;

	private Task currentTask;

	private int previousState;

	private int safeTimeForWaiting;

	private int waitingTime;

	private int customerID;

	private Vector performedTasks;

	private int tempRating;

	private int totalTaskGeneratedInLobby;

	Bitmap iconImag;

	CustomerAngryListener listener;

	PairedCustomerLeaving custoermlistner;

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

	private XYPosition couchXYPostion;

	private int groupID;

	private int cusotmerAnimGGID;

	private int satisfactionID;

	private String satisfactionString;

	private int idleTimeCounter;

	private int idleTime;

	private int WaitingNodeID;

	private int watingTimeInLobbyCounter;

	float profit;

	private boolean isComeInLobby;

	float val;

	private int danceShowTime = 0;

	private int safeTimeWaitingCounter = 0;

	private int watingTimeCounter = 0;

	private int collisionX;

	private int collisionY;

	private boolean isPricehigh = false;

	private boolean isPairedCustomerLeaved = false;

	private boolean isLeavingRoom = false;

	int color;
	private boolean customerReadyForNewTask = false;

	private static boolean lobbyAlreadyOccupy = false;

	private int idleStatusCounter = 0;

	private int idleStatusMaxTime = 200;

	private int totalHappinesspercent = 100;

	boolean isHandle = false;

	private int watingCounter = 0;

	private boolean isGotFreeNode = false;

	private Cottage occupyCottage = null;

	LineWalker lineWalkerForCoin = new LineWalker();
	LineWalker lineWalkerForTip = new LineWalker();

	private int totalTaskToBePerfromed = 0;

	private boolean isTipPaid = false;

	private boolean isPathOver = false;

	private int watingTimeInLobby = 30;

	private boolean isVIPCustomer = false;

	private int totalpatienceTime = 0;

	private int totalSatisfactionTime = 0;

	private boolean showMessage = false;

	private boolean isMessageShown = false;

	private int messageDisplayCounter = 0;

	private int messageDisplayTimer = 0;

	private boolean isShowKey = false;

	/**
	 * Seven steps swing from 45 down to -45 in steps of 15, indexed by angleCounter.
	 */
	private int[] shakeAngle = { 45, 30, 15, 0, -15, -30, -45 };

	private int angleCounter = 0;

	private boolean isSwimmer = false;

	boolean inCostume = false;

	private Bitmap smilyImg = null;

	private CommunicationMessage message = new CommunicationMessage();

	private int taskExecutedCounter = 0;

	private int maxNodeMovingCount = 0;

	private Vector movingNode = new Vector<>();

	private int idleTimeCountForStayAtOneNode = 0;

	private int idleTimeForStayAtOneNode = 0;

	private int idleCounterInroom = 0;

	private int totalWalkPathCount = 0;
	private int currentwalkPathCount = 0;

	private Vector outingTotalNode = new Vector<>();

	private boolean returnToRoom = false;

	private boolean updatePathUptoRoom = false;

	private LineWalkerWithtFloat lineInsideToRoom = new LineWalkerWithtFloat();

	private boolean isCheckOut = false;

	private Vector messageNode = new Vector<>();

	private boolean ismovingUp = false;

	private int vibCounter = 0;

	private int vibrateupdateCounter = 1;

	private int updateCtr = 0;

	private Node tempNode = null;

	private boolean isStop = false;

	public Customer(int customerID, int groupID, int pairedSingle, int charactorType, Node currentNode,
			int patienceTime, int idleTime, int totalTaskTobePerform, GTantra tantra, int state, Graphs graph,
			int cusatomerAnimID, boolean isVipCustomer, boolean isSwimmer, GTantra swimmTantra) {
		danceShowTime = 0;

		// In canvas state 9 the requested state is replaced by 18 and no smiley bitmap is loaded,
		// so smilyImg stays null in that state.
		if (ResortTycoonCanvas.getCanvasState() == 9) {
			state = 18;
		} else {
			// The smiley is scaled to half size; a 40 by 60 source yields 20 and 30. Height is
			// passed before width.
			smilyImg = GraphicsUtil.getResizedBitmap(Constants.SMILY_HAPPY.getImage(),
					Constants.SMILY_HAPPY.getHeight() * 50 / 100, Constants.SMILY_HAPPY.getWidth() * 50 / 100);
		}
		idleStatusCounter = 0;

		// The path starts unfinished only in canvas state 9; in every other state it is treated as
		// already walked.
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
		// The anim ID must be set before the GAnim lookups below, which index the Constants tables
		// by it.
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

		customerX = currentNode.getX();
		customerY = currentNode.getY();
		Customerdirection = DIRECTION_BACK_LEFT;
		walkFrontAnim = new GAnim(customerTantra, Constants.customerWalkfrontAnim[getCusotmerAnimGGID()]);
		standFrontAnim = new GAnim(customerTantra, Constants.customerStandfrontAnim[getCusotmerAnimGGID()]);
		walkBackAnim = new GAnim(customerTantra, Constants.customerWalkBackAnim[getCusotmerAnimGGID()]);
		standBackAnim = new GAnim(customerTantra, Constants.customerStandBackAnim[getCusotmerAnimGGID()]);

		setCurrentState(state);
		// Every customer reports to the engine singleton unless setListener is called again later.
		setListener(ResortTycoonEngine.getInstance());
		setVIPCustomer(isVipCustomer);
		totalpatienceTime = 0;
		totalSatisfactionTime = 0;
		remainingPatienceTime = 0;
		safeTimeForWaiting = 200;
		safeTimeWaitingCounter = 0;
		// With the safe time at 200, waitingTime starts at 185.
		waitingTime = safeTimeForWaiting - 15;
		messageDisplayTimer =30;
		isGotFreeNode = false;
		watingCounter = 0;
		setSwimmer(isSwimmer);
		this.swimGGTantra = swimmTantra;
		currentwalkPathCount = 0;
		if (isSwimmer()) {
			// Restaurants 2 and 3 take costume walk frames from the customer's own tantra and
			// leave the costume stand anims and customerAtPool null. Only other restaurants use
			// swimGGTantra.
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

		// In restaurant 2, drinkingAnim and reading_newspaperAnim are never created, and anim ID
		// 11 also gets no couch or magazine anim.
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
			// An even val gives a two-node route and an odd val gives one node. For example, val 9
			// gives [36], val 7 gives [39], val 8 gives [36, 39] and val 6 gives [39, 36].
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
			idleTimeForStayAtOneNode = Util.getRandomNumber(10, 25);
			if (maxNodeMovingCount % 1 == 0) {
				isWalkLong = true;
				totalWalkPathCount = Util.getRandomNumber(2,3);

			} else {
				isWalkLong = false;

			}

			// This replaces the task count passed to the constructor.
			totalTaskToBePerfromed =2;
		}
		// The list is cleared before filling so it holds exactly one row of outing nodes.
		// Character type 0 uses row 0 and any other type uses row 1.
		outingTotalNode.removeAllElements();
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
		// In canvas state 9 the stay counter starts full instead of at zero, with a fresh limit
		// between 25 and 40 that overrides the one picked above.
		if (ResortTycoonCanvas.getCanvasState() == 9) {
			idleTimeCountForStayAtOneNode = 0;
			idleTimeCountForStayAtOneNode = idleTimeForStayAtOneNode = Util.getRandomNumber(25, 40);
		}
	}

	/**
	 * lobbyAlreadyOccupy is static and shared by every Customer, so it keeps its value after the
	 * customer that set it is gone until this clears it.
	 */
	public static void resetStaticVariable() {
		lobbyAlreadyOccupy = false;
	}

	public boolean ispairedCustomerLeaved() {
		return isPairedCustomerLeaved;
	}

	public void setListener(CustomerAngryListener listener) {
		this.listener = listener;
	}

	public void setPairedCustomerListener(PairedCustomerLeaving custoermlistner) {
		this.custoermlistner = custoermlistner;
	}

}
