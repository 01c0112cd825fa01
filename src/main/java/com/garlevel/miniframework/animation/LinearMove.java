package com.garlevel.miniframework.animation;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

/**
 * The movement shared by StartAnimationLinearMoveIn and EndAnimationLinearMoveOut. Direction 0
 * left, 1 right, 2 top, 3 bottom; speed = percent of the distance per frame (at least 1 px);
 * movement type 0 even, 1 slowing down; reference 0 = from / to outside the screen, 1 = over the
 * control's own width or height.
 */
class LinearMove {

	int direction, speed = 10, movementType, refrenceFrom;
	private int distance, done;

	void begin(Control c) {
		done = 0;
		distance = 0;
		if (c == null)
			return;
		boolean horizontal = direction == 0 || direction == 1;
		if (refrenceFrom == 1) {
			distance = horizontal ? c.getWidth() : c.getHeight();
		} else {
			int ax = Util.getActualX(c), ay = Util.getActualY(c);
			switch (direction) {
			case 0:
				distance = ax + c.getWidth();
				break;
			case 1:
				distance = Util.getScreenWidth(c) - ax;
				break;
			case 2:
				distance = ay + c.getHeight();
				break;
			default:
				distance = Util.getScreenHeight(c) - ay;
				break;
			}
		}
		distance = Math.max(0, distance);
	}

	/** One frame; true when the whole distance is covered. */
	boolean step() {
		int s = movementType == 1 ? (distance - done) * speed * 2 / 100 : distance * speed / 100;
		done = Math.min(distance, done + Math.max(1, s));
		return done >= distance;
	}

	/** Signed offset for a control `moved` px away from its place in the direction. */
	float offsetX(int moved) {
		return direction == 0 ? -moved : direction == 1 ? moved : 0;
	}

	float offsetY(int moved) {
		return direction == 2 ? -moved : direction == 3 ? moved : 0;
	}

	int remaining() {
		return distance - done;
	}

	int done() {
		return done;
	}
}
