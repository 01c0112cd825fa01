/*
 * Keeps one shared reception desk that draws the counter and receptionist, tracks the customers
 * waiting there, and shows a greeting or rooms-full popup when a customer reaches it. port()
 * scales the static coordinates first, then load(), reset() and setCounter() copy the position for
 * the current restaurant into counterX_orig/counterY_orig. The getters add the map scroll offset
 * to that position. setCounterOccupy() opens the popup, update() closes it after about twenty
 * ticks and hands a key to the first waiting customer, and paint() draws whichever receptionist
 * animation matches the occupied flag. After time runs out, paint() also slides a closed board
 * into place.
 */
package com.garlevel.resorttycoon.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.algoritham.YPositionar;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.HotelGraph;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.util.Vector;

public class HotelReception implements YPositionar {
    //standXY -- All Reception X,Y position
    private static int[][] standXY = { { 307, 519 }, { 307, 519 }, { 245, 514 }, { 308, 521 } };
    
    /**
     * Current Y of the closed board while it slides down; reset() starts it 32 paddings above
     * CLOSED_BOARD_Y and paint() moves it toward its rest height.
     */
    private int boardCtr;
    
    private Effect effect;
    
    /**
     * Set once the board reaches its rest height, and cleared when the star effect reports it is
     * over.
     */
    private boolean playEffect = false;
    
    /**
     * Counter position in map space; the getters add the map scroll to turn it into screen
     * coordinates.
     */
    private static int counterX_orig, counterY_orig;

    private static HotelReception receptionCounter;
    /**
     * Chooses between the communication and work animations in paint(), and between the two
     * branches of update().
     */
    private boolean isCounterOccupy = false;
    private boolean isAllCustomerEnterd;

    private GAnim receptionistWorkAnim;
    private GAnim receptionistCommunicationAnim;
    /**
     * The timers are static, so they belong to the class and reset() does not clear them.
     */
    private static int workTimer = 0;
    private static int randomTime = 0;
    private static int reworkTimer = 0;
    private static int counter = 0;

    private Vector customerVect = new Vector();
    private boolean roomsFull = false;
    
    private GTantra receptionistTantra   = new GTantra(); 
    private GTantra counter_tantra = new GTantra();
    /**
     * Filled by getCollisionRect(); elements 0 and 1 are the receptionist's offset from the
     * counter origin.
     */
    private int[] counterPosition = new int[4];

    
    public static void port() {
        for (int counterPos = 0; counterPos < standXY.length; counterPos++) {
            standXY[counterPos][0] = Util.getScaleValue(standXY[counterPos][0], Constants.master_X_Scale);
            standXY[counterPos][1] = Util.getScaleValue(Constants.getChangeY(standXY[counterPos][1]), Constants.master_Y_Scale);
        }
        
        receptionUpgradeXY[0] = Util.getScaleValue(receptionUpgradeXY[0], Constants.master_X_Scale);
        receptionUpgradeXY[1] = Util.getScaleValue(Constants.getChangeY(receptionUpgradeXY[1]), Constants.master_Y_Scale);

        
        // Restaurant 2 with decoration slot 3 at level 2 uses the upgraded counter spot; every
        // other case uses standXY indexed by restaurant ID.
        if ((ResortTycoonCanvas.getRestaurantID() == 2)
                && (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[3] == 2)) {
            counterX_orig = receptionUpgradeXY[0];
            counterY_orig = receptionUpgradeXY[1];
        } else {
            counterX_orig = standXY[ResortTycoonCanvas.getRestaurantID()][0];
            counterY_orig = standXY[ResortTycoonCanvas.getRestaurantID()][1];
        }
       
    }

    //receptionUpgradeXY -- Reception Upgarde X,Y position
    private static int[] receptionUpgradeXY = { 230, 405 };

    /**
     * Created on the first call and returned on every later call.
     */
    public static HotelReception getInstance() {
        if (receptionCounter == null) {
            receptionCounter = new HotelReception();            
        }
        return receptionCounter;

    }

    private HotelReception() {

    }

