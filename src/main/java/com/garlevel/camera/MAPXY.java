/*
 * Centres the map background on screen and shifts map coordinates into screen coordinates. load
 * must run first, and because its offsets are static, every instance shares them.
 */
package com.garlevel.camera;

import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.view.Map;

public class MAPXY {

	private static int mapX;
	private static int mapY;

	public void load(){
		
		   int width = Map.getBGImage().getWidth();
		   int height = Map.getBGImage().getHeight();
		   System.out.println(" width : "+width +"height :"+ height);
		   // Halves the leftover space with a shift: a screen width of 800 and an image width of
		   // 1000 give -100.
		   mapX = (Constants.SCREEN_WIDTH - width) >> 1;
		   mapY = (Constants.SCREEN_HEIGHT - height) >> 1;
	}

	/**
	 * @return the mapX
	 */
	public int getMapX() {
		return mapX;
	}

	/**
	 * @return the mapY
	 */
	public int getmapY() {
		return mapY;
	}
	public int getFinalX(int x) {
		return x + mapX;
	}

	public int getFinalY(int y) {
		return y + mapY;
	}
	
}
