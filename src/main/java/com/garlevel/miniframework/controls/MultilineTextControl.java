/*
 * Wraps the text into lines, measures them for layout and paints them aligned. Both measureContent
 * and paint call wrap, which rebuilds the lines only when the text or the width changed since the
 * last build; setFont and setPallate clear the cached text so the next wrap rebuilds. Each
 * measurement first switches the shared GFont to this control's style and then puts the old colour
 * back.
 */
package com.garlevel.miniframework.controls;

import java.util.ArrayList;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.Control;

/**
 * Text wrapped at word boundaries (and at '\n') to the control's width. Wrap size: the widest
 * line (at most the room given) by the lines times the font's line height, plus the bottom
 * space. Alignment (setPoistion) 0 start, 1 centre, 2 end; default start, top.
 */
public class MultilineTextControl extends Control {

	private String text = "";
	private GFont font;
	private int pallate, selectionPallate;
	private boolean selectionPallateSet;
	private int bottomInBound;
	private int xAllign, yAllign;

	/**
	 * Cached result of wrap, valid for linesText at width linesWidth; a null linesText forces a
	 * rebuild.
	 */
	private String[] lines = new String[0];
	private int linesWidth, widest;
	private String linesText;

	public void setText(String text) {
		this.text = text == null ? "" : text;
	}

	public void setPallate(int style) {
		this.pallate = style;
		this.linesText = null;
	}

	public void setSelectionPallate(int style) {
		this.selectionPallate = style;
		this.selectionPallateSet = true;
	}

	public void setFont(GFont font) {
		this.font = font;
		this.linesText = null;
	}

	/** Space in px kept under the last line. */
	public void setBottomInBound(int px) {
		this.bottomInBound = px;
	}

	/** Alignment of the lines: x and y, each 0 start, 1 centre, 2 end. */
	public void setPoistion(int xAllign, int yAllign) {
		this.xAllign = xAllign;
		this.yAllign = yAllign;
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
	protected void measureContent(int w, int h) {
		wrap(w);
	}

	@Override
	protected int contentWidth() {
		return widest;
	}

	@Override
	protected int contentHeight() {
		if (font == null)
			return bottomInBound;
		// Widths and heights depend on the font style, so it is switched for the measurement and
		// restored afterwards.
		int old = font.getcolor();
		font.setColor(pallate);
		int h = lines.length * font.getFontHeight();
		font.setColor(old);
		return h + bottomInBound;
	}

	private void wrap(int maxWidth) {
		// Same text and width as the last build: the cached lines still hold.
		if (text.equals(linesText) && maxWidth == linesWidth)
			return;
		linesText = text;
		linesWidth = maxWidth;
		ArrayList<String> out = new ArrayList<String>();
		widest = 0;
		if (font == null) {
			lines = new String[0];
			return;
		}
		int old = font.getcolor();
		font.setColor(pallate);
		for (String para : text.split("\n", -1)) {
			// Runs of spaces count as one. A blank paragraph gives a single empty word, so a blank
			// line between two '\n' is kept.
			String[] words = para.trim().split(" +");
			StringBuilder line = new StringBuilder();
			for (String word : words) {
				String candidate = line.length() == 0 ? word : line + " " + word;
				// A word that is too wide on an empty line stays whole. Width 0 disables wrapping.
				// Example: width 100, "ab cd" measures 120, so the lines are "ab" and "cd".
				if (line.length() > 0 && maxWidth > 0 && font.getStringWidth(candidate) > maxWidth) {
					out.add(line.toString());
					line.setLength(0);
					line.append(word);
				} else {
					line.setLength(0);
					line.append(candidate);
				}
			}
			// Empty text gives no lines at all.
			if (line.length() > 0 || text.length() > 0)
				out.add(line.toString());
		}
		for (String l : out)
			widest = Math.max(widest, font.getStringWidth(l));
		// An unbreakable word may be wider than the room, so the reported width is capped at
		// maxWidth.
		if (maxWidth > 0)
			widest = Math.min(widest, maxWidth);
		font.setColor(old);
		lines = out.toArray(new String[out.size()]);
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		if (font == null || text.length() == 0)
			return;
		wrap(getWidth());
		int old = font.getcolor();
		font.setColor(isSelectedLook() && selectionPallateSet ? selectionPallate : pallate);
		int lh = font.getFontHeight();
		// The lines are aligned vertically in the height above the bottom space.
		int y = TextControl.align(yAllign, getHeight() - bottomInBound, lines.length * lh);
		for (String l : lines) {
			font.drawString(canvas, l, TextControl.align(xAllign, getWidth(), font.getStringWidth(l)), y, TextControl.ANCHOR_LEFT_TOP, paint);
			y += lh;
		}
		font.setColor(old);
	}
}
