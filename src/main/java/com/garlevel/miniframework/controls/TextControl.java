package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.Control;

/**
 * One line of text in a GFont style ("pallate" = FontStyleGenerator style index), aligned in the
 * control (0 start, 1 centre, 2 end; default centre). Wrap size: the string's width and the font's
 * line height (or the string's own height after setSetFontHeight(false)).
 */
public class TextControl extends Control {

	/** Anchor LEFT | TOP of GFont.drawString. */
	static final int ANCHOR_LEFT_TOP = 1 | 4;

	private String text = "";
	private GFont font;
	private int pallate, selectionPallate;
	private boolean selectionPallateSet;
	private boolean useFontHeight = true;
	private int xAllign = 1, yAllign = 1;

	public void setText(String text) {
		this.text = text == null ? "" : text;
	}

	public String getText() {
		return text;
	}

	public void setPallate(int style) {
		this.pallate = style;
	}

	public void setSelectionPallate(int style) {
		this.selectionPallate = style;
		this.selectionPallateSet = true;
	}

	public void setFont(GFont font) {
		this.font = font;
	}

	/** false: the height is the string's height instead of the font's line height. */
	public void setSetFontHeight(boolean use) {
		this.useFontHeight = use;
	}

	public void setXAllign(int allign) {
		this.xAllign = allign;
	}

	public void setYAllign(int allign) {
		this.yAllign = allign;
	}

	@Override
	public int getPreferredWidth() {
		return contentWidth();
	}

	@Override
	public int getPreferredHeight() {
		return contentHeight();
	}

	@Override
	protected int contentWidth() {
		if (font == null || text.length() == 0)
			return 0;
		int old = font.getcolor();
		font.setColor(pallate);
		int w = font.getStringWidth(text);
		font.setColor(old);
		return w;
	}

	@Override
	protected int contentHeight() {
		if (font == null)
			return 0;
		int old = font.getcolor();
		font.setColor(pallate);
		int h = useFontHeight || text.length() == 0 ? font.getFontHeight() : font.getStringHeight(text);
		font.setColor(old);
		return h;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		if (font == null || text.length() == 0)
			return;
		int old = font.getcolor();
		font.setColor(isSelectedLook() && selectionPallateSet ? selectionPallate : pallate);
		int tw = font.getStringWidth(text);
		int th = useFontHeight ? font.getFontHeight() : font.getStringHeight(text);
		font.drawString(canvas, text, align(xAllign, getWidth(), tw), align(yAllign, getHeight(), th), ANCHOR_LEFT_TOP, paint);
		font.setColor(old);
	}

	static int align(int allign, int room, int size) {
		return allign == 1 ? (room - size) / 2 : allign == 2 ? room - size : 0;
	}
}
