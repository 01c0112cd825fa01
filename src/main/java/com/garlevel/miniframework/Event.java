package com.garlevel.miniframework;

/**
 * An event of a menu, delivered to the EventManager of the root whose tree holds the source.
 * Ids: 0 action (fire key, or posted by the game to run the source's end animation), 2 toggle
 * changed, 4 tap, 5 start animation over, 6 end animation over.
 */
public class Event {

	static final int ACTION = 0;
	static final int TOGGLE = 2;
	static final int CLICK = 4;
	static final int START_ANIM_OVER = 5;
	static final int END_ANIM_OVER = 6;

	private final int eventId;
	private final Control source;

	public Event(int eventId, Control source, Object extra) {
		this.eventId = eventId;
		this.source = source;
	}

	public int getEventId() {
		return eventId;
	}

	public Control getSource() {
		return source;
	}
}
