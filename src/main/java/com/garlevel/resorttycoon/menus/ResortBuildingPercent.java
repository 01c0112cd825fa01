/*
 * Loads and drives a menu that shows one resort's details, and computes build completion and
 * profit figures for every resort. checkAllCurrentUpgrade walks the restaurant vector held by
 * ResortTycoonCanvas and fills the shared static arrays that other code reads. load builds the
 * menu container from a layout file, and reset then fills it for one resort. paint and the pointer
 * methods only forward to that container, so load must run before any of them.
 */
package com.garlevel.resorttycoon.menus;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.util.SoundManager;

public class ResortBuildingPercent {

	/**
	 * Both result arrays are indexed by the resort's position in the restaurant vector and hold
	 * values only after checkAllCurrentUpgrade has run.
	 */
	public static int[] totalAvargeProfit = new int[4];
	public static int[] totalbuildPercent = new int[4];
	/**
	 * Denominator and numerator of each resort's completion ratio, written by the first and second
	 * passes of checkAllCurrentUpgrade.
	 */
	private static int[] totalUpgradeCount = new int[4];
	private static int[] currentUpgradeCount = new int[4];

	/**
	 * Added only to owned resorts, so an owned resort at zero progress still earns 30.
	 */
	private static final int DEFAULT_PROFIT = 30;
	public static int MAX_PROFIT_PER_RESORT = 100;
	/**
	 * Indexed by the resort passed to reset to fill the title control.
	 */
	public static String[] hotelName = new String[] { "Resort Obreyn",
			"Resort Mozaris", "Resort Rio", "Pyramid Paradise" };
	private int currentSeletedresort;

	private static ResortBuildingPercent instance;

	private ResortBuildingPercent() {

	}

	public static ResortBuildingPercent getInstance() {
		if (instance == null) {
			instance = new ResortBuildingPercent();
		}
		return instance;
	}

	public void load() {
		loadContainer();
	}

	public void update() {
	}

	// Computes, per resort, the build completion percent and average profit
	// from the current upgrade levels compared to the maximum possible.
	public void checkAllCurrentUpgrade() {

		// First pass: the highest upgrade count each resort can reach. The unit and decorative
		// loops take their bounds from the current-upgrade arrays but their values from
		// LevelCreator.
		for (int wrestaurantCntr = 0; wrestaurantCntr < ResortTycoonCanvas
				.getRestaurantVector().size(); wrestaurantCntr++) {
			ShopSerialize shopSerialize = (ShopSerialize) ResortTycoonCanvas
					.getRestaurantVector().elementAt(wrestaurantCntr);

			int countTotalUpgradeForHotel = 0;

			for (int unitCntr = 0; unitCntr < shopSerialize
					.getUnitCurrentUpgradeNO().length; unitCntr++) {
				int unitTotalUpgrade = LevelCreator.getUnitMaxUPgrade(
						wrestaurantCntr, unitCntr);
				countTotalUpgradeForHotel += unitTotalUpgrade;
			}

			for (int decorativeUnitCntr = 0; decorativeUnitCntr < shopSerialize
					.getDecorativeCurrentUpgradeNO().length; decorativeUnitCntr++) {
				int unitDecorativeTotalUpgrade = LevelCreator
						.getDecorativeUnitMaxUpgrade(wrestaurantCntr,
								decorativeUnitCntr);
				countTotalUpgradeForHotel += unitDecorativeTotalUpgrade;

			}
			
			// Fixed extra amount per resort: resorts 0 and 1 add 25, resort 2 adds 20, and resort
			// 3 adds 20 then subtracts 2, a net 18.
			if(wrestaurantCntr==2 || wrestaurantCntr==3){
			countTotalUpgradeForHotel += 20;
				
			}else{
				countTotalUpgradeForHotel += 25;
			}
			
			if (wrestaurantCntr == 3) {
				countTotalUpgradeForHotel -= 2;
			}

			totalUpgradeCount[wrestaurantCntr] = countTotalUpgradeForHotel;
		}

		for (int wrestaurantCntr = 0; wrestaurantCntr < ResortTycoonCanvas
				.getRestaurantVector().size(); wrestaurantCntr++) {
			ShopSerialize shopSerialize = (ShopSerialize) ResortTycoonCanvas
					.getRestaurantVector().elementAt(wrestaurantCntr);

			int countCurrentUpgradeForHotel = 0;

			// A resort still for sale adds nothing, so its current count stays 0.
			if (!shopSerialize.isIsForSale()) {

				for (int unitCntr = 0; unitCntr < shopSerialize
						.getUnitCurrentUpgradeNO().length; unitCntr++) {

					int unitCurrentUpgrade = shopSerialize
							.getUnitCurrentUpgradeNO()[unitCntr];
					// Adds one per level, so a unit at level index 0 counts as 1.
					countCurrentUpgradeForHotel += unitCurrentUpgrade + 1;
				}

				for (int decorativeUnitCntr = 0; decorativeUnitCntr < shopSerialize
						.getDecorativeCurrentUpgradeNO().length; decorativeUnitCntr++) {
					int unitDecorativeCurrentUpgrade = shopSerialize
							.getDecorativeCurrentUpgradeNO()[decorativeUnitCntr];
					countCurrentUpgradeForHotel += unitDecorativeCurrentUpgrade + 1;
				}

				for (int roomCntr = 0; roomCntr < shopSerialize
						.getRoomsCurrentUpgradeNO().length; roomCntr++) {
					int roomCurruntUpgrade = shopSerialize
							.getRoomsCurrentUpgradeNO()[roomCntr];

					countCurrentUpgradeForHotel += roomCurruntUpgrade + 1;
				}
                
				if(wrestaurantCntr ==3){
					
					countCurrentUpgradeForHotel -= 2;
				}
				

			}// end of if
			
			currentUpgradeCount[wrestaurantCntr] = countCurrentUpgradeForHotel;
		}// end of for loop

		for (int wrestaurantCntr = 0; wrestaurantCntr < ResortTycoonCanvas
				.getRestaurantVector().size(); wrestaurantCntr++) {
			ShopSerialize shopSerialize = (ShopSerialize) ResortTycoonCanvas
					.getRestaurantVector().elementAt(wrestaurantCntr);

			// Integer division truncates; for example, 37 current out of 60 total gives 3700 / 60
			// = 61 percent. It uses the totals from the first pass at the same index.
			totalbuildPercent[wrestaurantCntr] = ((100 * currentUpgradeCount[wrestaurantCntr])
					/ (totalUpgradeCount[wrestaurantCntr]));

			if (!shopSerialize.isIsForSale()) {

				// Owned resort: the same ratio scaled by MAX_PROFIT_PER_RESORT, plus the default;
				// 30 of 60 gives 50 + 30 = 80.
				totalAvargeProfit[wrestaurantCntr] = ((currentUpgradeCount[wrestaurantCntr] * MAX_PROFIT_PER_RESORT)
						/ (totalUpgradeCount[wrestaurantCntr])) + DEFAULT_PROFIT;
				

			} else {

				// For-sale resort: its current count is 0 from the second pass, so this gives 0.
				totalAvargeProfit[wrestaurantCntr] = ((currentUpgradeCount[wrestaurantCntr] * MAX_PROFIT_PER_RESORT)
						/ (totalUpgradeCount[wrestaurantCntr]));
				
				
			}

		}

	}// end of checkAllCurrentUpgrade

