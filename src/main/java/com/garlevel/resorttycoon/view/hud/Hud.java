/*
 * Draws and drives the in-game heads-up display: coin and gem counters with their plus buttons,
 * the timer and customer-count bars, the happiness meter, two booster buttons and the XP bar. One
 * lazily created instance holds the layout positions. port scales the design values once, reset or
 * resetmainMenuHud computes the positions from them, and paint reads them every frame, while
 * update advances the counters behind pulsing, blinking and reward animations. Rewards queued
 * through addRewards animate as CoinCollection entries and are credited to income, gems or XP once
 * their line is over, or all at once by removeAllElements. The touch handlers hit-test the same
 * rectangles to open the currency shop or spend gems on boosters.
 */
package com.garlevel.resorttycoon.view.hud;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.effectengine.Effect;
import com.garlevel.fontstyle.FontStyleGenerator;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.FlurryAnalyticsData;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.CurrencyShop;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.NotEnoughCoinClass;
import com.garlevel.resorttycoon.menus.StockPriceAdjustParentMenu;
import com.garlevel.resorttycoon.menus.XpLevelUpgradePopup;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.HotelMath;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;
import com.server.ServerConstant;

import java.util.Vector;

/**
 * Keeps the layout and animation state on one instance from getInstance. xpBarX, the start margins
 * and the zoom and red-tint flags are static so other classes can read or set them directly. Calls
 * need an order: port before reset or resetmainMenuHud, load before a coin or gem sparkle is
 * started, and loadInGameHud before resetmainMenuHud or paint, since those use dayCompleteEffect,
 * gemsImage and the glow masks.
 */
public class Hud {
	
	
	/**
	 * Left and top margins of the coin strip in design pixels; port rewrites them for the screen,
	 * and most bar positions and hit rectangles are derived from them.
	 */
	public static int HUD_START_X = 20;//
	public static int HUD_START_Y = 5;//
	
	/**
	 * Origin of the gem strip. paint recomputes it every frame from the canvas and engine states,
	 * so the touch handlers and getGemsBarY/getGemsbarX see whatever the last frame stored.
	 */
	private  int gemsBarX;
	private  int gemsBarY;
	
	
	/**
	 * The single instance returned by getInstance.
	 */
	private static Hud hud;
	
	/**
	 * Top of the coin strip, set by reset to twice HUD_START_Y (10 when it is 5); resetmainMenuHud
	 * leaves it as it was.
	 */
	private  int coinBarY;
	
	/**
	 * Left edge of the happiness meter, set by resetmainMenuHud to one and a half start margins
	 * plus the strip and button widths, e.g. 20 + 10 + 200 + 60 = 290.
	 */
	private  int happyBar;
	/**
	 * Top-left of the timer bar pair; resetmainMenuHud pins its right edge to the screen edge, and
	 * the timer painters read it through the accessors.
	 */
	private  int timerX;
	private  int timerY;
	
	/**
	 * Origin of the customer-count bar; resetmainMenuHud copies timerX into custX, so both bars
	 * share a column.
	 */
	private  int custX;
	private  int custY;
	/**
	 * Top of the trolley booster, stacked under the speed booster: speed booster top plus circle
	 * height, two paddings and the value bar height.
	 */
	private  int trolleyBoosterY;
	/**
	 * Origin of the speed booster circle; the touch handlers build their rectangles from the same
	 * point, so moving it moves the hit area too.
	 */
	private  int herospeedBoostBarX;
	private  int herospeedBoostBarY;
	/**
	 * Top of the happiness meter, placed HUD_START_Y above the screen top by resetmainMenuHud.
	 */
	private  int smilyBarY;
	/**
	 * Turns on the pulsing happiness meter. update counts zoomCounter while this is set and clears
	 * it and isRedTint after 15 updates; it is static so setZoomhappinesbar works without holding
	 * the instance.
	 */
	private static boolean isZoomHappinesBar = false;
	/**
	 * Left edge of the XP bar, public and static so other classes can place things at it; reset
	 * and resetmainMenuHud compute it and setpbarX overrides it.
	 */
	public static int xpBarX;
	/**
	 * Horizontal centre of the XP bar in design pixels until port scales it; used on every
	 * resolution directory except lres.
	 */
	public static int XP_BAR_X = 690;
	/**
	 * Top of the XP bar: reset puts it one and a half margins above the screen (-7 when
	 * HUD_START_Y is 5), resetmainMenuHud one margin above.
	 */
	private int	xpBarY;
	/**
	 * Height of the pale strip paintTinted fills behind the red timer, scaled vertically by port.
	 */
	private static int RED_STRIP_HEIGHT = 38;
	
	/**
	 * Cleared by loadInGameHud, reset and resetmainMenuHud; otherwise only read and written
	 * through its accessors.
	 */
	private boolean isRoom_5_Open = false;
	
	/**
	 * One effect shared by the day-complete sparkle on the timer and customer bars and by both
	 * booster introductions, so a reset from any of them rewinds it for all; created by
	 * loadInGameHud.
	 */
	private Effect dayCompleteEffect = null;

	
	/**
	 * Raised by update once the day-complete effect has finished in canvas state 15 and read
	 * through isHudMoveCounterComplete*; only resetmainMenuHud lowers them.
	 */
	private  boolean isMoveHUdCompleteTimer = false;
	private  boolean isMoveHUdCompleteCustomer = false;
	
	/**
	 * Queue of CoinCollection entries animating toward the HUD; each is credited and removed once
	 * its line is over, or all at once by removeAllElements.
	 */
	private Vector rewardVector = new Vector();
	
	/**
	 * Percent scales for the coin, gem and XP icon pulses, stepped once per update; coin and gem
	 * pulses run all five steps, the XP pulse stops after indices 0 and 1.
	 */
	private int[] scaleArray = new int[] {100,120,100,120,100};
	/**
	 * Twelve scale factors for the last-seconds timer pulse in paintTinted, rising from 1.0 to 1.1
	 * and falling back.
	 */
	private float[] percentscaleArray = new float[]{1.0f,1.04f,1.06f,1.08f,1.09f,1.1f,1.1f,1.09f,1.08f,1.06f,1.04f,1.0f};
	/**
	 * Index into percentscaleArray; timerUpdate moves it up and update drops it back when it runs
	 * out.
	 */
	private int percentCounter = 1;
	/**
	 * True while timerUpdate steps percentCounter forward; false for the single update that
	 * rewinds it.
	 */
	private boolean isIncreasepercet =false; 
	private int scaleCounterForXP = 0;
	
	/**
	 * Coin icon pulse flag and its step into scaleArray; setRescaleCoin(false) rewinds the step.
	 */
	private boolean isRescaleCoin;
	private int scaleCounter;
	/**
	 * Gem icon pulse flag and its step into scaleArray, handled like the coin pulse.
	 */
	private boolean isRescaleGems;
	private int scaleCounterGems;
	/**
	 * XP icon pulse flag; update drops it after two steps.
	 */
	private boolean isRescaleXPTag;
	/**
	 * Copy of xpBarX taken at the start of paintXpBar and used for every part of that bar.
	 */
	private int XpPostionX;
	/**
	 * Percent size for the enlarged coin icon in paint and for the zoomed happiness meter; at 110
	 * a 120 px grey track becomes 132 px.
	 */
	private static int ScalePercentage = 110;
	/**
	 * Updates counted while the happiness meter zooms. paintHappinessBar enlarges it when the
	 * count is a multiple of 3 or 4 (0, 3, 4, 6, 8, 9, 12), giving an uneven flicker until update
	 * stops at 15.
	 */
	private int zoomCounter = 0;
	
	/**
	 * Keep the coin and gem sparkles painting until their effect reports it is over; paint lowers
	 * them then.
	 */
	private boolean playEffectOnCoinHud =false;
	private boolean playEffectOnGemsHud = false;
	
	Paint redTint = new Paint();
	/**
	 * Yellow paint with an outer blur, drawn through the alpha-only bar masks to put a halo around
	 * a completed bar; its alpha is reset from HotelPreview.colorAlpha each frame so the halo
	 * blinks.
	 */
	private  Paint paintWithYelloTint = new Paint();
	
	/**
	 * While set, paint draws the happiness meter with the red-tinted bar images; update clears it
	 * together with the zoom.
	 */
	static boolean isRedTint;
	
	
	/**
	 * Index into HotelPreview.colorAlpha for the halo alpha; update advances and wraps it while
	 * the objective is complete.
	 */
	private int truckBlinkCounter = 0;
	
	/**
	 * While set, the trolley circle is drawn at 120 percent and the trolley button is drawn even
	 * while the trolley resize power is active; release and drag clear it.
	 */
	boolean isBlink = false;
	
	/**
	 * Set on press when the speed booster can be bought, enlarging its circle to 120 percent until
	 * release.
	 */
	boolean isBlinkHeroSpeed = false;
	
	int blinkCounter;
	int result;
	
	/**
	 * Half-size copy of the gem bitmap drawn beside booster prices; loadInGameHud rebuilds it only
	 * when it is missing or recycled.
	 */
	private Bitmap gemsImage;
	/**
	 * X where booster price text starts. resetmainMenuHud computes it once so price and gem
	 * together sit centred in the value bar, and the trolley price reuses it.
	 */
	private int speedGemsXPosition;
	  /**
	   * Alpha-only masks of the two happy bar images, drawn with paintWithYelloTint to make the
	   * halo.
	   */
	  Bitmap custBar1;
	  Bitmap custbar2;
	
	/**
	 * Completion flags set from outside through the setters; they add the check icon, halo and
	 * sparkle to the customer and timer bars.
	 */
	private boolean isCustomerComplete;
	private boolean isTimeComplete;
	/**
	 * Caps the timer pulse sound at four plays until reset or resetmainMenuHud clears it.
	 */
	private int soundPlayCounter=0;
	
	/**
	 * Sparkles over the coin and gem strips, created by load.
	 */
	private Effect effectOnCoinHud;
	private Effect effectOnGemsHud;
	
	
	

	/**
	 * While set, the matching booster is introduced with dayCompleteEffect; the intro method
	 * lowers it when the effect ends.
	 */
	private boolean speedBoostEffectPlay;
	private boolean trolleyBoostEffectPlay;
	
	/**
	 * Starts the speed booster intro. Rewinding the shared effect makes intoduceHeroSpeedBooster
	 * hold the button back until the effect's first frame has passed, and marking the booster
	 * shown is what lets it paint at all; needs loadInGameHud first.
	 */
	public void setSpeedBoostEffectPlay() {
		this.speedBoostEffectPlay = true;
		dayCompleteEffect.reset();
		ShopSerialize.setSpeedBoosterShown(true);
	}
	
	
	public Bitmap getGemsImage() {
		return gemsImage;
	}
	
