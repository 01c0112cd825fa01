/*
 * Draws a menu row that previews an upgrade: an optional next-upgrade arrow above a bar showing
 * how much a count or XP rises. isUpgrade must run before paint. It stores the counts and flags,
 * scales the stock icon or icons for the object ID, and precomputes happyBarY, upgradeArrowY and
 * iconStartX, which paint then reads. paint picks a layout by objectID: IDs 0 to 6 show stock
 * icons plus the gain, 100 shows either an XP gain or the current count with its gain, and other
 * IDs show the current count with its gain. The preferred width switches between bar width and
 * arrow width, depending on whether the object is not fully upgraded.
 */
package com.garlevel.resorttycoon.menus.customisedMenu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.HotelPreview;

public class UpgradeInfoClass extends CustomControl {

    private int objectID;
    private int currentCount;
    /**
     * Gain drawn after a plus sign; it is labelled as XP only when objectID is 100 and isShowXp is
     * set.
     */
    private int upgradableCountOrXp;
    private boolean isNOtFullyUpgraded = false;
    private boolean isShowXp = false;
    private boolean isUnlock;
    /**
     * Percentage applied to stock icon widths in isUpgrade: a 50-pixel-wide icon becomes 50 * 60 /
     * 100 = 30 pixels square.
     */
    private static int MAX_SCALE = 60;
    /**
     * unitIcon2 is only assigned for objectID 0 and only drawn in the two-icon layout; both
     * bitmaps keep their last value when isUpgrade gets an ID outside 0 to 6.
     */
    private Bitmap unitIcon, unitIcon2;
    /**
     * happyBarY, upgradeArrowY and iconStartX are all computed in isUpgrade and only read by
     * paint, so they go stale if the flags change without another isUpgrade call.
     */
    private int happyBarY;
    private int upgradeArrowY;
    private int iconStartX;

    public UpgradeInfoClass(int ID, int identifier) {
        super(ID);
        super.setIdentifier(identifier);
    }

