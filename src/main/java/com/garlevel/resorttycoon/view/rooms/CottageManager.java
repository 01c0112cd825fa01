/*
 * Builds, orders, paints and looks up the cottage rooms of the current restaurant through one
 * shared instance. load creates four cottages for restaurant IDs 2 and 3 and five for any other
 * ID, then refreshLayering sorts them into paint order. After that, cottageVact and paintedElement
 * name the same Vector, so lookups, updates and painting all walk the cottages in that sorted
 * order. unload nulls the list, so most methods need load to have run first.
 */
package com.garlevel.resorttycoon.view.rooms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.algoritham.InsertionSort;
import com.garlevel.algoritham.YPositionar;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.LevelCreator;

import java.util.Vector;

/**
 * Holds a single shared instance, created lazily by getInstance; the cottage list and the alpha
 * flag are static.
 */
public class CottageManager {

	private static CottageManager cottageManager;
	private static Vector cottageVact;
	/**
	 * Per-slot values passed to each Cottage constructor; slots 0 to 2 get 0 and slots 3 and 4 get
	 * 8.
	 */
	private int[] transfromroom;
	public static int TOTAL_AVALIBLE_COTTAGE=2;
	int availableCottageCounter = 0,unlockedCottageCounter=0;

	private CottageManager() {
	}

	public static CottageManager getInstance() {
		if (cottageManager == null) {
			cottageManager = new CottageManager();
		}
		return cottageManager;
	}
	/**
	 * Cottages in the order InsertionSort gives them; after refreshLayering this is also the
	 * Vector held in cottageVact.
	 */
	private Vector paintedElement = new Vector();

	public void load() {

		transfromroom = new int[] { 0, 0, 0, 8, 8 };
		cottageVact = new Vector();
		cottageVact.removeAllElements();

		// Restaurants 2 and 3 have four cottage slots and the rest have five, so the slot index i
		// reads positions, node IDs and upgrade numbers only within that count.
		if (ResortTycoonCanvas.getRestaurantID() == 2
				|| ResortTycoonCanvas.getRestaurantID() == 3) {

			for (int i = 0; i < 4; i++) {

				// Each cottage gets ID i+1, its slot position and node, and the tariff for room
				// index 0. It also gets that slot's current upgrade number from the active
				// restaurant.
				Cottage cottage = new Cottage(
						i + 1,
						GameConstantPosition.cottageXY[ResortTycoonCanvas
								.getRestaurantID()][i][0],
						GameConstantPosition.cottageXY[ResortTycoonCanvas
								.getRestaurantID()][i][1], getRoomImage(0, i+1),
						getRoomNoImage(i + 1), getRoomDoorImage(i + 1),
						transfromroom[i],
						GameConstantPosition.COTTAGE_NODE_IDS[i],
						LevelCreator.getRoomTeriff(ResortTycoonCanvas
								.getRestaurantID(), 0),
						ResortTycoonCanvas.getcurrentRestorant()
								.getRoomsCurrentUpgradeNO()[i]);
				cottageVact.add(cottage);
			}
		} else {

			for (int i = 0; i < 5; i++) {

				Cottage cottage = new Cottage(
						i + 1,
						GameConstantPosition.cottageXY[ResortTycoonCanvas
								.getRestaurantID()][i][0],
						GameConstantPosition.cottageXY[ResortTycoonCanvas
								.getRestaurantID()][i][1], getRoomImage(0, i+1),
						getRoomNoImage(i + 1), getRoomDoorImage(i + 1),
						transfromroom[i],
						GameConstantPosition.COTTAGE_NODE_IDS[i],
						LevelCreator.getRoomTeriff(ResortTycoonCanvas
								.getRestaurantID(), 0),
						ResortTycoonCanvas.getcurrentRestorant()
								.getRoomsCurrentUpgradeNO()[i]);
				cottageVact.add(cottage);
			}
		}
		// Must run after every cottage is added, because it swaps the list for the sorted one.
		refreshLayering();
		
		for (int i = 0; i < cottageVact.size(); i++) {
			Cottage cottage = (Cottage) cottageVact.elementAt(i);
			int[][] rect = new int[3][];
			for (int j = 0; j < 3; j++) {
				rect[j] = new int[4];
				ResortTycoonCanvas.roomCollisionTantra.getCollisionRect(
						cottage.getRoomUpgradeNo(), rect[j], j);
			}
		}

	}

