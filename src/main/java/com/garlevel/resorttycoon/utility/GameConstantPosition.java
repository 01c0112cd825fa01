/*
 * Holds the fixed positions and node-id tables of the resort maps, written in one set of
 * coordinates, and rescales them in place for the running screen. Most tables have four rows, the
 * same count as the maps in graphNodePosition. port() rescales node positions, decorative points,
 * the gate shadow and the VIP tag, then copies room and couch node positions into their own
 * tables. portObjects() rescales elevator, counter, luggage, cottage and car positions, then calls
 * port() on a list of menu and view classes. Other code reads these public static arrays directly,
 * so anything read before the matching call is unscaled.
 */
package com.garlevel.resorttycoon.utility;

import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.UpgradeInfoPopup;
import com.garlevel.resorttycoon.menus.XpLevelUpgradePopup;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.resorttycoon.view.effect.CoinAnimWalker;
import com.garlevel.resorttycoon.view.hud.CoinCollection;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.DustBin;
import com.garlevel.resorttycoon.view.stands.GreenSaladStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SandwichStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.resorttycoon.view.stands.WashingMachineCompletedTask;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

/**
 * Every member is static, and the arrays are changed in place by port() and portObjects(), so the
 * class holds one shared copy of each table.
 */
public class GameConstantPosition {
	
	/**
	 * Four rows of two node-id lists each, the same count as the maps in graphNodePosition.
	 * Neither port method rescales these ids. Rows 0 and 1 hold the same ids but are separate
	 * arrays, so a change to one leaves the other as it is.
	 */
	public static int[][][] OUTING_NODE_ID =
	{
	 	{ { 36, 11 }, { 34, 33, 11 } },
	 	{ { 36, 11 }, { 34, 33, 11 } },
	 	{ { 10, 39, 35, 41 }, { 34, 10 } },
	 	{ { 38 , 17, 35, 41, 10 }, { 10 } }

	};
	 
	
	/**
	 * portObjects() rescales the elevator values and may then add one pixel to the Y values for
	 * some resource directories, so read them only after that call.
	 */
	public static int ELEVATOR_X1 = 753;
	public static int ELEVATOR_Y1 = 228;
	/**
	 * The second point has the same x as the first and differs only in y: 32 against 228 before
	 * scaling.
	 */
	public static int ELEVATOR_X2 = 753;
	public static int ELEVATOR_Y2 = 32;
	
	/**
	 * Same shape as OUTING_NODE_ID, with four rows of two node-id lists each. The first list of
	 * the last row holds a single id, 14.
	 */
	public static int[][][] OUTING_NODE_ID_OPTIONAL =
	{
	 	{ { 17, 14, 37 }, { 34, 33, 11 } },
	 	{ { 17, 14, 37 }, { 34, 33, 11 } },
	 	{ { 14, 24 }, { 34, 10 } },
	 	{ { 14 }, { 17, 34 } }

	};
	
	/**
	 * These are node ids, and port() uses some of them as indices into list 0 of each map in
	 * graphNodePosition. That list has 53 entries, 0 to 52, so a changed value must stay in that
	 * range.
	 */
	public static final int CUSTOMER_RECEPTION_COUNTER_NODE = 6;              // change according to grid
	public static final int HERO_RECEPTION_COUNTER_NODE = 28;                 // change according to grid
	public static final int LIFT_LOWEST_NODE = 9;                             // change according to grid
	public static final int LIFT_UPPER_NODE = 10;                             // change according to grid
	/**
	 * The five room ids, in the order 14, 13, 12, 16, 17, match COTTAGE_NODE_IDS entry by entry.
	 * port() copies the scaled positions of these nodes into cottageXPPosition slots 0 to 4.
	 */
	public static final int ROOM_NO_1_NODE = 14;                              // change according to grid
	public static final int ROOM_NO_2_NODE = 13;                              // change according to grid
	public static final int ROOM_NO_3_NODE = 12;                              // change according to grid
	public static final int ROOM_NO_4_NODE = 16;                              // change according to grid
	public static final int ROOM_NO_5_NODE = 17;                              // change according to grid
	/**
	 * PAINTING_NODE, WASHED_CLOTH_UNIT_NODE and WASHINGMACHINE_STAND_NODE all hold 33, so they
	 * name the same node; changing one of them separates it from the other two.
	 */
	public static final int PAINTING_NODE = 33;                               // change according to grid
	public static final int FISH_TANK_NODE = 34;                              // change according to grid
	public static final int WASHED_CLOTH_UNIT_NODE = 33;                      // change according to grid
	public static final int WASHINGMACHINE_STAND_NODE = 33;                   // change according to grid
	public static final int CHECKOUT_NODE = 26;	                              // change according to grid
	/**
	 * port() copies the scaled positions of COUCH1_NODE and COUCH2_NODE into the couch tables, so
	 * changing these ids moves those entries.
	 */
	public static final int COUCH1_NODE = 23;	                              // change according to grid
	public static final int COUCH2_NODE = 24;	                              // change according to grid
	public static final int DUSTBIN_NODE = 15;	                              // change according to grid
			
	
	/**
	 * Parallel arrays with two entries each, where index i of X, Y, WIDTH and HEIGHT together
	 * describe one rectangle. For example, the first is 143 by 85 at (488, 618) before
	 * portObjects() rescales it.
	 */
	public static int[] LUGGAGE_COUNTER_X = {488, 629};
	public static int[] LUGGAGE_COUNTER_Y = {618, 630};
	/**
	 * portObjects() scales widths with the X scale and heights with the Y scale, but neither goes
	 * through Constants.getChangeY, which it applies only to the Y positions.
	 */
	public static int[] LUGGAGE_COUNTER_WIDTH = {143, 33};
	public static int[] LUGGAGE_COUNTER_HEIGHT = {85, 104};
	
