/*
 * Singleton that drives the language-selection screen and holds the game's text for the chosen
 * language. On first access it loads the flag-screen strings, flag images and a menu container,
 * and registers a handler that turns taps on flag controls into a language choice. Choosing a
 * language saves it to GlobalStorage, reloads gameTextLocalize from the game text file, adjusts
 * font borders and power-up sizing, and logs an analytics event. After that, canvasNextState
 * decides whether control goes on to the main menu (3) or back to the in-game state (6). The
 * canvas forwards pointer, key and paint calls here while the screen is shown.
 */
package com.garlevel.localization;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.fontstyle.FontStyleGenerator;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.gtantra.ImageLoadInfo;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.FlurryAnalyticsData;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.CurrencyShop;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.menus.MainMenu;
import com.garlevel.resorttycoon.menus.QuestSystemClass;
import com.garlevel.resorttycoon.menus.customisedMenu.Rewards;
import com.garlevel.resorttycoon.menus.customisedMenu.quest.QuestSystemCustomCtrl;
import com.garlevel.resorttycoon.powerups.PowerUps;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.util.Vector;

public class LocalizedText {
	/**
	 * Sole instance, created lazily by getInstance.
	 */
	private static LocalizedText	 text;
	public static final int ENGLISH = 0;
	public static final int SPANISH = 1;
	public static final int THAI =  2;
	public static final int RUSSIAN =3;
	public static final int  FRANCH = 4;
	public static final int INDONESIAN = 5;
	public static final int GERMEN = 6;
	int languageSelected = LocalizedText.ENGLISH;
	Vector  vector;
	public static LoadTextLocalized loadTextLocalized;
	/**
	 * Strings from the flag file, always loaded with index ENGLISH. The controls on the selection
	 * screen take their labels from entries 4 to 10.
	 */
	Vector initalText = new Vector();
	String language = "";
	ScrollableContainer container;
	/**
	 * Colours passed to fillGradientRect for the full-screen background.
	 */
	public static int[] LOADING_BG_COLORS = { -12894893, -15526884, -14605778 };
	/**
	 * Decides what happens once a language is chosen. With 3 it loads the main menu, with 6 it
	 * reloads the in-game menus, and any other value only refreshes the shared images. It also
	 * decides whether the back button is shown.
	 */
	private int canvasNextState;
	
	/**
	 * Strings of the current language, indexed by text ID. The list stays empty until
	 * setLanguageSelected loads it.
	 */
	public static Vector gameTextLocalize = new Vector();
	public static byte FONT_SIZE_MAIN = 36;
	public static byte FONT_SIZE_SHOP = 24;
	GFont gFontFlag;
	public int getLanguageSelected() {
		return languageSelected;
	}

	/**
	 * The value is saved before loading, so the stored choice changes even if loading fails. A
	 * value of -1 skips loading and leaves the list empty. For a value that matches no case, the
	 * language name keeps its previous value in the analytics event.
	 */
	public void setLanguageSelected(int languageSelected) {
		this.languageSelected = languageSelected;
		GlobalStorage.getInstance().addValue(ResortTycoonCanvas.languageSelected, this.languageSelected);
		gameTextLocalize.removeAllElements();
		if(this.languageSelected!=-1){
		loadTextLocalized.loadText(gameTextLocalize, "game_text", getLanguageSelected());
		}
		// This must run after the field update, because it reads the selection back through
		// getInstance.
		setlaguageSpecificFeatures();
		switch (this.languageSelected) {
		case ENGLISH:
			language = "English";
			break;
		case SPANISH:
			language = "Spanish";
			break;
		case THAI:
			language = "Thai";
			break;
		case RUSSIAN:
			language = "Russian";
			break;
		case FRANCH:
			language = "French";
			break;
		case INDONESIAN:
			language = "Indonesian";
			break;
		case GERMEN:
			language = "German";
			break;
		}
		Analytics.logEventWithData("Language selected", new String[] {"user id","launch count","language"}, new String[] {FlurryAnalyticsData.getInstance().getUserID(),""+ FlurryAnalyticsData.getInstance().getLaunchCounter(),""+language});



		
		
	}

