/*
 * Builds and runs a popup that offers one store purchase, the one at SKU index 5. load() scales
 * the coin art, fills the image and font slots, parses the popup layout and installs its event
 * handler. It then restyles controls, fills the localized texts and writes the price label;
 * reset() refreshes only the price. paint, the pointer handlers and reset all use
 * upgradeinfoContainer, so load() must have finished first. Each handled button ends by putting
 * HotelPreview into state 1.
 */
package com.garlevel.resorttycoon.menus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.menus.customisedMenu.UnitUpgradePopupCustomControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundManager;

/**
 * Popup offering the trolley upgrade as an in-app purchase.
 */

public class TrolleyUpgradeMenu {

	private ScrollableContainer upgradeinfoContainer;
	/**
	 * Price label text: the store price for SKU index 5 when the price map has an entry, otherwise
	 * a dollar sign followed by the fixed cost.
	 */
	String strPack1;
	private static TrolleyUpgradeMenu instance;
	/**
	 * Coin art at 70% size. load() sets it before loadContainer(), so image slot 9 gets this
	 * bitmap and not null on the first load.
	 */
	Bitmap coinImg ; 

	private TrolleyUpgradeMenu() {
	}

	/**
	 * Creates the single shared instance on the first call; every later call returns the same
	 * object and its loaded container.
	 */
	public static TrolleyUpgradeMenu getInstance() {
		if (instance == null) {
			instance = new TrolleyUpgradeMenu();
		}
		return instance;
	}