	/**
	 * portObjects() rescales the start point after Kitchen.port() has run, while it rescales the
	 * kitchen arrays below before that call.
	 */
	public static int SNAKS_COUNTER_START_X = 626;
	public static int SNAKS_COUNTER_START_Y = 300;
	/**
	 * Four entries, the same count as the maps. Entries 0, 1 and 3 hold (627, 345) and entry 2
	 * holds (538, 375).
	 */
	public static int[] SNAKS_COUNTER_KITCHEN_X = {627, 627, 538, 627};
	public static int[] SNAKS_COUNTER_KITCHEN_Y = {345, 345, 375, 345};
	
	// node positions per map: [map][node list][node] = { x, y }
	public static int[][][][] graphNodePosition = {
		{
			// map 0
			{ { 0, 0 }, { 164, 782 }, { 207, 760 }, { 250, 735 }, { 298, 710 }, { 356, 680 }, { 386, 609 }, { 466, 604 },
				{ 792, 420 }, { 774, 377 }, { 784, 162 }, { 733, 188 }, { 629, 241 }, { 480, 315 }, { 337, 388 }, { 848, 186 }, { 954, 240 },
				{ 1089, 308 }, { 299, 355 }, { 443, 286 }, { 593, 211 }, { 989, 211 }, { 1128, 285 }, { 823, 602 }, { 854, 611 }, { 393, 726 }, { 285, 794 },
				{ 497, 537 }, { 534, 517 }, { 635, 460 }, { 688, 433 }, { 729, 411 }, { 830, 404 }, { 869, 422 }, { 963, 476 }, { 1076, 541 }, { 1161, 591 },
				{ 901, 646 }, { 779, 718 }, { 658, 641 }, { 748, 652 }, { 1004, 582 }, { 566, 581 }, { 612, 570 }, { 509, 529 }, { 836, 597 }, { 1114, 627 },
				{ 1152, 652 }, { 877, 662 }, { 715, 459 }, { 963, 608 }, { 686, 693 }, { 538, 563 } },

			{ { 0, 0 }, { 204, 796 }, { 240, 777 }, { 275, 754 }, { 317, 731 }, { 380, 697 }, { 421, 626 }, { 498, 623 },
				{ 826, 438 }, { 811, 361 }, { 783, 157 }, { 716, 174 }, { 612, 228 }, { 465, 301 }, { 321, 374 }, { 861, 174 }, { 970, 226 },
				{ 1109, 295 }, { 299, 355 }, { 443, 286 }, { 593, 211 }, { 989, 211 }, { 1128, 285 }, { 791, 594 }, { 869, 590 }, { 436, 726 }, { 325, 798 },
				{ 615, 556 }, { 737, 627 }, { 869, 706 }, { 1073, 580 }, { 1009, 540 }, { 901, 615 }, { 1060, 500 }, { 1149, 560 } }
		},

		{
			// map 1
			{ { 0, 0 }, { 164, 782 }, { 207, 760 }, { 250, 735 }, { 298, 710 }, { 356, 680 }, { 386, 609 }, { 466, 604 },
				{ 792, 420 }, { 774, 377 }, { 784, 162 }, { 733, 188 }, { 629, 241 }, { 480, 315 }, { 337, 388 }, { 848, 186 }, { 954, 240 },
				{ 1089, 308 }, { 299, 355 }, { 443, 286 }, { 593, 211 }, { 989, 211 }, { 1128, 285 }, { 823, 602 }, { 854, 611 }, { 393, 726 }, { 285, 794 },
				{ 497, 537 }, { 534, 517 }, { 635, 460 }, { 688, 433 }, { 729, 411 }, { 830, 404 }, { 869, 422 }, { 963, 476 }, { 1076, 541 }, { 1161, 591 },
				{ 901, 646 }, { 779, 718 }, { 658, 641 }, { 748, 652 }, { 1004, 582 }, { 566, 581 }, { 612, 570 }, { 509, 529 }, { 836, 597 }, { 1114, 627 },
				{ 1152, 652 }, { 877, 662 }, { 715, 459 }, { 963, 608 }, { 686, 693 }, { 538, 563 } },

			{ { 0, 0 }, { 204, 796 }, { 240, 777 }, { 275, 754 }, { 317, 731 }, { 380, 697 }, { 421, 626 }, { 498, 623 },
				{ 826, 438 }, { 811, 361 }, { 783, 157 }, { 716, 174 }, { 612, 228 }, { 465, 301 }, { 321, 374 }, { 861, 174 }, { 970, 226 },
				{ 1109, 295 }, { 299, 355 }, { 443, 286 }, { 593, 211 }, { 989, 211 }, { 1128, 285 }, { 791, 594 }, { 869, 590 }, { 436, 726 }, { 325, 798 },
				{ 615, 556 }, { 737, 627 }, { 869, 706 }, { 1073, 580 }, { 1009, 540 }, { 901, 615 }, { 1060, 500 }, { 1149, 560 } }
		},

		{
			// map 2
			{ { 0, 0 }, { 164, 782 }, { 207, 760 }, { 250, 735 }, { 298, 710 }, { 356, 680 }, { 386, 609 }, { 490, 528 },
				{ 724, 393 }, { 777, 329 }, { 781, 198 }, { 711, 198 }, { 629, 241 }, { 480, 315 }, { 328, 389 }, { 867, 200 }, { 954, 240 },
				{ 1038, 281 }, { 299, 355 }, { 443, 286 }, { 593, 211 }, { 989, 211 }, { 1136, 261 }, { 781, 571 }, { 814, 548 }, { 356, 717 }, { 259, 790 },
				{ 470, 513 }, { 508, 490 }, { 575, 451 }, { 668, 397 }, { 708, 374 }, { 812, 395 }, { 898, 440 }, { 940, 462 }, { 1085, 511 }, { 1134, 561 },
				{ 1264, 263 }, { 779, 718 }, { 850, 768 }, { 704, 624 }, { 1146, 316 }, { 794, 648 }, { 612, 570 }, { 497, 498 }, { 712, 305 }, { 1114, 627 },
				{ 1152, 652 }, { 877, 662 }, { 665, 427 }, { 963, 608 }, { 686, 693 }, { 528, 505 } },

			{ { 0, 0 }, { 204, 796 }, { 240, 777 }, { 275, 754 }, { 317, 731 }, { 380, 697 }, { 421, 626 }, { 501, 535 },
				{ 762, 390 }, { 793, 372 }, { 810, 173 }, { 716, 174 }, { 612, 228 }, { 465, 301 }, { 321, 374 }, { 861, 174 }, { 970, 226 },
				{ 1109, 295 }, { 299, 355 }, { 443, 286 }, { 593, 211 }, { 989, 211 }, { 1128, 285 }, { 761, 560 }, { 830, 518 }, { 390, 726 }, { 274, 789 },
				{ 564, 501 }, { 707, 591 }, { 869, 706 }, { 1065, 531 }, { 941, 439 }, { 887, 482 }, { 1060, 500 }, { 1149, 560 } }
		},

		{
			// map 3
			{ { 0, 0 }, { 164, 782 }, { 207, 760 }, { 250, 735 }, { 298, 710 }, { 356, 680 }, { 386, 609 }, { 466, 604 },
				{ 792, 420 }, { 774, 377 }, { 780, 182 }, { 733, 188 }, { 642, 231 }, { 492, 310 }, { 328, 397 }, { 848, 186 }, { 926, 224 },
				{ 1170, 346 }, { 281, 366 }, { 462, 287 }, { 611, 207 }, { 951, 209 }, { 1128, 285 }, { 793, 603 }, { 864, 609 }, { 393, 726 }, { 285, 794 },
				{ 497, 537 }, { 534, 517 }, { 586, 488 }, { 688, 433 }, { 729, 411 }, { 830, 404 }, { 869, 422 }, { 963, 476 }, { 1076, 541 }, { 708, 284 },
				{ 901, 646 }, { 779, 718 }, { 695, 662 }, { 748, 652 }, { 1004, 582 }, { 610, 611 }, { 612, 570 }, { 509, 529 }, { 823, 584 }, { 1114, 627 },
				{ 1120, 619 }, { 877, 662 }, { 715, 459 }, { 963, 608 }, { 686, 693 }, { 538, 563 } },

			{ { 0, 0 }, { 204, 796 }, { 240, 777 }, { 275, 754 }, { 317, 731 }, { 380, 697 }, { 421, 626 }, { 498, 623 },
				{ 826, 438 }, { 811, 361 }, { 783, 157 }, { 716, 174 }, { 612, 228 }, { 465, 301 }, { 321, 374 }, { 861, 174 }, { 970, 226 },
				{ 1109, 295 }, { 299, 355 }, { 443, 286 }, { 593, 211 }, { 989, 211 }, { 1128, 285 }, { 791, 594 }, { 869, 590 }, { 436, 726 }, { 325, 798 },
				{ 615, 556 }, { 737, 627 }, { 869, 706 }, { 1064, 572 }, { 1050, 567 }, { 940, 634 }, { 1060, 500 }, { 1149, 560 } }
		}

	};

