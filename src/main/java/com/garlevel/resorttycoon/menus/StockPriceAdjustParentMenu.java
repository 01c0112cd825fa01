/*
 * Wraps the price-adjust menu in a parent screen that has a bottom strip, a back button, a hint
 * line and an optional help overlay. A small state machine runs it: setting REINIT_STATE makes the
 * next update switch to PRICE_ADJUST_PAGE_STATE, and that switch realigns the child menu and
 * resets its tariff state. Painting, dragging and touches go to the child only in the page state.
 * While help is shown, they go to HotelIntroductionMenu or to the back button only. Leaving, by
 * the back button or by isBackButtonPressed, logs an analytics event for the current restaurant,
 * sets the state to -1, plays a sound and moves the canvas to state 11.
 */
package com.garlevel.resorttycoon.menus;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.FlurryAnalyticsData;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.utility.HotelMath;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.util.SoundManager;

public class StockPriceAdjustParentMenu {
	public static final int REINIT_STATE = 0;
	public static final int PRICE_ADJUST_PAGE_STATE = 1;
	/**
	 * Starts at -1, which matches no case, so paint draws nothing of the menu and update does
	 * nothing until a state is set.
	 */
	private int upgradeMenuState = -1;

	private static StockPriceAdjustParentMenu parent;

	ToggleIconControl chilShopContainer;

	private PriceAdjustMenu roomTeriffeMenu = new PriceAdjustMenu();

	/**
	 * Number of bottom-strip tiles, set in load.
	 */
	private int stripCount;
	private boolean isShowHelp;

	private StockPriceAdjustParentMenu() {

	}

	public PriceAdjustMenu getRoomStockTeriffeMenu() {

		return roomTeriffeMenu;

	}

	public static StockPriceAdjustParentMenu getInstance() {

		if (parent == null) {
			parent = new StockPriceAdjustParentMenu();
		}

		return parent;
	}

	private int helpHintY;
	private int helphintX;
	String hint = null;

	/**
	 * Works out where the hint is drawn: right-aligned with a two-PADDING margin, and vertically
	 * SCREEN_HEIGHT - textHeight - PADDING once the strip terms cancel. For example, a 480 screen,
	 * 20-pixel text and a PADDING of 5 give 455. Font colour 6 is set during measurement, as in
	 * paintParent, and the previous colour is restored afterwards. Also hides help.
	 */
	public void reset() {
		int color = Constants.HUD_NUMBER_FONT.getcolor();

		Constants.HUD_NUMBER_FONT.setColor(6);
		helphintX = Constants.SCREEN_WIDTH
				- (Constants.HUD_NUMBER_FONT.getStringWidth(hint)
						+ (Constants.PADDING << 1));
		helpHintY = Constants.SCREEN_HEIGHT
				- Constants.BOTTOM_STRIP_IMG.getHeight()
				+ (Constants.BOTTOM_STRIP_IMG.getHeight() - Constants.HUD_NUMBER_FONT
						.getStringHeight(hint)) - Constants.PADDING;
		Constants.HUD_NUMBER_FONT.setColor(color);

		setShowHelp(false);
	}

	public void load() {

		// The hint must be built before reset, because reset measures it.
		hint = "* " + LocalizedText.getGameLaguageText(148);
		reset();

		roomTeriffeMenu.loadContainer();

		// One tile more than fits across the screen, and paintParent's loop draws one more again.
		// For example, a width of 480 and 100-pixel tiles give stripCount 5 and tiles at x 0 to
		// 500.
		stripCount = Constants.SCREEN_WIDTH
				/ Constants.BOTTOM_STRIP_IMG.getWidth() + 1;

	}

	public void paint(Canvas canvas, Paint paint) {

		switch (getUpgradeMenuState()) {

		case REINIT_STATE:
			paintGraident(canvas, paint);
			paintParent(canvas, paint);
			break;

		case PRICE_ADJUST_PAGE_STATE:
			paintGraident(canvas, paint);
			paintParent(canvas, paint);
			roomTeriffeMenu.paint(canvas, paint);
			break;

		}

		// Painted last, so the help overlay sits on top of the menu in every state.
		if (isShowHelp) {
			HotelIntroductionMenu.getInstance().paint(canvas, paint);
		}
	}

