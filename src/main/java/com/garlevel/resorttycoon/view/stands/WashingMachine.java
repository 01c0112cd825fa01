/*
 * Runs the laundry machine stand as one shared instance. Trolley items are first queued in
 * WashingMachinePendingTask. When the machine is idle, update() moves the whole pending batch into
 * currentTasks and counts washingTimer up to WASHING_TIME. At that point it turns each unwashed
 * item into type 2, completes the matching customers' laundry tasks and hands the items to
 * WashingMachineCompletedTask. While a batch runs, paint() draws a progress bar, machineUpdate()
 * shakes the machine and sound 11 loops. The queue, timer and most flags are static, so they
 * change only through reset(), update() or the removal methods.
 */
package com.garlevel.resorttycoon.view.stands;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.taskfactory.Task;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.HeroOverAllWalk;
import com.garlevel.resorttycoon.utility.HotelGraph;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.utility.WashingMachinePendingTask;
import com.garlevel.resorttycoon.view.FeedBackEffect;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.util.GameThread;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.util.Vector;

public class WashingMachine extends StandParent {

	private static WashingMachine washingMachine;
	
	/**
	 * Set to Constants.CLOTHS_WASHING_TIMER on every reset(), so this GameThread.FPS * 2 default
	 * lasts only until the first reset.
	 */
	public static int WASHING_TIME = GameThread.FPS * 2;
	public static int capacityCounter = 2;


	/**
	 * Once true, the progress bar is hidden even if items are queued; reset() clears it when the
	 * next pending batch starts.
	 */
	private static boolean isWashingComplete = false;
	private static int washingTimer;
	/**
	 * Vertical shake offset added to the machine's drawn Y; it drops by 2 on some even shake
	 * cycles and returns to 0 in resetVibartion().
	 */
	private static int xPosCounter;
	private static Vector currentTasks = new Vector();
	private static int fpsCycle = 0;

	private static int WASHINGMACHINE_X = 850;
	private static int WASHINGMACHINE_Y = 310;
	/**
	 * When true, the next timer expiry releases the slots of the queued items and drops them
	 * instead of finishing them as washed.
	 */
	private boolean isRemove = false;
	private static int progressbarWidth;
	private static int progressbarHeight;
	private int progressbarX;
	private GTantra washingMachineTantra = new GTantra();

	private WashingMachine() {
	}

	public static void port() {
		WASHINGMACHINE_X = Util.getScaleValue(WASHINGMACHINE_X, Constants.master_X_Scale);
		WASHINGMACHINE_Y = Util.getScaleValue(Constants.getChangeY(WASHINGMACHINE_Y), Constants.master_Y_Scale);
	}

	public static WashingMachine getInstance() {
		if (null == washingMachine) {
			washingMachine = new WashingMachine();
		}
		return washingMachine;
	}

	@Override
	public int getObjectTileID() {
		return 2;
	}

