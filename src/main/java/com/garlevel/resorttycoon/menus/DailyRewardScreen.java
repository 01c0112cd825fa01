/*
 * Runs the daily reward screen as a singleton that is created on first use. It loads a scrollable
 * menu layout, fills its reward cards from a fixed prize table, picks the card for the current
 * reward day and credits that prize when the collect button fires. loadDailyRewardsContainer must
 * run before dailyRewards, resetContainer or paint, because those use the loaded container.
 * dailyRewards records which canvas state to return to, refills the cards and switches state. The
 * next paint scrolls to the picked card, and addDailyReward credits the prize, saves it and
 * restores a canvas state.
 */
package com.garlevel.resorttycoon.menus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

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
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.customisedMenu.Rewards;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class DailyRewardScreen {
	/**
	 * Shared instance, built lazily by getInstance and kept for the life of the process.
	 */
	private static DailyRewardScreen dailyReward = null;
	private ScrollableContainer dailyRewardsContainer;

	/**
	 * Set by resetContainer from the prize row of the picked card; stays -1 when no card matches
	 * the reward day.
	 */
	private int currencyType;
	private int currency;
	/**
	 * False means the next paint must scroll the card list to the picked card; dailyRewards clears
	 * it so each showing scrolls once.
	 */
	private boolean notSet;
	/**
	 * Cleared by addDailyReward after every credit, so a pending double-reward flag does not
	 * outlive one claim.
	 */
	public static boolean CLAIM_2X = false;
	/**
	 * 1st value on each line shows Reward type - 0 == Coins / 1 == Gems 2nd
	 * value on each line shows Reward amount
	 */
	private int[][] rewardPrize = { { 1, 25 }, { 0, 50 }, { 0, 100 }, { 1, 50 }, { 1, 100 }, { 1, 25 } };

	/**
	 * Captured by dailyRewards unless its type is -1; a value of 11 makes addDailyReward return to
	 * state 11, while any other value sends it to state 6.
	 */
	private int previousCanvasState = 0;
	
	/**
	 * Index of the card picked by resetContainer, or -1 when none matched, in which case the
	 * scroll falls back to card 0.
	 */
	int indexValue = -1;
	private Bitmap cardIm = com.garlevel.gtantra.GraphicsUtil.getResizedBitmap(Constants.CARD_IAP_IMG.getImage(), Constants.CARD_IAP_IMG.getHeight() * 60 / 100,
			Constants.CARD_IAP_IMG.getWidth() * 60 / 100);
	private Bitmap coinImg = com.garlevel.gtantra.GraphicsUtil.getResizedBitmap(Constants.COIN_IMG.getImage(), Constants.COIN_IMG.getHeight() * 125 / 100,
			Constants.COIN_IMG.getWidth() * 125 / 100);
	private Bitmap gemsImg = com.garlevel.gtantra.GraphicsUtil.getResizedBitmap(Constants.GEM_IMG.getImage(), Constants.GEM_IMG.getHeight() * 125 / 100,
			Constants.GEM_IMG.getWidth() * 125 / 100);
	private Bitmap win_strip;
	private Bitmap greenButtonImg = com.garlevel.gtantra.GraphicsUtil.getResizedBitmap(Constants.GREEN_BUTTON_IMG.getImage(),
			Constants.GREEN_BUTTON_IMG.getHeight() * 60 / 100, Constants.GREEN_BUTTON_IMG.getWidth() * 60 / 100);

	private DailyRewardScreen() {
		// With the low-resolution resource directory the strip is scaled to 120 percent; otherwise
		// the source image is used unscaled.
		if (com.garlevel.util.Util.equalsIgnoreCase(com.garlevel.util.Resources.getResDirectory(), "lres")) {
			win_strip = com.garlevel.gtantra.GraphicsUtil.getResizedBitmap(Constants.LEVEL_WIN_STRIP2_IMG.getImage(), Constants.LEVEL_WIN_STRIP2_IMG.getHeight() * 120
					/ 100, Constants.LEVEL_WIN_STRIP2_IMG.getWidth() * 120 / 100);
		} else {
			this.win_strip = Constants.LEVEL_WIN_STRIP2_IMG.getImage();
		}
	}

	public static DailyRewardScreen getInstance() {
		if (dailyReward == null)
			return dailyReward = new DailyRewardScreen();
		return dailyReward;
	}

	public void loadDailyRewardsContainer() {

		// Fonts and images are registered under fixed slots of the shared ResourceManager before
		// the layout below is parsed.
		ResourceManager.getInstance().setFontResource(0, Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setImageResource(0, cardIm);
		ResourceManager.getInstance().setImageResource(1, gemsImg);
		ResourceManager.getInstance().setImageResource(2, coinImg);
		ResourceManager.getInstance().setImageResource(4, greenButtonImg);
		ResourceManager.getInstance().setImageResource(7, win_strip);
		ResourceManager.getInstance().setImageResource(8, Constants.LEVEL_WIN_STRIP1_IMG.getImage());
		ResourceManager.getInstance().setImageResource(11, com.garlevel.gtantra.GraphicsUtil.getResizedBitmap(Constants.GREEN_BUTTON_IMG.getImage(), Constants.GREEN_BUTTON_IMG.getHeight() * 90/100,
				Constants.GREEN_BUTTON_IMG.getWidth() * 90/100));
		ResourceManager.getInstance().setImageResource(12, com.garlevel.gtantra.GraphicsUtil.getResizedBitmap(Constants.BLUE_BUTTON_IMG.getImage(), Constants.BLUE_BUTTON_IMG.getHeight() * 90/100,
				Constants.BLUE_BUTTON_IMG.getWidth() * 90/100));
		ResourceManager.getInstance().setImageResource(13, com.garlevel.gtantra.GraphicsUtil.getResizedBitmap(Constants.GREEN_BUTTON_IMG_SEL.getImage(), Constants.GREEN_BUTTON_IMG_SEL.getHeight() * 90/100,
				Constants.GREEN_BUTTON_IMG_SEL.getWidth() * 90/100));

		// If loading fails, the exception is only printed and dailyRewardsContainer keeps its
		// previous value.
		try {

			// load container
			dailyRewardsContainer = (ScrollableContainer) com.garlevel.miniframework.Util.loadContainer(
					com.garlevel.gtantra.GTantra.getFileByteData("/dailyRewards.menuex", GameActivity.getInstance()), 320,
					240, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);

			// set event manager for the container
			dailyRewardsContainer.setEventManager(new EventManager() {
				@Override
				public void event(Event e) {
					// Event ids 4 and 0 are treated alike, so either kind of activation on a
					// button triggers it.
					if (e.getEventId() == 4 || e.getEventId() == 0) {
						int btnId = e.getSource().getId();
						switch (btnId) {
						case 108:// Collect Rewards
							SoundManager.getInstance().playSound(3);
							// Credits the fields last set by resetContainer, not anything carried
							// by the event.
							addDailyReward(currencyType, currency);
							break;
						case 109:// Claim 2x Rewards
							SoundManager.getInstance().playSound(3);
							// This path only opens the double-reward popup; no currency is
							// credited in this handler.
							GameActivity.getInstance().doubleRewardDialog_showPopUp(false);
							break;
						}
					}
				}
			});

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Type 1 adds gems, and every other value, including -1, adds coins. For example, reward day 2
	 * picks row {0, 50}, so 50 is added both to total income and to the daily coin reward tally.
	 */
	public void addDailyReward(int currencyType, int currency) {
		// Resets the canvas sound flags so the splash sound plays and no background track stays
		// selected.
		ResortTycoonCanvas.isPlaySplash = true;
		ResortTycoonCanvas.isPlaybg = false;
		ResortTycoonCanvas.isPlaySpecificBg = false;
		ResortTycoonCanvas.bgSoundIndex = -1;
		if (currencyType == 1) {
			ResortTycoonActivity.setTotalGems(ResortTycoonActivity.getTotalGems() + currency);
			ResortTycoonActivity.setDailyRewrdPrice_INGems(ResortTycoonActivity.getDailyRewrdPrice_INGems() + currency);
			System.out.println("torranix DailyReward: saveIncome() ");
			ResortTycoonActivity.getInstance().saveIncome();
			ResortTycoonCanvas.getInstance().SAVE_Wallet_ON_SERVER();
			GameActivity.DisplayMsg("You got " + currency + " gems");

		} else {
			ResortTycoonActivity.setTotalIncome(ResortTycoonActivity.getTotalIncome() + currency);
			ResortTycoonActivity.setDailyRewrdPrice_INCoins(ResortTycoonActivity.getDailyRewrdPrice_INCoins() + currency);
			System.out.println("torranix DailyReward: saveIncome() ");
			GameActivity.DisplayMsg("You got " + currency + " coins");
			ResortTycoonActivity.getInstance().saveIncome();
			ResortTycoonCanvas.getInstance().SAVE_Wallet_ON_SERVER();
		}
		CLAIM_2X=false;
		// Clearing the reward day stops the same reward from being offered again.
		ResortTycoonCanvas.setRewardDay(-1);
		SoundManager.getInstance().playSound(3);
		if (previousCanvasState == 11) {
			ResortTycoonCanvas.getInstance().setCanvasState(11);
			ResortTycoonCanvas.handleSound();
		} else {
			ResortTycoonCanvas.getInstance().setCanvasState(6);
			// The first-time sign-in is only attempted when Google Play services report SUCCESS.
			if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(ResortTycoonActivity.getInstance()) == ConnectionResult.SUCCESS) {
				//Game sign in dialog
			   	ResortTycoonCanvas.getInstance().signInForFirstTime();
			}
			ResortTycoonCanvas.handleSound();
		}

	}

	public int getCurrencyType() {
		return currencyType;
	}

	public int getCurrency() {
		return currency;
	}

	/**
	 * Looks up controls 2, 108, 109, 106, 3 and 36 in the loaded layout and casts each one to a
	 * fixed type, so the layout file must provide matching controls under those ids.
	 */
	public void resetContainer() {
		currencyType = -1;
		currency = -1;

		TextControl textControl = (TextControl) Util.findControl(dailyRewardsContainer, 2);
		textControl.setText(LocalizedText.getGameLaguageText(240));
		textControl.setPallate(0);
		textControl.setSelectable(false);
		textControl.setFont(Constants.HUD_NUMBER_FONT);

		TextControl btnTextControl = (TextControl) Util.findControl(dailyRewardsContainer, 108);
		btnTextControl.setText(LocalizedText.getGameLaguageText(160));
		btnTextControl.setPallate(0);
		btnTextControl.setSelectionPallate(0);
		btnTextControl.setFont(Constants.HUD_NUMBER_FONT);

		btnTextControl = (TextControl) Util.findControl(dailyRewardsContainer, 109);
		btnTextControl.setText(";#2x");
		btnTextControl.setPallate(0);
		btnTextControl.setSelectionPallate(0);
		btnTextControl.setFont(Constants.HUD_NUMBER_FONT);
		// The picked card and prize are recomputed on every call, starting from -1.
		indexValue = -1;
		Container container = (Container) Util.findControl(dailyRewardsContainer, 3);
		// Card i shows day i+1 with prize row i, so the card container may hold at most as many
		// children as rewardPrize has rows. Day 3 picks i=2, giving 100 coins. Day 6 matches i=5
		// directly. Day 9 matches no card, but since it is greater than 5 the last card is picked,
		// giving 25 gems.
		for (int i = 0; i < container.getSize(); i++) {
			Rewards _rewards = (Rewards) container.getChild(i);
			_rewards.initData(i + 1, rewardPrize[i][0], rewardPrize[i][1]);
			if (i + 1 == ResortTycoonCanvas.getRewardDay()) {
				currencyType = rewardPrize[i][0];
				currency =  rewardPrize[i][1];
				indexValue = i;
			}else if ((ResortTycoonCanvas.getRewardDay() > 5)&&(i == container.getSize()-1)) {
				currencyType = rewardPrize[i][0];
				currency =  rewardPrize[i][1];
				indexValue = i;
			}
		}

		MultilineTextControl descriptionTextControl = (MultilineTextControl) Util.findControl(dailyRewardsContainer, 106);
		descriptionTextControl.setText(LocalizedText.getGameLaguageText(241));
		descriptionTextControl.setPallate(38);
		descriptionTextControl.setSelectionPallate(38);
		descriptionTextControl.setSelectable(false);
		// Doubling PADDING adds bottom room under the description text.
		descriptionTextControl.setBottomInBound(Constants.PADDING << 1);
		descriptionTextControl.setPoistion(1, 0);
		
		Container reawrdgGroupsInner = (Container) Util.findControl(dailyRewardsContainer, 36);
		reawrdgGroupsInner.setAdditionalHeight(Constants.PADDING << 1);
		NinePatchPNGBox cornerBox = new NinePatchPNGBox();
		// Four gradient colours fill the background box of the inner reward group.
		cornerBox.setGradientColor(new int[] { -10410151, -8453049, -7072964, -1609459 }, -1);
		reawrdgGroupsInner.setNinePatchCornerPngBox(cornerBox);
		
		// Relayout runs after every text and size change above so that positions reflect the new
		// content.
		Util.reallignContainer(dailyRewardsContainer);
	}

	/**
	 * Safe to call before loading, because nothing happens while the container is null.
	 */
	public void resetContainerScroll() {
		if (dailyRewardsContainer != null) {
			Container container = (Container) Util.findControl(dailyRewardsContainer, 3);
			if (indexValue != -1) {
				((ScrollableContainer)container).selectChild(indexValue, false);
			} else {
				((ScrollableContainer)container).selectChild(0, false);				
			}
		}
	}

	public void dailyRewards(int type) {
		// Resetting notSet makes the following paint scroll to the newly picked card.
		notSet = false;
		resetContainer();
		// A type of -1 leaves previousCanvasState unchanged, so a later claim returns according to
		// an earlier showing.
		if (type != -1) {
			previousCanvasState = ResortTycoonCanvas.getInstance().getCanvasState();
		}
		// Type -1 leaves for state 6 and offers sign-in. Every other type, including 1 through 4,
		// switches to state 4.
		if (type == -1) {
			ResortTycoonCanvas.getInstance().setCanvasState(6);
			if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(ResortTycoonActivity.getInstance()) == ConnectionResult.SUCCESS) {
				//Game sign in dialog
			   	ResortTycoonCanvas.getInstance().signInForFirstTime();
			}
		} else if (type == 1) {
			ResortTycoonCanvas.getInstance().setCanvasState(4);

		} else if (type == 2) {
			ResortTycoonCanvas.getInstance().setCanvasState(4);

		} else if (type == 3) {
			ResortTycoonCanvas.getInstance().setCanvasState(4);

		} else if (type == 4) {
			ResortTycoonCanvas.getInstance().setCanvasState(4);

		} else {
			ResortTycoonCanvas.getInstance().setCanvasState(4);
		}
		// The reward day is cleared only after resetContainer has already read it, so the cards
		// keep the day that was picked.
		ResortTycoonActivity.getInstance().saveRMS();
		ResortTycoonCanvas.setRewardDay(-1);

	}

	public void paint(Canvas g, Paint p) {
		p.setAlpha(255);
		// The scroll is deferred to the first paint after dailyRewards rather than done when the
		// cards are filled.
		if (!notSet) {
			resetContainerScroll();
			notSet = true;
		}
		dailyRewardsContainer.paintUI(g, p);
	}

	public void pointerPressed(int x, int y) {
		dailyRewardsContainer.pointerPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		dailyRewardsContainer.pointerReleased(x, y);
	}

	public void pointerDragged(int x, int y) {
		dailyRewardsContainer.pointerDragged(x, y);
	}

	/**
	 * Always returns false.
	 */
	public boolean isBackButtonPressd() {
		return false;
	}

}
