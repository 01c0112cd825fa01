/*
 * Draws a seven-day revenue line chart with a legend, for the current restaurant. reset() must run
 * before paint(), and after the control has a parent. It copies day numbers, revenues and bonus
 * flags into dayRevenu and turns them into screen points. It also fixes the value scale and pixel
 * scale and places the axes and legend. paint() only reads that cached state, so reset() must run
 * again whenever the data or parent size changes. setDay() should come before reset(), because
 * reset() may raise todaysDay.
 */
package com.garlevel.resorttycoon.menus.customisedMenu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

public class ProgressMapCustomCtrl extends CustomControl {

	private int rectY;
	private int rectWidth;
	private int rectX;

	/**
	 * One row per chart slot: [0] point x, [1] point y, [2] day number, [3] revenue, [4] bonus
	 * flag (1 = bonus level). Stays null until reset() runs.
	 */
	private int[][] dayRevenu;

	int graphX, graphY, widthDiff;
	/**
	 * width_Gap is the pixel step between days; height_Gap is the value step between Y labels;
	 * actual_height_Gap is the matching pixel step; height is the value mapped to the top of the
	 * axis.
	 */
	int width_Gap = 0, height_Gap = 0, actual_height_Gap = 0, height;
	/**
	 * Count of leading slots that are plotted; paint() draws slot i only while i < todaysDay.
	 */
	int todaysDay;

	/**
	 * Both arguments are ignored and no fields are set, so nothing is drawable until reset() has
	 * run.
	 */
	public ProgressMapCustomCtrl(int se, int modeCount) {

	}

