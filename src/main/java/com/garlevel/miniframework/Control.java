package com.garlevel.miniframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

import com.garlevel.miniframework.animation.ControlAnimation;
import com.garlevel.miniframework.animation.EndAnimation;
import com.garlevel.miniframework.animation.StartAnimation;
import com.garlevel.miniframework.animation.StartAnimZoomOut;

/**
 * Base of every control of a menu. Positions (getX/getY) are relative to the parent's top-left
 * corner; sizes are screen pixels set by the layout (Util.reallignContainer). paint(Canvas, Paint)
 * draws the control's content with the canvas already moved to the control's top-left corner; the
 * library draws background, border and selection around it.
 */
public abstract class Control {

	// size modes (setSizeSettingX/Y; "wMode"/"hMode" in a .menuex file)
	static final int SIZE_WRAP = 0;
	static final int SIZE_FILL = 1;
	static final int SIZE_WEIGHT = 2;
	static final int SIZE_FIXED = 3;
	static final int SIZE_RELATION = 4;
	static final int SIZE_IMAGE = 5;

	private static ColorFilter greyFilter;

	int id = -1;
	Container parent;
	int x, y, width, height;
	boolean visible = true;
	boolean selectable;
	boolean selected;
	boolean clickable = true;
	boolean grey;
	boolean skipWrap;

	int sizeSettingX = SIZE_WRAP, sizeSettingY = SIZE_WRAP;
	int widthWeight = -1, heightWeight = -1;
	int fixedWidth, fixedHeight;
	int sizeRelationX = -1, sizeRelationY = -1;
	int additionalWidth, additionalHeight;
	final RelativeLocation relativeLocation = new RelativeLocation();

	int bgType = 1;
	int bgColor, selectionBgColor, borderColor, selectionBorderColor;
	boolean selectionBgColorSet, selectionBorderColorSet;
	int borderThickness;
	Bitmap bgImage, selectionBgImage, selectionBorderImage;
	NinePatchPNGBox ninePatch;
	int tintColor;
	boolean tintSet;
	boolean changesBGSelection = true;
	boolean setBGSelImage = true;
	boolean highlightOnSelection = true;
	int zoomPercentOnSelection = 100;
	boolean adjustDimentionsFromBgImage;

