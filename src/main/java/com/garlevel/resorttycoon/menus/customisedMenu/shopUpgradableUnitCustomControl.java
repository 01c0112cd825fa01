/*
 * Draws one shop entry inside a fixed box: either a unit object, chosen by its runtime type, or,
 * when no object is set, a decoration chosen by an integer ID. paint selects a GTantra frame or a
 * bitmap using that type or ID, the current restaurant ID and, for some items, the current upgrade
 * level. It centres the result using getFrameWidht and getFrameHeight, which must apply the same
 * scale factors as the drawing. The scale percentages are static and shared by every instance, and
 * portPercent raises them for the lres resource set. Callers pick the content with setUnitInfo, or
 * with reset followed by setDecorativesInfo, before painting.
 */
package com.garlevel.resorttycoon.menus.customisedMenu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.GreenSaladStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SandwichStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

public class shopUpgradableUnitCustomControl extends CustomControl {
	
	/**
	 * Frame source for the stand, counter and kitchen branches; reset sets it to null, and the
	 * size methods then skip their tantra branches and fall back to 20.
	 */
	private GTantra tantra;
	/**
	 * Its runtime type selects what paint draws; while it is non-null, decorationID is ignored by
	 * paint and by both size methods.
	 */
	private Object object;
	/**
	 * decorationID -1 means draw nothing. The field starts at Java's default of 0, which selects
	 * the fountain, until reset or setDecorativesInfo changes it.
	 */
	private int decorationID, frame = 0;
	/**
	 * Only half of this is used: 25 >> 1 gives 12, which is subtracted from the centre x of an
	 * upgraded kitchen.
	 */
	private static int gap_in_counter = 25;
	/**
	 * Each percentage is applied as size * percent / 100 with integer division, so 80 turns a
	 * 37-pixel frame into 29 pixels.
	 */
	private static int resizePercent = 80;
	private static int resizePercent1= 90;
	private static int resizePercent2= 50;
	private static int resizePercent3= 150;
	/**
	 * Besides scaling some decorations, this sets the box size in getPreferredWidth and
	 * getPreferredHeight.
	 */
	private static int resizePercent4= 60;
	/**
	 * portPercent leaves this one at 75 for every resource set.
	 */
	private static int resizePercent5= 75;
	
	int identifier;

	/**
	 * The identifier is stored as given; the id goes to CustomControl.
	 */
	public shopUpgradableUnitCustomControl(int id, int identifier) {
		super(id);
		this.identifier = identifier;
	}

	// The "lres" resource set uses larger scale factors.
	public static void portPercent(){
		// Only the lres set changes the statics, and nothing here resets them, so a later call for
		// another set keeps the larger values. Because every instance reads these statics, call
		// this before any control is laid out or painted.
		if(Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")){
			resizePercent = 90;
			resizePercent1= 100;
			resizePercent2= 60;
			resizePercent3= 170;
			resizePercent4= 70;
		}
	}
	
