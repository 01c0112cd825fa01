package com.garlevel.resorttycoon.view.movableentity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.algoritham.YPositionar;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.taskfactory.Task;
import com.garlevel.resorttycoon.utility.PairedCustomerLeaving;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.CommunicationMessage;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;

/**
 * Customer drawn by currentState, with most states choosing between walking, standing or an
 * activity animation. The cottage, task and node fields decide which popup or frame is shown.
 */
public class Customer extends MovableEntity implements YPositionar,PairedCustomerLeaving {

	private int charactorType;
	private int totalHappinesspercent = 100;
	private Cottage occupyCottage = null;
	private int collisionX;
	private int collisionY;
	private boolean isPathOver = false;
	private boolean isVIPCustomer = false;
	private boolean isShowKey = false;
	boolean inCostume = false;
	private Bitmap smilyImg = null;
	private CommunicationMessage message = new CommunicationMessage();
	private boolean isStop = false;
	private Task currentTask;
	private int Customerdirection;
	private GAnim standFrontAnim;
	private GAnim standBackAnim;
	private GAnim customerAtPool;
	private GAnim sitOnCouch;
	private GAnim reading_magzineAnim;
	private GAnim drinkingAnim;
	private GAnim reading_newspaperAnim;
	private int previousState;



	@Override
	public void paint(Canvas canvas, Paint paint) {
		// Saved here and restored after the switch, so alpha changes inside a branch never carry
		// over to later drawing with the same paint.
		int alpha = paint.getAlpha();
		// While the engine reports a VIP entry, a VIP customer in state 0 is not drawn at all, not
		// even its shadow.
		if(isVIPCustomer && ResortTycoonEngine.getInstance().isVipCustomerEnter() && currentState == 0)
			return;
		// grey ellipse under the customer in these states
		if(getCurrentState() == 2 || getCurrentState() == 0 
				|| getCurrentState() == 10 || getCurrentState() == 15
				|| getCurrentState() == 11 || getCurrentState() == 12 
				|| getCurrentState() == 1|| getCurrentState() == 5 
				|| getCurrentState() == 4|| getCurrentState() == 19){
			// paintGreyTint is a shared static paint, so its alpha is set only for this draw and
			// then put back.
			int alpha2 = ResortTycoonCanvas.paintGreyTint.getAlpha();
			ResortTycoonCanvas.paintGreyTint.setAlpha(100);
			// The ellipse is a quarter as tall as it is wide. A width of 40 gives a height of 10.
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
		case 2:
			standBackAnim.render(canvas, getCustomerX(), getCustomerY(), 1, true, paint);
			// The key progress bar shows only while a cottage is free. With none free, a VIP shows
			// its tag instead.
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
			if(charactorType == 0 && !(currentNode.getNodeId() == 9)){
				if(isShowMessage()){
					message.paintPopup(canvas, paint);
				}else{
					// happiness popup: smiley and percentage
					Constants.COMMUNICATION_FONT.setColor(17);
					// ">>" binds looser than "-" and "+", so this halves (width - (smiley + text))
					// before adding the padding half. Width 60, smiley 16 and text 30 give an
					// offset of 7.
					int x = getCustomerX()+collisionX+(getWidth()-(smilyImg.getWidth()+Constants.COMMUNICATION_FONT.getStringWidth("100%%"))>>1) + (Constants.PADDING>>1);
					int y = getCustomerY()+collisionY - (smilyImg.getHeight()+ (Constants.PADDING>>1));
					// The box is sized from the sample text "100%%" rather than the current value,
					// so its size does not change as happiness changes.
					int popupW = smilyImg.getWidth() +Constants.COMMUNICATION_FONT.getStringWidth("100%%")+Constants.PADDING;
					int popupH = smilyImg.getHeight()+Constants.PADDING;
					paint.setColor(0xffffffff);
					
					GraphicsUtil.fillRoundRect(x, y, popupW, popupH, canvas, paint);
					
					paint.setColor(0xff000000);
					GraphicsUtil.drawRoundRect(x, y, popupW, popupH, canvas, paint);
				
					// Since popupH = smiley height + PADDING, this puts the smiley PADDING/2 below
					// the top.
					int tY = y + (popupH-smilyImg.getHeight()>>1);
					// This centring uses the real percentage text, so a short value like "5%" sits
					// in the middle of the wider box.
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
			// The customer stands only once the walk line is finished and walks until then.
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
				// The customer sits only when no path remains. The frame choice (0 for restaurant
				// 2 or node 23, otherwise 1) matches the activity frames in state 14.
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
			// Drinking or reading is drawn only for a customer who came from the seated state 13.
			// The other task types draw nothing here.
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
			// Only type-0 customers at the listed nodes get a fixed direction here. Everyone else
			// keeps the direction they already had.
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


}
