/*
 * Draws one of two status bars for the selected resort, chosen by the id given at construction. Id
 * 61 shows the build percentage as a filled bar with its number. Id 62 shows the average profit as
 * text over the same bar background. Both read static per-resort arrays indexed by the currently
 * selected resort. Id 63 has a size but draws nothing.
 */
package com.garlevel.resorttycoon.menus.customisedMenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.menus.ResortBuildingPercent;

public class ResortBuildingPercentCustomControl extends CustomControl {

	/**
	 * Selects the layout: 61 = build percent, 62 = profit, 63 = size only. Any other value draws
	 * nothing and has zero size.
	 */
	int identifyer = 0;
	
	public ResortBuildingPercentCustomControl(int i , int linkedid) {
		super(linkedid);
		this.identifyer = i;
		
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		
		
		switch (identifyer) {
		case 61:
			
			// The background is two images side by side, with HAPPY_BAR1 placed right after
			// HAPPY_BAR2. The icon is centred on the first image.
			GraphicsUtil.drawRegion( canvas, Constants.HAPPY_BAR2.getImage(), 0, 0, 8, 0, paint);

			GraphicsUtil.drawRegion( canvas, Constants.HAPPY_BAR1.getImage(), Constants.HAPPY_BAR2.getWidth(), 0,
					8, 0, paint);
			
			GraphicsUtil.drawBitmap(canvas, Constants.BUILT_ICON.getImage(), Constants.HAPPY_BAR2.getWidth()>>1, Constants.HAPPY_BAR2.getHeight()>>1, 272, paint);
			
			GraphicsUtil.drawBitmap(canvas, Constants.POWER_BAR_GREY.getImage(), Constants.HAPPY_BAR2.getWidth()  , (Constants.HAPPY_BAR2.getHeight() >> 1) + (Constants.PADDING >> 2), 257, paint);
			
			
			
			int percent = (ResortBuildingPercent.totalbuildPercent[ResortBuildingPercent.getInstance().getCurrentSeletedresort()]  );

			
			// Converts the percentage to pixels of bar width. Example: 40% of a 200 px bar → 80 px
			// of yellow showing.
			int remaininHappiness = (percent*Constants.HAPPY_BAR1.getWidth() )/100;
			
			// The clip limits the yellow bar to the filled width, so the grey bar beneath shows
			// for the rest.
			GraphicsUtil.setClip(canvas, Constants.HAPPY_BAR2.getWidth() , ((Constants.HAPPY_BAR2.getHeight() - Constants.POWER_BAR_GREY.getHeight()) >> 1) +  (Constants.PADDING >> 2), remaininHappiness, Constants.POWER_BAR_GREY.getHeight());
			
			GraphicsUtil.drawBitmap(canvas, Constants.POWER_BAR_YELLOW_IMG.getImage(), Constants.HAPPY_BAR2.getWidth()  , (Constants.HAPPY_BAR2.getHeight() >> 1) + (Constants.PADDING >> 2), 257, paint);
			
			
			// restore() runs right after the yellow bar and before the percentage text is drawn.
			canvas.restore();
			Constants.HUD_NUMBER_FONT.setColor(17);
			Constants.HUD_NUMBER_FONT.drawString(canvas, "" +ResortBuildingPercent.totalbuildPercent[ResortBuildingPercent.getInstance().getCurrentSeletedresort()] +"%" , Constants.HAPPY_BAR2.getWidth()+  (Constants.HAPPY_BAR1.getWidth() >> 1), Constants.HAPPY_BAR2.getHeight() >> 1, 272,
					paint);
	
			
			break;

		case 62:

			GraphicsUtil.drawRegion( canvas, Constants.HAPPY_BAR2.getImage(), 0, 0, 8, 0, paint);

			GraphicsUtil.drawRegion( canvas, Constants.HAPPY_BAR1.getImage(), Constants.HAPPY_BAR2.getWidth(), 0,
					8, 0, paint);

			GraphicsUtil.drawBitmap(canvas, Constants.PROFIT_PERCENT_ICON.getImage(), Constants.HAPPY_BAR2.getWidth()>>1, Constants.HAPPY_BAR2.getHeight()>>1, 272, paint);
			Constants.HUD_NUMBER_FONT.setColor(5);
			int profit = ResortBuildingPercent.totalAvargeProfit[ResortBuildingPercent.getInstance().getCurrentSeletedresort()];
			Constants.HUD_NUMBER_FONT.drawString(canvas, profit+"@" , Constants.HAPPY_BAR2.getWidth()+ (Constants.HAPPY_BAR1.getWidth() >> 1), Constants.HAPPY_BAR2.getHeight() >> 1,
					272, paint);
			

			break;

		default:
			break;
		}
		
	}

	@Override
	public void setGrayScale(boolean enable) {
		
		
	}

	@Override
	public int getPreferredHeight() {

		switch (identifyer) {
		case 61:
		case 62:

			// Ids 61 and 62 are one bar tall. Id 63 reserves three bar heights plus two paddings.
			return (Constants.HAPPY_BAR2.getHeight());

		case 63:

			return Constants.HAPPY_BAR2.getHeight() * 3 + Constants.PADDING * 2;

		}

		return 0;
	
	}

	@Override
	public int getPreferredWidth() {
		
		switch (identifyer) {
		case 61:
		case 62:
		case 63:

			// Ids 61–63 are as wide as both background images together; any other id returns 0.
			return (Constants.HAPPY_BAR2.getWidth() + Constants.HAPPY_BAR1.getWidth());

		}

		return 0;
	}
	

	@Override
	public int getClassCode() {
		
		return 20;
	}

}
