/*
 * Runs the avatar shop menu: it tracks which of eleven avatars are unlocked and which one is
 * selected, shows them as cards in a menu loaded from a menu file, and starts store purchases for
 * locked avatars and for two bundle offers. loadRms reads the saved selection, unlock flags and
 * bundle flags from GlobalStorage. load builds the static container, and it must run before reset,
 * paint, the pointer methods or a selection change, since all of them use that container. A click
 * on a locked card calls doPurchase, while buyPackSuccessfully records an unlock, saves it and
 * calls reset to redraw each card's button. Choosing an unlocked card goes through the static
 * setCurrentSelectedAvtar, which swaps the button states, saves the choice and calls
 * Hero.loadHeroTantra.
 */
package com.garlevel.resorttycoon.menus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.customisedMenu.UpgradeEffectPlayerCustomerControl;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Resources;

public class CountryAvtarShop {
    /**
     * Avatar IDs index isavtarOpen, avtarCardId, purchseCost, purchsePack and avtarName_Country.
     * The German boy is 6 and the German girl 7, which matches the order of those arrays.
     */
    public static final int JANE_ID = 0;
    public static final int JOHN_ID = 1;
    public static final int THAI_BOY_ID = 2;
    public static final int THAI_GIRL_ID = 3;
    public static final int IND_BOY_ID = 4;
    public static final int IND_GIRL_ID = 5;
    public static final int GERMEN_GIRL_ID = 7;
    public static final int GERMEN_BOY_ID = 6;
    public static final int BRAZIL_BOY_ID = 8;
    public static final int EGYPT_GIRL_ID = 9;
    public static final int EGYPT_BOY_ID = 10;
    
    public static final int IDENTIFIER_4_AVATR_PURCHSE = 80;
    public static final int IDENTIFIER_ALL_AVATR_PURCHSE = 81;
    
    private static CountryAvtarShop instance;
    /**
     * Shared by every method that touches the menu. It is null until loadContainer has built it,
     * and unload cleans its controls up but keeps the reference.
     */
    private static ScrollableContainer container;
    /**
     * Unlock flag per avatar ID, with length totalAvtar; it is saved under storageName on first
     * run and again after each unlock in buyPackSuccessfully.
     */
    private static boolean[] isavtarOpen;
    private static String[] avtarName_Country = {"Jane", "John", "Thai boy", "Thai girl", "Indian Boy", "Indian girl", "German boy", "German girl", "Brazil Boy", "Egypt girl", "Egypt boy"};
    /**
     * Menu id of each avatar's card container, by avatar ID; child 0 of a card is its button text
     * and child 2 is its selection effect. The click ids handled in loadContainer for the nine
     * country avatars are each one above the card id, e.g. the Thai boy card is 16 and its button
     * 17.
     */
    private static int avtarCardId[] = { 4, 7, 16, 19, 10, 13, 22, 25, 34, 28, 31};
    /**
     * Fallback price labels, shown when the store has no price for the avatar's SKU.
     */
    private static String purchseCost[] = {"$0.99", "$0.99", "$0.99", "$0.99", "$0.99", "$0.99", "$0.99", "$0.99", "$0.99", "$0.99", "$0.99"};
    /**
     * Purchase number per avatar ID, used for the SKU price lookup in reset; the same numbers are
     * passed to doPurchase on click. Jane and John hold -1, and loadRms's defaults and
     * setAvtarDetailsFromServer mark both of them unlocked.
     */
    private static int purchsePack[] = {-1, -1, 8, 9, 10, 11, 12, 13, 16, 15, 14};
    private static final int totalAvtar = 11;
    /**
     * GlobalStorage keys for the unlock array and for the selected avatar ID.
     */
    private static String storageName = "countryAvtarOpen1";
    private static String curentAvtarName = "currentSlectedGameAvtar1";
    private static int currentSelectedAvtar = 0;
    /**
     * Scale, in percent, for the blue and green button images; e.g. a 200 by 80 image becomes
     * 200*85/100 = 170 by 80*85/100 = 68.
     */
    private static final int BUTTON_PERCENT = 85;