	private void paintParent(Canvas canvas, Paint paint) {

		// The alpha is saved here because drawRect below needs full alpha, and it is restored at
		// the end so the caller's paint is unchanged.
		int alpha = paint.getAlpha();
		for (int i = 0; i <= stripCount; i++) {
			GraphicsUtil.drawBitmap(canvas,
					Constants.BOTTOM_STRIP_IMG.getImage(),
					i * Constants.BOTTOM_STRIP_IMG.getWidth(),
					Constants.SCREEN_HEIGHT, 9, paint);
		}

		paintBackKey(canvas, paint);

		paint.setColor(-1);
		Constants.HUD_NUMBER_FONT.setColor(6);
		Constants.HUD_NUMBER_FONT.drawString(canvas, hint, helphintX, helpHintY,
				257, paint);

		paint.setColor(-1);
		paint.setAlpha(255);
		// Frame height is the screen height minus the strip height plus four PADDING, so the frame
		// runs a little way into the strip.
		GraphicsUtil
				.drawRect(
						0,
						0,
						Constants.SCREEN_WIDTH,
						Constants.SCREEN_HEIGHT
								- (Constants.BOTTOM_STRIP_IMG.getHeight() - (Constants.PADDING << 2)),
						canvas, paint, Constants.PADDING);

		paint.setAlpha(alpha);
	}

	private void paintBackKey(Canvas canvas, Paint paint) {

		GraphicsUtil.drawBitmap(canvas,
				Constants.MENU_SQUARE_BUTTON.getImage(), 0,
				Constants.SCREEN_HEIGHT
						- Constants.MENU_SQUARE_BUTTON.getHeight(), 0, paint);

		GraphicsUtil
				.drawBitmap(
						canvas,
						Constants.BACK_IMG.getImage(),
						(Constants.MENU_SQUARE_BUTTON.getWidth() - Constants.BACK_IMG
								.getWidth()) >> 1,
						Constants.SCREEN_HEIGHT
								- Constants.MENU_SQUARE_BUTTON.getHeight()
								+ ((Constants.MENU_SQUARE_BUTTON.getHeight() - Constants.BACK_IMG
										.getHeight()) >> 1), 0, paint);

	}

