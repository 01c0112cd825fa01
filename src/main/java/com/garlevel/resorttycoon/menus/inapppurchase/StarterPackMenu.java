/*
 * Builds and runs the starter pack purchase popup. load fills ResourceManager slots with images, a
 * font and nine-patch boxes, reads the layout from starterPack.menuex into a ScrollableContainer,
 * then styles its controls by id and sets their texts. reset, update, paint, the pointer handlers
 * and unload all look controls up in that same container, so load must run first. reset stores the
 * canvas state to go back to and refreshes the prices from the activity's SKU price map, falling
 * back to fixed strings per starter pack index. A tap on control 57 returns to that state, and a
 * tap on control 48 starts the purchase of the selected pack through GameActivity.
 */
package com.garlevel.resorttycoon.menus.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;

public class StarterPackMenu {

    private ScrollableContainer container;
    /**
     * Single shared menu, created on the first getInstance call; the constructor is private.
     */
    private static StarterPackMenu instance;
    public static final int ID_OFFER_1 = 51;
    public static final int ID_OFFER_2 = 52;
    public static final int ID_OFFER_3 = 53;
    public static final int ID_OFFER_4 = 54;
    public static final int ID_OFFER_5 = 55;
    public static final int IDENTIFIER_COMBO_DETAILS = 5050;
    public static final int IDENTIFIER_OFFER_CTRL = 6052;
    public  static final int IDENTIFIER_BG_EFFECT=6000;
    /**
     * Canvas state that OnBackPressed switches back to; reset writes it, and being static it is
     * shared by every caller.
     */
    public static int previousState;

    /**
     * Shown prices; resetText overwrites them with the store price or a fixed fallback for the
     * current pack index.
     */
    String currentPrice = "$" + "1.95";
    String oldPrice = "$" + "2.99";

    /**
     * SKU indexes for pack indexes 0 to 2, read with IAPConstants.starterPackID, so any other
     * index throws here.
     */
    public static int packID[] = new int[]{19, 20, 21};
    /**
     * Read as SKU indexes through getSKUName in resetText, and that SKU's store price becomes the
     * old price; for example pack index 2 looks up SKU 17.
     */
    public static int oldCost[] = new int[]{4, 4, 17};//starter,advanced,profession

    private StarterPackMenu() {
    }

    /**
     * Not synchronized; the instance is created lazily on the first call.
     */
    public static StarterPackMenu getInstance() {
        if (instance == null) {
            instance = new StarterPackMenu();
        }
        return instance;
    }

    /**
     * Needs a prior load because it searches the container. resetText runs before the relayout so
     * the relayout sees the new price texts.
     */
    public void reset(int previousState) {
        StarterPackMenu.previousState = previousState;
        resetText();
        Util.reallignContainer(container);
        ((StarterPackMenuCustomControl) Util.findControl(container, ID_OFFER_5)).reset();
        ((StarterPackOfferCustomControl) Util.findControl(container, 47)).reset();
    }

    /**
     * loadMenu must come first because it creates the container that every lookup below searches.
     */
    public void load() {
        loadMenu();
        // On the lres and mres directories control 1 gets a width weight of 90.
        if (Resources.getResDirectory().equalsIgnoreCase("lres")
                || Resources.getResDirectory().equalsIgnoreCase("mres")) {
			Util.findControl(container, 1).setWidthWeight(90);
        }
        Util.findControl(container, 2).setBgType(2);
        Util.findControl(container, 2).setBorderThickness(Constants.STROKE_WIDTH);

      // Control 47 is the badge that reset casts to StarterPackOfferCustomControl. It gets a
      // negative extra x padding: -70 scaled by yScale on xhres and xlarges, and -20 on all
      // others.
      CustomControl customControl=  (CustomControl) Util.findControl(container, 47);

        if (Resources.getResDirectory().equalsIgnoreCase("xhres")
                || Resources.getResDirectory().equalsIgnoreCase("xlarges")) {

            customControl.getRelativeLocation().setAdditionalPaddingX((com.garlevel.util.Util.getScaleValue(-70, Constants.yScale)));
        }else {
            customControl.getRelativeLocation().setAdditionalPaddingX((com.garlevel.util.Util.getScaleValue(-20, Constants.yScale)));
        }
        // Texts are set before the relayout so it includes them.
        setText();

        ((MultilineTextControl) Util.findControl(container, 46)).setBorderColor(-1);
        // Relayout after the width, border, padding and text changes above.
        Util.reallignContainer(container);

    }