    /**
     * Bundle flags, saved under RT_isPack_Of_4_Buy and RT_is_Buy_All_pack. While a flag is set,
     * the matching bundle button no longer starts a purchase.
     */
    private static boolean isPack_Of_4_Buy = false;
    private static boolean is_Buy_All_pack = false;
    /**
     * Purchase results accepted by buyPackSuccessfully for the four-avatar bundle and the complete
     * bundle. They lie outside the avatar ID range 0 to 10, so the switch there can tell them
     * apart.
     */
    public static final int PACK_OF_4s = 12;
    public static final int PACK_OF_ALL = 13;

    private CountryAvtarShop() {
    }

    /**
     * Created on first call; all of the shop's state is static, so every caller shares it.
     */
    public static CountryAvtarShop getInstance() {
        if (instance == null) {
            instance = new CountryAvtarShop();
        }
        return instance;
    }

    
    /**
     * Restores state from GlobalStorage and must run before reset or a click handler reads
     * isavtarOpen. With no saved selection, a chosen hero picks John or Jane from ShopSerialize's
     * gender, and otherwise John is used.
     */
    public void loadRms() {
        if (GlobalStorage.getInstance().getValue(curentAvtarName) != null) {
            currentSelectedAvtar = (Integer) GlobalStorage.getInstance().getValue(curentAvtarName);
        } else {
            if (ResortTycoonCanvas.isHeroSelected) {
                if(ShopSerialize.isIsMale()) {
                    currentSelectedAvtar = JOHN_ID;
                } else {
                    currentSelectedAvtar = JANE_ID;
                }
            } else {
                currentSelectedAvtar = JOHN_ID;
            }
        }
        
        // Only the two starter avatars force a gender; a country avatar leaves ShopSerialize's
        // gender as it was.
        if(currentSelectedAvtar == JANE_ID) {
            ShopSerialize.setIsMale(false);
        }
        if(currentSelectedAvtar == JOHN_ID) {
            ShopSerialize.setIsMale(true);
        }
        // On first run only Jane and John start unlocked, and the default array is saved at once
        // so later reads find it.
        if (GlobalStorage.getInstance().getValue(storageName) == null) {
            isavtarOpen = new boolean[totalAvtar];
            isavtarOpen[JANE_ID] = true;
            isavtarOpen[JOHN_ID] = true;
            for (int i = 2; i < isavtarOpen.length; i++) {
                isavtarOpen[i] = false;
            }
            GlobalStorage.getInstance().addValue(storageName, isavtarOpen);
        } else {
            isavtarOpen = (boolean[]) GlobalStorage.getInstance().getValue(storageName);
        }
        
        // Bundle flags stay false unless a purchase has saved them.
        if(GlobalStorage.getInstance().getValue("RT_isPack_Of_4_Buy") != null) {
            isPack_Of_4_Buy = (Boolean)GlobalStorage.getInstance().getValue("RT_isPack_Of_4_Buy");
        }
        
        if(GlobalStorage.getInstance().getValue("RT_is_Buy_All_pack") != null) {
            is_Buy_All_pack = (Boolean)GlobalStorage.getInstance().getValue("RT_is_Buy_All_pack");
        }
        
    }
    
    /**
     * Set true only by a setCurrentSelectedAvtar call that changed the selection.
     */
    static boolean isLoad = false;
    /**
     * Applies selection and unlock data received from a server. The selection change runs first,
     * and when the ID differs from the current one it edits the menu, so load must have run.
     * Entries are copied from index 2 on; avtaropenDetails must hold at most totalAvtar entries,
     * and a shorter array leaves the remaining avatars locked. The rebuilt array is not written to
     * GlobalStorage here.
     */
    public void setAvtarDetailsFromServer(int selectedAvtarId, boolean[] avtaropenDetails){
        setCurrentSelectedAvtar(selectedAvtarId, true);
        if(currentSelectedAvtar == JANE_ID) {
            ShopSerialize.setIsMale(false);
        }
        if(currentSelectedAvtar == JOHN_ID) {
            ShopSerialize.setIsMale(true);
        }
        isavtarOpen = new boolean[totalAvtar];
        isavtarOpen[JANE_ID] = true;
        isavtarOpen[JOHN_ID] = true;
        for (int i = 2; i < avtaropenDetails.length; i++) {
            isavtarOpen[i] = avtaropenDetails[i];
        }
    }
    