	public void paint(Canvas canvas, Paint paint) {
		ColorFilter colorFilter = paint.getColorFilter();
	    int initAlpha = paint.getAlpha();
	    int color = paint.getColor(); 
		
		// The highlighted drawing scales both the machine and the completed-clothes unit with the
		// inherited xpercent/ypercent tables, each indexed by its own animation frame.
		if(isHeighlight()){
			GraphicsUtil.paintCustomizeAnimation(canvas, Constants.WASHINGMACHINE_IMG.getImage(), getX(), getY(), 0, xpercent[updateFrame], ypercent[updateFrame], paint);
			
			GraphicsUtil.paintCustomizeAnimation(canvas, Constants.WASHED_CLOTHS_UNIT_IMG.getImage(), WashingMachineCompletedTask.getInstance().getX(),  WashingMachineCompletedTask.getInstance().getY(), 0, xpercent[WashingMachineCompletedTask.getInstance().getFrame()], ypercent[WashingMachineCompletedTask.getInstance().getFrame()], paint);
		
		}else{
			if(isUnlocked()){
				GraphicsUtil.drawBitmap(canvas, Constants.WASHINGMACHINE_IMG.getImage(), getX(), getY() + xPosCounter, 0,  paint);

				GraphicsUtil.drawBitmap(canvas, Constants.WASHED_CLOTHS_UNIT_IMG.getImage(), WashingMachineCompletedTask.getInstance().getX(),  WashingMachineCompletedTask.getInstance().getY(), 0, paint);
				
			}
		}
		// Progress example: with progressbarWidth 40, washingTimer 30 and WASHING_TIME 60, the
		// green part covers 40*30/60 = 20 pixels over the full red bar, and integer division
		// rounds it down.
		if (!currentTasks.isEmpty() && !isWashingComplete) {
			paint.setColor(Color.RED);
			GraphicsUtil.fillRect(progressbarX, getY(), progressbarWidth, progressbarHeight, canvas, paint);
			paint.setColor(Color.GREEN);
			GraphicsUtil.fillRect(progressbarX, getY(), progressbarWidth * washingTimer / WASHING_TIME, progressbarHeight, canvas, paint);
			
			paint.setColor(Color.WHITE);
			GraphicsUtil.drawRect(progressbarX, getY(), progressbarWidth , progressbarHeight, canvas, paint);

		}
		
		// Draws one numbered square per queued click, shifting each by its index times the square
		// size so the squares sit side by side; the label is centered by the half-size offset.
		for(int i=0;i<myClick.size();i++){
			Constants.HUD_NUMBER_FONT.setColor(19);
			HeroOverAllWalk walk = (HeroOverAllWalk)myClick.elementAt(i);
			paint.setColor(0xffb8f8a8);
			GraphicsUtil.fillRoundRect(walk.getXyPosition().getX()+ (getEventClickPointHeight()*i), walk.getXyPosition().getY(), getEventClickPointHeight(), getEventClickPointHeight(), canvas, paint);
			paint.setColor(Color.BLACK);
			GraphicsUtil.drawRoundRect(walk.getXyPosition().getX()+ (getEventClickPointHeight()*i), walk.getXyPosition().getY(), getEventClickPointHeight(), getEventClickPointHeight(), canvas, paint);
			Constants.HUD_NUMBER_FONT.drawString(canvas, walk.getXyPosition().getID()+"", walk.getXyPosition().getX()+ (getEventClickPointHeight()*i)+(getEventClickPointHeight()>>1), walk.getXyPosition().getY()+(getEventClickPointHeight()>>1), 272, paint);
		}
	
		// Restores the alpha, filter and color captured at the start, so later drawing with the
		// same Paint is unaffected by the colors set here.
		paint.setAlpha(initAlpha);
		
		paint.setColorFilter(colorFilter);
	
		paint.setColor(color);

	}

	@Override
	public void load(int stattingIndex, GTantra gTantra, float point_3d_foreX, float pointx_3d_forey, int offsetForSorting, boolean isAnimating) {
		super.load(stattingIndex, gTantra, point_3d_foreX, pointx_3d_forey, offsetForSorting, isAnimating);

		// The bar starts 5 pixels left of the machine; its width and height are static, while
		// progressbarX is per instance.
		progressbarX = getX() - 5;
		progressbarWidth = Constants.WASHING_MACHINE_PADDING;
		progressbarHeight = Constants.PADDING;
		// Node 33 is also the node set by WashingMachineCompletedTask, so both stands share one
		// graph stop.
		setCurrentNode(HotelGraph.getPrimaryPath().getNodeWithID(33));

		washingMachineTantra.Load("/washingMachine.GT", GTantra.getFileByteData("/washingMachine.GT", ResortTycoonActivity.getInstance()), true);
	}

	public Vector getcurrentTask() {
		return currentTasks;
	}

