/*
 * Draws a rotating fan of tringlesCount triangles, each running from the centre (x, y) out to two
 * points on a circle of the given radius. update advances the rotation by 10 degrees per call.
 * paint fills the triangles in translucent white, while paintNewPower uses a white-to-purple
 * gradient.
 */
package com.garlevel.resorttycoon.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.ProjectileMotion;

public class CircleEffectFan {

    private int x;
    private int y;
    private int RADIUS1;
    private int RADIUS2;
    private int rotatingAngle;
    
    private int tringlesCount;
    private int tringleWidth;
	
	public CircleEffectFan(int x, int y, int redius,int count) {
	   
		RADIUS1 = redius;
		RADIUS2 = redius;
		this.x = x;
		this.y = y;
		rotatingAngle = 0;
		 this.tringlesCount =count;
		 // Simplifies to (360/count)/2, so each triangle covers half its slice: with count 8,
		 // 360/8 = 45 and 45/2 = 22 degrees in integer maths. A count of 0 divides by zero.
		 tringleWidth =  (180-(180-(360/tringlesCount)))/2;
	}
	
	public void init(int x, int y, int radius) {
		this.x = x;
		this.y = y;
		RADIUS1 =  radius;
		RADIUS2 =  radius;
	}

	public void paint(Canvas canvas, Paint paint) {
		int angle =rotatingAngle;
		paint.setColor(0xaaffffff);
		paint.setAntiAlias(true);
		for(int i = 0 ; i< tringlesCount; i++){
			
			
			// The first triangle starts one step past rotatingAngle: with count 8 and
			// rotatingAngle 0, the triangles start at 45, 90, and so on up to 360.
			angle+=  360/tringlesCount;
			
			// sin/cos are fixed-point values scaled by 2^14
			int x1 = x + (RADIUS1 * ProjectileMotion.cos(angle) >> 14);
			int y1 = y + (RADIUS2 * ProjectileMotion.sin(angle) >> 14);
			// RADIUS1 scales x and RADIUS2 scales y; both are always set equal, so the points lie
			// on a circle.
			int x2 = x + (RADIUS1 * ProjectileMotion.cos(angle +tringleWidth) >> 14);
			int y2 = y + (RADIUS2 * ProjectileMotion.sin(angle + tringleWidth) >> 14);
			
			GraphicsUtil.fillTriangle(canvas, paint, x, y, x1, y1, x2, y2);
		}
		paint.setAntiAlias(false);
	}
	
	
	public void paintNewPower(Canvas canvas, Paint paint) {
		
		paint.setAntiAlias(true);
		int angle =rotatingAngle;
		for(int i = 0 ; i< tringlesCount; i++){
			
			
			angle+=  360/tringlesCount;
			
			int x1 = x + (RADIUS1 * ProjectileMotion.cos(angle) >> 14);
			int y1 = y + (RADIUS2 * ProjectileMotion.sin(angle) >> 14);
			int x2 = x + (RADIUS1 * ProjectileMotion.cos(angle +tringleWidth) >> 14);
			int y2 = y + (RADIUS2 * ProjectileMotion.sin(angle + tringleWidth) >> 14);
			
			GraphicsUtil.fillGradientTriangle(canvas, paint, x, y, x1, y1, x2, y2, 0xc8FFFFFF, 0xc87430B7);
		}
		paint.setAntiAlias(false);
	}

	public void update() {
		rotatingAngle += 10;
		// Steps 0, 10, and so on up to 350, then wraps from 360 back to 0.
		if (rotatingAngle >= 360) {
			rotatingAngle = 0;
		}
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setX(int x){
		this.x = x;
	}
	
	public void setY(int y){
		this.y = y; 
	}
}