    @Override
    public void paint(Canvas g, Paint p) {
        // Alpha and color filter are captured so the layouts that force alpha 255 can put them
        // back before returning.
        int alpha = p.getAlpha();
        ColorFilter cf = p.getColorFilter();

        // Upgrade-menu state 8 overrides every object layout: only the arrow is drawn, shifted
        // down by four paddings from its stored position.
        if (HotelPreview.getInstance().getUpgradeMenuState() == 8) {
            GraphicsUtil.drawBitmap(g, Constants.NEXT_UPGRADE_IMG.getImage(), getPreferredWidth() >> 1, upgradeArrowY
                    + (Constants.PADDING << 2), 272, p);
        } else {
            switch (objectID) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                if (isUnlock) {
                    GraphicsUtil.drawBitmap(g, Constants.NEXT_UPGRADE_IMG.getImage(), getPreferredWidth() >> 1,
                            upgradeArrowY, 272, p);
                }
                // Stock-item layout: the bar is a white rounded rectangle with a black outline, as
                // tall as the first bar image and stretched across the full preferred width.
                if (isNOtFullyUpgraded) {
                    p.setColor(0xffffffff);
                    GraphicsUtil.fillRoundRect(0, happyBarY, getPreferredWidth(), Constants.HAPPY_BAR1.getHeight(),
                            g, p);
                    p.setColor(0xff000000);
                    GraphicsUtil.drawRoundRect(0, happyBarY, getPreferredWidth(), Constants.HAPPY_BAR1.getHeight(),
                            g, p);

                    Constants.HUD_NUMBER_FONT.setColor(36);
                    // Object 0 shows two stock icons unless the restaurant is 2 or 3
                    if (objectID == 0
                            && ((ResortTycoonCanvas.getRestaurantID() != 2) && ResortTycoonCanvas.getRestaurantID() != 3)) {
                        // Icons go left to right from iconStartX, and the gain text starts after
                        // two icon widths, matching the width reserved for two icons in isUpgrade.
                        GraphicsUtil.drawBitmap(g, unitIcon2, iconStartX,
                                happyBarY + (Constants.HAPPY_BAR1.getHeight() >> 1), 257, p);
                        GraphicsUtil.drawBitmap(g, unitIcon, iconStartX + unitIcon2.getWidth(),
                                happyBarY + (Constants.HAPPY_BAR1.getHeight() >> 1), 257, p);
                        Constants.HUD_NUMBER_FONT.drawString(g, "+" + upgradableCountOrXp, iconStartX + (unitIcon.getWidth() << 1),
                                happyBarY + (Constants.HAPPY_BAR1.getHeight() >> 1), 257, p);
                    } else {
                        // A single icon is followed directly by the gain text; isUpgrade centred
                        // this pair using the icon width plus the text width.
                        GraphicsUtil.drawBitmap(g, unitIcon, iconStartX,
                                happyBarY + (Constants.HAPPY_BAR1.getHeight() >> 1), 257, p);
                        Constants.HUD_NUMBER_FONT.drawString(g, "+" + upgradableCountOrXp, iconStartX + unitIcon.getWidth(),
                                happyBarY + (Constants.HAPPY_BAR1.getHeight() >> 1), 257, p);
                    }
                }
                break;
            case 100:
                if (isUnlock) {
                    GraphicsUtil.drawBitmap(g, Constants.NEXT_UPGRADE_IMG.getImage(), getPreferredWidth() >> 1,
                            upgradeArrowY, 272, p);
                }
                if (isNOtFullyUpgraded) {
                    // XP mode replaces the bar images with the plain rounded bar and centres "+N
                    // XP" across the full width.
                    if (isShowXp) {
                        p.setColor(0xffffffff);
                        GraphicsUtil.fillRoundRect(0, happyBarY, getPreferredWidth(), Constants.HAPPY_BAR1.getHeight(),
                                g, p);
                        p.setColor(0xff000000);
                        GraphicsUtil.drawRoundRect(0, happyBarY, getPreferredWidth(), Constants.HAPPY_BAR1.getHeight(),
                                g, p);

                        Constants.HUD_NUMBER_FONT.setColor(9);
                        Constants.HUD_NUMBER_FONT.drawString(g, "+" + upgradableCountOrXp + " XP",
                                (getPreferredWidth() >> 1), happyBarY + (Constants.HAPPY_BAR1.getHeight() >> 1),
                                272, p);

                    } else {

                        // Two bar images sit side by side, and the total-customer icon is centred
                        // inside the second one; e.g. a 60-wide second bar and a 20-wide icon put
                        // the icon 20 pixels past the first bar's right edge.
                        GraphicsUtil.drawBitmap(g, Constants.HAPPY_BAR1.getImage(), 0, happyBarY,
                                0, p);
                        GraphicsUtil.drawBitmap(g, Constants.HAPPY_BAR2.getImage(), Constants.HAPPY_BAR1.getWidth(),
                                happyBarY, 0, p);

                        GraphicsUtil
                                .drawBitmap(
                                        g,
                                        Constants.TOTAL_CUST_ICON.getImage(),
                                        (Constants.HAPPY_BAR1.getWidth() + ((Constants.HAPPY_BAR2.getWidth() - Constants.TOTAL_CUST_ICON
                                                .getWidth()) >> 1)),
                                        happyBarY
                                                + ((Constants.HAPPY_BAR2.getHeight() - Constants.TOTAL_CUST_ICON
                                                        .getHeight()) >> 1), 5, p);
                        // Text is drawn at full opacity, whatever the incoming paint alpha.
                        p.setAlpha(255);
                        Constants.HUD_NUMBER_FONT.setColor(9);
                        Constants.HUD_NUMBER_FONT.drawString(g, "" + currentCount, iconStartX,
                                happyBarY + (Constants.HAPPY_BAR1.getHeight() >> 1), 257, p);
                        Constants.HUD_NUMBER_FONT.setColor(36);
                        // The gain is placed from the right end of the first bar, inset by one
                        // padding, rather than from iconStartX.
                        Constants.HUD_NUMBER_FONT.drawString(g, "+ " + upgradableCountOrXp, Constants.HAPPY_BAR1.getWidth()
                                - Constants.PADDING, happyBarY + (Constants.HAPPY_BAR1.getHeight() >> 1),
                                258, p);
                        p.setAlpha(alpha);
                        p.setColorFilter(cf);
                    }

                }
                break;
            default:
                if (isUnlock) {
                    GraphicsUtil.drawBitmap(g, Constants.NEXT_UPGRADE_IMG.getImage(), getPreferredWidth() >> 1,
                            upgradeArrowY, 272, p);
                }
                if (isNOtFullyUpgraded) {

                    GraphicsUtil.drawBitmap(g, Constants.HAPPY_BAR1.getImage(), 0, happyBarY,
                            0, p);
                    GraphicsUtil.drawBitmap(g, Constants.HAPPY_BAR2.getImage(), Constants.HAPPY_BAR1.getWidth(),
                            happyBarY, 0, p);

                    GraphicsUtil
                            .drawBitmap(
                                    g,
                                    Constants.TOTAL_CUST_ICON.getImage(),
                                    (Constants.HAPPY_BAR1.getWidth() + ((Constants.HAPPY_BAR2.getWidth() - Constants.TOTAL_CUST_ICON
                                            .getWidth()) >> 1)),
                                    happyBarY
                                            + ((Constants.HAPPY_BAR2.getHeight() - Constants.TOTAL_CUST_ICON
                                                    .getHeight()) >> 1), 5, p);
                    p.setAlpha(255);

                    Constants.HUD_NUMBER_FONT.setColor(9);
                    Constants.HUD_NUMBER_FONT.drawString(g, "" + currentCount, iconStartX,
                            happyBarY + (Constants.HAPPY_BAR1.getHeight() >> 1), 257, p);
                    Constants.HUD_NUMBER_FONT.setColor(36);
                    // The gain is offset by the width of four spaces plus the current count, which
                    // leaves a visible gap after the count.
                    Constants.HUD_NUMBER_FONT.drawString(g, "+" + upgradableCountOrXp, iconStartX
                            + Constants.HUD_NUMBER_FONT.getStringWidth("    " + currentCount),
                            happyBarY + (Constants.HAPPY_BAR1.getHeight() >> 1), 257, p);

                    p.setAlpha(alpha);
                    p.setColorFilter(cf);

                }
                break;
            }
        }
    }

    @Override
    public int getPreferredHeight() {
        // Constant height with room for one bar, one arrow and one padding, whatever the flags.
        return Constants.HAPPY_BAR1.getHeight() + Constants.NEXT_UPGRADE_IMG.getHeight() + Constants.PADDING;
    }

    @Override
    public int getPreferredWidth() {
        // Depends on isNOtFullyUpgraded, so isUpgrade assigns that field before it derives
        // iconStartX from this width.
        if (isNOtFullyUpgraded) {
            return Constants.HAPPY_BAR1.getWidth() + Constants.HAPPY_BAR2.getWidth();
        } else {
            return Constants.NEXT_UPGRADE_IMG.getWidth();
        }
    }

    /**
     * isUpgradeMenu decides whether paint draws the arrow and whether the bar is pushed down to
     * make room for it.
     */
    public void isUpgrade(boolean isUpgradeMenu, int currentCount, int upgradeCountOrXp, boolean isNOtFullyUpgraded,
            boolean isShowXp, int objectID) {
        this.isUnlock = isUpgradeMenu;
        this.objectID = objectID;
        this.isShowXp = isShowXp;
        switch (objectID) {
        case 0:
            // Each stock icon is resized to a square whose side is MAX_SCALE percent of its width;
            // the icon's height is not consulted.
            unitIcon = GraphicsUtil.getResizedBitmap(Constants.SANDWICH_STOCK_ICON.getImage(),
                    Constants.SANDWICH_STOCK_ICON.getWidth() * MAX_SCALE / 100, Constants.SANDWICH_STOCK_ICON.getWidth()
                            * MAX_SCALE / 100);
            unitIcon2 = GraphicsUtil.getResizedBitmap(Constants.SALAD_STOCK_ICON.getImage(),
                    Constants.SALAD_STOCK_ICON.getWidth() * MAX_SCALE / 100, Constants.SALAD_STOCK_ICON.getWidth()
                            * MAX_SCALE / 100);
            break;
        case 1:
            unitIcon = GraphicsUtil.getResizedBitmap(Constants.SALAD_STOCK_ICON.getImage(),
                    Constants.SALAD_STOCK_ICON.getWidth() * MAX_SCALE / 100, Constants.SALAD_STOCK_ICON.getWidth()
                            * MAX_SCALE / 100);
            break;
        case 2:
            unitIcon = GraphicsUtil.getResizedBitmap(Constants.COLDDRINKS_STOCK_ICON.getImage(),
                    Constants.COLDDRINKS_STOCK_ICON.getWidth() * MAX_SCALE / 100, Constants.COLDDRINKS_STOCK_ICON.getWidth()
                            * MAX_SCALE / 100);
            break;

        case 3:
            unitIcon = GraphicsUtil.getResizedBitmap(Constants.MAGZINE_STOCK_ICON.getImage(),
                    Constants.MAGZINE_STOCK_ICON.getWidth() * MAX_SCALE / 100, Constants.MAGZINE_STOCK_ICON.getWidth()
                            * MAX_SCALE / 100);
            break;
        case 4:
            unitIcon = GraphicsUtil.getResizedBitmap(Constants.SWIMMING_COSTUME_STOCK_ICON.getImage(),
                    Constants.SWIMMING_COSTUME_STOCK_ICON.getWidth() * MAX_SCALE / 100,
                    Constants.SWIMMING_COSTUME_STOCK_ICON.getWidth() * MAX_SCALE / 100);

            break;
        case 5:
            unitIcon = GraphicsUtil.getResizedBitmap(Constants.MOCKTAIL_STOCK_ICON.getImage(),
                    Constants.MOCKTAIL_STOCK_ICON.getWidth() * MAX_SCALE / 100, Constants.MOCKTAIL_STOCK_ICON.getWidth()
                            * MAX_SCALE / 100);

            break;
        case 6:
            // This icon keeps its original width (100 / 100) and is made square at that size.
            unitIcon = GraphicsUtil.getResizedBitmap(Constants.NEWSPAPER_ORDER_ICON.getImage(),
                    Constants.NEWSPAPER_ORDER_ICON.getWidth() * 100 / 100, Constants.NEWSPAPER_ORDER_ICON.getWidth()
                            * 100 / 100);

            break;
        default:
            break;
        }
        this.currentCount = currentCount;
        this.upgradableCountOrXp = upgradeCountOrXp;
        this.isNOtFullyUpgraded = isNOtFullyUpgraded;
        // Example with bar height 40, arrow height 30 and padding 4: the preferred height is 74.
        // Without the arrow the bar starts at (74 - 40) >> 1 = 17. With the arrow the bar moves
        // down by 30 >> 1 = 15 to 32, and the arrow sits at 15 if the bar shows, or at 74 >> 1 =
        // 37 if only the arrow does.
        if (isUpgradeMenu) {
            if (!isNOtFullyUpgraded) {
                upgradeArrowY = getPreferredHeight() >> 1;

            } else {
                upgradeArrowY = Constants.NEXT_UPGRADE_IMG.getHeight() >> 1;
            }
            happyBarY = ((getPreferredHeight() - Constants.HAPPY_BAR1.getHeight()) >> 1)
                    + (Constants.NEXT_UPGRADE_IMG.getHeight() >> 1);
        } else {
            happyBarY = ((getPreferredHeight() - Constants.HAPPY_BAR1.getHeight()) >> 1);
        }
        // For ID 100 the text is centred within the first bar only, measured as count, two spaces,
        // plus, space and gain; e.g. a bar width of 120 and a text width of 60 give an iconStartX
        // of 30.
        if (objectID == 100) {
            iconStartX = ((Constants.HAPPY_BAR1.getWidth() - Constants.HUD_NUMBER_FONT
                    .getStringWidth(currentCount + "  + " + upgradeCountOrXp)) >> 1);

        } else if (objectID != -1) {
            // ID -1 leaves iconStartX from the previous call. Other IDs centre the icons plus the
            // "+N" text in the preferred width; e.g. width 200, text 40 and one 30-pixel icon give
            // (200 - 70) >> 1 = 65, and the two-icon case reserves twice the icon width.
            if (this.objectID == 0
                    && ((ResortTycoonCanvas.getRestaurantID() != 2) && ResortTycoonCanvas.getRestaurantID() != 3)) {
                iconStartX = ((getPreferredWidth() - (Constants.HUD_NUMBER_FONT.getStringWidth("+" + upgradableCountOrXp) + (unitIcon
                        .getWidth() << 1))) >> 1);
            } else {
                iconStartX = ((getPreferredWidth() - (Constants.HUD_NUMBER_FONT.getStringWidth("+" + upgradableCountOrXp) + unitIcon
                        .getWidth())) >> 1);
            }
        }
    }

    @Override
    public void setGrayScale(boolean f) {

    }

    @Override
    public int getClassCode() {

        return 10;
    }

}
