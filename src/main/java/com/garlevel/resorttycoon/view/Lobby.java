/*
 * Lobby keeps three kinds of state: the customers waiting in the hotel lobby, the luggage left
 * there, and the numbered markers for the player's queued walk taps. load and reset build luggage
 * slots from per-restaurant offsets plus the map origin, and reset also clears every list and
 * marks every lobby node free. Each tick, updateLobby rebuilds paintedElement in Y order, sends
 * the head customer (or its whole group) to the reception counter, routes a waiting VIP customer,
 * and moves waiting customers forward one lobby node when the next is free. paintLobby then draws
 * paintedElement and the markers, so it depends on updateLobby having refreshed that list. The
 * node flags in CustomerGenerateion.isMappingNodeAvailForCustomer are indexed by character type
 * and lobby-node index, and they are shared with code outside this class.
 */
package com.garlevel.resorttycoon.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.algoritham.InsertionSort;
import com.garlevel.algoritham.YPositionar;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.powerups.PowerUpsManager;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.HeroOverAllWalk;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.utility.XYPosition;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.util.LineWalker;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

import java.util.Vector;

public class Lobby implements YPositionar{

	/**
	 * One XYPosition per entry of luggagesPos for the current restaurant, indexed by slot; each
	 * slot's occupy flag tells getAvilbleSpaceForLuggage whether it is taken.
	 */
	private Vector luggagePositionVector = new Vector();
	/**
	 * CustomerLuggage items now in the lobby; they are updated each tick and copied into
	 * paintedElement for drawing.
	 */
	private Vector luggageVector = new Vector();
	/**
	 * Static, so every Lobby instance shares it; load creates the three walkers and unload sets
	 * them to null.
	 */
	private static LineWalker[] line = new LineWalker[3];
	
	/**
	 * HeroOverAllWalk entries added by addMyClickElement; paintLobby draws one numbered box per
	 * entry.
	 */
	private Vector myClick = new Vector();
	
	/**
	 * Side length of each click-marker box, measured once in reset.
	 */
	private int heightClickPoint ;
	
	
	/**
	 * Result holder for checkForUpdatePath, set back to false on each call.
	 */
	boolean  isAvailble  = false ;
	/**
	 * Set by removeItemFromLobby to show whether any luggage item matched.
	 */
	boolean ishandle = false ;
	
	/**
	 * Luggage in draw order, rebuilt by resetElemnet on every update; paintLobby draws this list
	 * rather than luggageVector.
	 */
	private Vector paintedElement = new Vector() ;
	
	int totalCOunt = 0 ;
	
	
	/**
	 * Customers in arrival order; index 0 is the only one updateLobby considers for the counter.
	 */
	Vector customerInLobbyVector = new Vector();
	
	
/******************* Load Lobby Count*************************/
	
	public void load(){
		for (int i = 0; i < line.length; i++) {
			line[i] = new LineWalker();
		}
		
		
		// Slot offsets are relative to the map, so the map origin is added: an offset of (40,10)
		// with a map origin of (100,200) puts the slot at (140,210), and the slot ID is its index
		// i.
		for (int i = 0; i < GameConstantPosition.luggagesPos[ResortTycoonCanvas.getRestaurantID()].length; i++) {
			XYPosition xyPosition = new XYPosition(i,GameConstantPosition.luggagesPos[ResortTycoonCanvas.getRestaurantID()][i][0]+Constants.mapXY.getMapX(), GameConstantPosition.luggagesPos[ResortTycoonCanvas.getRestaurantID()][i][1]+Constants.mapXY.getmapY(), 1);
			addLuggagePosition(xyPosition);
		}
	
		
	}
	
	
	/*******************Unload Lobby*************************/
	public void unload() {
		for (int i = 0; i < line.length; i++) {
			line[i] = null;
		}
		
		// Adds one null per restaurant row of luggagesPos, then clears the whole vector, so the
		// slot list ends empty.
		for (int i = 0; i < GameConstantPosition.luggagesPos.length; i++) {
			addLuggagePosition(null);
		}
		getLuggagePositionVector().removeAllElements();
		
	}
	
