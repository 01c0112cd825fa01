/*
 * Draws the trolley HUD panel: a vertical column of slots at the right screen edge, one per item
 * held by the Trolley singleton, which slides on and off screen. The static load() and port() set
 * up the luggage icon, effects and vertical offset, and reset() then computes the slot layout that
 * paint(), the pointer handlers and the static position getters all read. Each frame update()
 * advances blast effects, the slide offset `counter` and the capacity-upgrade sequence, while
 * paint() draws the frame, slots, icons, blasts and effects. pointerPressed() spawns a blast over
 * a removable item and pointerReleased() asks the Trolley to remove it.
 */
package com.garlevel.resorttycoon.view.hud;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.effect.BlastEffectsType;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

import java.util.Vector;

public class TrolleyFrontView {
    
    /**
     * Single shared instance, created lazily by getInstance(); most layout fields are static, so
     * every caller sees the same geometry.
     */
    private static TrolleyFrontView trolleyFrontView;
    private static Effect fingureAnim;
    static Effect efect;
    Bitmap bmp ;
    private int rectWidth;
    
    static int totalHeight ;
    private static int rectHeight;
    /**
     * Horizontal slide offset added to every x: 0 means the panel sits fully on screen, the frame
     * icon width means it is pushed fully off the right edge.
     */
    private static int counter;
    /**
     * Base top edge, adjusted and scaled once by port() before reset() derives iconStartY from it.
     */
    private static int startY = 150 ;
    private static int startX ;
    TrollyItems removedTrollyItem ;
    private static int iconStartX;
    private static int iconStartY;
    /**
     * Vertical gap between slots, also used above the first and below the last slot in the height
     * formula.
     */
    private static int Diff;
    int totalWidth ;
    /**
     * Live blast effects; update() drops each one once it stops reporting life, and paint() draws
     * the rest.
     */
    Vector objectRemovedEffect = new Vector<>();
    private static Bitmap luggeageBmp ;
    /**
     * Index into the grey tint filter array while the trolley is full; fullAlphaSet tells whether
     * the index is counting down.
     */
    private int changeTrollyFullAlpha = 0 ; 
    private boolean  fullAlphaSet = false ;
    /**
     * Separate paint so the pulsing tint filter never ends up on the paint the caller passes in.
     */
    Paint mPaintForGlow = new Paint();
    
    private TrolleyFrontView(){
        
    }
    
    /**
     * Not synchronized, so it relies on being called from a single thread.
     */
    public static TrolleyFrontView getInstance(){
        if(trolleyFrontView == null){
            trolleyFrontView = new TrolleyFrontView();
        }
        return trolleyFrontView;
    }
    
    /**
     * Scales whatever startY currently holds, so it should run once, before reset() uses startY.
     */
    public static void port(){
        if(Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")){
            startY = 180 ;
        }
        startY = Util.getScaleValue(startY, Constants.yScale);
    }
    public static Bitmap getLuggageIcn(){
        return luggeageBmp;
    }
    
