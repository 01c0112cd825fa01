package com.garlevel.miniframework;

import java.util.ArrayList;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.ToggleIconControl;

/**
 * A container whose children may be larger than itself: they are clipped and scroll by dragging.
 * Every loaded menu's root is one: it takes the pointer and key input of the whole tree, draws it
 * (paintUI) and hands the tree's events to its EventManager.
 * <p>
 * Input: a press selects the nearest selectable, visible control under the point (shown pressed only
 * while it is clickable); a
 * release inside it without a drag sends event 4 (a toggle flips and sends event 2). A drag
 * scrolls the nearest scrollable container that has more content than room. Custom controls get
 * onpointerPressed/Dragged/Realease with the point in their parent's coordinates (the same space
 * as getX/getY); when the press returns true the library does nothing more with it. While a start
 * or end animation of the tree runs, pointer input is ignored. Keys: DPAD up/left and down/right
 * move the selection over the selectable controls, DPAD centre or enter sends event 0.
 */
public class ScrollableContainer extends Container {

	EventManager eventManager;
	int scrollX, scrollY;
	private int staticScrolledPos;
	/** Screen size the design was scaled to (roots only; 0 when not loaded from a file). */
	int screenWidth, screenHeight;

	private boolean inPaintUI;
	private Control pressedControl;
	private CustomControl pressedCustom;
	private ScrollableContainer dragScroll;
	private int pressX, pressY, lastX, lastY;
	private boolean dragging, pressed;

	public void setEventManager(EventManager manager) {
		this.eventManager = manager;
	}

	/** Delivers the tree's queued events, runs the animations and draws the whole tree. */
	public void paintUI(Canvas canvas, Paint paint) {
		EventQueue.getInstance().process(this);
		inPaintUI = true;
		try {
			paintControl(canvas, paint);
		} finally {
			inPaintUI = false;
		}
	}

	/** On a root this is paintUI; inside a tree it draws the children. */
	@Override
	public void paint(Canvas canvas, Paint paint) {
		if (parent == null && !inPaintUI)
			paintUI(canvas, paint);
		else
			drawContent(canvas, paint);
	}

	@Override
	void drawContent(Canvas canvas, Paint paint) {
		int save = canvas.save();
		canvas.clipRect(0, 0, width, height);
		canvas.translate(-scrollX, -scrollY);
		paintChildren(canvas, paint);
		canvas.restoreToCount(save);
	}

	public void addChildren(Control c) {
		add(c);
	}

	public void removeAll() {
		for (Control c : children)
			c.parent = null;
		children.clear();
		scrollX = scrollY = 0;
	}

	/** Selects child `index` (the only selected control of the tree) and scrolls it into view. */
	public void selectChild(int index, boolean unused) {
		if (index < 0 || index >= children.size())
			return;
		Control c = children.get(index);
		Container root = getRoot();
		clearSelection(root);
		c.selected = true;
		scrollIntoView(c);
	}

	/** Scroll offset in px along the list (0 = top / left). */
	public void setStaticScrolledPos(int pos) {
		staticScrolledPos = pos;
		if (isHorizontal())
			scrollX = pos;
		else
			scrollY = pos;
		clampScroll();
	}

	/** Releases the tree: children, listener and this tree's queued events. */
	public void cleanup() {
		EventQueue.getInstance().removeEventsOf(this);
		removeAll();
		eventManager = null;
		pressedControl = null;
		pressedCustom = null;
		dragScroll = null;
	}

	@Override
	int scrollX() {
		return scrollX;
	}

	@Override
	int scrollY() {
		return scrollY;
	}

	private boolean isHorizontal() {
		return layout != null && layout.orientation == Layout.HORIZONTAL;
	}

	@Override
	int wrapSize(boolean xAxis, int avail) {
		int s = super.wrapSize(xAxis, avail);
		return avail > 0 ? Math.min(s, avail) : s;
	}

	@Override
	void arrange() {
		super.arrange();
		clampScroll();
	}

	private int maxScroll(boolean xAxis) {
		int end = 0;
		for (Control c : children)
			if (c.visible)
				end = Math.max(end, (xAxis ? c.x + c.width : c.y + c.height) + innerPadding);
		return Math.max(0, end - (xAxis ? width : height));
	}

