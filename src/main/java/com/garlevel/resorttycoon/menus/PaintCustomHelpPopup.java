package com.garlevel.resorttycoon.menus;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.garlevel.resorttycoon.Constants;

import java.util.Vector;

/**
 * The day-one tutorial bubble of HotelIntroductionMenu: the screen is dimmed around the object the
 * step is about, which gets a white frame, and a speech bubble with the step's text points at it
 * from above (or from below when asked, or when there is no room above). With custom press set,
 * HotelIntroductionMenu takes a tap anywhere to close it.
 */
public class PaintCustomHelpPopup {

	private static final int SHADE_COLOR = 0xA0000000;
	private static final int BUBBLE_COLOR = 0xFFFFF6D8;
	private static final int BUBBLE_BORDER_COLOR = 0xFF8A5A1E;
	private static final int TEXT_COLOR = 0xFF3A2410;
	private static final int FRAME_COLOR = 0xFFFFFFFF;

	private String text;
	private int arrowX;
	private int arrowY;
	private int objX;
	private int objY;
	private int objW;
	private int objH;
	private boolean isForceInBelow;
	private boolean isCustomPress;

	private Paint fillPaint;
	private Paint strokePaint;
	private Paint textPaint;
	private final Path arrowPath = new Path();
	private final RectF bubbleRect = new RectF();

	/** The text wrapped to the bubble width; rebuilt after set. */
	private Vector lines;

	/** Sets up the paints, with the text sized for the current screen. */
	public void load() {
		int height = Constants.SCREEN_HEIGHT > 0 ? Constants.SCREEN_HEIGHT : 800;
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(Math.max(2, height / 200));
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(TEXT_COLOR);
		textPaint.setTextSize(Math.max(12, height * 26 / 800));
		lines = null;
	}

	/**
	 * text may hold '\n' line breaks. (arrowX, arrowY) is the point the step's finger shows;
	 * (objX, objY, objW, objH) is the area to highlight, all 0 when the step has none.
	 */
	public void set(String text, int arrowX, int arrowY, int objX, int objY, int objW, int objH, boolean isForceInBelow) {
		this.text = text;
		this.arrowX = arrowX;
		this.arrowY = arrowY;
		this.objX = objX;
		this.objY = objY;
		this.objW = objW;
		this.objH = objH;
		this.isForceInBelow = isForceInBelow;
		lines = null;
	}

	public void setCustomPress(boolean isCustomPress) {
		this.isCustomPress = isCustomPress;
	}

	public boolean isCustomPress() {
		return isCustomPress;
	}

	/** Closes the bubble: nothing is painted until the next set. */
	public void reset() {
		text = null;
		lines = null;
		isCustomPress = false;
	}

	public void paint(Canvas g, Paint paint) {
		if (text == null) {
			return;
		}
		if (textPaint == null) {
			load();
		}
		int screenW = Constants.SCREEN_WIDTH > 0 ? Constants.SCREEN_WIDTH : g.getWidth();
		int screenH = Constants.SCREEN_HEIGHT > 0 ? Constants.SCREEN_HEIGHT : g.getHeight();
		int pad = Math.max(6, screenH / 50);
		int arrowSize = pad * 2;
		boolean hasObject = objW > 0 && objH > 0;

		// Shade around the highlighted area, then frame it.
		fillPaint.setColor(SHADE_COLOR);
		if (hasObject) {
			g.drawRect(0, 0, screenW, objY, fillPaint);
			g.drawRect(0, objY + objH, screenW, screenH, fillPaint);
			g.drawRect(0, objY, objX, objY + objH, fillPaint);
			g.drawRect(objX + objW, objY, screenW, objY + objH, fillPaint);
			strokePaint.setColor(FRAME_COLOR);
			g.drawRect(objX, objY, objX + objW, objY + objH, strokePaint);
		} else {
			g.drawRect(0, 0, screenW, screenH, fillPaint);
		}

		// Bubble size from the wrapped text.
		int maxTextWidth = screenW * 45 / 100;
		if (lines == null) {
			lines = wrap(text, maxTextWidth);
		}
		int textWidth = 0;
		for (int i = 0; i < lines.size(); i++) {
			textWidth = Math.max(textWidth, (int) textPaint.measureText((String) lines.elementAt(i)));
		}
		Paint.FontMetricsInt metrics = textPaint.getFontMetricsInt();
		int lineHeight = metrics.descent - metrics.ascent;
		int bubbleW = textWidth + pad * 2;
		int bubbleH = lineHeight * lines.size() + pad * 2;

		// The arrow points at the top of the area (bubble above) or its bottom (bubble below).
		int targetTop = hasObject ? objY : arrowY;
		int targetBottom = hasObject ? objY + objH : arrowY;
		int tipX = hasObject ? Math.max(objX, Math.min(arrowX, objX + objW)) : arrowX;
		boolean isBelow = isForceInBelow || targetTop - arrowSize - bubbleH < 0;
		if (isBelow && targetBottom + arrowSize + bubbleH > screenH && targetTop - arrowSize - bubbleH >= 0) {
			isBelow = false;
		}
		int tipY = isBelow ? targetBottom : targetTop;
		int bubbleY = isBelow ? tipY + arrowSize : tipY - arrowSize - bubbleH;
		bubbleY = Math.max(0, Math.min(bubbleY, screenH - bubbleH));
		int bubbleX = Math.max(0, Math.min(tipX - (bubbleW >> 1), screenW - bubbleW));

		int arrowBaseY = isBelow ? bubbleY : bubbleY + bubbleH;
		int arrowBaseX = Math.max(bubbleX + arrowSize, Math.min(tipX, bubbleX + bubbleW - arrowSize));
		arrowPath.reset();
		arrowPath.moveTo(arrowBaseX - arrowSize, arrowBaseY);
		arrowPath.lineTo(tipX, tipY);
		arrowPath.lineTo(arrowBaseX + arrowSize, arrowBaseY);
		arrowPath.close();

		bubbleRect.set(bubbleX, bubbleY, bubbleX + bubbleW, bubbleY + bubbleH);
		fillPaint.setColor(BUBBLE_COLOR);
		g.drawRoundRect(bubbleRect, pad, pad, fillPaint);
		g.drawPath(arrowPath, fillPaint);
		strokePaint.setColor(BUBBLE_BORDER_COLOR);
		g.drawRoundRect(bubbleRect, pad, pad, strokePaint);

		int y = bubbleY + pad - metrics.ascent;
		for (int i = 0; i < lines.size(); i++) {
			g.drawText((String) lines.elementAt(i), bubbleX + pad, y, textPaint);
			y += lineHeight;
		}
	}

	/** Splits at '\n' and between words so that no line is wider than maxWidth (a longer word keeps its own line). */
	private Vector wrap(String s, int maxWidth) {
		Vector result = new Vector();
		String[] paragraphs = s.split("\n");
		for (int p = 0; p < paragraphs.length; p++) {
			String[] words = paragraphs[p].trim().split(" +");
			String line = "";
			for (int w = 0; w < words.length; w++) {
				String candidate = line.length() == 0 ? words[w] : line + " " + words[w];
				if (line.length() > 0 && textPaint.measureText(candidate) > maxWidth) {
					result.addElement(line);
					line = words[w];
				} else {
					line = candidate;
				}
			}
			result.addElement(line);
		}
		return result;
	}
}
