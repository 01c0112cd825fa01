/*
 * Builds and runs the limited-time gem offer popup, using one lazily created shared instance.
 * load() must run first: loadMenu fills the ResourceManager font and image slots, loads the menu
 * layout into a container scaled from 1280x800 to the screen, and wires the button events; load()
 * then sets the fixed texts and icons. reset(state) remembers the canvas state to return to and
 * fills each pack's gem counts, prices and discount badges from the IAPConstants row picked by
 * limitedOfferpackIDs. While the popup is shown, paint, update and the pointer methods pass
 * straight through to the container.
 */
package com.garlevel.resorttycoon.menus.inapppurchase;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;

public class LimitedTimeOfferMenu {
	private ScrollableContainer container;
	private static LimitedTimeOfferMenu instance;

	public static final int IDENTIFIER_OFFER_CTRL = 6050;
	public static final int IDENTIFIER_BONUS_CTRL = 6051;
	public static final int IDENTIFIER_BG_EFFECT = 6001;

	/**
	 * Canvas state that the close button and OnBackPressed restore; reset() sets it, and it stays
	 * 0 until reset() is first called.
	 */
	public static int previousState;

	private LimitedTimeOfferMenu() {
	}

	public static LimitedTimeOfferMenu getInstance() {
		if (instance == null) {
			instance = new LimitedTimeOfferMenu();
		}
		return instance;
	}

	/**
	 * Call once before reset(); every findControl here needs the container that loadMenu creates.
	 */
	public void load() {
		loadMenu();
		// Control 2 gets background type 2 and a border as wide as Constants.STROKE_WIDTH.
		Util.findControl(container, 2).setBgType(2);
		Util.findControl(container, 2).setBorderThickness(Constants.STROKE_WIDTH);
		setText();
		// The icon ids are ResourceManager slots filled in loadMenu, so control 27 shows slot 14
		// (the medium gems image at 120%) and control 38 shows slot 15 (the large gems image at
		// 120%).
		ImageControl imageControl = (ImageControl) Util.findControl(container,
				27);
		imageControl.setIconResourceId(14);

		ImageControl imageControl1 = (ImageControl) Util.findControl(container,
				38);
		imageControl1.setIconResourceId(15);

		// On lres, mres and hres, control 7 is hidden and left out of its parent's wrap size, and
		// control 8 drops its extra X padding and gets 7 as its X relation.
		if (Resources.getResDirectory().equalsIgnoreCase("lres")
				|| Resources.getResDirectory().equalsIgnoreCase("mres")
				|| Resources.getResDirectory().equalsIgnoreCase("hres")) {
			Control bgControl = Util.findControl(container, 7);
			bgControl.setVisible(false);
			bgControl.setSkipParentWrapSizeCalc(true);
			Control offerCtrl = Util.findControl(container, 8);
			offerCtrl.getRelativeLocation().setAdditionalPaddingX(0);
			offerCtrl.getRelativeLocation().setRelativeRelationX(7);
		}
		// Realign after the size and visibility changes so the layout uses the new sizes.
		Util.reallignContainer(container);
	}

