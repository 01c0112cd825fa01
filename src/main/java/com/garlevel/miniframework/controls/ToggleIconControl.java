package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.Control;

/**
 * A two-state control (switch or tab): an icon and a label for each state, centred. A tap flips
 * it and sends event 2; used as a page (tab) a tap only turns it on. setToggleSelected sets the
 * state without an event.
 */
public class ToggleIconControl extends Control {

	private boolean toggled;
	private boolean useAsPage;
	private String text = "", selectionText;
	private int pallet, selectedPallet;
	private boolean selectedPalletSet;
	private GFont font;
	private Bitmap icon, selectedIcon;

	public void setToggleSelected(boolean toggled) {
		this.toggled = toggled;
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
	}

	public void setSelectionText(String text) {
		this.selectionText = text;
	}

	public void setPallet(int style) {
		this.pallet = style;
	}

	public void setSelectedPallet(int style) {
		this.selectedPallet = style;
		this.selectedPalletSet = true;
	}

	public void setFont(GFont font) {
		this.font = font;
	}

	/** true: a tab; a tap turns it on and never off. */
	public void setUseAsPage(boolean page) {
		this.useAsPage = page;
	}

	/** Library use (loader): the icons for off and on (on null = the off icon). */
	public void setIcons(Bitmap off, Bitmap on) {
		this.icon = off;
		this.selectedIcon = on;
	}

	/** Library use: a user's tap; returns whether the state changed. */
	public boolean userToggle() {
		if (useAsPage && toggled)
			return false;
		toggled = !toggled;
		return true;
	}

	private String label() {
		return toggled && selectionText != null ? selectionText : text;
	}

	private Bitmap image() {
		return toggled && selectedIcon != null ? selectedIcon : icon;
	}

	private int style() {
		return toggled && selectedPalletSet ? selectedPallet : pallet;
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
		int w = image() == null ? 0 : image().getWidth();
		if (font != null && label().length() > 0) {
			int old = font.getcolor();
			font.setColor(style());
			w = Math.max(w, font.getStringWidth(label()));
			font.setColor(old);
		}
		return w;
	}

	@Override
	protected int contentHeight() {
		int h = image() == null ? 0 : image().getHeight();
		if (font != null && label().length() > 0) {
			int old = font.getcolor();
			font.setColor(style());
			h = Math.max(h, font.getFontHeight());
			font.setColor(old);
		}
		return h;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		Bitmap img = image();
		if (img != null)
			drawImage(canvas, img, (getWidth() - img.getWidth()) / 2, (getHeight() - img.getHeight()) / 2, paint);
		String s = label();
		if (font != null && s.length() > 0) {
			int old = font.getcolor();
			font.setColor(style());
			font.drawString(canvas, s, TextControl.align(1, getWidth(), font.getStringWidth(s)), TextControl.align(1, getHeight(), font.getFontHeight()),
					TextControl.ANCHOR_LEFT_TOP, paint);
			font.setColor(old);
		}
	}
}
