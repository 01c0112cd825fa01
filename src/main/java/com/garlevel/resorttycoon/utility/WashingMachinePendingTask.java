/*
 * Keeps one shared static queue of trolley items waiting at the washing machine, oldest first.
 * getPendingTask looks at the head without removing it, and removals find items by type and extra
 * value rather than by instance.
 */
package com.garlevel.resorttycoon.utility;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

public class WashingMachinePendingTask {
	private static Vector pendingTask = new Vector();

	public static Vector getVector(){
		return pendingTask;
	}

	public static void reset() {
		pendingTask.removeAllElements();
	}

	public static TrollyItems getPendingTask() {
		if (!pendingTask.isEmpty()) {
			return (TrollyItems) pendingTask.elementAt(0);
		}
		return null;
	}

	public static void addPendingTask(TrollyItems washedLaundry) {
		pendingTask.addElement(washedLaundry);
	}

	/**
	 * Removes only the first matching item.
	 */
	public static void removePendingTask(TrollyItems washedLaundry) {
		for (int i = 0; i < pendingTask.size(); i++) {
			if (((TrollyItems) pendingTask.elementAt(i)).equals(washedLaundry)) {
				pendingTask.removeElementAt(i);
				return;
			}
		}
	}

	/**
	 * Removes every matching item and frees its position. The i-- re-checks the slot that the next
	 * element shifts into.
	 */
	public void removeItemFromTrolley(TrollyItems currentTrollyItems) {
		for (int i = 0; i < pendingTask.size(); i++) {
			TrollyItems trollyItems = (TrollyItems) pendingTask.elementAt(i);
			if (trollyItems.equals(currentTrollyItems)) {
				if(trollyItems.getXyPosition()!=null){
					trollyItems.getXyPosition().setOccupy(false);	
				}								
				pendingTask.removeElementAt(i);
				i--;
			}
		}
	}

	public static void paint(Canvas canvas, Paint paint) {
	
	}

}
