package com.garlevel.resorttycoon;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.menus.DayCompleteClass;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.powerups.PowerUpsManager;
import com.garlevel.resorttycoon.taskfactory.TaskGeneration;
import com.garlevel.resorttycoon.utility.CustomerAngryListener;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.Elevator;
import com.garlevel.resorttycoon.view.FeedBackEffect;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.Lobby;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.hud.TrolleyFrontView;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.DustBin;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.resorttycoon.view.stands.WashingMachineCompletedTask;
import com.garlevel.util.GameThread;
import com.garlevel.util.LineWalker;
import com.garlevel.util.SoundManager;

import java.util.Vector;

/**
 * Drives the per-frame update and routes touches by engineState: 1 resets, 0 runs the level, 2 is
 * paused, 4 shows day complete and 5 shows help text. The starting value -1 does nothing until a
 * state is set.
 */
public class ResortTycoonEngine implements CustomerAngryListener {
    private static int engineState = -1;
    public static Lobby lobby = new Lobby();
    public static int totalfps = 0;
    private static int playSplashCounter = 0;
    
    private static int pause_X = 0;
    private static boolean bonusLevelStart = false;
    private static boolean isDayOver = false;
    private static boolean isRightTouch = false;
    private static boolean isWrongTouch = false;
    private int carX;
    private int carY;
    private ScrollableContainer pauseContainer;
    private boolean removeCar;
    private int touchCounter;
    private Vector effectVect = new Vector<>();
    private boolean isVipCustomerEnter = false;
    private LineWalker line = new LineWalker();
    private boolean isPausePointerPressed = false;
    private boolean isBoosterEffectPlayed = false;
    boolean isHandle = false;
    private int carEnterCount = 0;

    public void update() {
        if (ResortTycoonCanvas.isHideNotifyCallled) {
            return;
        }
        switch (engineState) {
           
            case 1: // reset engine
                reset();
                break;
            
            case 0: // level in progress
               
                refreshLayering();
                PowerUpsManager.getInstance().update();
                // While a collected power-up is showing, everything after the power-up update is
                // skipped for the frame, including the timer and the customers.
                if (PowerUpsManager.getPower() != null && PowerUpsManager.getPower().isPowerCollectd()) {
                    return;
                }

                // A VIP car walks the path by Constants.PADDING << 1 per frame. Once the path is
                // over, the VIP branch wins, so carEnterCount grows every frame while
                // isVipCustomerEnter stays set, and removeCar is only cleared when no VIP is
                // entering.
                if (isVipCustomerEnter || removeCar) {
                    if (!line.isOver()) {
                        
                        line.update(Constants.PADDING << 1);
                        carX = line.getX();
                        carY = line.getY();
                    } else if (isVipCustomerEnter && line.isOver()) {
                        carEnterCount ++;
                    } else if (removeCar) {
                        removeCar = false;
                    }

                }
                // On day five, help 63 waits until at least one task is on screen. Help 64 follows
                // only after 63 and once the booster effect has played. Entering state 5 pauses
                // normal level logic.
                if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_FIVE) {
                    if (!HotelIntroductionMenu.getInstance().isForceHelp()) {
                        if (TaskGeneration.getInstance().getTotalTasksOnScreen() > 0 && !TutorialHelp.isHelpShown(63)) {
                            TutorialHelp.setIsHelpShown(63);
                            setEngineState(5);
                            ResortTycoonCanvas.setHelpText(0, 0, 63);
                        } else {
                            if (isBoosterEffectPlayed) {
                                if (!HotelIntroductionMenu.getInstance().isForceHelp() && TutorialHelp.isHelpShown(63)) {
                                    if(!TutorialHelp.isHelpShown(64)){
                                        TutorialHelp.setIsHelpShown(64);
                                        setEngineState(5);
                                        // The arrow points just below the speed boost button: x is
                                        // the bar x plus half the button width, and y is the bar y
                                        // plus the button height and two paddings.
                                        ResortTycoonCanvas.setHelpText(Hud.getInstance().getHerospeedBoostBarX() + (Constants.SPEED_BOOST_BUTTON.getWidth() >> 1), Hud.getInstance().getHerospeedBoostBarY() + (Constants.SPEED_BOOST_BUTTON.getHeight() + (Constants.PADDING << 1)), 64);
                                    }
                                    
                                }
                            }

                        }
                    }
                }

                if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_SIX) {
                    if (!HotelIntroductionMenu.getInstance().isForceHelp()) {
                        // On day six, help 65 needs more than one task on screen.
                        if (TaskGeneration.getInstance().getTotalTasksOnScreen() > 1 && !TutorialHelp.isHelpShown(65)) {
                            TutorialHelp.setIsHelpShown(65);
                            setEngineState(5);
                            ResortTycoonCanvas.setHelpText(0, 0, 65);
                        }
                    }

                }
                // totalfps counts frames down and stops at -1, because the decrement is guarded by
                // totalfps >= 0; the day-over checks below use <= 0, so they still fire at -1.
                if (totalfps >= 0) {
                    if (getTotalSecond() == 0) {
                        // The sound fires only while getTotalSecond() reports zero, and only on
                        // the frame whose remainder modulo GameThread.FPS is 15.
                        if (totalfps % GameThread.FPS == 15) {
                            SoundManager.getInstance().playSound(24);
                        }
                    }
                    // The countdown freezes only when all three hold: forced help is active,
                    // restaurant 0 and day 1. Any other restaurant or day keeps the clock running
                    // during forced help.
                    if (!HotelIntroductionMenu.getInstance().isForceHelp() || ResortTycoonCanvas.getRestaurantID() != 0 || ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() != 1) {
                        totalfps--;
                    }

                }