	/**
	 * Declaring the array final fixes only the reference, so the inner values can still be
	 * written. The four pairs of node ids repeat { 34, 33 } except the last, which is { 35, 38 }.
	 */
	public static final int[][] waitingNodeAreyForCustomer = { { 34, 33 }, { 34, 33 }, { 34, 33 }, { 35, 38 } };
	
	/**
	 * Node ids 1 to 4, the first four indices after the { 0, 0 } entry that sits at index 0 of
	 * each node list.
	 */
	public static int[] NODEFOR_CUST_IN_LOBBY = { 1, 2, 3, 4 };
	/**
	 * COTTAGE_NODE_IDS lists the five room ids in ROOM_NO_1 to ROOM_NO_5 order, and the customer
	 * list gives ids 18 to 22 in the same slot order. Being final fixes only the references, not
	 * the contents.
	 */
	public static final int[] COTTAGE_NODE_IDS = { 14, 13, 12, 16, 17 };
	public static final int[] COTTAGE_NODE_IDS_FOR_CUST = { 18, 19, 20, 21, 22 };

	/**
	 * Each of these nine arrays holds four node ids, one for each row index used by the other
	 * per-map tables. Being final fixes the references but not the values.
	 */
	public static final int[] 
			COLDDRINKS_STAND_NODE = { 44, 44, 0, 44 }, 
			SANDWICH_STAND_NODE = { 30, 30, 29, 33 },
			SALAD_STAND_NODE = { 29, 29, 44, 29 }, 
			COSTUME_STAND_NODE = { 35, 35, 33, 35 }, 
			MAGZINE_STAND_NODE = { 34, 34, 32, 30 },
			NEWSPAPAER_STAND_NODE = { 33, 33, 30, 27 }, 
			LUGGAGE_NODE = { 39, 39, 43, 39 }, 
			POOL_NODE = { 47, 47, 37, 47 },
			MOCKTAIL_COUNTER_NODE = { 48, 48, 48, 34 };

