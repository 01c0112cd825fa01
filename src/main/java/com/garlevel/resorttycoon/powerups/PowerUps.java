/*
 * Represents one spawned power-up that sits on a path node with a shrinking timer bar until it
 * times out or is collected. It is collected when the hero overlaps it while standing on its node,
 * or when it is tapped while the hero is already there; otherwise the tap sends the hero toward
 * it. After a collect effect plays at the spawn point, a shared popup describes the reward, and a
 * tap applies it through setPowerStatus. Speed-up and 2x profit then run as a counting-down HUD
 * bar, while the other kinds apply at once. The popup container, scaled bitmaps, click-marker
 * queue and popup/HUD flags are static and shared by every instance, so load() must run before any
 * instance paints or is collected. Per frame, updatePowerUP advances the counters, paintPowerUp
 * draws the current stage, and the pointer methods drive collection and reward.
 */
package com.garlevel.resorttycoon.powerups;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.animation.StartAnimZoomOut;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.customisedMenu.PowerupPopup;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.HeroOverAllWalk;
import com.garlevel.resorttycoon.utility.HotelMath;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.util.LineWalker;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;

import java.util.Vector;

public class PowerUps {

	/**
	 * Kind ids, used as the switch values in setString, setPowerStatus and showPowerBoosterInHud;
	 * TOTAL_POWERS is the number of kinds (5).
	 */
	public static final int SPEED_UP_CUSTOMERS = 0;
	public static final int VIP_CUSTOMER_GENERATION = 1;
	public static final int PROFIT_2X = 2;
	public static final int INCREASE_TROLLY_CAPACITY = 3;
	public static final int MORE_STOCK = 4;
	public static final int TOTAL_POWERS = 5;

	/**
	 * Built once in load(), most of them scaled to PERCETAGE percent, and shared by all instances
	 * for the uncollected timer bar.
	 */
	private static Bitmap watch_icon;
	private static Bitmap powerInc;
	private static Bitmap progress_bar_grey;
	private static Bitmap progressBar_BG;
	private static Bitmap progressBar_blue;
	/**
	 * Sizes derived in load(): circleWidth is the watch icon width plus PADDING, and
	 * progressBarWidth/progressHeight are the scaled blue bar size plus PADDING; paintPowerUp uses
	 * them to centre the bar on the animation.
	 */
	private static int circleWidth;
	private static int progressBarWidth;
	private static int progressHeight;

	/**
	 * Shared popup loaded from /powerup.menuex; controls are looked up by id: 1 is the panel, 2
	 * the PowerupPopup, and 4 and 5 the text controls.
	 */
	private static ScrollableContainer powerupContiner;

	/**
	 * Used only by init() to place the HUD icon left of the timer on resource directories other
	 * than lres.
	 */
	public static int CIRCLE_WIDTH = 98;

	public static String[] arrrStr = { "Speed UP", "VIP", "Profit", "Trolley", "Stock" };

	/**
	 * Set together with isShownPopupFully when the container raises event 5; while true and the
	 * popup is showing, tapCounter advances to blink the hint text.
	 */
	private static boolean isUpdate = false;
	public static int LINEWALKER_SPEED = 50;

	/**
	 * Static queue of HeroOverAllWalk markers, drawn by paintPowerUp as numbered boxes; it is
	 * cleared on collection, on timeout and by resetEventQueq.
	 */
	private static Vector myClick = new Vector();

	/**
	 * Read as a guard by both pointer methods before the popup tap is accepted; setPowerStatus
	 * clears it.
	 */
	private static boolean showePOpup = false;
	/**
	 * True while a timed reward runs in the HUD; it is static, so it switches the mode for the
	 * whole class rather than for one instance.
	 */
	private static boolean isShowPowerInHud;

	/**
	 * effect (kind 2) is the burst painted at the spawn point after collection; appearInHudEffect
	 * (kind 3) is painted over the HUD icon when a timed reward starts.
	 */
	private Effect effect = null;
	private Effect appearInHudEffect = null;
	private boolean isAppearEffectPlayed = false;

	/**
	 * Both limits count updatePowerUP calls: the uncollected power-up lasts 400 ticks on the map,
	 * and a HUD reward lasts 600.
	 */
	private int MAX_SUSTAIN_COUNTER = 400;
	private int MAX_POWER_UP_COUNTER = 600;
	private int sustainCounter = 0;
	/**
	 * Drives the blinking hint: the hint is drawn while tapCounter % 10 < 7, i.e. on 7 of every 10
	 * ticks.
	 */
	private int tapCounter = 0;

	private boolean collected;
	/**
	 * The node position saved at collection, because powerX/powerY are then moved to the screen
	 * centre while the collect effect still plays where the power-up stood.
	 */
	private int powerSpawningX;
	private int powerSpawningY;
	int powerX;
	int powerY;

