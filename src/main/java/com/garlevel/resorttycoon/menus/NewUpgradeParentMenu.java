/*
 * Runs the upgrade screen, which switches between three sub-shops (ShopMenu, DecorationShopMenu
 * and CountryAvtarShop) through tab controls in a container loaded from a menu file. The single
 * shared instance holds upgradeMenuState, and paint, update and the pointer handlers all dispatch
 * on it. The active sub-shop gets the first chance at a touch, and the parent container gets the
 * touch only when the sub-shop returns false. update also raises tutorial help popups after a
 * short delay; while help is showing, input goes to HotelIntroductionMenu or to the container
 * instead. load must run before reset, setUpgradeMenuState or paint, since they look up controls
 * in parentContainer, and unload drops that container along with the sub-shops.
 */
package com.garlevel.resorttycoon.menus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;

public class NewUpgradeParentMenu {

	/**
	 * Values for upgradeMenuState. REINIT_STATE makes the next update choose the shop or
	 * decoration tab. -1 is both the starting value and the value set on leaving, and it matches
	 * no case, so paint, update and input then do nothing.
	 */
	public static final int REINIT_STATE = 0;
	public static final int SHOP_STATE = 1;
	public static final int DECORATIVE_UPGRADE = 2;
	public static final int AVTAR_UPGRADE = 3;

	/**
	 * Shared instance, created on the first getInstance call and kept for the life of the process.
	 */
	private static NewUpgradeParentMenu parent = null;
	/**
	 * Starts at -1, so nothing is painted or updated until a state is set.
	 */
	private int upgradeMenuState = -1;
	// tab controls: 31 shop, 12 decoration, 13 avatar
	private int[] controlArr = { 31, 12, 13 };
	/**
	 * Cleared at the start of each pointer handler; the shown code never sets it to true.
	 */
	boolean isHandled = false;
	boolean isPressed = false;
	/**
	 * Shop tab control, looked up again on every load.
	 */
	ToggleIconControl chilShopContainer;

	/**
	 * Null until load and null again after unload; most methods dereference it without a check.
	 */
	private ScrollableContainer parentContainer = null;
	/**
	 * Both bitmaps are resized copies made in load and kept across unload; they are rebuilt only
	 * when missing (the yellow one also when recycled).
	 */
	private Bitmap menuSquareButton = null;
	private Bitmap yelloButtonPressed = null;
	private boolean isShowHelp;
	/**
	 * Static counter of update calls spent waiting before a help popup. With the limit of 5 it
	 * climbs from 0 to 5 over five updates, and the sixth update shows the help. reset sets it
	 * back to 0.
	 */
	private static int helpShowncounter;
	/**
	 * Number of extra bottom-strip tiles, computed in load from the screen and strip widths.
	 */
	private int stripCount;

	private NewUpgradeParentMenu() {
	}

	/**
	 * Creates the instance lazily; every later call returns the same object.
	 */
	public static NewUpgradeParentMenu getInstance() {
		if (parent == null) {
			parent = new NewUpgradeParentMenu();
		}
		return parent;
	}

	/**
	 * Puts the controls back to their starting state. It makes controls selectable, hides any
	 * help, sets the tab labels from localized text and hides controls 14 and 33. The layout is
	 * then recomputed.
	 */
	public void reset() {
		Util.findControl(parentContainer, 32).setSelectable(true);
		Util.findControl(parentContainer, 34).setSelectable(true);

		Util.findControl(parentContainer, 12).setSelectable(true);
		Util.findControl(parentContainer, 31).setSelectable(true);

		// Clearing help also reinitializes HotelIntroductionMenu through setShowHelp.
		setShowHelp(false);
		helpShowncounter = 0;
		((ToggleIconControl) Util.findControl(parentContainer, 12)).setText(LocalizedText.getGameLaguageText(58));
		((ToggleIconControl) Util.findControl(parentContainer, 31)).setText(LocalizedText.getGameLaguageText(149));

		((ToggleIconControl) Util.findControl(parentContainer, 12)).setSelectionText(LocalizedText.getGameLaguageText(58));
		((ToggleIconControl) Util.findControl(parentContainer, 31)).setSelectionText(LocalizedText.getGameLaguageText(149));

		((ToggleIconControl) Util.findControl(parentContainer, 13)).setText("_ME");
		((ToggleIconControl) Util.findControl(parentContainer, 13)).setSelectionText("_ME");

		// Hidden controls are also left out of the parent's wrap-size calculation, so the layout
		// reserves no room for them.
		Util.findControl(parentContainer, 14).setVisible(false);
		Util.findControl(parentContainer, 14).setSkipParentWrapSizeCalc(true);
		Util.findControl(parentContainer, 33).setVisible(false);
		Util.findControl(parentContainer, 33).setSkipParentWrapSizeCalc(true);

		// Needed after the text and visibility changes above, so positions match the new sizes.
		Util.reallignContainer(parentContainer);
	}