	private ScrollableContainer container;

	/**
	 * Reads the layout bytes through GTantra and builds the scrollable container that the paint
	 * and pointer methods forward to. Any exception is printed and not rethrown.
	 */
	private void loadContainer() {
		try {
			
			byte[] getFileByteData = GTantra.getFileByteData(
					"/buildPercentDetail.menuex",
					ResortTycoonActivity.getInstance());
			container = Util.loadContainer(getFileByteData, 320, 240,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);

			container.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// Only event id 0 from control 8 is acted on. It plays sound 5 and puts the
					// map back in state 0.
					if (event.getEventId() == 0) {
						if (event.getSource().getId() == 8) {
							SoundManager.getInstance().playSound(5);
							Map.getInstance().setState(0);
						}

					}

				}
			});

			
		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	public void paint(Canvas canvas, Paint paint) {

		container.paintUI(canvas, paint);

	}

	public void pointerPressed(int pressedX, int pressedY) {

		container.pointerPressed(pressedX, pressedY);

	}

	public void pointerReleased(int pressedX, int pressedY) {

		container.pointerReleased(pressedX, pressedY);

	}

	public void pointerDragged(int pressedX, int pressedY) {

		container.pointerDragged(pressedX, pressedY);

	}

	/**
	 * Frames control 1 with a nine-patch box, records the selected resort, hides control 7 and
	 * sets the title and the two localized texts. seletedResort must be 0 to 3, the range
	 * hotelName covers.
	 */
	public void reset(int seletedResort) {

		NinePatchPNGBox box = new NinePatchPNGBox(
				Constants.CORNER_TOP_LEFT_IMG.getImage(),
				Constants.CORNER_TOP_CENTER_IMG.getImage(),
				Constants.CORNER_CENTER_LEFT_IMG.getImage(), 0xffebe9dd,
				Constants.CORNER_CENTER__MIDDLE_IMG.getImage(),

				Constants.CORNER_BOTTOM_CENTER_IMG.getImage(),
				Constants.CORNER_CENTER_RIGHT_IMG.getImage(),
				Constants.CORNER_TOP_RIGHT_IMG.getImage(),
				Constants.CORNER_BOTTOM_RIGHT_IMG.getImage(),
				Constants.CORNER_BOTTOM_LEFT_IMG.getImage());

		Util.findControl(container, 1).setNinePatchCornerPngBox(box);

		currentSeletedresort = seletedResort;

		Util.findControl(container, 7).setVisible(false);
		// Also keeps the hidden control out of its parent's wrap-size calculation, so it takes no
		// space in the layout.
		Util.findControl(container, 7).setSkipParentWrapSizeCalc(true);

		((TextControl) Util.findControl(container, 2)).setPallate(15);
		((TextControl) Util.findControl(container, 2))
				.setText(hotelName[currentSeletedresort]);

		((MultilineTextControl) Util.findControl(container, 9))
				.setPallate(37);
		((MultilineTextControl) Util.findControl(container, 9))
				.setText(LocalizedText.getGameLaguageText(311));
		
		((MultilineTextControl) Util.findControl(container, 6))
				.setPallate(37);
		((MultilineTextControl) Util.findControl(container, 6))
				.setText(LocalizedText.getGameLaguageText(312));

		// Runs after every text and visibility change, so the layout is computed from the new
		// content.
		Util.reallignContainer(container);

	}
	
	public int getCurrentSeletedresort() {
		return currentSeletedresort;
	}

	public void setCurrentSeletedresort(int currentSeletedresort) {
		this.currentSeletedresort = currentSeletedresort;
	}

}// end of class
