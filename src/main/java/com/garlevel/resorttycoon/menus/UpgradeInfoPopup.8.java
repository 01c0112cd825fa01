package com.garlevel.resorttycoon.menus;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.customisedMenu.UnitUpgradePopupCustomControl;
import com.garlevel.resorttycoon.menus.customisedMenu.quest.QuestSystemCustomCtrl;
import com.garlevel.resorttycoon.menus.customisedMenu.quest.QuestUpgradeSystemCustomControl;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.GreenSaladStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SandwichStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.util.SoundManager;

/**
 * Drives the upgrade-info popup: its state, the help hint over its button, and the upgrade quest
 * tied to the unit being upgraded. The container, source string, current quest and recommended
 * flag are static, so every instance shares them.
 */
public class UpgradeInfoPopup {

    private static ScrollableContainer upgradeinfoContainer;

    private static String sourceString;

    /**
     * The quest matched to the current upgrade, or null once the popup is closed with back. Set
     * only through setQuestID.
     */
    private static QuestSystemCustomCtrl currentQuest;

    /**
     * A requested state that setState has not yet made current. Set to -1 once it has been
     * applied.
     */
    private int actualState;

    private int currentState;

    private int previousState;

    private  boolean isShowHelp = false;

    private  Integer currentUpgrade ;
    
    private static boolean isRecommended=false;

    public int getCurrentState() {
        return currentState;
    }

    /**
     * The new state does not take effect here: it is parked in actualState and currentState drops
     * to 0 until setState runs.
     */
    public void setCurrentState(int newState) {
        this.actualState = newState;
        this.currentState = 0;

    }


    /**
     * Makes the parked state current and marks nothing as pending. Entering state 1 this way also
     * clears the recommended flag.
     */
    private void setState() {
        currentState = actualState;
        if(currentState==1){
        	isRecommended=false;
        }
        actualState = -1;
    }

    /**
     * Places the help hint over control 38 for help cases 22, 34, 42 and 48 only. Any other id
     * leaves isShowHelp unchanged and shows nothing.
     */
    public void ShowNextHelp(int helpCaseId) {

        // The control is looked up before the early return, so the lookup runs even when no hint
        // will be shown.
        Control control = Util.findControl(upgradeinfoContainer, 38);
        // While the hotel introduction menu is showing its own help, this popup adds no hint.
        if(HotelIntroductionMenu.isShowHelp()) {
            return;
        }
     
        // All four cases use the same anchor: the button's horizontal centre, and 2 * PADDING
        // above its bottom edge. With a 100x40 button and PADDING 5 that is (x + 50, y + 30).
        if(helpCaseId == 22 ) {
            isShowHelp = true;
            ResortTycoonCanvas.setHelpText(Util.getActualX(control) + (Constants.GREEN_BUTTON_IMG.getWidth() >> 1), Util.getActualY(control) + ((Constants.GREEN_BUTTON_IMG.getHeight() - (Constants.PADDING << 1))), helpCaseId);
        } else if(helpCaseId == 34) {

            isShowHelp = true;
            ResortTycoonCanvas.setHelpText(Util.getActualX(control) + (Constants.GREEN_BUTTON_IMG.getWidth() >> 1), Util.getActualY(control) + ((Constants.GREEN_BUTTON_IMG.getHeight() - (Constants.PADDING << 1))), helpCaseId);
           
        } else if(helpCaseId == 42) {
            isShowHelp = true;
            ResortTycoonCanvas.setHelpText(Util.getActualX(control) + (Constants.GREEN_BUTTON_IMG.getWidth() >> 1), Util.getActualY(control) + ((Constants.GREEN_BUTTON_IMG.getHeight() - (Constants.PADDING << 1))), helpCaseId);
          
        }else if(helpCaseId == 48) {
            isShowHelp = true;
            ResortTycoonCanvas.setHelpText(Util.getActualX(control) + (Constants.GREEN_BUTTON_IMG.getWidth() >> 1), Util.getActualY(control) + ((Constants.GREEN_BUTTON_IMG.getHeight() - (Constants.PADDING << 1))), helpCaseId);
          
        }

    }


    public boolean isShowHelp() {
        return isShowHelp;
    }

    /**
     * Hiding help here also restarts the hotel introduction menu. Showing help does not.
     */
    public void setShowHelp(boolean isShowHelp) {
        this.isShowHelp = isShowHelp;
        if(!isShowHelp){
            HotelIntroductionMenu.getInstance().reinit();
        }
     
    }

