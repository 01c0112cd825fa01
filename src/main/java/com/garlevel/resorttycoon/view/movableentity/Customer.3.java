package com.garlevel.resorttycoon.view.movableentity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.algoritham.YPositionar;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.taskfactory.Task;
import com.garlevel.resorttycoon.utility.PairedCustomerLeaving;
import com.garlevel.resorttycoon.view.hud.TrolleyFrontView;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

/**
 * A customer drawn by y-position that also shows a patience bar with its current demand and can be
 * tagged as VIP.
 */
public class Customer extends MovableEntity implements YPositionar, PairedCustomerLeaving {

    Bitmap iconImag = null;
    private int collisionY;
    private int previousState;

    private Cottage occupyCottage = null;


    // ************Rotating Progress Bar Variables*******
    int color;
    private Task currentTask;
    /**
     * Tilt angles in degrees for the rotating bar, from 45 to -45 and back through 0. Any value of
     * angleCounter must stay within 0..6.
     */
    private int[] shakeAngle = new int[]{45, 30, 15, 0, -15, -30, -45};

    private int angleCounter = 0;

    /**
     * Set to 1 in the two upper patience bands and to 2 in the lowest band.
     */
    private int vibrateupdateCounter = 1;

    /*
     * Paints the patience progress bar with the icon of the customer's current
     * demand; the background icon depends on how much patience is left.
     */

