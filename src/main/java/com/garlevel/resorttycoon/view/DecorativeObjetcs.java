/*
 * Draws one decorative object of a restaurant scene, picked by an integer ID, at the positions
 * added through addXYPosition. paint switches on that ID and asks the current restaurant for the
 * decoration's upgrade number to choose which image, if any, to draw, with separate branches for
 * some restaurant IDs. load prepares the resources that depend on the restaurant: the pond
 * animation group for restaurant 3, or the fountain effect for restaurants 0 and 1. unload
 * releases them and empties the position list, so positions must be added again before the next
 * paint. getObjectPositionY gives the YPositionar interface a Y value read from
 * GameConstantPosition.decorativeXY plus the map offset.
 */
package com.garlevel.resorttycoon.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.algoritham.YPositionar;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.XYPosition;

import java.util.Vector;

public class DecorativeObjetcs implements YPositionar {

	/**
	 * Chooses the paint branch and the table row used by getObjectPositionY; IDs with no case in
	 * paint draw nothing.
	 */
	private int objetcID;
	
	/**
	 * Screen positions in the order they were added; most branches draw only at element 0, while
	 * IDs 7, 9, 10 and 11 can use several.
	 */
	private Vector xYPostion = new Vector();
	
	/**
	 * Created for ID 0 in the constructor and again by load only when still null; unload resets it
	 * but keeps the reference.
	 */
	private Effect fountainEffect = null;
	
	/**
	 * Filled by getCollisionRect of the fountain GTantra; paint uses the first two entries as the
	 * effect's offset from the fountain position.
	 */
	private int []collisionPoint = new int [4];
	
	/**
	 * Pond animation data, loaded only by load for ID 0 in restaurant 3; paint renders pondAnim1
	 * and pondAnim2 there, so load must run before paint in that restaurant.
	 */
	private ENAnimationGroup group = null;
	private ENAnimation pondAnim1, pondAnim2;

	
	
	public DecorativeObjetcs(int objetcID) {
		super();
		this.objetcID = objetcID;
		  
		
		// Only object 0 gets the fountain effect; any exception is printed and swallowed, leaving
		// fountainEffect null for load to retry.
		if(objetcID == 0) {
			try{
			    
			    fountainEffect = Constants.FOUNTAINEFFect.createEffect(0);
			    
			    ResortTycoonCanvas.getInstance().getFoutainTantra().getCollisionRect(0, collisionPoint, 0);
				
			    
			}catch(Exception e) {
			    e.printStackTrace();
			}
		}
		
	}

	/**
	 * @return the objetcID
	 */
	public int getObjetcID() {
	    return objetcID;
	}
	
	
	/**
	 * Counts the vase slots already drawn in the current paint of ID 11; it is reset at the start
	 * of that branch, so each frame starts again from the first vase.
	 */
	private int imageCounter;
	
	public void paint(Canvas canvas, Paint paint) {
	   
		int x = 0, y = 0;
		
		switch (objetcID) {
		case 0: {
			// Reads element 0 without checking size, so at least one position must have been
			// added, otherwise Vector.elementAt throws.
			x = ((XYPosition) xYPostion.elementAt(0)).getX();
			y = ((XYPosition) xYPostion.elementAt(0)).getY();
			// Upgrade -1 means the fountain is not shown at all; any other value draws it.
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO(0) != -1) {
			    
			    if (ResortTycoonCanvas.getRestaurantID() == 3) {
	                    pondAnim1.render(canvas, x, y, group, Constants.newEffectPaint, true, 0, 0);
	                    pondAnim2.render(canvas, x, y, group, Constants.newEffectPaint, true, 0, 0);
	                } else {
	                   
	                    GraphicsUtil.drawBitmap(canvas, Constants.FOUNTAINE.getImage(), x, y, 272, paint);
	                    if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
	                        // The effect is drawn at the fountain position shifted by the
	                        // collision rectangle's first two values, and only in restaurants 0
	                        // and 1.
	                        fountainEffect.paint(canvas, x + collisionPoint[0], y + collisionPoint[1], true, paint);
	                    }
	                }

			}

		}
		    break;
			
			
		case 8: {
			x = ((XYPosition) xYPostion.elementAt(0)).getX();
			y = ((XYPosition) xYPostion.elementAt(0)).getY();
			// Restaurant 3 never shows this painting, whatever the upgrade.
			if (ResortTycoonCanvas.getRestaurantID() != 3) {
				if (ResortTycoonCanvas.getcurrentRestorant()
						.getDecorativeCurrentUpgradeNO(
								8) == 0) {

					GraphicsUtil.drawBitmap(canvas, Constants.PAINTING_2
							.getImage(), x, y, 0, paint);
				}
			}

		}
			break;
			
