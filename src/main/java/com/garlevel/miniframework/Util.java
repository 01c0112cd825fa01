package com.garlevel.miniframework;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import android.graphics.Color;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.animation.ControlAnimation;
import com.garlevel.miniframework.animation.EndAnimationLinearMoveOut;
import com.garlevel.miniframework.animation.StartAnimZoomOut;
import com.garlevel.miniframework.animation.StartAnimationLinearMoveIn;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.DummyControl;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.miniframework.layout.LinearLayout;

/** Static helpers of the library: menu loading and layout, lookup, geometry, and save-data I/O. */
public class Util {

	// ------------------------------------------------------------------ menu loading

	/*
	 * The .menuex format (written by hand; the full table is in the project notes,
	 * menuex-format.md). A file is UTF-8 JSON: one object, the root control, of type "scroll".
	 * Control keys (all optional but "type"; an unknown key is an error):
	 *   type: scroll | container | text | multiline | image | toggle | dummy | custom
	 *   class: the CustomControl subclass (custom), built with (id, identifier), then setId/setIdentifier
	 *   id (-1), identifier (0); flags visible (true), selectable (false), clickable (true), grey, skipWrap
	 *   position: xTo/yTo reference control id (-1 = parent), xRel/yRel start|end|center|after|before
	 *     (default start), xPad/yPad design px added to the position
	 *   size: wMode/hMode wrap|fill|weight|fixed|rel|image (default wrap; root fill), w/h design px
	 *     (implies fixed), wWeight/hWeight percent of the parent (implies weight), wTo/hTo (rel),
	 *     addW/addH design px
	 *   containers: layout free|vertical|horizontal, gap, padding (design px)
	 *   look: bgType 0|1|2, bgColor, selBgColor, borderColor, selBorderColor, tint ("#AARRGGBB"),
	 *     border (design px), bg, selBg, selBorder (image slots), ninePatch (box slot), changesBg,
	 *     highlight, zoomSel (percent)
	 *   text: font (slot), text, selText, pal, selPal, xAlign/yAlign start|center|end, fontHeight, bottomIn
	 *   images: icon, selIcon (image slots), gt (GTantra slot) + gtAnim, toggled, page
	 *   startAnim {"type":"zoomOut","steps":N} | {"type":"moveIn","dir":D,"speed":S,"move":M,"ref":R};
	 *   endAnim {"type":"moveOut", same fields}; children: [controls]
	 * Design px scale by screenW/designW (x), screenH/designH (y), the smaller for padding/gap/border.
	 * Slots are ResourceManager slots, read at load time.
	 */
	private static final HashSet<String> KEYS = new HashSet<String>(Arrays.asList("type", "class", "id", "identifier", "visible", "selectable",
			"clickable", "grey", "skipWrap", "xTo", "yTo", "xRel", "yRel", "xPad", "yPad", "wMode", "hMode", "w", "h", "wWeight", "hWeight", "wTo",
			"hTo", "addW", "addH", "layout", "gap", "padding", "bgType", "bgColor", "selBgColor", "borderColor", "selBorderColor", "tint", "border",
			"bg", "selBg", "selBorder", "ninePatch", "changesBg", "highlight", "zoomSel", "font", "text", "selText", "pal", "selPal", "xAlign",
			"yAlign", "fontHeight", "bottomIn", "icon", "selIcon", "gt", "gtAnim", "toggled", "page", "startAnim", "endAnim", "children"));

	/**
	 * Reads a .menuex file (see the comment above), scales the design size (designW x designH) to
	 * the screen and lays it out. Throws on a malformed file.
	 */
	public static ScrollableContainer loadContainer(byte[] data, int designW, int designH, int screenW, int screenH, boolean scale)
			throws Exception {
		if (data == null)
			throw new IOException("no menu data");
		JSONObject o = new JSONObject(new String(data, "UTF-8"));
		Loader loader = new Loader();
		loader.sx = scale && designW > 0 ? screenW / (float) designW : 1f;
		loader.sy = scale && designH > 0 ? screenH / (float) designH : 1f;
		Control c = loader.control(o, true);
		if (!(c instanceof ScrollableContainer))
			throw new IOException("the root of a menu must be of type scroll");
		ScrollableContainer root = (ScrollableContainer) c;
		root.screenWidth = screenW;
		root.screenHeight = screenH;
		reallignContainer(root);
		return root;
	}

