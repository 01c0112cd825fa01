/*
 * Offers, shows and tracks upgrade quests for the current restaurant. getTodaysQuest walks a
 * per-restaurant table of day and quest ID rows and keeps the IDs whose item is, right now, in the
 * state just before the quest's goal. addNewQuest turns each such ID into a quest control with a
 * price string and a localized title, and appends it to the restaurant's quest vector; addQuest
 * rebuilds the menu rows from that vector. The single instance carries state between calls:
 * getUnitValue leaves subQuestId and upgradeValue for addNewQuest, getInfo leaves _id, and reset
 * sets _height before addQuest reads it. load must run before reset, paint or any pointer call.
 */
package com.garlevel.resorttycoon.menus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.animation.EndAnimation;
import com.garlevel.miniframework.animation.StartAnimation;
import com.garlevel.miniframework.animation.StartAnimationLinearMoveIn;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.customisedMenu.quest.QuestSystemCustomCtrl;
import com.garlevel.resorttycoon.menus.customisedMenu.quest.QuestTargetSystemCustomControl;
import com.garlevel.resorttycoon.menus.customisedMenu.quest.QuestUpgradeSystemCustomControl;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;

import java.util.Vector;

/**
 * Used as a singleton through getInstance, so every field below keeps its value from one opening
 * of the quest menu to the next. The quest list itself lives on the current restaurant object, not
 * here; this class only reads, appends to and trims that vector.
 */
public class QuestSystemClass {
	/**
	 * Recomputed on each getTodaysQuest call that gets past the full-list check. It ends true only
	 * when every decorative slot, every cottage and every unit that is not exempt stands at its
	 * last level.
	 */
	boolean isAllUPgrade = false;
	/**
	 * _tempCanAdd is scratch space for isQuestAlreadyUpgraded and is cleared at the start of each
	 * call. isResetAllNewThings is set by reset when any quest is flagged new; leaving the menu
	 * then clears the new flag on every quest, once.
	 */
	private boolean _tempCanAdd = false, isResetAllNewThings = false;
	/**
	 * subQuestId and upgradeValue are written by getUnitValue and read straight afterwards by
	 * addNewQuest and getInfo, so that call order matters. maxValue only goes to the target-quest
	 * initSpecific call.
	 */
	private int maxValue, subQuestId, upgradeValue;
	/**
	 * Holds the space-split tokens of the title last found by getInfo. A fresh split of the stored
	 * title is made each time, so the edits getInfo makes here never reach questTitleAndInfo.
	 */
	private String[] strSeq;
	/**
	 * Share of the screen width, in percent, given to the quest rows. It is static and is worked
	 * out in addQuest only while the preferred row width is still 0, so it is measured once and
	 * then reused on every rebuild.
	 */
	private static int scalePercentage;

	/**
	 * Room quest IDs follow ID = step * 5 + (room - 1), where room 1..5 is the number passed to
	 * getCottage and step 0 unlocks the room while steps 1..4 upgrade it. For example, room_3_2 =
	 * 2 * 5 + 2 = 12.
	 */
	public static final int room_1_0 = 0;
	public static final int room_2_0 = 1;
	public static final int room_3_0 = 2;
	public static final int room_4_0 = 3;
	public static final int room_5_0 = 4;

	public static final int room_1_1 = 5;
	public static final int room_2_1 = 6;
	public static final int room_3_1 = 7;
	public static final int room_4_1 = 8;
	public static final int room_5_1 = 9;

	public static final int room_1_2 = 10;
	public static final int room_2_2 = 11;
	public static final int room_3_2 = 12;
	public static final int room_4_2 = 13;
	public static final int room_5_2 = 14;

	public static final int room_1_3 = 15;
	public static final int room_2_3 = 16;
	public static final int room_3_3 = 17;
	public static final int room_4_3 = 18;
	public static final int room_5_3 = 19;

	public static final int room_1_4 = 20;
	public static final int room_2_4 = 21;
	public static final int room_3_4 = 22;
	public static final int room_4_4 = 23;
	public static final int room_5_4 = 24;

	/**
	 * Unit quest IDs 25..40 and 61..63: step 0 is offered while the unit is still locked, step 1
	 * once it is unlocked at upgrade 0, and step n at upgrade n-1 (see isQuestAlreadyUpgraded). In
	 * restaurants 2 and 3, the kitchen steps look at the kitchen's sandwich stand instead.
	 */
	public static final int kitchen_upgrade_0 = 25;
	public static final int kitchen_upgrade_1 = 26;
	public static final int kitchen_upgrade_2 = 27;
	public static final int kitchen_upgrade_3 = 28;

	public static final int coldrink_upgrade_0 = 29;
	public static final int coldrink_upgrade_1 = 30;
	public static final int coldrink_upgrade_2 = 31;

	public static final int magzine_upgrade_0 = 32;
	public static final int magzine_upgrade_1 = 33;
	public static final int magzine_upgrade_2 = 34;
	public static final int magzine_upgrade_3 = 35;

	public static final int newspaper_upgrade_0 = 36;
	public static final int newspaper_upgrade_1 = 37;
	public static final int newspaper_upgrade_2 = 38;

	public static final int swimmingcostume_upgrade_0 = 39;
	public static final int moctail_upgrade_0 = 40;

	/**
	 * Decoration quest IDs 41..60 map, in declaration order, onto decorative slots 0..11: fountain
	 * 0, couch 1, carpet 2, reception table 3, fish tank 4, upper vase 5, lower vase 6, painting
	 * one 7, painting two 8, watch 9, statue 10 and fence 11.
	 */
	public static final int fountaine_upgrade_0 = 41;

	public static final int couch_upgrade_0 = 42;
	public static final int couch_upgrade_1 = 43;
	public static final int couch_upgrade_2 = 44;

	public static final int carpet_upgrade_0 = 45;
	public static final int carpet_upgrade_1 = 46;
	public static final int carpet_upgrade_2 = 47;

	public static final int reception_table_upgrade_0 = 48;
	public static final int reception_table_upgrade_1 = 49;
	public static final int reception_table_upgrade_2 = 50;

	public static final int fishtank_upgrade_0 = 51;

	public static final int flower_vase_upper_upgrade_0 = 52;
	public static final int flower_vase_lower_upgrade_0 = 53;

	public static final int painting1_upgrade_0 = 54;
	public static final int painting2_upgrade_0 = 55;

	public static final int watch_upgrade_0 = 56;
	public static final int watch_upgrade_1 = 57;
	public static final int watch_upgrade_2 = 58;

	public static final int statue_upgrade_0 = 59;
	public static final int fence_upgrade = 60;

	/**
	 * These three steps are checked against the green salad stand held by Kitchen and priced from
	 * unit index 1.
	 */
	public static final int burger_upgrade_0 = 61;
	public static final int burger_upgrade_1 = 62;
	public static final int burger_upgrade_2 = 63;

	// per restaurant: { day, questId, ... }
	public static int[][][] questIDPerDay = {
			{ { 6, 26, 0 }, { 7, 52, 0 }, { 7, 32, 0 }, { 8, 3, 0 }, { 10, 5 }, { 11, 27 }, { 12, 6 }, { 13, 43 }, { 14, 7 }, { 15, 37 }, { 16, 8 }, { 17, 46 }, { 18, 56 }, { 19, 55 }, { 20, 4 }, { 21, 39 }, { 22, 49 }, { 23, 30 }, { 24, 59 }, { 25, 9 }, { 26, 51 }, { 27, 54 }, { 28, 10 }, { 29, 53 }, { 30, 49 }, { 31, 11 }, { 32, 57 }, { 33, 12 }, { 34, 44 }, { 35, 33 }, { 36, 13 }, { 37, 38 }, { 38, 14 }, { 39, 58 }, { 40, 50 }, { 41, 15 }, { 42, 47 }, { 43, 16 }, { 44, 28 }, { 45, 34 }, { 46, 17 }, { 47, 18 }, { 48, 19 }, { 49, 31 }, { 50, 20 }, { 51, 21 }, { 52, 35 }, { 53, 22 }, { 54, 23 }, { 55, 24 } },

			{ { 1, 40 }, { 2, 41 }, { 3, 32 }, { 4, 26 }, { 5, 52 }, { 6, 29 }, { 7, 3 }, { 8, 5 }, { 9, 27 }, { 10, 6 }, { 11, 43 }, { 12, 7 }, { 13, 8 }, { 14, 46 }, { 15, 56 }, { 16, 55 }, { 17, 4 }, { 18, 39 }, { 19, 49 }, { 20, 33 }, { 21, 9 }, { 22, 51 }, { 23, 54 }, { 24, 10 }, { 25, 53 }, { 26, 50 }, { 27, 11 }, { 28, 57 }, { 29, 12 }, { 30, 44 }, { 32, 30 }, { 32, 13 }, { 33, 14 }, { 34, 58 }, { 35, 15 }, { 36, 47 }, { 37, 16 }, { 38, 28 }, { 39, 31 }, { 40, 17 }, { 41, 18 }, { 42, 19 }, { 43, 34 }, { 44, 20 }, { 45, 21 }, { 46, 35 }, { 47, 22 }, { 48, 23 }, { 49, 24 }, { 50, 59 } },

			{ { 1, 2, 0 }, { 2, 32, 0 }, { 3, 51, 0 }, { 4, 61 }, { 5, 60 }, { 6, 3 }, { 7, 54 }, { 8, 56 }, { 9, 5 }, { 10, 37 }, { 11, 6 }, { 12, 39 }, { 13, 41 }, { 14, 38 }, { 15, 55 }, { 16, 33 }, { 17, 7 }, { 18, 26 }, { 19, 8 }, { 20, 53 }, { 21, 49 }, { 22, 59 }, { 23, 10 }, { 24, 52 }, { 25, 11 }, { 26, 43 }, { 27, 62 }, { 28, 50 }, { 29, 12 }, { 30, 46 }, { 31, 13 }, { 32, 47 }, { 33, 15 }, { 34, 27 }, { 35, 16 }, { 36, 63 }, { 37, 34 }, { 38, 17 }, { 39, 18 }, { 40, 20 }, { 41, 21 }, { 42, 22 }, { 43, 23 }, { 44, 44 } },

			{ { 1, 54, 0 }, { 2, 61, 0 }, { 3, 51, 0 }, { 4, 2 }, { 5, 60 }, { 6, 56 }, { 7, 3 }, { 8, 37 }, { 9, 5 }, { 10, 46 }, { 11, 39 }, { 12, 41 }, { 13, 38 }, { 14, 33 }, { 15, 40 }, { 16, 6 }, { 17, 47 }, { 18, 26 }, { 19, 7 }, { 20, 52 }, { 21, 49 }, { 22, 59 }, { 23, 8 }, { 24, 10 }, { 25, 43 }, { 26, 62 }, { 27, 50 }, { 28, 11 }, { 30, 12 }, { 31, 13 }, { 32, 27 }, { 33, 15 }, { 34, 63 }, { 35, 16 }, { 36, 34 }, { 37, 17 }, { 38, 18 }, { 39, 20 }, { 40, 44 }, { 41, 21 }, { 42, 22 }, { 43, 23 } }

	};

