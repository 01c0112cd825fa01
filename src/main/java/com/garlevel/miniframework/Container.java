package com.garlevel.miniframework;

import java.util.ArrayList;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A control holding children (in file order). Without a layout each child is placed by its
 * RelativeLocation against the container's inner area (inside the inner padding) or another
 * control; with a LinearLayout the children not skipped from wrap sizing follow one another.
 * The "wrap" size is the extent of the children plus the inner padding.
 */
public class Container extends Control {

	final ArrayList<Control> children = new ArrayList<Control>();
	Layout layout;
	/** Inner padding in px between the container's edges and its children. */
	int innerPadding;

	public Control getChild(int index) {
		return children.get(index);
	}

	public int getSize() {
		return children.size();
	}

	/** Puts c at index and returns the control that was there (callers swap two children). */
	public Control setChild(int index, Control c) {
		Control old = children.set(index, c);
		if (c != null)
			c.parent = this;
		return old;
	}

	public int getChildrenIndex(Control c) {
		return children.indexOf(c);
	}

	public void setLayout(Layout layout) {
		this.layout = layout;
	}

	@Override
	public Layout getLayout() {
		return layout;
	}

	public Bitmap getBgImage() {
		return bgImage;
	}

	public void setAdditionalHeight(int px) {
		this.additionalHeight = px;
	}

	int scrollX() {
		return 0;
	}

	int scrollY() {
		return 0;
	}

	/** Appends a child (package use: the loader and ScrollableContainer.addChildren). */
	void add(Control c) {
		children.add(c);
		c.parent = this;
	}

	/** A container's natural size is its laid-out size (children may size themselves from it). */
	@Override
	public int getPreferredWidth() {
		return width;
	}

	@Override
	public int getPreferredHeight() {
		return height;
	}

	@Override
	public void setGrayScale(boolean grey) {
		super.setGrayScale(grey);
		for (Control c : children)
			c.setGrayScale(grey);
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		paintChildren(canvas, paint);
	}

	@Override
	void drawContent(Canvas canvas, Paint paint) {
		paintChildren(canvas, paint);
	}

	void paintChildren(Canvas canvas, Paint paint) {
		for (int i = 0; i < children.size(); i++)
			children.get(i).paintControl(canvas, paint);
	}

	// ------------------------------------------------------------------ layout

	@Override
	protected void measureContent(int w, int h) {
		int iw = Math.max(0, w - 2 * innerPadding);
		int ih = Math.max(0, h - 2 * innerPadding);
		for (int i = 0; i < children.size(); i++)
			children.get(i).measure(iw, ih);
	}

	private boolean inFlow(Control c) {
		return layout != null && !c.skipWrap;
	}

	@Override
	protected int contentWidth() {
		return extent(true);
	}

	@Override
	protected int contentHeight() {
		return extent(false);
	}

	/** Size the children need on one axis, inner padding included. */
	int extent(boolean xAxis) {
		int gap = layout == null ? 0 : layout.padding;
		boolean along = layout != null && (layout.orientation == Layout.HORIZONTAL) == xAxis;
		int sum = 0, n = 0, max = 0;
		int maxW = 0, maxH = 0;
		for (Control c : children) {
			if (c.skipWrap)
				continue;
			maxW = Math.max(maxW, c.width);
			maxH = Math.max(maxH, c.height);
			int s = xAxis ? c.width : c.height;
			sum += s;
			n++;
			max = Math.max(max, s);
		}
		if (layout != null)
			return (along ? sum + gap * Math.max(0, n - 1) : max) + 2 * innerPadding;
		// free layout: place the children in a provisional inner area and take their bounds
		int min = 0, end = 0;
		int ref = xAxis ? maxW : maxH;
		for (Control c : children) {
			if (c.skipWrap)
				continue;
			int s = xAxis ? c.width : c.height;
			int p = placeFree(c, xAxis, 0, ref);
			min = Math.min(min, p);
			end = Math.max(end, p + s);
		}
		return end - min + 2 * innerPadding;
	}

	/** Places the children inside this container's current size. */
	void arrange() {
		int iw = width - 2 * innerPadding, ih = height - 2 * innerPadding;
		if (layout != null) {
			boolean horizontal = layout.orientation == Layout.HORIZONTAL;
			int cursor = innerPadding;
			for (Control c : children) {
				if (!inFlow(c))
					continue;
				RelativeLocation r = c.relativeLocation;
				if (horizontal) {
					c.x = cursor + r.paddingX;
					c.y = placeCross(c, false, ih);
					cursor += c.width + layout.padding;
				} else {
					c.y = cursor + r.paddingY;
					c.x = placeCross(c, true, iw);
					cursor += c.height + layout.padding;
				}
			}
		}
		for (Control c : children) {
			if (inFlow(c))
				continue;
			c.x = placeFree(c, true, innerPadding, iw);
			c.y = placeFree(c, false, innerPadding, ih);
		}
		for (Control c : children)
			if (c instanceof Container)
				((Container) c).arrange();
	}

	/** Cross-axis position in a linear layout: centred unless a relation was given. */
	private int placeCross(Control c, boolean xAxis, int innerSize) {
		RelativeLocation r = c.relativeLocation;
		boolean set = xAxis ? r.relationXSet : r.relationYSet;
		int refId = xAxis ? r.controlX : r.controlY;
		if (!set && (refId < 0 || refId == id || refId == c.id))
			return innerPadding + (innerSize - (xAxis ? c.width : c.height)) / 2 + (xAxis ? r.paddingX : r.paddingY);
		return placeFree(c, xAxis, innerPadding, innerSize);
	}

	/** Position of c on one axis from its RelativeLocation, the parent area being (innerPos, innerSize). */
	private int placeFree(Control c, boolean xAxis, int innerPos, int innerSize) {
		RelativeLocation r = c.relativeLocation;
		int refId = xAxis ? r.controlX : r.controlY;
		int refPos = innerPos, refSize = innerSize;
		if (refId >= 0 && refId != id && refId != c.id) {
			Control ref = null;
			for (Control s : children)
				if (s.id == refId) {
					ref = s;
					break;
				}
			if (ref != null) {
				refPos = xAxis ? ref.x : ref.y;
				refSize = xAxis ? ref.width : ref.height;
			} else {
				ref = Util.findControl(getRoot(), refId);
				if (ref != null && ref != c) {
					refPos = xAxis ? Util.getActualX(ref) - (Util.getActualX(this) - scrollX()) : Util.getActualY(ref) - (Util.getActualY(this) - scrollY());
					refSize = xAxis ? ref.width : ref.height;
				}
			}
		}
		return RelativeLocation.place(xAxis ? r.relationX : r.relationY, refPos, refSize, xAxis ? c.width : c.height, xAxis ? r.paddingX : r.paddingY);
	}
}
