/*
 * Shows the upgrade popup for one resort item, either a unit object or a decoration id, and
 * applies its purchase. Callers set the target with setUnitObject or setDecorativeObject, which
 * store it in static UnitUpgradePopupCustomControl state, then request INFO_STATE or UPGRADE_STATE
 * with setCurrentState. The next update fills the shared layout from LevelCreator tables, looks up
 * a matching quest, may start a tutorial step and commits the state. paint and pointer input reach
 * the layout only in those two states. The purchase event either resets NotEnoughCoinClass and
 * switches canvas state to 19, or calls upgradeHotel, which passes price and XP to the shop menus,
 * raises the level, logs analytics, clears the target and returns with a save.
 */
package com.garlevel.resorttycoon.menus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.FlurryAnalyticsData;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.customisedMenu.UnitUpgradePopupCustomControl;
import com.garlevel.resorttycoon.menus.customisedMenu.quest.QuestSystemCustomCtrl;
import com.garlevel.resorttycoon.utility.RecommandtionUtility;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.SoundManager;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.resorttycoon.menus.customisedMenu.UpgradeInfoClass;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.stands.GreenSaladStand;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SandwichStand;
import com.garlevel.resorttycoon.view.stands.StandParent;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.resorttycoon.utility.GameAchievement;
import com.garlevel.resorttycoon.utility.HotelMath;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.SnaksStand;
import com.garlevel.resorttycoon.view.HotelDecoratives;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.miniframework.Control;
import com.garlevel.resorttycoon.menus.customisedMenu.quest.QuestUpgradeSystemCustomControl;

/**
 * Single shared instance reached through getInstance; the private constructor keeps other code
 * from creating a second one, so every screen talks to the same layout and flags.
 */
public class UpgradeInfoPopup {

    /**
     * State that paint and the pointer methods act on. The layout is drawn and gets input only
     * while this equals INFO_STATE or UPGRADE_STATE; setCurrentState forces it to INIT_STATE so
     * the next update rebuilds the controls before anything is drawn.
     */
    private int currentState;
    /**
     * Stored and returned through setPreviousState and getPreviousState; nothing else in this
     * class reads it.
     */
    private int previousState;
    /**
     * True while one of the tutorial steps 22, 34, 42 or 48 started by ShowNextHelp is running.
     * While set, the purchase event takes the free path, the back key is swallowed, the help
     * overlay is painted, and the fill methods keep control 21 unselectable.
     */
    private boolean isShowHelp = false;
    /**
     * Set by the purchase event during a tutorial step when the currency check returns a value
     * other than -1. While true, setHotelObjectUpdate and setHotelObject skip their setPrice
     * calls. Each branch that applies an upgrade clears it again, so it covers exactly one
     * purchase; a branch that stops at the max level leaves it set.
     */
    boolean isFreeCoins = false;

    /**
     * Requested state stored by setCurrentState and used once by update. setState copies it into
     * currentState and then writes -1, so each request causes one rebuild of the layout.
     */
    private int actualState;
    /**
     * One-based level used in the header and passed as the level argument of the quest lookup. The
     * fill methods first set 0, then the stored upgrade number plus 2 when a next level is shown
     * (stored number 2 gives 4), or plus 1 in the locked and fully upgraded helpers.
     */
    private Integer currentUpgrade;
    /**
     * Name and upgrade number read back in upgradeHotel after the upgrade has been applied, only
     * to feed fetchEvent.
     */
    private String unitName;
    private int unitUpgradeNO;
    /**
     * Static flag for the recommended layout. When true and the popup opens in a state other than
     * INFO_STATE, the fill methods use the recommended frame, hide control 21 and show controls 35
     * and 20. It is cleared by reset, by the events on controls 21 and 20, by the direct-upgrade
     * path of control 38, on entering INFO_STATE and by the back key.
     */
    private static boolean isRecommended =false;
    
    /**
     * One layout built from the menu file in loadUPgradeInfoContainer and reused for every unit
     * and decoration. Each fill method first resets the visibility, layout links and palettes of
     * the shared controls, because values left by the previous item would otherwise carry over
     * into the next one.
     */
    private  static ScrollableContainer upgradeinfoContainer;
    /**
     * Lazily created single instance returned by getInstance.
     */
    private static UpgradeInfoPopup infoPopup;
    /**
     * Two nine-patch frames for control 17. They are built from the same pieces except the
     * top-right corner, which in the recommended frame is the flipped top-left image; the fill
     * methods pick one by isRecommended and the requested state.
     */
    NinePatchPNGBox pngBox;
    NinePatchPNGBox pngBoxrecommanded;
    int ITEM_ID;
    /**
     * Additional Y padding of control 30 as loaded from the layout. setShopUpgradePopup writes it
     * back on every fill, because the stand, kitchen and decoration paths overwrite it with
     * negative offsets.
     */
    int relativeY_ctrl_30;
    /**
     * First count passed to the UpgradeInfoClass control for rooms, taken from
     * CustomerGenerateion's max customer count per level each time a room is shown.
     */
    int curent_Count;
    /**
     * Second count passed with curent_Count in loadLockedAndFullyUpgraded. It is a field, so when
     * that method does not reassign it, the value from an earlier call is passed.
     */
    int nextCount;
    /**
     * Coin image scaled to 70 percent in loadContainer and registered as image resource 9.
     */
    Bitmap coinImg;
    /**
     * Static text set from outside through setSourceString and logged as the "source" value in
     * fetchEvent. Until it is set it is null, which string concatenation writes as "null".
     */
    private static String sourceString;
    /**
     * Quest found by isQuestForCurentUpgrade for the shown item. setHotelObjectUpdate and
     * setHotelObject mark it completed when an upgrade is applied, and setQuestID(null) clears it
     * on close, back, control 20 and at the end of upgradeHotel.
     */
    private static QuestSystemCustomCtrl currentQuest;
    
    /**
     * Values of currentState and of the state requested through setCurrentState. INIT_STATE means
     * the content still has to be built by update; INFO_STATE hides the purchase extras, and
     * UPGRADE_STATE shows them and can start tutorial steps.
     */
    public static final int INIT_STATE = 0; 
    public static final int INFO_STATE = 1;
    public static final int UPGRADE_STATE = 2;

    private UpgradeInfoPopup() {

    }

    /**
     * Builds the resources once before use. coinImg has to exist before loadUPgradeInfoContainer
     * runs, because that method registers it as image resource 9. The frames are built next, and
     * the container is realigned before control 30's padding is read, so the captured value is the
     * laid-out one.
     */
    public void loadContainer() {
        isRecommended = false;
        // Scales both sides by 70 percent with integer division; a 40-pixel side becomes 40 * 70 /
        // 100 = 28.
        coinImg = GraphicsUtil.getResizedBitmap(Constants.COIN_IMG.getImage(),
                (Constants.COIN_IMG.getHeight() * 70) / 100, (Constants.COIN_IMG.getWidth() * 70) / 100);
        loadUPgradeInfoContainer();
        pngBox = new NinePatchPNGBox(Constants.CORNER_TOP_LEFT_IMG.getImage(),
                Constants.CORNER_TOP_CENTER_IMG.getImage(),
                Constants.CORNER_CENTER_LEFT_IMG.getImage(), 0xffebe9dd,
                Constants.CORNER_CENTER__MIDDLE_IMG.getImage(),
                Constants.CORNER_BOTTOM_CENTER_IMG.getImage(),
                Constants.CORNER_CENTER_RIGHT_IMG.getImage(),
                Constants.CORNER_TOP_RIGHT_IMG.getImage(),
                Constants.CORNER_BOTTOM_RIGHT_IMG.getImage(),
                Constants.CORNER_BOTTOM_LEFT_IMG.getImage());
        pngBoxrecommanded = new NinePatchPNGBox(Constants.CORNER_TOP_LEFT_IMG.getImage(),
                Constants.CORNER_TOP_CENTER_IMG.getImage(),
                Constants.CORNER_CENTER_LEFT_IMG.getImage(), 0xffebe9dd,
                Constants.CORNER_CENTER__MIDDLE_IMG.getImage(),
                Constants.CORNER_BOTTOM_CENTER_IMG.getImage(),
                Constants.CORNER_CENTER_RIGHT_IMG.getImage(),
                Constants.CORNER_TOP_LEFT_FLIPED_IMG.getImage(),
                Constants.CORNER_BOTTOM_RIGHT_IMG.getImage(),
                Constants.CORNER_BOTTOM_LEFT_IMG.getImage());
        // Layout has to be computed before control 30's relative location is read on the next
        // step.
        Util.reallignContainer(upgradeinfoContainer);
        // Captured once here and restored by setShopUpgradePopup on every fill.
        relativeY_ctrl_30 = Util.findControl(upgradeinfoContainer, 30).getRelativeLocation().getAdditionalPaddingY();
    }

