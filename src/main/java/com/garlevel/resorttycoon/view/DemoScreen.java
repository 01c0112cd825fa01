/*
 * Runs a resort preview screen as a singleton. load() builds the scene objects for the current
 * restaurant ID and the confirmation popup; reset() then prepares the button bitmaps and popup
 * text. Each tick, update() re-sorts the drawable objects into paintElement and advances them, and
 * paint() draws that list back to front under the HUD and buttons. Pointer presses only set button
 * highlights; releases do the work. The back button leaves the screen, and the green button either
 * shows the not-enough-coin state or opens UNLOCK_RESORT_POPUP, whose container events pay for the
 * resort or return to the home page.
 */
package com.garlevel.resorttycoon.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.algoritham.InsertionSort;
import com.garlevel.algoritham.YPositionar;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.FlurryAnalyticsData;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.menus.NotEnoughCoinClass;
import com.garlevel.resorttycoon.menus.ResortBuildingPercent;
import com.garlevel.resorttycoon.menus.inapppurchase.ComboDealOfferButtonControl;
import com.garlevel.resorttycoon.menus.inapppurchase.IAPConstants;
import com.garlevel.resorttycoon.menus.inapppurchase.LimitedTimeOfferMenu;
import com.garlevel.resorttycoon.menus.inapppurchase.StarterPackMenu;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.ElevatorWatingCustomer;
import com.garlevel.resorttycoon.utility.GameAchievement;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.resorttycoon.view.stands.WashingMachineCompletedTask;
import com.garlevel.util.SoundManager;

import java.util.Vector;

/**
 * Only one instance exists: the constructor is private and getInstance() creates it on first use,
 * so every caller shares the same state and flags.
 */
public class DemoScreen {

	/**
	 * REINIT_STATE paints only the background, frame and help overlay, ignores pointer input, and
	 * makes update() return early.
	 */
	public static final int REINIT_STATE = 0;
	public static final int HOME_PAGE_STATE = 1;
	public static final int UNLOCK_RESORT_POPUP = 2;

	/**
	 * Created on the first getInstance() call and never replaced after that.
	 */
	private static DemoScreen parent;

	private int currentState;
	private boolean isBackPressed = false;
	private boolean isNextPressed = false;
	/**
	 * Set on press and cleared on release, or by a drag past the engine's threshold; update()
	 * waits for it to be false before timing out the back highlight.
	 */
	private boolean isPOinterPressed = false;
	private boolean isShowHelp;
	/**
	 * Counts update ticks in HOME_PAGE_STATE while help entry 52 is unshown: tick 5 opens the
	 * intro arrow on the green button, and ticks past 60 move the arrow to the back button.
	 */
	private int  tutorailIndex;
	/**
	 * Counts ticks after release while a button highlight is still set; it is reset to 0 on each
	 * press.
	 */
	int pressedCount = 0;

	/**
	 * Cleared at the start of every press and release and checked before each button hit test.
	 */
	boolean isHandled = false;
	boolean isPressed = false;
	
	/**
	 * Built from the "/rateus.menuex" layout in loadConfrimationContainer(), so it is only usable
	 * after load(); it handles input and painting only in UNLOCK_RESORT_POPUP.
	 */
	private ScrollableContainer container;

	/**
	 * Starts at -1 and is only read and written through its getter and setter.
	 */
	private int actualSelectedShopId = -1;

	/**
	 * Rebuilt from scratch by refreshLayering() on every update and reset, in the order that
	 * InsertionSort produces; paintElements() draws it front to back of this order.
	 */
	private Vector paintElement = new Vector();

	/**
	 * Assigned only in reset(); paintPlayGameKey() reads its size, so reset() must run before the
	 * first paint in a visible state.
	 */
	private Bitmap unlockButton = null;
	private Bitmap unlockButtonPressed = null;
	private ComboDealOfferButtonControl comboDealButton = new ComboDealOfferButtonControl();
	/**
	 * Recomputed each time a resort is bought, as true only when no shop in the restaurant vector
	 * is still for sale.
	 */
	boolean isAllResortUnlocked = true;

	private DemoScreen() {
	}

	public static DemoScreen getInstance() {
		if (parent == null) {
			parent = new DemoScreen();
		}
		return parent;
	}

	/**
	 * Call after load(), because prepaperContainer() and Util.reallignContainer() use the
	 * container that load() builds.
	 */
	public void reset() {		

		// The swimming pool and the belly dancer are only reset for restaurant 3; the dancer is
		// also only loaded and painted for that ID.
		if (ResortTycoonCanvas.getRestaurantID() == 3) {
			SwimmingPool.getInstance().reset();
			BellyDancer.getInstance().reset();
		}

		unlockButton = null;
		// Languages 0 and 2 use the button images as they are; every other language gets copies
		// scaled to 120 percent with integer division, so a side of 50 becomes 60 and a side of 33
		// becomes 39.
		if (LocalizedText.getInstance().getLanguageSelected() == 0 || LocalizedText.getInstance().getLanguageSelected() == 2) {
			unlockButton = Constants.GREEN_BUTTON_IMG.getImage();
			unlockButtonPressed = Constants.GREEN_BUTTON_IMG_SEL.getImage();

		} else {

			unlockButton = GraphicsUtil.getResizedBitmap(Constants.GREEN_BUTTON_IMG.getImage(), Constants.GREEN_BUTTON_IMG.getHeight() * 120 / 100, (Constants.GREEN_BUTTON_IMG.getWidth() * 120 / 100));
			unlockButtonPressed = GraphicsUtil.getResizedBitmap(Constants.GREEN_BUTTON_IMG_SEL.getImage(), Constants.GREEN_BUTTON_IMG_SEL.getHeight() * 120 / 100, (Constants.GREEN_BUTTON_IMG_SEL.getWidth() * 120 / 100));
		}

		tutorailIndex = 0;
		isPOinterPressed = false;
		// Customers are reset before refreshLayering(), so the rebuilt paint list does not hold
		// customers from the previous visit.
		CustomerGenerateion.getInstance().reset();
		prepaperContainer();
		Util.reallignContainer(container);
		refreshLayering();

	}
	
