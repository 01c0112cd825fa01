/*
 * Loads test.menuex, designed at 320x240, onto a 1280x800 screen and checks the resulting layout.
 * It also taps controls and counts the events they raise, and checks that start and ending
 * animations finish with their own events. Each paintUI call on the root counts as one frame, and
 * animations and queued events move forward frame by frame. Every event reaches a recording
 * EventManager, so the tests can read the events in arrival order.
 */
package com.garlevel.miniframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.TextControl;

/** A small .menuex (test.menuex, 320x240 design) on a 1280x800 screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private ScrollableContainer root;
	private final ArrayList<Event> events = new ArrayList<Event>();
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888));
	private final Paint paint = new Paint();

	@Before
	public void load() throws Exception {
		// The EventQueue is a shared singleton; resetting it keeps events and animation state from
		// an earlier test out of this one.
		EventQueue.getInstance().reset();
		InputStream in = getClass().getResourceAsStream("test.menuex");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;)
			out.write(b, 0, n);
		root = Util.loadContainer(out.toByteArray(), 320, 240, 1280, 800, true);
		root.setEventManager(new EventManager() {
			@Override
			public void event(Event e) {
				events.add(e);
			}
		});
	}

	/**
	 * Each paint of the root is one frame.
	 */
	private void frames(int n) {
		for (int i = 0; i < n; i++)
			root.paintUI(canvas, paint);
	}

	/**
	 * Presses and releases at the control's centre in screen coordinates, taken from its absolute
	 * position rather than its position inside its parent.
	 */
	private void tap(Control c) {
		int x = Util.getActualX(c) + c.getWidth() / 2, y = Util.getActualY(c) + c.getHeight() / 2;
		root.pointerPressed(x, y);
		root.pointerReleased(x, y);
	}

	@Test
	public void loadsAndLaysOutAtScreenScale() {
		assertEquals(1280, root.getWidth());
		assertEquals(800, root.getHeight());
		Control panel = Util.findControl(root, 1);
		assertEquals(800, panel.getWidth()); // 200 design px x 4
		// (1280 - 800) / 2 = 240.
		assertEquals(240, Util.getActualX(panel)); // centred
		Control button = Util.findControl(root, 2);
		assertTrue(button instanceof TextControl);
		assertEquals(400, button.getWidth());
		assertEquals(67, button.getHeight()); // 20 x 800/240
		// The panel starts at 240 and the button is 400 wide, so 240 + (800 - 400) / 2 = 440.
		assertEquals(440, Util.getActualX(button)); // centred in the vertical list
		// vertical list: padding 33, button 67, gap 17, toggle 67, gap 17, custom 40, padding 33
		assertEquals(274, panel.getHeight());
		// (800 - 274) / 2 = 263 for the panel's top, plus 33 + 67 + 17 = 117, puts control 3 at
		// 380.
		assertEquals((800 - 274) / 2 + 33 + 67 + 17, Util.getActualY(Util.findControl(root, 3)));
		TestCustomControl custom = (TestCustomControl) Util.findControl(root, 5);
		// The identifier comes from the file, since TestCustomControl's constructor stores neither
		// argument.
		assertEquals(7, custom.getIdentifier());
		// 40 is the control's preferred width, taken without design-to-screen scaling.
		assertEquals(40, custom.getWidth());
	}

	@Test
	public void tapOnButtonIsOneEvent4AndToggleIs2() {
		frames(4); // the panel's start animation runs first; input waits for it
		events.clear();
		tap(Util.findControl(root, 2));
		// The button's event turns up only after these frames, while the toggle's below is already
		// there once the tap returns.
		frames(2);
		assertEquals(1, events.size());
		assertEquals(4, events.get(0).getEventId());
		assertEquals(2, events.get(0).getSource().getId());

		events.clear();
		tap(Util.findControl(root, 3));
		assertEquals(1, events.size());
		assertEquals(2, events.get(0).getEventId());
	}

	@Test
	public void hiddenOrDraggedControlTakesNoTap() {
		frames(4);
		events.clear();
		tap(Util.findControl(root, 6));
		assertEquals(1, events.size()); // visible: tapped

		events.clear();
		// Controls 6 and 2 are tapped here while hidden, then control 2 is pressed and dragged 100
		// px before the release; none of these may raise an event.
		Util.findControl(root, 6).setVisible(false);
		tap(Util.findControl(root, 6));
		Control button = Util.findControl(root, 2);
		button.setVisible(false);
		tap(button);
		button.setVisible(true);
		int x = Util.getActualX(button) + 10, y = Util.getActualY(button) + 10;
		root.pointerPressed(x, y);
		root.pointerDragged(x + 100, y);
		root.pointerReleased(x + 100, y);
		assertEquals(0, events.size());
	}

	@Test
	public void animationsEndWith5And6AndPostedEventsArrive() {
		// No frame has run yet, so the start animations are still pending.
		assertFalse(EventQueue.getInstance().allStartAnimOver(root));
		frames(5);
		assertTrue(EventQueue.getInstance().allStartAnimOver(root));
		assertEquals(1, events.size());
		assertEquals(5, events.get(0).getEventId());
		assertEquals(1, events.get(0).getSource().getId());

		events.clear();
		Control image = Util.findControl(root, 6);
		// A game event posted to the queue by hand is delivered on the next frame. By then the
		// ending animations are running, and four frames later they end with event 6 and the queue
		// is idle.
		EventQueue.getInstance().addEvent(new Event(0, image, null));
		frames(1);
		assertEquals(0, events.get(0).getEventId()); // the game's event is delivered
		assertFalse(EventQueue.getInstance().allEndingAnimOver(root));
		frames(4);
		assertTrue(EventQueue.getInstance().allEndingAnimOver(root));
		assertEquals(2, events.size());
		assertEquals(6, events.get(1).getEventId());
		assertFalse(EventQueue.getInstance().isProcsseing());
	}
}
