package com.garlevel.resorttycoon;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.garlevel.algoritham.YPositionar;
import com.garlevel.fontstyle.FontStyleGenerator;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.resorttycoon.menus.DayCompleteClass;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.powerups.PowerUps;
import com.garlevel.resorttycoon.powerups.PowerUpsManager;
import com.garlevel.resorttycoon.utility.CustomerAngryListener;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.view.BellyDancer;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.DecorativeObjetcs;
import com.garlevel.resorttycoon.view.Elevator;
import com.garlevel.resorttycoon.view.HotelDecoratives;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.Lobby;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.hud.TrolleyFrontView;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.resorttycoon.view.stands.WashingMachineCompletedTask;
import com.garlevel.util.GameThread;
import com.garlevel.util.Resources;

import java.util.Vector;

public class ResortTycoonEngine implements CustomerAngryListener {

	public static int totalfps = 0;
	private Vector paintedElement = new Vector();

	private static int pause_X = 0;

	private int touchCounter;
	private int[] touchFeedback = { 50, 100, 150, 150, 100, 50 };

	public static int[] touchFeedbackRadius = { 10, 30, 70, 70, 30, 10 };
	private static boolean isRightTouch = false;
	private static boolean isWrongTouch = false;
	private int pointerPressX, pointerPressY;

	int counter = 0;
	int maxCounter = 1;

	private boolean isVipCustomerEnter = false;
	private boolean isPausePointerPressed = false;

	private static int engineState = -1;
	private ScrollableContainer pauseContainer;

	private static int ingameCounter = 0;

	private boolean isShowAwsomeText = false;

	private int carX;
	private int carY;
	private boolean removeCar;

	private boolean isZoomIn = false;
	private static int SIZE = 10;

	private int awasomeTextCounter = 0;