    private void paintProgressBar(Canvas g, Paint paint) {
        // Cleared every frame, so a task type with no case here (such as 8) is drawn with no icon.
        iconImag = null;
        Bitmap bg = null;
        // The bands are inclusive at the top, so a percentage exactly on a boundary gets the
        // higher band's background. Anything outside both bands, including values below the first
        // bound, falls to ORDER_ICON_2.
        if (getPatiencePrecantage() >= Constants.patienceTimePercantegeArray[0]
                && getPatiencePrecantage() <= Constants.patienceTimePercantegeArray[1]) {
            vibrateupdateCounter = 1;
            bg = Constants.ORDER_ICON_0.getImage();
        } else if (getPatiencePrecantage() > Constants.patienceTimePercantegeArray[1]
                && getPatiencePrecantage() <= Constants.patienceTimePercantegeArray[2]) {
            vibrateupdateCounter = 1;
            bg = Constants.ORDER_ICON_1.getImage();
        } else {
            vibrateupdateCounter = 2;
            bg = Constants.ORDER_ICON_2.getImage();
        }
        // In state 2 the bar is anchored above the customer's head, a quarter of the sprite height
        // higher than its top. The cottage checks below are skipped here.
        if (currentState == 2) {
            // customer is waiting for a room key
            iconImag = Constants.ROOM_KEY_DEMAND_ICON.getImage();
            GraphicsUtil.paintProgressBar(g, getCustomerX() + (getWidth() >> 1),
                    getCustomerY() - getHeight() - (getHeight() >> 2),
                    paint ,
                    getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg,false,0);

        } else {
            // pick the demand icon by task type
            if (getTask() != null) {

                // color is a field and only some cases set it, so the other task types keep
                // whatever color was last assigned.
                switch (getTask().getTaskType()) {
                    case 0:
                        iconImag = Constants.SANDWICH_ORDER_ICON.getImage();
                        break;
                    case 1:
                        iconImag = Constants.SALAD_ORDER_ICON.getImage();
                        break;
                    case 2:
                        iconImag = Constants.COLD_DRINKS_ORDER_ICON.getImage();
                        break;
                    case 3:
                        iconImag = Constants.MAGZINE_ORDER_ICON.getImage();
                        break;
                    case 4:
                        iconImag = Constants.COSTUME_ORDER_ICON.getImage();
                        break;
                    case 5:
                        iconImag = Constants.MOCTAIL_ORDER_ICON.getImage();
                        break;
                    case 6:
                        // Type 6 means a newspaper in restaurants 0, 2 and 3 and laundry
                        // everywhere else. Both branches break, so control never falls into case
                        // 7.
                        if(ResortTycoonCanvas.getRestaurantID() == 0
                                || ResortTycoonCanvas.getRestaurantID() == 2
                                || ResortTycoonCanvas.getRestaurantID() ==  3){
                            iconImag = Constants.NEWSPAPER_ORDER_ICON.getImage();
                            break;
                        } else {
                            // State 9 switches the laundry icon to its completed form and changes
                            // the bar color.
                            if (getCurrentState() == 9) {
                                color = 0xFF0000FF;
                                iconImag = Constants.LAUNDRY_COMPLETED_ORDER_ICON.getImage();
                            } else {
                                color = 0x0F9EFF;
                                iconImag = Constants.LAUNDRY_ORDER_ICON.getImage();
                            }
                            break;
                        }
                    case 7:
                        iconImag = TrolleyFrontView.getLuggageIcn();
                        break;
                    case 8:
                        color = 0x00FF00;
                        break;
                    case 9:
                        iconImag = Constants.COIN_COLLECTION_DEMAND_ICON.getImage();
                        break;
                }

            }
            // With a message showing, the same anchors are used, but the bar is drawn tilted by
            // shakeAngle.
            if (isShowMessage()) {

                // Nothing is drawn without a current task or when its state is 3. This check reads
                // currentTask, not the getTask() result used to pick the icon.
                if((currentTask != null) && (currentTask.getCurrentTaskState() != 3)){


                    // The branch order matters. previousState 13 anchors to the customer, not a
                    // cottage, and only the branches after it dereference occupyCottage. That
                    // cottage must therefore be set whenever previousState is not 13.
                    if(previousState == 13){
                        GraphicsUtil.paintRotatingProgressBar(g, getCustomerX() + (getWidth() >> 1),
                                getCustomerY() + collisionY - (bg.getHeight() >> 1) + getCounter(),
                                paint, getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg, shakeAngle[angleCounter], null, false, 0);
                    } else if(occupyCottage.getCottageID() == 5){
                        // Cottage 5 is lifted by half the background height on "lres" and by the
                        // full height otherwise.
                        if (Util.equalsIgnoreCase(Resources.getResDirectory(),"lres")) {
                            // large resolution
                            if(currentTask.getTaskType() == 7){
                                // Luggage tasks (type 7) pass the label cottage ID + 100, e.g.
                                // cottage 5 gives "105". Other task types pass null.
                                GraphicsUtil.paintRotatingProgressBar(g,
                                        getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                        getOccupyCottage().getProgressBarY() - (bg.getHeight() >> 1) + getCounter(), paint,
                                        getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg, shakeAngle[angleCounter], "" + (occupyCottage.getCottageID() + 100),
                                        true, 320);
                            }else{
                                GraphicsUtil.paintRotatingProgressBar(g,
                                        getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                        getOccupyCottage().getProgressBarY() - (bg.getHeight() >> 1) + getCounter(), paint,
                                        getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg, shakeAngle[angleCounter], null,
                                        true, 320);
                            }
                        } else { // small resolution

                            if(currentTask.getTaskType() == 7){
                                GraphicsUtil.paintRotatingProgressBar(g,
                                        getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                        getOccupyCottage().getProgressBarY() - (bg.getHeight()) + getCounter(), paint,
                                        getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg, shakeAngle[angleCounter], "" + (occupyCottage.getCottageID() + 100),
                                        true, 320);
                            }else{
                                GraphicsUtil.paintRotatingProgressBar(g,
                                        getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                        getOccupyCottage().getProgressBarY() - (bg.getHeight()) + getCounter(), paint ,
                                        getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg, shakeAngle[angleCounter], null,
                                        true, 320);
                            }
                        }

                    }else if(getOccupyCottage().getCottageID() == 4){

                        // Cottage 4 passes 360 where cottage 5 passes 320. Both set the boolean
                        // flag.
                        if(currentTask.getTaskType() == 7){
                            GraphicsUtil.paintRotatingProgressBar(g,
                                    getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                    getOccupyCottage().getProgressBarY() - (bg.getHeight()) + getCounter(), paint,
                                    getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg, shakeAngle[angleCounter], "" + (occupyCottage.getCottageID() + 100),
                                    true, 360);
                        }else{
                            GraphicsUtil.paintRotatingProgressBar(g,
                                    getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                    getOccupyCottage().getProgressBarY() - (bg.getHeight()) + getCounter(), paint ,
                                    getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg, shakeAngle[angleCounter], null,
                                    true, 360);
                        }


                    } else if(ResortTycoonCanvas.getRestaurantID() == 3){
                        // Restaurant 3 shifts right by a quarter of the background width instead
                        // of half. It also lowers the bar by 4 × POP_UP_PADDING.
                        if(currentTask.getTaskType() == 7){
                            GraphicsUtil.paintRotatingProgressBar(g,
                                    getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 2),
                                    getOccupyCottage().getProgressBarY() - (bg.getHeight() - (Constants.POP_UP_PADDING << 2)) + getCounter(), paint,
                                    getRemainingPatienceTime(),getPatienceTime(), iconImag, color, bg, shakeAngle[angleCounter], "" + (occupyCottage.getCottageID() + 100)
                                    , false, 0);
                        }else{
                            GraphicsUtil.paintRotatingProgressBar(g,
                                    getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 2),
                                    getOccupyCottage().getProgressBarY() - (bg.getHeight() - (Constants.POP_UP_PADDING << 2)) + getCounter(), paint,
                                    getRemainingPatienceTime(),getPatienceTime(), iconImag, color, bg, shakeAngle[angleCounter], null
                                    , false, 0);
                        }

                    } else {


                        if(currentTask.getTaskType() == 7){
                            GraphicsUtil.paintRotatingProgressBar(g,
                                    getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                    getOccupyCottage().getProgressBarY() - (bg.getHeight()) + getCounter(), paint,
                                    getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg,shakeAngle[angleCounter], "" + (occupyCottage.getCottageID() + 100),
                                    false, 0);
                        }else{
                            GraphicsUtil.paintRotatingProgressBar(g,
                                    getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                    getOccupyCottage().getProgressBarY() - (bg.getHeight()) + getCounter(), paint,
                                    getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg, shakeAngle[angleCounter], null,
                                    false, 0);
                        }



                    }
                }
            } else {

                // These are the same checks and anchors as the rotating branch above, without a
                // tilt angle or label.
                if((currentTask != null) && (currentTask.getCurrentTaskState() != 3)){

                    if(previousState == 13){
                        GraphicsUtil.paintProgressBar(g, getCustomerX() + (getWidth() >> 1),
                                getCustomerY() + collisionY - (bg.getHeight() >> 1) + getCounter(),
                                paint, getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg, false, 0);
                    } else if(getOccupyCottage().getCottageID() == 5){

                        if (Util.equalsIgnoreCase(Resources.getResDirectory(),"lres")) {
                            GraphicsUtil.paintProgressBar(g,
                                    getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                    getOccupyCottage().getProgressBarY() - (bg.getHeight() >> 1)  + getCounter()
                                    , paint,
                                    getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg,
                                    true, 320);
                        } else { // small resolution
                            GraphicsUtil.paintProgressBar(g,
                                    getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                    getOccupyCottage().getProgressBarY() - (bg.getHeight()) + getCounter(),
                                    paint ,
                                    getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg,
                                    true, 320);
                        }

                    }else if(getOccupyCottage().getCottageID() == 4){
                        GraphicsUtil.paintProgressBar(g,
                                getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                getOccupyCottage().getProgressBarY() - (bg.getHeight()) + getCounter(), paint ,
                                getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg,
                                true, 360);

                    } else if(ResortTycoonCanvas.getRestaurantID() == 3){
                        GraphicsUtil.paintProgressBar(g,
                                getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 2),
                                getOccupyCottage().getProgressBarY() - (bg.getHeight()- (Constants.POP_UP_PADDING << 2)) + getCounter(),
                                paint,
                                getRemainingPatienceTime(),getPatienceTime(), iconImag, color, bg
                                , false, 0);
                    }
                    else {
                        GraphicsUtil.paintProgressBar(g, getOccupyCottage().getProgressBarX() + (bg.getWidth() >> 1),
                                getOccupyCottage().getProgressBarY() - (bg.getHeight()) + getCounter(),
                                paint,
                                getRemainingPatienceTime(), getPatienceTime(), iconImag, color, bg, false,0);
                    }
                }
            }
        }

    }


    /**
     * The left edge of the waiting bar, using the same two anchors as paintProgressBar. Near the
     * customer, the ORDER_ICON_2 width is centred on the sprite.
     */
    public int getWatingProgressbarX() {
        if (previousState == 13) {
            return getCustomerX() + (getWidth() >> 1) - (Constants.ORDER_ICON_2.getWidth() >> 1);
        } else {
            return getOccupyCottage().getProgressBarX();
        }
    }

    /**
     * The top of the waiting bar, measured with the ORDER_ICON_2 height.
     */
    public int getWatingProgressbarY() {
        if (previousState == 13) {
            return getCustomerY() + collisionY - Constants.ORDER_ICON_2.getHeight();
        } else {
            // Sits 1.5 icon heights above the cottage's bar point. For example, an icon height of
            // 40 puts it 60 px higher.
            return getOccupyCottage().getProgressBarY() - Constants.ORDER_ICON_2.getHeight() - (Constants.ORDER_ICON_2.getHeight() >> 1);
        }
    }

    /**
     * Despite the name, this paints the VIP tag right away. It sits to the upper left of the
     * customer, clear of the sprite by 2 × PADDING.
     */
    private void setVipTagXY(Canvas g, Paint paint) {
        // HUD_NUMBER_FONT is shared, so this color stays set for anything drawn with that font
        // later.
        Constants.HUD_NUMBER_FONT.setColor(18);
        // Leaves room for the width of "Vip" plus the padding to the left of the customer's x.
        int x = getCustomerX()
                - ((Constants.PADDING << 1) + Constants.HUD_NUMBER_FONT
                .getStringWidth("Vip"));
        // Raised by the sprite height, one font height and the padding, so the tag clears the
        // customer's head.
        int y = getCustomerY()
                - ((Constants.PADDING << 1)
                + getHeight() + Constants.HUD_NUMBER_FONT
                .getFontHeight());

        ResortTycoonEngine.getInstance().paintVipTag(g, paint, x, y);
    }



}
