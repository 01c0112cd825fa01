package com.garlevel.resorttycoon.view.movableentity;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.algoritham.YPositionar;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.taskfactory.Task;
import com.garlevel.resorttycoon.utility.PairedCustomerLeaving;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.util.Util;

/**
 * A guest that walks along walkLine, waits in its cottage or on a couch, and picks the frame it
 * draws from its state, restaurant, direction and mood.
 */
public class Customer extends MovableEntity implements YPositionar,
		PairedCustomerLeaving {

	private int cusotmerAnimGGID;
	private int customerX;
	private int customerY;
	private int charactorType;
	private int groupID;

	private boolean isComeInLobby;
	private boolean isPathOver = false;

	private int satisfactionID;

	private Cottage occupyCottage = null;
	private boolean isVIPCustomer = false;
	private GTantra customerTantra;
	private Task currentTask;

	// animation
	private GAnim walkFrontAnim;
	private GAnim standFrontAnim;
	private GAnim walkBackAnim;
	private GAnim standBackAnim;
	private GAnim sitOnCouch;
	private GAnim reading_magzineAnim;
	private GAnim reading_newspaperAnim;

	/**
	 * The state before the current one. The painting and collision code use it to keep the cottage
	 * or couch frame shown after the state moves on.
	 */
	private int previousState;

	private int width;
	private int height;
	private int Customerdirection;
	/**
	 * Offsets of the current frame's minimum corner, refreshed together with width and height by
	 * setColiisionDimention.
	 */
	private int collisionX, collisionY;
	private int idleTimeCounter;

	/**
	 * Draws only when previousState is 6 (ordering from a cottage) or 13 (on the couch). Any other
	 * previous state paints nothing here.
	 */
	private void paintWaitingAnimation(Canvas canvas, Paint paint) {
		if (previousState == 6) {

			// The laundry frames are used only in restaurant 1, for task type 6, while
			// currentState is 7. Every other state-6 case uses the plain order frames.
			if (currentTask != null && ResortTycoonCanvas.getRestaurantID() == 1
					&& currentTask.getTaskType() == 6
					&& currentState == 7) {
				paintWaitingForLaundryAnim(canvas, paint);
			} else if (currentTask == null && currentState == 6) {
				// order frame chosen by satisfaction; transform 8 draws flipped
				switch (occupyCottage.getTrasformID()) {
				case 0:

					// Satisfaction 0 is happy, 1 is normal and 2 is angry. Any other value draws
					// nothing for this tick.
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
					// Patience is split into bands by patienceTimePercantegeArray. Anything
					// outside the happy and normal bands draws the angry frame.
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
							&& getPatiencePrecantage() < Constants.patienceTimePercantegeArray[1]) {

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
			// Restaurant 2 always draws the couch frame unflipped. Restaurants 0, 1 and 3 flip it
			// everywhere except at node 23. Other restaurant IDs draw nothing.
			if (ResortTycoonCanvas.getRestaurantID() == 2) {
				sitOnCouch.render(canvas, getCustomerX(), getCustomerY(), 0,
						true, paint);
			} else if (ResortTycoonCanvas.getRestaurantID() == 0
					|| ResortTycoonCanvas.getRestaurantID() == 1
					|| ResortTycoonCanvas.getRestaurantID() == 3) {
				// currentNode must be non-null while previousState is 13.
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

	/**
	 * Same layout as the plain order frames, but it uses the laundry frame tables. Transform 0
	 * draws with 0 and transform 8 with 1.
	 */
	private void paintWaitingForLaundryAnim(Canvas canvas, Paint paint) {

		switch (occupyCottage.getTrasformID()) {
		case 0:
			if (getPatiencePrecantage() >= Constants.patienceTimePercantegeArray[0]
					&& getPatiencePrecantage() < Constants.patienceTimePercantegeArray[1]) {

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
		// States not listed keep the box from the last state that set one.
		switch (currentState) {
		case 0:
		case 1:
		case 5:
		case 10:
		case 11:
		case 12:
		case 15: {
			// Directions 2 and 3 use the front animations and 0 and 1 the back ones. Other
			// directions keep the last box.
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
		case 6:
			// Always measured on the normal order frame, whatever the satisfaction. The box
			// therefore stays the same when the happy or angry frame is drawn.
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
			// Coming from state 6, the customer is still drawn in the cottage, so the order
			// frame's box is kept.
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

				// Reached only when previousState is not 6, and currentTask must then be non-null.
				// Task types 2, 3, 5 and 6 share the reading frame; any other type leaves the
				// previous box in place.
				switch (currentTask.getTaskType()) {
				case 2:

				case 3:

				case 5:
				case 6:
					// Restaurant 2 uses the magazine animation and all other restaurants the
					// newspaper.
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
		// The first matching rule wins. A restaurant 3 customer with anim GGID 11 walks at half
		// speed even when VIP. The shift rounds down, so a speed of 5 becomes 2.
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

		// The cast truncates the walk line's position toward zero.
		customerX = (int) walkLine.getX();
		customerY = (int) walkLine.getY();
		// isPathOver is raised only for state 0 outside canvas state 9. Nothing here clears it
		// again.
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

	/**
	 * True only for character type 1 with a primary group customer, in state 6 and not in the
	 * lobby. The null check comes first so the two later calls on the primary customer cannot
	 * fail.
	 */
	public boolean isMovable() {

		// The threshold is idleTime times (1 + r), where r comes from getRandomNumber with an
		// upper bound of the primary customer's total task count minus one. For example, idleTime
		// 50 and r = 2 give 150. r is drawn again on every call, so the tick at which this first
		// returns true varies.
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

}
