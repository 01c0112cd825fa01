/*
 * Sends out rings of dot particles from a centre one ring at a time, up to circleCount rings.
 * initCollideEffectSimpleDots must run before the per-frame updateBlastEffect and paintBlastEffect
 * calls, since it creates the particle vector. Each update grows the current ring by radiusPadding
 * and kills it once its last particle passes maxRadius. It then removes dead particles and records
 * the ring's radius, so the next ring, spawned only after the vector empties, starts beyond it.
 */
package com.garlevel.resorttycoon.view.effect;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.util.Util;

import java.util.Vector;

/**
 * Collide effect made of rings of simple dots spreading outwards.
 *
 */
public class CollideEffectSimpleDots extends BlastEffectsType {

	private Vector screenCollideEffeVect;

	private GTantra currentGt;

	private int angleDiff;
	/**
	 * Radius of the last particle seen on the previous update; it starts at 20 and is the base
	 * radius for the next ring.
	 */
	private int particleCirclesRadius;

	private int radiusPadding;
	private int circleCount;
	private int circleIncreaseCount;
	private int[] minFrameIdArr;

	private int startFrameId;
	private int effectCentreX;
	private int effectCentreY;
	private int startAngle;
	private int maxRadius;
	private boolean isEffectRemoved;

	private int particleCnt;
	private int removedCnt;
	private boolean isCheckingLife;


	public void initCollideEffectSimpleDots(GTantra gt, int effectCentreX, int effectCentreY, int[] minFrameIdArr, int radiusPadding, int circleCount, int maxRadius) {
		this.currentGt = gt;
		this.minFrameIdArr = minFrameIdArr;
		this.startAngle = 0;
		// With a 45 degree step and angles from 0 to 360 inclusive, each ring has nine dots.
		angleDiff = 45;
		this.radiusPadding = radiusPadding;
		this.particleCirclesRadius = 20;
		this.circleCount = circleCount;
		this.effectCentreX = effectCentreX;
		this.effectCentreY = effectCentreY;
		this.screenCollideEffeVect = new Vector();
		circleIncreaseCount = 1;
		isEffectRemoved = false;
		removedCnt = 0;
		this.maxRadius = maxRadius;
		isCheckingLife = true;

	}

	/** To paint the simple dots collide effect */
	public void paintSimpleDotsCollideEffect(Canvas canvas, Paint paint) {
		if (!this.screenCollideEffeVect.isEmpty()) {
			for (int i = 0; i <= this.screenCollideEffeVect.size() - 1; i++) {
				ScreenCollideParticle temp = ((ScreenCollideParticle) this.screenCollideEffeVect.elementAt(i));
				if (temp.isIsscreenCollideParticleAlive()) {
					temp.paintScreenCollideParticle(canvas, paint);
				}
			}
		}

	}

	public void updateBlastEffect() {
		updateCollideEffectSimplaDots();

	}

	/** To update the simple dots collide effect. */

	public void updateCollideEffectSimplaDots() {

		/*
		 * ---------------------Start update Circle ------------------------//
		 */
		if (!this.screenCollideEffeVect.isEmpty()) {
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
			// Recorded after the grow-or-kill step, so when a ring dies this holds the radius that
			// passed maxRadius.
			particleCirclesRadius = (((ScreenCollideParticle) this.screenCollideEffeVect.elementAt(this.screenCollideEffeVect.size() - 1)).getScreenCollideParticleRadius());
		}

		int rad = particleCirclesRadius;

		// A ring is spawned only on an update where the vector is already empty, so rings never
		// overlap.
		if (this.screenCollideEffeVect.isEmpty() && circleIncreaseCount <= circleCount) {
			// One frame id is chosen per ring, so every dot of a ring uses the same frame.
			startFrameId = minFrameIdArr[Util.getRandomNumber(0, minFrameIdArr.length - 1)];

			// The first ring starts at 20; later rings add this ring's frame height and
			// radiusPadding to the recorded radius. For example, a ring that died at 105, with
			// frame height 8 and padding 5, gives a next ring at 118.
			if (circleIncreaseCount > 1) {
				rad += currentGt.getFrameHeight(startFrameId) + radiusPadding;
			}

			for (int angle = startAngle; angle <= 360; angle += angleDiff) {
				ScreenCollideParticle temp = new ScreenCollideParticle();
				temp.initScreenCollideParticle(false, rad, angle, currentGt, startFrameId, effectCentreX, effectCentreY, false, maxRadius);
				this.screenCollideEffeVect.addElement(temp);
			}
			// Size of the current ring only, since the vector was empty before it was filled,
			// while removedCnt counts across rings; with nine-dot rings the two match once the
			// first ring is removed.
			particleCnt = this.screenCollideEffeVect.size();
			circleIncreaseCount++;
		}

		if (!this.screenCollideEffeVect.isEmpty()) {
			for (int i = 0; i <= this.screenCollideEffeVect.size() - 1; i++) {
				ScreenCollideParticle tempEffect = ((ScreenCollideParticle) this.screenCollideEffeVect.elementAt(i));
				if (tempEffect.isIsscreenCollideParticleAlive()) {
					tempEffect.updateScreenCollideParticle(false, tempEffect.getScreenCollideParticleFrameId(), true);
				} else {
					// Stepping i back keeps the element that slides into this slot from being
					// skipped.
					this.screenCollideEffeVect.removeElement(tempEffect);
					i--;
					removedCnt++;
					if (particleCnt == removedCnt) {
						isEffectRemoved = true;
					}
				}
			}
		} else {
		// Reached when no ring remained and none was spawned: after circleCount rings, or at once
		// if circleCount is below 1.
		setIsCheckingLife(false);
		}

	}
	public void paintBlastEffect(Canvas canvas, Paint paint) {
		paintSimpleDotsCollideEffect(canvas, paint);

	}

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
