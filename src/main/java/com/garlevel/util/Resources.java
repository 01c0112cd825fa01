/*
 * Works out, once per process, how far the game's images must be scaled for the current screen and
 * which asset folder to load them from, then loads and resizes bitmaps to match. init reads the
 * display, derives one height-based percentage from the master layout size, picks a resolution
 * folder through getResolutionInfo, and pushes the percentage into GTantra, ImagePack and the
 * effect engine. The loaders resolve each image's folder with getBasePath, read its bounds, decode
 * it and scale it, using assets first and external or internal storage through getThumbnail as
 * fallbacks. All of this state is static and shared, so init must run before any loader; the
 * singleton instance holds only a keyed image cache.
 */
package com.garlevel.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.ImageLoadInfo;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.utility.ZipAndUnzipUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Hashtable;

public class Resources {

	public static final byte RESIZE_NONE = 0;
	public static final byte RESIZE_ONLY_WIDTH = 1;
	public static final byte RESIZE_ONLY_HEIGHT = 2;
	public static final byte RESIZE_BOTH = 3;
	public static final byte RESIZE_BG = 4;
	public static final byte RESIZE_BY_HEIGHT = 5;
	private static String resDirectory;
	/**
	 * Folders accepted by isAvilabel; loadResizeImageNew uses an image at its stored size only
	 * when the chosen folder is one of these four.
	 */
	private static String[] resDir = { "lres", "xres", "hres", "mres" };

	public static boolean inited = false;
	public static Context context;
	/**
	 * resInfo, imagesTakenFromArtist and resNames are read by the same index: a screen that fits
	 * row i of resInfo either way round gets folder resNames[i] and artist size
	 * imagesTakenFromArtist[i]. resInfo has five rows, so index 5 is reached only by the fallback
	 * in getResolutionInfo.
	 */
	private static int[][] resInfo = { { 240, 400 }, { 360, 640 }, { 640, 1024 }, { 1000, 1500 }, { 2000, 1500 } };

	private static int[][] imagesTakenFromArtist = { { 240, 320 }, { 320, 480 }, { 480, 800 }, { 800, 1280 },
			{ 800, 1280 }, { 800, 1280 } };

	private static String[] resNames = { "lres", "mres", "hres", "xres", "xhres", "xlarges" };
	private static int resValue;
	
	
	public static int ACTUL_IMAGE_WIDTH_RESOLUTION;
	public static int ACTUL_IMAGE_HEIGHT_RESOLUTION;

	public static int CONSIDERED_IMAGE_WIDTH_RESOLUTION;
	public static int CONSIDERED_IMAGE_HEIGHT_RESOLUTION;

	// Screen resolution density
	public static final byte RES_LDPI = 0;
	public static final byte RES_MDPI = 1;
	public static final byte RES_HDPI = 2;
	public static final byte RES_XDPI = 3;
	public static final byte RES_XHDPI = 4;

	/**
	 * Percentages where 100 means the master size; they stay 0 until init runs, and init leaves X
	 * and Y equal.
	 */
	public static float resizePercentX = 0;
	public static float resizePercentY = 0;
	public static float resizePercent = 0;

	public static void setResizePercent(float resizePercent) {
		Resources.resizePercent = resizePercent;
	}

	public float getResizePercentX() {
		return resizePercentX;
	}

	public float getResizePercentY() {
		return resizePercentY;
	}

	/**
	 * If the resource difference is bigger then MAX_WIDTH_SCALE_PERCENT then we consider the percentage difference
	 * as per height change
	 */
	public static int MAX_WIDTH_SCALE_PERCENT = 10;

