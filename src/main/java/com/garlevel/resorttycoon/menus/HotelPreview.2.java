package com.garlevel.resorttycoon.menus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.customisedMenu.UnitUpgradePopupCustomControl;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.HotelGraph;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.ShowOpenedUnitInformation;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.effect.CircularEffect;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public class HotelPreview {

	/**
	 * These are indexed by restaurant ID, so an ID must be in the range 0 to 3. The same holds for
	 * TROLLEY_UPGRADE_NODE.
	 */
	private static int[] TRUCK_MAN_X = {618, 618, 632, 618};
	private static int[] TRUCK_MAN_Y = {674, 674, 574, 674};
	
	//FOR BONUS LEVEL QUEST POSITION
		private static int QUEST_ICON_X = 0,  QUEST_ICON_Y = 0;
		/**
		 * This is the graph node, per restaurant ID, whose position anchors the trolley upgrade
		 * button.
		 */
		private static final int[] TROLLEY_UPGRADE_NODE ={43,43,43, 52};
	
	private int currentTruckX;
	private int currentTruckY;

	private int currentState;
	private static GAnim fingureAnim;
	
	
	private static int BONUS_LEVEL_ICON_X = 652, BONUS_LEVEL_ICON_Y = 652;
	
	
	
	
	
	Effect funAvtarSelectionEffect;
	private GAnim animHappy;
	private GAnim driverStandAnim;
	
	
	private boolean playHappyAnim;
	private boolean isOPenBonusButton =false;
	
	
	Node avtarPostionNode;
	private Effect introduceBonusButton;
  
	private boolean isFromQuest_State = false;
    
    public void paint(Canvas canvas, Paint paint) {
    	
       	
    	// The avatar node is looked up once and cached. Restaurants 2 and 3 use node 28; the rest
    	// use node 42.
    	if(!isGetBasicNode){
    		isGetBasicNode = true;
    		if(ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
    			avtarPostionNode = HotelGraph.getPrimaryPath().getNodeWithID(28);
    		}else {
    			avtarPostionNode = HotelGraph.getPrimaryPath().getNodeWithID(42);
    		}
    	}
    	
    	// A selected fun avatar (-1 means none) is drawn 4 * PADDING right of and below its node,
    	// and the trolley is drawn using its current frame.
    	if(ResortTycoonCanvas.getSelectedFunAvtar() != -1){
    		animHappy.render(canvas, avtarPostionNode.getX()+(Constants.PADDING << 2), avtarPostionNode.getY()+(Constants.PADDING << 2), 1, false, paint);
    		Trolley.getInstance().getTrollyTantra().DrawFrame(canvas, Trolley.getInstance().getTrolleyFrame() , Trolley.getInstance().getTrollyX(), Trolley.getInstance().getTrollyY(), 0, paint);
			if(playHappyAnim){
				funAvtarSelectionEffect.paint(canvas, avtarPostionNode.getX()+(Constants.PADDING << 2), avtarPostionNode.getY(), false, paint);
				// The happy effect plays once and is then reset, ready for the next trigger.
				if(funAvtarSelectionEffect.isEffectOver()){
					playHappyAnim = false;
					funAvtarSelectionEffect.reset();
				}
			}
    	}
    	// The caller's alpha is saved so it can be restored after the full-screen rectangle is
    	// drawn at alpha 255.
    	int alpha = paint.getAlpha();
       
        // currentState selects which overlay sits on top of the preview. States 4, 5 and 6 draw no
        // truck. Popups are painted last, after a 180 gradient dims the scene.
        switch (currentState) {
        case 0:
        	paintTruck(canvas,paint);
        	paintFrontUi(canvas, paint);
        	if(startEffect && !CottageManager.isSetAlpha()){
        		ResortTycoonCanvas.getInstance().paintGraident(canvas,paint, 180);	
        	} 
        	// When help is shown, paintFrontUi draws the trolley itself, beneath the help overlay.
        	// So in either case it is drawn exactly once per frame.
        	if(!isShowHelp) {
    			if(CottageManager.isSetAlpha()) {
    				paintTrolleyForUpgrade(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
    			}else {
    				paintTrolleyForUpgrade(canvas, paint);
    			} 
    		}
        	if(effectPlayCounter > 2){
        		Hud.getInstance().paintReward(canvas, paint);
        	}
			break;
        case 1: 
            	paintTruck(canvas,paint);
            // While the canvas is in state 17, only the truck and effects are drawn, not the
            // buttons.
            if (ResortTycoonCanvas.getCanvasState() != 17) {
            	paintFrontUi(canvas, paint);
            }
                if(startEffect && !CottageManager.isSetAlpha()){
                	ResortTycoonCanvas.getInstance().paintGraident(canvas,paint, 180);
                }
                // Unlike state 7, this state hides the trolley while startEffect is set.
                if(!startEffect && !isShowHelp) {
	    			if(CottageManager.isSetAlpha()) {
	    				paintTrolleyForUpgrade(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
	    			}else {
	    				paintTrolleyForUpgrade(canvas, paint);
	    			} 
	    		}
                // The counter advances once per frame in states 1 and 7 only. Rewards appear from
                // the third frame on, which matches canPlayEffect().
                effectPlayCounter++;
                if(effectPlayCounter > 2){
                	Hud.getInstance().paintReward(canvas, paint);
                }
                // The bonus button introduction plays only between tutorial steps 53 and 54. Once
                // it ends, isOPenBonusButton is set on every later frame.
                if (!isShowHelp
						&& TutorialHelp.isHelpShown(53)
						&& !TutorialHelp.isHelpShown(54)) {
				if (!introduceBonusButton.isEffectOver()) {
				introduceBonusButton.paint(canvas,
							BONUS_LEVEL_ICON_X
									+ (Constants.SQUARE_GREEN_BUTTON_BIG.getWidth() >> 1),
							BONUS_LEVEL_ICON_Y
									+ (Constants.SQUARE_GREEN_BUTTON_BIG.getHeight() >> 1),
							false, paint);
				}else{
					isOPenBonusButton = true;
				}

			}
            break;
        case 2:
            	paintTruck(canvas,paint);
            	paintFrontUi(canvas, paint);
            	
    			if(!isShowHelp) {
	    			if(CottageManager.isSetAlpha()) {
	    				paintTrolleyForUpgrade(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
	    			}else {
	    				paintTrolleyForUpgrade(canvas, paint);
	    			} 
	    		}
				// When the popup was opened from the quest screen, the quest screen is drawn under
				// it. Once the popup is closed and no unit or decoration is pending, the previous
				// state is restored.
				if(isFromQuest_State){
					QuestSystemClass.getInstance().paint(canvas, paint);
					
					if(UpgradeInfoPopup.getInstance().getCurrentState() == 0 && UnitUpgradePopupCustomControl.getObject() == null && UnitUpgradePopupCustomControl.getDecorationObjectID() == -1){
						resetPrivousState();
					}
				}
				
				ResortTycoonCanvas.getInstance().paintGraident(canvas,paint, 180);
				UpgradeInfoPopup.getInstance().paint(canvas,paint);
               
            break;
        case 3:
        	paintTruck(canvas,paint);
			paintFrontUi(canvas, paint);
			
			if(!isShowHelp) {
    			if(CottageManager.isSetAlpha()) {
    				paintTrolleyForUpgrade(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
    			}else {
    				paintTrolleyForUpgrade(canvas, paint);
    			} 
    		}
			StockFiller.getInstance().paint(canvas,paint);
            break;
         case 4:
        	 	paintFrontUi(canvas, paint);
        	 	if(!isShowHelp) {
	    			if(CottageManager.isSetAlpha()) {
	    				paintTrolleyForUpgrade(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
	    			}else {
	    				paintTrolleyForUpgrade(canvas, paint);
	    			} 
	    		}
			  if(startEffect && !CottageManager.isSetAlpha()){
				
				   ResortTycoonCanvas.getInstance().paintGraident(canvas,paint, 180);	
				   
			   }
				NotEnoughCoinClass.getInstance().paint(canvas, paint);
							
			break;
         case 5:
        	 paintFrontUi(canvas, paint);
			 if(!isShowHelp) {
			    if(CottageManager.isSetAlpha()) {
				     paintTrolleyForUpgrade(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
				}else {
					paintTrolleyForUpgrade(canvas, paint);
				} 
			 }
        	 
			 ResortTycoonCanvas.getInstance().paintGraident(canvas,paint, 180);
							
			 QuestSystemClass.getInstance().paint(canvas, paint);
			 
			 Hud.getInstance().paintReward(canvas, paint);
			 
             break;
         case 6:
        	 paintFrontUi(canvas, paint);
        	 if(!isShowHelp) {
    			if(CottageManager.isSetAlpha()) {
    				paintTrolleyForUpgrade(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
    			}else {
    				paintTrolleyForUpgrade(canvas, paint);
    			} 
    		}
         	ResortTycoonCanvas.getInstance().paintGraident(canvas,paint, 180);
         	FunAvtarSelectionMenu.getInstance().paint(canvas, paint);
         	Hud.getInstance().paintReward(canvas, paint);
        	 
             break;
         case 7:
        	 
        	 
        	 	paintTruck(canvas,paint);
             if (ResortTycoonCanvas.getCanvasState() != 17) {
             	paintFrontUi(canvas, paint);
             }
                 if(startEffect && !CottageManager.isSetAlpha()){
                 	ResortTycoonCanvas.getInstance().paintGraident(canvas,paint, 180);
                 }
                 if(!isShowHelp) {
         			if(CottageManager.isSetAlpha()) {
         				paintTrolleyForUpgrade(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
         			}else {
         				paintTrolleyForUpgrade(canvas, paint);
         			} 
         		}
                 effectPlayCounter++;
                 if(effectPlayCounter > 2){
                 	Hud.getInstance().paintReward(canvas, paint);
                 }
                 if (!isShowHelp
             			&& TutorialHelp.isHelpShown(53)
             			&& !TutorialHelp.isHelpShown(54)) {
 					if (!introduceBonusButton.isEffectOver()) {
 					introduceBonusButton.paint(canvas,
             					BONUS_LEVEL_ICON_X
             							+ (Constants.SQUARE_GREEN_BUTTON_BIG.getWidth() >> 1),
             					BONUS_LEVEL_ICON_Y
             							+ (Constants.SQUARE_GREEN_BUTTON_BIG.getHeight() >> 1),
             					false, paint);
 					}else{
 						isOPenBonusButton = true;
 					}

 				}
                 
                 ShowOpenedUnitInformation.getInstance().paint(canvas, paint);
        	 
             break;
         case 8:
                paintTruck(canvas, paint);
	         	paintFrontUi(canvas, paint);
    			
	            if(!isShowHelp) {
	    			if(CottageManager.isSetAlpha()) {
	    				paintTrolleyForUpgrade(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
	    			}else {
	    				paintTrolleyForUpgrade(canvas, paint);
	    			} 
	    		}
	            
				if(isFromQuest_State){
					QuestSystemClass.getInstance().paint(canvas, paint);
					
					if(UpgradeInfoPopup.getInstance().getCurrentState() == 0 && UnitUpgradePopupCustomControl.getObject() == null && UnitUpgradePopupCustomControl.getDecorationObjectID() == -1){
						resetPrivousState();
					}
				}
				
				ResortTycoonCanvas.getInstance().paintGraident(canvas,paint, 180);
				TrolleyUpgradeMenu.getInstance().paint(canvas,paint);
        	 
             break;     
        }
        // -1 is opaque white in ARGB. Only alpha is restored afterwards, so the paint's color
        // stays white.
        paint.setColor(-1);
        paint.setAlpha(255);
        GraphicsUtil.drawRect(0.0F, 0.0F, Constants.SCREEN_WIDTH,Constants.SCREEN_HEIGHT, canvas, paint, Constants.PADDING);
        paint.setAlpha(alpha);
    }
    
    /**
     * This mirrors the threshold used for painting rewards.
     */
    public boolean canPlayEffect(){
    	return effectPlayCounter > 2 ;
    }
    
    
    
    
    private boolean startEffect = false;
    
  
    
    
    
    
    
    
    
    
    
    
    Effect trolleyUpgradeEffect;
    GTantra trollyTantra;
    
    private boolean isShowHelp;
    private boolean isGetBasicNode;
    private int lastPointerTouch = 0;
    private boolean isShowSilentHelp = false;
    private int silentHelpCtr = 0;
    private boolean positionNotSet = false;
	private int effectPlayCounter = 0;
	private boolean isPlayQuestEffect;
	
	private boolean isSoundPlay = false;
	private void paintFrontUi(Canvas canvas, Paint paint) {
		
		
		// With help shown, the trolley is drawn here, before the buttons and the help overlay, so
		// the help overlay covers it.
		if(isShowHelp ){
			if(CottageManager.isSetAlpha()){
				paintTrolleyForUpgrade(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
			}else {
				paintTrolleyForUpgrade(canvas, paint);
			} 
		}
		// While CottageManager is in its alpha mode, the buttons and trolley are drawn with the
		// grey tint paint.
		if(CottageManager.isSetAlpha()){
			paintButton(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
		}else {
			paintButton(canvas, paint);
		}
		
		if (HotelIntroductionMenu.getInstance().isShowString()
				&& !HotelIntroductionMenu.getInstance().isUseArrow() && isShowHelp) {
			ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 150);
		}
		if(isShowHelp){
			HotelIntroductionMenu.getInstance().paint(canvas, paint);
		}
		// The pointing finger is shown at the bottom-right green button for 21 frames. After that,
		// the idle touch count and this counter both go back to 0.
		if(isShowSilentHelp) {
			fingureAnim.renderOnPause(canvas, Constants.SCREEN_WIDTH - (Constants.GREEN_BUTTON_IMG.getWidth() >> 1), Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight()+ Constants.PADDING, 0, true, paint);
			
			silentHelpCtr++;
			if(silentHelpCtr > 20) {
				lastPointerTouch = 0;
				silentHelpCtr = 0;
				isShowSilentHelp = false;
			}
		}
	}
	/**
	 * The sound plays once, until isSoundPlay is cleared elsewhere. isPlayQuestEffect is cleared
	 * when the effect ends.
	 */
	private void playQuestEffect(Canvas canvas, Paint paint){
		
	introduceBonusButton.paint(canvas,QUEST_ICON_X	+ (Constants.SQUARE_GREEN_BUTTON_BIG.getWidth() >> 1),QUEST_ICON_Y	+ (Constants.SQUARE_GREEN_BUTTON_BIG.getHeight() >> 1),false, paint);
	if (!isSoundPlay) {
					SoundManager.getInstance().playSound(14);
					isSoundPlay = true;
	}
	if (introduceBonusButton.isEffectOver()) {
		isPlayQuestEffect = false;
	}
}
	
    
	/**
	 * The truck and driver are drawn only while the start effect runs. They are positioned in map
	 * space and shifted by the current map scroll.
	 */
	private void paintTruck(Canvas canvas, Paint paint) {
		if(isStartEffect()){
		GraphicsUtil.drawBitmap(canvas, Constants.TRUCK_IMG.getImage(), currentTruckX+ Constants.mapXY.getMapX(), currentTruckY+ Constants.mapXY.getmapY(), 0, paint);
		driverStandAnim.render(canvas, TRUCK_MAN_X[ResortTycoonCanvas.getRestaurantID()] + Constants.mapXY.getMapX(), TRUCK_MAN_Y[ResortTycoonCanvas.getRestaurantID()] + Constants.mapXY.getmapY(), 0, true, paint);
		}
	}
	private boolean counterMoveUp;
	private int trolleyUpgradeCtr = 0;
	/**
	 * Draws the trolley and, while it waits for its first upgrade, a bobbing upgrade button under
	 * it. Nothing is drawn unless the booster is shown and the trolley upgrade level is 0 or the
	 * upgrade effect is still playing. Nothing is drawn while a fun avatar is selected.
	 */
	private void paintTrolleyForUpgrade(Canvas canvas, Paint paint) {
		if(ShopSerialize.isTrolleyBoosterShown()){
			if(ResortTycoonCanvas.getTrolleyUpgrade() == 0 || playUpgradeEffect){
				if(ResortTycoonCanvas.getSelectedFunAvtar() == -1){
					// The trolley position is computed once, on the first qualifying frame, and
					// then kept because the flag is set to true. The map offset at that moment is
					// included in the stored position.
					if(!positionNotSet){
						
						Trolley.getInstance().setTrollyX(GameConstantPosition.graphNodePosition[ResortTycoonCanvas.getRestaurantID()][0][TROLLEY_UPGRADE_NODE[ResortTycoonCanvas.getRestaurantID()]][0] + Constants.mapXY.getMapX());
						
						Trolley.getInstance().setTrollyY(GameConstantPosition.graphNodePosition[ResortTycoonCanvas.getRestaurantID()][0][TROLLEY_UPGRADE_NODE[ResortTycoonCanvas.getRestaurantID()]][1] + Constants.mapXY.getmapY());
						
						// Per-restaurant nudge, where p is PADDING. Restaurant 3 moves by +2p,
						// -2p; restaurant 2 by -8p, -4p; all others by -p, -2p. With p = 4,
						// restaurant 2 shifts 32 left and 16 up.
						if(ResortTycoonCanvas.getRestaurantID() == 3){
							Trolley.getInstance().setTrollyX(Trolley.getInstance().getTrollyX() + (Constants.PADDING  << 1));
							Trolley.getInstance().setTrollyY(Trolley.getInstance().getTrollyY() - (Constants.PADDING  << 1));
						}else if(ResortTycoonCanvas.getRestaurantID() == 2){
							Trolley.getInstance().setTrollyX(Trolley.getInstance().getTrollyX() - (Constants.PADDING << 3));
							Trolley.getInstance().setTrollyY(Trolley.getInstance().getTrollyY() - (Constants.PADDING  << 2));
						}else{
							Trolley.getInstance().setTrollyX(Trolley.getInstance().getTrollyX() - Constants.PADDING);
							Trolley.getInstance().setTrollyY(Trolley.getInstance().getTrollyY() - (Constants.PADDING  << 1));
						}
						
						
						
						// The upgrade button sits 2p right of the trolley and just below frame 0
						// of the trolley sprite.
						upgradeX = Trolley.getInstance().getTrollyX() + (Constants.PADDING << 1);
						upgradeY =  Trolley.getInstance().getTrollyY()+ trollyTantra.getFrameHeight(0) ;
						positionNotSet = true;
						
					}
					GraphicsUtil.drawBitmap(canvas, trolleyBitmp, Trolley.getInstance().getTrollyX(), Trolley.getInstance().getTrollyY(), 0, paint);
					if(playUpgradeEffect){
						
						if(!circulerEffectForTrolleyUpg.isEffectOver()){
							
							circulerEffectForTrolleyUpg.paint(canvas, paint);
							circulerEffectForTrolleyUpg.update();
						}
						
						trolleyUpgradeEffect.paint(canvas, randomX, randomY, false, paint);
						
						// Each time the sparkle finishes, it restarts at a random point inside the
						// trolley bitmap's bounds.
						if(trolleyUpgradeEffect.isEffectOver()){
							randomX = Util.getRandomNumber(Trolley.getInstance().getTrollyX(), Trolley.getInstance().getTrollyX() + trolleyBitmp.getWidth());
							randomY = Util.getRandomNumber(Trolley.getInstance().getTrollyY(), Trolley.getInstance().getTrollyY() + trolleyBitmp.getHeight());
							trolleyUpgradeEffect.reset();
						}
						// If the counter starts at 0, it reaches 16 after 16 frames, and the
						// effect is switched off on the 17th frame.
						if(trolleyEffectCtr > 15){
							playUpgradeEffect = false;
						}else	trolleyEffectCtr++;
						
					}else {
						
						moveArrow();
						GraphicsUtil.drawBitmap(canvas, Constants.SQUARE_GREEN_BUTTON.getImage(), upgradeX, upgradeY + trolleyUpgradeCtr, 0, paint);
						// The arrow is centered inside the square button and moves with the same
						// bob offset.
						GraphicsUtil.drawBitmap(canvas, Constants.UPGRADE_ARROW_IMG.getImage(), upgradeX + ((Constants.SQUARE_GREEN_BUTTON.getWidth() - Constants.UPGRADE_ARROW_IMG.getWidth()) >> 1), upgradeY + ((Constants.SQUARE_GREEN_BUTTON.getHeight() - Constants.UPGRADE_ARROW_IMG.getHeight()) >> 1) + trolleyUpgradeCtr, 0, paint);
					}
							
				}
				
				
				
			}
		}
	}
	
	// Bobs the upgrade arrow between offsets 0 and 5
	private void moveArrow(){
		if(!counterMoveUp){
			
			trolleyUpgradeCtr++;
			if(trolleyUpgradeCtr >= 5){
				counterMoveUp = true;
			}
		}else{
			trolleyUpgradeCtr--;
			if(trolleyUpgradeCtr <= 0){
				counterMoveUp = false;
			}
		}
	}
	
	
	private boolean playUpgradeEffect;
	
	private int trolleyEffectCtr;
	
	private int randomX, randomY, upgradeX, upgradeY;
	
	private Bitmap trolleyBitmp = null;
	
	CircularEffect circulerEffectForTrolleyUpg = null;
	
	
}
