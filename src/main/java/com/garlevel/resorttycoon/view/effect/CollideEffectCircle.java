/*
 * Builds a burst of concentric particle rings around a fixed centre and pushes them outward each
 * frame until the newest ring passes a radius limit. initCollideEffectCircle must run first,
 * because it creates the particle vector; the owner then calls updateBlastEffect and
 * paintBlastEffect each frame. Each ring is a set of ScreenCollideParticle objects spaced by a
 * fixed angle step, and alternate rings start at different angles. isEffectRemoved and
 * isCheckingLife tell the owner when every particle has been removed and when the vector was found
 * empty.
 */
package com.garlevel.resorttycoon.view.effect;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.util.Util;

import java.util.Vector;

/**
 * Collide effect made of expanding circles of particles.
 *
 */
public class CollideEffectCircle extends BlastEffectsType {

	/**
	 * Particles of all rings in order of creation, so the last element belongs to the most
	 * recently added ring.
	 */
	private Vector screenCollideEffeVect;

	private GTantra currentGt;

	private int angleDiff;

	private int radiusPadding;
	private int circleCount;
	private int circleIncreaseCount;
	/**
	 * Frame ids picked from at random, one per particle; the array must not be empty.
	 */
	private int[] minFrameIdArr;

	private int startFrameId;
	private int effectCentreX;
	private int effectCentreY;
	private int firstAngleStart;
	private int secondAngleStart;
	private int maxRadius;
	private int startAngle;
	private boolean isEffectRemoved;

	private int particleCnt;
	private int removedCnt;
	private boolean isCheckingLife;

	/**
	 * Resets counters and flags so the instance can be reused, and starts circleIncreaseCount at 1
	 * so ring start radii are read from index 1 upward.
	 */
	public void initCollideEffectCircle(GTantra gt, int effectCentreX, int effectCentreY, int[] minFrameIdArr, int noOfFrames, int radiusPadding, int circleCount, int rotation, int maxRadius) {

		this.currentGt = gt;
		this.minFrameIdArr = minFrameIdArr;
		this.maxRadius = maxRadius;
		this.firstAngleStart = 0;
		this.secondAngleStart = 4;

		this.startAngle = 0;
		angleDiff = Constants.CIRCLE_ANGLE_DIFF;
		this.radiusPadding = radiusPadding;
		this.circleCount = circleCount;
		this.effectCentreX = effectCentreX;
		this.effectCentreY = effectCentreY;
		this.screenCollideEffeVect = new Vector();
		this.circleIncreaseCount = 1;

		isEffectRemoved = false;
		removedCnt = 0;
		isCheckingLife = true;
	}

	/** TO Paint Collide effectCircle */
	public void paintCollideEffectCircle(Canvas canvas, Paint paint) {
		if (!this.screenCollideEffeVect.isEmpty()) {
			for (int i = 0; i <= this.screenCollideEffeVect.size() - 1; i++) {
				ScreenCollideParticle temp = ((ScreenCollideParticle) this.screenCollideEffeVect.elementAt(i));
				if (temp.isIsscreenCollideParticleAlive()) {
					temp.paintScreenCollideParticle(canvas, paint);
				}
			}
		}

	}

	/** To update Collide effectCircle */

