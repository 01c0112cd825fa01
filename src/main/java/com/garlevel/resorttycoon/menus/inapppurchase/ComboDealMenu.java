/*
 * Runs the combo deal purchase screen as a singleton around one ScrollableContainer loaded from
 * the combo_pack.menuex layout. load registers fonts, images and a gradient nine-patch, builds the
 * container, hooks its events and then fills in the texts. reset and setPackID must run after load
 * because they look up controls inside that container. setPackID drops offers the player already
 * owns and hands the rest to the offers control. paint and pointer calls are passed straight to
 * the container. A click on control 11 starts a purchase of the current packID, and a click on
 * control 13 switches the currency shop to state 1.
 */
package com.garlevel.resorttycoon.menus.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.menus.CurrencyShop;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundManager;

public class ComboDealMenu {

	/**
	 * These are the offer codes given to the offers control. setPackID replaces each one the
	 * player already owns with -1.
	 */
	public static final int GEMS_OFFER = 0;
	public static final int NO_ADS = 1;
	public static final int UNLIMITED_FUN_AVTARS_AVAILABLE = 2;
	public static final int BOOSTER_PRICE_DISCOUNT = 3;
	public static final int REDUCE_BONUS_LEVEL_TIME = 4;
	public static final int PREMIUM_TROLLEY_FREE = 5;


	/**
	 * These are identifiers the layout gives to custom controls. ComboDealMenuCustomCtrl switches
	 * on the first two, and 6002 matches one case of ComboDealBackGroundEffect.
	 */
	public static final int IDENTIFIER_GIRL_IMG = 7050;
	public static final int IDENTIFIER_COMBO_PACK = 7051;
	public static final int IDENTIFIER_COMBO_DETAILS = 7052;
	public static final int IDENTIFIER_BG_EFFECT = 6002;

	private ScrollableContainer container;

	private static ComboDealMenu instance;

	private ComboDealMenu() {

	}

	/**
	 * The menu is created on the first call, and every later call returns that same object.
	 */
	public static ComboDealMenu getInstance() {
		if (instance == null) {
			instance = new ComboDealMenu();
		}
		return instance;
	}

	/**
	 * Restarts the star effect of control 10 and reapplies pack 18 with freshly filtered offers.
	 * It then realigns so the offers control's new height is laid out.
	 */
	public void reset() {
		((ComboDealMenuCustomCtrl) Util.findControl(container,
				10)).reset();
		setPackID(18);
		Util.reallignContainer(container);
	}

	public void load() {

		// loadMenu creates container, and every lookup below depends on it.
		loadMenu();
		// Gives the subtitle control 6 extra horizontal padding of 20, scaled by yScale.
		Util.findControl(container, 6).getRelativeLocation()
				.setAdditionalPaddingX(com.garlevel.util.Util.getScaleValue(20, Constants.yScale));

		Util.findControl(container, 2).setBgType(2);

		setText();

		Container imgContainer = (Container) Util
				.findControl(container, 1);
		imgContainer.setSizeSettingX(0);
		imgContainer.setSizeSettingY(0);

		Util.reallignContainer(container);
	}

	public void setText() {
		TextControl textcontrol = (TextControl) Util.findControl(container, 3);
		textcontrol.setText("Combo Deal");
		textcontrol.setFont(Constants.HUD_NUMBER_FONT);
		textcontrol.setPallate(0);

		textcontrol = (TextControl) Util.findControl(container, 6);
		textcontrol.setText("FOR THIS PAYMENT YOU GET...");
		textcontrol.setFont(Constants.HUD_NUMBER_FONT);
		textcontrol.setPallate(52);

		String skuPrice = (String) ResortTycoonActivity.getInstance().getSkuPrices()
				.get(ResortTycoonActivity.getInstance().getSKUName(18));
		// When the store has no price for the SKU yet, a fixed fallback string is shown instead.
		if (skuPrice == null) {
			skuPrice = "$9.99";
		}

		textcontrol = (TextControl) Util.findControl(container, 11);
		textcontrol.setText(skuPrice);
		textcontrol.setFont(Constants.HUD_NUMBER_FONT);
		textcontrol.setPallate(7);
		textcontrol.setSelectionPallate(7);

	}

	public void unload() {

		container.cleanup();
	}

	public void paint(Canvas c, Paint p) {
		container.paint(c, p);
	}

	public void update() {

	}

	public void pointerPressed(int x, int y) {
		container.pointerPressed(x, y);

	}

	public void pointerReleased(int x, int y) {
		container.pointerReleased(x, y);
	}

	public void pointerDragged(int x, int y) {
		container.pointerDragged(x, y);

	}

	int packID;