	/*
	 * init
	 */
	public static void init(Context c) {

		// Later calls return at once, so the context and sizes from the first call stay in force.
		if (inited) {
			return;
		}

		inited = true;

		context = c;

		// get size of screen
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		// The longer side is always taken as width, so the values are the same in portrait and
		// landscape.
		int screenWidth = Math.max(display.getWidth(), display.getHeight());
		int screenHeight = Math.min(display.getWidth(), display.getHeight());

		Constants.SCREEN_WIDTH = screenWidth;
		Constants.SCREEN_HEIGHT = screenHeight;

		int resolutionWidth = screenWidth;
		int resolutionHeight = screenHeight;

		ACTUL_IMAGE_WIDTH_RESOLUTION = resolutionWidth;
		ACTUL_IMAGE_HEIGHT_RESOLUTION = resolutionHeight;

		float orgResizePercentY = 0;
		float orgResizePercentX = 0;

		orgResizePercentY = (float) (screenHeight * 100) / (float) (Constants.MASTER_VERSION_HEIGHT);
		orgResizePercentX = (float) (ACTUL_IMAGE_WIDTH_RESOLUTION * 100) / (float) (Constants.MASTER_VERSION_WIDTH);

		resizePercentX = orgResizePercentX;
		resizePercentY = orgResizePercentY;

		float widthPercent = (float) (ACTUL_IMAGE_HEIGHT_RESOLUTION * 100) / (float) (Constants.MASTER_VERSION_HEIGHT);

		// Width the screen would need to match the master width-to-height ratio if the master were
		// 800 high; the next line turns the gap from the real width into a percent of it, to
		// compare with MAX_WIDTH_SCALE_PERCENT.
		float theoreticalWidthFor800 = (resolutionHeight * Constants.MASTER_VERSION_WIDTH / 800);
		float diffWidthPercentFor800 = (Math.abs(resolutionWidth - theoreticalWidthFor800) / ((float) resolutionWidth)) * 100;

		float theoreticalWidthFor720 = (resolutionHeight * Constants.MASTER_VERSION_WIDTH / 720);
		float diffWidthPercentFor720 = (Math.abs(resolutionWidth - theoreticalWidthFor720) / ((float) resolutionWidth)) * 100;

		// Every branch ends with X and Y both set to the screen height as a percent of
		// MASTER_VERSION_HEIGHT; the branches differ only in whether that master height is first
		// switched to 720. When both fits are within the limit the smaller gap wins, and a tie
		// goes to 720.
		if (diffWidthPercentFor800 <= MAX_WIDTH_SCALE_PERCENT && diffWidthPercentFor720 <= MAX_WIDTH_SCALE_PERCENT) {
			resizePercent = widthPercent;
			resizePercentX = resizePercent;
			resizePercentY = resizePercent;
			if (diffWidthPercentFor800 < diffWidthPercentFor720) {
				widthPercent = (float) (ACTUL_IMAGE_HEIGHT_RESOLUTION * 100) / (float) (Constants.MASTER_VERSION_HEIGHT);
				resizePercentX = resizePercentY = widthPercent;
			} else {
				Constants.MASTER_VERSION_HEIGHT = 720;
				widthPercent = (float) (ACTUL_IMAGE_HEIGHT_RESOLUTION * 100) / (float) (Constants.MASTER_VERSION_HEIGHT);
				resizePercentX = resizePercentY = widthPercent;
			}
		} else if (diffWidthPercentFor800 <= MAX_WIDTH_SCALE_PERCENT) {
			widthPercent = (float) (ACTUL_IMAGE_HEIGHT_RESOLUTION * 100) / (float) (Constants.MASTER_VERSION_HEIGHT);
			resizePercentX = resizePercentY = widthPercent;
		} else if (diffWidthPercentFor720 <= MAX_WIDTH_SCALE_PERCENT) {
			// Overwrites the shared master height for the rest of the run, so every later reader
			// of Constants.MASTER_VERSION_HEIGHT sees 720; a 1080-pixel-high screen then gives
			// 1080 * 100 / 720 = 150.
			Constants.MASTER_VERSION_HEIGHT = 720;
			widthPercent = (float) (ACTUL_IMAGE_HEIGHT_RESOLUTION * 100) / (float) (Constants.MASTER_VERSION_HEIGHT);
			resizePercentX = resizePercentY = widthPercent;
		} else {
			orgResizePercentY = (float) (screenHeight * 100) / (float) (Constants.MASTER_VERSION_HEIGHT);
			orgResizePercentX = (float) (ACTUL_IMAGE_WIDTH_RESOLUTION * 100) / (float) (Constants.MASTER_VERSION_WIDTH);
			resizePercentX = orgResizePercentX;
			resizePercentY = orgResizePercentY;
			widthPercent = (float) (ACTUL_IMAGE_HEIGHT_RESOLUTION * 100) / (float) (Constants.MASTER_VERSION_HEIGHT);
			resizePercentX = resizePercentY = widthPercent;
		}

		// Also sets CONSIDERED_IMAGE_WIDTH_RESOLUTION, CONSIDERED_IMAGE_HEIGHT_RESOLUTION and
		// resValue as side effects.
		resDirectory = getResolutionInfo();

		// The lres folder switches to a width-based percent; the other named folders keep the
		// height-based one. "xres" matches no branch here, so resizePercent, the GTantra
		// percentage and the effect-engine percentage are left as they were.
		if (Util.equalsIgnoreCase(resDirectory, "lres")) {
			widthPercent = (float) (ACTUL_IMAGE_WIDTH_RESOLUTION * 100) / (float) (Constants.MASTER_VERSION_WIDTH);
			resizePercentX = resizePercentY = widthPercent;
			setResizePercent(widthPercent);
			GTantra.setResizeGlobalPercentage(widthPercent);
			com.garlevel.effectengine.Util.setResizePercent(-75);
		} else if (Util.equalsIgnoreCase(resDirectory, "mres")) {
			setResizePercent(widthPercent);
			GTantra.setResizeGlobalPercentage(widthPercent);
			com.garlevel.effectengine.Util.setResizePercent(-60);
		} else if (Util.equalsIgnoreCase(resDirectory, "hres")) {
			setResizePercent(widthPercent);
			GTantra.setResizeGlobalPercentage(widthPercent);
			com.garlevel.effectengine.Util.setResizePercent(-40);
		} else if (Util.equalsIgnoreCase(resDirectory, "xhres")) {
			setResizePercent(widthPercent);
			GTantra.setResizeGlobalPercentage(widthPercent);
			com.garlevel.effectengine.Util.setResizePercent(50);
		} else if (Util.equalsIgnoreCase(resDirectory, "xlarges")) {
			setResizePercent(widthPercent);
			GTantra.setResizeGlobalPercentage(widthPercent);
			com.garlevel.effectengine.Util.setResizePercent(100);
		}

		// ImagePack gets the final percent on both axes whichever folder was chosen.
		ImagePack.perY = widthPercent;
		ImagePack.perX = widthPercent;
	}

