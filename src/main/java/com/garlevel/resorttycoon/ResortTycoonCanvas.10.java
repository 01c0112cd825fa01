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

public class ResortTycoonCanvas extends GameCanvas implements Runnable {
    /**
     * Reset to 0 in step 19, just before step 20 may call unloadMenuResources.
     */
    private static int unMenuLoadCounter = 0;

    /**
     * Compared with the current day of the restaurant in steps 19 and 20.
     */
    public static int DAY_ONE = 1;
    /**
     * Index of the next loading step. Steps 0 to 19 each add one, and step 20 leaves it unchanged.
     */
    private static int menuLoadCounter = 0;
    private ENAnimationGroup group = null;
    /**
     * Non-null only after step 1 has loaded the wave clips for resort 2.
     */
    ENAnimation wave;
    /**
     * Set once achievements have been checked for a signed-in user.
     */
    private boolean check;
    private GTantra magzineStandTantra = new GTantra();
    private GTantra swimmingCostumeStandTantra = new GTantra();
    /**
     * Loaded in step 10 for every resort, then passed to Kitchen in step 15.
     */
    private GTantra kitchenTantra = new GTantra();
    /**
     * Loaded in step 10 only for resorts 2 and 3, but passed to Kitchen for every resort.
     */
    private GTantra saladCounterTantra = new GTantra();
    private GTantra drinkCounterTantra = new GTantra();
    /**
     * Loaded in step 10 from a different file for each resort.
     */
    public static GTantra roomCollisionTantra = new GTantra();
    /**
     * Loaded in step 10 only for resorts 0 and 1, which are the only resorts that load
     * ColdDrinkORSoftieStand.
     */
    private GTantra coldrinkStandTantra = new GTantra();
    /**
     * Step 19 casts each element to ShopSerialize.
     */
    public static Vector restaurantVector = new Vector();
    /**
     * Loaded in step 10 from a file that depends on the resort. Resorts 1 and 2 share the same
     * file.
     */
    public static GTantra couch_1_Tantra = new GTantra();
    /**
     * Key under which isOldUser is written to GlobalStorage.
     */
    private static String oldUserString = "PriceSettingForOldUser";
    /**
     * Once true, step 19 skips the old-customer heart meter recalculation. Step 19 is the only
     * place that sets it.
     */
    private static boolean isOldUser = false;
    private static int restaurantID;
    /**
     * Guards the per-resort assignments in steps 2 to 4. It becomes true only after step 4 has
     * loaded the couch images. From then on those steps skip their assignments and loads,
     * including the snack counter kitchen images.
     */
    private static boolean isRoomImgesLoaded = false;