                // isDayOver latches: once time or the customer quota ends the day, neither check
                // runs again. Bonus levels end only on time.
                if (!isDayOver) {

                    if (bonusLevelStart) {
                        if (totalfps <= 0) {
                            Hud.getInstance().setTimeComplete(true);
                            isDayOver = true;
                        }

                    } else {
                        if (totalfps <= 0) {
                            Hud.getInstance().setTimeComplete(true);
                            isDayOver = true;
                        } else {

                            if (CustomerGenerateion.getActualCustomerInHotel() >= CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel()) {
                                Hud.getInstance().setCustomerComplete(true);
                                isDayOver = true;
                            }

                        }
                    }

                }
                
                setHelp();

                Hero.getInstance().update();
                HotelIntroductionMenu.getInstance().update();
                
                if(TutorialHelp.isHelpShown(2)){
                    Trolley.getInstance().update();
                    
                }
                checkGameWinCondition();

                if (isRightTouch || isWrongTouch) {
                    // Touch feedback lasts at least five frames: the counter climbs freely to 3,
                    // then only advances while the pointer is up, so holding a finger down keeps
                    // the right or wrong marker on screen until release.
                    if (touchCounter < 3) {
                        touchCounter++;
                    } else if ((touchCounter >= 3 && !isPointerpressed)) {
                        touchCounter++;
                    }
                    if ((touchCounter >= 5 && !isPointerpressed)) {
                        isRightTouch = false;
                        isWrongTouch = false;
                        touchCounter = 0;
                    }
                }
                // While cottage selection (alpha) is active, the world is frozen: no customer or
                // task generation and no entity updates run until a cottage is chosen.
                if (CottageManager.isSetAlpha()) {
                    return;
                }
                CustomerGenerateion.getInstance().customerGenerationMechanisum();

                TaskGeneration.getInstance().taskGenerationMechanisum();
                MocktailCounter.getInstance().update();
                Hud.getInstance().update();
                SwimmingPool.getInstance().update();

                Couch1.getInstance().update();
                Couch2.getInstance().update();
                HotelReception.getInstance().update();

                CottageManager.getInstance().update();

                ColdDrinkORSoftieStand.getInstance().update();
                Kitchen.getInstance().update();
                MagzineStand.getInstance().update();

                SwimmingCostumeStand.getInstance().update();

                DustBin.getInstance().update();
                NewsPaperStand.getInstance().update();

