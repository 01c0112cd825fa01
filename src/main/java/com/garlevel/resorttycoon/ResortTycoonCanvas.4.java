package com.garlevel.resorttycoon;
import android.graphics.Bitmap;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.ImageLoadInfo;
import com.garlevel.resorttycoon.menus.HeroSelectionMenu;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.HotelMath;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.WashingMachinePendingTask;
import com.garlevel.resorttycoon.view.BellyDancer;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.Elevator;
import com.garlevel.resorttycoon.view.HotelDecoratives;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.DustBin;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.resorttycoon.view.stands.WashingMachineCompletedTask;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GameCanvas;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;
import java.util.Vector;

/**
 * Game canvas for the resort screens. This part holds the staged resource loader that prepares the
 * selected resort.
 */
public class ResortTycoonCanvas extends GameCanvas implements Runnable {

	/**
	 * Compared with the current resort's day in the final loading stage.
	 */
	public static int	DAY_ONE	= 1;

	/**
	 * Set after the first pass of stages 2 to 4. While true, those stages skip their
	 * resort-specific assignments.
	 */
	private static boolean isRoomImgesLoaded;
	public static GTantra roomCollisionTantra = new GTantra();

	private GTantra magzineStandTantra = new GTantra();
	private GTantra swimmingCostumeStandTantra = new GTantra();
	private GTantra kitchenTantra = new GTantra();
	private GTantra saladCounterTantra = new GTantra();
	private GTantra drinkCounterTantra = new GTantra();
	private GTantra coldrinkStandTantra = new GTantra();
	/**
	 * Holds one ShopSerialize per resort, read in the old-user pass of stage 19.
	 */
	public static Vector restaurantVector = new Vector();
	public static GTantra couch_1_Tantra = new GTantra();
	private static String oldUserString = "PriceSettingForOldUser";

	/**
	 * Becomes true after the old-user heart meter pass and is written to GlobalStorage under
	 * oldUserString.
	 */
	private static boolean isOldUser = false;
	/**
	 * Whether the achievement check has already run for this canvas.
	 */
	private boolean check;
	/**
	 * Stage index for loadDemoScreenOrPreviewScreen, from 0 to 20. It stays at 20 once it gets
	 * there.
	 */
	private int demoscreenOrPreviewScreenLoadCounter;
	private static int restaurantID;
	private static int unMenuLoadCounter;
	/**
	 * Built only for resort 2 in stage 1. It is null for every other resort, or if that load
	 * failed.
	 */
	ENAnimation wave;
	private ENAnimationGroup group = null;

