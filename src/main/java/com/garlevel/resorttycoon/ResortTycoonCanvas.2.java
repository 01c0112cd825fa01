package com.garlevel.resorttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.menus.CurrencyShop;
import com.garlevel.resorttycoon.menus.DailyRewardScreen;
import com.garlevel.resorttycoon.menus.GameProgressReview;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.MainMenu;
import com.garlevel.resorttycoon.menus.NewUpgradeParentMenu;
import com.garlevel.resorttycoon.menus.StockPriceAdjustParentMenu;
import com.garlevel.resorttycoon.menus.XpLevelUpgradePopup;
import com.garlevel.resorttycoon.menus.inapppurchase.IAPConstants;
import com.garlevel.resorttycoon.menus.inapppurchase.LimitedTimeOfferMenu;
import com.garlevel.resorttycoon.menus.inapppurchase.StarterPackMenu;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.view.BellyDancer;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.DemoScreen;
import com.garlevel.resorttycoon.view.Elevator;
import com.garlevel.resorttycoon.view.HotelDecoratives;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.resorttycoon.view.stands.WashingMachineCompletedTask;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GameCanvas;

import java.util.Locale;

public class ResortTycoonCanvas extends GameCanvas implements Runnable {

    public static Paint paintGreyWithAplhaTint;

    private static int canvasState = -1;
    public static boolean isHideNotifyCallled = false;
    public static boolean LauchDailyRewardScreen = false;
    private static boolean isPortComplete = false;
    private static boolean isShownTriggerAds = false;

    /**
     * Restores the colour and alpha read on entry, so any change made to the shared Paint while
     * drawing the background does not carry into later draws.
     */
    public void paintBG(Canvas c, Paint paint) {
        int tempAlpha = paint.getAlpha();
        int color = paint.getColor();
        int anchor;
        // centered anchor
        anchor = 272;
        GraphicsUtil.drawBitmap(c, Map.getBGImage(), Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, anchor, paint);
        // For restaurant 2, the wave and gate shadow are drawn over the centred background but
        // before the side panels.
        if (getRestaurantID() == 2) {
            paintWave(c, paint);

            GraphicsUtil.drawBitmap(c, Constants.GATE_SHADOW.getImage(),
                    GameConstantPosition.gateShadow[0] + Constants.mapXY.getMapX(),
                    (GameConstantPosition.gateShadow[1] + Constants.mapXY.getmapY()),
                    anchor, paint);
        }
        // The left panel's right edge meets the left edge of the centred background. With a screen
        // 800 wide, a background 600 wide and a panel 100 wide, x = 400 - 300 - 100 = 0.
        GraphicsUtil.drawBitmap(c, Map.getBGImage_A(), (Constants.SCREEN_WIDTH >> 1) - (Map.getBGImage().getWidth() >> 1) - Map.getBGImage_A().getWidth(),
                (Constants.SCREEN_HEIGHT >> 1) - (Map.getBGImage_A().getHeight() >> 1), 0, paint);
        // The right panel starts at the centred background's right edge (400 + 300 = 700 in the
        // same example). Its vertical position is taken from the left panel's height, not its own.
        GraphicsUtil.drawBitmap(c, Map.getBGImage_B(), (Constants.SCREEN_WIDTH >> 1) + (Map.getBGImage().getWidth() >> 1), (Constants.SCREEN_HEIGHT >> 1) - (Map.getBGImage_A().getHeight() >> 1), 0, paint);


        paint.setColor(color);
        paint.setAlpha(tempAlpha);
    }

    ENAnimation wave;
    private ENAnimationGroup group = null;

    /**
     * Wave must be assigned before a restaurant 2 background is painted, or this throws a
     * NullPointerException. The group field is passed as it stands, which may be null.
     */
    private void paintWave(Canvas canvas, Paint paint) {
        wave.render(canvas, Constants.SCREEN_WIDTH>>1,Constants.SCREEN_HEIGHT>>1, group, paint,true,0,0);
    }