	/**
	 * Rows differ in length: 5, 5, 3 and 3. The trailing comma in row 2 adds no element, so that
	 * row holds three ids, and code must read each row's own length.
	 */
	public static final int[][] powerupNode = {
			{ 37, 38, 41, 11, 15 },
			{ 37, 38, 41, 11, 15 },
			{ 22, 42, 45, },
			{ 36, 37, 15 },

	};

	/**
	 * Four rows of five { x, y } points. The y value can be negative, as in (444, -22) in row 2.
	 * portObjects() rescales these points in the same loop as cottageXY_for_5TH_Upgrade.
	 */
	public static int[][][] cottageXY = {
			{ { 123, 156 }, { 271, 80 }, { 416, 5 }, { 916, 0 }, {1065 , 78} },
			{ { 123, 156 }, { 271, 80 }, { 416, 5 }, { 916, 0 } ,{1065 , 78}},
			{ { 111, 127 }, { 283, 49 }, { 444, -22 }, { 926, -18 } ,{1065 , 78}},
			{ { 95, 160 }, { 265, 75 }, { 425, -5 }, { 900, 0 } ,{911 , 0}}

	};
	
	/**
	 * portObjects() rescales this table inside the cottageXY loop using cottageXY's lengths, so it
	 * must keep the same shape of four rows of five points. Rows 0 and 1 and the last point of row
	 * 3 are all zero.
	 */
	public static int[][][]  cottageXY_for_5TH_Upgrade ={
		{ { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },{0 , 0} },
		{ { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },{0 , 0} },
		{ { 86, 135 }, { 253, 60 }, { 413, -10 }, { 928, -6 } ,{1065 , 78}},
		{ { 74, 150 }, { 242, 62 }, { 416, -24 }, { 885, -10 },{0 , 0} }

	};
	
	/**
	 * Each row packs two points as { x1, y1, x2, y2 }. portObjects() treats indices 0 and 2 as X
	 * and indices 1 and 3 as Y, so row 0 describes (-114, 869) and (157, 694) before scaling.
	 */
	public static int [][] vipCarXY= { 
		{ -114, 869, 157, 694},
		{ -114, 869, 157, 694},
		{ -151, 821, 109, 669},
		{ -100, 843, 176, 658},

	};
	/**
	 * One { x, y } pair that port() scales with Constants.xScale and Constants.yScale rather than
	 * the master scales, and without passing y through Constants.getChangeY.
	 */
	public static int [] vipTagXy = {
		100, 10
	};

