/*
 * Builds a fixed table of text-rendering presets (FontStyle objects), one per integer id, and
 * hands them out by id through one lazily created shared instance. The constructor walks ids 0 to
 * MAX_STYLES - 1 and stores createFontStyle(id) at the matching list position, so a style's id is
 * also its index. Each case of createFontStyle sets a size, a style number and colors, plus
 * border, shadow, gradient or strike-through in some cases. Many cases then adjust those settings
 * when Resources.getResDirectory() names "lres" or "mres" ("hres" in one case), and every case
 * except default calls port(800, Constants.SCREEN_HEIGHT). The resource directory is read only
 * while the table is built, so resetInstance followed by getInst is how the styles get rebuilt for
 * another directory.
 */
package com.garlevel.fontstyle;

import com.garlevel.resorttycoon.Constants;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

import java.util.ArrayList;

/**
 * Holds the shared style table and is its only factory; callers never construct it, they go
 * through getInst and then getFontStyle with one of the id constants below.
 */
public class FontStyleGenerator {
	/**
	 * Style ids. The values run from 0 to 58 with no gaps, and each one is also the position of
	 * its style in fontStyles. A new id must therefore take the next free value and get its own
	 * case in createFontStyle, or getFontStyle will return the wrong preset.
	 */
	public static final int IMAPCT_BIG_1 = 0;
	public static final int HUD_NO_FONT_SIZE_1 = 1;
	public static final int HUD_NO_FONT_SIZE_2 = 2;
	public static final int HUD_NO_FONT_SIZE_3 = 3;
	public static final int HUD_NO_FONT_SIZE_4 = 4;
	public static final int HUD_NO_FONT_SIZE_5 = 5;
	public static final int MENU_CUSTOM_FONT_SIZE_1 = 6;
	public static final int MENU_CUSTOM_FONT_SIZE_2 = 7;
	public static final int MENU_CUSTOM_FONT_SIZE_3 = 8;
	public static final int MENU_CUSTOM_FONT_SIZE_4 = 9;
	public static final int MENU_CUSTOM_FONT_SIZE_5 = 10;
	public static final int HEADLINE_FONT_SIZE_1 = 11;
	public static final int HEADLINE_FONT_SIZE_2 = 12;
	public static final int HEADLINE_FONT_SIZE_3 = 13;
	public static final int HEADLINE_FONT_SIZE_4 = 14;
	public static final int MENU_FONT_ARIAL_SIZE_1 = 15;
	public static final int MENU_FONT_ARIAL_SIZE_2 = 16;
	public static final int SMALL_FONT_SIZE_1 = 17;
	public static final int SMALL_FONT_SIZE_2 = 18;
	public static final int EVENT_CLICK_FONT_SIZE_1 = 19;
	public static final int EVENT_CLICK_FONT_SIZE_2 = 20;
	public static final int HEADLINE_FONT_SIZE_5 = 21;
	public static final int XP_FONT_SIZE_1 = 22;
	public static final int XP_FONT_SIZE_2 = 23;
	public static final int HEADLINE_FONT_SIZE_6 = 24;
	public static final int BONUS_FONT_SIZE_1 = 25;
	public static final int SMALL_FONT_SIZE_FOR_XP_1 = 26;
	public static final int SMALL_FONT_SIZE_3 = 27;
	public static final int COMBO_DEAL_TIMER = 28;
	public static final int MENU_FONT_ARIAL_SIZE_3 = 29;
	public static final int XP_FONT_SIZE_3 = 30;
	public static final int HEADLINE_FONT_SIZE_7 = 31;
	public static final int XP_FONT_SIZE_4 = 32;
	public static final int AWASOME_FONT_SIZE = 33;
	public static final int SMILY_METER_FONT = 34;
	public static final int NEW_TEXT_FONT = 35;
	public static final int MENU_CUSTOM_FONT_SIZE_3_GRREN = 36;
	public static final int BONUS_FONT_SIZE_3 = 37;
	public static final int DAILY_REWRD_SIZE_3 = 38;
	public static final int IMAPCT_BIG_1_RED = 39;
	public static final int VERADANA_FOR_GRAPH = 40;
	public static final int XP_FONT_SIZE_1_FOR_POPUP = 41;
	public static final int XP_FONT_SIZE_3_LARGE = 42;
	public static final int XP_FONT_SIZE_SMALL = 43;
	public static final int SYNC_DATA_LEVEL_FONT = 44;
	public static final int COUNTRY_AVATAR_TITLE = 45;
	public static final int COUNTRY_AVATAR_TITLE_1 = 46;
	public static final int CURRENCY_SHOP_DISCOUNT = 47;
	public static final int COUNTRY_AVATAR_SUB_TITLE = 48;
	public static final int CURRENCY_SHOP_TITLE_FONT = 49;
	public static final int FONT_FOR_GEMS_VALUE_IAP = 50;

	/**
	 * The ids below continue the same unbroken sequence. The last one, CHRISTMAS_SPECIAL, is what
	 * MAX_STYLES is computed from.
	 */
	public static final int FONT_STRIKE_THROUGH_36 = 51;
	public static final int COLOR_ID_BLUE_COMBO_DEAL_MEDIUM = 52;
	public static final int STARTER_PACK_OFFER_FONT_24 = 53;
	public static final int BONUS_PERCENT_FONT_STYLE = 54;
	public static final int FONT_FOR_OFFER_ENDS = 55;
	public static final int COLOR_FOR_DAILY_REWARD = 56;
	public static final int TIMER_FONT = 57;
	public static final int CHRISTMAS_SPECIAL = 58;
	
