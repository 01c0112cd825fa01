/*
 * Draws one row of a list of resorts: a background, an icon and the hotel name, a green button
 * whose label depends on whether the resort is unlocked, a built-progress bar, and the resort's
 * average profit. The static load() creates the shared bitmaps and must run before reset(), real
 * height sizing or painting. reset() then stores the row's data and works out the x/y positions
 * that paint() and the touch handlers read. Built percent and profit are read by resortID from
 * ResortBuildingPercent arrays on each paint. Releasing a touch on the button without a drag calls
 * DayCompleteClass.cheangeResort with this row's resortID.
 */
package com.garlevel.resorttycoon.menus.customisedMenu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.DayCompleteClass;
import com.garlevel.resorttycoon.menus.ResortBuildingPercent;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

public class OtherResortProfitCustCtrl extends CustomControl{
	/**
	 * Percentage applied to the bitmaps resized in load(); integer maths, so a 47-pixel side
	 * becomes 47*85/100 = 39.
	 */
	private static int SCALEPERCENT = 85;
	
	private String hotelName ;
	private int profitIconX;
	private int playButtonX;
	private int profit;
	private int playButtonY;
	private boolean isUnlocked = false;
	/**
	 * These static bitmaps are shared by every row and stay null until load() runs.
	 */
	private static Bitmap geryIcon;
	private static Bitmap builtIcon;
	private static Bitmap yellowstrip ;
	private static Bitmap builtIconround ;
	private static Bitmap builticonstrip;
	private static Bitmap greenButton ;
	private int builtX;
	private int builtY;
	
	private int ID;
	private int resortID;
	int pressX ;
	int pressY ;
	int identifier;


	public OtherResortProfitCustCtrl(int id, int identifier) {
		super(id);
		this.identifier  = identifier;
	}
	
	public static void load(){
		
		// The cap and the built icon scale both size arguments to 85 percent. The strip, grey and
		// yellow bars scale only the height-derived argument and keep the width-derived one at 100
		// percent.
		builtIconround = GraphicsUtil.getResizedBitmap(Constants.HAPPY_BAR2.getImage(), Constants.HAPPY_BAR2.getHeight()*SCALEPERCENT/100, Constants.HAPPY_BAR2.getWidth()*SCALEPERCENT/100);
		builticonstrip = GraphicsUtil.getResizedBitmap(Constants.HAPPY_BAR1.getImage(), Constants.HAPPY_BAR1.getHeight()*SCALEPERCENT/100, Constants.HAPPY_BAR1.getWidth()*100/100);
		geryIcon = GraphicsUtil.getResizedBitmap(Constants.POWER_BAR_GREY.getImage(), Constants.POWER_BAR_GREY.getHeight()*SCALEPERCENT/100, Constants.POWER_BAR_GREY.getWidth()*100/100);
		yellowstrip = GraphicsUtil.getResizedBitmap(Constants.POWER_BAR_YELLOW_IMG.getImage(), Constants.POWER_BAR_YELLOW_IMG.getHeight()*SCALEPERCENT/100, Constants.POWER_BAR_YELLOW_IMG.getWidth()*100/100);
		builtIcon = GraphicsUtil.getResizedBitmap(Constants.BUILT_ICON.getImage(), Constants.BUILT_ICON.getHeight()*SCALEPERCENT/100, Constants.BUILT_ICON.getWidth()*SCALEPERCENT/100);
		// The low-resolution directory gets a wider button: the width argument is 65 percent
		// instead of 50, and the height argument is 50 percent either way.
		if (Util.equalsIgnoreCase( Resources.getResDirectory(), "lres")) {
			greenButton = GraphicsUtil.getResizedBitmap(Constants.GREEN_BUTTON_IMG.getImage(), Constants.GREEN_BUTTON_IMG.getHeight()*50/100, Constants.GREEN_BUTTON_IMG.getWidth()*65/100);
		}else{
			greenButton = GraphicsUtil.getResizedBitmap(Constants.GREEN_BUTTON_IMG.getImage(), Constants.GREEN_BUTTON_IMG.getHeight()*50/100, Constants.GREEN_BUTTON_IMG.getWidth()*50/100);
		}
		
		
	}
	
