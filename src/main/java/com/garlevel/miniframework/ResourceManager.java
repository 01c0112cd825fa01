package com.garlevel.miniframework;

import java.util.HashMap;

import android.graphics.Bitmap;

import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;

/**
 * Numbered slots of images, fonts, nine-patch boxes and GTantra sheets that .menuex files refer
 * to. The game fills the slots just before each Util.loadContainer; the loader takes what the
 * slots hold at that moment.
 */
public class ResourceManager {

	private static ResourceManager instance;

	private final HashMap<Integer, Bitmap> images = new HashMap<Integer, Bitmap>();
	private final HashMap<Integer, GFont> fonts = new HashMap<Integer, GFont>();
	private final HashMap<Integer, NinePatchPNGBox> boxes = new HashMap<Integer, NinePatchPNGBox>();
	private final HashMap<Integer, GTantra> tantras = new HashMap<Integer, GTantra>();

	private ResourceManager() {
	}

	public static ResourceManager getInstance() {
		if (instance == null)
			instance = new ResourceManager();
		return instance;
	}

	public void setImageResource(int slot, Bitmap image) {
		images.put(slot, image);
	}

	public void setFontResource(int slot, GFont font) {
		fonts.put(slot, font);
	}

	public void setPNGBoxResource(int slot, NinePatchPNGBox box) {
		boxes.put(slot, box);
	}

	public void setGTantraResource(int slot, GTantra tantra) {
		tantras.put(slot, tantra);
	}

	/** Empties every slot. */
	public void clear() {
		images.clear();
		fonts.clear();
		boxes.clear();
		tantras.clear();
	}

	/** Library use: the image in a slot, or null. */
	public Bitmap getImageResource(int slot) {
		return images.get(slot);
	}

	GFont getFontResource(int slot) {
		return fonts.get(slot);
	}

	NinePatchPNGBox getPNGBoxResource(int slot) {
		return boxes.get(slot);
	}

	GTantra getGTantraResource(int slot) {
		return tantras.get(slot);
	}
}