	/*******************Reset *************************/
	
	public void reset() {
		// The font is shared, so its color is saved and restored around the measurement. The box
		// side is the width of "5" on lres or "10" otherwise, plus twice STROKE: a width of 12
		// with STROKE 2 gives 16.
		int colorBackup = Constants.HUD_NUMBER_FONT.getcolor();
		Constants.HUD_NUMBER_FONT.setColor(0x000013);
		heightClickPoint = Constants.HUD_NUMBER_FONT.getStringWidth(Util.equalsIgnoreCase(Resources.getResDirectory(), "lres") ? "5" : "10")+(Constants.STROKE << 1);
		Constants.HUD_NUMBER_FONT.setColor(colorBackup);
		
		
		myClick.removeAllElements();
		
		
		//*********** Reset Customer**************//
		
		if(!customerInLobbyVector.isEmpty()){
			customerInLobbyVector.removeAllElements();
		}
		
		//*********** Reset Customer End**************//
		
		
		paintedElement.removeAllElements();
		luggageVector.removeAllElements();
		
		
		// Frees the old slots before they are thrown away below, then marks every lobby node free
		// for every character type; the inner loop uses row 0's length for every row.
		for (int i = 0; i < getLuggagePositionVector().size(); i++) {
			((XYPosition)getLuggagePositionVector().elementAt(i)).setOccupy(false);
		}
		for (int i = 0; i < CustomerGenerateion.isMappingNodeAvailForCustomer.length; i++) {
			for (int j = 0; j < CustomerGenerateion.isMappingNodeAvailForCustomer[0].length; j++) {
				CustomerGenerateion.isMappingNodeAvailForCustomer[i][j] = true;
			}
		}
		
		
		
		// Clears the slots before rebuilding them, so calling reset after load does not double the
		// slot list.
		getLuggagePositionVector().removeAllElements();
		for (int i = 0; i < GameConstantPosition.luggagesPos[ResortTycoonCanvas.getRestaurantID()].length; i++) {
			XYPosition xyPosition = new XYPosition(i,GameConstantPosition.luggagesPos[ResortTycoonCanvas.getRestaurantID()][i][0]+Constants.mapXY.getMapX(), GameConstantPosition.luggagesPos[ResortTycoonCanvas.getRestaurantID()][i][1]+Constants.mapXY.getmapY(), 1);
			addLuggagePosition(xyPosition);
		}
		
	
	}
	
/******************- Removing Customer From CustomerVector -*****************/
	
	public void removeElement(Customer customer) {
		
		// Removes the first element equal to the customer; does nothing if the customer is absent.
		customerInLobbyVector.removeElement(customer);
		
	}
	
	public int size(){
		return customerInLobbyVector.size();
	}
	
	
	
	
	/*************************************************************/
	
	/*******************- Adding Customers at Lobby -*********************/
	
	/*************************************************************/
	
	public void addElement(Customer customer) {

		// In canvas state 9 the customer goes straight to CustomerGenerateion and does not enter
		// the lobby, and no counters change.
		if(ResortTycoonCanvas.getCanvasState() == 9){
			CustomerGenerateion.getInstance().addCustomer(customer);
		}else{
			/**** handling vip customers **/
			if(customer.isVIPCustomer()){
				// This flag is read and cleared by the VIP branch of updateLobby.
				ResortTycoonEngine.getInstance().setVipCustomerEnter(true);
			}
	
			// Only character type 0 raises the hotel and generated counts, and only type 0 adds to
			// the power-up upgrade count when the power-up is customer based.
			if (customer.getCharactorType() == 0) {
				if (PowerUpsManager.getInstance().isCustomerBased()) {
					PowerUpsManager.getInstance().setUpgradeCount();
				}
				CustomerGenerateion
						.getInstance()
						.setCurrentCustomerCountInHotel(
								CustomerGenerateion.getInstance()
										.getCurrentCustomerCountInHotel() + 1);
	
				CustomerGenerateion.setGeneratedCustomerCount(CustomerGenerateion
						.getGeneratedCustomerCount() + 1);
			}
		
			// Appended at the end, so earlier arrivals reach index 0 first.
			customerInLobbyVector.addElement(customer);
		}
	}
	
