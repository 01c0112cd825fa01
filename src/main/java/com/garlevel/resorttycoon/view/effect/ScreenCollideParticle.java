/*
 * Places a sprite on a circle around a fixed centre, using a radius and an angle, and retires it
 * once it leaves a bounded region. initScreenCollideParticle must run first because it builds the
 * GAnim and sets the first position. Each frame the caller changes the radius or angle through the
 * setters and calls updateScreenCollideParticle to recompute the position and test the bounds. It
 * then calls paintScreenCollideParticle, which draws only while both the alive and shown flags
 * hold. Once either flag turns false, only init or the setters turn it back on.
 */
package com.garlevel.resorttycoon.view.effect;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.util.ProjectileMotion;

public class ScreenCollideParticle {

	/**
	 * Screen position, recomputed from centre, radius and angle on every update, so a value set
	 * through the setter lasts only until the next update.
	 */
	private int screenCollideParticleX;
	private int screenCollideParticleY;
	private int screenCollideParticleRadius;
	private int screenCollideParticleAngle;
	private GTantra requiredGt;
	private int screenCollideParticleFrameId;
	private int screenCollideParticleCentreX;
	private int screenCollideParticleCentreY;
	/**
	 * Cleared once the particle passes its outer bound; painting then stops, and update never sets
	 * it back.
	 */
	private boolean isscreenCollideParticleAlive;
	private boolean isParticleForHalfScreen;
	/**
	 * A second, tighter flag for half-screen particles: it hides the particle as soon as it leaves
	 * the visible top half, while the particle may still be alive.
	 */
	private boolean isPartiCollideShownHalfScreen;
	/**
	 * Half-width of the square around the centre that bounds a particle in the non-collide,
	 * half-screen mode of update.
	 */
	private int maxRange;

	private boolean isAnimPlayed;
	private GAnim anim;

	/**
	 * Resets the particle for reuse; particleId serves as both the animation id and the first
	 * static frame id.
	 */
	public void initScreenCollideParticle(boolean isAnimPlayed, int particleRadius, int particleAngle, GTantra requiredGt, int particleId, int particleCentreX, int particleCentreY, boolean isParticleForHalfScreen, int maxRange) {
		this.isAnimPlayed = isAnimPlayed;
		this.requiredGt = requiredGt;
		anim = new GAnim(requiredGt, particleId);

		screenCollideParticleX = 0;
		screenCollideParticleY = 0;
		screenCollideParticleRadius = particleRadius;
		this.maxRange = maxRange;
		screenCollideParticleAngle = particleAngle;
		screenCollideParticleFrameId = particleId;
		screenCollideParticleCentreX = particleCentreX;
		screenCollideParticleCentreY = particleCentreY;

		isscreenCollideParticleAlive = true;

		// The shift by 14 removes the fixed-point scale of the sin and cos results, and the
		// absolute angle places a negative angle like its positive twin. Example: radius 200 and a
		// cosine of 8192 give 1638400 >> 14 = 100, so x = centreX + 100.
		screenCollideParticleY = (screenCollideParticleCentreY + ((screenCollideParticleRadius * ProjectileMotion.sin(Math.abs(screenCollideParticleAngle))) >> 14));
		screenCollideParticleX = (screenCollideParticleCentreX + ((screenCollideParticleRadius * ProjectileMotion.cos(Math.abs(screenCollideParticleAngle))) >> 14));

		this.isParticleForHalfScreen = isParticleForHalfScreen;
		this.isPartiCollideShownHalfScreen = true;
	}

	public void paintScreenCollideParticle(Canvas canvas, Paint paint) {
		if (isscreenCollideParticleAlive && isPartiCollideShownHalfScreen) {
			// The animation uses the id given at init; frame ids passed to update only affect the
			// static DrawFrame path.
			if (isAnimPlayed) {
				anim.render(canvas, screenCollideParticleX, screenCollideParticleY, 0, false, paint);
			} else {
				requiredGt.DrawFrame(canvas, screenCollideParticleFrameId, screenCollideParticleX, screenCollideParticleY, 0, paint);
			}
		}
	}