	/**
	 * Number of styles the constructor builds, which is 59 here. It is tied to the last id, so an
	 * id added after CHRISTMAS_SPECIAL needs this expression updated. Otherwise that style is
	 * never built, and getFontStyle throws IndexOutOfBoundsException for it.
	 */
	public static final int MAX_STYLES = CHRISTMAS_SPECIAL+1;
	
	/**
	 * Shared instance. It is null until the first getInst call and becomes null again after
	 * resetInstance.
	 */
	private static FontStyleGenerator inst;
	
	/**
	 * Built styles, indexed by id. The constructor fills this list once and only resetInstance
	 * empties it; nothing else adds or removes entries.
	 */
	ArrayList<FontStyle> fontStyles = new ArrayList<FontStyle>();
	
	/**
	 * Builds every style in id order. This is the only place the add order sets list positions, so
	 * the loop must keep running from 0 upward for get(id) to find style id.
	 */
	private FontStyleGenerator() {
		for (int i = 0; i < MAX_STYLES; i++) {
			fontStyles.add(createFontStyle(i));
		}
	}

	/**
	 * Creates the table on the first call and returns the same object afterwards. There is no
	 * locking, so the first call decides which resource directory all styles are built for.
	 */
	public static FontStyleGenerator getInst() {
		if (inst == null) {
			inst = new FontStyleGenerator();
		}
		return inst;
	}

	/**
	 * Reads inst without a null check, so it throws NullPointerException if called before getInst
	 * has created the instance. It empties the old list and drops the instance. The next getInst
	 * builds all styles again, re-reading Resources.getResDirectory(). FontStyle objects already
	 * handed out stay with their holders and are not updated.
	 */
	public static void resetInstance() {
		inst.fontStyles.clear();
		inst = null;
	}
	
	/**
	 * Returns the stored FontStyle object itself, because ArrayList.get hands back the element.
	 * Any change a caller makes to it is seen by every later user of that id. Valid ids are 0 to
	 * MAX_STYLES - 1; anything else throws IndexOutOfBoundsException.
	 */
	public FontStyle getFontStyle(int id){
		return fontStyles.get(id);
	}
	