		case 2: {
			x = ((XYPosition) xYPostion.elementAt(0)).getX();
			y = ((XYPosition) xYPostion.elementAt(0)).getY();
			switch (ResortTycoonCanvas.getcurrentRestorant()
					.getDecorativeCurrentUpgradeNO(
							2)) {
			// Levels -1 and 0 both draw the first mat, so some mat is visible even without an
			// upgrade; values above 2 draw nothing.
			case -1: {
				GraphicsUtil.drawBitmap(canvas, Constants.FLOWER_MAT_1
						.getImage(), x, y, 272, paint);

			}
				break;
			case 0: {
				GraphicsUtil.drawBitmap(canvas,
						Constants.FLOWER_MAT_1
								.getImage(), x, y, 272, paint);
			}
				break;
			case 1: {
				GraphicsUtil.drawBitmap(canvas, Constants.FLOWER_MAT_2
						.getImage(), x, y, 272, paint);

			}
				break;
			case 2: {
				GraphicsUtil.drawBitmap(canvas, Constants.FLOWER_MAT_3
						.getImage(), x, y, 272, paint);

			}
				break;
			default:
				break;

			}

		}
			break;

		case 10: {
			// Every stored position gets a statue, but only at upgrade 0; restaurant 3 passes a
			// different anchor argument than the others.
			for (int i = 0; i < xYPostion.size(); i++) {
				x = ((XYPosition) xYPostion.elementAt(i)).getX();
				y = ((XYPosition) xYPostion.elementAt(i)).getY();

				switch (ResortTycoonCanvas.getcurrentRestorant()
						.getDecorativeCurrentUpgradeNO(
								10)) {
				case 0: {
					if (ResortTycoonCanvas.getRestaurantID() == 3) {
						GraphicsUtil.drawBitmap(canvas, Constants.STATUE
								.getImage(), x, y, 24, paint);
					} else {
						GraphicsUtil.drawBitmap(canvas, Constants.STATUE
								.getImage(), x, y, 0,
								paint);
					}
				}
					break;

				default:
					break;
				}

			}
		}
			break;
		case 4: {
			x = ((XYPosition) xYPostion.elementAt(0)).getX();
			y = ((XYPosition) xYPostion.elementAt(0)).getY();
			if (ResortTycoonCanvas.getcurrentRestorant()
					.getDecorativeCurrentUpgradeNO(
							4) == 0) {

				GraphicsUtil.drawBitmap(canvas, Constants.FISH_TANK
						.getImage(), x, y, 0, paint);

			}

		}
			break;
		case 9: {
			for (int i = 0; i < xYPostion.size(); i++) {
				x = ((XYPosition) xYPostion.elementAt(i)).getX();
				y = ((XYPosition) xYPostion.elementAt(i)).getY();

				// Each level from 0 to 2 has its own watch image; outside restaurant 3, levels 1
				// and 2 skip drawing when the image is null.
				switch (ResortTycoonCanvas.getcurrentRestorant()
						.getDecorativeCurrentUpgradeNO(9)) {

				case 0:
					if (ResortTycoonCanvas.getRestaurantID() == 3) {
						GraphicsUtil
								.drawBitmap(
										canvas,
										Constants.WATCH_1
												.getImage(),
										x,
										y, 24, paint);
					} else {

						GraphicsUtil.drawBitmap(
								canvas,
								Constants.WATCH_1
										.getImage(),
								x,
								y,
								272,
								paint);
					}

					break;

				case 1: {
					if (ResortTycoonCanvas.getRestaurantID() == 3) {
						GraphicsUtil
								.drawBitmap(
										canvas,
										Constants.WATCH_2
												.getImage(),
										x,
										y, 24, paint);
					} else {

						if (Constants.WATCH_2.getImage() != null)
							GraphicsUtil
									.drawBitmap(
											canvas,
											Constants.WATCH_2
													.getImage(),
											x,
											y,
											272,
											paint);
					}
				}
					break;

				case 2: {
					if (ResortTycoonCanvas.getRestaurantID() == 3) {
						GraphicsUtil
								.drawBitmap(
										canvas,
										Constants.WATCH_3
												.getImage(),
										x,
										y, 24, paint);
					} else {

						if (Constants.WATCH_3.getImage() != null)
							GraphicsUtil
									.drawBitmap(
											canvas,
											Constants.WATCH_3
													.getImage(),
											x,
											y,
											272,
											paint);
					}
				}
					break;

				default:
					break;
				}

			}
		}
			break;

