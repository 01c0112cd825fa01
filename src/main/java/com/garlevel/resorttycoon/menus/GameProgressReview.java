/*
 * Shows the game progress screen from a revenue-graph layout. loadContainer registers the HUD
 * number font as font resource 2, loads the layout and installs its event handler. reset styles
 * the panel and its text and resets the progress map control, and setDay hands that control the
 * current restaurant's day. The close button and the back key both return the canvas to state 15.
 */
package com.garlevel.resorttycoon.menus;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.customisedMenu.ProgressMapCustomCtrl;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;

public class GameProgressReview {
	private ScrollableContainer progressMapContainer;
	private static GameProgressReview progressMap;

	private GameProgressReview() {

	}

	public static GameProgressReview getInstance() {
		if (progressMap == null) {
			progressMap = new GameProgressReview();
		}
		return progressMap;
	}

	/**
	 * Must run before reset, setDay, paint or the pointer methods, since they all read
	 * progressMapContainer.
	 */
	public void load() {
		loadContainer();
		Util.reallignContainer(progressMapContainer);
	}

	public void reset() {
		// Frames the panel with a nine-patch of corner images over a light fill colour.
		NinePatchPNGBox box = new NinePatchPNGBox(Constants.CORNER_TOP_LEFT_IMG.getImage(), Constants.CORNER_TOP_CENTER_IMG.getImage(),
				Constants.CORNER_CENTER_LEFT_IMG.getImage(), 0xffebe8dd, Constants.CORNER_CENTER__MIDDLE_IMG.getImage(),
				Constants.CORNER_BOTTOM_CENTER_IMG.getImage(), Constants.CORNER_CENTER_RIGHT_IMG.getImage(), Constants.CORNER_TOP_RIGHT_IMG.getImage(),
				Constants.CORNER_BOTTOM_RIGHT_IMG.getImage(), Constants.CORNER_BOTTOM_LEFT_IMG.getImage());
		Util.findControl(progressMapContainer, 1).setNinePatchCornerPngBox(box);
		Util.findControl(progressMapContainer, 1).setHeightWeight(78);
		((MultilineTextControl) Util.findControl(progressMapContainer, 4)).setPallate(15);
		((MultilineTextControl) Util.findControl(progressMapContainer, 4)).setFont(Constants.HUD_NUMBER_FONT);
		((MultilineTextControl) Util.findControl(progressMapContainer, 4)).setText(LocalizedText.getGameLaguageText(264));
		// On lres and mres the panel is widened to width weight 90.
		if (com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "lres") || com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
			Util.findControl(progressMapContainer, 1).setWidthWeight(90);

		}
		((ProgressMapCustomCtrl) Util.findControl(progressMapContainer, 2)).reset();
		Util.findControl(progressMapContainer, 3).setBorderColor(0xffffffff);
		((MultilineTextControl) Util.findControl(progressMapContainer, 4)).setWidthWeight(90);
		// Re-aligns so the weight and style changes take effect in the layout.
		Util.reallignContainer(progressMapContainer);
	}

	/**
	 * Reads the day from the current restaurant each call, so it follows whichever restaurant is
	 * active.
	 */
	public void setDay() {
		((ProgressMapCustomCtrl) Util.findControl(progressMapContainer, 2)).setDay(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay());
	}

	public void update() {

	}

	private void loadContainer() {

		try {

			ResourceManager.getInstance().setFontResource(2, Constants.HUD_NUMBER_FONT);

			// Loads from a 320x240 design scaled to the screen; an exception is printed and leaves
			// the container null on the first call.
			progressMapContainer = Util.loadContainer(GTantra.getFileByteData("/revenueGraph.menuex", ResortTycoonActivity.getInstance()), 320, 240, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
					true);

			progressMapContainer.setEventManager(new EventManager() {
				@Override
				public void event(Event event) {
					// Only event id 4 from control 3 acts: it clears queued events, plays sound 5
					// and switches the canvas to state 15.
					if (event.getEventId() == 4) {

						switch (event.getSource().getId()) {
						case 3:

							EventQueue.getInstance().reset();
							SoundManager.getInstance().playSound(5);
							ResortTycoonCanvas.getInstance().setCanvasState(15);

							break;

						}

					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void paint(Canvas g, Paint paint) {
		progressMapContainer.paintUI(g, paint);
	}

	public void pointerPressed(int x, int y) {
		progressMapContainer.pointerPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		progressMapContainer.pointerReleased(x, y);
	}

	public void pointerDragged(int x, int y) {
		progressMapContainer.pointerDragged(x, y);
	}

	/**
	 * Always goes to state 15 and reports the key as handled, without clearing the event queue or
	 * playing a sound.
	 */
	public boolean isBackButtonPressd() {
		ResortTycoonCanvas.getInstance().setCanvasState(15);
		return true;
	}
}