	/**
	 * Below function is used to paint normally. It paints both GamePlay and Pause
	 * menu.
	 * 
	 * @param canvas
	 * @param paint
	 */
	public void paint(Canvas canvas, Paint paint) {

		// While the cottage layer asks for alpha, every background layer is drawn with the shared
		// grey tint paint instead of the caller's paint. The restaurant ID decides which extras
		// exist: the elevator for 0 and 1, the flower vase for 2 and 3.
		if (CottageManager.isSetAlpha()) {
			ResortTycoonCanvas.getInstance().paintBG(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);

			if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
				Elevator.getInstance().paint(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint,
						Constants.mapXY.getMapX(), Constants.mapXY.getmapY());
			}
			if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
				HotelDecoratives.getInstance().paintFlowerVase(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
			}

			CottageManager.getInstance().paint(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);

			if (ResortTycoonCanvas.getRestaurantID() == 3 && MocktailCounter.getInstance().isUnlocked())
				BellyDancer.getInstance().paint(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);

			if (ResortTycoonCanvas.getRestaurantID() != 2)
				HotelDecoratives.getInstance().paintAllObjects(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);

			HotelDecoratives.getInstance().paintEffect(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);

		} else {
			ResortTycoonCanvas.getInstance().paintBG(canvas, paint);
			if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
				Elevator.getInstance().paint(canvas, paint, Constants.mapXY.getMapX(), Constants.mapXY.getmapY());
			}
			if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
				HotelDecoratives.getInstance().paintFlowerVase(canvas, paint);
			}

			CottageManager.getInstance().paint(canvas, paint);

			if (ResortTycoonCanvas.getRestaurantID() == 3 && MocktailCounter.getInstance().isUnlocked())
				BellyDancer.getInstance().paint(canvas, paint);

			if (ResortTycoonCanvas.getRestaurantID() != 2)
				HotelDecoratives.getInstance().paintAllObjects(canvas, paint);

			HotelDecoratives.getInstance().paintEffect(canvas, paint);
		}

		// Each state repaints the scene and then its own overlay. States 2 and 4 darken the whole
		// screen with black at alpha 200 before drawing the pause or day-complete UI. State 6
		// draws the day-complete UI without that darkening.
		switch (engineState) {

		case 0:
			paint.setAlpha(255);
			if (CottageManager.isSetAlpha()) {
				paintElemets(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
			} else {
				paintElemets(canvas, paint);
			}

			if (HotelIntroductionMenu.getInstance().isForceHelp()) {
				HotelIntroductionMenu.getInstance().paint(canvas, paint);
			}

			// The text grows by PADDING each frame until it reaches the font-33 size, which it can
			// overshoot by less than PADDING. It then holds for IDLE_TIME frames and shrinks until
			// SIZE is zero or below, which hides it. The animation advances only while painting in
			// state 0, so its speed follows the frame rate.
			if (isShowAwsomeText) {
				if (isZoomIn) {
					SIZE -= Constants.PADDING;

					if (SIZE <= 0) {
						isShowAwsomeText = false;
					}
				} else if (SIZE < FontStyleGenerator.getInst().getFontStyle(33).getFontSize()) {
					SIZE += Constants.PADDING;
				} else {
					if (++awasomeTextCounter > Constants.IDLE_TIME) {
						isZoomIn = true;
					}
				}
			}

			break;

		case 2:

			paintElemets(canvas, paint);
			paint.setColor(0xff000000);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint, 200);
			pauseContainer.paintUI(canvas, paint);

			break;

		case 1:
			ResortTycoonCanvas.getInstance(ResortTycoonActivity.getInstance()).paintLoadingWindow(canvas,
					ingameCounter, paint);
			break;

		case 4:
			paintElemets(canvas, paint);

			paint.setColor(0xff000000);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint, 200);
			DayCompleteClass.getInstance().paint(canvas, paint);
			Hud.getInstance().paint(canvas, paint);
			Hud.getInstance().paintReward(canvas, paint);
			paint.setAlpha(255);
			int color = paint.getColor();

			paint.setColor(0xffffffff);

			paint.setColor(color);
			break;

		case 5:
			if (CottageManager.isSetAlpha()) {
				paintElemets(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
			} else {
				paintElemets(canvas, paint);
			}

			if (HotelIntroductionMenu.getInstance().getIndexID() == 26) {
				GraphicsUtil.drawReverseRectangles(canvas, Hud.getInstance().getCustX(), Hud.getInstance().getCustY(),
						Constants.HAPPY_BAR1.getWidth() + Constants.HAPPY_BAR2.getWidth(),
						Constants.HAPPY_BAR1.getHeight(), 190, 0xff000000, 0, 0, Constants.SCREEN_WIDTH,
						Constants.SCREEN_HEIGHT, paint);

				GraphicsUtil.drawBorder(canvas, Hud.getInstance().getCustX(), Hud.getInstance().getCustY(),
						Constants.HAPPY_BAR1.getWidth() + Constants.HAPPY_BAR2.getWidth(),
						Constants.HAPPY_BAR1.getHeight(), 255, 0xffba6b22, 2, paint);
			}

			HotelIntroductionMenu.getInstance().paint(canvas, paint);
			break;

		case 6:

			paintElemets(canvas, paint);
			DayCompleteClass.getInstance().paint(canvas, paint);
			Hud.getInstance().paint(canvas, paint);
			Hud.getInstance().paintReward(canvas, paint);
			paint.setAlpha(255);
			break;

		}

		paintButton(canvas, paint);
	}

	public int getCurrentFps() {
		return totalfps;
	}

	String _min = "";
	String _sec = "";

	/**
	 * For example, with an FPS of 15 and totalfps 1000, minute = 1000 / 900 = 1 and second = 100 /
	 * 15 = 6, giving "01" and "06". A zero or negative value shows "00".
	 */
	public void getCurrentTime() {

		_min = "";
		_sec = "";
		int minute = (totalfps / (GameThread.FPS * 60));
		int second = ((totalfps % (GameThread.FPS * 60)) / GameThread.FPS);

		if (minute < 10) {
			if (minute <= 0) {
				_min += "00";
			} else {
				_min += "0" + minute;
			}
		} else {
			_min += minute;
		}

		if (second < 10) {
			if (second <= 0) {
				_sec += "00";
			} else {
				_sec += "0" + second;
			}

		} else {
			_sec += second;
		}
	}

	public String getMin() {
		return _min;
	}

	public String getSec() {
		return _sec;
	}

	public int getTotalSecond() {
		// Integer division drops the partial second.
		return totalfps / GameThread.FPS;
	}

	private void paintElemets(Canvas canvas, Paint paint) {

		// When room 5 is open, the HUD is drawn before the entities so they appear above it.
		// Otherwise it is drawn after them further below. Either way it is painted once per frame.
		if (ResortTycoonCanvas.getCanvasState() == 15 && engineState != 4) {
			if (Hud.getInstance().isRoom_5_Open()) {
				if (!(engineState == 5 && HotelIntroductionMenu.getInstance().getIndexID() == 64)) {
					Hud.getInstance().paint(canvas, paint);
				}
				if (PowerUpsManager.getPower() != null && PowerUps.isShowPowerInHud()) {
					PowerUpsManager.getPower().showPowerBoosterInHud(canvas, paint);
				}

			}
		}
		// Elements are drawn in list order, so later entries overlap earlier ones. Stands are
		// skipped until their unlock check passes.
		for (int i = 0; i < paintedElement.size(); i++) {
			YPositionar customer = (YPositionar) paintedElement.elementAt(i);

			if (customer instanceof Customer) {
				((Customer) customer).paint(canvas, paint);
			} else if (customer instanceof DecorativeObjetcs) {
				((DecorativeObjetcs) customer).paint(canvas, paint);
			} else if (customer instanceof Hero) {
				((Hero) customer).paint(canvas, paint);
			} else if (customer instanceof WashingMachine && WashingMachine.getInstance().isUnlocked()) {
				((WashingMachine) customer).paint(canvas, paint);
			} else if (customer instanceof Kitchen && Kitchen.getInstance().isUnlocked()) {
				((Kitchen) customer).paint(canvas, paint);
			} else if (customer instanceof ColdDrinkORSoftieStand && ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
				((ColdDrinkORSoftieStand) customer).paint(canvas, paint);
			} else if (customer instanceof Lobby) {
				((Lobby) customer).paintLobby(canvas, paint);
			} else if (customer instanceof NewsPaperStand && NewsPaperStand.getInstance().isUnlocked()) {
				((NewsPaperStand) customer).paint(canvas, paint);
			} else if (customer instanceof MagzineStand && MagzineStand.getInstance().isUnlocked()) {
				((MagzineStand) customer).paint(canvas, paint);
			} else if (customer instanceof SwimmingCostumeStand && SwimmingPool.getInstance().isUnlocked()) {
				((SwimmingCostumeStand) customer).paint(canvas, paint);
			} else if (customer instanceof MocktailCounter && MocktailCounter.getInstance().isUnlocked()) {
				((MocktailCounter) customer).paint(canvas, paint);
			} else if (customer instanceof Couch1 && Couch1.getInstance().isUnlocked()) {
				((Couch1) customer).paint(canvas, paint);
			} else if (customer instanceof Couch2 && Couch1.getInstance().isUnlocked()) {
				((Couch2) customer).paint(canvas, paint);
			} else if (customer instanceof HotelReception) {
				((HotelReception) customer).paint(canvas, paint);
			} else if (customer instanceof WashingMachineCompletedTask) {
				((WashingMachineCompletedTask) customer).paint(canvas, paint);
			} else if (customer instanceof SwimmingPool && SwimmingPool.getInstance().isUnlocked()) {
				SwimmingPool.getInstance().paint(canvas, paint);
			}

		}

		// At introduction step 64, the power-ups, touch ring and awesome text are drawn before the
		// gradient overlay, and the HUD is drawn after it. The blocks guarded by the opposite
		// condition further down draw the same things in the usual order. Exactly one of the two
		// runs each frame.
		if (engineState == 5 && HotelIntroductionMenu.getInstance().getIndexID() == 64) {

			PowerUpsManager.getInstance().paint(canvas, paint, Constants.mapXY.getMapX(), Constants.mapXY.getmapY());
			// The feedback ring overwrites the shared paint's alpha, so the previous alpha is
			// restored afterwards.
			int alpha = paint.getAlpha();
			if (isRightTouch) {
				paint.setColor(0x7f00ff00);
				// touchCounter indexes both feedback tables, so it must stay within 0 to 5. Alpha
				// rises 50 to 150 and back, while the radius goes 10 to 70 and back.
				paint.setAlpha(touchFeedback[touchCounter]);
				GraphicsUtil.fillArcUtil(canvas, pointerPressX, pointerPressY, touchFeedbackRadius[touchCounter],
						touchFeedbackRadius[touchCounter], 0, 360, paint);

			} else if (isWrongTouch) {
				paint.setColor(0x7fff0000);
				paint.setAlpha(touchFeedback[touchCounter]);
				GraphicsUtil.fillArcUtil(canvas, pointerPressX, pointerPressY, touchFeedbackRadius[touchCounter],
						touchFeedbackRadius[touchCounter], 0, 360, paint);

			}
			paint.setAlpha(alpha);

			// Font style 33 is shared, so its size is changed only for this draw and then put
			// back. This happens even when no text is drawn.
			int prevSize = FontStyleGenerator.getInst().getFontStyle(33).getFontSize();

			if (isShowAwsomeText) {
				FontStyleGenerator.getInst().getFontStyle(33).setFontSize(SIZE);
				Constants.HUD_NUMBER_FONT.setColor(33);
				Constants.HUD_NUMBER_FONT.drawString(canvas,
						LocalizedText.getGameLaguageText(203), Constants.SCREEN_WIDTH >> 1,
						Constants.SCREEN_HEIGHT >> 1, 272, paint);

			}

			FontStyleGenerator.getInst().getFontStyle(33).setFontSize(prevSize);
			ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 170);

		}

		// When room 5 is closed, or at step 64, the HUD goes above the entities. Rewards are
		// always drawn last in this state.
		if (ResortTycoonCanvas.getCanvasState() == 15 && engineState != 4) {
			if (!Hud.getInstance().isRoom_5_Open()
					|| (engineState == 5 && HotelIntroductionMenu.getInstance().getIndexID() == 64)) {
				Hud.getInstance().paint(canvas, paint);
			}
			Hud.getInstance().paintReward(canvas, paint);
		}

		if (!(engineState == 5 && HotelIntroductionMenu.getInstance().getIndexID() == 64)) {
			PowerUpsManager.getInstance().paint(canvas, paint, Constants.mapXY.getMapX(), Constants.mapXY.getmapY());

			int prevSize = FontStyleGenerator.getInst().getFontStyle(33).getFontSize();

			if (isShowAwsomeText) {
				FontStyleGenerator.getInst().getFontStyle(33).setFontSize(SIZE);
				Constants.HUD_NUMBER_FONT.setColor(33);
				Constants.HUD_NUMBER_FONT.drawString(canvas,
						LocalizedText.getGameLaguageText(203), Constants.SCREEN_WIDTH >> 1,
						Constants.SCREEN_HEIGHT >> 1, 272, paint);

			}

			FontStyleGenerator.getInst().getFontStyle(33).setFontSize(prevSize);
		}


		// The big tree and camel ride are drawn after the entities, so they cover anything beneath
		// them.
		if (ResortTycoonCanvas.getRestaurantID() == 3) {
			HotelDecoratives.getInstance().paintBigTreeForEgyptResrt(canvas, paint);
			if (SwimmingPool.getInstance().isUnlocked()) {
				SwimmingPool.getInstance().paintCamelRide(canvas, paint);
			}

		}

		if (!(engineState == 5 && HotelIntroductionMenu.getInstance().getIndexID() == 64)) {

			int alpha = paint.getAlpha();
			if (isRightTouch) {
				paint.setColor(0x7f00ff00);
				paint.setAlpha(touchFeedback[touchCounter]);
				GraphicsUtil.fillArcUtil(canvas, pointerPressX, pointerPressY, touchFeedbackRadius[touchCounter],
						touchFeedbackRadius[touchCounter], 0, 360, paint);

			} else if (isWrongTouch) {
				paint.setColor(0x7fff0000);
				paint.setAlpha(touchFeedback[touchCounter]);
				GraphicsUtil.fillArcUtil(canvas, pointerPressX, pointerPressY, touchFeedbackRadius[touchCounter],
						touchFeedbackRadius[touchCounter], 0, 360, paint);

			}

			paint.setAlpha(alpha);
		}

		// The trolley front is left out while the grey tint is active.
		if (!CottageManager.isSetAlpha()) {
			TrolleyFrontView.getInstance().paint(canvas, paint, Constants.mapXY.getMapX(), Constants.mapXY.getmapY());
		}

		// The car stays visible while a VIP enters and while it is being removed. The tag is
		// placed at a fixed offset from the car.
		if (isVipCustomerEnter || removeCar) {
			GraphicsUtil.drawBitmap(canvas, Constants.VIP_CAR_IMG.getImage(), carX, carY, 0, paint);
			paintVipTag(canvas, paint, carX + GameConstantPosition.vipTagXy[0], carY + GameConstantPosition.vipTagXy[1]);
		}

		// The collected-power popup shows only in restaurant 3, and only while the power is not
		// shown in the HUD.
		if (ResortTycoonCanvas.getRestaurantID() == 3 && PowerUpsManager.getPower() != null
				&& PowerUpsManager.getPower().isCollected() && !PowerUps.isShowPowerInHud()) {
			PowerUpsManager.getPower().showCollectedPowerPopup(canvas, paint);
		}

	}

	public void paintVipTag(Canvas canvas, Paint paint, int x, int y) {

		Constants.HUD_NUMBER_FONT.setColor(18);

		// For example, with PADDING 5 and a text width of 30, the width is 20 + 30 = 50. With lres
		// it becomes 30 + 2 = 32.
		int vipTagWidth = (Constants.PADDING << 2) + Constants.HUD_NUMBER_FONT.getStringWidth("Vip");
		int vipTagHeight = Constants.PADDING + Constants.HUD_NUMBER_FONT.getStringWidth("Vip");
		if (com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
			vipTagWidth -= (Constants.PADDING << 2);
			vipTagWidth += 2;
			vipTagHeight -= Constants.PADDING;
			vipTagHeight += 2;
		}
		paint.setColor(0xff7629c7);
		GraphicsUtil.fillRoundRect(x, y, vipTagWidth, vipTagHeight, canvas, paint);

		paint.setColor(0xff000000);
		GraphicsUtil.drawRoundRect(x, y, vipTagWidth, vipTagHeight, canvas, paint, Constants.STROKE);

		paint.setColor(0xff7629c7);
		// The triangle hangs below the tag's bottom edge as a pointer, 2 * PADDING tall.
		GraphicsUtil.fillTriangle(canvas, paint, x + ((vipTagWidth >> 1) - Constants.PADDING), y + vipTagHeight,
				(x + (vipTagWidth >> 1)) + Constants.PADDING, y + vipTagHeight + (Constants.PADDING << 1),
				(x + (vipTagWidth >> 1)) + Constants.PADDING, y + vipTagHeight);

		paint.setColor(0xff000000);
		GraphicsUtil.drawTriangle(canvas, paint, x + ((vipTagWidth >> 1) - Constants.PADDING), y + vipTagHeight,
				(x + (vipTagWidth >> 1)) + Constants.PADDING, y + vipTagHeight + (Constants.PADDING << 1),
				(x + (vipTagWidth >> 1)) + Constants.PADDING, y + vipTagHeight);

		Constants.HUD_NUMBER_FONT.drawString(canvas, "Vip", x + (vipTagWidth >> 1), y + (vipTagHeight >> 1), 272,
				paint);

	}

	/**
	 * Paints the pause button during game play and opens the pause menu once the
	 * press delay has passed.
	 * 
	 * @param canvas
	 * @param paint
	 */
	private void paintButton(Canvas canvas, Paint paint) {
		// The button image is drawn only in state 0. The press countdown below runs in every
		// state.
		if (engineState == 0) {
			GraphicsUtil.drawBitmap(canvas, Constants.PAUSE_BUTTON.getImage(), pause_X,
					Constants.SCREEN_HEIGHT - Constants.PAUSE_BUTTON.getHeight(), 0, paint);
		}
		if (isPausePointerPressed) {
			// With maxCounter 1, the first frame after the press only raises counter to 1. The
			// pause state is entered on the second frame, and counter is reset for the next press.
			if (counter >= maxCounter) {
				setEngineState(2);
				isPausePointerPressed = false;
				counter = 0;
			} else {
				counter++;
			}
		}
	}

	public boolean isTimeOver() {
		// Returns true once totalfps reaches zero or goes below it.
		if (totalfps <= 0) {
			return true;
		} else {
			return false;
		}
	}

}