	// each entry is its own copy of the room node position, so later writes do not touch graphNodePosition
	public static int[][][] cottageXPPosition = {
			// map 1
			{ { graphNodePosition[0][0][ROOM_NO_1_NODE][0], graphNodePosition[0][0][ROOM_NO_1_NODE][1] },
					{ graphNodePosition[0][0][ROOM_NO_2_NODE][0], graphNodePosition[0][0][ROOM_NO_2_NODE][1] },
					{ graphNodePosition[0][0][ROOM_NO_3_NODE][0], graphNodePosition[0][0][ROOM_NO_3_NODE][1] },
					{ graphNodePosition[0][0][ROOM_NO_4_NODE][0], graphNodePosition[0][0][ROOM_NO_4_NODE][1] },
					{ graphNodePosition[0][0][ROOM_NO_5_NODE][0], graphNodePosition[0][0][ROOM_NO_5_NODE][1] } },
			// map 2
			{ { graphNodePosition[0][0][ROOM_NO_1_NODE][0], graphNodePosition[0][0][ROOM_NO_1_NODE][1] },
					{ graphNodePosition[0][0][ROOM_NO_2_NODE][0], graphNodePosition[0][0][ROOM_NO_2_NODE][1] },
					{ graphNodePosition[0][0][ROOM_NO_3_NODE][0], graphNodePosition[0][0][ROOM_NO_3_NODE][1] },
					{ graphNodePosition[0][0][ROOM_NO_4_NODE][0], graphNodePosition[0][0][ROOM_NO_4_NODE][1] },
					{ graphNodePosition[0][0][ROOM_NO_5_NODE][0], graphNodePosition[0][0][ROOM_NO_5_NODE][1] } },
			// map 3
			{ { graphNodePosition[0][0][ROOM_NO_1_NODE][0], graphNodePosition[0][0][ROOM_NO_1_NODE][1] },
					{ graphNodePosition[0][0][ROOM_NO_2_NODE][0], graphNodePosition[0][0][ROOM_NO_2_NODE][1] },
					{ graphNodePosition[0][0][ROOM_NO_3_NODE][0], graphNodePosition[0][0][ROOM_NO_3_NODE][1] },
					{ graphNodePosition[0][0][ROOM_NO_4_NODE][0], graphNodePosition[0][0][ROOM_NO_4_NODE][1] },
					{ graphNodePosition[0][0][ROOM_NO_5_NODE][0], graphNodePosition[0][0][ROOM_NO_5_NODE][1] } },
			// map 4
			{ { graphNodePosition[0][0][ROOM_NO_1_NODE][0], graphNodePosition[0][0][ROOM_NO_1_NODE][1] },
					{ graphNodePosition[0][0][ROOM_NO_2_NODE][0], graphNodePosition[0][0][ROOM_NO_2_NODE][1] },
					{ graphNodePosition[0][0][ROOM_NO_3_NODE][0], graphNodePosition[0][0][ROOM_NO_3_NODE][1] },
					{ graphNodePosition[0][0][ROOM_NO_4_NODE][0], graphNodePosition[0][0][ROOM_NO_4_NODE][1] },
					{ graphNodePosition[0][0][ROOM_NO_5_NODE][0], graphNodePosition[0][0][ROOM_NO_5_NODE][1] } }

	};
	
	/**
	 * Four rows of zeros until port() fills row i with the scaled COUCH1_NODE position of map i.
	 * The row count must equal the map count, or the loop in port() indexes past the end.
	 */
	public static int[][] couch_1_XP_Posistion1 = {
			{ 0, 0 },
			{ 0, 0 },
			{ 0, 0 },
			{ 0, 0 },
	};
	/**
	 * port() fills this from the same node as couch_1_XP_Posistion1 but 50 further left. The 50 is
	 * subtracted after scaling, so a scaled x of 823 is stored as 773.
	 */
	public static int[][] couch_1_XP_Posistion2 = { 
			{ 0, 0 },
			{ 0, 0 },
			{ 0, 0 },
			{ 0, 0 },
	};
	/**
	 * port() fills this from COUCH2_NODE in the same way as the first couch table, with no offset.
	 */
	public static int[][] couch_2_XP_Pos = { 
			{ 0, 0 },
			{ 0, 0 },
			{ 0, 0 },
			{ 0, 0 },
	};

	/**
	 * Four rows of five { x, y } points. The third row begins on the same line as the second but
	 * holds its own values, starting at (547, 604).
	 */
	public static int[][][] luggagesPos = {
			{ { 587, 694 }, { 624, 672 }, { 610, 714 }, { 646, 685 }, { 651, 716 } },
			{ { 587, 694 }, { 624, 672 }, { 610, 714 }, { 646, 685 }, { 651, 716 } }, { { 547, 604 }, { 571, 622 }, { 598, 640 }, { 530, 639 }, { 551, 652 } },
			{ { 587, 694 }, { 624, 672 }, { 610, 714 }, { 646, 685 }, { 651, 716 } }

	};
	/**
	 * Each entry is { x, y, tag }. portObjects() rescales x and y but leaves the third value, 1 or
	 * 2, unchanged. Before scaling, entries tagged 1 have y from 362 to 379 and entries tagged 2
	 * have y from 163 to 184.
	 */
	public static int[][] xyPositionPoint = {
			{ 736, 364, 1 }, { 767, 365, 1 }, { 788, 362, 1 }, { 811, 362, 1 }, { 833, 362, 1 },
			{ 756, 376, 1 }, { 783, 376, 1 }, { 806, 375, 1 }, { 823, 379, 1 },
			{ 742, 163,2 }, { 777, 168,2 }, { 808, 168,2 }, { 832, 171,2 },
			{ 749, 172,2 },{ 757, 180,2 }, { 756, 180,2 }, { 796, 182,2 }, { 821, 184,2}
	};
	/**
	 * Neither port() nor portObjects() touches couchPostion, so it keeps the values written here.
	 */
	public static int[] couchPostion = { 59, 50 };
	/**
	 * port() rescales gateShadow, passing y through Constants.getChangeY before scaling it.
	 */
	public static int[] gateShadow = { 783, 245 };