	/**
	 * Exceptions are printed and swallowed, so a failure here leaves container unset.
	 */
	private void loadMenu() {
		try {

			ResourceManager.getInstance().setFontResource(0,
					Constants.HUD_NUMBER_FONT);
			ResourceManager.getInstance().setImageResource(0,
					Constants.CLOSE_ICON.getImage());
			// Scales the splash image to 65% with integer division (a 200 px side becomes 130),
			// flips it with mode 2, and stores it in slot 1.
			Bitmap bitmapPack = Constants.JANE_SPLASH_IMG.getImage();
			bitmapPack = ResortTycoonCanvas.flip(GraphicsUtil.getResizedBitmap(
							bitmapPack,
							(Constants.JANE_SPLASH_IMG.getHeight() * 65) / 100,
							(Constants.JANE_SPLASH_IMG.getWidth() * 65) / 100),
					2);
			ResourceManager.getInstance().setImageResource(1, bitmapPack);

			ResourceManager.getInstance().setImageResource(2,
					Constants.CORNER_TOP_LEFT_IMG.getImage());
			ResourceManager.getInstance().setImageResource(3,
					Constants.CORNER_TOP_CENTER_IMG.getImage());
			ResourceManager.getInstance().setImageResource(4,
					Constants.CORNER_CENTER_LEFT_IMG.getImage());
			ResourceManager.getInstance().setImageResource(5,
					Constants.CORNER_CENTER__MIDDLE_IMG.getImage());
			ResourceManager.getInstance().setImageResource(6,
					Constants.CORNER_BOTTOM_CENTER_IMG.getImage());
			ResourceManager.getInstance().setImageResource(7,
					Constants.CORNER_CENTER_RIGHT_IMG.getImage());
			ResourceManager.getInstance().setImageResource(8,
					Constants.CORNER_TOP_LEFT_FLIPED_IMG.getImage());
			ResourceManager.getInstance().setImageResource(9,
					Constants.CORNER_BOTTOM_RIGHT_IMG.getImage());
			ResourceManager.getInstance().setImageResource(10,
					Constants.CORNER_BOTTOM_LEFT_IMG.getImage());
			ResourceManager.getInstance().setImageResource(11,
					Constants.GREEN_BUTTON_IMG.getImage());
			// Slot 12 holds the green button at 105% of its size, beside the normal one in slot
			// 11; a 100 px side becomes 105.
			ResourceManager.getInstance().setImageResource(12,
					GraphicsUtil.getResizedBitmap(
							Constants.GREEN_BUTTON_IMG.getImage(),
							(Constants.GREEN_BUTTON_IMG.getHeight() * 105) / 100,
							(Constants.GREEN_BUTTON_IMG.getWidth() * 105) / 100));
			// Slots 13 to 15 hold the small, medium and large gem images at 120%, so an 80 px side
			// becomes 96.
			ResourceManager.getInstance().setImageResource(13,
					GraphicsUtil.getResizedBitmap(
							Constants.SHOP_SMALL_GEMS_IMG.getImage(),
							(Constants.SHOP_SMALL_GEMS_IMG.getHeight() * 120) / 100,
							(Constants.SHOP_SMALL_GEMS_IMG.getWidth() * 120) / 100));
			ResourceManager.getInstance().setImageResource(14,
					GraphicsUtil.getResizedBitmap(
							Constants.SHOP_MEDIUM_GEMS_IMG.getImage(),
							(Constants.SHOP_MEDIUM_GEMS_IMG.getHeight() * 120) / 100,
							(Constants.SHOP_MEDIUM_GEMS_IMG.getWidth() * 120) / 100));
			ResourceManager.getInstance().setImageResource(15,
					GraphicsUtil.getResizedBitmap(
							Constants.SHOP_LARGE_GEMS_IMG.getImage(),
							(Constants.SHOP_LARGE_GEMS_IMG.getHeight() * 120) / 100,
							(Constants.SHOP_LARGE_GEMS_IMG.getWidth() * 120) / 100));
			ResourceManager.getInstance().setImageResource(16,
					Constants.CARD_IAP_IMG.getImage());
			ResourceManager.getInstance().setImageResource(17,
					Constants.LEVEL_WIN_STRIP2_IMG.getImage());
			ResourceManager.getInstance().setImageResource(18,
					Constants.LEVEL_WIN_STRIP1_IMG.getImage());
			// A nine-patch box painted as a four-color gradient with white passed as the second
			// argument, stored as PNG box resource 1.
			NinePatchPNGBox gradientBox = new NinePatchPNGBox();
			int[] gradienColor = new int[] { 0xFF612759, 0xFF7F0447, 0xFF94133C,
					0xFFE7710D, };
			gradientBox.setGradientColor(gradienColor, 0xFFFFFFFF);
			ResourceManager.getInstance().setPNGBoxResource(1, gradientBox);

			// The layout file is authored for 1280x800 and scaled to Constants.SCREEN_WIDTH by
			// SCREEN_HEIGHT.
			container = Util.loadContainer(
					GTantra.getFileByteData("/limitedTimeOfferMenu.menuex",
							GameActivity.getInstance()), 1280,
					800, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, true);
			container.setEventManager(new EventManager() {
				@Override
				public void event(Event event) {
					// Only events with id 4 are handled, and the switch picks the action by the id
					// of the source control.
					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) {
						case 40:
							// buy the third pack
							SoundManager.getInstance().playSound(12);
							// The purchase is posted to the GameActivity handler, so doPurchase
							// runs later from that handler, not inside this callback; the pack id
							// is read when the Runnable runs, using the offer row current at that
							// moment.
							GameActivity.getHandler().post(new Runnable() {

								@Override
								public void run() {
									GameActivity
											.getInstance()
											.doPurchase(
													IAPConstants.LIMITED_OFFER_CURRENT_PACK_ID[IAPConstants.limitedOfferpackIDs][2]);
								}
							});
							break;
						case 29:
							// buy the second pack
							SoundManager.getInstance().playSound(12);
							GameActivity.getHandler().post(new Runnable() {

								@Override
								public void run() {
									
									GameActivity
											.getInstance()
											.doPurchase(
													IAPConstants.LIMITED_OFFER_CURRENT_PACK_ID[IAPConstants.limitedOfferpackIDs][1]);
								}
							});

							break;
						case 11:
							// buy the first pack
							SoundManager.getInstance().playSound(12);
							GameActivity.getHandler().post(new Runnable() {

								@Override
								public void run() {
									GameActivity
											.getInstance()
											.doPurchase(
						IAPConstants.LIMITED_OFFER_CURRENT_PACK_ID[IAPConstants.limitedOfferpackIDs][0]);
								}
							});

							break;
							
						// Plays the sound after the canvas state change, the reverse of the buy
						// cases.
						case 44:
							//Close Button Event
							ResortTycoonCanvas.getInstance().setCanvasState(previousState);
							SoundManager.getInstance().playSound(12);
						}
					}

				}

			});

		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	/**
	 * Must follow load(); it is meant to run each time the popup opens so that prices and counts
	 * match the current offer row.
	 */
	public void reset(int state) {
		previousState = state;
		resetText();
		Util.reallignContainer(container);
	}
	