	/**
	 * Builds the bitmaps, loads the container, resets it, loads the three sub-shops, sets the
	 * initial tab highlight and applies resolution-specific padding.
	 */
	public void load() {
		// Scaled copy built from 115 percent of the image width (integer math, so a width of 100
		// gives 115). It must exist before loadParentContainer registers it as image resource 8.
		if (menuSquareButton == null) {
			menuSquareButton = GraphicsUtil.getResizedBitmap(Constants.GRAY_BUTTON_IMG.getImage(), Constants.GRAY_BUTTON_IMG.getHeight(), (Constants.GRAY_BUTTON_IMG.getWidth() * 115 / 100));
		}
		// Also rebuilt when the bitmap was recycled. It uses 110 percent of the width and is
		// registered as image resource 10.
		if (yelloButtonPressed == null || yelloButtonPressed.isRecycled()) {
			yelloButtonPressed = GraphicsUtil.getResizedBitmap(Constants.YELLOW_PRESS_BUTTON_IMG.getImage(), Constants.YELLOW_PRESS_BUTTON_IMG.getHeight(),
					(Constants.YELLOW_PRESS_BUTTON_IMG.getWidth() * 110 / 100));
		}
		// Must come before reset and every findControl below, because they all look up controls
		// inside the freshly loaded container.
		loadParentContainer();
		reset();
		chilShopContainer = ((ToggleIconControl) Util.findControl(parentContainer, 31));
		ShopMenu.getInstance().loadContainer();
		DecorationShopMenu.getInstance().loadContainer();
		CountryAvtarShop.getInstance().load();

		// Starting highlight: the avatar tab is selected with pallet 0, and the other tabs are
		// unselected with pallet 15. upgradeMenuState itself is not changed here.
		for (int i = 0; i < controlArr.length; i++) {
			ToggleIconControl debugControl = (ToggleIconControl) Util.findControl(parentContainer, controlArr[i]);
			if (debugControl.getId() == 13) {
				debugControl.setToggleSelected(true);
				debugControl.setPallet(0);
			} else {
				debugControl.setToggleSelected(false);
				debugControl.setPallet(15);
			}

		}
		// For the "lres" resource directory, control 32 gets double padding (PADDING << 1, so a
		// PADDING of 5 gives 10) plus the same extra X offset. Other directories use single
		// padding and no offset.
		if (com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
			((LinearLayout) Util.findControl(parentContainer, 32).getLayout()).setPadding(Constants.PADDING << 1);
			Util.findControl(parentContainer, 32).getRelativeLocation().setAdditionalPaddingX((Constants.PADDING << 1));
		} else {
			((LinearLayout) Util.findControl(parentContainer, 32).getLayout()).setPadding(Constants.PADDING);
			Util.findControl(parentContainer, 32).getRelativeLocation().setAdditionalPaddingX(0);
		}
		// Realigns the layout again so the padding change takes effect.
		Util.reallignContainer(parentContainer);
		// Example: a screen width of 800 and a strip width of 64 give 800 / 64 + 1 = 13. Because
		// paintParent loops up to and including this value, 14 tiles cover 896 pixels, which is
		// enough to fill the width despite the truncated division.
		stripCount = Constants.SCREEN_WIDTH / Constants.BOTTOM_STRIP_IMG.getWidth() + 1;
	}

