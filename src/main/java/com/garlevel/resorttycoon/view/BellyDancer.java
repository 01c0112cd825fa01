/*
 * Singleton that draws a dance-floor image and, on top of it, a dancer animation at fixed
 * positions offset by the current map scroll, but only while unitUpgradeNO is not -1. load reads
 * the clip and module data into an animation group and takes animation 2. Each time that animation
 * ends, paint flips the drawing horizontally and restarts it. port scales the static coordinates
 * from design space and is needed before positions mean screen pixels.
 */
package com.garlevel.resorttycoon.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.util.Util;

public class BellyDancer {

	/**
	 * Design-space coordinates that port overwrites in place, so a second port call would scale
	 * them again.
	 */
	private static int DanceX = 1080 + 128;
	private static int DanceY = 60 + 195;

	private static int DanceFloorX = 1080;
	private static int DanceFloorY = 60;

	private int unitUpgradeNO;

	private static BellyDancer instance;

	private BellyDancer() {

	}

	public static BellyDancer getInstance() {
		if (instance == null) {
			instance = new BellyDancer();
		}
		return instance;
	}

	public static void port() {
		DanceX = Util.getScaleValue(DanceX, Constants.master_X_Scale);
		DanceY = Util.getScaleValue(Constants.getChangeY(DanceY),
				Constants.master_Y_Scale);

		DanceFloorX = Util.getScaleValue(DanceFloorX, Constants.master_X_Scale);
		DanceFloorY = Util.getScaleValue(Constants.getChangeY(DanceFloorY),
				Constants.master_Y_Scale);
	}

	public void update() {

	}
	private int isFlip = 0;
	public void paint(Canvas canvas, Paint paint) {

		// -1 marks the unit as locked, the same test used by isUnitUnlock.
		if (unitUpgradeNO != -1) {
			GraphicsUtil.drawBitmap(canvas,
					Constants.DANCE_FLOOR_IMG.getImage(), getStageX(),
					getStageY(), 0, paint);
			danceAnim.render(canvas, getX(), getY(), group, paint, false, isFlip, 0);
			if (danceAnim.isAnimOver()) {
				// Alternates facing on each completed cycle: 0, 1, 0, and so on.
				if(isFlip == 0){
					isFlip = 1;
				}else{
					isFlip = 0;
				}
				  danceAnim.reset();
				
			}
		}

	}

	private ENAnimation danceAnim;
	private ENAnimationGroup group;

	/**
	 * Assets are loaded even when unitUpgradeNO is -1; a load failure is only printed, which
	 * leaves danceAnim null.
	 */
	public void load(int unitUpgradeNO) {
		this.unitUpgradeNO = unitUpgradeNO;
		try {
			group = ENUtil.loadAnimationGroup(ENUtil.getFileByteData(
					"/EJIPTION_dancer.clips",
					ResortTycoonActivity.getInstance()));
			ImagePack imagePack = new ImagePack();

			imagePack.load(GTantra.getFileByteData("/EJIPTION_dancer.modules",
					ResortTycoonActivity.getInstance()),
					(int) (ImagePack.perY - 100),
					(int) (ImagePack.perY - 100));

			group.setImagePack(imagePack);
			group.port((int) (ImagePack.perX - 100),
					(int) (ImagePack.perY - 100));

			danceAnim = group.getAnimation(2).clone();
			danceAnim.reset();

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * Needs a successful load first, since danceAnim is only set there.
	 */
	public void reset() {
		danceAnim.reset();
		isFlip = 0;
	}

	public int getX() {
		// Adds the map scroll offset so the dancer moves with the map.
		return DanceX + Constants.mapXY.getMapX();
	}

	public int getY() {
		return DanceY + Constants.mapXY.getmapY();
	}

	public int getStageX() {
		return DanceFloorX + Constants.mapXY.getMapX();
	}

	public int getStageY() {
		return DanceFloorY + Constants.mapXY.getmapY();
	}

	public int getUnitUpgradeNO() {
		return unitUpgradeNO;
	}

	public void setUnitUpgradeNO(int unitUpgradeNO) {
		this.unitUpgradeNO = unitUpgradeNO;
	}

	public boolean isUnitUnlock() {
		if (unitUpgradeNO != -1)
			return true;
		return false;
	}

	public void unload() {
		if (group != null) {
			group.unload();
		}
	}
}
