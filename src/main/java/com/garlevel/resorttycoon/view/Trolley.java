/*
 * Models the hero's carry trolley as one shared instance that holds items up to a capacity, draws
 * itself and its load, and hands items to the stands that accept them. Items enter through
 * addItemSuccessfully, which claims a free slot, and leave through removeItemSuccessfully or
 * removeitem, which free it; each add or remove rebuilds a Y-sorted paint list. Per frame,
 * updateTrolly or paint picks a sprite frame from the hero's facing, moves the slots to that
 * frame's collision rectangles and copies them onto the carried items. loadGT must run before
 * load, reset or paint, and load before any slot lookup. update also drives the introduction and
 * cleaning effects and raises tutorial hints tied to carried item types.
 */
package com.garlevel.resorttycoon.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.algoritham.InsertionSort;
import com.garlevel.algoritham.YPositionar;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GTantra;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.EffectCompleteListener;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.utility.XYPosition;
import com.garlevel.resorttycoon.view.effect.CircularEffect;
import com.garlevel.resorttycoon.view.hud.TrolleyFrontView;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.StandParent;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.util.Util;

import java.util.Vector;

/**
 * Also listens for finished feedback effects so they can be dropped from the engine.
 */
public class Trolley extends StandParent implements EffectCompleteListener{
	
	/**
	 * Created by getInstance on first call; the private constructor keeps it the only instance.
	 */
	private static Trolley trolly;
	/**
	 * Set by addEffect; until it is true, paint draws neither the trolley nor its items.
	 */
	private boolean isIntroduceTrolley = false;
	public GTantra trollyTantra;
	private boolean isGetTrollyResizePower = false;
	
	/**
	 * Number of slots setCollsionRect repositions; it must not exceed the slot count load builds,
	 * which is five.
	 */
	private int trollyCapacity = 3;
	/**
	 * Carried TrollyItems in insertion order; paintElement holds the same items sorted by Y.
	 */
	private Vector trollyitems = new Vector();

	private int width;
	private int height;
	/**
	 * Static, so it is shared across all uses; isSpaceAvilable resyncs it to the item vector size.
	 */
	private static int currentTrollyCount;
	/**
	 * Static counter lowered on each removal and hand-over; reset sets it back to zero.
	 */
	private  static int tempCounter;
	private int trollyX = 0;
	private int trollyY = 0;
	private int trollyCollisionX;
	private int trollyCollisionY;
	Effect effect;
	public Vector effectVect = new Vector();
	private boolean effectPlayIng;
	int randomX ;
	int randomY ;
	/**
	 * Collision rectangle 4 of the current frame, filled by updateTrolly; its first two entries
	 * are the offsets returned by getMiddleX and getMiddleY.
	 */
	private int[] trolleyPoint = new int[4]; 
	/**
	 * One slot per collision rectangle 0 to 4 of the sprite, each with an ID and an occupied flag.
	 */
	private Vector TrollyXYPostion = new Vector();
	private boolean trolleyIsFull = false;
	/**
	 * Counts update calls while the trolley is full; the flag clears once this passes 100.
	 */
	private int trolleyIsFullCounter = 0;
	
	/**
	 * Row is trolleyUpgrade (0 or 1); column is the facing: hero direction 0 uses column 0, 3 uses
	 * column 1, 1 uses column 2 and 2 uses column 3.
	 */
	private int[][] trolleyFrame = {{0, 1, 2, 3}, {4, 5, 6, 7}};
	private int trolleyUpgrade = 0;
	/**
	 * Rebuilt by refreshLayering so items draw back to front.
	 */
	private Vector paintElement = new Vector() ;
	/**
	 * Shared by both tutorial checks in update; it grows once per matching item per update.
	 */
	private int helpTimer = 0;


	public static int getTempCounter() {
		return tempCounter;
	}

	public static void setTempCounter(int tempCounter) {
		Trolley.tempCounter = tempCounter;
	}

	
	private Trolley() {
		
	}

    /**
     * Gives the column-2 (direction 1) frame of the active table: avatar 2 gives 14, column 2 of
     * {12, 13, 14, 15}. Upgrade 1 returns 6 before the avatar is read, which is row 1 column 2 of
     * the default table.
     */
    public int getTrolleyFrame() {
        if (trolleyUpgrade == 1) {
            return 6;
        } else {
            switch (ResortTycoonCanvas.getSelectedFunAvtar()) {
                case 0:
                    return 10;
                case 1:
                    return 18;
                case 2:
                    return 14;
                case 3:
                    return 22;
                default:
                    return 2;
            }
        }
    }

