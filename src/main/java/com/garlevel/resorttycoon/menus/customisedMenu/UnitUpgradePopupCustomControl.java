/*
 * Draws the two halves of a unit-upgrade popup: a control whose id is 4 shows the selected unit as
 * it is now, and one whose id is 11 shows it after the next upgrade. The selection is held in
 * static fields, so a single call to setObject, setDecorativeObject or reset configures every
 * instance at once. setObject turns the unit's type, lock state and upgrade number into a shared
 * frame index, while setDecorativeObject stores a decoration ID and has setImages build the shared
 * current and next bitmaps. paint, getFrameWidth and getFrameHeight test the same cases in the
 * same order: upgrade-menu state 8, then the selected object by type, then a decoration ID other
 * than -1. paint centers each image by halving the gap between the preferred size and the frame
 * size, and it puts the caller's Paint back as it was before returning.
 */
package com.garlevel.resorttycoon.menus.customisedMenu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.GreenSaladStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SandwichStand;
import com.garlevel.resorttycoon.view.stands.StandParent;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

/**
 * Instances differ only by id and identifier. Because the selection, frame index and preview
 * bitmaps are static, the paint, size and setter methods of every instance read the same state, so
 * the current and next controls always describe the same unit.
 */
public class UnitUpgradePopupCustomControl extends CustomControl {

    /**
     * Index of the current upgrade frame, derived by setObject. Control 4 draws entry frame and
     * control 11 draws entry frame + 1, so setObject steps back by one at the last upgrade to keep
     * frame + 1 inside the frame table. A locked cottage or stand sets it to -1, and selecting
     * null leaves it unchanged.
     */
    private static int frame;

    int identifier;
    /**
     * Kitchen counter module images 5, 6 and 4, saved at the start of the kitchen preview so paint
     * can write them back after it has swapped modules for the upgrade drawing.
     */
    Bitmap basicModule;
    Bitmap upgradeOneModule;
    Bitmap upgradeTwoModule;
    /**
     * The unit being previewed, set by setObject and cleared by reset. When it is non-null it
     * takes precedence over decorationObjectID in paint and in both size methods.
     */
    private static Object object;
    /**
     * resizePercent (70) scales the preferred size and the cottage images. gap_in_counter is the
     * number of pixels that control 4's upgraded kitchen preview sits left of center; portPercent
     * scales it, and the constructor sets it to 5 for the lres resource set.
     */
    private static int resizePercent = 70,gap_in_counter = 25;
    /**
     * Percentage applied to both couch bitmaps when drawn and when measured, so a couch 50 pixels
     * wide is drawn and reported as 60.
     */
    private static int resizePercent1 = 120;
    /**
     * Percentage used for every flower mat and, in restaurant 3, for the upper flower vase.
     */
    private static int resizePercent2 = 50;
    /**
     * Percentage used for the watches, for the upper and lower vases outside restaurants 2 and 3,
     * for painting 1 in restaurant 2 and for the fish tank width in restaurant 3; a watch 40
     * pixels high becomes 60.
     */
    private static int resizePercent3 = 150;
    /**
     * Percentage used in restaurant 3 for painting 2 and the statue.
     */
    private static int resizePercent4 = 60;

    /**
     * The value -1 means no decoration is selected. As a static int the field starts at 0, which
     * is also the fountain's case in setImages, so the -1 marker exists only after reset,
     * setObject or an explicit setDecorationObjectID(-1) has run.
     */
    private static int decorationObjectID;
    
    /**
     * Bitmaps for control 4 and control 11, shared by every instance. setImages fills them for
     * upgrade-menu state 8 and for decorations; object previews draw from the unit's own sprites
     * and ignore them.
     */
    private static Bitmap currentUpgradeBmp, nextUpgradeBmp;

    /**
     * Scales gap_in_counter in place by Constants.yScale. The scaled value is fed back in, so each
     * extra call scales it again, and a later constructor call under lres replaces the result with
     * 5.
     */
    public static void portPercent() {
        gap_in_counter = Util.getScaleValue(gap_in_counter, Constants.yScale);
    }

    /**
     * The id passed to super decides the role: 4 draws the current upgrade and 11 the next one,
     * and any other id draws nothing and measures 0. Under the lres resource directory the
     * constructor also sets the static gap to 5, which then applies to every instance.
     */
    public UnitUpgradePopupCustomControl(int id, int identifier) {
        super(id);
        this.identifier = identifier;

        if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres"))
        {
            gap_in_counter = 5;
        }
    }