    /**
     * Returns the field itself, so any change the caller makes alters the shop's state.
     */
    public boolean[] getAvtarUnlockStatus(){
        return isavtarOpen;
    }
    

    /**
     * Removes the unlock array and the selection. The two bundle flags stay stored, and the
     * in-memory fields keep their values until loadRms runs again.
     */
    public void deleteRms() {
        GlobalStorage.getInstance().remove(storageName);
        GlobalStorage.getInstance().remove(curentAvtarName);
    }

    /**
     * The country images are loaded before the container is built. The bundle labels are then set
     * and the container realigned.
     */
    public void load() {
        Constants.INDIAN_BOY.loadImage();
        Constants.INDIAN_GIRL.loadImage();
        Constants.EGYPT_BOY.loadImage();
        Constants.EGYPT_GIRL.loadImage();
        Constants.THAI_BOY.loadImage();
        Constants.THAI_GIRL.loadImage();
        Constants.GERMEN_GIRL.loadImage();
        Constants.GERMEN_BOY.loadImage();
        Constants.BARZIL_BOY.loadImage();
        
        loadContainer();

        setText();
        Util.reallignContainer(container);
    }

    /**
     * Reverses load: the container's controls are cleaned up and the nine country images cleared,
     * so load must run again before the menu is used.
     */
    public void unload() {
        container.cleanup();

        Constants.INDIAN_BOY.clear();
        Constants.INDIAN_GIRL.clear();
        Constants.EGYPT_BOY.clear();
        Constants.EGYPT_GIRL.clear();
        Constants.THAI_BOY.clear();
        Constants.THAI_GIRL.clear();
        Constants.GERMEN_GIRL.clear();
        Constants.GERMEN_BOY.clear();
        Constants.BARZIL_BOY.clear();
    }