	private static class Loader {
		float sx, sy;

		int scaleX(JSONObject o, String k) {
			return Math.round(o.optInt(k, 0) * sx);
		}

		int scaleY(JSONObject o, String k) {
			return Math.round(o.optInt(k, 0) * sy);
		}

		int scaleMin(JSONObject o, String k) {
			int v = o.optInt(k, 0);
			int s = Math.round(v * Math.min(sx, sy));
			return v > 0 ? Math.max(1, s) : s;
		}

		Control control(JSONObject o, boolean root) throws Exception {
			for (Iterator<String> it = o.keys(); it.hasNext();) {
				String k = it.next();
				if (!KEYS.contains(k))
					throw new IOException("unknown key \"" + k + "\" in control " + o.optInt("id", -1));
			}
			String type = o.getString("type");
			int id = o.optInt("id", -1);
			int identifier = o.optInt("identifier", 0);
			ResourceManager rm = ResourceManager.getInstance();
			Control c;
			if (type.equals("scroll"))
				c = new ScrollableContainer();
			else if (type.equals("container"))
				c = new Container();
			else if (type.equals("text"))
				c = new TextControl();
			else if (type.equals("multiline"))
				c = new MultilineTextControl();
			else if (type.equals("image"))
				c = new ImageControl();
			else if (type.equals("toggle"))
				c = new ToggleIconControl();
			else if (type.equals("dummy"))
				c = new DummyControl();
			else if (type.equals("custom")) {
				Class<?> k = Class.forName(o.getString("class"));
				CustomControl cc = (CustomControl) k.getConstructor(int.class, int.class).newInstance(id, identifier);
				cc.setIdentifier(identifier);
				c = cc;
			} else
				throw new IOException("unknown type " + type);
			c.setId(id);

			c.visible = o.optBoolean("visible", true);
			c.selectable = o.optBoolean("selectable", false);
			c.clickable = o.optBoolean("clickable", true);
			c.skipWrap = o.optBoolean("skipWrap", false);

			RelativeLocation r = c.relativeLocation;
			r.controlX = o.optInt("xTo", -1);
			r.controlY = o.optInt("yTo", -1);
			if (o.has("xRel"))
				r.setRelativeRelationX(relation(o.get("xRel")));
			if (o.has("yRel"))
				r.setRelativeRelationY(relation(o.get("yRel")));
			r.paddingX = scaleX(o, "xPad");
			r.paddingY = scaleY(o, "yPad");

			c.fixedWidth = scaleX(o, "w");
			c.fixedHeight = scaleY(o, "h");
			c.widthWeight = o.optInt("wWeight", -1);
			c.heightWeight = o.optInt("hWeight", -1);
			c.sizeRelationX = o.optInt("wTo", -1);
			c.sizeRelationY = o.optInt("hTo", -1);
			c.sizeSettingX = sizeMode(o, "wMode", "w", "wWeight", root);
			c.sizeSettingY = sizeMode(o, "hMode", "h", "hWeight", root);
			c.additionalWidth = scaleX(o, "addW");
			c.additionalHeight = scaleY(o, "addH");

			c.bgType = o.optInt("bgType", 1);
			if (o.has("bgColor"))
				c.setBgColor(color(o.get("bgColor")));
			if (o.has("selBgColor"))
				c.setSelectionBgColor(color(o.get("selBgColor")));
			if (o.has("borderColor"))
				c.setBorderColor(color(o.get("borderColor")));
			if (o.has("selBorderColor"))
				c.setSelectionBorderColor(color(o.get("selBorderColor")));
			if (o.has("tint"))
				c.setTintColor(color(o.get("tint")));
			c.borderThickness = scaleMin(o, "border");
			if (o.has("bg"))
				c.bgImage = rm.getImageResource(o.getInt("bg"));
			if (o.has("selBg"))
				c.selectionBgImage = rm.getImageResource(o.getInt("selBg"));
			if (o.has("selBorder"))
				c.selectionBorderImage = rm.getImageResource(o.getInt("selBorder"));
			if (o.has("ninePatch"))
				c.ninePatch = rm.getPNGBoxResource(o.getInt("ninePatch"));
			c.changesBGSelection = o.optBoolean("changesBg", true);
			c.highlightOnSelection = o.optBoolean("highlight", true);
			c.zoomPercentOnSelection = o.optInt("zoomSel", 100);

			GFont font = o.has("font") ? rm.getFontResource(o.getInt("font")) : rm.getFontResource(0);
			if (c instanceof TextControl) {
				TextControl t = (TextControl) c;
				t.setFont(font);
				t.setText(o.optString("text", ""));
				t.setPallate(o.optInt("pal", 0));
				if (o.has("selPal"))
					t.setSelectionPallate(o.getInt("selPal"));
				t.setXAllign(align(o.opt("xAlign"), 1));
				t.setYAllign(align(o.opt("yAlign"), 1));
				t.setSetFontHeight(o.optBoolean("fontHeight", true));
			} else if (c instanceof MultilineTextControl) {
				MultilineTextControl t = (MultilineTextControl) c;
				t.setFont(font);
				t.setText(o.optString("text", ""));
				t.setPallate(o.optInt("pal", 0));
				if (o.has("selPal"))
					t.setSelectionPallate(o.getInt("selPal"));
				t.setPoistion(align(o.opt("xAlign"), 0), align(o.opt("yAlign"), 0));
				t.setBottomInBound(scaleY(o, "bottomIn"));
			} else if (c instanceof ToggleIconControl) {
				ToggleIconControl t = (ToggleIconControl) c;
				t.setFont(font);
				t.setText(o.optString("text", ""));
				if (o.has("selText"))
					t.setSelectionText(o.getString("selText"));
				t.setPallet(o.optInt("pal", 0));
				if (o.has("selPal"))
					t.setSelectedPallet(o.getInt("selPal"));
				t.setIcons(o.has("icon") ? rm.getImageResource(o.getInt("icon")) : null,
						o.has("selIcon") ? rm.getImageResource(o.getInt("selIcon")) : null);
				t.setToggleSelected(o.optBoolean("toggled", false));
				t.setUseAsPage(o.optBoolean("page", false));
			} else if (c instanceof ImageControl) {
				ImageControl i = (ImageControl) c;
				if (o.has("icon"))
					i.setIcon(rm.getImageResource(o.getInt("icon")));
				if (o.has("gt"))
					i.setGTantraAnimation(rm.getGTantraResource(o.getInt("gt")), o.optInt("gtAnim", 0));
			}

			if (o.has("startAnim"))
				c.startAnimation = (com.garlevel.miniframework.animation.StartAnimation) animation(o.getJSONObject("startAnim"), c, true);
			if (o.has("endAnim"))
				c.endAnimation = (com.garlevel.miniframework.animation.EndAnimation) animation(o.getJSONObject("endAnim"), c, false);

			if (c instanceof Container) {
				Container k = (Container) c;
				String layout = o.optString("layout", "free");
				if (layout.equals("vertical") || layout.equals("horizontal")) {
					LinearLayout l = new LinearLayout(layout.equals("vertical") ? Layout.VERTICAL : Layout.HORIZONTAL);
					l.setPadding(scaleMin(o, "gap"));
					k.layout = l;
				} else if (!layout.equals("free"))
					throw new IOException("unknown layout " + layout);
				k.innerPadding = scaleMin(o, "padding");
				JSONArray children = o.optJSONArray("children");
				if (children != null)
					for (int i = 0; i < children.length(); i++)
						k.add(control(children.getJSONObject(i), false));
			}
			if (o.optBoolean("grey", false))
				c.setGrayScale(true);
			return c;
		}