	/**
	 * Stores the pack id used by the purchase click. It marks offers the player already owns as -1
	 * in a fresh array, passes that array to offers control 8, and refreshes the title and price
	 * texts.
	 */
	public void setPackID(int packid) {
		this.packID = packid;
		ComboDealMenuOffersPackCustomControl customControl = (ComboDealMenuOffersPackCustomControl) Util
				.findControl(container, 8);
		int[] offerID = new int[] { GEMS_OFFER, NO_ADS, PREMIUM_TROLLEY_FREE,
				BOOSTER_PRICE_DISCOUNT, REDUCE_BONUS_LEVEL_TIME,
				UNLIMITED_FUN_AVTARS_AVAILABLE };
		// offers the player already owns are marked with -1 so they are not shown
		for (int i = 0; i < offerID.length; i++) {
			switch (offerID[i]) {
			case NO_ADS:
				if (GameActivity.premiumVesion)
					offerID[i] = -1;
				break;
			case REDUCE_BONUS_LEVEL_TIME:
				if (IAPConstants.REDUCE_BONUS_LEVEL_TIME)
					offerID[i] = -1;
				break;
			case BOOSTER_PRICE_DISCOUNT:
				if (IAPConstants.IS_BOOSTER_PRICE_REDUCED)
					offerID[i] = -1;
				break;
			case PREMIUM_TROLLEY_FREE:
				if (Trolley.getInstance().isGetTrollyResizePower())
					offerID[i] = -1;
				break;
			case UNLIMITED_FUN_AVTARS_AVAILABLE:
				if (IAPConstants.IS_UNLOCK_FUN_AVATARS_FOREVER)
					offerID[i] = -1;
				break;
			}
		}
		// The offers control counts the entries that are not -1 and lays out one row for each. For
		// a premium player the NO_ADS slot is -1, which leaves five rows.
		customControl.setPackID(packid, offerID);

		TextControl textcontrol = (TextControl) Util.findControl(container, 3);
		textcontrol.setText("Combo Deal");

		String skuPrice = (String) ResortTycoonActivity.getInstance().getSkuPrices()
				.get(ResortTycoonActivity.getInstance().getSKUName(18));
		// This is the fallback price for this path when the store returns none.
		if (skuPrice == null) {
			skuPrice = "$24.99";
		}
		textcontrol = (TextControl) Util.findControl(container, 11);
		textcontrol.setText(skuPrice);
	}

	public void onBackPress() {
		CurrencyShop.getInstance().setCurrentState(1);

	}

	/**
	 * Registers resources in numbered slots before the layout is parsed, then loads the container
	 * and attaches the click handler.
	 */
	private void loadMenu() {

		try {
			ResourceManager.getInstance().setFontResource(0,
					Constants.HUD_NUMBER_FONT);
			ResourceManager.getInstance().setImageResource(1,
					Constants.CLOSE_ICON.getImage());
			ResourceManager.getInstance().setImageResource(2,
					Constants.GREEN_BUTTON_IMG.getImage());
			// Slot 3 holds a copy of the green button with both dimensions scaled to 105% using
			// integer math.
			ResourceManager
					.getInstance()
					.setImageResource(
							3,
							GraphicsUtil.getResizedBitmap(
									Constants.GREEN_BUTTON_IMG.getImage(),
									Constants.GREEN_BUTTON_IMG.getHeight() * 105
											/ 100,
									Constants.GREEN_BUTTON_IMG.getWidth() * 105
											/ 100));

			ResourceManager.getInstance().setImageResource(6,
					Constants.LEVEL_WIN_STRIP2_IMG.getImage());
			ResourceManager.getInstance().setImageResource(7,
					Constants.LEVEL_WIN_STRIP1_IMG.getImage());

			NinePatchPNGBox ninePatchObject = new NinePatchPNGBox();
			ninePatchObject.setGradientColor(new int[] { 0xff612759,
					0xff7f0447, 0xff94133c, 0xffe7710d }, -1);
			ResourceManager.getInstance().setPNGBoxResource(0, ninePatchObject);

			byte[] fileByteData = GTantra.getFileByteData(
					"/combo_pack.menuex",
					GameActivity.getInstance());

			// The layout is authored for 1280x800 and scaled to the actual screen size.
			container = Util.loadContainer(fileByteData, 1280, 800,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
			container.setEventManager(new EventManager() {

				@Override
				public void event(Event e) {
					switch (e.getEventId()) {
					case 4:
						int id = e.getSource().getId();
						switch (id) {

						case 11:
							SoundManager.getInstance().playSound(
									12);
							// The purchase runs later on the activity's handler, and packID is
							// read when the Runnable runs rather than at click time.
							GameActivity.getHandler().post(new Runnable() {

								@Override
								public void run() {
									GameActivity.getInstance().doPurchase(
											packID);
								}
							});

							break;
						case 13:
							SoundManager.getInstance().playSound(
									12);
							CurrencyShop.getInstance().setCurrentState(
									1);
							break;

						}
					}
				}
			});

		} catch (Exception e) {
			// On failure only the trace is printed, and container keeps its previous value.
			e.printStackTrace();
		}
	}
}