	// Loads one stage of the selected resort's resources per call and advances
	// demoscreenOrPreviewScreenLoadCounter to the next stage.
	private void loadDemoScreenOrPreviewScreen() {
		// Each call runs exactly one stage and then moves the counter on. Stages 2 to 4 only
		// assign the resort-specific ImageLoadInfo fields, and later stages call loadImage on
		// them, so the stages must stay in this order. Moving a loadImage stage ahead of its
		// assignment would load whatever the field held before: another resort's file, or null.
		switch (demoscreenOrPreviewScreenLoadCounter) {
		case 0: {

			// The previous screen's images and the map are released, and a collection is requested
			// before the resort's assets load. System.gc is only a hint to the runtime.
			System.gc();
			Constants.EXIT_ICON.clear();
			Map.getInstance().unload();
			Constants.MAP_IMAGE.clear();
			System.out.println("MAP_IMAGE : cleaer 1");
			Constants.GAME_LOGO_IMG.clear();
			setQuestImageOnLangSel();

			demoscreenOrPreviewScreenLoadCounter++;
		}
			break;

		case 1: {

			// Both are cleared first, so resorts other than 2 carry no wave from an earlier load.
			// If loading throws, the trace is printed and the stage still completes. Wave is then
			// null, and group may be left set without its image pack. The image pack and the group
			// are both sized from ImagePack.perX and perY minus 100.
			group = null;
			wave = null;
			if (getRestaurantID() == 2) {
				try {
					group = ENUtil.loadAnimationGroup(
							ENUtil.getFileByteData("/wave.clips", ResortTycoonActivity.getInstance()));

					ImagePack imagePack = new ImagePack();

					imagePack.load(
							GTantra.getFileByteData("/wave.modules", ResortTycoonActivity.getInstance()),
							(int) (ImagePack.perX - 100), (int) (ImagePack.perY - 100));

					group.setImagePack(imagePack);

					group.port((int) (ImagePack.perX - 100), (int) (ImagePack.perY - 100));
					wave = group.getAnimation(0).clone();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			HeroSelectionMenu.getInstance().unloadResources();
			demoscreenOrPreviewScreenLoadCounter++;
		}
			break;

		case 2: {

			// The file names chosen below depend on getRestaurantID() at the moment this first
			// runs.
			if (!isRoomImgesLoaded) {
				Map.getInstance().initBgImage();
				switch (getRestaurantID()) {

				case 0: {
					Constants.SWIMMING_TANK_FOR_SHOP =					 new ImageLoadInfo("swmming_pool_shop.png", (byte) 0);
					Constants.COSTUME_ORDER_ICON_FOR_TROLY = new ImageLoadInfo("swim_c_icon_.png", (byte) 0);
					Constants.FOUNTAINE = new ImageLoadInfo("fountain_1.png",(byte) 4);

					Constants.COUCH1_SET1_IMG = new ImageLoadInfo("sofa1_set1_1.png",(byte) 4);
					Constants.COUCH2_SET1_IMG = new ImageLoadInfo("sofa2_set1_1.png",(byte) 4);

					Constants.COUCH1_SET2_IMG = new ImageLoadInfo("sofa1_set3_1.png",(byte) 4);
					Constants.COUCH2_SET2_IMG = new ImageLoadInfo("sofa2_set3_1.png",(byte) 4);

					Constants.COUCH1_SET3_IMG = new ImageLoadInfo("sofa1_set2_1.png",(byte) 4);
					Constants.COUCH2_SET3_IMG = new ImageLoadInfo("sofa2_set2_1.png",(byte) 4);

					Constants.FLOWER_MAT_1 = new ImageLoadInfo("carpet_1.png", (byte) 4);
					Constants.FLOWER_MAT_2 = new ImageLoadInfo("carpet_2.png", (byte) 4);
					Constants.FLOWER_MAT_3 = new ImageLoadInfo("carpet_3.png", (byte) 4);

					Constants.FLOWER_VASE_UPPER = new ImageLoadInfo("decoretion_1.png",(byte) 4);
					Constants.FLOWER_VASE_LOWER = new ImageLoadInfo("decoretion_2.png",(byte) 4);

					Constants.WATCH_1 = new ImageLoadInfo("watch_1.png", (byte) 4);
					Constants.WATCH_2 = new ImageLoadInfo("watch_2.png", (byte) 4);
					Constants.WATCH_3 = new ImageLoadInfo("watch_3.png", (byte) 4);

					Constants.FISH_TANK = new ImageLoadInfo("Fish_tank.png", (byte) 4);

					Constants.PAINTING_1 = new ImageLoadInfo("painting_rb.png",(byte) 4);
					Constants.PAINTING_2 = new ImageLoadInfo("painting_2.png", (byte) 4);

					Constants.STATUE = new ImageLoadInfo("sculpture.png", (byte) 4);

					Constants.RECEPTION_COUNTER_1_IMG =					new ImageLoadInfo("r1_reception_1.png", (byte) 4);
					Constants.RECEPTION_COUNTER_2_IMG =						new ImageLoadInfo("r1_reception_2.png", (byte) 4);
					Constants.RECEPTION_COUNTER_3_IMG =						new ImageLoadInfo("r1_reception_3.png", (byte) 4);

					break;
				}

				case 1: {
					Constants.SWIMMING_TANK_FOR_SHOP = new ImageLoadInfo("swmming_pool_2_shop.png", (byte) 0);
					Constants.COSTUME_ORDER_ICON_FOR_TROLY = new ImageLoadInfo("swim_c_icon_.png", (byte) 0);

					Constants.FLOWER_MAT_1 = new ImageLoadInfo("carpet_1.png",(byte) 4);
					Constants.FLOWER_MAT_2 = new ImageLoadInfo("carpet_2.png", (byte) 4);
					Constants.FLOWER_MAT_3 = new ImageLoadInfo("carpet_3.png",(byte) 4);

					Constants.FLOWER_VASE_UPPER = new ImageLoadInfo("decoretion_1.png",(byte) 4);
					Constants.FLOWER_VASE_LOWER = new ImageLoadInfo("decoretion_2.png",(byte) 4);

					Constants.WATCH_1 = new ImageLoadInfo("watch_1.png",(byte) 4);
					Constants.WATCH_2 = new ImageLoadInfo("watch_2.png", (byte) 4);
					Constants.WATCH_3 = new ImageLoadInfo("watch_3.png",(byte) 4);

					Constants.FISH_TANK = new ImageLoadInfo("Fish_tank.png",(byte) 4);

					Constants.PAINTING_1 = new ImageLoadInfo("painting_rb.png",(byte) 4);
					Constants.PAINTING_2 = new ImageLoadInfo("painting_2.png",(byte) 4);

					Constants.STATUE = new ImageLoadInfo("sculpture.png",(byte) 4);

					Constants.FOUNTAINE = new ImageLoadInfo("fountain_2.png",(byte) 4);

					Constants.COUCH1_SET1_IMG = new ImageLoadInfo("sofa1_set1_2.png",(byte) 4);
					Constants.COUCH2_SET1_IMG = new ImageLoadInfo("sofa2_set1_2.png",(byte) 4);

					Constants.COUCH1_SET2_IMG = new ImageLoadInfo("sofa1_set3_2.png",(byte) 4);
					Constants.COUCH2_SET2_IMG = new ImageLoadInfo("sofa2_set3_2.png",(byte) 4);

					Constants.COUCH1_SET3_IMG = new ImageLoadInfo("sofa1_set2_2.png",(byte) 4);
					Constants.COUCH2_SET3_IMG = new ImageLoadInfo("sofa2_set2_2.png",(byte) 4);

					Constants.RECEPTION_COUNTER_1_IMG = new ImageLoadInfo("r1_reception_1.png", (byte) 4);
					Constants.RECEPTION_COUNTER_2_IMG = new ImageLoadInfo("r1_reception_2.png", (byte) 4);
					Constants.RECEPTION_COUNTER_3_IMG = new ImageLoadInfo("r1_reception_3.png", (byte) 4);

					break;
				}

				case 2: {
					Constants.SWIMMING_TANK_FOR_SHOP = new ImageLoadInfo("life_jacket.png", (byte) 0);
					Constants.COSTUME_ORDER_ICON_FOR_TROLY = new ImageLoadInfo("swim_c_icon_.png", (byte) 0);
					Constants.FOUNTAINE = new ImageLoadInfo("sand_sculpt.png", (byte) 4);

					Constants.COUCH1_SET1_IMG = new ImageLoadInfo("chair.png",(byte) 4);
					Constants.COUCH1_SET2_IMG = new ImageLoadInfo("chair2.png",(byte) 4);
					Constants.COUCH1_SET3_IMG = new ImageLoadInfo("chair3.png",(byte) 4);

					Constants.FLOWER_MAT_1 = new ImageLoadInfo("gate.png", (byte) 4);
					Constants.FLOWER_MAT_2 = new ImageLoadInfo("gate_2.png",(byte) 4);
					Constants.FLOWER_MAT_3 = new ImageLoadInfo("gate_3.png",(byte) 4);

					Constants.FLOWER_VASE_UPPER = new ImageLoadInfo("tree_big.png",(byte) 4);
					Constants.FLOWER_VASE_LOWER = new ImageLoadInfo("tree_small.png",(byte) 4);

					Constants.WATCH_1 = new ImageLoadInfo("beach_umbrella.png",(byte) 4);

					Constants.FISH_TANK = new ImageLoadInfo("cycle_tree.png", (byte) 4);

					Constants.PAINTING_1 = new ImageLoadInfo("flowers.png", (byte) 4);
					Constants.PAINTING_2 = new ImageLoadInfo("surfboard.png",(byte) 4);

					Constants.STATUE = new ImageLoadInfo("sandcastle.png", (byte) 4);

					Constants.RECEPTION_COUNTER_1_IMG = new ImageLoadInfo("r2_reception_1.png", (byte) 4);
					Constants.RECEPTION_COUNTER_2_IMG = new ImageLoadInfo("r2_reception_2.png", (byte) 4);
					Constants.RECEPTION_COUNTER_3_IMG = new ImageLoadInfo("r2_reception_3.png", (byte) 4);

					Constants.VINES_ICON_SHOP = new ImageLoadInfo("wel_shop.png",(byte) 4);
					Constants.VINES_ON_FENCE = new ImageLoadInfo("wel.png",(byte) 4);

					break;
				}

				case 3: {

					Constants.COSTUME_ORDER_ICON_FOR_TROLY = new ImageLoadInfo("swim_c_icon_.png", (byte) 0);

					Constants.FLOWER_MAT_1 = new ImageLoadInfo("carpet_1_resort_4.png",(byte) 4);
					Constants.FLOWER_MAT_2 = new ImageLoadInfo("carpet_2_resort_4.png",(byte) 4);
					Constants.FLOWER_MAT_3 = new ImageLoadInfo("carpet_3_resort_4.png",(byte) 4);

					Constants.FLOWER_VASE_UPPER = new ImageLoadInfo("deco_tree.png", (byte) 4);
					Constants.FLOWER_VASE_LOWER = new ImageLoadInfo("bush.png", (byte) 4);

					Constants.PAINTING_1 = new ImageLoadInfo("statue.png", (byte) 4);
					Constants.PAINTING_2 = new ImageLoadInfo("pillers.png", (byte) 4);

					Constants.STATUE = new ImageLoadInfo("oasis.png", (byte) 0);

					Constants.FISH_TANK = new ImageLoadInfo("hukka.png", (byte) 4);
					Constants.WATCH_1 = new ImageLoadInfo("fire_stand.png",(byte) 4);

					Constants.SWIMMING_TANK_FOR_SHOP =						new ImageLoadInfo("H_&_B_stand.png", (byte) 0);

					Constants.FOUNTAINE = new ImageLoadInfo("pond.png", (byte) 4);

					Constants.COUCH1_SET1_IMG = new ImageLoadInfo("gaddi_1.png",(byte) 4);
					Constants.COUCH1_SET2_IMG = new ImageLoadInfo("gaddi_2.png",(byte) 4);
					Constants.COUCH1_SET3_IMG = new ImageLoadInfo("gaddi_3.png",(byte) 4);

					Constants.VINES_ON_FENCE = new ImageLoadInfo("green_border_fance.png",(byte) 4);

					Constants.RECEPTION_COUNTER_1_IMG =						new ImageLoadInfo("r4_reception_1.png", (byte) 4);
					Constants.RECEPTION_COUNTER_2_IMG =						new ImageLoadInfo("r4_reception_2.png", (byte) 4);
					Constants.RECEPTION_COUNTER_3_IMG =						new ImageLoadInfo("r4_reception_3.png", (byte) 4);

					break;
				}

				}

			} else {
				Map.getInstance().loadBG();
			}

			demoscreenOrPreviewScreenLoadCounter++;
		}
			break;

		case 3: {

			if (!isRoomImgesLoaded) {
				switch (getRestaurantID()) {

				case 0: {
					Constants.ROOM_1_IMG_GREY = new ImageLoadInfo("1_1g.png", (byte) 4);
					Constants.ROOM_1_IMG = new ImageLoadInfo("1_1.png", (byte) 4);
					Constants.ROOM_2_IMG = new ImageLoadInfo("1_2.png", (byte) 4);
					Constants.ROOM_3_IMG = new ImageLoadInfo("1_3.png", (byte) 4);
					Constants.ROOM_4_IMG = new ImageLoadInfo("1_4.png", (byte) 4);
					Constants.ROOM_5_IMG = new ImageLoadInfo("1_5.png", (byte) 4);

					Constants.DOOR_1 = new ImageLoadInfo("door_1_1.png", (byte) 4);
					Constants.DOOR_2 = new ImageLoadInfo("door_1_2.png", (byte) 4);
					Constants.DOOR_3 = new ImageLoadInfo("door_1_3.png", (byte) 4);
					Constants.DOOR_4 = new ImageLoadInfo("door_1_4.png", (byte) 4);
					Constants.DOOR_5 = new ImageLoadInfo("door_1_5.png", (byte) 4);

					Constants.NEWSPAPER_STAND_IMG_UPGRADE1 =							new ImageLoadInfo("paper_stand1.png", (byte) 4);
					Constants.NEWSPAPER_STAND_IMG_UPGRADE2 =							new ImageLoadInfo("paper_stand2.png", (byte) 4);
					Constants.NEWSPAPER_STAND_IMG_UPGRADE3 =							new ImageLoadInfo("paper_stand3.png", (byte) 4);

					Constants.COSTUME_ORDER_ICON = new ImageLoadInfo("swim_c_icon.png", (byte) 0);
					Constants.SWIMMING_COSTUME_STOCK_ICON =							new ImageLoadInfo("swim_c_icon2x.png", (byte) 0);

					break;
				}

				case 1: {

					Constants.DOOR_1 = new ImageLoadInfo("door_2_1.png", (byte) 4);
					Constants.DOOR_2 = new ImageLoadInfo("door_2_2.png", (byte) 4);
					Constants.DOOR_3 = new ImageLoadInfo("door_2_3.png", (byte) 4);
					Constants.DOOR_4 = new ImageLoadInfo("door_2_4.png", (byte) 4);
					Constants.DOOR_5 = new ImageLoadInfo("door_2_5.png", (byte) 4);

					Constants.ROOM_1_IMG_GREY = new ImageLoadInfo("2_1g.png", (byte) 4);
					Constants.ROOM_1_IMG = new ImageLoadInfo("2_1.png", (byte) 4);
					Constants.ROOM_2_IMG = new ImageLoadInfo("2_2.png", (byte) 4);
					Constants.ROOM_3_IMG = new ImageLoadInfo("2_3.png", (byte) 4);
					Constants.ROOM_4_IMG = new ImageLoadInfo("2_4.png", (byte) 4);
					Constants.ROOM_5_IMG = new ImageLoadInfo("2_5.png", (byte) 4);

					Constants.COSTUME_ORDER_ICON = new ImageLoadInfo("swim_c_icon.png", (byte) 0);
					Constants.SWIMMING_COSTUME_STOCK_ICON =						new ImageLoadInfo("swim_c_icon2x.png", (byte) 0);

					Constants.MOCTAIL_OR_TICKET_COUNTER =						new ImageLoadInfo("bar_counter.png", (byte) 4);

					Constants.MAGZINE_STOCK_ICON = new ImageLoadInfo("order_icon_cd2x.png", (byte) 0);
					Constants.SANDWICH_STOCK_ICON = new ImageLoadInfo("order_icon_chikan2x.png", (byte) 0);
					Constants.SALAD_STOCK_ICON = new ImageLoadInfo("order_icon_pizza2x.png", (byte) 0);

					break;
				}

				case 2: {
					Constants.DOOR_1 = new ImageLoadInfo("Room_3_1_open.png", (byte) 4);
					Constants.DOOR_2 = new ImageLoadInfo("Room_3_2_open.png", (byte) 4);
					Constants.DOOR_3 = new ImageLoadInfo("Room_3_3_open.png", (byte) 4);
					Constants.DOOR_4 = new ImageLoadInfo("Room_3_4_open.png", (byte) 4);
					Constants.DOOR_5 = new ImageLoadInfo("Room_3_5_open.png", (byte) 4);

					Constants.ROOM_1_IMG_GREY = new ImageLoadInfo("3_1g.png", (byte) 4);
					Constants.ROOM_1_IMG = new ImageLoadInfo("3_1.png", (byte) 4);
					Constants.ROOM_2_IMG = new ImageLoadInfo("3_2.png", (byte) 4);
					Constants.ROOM_3_IMG = new ImageLoadInfo("3_3.png", (byte) 4);
					Constants.ROOM_4_IMG = new ImageLoadInfo("3_4.png", (byte) 4);
					Constants.ROOM_5_IMG = new ImageLoadInfo("3_5.png", (byte) 4);

					Constants.COSTUME_ORDER_ICON =							new ImageLoadInfo("order_icon_lifejacket.png", (byte) 0);
					Constants.SWIMMING_COSTUME_STOCK_ICON =							new ImageLoadInfo("order_icon_lifejacket2x.png",(byte) 0);

					Constants.NEWSPAPER_STAND_IMG_UPGRADE1 =							new ImageLoadInfo("towel_stand.png", (byte) 4);
					Constants.NEWSPAPER_STAND_IMG_UPGRADE2 =							new ImageLoadInfo("towel_stand2.png", (byte) 4);
					Constants.NEWSPAPER_STAND_IMG_UPGRADE3 =							new ImageLoadInfo("towel_stand3.png", (byte) 4);

					Constants.MAGZINE_STOCK_ICON = new ImageLoadInfo("order_icon_coconut2x.png", (byte) 0);
					Constants.SALAD_STOCK_ICON = new ImageLoadInfo("order_icon_burger2x.png", (byte) 0);
					Constants.SANDWICH_STOCK_ICON = new ImageLoadInfo("order_icon_bbq2x.png", (byte) 0);
					Constants.TOWAL_STOCK_ICON = new ImageLoadInfo("order_icon_towel2x.png", (byte) 0);

					break;
				}

				case 3: {

					Constants.ROOM_1_IMG_GREY = new ImageLoadInfo("4_1g.png", (byte) 4);
					Constants.ROOM_1_IMG = new ImageLoadInfo("4_1.png", (byte) 4);
					Constants.ROOM_2_IMG = new ImageLoadInfo("4_2.png", (byte) 4);
					Constants.ROOM_3_IMG = new ImageLoadInfo("4_3.png", (byte) 4);
					Constants.ROOM_4_IMG = new ImageLoadInfo("4_4.png", (byte) 4);
					Constants.ROOM_5_IMG = new ImageLoadInfo("4_5.png", (byte) 4);

					Constants.DOOR_1 = new ImageLoadInfo("door_4_1.png", (byte) 4);
					Constants.DOOR_2 = new ImageLoadInfo("door_4_2.png", (byte) 4);
					Constants.DOOR_3 = new ImageLoadInfo("door_4_3.png", (byte) 4);
					Constants.DOOR_4 = new ImageLoadInfo("door_4_4.png", (byte) 4);
					Constants.DOOR_5 = new ImageLoadInfo("door_4_5.png", (byte) 4);

					Constants.NEWSPAPER_STAND_IMG_UPGRADE1 =							new ImageLoadInfo("tea_1.png", (byte) 4);
					Constants.NEWSPAPER_STAND_IMG_UPGRADE2 =							new ImageLoadInfo("tea_2.png", (byte) 4);
					Constants.NEWSPAPER_STAND_IMG_UPGRADE3 =							new ImageLoadInfo("tea_3.png", (byte) 4);

					Constants.DANCE_FLOOR_IMG =							new ImageLoadInfo("dance_stage.png", (byte) 4);
					Constants.MOCTAIL_OR_TICKET_COUNTER =							new ImageLoadInfo("ticketCounterForDanceStage.png", (byte) 4);

					Constants.SWIMMING_COSTUME_STOCK_ICON =							new ImageLoadInfo("order_icon_H_&-b_r2x.png",(byte) 0);
					Constants.COSTUME_ORDER_ICON =							new ImageLoadInfo("order_icon_h_&_b.png", (byte) 0);

					Constants.MAGZINE_STOCK_ICON = new ImageLoadInfo("order_icon_drinks2x.png", (byte) 0);
					Constants.SALAD_STOCK_ICON = new ImageLoadInfo("order_icon_kababr2x.png", (byte) 0);
					Constants.SANDWICH_STOCK_ICON = new ImageLoadInfo("order_icon_sw_r2x.png", (byte) 0);
					Constants.TOWAL_STOCK_ICON = new ImageLoadInfo("order_icon_tear2x.png", (byte) 0);

					break;
				}

				}

			}
			demoscreenOrPreviewScreenLoadCounter++;
		}
			break;

		case 4: {

			if (!isRoomImgesLoaded) {

				switch (getRestaurantID()) {

				case 0: {

					Constants.SALAD_STOCK_ICON = new ImageLoadInfo("order_icon_salad2x.png", (byte) 0);
					Constants.SANDWICH_STOCK_ICON =						new ImageLoadInfo("order_icon_sandwich2x.png",(byte) 0);
					Constants.MAGZINE_STOCK_ICON =						new ImageLoadInfo("order_icon_magazine2x.png",(byte) 0);

					Constants.SALAD_ORDER_ICON = new ImageLoadInfo("order_icon_salad.png", (byte) 0);
					Constants.SANDWICH_ORDER_ICON =						new ImageLoadInfo("order_icon_sandwich.png",(byte) 0);
					Constants.COLD_DRINKS_ORDER_ICON =						new ImageLoadInfo("order_icon_colddrinks.png",(byte) 0);
					Constants.MAGZINE_ORDER_ICON =						new ImageLoadInfo("order_icon_magazine.png",(byte) 0);
					Constants.MAGZINE_IN_STAND_ICON =						new ImageLoadInfo("magazine_in_stand_2.png",(byte) 0);

					Constants.NEWSPAPER_ORDER_ICON =						new ImageLoadInfo("order_icon_newspaper.png",(byte) 0);

					// The kitchen snack counter images are loaded only for resorts 0 and 1.
					Constants.SNACKS_COUNTER_KITCHEN_2.loadImage();
					Constants.SNACKS_COUNTER_KITCHEN_1.loadImage();

					break;
				}

				case 1: {

					Constants.SANDWICH_ORDER_ICON = new ImageLoadInfo("order_icon_chiken.png", (byte) 0);
					Constants.SALAD_ORDER_ICON = new ImageLoadInfo("order_icon_pizza.png", (byte) 0);
					Constants.COLD_DRINKS_ORDER_ICON = new ImageLoadInfo("order_icon_icecream.png", (byte) 0);
					Constants.MAGZINE_ORDER_ICON = new ImageLoadInfo("order_icon_cd.png", (byte) 0);
					Constants.COLD_DRINK_IN_TROLLEY_ICON = new ImageLoadInfo("icon_icecream_trolley.png",(byte) 0);
					Constants.MOCTAIL_ORDER_ICON = new ImageLoadInfo("drink_icon.png", (byte) 0);
					Constants.LAUNDRY_ORDER_ICON = new ImageLoadInfo("order_icon_laundry.png", (byte) 0);
					Constants.DIRTY_LAUNDRY_ORDER_ICON = new ImageLoadInfo("order_icon_laundry_s.png",(byte) 0);
					Constants.LAUNDRY_COMPLETED_ORDER_ICON =						new ImageLoadInfo("order_icon_laundry_press.png", (byte) 0);

					Constants.SNACKS_COUNTER_KITCHEN_2.loadImage();
					Constants.SNACKS_COUNTER_KITCHEN_1.loadImage();

					break;
				}

				case 2: {

					Constants.SANDWICH_ORDER_ICON = new ImageLoadInfo("order_icon_bbq.png", (byte) 0);
					Constants.SALAD_ORDER_ICON = new ImageLoadInfo("order_icon_burger.png", (byte) 0);
					Constants.MAGZINE_ORDER_ICON = new ImageLoadInfo("order_icon_coconut.png", (byte) 0);
					Constants.NEWSPAPER_ORDER_ICON = new ImageLoadInfo("order_icon_towel.png", (byte) 0);

					break;
				}

				case 3: {

					Constants.MOCTAIL_ORDER_ICON = new ImageLoadInfo("order_icon_ticket.png", (byte) 0);

					Constants.SANDWICH_ORDER_ICON = new ImageLoadInfo("order_icon_sw.png", (byte) 0);
					Constants.SALAD_ORDER_ICON = new ImageLoadInfo("order_icon_kabab.png", (byte) 0);
					Constants.MAGZINE_ORDER_ICON = new ImageLoadInfo("order_icon_drinks.png", (byte) 0);
					Constants.NEWSPAPER_ORDER_ICON = new ImageLoadInfo("order_icon_tea.png", (byte) 0);

					break;
				}
				}

				Constants.COUCH1_SET1_IMG.loadImage();
				Constants.COUCH1_SET2_IMG.loadImage();
				Constants.COUCH1_SET3_IMG.loadImage();

				if (getRestaurantID() == 0 || getRestaurantID() == 1) {
					Constants.COUCH2_SET1_IMG.loadImage();
					Constants.COUCH2_SET2_IMG.loadImage();
					Constants.COUCH2_SET3_IMG.loadImage();
				} else {
					// Resorts 2 and 3 assign no COUCH2 images in stage 2. So the COUCH2 fields are
					// pointed at the COUCH1 objects loaded just above. Anything reading COUCH2
					// gets the same images, and nothing is loaded twice.
					Constants.COUCH2_SET1_IMG = Constants.COUCH1_SET1_IMG;
					Constants.COUCH2_SET2_IMG = Constants.COUCH1_SET2_IMG;
					Constants.COUCH2_SET3_IMG = Constants.COUCH1_SET3_IMG;
				}

				// This flag is static. Once it is set, the assignment blocks in stages 2 to 4 are
				// skipped for every later load in this process, and the Constants fields keep the
				// files chosen when it was set. Stage 2 then only calls Map.loadBG instead of
				// initBgImage.
				isRoomImgesLoaded = true;
			}

			demoscreenOrPreviewScreenLoadCounter++;

			break;
		}
		case 5: {
			// Only resorts 0 and 1 load the lift door image and reset the elevator.
			if (getRestaurantID() == 0 || getRestaurantID() == 1) {
				Constants.LIFT_DOOR_IMAGE.loadImage();
				Elevator.getInstance().resetElevator();
			}

			demoscreenOrPreviewScreenLoadCounter++;

			break;
		}

		case 6: {
			Constants.FLOWER_MAT_1.loadImage();
			Constants.FLOWER_MAT_3.loadImage();
			Constants.FLOWER_MAT_2.loadImage();
			Constants.SQUARE_GREEN_BUTTON_BIG.loadImage();
			Constants.SQUARE_GREEN_SEL_BUTTON_BIG.loadImage();
			Constants.HAPPY_BAR1_WITH_RED_TINT.loadImage();
			Constants.HAPPY_BAR2_WITH_RED_TINT.loadImage();
			Constants.TIMER_WITH_RED_TINT.loadImage();

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}

		case 7: {
			Constants.TOTAL_CUST_ICON.loadImage();
			Constants.TIMER_35.loadImage();
			getSheffTantra().Load("/sheff.GT",GTantra.getFileByteData("/sheff.GT", ResortTycoonActivity.getInstance()), true);

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}

		case 8: {
			Constants.RECOMMEND_IMG.loadImage();

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}

		case 9: {
			Constants.MINUS_IMG.loadImage();
			Constants.EMPTY_STOCK_ICON.loadImage();
			Constants.COMPLETELY_FILLED_ICON.loadImage();
			Constants.TRUCK_IMG.loadImage();

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}
		case 10: {

			switch (getRestaurantID()) {

			case 0: {

				// Only the resource directory "lres" (compared ignoring case) gets 3 as the second
				// argument. Every other directory gets 4 with the same file name.
				if (Util.equalsIgnoreCase(Resources.getResDirectory(),	"lres")) {
					Constants.SWMMING_TANK_IMG = new ImageLoadInfo("swmming_pool_1.png", (byte) 3);
				} else {
					Constants.SWMMING_TANK_IMG = new ImageLoadInfo("swmming_pool_1.png", (byte) 4);
				}
				Constants.SWMMING_TANK_IMG.loadImage();

				kitchenTantra.Load("/food_counter.GT",	GTantra.getFileByteData("/food_counter.GT", ResortTycoonActivity.getInstance()), true);

				Bitmap image = kitchenTantra.getModuleImage(0);
				Bitmap image1 = kitchenTantra.getModuleImage(1);
				Bitmap image2 = kitchenTantra.getModuleImage(2);
				Bitmap image3 = kitchenTantra.getModuleImage(3);

				// For resort 0 the first four modules are written back into their own slots.
				kitchenTantra.replaceModuleImage(0, image);
				kitchenTantra.replaceModuleImage(1, image1);
				kitchenTantra.replaceModuleImage(2, image2);
				kitchenTantra.replaceModuleImage(3, image3);

				roomCollisionTantra.Load("/roomcollision.GT",GTantra.getFileByteData("/roomcollision.GT", ResortTycoonActivity.getInstance()), true);
				magzineStandTantra.Load("/magzineStand.GT",GTantra.getFileByteData("/magzineStand.GT", ResortTycoonActivity.getInstance()), true);
				coldrinkStandTantra.Load("/coldrinksStand.GT",GTantra.getFileByteData("/coldrinksStand.GT", ResortTycoonActivity.getInstance()), true);
				couch_1_Tantra.Load("/couch.GT",GTantra.getFileByteData("/couch.GT", ResortTycoonActivity.getInstance()), true);

				break;
			}
			case 1: {
				if (Util.equalsIgnoreCase(Resources.getResDirectory(),	"lres")) {
					Constants.SWMMING_TANK_IMG = new ImageLoadInfo("swmming_pool_2.png", (byte) 3);
				} else {
					Constants.SWMMING_TANK_IMG = new ImageLoadInfo("swmming_pool_2.png", (byte) 4);
				}
				Constants.SWMMING_TANK_IMG.loadImage();

				kitchenTantra.Load("/food_counter.GT",	GTantra.getFileByteData("/food_counter.GT", ResortTycoonActivity.getInstance()),true);

				Bitmap image = kitchenTantra.getModuleImage(8);
				Bitmap image1 = kitchenTantra.getModuleImage(9);
				Bitmap image2 = kitchenTantra.getModuleImage(10);
				Bitmap image3 = kitchenTantra.getModuleImage(11);

				// Resort 1 shares food_counter.GT with resort 0 but copies modules 8 to 11 into
				// slots 0 to 3. Frames that reference the first four modules then draw the images
				// stored at 8 to 11.
				kitchenTantra.replaceModuleImage(0, image);
				kitchenTantra.replaceModuleImage(1, image1);
				kitchenTantra.replaceModuleImage(2, image2);
				kitchenTantra.replaceModuleImage(3, image3);

				roomCollisionTantra.Load("/roomcollision2.GT",GTantra.getFileByteData("/roomcollision2.GT", ResortTycoonActivity.getInstance()), true);
				magzineStandTantra.Load("/gameDVD.GT",GTantra.getFileByteData("/gameDVD.GT", ResortTycoonActivity.getInstance()), true);
				coldrinkStandTantra.Load("/softie.GT",GTantra.getFileByteData("/softie.GT", ResortTycoonActivity.getInstance()), true);
				couch_1_Tantra.Load("/couch_2_shop.GT",GTantra.getFileByteData("/couch_2_shop.GT", ResortTycoonActivity.getInstance()), true);

				break;
			}
			case 2: {

				// Resorts 2 and 3 load a salad-counter GTantra. Resorts 0 and 1 load a cold drink
				// stand GTantra instead.
				saladCounterTantra.Load("/burgerStand.GT",	GTantra.getFileByteData("/burgerStand.GT", ResortTycoonActivity.getInstance()),	true);
				kitchenTantra.Load("/bbq.GT",GTantra.getFileByteData("/bbq.GT", ResortTycoonActivity.getInstance()), true);
				roomCollisionTantra.Load("/roomcollision3.GT",	GTantra.getFileByteData("/roomcollision3.GT", ResortTycoonActivity.getInstance()),	true);
				magzineStandTantra.Load("/coconutTrolley.GT",	GTantra.getFileByteData("/coconutTrolley.GT", ResortTycoonActivity.getInstance()),	true);
				couch_1_Tantra.Load("/couch_2_shop.GT",	GTantra.getFileByteData("/couch_2_shop.GT", ResortTycoonActivity.getInstance()), true);

				Constants.GATE_SHADOW.loadImage();
				break;
			}

			case 3: {
				// Resort 3 reuses SWMMING_TANK_IMG for a different file. Resort 2 assigns and
				// loads none here.
				Constants.SWMMING_TANK_IMG = new ImageLoadInfo("camel_ride.png",(byte) 4);
				Constants.SWMMING_TANK_IMG.loadImage();

				saladCounterTantra.Load("/kabab.GT",GTantra.getFileByteData("/kabab.GT", ResortTycoonActivity.getInstance()),true);
				kitchenTantra.Load("/shwarma_counter.GT",GTantra.getFileByteData("/shwarma_counter.GT", ResortTycoonActivity.getInstance()),true);
				roomCollisionTantra.Load("/roomcollision_4.GT",	GTantra.getFileByteData("/roomcollision_4.GT", ResortTycoonActivity.getInstance()),	true);
				magzineStandTantra.Load("/drink_Counter_res_4.GT",GTantra.getFileByteData("/drink_Counter_res_4.GT", ResortTycoonActivity.getInstance()),true);
				couch_1_Tantra.Load("/gaddi_resort_4.GT",GTantra.getFileByteData("/gaddi_resort_4.GT", ResortTycoonActivity.getInstance()),true);
				Constants.GATE_SHADOW.loadImage();
				break;
			}
			}

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}
		case 11: {

			switch (getRestaurantID()) {

			case 0: {
				Constants.NEWSPAPER_ORDER_ICON.loadImage();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE1.loadImage();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE2.loadImage();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE3.loadImage();
				// Index 6 of the unit arrays feeds the newspaper stand for resorts 0, 2 and 3.
				// Resort 1 uses the same index for the washing machine. The stand gets a null
				// GTantra, zero buying and selling values, and its stock from index 6.
				NewsPaperStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[6],null, 0.0F, 0.0F, (getcurrentRestorant().getUnitCurrentStock()[6]),false);
				NewsPaperStand.getInstance().reset();

				Constants.MAGZINE_IN_STAND_ICON.loadImage();
				Constants.COLDDRINKS_STOCK_ICON = new ImageLoadInfo("order_icon_colddrinks2x.png", (byte) 0);
				Constants.COLDDRINKS_STOCK_ICON.loadImage();

				break;
			}
			case 1: {
				// For resort 1 the mocktail and cold drink stock icons are assigned here, not in
				// stages 3 to 4. They must be assigned before their loadImage calls below.
				Constants.MOCKTAIL_STOCK_ICON = new ImageLoadInfo("order_icon_hdrinks2x.png", (byte) 0);
				Constants.COLDDRINKS_STOCK_ICON = new ImageLoadInfo("order_icon_icecream2x.png", (byte) 0);

				Constants.MOCTAIL_ORDER_ICON.loadImage();
				Constants.MOCKTAIL_STOCK_ICON.loadImage();
				Constants.WASHED_CLOTHS_UNIT_IMG.loadImage();
				Constants.WASHINGMACHINE_IMG.loadImage();
				Constants.MOCTAIL_OR_TICKET_COUNTER.loadImage();
				Constants.DRINK_COUTER_IMG_FOR_SHOP.loadImage();
				Constants.COLD_DRINK_IN_TROLLEY_ICON.loadImage();

				// Index 5 feeds the mocktail counter, loaded only for resorts 1 and 3.
				// drinkCounterTantra is passed as it stands; no Load call is made on it in this
				// method.
				MocktailCounter.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[5], drinkCounterTantra,	LevelCreator.getStockBuyingPrice(restaurantID, 5),getcurrentRestorant().getStockCurrentSellsPrice()[5],getcurrentRestorant().getUnitCurrentStock()[5],false);

				// The washing machine uses index 6's upgrade number with fixed values 1.0, 1.0 and
				// 1. Its completed-task counterpart always starts from upgrade 0, whatever was
				// saved.
				WashingMachine.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[6],null, 1.0F, 1.0F, 1, false);
				WashingMachineCompletedTask.getInstance().load(0, null, 1.0F, 1.0F, 1,false);
				WashingMachine.getInstance().reset();

				Constants.COLDDRINKS_STOCK_ICON.loadImage();

				break;
			}
			case 2: {
				Constants.VINES_ICON_SHOP.loadImage();
				Constants.VINES_ON_FENCE.loadImage();

				Constants.NEWSPAPER_ORDER_ICON.loadImage();
				Constants.TOWAL_STOCK_ICON.loadImage();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE1.loadImage();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE2.loadImage();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE3.loadImage();
				NewsPaperStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[6],null, 0.0F, 0.0F, (getcurrentRestorant().getUnitCurrentStock()[6]),false);
				NewsPaperStand.getInstance().reset();

				break;
			}
			case 3: {

				// Resort 3 assigns its mocktail stock icon here. Its order icon and ticket counter
				// come from stages 3 and 4.
				Constants.MOCKTAIL_STOCK_ICON = new ImageLoadInfo("order_icon_ticket_r2x.png", (byte) 0);
				Constants.MOCTAIL_ORDER_ICON.loadImage();
				Constants.MOCKTAIL_STOCK_ICON.loadImage();

				Constants.DANCE_FLOOR_IMG.loadImage();
				Constants.MOCTAIL_OR_TICKET_COUNTER.loadImage();

				Constants.VINES_ON_FENCE.loadImage();

				Constants.FLOWERAL_VASE_1.loadImage();
				Constants.FLOWERAL_VASE_2.loadImage();
				Constants.FLOWERAL_VASE_3.loadImage();
				Constants.FLOWERAL_VASE_4.loadImage();

				Constants.NEWSPAPER_ORDER_ICON.loadImage();
				Constants.TOWAL_STOCK_ICON.loadImage();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE1.loadImage();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE2.loadImage();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE3.loadImage();

				MocktailCounter.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[5], drinkCounterTantra,	LevelCreator.getStockBuyingPrice(restaurantID, 5),getcurrentRestorant().getStockCurrentSellsPrice()[5],getcurrentRestorant().getUnitCurrentStock()[5], false);

				NewsPaperStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[6], null, 0.0F, 0.0F, (getcurrentRestorant().getUnitCurrentStock()[6]), false);
				NewsPaperStand.getInstance().reset();

				break;
			}
			}

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}

		case 12: {

			Constants.SQUARE_UPGRADE_BUTTON.loadImage();

			// These stock icons are assigned in stage 4 for resort 0 and in stage 3 for resorts 1
			// to 3. SWIMMING_COSTUME_STOCK_ICON is always assigned in stage 3.
			Constants.MAGZINE_STOCK_ICON.loadImage();
			Constants.SALAD_STOCK_ICON.loadImage();
			Constants.SANDWICH_STOCK_ICON.loadImage();
			Constants.SWIMMING_COSTUME_STOCK_ICON.loadImage();

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}

		case 13: {
			Constants.GAME_SHOP_ICON.loadImage();
			Constants.QUEST_ICON.loadImage();
			Constants.GAME_PROFIT_ICON.loadImage();

			Constants.FLOWER_POT.loadImage();
			// The room images loaded here are the ones assigned in stage 3.
			Constants.ROOM_1_IMG_GREY.loadImage();
			Constants.ROOM_2_IMG.loadImage();
			Constants.ROOM_1_IMG.loadImage();
			Constants.ROOM_5_IMG.loadImage();
			Constants.ROOM_3_IMG.loadImage();
			Constants.ROOM_4_IMG.loadImage();

			Constants.ROOM_NO_101.loadImage();
			Constants.ROOM_NO_102.loadImage();
			Constants.ROOM_NO_103.loadImage();
			Constants.ROOM_NO_104.loadImage();
			Constants.ROOM_NO_105.loadImage();

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}

		case 14: {
			// The door images are assigned in stage 3. The cottages are loaded and reset here and
			// reset again in stage 19.
			Constants.DOOR_1.loadImage();
			Constants.DOOR_2.loadImage();
			Constants.DOOR_3.loadImage();
			Constants.DOOR_4.loadImage();
			Constants.DOOR_5.loadImage();

			Constants.BOTTOM_STRIP_IMG.loadImage();
			CottageManager.getInstance().load();
			CottageManager.getInstance().reset();

			Constants.SWIMMING_TANK_FOR_SHOP.loadImage();

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}

		case 15: {

			switch (restaurantID) {

			case 0: {
				// The cold drink or softie stand is loaded only for resorts 0 and 1, from index 2.
				// Every resort loads the kitchen from index 0 with both the kitchen and the
				// salad-counter GTantra.
				ColdDrinkORSoftieStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[2],	coldrinkStandTantra, LevelCreator.getStockBuyingPrice(restaurantID, 2),getcurrentRestorant().getStockCurrentSellsPrice()[2],getcurrentRestorant().getUnitCurrentStock()[2],	false);

				Kitchen.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[0],kitchenTantra, saladCounterTantra);

				break;
			}

			case 1: {
				ColdDrinkORSoftieStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[2],	coldrinkStandTantra, LevelCreator.getStockBuyingPrice(restaurantID, 2),getcurrentRestorant().getStockCurrentSellsPrice()[2],getcurrentRestorant().getUnitCurrentStock()[2],	false);

				Kitchen.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[0],kitchenTantra, saladCounterTantra);

				break;
			}

			case 2: {
				Kitchen.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[0],kitchenTantra, saladCounterTantra);

				break;
			}
			case 3: {
				Kitchen.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[0],kitchenTantra, saladCounterTantra);
				break;
			}

			}
			demoscreenOrPreviewScreenLoadCounter++;
			break;

		}
		case 16: {

			// The magazine stand is loaded for every resort from index 3, with the GTantra loaded
			// in stage 10. For resort 0 that is magzineStand.GT; resort 1 uses gameDVD.GT, resort
			// 2 coconutTrolley.GT and resort 3 drink_Counter_res_4.GT.
			MagzineStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[3], magzineStandTantra, LevelCreator.getStockBuyingPrice(restaurantID, 3),getcurrentRestorant().getStockCurrentSellsPrice()[3],getcurrentRestorant().getUnitCurrentStock()[3], false);

			if (getRestaurantID() == 3) {
				BellyDancer.getInstance().load(0);
			}

			SwimmingPool.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[4]);

			if (getRestaurantID() == 0 || getRestaurantID() == 1) {

				// This uses GameActivity's instance for the file data, unlike the
				// ResortTycoonActivity instance used elsewhere in this method.
				getSwimmingCostumeStandTantra().Load("/swimming_stand.GT",	GTantra.getFileByteData("/swimming_stand.GT",GameActivity.getInstance()), true);

			}

			// An upgrade number of -1 at index 4 skips loading the costume stand. The stand's
			// GTantra is loaded above only for resorts 0 and 1. For resorts 2 and 3 the field is
			// passed without any Load call in this method.
			if (getcurrentRestorant().getUnitCurrentUpgradeNO()[4] != -1) {

				SwimmingCostumeStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[4], swimmingCostumeStandTantra, LevelCreator.getStockBuyingPrice(restaurantID, 4),getcurrentRestorant().getStockCurrentSellsPrice()[4],getcurrentRestorant().getUnitCurrentStock()[4],	false);
			}

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}

		case 17: {

			// Only i values 3, 9 and 10 do any work, in that order: the reception counters, then
			// the watches, then STATUE is cleared. Every other iteration is empty.
			for (int i = 0; i < 11; i++) {

				switch (i) {

				case 3:

					Constants.RECEPTION_COUNTER_1_IMG.loadImage();
					Constants.RECEPTION_COUNTER_3_IMG.loadImage();
					Constants.RECEPTION_COUNTER_2_IMG.loadImage();

					break;

				case 9:

					Constants.WATCH_1.loadImage();

					// WATCH_2 and WATCH_3 are assigned only for resorts 0 and 1 in stage 2, so
					// they are loaded only there.
					if (getRestaurantID() != 2 && getRestaurantID() != 3) {
						Constants.WATCH_2.loadImage();
						Constants.WATCH_3.loadImage();
					}

					break;

				case 10:

					Constants.STATUE.clear();

					break;

				}

			}

			HotelDecoratives.getInstance().load();

			demoscreenOrPreviewScreenLoadCounter++;
		}
			break;

		case 18: {

			// An empty stage. It still takes one call before stage 19 runs.
			demoscreenOrPreviewScreenLoadCounter++;
		}
			break;

		case 19: {

			// Both couches take index 1 of the decorative upgrade numbers.
			Couch1.getInstance().load(getcurrentRestorant().getDecorativeCurrentUpgradeNO()[1], null, 1, 1, false);

			Couch2.getInstance().load(getcurrentRestorant().getDecorativeCurrentUpgradeNO()[1], null, 1, 1.0F, false);
			Constants.SMALL_CARD_BLACK.loadImage();
			setBlackCardImage();

			CottageManager.getInstance().reset();
			// Per-unit state is reset after every unit has been loaded, so a new session starts
			// from the loaded data.
			WashingMachineCompletedTask.getInstance().reset();
			WashingMachinePendingTask.reset();
			HotelReception.getInstance().reset();
			DustBin.getInstance().reset();
			MagzineStand.getInstance().reset();
			ColdDrinkORSoftieStand.getInstance().reset();
			HotelDecoratives.getInstance().reset();
			Couch1.getInstance().reset();
			Couch2.getInstance().reset();
			Constants.GREG_IMG.loadImage();
			Constants.GREG_IMG_SMALL_ICON.loadImage();
			HotelIntroductionMenu.getInstance().load();

			CustomerGenerateion.getInstance().reset();
			// Achievements are checked at most once per canvas instance, and only while signed in.
			// When the player is not signed in, check stays false, so the next load tries again.
			if (!check) {
				if (ResortTycoonActivity.getInstance().isSignedIn()) {

					checkForAllAchievemnt();
					check = true;
				}

			}

			// This pass needs a total XP level strictly above 50, so level 50 itself does not
			// trigger it. Once it runs, isOldUser stays true for this process. The flag is also
			// stored in GlobalStorage under "PriceSettingForOldUser" and saved with saveRms.
			if (getTotalXpLevel() > 50 && !isOldUser) {
				for (int i = 0; i < restaurantVector.size(); i++) {
					ShopSerialize shop = (ShopSerialize) restaurantVector
							.elementAt(i);

					// Shops still for sale are skipped. Each remaining shop is recalculated from
					// its own resort XP level, prices and per-unit counts, not from the current
					// resort's.
					if (!isOldUser && !shop.isIsForSale()) {
						HotelMath.getInstance()
								.calculateHeartMeterForOldCustomer(
										shop.getcurrentResortXPLevel(),
										shop.getUserSetPrizes(),
										shop.getMaxUnitCountPerUnit(), shop);
					}

				}
				isOldUser = true;
				GlobalStorage.getInstance().addValue(oldUserString,isOldUser);
				saveRms();
			}

			// The current resort's heart meter is recomputed on every load. It uses the total XP
			// level, not the resort XP level that the old-user pass uses.
			HotelMath.getInstance().calculateHeartMeter(getTotalXpLevel(),getcurrentRestorant().getUserSetPrizes(),getcurrentRestorant().getMaxUnitCountPerUnit());
			// Reset here, just before the final stage runs.
			unMenuLoadCounter = 0;

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}
		case 20: {
			// This stage never moves the counter, so repeated calls land here again. Only the
			// first day of resort 0 takes the unloadMenuResources path. Every other day and resort
			// goes through loadGameResourcesWithUnloadMenu.
			if (getcurrentRestorant().getCuranetDay() == DAY_ONE	&& getRestaurantID() == 0) {
				unloadMenuResources();
			} else{
				loadGameResourcesWithUnloadMenu();
			}
			break;
		}
		}
	}

}