	private static Resources instance;

	/**
	 * Synchronized lazy creation of the single instance that owns the image table; the static
	 * loaders use it for getThumbnail.
	 */
	public synchronized static Resources getInstance() {
		if (instance == null) {
			instance = new Resources();
		}
		return instance;
	}

	private static String getResolutionInfo() {
		// check if above margin
		for (int i = 0; i < resInfo.length; i++) {
			// A screen fits a row when it is within the row's size either way round. For example
			// 1280 by 720 fails rows 0 to 2, then fits row 3 since 1280 <= 1500 and 720 <= 1000,
			// giving "xres" and, in landscape, a considered size of 1280 by 800.
			if (ACTUL_IMAGE_WIDTH_RESOLUTION <= resInfo[i][0] && ACTUL_IMAGE_HEIGHT_RESOLUTION <= resInfo[i][1]
					|| (ACTUL_IMAGE_WIDTH_RESOLUTION <= resInfo[i][1] && ACTUL_IMAGE_HEIGHT_RESOLUTION <= resInfo[i][0])) {
				// set considered value
				if (!isPortrait()) {
					CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[i][1];
					CONSIDERED_IMAGE_HEIGHT_RESOLUTION = imagesTakenFromArtist[i][0];
				} else {
					CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[i][0];
					CONSIDERED_IMAGE_HEIGHT_RESOLUTION = imagesTakenFromArtist[i][1];
				}
				resValue = i;

				return resNames[i];
			}
		}
		// Screens larger than every row fall to the last entry, "xlarges", with the same 1280 by
		// 800 considered size.
		int index = resNames.length - 1;

		if (!isPortrait()) {
			CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[index][1];
			CONSIDERED_IMAGE_HEIGHT_RESOLUTION = imagesTakenFromArtist[index][0];
		} else {
			CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[index][0];
			CONSIDERED_IMAGE_HEIGHT_RESOLUTION = imagesTakenFromArtist[index][1];
		}

		resValue = resNames.length - 1;
		Log.v("RT", "resValue :: "+resValue);
		Log.v("RT", "resName  :: "+resNames[resNames.length - 1]);

		return resNames[resNames.length - 1];
	}

	static BitmapFactory.Options bmfOption;