	public void unload() {
		Cottage cottage;
		for (int i = 0; i < cottageVact.size(); i++) {
			cottage = (Cottage) cottageVact.elementAt(i);
		}
		// cottageVact and paintedElement are the same Vector here, so clearing it also empties the
		// paint list.
		cottageVact.clear();
		cottageVact.removeAllElements();
		cottageVact=null;
		paintedElement.removeAllElements();
		transfromroom = null;
	}

	public void reset() {
		Cottage cottage;

		for (int i = 0; i < cottageVact.size(); i++) {
			cottage = (Cottage) cottageVact.elementAt(i);
			cottage.init();
		}

	}

	/**
	 * Draws in the sorted order from refreshLayering, so a later cottage in the list is drawn over
	 * an earlier one; entries that are not Cottage are skipped.
	 */
	public void paint(Canvas canvas, Paint paint) {
		YPositionar ypositionar;

		for (int i = 0; i < paintedElement.size(); i++) {

			ypositionar = (YPositionar) paintedElement.elementAt(i);

			if (ypositionar instanceof Cottage) {
				((Cottage) ypositionar).paint(canvas, paint);
			}
		}

	}

	public void update() {
		Cottage cottage;
		for (int i = 0; i < cottageVact.size(); i++) {
			cottage = (Cottage) cottageVact.elementAt(i);
			cottage.update();
		}

	}

	/**
	 * Empties paintedElement, inserts each cottage at its sorted place, then makes cottageVact
	 * point to that same Vector. Any later addCottage call therefore also adds to the paint list,
	 * but without sorting.
	 */
	private void refreshLayering() {
		Cottage cottage = null;
		paintedElement.removeAllElements();
		for (int i = 0; i < cottageVact.size(); i++) {
			cottage = (Cottage) cottageVact.elementAt(i);
			InsertionSort.getInstance().insertTosortedPosition(
					(YPositionar) cottage, paintedElement);
		}
		cottageVact.removeAllElements();
		cottageVact = paintedElement;

	}

	/**
	 * Matches on the ID given at load (1 to 5) and returns the first match, or null when no
	 * cottage has that ID.
	 */
	public Cottage getCottage(int positionID) {
		Cottage cottage = null;
		for (int i = 0; i < cottageVact.size(); i++) {
			cottage = (Cottage) cottageVact.elementAt(i);
			if (cottage.getCottageID() == positionID) {
				return cottage;
			}
		}
		return null;
	}

	/**
	 * Looks up by room position node instead of cottage ID, and returns null when no cottage sits
	 * on that node.
	 */
	public Cottage getCottageFromNode(int positionID) {
		Cottage cottage = null;
		for (int i = 0; i < cottageVact.size(); i++) {
			cottage = (Cottage) cottageVact.elementAt(i);
			if (cottage.getRoomPosNode() == positionID) {
				return cottage;
			}
		}
		return null;
	}

	public void addCottage(Cottage cottage) {
		cottageVact.addElement(cottage);
	}

	/**
	 * Returns the live list, not a copy, in paint order.
	 */
	public Vector getCottages() {
		return cottageVact;
	}

	public int getAvalibleCottageCount() {
		availableCottageCounter = 0;
		for (int i = 0; i < cottageVact.size(); i++) {
			if(((Cottage) cottageVact.elementAt(i)).isAvilable()){
				availableCottageCounter++;
			}
		}

		return availableCottageCounter;
	}

	/**
	 * Unlike the other queries, this returns 0 instead of failing when called after unload.
	 */
	public int getUnlockedCottageCount() {
	
		unlockedCottageCounter = 0;
		if (cottageVact != null) {
			for (int i = 0; i < cottageVact.size(); i++) {
		
				if (((Cottage) cottageVact.elementAt(i)).isRoomUnlocked()) {
					unlockedCottageCounter++;
				}
			}
		}
		return unlockedCottageCounter;

	}
	