	/**
	 * Maps one id to a freshly configured FontStyle. Inside each case the order of calls matters:
	 * a later setter overrides an earlier one. Overrides placed after customizeFont or after port
	 * run after those calls, which is how directory-specific values are layered on top of the
	 * common ones.
	 */
	private FontStyle createFontStyle(int id){
		// This first object is replaced by a new FontStyle in every case, default included, so the
		// value returned always comes from the matching case.
		FontStyle fontStyle = new FontStyle();
		switch (id) {
			// Bordered, shadowed preset sized by MENU_FONT_IMPACT_SIZE. COMBO_DEAL_TIMER,
			// FONT_FOR_OFFER_ENDS and CHRISTMAS_SPECIAL repeat the same pattern with a different
			// size or fill color.
			case IMAPCT_BIG_1 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.MENU_FONT_IMPACT_SIZE);
				fontStyle.setFontStyle(1);
				fontStyle.setFontColor(0xffffffff);
				fontStyle.setBorderColor(0xff000000);
				fontStyle.setStrokeSize(1);
				fontStyle.setReverseBorderDrawSequence(true);
				fontStyle.setShadowColor(0xff000000);
				fontStyle.setShadowDy(2);
				fontStyle.setRoundJoint(true);
				fontStyle.setUseShadow(true);
				fontStyle.setEnableBorder(true);
				// Only "lres" and "mres" get customizeFont here; every other directory keeps the
				// settings above without it. Under "mres" the fill becomes 0xff000000 after
				// customizeFont, so that color is the last one set.
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					 fontStyle.customizeFont();
				}else if (Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
					fontStyle.customizeFont();
					fontStyle.setFontStyle(1);
					fontStyle.setFontColor(0xff000000);
				
				}
				// Each case ends with this call after its settings are in place. SMALL_FONT_SIZE_1
				// and STARTER_PACK_OFFER_FONT_24 are the exceptions: they change size and style
				// after it.
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
			// The five HUD_NO_FONT_SIZE presets share HUD_NUMBER_FONT_SIZE, style 0 and
			// customizeFont, and differ only in fill color.
			case HUD_NO_FONT_SIZE_1 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.HUD_NUMBER_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff64B409);
				fontStyle.customizeFont();
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;

			case HUD_NO_FONT_SIZE_2 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.HUD_NUMBER_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff000000);
				fontStyle.customizeFont();
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;

			case HUD_NO_FONT_SIZE_3 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.HUD_NUMBER_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff4B2300);
				fontStyle.customizeFont();
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
		
			case HUD_NO_FONT_SIZE_4 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.HUD_NUMBER_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff523E09);
				fontStyle.customizeFont();
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
			
			case HUD_NO_FONT_SIZE_5 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.HUD_NUMBER_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff675620);
				fontStyle.customizeFont();
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
			
			// Unlike MENU_CUSTOM_FONT_SIZE_2 to 5, this preset never calls customizeFont.
			case MENU_CUSTOM_FONT_SIZE_1 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.MENU_CUSTOM_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xffffffff);
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
			
			case MENU_CUSTOM_FONT_SIZE_2 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.MENU_CUSTOM_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff000000);
				fontStyle.customizeFont();
				
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
			
			case MENU_CUSTOM_FONT_SIZE_3 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.MENU_CUSTOM_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff4B2300);
				// The "lres" color override comes before customizeFont, so customizeFont runs with
				// the override already applied. MENU_CUSTOM_FONT_SIZE_5 and HEADLINE_FONT_SIZE_1
				// and 2 follow the same order.
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					fontStyle.setFontColor(0xff000000);
				}
				fontStyle.customizeFont();
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
	
			case MENU_CUSTOM_FONT_SIZE_4 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.MENU_CUSTOM_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff675620);
				fontStyle.customizeFont();
				
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;			
				
			case MENU_CUSTOM_FONT_SIZE_5 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.MENU_CUSTOM_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff5B5BFF);
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					fontStyle.setFontColor(0xff000000);
				}
				fontStyle.customizeFont();
				
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;			
				
			// The HEADLINE_FONT_SIZE_1 to 4 presets share HEADLINE_FONT_SIZE and style 0. Their
			// fill colors differ, and for "lres" HEADLINE_FONT_SIZE_1, 2 and 4 switch to
			// 0xff000000.
			case HEADLINE_FONT_SIZE_1 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.HEADLINE_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff715724);
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					fontStyle.setFontColor(0xff000000);
				}
				fontStyle.customizeFont();
				
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
			case HEADLINE_FONT_SIZE_2 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.HEADLINE_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff58D0FF);
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					fontStyle.setFontColor(0xff000000);
				}
				fontStyle.customizeFont();
				
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;		
				
			case HEADLINE_FONT_SIZE_3 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.HEADLINE_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xffffffff);
				fontStyle.customizeFont();
				// The "lres" branch runs after customizeFont and sets the same fill as above, so
				// this preset ends with 0xffffffff as its last color for every directory.
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					fontStyle.setFontColor(0xffffffff); 
				}
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;	
				
			case HEADLINE_FONT_SIZE_4 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.HEADLINE_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff000000);
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					fontStyle.setFontColor(0xff000000);
				}
				fontStyle.customizeFont();
				
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
			// Plain preset with no border, shadow or customizeFont call. Its "lres" branch sets
			// the color it already has.
			case MENU_FONT_ARIAL_SIZE_1 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.MENU_FONT_ARIAL_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff000000);
				
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					fontStyle.setFontColor(0xff000000); 
				}
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;	
			
			// White counterpart of MENU_FONT_ARIAL_SIZE_1, with no directory-specific handling.
			case MENU_FONT_ARIAL_SIZE_2 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.MENU_FONT_ARIAL_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0XFFFFFFFF);
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
		

			// Case order in the switch does not matter; this id (18) is listed before
			// SMALL_FONT_SIZE_1 (17) but is matched by value.
			case SMALL_FONT_SIZE_2 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.SMALL_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xffffffff);
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
				
			case SMALL_FONT_SIZE_1 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.SMALL_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff000000);
				fontStyle.customizeFont();
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				// This "lres" adjustment runs after port, so the +2 is added to whatever size
				// getFontSize reports once port has run, not to SMALL_FONT_SIZE itself. Style 1 is
				// applied at the same point.
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					fontStyle.setFontSize(fontStyle.getFontSize()+2);
					fontStyle.setFontStyle(1);
				}
				break;
				
			// For "lres" this branch reassigns the color it already holds, so
			// EVENT_CLICK_FONT_SIZE_1 ends with 0xff000000 for every directory.
			case EVENT_CLICK_FONT_SIZE_1 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.EVENT_CLICK_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff000000);
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					fontStyle.setFontColor(0xff000000); 
				}
				fontStyle.customizeFont();
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
			case EVENT_CLICK_FONT_SIZE_2 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.EVENT_CLICK_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xffffffff);
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					
				}

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
			// Same shape as HEADLINE_FONT_SIZE_1 but with fill 0xff4B2300, which "lres" switches
			// to 0xff000000 before customizeFont.
			case HEADLINE_FONT_SIZE_5 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.HEADLINE_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff4B2300);
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					fontStyle.setFontColor(0xff000000);
				}
				fontStyle.customizeFont();

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
			// Bordered, shadowed preset sized by XP_FONT_SIZE with border color 0xff0000ff. It
			// never calls customizeFont.
			case XP_FONT_SIZE_1 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.XP_FONT_SIZE);
				fontStyle.setFontStyle(1);
				fontStyle.setFontColor(0xffffffff);
				fontStyle.setRoundJoint(true);
				fontStyle.setEnableBorder(true);
				fontStyle.setStrokeSize(1);
				fontStyle.setReverseBorderDrawSequence(true);
				fontStyle.setBorderColor(0xff0000ff);
				fontStyle.setShadowColor(0xff000000);
				fontStyle.setShadowDy(2);
				fontStyle.setUseShadow(true);
				
				// The two directory checks are separate, so "lres" goes through both. Traced:
				// under "lres" gradient is off with end color 0xff0000ff and the fill is
				// 0xff0084C9; under "mres" only the fill changes; other directories keep
				// 0xffffffff.
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					fontStyle.setGradientEndColor(0xff0000ff);
					fontStyle.setUseGradient(false);
				}
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres") || Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
					fontStyle.setFontColor(0xff0084C9);
				}
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
			// Gradient preset from 0xFFFFFF74 to 0xffDFB00B, with a border and shadow and round
			// joints explicitly off.
			case XP_FONT_SIZE_2 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.XP_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xFFFFFF74); 
				fontStyle.setRoundJoint(false);
				fontStyle.setEnableBorder(true);
				fontStyle.setStrokeSize(1);
				fontStyle.setReverseBorderDrawSequence(true);
				fontStyle.setBorderColor(0xff842309);
				fontStyle.setUseShadow(true);
				fontStyle.setShadowDy(2);
				fontStyle.setShadowDx(0);
				fontStyle.setShadowColor(0xff000000);
				fontStyle.setUseGradient(true);
				fontStyle.setGradientEndColor(0xffDFB00B);
				
				// For "lres" and "mres" both gradient and shadow are switched off. The fill set
				// here has the same value as the one above, since hex digit case does not change a
				// literal.
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")||Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
					fontStyle.setUseGradient(false);
					fontStyle.setUseShadow(false);
					fontStyle.setFontColor(0xffffff74);
				}
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;

			// Sized by MENU_FONT_ARIAL_SIZE, not HEADLINE_FONT_SIZE. It combines border, shadow
			// and a gradient ending at 0xffffD909.
			case  HEADLINE_FONT_SIZE_6 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.MENU_FONT_ARIAL_SIZE);
				fontStyle.setFontStyle(1);
				fontStyle.setFontColor(0xffffffff);
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					fontStyle.setFontColor(0xff000000); 
				}
				fontStyle.setBorderColor(0xffCA0000);	
				fontStyle.setStrokeSize(1);		
				fontStyle.setShadowColor(0xff000000);
				fontStyle.setShadowDy(2);
				fontStyle.setReverseBorderDrawSequence(true);
				fontStyle.setRoundJoint(true);
				fontStyle.setEnableBorder(true);
				fontStyle.setUseShadow(true);
				fontStyle.setUseGradient(true);
				fontStyle.setGradientEndColor(0xffffD909);
				fontStyle.setEnableBorder(true);
				fontStyle.customizeFont();
				// This override runs after customizeFont, so "lres" and "mres" end with fill
				// 0xff000000. Other directories keep 0xffffffff, and the earlier "lres" line is
				// overwritten by this one.
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")||Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
					fontStyle.setFontColor(0xff000000);
				}
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
			// Bordered, shadowed preset with a larger shadow offset (dy 5) than most others.
			case  BONUS_FONT_SIZE_1 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.BONUS_FONT_SIZE);
				fontStyle.setFontStyle(1);
				fontStyle.setFontColor(0xffffffff);
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					fontStyle.setFontColor(0xff000000);
				}
				fontStyle.setBorderColor(0xff000000);
				fontStyle.setStrokeSize(1);
				fontStyle.setReverseBorderDrawSequence(true);
				fontStyle.setShadowColor(0xff000000);
				fontStyle.setShadowDy(5);
				fontStyle.setRoundJoint(true);
				fontStyle.setUseShadow(true);
				// Border is switched off for "lres" and "mres" and on for everything else. The
				// argument order of Util.equalsIgnoreCase is swapped compared with most other
				// checks.
				if (Util.equalsIgnoreCase("lres", Resources.getResDirectory())||Util.equalsIgnoreCase("mres", Resources.getResDirectory())) {
					fontStyle.setEnableBorder(false);
				}else{
					fontStyle.setEnableBorder(true);			
				}				
				
				fontStyle.customizeFont();
				// This unconditional fill runs after customizeFont, so every directory, "lres"
				// included, ends with 0xffffffff. The earlier "lres" color choice does not
				// survive.
				fontStyle.setFontColor(0xffffffff);
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
			// Under "lres" the size switches to EVENT_CLICK_FONT_SIZE and style 1; the second
			// "lres" check sets style 1 again. Other directories keep SMALL_FONT_SIZE_FOR_XP with
			// style 0. The fill is the same for all.
			case  SMALL_FONT_SIZE_FOR_XP_1 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.SMALL_FONT_SIZE_FOR_XP);
				fontStyle.setFontStyle(0);
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					fontStyle.setFontSize(Constants.EVENT_CLICK_FONT_SIZE);
					fontStyle.setFontStyle(1);
				}
				fontStyle.setFontColor(0xff5B5BFF);
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					fontStyle.setFontStyle(1);
				}
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
			// Traced by directory. "lres" gives XP_FONT_SIZE, fill 0xff000000 and customizeFont
			// with style 0. "mres" gives XP_FONT_SIZE, fill 0xff000000 and style 1, without
			// customizeFont. Any other directory gives SMALL_FONT_SIZE, fill 0xff4B2300 and style
			// 0.
			case  SMALL_FONT_SIZE_3 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.SMALL_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff4B2300);
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					fontStyle.setFontSize(Constants.XP_FONT_SIZE);
					fontStyle.setFontColor(0xff000000);
					fontStyle.customizeFont();
				}
				if(Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")){
					fontStyle.setFontColor(0xff000000);
					fontStyle.setFontStyle(1);
					fontStyle.setFontSize(Constants.XP_FONT_SIZE);
				}
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
			// Same bordered pattern and directory handling as IMAPCT_BIG_1, but sized by
			// HEADLINE_FONT_SIZE.
			case  COMBO_DEAL_TIMER :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.HEADLINE_FONT_SIZE);
				fontStyle.setFontStyle(1);
				fontStyle.setFontColor(0xffffffff);
				fontStyle.setBorderColor(0xff000000);
				fontStyle.setStrokeSize(1);
				fontStyle.setReverseBorderDrawSequence(true);
				fontStyle.setShadowColor(0xff000000);
				fontStyle.setShadowDy(2);
				fontStyle.setRoundJoint(true);
				fontStyle.setUseShadow(true);
				fontStyle.setEnableBorder(true);
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					 fontStyle.customizeFont();
				}
				else if (Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
					fontStyle.customizeFont();
					fontStyle.setFontStyle(1);
					fontStyle.setFontColor(0xff000000);
				}
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
			
			// Round joint is set false and later true, and border is set true and later reassigned
			// by directory, so only the later calls count. Final result: round joints on, gradient
			// to 0xffffE029, and a border everywhere except "lres", which also gets fill
			// 0xff000000.
			case MENU_FONT_ARIAL_SIZE_3:
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.MENU_FONT_ARIAL_SIZE);
				fontStyle.setFontStyle(1);
				fontStyle.setFontColor(0xFFFFFFEE);
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					fontStyle.setFontColor(0xff000000);
				}
				fontStyle.setRoundJoint(false);
				fontStyle.setEnableBorder(true);
				fontStyle.setStrokeSize(1);
				fontStyle.setReverseBorderDrawSequence(true);
				fontStyle.setBorderColor(0xff000000);
				fontStyle.setUseShadow(true);
				fontStyle.setShadowDy(5);
				fontStyle.setRoundJoint(true);
				fontStyle.setShadowColor(0xff000000);
				fontStyle.setUseGradient(true);
				fontStyle.setGradientEndColor(0xffffE029);
				if (Util.equalsIgnoreCase("lres", Resources.getResDirectory())) {
					fontStyle.setEnableBorder(false);
				}else{
					fontStyle.setEnableBorder(true);			
				}				
				
				fontStyle.customizeFont();
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
			
			
			// Border settings are left until after the first customizeFont. The final directory
			// branch decides them, and customizeFont then runs a second time with those values in
			// place.
			case XP_FONT_SIZE_3 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.XP_FONT_SIZE);
				fontStyle.setFontStyle(1);
				fontStyle.setFontColor(0xffffff00);
				
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres") || Util.equalsIgnoreCase("mres", Resources.getResDirectory())) {
					fontStyle.setFontColor(0xff000000);
				}
				
				fontStyle.setReverseBorderDrawSequence(true);
				fontStyle.setStrokeSize(1);
				fontStyle.setBorderColor(0xff000000);
				fontStyle.setUseShadow(true);
				fontStyle.setShadowDy(2);
				fontStyle.setShadowDx(0);
				fontStyle.setRoundJoint(true);
				fontStyle.setShadowColor(0xff000000);
				fontStyle.customizeFont();
				// Traced: "mres" ends with no shadow and no border; "lres" keeps the shadow but
				// loses the border; other directories get a border. For "lres" and "mres" the fill
				// was already switched to 0xff000000 above.
				if (Util.equalsIgnoreCase("lres", Resources.getResDirectory()) || Util.equalsIgnoreCase("mres", Resources.getResDirectory()) ){
					if (Util.equalsIgnoreCase("mres", Resources.getResDirectory())) {
						fontStyle.setUseShadow(false);
					}
					fontStyle.setEnableBorder(false);
				}else{
					fontStyle.setEnableBorder(true);			
				}				
				
				fontStyle.customizeFont();
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
			
			// Only the "mres" branch touches border and shadow here; other directories leave both
			// as a new FontStyle has them.
			case HEADLINE_FONT_SIZE_7 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.HEADLINE_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xffffffff);
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
					fontStyle.setEnableBorder(false);
					fontStyle.setUseShadow(false);
				}
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
			// Same shape as HEADLINE_FONT_SIZE_1 but sized by XP_FONT_SIZE.
			case XP_FONT_SIZE_4 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.XP_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff715724);
				
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					fontStyle.setFontColor(0xff000000);
				}
				fontStyle.customizeFont();
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
			// The only preset using style number 3, stroke size 2 and a shadow radius. Border is
			// removed for "lres" and "mres" by the two checks below, and no customizeFont call is
			// made.
			case AWASOME_FONT_SIZE :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.AWASOME_FONT_SIZE);
				fontStyle.setFontStyle(3);
				fontStyle.setFontColor(0xffffffee);
				fontStyle.setRoundJoint(false);
				fontStyle.setEnableBorder(true);
				fontStyle.setStrokeSize(2);
				fontStyle.setShadowRadious(2);
				fontStyle.setReverseBorderDrawSequence(true);
				fontStyle.setBorderColor(0xff000000);
				fontStyle.setUseShadow(true);
				fontStyle.setShadowDy(5);
				fontStyle.setRoundJoint(true);
				fontStyle.setShadowColor(0xff000000);
				fontStyle.setUseGradient(true);
				fontStyle.setGradientEndColor(0xffffE029);
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					fontStyle.setEnableBorder(false);
				}
				
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
					fontStyle.setEnableBorder(false);
				}
				
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
				
			// Fill is 0xff000000 for every directory; the "lres" branch reassigns the same value.
			case SMILY_METER_FONT :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.XP_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff000000);
				if(Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")){
					fontStyle.setFontColor(0xff000000);
				}
				fontStyle.customizeFont();
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
			// setReverseBorderDrawSequence(true) is called twice with the same value. The
			// "lres"/"mres" fill override runs after customizeFont, so for those directories it is
			// the last color set.
			case NEW_TEXT_FONT :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.EVENT_CLICK_FONT_SIZE);
				fontStyle.setFontStyle(1);
				fontStyle.setReverseBorderDrawSequence(true);
				fontStyle.setFontColor(0xff66CCFF);
				fontStyle.setStrokeSize(1);
				fontStyle.setBorderColor(0xff0027D0);
				fontStyle.setEnableBorder(true);
				fontStyle.setReverseBorderDrawSequence(true);
				fontStyle.setUseShadow(true);
				fontStyle.setShadowDx(0);
				fontStyle.setShadowDy(2);
				fontStyle.setShadowColor(0xff000000);
				fontStyle.customizeFont();
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres") || Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
					fontStyle.setFontColor(0xff0084C9);
				}

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
			// Same shape as MENU_CUSTOM_FONT_SIZE_3 with a green fill, 0xff005B00. "lres" replaces
			// it with 0xff000000 before customizeFont.
			case MENU_CUSTOM_FONT_SIZE_3_GRREN :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.MENU_CUSTOM_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff005B00);
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					fontStyle.setFontColor(0xff000000);
				}
				fontStyle.customizeFont();
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
			// The "lres" size switch runs after customizeFont but before port, so port sees
			// XP_FONT_SIZE for "lres" and BONUS_FONT_SIZE elsewhere. TIMER_FONT uses the same
			// order.
			case BONUS_FONT_SIZE_3 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.BONUS_FONT_SIZE);
				fontStyle.setFontStyle(1);
				fontStyle.setFontColor(0xff000000);
				fontStyle.customizeFont();
				
				if(Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")){
					fontStyle.setFontSize(Constants.XP_FONT_SIZE);
				}
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
		
			// Along with the non-"lres"/"mres" path of FONT_STRIKE_THROUGH_36, this is one of only
			// two presets whose color literal begins 0x7f rather than 0xff.
			case DAILY_REWRD_SIZE_3 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.BONUS_FONT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0x7f000000);
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
			
			// Sized by MENU_CUSTOM_FONT_SIZE despite the id name. Border and fill share one color,
			// and no stroke size is set here.
			case IMAPCT_BIG_1_RED :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.MENU_CUSTOM_FONT_SIZE );
				fontStyle.setFontStyle(1);
				fontStyle.setFontColor(0xffff0000);
				
				fontStyle.setBorderColor(0xffff0000);
				fontStyle.setEnableBorder(true);
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
			
			// Plain preset sized by HUD_NUMBER_FONT_SIZE with style 1 and no directory handling.
			case VERADANA_FOR_GRAPH :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.HUD_NUMBER_FONT_SIZE);
				fontStyle.setFontStyle(1);
				fontStyle.setFontColor(0xff888888);
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
			// Matches XP_FONT_SIZE_1 except for the literal size 38. Here "lres" and "mres" change
			// only the gradient settings, not the fill, so every directory keeps 0xffffffff.
			case XP_FONT_SIZE_1_FOR_POPUP :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(38);
				fontStyle.setFontStyle(1);
				fontStyle.setFontColor(0xffffffff);
				fontStyle.setRoundJoint(true);
				fontStyle.setEnableBorder(true);
				fontStyle.setStrokeSize(1);
				fontStyle.setReverseBorderDrawSequence(true);
				fontStyle.setBorderColor(0xff0000ff);
				fontStyle.setShadowColor(0xff000000);
				fontStyle.setShadowDy(2);
				fontStyle.setUseShadow(true);
				
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres") ||Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
					fontStyle.setGradientEndColor(0xff0000ff);
					fontStyle.setUseGradient(false);
				}
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
			// Identical to XP_FONT_SIZE_3, including the double customizeFont call and the
			// directory trace, except that it is sized by MENU_FONT_ARIAL_SIZE.
			case XP_FONT_SIZE_3_LARGE :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.MENU_FONT_ARIAL_SIZE);
				fontStyle.setFontStyle(1);
				fontStyle.setFontColor(0xffffff00);
				
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres") || Util.equalsIgnoreCase("mres", Resources.getResDirectory())) {
					fontStyle.setFontColor(0xff000000);
				}
				
				fontStyle.setReverseBorderDrawSequence(true);
				fontStyle.setStrokeSize(1);
				fontStyle.setBorderColor(0xff000000);
				fontStyle.setUseShadow(true);
				fontStyle.setShadowDy(2);
				fontStyle.setShadowDx(0);
				fontStyle.setRoundJoint(true);
				fontStyle.setShadowColor(0xff000000);
				fontStyle.customizeFont();
				if (Util.equalsIgnoreCase("lres", Resources.getResDirectory()) || Util.equalsIgnoreCase("mres", Resources.getResDirectory()) ){
					if (Util.equalsIgnoreCase("mres", Resources.getResDirectory())) {
						fontStyle.setUseShadow(false);
					}
					fontStyle.setEnableBorder(false);
				}else{
					fontStyle.setEnableBorder(true);			
				}				
				
				fontStyle.customizeFont();
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
			// The only check in this switch that also matches "hres". For "lres", "mres" and
			// "hres" the border, round joints and shadow are dropped and the fill becomes
			// 0xff0000ff. Any other directory keeps the bordered white preset.
			case XP_FONT_SIZE_SMALL :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.SMALL_FONT_SIZE);
				fontStyle.setFontStyle(1);
				fontStyle.setReverseBorderDrawSequence(true);
				fontStyle.setFontColor(0xffffffff);
				fontStyle.setRoundJoint(true);
				fontStyle.setEnableBorder(true);
				fontStyle.setStrokeSize(1);
				fontStyle.setBorderColor(0xff0000ff);
				fontStyle.setShadowColor(0xff000000);
				fontStyle.setShadowDy(2);
				fontStyle.setUseShadow(true);
				
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres") || Util.equalsIgnoreCase(Resources.getResDirectory(), "mres") || Util.equalsIgnoreCase(Resources.getResDirectory(), "hres")) {
					fontStyle.setFontColor(0xff0000ff);
					fontStyle.setEnableBorder(false);
					fontStyle.setRoundJoint(false);
					fontStyle.setUseShadow(false);
				}
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
			// Uses MENU_FONT_IMPACT_SIZE like IMAPCT_BIG_1, but with none of its border or shadow
			// settings.
			case  SYNC_DATA_LEVEL_FONT :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.MENU_FONT_IMPACT_SIZE);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff675620);
				fontStyle.customizeFont();
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
			// Fixed literal size 35 rather than a Constants value. COUNTRY_AVATAR_TITLE_1 below is
			// the same with size 30.
			case COUNTRY_AVATAR_TITLE:
				fontStyle = new FontStyle();
				fontStyle.setFontSize(35);
				fontStyle.setFontStyle(1);
				fontStyle.setFontColor(0xff000000);
				fontStyle.customizeFont();
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
		
			case COUNTRY_AVATAR_TITLE_1 :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(30);
				fontStyle.setFontStyle(1);
				fontStyle.setFontColor(0xff000000);
				fontStyle.customizeFont();
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
							
			// Calls equalsIgnoreCase on the returned String itself, so the resource directory must
			// be non-null here; the cases below that do the same share this requirement. Traced:
			// "lres" gives size 24, style 0 and fill 0xff000000; "mres" gives size 24 with style 1
			// and white fill; others give size 20.
			case CURRENCY_SHOP_DISCOUNT:
				fontStyle = new FontStyle();
				fontStyle.setFontSize(20);
				fontStyle.setFontStyle(1);
				fontStyle.setFontColor(0xffffffff);
				
				if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
					fontStyle.setFontSize(24);
					fontStyle.setFontStyle(0);
					fontStyle.setFontColor(0xff000000);
				}else if (Resources.getResDirectory().equalsIgnoreCase("mres")) {
					fontStyle.setFontSize(24);
				}
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
				// The size is chosen before anything else: 28 for "lres", 25 for any other
				// directory. Style, color and customizeFont are then the same for all.
				case COUNTRY_AVATAR_SUB_TITLE:
				fontStyle = new FontStyle();
				if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
					fontStyle.setFontSize(28); 
				}else{
					fontStyle.setFontSize(25); 
				}
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff000000);
				fontStyle.customizeFont();
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;		
			
			// Fixed literal size 36 with style 0 and fill 0xff000000, calling customizeFont with
			// no directory handling.
			case CURRENCY_SHOP_TITLE_FONT :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(36);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xff000000);
				fontStyle.customizeFont();
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
			
			// Gradient preset from 0xffA0FE01 to 0xff3AAE07 with a border and shadow.
			case  FONT_FOR_GEMS_VALUE_IAP :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(45);
				fontStyle.setFontStyle(0);
				fontStyle.setFontColor(0xffA0FE01);
				fontStyle.setRoundJoint(false);
				fontStyle.setEnableBorder(true);
				fontStyle.setStrokeSize(1);
				fontStyle.setReverseBorderDrawSequence(true);
				fontStyle.setBorderColor(0xff216005);
				fontStyle.setUseShadow(true);
				fontStyle.setShadowDy(2);
				fontStyle.setShadowColor(0xff000000);
				fontStyle.setUseGradient(true);
				fontStyle.setGradientEndColor(0xff3AAE07);
				
				// Both branches drop gradient and shadow, but the color and customizeFont order
				// differ. "lres" sets fill 0xffffff74 before customizeFont. "mres" calls
				// customizeFont first and then sets 0xff000000, so that fill is the last one set.
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					fontStyle.setUseGradient(false);
					fontStyle.setUseShadow(false);
					fontStyle.setFontColor(0xffffff74);
					fontStyle.customizeFont();
				}else if (Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
					fontStyle.setUseGradient(false);
					fontStyle.setUseShadow(false);
					fontStyle.customizeFont();
					fontStyle.setFontColor(0xff000000);
				}
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
			// The size does not follow the id name: it is 40 for "lres" and "mres" and 32 for
			// others. Strike-through is enabled at angle 8 with line width 2.
			case  FONT_STRIKE_THROUGH_36 :
				fontStyle = new FontStyle();
				if (Resources.getResDirectory().equalsIgnoreCase("lres") || Resources.getResDirectory().equalsIgnoreCase("mres")) {
					fontStyle.setFontSize(40);
				} else {
					fontStyle.setFontSize(32);
				}
				
				fontStyle.setFontStyle(0);
				
				fontStyle.setFontColor(0x7f000000);
			    fontStyle.setStrikeThroughFlagEnable(true);
			    fontStyle.setStrikeThroughAngle(8);
				fontStyle.setStrikeThroughColor(0xffff0000) ;
				fontStyle.setStrikeThroughLineWidth(2) ;
				
				// For "lres" and "mres" this narrows the strike-through line to 1, sets fill
				// 0xff000000 and uses style 1, overriding the values just set above.
				if (Resources.getResDirectory().equalsIgnoreCase("lres") || Resources.getResDirectory().equalsIgnoreCase("mres")) {
					fontStyle.setStrikeThroughLineWidth(1) ;
					fontStyle.setFontColor(0xff000000);
					fontStyle.setFontStyle(1);
				}
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
				
			 // Size 35 everywhere except "lres", which gets 28. No customizeFont call is made.
			 case COLOR_ID_BLUE_COMBO_DEAL_MEDIUM :
					fontStyle = new FontStyle();
					fontStyle.setFontSize(35);
					fontStyle.setFontStyle(0);
					fontStyle.setFontColor(0xffffffff);
				
					if(Resources.getResDirectory().equalsIgnoreCase("lres")){
						fontStyle.setFontSize(28);
					}
					
					fontStyle.port(800, Constants.SCREEN_HEIGHT);
					break;
					
			 // Like SMALL_FONT_SIZE_1, the "lres" change runs after port. So the +2 applies to
			 // whatever size port leaves behind, not simply 24 becoming 26.
			 case STARTER_PACK_OFFER_FONT_24 :
					fontStyle = new FontStyle();
					fontStyle.setFontSize(24);
					fontStyle.setFontStyle(0);
					fontStyle.setFontColor(0xff000000);
					fontStyle.customizeFont();
					fontStyle.port(800, Constants.SCREEN_HEIGHT);
					if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
						fontStyle.setFontSize(fontStyle.getFontSize() + 2);
						fontStyle.setFontStyle(1);
					}
					break;
					
			// Shadow-only preset at literal size 25, with no border or directory handling.
			case BONUS_PERCENT_FONT_STYLE :
					fontStyle = new FontStyle();
					fontStyle.setFontSize(25);
					fontStyle.setFontStyle(0);
					fontStyle.setFontColor(0xFFffffff);
					fontStyle.setUseShadow(true);
					fontStyle.setShadowDx(0);
					fontStyle.setShadowDy(2);
					fontStyle.setShadowColor(0xff000000);
					fontStyle.setRoundJoint(false);
					fontStyle.port(800, Constants.SCREEN_HEIGHT);
					break;
					
					
			// Same bordered pattern and directory handling as COMBO_DEAL_TIMER, with fill
			// 0xFFFFF400 for directories other than "mres".
			case FONT_FOR_OFFER_ENDS :
				fontStyle = new FontStyle();
				fontStyle.setFontSize(Constants.HEADLINE_FONT_SIZE);
				fontStyle.setFontStyle(1);
				fontStyle.setFontColor(0xFFFFF400  );
				fontStyle.setBorderColor(0xff000000);
				fontStyle.setStrokeSize(1);
				fontStyle.setReverseBorderDrawSequence(true);
				fontStyle.setShadowColor(0xff000000);
				fontStyle.setShadowDy(2);
				fontStyle.setRoundJoint(true);
				fontStyle.setUseShadow(true);
				fontStyle.setEnableBorder(true);
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					 fontStyle.customizeFont();
				}
				else if (Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
					fontStyle.customizeFont();
					fontStyle.setFontStyle(1);
					fontStyle.setFontColor(0xff000000);
				}
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
				break;
			 // Close to FONT_FOR_GEMS_VALUE_IAP but sized by XP_FONT_SIZE with stroke 2. Here
			 // "lres" and "mres" share one branch, which sets fill 0xffffff74 before
			 // customizeFont.
			 case COLOR_FOR_DAILY_REWARD :
		    	  fontStyle = new FontStyle();
					fontStyle.setFontSize(Constants.XP_FONT_SIZE);
					fontStyle.setFontStyle(0);
					fontStyle.setFontColor(0xffA0FE01);
					fontStyle.setRoundJoint(false);
					fontStyle.setEnableBorder(true);
					fontStyle.setStrokeSize(2);
					fontStyle.setReverseBorderDrawSequence(true);
					fontStyle.setBorderColor(0xff216005);
					fontStyle.setUseShadow(true);
					fontStyle.setShadowDy(2);
					fontStyle.setShadowDx(0);
					fontStyle.setShadowColor(0xff000000);
					fontStyle.setUseGradient(true);
					fontStyle.setGradientEndColor(0xff3AAE07);
					
					if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")||Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
						fontStyle.setUseGradient(false);
						fontStyle.setUseShadow(false);
						fontStyle.setFontColor(0xffffff74);
						fontStyle.customizeFont();
					}
					
					fontStyle.port(800, Constants.SCREEN_HEIGHT);
					break;
					
			 // Traced: "lres" ends with XP_FONT_SIZE and every other directory with
			 // BONUS_FONT_SIZE. The size switch happens after customizeFont and before port.
			 case TIMER_FONT :
					fontStyle = new FontStyle();
					fontStyle.setFontSize(Constants.BONUS_FONT_SIZE);
					fontStyle.setFontStyle(0);
					fontStyle.setFontColor(0xff000000);
				
					fontStyle.customizeFont();
					
					if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
						fontStyle.setFontSize(Constants.XP_FONT_SIZE);
					}
					fontStyle.port(800, Constants.SCREEN_HEIGHT);
					break;
			 // Same bordered pattern and directory handling as IMAPCT_BIG_1, but with literal size
			 // 22.
			 case CHRISTMAS_SPECIAL :
				    fontStyle = new FontStyle();
				    fontStyle.setFontSize(22);
				    fontStyle.setFontStyle(1);
				    fontStyle.setFontColor(0xffffffff);
				    fontStyle.setBorderColor(0xff000000);
				    fontStyle.setStrokeSize(1);
				    fontStyle.setReverseBorderDrawSequence(true);
				    fontStyle.setShadowColor(0xff000000);
				    fontStyle.setShadowDy(2);
				    fontStyle.setRoundJoint(true);
				    fontStyle.setUseShadow(true);
				    fontStyle.setEnableBorder(true);
				   if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
				     fontStyle.customizeFont();
				    }else if (Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
				     fontStyle.customizeFont();
				     fontStyle.setFontStyle(1);
				     fontStyle.setFontColor(0xff000000);
				              
				    }
				    fontStyle.port(800, Constants.SCREEN_HEIGHT);
				  break;
			// Every id from 0 to 58 has its own case, so the constructor loop never reaches this
			// branch. It only yields an unconfigured FontStyle for an id with no case.
			default :
				fontStyle = new FontStyle();
				break;
		}
		// Returned to the constructor, which adds it at the position equal to id.
		return fontStyle;
	}
}
