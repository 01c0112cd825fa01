/*
 * Models one cottage room on the resort map: its position, lock and occupancy state, click areas,
 * cleaning task and the animations drawn over it. The constructor reads per-upgrade collision
 * frames and creates the effects, init() resets per-level state and lays out the price strip, and
 * the owning loop then calls update() and paint() each frame. Cleaning runs as a small state
 * machine: setTask opens the door, and once the task is in state 3, update() moves through dust
 * puff 1, dust puff 2 and the star effects before handing the room back through
 * Hero.handleRoomCleaningOrder. Stored coordinates are map-relative and every screen getter adds
 * the map scroll offset. A roomUpgradeNo of -1 marks a room that is not unlocked.
 */
package com.garlevel.resorttycoon.view.rooms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import com.garlevel.algoritham.YPositionar;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.taskfactory.Task;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.HeroOverAllWalk;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.stands.DustBin;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.util.Vector;

/**
 * Supplies its screen Y and a fixed tile id through YPositionar, alongside all the per-room
 * drawing and state.
 */
public class Cottage implements YPositionar {

	/**
	 * cottageID counts from 1, since every per-cottage table is indexed with cottageID-1; cottageX
	 * and cottageY hold positions without the map offset.
	 */
	private int cottageID, cottageX, cottageY;

	Bitmap bmpGrayscale;

	private static int PADDIN_X = 10;

	private boolean isOccupied, isLocked;

	private int cottageRent;
	public int generatepayemtCollectionIntro;
	private int roomPosNodeID;
	/**
	 * Holds HeroOverAllWalk items; paint draws one numbered box per element, shifted right by
	 * heightClickPoint times its index.
	 */
	private Vector myClick = new Vector();
	/**
	 * Side length of each numbered click box, set in init from the width of "5" or "10" plus two
	 * strokes.
	 */
	private int heightClickPoint;
	private Task roomCleaningTask = null;
	private int helpCounter = 0;
	/**
	 * Two clickable rectangles as x, y, width, height relative to the cottage origin, read from
	 * collision frames 5 and 6.
	 */
	private int CottageClickId[] = new int[4];
	private int CottageClickId2[] = new int[4];
	boolean roomCleaningComplete = false;
	Effect[] starEffect = new Effect[5];
	/**
	 * Screen positions for the five star effects, rolled at random inside starPlayAreaXY and
	 * re-rolled whenever an effect finishes.
	 */
	private int xyArrForStarEffect[][] = new int[5][2];
	/**
	 * effect1Palyed and starEffectPlayed mark the end of the first and second cleaning phases;
	 * both false means dust puff 1 is still playing.
	 */
	boolean effect1Palyed = false;
	boolean starEffectPlayed = false;
	/**
	 * effectPlayCounter counts frames toward effectPlayerTimer, which is set to 20 in init and
	 * after dust puff 2, to 5 by setTask and to 30 by setRoomUpgradeNo.
	 */
	private int effectPlayCounter = 0;
	private int effectPlayerTimer = 0;
	/**
	 * Row 0 is the character or garbage-bag offset, row 1 the number-plate offset and row 2 the
	 * center used for icons, effects and the progress bubble; each row is x, y, width, height from
	 * collision frames 0 to 2.
	 */
	private int collsion[][] = new int[3][4];
	private int upgradeArrowPosition[] = new int[4];
	/**
	 * updateFrame, updateColorConter and fpsCycle drive the click highlight in update() and
	 * updateAnimation().
	 */
	private int updateFrame = 0;
	private int updateColorConter = 0;
	private int fpsCycle = 0;
	private boolean getClicked = false;
	private int starPlayAreaXY[] = new int[4];
	/**
	 * -1 means the room is not unlocked; getRoomUpgradeNo maps it to 0 for table lookups, while
	 * isRoomUnlocked tests the raw value.
	 */
	private int roomUpgradeNo = -1;
	boolean isdoorOPen = false;
	/**
	 * Bobbing offset for the availability icon, moved back and forth between 0 and 5 by paint.
	 */
	private int vibCounter = 0;
	ColorFilter filter = new LightingColorFilter(Color.rgb(120, 176, 209), 0);
	private boolean isUpgradeEffectPlay = false;
	private boolean isSleepingEffectPlay = false;
	/**
	 * Index into ResortTycoonEngine.colorFilterWithGreyAlphaTint that update() keeps between 0 and
	 * the last element.
	 */
	private int colorCounter = 0;
	Paint mPaintForGlow = new Paint();
	private boolean getColorUp = true;
	/**
	 * Vertical bounce of the upgrade button, kept between 0 and 5 by moveArrow.
	 */
	private int counter;
	/**
	 * 0 draws images as they are and reads collision frames at the upgrade level; any other value
	 * is passed as the drawRegion transform and shifts collision frames by 5.
	 */
	int transformImg;
	private boolean isPlaySound = false;
	private boolean ismovingUp = false;
	private boolean counterMoveUp = false;
	Bitmap romNoImage;
	private int levelupStripX;
	private int levelupStripY;
	private int levelupStripWidth;
	private int levelStripHeight;
	/**
	 * Its length of 11 bounds updateFrame and fpsCycle in updateAnimation.
	 */
	private ColorFilter[] colorFilter = { null, filter, filter, filter, filter,
			filter, filter, filter, filter, filter, null };
	Effect dustPufEffect1;
	Effect dustPufEffect2;
	Bitmap gemImage;
	Bitmap coinImg;
	private GAnim sleepingAnim;