	/**
	 * screenCollide selects the screen-edge bounds. Otherwise isForHalfScreen selects the maxRange
	 * square, and if that is also false the particle never dies here.
	 */
	public void updateScreenCollideParticle(boolean screenCollide, int frameId, boolean isForHalfScreen) {

		screenCollideParticleFrameId = frameId;
		screenCollideParticleY = (screenCollideParticleCentreY + ((screenCollideParticleRadius * ProjectileMotion.sin(Math.abs(screenCollideParticleAngle))) >> 14));
		screenCollideParticleX = (screenCollideParticleCentreX + ((screenCollideParticleRadius * ProjectileMotion.cos(Math.abs(screenCollideParticleAngle))) >> 14));
		if (screenCollide) {
			// Full-screen particle: it dies once x or y is more than PARTICLE_PADDING outside the
			// screen.
			if (!isParticleForHalfScreen) {
				if (screenCollideParticleX < 0 - Constants.PARTICLE_PADDING || screenCollideParticleX > Constants.SCREEN_WIDTH + Constants.PARTICLE_PADDING) {

					isscreenCollideParticleAlive = false;
				} else if (screenCollideParticleY < 0 - Constants.PARTICLE_PADDING || screenCollideParticleY > Constants.SCREEN_HEIGHT + Constants.PARTICLE_PADDING) {
					isscreenCollideParticleAlive = false;

				}
			}else{
				// The hide test uses unpadded edges and a lower limit of half the screen height
				// minus half the frame height, so the sprite disappears before its centre reaches
				// the midline. The padded test below keeps it alive a little longer.
				if(isPartiCollideShownHalfScreen){
					if (screenCollideParticleX < 0 ||  screenCollideParticleX > Constants.SCREEN_WIDTH ) {
						isPartiCollideShownHalfScreen = false;
					} else if (screenCollideParticleY < 0 || screenCollideParticleY > (Constants.SCREEN_HEIGHT >> 1) - (requiredGt.getFrameHeight(screenCollideParticleFrameId) >> 1)) {
						isPartiCollideShownHalfScreen = false;
	
					}
				}
				if (screenCollideParticleX < 0 - Constants.PARTICLE_PADDING || screenCollideParticleX > Constants.SCREEN_WIDTH + Constants.PARTICLE_PADDING) {

					isscreenCollideParticleAlive = false;
				} else if (screenCollideParticleY < 0 - Constants.PARTICLE_PADDING || screenCollideParticleY > (Constants.SCREEN_HEIGHT >> 1) + Constants.PARTICLE_PADDING) {
					isscreenCollideParticleAlive = false;

				}
			}
		} else {
			if (isForHalfScreen) {
				// The bounds form a square, not a circle. With centre x 100, maxRange 50 and
				// padding 10, x may range from 40 to 160 before the particle dies.
				if (screenCollideParticleX < screenCollideParticleCentreX - (maxRange + Constants.PARTICLE_PADDING) || screenCollideParticleX > screenCollideParticleCentreX + (maxRange + Constants.PARTICLE_PADDING)) {
					isscreenCollideParticleAlive = false;
				} else if (screenCollideParticleY < screenCollideParticleCentreY - (maxRange + Constants.PARTICLE_PADDING) || screenCollideParticleY > screenCollideParticleCentreY + (maxRange + Constants.PARTICLE_PADDING)) {
					isscreenCollideParticleAlive = false;
				}
			}
		}
	}

	public int getScreenCollideParticleX() {
		return screenCollideParticleX;
	}

	public void setScreenCollideParticleX(int screenCollideParticleX) {
		this.screenCollideParticleX = screenCollideParticleX;
	}

	public int getScreenCollideParticleY() {
		return screenCollideParticleY;
	}

	public void setScreenCollideParticleY(int screenCollideParticleY) {
		this.screenCollideParticleY = screenCollideParticleY;
	}

	public int getScreenCollideParticleRadius() {
		return screenCollideParticleRadius;
	}

	public void setScreenCollideParticleRadius(int screenCollideParticleRadius) {
		this.screenCollideParticleRadius = screenCollideParticleRadius;
	}

	public int getScreenCollideParticleAngle() {
		return screenCollideParticleAngle;
	}

	public void setScreenCollideParticleAngle(int screenCollideParticleAngle) {
		this.screenCollideParticleAngle = screenCollideParticleAngle;
	}

	public int getScreenCollideParticleFrameId() {
		return screenCollideParticleFrameId;
	}

	public void setScreenCollideParticleFrameId(int screenCollideParticleFrameId) {
		this.screenCollideParticleFrameId = screenCollideParticleFrameId;
	}

	public int getScreenCollideParticleCentreX() {
		return screenCollideParticleCentreX;
	}

	public void setScreenCollideParticleCentreX(int screenCollideParticleCentreX) {
		this.screenCollideParticleCentreX = screenCollideParticleCentreX;
	}

	public int getScreenCollideParticleCentreY() {
		return screenCollideParticleCentreY;
	}

	public void setScreenCollideParticleCentreY(int screenCollideParticleCentreY) {
		this.screenCollideParticleCentreY = screenCollideParticleCentreY;
	}

	public boolean isIsscreenCollideParticleAlive() {
		return isscreenCollideParticleAlive;
	}

	public void setIsscreenCollideParticleAlive(boolean isscreenCollideParticleAlive) {
		this.isscreenCollideParticleAlive = isscreenCollideParticleAlive;
	}

	public boolean isIsAnimPlayed() {
		return isAnimPlayed;
	}

	public void setIsAnimPlayed(boolean isAnimPlayed) {
		this.isAnimPlayed = isAnimPlayed;
	}

	public GAnim getAnim() {
		return anim;
	}

	public void setAnim(GAnim anim) {
		this.anim = anim;
	}

	public boolean isIsParticleForHalfScreen() {
		return isParticleForHalfScreen;
	}

	public void setIsParticleForHalfScreen(boolean isParticleForHalfScreen) {
		this.isParticleForHalfScreen = isParticleForHalfScreen;
	}

	public boolean isIsPartiCollideShownHalfScreen() {
		return isPartiCollideShownHalfScreen;
	}

	public void setIsPartiCollideShownHalfScreen(boolean isPartiCollideShownHalfScreen) {
		this.isPartiCollideShownHalfScreen = isPartiCollideShownHalfScreen;
	}

}
