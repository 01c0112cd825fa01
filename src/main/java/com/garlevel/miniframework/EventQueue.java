package com.garlevel.miniframework;

import java.util.ArrayList;

import com.garlevel.miniframework.animation.ControlAnimation;

/**
 * The one queue of menu events. Taps, toggles and key actions are queued by a root's input
 * methods and delivered at once; animation ends (5, 6) and events the game posts are delivered
 * by the paintUI of the root whose tree holds the source. An event 0 also starts its source's
 * armed end animation. Busy (isProcsseing) while events wait or animations run.
 */
public class EventQueue {

	private static EventQueue instance;

	private final ArrayList<Event> queue = new ArrayList<Event>();
	private final ArrayList<ControlAnimation> running = new ArrayList<ControlAnimation>();

	private EventQueue() {
	}

	public static EventQueue getInstance() {
		if (instance == null)
			instance = new EventQueue();
		return instance;
	}

	public synchronized void addEvent(Event event) {
		if (event != null)
			queue.add(event);
	}

	/** Drops the waiting events and forgets the running animations. */
	public synchronized void reset() {
		queue.clear();
		running.clear();
	}

	public synchronized boolean isProcsseing() {
		for (int i = running.size() - 1; i >= 0; i--)
			if (!running.get(i).isRunning())
				running.remove(i);
		return !queue.isEmpty() || !running.isEmpty();
	}

	/** No start animation of a shown control of the tree is waiting or running. */
	public boolean allStartAnimOver(ScrollableContainer root) {
		return Util.animationsOver(root, true);
	}

	/** No end animation of a shown control of the tree is running. */
	public boolean allEndingAnimOver(ScrollableContainer root) {
		return Util.animationsOver(root, false);
	}

	/** Library use: an animation started running. */
	public synchronized void animationStarted(ControlAnimation animation) {
		if (!running.contains(animation))
			running.add(animation);
	}

	synchronized void removeEventsOf(Container root) {
		for (int i = queue.size() - 1; i >= 0; i--) {
			Control s = queue.get(i).getSource();
			if (s != null && s.getRoot() == root)
				queue.remove(i);
		}
	}

	/** Delivers, in order, the waiting events whose source lies in root's tree (or has none). */
	synchronized void process(ScrollableContainer root) {
		for (int guard = 0; guard < 1000; guard++) {
			Event next = null;
			for (int i = 0; i < queue.size(); i++) {
				Control s = queue.get(i).getSource();
				if (s == null || s.getRoot() == root) {
					next = queue.remove(i);
					break;
				}
			}
			if (next == null)
				return;
			Control s = next.getSource();
			if (next.getEventId() == Event.ACTION && s != null && s.endAnimation != null && s.endAnimation.isArmed())
				s.endAnimation.start(s);
			if (root.eventManager != null)
				root.eventManager.event(next);
		}
	}
}
