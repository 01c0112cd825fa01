/*
 * Drives the player's character. A single Hero instance loads one avatar's animations, walks the
 * hotel node graph toward tapped objects, carries out the order at each stop through the shared
 * Trolley, and paints itself with the trolley, a shadow and a full-trolley popup. A tap reaches
 * addNextDestination, which appends a HeroOverAllWalk to the static overAllWalkVect and to the
 * tapped object's click list; getNextPath then plans a shortest path and switches to state 1. Each
 * update moves walkLine one segment at a time, and once the queue head's node is reached in state
 * 0, setCurrentStatus runs handleOrder, removes the object's click marker and dequeues the entry.
 * Besides the queue, the class shares the speed-boost flag, TaskGeneration.heroIdleTime and the
 * HotelIntroductionMenu force-help arrow with other code. load or loadHeroTantra has to run before
 * reset, paint or update, because they dereference the animation fields that loading fills.
 */
package com.garlevel.resorttycoon.view.movableentity;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.algoritham.YPositionar;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.animlib.basicelements.APShapeElement;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.FlurryAnalyticsData;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.CountryAvtarShop;
import com.garlevel.resorttycoon.menus.DayCompleteClass;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.powerups.PowerUpsManager;
import com.garlevel.resorttycoon.taskfactory.Task;
import com.garlevel.resorttycoon.taskfactory.TaskGeneration;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.HeroOverAllWalk;
import com.garlevel.resorttycoon.utility.HotelGraph;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.utility.XYPosition;
import com.garlevel.resorttycoon.view.CommunicationMessage;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.CustomerLuggage;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.hud.CoinCollection;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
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
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.shortestpathalgo.Path;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.util.Vector;

/**
 * There is only one Hero, reached through getInstance, and getObjectPositionY supplies its
 * YPositionar value. The isUseNewEffectCreator flag splits almost every method in two. Avatars
 * from GT files use the GAnim fields and heroTantra. Clip-based avatars use the ENAnimation fields
 * and heroTantraGroup. loadHeroTantra fills the set that matches the selected avatar.
 */
public class Hero extends MovableEntity implements YPositionar {

    /**
     * Facing values, chosen by getNextNodeONPath from the angle to the next node. GAnim avatars
     * have one clip each for front and back and pass 0 or 1 to render to tell left from right.
     * Clip avatars switch between a plain clip and a Flip clip instead.
     */
    public static final int DIRECTION_FRONT_LEFT = 0;
    public static final int DIRECTION_FRONT_RIGHT = 1;
    public static final int DIRECTION_BACK_LEFT = 2;
    public static final int DIRECTION_BACK_RIGHT = 3;

    /**
     * Hero position. updateWalk writes it from walkLine on each walk step, and reset and
     * reachedTodestion snap it to node coordinates. paint draws every clip, the shadow and the
     * popup relative to it, and setTRollyXY places the trolley from it.
     */
    private int heroX;
    private int heroY;
    /**
     * End node of the walkLine segment in progress. When the segment finishes, update makes it
     * currentNode, and getNextPath reads its floor to decide whether the lift is needed.
     */
    private Node destinationNode;
    /**
     * True while the hero is moving along a segment in state 1, which makes paint and setDimension
     * pick walk clips instead of standing ones. It is cleared when the path runs out or in
     * reachedTodestion.
     */
    private boolean isHeroWalk;

    /**
     * The GAnim fields below belong to GT-file avatars (isUseNewEffectCreator false) and the
     * ENAnimation fields to clip avatars. Each is filled by loadHeroTantra for the avatar selected
     * at load time.
     */
    GAnim walkFrontAnim;
    ENAnimation walkFrontENAnim;
    ENAnimation walkFrontENAnimFast;
    GAnim walkFrontAnimFast;
    GAnim walkBackAnim;
    ENAnimation walkBackENAnim;
    ENAnimation walkBackENAnimFast;
    GAnim walkBackAnimFast;
    GAnim standFrontAnim;
    ENAnimation standFrontENAnim;
    GAnim standBackAnim;
    ENAnimation standBackENAnim;
    GAnim happyAnim;
    ENAnimation happyENAnim;
    GAnim wrongClickAnim;
    ENAnimation wrongClickENAnim;
    ENAnimation walkFrontFlipENAnim;
    ENAnimation happyFlipENAnim;
    ENAnimation standFrontFlipENAnim;
    ENAnimation standBackFlipENAnim;
    ENAnimation walkBackFlipENAnim;
    ENAnimation walkFrontFlipENAnimFast;
    ENAnimation walkBackFlipENAnimFast;
    /**
     * Threshold that TaskGeneration.heroIdleTime must pass before checkForHigherPriorityCustomer
     * runs in state 0. reset puts it back to 500. update lowers it to 50 once the day is over with
     * no customers, and to 5 in restaurant 0 on day 1 when the engine reports a handled pointer
     * release. Because it is static, a lowered value lasts until the next reset.
     */
    private static int HERO_IDLE_TIME = 500;
    /**
     * Length of a speed boost in update ticks; remainingPowerTime starts from this value whenever
     * setSpeedBosstPower or reset runs. Counting 820 down to 0 takes 820 eligible ticks, and the
     * boost switches off on the tick after that.
     */
    public static int SPEEDUP_BOOSTPOWER_TIME = 820;
    private int direction;
    private int heroWidth;
    private int heroHeight;
    /**
     * Set by setGameWin. While it is true, update skips walking and order handling and drives only
     * the end-of-day sequence.
     */
    private boolean isGameWin = false;
    /**
     * True when the win happens with customer happiness at 25 or more. paint then shows the win
     * happy pose, and updateWalk halves the walk speed.
     */
    private boolean isHappyAnimPlay = false;

    /**
     * Idle flourish in state 0. The flag starts the happy clip for fun avatars after a random
     * standing time, and happyAnimPlaycounter counts ticks in which the clip reported over, ending
     * the flourish at 2.
     */
    private boolean isPlayIdleHappyAnim;
    private int happyAnimPlaycounter;
    /**
     * Counts finished win loops, or win ticks when no happy clip plays. Once it passes 2, update
     * hands over to DayCompleteClass.
     */
    private int winHappyCount = 0;
    /**
     * Width of the shadow ellipse under the hero; its height is a quarter of this, 70 >> 2 = 17.
     */
    public static int SHADOW_WIDTH = 70;
    /**
     * Popup drawn above the hero while the trolley is full. load fills it with localized text 204
     * and no icon.
     */
    CommunicationMessage message = new CommunicationMessage();
    /**
     * Static counter for the happy clip in state 4, separate from happyAnimPlaycounter. It
     * advances on each update where the clip reports over, and once it passes 5 the hero returns
     * to state 0.
     */
    private static int happyAnimPlayCounter;
    /**
     * Static boost flag, also readable without the instance through isSpeedBosstPower. It selects
     * the fast walk clips in paint and one and a half times the speed in updateWalk.
     */
    private static boolean isSpeedBosstPower;
    /**
     * Boost ticks left. update decrements it only while the engine state is 0 and
     * CottageManager.isSetAlpha is false, so the boost does not drain at other times.
     */
    private int remainingPowerTime;
    boolean isHandled;

    /**
     * Layer indices into the clip avatar's animations, set per avatar in loadHeroTantra.
     * frontlayer and layerForWidthHeight are read from walkFrontENAnim and backLayer from
     * standBackFlipENAnim, each taking the first rectangle of frame 0.
     */
    int frontlayer;
    int backLayer;
    int layerForWidthHeight;
    /**
     * Sprite data for avatars that do not use clips; the GAnim fields wrap its animation indices.
     */
    private GTantra heroTantra = new GTantra();
    /**
     * Selects the clip path. When no fun avatar is selected, loadHeroTantra sets it true for
     * country avatars 2 to 10; it stays false for fun avatars, country avatars 0 and 1, and the
     * default case.
     */
    private boolean isUseNewEffectCreator = false;
    /**
     * Clip group and image pack for clip avatars; unloadHeroGT sets it to null on that path.
     */
    private ENAnimationGroup heroTantraGroup = null;

    /**
     * Must run before reset or paint. It fills the popup text, loads the avatar animations and the
     * trolley, and clears any pending wrong-click flag.
     */
    @Override
    public void load() {
        message.setIconAndMessage(null, LocalizedText.getGameLaguageText(204));
        loadHeroTantra();
        shouldPlayWrongClickAnim = false;
    }

    /**
     * Tells other code which of the two animation sets is in use.
     */
    public boolean isIsUseNewEffectCreator() {
        return isUseNewEffectCreator;
    }

    public GTantra getHeroTantra() {
        return heroTantra;
    }

    public ENAnimationGroup getHeroENAnimationGroup() {
        return heroTantraGroup;
    }

    /**
     * Takes the primary path graph from HotelGraph. reset calls this each time, so the node
     * lookups that follow it work on that graph.
     */
    public void loadGraph() {

        graph = HotelGraph.getPrimaryPath();
    }

    private static Hero hero;

    /**
     * Creates the single instance lazily on the first call. The private constructor does no setup,
     * so load must follow before the hero is drawn or updated.
     */
    public static Hero getInstance() {
        if (hero == null) {
            hero = new Hero();
        }

        return hero;
    }

    private Hero() {

    }