    public void load() {

        receptionistTantra.Load("/receptionist.GT", GTantra.getFileByteData("/receptionist.GT", ResortTycoonActivity.getInstance()), true);
        
        receptionistCommunicationAnim = new GAnim(receptionistTantra, 2);            
        receptionistWorkAnim = new GAnim(receptionistTantra, 0);
        counter_tantra.Load("/receptioCounter.GT", GTantra.getFileByteData("/receptioCounter.GT", ResortTycoonActivity.getInstance()), true);
        // Must run after counter_tantra is loaded, because it reads a collision rectangle from it.
        setReceptionstXY();

        // Sets the length of the receptionist's work period, drawn at random between 20 and 40.
        randomTime = Util.getRandomNumber(20, 40);

        // The desk sits at node 6 of the primary path graph.
        currentNode = HotelGraph.getPrimaryPath().getNodeWithID(6);
        try {
            // If creating the effect throws, the stack trace is printed and effect keeps its
            // previous value.
            effect = ResortTycoonCanvas.getInstance().starEffects.createEffect(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ((ResortTycoonCanvas.getRestaurantID() == 2)
                && (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[3] == 2)) {
            counterX_orig = receptionUpgradeXY[0];
            counterY_orig = receptionUpgradeXY[1];
        } else {
            counterX_orig = standXY[ResortTycoonCanvas.getRestaurantID()][0];
            counterY_orig = standXY[ResortTycoonCanvas.getRestaurantID()][1];
        }
    }

    public void unload() {
        receptionistTantra.unload();
        receptionistCommunicationAnim = null;
        receptionistWorkAnim = null;
        counter_tantra.unload();
    }

    public void reset() {
        playEffect = false;
        isAllCustomerEnterd = false;
        if (effect != null) {
            effect.reset();
        }
        // The board moves down by PADDING*4 per frame, so starting 32 paddings above the rest
        // height it reaches CLOSED_BOARD_Y after 8 painted frames.
        boardCtr = Constants.CLOSED_BOARD_Y - (Constants.PADDING << 5);
        // The animations exist only after load(), so a reset before loading skips them.
        if (receptionistWorkAnim != null) {
            receptionistWorkAnim.reset();
            receptionistCommunicationAnim.reset();
        }
        communication = null;
        showWelcomeMsg = false;
        counter = 0;
        isCounterOccupy = false;
        customerVect.removeAllElements();

        if ((ResortTycoonCanvas.getRestaurantID() == 2)
                && (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[3] == 2)) {
            counterX_orig = receptionUpgradeXY[0];
            counterY_orig = receptionUpgradeXY[1];
        } else {
            counterX_orig = standXY[ResortTycoonCanvas.getRestaurantID()][0];
            counterY_orig = standXY[ResortTycoonCanvas.getRestaurantID()][1];
        }
        // The guard skips the collision lookup until the counter data has been loaded.
        if (counter_tantra.isLoaded()) {
            setReceptionstXY();
        }
    }
    

    private void setReceptionstXY() {
        // Restaurants 0, 1 and 3 always use rectangle 0. Restaurant 2 picks it by upgrade level:
        // -1 or 0 gives 1, 1 gives 2, 2 gives 3, and anything else gives 0. Any other ID leaves
        // counterPosition unchanged.
        if (ResortTycoonCanvas.getRestaurantID() == 3 || ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
            counter_tantra.getCollisionRect(0, counterPosition, 0);
        } else if (ResortTycoonCanvas.getRestaurantID() == 2) {
            switch (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[3]) {

            case -1:
            case 0:
                counter_tantra.getCollisionRect(0, counterPosition, 1);
                break;
            case 1:
                counter_tantra.getCollisionRect(0, counterPosition, 2);
                break;
            case 2:
                counter_tantra.getCollisionRect(0, counterPosition, 3);
                break;
            default:
                counter_tantra.getCollisionRect(0, counterPosition, 0);
                break;
            }

        }
    }
    
    
    /**
     * Recomputes only the counter origin; it does not refresh counterPosition.
     */
    public void setCounter(){
        if ((ResortTycoonCanvas.getRestaurantID() == 2)
                && (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[3] == 2)) {
            counterX_orig = receptionUpgradeXY[0];
            counterY_orig = receptionUpgradeXY[1];
        } else {
            counterX_orig = standXY[ResortTycoonCanvas.getRestaurantID()][0];
            counterY_orig = standXY[ResortTycoonCanvas.getRestaurantID()][1];
        }
    }

    public void paint(Canvas c, Paint p) {

        // Upgrade levels -1 and 0 share the first counter image, and unknown levels draw no
        // counter at all.
        switch (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[3]) {

        case -1:
        case 0:
            if (Constants.RECEPTION_COUNTER_1_IMG.getImage() != null) {
                GraphicsUtil.drawBitmap(c, Constants.RECEPTION_COUNTER_1_IMG.getImage(), getReceptionX(), getReceptionY(),
                        5, p);
                
            }
            break;
        case 1:
            if (Constants.RECEPTION_COUNTER_2_IMG.getImage() != null)
                GraphicsUtil.drawBitmap(c, Constants.RECEPTION_COUNTER_2_IMG.getImage(), getReceptionX(), getReceptionY(),
                        5, p);
            break;
        case 2:
            if (Constants.RECEPTION_COUNTER_3_IMG.getImage() != null)
                GraphicsUtil.drawBitmap(c, Constants.RECEPTION_COUNTER_3_IMG.getImage(), getReceptionX(), getReceptionY(),
                        5, p);
            break;
        default:
            break;
        }
        // The receptionist and closed board are drawn only in canvas state 15.
        if (ResortTycoonCanvas.getCanvasState() == 15) {

            if (isCounterOccupy) {

                receptionistCommunicationAnim.render(c, getReceptionistX(), getReceptionistY(), 1, true, p);
                if (showWelcomeMsg) {
                    communication.paintPopup(c, p);
                }

            } else {

                receptionistWorkAnim.render(c, getReceptionistX(), getReceptionistY(), 1, true, p);
            }
            if (ResortTycoonEngine.getInstance().isTimeOver()) {                
                if (!ResortTycoonEngine.isBonusLevelStart()) {
                    // Trace with padding P: from -32P the board reaches 0 on frame 8, is drawn at
                    // 130 and plays sound 29 once. Frame 9 moves it to +4P with no sound, because
                    // the inner check fails. From frame 10 on, the outer check fails and the board
                    // is drawn fixed at CLOSED_BOARD_Y along with the effect.
                    if (boardCtr < Constants.CLOSED_BOARD_Y+(Constants.PADDING << 2)) {
                        boardCtr+=(Constants.PADDING << 2);
                        if (boardCtr >= Constants.CLOSED_BOARD_Y) {
                            GraphicsUtil.paintRescaleIamge(c, Constants.SHOP_CLOSED_ICON.getImage(),
                                    (Constants.CLOSED_BOARD_X + Constants.mapXY.getMapX()),
                                    (boardCtr + Constants.mapXY.getmapY()), 24, 130, p);                            
                            playEffect = true;  
                            if (boardCtr < Constants.CLOSED_BOARD_Y+(Constants.PADDING << 2)) {
                                SoundManager.getInstance().playSound(29);
                            }
                        } else {
                            // While the board is still above its rest height it is drawn with 95
                            // instead of 130.
                            GraphicsUtil.paintRescaleIamge(c, Constants.SHOP_CLOSED_ICON.getImage(),
                                    (Constants.CLOSED_BOARD_X + Constants.mapXY.getMapX()),
                                    (boardCtr + Constants.mapXY.getmapY()), 24, 95, p);
                           
                        }
                    } else {

                        GraphicsUtil.drawBitmap(c, Constants.SHOP_CLOSED_ICON.getImage(),
                                Constants.CLOSED_BOARD_X + Constants.mapXY.getMapX(),
                                Constants.CLOSED_BOARD_Y + Constants.mapXY.getmapY(), 24, p);
                        if (playEffect) {
                            effect.paint(c, (Constants.CLOSED_BOARD_X  + Constants.mapXY.getMapX()),
                                    (Constants.CLOSED_BOARD_Y + Constants.mapXY.getmapY()), false, p);
                            if (effect.isEffectOver()) {
                                playEffect = false;
                            }
                        }
                    }
                }
            }
        }
    }
    
    
    public void update() {

        // setCounterOccupy() sets counter to 0, so the popup closes on the 21st update, when
        // counter becomes 21.
        if (showWelcomeMsg) {
            counter++;
            if (counter > 20) {
                if (CottageManager.getInstance().getAvalibleCottageCount() > 0) {

                    // Only the first type-0 customer is given the key; the break stops the search.
                    for (int customerCtr = 0; customerCtr < customerVect.size(); customerCtr++) {
                        Customer c = (Customer) customerVect.elementAt(customerCtr);
                        if (c.getCharactorType() == 0) {
                            c.showKey();
                            break;
                        }
                    }

                } else {
                    roomsFull = true;
                }
                showWelcomeMsg = false;
                counter = 0;
                communication = null;
            }
        }

        if (!isCounterOccupy) {

            if (!showWelcomeMsg) {
                roomsFull = true;
                showWelcomeMsg = false;
                counter = 0;
                communication = null;
            }
        } else {

            // While the counter is occupied and a cottage is free, roomsFull is cleared.
            if (CottageManager.getInstance().getAvalibleCottageCount() > 0) {
                if (roomsFull) {
                    roomsFull = false;
                }
            }
            // after working for randomTime ticks, pause for half that long before restarting
            if (workTimer >= randomTime) {

                // Example: with randomTime 30, workTimer reaches 30 after 30 ticks. reworkTimer
                // must then exceed 15, which takes 16 more ticks, before both timers restart.
                reworkTimer++;
                if (reworkTimer > (randomTime >> 1)) {
                    reworkTimer = 0;
                    workTimer = 0;
                }
            } else {
                workTimer++;

            }

        }

    }

    public boolean isCounterOccupy() {
        return isCounterOccupy;
    }
    
    /**
     * Shared popup state, read by paint() and update() and replaced by setCounterOccupy().
     */
    static boolean showWelcomeMsg = false;
    static CommunicationMessage communication;

    public void setCounterOccupy(boolean isCounterOccupy) {
        this.isCounterOccupy = isCounterOccupy;

        if (isCounterOccupy) {
            if (CottageManager.getInstance().getAvalibleCottageCount() <= 0) {
                boolean gender = false;
                boolean isVIP = false;
                // There is no break here, so if several type-0 VIP customers wait, the last one
                // decides the gender.
                for (int customerCtr = 0; customerCtr < customerVect.size(); customerCtr++) {
                    Customer c = (Customer) customerVect.elementAt(customerCtr);
                    if (c.getCharactorType() == 0 && c.isVIPCustomer()) {
                        gender = CustomerGenerateion.isMale(c.getCusotmerAnimGGID());
                        isVIP = true;
                    }
                }
                // With no free cottage the popup uses text 197 for a male VIP, 198 for any other
                // VIP and 199 for a non-VIP. With a free cottage it uses text 200.
                roomsFull = false;
                showWelcomeMsg = true;
                counter = 0;
                communication = new CommunicationMessage();
                // The popup is centred on the current communication frame: receptionist X, minus
                // half the frame width, plus twice POP_UP_PADDING.
                communication
                        .setX(getReceptionX()
                                + counterPosition[0]
                                - (receptionistTantra.getFrameWidth(receptionistCommunicationAnim.getCurrentFrame()) >> 1)
                                + (Constants.POP_UP_PADDING << 1));
                // The top of the popup is the receptionist Y plus the frame's minimum Y.
                communication.setY(getReceptionY() + counterPosition[1]
                        + receptionistTantra.getFrameMinimumY(receptionistCommunicationAnim.getCurrentFrame()));
                
                if (isVIP) {
                    if (gender) {
                        communication.setIconAndMessage(null, LocalizedText.getGameLaguageText(197));
                    } else {
                        communication.setIconAndMessage(null, LocalizedText.getGameLaguageText(198));
                    }
                 } else {
                    communication.setIconAndMessage(null, LocalizedText.getGameLaguageText(199));
                }
             } else {
                
                showWelcomeMsg = true;
                counter = 0;
                communication = new CommunicationMessage();
                communication
                        .setX(getReceptionX()
                                + counterPosition[0]
                                - (receptionistTantra.getFrameWidth(receptionistCommunicationAnim.getCurrentFrame()) >> 1)
                                + (Constants.POP_UP_PADDING << 1));
                communication.setY(getReceptionY() + counterPosition[1]
                        + receptionistTantra.getFrameMinimumY(receptionistCommunicationAnim.getCurrentFrame()));
                communication.setIconAndMessage(null, LocalizedText.getGameLaguageText(200));
            }

        } else {
            // Freeing the counter drops any pending popup, so update() will not hand out a key for
            // it.
            communication = null;
            showWelcomeMsg = false;
            counter = 0;
        }

    }

    /**
     * @return X Coordinates of reception counter
     */
    public int getReceptionX() {
        // Example: an origin of 307 with the map scrolled by -100 gives a screen X of 207.
        return (counterX_orig + Constants.mapXY.getMapX());
    }
    
    /**
     * @return Y Coordinates of reception counter
     */

    public int getReceptionY() {
        return (counterY_orig + Constants.mapXY.getmapY());
    }

    public int getReceptionistX() {
        // Adds the collision-rectangle offset to the counter's screen position.
        return (counterX_orig + Constants.mapXY.getMapX()+counterPosition[0]);
    }

    public int getReceptionistY() {
        return (counterY_orig + Constants.mapXY.getmapY() +counterPosition[1] );
    }

    public int getReceptionistwidth() {
        // Read from the work animation even while the communication animation is being drawn.
        return receptionistWorkAnim.getCurrentFrameWidth();
    }

    public int getReceptionistHeight() {
        return receptionistWorkAnim.getCurrentFrameHeight();
    }

    public int getReceptionWidth() {
        switch (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[3]) {

        case -1:
        case 0: {
            return Constants.RECEPTION_COUNTER_1_IMG.getWidth();
        }
        case 1: {
            return Constants.RECEPTION_COUNTER_2_IMG.getWidth();
        }
        case 2: {
            return Constants.RECEPTION_COUNTER_3_IMG.getWidth();
        }
        }

        // Falls back to 30 for upgrade levels outside -1 to 2; getReceptionHeight does the same.
        return 30;
    }

    public int getReceptionHeight() {
        switch (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[3]) {

        case -1:
        case 0: {
            return Constants.RECEPTION_COUNTER_1_IMG.getHeight();
        }
        case 1: {
            return Constants.RECEPTION_COUNTER_2_IMG.getHeight();
        }
        case 2: {
            return Constants.RECEPTION_COUNTER_3_IMG.getHeight();
        }
        }

        return 30;
    }
    
 

    
    public void addCustomer(Customer customer) {        
        // There is no duplicate check, so adding the same customer twice counts it twice.
        customerVect.add(customer);
    }

    public boolean isCounterFree() {

        // Depends on whether the list is empty, not on the isCounterOccupy flag.
        return customerVect.isEmpty();
    }

    public void removeCustomer() {
        // Clears every waiting customer, then calls setCounterOccupy(false), which also discards
        // the popup.
        customerVect.removeAllElements();
        setCounterOccupy(false);
    }
    
    public Vector getCustomers(){
        // Returns the live list, so changes made by the caller change what the desk sees.
        return customerVect;
    }
    
    int totalCOunt;
    public int gettotalCustomerAtReception(){
        // Recounted from zero on each call, counting only customers of type 0.
        totalCOunt =0;
    
        for(int i =0 ; i< customerVect.size();i++)
        {
            Customer c = ((Customer)customerVect.elementAt(i));
            if(c.getCharactorType() == 0)
            {
                totalCOunt++;
            }
        }
   return totalCOunt;
    }
    
    public boolean isRoomFull() {
        return roomsFull;
    }

    public int getObjectPositionY() {
        // The vertical middle of the counter image; for example, Y 500 with height 80 gives 540.
        return getReceptionY() + (getReceptionHeight()>>1);
    }

    public int getObjectTileID() {        
        return 9;        
    }

    /**
     * Set to node 6 by load().
     */
    private Node currentNode;
    public Node getCurrentNode() {
        return currentNode;
    }

    public void setCurrentNode(Node currentNode) {
        this.currentNode = currentNode;
    }

    public boolean isAllCustomerEnterd() {
        // Cleared by reset() and otherwise changed only through the setter.
        return isAllCustomerEnterd;
    }

    public void setAllCustomerEnterd(boolean isAllCustomerEnterd) {
        this.isAllCustomerEnterd = isAllCustomerEnterd;
    }

}