    /**
     * Clears paintElement and inserts each item at its sorted place through InsertionSort, so draw
     * order follows Y position.
     */
    private void refreshLayering() {
		paintElement.removeAllElements() ;
		for (int i = 0; i < trollyitems.size(); i++) {
			YPositionar positionar = (YPositionar) trollyitems.elementAt(i) ;
			InsertionSort.getInstance().insertTosortedPosition(positionar, paintElement) ;
		}
	}

    /**
     * Avatars 0 to 3 use the same four frames in both rows, so the upgrade does not change their
     * look; only -1 has a separate upgraded row. The field is nulled first, so an avatar value
     * outside -1 to 3 leaves it null.
     */
    public void setTrooleyFrame() {
        trolleyFrame = null;
        switch (ResortTycoonCanvas.getSelectedFunAvtar()) {
            case -1:
                trolleyFrame = new int[][]{{0, 1, 2, 3}, {4, 5, 6, 7}};
                break;
            case 0:
                trolleyFrame = new int[][]{{8, 9, 10, 11}, {8, 9, 10, 11}};
                break;
            case 1:
                trolleyFrame = new int[][]{{16, 17, 18, 19}, {16, 17, 18, 19}};
                break;
            case 2:
                trolleyFrame = new int[][]{{12, 13, 14, 15}, {12, 13, 14, 15}};
                break;
            case 3:
                trolleyFrame = new int[][]{{20, 21, 22, 23}, {20, 21, 22, 23}};
                break;
        }
    }
    
    @Override
    public void reset(){
    	messageWaitingTime = 0;
		trolleyIsFull = false;
		paintElement.removeAllElements() ;
    	isGetTrollyResizePower = false;
		trollyCapacity = Constants.MIN_TROLLY_CAPACITY;
    	// If the cleaning effect cannot be created, the exception is printed and the previous
    	// effect object is kept.
    	try {
			effect =  ResortTycoonCanvas.cleaningEffect.createEffect(2);
		} catch (Exception e) {
			e.printStackTrace();
		}

    	
    	// Capacity follows the upgrade stored on the canvas: 0 gives MIN_TROLLY_CAPACITY, any
    	// other value MAX_TROLLY_CAPACITY.
    	setTrolleyUpgrade(ResortTycoonCanvas.getTrolleyUpgrade());
    	if(trolleyUpgrade==0){
    		trollyCapacity = Constants.MIN_TROLLY_CAPACITY;
    	}else {
    		trollyCapacity = Constants.MAX_TROLLY_CAPACITY;

    	}
    	trollyitems.removeAllElements();
		currentTrollyCount=0;
		tempCounter=0;
		// Frees every slot so getAvilablePosition can hand them out again.
		for (int i = 0; i < TrollyXYPostion.size(); i++) {
    		XYPosition postion = (XYPosition) TrollyXYPostion.elementAt(i);
    		postion.setOccupy(false);
    	}
    	
		// Picks where the cleaning effect draws, a random point within half a frame of the
		// trolley: trolley X 200 and frame width 80 give a range from 160 to 240.
		randomX =   Util.getRandomNumber(getTrollyX() - (trollyTantra.getFrameWidth(0) >> 1), getTrollyX() + (trollyTantra.getFrameWidth(0) >> 1));
		randomY =   Util.getRandomNumber(getTrollyY() - (trollyTantra.getFrameHeight(0) >> 1), getTrollyY() +(trollyTantra.getFrameHeight(0) >> 1));
		
    	
    }
    
	public static Trolley getInstance() {
		
		if(trolly == null){
			trolly = new Trolley();
		}
		return trolly;
	}
	
	public void loadGT() {
		trollyTantra = new GTantra();
		// Reads the sprite bytes through the activity into a new GTantra, replacing any earlier
		// one.
		trollyTantra.Load("/trolly_"+1+".GT", GTantra.getFileByteData("/trolly_"+1+".GT", ResortTycoonActivity.getInstance()), true);

		
		
	}

	public void load(int capacity) {

	
		setTrollyCapacity(capacity);
		setTrooleyFrame();
		
		// Slot offsets come from collision rectangles 0 to 4 of frame 0; each call adds five more
		// slots, so load pairs with unload, which clears them.
		for (int i = 0; i < 5; i++) {
			int[] points = new int[4];
			trollyTantra.getCollisionRect(0, points, i);
			TrollyXYPostion.add(new XYPosition(i, getTrollyX() + points[0], getTrollyY() + points[1], 1));
		}
		width = trollyTantra.getFrameWidth(trolleyFrame[0][2]);
		height = trollyTantra.getFrameHeight(trolleyFrame[0][2]);
		
		// A trolley X of 0 means no position has been set yet, so the trolley starts at graph node
		// 26 of layer 0 for the current restaurant.
		if(trollyX == 0){
			setTrollyX(GameConstantPosition.graphNodePosition[ResortTycoonCanvas.getRestaurantID()][0][26][0]);
			setTrollyY(GameConstantPosition.graphNodePosition[ResortTycoonCanvas.getRestaurantID()][0][26][1]);
		}
		
		// Re-places the first capacity slots from frame 2 now that the trolley position is final,
		// since the slots above were built from the earlier position.
		setCollsionRect(2);
		
	}
	