    /**
     * Chooses and loads the avatar's sprites, then the trolley, then caches clip references and
     * anchor rectangles. A fun avatar (getSelectedFunAvtar not -1) takes precedence over the
     * country avatar. Fun avatars 0 to 3, country avatars 0 and 1, and the default case load a GT
     * file into heroTantra. Country avatars 2 to 10 load a clips group plus a modules image pack,
     * set isUseNewEffectCreator and pick three layer indices. A fun index outside 0 to 3 loads
     * nothing.
     */
    public void loadHeroTantra() {
        // Because the flag is cleared first, unloadHeroGT below takes its GTantra branch; each
        // clip avatar case sets the flag back to true.
        isUseNewEffectCreator = false;
        unloadHeroGT();
        if (ResortTycoonCanvas.getSelectedFunAvtar() != -1) {
            switch (ResortTycoonCanvas.getSelectedFunAvtar()) {
                case 0:
                    try {
                        // A GC request comes before the load. If the first load throws anything,
                        // Errors included, the same load is tried once more, and a second failure
                        // propagates.
                        System.gc();
                        heroTantra.Load("/JOKER.GT", GTantra.getFileByteData("/JOKER.GT", ResortTycoonActivity.getInstance()), true);
                    } catch (Throwable e) {
                        heroTantra.Load("/JOKER.GT", GTantra.getFileByteData("/JOKER.GT", ResortTycoonActivity.getInstance()), true);
                    }

                    break;

                case 1:
                    heroTantra.Load("/bunny.GT", GTantra.getFileByteData("/bunny.GT", ResortTycoonActivity.getInstance()), true);
                    break;

                case 2:
                    heroTantra.Load("/teddy_bear.GT", GTantra.getFileByteData("/teddy_bear.GT", ResortTycoonActivity.getInstance()), true);
                    break;

                case 3:
                    heroTantra.Load("/pary.GT", GTantra.getFileByteData("/pary.GT", ResortTycoonActivity.getInstance()), true);
                    break;
                default:
                    break;
            }
        } else {
            // Screen height as a percentage of 720; value - 100 is passed as both size arguments
            // to ImagePack.load and port below. Example: a height of 1080 gives 150, so 50 is
            // passed; 720 gives 100, so 0 is passed. The int casts drop fractions, so 1000 gives
            // 138.88 and then 38.
            float value = Constants.SCREEN_HEIGHT * 100 / 720.0F;

            // Debug output of the selected country avatar index.
            System.out.println("CountryAvtarShop :: " + " : " + CountryAvtarShop.getCurrentSelectedAvtar());
            switch (CountryAvtarShop.getCurrentSelectedAvtar()) {

                case 0:
                    heroTantra.Load("/girl.GT", GTantra.getFileByteData("/girl.GT", ResortTycoonActivity.getInstance()), true);
                    break;
                case 1:
                    heroTantra.Load("/boy.GT", GTantra.getFileByteData("/boy.GT", ResortTycoonActivity.getInstance()), true);
                    break;
                case 2:
                    try {
                        // Clip avatar load: the clips file gives the group, and the modules file
                        // gives its image pack at size value - 100; port then applies the same
                        // amounts to the group. Any exception is printed, not rethrown, and the
                        // layer indices and flag are still set after the catch.
                        heroTantraGroup = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/thai_boy.clips", ResortTycoonActivity.getInstance()));
                        ImagePack ip = new ImagePack();
                        ip.load(GTantra.getFileByteData("/thai_boy.modules", ResortTycoonActivity.getInstance()), (int) (value - 100), (int) (value - 100));
                        heroTantraGroup.setImagePack(ip);
                        heroTantraGroup.port((int) (value - 100), (int) (value - 100));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Layer indices for this avatar, read once the clips are cloned at the end of
                    // this method.
                    frontlayer = 7;
                    backLayer = 6;
                    layerForWidthHeight = 8;
                    isUseNewEffectCreator = true;
                    break;

                case 3:
                    try {
                        heroTantraGroup = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/thi_girl.clips", ResortTycoonActivity.getInstance()));
                        ImagePack ip = new ImagePack();
                        ip.load(GTantra.getFileByteData("/thi_girl.modules", ResortTycoonActivity.getInstance()), (int) (value - 100), (int) (value - 100));
                        heroTantraGroup.setImagePack(ip);
                        heroTantraGroup.port((int) (value - 100), (int) (value - 100));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    frontlayer = 8;
                    backLayer = 6;
                    layerForWidthHeight = 9;
                    isUseNewEffectCreator = true;
                    break;

                case 4:
                    try {
                        heroTantraGroup = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/Indian_boy.clips", ResortTycoonActivity.getInstance()));
                        ImagePack ip = new ImagePack();
                        ip.load(GTantra.getFileByteData("/Indian_boy.modules", ResortTycoonActivity.getInstance()), (int) (value - 100), (int) (value - 100));
                        heroTantraGroup.setImagePack(ip);
                        heroTantraGroup.port((int) (value - 100), (int) (value - 100));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isUseNewEffectCreator = true;
                    frontlayer = 7;
                    backLayer = 6;
                    layerForWidthHeight = 8;

                    break;

                case 5:
                    try {
                        heroTantraGroup = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/Indian_girl.clips", ResortTycoonActivity.getInstance()));
                        ImagePack ip = new ImagePack();
                        ip.load(GTantra.getFileByteData("/Indian_girl.modules", ResortTycoonActivity.getInstance()), (int) (value - 100), (int) (value - 100));
                        heroTantraGroup.setImagePack(ip);
                        heroTantraGroup.port((int) (value - 100), (int) (value - 100));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isUseNewEffectCreator = true;
                    frontlayer = 10;
                    backLayer = 7;
                    layerForWidthHeight = 11;

                    break;
                case 6:
                    isUseNewEffectCreator = true;

                    try {
                        heroTantraGroup = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/germen_boy.clips", ResortTycoonActivity.getInstance()));
                        ImagePack ip = new ImagePack();
                        ip.load(GTantra.getFileByteData("/germen_boy.modules", ResortTycoonActivity.getInstance()), (int) (value - 100), (int) (value - 100));
                        heroTantraGroup.setImagePack(ip);
                        heroTantraGroup.port((int) (value - 100), (int) (value - 100));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    frontlayer = 7;
                    backLayer = 6;
                    layerForWidthHeight = 8;
                    break;
                case 7:

                    try {
                        heroTantraGroup = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/germen_girl.clips", ResortTycoonActivity.getInstance()));
                        ImagePack ip = new ImagePack();
                        ip.load(GTantra.getFileByteData("/germen_girl.modules", ResortTycoonActivity.getInstance()), (int) (value - 100), (int) (value - 100));
                        heroTantraGroup.setImagePack(ip);
                        heroTantraGroup.port((int) (value - 100), (int) (value - 100));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isUseNewEffectCreator = true;
                    frontlayer = 9;
                    backLayer = 9;
                    layerForWidthHeight = 10;

                    break;
                case 8:
                    try {
                        heroTantraGroup = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/brazil_boy.clips", ResortTycoonActivity.getInstance()));
                        ImagePack ip = new ImagePack();
                        ip.load(GTantra.getFileByteData("/brazil_boy.modules", ResortTycoonActivity.getInstance()), (int) (value - 100), (int) (value - 100));
                        heroTantraGroup.setImagePack(ip);
                        heroTantraGroup.port((int) (value - 100), (int) (value - 100));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    frontlayer = 8;
                    backLayer = 6;
                    layerForWidthHeight = 7;
                    isUseNewEffectCreator = true;
                    break;
                case 9:
                    try {
                        heroTantraGroup = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/EJIPTION_GIRL.clips", ResortTycoonActivity.getInstance()));
                        ImagePack ip = new ImagePack();
                        ip.load(GTantra.getFileByteData("/EJIPTION_GIRL.modules", ResortTycoonActivity.getInstance()), (int) (value - 100), (int) (value - 100));
                        heroTantraGroup.setImagePack(ip);
                        heroTantraGroup.port((int) (value - 100), (int) (value - 100));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    frontlayer = 8;
                    backLayer = 6;
                    layerForWidthHeight = 9;
                    isUseNewEffectCreator = true;
                    break;
                case 10:
                    try {
                        heroTantraGroup = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/EJIPTION_Boy.clips", ResortTycoonActivity.getInstance()));
                        ImagePack ip = new ImagePack();
                        ip.load(GTantra.getFileByteData("/EJIPTION_Boy.modules", ResortTycoonActivity.getInstance()), (int) (value - 100), (int) (value - 100));
                        heroTantraGroup.setImagePack(ip);
                        heroTantraGroup.port((int) (value - 100), (int) (value - 100));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    frontlayer = 7;
                    backLayer = 6;
                    layerForWidthHeight = 8;
                    isUseNewEffectCreator = true;
                    break;
                // Any other country index falls back to boy.GT or girl.GT according to the stored
                // gender flag.
                default:
                    if (ShopSerialize.isIsMale()) {
                        heroTantra.Load("/boy.GT", GTantra.getFileByteData("/boy.GT", ResortTycoonActivity.getInstance()), true);
                    } else {
                        heroTantra.Load("/girl.GT", GTantra.getFileByteData("/girl.GT", ResortTycoonActivity.getInstance()), true);
                    }
                    break;
            }
        }

        // Trolley capacity follows the upgrade level: 0 loads MIN_TROLLY_CAPACITY and any other
        // value loads MAX_TROLLY_CAPACITY. The trolley is reloaded here because unloadHeroGT
        // unloaded it at the start.
        if (ResortTycoonCanvas.getTrolleyUpgrade() == 0) {
            Trolley.getInstance().load(Constants.MIN_TROLLY_CAPACITY);
        } else {
            Trolley.getInstance().load(Constants.MAX_TROLLY_CAPACITY);
        }
        // Clip avatars take each animation from the group by fixed index and clone it: 0 and 1
        // walk, 2 wrong click, 6 and 7 fast walk, 8 and 9 flipped walk, 14 and 15 flipped fast
        // walk. The stand and happy indices depend on the avatar below.
        if (isUseNewEffectCreator) {
            walkFrontENAnim = heroTantraGroup.getAnimation(0).clone();
            walkBackENAnim = heroTantraGroup.getAnimation(1).clone();
            walkFrontFlipENAnim = heroTantraGroup.getAnimation(8).clone();
            walkBackFlipENAnim = heroTantraGroup.getAnimation(9).clone();
            // Country avatar 5 orders its clips differently: happy 3, stand front 4, stand back 5,
            // flipped happy 11, flipped stand front 12, flipped stand back 13. The others use
            // stand front 3, stand back 4, happy 5, flipped stand front 11, flipped stand back 12
            // and flipped happy 13.
            if (CountryAvtarShop.getCurrentSelectedAvtar() == 5) {
                standFrontENAnim = heroTantraGroup.getAnimation(4).clone();
                standBackENAnim = heroTantraGroup.getAnimation(5).clone();
                happyENAnim = heroTantraGroup.getAnimation(3).clone();
                standFrontFlipENAnim = heroTantraGroup.getAnimation(12).clone();
                standBackFlipENAnim = heroTantraGroup.getAnimation(13).clone();
                happyFlipENAnim = heroTantraGroup.getAnimation(11).clone();
            } else {
                standFrontENAnim = heroTantraGroup.getAnimation(3).clone();
                standBackENAnim = heroTantraGroup.getAnimation(4).clone();
                happyENAnim = heroTantraGroup.getAnimation(5).clone();
                standFrontFlipENAnim = heroTantraGroup.getAnimation(11).clone();
                standBackFlipENAnim = heroTantraGroup.getAnimation(12).clone();
                happyFlipENAnim = heroTantraGroup.getAnimation(13).clone();
            }
            wrongClickENAnim = heroTantraGroup.getAnimation(2).clone();
            walkFrontENAnimFast = heroTantraGroup.getAnimation(6).clone();
            walkBackENAnimFast = heroTantraGroup.getAnimation(7).clone();
            walkFrontFlipENAnimFast = heroTantraGroup.getAnimation(14).clone();
            walkBackFlipENAnimFast = heroTantraGroup.getAnimation(15).clone();

            // Frame 0 of layer frontlayer in the walk-front clip holds a rectangle whose x, y,
            // width and height go into standFrontArr; setTRollyXY adds its y to heroY to place the
            // trolley. The casts throw if that layer's first shape is not an APRectShape.
            APShapeElement it = (APShapeElement) ((ENLayer) walkFrontENAnim.getLayers().elementAt(frontlayer)).getCurrentTimeFrame(0).getShapes().elementAt(0);
            APRectShape s = (APRectShape) it;
            standFrontArr[0] = (int) s.getX();
            standFrontArr[1] = (int) s.getY();
            standFrontArr[2] = (int) s.getWidth();
            standFrontArr[3] = (int) s.getHeight();

            // The rectangle of layer layerForWidthHeight gives the size that getHeroWidth and
            // getHeroHeight return for clip avatars, in place of setDimension.
            it = (APShapeElement) ((ENLayer) walkFrontENAnim.getLayers().elementAt(layerForWidthHeight)).getCurrentTimeFrame(0).getShapes().elementAt(0);
            s = (APRectShape) it;
            WidthHeightArr[0] = (int) s.getX();
            WidthHeightArr[1] = (int) s.getY();
            WidthHeightArr[2] = (int) s.getWidth();
            WidthHeightArr[3] = (int) s.getHeight();

            // The back anchor comes from layer backLayer of the flipped back-standing clip;
            // setTRollyXY uses its y when the hero faces back.
            it = (APShapeElement) ((ENLayer) standBackFlipENAnim.getLayers().elementAt(backLayer)).getCurrentTimeFrame(0).getShapes().elementAt(0);
            s = (APRectShape) it;
            standBackArr[0] = (int) s.getX();
            standBackArr[1] = (int) s.getY();
            standBackArr[2] = (int) s.getWidth();
            standBackArr[3] = (int) s.getHeight();

        } else {
            // GT avatars address animations by index: 0 walk front, 1 stand front, 2 walk back, 3
            // stand back, 4 happy, 5 wrong click, 6 and 7 fast walk front and back.
            walkFrontAnim = new GAnim(heroTantra, 0);
            standFrontAnim = new GAnim(heroTantra, 1);
            walkBackAnim = new GAnim(heroTantra, 2);
            standBackAnim = new GAnim(heroTantra, 3);
            happyAnim = new GAnim(heroTantra, 4);

            walkFrontAnimFast = new GAnim(heroTantra, 6);
            walkBackAnimFast = new GAnim(heroTantra, 7);

            // Collision rectangles of the current walk frames fill the trolley anchors.
            // WidthHeightArr is not filled on this path, because the size comes from setDimension.
            heroTantra.getCollisionRect(walkFrontAnim.getCurrentFrame(), standFrontArr, 0);
            heroTantra.getCollisionRect(walkBackAnim.getCurrentFrame(), standBackArr, 0);
            wrongClickAnim = new GAnim(heroTantra, 5);
        }

    }

    /**
     * Drops the trolley and five GAnim references. The fast-walk and wrong-click GAnims, the clip
     * fields and the loaded sprite data stay as they are; loadHeroTantra recreates all of them.
     */
    public void unLoad() {
        Trolley.getInstance().unload();
        walkFrontAnim = null;
        standFrontAnim = null;
        walkBackAnim = null;
        standBackAnim = null;
        happyAnim = null;
    }

    /**
     * Frees whichever sprite set the flag marks as loaded. The GTantra branch runs whenever the
     * flag is false, since heroTantra is created with the object and is not set to null in this
     * class. In both cases the trolley is unloaded and a GC is requested.
     */
    public void unloadHeroGT() {
        if (heroTantra != null && !isUseNewEffectCreator) {
            heroTantra.unload();
            walkFrontAnim = null;
            standFrontAnim = null;
            walkBackAnim = null;
            standBackAnim = null;
            happyAnim = null;
        } else if (isUseNewEffectCreator) {
            if (heroTantraGroup != null) {
                heroTantraGroup.unload();
                heroTantraGroup = null;
                walkFrontENAnim = null;
                standFrontENAnim = null;
                walkBackENAnim = null;
                standBackENAnim = null;
                happyENAnim = null;
                walkFrontFlipENAnim = null;
                standFrontFlipENAnim = null;
                walkBackFlipENAnim = null;
                standBackFlipENAnim = null;
                happyFlipENAnim = null;
            }
        }
        Trolley.getInstance().unload();
        try {
            System.gc();
        } catch (Throwable e) {
        }
    }

    /**
     * Ticks spent standing in state 0 without the idle flourish. update compares it against a
     * random bound, and setCurrentState zeroes it.
     */
    private int heroIdleStandingTime;
    /**
     * Anchor rectangles stored as x, y, width, height: the trolley's front and back anchors, and
     * on the clip path the hero's size.
     */
    private int[] standFrontArr = new int[4];
    private int[] standBackArr = new int[4];
    private int[] WidthHeightArr = new int[4];
    /**
     * Recomputed on every paint call to tell whether the current happy clip has finished; update
     * keeps its own result in checkForAnimOver.
     */
    boolean isAnimOver = false;

    /**
     * Draws the hero once per frame without advancing game state. While the win happy sequence
     * plays, it draws that sequence. Otherwise it positions the trolley, then draws the shadow,
     * the sprite for currentState and facing, and the full-trolley popup. The trolley is drawn
     * before the sprite when facing back and after it when facing front, so a back-facing hero
     * covers the trolley and a front-facing hero is covered by it.
     */
    @Override
    public void paint(Canvas c, Paint paint) {
        isAnimOver = false;
        if (isHappyAnimPlay == true) {
            if (isUseNewEffectCreator) {
                // Country avatar 8 first walks to its win spot. Until isOnWinAnimPos is set it
                // shows the walk clip for its facing, then the flipped happy clip, which is passed
                // false where walk and stand clips pass true.
                if (CountryAvtarShop.getCurrentSelectedAvtar() == 8) {
                    if (happyFlipENAnim.isAnimOver() && walkLine.isOver()) {
                        isAnimOver = true;
                    }
                    Trolley.getInstance().paint(c, paint);

                    if (isOnWinAnimPos == false) {
                        switch (direction) {
                            case DIRECTION_FRONT_LEFT:
                                walkFrontENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                break;
                            case DIRECTION_FRONT_RIGHT:
                                walkFrontFlipENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                break;
                            case DIRECTION_BACK_LEFT:
                                walkBackENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                break;
                            case DIRECTION_BACK_RIGHT:
                                walkBackFlipENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                break;
                        }
                    } else {
                        Trolley.getInstance().paint(c, paint);
                        happyFlipENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, false, 0, 0);
                    }
                } else {
                    // Other clip avatars check the happy clip for their side: left facings use
                    // happyENAnim and right facings use happyFlipENAnim.
                    switch (direction) {
                        case DIRECTION_FRONT_LEFT:
                        case DIRECTION_BACK_LEFT:
                            if (happyENAnim.isAnimOver()) {
                                isAnimOver = true;
                            }
                            break;
                        case DIRECTION_FRONT_RIGHT:
                        case DIRECTION_BACK_RIGHT:
                            if (happyFlipENAnim.isAnimOver()) {
                                isAnimOver = true;
                            }
                            break;
                    }
                    // Once the happy clip has finished, the standing pose for the facing is drawn,
                    // with the trolley drawn first.
                    if (isAnimOver) {
                        Trolley.getInstance().paint(c, paint);
                        switch (direction) {
                            case DIRECTION_FRONT_LEFT:
                                standFrontENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                break;
                            case DIRECTION_FRONT_RIGHT:
                                standFrontFlipENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                break;
                            case DIRECTION_BACK_LEFT:
                                standBackFlipENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                break;
                            case DIRECTION_BACK_RIGHT:
                                standBackENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                break;
                        }
                    } else {

                        // While the clip plays, the trolley goes first for back facings and last
                        // for front facings.
                        if ((direction == DIRECTION_BACK_RIGHT) || (direction == DIRECTION_BACK_LEFT)) {
                            Trolley.getInstance().paint(c, paint);
                        }

                        switch (direction) {
                            case DIRECTION_FRONT_LEFT:
                            case DIRECTION_BACK_LEFT:
                                if (!happyENAnim.isAnimOver()) {
                                    happyENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, false, 0, 0);

                                }
                                break;
                            case DIRECTION_FRONT_RIGHT:
                            case DIRECTION_BACK_RIGHT:
                                if (!happyFlipENAnim.isAnimOver()) {
                                    happyFlipENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, false, 0, 0);
                                }
                                break;
                        }
                        if ((direction == DIRECTION_FRONT_RIGHT) || (direction == DIRECTION_FRONT_LEFT)) {
                            Trolley.getInstance().paint(c, paint);
                        }
                    }
                }
            } else {
                // GT avatars draw the standing pose after the happy clip. The 0 or 1 argument
                // tells left from right on the shared clip: 1 for front right and back left.
                if (happyAnim.isAnimationOver()) {

                    switch (direction) {
                        case DIRECTION_FRONT_LEFT:
                            Trolley.getInstance().paint(c, paint);
                            standFrontAnim.render(c, getHeroX(), getHeroY(), 0, true, paint);
                            break;
                        case DIRECTION_FRONT_RIGHT:
                            Trolley.getInstance().paint(c, paint);
                            standFrontAnim.render(c, getHeroX(), getHeroY(), 1, true, paint);
                            break;
                        case DIRECTION_BACK_LEFT:
                            Trolley.getInstance().paint(c, paint);
                            standBackAnim.render(c, getHeroX(), getHeroY(), 1, true, paint);
                            break;
                        case DIRECTION_BACK_RIGHT:
                            Trolley.getInstance().paint(c, paint);
                            standBackAnim.render(c, getHeroX(), getHeroY(), 0, true, paint);
                            break;

                    }
                } else {

                    // The happy clip is still playing: back facings get the trolley first and
                    // front facings get it after.
                    if ((direction == DIRECTION_BACK_RIGHT) || (direction == DIRECTION_BACK_LEFT)) {
                        Trolley.getInstance().paint(c, paint);
                    }

                    happyAnim.render(c, getHeroX(), getHeroY(), 0, false, paint);
                    if ((direction == DIRECTION_FRONT_RIGHT) || (direction == DIRECTION_FRONT_LEFT)) {
                        Trolley.getInstance().paint(c, paint);
                    }
                }
            }
        } else {
            // Normal play: the trolley is moved to the hero's current anchor before anything is
            // drawn.
            setTRollyXY();
            // trolley is painted behind the hero when facing back
            if (TutorialHelp.isHelpShown(0) && getInstance().getCurrentState() != 3
                    && (getInstance().getDirection() == Hero.DIRECTION_BACK_RIGHT || getInstance().getDirection() == Hero.DIRECTION_BACK_LEFT)) {
                Trolley.getInstance().paint(c, paint);
            }

            //paint shadow
            if (getCurrentState() != 3 && getCurrentState() != 5) {
                int tempAlpha = paint.getAlpha();
                int tempColor = paint.getColor();
                paint.setColor(0xff666666);
                paint.setAlpha(150);
                GraphicsUtil.fillArcUtil(c, getHeroX(), getHeroY(), SHADOW_WIDTH, SHADOW_WIDTH >> 2, 0, 360, paint);
                paint.setAlpha(tempAlpha);
                paint.setColor(tempColor);
            }

            // Only states 0, 1, 2 and 4 draw a sprite here; states 3 and 5 draw none.
            switch (currentState) {
                case 0:
                    // In state 0 the wrong-click clip comes first, then the idle flourish, then
                    // the standing pose.
                    if (shouldPlayWrongClickAnim) {
                        if (isUseNewEffectCreator) {
                            wrongClickENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, false, 0, 0);
                        } else {
                            wrongClickAnim.render(c, getHeroX(), getHeroY(), 0, false, paint);
                        }
                    } else if (isPlayIdleHappyAnim) {
                        if (isUseNewEffectCreator) {
                            switch (direction) {
                                case DIRECTION_FRONT_LEFT:
                                case DIRECTION_BACK_LEFT:
                                    if (!happyENAnim.isAnimOver()) {
                                        happyENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, false, 0, 0);
                                    }

                                    break;

                                case DIRECTION_FRONT_RIGHT:
                                case DIRECTION_BACK_RIGHT:
                                    if (!happyFlipENAnim.isAnimOver()) {
                                        happyFlipENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, false, 0, 0);
                                    }
                                    break;
                            }
                        } else {
                            happyAnim.render(c, getHeroX(), getHeroY(), 0, false, paint);
                        }
                    } else {
                        if (isUseNewEffectCreator) {
                            switch (direction) {
                                case DIRECTION_FRONT_LEFT:
                                    standFrontENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                    break;
                                case DIRECTION_FRONT_RIGHT:
                                    standFrontFlipENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                    break;
                                case DIRECTION_BACK_LEFT:
                                    standBackENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                    break;
                                case DIRECTION_BACK_RIGHT:
                                    standBackFlipENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                    break;
                            }
                        } else {
                            switch (direction) {
                                case DIRECTION_FRONT_LEFT:
                                    standFrontAnim.render(c, getHeroX(), getHeroY(), 0, true, paint);
                                    break;
                                case DIRECTION_FRONT_RIGHT:
                                    standFrontAnim.render(c, getHeroX(), getHeroY(), 1, true, paint);
                                    break;
                                case DIRECTION_BACK_LEFT:
                                    standBackAnim.render(c, getHeroX(), getHeroY(), 1, true, paint);
                                    break;
                                case DIRECTION_BACK_RIGHT:
                                    standBackAnim.render(c, getHeroX(), getHeroY(), 0, true, paint);
                                    break;

                            }
                        }
                    }
                    break;

                // While walking, the fast clips are used when the speed boost is on and the normal
                // ones otherwise. In state 1 with isHeroWalk false, the standing pose is drawn.
                case 1:
                    if (isHeroWalk) {
                        if (isSpeedBosstPower) {
                            if (isUseNewEffectCreator) {
                                switch (direction) {
                                    case DIRECTION_FRONT_LEFT:
                                        walkFrontENAnimFast.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                        break;
                                    case DIRECTION_FRONT_RIGHT:
                                        walkFrontFlipENAnimFast.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                        break;
                                    case DIRECTION_BACK_LEFT:
                                        walkBackENAnimFast.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                        break;
                                    case DIRECTION_BACK_RIGHT:
                                        walkBackFlipENAnimFast.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                        break;
                                }
                            } else {
                                switch (direction) {
                                    case DIRECTION_FRONT_LEFT:
                                        walkFrontAnimFast.render(c, getHeroX(), getHeroY(), 0, true, paint);
                                        break;
                                    case DIRECTION_FRONT_RIGHT:
                                        walkFrontAnimFast.render(c, getHeroX(), getHeroY(), 1, true, paint);
                                        break;
                                    case DIRECTION_BACK_LEFT:
                                        walkBackAnimFast.render(c, getHeroX(), getHeroY(), 1, true, paint);
                                        break;
                                    case DIRECTION_BACK_RIGHT:
                                        walkBackAnimFast.render(c, getHeroX(), getHeroY(), 0, true, paint);
                                        break;
                                }
                            }
                        } else {
                            if (isUseNewEffectCreator) {
                                switch (direction) {
                                    case DIRECTION_FRONT_LEFT:
                                        walkFrontENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                        break;
                                    case DIRECTION_FRONT_RIGHT:
                                        walkFrontFlipENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                        break;
                                    case DIRECTION_BACK_LEFT:
                                        walkBackENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                        break;
                                    case DIRECTION_BACK_RIGHT:
                                        walkBackFlipENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                        break;
                                }
                            } else {
                                switch (direction) {
                                    case DIRECTION_FRONT_LEFT:
                                        walkFrontAnim.render(c, getHeroX(), getHeroY(), 0, true, paint);
                                        break;
                                    case DIRECTION_FRONT_RIGHT:
                                        walkFrontAnim.render(c, getHeroX(), getHeroY(), 1, true, paint);
                                        break;
                                    case DIRECTION_BACK_LEFT:
                                        walkBackAnim.render(c, getHeroX(), getHeroY(), 1, true, paint);
                                        break;
                                    case DIRECTION_BACK_RIGHT:
                                        walkBackAnim.render(c, getHeroX(), getHeroY(), 0, true, paint);
                                        break;
                                }
                            }
                        }

                    } else {
                        if (isUseNewEffectCreator) {
                            switch (direction) {
                                case DIRECTION_FRONT_LEFT:
                                    standFrontENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                    break;
                                case DIRECTION_FRONT_RIGHT:
                                    standFrontFlipENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                    break;
                                case DIRECTION_BACK_LEFT:
                                    standBackENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                    break;
                                case DIRECTION_BACK_RIGHT:
                                    standBackFlipENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                    break;
                            }
                        } else {
                            switch (direction) {
                                case DIRECTION_FRONT_LEFT:
                                    standFrontAnim.render(c, getHeroX(), getHeroY(), 0, true, paint);
                                    break;
                                case DIRECTION_FRONT_RIGHT:
                                    standFrontAnim.render(c, getHeroX(), getHeroY(), 1, true, paint);
                                    break;
                                case DIRECTION_BACK_LEFT:
                                    standBackAnim.render(c, getHeroX(), getHeroY(), 1, true, paint);
                                    break;
                                case DIRECTION_BACK_RIGHT:
                                    standBackAnim.render(c, getHeroX(), getHeroY(), 0, true, paint);
                                    break;
                            }
                        }
                    }

                    break;
                // State 2, which update enters at node 9 or 10 when useLift is set, shows the
                // back-standing pose.
                case 2:
                    if (isUseNewEffectCreator) {
                        standBackFlipENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 1, 0);
                    } else {
                        standBackAnim.render(c, getHeroX(), getHeroY(), 0, true, paint);
                    }
                    break;
                // State 4 plays the side's happy clip and then shows the standing pose; update
                // returns the hero to state 0 from here.
                case 4:
                    if (isUseNewEffectCreator) {
                        isAnimOver = false;
                        switch (direction) {
                            case DIRECTION_FRONT_LEFT:
                            case DIRECTION_BACK_LEFT:
                                if (happyENAnim.isAnimOver()) {
                                    isAnimOver = true;
                                }
                                break;
                            case DIRECTION_FRONT_RIGHT:
                            case DIRECTION_BACK_RIGHT:
                                if (happyFlipENAnim.isAnimOver()) {
                                    isAnimOver = true;
                                }
                                break;
                        }
                        if (!isAnimOver) {
                            switch (direction) {
                                case DIRECTION_FRONT_LEFT:
                                    happyENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, false, 0, 0);
                                    break;
                                case DIRECTION_FRONT_RIGHT:
                                    happyFlipENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, false, 0, 0);
                                    break;
                                case DIRECTION_BACK_LEFT:
                                    happyENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, false, 0, 0);
                                    break;
                                case DIRECTION_BACK_RIGHT:
                                    happyFlipENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, false, 0, 0);
                                    break;
                            }
                        } else {
                            switch (direction) {
                                case DIRECTION_FRONT_LEFT:
                                    standFrontENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                    break;
                                case DIRECTION_FRONT_RIGHT:
                                    standFrontFlipENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                    break;
                                case DIRECTION_BACK_LEFT:
                                    standBackENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                    break;
                                case DIRECTION_BACK_RIGHT:
                                    standBackFlipENAnim.render(c, getHeroX(), getHeroY(), heroTantraGroup, paint, true, 0, 0);
                                    break;
                            }
                        }
                    } else if (!happyAnim.isAnimationOver()) {
                        switch (direction) {
                            case 0:
                                happyAnim.render(c, getHeroX(), getHeroY(), 0, false, paint);
                                break;
                            case 1:
                                happyAnim.render(c, getHeroX(), getHeroY(), 1, false, paint);
                                break;
                            case 2:
                                happyAnim.render(c, getHeroX(), getHeroY(), 1, false, paint);
                                break;
                            case 3:
                                happyAnim.render(c, getHeroX(), getHeroY(), 0, false, paint);
                                break;
                        }
                    } else {
                        switch (direction) {
                            case 0:
                                standFrontAnim.render(c, getHeroX(), getHeroY(), 0, true, paint);
                                break;
                            case 1:
                                standFrontAnim.render(c, getHeroX(), getHeroY(), 1, true, paint);
                                break;
                            case 2:
                                standBackAnim.render(c, getHeroX(), getHeroY(), 1, true, paint);
                                break;
                            case 3:
                                standBackAnim.render(c, getHeroX(), getHeroY(), 0, true, paint);
                                break;
                        }
                    }
                    break;
            }