		ControlAnimation animation(JSONObject a, Control c, boolean start) throws Exception {
			String type = a.getString("type");
			ControlAnimation anim;
			if (start && type.equals("zoomOut")) {
				StartAnimZoomOut z = new StartAnimZoomOut();
				z.setSteps(a.optInt("steps", 8));
				anim = z;
			} else if (start && type.equals("moveIn")) {
				StartAnimationLinearMoveIn m = new StartAnimationLinearMoveIn();
				m.setDirection(a.optInt("dir", 0));
				m.setSpeed(a.optInt("speed", 10));
				m.setMovementType(a.optInt("move", 0));
				m.setRefrenceFrom(a.optInt("ref", 0));
				anim = m;
			} else if (!start && type.equals("moveOut")) {
				EndAnimationLinearMoveOut m = new EndAnimationLinearMoveOut();
				m.setDirection(a.optInt("dir", 0));
				m.setSpeed(a.optInt("speed", 10));
				m.setMovementType(a.optInt("move", 0));
				m.setRefrenceFrom(a.optInt("ref", 0));
				anim = m;
			} else
				throw new IOException("unknown " + (start ? "start" : "end") + " animation " + type);
			anim.registerControl(c);
			anim.reset();
			return anim;
		}

		static int sizeMode(JSONObject o, String key, String fixedKey, String weightKey, boolean root) throws Exception {
			if (!o.has(key)) {
				if (o.has(weightKey))
					return Control.SIZE_WEIGHT;
				if (o.has(fixedKey))
					return Control.SIZE_FIXED;
				return root ? Control.SIZE_FILL : Control.SIZE_WRAP;
			}
			Object v = o.get(key);
			if (v instanceof Number)
				return ((Number) v).intValue();
			int i = Arrays.asList("wrap", "fill", "weight", "fixed", "rel", "image").indexOf(v.toString());
			if (i < 0)
				throw new IOException("unknown size mode " + v);
			return i;
		}