	/**
	 * The countdown control 43 starts at a zero placeholder until update() replaces it with the
	 * live timer text.
	 */
	public void setText() {
		TextControl textControl = (TextControl) Util.findControl(container, 3);
		textControl.setText("LIMITED TIME OFFER");
		textControl.setFont(Constants.HUD_NUMBER_FONT);
		textControl.setPallate(0);

		textControl = (TextControl) Util.findControl(container, 6);
		textControl.setText("OFFER ENDS : ");
		textControl.setFont(Constants.HUD_NUMBER_FONT);
		textControl.setPallate(55);

		textControl = (TextControl) Util.findControl(container, 43);
		textControl.setText("00:00:00");
		textControl.setFont(Constants.HUD_NUMBER_FONT);
		textControl.setPallate(28);

		textControl = (TextControl) Util.findControl(container, 13);
		textControl.setText("GEMS");
		textControl.setFont(Constants.HUD_NUMBER_FONT);
		textControl.setPallate(49);

		textControl = (TextControl) Util.findControl(container, 23);
		textControl.setText("GEMS");
		textControl.setFont(Constants.HUD_NUMBER_FONT);
		textControl.setPallate(49);

		textControl = (TextControl) Util.findControl(container, 34);
		textControl.setText("GEMS");
		textControl.setFont(Constants.HUD_NUMBER_FONT);
		textControl.setPallate(49);
	}
	
