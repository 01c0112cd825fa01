package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;

/**
 * An icon drawn centred in the control at its own size (wrap size = the icon's size), or a looping
 * GTantra animation. isContinuesPressed is true while a press on it is held (auto-repeat buttons).
 */
public class ImageControl extends Control {

	private Bitmap icon;
	private boolean continuesPressed;
	private GAnim anim;

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	/** The icon from a ResourceManager image slot. */
	public void setIconResourceId(int slot) {
		this.icon = ResourceManager.getInstance().getImageResource(slot);
	}

	public boolean isContinuesPressed() {
		return continuesPressed;
	}

	public void setContinuesPressed(boolean pressed) {
		this.continuesPressed = pressed;
	}

	/** Library use (loader): plays animation animId of a GTantra sheet instead of an icon. */
	public void setGTantraAnimation(GTantra tantra, int animId) {
		this.anim = tantra == null ? null : new GAnim(tantra, animId);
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
		if (icon != null)
			return icon.getWidth();
		return anim != null ? anim.getCurrentFrameWidth() : 0;
	}

	@Override
	protected int contentHeight() {
		if (icon != null)
			return icon.getHeight();
		return anim != null ? anim.getCurrentFrameHeight() : 0;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		if (icon != null)
			drawImage(canvas, icon, (getWidth() - icon.getWidth()) / 2, (getHeight() - icon.getHeight()) / 2, paint);
		else if (anim != null)
			anim.render(canvas, getWidth() / 2, getHeight() / 2, 0, true, paint);
	}
}
