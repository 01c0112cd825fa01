/*
 * Places a decorative vase bitmap at a fixed point and draws it only while the current restaurant
 * reports an upgrade number other than -1 for its objectID. Through YPositionar it also gives a
 * sort Y. load must run before paint, since it sets the position and bitmap. In restaurant 2 both
 * the draw anchor and the sort Y differ.
 */
package com.garlevel.resorttycoon.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.algoritham.YPositionar;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;

public class TreeObject implements YPositionar {
	
	public static final int TREE_SMALL = 0;
	public static final int TREE_BIG = 1;
	public static final int FLOWER_VASE_UPPER = 2;
	public static final int FLOWER_VASE_LOWER = 3;
	
	private int indexID;
	private int objectID;
	
	private int x, y;
	private int treeType;
	private Bitmap bmp;

	private int width, height;
    

	public TreeObject(int objectID, int indexID ){
		this.objectID = objectID;
		this.indexID = indexID;
	}

	public int getIndexID() {
		return indexID;
	}
	
	public int getObjectID() {
		return objectID;
	}

	public void load(int x, int y, int type) {
		this.x = x;
		this.y = y;
		this.treeType = type;

		// TREE_SMALL and FLOWER_VASE_UPPER both get the upper vase image, and TREE_BIG and
		// FLOWER_VASE_LOWER get the lower one. Any other type leaves bmp unchanged.
		switch (treeType) {
		case TREE_SMALL: {	      
			bmp =(Constants.FLOWER_VASE_UPPER.getImage());
		    
			break;
		}
		case TREE_BIG: {
			bmp = Constants.FLOWER_VASE_LOWER.getImage();
			break;
		}

		case FLOWER_VASE_UPPER: {
			
			
			bmp = Constants.FLOWER_VASE_UPPER.getImage();
			

			break;
		}
		case FLOWER_VASE_LOWER: {
			

				bmp = Constants.FLOWER_VASE_LOWER.getImage();
			
			break;
		}
		default:
			break;
		}
		
		//  height width to  overridh zlist function 
		if ( ResortTycoonCanvas.getRestaurantID() == 2) {
			if (bmp != null) {
					width = bmp.getWidth();
					height = bmp.getHeight();
					
			}
        }
		
 
	}
	
	public void update() {}

	public void paint(Canvas canvas, Paint paint) {
		if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO(objectID) != -1) {
			if ( ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1 ) {
				
				
				GraphicsUtil.drawBitmap(canvas, bmp, x, y, 0, paint);
				
			   } else {
				GraphicsUtil.drawBitmap(canvas, bmp, x, y, 24, paint);
			   }
				
			}
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	@Override
	public int getObjectPositionY() {
		 // In restaurant 2 the sort key is y minus the bitmap height, so y 400 with a 60 px tall
		 // vase gives 340.
		 if ( ResortTycoonCanvas.getRestaurantID() == 2) {
				
				
				return y-height;
			} else return y;
	}

	@Override
	public int getObjectTileID() {
		return 0;
	}
	
	public static void load() {}
}