    /**
     * Rebuilds every card's button from isavtarOpen and currentSelectedAvtar, then decides which
     * bundle offers stay visible. Each purchase result calls it, and it needs load to have built
     * the container.
     */
    public void reset() {
        ImageControl imgControl = (ImageControl) Util.findControl(container, 38);
        imgControl.setIcon(Constants.COUNTRY_VISE_AVTAR_ICON.getImage());
        TextControl control = (TextControl) Util.findControl(container, 2);

        control.setText("ME");
        control.setPallate(0);
        for (int i = 0; i < avtarCardId.length; i++) {
            TextControl avtrControl = (TextControl) ((Container) Util.findControl(container, avtarCardId[i])).getChild(0);
            avtrControl.setPallate(0);
            avtrControl.setSelectionPallate(0);
            // A card button has three states. The selected card shows " | " with no background and
            // cannot be tapped; an unlocked card shows Select on a scaled blue button; a locked
            // card shows a price.
            if (isavtarOpen[i]) {
                if (i == currentSelectedAvtar) {
                    avtrControl.setText(" | ");
                    avtrControl.setSelectable(false);
                    avtrControl.setBgImage(null);
                } else {
                    avtrControl.setBgImage(GraphicsUtil.getResizedBitmap(Constants.BLUE_BUTTON_IMG.getImage(), Constants.BLUE_BUTTON_IMG.getHeight() * BUTTON_PERCENT / 100,
                            Constants.BLUE_BUTTON_IMG.getWidth() * BUTTON_PERCENT / 100));
                    avtrControl.setSelectionBgImage(GraphicsUtil.getResizedBitmap(Constants.BLUE_BUTTON_IMG.getImage(), Constants.BLUE_BUTTON_IMG.getHeight() * BUTTON_PERCENT / 100,
                            Constants.BLUE_BUTTON_IMG.getWidth() * BUTTON_PERCENT / 100));
                    avtrControl.setText("Select");
                    avtrControl.setSelectable(true);
                }

            } else {
                avtrControl.setText(purchseCost[i]);
                // The store price for the avatar's SKU replaces the fallback when the price map
                // has it; e.g. the Thai girl looks up purchase number 9.
                String title = (String) ResortTycoonActivity.getInstance().getSkuPrices().get(ResortTycoonActivity.getInstance().getSKUName(purchsePack[i]));
                if(title != null) {
                    avtrControl.setText(title);
                }
            }
        }
        
        // The inner test does not depend on i, so the loop only checks whether any avatar is
        // locked and breaks after that first hit. Both bundle prices are filled only while all
        // four bundle avatars are still locked. Otherwise container 49 is hidden and left out of
        // the parent's size; e.g. after buying only the Indian boy, the test fails and 49 is
        // hidden.
        for(int i = 0; i < isavtarOpen.length; i ++){
            if( !isavtarOpen[i]){
                if(!isavtarOpen[GERMEN_BOY_ID] && !isavtarOpen[GERMEN_GIRL_ID] && !isavtarOpen[IND_BOY_ID] && !isavtarOpen[EGYPT_GIRL_ID]){
                    TextControl avtrControl = (TextControl) Util.findControl(container, 50);
                    avtrControl.setText("$1.99");
                    String title = (String) ResortTycoonActivity.getInstance().getSkuPrices().get(ResortTycoonActivity.getInstance().getSKUName(6));
                    if(title != null) {
                        avtrControl.setText(title);
                    }
                    
                    TextControl avtrControl_2 = (TextControl) Util.findControl(container, 54);
                    avtrControl_2.setText("$2.99");
                    String title_2 = (String) ResortTycoonActivity.getInstance().getSkuPrices().get(ResortTycoonActivity.getInstance().getSKUName(7));
                    if(title_2 != null) {
                        avtrControl_2.setText(title_2);
                    }
                } else {
                    Container cntrl = (Container) Util.findControl(container, 49);
                    cntrl.setVisible(false);
                    cntrl.setSkipParentWrapSizeCalc(true);
                }
                break;
            }
        }
        
        // Separate scan for a fully unlocked set; in that case the loop above never reaches its
        // break and so touches no offer.
        boolean allOpen = true;
        for(int i = 0; i < isavtarOpen.length; i ++){
            if( !isavtarOpen[i]){
                allOpen = false;
                break;
            }
        }
        
        // everything is unlocked: hide both pack offers
        if (allOpen) {
            Container cntrl = (Container) Util.findControl(container, 49);
            cntrl.setVisible(false);
            cntrl.setSkipParentWrapSizeCalc(true);
            
            Container cntrl1 = (Container) Util.findControl(container, 53);
            cntrl1.setVisible(false);
            cntrl1.setSkipParentWrapSizeCalc(true);
        }
        
        // Realigned after the text and visibility changes above.
        Util.reallignContainer(container);
    }

