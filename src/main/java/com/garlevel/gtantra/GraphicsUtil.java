package com.garlevel.gtantra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Drawing helpers. An anchor tells which point of the image or text box lies at (x,y): LEFT,
 * HCENTER or RIGHT across, TOP, VCENTER (also VCENTER_ALT) or BOTTOM down; 0 is the top-left.
 * A transform of 8 mirrors the image left to right, 2 turns it upside down. Percentages are of
 * the natural size (100 = unchanged). Helpers that change the paint's style, width, alpha or
 * shader give them back as they were.
 */
public class GraphicsUtil {

	public static final int LEFT = 1;
	public static final int RIGHT = 2;
	public static final int TOP = 4;
	public static final int BOTTOM = 8;
	public static final int HCENTER = 16;
	public static final int VCENTER_ALT = 64;
	public static final int VCENTER = 256;

	public static final int TRANS_MIRROR = 8;
	public static final int TRANS_FLIP = 2;

	/** x of the left edge of a box w wide whose anchor point is at x */
	static float anchorX(float x, float w, int anchor) {
		if ((anchor & HCENTER) != 0)
			return x - w / 2;
		if ((anchor & RIGHT) != 0)
			return x - w;
		return x;
	}

	/** y of the top edge of a box h high whose anchor point is at y */
	static float anchorY(float y, float h, int anchor) {
		if ((anchor & (VCENTER | VCENTER_ALT)) != 0)
			return y - h / 2;
		if ((anchor & BOTTOM) != 0)
			return y - h;
		return y;
	}

	public static void drawBitmap(Canvas canvas, Bitmap bitmap, int x, int y, int anchor, Paint paint) {
		if (bitmap == null || bitmap.isRecycled())
			return;
		canvas.drawBitmap(bitmap, anchorX(x, bitmap.getWidth(), anchor), anchorY(y, bitmap.getHeight(), anchor), paint);
	}

	/** With scale true the bitmap is drawn at scalePercent of its size, anchored by its scaled box. */
	public static void drawBitmap(Canvas canvas, Bitmap bitmap, int x, int y, int anchor, boolean scale, int scalePercent, Paint paint) {
		if (scale)
			paintRescaleIamge(canvas, bitmap, x, y, anchor, scalePercent, paint);
		else
			drawBitmap(canvas, bitmap, x, y, anchor, paint);
	}