	/**
	 * Looks up controls by their layout IDs: 2 is the title, 5 and 6 are the two buttons, 3 is the
	 * body text and 1 gets the nine-patch background. The casts assume the layout gives those IDs
	 * those control types.
	 */
	private void prepaperContainer() {
		TextControl titleText = (TextControl) Util.findControl(container,2);
		// The title joins the localized text 57 with the name that ResortBuildingPercent.hotelName
		// holds for the current restaurant ID.
		titleText.setText(LocalizedText.getGameLaguageText(57) + " "+ ResortBuildingPercent.hotelName[ResortTycoonCanvas.getRestaurantID()]);
		titleText.setPallate(15);
		titleText.setSelectionPallate(15);
		
		TextControl noButton = (TextControl) Util.findControl(container,5);
		noButton.setText(LocalizedText.getGameLaguageText(261));
		noButton.setBgImage(Constants.GREEN_BUTTON_IMG.getImage());
		noButton.setSelectionBorderImage(Constants.GREEN_BUTTON_IMG_SEL.getImage());
		noButton.setPallate(0);
		noButton.setSelectionPallate(0);
		
		TextControl yesButton = (TextControl) Util.findControl(container,6);
		yesButton.setText(LocalizedText.getGameLaguageText(262));
		yesButton.setBgImage(Constants.ORANGE_BUTTON_IMG.getImage());
		yesButton.setSelectionBorderImage(Constants.GREEN_BUTTON_IMG_SEL.getImage());
		yesButton.setPallate(0);
		yesButton.setSelectionPallate(0);

		
		MultilineTextControl textControl = (MultilineTextControl) Util.findControl(container, 3);
		textControl.setText(LocalizedText.getGameLaguageText(380));
		textControl.setPallate(7);
		textControl.setSelectionPallate(7);


		// The border images are passed in a fixed order, with the opaque ARGB fill colour
		// 0xffebe9dd for the plain centre.
		NinePatchPNGBox popUpBG = new NinePatchPNGBox(Constants.CORNER_TOP_LEFT_IMG.getImage(), Constants.CORNER_TOP_CENTER_IMG.getImage(), Constants.CORNER_CENTER_LEFT_IMG.getImage(), 0xffebe9dd, Constants.CORNER_CENTER__MIDDLE_IMG.getImage(), Constants.CORNER_BOTTOM_CENTER_IMG.getImage(), Constants.CORNER_CENTER_RIGHT_IMG.getImage(), Constants.CORNER_TOP_LEFT_FLIPED_IMG.getImage(), Constants.CORNER_BOTTOM_RIGHT_IMG.getImage(), Constants.CORNER_BOTTOM_LEFT_IMG.getImage());
		Util.findControl(container, 1).setNinePatchCornerPngBox(popUpBG);
	}

	/**
	 * Loads the scene objects first, then the popup container, and realigns the container to the
	 * screen.
	 */
	public void load() {
		loadGameInfo();
		loadConfrimationContainer();
		Util.reallignContainer(container);
		
		int roundMoveFactor = com.garlevel.util.Util.getScaleValue(2, Constants.yScale);
		
		// The combo-deal button sits one IAP_UI frame width plus PADDING from the left edge, and
		// its top is one frame height plus a 2-unit gap, scaled by yScale, above the bottom of the
		// screen.
		int moveButtonXPos = Constants.PADDING + ResortTycoonCanvas.IAP_UI.getFrameWidth(0);
		int moveButtonYPos = Constants.SCREEN_HEIGHT - (ResortTycoonCanvas.IAP_UI.getFrameHeight(0) + roundMoveFactor);
		
		comboDealButton.load(moveButtonXPos, moveButtonYPos);
		
	}

