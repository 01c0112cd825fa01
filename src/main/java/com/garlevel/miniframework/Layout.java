package com.garlevel.miniframework;

/**
 * How a container places its children. A container without a layout (null) places each child by
 * its own RelativeLocation; a LinearLayout puts them one after another.
 */
public abstract class Layout {

	static final int VERTICAL = 0;
	static final int HORIZONTAL = 1;

	/** VERTICAL or HORIZONTAL. */
	protected int orientation;
	/** Gap in px between two children. */
	protected int padding;

	protected Layout(int orientation) {
		this.orientation = orientation;
	}
}
