package com.garlevel.resorttycoon.menus;

import android.graphics.Bitmap;
import android.util.Log;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.view.HotelDecoratives;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.resorttycoon.view.ShowOpenedUnitInformation;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.effect.CircularEffect;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.StandParent;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public class HotelPreview {
    /**
     * This is static, so it is shared by all instances and holds the result of the latest
     * getTotalPrice.
     */
    private static float totalAmount = 0;
    private static int sleepCounter = 0;
    private int SscaleCounter;
    Effect trolleyUpgradeEffect;
    GTantra trollyTantra;
    int totalmaxCount;
    private int trolleyEffectCtr;

    private boolean isIncrewaseCounter;
    private boolean isQuestPresent = false;
    private boolean isFromQuest_State = false;
    private boolean isGlowProfitButton = false;
    private boolean isSetGameEfect = false;
    private int timerUPdateCount = 0;
    /**
     * There is one intro flag per restaurant id, 0 to 3, and only restaurant 0 starts out as
     * introduced.
     */
    private boolean[] isIsAllUnitIntroduce = new boolean[]{true, false, false, false};

    private int currentState;
    private Bitmap trolleyBitmp = null;

    private int effectPlayCounter = 0;
    private boolean playUpgradeEffect;
    private boolean isSoundPlay = false;
    private boolean canShowNextHelp = false;
    private boolean isShowHelp;
    private int randomX;
    private int randomY;
    private boolean isPlayQuestEffect;
    private Effect introduceBonusButton;
    private boolean _isBonusTimeUPdate;
    private boolean _isFunAvatarTimeUPdate;
    private int avtarUPdateCount;
    private boolean isShownAlertForFunAvtar;
    private String keyName = "isAllUnitIntroduce";

    CircularEffect circulerEffectForTrolleyUpg = null;

    private void checkIsEffectComplete() {

        // the result is decided by the last unlocked stand in this order
        boolean isAllEffectOver = true;

        if (MagzineStand.getInstance().isUnlocked() && MagzineStand.getInstance().isPlayStockFilledEffect()) {
            isAllEffectOver = false;
        }

        if (ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
            isAllEffectOver = !ColdDrinkORSoftieStand.getInstance().isPlayStockFilledEffect();
        }

        if (SwimmingCostumeStand.getInstance().isUnlocked()) {
            isAllEffectOver = !SwimmingCostumeStand.getInstance().isPlayStockFilledEffect();
        }

        if (MocktailCounter.getInstance().isUnlocked()) {
            isAllEffectOver = !MocktailCounter.getInstance().isPlayStockFilledEffect();
        }

        if (Kitchen.getInstance().getSandwichStand().isUnlocked()) {
            isAllEffectOver = !Kitchen.getInstance().getSandwichStand().isPlayStockFilledEffect();
        }

        if (Kitchen.getInstance().getGreenSaladStand().isUnlocked()) {
            isAllEffectOver = !Kitchen.getInstance().getGreenSaladStand().isPlayStockFilledEffect();
        }

        if (isAllEffectOver && getUpgradeMenuState() == 1) {

            // The counter only advances on calls where the condition holds. It is not cleared when
            // the condition fails, so the ten calls need not be consecutive. setGameStock and a
            // successful exit zero it.
            if (++sleepCounter >= 10) {

                ResortTycoonCanvas.isPlaySplash = false;
                ResortTycoonCanvas.isPlaybg = true;
                ResortTycoonCanvas.isPlaySpecificBg = false;
                ResortTycoonCanvas.bgSoundIndex = -1;
                Log.v("Sound ", "Preview class");
                sleepCounter = 0;
                resetHOmePage();
                // Once in-game resources are loaded, the preview moves to canvas state 15 and
                // engine state 1. Otherwise it goes to canvas state 14, and energy is not reduced.
                if (ResortTycoonCanvas.isIngameResourcesLoaded) {
                    Map.getInstance().reduceEnergyCount();
                    // The preview and the upgrade menu stay loaded only for restaurant 0 on day 1.
                    // In every other case they are unloaded before the canvas changes state.
                    if (!(ResortTycoonCanvas.getRestaurantID() == 0 && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 1)) {
                        getInstance().unload();
                        NewUpgradeParentMenu.getInstance().unload();
                    }
                    SoundManager.getInstance().stopBgSound();
                    ResortTycoonCanvas.getInstance().setCanvasState(15);
                    ResortTycoonEngine.setEngineState(1);

                } else {
                    SoundManager.getInstance().stopBgSound();
                    ResortTycoonCanvas.getInstance().setCanvasState(14);
                }
            }
        }
    }

    /**
     * Unlike checkIsEffectComplete, every later check is guarded by isAllEffectOver, so any
     * unlocked stand still playing its upgrade effect keeps the result false. The decoratives'
     * effect list must also be empty. This only ever sets canShowNextHelp to true and never clears
     * it.
     */
    private void checkIsUnlockEffectComplete() {

        boolean isAllEffectOver = true;

        if (MagzineStand.getInstance().isUnlocked() && MagzineStand.getInstance().isUpgradeEffectPlay()) {
            isAllEffectOver = false;
        }

        if (isAllEffectOver && ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
            isAllEffectOver = !ColdDrinkORSoftieStand.getInstance().isUpgradeEffectPlay();
        }

        if (isAllEffectOver && SwimmingCostumeStand.getInstance().isUnlocked()) {
            isAllEffectOver = !SwimmingCostumeStand.getInstance().isUpgradeEffectPlay();
        }

        if (isAllEffectOver && MocktailCounter.getInstance().isUnlocked()) {
            isAllEffectOver = !MocktailCounter.getInstance().isUpgradeEffectPlay();
        }

        if (isAllEffectOver && Kitchen.getInstance().getSandwichStand().isUnlocked()) {
            isAllEffectOver = !Kitchen.getInstance().getSandwichStand().isUpgradeEffectPlay();
        }

        if (isAllEffectOver && Kitchen.getInstance().getGreenSaladStand().isUnlocked()) {
            isAllEffectOver = !Kitchen.getInstance().getGreenSaladStand().isUpgradeEffectPlay();
        }
        
        if (isAllEffectOver) {
            isAllEffectOver = HotelDecoratives.getInstance().geteffectVector()
                    .isEmpty();
        }

        if (isAllEffectOver && getUpgradeMenuState() == 1) {
            canShowNextHelp = true;
        }
    }

    /**
     * This clears the stock-not-full marker on all six stands and stops the start effect and
     * cottage alpha.
     */
    public void resetHOmePage() {
        MagzineStand.getInstance().setStockNotFulled(false);
        ColdDrinkORSoftieStand.getInstance().setStockNotFulled(false);
        SwimmingCostumeStand.getInstance().setStockNotFulled(false);
        MocktailCounter.getInstance().setStockNotFulled(false);
        Kitchen.getInstance().getSandwichStand().setStockNotFulled(false);
        Kitchen.getInstance().getGreenSaladStand().setStockNotFulled(false);
        setStartEffect(false);
        CottageManager.setSetAlpha(false);
    }

    /**
     * Every unlocked stand is topped up to the max for its current upgrade level. The second index
     * of maxTaskPerUnit is 0 sandwich, 1 green salad, 2 cold drink, 3 magazine, 4 swimming costume
     * and 5 mocktail. Sound 13 plays even when no stand needed stock.
     */
    public void setGameStock() {
        isSetGameEfect = true;
        sleepCounter = 0;
        if (MagzineStand.getInstance().isUnlocked()) {

            fillStock(MagzineStand.getInstance(),
                    MagzineStand.getInstance().getCurrentStockCount(),
                    LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][3][MagzineStand
                            .getInstance().getUnitUpgradeNo()]);

        }
        if (ColdDrinkORSoftieStand.getInstance().isUnlocked()) {

            fillStock(ColdDrinkORSoftieStand.getInstance(),
                    ColdDrinkORSoftieStand.getInstance().getCurrentStockCount(),
                    LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][2][ColdDrinkORSoftieStand
                            .getInstance().getUnitUpgradeNo()]);

        }
        if (SwimmingCostumeStand.getInstance().isUnlocked()) {

            fillStock(SwimmingCostumeStand.getInstance(),
                    SwimmingCostumeStand.getInstance().getCurrentStockCount(),
                    LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][4][SwimmingCostumeStand
                            .getInstance().getUnitUpgradeNo()]);

        }
        if (MocktailCounter.getInstance().isUnlocked()) {

            fillStock(MocktailCounter.getInstance(),
                    MocktailCounter.getInstance().getCurrentStockCount(),
                    LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][5][MocktailCounter
                            .getInstance().getUnitUpgradeNo()]);

        }
        if (Kitchen.getInstance().getSandwichStand().isUnlocked()) {

            fillStock(Kitchen.getInstance().getSandwichStand(),
                    Kitchen.getInstance().getSandwichStand()
                            .getCurrentStockCount(),
                    LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][0][Kitchen
                            .getInstance().getSandwichStand()
                            .getUnitUpgradeNo()]);

        }
        if (Kitchen.getInstance().getGreenSaladStand().isUnlocked()) {

            fillStock(Kitchen.getInstance().getGreenSaladStand(),
                    Kitchen.getInstance().getGreenSaladStand()
                            .getCurrentStockCount(),
                    LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][1][Kitchen
                            .getInstance().getGreenSaladStand()
                            .getUnitUpgradeNo()]);

        }

        SoundManager.getInstance().playSound(13);
    }

    /**
     * Each missing unit adds one to the stock. Outside a bonus level it also takes the unit's
     * buying price from the total income. For example, stock 3, max 5 and price 20 give two
     * increments and cut income by 40. When the stock is already at or above max, nothing happens
     * and no fill effect starts.
     */
    private void fillStock(StandParent unit, int currentStockCount, int maxStockCount) {
        if (currentStockCount < maxStockCount) {
            unit.setStockFilledEffect();
        }
        for (int i = currentStockCount; i < maxStockCount; i++) {
            if (!StockFiller.getInstance().isBonusLevel()) {
                unit.setPreviousCurrentStockCount(-1);
            }
            unit.setCurrentStockCount(unit.getCurrentStockCount() + 1);
            if (!StockFiller.getInstance().isBonusLevel()) {
                ShopSerialize.setTOTAL_INCOME(ShopSerialize.getTOTAL_INCOME() - (unit.getBuyingPrice()));
            }

            unit.getCurrentStockCount();

        }
    }

    public boolean isGlowProfitButton() {
        return isGlowProfitButton;
    }

    /**
     * Any change restarts the glow scale at 150 with isIncrewaseCounter cleared.
     */
    public void setGlowProfitButton(boolean isGlowProfitButton) {
        this.isGlowProfitButton = isGlowProfitButton;
        isIncrewaseCounter = false;
        SscaleCounter = 150;
    }

    /**
     * unitId -1 prices every unlocked stand at its current level. Ids 0 to 5 select sandwich,
     * green salad, cold drink, magazine, swimming costume and mocktail, the same second index used
     * in setGameStock. The chosen stand is priced even while locked, at its current level, and at
     * its next level once unlocked.
     */
    public void getTotalPrice(int unitId, boolean reset) {

        // Coming from state 8 this returns before anything is reset, so totalAmount keeps the
        // previous result and checkGamePlayState is not called.
        if (ResortTycoonCanvas.getPreviousState() == 8) {
            return;
        }
        // totalAmount is static, so getTotalStockAmount returns the last total computed by any
        // instance.
        totalAmount = 0;
        totalmaxCount = 0;

        if (MagzineStand.getInstance().isUnlocked() || unitId == 3) {
            if (unitId != -1 && unitId == 3) {
                if (!MagzineStand.getInstance().isUnlocked()) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][3][MagzineStand
                            .getInstance().getUnitUpgradeNo()];
                } else if (MagzineStand.getInstance().getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 3) - 1) {
                    // The next level is read only while the upgrade index is below
                    // getUnitMaxUPgrade - 1, which keeps index + 1 inside the table. At the last
                    // upgrade totalmaxCount is not reassigned here.
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][3][MagzineStand
                            .getInstance().getUnitUpgradeNo() + 1];
                }

            } else {
                totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                        .getRestaurantID()][3][MagzineStand
                        .getInstance().getUnitUpgradeNo()];
            }

            setTotalAmount(MagzineStand.getInstance(),
                    MagzineStand.getInstance().getCurrentStockCount(),
                    totalmaxCount);
        }

        if (Kitchen.getInstance().getSandwichStand().isUnlocked() || unitId == 0) {
            if (unitId != -1 && unitId == 0) {
                if (!Kitchen.getInstance().getSandwichStand().isUnlocked()) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][0][Kitchen
                            .getInstance().getSandwichStand()
                            .getUnitUpgradeNo()];
                } else if (Kitchen.getInstance().getSandwichStand().getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 0) - 1) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][0][Kitchen
                            .getInstance().getSandwichStand().getUnitUpgradeNo() + 1];
                }

            } else {
                totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                        .getRestaurantID()][0][Kitchen
                        .getInstance().getSandwichStand()
                        .getUnitUpgradeNo()];
            }

            setTotalAmount(Kitchen.getInstance().getSandwichStand(),
                    Kitchen.getInstance().getSandwichStand()
                            .getCurrentStockCount(),
                    totalmaxCount);
        }

        if (Kitchen.getInstance().getGreenSaladStand().isUnlocked() || unitId == 1) {

            if (unitId != -1 && unitId == 1) {
                if (!Kitchen.getInstance().getGreenSaladStand().isUnlocked()) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][1][Kitchen
                            .getInstance().getGreenSaladStand()
                            .getUnitUpgradeNo()];
                } else if (Kitchen.getInstance().getGreenSaladStand().getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 1) - 1) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][1][Kitchen
                            .getInstance().getGreenSaladStand().getUnitUpgradeNo() + 1];
                }

            } else {
                totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                        .getRestaurantID()][1][Kitchen
                        .getInstance().getGreenSaladStand()
                        .getUnitUpgradeNo()];
            }

            setTotalAmount(Kitchen.getInstance().getGreenSaladStand(),
                    Kitchen.getInstance().getGreenSaladStand()
                            .getCurrentStockCount(),
                    totalmaxCount);
        }

        if (ColdDrinkORSoftieStand.getInstance().isUnlocked() || unitId == 2) {
            if (unitId != -1 && unitId == 2) {
                if (!ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][2][ColdDrinkORSoftieStand
                            .getInstance().getUnitUpgradeNo()];
                } else if (ColdDrinkORSoftieStand.getInstance().getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 2) - 1) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][2][ColdDrinkORSoftieStand
                            .getInstance().getUnitUpgradeNo() + 1];
                }

            } else {
                totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                        .getRestaurantID()][2][ColdDrinkORSoftieStand
                        .getInstance().getUnitUpgradeNo()];
            }

            setTotalAmount(ColdDrinkORSoftieStand.getInstance(),
                    ColdDrinkORSoftieStand.getInstance().getCurrentStockCount(),
                    totalmaxCount);
        }

        if (SwimmingCostumeStand.getInstance().isUnlocked() || unitId == 4) {
            if (unitId != -1 && unitId == 4) {
                if (!SwimmingCostumeStand.getInstance().isUnlocked()) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][4][SwimmingCostumeStand
                            .getInstance().getUnitUpgradeNo()];
                } else if (SwimmingCostumeStand.getInstance().getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 4) - 1) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][4][SwimmingCostumeStand
                            .getInstance().getUnitUpgradeNo() + 1];
                }
            } else {
                totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                        .getRestaurantID()][4][SwimmingCostumeStand
                        .getInstance().getUnitUpgradeNo()];
            }

            setTotalAmount(SwimmingCostumeStand.getInstance(),
                    SwimmingCostumeStand.getInstance().getCurrentStockCount(),
                    totalmaxCount);
        }

        if (MocktailCounter.getInstance().isUnlocked() || unitId == 5) {
            if (unitId != -1 && unitId == 5) {
                if (!MocktailCounter.getInstance().isUnlocked()) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][5][MocktailCounter
                            .getInstance().getUnitUpgradeNo()];
                } else if (MocktailCounter.getInstance().getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 5) - 1) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][5][MocktailCounter
                            .getInstance().getUnitUpgradeNo() + 1];
                }

            } else {
                totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                        .getRestaurantID()][5][MocktailCounter
                        .getInstance().getUnitUpgradeNo()];
            }

            setTotalAmount(MocktailCounter.getInstance(),
                    MocktailCounter.getInstance().getCurrentStockCount(),
                    totalmaxCount);
        }

        checkGamePlayState(reset);
    }

    /**
     * The price is added once per unit between the current stock and the max. Stock 2, max 6 and
     * price 15 add 60. Nothing is added when the stock is at or above max.
     */
    private void setTotalAmount(StandParent unit, int currentStockCount,
                                int maxStockCount) {

        for (int i = currentStockCount; i < maxStockCount; i++) {
            totalAmount += unit.getBuyingPrice();
        }
    }

    public static float getTotalStockAmount() {
        return totalAmount;
    }

    /**
     * This returns the preview to state 1 and restarts the effect play count.
     */
    public void resetPrivousState() {
        effectPlayCounter = 0;
        currentState = 1;
    }

    public void setBonusLevelActivate() {
        _isBonusTimeUPdate = true;
        timerUPdateCount = 0;
    }

    public void setAvtarLevelActivate() {
        _isFunAvatarTimeUPdate = true;
        avtarUPdateCount = 0;
        isShownAlertForFunAvtar = true;
    }

    public boolean isQuestPresent() {
        return isQuestPresent;
    }

    /**
     * Only a call made while isPlayQuestEffect is false restarts the bonus effect and rearms the
     * sound. Later calls just store the flag. The effect may still be null, hence the check.
     */
    public void setQuestPresent(boolean isQuestPresent) {
        this.isQuestPresent = isQuestPresent;
        if (!isPlayQuestEffect) {
            isPlayQuestEffect = true;
            if (introduceBonusButton != null) {
                introduceBonusButton.reset();
            }
            isSoundPlay = false;
        }
    }

    public boolean isFromQuest_State() {
        return isFromQuest_State;
    }

    public void setFromQuest_State(boolean isFromQuest_State) {
        this.isFromQuest_State = isFromQuest_State;
    }

    /**
     * While help is shown or the start effect runs, the press is consumed with no action. State 8
     * returns to state 1 and reports false, and unknown states also report false. Every other
     * handled state reports true.
     */
    public boolean isBackButtonPressd() {
        if (!isShowHelp && !isStartEffect()) {

            switch (currentState) {
                case 1:
                    backToMainMenu();
                    break;
                case 5:
                    QuestSystemClass.getInstance()
                            .isBackButtonPresed();
                    break;
                case 3:
                    StockFiller.getInstance().isBackButtonPressed();
                    break;

                case 4: {
                    NotEnoughCoinClass.getInstance().isBackButtonPressd();
                    break;
                }
                case 2:
                    UpgradeInfoPopup.getInstance().isBackButtonPressed();
                    break;
                case 8:
                    setState(1);
                    SoundManager.getInstance().playSound(3);
                    return false;

                default:
                    return false;
            }

            return true;
        }
        return true;
    }

    /**
     * Each restaurant id has its own flag. When the flag is not set, the unit info is reset and
     * the totals are priced for all stands before entering state 7. Otherwise the preview goes
     * straight to state 1.
     */
    private void checkIsAllUnitIntroduce() {
        if (!isIsAllUnitIntroduce[ResortTycoonCanvas.getRestaurantID()]) {
            ShowOpenedUnitInformation.getInstance().reset(ResortTycoonCanvas.getRestaurantID());
            getTotalPrice(-1, false);
            setState(7);
        } else {
            setState(1);
        }
    }

    /**
     * The whole flag array is written back under keyName on every change, not just the one entry.
     * restaurantId must be 0 to 3.
     */
    public void setAllOpendedUnitIntroduced(int restaurantId, boolean introduced) {
        isIsAllUnitIntroduce[restaurantId] = introduced;
        GlobalStorage.getInstance().addValue(keyName, isIsAllUnitIntroduce);
    }

    public boolean isPlayUpgradeEffect() {
        return playUpgradeEffect;
    }

    public void setPlayUpgradeEffect(boolean playUpgradeEffect) {
        this.playUpgradeEffect = playUpgradeEffect;
        if (playUpgradeEffect) {
            trolleyEffectCtr = 0;
            // The old bitmap is recycled before it is replaced. This needs trolleyBitmp to be
            // non-null, or enabling the effect throws a NullPointerException.
            trolleyBitmp.recycle();
            trolleyBitmp = null;
            // enlarged, mirrored trolley image
            trolleyBitmp = flip(GraphicsUtil.getResizedBitmap(trollyTantra.getModuleImage(1),
                    trollyTantra.getModuleImage(1).getHeight() * 150 / 100,
                    trollyTantra.getModuleImage(1).getWidth() * 150 / 100), Direction.HORIZONTAL);
            circulerEffectForTrolleyUpg = new CircularEffect();
            circulerEffectForTrolleyUpg.setMaxDistance(trolleyBitmp.getWidth());
            // The circle is centred on the enlarged trolley image; >> 1 halves its width and
            // height. A 40 by 60 module scaled to 150 percent becomes 60 by 90, so the centre sits
            // 30 and 45 pixels in.
            circulerEffectForTrolleyUpg.init(Trolley.getInstance().getTrollyX() + (trolleyBitmp.getWidth() >> 1),
                    Trolley.getInstance().getTrollyY() + (trolleyBitmp.getHeight() >> 1), 40, null, 13, false,
                    Constants.POP_UP_PADDING, false);
            // The random point lies inside the trolley's bounds at its enlarged size.
            randomX = Util.getRandomNumber(Trolley.getInstance().getTrollyX(),
                    Trolley.getInstance().getTrollyX() + trolleyBitmp.getWidth());
            randomY = Util.getRandomNumber(Trolley.getInstance().getTrollyY(),
                    Trolley.getInstance().getTrollyY() + trolleyBitmp.getHeight());
            trolleyUpgradeEffect.reset();
        }
    }

    public enum Direction {
        VERTICAL, HORIZONTAL;
    }

}