	/**
	 * Loads the reception, the customer generator, both couches, the pool and the costume and
	 * magazine stands for every restaurant. The other objects depend on the ID: 0 loads the cold
	 * drink stand with first argument 3, a kitchen and a newspaper stand; 1 loads the cold drink
	 * stand with 2, a kitchen, a mocktail counter and both washing-machine objects; 2 and 3 load a
	 * kitchen that takes the salad counter tantra as its second counter, plus a newspaper stand.
	 */
	private void loadGameInfo() {

		HotelReception.getInstance().load();
		CustomerGenerateion.getInstance().load();
		Couch1.getInstance().load(1, null, 1, 1, false);
		Couch2.getInstance().load(1, null, 1, 1, false);
		SwimmingPool.getInstance().load(0);
		if (ResortTycoonCanvas.getRestaurantID() == 3) {
			BellyDancer.getInstance().load(0);
		}
		SwimmingCostumeStand.getInstance().load(0, ResortTycoonCanvas.getInstance().getSwimmingCostumeStandTantra(), 2, 2, 2,
				false);
		MagzineStand.getInstance().load(2, ResortTycoonCanvas.getInstance().getMagzineStandTantra(), 2, 2, 2, false);

		if (ResortTycoonCanvas.getRestaurantID() == 0) {

			ColdDrinkORSoftieStand.getInstance().load(3, ResortTycoonCanvas.getInstance().getColdrinkStandTantra(), 2, 2, 2,
					false);
			Kitchen.getInstance().load(2, ResortTycoonCanvas.getInstance().getKitchencounter(),
					ResortTycoonCanvas.getInstance().getKitchencounter());
			NewsPaperStand.getInstance().load(0, null, 0, 0, 1, false);
			NewsPaperStand.getInstance().reset();
		} else if (ResortTycoonCanvas.getRestaurantID() == 1) {

			ColdDrinkORSoftieStand.getInstance().load(2, ResortTycoonCanvas.getInstance().getColdrinkStandTantra(), 2, 2, 2,
					false);
			Kitchen.getInstance().load(2, ResortTycoonCanvas.getInstance().getKitchencounter(),
					ResortTycoonCanvas.getInstance().getKitchencounter());

			MocktailCounter.getInstance().load(0, ResortTycoonCanvas.getInstance().getDrinkCounterTantra(), 1, 1, 1, false);

			WashingMachine.getInstance().load(0, null, 1, 1, 1, false);
			WashingMachineCompletedTask.getInstance().load(0, null, 1, 1, 1, false);
			WashingMachine.getInstance().reset();
		}

		else if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {

			Kitchen.getInstance().load(2, ResortTycoonCanvas.getInstance().getKitchencounter(),
					ResortTycoonCanvas.getInstance().getSaladCounterTantra());
			NewsPaperStand.getInstance().load(0, null, 0, 0, 1, false);
			NewsPaperStand.getInstance().reset();

		}

		// These resets run for every restaurant ID, including stands that the branch above did not
		// load for the current ID.
		Kitchen.getInstance().reset();
		MagzineStand.getInstance().reset();

		ColdDrinkORSoftieStand.getInstance().reset();

		HotelDecoratives.getInstance().reset();
		Couch1.getInstance().reset();
		Couch2.getInstance().reset();
		ElevatorWatingCustomer.getInstance().load();

	}

	/**
	 * Drops the generated customers and has the canvas restore its unit info; openNewresort() also
	 * calls this after a purchase.
	 */
	public void unload() {
		CustomerGenerateion.getInstance().unload();

		ResortTycoonCanvas.getInstance().setOriginalInfoForUnit();
	}

