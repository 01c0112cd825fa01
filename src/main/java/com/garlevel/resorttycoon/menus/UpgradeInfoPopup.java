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

public class UpgradeInfoPopup {

    private int currentState;
    private int previousState;
    private boolean isShowHelp = false;
    boolean isFreeCoins = false;

    private int actualState;
    private Integer currentUpgrade;
    private String unitName;
    private int unitUpgradeNO;
    private static boolean isRecommended =false;
    
    private  static ScrollableContainer upgradeinfoContainer;
    private static UpgradeInfoPopup infoPopup;
    NinePatchPNGBox pngBox;
    NinePatchPNGBox pngBoxrecommanded;
    int ITEM_ID;
    int relativeY_ctrl_30;
    int curent_Count;
    int nextCount;
    Bitmap coinImg;
    private static String sourceString;
    private static QuestSystemCustomCtrl currentQuest;
    
    public static final int INIT_STATE = 0; 
    public static final int INFO_STATE = 1;
    public static final int UPGRADE_STATE = 2;

    private UpgradeInfoPopup() {

    }

    public void loadContainer() {
        isRecommended = false;
        // Must run before loadUPgradeInfoContainer(), which registers coinImg as image resource 9;
        // a 100-pixel coin becomes 70 pixels.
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
        // The container is realigned before control 30's padding is read, so the saved offset is
        // the aligned value.
        Util.reallignContainer(upgradeinfoContainer);
        relativeY_ctrl_30 = Util.findControl(upgradeinfoContainer, 30).getRelativeLocation().getAdditionalPaddingY();
    }

    public void reAlignConteiner() {
        Util.reallignContainer(upgradeinfoContainer);
    }

    public static UpgradeInfoPopup getInstance() {
        if (infoPopup == null) {
            infoPopup = new UpgradeInfoPopup();
        }
        return infoPopup;
    }

    /**
     * Also releases the not-enough-coins popup that button 38 opens.
     */
    public void unload() {
        upgradeinfoContainer.cleanup();
        NotEnoughCoinClass.getInstance().unload();
    }

    public void setDecorativeObject(int decorationId,boolean isRecommended) {
        // reset() clears the static isRecommended flag, so the flag is assigned only afterwards.
        reset();
        UnitUpgradePopupCustomControl.reset();
        UnitUpgradePopupCustomControl.setDecorativeObject(decorationId);
        UpgradeInfoPopup.isRecommended=isRecommended;
    }

    public void setUnitObject(Object unitObject,boolean isRecommended) {
        // Same order as setDecorativeObject: clear first, then select, then set the recommended
        // flag.
        reset();
        UnitUpgradePopupCustomControl.reset();
        UnitUpgradePopupCustomControl.setObject(unitObject);
        UpgradeInfoPopup.isRecommended=isRecommended;
    }

    public void paint(Canvas canvas, Paint p) {
        int alpha = p.getAlpha();
        if (currentState == INFO_STATE || currentState == UPGRADE_STATE) {
            // Paints only when a unit object or a decoration id other than -1 is selected. Alpha
            // is forced to 255 and then restored so a faded caller does not fade the popup.
            if (UnitUpgradePopupCustomControl.getObject()!=null || UnitUpgradePopupCustomControl.getDecorationObjectID() !=-1) {
                p.setAlpha(255);
                upgradeinfoContainer.paintUI(canvas, p);
                p.setAlpha(alpha);
            }
        }
        // The help overlay is painted after the popup so it sits on top.
        if (isShowHelp()) {
               HotelIntroductionMenu.getInstance().paint(canvas, p);
        }
    }