	// per restaurant, one { title, info } entry per quest of questIDPerDay
	public static String[][][] questTitleAndInfo = {
			{ { LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(167), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(168), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(99), "" },
					{ LocalizedText.getGameLaguageText(221), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(167), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(79), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(81), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(89), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(95), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(217) + " " + LocalizedText.getGameLaguageText(218), "" },
					{ LocalizedText.getGameLaguageText(221), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(78), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(90), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(100), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(96), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(91), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(217) + " " + LocalizedText.getGameLaguageText(218), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(168), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(90), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(95), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(79), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(99), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(81), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(95), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(90), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(89), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(167), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(99), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(100), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(99), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(171), "" } },
			{ { LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(173), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(88), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(147), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(167), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(168), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(80), "" },
					{ LocalizedText.getGameLaguageText(221), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(167), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(79), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(89), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(95), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(218), "" },
					{ LocalizedText.getGameLaguageText(221), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(78), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(90), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(67), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(91), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(218), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(168), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(90), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(95), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(79), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(80), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(95), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(89), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(167), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(80), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(67), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(67), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(96), "" } },
			{ { LocalizedText.getGameLaguageText(221), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(273), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(278), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(268), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(285), "" },
					{ LocalizedText.getGameLaguageText(221), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(281) },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(283) },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(272), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(270), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(275), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(272), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(282), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(273), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(267), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(280), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(90), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(284), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(279), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(277), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(268), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(90), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(276), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(276), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(266), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(268), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(273), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(277), "" } },
			{ { LocalizedText.getGameLaguageText(376), "" }, { LocalizedText.getGameLaguageText(366), "" },
					{ LocalizedText.getGameLaguageText(375), "" }, { LocalizedText.getGameLaguageText(221), "" },
					{ LocalizedText.getGameLaguageText(374), "" }, { LocalizedText.getGameLaguageText(373), "" },
					{ LocalizedText.getGameLaguageText(221), "" }, { LocalizedText.getGameLaguageText(365), "" },
					{ LocalizedText.getGameLaguageText(171), "" }, { LocalizedText.getGameLaguageText(378), "" },
					{ LocalizedText.getGameLaguageText(367), "" }, { LocalizedText.getGameLaguageText(370), "" },
					{ LocalizedText.getGameLaguageText(365), "" }, { LocalizedText.getGameLaguageText(364), "" },
					{ LocalizedText.getGameLaguageText(369), "" }, { LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(378), "" }, { LocalizedText.getGameLaguageText(363), "" },
					{ LocalizedText.getGameLaguageText(171), "" }, { LocalizedText.getGameLaguageText(372), "" },
					{ LocalizedText.getGameLaguageText(368), "" }, { LocalizedText.getGameLaguageText(377), "" },
					{ LocalizedText.getGameLaguageText(171), "" }, { LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(371), "" }, { LocalizedText.getGameLaguageText(366), "" },
					{ LocalizedText.getGameLaguageText(368), "" }, { LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(171), "" }, { LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(363), "" }, { LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(366), "" }, { LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(364), "" }, { LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(171), "" }, { LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(371), "" }, { LocalizedText.getGameLaguageText(171), "" },
					{ LocalizedText.getGameLaguageText(171), "" }, { LocalizedText.getGameLaguageText(171), "" } } };

	/**
	 * Linear scan of column 1 of the given restaurant's rows, returning the first row that holds
	 * questId. That row number also picks the title in questTitleAndInfo. When an ID appears
	 * twice, the earlier row wins: quest 49 sits at rows 16 and 24 of restaurant 0, and both
	 * resolve to 16.
	 */
	public static int getQuestIndexByQuestId(int restaurantId, int questId) {
		for (int i = 0; i < questIDPerDay[restaurantId].length; i++) {
			if (questIDPerDay[restaurantId][i][1] == questId) {
				return i;
			}
		}

		// The ID is not scheduled for this restaurant. getInfo stores this -1 in _id, and
		// addNewQuest then adds nothing.
		return -1;
	}

	/**
	 * Returns a Vector of boxed Integer quest IDs that can be offered, starting at the given day
	 * and moving forward one day per pass. The vector never holds more IDs than the free slots (5
	 * minus the quests held). As a side effect, it recomputes isAllUPgrade and may mark the
	 * restaurant as fully upgraded.
	 */
	public Vector getTodaysQuest(int restId, int day) {

		Vector questIds = new Vector();
		questIds.removeAllElements();

		// Free slots out of five; for example, 3 quests held leaves 2 to fill.
		int totolDifferenceQuest = 5 - ResortTycoonCanvas.getcurrentRestorant().getQuestVet().size();
		// With all five slots taken, the empty vector comes back before the all-upgrade check
		// below runs, so isAllUPgrade keeps the value from the last call.
		if (ResortTycoonCanvas.getcurrentRestorant().getQuestVet().size() == 5) {
			return questIds;
		}
		if (questIds.size() < totolDifferenceQuest) {
			// Bounded to 200 passes, one day each. Trace for restaurant 0, called with day 7 and 4
			// quests held (1 free slot): day 7 has rows for quests 52 and 32. If 52 is eligible
			// and not held, it is added and the inner loop stops at size 1. Day becomes 8, the
			// size test then fails, and the loop ends.
			for (int s = 1; s <= 200; s++) {
				// The free-slot count is checked here, between days, and after each add within a
				// day, so the result never holds more IDs than there are free slots.
				if (questIds.size() == 0 || questIds.size() != 0 && questIds.size() < totolDifferenceQuest) {

					// The whole table is scanned for rows whose day matches, since several rows
					// can share a day; restaurant 0 lists quests 52 and 32 on day 7.
					for (int i = 0; i < questIDPerDay[restId].length; i++) {

						if (questIDPerDay[restId][i][0] == day) {
							// check with quest is available and already upgrade done
							if (isQuestAlreadyUpgraded(questIDPerDay[restId][i][1])) {
								// Cleared when a quest with the same ID is already in the
								// restaurant's list, so a quest is never offered twice at once.
								boolean _check = true;

								for (int q = 0; q < ResortTycoonCanvas.getcurrentRestorant().getQuestVet().size(); q++) {
									if (((QuestSystemCustomCtrl) ResortTycoonCanvas.getcurrentRestorant().getQuestVet().elementAt(q)).getQustID() == questIDPerDay[restId][i][1]) {
										_check = false;
										break;
									}
								}
								if (_check) {
									questIds.add(questIDPerDay[restId][i][1]);
									// Stops the current day's scan once the free slots are full.
									// When the canvas state is 11, it also stops after the first
									// add, so in that state each day contributes at most one ID,
									// though later days can still add more until the slots are
									// full.
									if ((ResortTycoonCanvas.getCanvasState() == 11 && questIds.size() != 0) || questIds.size() >= totolDifferenceQuest) {
										break;
									}
								}
							}
						}

					}
					// The tables are listed in ascending day order, so the last row holds the
					// highest day. Restaurant 0 stops after day 55, and a starting day past the
					// end gets a single scan before the loop stops.
					if (day >= questIDPerDay[restId][questIDPerDay[restId].length - 1][0]) {
						break;
					}
					day++;
					continue;
				}
				// Reached only when the free slots are full; this leaves the day loop.
				break;
			}
		}
		// check all quest are done or not
		isAllUPgrade = true;
		// Every decorative slot must stand at its maximum minus 1. With a maximum of 3, the slot
		// needs level 2; a locked slot holds -1 and fails the test.
		for (int i = 0; i < ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO().length; i++) {

			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[i] < LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), i) - 1) {
				isAllUPgrade = false;
				break;
			}
		}
		if (isAllUPgrade) {
			// One entry is checked per cottage the CottageManager holds, and each must have
			// reached upgrade number 4.
			for (int i = 0; i < CottageManager.getInstance().getCottages().size(); i++) {
				if (ResortTycoonCanvas.getcurrentRestorant().getRoomsCurrentUpgradeNO()[i] < 4) {
					isAllUPgrade = false;
					break;
				}
			}
		}
		if (isAllUPgrade) {
			// Units use the same maximum-minus-1 rule. A unit that falls short clears the flag
			// unless it is one of the exempt pairs below: restaurant 0 units 1 and 5, restaurant 1
			// unit 1, restaurant 2 units 2 and 5, and restaurant 3 unit 2.
			for (int i = 0; i < ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO().length; i++) {
				if (ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO()[i] < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), i) - 1) {
					// these units of each restaurant are left out of the check
					if ((ResortTycoonCanvas.getRestaurantID() == 0 && (i == 5 || i == 1)) || (ResortTycoonCanvas.getRestaurantID() == 1 && i == 1) || (ResortTycoonCanvas.getRestaurantID() == 2 && (i == 5 || i == 2)) || (ResortTycoonCanvas.getRestaurantID() == 3 && i == 2)) {
						// An exempt unit leaves the flag true and the scan goes on to the next
						// unit.
						isAllUPgrade = true;
					} else {
						isAllUPgrade = false;
						break;
					}

				}
			}
		}
		// The restaurant's done flag is only ever set to true here; this method never clears it.
		if (isAllUPgrade) {
			ResortTycoonCanvas.getcurrentRestorant().setAllUpgradesDone(true);
		}
		// Elements are autoboxed Integers, which is why the event handler in loadContainer casts
		// each one to Integer.
		return questIds;

	}

	/**
	 * Returns true when the quest's starting state holds right now. An unlock quest needs the item
	 * still locked; step n needs the item at upgrade n-1, with step 1 also needing it unlocked.
	 * Each quest fits exactly one state, so it drops out as soon as the item moves past that
	 * state.
	 */
	private boolean isQuestAlreadyUpgraded(int questId) {
		// Cleared first so that any ID not listed below, and the empty kitchen_upgrade_3 branch
		// for restaurants 2 and 3, both give false.
		_tempCanAdd = false;
		switch (questId) {
			// Unlock Rooms
			case room_1_0:
				// The room number goes straight into getCottage, so room_1_x reads cottage 1 and
				// room_5_x reads cottage 5. Unlock needs upgrade number 0 and a locked room.
				if (CottageManager.getInstance().getCottage(1).getRoomUpgradeNo() == 0 && !CottageManager.getInstance().getCottage(1).isRoomUnlocked()) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case room_2_0:
				if (CottageManager.getInstance().getCottage(2).getRoomUpgradeNo() == 0 && !CottageManager.getInstance().getCottage(2).isRoomUnlocked()) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case room_3_0:
				if (CottageManager.getInstance().getCottage(3).getRoomUpgradeNo() == 0 && !CottageManager.getInstance().getCottage(3).isRoomUnlocked()) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case room_4_0:
				if (CottageManager.getInstance().getCottage(4).getRoomUpgradeNo() == 0 && !CottageManager.getInstance().getCottage(4).isRoomUnlocked()) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case room_5_0:
				if (CottageManager.getInstance().getCottage(5).getRoomUpgradeNo() == 0 && !CottageManager.getInstance().getCottage(5).isRoomUnlocked()) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;

			// Upgrade rooms
			case room_1_1:
				// Both step 0 and step 1 of a room read upgrade number 0, and only the unlocked
				// flag tells them apart, so exactly one of the two can pass at a time.
				if (CottageManager.getInstance().getCottage(1).getRoomUpgradeNo() == 0&&CottageManager.getInstance().getCottage(1).isRoomUnlocked()) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case room_2_1:
				if (CottageManager.getInstance().getCottage(2).getRoomUpgradeNo() == 0&&CottageManager.getInstance().getCottage(2).isRoomUnlocked()) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case room_3_1:
				if (CottageManager.getInstance().getCottage(3).getRoomUpgradeNo() == 0&&CottageManager.getInstance().getCottage(3).isRoomUnlocked()) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case room_4_1:
				if (CottageManager.getInstance().getCottage(4).getRoomUpgradeNo() == 0&&CottageManager.getInstance().getCottage(4).isRoomUnlocked()) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case room_5_1:
				if (CottageManager.getInstance().getCottage(5).getRoomUpgradeNo() == 0&&CottageManager.getInstance().getCottage(5).isRoomUnlocked()) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;

			case room_1_2:
				// Steps 2 to 4 check the upgrade number alone: step 2 needs 1, step 3 needs 2 and
				// step 4 needs 3. For example, room_1_4 is offered while cottage 1 is at 3.
				if (CottageManager.getInstance().getCottage(1).getRoomUpgradeNo() == 1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case room_2_2:
				if (CottageManager.getInstance().getCottage(2).getRoomUpgradeNo() == 1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case room_3_2:
				if (CottageManager.getInstance().getCottage(3).getRoomUpgradeNo() == 1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case room_4_2:
				if (CottageManager.getInstance().getCottage(4).getRoomUpgradeNo() == 1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case room_5_2:
				if (CottageManager.getInstance().getCottage(5).getRoomUpgradeNo() == 1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;

			case room_1_3:
				if (CottageManager.getInstance().getCottage(1).getRoomUpgradeNo() == 2) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case room_2_3:
				if (CottageManager.getInstance().getCottage(2).getRoomUpgradeNo() == 2) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case room_3_3:
				if (CottageManager.getInstance().getCottage(3).getRoomUpgradeNo() == 2) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case room_4_3:
				if (CottageManager.getInstance().getCottage(4).getRoomUpgradeNo() == 2) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case room_5_3:
				if (CottageManager.getInstance().getCottage(5).getRoomUpgradeNo() == 2) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;

			case room_1_4:
				if (CottageManager.getInstance().getCottage(1).getRoomUpgradeNo() == 3) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case room_2_4:
				if (CottageManager.getInstance().getCottage(2).getRoomUpgradeNo() == 3) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case room_3_4:
				if (CottageManager.getInstance().getCottage(3).getRoomUpgradeNo() == 3) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case room_4_4:
				if (CottageManager.getInstance().getCottage(4).getRoomUpgradeNo() == 3) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case room_5_4:
				if (CottageManager.getInstance().getCottage(5).getRoomUpgradeNo() == 3) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;

			/////////////////////////////////////////////////////////// Reaturant Stand Upgrade ////////////////////////////////

			case kitchen_upgrade_0:
				// Restaurants 2 and 3 track the kitchen steps on the kitchen's sandwich stand;
				// restaurants 0 and 1 use the Kitchen unit itself.
				if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
					if (!Kitchen.getInstance().getSandwichStand().isUnlocked()) {
						_tempCanAdd = true;
					} else {
						_tempCanAdd = false;
					}
				} else {
					if (!Kitchen.getInstance().isUnlocked()) {
						_tempCanAdd = true;
					} else {
						_tempCanAdd = false;
					}
				}
				break;

			case kitchen_upgrade_1:
				if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
					if (Kitchen.getInstance().getSandwichStand().getUnitUpgradeNo() == 0 && Kitchen.getInstance().getSandwichStand().isUnlocked()) {
						_tempCanAdd = true;
					} else {
						_tempCanAdd = false;
					}
				} else {
					if (Kitchen.getInstance().isUnlocked() && Kitchen.getInstance().getUnitUpgradeNo() == 0) {
						_tempCanAdd = true;
					} else {
						_tempCanAdd = false;
					}
				}

				break;
			case kitchen_upgrade_2:
				if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
					if (Kitchen.getInstance().getSandwichStand().getUnitUpgradeNo() == 1) {
						_tempCanAdd = true;
					} else {
						_tempCanAdd = false;
					}
				} else {
					if (Kitchen.getInstance().getUnitUpgradeNo() == 1) {
						_tempCanAdd = true;
					} else {
						_tempCanAdd = false;
					}
				}

				break;
			case kitchen_upgrade_3:
				// No test runs for restaurants 2 and 3, so _tempCanAdd stays false and this quest
				// is never offered there.
				if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {

				} else {
					if (Kitchen.getInstance().getUnitUpgradeNo() == 2) {
						_tempCanAdd = true;
					} else {
						_tempCanAdd = false;
					}
				}

				break;
			case coldrink_upgrade_0:
				// The stand unlock quest is offered only while the stand is still locked.
				if (ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
					_tempCanAdd = false;
				} else {
					_tempCanAdd = true;
				}
				break;
			case coldrink_upgrade_1:
				// Step 1 needs the stand unlocked at upgrade 0; step 2 needs upgrade 1.
				if (ColdDrinkORSoftieStand.getInstance().isUnlocked() && ColdDrinkORSoftieStand.getInstance().getUnitUpgradeNo() == 0) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case coldrink_upgrade_2:
				if (ColdDrinkORSoftieStand.getInstance().getUnitUpgradeNo() == 1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case magzine_upgrade_0:
				if (MagzineStand.getInstance().isUnlocked()) {
					_tempCanAdd = false;
				} else {
					_tempCanAdd = true;
				}

				break;
			case magzine_upgrade_1:
				if (MagzineStand.getInstance().isUnlocked() && MagzineStand.getInstance().getUnitUpgradeNo() == 0) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case magzine_upgrade_2:
				if (MagzineStand.getInstance().getUnitUpgradeNo() == 1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}

				break;
			case magzine_upgrade_3:
				// The magazine stand has a fourth step, offered at upgrade number 2.
				if (MagzineStand.getInstance().getUnitUpgradeNo() == 2) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;

			case newspaper_upgrade_0:
				if (!NewsPaperStand.getInstance().isUnlocked()) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}

				break;
			case newspaper_upgrade_1:
				// The unlocked check keeps step 1 from passing while the stand is still locked at
				// upgrade 0.
				if (NewsPaperStand.getInstance().getUnitUpgradeNo() == 0 && NewsPaperStand.getInstance().isUnlocked()) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case newspaper_upgrade_2:
				if (NewsPaperStand.getInstance().getUnitUpgradeNo() == 1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case swimmingcostume_upgrade_0:
				// The swimming costume stand and the mocktail counter each have only an unlock
				// step here.
				if (SwimmingCostumeStand.getInstance().isUnlocked()) {
					_tempCanAdd = false;
				} else {
					_tempCanAdd = true;
				}
				break;
			case moctail_upgrade_0:

				if (MocktailCounter.getInstance().isUnlocked()) {
					_tempCanAdd = false;
				} else {
					_tempCanAdd = true;
				}
				break;

			/////////////////////////////////////////////////////////// Unlock Decoration Element ////////////////////////////////////

			case fountaine_upgrade_0:
				// Decorative slots hold -1 while locked. The unlock quest is offered at -1, and
				// for multi-step items step 1 is offered at 0 and step 2 at 1.
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[0] == -1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case couch_upgrade_0:
				// Couch, carpet, reception table and watch follow the -1, 0, 1 pattern on slots 1,
				// 2, 3 and 9.
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[1] == -1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case couch_upgrade_1:
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[1] == 0) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case couch_upgrade_2:
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[1] == 1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case carpet_upgrade_0:
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[2] == -1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case carpet_upgrade_1:
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[2] == 0) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case carpet_upgrade_2:
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[2] == 1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case reception_table_upgrade_0:
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[3] == -1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case reception_table_upgrade_1:
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[3] == 0) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case reception_table_upgrade_2:
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[3] == 1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case fishtank_upgrade_0:
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[4] == -1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case flower_vase_upper_upgrade_0:
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[5] == -1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case flower_vase_lower_upgrade_0:
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[6] == -1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case painting1_upgrade_0:
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[7] == -1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case painting2_upgrade_0:
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[8] == -1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case watch_upgrade_0:
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[9] == -1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case watch_upgrade_1:
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[9] == 0) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}

				break;
			case watch_upgrade_2:
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[9] == 1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case statue_upgrade_0:
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[10] == -1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case fence_upgrade:
				// Slot 11 is the fence; it has a single unlock step.
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[11] == -1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case burger_upgrade_0:
				// The burger steps read the Kitchen's green salad stand, whatever the restaurant.
				if (!Kitchen.getInstance().getGreenSaladStand().isUnlocked()) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}

				break;
			case burger_upgrade_1:
				if (Kitchen.getInstance().getGreenSaladStand().getUnitUpgradeNo() == 0 && Kitchen.getInstance().getGreenSaladStand().isUnlocked()) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;
			case burger_upgrade_2:
				if (Kitchen.getInstance().getGreenSaladStand().getUnitUpgradeNo() == 1) {
					_tempCanAdd = true;
				} else {
					_tempCanAdd = false;
				}
				break;

		}

		// A single return covers every case, with the result built in the shared field.
		return _tempCanAdd;
	}

	// rebuilds the quest titles, e.g. after the language has changed
	public static void setQuestTitleInfoArray() {
		// Each title is nulled before the whole array is replaced. Quest controls that already
		// show a title keep their own string until addQuest sets it again through getInfo.
		for (int i = 0; i < questTitleAndInfo.length; i++) {
			for (int j = 0; j < questTitleAndInfo[i].length; j++) {
				questTitleAndInfo[i][j][0] = null;
			}
		}
		questTitleAndInfo = null;
		// Row order must match questIDPerDay row for row, because getInfo picks a title by the row
		// index of the quest ID. This literal repeats the static initializer, so a change to one
		// must also be made in the other.
		questTitleAndInfo = new String[][][] {
				{ { LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(167), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(168), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(99), "" },
						{ LocalizedText.getGameLaguageText(221), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(167), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(79), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(81), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(89), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(95), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(217) + " " + LocalizedText.getGameLaguageText(218), "" },
						{ LocalizedText.getGameLaguageText(221), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(78), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(90), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(100), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(96), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(91), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(217) + " " + LocalizedText.getGameLaguageText(218), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(168), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(90), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(95), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(79), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(99), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(81), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(95), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(90), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(89), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(167), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(99), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(100), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(99), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(171), "" } },
				{ { LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(173), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(88), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(147), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(167), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(168), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(80), "" },
						{ LocalizedText.getGameLaguageText(221), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(167), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(79), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(89), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(95), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(218), "" },
						{ LocalizedText.getGameLaguageText(221), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(78), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(90), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(67), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(91), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(218), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(168), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(90), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(95), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(79), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(80), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(95), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(89), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(167), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(80), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(67), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(67), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(96), "" } },
				{ { LocalizedText.getGameLaguageText(221), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(273), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(278), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(268), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(285), "" },
						{ LocalizedText.getGameLaguageText(221), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(281) },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(283) },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(272), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(270), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(275), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(272), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(282), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(273), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(267), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(280), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(90), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(284), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(57) + " " + LocalizedText.getGameLaguageText(279), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(277), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(268), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(90), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(276), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(276), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(266), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(268), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(273), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(55) + " " + LocalizedText.getGameLaguageText(277), "" } },
				{ { LocalizedText.getGameLaguageText(376), "" }, { LocalizedText.getGameLaguageText(366), "" },
						{ LocalizedText.getGameLaguageText(375), "" }, { LocalizedText.getGameLaguageText(221), "" },
						{ LocalizedText.getGameLaguageText(374), "" }, { LocalizedText.getGameLaguageText(373), "" },
						{ LocalizedText.getGameLaguageText(221), "" }, { LocalizedText.getGameLaguageText(365), "" },
						{ LocalizedText.getGameLaguageText(171), "" }, { LocalizedText.getGameLaguageText(378), "" },
						{ LocalizedText.getGameLaguageText(367), "" }, { LocalizedText.getGameLaguageText(370), "" },
						{ LocalizedText.getGameLaguageText(365), "" }, { LocalizedText.getGameLaguageText(364), "" },
						{ LocalizedText.getGameLaguageText(369), "" }, { LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(378), "" }, { LocalizedText.getGameLaguageText(363), "" },
						{ LocalizedText.getGameLaguageText(171), "" }, { LocalizedText.getGameLaguageText(372), "" },
						{ LocalizedText.getGameLaguageText(368), "" }, { LocalizedText.getGameLaguageText(377), "" },
						{ LocalizedText.getGameLaguageText(171), "" }, { LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(371), "" }, { LocalizedText.getGameLaguageText(366), "" },
						{ LocalizedText.getGameLaguageText(368), "" }, { LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(171), "" }, { LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(363), "" }, { LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(366), "" }, { LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(364), "" }, { LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(171), "" }, { LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(371), "" }, { LocalizedText.getGameLaguageText(171), "" },
						{ LocalizedText.getGameLaguageText(171), "" }, { LocalizedText.getGameLaguageText(171), "" } } };
	}

	/**
	 * The single instance is created lazily by getInstance.
	 */
	private static QuestSystemClass questSystem;
	/**
	 * Scroll offset computed by addQuest: the bottom edge of the first new quest, or 0 when none
	 * is new.
	 */
	int scroolChileDI;
	/**
	 * Root of the questMenu layout. The code looks controls up by ID: 1 is the scroll container
	 * (animations, width weight and scroll position), 2 takes the background colour, 3 the heading
	 * text, 4 is the back button source and 5 holds the quest rows.
	 */
	private ScrollableContainer questContanier;

	/**
	 * Private, so getInstance is the only way in.
	 */
	private QuestSystemClass() {

	}

	/**
	 * @return QuestSystemClass
	 */
	public static QuestSystemClass getInstance() {
		// Created on the first call; later calls return the same object, so menu state carries
		// over between openings.
		if (questSystem == null) {
			questSystem = new QuestSystemClass();

		}
		return questSystem;
	}

	/**
	 * Number of rows the row container can show, worked out in addQuest from its height and
	 * _height.
	 */
	int totalRows;
	/**
	 * anim and animend are taken from control 1 in load, so reset can put them back after the
	 * claim handler nulls them.
	 */
	StartAnimation anim;
	EndAnimation animend;

	/**
	 * Rebuilds every row of the menu. It drops claimed quests from the restaurant's vector, gives
	 * each remaining quest an image and a fresh title, pads with blank rows up to totalRows, sizes
	 * the rows from the screen width and scrolls to the first new quest. Any Throwable is
	 * swallowed, leaving the rows as built so far.
	 */
	public void addQuest() {

		try {
			// _height stays 0 until reset runs. Before then, totalRows keeps its last value,
			// initially 0, so no filler rows are added.
			if (_height != 0 && questContanier != null) {
				// Integer division plus one. For example, a container 400 high with rows 90 high
				// gives 400 / 90 + 1 = 5 rows.
				totalRows = Util.findControl(questContanier, 5).getHeight() / _height + 1;

			}
			// This is the restaurant's live list, so the removals below change the game state, not
			// just the menu.
			Vector quest = ResortTycoonCanvas.getcurrentRestorant().getQuestVet();

			// Claimed quests leave the list for good. The i-- step rechecks the index that the
			// next element has just shifted into.
			for (int i = 0; i < quest.size(); i++) {
				QuestSystemCustomCtrl temp = (QuestSystemCustomCtrl) quest.elementAt(i);
				if (temp.isQuestClaimed()) {
					quest.removeElementAt(i);
					i--;
				}
			}
			((ScrollableContainer) Util.findControl(questContanier, 5)).removeAll();
			// Holds module images from the sprite sets before they are scaled into the bmp field.
			Bitmap bitmap = null;
			for (int i = 0; i < quest.size(); i++) {
				QuestSystemCustomCtrl temp = (QuestSystemCustomCtrl) quest.elementAt(i);
				// Upgrade Rooms Images
				switch (temp.getQustID()) {
					// All five steps of a room share one image, scaled to 30 percent.
					case room_1_0:
					case room_1_1:
					case room_1_2:
					case room_1_3:
					case room_1_4:
						// Height goes first, then width, each at 30 percent of the source with
						// integer rounding down. For example, a source 200 high and 300 wide is
						// asked for at 60 and 90.
						bmp = GraphicsUtil.getResizedBitmap(Constants.ROOM_1_IMG.getImage(), (Constants.ROOM_1_IMG.getHeight() * 30) / 100, (Constants.ROOM_1_IMG.getWidth() * 30) / 100);
						break;
					case room_2_0:
					case room_2_1:
					case room_2_2:
					case room_2_3:
					case room_2_4:
						bmp = GraphicsUtil.getResizedBitmap(Constants.ROOM_2_IMG.getImage(), (Constants.ROOM_2_IMG.getHeight() * 30) / 100, (Constants.ROOM_2_IMG.getWidth() * 30) / 100);
						break;
					case room_3_0:
					case room_3_1:
					case room_3_2:
					case room_3_3:
					case room_3_4:
						bmp = GraphicsUtil.getResizedBitmap(Constants.ROOM_3_IMG.getImage(), (Constants.ROOM_3_IMG.getHeight() * 30) / 100, (Constants.ROOM_3_IMG.getWidth() * 30) / 100);
						break;
					case room_4_0:
					case room_4_1:
					case room_4_2:
					case room_4_3:
					case room_4_4:
						bmp = GraphicsUtil.getResizedBitmap(Constants.ROOM_4_IMG.getImage(), (Constants.ROOM_4_IMG.getHeight() * 30) / 100, (Constants.ROOM_4_IMG.getWidth() * 30) / 100);
						break;
					case room_5_0:
					case room_5_1:
					case room_5_2:
					case room_5_3:
					case room_5_4:
						bmp = GraphicsUtil.getResizedBitmap(Constants.ROOM_5_IMG.getImage(), (Constants.ROOM_5_IMG.getHeight() * 30) / 100, (Constants.ROOM_5_IMG.getWidth() * 30) / 100);
						break;

					//////////////// Restaurant Module
					//////////////// Upgrade////////////////////////////////////
					case kitchen_upgrade_0:
						// Restaurants 0 and 1 take the image from Kitchen; the others take module
						// 0 of the kitchen counter sprite set. The later kitchen steps pick
						// different module numbers for restaurants 2 and 3.
						if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
							bitmap = Kitchen.getInstance().getupgradeOneModule();
						} else {
							bitmap = ResortTycoonCanvas.getInstance().getKitchencounter().getModuleImage(0);
						}

						bmp = GraphicsUtil.getResizedBitmap(bitmap, (bitmap.getHeight() * 50) / 100, (bitmap.getWidth() * 50) / 100);
						break;
					case kitchen_upgrade_1:
						if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
							bitmap = Kitchen.getInstance().getupgradeOneModule();
						} else {
							if (ResortTycoonCanvas.getRestaurantID() == 3) {
								bitmap = ResortTycoonCanvas.getInstance().getKitchencounter().getModuleImage(1);
							} else {
								bitmap = ResortTycoonCanvas.getInstance().getKitchencounter().getModuleImage(2);
							}
						}
						bmp = GraphicsUtil.getResizedBitmap(bitmap, (bitmap.getHeight() * 50) / 100, (bitmap.getWidth() * 50) / 100);

						break;
					case kitchen_upgrade_2:
						if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
							bitmap = Kitchen.getInstance().getupgradeThreeModule();
						} else {
							if (ResortTycoonCanvas.getRestaurantID() == 3) {
								bitmap = ResortTycoonCanvas.getInstance().getKitchencounter().getModuleImage(2);
							} else {
								bitmap = ResortTycoonCanvas.getInstance().getKitchencounter().getModuleImage(3);
							}
						}
						bmp = GraphicsUtil.getResizedBitmap(bitmap, (bitmap.getHeight() * 50) / 100, (bitmap.getWidth() * 50) / 100);
						break;
					case kitchen_upgrade_3:
						// A failure here is printed and the loop carries on, with bmp still
						// holding the last image set.
						try {
							bitmap = Kitchen.getInstance().getupgradeTwoModule();
							bmp = GraphicsUtil.getResizedBitmap(bitmap, (bitmap.getHeight() * 50) / 100, (bitmap.getWidth() * 50) / 100);
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					case coldrink_upgrade_0:
					case coldrink_upgrade_1:
					case coldrink_upgrade_2:
						// All three cold drink steps show module 0 of the cold drink stand sprite
						// set, at half size.
						bitmap = ResortTycoonCanvas.getInstance().getColdrinkStandTantra().getModuleImage(0);
						bmp = GraphicsUtil.getResizedBitmap(bitmap, (bitmap.getHeight() * 50) / 100, (bitmap.getWidth() * 50) / 100);
						break;
					case magzine_upgrade_0:
					case magzine_upgrade_1:
					case magzine_upgrade_2:
					case magzine_upgrade_3:
						// All four magazine steps share module 0 of the magazine stand sprite set.
						bitmap = ResortTycoonCanvas.getInstance().getMagzineStandTantra().getModuleImage(0);
						bmp = GraphicsUtil.getResizedBitmap(bitmap, (bitmap.getHeight() * 50) / 100, (bitmap.getWidth() * 50) / 100);
						break;
					case newspaper_upgrade_0:
						// The newspaper stand has a separate image per step.
						bmp = GraphicsUtil.getResizedBitmap(Constants.NEWSPAPER_STAND_IMG_UPGRADE1.getImage(), (Constants.NEWSPAPER_STAND_IMG_UPGRADE1.getHeight() * 50) / 100, (Constants.NEWSPAPER_STAND_IMG_UPGRADE1.getWidth() * 50) / 100);
						break;
					case newspaper_upgrade_1:
						bmp = GraphicsUtil.getResizedBitmap(Constants.NEWSPAPER_STAND_IMG_UPGRADE2.getImage(), (Constants.NEWSPAPER_STAND_IMG_UPGRADE2.getHeight() * 50) / 100, (Constants.NEWSPAPER_STAND_IMG_UPGRADE2.getWidth() * 50) / 100);
						break;
					case newspaper_upgrade_2:
						bmp = GraphicsUtil.getResizedBitmap(Constants.NEWSPAPER_STAND_IMG_UPGRADE3.getImage(), (Constants.NEWSPAPER_STAND_IMG_UPGRADE3.getHeight() * 50) / 100, (Constants.NEWSPAPER_STAND_IMG_UPGRADE3.getWidth() * 50) / 100);
						break;
					case swimmingcostume_upgrade_0:
						// The swimming costume image is scaled to 50 percent in restaurants 2 and
						// 3, and to 40 percent elsewhere.
						if (ResortTycoonCanvas.getRestaurantID() == 3 || ResortTycoonCanvas.getRestaurantID() == 2) {
							bmp = GraphicsUtil.getResizedBitmap(Constants.SWIMMING_TANK_FOR_SHOP.getImage(), (Constants.SWIMMING_TANK_FOR_SHOP.getHeight() * 50) / 100, (Constants.SWIMMING_TANK_FOR_SHOP.getWidth() * 50) / 100);
						} else {
							bmp = GraphicsUtil.getResizedBitmap(Constants.SWIMMING_TANK_FOR_SHOP.getImage(), (Constants.SWIMMING_TANK_FOR_SHOP.getHeight() * 40) / 100, (Constants.SWIMMING_TANK_FOR_SHOP.getWidth() * 40) / 100);
						}

						break;
					case moctail_upgrade_0:
						// Restaurant 1 uses the drink counter image and restaurant 3 the mocktail
						// or ticket counter. Other restaurants leave bmp unchanged, and since bmp
						// is a field it still holds the image set last.
						if (ResortTycoonCanvas.getRestaurantID() == 1) {
							bmp = GraphicsUtil.getResizedBitmap(Constants.DRINK_COUTER_IMG_FOR_SHOP.getImage(), (Constants.DRINK_COUTER_IMG_FOR_SHOP.getHeight() * 50) / 100, (Constants.DRINK_COUTER_IMG_FOR_SHOP.getWidth() * 50) / 100);
						} else {
							if (ResortTycoonCanvas.getRestaurantID() == 3) {
								bmp = GraphicsUtil.getResizedBitmap(Constants.MOCTAIL_OR_TICKET_COUNTER.getImage(), (Constants.MOCTAIL_OR_TICKET_COUNTER.getHeight() * 50) / 100, (Constants.MOCTAIL_OR_TICKET_COUNTER.getWidth() * 50) / 100);
							}

						}

						break;
					case fountaine_upgrade_0:
						bmp = GraphicsUtil.getResizedBitmap(Constants.FOUNTAINE.getImage(), (Constants.FOUNTAINE.getHeight() * 50) / 100, (Constants.FOUNTAINE.getWidth() * 50) / 100);
						break;

					/////////////////////////////////////////// DECORATIVE ITEMS /////////////////////////////////
					case couch_upgrade_0:
						// Couch images are scaled to 70 percent, one image per step.
						bmp = GraphicsUtil.getResizedBitmap(Constants.COUCH2_SET1_IMG.getImage(), (Constants.COUCH2_SET1_IMG.getHeight() * 70) / 100, (Constants.COUCH2_SET1_IMG.getWidth() * 70) / 100);
						break;
					case couch_upgrade_1:
						bmp = GraphicsUtil.getResizedBitmap(Constants.COUCH2_SET2_IMG.getImage(), (Constants.COUCH2_SET2_IMG.getHeight() * 70) / 100, (Constants.COUCH2_SET2_IMG.getWidth() * 70) / 100);
						break;
					case couch_upgrade_2:
						bmp = GraphicsUtil.getResizedBitmap(Constants.COUCH2_SET3_IMG.getImage(), (Constants.COUCH2_SET3_IMG.getHeight() * 70) / 100, (Constants.COUCH2_SET3_IMG.getWidth() * 70) / 100);
						break;
					case carpet_upgrade_0:
						// Carpet images are scaled to 30 percent.
						bmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_MAT_1.getImage(), (Constants.FLOWER_MAT_1.getHeight() * 30) / 100, (Constants.FLOWER_MAT_1.getWidth() * 30) / 100);
						break;
					case carpet_upgrade_1:
						bmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_MAT_2.getImage(), (Constants.FLOWER_MAT_2.getHeight() * 30) / 100, (Constants.FLOWER_MAT_2.getWidth() * 30) / 100);
						break;
					case carpet_upgrade_2:
						bmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_MAT_3.getImage(), (Constants.FLOWER_MAT_3.getHeight() * 30) / 100, (Constants.FLOWER_MAT_3.getWidth() * 30) / 100);
						break;
					case reception_table_upgrade_0:
						bmp = GraphicsUtil.getResizedBitmap(Constants.RECEPTION_COUNTER_1_IMG.getImage(), (Constants.RECEPTION_COUNTER_1_IMG.getHeight() * 50) / 100, (Constants.RECEPTION_COUNTER_1_IMG.getWidth() * 50) / 100);
						break;
					case reception_table_upgrade_1:
						bmp = GraphicsUtil.getResizedBitmap(Constants.RECEPTION_COUNTER_2_IMG.getImage(), (Constants.RECEPTION_COUNTER_2_IMG.getHeight() * 50) / 100, (Constants.RECEPTION_COUNTER_2_IMG.getWidth() * 50) / 100);
						break;
					case reception_table_upgrade_2:
						bmp = GraphicsUtil.getResizedBitmap(Constants.RECEPTION_COUNTER_3_IMG.getImage(), (Constants.RECEPTION_COUNTER_3_IMG.getHeight() * 50) / 100, (Constants.RECEPTION_COUNTER_3_IMG.getWidth() * 50) / 100);
						break;
					case fishtank_upgrade_0:
						// The fish tank is scaled to 65 percent in restaurant 3 and to half size
						// elsewhere.
						if (ResortTycoonCanvas.getRestaurantID() == 3) {
							bmp = GraphicsUtil.getResizedBitmap(Constants.FISH_TANK.getImage(), (Constants.FISH_TANK.getHeight() * 65) / 100, (Constants.FISH_TANK.getWidth() * 65) / 100);
						} else {
							bmp = GraphicsUtil.getResizedBitmap(Constants.FISH_TANK.getImage(), (Constants.FISH_TANK.getHeight() * 50) / 100, (Constants.FISH_TANK.getWidth() * 50) / 100);
						}

						break;
					case flower_vase_upper_upgrade_0:
						// Vase and painting scales depend on the restaurant; for example, the
						// upper vase is 70 percent in restaurant 2, 40 percent in restaurant 3 and
						// 90 percent elsewhere.
						if (ResortTycoonCanvas.getRestaurantID() == 2) {
							bmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_VASE_UPPER.getImage(), (Constants.FLOWER_VASE_UPPER.getHeight() * 70) / 100, (Constants.FLOWER_VASE_UPPER.getWidth() * 70) / 100);
						} else {
							if (ResortTycoonCanvas.getRestaurantID() == 3) {
								bmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_VASE_UPPER.getImage(), (Constants.FLOWER_VASE_UPPER.getHeight() * 40) / 100, (Constants.FLOWER_VASE_UPPER.getWidth() * 40) / 100);
							} else {
								bmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_VASE_UPPER.getImage(), (Constants.FLOWER_VASE_UPPER.getHeight() * 90) / 100, (Constants.FLOWER_VASE_UPPER.getWidth() * 90) / 100);
							}

						}

						break;
					case flower_vase_lower_upgrade_0:
						if (ResortTycoonCanvas.getRestaurantID() == 2) {
							bmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_VASE_LOWER.getImage(), (Constants.FLOWER_VASE_LOWER.getHeight() * 50) / 100, (Constants.FLOWER_VASE_LOWER.getWidth() * 50) / 100);
						} else {
							if (ResortTycoonCanvas.getRestaurantID() == 3) {
								bmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_VASE_LOWER.getImage(), (Constants.FLOWER_VASE_LOWER.getHeight() * 90) / 100, (Constants.FLOWER_VASE_LOWER.getWidth() * 90) / 100);
							} else {
								bmp = GraphicsUtil.getResizedBitmap(Constants.FLOWER_VASE_LOWER.getImage(), (Constants.FLOWER_VASE_LOWER.getHeight() * 90) / 100, (Constants.FLOWER_VASE_LOWER.getWidth() * 90) / 100);
							}

						}

						break;
					case painting1_upgrade_0:
						if (ResortTycoonCanvas.getRestaurantID() == 2) {
							bmp = GraphicsUtil.getResizedBitmap(Constants.PAINTING_1.getImage(), (Constants.PAINTING_1.getHeight() * 80) / 100, (Constants.PAINTING_1.getWidth() * 80) / 100);
						} else {
							if (ResortTycoonCanvas.getRestaurantID() == 3) {
								bmp = GraphicsUtil.getResizedBitmap(Constants.PAINTING_1.getImage(), (Constants.PAINTING_1.getHeight() * 80) / 100, (Constants.PAINTING_1.getWidth() * 80) / 100);
							} else {
								bmp = GraphicsUtil.getResizedBitmap(Constants.PAINTING_1.getImage(), (Constants.PAINTING_1.getHeight() * 60) / 100, (Constants.PAINTING_1.getWidth() * 60) / 100);
							}

						}

						break;
					case painting2_upgrade_0:
						if (ResortTycoonCanvas.getRestaurantID() == 3) {
							bmp = GraphicsUtil.getResizedBitmap(Constants.PAINTING_2.getImage(), (Constants.PAINTING_2.getHeight() * 50) / 100, (Constants.PAINTING_2.getWidth() * 50) / 100);
						} else {
							bmp = GraphicsUtil.getResizedBitmap(Constants.PAINTING_2.getImage(), (Constants.PAINTING_2.getHeight() * 60) / 100, (Constants.PAINTING_2.getWidth() * 60) / 100);

						}

						break;

					case watch_upgrade_0:

						// Watch images are used at their original size, with no resize.
						bmp = (Constants.WATCH_1.getImage());
						break;

					case watch_upgrade_1:
						bmp = (Constants.WATCH_2.getImage());
						break;
					case watch_upgrade_2:
						bmp = (Constants.WATCH_3.getImage());
						break;
					case statue_upgrade_0:
						bmp = GraphicsUtil.getResizedBitmap(Constants.STATUE.getImage(), (Constants.STATUE.getHeight() * 60) / 100, (Constants.STATUE.getWidth() * 60) / 100);
						break;
					case fence_upgrade:
						// Restaurant 2 shows the vines shop icon and restaurant 3 the vines on the
						// fence; other restaurants leave bmp as it was.
						if (ResortTycoonCanvas.getRestaurantID() == 2) {
							bmp = (GraphicsUtil.getResizedBitmap(Constants.VINES_ICON_SHOP.getImage(), (Constants.VINES_ICON_SHOP.getHeight() * 60) / 100, (Constants.VINES_ICON_SHOP.getWidth() * 60) / 100));
						} else {
							if (ResortTycoonCanvas.getRestaurantID() == 3) {
								bmp = GraphicsUtil.getResizedBitmap(Constants.VINES_ON_FENCE.getImage(), (Constants.VINES_ON_FENCE.getHeight() * 60) / 100, (Constants.VINES_ON_FENCE.getWidth() * 60) / 100);
							}

						}

						break;
					case burger_upgrade_0:
						// Salad counter modules differ per restaurant: step 1 uses module 1 in
						// restaurant 3 and module 2 in restaurant 2, while step 2 uses module 3 in
						// restaurant 2 and module 2 in restaurant 3.
						bitmap = ResortTycoonCanvas.getInstance().getSaladCounterTantra().getModuleImage(0);
						bmp = GraphicsUtil.getResizedBitmap(bitmap, (bitmap.getHeight() * 50) / 100, (bitmap.getWidth() * 50) / 100);
						break;
					case burger_upgrade_1:
						if (ResortTycoonCanvas.getRestaurantID() == 3) {
							bitmap = ResortTycoonCanvas.getInstance().getSaladCounterTantra().getModuleImage(1);
						} else {
							if (ResortTycoonCanvas.getRestaurantID() == 2) {
								bitmap = ResortTycoonCanvas.getInstance().getSaladCounterTantra().getModuleImage(2);
							}

						}

						bmp = GraphicsUtil.getResizedBitmap(bitmap, (bitmap.getHeight() * 50) / 100, (bitmap.getWidth() * 50) / 100);
						break;
					case burger_upgrade_2:
						if (ResortTycoonCanvas.getRestaurantID() == 2) {
							bitmap = ResortTycoonCanvas.getInstance().getSaladCounterTantra().getModuleImage(3);
						} else {
							if (ResortTycoonCanvas.getRestaurantID() == 3) {
								bitmap = ResortTycoonCanvas.getInstance().getSaladCounterTantra().getModuleImage(2);
							}

						}

						bmp = GraphicsUtil.getResizedBitmap(bitmap, (bitmap.getHeight() * 50) / 100, (bitmap.getWidth() * 50) / 100);
						break;
				}

				// Titles are rebuilt on every pass, so a language change made through
				// setQuestTitleInfoArray reaches rows already in the list. Upgrade quests pass
				// their item and level so getInfo can put in the room and level tokens; target
				// quests pass true for isDayBased and keep the stored title.
				if (temp instanceof QuestUpgradeSystemCustomControl) {
					temp.setTitle(getInfo(temp.getQustID(), ((QuestUpgradeSystemCustomControl) temp).getUpgradeObject(), false, ((QuestUpgradeSystemCustomControl) temp).getUpgradeNO()));
				} else {
					temp.setTitle(getInfo(temp.getQustID(), ((QuestTargetSystemCustomControl) temp).getSubQuest_Type(), true, 0));
				}

				// The image picked above is handed to the row.
				temp.loadBitmap(bmp);
				// The control ID is the row position. Every row gets the same negative id and
				// identifier, equal to minus the quest count; with three quests, all three get -3.
				temp.setControlID(i);
				temp.setId(-1 * quest.size());
				temp.setIdentifier(-1 * quest.size());

				// reset runs before the border colour is applied.
				temp.reset();
				temp.setBorderColor(0xFFFFFFFF);

				((ScrollableContainer) Util.findControl(questContanier, 5)).addChildren(temp);
			}
			// Blank rows fill the rest of the visible area. They are only children of the
			// container, not members of the quest vector, so update and the pointer reset loops
			// skip them, while paint still draws their backgrounds.
			if (quest.size() < totalRows) {
				for (int i = 0; i < (totalRows - quest.size()); i++) {
					QuestSystemCustomCtrl temp = new QuestTargetSystemCustomControl();
					// A blank row has quest ID -1 and null text and reward, and its row number
					// follows the real quests. With 2 quests and 5 rows, the blanks get 2, 3 and
					// 4.
					temp.init(i + quest.size(), -1, null, null, -1, -1, -1, false, -1);
					// Blank rows receive whatever image bmp holds from the last quest handled.
					temp.loadBitmap(bmp);
					temp.reset();
					temp.setBorderColor(0xFFFFFFFF);

					((ScrollableContainer) Util.findControl(questContanier, 5)).addChildren(temp);
				}
			}
			int totalWidth = 0;
			// The wider of the two shared button images is reserved in each row's width.
			int extra = ResortTycoonCanvas.blueButton.getWidth() > ResortTycoonCanvas.greenButton.getWidth() ? ResortTycoonCanvas.blueButton.getWidth() : ResortTycoonCanvas.greenButton.getWidth();
			// The static preferred width is 0 only until the first measurement, so this block runs
			// once and later rebuilds reuse scalePercentage.
			if (QuestSystemCustomCtrl.getPreferdWidth() == 0) {
				for (int i = 0; i < quest.size(); i++) {
					QuestSystemCustomCtrl temp = (QuestSystemCustomCtrl) quest.elementAt(i);
					if (temp.getquestImage() != null) {
						Constants.HUD_NUMBER_FONT.setColor(0x1E);
						// The widest row sets the size: image width + 16 paddings + INFO_WIDTH +
						// one padding + the button width + the width of text 179 in the HUD number
						// font. For example, 100 + 64 + 300 + 4 + 120 + 80 = 668 with a padding of
						// 4.
						int tempwidth = temp.getquestImage().getWidth() + (Constants.PADDING << 4) + Constants.INFO_WIDTH + (Constants.PADDING + extra) + Constants.HUD_NUMBER_FONT.getStringWidth(LocalizedText.getGameLaguageText(179));
						if (totalWidth < tempwidth) {
							totalWidth = tempwidth;
						}

					}
				}
				QuestSystemCustomCtrl.setPreferWidthHeight(totalWidth, 0);
				// The width minus five paddings, as a percent of the screen. For example, (668 -
				// 20) * 100 / 1280 = 50.
				scalePercentage = ((QuestSystemCustomCtrl.getPreferdWidth()) - ((Constants.PADDING << 2) + (Constants.PADDING))) * 100 / Constants.SCREEN_WIDTH;

			}

			// The width is derived again from the percentage, so rows and the weight given to
			// control 1 match. For example, 1280 * 50 / 100 = 640.
			QuestSystemCustomCtrl.setPreferWidthHeight(((Constants.SCREEN_WIDTH * scalePercentage) / 100), 0);
			Util.findControl(questContanier, 1).setWidthWeight(scalePercentage);
			_width = QuestSystemCustomCtrl.getPreferdWidth();

			// -1 marks that no new quest has been found yet.
			scroolChileDI = -1;
			for (int i = 0; i < quest.size(); i++) {
				QuestSystemCustomCtrl temp = (QuestSystemCustomCtrl) quest.elementAt(i);
				temp.reset();
				// The first new quest in list order sets the scroll offset to its bottom edge; for
				// example, y 180 and height 90 give 270.
				if (temp.isNew() && scroolChileDI == -1) {
					scroolChileDI = temp.getY() + temp.getHeight();
				}
			}
			// With no new quest, the list shows from the top.
			if (scroolChileDI == -1) {
				scroolChileDI = 0;
			}
			((ScrollableContainer) Util.findControl(questContanier, 1)).setStaticScrolledPos(scroolChileDI);

			// Called last, once widths, children and the scroll position are all set.
			Util.reallignContainer(questContanier);

		} catch (Throwable tr) {

		}
	}

	/**
	 * Must run before reset, paint and the pointer methods, all of which use the container and
	 * parent set here.
	 */
	public void load() {
		loadContainer();

		// paint walks this container's children to draw the row backgrounds.
		parent = (Container) Util.findControl(questContanier, 5);
		Control temp = Util.findControl(questContanier, 1);
		// Captured once so that reset can restore them after the claim handler has nulled them.
		anim = temp.getStartAnimation();
		animend = temp.getEndAnimation();
	}

	/**
	 * Prepares the menu each time it opens: heading and colours, row height and origin, restored
	 * animations, the new-quest flag, and then a full rebuild through addQuest.
	 */
	public void reset() {
		((TextControl) Util.findControl(questContanier, 3)).setText(LocalizedText.getGameLaguageText(172));
		((TextControl) Util.findControl(questContanier, 3)).setPallate(29);
		// Colour is in ARGB, fully opaque.
		Util.findControl(questContanier, 2).setBgColor(0xFF0084C9);
		_x = 0;
		// Row origin: left edge at 0 and the top taken from the row container's on-screen Y.
		_y = Util.getActualY(Util.findControl(questContanier, 5));
		// Row height is the blue button height plus five paddings; for example, 60 + 16 + 4 = 80.
		_height = ResortTycoonCanvas.blueButton.getHeight() + (Constants.PADDING << 2) + (Constants.PADDING);
		if (ResortTycoonCanvas.getRestaurantID() == 1) {
			// Restaurant 1 gets taller rows: 4 more paddings on the lres resource set, otherwise 2
			// more when language 1, 3 or 4 is selected. With a padding of 4, 80 becomes 96 or 88.
			if (com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
				_height += Constants.PADDING << 2;
			} else if (LocalizedText.getInstance().getLanguageSelected() == 3 || LocalizedText.getInstance().getLanguageSelected() == 1 || LocalizedText.getInstance().getLanguageSelected() == 4) {
				_height += Constants.PADDING << 1;
			}
		}
		// Puts back the animations captured in load, in case a claim nulled them last time.
		if (anim != null) {
			Control temp = Util.findControl(questContanier, 1);
			temp.setEndAnimation(animend);
			temp.setStartAnimation(anim);
		}
		// Set when any held quest is new, so that leaving the menu clears those flags.
		isResetAllNewThings = false;
		Vector quest = ResortTycoonCanvas.getcurrentRestorant().getQuestVet();
		for (int i = 0; i < quest.size(); i++) {

			if (((QuestSystemCustomCtrl) quest.elementAt(i)).isNew()) {
				isResetAllNewThings = true;
				break;
			}
		}
		// Must come after _height is set above, because addQuest works out totalRows from it.
		addQuest();

	}

	/**
	 * Builds the menu from the questMenu layout and registers its event handler. On failure the
	 * exception is printed and questContanier keeps its previous value.
	 */
	private void loadContainer() {
		// Font slot 0 and image slot 0 are filled before the layout is built from the file.
		ResourceManager.getInstance().setFontResource(0, Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setImageResource(0, Constants.CROSS_ICON.getImage());
		try {
			// The layout is read at a 320 by 240 design size and fitted to the full screen.
			questContanier = Util.loadContainer(GTantra.getFileByteData("/" + "questMenu" + ".menuex", ResortTycoonActivity.getInstance()), 320, 240, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
			questContanier.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// Event 4 from the control with id 4 leaves the menu for the hotel preview.
					if (event.getEventId() == 4) {
						// back to the hotel preview
						if (event.getSource().getId() == 4) {
							// Clearing the new flags means the next addQuest scrolls to the top
							// unless fresh quests arrive.
							if (isResetAllNewThings) {
								Vector quest = ResortTycoonCanvas.getcurrentRestorant().getQuestVet();
								for (int i = 0; i < quest.size(); i++) {
									((QuestSystemCustomCtrl) quest.elementAt(i)).setNew(false);
								}
								isResetAllNewThings = false;
							}
							// Plays sound 5 and switches the hotel preview to state 1, no longer
							// coming from the quest screen.
							SoundManager.getInstance().playSound(5);
							HotelPreview.getInstance().setFromQuest_State(false);
							HotelPreview.getInstance().setState(1);
						}
					} else if (event.getEventId() == 6) {
						// Event 6 from a quest row removes that quest, matched with equals against
						// the event source, and rebuilds the rows.
						if (event.getSource() instanceof QuestSystemCustomCtrl) {

							for (int i = 0; i < ResortTycoonCanvas.getcurrentRestorant().getQuestVet().size(); i++) {

								if (((QuestSystemCustomCtrl) ResortTycoonCanvas.getcurrentRestorant().getQuestVet().elementAt(i)).equals(event.getSource())) {
									ResortTycoonCanvas.getcurrentRestorant().getQuestVet().removeElementAt(i);
									// The animations are nulled so the rebuild does not replay the
									// slide-in; reset puts them back on the next opening.
									Control temp = Util.findControl(questContanier, 1);
									temp.setStartAnimation(null);
									temp.setEndAnimation(null);
									addQuest();
									break;
								}
							}
							// Refill once two or fewer quests remain, unless everything is
							// upgraded. Scanning from day 1 covers the whole table, so any quest
							// whose starting state holds now is eligible. With 2 held, up to 3 are
							// added, or fewer in canvas state 11.
							if (!ResortTycoonCanvas.getcurrentRestorant().isAllUpgradesDone() && ResortTycoonCanvas.getcurrentRestorant().getQuestVet().size() <= 2) {
								Vector quest = getTodaysQuest(ResortTycoonCanvas.getRestaurantID(), 1);
								for (int i = 0; i < quest.size(); i++) {
									int qustId = ((Integer) quest.elementAt(i)).intValue();
									addNewQuest(qustId);
								}
								// The temporary ID vector is emptied once its quests have been
								// added.
								quest.removeAllElements();
								// The rows are rebuilt only if the list still holds quests.
								if (ResortTycoonCanvas.getcurrentRestorant().getQuestVet().size() != 0) {
									addQuest();
								}

							}
						}
					} else if (event.getEventId() == 5) {
						// Event 5 drops the start animation of a quest row so it does not run
						// again.
						if (event.getSource() instanceof QuestSystemCustomCtrl) {
							event.getSource().setStartAnimation(null);
						}
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shared across addQuest iterations and calls, so a case that sets no image leaves the
	 * previous one in place.
	 */
	Bitmap bmp;
	/**
	 * Row geometry: the origin set by reset, the width from addQuest and the height from reset.
	 */
	int _x, _y, _width, _height;
	/**
	 * Row container (control 5), cached by load.
	 */
	Container parent;

	/**
	 * Draws a background band for each row, then the menu on top.
	 */
	public void paint(Canvas canvas, Paint p) {

		// Bands alternate light and darker cream, starting with the light one on row 0. Each band
		// is placed at the container's Y plus i times that row's height, which lines up only while
		// all rows are the same height.
		for (int i = 0; i < parent.getSize(); i++) {
			QuestSystemCustomCtrl temp = (QuestSystemCustomCtrl) parent.getChild(i);
			// alternating row background
			if (i % 2 == 0) {
				p.setColor(0xFFEEEBE2);
			} else {
				p.setColor(0xFFE5DDB6);
			}
			GraphicsUtil.fillRect((Util.getActualX(parent)), (Util.getActualY(parent) + i * temp.getHeight()), temp.getWidth(), temp.getHeight(), canvas, p);
		}

		// The container is drawn after the bands so the rows sit on top of them.
		questContanier.paintUI(canvas, p);

	}

	/**
	 * Ticks only the quests in the vector; the blank filler rows are not updated.
	 */
	public void update() {
		for (int i = 0; i < ResortTycoonCanvas.getcurrentRestorant().getQuestVet().size(); i++) {
			((QuestSystemCustomCtrl) ResortTycoonCanvas.getcurrentRestorant().getQuestVet().elementAt(i)).update();

		}
	}

	public void pointerPressed(int x, int y) {
		// Press state is cleared on every quest before the press is passed to the container.
		for (int i = 0; i < ResortTycoonCanvas.getcurrentRestorant().getQuestVet().size(); i++) {
			((QuestSystemCustomCtrl) ResortTycoonCanvas.getcurrentRestorant().getQuestVet().elementAt(i)).resetPressPointer();
		}

		// The event queue is reset once every start and end animation of the menu has finished
		// while the queue still reports processing. The press is forwarded after that.
		if (EventQueue.getInstance().allStartAnimOver(questContanier) && EventQueue.getInstance().allEndingAnimOver(questContanier) && EventQueue.getInstance().isProcsseing()) {
			EventQueue.getInstance().reset();
		}
		questContanier.pointerPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		// Same queue check as on press, before the release is forwarded.
		if (EventQueue.getInstance().allStartAnimOver(questContanier) && EventQueue.getInstance().allEndingAnimOver(questContanier) && EventQueue.getInstance().isProcsseing()) {
			EventQueue.getInstance().reset();
		}
		questContanier.pointerReleased(x, y);
	}

	public void pointerDragged(int x, int y) {

		// Same queue check again, before the drag is forwarded.
		if (EventQueue.getInstance().allStartAnimOver(questContanier) && EventQueue.getInstance().allEndingAnimOver(questContanier) && EventQueue.getInstance().isProcsseing()) {
			EventQueue.getInstance().reset();
		}
		questContanier.pointerDragged(x, y);
	}

	/**
	 * Cleared at the start of addNewQuest and passed to getInfo and init.
	 */
	boolean isDayBased;
	/**
	 * Title text built by getInfo for the quest being added.
	 */
	private String info = "";
	/**
	 * Row index found by getInfo, or -1 when the ID is not scheduled for this restaurant.
	 */
	private int _id = 0;

	/**
	 * Builds one quest control for questID and appends it to the restaurant's list. The rows are
	 * not rebuilt here; callers run addQuest afterwards when the menu must show it.
	 */
	public void addNewQuest(int questID) {

		isDayBased = false;
		// Must run before getInfo and initSpecific, because it sets subQuestId and upgradeValue as
		// a side effect.
		String en_Price = getUnitValue(questID);
		info = getInfo(questID, subQuestId, isDayBased, upgradeValue);
		// When the ID has no row for this restaurant, nothing is added.
		if (_id != -1) {

			// A quest is always added below, so the list is not empty afterwards.
			HotelPreview.getInstance().setQuestPresent(true);

			if (isDayBased) {
				QuestTargetSystemCustomControl quest = new QuestTargetSystemCustomControl();
				quest.init(ResortTycoonCanvas.getcurrentRestorant().getQuestVet().size() + 1, questID, info, en_Price + "", QuestSystemCustomCtrl.QUEST_REWARD_TYPE_GEMS, 20,
						QuestSystemCustomCtrl.QUEST_TARGET_DAY_TOTAL_SNAKS_SERVED, isDayBased, ResortTycoonCanvas.getcurrentRestorant().getCuranetDay());

				quest.initSpecific(subQuestId, maxValue);
				quest.setBorderColor(0xFFFFFFFF);
				quest.setBorderThickness(-1);
				if (ResortTycoonCanvas.getCanvasState() == 11) {
					setStartAnim(quest);
				}

				ResortTycoonCanvas.getcurrentRestorant().getQuestVet().add(quest);
			} else {
				// Its position is the list size plus one, and the reward is 10 gems.
				QuestUpgradeSystemCustomControl quest = new QuestUpgradeSystemCustomControl();
				quest.init(ResortTycoonCanvas.getcurrentRestorant().getQuestVet().size() + 1, questID, info, en_Price + "", QuestSystemCustomCtrl.QUEST_REWARD_TYPE_GEMS, 10,
						QuestSystemCustomCtrl.QUEST_UPGRADE, isDayBased, ResortTycoonCanvas.getcurrentRestorant().getCuranetDay());

				// Carries the item index and the target level from getUnitValue, for example item
				// 2 and level 3 for room_3_2.
				quest.initSpecific(subQuestId, upgradeValue);
				quest.setBorderColor(0xFFFFFFFF);
				quest.setBorderThickness(-1);
				// When the canvas state is 11, the new row slides in.
				if (ResortTycoonCanvas.getCanvasState() == 11) {
					setStartAnim(quest);
				}

				// Appending after init means the position passed above equals the new list size.
				ResortTycoonCanvas.getcurrentRestorant().getQuestVet().add(quest);
			}

		}

	}

	/**
	 * Returns the price followed by a space and a currency mark: "^" when the table flag is 1,
	 * otherwise "@". It also sets subQuestId to the item index and upgradeValue to the target
	 * level. An unlisted ID returns "" and leaves both fields unchanged.
	 */
	private String getUnitValue(int questId2) {
		String priceAndcoin = "";

		int resId = ResortTycoonCanvas.getRestaurantID();

		switch (questId2) {
			// Unlock Rooms
			case room_1_0: {
				// Rooms read the room tables at room index 0..4 and level minus 1. For example,
				// room_3_2 sets subQuestId 2 and upgradeValue 3, then reads index 2 and level 2; a
				// price of 500 with flag 1 gives "500 ^".
				subQuestId = 0;
				upgradeValue = 1;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 0, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 0, upgradeValue - 1) + " " + coinGem;
			}
				break;
			case room_2_0: {
				subQuestId = 1;
				upgradeValue = 1;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 1, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 1, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case room_3_0: {
				subQuestId = 2;
				upgradeValue = 1;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 2, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 2, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case room_4_0: {
				subQuestId = 3;
				upgradeValue = 1;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 3, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 3, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case room_5_0: {
				subQuestId = 4;
				upgradeValue = 1;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 4, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 4, upgradeValue - 1) + " " + coinGem;
			}

				break;

			// room upgrade
			case room_1_1: {
				subQuestId = 0;
				upgradeValue = 2;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 0, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 0, upgradeValue - 1) + " " + coinGem;
			}
				break;
			case room_2_1: {
				subQuestId = 1;
				upgradeValue = 2;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 1, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 1, upgradeValue - 1) + " " + coinGem;
			}
				break;
			case room_3_1: {
				subQuestId = 2;
				upgradeValue = 2;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 2, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 2, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case room_4_1: {
				subQuestId = 3;
				upgradeValue = 2;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 3, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 3, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case room_5_1: {
				subQuestId = 4;
				upgradeValue = 2;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 4, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 4, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case room_1_2: {
				subQuestId = 0;
				upgradeValue = 3;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 0, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 0, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case room_2_2: {
				subQuestId = 1;
				upgradeValue = 3;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 1, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 1, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case room_3_2: {
				subQuestId = 2;
				upgradeValue = 3;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 2, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 2, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case room_4_2: {
				subQuestId = 3;
				upgradeValue = 3;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 3, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 3, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case room_5_2: {
				subQuestId = 4;
				upgradeValue = 3;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 4, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 4, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case room_1_3: {
				subQuestId = 0;
				upgradeValue = 4;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 0, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 0, upgradeValue - 1) + " " + coinGem;
			}
				break;
			case room_2_3: {
				subQuestId = 1;
				upgradeValue = 4;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 1, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 1, upgradeValue - 1) + " " + coinGem;
			}
				break;
			case room_3_3: {
				subQuestId = 2;
				upgradeValue = 4;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 2, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 2, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case room_4_3: {
				subQuestId = 3;
				upgradeValue = 4;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 3, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 3, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case room_5_3: {
				subQuestId = 4;
				upgradeValue = 4;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 4, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 4, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case room_1_4: {
				subQuestId = 0;
				upgradeValue = 5;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 0, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 0, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case room_2_4: {
				subQuestId = 1;
				upgradeValue = 5;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 1, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 1, upgradeValue - 1) + " " + coinGem;
			}
				break;
			case room_3_4: {
				subQuestId = 2;
				upgradeValue = 5;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 2, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 2, upgradeValue - 1) + " " + coinGem;
			}
				break;
			case room_4_4: {
				subQuestId = 3;
				upgradeValue = 5;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 3, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 3, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case room_5_4: {
				subQuestId = 4;
				upgradeValue = 5;
				String coinGem = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(resId, 4, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getROOM_UPGRADE_PRICE(resId, 4, upgradeValue - 1) + " " + coinGem;
			}

				break;

			/////////////////////////////////////////////////////////// Reaturant Stand
			/////////////////////////////////////////////////////////// Upgrade////////////////////////////////
			case kitchen_upgrade_0: {
				// Units read the unit tables by unit index: kitchen 0, salad stand 1, cold drink
				// 2, magazine 3, swimming costume 4, mocktail 5 and newspaper 6.
				subQuestId = 5;
				upgradeValue = 1;
				String coinGem = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(resId, 0, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getUNITS_UPGRADE_PRICE(resId, 0, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case kitchen_upgrade_1: {
				subQuestId = 5;
				upgradeValue = 2;
				String coinGem = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(resId, 0, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getUNITS_UPGRADE_PRICE(resId, 0, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case kitchen_upgrade_2: {
				subQuestId = 5;
				upgradeValue = 3;
				String coinGem = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(resId, 0, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getUNITS_UPGRADE_PRICE(resId, 0, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case kitchen_upgrade_3: {
				subQuestId = 5;
				upgradeValue = 4;
				String coinGem = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(resId, 0, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getUNITS_UPGRADE_PRICE(resId, 0, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case coldrink_upgrade_0: {
				subQuestId = 6;
				upgradeValue = 1;
				// subQuestId numbers the item for the quest control (6 for the cold drink stand)
				// and is a separate scheme from the unit table index passed here, which is 2.
				String coinGem = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(resId, 2, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getUNITS_UPGRADE_PRICE(resId, 2, upgradeValue - 1) + " " + coinGem;

			}

				break;
			case coldrink_upgrade_1: {
				subQuestId = 6;
				upgradeValue = 2;
				String coinGem = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(resId, 2, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getUNITS_UPGRADE_PRICE(resId, 2, upgradeValue - 1) + " " + coinGem;
			}
				break;
			case coldrink_upgrade_2: {
				subQuestId = 6;
				upgradeValue = 3;
				String coinGem = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(resId, 2, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getUNITS_UPGRADE_PRICE(resId, 2, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case magzine_upgrade_0: {
				subQuestId = 7;
				upgradeValue = 1;
				String coinGem = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(resId, 3, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getUNITS_UPGRADE_PRICE(resId, 3, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case magzine_upgrade_1: {
				subQuestId = 7;
				upgradeValue = 2;
				String coinGem = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(resId, 3, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getUNITS_UPGRADE_PRICE(resId, 3, upgradeValue - 1) + " " + coinGem;
			}
				break;
			case magzine_upgrade_2: {
				subQuestId = 7;
				upgradeValue = 3;
				String coinGem = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(resId, 3, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getUNITS_UPGRADE_PRICE(resId, 3, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case magzine_upgrade_3: {
				subQuestId = 7;
				upgradeValue = 4;
				String coinGem = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(resId, 3, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getUNITS_UPGRADE_PRICE(resId, 3, upgradeValue - 1) + " " + coinGem;
			}

				break;

			case newspaper_upgrade_0: {
				subQuestId = 8;
				upgradeValue = 1;
				String coinGem = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(resId, 6, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getUNITS_UPGRADE_PRICE(resId, 6, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case newspaper_upgrade_1: {
				subQuestId = 8;
				upgradeValue = 2;
				String coinGem = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(resId, 6, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getUNITS_UPGRADE_PRICE(resId, 6, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case newspaper_upgrade_2: {
				subQuestId = 8;
				upgradeValue = 3;
				String coinGem = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(resId, 6, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getUNITS_UPGRADE_PRICE(resId, 6, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case swimmingcostume_upgrade_0: {
				subQuestId = 9;
				upgradeValue = 1;
				String coinGem = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(resId, 4, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getUNITS_UPGRADE_PRICE(resId, 4, upgradeValue - 1) + " " + coinGem;

			}

				break;
			case moctail_upgrade_0: {
				subQuestId = 10;
				upgradeValue = 1;
				String coinGem = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(resId, 5, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getUNITS_UPGRADE_PRICE(resId, 5, upgradeValue - 1) + " " + coinGem;

			}

				break;
			case fountaine_upgrade_0: {
				subQuestId = 11;
				upgradeValue = 1;
				// Decorations read LevelCreator's table directly: [restaurant][slot][level - 1],
				// where element 0 is the price and element 1 the currency flag.
				String coinGem = LevelCreator.DECORATION_UPGRADE_PRICE[resId][0][upgradeValue - 1][1] == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.DECORATION_UPGRADE_PRICE[resId][0][upgradeValue - 1][0] + " " + coinGem;
			}

				break;
			case couch_upgrade_0: {
				subQuestId = 12;
				upgradeValue = 1;
				String coinGem = LevelCreator.DECORATION_UPGRADE_PRICE[resId][1][upgradeValue - 1][1] == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.DECORATION_UPGRADE_PRICE[resId][1][upgradeValue - 1][0] + " " + coinGem;
			}

				break;

			case couch_upgrade_1: {
				subQuestId = 12;
				upgradeValue = 2;
				String coinGem = LevelCreator.DECORATION_UPGRADE_PRICE[resId][1][upgradeValue - 1][1] == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.DECORATION_UPGRADE_PRICE[resId][1][upgradeValue - 1][0] + " " + coinGem;
			}

				break;
			case couch_upgrade_2: {
				subQuestId = 12;
				upgradeValue = 3;
				String coinGem = LevelCreator.DECORATION_UPGRADE_PRICE[resId][1][upgradeValue - 1][1] == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.DECORATION_UPGRADE_PRICE[resId][1][upgradeValue - 1][0] + " " + coinGem;
			}

				break;
			case carpet_upgrade_0: {
				subQuestId = 13;
				upgradeValue = 1;
				String coinGem = LevelCreator.DECORATION_UPGRADE_PRICE[resId][2][upgradeValue - 1][1] == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.DECORATION_UPGRADE_PRICE[resId][2][upgradeValue - 1][0] + " " + coinGem;
			}

				break;
			case carpet_upgrade_1: {
				subQuestId = 13;
				upgradeValue = 2;
				String coinGem = LevelCreator.DECORATION_UPGRADE_PRICE[resId][2][upgradeValue - 1][1] == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.DECORATION_UPGRADE_PRICE[resId][2][upgradeValue - 1][0] + " " + coinGem;
			}

				break;
			case carpet_upgrade_2: {
				subQuestId = 13;
				upgradeValue = 3;
				String coinGem = LevelCreator.DECORATION_UPGRADE_PRICE[resId][2][upgradeValue - 1][1] == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.DECORATION_UPGRADE_PRICE[resId][2][upgradeValue - 1][0] + " " + coinGem;
			}

				break;
			case reception_table_upgrade_0: {
				subQuestId = 14;
				upgradeValue = 1;
				String coinGem = LevelCreator.DECORATION_UPGRADE_PRICE[resId][3][upgradeValue - 1][1] == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.DECORATION_UPGRADE_PRICE[resId][3][upgradeValue - 1][0] + " " + coinGem;
			}

				break;
			case reception_table_upgrade_1: {
				subQuestId = 14;
				upgradeValue = 2;
				String coinGem = LevelCreator.DECORATION_UPGRADE_PRICE[resId][3][upgradeValue - 1][1] == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.DECORATION_UPGRADE_PRICE[resId][3][upgradeValue - 1][0] + " " + coinGem;
			}

				break;
			case reception_table_upgrade_2: {
				subQuestId = 14;
				upgradeValue = 3;
				String coinGem = LevelCreator.DECORATION_UPGRADE_PRICE[resId][3][upgradeValue - 1][1] == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.DECORATION_UPGRADE_PRICE[resId][3][upgradeValue - 1][0] + " " + coinGem;
			}

				break;
			case fishtank_upgrade_0: {
				subQuestId = 15;
				upgradeValue = 1;
				String coinGem = LevelCreator.DECORATION_UPGRADE_PRICE[resId][4][upgradeValue - 1][1] == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.DECORATION_UPGRADE_PRICE[resId][4][upgradeValue - 1][0] + " " + coinGem;
			}

				break;
			case flower_vase_upper_upgrade_0: {
				subQuestId = 16;
				upgradeValue = 1;
				String coinGem = LevelCreator.DECORATION_UPGRADE_PRICE[resId][5][upgradeValue - 1][1] == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.DECORATION_UPGRADE_PRICE[resId][5][upgradeValue - 1][0] + " " + coinGem;
			}

				break;
			case flower_vase_lower_upgrade_0: {
				subQuestId = 17;
				upgradeValue = 1;
				String coinGem = LevelCreator.DECORATION_UPGRADE_PRICE[resId][6][upgradeValue - 1][1] == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.DECORATION_UPGRADE_PRICE[resId][6][upgradeValue - 1][0] + " " + coinGem;
			}

				break;
			case painting1_upgrade_0: {
				subQuestId = 18;
				upgradeValue = 1;
				String coinGem = LevelCreator.DECORATION_UPGRADE_PRICE[resId][7][upgradeValue - 1][1] == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.DECORATION_UPGRADE_PRICE[resId][7][upgradeValue - 1][0] + " " + coinGem;
			}

				break;
			case painting2_upgrade_0: {
				subQuestId = 19;
				upgradeValue = 1;
				String coinGem = LevelCreator.DECORATION_UPGRADE_PRICE[resId][8][upgradeValue - 1][1] == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.DECORATION_UPGRADE_PRICE[resId][8][upgradeValue - 1][0] + " " + coinGem;
			}

				break;
			case watch_upgrade_0: {
				subQuestId = 20;
				upgradeValue = 1;
				String coinGem = LevelCreator.DECORATION_UPGRADE_PRICE[resId][9][upgradeValue - 1][1] == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.DECORATION_UPGRADE_PRICE[resId][9][upgradeValue - 1][0] + " " + coinGem;
			}

				break;
			case watch_upgrade_1: {
				subQuestId = 20;
				upgradeValue = 2;
				String coinGem = LevelCreator.DECORATION_UPGRADE_PRICE[resId][9][upgradeValue - 1][1] == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.DECORATION_UPGRADE_PRICE[resId][9][upgradeValue - 1][0] + " " + coinGem;
			}

				break;
			case watch_upgrade_2: {
				subQuestId = 20;
				upgradeValue = 3;
				String coinGem = LevelCreator.DECORATION_UPGRADE_PRICE[resId][9][upgradeValue - 1][1] == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.DECORATION_UPGRADE_PRICE[resId][9][upgradeValue - 1][0] + " " + coinGem;
			}

				break;
			case statue_upgrade_0: {
				subQuestId = 21;
				upgradeValue = 1;
				String coinGem = LevelCreator.DECORATION_UPGRADE_PRICE[resId][10][upgradeValue - 1][1] == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.DECORATION_UPGRADE_PRICE[resId][10][upgradeValue - 1][0] + " " + coinGem;
			}

				break;

			case fence_upgrade: {
				// The fence uses subQuestId 23 and the burger steps use 22, so subQuestId does not
				// follow the order of the quest constants.
				subQuestId = 23;
				upgradeValue = 1;
				String coinGem = LevelCreator.DECORATION_UPGRADE_PRICE[resId][11][upgradeValue - 1][1] == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.DECORATION_UPGRADE_PRICE[resId][11][upgradeValue - 1][0] + " " + coinGem;
			}

				break;

			case burger_upgrade_0: {
				subQuestId = 22;
				upgradeValue = 1;
				String coinGem = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(resId, 1, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getUNITS_UPGRADE_PRICE(resId, 1, upgradeValue - 1) + " " + coinGem;
			}

				break;

			case burger_upgrade_1: {
				subQuestId = 22;
				upgradeValue = 2;
				String coinGem = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(resId, 1, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getUNITS_UPGRADE_PRICE(resId, 1, upgradeValue - 1) + " " + coinGem;
			}

				break;
			case burger_upgrade_2: {
				subQuestId = 22;
				upgradeValue = 3;
				String coinGem = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(resId, 1, upgradeValue - 1) == 1 ? "^" : "@";
				priceAndcoin = LevelCreator.getUNITS_UPGRADE_PRICE(resId, 1, upgradeValue - 1) + " " + coinGem;
			}
				break;
		}

		// Empty for any ID the switch does not list.
		return priceAndcoin;
	}

	/**
	 * Looks up the stored title for questID in the current restaurant and returns it. For room
	 * quests that are not day based, it swaps the room and level tokens. It also leaves the row
	 * index, or -1, in _id for addNewQuest.
	 */
	private String getInfo(int questID, int subQuest_type2, boolean isDayBased2, int unitNo) {
		String quest_title = null;
		// The lookup does not depend on i, so a found ID breaks out on the first pass. A missing
		// ID repeats the failed search for each row and leaves the title null.
		for (int i = 0; i < questTitleAndInfo[ResortTycoonCanvas.getRestaurantID()].length; i++) {
			if ((_id = getQuestIndexByQuestId(ResortTycoonCanvas.getRestaurantID(), questID)) != -1) {
				quest_title = questTitleAndInfo[ResortTycoonCanvas.getRestaurantID()][_id][0];
				// Titles are split on single spaces; addQuest and addNewQuest store the rebuilt
				// string as the quest title.
				strSeq = quest_title.split(" ");
				break;
			}

		}
		// if quest is target based then its not applicable to set level no
		if (!isDayBased2) { // change according to upgrade no.
			// Only subQuest types 0 to 4, which are the rooms, get token changes; other upgrades
			// keep their stored title.
			if (subQuest_type2 == 0 || subQuest_type2 == 1 || subQuest_type2 == 2 || subQuest_type2 == 3 || subQuest_type2 == 4) {
				for (int i = 0; i < strSeq.length; i++) {
					// Every token equal to "103", ignoring case, becomes the room's token "101" to
					// "105" for subQuest types 0 to 4.
					if (com.garlevel.util.Util.equalsIgnoreCase(strSeq[i], "103")) {
						switch (subQuest_type2) {

							case 0:
								strSeq[i] = "101";
								break;
							case 1:
								strSeq[i] = "102";
								break;
							case 2:
								strSeq[i] = "103";
								break;
							case 3:
								strSeq[i] = "104";
								break;
							case 4:
								strSeq[i] = "105";
								break;

						}

					}
				}

				// Levels above 1 replace every token "1" with the level as text. A level of 1 or
				// less leaves the tokens as they are.
				if (unitNo > 1) {

					for (int i = 0; i < strSeq.length; i++) {
						if (com.garlevel.util.Util.equalsIgnoreCase(strSeq[i], "1")) {
							switch (unitNo) {

								case 1:
									strSeq[i] = "1";
									break;
								case 2:
									strSeq[i] = "2";
									break;
								case 3:
									strSeq[i] = "3";
									break;
								case 4:
									strSeq[i] = "4";
									break;
								case 5:
									strSeq[i] = "5";
									break;

							}

						}
					}
				}
				// Tokens are joined back with a space after each one, so the result ends in a
				// space. For example, tokens X, 103 and 1 with subQuest type 0 and level 3 give "X
				// 101 3 ".
				quest_title = "";
				for (int i = 0; i < strSeq.length; i++) {

					quest_title = quest_title.concat(strSeq[i] + " ");
				}
				return quest_title;
			}

		}
		// Day-based or non-room quests get the stored title unchanged, or null when the ID was not
		// found.
		return quest_title;
	}

	/**
	 * Attaches a linear move-in start animation to ctrl (direction 1, speed 3, movement type 0,
	 * reference 1), makes it clickable and queues event 0 for it.
	 */
	private void setStartAnim(QuestSystemCustomCtrl ctrl) {
		StartAnimationLinearMoveIn anim = new StartAnimationLinearMoveIn();
		anim.setDirection(1);
		anim.setSpeed(3);
		anim.setMovementType(0);
		anim.setRefrenceFrom(1);
		anim.registerControl(ctrl);
		ctrl.setStartAnimation(anim);
		anim.reset();
		ctrl.setClickable(true);
		// Queued after the animation is attached and reset, and before resetAnimations runs.
		EventQueue.getInstance().addEvent(new Event(0, ctrl, null));
		ctrl.resetAnimations();

	}

	/**
	 * Returns the first held quest whose ID equals the first argument, or null when none matches.
	 */
	public QuestSystemCustomCtrl getQuestByID(int coldrinkUpgrade0, int i) {
		for (int j = 0; j < ResortTycoonCanvas.getcurrentRestorant().getQuestVet().size(); j++) {
			QuestSystemCustomCtrl ctrl = (QuestSystemCustomCtrl) ResortTycoonCanvas.getcurrentRestorant().getQuestVet().elementAt(j);
			if (ctrl.getQustID() == coldrinkUpgrade0) {
				return ctrl;
			}
		}

		return null;
	}

	public void prepareDiplay() {
		// Passes the prepare step straight to the framework for the quest container.
		Util.prepareDisplay(questContanier);
	}

	/**
	 * False until loadContainer has built the menu; after that, true only while every start and
	 * end animation of the menu has finished.
	 */
	public boolean isEventQRest() {
		if (questContanier == null) {
			return false;
		}
		if (EventQueue.getInstance().allEndingAnimOver(questContanier) && EventQueue.getInstance().allStartAnimOver(questContanier)) {
			return true;
		}
		return false;
	}

	/**
	 * Does the same as the back-button event, without the sound: clears new flags when set, then
	 * returns to hotel preview state 1. It always returns true.
	 */
	public boolean isBackButtonPresed() {
		if (isResetAllNewThings) {
			Vector quest = ResortTycoonCanvas.getcurrentRestorant().getQuestVet();
			for (int i = 0; i < quest.size(); i++) {
				((QuestSystemCustomCtrl) quest.elementAt(i)).setNew(false);
			}
			isResetAllNewThings = false;
		}
		HotelPreview.getInstance().setFromQuest_State(false);
		HotelPreview.getInstance().setState(1);
		return true;
	}

}