	/**
	 * The canvas background is always drawn first, whatever the state.
	 */
	public void paint(Canvas canvas, Paint paint) {

		ResortTycoonCanvas.getInstance().paintBG(canvas, paint);

		// The caller's alpha is saved here and restored at the end, because the frame below forces
		// it to 0xff.
		int alpha = paint.getAlpha();
		switch (currentState) {
		case REINIT_STATE:
			break;
		// The dimming gradient goes over the scene but under the buttons and the HUD, except when
		// the canvas is in state 19 or 17.
		case HOME_PAGE_STATE: {
			paintElements(canvas, paint);

			if (ResortTycoonCanvas.getCanvasState() != 19 && ResortTycoonCanvas.getCanvasState() != 17) {
				ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 50);
			}

			paintFrontUi(canvas, paint);
			Hud.getInstance().paint(canvas, paint);

			break;
		}
		// In the popup state the gradient is drawn after the HUD, so everything is dimmed, and the
		// container is painted last on top. The scene itself is skipped while the canvas's
		// isHideNotifyCallled flag is set.
		case UNLOCK_RESORT_POPUP:
			if (!ResortTycoonCanvas.isHideNotifyCallled) {
				paintElements(canvas, paint);
			}
			paintFrontUi(canvas, paint);
			Hud.getInstance().paint(canvas, paint);
			if (ResortTycoonCanvas.getCanvasState() != 19 && ResortTycoonCanvas.getCanvasState() != 17) {
				ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 50);
			}
			container.paintUI(canvas, paint);
			break;
		}

		// The intro help overlay is drawn over any state, before the frame.
		if (isShowHelp) {
			HotelIntroductionMenu.getInstance().paint(canvas, paint);
		}

		paint.setColor(Color.WHITE);
		paint.setAlpha(0xff);
		// Draws a white border of PADDING thickness around the whole screen, on top of everything
		// else.
		GraphicsUtil.drawRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint, Constants.PADDING);

		paint.setAlpha(alpha);

	}

	private void paintFrontUi(Canvas canvas, Paint paint) {

		// While CottageManager asks for alpha, the buttons are drawn with the canvas's grey tint
		// paint instead of the paint passed in.
		if (CottageManager.isSetAlpha()) {
			paintButton(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
		} else {
			paintButton(canvas, paint);
		}
		
		// The combo-deal button shows only while a starter or limited offer is open and the canvas
		// is not in state 23 or 24, the states that pointerRelease() switches to when it opens
		// those offer menus.
		if((IAPConstants.IS_STARTER_PACK_OPENED || IAPConstants.IS_LIMITED_OFFER_PACK_OPENED) && ResortTycoonCanvas.getCanvasState() != 23 && ResortTycoonCanvas.getCanvasState() != 24) {
			comboDealButton.paintComboOffer(canvas, paint);
		}
		
	}

	/**
	 * Draws in fixed layers around the sorted list. The elevator (IDs 0 and 1), flower vase (IDs 2
	 * and 3), cottages, dancer (ID 3) and, for all IDs except 2, the decoratives go first; ID 2
	 * sorts its decoratives into paintElement instead. The big tree for ID 3 is drawn last, over
	 * everything.
	 */
	private void paintElements(Canvas canvas, Paint paint) {

		if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
			Elevator.getInstance().paint(canvas, paint, Constants.mapXY.getMapX(), Constants.mapXY.getmapY());
		}
		if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
			HotelDecoratives.getInstance().paintFlowerVase(canvas, paint);
		}

		CottageManager.getInstance().paint(canvas, paint);
		if (ResortTycoonCanvas.getRestaurantID() == 3) {
			BellyDancer.getInstance().paint(canvas, paint);
		}

		if (ResortTycoonCanvas.getRestaurantID() != 2) {
			HotelDecoratives.getInstance().paintAllObjects(canvas, paint);

		}

		// YPositionar entries are dispatched by type to their own paint method. Lobby uses
		// paintLobby, and the pool is drawn through its singleton, adding the camel ride for
		// restaurant 3.
		for (int i = 0; i < paintElement.size(); i++) {

			YPositionar yPositionar = (YPositionar) paintElement.elementAt(i);
			if (yPositionar instanceof Customer) {
				((Customer) yPositionar).paint(canvas, paint);

			} else if (yPositionar instanceof DecorativeObjetcs) {
				((DecorativeObjetcs) yPositionar).paint(canvas, paint);
			} else if (yPositionar instanceof WashingMachine) {
				((WashingMachine) yPositionar).paint(canvas, paint);
			} else if (yPositionar instanceof Kitchen) {
				((Kitchen) yPositionar).paint(canvas, paint);
			} else if (yPositionar instanceof ColdDrinkORSoftieStand) {
				((ColdDrinkORSoftieStand) yPositionar).paint(canvas, paint);
			} else if (yPositionar instanceof Lobby) {
				((Lobby) yPositionar).paintLobby(canvas, paint);
			} else if (yPositionar instanceof NewsPaperStand) {
				((NewsPaperStand) yPositionar).paint(canvas, paint);
			} else if (yPositionar instanceof MagzineStand) {
				((MagzineStand) yPositionar).paint(canvas, paint);
			} else if (yPositionar instanceof SwimmingCostumeStand) {
				((SwimmingCostumeStand) yPositionar).paint(canvas, paint);
			} else if (yPositionar instanceof MocktailCounter) {
				((MocktailCounter) yPositionar).paint(canvas, paint);
			} else if (yPositionar instanceof Couch1) {
				((Couch1) yPositionar).paint(canvas, paint);
			} else if (yPositionar instanceof Couch2) {
				((Couch2) yPositionar).paint(canvas, paint);
			} else if (yPositionar instanceof HotelReception) {
				((HotelReception) yPositionar).paint(canvas, paint);
			} else if (yPositionar instanceof WashingMachineCompletedTask) {
				((WashingMachineCompletedTask) yPositionar).paint(canvas, paint);
			} else if (yPositionar instanceof SwimmingPool) {
				SwimmingPool.getInstance().paint(canvas, paint);
				if (ResortTycoonCanvas.getRestaurantID() == 3) {
					SwimmingPool.getInstance().paintCamelRide(canvas, paint);
				}

			}
		}

		if (ResortTycoonCanvas.getRestaurantID() == 3) {
			HotelDecoratives.getInstance().paintBigTreeForEgyptResrt(canvas, paint);
		}
	}

	/**
	 * The back key is drawn before the unlock key, so the unlock key ends up on top.
	 */
	private void paintButton(Canvas canvas, Paint paint) {
		paintBackKey(canvas, paint);
		paintPlayGameKey(canvas, paint);
	}

	/**
	 * Draws the back button in the bottom-left corner and centres the icon inside it; for a button
	 * 80 wide and an icon 40 wide, the icon's x is (80 - 40) >> 1 = 20.
	 */
	private void paintBackKey(Canvas canvas, Paint paint) {

		if (isBackPressed) {

			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON_PRESSED.getImage(), 0, Constants.SCREEN_HEIGHT
					- Constants.MENU_SQUARE_BUTTON.getHeight(), 0, paint);

		} else {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON.getImage(), 0, Constants.SCREEN_HEIGHT
					- Constants.MENU_SQUARE_BUTTON.getHeight(), 0, paint);
		}
		GraphicsUtil.drawBitmap(canvas, Constants.BACK_IMG.getImage(),
				(Constants.MENU_SQUARE_BUTTON.getWidth() - Constants.BACK_IMG.getWidth()) >> 1, Constants.SCREEN_HEIGHT
						- Constants.MENU_SQUARE_BUTTON.getHeight()
						+ ((Constants.MENU_SQUARE_BUTTON.getHeight() - Constants.BACK_IMG.getHeight()) >> 1), 0, paint);
	}

	private void paintPlayGameKey(Canvas canvas, Paint paint) {
		int color = Constants.HUD_NUMBER_FONT.getFontStyle().getFontColor();

		// Draws the plain unlock button at the screen's right edge with anchor value 6, and draws
		// the pressed image over it while isNextPressed is set.
		GraphicsUtil.drawBitmap(canvas, unlockButton, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT
				- unlockButton.getHeight(), 6, paint);

		if (isNextPressed) {
			GraphicsUtil.drawBitmap(canvas, unlockButtonPressed, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT
					- unlockButtonPressed.getHeight(), 6, paint);

		}

		if (LocalizedText.getInstance().getLanguageSelected() == 3) {
			Constants.HUD_NUMBER_FONT.setColor(6);

		} else {
			Constants.HUD_NUMBER_FONT.setColor(0);
		}
		// Both strings are centred on the button. The label sits PADDING/2 below the centre and
		// the price PADDING/2 above it: with a screen height of 480, a button 60 high and PADDING
		// 10, the label is at y 455 and the price at y 445.
		Constants.HUD_NUMBER_FONT
				.drawString(
						canvas,
						LocalizedText.getGameLaguageText(57),
						(Constants.SCREEN_WIDTH - (unlockButton.getWidth() >> 1)),
						(Constants.SCREEN_HEIGHT - (unlockButton.getHeight() >> 1) + (Constants.PADDING >> 1)),
						20, paint);

		Constants.HUD_NUMBER_FONT.setColor(7);
		Constants.HUD_NUMBER_FONT
				.drawString(
						canvas,

						Integer.toString(LevelCreator.RESTAURANT_PRICE_IN_COINS[ResortTycoonCanvas.getRestaurantID()]) + "@",
						(Constants.SCREEN_WIDTH - (unlockButton.getWidth() >> 1)),
						(Constants.SCREEN_HEIGHT - (unlockButton.getHeight() >> 1) - (Constants.PADDING >> 1)),
						24, paint);

		Constants.HUD_NUMBER_FONT.getFontStyle().setFontColor(color);
	}

	/**
	 * Only works for ScrollableContainer instances, because of the cast; it selects the given
	 * control's child index without the second-argument option.
	 */
	public void showConatiner(Container containerr, Control selectedControl) {
		((ScrollableContainer) containerr).selectChild(containerr.getChildrenIndex(selectedControl), false);
	}

	/**
	 * refreshLayering() runs before the state check, so the paint list stays current even in
	 * REINIT_STATE, which then returns before the highlight timeout below.
	 */
	public void update() {
		refreshLayering();
		switch (currentState) {
		case REINIT_STATE:
			return;

		case HOME_PAGE_STATE: {

			// The help countdown runs only while no help is showing and entry 52 has not been
			// marked shown.
			if (!isShowHelp && !TutorialHelp.isHelpShown(52)) {
				tutorailIndex++;
				if (tutorailIndex == 5) {
					HotelIntroductionMenu.getInstance().reinit();
					setShowHelp(true);
					HotelIntroductionMenu.getInstance().setForceHelp(true);
					int xPos = Constants.SCREEN_WIDTH - (Constants.GREEN_BUTTON_IMG.getWidth() >> 1);
					int yPos = Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight();

					HotelIntroductionMenu.getInstance().initArrow(xPos, yPos, getInstance(), false, -1, null);
				} else if (tutorailIndex > 60) {
					ShowNextHelp(52);
				}

			}
			// Customer generation runs before the customer updates, so new customers are updated
			// in the same tick.
			CustomerGenerateion.getInstance().generateCustomer();
			for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
				((Customer) CustomerGenerateion.getCustomerVector().elementAt(i)).update();

			}

			Kitchen.getInstance().update();
			NewsPaperStand.getInstance().update();
			MagzineStand.getInstance().update();

			HotelReception.getInstance().update();

			SwimmingCostumeStand.getInstance().update();
			// The elevator is updated only for IDs other than 2 and 3, matching paintElements();
			// the pool's own update runs only for restaurant 3.
			if (ResortTycoonCanvas.getRestaurantID() != 2 && ResortTycoonCanvas.getRestaurantID() != 3) {
				Elevator.getInstance().update();
			}

			if (ResortTycoonCanvas.getRestaurantID() == 3) {
				SwimmingPool.getInstance().update();

			}

			break;
		}

		case UNLOCK_RESORT_POPUP:
			break;

		}

		// After release, a highlight lasts five more ticks; the sixth tick clears the back
		// highlight and the counter.
		if ((isBackPressed || isNextPressed) && !isPOinterPressed) {
			if (pressedCount < 5) {
				pressedCount++;
			} else {
				isPOinterPressed = false;
				pressedCount = 0;
				isBackPressed = false;
			}
		}

	}

	/**
	 * Clears the list and adds each drawable through InsertionSort, so the result is in draw order
	 * without sorting the whole list again. Which objects are added follows the restaurant ID: the
	 * washing machines only for 1, the cold drink stand except for 2 and 3, the mocktail counter
	 * for 1 and 3, and the decoratives only for 2.
	 */
	private void refreshLayering() {
		paintElement.removeAllElements();

		for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
			YPositionar customoerAtI = (YPositionar) CustomerGenerateion.getCustomerVector().elementAt(i);
			InsertionSort.getInstance().insertTosortedPosition(customoerAtI, paintElement);

		}
		if (ResortTycoonCanvas.getRestaurantID() == 1) {
			InsertionSort.getInstance().insertTosortedPosition(WashingMachineCompletedTask.getInstance(), paintElement);
			InsertionSort.getInstance().insertTosortedPosition(WashingMachine.getInstance(), paintElement);
		}
		InsertionSort.getInstance().insertTosortedPosition(Couch1.getInstance(), paintElement);
		InsertionSort.getInstance().insertTosortedPosition(Couch2.getInstance(), paintElement);
		InsertionSort.getInstance().insertTosortedPosition(Kitchen.getInstance(), paintElement);
		InsertionSort.getInstance().insertTosortedPosition(MagzineStand.getInstance(), paintElement);

		if (ResortTycoonCanvas.getRestaurantID() != 2 && ResortTycoonCanvas.getRestaurantID() != 3) {
			InsertionSort.getInstance().insertTosortedPosition(ColdDrinkORSoftieStand.getInstance(), paintElement);
		}

		InsertionSort.getInstance().insertTosortedPosition(NewsPaperStand.getInstance(), paintElement);
		InsertionSort.getInstance().insertTosortedPosition(HotelReception.getInstance(), paintElement);
		InsertionSort.getInstance().insertTosortedPosition(SwimmingPool.getInstance(), paintElement);
		InsertionSort.getInstance().insertTosortedPosition(SwimmingCostumeStand.getInstance(), paintElement);
		if (ResortTycoonCanvas.getRestaurantID() == 1 || ResortTycoonCanvas.getRestaurantID() == 3) {
			InsertionSort.getInstance().insertTosortedPosition(MocktailCounter.getInstance(), paintElement);
		}

		if (ResortTycoonCanvas.getRestaurantID() == 2) {
			for (int i = 0; i < HotelDecoratives.getInstance().getDecoratives().size(); i++) {
				DecorativeObjetcs DecorativeObjetcsAtI = (DecorativeObjetcs) HotelDecoratives.getInstance().getDecoratives()
						.elementAt(i);
				InsertionSort.getInstance().insertTosortedPosition(DecorativeObjetcsAtI, paintElement);
			}

		}
	}

	/**
	 * pressX and pressY mark where the press began for the drag test in pointerDragged(); pressedX
	 * and pressedY are compared at release so that a drag does not trigger a button.
	 */
	private int pressX, pressY;
	private int pressedX, pressedY;

	/**
	 * Clears all highlights and resets the timeout counter before hit testing.
	 */
	public void pointerPressed(int x, int y) {

		pressX = x;
		pressY = y;
		isPOinterPressed = true;
		isBackPressed = false;
		isNextPressed = false;
		isHandled = false;
		pressedX = x;
		pressedY = y;
		pressedCount = 0;
		switch (currentState) {
		case REINIT_STATE:
			break;
		case HOME_PAGE_STATE:
			
			
			// The combo-deal button gets the press first unless help is showing. The pool then
			// sees the press for restaurant 3, then the HUD, and only if the HUD does not take it
			// are the back rectangle (bottom left) and the green-button rectangle (bottom right)
			// tested. A hit only sets a highlight.
			if(isShowHelp || !comboDealButton.isPointerPressed(x, y)) {
				if (ResortTycoonCanvas.getRestaurantID() == 3) {
					SwimmingPool.getInstance().pointerPressed(x, y);
				}
				if (Hud.getInstance().pointerPressed(x, y)) {

				} else {
					if (!isHandled && Util.isInRect(0, Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(),
							Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {

						isBackPressed = true;

					} else if (!isHandled && Util.isInRect(Constants.SCREEN_WIDTH - Constants.GREEN_BUTTON_IMG.getWidth(), Constants.SCREEN_HEIGHT
							- Constants.GREEN_BUTTON_IMG.getHeight(), Constants.GREEN_BUTTON_IMG.getWidth(), Constants.GREEN_BUTTON_IMG
							.getHeight(), x, y)) {
						isNextPressed = true;

					}

				}
			}
			break;
		case UNLOCK_RESORT_POPUP:
			container.pointerPressed(x, y);

			break;
		}

	}

	/**
	 * Actions happen on release, not on press, and only when the release is not the end of a drag.
	 */
	public void pointerRelease(int x, int y) {
		isPOinterPressed = false;
		isHandled = false;
		switch (currentState) {
		case REINIT_STATE:
			break;
		case HOME_PAGE_STATE:
		
			// When help is showing, the combo-deal button is bypassed. When it is not showing and
			// the button takes the release, the limited offer opens in preference to the starter
			// pack, with the current canvas state passed to the menu's reset.
			if(isShowHelp || !comboDealButton.isPointerReleased(x, y)) {
				if (ResortTycoonCanvas.getRestaurantID() == 3) {
					SwimmingPool.getInstance().pointerReleased(x, y);
				}
				
				// Any release dismisses the help while it is forced or showing entry 52.
				if (isShowHelp) {
					if (HotelIntroductionMenu.getInstance().isForceHelp()
							|| HotelIntroductionMenu.getInstance().getIndexID() == 52) {
						setShowHelp(false);

						HotelIntroductionMenu.getInstance().reinit();

					}
				}

				if (Hud.getInstance().pointerReleased(x, y)) {

				} else {

					if (getUpgradeMenuState() == DemoScreen.HOME_PAGE_STATE) {

						if (!isHandled
								&& !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY)
								&& Util.isInRect(0, (Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight()),
										Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {

							// Leaving by the back button also marks help entry 52 as shown, so the
							// countdown in update() does not start again.
							if (!TutorialHelp.isHelpShown(52)) {
								TutorialHelp.setIsHelpShown(52);

								setShowHelp(false);

								HotelIntroductionMenu.getInstance().reinit();

							}

							backToMainMenu();

						} else if (!isHandled
								&& !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY)
								&& Util.isInRect(Constants.SCREEN_WIDTH - Constants.GREEN_BUTTON_IMG.getWidth(), Constants.SCREEN_HEIGHT
										- Constants.GREEN_BUTTON_IMG.getHeight(), Constants.GREEN_BUTTON_IMG.getWidth(),
										Constants.GREEN_BUTTON_IMG.getHeight(), x, y)) {

							setShowHelp(false);

							HotelIntroductionMenu.getInstance().reinit();

							// Compares total income with the price: with a price of 5000 and an
							// income of 4200, it shows the not-enough-coin menu in canvas state
							// 19; otherwise it logs the unlock and opens the confirmation popup.
							if (ShopSerialize.getTOTAL_INCOME() < LevelCreator.RESTAURANT_PRICE_IN_COINS[ResortTycoonCanvas
									.getRestaurantID()]) {
								NotEnoughCoinClass.getInstance().reset(2, -1);
								NotEnoughCoinClass.getInstance().setotherInfo("", -1);
								ResortTycoonCanvas.getInstance().setCanvasState(19);

							} else {
								ResortTycoonCanvas.setFromDemoScreen(false);
								if (!TutorialHelp.isHelpShown(52)) {
									TutorialHelp.setIsHelpShown(52);

									setShowHelp(false);

									HotelIntroductionMenu.getInstance().reinit();

								}
								Analytics.Location_Unlocked((int) ShopSerialize.getShopCoins(), ShopSerialize.getShopGems(),
										ResortTycoonCanvas.getTotalXpLevel(), ResortTycoonCanvas.getRestaurantID());
								setState(UNLOCK_RESORT_POPUP);

							}
							// Clears the green highlight here because the timeout in update()
							// clears only the back highlight.
							isNextPressed = false;

						}

					}

				}
			} else if (IAPConstants.IS_LIMITED_OFFER_PACK_OPENED) {
				LimitedTimeOfferMenu.getInstance().reset(ResortTycoonCanvas.getCanvasState());
				ResortTycoonCanvas.getInstance().setCanvasState(23);
			} else if (IAPConstants.IS_STARTER_PACK_OPENED) {
				StarterPackMenu.getInstance().reset(ResortTycoonCanvas.getCanvasState());
				ResortTycoonCanvas.getInstance().setCanvasState(24);
			}
			break;
		case UNLOCK_RESORT_POPUP:
			container.pointerReleased(x, y);

			break;

		}
	}

	/**
	 * Plays sound 3, switches the canvas to state 7, resets stand effects and unloads the
	 * customers so they are not kept for the next visit.
	 */
	private void backToMainMenu() {
		ResortTycoonCanvas.setFromDemoScreen(false);
		SoundManager.getInstance().playSound(3);
		ResortTycoonCanvas.getInstance().setCanvasState(7);
		ResortTycoonEngine.getInstance().resetStandEfect();

		CustomerGenerateion.getInstance().unload();

		isBackPressed = false;
	}

	public void pointerDragged(int x, int y) {
		// A move past the engine's drag threshold from the press point clears isPOinterPressed,
		// which lets update() time out the highlight.
		if (ResortTycoonEngine.getInstance().isfromPointerDragged(pressX, pressY, x, y)) {
			isPOinterPressed = false;
		}
		switch (currentState) {
		case REINIT_STATE:
			break;
		case HOME_PAGE_STATE:
			
			// In this state the combo-deal button is offered the drag unless help is showing; the
			// rectangle tests after it do nothing.
			if(isShowHelp || !comboDealButton.isPointerDragged(x, y)) {
				if (Util.isInRect(0, Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(),
						Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {

				} else if (Util.isInRect(Constants.SCREEN_WIDTH - Constants.MENU_SQUARE_BUTTON.getWidth(),
						Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(),
						Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {

				}
			}

			break;
		case UNLOCK_RESORT_POPUP:
			container.pointerDragged(x, y);

			break;
		}
	}

	/**
	 * The font and the two button images are registered with ResourceManager before the layout is
	 * parsed. The layout is designed for 320 by 240 and loaded to the real screen size. If any
	 * step throws, the stack trace is printed and container is not assigned.
	 */
	private void loadConfrimationContainer() {
		try {
			ResourceManager.getInstance().setFontResource(0, Constants.HUD_NUMBER_FONT);
			ResourceManager.getInstance().setImageResource(0, Constants.GREEN_BUTTON_IMG.getImage());
			ResourceManager.getInstance().setImageResource(1, Constants.ORANGE_BUTTON_IMG.getImage());
			byte[] filedata = GTantra.getFileByteData("/rateus.menuex", ResortTycoonActivity.getInstance());
			container = Util.loadContainer(filedata, 320, 240, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, true);
			container.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// 4 is the click event
					if (event.getEventId() == 4) {
						int source = event.getSource().getId();
						switch (source) {

						case 5:
							SoundManager.getInstance().playSound(3);
							openNewresort();
							break;

						case 6:
							SoundManager.getInstance().playSound(3);
							setState(HOME_PAGE_STATE);
							break;

						}
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Coins are not rechecked here; the green-button release already required income of at least
	 * the price before opening this popup.
	 */
	private void openNewresort() {
		if (!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Unlock_new_Resort)) {
			GameAchievement.getInstance().addNewAchievement(GameAchievement.Unlock_new_Resort);
		}
		// Moves the price from income to asset value: with 9000 income and a price of 5000, income
		// becomes 4000 and asset value rises by 5000.
		ShopSerialize.setTOTAL_INCOME(ShopSerialize.getTOTAL_INCOME()
				- LevelCreator.RESTAURANT_PRICE_IN_COINS[ResortTycoonCanvas.getRestaurantID()]);
		ShopSerialize.setTOTAL_ASSET_VALUE(ShopSerialize.getTOTAL_ASSET_VALUE()
				+ LevelCreator.RESTAURANT_PRICE_IN_COINS[ResortTycoonCanvas.getRestaurantID()]);

		((ShopSerialize) ResortTycoonCanvas.getRestaurantVector().elementAt(ResortTycoonCanvas.getRestaurantID())).setIsForSale(false);

		// The shop is marked not for sale and the canvas moves to state 12 before the save, so the
		// saved data includes the purchase.
		ResortTycoonCanvas.getInstance().setCanvasState(12);
		unload();

		ResortTycoonCanvas.saveRms();

		isAllResortUnlocked = true;
		// Stops at the first shop still for sale; the event is logged only when none is left.
		for (int i = 0; i < ResortTycoonCanvas.getRestaurantVector().size(); i++) {

			if (((ShopSerialize) ResortTycoonCanvas.getRestaurantVector().elementAt(i)).isIsForSale()) {
				isAllResortUnlocked = false;
				break;
			}
		}
		if (isAllResortUnlocked) {
			Analytics.logEventWithData("All Resort Open",
					new String[] { "user id", "launch count", "Physical day", "total Coins", "total Gems" },
					new String[] { FlurryAnalyticsData.getInstance().getUserID(),
							FlurryAnalyticsData.getInstance().getLaunchCounter() + "",
							FlurryAnalyticsData.getInstance().getPhysicalDay() + "", ResortTycoonActivity.getTotalIncome() + "",
							ResortTycoonActivity.getTotalGems() + "" });

		}

	}

	/**
	 * Returns currentState; pointerRelease() uses it to confirm the screen is still on the home
	 * page.
	 */
	public int getUpgradeMenuState() {
		return currentState;
	}

	public void setState(int state) {
		this.currentState = state;
	}

	public boolean isShowHelp() {
		return isShowHelp;
	}

	/**
	 * Hiding the help always reinitialises the intro menu, so callers that also call reinit() run
	 * it twice.
	 */
	public void setShowHelp(boolean isShowHelp) {
		this.isShowHelp = isShowHelp;
		if (!isShowHelp) {

			HotelIntroductionMenu.getInstance().reinit();

		}

	}

	/**
	 * Only entry 52 is handled: it is marked shown and the arrow is pointed at the middle of the
	 * back button's top edge.
	 */
	private void ShowNextHelp(int indexID) {
		if (indexID == 52) {
			TutorialHelp.setIsHelpShown(52);

			HotelIntroductionMenu.getInstance().reinit();
			setShowHelp(true);
			HotelIntroductionMenu.getInstance().setForceHelp(true);
			int xPos = (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1);
			int yPos = Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight();

			HotelIntroductionMenu.getInstance().initArrow(xPos, yPos, getInstance(), false, -1, null);

		}
	}

	/**
	 * Handles the device back key. While help is showing, the key is swallowed by returning true.
	 * The home page leaves the screen, the popup returns to the home page, and REINIT_STATE
	 * returns false so the caller can handle it.
	 */
	public boolean isBackButtonPressd() {
		// This local variable hides the isHandled field; the field is not changed here.
		boolean isHandled = false;
		if (isShowHelp) {
			return true;
		}

		switch (currentState) {
		case HOME_PAGE_STATE:
			backToMainMenu();
			isHandled = true;
			break;
		case UNLOCK_RESORT_POPUP:
			setState(HOME_PAGE_STATE);
			isHandled = true;
			break;

		}
		return isHandled;
	}

	public int getActualSelectedShopId() {
		return actualSelectedShopId;
	}

	public void setActualSelectedShopId(int actualSelectedShopId) {
		this.actualSelectedShopId = actualSelectedShopId;
	}

	public static void port() {
	}
}