	/**
	 * Capacity 0 makes setCollsionRect loop zero times and the slot list is emptied, so load must
	 * run again before slots are used.
	 */
	public void unload() {
		trolleyUpgrade = ResortTycoonCanvas.getTrolleyUpgrade();
		setTrollyCapacity(0);
		setTrolleyUpgrade(ResortTycoonCanvas.getTrolleyUpgrade());
		TrollyXYPostion.removeAllElements();
	}

	@Override
	public void paint(Canvas c, Paint p) {

		// Saved here and restored at the end so alpha changes from sprite and effect drawing do
		// not carry into later painting.
		int tempAlpha = p.getAlpha();
		

		
		if (isIntroduceTrolley()) {
			
			// Canvas state 13 draws a fixed frame at graph node 26, not at the trolley's own
			// position.
			if(ResortTycoonCanvas.getCanvasState() == 13){
					trollyTantra.DrawFrame(c, trolleyFrame[trolleyUpgrade][2], GameConstantPosition.graphNodePosition[ResortTycoonCanvas.getRestaurantID()][0][26][0],GameConstantPosition.graphNodePosition[ResortTycoonCanvas.getRestaurantID()][0][26][1] , 0, p);
					p.setColor(Color.WHITE);

					
			}else if(ResortTycoonCanvas.getCanvasState() == 15) {
				// Hero state 2 draws the direction-1 frame without moving the slots; state 3 draws
				// no trolley here.
				if ( Hero.getInstance().getCurrentState()  == 2 || Hero.getInstance().getCurrentState() == 3) {
					if(Hero.getInstance().getCurrentState()  == 2)
						trollyTantra.DrawFrame(c, trolleyFrame[trolleyUpgrade][2], getTrollyX(), getTrollyY(), 0, p);

				} else {
					// Each facing first moves the slots to its frame's collision rectangles, then
					// draws that frame.
					switch (Hero.getInstance().getDirection()) {
					case 0:
						setCollsionRect(trolleyFrame[trolleyUpgrade][0]);
						trollyTantra.DrawFrame(c, trolleyFrame[trolleyUpgrade][0], getTrollyX(), getTrollyY(), 0, p);
						break;
					case 2:
						setCollsionRect(trolleyFrame[trolleyUpgrade][3]);
						trollyTantra.DrawFrame(c, trolleyFrame[trolleyUpgrade][3], getTrollyX(), getTrollyY(), 0, p);

						break;
					case 3:
						setCollsionRect(trolleyFrame[trolleyUpgrade][1]);
						trollyTantra.DrawFrame(c, trolleyFrame[trolleyUpgrade][1], getTrollyX(), getTrollyY(), 0, p);
						break;
					case 1:
						setCollsionRect(trolleyFrame[trolleyUpgrade][2]);
						trollyTantra.DrawFrame(c, trolleyFrame[trolleyUpgrade][2], getTrollyX(), getTrollyY(), 0, p);

						break;
					}
				}

				// Updates size and collision origin and copies slot positions onto the items
				// before they draw.
				setCollisionDimention();
				
				// Items draw in Y order; the two numbers passed differ by item type: types 0 and
				// 11, type 1, types 3 and 4, and all others.
				for (int i = 0; i < paintElement.size() ; i++) {
					TrollyItems item = (TrollyItems) paintElement.elementAt(i);
					if (item.getItemType() == 0) {
						
						item.paint(c, p,70, 272);
					}else if (item.getItemType() == 11) {
						item.paint(c, p,70, 272);
					}else if (item.getItemType() == 1) {
						item.paint(c, p,100, 258);
					}else if (item.getItemType() == 4 || item.getItemType() == 3) {
						item.paint(c, p,100, 24);

					}else {
						item.paint(c, p,100, 272);
					}
					
				}
				
				
				// Paints every feedback effect queued on the engine, so these show only while the
				// trolley is drawn in state 15.
				for (int i = 0; i < ResortTycoonEngine.getInstance().getEffectVector().size(); i++) {
					FeedBackEffect effectVect = (FeedBackEffect) ResortTycoonEngine.getInstance().getEffectVector().elementAt(i);
					effectVect.paint(c, p);
				}
				
			}

		}
		// In engine state 0, draws unfinished circular effects, plus the cleaning effect at its
		// random point while any circular effect remains.
		if(ResortTycoonEngine.getEngineState() == 0) {
			
			for (int i = 0; i < effectVect.size(); i++) {
				CircularEffect circularEffect = (CircularEffect) effectVect.elementAt(i);
				if(!circularEffect.isEffectOver()){
					circularEffect.paint(c, p);
				}
			}
			if(!effectVect.isEmpty()){
				effect.paint(c, randomX, randomY, false, p);
			}
		}else {
			// Other engine states only count frames: effectPlayIng clears once messageWaitingTime
			// passes 15, and reset zeroes that counter.
			if(effectPlayIng ){
				messageWaitingTime++;
				if(messageWaitingTime > 15){
					effectPlayIng = false;
				}
			}
			
		}

		p.setAlpha(tempAlpha);

	}
	
	
	public int getCurrentTrollyCount() {
		return currentTrollyCount;
	}