	/**
	 * The offer container (control 8) has one child per pack; each child holds an inner container
	 * at index 0, the offer price text at 1 and a cost discount badge at 2.
	 */
	private void resetText() {
		
		int limitedOfferPackId = IAPConstants.limitedOfferpackIDs;
		Container offerContainer = (Container)Util.findControl(container, 8);
		
		// The IAPConstants arrays must have at least as many columns in the current row as control
		// 8 has children, or the lookups go out of bounds.
		for(int i = 0; i < offerContainer.getSize(); i++)
		{
			int normalGems = IAPConstants.LIMITED_OFFER_GEMS[limitedOfferPackId][i];
			int actualGems = IAPConstants.LIMITED_OFFER_ACTUAL_GEMS[limitedOfferPackId][i];
			int purchaseCostOffer = IAPConstants.LIMITED_OFFER_PURCHSE_COST_OFFER[limitedOfferPackId][i];
			int offeActualrPackId = IAPConstants.LIMITED_OFFERS_ACTUAL_PACK_ID[limitedOfferPackId][i];
			int offerPackId = IAPConstants.LIMITED_OFFER_CURRENT_PACK_ID[limitedOfferPackId][i];
			String actualPackpriceString = IAPConstants.LIMITED_OFFER_ORIGINAL_COST[limitedOfferPackId][i];
			String offerPackPriceString =  IAPConstants.LIMITED_OFFERS_PACK_OFFER_COST[limitedOfferPackId][i];
			
			// Inside the inner container, child 1 holds the gem counts, child 2 the struck
			// original price, child 3 an image and child 4 the gem bonus badge.
			Container eachOfferContainer  = (Container)((Container)offerContainer.getChild(i)).getChild(0);
			TextControl gemsQuantityTextControl = null;
			Container numberContainer = (Container)eachOfferContainer.getChild(1);
			
			//Total Gems Text control
			gemsQuantityTextControl = (TextControl)numberContainer.getChild(0);
			gemsQuantityTextControl.setText(""+actualGems);
			gemsQuantityTextControl.setFont(Constants.HUD_NUMBER_FONT);
			gemsQuantityTextControl.setPallate(50);
			
			//Old Gems Text control
			gemsQuantityTextControl = (TextControl)numberContainer.getChild(1);
			// The old count is shown only when it differs from the actual count: normal 100 and
			// actual 150 shows 150 with 100 beside it, while equal counts hide it and leave it out
			// of the wrap size.
			if(actualGems != normalGems)
			{
				gemsQuantityTextControl.setText(""+normalGems);
				gemsQuantityTextControl.setFont(Constants.HUD_NUMBER_FONT);
				gemsQuantityTextControl.setPallate(51);
				gemsQuantityTextControl.setVisible(true);
				gemsQuantityTextControl.setSkipParentWrapSizeCalc(false);
			}
			else
			{
				gemsQuantityTextControl.setVisible(false);
				gemsQuantityTextControl.setSkipParentWrapSizeCalc(true);
			}
			
			// The original price is shown only for packs with a nonzero cost discount; a store
			// price found under the SKU name of the actual pack id replaces the IAPConstants
			// fallback string.
			if(purchaseCostOffer != 0)
			{
				String cost = (String) ResortTycoonActivity.getInstance()
						.getSkuPrices()
						.get(ResortTycoonActivity.getInstance().getSKUName(offeActualrPackId));

				if (cost != null) {
					actualPackpriceString = cost;
				}
				gemsQuantityTextControl = (TextControl)eachOfferContainer.getChild(2);
				gemsQuantityTextControl.setText(actualPackpriceString);
				gemsQuantityTextControl.setFont(Constants.HUD_NUMBER_FONT);
				gemsQuantityTextControl.setPallate(51);
				gemsQuantityTextControl.setVisible(true);
				gemsQuantityTextControl.setSkipParentWrapSizeCalc(false);
			}
			else
			{
				gemsQuantityTextControl = (TextControl)eachOfferContainer.getChild(2);
				gemsQuantityTextControl.setVisible(false);
				gemsQuantityTextControl.setSkipParentWrapSizeCalc(true);
			}
			
			
			

			// The same lookup gives the offer price, keyed by the current pack's SKU name; a
			// missing entry keeps the IAPConstants string.
			String cost = (String) ResortTycoonActivity.getInstance()
					.getSkuPrices()
					.get(ResortTycoonActivity.getInstance().getSKUName(offerPackId));

			if (cost != null) {
				offerPackPriceString = cost;
			}
			
			
			gemsQuantityTextControl = (TextControl) ((Container)offerContainer.getChild(i)).getChild(1);
			gemsQuantityTextControl.setText(offerPackPriceString);
			gemsQuantityTextControl.setFont(Constants.HUD_NUMBER_FONT);
			gemsQuantityTextControl.setPallate(7);
			gemsQuantityTextControl.setSelectionPallate(7);
			
			// Offer row 2 pushes the image down by PADDING << 2 (4 x PADDING) and left by PADDING;
			// other rows push it down by 1.5 x PADDING, so a PADDING of 8 gives 12.
			if(IAPConstants.limitedOfferpackIDs == 2)
			{
				ImageControl offerCtrl = (ImageControl) eachOfferContainer.getChild(3);
				offerCtrl.getRelativeLocation().setAdditionalPaddingY(Constants.PADDING << 2);
				offerCtrl.getRelativeLocation().setAdditionalPaddingX(-Constants.PADDING);
			}
			else
			{
				ImageControl offerCtrl = (ImageControl) eachOfferContainer.getChild(3);
				offerCtrl.getRelativeLocation().setAdditionalPaddingY(Constants.PADDING + (Constants.PADDING >> 1));
			}
			
			((LimitedTimeOfferMenuCustomCtrl)eachOfferContainer.getChild(4)).setOfferDetails(IAPConstants.LIMITED_OFFER_PACK_GEMS_DISCOUNT[limitedOfferPackId][i]);
			((LimitedTimeOfferMenuCustomCtrl)(((Container)offerContainer.getChild(i)).getChild(2))).setOfferDetails(IAPConstants.LIMITED_OFFER_PURCHSE_COST_OFFER[limitedOfferPackId][i]);
		}
	}

	/**
	 * Fills the whole screen in black, with 180 passed to GraphicsUtil.fillRect, before painting
	 * the menu over it.
	 */
	public void paint(Canvas g, Paint p) {

		p.setColor(Color.BLACK);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, g, p, 180);
		container.paintUI(g, p);
	}

	/**
	 * Called every frame to copy the remaining limited-offer time from the timer rewards engine
	 * into control 43.
	 */
	public void update() {
		TextControl gemsQuantityTextControl = (TextControl) Util.findControl(
				container, 43);
		gemsQuantityTextControl.setText(GameActivity.getInstance().timerRewardEngine
				.getCurrentTimeText(TimerRewardsEngine.LIMITED_OFFER_TIME));
	}

	public void pointerPressed(int px, int py) {
		container.pointerPressed(px, py);
	}

	public void pointerReleased(int px, int py) {
		container.pointerReleased(px, py);
	}

	public void pointerDragged(int px, int py) {
		container.pointerDragged(px, py);
	}
	
	/**
	 * Returns to the remembered state like the close button, but plays no sound.
	 */
	public void OnBackPressed() {
		ResortTycoonCanvas.getInstance().setCanvasState(previousState);
	}

}