	StartAnimation startAnimation;
	EndAnimation endAnimation;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/** The enclosing container, null for a root. */
	public Container getParent() {
		return parent;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** Natural (content) width; the layout's "wrap" size. */
	public int getPreferredWidth() {
		return 0;
	}

	/** Natural (content) height; the layout's "wrap" size. */
	public int getPreferredHeight() {
		return 0;
	}

	/** Draws the content, the canvas moved to this control's top-left corner. */
	public void paint(Canvas canvas, Paint paint) {
	}

	public void setGrayScale(boolean grey) {
		this.grey = grey;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
		if (!selectable)
			selected = false;
	}

	public boolean isSelectable() {
		return selectable;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setClickable(boolean clickable) {
		this.clickable = clickable;
	}

	/** true: this control is left out of the parent's wrap size and of a linear flow. */
	public void setSkipParentWrapSizeCalc(boolean skip) {
		this.skipWrap = skip;
	}

	/** Width as a percentage of the parent's inner width; -1 (or 0) = off, the size mode applies. */
	public void setWidthWeight(int weight) {
		this.widthWeight = weight;
	}

	public void setHeightWeight(int weight) {
		this.heightWeight = weight;
	}

	/** Size mode on the x axis: 0 wrap, 1 fill, 2 weight, 3 fixed, 4 relation, 5 bg image. */
	public void setSizeSettingX(int setting) {
		this.sizeSettingX = setting;
	}

	public void setSizeSettingY(int setting) {
		this.sizeSettingY = setting;
	}

	/** Height follows the control with this id (size mode 4). */
	public void setSizeRelationY(int controlId) {
		this.sizeRelationY = controlId;
	}

	public void setAdditionalWidth(int px) {
		this.additionalWidth = px;
	}

	public int getAdditionalWidth() {
		return additionalWidth;
	}

	public RelativeLocation getRelativeLocation() {
		return relativeLocation;
	}

	/** The layout of a container; null for other controls and for free containers. */
	public Layout getLayout() {
		return null;
	}

	public void setBgColor(int argb) {
		this.bgColor = argb;
	}

	public void setSelectionBgColor(int argb) {
		this.selectionBgColor = argb;
		this.selectionBgColorSet = true;
	}

	public void setBorderColor(int argb) {
		this.borderColor = argb;
	}

	public void setSelectionBorderColor(int argb) {
		this.selectionBorderColor = argb;
		this.selectionBorderColorSet = true;
	}

	/** Frame thickness in px; 0 or less = no frame. */
	public void setBorderThickness(int px) {
		this.borderThickness = px;
	}

	/** 0 = no background, 1 = colour, image and nine-patch box, 2 = nine-patch box only. */
	public void setBgType(int type) {
		this.bgType = type;
	}

	public void setBgImage(Bitmap image) {
		this.bgImage = image;
	}

	public void setSelectionBgImage(Bitmap image) {
		this.selectionBgImage = image;
	}

	/** Image drawn over the control, stretched, while it is selected. */
	public void setSelectionBorderImage(Bitmap image) {
		this.selectionBorderImage = image;
	}

	/** Selection bg image from a ResourceManager image slot; -1 = none. */
	public void setSelectionBgImageResourceId(int slot) {
		this.selectionBgImage = slot < 0 ? null : ResourceManager.getInstance().getImageResource(slot);
	}

	public void setNinePatchCornerPngBox(NinePatchPNGBox box) {
		this.ninePatch = box;
	}

	public void setTintColor(int argb) {
		this.tintColor = argb;
		this.tintSet = true;
	}

	/** false: a selected control keeps its normal background colour. */
	public void setChangesBGSelection(boolean changes) {
		this.changesBGSelection = changes;
	}

	/** false: a selected control keeps its normal background image. */
	public void setSetBGSElImag(boolean use) {
		this.setBGSelImage = use;
	}

	/** false: selection draws no selection look. */
	public void setIshighlightOnSelection(boolean highlight) {
		this.highlightOnSelection = highlight;
	}

	/** Zoom in percent while selected (110 = 10 % bigger). */
	public void setZoomPersentOnSelection(int percent) {
		this.zoomPercentOnSelection = percent;
	}

	/** true: the size is the background image's size. */
	public void setAdjustDimentionsFromBgImage(boolean adjust) {
		this.adjustDimentionsFromBgImage = adjust;
	}

	public void setStartAnimation(StartAnimation animation) {
		this.startAnimation = animation;
	}

	public StartAnimation getStartAnimation() {
		return startAnimation;
	}

	public void setEndAnimation(EndAnimation animation) {
		this.endAnimation = animation;
	}

	public EndAnimation getEndAnimation() {
		return endAnimation;
	}

	/** Current zoom factor of a running zoom start animation; 0 when none runs. */
	public float getControlScale() {
		if (startAnimation instanceof StartAnimZoomOut && startAnimation.isRunning())
			return startAnimation.getScale();
		return 0;
	}

	/** Re-measures this control at its current available size (after a text change). */
	public void resize() {
		measure(availWidth, availHeight);
	}

	/** Puts the start and end animations back to their beginning (armed). */
	public void resetAnimations() {
		if (startAnimation != null)
			startAnimation.reset();
		if (endAnimation != null)
			endAnimation.reset();
	}

	// ------------------------------------------------------------------ layout

	int availWidth, availHeight;

	/** Selected and showing the selection look. */
	protected boolean isSelectedLook() {
		return selected && highlightOnSelection;
	}

	/** Content size used by "wrap"; containers and text controls override. */
	protected int contentWidth() {
		return getPreferredWidth();
	}

	protected int contentHeight() {
		return getPreferredHeight();
	}

	/** Lays out content that depends on the width (wrapping text, children). */
	protected void measureContent(int w, int h) {
	}

	/** Sets width and height from the size modes, for an available (parent inner) size. */
	void measure(int availW, int availH) {
		availWidth = availW;
		availHeight = availH;
		int w = presetSize(true, availW);
		int h = presetSize(false, availH);
		if (w >= 0)
			width = w + additionalWidth;
		if (h >= 0)
			height = h + additionalHeight;
		measureContent(w >= 0 ? w : availW, h >= 0 ? h : availH);
		if (w < 0)
			width = wrapSize(true, availW) + additionalWidth;
		if (h < 0)
			height = wrapSize(false, availH) + additionalHeight;
		if (width < 0)
			width = 0;
		if (height < 0)
			height = 0;
	}

	/** The size that does not need the content, or -1. */
	private int presetSize(boolean xAxis, int avail) {
		int weight = xAxis ? widthWeight : heightWeight;
		if (weight > 0)
			return avail * weight / 100;
		if (adjustDimentionsFromBgImage && bgImage != null)
			return xAxis ? bgImage.getWidth() : bgImage.getHeight();
		switch (xAxis ? sizeSettingX : sizeSettingY) {
		case SIZE_FILL:
			return avail;
		case SIZE_FIXED:
			return xAxis ? fixedWidth : fixedHeight;
		case SIZE_IMAGE:
			if (bgImage != null)
				return xAxis ? bgImage.getWidth() : bgImage.getHeight();
			return -1;
		case SIZE_RELATION: {
			int relId = xAxis ? sizeRelationX : sizeRelationY;
			Control c = relId < 0 ? null : Util.findControl(getRoot(), relId);
			if (c != null && c != this)
				return xAxis ? c.width : c.height;
			return -1;
		}
		default:
			return -1;
		}
	}

	int wrapSize(boolean xAxis, int avail) {
		int s = xAxis ? contentWidth() : contentHeight();
		if (bgImage != null)
			s = Math.max(s, xAxis ? bgImage.getWidth() : bgImage.getHeight());
		return s;
	}

	Container getRoot() {
		Control c = this;
		while (c.parent != null)
			c = c.parent;
		return c instanceof Container ? (Container) c : null;
	}

	/** Visible together with every ancestor. */
	boolean isShown() {
		for (Control c = this; c != null; c = c.parent)
			if (!c.visible)
				return false;
		return true;
	}

	// ------------------------------------------------------------------ drawing

	/** Draws this control (background, content, border, selection) in its parent's coordinates. */
	void paintControl(Canvas canvas, Paint paint) {
		if (!visible)
			return;
		if (startAnimation != null && startAnimation.isArmed())
			startAnimation.start(this);
		tickAnimation(startAnimation);
		tickAnimation(endAnimation);

		int save = canvas.save();
		float dx = x, dy = y;
		float scale = 0;
		ControlAnimation[] anims = { startAnimation, endAnimation };
		for (ControlAnimation a : anims) {
			if (a != null && a.isActive()) {
				dx += a.getOffsetX();
				dy += a.getOffsetY();
				if (a.isRunning() && a.getScale() > 0)
					scale = a.getScale();
			}
		}
		canvas.translate(dx, dy);
		boolean selLook = isSelectedLook();
		if (selLook && zoomPercentOnSelection != 100 && zoomPercentOnSelection > 0)
			scale = (scale > 0 ? scale : 1f) * zoomPercentOnSelection / 100f;
		if (scale > 0)
			canvas.scale(scale, scale, width / 2f, height / 2f);

		int oldColor = paint.getColor();
		Paint.Style oldStyle = paint.getStyle();
		float oldStroke = paint.getStrokeWidth();
		ColorFilter oldFilter = paint.getColorFilter();
		if (grey && !(this instanceof com.garlevel.miniframework.controls.CustomControl))
			paint.setColorFilter(getGreyFilter());

		paintBackground(canvas, paint, selLook);
		paint.setColor(oldColor);
		drawContent(canvas, paint);
		paintBorder(canvas, paint, selLook);

		paint.setColor(oldColor);
		paint.setStyle(oldStyle);
		paint.setStrokeWidth(oldStroke);
		paint.setColorFilter(oldFilter);
		canvas.restoreToCount(save);
	}

	private void tickAnimation(ControlAnimation a) {
		if (a != null && a.isRunning()) {
			a.tick();
			if (!a.isRunning())
				EventQueue.getInstance().addEvent(new Event(a instanceof StartAnimation ? Event.START_ANIM_OVER : Event.END_ANIM_OVER, this, null));
		}
	}

	/** Content drawing; containers draw their children instead. */
	void drawContent(Canvas canvas, Paint paint) {
		paint(canvas, paint);
	}

	private void paintBackground(Canvas canvas, Paint paint, boolean selLook) {
		if (bgType == 0)
			return;
		if (bgType == 1) {
			int color = selLook && changesBGSelection && selectionBgColorSet ? selectionBgColor : bgColor;
			if ((color >>> 24) != 0) {
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(color);
				canvas.drawRect(0, 0, width, height, paint);
			}
		}
		if (ninePatch != null)
			ninePatch.paint(canvas, 0, 0, width, height, paint);
		if (bgType == 1) {
			Bitmap img = selLook && setBGSelImage && selectionBgImage != null ? selectionBgImage : bgImage;
			drawStretched(canvas, img, paint);
		}
	}

	private void paintBorder(Canvas canvas, Paint paint, boolean selLook) {
		int color = selLook && selectionBorderColorSet ? selectionBorderColor : borderColor;
		if (borderThickness > 0 && (color >>> 24) != 0) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(borderThickness);
			paint.setColor(color);
			float h = borderThickness / 2f;
			canvas.drawRect(h, h, width - h, height - h, paint);
			paint.setStyle(Paint.Style.FILL);
		}
		if (selLook)
			drawStretched(canvas, selectionBorderImage, paint);
	}

	/** Draws an image stretched over the control, tinted when a tint is set. */
	protected void drawStretched(Canvas canvas, Bitmap img, Paint paint) {
		if (img == null || img.isRecycled() || width <= 0 || height <= 0)
			return;
		ColorFilter old = paint.getColorFilter();
		if (tintSet && old == null)
			paint.setColorFilter(new LightingColorFilter(tintColor | 0xFF000000, 0));
		canvas.drawBitmap(img, null, new Rect(0, 0, width, height), paint);
		paint.setColorFilter(old);
	}

	/** Draws an image at (x, y) at its own size, tinted when a tint is set. */
	protected void drawImage(Canvas canvas, Bitmap img, int x, int y, Paint paint) {
		if (img == null || img.isRecycled())
			return;
		ColorFilter old = paint.getColorFilter();
		if (tintSet && old == null)
			paint.setColorFilter(new LightingColorFilter(tintColor | 0xFF000000, 0));
		canvas.drawBitmap(img, x, y, paint);
		paint.setColorFilter(old);
	}

	static ColorFilter getGreyFilter() {
		if (greyFilter == null) {
			ColorMatrix m = new ColorMatrix();
			m.setSaturation(0);
			greyFilter = new ColorMatrixColorFilter(m);
		}
		return greyFilter;
	}
}