                TrolleyFrontView.getInstance().update();
                WashingMachine.getInstance().update();
                WashingMachineCompletedTask.getInstance().update();
                
                Trolley.getInstance().updateTrolly();
                lobby.updateLobby();
                // Only restaurants 0 and 1 have an elevator.
                if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
                    Elevator.getInstance().update();
                }
                // Customers and feedback effects freeze while forced day-one help is showing a
                // string or an arrow.
                if (!HotelIntroductionMenu.getInstance().isForceHelp() || ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() != ResortTycoonCanvas.DAY_ONE
                        || (!HotelIntroductionMenu.getInstance().isShowString() && !HotelIntroductionMenu.getInstance().isUseArrow())) {
                    // The size is read on every pass, so customers appended during an update are
                    // updated in the same frame.
                    for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
                        Customer cstmr = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
                        cstmr.update();
                    }

                    for (int i = 0; i < effectVect.size(); i++) {
                        FeedBackEffect feedbackEffect = (FeedBackEffect) effectVect.elementAt(i);
                        feedbackEffect.update();
                    }
                }

                break;
                
            case 4: // day complete
                DayCompleteClass.getInstance().update();
                Hud.getInstance().update();
                if (!SoundManager.getInstance().isSoundOff() && !SoundManager.getInstance().isBGSoundPlaying()) {
                    if (!ResortTycoonCanvas.isHideNotifyCallled) {
                        playSplashCounter++;
                        // This method never resets the counter, so the 30th silent frame is the
                        // only one here that restarts the sound.
                        if (playSplashCounter == 30)
                            ResortTycoonCanvas.handleSound();
                    }
                }
                
                break;
              
            case 5: // help text shown
                if (ResortTycoonCanvas.isHideNotifyCallled) {
                    return;
                }
                // Help mode updates the scene but skips the timer, customer and task generation
                // and the win check, so the day cannot progress behind a help text.
                if (TutorialHelp.isHelpShown(1)) {

                    Trolley.getInstance().update();
                }
                if (isRightTouch || isWrongTouch) {
                    if (touchCounter < 3) {
                        touchCounter++;
                    } else if ((touchCounter >= 3 && !isPointerpressed)) {
                        touchCounter++;
                    }
                    if ((touchCounter >= 5 && !isPointerpressed)) {
                        isRightTouch = false;
                        isWrongTouch = false;
                        touchCounter = 0;
                    }
                }
                if (CottageManager.isSetAlpha()) {
                    return;
                }
                refreshLayering();
                Hud.getInstance().update();
                Couch1.getInstance().update();
                Couch2.getInstance().update();
                HotelReception.getInstance().update();

                CottageManager.getInstance().update();

                ColdDrinkORSoftieStand.getInstance().update();
                Kitchen.getInstance().update();
                MagzineStand.getInstance().update();

                SwimmingCostumeStand.getInstance().update();

                DustBin.getInstance().update();
                NewsPaperStand.getInstance().update();

                SwimmingPool.getInstance().update();
                MocktailCounter.getInstance().update();

                TrolleyFrontView.getInstance().update();
                WashingMachine.getInstance().update();
                WashingMachineCompletedTask.getInstance().update();
                Hero.getInstance().update();
                Trolley.getInstance().updateTrolly();
                lobby.updateLobby();
                if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
                    Elevator.getInstance().update();
                }
                for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
                    Customer cstmr = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
                    cstmr.update();
                }
                for (int i = 0; i < effectVect.size(); i++) {
                    FeedBackEffect feedbackEffect = (FeedBackEffect) effectVect.elementAt(i);
                    feedbackEffect.update();
                }
                HotelIntroductionMenu.getInstance().update();
                
                break;
            default:
                break;
        }
    }
    
    private int pointerPressY;
    private int pointerPressX;
    boolean isPointerpressed = false;
    public void pointerPress(int px, int py) {
        if (isPausePointerPressed) {
            return;
        }
        // The flag is set before any early return, so the touch-feedback timer in update sees the
        // finger as down even when the tap is ignored.
        isPointerpressed = true;
        switch (engineState) {
            
            case 0: // level in progress
            
                if (Hero.getInstance().isGameWin()) {
                    return;
                }
                // Level taps are ignored until help 0 has been shown and after the game is won.
                if(!TutorialHelp.isHelpShown(0)){
                    return;
                }
                // The press position is kept so that release can tell a tap from a drag.
                pointerPressY = py;
                pointerPressX = px;
                if (!CottageManager.isSetAlpha()) {
                    isHandle(px, py);
                    TrolleyFrontView.getInstance().pointerPressed(px, py);
                }
                break;
            case 4: // day complete
                if (!Hud.getInstance().pointerPressed(px, py)) {
                    DayCompleteClass.getInstance().pointerPressed(px, py);
                }
                break;
                
            case 2: // paused
                // Pending queued events are dropped before the pause container sees the press.
                EventQueue.getInstance().reset();
                pauseContainer.pointerPressed(px, py);
                break;
            case 5: // help text shown
                
                HotelIntroductionMenu.getInstance().pointerPressed(px, py);
                break;
            default:
                
                break;

        }

    }
    /**
     * Static, so it is shared by every engine instance. It lets world taps through during the
     * day-one tutorial.
     */
    static boolean isHandlePOinterRelease = false;
    boolean isHandled;
    public void pointerRelease(int x, int y) {
        
        if (isPausePointerPressed) {
            return;
        }
        // The flag is cleared first, so the touch-feedback timer can finish even if this release
        // is ignored.
        isPointerpressed = false;
        switch (engineState) {
           
            case 0: // level in progress
                
                isHandled = false;
                if (Hero.getInstance().isGameWin()) {
                    return;
                }
                if(!TutorialHelp.isHelpShown(0)){
                    return;
                }
                // A power-up tap is checked first, so it consumes the release before any room or
                // HUD handling.
                if (PowerUpsManager.getPower() != null &&!CottageManager.isSetAlpha() && PowerUpsManager.getPower().isPointerReleased(x, y)) {
                        
                    SoundManager.getInstance().playSound(12);
                    isHandled = true;
                }
                if (!isHandled) {
                    if(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE  && ResortTycoonCanvas.getRestaurantID() ==0){
                        resetAllElements();
                        isHandled = false;
                        if (HotelReception.getInstance().isCounterOccupy() && !CottageManager.isSetAlpha()) {

                            if (handleReceptionCounter(x, y)) {
                                isHandled = true;

                            }
                        } else if (TutorialHelp.isHelpShown(9)&&!TutorialHelp.isHelpShown(18)&&HotelIntroductionMenu.getInstance().getIndexID()!=18) {

                            // During tutorial steps 9 to 18, only cottage index 2 responds to
                            // taps.
                            Cottage c = CottageManager.getInstance().getCottage(2);
                            if (c.isOccupied()) {
                                for (int j = 0; j < CustomerGenerateion.getCustomerVector().size(); j++) {
                                    Customer customer = (Customer) CustomerGenerateion.getCustomerVector().elementAt(j);
                                    // customer waiting with luggage for this cottage
                                    if ((customer.getTask() != null && customer.getTask().getTaskType() == 7) && (customer.getCurrentState() == 9)) {
                                        if (customer.getOccupyCottage().getCottageID() == c.getCottageID()) {
                                            // This item checks whether this cottage's luggage is
                                            // already on the trolley. A tap outside the cottage
                                            // picks up the luggage only if it is not.
                                            TrollyItems trollyItem = new TrollyItems(0, customer.getOccupyCottage().getCottageID(), null);
                                            if (Util.isInRect(c.getCottageClickedX_1(), c.getCottageClickedY_1(), c.getCottageClickableWidth_1(), c.getCottageClickableHeight_1(), x, y)
                                                    || Util.isInRect(c.getCottageClickedX_2(), c.getCottageClickedY_2(), c.getCottageClickableWidth_2(), c.getCottageClickableHeight_2(), x, y)) {
                                                SoundManager.getInstance().playSound(12);
                                                // If the hero is away from the room node, the tap
                                                // only queues a walk. It takes the order only when
                                                // the hero already stands there in state 0.
                                                if (c.getRoomPosNode() != Hero.getInstance().getCurrentNode().getNodeId()) {
                                                    Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(c.getRoomPosNode()));
                                                    c.getClicked();
                                                    isHandled = true;
                                                    // Only the first matching waiting customer is
                                                    // handled per tap.
                                                    break;

                                                } else {
                                                    if (Hero.getInstance().getCurrentState() == 0) {
                                                        c.getClicked();
                                                        Hero.getInstance().handleOrder();
                                                        isHandled = true;
                                                        break;

                                                    }
                                                }
                                            } else {
                                                if (!Trolley.getInstance().isTrollyContainsObject(trollyItem)) {

                                                    if (handleLuggageClicked(x, y)) {
                                                        isHandled = true;
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (c.isRoomUnlocked()) {
                                if (Util.isInRect(c.getCottageClickedX_1(), c.getCottageClickedY_1(), c.getCottageClickableWidth_1(), c.getCottageClickableHeight_1(), x, y)
                                        || Util.isInRect(c.getCottageClickedX_2(), c.getCottageClickedY_2(), c.getCottageClickableWidth_2(), c.getCottageClickableHeight_2(), x, y)) {
                                    // A cottage takes guests only when its door is open, it has no
                                    // pending task, it is available and someone is waiting at
                                    // reception.
                                    if (c.getisDoorOpen() && c.getTask() == null) {
                                        if (c.isAvilable() && HotelReception.getInstance().isCounterOccupy()) {
                                            for (int k = 0; k < HotelReception.getInstance().getCustomers().size(); k++) {
                                                Customer cstm = (Customer) HotelReception.getInstance().getCustomers().elementAt(k);
                                                cstm.setOccupyCottage(c);
                                                if (cstm.getCharactorType() == 0) {
                                                    // Only character type 0 counts toward the hotel's
                                                    // customer total, and that total ends the day at the
                                                    // max-customer check in update.
                                                    CustomerGenerateion.setActualCustomerInHotel(CustomerGenerateion.getActualCustomerInHotel() + 1);
                                                }
                                                cstm.getShortesetPath(cstm.getGraph().getNodeWithID(c.getRoomPosNode()));
                                                cstm.setCurrentState(5);

                                            }
                                            SoundManager.getInstance().playSound(12);
                                            c.setOccupied(true);
                                            HotelReception.getInstance().removeCustomer();
                                            // Clearing alpha here ends selection mode, which lets
                                            // update run the world again.
                                            CottageManager.setSetAlpha(false);
                                            isHandled = true;
                                            // Every other cottage that is free and unlocked gets
                                            // its door closed. Any other cottage reopens the
                                            // chosen cottage's door, so it ends up open no matter
                                            // where it sits in the list.
                                            for (int j = 0; j < CottageManager.getInstance().getCottages().size(); j++) {
                                                Cottage cottage = (Cottage) CottageManager.getInstance().getCottages().elementAt(j);
                                                if (cottage.getCottageID() != c.getCottageID() && !cottage.isOccupied() && !cottage.isLocked()) {
                                                    cottage.setisDoorOpen(false);
                                                } else {
                                                    c.setisDoorOpen(true);
                                                }
                                            }

                                        }
                                    }
                                }
                            }

                        } else if (TutorialHelp.isHelpShown(18)) {
                            if (clickRoom(x, y)) {
                                SoundManager.getInstance().playSound(12);
                                isHandled = true;
                            }
                            else if (isDustbinHandle(x, y)) {

                                SoundManager.getInstance().playSound(12);
                                isHandled = true;
                            } 
                        }
                        if (!isHandled) {
                            if (!isPausePointerPressed && !isfromPointerDragged(x, y, pointerPressX, pointerPressY)) {
                                if (!CottageManager.isSetAlpha()) {
                                    // The pause button sits on the bottom edge at pause_X. Drags
                                    // that end on it are ignored.
                                    if (Util.isInRect(pause_X, Constants.SCREEN_HEIGHT - Constants.PAUSE_BUTTON.getHeight(), Constants.PAUSE_BUTTON.getWidth(), Constants.PAUSE_BUTTON.getHeight(), x, y)) {
                                        if(ResortTycoonActivity.isCanShowFullScrrenAdd()){
                                            ResortTycoonActivity.apponAds.loadAd(1);
                                        }
                                        // Once set, every later press and release is dropped until
                                        // this flag is cleared, so returning here skips all other
                                        // handlers.
                                        isPausePointerPressed = true;
                                        isHandled = true;
                                        return;
                                    }
                                }

                            }
                            if (!isfromPointerDragged(x, y, pointerPressX, pointerPressY)) {

                                if (!CottageManager.isSetAlpha() && Hud.getInstance().pointerReleased(x, y)) {
                                    SoundManager.getInstance().playSound(12);
                                    isHandled = true;
                                }
                                
                                
                            }

                        }
                        
                        if(!isHandled){
                            // In the day-one tutorial, taps on the world pass through only while
                            // help is shown or forced, or when isHandlePOinterRelease is set.
                            if(HotelIntroductionMenu.isShowHelp()|| HotelIntroductionMenu.getInstance().isForceHelp() || isHandlePOinterRelease){
                                isHandled = false;
                                if (!isfromPointerDragged(x, y, pointerPressX, pointerPressY)) {

                                    handlePointerRelease(x, y);
                                }
                            }
                           
                        }
                        
                    } else {
                        isHandled = false;
                        resetAllElements();
                        // Outside the tutorial, a release is offered in a fixed order: pause
                        // button, HUD, pool (restaurant 3 only), trolley front view, and only then
                        // the world. The first one that consumes it wins.
                        if (!isPausePointerPressed && !isfromPointerDragged(x, y, pointerPressX, pointerPressY)
                                && !CottageManager.isSetAlpha()
                                && Util.isInRect(pause_X, Constants.SCREEN_HEIGHT - Constants.PAUSE_BUTTON.getHeight(), Constants.PAUSE_BUTTON.getWidth(), Constants.PAUSE_BUTTON.getHeight(), x, y)) {
                            if(ResortTycoonActivity.isCanShowFullScrrenAdd()){
                                ResortTycoonActivity.apponAds.loadAd(1);
                            }
                            SoundManager.getInstance().playSound(12);
                            isPausePointerPressed = true;
                            
                        } else {
                            if (!isfromPointerDragged(x, y, pointerPressX, pointerPressY) && !CottageManager.isSetAlpha() && Hud.getInstance().pointerReleased(x, y)) {
                                SoundManager.getInstance().playSound(12);
                                isHandled = true;
                            }
                            // A pool tap consumes the release without playing the click sound
                            // here.
                            if (!isHandled && ResortTycoonCanvas.getRestaurantID() == 3 && SwimmingPool.getInstance().pointerReleased(x, y)) {
                                isHandled = true;
                            }
                            if (!isHandled) {
                                if (!CottageManager.isSetAlpha() && TrolleyFrontView.getInstance().pointerReleased(x, y)) {
                                    SoundManager.getInstance().playSound(12);
                                    isHandled = true;
                                }

                                if (!isHandled) {
                                    isHandled = false;
                                    if (!isfromPointerDragged(x, y, pointerPressX, pointerPressY)) {

                                        handlePointerRelease(x, y);
                                    }
                                }
                            }

                        }
                    }
                }

               
                break;
               
            case 4: // day complete
                // The HUD gets the release first. The day-complete screen only sees it when the
                // HUD does not consume it.
                if (!Hud.getInstance().pointerReleased(x, y)) {
                    DayCompleteClass.getInstance().pointerReleased(x, y);
                }
                break;
             
            case 2: // paused
                pauseContainer.pointerReleased(x, y);
                break;
            
            case 5: // help text shown
                if (HotelIntroductionMenu.getInstance().pointerReleased(x, y)) {

                } else {
                    // While the menu does not consume the tap, world taps still work in help mode
                    // after day one, except during help 64.
                    if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() > 1&&HotelIntroductionMenu.getInstance().getIndexID()!=64) {
                        handlePointerRelease(x, y);
                    }
                }
                break;
            default:

                break;

        }

    }
}