	LineWalker lineWalker = new LineWalker();
	String powerupInfoString = null;

	private boolean powerCollectedEffectPlayed = false;
	private boolean isAssign = false;

	private static boolean isShownPopupFully;

	/**
	 * x of the HUD icon, computed in init() per resource directory; the HUD bar starts one icon
	 * width to its right.
	 */
	private int speedBoostX;

	/**
	 * Remaining HUD ticks; the coloured fill is clipped to powerUpCounter / MAX_POWER_UP_COUNTER
	 * of the bar width.
	 */
	private int powerUpCounter;

	/**
	 * Side length of each click-marker box: the font width of "5" (lres) or "10" plus two strokes,
	 * measured in resetEventQueq.
	 */
	private int heightClickPoint;
	
	
	int cirlceX;
	
	/**
	 * y of the HUD bar, recomputed on every showPowerBoosterInHud call.
	 */
	int geryY;
	
	/**
	 * Scale percent for the bitmaps in load(); for example, a 60 px dimension becomes 60*70/100 =
	 * 42 px.
	 */
	private static int PERCETAGE = 70;

	/**
	 * Id of the power.
	 */
	int id;
	/**
	 * Path node the power-up stands on; its node id is compared with the hero's current node to
	 * decide collection.
	 */
	private Node powerupNode;

	GAnim powerUpAnim ;
	
	
	/**
	 * Makes the spawn sound (13) play once, on the first uncollected paint.
	 */
	private boolean isPlaying;

	/**
	 * Only stores the id and node and resets the shared static flags; init() must follow to set
	 * position, effects and text.
	 */
	public PowerUps(int id, Node powerupNode) {
		this.id = id;
		this.powerupNode = powerupNode;
		isPlaying = false;
		resetEventQueq();
	}

	/**
	 * Order matters: the container must exist before its panel animation is set and it is
	 * realigned, and the bar sizes are read from the already-resized blue bitmap.
	 */
	public static void load() {

		loadContanier();
		((StartAnimZoomOut) ((Container) Util.findControl(powerupContiner, 1)).getStartAnimation()).setSteps(5);
		Util.reallignContainer(powerupContiner);

		watch_icon = Constants.TIMER_35.getImage();
		progress_bar_grey = GraphicsUtil.getResizedBitmap(Constants.POWERUP_PROGRESSBAR_GREY.getImage(),
				Constants.POWERUP_PROGRESSBAR_GREY.getHeight()* PERCETAGE /100, Constants.POWERUP_PROGRESSBAR_GREY.getWidth()* PERCETAGE /100);
		progressBar_blue = GraphicsUtil.getResizedBitmap(Constants.POWERUP_PROGRESSBAR_BLUE.getImage(),
				Constants.POWERUP_PROGRESSBAR_BLUE.getHeight()* PERCETAGE /100, Constants.POWERUP_PROGRESSBAR_BLUE.getWidth()* PERCETAGE /100);
		progressBar_BG = GraphicsUtil.getResizedBitmap(Constants.SPEED_BOOST_PROGRESSBAR.getImage(),
				Constants.SPEED_BOOST_PROGRESSBAR.getHeight()* PERCETAGE /100, Constants.SPEED_BOOST_PROGRESSBAR.getWidth()* PERCETAGE /100);

		// circleWidth uses the unscaled watch icon, while the bar sizes below use the 70% bitmap.
		circleWidth = watch_icon.getWidth() + Constants.PADDING;
		powerInc = GraphicsUtil.getResizedBitmap(Constants.POWER_ICON.getImage(),
				Constants.POWER_ICON.getHeight()* PERCETAGE /100, Constants.POWER_ICON.getWidth()* PERCETAGE /100);
		progressBarWidth = progressBar_blue.getWidth() + Constants.PADDING;
		progressHeight = progressBar_blue.getHeight() + Constants.PADDING;
	}