		static int relation(Object v) throws IOException {
			if (v instanceof Number)
				return ((Number) v).intValue();
			String s = v.toString();
			if (s.equals("after"))
				return RelativeLocation.AFTER;
			if (s.equals("before"))
				return RelativeLocation.BEFORE;
			if (s.equals("center"))
				return RelativeLocation.MIDDLE;
			if (s.equals("start"))
				return RelativeLocation.START;
			if (s.equals("end"))
				return RelativeLocation.END;
			throw new IOException("unknown relation " + s);
		}

		static int align(Object v, int def) throws IOException {
			if (v == null)
				return def;
			if (v instanceof Number)
				return ((Number) v).intValue();
			int i = Arrays.asList("start", "center", "end").indexOf(v.toString());
			if (i < 0)
				throw new IOException("unknown alignment " + v);
			return i;
		}

		static int color(Object v) {
			if (v instanceof Number)
				return (int) ((Number) v).longValue();
			return Color.parseColor(v.toString());
		}
	}

	// ------------------------------------------------------------------ lookup and layout

	/**
	 * The control with this id in the tree of root, depth first; root itself only when no
	 * descendant has the id; null if none.
	 */
	public static Control findControl(Container root, int id) {
		if (root == null)
			return null;
		Control r = findChild(root, id);
		return r != null ? r : root.id == id ? root : null;
	}

	private static Control findChild(Container parent, int id) {
		for (int i = 0; i < parent.children.size(); i++) {
			Control c = parent.children.get(i);
			if (c.id == id)
				return c;
			if (c instanceof Container) {
				Control r = findChild((Container) c, id);
				if (r != null)
					return r;
			}
		}
		return null;
	}