	/**
	 * Indexed as [map][group][point] = { x, y }. Maps 0 and 1 have 11 groups and maps 2 and 3 have
	 * 12, and a group holds from one to eleven points, so code must use the length at each level.
	 * The trailing comma after the last map adds no element.
	 */
	public static int[][][][] decorativeXY = {
			{
				{
					{ 140, 621 },
				},
				{
					{ 0, 0 }, 
				},
				{
					{ 528, 664 }, 
				},
				{
					{ 0, 0 }, 
				},
				{
					{ 1199, 375 }, 
				},
				{
					{ 334, 262 },{ 483, 189 },{ 1042, 183 }, 
				},
				{
					{ 726, 313 },{ 830, 313 }, 
				},
				{
					{ 229, 447 }, 
				},
				{
					{ 1085, 350 }, 
				},
				{
					{ 329, 459 }, 
				},
				{
					{ 652, 65 }, 
				}
			},
			{
				{
					{ 140, 621 },
				},
				{
					{ 0, 0 }, 
				},
				{
					{ 528, 664 }, 
				},
				{
					{ 0, 0 }, 
				},
				{
					{ 1199, 375 }, 
				},
				{
					{ 334, 262 },{ 483, 189 },{ 1042, 183 }, 
				},
				{
					{ 726, 313 },{ 830, 313 }, 
				},
				{
					{ 229, 447 }, 
				},
				{
					{ 1085, 350 }, 
				},
				{
					{ 329, 459 }, 
				},
				{
					{ 652, 65 }, 
				}
			},
			{
				{
					{ 140, 524 },
				},
				{
					{ 0, 0 }, 
				},
				{
					{ 790, 205 }, 
				},
				{
					{ 0, 0 }, 
				},
				{
					{ 1122, 392 }, 
				},
				{
					{ 73, 368 },{ 111, 252 },{ 294, 188 },{ 681, 178 },{ 903,139 },{ 1187, 198 }, 
				},
				{
					{ -11, 368 },{ 97, 246 },{ 210, 188 },{ 767, 139 },{ 826,162 },{ 1234, 228 }, 
				},
				{
					{ 341, 252 },{ 502, 172 },{ 1056,184  }, 
				},
				{
					{ 1040, 342 }, 
				},
				{
					{ 630, 738 }, 
				},
				{
					{ 844, 540 }, 
				},
				{
					{ 131, 384 },{ 190, 407 },{ 243,410  },{ 297,390   },{ 349,366 },{ 411,340  },{ 465, 312 },{ 579,262  },{ 635,234  },{ 903,248  },{ 965,276  }, 
				}
			},
			{
				{
					{ 167, 528 },
				},
				{
					{ 0, 0 }, 
				},
				{
					{ 527, 664 }, 
				},
				{
					{ 0, 0 }, 
				},
				{
					{ 828, 481 }, 
				},
				{
					{ 1243,546  },{  710, 842},
				},
				{
					{112 , 681  },{ 779, 823 },{ 1351,421  },{ 411, 41 }, 
				},
				{
					{ 94,314   }, 
				},
				{
					{ 45, 280  }, 
				},
				{
					{ 342, 332 },{ 515,255  },{ 1067, 254 }, 
				},
				{
					{ 800, 190 }, 
				},
				{
					{ 189, 450 },{ 254, 415 },{ 336, 374 },{ 398, 344 },{ 473, 303 },{ 539,267  },{ 619, 227 },{ 0,0  },{ 864, 224 },{ 924, 259 },{ 1009,293  }, 
				}
			},
			 

	};

