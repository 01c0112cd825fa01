/*
 * Shows the level-up popup: the previous and new XP levels, three looping confetti bursts and, on
 * the first level-up recorded in GlobalStorage, a finger effect over the HUD XP bar.
 * loadContainer() fills the resources, parses the layout, creates the bursts and calls setInfo(),
 * which fills the texts and restarts the confetti. setupgradeXpLevel() stores the levels and reads
 * the loaded container, so the container must exist first, and the level labels only change on the
 * next setInfo(). upadate() drives the confetti timing on each tick and paint() draws it. The
 * close button and the back key both leave through loadPreviousState().
 */
package com.garlevel.resorttycoon.menus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.customisedMenu.HotelIntroductionPopupText;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.util.Vector;

public class XpLevelUpgradePopup {

	private ScrollableContainer xpUpgradeContainer;
	private static XpLevelUpgradePopup xpUPgrade;
	private int previousXpLvl, currentXpLvl;
	/**
	 * Ticks since setInfo() last zeroed it; upadate() compares it with CONFITY_TIME.
	 */
	private static int counter;
	private static Effect fingureEffect;
	private Vector confityEffect = new Vector();
	/**
	 * Corner of each burst's spawn box, one row per burst. port() rescales these values in place.
	 */
	public static int[][] XYPOS = { { 235, 182 }, { 574, 146 }, { 835, 191 } };
	public static int XY_LIMIT = 100;
	public static int CONFITY_TIME = 40;
	/**
	 * Current draw position of each burst. It needs the same number of rows as XYPOS, since one
	 * index reads both.
	 */
	private   int[][]  confityPositions = new int[3][2];
	boolean playConfity = false;
	boolean allOver = false;
	static Bitmap bmp;
	/**
	 * Stored under arrowShownKey. Once it is true, later level-ups neither create nor show the
	 * finger effect.
	 */
	private static boolean isArrowShown = false;
	private String arrowShownKey ="isArrowShown";
	/**
	 * True only for the popup opened by the level-up that first set isArrowShown; it gates the
	 * painting of fingureEffect.
	 */
	private static boolean shownFirstTimne = false;
	/**
	 * Reads the stored flag; when no value exists yet, it writes false so that later reads find a
	 * stored value.
	 */
	private XpLevelUpgradePopup() {
		if (GlobalStorage.getInstance().getValue(arrowShownKey) != null) {
			isArrowShown = (boolean) GlobalStorage.getInstance().getValue(arrowShownKey);
		} else {
			isArrowShown = false;
			GlobalStorage.getInstance().addValue(arrowShownKey, isArrowShown);
		}
	}
	
	/**
	 * Scales the spawn offset and the corners by Constants.yScale on both axes. It multiplies the
	 * statics in place, so each further call scales the already scaled values again.
	 */
	public static void port() {
		XY_LIMIT = Util.getScaleValue( XY_LIMIT, Constants.yScale );
		for (int i = 0; i < XYPOS.length; i++) {
			XYPOS[i][0] = Util.getScaleValue(  XYPOS[i][0], Constants.yScale );
			XYPOS[i][1] = Util.getScaleValue(  XYPOS[i][1], Constants.yScale );
		}
	}
	
	/**
	 * Removes the stored flag, then repeats the constructor's initialization on the cleared key.
	 */
	public void deleteRms(){
		if (GlobalStorage.getInstance().getValue(arrowShownKey) != null) {
			GlobalStorage.getInstance().remove(arrowShownKey);
		}
		if (GlobalStorage.getInstance().getValue(arrowShownKey) != null) {
			isArrowShown = (boolean) GlobalStorage.getInstance().getValue(arrowShownKey);
		} else {
			isArrowShown = false;
			GlobalStorage.getInstance().addValue(arrowShownKey, isArrowShown);
		}
	}

	public static XpLevelUpgradePopup getInstance() {
		if (xpUPgrade == null) {
			xpUPgrade = new XpLevelUpgradePopup();
		}
		return xpUPgrade;
	}