    // Loads the hotel resources step by step, one step per call.
    private void loadHotelUpgradeResources() {
        // Steps run in a fixed order, and later steps rely on earlier ones. Steps 2 to 4 assign
        // the per-resort ImageLoadInfo fields, and steps 6, 12, 13, 14 and 17 call loadImage on
        // them. Step 10 loads the GTantra files that steps 11, 15 and 16 hand to the stands. A
        // counter above 20 matches no case, so the call then does nothing.
        switch (menuLoadCounter) {
            case 0: {
                try {
                    // A failure in System.gc is swallowed so the step still clears the menu images
                    // and advances.
                    System.gc();
                } catch (Throwable e) {
                }
                Constants.EXIT_ICON.clear();
                // The map is unloaded before MAP_IMAGE is cleared.
                Map.getInstance().unload();
                Constants.MAP_IMAGE.clear();
                System.out.println("MAP_IMAGE : cleaer 3");
                Constants.GAME_LOGO_IMG.clear();
                setQuestImageOnLangSel();
                ++menuLoadCounter;
                break;
            }

            case 1: {
                // Cleared first so that, for any resort but 2, group and wave stay null after this
                // step.
                group = null;
                wave = null;
                // Only resort 2 loads the wave clips. If loading throws, the trace is printed and
                // the step still advances. wave is then left null, though group may already be
                // set.
                if (getRestaurantID() == 2) {
                    try {
                        group = ENUtil.loadAnimationGroup(ENUtil
                                .getFileByteData("/wave.clips",
                                        ResortTycoonActivity.getInstance()));
                        ImagePack imagePack = new ImagePack();
                        imagePack.load(
                                GTantra.getFileByteData("/wave.modules",
                                        ResortTycoonActivity.getInstance()),
                                (int) (ImagePack.perX - 100),
                                (int) (ImagePack.perY - 100));
                        group.setImagePack(imagePack);
                        group.port((int) (ImagePack.perX - 100),
                                (int) (ImagePack.perY - 100));
                        wave = group.getAnimation(0).clone();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                HeroSelectionMenu.getInstance().unloadResources();
                ++menuLoadCounter;
            }
                break;

            case 2: {
                // Steps 2, 3 and 4 only build the per-resort descriptors while isRoomImgesLoaded
                // is false. The flag is set only at the end of step 4. On later runs these steps
                // keep the fields already assigned, and this step calls Map.loadBG instead of
                // initBgImage.
                if (!isRoomImgesLoaded) {
                    Map.getInstance().initBgImage();
                    switch (getRestaurantID()) {

                        case 0: {
                            Constants.SWIMMING_TANK_FOR_SHOP = new ImageLoadInfo(
                                    "swmming_pool_shop.png", (byte) 0);
                            Constants.COSTUME_ORDER_ICON_FOR_TROLY = new ImageLoadInfo(
                                    "swim_c_icon_.png", (byte) 0);
                            Constants.FOUNTAINE = new ImageLoadInfo(
                                    "fountain_1.png", (byte) 4);
                            Constants.COUCH1_SET1_IMG = new ImageLoadInfo(
                                    "sofa1_set1_1.png", (byte) 4);
                            Constants.COUCH2_SET1_IMG = new ImageLoadInfo(
                                    "sofa2_set1_1.png", (byte) 4);

                            Constants.COUCH1_SET2_IMG = new ImageLoadInfo(
                                    "sofa1_set3_1.png", (byte) 4);
                            Constants.COUCH2_SET2_IMG = new ImageLoadInfo(
                                    "sofa2_set3_1.png", (byte) 4);
                            Constants.COUCH1_SET3_IMG = new ImageLoadInfo(
                                    "sofa1_set2_1.png", (byte) 4);
                            Constants.COUCH2_SET3_IMG = new ImageLoadInfo(
                                    "sofa2_set2_1.png", (byte) 4);

                            Constants.FLOWER_MAT_1 = new ImageLoadInfo(
                                    "carpet_1.png", (byte) 4);
                            Constants.FLOWER_MAT_2 = new ImageLoadInfo(
                                    "carpet_2.png", (byte) 4);
                            Constants.FLOWER_MAT_3 = new ImageLoadInfo(
                                    "carpet_3.png", (byte) 4);

                            Constants.FLOWER_VASE_UPPER = new ImageLoadInfo(
                                    "decoretion_1.png", (byte) 4);
                            Constants.FLOWER_VASE_LOWER = new ImageLoadInfo(
                                    "decoretion_2.png", (byte) 4);
                            Constants.WATCH_1 = new ImageLoadInfo(
                                    "watch_1.png", (byte) 4);
                            Constants.WATCH_2 = new ImageLoadInfo("watch_2.png",
                                    (byte) 4);
                            Constants.WATCH_3 = new ImageLoadInfo("watch_3.png",
                                    (byte) 4);
                            Constants.FISH_TANK = new ImageLoadInfo(
                                    "Fish_tank.png", (byte) 4);
                            Constants.PAINTING_1 = new ImageLoadInfo(
                                    "painting_rb.png", (byte) 4);
                            Constants.PAINTING_2 = new ImageLoadInfo(
                                    "painting_2.png", (byte) 4);
                            Constants.STATUE = new ImageLoadInfo(
                                    "sculpture.png", (byte) 4);

                            Constants.RECEPTION_COUNTER_1_IMG = new ImageLoadInfo(
                                    "r1_reception_1.png", (byte) 4);
                            Constants.RECEPTION_COUNTER_2_IMG = new ImageLoadInfo(
                                    "r1_reception_2.png", (byte) 4);
                            Constants.RECEPTION_COUNTER_3_IMG = new ImageLoadInfo(
                                    "r1_reception_3.png", (byte) 4);

                        }
                            break;

                        // Resort 1 uses the same decor, carpet and reception files as resort 0.
                        // Only the shop pool, fountain and couch sets use resort-2 file names.
                        case 1: {
                            Constants.COSTUME_ORDER_ICON_FOR_TROLY = new ImageLoadInfo(
                                    "swim_c_icon_.png", (byte) 0);
                            Constants.FLOWER_MAT_1 = new ImageLoadInfo(
                                    "carpet_1.png", (byte) 4);
                            Constants.FLOWER_MAT_2 = new ImageLoadInfo(
                                    "carpet_2.png", (byte) 4);
                            Constants.FLOWER_MAT_3 = new ImageLoadInfo(
                                    "carpet_3.png", (byte) 4);

                            Constants.FLOWER_VASE_UPPER = new ImageLoadInfo(
                                    "decoretion_1.png", (byte) 4);
                            Constants.FLOWER_VASE_LOWER = new ImageLoadInfo(
                                    "decoretion_2.png", (byte) 4);
                            Constants.WATCH_1 = new ImageLoadInfo(
                                    "watch_1.png", (byte) 4);
                            Constants.WATCH_2 = new ImageLoadInfo("watch_2.png",
                                    (byte) 4);
                            Constants.WATCH_3 = new ImageLoadInfo("watch_3.png",
                                    (byte) 4);
                            Constants.FISH_TANK = new ImageLoadInfo(
                                    "Fish_tank.png", (byte) 4);
                            Constants.PAINTING_1 = new ImageLoadInfo(
                                    "painting_rb.png", (byte) 4);
                            Constants.PAINTING_2 = new ImageLoadInfo(
                                    "painting_2.png", (byte) 4);
                            Constants.STATUE = new ImageLoadInfo(
                                    "sculpture.png", (byte) 4);

                            Constants.RECEPTION_COUNTER_1_IMG = new ImageLoadInfo(
                                    "r1_reception_1.png", (byte) 4);
                            Constants.RECEPTION_COUNTER_2_IMG = new ImageLoadInfo(
                                    "r1_reception_2.png", (byte) 4);
                            Constants.RECEPTION_COUNTER_3_IMG = new ImageLoadInfo(
                                    "r1_reception_3.png", (byte) 4);

                            Constants.SWIMMING_TANK_FOR_SHOP = new ImageLoadInfo(
                                    "swmming_pool_2_shop.png", (byte) 0);
                            Constants.FOUNTAINE = new ImageLoadInfo(
                                    "fountain_2.png", (byte) 4);
                            Constants.COUCH1_SET1_IMG = new ImageLoadInfo(
                                    "sofa1_set1_2.png", (byte) 4);
                            Constants.COUCH2_SET1_IMG = new ImageLoadInfo(
                                    "sofa2_set1_2.png", (byte) 4);

                            Constants.COUCH1_SET2_IMG = new ImageLoadInfo(
                                    "sofa1_set3_2.png", (byte) 4);
                            Constants.COUCH2_SET2_IMG = new ImageLoadInfo(
                                    "sofa2_set3_2.png", (byte) 4);
                            Constants.COUCH1_SET3_IMG = new ImageLoadInfo(
                                    "sofa1_set2_2.png", (byte) 4);
                            Constants.COUCH2_SET3_IMG = new ImageLoadInfo(
                                    "sofa2_set2_2.png", (byte) 4);

                        }
                            break;
                        // Resort 2 assigns only the COUCH1 sets. Step 4 makes the COUCH2 fields
                        // point at the same descriptors. WATCH_2 and WATCH_3 are not set here, and
                        // step 17 loads them only for resorts 0 and 1.
                        case 2: {
                            Constants.COSTUME_ORDER_ICON_FOR_TROLY = new ImageLoadInfo(
                                    "swim_c_icon_.png", (byte) 0);
                            Constants.FLOWER_MAT_1 = new ImageLoadInfo(
                                    "gate.png", (byte) 4);
                            Constants.FLOWER_MAT_2 = new ImageLoadInfo(
                                    "gate_2.png", (byte) 4);
                            Constants.FLOWER_MAT_3 = new ImageLoadInfo(
                                    "gate_3.png", (byte) 4);

                            Constants.FLOWER_VASE_UPPER = new ImageLoadInfo(
                                    "tree_big.png", (byte) 4);
                            Constants.FLOWER_VASE_LOWER = new ImageLoadInfo(
                                    "tree_small.png", (byte) 4);
                            Constants.PAINTING_1 = new ImageLoadInfo(
                                    "flowers.png", (byte) 4);
                            Constants.PAINTING_2 = new ImageLoadInfo(
                                    "surfboard.png", (byte) 4);
                            Constants.STATUE = new ImageLoadInfo(
                                    "sandcastle.png", (byte) 4);
                            Constants.FISH_TANK = new ImageLoadInfo(
                                    "cycle_tree.png", (byte) 4);
                            Constants.WATCH_1 = new ImageLoadInfo(
                                    "beach_umbrella.png", (byte) 4);

                            Constants.RECEPTION_COUNTER_1_IMG = new ImageLoadInfo(
                                    "r2_reception_1.png", (byte) 4);
                            Constants.RECEPTION_COUNTER_2_IMG = new ImageLoadInfo(
                                    "r2_reception_2.png", (byte) 4);
                            Constants.RECEPTION_COUNTER_3_IMG = new ImageLoadInfo(
                                    "r2_reception_3.png", (byte) 4);

                            Constants.SWIMMING_TANK_FOR_SHOP = new ImageLoadInfo(
                                    "life_jacket.png", (byte) 0);
                            Constants.FOUNTAINE = new ImageLoadInfo(
                                    "sand_sculpt.png", (byte) 4);
                            Constants.COUCH1_SET1_IMG = new ImageLoadInfo(
                                    "chair.png", (byte) 4);
                            Constants.COUCH1_SET2_IMG = new ImageLoadInfo(
                                    "chair2.png", (byte) 4);
                            Constants.COUCH1_SET3_IMG = new ImageLoadInfo(
                                    "chair3.png", (byte) 4);
                            Constants.VINES_ICON_SHOP = new ImageLoadInfo(
                                    "wel_shop.png", (byte) 4);
                            Constants.VINES_ON_FENCE = new ImageLoadInfo(
                                    "wel.png", (byte) 4);

                        }
                            break;
                        // Resort 3 follows the same couch and watch rules as resort 2. It sets
                        // VINES_ON_FENCE but not VINES_ICON_SHOP, which matches step 11 loading
                        // only the fence image for this resort.
                        case 3: {

                            Constants.COSTUME_ORDER_ICON_FOR_TROLY = new ImageLoadInfo(
                                    "swim_c_icon_.png", (byte) 0);
                            Constants.FLOWER_MAT_1 = new ImageLoadInfo(
                                    "carpet_1_resort_4.png", (byte) 4);
                            Constants.FLOWER_MAT_2 = new ImageLoadInfo(
                                    "carpet_2_resort_4.png", (byte) 4);
                            Constants.FLOWER_MAT_3 = new ImageLoadInfo(
                                    "carpet_3_resort_4.png", (byte) 4);

                            Constants.FLOWER_VASE_UPPER = new ImageLoadInfo(
                                    "deco_tree.png", (byte) 4);
                            Constants.FLOWER_VASE_LOWER = new ImageLoadInfo(
                                    "bush.png", (byte) 4);
                            Constants.PAINTING_1 = new ImageLoadInfo(
                                    "statue.png", (byte) 4);
                            Constants.PAINTING_2 = new ImageLoadInfo(
                                    "pillers.png", (byte) 4);
                            Constants.STATUE = new ImageLoadInfo("oasis.png",
                                    (byte) 4);
                            Constants.FISH_TANK = new ImageLoadInfo(
                                    "hukka.png", (byte) 4);
                            Constants.WATCH_1 = new ImageLoadInfo(
                                    "fire_stand.png", (byte) 4);
                            Constants.SWIMMING_TANK_FOR_SHOP = new ImageLoadInfo(
                                    "H_&_B_stand.png", (byte) 0);
                            Constants.FOUNTAINE = new ImageLoadInfo(
                                    "pond.png", (byte) 4);
                            Constants.COUCH1_SET1_IMG = new ImageLoadInfo(
                                    "gaddi_1.png", (byte) 4);
                            Constants.COUCH1_SET2_IMG = new ImageLoadInfo(
                                    "gaddi_2.png", (byte) 4);
                            Constants.COUCH1_SET3_IMG = new ImageLoadInfo(
                                    "gaddi_3.png", (byte) 4);
                            Constants.VINES_ON_FENCE = new ImageLoadInfo(
                                    "green_border_fance.png", (byte) 4);

                            Constants.RECEPTION_COUNTER_1_IMG = new ImageLoadInfo(
                                    "r4_reception_1.png", (byte) 4);
                            Constants.RECEPTION_COUNTER_2_IMG = new ImageLoadInfo(
                                    "r4_reception_2.png", (byte) 4);
                            Constants.RECEPTION_COUNTER_3_IMG = new ImageLoadInfo(
                                    "r4_reception_3.png", (byte) 4);
                        }
                            break;
                    }
                } else {
                    Map.getInstance().loadBG();

                }
                ++menuLoadCounter;
            }
                break;

            case 3: {
                if (!isRoomImgesLoaded) {
                    switch (getRestaurantID()) {
                        case 0: {
                            Constants.ROOM_1_IMG_GREY = new ImageLoadInfo(
                                    "1_1g.png", (byte) 4);
                            Constants.ROOM_1_IMG = new ImageLoadInfo("1_1.png",
                                    (byte) 4);
                            Constants.ROOM_2_IMG = new ImageLoadInfo("1_2.png",
                                    (byte) 4);
                            Constants.ROOM_3_IMG = new ImageLoadInfo("1_3.png",
                                    (byte) 4);
                            Constants.ROOM_4_IMG = new ImageLoadInfo("1_4.png",
                                    (byte) 4);
                            Constants.ROOM_5_IMG = new ImageLoadInfo("1_5.png",
                                    (byte) 4);
                            Constants.DOOR_1 = new ImageLoadInfo("door_1_1.png",
                                    (byte) 4);
                            Constants.DOOR_2 = new ImageLoadInfo("door_1_2.png",
                                    (byte) 4);
                            Constants.DOOR_3 = new ImageLoadInfo("door_1_3.png",
                                    (byte) 4);
                            Constants.DOOR_4 = new ImageLoadInfo("door_1_4.png",
                                    (byte) 4);
                            Constants.DOOR_5 = new ImageLoadInfo("door_1_5.png",
                                    (byte) 4);
                            Constants.SWIMMING_COSTUME_STOCK_ICON = new ImageLoadInfo(
                                    "swim_c_icon2x.png", (byte) 0);
                            Constants.COSTUME_ORDER_ICON = new ImageLoadInfo(
                                    "swim_c_icon.png", (byte) 0);
                            Constants.NEWSPAPER_STAND_IMG_UPGRADE1 = new ImageLoadInfo(
                                    "paper_stand1.png", (byte) 4);
                            Constants.NEWSPAPER_STAND_IMG_UPGRADE2 = new ImageLoadInfo(
                                    "paper_stand2.png", (byte) 4);
                            Constants.NEWSPAPER_STAND_IMG_UPGRADE3 = new ImageLoadInfo(
                                    "paper_stand3.png", (byte) 4);
                        }
                            break;
                        // Resort 1 sets no NEWSPAPER_STAND_IMG_UPGRADE images. Step 11 loads none
                        // for it.
                        case 1: {

                            Constants.MOCTAIL_OR_TICKET_COUNTER = new ImageLoadInfo(
                                    "bar_counter.png", (byte) 4);
                            Constants.ROOM_1_IMG_GREY = new ImageLoadInfo(
                                    "2_1g.png", (byte) 4);
                            Constants.ROOM_1_IMG = new ImageLoadInfo("2_1.png",
                                    (byte) 4);
                            Constants.ROOM_2_IMG = new ImageLoadInfo("2_2.png",
                                    (byte) 4);
                            Constants.ROOM_3_IMG = new ImageLoadInfo("2_3.png",
                                    (byte) 4);
                            Constants.ROOM_4_IMG = new ImageLoadInfo("2_4.png",
                                    (byte) 4);
                            Constants.ROOM_5_IMG = new ImageLoadInfo("2_5.png",
                                    (byte) 4);
                            Constants.DOOR_1 = new ImageLoadInfo("door_2_1.png",
                                    (byte) 4);
                            Constants.DOOR_2 = new ImageLoadInfo("door_2_2.png",
                                    (byte) 4);
                            Constants.DOOR_3 = new ImageLoadInfo("door_2_3.png",
                                    (byte) 4);
                            Constants.DOOR_4 = new ImageLoadInfo("door_2_4.png",
                                    (byte) 4);
                            Constants.DOOR_5 = new ImageLoadInfo("door_2_5.png",
                                    (byte) 4);
                            Constants.MAGZINE_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_cd2x.png", (byte) 0);
                            Constants.SANDWICH_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_chikan2x.png", (byte) 0);
                            Constants.SALAD_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_pizza2x.png", (byte) 0);
                            Constants.SWIMMING_COSTUME_STOCK_ICON = new ImageLoadInfo(
                                    "swim_c_icon2x.png", (byte) 0);
                            Constants.COSTUME_ORDER_ICON = new ImageLoadInfo(
                                    "swim_c_icon.png", (byte) 0);
                            break;
                        }
                        case 2: {
                            Constants.ROOM_1_IMG_GREY = new ImageLoadInfo(
                                    "3_1g.png", (byte) 4);
                            Constants.ROOM_1_IMG = new ImageLoadInfo("3_1.png",
                                    (byte) 4);
                            Constants.ROOM_2_IMG = new ImageLoadInfo("3_2.png",
                                    (byte) 4);
                            Constants.ROOM_3_IMG = new ImageLoadInfo("3_3.png",
                                    (byte) 4);
                            Constants.ROOM_4_IMG = new ImageLoadInfo("3_4.png",
                                    (byte) 4);
                            Constants.ROOM_5_IMG = new ImageLoadInfo("3_5.png",
                                    (byte) 4);
                            Constants.DOOR_1 = new ImageLoadInfo(
                                    "Room_3_1_open.png", (byte) 4);
                            Constants.DOOR_2 = new ImageLoadInfo(
                                    "Room_3_2_open.png", (byte) 4);
                            Constants.DOOR_3 = new ImageLoadInfo(
                                    "Room_3_3_open.png", (byte) 4);
                            Constants.DOOR_4 = new ImageLoadInfo(
                                    "Room_3_4_open.png", (byte) 4);
                            Constants.DOOR_5 = new ImageLoadInfo(
                                    "Room_3_5_open.png", (byte) 4);
                            Constants.MAGZINE_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_coconut2x.png", (byte) 0);
                            Constants.SANDWICH_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_bbq2x.png", (byte) 0);
                            Constants.SALAD_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_burger2x.png", (byte) 0);
                            Constants.SWIMMING_COSTUME_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_lifejacket2x.png",
                                    (byte) 0);
                            Constants.COSTUME_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_lifejacket.png", (byte) 0);
                            Constants.NEWSPAPER_STAND_IMG_UPGRADE1 = new ImageLoadInfo(
                                    "towel_stand.png", (byte) 4);
                            Constants.NEWSPAPER_STAND_IMG_UPGRADE2 = new ImageLoadInfo(
                                    "towel_stand2.png", (byte) 4);
                            Constants.NEWSPAPER_STAND_IMG_UPGRADE3 = new ImageLoadInfo(
                                    "towel_stand3.png", (byte) 4);
                            // TOWAL_STOCK_ICON is assigned only for resorts 2 and 3, and step 11
                            // loads it only for those two.
                            Constants.TOWAL_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_towel2x.png", (byte) 0);
                        }
                            break;
                        case 3: {
                            Constants.ROOM_1_IMG_GREY = new ImageLoadInfo(
                                    "4_1g.png", (byte) 4);
                            Constants.ROOM_1_IMG = new ImageLoadInfo("4_1.png",
                                    (byte) 4);
                            Constants.ROOM_2_IMG = new ImageLoadInfo("4_2.png",
                                    (byte) 4);
                            Constants.ROOM_3_IMG = new ImageLoadInfo("4_3.png",
                                    (byte) 4);
                            Constants.ROOM_4_IMG = new ImageLoadInfo("4_4.png",
                                    (byte) 4);
                            Constants.ROOM_5_IMG = new ImageLoadInfo("4_5.png",
                                    (byte) 4);
                            Constants.DOOR_1 = new ImageLoadInfo(
                                    "door_4_1.png", (byte) 4);
                            Constants.DOOR_2 = new ImageLoadInfo(
                                    "door_4_2.png", (byte) 4);
                            Constants.DOOR_3 = new ImageLoadInfo(
                                    "door_4_3.png", (byte) 4);
                            Constants.DOOR_4 = new ImageLoadInfo(
                                    "door_4_4.png", (byte) 4);
                            Constants.DOOR_5 = new ImageLoadInfo(
                                    "door_4_5.png", (byte) 4);

                            // DANCE_FLOOR_IMG is assigned only for resort 3, and step 11 loads it
                            // only for that resort.
                            Constants.DANCE_FLOOR_IMG = new ImageLoadInfo(
                                    "dance_stage.png", (byte) 4);
                            Constants.MOCTAIL_OR_TICKET_COUNTER = new ImageLoadInfo(
                                    "ticketCounterForDanceStage.png",
                                    (byte) 4);
                            Constants.SWIMMING_COSTUME_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_H_&-b_r2x.png",
                                    (byte) 0);
                            Constants.COSTUME_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_h_&_b.png", (byte) 0);
                            Constants.MAGZINE_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_drinks2x.png",
                                    (byte) 0);
                            Constants.SANDWICH_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_sw_r2x.png",
                                    (byte) 0);
                            Constants.SALAD_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_kababr2x.png",
                                    (byte) 0);
                            Constants.TOWAL_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_tear2x.png",
                                    (byte) 0);
                            Constants.NEWSPAPER_STAND_IMG_UPGRADE1 = new ImageLoadInfo(
                                    "tea_1.png", (byte) 4);
                            Constants.NEWSPAPER_STAND_IMG_UPGRADE2 = new ImageLoadInfo(
                                    "tea_2.png", (byte) 4);
                            Constants.NEWSPAPER_STAND_IMG_UPGRADE3 = new ImageLoadInfo(
                                    "tea_3.png", (byte) 4);

                        }
                            break;

                    }
                }

                ++menuLoadCounter;
            }
                break;

            case 4: {
                if (!isRoomImgesLoaded) {
                    switch (getRestaurantID()) {
                        // Resort 0 gets its magazine, salad and sandwich stock icons here. The
                        // other resorts get them in step 3. Step 12 loads all of them.
                        case 0: {

                            Constants.MAGZINE_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_magazine2x.png", (byte) 0);
                            Constants.SALAD_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_salad2x.png", (byte) 0);
                            Constants.SANDWICH_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_sandwich2x.png",
                                    (byte) 0);

                            Constants.MAGZINE_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_magazine.png", (byte) 0);
                            Constants.MAGZINE_IN_STAND_ICON = new ImageLoadInfo(
                                    "magazine_in_stand_2.png", (byte) 0);
                            Constants.SALAD_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_salad.png", (byte) 0);
                            Constants.SANDWICH_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_sandwich.png", (byte) 0);
                            Constants.COLD_DRINKS_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_colddrinks.png", (byte) 0);
                            Constants.NEWSPAPER_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_newspaper.png", (byte) 0);

                            // Only resorts 0 and 1 load the snack counter kitchen images, and only
                            // on the first pass, because of the flag.
                            Constants.SNACKS_COUNTER_KITCHEN_2.loadImage();
                            Constants.SNACKS_COUNTER_KITCHEN_1.loadImage();

                        }
                        break;
                        case 1: {

                            Constants.SNACKS_COUNTER_KITCHEN_2.loadImage();
                            Constants.SNACKS_COUNTER_KITCHEN_1.loadImage();

                            // orders
                            Constants.SANDWICH_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_chiken.png", (byte) 0);
                            Constants.SALAD_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_pizza.png", (byte) 0);

                            Constants.COLD_DRINKS_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_icecream.png", (byte) 0);

                            Constants.MAGZINE_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_cd.png", (byte) 0);

                            Constants.COLD_DRINK_IN_TROLLEY_ICON = new ImageLoadInfo(
                                    "icon_icecream_trolley.png", (byte) 0);

                            Constants.MOCTAIL_ORDER_ICON = new ImageLoadInfo(
                                    "drink_icon.png", (byte) 0);

                            // laundry
                            Constants.LAUNDRY_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_laundry.png", (byte) 0);
                            Constants.DIRTY_LAUNDRY_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_laundry_s.png", (byte) 0);
                            Constants.LAUNDRY_COMPLETED_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_laundry_press.png",
                                    (byte) 0);

                        }

                        break;
                        case 2: {
                            Constants.SANDWICH_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_bbq.png", (byte) 0);
                            Constants.SALAD_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_burger.png", (byte) 0);
                            Constants.MAGZINE_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_coconut.png", (byte) 0);
                            Constants.NEWSPAPER_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_towel.png", (byte) 0);

                        }
                        break;
                        case 3: {
                            Constants.MOCTAIL_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_ticket.png", (byte) 0);
                            Constants.SANDWICH_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_sw.png", (byte) 0);
                            Constants.SALAD_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_kabab.png", (byte) 0);
                            Constants.MAGZINE_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_drinks.png", (byte) 0);

                            Constants.NEWSPAPER_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_tea.png", (byte) 0);

                        }
                        break;
                    }
                    // COUCH1 images are loaded for every resort, because step 2 assigns all three
                    // sets for each of resorts 0 to 3. COUCH2 loads only for resorts 0 and 1,
                    // which have their own COUCH2 files.
                    Constants.COUCH1_SET1_IMG.loadImage();
                    Constants.COUCH1_SET2_IMG.loadImage();
                    Constants.COUCH1_SET3_IMG.loadImage();
                    if (getRestaurantID() == 0 || getRestaurantID() == 1) {
                        Constants.COUCH2_SET1_IMG.loadImage();
                        Constants.COUCH2_SET2_IMG.loadImage();
                        Constants.COUCH2_SET3_IMG.loadImage();
                    } else {
                        // the other resorts share one couch image for both couches
                        Constants.COUCH2_SET1_IMG = Constants.COUCH1_SET1_IMG;
                        Constants.COUCH2_SET2_IMG = Constants.COUCH1_SET2_IMG;
                        Constants.COUCH2_SET3_IMG = Constants.COUCH1_SET3_IMG;
                    }
                    // Set only after steps 2 to 4 have all run, so a run that stops early repeats
                    // the assignments next time.
                    isRoomImgesLoaded = true;
                }

                ++menuLoadCounter;

            }
                break;

            case 5: {

                if (getRestaurantID() == 0 || getRestaurantID() == 1) {
                    // Only resorts 0 and 1 load the lift door image and reset the Elevator.
                    Constants.LIFT_DOOR_IMAGE.loadImage();
                    Elevator.getInstance().resetElevator();

                }
                ++menuLoadCounter;

            }
                break;
            case 6: {
                // The FLOWER_MAT fields hold a per-resort image from step 2, which for resort 2 is
                // a gate image.
                Constants.FLOWER_MAT_1.loadImage();
                Constants.FLOWER_MAT_3.loadImage();
                Constants.FLOWER_MAT_2.loadImage();
                Constants.SQUARE_GREEN_BUTTON_BIG.loadImage();
                Constants.SQUARE_GREEN_SEL_BUTTON_BIG.loadImage();
                Constants.HAPPY_BAR1_WITH_RED_TINT.loadImage();
                Constants.HAPPY_BAR2_WITH_RED_TINT.loadImage();
                Constants.TIMER_WITH_RED_TINT.loadImage();
                ++menuLoadCounter;
            }
                break;

            case 7: {
                Constants.TOTAL_CUST_ICON.loadImage();
                Constants.TIMER_35.loadImage();
                // The sheff GTantra is loaded on every run, with no dependence on the resort.
                getSheffTantra()
                        .Load("/sheff.GT",
                                GTantra.getFileByteData("/sheff.GT",
                                        ResortTycoonActivity.getInstance()),
                                true);
                ++menuLoadCounter;
            }
                break;

            case 8: {
                Constants.RECOMMEND_IMG.loadImage();

                ++menuLoadCounter;
            }
                break;

            case 9: {
                Constants.MINUS_IMG.loadImage();
                Constants.EMPTY_STOCK_ICON.loadImage();
                Constants.COMPLETELY_FILLED_ICON.loadImage();
                Constants.TRUCK_IMG.loadImage();
                ++menuLoadCounter;
            }
                break;
            case 10: {

                switch (getRestaurantID()) {
                    case 0: {
                        if (Util.equalsIgnoreCase(Resources.getResDirectory(),
                                "lres")) {
                            // The pool image's second argument differs only when the resource
                            // directory is "lres", compared ignoring case.
                            Constants.SWMMING_TANK_IMG = new ImageLoadInfo(
                                    "swmming_pool_1.png", (byte) 3);
                        } else {
                            Constants.SWMMING_TANK_IMG = new ImageLoadInfo(
                                    "swmming_pool_1.png", (byte) 4);
                        }

                        Constants.SWMMING_TANK_IMG.loadImage();
                        kitchenTantra
                                .Load("/food_counter.GT",
                                        GTantra.getFileByteData(
                                                "/food_counter.GT",
                                                ResortTycoonActivity
                                                        .getInstance()), true);
                        Bitmap bitmap = kitchenTantra.getModuleImage(0);
                        Bitmap bitmap2 = kitchenTantra.getModuleImage(1);
                        Bitmap bitmap3 = kitchenTantra.getModuleImage(2);
                        Bitmap bitmap4 = kitchenTantra.getModuleImage(3);
                        kitchenTantra.replaceModuleImage(0, bitmap);
                        kitchenTantra.replaceModuleImage(1, bitmap2);
                        kitchenTantra.replaceModuleImage(2, bitmap3);
                        kitchenTantra.replaceModuleImage(3, bitmap4);

                        roomCollisionTantra.Load("/roomcollision.GT",
                                GTantra.getFileByteData("/roomcollision.GT",
                                        ResortTycoonActivity.getInstance()), true);
                        magzineStandTantra
                                .Load("/magzineStand.GT", GTantra
                                        .getFileByteData("/magzineStand.GT",
                                                ResortTycoonActivity
                                                        .getInstance()), true);

                        coldrinkStandTantra
                                .Load("/coldrinksStand.GT", GTantra
                                        .getFileByteData("/coldrinksStand.GT",
                                                ResortTycoonActivity
                                                        .getInstance()), true);
                        couch_1_Tantra.Load("/couch.GT", GTantra
                                .getFileByteData("/couch.GT",
                                        ResortTycoonActivity.getInstance()),
                                true);

                    }
                    break;
                    case 1: {
                        if (Util.equalsIgnoreCase(Resources.getResDirectory(),
                                "lres")) {
                            Constants.SWMMING_TANK_IMG = new ImageLoadInfo(
                                    "swmming_pool_2.png", (byte) 3);
                        } else {
                            Constants.SWMMING_TANK_IMG = new ImageLoadInfo(
                                    "swmming_pool_2.png", (byte) 4);
                        }
                        Constants.SWMMING_TANK_IMG.loadImage();
                        kitchenTantra
                                .Load("/food_counter.GT",
                                        GTantra.getFileByteData(
                                                "/food_counter.GT",
                                                ResortTycoonActivity
                                                        .getInstance()), true);
                        // this resort uses modules 8-11 of the food counter in place of 0-3
                        Bitmap bitmap = kitchenTantra.getModuleImage(8);
                        Bitmap bitmap2 = kitchenTantra.getModuleImage(9);
                        Bitmap bitmap3 = kitchenTantra.getModuleImage(10);
                        Bitmap bitmap4 = kitchenTantra.getModuleImage(11);
                        kitchenTantra.replaceModuleImage(0, bitmap);
                        kitchenTantra.replaceModuleImage(1, bitmap2);
                        kitchenTantra.replaceModuleImage(2, bitmap3);
                        kitchenTantra.replaceModuleImage(3, bitmap4);
                        roomCollisionTantra.Load("/roomcollision2.GT",
                                GTantra.getFileByteData("/roomcollision2.GT",
                                        ResortTycoonActivity.getInstance()), true);
                        magzineStandTantra
                                .Load("/gameDVD.GT", GTantra.getFileByteData(
                                        "/gameDVD.GT",
                                        ResortTycoonActivity.getInstance()),
                                        true);
                        coldrinkStandTantra
                                .Load("/softie.GT",
                                        GTantra.getFileByteData("/softie.GT",
                                                ResortTycoonActivity
                                                        .getInstance()), true);
                        couch_1_Tantra.Load("/couch_2_shop.GT", GTantra
                                .getFileByteData("/couch_2_shop.GT",
                                        ResortTycoonActivity.getInstance()),
                                true);

                    }
                    break;
                    case 2: {
                        // Resorts 2 and 3 load saladCounterTantra here, and step 15 passes it to
                        // Kitchen for every resort. Resort 2 loads no SWMMING_TANK_IMG and no cold
                        // drink stand file. Step 15 loads ColdDrinkORSoftieStand only for resorts
                        // 0 and 1 to match.
                        saladCounterTantra.Load("/burgerStand.GT", GTantra
                                .getFileByteData("/burgerStand.GT",
                                        ResortTycoonActivity.getInstance()),
                                true);
                        kitchenTantra.Load(
                                "/bbq.GT",
                                GTantra.getFileByteData("/bbq.GT",
                                        ResortTycoonActivity.getInstance()),
                                true);
                        roomCollisionTantra.Load("/roomcollision3.GT",
                                GTantra.getFileByteData("/roomcollision3.GT",
                                        ResortTycoonActivity.getInstance()), true);
                        magzineStandTantra.Load(
                                "/coconutTrolley.GT",
                                GTantra.getFileByteData("/coconutTrolley.GT",
                                        ResortTycoonActivity.getInstance()),
                                true);
                        couch_1_Tantra.Load("/couch_2_shop.GT", GTantra
                                .getFileByteData("/couch_2_shop.GT",
                                        ResortTycoonActivity.getInstance()),
                                true);

                        // Only resorts 2 and 3 load GATE_SHADOW.
                        Constants.GATE_SHADOW.loadImage();

                    }
                    break;
                    case 3: {
                        // Resort 3 reuses SWMMING_TANK_IMG for its own image. Like the other step
                        // 10 descriptors, it is rebuilt on every run.
                        Constants.SWMMING_TANK_IMG = new ImageLoadInfo(
                                "camel_ride.png", (byte) 4);
                        Constants.SWMMING_TANK_IMG.loadImage();

                        saladCounterTantra
                                .Load("/kabab.GT",
                                        GTantra.getFileByteData("/kabab.GT",
                                                ResortTycoonActivity
                                                        .getInstance()), true);
                        kitchenTantra.Load(
                                "/shwarma_counter.GT",
                                GTantra.getFileByteData("/shwarma_counter.GT",
                                        ResortTycoonActivity.getInstance()),
                                true);

                        roomCollisionTantra.Load("/roomcollision_4.GT",
                                GTantra.getFileByteData("/roomcollision_4.GT",
                                        ResortTycoonActivity.getInstance()), true);
                        magzineStandTantra.Load("/drink_Counter_res_4.GT",
                                GTantra.getFileByteData(
                                        "/drink_Counter_res_4.GT",
                                        ResortTycoonActivity.getInstance()),
                                true);
                        couch_1_Tantra.Load(
                                "/gaddi_resort_4.GT",
                                GTantra.getFileByteData("/gaddi_resort_4.GT",
                                        ResortTycoonActivity.getInstance()),
                                true);
                        Constants.GATE_SHADOW.loadImage();
                    }
                    break;
                }

                ++menuLoadCounter;
            }
                break;
            case 11: {

                switch (getRestaurantID()) {

                    case 0: {
                        Constants.NEWSPAPER_ORDER_ICON.loadImage();
                        Constants.NEWSPAPER_STAND_IMG_UPGRADE1.loadImage();
                        Constants.NEWSPAPER_STAND_IMG_UPGRADE2.loadImage();
                        Constants.NEWSPAPER_STAND_IMG_UPGRADE3.loadImage();
                        // The newspaper stand takes the upgrade number and stock at index 6 with a
                        // null GTantra and zero prices. It is reset right after loading.
                        NewsPaperStand
                                .getInstance()
                                .load(getcurrentRestorant()
                                                .getUnitCurrentUpgradeNO()[6],
                                        null, 0.0F, 0.0F,
                                        getcurrentRestorant()
                                                .getUnitCurrentStock()[6], false);
                        NewsPaperStand.getInstance().reset();
                        Constants.MAGZINE_IN_STAND_ICON.loadImage();
                        // Step 11 is not guarded by isRoomImgesLoaded, so this descriptor is
                        // rebuilt on every run.
                        Constants.COLDDRINKS_STOCK_ICON = new ImageLoadInfo(
                                "order_icon_colddrinks2x.png",
                                (byte) 0);
                        Constants.COLDDRINKS_STOCK_ICON.loadImage();
                    }
                    break;
                    case 1: {
                        // Resorts 1 and 3 build MOCKTAIL_STOCK_ICON here. MOCTAIL_ORDER_ICON and
                        // MOCTAIL_OR_TICKET_COUNTER were assigned for them in steps 3 and 4.
                        Constants.MOCKTAIL_STOCK_ICON = new ImageLoadInfo(
                                "order_icon_hdrinks2x.png",
                                (byte) 0);
                        Constants.COLDDRINKS_STOCK_ICON = new ImageLoadInfo(
                                "order_icon_icecream2x.png",
                                (byte) 0);
                        Constants.MOCTAIL_ORDER_ICON.loadImage();
                        Constants.MOCKTAIL_STOCK_ICON.loadImage();
                        Constants.WASHED_CLOTHS_UNIT_IMG.loadImage();
                        Constants.WASHINGMACHINE_IMG.loadImage();
                        Constants.MOCTAIL_OR_TICKET_COUNTER.loadImage();
                        Constants.DRINK_COUTER_IMG_FOR_SHOP.loadImage();
                        Constants.COLD_DRINK_IN_TROLLEY_ICON.loadImage();
                        // The mocktail counter uses index 5 of the upgrade numbers, sell prices
                        // and stock. The buying price comes from LevelCreator for the same index.
                        MocktailCounter
                                .getInstance()
                                .load(getcurrentRestorant()
                                                .getUnitCurrentUpgradeNO()[5],
                                        drinkCounterTantra,
                                        LevelCreator.getStockBuyingPrice(
                                                restaurantID, 5),
                                        getcurrentRestorant()
                                                .getStockCurrentSellsPrice()[5],
                                        getcurrentRestorant()
                                                .getUnitCurrentStock()[5], false);
                        // For resort 1, index 6 of the upgrade numbers feeds the washing machine
                        // instead of a newspaper stand. Step 3 assigns no newspaper stand images
                        // for this resort.
                        WashingMachine.getInstance().load(
                                getcurrentRestorant().getUnitCurrentUpgradeNO()[6],
                                null, 1.0F, 1.0F, 1, false);
                        // The completed-task view always starts at upgrade 0 with a stock of 1,
                        // whatever the saved state.
                        WashingMachineCompletedTask.getInstance().load(0, null,
                                1.0F, 1.0F, 1, false);
                        WashingMachine.getInstance().reset();
                        Constants.COLDDRINKS_STOCK_ICON.loadImage();
                    }
                    break;
                    case 2: {
                        Constants.VINES_ICON_SHOP.loadImage();
                        Constants.VINES_ON_FENCE.loadImage();
                        Constants.NEWSPAPER_ORDER_ICON.loadImage();
                        Constants.TOWAL_STOCK_ICON.loadImage();
                        Constants.NEWSPAPER_STAND_IMG_UPGRADE1.loadImage();
                        Constants.NEWSPAPER_STAND_IMG_UPGRADE2.loadImage();
                        Constants.NEWSPAPER_STAND_IMG_UPGRADE3.loadImage();
                        NewsPaperStand
                                .getInstance()
                                .load(getcurrentRestorant()
                                                .getUnitCurrentUpgradeNO()[6],
                                        null, 0.0F, 0.0F,
                                        getcurrentRestorant()
                                                .getUnitCurrentStock()[6], false);
                        NewsPaperStand.getInstance().reset();

                    }
                    break;
                    case 3: {

                        Constants.MOCKTAIL_STOCK_ICON = new ImageLoadInfo(
                                "order_icon_ticket_r2x.png",
                                (byte) 0);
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

                        MocktailCounter
                                .getInstance()
                                .load(getcurrentRestorant()
                                                .getUnitCurrentUpgradeNO()[5],
                                        drinkCounterTantra,
                                        LevelCreator.getStockBuyingPrice(
                                                restaurantID, 5),
                                        getcurrentRestorant()
                                                .getStockCurrentSellsPrice()[5],
                                        getcurrentRestorant()
                                                .getUnitCurrentStock()[5], false);

                        NewsPaperStand
                                .getInstance()
                                .load(getcurrentRestorant()
                                                .getUnitCurrentUpgradeNO()[6],
                                        null, 0.0F, 0.0F,
                                        getcurrentRestorant()
                                                .getUnitCurrentStock()[6], false);

                        NewsPaperStand.getInstance().reset();
                    }

                    break;
                }
                ++menuLoadCounter;
            }
                break;
            case 12: {
                // These stock icons are assigned in steps 3 and 4 for every resort. This step
                // depends on those having run at least once.
                Constants.SQUARE_UPGRADE_BUTTON.loadImage();
                Constants.MAGZINE_STOCK_ICON.loadImage();
                Constants.SALAD_STOCK_ICON.loadImage();
                Constants.SANDWICH_STOCK_ICON.loadImage();
                Constants.SWIMMING_COSTUME_STOCK_ICON.loadImage();
                ++menuLoadCounter;
            }
                break;
            case 13: {

                Constants.GAME_SHOP_ICON.loadImage();

                Constants.QUEST_ICON.loadImage();
                Constants.GAME_PROFIT_ICON.loadImage();
                Constants.FLOWER_POT.loadImage();

                // The room images come from step 3. The ROOM_NO images are the same for every
                // resort.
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

                ++menuLoadCounter;
            }
                break;
            case 14: {
                Constants.DOOR_1.loadImage();
                Constants.DOOR_2.loadImage();
                Constants.DOOR_3.loadImage();
                Constants.DOOR_4.loadImage();
                Constants.DOOR_5.loadImage();
                Constants.BOTTOM_STRIP_IMG.loadImage();
                // CottageManager is loaded after the door and room images from steps 13 and 14.
                CottageManager.getInstance().load();
                CottageManager.getInstance().reset();

                // SWIMMING_TANK_FOR_SHOP is assigned in step 2 for all four resorts.
                Constants.SWIMMING_TANK_FOR_SHOP.loadImage();

                ++menuLoadCounter;
            }
                break;

            case 15: {

                // Reads the restaurantID field directly, where the other steps call
                // getRestaurantID.
                switch (ResortTycoonCanvas.restaurantID) {

                    case 0: {
                        // Only resorts 0 and 1 load coldrinkStandTantra in step 10, so only they
                        // load this stand. Kitchen takes the upgrade number at index 0 for every
                        // resort.
                        ColdDrinkORSoftieStand
                                .getInstance()
                                .load(getcurrentRestorant()
                                                .getUnitCurrentUpgradeNO()[2],
                                        coldrinkStandTantra,
                                        LevelCreator.getStockBuyingPrice(
                                                restaurantID, 2),
                                        getcurrentRestorant()
                                                .getStockCurrentSellsPrice()[2],
                                        getcurrentRestorant()
                                                .getUnitCurrentStock()[2], false);
                        Kitchen.getInstance().load(
                                getcurrentRestorant().getUnitCurrentUpgradeNO()[0],
                                kitchenTantra, saladCounterTantra);
                        break;
                    }
                    case 1: {
                        ColdDrinkORSoftieStand
                                .getInstance()
                                .load(getcurrentRestorant()
                                                .getUnitCurrentUpgradeNO()[2],
                                        coldrinkStandTantra,
                                        LevelCreator.getStockBuyingPrice(
                                                restaurantID, 2),
                                        getcurrentRestorant()
                                                .getStockCurrentSellsPrice()[2],
                                        getcurrentRestorant()
                                                .getUnitCurrentStock()[2], false);
                        Kitchen.getInstance().load(
                                getcurrentRestorant().getUnitCurrentUpgradeNO()[0],
                                kitchenTantra, saladCounterTantra);
                        break;
                    }
                    case 2: {
                        Kitchen.getInstance().load(
                                getcurrentRestorant().getUnitCurrentUpgradeNO()[0],
                                kitchenTantra, saladCounterTantra);
                        break;
                    }

                    case 3: {
                        Kitchen.getInstance().load(
                                getcurrentRestorant().getUnitCurrentUpgradeNO()[0],
                                kitchenTantra, saladCounterTantra);
                        break;
                    }
                }

                ++menuLoadCounter;
            }
                break;

            case 16: {
                // The magazine stand uses index 3 of the upgrade numbers, sell prices and stock.
                // magzineStandTantra was loaded for every resort in step 10.
                MagzineStand.getInstance().load(
                        getcurrentRestorant().getUnitCurrentUpgradeNO()[3],
                        magzineStandTantra,
                        LevelCreator.getStockBuyingPrice(restaurantID, 3),
                        getcurrentRestorant().getStockCurrentSellsPrice()[3],
                        getcurrentRestorant().getUnitCurrentStock()[3], false);

                if (getRestaurantID() == 3) {

                    // Only resort 3 loads the belly dancer.
                    BellyDancer.getInstance().load(0);
                }
                SwimmingPool.getInstance().load(
                        getcurrentRestorant().getUnitCurrentUpgradeNO()[4]);

                // The costume stand GTantra file is loaded only for resorts 0 and 1. It is read
                // through GameActivity, while the other files use ResortTycoonActivity.
                if (getRestaurantID() == 0 || getRestaurantID() == 1)
                {
                    getSwimmingCostumeStandTantra().Load(
                            "/swimming_stand.GT",
                            GTantra.getFileByteData("/swimming_stand.GT",
                                    GameActivity.getInstance()), true);
                }
                // An upgrade number of -1 at index 4 skips the costume stand load. The swimming
                // pool above is still loaded with that value.
                if (getcurrentRestorant().getUnitCurrentUpgradeNO()[4] != -1) {
                    SwimmingCostumeStand
                            .getInstance()
                            .load(getcurrentRestorant()
                                            .getUnitCurrentUpgradeNO()[4],
                                    swimmingCostumeStandTantra,
                                    LevelCreator.getStockBuyingPrice(
                                            restaurantID, 4),
                                    getcurrentRestorant()
                                            .getStockCurrentSellsPrice()[4],
                                    getcurrentRestorant()
                                            .getUnitCurrentStock()[4], false);
                }

                ++menuLoadCounter;
            }
                break;

            case 17: {

                // Only indices 3, 9 and 10 do work, so the loop runs the reception counters, then
                // the watches, then clears STATUE, in that order.
                for (int i = 0; i < 11; i++) {
                    switch (i) {

                        case 3: {
                            Constants.RECEPTION_COUNTER_1_IMG.loadImage();
                            Constants.RECEPTION_COUNTER_3_IMG.loadImage();
                            Constants.RECEPTION_COUNTER_2_IMG.loadImage();

                        }

                        break;
                        case 9: {
                            // Resorts 2 and 3 never assign WATCH_2 or WATCH_3 in step 2, so they
                            // are loaded only for resorts 0 and 1.
                            if (getRestaurantID() != 2
                                    && getRestaurantID() != 3) {

                                Constants.WATCH_2.loadImage();
                                Constants.WATCH_3.loadImage();

                            }
                            Constants.WATCH_1.loadImage();
                        }

                        break;

                        case 10: {
                            // STATUE is cleared before HotelDecoratives.load runs below.
                            Constants.STATUE.clear();
                        }

                        break;
                    }

                }
                HotelDecoratives.getInstance().load();

                ++menuLoadCounter;
            }
                break;
            case 18: {
                // This step does no work. It only uses up one call before step 19.
                menuLoadCounter = menuLoadCounter + 1;
            }
                break;

            case 19: {
                // Both couches take the decorative upgrade number at index 1, with a null GTantra.
                Couch1.getInstance().load(
                        getcurrentRestorant().getDecorativeCurrentUpgradeNO()[1],
                        null, 1, 1, false);
                Couch2.getInstance().load(
                        getcurrentRestorant().getDecorativeCurrentUpgradeNO()[1],
                        null, 1, 1.0F, false);
                Constants.SMALL_CARD_BLACK.loadImage();
                setBlackCardImage();

                // CottageManager was loaded and reset in step 14 and is reset again here, together
                // with the other units, after everything has loaded.
                CottageManager.getInstance().reset();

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

                // Achievements are checked at most once per canvas instance, and only while the
                // activity reports a signed-in user. If the user is not signed in, check stays
                // false and the next run of step 19 tries again.
                if (!check) {
                    if (ResortTycoonActivity.getInstance().isSignedIn()) {

                        checkForAllAchievemnt();
                        check = true;
                    }
                }

                // one-time heart meter recalculation for existing players
                if (getTotalXpLevel() > 50 && isOldUser == false)
                {
                    // Each shop that is not for sale is recalculated from its own resort XP level,
                    // prices and unit counts. Shops for sale are skipped. Afterwards isOldUser is
                    // set and stored under oldUserString, and saveRms runs, so this block does not
                    // run again once the flag is true. The test is strict: a total XP level of 51
                    // triggers it, 50 does not.
                    for (int i = 0; i < restaurantVector.size(); i++) {
                        ShopSerialize shopSerialize = (ShopSerialize) restaurantVector
                                .elementAt(i);

                        if (isOldUser == false && !shopSerialize.isIsForSale()) {
                            HotelMath.getInstance()
                                    .calculateHeartMeterForOldCustomer(
                                            shopSerialize
                                                    .getcurrentResortXPLevel(),
                                            shopSerialize.getUserSetPrizes(),
                                            shopSerialize
                                                    .getMaxUnitCountPerUnit(),
                                            shopSerialize);
                        }
                    }
                    isOldUser = true;
                    GlobalStorage.getInstance().addValue(oldUserString,
                            isOldUser);
                    saveRms();

                }

                // Runs on every pass, after the one-time block above. Unlike that block, it uses
                // the total XP level rather than a per-shop resort level, and only the current
                // restaurant's prices and unit counts.
                HotelMath.getInstance().calculateHeartMeter(getTotalXpLevel(),
                        getcurrentRestorant().getUserSetPrizes(),
                        getcurrentRestorant().getMaxUnitCountPerUnit());
                // Cleared before step 20, which may unload the menu resources.
                unMenuLoadCounter = 0;

                if (getcurrentRestorant().getCuranetDay() == DAY_ONE) {
                    getRestaurantID();
                }
                ++menuLoadCounter;
            }
                break;
            case 20: {
                // This step never advances menuLoadCounter, so every later call runs it again. On
                // day one at resort 0 it calls unloadMenuResources. Every other case calls
                // loadGameResourcesWithUnloadMenu.
                if (getcurrentRestorant().getCuranetDay() == DAY_ONE) {
                    if (getRestaurantID() == 0) {
                        unloadMenuResources();

                    } else {
                        loadGameResourcesWithUnloadMenu();
                    }
                } else {
                    loadGameResourcesWithUnloadMenu();
                }
            }
                break;

        }
    }
}