    public static void load(){
        // Builds a half-size copy of the luggage icon, which paint() centres in luggage slots.
        luggeageBmp = GraphicsUtil.getResizedBitmap(Constants.LUGGAGE_ICON.getImage(),Constants.LUGGAGE_ICON.getHeight()*50/100, Constants.LUGGAGE_ICON.getWidth()*50/100);
        
        // If effect creation throws, the trace is printed and both effects stay null, and reset()
        // would then fail on them.
        try {
            fingureAnim = ResortTycoonCanvas.cleaningEffect.createEffect(4);
            efect = ResortTycoonCanvas.getInstance().starEffects.createEffect(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * True while the panel should slide off screen, false while it should slide in;
     * getCurrentCounter() moves counter toward the matching end.
     */
    private static boolean isMOveInside;
    /**
     * Must follow load(), because it resets both effects, and port(), because iconStartY is built
     * from startY.
     */
    public void reset(){
        playEffect = false;
        efect.reset();
        effectShownCount = 0;
        fingureAnim.reset();
     Diff = (Constants.TROLLY_VIEW_1_ICON.getHeight() * Trolley.getInstance().getTrollyCapacity() - Constants.SALAD_ORDER_ICON.getHeight() * Trolley.getInstance().getTrollyCapacity()) / (Trolley.getInstance().getTrollyCapacity() +1);  
        // The panel's resting x is its own width in from the right edge; counter is set to that
        // width so the panel starts fully off screen.
        startX = Constants.SCREEN_WIDTH - Constants.TROLLY_VIEW_1_ICON.getWidth(); 
        counter = Constants.TROLLY_VIEW_1_ICON.getWidth();
        totalWidth = Constants.TROLLY_VIEW_1_ICON.getWidth();
        
        // The horizontal inset uses half the cross icon's height, so the cross drawn at a slot's
        // top-right corner stays inside the frame.
        iconStartX = startX + (Constants.CROSS_ICON.getHeight() >> 1) ;
        iconStartY = startY + (Constants.CROSS_ICON.getHeight() >> 1) + Constants.PADDING;
        // This assignment sets the slot gap that rectHeight, totalHeight and every slot y below
        // use.
        Diff = (Constants.CROSS_ICON.getHeight() >> 1) + Constants.PADDING;
        rectWidth = Constants.SALAD_ORDER_ICON.getWidth() +(Constants.CROSS_ICON.getWidth() >> 1) ; 
        rectHeight =  Constants.SALAD_ORDER_ICON.getHeight()+ (Constants.CROSS_ICON.getHeight() >> 1);
        // Example: capacity 3, order icon height 40, cross height 20, PADDING 5 give rectHeight 50
        // and Diff 15, so totalHeight = 50*3 + 15*4 = 210.
        totalHeight = rectHeight  * Trolley.getInstance().getTrollyCapacity() + Diff * (Trolley.getInstance().getTrollyCapacity()+1);
        isMOveInside = true;
        
        // Integer division: with totalHeight 210 and a frame icon 60 high this is 3, and
        // paintTrolleyForntView() tiles middle blocks for i = 1 and 2 only.
        totalPaintedBlock = totalHeight / Constants.TROLLY_VIEW_1_ICON.getHeight(); 
        
    }
    
    static int totalPaintedBlock ; 
    /**
     * An x just inside the panel's resting left edge; it ignores counter, so it is the on-screen
     * position even while the panel is sliding.
     */
    public static int getTroleyViewX(){
        return startX+ (Constants.PADDING << 1);
    }
    /**
     * Vertical centre of the panel, built from the same startY and totalHeight that the finger
     * animation uses.
     */
    public static int getTroleyViewY(){
        return (startY + (totalHeight >> 1)) ;
    }
    /**
     * Starts from startX, adds one slot height and then half the cross icon width.
     */
    public static int getTroleyinitX(){
        return (startX + rectHeight)+ (Constants.CROSS_ICON.getWidth() >> 1);
       }
    public static int getTroleyinitY(){
        return iconStartY  ;
    }
    
    /**
     * Recomputes only the heights after the capacity changes; it reuses the Diff set by reset(),
     * so reset() must have run first.
     */
    public static void setTrolleyViewheight(){
         
        rectHeight =  Constants.SALAD_ORDER_ICON.getHeight()+ (Constants.CROSS_ICON.getHeight() >> 1);
        totalHeight = rectHeight  * Trolley.getInstance().getTrollyCapacity() + Diff * (Trolley.getInstance().getTrollyCapacity()+1);
        totalPaintedBlock = totalHeight / Constants.TROLLY_VIEW_1_ICON.getHeight();
         
    }
    
    /**
     * The caller's paint alpha is forced to 255 during drawing and restored at the end, so items
     * draw opaque whatever alpha the caller uses.
     */
    public void paint(Canvas c,Paint paint, int trollyDefaultX, int trollyDefaultY){
         
        int tempAlpha = paint.getAlpha();
        paint.setAlpha(255);
        Constants.HUD_NUMBER_FONT.setColor(17);
        
         
        
                // a full trolley pulses by stepping back and forth through the grey tint filters
                if(Trolley.getInstance().isTrollyFull() ){ 
                    // Trace with 4 filters: the index climbs 1, 2, 3, hits 4, flips the flag and
                    // steps back to 3, then falls 2, 1, 0, where the flag clears and the climb
                    // restarts.
                    if(fullAlphaSet){
                        changeTrollyFullAlpha-- ; 
                        if(changeTrollyFullAlpha <= 0){
                            fullAlphaSet = false ; 
                            changeTrollyFullAlpha = 0 ; 
                        }
                    }
                    else{
                        changeTrollyFullAlpha ++ ; 
                        if(changeTrollyFullAlpha >= ResortTycoonEngine.colorFilterWithGreyAlphaTint.length){
                            fullAlphaSet = true ; 
                            changeTrollyFullAlpha-- ;
                        }
                    }
                    
                    // Only the frame gets the tint; the slots below are drawn with the caller's
                    // paint.
                    mPaintForGlow.setColorFilter(ResortTycoonEngine.colorFilterWithGreyAlphaTint[changeTrollyFullAlpha] );
                    paintTrolleyForntView(c, mPaintForGlow);
                } else{
                    paintTrolleyForntView(c, paint);
                }
                
                
        paint.setAlpha(255);
        // Slot i sits at iconStartY + i*(rectHeight + Diff), and counter shifts every slot
        // together with the frame.
        for(int i = 0 ; i < Trolley.getInstance().getTrollyObject().size() ; i ++){
           TrollyItems removedTrollyItem =    ((TrollyItems)Trolley.getInstance().getTrollyObject().elementAt(i));
         
                    paint.setColor(0xfff3d2a5);
                    // A filled rounded box with a white outline drawn over it forms each slot
                    // before its icon goes on top.
                    GraphicsUtil.fillRoundRect(iconStartX+ counter, iconStartY + rectHeight * i + Diff*i,  rectWidth, rectHeight, c, paint);
            
                
                  paint.setColor(0xffffffff);
                    GraphicsUtil.drawRoundRect(iconStartX+ counter, iconStartY + rectHeight * i + Diff*i,  rectWidth, rectHeight, c, paint);
                    
                
               
                // Types 0, 1 and 2 get an icon plus a number, the item's additional info plus 100,
                // centred near the slot's bottom edge; the other listed types get only an icon,
                // and unlisted types leave the box empty.
                switch (removedTrollyItem.getItemType()) {
                
                    case 0:
                   
                    
                    Constants.HUD_NUMBER_FONT.setColor(17);
                    GraphicsUtil.drawBitmap(c, luggeageBmp, iconStartX+ counter + Math.abs((rectWidth- luggeageBmp.getWidth()) >> 1) ,
                                iconStartY + rectHeight*i + Diff * i + Math.abs((rectHeight - luggeageBmp.getHeight()) >> 1) - Constants.POP_UP_PADDING, 0, paint);
                    // The label is centred by subtracting the rendered string width from
                    // rectWidth; Math.abs keeps the offset positive if the text is wider than the
                    // slot.
                    Constants.HUD_NUMBER_FONT.drawString(c, Integer.toString(removedTrollyItem.getAddittionalInfo()+100),
                            iconStartX + Math.abs((rectWidth- Constants.HUD_NUMBER_FONT.getStringWidth(Integer.toString(removedTrollyItem.getAddittionalInfo()+100))) >> 1) - (Constants.POP_UP_PADDING>>1) + counter,
                            iconStartY + rectHeight*i + Diff * i + rectHeight - (Constants.POP_UP_PADDING>>1), 9, paint);
                  
                    break;
                    case 1:
                         
                        Constants.HUD_NUMBER_FONT.setColor(17);
                        GraphicsUtil.drawBitmap(c, Constants.LAUNDRY_ORDER_ICON.getImage(), iconStartX + counter + Math.abs((rectWidth - Constants.SALAD_ORDER_ICON.getWidth()) >> 1) ,
                                iconStartY + rectHeight*i + Diff * i + Math.abs((rectHeight - Constants.LAUNDRY_ORDER_ICON.getHeight()) >> 1) - Constants.POP_UP_PADDING, 0, paint);
                        Constants.HUD_NUMBER_FONT.drawString(c, Integer.toString(removedTrollyItem.getAddittionalInfo()+100),
                                iconStartX + Math.abs((rectWidth - Constants.HUD_NUMBER_FONT.getStringWidth(Integer.toString(removedTrollyItem.getAddittionalInfo()+100))) >> 1) + counter ,
                                iconStartY  + rectHeight*i + Diff * i + rectHeight- Constants.POP_UP_PADDING, 9, paint);
                        break;
                   
                    case 2:
                        Constants.HUD_NUMBER_FONT.setColor(17);
                        GraphicsUtil.drawBitmap(c, Constants.LAUNDRY_COMPLETED_ORDER_ICON.getImage(), iconStartX+ counter + Math.abs((rectWidth- Constants.SALAD_ORDER_ICON.getWidth()) >> 1) ,
                                iconStartY + rectHeight*i + Diff * i + Math.abs((rectHeight - Constants.LAUNDRY_COMPLETED_ORDER_ICON.getHeight()) >> 1) - Constants.POP_UP_PADDING, 0, paint);
                        Constants.HUD_NUMBER_FONT.drawString(c, Integer.toString(removedTrollyItem.getAddittionalInfo()+100),
                                iconStartX + Math.abs((rectWidth- Constants.HUD_NUMBER_FONT.getStringWidth(Integer.toString(removedTrollyItem.getAddittionalInfo()+100))) >> 1) + counter,
                                iconStartY + rectHeight*i + Diff * i + rectHeight - Constants.POP_UP_PADDING, 9, paint);
                        break;
                    case 3:
                    // Types 3 and 4 share the cold drinks icon.
                    case 4:

                        GraphicsUtil.drawBitmap(c, Constants.COLD_DRINKS_ORDER_ICON.getImage(), iconStartX +counter+ Math.abs((rectWidth- Constants.SALAD_ORDER_ICON.getWidth()) >> 1) ,
                                iconStartY + rectHeight*i + Diff * i + Math.abs((rectHeight - Constants.COLD_DRINKS_ORDER_ICON.getHeight()) >> 1) , 0, paint);

                        break;
                    case 6:

                        GraphicsUtil.drawBitmap(c, Constants.SALAD_ORDER_ICON.getImage(), iconStartX+counter + Math.abs((rectWidth- Constants.SALAD_ORDER_ICON.getWidth()) >> 1) ,
                                iconStartY + rectHeight*i + Diff * i + Math.abs((rectHeight - Constants.SALAD_ORDER_ICON.getHeight()) >> 1) , 0, paint);
                        break;
                    case 8:

                        GraphicsUtil.drawBitmap(c, Constants.SANDWICH_ORDER_ICON.getImage(), iconStartX+counter + Math.abs((rectWidth- Constants.SALAD_ORDER_ICON.getWidth()) >> 1) ,
                                iconStartY + rectHeight*i + Diff * i + Math.abs((rectHeight - Constants.SALAD_ORDER_ICON.getHeight()) >> 1) , 0, paint);
                        break;
                        
                    case 9:
                        GraphicsUtil.drawBitmap(c, Constants.NEWSPAPER_ORDER_ICON.getImage(), iconStartX + counter + Math.abs((rectWidth - Constants.SALAD_ORDER_ICON.getWidth()) >> 1) ,
                                iconStartY + rectHeight*i + Diff * i + Math.abs((rectHeight - Constants.NEWSPAPER_ORDER_ICON.getHeight()) >> 1) , 0, paint);
                        break;
                        
                    case 10:
                        GraphicsUtil.drawBitmap(c, Constants.MAGZINE_ORDER_ICON.getImage(), iconStartX+ counter + Math.abs((rectWidth- Constants.SALAD_ORDER_ICON.getWidth()) >> 1) ,
                                iconStartY + rectHeight*i + Diff * i + Math.abs((rectHeight - Constants.MAGZINE_ORDER_ICON.getHeight()) >> 1) , 0, paint);
                        
                        break;
                        
                    case 11:
                        GraphicsUtil.drawBitmap(c, Constants.GARBAGE_BAG.getImage(), iconStartX + counter + Math.abs((rectWidth - Constants.SALAD_ORDER_ICON.getWidth()) >> 1) ,
                                iconStartY + rectHeight*i + Diff * i + Math.abs((rectHeight - Constants.SALAD_ORDER_ICON.getHeight()) >> 1) , 0, paint);
                        break;
                        
                        case 12:
                        GraphicsUtil.drawBitmap(c, Constants.COSTUME_ORDER_ICON.getImage(), iconStartX + counter + Math.abs((rectWidth - Constants.COSTUME_ORDER_ICON.getWidth()) >> 1) ,
                                iconStartY + rectHeight*i + Diff * i + Math.abs((rectHeight - Constants.SALAD_ORDER_ICON.getHeight()) >> 1) , 0, paint);
                        break;
                        
                        case 13:
                        GraphicsUtil.drawBitmap(c, Constants.MOCTAIL_ORDER_ICON.getImage(), iconStartX+ counter + Math.abs((rectWidth- Constants.SALAD_ORDER_ICON.getWidth()) >> 1) ,
                                iconStartY + rectHeight*i + Diff * i + Math.abs((rectHeight - Constants.MAGZINE_ORDER_ICON.getHeight()) >> 1) , 0, paint);
                        break;
                        
                        
                }
           
                // The cross is drawn for every type except 0, 1, 2 and 11, at the slot's top-right
                // corner.
                if(removedTrollyItem.getItemType() != 11 && removedTrollyItem.getItemType() != 2 &&
                        removedTrollyItem.getItemType() != 1 && removedTrollyItem.getItemType() != 0 
                   ){
                    
                GraphicsUtil.drawBitmap(c, Constants.CROSS_ICON.getImage(),    iconStartX+ rectWidth + counter  , iconStartY + rectHeight*i + Diff*i  , 272, paint);
                }
        }
        
        
        // Blasts are drawn after all slots so they appear above the items.
        for(int i=0;i<objectRemovedEffect.size();i++){
            ((BlastEffectsType)objectRemovedEffect.elementAt(i)).paintBlastEffect(c, paint);
        }
        
        // A full trolley also shows the finger animation at the panel's vertical centre.
        if(Trolley.getInstance().isTrollyFull()){
            fingureAnim.paint(c, startX + (Constants.POP_UP_PADDING << 1), startY + (totalHeight >> 1), true, 270, 0, 0, 0, paint);
        }
        
        // While the effect is finished and playEffect is still set, effectShownCount rises by one
        // for each painted frame; update() reads that count to finish the capacity upgrade.
        if(playEffect ){
            if(!efect.isEffectOver()){

                efect.paint(c, iconStartX + (rectWidth >> 1), iconStartY + (totalHeight >> 1), false, paint);
            }else{
                effectShownCount++;
            }
        }
        
        // Restores the alpha saved at entry so later HUD drawing is unaffected.
        paint.setAlpha(tempAlpha);
    }
    
    /**
     * The frame is the top cap, then middle blocks tiled under a clip to the panel rectangle, then
     * the same top image drawn at the bottom with drawRegion and transform code 10.
     */
    private void paintTrolleyForntView(Canvas canvas, Paint paint) {
        GraphicsUtil.drawBitmap(canvas, Constants.TROLLY_VIEW_1_ICON.getImage(), startX + counter, startY, 0, paint);
        // The clip uses startX without counter, so tiles moved past the screen edge by the slide
        // are cut off.
        GraphicsUtil.setClip(canvas, startX , startY , totalWidth, totalHeight );
         
        // Tiles start at i = 1 because the cap already covers the first block; any remainder is
        // covered by the bottom cap.
        for(int i = 1 ; i < totalPaintedBlock ; i++ ){
            GraphicsUtil.drawBitmap(canvas, Constants.TROLLY_VIEW_2_ICON.getImage(), startX + counter,
                    startY + Constants.TROLLY_VIEW_2_ICON.getHeight() * i , 0, paint);
        }
        canvas.restore();
        
        GraphicsUtil.drawRegion(canvas, Constants.TROLLY_VIEW_1_ICON.getImage(), startX + counter,
                startY + totalHeight -Constants.TROLLY_VIEW_1_ICON.getHeight() , 10 , 0, paint);
        
    }
    
    /**
     * Call once per frame: it advances effects, handles the capacity upgrade and the show/hide
     * logic, then steps the slide offset.
     */
    public void update(){
        for(int i=0;i<objectRemovedEffect.size();i++){
            BlastEffectsType fe=    (BlastEffectsType)objectRemovedEffect.elementAt(i);
            fe.updateBlastEffect();

            // Removing at i and then decrementing i keeps the next element from being skipped
            // after the Vector shifts down.
            if(!fe.isIsCheckingLife()){
                objectRemovedEffect.remove(i);
                i--;
            }
        }
        
        // The upgrade finishes only when the panel is fully slid in (counter 0) and the star
        // effect has ended.
        if(!isMOveInside && counter <= 0 && playEffect ){
            if(efect.isEffectOver()){
                
                // Checked before the >= 1 branch, but both can apply on the same frame; playEffect
                // clearing at 2 lets the panel hide again later.
                if(effectShownCount >= 2){
                    playEffect = false;
                }
                // Once the effect has ended, capacity is set to the maximum and the heights are
                // rebuilt, so later frames grow the panel.
                if(effectShownCount >= 1){
                    Trolley.getInstance().setTrollyCapacity(Constants.MAX_TROLLY_CAPACITY);
                    setTrolleyViewheight();
                }
                
                
            }
        }
        
        // The panel hides only when it is empty and no upgrade effect is playing, so
        // showChangetrolleyCapacity() can keep an empty panel visible.
        if(!isMOveInside && Trolley.getInstance().getTrollyObject().isEmpty() && !playEffect ){
            isMOveInside = true;
        }
        else if(isMOveInside && !Trolley.getInstance().getTrollyObject().isEmpty() ){
            
            // On the first slide-in, tutorial help 6 is shown once if the engine is in state 0,
            // and the engine then moves to state 5.
            if(!com.garlevel.resorttycoon.utility.TutorialHelp.isHelpShown(6) && ResortTycoonEngine.getEngineState() == 0){
                TutorialHelp.setIsHelpShown(6);
                ResortTycoonCanvas.setHelpText(0, 0, 6);
                ResortTycoonEngine.setEngineState(5);
            }
            
            // A probe item of type 9 checks whether the trolley holds such an item, which triggers
            // tutorial help 12 once under the same state-0 rule.
            TrollyItems mTrollyItems = new TrollyItems(9, -1, null);
            if(Trolley.getInstance().isTrollyContainsObject(mTrollyItems) && !com.garlevel.resorttycoon.utility.TutorialHelp.isHelpShown(12) && ResortTycoonEngine.getEngineState() == 0){
                TutorialHelp.setIsHelpShown(12);
                ResortTycoonCanvas.setHelpText(0, 0, 12);
                ResortTycoonEngine.setEngineState(5);
            }
            // Switching to slide in here means the help checks above run only once for each time
            // the panel appears.
            isMOveInside = false;
        }
        
        // The returned offset is ignored; the call is made only for its side effect on counter.
        getCurrentCounter();
    }
    
    
    /**
     * Hit areas extend half a cross icon above and below each slot so the cross corner counts, and
     * they ignore counter.
     */
    public boolean pointerReleased(int x, int y ){
        
        for(int i = 0 ; i < Trolley.getInstance().getTrollyObject().size() ; i++){
            
            // Hit areas use the same slot spacing as paint(), rectHeight plus Diff per row.
            if(Util.isInRect(iconStartX, iconStartY+ rectHeight * i + Diff* i - (Constants.CROSS_ICON.getHeight() >> 1) , rectWidth+ (Constants.CROSS_ICON.getWidth() >> 1), rectHeight + Constants.CROSS_ICON.getHeight() ,x,y)){
                
                TrollyItems trollyItem = (TrollyItems)Trolley.getInstance().getTrollyObject().elementAt(i);
                switch (trollyItem.getItemType()) {
                    case 4:
                        Trolley.getInstance().removeItemSuccessfully(trollyItem.getItemType());
                        break;
                        
                    case 8:
                        Trolley.getInstance().removeItemSuccessfully(trollyItem.getItemType());
                        break;
                        
                    case 6:
                        Trolley.getInstance().removeItemSuccessfully(trollyItem.getItemType());
                        break;
                        
                    case 10:
                        Trolley.getInstance().removeItemSuccessfully(trollyItem.getItemType());
                        break;

                    case 13:
                        Trolley.getInstance().removeItemSuccessfully(trollyItem.getItemType());
                        break;
                    case 12:
                        Trolley.getInstance().removeItemSuccessfully(trollyItem.getItemType());
                        break;
                    case 9:
                        Trolley.getInstance().removeItemSuccessfully(trollyItem.getItemType());
                        break;

                    default:
                        
                        break;
                }
                // Returns true for any slot hit, including types it does not remove, so the touch
                // counts as consumed; only the first matching slot is handled.
                return true;

            }else{
                continue ;
            }
        }
        return false;
    }
    /**
     * Spawns a blast at the touch point; update() removes it once its life ends.
     */
    private void addEffect(int x, int y){
        objectRemovedEffect.addElement(ResortTycoonEngine.getInstance().makeBlastOfType(x, y, 0, 3, 30));
    }
    public void pointerDragged(int x, int y){
    }
    /**
     * Unlike pointerReleased(), this keeps looping after a hit, so every slot whose hit area holds
     * the point can add a blast.
     */
    public void pointerPressed(int x, int y){
        for(int i = 0 ; i < Trolley.getInstance().getTrollyObject().size() ; i++){

            // Only types 4, 6, 8, 9, 10, 12 and 13 react; these are the types pointerReleased()
            // removes.
            if(Util.isInRect(iconStartX, iconStartY+ rectHeight * i + Diff* i - (Constants.CROSS_ICON.getHeight() >> 1) , rectWidth+ (Constants.CROSS_ICON.getWidth() >> 1), rectHeight + Constants.CROSS_ICON.getHeight() ,x,y)){

                TrollyItems trollyItem = (TrollyItems)Trolley.getInstance().getTrollyObject().elementAt(i);
                switch (trollyItem.getItemType()) {
                    case 4:
                        addEffect(x, y);
                        break;
                    case 8:
                        addEffect(x, y);
                        break;
                    case 6:
                        addEffect(x, y);
                        break;
                    case 10:
                        addEffect(x, y);
                        break;

                    case 13:
                         addEffect(x, y);
                         break;
                    case 12:
                         addEffect(x, y);
                         break;
                    case 9:
                        addEffect(x, y);
                        break;

                    default:
                    break;
                
                }

            }else{
                continue ;
            }
        }
        
    }
    
    /**
     * Example: frame icon width 80 and PADDING 5 give a step of 10, so a full slide takes 8
     * updates, and the last step is clamped to 0 or 80.
     */
    private int getCurrentCounter(){
        
        if(isMOveInside){
            if(counter < Constants.TROLLY_VIEW_1_ICON.getWidth()){
                counter += (Constants.PADDING << 1);
                if(counter >= Constants.TROLLY_VIEW_1_ICON.getWidth()){
                    counter = Constants.TROLLY_VIEW_1_ICON.getWidth();
                }
            }
        }
        else {
            if(counter > 0){
                counter -= (Constants.PADDING << 1);
                if(counter <= 0 ){
                    counter =0 ;
                }
            }
        }
        return counter;
    }
    
    /**
     * Forces the panel to slide in and start the star effect; update() then raises capacity once
     * the effect has finished.
     */
    public static void showChangetrolleyCapacity() {
        playEffect = true ; 
        isMOveInside = false;
        
    }
    /**
     * Static so the static showChangetrolleyCapacity() can set it; reset() clears it.
     */
    static boolean playEffect ; 
    /**
     * Counts painted frames after the star effect finished, not how many times it played; reset()
     * sets it back to 0.
     */
    private int  effectShownCount = 0;
    
    /**
     * The full panel height from the last reset() or setTrolleyViewheight(); it does not change
     * with the slide offset.
     */
    public int getHeight(){
    return totalHeight;
    }
    public int getWidth(){
    return Constants.TROLLY_VIEW_1_ICON.getWidth();
    }
}