	/** A new bitmap of the given size; note the height comes first. */
	public static Bitmap getResizedBitmap(Bitmap bitmap, int newHeight, int newWidth) {
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, newWidth), Math.max(1, newHeight), true);
	}

	public static void drawRegion(Canvas canvas, Bitmap bitmap, int x, int y, int transform, int anchor, Paint paint) {
		drawScaledRegion(canvas, bitmap, x, y, transform, anchor, paint, 100, 100, false);
	}

	public static void drawScaledRegion(Canvas canvas, Bitmap bitmap, int x, int y, int transform, int anchor, Paint paint, int scalePercent) {
		drawScaledRegion(canvas, bitmap, x, y, transform, anchor, paint, scalePercent, scalePercent, false);
	}

	/**
	 * The bitmap transformed and scaled. With fromBase false the scaled box is placed by the
	 * anchor; with fromBase true the unscaled box is placed by the anchor and the image scaled
	 * about the middle of its bottom edge (a bounce that keeps its foot).
	 */
	public static void drawScaledRegion(Canvas canvas, Bitmap bitmap, int x, int y, int transform, int anchor, Paint paint, int xPercent,
			int yPercent, boolean fromBase) {
		if (bitmap == null || bitmap.isRecycled())
			return;
		float w = bitmap.getWidth() * xPercent / 100f;
		float h = bitmap.getHeight() * yPercent / 100f;
		float left, top;
		if (fromBase) {
			left = anchorX(x, bitmap.getWidth(), anchor) + (bitmap.getWidth() - w) / 2;
			top = anchorY(y, bitmap.getHeight(), anchor) + bitmap.getHeight() - h;
		} else {
			left = anchorX(x, w, anchor);
			top = anchorY(y, h, anchor);
		}
		canvas.save();
		canvas.translate(left + ((transform & TRANS_MIRROR) != 0 ? w : 0), top + ((transform & TRANS_FLIP) != 0 ? h : 0));
		canvas.scale(((transform & TRANS_MIRROR) != 0 ? -1 : 1) * xPercent / 100f, ((transform & TRANS_FLIP) != 0 ? -1 : 1) * yPercent / 100f);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
	}

	/** The bitmap at scalePercent of its size, its scaled box placed by the anchor. */
	public static void paintRescaleIamge(Canvas canvas, Bitmap bitmap, int x, int y, int anchor, int scalePercent, Paint paint) {
		drawScaledRegion(canvas, bitmap, x, y, 0, anchor, paint, scalePercent, scalePercent, false);
	}

	/** The bitmap whose natural top-left is (x,y), scaled about its centre. */
	public static void paintRescaleImageAtCenter(Canvas canvas, Bitmap bitmap, int x, int y, int scalePercent, Paint paint) {
		if (bitmap == null || bitmap.isRecycled())
			return;
		paintRescaleIamge(canvas, bitmap, x + (bitmap.getWidth() >> 1), y + (bitmap.getHeight() >> 1), HCENTER | VCENTER, scalePercent, paint);
	}

	/** The bitmap centred on (centerX,centerY), turned by angle degrees and scaled. */
	public static void paintRescaleImageAtCenterForPowerUP(Canvas canvas, Bitmap bitmap, int centerX, int centerY, int angle, int scalePercent,
			Paint paint) {
		if (bitmap == null || bitmap.isRecycled())
			return;
		canvas.save();
		canvas.rotate(angle, centerX, centerY);
		paintRescaleIamge(canvas, bitmap, centerX, centerY, HCENTER | VCENTER, scalePercent, paint);
		canvas.restore();
	}

	/** Squash and stretch: the unscaled box placed by the anchor, the image scaled about its foot. */
	public static void paintCustomizeAnimation(Canvas canvas, Bitmap bitmap, int x, int y, int anchor, int xPercent, int yPercent, Paint paint) {
		drawScaledRegion(canvas, bitmap, x, y, 0, anchor, paint, xPercent, yPercent, true);
	}

	/** The bitmap stretched to xPercent by yPercent of its size, the stretched box placed by the anchor. */
	public static void paintFrameCustomizeAnimation(Canvas canvas, Bitmap bitmap, int x, int y, int anchor, int xPercent, int yPercent, Paint paint) {
		drawScaledRegion(canvas, bitmap, x, y, 0, anchor, paint, xPercent, yPercent, false);
	}

	public static void paintDrawRegionCustomizeAnimation(Canvas canvas, Bitmap bitmap, int x, int y, int anchor, int xPercent, int yPercent,
			Paint paint) {
		drawScaledRegion(canvas, bitmap, x, y, 0, anchor, paint, xPercent, yPercent, false);
	}

	/** The bitmap with its top-left at (x,y), turned by angle degrees about its centre. */
	public static void paintRoatateImage(Canvas canvas, Bitmap bitmap, int x, int y, int angle, Paint paint) {
		if (bitmap == null || bitmap.isRecycled())
			return;
		paintRoatateImage(canvas, bitmap, x, y, angle, 100, paint, x + (bitmap.getWidth() >> 1), y + (bitmap.getHeight() >> 1));
	}

	/** The bitmap scaled, with its scaled top-left at (x,y), turned by angle degrees about (pivotX,pivotY). */
	public static void paintRoatateImage(Canvas canvas, Bitmap bitmap, int x, int y, int angle, int scalePercent, Paint paint, int pivotX, int pivotY) {
		if (bitmap == null || bitmap.isRecycled())
			return;
		canvas.save();
		canvas.rotate(angle, pivotX, pivotY);
		paintRescaleIamge(canvas, bitmap, x, y, 0, scalePercent, paint);
		canvas.restore();
	}

	/**
	 * A patience bubble: bg centred on (centerX,centerY) (mirrored when mirror is true, turned by
	 * angle degrees), icon centred on it, and under the icon a bar in color (drawn opaque) as long
	 * as remaining is of total.
	 */
	public static void paintProgressBar(Canvas canvas, int centerX, int centerY, Paint paint, int remaining, int total, Bitmap icon, int color,
			Bitmap bg, boolean mirror, int angle) {
		paintRotatingProgressBar(canvas, centerX, centerY, paint, remaining, total, icon, color, bg, 0, null, mirror, angle);
	}

	/** paintProgressBar turned by shakeAngle degrees about its centre, with an optional label over the icon. */
	public static void paintRotatingProgressBar(Canvas canvas, int centerX, int centerY, Paint paint, int remaining, int total, Bitmap icon,
			int color, Bitmap bg, int shakeAngle, String label, boolean mirror, int angle) {
		canvas.save();
		canvas.rotate(shakeAngle, centerX, centerY);
		int bw = 0, bh = 0;
		if (bg != null && !bg.isRecycled()) {
			bw = bg.getWidth();
			bh = bg.getHeight();
			canvas.save();
			canvas.rotate(angle, centerX, centerY);
			drawRegion(canvas, bg, centerX, centerY, mirror ? TRANS_MIRROR : 0, HCENTER | VCENTER, paint);
			canvas.restore();
		}
		if (icon != null && !icon.isRecycled())
			drawBitmap(canvas, icon, centerX, centerY, HCENTER | VCENTER, paint);
		int oldColor = paint.getColor();
		Paint.Style oldStyle = paint.getStyle();
		int barW = bw * 2 / 3;
		int barH = Math.max(2, bh / 10);
		float barX = centerX - barW / 2f;
		float barY = centerY + bh / 4f;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xff404040);
		canvas.drawRect(barX, barY, barX + barW, barY + barH, paint);
		paint.setColor(color | 0xff000000);
		float filled = total > 0 ? barW * Math.max(0, Math.min(remaining, total)) / (float) total : 0;
		canvas.drawRect(barX, barY, barX + filled, barY + barH, paint);
		if (label != null) {
			paint.setColor(0xff000000);
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(label, centerX, centerY - bh / 4f, paint);
			paint.setTextAlign(Paint.Align.LEFT);
		}
		paint.setColor(oldColor);
		paint.setStyle(oldStyle);
		canvas.restore();
	}

	/** canvas.save() and a clip to the rectangle; the caller calls canvas.restore(). */
	public static void setClip(Canvas canvas, int x, int y, int w, int h) {
		canvas.save();
		canvas.clipRect(x, y, x + w, y + h);
	}

	public static void fillRect(float x, float y, float w, float h, Canvas canvas, Paint paint) {
		Paint.Style old = paint.getStyle();
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + w, y + h, paint);
		paint.setStyle(old);
	}

	/** Fills with the paint's colour at the given alpha (0..255). */
	public static void fillRect(float x, float y, float w, float h, Canvas canvas, Paint paint, int alpha) {
		int old = paint.getAlpha();
		paint.setAlpha(alpha);
		fillRect(x, y, w, h, canvas, paint);
		paint.setAlpha(old);
	}

	public static void drawRect(float x, float y, float w, float h, Canvas canvas, Paint paint) {
		drawRect(x, y, w, h, canvas, paint, 1);
	}

	public static void drawRect(float x, float y, float w, float h, Canvas canvas, Paint paint, int strokeWidth) {
		Paint.Style old = paint.getStyle();
		float oldW = paint.getStrokeWidth();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawRect(x, y, x + w, y + h, paint);
		paint.setStyle(old);
		paint.setStrokeWidth(oldW);
	}

	public static void drawLine(float x1, float y1, float x2, float y2, Canvas canvas, Paint paint, int strokeWidth) {
		float oldW = paint.getStrokeWidth();
		paint.setStrokeWidth(strokeWidth);
		canvas.drawLine(x1, y1, x2, y2, paint);
		paint.setStrokeWidth(oldW);
	}

	private static float radius(float w, float h) {
		return Math.min(w, h) / 5f;
	}

	private static void roundRect(float x, float y, float w, float h, float rx, float ry, Canvas canvas, Paint paint, Paint.Style style,
			float strokeWidth) {
		Paint.Style old = paint.getStyle();
		float oldW = paint.getStrokeWidth();
		paint.setStyle(style);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawRoundRect(new RectF(x, y, x + w, y + h), rx, ry, paint);
		paint.setStyle(old);
		paint.setStrokeWidth(oldW);
	}

	public static void fillRoundRect(float x, float y, float w, float h, Canvas canvas, Paint paint) {
		float r = radius(w, h);
		roundRect(x, y, w, h, r, r, canvas, paint, Paint.Style.FILL, paint.getStrokeWidth());
	}

	public static void drawRoundRect(float x, float y, float w, float h, Canvas canvas, Paint paint) {
		drawRoundRect(x, y, w, h, canvas, paint, 1);
	}

	public static void drawRoundRect(float x, float y, float w, float h, Canvas canvas, Paint paint, int strokeWidth) {
		float r = radius(w, h);
		roundRect(x, y, w, h, r, r, canvas, paint, Paint.Style.STROKE, strokeWidth);
	}

	public static void drawRoundRect(float x, float y, float w, float h, int rx, int ry, Canvas canvas, Paint paint, int strokeWidth) {
		roundRect(x, y, w, h, rx, ry, canvas, paint, Paint.Style.STROKE, strokeWidth);
	}

	/** The popup bubble: corners of a third of the smaller side. */
	public static void fillRoundRect_POP_UP(float x, float y, float w, float h, Canvas canvas, Paint paint) {
		float r = Math.min(w, h) / 3f;
		roundRect(x, y, w, h, r, r, canvas, paint, Paint.Style.FILL, paint.getStrokeWidth());
	}

	public static void drawRoundRectPOP_UP(float x, float y, float w, float h, Canvas canvas, Paint paint) {
		float r = Math.min(w, h) / 3f;
		roundRect(x, y, w, h, r, r, canvas, paint, Paint.Style.STROKE, Math.max(1, paint.getStrokeWidth()));
	}

	/** A vertical gradient through the colours, evenly spaced from top to bottom. */
	public static void fillGradientRect(float x, float y, float w, float h, Canvas canvas, Paint paint, int[] colors) {
		Shader old = paint.getShader();
		if (colors.length == 1)
			paint.setShader(new LinearGradient(x, y, x, y + h, colors[0], colors[0], Shader.TileMode.CLAMP));
		else
			paint.setShader(new LinearGradient(x, y, x, y + h, colors, null, Shader.TileMode.CLAMP));
		fillRect(x, y, w, h, canvas, paint);
		paint.setShader(old);
	}

	/** A rounded rectangle shading from topColor to bottomColor. */
	public static void fillGradientRoundRect(float x, float y, float w, float h, Canvas canvas, Paint paint, int topColor, int bottomColor) {
		Shader old = paint.getShader();
		paint.setShader(new LinearGradient(x, y, x, y + h, topColor, bottomColor, Shader.TileMode.CLAMP));
		fillRoundRect(x, y, w, h, canvas, paint);
		paint.setShader(old);
	}

	public static void fillGradientRoundRect1(float x, float y, float w, float h, Canvas canvas, Paint paint, int topColor, int bottomColor) {
		fillGradientRoundRect(x, y, w, h, canvas, paint, topColor, bottomColor);
	}

	/** The outline of fillGradientRoundRect's shape. */
	public static void drawRoundRectFoGradient(float x, float y, float w, float h, Canvas canvas, Paint paint, int strokeWidth) {
		drawRoundRect(x, y, w, h, canvas, paint, strokeWidth);
	}

	private static Path triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
		Path path = new Path();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		path.lineTo(x3, y3);
		path.close();
		return path;
	}

	public static void fillTriangle(Canvas canvas, Paint paint, float x1, float y1, float x2, float y2, float x3, float y3) {
		Paint.Style old = paint.getStyle();
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(triangle(x1, y1, x2, y2, x3, y3), paint);
		paint.setStyle(old);
	}

	public static void drawTriangle(Canvas canvas, Paint paint, float x1, float y1, float x2, float y2, float x3, float y3) {
		Paint.Style old = paint.getStyle();
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(triangle(x1, y1, x2, y2, x3, y3), paint);
		paint.setStyle(old);
	}

	/** A triangle shading from color1 at the first corner to color2 at the middle of the opposite side. */
	public static void fillGradientTriangle(Canvas canvas, Paint paint, float x1, float y1, float x2, float y2, float x3, float y3, int color1,
			int color2) {
		Shader old = paint.getShader();
		paint.setShader(new LinearGradient(x1, y1, (x2 + x3) / 2, (y2 + y3) / 2, color1, color2, Shader.TileMode.CLAMP));
		fillTriangle(canvas, paint, x1, y1, x2, y2, x3, y3);
		paint.setShader(old);
	}

	/** A filled pie of the oval inside the box (x,y,w,h). */
	public static void fillArc(Canvas canvas, float x, float y, float w, float h, int startAngle, int sweepAngle, Paint paint) {
		Paint.Style old = paint.getStyle();
		paint.setStyle(Paint.Style.FILL);
		canvas.drawArc(new RectF(x, y, x + w, y + h), startAngle, sweepAngle, true, paint);
		paint.setStyle(old);
	}

	public static void drawArc(Canvas canvas, float x, float y, float w, float h, int startAngle, int sweepAngle, Paint paint) {
		Paint.Style old = paint.getStyle();
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawArc(new RectF(x, y, x + w, y + h), startAngle, sweepAngle, false, paint);
		paint.setStyle(old);
	}

	/** fillArc of an oval w wide and h high centred on (centerX,centerY). */
	public static void fillArcUtil(Canvas canvas, float centerX, float centerY, float w, float h, int startAngle, int sweepAngle, Paint paint) {
		fillArc(canvas, centerX - w / 2, centerY - h / 2, w, h, startAngle, sweepAngle, paint);
	}

	/** The outline of a circle of the given radius centred on (centerX,centerY). */
	public static void drawArcUtil(Canvas canvas, float centerX, float centerY, float radius, int startAngle, int sweepAngle, Paint paint) {
		drawArc(canvas, centerX - radius, centerY - radius, radius * 2, radius * 2, startAngle, sweepAngle, paint);
	}

	/**
	 * Shades the area (areaX,areaY,areaW,areaH) with color at alpha, leaving the hole (x,y,w,h)
	 * clear: a spotlight.
	 */
	public static void drawReverseRectangles(Canvas canvas, int x, int y, int w, int h, int alpha, int color, int areaX, int areaY, int areaW,
			int areaH, Paint paint) {
		int oldColor = paint.getColor();
		paint.setColor(color);
		paint.setAlpha(alpha);
		canvas.save();
		canvas.clipRect(areaX, areaY, areaX + areaW, areaY + areaH);
		int right = areaX + areaW, bottom = areaY + areaH;
		fillRect(areaX, areaY, areaW, y - areaY, canvas, paint);
		fillRect(areaX, y + h, areaW, bottom - (y + h), canvas, paint);
		fillRect(areaX, y, x - areaX, h, canvas, paint);
		fillRect(x + w, y, right - (x + w), h, canvas, paint);
		canvas.restore();
		paint.setColor(oldColor);
	}

	/** An outline of strokeWidth in color at alpha around the rectangle. */
	public static void drawBorder(Canvas canvas, int x, int y, int w, int h, int alpha, int color, int strokeWidth, Paint paint) {
		int oldColor = paint.getColor();
		paint.setColor(color);
		paint.setAlpha(alpha);
		drawRect(x, y, w, h, canvas, paint, strokeWidth);
		paint.setColor(oldColor);
	}
}