		case 7: {
			if (ResortTycoonCanvas.getRestaurantID() == 2) {
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO(7) != -1) {
					// Restaurant 2 loops over the table length rather than the vector size, so
					// xYPostion must hold at least as many positions as that table row.
					for (int i = 0; i < GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][7].length; i++) {
						x = ((XYPosition) xYPostion.elementAt(i)).getX();
						y = ((XYPosition) xYPostion.elementAt(i)).getY();
						GraphicsUtil.drawBitmap(canvas, Constants.PAINTING_1
								.getImage(), x, y, 0, paint);
					}
				}
			} else {
				x = ((XYPosition) xYPostion.elementAt(0)).getX();
				y = ((XYPosition) xYPostion.elementAt(0)).getY();
				// Other restaurants draw one painting at the first position, and only at upgrade
				// 0.
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO(7) == 0) {
					GraphicsUtil.drawBitmap(canvas, Constants.PAINTING_1
							.getImage(), x, y, 0, paint);
				}
			}
		}
			break;

			//Vines on fence  
		case 11: {
			imageCounter = 0;
			// Like ID 7, the loop bound comes from the position table, so xYPostion must be at
			// least that long.
			for(int i = 0; i < GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][11].length; i++) {
				x = ((XYPosition) xYPostion.elementAt(i)).getX();
				y = ((XYPosition) xYPostion.elementAt(i)).getY(); 
				
				switch (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO(11)) {

	                case -1:
	                    // At upgrade -1 only restaurant 3 draws anything, and only at even
	                    // indices, so other restaurants show no vines or vases.
	                    if (ResortTycoonCanvas.getRestaurantID() == 3 && i % 2 == 0) {

	                        // Even indices cycle through the vase images by imageCounter:
	                        // i=0,2,4,6 draw vases 1 to 4, and i=8,10,12 redraw vases 2, 1 and 3
	                        // through drawRegion; a counter of 7 or more matches no case and draws
	                        // nothing.
	                        switch (imageCounter) {
	                            case 0:
	                                GraphicsUtil.drawBitmap(canvas, Constants.FLOWERAL_VASE_1.getImage(), x, y, 0, paint);
	                                break;
	                            case 1:
	                                GraphicsUtil.drawBitmap(canvas, Constants.FLOWERAL_VASE_2.getImage(), x, y, 0, paint);
	                                break;
	                            case 2:
	                                GraphicsUtil.drawBitmap(canvas, Constants.FLOWERAL_VASE_3.getImage(), x, y, 0, paint);
	                                break;
	                            case 3:
	                                GraphicsUtil.drawBitmap(canvas, Constants.FLOWERAL_VASE_4.getImage(), x, y, 0, paint);
	                                break;

	                            case 4:
	                                GraphicsUtil.drawRegion(canvas, Constants.FLOWERAL_VASE_2.getImage(), x, y, 8, 0, paint);
	                                break;
	                            case 5:
	                                GraphicsUtil.drawRegion(canvas, Constants.FLOWERAL_VASE_1.getImage(), x, y, 8, 0, paint);
	                                break;
	                            case 6:
	                                GraphicsUtil.drawRegion(canvas, Constants.FLOWERAL_VASE_3.getImage(), x, y, 8, 0, paint);
	                                break;

	                          }

	                        imageCounter++;
	                    }
	                    break;
	             
	                case 0:
	                    // In restaurant 3, even indices carry vases and odd ones carry vines;
	                    // other restaurants draw vines at every position.
	                    if (ResortTycoonCanvas.getRestaurantID() == 3) {
	                        if (i % 2 == 0) {

	                            switch (imageCounter) {
	                                case 0:
	                                    GraphicsUtil.drawBitmap(canvas, Constants.FLOWERAL_VASE_1.getImage(), x, y, 0, paint);
	                                    break;
	                                case 1:
	                                    GraphicsUtil.drawBitmap(canvas, Constants.FLOWERAL_VASE_2.getImage(), x, y, 0, paint);
	                                    break;
	                                case 2:
	                                    GraphicsUtil.drawBitmap(canvas, Constants.FLOWERAL_VASE_3.getImage(), x, y, 0, paint);
	                                    break;
	                                case 3:
	                                    GraphicsUtil.drawBitmap(canvas, Constants.FLOWERAL_VASE_4.getImage(), x, y, 0, paint);
	                                    break;

	                                case 4:
	                                    GraphicsUtil.drawRegion(canvas, Constants.FLOWERAL_VASE_2.getImage(), x, y, 8, 0, paint);
	                                    break;
	                                case 5:
	                                    GraphicsUtil.drawRegion(canvas, Constants.FLOWERAL_VASE_1.getImage(), x, y, 8, 0, paint);
	                                    break;
	                                case 6:
	                                    GraphicsUtil.drawRegion(canvas, Constants.FLOWERAL_VASE_3.getImage(), x, y, 8, 0, paint);
	                                    break;
	                                    
	                              }

	                            imageCounter++;
	                           
	                        } else {

	                            // Index 7 is skipped; continue moves to the next loop iteration,
	                            // so neither a vine nor a counter change happens for it.
	                            if (i == 7) {
	                                continue;
	                            } else {

	                                // Odd indices after 7 draw the vine with drawRegion, and those
	                                // before 7 with plain drawBitmap.
	                                if (i > 7) {
	                                    GraphicsUtil.drawRegion(canvas, Constants.VINES_ON_FENCE.getImage(), x, y, 8, 0, paint);
	                                } else {
	                                    GraphicsUtil.drawBitmap(canvas, Constants.VINES_ON_FENCE.getImage(), x, y, 0, paint);
	                                }

	                            }
	                        }
	                    } else {
	                    	
	                        GraphicsUtil.drawBitmap(canvas, Constants.VINES_ON_FENCE.getImage(), x, y, 0, paint);
	                    }
	                    break;

	            }


			}
			
		}
		
	}

		}
	
	
	/**
	 * @param xYPostion the position to add
	 */
	public void addXYPosition(XYPosition xYPostion) {
	    // Positions accumulate and are cleared only by unload, so adding them again without an
	    // unload repeats entries.
	    this.xYPostion.add(xYPostion);
	}
	
	
	public void load() {
	    
	    // The pond group is loaded only while group is null, so later calls for the same object
	    // reuse it.
	    if (ResortTycoonCanvas.getRestaurantID() == 3 && objetcID == 0) {
	        if (group == null) {
	            try {
	                group = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/pond.clips", ResortTycoonActivity.getInstance()));
	                ImagePack pack = new ImagePack();
	                // Both scale arguments come from ImagePack.perY minus 100, while port below
	                // uses perX and perY.
	                pack.load(GTantra.getFileByteData("/pond.modules", ResortTycoonActivity.getInstance()), (int) (ImagePack.perY - 100.0F), (int)(ImagePack.perY - 100.0F));
	                group.setImagePack(pack);
	                group.port((int) (ImagePack.perX - 100.0F), (int) (ImagePack.perY - 100.0F));
	                // Animations 0 and 1 are cloned and reset so rendering starts from their first
	                // frame.
	                pondAnim1 = group.getAnimation(0).clone();
	                pondAnim2 = group.getAnimation(1).clone();
	                pondAnim1.reset();
	                pondAnim2.reset();
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	        }
	    } else if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
	        // The null check keeps an effect made by the constructor; an effect that unload only
	        // reset is not rebuilt.
	        if (objetcID == 0 && fountainEffect == null) {
	            try {
	               
	                fountainEffect = Constants.FOUNTAINEFFect.createEffect(0);
	                
	                ResortTycoonCanvas.getInstance().getFoutainTantra().getCollisionRect(0, collisionPoint, 0);
	                
	            }
	            catch (Exception e) {

	                e.printStackTrace();
	            }
	        }
	    }

	    
	}
	
	
	public void unload() {
	    
	    // Restaurant 3 unloads the pond group if present, restaurants 0 and 1 reset the fountain
	    // effect for object 0, and other restaurants release nothing.
	    if (ResortTycoonCanvas.getRestaurantID() == 3) {
	        if (group != null)
	            group.unload();
	    } else if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
	        if (objetcID == 0)
	            fountainEffect.reset();
	    }

	    // Runs in every restaurant, so paint needs fresh positions after unload or elementAt(0)
	    // throws.
	    xYPostion.removeAllElements();
	    
	}
	
	public int getX() {
		// Falls back to 20 when no position has been added, for example just after unload.
		if(xYPostion.isEmpty()) {
			return 20;
		}
		return ((XYPosition)xYPostion.elementAt(0)).getX();
	}

	@Override
	public int getObjectPositionY() {
		int y =0;
		// The Y comes from the table entry for this restaurant and ID, not from xYPostion; IDs
		// without a case, such as 11, return 0.
		switch (objetcID) {
		case 0:
			y = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][0][0][1]+Constants.mapXY.getmapY();
			break;
		case 8:
			y = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][8][0][1]+Constants.mapXY.getmapY();
			break;
		case 2:
            // In restaurant 2 the mat's Y is lowered by half its height: a table Y of 300, a mat
            // height of 64 and a map Y of -40 give 300 + 32 - 40 = 292.
            if (ResortTycoonCanvas.getRestaurantID() == 2) {
                y = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][2][0][1] + (Constants.FLOWER_MAT_1.getHeight() >> 1) + Constants.mapXY.getmapY();
            } else {
                y = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][2][0][1] + Constants.mapXY.getmapY();
            }
			break;
		case 10:
			y = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][10][0][1]+Constants.mapXY.getmapY();
			break;
		case 4:
			y = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][4][0][1]+Constants.mapXY.getmapY();
			break;
		case 9:
			y = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][9][0][1]+Constants.mapXY.getmapY();
			break;
		case 7:
			y = GameConstantPosition.decorativeXY[ResortTycoonCanvas.getRestaurantID()][7][0][1]+Constants.mapXY.getmapY();
			break;
		}
		
		return y;
	}

	@Override
	public int getObjectTileID() {
		// Every decorative object reports tile 0.
		return 0;
	}

}