	@Override
	public int getClassCode() {
		return 21;
	}
	@Override
	public void paint(Canvas c, Paint paint) {
		// alternate row background colours
		if(ID%2==0){
			paint.setColor(0xFFF6EBB5);
		}else{
			paint.setColor(0xFFFFFFFF);
		}
		GraphicsUtil.fillRect(0, 0, getPreferredWidth(), getPreferredHeight(), c, paint);
		

		// Icon and name start two paddings from the left edge and are vertically centred on the
		// row.
		GraphicsUtil.drawBitmap(c,	Constants.PROFIT_PERCENT_ICON.getImage(), Constants.PADDING<<1, getPreferredHeight()>>1, 257, paint);
		Constants.HUD_NUMBER_FONT.setColor(37);
		Constants.HUD_NUMBER_FONT.drawString(c, hotelName, (Constants.PADDING<<1) + Constants.PROFIT_PERCENT_ICON.getWidth() + Constants.PADDING, getPreferredHeight()>>1, 257, paint);
		
		// The built bar is a round cap at (builtX, builtY) followed by the strip, with the built
		// icon centred on the cap and the grey track laid over the strip.
		GraphicsUtil.drawRegion(c, builtIconround, builtX, builtY, 8, 0, paint);
		GraphicsUtil.drawRegion(c, builticonstrip, builtX + builtIconround.getWidth(), builtY, 8, 0, paint);
		GraphicsUtil.drawBitmap(c, builtIcon, builtX + builtIconround.getWidth()/2 , builtY + builtIconround.getHeight()/2 , 272, paint);
		GraphicsUtil.drawBitmap(c, geryIcon, builtX + builtIconround.getWidth(), builtY + builtIconround.getHeight()/2 + Constants.PADDING/4, 257, paint);
		
		
		// Converts the stored percent into pixels of strip width, e.g. 40 percent of a 200-pixel
		// strip gives 40*200/100 = 80; multiplying before dividing keeps integer precision.
		int percentage = (ResortBuildingPercent.totalbuildPercent[resortID])*(builticonstrip.getWidth())/100;
		
		// clip the yellow strip to the built percentage
		GraphicsUtil.setClip(c, builtX + builtIconround.getWidth() , builtY+ ((builtIconround.getHeight() - yellowstrip.getHeight())>>1) + Constants.PADDING/4 , percentage, geryIcon.getHeight());
		GraphicsUtil.drawBitmap(c, yellowstrip, builtX + builtIconround.getWidth(), builtY + builtIconround.getHeight()/2 + Constants.PADDING/4, 257, paint);
		// Restores the canvas state so the clip set above does not cut off the text and button
		// drawn next.
		c.restore();
		
		Constants.HUD_NUMBER_FONT.setColor(19);
		// The percent label is centred over the strip.
		Constants.HUD_NUMBER_FONT.drawString(c, "" + ResortBuildingPercent.totalbuildPercent[resortID] + "%", builtX + builtIconround.getWidth() + yellowstrip.getWidth()/2 , builtY + builtIconround.getHeight()/2 + Constants.PADDING/4, 272, paint);
		Constants.HUD_NUMBER_FONT.setColor(7);
		// profitIconX is set by reset() to the row's right edge minus padding.
		Constants.HUD_NUMBER_FONT.drawString(c, getAvarageProfit() + "@", profitIconX, getPreferredHeight()>>1, 258, paint);
		GraphicsUtil.drawBitmap(c, greenButton, playButtonX, playButtonY, 0, paint);
		
		Constants.HUD_NUMBER_FONT.setColor(14);
		// The button label uses text id 77 for unlocked resorts and 379 otherwise.
		if(isUnlocked){
			Constants.HUD_NUMBER_FONT.drawString(c,LocalizedText.getGameLaguageText(77), playButtonX + greenButton.getWidth()/2, playButtonY + greenButton.getHeight()/2, 272, paint);
		}else{
			Constants.HUD_NUMBER_FONT.drawString(c,LocalizedText.getGameLaguageText(379), playButtonX + greenButton.getWidth()/2, playButtonY + greenButton.getHeight()/2, 272, paint);
		}
	}
	private String getAvarageProfit() {
		return "" + ResortBuildingPercent.totalAvargeProfit[resortID];
	}
	@Override
	public void setGrayScale(boolean arg0) {
	}
	
	
	@Override
	public int getPreferredHeight() {
		// Returns a placeholder 20 until load() has created the bitmaps, since the real height
		// needs builtIconround.
		if(greenButton==null){
			return 20;
		}
		Constants.HUD_NUMBER_FONT.setColor(37);
		// Height is the font height plus one and a half cap heights, e.g. 20 + 30 + 15 = 65 for a
		// 30-pixel cap.
		return (Constants.HUD_NUMBER_FONT.getFontHeight() + builtIconround.getHeight() + (builtIconround.getHeight()>>1));
	}
	@Override
	public int getPreferredWidth() {
		if (getParent()!=null) {
			// The row fills 98 percent of the parent's width, e.g. 490 of 500; without a parent it
			// reports 20.
			return getParent().getWidth()*98/100;
		}
		return 20;
	}
	/**
	 * Adds the control's own position to the button's local offset, giving the coordinates that
	 * touch events are tested against.
	 */
	public int getButtonActualX() {
		return playButtonX+getX();
	}
	public int getButtonActualY() {
		return playButtonY+getY();
	}

