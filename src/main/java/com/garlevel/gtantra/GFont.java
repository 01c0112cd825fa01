package com.garlevel.gtantra;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.garlevel.fontstyle.FontStyle;
import com.garlevel.fontstyle.FontStyleGenerator;

/**
 * Text in a TrueType font, drawn in the current FontStyleGenerator style (the "colour" id).
 * Characters given to setSpecialCharactorsInfo are drawn as their bitmaps, at the bitmaps' own
 * size, centred on the line. Anchors are GraphicsUtil's.
 */
public class GFont {

	private Typeface typeface;
	/** typeface in each of the styles 0..3, made when first used */
	private final Typeface[] styled = new Typeface[4];
	private int styleId;
	private int extraFontHeight;
	private char[] specialChars = new char[0];
	private Bitmap[] specialImages = new Bitmap[0];
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GFont(int styleId, String ttfAssetName, Context context) {
		typeface = Typeface.createFromAsset(context.getAssets(), ttfAssetName);
		this.styleId = styleId;
	}

	/** A font from the bytes of a TrueType file, in style 0. */
	public GFont(byte[] data, String fontName, boolean flag) {
		try {
			File file = File.createTempFile(fontName, ".ttf");
			FileOutputStream out = new FileOutputStream(file);
			out.write(data);
			out.close();
			typeface = Typeface.createFromFile(file);
			file.delete();
		} catch (Exception e) {
			android.util.Log.e("GFont", "cannot read font " + fontName, e);
			typeface = Typeface.DEFAULT;
		}
	}

	/** Icons for characters: chars[i] is drawn as images[i]. */
	public void setSpecialCharactorsInfo(char[] chars, Bitmap[] images) {
		specialChars = chars;
		specialImages = images;
	}

	/** Sets the current style by FontStyleGenerator id. */
	public void setColor(int styleId) {
		this.styleId = styleId;
	}

	public int getcolor() {
		return styleId;
	}

	public void setFontStyle(int styleId) {
		setColor(styleId);
	}

	/** The shared style object of the current id. */
	public FontStyle getFontStyle() {
		return FontStyleGenerator.getInst().getFontStyle(styleId);
	}

	public int getExtraFontHeight() {
		return extraFontHeight;
	}

	public void setExtraFontHeight(int extraFontHeight) {
		this.extraFontHeight = extraFontHeight;
	}

	/** Line height: the text height of the style plus the extra font height. */
	public int getFontHeight() {
		return textHeight() + extraFontHeight;
	}

	public int getStringWidth(String s) {
		String[] lines = s.split("\n", -1);
		int w = 0;
		for (int i = 0; i < lines.length; i++)
			w = Math.max(w, lineWidth(lines[i]));
		return w;
	}

	public int getStringHeight(String s) {
		return s.split("\n", -1).length * getFontHeight();
	}

	public int getNumberOfLines(String s, int width, int height) {
		return new LineEnumeration(this, s, width).wrapText(s, width).length;
	}

	/** Draws s (lines split at '\n') with the anchor point of its box at (x,y). */
	public void drawString(Canvas canvas, String s, int x, int y, int anchor, Paint paint) {
		String[] lines = s.split("\n", -1);
		int lineH = getFontHeight();
		int blockH = lines.length * lineH - extraFontHeight;
		int top = y;
		if ((anchor & GraphicsUtil.VCENTER) != 0 || (anchor & GraphicsUtil.VCENTER_ALT) != 0)
			top = y - blockH / 2;
		else if ((anchor & GraphicsUtil.BOTTOM) != 0)
			top = y - blockH;
		for (int i = 0; i < lines.length; i++) {
			int w = lineWidth(lines[i]);
			int left = x;
			if ((anchor & GraphicsUtil.HCENTER) != 0)
				left = x - w / 2;
			else if ((anchor & GraphicsUtil.RIGHT) != 0)
				left = x - w;
			drawLine(canvas, lines[i], left, top + i * lineH);
		}
	}

	/**
	 * Wraps s to width w and places the lines in the box (x,y,w,h) by the anchor: LEFT, HCENTER or
	 * RIGHT within the width, TOP, VCENTER or BOTTOM within the height. h below 0 is a box of no
	 * height at y, so VCENTER centres the text on y.
	 */
	public void drawPage(Canvas canvas, String s, int x, int y, int w, int h, int anchor, Paint paint) {
		String[] lines = new LineEnumeration(this, s, w).wrapText(s, w);
		int lineH = getFontHeight();
		int blockH = lines.length * lineH - extraFontHeight;
		int boxH = Math.max(0, h);
		int top = y;
		if ((anchor & GraphicsUtil.VCENTER) != 0 || (anchor & GraphicsUtil.VCENTER_ALT) != 0)
			top = y + (boxH - blockH) / 2;
		else if ((anchor & GraphicsUtil.BOTTOM) != 0)
			top = y + boxH - blockH;
		for (int i = 0; i < lines.length; i++) {
			int lw = lineWidth(lines[i]);
			int left = x;
			if ((anchor & GraphicsUtil.HCENTER) != 0)
				left = x + (w - lw) / 2;
			else if ((anchor & GraphicsUtil.RIGHT) != 0)
				left = x + w - lw;
			drawLine(canvas, lines[i], left, top + i * lineH);
		}
	}