	public void updateCollideCircleEffect() {

		/*
		 * ---------------------Start update Circle ------------------------//
		 */
		if (!this.screenCollideEffeVect.isEmpty()) {
			// Growth depends on the last particle only: while its radius is at most maxRadius,
			// every alive particle moves out by radiusPadding, and once it passes the limit the
			// whole effect is marked dead at once.
			if ((((ScreenCollideParticle) this.screenCollideEffeVect.elementAt(this.screenCollideEffeVect.size() - 1)).getScreenCollideParticleRadius()) <= maxRadius) {
				for (int i = 0; i <= this.screenCollideEffeVect.size() - 1; i++) {
					ScreenCollideParticle temp = ((ScreenCollideParticle) this.screenCollideEffeVect.elementAt(i));
					if (temp.isIsscreenCollideParticleAlive()) {
						temp.setScreenCollideParticleRadius(temp.getScreenCollideParticleRadius() + radiusPadding);
					}
				}
			} else {
				for (int i = 0; i <= this.screenCollideEffeVect.size() - 1; i++) {
					((ScreenCollideParticle) this.screenCollideEffeVect.elementAt(i)).setIsscreenCollideParticleAlive(false);
				}
			}

		}

		// On the first call this loop adds circleCount - 1 rings in one go, because
		// circleIncreaseCount climbs from 1 each time; later calls add nothing. With circleCount
		// 3, ring 1 uses start angle 0 and ring 2 uses secondAngleStart. With circleCount of 1 or
		// less no ring is ever made. PARTICLE_CIRCLE_EFFECT_START_RADIUS needs at least
		// circleCount entries.
		for (int i = 0; i <= circleCount - 1; i++) {

			if (i % 2 == 0) {
				startAngle = firstAngleStart;
			} else {
				startAngle = secondAngleStart;
			}

			// Addition of particles to start the circles;
			if (circleIncreaseCount < circleCount) {
				// start radius of the new circle
				int rad = Constants.PARTICLE_CIRCLE_EFFECT_START_RADIUS[circleIncreaseCount];
				// Angles run from the start angle up to and including 360, so the ring size
				// depends on angleDiff.
				for (int angle = startAngle; angle <= 360; angle += angleDiff) {
					startFrameId = minFrameIdArr[Util.getRandomNumber(0, minFrameIdArr.length - 1)];
					ScreenCollideParticle temp = new ScreenCollideParticle();
					temp.initScreenCollideParticle(false, rad, angle, currentGt, startFrameId, effectCentreX, effectCentreY, false, maxRadius);
					this.screenCollideEffeVect.addElement(temp);
				}
				// Running total of all particles added; removedCnt is compared against it.
				particleCnt = this.screenCollideEffeVect.size();
				circleIncreaseCount++;
			}

		}

		if (!this.screenCollideEffeVect.isEmpty()) {
			for (int i = 0; i <= this.screenCollideEffeVect.size() - 1; i++) {
				ScreenCollideParticle tempEffect = ((ScreenCollideParticle) this.screenCollideEffeVect.elementAt(i));
				if (tempEffect.isIsscreenCollideParticleAlive()) {
					tempEffect.updateScreenCollideParticle(false, tempEffect.getScreenCollideParticleFrameId(), true);
				} else {
					// Removing shifts later elements left, so i is stepped back to visit the
					// element that moved into this slot.
					this.screenCollideEffeVect.removeElement(tempEffect);
					i--;
					removedCnt++;
					// All rings exist before any removal, so this becomes true in the same call
					// that marks every particle dead.
					if (particleCnt == removedCnt) {
						isEffectRemoved = true;
					}
				}
			}
		} else {
			// Reached on the update after the last removal, one call later than isEffectRemoved.
			isCheckingLife = false;
		}

	}

	public void paintBlastEffect(Canvas canvas, Paint paint) {
		paintCollideEffectCircle(canvas, paint);

	}

	public void updateBlastEffect() {
		updateCollideCircleEffect();

	}

	/**
	 * Returns the internal vector itself, so callers see and can change the live particle list.
	 */
	public Vector getParticlesVect() {
		return this.screenCollideEffeVect;
	}

	public boolean isEffectRemoved() {
		return isEffectRemoved;
	}

	public boolean isIsEffectRemoved() {
		return isEffectRemoved;
	}

	public void setIsEffectRemoved(boolean isEffectRemoved) {
		this.isEffectRemoved = isEffectRemoved;
	}

	public int getParticleCnt() {
		return particleCnt;
	}

	public void setParticleCnt(int particleCnt) {
		this.particleCnt = particleCnt;
	}

	public int getRemovedCnt() {
		return removedCnt;
	}

	public void setRemovedCnt(int removedCnt) {
		this.removedCnt = removedCnt;
	}

	@Override
	public boolean isIsCheckingLife() {
		return isCheckingLife;
	}

	@Override
	public void setIsCheckingLife(boolean isCheckingLife) {
		this.isCheckingLife=isCheckingLife;

	}


}
