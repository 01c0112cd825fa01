/*
 * Lays out and draws a loading screen with a progress bar, shared through one lazily created
 * instance. init must run before the other calls: by canvas state it either places a centred panel
 * with the hero, a trolley and a hint text around the bar, or sets a bare bar low on the screen,
 * and it clears the flag that makes paint read the hero's rectangle once. update turns a progress
 * count into a filled width, and paint draws the background, panel and text, then the grey bar
 * overlaid by a clipped green bar.
 */
package com.garlevel.resorttycoon.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.view.movableentity.Hero;

public class LoadingEffect {

	private static LoadingEffect effect;
	private int loadingStartX;
	private int loadingStartY;
	private int loadingCompleteWidth;
	private int loadingBarHeight;
	private int loadingBarWidth;
	
	/**
	 * Hero rectangle from the standing frame or the current walk frame; paint uses element 1 as
	 * the trolley's vertical offset from the hero.
	 */
	int rect[] = new int[4];
	
	
	int heroX;
	int heroY;
	String hintText;
	private int rectHeight;
	private int rectWidth;
	private int rectx;
	private int recty;

	/**
	 * Set once paint has filled rect; init clears it so the rectangle is read again for the hero's
	 * current mode.
	 */
	private boolean isSetValue = false ;
	
	private LoadingEffect() {
		super();
	}

	public static LoadingEffect getInstance() {
		if (null == effect) {
			effect = new LoadingEffect();
		}
		return effect;
	}

	public void init() {
		if(ResortTycoonCanvas.getCanvasState() != 1){
			// The panel is two and a half bar widths wide, centred: a bar 100 wide gives a panel
			// 250 wide starting at (SCREEN_WIDTH - 250) / 2.
			rectx = (Constants.SCREEN_WIDTH - ((Constants.LOADING_GREY_IMG.getWidth() <<1)+(Constants.LOADING_GREY_IMG.getWidth() >>1)) ) >> 1;
			// The panel top sits a quarter of the trolley's first frame height above the screen
			// centre.
			recty = (Constants.SCREEN_HEIGHT >> 1) - (Trolley.getInstance().getTrollyTantra().getFrameHeight(0) >> 2);
			// The font colour is switched to 7 only while its height is read, then restored so
			// other drawing keeps its colour.
			int getcolor = Constants.HUD_NUMBER_FONT.getcolor();
			rectWidth = (Constants.LOADING_GREY_IMG.getWidth() <<1)+(Constants.LOADING_GREY_IMG.getWidth() >>1);
			Constants.HUD_NUMBER_FONT.setColor(7);
			// Room for the bar, five font heights and four paddings.
			rectHeight = Constants.LOADING_GREY_IMG.getHeight() + (Constants.HUD_NUMBER_FONT.getFontHeight() << 2) + Constants.HUD_NUMBER_FONT.getFontHeight() + (Constants.PADDING << 2);
			Constants.HUD_NUMBER_FONT.setColor(getcolor);
			
			loadingStartY = recty + (Constants.PADDING << 1);
			// Centres the bar in the panel; with the 250 and 100 example it starts 75 in from
			// rectx.
			loadingStartX = rectx + ((rectWidth - Constants.LOADING_GREY_IMG.getWidth())>> 1);
		}else{
			loadingStartX = (Constants.SCREEN_WIDTH - Constants.LOADING_GREY_IMG.getWidth()) >> 1;
			// Without the panel, the bar is centred horizontally with its top at three quarters of
			// the screen height.
			loadingStartY = (Constants.SCREEN_HEIGHT - (Constants.SCREEN_HEIGHT >> 2));
		}
		loadingBarHeight = Constants.LOADING_GREY_IMG.getHeight();
		loadingBarWidth = Constants.LOADING_GREY_IMG.getWidth();
		
		if(ResortTycoonCanvas.getCanvasState() != 1){
			// Hero
			if(Hero.getInstance().isIsUseNewEffectCreator()){
				int heroWidth = Hero.getInstance().getHeroWidth();
				// Example: bar 100, hero 40, padding 4 gives loadingStartX + 30 + 20 + 8, so heroX
				// is 58 past the bar start.
				heroX = loadingStartX + ((loadingBarWidth - heroWidth) >> 1) + (heroWidth >> 1) + (Constants.PADDING << 1);
				heroY = loadingStartY - (Constants.PADDING << 3);
			}else{
				int heroWidth = Hero.getInstance().getHeroTantra().getFrameWidth(Hero.getInstance().getHeroWalkAnim().getCurrentFrame());
				heroX = loadingStartX + ((loadingBarWidth - heroWidth) >> 1) + (heroWidth >> 1) + (Constants.PADDING << 1);
				heroY = loadingStartY - (Constants.PADDING << 1) - (Hero.getInstance().getHeroTantra().getFrameHeight(Hero.getInstance().getHeroWalkAnim().getCurrentFrame()) >> 1);
			}
			hintText = ResortTycoonCanvas.getInstance().getHintString();
		}else{
			hintText = "Loading...";
		}
		isSetValue = false ;
	}