	void clampScroll() {
		scrollX = Math.max(0, Math.min(scrollX, maxScroll(true)));
		scrollY = Math.max(0, Math.min(scrollY, maxScroll(false)));
	}

	void resetDisplay() {
		scrollX = scrollY = 0;
		setStaticScrolledPos(staticScrolledPos);
	}

	private void scrollIntoView(Control c) {
		ScrollableContainer s = c.parent instanceof ScrollableContainer ? (ScrollableContainer) c.parent : null;
		if (s == null)
			return;
		if (c.y - s.scrollY < 0)
			s.scrollY = c.y;
		else if (c.y + c.height - s.scrollY > s.height)
			s.scrollY = c.y + c.height - s.height;
		if (c.x - s.scrollX < 0)
			s.scrollX = c.x;
		else if (c.x + c.width - s.scrollX > s.width)
			s.scrollX = c.x + c.width - s.width;
		s.clampScroll();
	}

	// ------------------------------------------------------------------ pointer input

	public boolean pointerPressed(int x, int y) {
		pressed = false;
		dragging = false;
		pressedControl = null;
		pressedCustom = null;
		dragScroll = null;
		if (!visible || !Util.animationsOver(this, true) || !Util.animationsOver(this, false))
			return false;
		Control hit = hit(this, parentOriginX(), parentOriginY(), x, y);
		if (hit == null)
			return false;
		pressed = true;
		pressX = lastX = x;
		pressY = lastY = y;
		for (Control c = hit; c != null; c = c.parent)
			if (c instanceof ScrollableContainer && (((ScrollableContainer) c).maxScroll(true) > 0 || ((ScrollableContainer) c).maxScroll(false) > 0)) {
				dragScroll = (ScrollableContainer) c;
				break;
			}
		for (Control c = hit; c != null; c = c.parent)
			if (c instanceof CustomControl) {
				pressedCustom = (CustomControl) c;
				if (pressedCustom.onpointerPressed(x - originX(c.parent), y - originY(c.parent)))
					return true;
				break;
			}
		for (Control c = hit; c != null; c = c.parent)
			if (c.selectable) {
				clearSelection(this);
				pressedControl = c;
				c.selected = c.clickable;
				if (c instanceof ImageControl)
					((ImageControl) c).setContinuesPressed(true);
				return true;
			}
		return pressedCustom != null;
	}

	public boolean pointerDragged(int x, int y) {
		if (!pressed)
			return false;
		boolean consumed = false;
		if (pressedCustom != null)
			consumed = pressedCustom.onpointerDragged(x - originX(pressedCustom.getParent()), y - originY(pressedCustom.getParent()));
		int slop = Math.max(8, Math.max(width, height) / 80);
		if (!dragging && (Math.abs(x - pressX) > slop || Math.abs(y - pressY) > slop)) {
			dragging = true;
			if (pressedControl != null) {
				pressedControl.selected = false;
				if (pressedControl instanceof ImageControl)
					((ImageControl) pressedControl).setContinuesPressed(false);
			}
		}
		if (dragging && dragScroll != null) {
			dragScroll.scrollX -= x - lastX;
			dragScroll.scrollY -= y - lastY;
			dragScroll.clampScroll();
			consumed = true;
		}
		lastX = x;
		lastY = y;
		return consumed || pressedControl != null;
	}

	public boolean pointerReleased(int x, int y) {
		if (!pressed) {
			// A release whose press went elsewhere (as menus do while tutorial help shows) still
			// fires the selectable control under it.
			Control hit = visible && Util.animationsOver(this, true) && Util.animationsOver(this, false) ? hit(this, parentOriginX(), parentOriginY(), x, y) : null;
			for (Control c = hit; c != null; c = c.parent)
				if (c.selectable) {
					if (c.isShown())
						fire(c);
					return true;
				}
			return false;
		}
		pressed = false;
		boolean consumed = false;
		if (pressedCustom != null) {
			consumed = pressedCustom.onpointerRealease(x - originX(pressedCustom.getParent()), y - originY(pressedCustom.getParent()));
			pressedCustom = null;
		}
		Control target = pressedControl;
		pressedControl = null;
		dragScroll = null;
		if (target == null)
			return consumed;
		target.selected = false;
		if (target instanceof ImageControl)
			((ImageControl) target).setContinuesPressed(false);
		if (dragging || !target.isShown() || !target.selectable)
			return true;
		int ax = Util.getActualX(target), ay = Util.getActualY(target);
		if (!Util.isInRect(ax, ay, target.width, target.height, x, y))
			return true;
		fire(target);
		return true;
	}

