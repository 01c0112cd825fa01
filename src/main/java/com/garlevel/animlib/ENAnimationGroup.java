package com.garlevel.animlib;

import java.util.Vector;

import com.garlevel.animlib.basicelements.APShapeElement;

/** The animations of one .clips file (read by ENUtil.loadAnimationGroup) and their image pack. */
public class ENAnimationGroup {

	/** of ENAnimation, the templates */
	final Vector animations = new Vector();
	ImagePack imagePack;

	public void setImagePack(ImagePack imagePack) {
		this.imagePack = imagePack;
	}

	/** Rescales every shape of every animation by the given delta percentages (0 = master size). */
	public void port(int dxPct, int dyPct) {
		for (int a = 0; a < animations.size(); a++) {
			Vector layers = ((ENAnimation) animations.elementAt(a)).layers;
			for (int l = 0; l < layers.size(); l++) {
				Vector tfs = ((ENLayer) layers.elementAt(l)).timeFrames;
				for (int t = 0; t < tfs.size(); t++) {
					Vector shapes = ((ENTimeFrame) tfs.elementAt(t)).getShapes();
					for (int s = 0; s < shapes.size(); s++)
						((APShapeElement) shapes.elementAt(s)).port(dxPct, dyPct);
				}
			}
		}
	}

	/** The shared template of animation {@code index}; callers play clones of it. */
	public ENAnimation getAnimation(int index) {
		return (ENAnimation) animations.elementAt(index);
	}

	/** Drops the images; the clones in use draw nothing afterwards. */
	public void unload() {
		if (imagePack != null)
			imagePack.unload();
		imagePack = null;
	}
}