	/**
	 * The same Vector is reused by each getAvalibleCottage call, so a list returned earlier is
	 * refilled by the next call.
	 */
	Vector avilableVect = new Vector();

	public Vector getAvalibleCottage() {
		avilableVect.removeAllElements();
		for (int i = 0; i < cottageVact.size(); i++) {
			Cottage cottage = (Cottage) cottageVact.elementAt(i);
			if(cottage.isAvilable()){
				avilableVect.addElement(cottage);
			}
		}

		return avilableVect;
	}

	private static boolean isSetAlpha = false;

	public static boolean isSetAlpha() {
		return isSetAlpha;
	}

	/**
	 * Turning the flag off calls resetVibrate on every available cottage; this needs a loaded
	 * cottage list.
	 */
	public static void setSetAlpha(boolean isSetAlpha1) {
		isSetAlpha = isSetAlpha1;
		if(!isSetAlpha1){
			for (int i = 0; i < getInstance().cottageVact.size(); i++) {
				Cottage cottage = (Cottage) getInstance().cottageVact.elementAt(i);
				if(cottage.isAvilable()){
					cottage.resetVibrate();
				}
			}

		}
	}
	/**
	 * In canvas state 9 or from the demo screen, the image depends on i. Slot 4 on restaurants 2
	 * and 3 uses the fifth image, as their fourth and last cottage. Otherwise cottageId decides
	 * it; load passes 0, so in other states every cottage gets the first image.
	 */
	public Bitmap getRoomImage(int cottageId, int i) {
		if((ResortTycoonCanvas.getCanvasState() == 9)||ResortTycoonCanvas.isFromDemoScreen()){
			if(i==1){
				return Constants.ROOM_1_IMG.getImage();
			}else if(i==2){
				return Constants.ROOM_2_IMG.getImage();
			}else if(i==3){
				return Constants.ROOM_3_IMG.getImage();
			}else if(i==4){
				if(ResortTycoonCanvas.getRestaurantID() == 2
						|| ResortTycoonCanvas.getRestaurantID() == 3){
					return Constants.ROOM_5_IMG.getImage();
				}
				return Constants.ROOM_4_IMG.getImage();
			}else if(i==5){
				return Constants.ROOM_5_IMG.getImage();
			}
		}
		switch (cottageId) {
		case 0:
		case -1:
			return Constants.ROOM_1_IMG.getImage();
		case 1:
			return Constants.ROOM_2_IMG.getImage();
		case 2:
			return Constants.ROOM_3_IMG.getImage();
		case 3:
			return Constants.ROOM_4_IMG.getImage();
		case 4:
			return Constants.ROOM_5_IMG.getImage();
		}
		return null;
	}

	/**
	 * Maps cottage IDs 1 to 5 to the room number images in order; any other ID gives null.
	 */
	public Bitmap getRoomNoImage(int cottageId) {
		switch (cottageId) {
		case 1:
			return Constants.ROOM_NO_101.getImage();
		case 2:
			return Constants.ROOM_NO_102.getImage();
		case 3:
			return Constants.ROOM_NO_103.getImage();
		case 4:
			return Constants.ROOM_NO_104.getImage();
		case 5:
			return Constants.ROOM_NO_105.getImage();
		}
		return null;
	}

	/**
	 * IDs 0 and -1 both map to the first door image and 1 to 4 to the next four; any other ID
	 * gives null.
	 */
	public Bitmap getRoomDoorImage(int doorId) {
		switch (doorId) {
		case 0:
		case -1:
			return Constants.DOOR_1.getImage();
		case 1:
			return Constants.DOOR_2.getImage();
		case 2:
			return Constants.DOOR_3.getImage();
		case 3:
			return Constants.DOOR_4.getImage();
		case 4:
			return Constants.DOOR_5.getImage();
		}
		return null;
	}

}