    /**
     * Loads an image fitted to the screen size, then scales its height and width by percentage;
     * e.g. a 400 by 300 result at 35 becomes 140 by 105. An exception from loading or scaling is
     * printed and null is returned.
     */
    public Bitmap loadImage(String path, int percentage) {
        Bitmap bit = null;
        try {
            bit = Resources.loadResizeImageNew(path, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
            return GraphicsUtil.getResizedBitmap(bit, bit.getHeight() * percentage / 100, bit.getWidth() * percentage / 100);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Image slots are numbered by mid in call order, 0 to 14, and the font goes in slot 0, so
     * reordering these calls changes which slot holds which image. The slots are filled before
     * Util.loadContainer reads the menu data, and they are cleared once the container exists.
     */
    private void loadContainer() {
        try {
            int mid = 0;
            ResourceManager.getInstance().setFontResource(0, Constants.HUD_NUMBER_FONT);
            ResourceManager.getInstance().setImageResource(mid++, Constants.CARD_IMG.getImage());
            ResourceManager.getInstance().setImageResource(mid++, GraphicsUtil.getResizedBitmap(Constants.GREEN_BUTTON_IMG.getImage(),
                    Constants.GREEN_BUTTON_IMG.getHeight() * BUTTON_PERCENT / 100, Constants.GREEN_BUTTON_IMG.getWidth() * BUTTON_PERCENT / 100));
            // Jane and John art is scaled to 35 percent and the country avatars to 90 percent.
            ResourceManager.getInstance().setImageResource(mid++, loadImage("s_jane.png", 35));
            ResourceManager.getInstance().setImageResource(mid++, loadImage("s_jhon.png", 35));
            ResourceManager.getInstance().setImageResource(mid++, loadImage("ind_boy.png", 90));
            ResourceManager.getInstance().setImageResource(mid++, loadImage("ind_girl.png", 90));
            ResourceManager.getInstance().setImageResource(mid++, loadImage("Thi_Boy.png", 90));
            ResourceManager.getInstance().setImageResource(mid++, loadImage("Thi_girl.png", 90));
            ResourceManager.getInstance().setImageResource(mid++, loadImage("Ger_boy.png", 90));
            ResourceManager.getInstance().setImageResource(mid++, loadImage("Ger_girl.png", 90));
            ResourceManager.getInstance().setImageResource(mid++, loadImage("egypt_girl.png", 90));
            ResourceManager.getInstance().setImageResource(mid++, loadImage("egypt_boy.png", 90));
            ResourceManager.getInstance().setImageResource(mid++, loadImage("Brazil_boy.png", 90));
            ResourceManager.getInstance().setImageResource(mid++, Constants.COUNTRY_VISE_AVTAR_ICON.getImage());
            ResourceManager.getInstance().setImageResource(mid++, GraphicsUtil.getResizedBitmap(Constants.GREEN_BUTTON_IMG_SEL.getImage(),
                    Constants.GREEN_BUTTON_IMG_SEL.getHeight() * BUTTON_PERCENT / 100, Constants.GREEN_BUTTON_IMG_SEL.getWidth() * BUTTON_PERCENT / 100));

            byte[] containerByte = GTantra.getFileByteData("/CountryAvtarSelectionMenu.menuex",ResortTycoonActivity.getInstance());
            // Given the 320 by 240 design size together with the screen size.
            container = Util.loadContainer(containerByte, 320, 240, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
            container.setEventManager(new EventManager() {

                @Override
                public void event(Event event) {
                    // 4 is the click event
                    if (event.getEventId() == 4) {
                        // A locked country card starts a purchase with its purchsePack number, and
                        // an unlocked one becomes the selection. The click only starts the
                        // purchase; isavtarOpen changes only in loadRms, setAvtarDetailsFromServer
                        // and buyPackSuccessfully.
                        switch (event.getSource().getId()) {
                            case 17:
                                if (!isavtarOpen[THAI_BOY_ID]) {
                                    GameActivity.getInstance().doPurchase(8);
                                } else {
                                    setCurrentSelectedAvtar(THAI_BOY_ID, false);
                                }
                                break;
                            case 29:
                                if (!isavtarOpen[EGYPT_GIRL_ID]) {
                                    GameActivity.getInstance().doPurchase(15);
                                } else {
                                    setCurrentSelectedAvtar(EGYPT_GIRL_ID, false);
                                }
                                break;
                            case 32:
                                if (!isavtarOpen[EGYPT_BOY_ID]) {
                                    GameActivity.getInstance().doPurchase(14);
                                } else {
                                    setCurrentSelectedAvtar(EGYPT_BOY_ID, false);
                                }
                                break;
                            case 20:
                                if (!isavtarOpen[THAI_GIRL_ID]) {
                                    GameActivity.getInstance().doPurchase(9);
                                } else {
                                    setCurrentSelectedAvtar(THAI_GIRL_ID, false);
                                }
                                break;
                            case 11:
                                if (!isavtarOpen[IND_BOY_ID]) {
                                    GameActivity.getInstance().doPurchase(10);
                                } else {
                                    setCurrentSelectedAvtar(IND_BOY_ID, false);
                                }
                                break;
                            case 14:
                                if (!isavtarOpen[IND_GIRL_ID]) {
                                    GameActivity.getInstance().doPurchase(11);
                                } else {
                                    setCurrentSelectedAvtar(IND_GIRL_ID, false);
                                }
                                break;
                            case 23:

                                if (!isavtarOpen[GERMEN_BOY_ID]) {
                                    GameActivity.getInstance().doPurchase(12);
                                } else {
                                    setCurrentSelectedAvtar(GERMEN_BOY_ID, false);
                                }
                                break;
                            case 35:
                                if( !isavtarOpen[BRAZIL_BOY_ID]) {
                                    GameActivity.getInstance().doPurchase(16);
                                } else {
                                    setCurrentSelectedAvtar(BRAZIL_BOY_ID, false);
                                }
                                break;
                            case 26:
                                if (!isavtarOpen[GERMEN_GIRL_ID]) {
                                    GameActivity.getInstance().doPurchase(13);
                                } else {
                                    setCurrentSelectedAvtar(GERMEN_GIRL_ID, false);
                                }
                                break;
                            // Jane and John have no locked state here, so their buttons always
                            // select.
                            case 7:
                            case 8:
                                setCurrentSelectedAvtar(JOHN_ID, false);
                                break;
                            case 6:
                                setCurrentSelectedAvtar(JANE_ID, false);
                                break;
                            // The bundle buttons start purchases 6 and 7, the same numbers reset
                            // uses for their price labels, and they do nothing once the matching
                            // flag is set.
                            case 50:
                                if(!isPack_Of_4_Buy) {
                                    GameActivity.getInstance().doPurchase(6);
                                }
                                break;
                            case 54:
                                if(!is_Buy_All_pack) {
                                    GameActivity.getInstance().doPurchase(7);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
            // If anything above throws, the catch skips this clear, and container stays null on a
            // first load that failed.
            ResourceManager.getInstance().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void update() {
    }

    public void paint(Canvas canvas, Paint paint) {
        container.paintUI(canvas, paint);

    }

    /**
     * Pointer input goes straight to the container, and its return value is handed back to the
     * caller.
     */
    public boolean pointerPressed(int x, int y) {
        return container.pointerPressed(x, y);
    }

    public boolean pointerReleased(int x, int y) {
        return container.pointerReleased(x, y);
    }

    public boolean pointerDragged(int x, int y) {
        return container.pointerDragged(x, y);
    }

    

    /**
     * Changes only the stored ID, with no button update, no save to GlobalStorage and no hero
     * reload, unlike the static two-argument version.
     */
    public void setCurrentSelectedAvtar(int id) {
        currentSelectedAvtar = id;
    }
    
    public static int getCurrentSelectedAvtar(){
        return currentSelectedAvtar;
    }

    /**
     * Sets the three bundle labels with their own palettes and the HUD number font; load calls it
     * once the container exists.
     */
    private void setText() {
        
        TextControl packControl = (TextControl) Util.findControl(container, 59);
        packControl.setPallate(45);
        packControl.setFont(Constants.HUD_NUMBER_FONT);
        packControl.setText("4 Avatars");
        
        packControl = (TextControl) Util.findControl(container, 60);
        packControl.setPallate(46);
        packControl.setFont(Constants.HUD_NUMBER_FONT);
        packControl.setText("Complete Pack");
        
        packControl = (TextControl) Util.findControl(container, 61);
        packControl.setText("9 Avatars");
        packControl.setPallate(48);
        packControl.setFont(Constants.HUD_NUMBER_FONT);
    }
    /**
     * Holds the effect control of the card most recently selected.
     */
    static UpgradeEffectPlayerCustomerControl effect;
    /**
     * Moves the selection to id, which must be a valid avatar ID from 0 to 10, and needs load to
     * have run when id differs from the current one. The old card is found through
     * currentSelectedAvtar, so it is reset before that field is overwritten. E.g. from John (1) to
     * the Thai girl (3): card 7 returns to Select, card 19 shows " | ", 3 is saved under
     * curentAvtarName and the hero is reloaded. Choosing the current avatar again changes nothing
     * and skips the reload.
     */
    public static void setCurrentSelectedAvtar(int id, boolean isDownlaod) {
        isLoad = false;

        if(currentSelectedAvtar != id){
            isLoad = true;

            TextControl old = (TextControl) ((Container) Util.findControl(container, avtarCardId[currentSelectedAvtar])).getChild(0);
            old.setBgImage(GraphicsUtil.getResizedBitmap(Constants.BLUE_BUTTON_IMG.getImage(), Constants.BLUE_BUTTON_IMG.getHeight() * BUTTON_PERCENT / 100,
                    Constants.BLUE_BUTTON_IMG.getWidth() * BUTTON_PERCENT / 100));
            old.setSelectionBgImage(GraphicsUtil.getResizedBitmap(Constants.BLUE_BUTTON_IMG.getImage(), Constants.BLUE_BUTTON_IMG.getHeight() * BUTTON_PERCENT / 100,
                    Constants.BLUE_BUTTON_IMG.getWidth() * BUTTON_PERCENT / 100));
            old.setText("Select");
            old.setSelectable(true);

            TextControl avtrControl = (TextControl) ((Container) Util.findControl(container, avtarCardId[id])).getChild(0);
            avtrControl.setText(" | ");
            avtrControl.setBgImage(null);
            avtrControl.setSelectable(false);
            
            // The card itself is a ScrollableContainer whose child 2 is the selection effect
            // played here.
            ScrollableContainer cntrl = (ScrollableContainer) Util.findControl(container, avtarCardId[id]);
            Util.prepareDisplay(cntrl);
            GlobalStorage.getInstance().addValue(curentAvtarName, id);
            
            effect = (UpgradeEffectPlayerCustomerControl) cntrl.getChild(2);
            effect.playEffect();
        }
        currentSelectedAvtar = id;
            // Runs after the new ID is stored, so a call to getCurrentSelectedAvtar during the
            // reload returns it.
            if(isLoad) {
                Hero.getInstance().loadHeroTantra();
            }
    }

    /**
     * Records a finished purchase. A country avatar ID unlocks that avatar, PACK_OF_4s unlocks the
     * German boy, German girl, Indian boy and Egypt girl, and PACK_OF_ALL unlocks all eleven; each
     * case saves the array, and the two bundle cases also save their flag. Jane, John and unknown
     * IDs change nothing, yet reset still redraws the menu, so load must have run.
     */
    public void buyPackSuccessfully(int ID) {
        int i;
        switch (ID) {
            case IND_BOY_ID:
            case EGYPT_BOY_ID:
            case THAI_BOY_ID:
            case THAI_GIRL_ID:
            case IND_GIRL_ID:
            case GERMEN_GIRL_ID:
            case GERMEN_BOY_ID:
            case BRAZIL_BOY_ID:
            case EGYPT_GIRL_ID:
                FireNewAvtarEvent(ID, true);
                isavtarOpen[ID] = true;
                GlobalStorage.getInstance().addValue(storageName, isavtarOpen);
                if(ID == JANE_ID) {
                    ShopSerialize.setIsMale(false);
                }
                if(ID == JANE_ID) {
                    ShopSerialize.setIsMale(true);
                }
                break;
            case PACK_OF_4s:
                isPack_Of_4_Buy = true;
                // The indices set here are 4, 6, 7 and 9; every other flag keeps its value.
                for (i = 0; i < isavtarOpen.length; i++) {
                    if(i == GERMEN_GIRL_ID || i == GERMEN_BOY_ID || i == IND_BOY_ID || i == EGYPT_GIRL_ID) {
                        isavtarOpen[i] = true;
                    }
                }
                GlobalStorage.getInstance().addValue("RT_isPack_Of_4_Buy", isPack_Of_4_Buy);
                GlobalStorage.getInstance().addValue(storageName, isavtarOpen);
                break;
            case PACK_OF_ALL:
                is_Buy_All_pack = true;
                for (i = 0; i < isavtarOpen.length; i++) {
                    isavtarOpen[i] = true;
                }
                GlobalStorage.getInstance().addValue("RT_is_Buy_All_pack", is_Buy_All_pack);
                GlobalStorage.getInstance().addValue(storageName, isavtarOpen);
                break;

            default:
                break;
        }
        // Redraws the buttons and offers so the newly unlocked cards show Select and the bundle
        // offers match the new state.
        reset();
    }
    
    
    private static void FireNewAvtarEvent(final int availedAvtarId, final boolean isTrie) {
       
    }

}
