/*
 * Manages the decorative objects of the current hotel map, chosen by
 * ResortTycoonCanvas.getRestaurantID(). load() builds decoration and flower/tree lists from
 * GameConstantPosition.decorativeXY and loads their shared images from Constants. reset() then
 * turns table coordinates into screen coordinates by adding the map offset, and builds a sorted
 * paint list. The paint methods draw from these lists, so load() and reset() must run before
 * painting. setEffect() queues star effects over a chosen decoration, and paintEffect() plays them
 * during the upgrade preview and drops each one when it ends.
 */
package com.garlevel.resorttycoon.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.algoritham.InsertionSort;
import com.garlevel.effectengine.Effect;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.XYPosition;
import com.garlevel.resorttycoon.view.effect.EffectCreatorEffect;
import com.garlevel.util.SoundManager;

import java.util.Vector;

public class HotelDecoratives {
    /**
     * Single shared instance, created on the first getInstance() call and returned on every later
     * call.
     */
    private static HotelDecoratives decoratives;
    /**
     * One DecorativeObjetcs for each decorative index of the current restaurant except 1, 3, 5 and
     * 6; filled by load().
     */
    private Vector decorations = new Vector();
    /**
     * One TreeObject for each coordinate entry under indices 5 and 6.
     */
    private Vector flowerOrTreeObjects = new Vector();
     /**
      * Pending EffectCreatorEffect objects: setEffect() adds them, paintEffect() removes finished
      * ones, and reset() clears them all.
      */
     Vector effectVector = new Vector()  ;
   /**
    * The subset of flowerOrTreeObjects that paintFlowerVase() draws, kept in the order
    * InsertionSort gives when each object is inserted.
    */
   private  Vector 	paintElemnt = new Vector();
   /**
    * Set by load() only for restaurant 3, index 10. paintFlowerVase() dereferences it for
    * restaurant 3, so load() must have run for that restaurant first.
    */
   DecorativeObjetcs statue = null;
    
    
    private HotelDecoratives() {
	    }
    
    public static HotelDecoratives getInstance() {
	if(decoratives == null)
	    decoratives = new HotelDecoratives();

	return decoratives;
    }
    
    
    