	/**
	 * Draw order: optional dimming, then the bottom strip and tab container, then the active
	 * sub-shop on top, and last the help overlay. States that match no case (-1 and 0) draw only
	 * the help overlay, if it is showing.
	 */
	public void paint(Canvas canvas, Paint paint) {

		switch (getUpgradeMenuState()) {
		case SHOP_STATE:
			// In the shop tab, the dimming is drawn only while ShopMenu reports shop state 0.
			if (ShopMenu.getInstance().getShopState() == 0) {
				paintGraident(canvas, paint);
			}
			paintParent(canvas, paint);
			ShopMenu.getInstance().paint(canvas, paint);
			break;
		case DECORATIVE_UPGRADE:
			paintGraident(canvas, paint);
			paintParent(canvas, paint);
			DecorationShopMenu.getInstance().paint(canvas, paint);
			break;
		case AVTAR_UPGRADE:
			paintGraident(canvas, paint);
			paintParent(canvas, paint);
			CountryAvtarShop.getInstance().paint(canvas, paint);
			break;
		}

		if (isShowHelp) {
			HotelIntroductionMenu.getInstance().paint(canvas, paint);
		}

	}

	/**
	 * Tiles the strip image across the width at y equal to SCREEN_HEIGHT, then draws the tab
	 * container over it.
	 */
	private void paintParent(Canvas canvas, Paint paint) {
		for (int i = 0; i <= stripCount; i++) {
			GraphicsUtil.drawBitmap(canvas, Constants.BOTTOM_STRIP_IMG.getImage(), (i * Constants.BOTTOM_STRIP_IMG.getWidth()), (Constants.SCREEN_HEIGHT), 9, paint);
		}
		parentContainer.paintUI(canvas, paint);
	}