	/*************************************************************/
	
	/*******************-Paint Lobby-*********************/
	
	/*************************************************************/
	
	
	public void paintLobby(Canvas canvas, Paint paint) {
		// The shared Paint passes through every luggage paint and the marker drawing, so its alpha
		// is put back at the end.
		int alpha = paint.getAlpha();

		
		for (int i = 0; i < paintedElement.size(); i++) {
			((CustomerLuggage)paintedElement.elementAt(i)).paint(canvas, paint);
		}
		
		
		// Each box is shifted right by heightClickPoint times its index, so markers at one
		// position sit side by side: with a side of 16, the third marker (mu 2) starts 32 to the
		// right. The label is its position's ID, placed at the box centre.
		for (int mu = 0; mu < myClick.size(); mu++) {
		
			
			Constants.HUD_NUMBER_FONT.setColor(0x000013);
			HeroOverAllWalk heroOverAllWalk = (HeroOverAllWalk) myClick.elementAt(mu);
			
			paint.setColor(0xFFB8F8A8);
			
			GraphicsUtil.fillRoundRect((float) (heroOverAllWalk.getXyPosition().getX() + (heightClickPoint * mu)),(float) heroOverAllWalk.getXyPosition().getY(), heightClickPoint, heightClickPoint ,canvas, paint);

			paint.setColor(0xFF000000);
			GraphicsUtil.drawRoundRect(heroOverAllWalk.getXyPosition().getX() + (heightClickPoint * mu),heroOverAllWalk.getXyPosition().getY(), heightClickPoint, heightClickPoint , canvas, paint);
			Constants.HUD_NUMBER_FONT.drawString(canvas, heroOverAllWalk.getXyPosition().getID()+"", (heroOverAllWalk.getXyPosition().getX() + (heightClickPoint * mu))+heightClickPoint/2, (heroOverAllWalk.getXyPosition().getY()) + (heightClickPoint/2),272,paint);

		}
		
		paint.setAlpha(alpha);

	}
	
	/*********************Update Lobby************************/
	
