/*
 * Holds one message, optionally paired with an icon, and draws it either as a banner across the
 * screen width (paint) or as a speech bubble centred above a point (paintPopup). setHelpMessage
 * prepares the banner and setIconAndMessage prepares the bubble; each computes the box size from
 * the current font, so one of them must run before the matching paint call. Position comes from
 * setX and setY. Both paint methods save and restore the Paint's colour, alpha and colour filter.
 * paddingPopup and MESSAGE_WIDTH are static, so all instances share them and the last setter call
 * decides their values.
 */
package com.garlevel.resorttycoon.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.gtantra.LineEnumeration;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.util.Resources;

public class CommunicationMessage {

	/**
	 * Shared by every instance; setHelpMessage sets it back to Constants.POP_UP_PADDING on each
	 * call.
	 */
	public static int paddingPopup = Constants.POP_UP_PADDING;
	Bitmap icon;
	String message;
	int height;
	int width;
	int x,y;
	/**
	 * calculateWidth overwrites this with the measured one-line text width, then calculateHeigh
	 * sets it back to POP_UP_WIDTH, so after setIconAndMessage it holds the wrap width that
	 * paintPopup passes to drawPage.
	 */
	public static int MESSAGE_WIDTH = Constants.POP_UP_WIDTH;
	
	public String getString(){
		return message;
	}

	public CommunicationMessage(){
		
	}
	
	public void setY(int y){
		this.y = y;
	}
	
	public void setX(int x){
		this.x = x;
	}
	public void setHelpMessage(String msg){
		this.message = msg;
		
		calculateHelpHeight();
		paddingPopup = Constants.POP_UP_PADDING;
		MESSAGE_WIDTH = Constants.POP_UP_WIDTH;
	}
	
	public void setIconAndMessage(Bitmap icon,String message){
		this.icon = icon;
		this.message = message;
		// Order matters: width must be measured first, because calculateHeigh then resets
		// MESSAGE_WIDTH to the wrap width; in the reverse order the text would wrap at its own
		// measured width.
		calculateWidth();
		calculateHeigh();
	}
	public int getHeight() {
		return height;
	}
	
	public int getWidth() {
		return width;
	}
	
	public void paint(Canvas canvas,Paint paint){
		ColorFilter cf = paint.getColorFilter();
		int a = paint.getAlpha();
		int pc = paint.getColor();
		
		paint.setColor(0xFF00A2FF);
		// The banner's top edge sits height pixels above y and the box is height plus two paddings
		// tall; e.g. y 400, height 60, padding 10 gives a box from 340 to 420.
		int newY = y-height;
		if(Resources.getResDirectory().equals("lres")) {
			GraphicsUtil.fillRoundRect_POP_UP(0, newY, Constants.SCREEN_WIDTH , height + (paddingPopup << 1), canvas, paint);	
			GraphicsUtil.drawRoundRectPOP_UP(0, newY, Constants.SCREEN_WIDTH , height + (paddingPopup << 1), canvas, paint);
		} else {
			GraphicsUtil.fillRoundRect_POP_UP(0, newY, Constants.SCREEN_WIDTH , height + (paddingPopup << 1), canvas, paint);	
			GraphicsUtil.drawRoundRectPOP_UP(0, newY, Constants.SCREEN_WIDTH , height + (paddingPopup << 1), canvas, paint);
		}
		
		Constants.COMMUNICATION_FONT.setColor(17);

		// Text wraps within the screen width, starting one padding in from the left edge at the
		// box top.
		Constants.COMMUNICATION_FONT.drawPage(canvas, message, paddingPopup, newY, Constants.SCREEN_WIDTH, height + (paddingPopup << 1), 272, paint);
		
		paint.setAlpha(a);
		paint.setColorFilter(cf);
		paint.setColor(pc);
	}
	