	/**
	 * Run once, before any of these positions are read. The values are overwritten in place, so a
	 * second call would pass already scaled numbers through Util.getScaleValue again.
	 */
	public static void port() {
		vipTagXy[0] = Util.getScaleValue(vipTagXy[0], Constants.xScale);
		vipTagXy[1] = Util.getScaleValue(vipTagXy[1], Constants.yScale);
		
		// Loops over the maps. Each map has two node lists of different lengths, 53 and 35
		// entries, so each list gets its own inner loop bounded by its own length.
		for (int j = 0; j < graphNodePosition.length; j++) {
			for (int i = 0; i < graphNodePosition[j][0].length; i++) {
				graphNodePosition[j][0][i][0] = Util.getScaleValue(graphNodePosition[j][0][i][0], Constants.master_X_Scale);
				// y passes through Constants.getChangeY before scaling, while x is scaled
				// directly. Every position in this class follows the same pattern except vipTagXy.
				graphNodePosition[j][0][i][1] = Util.getScaleValue(Constants.getChangeY(graphNodePosition[j][0][i][1]), Constants.master_Y_Scale);

			}
			for (int i = 0; i < graphNodePosition[j][1].length; i++) {
				graphNodePosition[j][1][i][0] = Util.getScaleValue(graphNodePosition[j][1][i][0], Constants.master_X_Scale);
				graphNodePosition[j][1][i][1] = Util.getScaleValue(Constants.getChangeY(graphNodePosition[j][1][i][1]), Constants.master_Y_Scale);

			}
		}
		
		
		gateShadow[0] = Util.getScaleValue(gateShadow[0], Constants.master_X_Scale);
		gateShadow[1] = Util.getScaleValue(Constants.getChangeY(gateShadow[1]), Constants.master_Y_Scale);
		
		// This copy must come after the scaling loop so the copies hold scaled values. It reads
		// list 0 of each map and writes rows 0 to 3 of cottageXPPosition and the three couch
		// tables, each of which has four rows.
		for (int i = 0; i < graphNodePosition.length; i++) {
			// Replaces the map-0 values that cottageXPPosition was built with, so afterwards each
			// row holds the room positions of its own map.
			cottageXPPosition[i][0][0] = graphNodePosition[i][0][ROOM_NO_1_NODE][0];
			cottageXPPosition[i][0][1] =  graphNodePosition[i][0][ROOM_NO_1_NODE][1];
			cottageXPPosition[i][1][0] = graphNodePosition[i][0][ROOM_NO_2_NODE][0];
			cottageXPPosition[i][1][1] = graphNodePosition[i][0][ROOM_NO_2_NODE][1];
			cottageXPPosition[i][2][0] = graphNodePosition[i][0][ROOM_NO_3_NODE][0];
			cottageXPPosition[i][2][1] = graphNodePosition[i][0][ROOM_NO_3_NODE][1];
			cottageXPPosition[i][3][0] = graphNodePosition[i][0][ROOM_NO_4_NODE][0];
			cottageXPPosition[i][3][1] = graphNodePosition[i][0][ROOM_NO_4_NODE][1];
			cottageXPPosition[i][4][0] = graphNodePosition[i][0][ROOM_NO_5_NODE][0];
			cottageXPPosition[i][4][1] = graphNodePosition[i][0][ROOM_NO_5_NODE][1];
			
			couch_1_XP_Posistion1[i][0] = graphNodePosition[i][0][COUCH1_NODE][0];
			couch_1_XP_Posistion1[i][1] = graphNodePosition[i][0][COUCH1_NODE][1];
			
			couch_1_XP_Posistion2[i][0] = graphNodePosition[i][0][COUCH1_NODE][0] - 50;
			couch_1_XP_Posistion2[i][1] = graphNodePosition[i][0][COUCH1_NODE][1];
			
			couch_2_XP_Pos[i][0] = graphNodePosition[i][0][COUCH2_NODE][0];
			couch_2_XP_Pos[i][1] = graphNodePosition[i][0][COUCH2_NODE][1];
		}
		
		// Visits every point of every group, bounded by each array's own length, so groups of any
		// size are all covered.
		for (int i = 0; i < decorativeXY.length; i++) {
			for(int j = 0; j < decorativeXY[i].length; j++){
				for(int k = 0; k< decorativeXY[i][j].length; k++){
					decorativeXY[i][j][k][0] = Util.getScaleValue(decorativeXY[i][j][k][0], Constants.master_X_Scale);
					decorativeXY[i][j][k][1] = Util.getScaleValue(Constants.getChangeY(decorativeXY[i][j][k][1]), Constants.master_Y_Scale);
				}
			}

		}
	}

	/**
	 * Like port(), it rescales in place, so it must run only once. It first rescales this class's
	 * tables, then calls port() on each listed view and menu class in a fixed order.
	 */
	public static void portObjects() {
		
		
		for (int i = 0; i < vipCarXY.length; i++) {
			vipCarXY[i][0] = Util.getScaleValue(vipCarXY[i][0],  Constants.master_X_Scale);
			vipCarXY[i][1] = Util.getScaleValue(Constants.getChangeY(vipCarXY[i][1]),Constants.master_Y_Scale);
			vipCarXY[i][2] = Util.getScaleValue(vipCarXY[i][2],  Constants.master_X_Scale);
			vipCarXY[i][3] = Util.getScaleValue(Constants.getChangeY(vipCarXY[i][3]),Constants.master_Y_Scale);
		}
		// The elevator values are scaled before the resource-directory adjustments below, so those
		// one-pixel offsets are in screen pixels.
		ELEVATOR_X1 = Util.getScaleValue(ELEVATOR_X1,  Constants.master_X_Scale);
		ELEVATOR_Y1 = Util.getScaleValue(Constants.getChangeY(ELEVATOR_Y1),Constants.master_Y_Scale);
		ELEVATOR_X2 = Util.getScaleValue(ELEVATOR_X2,  Constants.master_X_Scale);
		ELEVATOR_Y2 = Util.getScaleValue(Constants.getChangeY(ELEVATOR_Y2),Constants.master_Y_Scale);
		
		
		// The directory name is compared with Util.equalsIgnoreCase. "mres" adds one to both
		// elevator Y values and "lres" adds one only to ELEVATOR_Y1. Since the two names differ,
		// at most one branch applies.
		if(Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")){
			ELEVATOR_Y1 += 1;
			ELEVATOR_Y2 += 1;
		}
		
		if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
			ELEVATOR_Y1 += 1;
		}
		
