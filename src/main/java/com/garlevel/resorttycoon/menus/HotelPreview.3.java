package com.garlevel.resorttycoon.menus;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.inapppurchase.ComboDealOfferButtonControl;
import com.garlevel.resorttycoon.menus.inapppurchase.IAPConstants;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public class HotelPreview {
	
 
	private boolean isShowPlayButton = true;
	private boolean isBackPressed = false;
	private boolean isNextPressed = false;
	private boolean isSoundButtonPressed = false;
	private boolean isQuestKeyPressed = false; 
	private boolean isAvtarSelectionPressed = false;
	private int avtarKey_timerX, avtarKey_timerY;
	
	private static boolean  canPlayLevel;
 
	private boolean _isFunAvatarTimeUPdate;
	private int avtarUPdateCount;
	private boolean isShownAlertForFunAvtar;
	
	private int SOUND_BUTTON_X;
	private int SOUND_BUTTON_Y;

	private int triggerAdsX;
	private int triggerAdsY;

	private static int AVTAR_SEL_ICON_X;
	private static int AVTAR_SEL_ICON_Y;
	
	private static int ENERGY_ICON_X;
	private static int ENERGY_ICON_Y;	
	
	private static int energytimerHeight;
	private static int energytimerWidth;
	private static int energytimerX;
	private static int energytimerY;
	
	private static float totalAmount = 0.0F;
	
	private Effect introduceBonusButton;
	private boolean isPlayQuestEffect;
	private boolean isShowHelp;
	
	/**
	 * Starts inside the 140–170 pulse range used by the alert badges.
	 */
	private int alramCounter = 150;
	
	private ComboDealOfferButtonControl comboDealButton = new ComboDealOfferButtonControl();
	 
	private int timerStrpWidthPercent = 82;
	private int timerStrpHeightPercent = 93;
	 
	
	/**
	 * Paints the trigger ad, the sound toggle, the combo offer and then the menu keys. Their order
	 * depends on the active help step.
	 */
	private void paintButton(Canvas canvas, Paint paint) {

		if(ResortTycoonCanvas.isShownTriggerAds()){
			ResortTycoonCanvas.paintTriggerAds(triggerAdsX, triggerAdsY, canvas,paint);
		}
		
		
		if (isSoundButtonPressed) {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON_PRESSED.getImage(), SOUND_BUTTON_X, SOUND_BUTTON_Y, 0, paint);
		} else {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON.getImage(), SOUND_BUTTON_X, SOUND_BUTTON_Y, 0, paint);
		}
		
		if (SoundManager.getInstance().isSoundOff()) {
			// Centering uses `a - b >> 1`, which Java reads as `(a - b) >> 1`. With an 80 px
			// button and a 50 px icon, the offset is 15.
			GraphicsUtil.drawBitmap(canvas, Constants.SOUND_OFF_ICON.getImage(),
					SOUND_BUTTON_X + (Constants.MENU_SQUARE_BUTTON.getWidth() - Constants.SOUND_OFF_ICON.getWidth() >> 1),
					SOUND_BUTTON_Y + (Constants.MENU_SQUARE_BUTTON.getHeight() - Constants.SOUND_OFF_ICON.getHeight() >> 1), 0, paint);
		} else {
			GraphicsUtil.drawBitmap(canvas, Constants.SOUND_ON_ICON.getImage(),
					SOUND_BUTTON_X + (Constants.MENU_SQUARE_BUTTON.getWidth() - Constants.SOUND_OFF_ICON.getWidth() >> 1),
					SOUND_BUTTON_Y + (Constants.MENU_SQUARE_BUTTON.getHeight() - Constants.SOUND_OFF_ICON.getHeight() >> 1), 0, paint);
		}
		
		
		// The combo offer button is hidden in canvas states 23 and 24.
		if ((IAPConstants.IS_STARTER_PACK_OPENED || IAPConstants.IS_LIMITED_OFFER_PACK_OPENED)
				&& ResortTycoonCanvas.getCanvasState() != 23
				&& ResortTycoonCanvas.getCanvasState() != 24) {
			comboDealButton.paintComboOffer(canvas, paint);
		}
 
		if (isShowHelp && HotelIntroductionMenu.getInstance().isUseArrow() && !CottageManager.isSetAlpha() ) {
			// Every help step below paints the other keys first, then the dimming gradient, then
			// one key last. That last key stays bright above the gradient and is the one the step
			// points at. Moving a key after paintGraident would undim it.
			if (HotelIntroductionMenu.getInstance().getIndexID() == 20 || HotelIntroductionMenu.getInstance().getIndexID() == 40 || HotelIntroductionMenu.getInstance().getIndexID() == 32) {

				paintBackKey(canvas, paint);
				paintPlayGameKey(canvas, paint);
				paintProfitKey(canvas, paint);
				paintBonusGameKey(canvas, paint);
				paintQuestKey(canvas, paint);
				paintFunAvtarKey(canvas, paint);

				ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 180);
				paintShopKey(canvas, paint);
			} else if (HotelIntroductionMenu.getInstance().getIndexID() == 37) {

				paintBackKey(canvas, paint);
				paintShopKey(canvas, paint);
				paintBonusGameKey(canvas, paint);
				paintPlayGameKey(canvas, paint);
				paintFunAvtarKey(canvas, paint);
				paintQuestKey(canvas, paint);

				ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 180);
				paintProfitKey(canvas, paint);
			} else if (HotelIntroductionMenu.getInstance().getIndexID() == 24) {

				paintBackKey(canvas, paint);
				paintProfitKey(canvas, paint);
				paintShopKey(canvas, paint);
				paintBonusGameKey(canvas, paint);
				paintFunAvtarKey(canvas, paint);
				paintQuestKey(canvas, paint);

				ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 180);
				paintPlayGameKey(canvas, paint);
			} else if (HotelIntroductionMenu.getInstance().getIndexID() == 24) {

				paintBackKey(canvas, paint);
				paintProfitKey(canvas, paint);
				paintShopKey(canvas, paint);
				paintBonusGameKey(canvas, paint);
				paintFunAvtarKey(canvas, paint);
				paintQuestKey(canvas, paint);

				ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 180);
				paintPlayGameKey(canvas, paint);
			} else if (HotelIntroductionMenu.getInstance().getIndexID() == 49) {

				paintProfitKey(canvas, paint);
				paintShopKey(canvas, paint);
				paintPlayGameKey(canvas, paint);
				paintBonusGameKey(canvas, paint);
				paintQuestKey(canvas, paint);
				paintFunAvtarKey(canvas, paint);

				ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 180);
				paintBackKey(canvas, paint);
			} else if (HotelIntroductionMenu.getInstance().getIndexID() == 54) {

				paintProfitKey(canvas, paint);
				paintShopKey(canvas, paint);
				paintPlayGameKey(canvas, paint);
				paintBackKey(canvas, paint);
				paintQuestKey(canvas, paint);
				paintFunAvtarKey(canvas, paint);

				ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 180);
				paintBonusGameKey(canvas, paint);
			} else if (HotelIntroductionMenu.getInstance().getIndexID() == 57) {

				paintProfitKey(canvas, paint);
				paintShopKey(canvas, paint);
				paintPlayGameKey(canvas, paint);
				paintBonusGameKey(canvas, paint);
				paintBackKey(canvas, paint);				
				paintFunAvtarKey(canvas, paint);

				ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 180);
				paintQuestKey(canvas, paint);
			} 
			
			else {
				paintBackKey(canvas, paint);
				paintProfitKey(canvas, paint);
				paintShopKey(canvas, paint);
				paintQuestKey(canvas, paint);
				paintPlayGameKey(canvas, paint);
				paintBonusGameKey(canvas, paint);
				paintFunAvtarKey(canvas, paint);
			}

		} else {

			paintBackKey(canvas, paint);
			paintPlayGameKey(canvas, paint);
			paintShopKey(canvas, paint);
			paintProfitKey(canvas, paint);
			paintBonusGameKey(canvas, paint);
			paintQuestKey(canvas, paint);
			paintFunAvtarKey(canvas, paint);
		}

	}

	private boolean isQuestPresent = false;

	private boolean isOPenQuestButton = false;
	
	private boolean isIncreaseAlramCounter = false;
	
	private static int QUEST_ICON_X;
	private static int QUEST_ICON_Y;
	
	private void paintQuestKey(Canvas canvas, Paint paint) {

		// The quest button disappears for good once every upgrade is done and no quests remain.
		if ((ResortTycoonCanvas.getcurrentRestorant().isAllUpgradesDone() && ResortTycoonCanvas.getcurrentRestorant().getQuestVet().isEmpty()))
			return;

		// While help is showing, the quest button appears only after it has been opened.
		if (isShowHelp) {
			if (!isOPenQuestButton) {
				return;
			}
		}

		if (ShopSerialize.isShownQuest() && TutorialHelp.isHelpShown(56) && !TutorialHelp.isHelpShown(57)) {
			// the quest button is being introduced, so it is painted
		} else if (!isOPenQuestButton) {
			return;
		}
		
		if (isQuestKeyPressed) {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON_PRESSED.getImage(), QUEST_ICON_X, QUEST_ICON_Y, 0, paint);
		} else {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON.getImage(), QUEST_ICON_X, QUEST_ICON_Y, 0, paint);
		}
		
		
		GraphicsUtil.drawBitmap(canvas, Constants.QUEST_ICON.getImage(),
				QUEST_ICON_X + (Constants.MENU_SQUARE_BUTTON.getWidth() - Constants.QUEST_ICON.getWidth() >> 1),
				QUEST_ICON_Y + (Constants.MENU_SQUARE_BUTTON.getHeight() - Constants.QUEST_ICON.getHeight()>>1), 0, paint);
		
		if (isQuestPresent) {
			GraphicsUtil.paintRescaleImageAtCenter(
					canvas,
					Constants.EMPTY_STOCK_ICON.getImage(),
					QUEST_ICON_X + Constants.MENU_SQUARE_BUTTON.getWidth()
							- (Constants.EMPTY_STOCK_ICON.getWidth() >> 1),
					QUEST_ICON_Y - Constants.PADDING, alramCounter, paint);

			// Pulse scale for the alert badge bounces between 140 and 170 in steps of 2. It starts
			// at 150, so the value stays even and the exact == 170 test is always hit. The quest
			// and avatar alerts share this counter and direction flag, so when both are shown it
			// moves twice per frame.
			if (isIncreaseAlramCounter) {
				alramCounter = (alramCounter + 2);

				if (alramCounter == 170) {
					isIncreaseAlramCounter = false;
				}

			} else {
				alramCounter = (alramCounter - 2);

				if (alramCounter <= 140) {
					isIncreaseAlramCounter = true;
				}
			}
		}

		// Once the introduction effect ends, isOPenQuestButton turns true. Later frames then pass
		// the check above even after the tutorial condition no longer holds. introduceBonusButton
		// must be non-null here.
		if (!isShowHelp && ShopSerialize.isShownQuest() && TutorialHelp.isHelpShown(56) && !TutorialHelp.isHelpShown(57)) {
			if (!introduceBonusButton.isEffectOver()) {
				playQuestEffect(canvas, paint);
			} else {
				isOPenQuestButton = true;
			}

		} else if(isPlayQuestEffect){
            playQuestEffect(canvas, paint);
        }

	}

 
	private void paintFunAvtarKey(Canvas canvas, Paint paint) {

		// The countdown to the next fun avatar is painted in place, with no slide offset.
		if (!FunAvtarSelectionMenu.isFunAvtarAvilableForPlay()) {
			paintTime(canvas, paint, avtarKey_timerX, avtarKey_timerY, TimerRewardsEngine.REWARD_FUN_AVATAR, 0);
		} else {
			// The timer strip slides off left by PADDING per frame and stops painting once the
			// offset reaches minus the HAPPY_BAR1 width. Starting at 0 with PADDING 10 and a width
			// of 100, that takes 10 frames.
			if (_isFunAvatarTimeUPdate) {

				avtarUPdateCount -= Constants.PADDING;
				if (avtarUPdateCount <= -Constants.HAPPY_BAR1.getWidth()) {
					_isFunAvatarTimeUPdate = false;
				}

				paintTime(canvas, paint, avtarKey_timerX, avtarKey_timerY, TimerRewardsEngine.REWARD_FUN_AVATAR, avtarUPdateCount);

			}
		}
		
		if (isAvtarSelectionPressed) {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON_PRESSED.getImage(), AVTAR_SEL_ICON_X, AVTAR_SEL_ICON_Y, 0, paint);
		} else {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON.getImage(), AVTAR_SEL_ICON_X, AVTAR_SEL_ICON_Y, 0, paint);
		}
		
		GraphicsUtil.drawBitmap(canvas, Constants.FUN_AVTAR_ICON.getImage(),
				AVTAR_SEL_ICON_X + (Constants.MENU_SQUARE_BUTTON.getWidth() - Constants.FUN_AVTAR_ICON.getWidth() >> 1),
				AVTAR_SEL_ICON_Y + (Constants.MENU_SQUARE_BUTTON.getHeight() - Constants.FUN_AVTAR_ICON.getHeight() >> 1), 0, paint);
	
		
	
		 	if (FunAvtarSelectionMenu.isFunAvtarAvilableForPlay() && isShownAlertForFunAvtar) {
				GraphicsUtil.paintRescaleImageAtCenter(
						canvas,
						Constants.EMPTY_STOCK_ICON.getImage(),
						AVTAR_SEL_ICON_X + Constants.MENU_SQUARE_BUTTON.getWidth()
								- (Constants.EMPTY_STOCK_ICON.getWidth() >> 1),
						AVTAR_SEL_ICON_Y - Constants.PADDING, alramCounter, paint);

				// Same shared counter as the quest alert, kept in the 140–170 range.
				if (isIncreaseAlramCounter) {
					alramCounter = (alramCounter + 2);

					if (alramCounter == 170) {
						isIncreaseAlramCounter = false;
					}

				} else {
					alramCounter = (alramCounter - 2);

					if (alramCounter <= 140) {
						isIncreaseAlramCounter = true;
					}
				}
			 
			}
		 
	}

	 
	private void paintBackKey(Canvas canvas, Paint paint) {
		if (isBackPressed) {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON_PRESSED.getImage(), 0,
					Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(), 0, paint);
		} else {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON.getImage(), 0,
					Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(), 0, paint);
		}
		
		// Back key sits in the bottom-left corner, with its icon centered in the square button.
		GraphicsUtil.drawBitmap(canvas, Constants.BACK_IMG.getImage(), (Constants.MENU_SQUARE_BUTTON.getWidth() - Constants.BACK_IMG.getWidth())>>1,
				Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight()
						+ (Constants.MENU_SQUARE_BUTTON.getHeight() - Constants.BACK_IMG.getHeight() >> 1), 0, paint);

	}

	
	private void paintEnergyButton(Canvas canvas, Paint paint) {

		// The energy refill timer strip is drawn only while energy is below full.
		if (!Map.getInstance().isEnergyFull()) {

			// paint time
			Constants.HUD_NUMBER_FONT.setColor(19);
			GraphicsUtil.paintFrameCustomizeAnimation(canvas, Constants.HUD_STRIP_IMG.getImage(), energytimerX,energytimerY, 0,timerStrpWidthPercent, timerStrpHeightPercent, paint);
			
			Constants.HUD_NUMBER_FONT.drawString(
					canvas,
					ResortTycoonCanvas.getCurrentTime(TimerRewardsEngine.ENERGY_COUNT_TIME),
					(energytimerX + (energytimerWidth >> 1)),
					energytimerY + (energytimerHeight >> 1), 272, paint);

		}
		
		// Color 19 was set only for the timer, so it is reset here on every call before the energy
		// label is drawn.
		Constants.HUD_NUMBER_FONT.setColor(25);
		
		// paint energy icon
		
		GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON.getImage(), ENERGY_ICON_X, ENERGY_ICON_Y, 0, paint);
		
		Constants.HUD_NUMBER_FONT.drawPage(canvas, "Energy\n" + ResortTycoonCanvas.ENERGY_COUNT, ENERGY_ICON_X,
				ENERGY_ICON_Y,(Constants.MENU_SQUARE_BUTTON.getWidth() - (Constants.PADDING>>1)),
				Constants.MENU_SQUARE_BUTTON.getHeight(), 272, paint);
		
	}
	
	private void paintPlayGameKey(Canvas canvas, Paint paint) {
		if (!isShowPlayButton) {
			return;
		}
		
		// Play is active only when the level can be played and at least one energy is left.
		// Otherwise the button is grey-tinted and shows totalAmount instead of the label.
		if (canPlayLevel && ResortTycoonCanvas.ENERGY_COUNT > 0) {
			Constants.HUD_NUMBER_FONT.setColor(0);
			// The font style is shared through Constants, so its color is saved here and restored
			// after drawing.
			int fontColor = Constants.HUD_NUMBER_FONT.getFontStyle().getFontColor();
			
			// low and medium resolutions use black text on the green button
			if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")
					|| Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
				Constants.HUD_NUMBER_FONT.getFontStyle().setFontColor(-16777216);
			}
			
			GraphicsUtil.drawBitmap(canvas, Constants.GREEN_BUTTON_IMG.getImage(), Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight(), 6, paint);
			
			if (isNextPressed) {
				GraphicsUtil.drawBitmap(canvas, Constants.GREEN_BUTTON_IMG_SEL.getImage(), Constants.SCREEN_WIDTH,
						Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight(), 6, paint);
				// The pressed image shows for one painted frame per press, because the flag is
				// cleared right after drawing it.
				isNextPressed = false;
			}
			
			Constants.HUD_NUMBER_FONT.drawString(canvas, LocalizedText.getGameLaguageText(77),
					Constants.SCREEN_WIDTH - Constants.GREEN_BUTTON_IMG.getWidth()
							+ (Constants.GREEN_BUTTON_IMG.getWidth() >> 1),
					Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight()
							+ (Constants.GREEN_BUTTON_IMG.getHeight() >> 1), 272, paint);
			
			Constants.HUD_NUMBER_FONT.getFontStyle().setFontColor(fontColor);
		} else {
			Constants.HUD_NUMBER_FONT.setColor(0);
			GraphicsUtil.drawBitmap(canvas, Constants.GREEN_BUTTON_IMG.getImage(), Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight(), 6,
					ResortTycoonCanvas.paintGreyTint);
			
			Constants.HUD_NUMBER_FONT.drawString(canvas, "" + totalAmount,
					Constants.SCREEN_WIDTH - Constants.GREEN_BUTTON_IMG.getWidth()
							+ (Constants.GREEN_BUTTON_IMG.getWidth() >> 1),
					Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight()
							+ (Constants.GREEN_BUTTON_IMG.getHeight() >> 1), 272, ResortTycoonCanvas.paintGreyTint);
		}
	}
	
	/**
	 * parentContainer must be a ScrollableContainer, or the cast throws ClassCastException. The
	 * child to select is looked up by the index of control.
	 */
	public void showConatiner(Container parentContainer, Control control) {
		((ScrollableContainer) parentContainer).selectChild(
				parentContainer.getChildrenIndex(control), false);
	}
 	 
}