	/**
	 * Loads a layout authored at 320x240 into the screen size; on an exception the trace is
	 * printed and powerupContiner stays null, which setCollected checks.
	 */
	private static void loadContanier() {
		try {
			powerupContiner = Util.loadContainer(
					GTantra.getFileByteData("/powerup.menuex", ResortTycoonActivity.getInstance()), 320, 240,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);

			powerupContiner.setEventManager(new EventManager() {

				@Override
				public void event(Event event_) {
					// Event 5 marks the popup as fully shown, which enables the popup tap in the
					// pointer methods and the hint blinking.
					if (event_.getEventId() == 5) {
						isUpdate = true;
						isShownPopupFully = true;
					}
				}

			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Resets per-appearance state so a reused instance starts afresh; the position is re-read from
	 * the node because collection moves powerX/powerY to the screen centre.
	 */
	public void init() {
		isAppearEffectPlayed = false;
		isAssign = false;
		powerX = powerupNode.getX();
		powerY = powerupNode.getY();

		powerUpCounter = MAX_POWER_UP_COUNTER;
		// On lres the HUD icon aligns with the XP bar; elsewhere it sits left of the timer, e.g.
		// timerX 400 with a 120 px bar gives 400 - (98 + 120) = 182, and mres then shifts it right
		// by half the XP image plus 5.
		if (com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
			speedBoostX = Hud.getInstance().getXpbarX();
		} else {
			speedBoostX = Hud.getInstance().getTimerX() - (CIRCLE_WIDTH + Constants.SPEED_BOOST_PROGRESSBAR.getWidth());
		}

		if (com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
			speedBoostX +=	(Constants.XP_IMG.getWidth() >> 1) + 5;	
		}
		
		
		powerUpAnim = new GAnim(ResortTycoonEngine.getInstance().getSmily(), 0);
		cirlceX =  powerX;
		try {
			// The effects are created only once per instance and reset on every init, so each
			// appearance replays them from the start.
			if (effect == null) {
				effect = ResortTycoonCanvas.getInstance().starEffects.createEffect(2);
			}
			isAppearEffectPlayed = false;
			if (appearInHudEffect == null) {
				appearInHudEffect = ResortTycoonCanvas.getInstance().starEffects
						.createEffect(3);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		effect.reset();
		appearInHudEffect.reset();
		// Reads PowerUpsManager's unit id now, so the MORE_STOCK text reflects the unit chosen
		// when the power-up appears.
		setString();

	}

	/**
	 * Picks the localized info text by kind; MORE_STOCK joins text 180, " 2 ", a unit name chosen
	 * by restaurant and unit id, and text 181. An unmatched restaurant or unit leaves
	 * powerupInfoString as it was, which is null on the first call.
	 */
	private void setString() {
		switch (id) {
		case SPEED_UP_CUSTOMERS:
			powerupInfoString = LocalizedText.getGameLaguageText(193);
			break;
		case VIP_CUSTOMER_GENERATION:
			powerupInfoString = LocalizedText.getGameLaguageText(194);
			break;
		case PROFIT_2X:
			powerupInfoString = LocalizedText.getGameLaguageText(192);
			break;
		case INCREASE_TROLLY_CAPACITY:
			powerupInfoString = LocalizedText.getGameLaguageText(191);
			break;
		case MORE_STOCK:
			// The stocked unit's name depends on both the restaurant and the unit
			int roomId_ = ResortTycoonCanvas.getRestaurantID();
			// Restaurants 0 to 3 each map unit ids 0 to 5 to a name text; some units share one
			// text within a restaurant.
			switch (roomId_) {
			case 0:
				switch (PowerUpsManager.getInstance().getUnitID()) {
				case 0:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(182)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				case 1:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(186)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				case 2:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(183)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				case 3:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(184)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				case 4:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(166)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				case 5:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(185)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				default:
					break;
				}

				break;
			case 1:
				switch (PowerUpsManager.getInstance().getUnitID()) {
				case 0:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(187)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				case 1:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(186)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				case 2:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(188)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				case 3:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(189)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				case 4:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(166)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				case 5:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(185)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				default:
					break;
				}

				break;
			case 2:
				switch (PowerUpsManager.getInstance().getUnitID()) {
				case 0:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(267)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				case 1:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(269)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				case 2:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(269)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				case 3:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(274)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				case 4:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(271)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				case 5:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(185)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				default:
					break;
				}
				break;
			case 3:
				switch (PowerUpsManager.getInstance().getUnitID()) {
				case 0:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(316)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				case 1:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(331)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				case 2:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(331)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				case 3:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(320)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				case 4:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(335)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				case 5:
					powerupInfoString = LocalizedText.getGameLaguageText(180)+" 2 "+ LocalizedText.getGameLaguageText(337)+" "+ LocalizedText.getGameLaguageText(181);
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	public int getId() {
		return id;
	}

	/**
	 * Returns 20 before the animation exists so hit boxes still have a size; getHeright does the
	 * same for height.
	 */
	public int getWidth() {
		if (powerUpAnim == null) {
			return 20;
		}

		return powerUpAnim.getCurrentFrameWidth();
	}

	public int getHeright() {
		if (powerUpAnim == null) {
			return 20;
		}

		return powerUpAnim.getCurrentFrameHeight();
	}

	public boolean isCollected() {
		return collected;
	}

	/**
	 * The paint's colour filter, alpha and colour are saved here and restored at the end, because
	 * the marker drawing below changes the colour.
	 */
	public void paintPowerUp(Canvas canvas, Paint paint) {
		ColorFilter paintcolor = paint.getColorFilter();
		int paintalpha = paint.getAlpha();
		int rgb = paint.getColor();
	 
		

		// Uncollected stage: the animation is drawn at the node position with the timer bar
		// centred over it.
		if (!isCollected()) {
			if(powerUpAnim == null){
				powerUpAnim = new GAnim(ResortTycoonEngine.getInstance().getSmily(), 0);
			}
			powerUpAnim.render(canvas, powerX, powerY, 0, true, paint);

			if(!isPlaying){
				isPlaying = true;
				SoundManager.getInstance().playSound(13);
			}
			
			// Centres the bar-plus-icon block on the animation, e.g. with an animation 60 wide, a
			// bar 80 and a circle 40, xProgBar = powerX + (60 - 120)/2 = powerX - 30.
			int xProgBar = powerX+((getWidth()-(progressBarWidth+circleWidth))>>1);
			int yProgBar =  powerY+((circleWidth - progressHeight)>>1)-(Constants.PADDING<<1);
				
			int progBarX = xProgBar+(( progressBarWidth-progress_bar_grey.getWidth())>>1)-(Constants.PADDING>>1);
			int proBarY = yProgBar +((progressHeight - progress_bar_grey.getHeight())>>1);
				
			// The power icon is placed directly left of the bar, and the watch icon is drawn at
			// the icon's centre.
			int circleX = progBarX-powerInc.getWidth();
			
			 
			GraphicsUtil.drawBitmap(canvas, progressBar_BG, progBarX ,proBarY, 0, paint);
			 
			GraphicsUtil.drawBitmap(canvas, progress_bar_grey, progBarX ,proBarY, 0, paint);
			// The blue fill shrinks as sustainCounter grows, e.g. a 100 px bar at 100 of 400 ticks
			// shows 100 - 100*100/400 = 75 px; restore() then ends the clip so later drawing is
			// not cut.
			GraphicsUtil.setClip(canvas, progBarX ,proBarY, progressBar_blue.getWidth()-( progressBar_blue.getWidth())*sustainCounter/MAX_SUSTAIN_COUNTER, progressBar_blue.getHeight());
			GraphicsUtil.drawBitmap(canvas, progressBar_blue, progBarX ,proBarY, 0, paint);
			
			canvas.restore();
				 
			GraphicsUtil.drawBitmap(canvas, powerInc, circleX, proBarY, 0, paint);
			GraphicsUtil.drawBitmap(canvas, watch_icon, circleX + (powerInc.getWidth()>>1), proBarY + (powerInc.getHeight()>>1), 272, paint);
			
		} else {
			// Collected stage: the burst plays at the spawn point until it ends, and only then is
			// the HUD bar (skipped while room 5 is open) or the popup (skipped in restaurant 3)
			// drawn.
			if (powerCollectedEffectPlayed) {
				if (isShowPowerInHud()) {
					if (!Hud.getInstance().isRoom_5_Open()) {
						showPowerBoosterInHud(canvas, paint);
					}
				} else {
					if (ResortTycoonCanvas.getRestaurantID() != 3) {
						showCollectedPowerPopup(canvas, paint);
					}
				}
			} else {
				if (effect.isEffectOver()) {
					powerCollectedEffectPlayed = true;
				} else {
					effect.paint(canvas, powerSpawningX, powerSpawningY, false, paint);
				}
			}

		}
		// Markers are laid out left to right, box i offset by heightClickPoint*i, each filled,
		// outlined and labelled with its position id.
		for (int i = 0; i < myClick.size(); i++) {
			Constants.HUD_NUMBER_FONT.setColor(19);
			HeroOverAllWalk heroOverAllWalk = ((HeroOverAllWalk) myClick.elementAt(i));
			
			paint.setColor(0xffb8f8a8);
			GraphicsUtil.fillRoundRect(heroOverAllWalk.getXyPosition().getX()+heightClickPoint * i,
					heroOverAllWalk.getXyPosition().getY()+(progressBar_BG.getHeight()>>1), heightClickPoint,
					heightClickPoint, canvas, paint);
			paint.setColor(0xff000000);
			GraphicsUtil.drawRoundRect(heroOverAllWalk.getXyPosition().getX()+heightClickPoint * i,
					heroOverAllWalk.getXyPosition().getY()+(progressBar_BG.getHeight()>>1), heightClickPoint,
					heightClickPoint, canvas, paint);
			Constants.HUD_NUMBER_FONT.drawString(canvas, "" +heroOverAllWalk.getXyPosition().getID(),
					heroOverAllWalk.getXyPosition().getX() + (heightClickPoint * i)+(heightClickPoint>>1),
					heroOverAllWalk.getXyPosition().getY()+(progressBar_BG.getHeight()>>1)+(heightClickPoint>>1),

					272, paint);
		}
		paint.setAlpha(paintalpha);
		paint.setColorFilter(paintcolor);
		paint.setColor(rgb);

	}

	/**
	 * Dims the screen (gradient 150), then draws the panel background. While the panel's control
	 * scale is non-zero, the background is scaled about the panel centre; once it is zero, the
	 * background is drawn unscaled only after event 5, along with the blinking hint. The
	 * container's own controls are painted last, over the background.
	 */
	public void showCollectedPowerPopup(Canvas canvas, Paint paint) {

		ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 150);

		int containerX = Util.getActualX(Util.findControl(powerupContiner, 1));
		int containerY = Util.getActualY(Util.findControl(powerupContiner, 1));

		int containerWidth = Util.findControl(powerupContiner, 1).getWidth();
		int containerHeight = Util.findControl(powerupContiner, 1).getHeight();

		if (Util.findControl(powerupContiner, 1).getControlScale() != 0) {
			canvas.save();
			canvas.scale(Util.findControl(powerupContiner, 1).getControlScale(),
					Util.findControl(powerupContiner, 1).getControlScale(),
					(containerWidth >> 1) + containerX, (containerHeight >> 1) + containerY);

			GraphicsUtil.fillGradientRoundRect1(containerX, containerY, containerWidth, containerHeight, canvas,
					paint, 0xff7629c7, 0xff3c0970);

			paint.setColor(0xffffffff);
			GraphicsUtil.drawRoundRectFoGradient(containerX, containerY, containerWidth, containerHeight, canvas, paint,
					Constants.STROKE);

			canvas.restore();
		} else {
			if (isShownPopupFully) {
				GraphicsUtil.fillGradientRoundRect1(containerX, containerY, containerWidth, containerHeight, canvas,
						paint, 0xff7629c7, 0xff3c0970);

				paint.setColor(0xffffffff);
				GraphicsUtil.drawRoundRectFoGradient(containerX, containerY, containerWidth, containerHeight, canvas,
						paint, Constants.STROKE);

					// Blinking "tap to collect" hint below the popup
					if (tapCounter % 10 < 7) {
						Constants.HUD_NUMBER_FONT.setColor(6);
						Constants.HUD_NUMBER_FONT.drawString(canvas, LocalizedText.getGameLaguageText(195),
								containerX + (containerWidth >> 1),
								containerY + containerHeight + (Constants.HUD_NUMBER_FONT.getFontHeight()),
								20, paint);
					}
				}

		}

		powerupContiner.paintUI(canvas, paint);
	}

	/**
	 * Draws the icon at speedBoostX and the bar to its right, with the fill clipped to the
	 * remaining fraction, e.g. 300 of 600 ticks shows half the bar; only SPEED_UP_CUSTOMERS and
	 * PROFIT_2X get a fill and an icon.
	 */
	public void showPowerBoosterInHud(Canvas canvas, Paint paint) {

		int x = speedBoostX + (Constants.POWER_SPEED_UP_CUSTOMER.getWidth());
		

		// On lres the bar sits just under the XP strip; on other directories it is at the top
		// edge.
		if (com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
			geryY = Hud.getInstance().getXPBarY()+Constants.HUD_STRIP_XP_IMG2.getHeight() - (Constants.STROKE<<1);
		} else {
			geryY = 0;
		}
		GraphicsUtil.drawBitmap(canvas, Constants.SPEED_BOOST_PROGRESSBAR.getImage(), x, geryY, 0, paint);
		GraphicsUtil.drawBitmap(canvas, Constants.POWERUP_PROGRESSBAR_GREY.getImage(), x, geryY, 0, paint);

		GraphicsUtil.setClip(canvas, x, geryY,
				(Constants.POWERUP_PROGRESSBAR_GREY.getWidth() * powerUpCounter / MAX_POWER_UP_COUNTER),
				Constants.POWERUP_PROGRESSBAR_GREY.getHeight());

		switch (getId()) {
		case SPEED_UP_CUSTOMERS:
			GraphicsUtil.drawBitmap(canvas, Constants.POWERUP_PROGRESSBAR_BLUE.getImage(), x, geryY, 0, paint);
			break;
		case PROFIT_2X:
			GraphicsUtil.drawBitmap(canvas, Constants.POWERUP_PROGRESSBAR_ORANGE.getImage(), x, geryY, 0, paint);
			break;

		default:
			break;
		}

		canvas.restore();

		switch (getId()) {
		case SPEED_UP_CUSTOMERS:
			GraphicsUtil.drawBitmap(canvas, Constants.POWER_SPEED_UP_CUSTOMER.getImage(), speedBoostX, geryY, 0, paint);
			break;
		case PROFIT_2X:
			GraphicsUtil.drawBitmap(canvas, Constants.POWER_2X_PROFIT_CUSTOMER.getImage(), speedBoostX, geryY, 0, paint);
			break;
		default:
			break;
		}

		// While the appear effect plays, updatePowerUP does not count down, so the reward time
		// starts after the effect ends.
		if (isAppearEffectPlayed) {
			appearInHudEffect.paint(canvas,
					speedBoostX + (Constants.POWER_SPEED_UP_CUSTOMER.getWidth())
							+ (Constants.POWER_SPEED_UP_CUSTOMER.getWidth() >> 1),
							
							Constants.SPEED_BOOST_PROGRESSBAR.getHeight()>>1,
					false, paint);
			if (appearInHudEffect.isEffectOver()) {
				isAppearEffectPlayed = false;
			}
		}

	}

	/**
	 * Called once per frame. When uncollected, it times out after MAX_SUSTAIN_COUNTER ticks by
	 * clearing the markers and releasing itself from PowerUpsManager. When collected, it advances
	 * either the hint blink or the HUD countdown.
	 */
	public void updatePowerUP() {
		if (!isCollected()) {
			sustainCounter++;
			if (sustainCounter > MAX_SUSTAIN_COUNTER) {
				myClick.removeAllElements();
				PowerUpsManager.getInstance().setPowerGenerationCounter(0);
				PowerUpsManager.getInstance().setPowerUp(null);
			}
			// The power-up box is anchored bottom-centre at (powerX, powerY) like the hero's;
			// overlap alone does not collect, and the hero must also be on this power-up's node.
			if (com.garlevel.util.Util.isRectCollision(
					powerX - (getWidth() >> 1),
					powerY - (getHeright()),
					getWidth(),
					getHeright(),
					(Hero.getInstance().getHeroX() - (Hero.getInstance().getHeroWidth() >> 1)),
					(Hero.getInstance().getHeroY() - Hero.getInstance().getHeroHeight()),
					Hero.getInstance().getHeroWidth(), 
					Hero.getInstance().getHeroHeight())) {
				if(Hero.getInstance().getCurrentNode().getNodeId() == powerupNode.getNodeId()){
					myClick.removeAllElements();
				setCollected(true);
				}
			}

		} else {
			// Popup stage: only the blink counter moves, and only after the popup is fully shown.
			// HUD stage: powerUpCounter falls each tick, and at 0 it is refilled and the power-up
			// is released, so a reward lasts 600 ticks.
			if (powerCollectedEffectPlayed) {
				if (!isShowPowerInHud()) {
					if (isUpdate) {
						tapCounter++;
					}
				} else if (isShowPowerInHud()) {
					if (!isAppearEffectPlayed) {
						powerUpCounter--;

						if (powerUpCounter <= 0) {
							powerUpCounter = MAX_POWER_UP_COUNTER;
							PowerUpsManager.getInstance().setPowerGenerationCounter(0);
							PowerUpsManager.getInstance().setPowerUp(null);
						}
					}
				}

			}
		}
	}

	/**
	 * Applies the reward after the popup tap. VIP spawns a VIP customer only if the level's
	 * customer limit is not reached, and trolley changes the trolley capacity; both release the
	 * power-up at once. Speed-up and 2x profit switch to HUD mode and start the appear effect, so
	 * the instance stays with the manager until the HUD countdown ends.
	 */
	private void setPowerStatus() {

		switch (id) {
		case VIP_CUSTOMER_GENERATION:
			if(CustomerGenerateion.getGeneratedCustomerCount()<(CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel())){
				CustomerGenerateion.getInstance().generateVipCustomer();
			}
			PowerUpsManager.getInstance().setPowerGenerationCounter(0);
			PowerUpsManager.getInstance().setPowerUp(null);
			showePOpup = false;
			setShowPowerInHud(false);
			isAppearEffectPlayed = false;
			appearInHudEffect.reset();
			break;
		case INCREASE_TROLLY_CAPACITY:
			Trolley.getInstance().changeTrolleyCapacity();
			PowerUpsManager.getInstance().setPowerGenerationCounter(0);
			PowerUpsManager.getInstance().setPowerUp(null);
			collected = false;
			showePOpup = false;
			setShowPowerInHud(false);
			isAppearEffectPlayed = false;
			appearInHudEffect.reset();
			break;
		
		case MORE_STOCK:

			// Unit ids 0 to 5 select the sandwich, green salad, cold drink/softie, magazine,
			// swimming costume and mocktail stands; each gets a stock count of 2 and its
			// stock-upgrade flag set.
			switch (PowerUpsManager.getInstance().getUnitID()) {
			case 0:
				Kitchen.getInstance().getSandwichStand().setCurrentStockCount(2);
				break;
			case 1:
				Kitchen.getInstance().getGreenSaladStand().setCurrentStockCount(2);
				break;
			case 2:
				ColdDrinkORSoftieStand.getInstance().setCurrentStockCount(2);
				break;
			case 3:
				MagzineStand.getInstance().setCurrentStockCount(2);
				break;
			case 4:
				SwimmingCostumeStand.getInstance().setCurrentStockCount(2);
				break;
			case 5:
				MocktailCounter.getInstance().setCurrentStockCount(2);
				break;
			}
			
			switch (PowerUpsManager.getInstance().getUnitID()) {
			case 0:
				Kitchen.getInstance().getSandwichStand().setGetPowerupofStockUpgrade(true);
				break;
			case 1:
				Kitchen.getInstance().getGreenSaladStand().setGetPowerupofStockUpgrade(true);
				break;
			case 2:
				ColdDrinkORSoftieStand.getInstance().setGetPowerupofStockUpgrade(true);
				break;
			case 3:
				MagzineStand.getInstance().setGetPowerupofStockUpgrade(true);
				break;
			case 4:
				SwimmingCostumeStand.getInstance().setGetPowerupofStockUpgrade(true);
				break;
			case 5:
				MocktailCounter.getInstance().setGetPowerupofStockUpgrade(true);
				break;
			}
			
			// With unit id -1 neither switch matched, and the power-up is not released here.
			if(PowerUpsManager.getInstance().getUnitID() != -1){
				HotelMath.getInstance().addMoreItems(ResortTycoonCanvas.getcurrentRestorant(), PowerUpsManager.getInstance().getUnitID());
				PowerUpsManager.getInstance().setPowerGenerationCounter(0);
				PowerUpsManager.getInstance().setPowerUp(null);
			}
			
			showePOpup = false;
			setShowPowerInHud(false);
			isAppearEffectPlayed = false;
			appearInHudEffect.reset();
			break;
		
		case PROFIT_2X:
			isAppearEffectPlayed = true;
			appearInHudEffect.reset();
			showePOpup = false;
			setShowPowerInHud(true);
			break;
		case SPEED_UP_CUSTOMERS:
			isAppearEffectPlayed = true;
			appearInHudEffect.reset();
			showePOpup = false;
			setShowPowerInHud(true);
			break;
		default:
			break;
		}
	}

	/**
	 * On true, plays sound 14 and fills the popup: panel weights 70/58 for languages 6 or 1 and
	 * for lres/mres, the PowerupPopup for this id, the palettes per resource directory, the info
	 * text and title text 196. The first true also saves the spawn point and moves the draw
	 * position to the screen centre; isAssign keeps repeated calls from overwriting the saved
	 * point until collected turns false again.
	 */
	public void setCollected(boolean collected) {
		if (collected) {
			SoundManager.getInstance().playSound(14);
			if (powerupContiner != null) {
				if ((LocalizedText.getInstance().getLanguageSelected() == 6)
						|| (LocalizedText.getInstance().getLanguageSelected() == 1)
						|| com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")
						|| com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
					Util.findControl(powerupContiner, 1).setWidthWeight(70);
					Util.findControl(powerupContiner, 1).setHeightWeight(58);
				}
				((PowerupPopup) Util.findControl(powerupContiner, 2)).init(id);

				if (com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					((MultilineTextControl) Util.findControl(powerupContiner, 5))
							.setPallate(6);
					((MultilineTextControl) Util.findControl(powerupContiner, 5))
							.setSelectionPallate(6);
				} else {
					((MultilineTextControl) Util.findControl(powerupContiner, 5))
					.setPallate(25);
			((MultilineTextControl) Util.findControl(powerupContiner, 5))
					.setSelectionPallate(25);
				}
				((MultilineTextControl) Util.findControl(powerupContiner, 5)).setText(powerupInfoString);

				if (com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					((TextControl) Util.findControl(powerupContiner, 4)).setPallate(16);
					((TextControl) Util.findControl(powerupContiner, 4)).setSelectionPallate(16);
				} else {
					((TextControl) Util.findControl(powerupContiner, 4)).setPallate(29);
					((TextControl) Util.findControl(powerupContiner, 4)).setSelectionPallate(29);
				}
				((TextControl) Util.findControl(powerupContiner, 4)).setText(LocalizedText.getGameLaguageText(196));
			} else {
				System.out.println(" powerupContiner is null");
			}

			Util.reallignContainer(powerupContiner);
		}
		this.collected = collected;
		if (collected && !isAssign) {
			isAssign = true;
			powerSpawningX = powerX;
			powerSpawningY = powerY;
			powerX = Constants.SCREEN_WIDTH >> 1;
			powerY = Constants.SCREEN_HEIGHT >> 1;
			cirlceX = powerX;
		} else {
			if (!isCollected()) {
				isAssign = false;
			}
		}
	}

	public Node getNode() {
		return powerupNode;
	}

	/**
	 * Once collected and the popup is fully shown (not in HUD mode), only a press inside the panel
	 * counts. Otherwise an uncollected power-up is hit in a box widened by a quarter of its width
	 * to the right and bottom, e.g. width 40 and height 50 gives x-20..x+30 and y-50..y+10.
	 */
	public boolean isPointerPressed(int x, int y) {

		if (collected){
			if(!showePOpup && isPowerCollectd() && !isShowPowerInHud() && isShownPopupFully){
				if (com.garlevel.util.Util.isInRect(Util.getActualX(Util
						.findControl(powerupContiner, 1)), Util.getActualY(Util
								.findControl(powerupContiner, 1)), Util
								.findControl(powerupContiner, 1).getWidth(), Util
								.findControl(powerupContiner, 1).getHeight(), x, y)) {
					return true;
				}else{
					return false;
				}
			}
		}
		if (!collected
				&& com.garlevel.util.Util.isInRect(getNode().getX() - (getWidth() >> 1), getNode().getY() - getHeright(), 
						getWidth() + (getWidth() >> 2), getHeright() + (getWidth() >> 2), x, y)) {
			return true;
		}

		return false;
	}

	/**
	 * On an uncollected power-up, the tap either queues the node as the hero's next destination
	 * or, if the hero is already there, collects it. In the popup stage, any release within the
	 * screen rectangle applies the reward with sound 6, and true is returned either way so the tap
	 * is consumed.
	 */
	public boolean isPointerReleased(int x, int y) {
		if (!collected
				&& com.garlevel.util.Util.isInRect(getNode().getX() - (getWidth() >> 1), getNode().getY() - getHeright(),   getWidth() + (getWidth() >> 2), getHeright() + (getWidth() >> 2), x, y)) {
			
			
			if(Hero.getInstance().getCurrentNode().getNodeId() != getNode().getNodeId()){
				Hero.getInstance().addNextDestination(getNode());
			}else{
			myClick.removeAllElements();
			setCollected(true);
			}
			return true;
		}else if(!showePOpup && isPowerCollectd() && !isShowPowerInHud() && isShownPopupFully){
			
			 if (com.garlevel.util.Util.isInRect(Util.getActualX(Util
					.findControl(powerupContiner, 1)), Util.getActualY(Util
					.findControl(powerupContiner, 1)), Util
					.findControl(powerupContiner, 1).getWidth(), Util
					.findControl(powerupContiner, 1).getHeight(), x, y) || 
					com.garlevel.util.Util.isInRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, x, y)) {
				SoundManager.getInstance().playSound(6);
				setPowerStatus();
			 }
			return true;
		}
		return false;
	}

	/**
	 * True only during the popup stage: collected but not yet moved to the HUD.
	 */
	public boolean isPowerCollectd() {
		
		return collected && !isShowPowerInHud();
	}

	/**
	 * Shifts the passed marker's x right by STROKE before queuing, so the caller's object is
	 * changed too.
	 */
	public void addMyClickEvent(HeroOverAllWalk xyPosition) {
		xyPosition.getXyPosition().setX(xyPosition.getXyPosition().getX()+Constants.STROKE);
		myClick.add(xyPosition);

	}

	/**
	 * Temporarily sets font colour 19 to measure the marker box size, then restores the previous
	 * colour; it also clears the queue and the static popup and HUD flags shared by all instances.
	 */
	public void resetEventQueq() {
		
		int color = Constants.HUD_NUMBER_FONT.getcolor();
		Constants.HUD_NUMBER_FONT.setColor(19);
		if(com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")){
			heightClickPoint = Constants.HUD_NUMBER_FONT.getStringWidth("5")+(Constants.STROKE<<1);
		} else{
			heightClickPoint = Constants.HUD_NUMBER_FONT.getStringWidth("10")+(Constants.STROKE<<1);
		}
		myClick.removeAllElements();
		Constants.HUD_NUMBER_FONT.setColor(color);
		isUpdate = false;
		isShownPopupFully = false;
		setShowPowerInHud(false);
		isAppearEffectPlayed = false;
		tapCounter = 0;

	}

	public Vector getMyClick() {
	
		return myClick;
	}

	/**
	 * Static accessors, because the HUD flag belongs to the class; setPowerStatus and
	 * resetEventQueq are its writers here.
	 */
	public static boolean isShowPowerInHud() {
		return isShowPowerInHud;
	}

	public static void setShowPowerInHud(boolean isShowPowerInHud) {
		PowerUps.isShowPowerInHud = isShowPowerInHud;
	}

}