	public void unLoad() {
		unitUpgradeNo = -1;
		if (washingMachineTantra != null) {
			washingMachineTantra.unload();
		}
	}

	public void reset() {
		super.reset();
		currentTasks.removeAllElements();
		isRemove = false;
		isWashingComplete = false;
		updateFrame = 0;
		washingTimer = 0;
		WASHING_TIME = Constants.CLOTHS_WASHING_TIMER;
		resetVibartion();

	}

	public void addLaundry(TrollyItems trollyItems) {
		WashingMachinePendingTask.addPendingTask(trollyItems);

	}

	@Override
	public void update() {
		if(isUnlocked()){
			super.update();
			
			// A queued batch shakes the machine every tick and advances the timer until it reaches
			// WASHING_TIME.
			if (!currentTasks.isEmpty()) {
				machineUpdate();
				if (washingTimer >= WASHING_TIME) {										
					if(isRemove){
						for(int i =0;i<currentTasks.size();i++){
							TrollyItems obj = (TrollyItems)currentTasks.elementAt(i);
							if(obj.getXyPosition() != null)
							obj.getXyPosition().setOccupy(false);
						}
						currentTasks.removeAllElements();
					}else {

						for(int i = 0;i<currentTasks.size();i++){
							TrollyItems currentTask = (TrollyItems) currentTasks.elementAt(i);
							// Items already of type 2 are skipped. Each other item completes every
							// customer task of type 6 whose occupied cottage ID equals the item's
							// additional info, then becomes type 2 and is stacked on the completed
							// unit.
							if (currentTask.getItemType() != 2) {

								for(int j=0; j<CustomerGenerateion.getCustomerVector().size();j++){
									Customer customers = (Customer)CustomerGenerateion.getCustomerVector().elementAt(j);
									if(customers.getTask() == null)
										continue;
									if(customers.getTask().getTaskType() ==  6
											&& customers.getOccupyCottage().getCottageID() == currentTask.getAddittionalInfo()){
										customers.getTask().setTaskCompleted(true);
									}
								}
								currentTask.setItemType(2);

								WashingMachineCompletedTask.getInstance().addCompletedTask(currentTask);
							}
						}
						currentTasks.removeAllElements();
						if (currentTasks.isEmpty()) {
							// reset() clears isWashingComplete and isRemove, so both are set to
							// true only after it.
							reset();
							isWashingComplete = true;
							isRemove = true;
						}
					}
					if(SoundManager.getInstance().isPlaying(11)  && currentTasks.isEmpty() ){
						SoundManager.getInstance().stopSound(11);
					}
				} else {
					washingTimer++;
				}
			} else if (currentTasks.isEmpty() && !WashingMachinePendingTask.getVector().isEmpty()) {

				// The guard keeps an already looping sound 11 from being started again.
				if(!SoundManager.getInstance().isPlaying(11)) {
					SoundManager.getInstance().playSound(11, true);
				}

				// reset() zeroes the timer and shake state before the pending batch is copied in;
				// the pending vector is then emptied so each item is taken once.
				reset();
				isWashingComplete = false;
				for (int i = 0; i < WashingMachinePendingTask.getVector().size(); ++i) {
					TrollyItems currentTask = (TrollyItems) WashingMachinePendingTask.getVector().elementAt(i);
					currentTasks.add(currentTask);
				}

				WashingMachinePendingTask.getVector().removeAllElements();
			}
		}
		
	}
	
	/**
	 * hideNotify and showNotify stop and restart the looping sound only while a batch is queued.
	 */
	public void hideNotify(){
		if(!currentTasks.isEmpty()) {
			SoundManager.getInstance().stopSound(11);
		}
	}
	
	public void showNotify(){
		if(!currentTasks.isEmpty()) {
			SoundManager.getInstance().playSound(11, true);
		}
	}

	private void resetVibartion() {
		fpsCycle = 1;
		counter = 0;
		updateFrame = 0;
		xPosCounter = 0;
	}