	public void updateLobby() {

		// Rebuilding the draw list first makes the next paint reflect the luggage as it stands
		// this tick.
		resetElemnet();

		
		
		/**********************- Handling Customer Vector-*****************/
		
			/*****************Select CUstomer From Vector And Asign it to the free node****************/
		
		
		if(!customerInLobbyVector.isEmpty() && !HotelReception.getInstance().isCounterOccupy() && HotelReception.getInstance().isCounterFree() ){

			// Only the head customer is checked: it must have finished its path and not be in
			// state 10. If it is paired (value 1), every lobby customer with its group ID is sent
			// too, whether or not that customer has finished its own path.
			Customer temp = (Customer)customerInLobbyVector.elementAt(0);
			if(temp.isPathOver() && temp.getCurrentState() != 10){
				
				if(temp.getpairdOrSingle() == 1){
					
					for (int cust = 0; cust < customerInLobbyVector.size(); cust++) {
						
							Customer customer = (Customer) customerInLobbyVector.elementAt(cust);
							
							if(customer != null){
								if(customer.getGroupID() == temp.getGroupID()){
									addCustomerToHotel(customer);
								}
								
							}
						
						
						
					}
				}else{
					addCustomerToHotel(temp);

				}
			}
			// Customers sent to the counter are in state 1; once the counter is busy they leave
			// the lobby list. The loop runs backwards so removals don't shift indices still to be
			// visited.
			if(!HotelReception.getInstance().isCounterFree()){
				for (int j = customerInLobbyVector.size()-1; j >=0 ; j--) {
					if(!customerInLobbyVector.isEmpty() && ((Customer)customerInLobbyVector.elementAt(j)).getCurrentState() ==1 ){
						customerInLobbyVector.removeElementAt(j);
					}
				}
			}

		
		}
		
		
		
		/*****************Upadate Previously added CUstomer And Adding CUstome to their next assigned Node for lobby****************/

			for (int i = 0; i <customerInLobbyVector.size(); i++) {
				Customer customer = (Customer) customerInLobbyVector.elementAt(i);
				
				// VIP branch. If the cottage count is zero, or it is positive but the counter is
				// occupied or reception has customers, or no car has entered, the else branch
				// skips update for this customer. If the count is negative and a car has entered,
				// the inner check fails and the customer updates normally.
				if (customer.isVIPCustomer() && ResortTycoonEngine.getInstance().isVipCustomerEnter()){

					if (CottageManager.getInstance().getAvalibleCottageCount()!=0
							&& (CottageManager.getInstance().getAvalibleCottageCount() <= 0 || (!HotelReception
									.getInstance().isCounterOccupy() && HotelReception
									.getInstance().getCustomers().isEmpty())) && ResortTycoonEngine.getInstance().isCarEnter()) {

						if (CottageManager.getInstance().getAvalibleCottageCount() > 0	&& ResortTycoonEngine.getInstance().isCarEnter()) {

							// The loop keeps overwriting the index, so it holds the highest free
							// node in row 0: flags [false,true,true] give 2, and -1 means none is
							// free.
							int avilbleButNotAsignCounterNode = -1;
							for (int nodeCounter = 0; nodeCounter < GameConstantPosition.NODEFOR_CUST_IN_LOBBY.length; nodeCounter++) {
								if (CustomerGenerateion.isMappingNodeAvailForCustomer[0][nodeCounter] == true) {
									avilbleButNotAsignCounterNode = nodeCounter;
								}
							}
							// With the counter free, the VIP frees its lobby node and walks from
							// node 25 to node 6 in state 1. The break ends the loop, so customers
							// after it skip update this tick.
							if (!HotelReception.getInstance().isCounterOccupy() && HotelReception.getInstance().isCounterFree()) {
								CustomerGenerateion.getInstance().addCustomer(customer);
								HotelReception.getInstance().addCustomer(customer);

								for (int k = 0; k < GameConstantPosition.NODEFOR_CUST_IN_LOBBY.length; k++) {
									if (GameConstantPosition.NODEFOR_CUST_IN_LOBBY[k] == customer.getCurrentNode().getNodeId()) {
										CustomerGenerateion.isMappingNodeAvailForCustomer[customer.getCharactorType()][k] = true;
									}
								}

								Node startNode = customer.getGraph().getNodeWithID(25);
								Node endNode = customer.getGraph().getNodeWithID(6);
								customer.setCurrentNode(startNode);
								// Links the start node to the target before the path search.
								startNode.addConnectedNode(endNode);
								customer.getShortesetPath(endNode);
								customer.setCurrentState(1);
								customerInLobbyVector.removeElementAt(i);
								ResortTycoonEngine.getInstance().setVipCustomerEnter(false);
								break;

							} else {

								// Otherwise it reserves the free node found above, checked against
								// its own type's row, and walks from node 25 to that lobby node in
								// state 0.
								if (avilbleButNotAsignCounterNode != -1 && CustomerGenerateion.isMappingNodeAvailForCustomer[customer.getCharactorType()][avilbleButNotAsignCounterNode] == true) {
									CustomerGenerateion.isMappingNodeAvailForCustomer[customer.getCharactorType()][avilbleButNotAsignCounterNode] = false;
									Node startNode = customer.getGraph().getNodeWithID(25);
									Node endNode = customer.getGraph().getNodeWithID(
											GameConstantPosition.NODEFOR_CUST_IN_LOBBY[avilbleButNotAsignCounterNode]);
									customer.setCurrentNode(startNode);
									startNode.addConnectedNode(endNode);
									customer.getShortesetPath(endNode);
									customer.setCurrentState(0);

									ResortTycoonEngine.getInstance().setVipCustomerEnter(false);
								}

							}

						}

					} else {
						// VIP customer waits without updating until a cottage and the counter are available
						continue;
					}

				}
				
				customer.update();
				
				// When a type-0 customer has finished its path and the node ahead is free, each
				// group member steps forward one node: it frees node k, claims k+1, and paths to
				// it in state 0. A member on the last node never moves.
				if(customer.isPathOver() && checkForUpdatePath(customer) && customer.getCharactorType() == 0 ){

					for (int cust = 0; cust < customerInLobbyVector.size(); cust++) {
						
						Customer customer2 = (Customer) customerInLobbyVector.elementAt(cust);
						
						if(customer2 != null){
							if(customer.getGroupID() == customer2.getGroupID()){
								for (int k = 0; k < GameConstantPosition.NODEFOR_CUST_IN_LOBBY.length; k++) {
									if (GameConstantPosition.NODEFOR_CUST_IN_LOBBY[k] == customer2.getCurrentNode().getNodeId()) 
										if(k<GameConstantPosition.NODEFOR_CUST_IN_LOBBY.length-1){
										if (CustomerGenerateion.isMappingNodeAvailForCustomer[customer2.getCharactorType()][k+1]) {
											CustomerGenerateion.isMappingNodeAvailForCustomer[customer2.getCharactorType()][k] = true;
											CustomerGenerateion.isMappingNodeAvailForCustomer[customer2.getCharactorType()][k+1] = false;
											Node endNode  = customer2.getGraph().getNodeWithID(GameConstantPosition.NODEFOR_CUST_IN_LOBBY[k+1]);
											customer2.getShortesetPath(endNode);
											customer2.setCurrentState(0);
										
											
										}
									}
								}
							}
							
						}
					}

				}					
				
			}
			
		
	// ******************** Luggage Update ***************/
		
			for (int i = 0; i < luggageVector.size(); i++) {
				((CustomerLuggage)luggageVector.elementAt(i)).update();		
			}
			
		
		
	}
	
		
	/*******************- Check For Customer PAth Update-*****************/
	private boolean checkForUpdatePath(Customer customer) {
		// True only when the customer stands on lobby node i, i is not the last node, and node i+1
		// is free for the customer's character type.
		isAvailble = false ;
		for (int i =0; i < GameConstantPosition.NODEFOR_CUST_IN_LOBBY.length; i++) {
			if (GameConstantPosition.NODEFOR_CUST_IN_LOBBY[i] == customer.getCurrentNode().getNodeId()) {
				if(i<GameConstantPosition.NODEFOR_CUST_IN_LOBBY.length-1){
							if(CustomerGenerateion.isMappingNodeAvailForCustomer[customer.getCharactorType()][i+1]){
								             isAvailble  = true ;
								             break;
							 }
				  }
				}
			}
		return isAvailble;
		}
	
