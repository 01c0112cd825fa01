/*
 * Runs the in-game tutorial help as one shared instance: a text popup built from a menu layout, an
 * animated finger or effect pointing at a game object, or a custom popup that frames that object's
 * area. Callers start a step with initText, initArrow or initArrowAndText, which store the step
 * id, the target object, the arrow position and the linked customer. paint draws the active form
 * each frame, update counts frames for timeouts and tap delays, and the pointer methods check
 * whether the player tapped the target before moving TutorialHelp and the engine state on. reinit
 * clears every piece of step state. reset and the pointer methods use the container that load
 * builds, so load has to run first.
 */
package com.garlevel.resorttycoon.menus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.customisedMenu.HotelIntroductionPopupText;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.CustomerLuggage;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.hud.TrolleyFrontView;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.DustBin;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SandwichStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.resorttycoon.view.stands.WashingMachineCompletedTask;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public class HotelIntroductionMenu {

	/**
	 * Created on the first getInstance call and returned by every later call.
	 */
	private static HotelIntroductionMenu introductionMenu;

	/**
	 * Built by loadContainer; controls are found inside it by numeric id: 1 is the panel, 3 the
	 * help text, 5 the button handled by the event manager, and 6 an extra text shown only for
	 * steps 63 and 65.
	 */
	ScrollableContainer hotelIntroductionContainer;

	/**
	 * Set by initArrow and initArrowAndText; gates the arrow drawing in paint and the target-tap
	 * checks in callSelfPointerRelease.
	 */
	private boolean isUseArrow = false;

	/**
	 * Set only by initText; while true, paint draws the container and pointer events are forwarded
	 * to it.
	 */
	private boolean showString = false;

	/**
	 * For the finger animation only, picks frame 2 instead of frame 0; the effect-based arrows
	 * ignore it.
	 */
	boolean isFlip = false;

	private static boolean isShowHelp;
	/**
	 * When set, the next press of button 5 also hides the help of the room stock tariff menu and
	 * then clears this flag.
	 */
	private static boolean isShowExternalHelp;

	private int arrowX;

	private int arrowY;

	private String helpString;

	/**
	 * Static target of the current step; its runtime type picks the hit test in
	 * isRightObjectPressed and the highlighted rectangle in getObjectInfo.
	 */
	private static Object unitObject;

	/**
	 * Current tutorial step id, or -1 after reinit when no step is active.
	 */
	private int indexID;

	private boolean isForceHelp = false;
	/**
	 * Static frame counter that restarts at 0 with each step; paint plays sound 5 when it reaches
	 * 2, so the sound plays once per shown text. Method parameters named x hide it, so it is
	 * written as HotelIntroductionMenu.x where that happens.
	 */
	private static int x;

	/**
	 * update clears forced help once this customer has no task while not in state 2, or is in
	 * state 10.
	 */
	private static Customer taskAllocatedCusotmer;

	private static GAnim fingureAnim;
	private static Effect fingureEffect;
	/**
	 * True only after initArrowAndText; on day 1 it makes paint draw helpPopup instead of the
	 * container and arrow, and it sends pointer input through the popup path when the popup's
	 * custom press is set.
	 */
	private boolean callCustomPaint = false;

	/**
	 * Button images given to control 5 and registered as image resource 1; setImage decides
	 * whether they are the originals or widened copies.
	 */
	private static Bitmap greenButton;
	private static Bitmap greenSelectionButton;

	PaintCustomHelpPopup helpPopup = new PaintCustomHelpPopup();
	/**
	 * Frames counted in update while forced help waits with no step; past MAX_TIME (40) after day
	 * one, the help is cleared.
	 */
	private int forceHelp=0;
	private int MAX_TIME=40;
	/**
	 * Frames counted in update for steps 2, 6 and 12; pointerReleased ignores taps until it is
	 * above 10, so a tap made as the popup appears does not skip it.
	 */
	private int helpCounter;
	/**
	 * Private so that getInstance is the only way to get the object.
	 */
	private HotelIntroductionMenu() {

	}

	/**
	 * Returns the static target of the current step, or null once reinit has run.
	 */
	public static Object getCurrentObjcet() {
		return unitObject;
	}

	public static HotelIntroductionMenu getInstance() {
		if (introductionMenu == null) {
			introductionMenu = new HotelIntroductionMenu();
		}
		return introductionMenu;
	}

	/**
	 * setImage runs before loadContainer because loadContainer registers greenButton as image
	 * resource 1. If creating the effect or the animation throws, the exception is printed and the
	 * remaining loads in the try block are skipped.
	 */
	public void load() {

		setImage();

		loadContainer();
		try {
			// Effect 4 of the canvas's shared cleaning effect set is the rotated pointer drawn for
			// steps 6, 12 and 26.
			fingureEffect = ResortTycoonCanvas.cleaningEffect.createEffect(4);
			fingureAnim = new GAnim(ResortTycoonCanvas.getInstance().getFingureIndicationGT(), 1);
			helpPopup.load();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When language 3 is selected, both button bitmaps are widened to 120 percent and keep their
	 * height; for example, a 200 pixel wide button becomes 240 wide. Otherwise the original images
	 * are used. The container is then rebuilt so that it registers the chosen bitmap.
	 */
	public void setImage() {
		greenButton = null;
		if (LocalizedText.getInstance().getLanguageSelected() == 3) {
			greenButton = GraphicsUtil.getResizedBitmap(Constants.GREEN_BUTTON_IMG.getImage(), Constants.GREEN_BUTTON_IMG.getHeight(),
					(Constants.GREEN_BUTTON_IMG.getWidth() * 120) / 100);
			greenSelectionButton = GraphicsUtil.getResizedBitmap(Constants.GREEN_BUTTON_IMG_SEL.getImage(),
					Constants.GREEN_BUTTON_IMG_SEL.getHeight(), (Constants.GREEN_BUTTON_IMG_SEL.getWidth() * 120) / 100);
		} else {
			greenButton = Constants.GREEN_BUTTON_IMG.getImage();
			greenSelectionButton = Constants.GREEN_BUTTON_IMG_SEL.getImage();
		}
		

		loadContainer();
		try {
			fingureEffect = ResortTycoonCanvas.cleaningEffect.createEffect(4);
			fingureAnim = new GAnim(ResortTycoonCanvas.getInstance().getFingureIndicationGT(), 1);
			helpPopup.load();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Refreshes the container for the current helpString and indexID: panel width, visibility and
	 * text of control 6, button text and images, popup text and panel frame. It then relays the
	 * layout out; initText calls it after storing the new text and step.
	 */
	public void reset() {

		// The panel takes 85 percent of the width for the mres and lres resource sets and 75
		// percent for any other set.
		if (Util.equalsIgnoreCase(Resources.getResDirectory(), "mres") || Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
			com.garlevel.miniframework.Util.findControl(hotelIntroductionContainer, 1).setWidthWeight(85);
		} else {
			com.garlevel.miniframework.Util.findControl(hotelIntroductionContainer, 1).setWidthWeight(75);
		}

		if (hotelIntroductionContainer != null) {
			// Only steps 63 and 65 show control 6; setIndexID applies the same rule.
			if(indexID==63 || indexID==65)
			com.garlevel.miniframework.Util.findControl(hotelIntroductionContainer, 6).setVisible(true);
			else
				com.garlevel.miniframework.Util.findControl(hotelIntroductionContainer, 6).setVisible(false);
		}
		com.garlevel.miniframework.Util.findControl(hotelIntroductionContainer, 6).setBorderColor(-1);
		((TextControl) com.garlevel.miniframework.Util.findControl(hotelIntroductionContainer, 6)).setPallate(0);
		((TextControl) com.garlevel.miniframework.Util.findControl(hotelIntroductionContainer, 6)).setText(LocalizedText.getGameLaguageText(97));

		((TextControl) com.garlevel.miniframework.Util.findControl(hotelIntroductionContainer, 5)).setPallate(0);
		((TextControl) com.garlevel.miniframework.Util.findControl(hotelIntroductionContainer, 5)).setText(LocalizedText.getGameLaguageText(59));
		
	
		com.garlevel.miniframework.Util.findControl(hotelIntroductionContainer, 5).setSelectionBgImage(greenButton);
		com.garlevel.miniframework.Util.findControl(hotelIntroductionContainer, 5).setSelectionBorderImage(greenSelectionButton);

		((HotelIntroductionPopupText) com.garlevel.miniframework.Util.findControl(hotelIntroductionContainer, 3)).setHelpText(helpString,indexID);

		((Container) com.garlevel.miniframework.Util.findControl(hotelIntroductionContainer, 1)).setNinePatchCornerPngBox(
				new NinePatchPNGBox(Constants.CORNER_TOP_LEFT_IMG.getImage(), Constants.CORNER_TOP_CENTER_IMG.getImage(),
						Constants.CORNER_CENTER_LEFT_IMG.getImage(), -1316387, Constants.CORNER_CENTER__MIDDLE_IMG.getImage(),
						Constants.CORNER_BOTTOM_CENTER_IMG.getImage(), Constants.CORNER_CENTER_RIGHT_IMG.getImage(),
						Constants.CORNER_TOP_LEFT_FLIPED_IMG.getImage(), Constants.CORNER_BOTTOM_RIGHT_IMG.getImage(),
						Constants.CORNER_BOTTOM_LEFT_IMG.getImage()));

		// Relayout is needed because the texts and widths set above change control sizes.
		prepareDisplay();
	}

	/**
	 * Clears every piece of step state, including the static target and customer, so
	 * getCurrentObjcet returns null afterwards. setIndexID(-1) also hides control 6. The button
	 * handler and the pointer handlers call it before moving TutorialHelp on to the next step.
	 */
	public void reinit() {
		try {
			setShowHelp(false);

			isForceHelp = false;
			forceHelp=0;
			setIndexID(-1);
			x = 0;
			setShowString(false);
			setUseArrow(false);
			helpString = "";
			callCustomPaint=false;
			taskAllocatedCusotmer = null;
			unitObject = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The id and text are stored before reset, because reset copies them into the popup text and
	 * into the visibility of control 6. It leaves isUseArrow untouched, so an arrow from an
	 * earlier step keeps showing.
	 */
	public void initText(String text, int id, Customer cus) {
		callCustomPaint=false;
		helpCounter=0;
		setIndexID(id);
		helpString = text;
		setShowString(true);
		reset();
		x = 0;
		taskAllocatedCusotmer = cus;
	}

	/**
	 * Arms the arrow only; showString is not set, so no text container is drawn. The parameter x
	 * hides the static frame counter, which is reset through the class name.
	 */
	public void initArrow(int x, int y, Object currentObject, boolean isRotateArrow, int id, Customer cus) {
		callCustomPaint=false;
		helpCounter=0;
		setIndexID(id);
		unitObject = currentObject;
		arrowX = x;
		arrowY = y;
		setUseArrow(true);
		isFlip = isRotateArrow;
		HotelIntroductionMenu.x = 0;
		taskAllocatedCusotmer = cus;
	}

	/**
	 * Starts a custom popup step. The custom press flag is cleared first so that a flag from an
	 * earlier step does not stay set. The id is stored before getObjectInfo runs, because the
	 * cottage rectangle depends on it. Steps 12, 6 and 2 then turn custom press on, so any tap on
	 * the screen advances them through pointerReleased.
	 */
	public void initArrowAndText(String text, int x, int y, Object currentObject, boolean isRotateArrow, int id, Customer cus,boolean isforcehelp,boolean _isForceinbelow) {
		helpPopup.setCustomPress(false);
		helpCounter=0;
		callCustomPaint=false;
		setIndexID(id);
		unitObject = currentObject;
		arrowX = x;
		arrowY = y;
		helpString = text;
		setUseArrow(true);
		isFlip = isRotateArrow;
		HotelIntroductionMenu.x = 0;
		taskAllocatedCusotmer = cus;
		isForceHelp=isforcehelp;
		int []pos=getObjectInfo(currentObject);
		callCustomPaint=true;
		helpPopup.set(text, arrowX, arrowY, pos[0], pos[1], pos[2], pos[3],_isForceinbelow);
		if(indexID==12 || indexID==6 || indexID==2){
			helpPopup.setCustomPress(true);
		}
	}

	// Returns x, y, width and height of the area the help popup highlights
	private int[] getObjectInfo(Object currentObject) {

		// All four values start at 0, so a null target or a type not handled below gives an empty
		// rectangle at the origin.
		int []pos=new int[4];

		if (currentObject instanceof Cottage) {
			Cottage cot=((Cottage)currentObject);
			// Step 15 and the default case frame the cottage's first clickable area. Step 16
			// frames a garbage-bag-sized box whose bottom edge sits at the character's position;
			// for example, cottage y 100 plus character y 40 minus a bag height of 30 gives a top
			// of 110.
			if(indexID==15){
				pos[0]=cot.getCottageClickedX_1();
				pos[1]=cot.getCottageClickedY_1();
				pos[2]=cot.getCottageClickableWidth_1();
				pos[3]=cot.getCottageClickableHeight_1();
			}else if(indexID==16){
				pos[0]=cot.getCottageX()+cot.getCharacterX();
				pos[1]=cot.getCottageY()+cot.getCharacterY()-Constants.GARBAGE_BAG.getHeight();
				pos[2]=Constants.GARBAGE_BAG.getWidth();
				pos[3]=Constants.GARBAGE_BAG.getHeight();
			}else{
				pos[0]=cot.getCottageClickedX_1();
				pos[1]=cot.getCottageClickedY_1();
				pos[2]=cot.getCottageClickableWidth_1();
				pos[3]=cot.getCottageClickableHeight_1();
			}
			
		} else if (currentObject instanceof Trolley) {
			Trolley trolly = ((Trolley) currentObject);
			pos[0]=trolly.getTrolleyCollisionX();
			pos[1]=trolly.getTrolleyCollisionY()-Constants.PADDING;
			pos[2]=trolly.getWidth();
			pos[3]=trolly.getHeight();
		} else if (currentObject instanceof HotelReception) {
			HotelReception reception = ((HotelReception) currentObject);
			// PADDING<<1 is twice PADDING; with PADDING 5 the box is moved 10 right and 10 up,
			// made 10 narrower, and given the receptionist height plus 20.
			pos[0]=reception.getReceptionX()+(Constants.PADDING<<1);
			pos[1]=reception.getReceptionY()-(Constants.PADDING<<1);
			pos[2]=reception.getReceptionWidth()-(Constants.PADDING<<1);
			pos[3]=reception.getReceptionistHeight()+(Constants.PADDING<<2);
		} else if (currentObject instanceof CustomerLuggage) {
			CustomerLuggage lug = ((CustomerLuggage) currentObject);
			// Centers an icon-sized box on the trolley's x and places it just above the trolley's
			// y.
			pos[0]=lug.getTrollyObject().getX() - (Constants.LUGGAGE_ICON.getWidth() >> 1);
			pos[1]=lug.getTrollyObject().getY() - Constants.LUGGAGE_ICON.getHeight();
			pos[2]=Constants.LUGGAGE_ICON.getWidth() ;
			pos[3]=Constants.LUGGAGE_ICON.getHeight() ;
			
		} else if (currentObject instanceof TrolleyFrontView) {
			TrolleyFrontView fvw = ((TrolleyFrontView) currentObject);
			pos[0]=TrolleyFrontView.getTroleyViewX()-Constants.PADDING;
			pos[1]=TrolleyFrontView.getTroleyViewY()-(fvw.getHeight()>>1);
			pos[2]=fvw.getWidth() ;
			pos[3]=fvw.getHeight();
		} else if (currentObject instanceof DustBin) {
			DustBin dust = ((DustBin) currentObject);
			pos[0]= dust.getX();
			pos[1]=dust.getY();
			pos[2]= dust.getWidth();
			pos[3]= dust.getHeight();
		}
		
		return pos;
	}

	public void prepareDisplay() {
		com.garlevel.miniframework.Util.reallignContainer(hotelIntroductionContainer);
	}

	/**
	 * Font slot 0 and image slots 0 and 1 are filled before the layout file is parsed, and slot 1
	 * takes the current greenButton. The layout is loaded with 320 by 240 together with the screen
	 * size. A failure to load is printed and leaves the field as it was.
	 */
	private void loadContainer() {
		ResourceManager.getInstance().setFontResource(0, Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setImageResource(0, Constants.GREG_IMG.getImage());
		ResourceManager.getInstance().setImageResource(1, greenButton);
		try {
			// -------------------Loading Main Container---------------------//
			hotelIntroductionContainer = com.garlevel.miniframework.Util.loadContainer(
					GTantra.getFileByteData("/hotelIntroductionPopUp.menuex", ResortTycoonActivity.getInstance()), 320,
					240, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);

			// Only event id 4 from control 5 is handled. The step is read once when the switch is
			// entered, so calling reinit inside a case does not change which case runs. Most cases
			// clear the step, move TutorialHelp to the next index, and either return the engine to
			// state 0 or hide the HotelPreview help.
			hotelIntroductionContainer.setEventManager(new EventManager() {
				@Override
				public void event(Event event) {
					if (event.getEventId() == 4 && event.getSource().getId() == 5) {
						SoundManager.getInstance().playSound(3);
						switch (getIndexID()) {
						// Step 1 asks the engine for help and switches to state 5, where
						// callSelfPointerRelease waits for the player to tap the target.
						case 1:
							getInstance().reinit();
							TutorialHelp.setHELP_INDEX(2);
							ResortTycoonEngine.getInstance().setHelp();
							ResortTycoonEngine.setEngineState(5);
							break;

						case 8:
							getInstance().reinit();
							TutorialHelp.setHELP_INDEX(9);
							ResortTycoonEngine.setEngineState(0);
							break;

						case 10:
							getInstance().reinit();
							TutorialHelp.setHELP_INDEX(11);
							// Step 10 sets the newspaper stand's upgrade to 0, plays its upgrade
							// effect, and writes that value into slot 6 of the current
							// restaurant's upgrade array.
							NewsPaperStand.getInstance().setUnitUpgradeNo(0);
							NewsPaperStand.getInstance().setUpgradeEffectPlay(true);
							ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[6] = NewsPaperStand.getInstance().getUnitUpgradeNo();
							ResortTycoonEngine.setEngineState(0);
							break;

						case 14:
							getInstance().reinit();
							TutorialHelp.setHELP_INDEX(15);
							ResortTycoonEngine.setEngineState(0);
							break;

						case 18:
							getInstance().reinit();
							TutorialHelp.setHELP_INDEX(19);
							ResortTycoonEngine.setEngineState(0);
							break;

						case 19:
							getInstance().reinit();
							TutorialHelp.setHELP_INDEX(20);
							HotelPreview.getInstance().setShowHelp(false);
							break;

						case 26:
							getInstance().reinit();
							TutorialHelp.setHELP_INDEX(27);
							ResortTycoonEngine.setEngineState(0);
							break;

						case 27:
							getInstance().reinit();
							TutorialHelp.setHELP_INDEX(28);
							ResortTycoonEngine.setEngineState(0);
							break;

						case 30:
							getInstance().reinit();
							TutorialHelp.setHELP_INDEX(31);
							ResortTycoonEngine.setEngineState(0);
							break;

						case 31:
							getInstance().reinit();
							TutorialHelp.setHELP_INDEX(32);
							HotelPreview.getInstance().setShowHelp(false);
							break;

						case 36:
							getInstance().reinit();
							TutorialHelp.setHELP_INDEX(37);
							HotelPreview.getInstance().setShowHelp(false);
							break;

						case 39:
							getInstance().reinit();
							TutorialHelp.setHELP_INDEX(40);
							HotelPreview.getInstance().setShowHelp(false);
							break;

						case 46:
							getInstance().reinit();
							TutorialHelp.setHELP_INDEX(47);
							HotelPreview.getInstance().setShowHelp(false);
							break;

						case 50:
							// Step 50 records the new shop unlock as introduced and hides the map
							// help. When Map.isShowingOnlyRio() holds, it also sets the map's
							// new-resort help index to 2 and shows map help 51.
							ShopSerialize.setIntroduceNewShopUnlock(true);
							getInstance().reinit();
							TutorialHelp.setHELP_INDEX(51);
							Map.getInstance().setIsShowHelp(false);
							if(Map.getInstance().isShowingOnlyRio()){
								Map.getInstance().setHelpIndexForNewResort(2);
								Map.getInstance().ShowNextHelp(51);
							}
							break;

						case 53:
							TutorialHelp.setHELP_INDEX(54);
							HotelPreview.getInstance().setShowHelp(false);
							getInstance().reinit();
							break;

						case 56:
							TutorialHelp.setHELP_INDEX(57);
							HotelPreview.getInstance().setShowHelp(false);
							getInstance().reinit();
							break;

						// Steps 63 and 65 leave the TutorialHelp index unchanged; 63 plays the HUD
						// speed boost effect and 65 records that the trolley booster was shown.
						case 63:
							getInstance().reinit();
							ResortTycoonEngine.setEngineState(0);
							Hud.getInstance().setSpeedBoostEffectPlay();
							break;	
							
						case 65:
							getInstance().reinit();
							ResortTycoonEngine.setEngineState(0);
							ShopSerialize.setTrolleyBoosterShown(true);
							break;	

						default:
							break;
						}
						// Runs after the switch for every press of button 5, whatever the step.
						if (isShowExternalHelp == true) {
							StockPriceAdjustParentMenu.getInstance().getRoomStockTeriffeMenu().setShowHelp(false);
							isShowExternalHelp = false;
						}
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * On day 1 with a custom popup, only the popup is drawn. Otherwise the text container is drawn
	 * while showString holds, then the arrow is drawn at full opacity, and the caller's alpha is
	 * put back.
	 */
	public void paint(Canvas g, Paint paint) {
		if(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()==1 && callCustomPaint){
			helpPopup.paint(g, paint);	
		}
		else{
		int alpha = paint.getAlpha();
		if (isShowString()) {
			// The counter keeps growing for as long as the text shows, so the equality test is
			// true on a single frame only.
			x++;
			if (x == 2)
				SoundManager.getInstance().playSound(5);

			if (helpString != null) {
				hotelIntroductionContainer.paintUI(g, paint);
			}
		}
		paint.setAlpha(255);
		if (isUseArrow()) {

			// Steps 6 and 12 draw the effect rotated 270 degrees and step 26 rotated 180, whether
			// or not the arrow is flipped; every other step uses the finger animation with frame 2
			// when flipped and frame 0 otherwise.
			if (isFlip) {
				if (getIndexID() == 6 || getIndexID() == 12) {
					fingureEffect.paint(g, arrowX, arrowY, true, 270, 50, 0, 0, paint);

				} else {
					if (getIndexID() == 26) {
						fingureEffect.paint(g, arrowX, arrowY, true, 180, 50, 0, 0, paint);

					} else {
						fingureAnim.renderOnPause(g, arrowX, arrowY, 2, true, paint);

					}
				}
			} else if (getIndexID() == 6 || getIndexID() == 12) {
				fingureEffect.paint(g, arrowX, arrowY, true, 270, 50, 0, 0, paint);
			} else {
				if (getIndexID() == 26) {
					fingureEffect.paint(g, arrowX, arrowY, true, 180, 50, 0, 0, paint);

				} else {
					fingureAnim.renderOnPause(g, arrowX, arrowY, 0, true, paint);

				}
			}
		}
		paint.setAlpha(alpha);

		}
	}

	/**
	 * Forced help is only timed while no step is active. After day one it ends once the frame
	 * count passes 40; for example, 41 frames ends it. On day one it ends only through the
	 * customer condition. reinit clears the flag, the step and the customer together.
	 */
	public void update() {
		if (isForceHelp && indexID==-1) {
			forceHelp++;
			if(forceHelp>MAX_TIME&&ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()>ResortTycoonCanvas.DAY_ONE ){
				isForceHelp=false;
				reinit();
			}
			else if( taskAllocatedCusotmer != null
					&& ((taskAllocatedCusotmer.getTask() == null && taskAllocatedCusotmer.getCurrentState() != 2) || taskAllocatedCusotmer
							.getCurrentState() == 10)) {
				isForceHelp = false;
				reinit();
			}


		}
		// Counts frames for the three steps that can be advanced by tapping anywhere.
		if(getIndexID()==12 || getIndexID()==6 || getIndexID()==2){
			helpCounter++;
		}
	}

	/**
	 * While a custom popup with custom press is active, presses are ignored; otherwise they reach
	 * the container only while text is shown.
	 */
	public void pointerPressed(int x, int y) {
		if(!(callCustomPaint && helpPopup.isCustomPress())){
		if (isShowString()) {
			hotelIntroductionContainer.pointerPressed(x, y);
		}
		}
	}

	/**
	 * In the custom press path, a tap anywhere on screen after more than 10 counted frames
	 * advances step 12 to 13, step 6 to 7, or step 2 to 3. This path returns false even when it
	 * advances; every other tap goes to callSelfPointerRelease.
	 */
	public boolean pointerReleased(int pointerX, int pointerY) {
		if(callCustomPaint && helpPopup.isCustomPress()){
			
			
				if(com.garlevel.miniframework.Util.isInRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, pointerX, pointerY) && helpCounter>10){
					if(getIndexID()==12){
						getInstance().reinit();
						helpCounter=0;
						TutorialHelp.setHELP_INDEX(13);
						ResortTycoonEngine.getInstance().setHelp();
						ResortTycoonEngine.setEngineState(5);
						
					}else if(getIndexID()==6){
						getInstance().reinit();
						helpCounter=0;
						TutorialHelp.setHELP_INDEX(7);
						ResortTycoonEngine.getInstance().setHelp();
						ResortTycoonEngine.setEngineState(5);
						
					}else if(getIndexID()==2){
						getInstance().reinit();
						TutorialHelp.setHELP_INDEX(3);
						ResortTycoonEngine.setEngineState(0);
						getInstance().reinit();
					}
					// Runs for every accepted tap in this path, even when the step id matches none
					// of the three cases.
					helpPopup.reset();
				}
			
			
		}else{
		return callSelfPointerRelease(pointerX, pointerY);
		}
		return false;
	}

	/**
	 * In engine state 5, a step is advanced only when the tap lands on the target and the engine's
	 * own handler for that object also accepts it. The method then clears forced help, sets the
	 * next TutorialHelp index, returns the engine to state 0 and returns true. In state 0, the tap
	 * is passed to the matching handler and clears forced help when handled, without changing the
	 * step. Afterwards, shown text still receives the release.
	 */
	private boolean callSelfPointerRelease(int x, int y) {
	
		// Tutorial step waiting for the player to tap the object the arrow points at
		if (isUseArrow() && unitObject != null && ResortTycoonEngine.getEngineState() == 5) {
			// With no step during day 1 of restaurant 0, the engine is told to skip its own
			// release handling and is released from state 5. The switch below then finds -1 and
			// does nothing.
			if (getIndexID() == -1) {
				if(ResortTycoonCanvas.getRestaurantID()==0 && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()==1){
					ResortTycoonEngine.setNotHandlePointerRelease(true);
					reinit();
					ResortTycoonEngine.setEngineState(0);
				}
			}
			switch (getIndexID()) {

			// Steps 3 and 9 both lead to step 4 once the reception counter accepts the tap.
			case 3:
			case 9:
				if (isRightObjectPressed(x, y)) {
					if (ResortTycoonEngine.getInstance().handleReceptionCounter(x, y)) {

						isForceHelp = false;
						TutorialHelp.setHELP_INDEX(4);
						ResortTycoonEngine.setEngineState(0);
						return true;
					}
				}

				break;

			// The engine handler receives the cottage id, so only a click on that room counts.
			case 4: {
				Cottage cot = (Cottage) unitObject;
				if (isRightObjectPressed(x, y)) {
					if (ResortTycoonEngine.getInstance().handleSpecificRoomClick(x, y, cot.getCottageID())) {
						isForceHelp = false;
						TutorialHelp.setHELP_INDEX(5);
						ResortTycoonEngine.setEngineState(0);
						return true;
					}
				}
				break;
			}

			case 5:
				if (isRightObjectPressed(x, y)) {
					if (ResortTycoonEngine.getInstance().handleLuggageClicked(x, y)) {
						isForceHelp = false;
						TutorialHelp.setHELP_INDEX(6);
						ResortTycoonEngine.setEngineState(0);
						return true;
					}
				}
				break;

			case 7: {
				Cottage cot = (Cottage) unitObject;
				if (isRightObjectPressed(x, y)) {
					if (ResortTycoonEngine.getInstance().handleSpecificRoomClick(x, y, cot.getCottageID())) {
						isForceHelp = false;
						TutorialHelp.setHELP_INDEX(8);
						ResortTycoonEngine.setEngineState(0);
						return true;
					}
				}
				break;
			}

			case 11:
				if (isRightObjectPressed(x, y)) {
					if (ResortTycoonEngine.getInstance().handleNewspaperStandClicked(x, y)) {
						isForceHelp = false;
						TutorialHelp.setHELP_INDEX(12);
						ResortTycoonEngine.setEngineState(0);
						return true;
					}
				}
				break;

			// The target here can be a cottage or a couch; for a couch, the engine's couch checks
			// must accept the tap after isRightObjectPressed has matched the couch's box.
			case 13:
				if (isRightObjectPressed(x, y)) {
					if (unitObject instanceof Cottage) {
						Cottage cot = (Cottage) unitObject;
						if (ResortTycoonEngine.getInstance().handleSpecificRoomClick(x, y, cot.getCottageID())) {
							isForceHelp = false;
							TutorialHelp.setHELP_INDEX(14);
							ResortTycoonEngine.setEngineState(0);
							return true;
						}
					}
					else if (ResortTycoonEngine.getInstance().isCouch1Handled(x, y) || ResortTycoonEngine.getInstance().isCouch2Handled(x, y)) {
						isForceHelp = false;
						TutorialHelp.setHELP_INDEX(14);
						ResortTycoonEngine.setEngineState(0);
						return true;
				}
				}
				break;
				
			// Uses the speed boost button's box, extended down by the value bar height, instead of
			// isRightObjectPressed. It turns the hero's boost on and saves the help index rather
			// than setting a new one.
			case 64:
				if (unitObject instanceof Hud)
				{
					if (com.garlevel.miniframework.Util.isInRect(Hud.getInstance().getHerospeedBoostBarX(), Hud.getInstance().getHerospeedBoostBarY(), Constants.SPEED_BOOST_BUTTON.getWidth(),
							Constants.SPEED_BOOST_BUTTON.getHeight() + Constants.SPEED_BOOST_BUTTON_VALUE_BAR.getHeight(), x, y))
					{
						
						SoundManager.getInstance().playSound(14);
						isForceHelp = false;
						Hero.setSpeedBosstPower(true);
						ResortTycoonEngine.setEngineState(0);
						TutorialHelp.saveHelpIndex();
						return true;
					}
				}
			break;

			// The kitchen handles the release itself and reports whether it consumed it.
			case 28:
				if (isRightObjectPressed(x, y)) {
					if (Kitchen.getInstance().pointerReleased(x, y)) {
						
							isForceHelp = false;
							TutorialHelp.setHELP_INDEX(29);
							ResortTycoonEngine.setEngineState(0);
							return true;
						}
				}
				break;

			case 29: {
				Cottage cot = (Cottage) unitObject;
				if (isRightObjectPressed(x, y)) {
					if (ResortTycoonEngine.getInstance().handleSpecificRoomClick(x, y, cot.getCottageID())) {
						isForceHelp = false;
						TutorialHelp.setHELP_INDEX(30);
						ResortTycoonEngine.setEngineState(0);
						return true;
					}
				}
				break;
			}

			case 44:
				if (isRightObjectPressed(x, y)) 
				{
					if (ResortTycoonEngine.getInstance().handleColdDrinkStandClicked(x, y)) 
					{
							isForceHelp = false;
							TutorialHelp.setHELP_INDEX(45);
							ResortTycoonEngine.setEngineState(0);
							return true;
					}
				}
			break;

			case 45:
				if (isRightObjectPressed(x, y)) {
					if (unitObject instanceof Cottage) {
						Cottage cot = (Cottage) unitObject;
						if (ResortTycoonEngine.getInstance().handleSpecificRoomClick(x, y, cot.getCottageID())) {
							isForceHelp = false;
							TutorialHelp.setHELP_INDEX(46);
							ResortTycoonEngine.setEngineState(0);
							return true;
						}
					}
					else if (ResortTycoonEngine.getInstance().isCouch1Handled(x, y) || ResortTycoonEngine.getInstance().isCouch2Handled(x, y)) {
						isForceHelp = false;
						TutorialHelp.setHELP_INDEX(46);
						ResortTycoonEngine.setEngineState(0);
						return true;
				}
				}
				break;

			case 15: {
				Cottage cot = (Cottage) unitObject;
				if (isRightObjectPressed(x, y)) {
					if (ResortTycoonEngine.getInstance().handleSpecificRoomClick(x, y, cot.getCottageID())) {
						isForceHelp = false;
						TutorialHelp.setHELP_INDEX(16);
						ResortTycoonEngine.setEngineState(0);
						return true;
					}
				}
				break;
			}

			// Forced help is cleared on any hit. If the target is not a cottage, the index moves
			// up by one from its current value. Otherwise the room click must be accepted while
			// the hero stands on the room's node.
			case 16:
				if (isRightObjectPressed(x, y)) {
					isForceHelp = false;
					if (unitObject == null || !(unitObject instanceof Cottage)) {
						TutorialHelp.setHELP_INDEX(TutorialHelp.getHELP_INDEX() + 1);
						ResortTycoonEngine.setEngineState(0);
						return true;
					}
					Cottage cot = (Cottage) unitObject;
					if (ResortTycoonEngine.getInstance().handleSpecificRoomClick(x, y, cot.getCottageID())
							&& ((Cottage) unitObject).getRoomPosNode() == Hero.getInstance().getCurrentNode().getNodeId()) {
						TutorialHelp.setHELP_INDEX(17);
						ResortTycoonEngine.setEngineState(0);
						return true;
					}
				}
				break;

			case 17:
				if (isRightObjectPressed(x, y)) {
					if (ResortTycoonEngine.getInstance().isDustbinHandle(x, y)) {
						isForceHelp = false;
						TutorialHelp.setHELP_INDEX(18);
						// On day one of restaurant 0, every customer without a task is sent to
						// check out of their room once the dustbin step is done.
						if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE
								&& ResortTycoonCanvas.getRestaurantID() == 0) {
							// Customers without a task check out of their rooms
							for (int customerIndex = 0; customerIndex < CustomerGenerateion.getCustomerVector().size(); customerIndex++) {
								Customer customer = (Customer) CustomerGenerateion.getCustomerVector().elementAt(customerIndex);
								if (customer.getTask() == null) {
									customer.setCheckoutRoom(true, false);
								}
							}
						}
						ResortTycoonEngine.setEngineState(0);
						return true;
					}
				}
				break;

			case 59: {
				Cottage cot = (Cottage) unitObject;
				if (isRightObjectPressed(x, y)) {
					if (ResortTycoonEngine.getInstance().handleSpecificRoomClick(x, y, cot.getCottageID())) {
						isForceHelp = false;
						TutorialHelp.setHELP_INDEX(60);
						ResortTycoonEngine.setEngineState(0);
						return true;
					}
				}
				break;
			}

			// The washing machine is the target of two steps in a row: 60 leads to 61 and 61 leads
			// to 62.
			case 60:
				if (isRightObjectPressed(x, y)) {
					if (ResortTycoonEngine.getInstance().handleWashingMachineClick(x, y)) {
						isForceHelp = false;
						TutorialHelp.setHELP_INDEX(61);
						ResortTycoonEngine.setEngineState(0);
						return true;
					}
				}
				break;

			case 61:
				if (isRightObjectPressed(x, y)) {
					if (ResortTycoonEngine.getInstance().handleWashingMachineClick(x, y)) {
						isForceHelp = false;
						TutorialHelp.setHELP_INDEX(62);
						ResortTycoonEngine.setEngineState(0);
						return true;
					}
				}
				break;

			case 62: {
				Cottage cot = (Cottage) unitObject;
				if (isRightObjectPressed(x, y)) {
					if (ResortTycoonEngine.getInstance().handleSpecificRoomClick(x, y, cot.getCottageID())) {
						isForceHelp = false;
						TutorialHelp.setHELP_INDEX(63);
						ResortTycoonEngine.setEngineState(0);
						return true;
					}
				}
				break;
			}

			default:
				break;
			}
		} else if (isUseArrow() && unitObject != null && ResortTycoonEngine.getEngineState() == 0) {
			if (unitObject instanceof HotelReception) {
				if (isRightObjectPressed(x, y)) {
					if (ResortTycoonEngine.getInstance().handleReceptionCounter(x, y)) {
						isForceHelp = false;
					}
				}

			} else if (unitObject instanceof Cottage) {
				Cottage cot = (Cottage) unitObject;
				if (isRightObjectPressed(x, y)) {
					if (ResortTycoonEngine.getInstance().handleSpecificRoomClick(x, y, cot.getCottageID())) {
						isForceHelp = false;
					}
				}

			} else if (unitObject instanceof CustomerLuggage) {
				if (isRightObjectPressed(x, y)) {
					if (ResortTycoonEngine.getInstance().handleLuggageClicked(x, y)) {
						isForceHelp = false;
					}
				}

			} else if (unitObject instanceof NewsPaperStand) {
				if (isRightObjectPressed(x, y)) {
					if (ResortTycoonEngine.getInstance().handleNewspaperStandClicked(x, y)) {
						isForceHelp = false;
					}
				}

			} else if (unitObject instanceof DustBin) {
				if (isRightObjectPressed(x, y)) {
					if (ResortTycoonEngine.getInstance().isDustbinHandle(x, y)) {
						isForceHelp = false;
					}
				}

			} else if (unitObject instanceof SandwichStand) {
				isForceHelp = false;
			}

		}

		// Returns true whenever text is shown, even if a step above did not advance.
		if (isShowString()) {
			hotelIntroductionContainer.pointerReleased(x, y);
			return true;
		}

		return false;
	}

	/**
	 * Hit test for the current target's type; a null or unhandled target gives false. Cottages
	 * accept either of two areas, and the washing machine also accepts its completed-task icon.
	 * The luggage box is twice the icon size; for a 20 by 20 icon with the trolley at (100, 200),
	 * it covers x 90 to 130 and y 180 to 220. The couch boxes extend upward from their y, and the
	 * cold drink stand is tested through its singleton instead of the stored object.
	 */
	public boolean isRightObjectPressed(int x, int y) {

		if (unitObject instanceof Cottage) {

			Cottage cot = (Cottage) unitObject;
			if (com.garlevel.miniframework.Util.isInRect(cot.getCottageClickedX_1(), cot.getCottageClickedY_1(), cot.getCottageClickableWidth_1(), cot.getCottageClickableHeight_1(), x, y)
					|| com.garlevel.miniframework.Util.isInRect(cot.getCottageClickedX_2(), cot.getCottageClickedY_2(), cot.getCottageClickableWidth_2(), cot.getCottageClickableHeight_2(), x, y)) {
				return true;

			}

		} else if (unitObject instanceof NewsPaperStand) {
			if (com.garlevel.miniframework.Util.isInRect(((NewsPaperStand) unitObject).getX(), ((NewsPaperStand) unitObject).getY(), ((NewsPaperStand) unitObject).getWidth(),
					((NewsPaperStand) unitObject).getHeight(), x, y)) {
				return true;
			}
		} else if (unitObject instanceof WashingMachine) {
			if (com.garlevel.miniframework.Util.isInRect(((WashingMachine) unitObject).getX(), ((WashingMachine) unitObject).getY(), ((WashingMachine) unitObject).getWidth(),
					((WashingMachine) unitObject).getHeight(), x, y)
					|| com.garlevel.miniframework.Util.isInRect(WashingMachineCompletedTask.getInstance().getX(), WashingMachineCompletedTask.getInstance().getY(),
							WashingMachineCompletedTask.getInstance().getWidth(), WashingMachineCompletedTask.getInstance().getHeight(), x, y)) {
				return true;
			}
		} else if (unitObject instanceof HotelReception) {

			if (com.garlevel.miniframework.Util.isInRect(((HotelReception) unitObject).getReceptionX(), ((HotelReception) unitObject).getReceptionY(),
					((HotelReception) unitObject).getReceptionWidth(), ((HotelReception) unitObject).getReceptionHeight(), x, y)) {
				return true;
			}

		} else if (unitObject instanceof CustomerLuggage) {

			if (com.garlevel.miniframework.Util.isInRect(((CustomerLuggage) unitObject).getTrollyObject().getX() - (Constants.LUGGAGE_ICON.getWidth() >> 1),
					((CustomerLuggage) unitObject).getTrollyObject().getY() - Constants.LUGGAGE_ICON.getHeight(), Constants.LUGGAGE_ICON.getWidth() << 1,
					Constants.LUGGAGE_ICON.getHeight() << 1, x, y)) {
				return true;
			}

		} else if (unitObject instanceof DustBin) {
			if (com.garlevel.miniframework.Util.isInRect(((DustBin) unitObject).getX(), ((DustBin) unitObject).getY(), ((DustBin) unitObject).getWidth(),
					((DustBin) unitObject).getHeight(), x, y)) {
				return true;
			}
		} else if (unitObject instanceof SandwichStand) {
			if (com.garlevel.miniframework.Util.isInRect(((SandwichStand) unitObject).getX(), ((SandwichStand) unitObject).getY(), ((SandwichStand) unitObject).getWidth(),
					((SandwichStand) unitObject).getHeight(), x, y)) {
				return true;
			}
		} else if (unitObject instanceof Couch1) {
			if (com.garlevel.miniframework.Util.isInRect(((Couch1) unitObject).getX(), ((Couch1) unitObject).getY() - ((Couch1) unitObject).getHeight(), ((Couch1) unitObject).getWidth(),
					((Couch1) unitObject).getHeight(), x, y)) {
				return true;
			}
		} else if (unitObject instanceof Couch2) {
			if (com.garlevel.miniframework.Util.isInRect(((Couch2) unitObject).getX(), ((Couch2) unitObject).getY() - ((Couch2) unitObject).getHeight(), ((Couch2) unitObject).getWidth(),
					((Couch2) unitObject).getHeight(), x, y)) {
				return true;
			}
		} else if (unitObject instanceof ColdDrinkORSoftieStand) {
			if (com.garlevel.miniframework.Util.isInRect(ColdDrinkORSoftieStand.getInstance().getActualX(), ColdDrinkORSoftieStand.getInstance().getY(),
					ColdDrinkORSoftieStand.getInstance().getCollisionWidth(), ColdDrinkORSoftieStand.getInstance().getCollisionHeight(), x, y)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Drags reach the container only while text is shown.
	 */
	public void pointerDragged(int x, int y) {
		if (isShowString()) {
			hotelIntroductionContainer.pointerDragged(x, y);
		}

	}

	public boolean isShowString() {
		return showString;
	}

	public void setShowString(boolean showString) {
		this.showString = showString;
	}

	public boolean isUseArrow() {
		return isUseArrow;
	}

	public void setUseArrow(boolean isUseArrow) {
		this.isUseArrow = isUseArrow;
	}

	public boolean isForceHelp() {
		return isForceHelp;
	}

	public void setForceHelp(boolean isForceHelp) {
		this.isForceHelp = isForceHelp;
	}

	public static boolean isShowExternalHelp() {
		return isShowExternalHelp;
	}

	public static void setShowExternalHelp(boolean isShowExternalHelp) {
		HotelIntroductionMenu.isShowExternalHelp = isShowExternalHelp;
	}

	public int getIndexID() {
		return indexID;
	}

	/**
	 * Also applies the rule that control 6 shows only for steps 63 and 65. Null checks make it
	 * usable before load has built the container.
	 */
	public void setIndexID(int indexID) {
		this.indexID = indexID;
		if (hotelIntroductionContainer != null) {
			Control control = com.garlevel.miniframework.Util.findControl(hotelIntroductionContainer, 6);
			if (control != null) {
				if(indexID==63 || indexID==65){
					control.setVisible(true);
				}else{
					control.setVisible(false);
				}
			}
		} 
	}

	public static boolean isShowHelp() {
		return isShowHelp;
	}

	/**
	 * Turning help on during day 1 of restaurant 0 allows the engine to handle pointer release
	 * again, undoing the block that callSelfPointerRelease sets.
	 */
	public static void setShowHelp(boolean isShowHelp) {
		HotelIntroductionMenu.isShowHelp = isShowHelp;
		if (isShowHelp) {
			if(ResortTycoonCanvas.getRestaurantID()==0 && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()==1){
				ResortTycoonEngine.setNotHandlePointerRelease(false);
			}
		}
	}

	/**
	 * Releases the container that loadContainer built, so load must have run.
	 */
	public void unload() {
		hotelIntroductionContainer.cleanup();
	}

	public void setFlip(boolean isFlip) {
		this.isFlip = isFlip;
	}
}