	// progress is counted in twentieths of the bar
	public void update(int progress) {
		// Integer division truncates: progress 5 on a bar 100 wide fills 25, and progress 20 fills
		// the whole bar.
		loadingCompleteWidth = ((progress * loadingBarWidth) / 20);
	}
	
	public void paint(Canvas g, Paint paint) {
		if(ResortTycoonCanvas.getCanvasState() != 1){
			// The rectangle is read once per init, not on every frame.
			if(!isSetValue){
				if(Hero.getInstance().isIsUseNewEffectCreator()){
					rect = Hero.getInstance().getstandFrontArr();
					isSetValue = true ;	
				}else{
					Hero.getInstance().getHeroTantra().getCollisionRect(Hero.getInstance().getHeroWalkAnim().getCurrentFrame(), rect, 0) ;
					isSetValue = true ;	
				}
			}
			
			// The trolley follows the hero, lowered by the rectangle's top offset.
			Trolley.getInstance().setTrollyY(heroY + rect[1]);
			Trolley.getInstance().setTrollyX(heroX);
			
			GraphicsUtil.fillGradientRect(0.0F, 0.0F, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, g, paint, new int[] {-11698,-4751061,-9293310} );
			if(Hero.getInstance().isIsUseNewEffectCreator()){
				Hero.getInstance().getHeroWalkENAnim().render(g, heroX, heroY, Hero.getInstance().getHeroENAnimationGroup(), paint, true, 0, 0);
			}else{
				Hero.getInstance().getHeroWalkAnim().renderOnPause(g, heroX, heroY, 0, true, paint);
			}
			
			Trolley.getInstance().getTrollyTantra().DrawFrame(g, Trolley.getInstance().getTrolleyFrame(), Trolley.getInstance().getTrollyX(), Trolley.getInstance().getTrollyY(), 1,paint);
			
			
			paint.setColor(0xffc4c3bc);
			GraphicsUtil.fillRoundRect(rectx, recty, rectWidth, rectHeight, g, paint);
			paint.setColor(0xff000000);
			GraphicsUtil.drawRoundRect(rectx, recty, rectWidth, rectHeight, g, paint, (Constants.PADDING>>1));
			
			
			paint.setColor(0xff000000);
			if(ResortTycoonCanvas.getCanvasState() != 1){
				Constants.HUD_NUMBER_FONT.setColor(14);
				Constants.HUD_NUMBER_FONT.drawString(g, LocalizedText.getGameLaguageText(7), rectx +(rectWidth >> 1), loadingStartY + loadingBarHeight + (Constants.PADDING >>1) + Constants.PADDING, 20, paint);
			}
			Constants.HUD_NUMBER_FONT.setColor(7);
			// The hint wraps inside the panel less a padding on each side, in a box four font
			// heights tall.
			Constants.HUD_NUMBER_FONT.drawPage(g, hintText, rectx + Constants.PADDING, loadingStartY + loadingBarHeight + (Constants.PADDING << 1) + (Constants.HUD_NUMBER_FONT.getFontHeight() >> 1), rectWidth -(Constants.PADDING<<1), Constants.HUD_NUMBER_FONT.getFontHeight() << 2, 272, paint);
		}else{
			GraphicsUtil.fillGradientRect(0.0F, 0.0F, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, g, paint, new int[] {-11698,-4751061,-9293310} );
		}
		
		GraphicsUtil.drawBitmap(g, Constants.LOADING_GREY_IMG.getImage(), loadingStartX, loadingStartY, 0, paint);
		
		// Clipping to the filled width makes only the completed part of the green image show over
		// the grey one.
		GraphicsUtil.setClip(g, loadingStartX, loadingStartY, loadingCompleteWidth, loadingBarHeight);
		GraphicsUtil.drawBitmap(g, Constants.LOADING_GREEN_IMG.getImage(), loadingStartX, loadingStartY, 0, paint);
		g.restore();
	}
}
