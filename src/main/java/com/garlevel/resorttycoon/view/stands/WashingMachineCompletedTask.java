/*
 * Holds the stack of washed items next to the washing machine as one shared stand.
 * WashingMachine.update() pushes each finished item through addCompletedTask(), which places it 10
 * pixels above the previous one at an anchor taken from the unit's GTantra collision rectangle.
 * paint() lays the stack out again every frame. In canvas state 15, when the hero stands on this
 * stand's graph node and the trolley has space, updateAnimation() launches a FeedBackEffect from
 * the stack toward the trolley. The stack and the anchor are static, so they are shared across the
 * class.
 */
package com.garlevel.resorttycoon.view.stands;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.utility.HotelGraph;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.utility.XYPosition;
import com.garlevel.resorttycoon.view.FeedBackEffect;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.util.Util;

import java.util.Vector;

public class WashingMachineCompletedTask extends StandParent {
	private static WashingMachineCompletedTask completedTask;

	private static Vector completedTaskVect = new Vector();
	private static int x, y;
	private static int WASHED_CLOTH_UNIT_X = 896;
	private static int WASHED_CLOTH_UNIT_Y = 332;

	private boolean isTrue;

	private GTantra washedCloth_unit = new GTantra();
	private int[] collsionRect =new int[4];
	static XYPosition xyPosition;
	
	private WashingMachineCompletedTask() {
	}

	public static void port() {
		WASHED_CLOTH_UNIT_X = Util.getScaleValue(WASHED_CLOTH_UNIT_X, Constants.master_X_Scale);
		WASHED_CLOTH_UNIT_Y = Util.getScaleValue(Constants.getChangeY(WASHED_CLOTH_UNIT_Y), Constants.master_Y_Scale);
	}

	public static WashingMachineCompletedTask getInstance() {
		if (null == completedTask) {
			completedTask = new WashingMachineCompletedTask();
		}
		return completedTask;
	}
	
	@Override
	public void load(int stattingIndex, GTantra gTantra, float point_3d_foreX, float pointx_3d_forey, int offsetForSorting, boolean isAnimating) {
		super.load(stattingIndex, gTantra, point_3d_foreX, pointx_3d_forey, offsetForSorting, isAnimating);
		washedCloth_unit.Load("/washedClothsUnit.GT", GTantra.getFileByteData("/washedClothsUnit.GT", ResortTycoonActivity.getInstance()), true);
		washedCloth_unit.getCollisionRect(0,collsionRect, 0);
		
		// The anchor is the stand position offset by the first two collision-rect values, e.g. a
		// stand at (500, 300) with offsets (12, -8) gives (512, 292); it is fixed at load time and
		// does not follow later map scrolling.
		x = getX()+collsionRect[0];
		y = getY()+collsionRect[1];
		
		xyPosition = new XYPosition(0, x, y, 1);
		setCurrentNode(HotelGraph.getPrimaryPath().getNodeWithID(33));
	}

	public void unLoad() {
		washedCloth_unit.unload();
		setCurrentNode(null);
		xyPosition = null;
	}

	public void reset() {
		completedTaskVect.removeAllElements();
	}

	public void paint(Canvas canvas, Paint paint) {
		// Positions are reassigned every frame, so after a removal the items above close the gap;
		// three items sit at y, y-10 and y-20.
		for (int count = 0; count < completedTaskVect.size(); count++) {
			TrollyItems currentTask = (TrollyItems) completedTaskVect.elementAt(count);
			currentTask.setX(x);
			currentTask.setY(y - 10 * count);
			currentTask.paint(canvas, paint, 100, 272);
		}
	}

	public void addCompletedTask(TrollyItems currentTask) {

		currentTask.setX(x);
		currentTask.setY(y - 10 * completedTaskVect.size());
		currentTask.setXyPosition(null);
		completedTaskVect.addElement(currentTask);
	}

	public void update() {
		super.update();
	}

	public void removeCompletedTask(TrollyItems currentTask) {

		// Only the first equal entry is removed.
		for (int count = 0; count < completedTaskVect.size(); count++) {
			TrollyItems trollyItems = (TrollyItems) completedTaskVect.elementAt(count);
			if (trollyItems.equals(currentTask)) {
				completedTaskVect.removeElementAt(count);
				break;
			}
		}

	}