	public void setCurrentTrollyCount(int currentTrollyCount) {
		Trolley.currentTrollyCount = currentTrollyCount;
	}


	/**
	 * Adds only while below capacity and otherwise ignores the item; the caller has already marked
	 * its slot. Type 8 or 4 in restaurant 0 may raise tutorial hint 29 or 45.
	 */
	public void addObjectToTrolley(Object trollyItems) {
		if (trollyitems.size() < getTrollyCapacity()) {
			trollyitems.add(trollyItems);			
			
			if(trollyItems instanceof TrollyItems) {
				if(((TrollyItems) trollyItems).getItemType() == 8) {
					if(ResortTycoonCanvas.getRestaurantID() == 0) {
						if(!TutorialHelp.isHelpShown(29)) {
							// Only the first customer with task type 0 is checked; the hint shows
							// if that customer's cottage has no pending clicks, and the search
							// stops either way.
							for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
								Customer customer = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
								if (customer.getTask() != null && customer.getTask().getTaskType() == 0) {
									if(customer.getOccupyCottage().getMyClick().size() <= 0) {
										TutorialHelp.setIsHelpShown(29);
										ResortTycoonEngine.setEngineState(5);
										ResortTycoonCanvas.setHelpText(0, 0, 29);
									}
									break;
								}
							}
						}
					}
					
				}else if(((TrollyItems) trollyItems).getItemType() == 4) {
					if(ResortTycoonCanvas.getRestaurantID() == 0) {
						if(!TutorialHelp.isHelpShown(45)) {
							// Same rule for hint 45, using the first customer with task type 2.
							for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
								Customer customer = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
								if (customer.getTask() != null && customer.getTask().getTaskType() == 2) {
									if(customer.getOccupyCottage().getMyClick().size() <= 0) {
										TutorialHelp.setIsHelpShown(45);
										ResortTycoonCanvas.setHelpText(0, 0, 45);
										ResortTycoonEngine.setEngineState(5);
									}
									break;
								}
							}
						}
					}
				}
			}
			