	private boolean lskPressed ;
	private int presCounter;
	boolean isPressremove = false;
	private int startX;
	private int startY;

	private void setlaguageSpecificFeatures() {
		// Font style 0 loses its border for Thai or for the "lres" and "mres" resource
		// directories, and keeps it otherwise.
		if(languageSelected==THAI || Util.equalsIgnoreCase(Resources.getResDirectory(), "lres") || Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")){
			FontStyleGenerator.getInst().getFontStyle(0).setEnableBorder(false);
		} else {
			FontStyleGenerator.getInst().getFontStyle(0).setEnableBorder(true);
		}
		
		
		
		// A base width of 150 is used for Spanish, Russian and Indonesian, and 98 for the other
		// languages.
		if (LocalizedText.getInstance().getLanguageSelected() == LocalizedText.SPANISH || LocalizedText.getInstance().getLanguageSelected() == LocalizedText.RUSSIAN
				|| LocalizedText.getInstance().getLanguageSelected() == LocalizedText.INDONESIAN) {
			PowerUps.CIRCLE_WIDTH = 150;
		} else {
			PowerUps.CIRCLE_WIDTH = 98;
		}
		// In "lres" the width is cut to 35% with integer division, so 150 becomes 52. Otherwise it
		// is scaled by Constants.yScale.
		if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
			PowerUps.CIRCLE_WIDTH = PowerUps.CIRCLE_WIDTH* 35/100;
		}else{
			PowerUps.CIRCLE_WIDTH =Util.getScaleValue(PowerUps.CIRCLE_WIDTH, Constants.yScale) ;

		}
	}

	public static LocalizedText getInstance()
	{
		if(text == null)
		{
			text = new LocalizedText();
		}
		return text;
	}
	/**
	 * If isLoaded is already set, the constructor returns before loading anything, and all of its
	 * fields stay at their defaults.
	 */
	private LocalizedText() {
		if(isLoaded) return;
		vector = new Vector();
		loadTextLocalized = new LoadTextLocalized();
		loadTextLocalized.loadText(initalText, "lang_all_flag", ENGLISH);
		FontStyleGenerator.getInst();
		System.out.println(" called loaclization screen==========");
		gFontFlag = new GFont(31, "arial.ttf", ResortTycoonActivity.getInstance());
		loadScreen();
		isLoaded = true;
		
		
	}
	/**
	 * Throws on an index outside the loaded list, including any index before a language has been
	 * loaded.
	 */
	public static String getGameLaguageText(int index ) {
		return (String) gameTextLocalize.elementAt(index);
	}
	public Vector getVector() {
		return vector;
	}
	public String getInitialText(int languageUnder){
		return (String) initalText.elementAt(languageUnder);
	}
	private ImageLoadInfo SPANISH_IMAGE = new ImageLoadInfo("spain.png", (byte) 4);
	private ImageLoadInfo ENGLISH_IMAGE = new ImageLoadInfo("en.png" , (byte) 4);
	private ImageLoadInfo THAI_IMAGE = new ImageLoadInfo("thai.png", (byte) 4);
	private ImageLoadInfo RUSSIAN_IMAGE = new ImageLoadInfo("ru.png", (byte) 4);
	private ImageLoadInfo LATIN_AMERICA_IMAGE= new ImageLoadInfo("french.png", (byte) 4);
	private ImageLoadInfo GERMEN_IMAGE=  new ImageLoadInfo("dh.png", (byte) 4);
	private ImageLoadInfo INDONESIAN_IMAGE=   new ImageLoadInfo("indo.png", (byte) 4);
	/**
	 * Each flag image is loaded, then placed into a numbered ResourceManager image slot, with the
	 * font in font slot 3. The slot numbers are the ones the container file refers to. Slot 1
	 * takes the image built from "french.png".
	 */
	private void loadScreen(){
		SPANISH_IMAGE.loadImage();
		ENGLISH_IMAGE.loadImage();
		THAI_IMAGE.loadImage();
		RUSSIAN_IMAGE.loadImage();
		LATIN_AMERICA_IMAGE.loadImage();
		GERMEN_IMAGE.loadImage();
		INDONESIAN_IMAGE.loadImage();
		ResourceManager.getInstance().setFontResource( (byte)3, gFontFlag);
		ResourceManager.getInstance().setImageResource((byte) 0, ENGLISH_IMAGE.getImage());
		ResourceManager.getInstance().setImageResource((byte) 1, LATIN_AMERICA_IMAGE.getImage());
		ResourceManager.getInstance().setImageResource((byte) 2, THAI_IMAGE.getImage());
		ResourceManager.getInstance().setImageResource((byte) 4, RUSSIAN_IMAGE.getImage());
		ResourceManager.getInstance().setImageResource((byte) 5, SPANISH_IMAGE.getImage());
		ResourceManager.getInstance().setImageResource((byte) 6, GERMEN_IMAGE.getImage());
		ResourceManager.getInstance().setImageResource((byte) 7, INDONESIAN_IMAGE.getImage());
		try {
			 container = com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData("/lang_selection.menuex", ResortTycoonActivity.getInstance()), 240, 320 ,Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
				TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(container, 16);
				textControl.setPallate(16);

				TextControl textControl1 = (TextControl) com.garlevel.miniframework.Util.findControl(container, 4);
				// The original colour of style 31 is saved here and restored after the labels are
				// set, so the -1 colour applies only while these controls are configured.
				int fontColor=FontStyleGenerator.getInst().getFontStyle(31).getFontColor();
				FontStyleGenerator.getInst().getFontStyle(31).setFontColor(-1);
	
				textControl1.setText((String) getInitialText(4));
				textControl1.setPallate(31);
				textControl1.setSelectionPallate(31);

				
				TextControl textControl2 = (TextControl) com.garlevel.miniframework.Util.findControl(container, 7);
				textControl2.setText((String) getInitialText(5));
				textControl2.setPallate(31);
				textControl2.setSelectionPallate(31);

				TextControl textControl4 = (TextControl) com.garlevel.miniframework.Util.findControl(container, 10);
				textControl4.setText((String) getInitialText(6));
				textControl4.setPallate(31);
				textControl4.setSelectionPallate(31);
	
				TextControl textControl5 = (TextControl) com.garlevel.miniframework.Util.findControl(container, 30);
				textControl5.setText((String) getInitialText(7));
				textControl5.setPallate(31);
				textControl5.setSelectionPallate(31);

				TextControl textControl6 = (TextControl) com.garlevel.miniframework.Util.findControl(container, 19);
				textControl6.setText((String) getInitialText(9));
				textControl6.setPallate(31);
				textControl6.setSelectionPallate(31);
	
				TextControl textControl7 = (TextControl) com.garlevel.miniframework.Util.findControl(container, 13);
				textControl7.setText((String) getInitialText(8));
				textControl7.setPallate(31);
				textControl7.setSelectionPallate(31);

				TextControl textControl10 = (TextControl) com.garlevel.miniframework.Util.findControl(container, 34);
				textControl10.setText((String) getInitialText(10));
				textControl10.setPallate(31);
				textControl10.setSelectionPallate(31);
				FontStyleGenerator.getInst().getFontStyle(31).setFontColor(fontColor);
				// Runs after every label is set, so the layout uses the final text sizes.
				com.garlevel.miniframework.Util.reallignContainer(container);

				
		
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		container.setEventManager(new EventManager() {
			
			@Override
			public void event(Event event) {
				// Only events with id 4 select a language. The id of the source control identifies
				// which language.
				if(event.getEventId()==4){
					languageSelected(event.getSource().getId());
				}
				
			}
		});
		

	}
	
	/**
	 * Releases the flag images and the container. The singleton and isLoaded are not reset.
	 */
	public void unload(){
		
		SPANISH_IMAGE.clear();
		ENGLISH_IMAGE.clear();
		THAI_IMAGE.clear();
	    RUSSIAN_IMAGE.clear();
		LATIN_AMERICA_IMAGE.clear();
		GERMEN_IMAGE.clear();
		INDONESIAN_IMAGE.clear();
		container.cleanup();
	}
	/**
	 * Maps control ids to languages as follows: 2 English, 5 Spanish, 8 Thai, 11 Indonesian, 17
	 * French, 28 Russian and 32 German. Any other id is ignored.
	 */
	private void languageSelected(int id) {

		switch (id) {
		case 2:
			gameTextLocalize.removeAllElements();
			setLanguageSelected(LocalizedText.ENGLISH);
			setCanvasState();
			break;
		case 5:
			gameTextLocalize.removeAllElements();
			setLanguageSelected(LocalizedText.SPANISH);
			setCanvasState();
			break;
		case 8:
			gameTextLocalize.removeAllElements();
			setLanguageSelected(LocalizedText.THAI);
			setCanvasState();
			break;
		case 11:
			gameTextLocalize.removeAllElements();
			setLanguageSelected(LocalizedText.INDONESIAN);
			setCanvasState();
			break;
		case 17:
			gameTextLocalize.removeAllElements();
			setLanguageSelected(LocalizedText.FRANCH);
			setCanvasState();
			break;
		case 28:
			gameTextLocalize.removeAllElements();
			setLanguageSelected(LocalizedText.RUSSIAN);
			setCanvasState();
			break;
		case 32:
			gameTextLocalize.removeAllElements();
			setLanguageSelected(LocalizedText.GERMEN);
			setCanvasState();
			break;

		default:
			break;
		}
	}

	public void setNextState(int canvasNextState) {
		this.canvasNextState = canvasNextState;
	}
	private void setCanvasState() {
		
		
		// State 3 sets up rewards and loads the main menu. State 6 reloads the images and data of
		// the currency shop, main menu, hotel introduction and quests so that they use the new
		// language, then returns the canvas to state 6.
		if (canvasNextState == 3) {
			Rewards.initStaticValue();

			ResortTycoonCanvas.getInstance().loadMenuAfterLanguageSelection();
			ResortTycoonCanvas.getInstance().loadMainMenuState();

		} else if (canvasNextState == 6) {
			CurrencyShop.loadImages();
		
			CurrencyShop.getInstance().setData();
			MainMenu.getInstance().setImages();
			
			HotelIntroductionMenu.getInstance().setImage();
			QuestSystemClass.setQuestTitleInfoArray();
			QuestSystemCustomCtrl.resetWidthHeight();
			ResortTycoonCanvas.getInstance().setCanvasState(6);
			ResortTycoonCanvas.setShownTriggerAds(false);
		}

		
		// These calls run for every state value and refresh images shared by both paths.
		ResortTycoonCanvas.getInstance().setBlackCardImage();

		ResortTycoonCanvas.getInstance().setIamge();
		lskPressed = false;
		
	}
	
	
	/**
	 * Touch state is reset at each press, and startX and startY are kept so that release can tell
	 * a tap from a drag.
	 */
	public void pointerPressed(int mx, int my) {
		
		lskPressed = false;
		isPressremove = false;
		presCounter=0;
		startX = mx;
		startY = my;

		// The back button exists only in state 6. It is hit-tested in the bottom-left rectangle
		// the size of MENU_SQUARE_BUTTON, and a press there is not forwarded to the container.
		if (canvasNextState == 6
				&& Util.isInRect(0, Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(),
						Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), mx, my)) {
			lskPressed = true;
		} else {
			container.pointerPressed(mx, my);
		}
		
	}

	public void pointerReleased(int mx, int my) {
	
		isPressremove = false;
		// The back action fires only when the release lands in the button and
		// isfromPointerDragged, given the start position, does not report a drag.
		if (canvasNextState == 6
				&& Util.isInRect(0, Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(),
						Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), mx, my) &&  !ResortTycoonEngine.getInstance().isfromPointerDragged(mx, my, startX, startY)) {
			SoundManager.getInstance().playSound(3);
			setCanvasState();
			if(presCounter>2){
				lskPressed = false;
				isPressremove =false;
			}
		}else{
			container.pointerReleased(mx, my);
		}
		
	}
	/**
	 * Any drag cancels a pending back-button press.
	 */
	public void pointerDragged(int mx , int my){
		container.pointerDragged(mx, my);
		lskPressed = false;
		
	}
	
	public void keyReleased(int key, int type){
		container.keyReleased(key, type);
	}
	
	/**
	 * Outside state 3, the hardware back key acts like the back button and keeps the current
	 * language. In state 3 it does nothing.
	 */
	public void isBackKeyPressed() {
		if (canvasNextState != 3) {
			setCanvasState();
		}
		
	}
	
	public void paint(Canvas canvas,Paint paint) {
		GraphicsUtil.fillGradientRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas,paint, LOADING_BG_COLORS);
		container.paintUI(canvas,paint);

		
		
		// Only screens other than state 3 draw the back button and animate its press.
		if(canvasNextState != 3){
		
		paintBackButton(canvas,paint);
		
		
		// The pressed look is held for about three frames. The counter goes from 0 to 1 to 2 on
		// successive paints, and the third paint clears lskPressed unless isPressremove is set,
		// then resets the counter.
		if (lskPressed) {
			if (presCounter < 2) {
				presCounter++;
			} else {
				if ( ! isPressremove) {
					lskPressed =false;
				}
				
				presCounter=0;
			}
		}
		}
	}
	/**
	 * When pressed, the button is drawn with a rescale argument of 110 instead of its normal
	 * drawing.
	 */
	private void paintBackButton(Canvas canvas,Paint paint) {
		if (lskPressed) {
			GraphicsUtil.paintRescaleIamge(canvas, Constants.MENU_SQUARE_BUTTON.getImage(), Constants.PADDING,
					Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(), 0, 110, paint);
		} else {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON.getImage(), Constants.PADDING,
					Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(), 0,paint);
		}

		// The back icon is centred in the button by half of the size difference. For example, a
		// button 80 wide and an icon 40 wide give an offset of 20.
		GraphicsUtil.drawBitmap(canvas, Constants.BACK_IMG.getImage(),
				Constants.PADDING + ((Constants.MENU_SQUARE_BUTTON.getWidth() - Constants.BACK_IMG.getWidth()) >> 1),
				(Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight())
						+ ((Constants.MENU_SQUARE_BUTTON.getHeight() - Constants.BACK_IMG.getHeight()) >> 1),
				0,paint);
	}
	
	/**
	 * A "/" is put before the name, and null is returned if creation fails.
	 */
	public  Bitmap loadImage(String string){
		try {
			return com.garlevel.util.Resources.createImage("/"+string);
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Returns null when the file cannot be read or the font cannot be built.
	 */
	public GFont loadGFont(String strString,String fontname){
		GFont gFont = null;
	         try
	         {
	                 byte []byteLoading = GTantra.getFileByteData("/"+strString, ResortTycoonActivity.getInstance());
			             gFont = new GFont(byteLoading, fontname, true);
	                 
	         }
	         catch (Exception e) 
	         {
				          e.printStackTrace();
	         }
	      
	     return gFont;
	}
	/**
	 * Set once the constructor finishes loading, and checked at the constructor's start.
	 */
	public static boolean isLoaded = false;
}