	/** A tap on a control: a toggle flips (event 2), anything else sends event 4. */
	private void fire(Control target) {
		int eventId = Event.CLICK;
		if (target instanceof ToggleIconControl) {
			ToggleIconControl t = (ToggleIconControl) target;
			if (!t.userToggle())
				return;
			eventId = Event.TOGGLE;
		}
		EventQueue.getInstance().addEvent(new Event(eventId, target, null));
		EventQueue.getInstance().process(this);
	}

	/** Deepest visible control at the screen point, (ox, oy) being the parent's content origin. */
	private static Control hit(Control c, int ox, int oy, int px, int py) {
		if (!c.visible)
			return null;
		int cx = ox + c.x, cy = oy + c.y;
		boolean inside = px >= cx && py >= cy && px < cx + c.width && py < cy + c.height;
		if (c instanceof Container) {
			Container k = (Container) c;
			if (k instanceof ScrollableContainer && !inside)
				return null;
			for (int i = k.children.size() - 1; i >= 0; i--) {
				Control r = hit(k.children.get(i), cx - k.scrollX(), cy - k.scrollY(), px, py);
				if (r != null)
					return r;
			}
		}
		return inside ? c : null;
	}

	private int parentOriginX() {
		return parent == null ? 0 : originX(parent);
	}

	private int parentOriginY() {
		return parent == null ? 0 : originY(parent);
	}

	/** Screen position of a container's content origin (its top-left less its scroll). */
	static int originX(Container c) {
		return c == null ? 0 : Util.getActualX(c) - c.scrollX();
	}

	static int originY(Container c) {
		return c == null ? 0 : Util.getActualY(c) - c.scrollY();
	}

	static void clearSelection(Control c) {
		if (c == null)
			return;
		c.selected = false;
		if (c instanceof Container)
			for (Control k : ((Container) c).children)
				clearSelection(k);
	}

	// ------------------------------------------------------------------ key input

	private static final int KEY_UP = 19, KEY_DOWN = 20, KEY_LEFT = 21, KEY_RIGHT = 22, KEY_CENTER = 23, KEY_ENTER = 66;

	public void keyPressed(int keyCode, int repeatCount) {
		int step = keyCode == KEY_UP || keyCode == KEY_LEFT ? -1 : keyCode == KEY_DOWN || keyCode == KEY_RIGHT ? 1 : 0;
		if (step == 0)
			return;
		ArrayList<Control> list = new ArrayList<Control>();
		collectSelectable(this, list);
		if (list.isEmpty())
			return;
		int cur = -1;
		for (int i = 0; i < list.size(); i++)
			if (list.get(i).selected)
				cur = i;
		int next = cur < 0 ? (step > 0 ? 0 : list.size() - 1) : Math.max(0, Math.min(list.size() - 1, cur + step));
		clearSelection(this);
		list.get(next).selected = true;
		scrollIntoView(list.get(next));
	}

	public void keyReleased(int keyCode, int repeatCount) {
		if (keyCode != KEY_CENTER && keyCode != KEY_ENTER)
			return;
		ArrayList<Control> list = new ArrayList<Control>();
		collectSelectable(this, list);
		for (Control c : list)
			if (c.selected) {
				EventQueue.getInstance().addEvent(new Event(Event.ACTION, c, null));
				EventQueue.getInstance().process(this);
				return;
			}
	}

	private static void collectSelectable(Control c, ArrayList<Control> out) {
		if (!c.visible)
			return;
		if (c.selectable && c.clickable && c.parent != null)
			out.add(c);
		if (c instanceof Container)
			for (Control k : ((Container) c).children)
				collectSelectable(k, out);
	}
}
