/*
 * Drives the fun-avatar picker. load builds a menu layout and fills its scrollable list with one
 * custom control per avatar. loadGT loads each avatar's animation data and sizes the list strip
 * from the widest row it measures, and unloadGT releases that data. A press on an avatar toggles
 * it, clears the others and records the choice on the canvas; a non-cleared choice also uses up
 * availability and claims the timer reward. Availability is a static flag copied into
 * GlobalStorage under a fixed key, and an unlock-forever purchase flag overrides it. load creates
 * the container that reset, paint and the pointer methods read.
 */
package com.garlevel.resorttycoon.menus;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.customisedMenu.FunAvtarCustomControl;
import com.garlevel.resorttycoon.menus.inapppurchase.IAPConstants;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;

public class FunAvtarSelectionMenu {
	/**
	 * Indices 0 to 3 follow the order in which load creates the list controls and reads avtarInfo.
	 */
	public static final int AVTAR_JOKER = 0;
	public static final int AVTAR_BUNNY = 1;
	public static final int AVTAR_TEDDY = 2;
	public static final int AVTAR_FERRY = 3;

	public static final int AVTAR_5 = 4;

	/**
	 * Must not exceed avtarInfo's length, because load indexes it with every i below this count;
	 * at 4, AVTAR_5 gets no control.
	 */
	public static int TOTAL_AVTAR = 4;

	private ScrollableContainer container;

	private static FunAvtarSelectionMenu instance;

	/**
	 * Read back from GlobalStorage in reset and written, together with storage, by
	 * setFunAvtarAvilableForPlay.
	 */
	private static boolean FunAvtarAvilableForPlay = false;

	private static String funAvtarKey = "funAvtarKey";

	private GAnim joker_anim;

	private GAnim bunny_anim;

	private GAnim teddy_anim;

	private GAnim ferry_anim;

	/**
	 * Display names passed to each list control, in avatar index order.
	 */
	private String[] avtarInfo = { "Joker", "Bunny", "Teddy", "Fairy" };

	public static int JOKER_GIFT_VALUE = 10;
	public static int JOKER_GIFT_VALUE_TYPE_COIN;

	public static int BUNNY_GIFT_VALUE = 5;
	public static int BUNNY_GIFT_VALUE_TYPE_XP = 2;

	public static int TEDDY_GIFT_VALUE = 1;
	public static int TEDDY_GIFT_VALUE_TYPE_GEM = 1;

	private FunAvtarSelectionMenu() {

	}

	public static FunAvtarSelectionMenu getInstance() {
		if (instance == null) {
			instance = new FunAvtarSelectionMenu();
		}
		return instance;
	}

	public GAnim getJoker_anim() {
		return joker_anim;
	}

	public GAnim getBunny_anim() {
		return bunny_anim;
	}

	public GAnim getTeddy_anim() {
		return teddy_anim;
	}

	public GAnim getFerry_anim() {
		return ferry_anim;
	}

	/**
	 * Each GTantra is created once with the instance and reused by every loadGT and unloadGT
	 * cycle.
	 */
	GTantra joker_Avtar_tantra = new GTantra();
	public GTantra getJoker_Tantra() {
		return joker_Avtar_tantra;
	}

	GTantra bunny_Avtar_tantra = new GTantra();
	public GTantra getBunny_Tantra() {
		return bunny_Avtar_tantra;
	}

	GTantra teddy_Avtar_tantra = new GTantra();
	public GTantra getTeddy_Tantra() {
		return teddy_Avtar_tantra;
	}

	GTantra ferry_Avtar_tantra = new GTantra();
	public GTantra getFerry_Tantra() {
		return ferry_Avtar_tantra;
	}

