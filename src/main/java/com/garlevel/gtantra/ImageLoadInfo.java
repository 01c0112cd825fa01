package com.garlevel.gtantra;

import android.graphics.Bitmap;

import com.garlevel.resorttycoon.Constants;
import com.garlevel.util.Resources;

/**
 * A named image loaded on demand through com.garlevel.util.Resources: resize type
 * Resources.RESIZE_NONE keeps the image at the global scale, RESIZE_BOTH fits width and height
 * to the screen separately, RESIZE_BG scales as a background.
 */
public class ImageLoadInfo {

	private String fileName;
	private byte resizeType;
	private Bitmap image;

	public ImageLoadInfo(String fileName, byte resizeType) {
		this.fileName = fileName;
		this.resizeType = resizeType;
	}

	/** Loads the image unless it is loaded already. */
	public void loadImage() {
		if (image != null && !image.isRecycled())
			return;
		if (resizeType == Resources.RESIZE_BG) {
			image = Resources.loadResizeBGImage(fileName, -1, -1);
		} else if (resizeType == Resources.RESIZE_BOTH) {
			image = Resources.loadResizeImage(fileName, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		} else {
			image = Resources.loadResizeImage(fileName, -1, -1);
		}
	}

	public Bitmap getImage() {
		return image;
	}

	/** 0 while no image is loaded */
	public int getWidth() {
		return image != null ? image.getWidth() : 0;
	}

	public int getHeight() {
		return image != null ? image.getHeight() : 0;
	}

	/** Frees the image; loadImage() loads it again. */
	public void clear() {
		image = null;
	}

	public boolean isNull() {
		return image == null;
	}
}
