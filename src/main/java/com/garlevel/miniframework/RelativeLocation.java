package com.garlevel.miniframework;

/**
 * Where a control sits inside its parent (Control.getRelativeLocation()): on each axis a reference
 * control (-1 = the parent's inner area), a relation to it and an extra padding in px added to the
 * result. Relations: 0 after (right of / below the reference), 1 before (left of / above), 2 and 7
 * centred on it, 5 start (same left / top edge), 6 end (same right / bottom edge); any other code
 * acts as 5.
 */
public class RelativeLocation {

	static final int AFTER = 0;
	static final int BEFORE = 1;
	static final int CENTER = 2;
	static final int START = 5;
	static final int END = 6;
	static final int MIDDLE = 7;

	int controlX = -1, controlY = -1;
	int relationX = START, relationY = START;
	int paddingX, paddingY;
	/** true once the cross axis of a linear layout was given a relation (file or setter). */
	boolean relationXSet, relationYSet;

	public void setRelativeControlX(int controlId) {
		controlX = controlId;
	}

	public void setRelativeControlY(int controlId) {
		controlY = controlId;
	}

	public void setRelativeRelationX(int relation) {
		relationX = relation;
		relationXSet = true;
	}

	public void setRelativeRelationY(int relation) {
		relationY = relation;
		relationYSet = true;
	}

	public void setAdditionalPaddingX(int px) {
		paddingX = px;
	}

	public void setAdditionalPaddingY(int px) {
		paddingY = px;
	}

	public int getAdditionalPaddingY() {
		return paddingY;
	}

	/** Position of a control of size `size` against a reference span (refPos, refSize). */
	static int place(int relation, int refPos, int refSize, int size, int padding) {
		switch (relation) {
		case AFTER:
			return refPos + refSize + padding;
		case BEFORE:
			return refPos - size + padding;
		case CENTER:
		case MIDDLE:
			return refPos + (refSize - size) / 2 + padding;
		case END:
			return refPos + refSize - size + padding;
		default:
			return refPos + padding;
		}
	}
}
