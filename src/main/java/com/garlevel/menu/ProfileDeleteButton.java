/*
 * Draws a boxed delete-profile icon near the top right of the game canvas and opens a
 * ProfileDeleteDialog when a touch both starts and ends inside it. load must run first so the box
 * and icon sizes are known. paint then sets the position each frame and marks the button visible,
 * and pointerPressed and pointerReleased hit-test that position. All three act only while the
 * canvas state is 6, and paint clears the visible flag in any other state.
 */
package com.garlevel.menu;

import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;

import android.app.AlertDialog;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Util;
import com.server.ServerConstant;

public class ProfileDeleteButton {

	/**
	 * Created lazily by getInstance without synchronization, so a single instance relies on calls
	 * coming from one thread.
	 */
	public static ProfileDeleteButton instance;
	int buttonWidth, buttonHeight;
	int iconWidth, iconHeight;
	int avtarButtonX, avtarButtonY;
	/**
	 * Set by a press inside the box and cleared on every release, so a tap counts only when the
	 * press and the release both land on the button.
	 */
	boolean isPressedAvatarButton = false;
	boolean isShowingAvatarButton = false;
	
	ProfileDeleteDialog deleteDialog;

	public static ProfileDeleteButton getInstance() {
		if (instance == null) {
			instance = new ProfileDeleteButton();
		}
		return instance;
	}
	
	/**
	 * @return the buttonWidth
	 */
	public int getButtonWidth() {
		return buttonWidth;
	}

	/**
	 * @return the buttonHeight
	 */
	public int getButtonHeight() {
		return buttonHeight;
	}

	/**
	 * The button size comes from the box image, so the hit area covers the whole box and not just
	 * the smaller icon.
	 */
	public void load() {
		isShowingAvatarButton = false;
		Constants.DELETE_PROFILE_IMAGE.loadImage();
		Constants.BOX1_IMAGE.loadImage();
		buttonWidth = Constants.BOX1_IMAGE.getWidth();
		buttonHeight = Constants.BOX1_IMAGE.getHeight();
		iconWidth = Constants.DELETE_PROFILE_IMAGE.getWidth();
		iconHeight = Constants.DELETE_PROFILE_IMAGE.getHeight();
	}

	public void paint(Canvas c, Paint paint) {
		try{
		if (ResortTycoonCanvas.getCanvasState() != 6) {
			isShowingAvatarButton = false;
			return;
		}
		// Example: screen width 800, box width 60 and a scaled margin of 10 give x = 800 - (180 +
		// 10) = 610, which leaves three box widths to the right.
		this.avtarButtonX = Constants.SCREEN_WIDTH - ((buttonWidth * 3) + Util.getScaleValue(10, Constants.xScale));
		this.avtarButtonY = Util.getScaleValue(5, Constants.yScale);

		paintSponserAD(c, paint);
		isShowingAvatarButton = true;
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public void paintSponserAD(Canvas c, Paint p) {

		GraphicsUtil.drawBitmap(c, Constants.BOX1_IMAGE.getImage(), avtarButtonX, avtarButtonY, 0, p);	
	// Centres the icon in the box: with a box 60 wide and an icon 40 wide, the offset is (60 - 40)
	// >> 1 = 10 pixels.
	GraphicsUtil.drawBitmap(c, Constants.DELETE_PROFILE_IMAGE.getImage(), avtarButtonX + ((buttonWidth - iconWidth) >> 1), avtarButtonY + ((buttonHeight- iconHeight) >> 1), 0, p);

	}

	public void pointerPressed(int x, int y) {
		if (ResortTycoonCanvas.getCanvasState() != 6) {
			return;
		}

		if (isShowingAvatarButton) {
			if (Util.isInRect(avtarButtonX, avtarButtonY, buttonWidth, buttonHeight, x, y)) {
				isPressedAvatarButton = true;
			}
		}

	}

	public void pointerReleased(int x, int y) {
		if (ResortTycoonCanvas.getCanvasState() != 6) {
			return;
		}

		if (isPressedAvatarButton) {
			if (Util.isInRect(avtarButtonX, avtarButtonY, buttonWidth, buttonHeight, x, y)) {

				// The dialog is built on the handler's thread, posted once more so it is created
				// on a later turn of the queue. It is not shown while the activity is finishing.
				GameActivity.getHandler().post(new Runnable() {
					@Override
					public void run() {
						GameActivity.getHandler().post(new Runnable() {
							
							@Override
							public void run() {
								deleteDialog = new ProfileDeleteDialog(ResortTycoonActivity.getInstance());
								if(!GameActivity.getInstance().isFinishing()){
									deleteDialog.show();
								}
							}
						});
					}
				});

			}
		}
		// Cleared whether or not the release hit the box, so the next press starts fresh.
		isPressedAvatarButton = false;

	}
	private void showSucessMessage() {

		GameActivity.getHandler().post(new Runnable() {
			@Override
			public void run() {
					try{
						AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.getInstance());
						builder.setMessage("Profile deleted successfully.");
						builder.setTitle("Delete Profile");
						builder.setCancelable(false);
						builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
								GlobalStorage.getInstance().clear();
								ServerConstant.USER_PROFILE.deleteOrResetRms();
								GameActivity.getInstance().finish();
								android.os.Process.killProcess(android.os.Process.myPid());
							}
						});
						AlertDialog dialog = builder.create();
						dialog.setCanceledOnTouchOutside(false);
						dialog.show();
					}catch(Exception e){
						e.printStackTrace();
						GlobalStorage.getInstance().clear();
						ServerConstant.USER_PROFILE.deleteOrResetRms();
						GameActivity.getInstance().finish();
						android.os.Process.killProcess(android.os.Process.myPid());
					}
			}
		});
	
	}

	
}