    public void update() {
	
    }
    /**
     * Scratch coordinates shared by reset() and setEffect(). Each holds a table value plus the
     * current map scroll offset.
     */
    int  x , y ; 
    /**
     * Both lists are cleared first, so calling load() again rebuilds them instead of adding
     * duplicates.
     */
    public void load() {
	decorations.removeAllElements();
	flowerOrTreeObjects.removeAllElements();
	if(ResortTycoonCanvas.getRestaurantID()==2){
	    TreeObject.load() ;
	}
	for(int index = 0 ; index  < GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()].length; index++) {
	    
	    // indices 1 and 3 have no decoration, 5 and 6 are flower vases / trees
	    if(index==3 || index==1)	continue;
	    if(index==6 || index==5)	{
		for(int i = 0; i<GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][index].length ; i++ ){
			
		    // The TreeObject keeps its decorative index and its position within that index;
		    // reset() uses both to look up its coordinates.
		    flowerOrTreeObjects.add(new TreeObject(index, i)) ;
		}
	    }else {
	    DecorativeObjetcs decorObjetcs = new DecorativeObjetcs(index);	
	    decorations.add(decorObjetcs);
	    // Each decoration loads as soon as it is created, unlike TreeObjects, which get their
	    // position and variant later in reset().
	    decorObjetcs.load();
	    if(ResortTycoonCanvas.getRestaurantID()==3 && index==10){
		statue = decorObjetcs;
	    }
	  }
	
	}
	
	// Images for indices 0, 4, 5, 6, 7, 8 and 10 are loaded whatever the restaurant, so their
	// sizes are ready when setEffect() centres effects on them.
	loadDeocratives();
	
    } 
    
    
    
    public Vector getDecoratives() {
	return  decorations ;
    } 
    
    public Vector getTreeObjects() {
	   return  flowerOrTreeObjects ;
    }
    
    /**
     * Frees the same image set that loadDeocratives() loads, then unloads each decoration. The
     * lists themselves are left as they are until the next load() clears them.
     */
    public void unload() {
	for (int index = 0; index  < 11; index++)
	{
	    
	    if(index == 0 )
	    {
		Constants.FOUNTAINE.clear();
	    }else if(index == 10 ){
		Constants.STATUE.clear();
	    }else{
	    switch (index) {
	    case 4:
		Constants.FISH_TANK.clear();
		break;
		case 5:
		Constants.FLOWER_VASE_UPPER.clear();
		break;
		case 6:
		Constants.FLOWER_VASE_LOWER.clear();
		break;
		case 7:
		Constants.PAINTING_1.clear();
		break;
		case 8:
		Constants.PAINTING_2.clear();
		break;

	    default:
		break;
	    }
	}
	}
	
	
	for (int index = 0; index < decorations.size(); index++) 
	{
	    DecorativeObjetcs decorativeObjetcs = (DecorativeObjetcs) decorations.elementAt(index);
	    decorativeObjetcs.unload();
	}
	
    }
    
    
    public Vector geteffectVector() {
	return effectVector ;
    }
    
   /**
    * Called after load(), while the map offset is known, because every stored position includes
    * Constants.mapXY.
    */
   public void reset() {
      
       if(effectVector!=null)
	effectVector.removeAllElements();
      
       for (int index = 0; index < decorations.size(); index++) 
       {
	   DecorativeObjetcs decorativeObjetcs = (DecorativeObjetcs) decorations.elementAt(index);


	   // A failure here stops the rest of this decoration's positions, but the outer loop goes on
	   // to the next decoration.
	   try {
	       for(int i =0; i<GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][decorativeObjetcs.getObjetcID()].length; i++) {
		   // Empty coordinate entries are skipped, so they give no position.
		   if(GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][decorativeObjetcs.getObjetcID()][i].length >0){
		         x  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][decorativeObjetcs.getObjetcID()][i][0]+Constants.mapXY.getMapX() ;
		         y  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][decorativeObjetcs.getObjetcID()][i][1]+Constants.mapXY.getmapY() ;
		         // The first XYPosition argument is the decoration's place in the decorations
		         // list, not its object ID.
		         decorativeObjetcs.addXYPosition(new XYPosition(index, x, y,0 ));
		   } 
	       }
	  } catch (Exception e) {
	  }
       }
       
       
       for (int index = 0; index < flowerOrTreeObjects.size(); index++) {
	  try {
	    TreeObject decorativeObjetcs = (TreeObject) flowerOrTreeObjects.elementAt(index);
		// The third load() argument depends on both the index and the restaurant: 1 or 2 for index
		// 5, and 0 or 3 for index 6, with restaurant 1 taking the first value each time.
		switch (decorativeObjetcs.getObjectID()) {
		case 5:		 
		     x  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][5][decorativeObjetcs.getIndexID()][0]+Constants.mapXY.getMapX() ;
		     y  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][5][decorativeObjetcs.getIndexID()][1]+Constants.mapXY.getmapY() ;
		     if(ResortTycoonCanvas.getRestaurantID()==1){
			 decorativeObjetcs.load(x, y, 1);
		     }else {
			 decorativeObjetcs.load(x, y, 2); 
		     }
		    break;
		case 6:	
		     x  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][6][decorativeObjetcs.getIndexID()][0]+Constants.mapXY.getMapX() ;
		     y  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][6][decorativeObjetcs.getIndexID()][1]+Constants.mapXY.getmapY() ;
		     if(ResortTycoonCanvas.getRestaurantID()==1){
			 decorativeObjetcs.load(x, y, 0);
		     }else {
			 decorativeObjetcs.load(x, y, 3); 
		     }
		    break;
		}
	      
	    
	  } catch (Exception e) {
		  }
	}
      // The paint list is rebuilt from scratch on each reset, so it follows the latest positions.
      paintElemnt.removeAllElements() ;
       for(int i = 0; i<flowerOrTreeObjects.size(); i++){
	   
	   try {
	    TreeObject obj= (TreeObject) flowerOrTreeObjects.elementAt(i);
	    // In restaurant 3, index-5 objects stay out of the paint list; paintBigTreeForEgyptResrt()
	    // draws them from the full list instead.
	    if(ResortTycoonCanvas.getRestaurantID()==3 && obj.getObjectID()==5)continue;
	    InsertionSort.getInstance().insertTosortedPosition(obj,paintElemnt);
	} catch (Exception e) {
	}
       }
      
    
   }