    public void update() {
        // Content is built only while in INIT_STATE; setState() then moves on, so this block does
        // not repeat every frame.
        if (currentState == INIT_STATE) {
            if (actualState == UPGRADE_STATE || actualState == INFO_STATE) {
                if (UnitUpgradePopupCustomControl.getObject()!=null) {
                    setShopUpgradePopup(UnitUpgradePopupCustomControl.getObject(),actualState);
                } else {
                    setShopUpgradePopupForDecoratives(UnitUpgradePopupCustomControl.getDecorationObjectID(),actualState);
                }
                
                isQuestForCurentUpgrade();// Check whether the unit has a quest
                if (actualState == UPGRADE_STATE) {
                    if (UnitUpgradePopupCustomControl.getObject() != null) {
                        // Tutorial steps run only in restaurant 0, on a set day, for a set unit
                        // type, and once per help id. Control 21 is disabled until upgradeHotel()
                        // re-enables it, so the popup cannot be left through it before upgrading.
                        if (ResortTycoonCanvas.getRestaurantID() == 0 && ResortTycoonCanvas.
                                getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_TWO && UnitUpgradePopupCustomControl.getObject() instanceof Kitchen && !isShowHelp && !TutorialHelp.isHelpShown(22)) {
                            Util.findControl(upgradeinfoContainer, 21).setSelectable(false);
                            ShowNextHelp(22);
                            // Marked shown straight away so this step does not run again on a
                            // later visit.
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
                        if (ResortTycoonCanvas.getRestaurantID() == 0 && ResortTycoonCanvas.
                                getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_THREE && UnitUpgradePopupCustomControl.getDecorationObjectID() == 0 && !isShowHelp && !TutorialHelp.isHelpShown(34)) {
                            Util.findControl(upgradeinfoContainer, 21).setSelectable(false);
                            ShowNextHelp(34);
                            TutorialHelp.setIsHelpShown(34);
                        }

                    }

                }
                // Content was just replaced for the selected unit, so the layout is recomputed.
                reAlignConteiner();
            }
            setState();
        } 

    }


    public void pointerPressed(int x, int y) {
        // Each press starts with an empty event queue so earlier queued events are not replayed on
        // this popup.
        EventQueue.getInstance().reset();
        if (currentState == INFO_STATE || currentState == UPGRADE_STATE) {
            upgradeinfoContainer.pointerPressed(x, y);
        } 

    }

    public void pointerReleased(int x, int y) {
        // The queue is cleared only once both start and end animations have finished and it is
        // still marked as processing.
        if (EventQueue.getInstance().allStartAnimOver(upgradeinfoContainer)
                && EventQueue.getInstance().allEndingAnimOver(upgradeinfoContainer)
                && EventQueue.getInstance().isProcsseing()) {
            EventQueue.getInstance().reset();
        }
        if (currentState == INFO_STATE || currentState == UPGRADE_STATE) {
            upgradeinfoContainer.pointerReleased(x, y);
        } 

    }

    public void pointerDragged(int x, int y) {
        if (currentState == INFO_STATE || currentState == UPGRADE_STATE) {
            upgradeinfoContainer.pointerDragged(x, y);
        } 
    }

    private void loadUPgradeInfoContainer() {
        ResourceManager.getInstance().setFontResource(0, Constants.HUD_NUMBER_FONT);
        ResourceManager.getInstance().setFontResource(1, Constants.HUD_NUMBER_FONT);
        // Resource slot numbers must match the indices used by upgrade_info_popup.menuex; the
        // button coin here is scaled to 85%.
        ResourceManager.getInstance().setImageResource(0,
                GraphicsUtil.getResizedBitmap(Constants.COIN_IMG.getImage(),
                        (Constants.COIN_IMG.getHeight() * 85) / 100, (Constants.COIN_IMG.getWidth() * 85) / 100));
        ResourceManager.getInstance().setImageResource(1, Constants.GREEN_BUTTON_IMG.getImage());
        ResourceManager.getInstance().setImageResource(2, Constants.UPGRADE_ARROW_IMG.getImage());
        ResourceManager.getInstance().setImageResource(3, Constants.NEXT_UPGRADE_IMG.getImage());
         ResourceManager.getInstance().setImageResource(9, coinImg);
         ResourceManager.getInstance().setImageResource(10, Constants.RECOMMEND_IMG.getImage());
        ResourceManager.getInstance().setImageResource(11,Constants.ORANGE_BUTTON_IMG.getImage());
        
        try {
            // The layout is authored at 320x240 and scaled to the screen size. A failed load is
            // only logged.
            upgradeinfoContainer = Util.loadContainer(GTantra.getFileByteData("/upgrade_info_popup.menuex", ResortTycoonActivity.getInstance()), 320, 240,
                    Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
            upgradeinfoContainer.setEventManager(new EventManager() {

                @Override
                public void event(Event event) {
                    // Only event id 4 is handled. Control 21 leaves without saving, 38 buys or
                    // upgrades, and 20 returns to the hotel preview.
                    if (event.getEventId() == 4) {
                        switch (event.getSource().getId()) {
                            case 21:        
                                isRecommended = false;
                                SoundManager.getInstance().playSound(5);
                                // Passing true skips the save, because leaving changes no
                                // progress.
                                setPreviousCanvasState(true);
                                setQuestID(null);
                            break;
                            case 38:
                                SoundManager.getInstance().playSound(3);
                                int amt = -1;
                                if (UnitUpgradePopupCustomControl.getObject() != null) {
                                    amt = ResortTycoonEngine.getInstance().isCurrencyAvilable(UnitUpgradePopupCustomControl.getObject());
                                } else {
                                    amt = ResortTycoonEngine.getInstance().isCurrentCyAvilable(UnitUpgradePopupCustomControl.getDecorationObjectID());
                                }

                                // amt is -1 when the player can afford the item, which upgrades
                                // directly. Any other value is the shortfall, except during the
                                // tutorial, where the upgrade is free.
                                if (amt != -1) {
                                    if (isShowHelp) {
                                        isFreeCoins = true;
                                        upgradeHotel(false);
                                    } else {
                                        // The cost is read back from the text of control 36, so
                                        // that text must be a plain integer; otherwise parseInt
                                        // throws NumberFormatException.
                                        NotEnoughCoinClass.getInstance().reset(amt, Integer.parseInt(((TextControl) Util.findControl(upgradeinfoContainer, 36)).getText()));
                                        ResortTycoonCanvas.getInstance().setCanvasState(19);
                                    }
                                } else {
                                    isRecommended = false;
                                    upgradeHotel(false);
                                }
                                break;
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
     * Canvas state 11 returns to the hotel preview. Otherwise upgrade menu state 1 returns to the
     * shop and state 2 to the decoration shop. Passing false saves the game and updates the
     * server.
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

        if (!isDontSave) {
            ResortTycoonCanvas.saveRms();
            ResortTycoonCanvas.getInstance().saveUserProfileAndUpdateOnServer();

        }
    }


    public void upgradeHotel(boolean isComplimentary) {

        ResortTycoonActivity.setRecoomendationCurrentDay(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay());
        RecommandtionUtility.getInstance().setNextRandomID(0);
        FlurryAnalyticsData.getInstance().updateUpgradeSequence();
        // Each tutorial block below first checks isShowHelp() and then calls setShowHelp(false),
        // so one upgrade advances HELP_INDEX at most once and re-enables control 21 locked in
        // update().
        if (isShowHelp() && UnitUpgradePopupCustomControl.getObject() instanceof Kitchen && !((Kitchen) UnitUpgradePopupCustomControl.getObject()).isUnlocked()) {
            Util.findControl(upgradeinfoContainer, 21).setSelectable(true);
            TutorialHelp.setHELP_INDEX(TutorialHelp.getHELP_INDEX() + 1);
            setShowHelp(false);
            TutorialHelp.saveHelpIndex();
        }
        if (isShowHelp() && UnitUpgradePopupCustomControl.getObject() instanceof ColdDrinkORSoftieStand && !((ColdDrinkORSoftieStand) UnitUpgradePopupCustomControl.getObject()).isUnlocked()) {
            Util.findControl(upgradeinfoContainer, 21).setSelectable(true);
            TutorialHelp.setHELP_INDEX(TutorialHelp.getHELP_INDEX() + 1);
            setShowHelp(false);
            TutorialHelp.saveHelpIndex();

        } else if (isShowHelp() && UnitUpgradePopupCustomControl.getDecorationObjectID() == 0) {
            // The GlobalStorage key makes the fountain event log only once per install, even if
            // this tutorial branch runs again.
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
            if (NewUpgradeParentMenu.getInstance().getUpgradeMenuState() == 1) {
                ShopMenu.getInstance().setEffect(UnitUpgradePopupCustomControl.getObject());
                setHotelObjectUpdate(UnitUpgradePopupCustomControl.getObject());
            } else if (NewUpgradeParentMenu.getInstance().getUpgradeMenuState() == 2) {

                if (UnitUpgradePopupCustomControl.getObject() != null) {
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

        // In the hotel preview a unit object resets both shop lists, since either shop may show
        // it.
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

        if (UnitUpgradePopupCustomControl.getObject() != null) {
            unitName = ResortTycoonEngine.getInstance().getUnitItemName(UnitUpgradePopupCustomControl.getObject());
            unitUpgradeNO = ResortTycoonEngine.getInstance().getUnitUPgradeNO(UnitUpgradePopupCustomControl.getObject());
            fetchEvent(unitName, unitUpgradeNO);
        } else {
            unitName = ResortTycoonEngine.getInstance().getDecorativeItemName(UnitUpgradePopupCustomControl.getDecorationObjectID());
            unitUpgradeNO = ResortTycoonEngine.getInstance().getDecorativeItemUpgradeNo(UnitUpgradePopupCustomControl.getDecorationObjectID());
            fetchEvent(unitName, unitUpgradeNO);
        }
        // Clears the selection after the analytics and shop resets above, which still read the
        // object or decoration id; -1 means no decoration is selected.
        UnitUpgradePopupCustomControl.setObject(null);
        UnitUpgradePopupCustomControl.setDecorationObjectID(-1);
        setQuestID(null);
        // Persists and syncs the profile only after the selection is cleared, so the save no
        // longer holds this popup's unit.
        setPreviousCanvasState(false);

    }
    
    public void fetchEvent(String unitName,int unitUpgradeNO){
         // Upgrade number 0 is reported as an unlock, and any other number as an upgrade to that
         // level.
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
     * Clears only the recommended flag; the selected unit is cleared through
     * UnitUpgradePopupCustomControl.
     */
    public void reset(){
        isRecommended = false;
    }
}