            // trolley is painted in front of the hero when facing front
            if (TutorialHelp.isHelpShown(0) && getInstance().getCurrentState() != 3 && (getInstance().getDirection() == Hero.DIRECTION_FRONT_LEFT || getInstance().getDirection() == Hero.DIRECTION_FRONT_RIGHT)) {
                Trolley.getInstance().paint(c, paint);
            }
            // The full-trolley popup sits one hero height above heroY at heroX. setCurrentState
            // clears the full flag whenever the hero enters a state other than 0.
            if (Trolley.getInstance().isTrollyFull()) {
                message.setX(getHeroX());
                message.setY(getHeroY() - getHeroHeight());
                message.paintPopup(c, paint);
            }

        }

    }

    /**
     * Always 0 for the hero.
     */
    @Override
    public int getObjectTileID() {
        return 0;
    }

    /**
     * The touch handlers are empty; taps reach the hero through addNextDestination.
     */
    public void pointerPressed(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
    }

    public void pointerDragged(int x, int y) {
    }

    /**
     * Returns the hero to its start-of-level state, and the animation resets need the current
     * avatar loaded. loadGraph must come before node 28 is looked up. Node 28 becomes destination,
     * current and previous node at once, so the first getNextPath starts from there.
     * setCurrentState(0) runs last so its idle resets apply to the fresh state.
     */
    @Override
    public void reset() {
        super.reset();
        heroIdleStandingTime = 0;
        happyAnimPlaycounter = 0;
        isPlayIdleHappyAnim = false;
        if (isUseNewEffectCreator) {
            happyENAnim.reset();
            walkFrontENAnim.reset();
            standBackENAnim.reset();
            standFrontENAnim.reset();
            happyENAnim.reset();

        } else {
            happyAnim.reset();
            walkFrontAnim.reset();
            standBackAnim.reset();
            standFrontAnim.reset();
            happyAnim.reset();
        }
        // These statics carry over between levels, so they are restored here: idle threshold 500
        // and boost off.
        Hero.HERO_IDLE_TIME = 500;
        Hero.isSpeedBosstPower = false;
        isGameWin = false;
        winHappyCount = 0;
        isHappyAnimPlay = false;
        // Full boost time for the next activation, the same value setSpeedBosstPower uses.
        remainingPowerTime = Hero.SPEEDUP_BOOSTPOWER_TIME;
        useLift = false;
        loadGraph();
        destinationNode = graph.getNodeWithID(28);
        currentNode = destinationNode;
        previousNode = destinationNode;
        setHeroX(currentNode.getX());
        setHeroY(currentNode.getY());
        setDirection(0);
        setTRollyXY();
        isHeroWalk = false;
        isHandled = false;
        happyAnimPlayCounter = 0;
        // The static tap queue is emptied; the click elements held by the objects are not touched
        // here.
        overAllWalkVect.removeAllElements();
        setCurrentState(0);
    }

    /**
     * Besides storing the state, clears per-state animation bookkeeping. Entering state 0 restarts
     * the idle timer and the happy clips. Entering any other state also resets the wrong-click
     * clip, cancels a pending wrong click and marks the trolley not full, which hides the popup
     * that paint shows.
     */
    @Override
    public void setCurrentState(int currentState) {
        super.setCurrentState(currentState);
        if (this.currentState == 0) {
            heroIdleStandingTime = 0;
            isPlayIdleHappyAnim = false;
            if (isUseNewEffectCreator) {
                happyENAnim.reset();
                happyFlipENAnim.reset();
            } else {
                happyAnim.reset();
            }
            happyAnimPlaycounter = 0;
        } else {
            if (isUseNewEffectCreator) {
                happyFlipENAnim.reset();
                happyENAnim.reset();
                wrongClickENAnim.reset();
            } else {
                happyAnim.reset();
                wrongClickAnim.reset();
            }
            heroIdleStandingTime = 0;
            happyAnimPlaycounter = 0;
            isPlayIdleHappyAnim = false;
            Trolley.getInstance().setTrolleyIsFull(false);

            shouldPlayWrongClickAnim = false;
        }

    }
    /**
     * Set by setCurrentStatus when an order fails while previousNode differs from the current
     * node. State 0 then draws the wrong-click clip and holds the queue until that clip ends.
     */
    private boolean shouldPlayWrongClickAnim;
    /**
     * Second-phase flag for country avatar 8's win walk: false while heading to node 15, true on
     * the final leg to node 16.
     */
    private boolean isOnWinAnimPos;

    /**
     * Scratch result for update, cleared at the start of every call and in each branch that reads
     * a clip.
     */
    private boolean checkForAnimOver = false;

    /**
     * Advances the hero one tick. After a win it runs only the win sequence and the day-complete
     * handoff. Otherwise it runs the base update and counts down the boost. It then handles the
     * current state, refreshes size and trolley position, and may mark the day's objective
     * complete.
     */
    @Override
    public void update() {
        checkForAnimOver = false;
        if (isGameWin) {

            if (isHappyAnimPlay) {

                checkForAnimOver = false;
                if (isUseNewEffectCreator) {
                    // Country avatar 8 first walks its queued path toward node 15 at half speed.
                    // With isOnWinAnimPos set, it then walks a straight line to node 16, and the
                    // sequence counts as finished when that line ends.
                    if (CountryAvtarShop.getCurrentSelectedAvtar() == 8) {
                        if (isOnWinAnimPos) {
                            if (walkLine.isOver()) {
                                checkForAnimOver = true;
                            } else {
                                updateWalk();
                            }

                        } else {
                            updateWalk();
                            // When the current segment is done or the path is empty, the final
                            // straight leg to node 16 starts from the hero's current position.
                            if (walkLine.isOver() || walkPathVect.isEmpty()) {
                                isOnWinAnimPos = true;
                                walkLine.init(getHeroX(), getHeroY(), graph.getNodeWithID(16).getX(), graph.getNodeWithID(16).getY());
                            }
                        }
                    } else {
                        switch (direction) {
                            case DIRECTION_FRONT_LEFT:
                            case DIRECTION_BACK_LEFT:
                                checkForAnimOver = happyENAnim.isAnimOver();
                                break;
                            case DIRECTION_FRONT_RIGHT:
                            case DIRECTION_BACK_RIGHT:
                                checkForAnimOver = happyFlipENAnim.isAnimOver();
                                break;
                        }
                    }
                } else {
                    checkForAnimOver = happyAnim.isAnimationOver();

                }
                // A finished loop counts only while the awesome text is not showing. Loops 1 and 2
                // restart the happy clips with sound 21. The third completion makes winHappyCount
                // 3 and ends the day.
                if (checkForAnimOver && !ResortTycoonEngine.getInstance().isShowAwsomeText()) {
                    winHappyCount++;
                    if (winHappyCount > 2) {
                        // Gems are rewarded as well when happiness has reached 100 or the hotel
                        // holds its per-level maximum of customers; otherwise only the win state
                        // is set. Example: happiness 100 with 3 of 5 customers takes the gems
                        // branch, because the first condition fails.
                        if (ResortTycoonEngine.getInstance().getCustomerhappiness() < 100 && CustomerGenerateion.getActualCustomerInHotel() < CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel()) {

                            DayCompleteClass.getInstance().setGameWinState();
                        } else {
                            DayCompleteClass.getInstance().setGemsRewardedState();
                            DayCompleteClass.getInstance().setGameWinState();
                        }

                    } else {
                        if (isUseNewEffectCreator) {
                            happyENAnim.reset();
                            happyFlipENAnim.reset();
                        } else {
                            happyAnim.reset();
                        }
                        SoundManager.getInstance().playSound(21);
                    }
                }
            } else {
                // With no happy clip playing, each update where the awesome text is not showing
                // counts, so the day ends on the third such tick; this case follows a win with
                // happiness under 25.
                if (!ResortTycoonEngine.getInstance().isShowAwsomeText()) {
                    winHappyCount++;
                    if (winHappyCount > 2) {
                        if (ResortTycoonEngine.getInstance().getCustomerhappiness() < 100 && CustomerGenerateion.getActualCustomerInHotel() < CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel()) {

                            DayCompleteClass.getInstance().setGameWinState();
                        } else {
                            DayCompleteClass.getInstance().setGemsRewardedState();
                            DayCompleteClass.getInstance().setGameWinState();
                        }
                    } else {
                        if (isUseNewEffectCreator) {
                            happyENAnim.reset();
                            happyFlipENAnim.reset();
                        } else {
                            happyAnim.reset();
                        }
                        SoundManager.getInstance().playSound(21);
                    }
                }
            }
        } else {
            // Normal play: the base class update runs first, then the boost countdown.
            super.update();
            // The countdown pauses outside engine state 0 and while CottageManager.isSetAlpha is
            // true. When it reaches 0 the boost ends and the time refills for the next use.
            if (isSpeedBosstPower) {
                if (ResortTycoonEngine.getEngineState() == 0 && !CottageManager.isSetAlpha()) {
                    if (remainingPowerTime > 0)
                        remainingPowerTime--;
                    else {
                        isSpeedBosstPower = false;
                        remainingPowerTime = SPEEDUP_BOOSTPOWER_TIME;
                    }
                }

            }
            switch (currentState) {

                // State 1 walks one segment at a time. When a segment finishes, its end node
                // becomes current, and the hero then enters the lift state, stops, or starts the
                // next segment.
                case 1:
                    if (isHeroWalk) {
                        if (walkLine.isOver()) {
                            currentNode = destinationNode;
                            // At node 9 or 10 with useLift set, the hero enters state 2 and
                            // returns at once. On this tick setDimension, trolley positioning and
                            // the objective check are skipped.
                            if (useLift && (currentNode == graph.getNodeWithID(9) || currentNode == graph.getNodeWithID(10))) {
                                setCurrentState(2);
                                return;
                            } else if (walkPathVect.isEmpty()) {
                                isHeroWalk = false;
                                setCurrentState(0);
                            } else {
                                getNextNodeONPath();
                            }
                        } else {
                            // Mid-segment: after the step, the last segment may end early.
                            // walkLine is reset once the trolley's reach covers the target's x.
                            updateWalk();
                            // stop the walk once the trolley reaches the destination node
                            if (walkLine.isOver() || (walkPathVect.isEmpty() && getHeroX() < destinationNode.getX())) {
                                // Approaching from the left, the reach is the hero's x plus the
                                // absolute trolley middle offset. Example: target x 400, hero x
                                // 350 and offset -60 give 410, which is at least 400, so walkLine
                                // is reset.
                                if ((getHeroX() + Math.abs(Trolley.getInstance().getMiddleX())) >= destinationNode.getX()) {
                                    walkLine.reset();
                                }
                            } else if (walkLine.isOver() || (walkPathVect.isEmpty() && getHeroX() > destinationNode.getX())) {
                                // The mirror case from the right: hero x minus the offset must
                                // reach down to the target. Example: target 400, hero 450 and
                                // offset 60 give 390, so walkLine is reset.
                                if ((getHeroX() - Math.abs(Trolley.getInstance().getMiddleX())) <= destinationNode.getX()) {
                                    walkLine.reset();
                                }
                            }


                        }
                    }
                    break;

                // State 0: a playing wrong-click clip blocks the queue, and once it ends it is
                // cleared and reset for next time. Without it, setCurrentStatus processes the
                // queue head.
                case 0:
                    if (shouldPlayWrongClickAnim) {

                        checkForAnimOver = false;
                        if (isUseNewEffectCreator) {
                            checkForAnimOver = wrongClickENAnim.isAnimOver();
                        } else {
                            checkForAnimOver = wrongClickAnim.isAnimationOver();
                        }

                        if (checkForAnimOver) {
                            shouldPlayWrongClickAnim = false;
                            if (isUseNewEffectCreator) {
                                wrongClickENAnim.reset();

                            } else {
                                wrongClickAnim.reset();
                            }
                        }
                    } else {
                        setCurrentStatus();
                    }

                    // The shared idle counter rises on every tick the hero spends in state 0. It
                    // drops to 0 when the queue empties or a force-help customer is chosen.
                    TaskGeneration.heroIdleTime += 1;
                    if (isPlayIdleHappyAnim) {
                        checkForAnimOver = false;
                        if (isUseNewEffectCreator) {
                            switch (direction) {
                                case DIRECTION_FRONT_LEFT:
                                case DIRECTION_BACK_LEFT:
                                    checkForAnimOver = happyENAnim.isAnimOver();
                                    break;
                                case DIRECTION_FRONT_RIGHT:
                                case DIRECTION_BACK_RIGHT:
                                    checkForAnimOver = happyFlipENAnim.isAnimOver();
                                    break;
                            }
                        } else {
                            checkForAnimOver = happyAnim.isAnimationOver();
                        }
                        if (checkForAnimOver) {

                            // Counts ticks in which the flourish clip reports over. At 2 the clip
                            // is reset, the flourish ends and the standing timer restarts. If the
                            // clip keeps reporting over, that happens on the tick after it first
                            // finishes.
                            happyAnimPlaycounter++;
                            if (happyAnimPlaycounter >= 2) {
                                if (isUseNewEffectCreator) {
                                    happyENAnim.reset();
                                    happyFlipENAnim.reset();
                                } else {
                                    happyAnim.reset();
                                }
                                heroIdleStandingTime = 0;
                                happyAnimPlaycounter = 0;
                                isPlayIdleHappyAnim = false;
                            }
                        }
                    } else {
                        // The standing timer is compared with a fresh bound from
                        // Util.getRandomNumber(80, 180) on every tick, so the flourish starts at a
                        // varying moment. Example: a timer of 100 against a drawn 95 starts it.
                        // Only fun avatars start it; for other avatars the timer just keeps
                        // rising.
                        heroIdleStandingTime++;
                        if (heroIdleStandingTime > Util.getRandomNumber(80, 180) && !isPlayIdleHappyAnim) {
                            if (ResortTycoonCanvas.getSelectedFunAvtar() != -1) {
                                heroIdleStandingTime = 0;
                                isPlayIdleHappyAnim = true;
                            }
                        }
                    }
                    // These threshold changes persist until reset, because HERO_IDLE_TIME is
                    // static.
                    if (CustomerGenerateion.getCustomerVector().isEmpty() && ResortTycoonEngine.isDayOver()) {
                        HERO_IDLE_TIME = 50;
                    }
                    if (ResortTycoonCanvas.getRestaurantID() == 0 && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 1) {
                        if (ResortTycoonEngine.getInstance().isIsHandlePOinterRelease()) {
                            HERO_IDLE_TIME = 5;
                        }
                    }
                    // Example with the default 500: counting from 0, the 501st idle tick makes the
                    // hero look for a customer or room to point the arrow at.
                    if (TaskGeneration.heroIdleTime > HERO_IDLE_TIME) {
                        checkForHigherPriorityCustomer();
                    }

                    break;

                // State 4 follows a paid tip in coinColleaction. It waits for the side's happy
                // clip to report over and then counts ticks.
                case 4:
                    checkForAnimOver = false;
                    if (isUseNewEffectCreator) {
                        switch (direction) {
                            case DIRECTION_FRONT_LEFT:
                            case DIRECTION_BACK_LEFT:
                                checkForAnimOver = happyENAnim.isAnimOver();
                                break;
                            case DIRECTION_FRONT_RIGHT:
                            case DIRECTION_BACK_RIGHT:
                                checkForAnimOver = happyFlipENAnim.isAnimOver();
                                break;
                        }
                    } else {
                        checkForAnimOver = happyAnim.isAnimationOver();
                    }
                    if (checkForAnimOver) {
                        // Example: the counter is 0 when the clip first reports over. Six over
                        // ticks raise it to 6, and the seventh, finding 6 > 5, returns the hero to
                        // state 0 and resets the clip.
                        if (happyAnimPlayCounter > 5) {
                            setCurrentState(0);
                            happyAnimPlayCounter = 0;
                            if (isUseNewEffectCreator) {
                                happyENAnim.reset();
                                happyFlipENAnim.reset();
                            } else {
                                happyAnim.reset();
                            }
                        } else {
                            happyAnimPlayCounter++;
                        }
                    }
                    break;

            }
            // Size and trolley anchor are refreshed after the state logic, so paint uses this
            // tick's walk position.
            setDimension();
            setTRollyXY();
            // The two day-over terms together reduce to isDayOver() alone. The check runs only
            // while the objective is not yet complete and nobody holds the reception counter.
            if ((ResortTycoonEngine.isDayOver() && !(ResortTycoonEngine.isBonusLevelStart())
                    || (ResortTycoonEngine.isDayOver() && (ResortTycoonEngine.isBonusLevelStart())))
                    && !ResortTycoonEngine.getInstance().isObjectiveComplete() && !HotelReception.getInstance().isCounterOccupy()) {
                // The flag ends true only if at least one room is unlocked and every unlocked room
                // is unoccupied with no task. The first busy unlocked room sets it false and stops
                // the scan.
                boolean isAllRoomIdleForFirstDay = false;
                for (int i = 0; i < CottageManager.getInstance().getCottages().size(); i++) {
                    Cottage cot = ((Cottage) CottageManager.getInstance().getCottages().elementAt(i));
                    if (cot.isRoomUnlocked()) {

                        if (!cot.isOccupied() && cot.getTask() == null) {
                            isAllRoomIdleForFirstDay = true;
                        } else {
                            isAllRoomIdleForFirstDay = false;
                            break;
                        }
                    }
                }
                // Any task still on screen also keeps the objective open.
                if (TaskGeneration.getInstance().getTotalTasksOnScreen() > 0) {
                    isAllRoomIdleForFirstDay = false;
                }
                if (isAllRoomIdleForFirstDay) {

                    ResortTycoonEngine.getInstance().setObjectiveComplete(true);
                }
            }
        }


    }

    /**
     * Chooses where the force-help arrow points after long idling. It scans customers in state 2,
     * or with a task in state 7 or 9, for one whose remaining patience beats the best so far, but
     * only while that best is above 100. The first customer only seeds the best value. Example:
     * with patience 150, 120 and 300 and customer 2 in state 2, index 2 is picked. A first
     * customer at 80 blocks every pick, since the best never rises. If no customer is picked, an
     * untapped room with a task may get the arrow instead.
     */
    private void checkForHigherPriorityCustomer() {
        int maxCustomerPatienceTime = -1;
        int customerID = -1;
        if (!CustomerGenerateion.getCustomerVector().isEmpty()) {
            maxCustomerPatienceTime = ((Customer) CustomerGenerateion.getCustomerVector().elementAt(0)).getRemainingPatienceTime();
            for (int i = 1; i < CustomerGenerateion.getCustomerVector().size(); i++) {
                Customer customer = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
                if (customer.getTask() != null) {
                    if ((customer.getCurrentState() == 9 || customer.getCurrentState() == 7)) {
                        if (maxCustomerPatienceTime < customer.getRemainingPatienceTime() && maxCustomerPatienceTime > 100) {
                            maxCustomerPatienceTime = customer.getRemainingPatienceTime();
                            customerID = i;
                        }
                    }
                }
                if (customer.getCurrentState() == 2) {
                    if (maxCustomerPatienceTime < customer.getRemainingPatienceTime() && maxCustomerPatienceTime > 100) {
                        maxCustomerPatienceTime = customer.getRemainingPatienceTime();
                        customerID = i;
                    }
                }
            }
        }
        // Rooms get the arrow only in restaurant 0 on days 2 to 6, in restaurant 1 up to day 2,
        // and in restaurants other than 0 to 3. In every other case the method returns at the
        // first tasked room with no pending click, and the idle counter is not reset on this path.
        if (customerID == -1) {
            for (int i = 0; i < CottageManager.getInstance().getCottages().size(); i++) {
                Cottage cottage = (Cottage) CottageManager.getInstance().getCottages().elementAt(i);
                if (cottage.getTask() != null) {
                    if (cottage.getMyClick().size() == 0) {
                        if ((ResortTycoonCanvas.getRestaurantID() == 0 && (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 1 || ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() > 6))
                                || (ResortTycoonCanvas.getRestaurantID() == 1 && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() > 2)
                                || ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
                            return;
                        }
                        HotelIntroductionMenu.getInstance().reinit();
                        HotelIntroductionMenu.getInstance().setForceHelp(true);
                        HotelIntroductionMenu.getInstance().initArrow(cottage.getCenterX(), cottage.getCenterY(), cottage, false, -1, null);
                        customerID = -1;

                        break;
                    }
                }
            }
        }

        // A chosen customer restarts the idle count and gets the arrow through initForceHelp.
        if (customerID != -1) {
            TaskGeneration.heroIdleTime = 0;
            initForceHelp(((Customer) CustomerGenerateion.getCustomerVector().elementAt(customerID)));
        }
    }

    /**
     * Works through the tap queue while the hero stands. If the head's node is the current node,
     * it performs the order, removes the object's first click marker, dequeues the head, renumbers
     * the remaining markers and recurses for the next entry. Each call removes one entry, so the
     * recursion depth is bounded by the queue size. Otherwise getNextPath starts walking to the
     * head.
     */
    private void setCurrentStatus() {

        if (!overAllWalkVect.isEmpty()) {
            HeroOverAllWalk component = (HeroOverAllWalk) overAllWalkVect.elementAt(0);
            if (component.getDestinationNode().getNodeId() == currentNode.getNodeId()) {

                int prelistID = component.getDestinationNode().getNodeId();
                // A failed order shows the wrong-click clip only when previousNode differs from
                // the current node. At a power-up node it is suppressed while a power exists.
                if (!handleOrder()) {
                    if (previousNode.getNodeId() != currentNode.getNodeId()) {

                        shouldPlayWrongClickAnim = true;
                    }
                    for (int i = 0; i < GameConstantPosition.powerupNode[ResortTycoonCanvas.getRestaurantID()].length; i++) {
                        if (PowerUpsManager.getPower() != null) {
                            if (prelistID == GameConstantPosition.powerupNode[ResortTycoonCanvas.getRestaurantID()][i]) {
                                shouldPlayWrongClickAnim = false;
                            }
                        }
                    }

                } else {
                    // A successful order records this node as previousNode.
                    previousNode = currentNode;
                }
                // The marker is removed from the object that owns the head's node. The chain is
                // checked in order and only the first matching branch acts.
                if (prelistID == 23) {
                    Couch1.getInstance().removeMyClickElement(0);
                } else if (prelistID == 24) {
                    Couch2.getInstance().removeMyClickElement(0);
                } else if (prelistID == GameConstantPosition.MAGZINE_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {
                    MagzineStand.getInstance().removeMyClickElement(0);
                } else if (prelistID == GameConstantPosition.COLDDRINKS_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {
                    ColdDrinkORSoftieStand.getInstance().removeMyClickElement(0);
                } else if (prelistID == GameConstantPosition.NEWSPAPAER_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {
                    if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3)
                        NewsPaperStand.getInstance().removeMyClickElement(0);
                    else if (ResortTycoonCanvas.getRestaurantID() == 1)
                        WashingMachine.getInstance().removeMyClickElement(0);
                } else if (prelistID == GameConstantPosition.SALAD_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {
                    Kitchen.getInstance().getGreenSaladStand().removeMyClickElement(0);
                } else if (prelistID == GameConstantPosition.SANDWICH_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {
                    Kitchen.getInstance().getSandwichStand().removeMyClickElement(0);
                } else if (prelistID == GameConstantPosition.COSTUME_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {
                    SwimmingCostumeStand.getInstance().removeMyClickElement(0);
                } else if (prelistID == GameConstantPosition.MOCKTAIL_COUNTER_NODE[ResortTycoonCanvas.getRestaurantID()]) {
                    MocktailCounter.getInstance().removeMyClickElement(0);
                } else if (prelistID == 14) {
                    CottageManager.getInstance().getCottage(1).removeMyClickElement(0);
                } else if (prelistID == 13) {
                    CottageManager.getInstance().getCottage(2).removeMyClickElement(0);
                } else if (prelistID == 12) {
                    CottageManager.getInstance().getCottage(3).removeMyClickElement(0);
                } else if (prelistID == 16) {
                    CottageManager.getInstance().getCottage(4).removeMyClickElement(0);
                } else if (prelistID == 17) {
                    CottageManager.getInstance().getCottage(5).removeMyClickElement(0);
                } else if (prelistID == GameConstantPosition.LUGGAGE_NODE[ResortTycoonCanvas.getRestaurantID()]) {
                    ResortTycoonEngine.lobby.removeMyClickElement(0);
                } else if (prelistID == 15) {
                    DustBin.getInstance().removeMyClickElement(0);
                }

                // After the head is removed, the remaining markers are numbered from 1 again, so
                // they keep showing queue positions. Example: entries numbered 2 and 3 become 1
                // and 2.
                overAllWalkVect.removeElementAt(0);
                for (int i = 0; i < overAllWalkVect.size(); i++) {
                    XYPosition xyPos = ((HeroOverAllWalk) overAllWalkVect.elementAt(i)).getXyPosition();
                    xyPos.setID(i + 1);
                }

                // An empty queue restarts the idle count toward the force-help threshold.
                if (overAllWalkVect.isEmpty()) {
                    TaskGeneration.heroIdleTime = 0;
                }
                setCurrentStatus();


            } else {

                // The head is at another node, so the walk there is planned and started.
                getNextPath();
            }
        }
    }

    /**
     * Only GT avatars need this, since clip avatars take their size from WidthHeightArr. Width and
     * height come from the current frame of the clip that paint draws in states 0 and 1, and other
     * states keep the last size. Only the front standing branch allows for a null clip.
     */
    private void setDimension() {
        switch (currentState) {
            case 0:
                switch (direction) {
                    case DIRECTION_FRONT_LEFT:
                    case DIRECTION_FRONT_RIGHT:
                        if (isUseNewEffectCreator || standFrontAnim == null) {

                            break;
                        }
                        setHeroWidth(standFrontAnim.getCurrentFrameWidth());
                        setHeroHeight(standFrontAnim.getCurrentFrameHeight());
                        break;
                    case DIRECTION_BACK_LEFT:
                    case DIRECTION_BACK_RIGHT:
                        if (isUseNewEffectCreator) {
                            break;
                        }
                        setHeroWidth(standBackAnim.getCurrentFrameWidth());
                        setHeroHeight(standBackAnim.getCurrentFrameHeight());
                        break;
                }

                break;

            case 1:
                if (isHeroWalk) {

                    if (walkLine.isOver()) {
                        switch (direction) {
                            case DIRECTION_FRONT_LEFT:
                            case DIRECTION_FRONT_RIGHT:

                                if (isUseNewEffectCreator) {
                                    break;
                                }
                                setHeroWidth(standFrontAnim.getCurrentFrameWidth());
                                setHeroHeight(standFrontAnim.getCurrentFrameHeight());
                                break;
                            case DIRECTION_BACK_LEFT:
                            case DIRECTION_BACK_RIGHT:
                                if (isUseNewEffectCreator) {
                                    break;
                                }
                                setHeroWidth(standBackAnim.getCurrentFrameWidth());
                                setHeroHeight(standBackAnim.getCurrentFrameHeight());
                                break;
                        }
                    } else {
                        switch (direction) {
                            case DIRECTION_FRONT_LEFT:
                            case DIRECTION_FRONT_RIGHT:
                                if (isUseNewEffectCreator) {
                                    break;
                                }
                                setHeroWidth(walkFrontAnim.getCurrentFrameWidth());
                                setHeroHeight(walkFrontAnim.getCurrentFrameHeight());
                                break;
                            case DIRECTION_BACK_LEFT:
                            case DIRECTION_BACK_RIGHT:
                                if (isUseNewEffectCreator) {
                                    break;
                                }
                                setHeroWidth(walkBackAnim.getCurrentFrameWidth());
                                setHeroHeight(walkBackAnim.getCurrentFrameHeight());
                                break;
                        }
                    }
                }

                break;
            default:
                break;
        }
    }


    /**
     * Entry point for taps on a node. If setDestClick queued the tap, a matching force-help arrow
     * is cleared and getNextPath is tried. getNextPath does nothing outside state 0, so taps made
     * while walking wait for setCurrentStatus.
     */
    public void addNextDestination(Node destinationNode1) {

        if (setDestClick(destinationNode1)) {
            if (HotelIntroductionMenu.getInstance().isForceHelp() && HotelIntroductionMenu.getCurrentObjcet() != null) {
                resetForceHelp(destinationNode1.getNodeId());
            }
            getNextPath();

        }

    }
    /**
     * Static queue of pending destinations in tap order; the head is the one being walked to or
     * handled. reset clears it.
     */
    private static Vector overAllWalkVect = new Vector();

    /**
     * Turns a tapped node into a queue entry. It checks whether the click list of the object at
     * that node is below Constants.MAX_CLICK, or MAX_CLICK_FOR_ROOM for rooms. If so, it places a
     * marker numbered queue size + 1 at a spot chosen per object, wraps it with the node in a
     * HeroOverAllWalk, appends that to the queue and to the object's list, and returns true. A tap
     * on a full object goes to resetEventQueue, and the method then returns false unless the
     * power-up check below queues it.
     */
    private boolean setDestClick(Node destinationNode1) {

        XYPosition localXY;
        if (destinationNode1.getNodeId() == GameConstantPosition.MAGZINE_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {
            if (MagzineStand.getInstance().getMyClick().size() < Constants.MAX_CLICK) {
                if (ResortTycoonCanvas.getRestaurantID() == 3) {
                    // In restaurant 3 the magazine marker sits Constants.PADDING lower.
                    localXY = new XYPosition((overAllWalkVect.size() + 1), MagzineStand.getInstance().getX(), MagzineStand.getInstance().getY() + Constants.PADDING, 0);
                    HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                    heroOverAllWalk.addObject(destinationNode1, localXY);
                    overAllWalkVect.add(heroOverAllWalk);
                    MagzineStand.getInstance().addMyClickElement(heroOverAllWalk);
                } else {
                    localXY = new XYPosition((overAllWalkVect.size() + 1), MagzineStand.getInstance().getX(), MagzineStand.getInstance().getY(), 0);
                    HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                    heroOverAllWalk.addObject(destinationNode1, localXY);
                    overAllWalkVect.add(heroOverAllWalk);
                    MagzineStand.getInstance().addMyClickElement(heroOverAllWalk);
                }

                return true;
            } else {
                if (resetEventQueue(destinationNode1.getNodeId())) {
                    MagzineStand.getInstance().getMyClick().removeAllElements();
                }
            }
        } else if (destinationNode1.getNodeId() == 23) {
            if (Couch1.getInstance().getMyClick().size() < Constants.MAX_CLICK) {
                if (ResortTycoonCanvas.getRestaurantID() == 2) {
                    // In restaurant 2 the couch marker sits at the couch's right edge and
                    // Constants.PADDING lower.
                    localXY = new XYPosition((overAllWalkVect.size() + 1), Couch1.getInstance().getX() + Couch1.getInstance().getWidth(), Couch1.getInstance().getY() + Constants.PADDING, 0);
                    HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                    heroOverAllWalk.addObject(destinationNode1, localXY);
                    overAllWalkVect.add(heroOverAllWalk);
                    Couch1.getInstance().addMyClickElement(heroOverAllWalk);
                } else {
                    localXY = new XYPosition((overAllWalkVect.size() + 1), Couch1.getInstance().getX(), Couch1.getInstance().getY(), 0);
                    HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                    heroOverAllWalk.addObject(destinationNode1, localXY);
                    overAllWalkVect.add(heroOverAllWalk);
                    Couch1.getInstance().addMyClickElement(heroOverAllWalk);
                }

                return true;
            } else {
                if (resetEventQueue(destinationNode1.getNodeId())) {
                    Couch1.getInstance().getMyClick().removeAllElements();
                }
            }
        } else if (destinationNode1.getNodeId() == 24) {
            if (Couch2.getInstance().getMyClick().size() < Constants.MAX_CLICK) {
                if (ResortTycoonCanvas.getRestaurantID() == 2) {
                    localXY = new XYPosition((overAllWalkVect.size() + 1), Couch2.getInstance().getX() + Couch2.getInstance().getWidth(), Couch2.getInstance().getY() + Constants.PADDING, 0);
                    HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                    heroOverAllWalk.addObject(destinationNode1, localXY);
                    overAllWalkVect.add(heroOverAllWalk);
                    Couch2.getInstance().addMyClickElement(heroOverAllWalk);
                } else {
                    localXY = new XYPosition((overAllWalkVect.size() + 1), Couch2.getInstance().getX(), Couch2.getInstance().getY(), 0);
                    HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                    heroOverAllWalk.addObject(destinationNode1, localXY);
                    overAllWalkVect.add(heroOverAllWalk);
                    Couch2.getInstance().addMyClickElement(heroOverAllWalk);
                }
                return true;
            } else {
                if (resetEventQueue(destinationNode1.getNodeId())) {
                    Couch2.getInstance().getMyClick().removeAllElements();
                }
            }
        } else if (destinationNode1.getNodeId() == GameConstantPosition.COLDDRINKS_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {
            if (ColdDrinkORSoftieStand.getInstance().getMyClick().size() < Constants.MAX_CLICK) {
                localXY = new XYPosition((overAllWalkVect.size() + 1), ColdDrinkORSoftieStand.getInstance().getX(), ColdDrinkORSoftieStand.getInstance().getY(), 0);
                HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                heroOverAllWalk.addObject(destinationNode1, localXY);
                overAllWalkVect.add(heroOverAllWalk);
                ColdDrinkORSoftieStand.getInstance().addMyClickElement(heroOverAllWalk);
                return true;
            } else {
                if (resetEventQueue(destinationNode1.getNodeId())) {
                    ColdDrinkORSoftieStand.getInstance().getMyClick().removeAllElements();
                }
            }
        } else if (destinationNode1.getNodeId() == GameConstantPosition.NEWSPAPAER_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {
            if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
                if (NewsPaperStand.getInstance().getMyClick().size() < Constants.MAX_CLICK) {
                    localXY = new XYPosition((overAllWalkVect.size() + 1), NewsPaperStand.getInstance().getX(), NewsPaperStand.getInstance().getY(), 0);
                    HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                    heroOverAllWalk.addObject(destinationNode1, localXY);
                    overAllWalkVect.add(heroOverAllWalk);
                    NewsPaperStand.getInstance().addMyClickElement(heroOverAllWalk);
                    return true;
                } else {
                    if (resetEventQueue(destinationNode1.getNodeId())) {
                        NewsPaperStand.getInstance().getMyClick().removeAllElements();

                    }
                }
            } else if (ResortTycoonCanvas.getRestaurantID() == 1) {
                if (WashingMachine.getInstance().getMyClick().size() < Constants.MAX_CLICK) {
                    localXY = new XYPosition((overAllWalkVect.size() + 1), WashingMachine.getInstance().getX(), WashingMachine.getInstance().getY(), 0);
                    HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                    heroOverAllWalk.addObject(destinationNode1, localXY);
                    overAllWalkVect.add(heroOverAllWalk);
                    WashingMachine.getInstance().addMyClickElement(heroOverAllWalk);
                    return true;
                } else {
                    if (resetEventQueue(destinationNode1.getNodeId())) {
                        WashingMachine.getInstance().getMyClick().removeAllElements();
                    }
                }
            }
        } else if (destinationNode1.getNodeId() == GameConstantPosition.SALAD_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {
            if (Kitchen.getInstance().getGreenSaladStand().getMyClick().size() < Constants.MAX_CLICK) {
                if (ResortTycoonCanvas.getRestaurantID() == 3) {
                    // Salad marker: restaurant 3 adds the padding to x and a quarter of the height
                    // to y; the others add half the height. Example: a height of 80 gives y + 20
                    // or y + 40.
                    localXY = new XYPosition((overAllWalkVect.size() + 1), Kitchen.getInstance().getGreenSaladStand().getX() + Constants.PADDING, Kitchen.getInstance().getGreenSaladStand().getY() + (Kitchen.getInstance().getGreenSaladStand().getHeight() >> 2), 0);
                    HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                    heroOverAllWalk.addObject(destinationNode1, localXY);
                    overAllWalkVect.add(heroOverAllWalk);
                    Kitchen.getInstance().getGreenSaladStand().addMyClickElement(heroOverAllWalk);
                } else {
                    localXY = new XYPosition((overAllWalkVect.size() + 1), Kitchen.getInstance().getGreenSaladStand().getX(), Kitchen.getInstance().getGreenSaladStand().getY() + (Kitchen.getInstance().getGreenSaladStand().getHeight() >> 1), 0);
                    HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                    heroOverAllWalk.addObject(destinationNode1, localXY);
                    overAllWalkVect.add(heroOverAllWalk);
                    Kitchen.getInstance().getGreenSaladStand().addMyClickElement(heroOverAllWalk);
                }
                return true;
            } else {
                if (resetEventQueue(destinationNode1.getNodeId())) {
                    Kitchen.getInstance().getGreenSaladStand().getMyClick().removeAllElements();
                }
            }
        } else if (destinationNode1.getNodeId() == GameConstantPosition.SANDWICH_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {
            if (Kitchen.getInstance().getSandwichStand().getMyClick().size() < Constants.MAX_CLICK) {
                // Sandwich marker at a quarter of the width and half the height into the stand.
                // Example: a 120 by 80 stand gives +30 and +40.
                localXY = new XYPosition((overAllWalkVect.size() + 1), Kitchen.getInstance().getSandwichStand().getX() + (Kitchen.getInstance().getSandwichStand().getWidth() >> 2), Kitchen.getInstance().getSandwichStand().getY() + (Kitchen.getInstance().getSandwichStand().getHeight() >> 1), 0);
                HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                heroOverAllWalk.addObject(destinationNode1, localXY);
                overAllWalkVect.add(heroOverAllWalk);
                Kitchen.getInstance().getSandwichStand().addMyClickElement(heroOverAllWalk);
                return true;
            } else {
                if (resetEventQueue(destinationNode1.getNodeId())) {
                    Kitchen.getInstance().getSandwichStand().getMyClick().removeAllElements();
                }
            }
        } else if (destinationNode1.getNodeId() == 15) {
            if (DustBin.getInstance().getMyClick().size() < Constants.MAX_CLICK) {
                localXY = new XYPosition((overAllWalkVect.size() + 1), DustBin.getInstance().getX(), DustBin.getInstance().getY(), 0);
                HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                heroOverAllWalk.addObject(destinationNode1, localXY);
                overAllWalkVect.add(heroOverAllWalk);
                DustBin.getInstance().addMyClickElement(heroOverAllWalk);
                return true;
            } else {
                if (resetEventQueue(destinationNode1.getNodeId())) {
                    DustBin.getInstance().getMyClick().removeAllElements();
                }
            }
        } else if (destinationNode1.getNodeId() == GameConstantPosition.COSTUME_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {
            if (SwimmingCostumeStand.getInstance().getMyClick().size() < Constants.MAX_CLICK) {
                localXY = new XYPosition((overAllWalkVect.size() + 1), SwimmingCostumeStand.getInstance().getX(), SwimmingCostumeStand.getInstance().getY(), 0);
                HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                heroOverAllWalk.addObject(destinationNode1, localXY);
                overAllWalkVect.add(heroOverAllWalk);
                SwimmingCostumeStand.getInstance().addMyClickElement(heroOverAllWalk);
                return true;
            } else {
                if (resetEventQueue(destinationNode1.getNodeId())) {
                    SwimmingCostumeStand.getInstance().getMyClick().removeAllElements();
                }
            }
        } else if (destinationNode1.getNodeId() == GameConstantPosition.MOCKTAIL_COUNTER_NODE[ResortTycoonCanvas.getRestaurantID()]) {
            if (MocktailCounter.getInstance().getMyClick().size() < Constants.MAX_CLICK) {
                localXY = new XYPosition((overAllWalkVect.size() + 1), MocktailCounter.getInstance().getX(), MocktailCounter.getInstance().getY() + (MocktailCounter.getInstance().getHeight() >> 1), 0);
                HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                heroOverAllWalk.addObject(destinationNode1, localXY);
                overAllWalkVect.add(heroOverAllWalk);
                MocktailCounter.getInstance().addMyClickElement(heroOverAllWalk);
                return true;
            } else {
                if (resetEventQueue(destinationNode1.getNodeId())) {
                    MocktailCounter.getInstance().getMyClick().removeAllElements();
                }
            }
        } else if (destinationNode1.getNodeId() == 14) {
            Cottage cottage = CottageManager.getInstance().getCottage(1);
            if (cottage.getMyClick().size() < Constants.MAX_CLICK_FOR_ROOM) {
                // Room markers sit at the number plate, half the cottage height down and one font
                // height up. Example: cottageY 300, height 120 and font height 20 give 340. Here
                // the font colour is set to 19 before the height is read and put back afterwards.
                int prvColor = Constants.HUD_NUMBER_FONT.getcolor();
                Constants.HUD_NUMBER_FONT.setColor(19);
                localXY = new XYPosition((overAllWalkVect.size() + 1), cottage.getNumberPlateX(), cottage.getCottageY() + (cottage.getCottageHeight() >> 1) - Constants.HUD_NUMBER_FONT.getFontHeight(), 0);
                Constants.HUD_NUMBER_FONT.setColor(prvColor);

                HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                heroOverAllWalk.addObject(destinationNode1, localXY);
                overAllWalkVect.add(heroOverAllWalk);
                cottage.addMyClickElement(heroOverAllWalk);
                return true;
            } else {
                if (resetEventQueue(destinationNode1.getNodeId())) {
                    cottage.getMyClick().removeAllElements();
                }
            }
        } else if (destinationNode1.getNodeId() == 13) {
            Cottage cottage = CottageManager.getInstance().getCottage(2);
            if (cottage.getMyClick().size() < Constants.MAX_CLICK_FOR_ROOM) {
                Constants.HUD_NUMBER_FONT.setColor(19);
                localXY = new XYPosition((overAllWalkVect.size() + 1), cottage.getNumberPlateX(),
                        cottage.getCottageY() + (cottage.getCottageHeight() >> 1) - Constants.HUD_NUMBER_FONT.getFontHeight(), 0);
                HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                heroOverAllWalk.addObject(destinationNode1, localXY);
                overAllWalkVect.add(heroOverAllWalk);
                cottage.addMyClickElement(heroOverAllWalk);
                return true;
            } else {
                if (resetEventQueue(destinationNode1.getNodeId())) {
                    cottage.getMyClick().removeAllElements();
                }
            }
        } else if (destinationNode1.getNodeId() == 12) {
            Cottage cottage = CottageManager.getInstance().getCottage(3);
            if (cottage.getMyClick().size() < Constants.MAX_CLICK_FOR_ROOM) {
                Constants.HUD_NUMBER_FONT.setColor(19);
                localXY = new XYPosition(overAllWalkVect.size() + 1, cottage.getNumberPlateX(), cottage.getCottageY() + (cottage.getCottageHeight() >> 1) - Constants.HUD_NUMBER_FONT.getFontHeight(), 0);
                HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                heroOverAllWalk.addObject(destinationNode1, localXY);
                overAllWalkVect.add(heroOverAllWalk);
                cottage.addMyClickElement(heroOverAllWalk);
                return true;
            } else {
                if (resetEventQueue(destinationNode1.getNodeId())) {
                    cottage.getMyClick().removeAllElements();
                }
            }
        } else if (destinationNode1.getNodeId() == 16) {
            Cottage cottage = CottageManager.getInstance().getCottage(4);
            if (cottage.getMyClick().size() < Constants.MAX_CLICK_FOR_ROOM) {
                Constants.HUD_NUMBER_FONT.setColor(19);
                // Cottage 4's marker x is moved left by the width of ORDER_ICON_2 and right by the
                // width of "Z".
                localXY = new XYPosition((overAllWalkVect.size() + 1), (cottage.getNumberPlateX() - Constants.ORDER_ICON_2.getWidth()) + Constants.HUD_NUMBER_FONT.getStringWidth("Z"), cottage.getCottageY() + (cottage.getCottageHeight() >> 1) - Constants.HUD_NUMBER_FONT.getFontHeight(), 0);
                HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                heroOverAllWalk.addObject(destinationNode1, localXY);
                overAllWalkVect.add(heroOverAllWalk);
                cottage.addMyClickElement(heroOverAllWalk);
                return true;
            } else {
                if (resetEventQueue(destinationNode1.getNodeId())) {
                    cottage.getMyClick().removeAllElements();

                }
            }
        } else if (destinationNode1.getNodeId() == 17) {
            Cottage cottage = CottageManager.getInstance().getCottage(5);
            if (cottage.getMyClick().size() < Constants.MAX_CLICK_FOR_ROOM) {
                Constants.HUD_NUMBER_FONT.setColor(19);
                localXY = new XYPosition(overAllWalkVect.size() + 1, cottage.getNumberPlateX(), cottage.getCottageY() + (cottage.getCottageHeight() >> 1) - Constants.HUD_NUMBER_FONT.getFontHeight(), 0);
                HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                heroOverAllWalk.addObject(destinationNode1, localXY);
                overAllWalkVect.add(heroOverAllWalk);
                cottage.addMyClickElement(heroOverAllWalk);
                return true;

            } else {
                if (resetEventQueue(destinationNode1.getNodeId())) {
                    cottage.getMyClick().removeAllElements();
                }
            }
        } else if (destinationNode1.getNodeId() == GameConstantPosition.LUGGAGE_NODE[ResortTycoonCanvas.getRestaurantID()]) {
            if (ResortTycoonEngine.lobby.getMyClick().size() < Constants.MAX_CLICK) {
                // The luggage marker uses the first luggage counter coordinates, shifted by the
                // current map origin.
                localXY = new XYPosition((overAllWalkVect.size() + 1), GameConstantPosition.LUGGAGE_COUNTER_X[0] + Constants.mapXY.getMapX(), GameConstantPosition.LUGGAGE_COUNTER_Y[0]
                        + Constants.mapXY.getmapY(), 0);
                HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                heroOverAllWalk.addObject(destinationNode1, localXY);
                overAllWalkVect.add(heroOverAllWalk);
                ResortTycoonEngine.lobby.addMyClickElement(heroOverAllWalk);
                return true;
            } else {
                if (resetEventQueue(destinationNode1.getNodeId())) {
                    ResortTycoonEngine.lobby.getMyClick().removeAllElements();
                }
            }
        }
        // Power-up nodes are checked last, and only while a power exists. A full power-up click
        // list queues nothing and leaves the queue unchanged.
        if (PowerUpsManager.getPower() != null) {
            for (int i = 0; i < GameConstantPosition.powerupNode[ResortTycoonCanvas.getRestaurantID()].length; i++) {
                if (destinationNode1.getNodeId() == GameConstantPosition.powerupNode[ResortTycoonCanvas.getRestaurantID()][i]) {
                    if (PowerUpsManager.getPower().getMyClick().size() < Constants.MAX_CLICK) {
                        localXY = new XYPosition((overAllWalkVect.size() + 1), PowerUpsManager.getPower().getNode().getX(), PowerUpsManager.getPower().getNode().getY(), 0);
                        HeroOverAllWalk heroOverAllWalk = new HeroOverAllWalk();
                        heroOverAllWalk.addObject(destinationNode1, localXY);
                        overAllWalkVect.add(heroOverAllWalk);
                        PowerUpsManager.getPower().addMyClickEvent(heroOverAllWalk);
                        return true;
                    }
                }
            }
        }

        // Nothing was queued.
        return false;

    }

    /**
     * Handles a tap on an object whose click list is full. If the hero is in state 1, 2 or 3 and
     * the node still lies on the remaining walk path, nothing changes and false is returned.
     * Otherwise every queued entry for the node is removed, and true tells the caller to clear the
     * object's click list, so the tap cancels all pending visits there.
     */
    private boolean resetEventQueue(int destinationNode) {
        if (!walkPathVect.isEmpty() && (currentState == 1 || currentState == 3 || currentState == 2)) {
            for (int i = 0; i < walkPathVect.size(); i++) {
                if (((Node) walkPathVect.elementAt(i)).getNodeId() == destinationNode) {
                    return false;
                }
            }
        }
        try {
            for (int i = 0; i < overAllWalkVect.size(); i++) {
                if (((HeroOverAllWalk) overAllWalkVect.elementAt(i)).getDestinationNode().getNodeId() == destinationNode) {
                    // Stepping i back after a removal makes the loop check the entry that has
                    // shifted into slot i.
                    overAllWalkVect.removeElementAt(i);
                    i--;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Starts walking toward the queue head, but only from state 0; both callers reach it with at
     * least one entry queued. If there is no path or the search throws, the hero stays in state 0
     * with the head still queued, and setCurrentStatus tries again next tick.
     */
    private void getNextPath() {
        if (currentState != 0) {

            return;
        }

        HeroOverAllWalk heroOverAllWalk = (HeroOverAllWalk) overAllWalkVect.elementAt(0);
        Node dest = heroOverAllWalk.getDestinationNode();
        if (HotelIntroductionMenu.getInstance().isForceHelp() && HotelIntroductionMenu.getCurrentObjcet() != null) {
            resetForceHelp(dest.getNodeId());
        }
        Path aPath = null;
        try {
            aPath = graph.getShortestPath(currentNode, dest);
            if (aPath == null) {
                return;
            }
            walkPathVect = aPath.getNodes();
        } catch (Exception e) {

            System.out.println("currentNode :: " + currentNode.getNodeId() + "  destNOde ::  " + dest.getNodeId());
            return;

        }
        // The lift is used when the destination's floor differs from the current node's or from
        // the last segment end's. update reads the flag at nodes 9 and 10, and reachedTodestion
        // clears it.
        if (currentNode.getFloorID() != dest.getFloorID() || destinationNode.getFloorID() != dest.getFloorID()) {
            useLift = true;
        }
        // currentNode becomes the last segment's end node, which is where the hero stands after
        // reset or after a finished walk.
        previousNode = currentNode;
        currentNode = destinationNode;
        // The first segment is set up before the switch to state 1, so the first walking update
        // already has a target.
        if (!walkPathVect.isEmpty()) {
            getNextNodeONPath();
        }
        setCurrentState(1);
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Starts the next segment. It takes the first remaining node, faces toward it, aims walkLine
     * at it from the hero's position, and steps once so movement begins this tick. It then moves
     * the trolley and makes that node destinationNode before dropping it from the path. An empty
     * path instead asks the engine to reset all elements.
     */
    private void getNextNodeONPath() {
        if (!walkPathVect.isEmpty()) {
            isHeroWalk = true;
            Node elementAt = (Node) walkPathVect.elementAt(0);
            int angle = Util.getAngle(currentNode.getX(), currentNode.getY(), elementAt.getX(), elementAt.getY());
            // Facing comes from the angle from currentNode to the next node, by quarter: 0 to 90
            // front right, 90 to 180 front left, 180 to 270 back left, 270 to 360 back right. A
            // shared boundary goes to the earlier range, so 90 gives front right. If the next node
            // is the current one, the facing is kept.
            if ((elementAt.getNodeId() != currentNode.getNodeId())) {
                if (angle >= 0 && angle <= 90) {
                    direction = Hero.DIRECTION_FRONT_RIGHT;
                } else if (angle >= 90 && angle <= 180) {
                    direction = Hero.DIRECTION_FRONT_LEFT;
                } else if (angle >= 180 && angle <= 270) {
                    direction = Hero.DIRECTION_BACK_LEFT;
                } else if (angle >= 270 && angle <= 360) {
                    direction = Hero.DIRECTION_BACK_RIGHT;
                }
            }
            if (useLift && (elementAt == graph.getNodeWithID(9) || elementAt == graph.getNodeWithID(10))) {

                walkLine.init(heroX, heroY, elementAt.getX(), elementAt.getY());

            } else {
                walkLine.init(heroX, heroY, elementAt.getX(), elementAt.getY());
            }
            updateWalk();
            Trolley.getInstance().updateTrolly();
            destinationNode = elementAt;
            walkPathVect.removeElementAt(0);
        } else {
            ResortTycoonEngine.getInstance().resetAllElements();
        }

    }

    /**
     * Steps walkLine at a speed that depends on the mode: half during the win sequence, one and a
     * half times with the boost, and the base speed otherwise, with integer maths truncating.
     * Example: base 8 gives 4, 12 and 8; base 5 gives 2, 7 and 5.
     */
    private void updateWalk() {
        if (isHappyAnimPlay) {
            walkLine.update(Constants.HERO_WALK_SPEED >> 1);
        } else if (isSpeedBosstPower) {
            walkLine.update(Constants.HERO_WALK_SPEED + Constants.HERO_WALK_SPEED * 50 / 100);
        } else {
            walkLine.update(Constants.HERO_WALK_SPEED);
        }
        // The hero position is copied from walkLine and truncated to int.
        setHeroX((int) walkLine.getX());
        setHeroY((int) walkLine.getY());
    }

    /**
     * Clears the lift flag and jumps ahead. The first remaining path node becomes currentNode and
     * the hero is placed on it without walking, in state 1, and the walk continues toward the node
     * after it. If that was the last node, getNextNodeONPath's empty-path branch runs. With no
     * nodes left at all, the hero stands in state 0.
     */
    @Override
    public void reachedTodestion() {
        useLift = false;

        if (!walkPathVect.isEmpty()) {
            previousNode = currentNode;

            currentNode = (Node) walkPathVect.elementAt(0);
            walkPathVect.removeElementAt(0);
            setCurrentState(1);
            setHeroX(currentNode.getX());
            setHeroY(currentNode.getY());
            getNextNodeONPath();
        } else {
            isHeroWalk = false;
            setCurrentState(0);
        }
    }
    /**
     * Result of the latest handleOrder call; the payment branch of handleCustomerOrder uses its
     * own local of the same name.
     */
    boolean isClickCorrect = false;

    /**
     * Performs the action for the node the hero stands on and reports whether the tap counted. It
     * runs only in state 0 and never at node 10. Stand nodes add a new item of the stand's type to
     * a free trolley slot when the stand accepts through generateCustomerDemand. The luggage node
     * moves luggage, the dustbin takes type 11 items, and room and couch nodes serve a cleaning
     * task or a customer. A trolley without space sets the full flag, which makes paint show the
     * popup.
     */
    public boolean handleOrder() {
        isClickCorrect = false;
        if (getInstance().getCurrentState() == 0 && currentNode.getNodeId() != 10) {
            if (currentNode.getNodeId() == GameConstantPosition.LUGGAGE_NODE[ResortTycoonCanvas.getRestaurantID()]) {
                if (ResortTycoonEngine.lobby.getLuggageVector().size() != 0) {
                    // The first luggage item moves into the free trolley slot: the new slot is
                    // marked taken, the old one freed, and the item removed from the lobby.
                    // Trolley's temp counter rises by one for each item taken on and falls in
                    // handleCustomerOrder for each one delivered.
                    TrollyItems luggage = ((CustomerLuggage) ResortTycoonEngine.lobby.getLuggageVector().elementAt(0)).getTrollyObject();

                    if (Trolley.getInstance().isSpaceAvilable()) {

                        XYPosition tempXYPosition = Trolley.getInstance().getAvilablePosition();
                        if (tempXYPosition != null) {
                            tempXYPosition.setOccupy(true);
                            luggage.getXyPosition().setOccupy(false);
                            luggage.setXyPosition(tempXYPosition);
                            Trolley.getInstance().addObjectToTrolley(luggage);
                            ResortTycoonEngine.lobby.getLuggageVector().removeElementAt(0);
                            Trolley.setTempCounter(Trolley.getTempCounter() + 1);

                            isClickCorrect = true;
                            if (HotelIntroductionMenu.getInstance().isForceHelp() && HotelIntroductionMenu.getCurrentObjcet() != null && HotelIntroductionMenu.getCurrentObjcet() instanceof CustomerLuggage) {
                                HotelIntroductionMenu.getInstance().reinit();
                                HotelIntroductionMenu.getInstance().setForceHelp(false);

                            }
                        }
                    } else {
                        Trolley.getInstance().setTrolleyIsFull(true);

                    }
                }
            } else if (currentNode.getNodeId() == GameConstantPosition.COLDDRINKS_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {

                // The cold-drink node checks space before stock. A time-based stand gives item
                // type 4 when it has processed items and 3 otherwise; other stands always give 4.
                // Stock alone also counts the tap as correct, even when no item was added.
                if (Trolley.getInstance().isSpaceAvilable()) {

                    XYPosition tempXYPosition = Trolley.getInstance().getAvilablePosition();
                    if (tempXYPosition != null) {
                        TrollyItems trollyitems;
                        if (ColdDrinkORSoftieStand.getInstance().isTimeBased()) {
                            if (ColdDrinkORSoftieStand.getInstance().processedItemCountSize() > 0) {
                                trollyitems = new TrollyItems(4, -1, tempXYPosition);

                            } else {
                                trollyitems = new TrollyItems(3, -1, tempXYPosition);
                            }
                        } else {
                            trollyitems = new TrollyItems(4, -1, tempXYPosition);
                        }
                        if (ColdDrinkORSoftieStand.getInstance().generateCustomerDemand(trollyitems.getItemType())) {
                            tempXYPosition.setOccupy(true);
                            trollyitems.setXyPosition(tempXYPosition);
                            Trolley.getInstance().addObjectToTrolley(trollyitems);
                            Trolley.setTempCounter(Trolley.getTempCounter() + 1);
                            isClickCorrect = true;
                        }
                        if (ColdDrinkORSoftieStand.getInstance().isStockAvilable()) {
                            isClickCorrect = true;
                        }
                    }
                } else {
                    Trolley.getInstance().setTrolleyIsFull(true);

                }
                if (HotelIntroductionMenu.getInstance().isForceHelp() && HotelIntroductionMenu.getCurrentObjcet() != null) {
                    resetForceHelp(currentNode.getNodeId());
                }

            } else if (currentNode.getNodeId() == GameConstantPosition.SANDWICH_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {

                // Sandwich, salad, costume, magazine and mocktail follow one pattern, with item
                // types 8, 6, 12, 10 and 13: stock, then space, then a free slot, then the stand's
                // demand check.
                if (Kitchen.getInstance().getSandwichStand().isStockAvilable()) {
                    if (Trolley.getInstance().isSpaceAvilable()) {

                        XYPosition tempXYPosition = Trolley.getInstance().getAvilablePosition();
                        if (tempXYPosition != null) {
                            TrollyItems trollyitems;
                            trollyitems = new TrollyItems(8, -1, tempXYPosition);
                            if (Kitchen.getInstance().getSandwichStand().generateCustomerDemand(8)) {
                                tempXYPosition.setOccupy(true);
                                trollyitems.setXyPosition(tempXYPosition);
                                Trolley.getInstance().addObjectToTrolley(trollyitems);
                                Trolley.setTempCounter(Trolley.getTempCounter() + 1);
                                isClickCorrect = true;

                            }
                        }
                    } else {
                        Trolley.getInstance().setTrolleyIsFull(true);

                    }
                }
                if (HotelIntroductionMenu.getInstance().isForceHelp() && HotelIntroductionMenu.getCurrentObjcet() != null) {
                    resetForceHelp(currentNode.getNodeId());
                }
            } else if (currentNode.getNodeId() == GameConstantPosition.SALAD_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {

                if (Kitchen.getInstance().getGreenSaladStand().isStockAvilable()) {
                    if (Trolley.getInstance().isSpaceAvilable()) {

                        XYPosition tempXYPosition = Trolley.getInstance().getAvilablePosition();
                        if (tempXYPosition != null) {
                            TrollyItems trollyitems;
                            trollyitems = new TrollyItems(6, -1, tempXYPosition);
                            if (Kitchen.getInstance().getGreenSaladStand().generateCustomerDemand(6)) {
                                // The salad branch clears a matching arrow on success and then
                                // checks again after the branch.
                                if (HotelIntroductionMenu.getInstance().isForceHelp() && HotelIntroductionMenu.getCurrentObjcet() != null) {
                                    resetForceHelp(currentNode.getNodeId());
                                }
                                tempXYPosition.setOccupy(true);
                                trollyitems.setXyPosition(tempXYPosition);
                                Trolley.getInstance().addObjectToTrolley(trollyitems);
                                Trolley.setTempCounter(Trolley.getTempCounter() + 1);
                                isClickCorrect = true;

                            }
                        }
                    } else {
                        Trolley.getInstance().setTrolleyIsFull(true);

                    }
                }
                if (HotelIntroductionMenu.getInstance().isForceHelp() && HotelIntroductionMenu.getCurrentObjcet() != null) {
                    resetForceHelp(currentNode.getNodeId());
                }
            } else if (currentNode.getNodeId() == GameConstantPosition.COSTUME_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {

                if (SwimmingCostumeStand.getInstance().isStockAvilable()) {
                    if (Trolley.getInstance().isSpaceAvilable()) {

                        XYPosition tempXYPosition = Trolley.getInstance().getAvilablePosition();
                        if (tempXYPosition != null) {
                            TrollyItems trollyitems;
                            trollyitems = new TrollyItems(12, -1, tempXYPosition);
                            if (SwimmingCostumeStand.getInstance().generateCustomerDemand(12)) {
                                tempXYPosition.setOccupy(true);
                                trollyitems.setXyPosition(tempXYPosition);
                                Trolley.getInstance().addObjectToTrolley(trollyitems);
                                Trolley.setTempCounter(Trolley.getTempCounter() + 1);
                                isClickCorrect = true;

                            }
                        }
                    } else {
                        Trolley.getInstance().setTrolleyIsFull(true);

                    }
                }
                if (HotelIntroductionMenu.getInstance().isForceHelp() && HotelIntroductionMenu.getCurrentObjcet() != null) {
                    resetForceHelp(currentNode.getNodeId());
                }
            } else if (currentNode.getNodeId() == 15) {
                DustBin.getInstance().setGrabageThrowable(false);
                for (int i = (Trolley.getInstance().getTrollyObject().size() - 1); i >= 0; i--) {
                    TrollyItems tempGarbag = (TrollyItems) Trolley.getInstance().getTrollyObject().elementAt(i);
                    if (tempGarbag.getItemType() == 11) {
                        isClickCorrect = true;
                        Trolley.getInstance().removeitem(tempGarbag);
                        if (ResortTycoonEngine.getEngineState() == 0) {
                            if (!TutorialHelp.isHelpShown(18)) {
                                TutorialHelp.setIsHelpShown(18);
                                ResortTycoonCanvas.setHelpText(0, 0, 18);
                                ResortTycoonEngine.setEngineState(5);
                            }
                            if ((ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE) && (ResortTycoonCanvas.getRestaurantID() == 0)) {
                                for (int z = 0; z < CustomerGenerateion.getCustomerVector().size(); z++) {
                                    Customer cust = (Customer) CustomerGenerateion.getCustomerVector().elementAt(z);
                                    if (cust.getTask() == null) {

                                        cust.setCheckoutRoom(true, false);
                                    }
                                }
                            }
                        }

                    }
                }
                // Sound 18 plays once, however many items were removed.
                if (isClickCorrect) {
                    SoundManager.getInstance().playSound(18);
                }
                if (HotelIntroductionMenu.getInstance().isForceHelp() && HotelIntroductionMenu.getCurrentObjcet() != null) {
                    resetForceHelp(currentNode.getNodeId());
                }
            } else if (currentNode.getNodeId() == GameConstantPosition.MAGZINE_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {

                if (MagzineStand.getInstance().isStockAvilable()) {
                    if (Trolley.getInstance().isSpaceAvilable()) {

                        XYPosition tempXYPosition = Trolley.getInstance().getAvilablePosition();
                        if (tempXYPosition != null) {
                            TrollyItems trollyitems;
                            trollyitems = new TrollyItems(10, -1, tempXYPosition);
                            if (MagzineStand.getInstance().generateCustomerDemand(10)) {
                                tempXYPosition.setOccupy(true);
                                trollyitems.setXyPosition(tempXYPosition);
                                Trolley.getInstance().addObjectToTrolley(trollyitems);
                                Trolley.setTempCounter(Trolley.getTempCounter() + 1);
                                isClickCorrect = true;

                            }
                        }
                    } else {
                        Trolley.getInstance().setTrolleyIsFull(true);

                    }
                }
                if (HotelIntroductionMenu.getInstance().isForceHelp() && HotelIntroductionMenu.getCurrentObjcet() != null) {
                    resetForceHelp(currentNode.getNodeId());
                }

            } else if (currentNode.getNodeId() == GameConstantPosition.MOCKTAIL_COUNTER_NODE[ResortTycoonCanvas.getRestaurantID()]) {

                if (MocktailCounter.getInstance().isStockAvilable()) {
                    if (Trolley.getInstance().isSpaceAvilable()) {

                        XYPosition tempXYPosition = Trolley.getInstance().getAvilablePosition();
                        if (tempXYPosition != null) {
                            TrollyItems trollyitems;
                            trollyitems = new TrollyItems(13, -1, tempXYPosition);
                            if (MocktailCounter.getInstance().generateCustomerDemand(13)) {
                                tempXYPosition.setOccupy(true);
                                trollyitems.setXyPosition(tempXYPosition);
                                Trolley.getInstance().addObjectToTrolley(trollyitems);
                                Trolley.setTempCounter(Trolley.getTempCounter() + 1);
                                isClickCorrect = true;

                            }
                        }
                    } else {
                        Trolley.getInstance().setTrolleyIsFull(true);

                    }
                }
                if (HotelIntroductionMenu.getInstance().isForceHelp() && HotelIntroductionMenu.getCurrentObjcet() != null) {
                    resetForceHelp(currentNode.getNodeId());
                }

            } else if (currentNode.getNodeId() == GameConstantPosition.NEWSPAPAER_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {
                // Restaurants 0, 2 and 3 add a newspaper of type 9 without a stock check;
                // restaurant 1 uses the same node for the washing machine.
                if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
                    if (Trolley.getInstance().isSpaceAvilable()) {
                        XYPosition tempXYPosition = Trolley.getInstance().getAvilablePosition();
                        if (tempXYPosition != null) {
                            TrollyItems trollyitems;
                            trollyitems = new TrollyItems(9, -1, tempXYPosition);
                            if (NewsPaperStand.getInstance().generateCustomerDemand(9)) {
                                tempXYPosition.setOccupy(true);
                                trollyitems.setXyPosition(tempXYPosition);
                                Trolley.getInstance().addObjectToTrolley(trollyitems);
                                Trolley.setTempCounter(Trolley.getTempCounter() + 1);

                                isClickCorrect = true;

                            }
                        }
                    } else {
                        Trolley.getInstance().setTrolleyIsFull(true);

                    }
                    if (HotelIntroductionMenu.getInstance().isForceHelp() && HotelIntroductionMenu.getCurrentObjcet() != null) {
                        resetForceHelp(currentNode.getNodeId());
                    }
                } else if (ResortTycoonCanvas.getRestaurantID() == 1) {
                    // At node 33, all type 1 items go into the washer and their slots are freed.
                    // Then the first finished type 2 item is loaded if a slot is free, at most one
                    // per tap because of the break. Without a free slot the full flag is set and
                    // the scan goes on.
                    isHandled = false;
                    if (getInstance().getCurrentState() == 0 && getInstance().getCurrentNode() == getInstance().getGraph().getNodeWithID(33)) {
                        for (int i = (Trolley.getInstance().getTrollyObject().size() - 1); i >= 0; i--) {
                            TrollyItems tempGarbag = (TrollyItems) Trolley.getInstance().getTrollyObject().elementAt(i);
                            if (tempGarbag.getItemType() == 1) {
                                WashingMachine.getInstance().addLaundry(tempGarbag);
                                tempGarbag.getXyPosition().setOccupy(false);
                                tempGarbag.setXyPosition(null);
                                Trolley.getInstance().removeitem(tempGarbag);
                                isClickCorrect = true;
                                if (HotelIntroductionMenu.getInstance().isForceHelp() && isClickCorrect && HotelIntroductionMenu.getCurrentObjcet() != null) {
                                    resetForceHelp(currentNode.getNodeId());
                                }

                            }
                        }
                    }
                    if (getInstance().getCurrentState() == 0 && getInstance().getCurrentNode() == getInstance().getGraph().getNodeWithID(33)) {
                        for (int i = 0; i < WashingMachineCompletedTask.getInstance().getcompletedTaskVect().size(); i++) {
                            TrollyItems tempGarbag = (TrollyItems) WashingMachineCompletedTask.getInstance().getcompletedTaskVect().elementAt(i);
                            if (tempGarbag.getItemType() == 2) {

                                XYPosition tempXYPosition = Trolley.getInstance().getAvilablePosition();
                                if (tempXYPosition != null) {
                                    tempXYPosition.setOccupy(true);
                                    tempGarbag.setXyPosition(tempXYPosition);
                                    Trolley.getInstance().addObjectToTrolley(tempGarbag);
                                    WashingMachineCompletedTask.getInstance().removeCompletedTask(tempGarbag);

                                    isClickCorrect = true;
                                    if (HotelIntroductionMenu.getInstance().isForceHelp() && isClickCorrect && HotelIntroductionMenu.getCurrentObjcet() != null) {
                                        resetForceHelp(currentNode.getNodeId());
                                    }
                                    break;
                                } else {
                                    Trolley.getInstance().setTrolleyIsFull(true);

                                }
                            }
                        }
                    }
                }

            } else if (currentNode.getNodeId() == 12) {
                // Nodes 12, 13, 14, 16 and 17 map to cottages 3, 2, 1, 4 and 5. The cottage is
                // reset first. A cottage with a task is handled as a cleaning job; otherwise a
                // customer there is served. The arrow is cleared only when that succeeded.
                Cottage cottage = CottageManager.getInstance().getCottage(3);
                cottage.reset();
                if (cottage.getTask() != null) { // cottage has a cleaning task
                    isClickCorrect = handleRoomCleaningOrder(cottage);

                } else {

                    isClickCorrect = handleCustomerOrder(cottage);

                }
                if (HotelIntroductionMenu.getInstance().isForceHelp() && HotelIntroductionMenu.getCurrentObjcet() != null) {
                    if (isClickCorrect) {

                        resetForceHelp(currentNode.getNodeId());
                    }

                }
            } else if (currentNode.getNodeId() == 13) {
                Cottage cottage = CottageManager.getInstance().getCottage(2);
                cottage.reset();
                if (cottage.getTask() != null) { // cottage has a cleaning task
                    isClickCorrect = handleRoomCleaningOrder(cottage);

                } else {

                    isClickCorrect = handleCustomerOrder(cottage);

                }
                if (HotelIntroductionMenu.getInstance().isForceHelp() && HotelIntroductionMenu.getCurrentObjcet() != null) {
                    if (isClickCorrect) {

                        resetForceHelp(currentNode.getNodeId());
                    }

                }
            } else if (currentNode.getNodeId() == 14) {
                Cottage cottage = CottageManager.getInstance().getCottage(1);
                cottage.reset();
                if (cottage.getTask() != null) { // cottage has a cleaning task

                    isClickCorrect = handleRoomCleaningOrder(cottage);

                } else {

                    isClickCorrect = handleCustomerOrder(cottage);

                }
                if (HotelIntroductionMenu.getInstance().isForceHelp() && HotelIntroductionMenu.getCurrentObjcet() != null) {
                    if (isClickCorrect) {

                        resetForceHelp(currentNode.getNodeId());
                    }

                }
            } else if (currentNode.getNodeId() == 16) {
                Cottage cottage = CottageManager.getInstance().getCottage(4);
                cottage.reset();
                if (cottage.getTask() != null) { // cottage has a cleaning task
                    isClickCorrect = handleRoomCleaningOrder(cottage);

                } else {

                    isClickCorrect = handleCustomerOrder(cottage);

                }
                if (HotelIntroductionMenu.getInstance().isForceHelp() && HotelIntroductionMenu.getCurrentObjcet() != null) {
                    if (isClickCorrect) {

                        resetForceHelp(currentNode.getNodeId());
                    }

                }
            } else if (currentNode.getNodeId() == 17) {
                Cottage cottage = CottageManager.getInstance().getCottage(5);
                cottage.reset();
                if (cottage.getTask() != null) { // cottage has a cleaning task

                    isClickCorrect = handleRoomCleaningOrder(cottage);

                } else {

                    isClickCorrect = handleCustomerOrder(cottage);

                }
                if (HotelIntroductionMenu.getInstance().isForceHelp() && isClickCorrect && HotelIntroductionMenu.getCurrentObjcet() != null) {

                    resetForceHelp(currentNode.getNodeId());
                }
            } else if (currentNode.getNodeId() == 23) {
                // Couches take only customer orders.
                isClickCorrect = handleCustomerOrder(Couch1.getInstance());
                if (HotelIntroductionMenu.getInstance().isForceHelp() && isClickCorrect && HotelIntroductionMenu.getCurrentObjcet() != null) {
                    resetForceHelp(currentNode.getNodeId());
                }

            } else if (currentNode.getNodeId() == 24) {
                isClickCorrect = handleCustomerOrder(Couch2.getInstance());
                if (HotelIntroductionMenu.getInstance().isForceHelp() && isClickCorrect && HotelIntroductionMenu.getCurrentObjcet() != null) {
                    resetForceHelp(currentNode.getNodeId());
                }
            }
        }
        return isClickCorrect;
    }

    /**
     * Collects payment at a cottage. It opens the door and finds the first customer occupying the
     * cottage whose character type is 0, then clears that customer's task and calls doPayment. A
     * paid tip plays sound 16 and puts the hero in state 4. It returns true on that match, tip or
     * not, and false when no such customer is found.
     */
    public boolean coinColleaction(Cottage cottage) {
        cottage.setisDoorOpen(true);
        for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
            Customer localObj = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
            if (localObj.getOccupyCottage() != null && localObj.getOccupyCottage().getCottageID() == cottage.getCottageID()) {
                if (localObj.getCharactorType() == 0) {
                    localObj.setTask(null);
                    localObj.doPayment();
                    if (localObj.isTipPaid()) {

                        SoundManager.getInstance().playSound(16);
                        setCurrentState(4);
                    }
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Handles a room with a cleaning task. Unfinished cleaning needs trolley space. If the task is
     * in state 0, room-cleaning XP flies from the room centre to that room's XP spot, and a type
     * 11 item is added to a free slot. The task then moves to state 3, sound 14 plays, and
     * throwing at the dustbin is allowed. Finished cleaning with task type 8 completes the task
     * and clears it from the cottage. Every other case returns false.
     */
    public boolean handleRoomCleaningOrder(Cottage cottage) {
        if (!cottage.isroomCleningCompleted()) {
            if (Trolley.getInstance().isSpaceAvilable()) {
                Task task = cottage.getTask();
                if (task.getCurrentTaskState() == 0) {
                    CoinCollection coinCollection = new CoinCollection(2, LevelCreator.ROOM_CLEANING_XP);
                    // The XP target comes from a table indexed by restaurant and by cottage ID
                    // minus one. Example: cottage 3 in restaurant 1 reads row [1][2].
                    coinCollection.init(cottage.getCenterX(), cottage.getCenterY(), GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][cottage.getCottageID() - 1][0], GameConstantPosition.cottageXPPosition[ResortTycoonCanvas.getRestaurantID()][cottage.getCottageID() - 1][1]);
                    Hud.getInstance().addRewards(coinCollection);
                    XYPosition tempXYPosition = Trolley.getInstance().getAvilablePosition();
                    // If no slot comes back, the reward and the task change still happen, but no
                    // item is added.
                    if (tempXYPosition != null) {
                        TrollyItems trollyitems;
                        trollyitems = new TrollyItems(11, -1, tempXYPosition);
                        Trolley.getInstance().addObjectToTrolley(trollyitems);
                        tempXYPosition.setOccupy(true);
                    }
                    task.setCurrentTaskState(3);


                    SoundManager.getInstance().playSound(14);


                    DustBin.getInstance().setGrabageThrowable(true);
                    if (HotelIntroductionMenu.getInstance().isForceHelp()) {
                        HotelIntroductionMenu.getInstance().reinit();
                        HotelIntroductionMenu.getInstance().setForceHelp(false);
                    }
                    return true;
                }
            } else {
                Trolley.getInstance().setTrolleyIsFull(true);

            }

        } else if (cottage.isroomCleningCompleted()) {
            Task task = cottage.getTask();
            if (task.getTaskType() == 8) {
                if (HotelIntroductionMenu.getInstance().isForceHelp()) {
                    HotelIntroductionMenu.getInstance().reinit();
                    HotelIntroductionMenu.getInstance().setForceHelp(false);
                }

                task.setCurrentTaskState(2);
                task.setTaskCompleted(true);
                cottage.setTask(null);
                return true;
            }

        }
        return false;
    }

    /**
     * Anchors the trolley to the hero on each tick: x is heroX and y is heroY plus the anchor
     * rectangle's y. Clip avatars use the front rectangle when facing front and the back one when
     * facing back. GT avatars always use the front y, and fun avatar 3 also shifts x by the back
     * rectangle's x. Example: heroY 400 with an anchor y of -30 puts the trolley at 370.
     */
    public void setTRollyXY() {
        if (isUseNewEffectCreator) {
            switch (direction) {
                case DIRECTION_FRONT_LEFT:
                    Trolley.getInstance().setTrollyY(heroY + standFrontArr[1]);
                    Trolley.getInstance().setTrollyX(heroX);
                    break;
                case DIRECTION_FRONT_RIGHT:
                    Trolley.getInstance().setTrollyY(heroY + standFrontArr[1]);
                    Trolley.getInstance().setTrollyX(heroX);
                    break;
                case DIRECTION_BACK_LEFT:
                    Trolley.getInstance().setTrollyY(heroY + standBackArr[1]);
                    Trolley.getInstance().setTrollyX(heroX);
                    break;
                case DIRECTION_BACK_RIGHT:
                    Trolley.getInstance().setTrollyY(heroY + standBackArr[1]);
                    Trolley.getInstance().setTrollyX(heroX);
                    break;
            }

        } else {
            switch (direction) {
                case DIRECTION_FRONT_LEFT:
                case DIRECTION_FRONT_RIGHT:
                    if (ResortTycoonCanvas.getSelectedFunAvtar() == 3) {
                        Trolley.getInstance().setTrollyY(heroY + standFrontArr[1]);
                        Trolley.getInstance().setTrollyX(heroX + standBackArr[0]);
                    } else {
                        Trolley.getInstance().setTrollyY(heroY + standFrontArr[1]);
                        Trolley.getInstance().setTrollyX(heroX);
                    }
                    break;
                case DIRECTION_BACK_LEFT:
                case DIRECTION_BACK_RIGHT:
                    Trolley.getInstance().setTrollyY(heroY + standFrontArr[1]);
                    if (ResortTycoonCanvas.getSelectedFunAvtar() == 3) {
                        Trolley.getInstance().setTrollyX(heroX + standBackArr[0]);
                    } else {
                        Trolley.getInstance().setTrollyX(heroX);
                    }

                    break;
            }
        }
    }

    public int[] getstandFrontArr() {
        return standFrontArr;
    }

    /**
     * Y value reported through YPositionar: heroY plus Constants.POP_UP_PADDING.
     */
    @Override
    public int getObjectPositionY() {
        return getHeroY() + Constants.POP_UP_PADDING;
    }

    /**
     * Serves a customer standing at the hero's current node, matched by node ID; only customers
     * with a task are considered. In states 8 and 9 the task type picks the item to deliver. If
     * the trolley holds it, the stand's sold count rises, the temp counter drops, the item is
     * removed, the task moves to state 3 and true is returned. A missing item points the arrow at
     * that customer, and the scan goes on to the rest.
     */
    private boolean handleCustomerOrder(Object obj) {
        for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
            Customer customer = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
            if (customer.getTask() != null && customer.getCurrentNode().getNodeId() == currentNode.getNodeId()) {
                if (customer.getCurrentState() == 9 || customer.getCurrentState() == 8) {
                    // Task type to item type: 0 is the sandwich stand's 8, 1 the salad stand's 6,
                    // 2 the cold-drink 4, 3 the magazine 10, 4 the costume 12 and 5 the mocktail
                    // 13. Type 6 is newspaper 9, or washed item 2 for the customer's cottage in
                    // restaurant 1. Type 7 is item 0 for the cottage, and type 9 is payment.
                    switch (customer.getTask().getTaskType()) {
                        case 0:
                            TrollyItems trollyItem = new TrollyItems(8, -1, null);
                            if (Trolley.getInstance().isTrollyContainsObject(trollyItem)) {
                                Kitchen.getInstance().getSandwichStand().setTotalSoldStock(Kitchen.getInstance().getSandwichStand().getTotalSoldStock() + 1);
                                Trolley.setTempCounter(Trolley.getTempCounter() - 1);
                                Trolley.getInstance().removeitem(trollyItem);
                                // In engine state 0, the first sandwich delivery lets coins show
                                // help while help 30 has not been shown; newspaper and type 7
                                // deliveries do the same for help 14 and help 8.
                                if (ResortTycoonEngine.getEngineState() == 0 && !TutorialHelp.isHelpShown(30)) {
                                    CoinCollection.setCanShowHelp(true);
                                }
                                customer.getTask().setCurrentTaskState(3);
                                return true;
                            }
                            initForceHelp(customer);
                            break;
                        case 1:
                            trollyItem = new TrollyItems(6, -1, null);
                            if (Trolley.getInstance().isTrollyContainsObject(trollyItem)) {
                                Kitchen.getInstance().getGreenSaladStand().setTotalSoldStock(Kitchen.getInstance().getGreenSaladStand().getTotalSoldStock() + 1);
                                Trolley.setTempCounter(Trolley.getTempCounter() - 1);
                                Trolley.getInstance().removeitem(trollyItem);
                                customer.getTask().setCurrentTaskState(3);
                                return true;
                            }
                            initForceHelp(customer);
                            break;
                        case 2:
                            trollyItem = new TrollyItems(4, -1, null);
                            if (Trolley.getInstance().isTrollyContainsObject(trollyItem)) {
                                ColdDrinkORSoftieStand.getInstance().setTotalSoldStock(ColdDrinkORSoftieStand.getInstance().getTotalSoldStock() + 1);
                                Trolley.setTempCounter(Trolley.getTempCounter() - 1);
                                Trolley.getInstance().removeitem(trollyItem);
                                customer.getTask().setCurrentTaskState(3);
                                return true;
                            }
                            initForceHelp(customer);
                            break;
                        case 3:
                            trollyItem = new TrollyItems(10, -1, null);
                            if (Trolley.getInstance().isTrollyContainsObject(trollyItem)) {
                                MagzineStand.getInstance().setTotalSoldStock(MagzineStand.getInstance().getTotalSoldStock() + 1);
                                Trolley.setTempCounter(Trolley.getTempCounter() - 1);
                                Trolley.getInstance().removeitem(trollyItem);
                                customer.getTask().setCurrentTaskState(3);
                                return true;
                            }
                            initForceHelp(customer);
                            break;
                        case 4:
                            trollyItem = new TrollyItems(12, -1, null);
                            if (Trolley.getInstance().isTrollyContainsObject(trollyItem)) {
                                SwimmingCostumeStand.getInstance().setTotalSoldStock(SwimmingCostumeStand.getInstance().getTotalSoldStock() + 1);
                                Trolley.setTempCounter(Trolley.getTempCounter() - 1);
                                Trolley.getInstance().removeitem(trollyItem);
                                customer.getTask().setCurrentTaskState(3);
                                return true;
                            }
                            initForceHelp(customer);
                            break;
                        case 5:
                            trollyItem = new TrollyItems(13, -1, null);
                            if (Trolley.getInstance().isTrollyContainsObject(trollyItem)) {
                                MocktailCounter.getInstance().setTotalSoldStock(MocktailCounter.getInstance().getTotalSoldStock() + 1);
                                Trolley.setTempCounter(Trolley.getTempCounter() - 1);
                                Trolley.getInstance().removeitem(trollyItem);
                                customer.getTask().setCurrentTaskState(3);
                                return true;
                            }
                            initForceHelp(customer);
                            break;
                        case 6:
                            if (ResortTycoonCanvas.getRestaurantID() != 0 && ResortTycoonCanvas.getRestaurantID() != 2 && ResortTycoonCanvas.getRestaurantID() != 3) {
                                // In restaurant 1 the item must carry this customer's cottage ID,
                                // and no sold count is kept.
                                trollyItem = new TrollyItems(2, customer.getOccupyCottage().getCottageID(), null);
                                if (Trolley.getInstance().isTrollyContainsObject(trollyItem)) {
                                    Trolley.setTempCounter(Trolley.getTempCounter() - 1);
                                    trollyItem.setXyPosition(null);
                                    Trolley.getInstance().removeitem(trollyItem);
                                    customer.getTask().setCurrentTaskState(3);
                                    return true;
                                }
                                initForceHelp(customer);
                            } else {
                                trollyItem = new TrollyItems(9, -1, null);
                                if (Trolley.getInstance().isTrollyContainsObject(trollyItem)) {
                                    NewsPaperStand.getInstance().setTotalSoldStock(NewsPaperStand.getInstance().getTotalSoldStock() + 1);
                                    Trolley.setTempCounter(Trolley.getTempCounter() - 1);
                                    Trolley.getInstance().removeitem(trollyItem);
                                    customer.getTask().setCurrentTaskState(3);
                                    if (ResortTycoonEngine.getEngineState() == 0 && !TutorialHelp.isHelpShown(14)) {
                                        CoinCollection.setCanShowHelp(true);
                                    }
                                    return true;
                                }
                                initForceHelp(customer);
                            }
                            break;
                        case 7:
                            trollyItem = new TrollyItems(0, customer.getOccupyCottage().getCottageID(), null);
                            if (Trolley.getInstance().isTrollyContainsObject(trollyItem)) {
                                Trolley.setTempCounter(Trolley.getTempCounter() - 1);
                                Trolley.getInstance().removeitem(trollyItem);
                                customer.getTask().setCurrentTaskState(3);
                                if (ResortTycoonEngine.getEngineState() == 0 && !TutorialHelp.isHelpShown(8)) {
                                    CoinCollection.setCanShowHelp(true);
                                }
                                return true;
                            }

                            initForceHelp(customer);
                            break;
                        // Payment collects coins through coinColleaction, then gives the customer
                        // a room-cleaning task and checks them out. The result is whether a paying
                        // customer was found.
                        case 9: {
                            boolean isClickCorrect = coinColleaction(customer.getOccupyCottage());
                            customer.generateRoomCleaningTask(true);
                            customer.setCustomerCheckOut(true);
                            return isClickCorrect;
                        }
                        default:
                            break;
                    }
                } else if (customer.getCurrentState() == 7) {
                    int taskType = customer.getTask().getTaskType();
                    if (taskType == 2) {
                        TrollyItems trollyItem = new TrollyItems(4, -1, null);
                        if (Trolley.getInstance().isTrollyContainsObject(trollyItem)) {
                            ColdDrinkORSoftieStand.getInstance().setTotalSoldStock(ColdDrinkORSoftieStand.getInstance().getTotalSoldStock() + 1);
                            Trolley.setTempCounter(Trolley.getTempCounter() - 1);
                            Trolley.getInstance().removeitem(trollyItem);
                            customer.getTask().setCurrentTaskState(3);
                            return true;
                        }
                        initForceHelp(customer);
                    } else if (taskType == 6) {
                        XYPosition tempXYPosition = Trolley.getInstance().getAvilablePosition();
                        if (tempXYPosition != null) {
                            if (customer.getTask().getCurrentTaskState() == 0) {
                                Trolley.setTempCounter(Trolley.getTempCounter() + 1);
                                tempXYPosition.setOccupy(true);
                                TrollyItems trollyItem = new TrollyItems(1, customer.getOccupyCottage().getCottageID(), tempXYPosition);
                                Trolley.getInstance().addObjectToTrolley(trollyItem);
                                customer.getTask().setCurrentTaskState(1);
                                customer.setCurrentState(8);
                                return true;
                            }
                            initForceHelp(customer);
                        } else {
                            // Without a free slot the full flag is set instead.
                            Trolley.getInstance().setTrolleyIsFull(true);
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Clears the force-help arrow if it points at the object at the given node. Each known
     * highlighted type is compared by its current node ID, a cottage by getRoomPosNode, and
     * luggage by the restaurant's luggage node. Any other type leaves the arrow up.
     */
    public void resetForceHelp(int currentNodeID) {
        /* Check if the clicked node belongs to the object highlighted by force help */
        boolean isObjectEqualToCurrentClickedItem = false;
        if (HotelIntroductionMenu.getCurrentObjcet() instanceof ColdDrinkORSoftieStand) {
            ColdDrinkORSoftieStand obj = (ColdDrinkORSoftieStand) HotelIntroductionMenu.getCurrentObjcet();
            if (obj.getCurrentNode().getNodeId() == currentNodeID) {
                isObjectEqualToCurrentClickedItem = true;
            }

        } else if (HotelIntroductionMenu.getCurrentObjcet() instanceof MagzineStand) {
            MagzineStand obj = (MagzineStand) HotelIntroductionMenu.getCurrentObjcet();
            if (obj.getCurrentNode().getNodeId() == currentNodeID) {
                isObjectEqualToCurrentClickedItem = true;
            }
        } else if (HotelIntroductionMenu.getCurrentObjcet() instanceof NewsPaperStand) {
            NewsPaperStand obj = (NewsPaperStand) HotelIntroductionMenu.getCurrentObjcet();
            if (obj.getCurrentNode().getNodeId() == currentNodeID) {
                isObjectEqualToCurrentClickedItem = true;
            }
        } else if (HotelIntroductionMenu.getCurrentObjcet() instanceof SwimmingCostumeStand) {
            SwimmingCostumeStand obj = (SwimmingCostumeStand) HotelIntroductionMenu.getCurrentObjcet();
            if (obj.getCurrentNode().getNodeId() == currentNodeID) {
                isObjectEqualToCurrentClickedItem = true;
            }
        } else if (HotelIntroductionMenu.getCurrentObjcet() instanceof MocktailCounter) {
            MocktailCounter obj = (MocktailCounter) HotelIntroductionMenu.getCurrentObjcet();
            if (obj.getCurrentNode().getNodeId() == currentNodeID) {
                isObjectEqualToCurrentClickedItem = true;
            }
        } else if (HotelIntroductionMenu.getCurrentObjcet() instanceof SandwichStand) {
            SandwichStand obj = (SandwichStand) HotelIntroductionMenu.getCurrentObjcet();
            if (obj.getCurrentNode().getNodeId() == currentNodeID) {
                isObjectEqualToCurrentClickedItem = true;
            }
        } else if (HotelIntroductionMenu.getCurrentObjcet() instanceof GreenSaladStand) {
            GreenSaladStand obj = (GreenSaladStand) HotelIntroductionMenu.getCurrentObjcet();
            if (obj.getCurrentNode().getNodeId() == currentNodeID) {
                isObjectEqualToCurrentClickedItem = true;
            }
        } else if (HotelIntroductionMenu.getCurrentObjcet() instanceof DustBin) {
            DustBin obj = (DustBin) HotelIntroductionMenu.getCurrentObjcet();
            if (obj.getCurrentNode().getNodeId() == currentNodeID) {
                isObjectEqualToCurrentClickedItem = true;
            }
        } else if (HotelIntroductionMenu.getCurrentObjcet() instanceof WashingMachine) {
            WashingMachine obj = (WashingMachine) HotelIntroductionMenu.getCurrentObjcet();
            if (obj.getCurrentNode().getNodeId() == currentNodeID) {
                isObjectEqualToCurrentClickedItem = true;
            }
        } else if (HotelIntroductionMenu.getCurrentObjcet() instanceof Cottage) {
            Cottage cottage = (Cottage) HotelIntroductionMenu.getCurrentObjcet();
            if (cottage.getRoomPosNode() == currentNodeID) {
                isObjectEqualToCurrentClickedItem = true;
            }
        } else if (HotelIntroductionMenu.getCurrentObjcet() instanceof HotelReception) {
            HotelReception obj = (HotelReception) HotelIntroductionMenu.getCurrentObjcet();
            if (obj.getCurrentNode().getNodeId() == currentNodeID) {
                isObjectEqualToCurrentClickedItem = true;
            }

        } else if (HotelIntroductionMenu.getCurrentObjcet() instanceof Couch1) {
            Couch1 obj = (Couch1) HotelIntroductionMenu.getCurrentObjcet();
            if (obj.getCurrentNode().getNodeId() == currentNodeID) {
                isObjectEqualToCurrentClickedItem = true;
            }
        } else if (HotelIntroductionMenu.getCurrentObjcet() instanceof Couch2) {
            Couch2 obj = (Couch2) HotelIntroductionMenu.getCurrentObjcet();
            if (obj.getCurrentNode().getNodeId() == currentNodeID) {
                isObjectEqualToCurrentClickedItem = true;
            }
        } else if (HotelIntroductionMenu.getCurrentObjcet() instanceof CustomerLuggage) {
            if (GameConstantPosition.LUGGAGE_NODE[ResortTycoonCanvas.getRestaurantID()] == currentNodeID) {
                isObjectEqualToCurrentClickedItem = true;
            }
        }

        if (isObjectEqualToCurrentClickedItem) {
            HotelIntroductionMenu.getInstance().reinit();

            HotelIntroductionMenu.getInstance().setForceHelp(false);
        }
    }

    /**
     * Only in engine state 0: closes any current arrow and asks the engine to point at this
     * customer, for its current state and task.
     */
    private void initForceHelp(Customer customer) {
        if (ResortTycoonEngine.getEngineState() == 0) {
            HotelIntroductionMenu.getInstance().setForceHelp(false);
            HotelIntroductionMenu.getInstance().reinit();
            ResortTycoonEngine.getInstance().setForceHelp(customer.getCurrentState(), customer.getTask(), customer, false);
        }
    }

    public int getHeroX() {
        return heroX;
    }

    public void setHeroX(int heroX) {
        this.heroX = heroX;
    }

    /**
     * Clip avatars report the width read from their clip rectangle; GT avatars report what
     * setDimension last stored. getHeroHeight below works the same way.
     */
    public int getHeroWidth() {
        if (isUseNewEffectCreator) {
            return WidthHeightArr[2];
        }
        return heroWidth;
    }

    public void setHeroWidth(int heroWidth) {
        this.heroWidth = heroWidth;
    }

    public int getHeroHeight() {
        if (isUseNewEffectCreator) {
            return WidthHeightArr[3];
        }
        return heroHeight;
    }

    public void setHeroHeight(int heroHeight) {
        this.heroHeight = heroHeight;
    }

    public int getHeroY() {
        return heroY;
    }

    public void setHeroY(int heroY) {
        this.heroY = heroY;
    }

    /**
     * Static, so other code can check the boost without the instance.
     */
    public static boolean isSpeedBosstPower() {
        return Hero.isSpeedBosstPower;
    }

    /**
     * Switching the boost either way refills the remaining time, and calling this creates the Hero
     * if it does not exist yet. Turning it on logs an analytics event with user ID, launch count,
     * game day and session days.
     */
    public static void setSpeedBosstPower(boolean isSpeedBosstPower) {
        Hero.getInstance().remainingPowerTime = Hero.SPEEDUP_BOOSTPOWER_TIME;
        Hero.isSpeedBosstPower = isSpeedBosstPower;
        if (isSpeedBosstPower) {
            Analytics.logEventWithData("Speed Booster Used", new String[]{"user id",
                        "launch count", "game day", "Session Days"},
                    new String[]{FlurryAnalyticsData.getInstance().getUserID(), FlurryAnalyticsData.getInstance().getLaunchCounter() + "",
                        ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() + "", FlurryAnalyticsData.getInstance().getSessionDays() + ""});

        }
    }

    public int getSpeedPowerTime() {
        return remainingPowerTime;
    }

    public boolean isGameWin() {
        return isGameWin;
    }

    /**
     * Starts the end-of-day sequence. With happiness at 25 or more, a happy clip is reset and
     * isHappyAnimPlay is set. Country avatar 8 also heads to node 15, or walks straight toward
     * node 16 if it is already there. Under 25 no happy clip plays, and update ends the day after
     * three ticks. Sound 22 plays on every win.
     */
    public void setGameWin(boolean isGameWin) {

        this.isGameWin = isGameWin;
        if (isGameWin) {
            if (ResortTycoonEngine.getInstance().getCustomerhappiness() >= 25) {
                if (isUseNewEffectCreator) {
                    happyFlipENAnim.reset();
                } else {
                    happyAnim.reset();
                }
                if (CountryAvtarShop.getCurrentSelectedAvtar() == 8) {
                    if (currentNode.getNodeId() == 15) {
                        walkLine.init(getHeroX(), getHeroY(), graph.getNodeWithID(16).getX(), graph.getNodeWithID(16).getY());
                        isOnWinAnimPos = true;
                    } else {
                        // Queues node 15 like a tap. When this walk ends, update's win branch
                        // switches to the leg toward node 16.
                        addNextDestination(getGraph().getNodeWithID(15));
                    }
                }
                isHappyAnimPlay = true;
            } else {
                isHappyAnimPlay = false;
            }

            SoundManager.getInstance().playSound(22);
        }
    }

    /**
     * GT avatars only; clip avatars use getHeroWalkENAnim.
     */
    public GAnim getHeroWalkAnim() {
        return walkFrontAnim;
    }

    public ENAnimation getHeroWalkENAnim() {
        return walkFrontENAnim;
    }
}