    /**
     * Draw order is stacking order: background, elevator or vases, cottages, decoratives, stands,
     * reception, pool, then the Egypt tree on top. Moving a call changes what overlaps what.
     */
    public void paintElements(Canvas c, Paint paint) {
        // In alpha mode, most of the scene is drawn with the grey tint. paintGreyWithAplhaTint
        // must already be set, because it is static and not created here.
        if (CottageManager.isSetAlpha()) {
            paintBG(c, paintGreyWithAplhaTint);
            if (getRestaurantID() == 0 || getRestaurantID() == 1) {
                Elevator.getInstance().paint(c, paintGreyWithAplhaTint, Constants.mapXY.getMapX(), Constants.mapXY.getmapY());
            }
            if (getRestaurantID() == 2 || getRestaurantID() == 3) {
                HotelDecoratives.getInstance().paintFlowerVase(c, paintGreyWithAplhaTint);
            }

            CottageManager.getInstance().paint(c, paintGreyWithAplhaTint);

            if (getRestaurantID() == 3 && MocktailCounter.getInstance().isUnlocked()) {
                BellyDancer.getInstance().paint(c, paintGreyWithAplhaTint);
            }
            HotelDecoratives.getInstance().paintAllObjects(c, paintGreyWithAplhaTint);


            HotelDecoratives.getInstance().paintEffect(c, paintGreyWithAplhaTint);


        } else {
            paintBG(c, paint);
            if (getRestaurantID() == 0 || getRestaurantID() == 1) {
                Elevator.getInstance().paint(c, paint, Constants.mapXY.getMapX(), Constants.mapXY.getmapY());
            }

            // The gradient overlay is drawn only in state 11 outside alpha mode. It sits above the
            // background and elevator and below the cottages and decoratives.
            if (canvasState == 11) {
                paintGraident(c, paint, 120);
            }

            if (getRestaurantID() == 2 || getRestaurantID() == 3) {
                HotelDecoratives.getInstance().paintFlowerVase(c, paint);
            }
            CottageManager.getInstance().paint(c, paint);
            if (getRestaurantID() == 3 && MocktailCounter.getInstance().isUnlocked()) {
                BellyDancer.getInstance().paint(c, paint);
            }
            HotelDecoratives.getInstance().paintAllObjects(c, paint);
            HotelDecoratives.getInstance().paintEffect(c, paint);



        }
        if (ColdDrinkORSoftieStand.getInstance().isUnlocked()
                && getRestaurantID() != 2 &&  getRestaurantID() != 3) {
            // In alpha mode, a stand whose isStockNotFulled() is true is drawn with the normal
            // Paint, so it stands out from the greyed scene. The newspaper stand, washing machine,
            // couches and pool are greyed regardless of stock, and the kitchen is never greyed.
            if (CottageManager.isSetAlpha()&& !ColdDrinkORSoftieStand.getInstance().isStockNotFulled()) {
                ColdDrinkORSoftieStand.getInstance().paint(c, paintGreyWithAplhaTint);
            } else {
                ColdDrinkORSoftieStand.getInstance().paint(c, paint);
            }
        }
        if (Kitchen.getInstance().isUnlocked()) {
            Kitchen.getInstance().paint(c, paint);
        }
        if (MagzineStand.getInstance().isUnlocked()) {
            if (CottageManager.isSetAlpha()&&!MagzineStand.getInstance().isStockNotFulled()) {
                MagzineStand.getInstance().paint(c, paintGreyWithAplhaTint);
            } else {
                MagzineStand.getInstance().paint(c, paint);
            }
        }
        if (NewsPaperStand.getInstance().isUnlocked()) {
            if (CottageManager.isSetAlpha()) {
                NewsPaperStand.getInstance().paint(c, paintGreyWithAplhaTint);
            } else {
                NewsPaperStand.getInstance().paint(c, paint);
            }
        }
        if (MocktailCounter.getInstance().isUnlocked()) {
            if (CottageManager.isSetAlpha() &&!MocktailCounter.getInstance().isStockNotFulled()) {
                MocktailCounter.getInstance().paint(c, paintGreyWithAplhaTint);
            } else {
                MocktailCounter.getInstance().paint(c, paint);
            }
        }
        if (WashingMachine.getInstance().isUnlocked()) {
            if (CottageManager.isSetAlpha()) {
                WashingMachine.getInstance().paint(c, paintGreyWithAplhaTint);
                WashingMachineCompletedTask.getInstance().paint(c, paintGreyWithAplhaTint);
            } else {
                WashingMachine.getInstance().paint(c, paint);
                WashingMachineCompletedTask.getInstance().paint(c, paint);

            }

        }
        if (Couch1.getInstance().isUnlocked()) {
            if (CottageManager.isSetAlpha()) {
                Couch1.getInstance().paint(c, paintGreyWithAplhaTint);
                Couch2.getInstance().paint(c, paintGreyWithAplhaTint);

            } else {
                Couch1.getInstance().paint(c, paint);
                Couch2.getInstance().paint(c, paint);

            }
        }
        if (CottageManager.isSetAlpha()) {
            HotelReception.getInstance().paint(c, paintGreyWithAplhaTint);
        } else HotelReception.getInstance().paint(c, paint);

        if (SwimmingPool.getInstance().isUnlocked()) {
            if (CottageManager.isSetAlpha()) {
                SwimmingPool.getInstance().paint(c, paintGreyWithAplhaTint);
                if(getRestaurantID() == 3) {
                    SwimmingPool.getInstance().paintCamelRide(c, paintGreyWithAplhaTint);
                }

            } else {
                SwimmingPool.getInstance().paint(c, paint);
                if(getRestaurantID() == 3) {
                    SwimmingPool.getInstance().paintCamelRide(c, paint);
                }
            }
        }

        if (SwimmingPool.getInstance().isUnlocked()) {
            if (CottageManager.isSetAlpha()&&!SwimmingCostumeStand.getInstance().isStockNotFulled()) {
                SwimmingCostumeStand.getInstance().paint(c, paintGreyWithAplhaTint);
            } else SwimmingCostumeStand.getInstance().paint(c, paint);
        }
        if (getRestaurantID() == 3) {

            if (CottageManager.isSetAlpha()) {
               HotelDecoratives.getInstance().paintBigTreeForEgyptResrt(c, paintGreyWithAplhaTint);

            } else {
               HotelDecoratives.getInstance().paintBigTreeForEgyptResrt(c, paint);
            }
        }

    }
    /**
     * GameActivity is updated on every tick. All other game logic is skipped while
     * isHideNotifyCallled is set.
     */
    private void updateGame() {
        GameActivity.getInstance().update();

        if (isHideNotifyCallled) {
            return;
        }
        // Ads are never checked in states -1, 0, 1 and 2, and are skipped once isShownTriggerAds
        // is true.
        if (canvasState != 0 && canvasState != -1
                && canvasState != 1 && canvasState != 2
                && !isShownTriggerAds) {
            checkForAds();
        }

        // timed in-app offers are not handled during the loading states
        if (canvasState != 0 && canvasState != 1
                && canvasState != 2) {

            // This else-if chain handles at most one offer timer per tick. A timer counts as
            // expired when its status entry reads 2.
            if (IAPConstants.IS_STARTER_PACK_OPENED && TimerRewardsEngine.getCURRENCY_STATUS()[TimerRewardsEngine.STARTER_PACK]
                    == 2) {
                // For the starter pack, the pack is marked complete before its open menu (state
                // 24) is closed.
                IAPConstants.starterPackTimeCompleted();
                if (canvasState == 24) {
                    StarterPackMenu.getInstance().OnBackPressed();
                }
            } else if (IAPConstants.IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START && TimerRewardsEngine.getCURRENCY_STATUS()[TimerRewardsEngine.NEXT_LIMITED_OFFER_WAIT_TIME]
                    == 2) {

                IAPConstants.openNewLimitedofferPack();
            } else if (IAPConstants.IS_LIMITED_OFFER_PACK_OPENED && TimerRewardsEngine.getCURRENCY_STATUS()[TimerRewardsEngine.LIMITED_OFFER_TIME]
                    == 2) {

                // For the limited offer, the open menu (state 23) is closed before the pack is
                // marked complete, which is the reverse of the starter pack order.
                if (canvasState == 23) {
                    LimitedTimeOfferMenu.getInstance().OnBackPressed();
                }
                IAPConstants.limitedOfferPackTimeCompleted();
            }
        }

        // States not listed here, including -1, leave the game logic untouched for this tick.
        switch (canvasState) {
            case 0: {
                // Logo loading repeats on each tick until isPortComplete is true.
                if (!isPortComplete) {
                    loadAtLogo();
                }
            }
            break;
            case 1: {
                loadAfterLogo();
            }
            break;
            case 5: {
                loadNextlevelInfo();
            }
            break;
            case 6: {
                if (isIsmoveLogo()) {
                    moveLogo();
                }
                MainMenu.getInstance().update();
            }
            break;
            case 7: {
                loadMenuResources();
            }
            break;

            case 8: {
                Map.getInstance().update();


            }
            break;
            case 9: {
                DemoScreen.getInstance().update();
            }
            break;
            // State 11 updates the same stands as state 13, plus HotelPreview and the daily-reward
            // check.
            case 11: {

                WashingMachine.getInstance().update();
                Kitchen.getInstance().update();
                WashingMachineCompletedTask.getInstance().update();
                CottageManager.getInstance().update();
                ColdDrinkORSoftieStand.getInstance().update();
                Hud.getInstance().update();
                MagzineStand.getInstance().update();
                MocktailCounter.getInstance().update();
                SwimmingCostumeStand.getInstance().update();
                NewsPaperStand.getInstance().update();
                HotelPreview.getInstance().update();


                // Only reward day 1 opens the daily reward here. The call repeats on every tick
                // while the day is 1 and LauchDailyRewardScreen stays true.
                if (getRewardDay() != -1 && LauchDailyRewardScreen) {
                    if (getRewardDay() == 1) {

                        DailyRewardScreen.getInstance().dailyRewards(getRewardDay());
                    }
                }
            }
            break;
            case 12: {
                loadHotelUpgradeResources();
            }
            break;
            // State 13 drops HotelPreview and the reward check and updates the upgrade menu
            // instead.
            case 13: {

                WashingMachine.getInstance().update();
                Kitchen.getInstance().update();
                WashingMachineCompletedTask.getInstance().update();
                CottageManager.getInstance().update();
                ColdDrinkORSoftieStand.getInstance().update();
                Hud.getInstance().update();
                MocktailCounter.getInstance().update();
                MagzineStand.getInstance().update();
                SwimmingCostumeStand.getInstance().update();
                NewsPaperStand.getInstance().update();
                NewUpgradeParentMenu.getInstance().update();
            }
            break;
            case 14: {
                // When coming from the win screen, the engine is reloaded directly and menu
                // resources are not unloaded.
                if(ResortTycoonEngine.isFromWinScreen){
                    ResortTycoonEngine.getInstance().load();

                }else {
                    unloadMenuResources();
                }
            }
            break;
            case 15: {
                ResortTycoonEngine.getInstance().update();
            }
            break;
            case 16: {
                XpLevelUpgradePopup.getInstance().upadate();
            }
            break;
            case 17: {
                CurrencyShop.getInstance().update();
                Hud.getInstance().update();
            }
            break;
            case 18:
                StockPriceAdjustParentMenu.getInstance().update();
                break;
            case 20: {

                GameProgressReview.getInstance().update();
            }
            break;
            case 22: {
                loadDemoScreenOrPreviewScreen();
            }
            break;
            case 23: {
                LimitedTimeOfferMenu.getInstance().update();
            }
            break;
            case 24: {
                StarterPackMenu.getInstance().update();
            }
            break;

        }
    }

    /**
     * A blank or null country, or any exception while reading the locale, leaves "default" in
     * place of a country code.
     */
    public void initLocaleInformation() {
        try {
            String country = Locale.getDefault().getCountry();

            if (country == null || country.trim().length() == 0) {
                country = "default";
            }

            localeInformation = country;
        } catch (Exception e) {
            localeInformation = "default";
        }

    }
    /**
     * This stays empty until initLocaleInformation or resetLocaleInformation runs.
     */
    private String localeInformation  = "";

    /**
     * The value is stored as given, with no blank or null check, unlike initLocaleInformation.
     */
    public void resetLocaleInformation(String localeInformation) {
        this.localeInformation = localeInformation;
    }


}