	public void load() {

		// Integer percentage scaling truncates, e.g. a 45 px side becomes 45*70/100 = 31 px.
		coinImg = GraphicsUtil.getResizedBitmap(Constants.COIN_IMG.getImage(),
				(Constants.COIN_IMG.getHeight() * 70) / 100, (Constants.COIN_IMG.getWidth() * 70) / 100);
		loadContainer();
		// Half of the shared padding, e.g. 10 becomes 5, added as extra horizontal padding for
		// control 29.
		int Padding =  Constants.PADDING>> 1;
		Util.findControl(upgradeinfoContainer, 29).getRelativeLocation().setAdditionalPaddingX(Padding);
		Util.findControl(upgradeinfoContainer, 30).setBgColor(0xFFE4DBB0);
		Util.findControl(upgradeinfoContainer, 32).setBgColor(0xFFE4DBB0);
		Util.findControl(upgradeinfoContainer, 30).setBorderColor(0xFFE4DBB0);
		Util.findControl(upgradeinfoContainer, 32).setBorderColor(0xFFE4DBB0);
		
		// Re-anchors controls 34 and 11 horizontally against control 34 with relations 7 and 1.
		// Their extra padding is cleared, so only those relations place them.
		Util.findControl(upgradeinfoContainer, 34).getRelativeLocation().setRelativeControlX(34);
		Util.findControl(upgradeinfoContainer, 34).getRelativeLocation().setRelativeRelationX(7);
		Util.findControl(upgradeinfoContainer, 11).getRelativeLocation().setRelativeControlX(34);
		Util.findControl(upgradeinfoContainer, 11).getRelativeLocation().setRelativeRelationX(1);
		Util.findControl(upgradeinfoContainer, 34).getRelativeLocation().setAdditionalPaddingX(0);
		Util.findControl(upgradeinfoContainer, 11).getRelativeLocation().setAdditionalPaddingX(0);
	
		// Controls 23 and 12 are both placed relative to control 11, so they follow wherever 11
		// ends up after the step above.
		Util.findControl(upgradeinfoContainer, 23).getRelativeLocation().setRelativeControlX(11);
		Util.findControl(upgradeinfoContainer, 23).getRelativeLocation().setRelativeRelationX(2);
		Util.findControl(upgradeinfoContainer, 12).getRelativeLocation().setRelativeControlX(11);
		Util.findControl(upgradeinfoContainer, 12).getRelativeLocation().setRelativeRelationX(2);
		
		Util.findControl(upgradeinfoContainer, 12).getRelativeLocation().setAdditionalPaddingX(0);
		// Each control hidden here is also flagged to be left out of its parent's wrap-size
		// calculation.
		Util.findControl(upgradeinfoContainer, 33).setVisible(false);
		Util.findControl(upgradeinfoContainer, 33).setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 37).setVisible(false);
		Util.findControl(upgradeinfoContainer, 37).setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 39).setVisible(false);
		Util.findControl(upgradeinfoContainer, 39).setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 35).setVisible(false);
		Util.findControl(upgradeinfoContainer, 35).setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 15).setVisible(false);
		Util.findControl(upgradeinfoContainer, 15).setSkipParentWrapSizeCalc(true);

		((TextControl) Util.findControl(upgradeinfoContainer, 8)).setPallate(9);
		((TextControl) Util.findControl(upgradeinfoContainer, 14)).setPallate(9);
		((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setPallate(9);
	
		((TextControl) Util.findControl(upgradeinfoContainer, 1)).setPallate(0);
		((TextControl) Util.findControl(upgradeinfoContainer, 36)).setPallate(0);
		
		((TextControl) Util.findControl(upgradeinfoContainer, 1)).setText(LocalizedText.getGameLaguageText(382));
		((TextControl) Util.findControl(upgradeinfoContainer, 8)).setText(LocalizedText.getGameLaguageText(383));
		((TextControl) Util.findControl(upgradeinfoContainer, 14)).setText(LocalizedText.getGameLaguageText(384));
		
		NinePatchPNGBox box = new NinePatchPNGBox(Constants.CORNER_TOP_LEFT_IMG.getImage(),
				  Constants.CORNER_TOP_CENTER_IMG.getImage(), Constants.CORNER_CENTER_LEFT_IMG.getImage(),
				  0xFFEBE9DD, Constants.CORNER_CENTER__MIDDLE_IMG.getImage(), Constants.CORNER_BOTTOM_CENTER_IMG.getImage(),
				  Constants.CORNER_CENTER_RIGHT_IMG.getImage(), Constants.CORNER_TOP_RIGHT_IMG.getImage(),
				  Constants.CORNER_BOTTOM_RIGHT_IMG.getImage(), Constants.CORNER_BOTTOM_LEFT_IMG.getImage());
		((Container) Util.findControl(upgradeinfoContainer, 17)).setNinePatchCornerPngBox(box);

		((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(LocalizedText.getGameLaguageText(385));
		// Looks up the store price under the SKU name for index 5, the same index the buy handler
		// passes to doPurchase(). With no entry the label is the fixed cost, e.g. a cost of 2
		// gives "$2".
		String str = (String) ResortTycoonActivity.getInstance().getSkuPrices()
				.get(ResortTycoonActivity.getInstance().getSKUName(5));
		if (str != null) {
			strPack1 = str;
		} else {
			strPack1 = "$" + ResortTycoonActivity.trolleyUPgrade_Cost;
		}
		((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(strPack1);
		// Runs after all text, style and visibility changes, so the layout is recomputed from the
		// final content.
		Util.reallignContainer(upgradeinfoContainer);
	}

	/**
	 * Fills the font and image slots before parsing the layout from its menu file. If an exception
	 * is thrown, the trace is printed and upgradeinfoContainer keeps its previous value, which is
	 * null on the first load.
	 */
	private void loadContainer() {
		ResourceManager.getInstance().setFontResource(0, Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setFontResource(1, Constants.HUD_NUMBER_FONT);
		// Slot 0 gets a larger 85% coin, separate from the 70% coinImg placed in slot 9.
		ResourceManager.getInstance().setImageResource(0, GraphicsUtil.getResizedBitmap(Constants.COIN_IMG.getImage(),
				(Constants.COIN_IMG.getHeight() * 85) / 100, (Constants.COIN_IMG.getWidth() * 85) / 100));
		ResourceManager.getInstance().setImageResource(1, Constants.GREEN_BUTTON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(2, Constants.UPGRADE_ARROW_IMG.getImage());
		ResourceManager.getInstance().setImageResource(3, Constants.NEXT_UPGRADE_IMG.getImage());
		ResourceManager.getInstance().setImageResource(9, coinImg);
		ResourceManager.getInstance().setImageResource(10, Constants.RECOMMEND_IMG.getImage());
		ResourceManager.getInstance().setImageResource(11, Constants.ORANGE_BUTTON_IMG.getImage());
		try {

			upgradeinfoContainer = Util.loadContainer(GTantra.getFileByteData("/upgrade_info_popup.menuex",
					GameActivity.getInstance()), 320, 240, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
			upgradeinfoContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// Only events with id 4 are handled. The source control's id picks the action,
					// and any other id is ignored.
					if (event.getEventId() == 4) {
						int actionId = event.getSource().getId();
						switch (actionId) {
						case 21:
							SoundManager.getInstance().playSound(5);
							HotelPreview.getInstance().setState(1);
							break;
						case 38:
							SoundManager.getInstance().playSound(5);

							// Without a connection no purchase is started and a message is shown
							// instead. In both cases HotelPreview is set to state 1 as soon as
							// this call returns.
							if (GameActivity.checkInternetConnection()) {
								GameActivity.getInstance().doPurchase(5);
							} else {
								GameActivity.DisplayMsg("Check your network settings.");
							}

							
							HotelPreview.getInstance().setState(1);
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

	public void update() {

	}
	/**
	 * Re-reads the price the same way load() does, so an entry added to the price map since then
	 * replaces the fallback. Needs the container built by load(), and then has
	 * UnitUpgradePopupCustomControl set its images.
	 */
	public void reset() {
		String str = (String) ResortTycoonActivity.getInstance().getSkuPrices()
				.get(ResortTycoonActivity.getInstance().getSKUName(5));
		if (str != null) {
			strPack1 = str;
		} else {
			strPack1 = "$" + ResortTycoonActivity.trolleyUPgrade_Cost;
		}
		((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(strPack1);
		Util.reallignContainer(upgradeinfoContainer);
		UnitUpgradePopupCustomControl.setImages ();
	}

	public void paint(Canvas canvas, Paint paint) {
		upgradeinfoContainer.paintUI(canvas, paint);
	}

	/**
	 * Each pointer handler forwards to the container and returns its result unchanged.
	 */
	public boolean pointerPressed(int x, int y) {
		return upgradeinfoContainer.pointerPressed(x, y);
	}

	public boolean pointerReleased(int x, int y) {

		return upgradeinfoContainer.pointerReleased(x, y);
	}

	public boolean pointerDragged(int x, int y) {
		return upgradeinfoContainer.pointerDragged(x, y);
	}

}