	/** Lays out again the whole tree the container belongs to (after text, size or visibility changes). */
	public static void reallignContainer(ScrollableContainer container) {
		if (container == null)
			return;
		Container root = container.getRoot();
		int sw = screenWidth(root), sh = screenHeight(root);
		// twice, so that controls placed or sized against later controls see their final values
		for (int pass = 0; pass < 2; pass++) {
			root.measure(sw, sh);
			root.x = RelativeLocation.place(root.relativeLocation.relationX, 0, sw, root.width, root.relativeLocation.paddingX);
			root.y = RelativeLocation.place(root.relativeLocation.relationY, 0, sh, root.height, root.relativeLocation.paddingY);
			root.arrange();
		}
	}

	/** Before showing a menu: no selection, lists scrolled back, animations armed to play again. */
	public static void prepareDisplay(ScrollableContainer container) {
		prepare(container);
	}

	private static void prepare(Control c) {
		c.selected = false;
		c.resetAnimations();
		if (c instanceof ImageControl)
			((ImageControl) c).setContinuesPressed(false);
		if (c instanceof ScrollableContainer)
			((ScrollableContainer) c).resetDisplay();
		if (c instanceof Container)
			for (Control k : ((Container) c).children)
				prepare(k);
	}

	/** Whether no start (or no running end) animation of a shown control of the tree is pending. */
	static boolean animationsOver(Control c, boolean start) {
		if (c == null || !c.visible)
			return true;
		ControlAnimation a = start ? c.startAnimation : c.endAnimation;
		if (a != null && (a.isRunning() || (start && a.isArmed())))
			return false;
		if (c instanceof Container)
			for (Control k : ((Container) c).children)
				if (!animationsOver(k, start))
					return false;
		return true;
	}

	private static int screenWidth(Container root) {
		if (root instanceof ScrollableContainer && ((ScrollableContainer) root).screenWidth > 0)
			return ((ScrollableContainer) root).screenWidth;
		return root.width;
	}

	private static int screenHeight(Container root) {
		if (root instanceof ScrollableContainer && ((ScrollableContainer) root).screenHeight > 0)
			return ((ScrollableContainer) root).screenHeight;
		return root.height;
	}

	/** Library use: the screen width of the control's menu. */
	public static int getScreenWidth(Control c) {
		Container root = c.getRoot();
		return root == null ? c.width : screenWidth(root);
	}

	/** Library use: the screen height of the control's menu. */
	public static int getScreenHeight(Control c) {
		Container root = c.getRoot();
		return root == null ? c.height : screenHeight(root);
	}

	/** Screen x of the control's left edge (parents' positions and scrolling included). */
	public static int getActualX(Control c) {
		int x = c.x;
		for (Container p = c.parent; p != null; p = p.parent)
			x += p.x - p.scrollX();
		return x;
	}

	public static int getActualY(Control c) {
		int y = c.y;
		for (Container p = c.parent; p != null; p = p.parent)
			y += p.y - p.scrollY();
		return y;
	}

	/** Whether the point (px, py) lies in the rectangle (x, y, w, h). */
	public static boolean isInRect(int x, int y, int w, int h, int px, int py) {
		return px >= x && py >= y && px < x + w && py < y + h;
	}

	/** value scaled by a percentage. */
	public static int getScaleValue(int value, int percent) {
		return value * percent / 100;
	}

	// ------------------------------------------------------------------ save data
	// Big-endian. readInt of 1 or 2 bytes gives 0..255 / 0..65535. Strings: 4-byte length (-1 =
	// null) and UTF-8 bytes. Arrays: 4-byte length (-1 = null) and the elements (int 4 bytes,
	// boolean 1 byte, float 4 bytes). readFlaot/writeFloat with 8 bytes keep a double, else 4.

	public static int readInt(ByteArrayInputStream in, int bytes) throws IOException {
		int v = 0;
		for (int i = 0; i < bytes; i++) {
			int b = in.read();
			if (b < 0)
				throw new IOException("end of data");
			v = (v << 8) | b;
		}
		return v;
	}

