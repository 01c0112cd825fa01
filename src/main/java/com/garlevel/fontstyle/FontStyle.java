package com.garlevel.fontstyle;

/**
 * How GFont draws text: size in pixels, typeface style (0 normal, 1 bold, 2 italic, 3 both),
 * fill colour (ARGB), an optional border, shadow, vertical gradient and strike-through line.
 * The values are read each time text is drawn, so a change shows at once.
 */
public class FontStyle {

	private int fontSize;
	private int fontStyle;
	private int fontColor = 0xff000000;
	private boolean enableBorder;
	private int borderColor = 0xff000000;
	private int strokeSize = 1;
	private boolean reverseBorderDrawSequence;
	private boolean roundJoint;
	private boolean useShadow;
	private int shadowColor = 0xff000000;
	private int shadowDx;
	private int shadowDy;
	private int shadowRadious;
	private boolean useGradient;
	private int gradientEndColor;
	private boolean strikeThroughFlagEnable;
	private int strikeThroughColor;
	private int strikeThroughAngle;
	private int strikeThroughLineWidth = 1;

	/**
	 * Keeps the border and shadow in proportion to the size: no wider or further than a tenth of
	 * the font size (at least one pixel).
	 */
	public void customizeFont() {
		int max = Math.max(1, fontSize / 10);
		strokeSize = Math.min(strokeSize, max);
		shadowDx = Math.max(-max, Math.min(shadowDx, max));
		shadowDy = Math.max(-max, Math.min(shadowDy, max));
	}

	/** Scales the pixel sizes from a layout masterSize high to one screenSize high. */
	public void port(int masterSize, int screenSize) {
		fontSize = portValue(fontSize, masterSize, screenSize);
		strokeSize = portValue(strokeSize, masterSize, screenSize);
		shadowDx = portValue(shadowDx, masterSize, screenSize);
		shadowDy = portValue(shadowDy, masterSize, screenSize);
		shadowRadious = portValue(shadowRadious, masterSize, screenSize);
		strikeThroughLineWidth = portValue(strikeThroughLineWidth, masterSize, screenSize);
	}

	/** a non-zero value stays at least one pixel from zero */
	private static int portValue(int value, int masterSize, int screenSize) {
		if (value == 0)
			return 0;
		int v = Math.round((float) value * screenSize / masterSize);
		if (v == 0)
			v = value > 0 ? 1 : -1;
		return v;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public int getFontStyle() {
		return fontStyle;
	}

	public void setFontStyle(int fontStyle) {
		this.fontStyle = fontStyle;
	}

	public int getFontColor() {
		return fontColor;
	}

	public void setFontColor(int fontColor) {
		this.fontColor = fontColor;
	}

	public boolean isEnableBorder() {
		return enableBorder;
	}

	public void setEnableBorder(boolean enableBorder) {
		this.enableBorder = enableBorder;
	}

	public int getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public int getStrokeSize() {
		return strokeSize;
	}

	public void setStrokeSize(int strokeSize) {
		this.strokeSize = strokeSize;
	}

	public boolean isReverseBorderDrawSequence() {
		return reverseBorderDrawSequence;
	}

	/** true: the border is drawn first and the fill over it; false: the border over the fill */
	public void setReverseBorderDrawSequence(boolean reverse) {
		this.reverseBorderDrawSequence = reverse;
	}

	public boolean isRoundJoint() {
		return roundJoint;
	}

	public void setRoundJoint(boolean roundJoint) {
		this.roundJoint = roundJoint;
	}

	public boolean isUseShadow() {
		return useShadow;
	}

	public void setUseShadow(boolean useShadow) {
		this.useShadow = useShadow;
	}

	public int getShadowColor() {
		return shadowColor;
	}

	public void setShadowColor(int shadowColor) {
		this.shadowColor = shadowColor;
	}

	public int getShadowDx() {
		return shadowDx;
	}

	public void setShadowDx(int shadowDx) {
		this.shadowDx = shadowDx;
	}

	public int getShadowDy() {
		return shadowDy;
	}

	public void setShadowDy(int shadowDy) {
		this.shadowDy = shadowDy;
	}

	public int getShadowRadious() {
		return shadowRadious;
	}

	public void setShadowRadious(int shadowRadious) {
		this.shadowRadious = shadowRadious;
	}

	public boolean isUseGradient() {
		return useGradient;
	}

	/** The fill runs from the font colour at the top of the text to the gradient end colour at its foot. */
	public void setUseGradient(boolean useGradient) {
		this.useGradient = useGradient;
	}

	public int getGradientEndColor() {
		return gradientEndColor;
	}

	public void setGradientEndColor(int gradientEndColor) {
		this.gradientEndColor = gradientEndColor;
	}

	public boolean isStrikeThroughFlagEnable() {
		return strikeThroughFlagEnable;
	}

	public void setStrikeThroughFlagEnable(boolean enable) {
		this.strikeThroughFlagEnable = enable;
	}

	public int getStrikeThroughColor() {
		return strikeThroughColor;
	}

	public void setStrikeThroughColor(int strikeThroughColor) {
		this.strikeThroughColor = strikeThroughColor;
	}

	public int getStrikeThroughAngle() {
		return strikeThroughAngle;
	}

	/** degrees the line rises from left to right */
	public void setStrikeThroughAngle(int strikeThroughAngle) {
		this.strikeThroughAngle = strikeThroughAngle;
	}

	public int getStrikeThroughLineWidth() {
		return strikeThroughLineWidth;
	}

	public void setStrikeThroughLineWidth(int strikeThroughLineWidth) {
		this.strikeThroughLineWidth = strikeThroughLineWidth;
	}
}