	/**
	 * Dims the screen only in canvas state 13. Alpha, color and color filter are saved and
	 * restored so the shared paint object does not carry black into later drawing.
	 */
	private void paintGraident(Canvas canvas, Paint paint) {
		if (ResortTycoonCanvas.getCanvasState() == 13) {
			int alpha = paint.getAlpha();
			int color = paint.getColor();
			ColorFilter filter = paint.getColorFilter();
			paint.setColor(Color.BLACK);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint, 150);
			paint.setAlpha(alpha);
			paint.setColor(color);
			paint.setColorFilter(filter);
		}
	}

	/**
	 * The null check makes repeated calls harmless. The sub-shops are unloaded only when the
	 * container was loaded, and the resized bitmaps are kept.
	 */
	public void unload() {
		if (parentContainer != null) {
			parentContainer.cleanup();
			parentContainer = null;
			DecorationShopMenu.getInstance().unload();
			ShopMenu.getInstance().unload();
			CountryAvtarShop.getInstance().unload();
		}
	}

	/**
	 * Advances the active tab and decides when tutorial help appears. Each help index is marked as
	 * shown by ShowNextHelp, so its condition fails afterwards and the help does not repeat.
	 */
	public void update() {
		switch (getUpgradeMenuState()) {
		case SHOP_STATE:
			// Help 23 is shown only for restaurant 0, when no other help is on screen and neither
			// help 23 nor help 24 has been seen.
			if (ResortTycoonCanvas.getRestaurantID() == 0 && !ShopMenu.getInstance().isShowHelp() && !isShowHelp() && !TutorialHelp.isHelpShown(24)
					&& !TutorialHelp.isHelpShown(23)) {
				if (helpShowncounter < 5)
					helpShowncounter++;
				else
					ShowNextHelp(23);
			} else {
				// This branch runs whenever any part of the first condition fails. It offers help
				// 43, once help 42 has been seen, under the same restaurant and on-screen checks.
				if (ResortTycoonCanvas.getRestaurantID() == 0 && !ShopMenu.getInstance().isShowHelp() && !isShowHelp() && TutorialHelp.isHelpShown(42)
						&& !TutorialHelp.isHelpShown(43)) {
					if (helpShowncounter < 5)
						helpShowncounter++;
					else
						ShowNextHelp(43);
				}
			}
			ShopMenu.getInstance().update();
			break;
		case DECORATIVE_UPGRADE:
			// Help 35 requires an XP level other than 1, a day other than day one, help 34 seen,
			// and helps 35 and 36 not yet seen.
			if (!DecorationShopMenu.getInstance().isShowHelp() && ResortTycoonCanvas.getTotalXpLevel() != 1 && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() != ResortTycoonCanvas.DAY_ONE
					&& !TutorialHelp.isHelpShown(36) && !isShowHelp() && TutorialHelp.isHelpShown(34) && !TutorialHelp.isHelpShown(35)) {
				if (helpShowncounter < 5)
					helpShowncounter++;
				else
					ShowNextHelp(35);
			}
			DecorationShopMenu.getInstance().update();
			break;
		// The avatar tab has no per-frame update.
		case AVTAR_UPGRADE:
			break;
		// Resolves REINIT_STATE on the next update. The decoration flag is cleared once used, so
		// it redirects a single time; otherwise the shop tab opens.
		case REINIT_STATE:
			if (isAnyDecorativeHelp()) {
				getInstance().setUpgradeMenuState(2);
				setAnyDecorativeHelp(false);
			} else {
				getInstance().setUpgradeMenuState(1);
			}

			break;
		}
	}

	/**
	 * Routing while help is showing: help without an arrow takes the touch itself, while help with
	 * an arrow sends it to the container so the highlighted control can be tapped. Without help,
	 * the active sub-shop comes first and the container gets the touch only if the sub-shop
	 * returns false.
	 */
	public void pointerPressed(int px, int py) {
		isHandled = false;
		isPressed = false;
		if (isShowHelp && !HotelIntroductionMenu.getInstance().isUseArrow()) {
			HotelIntroductionMenu.getInstance().pointerPressed(px, py);
		} else if (isShowHelp) {
			parentContainer.pointerPressed(px, py);
		} else {
			switch (getUpgradeMenuState()) {
			case SHOP_STATE:
				if (!ShopMenu.getInstance().pointerPressed(px, py)) {
					parentContainer.pointerPressed(px, py);
				}
				break;
			case DECORATIVE_UPGRADE:
				if (!DecorationShopMenu.getInstance().pointerPressed(px, py)) {
					parentContainer.pointerPressed(px, py);
				}
				break;
			case AVTAR_UPGRADE:
				if (!CountryAvtarShop.getInstance().pointerPressed(px, py)) {
					parentContainer.pointerPressed(px, py);
				}
				break;
			}
		}
	}

	/**
	 * Follows the same routing as pointerPressed, for release events.
	 */
	public void pointerRelease(int px, int py) {
		isHandled = false;
		if (isShowHelp && !HotelIntroductionMenu.getInstance().isUseArrow()) {
			HotelIntroductionMenu.getInstance().pointerReleased(px, py);
		} else if (isShowHelp) {
			parentContainer.pointerReleased(px, py);
		} else {
			switch (getUpgradeMenuState()) {
			case SHOP_STATE:
				if (!ShopMenu.getInstance().pointerReleased(px, py)) {
					parentContainer.pointerReleased(px, py);
				}
				break;
			case DECORATIVE_UPGRADE:
				if (!DecorationShopMenu.getInstance().pointerReleased(px, py)) {
					parentContainer.pointerReleased(px, py);
				}
				break;
			case AVTAR_UPGRADE:
				if (!CountryAvtarShop.getInstance().pointerReleased(px, py)) {
					parentContainer.pointerReleased(px, py);
				}
				break;
			}
		}
	}

	/**
	 * Drag events use the same routing as the other pointer handlers, with the help branches
	 * checked first.
	 */
	public void pointerDragged(int px, int py) {
		isHandled = false;

		if (isShowHelp && !HotelIntroductionMenu.getInstance().isUseArrow()) {
			HotelIntroductionMenu.getInstance().pointerDragged(px, py);
		} else if (isShowHelp) {
			parentContainer.pointerReleased(px, py);
		} else if (isShowHelp) {
			return;
		} else {
			switch (getUpgradeMenuState()) {
			case SHOP_STATE:
				if (!ShopMenu.getInstance().pointerDragged(px, py)) {
					parentContainer.pointerDragged(px, py);
				}
				break;
			case DECORATIVE_UPGRADE:
				if (!DecorationShopMenu.getInstance().pointerDragged(px, py)) {
					parentContainer.pointerDragged(px, py);
				}
				break;
			case AVTAR_UPGRADE:
				if (!CountryAvtarShop.getInstance().pointerDragged(px, py)) {
					parentContainer.pointerDragged(px, py);
				}
				break;
			}
		}

	}

	/**
	 * Registers fonts 0 and 1 and images 8, 9, 10, 14, 15 and 16 in ResourceManager before loading
	 * the menu file, so the container built from it can use them. The file is loaded with 1280 by
	 * 800 and the screen size as arguments.
	 */
	private void loadParentContainer() {

		try {
			ResourceManager.getInstance().setFontResource(0, Constants.HUD_NUMBER_FONT);
			ResourceManager.getInstance().setFontResource(1, Constants.HUD_NUMBER_FONT);

			ResourceManager.getInstance().setImageResource(8, menuSquareButton);
			ResourceManager.getInstance().setImageResource(9, Constants.MENU_SQUARE_BUTTON.getImage());
			ResourceManager.getInstance().setImageResource(10, yelloButtonPressed);
			ResourceManager.getInstance().setImageResource(14, Constants.MENU_SQUARE_BUTTON_PRESSED.getImage());

			ResourceManager.getInstance().setImageResource(15, Constants.BACK_IMG.getImage());
			ResourceManager.getInstance().setImageResource(16, Constants.PLAY_IMG.getImage());
			parentContainer = Util.loadContainer(GTantra.getFileByteData("/parentMenu.menuex", ResortTycoonActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		// Event 2 comes from the tab controls: it moves the highlight and switches tabs. Event 4
		// from control 34 leaves the menu.
		parentContainer.setEventManager(new EventManager() {
			@Override
			public void event(Event event) {
				if (event.getEventId() == 2) {
					for (int i = 0; i < controlArr.length; i++) {
						ToggleIconControl debugControl = (ToggleIconControl) Util.findControl(parentContainer, controlArr[i]);
						// Only the three tab sources change the highlight; event 2 from any other
						// control leaves it as it is.
						if (event.getSource().getId() == 13 || event.getSource().getId() == 12 || event.getSource().getId() == 31) {

							if (event.getSource().getId() == controlArr[i]) {
								debugControl.setToggleSelected(true);
								debugControl.setPallet(0);
							} else {
								debugControl.setToggleSelected(false);
								debugControl.setPallet(15);
							}
						}
					}

					switch (event.getSource().getId()) {

					case 31:
						// Switching happens only when the tab changes, so tapping the current tab
						// plays no sound and does not reset the sub-shop.
						if (upgradeMenuState != SHOP_STATE) {
							SoundManager.getInstance().playSound(3);
							// The cottage with ID 1 is selected in ShopMenu before the state
							// changes.
							ShopMenu.getInstance().setSelectedObject(CottageManager.getInstance().getCottage(1));
							setUpgradeMenuState(SHOP_STATE);
						}
						break;
					case 12:
						if (upgradeMenuState != DECORATIVE_UPGRADE) {
							SoundManager.getInstance().playSound(3);
							// While help 32 is showing, tapping the decoration tab dismisses it,
							// turns off the tab highlight and moves the tutorial to index 33.
							if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 32) {
								Util.findControl(parentContainer, 12).setIshighlightOnSelection(false);
								setShowHelp(false);
								TutorialHelp.setHELP_INDEX(33);
							}
							setUpgradeMenuState(DECORATIVE_UPGRADE);
						}
						break;
					case 13:
						if (upgradeMenuState != AVTAR_UPGRADE) {
							SoundManager.getInstance().playSound(3);
							setUpgradeMenuState(AVTAR_UPGRADE);
						}
						break;
					}
				} else if (event.getEventId() == 4) {
					if (event.getSource().getId() == 34) {
						SoundManager.getInstance().playSound(3);
						if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 23) {
							setShowHelp(false);
							Util.findControl(parentContainer, 32).setSelectable(true);
							Util.findControl(parentContainer, 34).setSelectable(true);
							TutorialHelp.setHELP_INDEX(TutorialHelp.getHELP_INDEX() + 1);
						} else if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 43) {
							setShowHelp(false);
							Util.findControl(parentContainer, 32).setSelectable(true);
							Util.findControl(parentContainer, 34).setSelectable(true);
							TutorialHelp.setHELP_INDEX(TutorialHelp.getHELP_INDEX() + 1);
						}
						if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 35) {
							setShowHelp(false);
							Util.findControl(parentContainer, 32).setSelectable(true);
							Util.findControl(parentContainer, 34).setSelectable(true);
							TutorialHelp.setHELP_INDEX(TutorialHelp.getHELP_INDEX() + 1);
						}

						setUpgradeMenuState(-1);
						ResortTycoonCanvas.getInstance().setCanvasState(11);
					}
				}
			}
		});

	}

	public int getUpgradeMenuState() {
		return upgradeMenuState;
	}

	/**
	 * For the three tab states it returns early if the tab is already active. Otherwise it makes
	 * the controls selectable, highlights the chosen tab, sets HUD_NUMBER_FONT on the other tabs
	 * and resets the matching sub-shop. Any other value, such as 0 or -1, is only stored.
	 */
	public void setUpgradeMenuState(int upgradeMenuState) {

		if (upgradeMenuState == SHOP_STATE) {
			if (this.upgradeMenuState == upgradeMenuState) {
				return;
			}
			Util.findControl(parentContainer, 32).setSelectable(true);
			Util.findControl(parentContainer, 34).setSelectable(true);

			Util.findControl(parentContainer, 12).setSelectable(true);
			Util.findControl(parentContainer, 13).setSelectable(true);
			Util.findControl(parentContainer, 14).setSelectable(true);
			Util.findControl(parentContainer, 31).setSelectable(true);
			for (int i = 0; i < controlArr.length; i++) {
				ToggleIconControl debugControl = (ToggleIconControl) Util.findControl(parentContainer, controlArr[i]);
				if (debugControl.getId() == 31) {
					debugControl.setToggleSelected(true);
					debugControl.setPallet(0);
				} else {
					debugControl.setToggleSelected(false);
					debugControl.setPallet(15);
					debugControl.setFont(Constants.HUD_NUMBER_FONT);
				}
			}
			ShopMenu.getInstance().setBasicState();
		} else if (upgradeMenuState == DECORATIVE_UPGRADE) {
			if (this.upgradeMenuState == upgradeMenuState) {
				return;
			}
			Util.findControl(parentContainer, 32).setSelectable(true);
			Util.findControl(parentContainer, 34).setSelectable(true);

			Util.findControl(parentContainer, 12).setSelectable(true);
			Util.findControl(parentContainer, 13).setSelectable(true);
			Util.findControl(parentContainer, 14).setSelectable(true);
			Util.findControl(parentContainer, 31).setSelectable(true);

			for (int i = 0; i < controlArr.length; i++) {
				ToggleIconControl debugControl = (ToggleIconControl) Util.findControl(parentContainer, controlArr[i]);
				if (debugControl.getId() == 12) {
					debugControl.setToggleSelected(true);
					debugControl.setPallet(0);
				} else {
					debugControl.setToggleSelected(false);
					debugControl.setPallet(15);
					debugControl.setFont(Constants.HUD_NUMBER_FONT);
				}
			}
			DecorationShopMenu.getInstance().setBasicState();
		} else if (upgradeMenuState == AVTAR_UPGRADE) {
			if (this.upgradeMenuState == upgradeMenuState) {
				return;
			}
			Util.findControl(parentContainer, 32).setSelectable(true);
			Util.findControl(parentContainer, 34).setSelectable(true);

			Util.findControl(parentContainer, 12).setSelectable(true);
			Util.findControl(parentContainer, 13).setSelectable(true);
			Util.findControl(parentContainer, 14).setSelectable(true);
			Util.findControl(parentContainer, 31).setSelectable(true);

			for (int i = 0; i < controlArr.length; i++) {
				ToggleIconControl debugControl = (ToggleIconControl) Util.findControl(parentContainer, controlArr[i]);
				if (debugControl.getId() == 13) {
					debugControl.setToggleSelected(true);
					debugControl.setPallet(0);
				} else {
					debugControl.setToggleSelected(false);
					debugControl.setPallet(15);
					debugControl.setFont(Constants.HUD_NUMBER_FONT);
				}
			}
			CountryAvtarShop.getInstance().reset();
		}
		// Stored last, so the early-return checks above compare against the previous state.
		this.upgradeMenuState = upgradeMenuState;

	}

	/**
	 * Asks each sub-shop to redo its display layout; the avatar shop is reset instead.
	 */
	public void realignAllContainer() {
		ShopMenu.getInstance().prepareDisplay();
		DecorationShopMenu.getInstance().prepareDisplay();
		CountryAvtarShop.getInstance().reset();
	}

	/**
	 * Does nothing while HotelIntroductionMenu already shows help. The index is marked as shown
	 * and saved before the popup appears, so it is never offered twice. The popup is placed at
	 * control 34: its X plus half a width, so an X of 600 and a width of 120 give 660.
	 */
	public void ShowNextHelp(int helpIndex) {
		if (HotelIntroductionMenu.isShowHelp()) {
			return;
		}

		if (helpIndex == 23) {
			TutorialHelp.setIsHelpShown(23);
			TutorialHelp.setHELP_INDEX(23);
			TutorialHelp.saveHelpIndex();
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(Util.getActualX(Util.findControl(parentContainer, 34)) + (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1),
					Util.getActualY(Util.findControl(parentContainer, 34)), helpIndex);
			// For help 23 and 43, control 32 is disabled so that control 34 is the only one to
			// tap.
			Util.findControl(parentContainer, 32).setSelectable(false);
			Util.findControl(parentContainer, 34).setSelectable(true);

		} else if (helpIndex == 43) {
			TutorialHelp.setIsHelpShown(43);
			TutorialHelp.setHELP_INDEX(43);
			TutorialHelp.saveHelpIndex();
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(Util.getActualX(Util.findControl(parentContainer, 34)) + (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1),
					Util.getActualY(Util.findControl(parentContainer, 34)), helpIndex);
			Util.findControl(parentContainer, 32).setSelectable(false);
			Util.findControl(parentContainer, 34).setSelectable(true);

		} else if (helpIndex == 35) {
			TutorialHelp.setIsHelpShown(35);
			TutorialHelp.setHELP_INDEX(35);
			TutorialHelp.saveHelpIndex();
			setShowHelp(true);
			Util.findControl(parentContainer, 34).setSelectable(true);
			// For help 35, both the decoration and shop tabs are disabled. The offset uses control
			// 34's own width rather than the button image width.
			Util.findControl(parentContainer, 12).setSelectable(false);
			Util.findControl(parentContainer, 31).setSelectable(false);
			ResortTycoonCanvas.setHelpText(Util.getActualX(Util.findControl(parentContainer, 34)) + (Util.findControl(parentContainer, 34).getWidth() >> 1),
					Util.getActualY(Util.findControl(parentContainer, 34)), helpIndex);

		}
	}

	public boolean isShowHelp() {
		return isShowHelp;
	}

	/**
	 * Turning help off also reinitializes HotelIntroductionMenu, so every dismissal path resets
	 * it.
	 */
	public void setShowHelp(boolean isShowHelp) {
		this.isShowHelp = isShowHelp;
		if (!isShowHelp) {
			HotelIntroductionMenu.getInstance().reinit();
		}
	}

	/**
	 * Asks the active sub-shop to return to its previous state; the avatar tab and other states do
	 * nothing.
	 */
	public void resetCurrentState() {
		switch (upgradeMenuState) {
		case SHOP_STATE:
			ShopMenu.getInstance().resetPreviousState();
			break;
		case DECORATIVE_UPGRADE:
			DecorationShopMenu.getInstance().resetPreviousState();
			break;
		case AVTAR_UPGRADE:

			break;
		}

	}

	/**
	 * Static flag set from outside; it is read and cleared by the REINIT_STATE handling in update.
	 */
	private static boolean isAnyDecorativeHelp = false;

	public static boolean isAnyDecorativeHelp() {
		return isAnyDecorativeHelp;
	}

	public static void setAnyDecorativeHelp(boolean isTableHelp) {
		NewUpgradeParentMenu.isAnyDecorativeHelp = isTableHelp;
	}

	/**
	 * Returns true when the back press is consumed here. While help is showing, it is swallowed
	 * with no change. If ShopMenu's check returns true, or else DecorationShopMenu's, the result
	 * is false and the state is unchanged. Otherwise it leaves the menu as control 34 does and
	 * returns true.
	 */
	public boolean isBackButtonPressd() {
		boolean isHandled = false;
		if (isShowHelp) {
			isHandled = true;
		} else if (ShopMenu.getInstance().isBackButtonPressed()) {
			isHandled = false;
		} else if (DecorationShopMenu.getInstance().isBackButtonPressd()) {
			isHandled = false;
		} else {
			setUpgradeMenuState(-1);
			ResortTycoonCanvas.getInstance().setCanvasState(11);
			isHandled = true;
		}

		return isHandled;
	}
}