	public static Bitmap loadResizeImageNew(String resName, int specifiedOriginalv1, int specifiedOriginalv2) {

		try {

			// The result is not used.
			isPortrait();

			// Assets in the chosen folder are used at their stored size, as is any image for
			// restaurant 3 when the folder is "xres".
			if ((isAvilabel() && assetExists(resName, resDirectory)) || (ResortTycoonCanvas.getRestaurantID() == 3 && Util.equalsIgnoreCase( resDirectory, "xres" ))) {
				return createImage(resName);
			}

			CONSIDERED_IMAGE_WIDTH_RESOLUTION = 1280;
			CONSIDERED_IMAGE_HEIGHT_RESOLUTION = 800;
			bmfOption = rescaleBitmapFactoryObjet(resName);
			int widthPer = bmfOption.outWidth;
			int heightPer = bmfOption.outHeight;

			int withoutFit = widthPer;
			int hightoutFit = heightPer;

			// The (int) cast applies to the percent before the multiply, so fractions are dropped:
			// a 400-pixel-wide image with resizePercentX 150.9 becomes 400 * 150 / 100 = 600.
			// Percents below 1 keep the stored size.
			if (resizePercentX >= 1 && resizePercentY >= 1) {
				withoutFit = widthPer * (int) resizePercentX / 100;
				hightoutFit = heightPer * (int) resizePercentY / 100;
			}

			widthPer = withoutFit;
			heightPer = hightoutFit;

			return decodeSampledBitmapFromResource(resName, widthPer, heightPer, bmfOption);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
	
	private static boolean isAvilabel(){
		 for (int i = 0; i < resDir.length; i++) {
			 if (Util.equalsIgnoreCase(resDirectory , resDir[i])) {
				return true;
			}
		 }
		return false;
	}
	
	public static int getResValue() {
		return resValue;
	}

	public static Bitmap createImage(String resName) {

		// Asset paths are relative, so a leading slash is removed before the lookup.
		if (resName.startsWith("/")) {
			resName = resName.substring(1, resName.length());
		}

		Bitmap image = null;
		try {

			InputStream is = context.getAssets().open(getBasePath(resName) + resName);
			BitmapDrawable draw = (BitmapDrawable) BitmapDrawable.createFromStream(is, null);
			is.close();
			image = draw.getBitmap();

		} catch (Exception e) {
			// getBasePath throws when no folder holds the file, which also lands here; the image
			// is then read from external or internal storage, and null is returned if that fails
			// too.
			Bitmap bitmap = Resources.getInstance().getThumbnail(resName, null);
			if (bitmap != null) {
				image = bitmap;
				return image;
			}
			image = null;
			System.out.println("Problem loading asset image:  " + resName);
		}

		return image;
	}

	public static Bitmap createImage(String resName, boolean directImage) {

		if (resName.startsWith("/")) {
			resName = resName.substring(1, resName.length());
		}

		Bitmap image = null;
		try {

			// Always reads from the "hres" asset folder, whatever resDirectory is, with no storage
			// fallback.
			InputStream is = context.getAssets().open("hres" + "/" + resName);
			BitmapDrawable draw = (BitmapDrawable) BitmapDrawable.createFromStream(is, null);
			is.close();
			image = draw.getBitmap();

		} catch (Exception e) {
			image = null;
			System.out.println("Problem loading asset image:  " + resName);
		}

		return image;
	}

	public static String getBasePath(String resName) {
		String resolutionFolder = "";

		// The name puts the screen's longer side first in portrait and the shorter first in
		// landscape, for example "720x1280" for a 1280 by 720 screen in landscape.
		if (isPortrait()) {
			resolutionFolder = ACTUL_IMAGE_WIDTH_RESOLUTION + "x" + ACTUL_IMAGE_HEIGHT_RESOLUTION;
		} else {
			resolutionFolder = ACTUL_IMAGE_HEIGHT_RESOLUTION + "x" + ACTUL_IMAGE_WIDTH_RESOLUTION;
		}

		// Search order: exact screen-size folder, the chosen resolution folder, the shared "all"
		// folder, then the named folders downwards.
		if (checkFilePresent(resName, resolutionFolder)) {
			return resolutionFolder + "/";
		}

		if (checkFilePresent(resName, resDirectory)) {
			return resDirectory + "/";
		}
		if (checkFilePresent(resName, "all")) {
			return "all" + "/";
		}
		// Any value other than 3 is replaced by 3, so the loop always tries resNames 3, 2 and 1
		// ("xres", "hres", "mres") and never index 0.
		int index = resValue - 1;
		if (index < 3 || index > 3) {
			index = 3;
		}

		for (int i = index; i > 0; i--) {

			if (checkFilePresent(resName, resNames[i])) {

				return resNames[i] + "/";
			}
		}

		throw new RuntimeException("File " + resName + " not present in asset");
	}

	static byte counter = 0;
	
	/**
	 * Checks only the chosen resolution folder, not the exact-size, "all" or lower folders that
	 * getBasePath also searches.
	 */
	public static boolean isFilePresentInSpecificFolder(String resName){
		
		if (resName.startsWith("/")) {
			resName = resName.substring(1, resName.length());
		}

		if (checkFilePresent(resName, resDirectory)) {
			return true;
		}
		return false;
	}

	/**
	 * Never throws: any error, such as a missing context, counts as not present.
	 */
	private static boolean checkFilePresent(String resName, String folder) {
		boolean flag = false;
		try {
			flag = assetExists(resName, folder);
		} catch (Exception e) {
		}
		return flag;
	}

	public static boolean assetExists(String resName, String folder) {
		boolean flag = false;
		try {
			// Existence is tested by opening the asset; the stream is closed straight away and any
			// exception means absent.
			InputStream is = context.getAssets().open(folder + "/" + resName);
			is.close();
			flag = true;
		} catch (Exception e) {

		}
		return flag;
	}

	/**
	 * Maps "75/" to 768, "63/" to 800 and any other string to 720.
	 */
	public static int getAspectRatioWidth(String resolutionFolder) {
		if (resolutionFolder.equals("75/")) {
			return 768;
		} else if (resolutionFolder.equals("63/")) {
			return 800;
		} else {
			return 720;
		}
	}

	public static Bitmap loadResizeImage(String resName, int specifiedOriginalv1, int specifiedOriginalv2) {

		try {

			int widthPer;
			int heightPer;

			// An image in the exact screen-size folder, or in the chosen folder, is returned at
			// its stored size without scaling.
			if (isPortrait()) {
				String resolutionFolder = "";
				resolutionFolder = ACTUL_IMAGE_WIDTH_RESOLUTION + "x" + ACTUL_IMAGE_HEIGHT_RESOLUTION;
				if (checkFilePresent(resName, resolutionFolder)) {
					return createImage(resName);
				}
			} else {
				String resolutionFolder = "";
				resolutionFolder = ACTUL_IMAGE_HEIGHT_RESOLUTION + "x" + ACTUL_IMAGE_WIDTH_RESOLUTION;
				if (checkFilePresent(resName, resolutionFolder)) {
					return createImage(resName);
				}
			}

			if (checkFilePresent(resName, resDirectory)
					|| (ResortTycoonCanvas.getRestaurantID() == 3 && Util.equalsIgnoreCase( resDirectory, "xres" ))) {
				return createImage(resName);
			}

			CONSIDERED_IMAGE_WIDTH_RESOLUTION = Constants.MASTER_VERSION_WIDTH;
			CONSIDERED_IMAGE_HEIGHT_RESOLUTION = Constants.MASTER_VERSION_HEIGHT;

			bmfOption = rescaleBitmapFactoryObjet(resName);
			widthPer = bmfOption.outWidth;
			heightPer = bmfOption.outHeight;

			// -1 keeps the image's own size on that axis
			int withoutFit;
			if (specifiedOriginalv1 == -1) {
				withoutFit = widthPer;
			} else {
				// Scales the stored size by the requested width over the considered width; with a
				// considered width of 1280, passing 640 halves a 200-pixel image to 100. Passing
				// -1 keeps that axis.
				withoutFit = widthPer * specifiedOriginalv1 / CONSIDERED_IMAGE_WIDTH_RESOLUTION;
			}

			int hightoutFit;
			if (specifiedOriginalv2 == -1) {
				hightoutFit = heightPer;
			} else {
				hightoutFit = heightPer * specifiedOriginalv2 / CONSIDERED_IMAGE_HEIGHT_RESOLUTION;
			}

			// When the request leaves the size unchanged, the global resizePercent is used
			// instead: 0 loads as stored, otherwise a 200 by 100 image at 150 becomes 300 by 150.
			if (widthPer == withoutFit && heightPer == hightoutFit
					|| (specifiedOriginalv1 == CONSIDERED_IMAGE_WIDTH_RESOLUTION && specifiedOriginalv2 == CONSIDERED_IMAGE_HEIGHT_RESOLUTION)) {

				if (resizePercent == 0) {
					return createImage(resName);
				} else {
					return decodeSampledBitmapFromResource(resName, Math.round((widthPer * resizePercent) / 100), Math.round((heightPer * resizePercent) / 100),
							bmfOption);
				}

			} else {
				return decodeSampledBitmapFromResource(resName, withoutFit, hightoutFit, bmfOption);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	static Bitmap decodedBitmap = null;

	public static Bitmap loadResizeBGImage(String resName, int specifiedOriginalv1, int specifiedOriginalv2) {

		try {

			int widthPer;
			int heightPer;

			// The result is not used.
			isPortrait();

			CONSIDERED_IMAGE_WIDTH_RESOLUTION = Constants.MASTER_VERSION_WIDTH;
			CONSIDERED_IMAGE_HEIGHT_RESOLUTION = Constants.MASTER_VERSION_HEIGHT;

			bmfOption = rescaleBitmapFactoryObjet(resName);
			widthPer = bmfOption.outWidth;
			heightPer = bmfOption.outHeight;

			// Background images scale by the global X and Y percents and ignore the two size
			// arguments; both 0 means load as stored.
			if (resizePercentX == 0 && resizePercentY == 0) {
				return createImage(resName);
			} else {
				return decodeSampledBitmapFromResource(resName, Math.round((widthPer * resizePercentX) / 100), Math.round((heightPer * resizePercentY) / 100),
						bmfOption);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/*
	 * rescaleBitmapFactoryObjet
	 */
	private static BitmapFactory.Options rescaleBitmapFactoryObjet(String filePath) {
		// Get the dimensions of the bitmap
		InputStream istr = null;
		try {

			BitmapFactory.Options bounds = new BitmapFactory.Options();
			// Only the size is read into outWidth and outHeight; no pixels are decoded, so this
			// stays cheap even for large images.
			bounds.inJustDecodeBounds = true;

			istr = context.getAssets().open(getBasePath(filePath) + filePath);

			BitmapFactory.decodeStream(istr, null, bounds);
			istr.close();

			return bounds;
		} catch (Exception e) {

			// Fallbacks mirror getThumbnail: external storage first, only when media is available
			// and the built file path is absolute, then the app's internal files folder. Null is
			// returned if every source fails, which the callers turn into a null bitmap through
			// their catch blocks.
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			try {

				String externalFilePath = null;
				File file;
				file = new File(ZipAndUnzipUtil.getExternalPath());
				if (ZipAndUnzipUtil.checkExternalMedia() && file.exists()) {

					if (ResortTycoonCanvas.getRestaurantID() == 3) {
						externalFilePath = file.getPath();
					} else {
						externalFilePath = null;
					}

					file = new File(externalFilePath + "/" + filePath);
					if (file.isAbsolute()) {
						BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
						return bounds;
					}
				}
			} catch (Exception w) {
				Log.e("getThumbnail() on external storage", e.getMessage());
			}

			try {

				File file = context.getFileStreamPath(filePath);
				InputStream fis = new FileInputStream(file);

				BitmapFactory.decodeStream(fis, null, bounds);
				fis.close();

				return bounds;

			} catch (Exception wow) {
				Log.e("getThumbnail() on internal storage", wow.getMessage());
			}

		}

		return null;
	}

	/*
	 * decodeSampledBitmapFromResource
	 */
	public static Bitmap decodeSampledBitmapFromResource(String filePath, int reqWidth, int reqHeight, BitmapFactory.Options bmfOption) throws Exception {

		decodedBitmap = null;

		// The options object that held the bounds is reused for the full decode, so the flag must
		// be cleared or decodeStream would return no bitmap. This changes the caller's object,
		// which for the loaders here is the shared bmfOption.
		bmfOption.inJustDecodeBounds = false;

		try {

			InputStream istr = null;

			istr = context.getAssets().open(getBasePath(filePath) + filePath);

			// The whole image is decoded at full size first and only then scaled, so peak memory
			// is the full bitmap plus the scaled copy.
			decodedBitmap = BitmapFactory.decodeStream(istr, null, bmfOption);
			istr.close();

		} catch (Exception wow) {
			try {
				decodedBitmap = Resources.getInstance().getThumbnail(filePath, bmfOption);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

		}
		try {

			// Filtering is on for smoother scaling. A null decode or a width or height of 0, for
			// example after rounding a very small percent, makes this throw, which returns null.
			Bitmap groumBmp = Bitmap.createScaledBitmap(decodedBitmap, reqWidth, reqHeight, true);
			decodedBitmap = null;
			System.gc();

			return groumBmp;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * Cache of loaded bitmaps by name, filled through setImage and read back by the getters.
	 */
	private Hashtable images = new Hashtable();

	/*
	 * setImage
	 */
	public void setImage(String key, Bitmap value) {
		// Hashtable accepts no null values, so a null bitmap removes the entry instead; appending
		// "" also turns a null key into the string "null".
		if (value == null) {
			images.remove(key + "");
		} else {
			images.put(key + "", value);
		}
	}

	/*
	 * getImageFromKey
	 */
	public Bitmap getImageFromKey(String key) {
		// A missed key without a dot is retried with ".png", so "tree" finds an entry stored as
		// "tree.png".
		if ((images.get(key) == null) && (key.indexOf(".") == -1)) {
			key = key + ".png";
		}
		return (Bitmap) images.get(key);
	}

	/*
	 * getImage
	 */
	public Bitmap getImage(String key) {

		return (Bitmap) images.get(key);

	}

	public Bitmap getImage(ImageLoadInfo imageInfo) {

		return imageInfo.getImage();

	}

	/*
	 * getResDirectory
	 */
	public static String getResDirectory() {
		return resDirectory;
	}

	/*
	 * isPortrait
	 */
	public static boolean isPortrait() {
		switch (Resources.context.getResources().getConfiguration().orientation) {
		case Configuration.ORIENTATION_LANDSCAPE:
			return false;
		case Configuration.ORIENTATION_PORTRAIT:
			return true;
		// For an undefined orientation the display size decides: taller than wide, or square,
		// counts as portrait.
		default:
			Display display = GameActivity.getInstance().getWindowManager().getDefaultDisplay();
			if (display.getWidth() == display.getHeight()) {
				return true;
			} else {
				if (display.getWidth() < display.getHeight()) {
					return true;
				} else {
					return false;
				}
			}
		}
	}

	/**
	 * Returns the live table, so changes made through it affect later lookups.
	 */
	public Hashtable getImages() {
		return images;
	}

	String fullPath = null;

	/**
	 * 
	 * @param filePath
	 *            Path of filename
	 * @param options
	 * @return Bitmap
	 */
	public Bitmap getThumbnail(String filePath, BitmapFactory.Options options) {
		Bitmap resImg = null;
		try {

			File file;
			boolean isAvailable = false;

			file = new File(ZipAndUnzipUtil.getExternalPath());
			if (ZipAndUnzipUtil.checkExternalMedia() && file.exists()) {

				// Cleared on each call; only restaurant 3 sets it to the external path. Otherwise
				// the path starts with "null/", is not absolute, and the external step is skipped.
				fullPath = null;

				if (ResortTycoonCanvas.getRestaurantID() == 3) {
					fullPath = file.getPath();
				}

				file = new File(fullPath + "/" + filePath);
				if (file.isAbsolute()) {
					isAvailable = true;
				} else {
					file = null;
					isAvailable = false;
				}

			}

			if (isAvailable) {
				// Options may be null, as createImage passes, in which case the decoder uses its
				// defaults.
				resImg = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
			} else {
				resImg = null;
			}

		} catch (Exception e) {
			Log.e("getThumbnail() on external storage", e.getMessage());
			resImg = null;
		}

		try {

			// Internal storage is tried only when the external step gave nothing; a failure there
			// is logged and null is returned.
			if (resImg == null) {
				File file = Resources.context.getFileStreamPath(filePath);
				InputStream fis = (InputStream) new FileInputStream(file);

				resImg = BitmapFactory.decodeStream(fis, null, options);
				fis.close();

			}

		} catch (Exception wow) {
			Log.e("getThumbnail() on internal storage", wow.getMessage());
		}
		return resImg;
	}

}