    @Override
    public void paint(final Canvas canvas, final Paint paint) {
        
        // The Paint comes from the caller, so its alpha and colour filter are saved here and
        // restored at the end of the method. Without the restore, the caller's later drawing would
        // stay fully opaque or greyed out.
        int oldAlpha = paint.getAlpha();
        ColorFilter oldfilter = paint.getColorFilter();
        
        paint.setAlpha(255);
        // isgreyScale is set through setGrayScale. When it is true, every bitmap and sprite frame
        // drawn below passes through ResortTycoonCanvas.colorfilter.
        if (isgreyScale) {
            paint.setColorFilter(ResortTycoonCanvas.colorfilter);

        }
        
        // Control 4 shows the current upgrade, control 11 the next one; state 8 is the trolley upgrade
      if (HotelPreview.getInstance().getUpgradeMenuState() == 8){
            
            if (getId() == 4){
                // Centers the bitmap inside the control. With a preferred width of 140 and a
                // bitmap 100 wide, x is (140 - 100) >> 1 = 20. In state 8 getFrameWidth returns
                // the width of this same bitmap, so the offset matches what is drawn.
                GraphicsUtil.drawBitmap(canvas, currentUpgradeBmp, ((getPreferredWidth() - getFrameWidth()) >> 1), ((getPreferredHeight() - getFrameHeight()) >> 1), 0, paint);
                
            } else if (getId() == 11){
                // The next-upgrade trolley is moved right by Constants.PADDING on top of the
                // centering offset, while the current one is not.
                GraphicsUtil.drawBitmap(canvas, nextUpgradeBmp, ((getPreferredWidth() - getFrameWidth()) >> 1)+Constants.PADDING, ((getPreferredHeight() - getFrameHeight()) >> 1), 0, paint);
                
            }
            
        } else if (getObject() != null) {
            
            // A Cottage is previewed only below upgrade number 5. At 5 or more it skips this
            // branch and is tested against the stand types that follow.
            if (getObject() instanceof Cottage &&  ((Cottage) getObject()).getRoomUpgradeNo()<5) {
                
                if (getId() == 4){
                    // Room image for this cottage's ID at the current frame; control 11 asks for
                    // frame + 1. Because setObject steps frame back once the upgrade number
                    // reaches 4, a room at upgrade 4 gives frame 3 and the pair shows images 3 and
                    // 4.
                    Bitmap currentUpgrade =  CottageManager.getInstance().getRoomImage(frame, ((Cottage) getObject()).getCottageID());
                    // Unlike the other branches, this one passes half the preferred width and half
                    // the preferred height plus PADDING rather than an offset from getFrameWidth,
                    // which has no Cottage case and would return 0. The values 272 and
                    // resizePercent are passed to paintRescaleIamge as given.
                    GraphicsUtil.paintRescaleIamge(canvas,currentUpgrade , ((getPreferredWidth()) >> 1), ((getPreferredHeight()) >> 1)+Constants.PADDING, 272, resizePercent, paint);
                } else if (getId() == 11){
                    Bitmap currentUpgrade =  CottageManager.getInstance().getRoomImage(frame+1, ((Cottage) getObject()).getCottageID());
                    GraphicsUtil.paintRescaleIamge(canvas, currentUpgrade, (getPreferredWidth() >> 1), ((getPreferredHeight()) >> 1)+Constants.PADDING, 272, resizePercent, paint);
                }
                
                
            } else if (getObject() instanceof MagzineStand && ((StandParent) getObject()).getUnitUpgradeNo() < Constants.MAGZINE_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length) {
                if (getId() == 4){
                    // The frame number comes from MAGZINE_STAND_UPGRADE_FRAME for the current
                    // restaurant: entry frame here and entry frame + 1 in control 11. The branch
                    // condition keeps the unit's upgrade number below the table length.
                    ResortTycoonCanvas.getInstance().getMagzineStandTantra().DrawFrame(canvas, Constants.MAGZINE_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][frame], (getPreferredWidth() - getFrameWidth()) >> 1, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
                } else if (getId() == 11){
                    ResortTycoonCanvas.getInstance().getMagzineStandTantra().DrawFrame(canvas, Constants.MAGZINE_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][frame+1], (getPreferredWidth() - getFrameWidth()) >> 1, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
                }
            } else if (getObject() instanceof SwimmingPool && ((SwimmingPool) getObject()).getUnitUpgradeNo() < Constants.COSTUME_STAND_FRAME) {
                if (getId() == 4){
                    // The swimming pool uses the shop image in both controls, so the current and
                    // next previews look the same. Its bound is COSTUME_STAND_FRAME rather than a
                    // frame table.
                    GraphicsUtil.drawBitmap(canvas, Constants.SWIMMING_TANK_FOR_SHOP.getImage(), (getPreferredWidth() - getFrameWidth()) >> 1, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
                } else if (getId() == 11){
                    GraphicsUtil.drawBitmap(canvas, Constants.SWIMMING_TANK_FOR_SHOP.getImage(), (getPreferredWidth() - getFrameWidth()) >> 1, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
                }
            }  else if (getObject() instanceof MocktailCounter && ((MocktailCounter) getObject()).getUnitUpgradeNo() < Constants.MOCKTAIL_STAND_FRAME) {
                // Restaurant 3 shows MOCTAIL_OR_TICKET_COUNTER and every other restaurant shows
                // DRINK_COUTER_IMG_FOR_SHOP. getFrameWidth and getFrameHeight make the same
                // choice, so the image stays centered, and both controls draw the same image.
                if (ResortTycoonCanvas.getRestaurantID() == 3){
                    if (getId() == 4){
                        GraphicsUtil.drawBitmap(canvas, Constants.MOCTAIL_OR_TICKET_COUNTER.getImage(), (getPreferredWidth() - getFrameWidth()) >> 1, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
                    } else if (getId() == 11){
                        GraphicsUtil.drawBitmap(canvas, Constants.MOCTAIL_OR_TICKET_COUNTER.getImage(), (getPreferredWidth() - getFrameWidth()) >> 1, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
                    }
                } else {
                    if (getId() == 4){
                        GraphicsUtil.drawBitmap(canvas, Constants.DRINK_COUTER_IMG_FOR_SHOP.getImage(), (getPreferredWidth() - getFrameWidth()) >> 1, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
                    } else if (getId() == 11){
                        GraphicsUtil.drawBitmap(canvas, Constants.DRINK_COUTER_IMG_FOR_SHOP.getImage(), (getPreferredWidth() - getFrameWidth()) >> 1, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
                    }
                    
                }
            } else if (getObject() instanceof Couch1 && ((StandParent) getObject()).getUnitUpgradeNo() < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 1)) {
                if (getId() == 4){
                    // Android's Canvas cannot draw a recycled Bitmap, so while Couch2 holds a
                    // recycled bitmap this control leaves the couch preview empty.
                    if(!Couch2.getInstance().getCouchBitmap().isRecycled()){                                  
                        // The couch is drawn from Couch2's bitmaps at resizePercent1.
                        // getFrameWidth measures Couch2's current bitmap at the same 120%, so
                        // control 11 is centered by the current bitmap's size.
                        GraphicsUtil.paintRescaleIamge(canvas, Couch2.getInstance().getCouchBitmap(),(getPreferredWidth() - getFrameWidth()) >> 1, (getPreferredHeight() - getFrameHeight()) >> 1, 0, resizePercent1, paint);   
                    }
                } else if (getId() == 11){
                    if(!Couch2.getInstance().getNextCouchBitmap().isRecycled()){   
                        GraphicsUtil.paintRescaleIamge(canvas, Couch2.getInstance().getNextCouchBitmap(), (getPreferredWidth() - getFrameWidth()) >> 1, (getPreferredHeight() - getFrameHeight()) >> 1, 0, resizePercent1, paint);

                    }

                }
            } else if (getObject() instanceof ColdDrinkORSoftieStand && ((StandParent) getObject()).getUnitUpgradeNo() < Constants.COLDDRINKS_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length) {
                if (getId() == 4){
                    // x adds half of this frame's own width to the usual centering offset, which
                    // uses the width of the table's last frame. The y offset uses the frame each
                    // control draws, because getFrameHeight has a per-id case for this stand.
                    ResortTycoonCanvas.getInstance().getColdrinkStandTantra().DrawFrame(canvas, Constants.COLDDRINKS_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][frame], ((getPreferredWidth() - getFrameWidth()) >> 1)+(ResortTycoonCanvas.getInstance().getColdrinkStandTantra().getFrameWidth(Constants.COLDDRINKS_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][frame])>>1), (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
                } else if (getId() == 11){
                    // Control 11 uses entry frame + 1 both for the frame it draws and for the
                    // half-width added to x.
                    ResortTycoonCanvas.getInstance().getColdrinkStandTantra().DrawFrame(canvas, Constants.COLDDRINKS_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][frame+1], ((getPreferredWidth() - getFrameWidth()) >> 1)+(ResortTycoonCanvas.getInstance().getColdrinkStandTantra().getFrameWidth(Constants.COLDDRINKS_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][frame+1])>>1), (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
                }
            } else if (getObject() instanceof GreenSaladStand && ((StandParent) getObject()).getUnitUpgradeNo() < Constants.SNAKES_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length) {
                if (getId() == 4){
                    // SNAKES_UPGRADE_FRAME supplies the salad counter's frames. Centering uses the
                    // width and height of the table's last frame, not of the frame being drawn.
                    ResortTycoonCanvas.getInstance().getSaladCounterTantra().DrawFrame(canvas, Constants.SNAKES_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][frame], (getPreferredWidth() - getFrameWidth()) >> 1, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
                } else if (getId() == 11){
                    ResortTycoonCanvas.getInstance().getSaladCounterTantra().DrawFrame(canvas, Constants.SNAKES_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][frame+1], (getPreferredWidth() - getFrameWidth()) >> 1, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
                }
            } else if (getObject() instanceof SandwichStand && ((StandParent) getObject()).getUnitUpgradeNo() < Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length) {
                if (getId() == 4){
                    // The sandwich stand draws through the same kitchen counter sprite as the
                    // Kitchen branch, with frames from KITCHEN_STAND_UPGRADE_FRAME and centering
                    // by that table's last frame.
                    ResortTycoonCanvas.getInstance().getKitchencounter().DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][frame], (getPreferredWidth() - getFrameWidth()) >> 1, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
                } else if (getId() == 11){
                    ResortTycoonCanvas.getInstance().getKitchencounter().DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][frame+1], (getPreferredWidth() - getFrameWidth()) >> 1, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
                }
            } else if (getObject() instanceof NewsPaperStand && ((StandParent) getObject()).getUnitUpgradeNo() < Constants.NEWSPAPER_STAND_UPGRADE_FRAME.length) {
                 if (getId() == 4){
                     // Both bitmaps come from the NewsPaperStand singleton rather than from the
                     // selected object. The width used for centering is
                     // NewsPaperStand.getInstance().getWidth(), and the height is that of the
                     // current bitmap.
                     GraphicsUtil.drawBitmap(canvas, NewsPaperStand.getInstance().getNewsPaperStandBitmap(), (getPreferredWidth() - getFrameWidth()) >> 1, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
                } else if (getId() == 11){
                    GraphicsUtil.drawBitmap(canvas, NewsPaperStand.getInstance().getNewsPaperStandNextUpgradeBitmap(), (getPreferredWidth() - getFrameWidth()) >> 1, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
                }
       } else if (object instanceof WashingMachine) {
                // A washing machine is drawn by either control with no id or upgrade check, always
                // as the same image.
                GraphicsUtil.drawBitmap(canvas, Constants.WASHINGMACHINE_IMG.getImage(), (getPreferredWidth() - getFrameWidth()) >> 1, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);

           } else if (object instanceof Kitchen) {
               // Keep the original module images so they can be restored after drawing the upgrade preview
               basicModule = ResortTycoonCanvas.getInstance().getKitchencounter().getModuleImage(5);
               upgradeOneModule = ResortTycoonCanvas.getInstance().getKitchencounter().getModuleImage(6);
               upgradeTwoModule = ResortTycoonCanvas.getInstance().getKitchencounter().getModuleImage(4);
               // Control 4 shows the counter as it is now. Upgrades 1 to 3 swap modules 5 and 6
               // for that upgrade's image and then draw table frames 0 and 1 at the same point.
               if (getId() == 4){

               switch (frame) {
                // For upgrade 0, x uses half the width of the frame at the object's own upgrade
                // number, and y uses half the height of the frame at index frame.
                case 0:
                    ResortTycoonCanvas.getInstance().getKitchencounter().DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][frame],
                            (getPreferredWidth() >> 1) - (ResortTycoonCanvas.getInstance().getKitchencounter().getFrameWidth(
                                    Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][((Kitchen) object).getUnitUpgradeNo()]) >> 1),
                            (getPreferredHeight() >> 1)
                                    - (ResortTycoonCanvas.getInstance().getKitchencounter().getFrameHeight(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas
                                            .getRestaurantID()][frame]) >> 1),
                            0, paint);
                     break;
                case 1:
                
                    // replaceModuleImage changes the sprite returned by getKitchencounter, which
                    // both controls and the SandwichStand branch use, so the swapped images stay
                    // in place until the restore after the switch.
                    ResortTycoonCanvas.getInstance().getKitchencounter().replaceModuleImage(5, Kitchen.getInstance().getupgradeOneModule());
                    ResortTycoonCanvas.getInstance().getKitchencounter().replaceModuleImage(6, Kitchen.getInstance().getupgradeOneModule());
                    // x sits gap_in_counter pixels left of the control's center. y is the absolute
                    // value of half the preferred height minus half of (frame height + minimum y
                    // of frame 1); for example, a preferred height of 140, a frame height of 100
                    // and a minimum y of 20 give |70 - 60| = 10.
                    ResortTycoonCanvas.getInstance().getKitchencounter().DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][0], ((getPreferredWidth()) >> 1) - gap_in_counter, Math.abs(((getPreferredHeight()) >> 1) - ((getFrameHeight() + ResortTycoonCanvas.getInstance().getKitchencounter().getFrameMinimumY(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][1])) >> 1)), 0, paint);
                    // Frame 1 is drawn at exactly the same point as frame 0, so the two frames
                    // combine into one preview with the swapped modules.
                    ResortTycoonCanvas.getInstance().getKitchencounter().DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][1], ((getPreferredWidth()) >> 1) - gap_in_counter, Math.abs(((getPreferredHeight()) >> 1) - ((getFrameHeight() + ResortTycoonCanvas.getInstance().getKitchencounter().getFrameMinimumY(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][1])) >> 1)), 0, paint);
                    break;
                case 2:
                    ResortTycoonCanvas.getInstance().getKitchencounter().replaceModuleImage(5, Kitchen.getInstance().getupgradeTwoModule());
                    ResortTycoonCanvas.getInstance().getKitchencounter().replaceModuleImage(6, Kitchen.getInstance().getupgradeTwoModule());
                    // Upgrade 2 repeats the upgrade 1 layout with the second upgrade's module
                    // image.
                    ResortTycoonCanvas.getInstance().getKitchencounter().DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][0], ((getPreferredWidth()) >> 1) - gap_in_counter, Math.abs(((getPreferredHeight()) >> 1) - ((getFrameHeight() + ResortTycoonCanvas.getInstance().getKitchencounter().getFrameMinimumY(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][1])) >> 1)), 0, paint);
                    ResortTycoonCanvas.getInstance().getKitchencounter().DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][1], ((getPreferredWidth()) >> 1) - gap_in_counter, Math.abs(((getPreferredHeight()) >> 1) - ((getFrameHeight() + ResortTycoonCanvas.getInstance().getKitchencounter().getFrameMinimumY(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][1])) >> 1)), 0, paint);
                                           
                    break;
                case 3:
                    ResortTycoonCanvas.getInstance().getKitchencounter().replaceModuleImage(5, Kitchen.getInstance().getupgradeThreeModule());
                    ResortTycoonCanvas.getInstance().getKitchencounter().replaceModuleImage(6, Kitchen.getInstance().getupgradeThreeModule());
                    // Upgrade 3 repeats the same layout with the third upgrade's module image.
                    ResortTycoonCanvas.getInstance().getKitchencounter().DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][0], ((getPreferredWidth()) >> 1) - gap_in_counter, Math.abs(((getPreferredHeight()) >> 1) - ((getFrameHeight() + ResortTycoonCanvas.getInstance().getKitchencounter().getFrameMinimumY(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][1])) >> 1)), 0, paint);
                    ResortTycoonCanvas.getInstance().getKitchencounter().DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][1], ((getPreferredWidth()) >> 1) - gap_in_counter, Math.abs(((getPreferredHeight()) >> 1) - ((getFrameHeight() + ResortTycoonCanvas.getInstance().getKitchencounter().getFrameMinimumY(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][1])) >> 1)), 0, paint);
                          
                    break;

                // A frame above 3, or the -1 used for locked units, draws nothing in control 4.
                default:
                    break;
                }
                // Writes back the modules 5 and 6 that were saved before the switch. Control 4
                // never replaces module 4, so it restores only these two.
                ResortTycoonCanvas.getInstance().getKitchencounter().replaceModuleImage(5, basicModule);
                ResortTycoonCanvas.getInstance().getKitchencounter().replaceModuleImage(6, upgradeOneModule);
            } else if (getId() == 11) {

                // Only an unlocked kitchen gets the upgrade preview. A locked one draws its frame
                // at index frame, centered by half that frame's own width and height.
                if (((Kitchen) object).isUnlocked()) {   
                    // Switching on frame + 1 selects the next upgrade, so frame 0 previews upgrade
                    // 1 and frame 2 previews upgrade 3. Unlike control 4, the frames are placed at
                    // the control's center x with no gap_in_counter shift.
                    switch (frame + 1) {
                    case 0:
                        ResortTycoonCanvas.getInstance().getKitchencounter().replaceModuleImage(5, Kitchen.getInstance().getupgradeOneModule());
                        ResortTycoonCanvas.getInstance().getKitchencounter().DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas
                                .getRestaurantID()][frame],
                                (getPreferredWidth() >> 1) - (ResortTycoonCanvas.getInstance().getKitchencounter().getFrameWidth(
                                        Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][frame]) >> 1),
                                (getPreferredHeight() >> 1)
                                        - (ResortTycoonCanvas.getInstance().getKitchencounter().getFrameHeight(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas
                                                .getRestaurantID()][frame]) >> 1),
                                0, paint);
                        break;
                    case 1:
                        ResortTycoonCanvas.getInstance().getKitchencounter().replaceModuleImage(5, Kitchen.getInstance().getupgradeOneModule());
                        ResortTycoonCanvas.getInstance().getKitchencounter().replaceModuleImage(6, Kitchen.getInstance().getupgradeOneModule());
                        // The y placement matches control 4, so both previews line up vertically.
                        ResortTycoonCanvas.getInstance().getKitchencounter().DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas
                                .getRestaurantID()][0], (getPreferredWidth() >> 1),
                                Math.abs((getPreferredHeight() >> 1) - ((getFrameHeight() + ResortTycoonCanvas.getInstance().getKitchencounter().getFrameMinimumY(
                                        Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][1])) >> 1)),
                                0, paint);
                        ResortTycoonCanvas.getInstance().getKitchencounter().DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas
                                .getRestaurantID()][1], (getPreferredWidth() >> 1),
                                Math.abs((getPreferredHeight() >> 1) - ((getFrameHeight() + ResortTycoonCanvas.getInstance().getKitchencounter().getFrameMinimumY(
                                        Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][1])) >> 1)),
                                0, paint);
                        break;
                    case 2:
                        // Same two-frame layout as the previous case, using the second upgrade's
                        // module image.
                        ResortTycoonCanvas.getInstance().getKitchencounter().replaceModuleImage(5, Kitchen.getInstance().getupgradeTwoModule());
                        ResortTycoonCanvas.getInstance().getKitchencounter().replaceModuleImage(6, Kitchen.getInstance().getupgradeTwoModule());
                        ResortTycoonCanvas.getInstance().getKitchencounter().DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas
                                .getRestaurantID()][0], (getPreferredWidth() >> 1),
                                Math.abs((getPreferredHeight() >> 1) - ((getFrameHeight() + ResortTycoonCanvas.getInstance().getKitchencounter().getFrameMinimumY(
                                        Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][1])) >> 1)),
                                0, paint);
                        ResortTycoonCanvas.getInstance().getKitchencounter().DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas
                                .getRestaurantID()][1], (getPreferredWidth() >> 1),
                                Math.abs((getPreferredHeight() >> 1) - ((getFrameHeight() + ResortTycoonCanvas.getInstance().getKitchencounter().getFrameMinimumY(
                                        Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][1])) >> 1)),
                                0, paint);

                        break;
                    case 3:
                        // Same two-frame layout, using the third upgrade's module image.
                        ResortTycoonCanvas.getInstance().getKitchencounter().replaceModuleImage(5, Kitchen.getInstance().getupgradeThreeModule());
                        ResortTycoonCanvas.getInstance().getKitchencounter().replaceModuleImage(6, Kitchen.getInstance().getupgradeThreeModule());
                        ResortTycoonCanvas.getInstance().getKitchencounter().DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas
                                .getRestaurantID()][0], (getPreferredWidth() >> 1),
                                Math.abs((getPreferredHeight() >> 1) - ((getFrameHeight() + ResortTycoonCanvas.getInstance().getKitchencounter().getFrameMinimumY(
                                        Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][1])) >> 1)),
                                0, paint);
                        ResortTycoonCanvas.getInstance().getKitchencounter().DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas
                                .getRestaurantID()][1], (getPreferredWidth() >> 1),
                                Math.abs((getPreferredHeight() >> 1) - ((getFrameHeight() + ResortTycoonCanvas.getInstance().getKitchencounter().getFrameMinimumY(
                                        Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][1])) >> 1)),
                                0, paint);

                        break;

                    // A value of frame + 1 above 3 leaves control 11 empty.
                    default:
                        break;
                    }

                    } else {   
                // The locked kitchen is centered the same way control 4 places upgrade 0, using
                // the size of the frame being drawn.
                ResortTycoonCanvas.getInstance().getKitchencounter().DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas
                        .getRestaurantID()][frame],
                        (getPreferredWidth() >> 1) - (ResortTycoonCanvas.getInstance().getKitchencounter().getFrameWidth(
                                Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][frame]) >> 1),
                        (getPreferredHeight() >> 1)
                                - (ResortTycoonCanvas.getInstance().getKitchencounter().getFrameHeight(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas
                                        .getRestaurantID()][frame]) >> 1),
                        0, paint);

                }
                // Restores all three saved modules, so the shared counter sprite has its earlier
                // images again before the other control or the game scene draws with it.
                ResortTycoonCanvas.getInstance().getKitchencounter().replaceModuleImage(5, basicModule);
                ResortTycoonCanvas.getInstance().getKitchencounter().replaceModuleImage(6, upgradeOneModule);
                ResortTycoonCanvas.getInstance().getKitchencounter().replaceModuleImage(4, upgradeTwoModule);

            }
            }
        } else if (getDecorationObjectID()!=-1){
            // Decorations draw the bitmaps that setImages built for the current decoration ID.
            // Because object is tested first, this branch is reached only while no object is
            // selected.
            if (getId() == 4){
                GraphicsUtil.drawBitmap(canvas, currentUpgradeBmp, ((getPreferredWidth() - getFrameWidth()) >> 1), ((getPreferredHeight() - getFrameHeight()) >> 1), 0, paint);
                
            } else if (getId() == 11){
                GraphicsUtil.drawBitmap(canvas, nextUpgradeBmp, ((getPreferredWidth() - getFrameWidth()) >> 1), ((getPreferredHeight() - getFrameHeight()) >> 1), 0, paint);
                
            }
        } 
        // The colour filter is restored on every path, including when nothing was drawn, because
        // alpha was changed unconditionally and the filter may have been.
        paint.setColorFilter(oldfilter);
        paint.setAlpha(oldAlpha);
        

    }

    /**
     * The preferred size is the first room image scaled by resizePercent, whatever is being
     * previewed. A 300 x 200 room image gives 210 x 140, with integer division dropping any
     * fraction.
     */
    @Override
    public int getPreferredHeight() {
        return Constants.ROOM_1_IMG.getHeight() * resizePercent /100;
    }

    @Override
    public int getPreferredWidth() {
        return Constants.ROOM_1_IMG.getWidth() * resizePercent /100;
    }

    /**
     * Returns the width that paint subtracts for centering, testing the cases in paint's order.
     * The table-driven stands report the width of the table's last frame whatever frame is drawn.
     * Cottage has no case here and returns 0, as do ids other than 4 and 11.
     */
    public int getFrameWidth() {
        // In state 8 both bitmaps are read without a null check, so setImages must have run in
        // this state before the control is measured.
        if (HotelPreview.getInstance().getUpgradeMenuState() == 8){
            if (getId() == 4){
                return currentUpgradeBmp.getWidth();
                
            } else if (getId() == 11){
                return nextUpgradeBmp.getWidth();
               
            }
        } else  if (object != null) {
            // Multiplying by 100 and then dividing by 100 returns the same width for any frame
            // size that fits in an int.
            if (getObject() instanceof MagzineStand && ((StandParent) getObject()).getUnitUpgradeNo() < Constants.MAGZINE_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length)
                return ResortTycoonCanvas.getInstance().getMagzineStandTantra().getFrameWidth(Constants.MAGZINE_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][Constants.MAGZINE_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length - 1]) * 100 / 100;
            // Same shop image as paint draws, with the same COSTUME_STAND_FRAME bound.
            if (object instanceof SwimmingPool && ((SwimmingPool) getObject()).getUnitUpgradeNo() < Constants.COSTUME_STAND_FRAME)
                return Constants.SWIMMING_TANK_FOR_SHOP.getWidth();
            // The restaurant 3 check matches paint's, so the width measured is that of the image
            // actually drawn.
            if (object instanceof MocktailCounter && ((MocktailCounter) getObject()).getUnitUpgradeNo() < Constants.MOCKTAIL_STAND_FRAME){
                if (ResortTycoonCanvas.getRestaurantID() == 3) {
                    return Constants.MOCTAIL_OR_TICKET_COUNTER.getWidth();
                } else {
                    return Constants.DRINK_COUTER_IMG_FOR_SHOP.getWidth();
                }
            }
            if (object instanceof Couch1 && ((StandParent) getObject()).getUnitUpgradeNo() < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 1)) {

                // Measured from Couch2's current bitmap at resizePercent1 for both controls; a
                // couch 50 pixels wide reports 60.
                return Couch2.getInstance().getCouchBitmap().getWidth() * resizePercent1 / 100;
            }
            // The cold drink stand reports the last frame's width even though paint draws frame or
            // frame + 1; paint compensates by adding half of the drawn frame's width to x.
            if (object instanceof ColdDrinkORSoftieStand && ((StandParent) getObject()).getUnitUpgradeNo() < Constants.COLDDRINKS_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length)
                return ResortTycoonCanvas.getInstance().getColdrinkStandTantra().getFrameWidth(Constants.COLDDRINKS_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][Constants.COLDDRINKS_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length - 1]) * 100 / 100;
            else if (object instanceof GreenSaladStand && ((StandParent) getObject()).getUnitUpgradeNo() < Constants.SNAKES_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length)
                return ResortTycoonCanvas.getInstance().getSaladCounterTantra().getFrameWidth(Constants.SNAKES_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][Constants.SNAKES_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length - 1]) * 100 / 100;
            else if (object instanceof SandwichStand && ((StandParent) getObject()).getUnitUpgradeNo() < Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length)
                return ResortTycoonCanvas.getInstance().getKitchencounter().getFrameWidth(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length - 1]) * 100 / 100;
            else if (object instanceof NewsPaperStand && ((StandParent) getObject()).getUnitUpgradeNo() < Constants.NEWSPAPER_STAND_UPGRADE_FRAME.length)
                return  NewsPaperStand.getInstance().getWidth();
            else if (object instanceof WashingMachine)
                return Constants.WASHINGMACHINE_IMG.getWidth();
            else if (object instanceof Kitchen) {
                // Kitchen uses the width of the last kitchen frame and, unlike the SandwichStand
                // case, does not check the upgrade number.
                return ResortTycoonCanvas.getInstance().getKitchencounter().getFrameWidth(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length - 1]);

            }
            
        } else if (getDecorationObjectID()!=-1){
            // The null checks matter because setImages leaves currentUpgradeBmp null for a flower
            // mat whose upgrade entry is -1; that control then reports 0.
            if (getId() == 4){
                if (currentUpgradeBmp!=null)
                return currentUpgradeBmp.getWidth();
                
                
            } 
             if (getId() == 11){
                 if (nextUpgradeBmp!=null)
                return nextUpgradeBmp.getWidth();
            }
        }
        
        // Fallback for anything unmatched. Paint's centering offset then becomes half the
        // preferred width.
        return 0;

    }

    /**
     * Mirrors getFrameWidth case by case with heights. The cold drink stand is the exception: it
     * measures the frame each control actually draws.
     */
    public int getFrameHeight() {
        
        // As for the width, the state 8 bitmaps are read without a null check.
        if (HotelPreview.getInstance().getUpgradeMenuState() == 8){
            if (getId() == 4){
                return currentUpgradeBmp.getHeight();
                
            } else if (getId() == 11){
                return nextUpgradeBmp.getHeight();
                
            }
        }else if (object != null) {

            if (getObject() instanceof MagzineStand && ((StandParent) getObject()).getUnitUpgradeNo() < Constants.MAGZINE_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length)
                return ResortTycoonCanvas.getInstance().getMagzineStandTantra().getFrameHeight(Constants.MAGZINE_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][Constants.MAGZINE_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length - 1]) * 100 / 100;
            if (object instanceof SwimmingPool && ((SwimmingPool) getObject()).getUnitUpgradeNo() < Constants.COSTUME_STAND_FRAME)
                return Constants.SWIMMING_TANK_FOR_SHOP.getHeight();
            if (object instanceof MocktailCounter && ((MocktailCounter) getObject()).getUnitUpgradeNo() < Constants.MOCKTAIL_STAND_FRAME){
                if (ResortTycoonCanvas.getRestaurantID() == 3)
                    return Constants.MOCTAIL_OR_TICKET_COUNTER.getHeight();
                else
                   return Constants.DRINK_COUTER_IMG_FOR_SHOP.getHeight();
            }
            if (object instanceof Couch1 && ((StandParent) getObject()).getUnitUpgradeNo() < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 1)) {
                // Scaled by resizePercent1 from Couch2's current bitmap, the same source used for
                // the width.
                return Couch2.getInstance().getCouchBitmap().getHeight() * resizePercent1 / 100;
            }
            if (object instanceof ColdDrinkORSoftieStand && ((StandParent) getObject()).getUnitUpgradeNo() < Constants.COLDDRINKS_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length){
                if (getId() == 4){
                   // Control 4 measures entry frame and control 11 entry frame + 1, so paint's
                   // vertical centering follows the drawn frame. Any other id falls back to the
                   // table's last frame.
                   return ResortTycoonCanvas.getInstance().getColdrinkStandTantra().getFrameHeight(Constants.COLDDRINKS_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][frame]) * 100 / 100;
                } else if (getId() == 11){
                   return ResortTycoonCanvas.getInstance().getColdrinkStandTantra().getFrameHeight(Constants.COLDDRINKS_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][frame+1]) * 100 / 100;
                }else 
                    return ResortTycoonCanvas.getInstance().getColdrinkStandTantra().getFrameHeight(Constants.COLDDRINKS_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][Constants.COLDDRINKS_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length - 1]) * 100 / 100;
            } else if (object instanceof GreenSaladStand && ((StandParent) getObject()).getUnitUpgradeNo() < Constants.SNAKES_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length)
                return ResortTycoonCanvas.getInstance().getSaladCounterTantra().getFrameHeight(Constants.SNAKES_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][Constants.SNAKES_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length - 1]) * 100 / 100;
            else if (object instanceof SandwichStand && ((StandParent) getObject()).getUnitUpgradeNo() < Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length)
                return ResortTycoonCanvas.getInstance().getKitchencounter().getFrameHeight(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length - 1]) * 100 / 100;
            else if (object instanceof NewsPaperStand && ((StandParent) getObject()).getUnitUpgradeNo() < Constants.NEWSPAPER_STAND_UPGRADE_FRAME.length)
                return NewsPaperStand.getInstance().getNewsPaperStandBitmap().getHeight();
            else if (object instanceof WashingMachine)
                return Constants.WASHINGMACHINE_IMG.getHeight();
            else if (object instanceof Kitchen) {
                // Like the width, the kitchen height comes from the last kitchen frame with no
                // upgrade check.
                return ResortTycoonCanvas.getInstance().getKitchencounter().getFrameHeight(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length - 1]);

            }
            
        } else if (getDecorationObjectID()!=-1){
            if (getId() == 4){
                // Guards against the null current bitmap of a flower mat that has no upgrade yet.
                if (currentUpgradeBmp!=null)
                return currentUpgradeBmp.getHeight();
                
                
            } 
             if (getId() == 11){
                 if (nextUpgradeBmp!=null)
                return nextUpgradeBmp.getHeight();
            }
        }
        // Zero when nothing matches. Paint then offsets by half the preferred height.
        return 0;

    }

    /**
     * Returns the shared selection, which is null after reset.
     */
    public static Object getObject() {
        return object;
    }

    /**
     * Clears both selections, so outside state 8 paint draws nothing and both size methods return
     * 0. The bitmaps built by setImages are left in place.
     */
    public static void reset() {
        setDecorationObjectID(-1);
        object = null;
    }
    
    public static void setDecorativeObject(int decorationObjectID){
        // The ID has to be stored before setImages runs, because setImages switches on
        // getDecorationObjectID. object is not cleared here, so paint shows the decoration only if
        // no object is already selected.
        setDecorationObjectID(decorationObjectID);
        setImages();
    }

    /**
     * In upgrade-menu state 8 the call is ignored, leaving object, frame and the decoration ID as
     * they were. Otherwise it clears the decoration ID, stores obj and derives frame from the
     * object's type, lock state and upgrade number.
     */
    public static void setObject(Object obj) {
        
        if (HotelPreview.getInstance().getUpgradeMenuState() != 8){
            setDecorationObjectID(-1);
            object = obj;
            
            // Passing null only clears the selection; frame keeps whatever value it had.
            if (object != null)
                if (getObject() instanceof Cottage) {
                    // Customer totals are recalculated each time a cottage is selected.
                    CustomerGenerateion.getInstance().calculateTotalCustCount();
                    if (((Cottage) getObject()).isRoomUnlocked()){
                        
                        // From upgrade 4 on, the frame steps back by one, so control 11 asks for
                        // image frame + 1, which equals the room's own upgrade number. Upgrade 2
                        // gives frame 2 and a next image of 3.
                        if (((Cottage) getObject()).getRoomUpgradeNo()>=4)
                            frame = ((Cottage) getObject()).getRoomUpgradeNo() - 1;
                        else
                            frame = ((Cottage) getObject()).getRoomUpgradeNo();
                    } else {
                        // -1 marks a locked room.
                        frame = -1;
                    }
                } else if (getObject() instanceof StandParent) {
                    if (((StandParent) getObject()).isUnlocked()) {
                        // At the last upgrade, step back one frame so a current/next pair still exists
                        if (obj instanceof MagzineStand && ((StandParent) getObject()).getUnitUpgradeNo()>= Constants.MAGZINE_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length-1){
                            // Example: with a table of length 3, upgrade number 2 gives frame 1,
                            // so control 4 draws entry 1 and control 11 entry 2, the last. Upgrade
                            // 1 also gives frame 1, through the final else.
                            frame = ((StandParent) getObject()).getUnitUpgradeNo() - 1;
                        } else if (obj instanceof Couch1 && ((StandParent) getObject()).getUnitUpgradeNo()>= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 1)-1){
                            // The couch uses the decorative upgrade limit from LevelCreator in
                            // place of a frame table, with the same step-back at the last upgrade.
                            frame = ((StandParent) getObject()).getUnitUpgradeNo() - 1;
                        } else if (obj instanceof ColdDrinkORSoftieStand && ((StandParent) getObject()).getUnitUpgradeNo()>= Constants.COLDDRINKS_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length-1){
                            frame = ((StandParent) getObject()).getUnitUpgradeNo() - 1;
                        } else if (obj instanceof NewsPaperStand && ((StandParent) getObject()).getUnitUpgradeNo()>= Constants.NEWSPAPER_STAND_UPGRADE_FRAME.length-1){
                            frame = ((StandParent) getObject()).getUnitUpgradeNo() - 1;
                        } else if (obj instanceof SandwichStand && ((StandParent) getObject()).getUnitUpgradeNo()>= Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length-1){
                            frame = ((StandParent) getObject()).getUnitUpgradeNo() - 1;
                        } else if (obj instanceof GreenSaladStand && ((StandParent) getObject()).getUnitUpgradeNo()>= Constants.SNAKES_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length-1){
                            frame = ((StandParent) getObject()).getUnitUpgradeNo() - 1;
                        } else frame = ((StandParent) getObject()).getUnitUpgradeNo();
                    } else {
                        // Locked stands get -1.
                        frame = -1;
                    }
                } else if (obj instanceof Kitchen) {
                    // Applies the same last-upgrade step-back to KITCHEN_STAND_UPGRADE_FRAME but
                    // does not check isUnlocked, because paint handles a locked kitchen itself.
                    // The branch is reached only when obj did not match StandParent above.
                    if (((Kitchen) obj).getUnitUpgradeNo()>=Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()].length-1){
                        frame = ((Kitchen) getObject()).getUnitUpgradeNo() - 1;
                    } else
                        frame = ((Kitchen) getObject()).getUnitUpgradeNo();
                } 
        }
            
        
    }

    public static int getDecorationObjectID() {
        return decorationObjectID;
    }

    /**
     * Stores the ID without rebuilding the bitmaps. setDecorativeObject also calls setImages,
     * while reset and setObject only store the value.
     */
    public static void setDecorationObjectID(int decorationObjectID1) {
        decorationObjectID = decorationObjectID1;
    }
    
    /**
     * Sets the inherited flag that paint checks before drawing anything.
     */
    @Override
    public void setGrayScale(boolean isGray) {
        this.isgreyScale = isGray;
    }
    
    /**
     * Builds currentUpgradeBmp and nextUpgradeBmp. In state 8 they come from the trolley sprite;
     * otherwise they come from the decoration ID, some cases using the current restaurant's
     * decorative upgrade numbers. IDs with no case, such as 1, and upgrade numbers outside a
     * case's inner switch leave both bitmaps as they were.
     */
    public static void setImages(){
        
        if (HotelPreview.getInstance().getUpgradeMenuState() == 8){
            // Trolley modules 0 and 1 are resized to 150% in each dimension and flipped
            // horizontally, so a 40 x 60 module becomes 60 x 90.
            currentUpgradeBmp = HotelPreview.flip(GraphicsUtil.getResizedBitmap(Trolley.getInstance().getTrollyTantra().getModuleImage(0),(Trolley.getInstance().getTrollyTantra().getModuleImage(0).getHeight()*150/100),(Trolley.getInstance().getTrollyTantra().getModuleImage(0).getWidth()*150/100)),HotelPreview.Direction.HORIZONTAL);
            nextUpgradeBmp =  HotelPreview.flip(GraphicsUtil.getResizedBitmap(Trolley.getInstance().getTrollyTantra().getModuleImage(1),(Trolley.getInstance().getTrollyTantra().getModuleImage(1).getHeight()*150/100),(Trolley.getInstance().getTrollyTantra().getModuleImage(1).getWidth()*150/100)),HotelPreview.Direction.HORIZONTAL);
        } else   switch (getDecorationObjectID()) {
                 // The outer switch has only a default, so every ID reaches the inner switch on
                 // the same value.
                 default:  
                     switch (getDecorationObjectID()) {
                         case 0:
                     // The fountain shows the same unscaled image in both controls.
                     currentUpgradeBmp = Constants.FOUNTAINE.getImage();
                     nextUpgradeBmp = Constants.FOUNTAINE.getImage();
                     break;
                         case 9:
                     // Entry 9 of the restaurant's decorative upgrade numbers chooses the watch
                     // pair. A value of -1 shows WATCH_1 at resizePercent3 in both controls.
                     if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[9] != -1) {
                       switch (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[9]) {
                       case 0:
                         // At upgrade 0, restaurants 2 and 3 show WATCH_1 at 90% in both controls,
                         // while other restaurants pair WATCH_1 with WATCH_2 at resizePercent3.
                         if ((ResortTycoonCanvas.getRestaurantID() == 2) || (ResortTycoonCanvas.getRestaurantID() == 3))
                         {
                           currentUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.WATCH_1.getImage(), Constants.WATCH_1.getHeight() * 90 / 100, Constants.WATCH_1.getWidth() * 90 / 100);
                           nextUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.WATCH_1.getImage(), Constants.WATCH_1.getHeight() * 90 / 100, Constants.WATCH_1.getWidth() * 90 / 100);
                         }
                         else
                         {
                           currentUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.WATCH_1.getImage(), Constants.WATCH_1.getHeight() * resizePercent3 / 100, Constants.WATCH_1.getWidth() * resizePercent3 / 100);
                           nextUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.WATCH_2.getImage(), Constants.WATCH_2.getHeight() * resizePercent3 / 100, Constants.WATCH_2.getWidth() * resizePercent3 / 100);
                         }
                         break;
                       case 1:
                         // Upgrade 1 pairs WATCH_2 with WATCH_3, and upgrade 2 shows WATCH_3 in
                         // both because this switch has no later watch. Other values assign
                         // nothing.
                         currentUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.WATCH_2.getImage(), Constants.WATCH_2.getHeight() * resizePercent3 / 100, Constants.WATCH_2.getWidth() * resizePercent3 / 100);
                         nextUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.WATCH_3.getImage(), Constants.WATCH_3.getHeight() * resizePercent3 / 100, Constants.WATCH_3.getWidth() * resizePercent3 / 100);
                         break;
                       case 2:
                         currentUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.WATCH_3.getImage(), Constants.WATCH_3.getHeight() * resizePercent3 / 100, Constants.WATCH_3.getWidth() * resizePercent3 / 100);
                         nextUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.WATCH_3.getImage(), Constants.WATCH_2.getHeight() * resizePercent3 / 100, Constants.WATCH_2.getWidth() * resizePercent3 / 100);
                       }
                     } else {
                         currentUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.WATCH_1.getImage(), Constants.WATCH_1.getHeight() * resizePercent3 / 100, Constants.WATCH_1.getWidth() * resizePercent3 / 100);
                         nextUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.WATCH_1.getImage(), Constants.WATCH_1.getHeight() * resizePercent3 / 100, Constants.WATCH_1.getWidth() * resizePercent3 / 100);
                     }
                     break;
                case 5:
                  // The upper vase is sized at 90% in restaurant 2, at resizePercent2 in
                  // restaurant 3 and at resizePercent3 elsewhere, and both controls get the same
                  // image.
                  if (ResortTycoonCanvas.getRestaurantID() == 2) {
                          currentUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_VASE_UPPER.getImage(), (Constants.FLOWER_VASE_UPPER.getHeight()*90/100), (Constants.FLOWER_VASE_UPPER.getWidth()*90/100));
                          nextUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_VASE_UPPER.getImage(), (Constants.FLOWER_VASE_UPPER.getHeight()*90/100), (Constants.FLOWER_VASE_UPPER.getWidth()*90/100));
                     } else if (ResortTycoonCanvas.getRestaurantID() == 3) {
                         currentUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_VASE_UPPER.getImage(), (Constants.FLOWER_VASE_UPPER.getHeight()*resizePercent2/100), (Constants.FLOWER_VASE_UPPER.getWidth()*resizePercent2/100));
                         nextUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_VASE_UPPER.getImage(), (Constants.FLOWER_VASE_UPPER.getHeight()*resizePercent2/100), (Constants.FLOWER_VASE_UPPER.getWidth()*resizePercent2/100));
                     } else {
                     currentUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_VASE_UPPER.getImage(), (Constants.FLOWER_VASE_UPPER.getHeight()*resizePercent3/100), (Constants.FLOWER_VASE_UPPER.getWidth()*resizePercent3/100));
                     
                     nextUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_VASE_UPPER.getImage(), (Constants.FLOWER_VASE_UPPER.getHeight()*resizePercent3/100), (Constants.FLOWER_VASE_UPPER.getWidth()*resizePercent3/100));
                 }
                 break;
                case 6:
                 // The lower vase is shown at 90% in restaurant 2 and unscaled in restaurant 3,
                 // with the same image in both controls.
                 if (ResortTycoonCanvas.getRestaurantID() == 2) {
                     currentUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_VASE_LOWER.getImage(), (Constants.FLOWER_VASE_LOWER.getHeight()*90/100), (Constants.FLOWER_VASE_LOWER.getWidth()*90/100));
                     nextUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_VASE_LOWER.getImage(), (Constants.FLOWER_VASE_LOWER.getHeight()*90/100), (Constants.FLOWER_VASE_LOWER.getWidth()*90/100));
                 }else if (ResortTycoonCanvas.getRestaurantID() == 3) {
                     currentUpgradeBmp = Constants.FLOWER_VASE_LOWER.getImage();
                     nextUpgradeBmp = Constants.FLOWER_VASE_LOWER.getImage();
                 } else {
                 currentUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_VASE_LOWER.getImage(), (Constants.FLOWER_VASE_UPPER.getHeight()*resizePercent3/100), (Constants.FLOWER_VASE_UPPER.getWidth()*resizePercent3/100));
                 nextUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_VASE_LOWER.getImage(), (Constants.FLOWER_VASE_UPPER.getHeight()*resizePercent3/100), (Constants.FLOWER_VASE_UPPER.getWidth()*resizePercent3/100));
                 }
                break;
                 case 7:
                     if (ResortTycoonCanvas.getRestaurantID() == 2) {
                         // Painting 1 is enlarged to resizePercent3 only in restaurant 2; other
                         // restaurants use the image as is.
                         currentUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.PAINTING_1.getImage(), (Constants.PAINTING_1.getHeight()*resizePercent3/100), (Constants.PAINTING_1.getWidth()*resizePercent3/100));
                         nextUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.PAINTING_1.getImage(), (Constants.PAINTING_1.getHeight()*resizePercent3/100), (Constants.PAINTING_1.getWidth()*resizePercent3/100));
                     } else {
                         currentUpgradeBmp = Constants.PAINTING_1.getImage();
                         nextUpgradeBmp = Constants.PAINTING_1.getImage();
                     }
                     break;
                     case 8:
                         if (ResortTycoonCanvas.getRestaurantID() == 3) {
                             // The chained assignment makes both fields refer to one bitmap,
                             // resized to resizePercent4 in restaurant 3.
                             nextUpgradeBmp = currentUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.PAINTING_2.getImage(), (Constants.PAINTING_2.getHeight()*resizePercent4/100), (Constants.PAINTING_2.getWidth()*resizePercent4/100));
                         } else {
                             currentUpgradeBmp = Constants.PAINTING_2.getImage();
                             nextUpgradeBmp = Constants.PAINTING_2.getImage();
                         }
                         break;
                     case 10:
                         if (ResortTycoonCanvas.getRestaurantID() == 3) {
                             // The statue follows the same pattern as painting 2, sharing one
                             // resized bitmap in restaurant 3.
                             nextUpgradeBmp = currentUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.STATUE.getImage(), (Constants.STATUE.getHeight()*resizePercent4/100), (Constants.STATUE.getWidth()*resizePercent4/100));
                         } else {
                             currentUpgradeBmp = Constants.STATUE.getImage();
                             nextUpgradeBmp = Constants.STATUE.getImage();
                         }
                         break;
                     case 11:
                         if (ResortTycoonCanvas.getRestaurantID() == 3) {
                             // Restaurant 3 shows the fence vines image, and every other
                             // restaurant shows the shop icon.
                             currentUpgradeBmp = Constants.VINES_ON_FENCE.getImage();
                             nextUpgradeBmp = Constants.VINES_ON_FENCE.getImage();
                         } else {
                             currentUpgradeBmp = Constants.VINES_ICON_SHOP.getImage();
                             nextUpgradeBmp = Constants.VINES_ICON_SHOP.getImage();
                         }
                         break;
                     case 4:
                         if (ResortTycoonCanvas.getRestaurantID() == 3) {
                             // Restaurant 3 gets a resized copy of the fish tank; other
                             // restaurants use the image unscaled.
                             currentUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.FISH_TANK.getImage(), (Constants.FISH_TANK.getHeight()*90/100), (Constants.FISH_TANK.getWidth()*resizePercent3/100));
                             nextUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.FISH_TANK.getImage(), (Constants.FISH_TANK.getHeight()*90/100), (Constants.FISH_TANK.getWidth()*resizePercent3/100));
                         } else {
                             currentUpgradeBmp = Constants.FISH_TANK.getImage();
                             nextUpgradeBmp = Constants.FISH_TANK.getImage();
                         }
                         break;
                         
               case 2:
                 // Entry 2 of the decorative upgrade numbers drives the flower mat: 0 pairs mats 1
                 // and 2, 1 pairs mats 2 and 3, and 2 shows mat 3 twice, all at resizePercent2.
                 if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[2] != -1) {
                     switch (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[2]) {
                         case 0:
                       currentUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_MAT_1.getImage(), (Constants.FLOWER_MAT_1.getHeight()*resizePercent2/100), (Constants.FLOWER_MAT_1.getWidth()*resizePercent2/100));
                       nextUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_MAT_2.getImage(), (Constants.FLOWER_MAT_2.getHeight()*resizePercent2/100), (Constants.FLOWER_MAT_1.getWidth()*resizePercent2/100));
                       break;
                         case 1:
                       currentUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_MAT_2.getImage(), (Constants.FLOWER_MAT_2.getHeight()*resizePercent2/100),(Constants.FLOWER_MAT_1.getWidth()*resizePercent2/100));
                       nextUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_MAT_3.getImage(), (Constants.FLOWER_MAT_3.getHeight()*resizePercent2/100),(Constants.FLOWER_MAT_1.getWidth()*resizePercent2/100));
                       break;
                         case 2:
                       currentUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_MAT_3.getImage(),(Constants.FLOWER_MAT_3.getHeight()*resizePercent2/100), (Constants.FLOWER_MAT_1.getWidth()*resizePercent2/100));
                       nextUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_MAT_3.getImage(), (Constants.FLOWER_MAT_3.getHeight()*resizePercent2/100),(Constants.FLOWER_MAT_1.getWidth()*resizePercent2/100));
                     }
                     
                 } else {
                     // With no upgrade yet (-1), control 4 gets no bitmap, which is why the
                     // decoration cases of getFrameWidth and getFrameHeight check for null.
                     // Control 11 shows mat 1.
                     currentUpgradeBmp = null;
                     nextUpgradeBmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_MAT_1.getImage(), (Constants.FLOWER_MAT_1.getHeight()*resizePercent2/100),(Constants.FLOWER_MAT_1.getWidth()*resizePercent2/100));
                 }
                 break;
               case 3:
                 // The reception counter uses images 1 to 3 unscaled: upgrade n shows image n + 1
                 // now and image n + 2 next, capped at 3, so upgrade 0 pairs images 1 and 2. A
                 // value of -1 shows image 1 in both controls.
                 if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[3] != -1) {
                     switch (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[3]) {
                         case 0:
                       currentUpgradeBmp = Constants.RECEPTION_COUNTER_1_IMG.getImage();
                       nextUpgradeBmp = Constants.RECEPTION_COUNTER_2_IMG.getImage();
                       break;
                         case 1:
                       currentUpgradeBmp = Constants.RECEPTION_COUNTER_2_IMG.getImage();
                       nextUpgradeBmp = Constants.RECEPTION_COUNTER_3_IMG.getImage();
                       break;
                         case 2:
                       currentUpgradeBmp = Constants.RECEPTION_COUNTER_3_IMG.getImage();
                       nextUpgradeBmp = Constants.RECEPTION_COUNTER_3_IMG.getImage();
                     }
                 } else {
                     currentUpgradeBmp = Constants.RECEPTION_COUNTER_1_IMG.getImage();
                     nextUpgradeBmp = Constants.RECEPTION_COUNTER_1_IMG.getImage();
                 }
                 break;
                     }
                 break;
      }
        
    }

    /**
     * Returns 1 for every instance, whatever is being previewed.
     */
    @Override
    public int getClassCode() {
        return 1;
    }
}