	/*******************- Adding Luggage Position To Lobby -*****************/
	
	private void addLuggagePosition(XYPosition  xyPosition) {
		getLuggagePositionVector().addElement(xyPosition);
	}
	
	/********************Chack For Avilable Luggage Position**************************/
	public int getAvilbleSpaceForLuggage() {
		// Scanning downward and overwriting leaves the lowest unoccupied index: with slots 0 and 1
		// taken and 2 free, it returns 2. It returns -1 when all slots are taken or there are
		// none.
		boolean isFound = false;
		int value = -1;
		
		for (int i = getLuggagePositionVector().size()-1; i>=0; i--) {
			if(!((XYPosition)getLuggagePositionVector().elementAt(i)).isOccupy()){
				value = i;
				isFound = true;
			}
		}
		
		if(isFound)
		return value;
		else
		return -1;
		
	}
	
	
	
	
	public Vector getCustomerInLobbyVect(){
		return customerInLobbyVector;
	}
	
	

	/*******************- return Actual Y Position of the Lobby-*********************/
	@Override
	public int getObjectPositionY() {
		// Uses the raw Y of slot 2 without the map offset, which needs at least three slots for
		// the restaurant.
		return GameConstantPosition.luggagesPos[ResortTycoonCanvas.getRestaurantID()][2][1];
	}



	/*******************- return ID of the Lobby -*********************/
	/** this value is of tile ID**/
	@Override
	public int getObjectTileID() {
		return 11;
	}