	/**
	 * Darkens the whole screen, passing 150 to fillRect, only while the canvas is in state 18.
	 * Alpha, colour and colour filter are put back afterwards.
	 */
	private void paintGraident(Canvas canvas, Paint paint) {
		if (ResortTycoonCanvas.getCanvasState() == 18) {

			int alpha = paint.getAlpha();
			int color = paint.getColor();
			ColorFilter colorFilter = paint.getColorFilter();

			paint.setColor(0xff000000);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, canvas, paint, 150);
			paint.setAlpha(alpha);
			paint.setColor(color);
			paint.setColorFilter(colorFilter);

		}

	}

	public void unload() {

		roomTeriffeMenu.unload();

	}

	public void update() {

		// REINIT_STATE only lasts one update before it becomes the page state, so the child's
		// realign runs during update and not during paint.
		switch (getUpgradeMenuState()) {
		case REINIT_STATE:
			setUpgradeMenuState(PRICE_ADJUST_PAGE_STATE);
			break;

		case PRICE_ADJUST_PAGE_STATE:
			roomTeriffeMenu.update();
			break;

		}

	}

	private int pressedX;
	private int pressedY;

	boolean isHandled = false;

	boolean isPressed = false;

	/**
	 * Stores the press point so that release can tell a tap from a drag. In the page state the
	 * child gets the press first, and the back button is checked only when the child does not
	 * consume it.
	 */
	public void pointerPressed(final int pressedX, final int pressedY) {

		this.pressedX = pressedX;
		this.pressedY = pressedY;
		isHandled = false;
		isPressed = false;

		// Help without arrows hands all input to the introduction menu. Help with arrows lets only
		// the back button react.
		if (isShowHelp && !HotelIntroductionMenu.getInstance().isUseArrow()) {

			HotelIntroductionMenu.getInstance().pointerPressed(pressedX,
					pressedY);

		} else if (isShowHelp) {

			if (!isHandled
					&& Util.isInRect(
							0,
							Constants.SCREEN_HEIGHT
									- Constants.MENU_SQUARE_BUTTON.getHeight(),
							Constants.MENU_SQUARE_BUTTON.getWidth(),
							Constants.MENU_SQUARE_BUTTON.getHeight(), pressedX,
							pressedY)) {

				isHandled = true;

			}

		} else {

			switch (getUpgradeMenuState()) {
			case PRICE_ADJUST_PAGE_STATE:
				if (!roomTeriffeMenu.pointerPressed(pressedX, pressedY)) {
					if (!isHandled
							&& Util.isInRect(
									0,
									Constants.SCREEN_HEIGHT
											- Constants.MENU_SQUARE_BUTTON
													.getHeight(),
									Constants.MENU_SQUARE_BUTTON.getWidth(),
									Constants.MENU_SQUARE_BUTTON.getHeight(),
									pressedX, pressedY)) {

						isHandled = true;

					}

				}
				break;
			}

		}

	}

	/**
	 * The back action runs on release, and only when the release lies inside the back button and
	 * the pointer was not dragged from the press point. In the page state the child gets the
	 * release first.
	 */
	public void pointerRelease(int pressedX, int pressedY) {
		isHandled = false;
		if (isShowHelp && !HotelIntroductionMenu.getInstance().isUseArrow()) {

			HotelIntroductionMenu.getInstance().pointerReleased(pressedX,
					pressedY);

		} else if (isShowHelp) {

			if (!ResortTycoonEngine.getInstance().isfromPointerDragged(
					pressedX, pressedY, this.pressedX, this.pressedY)) {

				if (!isHandled
						&& Util.isInRect(
								0,
								Constants.SCREEN_HEIGHT
										- Constants.MENU_SQUARE_BUTTON
												.getHeight(),
								Constants.MENU_SQUARE_BUTTON.getWidth(),
								Constants.MENU_SQUARE_BUTTON.getHeight(),
								pressedX, pressedY)) {

					fetchAnlyticsData();
					setUpgradeMenuState(-1);
					SoundManager.getInstance().playSound(3);
					ResortTycoonCanvas
							.getInstance()
							.setCanvasState(11);

				}
			}

			// Returns at once, so input never reaches the child while help is shown.
			return;

		} else {

			switch (getUpgradeMenuState()) {

			case PRICE_ADJUST_PAGE_STATE:
				if (!roomTeriffeMenu.pointerReleased(pressedX, pressedY)) {
					// The back-button rectangle is also checked before the drag test.
					if (Util.isInRect(
							0,
							Constants.SCREEN_HEIGHT
									- Constants.MENU_SQUARE_BUTTON.getHeight(),
							Constants.MENU_SQUARE_BUTTON.getWidth(),
							Constants.MENU_SQUARE_BUTTON.getHeight(), pressedX,
							pressedY))
						if (!ResortTycoonEngine
								.getInstance()
								.isfromPointerDragged(pressedX, pressedY,
										this.pressedX, this.pressedY)) {

							if (!isHandled
									&& Util.isInRect(
											0,
											Constants.SCREEN_HEIGHT
													- Constants.MENU_SQUARE_BUTTON
															.getHeight(),
											Constants.MENU_SQUARE_BUTTON
													.getWidth(),
											Constants.MENU_SQUARE_BUTTON
													.getHeight(), pressedX,
											pressedY)) {

								fetchAnlyticsData();
								setUpgradeMenuState(-1);
								SoundManager.getInstance()
										.playSound(3);
								ResortTycoonCanvas
										.getInstance()
										.setCanvasState(11);

							}
						}
				}

				break;
			}
		}

	}

	/**
	 * Refreshes demand and supply for the current restaurant first, so the heart-meter values
	 * logged are current. Each branch sends parallel key and value arrays that are paired by
	 * position. Restaurants 2 and 3 skip heart-meter index 2. A restaurant id outside 0 to 3 logs
	 * nothing.
	 */
	private void fetchAnlyticsData() {
		HotelMath.getInstance().calculateDemandSupply(
				ResortTycoonCanvas.getcurrentRestorant());

		if (ResortTycoonCanvas.getRestaurantID() == 0) {
			Analytics
					.logEventWithData(
							"Profit Back Pressed new",
							new String[] { "user id", "launch count",
									"game day", "Physical day", "Sandwich",
									"Salad", "ColdDrinks", "magazine",
									"Swimming Pool" },
							new String[] {
									FlurryAnalyticsData.getInstance()
											.getUserID(),
									FlurryAnalyticsData.getInstance()
											.getLaunchCounter() + "",
									ResortTycoonCanvas.getcurrentRestorant()
											.getCuranetDay() + "",
									FlurryAnalyticsData.getInstance()
											.getPhysicalDay() + "",
									Math.round(HotelMath.getInstance()
											.getItemHeartMeter()[0])
											+ " % love bar",
									Math.round(HotelMath.getInstance()
											.getItemHeartMeter()[1])
											+ " % love bar",
									Math.round(HotelMath.getInstance()
											.getItemHeartMeter()[2])
											+ " % love bar",
									Math.round(HotelMath.getInstance()
											.getItemHeartMeter()[3])
											+ " % love bar",
									Math.round(HotelMath.getInstance()
											.getItemHeartMeter()[4])
											+ " % love bar" });

		} else if (ResortTycoonCanvas.getRestaurantID() == 1) {
			Analytics
					.logEventWithData(
							"Profit Back Pressed new",
							new String[] { "user id", "launch count",
									"game day", "Physical day", "Sandwich",
									"Salad", "ColdDrinks", "magazine",
									"Swimming Pool", "Mocktail" },
							new String[] {
									FlurryAnalyticsData.getInstance()
											.getUserID(),
									FlurryAnalyticsData.getInstance()
											.getLaunchCounter() + "",
									ResortTycoonCanvas.getcurrentRestorant()
											.getCuranetDay() + "",
									FlurryAnalyticsData.getInstance()
											.getPhysicalDay() + "",
									Math.round(HotelMath.getInstance()
											.getItemHeartMeter()[0])
											+ " % love bar",
									Math.round(HotelMath.getInstance()
											.getItemHeartMeter()[1])
											+ " % love bar",
									Math.round(HotelMath.getInstance()
											.getItemHeartMeter()[2])
											+ " % love bar",
									Math.round(HotelMath.getInstance()
											.getItemHeartMeter()[3])
											+ " % love bar",
									Math.round(HotelMath.getInstance()
											.getItemHeartMeter()[4])
											+ " % love bar",
									Math.round(HotelMath.getInstance()
											.getItemHeartMeter()[5])
											+ " % love bar" });

		} else if (ResortTycoonCanvas.getRestaurantID() == 2) {
			Analytics
					.logEventWithData(
							"Profit Back Pressed new",
							new String[] { "user id", "launch count",
									"game day", "Physical day", "barbeq",
									"barur", "cocnut", "Life Jacket" },
							new String[] {
									FlurryAnalyticsData.getInstance()
											.getUserID(),
									FlurryAnalyticsData.getInstance()
											.getLaunchCounter() + "",
									ResortTycoonCanvas.getcurrentRestorant()
											.getCuranetDay() + "",
									FlurryAnalyticsData.getInstance()
											.getPhysicalDay() + "",
									Math.round(HotelMath.getInstance()
											.getItemHeartMeter()[0])
											+ " % love bar",
									Math.round(HotelMath.getInstance()
											.getItemHeartMeter()[1])
											+ " % love bar",
									Math.round(HotelMath.getInstance()
											.getItemHeartMeter()[3])
											+ " % love bar",
									Math.round(HotelMath.getInstance()
											.getItemHeartMeter()[4])
											+ " % love bar" });

		} else if (ResortTycoonCanvas.getRestaurantID() == 3) {
			Analytics
					.logEventWithData(
							"Profit Back Pressed new",
							new String[] { "user id", "launch count",
									"game day", "Physical day", "Shawarma",
									"Kebab", "Juice", "Camel Ride",
									"Ticket Counter" },
							new String[] {
									FlurryAnalyticsData.getInstance()
											.getUserID(),
									FlurryAnalyticsData.getInstance()
											.getLaunchCounter() + "",
									ResortTycoonCanvas.getcurrentRestorant()
											.getCuranetDay() + "",
									FlurryAnalyticsData.getInstance()
											.getPhysicalDay() + "",
									Math.round(HotelMath.getInstance()
											.getItemHeartMeter()[0])
											+ " % love bar",
									Math.round(HotelMath.getInstance()
											.getItemHeartMeter()[1])
											+ " % love bar",
									Math.round(HotelMath.getInstance()
											.getItemHeartMeter()[3])
											+ " % love bar",
									Math.round(HotelMath.getInstance()
											.getItemHeartMeter()[4])
											+ " % love bar",
									Math.round(HotelMath.getInstance()
											.getItemHeartMeter()[5])
											+ " % love bar" });
		}

	}

	public void ShowNextHelp(int index) {
	}

	public void pointerDragged(int pressedX, int pressedY) {
		isHandled = false;
		if (isShowHelp && !HotelIntroductionMenu.getInstance().isUseArrow()) {

			HotelIntroductionMenu.getInstance().pointerDragged(pressedX,
					pressedY);

		} else if (isShowHelp) {
			return;
		} else {

			switch (getUpgradeMenuState()) {

			case PRICE_ADJUST_PAGE_STATE:
				roomTeriffeMenu.pointerDragged(pressedX, pressedY);
				break;
			}
		}

	}

	public int getUpgradeMenuState() {
		return upgradeMenuState;
	}

	private int totalStock = 0;

	/**
	 * Sums current stock over those of the six stands that are unlocked. The field is zeroed
	 * first, so repeated calls do not add up.
	 */
	public int gettotalStock() {

		totalStock = 0;
		if (MagzineStand.getInstance().isUnlocked()) {
			totalStock += MagzineStand.getInstance().getCurrentStockCount();

		}

		if (Kitchen.getInstance().getGreenSaladStand().isUnlocked()) {
			totalStock += Kitchen.getInstance().getGreenSaladStand()
					.getCurrentStockCount();

		}

		if (Kitchen.getInstance().getSandwichStand().isUnlocked()) {
			totalStock += Kitchen.getInstance().getSandwichStand()
					.getCurrentStockCount();
		}

		if (ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
			totalStock += ColdDrinkORSoftieStand.getInstance()
					.getCurrentStockCount();
		}
		if (MocktailCounter.getInstance().isUnlocked()) {
			totalStock += MocktailCounter.getInstance().getCurrentStockCount();

		}

		if (SwimmingCostumeStand.getInstance().isUnlocked()) {
			totalStock += SwimmingCostumeStand.getInstance()
					.getCurrentStockCount();
		}

		return totalStock;

	}

	/**
	 * Entering the page state realigns the child container and resets its tariff state to 0. The
	 * stored state is updated in every case, including -1.
	 */
	public void setUpgradeMenuState(int statePriceMenu) {

		switch (statePriceMenu) {

		case PRICE_ADJUST_PAGE_STATE:
			roomTeriffeMenu.reAlignContainer();
			roomTeriffeMenu.setRoomTariffMenuState(0);
			break;
		}

		this.upgradeMenuState = statePriceMenu;

	}

	public boolean isShowHelp() {
		return isShowHelp;
	}

	public void setShowHelp(boolean isShowHelp) {
		this.isShowHelp = isShowHelp;
	}

	/**
	 * While help is shown, this reports the key as consumed and does nothing else. Otherwise, if
	 * the child reports false, it performs the same exit as the back button and returns true. If
	 * the child reports true, it returns false and changes nothing.
	 */
	public boolean isBackButtonPressed() {
		if (isShowHelp) {
			return true;
		}

		if (!roomTeriffeMenu.isBackButtonPresed()) {

			fetchAnlyticsData();
			setUpgradeMenuState(-1);
			SoundManager.getInstance().playSound(3);
			ResortTycoonCanvas.getInstance().setCanvasState(11);

			return true;

		} else {
			return false;
		}

	}

}
