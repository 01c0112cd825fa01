package com.garlevel.resorttycoon.menus;

import android.graphics.Bitmap;

import com.garlevel.adssdk.Analytics;
import com.garlevel.effectengine.Effect;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.FlurryAnalyticsData;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.inapppurchase.ComboDealOfferButtonControl;
import com.garlevel.resorttycoon.menus.inapppurchase.IAPConstants;
import com.garlevel.resorttycoon.menus.inapppurchase.LimitedTimeOfferMenu;
import com.garlevel.resorttycoon.menus.inapppurchase.StarterPackMenu;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.ShowOpenedUnitInformation;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.SoundManager;

/**
 * Hotel preview screen. currentState picks which layer gets pointer input. 1 is the preview
 * itself, 2 the upgrade popup, 3 the stock filler, 4 the not-enough-coins popup, 5 quests, 6 fun
 * avatar selection, 7 opened unit information and 8 trolley upgrade.
 */
public class HotelPreview {

    /**
     * pressX and pressY serve the drag test for the trigger ad and the trolley only. Every other
     * hit test compares against pressedX and pressedY, so both pairs must be kept current.
     */
    private int pressX;

    private int pressY;

    private int currentState;

    /**
     * The shop, bonus and profit icons start at fixed coordinates. The avatar and quest icon
     * positions start at 0 like any static int until they are assigned.
     */
    private static int AVTAR_SEL_ICON_Y, AVTAR_SEL_ICON_X, QUEST_ICON_Y, QUEST_ICON_X, SHOP_ICON_X = 900, SHOP_ICON_Y = 652, BONUS_LEVEL_ICON_X = 652, BONUS_LEVEL_ICON_Y = 652, PROFIT_ICON_X = 1042, PROFIT_ICON_Y = 652;

    private static boolean canPlayLevel;

    private int SOUND_BUTTON_X, SOUND_BUTTON_Y;

    private boolean isQuestPresent = false;

    private int pressedX;

    private int pressedY;

    private boolean isShowHelp;

    private boolean isGlowProfitButton = false;

    private int profitGlowCounter = 0;

    private Cottage first_unlockableCottage = null;

    private boolean isBackPressed = false;

    private boolean isNextPressed = false;

    private boolean isSoundButtonPressed = false;

    private boolean isShopPress = false;

    private boolean isStockIconPres = false;

    private boolean isbonusLevelPressed = false;

    private boolean isQuestKeyPressed = false;

    private boolean isAvtarSelectionPressed = false;

    private boolean isPOinterPressed = false;

    private ComboDealOfferButtonControl comboDealButton = new ComboDealOfferButtonControl();

    private int upgradeX;

    private int upgradeY;

    private boolean isOPenQuestButton = false;

    private Bitmap trolleyBitmp = null;

    private boolean isSoundPlay = false;

    private int triggerAdsX;

    private int triggerAdsY;

    private Effect introduceBonusButton;

    private boolean isPlayQuestEffect;

    /**
     * Reset at the start of every release. The normal-mode branches test it so a single release
     * triggers at most one action.
     */
    boolean isHandled = false;

    /**
     * Set when a tutorial step hands control to another canvas state from this release.
     */
    private boolean falseUpdate;

