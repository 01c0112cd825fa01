/*
 * Draws a stock-fill bar from StockFiller's frames: frame 0 is the background and frame 1 is a
 * marker placed along it in proportion to current over total stock. A caption below shows the
 * counts given to reset. In a bonus level it shows only the reward text. reset must run before
 * paint to fill rect and rewardStr.
 */
package com.garlevel.resorttycoon.menus.customisedMenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.menus.StockFiller;

public class TotalStockSpaceAvilable extends CustomControl {

	
	/**
	 * Filled by reset from frame 0's collision rectangle; paint uses index 0 as the left edge,
	 * index 1 as the top, and index 2 as the extent.
	 */
	private int[] rect = new int[4];

	int totalCount ;

	private int currentStockStock, totalStock;

	private String rewardStr;

	 private int identifier;
	
	public TotalStockSpaceAvilable(int id, int identifier) {
		super(id);
		this.identifier = identifier;
		height = Constants.HUD_NUMBER_FONT.getFontHeight();
	}

	 

	public void reset(int currentStock, int totalStock) {
		// Any "2x" in text 177 is shown as "2X".
		if(LocalizedText.getGameLaguageText(177).contains("2x")){
		rewardStr = LocalizedText.getGameLaguageText(177).replace("2x", "2X");
		}else{
			rewardStr = LocalizedText.getGameLaguageText(177) ;
		}
		currentStockStock = currentStock;
		this.totalStock = totalStock;

		StockFiller.getInstance().getTantra().getCollisionRect(0, rect, 0);
	}

	@Override
	public void paint(Canvas c, Paint paint) {

		if (StockFiller.getInstance().isBonusLevel()) {
			Constants.HUD_NUMBER_FONT.drawString(c, rewardStr, 0, getPreferredHeight() >> 1, 257, paint);
		} else {
			 
			// A zero total skips the division, and totalCount keeps its previous value.
			if (StockFiller.getTotalStock() != 0) {
				// The marker's travel excludes twice frame 1's width. With rect[0]=10,
				// rect[2]=200, a marker width of 20 and 3 of 6 stock, the marker x is 10 + 3*160/6
				// = 90.
				totalCount = rect[0] + ((StockFiller.getCurrentStock()) * (rect[2] - (StockFiller.getInstance().getTantra().getFrameWidth(1) << 1)))
						/ (StockFiller.getTotalStock());
			}

			StockFiller.getInstance().getTantra().DrawFrame(c, 0, 0, 0, 0, paint);

			StockFiller.getInstance().getTantra().DrawFrame(c, 1, totalCount, rect[1], 0, paint);

			Constants.HUD_NUMBER_FONT.setColor(13);
			// The caption uses the counts saved by reset, while the marker uses StockFiller's live
			// values.
			Constants.HUD_NUMBER_FONT.drawString(c, LocalizedText.getGameLaguageText(178)+" " + currentStockStock + "/" + totalStock, getPreferredWidth() >> 1,
					((StockFiller.getInstance().getTantra().getMinimumFrameY(0) + (getPreferredHeight() - (Constants.PADDING << 1)))),
					24, paint);

		}

	}

	@Override
	public int getClassCode() {
		return 6;
	}

	@Override
	public int getPreferredHeight() {
		// Falls back to the green button's size until the frames are loaded.
		if (StockFiller.getInstance().getTantra().isLoaded())
			return StockFiller.getInstance().getTantra().getFrameHeight(0);
		else
			return Constants.GREEN_BUTTON_IMG.getHeight();
	}

	@Override
	public int getPreferredWidth() {
		if (StockFiller.getInstance().getTantra().isLoaded())
			return StockFiller.getInstance().getTantra().getFrameWidth(0);
		else
			return Constants.GREEN_BUTTON_IMG.getWidth();
	}

	@Override
	public void setGrayScale(boolean isgreyScale) {
		this.isgreyScale = isgreyScale;
	}
}