	public void removeItemFromLobby(TrollyItems trolleyItems){
		// Items match by equals; a match frees its slot, if it has one, and removes the item.
		ishandle = false ;
		for (int i = 0; i < luggageVector.size(); i++) {
			TrollyItems trollyObject = ((CustomerLuggage)luggageVector.elementAt(i)).getTrollyObject();
			if(trollyObject.equals(trolleyItems)){
				ishandle = true ;
				if(trollyObject.getXyPosition() != null){
					trollyObject.getXyPosition().setOccupy(false);
				}
				luggageVector.removeElementAt(i);
				
			}
		}
	
	}

	
/****************- Return total Coount Of Customer at Receptio-**********************/
	
	public int gettotalCustomerAtReception(){
		// Counts only character type 0 in the lobby.
		totalCOunt = 0 ;
		for (int cust = 0; cust < customerInLobbyVector.size(); cust++) {
			Customer customer = (Customer) customerInLobbyVector.elementAt(cust);
			if(customer.getCharactorType() == 0 ){
				totalCOunt ++;
			}
		}
		return totalCOunt;
	}
	
	private void addCustomerToHotel(Customer temp) {
		// A VIP is turned away only when the cottage count is negative; a count of zero passes.
		if(temp.isVIPCustomer() && CottageManager.getInstance().getAvalibleCottageCount() < 0){
			return;
		}
		CustomerGenerateion.getInstance().addCustomer(temp);
		
		HotelReception.getInstance().addCustomer(temp);
		
		// Frees the lobby node the customer stands on and sends it to node 6 in state 1. A
		// customer on no lobby node is still handed to CustomerGenerateion and reception but gets
		// no new path.
		for (int k = 0; k < GameConstantPosition.NODEFOR_CUST_IN_LOBBY.length; k++) {
			if (GameConstantPosition.NODEFOR_CUST_IN_LOBBY[k] == temp.getCurrentNode().getNodeId()) {
				CustomerGenerateion.isMappingNodeAvailForCustomer[temp.getCharactorType()][k] = true;
				
				Node endNode = temp.getGraph().getNodeWithID(6);
				temp.getShortesetPath(endNode);
				temp.setCurrentState(1);
				
				
			}
		}
	}
	/**
	 * @return the luggagePositionVector
	 */
	public Vector getLuggagePositionVector() {
		return luggagePositionVector;
	}

	public void addLuggageToLobby(CustomerLuggage luggage) {
		
		// Duplicates are not checked.
		luggageVector.add(luggage);
			
		
	}
	/**
	 * @return the luggageVector
	 */
	public Vector getLuggageVector() {
		return luggageVector;
	}
	
	
		private void resetElemnet() {
			paintedElement.removeAllElements();
			
			
			
			// adding luggages in Lobby sorted by Y position
			for (int i = 0; i < luggageVector.size(); i++) {
				YPositionar luggage = (YPositionar)luggageVector.elementAt(i);
				// Each luggage item is inserted into the sorted list by its Y position.
				InsertionSort.getInstance().insertTosortedPosition(luggage, paintedElement);
			
			
			}
		}



		public void addMyClickElement(HeroOverAllWalk overAllWalk) {
			
			
			
				getMyClick().add(overAllWalk);
			
			
		}



		public void removeMyClickElement(int minELementNumber) {
			if(!getMyClick().isEmpty()){
				// Removes by index; only an empty list is guarded.
				getMyClick().removeElementAt(minELementNumber);
			}
			
		}



		public Vector getMyClick() {
			return myClick;
		}



		public void setMyClick(Vector myClick) {
			// Replaces the list reference itself, so later adds and paints use the given vector.
			this.myClick = myClick;
		}

		
		
		
		
		/*************************************************************/
		
		/*******************- Removing Customer fromh lobby-*********************/
		
		/*************************************************************/
		
		public void removeCustoemrFromLobby(Customer customerRef){
			for (int k = 0; k < customerInLobbyVector.size(); k++) {
				// Matches by customer ID, but the removal passes customerRef to Vector.remove,
				// which matches by equals; the loop stops at the first ID match.
				if(((Customer)customerInLobbyVector.elementAt(k)).getCustomerID() == customerRef.getCustomerID()){
					customerInLobbyVector.remove(customerRef);
					break;
					
				}
			}
		}



	
}