    /**
     * Routes a pointer release to the trigger ad, the tutorial steps, the
     * on-screen buttons or the menu of the current state.
     */
    public void pointerRelease(int x, int y) {
        // The trigger ad is tested before anything else and returns at once. A tap on it skips the
        // pointer-flag reset and the start-effect guard below. The hit box is centred on
        // triggerAdsX and triggerAdsY, so half the button size is subtracted from each.
        if (!isShowHelp && currentState == 1 && ResortTycoonCanvas.canClickOnAd() && !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressX, pressY))
            if (com.garlevel.miniframework.Util.isInRect(triggerAdsX - Constants.MENU_SQUARE_BUTTON.getWidth() / 2, triggerAdsY - Constants.MENU_SQUARE_BUTTON.getHeight() / 2, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                ResortTycoonCanvas.loadAndDisplayTriggerAd();
                return;
            }
        // Cleared before the start-effect guard so the pressed look never sticks, even for a
        // release that is then ignored.
        isPOinterPressed = false;
        // While the start effect plays on the preview, releases do nothing else.
        if (isStartEffect() && currentState == 1) {
            return;
        }
        // Must be cleared here, before the switch, because the field outlives a single call.
        isHandled = false;
        switch (currentState) {
            case 1:
                // The combo deal button consumes the release even when neither offer flag is set.
                // The limited offer wins over the starter pack. The current canvas state is passed
                // to reset before setCanvasState replaces it, so the offer menu receives the state
                // it was opened from.
                if (!isShowHelp && comboDealButton.isPointerReleased(x, y)) {
                    if (IAPConstants.IS_LIMITED_OFFER_PACK_OPENED) {
                        LimitedTimeOfferMenu.getInstance().reset(ResortTycoonCanvas.getCanvasState());
                        ResortTycoonCanvas.getInstance().setCanvasState(23);
                    } else if (IAPConstants.IS_STARTER_PACK_OPENED) {
                        StarterPackMenu.getInstance().reset(ResortTycoonCanvas.getCanvasState());
                        ResortTycoonCanvas.getInstance().setCanvasState(24);
                    }
                    break;
                }
                // The HUD gets first claim in this state. A true result means the release is
                // already handled.
                if (!Hud.getInstance().pointerReleased(x, y)) {
                    // The trolley upgrade is offered only outside help, while the trolley upgrade
                    // level is 0, with no fun avatar selected, and not at the end of a drag.
                    // trolleyBitmp must be loaded by then, since its size is read.
                    if (ShopSerialize.isTrolleyBoosterShown() && !isShowHelp && ResortTycoonCanvas.getTrolleyUpgrade() == 0 && ResortTycoonCanvas.getSelectedFunAvtar() == -1 && !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressX, pressY)) {
                        if (com.garlevel.miniframework.Util.isInRect(Trolley.getInstance().getTrollyX(), Trolley.getInstance().getTrollyY(), trolleyBitmp.getWidth(), trolleyBitmp.getHeight(), x, y) || com.garlevel.miniframework.Util.isInRect(upgradeX, upgradeY, Constants.SQUARE_GREEN_BUTTON.getWidth(), Constants.SQUARE_GREEN_BUTTON.getHeight(), x, y)) {
                            setState(8);
                            TrolleyUpgradeMenu.getInstance().reset();
                            break;
                        }
                    }
                    // On these tutorial steps, HotelIntroductionMenu takes the release directly
                    // and no screen button reacts.
                    if (isShowHelp && (HotelIntroductionMenu.getInstance().getIndexID() == 19 || HotelIntroductionMenu.getInstance().getIndexID() == 46 || HotelIntroductionMenu.getInstance().getIndexID() == 31 || HotelIntroductionMenu.getInstance().getIndexID() == 36 || HotelIntroductionMenu.getInstance().getIndexID() == 39 || HotelIntroductionMenu.getInstance().getIndexID() == 53 || HotelIntroductionMenu.getInstance().getIndexID() == 56)) {
                        SoundManager.getInstance().playSound(3);
                        HotelIntroductionMenu.getInstance().pointerReleased(x, y);
                        break;
                    } else if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 49) {
                        // Tutorial step 49 accepts only the bottom-left square button. It moves
                        // help to 50 and saves both the game data and the help index before
                        // leaving for canvas state 7, so the step is not repeated.
                        if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(0, Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(), Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                            falseUpdate = true;
                            SoundManager.getInstance().playSound(3);
                            isBackPressed = false;
                            setShowHelp(false);
                            TutorialHelp.setHELP_INDEX(50);
                            ResortTycoonCanvas.saveRms();
                            TutorialHelp.saveHelpIndex();
                            ResortTycoonCanvas.getInstance().setCanvasState(7);
                        }
                    } else if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 20) {
                        // Tutorial step 20 accepts only the shop icon and moves help to 21.
                        if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(SHOP_ICON_X, SHOP_ICON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                            falseUpdate = true;
                            SoundManager.getInstance().playSound(3);
                            TutorialHelp.setHELP_INDEX(21);
                            isShopPress = false;
                            setShowHelp(false);
                            // The FTUE analytics event fires once per install. The "FTUE_BUTTON"
                            // key is written right after it, so later passes skip it.
                            if (GlobalStorage.getInstance().getValue("FTUE_BUTTON") == null) {
                                Analytics.FTUE_MapUpgrade_Button_Pressed((int) ShopSerialize.getShopCoins(), ShopSerialize.getShopGems(), ResortTycoonCanvas.getTotalXpLevel());
                                GlobalStorage.getInstance().addValue("FTUE_BUTTON", "0");
                            }
                            ResortTycoonCanvas.getInstance().setCanvasState(13);
                        }
                    } else if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 47) {
                        // first_unlockableCottage must be set on this step. The cottage returned
                        // for its ID minus one must be unlocked. Its upgrade number must be below
                        // MAX_ROOM_UPGRADE - 1. If MAX_ROOM_UPGRADE were 5, upgrades 0 to 3 would
                        // qualify.
                        if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && (com.garlevel.miniframework.Util.isInRect(first_unlockableCottage.getCottageClickedX_1(), first_unlockableCottage.getCottageClickedY_1(), first_unlockableCottage.getCottageClickableWidth_1(), first_unlockableCottage.getCottageClickableHeight_1(), x, y) || com.garlevel.miniframework.Util.isInRect(first_unlockableCottage.getCottageClickedX_2(), first_unlockableCottage.getCottageClickedY_2(), first_unlockableCottage.getCottageClickableWidth_2(), first_unlockableCottage.getCottageClickableHeight_2(), x, y) || com.garlevel.miniframework.Util.isInRect(first_unlockableCottage.getArrowXPos(), first_unlockableCottage.getArrowY(), first_unlockableCottage.getArrowXPosWidth(), first_unlockableCottage.getArrowXPosHeight(), x, y)) && CottageManager.getInstance().getCottage(first_unlockableCottage.getCottageID() - 1).isRoomUnlocked() && first_unlockableCottage.getRoomUpgradeNo() < Constants.MAX_ROOM_UPGRADE - 1) {
                            SoundManager.getInstance().playSound(3);
                            isShopPress = false;
                            setShowHelp(false);
                            TutorialHelp.setHELP_INDEX(48);
                            if (!first_unlockableCottage.isRoomUnlocked()) {
                                UpgradeInfoPopup.setSourceString("Home");
                                UpgradeInfoPopup.getInstance().setUnitObject(first_unlockableCottage, false);
                                setState(2);
                            } else {
                                UpgradeInfoPopup.setSourceString("Home");
                                UpgradeInfoPopup.getInstance().setUnitObject(first_unlockableCottage, false);
                                setState(2);
                            }
                            isHandled = true;
                        }
                    } else if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 40) {
                        // Tutorial step 40 accepts only the shop icon and moves help to 41.
                        if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(SHOP_ICON_X, SHOP_ICON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                            falseUpdate = true;
                            SoundManager.getInstance().playSound(3);
                            isShopPress = false;
                            setShowHelp(false);
                            TutorialHelp.setHELP_INDEX(41);
                            ResortTycoonCanvas.getInstance().setCanvasState(13);
                        }
                    } else if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 32) {

                        // Tutorial step 32 accepts only the shop icon and moves help to 33. It
                        // also tells the upgrade menu to show its decorative-item help.
                        if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(SHOP_ICON_X, SHOP_ICON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                            falseUpdate = true;
                            SoundManager.getInstance().playSound(3);
                            isShopPress = false;
                            setShowHelp(false);
                            TutorialHelp.setHELP_INDEX(33);
                            ResortTycoonCanvas.getInstance().setCanvasState(13);
                            NewUpgradeParentMenu.setAnyDecorativeHelp(true);
                        }
                    }

                    else if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 24) {
                        // Tutorial step 24 accepts only the bottom-right green button and goes
                        // straight to stock filling, with no sound.
                        if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(Constants.SCREEN_WIDTH - Constants.GREEN_BUTTON_IMG.getWidth(), Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight(), Constants.GREEN_BUTTON_IMG.getWidth(), Constants.GREEN_BUTTON_IMG.getHeight(), x, y)) {
                            isShopPress = false;
                            setShowHelp(false);
                            TutorialHelp.setHELP_INDEX(25);
                            setBuyStockState();
                            setState(3);
                            isBackPressed = false;
                        }
                    }

                    else if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 54) {
                        // Tutorial step 54 reacts only once the bonus level is active and the
                        // new-shop introduction applies. It records the bonus level as introduced
                        // and saves that before opening the stock filler in bonus mode.
                        if (ResortTycoonCanvas.getInstance().isBonuslevelActivated() && ShopSerialize.isIntroduceNewShopUnlock() && !isHandled) {

                            if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(BONUS_LEVEL_ICON_X, BONUS_LEVEL_ICON_Y, Constants.SQUARE_GREEN_BUTTON_BIG.getWidth(), Constants.SQUARE_GREEN_BUTTON_BIG.getHeight(), x, y)) {
                                setShowHelp(false);
                                TutorialHelp.setHELP_INDEX(55);
                                isbonusLevelPressed = false;
                                setBuyStockState();
                                StockFiller.getInstance().setBonusLevel(true);
                                ResortTycoonActivity.setIsbonusLevelIntroduced(true);
                                ResortTycoonActivity.getInstance().saveRMS();
                                HotelIntroductionMenu.getInstance().reinit();
                                setBuyStockState();
                                setState(3);
                            }
                        }

                    }

                    else if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 57) {
                        if (ShopSerialize.isShownQuest() && !isHandled) {

                            // Tutorial step 57 accepts only the quest icon. It clears the quest
                            // glow, sound and effect flags the same way the normal quest button
                            // does, then saves the help index so the step is not repeated.
                            if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(QUEST_ICON_X, QUEST_ICON_Y, Constants.SQUARE_GREEN_BUTTON_BIG.getWidth(), Constants.SQUARE_GREEN_BUTTON_BIG.getHeight(), x, y)) {
                                setShowHelp(false);
                                TutorialHelp.setHELP_INDEX(58);
                                SoundManager.getInstance().playSound(3);
                                QuestSystemClass.getInstance().reset();
                                fetchQuestEvet();
                                setState(5);
                                isQuestPresent = false;
                                isPlayQuestEffect = false;
                                introduceBonusButton.reset();
                                isSoundPlay = false;
                                isQuestKeyPressed = false;
                                isAvtarSelectionPressed = false;
                                TutorialHelp.saveHelpIndex();
                            }
                        }
                    }

                    else if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 37) {
                        // Tutorial step 37 accepts only the profit icon. It stops the glow, moves
                        // help to 38, opens canvas state 18 and logs the profit tab event.
                        if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(PROFIT_ICON_X, PROFIT_ICON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                            profitGlowCounter = 0;
                            isGlowProfitButton = false;
                            SoundManager.getInstance().playSound(3);
                            isNextPressed = false;
                            setShowHelp(false);
                            TutorialHelp.setHELP_INDEX(38);
                            ResortTycoonCanvas.getInstance().setCanvasState(18);
                            Analytics
                                    .logEventWithData(
                                            "Profit Tab opened",
                                            new String[] { "user id",
                                                    "launch count",
                                                    "Session Days",
                                                    "Physical day" },
                                            new String[] { FlurryAnalyticsData
                                                    .getInstance().getUserID(),
                                                    FlurryAnalyticsData
                                                            .getInstance()
                                                            .getLaunchCounter()
                                                            + "",
                                                    FlurryAnalyticsData
                                                            .getInstance()
                                                            .getSessionDays()
                                                            + "",
                                                    FlurryAnalyticsData
                                                            .getInstance()
                                                            .getPhysicalDay()
                                                            + "" });

                        }
                    } else if (!isShowHelp && getUpgradeMenuState() == 1) {
                        // Outside help, buttons are tested in a fixed order: back, play, bonus,
                        // shop, quest, avatar, profit, sound, then cottages. The first hit wins,
                        // which decides any overlap between hit areas.
                        if (!isHandled && !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(0, Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(), Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                            backToMainMenu();
                        } else if (canPlayLevel && !isHandled && !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(Constants.SCREEN_WIDTH - Constants.GREEN_BUTTON_IMG.getWidth(), Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight(), Constants.GREEN_BUTTON_IMG.getWidth(), Constants.GREEN_BUTTON_IMG.getHeight(), x, y)) {
                            if (ResortTycoonCanvas.ENERGY_COUNT > 0) {
                                isNextPressed = false;
                                StockFiller.getInstance().setBonusLevel(false);
                                ResortTycoonEngine.setBonusLevelStart(false);
                                setBuyStockState();
                                setState(3);
                            } else {
                                GameActivity.DisplayMsg("Not Enough energy to play next day");
                            }
                        } else if (ResortTycoonCanvas.getInstance().isBonuslevelActivated() && ShopSerialize.isIntroduceNewShopUnlock() && !isHandled
                                && !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(BONUS_LEVEL_ICON_X, BONUS_LEVEL_ICON_Y, Constants.SQUARE_GREEN_BUTTON_BIG.getWidth(), Constants.SQUARE_GREEN_BUTTON_BIG.getHeight(), x, y)) {
                            // Before the bonus level, each stand's current stock is copied into
                            // the restaurant by unit index. The order is 0 sandwich, 1 green
                            // salad, 2 cold drink or softie, 3 magazine, 4 swimming costume, 5
                            // mocktail, 6 newspaper.
                            ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(3,
                                    MagzineStand.getInstance().getCurrentStockCount());
                            ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(6,
                                    NewsPaperStand.getInstance().getCurrentStockCount());
                            ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(2,
                                    ColdDrinkORSoftieStand.getInstance().getCurrentStockCount());
                            ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(4,
                                    SwimmingCostumeStand.getInstance().getCurrentStockCount());
                            ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(1,
                                    Kitchen.getInstance().getGreenSaladStand()
                                            .getCurrentStockCount());
                            ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(0,
                                    Kitchen.getInstance().getSandwichStand()
                                            .getCurrentStockCount());
                            ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(5, MocktailCounter
                                    .getInstance().getCurrentStockCount());
                            isbonusLevelPressed = false;
                            setBuyStockState();
                            StockFiller.getInstance().setBonusLevel(true);

                            setBuyStockState();
                            setState(3);
                        } else if (!isHandled && !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(SHOP_ICON_X, SHOP_ICON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                            SoundManager.getInstance().playSound(3);
                            ResortTycoonCanvas.getInstance().setCanvasState(13);
                            isShopPress = false;
                        } else if (!(ResortTycoonCanvas.getcurrentRestorant().isAllUpgradesDone() && ResortTycoonCanvas.getcurrentRestorant().getQuestVet().isEmpty())
                                && !isHandled
                                && !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY)
                                && com.garlevel.miniframework.Util.isInRect(QUEST_ICON_X, QUEST_ICON_Y,
                                        Constants.MENU_SQUARE_BUTTON.getWidth(),
                                        Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)
                                && (ShopSerialize.isShownQuest() && TutorialHelp.isHelpShown(56) && !TutorialHelp.isHelpShown(57) || isOPenQuestButton)) {
                            // Reached only when the restaurant still has upgrades or quest events,
                            // and either the quest introduction is pending (step 56 shown, 57 not)
                            // or isOPenQuestButton is set. The && binds before the ||.
                            fetchQuestEvet();
                            isQuestPresent = false;
                            isPlayQuestEffect = false;
                            introduceBonusButton.reset();
                            isSoundPlay = false;
                            SoundManager.getInstance().playSound(3);
                            QuestSystemClass.getInstance().reset();
                            setState(5);
                            isQuestKeyPressed = false;
                        } else if (!isHandled && !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(AVTAR_SEL_ICON_X, AVTAR_SEL_ICON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                            SoundManager.getInstance().playSound(3);
                            setState(6);
                            isAvtarSelectionPressed = false;
                        } else if (!isHandled && !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(PROFIT_ICON_X, PROFIT_ICON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                            profitGlowCounter = 0;
                            SoundManager.getInstance().playSound(3);
                            ResortTycoonCanvas.getInstance().setCanvasState(18);
                            isStockIconPres = false;
                            isGlowProfitButton = false;
                        } else if (!isHandled && !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(SOUND_BUTTON_X, SOUND_BUTTON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                            // When sound was off, the toggle is followed by handleSound so audio
                            // resumes. Turning sound off needs only the toggle.
                            isHandled = true;
                            SoundManager.getInstance().playSound(3);
                            isSoundButtonPressed = false;
                            if (SoundManager.getInstance().isSoundOff()) {
                                SoundManager.getInstance().soundSwitchToggle();
                                ResortTycoonCanvas.handleSound();
                            } else {
                                SoundManager.getInstance().soundSwitchToggle();
                            }

                        } else {
                            // Topmost cottage first
                            int cSize = CottageManager.getInstance().getCottages().size();
                            for (int k = cSize - 1; k >= 0; k--) {
                                Cottage cottage = (Cottage) CottageManager.getInstance().getCottages().elementAt(k);

                                if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && (com.garlevel.miniframework.Util.isInRect(cottage.getCottageClickedX_1(), cottage.getCottageClickedY_1(), cottage.getCottageClickableWidth_1(), cottage.getCottageClickableHeight_1(), x, y) || com.garlevel.miniframework.Util.isInRect(cottage.getCottageClickedX_2(), cottage.getCottageClickedY_2(), cottage.getCottageClickableWidth_2(), cottage.getCottageClickableHeight_2(), x, y) || com.garlevel.miniframework.Util.isInRect(cottage.getArrowXPos(), cottage.getArrowY(), cottage.getArrowXPosWidth(), cottage.getArrowXPosHeight(), x, y))) {
                                    // Cottage 1 is always eligible. Any other cottage needs the
                                    // cottage returned for its ID minus one to be unlocked, and
                                    // must be below the last upgrade.
                                    if ((cottage.getCottageID() == 1 || CottageManager.getInstance().getCottage(cottage.getCottageID() - 1).isRoomUnlocked()) && cottage.getRoomUpgradeNo() < Constants.MAX_ROOM_UPGRADE - 1) {
                                        UpgradeInfoPopup.setSourceString("Home");
                                        SoundManager.getInstance().playSound(3);
                                        UpgradeInfoPopup.getInstance().setUnitObject(cottage, false);
                                        setState(2);
                                    }
                                    // Any hit ends the search, even on a cottage that cannot be
                                    // upgraded, so a cottage beneath it is never tried.
                                    isHandled = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            case 2:
                // In states 2, 3, 5 and 6 the HUD still gets first claim. States 4, 7 and 8 pass
                // the release straight to their menu.
                if (!Hud.getInstance().pointerReleased(x, y)) {
                    UpgradeInfoPopup.getInstance().pointerReleased(x, y);
                }
                break;
            case 3:
                if (!Hud.getInstance().pointerReleased(x, y)) {
                    StockFiller.getInstance().pointerReleased(x, y);
                }
                break;
            case 4:
                NotEnoughCoinClass.getInstance().pointerReleased(x, y);
                break;
            case 5:
                if (!Hud.getInstance().pointerReleased(x, y)) {
                    QuestSystemClass.getInstance().pointerReleased(x, y);
                }
                break;
            case 6:
                if (!Hud.getInstance().pointerReleased(x, y)) {
                    FunAvtarSelectionMenu.getInstance().pointerReleased(x, y);
                }
                break;

            case 7:
                ShowOpenedUnitInformation.getInstance().pointerReleased(x, y);
                break;
            case 8:
                TrolleyUpgradeMenu.getInstance().pointerReleased(x, y);
                break;
        }
    }
}
