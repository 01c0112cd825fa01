/*
 * HeroSelectionMenu runs the screen where the player picks a male or female hero before play
 * continues. A single lazily created instance loads a card image, fills numbered ResourceManager
 * slots, builds a menu container from a menuex file and attaches an event handler to it;
 * prepareDisplay then sets texts, hides some controls and sets splash icons. Pointer input goes
 * first to a back-key square in the bottom-left corner and otherwise to the container, and a tap
 * on control 2 or 75 stores the gender, saves, and moves the canvas to state 8 or 12. paint,
 * prepareDisplay and unloadResources dereference the container with no null check, so
 * loadContainer has to run before them.
 */
package com.garlevel.resorttycoon.menus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.FlurryAnalyticsData;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public class HeroSelectionMenu {

    /**
     * Single shared instance, created on the first getInstance call and kept for the life of the
     * process.
     */
    private static HeroSelectionMenu heroMenu;

    /**
     * Created empty here and handed out by getHero_GirlTantra; nothing in this class loads it.
     */
    private GTantra girlTantra = new GTantra();
    private GTantra boyTantra = new GTantra();
    /**
     * Built by loadHeroSelectionContainer; stays null until then, and keeps its previous value if
     * loading throws.
     */
    private ScrollableContainer heroSlelectionConatiner;

    /**
     * True while the back key is drawn pressed; set in pointerPressed and cleared by paintBackKey
     * once the pointer has been released.
     */
    private boolean isBackPressed;
    /**
     * Press point kept so pointerReleased can ask the engine whether the gesture was a drag rather
     * than a tap.
     */
    private int pressX, pressY;
    /**
     * Card image put in image slot 0: full size, or 80% on the "lres" resource directory.
     */
    private Bitmap cardImg;
    /**
     * Set on every press; cleared on every release.
     */
    boolean isPressed = false;

    private HeroSelectionMenu() {

    }

    public static HeroSelectionMenu getInstance() {
        if (heroMenu == null) {
            heroMenu = new HeroSelectionMenu();
        }
        return heroMenu;
    }

    /**
     * No per-frame work; the screen changes only through pointer events.
     */
    public void update() {

    }

    /**
     * cardImg must be set before loadHeroSelectionContainer, which binds it into slot 0. On "lres"
     * each side is scaled with integer math, so 201 pixels becomes 201 * 80 / 100 = 160.
     */
    public void loadContainer() {
        if (!Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
            cardImg = Constants.CARD_IMG.getImage();
        } else {
            cardImg = GraphicsUtil.getResizedBitmap(
                    Constants.CARD_IMG.getImage(),
                    (Constants.CARD_IMG.getHeight() * 80) / 100,
                    (Constants.CARD_IMG.getWidth() * 80) / 100);
        }
        loadHeroSelectionContainer();
        CountryAvtarShop.getInstance().load();
    }

    public void unloadResources() {
        // Requires the container to be loaded; a null container throws here.
        heroSlelectionConatiner.cleanup();

    }

    /**
     * Puts localized text 6 in title control 100, unselected with palette 0. Controls 101 and 103
     * are hidden and excluded from the parent's wrap-size calculation, so they take no layout
     * space. New 45% splash bitmaps are created on each call.
     */
    public void prepareDisplay() {
        TextControl control = (TextControl) com.garlevel.miniframework.Util
                .findControl(heroSlelectionConatiner,
                        100);
        control.setText(LocalizedText
                .getGameLaguageText(6));
        control.setSelected(false);
        control.setPallate(0);

        TextControl control1 = (TextControl) com.garlevel.miniframework.Util
                .findControl(heroSlelectionConatiner, 101);
        control1.setVisible(false);
        control1.setSkipParentWrapSizeCalc(true);

        TextControl control2 = (TextControl) com.garlevel.miniframework.Util
                .findControl(heroSlelectionConatiner, 103);
        control2.setVisible(false);
        control2.setSkipParentWrapSizeCalc(true);
        Container container = (Container) com.garlevel.miniframework.Util
                .findControl(heroSlelectionConatiner,
                        1);
        // Hides and disables the first child of each child of container 1; each of those children
        // must be a Container, or the cast throws ClassCastException.
        for (int i = 0; i < container.getSize(); i++) {
            ((Container) container.getChild(i)).getChild(0).setVisible(false);
            ((Container) container.getChild(i)).getChild(0).setSelectable(
                    false);

        }
        ((ImageControl) com.garlevel.miniframework.Util.findControl(
                heroSlelectionConatiner, 105))
                .setIcon(GraphicsUtil.getResizedBitmap(
                        Constants.JOHN_SPLASH_IMG.getImage(),
                        (Constants.JOHN_SPLASH_IMG.getHeight() * 45) / 100,
                        (Constants.JOHN_SPLASH_IMG.getWidth() * 45) / 100));

        ((ImageControl) com.garlevel.miniframework.Util.findControl(
                heroSlelectionConatiner, 106))
                .setIcon(GraphicsUtil.getResizedBitmap(
                        Constants.JANE_SPLASH_IMG.getImage(),
                        (Constants.JANE_SPLASH_IMG.getHeight() * 45) / 100,
                        (Constants.JANE_SPLASH_IMG.getWidth() * 45) / 100));

        // Relayout after the visibility and icon changes so positions reflect the hidden controls.
        com.garlevel.miniframework.Util.reallignContainer(heroSlelectionConatiner);
    }

    /**
     * Returns the image at 70% per side (150 pixels becomes 105), or null if loading or scaling
     * throws; callers put the result straight into a slot, null included.
     */
    private Bitmap loadImage(String path) {
        Bitmap bmp = null;
        try {
            bmp = Resources.createImage(path);
            return GraphicsUtil.getResizedBitmap(
                    bmp,
                    (bmp.getHeight() * 70) / 100,
                    (bmp.getWidth() * 70) / 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This method is used to load the image and create instance of container
     */
    private void loadHeroSelectionContainer() {

        // Fonts and images are registered before the container is built from the menu file. Slots
        // 13 and 14 hold the Jane and John splash images at 45%, and slots 15 to 20 hold the six
        // country images from loadImage.
        ResourceManager.getInstance()
                .setFontResource(0, Constants.HUD_NUMBER_FONT);
        ResourceManager.getInstance()
                .setFontResource(3, Constants.HUD_NUMBER_FONT);
        ResourceManager.getInstance().setImageResource(
                0, cardImg);
        ResourceManager
                .getInstance()
                .setImageResource(
                        13,
                        GraphicsUtil.getResizedBitmap(
                                Constants.JANE_SPLASH_IMG.getImage(),
                                (Constants.JANE_SPLASH_IMG.getHeight() * 45) / 100,
                                (Constants.JANE_SPLASH_IMG.getWidth() * 45) / 100));
        ResourceManager.getInstance().setImageResource(
                14,
                GraphicsUtil.getResizedBitmap(
                        Constants.JOHN_SPLASH_IMG.getImage(),
                        (Constants.JOHN_SPLASH_IMG.getHeight() * 45) / 100,
                        (Constants.JOHN_SPLASH_IMG.getWidth() * 45) / 100));
        ResourceManager.getInstance().setImageResource(15,
                loadImage("/ind_boy.png"));
        ResourceManager.getInstance().setImageResource(16,
                loadImage("/ind_girl.png"));
        ResourceManager.getInstance().setImageResource(17,
                loadImage("/Ger_boy.png"));
        ResourceManager.getInstance().setImageResource(18,
                loadImage("/Ger_girl.png"));
        ResourceManager.getInstance().setImageResource(19,
                loadImage("/Thi_girl.png"));
        ResourceManager.getInstance().setImageResource(20,
                loadImage("/Thi_Boy.png"));

        try {
            // Menu layout is given for a 1280 by 800 design and scaled to the screen size. Any
            // exception is caught and printed, leaving the container field as it was.
            heroSlelectionConatiner = com.garlevel.miniframework.Util
                    .loadContainer(
                            GTantra.getFileByteData("/heroSelectionMenu.menuex",
                                    ResortTycoonActivity.getInstance()), 1280,
                            800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
                            true);
            heroSlelectionConatiner.setEventManager(new EventManager() {

                        @Override
                        public void event(Event event) {
                            // Only event id 4 is acted on; all other event ids fall through with
                            // no effect.
                            if (event.getEventId() == 4) {
                                switch (event.getSource().getId()) {
                                    // Male choice: avatar 1 is selected and the hero graphics are
                                    // unloaded so Hero.load in loadHeroDetails reloads them.
                                    // setIsMale must come before loadHeroDetails, which reads the
                                    // flag back.
                                    case 2:
                                        CountryAvtarShop
                                                .setCurrentSelectedAvtar(
                                                        1,
                                                        true);

                                        Hero.getInstance().unloadHeroGT();
                                        ShopSerialize.setIsMale(true);
                                        Analytics
                                                .Avatar_Select(
                                                        "male",
                                                        (int) ShopSerialize
                                                                .getShopCoins(),
                                                        ShopSerialize
                                                                .getShopGems(),
                                                        ResortTycoonCanvas
                                                                .getTotalXpLevel());
                                        ResortTycoonCanvas.isHeroSelected = true;
                                        loadHeroDetails(ShopSerialize
                                                .isIsMale());

                                        // The introduction (state 8) is shown if any of three
                                        // holds: a new shop unlock is flagged, the old-user level
                                        // 7 is not complete, or tutorial help 0 has not been
                                        // shown. Greg's images and HotelIntroductionMenu are
                                        // loaded first so that screen has its resources. A
                                        // returning player past level 7 who saw help 0 and has no
                                        // new unlock goes to state 12.
                                        if (ShopSerialize
                                                .isIntroduceNewShopUnlock()
                                                || !ResortTycoonCanvas
                                                        .isOldUserCompleteLevel_7()
                                                || !TutorialHelp
                                                        .isHelpShown(0)) {
                                            Constants.GREG_IMG.loadImage();
                                            Constants.GREG_IMG_SMALL_ICON
                                                    .loadImage();
                                            HotelIntroductionMenu.getInstance()
                                                    .load();
                                            ResortTycoonCanvas
                                                    .getInstance()
                                                    .setCanvasState(
                                                            8);

                                        } else {
                                            ResortTycoonCanvas.getInstance()
                                                    .setCanvasState(
                                                            12);
                                        }

                                        break;
                                    // Female choice, the same as case 2 with avatar 0 and isMale
                                    // false; here the analytics call runs before setIsMale, which
                                    // does not change the coins, gems and level it sends.
                                    case 75:
                                        CountryAvtarShop
                                                .setCurrentSelectedAvtar(
                                                        0,
                                                        true);

                                        Hero.getInstance().unloadHeroGT();
                                        Analytics
                                                .Avatar_Select(
                                                        "female",
                                                        (int) ShopSerialize
                                                                .getShopCoins(),
                                                        ShopSerialize
                                                                .getShopGems(),
                                                        ResortTycoonCanvas
                                                                .getTotalXpLevel());
                                        ShopSerialize.setIsMale(false);
                                        ResortTycoonCanvas.isHeroSelected = true;
                                        loadHeroDetails(ShopSerialize
                                                .isIsMale());
                                        // Same routing test as the male branch: any of the three
                                        // conditions leads to state 8, otherwise 12.
                                        if (ShopSerialize
                                                .isIntroduceNewShopUnlock()
                                                || !ResortTycoonCanvas
                                                        .isOldUserCompleteLevel_7()
                                                || !TutorialHelp
                                                        .isHelpShown(0)) {

                                            Constants.GREG_IMG.loadImage();
                                            Constants.GREG_IMG_SMALL_ICON
                                                    .loadImage();

                                            HotelIntroductionMenu.getInstance()
                                                    .load();
                                            ResortTycoonCanvas
                                                    .getInstance()
                                                    .setCanvasState(
                                                            8);

                                        } else {
                                            ResortTycoonCanvas.getInstance()
                                                    .setCanvasState(
                                                            12);
                                        }

                                        break;
                                    default:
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
     * Both branches do the same steps and differ only in the "Male" or "Female" label logged: load
     * the hero, log the event with user id and launch count, play sound 3, then save.
     */
    public void loadHeroDetails(boolean isMale) {
        if (isMale) {

            Hero.getInstance().load();
            Analytics.logEventWithData("Avatar selection", new String[]{"user id", "launch count", "Avatar"},
                    new String[]{FlurryAnalyticsData.getInstance().getUserID(), FlurryAnalyticsData.getInstance().getLaunchCounter() + "", "Male"});

            SoundManager.getInstance().playSound(3);
            ResortTycoonActivity.getInstance().saveRMS();

        } else {
            Hero.getInstance().load();
            Analytics.logEventWithData("Avatar selection", new String[]{"user id", "launch count", "Avatar"},
                    new String[]{FlurryAnalyticsData.getInstance().getUserID(), FlurryAnalyticsData.getInstance().getLaunchCounter() + "", "Female"});
            SoundManager.getInstance().playSound(3);
            ResortTycoonActivity.getInstance().saveRMS();

        }
    }

    /**
     * This method is used to paint the image and all controls
     *
     * @param g is instance of Canvas class.
     * @param p is instance of Paint class.
     */
    public void paint(Canvas g, Paint p) {
        // The container is painted first so the back key is drawn over it.
        heroSlelectionConatiner.paintUI(g, p);
        paintBackKey(g, p);

    }

    /**
     * Draws the pressed or normal square button at the bottom-left, then the back icon centred in
     * it. With a 100-pixel button and a 60-pixel icon the icon offset is (100 - 60) >> 1 = 20.
     * isBackPressed is cleared only after a pressed frame is drawn with the pointer up, so even a
     * quick tap shows one pressed frame.
     */
    private void paintBackKey(Canvas canvas, Paint paint) {

        if (isBackPressed) {
            GraphicsUtil.drawBitmap(
                    canvas,
                    Constants.MENU_SQUARE_BUTTON_PRESSED.getImage(),
                    0,
                    Constants.SCREEN_HEIGHT
                            - Constants.MENU_SQUARE_BUTTON.getHeight(), 0,
                    paint);
            if (!isPressed) {
                isBackPressed = false;
            }
        } else {
            GraphicsUtil.drawBitmap(canvas,
                    Constants.MENU_SQUARE_BUTTON.getImage(), 0,
                    Constants.SCREEN_HEIGHT
                            - Constants.MENU_SQUARE_BUTTON.getHeight(), 0,
                    paint);
        }
        GraphicsUtil.drawBitmap(
                canvas,
                Constants.BACK_IMG.getImage(),
                (Constants.MENU_SQUARE_BUTTON.getWidth() - Constants.BACK_IMG
                        .getWidth()) >> 1,
                Constants.SCREEN_HEIGHT
                        - Constants.MENU_SQUARE_BUTTON.getHeight()
                        + ((Constants.MENU_SQUARE_BUTTON.getHeight() - Constants.BACK_IMG
                        .getHeight()) >> 1), 0, paint);

    }

    /**
     * This method is used to check whether pointer is pressed or not.
     *
     * @param x is pointer occured location x-axis.
     * @param y is pointer occured location y-axis.
     */
    public boolean pointerPressed(int x, int y) {
        // isBackPressed is reset on each press and set again only if the point is in the back-key
        // square; the square's width and height both use the button's height.
        isPressed = true;
        pressX = x;
        pressY = y;
        isBackPressed = false;
        if (Util.isInRect(0, Constants.SCREEN_HEIGHT
                        - Constants.MENU_SQUARE_BUTTON.getHeight(),
                Constants.MENU_SQUARE_BUTTON.getHeight(),
                Constants.MENU_SQUARE_BUTTON.getHeight(), x, y))
            isBackPressed = true;
        else {

            // Presses in the back-key square are not passed on to the container. The method always
            // returns false.
            if (heroSlelectionConatiner != null) {
                heroSlelectionConatiner.pointerPressed(x, y);
            }
        }

        return false;
    }

    /**
     * This method is used to check if pointer is released.
     *
     * @param x is pointer occured location x-axis.
     * @param y is pointer occured location y-axis.
     */
    public boolean pointerReleased(int x, int y) {
        // Cleared first so paintBackKey can release the pressed look on its next frame.
        isPressed = false;

        // A tap (not a drag from the press point) in the back-key square shows an ad and goes to
        // state 6; a tap elsewhere goes to the container. The square is tested only at release, so
        // a press elsewhere released on the back key still counts.
        if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y,
                pressX, pressY)) {

            if (Util.isInRect(0, Constants.SCREEN_HEIGHT
                            - Constants.MENU_SQUARE_BUTTON.getHeight(),
                    Constants.MENU_SQUARE_BUTTON.getHeight(),
                    Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                ResortTycoonCanvas.getInstance().showAdd();
                isPressed = false;
                ResortTycoonCanvas.getInstance().setCanvasState(
                        6);

            } else {
                if (heroSlelectionConatiner != null) {
                    heroSlelectionConatiner.pointerReleased(x, y);
                }
            }
        } else {
            // Drag releases always go to the container, even when they end on the back key, so
            // that no state change happens there.
            if (heroSlelectionConatiner != null) {
                heroSlelectionConatiner.pointerReleased(x, y);
            }
        }

        return false;
    }

    /**
     * This method is used to check if pointer is dragged.
     *
     * @param x is pointer occured location x-axis.
     * @param y is pointer occured location y-axis.
     */
    public boolean pointerDragged(int x, int y) {
        // Drags go only to the container; the back key has no drag handling. Always returns false.
        if (heroSlelectionConatiner != null) {
            heroSlelectionConatiner.pointerDragged(x, y);
        }
        return false;
    }

    public GTantra getHero_GirlTantra() {
        return girlTantra;
    }

    public GTantra getHero_BoyTantra() {
        return boyTantra;
    }


    /**
     * Goes to state 6 and always returns true, whatever the pointer state; unlike the on-screen
     * back key it shows no ad.
     */
    public boolean isBackButtonPressd() {
        ResortTycoonCanvas.getInstance()
                .setCanvasState(
                        6);
        return true;
    }
}