			// Count and paint order are updated after any tutorial check.
			setCurrentTrollyCount(getCurrentTrollyCount() + 1);
			refreshLayering() ;
		}
	}

	/**
	 * Resyncs the static count to the vector size as a side effect: capacity 3 with 2 items gives
	 * true, with 3 items false.
	 */
	public boolean isSpaceAvilable() {
		currentTrollyCount = 0;
		currentTrollyCount = trollyitems.size();
		if (currentTrollyCount < getTrollyCapacity())
			return true;
		return false;
	}
	
	public boolean isTrollyFull(){
		return trolleyIsFull;
	}
	/**
	 * Restarts the 100-update timeout in update that clears the flag.
	 */
	public void setTrolleyIsFull(boolean isFull) {
		trolleyIsFull = isFull;
		trolleyIsFullCounter = 0;
	}

	/**
	 * Removes the first item equal to the argument, frees its slot and lowers both counters; if
	 * nothing matches, the list is unchanged. The count is then resynced, the full flag cleared if
	 * there is space, and the paint order rebuilt.
	 */
	public void removeitem(TrollyItems trollyItems) {

		for (int i = 0; i < trollyitems.size(); i++) {
			TrollyItems item = (TrollyItems) trollyitems.elementAt(i);			
			if (item.equals(trollyItems)) {
				if(item.getXyPosition() != null){
					item.getXyPosition().setOccupy(false);
				}
				
				setCurrentTrollyCount(getCurrentTrollyCount() - 1);
				trollyitems.removeElementAt(i);
				tempCounter--;
				break;
			}
		}
		if(isSpaceAvilable()){
			setTrolleyIsFull(false);
		}
		refreshLayering() ;
	}

	public Vector getTrollyObject() {
		return trollyitems;
	}
	
	public boolean isTrolleyEmpty(){
		
		return trollyitems.isEmpty();

	}
	/**
	 * Fills trolleyPoint with rectangle 4 of the frame for the current facing and moves slots and
	 * collision data to match. Hero state 2 uses the direction-1 frame, and unlike paint, state 3
	 * goes through the direction switch.
	 */
	public void updateTrolly(){
		if ( Hero.getInstance().getCurrentState() == 2 ) {
			trollyTantra.getCollisionRect(trolleyFrame[trolleyUpgrade][2], trolleyPoint, 4);
			setCollsionRect(trolleyFrame[trolleyUpgrade][2]);
		} else {
			switch (Hero.getInstance().getDirection()) {
			case 0:
				trollyTantra.getCollisionRect(trolleyFrame[trolleyUpgrade][0], trolleyPoint, 4);
				setCollsionRect(trolleyFrame[trolleyUpgrade][0]);
				break;
			case 2:
				trollyTantra.getCollisionRect(trolleyFrame[trolleyUpgrade][3], trolleyPoint, 4);
				setCollsionRect(trolleyFrame[trolleyUpgrade][3]);

				break;
			case 3:
				trollyTantra.getCollisionRect(trolleyFrame[trolleyUpgrade][1], trolleyPoint, 4);
				setCollsionRect(trolleyFrame[trolleyUpgrade][1]);
				break;
			case 1:
				trollyTantra.getCollisionRect(trolleyFrame[trolleyUpgrade][2], trolleyPoint, 4);
				setCollsionRect(trolleyFrame[trolleyUpgrade][2]);

				break;
			}
		}
		
		setCollisionDimention();
		
	}
	
	/**
	 * For each item, finds the occupied slot with the same ID and copies its coordinates onto the
	 * item's own position; items with no position are skipped.
	 */
	private void setTrollyItemsXY(){
		for (int i = 0; i < trollyitems.size(); i++) {
			TrollyItems item = (TrollyItems) trollyitems.elementAt(i);
			for (int j = 0; j < TrollyXYPostion.size(); j++) {
				XYPosition postion = (XYPosition) TrollyXYPostion.elementAt(j);
				
				if (item.getXyPosition() != null && postion.getID() == item.getXyPosition().getID() && postion.isOccupy()) {
					item.getXyPosition().setX(postion.getX());
					item.getXyPosition().setY(postion.getY());
					break;
				}
			}
		}
	}
	
	/**
	 * Moves slot i to the trolley position plus the top-left of collision rectangle i of the given
	 * frame, for each i below capacity; a capacity above the slot count makes elementAt throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private void setCollsionRect(int frame){
		for (int i = 0; i < getTrollyCapacity(); i++) {
			
			int[] points = new int[4];
			trollyTantra.getCollisionRect(frame, points, i);
			XYPosition postion = (XYPosition) TrollyXYPostion.elementAt(i);
			postion.setX(getTrollyX() + points[0]);
			postion.setY(getTrollyY() + points[1]);
			
		}
	}
	
	/**
	 * Returns null once the count reaches capacity; otherwise returns the first unoccupied slot in
	 * list order, or null if all are taken. It does not mark the slot, which callers do.
	 */
	public XYPosition getAvilablePosition(){
		if(currentTrollyCount >= trollyCapacity){
			return null;
		}
		for (int i = 0; i < TrollyXYPostion.size(); i++) {
			if(!((XYPosition)TrollyXYPostion.elementAt(i)).isOccupy()){
				return (XYPosition)TrollyXYPostion.elementAt(i);
			}
		}
		return null;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}
	/**
	 * Inherited stand hooks that do nothing for the trolley; the getters below return 0.
	 */
	@Override
	protected void updateAnimation() {
		
	}
	@Override
	protected void shakeUnit() {
		
	}
	@Override
	public void addStock() {
		
	}
	@Override
	public int getMaxUnitOnUpgrade() {
		return 0;
	}
	@Override
	public int getObjectPositionY() {
		return 0;
	}
	@Override
	public int getObjectTileID() {
		return 0;
	}

	public int getTrollyX() {
		return trollyX;
	}

	public void setTrollyX(int trollyX) {
		this.trollyX = trollyX;
	}

	public int getTrollyY() {
		return trollyY;
	}
	
	public void setTrollyY(int trollyY) {
		this.trollyY = trollyY;
	}

	public boolean isTrollyContainsObject(TrollyItems trollyItem){
		for (int i = 0; i < trollyitems.size(); i++) {
			TrollyItems item = (TrollyItems) trollyitems.elementAt(i);
			if(item.equals(trollyItem)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Offset from the trolley origin cached by updateTrolly; it is 0 until that method first runs.
	 */
	public int getMiddleX() {
		return  trolleyPoint[0];
	}
	
	public int getMiddleY() {
		return  trolleyPoint[1];
	}
	
	/**
	 * Sets width and height to the current frame's size and the collision origin to the trolley
	 * position, with X shifted by the frame's minimum X. Hero state 2 updates only Y and keeps the
	 * last X. Ends by syncing item positions to the slots.
	 */
	private void setCollisionDimention(){

		if ( Hero.getInstance().getCurrentState() == 2 ) {
			width = trollyTantra.getFrameWidth(trolleyFrame[trolleyUpgrade][2]);
			height = trollyTantra.getFrameHeight(trolleyFrame[trolleyUpgrade][2]);
			trollyCollisionY = getTrollyY();
		} else {
			switch (Hero.getInstance().getDirection()) {
			case 0:
				width = trollyTantra.getFrameWidth(trolleyFrame[trolleyUpgrade][0]);
				height = trollyTantra.getFrameHeight(trolleyFrame[trolleyUpgrade][0]);
				trollyCollisionX = getTrollyX();
				trollyCollisionY = getTrollyY();
				trollyCollisionX = getTrollyX()+trollyTantra.getMinimumFrameX(trolleyFrame[trolleyUpgrade][0]);
				break;
			case 2:
				width = trollyTantra.getFrameWidth(trolleyFrame[trolleyUpgrade][3]);
				height = trollyTantra.getFrameHeight(trolleyFrame[trolleyUpgrade][3]);
				trollyCollisionX = getTrollyX();
				trollyCollisionY = getTrollyY();
				trollyCollisionX = getTrollyX()+trollyTantra.getMinimumFrameX(trolleyFrame[trolleyUpgrade][3]);
				break;
			case 3:
				width = trollyTantra.getFrameWidth(trolleyFrame[trolleyUpgrade][1]);
				height = trollyTantra.getFrameHeight(trolleyFrame[trolleyUpgrade][1]);
				trollyCollisionX = getTrollyX();
				trollyCollisionY = getTrollyY();
				trollyCollisionX = getTrollyX()+trollyTantra.getMinimumFrameX(trolleyFrame[trolleyUpgrade][1]);
				break;
			case 1:
				width = trollyTantra.getFrameWidth(trolleyFrame[trolleyUpgrade][2]);
				height = trollyTantra.getFrameHeight(trolleyFrame[trolleyUpgrade][2]);
				trollyCollisionX = getTrollyX();
				trollyCollisionY = getTrollyY();
				trollyCollisionX = getTrollyX()+trollyTantra.getMinimumFrameX(trolleyFrame[trolleyUpgrade][2]);
				break;
			}
		}
		
		setTrollyItemsXY();
	}

	/**
	 * Drops the finished feedback effect from the engine's list so paint stops drawing it.
	 */
	@Override
	public void effectComplete(FeedBackEffect feedBackEffect) {
		ResortTycoonEngine.getInstance().removeEffect(feedBackEffect) ;
		
	}
	/**
	 * Frame counter for effectPlayIng in paint.
	 */
	private int messageWaitingTime;
	@Override
	public void update() {
		
		// The full flag clears on the 101st update after setTrolleyIsFull(true).
		if(trolleyIsFull){
			trolleyIsFullCounter++;
			if(trolleyIsFullCounter > 100){
				trolleyIsFullCounter = 0;
				trolleyIsFull = false;
			}
		}
		
		// Effects advance only in engine state 0 while circular effects exist; finished ones are
		// removed with i-- so the next element is not skipped.
		if(!effectVect.isEmpty() ){
			if(ResortTycoonEngine.getEngineState() == 0) {
		for (int i = 0; i < effectVect.size(); i++) {
			CircularEffect circularEffect = (CircularEffect) effectVect.elementAt(i);
			circularEffect.update();
			if(circularEffect.isEffectOver()){
				effectVect.removeElementAt(i--);
			}
		}
		
		// When the cleaning effect ends, it restarts at a fresh random point near the trolley.
		if(effect.isEffectOver()){
			randomX =   Util.getRandomNumber(getTrollyX() - (trollyTantra.getFrameWidth(0) >> 1), getTrollyX() + (trollyTantra.getFrameWidth(0) >> 1));
			randomY =   Util.getRandomNumber(getTrollyY() - (trollyTantra.getFrameHeight(0) >> 1), getTrollyY() +(trollyTantra.getFrameHeight(0) >> 1));
			effect.reset();
		}
			}
		}
		// Tutorial checks run until hints 60 and 62 have both shown; the local name shadows the
		// field, which is why the field is read through this.trollyitems.
		if((!TutorialHelp.isHelpShown(60) || !TutorialHelp.isHelpShown(62))){
			for (int i = 0; i < trollyitems.size(); i++) {
					TrollyItems trollyitems = (TrollyItems) this.trollyitems.elementAt(i);	
						switch (trollyitems.getItemType()) {
						case 1:
							// Once helpTimer passes 3, hint 60 shows over the top centre of the
							// washing machine and the engine enters state 5.
							helpTimer++;
							if(helpTimer > 3){
								if(!TutorialHelp.isHelpShown(60)){
									helpTimer = 0;
									TutorialHelp.setIsHelpShown(60);
									
									
									ResortTycoonCanvas.setHelpText(WashingMachine.getInstance().getX() + (WashingMachine.getInstance().getWidth() >> 1), WashingMachine.getInstance().getY(), 60);
									ResortTycoonEngine.setEngineState(5);
									
								}
							}
							break;
						
						// Once the timer passes 3, looks for a customer with task type 6 in state
						// 9 whose cottage ID equals the item's additional info, and shows hint 62
						// at that cottage's centre; the break ends only the customer search.
						case 2:
							helpTimer++;
							if(helpTimer > 3){
								for (int j = 0; j < CustomerGenerateion.getCustomerVector().size(); j++) {
									Customer customer = (Customer) CustomerGenerateion.getCustomerVector().elementAt(j);
									if (customer.getTask() != null && customer.getTask().getTaskType() == 6) {
										
										if(customer.getCurrentState() == 9){
											
											if(!TutorialHelp.isHelpShown(62)){
												if(customer.getOccupyCottage().getCottageID() == trollyitems.getAddittionalInfo()){
													helpTimer = 0;
													int cottageID = trollyitems.getAddittionalInfo() ;
													Cottage cottage = CottageManager.getInstance().getCottage(cottageID) ;
													TutorialHelp.setIsHelpShown(62);
													ResortTycoonCanvas.setHelpText(cottage.getCenterX(), cottage.getCenterY(), 62);
													ResortTycoonEngine.setEngineState(5);
													break;
												}
												
												
											}
											
										}
										
									}
								}
							}
							
							
							break;
						default:
							break;
						}
			}
			
		}
	}
	public int getTrolleyCollisionY(){
		return trollyCollisionY;
	}
	public int getTrolleyCollisionX(){
		return trollyCollisionX;
	}

	/**
	 * Claims the first free slot, marks it occupied and adds a new item of the given type bound to
	 * it, with -1 as extra info. Only types 4, 6, 8, 9, 10, 12 and 13 are accepted; other types
	 * return false and leave the slot free.
	 */
	@Override
	public boolean addItemSuccessfully(int type) {
		
		 XYPosition  xyPosition = getAvilablePosition();
		if (xyPosition != null) {
			switch (type) {
			case 4:
				xyPosition.setOccupy(true);
				this.addObjectToTrolley(new TrollyItems(4, -1, xyPosition));
				return true;
			case 6:
				xyPosition.setOccupy(true);
				this.addObjectToTrolley(new TrollyItems(6, -1, xyPosition));
				return true;
			case 8:
				xyPosition.setOccupy(true);
				this.addObjectToTrolley(new TrollyItems(8, -1, xyPosition));
				return true;
			case 10:
				xyPosition.setOccupy(true);
				this.addObjectToTrolley(new TrollyItems(10, -1, xyPosition));
				return true;
			case 9:
				xyPosition.setOccupy(true);
				this.addObjectToTrolley(new TrollyItems(9, -1, xyPosition));
				return true;
			case 12:
				xyPosition.setOccupy(true);
				this.addObjectToTrolley(new TrollyItems(12, -1, xyPosition));
				return true;
			case 13:
				xyPosition.setOccupy(true);
				this.addObjectToTrolley(new TrollyItems(13, -1, xyPosition));
				return true;
			
			}
		} 
		return false;
	}

	/**
	 * Finds the first carried item of the type and passes it to the stand that takes it. Each
	 * branch lowers tempCounter, and removeitem lowers it once more. Type 1 goes to the washing
	 * machine but stays in the trolley; type 9 is handed over only in restaurants 0, 2 and 3.
	 */
	@Override
	public boolean removeItemSuccessfully(int type) {
		

		for (int i = 0; i < Trolley.getInstance().getTrollyObject().size(); i++) {
			TrollyItems trollyitems = (TrollyItems) Trolley.getInstance().getTrollyObject().elementAt(i);
			
			if(trollyitems.getX() < 0 && trollyitems.getX() > Constants.SCREEN_WIDTH || trollyitems.getY() < 0 && trollyitems.getY() > Constants.SCREEN_HEIGHT){
				x = trollyitems.getX();
				y = trollyitems.getY() ;
			} else {
				// Uses the trolley origin plus the offset cached in trolleyPoint by updateTrolly.
				x = Trolley.getInstance().getTrollyX()+ Trolley.getInstance().getMiddleX();
				y = Trolley.getInstance().getTrollyY()+ Trolley.getInstance().getMiddleY();
			}
			if (trollyitems.getItemType() == type) {
				switch (type) {
				case 4:
					setTempCounter(getTempCounter() - 1);
					ColdDrinkORSoftieStand.getInstance().addItemSuccessfully(type);
					Trolley.getInstance().removeitem(trollyitems);
					
					break;
				case 1:
					setTempCounter(getTempCounter() - 1);
					WashingMachine.getInstance().addItemSuccessfully(type);
					break;
				case 10:
					setTempCounter(getTempCounter() - 1);
					MagzineStand.getInstance().addItemSuccessfully(type);
					Trolley.getInstance().removeitem(trollyitems);
					break;
				case 13:
					setTempCounter(getTempCounter() - 1);
					MocktailCounter.getInstance().addItemSuccessfully(type);
					Trolley.getInstance().removeitem(trollyitems);
					break;
				case 12:
					setTempCounter(getTempCounter() - 1);
					SwimmingCostumeStand.getInstance().addItemSuccessfully(type);
					Trolley.getInstance().removeitem(trollyitems);
					break;
				case 8:
					setTempCounter(getTempCounter() - 1);
					Kitchen.getInstance().getSandwichStand().addItemSuccessfully(type);
					Trolley.getInstance().removeitem(trollyitems);
					break;
				case 6:
					setTempCounter(getTempCounter() - 1);
					Kitchen.getInstance().getGreenSaladStand().addItemSuccessfully(type);
					Trolley.getInstance().removeitem(trollyitems);
					break;
				case 9:
					if(ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3){
						setTempCounter(getTempCounter() - 1);
						NewsPaperStand.getInstance().addItemSuccessfully(type);
						Trolley.getInstance().removeitem(trollyitems);
					}
					
					break;
				}
				// Returns as soon as one matching item is found, even when no branch hands it
				// over, so the index shift from removeitem never skips an element.
				return true;
			}
		}
		return false;
	
	}
	
	/**
	 * Scratch coordinates written by removeItemSuccessfully.
	 */
	int x,y;

	@Override
	public int getX() {
		return getTrollyX();
	}

	@Override
	public int getY() {
		return getTrollyY();
	}
	
	/**
	 * Both circular effects start half a frame width left of the trolley and a quarter frame
	 * height below it, spreading up to one frame width. The trolley is then marked introduced so
	 * paint starts drawing it.
	 */
	public void addEffect() {
		CircularEffect circularEffect = new CircularEffect();
		circularEffect.setMaxDistance(trollyTantra.getFrameWidth(0));
		circularEffect.init(getTrollyX() - (trollyTantra.getFrameWidth(0) >> 1), getTrollyY() + (trollyTantra.getFrameHeight(0) >> 2), 40, null, 13, false, Constants.POP_UP_PADDING, false);
		effectVect.add(circularEffect);
		CircularEffect circularEffect2 = new CircularEffect();
		circularEffect2.setMaxDistance(trollyTantra.getFrameWidth(0));
		circularEffect2.init(getTrollyX()- (trollyTantra.getFrameWidth(0) >> 1), getTrollyY() + (trollyTantra.getFrameHeight(0) >> 2), 45, null, 8, false, Constants.POP_UP_PADDING, false);
		effectVect.add(circularEffect2);
		effectPlayIng= true;
		
		getInstance().setIntroduceTrolley(true);
	}
	
	public boolean isIntroduceTrolley() {
		return isIntroduceTrolley;
	}
	
	public void setIntroduceTrolley(boolean isIntroduceTrolley) {
		this.isIntroduceTrolley = isIntroduceTrolley;
	}

	/**
	 * Clears only the item list; slots stay occupied, and the counters and paint list are not
	 * changed.
	 */
	public void removeAllElements() {
		trollyitems.removeAllElements();
		
	}

	public GTantra getTrollyTantra() {
		return trollyTantra;
	}

	public int getTrollyCapacity() {
		return trollyCapacity;
	}

	public void setTrollyCapacity(int trollyCapacity) {
		this.trollyCapacity = trollyCapacity;
	}

	public boolean isGetTrollyResizePower() {
		return isGetTrollyResizePower;
	}

	public void setGetTrollyResizePower(boolean isGetTrollyResizePower) {
		this.isGetTrollyResizePower = isGetTrollyResizePower;
	}

	/**
	 * Shows the capacity notice and switches to the upgraded frame row; trollyCapacity itself
	 * changes only when reset reads the upgrade stored on the canvas.
	 */
	public void changeTrolleyCapacity() {
		TrolleyFrontView.showChangetrolleyCapacity();
		setTrolleyUpgrade(1);
	}

	/**
	 * The value is the row index into trolleyFrame, so only 0 and 1 are valid; 1 also grants the
	 * resize power, and any other value removes it.
	 */
	public void setTrolleyUpgrade(int trolleyUpgrade) {
		this.trolleyUpgrade = trolleyUpgrade;
		if(trolleyUpgrade == 1){
			setGetTrollyResizePower(true);
		}else {
			setGetTrollyResizePower(false);	
		}
	}

	public int getTrolleyUpgrade() {
		return trolleyUpgrade;
	}
	

}
