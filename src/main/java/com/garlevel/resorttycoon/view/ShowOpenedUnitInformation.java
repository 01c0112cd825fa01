/*
 * Shows a full-screen card for each newly opened unit of a resort, one card at a time, using that
 * resort's row in recommadationArra. reset picks the resort and calls setInfo, which loads the
 * current entry's title, description and scaled bitmap and turns the card on. While the card is
 * on, paint draws it and update spins the burst icon. A tap released in place advances counter and
 * hides the card, and update loads the next card eleven calls later. After the last entry,
 * HotelPreview is told the units were introduced and is set to state 1.
 */
package com.garlevel.resorttycoon.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public class ShowOpenedUnitInformation {

    private int resortID;
    private static ShowOpenedUnitInformation instance;
    private int posX;
    // Width for the text in multiline
    private int width;
    private String info = null;
    // Title
    private String title = null;
    private Bitmap bmp = null;

    private int angle, showNext;
    private int effectX, effectY;
    int titleY;
    /**
     * Position of the current entry in recommadationArra[resortID]; reset sets it to 0 and
     * pointerReleased moves it forward.
     */
    private static int counter;
    // per resort: list of {resort index, shop card id} entries to introduce one after another
    private int[][][] recommadationArra = new int[][][]{{{0, 0}}, {{1, 0}, {1, 6}}, {{2, 0}, {2, 3}, {3, 6}}, {{2, 0}, {2, 3}, {3, 6}}};

    private ShowOpenedUnitInformation() {
    }

    public static ShowOpenedUnitInformation getInstance() {
        if (instance == null) {
            instance = new ShowOpenedUnitInformation();
        }
        return instance;
    }

    public void reset(int resortID) {
        this.resortID = resortID;
        counter = 0;
        setInfo();

    }

    public boolean showNextUpgrade = false;
    Bitmap img;

    /**
     * Clears the previous card, then loads the entry at counter. A card id other than 0, 3 or 6
     * leaves title, info and bmp null, so paint shows only the backdrop, burst and unlocked label.
     */
    public void setInfo() {
        img = null;
        info = null;
        title = null;
        bmp = null;
        angle = 0;
        // The text block is 1.5 icon widths wide and posX starts it 0.75 icon widths left of
        // screen center, so it is centered; a 200 px icon gives width 300 and posX =
        // SCREEN_WIDTH/2 - 150.
        width = Constants.UNLOCKED_EFECT_ICON.getWidth() + (Constants.UNLOCKED_EFECT_ICON.getWidth() >> 1);
        posX = (Constants.SCREEN_WIDTH >> 1) - ((Constants.UNLOCKED_EFECT_ICON.getWidth() >> 1) + (Constants.UNLOCKED_EFECT_ICON.getWidth() >> 2));
        // Element [1] of the entry is the shop card id; it picks the image source and is passed to
        // LevelCreator for the name and description.
        switch (recommadationArra[resortID][counter][1]) {
            case 0:
                title = LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(resortID, recommadationArra[resortID][counter][1], 0));
                info = LocalizedText.getGameLaguageText(LevelCreator.getShopCardInfo(resortID, recommadationArra[resortID][counter][1], 0));
                // The kitchen counter module depends on the current restaurant: module 5 for
                // restaurants 0 and 1, module 0 for the others.
                if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
                    img = ResortTycoonCanvas.getInstance().getKitchencounter().getModuleImage(5);
                }else {
                    img = ResortTycoonCanvas.getInstance().getKitchencounter().getModuleImage(0);
                }
                // Both dimensions are cut to 70 percent with integer division, so 200 becomes 140
                // and 121 becomes 84.
                bmp = GraphicsUtil.getResizedBitmap(img, (img.getHeight() * 70) / 100, (img.getWidth() * 70) / 100);

                break;
            case 3:
                title = LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(resortID, recommadationArra[resortID][counter][1], 0));
                info = LocalizedText.getGameLaguageText(LevelCreator.getShopCardInfo(resortID, recommadationArra[resortID][counter][1], 0));
                img = ResortTycoonCanvas.getInstance().getMagzineStandTantra().getModuleImage(0);
                bmp = GraphicsUtil.getResizedBitmap(img, (img.getHeight() * 70) / 100, (img.getWidth() * 70) / 100);
                break;

            case 6:
                title = LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(resortID, recommadationArra[resortID][counter][1], 0));
                info = LocalizedText.getGameLaguageText(LevelCreator.getShopCardInfo(resortID, recommadationArra[resortID][counter][1], 0));
                // Card 6 shows a newspaper stand in every resort except resort 1, which shows a
                // washing machine.
                if (resortID != 1) {
                    bmp = Constants.NEWSPAPER_STAND_IMG_UPGRADE1.getImage();
                    bmp = GraphicsUtil.getResizedBitmap(bmp, (Constants.NEWSPAPER_STAND_IMG_UPGRADE1.getHeight() * 70) / 100, (Constants.NEWSPAPER_STAND_IMG_UPGRADE1.getWidth() * 70) / 100);

                } else {
                    bmp = Constants.WASHINGMACHINE_IMG.getImage();
                    bmp = GraphicsUtil.getResizedBitmap(bmp, (Constants.WASHINGMACHINE_IMG.getHeight() * 70) / 100, (Constants.WASHINGMACHINE_IMG.getWidth() * 70) / 100);

                }

                break;

            default:
                break;
        }
        showNext = 0;
        effectX = (Constants.SCREEN_WIDTH - Constants.UNLOCKED_EFECT_ICON.getWidth()) >> 1;
        effectY = (Constants.SCREEN_HEIGHT - Constants.UNLOCKED_EFECT_ICON.getHeight()) >> 1;

        // The title sits four paddings below the burst icon's top. On the lres and mres resource
        // sets it is lifted by five paddings; with PADDING 5, effectY + 20 becomes effectY - 5.
        titleY = effectY + (Constants.PADDING << 2);
        if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres") || Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
            titleY -= (Constants.PADDING << 2) + Constants.PADDING;
        }
        showNextUpgrade = true;
        // The unlock sound is only queued here and played by the next paint. Stopping a
        // still-playing sound 26 first lets it start again for the new card.
        isPlaySound = true;
        if (SoundManager.getInstance().isPlaying(26)) {
            SoundManager.getInstance().stopSound(26);
        }

    }

    boolean isPlaySound = false;

    /**
     * Draw order sets what covers what: the dimming gradient, then the rotating burst, the
     * centered unit bitmap, the title, the description page, and last the unlocked label at the
     * burst's vertical middle.
     */
    public void paint(Canvas canvas, Paint paint) {
        if (showNextUpgrade) {
            if (isPlaySound) {
                SoundManager.getInstance().playSound(26);
                isPlaySound = false;
            }
            ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 180);
            GraphicsUtil.paintRoatateImage(canvas, Constants.UNLOCKED_EFECT_ICON.getImage(), effectX, effectY, angle, paint);
            if (bmp != null) {
                GraphicsUtil.drawBitmap(canvas, bmp, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 272, paint);
            }
            if (title != null) {
                Constants.HUD_NUMBER_FONT.setColor(6);
                Constants.HUD_NUMBER_FONT.drawString(canvas, title, (Constants.SCREEN_WIDTH >> 1), titleY, 24, paint);
            }
            if (info != null) {
                Constants.HUD_NUMBER_FONT.setFontStyle(20);
                Constants.HUD_NUMBER_FONT.drawPage(canvas, info, posX, titleY + Constants.PADDING, width, Constants.HUD_NUMBER_FONT.getFontHeight() << 1, 20, paint);
            }
            // now UNLocked text
            GraphicsUtil.drawBitmap(canvas, Constants.UNLOCKED_TEXT_ICON.getImage(), (Constants.SCREEN_WIDTH >> 1), effectY + (Constants.UNLOCKED_EFECT_ICON.getHeight() >> 1), 20, paint);
        }

    }

    int pressX, pressY;

    public void update() {
        if (showNextUpgrade) {
            // The check uses >, so angle reaches 360 before wrapping: 0, 40, ..., 320, 360, 0.
            angle += 40;
            if (angle > 360) {
                angle = 0;
            }
        } else {
            // This is the gap between cards: once showNext reaches 11, setInfo loads the entry
            // counter now points at.
            showNext++;
            if (showNext > 10) {
                setInfo();
            }
        }

    }

    public void pointerPressed(int pressX, int pressY) {
        this.pressX = pressX;
        this.pressY = pressY;

    }

    public void pointerDragged(int pressX, int pressY) {

    }

    public void pointerReleased(int pressX, int pressY) {
        // The rectangle covers the whole screen, so any release that is not a drag counts as a tap
        // while the card shows.
        if (showNextUpgrade && Util.isInRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, pressX, pressY)) {
            if (!ResortTycoonEngine.getInstance().isfromPointerDragged(this.pressX, this.pressY, pressX, pressY)) {
                // If entries remain, counter steps forward and update brings in the next card.
                // Otherwise the resort is marked as introduced and HotelPreview switches to state
                // 1.
                if (counter < recommadationArra[resortID].length - 1) {
                    counter++;
                    showNextUpgrade = false;
                } else {
                    HotelPreview.getInstance().setAllOpendedUnitIntroduced(resortID, true);
                    HotelPreview.getInstance().setState(1);
                    showNextUpgrade = false;
                }
            }
        }

    }
}