	/**
	 * Creates both sparkles from the canvas's star effects; a failure is printed and leaves the
	 * fields unchanged, which on the first call means null.
	 */
	public void load() {
		try {
			effectOnCoinHud =ResortTycoonCanvas.getInstance().starEffects.createEffect(3);
			effectOnGemsHud =ResortTycoonCanvas.getInstance().starEffects.createEffect(3);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Unlike setSpeedBoostEffectPlay this neither rewinds dayCompleteEffect nor marks the booster
	 * shown, so the intro appears only once ShopSerialize.isTrolleyBoosterShown() is already true
	 * and plays from wherever the shared effect stands.
	 */
	public void setTrolleyBoostEffectPlay() {
		this.trolleyBoostEffectPlay = true;
	}
	
	/**
	 * Converts the static design values to screen pixels in place. Each call feeds the
	 * already-converted values back in, so a second call scales them again, and reset and
	 * resetmainMenuHud only pick up the result if port runs before them.
	 */
	public static void port(){
		HUD_START_X = Util.getScaleValue(HUD_START_X, Constants.xScale);
		HUD_START_Y =  Util.getScaleValue(HUD_START_Y, Constants.yScale);
		XP_BAR_X =  Util.getScaleValue(XP_BAR_X, Constants.xScale);
		RED_STRIP_HEIGHT = Util.getScaleValue(RED_STRIP_HEIGHT, Constants.yScale);
	}
	
	/**
	 * Creates the instance on the first call and returns the same one afterwards.
	 */
	public static Hud getInstance() {
		if(hud == null)
			hud = new Hud();
		return hud;
	}
	
	/**
	 * The lighting filter multiplies red by 0xFF/255 and green and blue by 0, then adds 1 to blue,
	 * so anything drawn with redTint keeps only its red channel.
	 */
	private Hud(){
		redTint = new Paint(0x64FF0000);
		LightingColorFilter filter = new LightingColorFilter( 0x64FF0000  , 1);
		redTint.setColorFilter(filter);
	}
	
	
	/**
	 * Loads what the in-game HUD needs. The gem copy is half size, e.g. a 64x48 gem becomes 32x24,
	 * and survives repeated calls unless recycled, while dayCompleteEffect is created anew on
	 * every call.
	 */
	public void loadInGameHud() {
		Constants.SPEED_BOOST_BUTTON_VALUE_BAR.loadImage();
		if(gemsImage ==null  || (gemsImage!=null && gemsImage.isRecycled())){
			gemsImage = GraphicsUtil.getResizedBitmap(Constants.GEM_IMG.getImage(), (Constants.GEM_IMG.getWidth() ) *50/100  , (Constants.GEM_IMG.getHeight() ) *50/100  );
		
		}
		try {
			dayCompleteEffect = ResortTycoonCanvas.getInstance().starEffects.createEffect(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The old mask is recycled before it is replaced, so nothing should keep a reference to
		// custBar1 across calls.
		if(custBar1 != null){
			custBar1.recycle();
			custBar1 = null;
		}
		paintWithYelloTint.setColor(Color.YELLOW);

		 // extractAlpha keeps only the alpha channel, so drawing the mask with paintWithYelloTint
		 // paints the bar's silhouette in yellow.
		 custBar1 =Constants.HAPPY_BAR1.getImage().extractAlpha();
		 custbar2 =Constants.HAPPY_BAR2.getImage().extractAlpha();
	
		// An OUTER blur of radius 25 draws only the blurred part outside the silhouette, so the
		// mask shows as a halo without covering the bar.
		paintWithYelloTint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.OUTER));
		
		isRoom_5_Open = false;
	}
	
	/**
	 * Frees only the speed booster value bar image loaded by loadInGameHud; the other bitmaps and
	 * effects stay.
	 */
	public void unload() {
		Constants.SPEED_BOOST_BUTTON_VALUE_BAR.clear();
	}
	

	/**
	 * Clears press, sound and completion state, empties the reward queue without crediting it
	 * (removeAllElements is the crediting path), and places the coin strip, gem strip and XP bar.
	 */
	public void reset() {
		isRoom_5_Open = false;
		isRedTint = false;
		pressCounter = 0;
		pointerPresed = false;
		coinButtonPress = false;
		gemsButtonPress = false;
		soundPlayCounter=0;
		// Puts the XP bar partly above the screen: with HUD_START_Y 5 this is -((5 >> 1) + 5) =
		// -7.
		xpBarY = -((HUD_START_Y >> 1) + HUD_START_Y);
		coinBarY = (HUD_START_Y << 1);
		zoomCounter=0;
		this.isCustomerComplete = false;
		this.isTimeComplete = false;
		isZoomHappinesBar = false;
		getRewardVector().removeAllElements();
		// Default gem row, one button height plus padding below the margin; paint overwrites it
		// each frame.
		gemsBarY = HUD_START_Y + Constants.SQUARE_GREEN_BUTTON.getHeight() +  Constants.POP_UP_PADDING;
		
		// On lres the XP bar starts after two strip widths and two and a quarter button widths;
		// elsewhere it is centred on XP_BAR_X. The shift halves the whole sum because + binds
		// tighter than >>, e.g. 690 - ((150 + 60 + 10) >> 1) = 580.
		if(Util.equalsIgnoreCase(Resources.getResDirectory(), "lres") ) {
			xpBarX = HUD_START_X + (Constants.HUD_STRIP_IMG.getWidth() << 1) + (Constants.SQUARE_GREEN_BUTTON.getWidth() <<1) +(Constants.SQUARE_GREEN_BUTTON.getWidth() >>2); 
		} else {
			xpBarX = XP_BAR_X - (Constants.HUD_STRIP_XP_IMG1.getWidth() + Constants.HUD_STRIP_XP_IMG2.getWidth() + Constants.POP_UP_PADDING >> 1);
		}
	}
	

	/**
	 * Lays out the timer, customer, happiness, booster and XP bars for a playing day and clears
	 * pulse, zoom, completion and HUD-move state. It rewinds dayCompleteEffect and reads
	 * gemsImage, so loadInGameHud must have run first.
	 */
	public void resetmainMenuHud() {
		isRoom_5_Open = false;
		isRedTint = false;
		pointerPresed = false;
		pressCounter = 0;
		coinButtonPress = false;
		gemsButtonPress = false;
		soundPlayCounter=0;
		percentCounter=0;
		isIncreasepercet=false;
		// The shared font colour is saved here and restored once the price width has been measured
		// with colour 2.
		int color = Constants.HUD_NUMBER_FONT.getcolor();
		
		isMoveHUdCompleteCustomer = false;
		isMoveHUdCompleteTimer = false;
		dayCompleteEffect.reset();
		zoomCounter=0;
		this.isCustomerComplete = false;
		this.isTimeComplete = false;
		isZoomHappinesBar = false;
		// Right-aligns the timer so the two bar images end exactly at the screen's right edge.
		setTimerX(Constants.SCREEN_WIDTH -(Constants.HAPPY_BAR1.getWidth() + Constants.HAPPY_BAR2.getWidth()));
		custX = timerX ; 
		
		smilyBarY = -HUD_START_Y;
		
		// In a bonus level only the timer shows, so it takes the top slot and custY keeps its old
		// value; otherwise the timer drops one button height plus padding below the customer bar.
		if(ResortTycoonEngine.isBonusLevelStart()){
			setTimerY(-HUD_START_Y);
		}else{
			setTimerY(Constants.SQUARE_GREEN_BUTTON.getHeight() + Constants.PADDING);
			setCustY(-HUD_START_Y);
		}
		Constants.HUD_NUMBER_FONT.setColor(2);
		
		gemsBarY = HUD_START_Y + Constants.SQUARE_GREEN_BUTTON.getHeight() +  Constants.POP_UP_PADDING;
		
		happyBar =  ( HUD_START_X +(HUD_START_X >> 1) ) + ResortTycoonCanvas.getInstance().getHudStripImages().getWidth() + Constants.SQUARE_GREEN_BUTTON.getWidth() ;
		// Speed booster sits under the gem row: start margin plus two button heights and a popup
		// padding.
		herospeedBoostBarY = HUD_START_Y+ (Constants.SQUARE_GREEN_BUTTON.getHeight() << 1) + Constants.POP_UP_PADDING ;
		trolleyBoosterY = herospeedBoostBarY + Constants.POWER_CIRCLE.getHeight() + (Constants.PADDING << 1) + Constants.SPEED_BOOST_BUTTON_VALUE_BAR.getHeight();
		herospeedBoostBarX = HUD_START_X;
		// Centres the value bar under the circle, then centres price text plus half-size gem
		// inside it. Example: x 20, circle 100, bar 80, text " 50" 30 wide, gem 20: 20 + 10 + ((80
		// - 50) >> 1) = 45. The price is read only here, so a later price change shows up after
		// the next call.
		speedGemsXPosition =  herospeedBoostBarX + (Constants.POWER_CIRCLE.getWidth() - Constants.SPEED_BOOST_BUTTON_VALUE_BAR.getWidth() >> 1) +
				( (int) ( (int) (Constants.SPEED_BOOST_BUTTON_VALUE_BAR.getWidth() - (Constants.HUD_NUMBER_FONT.getStringWidth(" "+ Integer.toString(Constants.getSPEEDBOOST_POWER_PRICE())) 
						+ gemsImage.getWidth()) )) >> 1)	;
		Constants.HUD_NUMBER_FONT.setColor(color);
		xpBarY = -HUD_START_Y;
		if(Util.equalsIgnoreCase(Resources.getResDirectory(), "lres") ) {
			xpBarX = HUD_START_X + (Constants.HUD_STRIP_IMG.getWidth() << 1) + (Constants.SQUARE_GREEN_BUTTON.getWidth() <<1) +(Constants.SQUARE_GREEN_BUTTON.getWidth() >>2); 
		} else {
			xpBarX = XP_BAR_X -  (Constants.HUD_STRIP_XP_IMG1.getWidth() + Constants.HUD_STRIP_XP_IMG2.getWidth() + Constants.POP_UP_PADDING >> 1);
		}
	}	
	
	/**
	 * Draws one frame in fixed layers: coin strip, gem strip, timer and customer bars with the
	 * happiness meter and boosters, XP bar, then the pulsing icon overlays on top. The caller's
	 * alpha, colour and colour filter are saved first and restored at the end, since several
	 * branches change them.
	 */
	public void paint(Canvas canvas, Paint paint) {
		
		int savedAlpha = paint.getAlpha();
		int savedPaintColor = paint.getColor();
		ColorFilter mColorFilter = paint.getColorFilter();
	
		/** COIN BTN AND INFO*/

		GraphicsUtil.drawBitmap(canvas, ResortTycoonCanvas.getInstance().getHudStripImages(), HUD_START_X, coinBarY, 0, paint);
		// The coin icon goes through the scaled overload at ScalePercentage; the pulse overlay
		// later in paint draws a second copy over it.
		GraphicsUtil.drawBitmap(canvas, Constants.COIN_IMG.getImage(), HUD_START_X + Constants.PADDING,coinBarY + (Constants.HUD_STRIP_IMG.getHeight() - Constants.COIN_IMG.getHeight() >> 1) , 20, true, ScalePercentage, paint);
		// In canvas state 17 the plus buttons on both strips are left out and only the amounts
		// show.
		if(ResortTycoonCanvas.getCanvasState()!=17){
			GraphicsUtil.drawBitmap(canvas, Constants.SQUARE_GREEN_BUTTON.getImage(), HUD_START_X + ResortTycoonCanvas.getInstance().getHudStripImages().getWidth() - (HUD_START_X >> 1), coinBarY + (Constants.HUD_STRIP_IMG.getHeight() - Constants.SQUARE_GREEN_BUTTON.getHeight() >> 1), 0, paint);
			// The pressed image covers the normal button while coinButtonPress holds; update
			// clears it three updates after the pointer lifts.
			if(coinButtonPress)
				GraphicsUtil.drawBitmap(canvas, Constants.SQUARE_GREEN_BUTTON_SEL.getImage(), HUD_START_X + ResortTycoonCanvas.getInstance().getHudStripImages().getWidth()- (HUD_START_X >> 1), coinBarY + (Constants.HUD_STRIP_IMG.getHeight() - Constants.SQUARE_GREEN_BUTTON.getHeight() >> 1), 0, paint);
			GraphicsUtil.drawBitmap(canvas, Constants.PLUS_IMG.getImage(), HUD_START_X + ResortTycoonCanvas.getInstance().getHudStripImages().getWidth() - (HUD_START_X >> 1)
				+ (Constants.SQUARE_GREEN_BUTTON.getWidth() - Constants.PLUS_IMG.getWidth() >> 1), coinBarY + (Constants.HUD_STRIP_IMG.getHeight() - Constants.SQUARE_GREEN_BUTTON.getHeight() >> 1)
				+ (Constants.SQUARE_GREEN_BUTTON.getHeight() - Constants.PLUS_IMG.getHeight() >> 1), 0, paint);
		}
		// Colour 7 is set before each amount because paintXpBar and paintHappinessBar leave the
		// shared font on other colours.
		Constants.HUD_NUMBER_FONT.setColor(7);
		// The income string is built twice, once to draw and once to measure, so it is centred in
		// the strip horizontally and by font height vertically.
		Constants.HUD_NUMBER_FONT.drawString(canvas, ""
				+ ResortTycoonCanvas.getpreciousVal(ShopSerialize.getTOTAL_INCOME()), HUD_START_X
				+ (ResortTycoonCanvas.getInstance().getHudStripImages().getWidth() - Constants.HUD_NUMBER_FONT
						.getStringWidth(""
								+ ResortTycoonCanvas.getpreciousVal(ShopSerialize.getTOTAL_INCOME())) >> 1), 
				coinBarY + (Constants.HUD_STRIP_IMG.getHeight() - Constants.HUD_NUMBER_FONT.getFontHeight()  >> 1), 0, paint);
		
		
		// The sparkle plays once per setPlayEffectOnCoinHud(true); when it reports over, the flag
		// drops so it stops being painted.
		if(playEffectOnCoinHud){
			if(!effectOnCoinHud.isEffectOver()){
			effectOnCoinHud.paint(canvas, HUD_START_X + (ResortTycoonCanvas.getInstance().getHudStripImages().getWidth()>>1),
					coinBarY + (Constants.HUD_STRIP_IMG.getHeight()>>1), false, paint);
			}else{
				playEffectOnCoinHud = false;
			}
		}
		
		
		
		
		
		/** END COIN BTN AND INFO*/
		/** GEMS BTN AND INFO*/
		if(((ResortTycoonCanvas.getCanvasState() == 15 || ResortTycoonCanvas.getCanvasState() == 20 || ResortTycoonCanvas.getCanvasState()==17)
						&&  	ResortTycoonEngine.getEngineState() == 4)	){
			// In canvas states 15, 20 or 17 with engine state 4 the gem strip moves onto the coin
			// row, two button widths right of the coin strip, e.g. 20 + 200 + 120 = 340. Storing
			// it in the fields keeps the touch rectangles on the drawn strip.
			gemsBarX =HUD_START_X+ (ResortTycoonCanvas.getInstance().getHudStripImages().getWidth() + (Constants.SQUARE_GREEN_BUTTON.getWidth() <<1));
			gemsBarY =HUD_START_Y << 1;
			Constants.HUD_NUMBER_FONT.setColor(7);
			GraphicsUtil.drawBitmap(canvas, ResortTycoonCanvas.getInstance().getHudStripImages(), gemsBarX, gemsBarY, 0, paint);
			
			GraphicsUtil.drawBitmap(canvas, Constants.GEM_IMG.getImage(), gemsBarX +  Constants.PADDING,
					gemsBarY +  (Constants.HUD_STRIP_IMG.getHeight() -  Constants.GEM_IMG.getHeight() >> 1), 20, paint);
			
			if(ResortTycoonCanvas.getCanvasState()!=17){
			GraphicsUtil.drawBitmap(canvas, Constants.SQUARE_GREEN_BUTTON.getImage(),gemsBarX + ResortTycoonCanvas.getInstance().getHudStripImages().getWidth() - (HUD_START_X >> 1),
					gemsBarY + (Constants.HUD_STRIP_IMG.getHeight() - Constants.SQUARE_GREEN_BUTTON.getHeight() >> 1), 0, paint);
			if(gemsButtonPress)
				GraphicsUtil.drawBitmap(canvas, Constants.SQUARE_GREEN_BUTTON_SEL.getImage(),gemsBarX + ResortTycoonCanvas.getInstance().getHudStripImages().getWidth()- (HUD_START_X >> 1),
					gemsBarY + (Constants.HUD_STRIP_IMG.getHeight() - Constants.SQUARE_GREEN_BUTTON.getHeight() >> 1), 0, paint);
			GraphicsUtil.drawBitmap(canvas, Constants.PLUS_IMG.getImage(), gemsBarX + ResortTycoonCanvas.getInstance().getHudStripImages().getWidth() - (HUD_START_X >> 1) 
				+ (Constants.SQUARE_GREEN_BUTTON.getWidth() - Constants.PLUS_IMG.getWidth() >> 1), gemsBarY + (Constants.HUD_STRIP_IMG.getHeight() - Constants.SQUARE_GREEN_BUTTON.getHeight() >> 1)
				+ (Constants.SQUARE_GREEN_BUTTON.getHeight() - Constants.PLUS_IMG.getHeight() >> 1), 0, paint);
			}
			Constants.HUD_NUMBER_FONT.drawString(canvas, ""
					+  ShopSerialize.getTOTAL_GEMS() , gemsBarX + (ResortTycoonCanvas.getInstance().getHudStripImages().getWidth()
							- Constants.HUD_NUMBER_FONT.getStringWidth(""+ShopSerialize.getTOTAL_GEMS()) >> 1), gemsBarY + (Constants.HUD_STRIP_IMG.getHeight() - Constants.HUD_NUMBER_FONT.getFontHeight() >> 1), 0, paint);
		}else{
		   // Default placement: left-aligned with the coin strip, one button height plus padding
		   // below the margin.
		   gemsBarX  = HUD_START_X ;
		   gemsBarY = HUD_START_Y + Constants.SQUARE_GREEN_BUTTON.getHeight() +  Constants.POP_UP_PADDING;
		   GraphicsUtil.drawBitmap(canvas, ResortTycoonCanvas.getInstance().getHudStripImages(), gemsBarX, gemsBarY, 0, paint);
		   GraphicsUtil.drawBitmap(canvas, Constants.GEM_IMG.getImage(), gemsBarX +  Constants.PADDING,
				gemsBarY +  (Constants.HUD_STRIP_IMG.getHeight() -  Constants.GEM_IMG.getHeight() >> 1), 20, paint);
		   if(ResortTycoonCanvas.getCanvasState()!=17){
		   GraphicsUtil.drawBitmap(canvas, Constants.SQUARE_GREEN_BUTTON.getImage(),gemsBarX + ResortTycoonCanvas.getInstance().getHudStripImages().getWidth() - (HUD_START_X >> 1),
				gemsBarY + (Constants.HUD_STRIP_IMG.getHeight() - Constants.SQUARE_GREEN_BUTTON.getHeight() >> 1), 0, paint);
		   if(gemsButtonPress)
			GraphicsUtil.drawBitmap(canvas, Constants.SQUARE_GREEN_BUTTON_SEL.getImage(),gemsBarX + ResortTycoonCanvas.getInstance().getHudStripImages().getWidth()- (HUD_START_X >> 1),
				gemsBarY + (Constants.HUD_STRIP_IMG.getHeight() - Constants.SQUARE_GREEN_BUTTON.getHeight() >> 1), 0, paint);
		   GraphicsUtil.drawBitmap(canvas, Constants.PLUS_IMG.getImage(), gemsBarX + ResortTycoonCanvas.getInstance().getHudStripImages().getWidth() - (HUD_START_X >> 1) 
				+ (Constants.SQUARE_GREEN_BUTTON.getWidth() - Constants.PLUS_IMG.getWidth() >> 1), gemsBarY + (Constants.HUD_STRIP_IMG.getHeight() - Constants.SQUARE_GREEN_BUTTON.getHeight() >> 1)
				+ (Constants.SQUARE_GREEN_BUTTON.getHeight() - Constants.PLUS_IMG.getHeight() >> 1), 0, paint);
		   }
		   Constants.HUD_NUMBER_FONT.setColor(7);
		   Constants.HUD_NUMBER_FONT.drawString(canvas, ""
				+  ShopSerialize.getTOTAL_GEMS() , gemsBarX + (ResortTycoonCanvas.getInstance().getHudStripImages().getWidth()
					- Constants.HUD_NUMBER_FONT.getStringWidth(""+ShopSerialize.getTOTAL_GEMS()) >> 1), gemsBarY + (Constants.HUD_STRIP_IMG.getHeight() - Constants.HUD_NUMBER_FONT.getFontHeight() >> 1), 0, paint);
		}
		
		// Centred on whichever gem strip position was chosen above.
		if(playEffectOnGemsHud){
			if(!effectOnGemsHud.isEffectOver()){
				effectOnGemsHud.paint(canvas, gemsBarX + (ResortTycoonCanvas.getInstance().getHudStripImages().getWidth()>>1),
						gemsBarY + (Constants.HUD_STRIP_IMG.getHeight()>>1), false, paint);
			}else{
				playEffectOnGemsHud = false;
			}
		}
		/** END GEMS BTN AND INFO*/
		
		/** TIMER AND CUSTOMER HAPPINESS*/
		if(((ResortTycoonCanvas.getCanvasState() == 15) 
				|| (ResortTycoonCanvas.getPreviousState() == 15) )
				&& ResortTycoonEngine.getEngineState() != 4
				&& ResortTycoonCanvas.getCanvasState() != 17)
			{
			
			
			// Bonus and normal days both draw the timer; only normal days add the customer-count
			// bar. The happiness meter and boosters after this branch are still inside the outer
			// condition, so they show on both.
			if(ResortTycoonEngine.isBonusLevelStart())
				paintTimer(canvas, paint);
			else{
				paintTimer(canvas, paint);
				
				// Puts back the caller's colour, which paintTimer may have changed, before the
				// customer bar is drawn.
				paint.setColor(savedPaintColor);
				// The halo is drawn before the bar so the bar sits on top of it.
				if(isCustomerComplete && ResortTycoonEngine.getInstance().isObjectiveComplete()){
					paintWithYelloTint.setAlpha(HotelPreview.colorAlpha[truckBlinkCounter]);
					GraphicsUtil.drawBitmap(canvas,custBar1, custX, getCustY(), 0, paintWithYelloTint);
					GraphicsUtil.drawBitmap(canvas,custbar2, custX + Constants.HAPPY_BAR1.getWidth() , getCustY(), 0, paintWithYelloTint);
					
				}
				
				GraphicsUtil.drawBitmap(canvas, Constants.HAPPY_BAR1.getImage(), custX,
						getCustY(), 0, paint);
				GraphicsUtil.drawBitmap(canvas, Constants.HAPPY_BAR2.getImage(), custX + Constants.HAPPY_BAR1.getWidth(),
						getCustY(), 0, paint);
				
				GraphicsUtil.drawBitmap(canvas, Constants.TOTAL_CUST_ICON.getImage(),custX + Constants.HAPPY_BAR1.getWidth() + 
						(Constants.HAPPY_BAR2.getWidth() - Constants.TOTAL_CUST_ICON.getWidth() >> 1), getCustY() + 
						(Math.abs(Constants.HAPPY_BAR2.getHeight() - Constants.TOTAL_CUST_ICON.getHeight()  >> 1)), 5, paint);
				Constants.HUD_NUMBER_FONT.setColor(7);
				ResortTycoonEngine.getInstance().getCurrentTime();
				// Shows generated against maximum customers, e.g. 12/20, anchored on the centre of
				// the left bar image.
				Constants.HUD_NUMBER_FONT.drawString(canvas,  "" +CustomerGenerateion.getGeneratedCustomerCount()+"/" +CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel()  , custX + (Constants.HAPPY_BAR1.getWidth() >>	1), getCustY() + (Constants.HAPPY_BAR1.getHeight() >>1),  272, paint);
				paint.setColor(savedPaintColor);
				// When complete, a check icon follows the "/max" text, and the shared sparkle
				// plays over the bar only while the objective is complete and every customer has
				// been generated.
				if(isCustomerComplete){
				GraphicsUtil.drawBitmap(canvas, Constants.COMPLETELY_FILLED_ICON.getImage(),custX+ (Constants.HAPPY_BAR1.getWidth()>>1 )+Constants.HUD_NUMBER_FONT.getStringWidth("/" +CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel()),
						getCustY() + (Constants.HAPPY_BAR1.getHeight() >> 1),257, paint);
				if(ResortTycoonEngine.getInstance().isObjectiveComplete()){
				if(CustomerGenerateion.getGeneratedCustomerCount()>=CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel()){	
				if(!dayCompleteEffect.isEffectOver()){
					dayCompleteEffect.paint(canvas, custX + (Constants.HAPPY_BAR1.getWidth()>>1), getCustY() + (Constants.HAPPY_BAR1.getHeight() >> 1), false, paint);
				}
				}
				}
				}	
				
			}
				// Full happiness with the objective complete shows the halo and cancels any zoom;
				// otherwise the red-tint images are used while isRedTint is set.
				if (ResortTycoonEngine.getInstance().getCustomerhappiness() >= 100 && ResortTycoonEngine.getInstance().isObjectiveComplete()) {
					isZoomHappinesBar = false;

						paintWithYelloTint.setAlpha(HotelPreview.colorAlpha[truckBlinkCounter]);

						GraphicsUtil.paintRescaleIamge(canvas, custBar1, happyBar, smilyBarY,
								0, 100, paintWithYelloTint);
						GraphicsUtil.paintRescaleIamge(canvas, custbar2, happyBar + ((Constants.HAPPY_BAR1.getWidth() * 100) / 100), smilyBarY,
								0, 100, paintWithYelloTint);
						
						
						paintHappinessBar(canvas, paint, Constants.HAPPY_BAR1.getImage(),
								Constants.HAPPY_BAR2.getImage());

					}else if (isRedTint) {
						paintHappinessBar(canvas, paint, Constants.HAPPY_BAR1_WITH_RED_TINT.getImage(), Constants.HAPPY_BAR2_WITH_RED_TINT.getImage());

					} else {
						paintHappinessBar(canvas, paint, Constants.HAPPY_BAR1.getImage(),
								Constants.HAPPY_BAR2.getImage());
						
					}
				 
				
				// The trolley booster is hidden while its resize power is active, unless isBlink
				// forces it.
				if(!Trolley.getInstance().isGetTrollyResizePower() || isBlink)
					introduceTrooleyBooster(canvas, paint);
				
				
					// No such condition for the speed booster here; intoduceHeroSpeedBooster
					// decides from ShopSerialize whether to draw.
					intoduceHeroSpeedBooster(canvas, paint);
				}
				
			
		
		/**END TIMER AND CUSTOMER HAPPINESS*/
		
		
		
		if(ResortTycoonCanvas.getCanvasState() != 17)
			paintXpBar(canvas, paint);
					
		// Coin pulse overlay at full opacity at the scaleArray step update has reached, shifted
		// left by half the icon width.
		if(isRescaleCoin()){
			int alpha  = paint.getAlpha();
			paint.setAlpha(255);
			GraphicsUtil.paintRescaleIamge( canvas, Constants.COIN_IMG.getImage(),HUD_START_X + Constants.PADDING - (Constants.COIN_IMG.getWidth() >> 1), 
					coinBarY + (Constants.HUD_STRIP_IMG.getHeight() - Constants.COIN_IMG.getHeight() >> 1) ,0 ,scaleArray[scaleCounter]  ,paint );
			paint.setAlpha(alpha);
		}
		if(isRescaleGems()){
			
			// This uses the same strip bitmap and twice HUD_START_Y as when the gem strip is
			// drawn above.
			if(((ResortTycoonCanvas.getCanvasState() == 15 || ResortTycoonCanvas.getCanvasState() == 20 || ResortTycoonCanvas.getCanvasState() == 17) 
							&&  	ResortTycoonEngine.getEngineState() == 4)	){
				gemsBarX =HUD_START_X + (ResortTycoonCanvas.getInstance().getHudStripImages().getWidth() + (Constants.SQUARE_GREEN_BUTTON.getWidth() <<1));
				gemsBarY =HUD_START_Y << 1;
			}else{
				gemsBarX  = HUD_START_X ;
				gemsBarY = HUD_START_Y + Constants.SQUARE_GREEN_BUTTON.getHeight() +  Constants.POP_UP_PADDING;
			}
			int alpha  = paint.getAlpha();
			paint.setAlpha(255);
			// Drawn half a popup padding right of and a full popup padding below the gem on the
			// strip, at full opacity.
			GraphicsUtil.paintRescaleIamge(canvas,Constants.GEM_IMG.getImage(), gemsBarX +  (Constants.POP_UP_PADDING>>1)+ Constants.PADDING, 
					gemsBarY  +  Constants.POP_UP_PADDING+ (Constants.HUD_STRIP_IMG.getHeight() - Constants.GEM_IMG.getHeight() >> 1)
					, 0,
					scaleArray[scaleCounterGems], paint);
			paint.setAlpha(alpha);
		}
		// XP pulse overlay drawn at alpha 200 over the XP icon.
		if(isRescaleXPTag()){
			int alpha  = paint.getAlpha();
			paint.setAlpha(200);
			GraphicsUtil.paintRescaleIamge(canvas,Constants.XP_IMG.getImage(), Hud.xpBarX+  Constants.PADDING, 
					(xpBarY ) +  (Constants.POP_UP_PADDING >> 1) + (Constants.HUD_STRIP_XP_IMG1.getHeight() - Constants.XP_IMG.getHeight() >> 1)
					,0,scaleArray[scaleCounterForXP], paint);
			paint.setAlpha(alpha);
		}
		paint.setAlpha(savedAlpha);
		paint.setColor(savedPaintColor);
		paint.setColorFilter(mColorFilter);
		
	}
	/**
	 * Draws the XP bar: frame, level badge, a grey track with a blue fill clipped to the share of
	 * XP_LEVEL_SLAB earned, then the icon, the "xp/slab" text and the level number. Nothing is
	 * drawn when the canvas moved from state 17 to 19.
	 */
	public void paintXpBar(Canvas canvas, Paint paint) {
		if(!(ResortTycoonCanvas.getPreviousState() == 17 
				&& ResortTycoonCanvas.getCanvasState() == 19 )
				){
			
		XpPostionX = xpBarX;
		
		GraphicsUtil.drawBitmap(canvas, Constants.HUD_STRIP_XP_IMG1.getImage(), XpPostionX, xpBarY, 0, paint);
		GraphicsUtil.drawBitmap(canvas, Constants.HUD_STRIP_XP_IMG2.getImage(), XpPostionX + Constants.HUD_STRIP_XP_IMG1.getWidth(), xpBarY + (Constants.HUD_STRIP_XP_IMG1.getHeight() - Constants.HUD_STRIP_XP_IMG2.getHeight() >> 1), 0, paint);
		GraphicsUtil.drawBitmap(canvas, Constants.HUD_STRIP_GRAY_IMG.getImage(), XpPostionX + (Constants.HUD_STRIP_XP_IMG1.getWidth() - Constants.HUD_STRIP_GRAY_IMG.getWidth() >> 1) + (Constants.XP_IMG.getWidth() >> 1), xpBarY + (Constants.HUD_STRIP_XP_IMG1.getHeight() - Constants.HUD_STRIP_GRAY_IMG.getHeight() >> 1), 0, paint);
		
		// Fill width is blue width times current XP over XP_LEVEL_SLAB in integer maths, e.g. 150
		// * 120 / 500 = 36 px.
		GraphicsUtil.setClip(canvas, XpPostionX + (Constants.HUD_STRIP_XP_IMG1.getWidth() - Constants.HUD_STRIP_GRAY_IMG.getWidth() >> 1) + (Constants.XP_IMG.getWidth() >> 1), xpBarY + (Constants.HUD_STRIP_XP_IMG1.getHeight() - Constants.HUD_STRIP_GRAY_IMG.getHeight() >> 1), (Constants.HUD_STRIP_BLUE_IMG.getWidth() * ResortTycoonCanvas.getCurrenXp()) / Constants.XP_LEVEL_SLAB, Constants.HUD_STRIP_BLUE_IMG.getHeight());
		GraphicsUtil.drawBitmap(canvas, Constants.HUD_STRIP_BLUE_IMG.getImage(), XpPostionX + (Constants.XP_IMG.getWidth() >> 1) + (Constants.HUD_STRIP_XP_IMG1.getWidth() - Constants.HUD_STRIP_GRAY_IMG.getWidth() >> 1), xpBarY + (Constants.HUD_STRIP_XP_IMG1.getHeight() - Constants.HUD_STRIP_GRAY_IMG.getHeight() >> 1), 0, paint);
		canvas.restore();
		
		GraphicsUtil.drawBitmap(canvas, Constants.XP_IMG.getImage(), XpPostionX + Constants.PADDING, xpBarY + (Constants.POP_UP_PADDING >> 1)+ (Constants.HUD_STRIP_XP_IMG1.getHeight() - Constants.XP_IMG.getHeight() >> 1), 0, paint);
		Constants.HUD_NUMBER_FONT.setColor(2);
		Constants.HUD_NUMBER_FONT.drawString(canvas, Integer.toString(ResortTycoonCanvas.getCurrenXp()) + "/" + Constants.XP_LEVEL_SLAB, 
				                             XpPostionX + (Constants.XP_IMG.getWidth()>>1) + (Constants.HUD_STRIP_XP_IMG1.getWidth() - Constants.HUD_STRIP_GRAY_IMG.getWidth() >> 1) + (Constants.HUD_STRIP_GRAY_IMG.getWidth() >> 1),
				                             xpBarY + (Constants.HUD_STRIP_XP_IMG1.getHeight() - Constants.HUD_NUMBER_FONT.getStringHeight(Integer.toString(ResortTycoonCanvas.getCurrenXp()) + "/" + Constants.XP_LEVEL_SLAB) >> 1) 
				                             , 20, paint);
		// Levels from 100 up use font colour 43, lower ones 22.
		if(ResortTycoonCanvas.getTotalXpLevel() >= 100 ) {
			Constants.HUD_NUMBER_FONT.setColor(43);
		}else{
			Constants.HUD_NUMBER_FONT.setColor(22);
		}
		
		
		Constants.HUD_NUMBER_FONT.drawString(canvas, Integer.toString(ResortTycoonCanvas.getTotalXpLevel()), 
	          XpPostionX + Constants.HUD_STRIP_XP_IMG1.getWidth() + (Constants.HUD_STRIP_XP_IMG2.getWidth() - Constants.HUD_NUMBER_FONT.getStringWidth(Integer.toString(ResortTycoonCanvas.getTotalXpLevel())) >> 1) ,
	          xpBarY + (Constants.HUD_STRIP_XP_IMG2.getHeight() - Constants.HUD_NUMBER_FONT.getFontHeight() >> 1) 
	          , 0, paint);
		}
	}
	
	
	/**
	 * Draws the happiness meter from the given bar images: frame, a smiley chosen by happiness,
	 * grey track, yellow fill clipped to the happiness percent and the "n/100" text. During a
	 * zoom, counts divisible by 3 or 4 draw everything at ScalePercentage around centres; other
	 * counts draw it plain.
	 */
	private void paintHappinessBar(Canvas canvas, Paint paint, Bitmap HAPPY_BAR1, Bitmap HAPPY_BAR2) {
		if (isZoomHappinesBar && ((zoomCounter % 4 == 0) || (zoomCounter % 3 == 0))) {
			// Scaled fill width: a 120 px track at 110 percent is 132, and happiness 75 gives 132
			// * 75 / 100 = 99 px.
			int width = (((Constants.POWER_BAR_GREY.getWidth() * ScalePercentage) / 100) * ResortTycoonEngine.getInstance().getCustomerhappiness())
					/ 100;

			GraphicsUtil.paintRescaleImageAtCenter(canvas, HAPPY_BAR1, happyBar, smilyBarY, ScalePercentage, paint);
			GraphicsUtil.paintRescaleImageAtCenter(canvas, HAPPY_BAR2, happyBar + HAPPY_BAR1.getWidth(), smilyBarY,
					ScalePercentage, paint);

			// Happiness above patienceTimePercantegeArray[2] and up to 100 shows the happy face,
			// above [1] the normal one, and anything else the sad one, including a value over 100.
			if (ResortTycoonEngine.getInstance().getCustomerhappiness() <= 100 && ResortTycoonEngine.getInstance().getCustomerhappiness() > Constants.patienceTimePercantegeArray[2]) {
				GraphicsUtil.paintRescaleImageAtCenter(canvas, Constants.SMILY_HAPPY.getImage(), happyBar + HAPPY_BAR1.getWidth() + (Constants.HAPPY_BAR2.getWidth() - Constants.SMILY_HAPPY.getWidth() >> 1), smilyBarY + (Constants.HAPPY_BAR2.getHeight() - Constants.SMILY_HAPPY.getHeight() >> 1), ScalePercentage, paint);
			} else if (ResortTycoonEngine.getInstance().getCustomerhappiness() <= Constants.patienceTimePercantegeArray[2] && ResortTycoonEngine.getInstance().getCustomerhappiness() > Constants.patienceTimePercantegeArray[1]) {
				GraphicsUtil.paintRescaleImageAtCenter(canvas, Constants.SMILY_NORMAL.getImage(), happyBar + HAPPY_BAR1.getWidth() + (Constants.HAPPY_BAR2.getWidth() - Constants.SMILY_HAPPY.getWidth() >> 1), smilyBarY + (Constants.HAPPY_BAR2.getHeight() - Constants.SMILY_HAPPY.getHeight() >> 1), ScalePercentage, paint);
			} else {
				GraphicsUtil.paintRescaleImageAtCenter(canvas, Constants.SMILY_SAD.getImage(), happyBar + HAPPY_BAR1.getWidth() + (Constants.HAPPY_BAR2.getWidth() - Constants.SMILY_HAPPY.getWidth() >> 1), smilyBarY + (Constants.HAPPY_BAR2.getHeight() - Constants.SMILY_HAPPY.getHeight() >> 1), ScalePercentage, paint);
			}
			// Paint colour goes to red and then to a yellow before track and fill; paint restores
			// the caller's colour at the end.
			paint.setColor(0xffff0000);
			GraphicsUtil.paintRescaleImageAtCenter(canvas,Constants.POWER_BAR_GREY.getImage(), happyBar + (HAPPY_BAR1.getWidth() + Constants.POP_UP_PADDING - Constants.POWER_BAR_GREY.getWidth() >> 1) , smilyBarY + Math.abs((Constants.HAPPY_BAR1.getHeight() - Constants.POWER_BAR_GREY.getHeight() >> 1)), ScalePercentage,paint);
			paint.setColor(0xfffeee63);
			// The clip's left edge moves left by half the difference between the scaled frame and
			// scaled track widths so the enlarged fill lines up with the enlarged track.
			GraphicsUtil.setClip(canvas, happyBar + (Constants.HAPPY_BAR1.getWidth() - Constants.POWER_BAR_GREY.getWidth() >> 1) - (((HAPPY_BAR1.getWidth() * ScalePercentage) / 100 - (Constants.POWER_BAR_GREY.getWidth() * ScalePercentage) / 100) >> 1), smilyBarY + ((HAPPY_BAR1.getHeight() - Constants.POWER_BAR_GREY.getHeight()) >> 1), width, Constants.POWER_BAR_GREY.getHeight());
			GraphicsUtil.paintRescaleImageAtCenter(canvas,Constants.POWER_BAR_YELLOW_IMG.getImage(), happyBar + (HAPPY_BAR1.getWidth() + Constants.POP_UP_PADDING - Constants.POWER_BAR_GREY.getWidth() >> 1) , smilyBarY + Math.abs((Constants.HAPPY_BAR1.getHeight() - Constants.POWER_BAR_GREY.getHeight() >> 1)), ScalePercentage,paint);
			canvas.restore();

			Constants.HUD_NUMBER_FONT.setColor(2);
			Constants.HUD_NUMBER_FONT.drawString(canvas, ResortTycoonEngine.getInstance().getCustomerhappiness() + "/100", happyBar + (Constants.POWER_BAR_GREY.getWidth() - Constants.HUD_NUMBER_FONT.getStringWidth(ResortTycoonEngine.getInstance().getCustomerhappiness() + "/100") >> 1), smilyBarY + Math.abs((HAPPY_BAR1.getHeight() - Constants.POWER_BAR_GREY.getHeight() >> 1)) + Math.abs((Constants.POWER_BAR_GREY.getHeight() - Constants.HUD_NUMBER_FONT.getStringHeight(ResortTycoonEngine.getInstance().getCustomerhappiness()+ "/100") >> 1)), 0, paint);
		} else {
			// Unscaled fill width, e.g. 120 * 40 / 100 = 48 px at happiness 40.
			int width = (Constants.POWER_BAR_GREY.getWidth() * ResortTycoonEngine.getInstance().getCustomerhappiness()) / 100;
			GraphicsUtil.drawBitmap(canvas,HAPPY_BAR1, happyBar, smilyBarY, 0, paint);
			GraphicsUtil.drawBitmap(canvas,HAPPY_BAR2, happyBar + HAPPY_BAR1.getWidth(), smilyBarY, 0, paint);
			if (ResortTycoonEngine.getInstance().getCustomerhappiness() <= 100 && ResortTycoonEngine.getInstance().getCustomerhappiness() > Constants.patienceTimePercantegeArray[2]) {
				GraphicsUtil.drawBitmap(canvas,Constants.SMILY_HAPPY.getImage(), happyBar + HAPPY_BAR1.getWidth() + (Constants.HAPPY_BAR2.getWidth() - Constants.SMILY_HAPPY.getWidth() >> 1), smilyBarY + (Constants.HAPPY_BAR2.getHeight() - Constants.SMILY_HAPPY.getHeight() >> 1), 0, paint);
			} else if (ResortTycoonEngine.getInstance().getCustomerhappiness() <= Constants.patienceTimePercantegeArray[2] && ResortTycoonEngine.getInstance().getCustomerhappiness() > Constants.patienceTimePercantegeArray[1]) {
				GraphicsUtil.drawBitmap(canvas,Constants.SMILY_NORMAL.getImage(), happyBar + HAPPY_BAR1.getWidth() + (Constants.HAPPY_BAR2.getWidth() - Constants.SMILY_HAPPY.getWidth() >> 1), smilyBarY + (Constants.HAPPY_BAR2.getHeight() - Constants.SMILY_HAPPY.getHeight() >> 1), 0, paint);
			} else {
				GraphicsUtil.drawBitmap(canvas,Constants.SMILY_SAD.getImage(), happyBar + HAPPY_BAR1.getWidth() + (Constants.HAPPY_BAR2.getWidth() - Constants.SMILY_HAPPY.getWidth() >> 1), smilyBarY + (Constants.HAPPY_BAR2.getHeight() - Constants.SMILY_HAPPY.getHeight() >> 1), 0, paint);
			}
			paint.setColor(0xffff0000);
			GraphicsUtil.drawBitmap(canvas,Constants.POWER_BAR_GREY.getImage(), happyBar + (HAPPY_BAR1.getWidth() + Constants.POP_UP_PADDING - Constants.POWER_BAR_GREY.getWidth() >> 1) , smilyBarY + Math.abs((Constants.HAPPY_BAR1.getHeight() - Constants.POWER_BAR_GREY.getHeight() >> 1)), 0, paint);
			paint.setColor(0xfffeee63);
			GraphicsUtil.setClip(canvas,happyBar + (HAPPY_BAR1.getWidth() - Constants.POWER_BAR_GREY.getWidth() >> 1), smilyBarY + ((HAPPY_BAR1.getHeight() - Constants.POWER_BAR_GREY.getHeight()) >> 1), width, Constants.POWER_BAR_GREY.getHeight());
			GraphicsUtil.drawBitmap(canvas,Constants.POWER_BAR_YELLOW_IMG.getImage(), happyBar + (HAPPY_BAR1.getWidth() + Constants.POP_UP_PADDING - Constants.POWER_BAR_GREY.getWidth() >> 1) , smilyBarY + Math.abs((Constants.HAPPY_BAR1.getHeight() - Constants.POWER_BAR_GREY.getHeight() >> 1)), 0, paint);
			canvas.restore();

			Constants.HUD_NUMBER_FONT.setColor(2);
			// Here the text is placed by anchor on the track centre; the zoomed branch measures
			// the string instead.
			Constants.HUD_NUMBER_FONT.drawString(canvas,ResortTycoonEngine.getInstance().getCustomerhappiness() + "/100", happyBar + (HAPPY_BAR1.getWidth() + Constants.POP_UP_PADDING - Constants.POWER_BAR_GREY.getWidth() >> 1) + (Constants.POWER_BAR_GREY.getWidth() >> 1), smilyBarY + Math.abs((HAPPY_BAR1.getHeight() - Constants.POWER_BAR_GREY.getHeight() >> 1)) + (Constants.POWER_BAR_GREY.getHeight() >> 1), 272, paint);
		}
	}	

	/**
	 * Draws the last-seconds timer with the red-tinted images, scaled about the centre of the bar
	 * pair by percentscaleArray[percentCounter]; save and restore keep the scale out of later
	 * drawing.
	 */
	private void paintTinted(Canvas canvas, Paint paint) {
		// Scale pivot x: half the two bar widths past timerX, e.g. 500 + ((150 + 60) >> 1) = 605.
		int aa = ((Constants.HAPPY_BAR1_WITH_RED_TINT.getWidth() + Constants.HAPPY_BAR2_WITH_RED_TINT.getWidth() >> 1) + getTimerX());
		int y = getTimerY() + (Constants.HAPPY_BAR1_WITH_RED_TINT.getHeight()>>1);
		canvas.save();
		
	
		float scaleX = percentscaleArray[percentCounter];
		
		
		canvas.scale(scaleX,scaleX , aa, y);
		{

			// y is reused for the pale strip, centred vertically on the bar: half of (bar height
			// minus RED_STRIP_HEIGHT) below its top.
			y = getTimerY() + ((Constants.HAPPY_BAR1_WITH_RED_TINT.getHeight() - RED_STRIP_HEIGHT) >> 1);

			// The strip fill changes the paint colour, so colour and alpha are put back before the
			// bitmaps are drawn.
			int oldColor = paint.getColor();
			int oldAlpha = paint.getAlpha();
			paint.setColor(0xfffedfd3);
			GraphicsUtil.fillRect(getTimerX() + (Constants.PADDING ), y, Constants.HAPPY_BAR1_WITH_RED_TINT.getWidth() + (Constants.PADDING ),
					RED_STRIP_HEIGHT, canvas, paint);
			paint.setColor(oldColor);
			paint.setAlpha(oldAlpha);

			GraphicsUtil.drawBitmap(canvas, Constants.HAPPY_BAR1_WITH_RED_TINT.getImage(), getTimerX(), getTimerY(),
					0, paint);
			GraphicsUtil.drawBitmap(canvas, Constants.HAPPY_BAR2_WITH_RED_TINT.getImage(), getTimerX() + Constants.HAPPY_BAR1_WITH_RED_TINT.getWidth(),
					getTimerY(), 0, paint);

			GraphicsUtil.drawBitmap(canvas, Constants.TIMER_WITH_RED_TINT.getImage(), getTimerX() + Constants.HAPPY_BAR1_WITH_RED_TINT.getWidth()
					+ (Constants.HAPPY_BAR2_WITH_RED_TINT.getWidth() - Constants.TIMER_WITH_RED_TINT.getWidth() >> 1), getTimerY()
					+ (Constants.HAPPY_BAR2_WITH_RED_TINT.getHeight() - Constants.TIMER_WITH_RED_TINT.getHeight() >> 1), 0, paint);

			Constants.HUD_NUMBER_FONT.setColor(7);

			ResortTycoonEngine.getInstance().getCurrentTime();

			Constants.HUD_NUMBER_FONT.drawString(canvas, ":", getTimerX() + (Constants.HAPPY_BAR1_WITH_RED_TINT.getWidth() >> 1), getTimerY() + (Constants
					.HAPPY_BAR1_WITH_RED_TINT.getHeight() >> 1) + Constants.PADDING, 24, paint);

			// Minutes sit left of the colon and seconds right of it, each offset by the width of
			// "::".
			Constants.HUD_NUMBER_FONT.drawString(canvas, "" + ResortTycoonEngine.getInstance().getMin(), getTimerX() + (Constants.HAPPY_BAR1_WITH_RED_TINT.getWidth() >> 1)
					- Constants.HUD_NUMBER_FONT.getStringWidth("::"), getTimerY() + (Constants.HAPPY_BAR1_WITH_RED_TINT.getHeight() >> 1), 258, paint);
			Constants.HUD_NUMBER_FONT.drawString(canvas, "" + ResortTycoonEngine.getInstance().getSec(), getTimerX() + (Constants.HAPPY_BAR1_WITH_RED_TINT.getWidth() >> 1)
					+ Constants.HUD_NUMBER_FONT.getStringWidth("::"), getTimerY() + (Constants.HAPPY_BAR1_WITH_RED_TINT.getHeight() >> 1),
					257, paint);
			
		}
		canvas.restore();
		
	}
	
	/**
	 * Draws nothing until the booster is marked shown. During the intro the button appears only
	 * after the shared effect's first frame, with the effect over it; when it ends, the effect is
	 * rewound, the flag lowered and the engine told, after which the button draws every frame.
	 */
	private void intoduceHeroSpeedBooster(Canvas canvas, Paint paint){
		if(ShopSerialize.isSpeedBoosterShown()){
			if(speedBoostEffectPlay){
				if(dayCompleteEffect.getTimeFrameId() > 0){
					paintHeroSpeedBooster(canvas, paint);
				}

				if(!dayCompleteEffect.isEffectOver()){
					dayCompleteEffect.paint(canvas, herospeedBoostBarX + (Constants.POWER_BAR.getWidth() >>1), herospeedBoostBarY + (Constants.POWER_BAR.getHeight() >>1), false, paint);
				}else{
					dayCompleteEffect.reset();
					speedBoostEffectPlay = false;
					ResortTycoonEngine.getInstance().setIsBoosterEffectPlayed(true);
				}
			}else{
				paintHeroSpeedBooster(canvas, paint);
			}
		}
	}
	
	/**
	 * Draws the circle (at 120 percent while isBlinkHeroSpeed), the icon and the value bar; while
	 * the boost runs, the green bar is clipped to the time left, otherwise the gem price and
	 * half-size gem show instead.
	 */
	private void paintHeroSpeedBooster(Canvas canvas,Paint paint){
		
			
			if(isBlinkHeroSpeed){
				GraphicsUtil.paintRescaleIamge(canvas, Constants.POWER_CIRCLE.getImage(), herospeedBoostBarX, 
						herospeedBoostBarY, 
						0, 120, paint);
			}else
			GraphicsUtil.drawBitmap(canvas, Constants.POWER_CIRCLE.getImage(),herospeedBoostBarX , herospeedBoostBarY , 
					0, paint);
	
			GraphicsUtil.drawBitmap(canvas, Constants.SPEED_BOOST_BUTTON.getImage(),
					herospeedBoostBarX + (Constants.POWER_CIRCLE.getWidth() - Constants.SPEED_BOOST_BUTTON.getWidth() >> 1), 
					herospeedBoostBarY + (Constants.POWER_CIRCLE.getHeight() - Constants.SPEED_BOOST_BUTTON.getHeight() >> 1) + (Constants.PADDING >>1), 0, paint);
			GraphicsUtil.drawBitmap(canvas, Constants.POWER_BAR.getImage(),
					   herospeedBoostBarX + (Constants.POWER_CIRCLE.getWidth()- Constants.SPEED_BOOST_BUTTON_VALUE_BAR.getWidth() >> 1), 
					herospeedBoostBarY + Constants.POWER_CIRCLE.getHeight(), 0, paint);
			int barX = herospeedBoostBarX +  (Constants.POWER_CIRCLE.getWidth()- Constants.SPEED_BOOST_BUTTON_VALUE_BAR.getWidth() >> 1);
			
			if (Hero.isSpeedBosstPower()) {
				
				GraphicsUtil.drawBitmap(canvas, Constants.POWER_BAR_GREYD.getImage(),
						barX + (Constants.POWER_BAR.getWidth() - Constants.POWER_BAR_GREEN.getWidth() >> 1),
						herospeedBoostBarY + Constants.POWER_CIRCLE.getHeight(), 0,
						paint);
				// Remaining width is greyed width times speed power time over
				// SPEEDUP_BOOSTPOWER_TIME, e.g. 80 * 150 / 300 = 40 px.
				GraphicsUtil.setClip(canvas, barX + (Constants.POWER_BAR.getWidth() - Constants.POWER_BAR_GREEN.getWidth() >> 1),
						herospeedBoostBarY + Constants.POWER_CIRCLE.getHeight(),
						(Constants.POWER_BAR_GREYD.getWidth() * Hero.getInstance().getSpeedPowerTime()) / Hero.SPEEDUP_BOOSTPOWER_TIME,
						Constants.POWER_BAR_GREYD.getHeight());
				
				GraphicsUtil.drawBitmap(canvas, Constants.POWER_BAR_GREEN.getImage(),
						barX + (Constants.POWER_BAR.getWidth() - Constants.POWER_BAR_GREEN.getWidth() >> 1),
						herospeedBoostBarY + Constants.POWER_CIRCLE.getHeight(), 0,
						paint);
				canvas.restore();
			} else {
				
				GraphicsUtil.drawBitmap(canvas, Constants.POWER_BAR_GREEN.getImage(),
						barX+ (Constants.POWER_BAR.getWidth() - Constants.POWER_BAR_GREEN.getWidth() >> 1),
						herospeedBoostBarY + Constants.POWER_CIRCLE.getHeight(), 0,
						paint);
				
				Constants.HUD_NUMBER_FONT.drawString(
						canvas, Integer.toString(Constants.getSPEEDBOOST_POWER_PRICE()),
						speedGemsXPosition ,
						herospeedBoostBarY + Constants.POWER_CIRCLE.getHeight() + (Constants.SPEED_BOOST_BUTTON_VALUE_BAR.getHeight() - Constants.HUD_NUMBER_FONT.getFontHeight() >> 1),
						0, paint);
				
				// The gem follows the price text plus half a padding.
				GraphicsUtil.drawBitmap(canvas,gemsImage,
						speedGemsXPosition +  (
								 Constants.HUD_NUMBER_FONT.getStringWidth(Integer.toString(Constants.getSPEEDBOOST_POWER_PRICE())) + (Constants.PADDING>>1)),
						herospeedBoostBarY +Constants.POWER_CIRCLE.getHeight() + (Constants.POWER_BAR_GREEN.getHeight() - gemsImage.getHeight() >> 1),
						0, paint);
			}
		}

	/**
	 * Same intro sequence as the speed booster, played at the trolley row with the same shared
	 * effect and the same setIsBoosterEffectPlayed call.
	 */
	private void introduceTrooleyBooster(Canvas canvas, Paint paint) {
		if (ShopSerialize.isTrolleyBoosterShown()) {
			if (trolleyBoostEffectPlay) {
				if (dayCompleteEffect.getTimeFrameId() > 0) {
					paintTrolleyBooster(canvas, paint);
				}

				if (!dayCompleteEffect.isEffectOver()) {
					dayCompleteEffect.paint(canvas, herospeedBoostBarX + (Constants.POWER_BAR.getWidth() >> 1),
							getTrolleyBoostBarY() + (Constants.POWER_BAR.getHeight() >> 1), false, paint);
				} else {
					dayCompleteEffect.reset();
					trolleyBoostEffectPlay = false;
					ResortTycoonEngine.getInstance().setIsBoosterEffectPlayed(true);
				}
			} else {
				paintTrolleyBooster(canvas, paint);
			}
		}
	}
	
	/**
	 * Circle at 120 percent while isBlink is set, then the trolley icon centred in it half a
	 * padding lower, then the price bar.
	 */
	private void paintTrolleyBooster(Canvas canvas, Paint paint) {

		if (isBlink) {

			GraphicsUtil.paintRescaleIamge(canvas, Constants.POWER_CIRCLE.getImage(), HUD_START_X, getTrolleyBoostBarY(), 0, 120, paint);

		} else
			GraphicsUtil.drawBitmap(canvas, Constants.POWER_CIRCLE.getImage(), HUD_START_X, getTrolleyBoostBarY(),
					0, paint);

		GraphicsUtil.drawBitmap(canvas, Constants.POWER_TROLLEY.getImage(),
				HUD_START_X + (Constants.POWER_CIRCLE.getWidth() - Constants.POWER_TROLLEY.getWidth() >> 1), getTrolleyBoostBarY()
						+ (Constants.POWER_CIRCLE.getHeight() - Constants.POWER_TROLLEY.getHeight() >> 1) + (Constants.PADDING >> 1),
				0, paint);
		paintTrolleyPower(canvas, paint);
	}

	/**
	 * Uses the pulsing red paintTinted while ten or fewer seconds remain and time is not over,
	 * otherwise paintNOrmalTimeer at 100 percent. Bonus days add the check icon when the day is
	 * over, normal days when isTimeComplete is set; both play the shared sparkle once the
	 * objective is complete and time is over.
	 */
	public void paintTimer(Canvas canvas, Paint paint) {
		int saveAlpha = paint.getAlpha();
		if (ResortTycoonEngine.isBonusLevelStart()) {

				if(ResortTycoonEngine.getInstance().getTotalSecond() <= 10 && !ResortTycoonEngine.getInstance().isTimeOver())
				paintTinted(canvas, paint);
				else
				paintNOrmalTimeer(canvas, paint,100);
				
				if (ResortTycoonEngine.isDayOver()) {
					Constants.HUD_NUMBER_FONT.setColor(7);
					
					GraphicsUtil.drawBitmap(canvas, Constants.COMPLETELY_FILLED_ICON.getImage(),getTimerX() + (Constants.HAPPY_BAR1.getWidth()>>1) +
							Constants.HUD_NUMBER_FONT.getStringWidth(ResortTycoonEngine.getInstance().getSec())+ Constants.HUD_NUMBER_FONT.getStringWidth(":") + Constants.PADDING,  getTimerY() + (Constants.HAPPY_BAR1.getHeight() >> 1)
							,257, paint);
					if(ResortTycoonEngine.getInstance().isObjectiveComplete() && ResortTycoonEngine.getInstance().isTimeOver()){
					if(!dayCompleteEffect.isEffectOver()){
						dayCompleteEffect.paint(canvas, getTimerX() + (Constants.HAPPY_BAR1.getWidth()>>1),getTimerY() + (Constants.HAPPY_BAR1.getHeight()>>1), false, paint);
					}
					}
					
				}
				
				paint.setAlpha(saveAlpha);
		}
		else{
	// Halo behind the completed timer; it uses whatever alpha paintWithYelloTint last received.
	if(isTimeComplete && ResortTycoonEngine.getInstance().isObjectiveComplete()){		
		GraphicsUtil.paintRescaleIamge(canvas, custBar1, getTimerX(),getTimerY(), 0, 100, paintWithYelloTint);
		GraphicsUtil.paintRescaleIamge(canvas, custbar2, getTimerX() + ((Constants.HAPPY_BAR1.getWidth() * 100) / 100), getTimerY(), 0, 100, paintWithYelloTint);
		
	}
		if (!ResortTycoonEngine.getInstance().isTimeOver()) {
			if (ResortTycoonEngine.getInstance().getTotalSecond() <= 10)
				paintTinted(canvas, paint);
			else
				paintNOrmalTimeer(canvas, paint, 100);
		}else {
			paintNOrmalTimeer(canvas, paint, 100);
		}
		
		if (isTimeComplete) {

			int width = Constants.HAPPY_BAR1.getWidth() >> 1;
			// Check icon x: half the bar width plus the seconds and colon widths plus padding, so
			// it follows the seconds digits.
			GraphicsUtil.drawBitmap(canvas, Constants.COMPLETELY_FILLED_ICON.getImage(), getTimerX()
					+ width
					+ Constants.HUD_NUMBER_FONT.getStringWidth(ResortTycoonEngine.getInstance().getSec())
					+ Constants.HUD_NUMBER_FONT.getStringWidth(":") + Constants.PADDING,
					getTimerY() + (Constants.HAPPY_BAR1.getHeight() >> 1),
					257, paint);
			if (ResortTycoonEngine.getInstance().isObjectiveComplete() && ResortTycoonEngine.getInstance().isTimeOver()) {
				if (!dayCompleteEffect.isEffectOver()) {
					dayCompleteEffect.paint(canvas, getTimerX() + (Constants.HAPPY_BAR1.getWidth() >> 1),
							getTimerY() + (Constants.HAPPY_BAR1.getHeight() >> 1), false, paint);
				}
			}

				}
		}
		paint.setAlpha(saveAlpha);
	}
	
	/**
	 * Draws bars, clock icon and digits scaled to the given percentage, which every call here
	 * passes as 100. Widths scale in integer maths, e.g. a 150 px bar at 80 percent is 120 px.
	 */
	private void paintNOrmalTimeer(Canvas canvas, Paint paint,int percentage) {
		GraphicsUtil.paintRescaleIamge(canvas, Constants.HAPPY_BAR1.getImage(), getTimerX(),getTimerY(), 
				0, percentage, paint);
		GraphicsUtil.paintRescaleIamge(canvas, Constants.HAPPY_BAR2.getImage(), getTimerX() + ((Constants.HAPPY_BAR1.getWidth() * percentage) / 100), getTimerY(), 
				0, percentage, paint);
		
		GraphicsUtil.paintRescaleIamge(canvas, Constants.TIMER.getImage(),
			getTimerX() + Constants.HAPPY_BAR1.getWidth() * percentage / 100
					+ ((Constants.HAPPY_BAR2.getWidth() * percentage)/100 - (Constants.TIMER.getWidth() * percentage) / 100 >> 1)
					, getTimerY() + ((Constants.HAPPY_BAR2.getHeight() * percentage)/100 - (Constants.TIMER.getHeight() * percentage) / 100 >> 1), 0,
					percentage, paint);

		Constants.HUD_NUMBER_FONT.setColor(7);

		ResortTycoonEngine.getInstance().getCurrentTime();
		// the timer digits are drawn with font style 7 scaled to the given percentage
		int fontSize = FontStyleGenerator.getInst().getFontStyle(7).getFontSize();
		// Style 7 comes from FontStyleGenerator's shared instance, so the size is changed only for
		// these digits and put back afterwards.
		FontStyleGenerator.getInst().getFontStyle(7).setFontSize( (fontSize * percentage) /100);
		Constants.HUD_NUMBER_FONT.drawString(canvas, ":", getTimerX() + ((Constants.HAPPY_BAR1.getWidth() * percentage) / 100 >> 1), getTimerY()
				+ (Constants.HAPPY_BAR1.getHeight() >> 1) + Constants.PADDING, 24, paint);

		Constants.HUD_NUMBER_FONT.drawString(canvas, "" + ResortTycoonEngine.getInstance().getMin(), getTimerX()
				+ ((Constants.HAPPY_BAR1.getWidth() * percentage) / 100 >> 1) - Constants.HUD_NUMBER_FONT.getStringWidth("::"),
				getTimerY() + ((Constants.HAPPY_BAR1.getHeight() * percentage) / 100 >> 1), 258, paint);

		Constants.HUD_NUMBER_FONT.drawString(canvas, "" + ResortTycoonEngine.getInstance().getSec(), getTimerX()
				+ ((Constants.HAPPY_BAR1.getWidth() * percentage) / 100 >> 1) + Constants.HUD_NUMBER_FONT.getStringWidth("::"),
				getTimerY() + ((Constants.HAPPY_BAR1.getHeight() * percentage) / 100 >> 1), 257, paint);
		FontStyleGenerator.getInst().getFontStyle(7).setFontSize(fontSize);
		
	}
	/**
	 * Price bar under the trolley circle. Its text reuses speedGemsXPosition, which lines up
	 * because resetmainMenuHud also starts the speed circle at HUD_START_X, and shows the speed
	 * booster price, the same one pointerReleased charges for the trolley.
	 */
	private  void paintTrolleyPower(Canvas canvas ,Paint paint )
	{
		GraphicsUtil.drawBitmap(canvas, Constants.SPEED_BOOST_BUTTON_VALUE_BAR.getImage(),
				 HUD_START_X + (Constants.POWER_CIRCLE.getWidth()- Constants.SPEED_BOOST_BUTTON_VALUE_BAR.getWidth() >> 1), 
				 getTrolleyBoostBarY() + Constants.POWER_CIRCLE.getHeight(), 0, paint);
		Constants.HUD_NUMBER_FONT.setColor(2);
			
			Constants.HUD_NUMBER_FONT.drawString(
					canvas, Integer.toString(Constants.getSPEEDBOOST_POWER_PRICE()),
					speedGemsXPosition ,
					 getTrolleyBoostBarY() + Constants.POWER_CIRCLE.getHeight() + (Constants.SPEED_BOOST_BUTTON_VALUE_BAR.getHeight() - Constants.HUD_NUMBER_FONT.getFontHeight() >> 1),
					0, paint);
			
			// The gem follows the price measured with a leading space, the same way
			// speedGemsXPosition was computed.
			GraphicsUtil.drawBitmap(canvas,gemsImage,
					speedGemsXPosition +
					(Constants.HUD_NUMBER_FONT.getStringWidth(" "+ Integer.toString(Constants.getSPEEDBOOST_POWER_PRICE()))) ,
					 getTrolleyBoostBarY() +Constants.POWER_CIRCLE.getHeight() + (Constants.SPEED_BOOST_BUTTON_VALUE_BAR.getHeight() - gemsImage.getHeight() >> 1),
					0, paint);
	}
	
	
	/**
	 * Draws only entries still animating; finished ones wait for update to credit and remove them.
	 * The paint's alpha is put back after all entries are drawn.
	 */
	public void paintReward(Canvas canvas, Paint paint) {
			int saveAlpha = paint.getAlpha();
			for(int i = 0; i < getRewardVector().size() ; i ++) {
				CoinCollection amounts = (CoinCollection)getRewardVector().elementAt(i);
				if(amounts.isLineOver() == false) {
					amounts.paint(canvas, paint);
				}
			}
			paint.setAlpha(saveAlpha);
	}
	

	
	
	/**
	 * Advances one frame of HUD state: the button press timeout, the last-seconds timer pulse,
	 * halo blinking and HUD-move flags, the happiness zoom, reward animation and crediting, and
	 * the icon pulses; paint sees the results on the next frame.
	 */
	public void update() {
		
		// A coin or gem highlight outlives the touch by three updates: pressCounter goes 1, 2, 3
		// and the third clears it. A drag that lowers pointerPresed starts the count early.
		if((coinButtonPress || gemsButtonPress) && !pointerPresed ){
			pressCounter++;
			if(pressCounter>2){
			pressCounter = 0;
			coinButtonPress = false;
			gemsButtonPress = false;
			pointerPresed = false;
			}
		}
		
		if(ResortTycoonCanvas.getCanvasState() == 15	
				&& ResortTycoonEngine.getEngineState() == 0)
		{
			// Pulses only while 0 < seconds < 10 in canvas state 15 with engine state 0. Counting
			// up, timerUpdate steps through all 12 factors; counting down, one step drops the
			// counter below 1 and flips straight back, so the pulse repeats every 13 updates.
			if ((ResortTycoonEngine.getInstance().getTotalSecond() < 10) && (ResortTycoonEngine.getInstance().getTotalSecond() > 0)) {
				if (isIncreasepercet) {
					timerUpdate(ResortTycoonEngine.getInstance().getTotalSecond(),6);
				} else {
					percentCounter = percentCounter - 1;
					if (!(percentCounter > 0)) {
						isIncreasepercet = true;
						percentCounter = 0;
					}
				}
			}
		}
		// While the objective is complete the halo alpha index cycles; once the sparkle has
		// finished in state 15, the timer and customer move flags are raised for whoever polls
		// them.
		if(ResortTycoonEngine.getInstance().isObjectiveComplete()){
			truckBlinkCounter++;
			
			if(truckBlinkCounter >= HotelPreview.colorAlpha.length ){
				truckBlinkCounter = 0;
			}
		 if(ResortTycoonCanvas.getCanvasState() == 15 && dayCompleteEffect.isEffectOver() ){
		
			 
		if(isTimeComplete || ResortTycoonEngine.isBonusLevelStart())
			isMoveHUdCompleteTimer = true;
		if(isCustomerComplete)
			isMoveHUdCompleteCustomer = true;
		 }
		}
		
		// zoomCounter runs 1 to 14 while zooming; reaching 15 ends the zoom and the red tint
		// together.
		if(isZoomHappinesBar){
			zoomCounter++;	
			if(zoomCounter>=15){
			isRedTint = false;
			isZoomHappinesBar = false;
			zoomCounter = 0;
				}
			}
		
		
		// In canvas state 11 with upgrade menu state 1, rewards advance only when HotelPreview
		// allows its effect; in every other state they advance each update.
		if(ResortTycoonCanvas.getCanvasState() == 11
				&& HotelPreview.getInstance().getUpgradeMenuState() == 1) {
			if(HotelPreview.getInstance().canPlayEffect()) {
				UpdateRewardVector();
			}
		} else {
			UpdateRewardVector();
		}
		// A coin pulse walks scaleArray indices 0 to 4 and stops; the gem pulse does the same, and
		// the XP pulse stops once its counter passes 1.
		if(isRescaleCoin() ){
			scaleCounter = scaleCounter + 1;
			if(scaleCounter >= (scaleArray.length ) ){
			getInstance().setRescaleCoin(false);
			scaleCounter = 0;
			}
			}
		if(isRescaleGems) {
			scaleCounterGems = scaleCounterGems+1;
			if(scaleCounterGems >= (scaleArray.length ) ){
				getInstance().setRescaleGems(false);
				scaleCounterGems = 0;
				}
			}
		if(isRescaleXPTag){
			scaleCounterForXP = scaleCounterForXP+1;
			if(scaleCounterForXP > 1  ){
			getInstance().setRescaleXPTag(false);
			scaleCounterForXP = 0;
			}
			}
	}
	/**
	 * Animates queued rewards and credits those whose line is over: types 0, 1 and 3 to income, 4
	 * to gems, 5 to gems plus a profile save and wallet upload, 6 by its avatar sub-type, 2 to XP
	 * with level handling. Removal shifts later entries down, so the index steps back; an entry of
	 * any other type stays queued.
	 */
	private void UpdateRewardVector() {
		for(int i = 0; i < getRewardVector().size() ; i ++) {
			CoinCollection amounts = (CoinCollection)getRewardVector().elementAt(i);
			if(amounts.isLineOver() == false) {
				amounts.update();
			} else {
				int rewardVectorSize = getRewardVector().size();
				switch(amounts.getRewardType()) {
				case 0:
					setCurrentRestIncome(amounts.getRewardAmount());
					getRewardVector().removeElementAt(i);
					break;
				case 1:
					setCurrentRestIncome(amounts.getRewardAmount());
					getRewardVector().removeElementAt(i);
					break;
				case 2:
					ResortTycoonEngine.showFPS = false; 
					// The restaurant keeps its own XP rolling over every 500: 480 + 50 = 530 adds
					// 530 / 500 = 1 resort level and keeps 530 % 500 = 30.
					ResortTycoonCanvas.getcurrentRestorant().setTotalXP(ResortTycoonCanvas.getcurrentRestorant().getTotalXP() + (int)amounts.getRewardAmount());
					if(ResortTycoonCanvas.getcurrentRestorant().getTotalXP() >=500) {
					ResortTycoonCanvas.getcurrentRestorant().setresortXPLevel(ResortTycoonCanvas.getcurrentRestorant().getcurrentResortXPLevel() + ResortTycoonCanvas.getcurrentRestorant().getTotalXP()/500);
					ResortTycoonCanvas.getcurrentRestorant().setTotalXP(ResortTycoonCanvas.getcurrentRestorant().getTotalXP()%500);
					}
					ResortTycoonCanvas.setCurrenXp(ResortTycoonCanvas.getCurrenXp() + (int)amounts.getRewardAmount());
					
					// Crossing XP_LEVEL_SLAB adds whole slabs to the level, e.g. slab 500 and 450
					// + 120 = 570 add one level; the profit buttons start glowing and the heart
					// meter is recomputed for the new level.
					if(ResortTycoonCanvas.getCurrenXp() >= Constants.XP_LEVEL_SLAB) {
						int	totalPreviousLevel = 	ResortTycoonCanvas.getTotalXpLevel();
						HotelPreview.getInstance().setGlowProfitButton(true);
						StockPriceAdjustParentMenu.getInstance().getRoomStockTeriffeMenu().setIsGlowProfitButton(true);
						ResortTycoonCanvas.setTotalXpLevel( ResortTycoonCanvas.getTotalXpLevel() + (ResortTycoonCanvas.getCurrenXp() / Constants.XP_LEVEL_SLAB));
						
						HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(), ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit());
						
						// The popup is set up only when the level really rose; outside canvas
						// state 15 the canvas moves to state 16 unless it is in 17 or 19, and
						// sound 4 plays.
						if(totalPreviousLevel < ResortTycoonCanvas.getTotalXpLevel()){
							XpLevelUpgradePopup.getInstance().setupgradeXpLevel(totalPreviousLevel,ResortTycoonCanvas.getTotalXpLevel());
							if(ResortTycoonCanvas.getCanvasState() != 15){
								if(ResortTycoonCanvas.getCanvasState() != 17 && ResortTycoonCanvas.getCanvasState() != 19 ){
								ResortTycoonCanvas.getInstance().setCanvasState(16);
								}
								SoundManager.getInstance().playSound(4);
							}
						}
						
						// Keeps only the XP inside the new level, e.g. 570 % 500 = 70.
						ResortTycoonCanvas.setCurrenXp(ResortTycoonCanvas.getCurrenXp() % Constants.XP_LEVEL_SLAB);
					} else {
						if(ResortTycoonCanvas.getCurrenXp() >= Constants.XP_LEVEL_SLAB) {
							ResortTycoonCanvas.setCurrenXp(ResortTycoonCanvas.getCurrenXp() % Constants.XP_LEVEL_SLAB);
						}
					}
					getRewardVector().removeElementAt(i);
					break;
				case 3:
					setCurrentRestIncome(amounts.getRewardAmount());
					getRewardVector().removeElementAt(i);
					break;
				case 4:
						ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() + (int)amounts.getRewardAmount());
					
					getRewardVector().removeElementAt(i);
					
					break;
				case 5:{
					
						ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() + (int) amounts.getRewardAmount());
					getRewardVector().removeElementAt(i);
					ServerConstant.USER_PROFILE.saveRms();
					ResortTycoonCanvas.getInstance().SAVE_Wallet_ON_SERVER();
					break;
				}
					
				case 6:
					// Sub-type 0 pays income, 1 gems, 2 raw XP without the level handling of type
					// 2; other sub-types are removed without any credit.
					int avatarRewardType =amounts.getIsRewardTypeForFunAvtar();
					switch(avatarRewardType){
					case 0:
						setCurrentRestIncome(amounts.getRewardAmount());
					break;
					case 1:
						ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()+ (int)amounts.getRewardAmount());
					break;
					case 2:
						ResortTycoonCanvas.setCurrenXp(ResortTycoonCanvas.getCurrenXp() + (int)amounts.getRewardAmount());
					break;
					}
					getRewardVector().removeElementAt(i);
					break;
				}
				System.out.println("torranix Hud: updateVector() RewardType: " + amounts.getRewardType());
				// Steps back only when this pass removed the entry, so the next one is not
				// skipped.
				if(getRewardVector().size() < rewardVectorSize) i--;
			}
		}
	
	}
	

	
	
	/**
	 * Moves the pulse forward one factor per call; with divisor 6 and the positive seconds update
	 * passes, the remainder is always 0 to 5, so every call steps. Passing the last factor flips
	 * to counting down, rewinds to 0 and plays sound 23, at most four times until soundPlayCounter
	 * is cleared.
	 */
	private  void timerUpdate(int totalSecond,int divisor) {
		int mod = totalSecond % divisor;
		if ((mod == 0) || (mod == 1) || (mod == 2) || (mod == 3) || (mod == 4) || (mod == 5)) {
			if(totalSecond != 0){
			percentCounter = percentCounter+1;
			if (!(percentCounter < percentscaleArray.length)) {
				isIncreasepercet = false;
				percentCounter = 0;
				if(soundPlayCounter<4){
				SoundManager.getInstance().playSound(23);
				soundPlayCounter++;
				}
				}
			}else{
				percentCounter = 0;
			}
		}
	}



	/**
	 * Adds the amount both to the saved grand total and to the current restaurant's income.
	 */
	private  void setCurrentRestIncome(float amount) {
		ShopSerialize.setTOTAL_INCOME(ShopSerialize.getTOTAL_INCOME()+amount);
		ResortTycoonCanvas.getcurrentRestorant().setCurrentRestorantIncome(
				ResortTycoonCanvas.getcurrentRestorant().getCurrentRestorantIncome()+amount);
	}

	
	/**
	 * Queues a reward: update animates it, paintReward draws it and it is credited once its line
	 * is over.
	 */
	public void addRewards(CoinCollection amounts) {
		getRewardVector().add(amounts);
	}


	public boolean isRescaleCoin() {
		return isRescaleCoin;
	}


	/**
	 * Turning the pulse off rewinds it so the next pulse starts at scaleArray[0]; turning it on
	 * keeps the current step.
	 */
	public void setRescaleCoin(boolean isRescaleCoin) {
		this.isRescaleCoin = isRescaleCoin;
		if(!isRescaleCoin)
			scaleCounter =0;
	}


	public boolean isRescaleGems() {
		return isRescaleGems;
	}


	/**
	 * Same rewind rule for the gem pulse.
	 */
	public void setRescaleGems(boolean isRescaleGems) {
		this.isRescaleGems = isRescaleGems;
		if(!isRescaleGems)
			scaleCounterGems =0;
			
	}

	/**
	 * Starts a touch: clears the previous highlight, records the press point for the drag test and
	 * returns true for the first HUD control hit, highlighting the coin or gem button. Boosters
	 * and reward entries are tested only in canvas state 15 with engine state 0.
	 */
	public boolean pointerPressed(int x, int y) {
		
		pressCounter = 0;
		coinButtonPress = false;
		gemsButtonPress = false;
		pointerPresed = true;
		pressedX = x;
		pressedY = y;
		// Coin hit area starts one button width left of the coin strip's right edge and is two
		// button widths wide.
		if (com.garlevel.miniframework.Util.isInRect(HUD_START_X + Constants.HUD_STRIP_IMG.getWidth() - Constants.SQUARE_GREEN_BUTTON.getWidth(), HUD_START_Y + (Constants.HUD_STRIP_IMG.getHeight() - Constants.SQUARE_GREEN_BUTTON.getHeight() >> 1),
				Constants.SQUARE_GREEN_BUTTON.getWidth() << 1, Constants.SQUARE_GREEN_BUTTON.getHeight(), x, y)) {
			coinButtonPress = true;
			return true;
		}else
			
		if (com.garlevel.miniframework.Util.isInRect(gemsBarX + ResortTycoonCanvas.getInstance().getHudStripImages().getWidth(), gemsBarY,
				Constants.SQUARE_GREEN_BUTTON.getHeight(), Constants.SQUARE_GREEN_BUTTON.getHeight(), x, y)) {
			// Gem hit area is a square one button height wide just right of the gem strip, at the
			// position the last paint stored.
			gemsButtonPress = true;
			return true;
		}
		
		
		if (ResortTycoonCanvas.getCanvasState() == 15
				&& ResortTycoonEngine.getEngineState() == 0) {

			
			if (ShopSerialize.isSpeedBoosterShown()
					&& com.garlevel.miniframework.Util.isInRect(herospeedBoostBarX,
							herospeedBoostBarY,
							Constants.SPEED_BOOST_BUTTON.getWidth(),		
							Constants.SPEED_BOOST_BUTTON.getHeight()
									+ Constants.SPEED_BOOST_BUTTON_VALUE_BAR.getHeight(), x, y)) {
				// The circle is highlighted only when gems exceed the price and no boost is
				// running; the touch is consumed either way.
				if (ShopSerialize.getTOTAL_GEMS() > Constants.getSPEEDBOOST_POWER_PRICE() && !Hero.isSpeedBosstPower())
					isBlinkHeroSpeed = true;
				return true;
			}
			
			if (ShopSerialize.isTrolleyBoosterShown()
			&& com.garlevel.miniframework.Util.isInRect(HUD_START_X,
					getTrolleyBoostBarY(), 
					Constants.POWER_CIRCLE.getWidth(), Constants.POWER_CIRCLE.getHeight()
			+ Constants.SPEED_BOOST_BUTTON_VALUE_BAR.getHeight(), x, y)) {
				return true;
			}
			
			// Only reward entries of types 2 and 3 take touches.
			for (int i = 0; i < getRewardVector().size(); i++) {
				CoinCollection amounts = (CoinCollection) getRewardVector().elementAt(i);
				if (amounts.getRewardType() == 2 || amounts.getRewardType() == 3) {
					if (amounts.pointerPressed(x, y))
						return true;
				}

			}
		}
		return false;
	}
	
	/**
	 * Ends a touch: clears both booster highlights, then opens the currency shop from the coin or
	 * gem button or buys a booster. Buying needs strictly more gems than the price; with gems
	 * equal to the price neither branch runs and the touch is only consumed.
	 */
	public boolean pointerReleased(int x, int y) {
		isBlink = false;
		isBlinkHeroSpeed=false;
		pointerPresed = false;
		if (com.garlevel.miniframework.Util.isInRect(HUD_START_X + Constants.HUD_STRIP_IMG.getWidth() - Constants.SQUARE_GREEN_BUTTON.getWidth(), HUD_START_Y + (Constants.HUD_STRIP_IMG.getHeight() - Constants.SQUARE_GREEN_BUTTON.getHeight() >> 1),
				Constants.SQUARE_GREEN_BUTTON.getWidth() << 1, Constants.SQUARE_GREEN_BUTTON.getHeight(), x, y)) {
			if(pressCounter>2){
				pressCounter = 0;
				coinButtonPress = false;
				}
			
			// Coin shop: purchase flag off, isCoin true, shop state 0, then canvas state 17.
			CurrencyShop.getInstance().setPurchase(false);
			ResortTycoonCanvas.isCoin = true;
			CurrencyShop.getInstance().setotherInfo("+icon from coins", "",
					     -1, "",	-1);
			CurrencyShop.getInstance().setShopState(0);
			SoundManager.getInstance().playSound(3);
			CurrencyShop.getInstance().fetchEvent();
			ResortTycoonCanvas.getInstance().setCanvasState(17);
				
			return true;
		} else if (com.garlevel.miniframework.Util.isInRect(gemsBarX + ResortTycoonCanvas.getInstance().getHudStripImages().getWidth(), gemsBarY, Constants.SQUARE_GREEN_BUTTON.getHeight(), Constants.SQUARE_GREEN_BUTTON.getHeight(), x, y)) {
			if(pressCounter>2){
				pressCounter = 0;
				gemsButtonPress = false;
				}
			
			// Gem shop: same sequence with isCoin false and shop state 1.
			CurrencyShop.getInstance().setPurchase(false);
			ResortTycoonCanvas.isCoin = false;
			SoundManager.getInstance().playSound(3);
			CurrencyShop.getInstance().setotherInfo("+icon from gems", "",
					     -1, "",	-1);
				CurrencyShop.getInstance().setShopState(1);
				CurrencyShop.getInstance().fetchEvent();
				ResortTycoonCanvas.getInstance().setCanvasState(17);
				return true;
		}
		
		if(ResortTycoonCanvas.getCanvasState() == 15
				 && ResortTycoonEngine.getEngineState() == 0) {
			
			if (com.garlevel.miniframework.Util.isInRect(herospeedBoostBarX, herospeedBoostBarY,Constants.SPEED_BOOST_BUTTON.getWidth() ,
					Constants.SPEED_BOOST_BUTTON.getHeight() + Constants.SPEED_BOOST_BUTTON_VALUE_BAR.getHeight(), x, y)
					&& ShopSerialize.isSpeedBoosterShown()){
				// Buying deducts the price, plays sounds 3 and 14 and starts the boost; fewer gems
				// than the price resets NotEnoughCoinClass and moves to canvas state 19.
				if (!Hero.isSpeedBosstPower() && ShopSerialize.getTOTAL_GEMS() > Constants.getSPEEDBOOST_POWER_PRICE()) {
						SoundManager.getInstance().playSound(3);
						ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() - Constants.getSPEEDBOOST_POWER_PRICE());
						SoundManager.getInstance().playSound(14);
						Hero.setSpeedBosstPower(true);
						
				} else if (ShopSerialize.getTOTAL_GEMS() < Constants.getSPEEDBOOST_POWER_PRICE()) {
						NotEnoughCoinClass.getInstance().reset(1, -1);
						ResortTycoonCanvas.getInstance().setCanvasState(19);
				}
				return true;
			}
			
			if (com.garlevel.miniframework.Util.isInRect(HUD_START_X, getTrolleyBoostBarY(),
					Constants.POWER_CIRCLE.getWidth() ,
					Constants.POWER_CIRCLE.getHeight() + Constants.SPEED_BOOST_BUTTON_VALUE_BAR.getHeight(), x, y)
					&& ShopSerialize.isTrolleyBoosterShown()){
				// The trolley booster costs the speed booster price, changes the trolley capacity
				// and logs an analytics event with user id, launch count, game day and session
				// days.
				if (!Trolley.getInstance().isGetTrollyResizePower() && ShopSerialize.getTOTAL_GEMS() > Constants.getSPEEDBOOST_POWER_PRICE()) {
						SoundManager.getInstance().playSound(3);
						
						ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() - Constants.getSPEEDBOOST_POWER_PRICE());
						SoundManager.getInstance().playSound(14);
						Trolley.getInstance().changeTrolleyCapacity();
						Analytics.logEventWithData("Trollies Booster Used",
								new String[] { "user id", "launch count", "game day",
								"Session Days" },
								new String[] {  FlurryAnalyticsData.getInstance().getUserID(),
								FlurryAnalyticsData.getInstance().getLaunchCounter() + "",
								ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() +"",
								FlurryAnalyticsData.getInstance().getSessionDays()+ "" });
						
				} else if (ShopSerialize.getTOTAL_GEMS() < Constants.getSPEEDBOOST_POWER_PRICE()) {
						NotEnoughCoinClass.getInstance().reset(1, -1);
						ResortTycoonCanvas.getInstance().setCanvasState(19);
				}
				return true;
			}
			for(int i = 0; i < getRewardVector().size() ; i ++) {
				CoinCollection amounts = (CoinCollection)getRewardVector().elementAt(i);
				if(amounts.getRewardType() == 2 ||
						 amounts.getRewardType() == 3) {
					if(amounts.pointerReleased(x, y))
						return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Press point from pointerPressed, compared by ResortTycoonEngine to tell a drag from a tap.
	 */
	private int pressedX, pressedY;
	/**
	 * True from press until release or a drag; update times out the highlight only while it is
	 * false.
	 */
	boolean pointerPresed;
	
	/**
	 * Highlight flags for the coin and gem plus buttons.
	 */
	boolean coinButtonPress;
	boolean gemsButtonPress;
	/**
	 * Updates counted since the pointer lifted; the highlight ends at 3.
	 */
	int pressCounter;

	
	/**
	 * Consumes drags over HUD controls. If the engine treats the move from the press point as a
	 * drag, pointerPresed drops so update can time out the highlight. In canvas state 15 with
	 * engine state 0, a drag that reaches the booster check clears isBlink before reward entries
	 * get it.
	 */
	public boolean pointerDragged(int x, int y) {
		
		if(ResortTycoonEngine.getInstance().isfromPointerDragged(pressedX, pressedY, x, y))
			pointerPresed = false;
		// The coin button here is one button wide, starting half a margin left of the coin strip's
		// right edge.
		if (com.garlevel.miniframework.Util.isInRect(HUD_START_X + Constants.HUD_STRIP_IMG.getWidth() - (HUD_START_X >> 1), HUD_START_Y + (Constants.HUD_STRIP_IMG.getHeight() - Constants.SQUARE_GREEN_BUTTON.getHeight() >> 1),
				Constants.SQUARE_GREEN_BUTTON.getWidth(), Constants.SQUARE_GREEN_BUTTON.getHeight(), x, y)) {
			return true;
		}
		else
			if (com.garlevel.miniframework.Util.isInRect(gemsBarX + ResortTycoonCanvas.getInstance().getHudStripImages().getWidth(), gemsBarY, Constants.SQUARE_GREEN_BUTTON.getHeight(), Constants.SQUARE_GREEN_BUTTON.getHeight(), x, y)) {
			return true;
		}else
		if(ResortTycoonCanvas.getCanvasState() == 15
				 && ResortTycoonEngine.getEngineState() == 0) {
			if (com.garlevel.miniframework.Util.isInRect(HUD_START_X, getTrolleyBoostBarY(),
					Constants.POWER_CIRCLE.getWidth() ,
					Constants.POWER_CIRCLE.getHeight() + Constants.SPEED_BOOST_BUTTON_VALUE_BAR.getHeight(), x, y)){
				isBlink=false;
				return true;
			}
			isBlink =false;
			for(int i = 0; i < getRewardVector().size() ; i ++) {
				CoinCollection amounts = (CoinCollection)getRewardVector().elementAt(i);
				if(amounts.getRewardType() == 2|| 
						 amounts.getRewardType() == 3) {
					if(amounts.pointerDragged(x, y))
						return true;
				}
			}
		}
		return false;
	}
	

	public int getTrolleyBoostBarY() {
		return trolleyBoosterY;
	}

	public void setTrolleyBoostBarY(int trolleyBoosterY) {
		this.trolleyBoosterY = trolleyBoosterY;
	}
	/**
	 * Credits every queued reward at once, finished or not, then empties the queue and saves
	 * income if anything was queued. Unlike UpdateRewardVector, type 2 also advances tutorial
	 * help, a level-up sets up the popup without changing canvas state or playing sound, and type
	 * 5 does not upload the wallet.
	 */
	public void removeAllElements() {
		 System.out.println("torranix HUD removeAllElemnts: rewardVectorSize: " + getRewardVector().size());
		boolean collectedReward =(getRewardVector().size()>0); 
		for(int i = 0; i < getRewardVector().size(); i ++) {
			if(rewardVector.size()==0) break;
			 int rewardVectorSize = rewardVector.size();
			CoinCollection amounts = (CoinCollection)getRewardVector().elementAt(i);
			 System.out.println("torranix HUD removeAllElemnts: rewardType: " + amounts.getRewardType());
			switch(amounts.getRewardType()) {
			case 0:
				setCurrentRestIncome(amounts.getRewardAmount());
				getRewardVector().removeElementAt(i);
				break;
			case 1:
				setCurrentRestIncome(amounts.getRewardAmount());
				getRewardVector().removeElementAt(i);
				break;
			case 2:
				
				// On restaurant 0 at engine state 0, collecting XP advances the tutorial: help 8
				// is marked shown once 7 has been, and 14 once 13 has.
				if (ResortTycoonCanvas.getRestaurantID() == 0) {
					if (TutorialHelp.isHelpShown(7)
							&& !TutorialHelp.isHelpShown(8)) {
						if (ResortTycoonEngine.getEngineState() == 0) {
							TutorialHelp.setIsHelpShown(8);
						}
					}
				}

				if (ResortTycoonCanvas.getRestaurantID() == 0) {
					if (TutorialHelp.isHelpShown(13)
							&& !TutorialHelp.isHelpShown(14)) {
						if (ResortTycoonEngine.getEngineState() == 0) {
							TutorialHelp.setIsHelpShown(14);
						}
					}
				}
				
				ResortTycoonCanvas.getcurrentRestorant().setTotalXP(ResortTycoonCanvas.getcurrentRestorant().getTotalXP() + (int)amounts.getRewardAmount());
				if(ResortTycoonCanvas.getcurrentRestorant().getTotalXP() >=500) {
				ResortTycoonCanvas.getcurrentRestorant().setresortXPLevel(ResortTycoonCanvas.getcurrentRestorant().getcurrentResortXPLevel() + ResortTycoonCanvas.getcurrentRestorant().getTotalXP()/500);
				ResortTycoonCanvas.getcurrentRestorant().setTotalXP(ResortTycoonCanvas.getcurrentRestorant().getTotalXP()%500);
				}
				
				ResortTycoonCanvas.setCurrenXp(ResortTycoonCanvas.getCurrenXp() + (int)amounts.getRewardAmount());
				
				if(ResortTycoonCanvas.getCurrenXp() >= Constants.XP_LEVEL_SLAB) {
					int	totalPreviousLevel = 	ResortTycoonCanvas.getTotalXpLevel();
					HotelPreview.getInstance().setGlowProfitButton(true);
					ResortTycoonCanvas.setTotalXpLevel( ResortTycoonCanvas.getTotalXpLevel() + (ResortTycoonCanvas.getCurrenXp() / Constants.XP_LEVEL_SLAB));
					
					HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(), ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit());
					if(totalPreviousLevel < ResortTycoonCanvas.getTotalXpLevel()){
						XpLevelUpgradePopup.getInstance().setupgradeXpLevel(totalPreviousLevel,ResortTycoonCanvas.getTotalXpLevel());
					}
					ResortTycoonCanvas.setCurrenXp(ResortTycoonCanvas.getCurrenXp() % Constants.XP_LEVEL_SLAB);
				} else {
					if(ResortTycoonCanvas.getCurrenXp() >= Constants.XP_LEVEL_SLAB) {
						ResortTycoonCanvas.setCurrenXp(ResortTycoonCanvas.getCurrenXp() % Constants.XP_LEVEL_SLAB);
					}
				}
				getRewardVector().removeElementAt(i);
				break;
			case 3:
				setCurrentRestIncome(amounts.getRewardAmount());
				getRewardVector().removeElementAt(i);
				break;
				
			case 4:
					ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() + (int)amounts.getRewardAmount());
			
				getRewardVector().removeElementAt(i);
				break;
	
			case 5:
					ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() + (int) amounts.getRewardAmount());
				getRewardVector().removeElementAt(i);
				break;

			case 6:
				int avatarRewardType =amounts.getIsRewardTypeForFunAvtar();
				switch(avatarRewardType){
				case 0:
					setCurrentRestIncome(amounts.getRewardAmount());
				break;
				case 1:
					ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()+ (int)amounts.getRewardAmount());
				break;
				case 2:
					ResortTycoonCanvas.setCurrenXp(ResortTycoonCanvas.getCurrenXp() + (int)amounts.getRewardAmount());
				break;
				}
				getRewardVector().removeElementAt(i);
				break;
			}
			// step back when the current entry was removed so the next one is not skipped
			if(getRewardVector().size() < rewardVectorSize) i--;
		}
		// Income is saved only when the queue held something at the start.
		if(collectedReward ) {
			System.out.println("torranix HUD removeAllElemnts: saveIncome() false");
			ResortTycoonActivity.getInstance().saveIncome();
		}
		// Also drops any entry the loop left, such as one of an unknown type.
		getRewardVector().removeAllElements();
	}


	public int getTimerX() {
		return timerX;
	}


	public void setTimerX(int timerX) {
		this.timerX = timerX;
	}


	public boolean isRescaleXPTag() {
		return isRescaleXPTag;
	}


	public void setRescaleXPTag(boolean isRescaleXPTag) {
		this.isRescaleXPTag = isRescaleXPTag;
		
		if(!isRescaleXPTag){
			scaleCounterForXP = 0;
		}
	}


	public Vector getRewardVector() {
		return rewardVector;
	}


	public void setRewardVector(Vector rewardVector) {
		this.rewardVector = rewardVector;
	}


	public static boolean isZoomhappinesbar() {
		return isZoomHappinesBar;
	}


	/**
	 * Also rewinds the instance's zoomCounter, so enabling the zoom always runs a full 15 updates.
	 */
	public static void setZoomhappinesbar(boolean isZoomhappinesbar) {
		Hud.isZoomHappinesBar = isZoomhappinesbar;
		Hud.getInstance().zoomCounter=0;
	}
	public boolean isHudMoveCounterCompleteCustomer(){
		return isMoveHUdCompleteCustomer;
	}
	public boolean isHudMoveCounterCompleteTimer(){
		return isMoveHUdCompleteTimer;
	}
	/**
	 * Gem strip origin inset by two paddings, as stored by the last paint.
	 */
	public int getGemsBarY() {
		return gemsBarY+(Constants.PADDING<<1);
	}
	
	public int getGemsbarX() {
		return gemsBarX + (Constants.PADDING<<1);
	}
	public int getXPBarY() {
		return xpBarY;
	}
	
	public int getXpbarX() {
		return xpBarX;
	}
	/**
	 * Writes the static xpBarX, moving the bar for every reader of Hud.xpBarX until the next
	 * reset.
	 */
	public void setpbarX(int xpbarX) {
		Hud.xpBarX = xpbarX;
	}

	public boolean isTimeComplete() {
		return isTimeComplete;
	}

	public boolean isCustomerComplete() {
		return isCustomerComplete;
	}

	public void setTimeComplete(boolean isTimeComplete) {
		this.isTimeComplete = isTimeComplete;
	}

	public void setCustomerComplete(boolean isCustomerComplete) {
		this.isCustomerComplete = isCustomerComplete;
	}

	public  int getCustY() {
		return custY;
	}

	public  int getCustX() {
		return custX;
	}

	public  void setCustY(int custy) {
		this.custY = custy;
	}

	public  int getTimerY() {
		return timerY;
	}

	public  void setTimerY(int timerY) {
		this.timerY = timerY;
	}

	public int getHerospeedBoostBarX() {
		return herospeedBoostBarX;
	}

	public int getHerospeedBoostBarY() {
		return herospeedBoostBarY;
	}

	public boolean isPlayEffectOnCoinHud() {
		return playEffectOnCoinHud;
	}

	/**
	 * Starting the sparkle rewinds it, so load must already have created the effect.
	 */
	public void setPlayEffectOnCoinHud(boolean playEffectOnCoinHud) {
		this.playEffectOnCoinHud = playEffectOnCoinHud;
		if(playEffectOnCoinHud)
			effectOnCoinHud.reset();
	}

	public boolean isPlayEffectOnGemsHud() {
		return playEffectOnGemsHud;
	}

	/**
	 * Starting the gem sparkle rewinds it; load must already have created it.
	 */
	public void setPlayEffectOnGemsHud(boolean playEffectOnGemsHud) {
		this.playEffectOnGemsHud = playEffectOnGemsHud;
		if(playEffectOnGemsHud)
			effectOnGemsHud.reset();
	}

	public static void setRedTint(boolean isRedTint) {
		Hud.isRedTint = true;
	}

	public boolean isRoom_5_Open() {
		return isRoom_5_Open;
	}

	public void setRoom_5_Open(boolean isRoom_5_Open) {
		this.isRoom_5_Open = isRoom_5_Open;
	}
}