	public Cottage(int RoomID, int cottageX, int cottageY,
			Bitmap grayscaleBitmap, Bitmap numberPlate, Bitmap roomImage,
			int transformImg, int roomNodeId, int roomTeriff, int roomUpgradeno) {

		// roomUpgradeNo and cottageID must be set before setFifthRoomPos and the collision reads,
		// because both depend on them.
		this.roomUpgradeNo = roomUpgradeno;
		setCottageRent(roomTeriff);
		setRoomPosNode(roomNodeId);
		setCottageID(RoomID);
		setCottageX(cottageX);
		setCottageY(cottageY);
		setFifthRoomPos();
		this.romNoImage = numberPlate;
		this.transformImg = transformImg;
		if (transformImg == 0) {
			for (int i = 0; i < 3; i++) {
				ResortTycoonCanvas.roomCollisionTantra.getCollisionRect(
						getRoomUpgradeNo(), collsion[i], i);
			}
			ResortTycoonCanvas.roomCollisionTantra.getCollisionRect(
					getRoomUpgradeNo(), CottageClickId, 5);
			ResortTycoonCanvas.roomCollisionTantra.getCollisionRect(
					getRoomUpgradeNo(), CottageClickId2, 6);
			ResortTycoonCanvas.roomCollisionTantra.getCollisionRect(
					getRoomUpgradeNo(), upgradeArrowPosition, 4);

			ResortTycoonCanvas.roomCollisionTantra.getCollisionRect(
					getRoomUpgradeNo(), starPlayAreaXY, 3);

		} else {
			// transformed rooms use the collision frames offset by 5
			for (int i = 0; i < 3; i++) {
				ResortTycoonCanvas.roomCollisionTantra.getCollisionRect(
						getRoomUpgradeNo() + 5, collsion[i], i);
			}
			ResortTycoonCanvas.roomCollisionTantra.getCollisionRect(
					getRoomUpgradeNo() + 5, starPlayAreaXY, 3);
			ResortTycoonCanvas.roomCollisionTantra.getCollisionRect(
					getRoomUpgradeNo() + 5, upgradeArrowPosition, 4);
			ResortTycoonCanvas.roomCollisionTantra.getCollisionRect(
					getRoomUpgradeNo() + 5, CottageClickId, 5);
			ResortTycoonCanvas.roomCollisionTantra.getCollisionRect(
					getRoomUpgradeNo() + 5, CottageClickId2, 6);

		}

		// Effect creation and the first star positions are wrapped together; an exception is
		// printed and construction goes on.
		try {
			dustPufEffect1=ResortTycoonCanvas.cleaningEffect.createEffect(0);
			dustPufEffect2=ResortTycoonCanvas.cleaningEffect.createEffect(1);
			
			for (int i = 0; i < xyArrForStarEffect.length; i++) {

				// Picks x between the area's left and right edges; with screen cottage x 100, area
				// x 20 and width 60 the range is 120 to 180.
				xyArrForStarEffect[i][0] = Util
						.getRandomNumberCustom(getCottageX()
								+ starPlayAreaXY[0],
								(getCottageX() + starPlayAreaXY[0] + starPlayAreaXY[2]));
				xyArrForStarEffect[i][1] = Util
						.getRandomNumberCustom(getCottageY()
								+ starPlayAreaXY[1],
								(getCottageY() + starPlayAreaXY[1] + starPlayAreaXY[3]));
				starEffect[i]= ResortTycoonCanvas.cleaningEffect.createEffect(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Both sides use the source width, so the icon is square at 60%; a 50-pixel-wide gem
		// becomes 30 by 30.
		gemImage = GraphicsUtil.getResizedBitmap(Constants.GEM_IMG.getImage(),
				Constants.GEM_IMG.getWidth() * 60 / 100,
				Constants.GEM_IMG.getWidth() * 60 / 100);
		coinImg = GraphicsUtil.getResizedBitmap(Constants.COIN_IMG.getImage(),
				Constants.COIN_IMG.getWidth() * 60 / 100,
				Constants.COIN_IMG.getWidth() * 60 / 100);
		sleepingAnim = new GAnim(ResortTycoonCanvas.getInstance().getSheffTantra(), 3);

	}

	/**
	 * Measurements are taken with the font switched to colors 19 and then 2, and the caller's
	 * color is restored at the end.
	 */
	public void init() {
		int getColo = Constants.HUD_NUMBER_FONT.getcolor();
		Constants.HUD_NUMBER_FONT.setColor(19);

		if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
			heightClickPoint = Constants.HUD_NUMBER_FONT.getStringWidth("5") + (Constants.STROKE << 1);

		} else {
			heightClickPoint = Constants.HUD_NUMBER_FONT.getStringWidth("10") + (Constants.STROKE << 1);

		}
		// Clears queued click boxes and rewinds every effect, flag and counter so the room starts
		// the level idle and empty.
		myClick.removeAllElements();
		for (int i = 0; i < xyArrForStarEffect.length; i++) {
			starEffect[i].reset();
		}
		effectPlayerTimer=20;
		this.roomCleaningTask = null;
		this.isOccupied = false;
		this.isLocked = false;
		this.roomCleaningComplete = false;
		dustPufEffect1.reset();
		effect1Palyed = false;
		starEffectPlayed=false;
		dustPufEffect2.reset();
		updateFrame = 0;
		updateColorConter = 0;
		fpsCycle = 0;
		isdoorOPen = false;
		vibCounter = 0;
		getClicked = false;
		getColorUp = true;
		reset();
		Constants.HUD_NUMBER_FONT.setColor(2);
		// The price strip sits just under the green button, overlapping it by POP_UP_PADDING.
		levelupStripY = getArrowY()
				+ Constants.SQUARE_GREEN_BUTTON.getHeight()
				- Constants.POP_UP_PADDING;
		// Strip width is price text width plus gem icon width plus one padding.
		levelupStripWidth = Constants.HUD_NUMBER_FONT
				.getStringWidth(""+LevelCreator.getROOM_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), cottageID-1, getRoomUpgradeNo())) + gemImage.getWidth() + Constants.POP_UP_PADDING;

		// Centers the strip on the button: with price width 40, gem 30, button 50 and padding 10,
		// x is arrowX-10-5 = arrowX-15, and an 80-wide strip then spans arrowX-15 to arrowX+65,
		// centered on arrowX+25.
		levelupStripX = getArrowX()
				- (Math
						.abs((Constants.HUD_NUMBER_FONT.getStringWidth(""+LevelCreator.getROOM_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), cottageID-1, getRoomUpgradeNo())) + gemImage.getWidth() - Constants.SQUARE_GREEN_BUTTON
								.getWidth())) >> 1) - (Constants.POP_UP_PADDING >> 1);

		// Strip height is one and a half font heights.
		levelStripHeight = (Constants.HUD_NUMBER_FONT.getFontHeight())
				+ (Constants.HUD_NUMBER_FONT.getFontHeight() >> 1);
		Constants.HUD_NUMBER_FONT.setColor(getColo);
		// Positions come from the per-restaurant table, and setFifthRoomPos then overrides them
		// for the fifth upgrade in restaurants 2 and 3.
		setCottageX(GameConstantPosition.cottageXY[ResortTycoonCanvas.getRestaurantID()][cottageID-1][0]);
		setCottageY(GameConstantPosition.cottageXY[ResortTycoonCanvas.getRestaurantID()][cottageID-1][1]);
		setFifthRoomPos();
	}

	public void paint(Canvas canvas, Paint paint) {
		// Flags, alpha, color filter and color are saved here and restored at the end, because the
		// drawing below changes the shared paint.
		int mBak = paint.getFlags();
		int alpha = paint.getAlpha();
		ColorFilter colorFilter = paint.getColorFilter();
		int color = paint.getColor();

		// Only cottage 4 also draws the DustBin, in canvas state 15 with engine state neither -1
		// nor 1, greyed when alpha mode is on.
		if (cottageID == 4
				&& ResortTycoonCanvas.getCanvasState() == 15
				&& ResortTycoonEngine.getEngineState() != -1
				&& ResortTycoonEngine.getEngineState() != 1) {
			if (CottageManager.isSetAlpha()) {
				DustBin.getInstance().paint(canvas,
						ResortTycoonCanvas.paintGreyWithAplhaTint);
			} else {
				DustBin.getInstance().paint(canvas,
						ResortTycoonEngine.paintObject);
			}
		}

		if (CottageManager.isSetAlpha()
				&& ResortTycoonCanvas.getCanvasState() == 15) {

			// vibCounter ping-pongs one step per frame: 0, 1, ... 5, 4, ... 0, only while alpha
			// mode is on in canvas state 15.
			if (vibCounter <= 0 && ismovingUp == false) {
				ismovingUp = true;
			} else if (vibCounter >= 5 && ismovingUp == true) {
				ismovingUp = false;
			}
			if (ismovingUp) {
				vibCounter++;
			} else {
				vibCounter--;
			}
		}

		// Rooms that are not unlocked show the grey image, except in canvas state 9 or when coming
		// from the demo screen.
		if (!isRoomUnlocked() && ResortTycoonCanvas.getCanvasState() != 9 && !ResortTycoonCanvas.isFromDemoScreen()) {
			if (transformImg == 0) {
				GraphicsUtil.drawBitmap(canvas,
						Constants.ROOM_1_IMG_GREY.getImage(), getCottageX(),
						getCottageY(), 0, paint);
			} else {
				GraphicsUtil.drawRegion(canvas,
						Constants.ROOM_1_IMG_GREY.getImage(), getCottageX(),
						getCottageY(), transformImg, 0, paint);
			}
		} else {
			// Available rooms in alpha mode get a fresh Paint, so they are drawn without the
			// filter or alpha carried by the passed paint.
			if (CottageManager.isSetAlpha() && !isOccupied
					&& (getTask() == null || getTask() != null
							&& roomCleaningTask.getCurrentTaskState() == 3)
					&& ResortTycoonCanvas.getCanvasState() == 15) {

					paintCottage(canvas, new Paint());
			} else {
				if (getClicked) {
					paintCottage(canvas, paint);
				} else {
					paintCottage(canvas, paint);
				}

			}
		}

		// Canvas state 11 adds the upgrade stars, the upgrade button or the unlock button with its
		// price.
		if (ResortTycoonCanvas.getCanvasState() == 11) {

			if (isUpgradeEffectPlay()
					&& HotelPreview.getInstance().getUpgradeMenuState() == 1
					&& HotelPreview.getInstance().canPlayEffect()) {
				// Star i is drawn only once star i-1 reaches a random frame threshold from
				// getRandomNumber(2, 5), drawn again each frame, which staggers the stars; alpha
				// mode and the first star skip this wait.
				for (int i = 0; i < starEffect.length; i++) {
					if (CottageManager.isSetAlpha()
							|| i == 0
							|| starEffect[i - 1].getTimeFrameId() >= Util
									.getRandomNumber(2, 5)) {
						starEffect[i].paint(canvas, xyArrForStarEffect[i][0],
								xyArrForStarEffect[i][1], false, paint);
					}

				}
			}

			if (isRoomUnlocked()) {
				// No upgrade button is drawn once the room is at the last level,
				// MAX_ROOM_UPGRADE-1.
				if (getRoomUpgradeNo() < Constants.MAX_ROOM_UPGRADE - 1) {
					GraphicsUtil.drawBitmap(canvas, Constants.SQUARE_GREEN_BUTTON
							.getImage(), getArrowX(), getArrowY() + counter,
							0, paint);

					GraphicsUtil.drawBitmap(canvas,
							Constants.UPGRADE_ARROW_IMG.getImage(), getArrowX()
									+ (((Constants.SQUARE_GREEN_BUTTON
											.getWidth() - Constants.UPGRADE_ARROW_IMG
											.getWidth()) >> 1)), getArrowY()
									+ (((Constants.SQUARE_GREEN_BUTTON
											.getHeight() - Constants.UPGRADE_ARROW_IMG
											.getHeight()) >> 1)) + counter,
							0, paint);

				}
			} else if (CottageManager.getInstance()
					.getCottage(getCottageID() - 1).isRoomUnlocked()) {
				// Reached when this room is not unlocked and the cottage CottageManager returns at
				// index getCottageID()-1 is unlocked.
				Constants.HUD_NUMBER_FONT.setColor(2);

				GraphicsUtil.drawBitmap(canvas, Constants.SQUARE_GREEN_BUTTON
						.getImage(), getArrowX(), getArrowY() + counter,
						0, paint);

				GraphicsUtil.drawBitmap(canvas,
						Constants.UNLOCKED_UNIT_IMG.getImage(), getArrowX()
								+ (((Constants.SQUARE_GREEN_BUTTON.getWidth() - Constants.UPGRADE_ARROW_IMG
										.getWidth()) >> 1)), getArrowY()
								+ (((Constants.SQUARE_GREEN_BUTTON
										.getHeight() - Constants.UPGRADE_ARROW_IMG
										.getHeight()) >> 1)) + counter,
						0, paint);

				GraphicsUtil.fillGradientRoundRect(levelupStripX,levelupStripY, levelupStripWidth, levelStripHeight,
						canvas, paint, 0xfff0ffec, 0xffbcffac);
					paint.setColor(0);
				GraphicsUtil.drawRoundRect(levelupStripX, levelupStripY,
						levelupStripWidth, levelStripHeight, 10, 10, canvas,
						paint, 1);
				paint.setAlpha(255);
				// LevelCreator's coin-or-gem flag picks the prefix glyph: 0 gives "@", anything
				// else "#".
				if(LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), cottageID-1, getRoomUpgradeNo()) == 0)
				{
					Constants.HUD_NUMBER_FONT.drawString(canvas, ("@" + LevelCreator.getROOM_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), cottageID-1, getRoomUpgradeNo())), levelupStripX
						+ (Constants.POP_UP_PADDING >> 1), levelupStripY
						+ (levelStripHeight >> 1), 257,
						paint);
				}
				else
				{
					Constants.HUD_NUMBER_FONT.drawString(canvas, ("#" + LevelCreator.getROOM_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), cottageID-1, getRoomUpgradeNo())), levelupStripX
							+ (Constants.POP_UP_PADDING >> 1), levelupStripY
							+ (levelStripHeight >> 1), 257,
							paint);
				}
			}
		}
		// With heightClickPoint 20 and three items at the same point, the boxes start at x, x+20
		// and x+40, each labelled with its item's id.
		for (int i = 0; i < myClick.size(); i++) {
			Constants.HUD_NUMBER_FONT.setColor(19);

			if (myClick.size() != 0) {

				HeroOverAllWalk item = ((HeroOverAllWalk) (myClick
						.elementAt(i)));
				paint.setColor(0xffb8f8a8);

				GraphicsUtil.fillRoundRect(item.getXyPosition().getX()
						+ (heightClickPoint * i), item.getXyPosition().getY(),
						heightClickPoint, heightClickPoint, canvas, paint);
				paint.setColor(0xFF000000);
				GraphicsUtil.drawRoundRect((item.getXyPosition().getX()
						+ (heightClickPoint * i)), item.getXyPosition().getY(),
						heightClickPoint, heightClickPoint, canvas, paint);
				Constants.HUD_NUMBER_FONT.drawString(canvas, ("" + item
						.getXyPosition().getID()),
						item.getXyPosition().getX() + (heightClickPoint >> 1)
								+ (heightClickPoint * i), item.getXyPosition()
								.getY()
								+ (heightClickPoint >> 1), 272, paint);
			}
		}
		Constants.HUD_NUMBER_FONT.setColor(19);
		paint.setFlags(mBak);
		paint.setColor(color);
		paint.setAlpha(alpha);
		paint.setColorFilter(colorFilter);
	}

	private void paintCottage(Canvas canvas, Paint paint) {
		// The room image is drawn when unlocked, or for any room in canvas state 9 or from the
		// demo screen.
		if (roomUpgradeNo != -1
				|| ResortTycoonCanvas.getCanvasState() == 9
				|| ResortTycoonCanvas.isFromDemoScreen()) {
			if (transformImg == 0) {
				GraphicsUtil.drawBitmap(canvas, CottageManager.getInstance()
						.getRoomImage(roomUpgradeNo, cottageID), getCottageX(),
						getCottageY(), 0, paint);
			} else {
				GraphicsUtil.drawRegion(canvas, CottageManager.getInstance()
						.getRoomImage(roomUpgradeNo, cottageID), getCottageX(),
						getCottageY(), transformImg, 0, paint);
			}
		}

		// The door overlay is always drawn through drawRegion with transformImg, including
		// transform 0.
		if (isdoorOPen) {
			GraphicsUtil.drawRegion(canvas, CottageManager.getInstance()
					.getRoomDoorImage(roomUpgradeNo), getCottageX(),
					getCottageY(), transformImg, 0, paint);
		}

		// The availability icon shows only with the door open, the room free and its task absent
		// or in state 3, in alpha mode, while the reception counter is occupied; it bobs with
		// getCounter().
		if (isdoorOPen
				&& !isOccupied
				&& (getTask() == null || getTask() != null
						&& roomCleaningTask.getCurrentTaskState() == 3)
				&& CottageManager.isSetAlpha() && HotelReception.getInstance().isCounterOccupy()) {

			// The lres layout raises the icon by half its height.
			if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
				GraphicsUtil.drawRegion(canvas, Constants.ROOM_AVAILBLE_ICON
						.getImage(), getCottageX() + (collsion[2][0]),
						getCottageY() + (collsion[2][1]) + getCounter()
								- (Constants.ROOM_AVAILBLE_ICON.getHeight() >> 1),
						0, 24,
						paint);
			} else {
				GraphicsUtil.drawRegion(canvas, Constants.ROOM_AVAILBLE_ICON
						.getImage(), getCottageX() + (collsion[2][0]),
						getCottageY() + (collsion[2][1]) + getCounter(),
						0, 24,
						paint);
			}
		}

		// A locked room with a closed door shows the occupied icon at its center.
		if (isLocked && !isdoorOPen) {
			GraphicsUtil.drawBitmap(canvas, Constants.ROOM_OCCUPY_ICON
					.getImage(), getCottageX() + collsion[2][0], getCottageY()
					+ collsion[2][1], 272,
					paint);
		}

		// The lres layout shifts the number plate left by a quarter of its width and up by its
		// full height.
		if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {

			GraphicsUtil.drawBitmap(canvas,
					romNoImage,  (getCottageX()+collsion[1][0])
					- (romNoImage.getWidth() >> 2), ( getCottageY()+collsion[1][1])
							- (romNoImage.getHeight()),
					0, paint);
			
		} else {

			GraphicsUtil.drawBitmap(canvas, romNoImage, getCottageX()
					+ collsion[1][0], getCottageY() + collsion[1][1],
					0, paint);
		}

		if (roomCleaningTask != null) {
			// Task state 0 draws the demand bubble above the progress-bar point and the garbage
			// bag at the character offset.
			if (roomCleaningTask.getCurrentTaskState() == 0) {

				paint.setColor(0xFFFDF2E0);
				paint.setAlpha(255);

				// A filled circle inset by PADDING on every side backs the ORDER_ICON_0 frame.
				GraphicsUtil.fillArc(canvas, getProgressBarX()
						+ Constants.PADDING, getProgressBarY()
						- Constants.ORDER_ICON_0.getHeight() + Constants.PADDING,
						Constants.ORDER_ICON_0.getWidth() - (Constants.PADDING << 1),
						Constants.ORDER_ICON_0.getHeight() - (Constants.PADDING << 1),
						0, 360, paint);

				GraphicsUtil.drawBitmap(canvas,
						Constants.ORDER_ICON_0.getImage(), getProgressBarX(),
						getProgressBarY() - Constants.ORDER_ICON_0.getHeight(),
						0, paint);

				GraphicsUtil.drawBitmap(canvas,
						Constants.ROOM_CLEAN_DEMAND_ICON.getImage(),
						getProgressBarX()
								+ Math.abs((Constants.ORDER_ICON_0.getWidth() - Constants.ROOM_CLEAN_DEMAND_ICON
										.getWidth()) >> 1),
						getProgressBarY()
								- Constants.ORDER_ICON_0.getHeight()
								+ Math.abs((Constants.ORDER_ICON_0.getHeight() - (Constants.ROOM_CLEAN_DEMAND_ICON
										.getHeight()) >> 1)),
						0, paint);
				// Anchor 9 is used for untransformed rooms and 10 for transformed ones.
				if (transformImg == 0) {
					GraphicsUtil.drawBitmap(canvas,
							Constants.GARBAGE_BAG.getImage(), getCottageX()
									+ getCharacterX(), getCottageY()
									+ getCharacterY(), 9, paint);
				} else {
					GraphicsUtil.drawBitmap(canvas,
							Constants.GARBAGE_BAG.getImage(), getCottageX()
									+ getCharacterX(), getCottageY()
									+ getCharacterY(), 10, paint);
				}

			} else if (roomCleaningTask.getCurrentTaskState() == 3) {

				// Cleaning effects pause while the hero stands on this room's node in state 4,
				// matching the pause in update().
				if (roomPosNodeID != Hero.getInstance().getCurrentNode()
						.getNodeId()
						|| Hero.getInstance().getCurrentState() != 4) {
					playEffect(canvas, paint);
				}
			}

		}
		if (isSleepingEffectPlay) {
			sleepingAnim.render(canvas, getCenterX(), getCenterY(), 0, true, paint);
		}
	}

	/**
	 * Draws whichever cleaning phase update() has reached: dust puff 1 looping, then dust puff 2
	 * once, then the staggered stars.
	 */
	private void playEffect(Canvas canvas, Paint paint) {
			if(!effect1Palyed){
				// Dust puff 1 is rewound when it ends, so it loops until update() sets
				// effect1Palyed.
				if(dustPufEffect1.isEffectOver()){
					dustPufEffect1.reset();
				}
				dustPufEffect1.paint(canvas, getCenterX(), getCenterY(), true, paint);
			}
			else if(effect1Palyed && !starEffectPlayed ){
				dustPufEffect2.paint(canvas, getCenterX(), getCenterY(), false, paint);
				
			}
			else{
				for (int i = 0; i < starEffect.length; i++) {
					if (CottageManager.isSetAlpha()
							|| i == 0
							|| starEffect[i - 1]
									.getTimeFrameId() >= Util
									.getRandomNumber(
											2, 5)) {
				starEffect[i].paint(canvas, xyArrForStarEffect[i][0], xyArrForStarEffect[i][1], false, paint);
						}
					}
			}
		
	}

	public void update() {
		// In canvas state 11 the upgrade effect runs for effectPlayerTimer frames; with 30 from
		// setRoomUpgradeNo, sound 26 plays at frame 15 and the effect stops at frame 30.
		if (ResortTycoonCanvas.getCanvasState() == 11) {
			if (isRoomUnlocked()) {
				moveArrow();
			}

			if (isUpgradeEffectPlay()
					&& HotelPreview.getInstance().getUpgradeMenuState() == 1
					&& HotelPreview.getInstance().canPlayEffect()) {
				effectPlayCounter++;

				for (int i = 0; i < starEffect.length; i++) {
					if (starEffect[i].isEffectOver()) {
						xyArrForStarEffect[i][0] = Util
								.getRandomNumberCustom(
										getCottageX()
												+ starPlayAreaXY[0],
										(getCottageX() + starPlayAreaXY[0] + starPlayAreaXY[2]));
						xyArrForStarEffect[i][1] = Util
								.getRandomNumberCustom(
										getCottageY()
												+ starPlayAreaXY[1],
										(getCottageY() + starPlayAreaXY[1] + starPlayAreaXY[3]));
						starEffect[i].reset();
					}

				}

				if (isPlaySound == false
						&& effectPlayCounter >= (effectPlayerTimer >> 1)) {
					SoundManager.getInstance().playSound(26);
					isPlaySound = true;
				}

				if (effectPlayCounter >= effectPlayerTimer) {
					setUpgradeEffectPlay(false);
				}
			}
		}

		if (getClicked) {

			// colorCounter steps on even ticks only, and it turns around only after clamping at an
			// end once updateColorConter has reached RGB_UPGRADECOUNTER, which then resets that
			// tick counter.
			if (updateColorConter % 2 == 0) {
				if (getColorUp) {
					colorCounter++;
					if (colorCounter >= ResortTycoonEngine.colorFilterWithGreyAlphaTint.length) {
						colorCounter = ResortTycoonEngine.colorFilterWithGreyAlphaTint.length - 1;
						if (updateColorConter >= Constants.RGB_UPGRADECOUNTER) {
							getColorUp = false;
							updateColorConter = 0;
						}
					}

				} else {
					colorCounter--;
					if (colorCounter <= 0) {
						colorCounter = 0;
						if (updateColorConter >= Constants.RGB_UPGRADECOUNTER) {
							getColorUp = true;
							updateColorConter = 0;
						}
					}
				}

			}
			updateAnimation();

		}

		// Collision rows and the star area are re-read every frame, so a new upgrade level moves
		// the center, plate and character offsets at once.
		if (transformImg == 0) {
			for (int i = 0; i < 3; i++) {
				ResortTycoonCanvas.roomCollisionTantra.getCollisionRect(getRoomUpgradeNo(), collsion[i], i);
			}
			ResortTycoonCanvas.roomCollisionTantra.getCollisionRect(
					getRoomUpgradeNo(), starPlayAreaXY, 3);
		} else {
			for (int i = 0; i < 3; i++) {
				ResortTycoonCanvas.roomCollisionTantra.getCollisionRect(
						getRoomUpgradeNo() + 5, collsion[i], i);
			}
			ResortTycoonCanvas.roomCollisionTantra.getCollisionRect(
					getRoomUpgradeNo() + 5, starPlayAreaXY, 3);
		}
		// Cleaning advances only while the task is in state 3 and the hero is not in state 4.
		if (roomCleaningTask != null
				&& Hero.getInstance().getCurrentState() != 4
				&& roomCleaningTask.getCurrentTaskState() == 3) {
			// Phase 1 counts to effectPlayerTimer, 5 after setTask, then zeroes the counter for
			// the later phases.
			if (!effect1Palyed) {
				effectPlayCounter++;
				if (effectPlayCounter >= effectPlayerTimer) {
					effectPlayCounter = 0;
					effect1Palyed = true;
				}
			} else {

				if (effect1Palyed && !starEffectPlayed) {
					// Phase 2 waits for dust puff 2 to end, then sets the star phase to 20 frames,
					// closes the door outside alpha mode and returns a hero in state 5 to state 0.
					if (dustPufEffect2.isEffectOver()) {
						starEffectPlayed = true;
						effectPlayerTimer=20;
						if (!CottageManager.isSetAlpha()) {
							setisDoorOpen(false);
						}
						if (Hero.getInstance().getCurrentState() == 5) {
							Hero.getInstance().setCurrentState(0);
						}

					}
				} else if (effect1Palyed && starEffectPlayed) {
					
					for (int i = 0; i < starEffect.length; i++) {
						if (starEffect[i].isEffectOver()) {
							xyArrForStarEffect[i][0] = Util
									.getRandomNumberCustom(
											getCottageX()
													+ starPlayAreaXY[0],
											(getCottageX() + starPlayAreaXY[0] + starPlayAreaXY[2]));
							xyArrForStarEffect[i][1] = Util
									.getRandomNumberCustom(
											getCottageY()
													+ starPlayAreaXY[1],
											(getCottageY() + starPlayAreaXY[1] + starPlayAreaXY[3]));
							starEffect[i].reset();
						}

					}
					

					// The counter starts at 0 here, so the hand-off to the hero happens from the
					// 21st star frame on and repeats each frame while this state holds.
					if ((++effectPlayCounter) > effectPlayerTimer) {
						Hero.getInstance().handleRoomCleaningOrder(
								this);

					}

				}
			}

		}
		// helpCounter only grows while a task exists; after 25 such frames in engine state 0, help
		// 16 is shown once and the engine moves to state 5.
		if (roomCleaningTask != null
				&& ++helpCounter > 25
				&& ResortTycoonEngine.getEngineState() == 0
				&& !TutorialHelp.isHelpShown(16)) {
			TutorialHelp.setIsHelpShown(16);
			ResortTycoonCanvas.setHelpText(0, 0, 16);
			ResortTycoonEngine.setEngineState(5);
		}
	}

	public boolean isOccupied() {
		return isOccupied;
	}

	public void setOccupied(boolean isOccupied) {
		this.isOccupied = isOccupied;
		// Freeing a room also clears its lock.
		if (!isOccupied) {
			this.isLocked = false;
		}
	}

	public int getCottageX() {
		// Screen position is the stored map position plus the current map scroll.
		return this.cottageX + Constants.mapXY.getMapX();
	}

	public void setCottageX(int cottageX) {
		this.cottageX = cottageX;
	}

	public int getCottageY() {
		return this.cottageY + Constants.mapXY.getmapY();
	}

	public void setCottageY(int cottageY) {
		this.cottageY = cottageY;
	}

	public int getCottageWidth() {
		return CottageManager.getInstance()
				.getRoomImage(roomUpgradeNo, cottageID).getWidth();
	}

	public int getCottageHeight() {
		return CottageManager.getInstance()
				.getRoomImage(roomUpgradeNo, cottageID).getHeight();
	}

	public int getCottageClickedX_1() {
		// Click rectangle 1 in screen coordinates, matching the getters for rectangle 2 below.
		return (cottageX + CottageClickId[0]) + Constants.mapXY.getMapX();

	}

	public int getCottageClickedY_1() {
		return (cottageY + CottageClickId[1]) + Constants.mapXY.getmapY();

	}

	public int getCottageClickableWidth_1() {
		return CottageClickId[2];
	}

	public int getCottageClickableHeight_1() {
		return CottageClickId[3];
	}

	public int getCottageClickedX_2() {
		return (cottageX + CottageClickId2[0]) + Constants.mapXY.getMapX();

	}

	public int getCottageClickedY_2() {
		return (cottageY + CottageClickId2[1]) + Constants.mapXY.getmapY();

	}

	public int getCottageClickableWidth_2() {
		return CottageClickId2[2];
	}

	public int getCottageClickableHeight_2() {
		return CottageClickId2[3];
	}

	public int getCottageID() {

		return cottageID;
	}

	public void setCottageID(int cottageID) {
		this.cottageID = cottageID;
	}

	public boolean isLocked() {
		return isLocked;
	}

	public void setLocked(boolean isLocked) {
		this.isLocked = isLocked;
	}

	public int getRoomUpgradeNo() {
		return roomUpgradeNo == -1 ? 0 : roomUpgradeNo;
	}

	public int getTrasformID() {
		return transformImg;
	}

	public void setRoomUpgradeNo(int roomUpgradeNo) {
		// Order matters: the level is stored before repositioning, the strip is recomputed, rent
		// is taken from the tariff table for the new level, click rectangles are re-read and then
		// the upgrade effect is armed for 30 frames with the sound re-enabled.
		this.roomUpgradeNo = roomUpgradeNo;
		setFifthRoomPos();
		levelupStripWidth = Constants.HUD_NUMBER_FONT
				.getStringWidth(""+LevelCreator.getROOM_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), cottageID-1, getRoomUpgradeNo())) + gemImage.getWidth() + Constants.POP_UP_PADDING;

		levelupStripX = getArrowX()
				- (Math
						.abs((Constants.HUD_NUMBER_FONT.getStringWidth(""+LevelCreator.getROOM_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), cottageID-1, getRoomUpgradeNo())) + gemImage.getWidth() - Constants.SQUARE_GREEN_BUTTON
								.getWidth())) >> 1) - (Constants.POP_UP_PADDING >> 1);
		
		setCottageRent(LevelCreator.getRoomTeriff(ResortTycoonCanvas
				.getRestaurantID(), getRoomUpgradeNo()));

		if (transformImg == 0) {
			ResortTycoonCanvas.roomCollisionTantra.getCollisionRect(
					getRoomUpgradeNo(), CottageClickId, 5);
			ResortTycoonCanvas.roomCollisionTantra.getCollisionRect(
					getRoomUpgradeNo(), CottageClickId2, 6);
		} else {

			ResortTycoonCanvas.roomCollisionTantra.getCollisionRect(
					getRoomUpgradeNo() + 5, CottageClickId, 5);
			ResortTycoonCanvas.roomCollisionTantra.getCollisionRect(
					getRoomUpgradeNo() + 5, CottageClickId2, 6);
		}
		setUpgradeEffectPlay(true);
		isPlaySound = false;
		effectPlayerTimer = 30;
		effectPlayCounter = 0;
	}

	private void setFifthRoomPos() {
		// Only restaurants 2 and 3 at upgrade 4 use the alternate table; in every other case the
		// position is left unchanged.
		if ((ResortTycoonCanvas.getRestaurantID() == 2
				|| ResortTycoonCanvas.getRestaurantID() == 3)
				&& roomUpgradeNo == 4) {
			setCottageX(GameConstantPosition.cottageXY_for_5TH_Upgrade[ResortTycoonCanvas
					.getRestaurantID()][cottageID - 1][0]);
			setCottageY(GameConstantPosition.cottageXY_for_5TH_Upgrade[ResortTycoonCanvas
					.getRestaurantID()][cottageID - 1][1]);
		}
	}

	public int getCharacterX() {
		return collsion[0][0];
	}

	public int getCharacterY() {
		return collsion[0][1];
	}

	public int getCenterX() {
		return getCottageX() + collsion[2][0];
	}

	public int getCenterY() {
		return getCottageY() + collsion[2][1];
	}

	public int getNumberPlateX() {
		return getCottageX() + collsion[1][0];
	}

	public int getNumberPlateY() {
		return getCottageY() + collsion[1][1];
	}

	public void setTask(Task roomCleaningTask) {
		this.roomCleaningTask = roomCleaningTask;
		// Clearing the task rewinds the cleaning phases and closes the door; setting one opens the
		// door directly and gives phase 1 five frames.
		if (roomCleaningTask == null) {
			effectPlayCounter = 0;
			effect1Palyed = false;
			starEffectPlayed = false;
			isdoorOPen = false;
		} else {
			effectPlayerTimer = 5;
			isdoorOPen = true;
		}
	}

	public int getProgressBarX() {
		return getCottageX() + collsion[2][0];
	}

	public int getProgressBarY() {
		// The progress bubble is anchored at the room center, raised by PADDIN_X, which is 10.
		return getCottageY() + collsion[2][1] - PADDIN_X;
	}

	public Task getTask() {
		return roomCleaningTask;
	}

	public boolean isroomCleningCompleted() {
		// True under the same condition that makes update() hand the room to the hero; it also
		// shows help 17 once in engine state 0 if the trolley holds a TrollyItems(11, -1, null).
		if (effect1Palyed && starEffectPlayed
				&& effectPlayCounter > effectPlayerTimer) {
			if (!TutorialHelp
					.isHelpShown(17)
					&& ResortTycoonEngine.getEngineState() == 0) {
				TrollyItems CarpetItem = new TrollyItems(
						11, -1, null);
				if (Trolley.getInstance().isTrollyContainsObject(CarpetItem)) {
					TutorialHelp
							.setIsHelpShown(17);
					ResortTycoonEngine
							.setEngineState(5);
					ResortTycoonCanvas
							.setHelpText(
									0,
									0,
									17);
				}
			}

			return true;
		}
		return false;
	}

	public boolean isAvilable() {
		// Because && binds tighter than ||, the task test reads as no task, or a task in state 3;
		// the room must also be free, not locked and unlocked.
		return (getTask() == null || getTask() != null
				&& roomCleaningTask.getCurrentTaskState() == 3)
				&& !isOccupied && !isLocked && isRoomUnlocked();
	}

	public void setisDoorOpen(boolean value) {
		// While a task exists only closing is accepted, and a request to open is ignored.
		if (roomCleaningTask != null) {
			if (value != false) {
				return;
			}
		}
		isdoorOPen = value;
	}

	public boolean getisDoorOpen() {
		return isdoorOPen;
	}

	@Override
	public int getObjectPositionY() {
		return getCottageY();
	}

	public int getCounter() {
		// Outside alpha mode the bob offset is forced to 0, so icons sit still.
		if (!CottageManager.isSetAlpha()) {
			vibCounter = 0;
		}
		return vibCounter;
	}

	public void resetVibrate() {
		vibCounter = 0;
		ismovingUp = false;
	}

	public int getRoomPosNode() {
		return roomPosNodeID;
	}

	public void setRoomPosNode(int roomNode) {
		this.roomPosNodeID = roomNode;
	}

	public void getClicked() {
		// A click starts the highlight only when one is not already running, with fpsCycle
		// starting at 1.
		if (!getClicked) {
			getClicked = true;
			updateColorConter = 0;
			colorCounter = 0;
			getColorUp = true;
			fpsCycle = 1;
			updateFrame = 0;
		}
	}

	protected void updateAnimation() {

		updateColorConter++;

		// updateFrame climbs to 10 and stays there, so this block runs on every tick; fpsCycle
		// reaches 11 after ten ticks, and from then on the highlight ends once the hero is on this
		// room's node in state 0.
		if (updateFrame < colorFilter.length) {
			updateFrame++;
			if (updateFrame >= colorFilter.length) {
				updateFrame = updateFrame - 1;
			}
			if (fpsCycle >= colorFilter.length) {

				if (roomPosNodeID == Hero.getInstance().getCurrentNode()
						.getNodeId()
						&& Hero.getInstance().getCurrentState() == 0) {
					getClicked = false;
				}

			} else {
				fpsCycle++;
			}
		}
	}

	public void reset() {
		isSleepingEffectPlay = false;
		colorCounter = 0;
		getColorUp = true;
		updateFrame = 0;
		getClicked = false;
		updateColorConter = 0;
	}

	public int getArrowX() {
		return getCottageX() + upgradeArrowPosition[0];
	}

	public int getArrowY() {
		return getCottageY() + upgradeArrowPosition[1];
	}

	public int getCottageRent() {
		return cottageRent;
	}

	public void setCottageRent(int cottageRent) {
		this.cottageRent = cottageRent;
	}
	
	private void moveArrow() {
		// counter goes 0, 1, ... 5 and back down to 0, one step per update in canvas state 11.
		if (!counterMoveUp) {
			counter++;
			if (counter >= 5) {
				counterMoveUp = true;
			}
		} else {
			counter--;
			if (counter <= 0) {
				counterMoveUp = false;
			}
		}
	}

	public boolean isSleepingEffectPlay() {
		return isSleepingEffectPlay;
	}

	public void setSleepingEffectPlay(boolean isSleepingEffectPlay) {
		this.isSleepingEffectPlay = isSleepingEffectPlay;
	}

	public boolean isRoomUnlocked() {
		return roomUpgradeNo != -1;
	}

	public void addMyClickElement(HeroOverAllWalk item) {
		getMyClick().add(item);
	}

	public void removeMyClickElement(int i) {
		// Does nothing on an empty vector.
		if (!getMyClick().isEmpty()) {
			getMyClick().removeElementAt(i);
		}
	}

	public Vector getMyClick() {
		return myClick;
	}

	public void setMyClick(Vector myClick) {
		this.myClick = myClick;
	}

	@Override
	public boolean equals(Object o) {
		// Two cottages are equal when their ids match.
		if (this.cottageID == ((Cottage) o).getCottageID()) {
			return true;
		}
		return false;

	}

	 public int getArrowXPos() {
		 return getArrowX();
		 }
		
		 public int getArrowYPos() {
		 return getArrowY();
		 }
		
		 public int getArrowXPosWidth() {
		 return levelupStripWidth;
		 }
		public int getArrowXPosHeight() {
			// One and a half button heights; a 40-pixel button gives 60.
			return Constants.SQUARE_GREEN_BUTTON.getHeight()
					+ (Constants.SQUARE_GREEN_BUTTON.getHeight() >> 1);
		}

	public boolean isUpgradeEffectPlay() {
		return isUpgradeEffectPlay;
	}

	public void setUpgradeEffectPlay(boolean isUpgradeEffectPlay) {
		this.isUpgradeEffectPlay = isUpgradeEffectPlay;
	}

	@Override
	public int getObjectTileID() {
		return 12;
	}
}