    public int getPreviousState() {
        return previousState;
    }

    public void setPreviousState(int previousState) {
        this.previousState = previousState;
    }


    /**
     * Writes the shared static field, so the choice made by one instance is seen by all of them.
     */
    public void setQuestID(QuestSystemCustomCtrl currentQuest) {
        UpgradeInfoPopup.currentQuest = currentQuest;
    }

    /**
     * Finds the first quest in the current resort's list that accepts this unit type at
     * currentUpgrade, and stores it with setQuestID. The loop stops at the first match. When
     * nothing matches, the stored quest is left as it was. Only QuestUpgradeSystemCustomControl
     * quests are checked.
     */
    public void isQuestForCurentUpgrade() {
        boolean mFindQuest = false;
        for (int i = 0; i < ResortTycoonCanvas.getcurrentRestorant().getQuestVet().size(); i++) {
            QuestSystemCustomCtrl mQuest = (QuestSystemCustomCtrl) ResortTycoonCanvas.getcurrentRestorant()
                    .getQuestVet().elementAt(i);
            // A placed unit object takes priority. The decoration id is used only when there is no
            // object.
            if (UnitUpgradePopupCustomControl.getObject() != null) {
                // Cottage ids 1 to 5 map to unit types 0 to 4 (id - 1), so cottage 3 checks type
                // 2. Any other cottage id matches no quest.
                if (UnitUpgradePopupCustomControl.getObject() instanceof Cottage) {
                    int id = (((Cottage) UnitUpgradePopupCustomControl.getObject()).getCottageID());
                    switch (id) {
                    case 1:
                        if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                            
                            if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(0, currentUpgrade)) {
                                setQuestID(mQuest);
                                mFindQuest = true;
                            }
                        }
                        break;
                    case 2:
                        if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                            if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(1,currentUpgrade)) {
                                setQuestID(mQuest);
                                mFindQuest = true;
                            }
                        }
                        break;
                    case 3:
                        if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                            if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(2, currentUpgrade)) {
                                setQuestID(mQuest);
                                mFindQuest = true;
                            }
                        }
                        break;
                    case 4:
                        if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                            if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(3, currentUpgrade)) {
                                setQuestID(mQuest);
                                mFindQuest = true;
                            }
                        }
                        break;
                    case 5:
                        if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                            if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(4, currentUpgrade)) {
                                setQuestID(mQuest);
                                mFindQuest = true;
                            }
                        }
                        break;

                    default:
                        break;
                    }
                } else if (UnitUpgradePopupCustomControl.getObject() instanceof ColdDrinkORSoftieStand) {
                    if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                        int EXP = 6;
                        if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(EXP, currentUpgrade)) {
                            setQuestID(mQuest);
                            mFindQuest = true;
                        }
                    }
                } else if (UnitUpgradePopupCustomControl.getObject() instanceof Couch1) {
                    if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                        int EXP = 12;
                        if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(EXP, currentUpgrade)) {
                            setQuestID(mQuest);
                            mFindQuest = true;
                        }
                    }
                } else if (UnitUpgradePopupCustomControl.getObject() instanceof SandwichStand) {

                    if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                        int EXP = 5;
                        if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(EXP, currentUpgrade)) {
                            setQuestID(mQuest);
                            mFindQuest = true;
                        }
                    }
                } else if (UnitUpgradePopupCustomControl.getObject() instanceof GreenSaladStand) {

                    if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                        int EXP = 22;
                        if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(EXP, currentUpgrade)) {
                            setQuestID(mQuest);
                            mFindQuest = true;

                        }
                    }
                } else if (UnitUpgradePopupCustomControl.getObject() instanceof MocktailCounter) {

                    if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                        int EXP = 10;
                        if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(EXP, currentUpgrade)) {
                            setQuestID(mQuest);
                            mFindQuest = true;
                        }
                    }
                } else if ((UnitUpgradePopupCustomControl.getObject() instanceof SwimmingCostumeStand)
                        || (UnitUpgradePopupCustomControl.getObject() instanceof SwimmingPool)) {

                    if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                        int EXP = 9;
                        if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(EXP, currentUpgrade)) {
                            setQuestID(mQuest);
                            mFindQuest = true;
                        }
                    }
                } else if ((UnitUpgradePopupCustomControl.getObject() instanceof NewsPaperStand)
                        || (UnitUpgradePopupCustomControl.getObject() instanceof WashingMachine)) {

                    if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                        int EXP = 8;
                        if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(EXP, currentUpgrade)) {
                            setQuestID(mQuest);
                            mFindQuest = true;
                        }
                    }
                } else if (UnitUpgradePopupCustomControl.getObject() instanceof MagzineStand) {

                    if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                        int EXP = 7;
                        if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(EXP, currentUpgrade)) {
                            setQuestID(mQuest);
                            mFindQuest = true;

                        }
                    }
                } else if (UnitUpgradePopupCustomControl.getObject() instanceof Kitchen) {
                    if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                        int EXP = 5;
                        if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(EXP, currentUpgrade)) {
                            setQuestID(mQuest);
                            mFindQuest = true;
                        }
                    }
                }

            } else {
                // -1 means no decoration is selected, so no quest is looked up.
                if (UnitUpgradePopupCustomControl.getDecorationObjectID() != -1) {
                    // Decorations 0 to 10 map to types 11 to 21 (id + 11), so decoration 4 checks
                    // 15. Decoration 11 maps to 23, skipping 22, which GreenSaladStand uses. Ids
                    // above 11 match nothing.
                    switch (UnitUpgradePopupCustomControl.getDecorationObjectID()) {
                    case 0:
                        if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                            if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(11,currentUpgrade)) {
                                setQuestID(mQuest);
                                mFindQuest = true;
                            }
                        }
                        break;

                    case 1:
                        if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                            if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(12,currentUpgrade)) {
                                setQuestID(mQuest);
                                mFindQuest = true;
                            }
                        }

                        break;
                    case 2:
                        if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                            if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(13,currentUpgrade)) {
                                setQuestID(mQuest);
                                mFindQuest = true;
                            }
                        }
                        break;
                    case 3:
                        if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                            if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(14,currentUpgrade)) {
                                setQuestID(mQuest);
                                mFindQuest = true;
                            }
                        }
                        break;
                    case 4:
                        if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                            if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(15,currentUpgrade)) {
                                setQuestID(mQuest);
                                mFindQuest = true;
                            }
                        }
                        break;
                    case 5:
                        if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                            if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(16,currentUpgrade)) {
                                setQuestID(mQuest);
                                mFindQuest = true;
                            }
                        }
                        break;
                    case 6:
                        if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                            if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(17,currentUpgrade)) {
                                setQuestID(mQuest);
                                mFindQuest = true;
                            }
                        }
                        break;
                    case 7:
                        if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                            if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(18,currentUpgrade)) {
                                setQuestID(mQuest);
                                mFindQuest = true;
                            }
                        }
                        break;
                    case 8:
                        if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                            if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(19,currentUpgrade)) {
                                setQuestID(mQuest);
                                mFindQuest = true;
                            }
                        }
                        break;
                    case 9:
                        if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                            if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(20,currentUpgrade)) {
                                setQuestID(mQuest);
                                mFindQuest = true;
                            }
                        }
                        break;
                    case 10:
                        if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                            if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(21,currentUpgrade)) {
                                setQuestID(mQuest);
                                mFindQuest = true;
                            }
                        }
                        break;
                    case 11:
                        if (mQuest instanceof QuestUpgradeSystemCustomControl) {
                            if (((QuestUpgradeSystemCustomControl) mQuest).isQuestAvilabel(23,currentUpgrade)) {
                                setQuestID(mQuest);
                                mFindQuest = true;
                            }
                        }
                        break;

                    }

                }
            }

            // Stops the scan so the first matching quest stays selected and a later one cannot
            // replace it.
            if (mFindQuest) {
                break;
            }

        }
    }


    public static String getSourceString() {
        return sourceString;
    }

    public static void setSourceString(String sourceString) {
        UpgradeInfoPopup.sourceString = sourceString;
    }

    /**
     * Returns true when the popup has consumed the back press. Returns false so the caller handles
     * it.
     */
    public boolean isBackButtonPressed() {
        // While help is showing, back is swallowed and nothing else changes.
        if (isShowHelp) {
            return true;
        }
        // Only states 1 and 2 close the popup on back. Both clear the recommended flag, play sound
        // 5 and drop the current quest.
        if (currentState == 1
        		|| currentState == 2) {
        	isRecommended=false;
        	SoundManager.getInstance().playSound(5);
            // The flag passed to setPreviousCanvasState is true only for state 1.
            if(currentState==1){
                setPreviousCanvasState(true);
            }else{
                setPreviousCanvasState(false);
            }
            setQuestID(null);
            return true;
        }
        return false;
    }
    
    public static void port() {
        
    }



}