	public void paintPopup(Canvas canvas,Paint paint){
		ColorFilter cf = paint.getColorFilter();
		int a = paint.getAlpha();
		int pc = paint.getColor();
		paint.setColor(0xFFFFFFFF);
		// Centres the bubble horizontally on x and puts its bottom edge one padding above y; e.g.
		// x 300, width 200 gives px 200.
		int px = x-(width>>1);
		int py = y-height-Constants.POP_UP_PADDING;
		GraphicsUtil.fillRoundRect_POP_UP(px, py, width, height, canvas,paint);
		// The tail is a triangle under the bubble: its base runs from half a padding left of
		// centre to two paddings right of it, and its tip is 2.5 paddings below the bubble at the
		// centre; with padding 10 that is base from centre-5 to centre+20 and tip 25 below.
		GraphicsUtil.fillTriangle(canvas, paint, px+(getWidth()>>1)-(Constants.POP_UP_PADDING>>1),py +getHeight(),px+(getWidth()>>1)+(Constants.POP_UP_PADDING<<1),py +getHeight(),px+(getWidth()>>1),getHeight()+py+(Constants.POP_UP_PADDING<<1)+(Constants.POP_UP_PADDING>>1));
		paint.setColor(0xFF000000);
		
		GraphicsUtil.drawTriangle(canvas, paint, px+(getWidth()>>1)-(Constants.POP_UP_PADDING>>1),py +getHeight(),px+(getWidth()>>1)+(Constants.POP_UP_PADDING<<1),py +getHeight(),px+(getWidth()>>1),getHeight()+py+(Constants.POP_UP_PADDING<<1)+(Constants.POP_UP_PADDING>>1));
		
		// The font's extra line height is zeroed only while the bubble text is drawn and restored
		// at the end, so other users of COMMUNICATION_FONT keep their setting.
		int extra = Constants.COMMUNICATION_FONT.getExtraFontHeight();
		Constants.COMMUNICATION_FONT.setExtraFontHeight(0);
		if(icon!=null && message!=null){
			GraphicsUtil.drawBitmap(canvas, icon, px+paddingPopup+(icon.getWidth()>>1), py+paddingPopup+(height>>1), 80, paint);
			Constants.COMMUNICATION_FONT.setColor(17);	
			// Text starts after two paddings plus half the icon width, leaving room for the icon
			// drawn before it.
			Constants.COMMUNICATION_FONT.drawPage(canvas, message, px+(paddingPopup<<1)+(icon.getWidth()>>1), py+paddingPopup+(height>>1), MESSAGE_WIDTH, -1, 272, paint);
		}
		else if(icon==null && message!=null){
			Constants.COMMUNICATION_FONT.setColor(17);	
			// Without an icon, the message is drawn as a single string centred in the bubble.
			Constants.COMMUNICATION_FONT.drawString(canvas, message, px+(width>>1), py+(height>>1), 272, paint);
		}
		
		paint.setColor(0xFF000000);
		// The outline is drawn last so it lies over the fill and the contents.
		GraphicsUtil.drawRoundRectPOP_UP(px, py, width, height, canvas,paint);
		paint.setAlpha(a);
		paint.setColorFilter(cf);
		paint.setColor(pc);
		Constants.COMMUNICATION_FONT.setExtraFontHeight(extra);
	}
	
	/**
	 * Bubble width is the one-line text width plus three paddings and half the icon width, or two
	 * paddings with no icon; e.g. text 150, padding 10, icon 40 gives 150+30+20 = 200. A null
	 * message leaves width unchanged.
	 */
	private void calculateWidth(){
		int fc = Constants.HUD_NUMBER_FONT.getcolor();
		Constants.COMMUNICATION_FONT.setColor(17);
		MESSAGE_WIDTH = Constants.COMMUNICATION_FONT.getStringWidth(message);
		Constants.HUD_NUMBER_FONT.setColor(fc);
		if(icon!=null && message!=null){
			width = MESSAGE_WIDTH+(paddingPopup*3)+(icon.getWidth()>>1);
		}
		else if(icon==null && message!=null){
			width = MESSAGE_WIDTH+(paddingPopup*2);
		}
	}
	
	/**
	 * Height is wrapped line count times font height, raised to the icon height when the icon is
	 * taller, plus two paddings; e.g. 3 lines of 20 against a 48 px icon gives 60+20 = 80. A null
	 * message leaves height unchanged.
	 */
	private void calculateHeigh(){
		MESSAGE_WIDTH = Constants.POP_UP_WIDTH;
		
		if(icon!=null && message!=null){
			LineEnumeration le = new LineEnumeration(Constants.COMMUNICATION_FONT, message, MESSAGE_WIDTH);
			String [] wrappedTextArr = le.wrapText(message, MESSAGE_WIDTH);
			int lineCount =wrappedTextArr.length;
	        int textHieght ;
	        textHieght = lineCount * Constants.COMMUNICATION_FONT.getFontHeight();
	        if(textHieght<icon.getHeight()) {
	    		height = icon.getHeight()+(paddingPopup<<1);
	    	} else {
	    		height = textHieght+(paddingPopup<<1);
	    	}
	    } else if(icon==null && message!=null){
			LineEnumeration le = new LineEnumeration(Constants.COMMUNICATION_FONT, message, MESSAGE_WIDTH);
			String [] wrappedTextArr = le.wrapText(message, MESSAGE_WIDTH);
			int lineCount =wrappedTextArr.length;
	        int textHieght ;
	        textHieght = lineCount * Constants.COMMUNICATION_FONT.getFontHeight();
			height = textHieght+(paddingPopup<<1);
		}
	    
	}

	/**
	 * Wraps at the full screen width to match the width paint passes to drawPage, and adds two
	 * paddings to the text height.
	 */
	private void calculateHelpHeight(){

		LineEnumeration le = new LineEnumeration(Constants.COMMUNICATION_FONT, message, Constants.SCREEN_WIDTH);
		String [] wrappedTextArr = le.wrapText(message, Constants.SCREEN_WIDTH);
		int lineCount =wrappedTextArr.length;
        int textHieght ;
        textHieght = lineCount * Constants.COMMUNICATION_FONT.getFontHeight();
		height = textHieght+(paddingPopup<<1);
	}
}