	// Shakes the machine while washing: advances the frame every other tick and restarts after 10 ticks
	private void machineUpdate() {

		if (fpsCycle % 2 == 0) {
			updateFrame++;
			// Starting from fpsCycle 1, the even cycles 2, 4, 6 and 8 lower the offset to 0, -2,
			// -4 and -6, given ypercent holds at least two frames. Cycle 10 lowers it to -8, but
			// resetVibartion() zeroes it in the same call.
			if(updateFrame > 1)
				xPosCounter -=2;
			if (updateFrame >= ypercent.length) {
				updateFrame--;
			}

		}

		if (fpsCycle >= 10) {
			resetVibartion();
		} else {
			fpsCycle++;
		}
	}	

	@Override
	public int getWidth() {
		// A locked machine reports a 20 by 20 size instead of the image size.
		if(isUnlocked()){
			return Constants.WASHINGMACHINE_IMG.getWidth();
		}else{
			return 20;
		}
		
	}

	@Override
	public int getHeight() {
		if(isUnlocked()){
			return Constants.WASHINGMACHINE_IMG.getHeight();
		}else{
			return 20;
		}
		
	}

	/**
	 * Reports busy whenever any item is queued; the task argument is not consulted.
	 */
	public static boolean isTaskIsInProcess(Task task) {
		return !currentTasks.isEmpty();
	}




	
	@Override
	protected void shakeUnit() {
		
	}

	@Override
	public void addStock() {
		
	}

	@Override
	public int getObjectPositionY() {
		return getY();
	}

	public void removeItemFromTrolley(TrollyItems trollyItems) {
		
		
		// Decrementing i after a removal rechecks the index that the next element shifted into, so
		// every equal entry is removed.
		for(int i = 0;i<currentTasks.size();i++){
			TrollyItems currentTask = (TrollyItems) currentTasks.elementAt(i);
			if(currentTask != null){
				if(currentTask.equals(trollyItems)){
					currentTasks.removeElementAt(i--);
				}
			}
		}
		// Emptying the queue this way sets isRemove as well as isWashingComplete and stops the
		// wash sound.
		if (currentTasks.isEmpty()) {
			reset();
			isWashingComplete = true;
			isRemove = true;
			if (SoundManager.getInstance().isPlaying(11)) {
				SoundManager.getInstance().stopSound(11);
			}
		}
	}

	@Override
	public void effectComplete(FeedBackEffect feedBackEffect) {
		ResortTycoonEngine.getInstance().removeEffect(feedBackEffect);
	}

	@Override
	public int getMaxUnitOnUpgrade() {
		return 0;
	}

	@Override
	public boolean addItemSuccessfully(int itemType) {
		// Scans the trolley from its last item and returns true as soon as any item has the
		// requested type.
		for (int count = Trolley.getInstance().getTrollyObject().size() - 1; count >= 0; --count) {
			TrollyItems currentTask = (TrollyItems) Trolley.getInstance().getTrollyObject().elementAt(count);
			if (itemType == currentTask.getItemType()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean removeItemSuccessfully(int itemType) {
		// Drops only the oldest queued item, whatever itemType is, and always returns true.
		if (!currentTasks.isEmpty()) {
			currentTasks.removeElementAt(0);
		}
		// An emptied queue ends the cycle with the timer zeroed and isRemove cleared, without
		// calling reset().
		if (currentTasks.isEmpty()) {
			isWashingComplete = true;
			washingTimer = 0;
			isRemove = false;
		}
		return true;
		
	}

	@Override
	public int getX() {
		// Scaled base position from port() plus the current map scroll offset.
		return WashingMachine.WASHINGMACHINE_X + Constants.mapXY.getMapX();
	}

	@Override
	public int getY() {
		return WashingMachine.WASHINGMACHINE_Y + Constants.mapXY.getmapY();
	}
}