    /**
     * Recomputes positions and sizes after visibility, text or padding changes; update calls it
     * after the content is filled and any tutorial step has changed control 21.
     */
    public void reAlignConteiner() {
        Util.reallignContainer(upgradeinfoContainer);
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static UpgradeInfoPopup getInstance() {
        if (infoPopup == null) {
            infoPopup = new UpgradeInfoPopup();
        }
        return infoPopup;
    }

    /**
     * Releases the layout and also unloads NotEnoughCoinClass, which this popup resets and opens
     * from its purchase event.
     */
    public void unload() {
        upgradeinfoContainer.cleanup();
        NotEnoughCoinClass.getInstance().unload();
    }

    /**
     * Prepares the popup for a decoration id. The recommendation flag and the shared target holder
     * are cleared first, then the id is recorded and the new flag is stored. The content itself is
     * built on the next update after setCurrentState requests state 1 or 2.
     */
    public void setDecorativeObject(int decorationId,boolean isRecommended) {
        reset();
        UnitUpgradePopupCustomControl.reset();
        UnitUpgradePopupCustomControl.setDecorativeObject(decorationId);
        // Assigned after reset() so the value passed in wins over the false that reset writes.
        UpgradeInfoPopup.isRecommended=isRecommended;
    }

    /**
     * Same as setDecorativeObject but for a unit object: the holder is reset, which also drops any
     * decoration id, and the object becomes the target that update, the purchase event and
     * upgradeHotel read.
     */
    public void setUnitObject(Object unitObject,boolean isRecommended) {
        reset();
        UnitUpgradePopupCustomControl.reset();
        UnitUpgradePopupCustomControl.setObject(unitObject);
        UpgradeInfoPopup.isRecommended=isRecommended;
    }

    /**
     * Draws the popup and then, if a tutorial step is running, the help overlay. Nothing of the
     * popup is drawn in INIT_STATE, which keeps stale content off screen until update has rebuilt
     * it.
     */
    public void paint(Canvas canvas, Paint p) {
        // The caller's paint alpha is saved so it can be restored after the popup is drawn fully
        // opaque.
        int alpha = p.getAlpha();
        if (currentState == INFO_STATE || currentState == UPGRADE_STATE) {
            // Draws only when there is a target: a unit object, or a decoration id other than -1.
            // After upgradeHotel clears both, the layout disappears even before the state changes.
            if (UnitUpgradePopupCustomControl.getObject()!=null || UnitUpgradePopupCustomControl.getDecorationObjectID() !=-1) {
                // Forces full opacity for the layout and then restores the saved alpha, so a faded
                // caller paint does not fade the popup and the caller's paint is left as it was.
                p.setAlpha(255);
                upgradeinfoContainer.paintUI(canvas, p);
                p.setAlpha(alpha);
            }
        }
        // The overlay is painted after the layout so it sits on top, and in any state.
        if (isShowHelp()) {
               HotelIntroductionMenu.getInstance().paint(canvas, p);
        }
    }


    /**
     * Builds the content for a pending request. While currentState is INIT_STATE and state 1 or 2
     * was requested, the fill method runs, then the quest lookup, then the tutorial checks and a
     * realign. setState is called in INIT_STATE whether or not content was requested.
     */
    public void update() {
        if (currentState == INIT_STATE) {
            if (actualState == UPGRADE_STATE || actualState == INFO_STATE) {
                // A unit object takes priority; otherwise the decoration path runs with the stored
                // id, including -1, for which it only performs the shared setup.
                if (UnitUpgradePopupCustomControl.getObject()!=null) {
                    setShopUpgradePopup(UnitUpgradePopupCustomControl.getObject(),actualState);
                } else {
                    setShopUpgradePopupForDecoratives(UnitUpgradePopupCustomControl.getDecorationObjectID(),actualState);
                }
                
                // Must run after the fill method, because the quest lookup reads the
                // currentUpgrade value that the fill method has just set.
                isQuestForCurentUpgrade();// Check whether the unit has a quest
                // Tutorial steps start only when the popup was opened for purchase, never in
                // INFO_STATE.
                if (actualState == UPGRADE_STATE) {
                    if (UnitUpgradePopupCustomControl.getObject() != null) {
                        // In the first restaurant, day two with a Kitchen target starts help step
                        // 22, day four with a ColdDrinkORSoftieStand starts 42, and day five with
                        // a Cottage starts 48. Each step runs once: it needs isShowHelp false and
                        // the step not yet recorded by TutorialHelp.
                        if (ResortTycoonCanvas.getRestaurantID() == 0 && ResortTycoonCanvas.
                                getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_TWO && UnitUpgradePopupCustomControl.getObject() instanceof Kitchen && !isShowHelp && !TutorialHelp.isHelpShown(22)) {
                            // Control 21 is made unselectable so the player cannot leave the popup
                            // while the step points at control 38; upgradeHotel makes it
                            // selectable again when the step completes.
                            Util.findControl(upgradeinfoContainer, 21).setSelectable(false);
                            ShowNextHelp(22);
                            // The step is recorded as shown right after ShowNextHelp is called,
                            // whether or not ShowNextHelp set isShowHelp.
                            TutorialHelp.setIsHelpShown(22);
                        } else if (ResortTycoonCanvas.getRestaurantID() == 0 && ResortTycoonCanvas.
                                getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_FOUR && UnitUpgradePopupCustomControl.getObject() instanceof ColdDrinkORSoftieStand && !isShowHelp && !TutorialHelp.isHelpShown(42)) {
                            Util.findControl(upgradeinfoContainer, 21).setSelectable(false);
                            ShowNextHelp(42);
                            TutorialHelp.setIsHelpShown(42);

                        } else if (ResortTycoonCanvas.getRestaurantID() == 0 && ResortTycoonCanvas.
                                getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_FIVE && UnitUpgradePopupCustomControl.getObject() instanceof Cottage && !isShowHelp && !TutorialHelp.isHelpShown(48)) {
                            Util.findControl(upgradeinfoContainer, 21).setSelectable(false);
                            ShowNextHelp(48);
                            TutorialHelp.setIsHelpShown(48);
                        }
                    } else {
                        // For a decoration target the only step is 34, on day three in the first
                        // restaurant and only for decoration id 0.
                        if (ResortTycoonCanvas.getRestaurantID() == 0 && ResortTycoonCanvas.
                                getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_THREE && UnitUpgradePopupCustomControl.getDecorationObjectID() == 0 && !isShowHelp && !TutorialHelp.isHelpShown(34)) {
                            Util.findControl(upgradeinfoContainer, 21).setSelectable(false);
                            ShowNextHelp(34);
                            TutorialHelp.setIsHelpShown(34);
                        }

                    }

                }
                // Layout is recomputed after filling and after any tutorial change to control 21.
                reAlignConteiner();
            }
            // Commits the requested state; after this, paint and input reach the layout.
            setState();
        } 

    }


    /**
     * Clears the shared event queue on every press, even while the popup is not taking input, then
     * forwards the press only in INFO_STATE or UPGRADE_STATE.
     */
    public void pointerPressed(int x, int y) {
        EventQueue.getInstance().reset();
        if (currentState == INFO_STATE || currentState == UPGRADE_STATE) {
            upgradeinfoContainer.pointerPressed(x, y);
        } 

    }

    /**
     * The shared event queue is reset only when all start and end animations of this layout are
     * over and the queue reports it is processing, so a pending event is not dropped while an
     * animation still runs. The release is then forwarded in the two active states.
     */
    public void pointerReleased(int x, int y) {
        if (EventQueue.getInstance().allStartAnimOver(upgradeinfoContainer)
                && EventQueue.getInstance().allEndingAnimOver(upgradeinfoContainer)
                && EventQueue.getInstance().isProcsseing()) {
            EventQueue.getInstance().reset();
        }
        if (currentState == INFO_STATE || currentState == UPGRADE_STATE) {
            upgradeinfoContainer.pointerReleased(x, y);
        } 

    }

    /**
     * Forwards drags only while the popup is in INFO_STATE or UPGRADE_STATE.
     */
    public void pointerDragged(int x, int y) {
        if (currentState == INFO_STATE || currentState == UPGRADE_STATE) {
            upgradeinfoContainer.pointerDragged(x, y);
        } 
    }

    /**
     * Fills ResourceManager font slots 0 and 1 and image slots 0 to 3 and 9 to 11 before
     * Util.loadContainer runs, then loads the layout and installs the event handler. Image slot 9
     * is coinImg, so loadContainer must have created it first.
     */
    private void loadUPgradeInfoContainer() {
        ResourceManager.getInstance().setFontResource(0, Constants.HUD_NUMBER_FONT);
        ResourceManager.getInstance().setFontResource(1, Constants.HUD_NUMBER_FONT);
        // Coin scaled to 85 percent with integer division; a 40-pixel side becomes 40 * 85 / 100 =
        // 34.
        ResourceManager.getInstance().setImageResource(0,
                GraphicsUtil.getResizedBitmap(Constants.COIN_IMG.getImage(),
                        (Constants.COIN_IMG.getHeight() * 85) / 100, (Constants.COIN_IMG.getWidth() * 85) / 100));
        ResourceManager.getInstance().setImageResource(1, Constants.GREEN_BUTTON_IMG.getImage());
        ResourceManager.getInstance().setImageResource(2, Constants.UPGRADE_ARROW_IMG.getImage());
        ResourceManager.getInstance().setImageResource(3, Constants.NEXT_UPGRADE_IMG.getImage());
         ResourceManager.getInstance().setImageResource(9, coinImg);
         ResourceManager.getInstance().setImageResource(10, Constants.RECOMMEND_IMG.getImage());
        ResourceManager.getInstance().setImageResource(11,Constants.ORANGE_BUTTON_IMG.getImage());
        
        // Any exception while reading or building the layout is printed and swallowed, which
        // leaves upgradeinfoContainer as it was before the call.
        try {
            // Passes 320 by 240 together with the screen size to Util.loadContainer.
            upgradeinfoContainer = Util.loadContainer(GTantra.getFileByteData("/upgrade_info_popup.menuex", ResortTycoonActivity.getInstance()), 320, 240,
                    Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
            // Handles events from the layout's controls. Only event id 4 is acted on, and only for
            // source ids 21, 38 and 20; any other id is ignored.
            upgradeinfoContainer.setEventManager(new EventManager() {

                @Override
                public void event(Event event) {
                    if (event.getEventId() == 4) {
                        switch (event.getSource().getId()) {
                            // Leaves the popup without saving, clears the recommendation and the
                            // quest, and keeps the target in the holder.
                            case 21:        
                                isRecommended = false;
                                SoundManager.getInstance().playSound(5);
                                setPreviousCanvasState(true);
                                setQuestID(null);
                            break;
                            // Purchase event. The engine is asked about currency for the unit
                            // object or, when there is none, for the decoration id; -1 applies the
                            // upgrade at once.
                            case 38:
                                SoundManager.getInstance().playSound(3);
                                int amt = -1;
                                if (UnitUpgradePopupCustomControl.getObject() != null) {
                                    amt = ResortTycoonEngine.getInstance().isCurrencyAvilable(UnitUpgradePopupCustomControl.getObject());
                                } else {
                                    amt = ResortTycoonEngine.getInstance().isCurrentCyAvilable(UnitUpgradePopupCustomControl.getDecorationObjectID());
                                }

                                // A value other than -1 means the purchase does not go through
                                // directly: during a tutorial step the upgrade is applied with
                                // isFreeCoins set, otherwise NotEnoughCoinClass is reset and
                                // canvas state 19 is shown.
                                if (amt != -1) {
                                    if (isShowHelp) {
                                        isFreeCoins = true;
                                        // isFreeCoins makes setHotelObjectUpdate or setHotelObject
                                        // skip the price for this one purchase.
                                        upgradeHotel(false);
                                    } else {
                                        // Control 36 holds the price written by the fill methods
                                        // with Integer.toString; parseInt throws a
                                        // NumberFormatException if it holds anything else.
                                        NotEnoughCoinClass.getInstance().reset(amt, Integer.parseInt(((TextControl) Util.findControl(upgradeinfoContainer, 36)).getText()));
                                        ResortTycoonCanvas.getInstance().setCanvasState(19);
                                    }
                                } else {
                                    isRecommended = false;
                                    // upgradeHotel clears the target and returns to the previous
                                    // screen with a save.
                                    upgradeHotel(false);
                                }
                                break;
                            // Clears the quest and the recommendation and puts HotelPreview into
                            // state 1 without saving; the target stays in the holder.
                            case 20:
                                setQuestID(null);
                                isRecommended = false;
                                HotelPreview.getInstance().setState(1);
                                break;
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns to the screen the popup was opened from. Canvas state 11 goes back through
     * HotelPreview, restoring its previous state when it was opened from a quest and otherwise
     * setting state 1. Otherwise upgrade menu state 1 resets ShopMenu and state 2 resets
     * DecorationShopMenu to shop state 0; any other menu state leaves both alone.
     */
    private void setPreviousCanvasState(boolean isDontSave) {
        if (ResortTycoonCanvas.getCanvasState() == 11) {
            if(HotelPreview.getInstance().isFromQuest_State()){
                HotelPreview.getInstance().setPreviousState();
            }else{
                HotelPreview.getInstance().setState(1);
            }
        } else if (NewUpgradeParentMenu.getInstance().getUpgradeMenuState() == 1) {
            ShopMenu.getInstance().setShopState(0);
        } else if (NewUpgradeParentMenu.getInstance().getUpgradeMenuState() == 2) {
            DecorationShopMenu.getInstance().setDecorationShopState(0);
        }

        // With isDontSave false the game is saved locally first and then the user profile is saved
        // and updated on the server; closing without a purchase passes true and skips both.
        if (!isDontSave) {
            ResortTycoonCanvas.saveRms();
            ResortTycoonCanvas.getInstance().saveUserProfileAndUpdateOnServer();

        }
    }


    /**
     * Applies the purchase for the current target. Order matters: tutorial completion first, then
     * the effect and the level change, then the shop refresh, then analytics, which read the new
     * level, and last the target is cleared and the game saved. isComplimentary also applies the
     * level change when the canvas is in neither state 13 nor 11.
     */
    public void upgradeHotel(boolean isComplimentary) {

        // The current day is stored for the recommendation logic and its random id is reset to 0,
        // so the next recommendation starts fresh after any purchase.
        ResortTycoonActivity.setRecoomendationCurrentDay(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay());
        RecommandtionUtility.getInstance().setNextRandomID(0);
        FlurryAnalyticsData.getInstance().updateUpgradeSequence();
        // Completes tutorial steps. For a Kitchen, ColdDrinkORSoftieStand or Cottage that is still
        // locked, or for decoration id 0, control 21 is made selectable again, the help index
        // advances by one, help is turned off and the index is saved.
        if (isShowHelp() && UnitUpgradePopupCustomControl.getObject() instanceof Kitchen && !((Kitchen) UnitUpgradePopupCustomControl.getObject()).isUnlocked()) {
            Util.findControl(upgradeinfoContainer, 21).setSelectable(true);
            TutorialHelp.setHELP_INDEX(TutorialHelp.getHELP_INDEX() + 1);
            setShowHelp(false);
            TutorialHelp.saveHelpIndex();
        }
        // Chained with the decoration check below, so decoration 0 completes the step only when
        // the target is not a locked ColdDrinkORSoftieStand.
        if (isShowHelp() && UnitUpgradePopupCustomControl.getObject() instanceof ColdDrinkORSoftieStand && !((ColdDrinkORSoftieStand) UnitUpgradePopupCustomControl.getObject()).isUnlocked()) {
            Util.findControl(upgradeinfoContainer, 21).setSelectable(true);
            TutorialHelp.setHELP_INDEX(TutorialHelp.getHELP_INDEX() + 1);
            setShowHelp(false);
            TutorialHelp.saveHelpIndex();

        } else if (isShowHelp() && UnitUpgradePopupCustomControl.getDecorationObjectID() == 0) {
            // Logs the first-fountain analytics event once; the GlobalStorage key is written right
            // after, so later purchases skip it.
            if(GlobalStorage.getInstance().getValue("FTUE_FOUNTAIN_ID") == null)   {
                Analytics.FTUE_FOUNTAIN_ADDED((int)ShopSerialize.getShopCoins(),ShopSerialize.getShopGems(),ResortTycoonCanvas.getTotalXpLevel());
                GlobalStorage.getInstance().addValue("FTUE_FOUNTAIN_ID", "0");
            }
            Util.findControl(upgradeinfoContainer, 21).setSelectable(true);
            TutorialHelp.setHELP_INDEX(TutorialHelp.getHELP_INDEX() + 1);
            setShowHelp(false);
            TutorialHelp.saveHelpIndex();
        }
        if (isShowHelp() && UnitUpgradePopupCustomControl.getObject() instanceof Cottage && !((Cottage) UnitUpgradePopupCustomControl.getObject()).isRoomUnlocked()) {
            Util.findControl(upgradeinfoContainer, 21).setSelectable(true);
            TutorialHelp.setHELP_INDEX(TutorialHelp.getHELP_INDEX() + 1);
            setShowHelp(false);
            TutorialHelp.saveHelpIndex();
        }


        // Apply the upgrade effect in the shop menu
        if (ResortTycoonCanvas.getCanvasState() == 13) {
            // In upgrade menu state 1 every target is a unit object, so the ShopMenu effect is
            // played and setHotelObjectUpdate is called.
            if (NewUpgradeParentMenu.getInstance().getUpgradeMenuState() == 1) {
                ShopMenu.getInstance().setEffect(UnitUpgradePopupCustomControl.getObject());
                setHotelObjectUpdate(UnitUpgradePopupCustomControl.getObject());
            } else if (NewUpgradeParentMenu.getInstance().getUpgradeMenuState() == 2) {

                if (UnitUpgradePopupCustomControl.getObject() != null) {
                    // In upgrade menu state 2 a Couch1 plays DecorationShopMenu effect 1, and any
                    // other unit object plays the newspaper effect with 6.
                    if (UnitUpgradePopupCustomControl.getObject() instanceof Couch1) {
                        DecorationShopMenu.getInstance().setEffect(1);

                    } else {
                        DecorationShopMenu.getInstance().setEffectForNewspaper(6);
                    }

                    setHotelObjectUpdate(UnitUpgradePopupCustomControl.getObject());
                } else {
                    DecorationShopMenu.getInstance().setEffect(UnitUpgradePopupCustomControl.getDecorationObjectID());
                    setHotelObject(UnitUpgradePopupCustomControl.getDecorationObjectID());

                }
            }
        } else if (ResortTycoonCanvas.getCanvasState() == 11 || isComplimentary) {
            if (UnitUpgradePopupCustomControl.getObject() != null) {
                setHotelObjectUpdate(UnitUpgradePopupCustomControl.getObject());
            } else {
                setHotelObject(UnitUpgradePopupCustomControl.getDecorationObjectID());
            }
        }

        // Refreshes the shop cards so they show the new level. From canvas state 11 a unit object
        // refreshes both shops, and a decoration id other than -1 refreshes the decoration shop.
        if (ResortTycoonCanvas.getCanvasState() == 11) {

            if (UnitUpgradePopupCustomControl.getObject() != null) {
                ShopMenu.getInstance().resetShop(UnitUpgradePopupCustomControl.getObject());
                DecorationShopMenu.getInstance().resetShop(UnitUpgradePopupCustomControl.getObject());

            }
            if (UnitUpgradePopupCustomControl.getDecorationObjectID() != -1) {

                DecorationShopMenu.getInstance().resetShop(UnitUpgradePopupCustomControl.getDecorationObjectID());
            }

        } else if (NewUpgradeParentMenu.getInstance().getUpgradeMenuState() == 1) {
            ShopMenu.getInstance().resetShop(UnitUpgradePopupCustomControl.getObject());
        } else if (NewUpgradeParentMenu.getInstance().getUpgradeMenuState() == 2) {

            if (UnitUpgradePopupCustomControl.getObject() != null) {
                DecorationShopMenu.getInstance().resetShop(UnitUpgradePopupCustomControl.getObject());
            } else {
                DecorationShopMenu.getInstance().resetShop(UnitUpgradePopupCustomControl.getDecorationObjectID());
            }
        }

        // Name and upgrade number are read here, after the level change above, so analytics report
        // the level just reached.
        if (UnitUpgradePopupCustomControl.getObject() != null) {
            unitName = ResortTycoonEngine.getInstance().getUnitItemName(UnitUpgradePopupCustomControl.getObject());
            unitUpgradeNO = ResortTycoonEngine.getInstance().getUnitUPgradeNO(UnitUpgradePopupCustomControl.getObject());
            fetchEvent(unitName, unitUpgradeNO);
        } else {
            unitName = ResortTycoonEngine.getInstance().getDecorativeItemName(UnitUpgradePopupCustomControl.getDecorationObjectID());
            unitUpgradeNO = ResortTycoonEngine.getInstance().getDecorativeItemUpgradeNo(UnitUpgradePopupCustomControl.getDecorationObjectID());
            fetchEvent(unitName, unitUpgradeNO);
        }
        // Clears the target only after analytics have read it; with both cleared, paint stops
        // drawing the layout.
        UnitUpgradePopupCustomControl.setObject(null);
        UnitUpgradePopupCustomControl.setDecorationObjectID(-1);
        setQuestID(null);
        // Passing false saves the game locally and on the server after returning to the calling
        // screen.
        setPreviousCanvasState(false);

    }
    
    /**
     * Sends two analytics records for an applied upgrade. Upgrade number 0 is logged as a
     * UNIT_UNLOCK event and any other number as UNIT_UPGRADE with that level. The second record
     * pairs each key with the value at the same index, so both arrays must stay the same length
     * and order.
     */
    public void fetchEvent(String unitName,int unitUpgradeNO){
         if(unitUpgradeNO==0){
             Analytics.addGoogleAnalyticsEvent("UNIT_UNLOCK", "Unit "+unitName,"");
         }else{
             Analytics.addGoogleAnalyticsEvent("UNIT_UPGRADE", "Unit "+unitName,"Upgrade to level "+unitUpgradeNO);
         }
            // update analytics events
            Analytics.logEventWithData("Item upgraded", new String[]{
                        "user id",
                        "launch count",
                        "item name",
                        "upgrade count",
                        "upgrade sequence",
                        "gems",
                        "coins",
                        "xp level",
                        "Session Days",
                        "source"
                    }, new String[]{
                        FlurryAnalyticsData.getInstance().getUserID(),
                        "" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
                        "" + unitName,
                        "" + unitUpgradeNO,
                        "" + FlurryAnalyticsData.getInstance().getUpgradeSequence(),
                        "" + ShopSerialize.getTOTAL_GEMS(),
                        "" + ShopSerialize.getTOTAL_INCOME(),
                        "" + ResortTycoonCanvas.getTotalXpLevel(),
                        "" + FlurryAnalyticsData.getInstance().getSessionDays(),
                        "" + getSourceString()
                    });        
    }

    /**
     * Only clears the recommendation flag; the target holder is reset separately by the setters
     * that call this.
     */
    public void reset(){
        isRecommended = false;
    }


	/**
	 * Fills the shared layout for a unit object. isFirstTimeOpend receives the requested state: 1
	 * (INFO_STATE) hides controls 18, 35 and 20, anything else shows 18 and, depending on
	 * isRecommended, the recommended or normal layout. Shared controls are first reset to
	 * defaults, then each type branch fills texts, price icon and counts and hides what it does
	 * not use.
	 */
	private void setShopUpgradePopup( Object object, int isFirstTimeOpend ) {

		// Starts at 0 so a branch that sets no level leaves 0 for the quest lookup.
		currentUpgrade = 0;
		// Control 17 is the titled frame; child 0 receives the item name.
		Container upgradeImagecontainer = (Container) Util.findControl( upgradeinfoContainer, 17 );
		( (TextControl) Util.findControl( upgradeinfoContainer, 14 ) ).setSetFontHeight( false );
		( (TextControl) Util.findControl( upgradeinfoContainer, 15 ) ).setSetFontHeight( false );
		// Lets ShopMenu know which unit is shown.
		ShopMenu.getInstance().setSelectedObject( object );
		// Default visibility for this fill: controls 34, 15, 24, 26, 6, 13 and 4 are shown and
		// take part in size calculation, because the locked and fully upgraded helpers hide them
		// for earlier items.
		Util.findControl( upgradeinfoContainer, 34 ).setVisible( true );
		Util.findControl( upgradeinfoContainer, 34 ).setSkipParentWrapSizeCalc( false );
		Util.findControl( upgradeinfoContainer, 29 ).getRelativeLocation().setAdditionalPaddingX( Constants.PADDING >> 1 );
		
		// Same color used for background and border of controls 30 and 32; the decoration path
		// uses a different color for both.
		Util.findControl( upgradeinfoContainer, 30 ).setBgColor( -1778768 );
		Util.findControl( upgradeinfoContainer, 32 ).setBgColor( -1778768 );
		Util.findControl( upgradeinfoContainer, 30 ).setBorderColor( -1778768 );
		Util.findControl( upgradeinfoContainer, 32 ).setBorderColor( -1778768 );
		Util.findControl( upgradeinfoContainer, 15 ).setVisible( true );
		Util.findControl( upgradeinfoContainer, 15 ).setSkipParentWrapSizeCalc( false );
		Util.findControl( upgradeinfoContainer, 24 ).setVisible( true );
		Util.findControl( upgradeinfoContainer, 24 ).setSkipParentWrapSizeCalc( false );
		Util.findControl( upgradeinfoContainer, 26 ).setVisible( true );
		Util.findControl( upgradeinfoContainer, 26 ).setSkipParentWrapSizeCalc( false );
		
		
		Util.findControl( upgradeinfoContainer, 6 ).setVisible( true );
		Util.findControl( upgradeinfoContainer, 13 ).setVisible( true );
		Util.findControl( upgradeinfoContainer, 4 ).setVisible( true );
		Util.findControl( upgradeinfoContainer, 13 ).setSkipParentWrapSizeCalc( false );
		Util.findControl( upgradeinfoContainer, 6 ).setSkipParentWrapSizeCalc( false );
		Util.findControl( upgradeinfoContainer, 4 ).setSkipParentWrapSizeCalc( false );
		// Puts back the padding captured in loadContainer; the stand and kitchen paths lower it
		// again below.
		Util.findControl( upgradeinfoContainer, 30 ).getRelativeLocation().setAdditionalPaddingY( relativeY_ctrl_30 );

		// Control 21 is made selectable and visible by default; the tutorial check at the end may
		// disable it again.
		Util.findControl( upgradeinfoContainer, 21 ).setSelectable( true );
		Util.findControl( upgradeinfoContainer, 21 ).setVisible( true );
		

		// Default layout links: 34 relative to itself, 11 relative to 34, and 23 and 12 relative
		// to 11, with zero extra X padding. The locked helpers relink 11 to 29 and move 34, so
		// these must be restored on every fill.
		Util.findControl( upgradeinfoContainer, 34 ).getRelativeLocation().setRelativeControlX( 34 );
		Util.findControl( upgradeinfoContainer, 34 ).getRelativeLocation().setRelativeRelationX( 7 );
		Util.findControl( upgradeinfoContainer, 11 ).getRelativeLocation().setRelativeControlX( 34 );
		Util.findControl( upgradeinfoContainer, 11 ).getRelativeLocation().setRelativeRelationX( 1 );
		Util.findControl( upgradeinfoContainer, 34 ).getRelativeLocation().setAdditionalPaddingX( 0 );
		Util.findControl( upgradeinfoContainer, 11 ).getRelativeLocation().setAdditionalPaddingX( 0 );
		Util.findControl( upgradeinfoContainer, 23 ).getRelativeLocation().setRelativeControlX( 11 );
		Util.findControl( upgradeinfoContainer, 23 ).getRelativeLocation().setRelativeRelationX( 2 );
		Util.findControl( upgradeinfoContainer, 12 ).getRelativeLocation().setRelativeControlX( 11 );
		Util.findControl( upgradeinfoContainer, 12 ).getRelativeLocation().setRelativeRelationX( 2 );
		Util.findControl( upgradeinfoContainer, 12 ).getRelativeLocation().setAdditionalPaddingX( 0 );
		( (TextControl) Util.findControl( upgradeinfoContainer, 8 ) ).setPallate( 9 );
		( (TextControl) Util.findControl( upgradeinfoContainer, 14 ) ).setPallate( 9 );
		( (TextControl) Util.findControl( upgradeinfoContainer, 28 ) ).setPallate( 9 );
		( (TextControl) Util.findControl( upgradeinfoContainer, 25 ) ).setPallate( 9 );
		( (MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 ) ).setPallate( 9  );
		( (TextControl) Util.findControl( upgradeinfoContainer, 36 ) ).setPallate( 0 );
		( (TextControl) Util.findControl( upgradeinfoContainer, 20 ) ).setPallate( 0 );
		( (TextControl) Util.findControl( upgradeinfoContainer, 1 ) ).setPallate( 0 );

		( (TextControl) Util.findControl( upgradeinfoContainer, 15 ) ).setVisible( true );
		( (TextControl) Util.findControl( upgradeinfoContainer, 15 ) ).setSkipParentWrapSizeCalc( false );
		
		((Container)Util.findControl( upgradeinfoContainer, 26 ) ).getRelativeLocation().setRelativeControlX( 4 );
		((Container)Util.findControl( upgradeinfoContainer, 26 ) ).getRelativeLocation().setRelativeRelationX( 2 );
		
		((Container)Util.findControl( upgradeinfoContainer, 23 ) ).getRelativeLocation().setRelativeControlX( 11 );
		((Container)Util.findControl( upgradeinfoContainer, 23 ) ).getRelativeLocation().setRelativeRelationX( 2 );
		((Container)Util.findControl( upgradeinfoContainer, 23 ) ).getRelativeLocation().setAdditionalPaddingX( 0 );
		// Rooms show the level, price, XP and tariff of the next level while one remains, and the
		// current level otherwise.
		if ( object instanceof Cottage ) {
			((TextControl) Util.findControl( upgradeinfoContainer, 25 )).setPallate( 9);
			Cottage cottage = ((Cottage) object);
			// Room ids 1 to 5 get localized text 170 followed by 101 to 105; any other id leaves
			// the previous title in place.
			switch ( cottage.getCottageID() ) {
				case 1:
				((TextControl) upgradeImagecontainer.getChild(0)).setText(LocalizedText.getGameLaguageText(170)+" 101");
					break;
				case 2:
				((TextControl) upgradeImagecontainer.getChild(0)).setText(LocalizedText.getGameLaguageText(170)+" 102");
					break;
				case 3:
				((TextControl) upgradeImagecontainer.getChild(0)).setText(LocalizedText.getGameLaguageText(170)+" 103");
					break;
				case 4:
					((TextControl) upgradeImagecontainer.getChild(0)).setText(LocalizedText.getGameLaguageText(170)+" 104");
					break;
				case 5:
				((TextControl) upgradeImagecontainer.getChild(0)).setText(LocalizedText.getGameLaguageText(170)+" 105");
					break;
			}
			// Unlocked room: the next-level view applies while getRoomUpgradeNo is below
			// MAX_ROOM_UPGRADE - 1, otherwise the fully upgraded view is used.
			if ( cottage.isRoomUnlocked() ) {
				
				// Refreshed on every fill, so rooms always show the current per-level maximum.
				curent_Count = CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel() ;
				
				if ( cottage.getRoomUpgradeNo() < Constants.MAX_ROOM_UPGRADE - 1 ) {
					((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText( LocalizedText.getGameLaguageText( LevelCreator.getRoomCardInfo( ResortTycoonCanvas.getRestaurantID(), cottage.getRoomUpgradeNo() + 1) ) );
					// Price tables are indexed by room row (cottage id minus 1) and upgrade
					// number. Room 3 at upgrade 1 reads row 2, column 2; a flag of 0 selects the
					// coin icon, anything else the gem icon.
					if ( LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() + 1 ) == 0 ) {
						setImageForCoinOrGem( true, LevelCreator.getROOM_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() + 1 ) );
					}
					else {
						setImageForCoinOrGem( false, LevelCreator.getROOM_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() + 1 ) );
					}
					
					((TextControl)  Util.findControl( upgradeinfoContainer, 8 )).setText( LocalizedText.getGameLaguageText(54)+"  "+Integer.toString(cottage.getRoomUpgradeNo()+1) );
					((TextControl)  Util.findControl( upgradeinfoContainer, 14 )).setText(LocalizedText.getGameLaguageText(54)+"  "+Integer.toString(cottage.getRoomUpgradeNo()+2) );
					((TextControl)  Util.findControl( upgradeinfoContainer, 36 )).setText(Integer.toString(LevelCreator.getROOM_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() + 1)));
					((TextControl)  Util.findControl( upgradeinfoContainer, 15 )).setText("+"+LevelCreator.XP_ON_ROOM_UPGRADE[ResortTycoonCanvas.getRestaurantID()][cottage.getCottageID()-1][cottage.getRoomUpgradeNo()+1] + " XP");
					((TextControl)  Util.findControl( upgradeinfoContainer, 28 ) ).setText( (LocalizedText.getGameLaguageText(44)+":"+LevelCreator.getRoomTeriff(ResortTycoonCanvas.getRestaurantID(),cottage.getRoomUpgradeNo())));
					((TextControl)  Util.findControl( upgradeinfoContainer, 25 ) ).setText( (LocalizedText.getGameLaguageText(44)+":"+LevelCreator.getRoomTeriff(ResortTycoonCanvas.getRestaurantID(),cottage.getRoomUpgradeNo()+1)));
					
					// Stored upgrade 1 gives labels 2 and 3 and currentUpgrade 3.
					currentUpgrade = cottage.getRoomUpgradeNo()+2;

					// Control 34 is an UpgradeInfoClass that receives the counts for the
					// comparison row.
					UpgradeInfoClass upgradeInfoClass = ((UpgradeInfoClass)Util.findControl( upgradeinfoContainer, 34 ));
					// Count for the next level is taken as an absolute value. When it is 0 the XP
					// for that level is passed instead, with the fifth argument true; otherwise
					// the count is passed with false.
					int count = Math.abs( LevelCreator.totalCus_Count[ResortTycoonCanvas.getRestaurantID()][cottage.getCottageID() - 1][cottage.getRoomUpgradeNo() + 1] );
					if ( count == 0 )
						upgradeInfoClass.isUpgrade( true, curent_Count, LevelCreator.XP_ON_ROOM_UPGRADE[ResortTycoonCanvas.getRestaurantID()][cottage.getCottageID() - 1][cottage.getRoomUpgradeNo() + 1], true, true, 100 );
					else
						upgradeInfoClass.isUpgrade( true, curent_Count, count, true, false, 100 );
				}
				else {
					((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText( LocalizedText.getGameLaguageText( LevelCreator.getRoomCardInfo( ResortTycoonCanvas.getRestaurantID(), cottage.getRoomUpgradeNo() ) ) );
					// Fully upgraded room: the texts, price and XP of the current level are shown.
					if ( LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() ) == 0 ) {
						setImageForCoinOrGem( true, LevelCreator.getROOM_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() ) );
					}
					else {
						setImageForCoinOrGem( false, LevelCreator.getROOM_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() ) );
					}
					// Passes isLocked as true and isFullyUpgrade as true, so
					// loadLockedAndFullyUpgraded keeps control 34 visible and fills it.
					loadLockedAndFullyUpgraded( cottage.getRoomUpgradeNo(), LevelCreator.getROOM_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() ), cottage, true, true );
					 
					((TextControl)  Util.findControl( upgradeinfoContainer, 15 )).setText("+"+LevelCreator.XP_ON_ROOM_UPGRADE[ResortTycoonCanvas.getRestaurantID()][cottage.getCottageID()-1][cottage.getRoomUpgradeNo()] + " XP");
					((TextControl) Util.findControl( upgradeinfoContainer, 25 ) ).setText( ( LocalizedText.getGameLaguageText(44)+":"+ LevelCreator.getRoomTeriff( ResortTycoonCanvas.getRestaurantID(), cottage.getRoomUpgradeNo() ) ) );
 
				}
			}
			else {
				((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText( LocalizedText.getGameLaguageText( LevelCreator.getRoomCardInfo( ResortTycoonCanvas.getRestaurantID(), cottage.getRoomUpgradeNo() ) ) );
				// Room not yet unlocked: the first level's description, price icon and XP are
				// shown.
				if ( LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() ) == 0 ) {
					setImageForCoinOrGem( true, LevelCreator.getROOM_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() ) );
				}
				else {
					setImageForCoinOrGem( false, LevelCreator.getROOM_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() ) );
				}

				// Passes isLocked as false, so nextCount is read at the current upgrade number.
				loadLockedAndFullyUpgraded( cottage.getRoomUpgradeNo(), LevelCreator.getROOM_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() ), cottage, false, true );

				((TextControl)  Util.findControl( upgradeinfoContainer, 15 )).setText("+"+LevelCreator.XP_ON_ROOM_UPGRADE[ResortTycoonCanvas.getRestaurantID()][cottage.getCottageID()-1][cottage.getRoomUpgradeNo()] + " XP");
				((TextControl)  Util.findControl( upgradeinfoContainer, 25 ) ).setText( ( LocalizedText.getGameLaguageText(44)+":"+LevelCreator.getRoomTeriff( ResortTycoonCanvas.getRestaurantID(), cottage.getRoomUpgradeNo() ) ) );
			}
			( (TextControl) Util.findControl( upgradeinfoContainer, 15 ) ).setPallate( 10  );

			( (TextControl) Util.findControl( upgradeinfoContainer, 15 ) ).setVisible( false );
			( (TextControl) Util.findControl( upgradeinfoContainer, 15 ) ).setSkipParentWrapSizeCalc( true );
			

		}
		else if ( object instanceof SwimmingPool ) {
			
			// The pool does not use controls 15, 24 and 26; they are hidden and excluded from size
			// calculation so the frame shrinks.
			Util.findControl( upgradeinfoContainer, 15 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 15 ).setSkipParentWrapSizeCalc( true );
			
			Util.findControl( upgradeinfoContainer, 24 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 24 ).setSkipParentWrapSizeCalc( true );
			
			Util.findControl( upgradeinfoContainer, 26 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 26 ).setSkipParentWrapSizeCalc( true );
			
			( (TextControl) upgradeImagecontainer.getChild( 0 ) ).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(ResortTycoonCanvas.getRestaurantID(), 4, 0)));
				// Card text, max-upgrade check and task counts are read from the
				// SwimmingCostumeStand singleton, while prices come from the pool object and table
				// index 4.
				SwimmingPool swimmingPool = (SwimmingPool) object;
				if ( swimmingPool.isUnlocked() ) {

					( (MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 ) ).setText( LocalizedText.getGameLaguageText( LevelCreator.getShopCardInfo( ResortTycoonCanvas.getRestaurantID(), 4, SwimmingCostumeStand.getInstance().getUnitUpgradeNo() ) ) );
					// The icon is first set from level 0; the next-level path below replaces it.
					if ( LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS( ResortTycoonCanvas.getRestaurantID(), 4, 0 ) == 0 ) {
						setImageForCoinOrGem( true, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 4, 0 ) );
					}
					else {

						setImageForCoinOrGem( false, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 4, 0 ) );
					}

					// At or past the last level, the current XP is shown and the fully upgraded
					// helper hides the comparison row.
					if ( SwimmingCostumeStand.getInstance().getUnitUpgradeNo() >= LevelCreator.getUnitMaxUPgrade( ResortTycoonCanvas.getRestaurantID(), 4 )-1) {
						((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][4][SwimmingPool.getInstance().getUnitUpgradeNo()] + " XP");
						loadLockedAndFullyUpgradedForUnit( swimmingPool.getUnitUpgradeNo(), LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 4, swimmingPool.getUnitUpgradeNo() ), 4 );
					}
					else {
						// Clears control 34 before it is filled again.
						resetUpgrainfoClass();

						// Task increase between the stand's current and next level. If
						// maxTaskPerUnit holds 4 and 6, the row receives 4 and a difference of 2.
						int count = Math.abs( LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][4][SwimmingCostumeStand.getInstance().getUnitUpgradeNo() + 1] - LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][4][SwimmingCostumeStand.getInstance().getUnitUpgradeNo()] );
						UpgradeInfoClass upgradeInfoClass = ((UpgradeInfoClass)Util.findControl( upgradeinfoContainer, 34 ));
						upgradeInfoClass.isUpgrade( true, LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][4][SwimmingCostumeStand.getInstance().getUnitUpgradeNo()], count, true, false, 4 );

						// The last icon call wins, since each one replaces the icon of control 39.
						if ( LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS( ResortTycoonCanvas.getRestaurantID(), 4, swimmingPool.getUnitUpgradeNo() + 1 ) == 0 ) {
							setImageForCoinOrGem( true, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 4, swimmingPool.getUnitUpgradeNo() + 1 ) );
						}
						else {

							setImageForCoinOrGem( false, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 4, swimmingPool.getUnitUpgradeNo() + 1 ) );
						}

					
						
						((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][4][SwimmingPool.getInstance().getUnitUpgradeNo()+1] + " XP");
					}
				}
				else {
					
					// Locked pool: icon, XP and text of the current level, then the helper hides
					// the comparison row.
					if ( LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS( ResortTycoonCanvas.getRestaurantID(), 4, 0 ) == 0 ) {
						setImageForCoinOrGem( true, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 4, 0 ) );
					}
					else {
						setImageForCoinOrGem( false, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 4, 0 ) );
					}
				
					 
					((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][4][SwimmingPool.getInstance().getUnitUpgradeNo()] + " XP");
					

					( (MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 ) ).setText( LocalizedText.getGameLaguageText( LevelCreator.getShopCardInfo( ResortTycoonCanvas.getRestaurantID(), 4, SwimmingCostumeStand.getInstance().getUnitUpgradeNo() ) ) );
					loadLockedAndFullyUpgradedForUnit( swimmingPool.getUnitUpgradeNo(), LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 4, swimmingPool.getUnitUpgradeNo() ), 4 );
 
				}

		( (TextControl) Util.findControl( upgradeinfoContainer, 25 ) ).setPallate( 10 );
			}
			
		 
		else if ( object instanceof StandParent ) {
			// Stands move control 30 up by one PADDING instead of the captured value.
			Util.findControl( upgradeinfoContainer, 30 ).getRelativeLocation().setAdditionalPaddingY( - Constants.PADDING );
			
			// Stands hide controls 15, 24 and 26 and leave them out of size calculation.
			Util.findControl( upgradeinfoContainer, 15 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 15 ).setSkipParentWrapSizeCalc( true );
			
			Util.findControl( upgradeinfoContainer, 24 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 24 ).setSkipParentWrapSizeCalc( true );
			
			Util.findControl( upgradeinfoContainer, 26 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 26 ).setSkipParentWrapSizeCalc( true );
			StandParent actStandParent = ((StandParent) object);
  			// Labels show the stored upgrade plus 1 and plus 2 and currentUpgrade gets plus 2; a
  			// locked stand keeps the 0 set at the start.
  			if ( actStandParent.isUnlocked() ) { 
  				((TextControl) Util.findControl( upgradeinfoContainer, 8 )).setText(LocalizedText.getGameLaguageText(54)+"  "+Integer.toString(actStandParent.getUnitUpgradeNo()+1));
  				((TextControl) Util.findControl( upgradeinfoContainer, 14 )).setText(LocalizedText.getGameLaguageText(54)+"  "+Integer.toString(actStandParent.getUnitUpgradeNo()+2));
  				currentUpgrade = actStandParent.getUnitUpgradeNo()+2;
 
  			}
			// Each stand type is sent to setUpgradeInfoPopupValue with its unit table index:
			// MagzineStand 3, MocktailCounter 5, GreenSaladStand 1, SandwichStand 0,
			// ColdDrinkORSoftieStand 2, NewsPaperStand 6. Couch1 and WashingMachine are filled
			// inline.
			if ( object instanceof MagzineStand ) { 
 				setUpgradeInfoPopupValue( MagzineStand.getInstance(), 3, upgradeImagecontainer );
			}
			else if ( object instanceof MocktailCounter ) { 
 				setUpgradeInfoPopupValue( MocktailCounter.getInstance(), 5, upgradeImagecontainer );
			}
			else if ( object instanceof GreenSaladStand ) { 
 				// The green salad and sandwich stands are taken from the Kitchen singleton rather
 				// than from the passed object.
 				setUpgradeInfoPopupValue( Kitchen.getInstance().getGreenSaladStand(), 1, upgradeImagecontainer);
			}
			else if ( object instanceof SandwichStand ) { 
				setUpgradeInfoPopupValue( Kitchen.getInstance().getSandwichStand(), 0, upgradeImagecontainer  );
			}
			else if ( object instanceof Couch1 ) {  
				( (TextControl) upgradeImagecontainer.getChild( 0 ) ).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 1)));
  				// Couch1 reads the decoration tables at id 1; each level row holds a price at
  				// index 0 and a coin-or-gem flag at index 1.
  				int[][] upgrade_price = LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1];
  				Couch1 couch1 = ((Couch1)object);
  				// Initial icon chosen from index 1 of the current level's row; the paths below set
  				// it again.
  				if ( upgrade_price[couch1.getUnitUpgradeNo()][1] == 0 ) {
  					setImageForCoinOrGem( true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][couch1.getUnitUpgradeNo()][1] );
  				}
  				else {

  					setImageForCoinOrGem( false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][couch1.getUnitUpgradeNo()][1]);
 				}
  				// Unlocked couch: at or past the last decoration level the current level is shown;
  				// otherwise the next level's text, XP and price are shown.
  				if ( couch1.isUnlocked() ) {
  					if ( couch1.getUnitUpgradeNo() >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 1 )-1) { 
  						((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 1, Couch1.getInstance().getUnitUpgradeNo())));
  						((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][1][Couch1.getInstance().getUnitUpgradeNo()] + " XP");
  						
  						// Passes limit -1 to the helper, so control 34 is reset with -1.
  						loadLockedAndFullyUpgradedForUnit( actStandParent.getUnitUpgradeNo(), LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][actStandParent.getUnitUpgradeNo()][0], -1);
  					}
  					else {
  						
  						
						// Next-level row at upgrade plus 1; the last of the icon calls below
						// decides the icon.
						if ( LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][couch1.getUnitUpgradeNo() + 1][1] == 0 ) {
							setImageForCoinOrGem( true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][couch1.getUnitUpgradeNo() + 1][1] );
						}
						else {
							setImageForCoinOrGem( false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][couch1.getUnitUpgradeNo() + 1][1] );
						}

						((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 1, Couch1.getInstance().getUnitUpgradeNo() + 1)));
  						
						// Clears control 34 before showing next-level data.
						resetUpgrainfoClass();
						
  						((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][1][Couch1.getInstance().getUnitUpgradeNo() + 1] + " XP");

						// Icon chosen from the next row's flag at index 1.
						if ( LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][couch1.getUnitUpgradeNo() + 1][ 1] == 0 ) {
  							setImageForCoinOrGem( true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][couch1.getUnitUpgradeNo() + 1][0] );
  						}
  						else {
  							setImageForCoinOrGem( false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][couch1.getUnitUpgradeNo() + 1][0]);
  						}
  						((TextControl)  Util.findControl( upgradeinfoContainer, 36 ) ).setText(Integer.toString(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][couch1.getUnitUpgradeNo() + 1][0]) ) ;
  					}
  				}else{
  					((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 1, Couch1.getInstance().getUnitUpgradeNo())));
					((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][1][Couch1.getInstance().getUnitUpgradeNo()] + " XP");

  					// Locked couch: current-level description and XP, then the fully upgraded
  					// helper with limit -1.
  					loadLockedAndFullyUpgradedForUnit( actStandParent.getUnitUpgradeNo(), LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][couch1.getUnitUpgradeNo()][0], -1);

				}
   
			}
			else if ( object instanceof ColdDrinkORSoftieStand ) { 
				// The title written by setUpgradeInfoPopupValue is set again from the same card
				// name.
				setUpgradeInfoPopupValue( ColdDrinkORSoftieStand.getInstance(), 2, upgradeImagecontainer);
				( (TextControl) upgradeImagecontainer.getChild( 0 ) ).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(ResortTycoonCanvas.getRestaurantID(), 2, 0)));
			}
			else if ( object instanceof NewsPaperStand ) {
				setUpgradeInfoPopupValue( NewsPaperStand.getInstance(), 6, upgradeImagecontainer);
				 ( (TextControl) upgradeImagecontainer.getChild( 0 ) ).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(ResortTycoonCanvas.getRestaurantID(), 6, 0)));
			}
			else if ( object instanceof WashingMachine ) {
				// The washing machine uses unit table index 6, the same index the newspaper stand
				// uses.
				if ( LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS( ResortTycoonCanvas.getRestaurantID(), 6, ((WashingMachine) object).getUnitUpgradeNo() ) == 0 ) {
					setImageForCoinOrGem( true, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 6, ((WashingMachine) object).getUnitUpgradeNo() ) );
				}
				else {
					setImageForCoinOrGem( false, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 6, ((WashingMachine) object).getUnitUpgradeNo() ) );
				}

				// Unlocked: at or past the last level the current level is shown; otherwise the
				// next level's text, XP and price.
				if ( ((WashingMachine) object).isUnlocked() ) {

					// The max check uses the passed object, while the text and XP read the
					// WashingMachine singleton.
					if ( ((WashingMachine) object).getUnitUpgradeNo() >= LevelCreator.getUnitMaxUPgrade( ResortTycoonCanvas.getRestaurantID(), 6 )-1) {
						((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 6, WashingMachine.getInstance().getUnitUpgradeNo())));
						((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][6][WashingMachine.getInstance().getUnitUpgradeNo()] + " XP");
						
						loadLockedAndFullyUpgradedForUnit( actStandParent.getUnitUpgradeNo(), LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 6, ((WashingMachine) object).getUnitUpgradeNo() ), -1);
					}
					else {
						
						((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 6, WashingMachine.getInstance().getUnitUpgradeNo()+1)));
 
						// Clears control 34; no counts are passed for the washing machine.
						resetUpgrainfoClass();

						// Next-level price icon; the last icon call replaces the earlier one.
						if ( LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS( ResortTycoonCanvas.getRestaurantID(), 6, ((WashingMachine) object).getUnitUpgradeNo() + 1 ) == 0 ) {
							setImageForCoinOrGem( true, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 6, ((WashingMachine) object).getUnitUpgradeNo() + 1 ) );
						}
						else {
							setImageForCoinOrGem( false, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 6, ((WashingMachine) object).getUnitUpgradeNo() + 1 ) );
						}
						((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][6][WashingMachine.getInstance().getUnitUpgradeNo() + 1] + " XP");
                        
						((TextControl)  Util.findControl( upgradeinfoContainer, 36 ) ).setText(Integer.toString(LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 6, ((WashingMachine) object).getUnitUpgradeNo() + 1)) ) ;
					}
				}else{
					((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][6][WashingMachine.getInstance().getUnitUpgradeNo()] + " XP");
					((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 6, WashingMachine.getInstance().getUnitUpgradeNo())));

					// Locked machine: current level with limit -1.
					loadLockedAndFullyUpgradedForUnit( actStandParent.getUnitUpgradeNo(), LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 6, ((WashingMachine) object).getUnitUpgradeNo() ), -1);

				}
				
				( (TextControl) upgradeImagecontainer.getChild( 0 ) ).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(ResortTycoonCanvas.getRestaurantID(), 6, 0)));
			}

 			( (TextControl) Util.findControl( upgradeinfoContainer, 25 ) ).setPallate( 10 );

		}
		else if ( object instanceof Kitchen ) {

			// Hides controls 15, 24 and 26 and leaves them out of size calculation.
			Util.findControl( upgradeinfoContainer, 15 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 15 ).setSkipParentWrapSizeCalc( true );
			
			Util.findControl( upgradeinfoContainer, 24 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 24 ).setSkipParentWrapSizeCalc( true );
			
			Util.findControl( upgradeinfoContainer, 26 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 26 ).setSkipParentWrapSizeCalc( true );
			
			// Moves control 30 up by one PADDING, as for stands.
			Util.findControl( upgradeinfoContainer, 30 ).getRelativeLocation().setAdditionalPaddingY( - Constants.PADDING );

			((TextControl) Util.findControl( upgradeinfoContainer, 8 )).setText(LocalizedText.getGameLaguageText(54)+"  "+Integer.toString(((Kitchen) object).getUnitUpgradeNo()+1));
			((TextControl) Util.findControl( upgradeinfoContainer, 14 )).setText(LocalizedText.getGameLaguageText(54)+"  "+Integer.toString(((Kitchen) object).getUnitUpgradeNo()+2));
			// Set before knowing whether the kitchen is locked; the locked and fully upgraded
			// helper overwrites it with upgrade plus 1.
			currentUpgrade = ((Kitchen) object).getUnitUpgradeNo()+2;
			
			// Initial icon from the current level; the next-level path replaces it.
			if ( LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS( ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) object).getUnitUpgradeNo() ) == 0 ) {
				setImageForCoinOrGem( true, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) object).getUnitUpgradeNo() ) );
			}
			else {
				setImageForCoinOrGem( false, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) object).getUnitUpgradeNo() ) );
			}

 			// Unlocked kitchen: the title uses card name column 1, a locked one column 0.
 			if ( ( (Kitchen) object ).isUnlocked() ) {
				( (TextControl) upgradeImagecontainer.getChild( 0 ) ).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(ResortTycoonCanvas.getRestaurantID(), 0, 1)));
				// A next level exists while the stored upgrade is below the unit maximum minus 1;
				// at the maximum the current level is shown.
				if ( ( (Kitchen) object ).getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade( ResortTycoonCanvas.getRestaurantID(), 0 ) - 1 ) {
					((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 0, Kitchen.getInstance().getUnitUpgradeNo()+1)));
					// Clears control 34 first; it is filled again only when the kitchen is at
					// upgrade 1 or above.
					resetUpgrainfoClass();
					
					if ( LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS( ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) object).getUnitUpgradeNo() + 1 ) == 0 ) {
						setImageForCoinOrGem( true, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) object).getUnitUpgradeNo() + 1 ) );
					}
					else {

						setImageForCoinOrGem( false, LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) object).getUnitUpgradeNo() + 1 ) );
					}

					
					((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][0][Kitchen.getInstance().getUnitUpgradeNo()+1] + " XP");
					((TextControl) Util.findControl( upgradeinfoContainer, 8 ) ).setText(LocalizedText.getGameLaguageText(54)+"  "+Integer.toString(((Kitchen) object).getUnitUpgradeNo()+1));
					((TextControl)  Util.findControl( upgradeinfoContainer,14 ) ).setText(LocalizedText.getGameLaguageText(54)+"  "+Integer.toString(((Kitchen) object).getUnitUpgradeNo()+2));
					currentUpgrade   = ((Kitchen) object).getUnitUpgradeNo()+2;
					((TextControl)  Util.findControl( upgradeinfoContainer, 36 ) ).setText(Integer.toString(LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) object).getUnitUpgradeNo() + 1)) ) ;

					// From kitchen upgrade 1 onward the comparison row is shown. The difference is
					// taken from the SandwichStand's upgrade numbers, the base count from the
					// kitchen's.
					if ( Kitchen.getInstance().getUnitUpgradeNo() >= 1 ) {

						// Example: maxTaskPerUnit of 3 and 5 at the sandwich stand's levels gives
						// a difference of 2.
						int count = Math.abs( LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][0][Kitchen.getInstance().getSandwichStand().getUnitUpgradeNo() + 1] - LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][0][Kitchen.getInstance().getSandwichStand().getUnitUpgradeNo()] );
							UpgradeInfoClass upgradeInfoClass = ((UpgradeInfoClass)Util.findControl( upgradeinfoContainer, 34 ));
						upgradeInfoClass.isUpgrade( true, LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][0][Kitchen.getInstance().getUnitUpgradeNo()], count, true, false, 0 );
					}
					else {
						// At kitchen upgrade 0 the row stays empty.
						resetUpgrainfoClass();  
					}

				}
				else {
					((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 0, Kitchen.getInstance().getUnitUpgradeNo())));
					((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][0][Kitchen.getInstance().getUnitUpgradeNo()] + " XP");
					// Fully upgraded kitchen passes unit index 0 as limit.
					loadLockedAndFullyUpgradedForUnit( ( (Kitchen) object ).getUnitUpgradeNo(), LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 0, ( (Kitchen) object ).getUnitUpgradeNo() ), 0 );
				 
				}
			}
			else {
				((MultilineTextControl) Util.findControl( upgradeinfoContainer, 31 )).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 0, Kitchen.getInstance().getUnitUpgradeNo())));
				((TextControl)  Util.findControl( upgradeinfoContainer, 25 )).setText("+"+LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][0][Kitchen.getInstance().getUnitUpgradeNo()] + " XP");

				 ( (TextControl) upgradeImagecontainer.getChild( 0 ) ).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(ResortTycoonCanvas.getRestaurantID(), 0, 0)));
				 // Locked kitchen shows its current level with limit 0.
				 loadLockedAndFullyUpgradedForUnit( ( (Kitchen) object ).getUnitUpgradeNo(), LevelCreator.getUNITS_UPGRADE_PRICE( ResortTycoonCanvas.getRestaurantID(), 0, ( (Kitchen) object ).getUnitUpgradeNo() ), 0 );

				
			}
			
			( (TextControl) Util.findControl( upgradeinfoContainer, 25 ) ).setPallate( 10  );
 
		}

		// Requested state 1 (INFO_STATE) always uses the plain frame, and controls 18, 35 and 20
		// are hidden and cannot be selected, whatever isRecommended holds.
		if ( isFirstTimeOpend == 1 ) {
			Container upgradeImagecontainer1 = (Container) Util.findControl( upgradeinfoContainer, 17 );
			upgradeImagecontainer1.setNinePatchCornerPngBox( pngBox );

			Util.findControl( upgradeinfoContainer, 18 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 18 ).setSelectable( false );
			
			Util.findControl( upgradeinfoContainer, 35 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 35 ).setSkipParentWrapSizeCalc( true );
			
			Util.findControl( upgradeinfoContainer, 20 ).setVisible( false );
			Util.findControl( upgradeinfoContainer, 20 ).setSelectable( false );
			Util.findControl( upgradeinfoContainer, 20 ).setSkipParentWrapSizeCalc( true );
		}
		else {
			// Any other requested state shows control 18 and then applies the recommended or
			// normal layout.
			Util.findControl( upgradeinfoContainer, 18 ).setVisible( true );
			Util.findControl( upgradeinfoContainer, 18 ).setSelectable( true );
			// The recommended layout hides control 21, shows control 35 and shows control 20 with
			// localized text 87; the normal layout does the opposite.
			if ( isRecommended ) {
				Container upgradeImagecontainer1 = (Container) Util.findControl(upgradeinfoContainer, 17);
				upgradeImagecontainer1.setNinePatchCornerPngBox( pngBoxrecommanded );
				
				Util.findControl(upgradeinfoContainer, 21).setSelectable(false);
				Util.findControl(upgradeinfoContainer, 21).setVisible( false );
				Util.findControl(upgradeinfoContainer, 35).setVisible( true );

				Util.findControl(upgradeinfoContainer, 35).setSkipParentWrapSizeCalc( false );

				Util.findControl(upgradeinfoContainer, 20).setVisible( true );
				Util.findControl(upgradeinfoContainer, 20).setSelectable( true );
				Util.findControl(upgradeinfoContainer, 20).setSkipParentWrapSizeCalc( false );
				
				( (TextControl) Util.findControl(upgradeinfoContainer, 20)).setText(LocalizedText.getGameLaguageText(87));
			}
			else {
				Container upgradeImagecontainer1 = (Container) Util.findControl(upgradeinfoContainer, 17);
				upgradeImagecontainer1.setNinePatchCornerPngBox( pngBox);
				
				Util.findControl(upgradeinfoContainer, 21).setSelectable(true);
				Util.findControl(upgradeinfoContainer, 21).setVisible( true );
				
				Util.findControl(upgradeinfoContainer, 35).setVisible( false );
				Util.findControl(upgradeinfoContainer, 35).setSkipParentWrapSizeCalc( true );

				Util.findControl(upgradeinfoContainer, 20).setVisible( false );
				Util.findControl(upgradeinfoContainer, 20).setSelectable( false );
				Util.findControl(upgradeinfoContainer, 20).setSkipParentWrapSizeCalc( true );
			}
		}
		// While a tutorial step 22, 42, 34 or 48 is showing, control 21 stays unselectable;
		// otherwise it is made selectable, undoing the recommended layout's choice.
		if (isShowHelp() && (HotelIntroductionMenu.getInstance().getIndexID() == 22 || HotelIntroductionMenu.getInstance().getIndexID() == 42 || HotelIntroductionMenu.getInstance().getIndexID() == 34 || HotelIntroductionMenu.getInstance().getIndexID() == 48)) {
			Util.findControl(upgradeinfoContainer, 21).setSelectable(false);
		 
		}
		else
			Util.findControl(upgradeinfoContainer, 21).setSelectable(true);
	
		// Controls 38 and 20 show a selection border image and no selection background.
		Util.findControl(upgradeinfoContainer, 38).setSelectionBgImage( null );
		
		Util.findControl(upgradeinfoContainer, 20).setSelectionBgImage( null );
		
		
		Util.findControl(upgradeinfoContainer, 38).setSelectionBorderImage( Constants.GREEN_BUTTON_IMG_SEL.getImage() );
		Util.findControl(upgradeinfoContainer, 20).setSelectionBorderImage( Constants.GREEN_BUTTON_IMG_SEL.getImage() ); 
		
		// Realigns once after every visibility, text and link change of this fill.
		Util.reallignContainer( upgradeinfoContainer );
	}

    /*
     * Fills the upgrade info popup with a unit's name, price, XP and description,
     * showing the next upgrade when one is available, otherwise the current one.
     */
    private void setUpgradeInfoPopupValue(StandParent object, int unitType, Container upgradeInfoFrame) {
        ((TextControl) upgradeInfoFrame.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(ResortTycoonCanvas.getRestaurantID(), unitType, 0)));
        // Initial price icon from the current level; when a next level exists it is replaced by
        // the next level's icon.
        if (LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo()) == 0) {
            setImageForCoinOrGem(true, LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo()));
        } else {
            setImageForCoinOrGem(false, LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo()));
        }
        // Unlocked unit: at or past the last level the current level's text and XP are shown and
        // the helper hides the comparison row.
        if (object.isUnlocked()) {
            if (object.getUnitUpgradeNo() >= LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), unitType) - 1) {
                ((MultilineTextControl)Util.findControl(upgradeinfoContainer, 31)).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardInfo(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo())));
                ((TextControl)Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitType][object.getUnitUpgradeNo()] + " XP");
                loadLockedAndFullyUpgradedForUnit(object.getUnitUpgradeNo(), LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo()), unitType);
            } else {
                ((MultilineTextControl)Util.findControl(upgradeinfoContainer, 31)).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardInfo(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo() + 1)));
                // Clears control 34 before it receives the new counts.
                resetUpgrainfoClass();
                if (LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo() + 1) == 0) {
                    setImageForCoinOrGem(true, LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo() + 1));
                } else {
                    setImageForCoinOrGem(false, LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo() + 1));
                }
                ((TextControl)Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitType][object.getUnitUpgradeNo() + 1] + " XP");
                ((TextControl)Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo() + 1)));

                // Task increase between current and next level as an absolute value. With 2 tasks
                // now and 5 next, the row receives 2 and an increase of 3.
                int increaseBy = Math.abs(LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][unitType][object.getUnitUpgradeNo() + 1] - LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][unitType][object.getUnitUpgradeNo()]);
                ((UpgradeInfoClass)Util.findControl(upgradeinfoContainer, 34)).isUpgrade(true, LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][unitType][object.getUnitUpgradeNo()], increaseBy, true, false, unitType);
            }
        } else {
            ((MultilineTextControl)Util.findControl(upgradeinfoContainer, 31)).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardInfo(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo())));
            ((TextControl)Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitType][object.getUnitUpgradeNo()] + " XP");
            // Locked unit: current-level description and XP, and the helper resets control 34 with
            // 3 as limit.
            loadLockedAndFullyUpgradedForUnit(object.getUnitUpgradeNo(), LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo()), 3);
        }

    }

    /**
     * Sets control 39's icon to the coin image when isCoin is true and to the gem image otherwise.
     */
    private void setImageForCoinOrGem(boolean isCoin, int price) {
		if (isCoin) {
			((ImageControl)Util.findControl(upgradeinfoContainer, 39)).setIcon(Constants.COIN_IMG.getImage());
		} else {
			((ImageControl)Util.findControl(upgradeinfoContainer, 39)).setIcon(Constants.GEM_IMG.getImage());
		}
	}

	
	/**
	 * Fills the shared layout for a decoration id. Levels come from the restaurant's decorative
	 * upgrade array, where -1 marks a decoration with no level yet. fromWhere is the requested
	 * state and is handled like isFirstTimeOpend in setShopUpgradePopup. Ids 0 and 2 to 11 have
	 * branches; other ids, including 1 and -1, get only the shared setup.
	 */
	private void setShopUpgradePopupForDecoratives(int unitID, int fromWhere) {
		// Starts at 0, so a decoration with no level is looked up in quests with level 0 unless a
		// helper sets it.
		currentUpgrade = 0;

		// Control 17; child 0 receives the decoration name in each branch.
		Container LockedAndFullyUpgradedContainer = (Container) Util.findControl(upgradeinfoContainer, 17);
		TextControl header = (TextControl) Util.findControl(upgradeinfoContainer, 14);
		header.setSetFontHeight(false);
		((TextControl) Util.findControl(upgradeinfoContainer, 15)).setSetFontHeight(false);

		// Decorations use zero extra X padding on control 29; the unit path uses half a PADDING.
		Util.findControl(upgradeinfoContainer, 29).getRelativeLocation().setAdditionalPaddingX(0);
		// Control 35 is hidden here; only the recommended layout at the end shows it again.
		Util.findControl(upgradeinfoContainer, 35).setVisible(false);
		Util.findControl(upgradeinfoContainer, 35).setSkipParentWrapSizeCalc(true);

		// Lets DecorationShopMenu know which decoration is shown.
		DecorationShopMenu.getInstance().setSelectedObject(unitID);

		// Decorations use one color for background and border of controls 30 and 32.
		Util.findControl(upgradeinfoContainer, 30).setBgColor(0xffE4DBB0);

		Util.findControl(upgradeinfoContainer, 32).setBgColor(0xffE4DBB0);

		Util.findControl(upgradeinfoContainer, 30).setBorderColor(0xffE4DBB0);

		Util.findControl(upgradeinfoContainer, 32).setBorderColor(0xffE4DBB0);
		// Controls 15, 24 and 26 are shown here and hidden again further down, so they end hidden
		// for every decoration.
		Util.findControl(upgradeinfoContainer, 15).setVisible(true);
		Util.findControl(upgradeinfoContainer, 15).setSkipParentWrapSizeCalc(false);
		Util.findControl(upgradeinfoContainer, 24).setVisible(true);
		Util.findControl(upgradeinfoContainer, 24).setSkipParentWrapSizeCalc(false);
		Util.findControl(upgradeinfoContainer, 26).setVisible(true);
		Util.findControl(upgradeinfoContainer, 26).setSkipParentWrapSizeCalc(false);

		Util.findControl(upgradeinfoContainer, 6).setVisible(true);
		Util.findControl(upgradeinfoContainer, 13).setVisible(true);
		Util.findControl(upgradeinfoContainer, 4).setVisible(true);

		Util.findControl(upgradeinfoContainer, 34).setVisible(true);
		Util.findControl(upgradeinfoContainer, 34).setSkipParentWrapSizeCalc(false);

		Util.findControl(upgradeinfoContainer, 13).setSkipParentWrapSizeCalc(false);
		Util.findControl(upgradeinfoContainer, 6).setSkipParentWrapSizeCalc(false);
		Util.findControl(upgradeinfoContainer, 4).setSkipParentWrapSizeCalc(false);
		// Moves control 30 up by one PADDING; ids 5 to 11 move it further in their branches.
		Util.findControl(upgradeinfoContainer, 30).getRelativeLocation().setAdditionalPaddingY(-Constants.PADDING);

		// for all decoration same
		Util.findControl(upgradeinfoContainer, 34).getRelativeLocation().setRelativeControlX(34);
		Util.findControl(upgradeinfoContainer, 34).getRelativeLocation().setRelativeRelationX(7);
		// Control 21 is made selectable by default; the tutorial check at the end may disable it.
		Util.findControl(upgradeinfoContainer, 21).setSelectable(true);
		Util.findControl(upgradeinfoContainer, 21).setVisible(true);

		// Same default layout links as the unit path: 11 relative to 34, and 23 and 12 relative to
		// 11.
		Util.findControl(upgradeinfoContainer, 11).getRelativeLocation().setRelativeControlX(34);
		Util.findControl(upgradeinfoContainer, 11).getRelativeLocation().setRelativeRelationX(1);

		Util.findControl(upgradeinfoContainer, 34).getRelativeLocation().setAdditionalPaddingX(0);
		Util.findControl(upgradeinfoContainer, 11).getRelativeLocation().setAdditionalPaddingX(0);

		Util.findControl(upgradeinfoContainer, 23).getRelativeLocation().setRelativeControlX(11);
		Util.findControl(upgradeinfoContainer, 23).getRelativeLocation().setRelativeRelationX(2);
		
		Util.findControl(upgradeinfoContainer, 12).getRelativeLocation().setRelativeControlX(11);
		Util.findControl(upgradeinfoContainer, 12).getRelativeLocation().setRelativeRelationX(2);
		Util.findControl(upgradeinfoContainer, 12).getRelativeLocation().setAdditionalPaddingX(0);
		
		Util.findControl(upgradeinfoContainer, 15).setVisible(false);
		Util.findControl(upgradeinfoContainer, 15).setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 24).setVisible(false);
		Util.findControl(upgradeinfoContainer, 24).setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 26).setVisible(false);
		Util.findControl(upgradeinfoContainer, 26).setSkipParentWrapSizeCalc(true);

		((TextControl) Util.findControl(upgradeinfoContainer, 36)).setPallate(0);
		((TextControl) Util.findControl(upgradeinfoContainer, 20)).setPallate(0);
		((TextControl) Util.findControl(upgradeinfoContainer, 1)).setPallate(0);

		((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setPallate(9);
		((TextControl) Util.findControl(upgradeinfoContainer, 8)).setPallate(9);
		((TextControl) Util.findControl(upgradeinfoContainer, 14)).setPallate(9);
		((TextControl) Util.findControl(upgradeinfoContainer, 28)).setPallate(9);
		((TextControl) Util.findControl(upgradeinfoContainer, 25)).setPallate(9);
		((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setPallate(9);

		// For a decoration with a level, the labels show level plus 1 and plus 2 and
		// currentUpgrade gets plus 2; a stored level of 1 gives 2, 3 and 3.
		if (unitID != -1) {
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {
				
				((TextControl) Util.findControl(upgradeinfoContainer, 8)).setText(LocalizedText.getGameLaguageText(54) + " " + Integer.toString((ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]) + 1));
				
				((TextControl) Util.findControl(upgradeinfoContainer, 14)).setText(LocalizedText.getGameLaguageText(54) + " " + Integer.toString((ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]) + 2));
				currentUpgrade = ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 2;
			}
		}

		// Decoration 0: the icon always comes from row 0's flag; the displayed price and XP follow
		// the stored level.
		if (unitID == 0) {
			if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][0][0][1] == 0) {
				setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][0][0][0]);
			} else {
				setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][0][0][0]);
			}
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {
				// At or past the last level the current level's XP is shown and the helper hides
				// the comparison row.
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 0) - 1) {
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][0][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");
					// The helper writes level plus 1 into the header and currentUpgrade, and the
					// price of the current row.
					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {
					// Next-level view: XP and price from stored level plus 1.
					resetUpgrainfoClass();
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][0][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));
				}
				((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
						LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 0, 0)));

			} else {
				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][0][0] + " XP");

				((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
						LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 0, 0)));

				// No level yet: the first row's XP and price, with level 0 in the helper.
				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}

			((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 0)));

		} else if (unitID == 2) {

			// Decoration 2 chooses its icon inside each path, from the row whose price is shown.
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 2) - 1) {
					((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(),
							2, (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]))));
					// At the last level the icon and price come from the current row.
					if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]][1] == 0) {
						setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]][0]);
					} else {
						setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]][0]);
					}

					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");

					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {

					((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(),
							2, ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1)));

					// Next-level view: icon, XP and price all come from the row after the stored
					// level.
					resetUpgrainfoClass();
					if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1][1] == 0) {
						setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1][0]);
					} else {
						setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1][0]);
					}
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));

				}

			} else {

				// No level yet: icon and price from row 0.
				if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][0][1] == 0) {
					setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][0][0]);
				} else {
					setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][0][0]);
				}
				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][0] + " XP");

				((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
						LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 2, 0)));

				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}

			((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 2)));

		} else if (unitID == 3) {
			// Decoration 3 follows the same pattern as decoration 2.
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {

				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 3) - 1) {
					((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(),
							3, (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]))));

					if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][3][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]][1] == 0) {
						setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][3][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]][0]);
					} else {
						setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][3][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]][0]);
					}
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");

					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {

					((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(),
							3, ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1)));

					resetUpgrainfoClass();
					if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][3][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1][1] == 0) {
						setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][3][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1][0]);
					} else {
						setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][3][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1][0]);
					}
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));

				}
			} else {

				if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][3][0][1] == 0) {
					setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][3][0][0]);
				} else {
					setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][3][0][0]);
				}
				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][0] + " XP");

				((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
						LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 3, 0)));

				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}

			((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 3)));

		} else if (unitID == 4) {
			// Decoration 4 sets its icon from row 0 only, as decoration 0 does, while the shown
			// price follows the level.
			if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][4][0][1] == 0) {
				setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][4][0][0]);
			} else {
				setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][4][0][0]);
			}
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {

				// At the last level the current row is shown; otherwise the next one.
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 4) - 1) {
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");

					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {
					resetUpgrainfoClass();
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));

				}
				((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
						LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 4, 0)));

			} else {
				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][0] + " XP");

				((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
						LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 4, 0)));

				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}

			((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 4)));

		} else if (unitID == 5) {

			// Decorations 5 and 6 move control 30 up by four PADDINGs; with a PADDING of 5 that is
			// an offset of -20.
			Util.findControl(upgradeinfoContainer, 30).getRelativeLocation().setAdditionalPaddingY(-(Constants.PADDING << 2));

			// Icon from row 0 only, as for decoration 4.
			if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][5][0][1] == 0) {
				setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][5][0][0]);
			} else {
				setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][5][0][0]);
			}

			// Same three paths as decoration 4: fully upgraded, next level, or no level yet.
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {

				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 5) - 1) {
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");

					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {
					resetUpgrainfoClass();
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));

				}

			} else {
				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][0] + " XP");

				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}
			((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
					LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 5, 0)));
			((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 5)));

		} else if (unitID == 6) {
			// Same offset and icon rule as decoration 5.
			Util.findControl(upgradeinfoContainer, 30).getRelativeLocation().setAdditionalPaddingY(-(Constants.PADDING << 2));

			if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][6][0][1] == 0) {
				setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][6][0][0]);
			} else {
				setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][6][0][0]);
			}

			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {

				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 6) - 1) {
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");

					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {
					resetUpgrainfoClass();
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));

				}

			} else {
				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][0] + " XP");

				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}
			((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
					LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 6, 0)));
			((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 6)));

		} else if (unitID == 7) {
			// Decorations 7 to 11 move control 30 up by two PADDINGs; with a PADDING of 5 that is
			// an offset of -10.
			Util.findControl(upgradeinfoContainer, 30).getRelativeLocation().setAdditionalPaddingY(-(Constants.PADDING << 1));
			// Icon from row 0 only.
			if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][7][0][1] == 0) {
				setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][7][0][0]);
			} else {
				setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][7][0][0]);
			}

			// Same three paths as the other decorations.
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {

				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 7) - 1) {
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");

					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {
					resetUpgrainfoClass();
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));

				}

			} else {
				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][0] + " XP");

				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}
			((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
					LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 7, 0)));
			// Restaurants 0 and 1 use a fixed quoted title built around localized text 94;
			// restaurants 2 and 3 use the card name, and any other restaurant id leaves the title
			// unchanged.
			if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
				((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText("\"Shout\" " + LocalizedText.getGameLaguageText(94) + " LeRoy");
			} else if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
				((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 7)));
			}

		} else if (unitID == 8) {
			// Same offset and icon rule as decoration 7.
			Util.findControl(upgradeinfoContainer, 30).getRelativeLocation().setAdditionalPaddingY(-(Constants.PADDING << 1));

			if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][8][0][1] == 0) {
				setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][8][0][0]);
			} else {
				setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][8][0][0]);
			}
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {

				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 8) - 1) {
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");

					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {
					resetUpgrainfoClass();
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));

				}

			} else {

				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][0] + " XP");

				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}

			((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
					LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 8, 0)));
			// Same title rule as decoration 7, with a different fixed title.
			if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
				((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText("\"Leaves\" " + LocalizedText.getGameLaguageText(94) + " Stewart");
			} else if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
				((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 8)));
			}

		} else if (unitID == 9) {
			// Decoration 9 sets its icon inside each path, as decorations 2 and 3 do.
			Util.findControl(upgradeinfoContainer, 30).getRelativeLocation().setAdditionalPaddingY(-(Constants.PADDING << 1));
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {

				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 9) - 1) {
					// At the last level the icon comes from the current row.
					if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][9][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]][1] == 0) {
						setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][9][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]][0]);
					} else {
						setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][9][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]][0]);
					}
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");

					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {

					// Next-level view: icon, XP and price from the row after the stored level.
					resetUpgrainfoClass();
					if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][9][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1][1] == 0) {
						setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][9][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1][0]);
					} else {
						setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][9][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1][0]);
					}
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));

				}
			} else {
				// No level yet: icon from row 0.
				if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][9][0][1] == 0) {
					setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][9][0][0]);
				} else {
					setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][9][0][0]);
				}
				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][0] + " XP");

				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}
			((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 9)));
			((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
					LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 9, 0)));

		} else if (unitID == 10) {
			// Same offset and icon rule as decoration 7.
			Util.findControl(upgradeinfoContainer, 30).getRelativeLocation().setAdditionalPaddingY(-(Constants.PADDING << 1));

			if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][10][0][1] == 0) {
				setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][10][0][0]);
			} else {
				setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][10][0][0]);
			}

			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {

				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 10) - 1) {
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");

					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {
					resetUpgrainfoClass();
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));

				}

			} else {
				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][0] + " XP");

				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}
			((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
					LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 10, 0)));
			((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 10)));

		} else if (unitID == 11) {
			// Same offset and icon rule as decoration 7.
			Util.findControl(upgradeinfoContainer, 30).getRelativeLocation().setAdditionalPaddingY(-(Constants.PADDING << 1));

			if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][11][0][1] == 0) {
				setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][11][0][0]);
			} else {
				setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][11][0][0]);
			}
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {

				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 11) - 1) {
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");

					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {
					resetUpgrainfoClass();
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));

				}

			} else {
				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][0] + " XP");

				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}
			((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
					LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 11, 0)));
			((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 11)));

		}
		((TextControl) Util.findControl(upgradeinfoContainer, 25)).setPallate(10);
		// The state rule matches setShopUpgradePopup: 1 hides controls 18, 35 and 20 with the
		// plain frame, any other value shows 18 and applies the recommended or normal layout.
		if (fromWhere == 1) {

			((Container) Util.findControl(upgradeinfoContainer, 17)).setNinePatchCornerPngBox(pngBox);
			Util.findControl(upgradeinfoContainer, 18).setVisible(false);
			Util.findControl(upgradeinfoContainer, 18).setSelectable(false);

			Util.findControl(upgradeinfoContainer, 35).setVisible(false);
			Util.findControl(upgradeinfoContainer, 35).setSkipParentWrapSizeCalc(true);

			Util.findControl(upgradeinfoContainer, 20).setVisible(false);
			Util.findControl(upgradeinfoContainer, 20).setSelectable(false);
			Util.findControl(upgradeinfoContainer, 20).setSkipParentWrapSizeCalc(true);

		} else {
			Util.findControl(upgradeinfoContainer, 18).setVisible(true);
			Util.findControl(upgradeinfoContainer, 18).setSelectable(true);

			// The recommended layout hides control 21 and shows controls 35 and 20 with localized
			// text 87.
			if (isRecommended) {
				Util.findControl(upgradeinfoContainer, 21).setSelectable(false);
				Util.findControl(upgradeinfoContainer, 21).setVisible(false);
				
				((Container) Util.findControl(upgradeinfoContainer, 17)).setNinePatchCornerPngBox(pngBoxrecommanded);
				Util.findControl(upgradeinfoContainer, 35).setVisible(true);
				Util.findControl(upgradeinfoContainer, 35).setSkipParentWrapSizeCalc(false);
				
				Util.findControl(upgradeinfoContainer, 20).setVisible(true);
				Util.findControl(upgradeinfoContainer, 20).setSelectable(true);
				Util.findControl(upgradeinfoContainer, 20).setSkipParentWrapSizeCalc(false);
				
				((TextControl) Util.findControl(upgradeinfoContainer, 20)).setText(LocalizedText.getGameLaguageText(87));

			} else {
				((Container) Util.findControl(upgradeinfoContainer, 17)).setNinePatchCornerPngBox(pngBox);

				Util.findControl(upgradeinfoContainer, 21).setSelectable(true);
				Util.findControl(upgradeinfoContainer, 21).setVisible(true);
				
				Util.findControl(upgradeinfoContainer, 35).setVisible(false);
				Util.findControl(upgradeinfoContainer, 35).setSkipParentWrapSizeCalc(true);
				
				Util.findControl(upgradeinfoContainer, 20).setVisible(false);
				Util.findControl(upgradeinfoContainer, 20).setSelectable(false);
				Util.findControl(upgradeinfoContainer, 20).setSkipParentWrapSizeCalc(true);
				
			}

		}

		// during these help steps control 21 must not be selectable
		if (isShowHelp() && (HotelIntroductionMenu.getInstance().getIndexID() == 22
				|| HotelIntroductionMenu.getInstance().getIndexID() == 42
				|| HotelIntroductionMenu.getInstance().getIndexID() == 34
				|| HotelIntroductionMenu.getInstance().getIndexID() == 48)) {
			Util.findControl(upgradeinfoContainer, 21).setSelectable(false);
		} else {
			Util.findControl(upgradeinfoContainer, 21).setSelectable(true);
		}

		// One realign after all decoration changes.
		Util.reallignContainer(upgradeinfoContainer);

	}

	/**
	 * Shows a room that is locked or at its last level. Control 11 is relinked to 29 and control
	 * 34 to 11, the header shows currentUpgrade plus 1, and the price goes into control 36.
	 * isLocked picks which row nextCount is read from, and the pair of flags decides whether
	 * control 34 is hidden or filled. The callers pass isLocked as true for a fully upgraded
	 * unlocked room and false for a locked one.
	 */
	private void loadLockedAndFullyUpgraded(int currentUpgrade, int customercount, Cottage cottage, boolean isLocked,
			boolean isFullyUpgrade) {

		// Refreshes curent_Count from CustomerGenerateion before it is passed to control 34.
		curent_Count = CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel();

		// Relinks control 11 to control 29; setShopUpgradePopup restores the default link on the
		// next fill.
		Util.findControl(upgradeinfoContainer, 11).getRelativeLocation()
				.setRelativeControlX(29);
		Util.findControl(upgradeinfoContainer, 11).getRelativeLocation()
				.setRelativeRelationX(7);

		// Control 34 is placed after control 11 with two PADDINGs of extra X padding.
		Util.findControl(upgradeinfoContainer, 34).getRelativeLocation()
				.setRelativeControlX(11);
		Util.findControl(upgradeinfoContainer, 34).getRelativeLocation()
				.setRelativeRelationX(1);
		Util.findControl(upgradeinfoContainer, 34).getRelativeLocation()
				.setAdditionalPaddingX(Constants.PADDING << 1);
		
		TextControl currentUpgradeText = ((TextControl) Util.findControl(upgradeinfoContainer, 14));
		// A stored level of 2 shows level text 54 followed by 3.
		currentUpgradeText.setText(LocalizedText.getGameLaguageText(54) + " " + (currentUpgrade+1));
		// The field receives level plus 1, which the quest lookup later reads.
		this.currentUpgrade = currentUpgrade + 1;
		((TextControl) Util.findControl(upgradeinfoContainer, 36))
				.setText(Integer.toString(customercount));

		// Controls 6, 26 and 13 are hidden and excluded from size calculation so the frame closes
		// around what remains.
		Util.findControl(upgradeinfoContainer, 6).setVisible(false);
		Util.findControl(upgradeinfoContainer, 26).setVisible(false);
		Util.findControl(upgradeinfoContainer, 13).setVisible(false);
		Util.findControl(upgradeinfoContainer, 13)
				.setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 6)
				.setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 26).setSkipParentWrapSizeCalc(true);
		// isLocked false reads the count at the current upgrade number; isLocked true with
		// isFullyUpgrade false reads the next one. With both flags true, nextCount is not
		// reassigned here.
		if (!isLocked)
			nextCount = LevelCreator.totalCus_Count[ResortTycoonCanvas.getRestaurantID()][cottage.getCottageID() - 1][cottage
					.getRoomUpgradeNo()];
		else if (isLocked && !isFullyUpgrade) {
			nextCount = LevelCreator.totalCus_Count[ResortTycoonCanvas.getRestaurantID()][cottage.getCottageID() - 1][cottage
					.getRoomUpgradeNo()+1];
		}

		// Extra layout for isFullyUpgrade: control 11 is shifted left by a quarter of its width,
		// and controls 23, 12 and 26 get fixed links or half a PADDING of padding.
		if (isFullyUpgrade) {
			Util.findControl(upgradeinfoContainer, 34).getRelativeLocation()
					.setAdditionalPaddingX(Constants.PADDING << 1);
			// A 120-pixel-wide control 11 gets -(120 >> 2) = -30 extra X padding.
			Util.findControl(upgradeinfoContainer, 11)
					.getRelativeLocation()
					.setAdditionalPaddingX(-(Util
							.findControl(upgradeinfoContainer, 11)
							.getWidth() >> 2));
			Util.findControl(upgradeinfoContainer, 23)
					.getRelativeLocation().setRelativeControlX(11);
			Util.findControl(upgradeinfoContainer, 23)
					.getRelativeLocation().setRelativeRelationX(2);
			Util.findControl(upgradeinfoContainer, 12).getRelativeLocation()
					.setRelativeControlX(11);
			Util.findControl(upgradeinfoContainer, 12).getRelativeLocation()
					.setRelativeRelationX(2);

			Util.findControl(upgradeinfoContainer, 23)
					.getRelativeLocation().setAdditionalPaddingX(Constants.PADDING >> 1);
			Util.findControl(upgradeinfoContainer, 26).getRelativeLocation()
					.setAdditionalPaddingX(Constants.PADDING >> 1);

		}

		// isLocked true with isFullyUpgrade false hides control 34; every other combination fills
		// it with the two counts and 100 as last argument.
		if (isLocked && !isFullyUpgrade) {
			Util.findControl(upgradeinfoContainer, 34).setVisible(false);
			Util.findControl(upgradeinfoContainer, 34)
					.setSkipParentWrapSizeCalc(true);
		} else {

			UpgradeInfoClass uic = (UpgradeInfoClass) Util.findControl(upgradeinfoContainer,
					34);
			// A nextCount of 0 sets the fifth argument to true, as the next-level room view does
			// for a count of 0.
			if (nextCount==0)
			uic.isUpgrade(
					isLocked, curent_Count, nextCount, isFullyUpgrade, true, 100);
			else
				uic.isUpgrade(
						isLocked, curent_Count, nextCount, isFullyUpgrade, false, 100);
		}

		
		// Control 4 is hidden and excluded from size calculation in every locked or fully upgraded
		// room view.
		Util.findControl(upgradeinfoContainer, 4).setVisible(false);
		Util.findControl(upgradeinfoContainer, 4).setSkipParentWrapSizeCalc(true);
	}

	/**
	 * Empties control 34 with zero counts and -1 as last argument; the next-level paths call it
	 * before filling the row again.
	 */
	private void resetUpgrainfoClass() {
		((UpgradeInfoClass) Util.findControl(upgradeinfoContainer,34)).isUpgrade(
				true, 0, 0, false,false, -1);
	}

	/**
	 * Decoration view for no level yet or the last level. Control 11 is relinked to 29, the header
	 * and currentUpgrade get level plus 1, and control 36 receives the given value. Controls 6,
	 * 26, 34, 13 and 4 are hidden and excluded from size calculation, and control 34 is emptied
	 * with -1.
	 */
	private void loadLockedAndFullyUpgradedForDecorative(int currentUpgrade, int customercount) {

		Util.findControl(upgradeinfoContainer, 11).getRelativeLocation()
				.setRelativeControlX(29);
		Util.findControl(upgradeinfoContainer, 11).getRelativeLocation()
				.setRelativeRelationX(7);

		
		TextControl currentUpgradeText = ((TextControl) Util.findControl(upgradeinfoContainer, 14));
		currentUpgradeText.setText(LocalizedText.getGameLaguageText(54) + "  " + (currentUpgrade+1));
		
		this.currentUpgrade = currentUpgrade + 1;
		((TextControl) Util.findControl(upgradeinfoContainer, 36))
		.setText(Integer.toString(customercount));

		Util.findControl(upgradeinfoContainer, 6).setVisible(false);
		Util.findControl(upgradeinfoContainer, 26).setVisible(false);
		Util.findControl(upgradeinfoContainer, 34).setVisible(false);

		((UpgradeInfoClass) Util.findControl(upgradeinfoContainer, 34)).isUpgrade(
				true, 0, 0, false, false, -1);
		
		Util.findControl(upgradeinfoContainer, 13).setVisible(false);
		Util.findControl(upgradeinfoContainer, 13)
				.setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 6)
				.setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 26).setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 34).setSkipParentWrapSizeCalc(true);

		Util.findControl(upgradeinfoContainer, 4).setVisible(false);
		Util.findControl(upgradeinfoContainer, 4).setSkipParentWrapSizeCalc(true);
	}
	
	/**
	 * Unit version of the decoration helper; the only difference is that limit is passed as the
	 * last argument when control 34 is emptied.
	 */
	private void loadLockedAndFullyUpgradedForUnit(int currentUpgrade, int customercount , int limit) {

		Util.findControl(upgradeinfoContainer, 11).getRelativeLocation()
				.setRelativeControlX(29);
		Util.findControl(upgradeinfoContainer, 11).getRelativeLocation()
				.setRelativeRelationX(7);

		TextControl currentUpgradeText = ((TextControl) Util.findControl(upgradeinfoContainer, 14));
		currentUpgradeText.setText(LocalizedText.getGameLaguageText(54) + "  " + (currentUpgrade+1));
		
		// A stored upgrade of 3 gives currentUpgrade 4 and level text followed by 4.
		this.currentUpgrade = currentUpgrade + 1;
		((TextControl) Util.findControl(upgradeinfoContainer, 36))
		.setText(Integer.toString(customercount));

		Util.findControl(upgradeinfoContainer, 6).setVisible(false);
		Util.findControl(upgradeinfoContainer, 26).setVisible(false);
		Util.findControl(upgradeinfoContainer, 34).setVisible(false);

		((UpgradeInfoClass) Util.findControl(upgradeinfoContainer, 34)).isUpgrade(
				true, 0, 0, false, false, limit);
		
		Util.findControl(upgradeinfoContainer, 13).setVisible(false);
		Util.findControl(upgradeinfoContainer, 13)
				.setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 6)
				.setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 26).setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 34).setSkipParentWrapSizeCalc(true);

		Util.findControl(upgradeinfoContainer, 4).setVisible(false);
		Util.findControl(upgradeinfoContainer, 4).setSkipParentWrapSizeCalc(true);
	}

	/**
	 * Applies one level of progress to a unit object. Any found quest is completed first, then
	 * each type either unlocks at level 0 or moves to the next level, passing that level's price
	 * (unless isFreeCoins) and XP to a shop menu, and writes the new level into the restaurant's
	 * upgrade arrays. A null object does nothing beyond completing the quest.
	 */
	public void setHotelObjectUpdate(Object objectUpdate) {
		// Completed before any type check, even if the level change below then returns early.
		if (currentQuest != null) {
			currentQuest.setQuestCompleted();
		}
		if (objectUpdate != null) {

			if (objectUpdate instanceof Cottage) {

				Cottage cottage = ((Cottage) objectUpdate);
				int roomid = cottage.getCottageID();
				
				// Only room ids 1 to 5 below the last level are upgraded; any other id or a fully
				// upgraded room returns at once, leaving isFreeCoins unchanged.
				if (!(roomid == 1 || roomid == 2 || roomid == 3 || roomid == 4 || roomid == 5) || cottage.getRoomUpgradeNo() >= Constants.MAX_ROOM_UPGRADE - 1) {
					return;
				}
				
				// A locked room becomes level 0 and is charged at level 0; the first-room-unlock
				// achievement is granted once.
				if (!cottage.isRoomUnlocked()) {
					cottage.setRoomUpgradeNo(0);

					// isFreeCoins skips the price for one purchase and is cleared right after.
					if (!isFreeCoins) {
						ShopMenu.getInstance().setPrice(LevelCreator.getROOM_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(),
								cottage.getCottageID() - 1, cottage.getRoomUpgradeNo()),
								LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
										cottage.getCottageID() - 1, cottage.getRoomUpgradeNo()));
					}
					
					if (!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Unlock_Room)) {
						GameAchievement.getInstance().addNewAchievement(GameAchievement.Unlock_Room);
					}
					
					isFreeCoins = false;
					// XP for the level just reached; a value of 0 is not passed to ShopMenu.
					int xp=LevelCreator.XP_ON_ROOM_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][cottage.getCottageID() - 1][cottage.getRoomUpgradeNo()];
					if(xp!=0){
						ShopMenu.getInstance().setXP(xp,cottage);
					}
				} else {

					// An unlocked room is charged at the next level and then raised to it; with
					// upgrade 2 the price of level 3 is used and the room becomes 3.
					if (!isFreeCoins) {
						ShopMenu.getInstance().setPrice(LevelCreator.getROOM_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(),
								cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() + 1),
								LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
										cottage.getCottageID() - 1, cottage.getRoomUpgradeNo() + 1));
					}

					isFreeCoins = false;
					cottage.setRoomUpgradeNo(cottage.getRoomUpgradeNo() + 1);
					int xp=LevelCreator.XP_ON_ROOM_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][cottage.getCottageID() - 1][cottage.getRoomUpgradeNo()];
					if(xp!=0){
						ShopMenu.getInstance().setXP(xp,cottage);
					}

				}
				// Writes the room's level into the restaurant's room array at cottage id minus 1,
				// so the saved data matches the object.
				ResortTycoonCanvas.getcurrentRestorant().getRoomsCurrentUpgradeNO()[cottage.getCottageID() - 1] = cottage.getRoomUpgradeNo();
				
				// Reaching MAX_ROOM_UPGRADE - 1 grants the fully-upgraded-room achievement once.
				if(cottage.getRoomUpgradeNo() == Constants.MAX_ROOM_UPGRADE-1){
					if(!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Fully_Upgrade_any_Room)){
						GameAchievement.getInstance().addNewAchievement(GameAchievement.Fully_Upgrade_any_Room);
					}
				}
				// stop unless every room is fully upgraded
				for (int i2 = 0; i2 < CottageManager.getInstance().getCottages().size(); i2++) {
					// Any room still below the last level ends the method here, so the all-rooms
					// achievements are checked only when every cottage is at the last level.
					if(((Cottage) CottageManager.getInstance().getCottages().elementAt(i2)).getRoomUpgradeNo() < Constants.MAX_ROOM_UPGRADE-1){	
						return;
					}
				}
				
				// Restaurant 0 and restaurant 1 each have their own all-rooms achievement, granted
				// once; other restaurants get none.
				if(ResortTycoonCanvas.getRestaurantID()==0 && !GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Fully_upgrade_all_Rooms)){
					GameAchievement.getInstance().addNewAchievement(GameAchievement.Fully_upgrade_all_Rooms);
				}else if(ResortTycoonCanvas.getRestaurantID()==1 && !GameAchievement.getInstance().isAchievmentGetAlradey(
						GameAchievement.Fully_upgrade_all_Rooms_in_new_Resort)){
					GameAchievement.getInstance().addNewAchievement(GameAchievement.Fully_upgrade_all_Rooms_in_new_Resort);
				}

			} else if (objectUpdate instanceof StandParent) {
				((StandParent) objectUpdate).setUpgradeEffectPlay(true);
				// MagzineStand uses unit index 3: bounded by the unit maximum minus 1, level 0 on
				// unlock, next level otherwise.
				if (objectUpdate instanceof MagzineStand) {
					if (((MagzineStand) objectUpdate).getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),
							3) - 1) {
						if (!((MagzineStand) objectUpdate).isUnlocked()) {
							((MagzineStand) objectUpdate).setUnitUpgradeNo(0);

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(),
										3, ((MagzineStand) objectUpdate).getUnitUpgradeNo()),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
												3, ((MagzineStand) objectUpdate).getUnitUpgradeNo()));
							}

							isFreeCoins = false;

							ShopMenu.getInstance().setXP(
									LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][3]
											[((MagzineStand) objectUpdate).getUnitUpgradeNo()],
									objectUpdate);

							// On unlock the selling price is derived from the total XP level,
							// stored as the restaurant's stock price at index 3, and the heart
							// meter for index 3 is recomputed.
							float currentSellingPrice = HotelMath.getInstance().itemAllowPriceAsPerXPLevel(3,
									ResortTycoonCanvas.getTotalXpLevel());
							MagzineStand.getInstance().setCurrentSellingPrice(currentSellingPrice);
							ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[3] = MagzineStand.getInstance()
									.getCurrentSellingPrice();
							HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(),
									ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
									3);

						} else {
							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(),
										3, ((MagzineStand) objectUpdate).getUnitUpgradeNo() + 1),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
												3, ((MagzineStand) objectUpdate).getUnitUpgradeNo() + 1));
							}

							isFreeCoins = false;

							// XP for the next level is passed before the level itself is raised,
							// so both reads use the same upgrade plus 1.
							ShopMenu.getInstance().setXP(LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][3]
									[((MagzineStand) objectUpdate).getUnitUpgradeNo() + 1], objectUpdate);
							((MagzineStand) objectUpdate).setUnitUpgradeNo(((MagzineStand) objectUpdate).getUnitUpgradeNo() + 1);

						}
					}
					// The stand's level is always written back to index 3, even when nothing
					// changed.
					ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[3] = ((MagzineStand) objectUpdate).getUnitUpgradeNo();

					// Allows PriceAdjustMenu help after a selling stand changes.
					PriceAdjustMenu.setCanShowHelp(true);

				} else if (objectUpdate instanceof Couch1) {
					try {
						// Couch1 upgrades through upgradeCouch and the decoration tables at id 1;
						// Couch2 plays the effect with it. The bound is the decoration maximum,
						// compared without subtracting 1.
						Couch2.getInstance().setUpgradeEffectPlay(true);
						// Any exception in the couch update is printed and the rest of the method
						// goes on.
						if (((StandParent) objectUpdate).getUnitUpgradeNo() < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(),
								1)) {
							if (!((StandParent) objectUpdate).isUnlocked()) {
								((Couch1) objectUpdate).upgradeCouch(0);

								if (!isFreeCoins) {
									DecorationShopMenu.getInstance()
											.setPrice(
													LevelCreator.DECORATION_UPGRADE_PRICE[(int) ResortTycoonCanvas.getRestaurantID()][1]
															[(int) (((Couch1) objectUpdate).getUnitUpgradeNo())][0],
													LevelCreator.DECORATION_UPGRADE_PRICE[(int) ResortTycoonCanvas.getRestaurantID()][1]
															[(int) (((Couch1) objectUpdate).getUnitUpgradeNo())][1]);
								}

								isFreeCoins = false;

								DecorationShopMenu.getInstance().setXP(
										LevelCreator.XP_ON_DECORATION_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][1]
												[(int) (((Couch1) objectUpdate).getUnitUpgradeNo())],
										1);

							} else {
								if (!isFreeCoins) {
									DecorationShopMenu.getInstance()
											.setPrice(
													LevelCreator.DECORATION_UPGRADE_PRICE[(int) ResortTycoonCanvas.getRestaurantID()][1]
															[(int) (((Couch1) objectUpdate).getUnitUpgradeNo() + 1)][0],
													LevelCreator.DECORATION_UPGRADE_PRICE[(int) ResortTycoonCanvas.getRestaurantID()][1]
															[(int) (((Couch1) objectUpdate).getUnitUpgradeNo() + 1)][1]);
								}

								isFreeCoins = false;

								DecorationShopMenu.getInstance().setXP(
										LevelCreator.XP_ON_DECORATION_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][1]
												[(int) (((Couch1) objectUpdate).getUnitUpgradeNo() + 1)],
										1);
								((Couch1) objectUpdate).upgradeCouch(((StandParent) objectUpdate).getUnitUpgradeNo() + 1);

							}

						}
						// Level written to the decorative array at index 1, the same slot the
						// decoration path reads for id 1.
						ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[1] = (int) (((Couch1) objectUpdate).getUnitUpgradeNo());

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (objectUpdate instanceof GreenSaladStand) {
					try {
						// GreenSaladStand uses unit index 1; on unlock it also calls
						// upgradeSnaksCounter(0) on the Kitchen before setting its own level to 0.
						if (((StandParent) objectUpdate).getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),
								1) - 1) {
							if (!((StandParent) objectUpdate).isUnlocked()) {
								Kitchen.getInstance().upgradeSnaksCounter(0);
								((StandParent) objectUpdate).setUnitUpgradeNo(0);

								if (!isFreeCoins) {
									ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(),
											1, ((GreenSaladStand) objectUpdate).getUnitUpgradeNo()),
											LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
													1, ((GreenSaladStand) objectUpdate).getUnitUpgradeNo()));
								}

								isFreeCoins = false;

								ShopMenu.getInstance().setXP(
										LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][1]
												[((GreenSaladStand) objectUpdate).getUnitUpgradeNo()],
										objectUpdate);

								// Selling price from the XP level, stored at stock index 1, and
								// heart meter recomputed for index 1.
								float currentSellingPrice = HotelMath.getInstance().itemAllowPriceAsPerXPLevel(1,
										ResortTycoonCanvas.getTotalXpLevel());
								Kitchen.getInstance().getGreenSaladStand().setCurrentSellingPrice(currentSellingPrice);
								ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[1] = Kitchen.getInstance()
										.getGreenSaladStand().getCurrentSellingPrice();
								HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(),
										ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
										1);

							} else {

								if (!isFreeCoins) {
									ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(),
											1, ((GreenSaladStand) objectUpdate).getUnitUpgradeNo() + 1),
											LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
													1, ((GreenSaladStand) objectUpdate).getUnitUpgradeNo() + 1));
								}

								isFreeCoins = false;

								ShopMenu.getInstance().setXP(LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][1]
										[((GreenSaladStand) objectUpdate).getUnitUpgradeNo() + 1], objectUpdate);
								((StandParent) objectUpdate).setUnitUpgradeNo(((StandParent) objectUpdate).getUnitUpgradeNo() + 1);

							}
						}
						// Level written to unit index 1 and PriceAdjustMenu help allowed.
						ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[1] = ((GreenSaladStand) objectUpdate)
								.getUnitUpgradeNo();

						PriceAdjustMenu.setCanShowHelp(true);

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (objectUpdate instanceof SandwichStand) {
					// SandwichStand uses unit index 0, with the same unlock and upgrade steps as
					// the green salad stand.
					if (((StandParent) objectUpdate).getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),
							0) - 1) {
						if (!((StandParent) objectUpdate).isUnlocked()) {
							Kitchen.getInstance().upgradeSnaksCounter(0);
							((StandParent) objectUpdate).setUnitUpgradeNo(0);

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(),
										0, ((SandwichStand) objectUpdate).getUnitUpgradeNo()),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
												0, ((SandwichStand) objectUpdate).getUnitUpgradeNo()));
							}

							isFreeCoins = false;

							ShopMenu.getInstance().setXP(LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][0]
									[((SandwichStand) objectUpdate).getUnitUpgradeNo()],
									objectUpdate);

							// Selling price from the XP level, stored at stock index 0, and heart
							// meter recomputed for index 0.
							float currentSellingPrice = HotelMath.getInstance().itemAllowPriceAsPerXPLevel(0,
									ResortTycoonCanvas.getTotalXpLevel());
							Kitchen.getInstance().getSandwichStand().setCurrentSellingPrice(currentSellingPrice);
							ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[0] = Kitchen.getInstance()
									.getSandwichStand().getCurrentSellingPrice();
							HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(),
									ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
									0);

						} else {

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(),
										0, ((SandwichStand) objectUpdate).getUnitUpgradeNo() + 1),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
												0, ((SandwichStand) objectUpdate).getUnitUpgradeNo() + 1));
							}

							isFreeCoins = false;

							ShopMenu.getInstance().setXP(LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][0]
									[((SandwichStand) objectUpdate).getUnitUpgradeNo() + 1], objectUpdate);
							((StandParent) objectUpdate).setUnitUpgradeNo(((StandParent) objectUpdate).getUnitUpgradeNo() + 1);

						}
					}
					// Written to unit index 0, the same slot the Kitchen branch writes.
					ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[0] = ((SandwichStand) objectUpdate).getUnitUpgradeNo();

					PriceAdjustMenu.setCanShowHelp(true);

				} else if (objectUpdate instanceof ColdDrinkORSoftieStand) {
					// ColdDrinkORSoftieStand uses unit index 2; on unlock the
					// ColdDrinkORSoftieStand singleton gets the new selling price.
					if (((ColdDrinkORSoftieStand) objectUpdate).getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),
							2) - 1) {
						if (!((ColdDrinkORSoftieStand) objectUpdate).isUnlocked()) {

							((StandParent) objectUpdate).setUnitUpgradeNo(0);

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(),
										2, ((ColdDrinkORSoftieStand) objectUpdate).getUnitUpgradeNo()),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
												2, ((ColdDrinkORSoftieStand) objectUpdate).getUnitUpgradeNo()));
							}

							isFreeCoins = false;

							ShopMenu.getInstance().setXP(
									LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][2]
											[((ColdDrinkORSoftieStand) objectUpdate).getUnitUpgradeNo()],
									objectUpdate);

							// Selling price from the XP level, stored at stock index 2, and heart
							// meter recomputed for index 2.
							float currentSellingPrice = HotelMath.getInstance().itemAllowPriceAsPerXPLevel(2,
									ResortTycoonCanvas.getTotalXpLevel());
							ColdDrinkORSoftieStand.getInstance().setCurrentSellingPrice(currentSellingPrice);
							ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[2] = ColdDrinkORSoftieStand.getInstance()
									.getCurrentSellingPrice();
							HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(),
									ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
									2);

						} else {

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(),
										2, ((ColdDrinkORSoftieStand) objectUpdate).getUnitUpgradeNo() + 1),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(),
												2, ((ColdDrinkORSoftieStand) objectUpdate).getUnitUpgradeNo() + 1));
							}

							isFreeCoins = false;

							ShopMenu.getInstance().setXP(LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][2]
									[((ColdDrinkORSoftieStand) objectUpdate).getUnitUpgradeNo() + 1], objectUpdate);
							((StandParent) objectUpdate).setUnitUpgradeNo(((StandParent) objectUpdate).getUnitUpgradeNo() + 1);

						}
					}
					// Level written to unit index 2.
					ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[2] = ((ColdDrinkORSoftieStand) objectUpdate)
							.getUnitUpgradeNo();

					PriceAdjustMenu.setCanShowHelp(true);

				} else if (objectUpdate instanceof NewsPaperStand) {
					// NewsPaperStand uses unit index 6; its XP goes to DecorationShopMenu while
					// its price goes to ShopMenu.
					if (((StandParent) objectUpdate).getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),
							6) - 1) {
						if (!((StandParent) objectUpdate).isUnlocked()) {

							((StandParent) objectUpdate).setUnitUpgradeNo(0);

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 6,
										((NewsPaperStand) objectUpdate).getUnitUpgradeNo()),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 6,
												((NewsPaperStand) objectUpdate).getUnitUpgradeNo()));
							}

							isFreeCoins = false;

							DecorationShopMenu.getInstance().setXP(
									LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][6]
											[((NewsPaperStand) objectUpdate).getUnitUpgradeNo()],
									objectUpdate);

						} else {

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 6,
										((NewsPaperStand) objectUpdate).getUnitUpgradeNo() + 1),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 6,
												((NewsPaperStand) objectUpdate).getUnitUpgradeNo() + 1));
							}

							isFreeCoins = false;

							DecorationShopMenu.getInstance().setXP(
									LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][6]
											[((NewsPaperStand) objectUpdate).getUnitUpgradeNo() + 1],
									objectUpdate);
							((StandParent) objectUpdate).setUnitUpgradeNo(((StandParent) objectUpdate).getUnitUpgradeNo() + 1);

						}
					}
					// Level written to unit index 6, which the washing machine also writes.
					ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[6] = ((NewsPaperStand) objectUpdate).getUnitUpgradeNo();

				} else if (objectUpdate instanceof WashingMachine) {
					// WashingMachine also uses unit index 6. Its unlock XP goes to
					// DecorationShopMenu and its upgrade XP to ShopMenu.
					if (((StandParent) objectUpdate).getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),
							6) - 1) {
						if (!((StandParent) objectUpdate).isUnlocked()) {

							((StandParent) objectUpdate).setUnitUpgradeNo(0);

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 6,
										((WashingMachine) objectUpdate).getUnitUpgradeNo()),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 6,
												((WashingMachine) objectUpdate).getUnitUpgradeNo()));
							}

							isFreeCoins = false;

							DecorationShopMenu.getInstance().setXP(
									LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][6]
											[((WashingMachine) objectUpdate).getUnitUpgradeNo()],
									objectUpdate);

						} else {

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 6,
										((WashingMachine) objectUpdate).getUnitUpgradeNo() + 1),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 6,
												((WashingMachine) objectUpdate).getUnitUpgradeNo() + 1));
							}

							isFreeCoins = false;

							ShopMenu.getInstance().setXP(LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][6]
									[((WashingMachine) objectUpdate).getUnitUpgradeNo() + 1], objectUpdate);
							((StandParent) objectUpdate).setUnitUpgradeNo(((StandParent) objectUpdate).getUnitUpgradeNo() + 1);

						}
					}
					ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[6] = ((WashingMachine) objectUpdate).getUnitUpgradeNo();
				} else if (objectUpdate instanceof MocktailCounter) {
					// MocktailCounter uses unit index 5, bounded by the unit maximum without
					// subtracting 1.
					if (((MocktailCounter) objectUpdate).getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 5)) {
						if (!((MocktailCounter) objectUpdate).isUnlocked()) {

							((MocktailCounter) objectUpdate).setUnitUpgradeNo(0);

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 5,
										((MocktailCounter) objectUpdate).getUnitUpgradeNo()),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 5,
												((MocktailCounter) objectUpdate).getUnitUpgradeNo()));
							}

							isFreeCoins = false;
							
							ShopMenu.getInstance().setXP(
									LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][5][((MocktailCounter) objectUpdate).getUnitUpgradeNo()],
									objectUpdate);

							// Selling price from the XP level, stored at stock index 5, and heart
							// meter recomputed for index 5.
							float currentSellingPrice = HotelMath.getInstance().itemAllowPriceAsPerXPLevel(5, ResortTycoonCanvas.getTotalXpLevel());
							MocktailCounter.getInstance().setCurrentSellingPrice(currentSellingPrice);

							ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[5] = MocktailCounter.getInstance().getCurrentSellingPrice();
							HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(),
									ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
									5);
						} else {

							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 5,
										((MocktailCounter) objectUpdate).getUnitUpgradeNo() + 1),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 5,
												((MocktailCounter) objectUpdate).getUnitUpgradeNo() + 1));
							}

							isFreeCoins = false;

							ShopMenu.getInstance().setXP(LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][5]
									[((MocktailCounter) objectUpdate).getUnitUpgradeNo() + 1], objectUpdate);
							((MocktailCounter) objectUpdate).setUnitUpgradeNo(((MocktailCounter) objectUpdate).getUnitUpgradeNo() + 1);

							// The MocktailCounter singleton is kept at the same level as the
							// upgraded object, because the restaurant's stored level below is read
							// from the singleton.
							MocktailCounter.getInstance().setUnitUpgradeNo(((MocktailCounter) objectUpdate).getUnitUpgradeNo());
								
						}
					}
					// Level written to unit index 5 from the singleton.
					ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[5] = MocktailCounter.getInstance().getUnitUpgradeNo();
					
					PriceAdjustMenu.setCanShowHelp(true);
				}

				((StandParent) objectUpdate).setMaximumStockCounter(((StandParent) objectUpdate).getMaxUnitOnUpgrade());

			} else if (objectUpdate instanceof Kitchen) {
				// Kitchen upgrades through upgradeSnaksCounter. An unlocked kitchen moves to the
				// next level with its price and XP; a locked one is set up at level 0 together
				// with the sandwich stand.
				if (((Kitchen) objectUpdate).isUnlocked()) {

					if (!isFreeCoins) {
						ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) objectUpdate).getUnitUpgradeNo() + 1),
								LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) objectUpdate).getUnitUpgradeNo() + 1));
					}

					isFreeCoins = false;

					ShopMenu.getInstance().setXP(LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][0][((Kitchen) objectUpdate).getUnitUpgradeNo() + 1],
							objectUpdate);

					((Kitchen) objectUpdate).upgradeSnaksCounter(((Kitchen) objectUpdate).getUnitUpgradeNo() + 1);

					// Reaching level 1 sets the green salad stand's selling price from the XP
					// level, stores it at stock index 1 and recomputes the heart meter for index
					// 1.
					if (((Kitchen) objectUpdate).getUnitUpgradeNo() == 1) {

						float currentSellingPrice2 = HotelMath.getInstance().itemAllowPriceAsPerXPLevel(1, ResortTycoonCanvas.getTotalXpLevel());
						Kitchen.getInstance().getGreenSaladStand().setCurrentSellingPrice(currentSellingPrice2);
						ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[1] = Kitchen.getInstance()
								.getGreenSaladStand().getCurrentSellingPrice();
						HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(),
								ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
								1);
					}
					// After the change, level 0 brings the sandwich stand to level 0, level 1 the
					// green salad stand, and levels 2 and 3 set every open snack counter's maximum
					// stock to the kitchen's max count; both stands play their effect there.
					switch (((Kitchen) objectUpdate).getUnitUpgradeNo()) {
					case 0:

						Kitchen.getInstance().getSandwichStand().setUnitUpgradeNo(0);
						Kitchen.getInstance().getSandwichStand().setUpgradeEffectPlay(true);

						break;
					case 1:
						Kitchen.getInstance().getGreenSaladStand().setUnitUpgradeNo(0);
						Kitchen.getInstance().getGreenSaladStand().setUpgradeEffectPlay(true);

						break;

					case 2:
					case 3:

						// Goes through every open snack counter in Kitchen's list.
						for (int i = 0; i < Kitchen.getOpenSnaksCounter().size(); i++) {
							((SnaksStand) Kitchen.getOpenSnaksCounter().elementAt(i)).setMaximumStockCounter(Kitchen.getInstance().getMaxCount());
						}
						Kitchen.getInstance().getGreenSaladStand().setUpgradeEffectPlay(true);
						Kitchen.getInstance().getSandwichStand().setUpgradeEffectPlay(true);

						break;

					}
				} else {

					// The sandwich stand is set to level 0 before the kitchen's own unlock, and
					// the price and XP are read after upgradeSnaksCounter(0).
					Kitchen.getInstance().getSandwichStand().setUnitUpgradeNo(0);

					((Kitchen) objectUpdate).upgradeSnaksCounter(0);

					if (!isFreeCoins) {
						ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) objectUpdate).getUnitUpgradeNo()),
								LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 0, ((Kitchen) objectUpdate).getUnitUpgradeNo()));
					}

					isFreeCoins = false;

					ShopMenu.getInstance().setXP(LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][0][((Kitchen) objectUpdate).getUnitUpgradeNo()],
							objectUpdate);

					Kitchen.getInstance().getSandwichStand().setUpgradeEffectPlay(true);

					// The stock price at index 0 is taken from the sandwich stand's current
					// selling price without recomputing it, then the heart meter for index 0 is
					// recomputed.
					ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[0] = Kitchen.getInstance().getSandwichStand()
							.getCurrentSellingPrice();
					HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(),
							ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
							0);

				}

				// Level written to unit index 0 for both paths.
				ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[0] = ((Kitchen) objectUpdate).getUnitUpgradeNo();

				PriceAdjustMenu.setCanShowHelp(true);

			} else if (objectUpdate instanceof SwimmingPool) {
				// SwimmingPool uses unit index 4, bounded by the unit maximum without subtracting
				// 1. The pool and the SwimmingCostumeStand singleton move together: both are set
				// to 0 on unlock and both advance by one on upgrade.
				if (((SwimmingPool) objectUpdate).getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),
						4)) {
					if (!((SwimmingPool) objectUpdate).isUnlocked()) {

						((SwimmingPool) objectUpdate).setUnitUpgradeNo(0);
						// The costume stand starts at level 0 with the pool, and the pool-unlock
						// achievement is granted once.
						SwimmingCostumeStand.getInstance().setUnitUpgradeNo(0);
						
						if (!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Unlock_swimming_pool)) {
							GameAchievement.getInstance().addNewAchievement(GameAchievement.Unlock_swimming_pool);
						}
						
						if (!isFreeCoins) {
							ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 4,
									((SwimmingPool) objectUpdate).getUnitUpgradeNo()),
									LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 4,
											((SwimmingPool) objectUpdate).getUnitUpgradeNo()));
						}

						isFreeCoins = false;
						ShopMenu.getInstance().setXP(
								LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][4]
										[((SwimmingPool) objectUpdate).getUnitUpgradeNo()],
								objectUpdate);

						// Selling price from the XP level, stored at stock index 4, and heart
						// meter recomputed for index 4.
						float currentSellingPrice = HotelMath.getInstance().itemAllowPriceAsPerXPLevel(4, ResortTycoonCanvas.getTotalXpLevel());
						SwimmingCostumeStand.getInstance().setCurrentSellingPrice(currentSellingPrice);
						ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[4] = SwimmingCostumeStand.getInstance()
								.getCurrentSellingPrice();
						HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(),
								ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
								4);

					} else {

						// Any exception in the upgrade path is caught and ignored; a failure after
						// the price call can leave the pool and the costume stand at different
						// levels.
						try {

							SwimmingCostumeStand.getInstance().setUpgradeEffectPlay(true);
							if (!isFreeCoins) {
								ShopMenu.getInstance().setPrice(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), 4,
										((SwimmingPool) objectUpdate).getUnitUpgradeNo() + 1),
										LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), 4,
												((SwimmingPool) objectUpdate).getUnitUpgradeNo() + 1));
							}

							isFreeCoins = false;

							ShopMenu.getInstance().setXP(
									LevelCreator.XP_ON_UNIT_UPGRADE[(int) ResortTycoonCanvas.getRestaurantID()][4]
											[((SwimmingPool) objectUpdate).getUnitUpgradeNo() + 1],
									objectUpdate);

							SwimmingCostumeStand.getInstance().setUpgradeEffectPlay(true);
							((SwimmingPool) objectUpdate).setUnitUpgradeNo(((SwimmingPool) objectUpdate).getUnitUpgradeNo() + 1);

							// The costume stand advances by one from its own level, not from the
							// pool's.
							SwimmingCostumeStand.getInstance().setUnitUpgradeNo(SwimmingCostumeStand.getInstance().getUnitUpgradeNo() + 1);

						} catch (Exception exp) {
						}

					}

				}
				// Stored level at index 4 comes from the costume stand, which the info view also
				// reads.
				ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[4] = SwimmingCostumeStand.getInstance()
						.getUnitUpgradeNo();

			}
		}
	}
	/**
	 * Applies one level of progress to a decoration id. The found quest is completed and the
	 * effect played first. Ids 0 and 2 to 11 are bounded by the decoration maximum minus 1; -1
	 * becomes 0 with row 0's price and XP, and any other level is raised by one. Ids 1 and other
	 * values only complete the quest and play the effect.
	 */
	public void setHotelObject( int id) {
		
		if (currentQuest != null) {
			currentQuest.setQuestCompleted();
		}
		// The effect plays for every id, even a decoration already at its last level.
		HotelDecoratives.getInstance().setEffect(id);
	
		switch (id) {

		case 0:
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				// First purchase: level set to 0 and charged and credited from row 0.
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					// isFreeCoins skips only the price; XP is still passed.
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					// Id 0 is charged and credited from the row of its current level before the
					// level is raised; level 1 uses row 1 and then becomes 2.
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]],id);
						
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
	
				}
				
			}
			break;
		// Ids 2, 3 and 9 are charged and credited from the row after the current level; level 1
		// uses row 2 and then becomes 2. The other ids use the current row.
		case 2:
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]+1][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]+1][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]+1],id);
						
					// Level raised after price and XP have been read.
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
	
				}
				
			}
			break;
			
		// Id 3 follows the id 2 pattern and then always calls HotelReception.setCounter, even at
		// the last level.
		case 3:
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]+1][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]+1][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]+1],id);
						
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
	
				}
			}
			HotelReception.getInstance().setCounter();
		

			break;
		// Ids 4 to 8, 10 and 11 follow the id 0 pattern: the current row is read before the level
		// is raised.
		case 4:
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]],id);
						
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
				}
			}

			break;
		case 5:
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]],id);
						
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
				}
			}
			
			break;
		case 6:
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]],id);
						
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
				}
			}

			break;
		case 7:
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]],id);
						
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
				}
			}

			break;
		case 8:
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]],id);
						
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
				}
			}

			break;
		// Id 9 follows the id 2 pattern, reading the row after the current level.
		case 9:
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]+1][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]+1][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]+1],id);
						
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
				}
			}

			break;
		case 10:
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]],id);
						
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
				}
			}

			break;
		case 11:
			if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]<(LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id)-1)){
				if(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]==-1){
					
					
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] = 0;
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][0][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
							.getRestaurantID()][id][0][1]);
					isFreeCoins =false; 
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
								.getRestaurantID()][id][0],id);
				}else{
					
					if(!isFreeCoins)
					DecorationShopMenu.getInstance().setPrice(
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][0],
							LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
									.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1]);
					isFreeCoins = false;
					DecorationShopMenu.getInstance().setXP(LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas
							.getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]],id);
						
					ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]++;
				}
			}
		
			break;

		// Any other id, including 1, changes no level here.
		default:
			break;
		}
	}

    /**
     * Returns the committed state; INIT_STATE while a rebuild is pending.
     */
    public int getCurrentState() {
        return currentState;
    }

    /**
     * Requests a state without showing it yet: the value waits in actualState and currentState
     * drops to INIT_STATE, so paint and input ignore the popup until the next update has filled it
     * and called setState.
     */
    public void setCurrentState(int newState) {
        this.actualState = newState;
        this.currentState = 0;

    }


    /**
     * Commits the requested state. Entering INFO_STATE clears the recommendation flag, and
     * actualState becomes -1 so update does not fill the layout again for the same request.
     */
    private void setState() {
        currentState = actualState;
        if(currentState==1){
        	isRecommended=false;
        }
        actualState = -1;
    }

    /**
     * Starts one of the tutorial steps 22, 34, 42 or 48 by setting isShowHelp and placing the help
     * text relative to control 38. Other ids change nothing.
     */
    public void ShowNextHelp(int helpCaseId) {

        Control control = Util.findControl(upgradeinfoContainer, 38);
        // Returns without starting the step while HotelIntroductionMenu is already showing help;
        // the caller in update still records the step as shown.
        if(HotelIntroductionMenu.isShowHelp()) {
            return;
        }
     
        if(helpCaseId == 22 ) {
            isShowHelp = true;
            // Help position is control 38's screen X plus half the green button's width, and its
            // screen Y plus the button's height minus two PADDINGs. With a 100 by 40 button and a
            // PADDING of 5 that is X + 50 and Y + 30.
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


    /**
     * True while a tutorial step from ShowNextHelp is running.
     */
    public boolean isShowHelp() {
        return isShowHelp;
    }

    /**
     * Turning help off also reinitializes HotelIntroductionMenu so its overlay no longer shows the
     * finished step.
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
     * Stores or clears the static quest that an applied upgrade will complete.
     */
    public void setQuestID(QuestSystemCustomCtrl currentQuest) {
        UpgradeInfoPopup.currentQuest = currentQuest;
    }

    /**
     * Looks through the restaurant's quest list for an upgrade quest that matches the target's
     * category and currentUpgrade, and stores the first match with setQuestID. It relies on a fill
     * method having set currentUpgrade just before. If nothing matches, any quest stored earlier
     * is kept.
     */
    public void isQuestForCurentUpgrade() {
        boolean mFindQuest = false;
        // Goes through every quest in order; only QuestUpgradeSystemCustomControl instances are
        // asked.
        for (int i = 0; i < ResortTycoonCanvas.getcurrentRestorant().getQuestVet().size(); i++) {
            QuestSystemCustomCtrl mQuest = (QuestSystemCustomCtrl) ResortTycoonCanvas.getcurrentRestorant()
                    .getQuestVet().elementAt(i);
            if (UnitUpgradePopupCustomControl.getObject() != null) {
                if (UnitUpgradePopupCustomControl.getObject() instanceof Cottage) {
                    int id = (((Cottage) UnitUpgradePopupCustomControl.getObject()).getCottageID());
                    // Room ids 1 to 5 map to categories 0 to 4; any other id matches nothing.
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
                        // Unit categories: ColdDrinkORSoftieStand 6, Couch1 12, SandwichStand 5,
                        // GreenSaladStand 22, MocktailCounter 10, pool or costume stand 9,
                        // newspaper stand or washing machine 8, MagzineStand 7, Kitchen 5.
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
                // Decoration ids 0 to 10 map to categories 11 to 21 and id 11 to 23; a decoration
                // id of -1 or any other value matches nothing.
                if (UnitUpgradePopupCustomControl.getDecorationObjectID() != -1) {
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

            // Stops at the first match so a later quest cannot replace it.
            if (mFindQuest) {
                break;
            }

        }
    }


    /**
     * Static source text logged by fetchEvent with every applied upgrade.
     */
    public static String getSourceString() {
        return sourceString;
    }

    public static void setSourceString(String sourceString) {
        UpgradeInfoPopup.sourceString = sourceString;
    }

    /**
     * Handles the back key. It is swallowed while a tutorial step is running. In INFO_STATE or
     * UPGRADE_STATE the popup closes, clearing the recommendation and the quest; INFO_STATE closes
     * without saving and UPGRADE_STATE saves locally and on the server. Returns false when the
     * popup is not active, so the key goes on to other handlers.
     */
    public boolean isBackButtonPressed() {
        if (isShowHelp) {
            return true;
        }
        if (currentState == 1
        		|| currentState == 2) {
        	isRecommended=false;
        	SoundManager.getInstance().playSound(5);
            // INFO_STATE passes true so no save happens; UPGRADE_STATE passes false and saves.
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