	public Vector getcompletedTaskVect() {
		return completedTaskVect;
	}

	@Override
	public int getObjectTileID() {
		return 3;
	}

	@Override
	public int getWidth() {
		// The size follows the washing machine's lock state, not this stand's own state.
		if(WashingMachine.getInstance().isUnlocked()){
			return Constants.WASHED_CLOTHS_UNIT_IMG.getWidth();
		}else{
			return 20;
		}
	}

	@Override
	public int getHeight() {
		if(WashingMachine.getInstance().isUnlocked()){
			return Constants.WASHED_CLOTHS_UNIT_IMG.getHeight();
		}else{
			return 20;
		}
	}

	@Override
	protected void shakeUnit() {
		
	}

	@Override
	public int getObjectPositionY() {
		return getY();
	}

	@Override
	public void effectComplete(FeedBackEffect feedBackEffect) {
		ResortTycoonEngine.getInstance().removeEffect(feedBackEffect);
	}

	@Override
	protected void updateAnimation() {
		// The frame advances only while it is below the table length, then is clamped back to the
		// last index.
		if (updateFrame < ypercent.length) {
			updateFrame++;
			if (ResortTycoonCanvas.getCanvasState() == 15) { 
				// Frame 3 is the pickup point. With items stacked, trolley space and the hero on
				// this stand's node, an effect flies from the anchor to the trolley's middle
				// point; removeItemSuccessfully here only returns true.
				if (updateFrame == 3 && !completedTaskVect.isEmpty() && Trolley.getInstance().isSpaceAvilable()) {
					if(Hero.getInstance().getCurrentNode().getNodeId() == getCurrentNode().getNodeId()){
						removeItemSuccessfully(2);
						FeedBackEffect effect = new FeedBackEffect(2, x, y, Trolley.getInstance().getTrollyX() + Trolley.getInstance().getMiddleX(), Trolley.getInstance().getTrollyY() - Trolley.getInstance().getMiddleY(), Trolley.getInstance(), this);
						ResortTycoonEngine.getInstance().addEffect(effect);
					}
				}
			}
			if (updateFrame >= ypercent.length) {
				updateFrame--;
			}
			// Once fpsCycle reaches the table length, state 15 leaves the counters in place and
			// clears getClicked when the hero is on node 33 in state 0; any other canvas state
			// restarts the animation from frame 0.
			if (fpsCycle >= ypercent.length) {
				if (ResortTycoonCanvas.getCanvasState() == 15) {
					if (33 == Hero.getInstance().getCurrentNode().getNodeId() && Hero.getInstance().getCurrentState() == 0) {
						getClicked = false;
					}
				} else {
					fpsCycle = 0;
					updateFrame = 0;
				}
			} else {
				fpsCycle++;
			}
		}
		
	}


	@Override
	public void addStock() {
	}

	@Override
	public int getMaxUnitOnUpgrade() {
		return 0;
	}

	@Override
	public boolean addItemSuccessfully(int itemType) {
		// Moves every type-2 item still in the machine's queue onto the stack. Each move calls the
		// machine's removeItemSuccessfully, which drops the machine's first queued element;
		// returns true if any item moved.
		isTrue = false;
		if (!WashingMachine.getInstance().getcurrentTask().isEmpty()) {
			for (int count = 0; count < WashingMachine.getInstance().getcurrentTask().size(); count++) {
				TrollyItems currentTask = (TrollyItems) WashingMachine.getInstance().getcurrentTask().elementAt(count);
				if (currentTask.getItemType() == 2) {
					addCompletedTask(currentTask);
					WashingMachine.getInstance().removeItemSuccessfully(itemType);
					isTrue = true;
				}
			}
			if (isTrue) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean removeItemSuccessfully(int itemType) {
		// Always reports success without changing the stack; items leave the stack only through
		// removeCompletedTask or reset().
		return true;
	}

	@Override
	public int getX() {
		return WASHED_CLOTH_UNIT_X + Constants.mapXY.getMapX();
	}

	@Override
	public int getY() {
		return WASHED_CLOTH_UNIT_Y + Constants.mapXY.getmapY();
	}

	/**
	 * Read by WashingMachine.paint() to scale this unit while the machine is highlighted.
	 */
	public int getFrame() {
		return updateFrame;
	}
	
}
