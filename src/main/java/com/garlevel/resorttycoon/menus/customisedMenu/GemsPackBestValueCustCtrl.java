/*
 * Draws a "Best Value" badge from IAP_UI module image 4, rotated 345 degrees about the control's
 * centre. On lres the image is enlarged to 130% and the label is drawn after restore, so it stays
 * unrotated. Elsewhere the image is drawn at 100% and the label is rotated with it.
 */
package com.garlevel.resorttycoon.menus.customisedMenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.util.Resources;

public class GemsPackBestValueCustCtrl extends CustomControl{

	public GemsPackBestValueCustCtrl(int id,int identifier) {
		super(id);
		super.setIdentifier(identifier);
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		
		canvas.save();
		// The pivot is half the preferred size, which on lres also includes the 130% enlargement,
		// so the badge turns about the centre of the drawn image.
		canvas.rotate(345f, (getPreferredWidth()>>1), (getPreferredHeight()>>1));
		if(Resources.getResDirectory().equalsIgnoreCase("lres")){
			GraphicsUtil.paintRescaleIamge(canvas, ResortTycoonCanvas.IAP_UI.getModuleImage(4), 0, 0, 0, 130, ResortTycoonCanvas.paintNOrmal);
		}else{
			GraphicsUtil.paintRescaleIamge(canvas, ResortTycoonCanvas.IAP_UI.getModuleImage(4), 0, 0, 0, 100, ResortTycoonCanvas.paintNOrmal);
		}
		if(!Resources.getResDirectory().equalsIgnoreCase("lres")){
			
		
		Constants.HUD_NUMBER_FONT.setColor(47);
		Constants.HUD_NUMBER_FONT.drawPage(canvas, "Best\nValue", 0, 0, getPreferredWidth() ,getPreferredHeight() - Constants.PADDING, 272, paint);
		}
		canvas.restore();
		
		// on low resolution the label is drawn unrotated
		if(Resources.getResDirectory().equalsIgnoreCase("lres")){
			Constants.HUD_NUMBER_FONT.setColor(52);
			// Drawn after canvas.restore(), so this lres label uses the unrotated canvas and its
			// own colour, 52.
			Constants.HUD_NUMBER_FONT.drawPage(canvas, "Best\nValue", 0, 0, getPreferredWidth() ,getPreferredHeight() - Constants.PADDING, 272, paint);
		}
	}

	@Override
	public void setGrayScale(boolean isGrayScale) {

	}

	@Override
	public int getPreferredHeight() {
		if(Resources.getResDirectory().equalsIgnoreCase("lres")){
			// Matches the 130 percent drawn in paint; for example, a 50 px image reports (130 *
			// 50) / 100 = 65.
			return ((130 * ResortTycoonCanvas.IAP_UI.getModuleImage(4).getHeight())/100);
		}
		return ResortTycoonCanvas.IAP_UI.getModuleImage(4).getHeight();
	}

	@Override
	public int getPreferredWidth() {
		if(Resources.getResDirectory().equalsIgnoreCase("lres")){
			return ((130* ResortTycoonCanvas.IAP_UI.getModuleImage(4).getWidth())/100);
		}
		return  ResortTycoonCanvas.IAP_UI.getModuleImage(4).getWidth();
	}

}
