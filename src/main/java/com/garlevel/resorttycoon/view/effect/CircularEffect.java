/*
 * Spawns a burst of EffectParticles from one center point and keeps each one until its life ends.
 * init builds either one particle aimed straight up to y 0 or a ring of particles at equal angle
 * steps out to maxDistance. update advances and removes particles and paint draws those left, so
 * isEffectOver is true once the list is empty.
 */
package com.garlevel.resorttycoon.view.effect;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.util.ProjectileMotion;

import java.util.Vector;

public class CircularEffect {

    int angle = 0;

    int intitialX;
    int initialY;
    /**
     * setMaxDistance affects only rings built by a later init, because endpoints are computed
     * there.
     */
    private int maxDistance = Constants.EFFECT_MAX_DISTANCE;
    int totalCout = 0;
    Vector particleVector = new Vector();

    private boolean alphaUsed = false;

    public void init(int centerX, int centerY, int angularIncrement, GAnim anim, int speed, boolean singleCircle, int minDistanceToMove, boolean alphaUsed) {
        // The particle list is not cleared, so a second init adds a new burst to any particles
        // still alive.
        this.angle = 0;
        this.alphaUsed = alphaUsed;
        // There is one particle per step: an increment of 45 gives 8 particles at 0, 45, ..., 315
        // degrees. An increment of 0 throws ArithmeticException.
        totalCout = 360 / angularIncrement;
        this.intitialX = centerX;
        this.initialY = centerY;
        if (singleCircle) {
            EffectParticles particle = new EffectParticles();
            particle.init(ResortTycoonCanvas.getInstance().coinTantra, anim, speed, intitialX, initialY, intitialX, 0, singleCircle, minDistanceToMove,
                    alphaUsed, 90);
            particleVector.add(particle);

        } else {
            for (int i = 0; i < totalCout; i++) {
                EffectParticles particle = new EffectParticles();
                // The right shift by 14 divides the product by 16384, bringing the sine and cosine
                // products back to pixels.
                int endX = intitialX + ((getMaxDistance() * ProjectileMotion.cos(angle)) >> 14);
                int endY = initialY + ((getMaxDistance() * ProjectileMotion.sin(angle)) >> 14);
                particle.init(ResortTycoonCanvas.getInstance().coinTantra, anim, speed, intitialX, initialY, endX, endY, singleCircle, minDistanceToMove,
                        alphaUsed, angle);
                particleVector.add(particle);
                angle += angularIncrement;
            }
        }

    }

    public void paint(Canvas canvas, Paint paint) {
        for (int i = 0; i < particleVector.size(); i++) {
            EffectParticles particle = (EffectParticles) particleVector.elementAt(i);
            particle.paint(canvas ,paint);
        }

    }

    public void update() {
        EffectParticles particle;
        // The loop walks backwards so that removing a finished particle does not skip the next
        // one.
        for (int i = particleVector.size() - 1; i >= 0; i--) {
            particle = (EffectParticles) particleVector.elementAt(i);
            particle.update();
            if (particle.isLifeOver()) {
                particleVector.removeElementAt(i);
            }
        }

    }

    public boolean isEffectOver() {
        return particleVector.isEmpty();
    }

    public int getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(int maxDistance) {
        this.maxDistance = maxDistance;
    }

}
