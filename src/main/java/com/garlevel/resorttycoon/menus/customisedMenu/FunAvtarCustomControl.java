/*
 * Draws one selectable row in the fun avatar menu: a striped background, the avatar's animation, a
 * title and perk text, and a tick box that shows a check image when selected. reset picks the perk
 * text, and paint splits that text into a highlighted part and a second line. Layout positions are
 * static and computed on first paint from the joker frame width and check image size. A press and
 * a release inside the tick box of a selectable row queue an event carrying the row.
 */
package com.garlevel.resorttycoon.menus.customisedMenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.menus.FunAvtarSelectionMenu;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

public class FunAvtarCustomControl extends CustomControl {

	private String title;
	private String info;
	/**
	 * Shared by every instance: setXY fills the fallback size, and each row's first paint
	 * recomputes the rest.
	 */
	private static int imagex, infox, preferedWidth, preferedHeight, buttonx, buttonY, butttonWidth;
	private int avtarID;
	private boolean isAvtarSelected = false;
	boolean isNotSet = false;
	private boolean isPointerPressd = false;
	String[] infoArr;
	
	public static void setXY(int width, int height){
		preferedWidth = width;
		preferedHeight = height;
	}

	public void reset(int avtarID, String title) {
		setAvtarID(avtarID);
		this.title = title;
		info = null;
		// Only IDs 0 to 3 get perk text here.
		switch (avtarID) {
		case 0:
			info = "+10 @, (for every customer)";
			break;
		case 1:
			info = "+5 XP, (for every customer)";
			break;
		case 3:
			info = "Random gifts for every customer";
			break;
		case 2:
			info = "+1 ^, (for every customer)";
			break;
		}
		
		// the part before the comma is drawn highlighted, the rest on the next line
		if(info.contains(",")){
			// Example: "+10 @, (for every customer)" gives "+10 @" and " (for every customer)";
			// text without a comma stays a single element and is drawn by the single-line branch.
			infoArr = info.split(",");
		}else{
			infoArr = new String[]{info};
		}
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		
		// isNotSet turns true after the first paint, so this layout runs once per instance. With
		// height 80, check image width 30 and PADDING 4, buttonY is (80 - 34) >> 1 = 23 and the
		// box side is 17.
		if (!isNotSet) {
			buttonx = getPreferredWidth() - (Constants.QUEST_COMPLETE_IMG.getWidth() + (Constants.PADDING << 2));
			buttonY = (getPreferredHeight() - (Constants.QUEST_COMPLETE_IMG.getWidth() + Constants.PADDING)) >> 1;
			butttonWidth = (Constants.QUEST_COMPLETE_IMG.getWidth() + Constants.PADDING) >> 1;
			isNotSet = true;
			imagex = FunAvtarSelectionMenu.getInstance().getJoker_anim().getCurrentFrameWidth() + Constants.PADDING;
			infox = FunAvtarSelectionMenu.getInstance().getJoker_anim().getCurrentFrameWidth();
			// Text width is what remains after the image column, the padding and the tick box;
			// lres and mres use four paddings, others eight. With width 300, imagex 64, PADDING 4
			// and a box of 17, lres gives 300 - 97 = 203, and Math.abs turns a negative result
			// positive.
			if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres") || Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
				stringWeidth = Math.abs(getPreferredWidth() - (imagex + (Constants.PADDING << 2) + butttonWidth));
			}else{
				stringWeidth = Math.abs(getPreferredWidth() - (imagex + (Constants.PADDING << 3) + butttonWidth));
			}
		}
		
		// Even and odd IDs get different fills, which stripes consecutive rows.
		if (getAvtarID() % 2 == 0) {
			paint.setColor(0xFFEEEBE2);
		} else {
			paint.setColor(0xFFE5DDB6);
		}
		GraphicsUtil.fillRect(0, 0, getPreferredWidth(), getPreferredHeight(), canvas, paint);
		switch (getAvtarID()) {
		case 0:
			FunAvtarSelectionMenu.getInstance().getJoker_anim().render(canvas, imagex >> 1, getPreferredHeight() - Constants.PADDING, 1, true, paint);
			break;
		case 1:
			FunAvtarSelectionMenu.getInstance().getBunny_anim().render(canvas, imagex >> 1, getPreferredHeight() + Constants.PADDING, 1, true, paint);
			break;
		case 3:
			FunAvtarSelectionMenu.getInstance().getFerry_anim().render(canvas, imagex >> 1, getPreferredHeight(), 1, true, paint);
			break;
		case 2:
			FunAvtarSelectionMenu.getInstance().getTeddy_anim().render(canvas, imagex >> 1, getPreferredHeight() - (Constants.PADDING << 1), 1, true, paint);
			break;
		case 4:
			FunAvtarSelectionMenu.getInstance().getJoker_anim().render(canvas, imagex >> 1, getPreferredHeight() - (Constants.PADDING << 1), 1, true, paint);
			break;
		}

		
		Constants.HUD_NUMBER_FONT.setColor(42);
		Constants.HUD_NUMBER_FONT.drawPage(canvas, title, infox, 0, stringWeidth,(getPreferredHeight() >> 1)-Constants.PADDING, 24, paint);
		
		
		