	public void loadContainer() {
		// XP background at 150%, e.g. 60 px becomes 90 px. Used as image slot 1 and as the
		// background of controls 5 and 6.
		bmp = GraphicsUtil.getResizedBitmap(Constants.XP_BG_IMG.getImage(),
				(Constants.XP_BG_IMG.getHeight() * 150) / 100, (Constants.XP_BG_IMG.getWidth() * 150) / 100);
		loadXpUPgradePopupContainer();
		// Earlier bursts are dropped first. If createEffect() throws, that burst is skipped, so
		// the vector can hold fewer than three effects while its position is still set.
		confityEffect.removeAllElements();
		for (int i = 0; i < confityPositions.length; i++) {
			try {
				Effect tmpEffect = (Effect) ResortTycoonCanvas.getInstance().starEffects.createEffect(4);
				tmpEffect.reset();
				confityEffect.addElement(tmpEffect);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// A random spot in a box that starts at the XYPOS corner and spans 2*XY_LIMIT; e.g.
			// before port(), the first burst's x lies between 235 and 435.
			confityPositions[i][0] = Util.getRandomNumber(XYPOS[i][0], XYPOS[i][0] + 2 * XY_LIMIT);
			confityPositions[i][1] = Util.getRandomNumber(XYPOS[i][1], XYPOS[i][1] + 2 * XY_LIMIT);

		}
		com.garlevel.miniframework.Util.reallignContainer(xpUpgradeContainer);
		setInfo();
	}

	private void loadXpUPgradePopupContainer() {
		ResourceManager.getInstance().setFontResource(0, Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setFontResource(1, Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setFontResource(2, Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setImageResource(0, Constants.NEXT_UPGRADE_IMG.getImage());
		ResourceManager.getInstance().setImageResource(1, bmp);
		ResourceManager.getInstance().setImageResource(2, Constants.GREEN_BUTTON_IMG.getImage());

		try {
			byte[] upgradeQuestMenuByteData;
			upgradeQuestMenuByteData = GTantra.getFileByteData("/xpLevelUpgradePopup.menuex",
					ResortTycoonActivity.getInstance());
			xpUpgradeContainer = com.garlevel.miniframework.Util.loadContainer(upgradeQuestMenuByteData, 320, 240, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, true);
			xpUpgradeContainer.setEventManager(new EventManager() {
				@Override
				public void event(Event event) {
					// Only event id 4 from control 8, the selectable button that setInfo() labels,
					// is acted on.
					if (event.getEventId() == 4) {
						int actionId = event.getSource().getId();
						switch (actionId) {
						case 8:
							loadPreviousState();
							break;

						default:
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
	 * Plays sound 3, has the canvas return to the state it had before the popup, and stops
	 * confetti drawing. In restaurant 0 only, tutorial step 35 is shown next when the upgrade menu
	 * has no help showing, the introduction menu's index is 35 and TutorialHelp.isHelpShown(35) is
	 * true.
	 */
	private void loadPreviousState(){
		SoundManager.getInstance().playSound(3);
		ResortTycoonCanvas.getInstance().setPreviousStateOfXpUpgrade();
		playConfity = false;
		if(ResortTycoonCanvas.getRestaurantID() == 0){
			if(!NewUpgradeParentMenu.getInstance().isShowHelp()){
				if (HotelIntroductionMenu.getInstance().getIndexID() == 35) {
					if (TutorialHelp.isHelpShown(35)) {
						TutorialHelp.setHELP_INDEX(35);
						NewUpgradeParentMenu.getInstance().ShowNextHelp(35);
					}
				}
				}
			}
	}
	/**
	 * Sets the frame box, labels and level numbers from the stored fields. It then zeros counter
	 * and resets every burst before turning confetti on, which restarts the whole timing cycle.
	 */
	public void setInfo() {

		NinePatchPNGBox box = new NinePatchPNGBox(Constants.CORNER_TOP_LEFT_IMG.getImage(),
				Constants.CORNER_TOP_CENTER_IMG.getImage(), Constants.CORNER_CENTER_LEFT_IMG.getImage(), 0xFFEBE9DD,
				Constants.CORNER_CENTER__MIDDLE_IMG.getImage(), Constants.CORNER_BOTTOM_CENTER_IMG.getImage(),
				Constants.CORNER_CENTER_RIGHT_IMG.getImage(), Constants.CORNER_TOP_LEFT_FLIPED_IMG.getImage(),
				Constants.CORNER_BOTTOM_RIGHT_IMG.getImage(), Constants.CORNER_BOTTOM_LEFT_IMG.getImage());
		((Container) com.garlevel.miniframework.Util.findControl(xpUpgradeContainer, 0)).setNinePatchCornerPngBox(box);
		
		((TextControl) com.garlevel.miniframework.Util.findControl(xpUpgradeContainer, 8)).setPallate(0);
		((TextControl) com.garlevel.miniframework.Util.findControl(xpUpgradeContainer, 8)).setText(LocalizedText.getGameLaguageText(60));
		((TextControl) com.garlevel.miniframework.Util.findControl(xpUpgradeContainer, 8)).setSelectable(true);
		((MultilineTextControl) com.garlevel.miniframework.Util.findControl(xpUpgradeContainer, 7)).setPallate(5);
		((MultilineTextControl) com.garlevel.miniframework.Util.findControl(xpUpgradeContainer, 7)).setText(LocalizedText.getGameLaguageText(140)
				+ "\n" + LocalizedText.getGameLaguageText(141));
		com.garlevel.miniframework.Util.findControl(xpUpgradeContainer, 8).setSelectionBgImage(null);
		com.garlevel.miniframework.Util.findControl(xpUpgradeContainer, 8)
				.setSelectionBorderImage(Constants.GREEN_BUTTON_IMG_SEL.getImage());

		((TextControl) com.garlevel.miniframework.Util.findControl(xpUpgradeContainer, 5)).setPallate(41);
		((TextControl) com.garlevel.miniframework.Util.findControl(xpUpgradeContainer, 6)).setPallate(41);
		((TextControl) com.garlevel.miniframework.Util.findControl(xpUpgradeContainer, 5)).setText(Integer.toString(previousXpLvl));
		((TextControl) com.garlevel.miniframework.Util.findControl(xpUpgradeContainer, 6)).setText(Integer.toString(currentXpLvl));
		((TextControl) com.garlevel.miniframework.Util.findControl(xpUpgradeContainer, 1)).setPallate(15);
		((TextControl) com.garlevel.miniframework.Util.findControl(xpUpgradeContainer, 1)).setText(LocalizedText.getGameLaguageText(97));
		((TextControl) com.garlevel.miniframework.Util.findControl(xpUpgradeContainer, 6)).setBgImage(bmp);
		((TextControl) com.garlevel.miniframework.Util.findControl(xpUpgradeContainer, 5)).setBgImage(bmp);
		((TextControl) com.garlevel.miniframework.Util.findControl(xpUpgradeContainer, 6)).setSelectable(false);
		((TextControl) com.garlevel.miniframework.Util.findControl(xpUpgradeContainer, 5)).setSelectable(false);

		counter = 0;
		for (int i = 0; i < confityEffect.size(); i++) {
			((Effect) confityEffect.elementAt(i)).reset();
		}

		playConfity = true;
	}

	public void paint(Canvas canvas, Paint paint) {
		// The layout is drawn first, so the confetti and the finger appear over it.
		xpUpgradeContainer.paintUI(canvas, paint);
		if (playConfity) {
			for (int i = 0; i < confityEffect.size(); i++) {
				Effect effect = (Effect) confityEffect.elementAt(i);
				// Bursts 0 and 1 draw as soon as confetti is on. Index 2 reads the two effects
				// before it, so it relies on all three having been created.
				if (i == 0 || i == 1) {
					effect.paint(canvas, confityPositions[i][0], confityPositions[i][1], false, paint);
				} else if (i == 2) {
					// the third burst waits until one of the first two has passed frame 5 or ended
					if (!(((Effect) confityEffect.elementAt(i - 1)).getTimeFrameId() < 5 && ((Effect) confityEffect.elementAt(i - 2)).getTimeFrameId() < 5)
							|| ((Effect) confityEffect.elementAt(i - 1)).isEffectOver()
							|| ((Effect) confityEffect.elementAt(i - 2)).isEffectOver())
						effect.paint(canvas, confityPositions[i][0], confityPositions[i][1], false, paint);
				}
			}
		}
		if(shownFirstTimne){
			// Drawn horizontally centered on the HUD XP strip image at the bar's x, PADDING above
			// the strip's bottom edge.
			fingureEffect.paint(canvas,
					Hud.getInstance().getXpbarX() + (Constants.HUD_STRIP_XP_IMG1.getWidth() >> 1),
					Hud.getInstance().getXPBarY() + (Constants.HUD_STRIP_XP_IMG1.getHeight() - Constants.PADDING), true,
					180, 50, 0, 0, paint);
		}
	}

	public void upadate() {

		// Counts every tick, even with confetti off, so counter keeps growing until setInfo()
		// zeros it.
		counter++;
		if (playConfity) {
			allOver = false;
			// After CONFITY_TIME ticks (the 41st tick with the default of 40), bursts are no
			// longer respawned, and confetti turns off once every burst reports it is over. The
			// loop stops at the first unfinished burst with allOver false. With an empty vector
			// allOver stays false, so confetti never turns off here.
			if (counter > CONFITY_TIME) {
				for (int i = 0; i < confityEffect.size(); i++) {
					if (!((Effect) confityEffect.elementAt(i)).isEffectOver()) {
						allOver = false;
						break;
					} else {
						allOver = true;
					}
				}
				if (allOver) {

					playConfity = false;
				}
				return;
			}
			// Before that limit, each finished burst moves to a fresh random spot in its box and
			// restarts, so the bursts repeat.
			for (int i = 0; i < confityEffect.size(); i++) {
				Effect effect = (Effect) confityEffect.elementAt(i);
				if (effect.isEffectOver()) {
					confityPositions[i][0] = Util.getRandomNumber(XYPOS[i][0], XYPOS[i][0] + 2 * XY_LIMIT);
					confityPositions[i][1] = Util.getRandomNumber(XYPOS[i][1], XYPOS[i][1] + 2 * XY_LIMIT);
					effect.reset();
				}
			}

		}
	}

	public void pointerPressed(int x, int y) {
		xpUpgradeContainer.pointerPressed(x, y);

	}

	public void pointerReleased(int x, int y) {
		// Once the container's start and ending animations are over, a processing EventQueue is
		// reset when QuestSystemClass reports isEventQRest(). The release is forwarded in either
		// case.
		if (EventQueue.getInstance().allStartAnimOver(xpUpgradeContainer)
				&& EventQueue.getInstance().allEndingAnimOver(xpUpgradeContainer)) {
			if (EventQueue.getInstance().isProcsseing() && QuestSystemClass.getInstance().isEventQRest()) {
				EventQueue.getInstance().reset();
			}
		}
		xpUpgradeContainer.pointerReleased(x, y);

	}

	public void pointerDragged(int x, int y) {
		xpUpgradeContainer.pointerDragged(x, y);

	}

	/**
	 * Only the first call while the stored flag is false creates the finger effect, stores the
	 * flag as true and sets shownFirstTimne; every other call clears shownFirstTimne. The levels
	 * are only stored here and reach the labels when setInfo() runs, and control 2 has its text
	 * reset.
	 */
	public void setupgradeXpLevel(int previousXpLvl, int currentXpLvl) {
		shownFirstTimne = false;
		if (!isArrowShown) {
			try {
				fingureEffect = (Effect) ResortTycoonCanvas.cleaningEffect.createEffect(4);
			} catch (Exception e) {
				e.printStackTrace();
			}
			isArrowShown = true;
			shownFirstTimne = true;
			GlobalStorage.getInstance().addValue(arrowShownKey, isArrowShown);
		}

		this.previousXpLvl = previousXpLvl;
		this.currentXpLvl = currentXpLvl;
		 ((HotelIntroductionPopupText) com.garlevel.miniframework.Util.findControl(xpUpgradeContainer,
		 2)).resetText();
	}

	/**
	 * Leaves the popup the same way the control 8 button does and always reports the key as
	 * handled.
	 */
	public boolean isBackButtonPressed() {
		loadPreviousState();
		return true;
	}

}