	@Override
	public void paint(Canvas canvas, Paint paint) {

		// The incoming filter is kept so the grey filter applied below does not leak into later
		// draws that share this Paint; it is put back at the end of paint.
		ColorFilter colorFilter = paint.getColorFilter();
		// isgreyScale is the inherited flag written by setGrayScale.
		if(isgreyScale)paint.setColorFilter(ResortTycoonCanvas.colorfilter);
		if (object != null) {

			if (object instanceof MagzineStand) {
				// Centring works as (box - item) >> 1. For example, a 120-pixel box and an
				// 80-pixel scaled frame give an x of 20. The frame is scaled by resizePercent on
				// both axes, matching both size methods.
				tantra.DrawFrame(canvas, Constants.MAGZINE_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][((MagzineStand) object)
						.getUnitUpgradeNo()], (getPreferredWidth() - getFrameWidht()) >> 1, (getPreferredHeight() - getFrameHeight()) >> 1, 0, resizePercent, resizePercent, paint);

			} else if (object instanceof ColdDrinkORSoftieStand) {
				// Subtracting the frame's minimum x aligns its leftmost drawn pixel, rather than
				// its anchor, with the centred position; the * 100 / 100 leaves that value
				// unchanged. Width is drawn at 100 and height at resizePercent1, the same factors
				// getFrameWidht and getFrameHeight use.
				tantra.DrawFrame(canvas, Constants.COLDDRINKS_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][((ColdDrinkORSoftieStand) object)
						.getUnitUpgradeNo()], ((getPreferredWidth() - getFrameWidht()) >> 1)
						- tantra.getMinimumFrameX(Constants.COLDDRINKS_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][((ColdDrinkORSoftieStand) object)
						                                                                                                  .getUnitUpgradeNo()]) * 100 / 100, (getPreferredHeight() - getFrameHeight()) >> 1, 0, 100, resizePercent1, paint);
			} else if (object instanceof GreenSaladStand) {
				// Same left-edge correction as the cold drink branch. The frame table is indexed
				// by the current restaurant ID, then by the unit's upgrade number.
				tantra.DrawFrame(canvas, Constants.SNAKES_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][((GreenSaladStand) object)
						.getUnitUpgradeNo()], ((getPreferredWidth() - getFrameWidht()) >> 1)
						- tantra.getMinimumFrameX(Constants.SNAKES_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][((GreenSaladStand) object)
						                                                                                                   .getUnitUpgradeNo()]) * 100 / 100, (getPreferredHeight() - getFrameHeight()) >> 1, 0, 100, resizePercent1, paint);
			} else if (object instanceof SandwichStand) {
				// A SandwichStand takes its frame from the kitchen upgrade table, drawn at 100
				// wide and resizePercent high.
				tantra.DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][((SandwichStand) object)
						.getUnitUpgradeNo()], ((getPreferredWidth() - getFrameWidht()) >> 1)
						- tantra.getMinimumFrameX(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][((SandwichStand) object)
						                                                                                                      .getUnitUpgradeNo()]) * 100 / 100, (getPreferredHeight() - getFrameHeight()) >> 1, 0, 100, resizePercent, paint);
			}else if (object instanceof SwimmingPool) {
				
				// Unscaled bitmaps like this one are centred with the raw image size, which the
				// size methods also return for this type.
				GraphicsUtil.drawBitmap(canvas, Constants.SWIMMING_TANK_FOR_SHOP.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
						, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
				
			} else if((object instanceof MocktailCounter)){
				// Restaurant 3 shows the counter image shrunk to resizePercent, and the size
				// methods apply the same factor. Other restaurants show the drink counter image at
				// full size.
				if(ResortTycoonCanvas.getRestaurantID() == 3){
					GraphicsUtil.paintRescaleIamge(canvas, Constants.MOCTAIL_OR_TICKET_COUNTER.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
							, (getPreferredHeight() - getFrameHeight()) >> 1, 0,resizePercent,  paint);
				}else{
					GraphicsUtil.drawBitmap(canvas, Constants.DRINK_COUTER_IMG_FOR_SHOP.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
							, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
				}
			}else if( object instanceof Couch1){
				
				// A Couch1 object is drawn with the Couch2 singleton's bitmap, and is skipped once
				// that bitmap has been recycled. getFrameHeight and getFrameWidht read their sizes
				// from the same bitmap.
				if(!Couch2.getInstance().getCouchBitmap().isRecycled())
					GraphicsUtil.drawBitmap(canvas, Couch2.getInstance().getCouchBitmap(), (getPreferredWidth() - getFrameWidht()) >> 1
					, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
				
				
			}else if( object instanceof NewsPaperStand){
				// Nothing is drawn when the singleton's bitmap is null or recycled.
				if(NewsPaperStand.getInstance().getNewsPaperStandBitmap() != null && (!NewsPaperStand.getInstance().getNewsPaperStandBitmap().isRecycled())){
				GraphicsUtil.drawBitmap(canvas, NewsPaperStand.getInstance().getNewsPaperStandBitmap(), (getPreferredWidth() - getFrameWidht()) >> 1
						, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
				}
			}else if( object instanceof WashingMachine){
				GraphicsUtil.drawBitmap(canvas, Constants.WASHINGMACHINE_IMG.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
						, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
				
			
			} else if( object instanceof Kitchen){
				
				// An unlocked kitchen at upgrade 0 gets a temporary icon swap; an unlocked kitchen
				// at a higher upgrade gets two layered frames. A locked kitchen always shows the
				// base frame.
				if(Kitchen.getInstance().isUnlocked()){
					if(((Kitchen)object).getUnitUpgradeNo() == 0){
						// Draw with the salad icon, then restore the sandwich icon module.
						tantra.replaceModuleImage(3, Kitchen.getInstance().getSaladIconModule());
						// Math.abs turns an overflow into a downward offset. A 90-pixel box with a
						// 110-pixel frame gives (90 - 110) >> 1 = -10, which becomes 10.
						tantra.DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][0], ((getPreferredWidth() - getFrameWidht()) >> 1)
								- tantra.getMinimumFrameX(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][0]), Math.abs((getPreferredHeight() - getFrameHeight()) >> 1), 0, 100, 100, paint);
						// Restoring module 3 right after the draw leaves the sandwich icon in
						// place for any later drawing through this GTantra.
						tantra.replaceModuleImage(3, Kitchen.getInstance().getSandwichIconModule());
					}else{
						// The base frame 0 is drawn first and the current upgrade frame second, at
						// the same point, so the upgrade sits on top. For a 120-pixel box, x = 60
						// - 12 = 48. The y value is half the box height minus half of (the current
						// frame height plus the minimum y of upgrade frame 1).
						tantra.DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][0], (getPreferredWidth() >> 1) - (gap_in_counter >> 1), (getPreferredHeight() >> 1) - (getFrameHeight() +tantra.getFrameMinimumY(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][1]) >> 1), 0, 100, 100, paint);
						tantra.DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][((Kitchen)object).getUnitUpgradeNo()], (getPreferredWidth() >> 1) - (gap_in_counter >> 1), (getPreferredHeight() >> 1) - (getFrameHeight() +tantra.getFrameMinimumY(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][1]) >> 1), 0, 100, 100, paint);
					}
						
				}else{
					// A locked kitchen shows base frame 0 at full scale whatever its upgrade
					// number, although getFrameWidht and getFrameHeight measure the current
					// upgrade's frame.
					tantra.DrawFrame(canvas, Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][0], ((getPreferredWidth() - getFrameWidht()) >> 1)
							- tantra.getMinimumFrameX(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][0]), Math.abs((getPreferredHeight() - getFrameHeight()) >> 1), 0, 100, 100, paint);
				}
					
				
			}
			

		} else {
			// Decorations are drawn only when no object is set. ID 1 and any ID above 11 match no
			// case, so nothing is drawn and both size methods return 20.
			if(decorationID != -1){
				switch(decorationID ){
				case 0:
					GraphicsUtil.drawBitmap(canvas, Constants.FOUNTAINE.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
							, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
					break;
				case 2:
					// Index 2 of the restaurant's decoration upgrade array picks the mat image;
					// levels -1 and 0 both show the first mat, and any level above 2 draws
					// nothing.
					switch (ResortTycoonCanvas.getcurrentRestorant()
							.getDecorativeCurrentUpgradeNO()[2]) {
					case -1:
					case 0:
						// Restaurant 2 scales the first mat by resizePercent (80, or 90 for lres);
						// all others use resizePercent2 (50, or 60).
						if(ResortTycoonCanvas.getRestaurantID()==2)
							GraphicsUtil.paintRescaleIamge(canvas, Constants.FLOWER_MAT_1.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
									, (getPreferredHeight() - getFrameHeight()) >> 1, 0,resizePercent, paint);
							else
						GraphicsUtil.paintRescaleIamge(canvas, Constants.FLOWER_MAT_1.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
									, (getPreferredHeight() - getFrameHeight()) >> 1, 0,resizePercent2, paint);
						break;
					case 1:
						GraphicsUtil.paintRescaleIamge(canvas, Constants.FLOWER_MAT_2.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
								, (getPreferredHeight() - getFrameHeight()) >> 1, 0,resizePercent2, paint);
						break;
					case 2:
						GraphicsUtil.paintRescaleIamge(canvas, Constants.FLOWER_MAT_3.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
								, (getPreferredHeight() - getFrameHeight()) >> 1, 0,resizePercent2, paint);
						break;
					}
					break;

				case 3:
					
					// Reception counter level from index 3. Levels 1 and 2 are shrunk to 75% in
					// restaurant 2 only, and the size methods use the same factors.
					switch (ResortTycoonCanvas.getcurrentRestorant()
							.getDecorativeCurrentUpgradeNO()[3]) {
					case -1:
					case 0:
						GraphicsUtil.drawBitmap(canvas, Constants.RECEPTION_COUNTER_1_IMG.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
							, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
						break;
					case 1:
						if(ResortTycoonCanvas.getRestaurantID() == 2)
							GraphicsUtil.paintRescaleIamge(canvas, Constants.RECEPTION_COUNTER_2_IMG.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
									, (getPreferredHeight() - getFrameHeight()) >> 1, 0,resizePercent5, paint);
							else
						GraphicsUtil.drawBitmap(canvas, Constants.RECEPTION_COUNTER_2_IMG.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
								, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
						break;
					case 2:
						if(ResortTycoonCanvas.getRestaurantID() == 2)
							GraphicsUtil.paintRescaleIamge(canvas, Constants.RECEPTION_COUNTER_3_IMG.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
									, (getPreferredHeight() - getFrameHeight()) >> 1, 0,resizePercent5, paint);
							else
						GraphicsUtil.drawBitmap(canvas, Constants.RECEPTION_COUNTER_3_IMG.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
								, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
						break;
					}
					break;
					
					
				case 4:
					
					// Restaurant 3 enlarges the fish tank to resizePercent3 (150, or 170 for
					// lres); elsewhere it is drawn at its own size.
					if(ResortTycoonCanvas.getRestaurantID() == 3)
						GraphicsUtil.paintRescaleIamge(canvas, Constants.FISH_TANK.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
							, (getPreferredHeight() - getFrameHeight()) >> 1, 0,resizePercent3, paint);
						else
					GraphicsUtil.drawBitmap(canvas, Constants.FISH_TANK.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
							, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
					break;
					
					
				case 5:
					
					// Three scales for the upper vase: resizePercent1 for restaurant 2,
					// resizePercent5 for restaurant 3, and resizePercent3 for every other
					// restaurant.
					if(ResortTycoonCanvas.getRestaurantID() == 2)
						GraphicsUtil.paintRescaleIamge(canvas, Constants.FLOWER_VASE_UPPER.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
							, (getPreferredHeight() - getFrameHeight()) >> 1, 0,resizePercent1, paint);
						else if(ResortTycoonCanvas.getRestaurantID() == 3)
							GraphicsUtil.paintRescaleIamge(canvas, Constants.FLOWER_VASE_UPPER.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
									, (getPreferredHeight() - getFrameHeight()) >> 1, 0,resizePercent5, paint);
							
						else
					GraphicsUtil.paintRescaleIamge(canvas, Constants.FLOWER_VASE_UPPER.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
							, (getPreferredHeight() - getFrameHeight()) >> 1, 0,resizePercent3, paint);
					break;
				case 6:
					// Lower vase: restaurant 2 uses resizePercent1, and all others use
					// resizePercent3.
					if(ResortTycoonCanvas.getRestaurantID() == 2)
						GraphicsUtil.paintRescaleIamge(canvas, Constants.FLOWER_VASE_LOWER.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
							, (getPreferredHeight() - getFrameHeight()) >> 1, 0,resizePercent1, paint);
						else
					GraphicsUtil.paintRescaleIamge(canvas, Constants.FLOWER_VASE_LOWER.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
							, (getPreferredHeight() - getFrameHeight()) >> 1, 0,resizePercent3, paint);
					break;
					
					
				case 7:
					// Restaurant 2 enlarges the first painting to resizePercent3; elsewhere it is
					// unscaled.
					if(ResortTycoonCanvas.getRestaurantID() == 2)
						GraphicsUtil.paintRescaleIamge(canvas, Constants.PAINTING_1.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
							, (getPreferredHeight() - getFrameHeight()) >> 1, 0,resizePercent3, paint);
					else
						GraphicsUtil.drawBitmap(canvas, Constants.PAINTING_1.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
								, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
					break;
					
				case 8:
					// Second painting: resizePercent1 in restaurant 2, resizePercent4 in
					// restaurant 3, and unscaled in the rest.
					if(ResortTycoonCanvas.getRestaurantID() == 2)
						GraphicsUtil.paintRescaleIamge(canvas, Constants.PAINTING_2.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
							, (getPreferredHeight() - getFrameHeight()) >> 1, 0,resizePercent1, paint);
					else if(ResortTycoonCanvas.getRestaurantID() == 3)
						GraphicsUtil.paintRescaleIamge(canvas, Constants.PAINTING_2.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
								, (getPreferredHeight() - getFrameHeight()) >> 1, 0,resizePercent4, paint);
					else
					GraphicsUtil.drawBitmap(canvas, Constants.PAINTING_2.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
							, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
					break;
				case 9:
					// Watch level from index 9. Only the first watch in restaurant 2 shrinks, to
					// resizePercent; every other watch case is enlarged by resizePercent3.
					switch (ResortTycoonCanvas.getcurrentRestorant()
							.getDecorativeCurrentUpgradeNO()[9]) {
					case -1:
					case 0:
						if(ResortTycoonCanvas.getRestaurantID() == 2)
							GraphicsUtil.paintRescaleIamge(canvas, Constants.WATCH_1.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
									, (getPreferredHeight() - getFrameHeight()) >> 1, 0,resizePercent, paint);
						else
						GraphicsUtil.paintRescaleIamge(canvas, Constants.WATCH_1.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
								, (getPreferredHeight() - getFrameHeight()) >> 1, 0,resizePercent3, paint);
						break;
					case 1:
						GraphicsUtil.paintRescaleIamge(canvas, Constants.WATCH_2.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
								, (getPreferredHeight() - getFrameHeight()) >> 1, 0,resizePercent3, paint);
						break;
					case 2:
						GraphicsUtil.paintRescaleIamge(canvas, Constants.WATCH_3.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
								, (getPreferredHeight() - getFrameHeight()) >> 1, 0,resizePercent3, paint);
						break;
					
					}
					break;
					
				case 10:
					// Restaurant 3 shrinks the statue to resizePercent4 (60, or 70 for lres).
					if(ResortTycoonCanvas.getRestaurantID() == 3)
						GraphicsUtil.paintRescaleIamge(canvas, Constants.STATUE.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
								, (getPreferredHeight() - getFrameHeight()) >> 1, 0,resizePercent4, paint);
						else
							GraphicsUtil.drawBitmap(canvas, Constants.STATUE.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
									, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
					break;
				case 11:
						// Restaurant 3 draws a different image from the other restaurants, at a
						// literal 60% that portPercent does not change; the size methods repeat
						// that 60.
						if(ResortTycoonCanvas.getRestaurantID() == 3)
							GraphicsUtil.paintRescaleIamge(canvas, Constants.VINES_ON_FENCE.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
									, (getPreferredHeight() - getFrameHeight()) >> 1, 0,60, paint);
						else
					GraphicsUtil.drawBitmap(canvas, Constants.VINES_ICON_SHOP.getImage(), (getPreferredWidth() - getFrameWidht()) >> 1
							, (getPreferredHeight() - getFrameHeight()) >> 1, 0, paint);
					break;	
				}
			
			}

		}
		// Puts back the filter saved at the start, whether or not grey was applied.
		paint.setColorFilter(colorFilter);

	}

	

	/**
	 * Returns the drawn height after the same scaling paint applies, so that paint can centre the
	 * item vertically. It returns 20 when no branch answers: an object of another type, a null
	 * tantra for the frame-based types, decorationID -1 or 1, or an upgrade level outside -1 to 2.
	 */
	public int getFrameHeight() {

		if (object != null) {
			if (tantra != null && object instanceof MagzineStand) {

				return (tantra.getFrameHeight(Constants.MAGZINE_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][((MagzineStand) object)
						.getUnitUpgradeNo()]) * resizePercent) / 100;

			} else if (tantra != null && object instanceof ColdDrinkORSoftieStand) {

				// Scaled by resizePercent1 to match the cold drink draw's height factor.
				return (tantra.getFrameHeight(Constants.COLDDRINKS_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][((ColdDrinkORSoftieStand) object)
						.getUnitUpgradeNo()]) * resizePercent1) / 100;

			} else if (tantra != null && object instanceof GreenSaladStand) {
				return (tantra.getFrameHeight(Constants.SNAKES_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][((GreenSaladStand) object)
						.getUnitUpgradeNo()]) * resizePercent1) / 100;

			} else if (tantra != null && object instanceof SandwichStand) {
				return (tantra.getFrameHeight(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][((SandwichStand) object)
						.getUnitUpgradeNo()]) * resizePercent) / 100;

			}else if (object instanceof Couch1) {
				return Couch2.getInstance().getCouchBitmap().getHeight();

			}else if (object instanceof NewsPaperStand) {
				return NewsPaperStand.getInstance().getNewsPaperStandBitmap().getHeight();
			} else if (object instanceof WashingMachine) {
				return Constants.WASHINGMACHINE_IMG.getHeight();

			
			} else if (tantra != null && object instanceof Kitchen) {
				// Unscaled, because every kitchen draw uses 100 on both axes; the height is that
				// of the current upgrade frame.
				return (tantra.getFrameHeight(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][((Kitchen) object)
						.getUnitUpgradeNo()]));

			} else if (object instanceof SwimmingPool) {
				return Constants.SWIMMING_TANK_FOR_SHOP.getHeight();

			} else if((object instanceof MocktailCounter)){
				
				if(ResortTycoonCanvas.getRestaurantID() == 3)
				return Constants.MOCTAIL_OR_TICKET_COUNTER.getHeight() * resizePercent /100;
				else
					return Constants.DRINK_COUTER_IMG_FOR_SHOP.getHeight();
			}

		} else {
				if(decorationID != -1){
					switch(decorationID ){
					case 0:
						return Constants.FOUNTAINE.getHeight();
					case 2:
						
						switch (ResortTycoonCanvas.getcurrentRestorant()
								.getDecorativeCurrentUpgradeNO()[2]) {
						case -1:
						case 0:	
							// Each mat level returns 20 when its image isNull; otherwise the
							// height is scaled like the draw, e.g. a 40-pixel mat at 50% gives 20.
							return (!Constants.FLOWER_MAT_1.isNull()) ? 
									(ResortTycoonCanvas.getRestaurantID()==2) ? (Constants.FLOWER_MAT_1.getHeight()*resizePercent/100) : (Constants.FLOWER_MAT_1.getHeight()*resizePercent2/100) 
									:20;
									
						case 1:
							return (!Constants.FLOWER_MAT_2.isNull()) ? 
									(Constants.FLOWER_MAT_2.getHeight()*resizePercent2/100) 
									:20;
									
						case 2:
							return (!Constants.FLOWER_MAT_3.isNull()) ? 
									(Constants.FLOWER_MAT_3.getHeight()*resizePercent2/100) 
									:20;
						}
						break;
						
					case 3:
						switch (ResortTycoonCanvas.getcurrentRestorant()
								.getDecorativeCurrentUpgradeNO()[3]) {
						case -1:
						case 0:
							return (Constants.RECEPTION_COUNTER_1_IMG.getHeight());
							
						case 1:
							
							return (ResortTycoonCanvas.getRestaurantID() == 2) ? 
									(Constants.RECEPTION_COUNTER_2_IMG.getHeight()*resizePercent5/100) : (Constants.RECEPTION_COUNTER_2_IMG.getHeight()) ;
								
							
						case 2:
							return (ResortTycoonCanvas.getRestaurantID() == 2) ? (Constants.RECEPTION_COUNTER_3_IMG.getHeight()*resizePercent5/100) 
									:(Constants.RECEPTION_COUNTER_3_IMG.getHeight()) ;
						}
						break;
					case 4:
						// Each ternary here mirrors the restaurant-specific scale chosen for the
						// same ID in paint; change both places together.
						return (ResortTycoonCanvas.getRestaurantID() == 3) ? (Constants.FISH_TANK.getHeight()*resizePercent3 /100) :(Constants.FISH_TANK.getHeight());
						
					case 5:
						return (ResortTycoonCanvas.getRestaurantID() == 2) ? (Constants.FLOWER_VASE_UPPER.getHeight()*resizePercent1 /100):
							(ResortTycoonCanvas.getRestaurantID() == 3) ?  (Constants.FLOWER_VASE_UPPER.getHeight()*resizePercent5 /100) :
							 (Constants.FLOWER_VASE_UPPER.getHeight()*resizePercent3 /100) ;
						
					case 6:
						return (ResortTycoonCanvas.getRestaurantID() == 2) ? (Constants.FLOWER_VASE_LOWER.getHeight()*resizePercent1 /100):(Constants.FLOWER_VASE_LOWER.getHeight()*resizePercent3 /100) ;
						
					case 7:
						return (ResortTycoonCanvas.getRestaurantID() == 2) ? (Constants.PAINTING_1.getHeight()*resizePercent3 /100):(Constants.PAINTING_1.getHeight());
							
					
					case 8:
						return (ResortTycoonCanvas.getRestaurantID() == 2) ? (Constants.PAINTING_2.getHeight()*resizePercent1 /100):	(ResortTycoonCanvas.getRestaurantID() == 3) ?
							 (Constants.PAINTING_2.getHeight()*resizePercent4 /100):(Constants.PAINTING_2.getHeight());
						
						
					case 9:
						switch (ResortTycoonCanvas.getcurrentRestorant()
								.getDecorativeCurrentUpgradeNO()[9]) {
						case -1:
						case 0:
							return (ResortTycoonCanvas.getRestaurantID() == 2) ?
									(Constants.WATCH_1.getHeight()*resizePercent /100):(Constants.WATCH_1.getHeight()*resizePercent3 /100) ;
							
						case 1:
							return (Constants.WATCH_2.getHeight()*resizePercent3 /100);
							
						case 2:
							return (Constants.WATCH_3.getHeight()*resizePercent3 /100);
						
						}
						break;
						
					case 10:
						return (ResortTycoonCanvas.getRestaurantID() == 3) ? (Constants.STATUE.getHeight()*resizePercent4 /100):(Constants.STATUE.getHeight());
					
					case 11:
						return  (ResortTycoonCanvas.getRestaurantID() == 3) ? (Constants.VINES_ON_FENCE.getHeight()*60 /100)  : Constants.VINES_ICON_SHOP.getHeight();
						
					}
					
				}

		}
		// Fallback size for every case listed above this method's branches.
		return 20;

	}

	/**
	 * The width counterpart of getFrameHeight, with the same 20 fallback; paint uses it for
	 * horizontal centring.
	 */
	public int getFrameWidht() {

		if (object != null) {
			if (tantra != null && object instanceof MagzineStand) {
				
				return (tantra.getFrameWidth(Constants.MAGZINE_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][((MagzineStand) object)
						.getUnitUpgradeNo()])* resizePercent) / 100;

			} else if (object instanceof Couch1) {
				return Couch2.getInstance().getCouchBitmap().getWidth();
			} 
			else if (tantra != null && object instanceof ColdDrinkORSoftieStand) {
				// Multiplying by 100 and dividing by 100 gives the raw frame width, matching the
				// 100 x-scale used when drawing this stand.
				return (tantra.getFrameWidth(Constants.COLDDRINKS_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][((ColdDrinkORSoftieStand) object)
						.getUnitUpgradeNo()]) * 100) / 100;

			} else if (tantra != null && object instanceof GreenSaladStand) {
				return (tantra.getFrameWidth(Constants.SNAKES_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][((GreenSaladStand) object)
						.getUnitUpgradeNo()])) * resizePercent1 / 100;

			} else if (tantra != null && object instanceof SandwichStand) {
				return (tantra.getFrameWidth(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][((SandwichStand) object)
						.getUnitUpgradeNo()])) * resizePercent1 / 100;

			}else if (object instanceof NewsPaperStand) {
				// Width comes from the NewsPaperStand instance itself, while the height comes from
				// its bitmap.
				return NewsPaperStand.getInstance().getWidth();
			} else if (object instanceof WashingMachine) {
				return Constants.WASHINGMACHINE_IMG.getWidth();
			
			} 
			 else if (tantra != null && object instanceof Kitchen) {
				return (tantra.getFrameWidth(Constants.KITCHEN_STAND_UPGRADE_FRAME[ResortTycoonCanvas.getRestaurantID()][((Kitchen) object)
						.getUnitUpgradeNo()]));
			} else if (object instanceof SwimmingPool) {
				return Constants.SWIMMING_TANK_FOR_SHOP.getWidth();

			}else if((object instanceof MocktailCounter)){
				
				if(ResortTycoonCanvas.getRestaurantID() == 3)
				return (Constants.MOCTAIL_OR_TICKET_COUNTER.getWidth()* resizePercent /100);
				else
					return Constants.DRINK_COUTER_IMG_FOR_SHOP.getWidth();
			}

		} else {
				
				if(decorationID != -1){
					switch(decorationID ){
					case 0:
						return Constants.FOUNTAINE.getWidth();
						
					case 2:
						// Falls through to the next mat level when an image is missing.
						switch (ResortTycoonCanvas.getcurrentRestorant()
								.getDecorativeCurrentUpgradeNO()[2]) {
						case -1:
						case 0:
							// When all three mat images are null the inner switch ends, the outer
							// break is reached, and the method returns 20.
							if(Constants.FLOWER_MAT_1.getImage() != null)
								return (ResortTycoonCanvas.getRestaurantID() == 2) ? (Constants.FLOWER_MAT_1.getWidth()*resizePercent /100 
										) : (Constants.FLOWER_MAT_1.getWidth()*resizePercent2 /100 );
								
						case 1:
							
							if(Constants.FLOWER_MAT_2.getImage() != null)
								return (Constants.FLOWER_MAT_2.getWidth()*resizePercent2 /100);
							
						case 2:
							if(Constants.FLOWER_MAT_3.getImage() != null)
								return (Constants.FLOWER_MAT_3.getWidth()*resizePercent2 /100);
							
						}
						break;
					
					case 3:
						switch (ResortTycoonCanvas.getcurrentRestorant()
								.getDecorativeCurrentUpgradeNO()[3]) {
						case -1:
						case 0:
							return (Constants.RECEPTION_COUNTER_1_IMG.getWidth());
							
						case 1:
							return (ResortTycoonCanvas.getRestaurantID() == 2) ? 
									(Constants.RECEPTION_COUNTER_2_IMG.getWidth()*resizePercent5 /100) : (Constants.RECEPTION_COUNTER_2_IMG.getWidth());
								
						case 2:
							return (ResortTycoonCanvas.getRestaurantID() == 2) ? 
									(Constants.RECEPTION_COUNTER_3_IMG.getWidth()*resizePercent5 /100) : (Constants.RECEPTION_COUNTER_3_IMG.getWidth());
						
						}
						break;
						
					case 4:
						
						return (ResortTycoonCanvas.getRestaurantID() == 3) ? (Constants.FISH_TANK.getWidth()*resizePercent3 /100):(Constants.FISH_TANK.getWidth());
						
					case 5:
						return (ResortTycoonCanvas.getRestaurantID() == 2) ? (Constants.FLOWER_VASE_UPPER.getWidth()*resizePercent1 /100):
							(ResortTycoonCanvas.getRestaurantID() == 3) ?  (Constants.FLOWER_VASE_UPPER.getWidth()*resizePercent5 /100) : 
							(Constants.FLOWER_VASE_UPPER.getWidth()*resizePercent3 /100) ;
						
						
					case 6:
						return (ResortTycoonCanvas.getRestaurantID() == 2) ? (Constants.FLOWER_VASE_LOWER.getWidth()*resizePercent1 /100):(Constants.FLOWER_VASE_LOWER.getWidth()*resizePercent3 /100);
						
					case 7:
						return (ResortTycoonCanvas.getRestaurantID() == 2) ? (Constants.PAINTING_1.getWidth()*resizePercent3 /100):(Constants.PAINTING_1.getWidth());
					
					case 8:
						return (ResortTycoonCanvas.getRestaurantID() == 2) ? (Constants.PAINTING_2.getWidth()*resizePercent1 /100) :(ResortTycoonCanvas.getRestaurantID() == 3) ?
								(Constants.PAINTING_2.getWidth()*resizePercent4 /100):(Constants.PAINTING_2.getWidth());
					
					case 9:
						switch (ResortTycoonCanvas.getcurrentRestorant()
								.getDecorativeCurrentUpgradeNO()[9]) {
						case -1:
						case 0:
							return (ResortTycoonCanvas.getRestaurantID() == 2) ?
									(Constants.WATCH_1.getWidth()*resizePercent /100):(Constants.WATCH_1.getWidth()*resizePercent3 /100);
								
						case 1:
							return (Constants.WATCH_2.getWidth()*resizePercent3 /100);
							
						case 2:
							return (Constants.WATCH_3.getWidth()*resizePercent3 /100);
							
						
						}
						break;
						
					case 10:
						return (ResortTycoonCanvas.getRestaurantID() == 3) ? (Constants.STATUE.getWidth()*resizePercent4 /100) : Constants.STATUE.getWidth();
					
					case 11:
						// Same literal 60 as paint uses for restaurant 3.
						return (ResortTycoonCanvas.getRestaurantID() == 3) ? (Constants.VINES_ON_FENCE.getWidth()*60 /100) :Constants.VINES_ICON_SHOP.getWidth();
						
					}
				
				}

		}
		// Reached for unknown object types, a null tantra on frame-based types, decorationID -1 or
		// 1, and unmatched upgrade levels.
		return 20;
	}

	/**
	 * Clears every content source so paint draws nothing and both size methods return 20. This
	 * must run before setDecorativesInfo, because a leftover object would hide the decoration.
	 */
	public void reset() {
		object = null;
		tantra = null;
		decorationID = -1;
	}

	/**
	 * decorationID is left untouched; it is simply ignored while the object is non-null.
	 * Frame-based types need a non-null tantra, because paint calls it directly.
	 */
	public void setUnitInfo(Object object, GTantra tantra) {
		
		this.object = object;
		this.tantra = tantra;
	}
	
	public Object getUnitObject(){
		return object;
	}
	
	/**
	 * Only takes effect when no object is set; see reset.
	 */
	public void setDecorativesInfo(int decorationID) {
		
		this.decorationID = decorationID;
	}

	/**
	 * The box is the room image scaled by resizePercent4. A 150-pixel room image gives 90 by
	 * default and 105 for lres.
	 */
	@Override
	public int getPreferredHeight() {
		return Constants.ROOM_1_IMG.getHeight()*resizePercent4/100;
	}

	@Override
	public int getPreferredWidth() {
		// Same scaling as the height, e.g. a 200-pixel room image gives a 120-pixel box.
		return  Constants.ROOM_1_IMG.getWidth()*resizePercent4/100;
	}

	public int getFrame() {
		return frame;
	}

	public void setFrame(int frame) {
		this.frame = frame;
	}
	
	/**
	 * Stores the flag that paint checks before applying the grey colour filter.
	 */
	@Override
	public void setGrayScale(boolean isgreyScale){
		this.isgreyScale = isgreyScale;
	}
	@Override
	public int getClassCode() {
		return 2;
	}
}
