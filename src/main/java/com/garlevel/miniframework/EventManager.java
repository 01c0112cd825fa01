package com.garlevel.miniframework;

/** Receives the events of one menu tree (ScrollableContainer.setEventManager). */
public interface EventManager {

	void event(Event event);
}
