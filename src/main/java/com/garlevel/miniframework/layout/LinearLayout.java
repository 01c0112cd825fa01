package com.garlevel.miniframework.layout;

import com.garlevel.miniframework.Layout;

/** Children one after another (vertical or horizontal), separated by a gap. */
public class LinearLayout extends Layout {

	public LinearLayout(int orientation) {
		super(orientation);
	}

	/** Gap in px between two children. */
	public void setPadding(int padding) {
		this.padding = padding;
	}
}