	public static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
		for (int i = bytes - 1; i >= 0; i--)
			out.write(value >>> (8 * i));
	}

	private static long readLong(ByteArrayInputStream in) throws IOException {
		return ((long) readInt(in, 4) << 32) | (readInt(in, 4) & 0xFFFFFFFFL);
	}

	public static String readString(ByteArrayInputStream in) throws IOException {
		int n = readInt(in, 4);
		if (n < 0)
			return null;
		byte[] b = new byte[n];
		if (n > 0 && in.read(b, 0, n) != n)
			throw new IOException("end of data");
		return new String(b, "UTF-8");
	}

	public static void writeString(ByteArrayOutputStream out, String s) throws IOException {
		if (s == null) {
			writeInt(out, -1, 4);
			return;
		}
		byte[] b = s.getBytes("UTF-8");
		writeInt(out, b.length, 4);
		out.write(b);
	}

	public static boolean readBoolean(ByteArrayInputStream in) throws IOException {
		return readInt(in, 1) != 0;
	}

	public static void writeBoolean(ByteArrayOutputStream out, boolean b) {
		out.write(b ? 1 : 0);
	}

	public static int[] readIntArray(ByteArrayInputStream in) throws IOException {
		int n = readInt(in, 4);
		if (n < 0)
			return null;
		int[] a = new int[n];
		for (int i = 0; i < n; i++)
			a[i] = readInt(in, 4);
		return a;
	}

	public static void writeIntArray(ByteArrayOutputStream out, int[] a) {
		if (a == null) {
			writeInt(out, -1, 4);
			return;
		}
		writeInt(out, a.length, 4);
		for (int v : a)
			writeInt(out, v, 4);
	}

	public static int[][] read2DIntArray(ByteArrayInputStream in) throws IOException {
		int n = readInt(in, 4);
		if (n < 0)
			return null;
		int[][] a = new int[n][];
		for (int i = 0; i < n; i++)
			a[i] = readIntArray(in);
		return a;
	}

	public static void write2DIntArray(ByteArrayOutputStream out, int[][] a) {
		if (a == null) {
			writeInt(out, -1, 4);
			return;
		}
		writeInt(out, a.length, 4);
		for (int[] row : a)
			writeIntArray(out, row);
	}

	public static boolean[] readBooleanArray(ByteArrayInputStream in) throws IOException {
		int n = readInt(in, 4);
		if (n < 0)
			return null;
		boolean[] a = new boolean[n];
		for (int i = 0; i < n; i++)
			a[i] = readBoolean(in);
		return a;
	}

	public static void writeBooleanArray(ByteArrayOutputStream out, boolean[] a) {
		if (a == null) {
			writeInt(out, -1, 4);
			return;
		}
		writeInt(out, a.length, 4);
		for (boolean b : a)
			writeBoolean(out, b);
	}

	public static float readFlaot(ByteArrayInputStream in, int bytes) throws IOException {
		if (bytes >= 8)
			return (float) Double.longBitsToDouble(readLong(in));
		return Float.intBitsToFloat(readInt(in, 4));
	}

	public static void writeFloat(ByteArrayOutputStream out, float value, int bytes) {
		if (bytes >= 8) {
			long bits = Double.doubleToLongBits(value);
			writeInt(out, (int) (bits >>> 32), 4);
			writeInt(out, (int) bits, 4);
		} else
			writeInt(out, Float.floatToIntBits(value), 4);
	}

	public static float[] readFloatArray(ByteArrayInputStream in) throws IOException {
		int n = readInt(in, 4);
		if (n < 0)
			return null;
		float[] a = new float[n];
		for (int i = 0; i < n; i++)
			a[i] = Float.intBitsToFloat(readInt(in, 4));
		return a;
	}

	public static void writeFloatArray(ByteArrayOutputStream out, float[] a) {
		if (a == null) {
			writeInt(out, -1, 4);
			return;
		}
		writeInt(out, a.length, 4);
		for (float f : a)
			writeInt(out, Float.floatToIntBits(f), 4);
	}
}