	@Override
	public void paint(Canvas canvas, Paint paint) {

		// draw vertical axis
		paint.setColor(Color.GREEN);
		GraphicsUtil.drawLine( graphX , graphY - getPreferredHeight(), graphX, graphY, canvas, paint, (Constants.PADDING >> 1));

		// draw horizontal axis
		paint.setColor(0xFFFF6C00);
		GraphicsUtil.drawLine( graphX, graphY, getPreferredWidth() + width_Gap, graphY, canvas, paint, (Constants.PADDING >> 1));
		paint.setColor(Color.BLACK);
		// draw max value on top of vertical axis
		Constants.COMMUNICATION_FONT.setColor(40);
		Constants.COMMUNICATION_FONT.drawString( canvas, "" + (height), graphX, graphY - getPreferredHeight() - (Constants.PADDING >> 1), 
				24, paint);
		// draw currency symbol beside the max value
		Constants.HUD_NUMBER_FONT.setColor(2);
		Constants.HUD_NUMBER_FONT.drawString( canvas, " @", graphX + Constants.COMMUNICATION_FONT.getStringWidth("" + (height)), 
				graphY - getPreferredHeight() - (Constants.PADDING >> 1), 24, paint);

		// Seven Y-axis ticks and labels are drawn for every slot, whether or not that day has been
		// played.
		for (int i = 0; i < dayRevenu.length; i++) {
			// draw scale marks on Y axis
			GraphicsUtil.drawArcUtil( canvas, graphX, (graphY - (actual_height_Gap * i)), Constants.PADDING >> 1, 0,360, paint);
			// only days played so far are plotted
			if (i < todaysDay) {
				// A bonus day is drawn as a dot four times the diameter of a normal point.
				if(dayRevenu[i][4] == 1) {
					// draw bonus level point
					paint.setColor(0xFF0066CC);
					GraphicsUtil.fillArcUtil(canvas, dayRevenu[i][0], dayRevenu[i][1], (Constants.PADDING << 1), (Constants.PADDING << 1), 0,360, paint);
				}else {
					// draw revenue point
					paint.setColor(Color.BLACK);
					GraphicsUtil.fillArcUtil(canvas, dayRevenu[i][0], dayRevenu[i][1], (Constants.PADDING >> 1), (Constants.PADDING >> 1), 0,360, paint);
				}

				// draw day mark on X axis
				paint.setColor(Color.BLACK);
				GraphicsUtil.drawArcUtil(canvas, dayRevenu[i][0], graphY, (Constants.PADDING >> 1), 0,360, paint);



				// Each point after the first joins the previous point; the first joins the origin
				// (graphX, graphY). Lines are 2 px thick for the "lres" resource set and half the
				// padding otherwise.
				if (i != 0) {
					// draw Line for this.dayRevenu
					paint.setColor(Color.BLACK);

					if(Util.equalsIgnoreCase(Resources.getResDirectory(),"lres")){

						GraphicsUtil.drawLine(dayRevenu[i - 1][0], dayRevenu[i - 1][1], dayRevenu[i][0], dayRevenu[i][1],canvas, paint,2 );

					} else {


						GraphicsUtil.drawLine(dayRevenu[i - 1][0], dayRevenu[i - 1][1], dayRevenu[i][0], dayRevenu[i][1],canvas, paint, (Constants.PADDING >> 1));

					}
				} else {
					paint.setColor(Color.BLACK);

					if(Util.equalsIgnoreCase(Resources.getResDirectory(),"lres")){

						GraphicsUtil.drawLine(graphX, graphY, dayRevenu[i][0],dayRevenu[i][1],canvas, paint,2 );

					} else {

						GraphicsUtil.drawLine(graphX, graphY, dayRevenu[i][0],dayRevenu[i][1],canvas, paint, (Constants.PADDING >> 1));

					}
				}
				// draw Font on X Axis after line draw
				Constants.COMMUNICATION_FONT.setColor(40);
				// graphX + width_Gap * i + width_Gap equals the point's x from reset(), so each
				// label sits under its point.
				Constants.COMMUNICATION_FONT.drawString(canvas, "Day " + this.dayRevenu[i][2], graphX + width_Gap * i + width_Gap, (Constants.PADDING + graphY), 
						20, paint);
				// draw revenue value above the point
				Constants.HUD_NUMBER_FONT.setColor(2);
				Constants.HUD_NUMBER_FONT.drawString(canvas, "@" + this.dayRevenu[i][3], dayRevenu[i][0], dayRevenu[i][1] - (Constants.PADDING << 1),
						24, paint);
			}
			// draw scale values on Y Axis
			Constants.COMMUNICATION_FONT.setColor(40);
			// Labels run from 0 up to height_Gap * 6. The topmost value, height, is drawn
			// separately above the axis.
			Constants.COMMUNICATION_FONT.drawString(canvas, "" + (height_Gap * i), graphX - Constants.PADDING, graphY - (actual_height_Gap * i), 
					258, paint);
		}
		// draw rectangular colour description Below coordinate axis

		// draw Revenu description here
		Constants.HUD_NUMBER_FONT.setColor(2);

		paint.setColor(Color.GREEN);
		GraphicsUtil.fillRect(rectX, rectY, rectWidth, rectWidth, canvas, paint);
		Constants.HUD_NUMBER_FONT.drawString(canvas, " Revenue @", rectX + rectWidth, rectY + (rectWidth >> 1), 
				257, paint);

		// Legend entries are laid out left to right. Each next swatch starts after the previous
		// label's width plus two swatch widths.
		int tmp = rectX + (Constants.HUD_NUMBER_FONT.getStringWidth(" Revenue @") + (rectWidth << 1));
		paint.setColor(0xFFFF6C00);
		GraphicsUtil.fillRect(tmp, rectY, rectWidth, rectWidth, canvas, paint);
		Constants.HUD_NUMBER_FONT.drawString(canvas, " Day", tmp + rectWidth, rectY + (rectWidth >> 1), 
				257, paint);

		tmp = tmp + Constants.HUD_NUMBER_FONT.getStringWidth(" Day") + (rectWidth << 1);
		paint.setColor(0xFF0066CC);
		GraphicsUtil.fillArc(canvas, tmp, rectY, rectWidth, rectWidth, 0, 360, paint);
		
		Constants.HUD_NUMBER_FONT.drawString(canvas, " Bonus Level", tmp + rectWidth, rectY + (rectWidth >> 1), 
				257, paint);

	}

	/**
	 * Takes 70% of the parent's preferred height, or 20 px when there is no parent.
	 */
	@Override
	public int getPreferredHeight() {
		if (getParent() != null) {
			return (getParent().getPreferredHeight() * 70) / 100;
		}
		return 20;
	}

	@Override
	public int getPreferredWidth() {
		// Width shrinks as the resource set changes: 90% of the parent for "lres", 85% for "mres",
		// 75% otherwise, or 20 px with no parent.
		if (getParent() != null) {
			
			if(Util.equalsIgnoreCase(Resources.getResDirectory(),"lres")){
				return (getParent().getPreferredWidth() * 90) / 100;
			}else  if(Util.equalsIgnoreCase(Resources.getResDirectory(),"mres")){
				return (getParent().getPreferredWidth() * 85) / 100;
			} else {
			return (getParent().getPreferredWidth() * 75) / 100;
			}
		}
		return 20;
	}