/**
 * A single Effect is made from starEffects, and every EffectCreatorEffect added in this call wraps
 * it, including all the flower positions under 5 or 6. IDs with no case still create the Effect
 * but queue nothing.
 */
public void setEffect(int id) {
    
    Effect effect ;
    
    try {
	effect  = ResortTycoonCanvas.getInstance().starEffects.createEffect(0);
	x = 0;
	y = 0;
	
	switch (id) {
	case 0:
	    
	     x  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][0][0][0] + Constants.mapXY.getMapX() ;
	     y  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][0][0][1] + Constants.mapXY.getmapY() ;
		 EffectCreatorEffect effect2 =new EffectCreatorEffect(x, y, effect, false);
		 effectVector.add(effect2);
	    break;
	case 2:
		 x  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][2][0][0] + Constants.mapXY.getMapX() ;
		 y  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][2][0][1] + Constants.mapXY.getmapY() ;
		 effect2 =new EffectCreatorEffect(x, y, effect, false);
		 effectVector.add(effect2);
	    break;
	case 4:
		
		 // Indices 4, 5, 6, 7, 8 and 10 are centred by adding half the image size, while 0, 2 and
		 // 9 use the table point as it is. For example, a table point of (100, 50), a map offset
		 // of (20, 10) and a 40×30 fish tank give (140, 75).
		 x  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][4][0][0] + Constants.mapXY.getMapX()+ Constants.FISH_TANK.getWidth()/2 ;
		 y  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][4][0][1] + Constants.mapXY.getmapY() + Constants.FISH_TANK.getHeight()/2 ;
		 effect2 =new EffectCreatorEffect(x, y, effect, false);
		 effectVector.add(effect2);
	    break;
	case 5:
	    for(int index=0 ; index <GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][5].length; index++) {
		
		x  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][5][index][0] + Constants.FLOWER_VASE_UPPER.getWidth()/2+ Constants.mapXY.getMapX() ;
		y  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][5][index][1] +Constants.FLOWER_VASE_UPPER.getHeight()/2+ Constants.mapXY.getmapY() ;
		effect2 =new EffectCreatorEffect(x, y, effect, false);
		effectVector.add(effect2);
	    }
	    break;
	case 6:
		for(int index=0 ; index <GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][6].length; index++) {
        		
        		x  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][6][index][0] + Constants.FLOWER_VASE_LOWER.getWidth()/2 + Constants.mapXY.getMapX() ;
        		y  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][6][index][1] +Constants.FLOWER_VASE_LOWER.getHeight()/2 + Constants.mapXY.getmapY() ;
        		effect2 =new EffectCreatorEffect(x, y, effect, false);
        		effectVector.add(effect2);
		}
	    break;
	case 7:
		x  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][7][0][0] + Constants.PAINTING_1.getWidth()/2 + Constants.mapXY.getMapX() ;
		y  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][7][0][1] +Constants.PAINTING_1.getHeight()/2 + Constants.mapXY.getmapY() ;
    		effect2 =new EffectCreatorEffect(x, y, effect, false);
    		effectVector.add(effect2);
	    // falls through: both paintings get the effect
	case 8:
    	    x  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][8][0][0] + Constants.PAINTING_2.getWidth()/2 + Constants.mapXY.getMapX() ;
    	    y  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][8][0][1] +Constants.PAINTING_2.getHeight()/2 + Constants.mapXY.getmapY() ;
    		effect2 =new EffectCreatorEffect(x, y, effect, false);
    		effectVector.add(effect2);
	break;
	case 9:
		
		 x  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][9][0][0] + Constants.mapXY.getMapX() ;
		 y  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][9][0][1] + Constants.mapXY.getmapY() ;
		 effect2 =new EffectCreatorEffect(x, y, effect, false);
		 effectVector.add(effect2);
	    break;
	    
	case 10:
		
		 x  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][10][0][0] + Constants.STATUE.getWidth()/2+ Constants.mapXY.getMapX() ;
		 y  = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][10][0][1] +Constants.STATUE.getHeight()/2+ Constants.mapXY.getmapY() ;
		 effect2 =new EffectCreatorEffect(x, y, effect, false);
		 effectVector.add(effect2);
	    
	    break;
	    
	default:
	    break;
	}
	   
    
    }catch (Exception e) {
	e.printStackTrace();
    }
   
    
}
    
 
    /**
     * For restaurants 2 and 3, this method does not draw the paint list; it is drawn only when
     * paintFlowerVase() is called directly.
     */
    public void paintAllObjects(Canvas canvas, Paint paint) {

	for (int index = 0; index < decorations.size(); index++) 
	{
	    DecorativeObjetcs decorativeObjetcs = (DecorativeObjetcs) decorations.elementAt(index);
	    // in restaurant 3 the statue is painted together with the flower vases
	    if((ResortTycoonCanvas.getRestaurantID()==3 && decorativeObjetcs.getObjetcID()!=10) || ResortTycoonCanvas.getRestaurantID()!=3  )
	    decorativeObjetcs.paint(canvas, paint);
	}
	
	if(!(ResortTycoonCanvas.getRestaurantID()==2 ||ResortTycoonCanvas.getRestaurantID()==3  )){
	    paintFlowerVase(canvas, paint) ;
	}
	
    }

    /**
     * The statue is drawn after the trees and vases, so it appears on top of them.
     */
    public void paintFlowerVase(Canvas canvas, Paint paint) {
	for(int i =0 ; i< paintElemnt.size(); i++){
	  TreeObject obj	= (TreeObject) paintElemnt.elementAt(i);
	  
	   obj.paint(canvas, paint);
       }
	
	if(ResortTycoonCanvas.getRestaurantID()==3 ) {
	    if(statue.getObjetcID()==10){
		statue.paint(canvas, paint);
	    }
	
	}
   }

   /**
    * Reads the full list rather than paintElemnt, so it also reaches the restaurant-3 index-5
    * objects that reset() leaves out of the paint list.
    */
   public void paintBigTreeForEgyptResrt(Canvas canvas, Paint paint) {
	for(int i=0 ; i<flowerOrTreeObjects.size();i++){
	    TreeObject obj=(TreeObject) flowerOrTreeObjects.elementAt(i);
	    if(obj.getObjectID()==5){
		obj.paint(canvas, paint);
	    }
	}
	
   }
   
   
   
   public void paintEffect(Canvas canvas, Paint paint) {
	
	// Effects advance and are drawn only while the canvas state is 11, the upgrade menu state is
	// 1, and HotelPreview allows playback. Otherwise the queue stays as it is.
	if (ResortTycoonCanvas.getCanvasState() == 11 &&  HotelPreview.getInstance().getUpgradeMenuState()==1 ) {
	    if(!HotelPreview.getInstance().canPlayEffect())	return   ; 
	for(int i  = 0; i<effectVector.size(); i++) {
		
		if (ResortTycoonCanvas.getCanvasState() == 11 && HotelPreview.getInstance().getUpgradeMenuState() == 5) {
			continue;
		}
		
		EffectCreatorEffect effect = (EffectCreatorEffect) effectVector.elementAt(i);
	
	
	    effect.paint(canvas, paint);
	    // Sound 26 plays on any paint call where an effect reports frame 1.
	    if(effect.getCurrentFrame()==1){
		SoundManager.getInstance().playSound(26);
	    }
	    if(effect.isEffectOver()){
		// After a removal, i is decremented so the element that moved into this slot is not
		// skipped.
		effectVector.removeElementAt(i);
		i--;
	    }
	}
    }
    }
    
     
    /**
     * Indices 1, 2, 3 and 9 fall through to the default case and load no image here.
     */
    public void loadDeocratives(){
	for (int index = 0; index  < 11; index++)
	{
	    
	    if(index == 0 )
	    {
		Constants.FOUNTAINE.loadImage() ;
	    }else if(index == 10 ) {
		Constants.STATUE.loadImage();
	    }else{
	    switch (index) {
	    case 4:
		Constants.FISH_TANK.loadImage();
		break;
		case 5:
		Constants.FLOWER_VASE_UPPER.loadImage();
		break;
		case 6:
		Constants.FLOWER_VASE_LOWER.loadImage();
		break;
		case 7:
		Constants.PAINTING_1.loadImage();
		break;
		case 8:
		Constants.PAINTING_2.loadImage();
		break;

	    default:
		break;
	    }
	}
	}
	
    }


}