	private int textHeight() {
		Paint.FontMetrics fm = stylePaint().getFontMetrics();
		return (int) Math.ceil(fm.descent - fm.ascent);
	}

	/** textPaint set to the current style's typeface and size */
	private Paint stylePaint() {
		FontStyle style = getFontStyle();
		textPaint.reset();
		textPaint.setAntiAlias(true);
		int st = style.getFontStyle() & 3;
		if (styled[st] == null)
			styled[st] = Typeface.create(typeface, st);
		textPaint.setTypeface(styled[st]);
		textPaint.setTextSize(style.getFontSize());
		return textPaint;
	}

	private Bitmap special(char c) {
		for (int i = 0; i < specialChars.length; i++)
			if (specialChars[i] == c && i < specialImages.length)
				return specialImages[i];
		return null;
	}

	/** runs of plain text and single icon characters */
	private ArrayList<String> runs(String line) {
		ArrayList<String> runs = new ArrayList<String>();
		int start = 0;
		for (int i = 0; i < line.length(); i++) {
			if (special(line.charAt(i)) != null) {
				if (i > start)
					runs.add(line.substring(start, i));
				runs.add(line.substring(i, i + 1));
				start = i + 1;
			}
		}
		if (start < line.length())
			runs.add(line.substring(start));
		return runs;
	}

	private int lineWidth(String line) {
		Paint p = stylePaint();
		float w = 0;
		ArrayList<String> runs = runs(line);
		for (int i = 0; i < runs.size(); i++) {
			String r = runs.get(i);
			Bitmap icon = r.length() == 1 ? special(r.charAt(0)) : null;
			w += icon != null ? icon.getWidth() : p.measureText(r);
		}
		return (int) Math.ceil(w);
	}

	/** one line with its box's top-left at (left,top) */
	private void drawLine(Canvas canvas, String line, int left, int top) {
		FontStyle style = getFontStyle();
		Paint p = stylePaint();
		Paint.FontMetrics fm = p.getFontMetrics();
		float baseline = top - fm.ascent;
		int textH = textHeight();
		float x = left;
		ArrayList<String> runs = runs(line);
		for (int i = 0; i < runs.size(); i++) {
			String r = runs.get(i);
			Bitmap icon = r.length() == 1 ? special(r.charAt(0)) : null;
			if (icon != null) {
				if (!icon.isRecycled())
					canvas.drawBitmap(icon, x, top + (textH - icon.getHeight()) / 2f, null);
				x += icon.getWidth();
			} else {
				drawStyledText(canvas, style, r, x, baseline, top, top + textH);
				x += stylePaint().measureText(r);
			}
		}
		if (style.isStrikeThroughFlagEnable()) {
			Paint line1 = new Paint(Paint.ANTI_ALIAS_FLAG);
			line1.setColor(style.getStrikeThroughColor());
			line1.setStrokeWidth(style.getStrikeThroughLineWidth());
			float mid = top + textH / 2f;
			float rise = (float) Math.tan(Math.toRadians(style.getStrikeThroughAngle())) * (x - left) / 2f;
			canvas.drawLine(left, mid + rise, x, mid - rise, line1);
		}
	}

	private void drawStyledText(Canvas canvas, FontStyle style, String text, float x, float baseline, int top, int bottom) {
		Paint p = stylePaint();
		if (style.isUseShadow()) {
			p.setColor(style.getShadowColor());
			if (style.getShadowRadious() > 0)
				p.setMaskFilter(new BlurMaskFilter(style.getShadowRadious(), BlurMaskFilter.Blur.NORMAL));
			if (style.isEnableBorder()) {
				p.setStyle(Paint.Style.FILL_AND_STROKE);
				p.setStrokeWidth(style.getStrokeSize() * 2);
			}
			canvas.drawText(text, x + style.getShadowDx(), baseline + style.getShadowDy(), p);
			p = stylePaint();
		}
		if (style.isEnableBorder() && style.isReverseBorderDrawSequence())
			drawBorder(canvas, style, text, x, baseline);
		p = stylePaint();
		p.setColor(style.getFontColor());
		if (style.isUseGradient())
			p.setShader(new LinearGradient(0, top, 0, bottom, style.getFontColor(), style.getGradientEndColor(), Shader.TileMode.CLAMP));
		canvas.drawText(text, x, baseline, p);
		if (style.isEnableBorder() && !style.isReverseBorderDrawSequence())
			drawBorder(canvas, style, text, x, baseline);
	}

	private void drawBorder(Canvas canvas, FontStyle style, String text, float x, float baseline) {
		Paint p = stylePaint();
		p.setColor(style.getBorderColor());
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(style.getStrokeSize() * 2);
		if (style.isRoundJoint())
			p.setStrokeJoin(Paint.Join.ROUND);
		canvas.drawText(text, x, baseline, p);
	}
}