		if(infoArr.length!= 1){
			for (int i = 0; i < infoArr.length; i++) {
				
				// The first part is coloured by its symbol, 23 for @ or ^ and 22 for XP, and
				// otherwise keeps the title colour 42. Later parts are drawn one font height lower
				// in colour 27.
				if(i==0){
					if(infoArr[i].contains("@")){
						Constants.HUD_NUMBER_FONT.setColor(23);		
					}else if(infoArr[i].contains("^")){
						Constants.HUD_NUMBER_FONT.setColor(23);		
					}
					if(infoArr[i].contains("XP")){
						Constants.HUD_NUMBER_FONT.setColor(22);
					}
					Constants.HUD_NUMBER_FONT.drawPage(canvas, infoArr[i], infox, getPreferredHeight() >> 1,stringWeidth, (getPreferredHeight() >> 1), 20, paint);
				}else{
					int sH = Constants.HUD_NUMBER_FONT.getFontHeight();
					Constants.HUD_NUMBER_FONT.setColor(27);
					Constants.HUD_NUMBER_FONT.drawPage(canvas, infoArr[i], infox, (getPreferredHeight() >> 1)+sH,stringWeidth, (getPreferredHeight() >> 1), 20, paint);	
				}
				
				
			}
			
		}else{
			Constants.HUD_NUMBER_FONT.setColor(27);
			Constants.HUD_NUMBER_FONT.drawPage(canvas, info, infox, (getPreferredHeight() >> 1),stringWeidth, (getPreferredHeight() >> 1), 20, paint);
		}
		
		
		paint.setColor(0xFF000000);
		GraphicsUtil.drawRect(buttonx, buttonY, butttonWidth, butttonWidth, canvas, paint);
		if (isAvtarSelected) {
			GraphicsUtil.drawBitmap(canvas, Constants.QUEST_COMPLETE_IMG.getImage(), buttonx + (butttonWidth >> 1), buttonY + (butttonWidth >> 1),
					272, paint);

		}
		// When fun avatars are unavailable, a translucent grey layer covers the row; the alpha is
		// restored afterwards, but the paint colour stays changed.
		int alpha = paint.getAlpha();
		if (!FunAvtarSelectionMenu.isFunAvtarAvilableForPlay()) {
			paint.setColor(0xFF666666);
			paint.setAlpha(200);
			GraphicsUtil.fillRect(0, 0, getPreferredWidth(), getPreferredHeight(), canvas, paint);
		}
		paint.setAlpha(alpha);
	}
	private int stringWeidth;
	/**
	 * Returns 20 until setXY has given a non-zero height.
	 */
	@Override
	public int getPreferredHeight() {
		if(preferedHeight == 0){
			return 20;
		}else{
			return preferedHeight;
		}
	}

	@Override
	public int getPreferredWidth() {
		// A row inside a parent spans the parent's width; only a row with no parent uses the width
		// from setXY.
		if(getParent()!=null){
			return getParent().getWidth();
		}else{
			return preferedWidth;
		}

	}

	@Override
	public void setGrayScale(boolean isGrayScale) {

	}

	@Override
	public int getClassCode() {
		return 0;
	}

	public boolean isAvtarSelected() {
		return isAvtarSelected;
	}

	public void setAvtarSelected(boolean isAvtarSelected) {
		this.isAvtarSelected = isAvtarSelected;
	}

	@Override
	public boolean onpointerPressed(int x, int y) {
		boolean res = false;
		// A press outside the tick box, or on a locked row, clears the flag, so a release alone cannot
		// fire the event.
		isPointerPressd = false;
		// The tick box is stored in row coordinates, so the row's position is added before the
		// pointer is tested against it.
		if (isSelectable() && Util.isInRect(getX() + buttonx, getY() + buttonY, butttonWidth, butttonWidth, x, y)) {
			res = true;
			isPointerPressd = true;
		}
		return res;
	}

	@Override
	public boolean onpointerDragged(int x, int y) {
		// Drags only report whether they are over the box; they do not change the pressed state.
		boolean res = false;
		if (Util.isInRect(getX() + buttonx, getY() + buttonY, butttonWidth, butttonWidth, x, y)) {
			res = true;
		}
		return res;
	}

	@Override
	public boolean onpointerRealease(int x, int y) {
		boolean res = false;
		// The event fires only when the press also began inside the box; a release outside leaves
		// the flag set until the next press clears it.
		if (isPointerPressd) {

			if (Util.isInRect(getX() + buttonx, getY() + buttonY, butttonWidth, butttonWidth, x, y)) {
				res = true;
				EventQueue.getInstance().addEvent(new Event(4, this, null));
				isPointerPressd = false;
			}
		}
		return res;
	}

	public int getAvtarID() {
		return avtarID;
	}

	public void setAvtarID(int avtarID) {
		this.avtarID = avtarID;
	}
}