	@Override
	public boolean onpointerPressed(int x, int y) {
		// Remembers where the press landed so the release handler can tell a tap from a drag.
		if (com.garlevel.miniframework.Util.isInRect(getButtonActualX(), getButtonActualY(), greenButton.getWidth(), greenButton.getHeight(), x, y)) {
				pressX = x;
				pressY = y;
				return true;
		}
		return false;
	}
	
	@Override
	public boolean onpointerRealease(int x, int y) {
		if (com.garlevel.miniframework.Util.isInRect(getButtonActualX(), getButtonActualY(), greenButton.getWidth(), greenButton.getHeight(), x, y)) {
			// Acts only when the press-to-release movement is not a drag; pressX and pressY come
			// from the last press inside the button.
			if (!ResortTycoonEngine.getInstance().isfromPointerDragged(pressX, pressY, x, y)) {
				if(resortID==3){
					// For resortID 3 the switch goes ahead directly only if unzipping has not
					// started and its data is present; otherwise a resource download is started
					// first, and the switch is still requested.
					if (!Map.getInstance().isUnzipStart() && Map.getInstance().isEgyptDataAvilable()) {
						DayCompleteClass.getInstance().cheangeResort(resortID);
					}else{
						Map.getInstance().startTodownloadNewResource();
						DayCompleteClass.getInstance().cheangeResort(resortID);
					}
				}else{
					DayCompleteClass.getInstance().cheangeResort(resortID);
				}
				
				// Returns false whether or not the button was tapped.
				return false;
			}
		}
		return false;
	}
	
	@Override
	public boolean onpointerDragged(int x, int y) {
		if (com.garlevel.miniframework.Util.isInRect(getButtonActualX(), getButtonActualY(), greenButton.getWidth(), greenButton.getHeight(), x, y)) {
			// Claims drag events only while the pointer stays over the button.
			return true;
		}
		return false;
	}
	
	/**
	 * Needs load() first, since it reads builtIconround and greenButton. It also needs a parent,
	 * or getPreferredWidth() returns 20 and every position is computed for a 20-pixel row.
	 */
	public void reset(String hotelName , int profit , int id ,int resortID , boolean isUnlocked) {
		Constants.HUD_NUMBER_FONT.setColor(37);
		this.resortID = resortID;
		ID = id;
		this.hotelName = hotelName;
		this.profit = profit;
		this.isUnlocked = isUnlocked;
		profitIconX = getPreferredWidth() - Constants.PADDING;
		builtY = (getPreferredHeight() - builtIconround.getHeight())>>1;
		// The button's x leaves room for the icon plus the width of a fixed sample name rather
		// than hotelName, so buttons line up across rows whatever each name's length.
		playButtonX = (Constants.PADDING<<1) + Constants.PROFIT_PERCENT_ICON.getWidth() + Constants.PADDING + Constants.HUD_NUMBER_FONT.getStringWidth("Pyiramid Paradise") + Constants.PADDING;
		playButtonY = (getPreferredHeight() - greenButton.getHeight())>>1;
		// The built bar starts two paddings to the right of the button.
		builtX = playButtonX + (Constants.PADDING<<1) + greenButton.getWidth();
	}

	public int getResortID() {
		return resortID;
	}
}