    /**
     * Control 45 starts with a fixed time text until update writes the reward engine's remaining
     * time.
     */
    public void setText() {

        ((TextControl) Util.findControl(container, 3)).setText("STARTER PACK");
        ((TextControl) Util.findControl(container, 3)).setFont(Constants.HUD_NUMBER_FONT);
        ((TextControl) Util.findControl(container, 3)).setPallate(0);

        ((TextControl) Util.findControl(container, 44)).setText("OFFER ENDS");
        ((TextControl) Util.findControl(container, 44)).setFont(Constants.HUD_NUMBER_FONT);
        ((TextControl) Util.findControl(container, 44)).setPallate(55);

        ((TextControl) Util.findControl(container, 45)).setFont(Constants.HUD_NUMBER_FONT);
        ((TextControl) Util.findControl(container, 45)).setPallate(28);

        ((TextControl) Util.findControl(container, 45)).setText("02:30:44");

        ((MultilineTextControl) Util.findControl(container, 46)).setPallate(18);
        ((MultilineTextControl) Util.findControl(container, 46)).setFont(Constants.HUD_NUMBER_FONT);
        ((MultilineTextControl) Util.findControl(container, 46)).setText("PROGRESS FASTER AND UNLOCK ITEMS\nWITH THIS ONE IN LIFETIME OFFER!");

    }

    /**
     * Gets the current pack's SKU name and looks up its price in the activity's price map; a
     * missing entry gives null and triggers the fallback. Example: pack index 1 with no store
     * prices gives currentPrice "$3.96" and oldPrice "$9.99".
     */
    public void resetText() {
        String price = (String) ResortTycoonActivity.getInstance().getSkuPrices().get(ResortTycoonActivity.getInstance().getSKUName(packID[IAPConstants.starterPackID]));

        // fall back to default prices when the store price is not known
        if (price != null) {
            currentPrice = price;
        } else {
            // Only indexes 0 to 2 get this far, because the packID lookup above throws for any
            // other index.
            switch (IAPConstants.starterPackID) {
                case 0: {
                    currentPrice = "$" + "5.95";
                    break;
                }
                case 1: {
                    currentPrice = "$" + "3.96";
                    break;
                }
                case 2: {
                    currentPrice = "$" + "9.96";
                    break;
                }
            }
        }

        String oldCostPrice = (String) ResortTycoonActivity.getInstance().getSkuPrices().get(ResortTycoonActivity.getInstance().getSKUName(oldCost[IAPConstants.starterPackID]));

        if (oldCostPrice != null) {
            oldPrice = oldCostPrice;
        } else {
            switch (IAPConstants.starterPackID) {
                case 0: {
                    oldPrice = "$" + "9.99";
                    break;
                }
                case 1: {
                    oldPrice = "$" + "9.99";
                    break;
                }
                case 2: {
                    oldPrice = "$" + "24.99";
                    break;
                }
            }
        }

        // The current price goes on control 48, which the event handler also uses as the purchase
        // target.
        TextControl control = (TextControl) Util.findControl(container, 48);
        control.setText(currentPrice);
        control.setFont(Constants.HUD_NUMBER_FONT);
        control.setPallate(7);
        control.setSelectionPallate(7);

        // Control 56 shows oldPrice with its own palette.
        TextControl control2 = (TextControl) Util.findControl(container, 56);
        control2.setText("" + oldPrice);
        control2.setFont(Constants.HUD_NUMBER_FONT);
        control2.setPallate(51);
        ((StarterPackOfferCustomControl) Util.findControl(container, 47)).reset();
    }