	/**
	 * Loads the four animation files and builds an animation from index 4 of each; if the layout
	 * exists, it then measures the widest row and sets the list strip width as a share of the
	 * screen width.
	 */
	public void loadGT() {
		((ScrollableContainer) Util.findControl(container, 1)).setSizeSettingX(2);
		((ScrollableContainer) Util.findControl(container, 1)).setWidthWeight(50);

//fun avatr 
		joker_Avtar_tantra.LoadAnimations("/JOKER.GT",GTantra.getFileByteData("/JOKER.GT", ResortTycoonActivity.getInstance()), false, new int[] { 4, 1, 5 });
		joker_anim = new GAnim(joker_Avtar_tantra, 4);

		bunny_Avtar_tantra.LoadAnimations("/bunny.GT",GTantra.getFileByteData("/bunny.GT", ResortTycoonActivity.getInstance()), false, new int[] { 4, 1, 5 });
		bunny_anim = new GAnim(bunny_Avtar_tantra, 4);

		teddy_Avtar_tantra.LoadAnimations("/teddy_bear.GT",GTantra.getFileByteData("/teddy_bear.GT", ResortTycoonActivity.getInstance()), false, new int[] { 4, 1, 5 });
		teddy_anim = new GAnim(teddy_Avtar_tantra, 4);

		ferry_Avtar_tantra.LoadAnimations("/pary.GT",GTantra.getFileByteData("/pary.GT", ResortTycoonActivity.getInstance()), false, new int[] { 4, 1, 5 });
		ferry_anim = new GAnim(ferry_Avtar_tantra, 4);
		
		
		
		if (container != null) {
			Constants.HUD_NUMBER_FONT.setColor(42);

			// This Algo is set Fun Avtar , Rectangle Strip Size According to
			// their container

			int width = 0;
			// Each row is the joker frame width plus the width of its numbered label, the
			// quest-complete image and padding on both sides, and the largest wins; with frame 60,
			// text 150, image 30 and padding 5, a row is 60+150+30+10=250. Only the joker frame is
			// measured, so every avatar gets the same size.
			for (int i = 0; i < ((ScrollableContainer) Util.findControl(container, 5)).getSize(); i++) {
				int tempWidth = 0;
				tempWidth += joker_anim.getCurrentFrameWidth() + Constants.HUD_NUMBER_FONT.getStringWidth("For eveery Customer " + (i+1) + "") + Constants.QUEST_COMPLETE_IMG.getWidth() + (Constants.PADDING << 1);

				if (width == 0 || width < tempWidth) {
					width = tempWidth;
				}
			}
			int height = joker_anim.getCurrentFrameHeight();
			
			// On lres and mres the strip gets half a frame more, so 250 becomes 280 for a 60-wide
			// frame.
			if(com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "lres") || com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")){
				width+=joker_anim.getCurrentFrameWidth()>>1;
				 FunAvtarCustomControl.setXY(width, height);
			} else {
				 FunAvtarCustomControl.setXY(width, height);
			}
			// Integer percentage of the screen, e.g. 280 on an 800-wide screen gives 35.
			int widthInPercentage = width * 100 / Constants.SCREEN_WIDTH;
			
			((ScrollableContainer) Util.findControl(container, 1)).setWidthWeight(widthInPercentage);
			((ScrollableContainer) Util.findControl(container, 5)).setSizeSettingX(1);
			Util.reallignContainer(container);
			
		}
	}

	/**
	 * After this the animation getters return null until loadGT runs again.
	 */
	public void unloadGT() {
//fun avatr		
		joker_Avtar_tantra.unload();
		joker_anim = null;

		bunny_Avtar_tantra.unload();
		bunny_anim = null;

		ferry_Avtar_tantra.unload();
		ferry_anim = null;

		teddy_Avtar_tantra.unload();
		teddy_anim = null;
	}

	/**
	 * Rebuilds the layout and its list from scratch, giving each avatar a selectable control.
	 */
	public void load() {
		loadContainer();

		((ScrollableContainer) Util.findControl(container, 5)).removeAll();
		 Constants.HUD_NUMBER_FONT.setColor(30);
	
		 
		 int rectWidth = 0;
		 for (int i = 0; i < TOTAL_AVTAR; i++) {
			FunAvtarCustomControl rooomCustomControl = new FunAvtarCustomControl();
			rooomCustomControl.reset(i, avtarInfo[i]);
			// rectWidth starts at 0, so this always sets it to 20; loadGT later replaces the 20x20
			// size with the measured one.
			if(rectWidth==0 || rectWidth <20 ){
				rectWidth = 20;
			}
	
			// Ids run -1 to -4, apart from the positive ids 1 to 5 that the layout lookups use.
			rooomCustomControl.setId(-(i + 1));
		
			rooomCustomControl.setIdentifier(-(i + 1));
			rooomCustomControl.setSelectable(true);
			((ScrollableContainer) Util.findControl(container, 5)).addChildren(rooomCustomControl);
		}	
			FunAvtarCustomControl.setXY(rectWidth, 20);
			Util.reallignContainer(container);

	}

	/**
	 * Restores the layout colours, reloads availability when it has been stored, and makes each
	 * avatar selectable only while avatars are available.
	 */
	public void reset() {
		Util.findControl(container, 5).setBgColor(0xFFFFFFFF
			);
		((TextControl) Util.findControl(container, 3)).setPallate(29);
		Util.findControl(container, 2).setBgColor(0xFF0084C9
				);

		// A missing key leaves the current static value in place.
		if (GlobalStorage.getInstance().getValue(funAvtarKey) != null) {
			FunAvtarAvilableForPlay = (Boolean) GlobalStorage.getInstance().getValue(funAvtarKey);
		}

		for (int i = 0; i < ((ScrollableContainer) Util.findControl(container, 5)).getSize(); i++) {

			FunAvtarCustomControl fisingItemCustomControl = (FunAvtarCustomControl) ((ScrollableContainer) Util.findControl(container, 5)).getChild(i);
			// item is selectable when a fun avatar is available for play
			if (isFunAvtarAvilableForPlay()) {
				fisingItemCustomControl.setSelectable(true);
			} else {
				fisingItemCustomControl.setSelectable(false);
			}
		}

		Util.prepareDisplay(container);
	}

	/**
	 * Clears every selection mark and then unloads the animations, so loadGT must run again before
	 * they are used.
	 */
	public void resetContainer() {
		if (container != null) {
			for (int i = 0; i < ((ScrollableContainer) Util.findControl(container, 5)).getSize(); i++) {
				FunAvtarCustomControl customCtrl = (FunAvtarCustomControl) ((ScrollableContainer) Util.findControl(container, 5)).getChild(i);
				customCtrl.setAvtarSelected(false);
			}
		}
	
		unloadGT();
	}

	/**
	 * Loads the layout from a 320x240 design scaled to the screen; an exception is printed and
	 * leaves container as it was, which is null on the first call.
	 */
	private void loadContainer() {

		try {
			container = Util.loadContainer(GTantra.getFileByteData("/questMenu.menuex", ResortTycoonActivity.getInstance()), 320, 240, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);

			container.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {

					// Only event id 4 is handled; all other ids are ignored.
					if (event.getEventId() == 4) {
						if (event.getSource() instanceof FunAvtarCustomControl) {

							for (int i = 0; i < ((ScrollableContainer) Util.findControl(container, 5)).getSize(); i++) {

								FunAvtarCustomControl funAvtarCustomControl = (FunAvtarCustomControl) ((ScrollableContainer) Util.findControl(container, 5)).getChild(i);

								// toggle the pressed avatar, deselect all others
								if (((FunAvtarCustomControl) event.getSource()).getAvtarID() == funAvtarCustomControl.getAvtarID()) {

									funAvtarCustomControl.setAvtarSelected(!funAvtarCustomControl.isAvtarSelected());
									if (funAvtarCustomControl.isAvtarSelected()) {
										ResortTycoonCanvas.setSelectedFunAvtar(funAvtarCustomControl.getAvtarID());
									} else {
										ResortTycoonCanvas.setSelectedFunAvtar(-1);
									}
								} else {
									funAvtarCustomControl.setAvtarSelected(false);
								}
							}

							// The preview is refreshed after the loop, so it sees the final
							// selection.
							HotelPreview.getInstance().setAnimForFunAvtar();
							// Only a real selection uses up availability and claims the reward;
							// deselecting does not.
							if(ResortTycoonCanvas.getSelectedFunAvtar() != -1){
								setSelectedAvtar();		
							}
							HotelPreview.getInstance().setTrolleyXY();
							HotelPreview.getInstance().setState(1);
						} else {

							// Any other source with id 4 plays sound 5 and puts the preview back
							// into state 1.
							if (event.getSource().getId() == 4) {
								SoundManager.getInstance().playSound(5);
								HotelPreview.getInstance().setState(1);
							}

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
	 * The header shows "Select Fun Avatar" while avatars are available; otherwise it shows the
	 * fun-avatar reward timer text, with the exact text "Check Network." shown without its period.
	 */
	public void paint(Canvas g, Paint paint) {
		if (isFunAvtarAvilableForPlay()) {
			((TextControl) Util.findControl(container, 3)).setText("Select Fun Avatar");
		} else if(com.garlevel.util.Util.equalsIgnoreCase(GameActivity.getInstance().timerRewardEngine.getCurrentTimeText(TimerRewardsEngine.REWARD_FUN_AVATAR), "Check Network.")){
			((TextControl) Util.findControl(container, 3)).setText("Check Network");
		} else {
			((TextControl) Util.findControl(container, 3)).setText(GameActivity.getInstance().timerRewardEngine.getCurrentTimeText(TimerRewardsEngine.REWARD_FUN_AVATAR));
		}
		container.paintUI(g, paint);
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

	/**
	 * The forever-unlock flag wins over the stored flag.
	 */
	public static boolean isFunAvtarAvilableForPlay() {
		if (IAPConstants.IS_UNLOCK_FUN_AVATARS_FOREVER) {
			return true;
		}
		return FunAvtarAvilableForPlay;
	}

	/**
	 * Each change is stored, and turning avatars on also activates the avatar level in the
	 * preview.
	 */
	public static void setFunAvtarAvilableForPlay(boolean mysteryMonBavailableForUse) {
		FunAvtarAvilableForPlay = mysteryMonBavailableForUse;

		GlobalStorage.getInstance().addValue(funAvtarKey, FunAvtarAvilableForPlay);
		if (FunAvtarAvilableForPlay) {
			HotelPreview.getInstance().setAvtarLevelActivate();
		}
	}
	

	/**
	 * Clears availability first, then claims reward 1 on the timer engine, then reloads the hero's
	 * animations.
	 */
	public void setSelectedAvtar() {
		setFunAvtarAvilableForPlay(false);
		GameActivity.getInstance().timerRewardEngine.rewardClaimed(1, GameActivity.getInstance());
		Hero.getInstance().loadHeroTantra();

		
	}
	/**
	 * Only clears the canvas selection; the list's selection marks and availability are left
	 * unchanged.
	 */
	public void disableAvtarSelection(){
		ResortTycoonCanvas.setSelectedFunAvtar(-1);
	}

}