		// The X and Y kitchen arrays share one index here, so both must keep the same length of
		// four.
		for (int i = 0; i < SNAKS_COUNTER_KITCHEN_X.length; i++) {
			SNAKS_COUNTER_KITCHEN_X[i] = Util.getScaleValue(SNAKS_COUNTER_KITCHEN_X[i], Constants.master_X_Scale);
			SNAKS_COUNTER_KITCHEN_Y[i] = Util.getScaleValue(Constants.getChangeY(SNAKS_COUNTER_KITCHEN_Y[i]), Constants.master_Y_Scale);
			
		}
		// This call sits between the kitchen arrays and SNAKS_COUNTER_START, so at the moment it
		// runs the former are scaled and the latter are not; moving it changes that.
		Kitchen.port();
		SNAKS_COUNTER_START_X = Util.getScaleValue(SNAKS_COUNTER_START_X, Constants.master_X_Scale);
		SNAKS_COUNTER_START_Y = Util.getScaleValue(Constants.getChangeY(SNAKS_COUNTER_START_Y), Constants.master_Y_Scale);
		
		for (int i = 0; i < LUGGAGE_COUNTER_X.length; i++) {
			LUGGAGE_COUNTER_X[i] = Util.getScaleValue(LUGGAGE_COUNTER_X[i], Constants.master_X_Scale);
		}
		for (int i = 0; i < LUGGAGE_COUNTER_X.length; i++) {
			LUGGAGE_COUNTER_Y[i] = Util.getScaleValue(Constants.getChangeY(LUGGAGE_COUNTER_Y[i]), Constants.master_Y_Scale);
		}
		
		for (int i = 0; i < LUGGAGE_COUNTER_WIDTH.length; i++) {
			LUGGAGE_COUNTER_WIDTH[i] = Util.getScaleValue(LUGGAGE_COUNTER_WIDTH[i], Constants.master_X_Scale);
		}
		for (int i = 0; i < LUGGAGE_COUNTER_HEIGHT.length; i++) {
			LUGGAGE_COUNTER_HEIGHT[i] = Util.getScaleValue(LUGGAGE_COUNTER_HEIGHT[i], Constants.master_Y_Scale);
		}
		
		
		// Each of the five luggage points in each row is rescaled, with y passing through
		// Constants.getChangeY first.
		for (int i = 0; i < luggagesPos.length; i++) {
			for(int j=0; j < luggagesPos[i].length; j++){
				luggagesPos[i][j][0] = Util.getScaleValue(luggagesPos[i][j][0], Constants.master_X_Scale);
				luggagesPos[i][j][1] = Util.getScaleValue(Constants.getChangeY(luggagesPos[i][j][1]), Constants.master_Y_Scale);
			}			
		}
		
		for (int i = 0; i < xyPositionPoint.length; i++) {
			xyPositionPoint[i][0] = Util.getScaleValue(xyPositionPoint[i][0], Constants.master_X_Scale);	
			xyPositionPoint[i][1] = Util.getScaleValue(Constants.getChangeY(xyPositionPoint[i][1]), Constants.master_Y_Scale);
		}
		
		
		// The inner bound comes from cottageXY[i].length and also indexes
		// cottageXY_for_5TH_Upgrade, so the two tables need matching row lengths.
		for (int i = 0; i < cottageXY.length; i++) {
			for(int j=0; j < cottageXY[i].length; j++){
				cottageXY[i][j][0] = Util.getScaleValue(cottageXY[i][j][0], Constants.master_X_Scale);
				cottageXY[i][j][1] = Util.getScaleValue(Constants.getChangeY(cottageXY[i][j][1]), Constants.master_Y_Scale);
				
				cottageXY_for_5TH_Upgrade[i][j][0] = Util.getScaleValue(cottageXY_for_5TH_Upgrade[i][j][0], Constants.master_X_Scale);
				cottageXY_for_5TH_Upgrade[i][j][1] = Util.getScaleValue(Constants.getChangeY(cottageXY_for_5TH_Upgrade[i][j][1]), Constants.master_Y_Scale);
			}
		}

		// These calls run only after every table above has been rescaled, so any of them that read
		// these values get the scaled ones.
		HotelPreview.port();
		UpgradeInfoPopup.port();
		XpLevelUpgradePopup.port();
		Couch1.port();
		Couch2.port();
		HotelReception.port();
		Map.port();
		CoinAnimWalker.port();
		CoinCollection.port();
		ColdDrinkORSoftieStand.port();
		DustBin.port();
		GreenSaladStand.port();
		MagzineStand.port();
		NewsPaperStand.port();
		MocktailCounter.port();
		SandwichStand.port();
		SwimmingCostumeStand.port();
		WashingMachine.port();
		WashingMachineCompletedTask.port();
	}

}