    /**
     * Any exception is printed and swallowed; container is assigned only after loadContainer
     * returns.
     */
    private void loadMenu() {
        try {
            // These slots are filled before the layout is read below.
            ResourceManager.getInstance().setFontResource(0, Constants.HUD_NUMBER_FONT);
            ResourceManager.getInstance().setImageResource(0, Constants.CLOSE_ICON.getImage());
            // Slot 1 holds the splash image scaled to 75% on each side using integer math, so 400
            // becomes 300, then passed through ResortTycoonCanvas.flip with mode 2.
            ResourceManager.getInstance().setImageResource(1, ResortTycoonCanvas.flip(GraphicsUtil.getResizedBitmap(Constants.JANE_SPLASH_IMG.getImage(), 75 * Constants.JANE_SPLASH_IMG.getHeight() / 100, 75 * Constants.JANE_SPLASH_IMG.getWidth() / 100), 2));
            ResourceManager.getInstance().setImageResource(2, Constants.CORNER_TOP_LEFT_IMG.getImage());
            ResourceManager.getInstance().setImageResource(3, Constants.CORNER_TOP_CENTER_IMG.getImage());
            ResourceManager.getInstance().setImageResource(4, Constants.CORNER_CENTER_LEFT_IMG.getImage());
            ResourceManager.getInstance().setImageResource(5, Constants.CORNER_CENTER__MIDDLE_IMG.getImage());
            ResourceManager.getInstance().setImageResource(6, Constants.CORNER_BOTTOM_CENTER_IMG.getImage());
            ResourceManager.getInstance().setImageResource(7, Constants.CORNER_CENTER_RIGHT_IMG.getImage());
            ResourceManager.getInstance().setImageResource(8, Constants.CORNER_TOP_LEFT_FLIPED_IMG.getImage());
            ResourceManager.getInstance().setImageResource(9, Constants.CORNER_BOTTOM_RIGHT_IMG.getImage());
            ResourceManager.getInstance().setImageResource(10, Constants.CORNER_BOTTOM_LEFT_IMG.getImage());

            // Slots 11 and 12 hold the green button scaled to 85% and 90%.
            ResourceManager.getInstance().setImageResource(11, GraphicsUtil.getResizedBitmap(Constants.GREEN_BUTTON_IMG.getImage(), 85 * Constants.GREEN_BUTTON_IMG.getHeight() / 100, 85 * Constants.GREEN_BUTTON_IMG.getWidth() / 100));
            ResourceManager.getInstance().setImageResource(12, GraphicsUtil.getResizedBitmap(Constants.GREEN_BUTTON_IMG.getImage(), 90 * Constants.GREEN_BUTTON_IMG.getHeight() / 100, 90 * Constants.GREEN_BUTTON_IMG.getWidth() / 100));

            ResourceManager.getInstance().setImageResource(17, Constants.LEVEL_WIN_STRIP2_IMG.getImage());
            ResourceManager.getInstance().setImageResource(18, Constants.LEVEL_WIN_STRIP1_IMG.getImage());

            // Box 1 is built from gradient colors only. Box 2 is made from the same corner, edge
            // and middle images that are placed in slots 2 to 10.
            NinePatchPNGBox dataBox = new NinePatchPNGBox();
            dataBox.setGradientColor(new int[]{-10410151, -8453049, -7072964, -1609459}, -1);
            ResourceManager.getInstance().setPNGBoxResource(1, dataBox);

            NinePatchPNGBox dataBox2 = new NinePatchPNGBox(Constants.CORNER_TOP_LEFT_IMG.getImage(), Constants.CORNER_TOP_CENTER_IMG.getImage(), Constants.CORNER_CENTER_LEFT_IMG.getImage(),
                    -1, Constants.CORNER_CENTER__MIDDLE_IMG.getImage(),
                    Constants.CORNER_BOTTOM_CENTER_IMG.getImage(), Constants.CORNER_CENTER_RIGHT_IMG.getImage(),
                    Constants.CORNER_TOP_LEFT_FLIPED_IMG.getImage(), Constants.CORNER_BOTTOM_RIGHT_IMG.getImage(), Constants.CORNER_BOTTOM_LEFT_IMG.getImage());
            ResourceManager.getInstance().setPNGBoxResource(2, dataBox2);

            byte[] data = GTantra.getFileByteData("/starterPack.menuex", GameActivity.getInstance());

            // Passes a fixed 1280x800 together with the current screen size.
            container = Util.loadContainer(data, 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);

            // Only events with id 4 are handled; every other event and source id is ignored.
            container.setEventManager(new EventManager() {
                @Override
                public void event(Event event) {

                    if (event.getEventId() == 4) {
                        int id = event.getSource().getId();
                        switch (id) {
                            // Close tap: plays sound 12, then returns to previousState.
                            case 57: {
                                SoundManager.getInstance().playSound(12);
                                OnBackPressed();
                                break;
                            }
                            case 48: { // buy button
                                SoundManager.getInstance().playSound(12);
                                // The purchase is posted to the GameActivity handler instead of
                                // running inside the event callback; the pack index is read when
                                // the Runnable runs, not when the tap happens.
                                GameActivity.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        GameActivity.getInstance().doPurchase(packID[IAPConstants.starterPackID]);
                                    }
                                });
                                break;
                            }
                        }

                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the container's resources but leaves the field set, so load must run again before
     * the menu is used.
     */
    public void unload() {
        container.cleanup();

    }

    /**
     * Draws a black fill over the whole screen, then the popup on top of it.
     */
    public void paint(Canvas canvas, Paint paint) {
        paint.setColor(0xff000000);
        GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint, 180);
        container.paint(canvas, paint);
    }

    /**
     * Each call overwrites control 45 with the reward engine's current text for the STARTER_PACK
     * timer.
     */
    public void update() {
        TextControl control = (TextControl) Util.findControl(container, 45);
        control.setText(GameActivity.getInstance().timerRewardEngine.getCurrentTimeText(TimerRewardsEngine.STARTER_PACK));
    }

    /**
     * Pointer input is passed unchanged to the container.
     */
    public void pointerPressed(int x, int y) {
        container.pointerPressed(x, y);
    }

    public void pointerReleased(int x, int y) {
        container.pointerReleased(x, y);
    }

    public void pointerDragged(int x, int y) {
        container.pointerDragged(x, y);
    }

    /**
     * Switches the canvas back to the state recorded by reset.
     */
    public void OnBackPressed() {
        ResortTycoonCanvas.getInstance().setCanvasState(previousState);
    }

}