	@Override
	public void setGrayScale(boolean isGray) {

	}

	@Override
	public int getClassCode() {

		return 19;
	}

	public void setDay(int day) {

		this.todaysDay = day;
	}

	/**
	 * Rebuilds the whole chart layout from the current restaurant's last-seven-day table. Column 0
	 * of that table is the day number and column 1 is the revenue.
	 */
	public void reset() {
		dayRevenu = null;
		dayRevenu = new int[7][5];
		height = 0;
		int preValue = -1;
		for (int i = 0; i < dayRevenu.length; i++) {

			dayRevenu[i][2] = ResortTycoonCanvas.getcurrentRestorant().getLast_7_Day_Revenue()[i][0]; 
			// Day numbers -1 and 0 count as empty. Otherwise todaysDay can be raised past a
			// recorded day. Example: todaysDay 2, slot 4 holds day 3 → 2 <= 3 and 2 < 5, so
			// todaysDay becomes 4.
			if(dayRevenu[i][2] != -1 && dayRevenu[i][2] !=0){
				if(todaysDay <= dayRevenu[i][2] && todaysDay < ( i+1 )){
					todaysDay = dayRevenu[i][2]+1;
				}
			}
			dayRevenu[i][3] = ResortTycoonCanvas.getcurrentRestorant().getLast_7_Day_Revenue()[i][1];
			dayRevenu[i][4] = 0;

			for(int j =0; j<ResortTycoonCanvas.getcurrentRestorant().getLast_7_Day_Revenue().length;j++){

				if((ResortTycoonCanvas.getcurrentRestorant().getLast_7_Day_Revenue()[i][0] == ResortTycoonCanvas.getcurrentRestorant().getGameGrowthGraphisBonusLevel()[j][0])){
					if(ResortTycoonCanvas.getcurrentRestorant().getGameGrowthGraphisBonusLevel()[j][1]==1){

						// preValue stops two slots in a row that carry the same day number from
						// both being flagged as bonus.
						if(preValue!=dayRevenu[i][2]){
							preValue = ResortTycoonCanvas.getcurrentRestorant().getGameGrowthGraphisBonusLevel()[j][0];
							dayRevenu[i][4] = 1;

						}
					}
				}
			}

			if (height < dayRevenu[i][3]) {
				height = dayRevenu[i][3];
			}

		}

		// Adds the remainder, not a rounding step: a max revenue of 123 becomes 126. Five paddings
		// of headroom are then added.
		height += (height%10);
		height = height + Constants.PADDING * 5;
		width_Gap = getPreferredWidth() / 8;

		widthDiff = getPreferredWidth() - width_Gap * 7;
		if (widthDiff < 0) {
			widthDiff = Math.abs(width_Gap + (width_Gap >> 1));
		} else {
			widthDiff = 0;
		}

		// Calls getParent() without a null check, so the control must already be attached.
		if (getParent().getPreferredWidth() <= (getPreferredWidth() + widthDiff)) {
			widthDiff = (getParent().getPreferredWidth() - (getPreferredWidth() + width_Gap)) + Constants.PADDING;
		}

		Constants.HUD_NUMBER_FONT.setColor(2);
		graphX = (getParent().getX() + Constants.HUD_NUMBER_FONT.getStringWidth("10"));

		// The baseline works out to 2·parentHeight − 2·preferredHeight − 2·fontHeight. Example:
		// parent 400, preferred 280, font 10 → 400−280+400−20 = 500, then 500−280 = 220.
		graphY = getParent().getPreferredHeight() - getPreferredHeight() + getParent().getPreferredHeight() - (Constants.HUD_NUMBER_FONT.getFontHeight() << 1);
		graphY -= getPreferredHeight();

		// map each day to graph coordinates

		for (int i = 0; i < dayRevenu.length; i++) {
			dayRevenu[i][0] = (graphX + (width_Gap * (i + 1)));

			// The y position scales revenue against height. Example: preferred height 280, revenue
			// 500, height 1000 → 140 px above graphY.
			dayRevenu[i][1] = graphY - Math.abs((getPreferredHeight() * dayRevenu[i][3]) / height);

		}
		// rectangular descrtiption
		rectY = graphY + (Constants.HUD_NUMBER_FONT.getFontHeight() << 1) + Constants.PADDING;
		rectX = graphX - Constants.PADDING;
		rectWidth = Constants.HUD_NUMBER_FONT.getFontHeight();

		height_Gap = (height / 7);
		actual_height_Gap = (getPreferredHeight() / 7);
	}
}
