package com.garlevel.resorttycoon;
import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.utility.CustomerAngryListener;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.utility.XYPosition;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.CustomerLuggage;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.Lobby;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.DustBin;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.util.SoundManager;

public class ResortTycoonEngine implements CustomerAngryListener{

    /**
     * This is static, so the star total is shared by every engine instance and stays across levels
     * until it is set again.
     */
    private static int totalStarPerlevel = 0;
    /**
     * There is one static lobby. The luggage handler reads it through the class name.
     */
    public static Lobby lobby = new Lobby();

    private int customerhappiness;

    private int sandwichRejectCount = 0;
    private int saladRejectCount = 0;
    private int coldDrinkRejectCount = 0;
    private int drinkRejectCount = 0;
    private int costumeRejectCount = 0;
    private int magzineRejectCount = 0;
    private boolean objectiveComplete = false;
    
    /**
     * These start values only matter for the first call of calculateLevelRating, which overwrites
     * both.
     */
    private int levelRating = 100;
    private int totalTime = 1;
    private boolean isFirstTime = true;

    private int totalTariff = 0;


    private float todaysProfit = 0.f;
    private int todaysEarnedGems = 0;


    public boolean clickRoom(int clickedX, int clickedY) {
        
        // Walks the cottages from last to first, so when click areas overlap the one stored later
        // in the vector wins.
        for (int i = CottageManager.getInstance().getCottages().size() - 1; i >= 0; i--) {
            Cottage cottage = (Cottage) CottageManager.getInstance().getCottages().elementAt(i);
            if (cottage.isRoomUnlocked()) {
                if (Util.isInRect(cottage.getCottageClickedX_1(), cottage.getCottageClickedY_1(),
                        cottage.getCottageClickableWidth_1(), cottage.getCottageClickableHeight_1(), clickedX, clickedY)
                        || Util.isInRect(cottage.getCottageClickedX_2(), cottage.getCottageClickedY_2(),
                                cottage.getCottageClickableWidth_2(), cottage.getCottageClickableHeight_2(), clickedX,
                                clickedY)) {
                    SoundManager.getInstance().playSound(12);
                    {

                        // Room chosen for the customers waiting at the reception counter
                        if (CottageManager.isSetAlpha() && cottage.getisDoorOpen() && (cottage.getTask() == null  || (cottage.getTask() != null && cottage.getTask().getCurrentTaskState() == 3 )) && cottage.isAvilable() 
                                && HotelReception.getInstance().isCounterOccupy()) {
                            // Every customer standing at the counter is sent to the same cottage.
                            // Only character type 0 raises the count of actual customers in the
                            // hotel.
                            for (int j = 0; j < HotelReception.getInstance().getCustomers().size(); j++) {
                                Customer costumer = (Customer) HotelReception.getInstance().getCustomers().elementAt(j);
                                costumer.setOccupyCottage(cottage);
                                if(costumer.getCharactorType() == 0){
                                    CustomerGenerateion.setActualCustomerInHotel(CustomerGenerateion.getActualCustomerInHotel()+1);
                                }
                                costumer.getShortesetPath(costumer.getGraph().getNodeWithID(cottage.getRoomPosNode()));
                                costumer.setCurrentState(5);
                            }

                            cottage.setOccupied(true);

                            // The counter is emptied and pick mode switched off after the loop, so
                            // a second click cannot hand the same group another room.
                            HotelReception.getInstance().removeCustomer();
                            CottageManager.setSetAlpha(false);
                            // Every other cottage that is neither occupied nor locked has its door
                            // closed, which ends the room-choice display.
                            for (int k = 0; k < CottageManager.getInstance().getCottages().size(); k++) {
                                Cottage cottage2 = (Cottage) CottageManager.getInstance().getCottages().elementAt(k);
                                if (cottage2.getCottageID() == cottage.getCottageID() || cottage2.isOccupied()
                                        || cottage2.isLocked()) {
                                    cottage.setisDoorOpen(true);
                                } else {
                                    cottage2.setisDoorOpen(false);
                                }
                            }
                            // Returning here skips closeRoomDoor and skips sending the hero to the
                            // room.
                            return true;
                        }

                        closeRoomDoor();
                        if (cottage.getRoomPosNode() != Hero.getInstance().getCurrentNode().getNodeId()) {

                            Hero.getInstance().addNextDestination(
                                    Hero.getInstance().getGraph().getNodeWithID(cottage.getRoomPosNode()));
                            cottage.getClicked();
                            return true;
                        } else if (Hero.getInstance().getCurrentState() == 0) {
                            cottage.getClicked();
                            Hero.getInstance().handleOrder();
                            return true;


                        }
                    }
                }
            }
        }
        // A click on the waiting-order icon of a customer in state 9 or 7 who came from state 6
        // sends the hero to that customer's cottage. The hit box is the size of ORDER_ICON_2.
        for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
            Customer costumer = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
            if((costumer.getCurrentState() == 9 || costumer.getCurrentState() == 7)
                    &&  costumer.getPreviousState() == 6 && com.garlevel.util.Util.isInRect(costumer.getWatingProgressbarX(), costumer.getWatingProgressbarY(), Constants.ORDER_ICON_2.getWidth(), Constants.ORDER_ICON_2.getHeight(), clickedX, clickedY)){

                closeRoomDoor();
                if (costumer.getOccupyCottage().getRoomPosNode() != Hero.getInstance().getCurrentNode().getNodeId()) {

                    Hero.getInstance().addNextDestination(
                            Hero.getInstance().getGraph().getNodeWithID(costumer.getOccupyCottage().getRoomPosNode()));
                    costumer.getOccupyCottage().getClicked();

                    return true;
                } else if (Hero.getInstance().getCurrentState() == 0) {

                    costumer.getOccupyCottage().getClicked();

                    Hero.getInstance().handleOrder();

                    return true;
                }
            
            }
        }
        return false;
    }

    /**
     * Only the Couch2 handler sets this flag, and nothing here clears it.
     */
    boolean isHandled;

    public boolean isCouch1Handled(int actualX, int actualY) {
        // The couch rectangle runs upward from getY(), so Couch1's Y is its bottom edge. The
        // dustbin treats Y as its top edge.
        if (Util.isInRect(Couch1.getInstance().getX(),
                Couch1.getInstance().getY() - Couch1.getInstance().getHeight(),
                Couch1.getInstance().getWidth(), Couch1.getInstance().getHeight(), actualX, actualY)) {

            Couch1.getInstance().getClicked();
            SoundManager.getInstance().playSound(12);

            if (Hero.getInstance().getCurrentNode().getNodeId() != 23) {

                Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(23));

            } else {
                Hero.getInstance().handleOrder();
            }
            closeRoomDoor();
            return true;
        } else {
            // When the couch itself is missed, the click can still hit the order icon of a
            // customer seated on node 23 who came from state 13.
            for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
                Customer costumer = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
                if ((costumer.getCurrentState() == 9 || costumer.getCurrentState() == 7)
                        && costumer.getPreviousState() == 13
                        && costumer.getCurrentNode().getNodeId() == 23) {
                    if (com.garlevel.util.Util.isInRect(costumer.getWatingProgressbarX(), costumer.getWatingProgressbarY(),
                            Constants.ORDER_ICON_2.getWidth(), Constants.ORDER_ICON_2.getHeight(), actualX, actualY)) {

                        Couch1.getInstance().getClicked();
                        SoundManager.getInstance().playSound(12);
                        if (Hero.getInstance().getCurrentNode().getNodeId() != 23) {

                            Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(23));

                        } else {
                            Hero.getInstance().handleOrder();
                        }
                        closeRoomDoor();
                        return true;

                    }

                }

            }

        }
        return false;
    }

    public boolean isCouch2Handled(int actualX, int actualY) {
        if (Util.isInRect(Couch2.getInstance().getX(),
                Couch2.getInstance().getY() - Couch2.getInstance().getHeight(), Couch2.getInstance().getWidth(),
                Couch2.getInstance().getHeight(), actualX, actualY)) {
            SoundManager.getInstance().playSound(12);
            isHandled = true;
            Couch2.getInstance().getClicked();
            if (Hero.getInstance().getCurrentNode().getNodeId() != 24) {

                Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(24));

            } else {
                Hero.getInstance().handleOrder();
            }
            closeRoomDoor();
            return true;
        } else {
            for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
                Customer costumer = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
                if ((costumer.getCurrentState() == 9 || costumer.getCurrentState() == 7)
                        && costumer.getPreviousState() == 13
                        && costumer.getCurrentNode().getNodeId() == 24) {
                    if (com.garlevel.util.Util.isInRect(costumer.getWatingProgressbarX(), costumer.getWatingProgressbarY(),
                            Constants.ORDER_ICON_2.getWidth(), Constants.ORDER_ICON_2.getHeight(), actualX, actualY)) {
                        SoundManager.getInstance().playSound(12);
                        isHandled = true;
                        Couch2.getInstance().getClicked();
                        if (Hero.getInstance().getCurrentNode().getNodeId() != 24) {

                            Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(24));

                        } else {
                            Hero.getInstance().handleOrder();
                        }
                        closeRoomDoor();
                        return true;
                    }
                }
            }

        }
        return false;
    }

    public boolean isDustbinHandle(int actualX, int actualY) {
        if (Util.isInRect(DustBin.getInstance().getX(), DustBin.getInstance().getY(),
                DustBin.getInstance().getWidth(), DustBin.getInstance().getHeight(), actualX, actualY)) {
            SoundManager.getInstance().playSound(12);
            // The dustbin's getClicked runs only when the hero has to walk there. Both couches
            // call it on either path.
            if (Hero.getInstance().getCurrentNode().getNodeId() != 15) {
                Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(15));
                DustBin.getInstance().getClicked();
            } else {
                Hero.getInstance().handleOrder();
            }
            closeRoomDoor();
            return true;
        }
        return false;
    }

    public boolean handleLuggageClicked(int actualX, int actualY) {
        for (int i = 0; i < ResortTycoonEngine.lobby.getLuggageVector().size(); i++) {
            TrollyItems lugGage = ((CustomerLuggage) ResortTycoonEngine.lobby.getLuggageVector().elementAt(i)).getTrollyObject();
            // The luggage hit area is twice the icon in each direction. With a 40x30 icon at (100,
            // 200), it spans x 80..160 and y 170..230, so it reaches one icon height below the
            // item.
            if (Util.isInRect(lugGage.getX() - (Constants.LUGGAGE_ICON.getWidth() >> 1),
                    lugGage.getY() - Constants.LUGGAGE_ICON.getHeight(), Constants.LUGGAGE_ICON.getWidth() << 1,
                    Constants.LUGGAGE_ICON.getHeight() << 1, actualX, actualY)) {
                SoundManager.getInstance().playSound(12);
                // Pickup happens only when the trolley has room and the hero already stands on
                // this restaurant's luggage node. In every other case the hero is sent to that
                // node, even if he is already there with a full trolley.
                if (Trolley.getInstance().isSpaceAvilable() && Hero.getInstance().getCurrentNode()
                        .getNodeId() == GameConstantPosition.LUGGAGE_NODE[ResortTycoonCanvas.getRestaurantID()]) {
                    XYPosition xyPosition = Trolley.getInstance().getAvilablePosition();
                    // Without a free trolley slot the luggage stays in the lobby, but the
                    // forced-help reset below still runs.
                    if ((xyPosition) != null) {

                        // The new trolley slot is claimed and the old lobby slot released before
                        // the item moves, so the two slots never both stay free or both stay held.
                        xyPosition.setOccupy(true);
                        lugGage.getXyPosition().setOccupy(false);
                        lugGage.setXyPosition(xyPosition);
                        Trolley.getInstance().addObjectToTrolley(lugGage);
                        if (!ResortTycoonEngine.lobby.getLuggageVector().isEmpty()) {
                            // Removing at index i is fine because the method returns right after,
                            // so the loop never sees the shifted elements.
                            ResortTycoonEngine.lobby.getLuggageVector().removeElementAt(i);
                        }
                    }
                    if (HotelIntroductionMenu.getInstance().isForceHelp() && HotelIntroductionMenu.getCurrentObjcet() != null) {
                        Hero.getInstance().resetForceHelp(
                                GameConstantPosition.LUGGAGE_NODE[ResortTycoonCanvas.getRestaurantID()]);
                    }
                } else {
                    Hero.getInstance().addNextDestination(Hero.getInstance().getGraph()
                            .getNodeWithID(GameConstantPosition.LUGGAGE_NODE[ResortTycoonCanvas.getRestaurantID()]));

                }

                // Any hit on luggage consumes the click, whether or not anything was moved.
                // Luggage handling never calls closeRoomDoor.
                return true;
            }
        }
        return false;

    }

    public boolean handleNewspaperStandClicked(int actualX, int actualY) {
        if (NewsPaperStand.getInstance().isUnlocked()) {
            if (Util.isInRect(NewsPaperStand.getInstance().getX(), NewsPaperStand.getInstance().getY(),
                    NewsPaperStand.getInstance().getWidth(), NewsPaperStand.getInstance().getHeight(), actualX,
                    actualY)) {
                SoundManager.getInstance().playSound(12);
                if (Hero.getInstance().getCurrentNode()
                        .getNodeId() != GameConstantPosition.NEWSPAPAER_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {
                    Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(
                            GameConstantPosition.NEWSPAPAER_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]));
                    NewsPaperStand.getInstance().getClicked();

                } else {
                    Hero.getInstance().handleOrder();
                }
                closeRoomDoor();
                return true;
            }
        }
        return false;
    }

    public boolean handleColdDrinkStandClicked(int actualX, int actualY) {
        if (ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
            // This hit test uses the stand's actual X and collision width rather than getX and
            // getWidth.
            if (Util.isInRect(ColdDrinkORSoftieStand.getInstance().getActualX(), ColdDrinkORSoftieStand.getInstance().getY(),
                    ColdDrinkORSoftieStand.getInstance().getCollisionWidth(),
                    ColdDrinkORSoftieStand.getInstance().getHeight(), actualX, actualY)) {
                SoundManager.getInstance().playSound(12);
                if (Hero.getInstance().getCurrentNode()
                        .getNodeId() != GameConstantPosition.COLDDRINKS_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {

                    Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(
                            GameConstantPosition.COLDDRINKS_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]));
                    ColdDrinkORSoftieStand.getInstance().getClicked();

                } else {
                    Hero.getInstance().handleOrder();
                }
                closeRoomDoor();
                return true;
            }
        }
        return false;
    }


    /**
     * Keeps a running average of every pacing value passed in. The first call replaces the initial
     * 100 instead of averaging with it. Inputs 80, 60, 100 give 80/1 = 80, 140/2 = 70, 240/3 = 80,
     * and integer division truncates.
     */
    public void calculateLevelRating(int toatlpacing, int lessRatingfornextCall) {
        if (isFirstTime) {
            // From here on levelRating holds the sum of all inputs, not a rating, and totalTime
            // holds how many there were.
            levelRating = toatlpacing;
            totalTime = 1;
            isFirstTime = false;
        } else {
            levelRating = levelRating + toatlpacing;
            totalTime++;
        }

        setLevelRating((levelRating) / totalTime);
        Hud.setZoomhappinesbar(true);
    }

    public int getCustomerhappiness() {
        return customerhappiness;
    }

    /**
     * This sets customerhappiness, not levelRating. Negative values are clamped to 0, but nothing
     * caps the upper end.
     */
    public void setLevelRating(int happiness) {
        customerhappiness = happiness;
        if (customerhappiness < 0) {
            customerhappiness = 0;
        }
    }


    public int getSandwichRejectCount() {
        return sandwichRejectCount;
    }

    public void setSandwichRejectCount(int sandwichRejectCount) {
        this.sandwichRejectCount = sandwichRejectCount;
    }

    public int getSaladRejectCount() {
        return saladRejectCount;
    }

    public void setSaladRejectCount(int saladRejectCount) {
        this.saladRejectCount = saladRejectCount;
    }

    public int getColdDrinkRejectCount() {
        return coldDrinkRejectCount;
    }

    public void setColdDrinkRejectCount(int coldDrinkRejectCount) {
        this.coldDrinkRejectCount = coldDrinkRejectCount;
    }

    public int getDrinkRejectCount() {
        return drinkRejectCount;
    }

    public void setDrinkRejectCount(int drinkRejectCount) {
        this.drinkRejectCount = drinkRejectCount;
    }

    public int getCostumeRejectCount() {
        return costumeRejectCount;
    }

    public void setCostumeRejectCount(int costumeRejectCount) {
        this.costumeRejectCount = costumeRejectCount;
    }

    public int getMagzineRejectCount() {
        return magzineRejectCount;
    }

    public void setMagzineRejectCount(int magzineRejectCount) {
        this.magzineRejectCount = magzineRejectCount;
    }

    /**
     * The else-if chain shows at most one tutorial message per call. Each message is marked shown
     * before the engine moves to state 5, so it cannot repeat.
     */
    public void setHelp() {
        if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE  && ResortTycoonCanvas.getRestaurantID() == 0) {
        if (!TutorialHelp.isHelpShown(1)) {
            TutorialHelp.setIsHelpShown(1);
            ResortTycoonCanvas.setHelpText(0, 0,(1));
            setEngineState(5);
        } else if (TutorialHelp.isHelpShown(6) && !TutorialHelp.isHelpShown(7)) {
            // Help 7 appears only once the trolley holds an item of type 0.
            for (int i = 0; i < Trolley.getInstance().getTrollyObject().size(); i++) {
                if(((TrollyItems) Trolley.getInstance().getTrollyObject().elementAt(i)).getItemType() == 0){
                    TutorialHelp.setIsHelpShown(7);
                    ResortTycoonCanvas.setHelpText(0, 0,(7));
                    setEngineState(5);
                    return;
                }
            
            }

        }else if (TutorialHelp.isHelpShown(12) && !TutorialHelp.isHelpShown(13)) {
            // Help 13 waits for a customer whose task has type 6.
            for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
                Customer customer= (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
               
                if (customer.getTask() != null && customer.getTask().getTaskType() == 6) {
                    TutorialHelp.setIsHelpShown(13);
                    ResortTycoonCanvas.setHelpText(0, 0,(13));
                    setEngineState(5);
                    return;
                }
            }
            
        }  else if (TutorialHelp.getHELP_INDEX() == 2 && !TutorialHelp.isHelpShown(2)  ) {
            Hero.getInstance().setTRollyXY();
            Trolley.getInstance().addEffect();
            TutorialHelp.setIsHelpShown(2);
            ResortTycoonCanvas.setHelpText(Trolley.getInstance().getX(), Trolley.getInstance().getY()-Trolley.getInstance().getHeight(),(2));
            setEngineState(5);
        }else if (HotelReception.getInstance().isCounterOccupy() && !TutorialHelp.isHelpShown(3)  && getEngineState() == 0 ) {
            TutorialHelp.setIsHelpShown(3);
            ResortTycoonCanvas.setHelpText(0, 0,(3));
            setEngineState(5);
        } 
        else if (TutorialHelp.getHELP_INDEX() == 4  && !TutorialHelp.isHelpShown(4)&& getEngineState() == 0) {
            TutorialHelp.setIsHelpShown(4);
            ResortTycoonCanvas.setHelpText(0, 0,(4));
            setEngineState(5);
        } 

        }else if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_TWO  && !TutorialHelp.isHelpShown(26)) {
            TutorialHelp.setIsHelpShown(26);
            ResortTycoonCanvas.setHelpText(0, 0,(26));
            setEngineState(5);
        
    }}

    public boolean isObjectiveComplete() {
        return objectiveComplete;
    }

    public void setObjectiveComplete(boolean objectiveComplete) {
        this.objectiveComplete = objectiveComplete;
        // The awesome text appears when the objective is met and either happiness is at least 100
        // or the hotel has reached its per-level customer maximum. Passing false does not hide it.
        if (objectiveComplete && getInstance().getCustomerhappiness() >= 100) {
            setShowAwsomeText(true);
        } else if(objectiveComplete && (CustomerGenerateion.getActualCustomerInHotel()>= CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel())){
            setShowAwsomeText(true);
        }

    }


  
    public float getTodaysProfit() {
        return todaysProfit;
    }
    public void setTodaysProfit(float todaysProfit) {
        this.todaysProfit = todaysProfit;
    }
    public int getTodaysEarnedGems() {
        return todaysEarnedGems;
    }
    public void setTodaysEarnedGems(int todaysEarnedGems) {
        this.todaysEarnedGems = todaysEarnedGems;
    }

    public static int getTotalStarPerlevel() {
        return totalStarPerlevel;
    }
    public static void setTotalStarPerlevel(int totalStarPerlevel) {
        ResortTycoonEngine.totalStarPerlevel = totalStarPerlevel;
    }


    public int getTotalTariff() {
        return totalTariff;
    }

    public void setTotalTariff(int totalTariff) {
        this.totalTariff = totalTariff;
    }
}
